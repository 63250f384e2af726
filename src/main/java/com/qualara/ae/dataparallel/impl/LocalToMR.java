/*
 * Acts as an execution director that is also its own data-parallel plan, since getExecutionPlan
 * returns this same instance. As a plan it asks for zero reducers, leaves the mapper count unset
 * (null), and supplies null map and reduce streams. Its descriptor reports "local" as both
 * director id and module id, with every other descriptor field null. init does nothing, and
 * postAnalyze hands back the results it receives unchanged.
 */
package com.qualara.ae.dataparallel.impl;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

public class LocalToMR implements ExecutionDirector, DataParallelPlan, JobDimension
{
	@Override
	public Integer getNumMappersHint()
	{
		return null;
	}

	@Override
	public Integer getNumReducersHint()
	{
		// Zero is an explicit reducer count, unlike the null mapper hint above, which leaves the
		// choice open.
		return 0;
	}

	@Override
	public ExecutionStream getMapStream()
	{
		return null;
	}

	@Override
	public ExecutionStream getReduceStream()
	{
		return null;
	}

	@Override
	public DirectorDescriptor getDescriptor()
	{
		return new DirectorDescriptor(){

			public String getCopyright()
			{
				return null;
			}

			public String getDescription()
			{
				return null;
			}

			public Parameters getSupportedParameters()
			{
				return null;
			}

			public String getVendor()
			{
				return null;
			}

			public String getVersion()
			{
				return null;
			}

			@Override
			public String getDirectorId()
			{
				return "local";
			}

			@Override
			public String getModuleId()
			{
				return "local";
			}

		};
	}

	public ExecutionPlan getExecutionPlan()
	{
		// The director hands itself out as the plan, so the plan methods above are the ones
		// callers see.
		return this;
	}

	public void init(Parameters param, DirectorContext context)
	{
	}

	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results)
	{
		return results;
	}

}
