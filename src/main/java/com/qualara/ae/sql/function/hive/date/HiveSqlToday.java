/*
 * Declares the today function with a Str result type but gives it no Hive translation. Every call
 * to toSql throws SqlFunctionException with the COULD_NOT_SUPPORT_STRING message.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlToday extends SqlFunctionDef{

    @Override
    public String toSql() {
       // No argument is read before the exception is thrown, so the argument count has no effect.
       throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Str;
    }

    @Override
    public String getName() {
        return "today";
    }

}
