package com.qualara.ae.aslfunctions.date;

import com.ibm.icu.util.Calendar;
import com.qualara.ae.asl.compiler.types.Type;

/**
 * ASL function isoYwdDay(d): the ISO day of the week, from 1 (Monday) to 7 (Sunday) of a date or a timestamp.
 */
public class IsoYwdDay extends AbstractDateTimeDateUnit {

	@Override
	public String getName() {
		return "isoYwdDay";
	}

	@Override
	int getDatePart(Calendar calendar) {
		// Maps ICU's Sunday 1 to Saturday 7 onto ISO days. Sunday 1 gives 7, Monday 2 gives 1, and
		// Saturday 7 gives 6.
		return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
	}

	@Override
	public IsoYwdDay buildWithArgTypes(Type... argTypes) {
		IsoYwdDay f = new IsoYwdDay();
		f.argTypes = argTypes;
		return f;
	}
}
