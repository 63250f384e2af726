/*
 * Builds a Hive CASE expression that picks the largest non-null item from a list given as one
 * argument. The argument's SQL text loses its first and last characters and is split on commas.
 * Each item then gets a WHEN branch that is taken when the item is not null and is at least every
 * later non-null item.
 */
package com.qualara.ae.sql.function.hive.stat;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlMaxN extends SqlFunctionDef{
    private final String SQL_MAX_N_START = "CASE";
    private final String SQL_MAX_N_WHEN = " WHEN (%s) IS NOT NULL";
    private final String SQL_MAX_N_AND = " AND ((%s) IS NULL OR (%s)>=(%s))";
    private final String SQL_MAX_N_THEN = " THEN (%s)";
    private final String SQL_MAX_N_END = " ELSE NULL END";

    @Override
    public String toSql() {
        if (args != null && args.size () == 1) {
            StringBuffer sb = new StringBuffer ();
            String listSet = args.get ( 0 ).toSql ();
            // The text needs at least two characters. "(a,b,c)" gives a, b and c, and any space
            // after a comma stays on its item.
            String[] array = listSet.substring ( 1, listSet.length () - 1 ).split ( "," );
            sb.append ( SQL_MAX_N_START );
            for (int i = 0; i < array.length; i++) {
                sb.append ( String.format ( SQL_MAX_N_WHEN, array[i] ) );
                // Earlier items need no test, since reaching this branch means each of them was
                // null or below some later item. For a, b, c the first branch is WHEN (a) IS NOT
                // NULL AND ((b) IS NULL OR (a)>=(b)) AND ((c) IS NULL OR (a)>=(c)) THEN (a). n
                // items give n(n-1)/2 clauses.
                for (int j = i + 1; j < array.length; j++) {
                    sb.append ( String.format ( SQL_MAX_N_AND, array[j], array[i], array[j] ) );
                }
                sb.append ( String.format ( SQL_MAX_N_THEN, array[i] ) );
            }
            // If every item is null, no branch matches and the result is NULL.
            sb.append ( SQL_MAX_N_END );
            return sb.toString ();
        } else {
            throw new SqlFunctionException ( new LocMsg ( SqlFuncdefMessages.INVALID_ARG_NUMBER ) );
        }
    }

    /**
     * Reported as Real whatever the item types are.
     */
    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return  SqlArgumentDef.SqlType.Real;
    }

    @Override
    public String getName() {
        return "maxN";
    }
}
