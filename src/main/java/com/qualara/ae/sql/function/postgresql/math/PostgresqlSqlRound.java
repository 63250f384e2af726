/*
 * Emits PostgreSQL's single-argument ROUND over one Real, Int or Num argument, rounding to a whole
 * number. A wrong argument count or type raises SqlFunctionException.
 */
package com.qualara.ae.sql.function.postgresql.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlRound;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlRound extends SqlRound {

    /**
     * With no second argument, no digits are kept after the point: 2.4 becomes 2 and 2.6 becomes
     * 3.
     */
    private final String SQL_ROUND = "ROUND(%s)";
    
     public String toSql() {
        if(args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }
        
        SqlType type = args.get(0).getSqlType();
        if(type != SqlType.Real && type != SqlType.Int && type != SqlType.Num) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Real|Int", type, "1"}));
        }
        
        return String.format(SQL_ROUND, args.get(0).toSql());
    }
}
