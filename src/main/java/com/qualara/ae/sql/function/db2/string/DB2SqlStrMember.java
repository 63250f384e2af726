package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * DB2 ae StrMember() sql function definition.
 * <pre>
 * Syntax:     int StrMember(character searchChar, string searchStr)
 * Return Type:   int
 * Parameter 1:   character searchChar
 * Parameter 2:   string searchStr
 * </pre>
 */

public class DB2SqlStrMember extends SqlFunctionDef {

    /**
     * Placeholders are char, char, string. LOCATE is 1-based and returns 0 when nothing is found,
     * so subtracting 1 gives a 0-based index, or -1 when the char is absent: for 'b' in 'abc' the
     * result is 1.
     */
    private static final String SQL_STRMEMBER = "(CASE WHEN %s='' THEN NULL ELSE " +
            "(LOCATE(%s, %s,CODEUNITS32) - 1) END)"; // return the location of the searched char
    
    @Override
    public String getName() {
        return "strMember";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    /**
     * Translates the ae function into sql.
     * <pre>
     * strmember(char, string) ->
     * case when char is '' then null else (locate(char, string) - 1) end
     * </pre>
     */
    @Override
    public String toSql() {
        
        String sql;
        
        // this function accepts 2 parameters: one character, and one string
        if(args != null && args.size() == 2) {

            SqlType type1st = args.get(0).getSqlType();
            if(type1st != SqlType.Chr) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, type1st, "1"));
            }
            
            SqlType type2nd = args.get(1).getSqlType();
            if(type2nd != SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type2nd, "2"));                
            }
            
            // existing db2 function, null when the search character is blank
            sql = String.format(SQL_STRMEMBER, args.get(0).toSql(), args.get(0).toSql(), args.get(1).toSql());

        } else {
            // something wrong
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        return sql;
    }

}
