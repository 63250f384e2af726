package com.qualara.ae.sql.function.sybaseiq.stat;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Builds the mean of the non-null list elements: NULL if all are null, otherwise the sum of the
 * non-null values divided by how many are non-null.
 */
public class SybaseIQSqlMeanN extends SqlFunctionDef {
    
    private final String  SQL_MEAN_N_START      = "CASE WHEN ";
    private final String  SQL_MEAN_N_ISNULL     = "(%s) IS NULL";
    private final String  SQL_MEAN_N_AND        = " AND ";
    private final String  SQL_MEAN_N_CASE       = "CASE WHEN (%s) IS NULL THEN 0 ELSE CAST(%s AS DOUBLE) END";
    private final String  SQL_MEAN_N_CASE2      = "CASE WHEN (%s) IS NULL THEN 0 ELSE 1 END";
    private final String  SQL_MEAN_N_ELSE       = " THEN NULL ELSE ";
    private final String  SQL_MEAN_N_LEFT       = "( ";
    private final String  SQL_MEAN_N_PLUS       = " + ";
    private final String  SQL_MEAN_N_RIGHT      =  " )";
     
    @Override
    public String toSql() {
    
        if (args != null && args.size() == 1) {
        
            StringBuffer sb_case = new StringBuffer();
            StringBuffer sb_else = new StringBuffer();
            StringBuffer sb_divide = new StringBuffer();
            String listSet = args.get(0).toSql();
            // The first and last characters of the list's SQL are dropped and the remainder is
            // split on commas outside parentheses and quoted strings.
            String[] array = splitList(listSet.substring(1, listSet.length() - 1));
            
            // The leading test joins "IS NULL" checks with AND, so the result is NULL only when
            // every element is null. This also means the divisor below is never zero.
            sb_case.append(SQL_MEAN_N_START);
             
            int len = array.length;
            
            for (int index = 0; index < len; index++) {
            
                sb_case.append(String.format(SQL_MEAN_N_ISNULL, array[index]));
                // sum of elements which not the null value
                sb_else.append(String.format(SQL_MEAN_N_CASE, array[index],array[index]));
                // to dicide by the number of element which do not the null value 
                sb_divide.append(String.format(SQL_MEAN_N_CASE2, array[index]));
                
                // Separators go between elements only, giving for a, b: "(a) IS NULL AND (b) IS
                // NULL", a sum of two CASE terms, and a count of two CASE terms.
                if (index != len - 1) {
                    sb_case.append(SQL_MEAN_N_AND);
                    sb_else.append(SQL_MEAN_N_PLUS);
                    sb_divide.append(SQL_MEAN_N_PLUS);
                }
            }
            // for the mean function, rule : divide the sum of all the operands,which is not the null value 
            // then divide the number of the operands which do not the null value too.
            // For example, there has three operands named 'a', 'b', 'c' and only the 'a' value is null, means NULL + 10 + 20 
            // then the result will be (10 + 20) / 2, then we can get the result 15, which will not be regard as union null.
            sb_case.append(SQL_MEAN_N_ELSE).append(SQL_MEAN_N_LEFT).append(sb_else.toString()).append(SQL_MEAN_N_RIGHT).
                    append(" / ").append(SQL_MEAN_N_LEFT).append(sb_divide.toString()).
                    append(SQL_MEAN_N_RIGHT).append(" END");

            return sb_case.toString();
        
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        
    }
    
    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Real;
    }
    
    @Override
    public String getName() {
        return "meanN";
    }
    
}
