/*
 * A record naming its table and holding string values by key in put order, which
 * MetaPersistenceManagerImpl relies on to line up columns with parameters.
 */
package net.dratenix.metadao.impl.dto;

import java.util.LinkedHashMap;
import java.util.Set;

import net.dratenix.metadao.api.MetaDto;

/**
 * A record keeping its string values in the order they were put.
 */
public class MetaDtoImpl implements MetaDto {

	/**
	 * Putting an existing key again replaces its value but keeps its place.
	 */
	private final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

	private String tableName;

	private String recordType;

	public MetaDtoImpl(String tableName) {
		this.tableName = tableName;
	}

	public MetaDto getNewInstance(String tableName) {
		return new MetaDtoImpl(tableName);
	}

	public void put(String key, String value) {
		values.put(key, value);
	}

	public String get(String key) {
		return values.get(key);
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	public Set<String> keySet() {
		return values.keySet();
	}

	public boolean containsKey(Object key) {
		return values.containsKey(key);
	}

	public void remove(String key) {
		values.remove(key);
	}

	public String getIdField() {
		// The same name for every record, whatever keys it holds.
		return "id";
	}
}
