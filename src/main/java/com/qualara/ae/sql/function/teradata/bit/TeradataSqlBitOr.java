/*
 * Renders a bitwise OR of two integer expressions for Teradata. toSql checks the argument count,
 * then each argument's declared type in order, and only then renders both into BITOR with each
 * cast to BIGINT. getSqlType reports Int.
 */
package com.qualara.ae.sql.function.teradata.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlBitOr extends SqlFunctionDef {

    @Override
    public String toSql() {
        
        // Check that two arguments are provided
        if(args != null && args.size() == 2) {
            
            SqlType type = args.get(0).getSqlType();
            // Argument 1 is checked first, so when both arguments are wrong the error names
            // position 1; the message carries the expected type, the type found and the one-based
            // position.
            if(type != SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
            }
            
            type = args.get(1).getSqlType();
            if(type != SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "2"));
            }
            
            // For 12 and 10, binary 1100 OR 1010 yields 1110, which is 14.
            return String.format(SQL_BITOR, args.get(0).toSql(), args.get(1).toSql());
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
        return "bitOr";
    }
    
    private final String SQL_BITOR = " BITOR(CAST(%s AS BIGINT), CAST(%s AS BIGINT))";
}
