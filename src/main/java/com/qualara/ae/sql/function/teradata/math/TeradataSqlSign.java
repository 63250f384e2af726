/*
 * Renders a one-argument sign function as a CASE expression, choosing the template by the
 * argument's SQL type. Int arguments give -1, 1 or 0, Real arguments give -1.0, 1.0 or 0, and a
 * Nothing-typed argument is returned as its own SQL text.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlSign;
import com.qualara.utilities.i18n.LocMsg;

/**
 * @see SqlSign
 */
public class TeradataSqlSign extends SqlSign {
	
	/**
	 * The argument SQL fills all three %s slots, so it appears three times in the output. A NULL
	 * input yields NULL before either FLOAT comparison runs.
	 */
	private final String SQL_SIGN_INT = "(CASE " +
										" WHEN %s " +
										" IS NULL THEN NULL " +
										" WHEN (CAST(%s as FLOAT)) < 0 THEN -1 " +
										"WHEN (CAST( %s " +
										" as FLOAT)) > 0 THEN 1 ELSE 0 END)";

	/**
	 * Same shape as SQL_SIGN_INT, but the nonzero results are the decimal literals -1.0 and 1.0.
	 */
	private final String SQL_SIGN_REAL = "(CASE " +
			" WHEN %s " +
			" IS NULL THEN NULL " +
			" WHEN (CAST(%s as FLOAT)) < 0 THEN -1.0 " +
			"WHEN (CAST( %s " +
			" as FLOAT)) > 0 THEN 1.0 ELSE 0 END)";

	@Override
	public String toSql() {		
		if (args != null && args.size() == 1) {

            String valArg;
            SqlArgumentDef.SqlType type = args.get(0).getSqlType();
            if (type == SqlArgumentDef.SqlType.Int) {
                valArg = args.get(0).toSql();
                return String.format(SQL_SIGN_INT, valArg, valArg, valArg);
            } else if (type == SqlArgumentDef.SqlType.Real) {
                valArg = args.get(0).toSql();
                return String.format(SQL_SIGN_REAL, valArg, valArg, valArg);
            } else if (type == SqlArgumentDef.SqlType.Nothing) {
                valArg = args.get(0).toSql();
                return valArg;
            } else {
                // Any other type is rejected, reported against argument position "1" with the
                // allowed types Int|Real.
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real", type, "1"));
            }
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}
}
