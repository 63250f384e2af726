package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * DB2 ae StartString() sql function definition.<br>
 * <pre>
 * Syntax:    string startstring(int length, string stringVariable)
 * Return Type:   string
 * Parameter 1:   int length
 * Parameter 2:   string stringVariable
 * </pre>
 */
public class DB2SqlStartString extends SqlFunctionDef {
    
    /**
     * Position 1 is the first character in DB2. The length counts characters, not bytes, because
     * of CODEUNITS32.
     */
    private static final String SQL_SQLSTARTSTRING = "SUBSTRING(%s, 1, %s,CODEUNITS32)"; //SUBSTRING(string,pos,len)

    @Override
    public String getName() {
        return "startString";
    }
    
    @Override
    public SqlType getSqlType() {
        return SqlType.Str;
    }
    
    /**
     * This function returns a string that is a subset, or a starting substring, of the string 
     * specified in the stringVariable argument. The length of the string is specified by the 
     * length argument. 
     */
    @Override
    public String toSql() {

        String sql;
        
        if(args != null && args.size() == 2) {
            SqlType argType;
            
            // check args type, integer followed by string
            argType = args.get(0).getSqlType();
            if(argType != SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, argType, "1"));
            }
            
            argType = args.get(1).getSqlType();
            if(argType != SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "2"));
            }
            
            // translate to sql
            String sqlStr = args.get(1).toSql();
            String sqlLength = args.get(0).toSql();
            // The ae order is length then string, but SUBSTRING expects string then length, so the
            // arguments are swapped. For startString(2, 'abcd') the output is SUBSTRING('abcd', 1,
            // 2, CODEUNITS32), giving 'ab'.
            sql = String.format(SQL_SQLSTARTSTRING, sqlStr, sqlLength);
        } else {
            // something wrong
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        
        return sql;
    }

}
