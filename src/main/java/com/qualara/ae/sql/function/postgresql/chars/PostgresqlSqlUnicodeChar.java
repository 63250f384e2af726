/*
 * Defines the unicodeChar function, which reports a character result type but has no SQL
 * translation. Any call to toSql throws a SqlFunctionException carrying the
 * could-not-support-pushback message.
 */
package com.qualara.ae.sql.function.postgresql.chars;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlUnicodeChar extends SqlFunctionDef {

    public PostgresqlSqlUnicodeChar() {

    }

    @Override
    public String getName() {
        return "unicodeChar";
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Chr;
    }

    /**
     * Callers that build pushback SQL must expect this exception. The message arguments are the
     * function's display form and the target database label.
     */
    @Override
    public String toSql() {
        /* not supported for pushback */
        throw new SqlFunctionException(
            new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "unicodeChar()", "Greenplum"));
    }
}
