/*
 * Builds monthsDifference for SQL Server. The escape-syntax TIMESTAMPDIFF day count between two
 * Date or Timestamp arguments is multiplied by a fixed factor and reported as Real. toSql checks
 * the count and both types, then assembles the call piece by piece.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlMonthsDifference extends SqlFunctionDef {

	/**
	 * START opens a parenthesis, the escape brace and the call. END closes them in reverse and
	 * applies the factor, so the two must always be used as a pair.
	 */
	private final String SQL_MONTHSDIFFERENCE_START = "({fn TIMESTAMPDIFF(SQL_TSI_DAY";
	private final String SQL_MONTHSDIFFERENCE_END = ")} * 0.032854209445585216)";
	
	private final String SQL_MONTHSDIFFERENCE_TIMESTAMP = "CAST(%s AS datetime2)";
	private final String SQL_MONTHSDIFFERENCE_DATE = "CAST(%s AS date)";

	@Override
	public String toSql() {
		if (args != null && args.size()==2) {
			SqlArgumentDef.SqlType type0 = args.get(0).getSqlType();
			if (type0 == SqlArgumentDef.SqlType.Date || type0 == SqlArgumentDef.SqlType.Timestamp) {
			} else {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,new Object[]{"Date|Timestamp",type0,"1"}));
			}
			SqlArgumentDef.SqlType type1 = args.get(1).getSqlType();
			if ((type1 == SqlArgumentDef.SqlType.Date)
				|| (type1 == SqlArgumentDef.SqlType.Timestamp)) {
			}else {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,new Object[]{"Date|Timestamp",type1,"2"}));
			}
			StringBuffer sb = new StringBuffer();
			sb.append(SQL_MONTHSDIFFERENCE_START).append(",");
			// Each argument is cast by its own type: a Date to date and a Timestamp to datetime2.
			// A Date a with a Timestamp b gives CAST(a AS date) and CAST(b AS datetime2).
			if (type0 == SqlArgumentDef.SqlType.Date) {
				sb.append(String.format(SQL_MONTHSDIFFERENCE_DATE, args.get(0).toSql()));
			} else {
				sb.append(String.format(SQL_MONTHSDIFFERENCE_TIMESTAMP, args.get(0).toSql()));
			}
			sb.append(",");
			if (type1 == SqlArgumentDef.SqlType.Date) {
				sb.append(String.format(SQL_MONTHSDIFFERENCE_DATE, args.get(1).toSql()));
			} else {
				sb.append(String.format(SQL_MONTHSDIFFERENCE_TIMESTAMP, args.get(1).toSql()));
			}
			// For Dates d1 and d2 the full text is ({fn TIMESTAMPDIFF(SQL_TSI_DAY,CAST(d1 AS
			// date),CAST(d2 AS date))} * 0.032854209445585216).
			sb.append(SQL_MONTHSDIFFERENCE_END);
			return sb.toString();
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}

	@Override
	public String getName() {
		return "monthsDifference";
	}

}
