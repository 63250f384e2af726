package com.qualara.ae.mapreduce.psm.ensembling;

import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.mapreduce.common.TaskOutput;

/**
 * Combines base models into one ensemble model; callers call init, then ensemble, and may call
 * cancel.
 */
public interface Ensembler {
	// Initializes ensembler before execution
		/**
		 * @param seedMapper,seedreducer random seed used by mapper and reducer of mapreduce job
		 * @param setting shell setting which is also passed to all executors 
		 */
		void init(int seedMapper, int seedreducer, ShellContext setting);
	// Executes ensembling
		/**
		 * @param in list of pmml bundles of models to ensemble
		 * @param tracker responsible for notifying about ensembler progress   
		 * @return output bundle of ensembling
		 */
		TaskOutput ensemble(TaskOutput in, ExecutionTracker tracker);
	// Cancels ensembler, should stop any processing
		void cancel();
}
