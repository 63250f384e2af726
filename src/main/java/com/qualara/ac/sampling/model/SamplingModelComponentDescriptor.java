/*
 * Declares the sampling component's ids and description, and the five parameters it accepts with
 * their defaults. The name constants are shared with SamplingModelComponent, which looks up each
 * parameter by them in init.
 */
package com.qualara.ac.sampling.model;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;

public class SamplingModelComponentDescriptor implements ComponentDescriptor
{

	public static final String SAMPLING_RATIO = "samplingRatio";
	public static final String SAMPLING_SIZE = "samplingSize";
	public static final String SAMPLING_STEP = "samplingStep";
	
	public static final String RANDOM_SEED = "randomSeed";
	public static final String DISCARD = "discard";
	
	
	@Override
	public String getComponentId()
	{
		return "samplingModel";
	}
	

	@Override
	public String getModuleId()
	{
		return "samplingComponent";
	}
	
	
	@Override
	public String getDescription()
	{
		return "Sampling Component";
	}
	
	@Override
	public String getVendor()
	{
		return "Northwind Labs";
	}
	
	
	@Override
	public String getCopyright()
	{
		return "Copyright Northwind Labs 2012"; 
	}

	
	@Override
	public Parameters getSupportedParameters()
	{
		// Each parameter is an anonymous ExpectParam subclass whose instance initializer sets the
		// inherited name and value fields.
		return new Parameters(new Parameter[]
		{ 
		new ExpectParam()
	    		{
	    			{
	    				name=SAMPLING_RATIO;
	    				// The default is a real value, which init narrows to float. It sits at the
	    				// upper end of the range init accepts.
	    				value= new RealParamValue(1.0);
	    			}
	    		},
		new ExpectParam()
		{
			{                                                                                                      
				name = SAMPLING_SIZE;
				// A default of -1 puts no cap on the number of records the filtering iterator
				// returns.
				value = new IntParamValue(-1);
			}
		},
		new ExpectParam()
		{
			{                                                                                                      
				name = SAMPLING_STEP;
				// A default of 1 makes every input record a step position.
				value = new IntParamValue(1);
			}
		},
		
		new ExpectParam()
		{
			{
				name = RANDOM_SEED;
				// This value is not used alone: init adds it to the context seed.
				value = new IntParamValue(229176228L);
			}
		},
		new ExpectParam()
		{
			{
				name = DISCARD;
				// A default of false returns the selected records rather than the rest.
				value = new BoolParamValue(false);
			}
		},
		});
	}
	

	@Override
	public String getVersion()
	{
		return "0.0.1";
	}

}
