/*
 * Produces a VAR_SAMP aggregate over a single argument expression, so the result is the sample
 * variance, declared Real; toSql throws an invalid-argument-number error unless exactly one
 * argument is present.
 */
package com.qualara.ae.sql.function.aggregate;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Variance = VAR_SAMP(column)
 *
 *
 */
public class SqlVariance extends SqlFunctionDef {

    /**
     * Sample variance divides by n − 1: values 1, 2, 3 have mean 2 and squared deviations 1, 0, 1,
     * giving 2 / 2 = 1.
     */
    private static String SQL_VARIANCE_PATTER = "VAR_SAMP(%s)"; //$NON-NLS-1$

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        String arg = args.get(0).toSql();
        String sql = String.format(SQL_VARIANCE_PATTER, arg);
        return sql;
    }

    @Override
    public SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Real;
    }

    @Override
    public String getName() {
        return "variance";
    }

}
