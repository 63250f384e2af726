/*
 * Finds a PiBuilder by name in a fixed registry and uses it to render a model as JSON; toJson
 * returns null when no builder matches, and canGeneratePi reports whether one does.
 */
package com.qualara.ae.sparkmlshell.pi;

import org.apache.spark.ml.Model;

/**
 * Architeture:<br>
 * PiBuilder<br>
 * --XgboostPiBuilder<br>
 * 
 * How to add new PiBuilder:<br>
 * 1. implements PiBuilder
 * 2. modify builders list in JsonPiFormatter
 *
 */
public class JsonPiFormatter {

	/**
	 * findBuilder scans this in order, so the first builder whose name matches wins.
	 */
	private static PiBuilder[] builders = new PiBuilder[] {
										   new XGBoostPiBuilder(),
										 };
	
	public static String toJson(String name, Model<?> model) {
		PiBuilder builder = findBuilder(name);
		if (builder != null) {
			return builder.buildPi(model);
		}
		return null;
	}
	
	public static boolean canGeneratePi(String name) {
		PiBuilder builder = findBuilder(name);
		if (builder == null) {
			return false;
		}
		return true;
		
	}
	
	private static PiBuilder findBuilder(String name) {
		for (PiBuilder builder : builders) {
			// Comparison is case-sensitive, and a null name matches nothing.
			if (builder.getName().equals(name)) {
				return builder;
			}
		}
		
		return null;
	}
}
