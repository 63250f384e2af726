/*
 * Hive field-name adjuster that keeps only the second dot-separated segment of a qualified name.
 */
package com.qualara.ae.transform.sql.util.fn;

public class HiveFNAdjustar implements FNAdjustar {
    @Override
    public String getFieldName(String fieldName) {
        String [] items = fieldName.split("\\.");
        // Splits on a literal dot: "t.col" gives "col", "a.b.c" gives "b", and "col" or "" come
        // back unchanged.
        if (items.length > 1) {
            return items[1];
        }
        return fieldName;
    }
}
