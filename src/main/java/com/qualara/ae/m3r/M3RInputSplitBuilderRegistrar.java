/*
 * Keeps builders keyed by name and returns the one whose name matches a location's name;
 * M3RCompositeInputSplitBuilder obtains it through the service registry.
 */
package com.qualara.ae.m3r;

import com.qualara.ae.m3r.mapreduce.M3RJob;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.input.InputSplitBuilder;

import java.util.HashMap;
import java.util.Map;

public class M3RInputSplitBuilderRegistrar {
	
	private Map<String, InputSplitBuilder<M3RJob>> setups;
	public M3RInputSplitBuilderRegistrar() {
		setups = new HashMap<String, InputSplitBuilder<M3RJob>>();
	}
	
	public void register(String name, InputSplitBuilder<M3RJob> setup){
		// Registering a name again replaces the earlier builder.
		setups.put(name, setup);
	}
	
	public InputSplitBuilder<M3RJob> unregister(String name){
		return setups.remove(name);
	}
	
	/**
	 * Returns null when no builder is registered under the location's name.
	 */
	public InputSplitBuilder<M3RJob> get(LocInfo loc){
		return setups.get(loc.getName());
	}
}
