/*
 * Builds SQL from a MetaDto's table name and keys and from an IWheresMap's equality conditions,
 * binds every value as a string parameter, and runs the statement on a connection that lives for
 * one operation. Writes return the update count, and reads turn each result row into a MetaDto
 * keyed by lower-case column label. Every path goes through withConnection, which turns an
 * SQLException into null. createTable and dropTable report that null as false, and save chains
 * selectCount into update or insert.
 */
package net.dratenix.metadao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dratenix.metadao.api.IWheresMap;
import net.dratenix.metadao.api.MetaDto;
import net.dratenix.metadao.api.MetaPersistenceManager;
import net.dratenix.metadao.impl.dto.MetaDtoImpl;

/**
 * JDBC implementation of MetaPersistenceManager. Each operation takes its connection from
 * getDbConnectionManager(); a statement the database refuses gives null, or false.
 */
public class MetaPersistenceManagerImpl implements MetaPersistenceManager {

	private DbConnectionManager dbConnectionManager;

	/**
	 * Only MYSQL changes behaviour, in descTable; any other value uses the information_schema
	 * query.
	 */
	private String sqlDialect = STANDARD;

	/**
	 * Leaves the manager null, so getDbConnectionManager() must return one before any operation
	 * runs.
	 */
	public MetaPersistenceManagerImpl() {
	}

	public MetaPersistenceManagerImpl(DbConnectionManager dbConnectionManager) {
		this.dbConnectionManager = dbConnectionManager;
	}

	public DbConnectionManager getDbConnectionManager() {
		return dbConnectionManager;
	}

	public void setSQLDialect(String dialect) {
		sqlDialect = dialect;
	}

	public Integer insert(MetaDto dto) {
		List<String> params = values(dto);
		// Columns and placeholders both follow keySet order, the same order values() reads: {id=1,
		// name=Ann} gives INSERT INTO people (id, name) VALUES (?, ?) with [1, Ann].
		return execute("INSERT INTO " + dto.getTableName() + " (" + String.join(", ", dto.keySet()) + ") VALUES ("
				+ String.join(", ", Collections.nCopies(params.size(), "?")) + ")", params);
	}

	public Integer update(MetaDto record, IWheresMap whereEq) {
		List<String> params = values(record);
		// where() runs while the SQL argument is built and appends its values after the SET
		// values, so record {name=Zed} with where {id=1} binds [Zed, 1] to SET name = ? WHERE id =
		// ?.
		return execute("UPDATE " + record.getTableName() + " SET " + String.join(" = ?, ", record.keySet()) + " = ?"
				+ where(whereEq, params), params);
	}

	public Integer delete(MetaDto record, IWheresMap whereEq) {
		List<String> params = new ArrayList<String>();
		// Only the record's table name is used, and an empty whereEq leaves no WHERE clause.
		return execute("DELETE FROM " + record.getTableName() + where(whereEq, params), params);
	}

	public Integer save(MetaDto record, IWheresMap whereEq) {
		Integer count = selectCount(record, whereEq, false);
		// A failed count gives null without writing; one or more matching rows means update, and
		// none means insert.
		return count == null ? null : count > 0 ? update(record, whereEq) : insert(record);
	}

	public Integer selectCount(MetaDto record, IWheresMap whereEq, boolean distinctCount) {
		List<String> params = new ArrayList<String>();
		String from = " FROM " + record.getTableName() + where(whereEq, params);
		// The record's keys, not its values, choose the distinct columns: key city with where city
		// = Rome counts two rows plainly but one distinct value.
		String sql = distinctCount ? "SELECT COUNT(*) AS n FROM (SELECT DISTINCT " + String.join(", ", record.keySet()) + from + ") d"
				: "SELECT COUNT(*) AS n" + from;
		return withConnection(connection -> Integer.valueOf(query(connection, sql, params).get(0).get("n")));
	}

	public List<String> descTable(String tablename) {
		return withConnection(connection -> {
			// Both branches yield a column labelled field, since query lower-cases the Field label
			// that SHOW COLUMNS returns.
			List<MetaDto> rows = MYSQL.equals(sqlDialect) ? query(connection, "SHOW COLUMNS FROM " + tablename, Collections.emptyList())
					: query(connection, "SELECT column_name AS field FROM information_schema.columns WHERE table_name = ? ORDER BY ordinal_position",
							Collections.singletonList(tablename));
			List<String> columns = new ArrayList<String>();
			for (MetaDto row : rows) {
				columns.add(row.get("field"));
			}
			return columns;
		});
	}

	public boolean createTable(String tablename, List<String> drFields) {
		// A DDL statement reports count 0, which is not null, so only a refused statement gives
		// false.
		return execute("CREATE TABLE " + tablename + " (" + String.join(", ", drFields) + ")", Collections.emptyList()) != null;
	}

	public boolean dropTable(String tablename) {
		return execute("DROP TABLE " + tablename, Collections.emptyList()) != null;
	}

	public List<MetaDto> runQuery(String sqlQuery) {
		return withConnection(connection -> query(connection, sqlQuery, Collections.emptyList()));
	}

	private interface Work<R> {
		/**
		 * Lets the lambdas throw SQLException, which the java.util.function types can't.
		 */
		R run(Connection connection) throws SQLException;
	}

	/**
	 * Runs work on a new connection, closed afterwards; null when the database refuses it.
	 */
	private <R> R withConnection(Work<R> work) {
		try (Connection connection = getDbConnectionManager().getConnection()) {
			return work.run(connection);
		} catch (SQLException e) {
			return null;
		}
	}

	private Integer execute(String sql, List<String> params) {
		return withConnection(connection -> prepare(connection, sql, params).executeUpdate());
	}

	private static List<MetaDto> query(Connection connection, String sql, List<String> params) throws SQLException {
		ResultSet resultSet = prepare(connection, sql, params).executeQuery();
		ResultSetMetaData metaData = resultSet.getMetaData();
		List<MetaDto> rows = new ArrayList<MetaDto>();
		while (resultSet.next()) {
			// Every row takes its table name from the first column's metadata, and labels are
			// lower-cased, so SELECT ID, Name gives keys id and name.
			MetaDto row = new MetaDtoImpl(metaData.getTableName(1));
			for (int i = 1; i <= metaData.getColumnCount(); i++) {
				row.put(metaData.getColumnLabel(i).toLowerCase(), resultSet.getString(i));
			}
			rows.add(row);
		}
		return rows;
	}

	private static PreparedStatement prepare(Connection connection, String sql, List<String> params) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < params.size(); i++) {
			// JDBC parameters count from one, and a null value is passed to setString as it is.
			statement.setString(i + 1, params.get(i));
		}
		return statement;
	}

	private static List<String> values(MetaDto record) {
		List<String> values = new ArrayList<String>();
		for (String key : record.keySet()) {
			values.add(record.get(key));
		}
		return values;
	}

	private static String where(IWheresMap whereEq, List<String> params) {
		StringBuilder where = new StringBuilder();
		for (Object key : whereEq.keySet()) {
			where.append(where.length() == 0 ? " WHERE " : " AND ").append(key).append(" = ?");
			// Conditions join with AND and test equality only; each value is added in the order
			// its key appears.
			params.add(whereEq.getString(key.toString()));
		}
		return where.toString();
	}
}
