package com.qualara.ae.sql.function.sybaseiq.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents the SQL function &quot;bitAndNot&quot; where the target database is Sybase IQ. 
 *
 * Implemented by combining the bitwise AND and NOT operators.
 * 
 * See SqlBitAndNot for a detailed doc of the function.
 */
public class SybaseIQSqlBitAndNot extends SqlFunctionDef {

    // Template is (ArgOne & BitNot(ArgTwo)) 
    private final String SQL_BITAND = "(%s & %s)"; 
    // Template is CASE WHEN ArgOne IS NULL THEN NULL ELSE (~ArgOne) END
    private final String SQL_BITNOT = "CASE WHEN %s IS NULL THEN NULL ELSE (~%s) END"; 
    

    @Override
    public String toSql() {
        // Exactly two Int arguments are required; both positions are checked before any rendering.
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
       
        // Both operands are rendered once, but the second is embedded twice by the NOT template,
        // so complex expressions appear twice in the SQL.
        String frtArg = args.get(0).toSql();
        String sndArg = args.get(1).toSql();
        
        // The second operand is negated and then ANDed, e.g. 7 and 2 gives 7 & ~2 = 5. The CASE
        // keeps a NULL operand yielding NULL rather than applying ~ to it.
        return String.format(SQL_BITAND, frtArg, String.format(SQL_BITNOT, sndArg, sndArg));
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "bitAndNot";
    }
}
