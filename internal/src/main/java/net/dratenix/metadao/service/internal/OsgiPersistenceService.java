/*
 * Registers the inherited persistence manager as an OSGi service through Felix SCR annotations,
 * activated immediately with optional configuration, and supplies it with the OSGi database
 * manager.
 */
package net.dratenix.metadao.service.internal;

import net.dratenix.metadao.DbConnectionManager;
import net.dratenix.metadao.MetaPersistenceManagerImpl;
import net.dratenix.metadao.api.MetaPersistenceManager;

import org.apache.felix.scr.annotations.Component;
import org.apache.felix.scr.annotations.ConfigurationPolicy;
import org.apache.felix.scr.annotations.Service;

/**
 * MetaPersistenceManager implementation for OSGi mode, registered as a service.
 *
 */
@Component(label="MetaPersistenceManager", immediate = true, policy = ConfigurationPolicy.OPTIONAL)
@Service(MetaPersistenceManager.class)
public class OsgiPersistenceService extends MetaPersistenceManagerImpl implements MetaPersistenceManager {

	// Overridden Methods
	// -----------------------------------------------------------------------
	
	@Override
	public DbConnectionManager getDbConnectionManager() {
		OsgiDbManager _dbManager = OsgiDbManager.getInstance();
		// This runs on every call, so each request for the connection manager resets the SQL
		// dialect to MySQL and overrides any earlier setting.
		setSQLDialect(MYSQL);
		
		return _dbManager;
	}

}
