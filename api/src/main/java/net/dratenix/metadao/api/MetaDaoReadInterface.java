package net.dratenix.metadao.api;

import java.util.List;

/**
 * Every method except getIdField takes the implementation's connection type T. Queries are passed
 * as plain strings, so the caller builds the full query text.
 */
public interface MetaDaoReadInterface<T> {
    /**
     * Runs an arbitrary query, returning a set of {@link MetaDto} object, one for each returned row in the result set
     * @param query Query to run
     * @param connection A connection to db, according to the implementation used
     * @return A list of {@link MetaDto} representing read rows. The colum may contain just the read values, not all possible columns on the star table.
     */
    List<MetaDto> runQuery(String query, T connection);

    /**
     * Returns the name of the id field. Composite primary key are not supported.
     * @return the name of the id field.
     */
    String getIdField();
}
