/*
 * Renders Oracle REPLACE that swaps occurrences of the first argument for the second within the
 * third. The CASE wrapper returns NULL when either of the first two arguments is NULL.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.string.SqlReplace;

public final class OracleSqlReplace extends SqlReplace {

    private static final String SQL_REPLACE = "(CASE WHEN (%s IS NULL) OR (%s IS NULL) THEN NULL ELSE REPLACE(%s, %s, %s) END)";

    @Override
    public String toSql() {
        return String.format(SQL_REPLACE, args.get(0).toSql(), args.get(1).toSql(), args.get(2).toSql(),
                args.get(0).toSql(), args.get(1).toSql());
    }

}
