/*
 * Declares a record made of string keys and string values, tagged with a table name and a record
 * type.
 */
package net.dratenix.metadao.api;

import java.util.Set;

public interface MetaDto extends Cloneable {

	/**
	 * Creates an instance of this contract bound to the given table name.
	 */
	public MetaDto getNewInstance(String tableName);
				
	public void put(String key, String value);

	public String get(String key);

	public String getTableName();

	public void setTableName(String tableName);

	public String getRecordType();

	public void setRecordType(String recordType);

	public Set<String> keySet();

	public boolean containsKey(Object key);
	
	public void remove(String key);
	
	public String getIdField();
}
