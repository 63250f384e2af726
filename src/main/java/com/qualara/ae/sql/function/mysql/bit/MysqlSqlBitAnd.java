/*
 * Builds a MySQL bitwise AND of two integer arguments as a parenthesised infix expression. toSql
 * checks the count and both argument types before rendering either argument, and getSqlType
 * reports Int without inspecting the arguments.
 */
package com.qualara.ae.sql.function.mysql.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

public class MysqlSqlBitAnd extends SqlFunctionDef

{
    private static String FORMATTER = "(%s&%s)";

    @Override
    public String toSql () {
        final List<SqlArgumentDef> args = this.args;
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        // Type errors carry the expected type, the actual type and the 1-based argument position,
        // here "1".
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
        final String value0 = args.get(0).toSql();
        final String value1 = args.get(1).toSql();
        // With arguments rendering as flags and 4 the result is (flags&4); the outer parentheses
        // keep it intact when it is nested inside a larger expression.
        return String.format(FORMATTER, value0, value1);
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType () {
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName () {
        return "bitAnd";
    }

}
