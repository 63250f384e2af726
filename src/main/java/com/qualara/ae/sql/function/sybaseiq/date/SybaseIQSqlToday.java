package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Custom SQL Pushback function implementation today for Sybase IQ.
 * The function is defined according to the arguments. 
 * The method returns a correct SQL expression specified for Sybase IQ.
 */

public class SybaseIQSqlToday extends SqlFunctionDef {

    /**
     * Always throws, so this function is never pushed back to Sybase IQ.
     */
    @Override
    public String toSql() {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "today", "Sybase IQ"));
    }

    /**
     * Str is only a placeholder type, since no SQL is ever produced.
     */
    @Override
    public SqlType getSqlType() {
        // Since no pushback implementation, 
        // we assume it is str
        return SqlType.Str;
    }

    @Override
    public String getName() {
        return "today";
    }
}
