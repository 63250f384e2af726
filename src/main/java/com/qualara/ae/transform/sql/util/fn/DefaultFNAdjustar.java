/*
 * Field-name adjuster used for every non-Hive database type; it returns the name unchanged.
 */
package com.qualara.ae.transform.sql.util.fn;

public class DefaultFNAdjustar implements FNAdjustar {

    @Override
    public String getFieldName(String fieldName) {
        return fieldName;
    }
}
