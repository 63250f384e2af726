/*
 * Declares the sampling model component that reports a single shared descriptor and implements the
 * component API's NoPiggyback type.
 */
package com.qualara.ac.sampling.sequential;

import com.qualara.ac.sampling.model.SamplingModelComponent;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.NoPiggyback;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SequentialSamplingComponent extends SamplingModelComponent implements NoPiggyback{
	
	/**
	 * Created once when the class loads, so every instance returns this same descriptor object.
	 */
	private static final ComponentDescriptor DESCRIPTOR = new SequentialSamplingComponentDescriptor();
	
	@SuppressWarnings("unused")
	private static final Logger log = LogManager.getLogger( SequentialSamplingComponent.class );
	
	@Override
    public ComponentDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

}
