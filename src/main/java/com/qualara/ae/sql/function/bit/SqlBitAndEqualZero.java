/*
 * Produces a boolean SQL test that the bitwise AND of two integer expressions is zero, that is,
 * the two share no set bits. toSql first requires exactly two arguments, then requires each to
 * report the Int type, and only then renders both arguments into the BITAND comparison.
 */
package com.qualara.ae.sql.function.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

/**
 * SQL function to check if result of bitwise AND of 2 numbers equals 0
 *
 */
public class SqlBitAndEqualZero extends SqlFunctionDef {

    private static String FORMATTER = "(BITAND(%s,%s) = 0)"; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        if ((args != null) && (args.size() == 2)) {
            SqlArgumentDef.SqlType type = args.get(0).getSqlType();
            // A type mismatch reports the expected type, the actual type and the 1-based argument
            // position, so this error names position 1.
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
            // For 5 (binary 101) and 2 (binary 010) BITAND gives 0, so the test is true; for 5 and
            // 4 it gives 4 and is false.
            return String.format(FORMATTER, value0, value1);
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
        return "bitAndEqualZero"; //$NON-NLS-1$
    }
}
