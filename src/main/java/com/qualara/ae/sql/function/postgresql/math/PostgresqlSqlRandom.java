/*
 * Emits a scaled PostgreSQL RANDOM() expression from a single limit argument. The argument's SQL
 * type decides between an integer form and a fractional form. A two-argument call is rejected as
 * unsupported, and any other count as invalid.
 */
package com.qualara.ae.sql.function.postgresql.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlRandom;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlRandom extends SqlRandom {
    
    private final String SQL_RANDOM        = "(RANDOM() * %s)";
    /**
     * RANDOM() lies in [0, 1), so a limit of 6 gives FLOOR(RANDOM() * 6), one of 0 through 5. The
     * Real or Num form gives a fraction in [0, 6).
     */
    private final String SQL_RANDOM_INT     = "FLOOR(RANDOM() * %s)";
    
    public String toSql() {
        if(args != null && args.size() == 1) {
            
            SqlType type0 = args.get(0).getSqlType();
            if(type0 == SqlType.Int) {
                return String.format(SQL_RANDOM_INT, args.get(0).toSql());
            }else if(type0 == SqlType.Real || type0 == SqlType.Num) {
                return String.format(SQL_RANDOM, args.get(0).toSql());
            }else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Real|Int|Num", type0, "1"}));
            }
            
        }else if(args != null && args.size() == 2) {
            
            // The two-argument form with a seed has no translation here and always raises a
            // not-supported error.
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.NOT_SUPPORT_ASL_FUNCTION, new Object[]{"random(limit, seed)"}));
                    
        }else {
            // Reached for null args and for zero, three or more arguments.
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }
    }
}
