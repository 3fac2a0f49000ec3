package net.dratenix.metadao.api;

import java.util.List;

/**
 * T is the connection type each implementation chooses. No checked exception is declared, so
 * dropTable and createTable can report failure only through their boolean result or an unchecked
 * exception.
 */
public interface MetaDaoAdminInterface<T> {
    /**
     * Returns the {@link MetaDto} representing selected table
     * @param tableName Name of the table, as defined in server
     * @param connection Connection to the db: actual class depends on implementations, and/or framework used. The implementations can omit this and get the connection in another way
     * @return The metadata of the table.
     */
    MetaDto descTable(String tableName, T connection);

    /**
     * Helper method: drops (deletes) the insert table... be really careful, we warned you!!!
     * @param tableName Name of the table, as defined in server
     * @param connection Connection to the db: actual class depends on implementations, and/or framework used. The implementations can omit this and get the connection in another way
     * @return true in case of success.
     */
    boolean dropTable(String tableName, T connection);

    /**
     * Helper method: creates the table.
     * @param tableName Name of the table, as defined in server
     * @param columns Column metadatas
     * @param connection Connection to the db: actual class depends on implementations, and/or framework used. The implementations can omit this and get the connection in another way
     * @return true in case of success.
     */
    boolean createTable(String tableName, List<String> columns, T connection);
}
