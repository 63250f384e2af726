package com.qualara.ae.sparkmlshell.pi;

import org.apache.spark.ml.Model;

/**
 * Interface - all new PiBuilder need implements this interface.<br>
 * 
 */
public interface PiBuilder {
	
	/**
	 * Matched exactly (case-sensitive) against the name passed to JsonPiFormatter.
	 */
	String getName();

	/**
	 * Returns the JSON text, or null if it cannot be built.
	 */
	String buildPi(Model<?> model);

}
