/*
 * Boots an embedded Felix framework with the SCR runtime, the api and metadao bundles and the
 * bundle under test. It then waits for the MetaPersistenceManager service that SCR registers and
 * drives it through create, insert, query, describe and drop on a real table. The database
 * settings are set as system properties first, because OsgiDbManager reads them once, when its
 * class is initialised. The framework is stopped in a finally block whatever the assertions do.
 */
package net.dratenix.metadao.service.internal;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dratenix.metadao.MetaPersistenceManagerImpl;
import net.dratenix.metadao.api.MetaPersistenceManager;

import org.apache.felix.framework.FrameworkFactory;
import org.apache.felix.scr.info.ScrInfo;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The start: Felix with SCR and the three bundles, on the MariaDB of .ci/run. The bundles' classes
 * are not the test's own, so it calls them by reflection.
 */
public class OsgiPersistenceServiceTest {

	/**
	 * Invokes the first public method with the given name and argument count, so overloads of
	 * equal arity are not told apart. An exception thrown by the target arrives wrapped by
	 * Method.invoke.
	 */
	private static Object call(Object target, String name, Object... args) throws Exception {
		for (Method method : target.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
				return method.invoke(target, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	@Test
	public void scrRegistersTheServiceThatWritesAndReadsRows() throws Exception {
		System.setProperty("metadao.url", "jdbc:mariadb://localhost/metadao");
		System.setProperty("metadao.user", "metadao");
		System.setProperty("metadao.password", "metadao");
		Map<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_STORAGE, "target/felix-cache");
		// Clearing the cache on first init keeps bundles from an earlier run out of the framework.
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		// The class path's driver, which DriverManager registered; the bundles see it only through DynamicImport-Package
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "org.mariadb.jdbc");
		// With implicit boot delegation off, bundles don't fall back to the test's class loader
		// implicitly.
		config.put("felix.bootdelegation.implicit", "false");
		Framework framework = new FrameworkFactory().newFramework(config);
		framework.start();
		try {
			BundleContext context = framework.getBundleContext();
			List<Bundle> bundles = new ArrayList<Bundle>();
			for (Class<?> type : new Class<?>[] { ScrInfo.class, MetaPersistenceManager.class, MetaPersistenceManagerImpl.class }) {
				// Each class's code source locates the jar or directory of its bundle, so the list
				// runs SCR, api, metadao, in that order.
				bundles.add(context.installBundle(type.getProtectionDomain().getCodeSource().getLocation().toString()));
			}
			bundles.add(context.installBundle(new File(System.getProperty("bundle")).toURI().toString()));
			for (Bundle bundle : bundles) {
				// All bundles are installed before any starts, so each can resolve against the
				// others.
				bundle.start();
			}
			ServiceTracker<Object, Object> tracker = new ServiceTracker<Object, Object>(context, MetaPersistenceManager.class.getName(), null);
			// The test sees its own copy of the api classes, not the bundle's, so it tracks all services
			tracker.open(true);
			// Waits up to ten seconds for SCR to activate the component and register it.
			Object service = tracker.waitForService(10000);
			assertEquals(OsgiPersistenceService.class.getName(), tracker.getServiceReference().getProperty("component.name"));

			assertEquals(true, call(service, "createTable", "osgi_people", Arrays.asList("id INT PRIMARY KEY", "name VARCHAR(20)")));
			// Index two is the metadao bundle, so records are built from its MetaDtoImpl, the
			// class the service's own code sees.
			Class<?> recordType = bundles.get(2).loadClass("net.dratenix.metadao.impl.dto.MetaDtoImpl");
			for (String[] values : new String[][] { { "1", "Ann" }, { "2", "Bob" } }) {
				Object record = recordType.getConstructor(String.class).newInstance("osgi_people");
				call(record, "put", "id", values[0]);
				call(record, "put", "name", values[1]);
				assertEquals(1, call(service, "insert", record));
			}
			List<?> rows = (List<?>) call(service, "runQuery", "SELECT name FROM osgi_people ORDER BY id");
			assertEquals(2, rows.size());
			assertEquals("Bob", call(rows.get(1), "get", "name"));
			assertEquals(Arrays.asList("id", "name"), call(service, "descTable", "osgi_people"));
			assertEquals(true, call(service, "dropTable", "osgi_people"));
		} finally {
			framework.stop();
			framework.waitForStop(10000);
		}
	}
}
