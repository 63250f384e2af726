/*
 * Produces a boolean SQL test that a single character argument is an ASCII letter, by checking
 * whether its ASCII code falls in the uppercase range 65 to 90 or the lowercase range 97 to 122.
 * toSql requires one argument of type Chr.
 */
package com.qualara.ae.sql.function.chars;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

/**
 * Check if character code is letter-alphabet
 *
 *
 */
public class SqlIsAlphaCode extends SqlFunctionDef {

    private static String FORMATTER = "(ASCII(%s) BETWEEN 65 AND 90 OR ASCII(%s) BETWEEN 97 AND 122)"; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        if ((args != null) && (args.size() == 1)) {
            SqlType type = args.get(0).getSqlType();
            if (type != SqlType.Chr) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, type, "1")); //$NON-NLS-1$
            }
            
            String value0 = args.get(0).toSql();
            // The pattern has two placeholders, so the same argument SQL is inserted twice; for
            // 'g', ASCII gives 103, which falls in the second range, so the test is true.
            return String.format(FORMATTER, value0, value0);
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
        return "isAlphaCode"; //$NON-NLS-1$
    }
}
