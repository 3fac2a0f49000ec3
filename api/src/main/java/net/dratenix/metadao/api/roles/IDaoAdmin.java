/*
 * Schema operations (describe, drop and create a table), each run over a caller-supplied
 * connection of type T.
 */
package net.dratenix.metadao.api.roles;

import java.util.List;

import net.dratenix.metadao.api.IDto;

public interface IDaoAdmin<T> {
  IDto descTable(String table, T conn);

  boolean dropTable(String table, T conn);

  boolean createTable(String table, List<String> cols, T conn);
}
