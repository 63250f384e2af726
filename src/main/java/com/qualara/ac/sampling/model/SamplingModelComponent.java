/*
 * Builds a sampling record channel over the first compute-engine input record channel. init must
 * run first: it reads and checks the ratio, size, step, seed and discard parameters into fields
 * and stores the context. setInputData then copies those fields into a SamplingModelRecordChannel,
 * which getRecordChannels returns as the only output. A ratio outside [0, 1], a step below 1 or no
 * input channel is reported as a ComponentException carrying a localized message.
 */
package com.qualara.ac.sampling.model;

import com.qualara.ac.sampling.i18n.Messages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.utilities.i18n.LocMsg;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Sampling model component 
 *
 */
public class SamplingModelComponent implements AnalyticComponent, RecordProducer
{
	/**
	 * Shared descriptor whose parameter name constants serve as the lookup keys in init.
	 */
	private static final ComponentDescriptor DESCRIPTOR = new SamplingModelComponentDescriptor();
	private static final Logger log = LogManager.getLogger(SamplingModelComponent.class);

	protected static final int DEFAULT_DATA_SIZE = 3000;  
	
	/**
	 * These defaults hold only until init, which overwrites each of these fields from the
	 * parameters.
	 */
	protected float samplingRatio = 1.0f; 
	protected long samplingSize = -1L; 
	protected int samplingStep = 1;
	
	protected int randomSeed = 239176229;
	protected boolean discard = false;
	
	/**
	 * Kept from init because setInputData passes it to the channel, and each iterator uses it to
	 * get its randomizer.
	 */
	private ComponentContext ctx;
	
	/**
	 * Stays null until setInputData finds an input channel.
	 */
	SamplingModelRecordChannel recordChannel = null;
	
	
	/**
	 * Constructor
	 */
	public SamplingModelComponent()
	{
		super();
	}
	
	
	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.qualara.analyticframework.componentapi.componenttype.RecordProducer#getRecordChannels()
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels()
	{
		// Exposes the single channel built in setInputData. Before setInputData has run, null is
		// passed in.
		return AFUtils.toTraversable(recordChannel);
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.componentapi.AnalyticComponent#
	 * getDescriptor()
	 */
	@Override
	public ComponentDescriptor getDescriptor()
	{
		return DESCRIPTOR;
	}

	
	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.qualara.analyticframework.componentapi.AnalyticComponent#init(com.qualara
	 * .analyticframework.componentapi.ComponentContext,
	 * com.qualara.analyticframework.api.parameters.Parameters)
	 */
	@Override
	public void init(ComponentContext context, Parameters parameters)
	{
		ctx = context;
		
		if (log.isEnabled(Level.DEBUG))
		{
			log.debug("Init component : " + this.getClass().getName());
		}

		Parameter samplingRatioParam = parameters
				.getParameter(SamplingModelComponentDescriptor.SAMPLING_RATIO);
		ParamValue paramVal = samplingRatioParam.getValue();
		// The ratio may arrive as an integer or a real value, and both are narrowed to float. For
		// example, integer 1 becomes 1.0f and real 0.25 becomes 0.25f. Any other value type fails
		// the cast to RealParamValue.
		if (paramVal instanceof IntParamValue)
		{
			samplingRatio = ((Long) ((IntParamValue) paramVal).getValue()).floatValue();
		}
		else
		{
			samplingRatio = ((Double) ((RealParamValue) paramVal).getValue()).floatValue();
		}
		
		// The accepted range is closed, so both 0 and 1 pass.
		if (samplingRatio < 0 || samplingRatio > 1)
		{
			throw new ComponentException(new LocMsg(Messages.INVALID_SAMPLING_RATIO));
		}

		Parameter samplingSizeParam = parameters
				.getParameter(SamplingModelComponentDescriptor.SAMPLING_SIZE);
		// No range check is made here. FilterModelRecordIterator treats zero or a negative size as
		// no cap, matching the descriptor default of -1.
		this.samplingSize = (Long) ((IntParamValue) samplingSizeParam
				.getValue()).getValue();
		
		Parameter samplingStepParam = parameters
				.getParameter(SamplingModelComponentDescriptor.SAMPLING_STEP);
		// The long value is narrowed to int before the check below.
		this.samplingStep = ((Long) ((IntParamValue) samplingStepParam
				.getValue()).getValue()).intValue();
		
		// Rejecting values below 1 keeps the iterator's modulo test from dividing by zero.
		if (samplingStep < 1)
		{
			throw new ComponentException(new LocMsg(Messages.INVALID_SAMPLING_STEP));
		}
		
		Parameter rndSeedParam = parameters
				.getParameter(SamplingModelComponentDescriptor.RANDOM_SEED);
		// The seed parameter and the context seed are summed as a long, then cast to int, which
		// keeps the low 32 bits. For example, parameter 5 with context seed 10 gives 15, so the
		// same parameter yields different seeds under different context seeds.
		this.randomSeed = (int)((long)((Long) ((IntParamValue) rndSeedParam
				.getValue()).getValue()) + context.getContextSeed());
		
		Parameter discardParam = parameters
				.getParameter(SamplingModelComponentDescriptor.DISCARD);
		this.discard = (Boolean) ((BoolParamValue) discardParam
				.getValue()).getValue();
						
	}

	
	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers)
	{
		//There is no input container
	}

	
	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.qualara.analyticframework.componentapi.AnalyticComponent#setInputData
	 * (com.qualara.analyticframework.api.TraversableBuilder)
	 */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData)
	{
		//Filter out all the non-compute-engine channels and take only the first remaining input channel.

		Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);
		// Only the first remaining channel is used, and any further channels are ignored.
		if (it.hasNext())
		{
			RecordChannel inputRecordChannel = it.next();
			// The parameter fields are copied at this moment, so init must already have run, or
			// the defaults and a null context are passed.
			this.recordChannel = new SamplingModelRecordChannel(inputRecordChannel, 
					this.samplingRatio, this.samplingSize, this.samplingStep, ctx, this.randomSeed, this.discard);
		}
		else
		{
			//missing input data
			throw new ComponentException(new LocMsg(Messages.MISSING_INPUT_DATA));
		}
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.api.Componentable#release()
	 */
	@Override
	public void release()
	{   

	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.api.Componentable#cancel()
	 */
	@Override
	public void cancel()
	{
		
	}

	
}
