/*
 * Renders the MySQL bitwise complement of one integer argument. toSql throws SqlFunctionException
 * unless exactly one Int argument is present, while getSqlType reports Int without inspecting the
 * arguments.
 */
package com.qualara.ae.sql.function.mysql.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlBitNot extends SqlFunctionDef

{
    private static String SQL_BITNOT = "(~%s)";

    @Override
    public String toSql () {
        // A null list and any count other than one share the INVALID_ARG_NUMBER message.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlArgumentDef.SqlType type = args.get(0).getSqlType();
        if (type != SqlArgumentDef.SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Int,
                    type, "1"));
        }

        // the args
        final String value1 = args.get(0).toSql();

        // An argument rendering as x becomes (~x); the parentheses keep the complement bound to
        // its operand when combined with other operators.
        return String.format(SQL_BITNOT, value1);
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType () {
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName () {
        return "bitNot";
    }

}
