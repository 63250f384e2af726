package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * DB2 (LUW) specific implementation of the ae LocChar(character, integer, string). This function returns an integer that 
 * points to the first occurrence of a specified character within a string, starting after a specified
 * location in the string. If the target character is not found, this function returns a value of -1.
 * <p>
 * <pre>
 * Function:       int locchar(character valueToSearch, integer startAfterPosition, 
 *                             string searchString)
 * Return Type:    int
 * Parameter 1:    character valueToSearch
 * Parameter 2:    int startAfterPosition
 * Parameter 3:    string searchString
 * </pre>
 */
public class DB2SqlLocChar extends SqlFunctionDef {

    /**
     * The placeholders run in the order string, start, char, char, string, start, and the format
     * call must match that order. A start position at or past the last 0-based index, or an empty
     * search char, gives NULL. LOCATE is 1-based and returns 0 when nothing is found, so
     * subtracting 1 turns "not found" into -1. Searching from start+1 makes the match begin one
     * past the 0-based start: for start 0 the search begins at 1-based position 1.
     */
    private static final String SQL_LOCCHAR = "CASE WHEN ((CHARACTER_LENGTH(%s, CODEUNITS32)-1) < %s OR (%s)='') " +
         "THEN NULL ELSE (LOCATE(%s, %s, CAST(%s+1 AS INTEGER),CODEUNITS32)-1) END";
    
    @Override
    public String getName() {
        return "locChar";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }
    
    /**
     * Translate the AE function to SQL representation.
     * 
     * @see SqlFunctionDef#toSql()
     */
    @Override
    public String toSql() {
        
        String sql;
        
        // three parameters are expected
        if(args != null && args.size() == 3) {
            // Arguments are checked in order, so the error reported is for the first bad argument
            // found.
            SqlType type1st = args.get(0).getSqlType();
            if(type1st != SqlType.Chr) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, type1st, "1"));
            }
            
            SqlType type2nd = args.get(1).getSqlType();
            if(type2nd != SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type2nd, "2"));                
            }

            SqlType type3rd = args.get(2).getSqlType();
            if(type3rd != SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type3rd, "3"));                
            }
            
            String sqlChar  = args.get(0).toSql();
            String sqlInt   = args.get(1).toSql();
            String sqlStr   = args.get(2).toSql();
            // Each argument's SQL text is repeated in the output, so an expression argument is
            // evaluated more than once.
            sql = String.format(SQL_LOCCHAR, sqlStr, sqlInt, sqlChar, sqlChar, sqlStr, sqlInt);
            
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        
        return sql;
    }

}
