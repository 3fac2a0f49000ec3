package net.dratenix.metadao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Gives JDBC connections to one database, from its url, user and password.
 */
public class DbConnectionManager {

	private final String url;

	private final String user;

	private final String password;

	public DbConnectionManager(String url, String user, String password) {
		this.url = url;
		this.user = user;
		this.password = password;
	}

	public Connection getConnection() throws SQLException {
		return DriverManager.getConnection(url, user, password);
	}
}
