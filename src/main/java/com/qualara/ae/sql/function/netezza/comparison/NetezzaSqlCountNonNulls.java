/*
 * Generates Netezza SQL that counts the non-NULL items of a single list argument. toSql strips the
 * first and last characters of the list's text and splits the rest with splitList. Each item
 * becomes a CASE worth 0 for NULL and 1 otherwise, and the terms are joined with plus signs inside
 * parentheses. Unlike the two-argument counters, this output has no outer NULL guard. A
 * Nothing-typed argument is returned cast to INTEGER instead.
 */
package com.qualara.ae.sql.function.netezza.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlCountNonNulls extends SqlFunctionDef {

    private final String SQL_COUNTNULLS_CASE = "CASE WHEN (%s) IS NULL THEN 0 ELSE 1 END";
    private final String SQL_COUNTNULLS_PLUS = " + ";
    // If all arguments are SYSMISS/NULL, return SYSMISS
    private static final String SQL_COUNTNULLS_NULL = "CAST(%s AS INTEGER)";

    @Override
    public String toSql() {
        String sql;
        // Exactly one argument, the list, is accepted.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // If the args are SYSMISS/NULL, return SYSMISS
        if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing) {
            sql = String.format(SQL_COUNTNULLS_NULL, args.get(0).toSql());
        } else {

            StringBuffer sb = new StringBuffer();
            // get fields
            String fields = args.get(0).toSql();
            // removes the enclosing first and last characters
            fields = fields.substring(1, fields.length() - 1);
            // split the parameters of the input
            String[] fieldArr = splitList(fields);
            for (int i = 0; i < fieldArr.length; i++) {
                String exp = fieldArr[i];
                sb.append(String.format(SQL_COUNTNULLS_CASE, exp));
                // A plus sign goes only between items, so items a, b and c yield three CASE terms
                // and two plus signs. With only b NULL, the sum is 1 + 0 + 1 = 2.
                if (i < fieldArr.length - 1) {
                    sb.append(SQL_COUNTNULLS_PLUS);
                }
            }
            sql = "(" + sb.toString() + ")";
        }
        return sql;
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName() {
        return "countnonnull";
    }
}
