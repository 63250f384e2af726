/*
 * Emits PostgreSQL's natural logarithm of one Int, Real or Num argument. A CASE guard returns NULL
 * for zero or negative input instead of letting LN raise an error. The argument count and type are
 * checked first.
 */
package com.qualara.ae.sql.function.postgresql.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlLn;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlLn extends SqlLn {
    
    /**
     * x = 1 gives LN(1) = 0, while x = 0 or x = -5 gives NULL. The argument SQL fills both
     * placeholders.
     */
    private final String SQL_LN = "CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END";
    
    public String toSql() {
        if(args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }
        
        SqlType type = args.get(0).getSqlType();
        
        if(type != SqlType.Int && type != SqlType.Real && type != SqlType.Num) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Real|Int|Num", type, "1"}));
        }
        
        String arg = args.get(0).toSql();
        //value =< 0 then return NULL 
        return String.format(SQL_LN, arg, arg);
    }
}
