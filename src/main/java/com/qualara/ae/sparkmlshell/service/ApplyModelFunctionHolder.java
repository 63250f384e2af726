/*
 * Turns each non-.model entry of the loaded mappings into an apply-model function, pairing it with
 * its model path.
 */
package com.qualara.ae.sparkmlshell.service;

import com.qualara.ae.sparkmlshell.rt.ApplyModelSparkExecution;
import com.qualara.utilities.functional.Tuple3;

import java.util.Iterator;

class ApplyModelFunctionHolder extends SparkFunctionHolder  {

	public ApplyModelFunctionHolder() {
		Iterator<String> its = properties.stringPropertyNames().iterator();
		while(its.hasNext()){
			String name = its.next();
			if(name.endsWith(".model"))
				continue;
			String value = properties.getProperty(name);
			// For keys km and km.model this builds (km, value of km, value of km.model); without a
			// km.model key the third element is null.
			String modelPath = properties.getProperty(name+".model");
			this.addFunction(new ApplyModelSparkExecution(new Tuple3<String, String, String>
				(name, value,modelPath)));
		}    
	  }
	}
