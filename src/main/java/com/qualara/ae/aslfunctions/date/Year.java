package com.qualara.ae.aslfunctions.date;

import com.ibm.icu.util.Calendar;
import com.qualara.ae.asl.compiler.types.Type;

/**
 * ASL function year(d): the year of a date or a timestamp.
 */
public class Year extends AbstractDateTimeDateUnit {

	@Override
	public String getName() {
		return "year";
	}

	@Override
	int getDatePart(Calendar calendar) {
		// Only the YEAR field of the calendar passed in is read.
		return calendar.get(Calendar.YEAR);
	}

	@Override
	public Year buildWithArgTypes(Type... argTypes) {
		Year f = new Year();
		f.argTypes = argTypes;
		return f;
	}
}
