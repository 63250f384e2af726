/*
 * Defines the unicodeValue function, which reports an integer result type but cannot be turned
 * into SQL. Any toSql call fails with a SqlFunctionException.
 */
package com.qualara.ae.sql.function.postgresql.chars;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlUnicodeValue extends SqlFunctionDef {

    public PostgresqlSqlUnicodeValue() {
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int;
    }

    /**
     * Throws on every call, whatever the arguments. Callers building pushback SQL must catch this
     * and handle unicodeValue() another way.
     */
    @Override
    public String toSql() {
        /* not supported for pushback */
        throw new SqlFunctionException(
                          new LocMsg(
                          SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "unicodeValue()", "Greenplum"));
    }

    @Override
    public String getName() {
        return "unicodeValue";
    }
}
