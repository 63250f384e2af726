/*
 * Registers the today function for SQL Server but never produces SQL: toSql always throws
 * COULD_NOT_SUPPORT_STRING, while the declared result type is Str. Any attempt to push it down
 * therefore fails, whatever the arguments.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlToday extends SqlFunctionDef {

    public SqlServerSqlToday() {
        super();
    }

    @Override
    public String toSql() {

        // couldn't support today function for string.
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
    }
    
    @Override
    public SqlType getSqlType(){
        return SqlType.Str;
    }

    @Override
    public String getName() {
        return "today";
    }
}
