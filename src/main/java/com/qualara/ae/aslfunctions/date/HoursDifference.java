/*
 * Defines "hoursDifference", which measures the span between two time-of-day values given in
 * seconds and returns it as a real number of hours. When rollover is requested and the second time
 * is earlier, the span is measured forward past midnight instead of going negative.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.helpers.DateTimeHelper;

public class HoursDifference extends AbstractTimeComparison {
	
	@Override
	public String getName() {
		
		return "hoursDifference";
	}

	@Override
	protected Object applyComparison(double arg1, double arg2, boolean rollover) {
		// Example: arg1 82800 (23:00), arg2 3600 (01:00) with rollover gives 86400 - 82800 + 3600
		// = 7200 seconds, so 7,200,000 ms reaches convertToHours.
		if (rollover && !(arg2>=arg1)) {
			// wraps past midnight: seconds per day, converted to milliseconds
			return DateTimeHelper.getInstance().convertToHours((86400.0-arg1+arg2)*1000.0);
		} else {
			
			// Without rollover a later first time gives a negative span.
			return DateTimeHelper.getInstance().convertToHours((arg2-arg1)*1000.0);
		}
	}

	@Override
	protected Type getReturnType() {
		
		return RealType.get();
	}

	@Override
	public HoursDifference buildWithArgTypes(Type... argTypes) {
		HoursDifference f = new HoursDifference();
		f.argTypes = argTypes;
		return f;
	}



}
