/*
 * Produces a boolean SQL test that a single character argument is a digit, comparing the character
 * itself against '0' and '9' with BETWEEN rather than taking its ASCII code.
 */
package com.qualara.ae.sql.function.chars;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

/**
 * Check if character code is number zero-nine
 *
 *
 */
public class SqlIsNumberCode extends SqlFunctionDef {

    private static String FORMATTER = "(%s BETWEEN '0' AND '9')"; //$NON-NLS-1$
 
    /**
     * {@inheritDoc}
     */
    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        if ((args != null) && (args.size() == 1)) {
            // Only arguments reporting type Chr pass; other types raise an invalid-argument-type
            // error naming position 1, and a wrong argument count raises the
            // invalid-argument-number error below.
            SqlType type = args.get(0).getSqlType();
            if (type != SqlType.Chr) {
                throw new SqlFunctionException(
						new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, type, "1")); //$NON-NLS-1$
            }
            
            String value0 = args.get(0).toSql();
            // For '7' the comparison '0' <= '7' <= '9' holds, so the test is true.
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
        return "isNumberCode"; //$NON-NLS-1$
    }
}
