/*
 * Name-keyed store of function definitions that subclasses fill in their constructors. Each
 * instance reads its own copy of the ml-mappings.conf properties first. Lookups return clones, so
 * callers never get the registered instance itself.
 */
package com.qualara.ae.sparkmlshell.service;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class SparkFunctionHolder  implements Iterable<SparkFunctionDef>, Closeable {

    protected Map<String,SparkFunctionDef> functions;
    /**
     * Initialised before the constructor body runs, so loadMapping always has an object to load
     * into.
     */
    protected Properties properties = new Properties();

    public SparkFunctionHolder(){
        functions = new HashMap<String, SparkFunctionDef>();
        loadMapping();
    }

    public Iterator<SparkFunctionDef> iterator() {
        return functions.values().iterator();
    }

    public void close() throws IOException {
        functions.clear();
    }

    public SparkFunctionHolder addFunction(SparkFunctionDef f){
        // A later function with the same name replaces the earlier one.
        functions.put(f.getName(), f);
        return this;
    }

    public SparkFunctionHolder removeFunction(SparkFunctionDef f){
        functions.remove(f.getName());
        return this;
    }

    public boolean hasFunction(String name){
        return functions.containsKey(name);
    }

    public SparkFunctionDef getSparkFunctionDef(String name) {
        // The name must be registered (see hasFunction), since get returns null for an unknown
        // name.
        return functions.get(name).clone();
    } 

    private void loadMapping(){
        try {
            // The resource is resolved next to the runtime class's package. If it is missing or
            // unreadable, the exception is dropped, properties stay empty, and subclasses add no
            // functions.
            properties.load(this.getClass().getResourceAsStream("ml-mappings.conf"));
        } catch (Exception e) {
        }
    }
    

}
