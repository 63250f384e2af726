package com.qualara.ac.output.xmldata.statxml;

/**
 * Maps the statistic names of the documents onto StatisticName.
 */
public class StatisticNameMapping {
	/**
	 * Private, so the class is used only through its static method.
	 */
	private StatisticNameMapping() {
	}

	/**
	 * The statistic name of the document as a StatisticName constant name. The names are written
	 * as the constants are named, so a name maps to itself; null stays null.
	 */
	public static String map(String name) {
		return name;
	}
}
