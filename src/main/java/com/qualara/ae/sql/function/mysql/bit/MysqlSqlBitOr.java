/*
 * Builds a MySQL bitwise OR of two integer arguments. toSql checks the count, then the first and
 * second argument types in that order, so the first failing check decides which message is thrown;
 * getSqlType always returns Int.
 */
package com.qualara.ae.sql.function.mysql.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlBitOr extends SqlFunctionDef

{

    private static String SQL_BITOR = "(%s|%s)";

    @Override
    public String toSql () {
        if (this.args == null || this.args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        // Type messages carry the expected Int, the actual type and the position "1" or "2".
        SqlArgumentDef.SqlType type = this.args.get(0).getSqlType();
        if (type != SqlArgumentDef.SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Int,
                    type, "1"));
        }
        type = this.args.get(1).getSqlType();
        if (type != SqlArgumentDef.SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Int,
                    type, "2"));
        }

        // Arguments are rendered only after validation passes; with 1 and 4 the expression (1|4)
        // evaluates to 5.
        return String.format(SQL_BITOR, this.args.get(0).toSql(), this.args.get(1).toSql());
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType () {
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName () {
        return "bitOr";
    }

}
