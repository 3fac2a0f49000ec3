/*
 * Merges the admin, read and write role interfaces into one DAO type, where T is the context
 * object that every call takes.
 */
package net.dratenix.metadao.api;

import net.dratenix.metadao.api.roles.MetaDaoAdminInterface;
import net.dratenix.metadao.api.roles.MetaDaoReadInterface;
import net.dratenix.metadao.api.roles.MetaDaoWriteInterface;

public  interface MetaDao<T> extends MetaDaoAdminInterface<T>, MetaDaoReadInterface<T>, MetaDaoWriteInterface<T> {
}
