/*
 * Makes sampling unavailable for Impala: generating SQL throws a SqlFunctionException carrying the
 * not-supported message and the function name from getName.
 */
package com.qualara.ae.sql.function.impala.rows;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.rows.SqlSampling;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Not supported yet
 *
 */
public class ImpalaSqlSampling extends SqlSampling {
    @Override
    public String toSql() {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.NOT_SUPPORT_ASL_FUNCTION, getName()));
    }
}
