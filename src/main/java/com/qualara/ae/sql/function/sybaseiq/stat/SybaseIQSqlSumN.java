/*
 * Builds a SQL CASE expression that adds the elements of a list argument, treating null elements
 * as zero but returning NULL when every element is null. Two buffers grow together in one pass.
 * One collects the all-null test, and the other collects the sum of per-element CASE terms that
 * cast non-null elements to DOUBLE.
 */
package com.qualara.ae.sql.function.sybaseiq.stat;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlSumN extends SqlFunctionDef {
    
    private final String  SQL_SUM_N_START      = "CASE WHEN ";
    private final String  SQL_SUM_N_ISNULL     = "(%s) IS NULL";
    private final String  SQL_SUM_N_AND        = " AND ";
    private final String  SQL_SUM_N_CASE       = "CASE WHEN (%s) IS NULL THEN 0 ELSE CAST(%s AS DOUBLE) END";
    private final String  SQL_SUM_N_ELSE       = " THEN NULL ELSE ";
    private final String  SQL_SUM_N_LEFT       = "( ";
    private final String  SQL_SUM_N_PLUS       = " + ";
    private final String  SQL_SUM_N_RIGHT      =  " )";
     
    @Override
    public String toSql() {
    
        if (args != null && args.size() == 1) {
        
            StringBuffer sb_case = new StringBuffer();
            StringBuffer sb_else = new StringBuffer();
            String listSet = args.get(0).toSql();
            // The first and last characters of the list's SQL are dropped and the rest is split on
            // commas outside brackets and quotes.
            String[] array = splitList(listSet.substring(1, listSet.length() - 1));
            
            sb_case.append(SQL_SUM_N_START);
             
            int len = array.length;
            
            for (int index = 0; index < len; index++) {
            
                sb_case.append(String.format(SQL_SUM_N_ISNULL, array[index]));
                // sum of elements which not the null value
                sb_else.append(String.format(SQL_SUM_N_CASE, array[index],array[index]));
                
                // Separators go only between elements, so a one-element list gives a plain test
                // and a single term with no trailing AND or plus sign.
                if (index != len - 1) {
                    sb_case.append(SQL_SUM_N_AND);
                    sb_else.append(SQL_SUM_N_PLUS);
                }
            }
            // For a=NULL, b=10, c=20 the all-null test fails, so the ELSE sum ( 0 + 10 + 20 )
            // gives 30. With every element null, the result is NULL rather than 0.
            sb_case.append(SQL_SUM_N_ELSE).append(SQL_SUM_N_LEFT).append(sb_else.toString()).
                    append(SQL_SUM_N_RIGHT).append(" END");

            return sb_case.toString();
        
        } else {
            // Any args other than exactly one list argument is rejected here.
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        
    }
    
    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Real;
    }
    
    @Override
    public String getName() {
        return "sumN";
    }
    
}
