package com.qualara.pushback;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.path.Path;

import java.io.InputStream;

/**
 * interface which handles running pending push backs found at etl stages
 * PushBackRunnerBuilder generates a runner instance implementing this interface
 */
public interface PushBackRunner
{
	/**
	 * environment execution objects, this is used during the init of the runner so it can use it during the execution
	 */
	public interface RunnerContext
	{
		/**
		 * @return	current user
		 */
		public User getUser();

		/**
		 * context under which the push back is running
		 * @return path in the context tree
		 */
		public Path getContextPath();

		/**
		 * current execution id
		 * @return	one string, never refers to the push back runner, always to the graph execution context
		 */
		public String getExecutionId();

		/**
		 * input data model for this runner - could return null
		 * @return	current data model received by this runner
		 */
		public DataModel getInputDataModel();

		/**
		 * @return random seed
		 */
		public int getContextSeed();

		/**
		 * @return	data model merge generic implementation
		 */
		public DataModelMerge getDataModelMerge();

		/**
		 * add an entry to current history - differences are everything not executed at ASMX should do this
		 * @param name
		 * @param data
		 */
		public void addHistoryEntry(String name, InputStream data);

		/**
		 * 
		 * @return	AE engine executor
		 */
		public EngineExecutor getExecutor();

		/**
		 * runner instances are always intermediate currently
		 * @return
		 */
		public boolean isIntermediate();
	}

	/**
	 * runner object will use the engine executor
	 *
	 */
	public interface EngineExecutor
	{
		/**
		 * execute code at native engine, remember to cleanup!
		 * @param code
		 * @return	locations of engine outputs
		 */
		public Iterable<LocInfo> execute(Code code);
	}

	/**
	 * this is used to init required components in the runner implementation
	 * @param context	context required for further running
	 */
	public void init(RunnerContext context);

	/**
	 * consume the provided push backs and generate all described operations as job steps (best effort/as possible)
	 * @param sequence	sequence of push backs (or push back generators which had not yet been translated into a push back)
	 * @param progress	monitor for execution
	 * @return	returns sequential path information
	 */
	public PushBackResult execute(Iterable<PushBackGenerator> sequence, PushBackProgress progress);

	/**
	 * cancel current runner execution
	 */
	public void cancel();
}
