/*
 * Declares raw SQL queries that return MetaDto records under a context, plus an id field accessor.
 */
package net.dratenix.metadao.api.roles;

import java.util.List;

import net.dratenix.metadao.api.MetaDto;

public interface MetaDaoReadInterface<T> {


	public List<MetaDto> runQuery(String sqlQuery, T context);

	public String getIdField();	
}
