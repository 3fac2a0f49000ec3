/*
 * Models one table row as string key/value pairs tied to a table name.
 */
package net.dratenix.metadao.api;

import java.util.Set;

public interface IDto extends Cloneable {

  String tableName();

  void put(String key, String value);

  String get(String key);

  Set<String> keySet();

  boolean containsKey(Object key);

  void remove(String key);
}
