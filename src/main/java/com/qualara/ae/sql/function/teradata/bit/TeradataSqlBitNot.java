/*
 * Renders a bitwise NOT for Teradata as BITNOT over its one argument cast to BIGINT, and reports
 * an Int result.
 */
package com.qualara.ae.sql.function.teradata.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlBitNot extends SqlFunctionDef {

    @Override
    public String toSql() {
        
        // Check that one argument is provided
        if(args != null && args.size() == 1) {
            
            SqlType type = args.get(0).getSqlType();
            // Unlike the two-argument bit functions, this one accepts an argument of type Nothing
            // as well as Int; any other type fails with position 1.
            if(type != SqlType.Int && type != SqlType.Nothing) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
            }
            
            // On a BIGINT in two's complement, BITNOT of 5 flips every bit and yields -6.
            return String.format(SQL_BITNOT, args.get(0).toSql());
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
        return "bitNot";
    }
    
    private final String SQL_BITNOT = "BITNOT(CAST(%s AS BIGINT))";
}
