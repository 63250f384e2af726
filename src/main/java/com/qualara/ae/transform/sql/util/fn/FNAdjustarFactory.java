/*
 * Chooses an adjuster by database type: "hive" in any letter case gives HiveFNAdjustar, and
 * anything else, null included, gives DefaultFNAdjustar.
 */
package com.qualara.ae.transform.sql.util.fn;

public class FNAdjustarFactory {
    public static FNAdjustar getAdjustar(String dbType) {
        if ("hive".equalsIgnoreCase(dbType)) {
            return new HiveFNAdjustar();
        }
        return new DefaultFNAdjustar();
    }
}
