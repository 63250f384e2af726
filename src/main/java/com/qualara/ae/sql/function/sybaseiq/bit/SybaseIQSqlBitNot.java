package com.qualara.ae.sql.function.sybaseiq.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents the SQL function &quot;bitNot&quot; where the target database is Sybase IQ. 
 *
 * Refer to SqlBitNot for a detailed doc of the function.
 */
public class SybaseIQSqlBitNot extends SqlFunctionDef {

    // Template is CASE WHEN ArgOne IS NULL THEN NULL ELSE (~ArgOne) END
    private final String SQL_BITNOT = "CASE WHEN %s IS NULL THEN NULL ELSE (~%s) END"; 

    @Override
    public String toSql() {
        // Unlike the binary functions, this one takes exactly one argument.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        
        SqlType argType = args.get(0).getSqlType();
        // A Nothing-typed argument is accepted as well as Int, so an untyped null literal can pass
        // through and be handled by the CASE.
        if (argType != SqlType.Int && argType != SqlType.Nothing) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,  
                                                      SqlType.Int, argType, "1")); 
        }
               
        String parmArg = args.get(0).toSql();
        // The argument text appears in both the NULL test and the negation, so any expression
        // passed in is evaluated twice.
        return String.format(SQL_BITNOT, parmArg, parmArg); // Note parmArg inlined twice here
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "bitNot";
    }
}
