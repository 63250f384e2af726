/*
 * Connects a sampling step to the analytic framework. init reads the sizes, ratios and seed from
 * the parameters. setInputData then wraps the first non-custom input record channel in a
 * SamplingRecordChannel built from those values, and both the record channels and the container
 * channel expose that one channel. The calls must come in that order, because setInputData reads
 * ctx and the configured fields, and the getters hand out whatever recordChannel holds, which is
 * null before setInputData.
 */
package com.qualara.ac.sampling.psm;

import com.qualara.ac.sampling.i18n.Messages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.utilities.i18n.LocMsg;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Sampling component. It is used to sample input records.
 */
public class SamplingComponent implements AnalyticComponent, RecordProducer, ContainerProducer 
{
	private static final ComponentDescriptor DESCRIPTOR = new SamplingComponentDescriptor();
	
	private  static final Logger log = LogManager.getLogger( SamplingComponent.class );
	
	/**
	 * Fallback size for the validation and holdout fields, used until init overwrites both from
	 * the parameters.
	 */
	protected static final int DEFAULT_DATA_SIZE = 3000;
	
	protected int validationSize = DEFAULT_DATA_SIZE;
	protected int holdoutSize = DEFAULT_DATA_SIZE;
	protected float validationSamplingRatio = 0.75f;
	protected float validationHoldoutRatio = 0.75f;
	/**
	 * Seed used only until init replaces it with the seed parameter plus the context seed.
	 */
	protected int randomSeed = 239176229;
	
	protected ComponentContext ctx;
     
	/**
	 * Records channel.
	 */
    protected SamplingRecordChannel recordChannel = null;
 
    
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() 
	{
		// Wraps the single sampling channel; before setInputData the wrapped value is null.
		return AFUtils.toTraversable( recordChannel );
	}

	
	@Override
	public ComponentDescriptor getDescriptor() 
	{
		return DESCRIPTOR;
	}

	
	/**
	 * Method initializes Sampling Component and prepares all required parameters.
	 * @param context 
	 * @param parameters 
	 */
	@Override
	public void init( ComponentContext context, Parameters parameters ) 
	{
		if ( log.isEnabled( Level.DEBUG ) )
			log.debug( "Init component : " + this.getClass().getName() ); 
		
		this.ctx = context;

		Parameter valDataSizeParam = parameters.getParameter( SamplingComponentDescriptor.VALIDATION_DATA_SIZE );
		// The integer parameter value is unboxed to long and then narrowed to int, so a value
		// beyond int range wraps instead of failing.
		validationSize = (int) ( ( long ) ( ( IntParamValue ) valDataSizeParam.getValue() ).getValue() );
		
		Parameter holDataSizeParam = parameters.getParameter( SamplingComponentDescriptor.HOLDOUT_DATA_SIZE );
		holdoutSize = (int)(long)(( IntParamValue ) holDataSizeParam.getValue() ).getValue();
		
		Parameter valSamplRationParam = parameters.getParameter( SamplingComponentDescriptor.VALIDATION_SAMPLING_RATIO);
		// The double ratio is narrowed to float and passed to the sampler as it is, with no range
		// check at this point.
		validationSamplingRatio = (float)(double) ( ( RealParamValue ) valSamplRationParam.getValue() ).getValue();
		
		Parameter valHolRationParam = parameters.getParameter( SamplingComponentDescriptor.HOLDOUT_SAMPLING_RATIO );
		validationHoldoutRatio = (float)(double) ( ( RealParamValue ) valHolRationParam.getValue() ).getValue();
		
		Parameter rndSeedParam = parameters.getParameter( SamplingComponentDescriptor.RANDOM_SEED );
		// The sum is computed in long and then truncated to int. For example, a seed parameter of
		// 2155844 plus a context seed of 10 gives 2155854.
		randomSeed = (int) ( (long) ( ( IntParamValue ) rndSeedParam.getValue() ).getValue() + context.getContextSeed() );
	}

	
	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	
	@Override
	public void setInputData( TraversableBuilder<RecordChannel> inputData ) 
	{
		// Custom record channels are skipped; only the first remaining channel is sampled, and any
		// further channels are ignored.
		Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels( inputData );
		
		if ( it.hasNext() )
		{			
			RecordChannel inputRecordChannel = it.next();
			recordChannel = new SamplingRecordChannel( 
					inputRecordChannel, 
					validationSize ,
					holdoutSize ,
					validationSamplingRatio ,
					validationHoldoutRatio , 
					ctx ,  
					randomSeed );
		}
		else
		{
			// Without a usable input channel, setup fails here instead of leaving recordChannel
			// null for the getters.
			throw new ComponentException( 
					new LocMsg( Messages.MISSING_INPUT_DATA ) );
		}		
	}

	
	@Override
	public void release() 
	{
		
	}

	
	@Override
	public void cancel() 
	{
		

	}

	
	@Override
	public ContainerChannel getContainerChannel() 
	{
		return new ContainerChannel() 
		{
			@Override
			public String getName() 
			{
				return "aeSamplingContainer";
			}
			
			@Override
			public ContainerIterator getContainerIterator() 
			{
				// Serves the sampling container exactly once.
				final boolean[] bServeSampling = new boolean[]{ true };
				
				return new ContainerIterator() 
				{
					@Override
					public boolean hasNext() 
					{
						// hasNext, not next, uses up the flag: the first call returns true and
						// every later call returns false.
						boolean firstContainer = bServeSampling[0];
						bServeSampling[0] = false;
						return firstContainer;
					}
					
					
					@Override
					public ReadableContainer next() 
					{
						// next does not check the flag, so repeated calls return the channel's
						// sampling container each time.
						return recordChannel.getSamplingContainer();
					}
					
					
					@Override
					public float getProgress() 
					{
						// Progress jumps from 0 to 100 once hasNext has been called, even before
						// next is reached.
						return bServeSampling[0] ? 0f : 100f;
					}
				};
			}
		};
	}

}
