/*
 * Turns a two-argument integer bitwise AND into a boolean test that is true when the operands
 * share no set bits. The argument count and both types are checked first, so a failure throws
 * SqlFunctionException before either argument's SQL is produced.
 */
package com.qualara.ae.sql.function.mysql.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.bit.SqlBitAndEqualZero;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Mysql specific implementation of Bitwise And in a boolean context.
 * This class will generate in the form ((colname&colname) = 0)
 *
 */
public class MysqlSqlBitAndEqualZero extends SqlBitAndEqualZero

{
    private static String FORMATTER = "((%s&%s) = 0)";

    @Override
    public String toSql () {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // Each argument must report SqlType Int, and the message names its position as "1" or "2".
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
        final String value0 = args.get(0).toSql();
        final String value1 = args.get(1).toSql();

        // For arguments rendering as mask and 8 the output is ((mask&8) = 0), true when bit 3 of
        // mask is clear.
        return String.format(FORMATTER, value0, value1);
    }

}
