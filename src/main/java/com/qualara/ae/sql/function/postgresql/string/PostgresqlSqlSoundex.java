/*
 * Overrides SQL generation for soundEx so it is never pushed down: toSql always throws, naming the
 * function and Greenplum in the message.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlSoundex;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlSoundex extends SqlSoundex {

    public String toSql() {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, new Object[] { "soundEx", "Greenplum" }));
    }
}
