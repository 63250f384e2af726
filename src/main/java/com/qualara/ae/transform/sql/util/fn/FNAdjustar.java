/*
 * Contract for rewriting a field name for one database type, implemented by the Hive and default
 * adjusters.
 */
package com.qualara.ae.transform.sql.util.fn;

public interface FNAdjustar {
    String getFieldName(String fieldName);
}
