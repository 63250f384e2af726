/*
 * Holder for process functions; it loads the mappings but adds no functions.
 */
package com.qualara.ae.sparkmlshell.service;

class ProcessFunctionHolder extends SparkFunctionHolder {
	
	public ProcessFunctionHolder(){
	}

}
