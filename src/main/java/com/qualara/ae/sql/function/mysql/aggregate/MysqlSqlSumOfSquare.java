package com.qualara.ae.sql.function.mysql.aggregate;

import com.qualara.ae.sql.function.aggregate.SqlSumOfSquare;

public class MysqlSqlSumOfSquare extends SqlSumOfSquare

{
    /**
     * The extra parentheses keep an expression argument such as a+b squared as a whole.
     */
    private final static String SQL_PATTERN = "CAST(SUM(POWER((%s),2)) AS DECIMAL)";

    /**
     * No argument check here, so an empty list fails on get(0).
     */
    @Override
    public String toSql () {
        // the sum of squares is cast to decimal
        return String.format(SQL_PATTERN, this.args.get(0).toSql());
    }

}
