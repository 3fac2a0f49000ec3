/*
 * Checks MetaPersistenceManagerImpl against a live MariaDB table. Each test starts from a people
 * table holding Ann and Bob of Rome, made before the test and dropped after it. The tests cover
 * querying, update, delete, save, counting, describing and refused statements.
 */
package net.dratenix.metadao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dratenix.metadao.api.MetaDto;
import net.dratenix.metadao.impl.dto.MetaDtoImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs against the MariaDB database and user that .ci/run makes (see the README).
 */
public class MetaPersistenceManagerImplTest {

	private final MetaPersistenceManagerImpl manager = new MetaPersistenceManagerImpl(
			new DbConnectionManager("jdbc:mariadb://localhost/metadao", "metadao", "metadao"));

	@Before
	public void createTable() {
		// The fixture asserts its own steps, so a table left behind by an earlier run fails every
		// test here.
		assertTrue(manager.createTable("people", Arrays.asList("id INT PRIMARY KEY", "name VARCHAR(20)", "city VARCHAR(20)")));
		assertEquals(Integer.valueOf(1), manager.insert(record("1", "Ann", "Rome")));
		assertEquals(Integer.valueOf(1), manager.insert(record("2", "Bob", "Rome")));
	}

	@After
	public void dropTable() {
		assertTrue(manager.dropTable("people"));
	}

	private static MetaDto record(String id, String name, String city) {
		MetaDto record = new MetaDtoImpl("people");
		record.put("id", id);
		record.put("name", name);
		record.put("city", city);
		return record;
	}

	private static WheresMapImpl whereEq(String key, Object value) {
		WheresMapImpl whereEq = new WheresMapImpl();
		whereEq.put(key, value);
		return whereEq;
	}

	private List<String> names() {
		List<String> names = new ArrayList<String>();
		// Ordering by id gives a fixed list to compare against.
		for (MetaDto row : manager.runQuery("SELECT name FROM people ORDER BY id")) {
			names.add(row.get("name"));
		}
		return names;
	}

	@Test
	public void runQueryGivesRowsWithLowerCaseLabelsAndTheTableName() {
		assertEquals(Integer.valueOf(1), manager.insert(record("3", "Cy", null)));
		// Mixed-case labels come back as lower-case keys, and the null city of row 3 stays null.
		List<MetaDto> rows = manager.runQuery("SELECT ID, Name, city FROM people WHERE id > 1 ORDER BY id");
		assertEquals(2, rows.size());
		assertEquals("people", rows.get(1).getTableName());
		assertEquals(Arrays.asList("id", "name", "city"), new ArrayList<String>(rows.get(1).keySet()));
		assertEquals("3", rows.get(1).get("id"));
		assertNull(rows.get(1).get("city"));
	}

	@Test
	public void updateSetsTheRecordWhereAllKeysMatch() {
		MetaDto record = new MetaDtoImpl("people");
		record.put("name", "Zed");
		WheresMapImpl whereEq = whereEq("id", 1);
		// Both keys must match: id 1 in Rome changes one row, while Oslo matches none and gives 0,
		// not null.
		whereEq.put("city", "Rome");
		assertEquals(Integer.valueOf(1), manager.update(record, whereEq));
		assertEquals(Arrays.asList("Zed", "Bob"), names());
		whereEq.put("city", "Oslo");
		assertEquals(Integer.valueOf(0), manager.update(record, whereEq));
	}

	@Test
	public void deleteRemovesTheMatchingRows() {
		assertEquals(Integer.valueOf(1), manager.delete(new MetaDtoImpl("people"), whereEq("name", "Ann")));
		assertEquals(Arrays.asList("Bob"), names());
	}

	@Test
	public void saveUpdatesAMatchingRowElseInserts() {
		assertEquals(Integer.valueOf(1), manager.save(record("2", "Bea", "Rome"), whereEq("id", 2)));
		// Id 2 exists, so Bea replaces Bob; id 3 does not, so Cy is inserted.
		assertEquals(Integer.valueOf(1), manager.save(record("3", "Cy", "Oslo"), whereEq("id", 3)));
		assertEquals(Arrays.asList("Ann", "Bea", "Cy"), names());
	}

	@Test
	public void selectCountCountsMatchingRowsOrDistinctValues() {
		MetaDto city = new MetaDtoImpl("people");
		// Only the key matters for the count; its value is never read.
		city.put("city", null);
		assertEquals(Integer.valueOf(2), manager.selectCount(city, whereEq("city", "Rome"), false));
		// Ann and Bob share Rome, which gives two rows but one distinct city.
		assertEquals(Integer.valueOf(1), manager.selectCount(city, whereEq("city", "Rome"), true));
	}

	@Test
	public void descTableListsTheColumnsInBothDialects() {
		List<String> columns = Arrays.asList("id", "name", "city");
		assertEquals(columns, manager.descTable("people"));
		// Switches to SHOW COLUMNS, which MariaDB also accepts, and expects the same list.
		manager.setSQLDialect(MetaPersistenceManagerImpl.MYSQL);
		assertEquals(columns, manager.descTable("people"));
	}

	@Test
	public void refusedStatementsGiveFalseOrNull() {
		assertFalse(manager.dropTable("missing"));
		// Id 1 already exists, so the primary key refuses the insert and null comes back.
		assertNull(manager.insert(record("1", "Ann", "Rome")));
	}
}
