package com.qualara.ae.sql.function.netezza.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlSDev;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * <p>
 * Sql standard deviation (the sample standard deviation) has the following definition in Netezza
 * </p>
 * <p>
 * SDEV
 * </p>
 * <p>
 * Set function that returns the sample standard deviation (a measure of the spread in a population) of a set of numbers.
 * If expr includes more than one value, the STDDEV_SAMP set function returns the sample
 * standard deviation.
 * </p>
 * <p>
 * Syntax: SDEV(expr):
 * </p>
 * <p>
 * expr is an expression that resolves to a column or numeric constant. expr represents the values whose spread you want to measure.
 * </p>
 * <p>
 * Aliases: STDDEV, STDDEV_SAMP
 * </p>
 */
public class NetezzaSqlSDev extends SqlSDev
{
    /**
     * The argument is cast to DOUBLE PRECISION before aggregating, so integer columns yield a
     * fractional sample standard deviation.
     */
    private static final String SDEV = "STDDEV_SAMP(CAST ((%s) AS DOUBLE PRECISION))";

    /**
     * @see com.qualara.ae.sql.SqlToken#toSql()
     * @return String
     */
    @Override
    public String toSql()
    {
        // Exactly one argument is accepted. Any other count, or null args, raises the
        // invalid-argument-number error.
        if (args != null && args.size() == 1)
        {
            String expr1 = args.get(0).toSql();
            return String.format(SDEV, expr1);
        }
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
    }
}
