/*
 * Renders a maxN call as a SQL Server CASE expression that picks the largest non-null item of a
 * bracketed list argument. The reported type is Real when that argument has type Str, and any
 * other type throws.
 */
package com.qualara.ae.sql.function.sqlserver.stat;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The SQL implementation of SqlFunction: MAXN
 */
public class SqlServerSqlMaxN extends SqlFunctionDef {
    private final String SQL_MAX_N_START    = "CASE";
    private final String SQL_MAX_N_WHEN     = " WHEN (%s) IS NOT NULL";
    private final String SQL_MAX_N_AND      = " AND ((%s) IS NULL OR (%s)>=(%s))";
    private final String SQL_MAX_N_THEN     = " THEN (%s)";
    private final String SQL_MAX_N_END      = " ELSE NULL END";

    public String toSql() {
        StringBuffer sb = new StringBuffer();
        // The list text needs at least two characters, or substring throws.
        String listSet = this.args.get(0).toSql();
        // drop the enclosing brackets of the list and split it into its items
        String[] array = splitList(listSet.substring(1, listSet.length() - 1));

        sb.append(SQL_MAX_N_START);
        // CASE takes the first true branch, and branch i needs item i non-null and at least as
        // large as every later non-null item, so it yields the first maximum; for a,b,c the first
        // branch is WHEN (a) IS NOT NULL AND ((b) IS NULL OR (a)>=(b)) AND ((c) IS NULL OR
        // (a)>=(c)) THEN (a).
        for (int i = 0; i < array.length; i++) {
            sb.append(String.format(SQL_MAX_N_WHEN, array[i]));

            for (int j = i + 1; j < array.length; j++) {
                sb.append(String.format(SQL_MAX_N_AND, array[j], array[i], array[j]));
            }

            sb.append(String.format(SQL_MAX_N_THEN, array[i]));
        }
        sb.append(SQL_MAX_N_END);
        return sb.toString();
    }

    public SqlArgumentDef.SqlType getSqlType() {
        SqlArgumentDef.SqlType type = this.args.get(0).getSqlType();

        if (type == SqlArgumentDef.SqlType.Str) {
            return SqlArgumentDef.SqlType.Real;
        }

        throw new SqlFunctionException(new LocMsg(
                SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { type }));
    }

    @Override
    public String getName() {
        return "maxN";
    }
}
