package com.qualara.ae.aslfunctions.date;

import com.ibm.icu.util.Calendar;
import com.qualara.ae.asl.compiler.types.Type;

/**
 * ASL function day(d): the day of the month, from 1 to 31 of a date or a timestamp.
 */
public class Day extends AbstractDateTimeDateUnit {

	@Override
	public String getName() {
		return "day";
	}

	@Override
	int getDatePart(Calendar calendar) {
		// ICU counts the day of the month from 1, so no shift is needed.
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public Day buildWithArgTypes(Type... argTypes) {
		Day f = new Day();
		f.argTypes = argTypes;
		return f;
	}
}
