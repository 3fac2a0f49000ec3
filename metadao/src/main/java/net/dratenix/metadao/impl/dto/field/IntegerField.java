package net.dratenix.metadao.impl.dto.field;

import net.dratenix.metadao.api.MetaDto;
import net.dratenix.metadao.impl.FieldType;

public class IntegerField implements FieldType {

	public Boolean check(MetaDto dto, String field) {
		// Throws NumberFormatException when the value is not an integer
		Integer value = Integer.valueOf(dto.get(field));
		// Larger numbers already failed parsing above.
		if (value <= Integer.MAX_VALUE) {
			return true;
		} else {
			return false;
		}
	}

}
