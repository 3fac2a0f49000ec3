/*
 * Declares table administration, where each call takes a caller context.
 */
package net.dratenix.metadao.api.roles;

import java.util.List;

import net.dratenix.metadao.api.MetaDto;

public interface MetaDaoAdminInterface<T> {

	/**
	 * Unlike MetaPersistenceManager, which returns a list of strings, this returns the description
	 * as a single MetaDto.
	 */
	public MetaDto descTable(String tablename, T context);
	
	public boolean dropTable(String tablename, T context);
	
	public boolean createTable(String tablename, List<String> drFields, T context);
}
