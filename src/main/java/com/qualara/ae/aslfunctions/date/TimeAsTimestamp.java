/*
 * Defines "timeFromTimestamp", which takes a stored timestamp number, converts it to milliseconds
 * and passes it to the inherited getTime to extract the time of day. canHandle accepts exactly one
 * argument of a timestamp type or a subtype of it.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.helpers.DateTimeHelper;

/**
 * Extracts a Time value from a Timestamp.
 */
public class TimeAsTimestamp extends TimeAsNumber {

	@Override
	public String getName() {
		return "timeFromTimestamp";
	}

	@Override
	public FunctionType getType() {
		return new FunctionType(TimestampType.get(), TimeType.get());
	}
	
	@Override
	public boolean canHandle(Type[] argList) {
		// Uses isSubTypeOf rather than equality, so subtypes of the timestamp type are accepted
		// too.
		return argList != null && argList.length == 1 && argList[0].isSubTypeOf(TimestampType.get());
	}

	@Override
	public Object apply(Object value) throws EvaluationException {

		Object timestampValue = value;
		
		Double timestamp = null;
		
		// A non-Double value leaves timestamp null, so the call returns null.
		if(timestampValue instanceof Double)
		{
			timestamp = (Double)timestampValue;
		}
		
		if(timestamp == null)
		{
			return null;
		}
		
		// The conversion for times and timestamps produces the milliseconds that getTime works
		// from.
		double aeTimestamp = DateTimeHelper.getInstance().convertFromCFTimeTimestamp(timestamp);
		return getTime(aeTimestamp);
		
	}

}
