/*
 * Sizes the scatter partitions from a record count before handing over to the base analytic split.
 * It reads the count from the first previous output and runs ScatterPartitioner with the ensemble,
 * holdout, validation and partition limits of the PSM execution. It then writes the total size,
 * partition size and model count back onto that execution before calling the superclass.
 */
package com.qualara.ae.mapreduce.psm.scatter;

import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.psm.PsmBaseModelBuildingJob;
import com.qualara.ae.mapreduce.psm.analytics.AnalyticJobSplit;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.strings.StringUtils;

import java.util.List;

public class ScatterJobSplit extends AnalyticJobSplit {

	public ScatterJobSplit(int mapperSeed, PsmBaseModelBuildingJob psmBaseModelBuildingJob) {
		super(mapperSeed, psmBaseModelBuildingJob);
	}

	@Override
	public List<TaskOutput> execute(List<TaskOutput> previousOutput) {
		ShellContext shellContext = getShellContext();
		PsmExecution psmExecution = (PsmExecution) shellContext.getExecution();

		TaskOutput taskOutput = previousOutput.get(0);
		String value = taskOutput.getItem("count", 0);
		// A missing or empty count stops the job here, while a non-numeric one makes Long.valueOf
		// throw NumberFormatException.
		if (StringUtils.isEmpty(value)) {
			throw new LocException(ApplicationCode.ANALYTIC_MISSING_EXECUTION_DATA);
		}

		Long count = Long.valueOf(value);
		ScatterPartitioner scatterPartitioner = new ScatterPartitioner(count)
		        .withEnsembleModelsNum(psmExecution.getEnsembleModelsNum())
		        .withHoldoutDataSize(psmExecution.getHoldoutSampleSize())
		        .withValidationDataSize(psmExecution.getValidationSampleSize())
		        .withSmallPartitionDataSize(psmExecution.getSmallPartitionDataSize())
		        .withLargePartitionDataSize(psmExecution.getLargePartitionDataSize());
		ScatterPartitioner.Result result = scatterPartitioner.process();

		// The computed values are stored on the execution first, so they are already in place when
		// the superclass step runs.
		psmExecution.setTotalDataSize(count);
		psmExecution.setPartitionDataSize(result.getPartitionDataSize());
		psmExecution.setEnsembleModelsNum(result.getEnsembleModelsNum());
		
		return super.execute(previousOutput);
	}
}
