package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.Type;

/**
 * ASL function secondsDifference(t1)(t2): the seconds from t1 to t2.
 */
public class SecondsDifference extends AbstractTimeComparison {

	@Override
	public String getName() {
		return "secondsDifference";
	}

	@Override
	protected Object applyComparison(double arg1, double arg2, boolean rollover) {
		// with rollover a second time earlier than the first falls on the next day
		if (rollover && !(arg2 >= arg1)) {
			// Written as !(>=) so that equal times give 0 rather than a full day. For example,
			// 23:00 (82800) to 01:00 (3600) gives 86400 - 82800 + 3600 = 7200.
			return 86400.0 - arg1 + arg2;
		}
		// Without rollover the result is negative when t2 comes before t1.
		return arg2 - arg1;
	}

	@Override
	protected Type getReturnType() {
		return RealType.get();
	}

	@Override
	public SecondsDifference buildWithArgTypes(Type... argTypes) {
		SecondsDifference f = new SecondsDifference();
		f.argTypes = argTypes;
		return f;
	}
}
