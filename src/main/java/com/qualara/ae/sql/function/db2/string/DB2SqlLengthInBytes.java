package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * DB2 ae LengthInBytes() sql function definition. Returns the length in bytes.
 * 
 * <pre>
 * Syntax:    int LengthInBytes(str stringVariable)
 * Return Type: integer
 * </pre>
 */

public class DB2SqlLengthInBytes extends SqlFunctionDef {
    
    /**
     * Plain LENGTH without a code unit counts bytes, so unlike the length() function this reports
     * the storage size of multi-byte text.
     */
    private static final String SQL_LENGTH = "LENGTH(%s)";

    @Override
    public String getName() {
        return "lengthInBytes";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }
    
    @Override
    public String toSql() {
        
        String sqlFunction;
        
        // one parameter is expected, its data type should be string
        if(args != null && args.size() == 1) {
            
            SqlType argType = args.get(0).getSqlType();
            // Type checking happens before any SQL is generated, so a bad argument leaves nothing
            // half-built.
            if (argType == SqlType.Str) {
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
