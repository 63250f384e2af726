/*
 * Reads and validates the sampling component's parameters into typed fields, and derives the seed,
 * task key and stage mode from them. The two-argument constructor delegates to the one-argument
 * constructor and then overlays the values it takes from the component context.
 * getSupportedParameters declares the parameter set that the constructors read.
 */
package com.qualara.ac.mrsampling;

import com.qualara.ac.mrsampling.i18n.Messages;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.utilities.i18n.LocMsg;

class MRSamplingSettings
{
	private Parameters	parameters;

	private double		samplingRatio;
	private long		componentSeed;
	private int			contextSeed;
	private long		maxSample;
	private boolean		discard;
	private int			taskId;

	MRSamplingSettings(
		Parameters parameters,
		ComponentContext context)
	{
		// The delegated constructor ends by resetting contextSeed and taskId, so the context
		// values must be assigned after this call, not before it.
		this(parameters);
		contextSeed = context.getContextSeed();
		Integer tid = context.getProperties().getInt("task.id");
		// Without a "task.id" property the task id is -1, which makes getTaskKey return 0.
		taskId = tid != null ? tid.intValue() : -1;
	}

	MRSamplingSettings(Parameters parameters)
	{
		Parameter samplingRatioParam = parameters.getParameter(ParamName.SAMPLING_RATIO);
		samplingRatio = ((RealParamValue) samplingRatioParam.getValue()).getValue();
		// The ratio must lie in (0, 1]; for example, 0 or 1.5 raises a ComponentException, while 1
		// keeps every record.
		if (samplingRatio <= 0 || samplingRatio > 1)
			throw new ComponentException(new LocMsg(Messages.INVALID_SAMPLING_RATIO));

		Parameter randomSeedParam = parameters.getParameter(ParamName.RANDOM_SEED);
		componentSeed = ((IntParamValue) randomSeedParam.getValue()).getValue();

		Parameter maxSampleParam = parameters.getParameter(ParamName.MAX_SAMPLE);
		// maximumSample and discard may be absent; a missing maximumSample yields 0, which
		// isSingleStage treats as having no cap.
		if (maxSampleParam != null)
			maxSample = ((IntParamValue) maxSampleParam.getValue()).getValue();
		else
			maxSample = 0;

		Parameter discardParam = parameters.getParameter(ParamName.DISCARD);
		if (discardParam != null)
			discard = ((BoolParamValue) discardParam.getValue()).getValue();
		else
			discard = false;

		this.parameters = parameters;
		this.contextSeed = 0;
		this.taskId = -1;
	}

	static Parameters getSupportedParameters()
	{
		// The two entries whose third argument is true are the ones the constructor tolerates as
		// missing.
		return new Parameters(

		// sampling ratio
		new ExpectParam(ParamName.SAMPLING_RATIO, new ExpectRealParam(), false),

		// random seed
		new ExpectParam(ParamName.RANDOM_SEED, new ExpectIntParam(), false),

		// maximum sample
		new ExpectParam(ParamName.MAX_SAMPLE, new ExpectIntParam(), true),

		// discard?
		new ExpectParam(ParamName.DISCARD, new ExpectBoolParam(), true));
	}

	Parameters getParameters()
	{
		return parameters;
	}

	double getSamplingRatio()
	{
		return samplingRatio;
	}

	int getComponentSeed()
	{
		return (int) componentSeed;
	}

	int getRandomSeed()
	{
		// Adds the seeds in long arithmetic and then truncates to int, so seeds 5 and 7 give 12,
		// and a sum past Integer.MAX_VALUE wraps around.
		return (int) (componentSeed + contextSeed);
	}

	long getMaxSample()
	{
		return maxSample;
	}

	boolean getDiscard()
	{
		return discard;
	}

	int getTaskId()
	{
		return taskId;
	}

	int getTaskKey()
	{
		return taskId + 1;
	}

	boolean isSingleStage()
	{
		// Any non-positive maximum, including the default 0, selects single-stage sampling.
		return maxSample <= 0;
	}

	String getDisplayable()
	{
		return new String("samplingRatio=" + samplingRatio + ", maximumSample=" + maxSample + ", discard=" + discard +
			", componentSeed=" + componentSeed + ", contextSeed=" + contextSeed);
	}

	private static final class ParamName
	{
		static final String	SAMPLING_RATIO	= "samplingRatio";
		static final String	RANDOM_SEED		= "randomSeed";
		static final String	MAX_SAMPLE		= "maximumSample";
		static final String DISCARD			= "discard";
	}
}
