/*
 * Renders a sample variance for DB2 from COUNT and SUM of one argument, giving NULL when fewer
 * than two values are counted.
 */
package com.qualara.ae.sql.function.db2.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlVariance;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlVariance extends SqlVariance {
	/**
	 * Computes (n*Σx² − (Σx)²)/(n(n−1)), with FLOAT on the count making the division non-integral.
	 * For 1, 2 and 3 this is (3*14 − 36)/(3*2) = 1.
	 */
	private static String SQL_VARIANCE_PATTER = "(CASE WHEN COUNT(%s) > 1 THEN ((COUNT(%s)*SUM(%s*%s))-(SUM(%s)*SUM(%s)))/( FLOAT(COUNT(%s))*(COUNT(%s)-1)) ELSE NULL END)";

	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		String arg = args.get(0).toSql();
		// The argument's SQL fills all eight placeholders, so it appears eight times in the
		// output.
		return String.format(SQL_VARIANCE_PATTER, arg, arg, arg, arg, arg, arg, arg, arg);
	}
}
