package com.qualara.ae.sql.function.teradata.aggregate;

import com.qualara.ae.sql.function.aggregate.SqlSumOfSquare;

public class TeradataSqlSumOfSquare extends SqlSumOfSquare {
    
    /*
     * (non-Javadoc)
     * @see com.qualara.ae.sql.SqlObject#toSql()
     */
    @Override
    public String toSql() {
        // Only the first argument is rendered, once for each operand, so args must hold at least
        // one element. For values 2 and 3 the result is 4 + 9 = 13.
        return String.format(SQL_PATTERN, args.get(0).toSql(),args.get(0).toSql());
    }
    
    // Sum of squares is built as the sum of each value multiplied by itself.
    private static final String SQL_PATTERN = "CAST(SUM(%s * %s) AS FLOAT)";
}
