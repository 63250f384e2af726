/*
 * Produces a boolean SQL test of whether one argument expression is null, wrapped in parentheses
 * so it can be combined with other conditions.
 */
package com.qualara.ae.sql.function.arithmetic;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

/**
 * Check if argument is null
 *
 *
 */
public class SqlIsNull extends SqlFunctionDef {

    private static String FORMATTER = "(%s IS NULL)"; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        // Exactly one argument yields its SQL inside the IS NULL pattern; null, empty or longer
        // lists fall through to the invalid-argument-number exception below.
        if ((args != null) && (args.size() == 1)) {
            String value0 = args.get(0).toSql();
            return String.format(FORMATTER, value0);
        }

        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Bool;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return "isNull"; //$NON-NLS-1$
    }
}
