package net.dratenix.metadao.api;

import net.dratenix.metadao.api.roles.IDaoAdmin;
import net.dratenix.metadao.api.roles.IDaoRead;
import net.dratenix.metadao.api.roles.IDaoWrite;

/**
 * Full DAO combining the admin, read and write roles over a connection of type T.
 */
public interface IDao<T> extends IDaoAdmin<T>, IDaoRead<T>, IDaoWrite<T> {
}
