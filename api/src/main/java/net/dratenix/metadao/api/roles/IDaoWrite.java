/*
 * Inserts, deletes and updates DTO rows over a connection T; delete and update also take
 * where-conditions.
 */
package net.dratenix.metadao.api.roles;

import net.dratenix.metadao.api.IDto;
import net.dratenix.metadao.api.IWheresMap;

public interface IDaoWrite<T> {
  Integer insert(IDto dto, T conn);

  Integer delete(IDto dto, IWheresMap wheres, T conn);

  Integer update(IDto dto, IWheresMap wheres, T conn);
}
