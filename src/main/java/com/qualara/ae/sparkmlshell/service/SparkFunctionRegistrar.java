/*
 * Maps each function type to one holder and answers lookups by type and function name. The
 * constructor creates and registers the three holders, and each of them loads the mapping file on
 * its own. close only empties the map and leaves the holders themselves as they are.
 */
package com.qualara.ae.sparkmlshell.service;

import com.qualara.ae.sparkmlshell.Constants;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the spark function holders, keyed by function type.
 */
public class SparkFunctionRegistrar implements Closeable {
	
    private final Map<Constants.FuncType, SparkFunctionHolder> holders = new HashMap<Constants.FuncType,SparkFunctionHolder>();

    /**
     * With these three types registered, lookups for them never return null until close is called.
     */
    public SparkFunctionRegistrar() {
    	this.registerSparkFunctionHolder(Constants.FuncType.applymodel, new ApplyModelFunctionHolder());
    	this.registerSparkFunctionHolder(Constants.FuncType.buildmodel, new BuildModelFunctionHolder());
    	this.registerSparkFunctionHolder(Constants.FuncType.process, new ProcessFunctionHolder());
    }

    /**
     * Registering a type a second time replaces its holder and returns this, so calls can be
     * chained.
     */
    public SparkFunctionRegistrar registerSparkFunctionHolder(Constants.FuncType funcType, SparkFunctionHolder holder) {
    	holders.put(funcType, holder);
        return this;
    }
    
    public SparkFunctionHolder getSparkFunctionHolder(Constants.FuncType funcType) {
        return holders.get(funcType);
    }

    @Override
    public void close() {
    	holders.clear();
    }
    
    public boolean hasFunction(String name, Constants.FuncType funcType) {
    	SparkFunctionHolder holder = holders.get(funcType);
    	// A type with no holder, for example after close, gives false instead of failing.
    	if (null!=holder) return holder.hasFunction(name);
        return false;
    }
}
