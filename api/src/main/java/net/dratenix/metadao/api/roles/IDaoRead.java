/*
 * Runs raw SQL over a connection T, returning rows as DTOs.
 */
package net.dratenix.metadao.api.roles;

import java.util.List;

import net.dratenix.metadao.api.IDto;

public interface IDaoRead<T> {
  String getIdField();

  List<IDto> runQuery(String sql, T conn);
}
