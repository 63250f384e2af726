/*
 * Renders timeInMinutes as the time of day of one argument, expressed as fractional minutes and
 * typed Real.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class NetezzaSqlTimeInMinutes extends SqlFunctionDef {

	private static String FORMATTER = "(DATE_PART('HOUR',%s) * 60.0::FLOAT + DATE_PART('MINUTE',%s) + DATE_PART('SECOND',%s) * 0.016666666666666667::FLOAT)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value = args.get(0).toSql();
		// The same rendered expression fills all three placeholders. For example, 02:15:30 gives 2
		// × 60 + 15 + 30 × 0.01666… = 135.5.
		return String.format(FORMATTER, value, value, value);
	}

	@Override
	public String getName() {
		return "timeInMinutes";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
}
