package com.qualara.ae.sql.function.sybaseiq.stat;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Builds a CASE expression that returns the largest non-null element of a list, or NULL when every
 * element is null.
 */
public class SybaseIQSqlMaxN extends SqlFunctionDef {
    
    private final String SQL_MAX_N_START = "CASE";
    private final String SQL_MAX_N_WHEN = " WHEN (%s) IS NOT NULL";
    private final String SQL_MAX_N_AND = " AND ((%s) IS NULL OR (%s)>=(%s))";
    private final String SQL_MAX_N_THEN = " THEN (%s)";
    private final String SQL_MAX_N_END = " ELSE NULL END";
    
    @Override
    public String toSql() {
    
        if (args != null && args.size() == 1) {
        
            StringBuffer sb = new StringBuffer();
            String listSet = args.get(0).toSql();
            // The list's SQL text is expected to be wrapped in one leading and one trailing
            // character; these are stripped and the rest is split on commas that lie outside
            // parentheses and quoted strings.
            String[] array = splitList(listSet.substring(1, listSet.length() - 1));
            
            // each branch picks an element that is not null and not less than any later non-null element
            sb.append(SQL_MAX_N_START);
            for (int i = 0; i < array.length; i++) {
            
                sb.append(String.format(SQL_MAX_N_WHEN, array[i]));
                for (int j = i + 1; j < array.length; j++) {
                    // Element i wins only if every later element j is null or not greater than it.
                    // Earlier elements were already rejected by their own branches, so the first
                    // branch that matches is the maximum.
                    sb.append(String.format(SQL_MAX_N_AND, array[j], array[i], array[j]));
                }
                sb.append(String.format(SQL_MAX_N_THEN, array[i]));
            }
            sb.append(SQL_MAX_N_END);
            
            return sb.toString();
        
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
        return "maxN";
    }
    
}
