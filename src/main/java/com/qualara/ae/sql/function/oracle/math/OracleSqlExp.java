/*
 * Renders e raised to the single argument as Oracle SQL, rejecting any argument count other than
 * one before building a CASE that clamps extreme exponents.
 */
package com.qualara.ae.sql.function.oracle.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlExp;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlExp extends SqlExp {
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // Exponents below -290 give 0 and above 290 give NULL; the two boundary values themselves
        // still reach EXP.
        String sqlFormat = "(CASE WHEN %s < -290 THEN 0 WHEN %s > 290 THEN NULL ELSE EXP(%s) END)";
        String innerValue = args.get(0).toSql();

        return String.format(sqlFormat, innerValue, innerValue, innerValue);
    }
}
