/*
 * Produces a boolean SQL test that the bitwise AND of two integer expressions is nonzero, meaning
 * they share at least one set bit; it follows the same count and type rules as the equal-zero
 * check.
 */
package com.qualara.ae.sql.function.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

/**
 * SQL function to check if result of bitwise AND of 2 numbers not equals 0
 *
 */
public class SqlBitAndNotEqualZero extends SqlFunctionDef {

    private static String FORMATTER = "(BITAND(%s,%s) <> 0)"; //$NON-NLS-1$

    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        // Both argument types are checked before either argument's SQL is built, so a wrong type
        // fails without rendering anything; a count other than two skips to the
        // invalid-argument-number error.
        if ((args != null) && (args.size() == 2)) {
            SqlArgumentDef.SqlType type = args.get(0).getSqlType();
            if (type != SqlType.Int) {
                throw new SqlFunctionException(
						new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1")); //$NON-NLS-1$
            }
            
            type = args.get(1).getSqlType();
            if (type != SqlType.Int) {
                throw new SqlFunctionException(
                		new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "2")); //$NON-NLS-1$
            }
            
            String value0 = args.get(0).toSql();
            String value1 = args.get(1).toSql();
            // For 6 (binary 110) and 3 (binary 011) BITAND gives 2, so the test is true.
            return String.format(FORMATTER, value0, value1);
        }

        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }

    @Override
    public SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Bool;
    }

    @Override
    public String getName() {
        return "bitAndNotEqualZero"; //$NON-NLS-1$
    }
}
