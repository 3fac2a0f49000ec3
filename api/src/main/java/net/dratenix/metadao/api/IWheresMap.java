/*
 * Raw Map of where-conditions; getString reads one entry as text.
 */
package net.dratenix.metadao.api;

import java.util.Map;

public interface IWheresMap extends Map {

  String getString(String key);

}
