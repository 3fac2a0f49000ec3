/*
 * Declares inserting a MetaDto record, and deleting or updating records with an IWheresMap
 * argument, all under a caller context.
 */
package net.dratenix.metadao.api.roles;

import net.dratenix.metadao.api.MetaDto;
import net.dratenix.metadao.api.IWheresMap;

public interface MetaDaoWriteInterface<T> {

	public Integer insert(MetaDto record, T context);
	
	/**
	 * Interface methods are implicitly public, so this matches its siblings despite the missing
	 * modifier.
	 */
	Integer delete(MetaDto record, IWheresMap whereEq, T context);

	public Integer update(MetaDto record, IWheresMap whereEq, T context);
}
