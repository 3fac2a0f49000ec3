/*
 * Declares persistence operations on MetaDto records. It covers inserting, and updating, deleting,
 * saving and counting with an IWheresMap argument. It also covers describing, creating and
 * dropping tables, and running raw SQL that returns records. It extends IDialect and exposes a
 * setter for the SQL dialect.
 */
package net.dratenix.metadao.api;

import java.util.List;

public interface MetaPersistenceManager extends IDialect{
		
	public Integer insert (MetaDto dto);
	
	public Integer update(MetaDto record, IWheresMap whereEq);
	
	public Integer delete(MetaDto record, IWheresMap whereEq);
	
	public Integer save(MetaDto record, IWheresMap whereEq);

	/**
	 * The distinctCount flag is passed to the count query alongside the record and the IWheresMap.
	 */
	public Integer selectCount(MetaDto record, IWheresMap whereEq,
			boolean distinctCount);

	public List<String> descTable(String tablename);

	boolean createTable(String tablename, List<String> drFields);

	boolean dropTable(String tablename);

	public void setSQLDialect(String dialect);	

	List<MetaDto> runQuery(String sqlQuery);
	
}
