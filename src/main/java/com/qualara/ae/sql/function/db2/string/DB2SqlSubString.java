package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * DB2 (LUW) implementation of the ae subString(pos, len, string) SQL function.
 * <pre>
 * Function:      String subString( int start_position, int length, string stringVariable)
 * Return Type:   String
 * Parameter 1:   int start_position
 * Parameter 2:   int length
 * Parameter 3:   string stringVariable
 * </pre>
 */
public class DB2SqlSubString extends SqlFunctionDef {
    
    /**
     * Placeholders are start, len, start, len, string, string, start, len. A negative start or
     * length, or a start+len that runs past the character length, gives NULL. The +1 converts ae's
     * 0-based start to DB2's 1-based position: subString(1, 2, 'abcd') becomes SUBSTRING('abcd',
     * 2, 2, CODEUNITS32), giving 'bc'.
     */
    private static final String SQL_SUBSTRING = "CASE WHEN %s < 0 OR %s < 0 OR (%s + %s)> CHARACTER_LENGTH(%s,CODEUNITS32) THEN NULL " +
            "ELSE SUBSTRING(%s, %s+1, %s,CODEUNITS32) END";
    
    @Override
    public String getName() {
        return "subString";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Str;
    }
    
    /**
     * Translate the ae function to DB2 SQL.
     * 
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    @Override
    public String toSql() {
        
        String sql;
        
        // three parameters are expected
        if(args != null && args.size() == 3) {
            SqlType type1st = args.get(0).getSqlType();
            if(type1st != SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type1st, "1"));
            }
            
            SqlType type2nd = args.get(1).getSqlType();
            if(type2nd != SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type2nd, "2"));                
            }

            SqlType type3rd = args.get(2).getSqlType();
            if(type3rd != SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type3rd, "3"));                
            }

            // ae to db2
            // ae: start is base 0
            // db2: string - start is base 1
            String start = args.get(0).toSql();
            String len   = args.get(1).toSql();
            String str   = args.get(2).toSql();
            // The same argument text is substituted several times, so expression arguments are
            // evaluated several times.
            sql = String.format(SQL_SUBSTRING, start, len, start, len, str, str, start, len);
        } else {
            // something wrong
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        
        return sql;
    }

}
