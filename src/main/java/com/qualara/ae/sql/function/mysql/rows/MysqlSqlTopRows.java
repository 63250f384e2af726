/*
 * Renders a MySQL LIMIT clause from the first argument's SQL; the padding spaces let it be
 * appended directly after a query.
 */
package com.qualara.ae.sql.function.mysql.rows;

import com.qualara.ae.sql.function.rows.SqlTopRows;

public class MysqlSqlTopRows extends SqlTopRows
{
    private  final static String  SQL            = " limit  %s ";

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    @Override
    public String toSql ()
    {
        return String.format (SQL,args.get (0).toSql ());
    }
}
