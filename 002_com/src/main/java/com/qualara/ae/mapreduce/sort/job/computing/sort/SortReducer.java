/*
 * Runs the reduce side of a sort job, either by handing the grouped input to an execution stream
 * or by draining it through a data channel. init reads the job properties and loads the reducer's
 * input data model. It turns stream mode on only when "execution.xml.reducer" is set, and only
 * then loads the stream. reduce picks the path from that flag, so init must run first. Any failure
 * in init is logged, reported to the job context when there is one, and rethrown as
 * IllegalStateException.
 */
package com.qualara.ae.mapreduce.sort.job.computing.sort;

import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.PollReducerBase;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.sort.DualSortableBinRecord;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;

import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Sort reducer class - implements a stream calculation
 */
public class SortReducer extends PollReducerBase<DualSortableBinRecord, BinRecord> {

	/**
	 * Class logger
	 */
	static private final Logger log = Logger.getLogger(SortReducer.class);

	/**
	 * Is stream execution
	 */
	private boolean isStreamExecution = false;

	/**
	 * Execution stream
	 */
	private ExecutionStream stream;

	/**
	 * Input data model
	 */
	private DataModel inputDM;

	/**
	 * @see com.qualara.ae.mapreduce.common.PollReducerBase#init(TaskContext)
	 * @param context
	 */
	@Override
	public void init(TaskContext context) {
		try {
			super.init(context);
			// The "0" default means a missing timestamp skips the timing log. A non-numeric value
			// throws NumberFormatException, which the catch below wraps.
			long jobStartedTimestamp = Long.valueOf(jobProperties.get("jobstarter.timestamp", "0"));
			if((jobStartedTimestamp > 0) && (log.isEnabledFor(Level.DEBUG))) {
				log.debug("Reducer init after " + (System.currentTimeMillis() - jobStartedTimestamp) + " ms job started" +
						" - (assuming clocks synchronized)");
			}
			String strStreamPath = jobProperties.get("execution.xml.reducer");
			inputDM = PropertyUtils.readFileDataModel(jobProperties, "input.data.model.reducer", fs);
			// The data model is read in both modes, but stream mode depends only on whether the
			// stream path property exists.
			isStreamExecution = !(strStreamPath == null);
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Sort Reducer Execution stream path: " + strStreamPath);
			}
			if (isStreamExecution) {
				stream = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.reducer", fs);
				// The anonymous subclass copies the loaded stream. Its initializer block runs
				// after the ExecutionStream(stream) constructor, so applicationInputContainers is
				// set on the copy, labelled "Reduce".
				stream = new ExecutionStream(stream) {
					{
						applicationInputContainers = makeApplicationInputContainers("Reduce");
					}
				};
			}
			MapReduceHelpers.initEngine(context);
		} catch (Exception ex) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("ERROR", ex);
			}
			if (jobContext != null) {
				jobContext.notifyMessage("Sort reduce init ", ex);
			}
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * Get execution stream
	 * @return Execution stream
	 */
	protected ExecutionStream getStream() {
		return stream;
	}

	/**
	 * Main reduce interface method
	 * @param input
	 * @param output
	 */
	@Override
	public void reduce(Iterator<Tuple2<DualSortableBinRecord, BinRecord>> input,
							 Emitter<Binary, Binary> output) {
		// The emitter from the first call is kept, and later calls reuse it.
		if (outputEmitter == null) {
			outputEmitter = output;
		}
		if (!isStreamExecution) {
			// In this branch stream was never loaded and is still null when passed to isMultiPass.
			// The channel is built over the input using the reducer's data model and the name
			// "out".
			drainChannel(makeDataChannel(input, inputDM, "out", isMultiPass(stream)));
		} else {
			super.reduce(input, output);
		}
	}

	/**
	 * Get input data model
	 * @return Input data model
	 */
	protected DataModel getInputDataModel() {
		return inputDM;
	}
}
