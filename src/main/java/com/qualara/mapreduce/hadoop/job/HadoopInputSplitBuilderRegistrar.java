/*
 * Maps a name to the InputSplitBuilder used for that kind of location, and lookups use the
 * LocInfo's getName() as the key.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.input.InputSplitBuilder;

import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;

public class HadoopInputSplitBuilderRegistrar {
    
    private Map<String, InputSplitBuilder<Configuration>> setups = new HashMap<String, InputSplitBuilder<Configuration>>();
    
    public InputSplitBuilder<Configuration> remove(String name) {
        return setups.remove(name);
    }
    
    public void register(String name, InputSplitBuilder<Configuration> setup) {
        setups.put(name, setup);
    }
    
    /**
     * Unlike register, an existing entry under the same name is left in place.
     */
    public void registerIfAbsent(String name, InputSplitBuilder<Configuration> setup) {
        if (!setups.containsKey(name)) {
            setups.put(name, setup);
        }
    }
    
    /**
     * Returns null when no builder is registered under the location's name.
     */
    public InputSplitBuilder<Configuration> get(LocInfo loc) {
        return setups.get(loc.getName());
    }
}
