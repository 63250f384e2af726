/*
 * Picks an adjuster by case-insensitive database name; any other name, including null, yields a
 * pass-through adjuster carrying that name.
 */
package com.qualara.ae.transform.sql.utils.tz;

public class TZAdjustarFactory {

	public static TZAdjustar getTZAdjustar(String dbType) {
		if("teradata".equalsIgnoreCase(dbType)) return new TeradataTZAdjustar();
		else if("mysql".equalsIgnoreCase(dbType)) return new MysqlTZAdjuster();
		else if("hive".equalsIgnoreCase(dbType)) return new HiveTZAdjuster();
		else return new DefaultTZAdjustar(dbType);
	}
}
