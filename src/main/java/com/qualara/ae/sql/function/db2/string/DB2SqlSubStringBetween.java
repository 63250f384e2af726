package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * DB2 ae.subStringBetween() sql function definition.
 * <pre>
 * Syntax:    string subStringBetween(int startPos, int endPos, str searchStringVariable)
 * Return Type:   string
 * Parameter 1:   int startPos // integer starting position.
 * Parameter 2:   int endPos   // integer endding position.
 * Parameter 3:   string searchStringVariable
 * </pre>
 */
public class DB2SqlSubStringBetween extends SqlFunctionDef {
    
    // ae is 0-based, db2 is 1-based
    private static final String SQL_SUBSTRINGBETWEEN = "CASE WHEN %s < 0 OR %s>%s OR (%s)>CHARACTER_LENGTH(%s,CODEUNITS32) THEN NULL "
			+ "ELSE SUBSTRING(%s, %s+1, %s - (%s),CODEUNITS32) END"; // DB2 substring string start len
    
    @Override
    public String getName() {
        return "subStringBetween";
    }

    @Override
    public SqlType getSqlType() {
    	// The result is a string even when the range is empty.
    	return SqlType.Str;
    }

    /**
     * Translates the function to SQL.
     * <p>
     * <p>1) If startPos is negative, startPos is greater than endPos, or endPos is beyond
     *       the end of the string, null is returned.
     * <p>2) If any element is missing, null is returned.
     * <p>3) If the parameters startPos and endPos are same the function returns an empty string.
     *       It does <b>NOT</b> return a missing value.
     */
    @Override
    public String toSql() {
        
        String sql;
        
        // three parameters are expected, and they should have expected type
        if(args != null && args.size() == 3) {
            
            SqlType argType;
            
            argType = args.get(0).getSqlType();
            if(argType != SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, argType, "1"));
            }

            argType = args.get(1).getSqlType();
            if(argType != SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, argType, "2"));
            }

            argType = args.get(2).getSqlType();
            if(argType != SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "3"));
            }
            
            // translate to db2
            
            
            sql = String.format(SQL_SUBSTRINGBETWEEN, args.get(0).toSql(), args.get(0).toSql(), args.get(1).toSql(),
                args.get(1).toSql(), args.get(2).toSql(), args.get(2).toSql(), args.get(0).toSql(), args.get(1).toSql(),
                args.get(0).toSql());
         
            
        } else {
            // something wrong
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        return sql;
    }

}
