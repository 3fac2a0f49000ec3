package net.dratenix.metadao.service.internal;

import net.dratenix.metadao.DbConnectionManager;

/**
 * The shared DbConnectionManager of OSGi mode, set by the system properties metadao.url,
 * metadao.user and metadao.password.
 */
public class OsgiDbManager extends DbConnectionManager {

	private static final OsgiDbManager INSTANCE = new OsgiDbManager();

	private OsgiDbManager() {
		super(System.getProperty("metadao.url"), System.getProperty("metadao.user"), System.getProperty("metadao.password"));
	}

	public static OsgiDbManager getInstance() {
		return INSTANCE;
	}
}
