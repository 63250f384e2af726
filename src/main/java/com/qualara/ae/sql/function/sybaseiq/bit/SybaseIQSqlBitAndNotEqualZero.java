/*
 * Renders a test for a non-zero bitwise AND result for Sybase IQ. toSql checks that exactly two
 * arguments are given and both are typed Int, then embeds their rendered SQL in a comparison with
 * <> 0.
 */
package com.qualara.ae.sql.function.sybaseiq.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.bit.SqlBitAndNotEqualZero;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents the SQL function &quot;bitAndNotEqualZero&quot; where the target database is Sybase IQ. 
 *
 * Refer to SqlBitAndNotEqualZero for a detailed doc of this function.
 */
public class SybaseIQSqlBitAndNotEqualZero extends SqlBitAndNotEqualZero {

    // Template is ((ArgOne & ArgTwo) <> 0) 
    private final String SQL_BITANDNOTEQUALZERO = "((%s & %s) <> 0)"; 

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } 

        // Arguments are type-checked in order, so when both are wrong only the first one's error
        // is reported.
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
        
        // With a and 6 this gives ((a & 6) <> 0), which holds when a shares at least one set bit
        // with 6, for example a = 2.
        return String.format(SQL_BITANDNOTEQUALZERO, args.get(0).toSql(), args.get(1).toSql());
    }
}
