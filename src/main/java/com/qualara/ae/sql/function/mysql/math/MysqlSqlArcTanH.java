/*
 * Expands inverse hyperbolic tangent into MySQL for one numeric argument. A non-numeric type or
 * any other argument count raises SqlFunctionException.
 */
package com.qualara.ae.sql.function.mysql.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcTanH;
import com.qualara.utilities.i18n.LocMsg;

/**
 * @see SqlArcTanH
 **/
public class MysqlSqlArcTanH extends SqlArcTanH {

	final String SQL_ARCTANH_LOG = "(CASE WHEN %s <= -1 OR %s >= 1 OR %s <= 0 THEN NULL ELSE LN(%s) END)";

	/**
	 * 0.5 * log( (1 + x) / (1 - x) ), NULL outside the open interval (-1, 1)
	 */
	@Override
	public String toSql() {
		if (this.args != null && this.args.size() == 1) {
			SqlType type1 = this.args.get(0).getSqlType();
			if (type1 == SqlType.Int || type1 == SqlType.Real || type1 == SqlType.Num) {
				String arg = this.args.get(0).toSql();
				// "(1+x)/(1-x)"
				String logArg = String.format("((1.0 + %s) / nullif((1.0 - (%s)), 0.0))", arg, arg);
				// The CASE tests the raw argument against the open interval and the quotient for
				// positivity; for x = 0.5 the quotient is 3, giving 0.5 * ln 3 ≈ 0.549.
				String func = String.format(SQL_ARCTANH_LOG, arg, arg, logArg, logArg);
				return String.format("(0.5 * %s)", func);
			} else
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
						new Object[] { "Int|Real", type1, "1" }));
		}
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
	}

}
