/*
 * Every partition gives a select for one table and a query extension.
 */
package com.qualara.ae.sqlpartitioning;

import com.qualara.ae.sql.api.SqlQuery;

public interface Partition {
    String getSimpleSelect(String schemaName, String tableName);
    SqlQuery extendQuery(SqlQuery query);
}
