/*
 * Builds a Hive sample variance for one argument as a single CASE expression over COUNT, SUM and
 * the SUM of squares.
 */
package com.qualara.ae.sql.function.hive.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlVariance;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlVariance extends SqlVariance {
	/**
	 * Returns NULL when at most one value is counted, which also keeps COUNT−1 away from zero. The
	 * cast makes the division floating point, so 1, 2, 3 gives (3*14−36)/(3.0*2)=1.0.
	 */
	private static String SQL_VARIANCE_PATTERN = "(CASE WHEN COUNT(%s) > 1 THEN ((COUNT(%s)*SUM(%s*%s))-(SUM(%s)*SUM(%s)))/( CAST(COUNT(%s) AS FLOAT)*(COUNT(%s)-1)) ELSE NULL END)";
	
	@Override
	public String toSql() {
		String result = null;
		if (args != null && args.size() == 1) {
			String arg = this.args.get(0).toSql();
			result = String.format(SQL_VARIANCE_PATTERN, arg, arg, arg,arg,arg,arg,arg,arg);
		}
		else {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		return result;
	}
}
