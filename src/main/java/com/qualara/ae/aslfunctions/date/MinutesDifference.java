/*
 * Defines "minutesDifference", which measures the span between two time-of-day values given in
 * seconds and returns it as a real number of minutes. With rollover and an earlier second time,
 * the span runs forward past midnight.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.helpers.DateTimeHelper;

public class MinutesDifference extends AbstractTimeComparison {

	@Override
	public String getName() {
		
		return "minutesDifference";
	}

	@Override
	protected Object applyComparison(double arg1, double arg2, boolean rollover) {
		// Example: arg1 82800 (23:00), arg2 3600 (01:00) with rollover gives 1440 - 1380 = 60
		// minutes left in the day, plus 60 minutes after midnight, for 120.
		if (rollover && !(arg2>=arg1))
		{
			// wraps past midnight: minutes per day, seconds converted to milliseconds
			final double time1 = 1440.0 - DateTimeHelper.getInstance().convertToMinutes(arg1*1000.0);
			final double time2 = DateTimeHelper.getInstance().convertToMinutes(arg2*1000.0);
			return time1 + time2;
		} else {
			// Without rollover a later first time gives a negative span.
			return DateTimeHelper.getInstance().convertToMinutes((arg2-arg1)*1000.0);
		}
	}

	@Override
	protected Type getReturnType() {
		
		return RealType.get();
	}
	
	@Override
	public MinutesDifference buildWithArgTypes(Type... argTypes) {
		MinutesDifference f = new MinutesDifference();
		f.argTypes = argTypes;
		return f;
	}
}
