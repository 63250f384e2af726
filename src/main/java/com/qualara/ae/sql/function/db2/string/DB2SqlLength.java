package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * DB2 specific ae length() sql function definition.
 * <pre>
 * Syntax:    int length(str stringVariable)
 * Return Type: int
 * </pre>
 */
public class DB2SqlLength extends SqlFunctionDef {

    /**
     * CODEUNITS32 counts characters, so a multi-byte character counts as one. For 'héllo' the
     * result is 5, while LENGTH would report more for a UTF-8 column.
     */
    private static final String SQL_LENGTH = "CHARACTER_LENGTH(%s,CODEUNITS32)";

    /**
     * Gets the function name.
     */
    @Override
    public String getName() {
        return "length";
    }
    
    /**
     * Gets the sql type of the SQL function.
     */
    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    /**
     * Translates the function to SQL.
     */
    @Override
    public String toSql() {
        
        String sqlFunction;
        
        // one parameter is expected, its data type should be string
        if(args != null && args.size() == 1) {
            
            SqlType argType = args.get(0).getSqlType();
            // Only string arguments are accepted; the error names the expected type, the type
            // actually found and the argument position.
            if(argType == SqlType.Str) {
                // db2 function
                sqlFunction = String.format(SQL_LENGTH, args.get(0).toSql());
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "1"));
            }
            
        } else {
            // something wrong
           throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        
        return sqlFunction;
    }

}
