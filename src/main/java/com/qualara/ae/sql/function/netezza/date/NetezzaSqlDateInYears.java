/*
 * Translates dateInYears into Netezza SQL by taking the day count from 1970-01-01 to the
 * argument's date and multiplying it by a fixed factor cast to FLOAT, giving a real result. For
 * example, 730 days times 0.002737850787132101 gives about 1.998.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * This class is to implement the dateInYears clementine function in Netezza
 * SQL.
 *
 */
public class NetezzaSqlDateInYears extends SqlFunctionDef {
	private static String FORMATTER = "((DATE(%s) - DATE '1970-01-01') "
			+ "* 0.002737850787132101::FLOAT)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		return String.format(FORMATTER, value0);
	}

	@Override
	public String getName() {
		return "dateInYears";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
}
