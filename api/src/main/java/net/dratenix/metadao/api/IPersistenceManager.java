package net.dratenix.metadao.api;

import java.util.List;

/**
 * Persistence operations on DTOs, with the SQL dialect constants of {@link IDialect}.
 */
public interface IPersistenceManager extends IDialect {

  /**
   * Results are Integer rather than int, so implementations may return null.
   */
  Integer insert(IDto dto);

  Integer update(IDto dto, IWheresMap wheres);

  Integer delete(IDto dto, IWheresMap wheres);

  Integer save(IDto dto, IWheresMap wheres);

  Integer selectCount(IDto dto, IWheresMap wheres, boolean count);

  List<String> descTable(String tableName);

  boolean createTable(String tableName, List<String> lstColumns);

  boolean dropTable(String tableName);

  void setSQLDialect(String dialect);

  /**
   * Runs a query with the given parameters and returns the resulting rows.
   */
  List<IDto> query(final String SQL, final String... params);

  /**
   * Executes a statement with the given parameters.
   */
  int execute(final String statement, final String... params);

}
