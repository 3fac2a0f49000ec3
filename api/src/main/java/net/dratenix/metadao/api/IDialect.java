/*
 * Holds SQL dialect display names as string constants; IPersistenceManager extends this interface,
 * so its implementers reach them unqualified, and its setSQLDialect takes a dialect string.
 */
package net.dratenix.metadao.api;

/**
 * Constants for common SQL dialects.
 */
public interface IDialect {
    public final static String STANDARD = "SQL Standard";
    public final static String ORACLE = "Oracle";
    public final static String MYSQL = "MySQL";
    public final static String POSTGRES = "PostgreSQL";
    public final static String SYBASE = "Sybase";
    public final static String MSSQL = "MS SQL";
    public final static String SQLITE = "SQLite";
    public final static String CASSANDRA = "Cassandra";
}
