/*
 * Runs the reduce side of a job. init loads an optional input data model and the reducer execution
 * stream from job properties. It then wraps the stream so it uses the "Reduce" input containers,
 * and may add a shared-data channel on top. getStream and getInputDataModel expose the results
 * that init leaves behind.
 */
package com.qualara.ae.dataparallel.job.computing;

import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.PollReducerBase;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.path.Path;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ComputingReducer extends PollReducerBase<Binary, BinRecord>
{
	private static final Logger log = Logger.getLogger(ComputingReducer.class);
	private ExecutionStream stream;
	private DataModel inputDataModel;

	@Override
	public void init(TaskContext context)
	{
		try
		{
			super.init(context);

			String dmPath = jobProperties.get("input.data.model.reducer");
			if (log.isEnabledFor(Level.DEBUG))
			{
				log.debug("DataModel path : " + dmPath);
			}
			// Without this property, inputDataModel stays null and getInputDataModel returns null.
			if (dmPath != null)
			{
				inputDataModel = PropertyUtils.readFileDataModel(jobProperties, "input.data.model.reducer", fs);
				if (log.isEnabledFor(Level.DEBUG))
				{
					log.debug("Parsed DataModel path : " + inputDataModel);
				}
			}
			// Unlike the mapper, this read is not guarded by a null check on the property.
			stream = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.reducer", fs);
			stream = new ExecutionStream(stream) {
				{
					applicationInputContainers = makeApplicationInputContainers("Reduce");
				}
			};

			MapReduceHelpers.initEngine(context);

			// Handle shared data streams if any
			String sharedData = jobProperties.get("reducer.shared.data.path");

			String sharedName = jobProperties.get("reducer.shared.data.name");
			String sharedDataComponent = jobProperties.get("reducer.shared.data.component");

			Path sharedDataPath = sharedData != null ? new Path(sharedData) : null;
			// Shared data is added only when the path property is set and the path is not a
			// directory.
			if (sharedDataPath != null)
			{
				FileSystemMeta metaData = fs.getMetaData(sharedDataPath);
				if (!metaData.isDir())
				{
					RecordChannel sharedChannel = MapReduceHelpers.makeSharedDataChannel(sharedDataPath, sharedName, fs);
					// The augmented stream is wrapped in a plain ExecutionStream, keeping the
					// earlier "Reduce" container setup beneath it.
					stream = new ExecutionStream(augmentStreamWithSharedData(stream, sharedChannel, sharedDataComponent));
				}
			}
		}
		catch (Exception e)
		{
			// Failures are rethrown unchecked without notifying the job context, unlike the
			// mapper.
			throw new IllegalStateException(e);
		}
	}

	protected ExecutionStream getStream()
	{
		return stream;
	}

	protected DataModel getInputDataModel()
	{
		return inputDataModel;
	}
}
