/*
 * Produces a boolean SQL test that a single character argument is an uppercase ASCII letter, by
 * checking that its ASCII code lies between 65 and 90, the codes of 'A' through 'Z'.
 */
package com.qualara.ae.sql.function.chars;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

/**
 * Check if character code is uppercase letter
 *
 *
 */
public class SqlIsUpperCode extends SqlFunctionDef {

    /**
     * Formatter is as follow:
     * ( ASCII(?) BETWEEN 65 AND 90 )
     */
    private static String FORMATTER = "(ASCII(%s) BETWEEN 65 AND 90)"; //$NON-NLS-1$

    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        // Exactly one argument of type Chr is required; a wrong type is reported with position 1
        // before any SQL is built, and any other count reaches the invalid-argument-number error.
        if ((args != null) && (args.size() == 1)) {
            SqlType type = args.get(0).getSqlType();
            if (type != SqlType.Chr) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, type, "1")); //$NON-NLS-1$
            }
            
            String value0 = args.get(0).toSql();
            
            // For 'K', ASCII gives 75, so the test is true.
            return String.format(FORMATTER, value0);
        }

        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }

    @Override
    public SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Bool;
    }

    @Override
    public String getName() {
        return "isUpperCode"; //$NON-NLS-1$
    }

}
