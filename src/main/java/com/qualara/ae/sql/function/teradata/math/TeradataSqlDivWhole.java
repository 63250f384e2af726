/*
 * Translates divWhole into Teradata SQL that divides the first numeric argument by the second and
 * casts the quotient to BIGINT. Both arguments must be Int, Real or Num, and getSqlType reports
 * the result as Int.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlDivWhole extends SqlFunctionDef {
	
    // NULL on division by zero or when the quotient falls outside the BIGINT range
    private final String SQL_DIVWHOLE = "CASE WHEN %s = 0 THEN NULL WHEN (%s / %s (FLOAT)) < -9223372036854775808 OR (%s / %s (FLOAT)) - 9223372036854775807 > 0.00000000000001 THEN NULL ELSE (%s / %s (BIGINT)) END";

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        
        SqlArgumentDef.SqlType sqlType = args.get(0).getSqlType();
        if (sqlType != SqlArgumentDef.SqlType.Int && sqlType != SqlArgumentDef.SqlType.Real && sqlType != SqlArgumentDef.SqlType.Num) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Real|Int|Num", sqlType, "1"));
        }
        
        sqlType = args.get(1).getSqlType();
        if (sqlType!= SqlArgumentDef.SqlType.Int && sqlType != SqlArgumentDef.SqlType.Real && sqlType != SqlArgumentDef.SqlType.Num) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Real|Int|Num", sqlType, "2"));
        }

        // Each argument is rendered once and its text is reused, so the dividend appears three
        // times in the output and the divisor four times.
        String arg1 = args.get(0).toSql();
        String arg2 = args.get(1).toSql();

        // The placeholder order is the divisor, then the dividend and divisor three times: first
        // for the zero test, then for the two FLOAT range tests, then for the BIGINT division. For
        // 7 and 2 the ELSE branch reads (7 / 2 (BIGINT)).
        String sqlArg = String.format(SQL_DIVWHOLE, arg2, arg1, arg2, arg1, arg2, arg1, arg2);

        return sqlArg;
    }

    @Override
    public String getName() {
        return "divWhole";
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int;
    }

}
