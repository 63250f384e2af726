/*
 * Turns one time argument into Netezza SQL that sums its hours, minutes and seconds as a count of
 * seconds, declared as an integer result under the name timeInSeconds.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class NetezzaSqlTimeInSeconds extends SqlFunctionDef {
	
	/**
	 * Example: 01:02:03 gives 3600 + 120 + 3 = 3723.
	 */
	private static String FORMATTER = "((EXTRACT(HOUR FROM %s)*3600)"
            +"+(EXTRACT(MINUTE FROM %s)*60)"+"+EXTRACT(SECOND FROM %s))";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		// Only the first argument is read; its SQL text is inserted into every extraction, so it
		// appears three times in the output.
		String value = args.get(0).toSql();
		// The pattern has three placeholders, so the fourth value is ignored by String.format.
		return String.format(FORMATTER,value,value,value,value);
	}

	@Override
	public String getName() {
		return "timeInSeconds";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}
}
