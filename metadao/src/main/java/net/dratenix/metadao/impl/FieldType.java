/*
 * Contract for checking one named field of a MetaDto, answering with a Boolean.
 */
package net.dratenix.metadao.impl;

import net.dratenix.metadao.api.MetaDto;

public interface FieldType {

	public Boolean check(MetaDto dto, String field);

}
