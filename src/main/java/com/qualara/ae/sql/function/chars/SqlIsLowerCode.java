/*
 * Produces a boolean SQL test that a single character argument is a lowercase ASCII letter, by
 * checking its ASCII code against the range 97 to 122, the codes of 'a' through 'z'.
 */
package com.qualara.ae.sql.function.chars;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

/**
 * Check if character code is lowercase letter
 *
 *
 */
public class SqlIsLowerCode extends SqlFunctionDef {

    private static String FORMATTER = "(ASCII(%s) BETWEEN 97 AND 122)"; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */	
    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        if ((args != null) && (args.size() == 1)) {
            SqlType type = args.get(0).getSqlType();
            // Any argument type other than Chr is rejected with its actual type and position 1
            // before the argument's SQL is built.
            if (type != SqlType.Chr) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, type, "1")); //$NON-NLS-1$
            }
            
            String value0 = args.get(0).toSql();
            // For 'm', ASCII gives 109, inside the range, so the test is true; 'M' gives 77 and is
            // false.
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
        return "isLowerCode"; //$NON-NLS-1$
    }
}
