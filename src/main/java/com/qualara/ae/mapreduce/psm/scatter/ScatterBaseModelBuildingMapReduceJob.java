/*
 * Builds the base models by scattering records across reducers. It rebuilds the inherited
 * execution stream so that its "scatterSampling" component carries the sizes and random seed held
 * on the PSM execution. The reducer count is derived from those same sizes. ScatterMapper emits
 * Text keys with BinRecord values, and ScatterReducer consumes them. The execution sizes therefore
 * have to be set, as ScatterJobSplit does, before the stream or the reducer count is requested.
 */
package com.qualara.ae.mapreduce.psm.scatter;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.psm.analytics.BaseModelBuildingMapReduceJob;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.job.Partitioner;
import com.qualara.mapreduce.task.Task;

import java.io.IOException;
import java.util.Collection;

/**
 * Job definition used to build PSM base models
 */
public class ScatterBaseModelBuildingMapReduceJob extends BaseModelBuildingMapReduceJob {
    @Override
    protected ExecutionStream createExecutionStream() throws IOException {
        ExecutionStream executionStream = super.createExecutionStream();
        // The rebuilt stream keeps the inherited components in their original order, and only the
        // sampling component is swapped for a copy.
        return setParameters(new LocalExecution(executionStream), psmExecution).toExecutionStream();
	}

	private LocalExecution setParameters(final LocalExecution execution, final PsmExecution psmExecution) {
		final LocalExecution newLoc = new LocalExecution();
		for (final ComponentCode c : execution.getComponents()) {
			// Components are matched by id, so every component with the id "scatterSampling" gets
			// the new parameters and all others are added unchanged.
			if (c.getComponent().getComponentId().equals("scatterSampling")) {
				newLoc.add(new ComponentCode(c) {
					{
						component = new StreamComponent(component) {
							{
								// The new Parameters object replaces the copied component's whole
								// parameter set, so any parameter it carried before and not listed
								// here is dropped.
								parameters = new Parameters(
										new Parameter[] {
												new Parameter("totalDataSize", new IntParamValue(psmExecution.getTotalDataSize())),
												new Parameter("partitionDataSize", new IntParamValue(psmExecution.getPartitionDataSize())),
												new Parameter("validationDataSize",new IntParamValue(psmExecution.getValidationSampleSize())),
												new Parameter("holdoutDataSize",new IntParamValue(psmExecution.getHoldoutSampleSize())),
												new Parameter("randomSeed",new IntParamValue(Long.valueOf(psmExecution.getRandomSeed())))
										}
								);
							}
						};
					}
				});
			} else {
				newLoc.add(c);
			}
		}
		return newLoc;
	}
	
	@Override
    public int getNumberOfReducers(MapReduceSystemInfo sysInfo) {
		PsmExecution psmExecution = getExecution(); 
		long totalDataSize  = psmExecution.getTotalDataSize();
		long partitionDataSize = psmExecution.getPartitionDataSize();
		long holdoutSampleSize = psmExecution.getHoldoutSampleSize();
		long validationSampleSize = psmExecution.getValidationSampleSize();
		
		// Records left after holdout and validation are divided into partitions of
		// partitionDataSize, one reducer each, and integer division drops the remainder. For
		// example, total 100000, holdout 3000, validation 3000 and partition 23500 give 94000 /
		// 23500 = 4 reducers, and 6 in all.
		int reducers =   (int)((totalDataSize - holdoutSampleSize - validationSampleSize)/partitionDataSize);
		
		// At least 1 reducer
		if (reducers < 1) {
			reducers = 1;
		}
		// Add two reducers for the holdout and validation data
		return reducers + 2;
    }

	@Override
    public Class<? extends Task> getMapperClass() {
		return ScatterMapper.class;
    }

	@Override
    public Class<? extends Task> getReducerClass() {
		return ScatterReducer.class;
    }

	@Override
    public Class<? extends Binary> getMapOutputKeyClass() {
	    return com.qualara.ae.mapreduce.common.input.Text.class;
    }

	@Override
    public Class<? extends Binary> getMapOutputValueClass() {
	    return BinRecord.class;
    }

	@Override
	public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner() {
		return null;
	}
	
	/**
	 * Leaves the input splits exactly as they are given.
	 */
	@Override
	public void reshapeInputSplits(Collection<InputSplit> splits) {
	}
}
