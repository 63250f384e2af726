/*
 * Produces SQL counting the rows where one argument expression is not null: toSql checks there is
 * exactly one argument, then places its SQL in a SUM over CASE that adds 1 per non-null row and 0
 * per null.
 */
package com.qualara.ae.sql.function.aggregate;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Count number of non nulls in aggragated column
 *
 *
 */
public class SqlCountNonNulls extends SqlFunctionDef {

    /**
     * For values 3, NULL, 7 the sum is 1 + 0 + 1 = 2.
     */
    private static final String SQL_COUNTNULLS_CASE = " SUM(CASE WHEN (%s) IS NULL THEN 0 ELSE 1 END) "; //$NON-NLS-1$

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        String sql = String.format(SQL_COUNTNULLS_CASE, args.get(0).toSql());
        return sql;
    }

    @Override
    public SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName() {
        return "countnonnull";
    }
}
