/*
 * Converts ae toString(x) to DB2 SQL. String and character arguments pass through unchanged, ints
 * are cast to VARCHAR(20), and other types raise INVALID_ARG_TYPES.
 */
package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * ae's toString implemented for DB2.
 * <p>
 *             to_String
 * <br>char        Identity
 * <br>string      Identity
 * <br>int         Cast
 */
public class DB2SqlToString extends SqlFunctionDef {

    private static final String TO_STRING_INT = "CAST((%s) AS VARCHAR(20))";

    @Override
    public String getName() {
        return "toString";
    }
    
    @Override
    public SqlType getSqlType() {
        return SqlType.Str;
    }

    @Override
    public String toSql() {
        
        // A null or empty list skips this branch, as does a list with more than one argument, and
        // each of these ends at the INVALID_ARG_NUMBER throw below.
        if (args != null && !args.isEmpty()) {
            SqlType argType = args.get(0).getSqlType();
            // The first argument's SQL is built before the size check, so it is produced even when
            // the call is then rejected for having too many arguments.
            String  arg1    = args.get(0).toSql();
            
            // ae's toString() takes one argument
            if (args.size() == 1) {
                if (argType == SqlType.Str || argType == SqlType.Chr) {
                    return arg1;
                } else if (argType == SqlType.Int) {
                    // cast the integer to a string
                    return String.format(TO_STRING_INT, arg1);
                } else {
                    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
                }
            }
        }

        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

    }

}
