/*
 * Defines "isoYwdYear", which returns the year that owns the calendar's week-of-year numbering,
 * shifting non-positive years so that zero is skipped.
 */
package com.qualara.ae.aslfunctions.date;

import com.ibm.icu.util.Calendar;
import com.qualara.ae.asl.compiler.types.Type;

public class IsoYwdYear extends AbstractDateTimeDateUnit {
	

	@Override
	public String getName() {
		
		return "isoYwdYear";
	}
	
	@Override
	int getDatePart(Calendar calendar) 
	{
		
		int year = calendar.get(Calendar.YEAR_WOY);
		// YEAR_WOY counts backwards through zero, so 0 becomes -1 and -1 becomes -2, while
		// positive years pass through unchanged.
		return (year > 0) ? year : year - 1; 
	}

	
	
	@Override
	public IsoYwdYear buildWithArgTypes(Type... argTypes)
	{
		IsoYwdYear f = new IsoYwdYear();
		f.argTypes = argTypes;
		return f;
	}

}
