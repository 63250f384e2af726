/*
 * Emits PostgreSQL's COSH applied to a single Int, Real or Num argument, wrapped in a CASE that
 * returns NULL for a NULL input. A wrong argument count or type raises SqlFunctionException before
 * any formatting.
 */
package com.qualara.ae.sql.function.postgresql.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlCosH;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlCosH extends SqlCosH {

    /**
     * Both placeholders take the same argument SQL, once for the NULL test and once as COSH's
     * operand.
     */
    private final String SQL_COSH = "CASE WHEN %s IS NULL THEN NULL ELSE COSH(%s) END";
    
    public String toSql() {
        if(args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }
        
        SqlType type = args.get(0).getSqlType();
        
        if(type != SqlType.Int && type != SqlType.Real && type != SqlType.Num) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Int|Real", type, "1"}));
        }
        
        String arg = args.get(0).toSql();
        return String.format(SQL_COSH, arg, arg);
    }
}
