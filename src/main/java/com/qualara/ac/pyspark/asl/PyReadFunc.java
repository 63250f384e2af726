/*
 * Defines the pyspark:read function; each call to getDirector returns a new ReadDirector.
 */
package com.qualara.ac.pyspark.asl;

import com.qualara.ac.pyspark.PySparkDirector;
import com.qualara.ac.pyspark.ReadDirector;

public class PyReadFunc extends PyFunc {

	@Override
	public String getName() {
		return "pyspark:read";
	}

	@Override
	protected PySparkDirector getDirector() {
		return new ReadDirector();
	}
}
