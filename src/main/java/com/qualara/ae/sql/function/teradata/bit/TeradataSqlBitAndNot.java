/*
 * Renders a bit-clearing operation for Teradata. toSql checks for two arguments of declared type
 * Int, then emits BITAND of the first with BITNOT of the second, both cast to BIGINT. getSqlType
 * reports Int.
 */
package com.qualara.ae.sql.function.teradata.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlBitAndNot extends SqlFunctionDef {

    @Override
    public String toSql() {
        
        // Check that two arguments are provided
        if(args != null && args.size() == 2) {
            
            SqlType type = args.get(0).getSqlType();
            // A non-Int first argument fails before the second is examined, and neither argument's
            // SQL is rendered when a check fails.
            if(type != SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
            }
            
            type = args.get(1).getSqlType();
            if(type != SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "2"));
            }
            
            // Bits set in the second argument are cleared from the first: for 12 and 10, 1100 AND
            // NOT 1010 is 1100 AND 0101, which yields 4.
            return String.format(SQL_BITANDNOT, args.get(0).toSql(), args.get(1).toSql());
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }
    
    @Override
    public SqlType getSqlType() {
        return SqlType.Int; 
    }
    
    @Override
    public String getName() {
        return "bitAndNot";
    }

    private final String SQL_BITANDNOT = "BITAND(CAST(%s AS BIGINT), BITNOT(CAST(%s AS BIGINT)))";
}
