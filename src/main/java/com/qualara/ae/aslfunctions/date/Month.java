package com.qualara.ae.aslfunctions.date;

import com.ibm.icu.util.Calendar;
import com.qualara.ae.asl.compiler.types.Type;

/**
 * ASL function month(d): the month, from 1 (January) to 12 of a date or a timestamp.
 */
public class Month extends AbstractDateTimeDateUnit {

	@Override
	public String getName() {
		return "month";
	}

	@Override
	int getDatePart(Calendar calendar) {
		// ICU counts months from 0 for January, hence the +1.
		return calendar.get(Calendar.MONTH) + 1;
	}

	@Override
	public Month buildWithArgTypes(Type... argTypes) {
		Month f = new Month();
		f.argTypes = argTypes;
		return f;
	}
}
