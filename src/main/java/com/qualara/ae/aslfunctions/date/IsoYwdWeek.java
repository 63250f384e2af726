/*
 * Defines "isoYwdWeek", which returns the week-of-year number from the calendar built by the
 * inherited date-unit logic.
 */
package com.qualara.ae.aslfunctions.date;

import com.ibm.icu.util.Calendar;
import com.qualara.ae.asl.compiler.types.Type;

/**
 * Returns the week of the year of the given date.
 */
public class IsoYwdWeek extends AbstractDateTimeDateUnit {
	
	@Override
	public String getName() {
		return "isoYwdWeek";
	}
	

	@Override
	int getDatePart(Calendar calendar) 
	{
		// The number follows the passed calendar's first-day-of-week and minimal-days settings.
		return calendar.get(Calendar.WEEK_OF_YEAR);
	}
	
	
	@Override
	public IsoYwdWeek buildWithArgTypes(Type... argTypes)
	{
		IsoYwdWeek f = new IsoYwdWeek();
		f.argTypes = argTypes;
		return f;
	}


}
