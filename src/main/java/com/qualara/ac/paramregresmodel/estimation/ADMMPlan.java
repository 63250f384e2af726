/*
 * Runs the per-distribution ADMM plans in parallel and tells the framework whether iteration reads
 * generated or original data.
 */
package com.qualara.ac.paramregresmodel.estimation;

import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ParallelExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;

import java.util.List;

public class ADMMPlan extends ParallelExecutionPlan implements IterationDataPointer {

	private boolean isOrigData=false;//isOrigData - indicate whether iterative data is the original data or generated data
	

	public ADMMPlan(List<ExecutionPlan> exePlanList, boolean isOrigData) {
		super(exePlanList);
		this.isOrigData = isOrigData;
	}

	@Override
	public Source[] readDataFromInputs()
	{
		// Generated data gets a single iteration source whose value is always 1.
		if (!this.isOrigData){
			final IterationDataPointer.Source[] res = new IterationDataPointer.Source[1];
			res[0] = new IterationDataPointer.IterationSource()
			{
				@Override
				public int get()
				{
					return 1;
				}
			};
			return res;
		}
		else 
			return null;// original data: no iteration data pointer
	}

}
