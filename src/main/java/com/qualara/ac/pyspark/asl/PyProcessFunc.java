/*
 * Defines the pyspark:process function; each call to getDirector returns a new ProcessDirector.
 */
package com.qualara.ac.pyspark.asl;

import com.qualara.ac.pyspark.ProcessDirector;
import com.qualara.ac.pyspark.PySparkDirector;

public class PyProcessFunc extends PyFunc {

	@Override
	public String getName() {
		return "pyspark:process";
	}

	@Override
	protected PySparkDirector getDirector() {
		return new ProcessDirector();
	}
}
