/*
 * Renders a two-argument bitwise OR as Sybase IQ SQL text. It follows the same sequence as the
 * other two-argument functions: a count check, an Int type check on each argument, then
 * substitution of each argument's rendered SQL into the template.
 */
package com.qualara.ae.sql.function.sybaseiq.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents the SQL function &quot;bitOr&quot; where the target database is Sybase IQ. 
 *
 * Refer to SqlBitOr for a detailed doc of the function.
 */
public class SybaseIQSqlBitOr extends SqlFunctionDef {

    // Template is (ArgOne | ArgTwo) 
    private final String SQL_BITOR = "(%s | %s)"; 

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        
        // Both types must be exactly Int, so an argument reporting any other type, including
        // Nothing, stops rendering before either argument's toSql runs.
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
        
        // Arguments rendering as a and 8 give (a | 8), which sets the bit of value 8 in a.
        return String.format(SQL_BITOR, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public SqlType getSqlType() {
        // Declared Int without looking at the arguments, so it is reported even before toSql has
        // validated them.
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "bitOr";
    }
}
