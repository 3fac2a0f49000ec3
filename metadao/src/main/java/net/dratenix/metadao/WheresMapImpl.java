/*
 * Hashtable-backed IWheresMap whose getString reads a stored value back through its toString.
 */
package net.dratenix.metadao;

import java.util.Hashtable;

import net.dratenix.metadao.api.IWheresMap;

@SuppressWarnings("unchecked")
public class WheresMapImpl extends Hashtable implements
		IWheresMap {

	public WheresMapImpl() {
		super();
	}

	public String getString(String key) {
		// An absent key makes get return null, so toString throws NullPointerException.
		return get(key).toString();
	}

}
