/*
 * Declares the soundExDifference function with an integer result but never produces SQL for it.
 * toSql always throws a not-supported error naming Greenplum, so callers must be ready for that
 * exception.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlSoundexDifference extends SqlFunctionDef {

    public String getName() {
        return "soundExDifference";
    }

    public SqlType getSqlType() {
        return SqlType.Int;
    }

    public String toSql() {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, new Object[] { "soundExDifference", "Greenplum" }));
    }

}
