/*
 * Produces a boolean MySQL test that is true when two integer arguments have at least one set bit
 * in common. The count and both Int types are validated before any argument is rendered, and
 * SqlFunctionException is thrown on the first failing check.
 */
package com.qualara.ae.sql.function.mysql.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.bit.SqlBitAndNotEqualZero;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Mysql specific implementation of Bitwise And in a boolean context, checking for a non-zero result.
 * This class will generate in the form ((colname&colname) <> 0)
 *
 */
public class MysqlSqlBitAndNotEqualZero extends SqlBitAndNotEqualZero

{
    private static String SQL_BITANDNOT = "((%s&%s) <> 0)";

    @Override
    public String toSql () {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // Each type failure reports the expected Int, the actual type and the 1-based position.
        SqlArgumentDef.SqlType type = args.get(0).getSqlType();
        if (type != SqlArgumentDef.SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Int,
                    type, "1"));
        }
        type = args.get(1).getSqlType();
        if (type != SqlArgumentDef.SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Int,
                    type, "2"));
        }

        // the args
        final String value1 = args.get(0).toSql();
        final String value2 = args.get(1).toSql();

        // For arguments rendering as mask and 8 the output is ((mask&8) <> 0), true when bit 3 of
        // mask is set.
        return String.format(SQL_BITANDNOT, value1, value2);
    }

}
