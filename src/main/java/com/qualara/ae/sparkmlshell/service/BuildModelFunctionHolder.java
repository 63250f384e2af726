/*
 * Registers one build-model function for each mapping key that does not end in .model, using the
 * properties the superclass constructor has already loaded.
 */
package com.qualara.ae.sparkmlshell.service;

import com.qualara.ae.sparkmlshell.rt.BuildModelSparkExecution;
import com.qualara.utilities.functional.Tuple3;

import java.util.Iterator;

class BuildModelFunctionHolder extends SparkFunctionHolder {

    public BuildModelFunctionHolder() {
        Iterator<String> its = properties.stringPropertyNames().iterator();
        while(its.hasNext()){
            String name = its.next();
            // Keys ending in .model are companions to other keys rather than functions of their
            // own.
            if(name.endsWith(".model"))
                continue;
            String value = properties.getProperty(name);
            // This is null when the mappings hold no matching .model key.
            String modelPath = properties.getProperty(name+".model");
            this.addFunction(new BuildModelSparkExecution(new Tuple3<String, String, String>
            (name, value,modelPath)));
        }
    }
}
