/*
 * Declares insert, delete and update of rows described by a MetaDto, over connection type T.
 */
package net.dratenix.metadao.api;

public interface MetaDaoWriteInterface<T> {
    Integer insert(MetaDto meta, T connection);
    /**
     * Delete and update also take an IWheresMap; insert does not.
     */
    Integer delete(MetaDto meta, IWheresMap wheres, T connection);
    Integer update(MetaDto meta, IWheresMap wheres, T connection);
}
