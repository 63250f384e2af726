/*
 * Emits a PostgreSQL whole-number division of two numeric arguments. It yields NULL when the
 * divisor is zero or when the quotient falls outside the bounds written in the template. Otherwise
 * it truncates the quotient toward zero. Both argument types are checked in order, and getSqlType
 * declares the result Int.
 */
package com.qualara.ae.sql.function.postgresql.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlDivWhole extends SqlFunctionDef {

    /**
     * The seven placeholders take the divisor first, then dividend and divisor pairs. The zero
     * test comes first, so the division in the later branches is not reached for a zero divisor.
     */
    private final String SQL_DIVWHOLE = "CASE WHEN %s = 0 THEN NULL WHEN ((%s)/(%s)) < -9223372036854775 OR  ((%s)/(%s)) - 9223372036854776 > 0 THEN NULL ELSE TRUNC((%s)/(%s)) END";
    
    public String toSql() {
        if(args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }

        SqlType type = args.get(0).getSqlType();

        if(type != SqlType.Int && type != SqlType.Real && type != SqlType.Num) {
           throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Real|Int|Num", type, "1"}));
        }
 
        type = args.get(1).getSqlType();

        if(type != SqlType.Int && type != SqlType.Real && type != SqlType.Num) {
           throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Real|Int|Num", type, "2"}));
        }
 
        // TRUNC drops the fraction toward zero. Dividing 7.5 by 2 gives TRUNC(3.75) = 3, and
        // dividing -7.5 by 2 gives -3 rather than -4.
        String arg1 = args.get(0).toSql();
        String arg2 = args.get(1).toSql();
        //arg2 = 0 , arg1/arg2 below or above the checked bounds , else trunc(arg1/arg2)
        return String.format(SQL_DIVWHOLE, arg2, arg1, arg2, arg1, arg2, arg1, arg2);
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "divWhole";
    }
}
