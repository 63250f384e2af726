/*
 * Builds a Hive sample standard deviation for one argument as a single CASE expression over COUNT,
 * SUM and the SUM of squares.
 */
package com.qualara.ae.sql.function.hive.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlSDev;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlSDev extends SqlSDev {
	/**
	 * Yields NULL unless more than one value is counted and n*Σx² ≥ (Σx)², so SQRT never receives
	 * a negative. For 1, 2, 3 this gives (3*14−36)/(3*2)=1, and SQRT gives 1.
	 */
	private static final String SDEV = "(CASE WHEN (COUNT(%s) > 1 AND (COUNT(%s)*SUM(%s*%s))>=(SUM(%s)*SUM(%s))) THEN SQRT(((COUNT(%s)*SUM(%s*%s))-(SUM(%s)*SUM(%s)))/( CAST(COUNT(%s) AS FLOAT)*(COUNT(%s)-1))) ELSE NULL END)";

	@Override
	public String toSql() {
		String result = null;
		if (args != null && args.size() == 1) {
			String arg = this.args.get(0).toSql();
			// Fifteen copies of the argument's SQL fill the fifteen placeholders of the pattern.
			result = String.format(SDEV, arg, arg, arg, arg, arg, arg, arg,arg,arg,arg,arg,arg,arg,arg,arg);
		}
		else {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		return result;
	}
}
