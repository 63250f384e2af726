/*
 * Renders a test of whether a bitwise AND is zero for Sybase IQ, producing a comparison rather
 * than the integer AND itself. Only toSql is defined here: it validates two Int arguments and then
 * formats them.
 */
package com.qualara.ae.sql.function.sybaseiq.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.bit.SqlBitAndEqualZero;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents the SQL function &quot;bitAndEqualZero&quot; where the target database is Sybase IQ. 
 *
 * Refer to SqlBitAndEqualZero for a detailed doc of this function.
 */
public class SybaseIQSqlBitAndEqualZero extends SqlBitAndEqualZero {

    // Template is ((ArgOne & ArgTwo) = 0) 
    private final String SQL_BITANDEQUALZERO = "((%s & %s) = 0)"; 

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } 

        SqlType argType = args.get(0).getSqlType();
        // The message carries the expected type, the actual type and the 1-based position, so a
        // failure names which argument is wrong.
        if (argType != SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,  
                                                      SqlType.Int, argType, "1")); 
        }
        
        argType = args.get(1).getSqlType();
        if (argType != SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,  
                                                      SqlType.Int, argType, "2")); 
        }
        
        // With a and 4 this gives ((a & 4) = 0), which is true when a has none of the bits of 4
        // set.
        return String.format(SQL_BITANDEQUALZERO, args.get(0).toSql(), args.get(1).toSql());
    }
}
