package com.qualara.ac.outputcommon.timeseries.data;

import com.qualara.ac.outputdeprecated.common.data.vm.NumericText;
import com.qualara.ac.outputdeprecated.common.data.vm.VMTextList;
import com.qualara.ac.outputdeprecated.common.data.vm.VariableText;

import java.util.List;

/**
 * Texts of the time points of a cyclic time axis.
 */
public class DPTimeHelper {

	private DPTimeHelper() {
	}

	/**
	 * One text per value, in order: a field name as a variable, a number as a number.
	 */
	public static VMTextList generateRepresents(List<?> values) {
		VMTextList result = new VMTextList();
		for (Object value : values) {
			if (value instanceof Number) {
				result.add(new NumericText((Number) value));
			} else {
				result.add(new VariableText(String.valueOf(value)));
			}
		}
		return result;
	}
}
