package com.qualara.ae.aslfunctions.date;

import com.ibm.icu.util.Calendar;
import com.qualara.ae.asl.compiler.types.Type;

/**
 * ASL function dayOfWeek(d): the day of the week, from 1 (Sunday) to 7 (Saturday) of a date or a timestamp.
 */
public class DayOfWeek extends AbstractDateTimeDateUnit {

	@Override
	public String getName() {
		return "dayOfWeek";
	}

	@Override
	int getDatePart(Calendar calendar) {
		// DAY_OF_WEEK keeps Sunday as 1, even though this calendar starts its weeks on Monday.
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	@Override
	public DayOfWeek buildWithArgTypes(Type... argTypes) {
		DayOfWeek f = new DayOfWeek();
		f.argTypes = argTypes;
		return f;
	}
}
