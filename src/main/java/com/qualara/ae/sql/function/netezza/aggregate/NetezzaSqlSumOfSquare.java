package com.qualara.ae.sql.function.netezza.aggregate;

import com.qualara.ae.sql.function.aggregate.SqlSumOfSquare;

/**
 * <p>
 * <b>
 * Netezza SUM(x^2)
 * SqlSumOfSquare(Numeric())
 * </b>
 * </p>
 *
 * <p>
 * Netezza Sum of square definition for angora as follows.
 * </p>
 *
 * <p>
 * SQL:
 * <pre>
 * CAST(SUM(POW((T),2)) AS FLOAT)
 * </pre>
 * </p>
 * <p>
 * This SQL string contains the following arguments:
 * <ul>
 * <li>T : A numeric column.</li>
 * </ul>
 * </p>
 */
public class NetezzaSqlSumOfSquare extends SqlSumOfSquare
{
    /**
     * The sum of squares is cast to FLOAT so the result type is a float regardless of the column
     * type.
     */
    private static final String SQL_PATTERN = "CAST(SUM(POW((%s),2)) AS FLOAT)";
    
    /**
     * @see com.qualara.ae.sql.SqlToken#toSql()
     * @return String
     */
    @Override
    public String toSql()
    {
        // Only the first argument is used, and there is no count check.
        return String.format(SQL_PATTERN, args.get(0).toSql());
    }

}
