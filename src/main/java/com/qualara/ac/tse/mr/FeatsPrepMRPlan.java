/*
 * Builds the map/reduce plan for feature preparation. The map stream holds a single tse_mapper
 * component and the reduce stream a single tse_reducer component, each with the plan's parameters
 * and each wired from id "0" straight to the application output. The reducer count hint is derived
 * from the total.blocks property.
 */
package com.qualara.ac.tse.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.PropertiesParser;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;

/**
 * Map/reduce plan for the TSE feature preparation stage.
 */
public class FeatsPrepMRPlan extends TSEPlan
{
    public FeatsPrepMRPlan(MutableParameters params, TSESettings settings)
    {
        super(params, settings);
    }

    /**
     * {@inheritDoc}
     * Creates the map execution stream.
     */
    @Override
    public ExecutionStream getMapStream()
    {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();

        // Component id "0" is the id that the data connection below links to the application.
        Components comps = new Components(new StreamComponent[]{ComponentUtils.createStreamComponent("0", "tse_mapper", "tse", params)});
        
        builder.setComponents(comps);
        builder.setDataConnections(new DataConnections().connect("0", "application"));
        return builder.build();
    }

    /**
     * {@inheritDoc}
     * Creates the reduce execution stream.
     */
    @Override
    public ExecutionStream getReduceStream()
    {
        ExecutionStream.Builder builder = new ExecutionStream.Builder();

        Components comps = new Components(new StreamComponent[]{ComponentUtils.createStreamComponent("0", "tse_reducer", "tse", params)});
        
        builder.setComponents(comps);
        builder.setDataConnections(new DataConnections().connect("0", "application"));
        return builder.build();
    }
    
    @Override
    public Integer getNumReducersHint() {
    	Integer result = null;
    	// Returns null, giving no hint, when no properties are set or total.blocks is absent.
    	if (props != null) {    		
    		PropertiesParser propParser = new PropertiesParser(props);    		    		
    		Integer totalBlocks = propParser.getInt("total.blocks", null);
    		// For example, 2500 blocks gives 2 + 1 = 3 reducers, 3000 gives exactly 3, and 0 gives
    		// 0.
    		if (totalBlocks != null) {                
                // One reduce task per 1000 blocks, rounded up
                result = (totalBlocks / 1000) + ((totalBlocks % 1000 == 0) ? 0 : 1);
    		}    		
    	}
    	return result;
    }
}
