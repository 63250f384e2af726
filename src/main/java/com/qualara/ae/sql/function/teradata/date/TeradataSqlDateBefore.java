/*
 * Builds a Teradata boolean test that the first Date or Timestamp argument is earlier than the
 * second. It requires exactly two arguments and checks their types in order, so a bad argument 1
 * is reported before argument 2. Both values are cast to timestamp(6) before the comparison.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlDateBefore extends SqlFunctionDef {
	private final String SQL_DATEBEFORE = "(%s < %s)";

	@Override
	public String toSql() {
		if (args == null || args.size() != 2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlType type0 = args.get(0).getSqlType();
			if (!(type0 == SqlArgumentDef.SqlType.Date || type0 == SqlArgumentDef.SqlType.Timestamp)) {

				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
						type0, "1"));
			}
			SqlType type1 = args.get(1).getSqlType();
			if (!(type1 == SqlArgumentDef.SqlType.Date || type1 == SqlArgumentDef.SqlType.Timestamp)) {

				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
						type1, "2"));
			}
			// Casting both sides to timestamp(6) lets a Date be compared with a Timestamp at one
			// precision.
			String arg0Sql = "cast(" + args.get(0).toSql() + " as timestamp(6))";
			String arg1Sql = "cast(" + args.get(1).toSql() + " as timestamp(6))";
			// Yields "(a < b)", so equal values give false.
			String result = String.format(SQL_DATEBEFORE, arg0Sql, arg1Sql);
			return result;
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Bool;
	}

	@Override
	public String getName() {
		return "dateBefore";
	}

}
