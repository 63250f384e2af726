/*
 * Renders a two-argument bitwise AND as Sybase IQ SQL text. toSql checks the argument count and
 * that both arguments report SqlType.Int, then drops each argument's own rendered SQL into a
 * parenthesised template.
 */
package com.qualara.ae.sql.function.sybaseiq.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents the SQL function &quot;bitAnd&quot; where the target database is Sybase IQ. 
 *
 * Refer to SqlBitAnd for a detailed doc of the function.
 */
public class SybaseIQSqlBitAnd extends SqlFunctionDef {

    // Template is (ArgOne & ArgTwo) 
    private final String SQL_BITAND = "(%s & %s)"; 

    @Override
    public String toSql() {
        // The count is checked before any get call, so a null list or a list of the wrong size
        // raises INVALID_ARG_NUMBER rather than an index error.
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        
        SqlType argType = args.get(0).getSqlType();
        if (argType != SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,  
                                                      SqlType.Int, argType, "1")); 
        }
        
        argType = args.get(1).getSqlType();
        if (argType != SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,  
                                                      SqlType.Int, argType, "2")); 
        }
        
        // Arguments rendering as a and 3 give (a & 3); the parentheses keep the AND grouped inside
        // a larger expression.
        return String.format(SQL_BITAND, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "bitAnd";
    }
}
