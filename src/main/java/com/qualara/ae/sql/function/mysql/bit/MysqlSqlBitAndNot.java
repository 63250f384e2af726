/*
 * Renders a MySQL expression that clears from the first integer argument the bits set in the
 * second. Both toSql and getSqlType require exactly two Int arguments, so here the declared result
 * type is only returned when the arguments are valid.
 */
package com.qualara.ae.sql.function.mysql.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlBitAndNot extends SqlFunctionDef

{
    /**
     * ~ binds tighter than &, so the second argument is complemented before the AND; for 12 and 4
     * the expression yields 8.
     */
    private static String SQL_BITANDNOT = "(%s & ~%s)";

    @Override
    public String toSql () {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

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

        return String.format(SQL_BITANDNOT, value1, value2);
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType () {
        // Fails with the general INVALID_ARG_TYPES message rather than naming a position, covering
        // both a wrong count and a wrong type.
        if (this.args.size() != 2 || this.args.get(0).getSqlType() != SqlArgumentDef.SqlType.Int
                || this.args.get(1).getSqlType() != SqlArgumentDef.SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
        }
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName () {
        return "bitAndNot";
    }

}
