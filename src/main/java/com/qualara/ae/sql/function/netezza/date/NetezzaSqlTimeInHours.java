/*
 * Renders timeInHours as the time of day of one argument, expressed as fractional hours and typed
 * Real.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class NetezzaSqlTimeInHours extends SqlFunctionDef {
	
	 private static String FORMATTER = "(DATE_PART('HOUR',%s) + DATE_PART('MINUTE',%s) * 0.016666666666666667::FLOAT + DATE_PART('SECOND',%s) * 0.000277777777777778::FLOAT)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value = args.get(0).toSql();
		// The same rendered expression fills all three placeholders. For example, 01:30:00 gives 1
		// + 30 × 0.01666… + 0 = 1.5.
		return String.format(FORMATTER,value,value,value);
	}

	@Override
	public String getName() {
		return "timeInHours";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
}
