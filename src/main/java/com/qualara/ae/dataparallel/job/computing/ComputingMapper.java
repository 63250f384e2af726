/*
 * Runs the map side of a job. init reads the mapper execution stream named by job properties, may
 * add a shared-data channel to it, and records whether a reducer stage exists and which sort
 * fields apply. init must run before drainChannel, because it sets exec, hasReducer, the sort
 * field strings and the sort directions. Without a reducer, the base class drains the channel.
 * With a reducer and no sort fields, each record is emitted under a DualKey of its key and taskId.
 * With sort fields, each record is keyed by a primary and a secondary SortableBinRecord.
 */
package com.qualara.ae.dataparallel.job.computing;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.mapreduce.common.DualKey;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.PollMapperBase;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.sort.DualSortableBinRecord;
import com.qualara.ae.mapreduce.common.sort.SortCommon;
import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;
import com.qualara.analyticframework.api.listeners.ExecutionListener;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ComputingMapper extends PollMapperBase<RecordKeyWritable, BinRecord>
{

	private static final Logger log = Logger.getLogger(ComputingMapper.class);
	private ExecutionStream exec;
	private boolean hasReducer;

	private SortSpec.Direction[] directions;
	private int[] fieldsIndexes;
	private SortSpec.Direction[] secondaryDirections;
	private int[] secondaryFieldsIndexes;
	private String sortingFields;
	private String secondarySortingFields;


	public ComputingMapper()
	{
		super();
		directions = null;
		fieldsIndexes = null;
		secondaryDirections = null;
		secondaryFieldsIndexes = null;
		sortingFields = null;
		secondarySortingFields = null;
	}

	@Override
	public void init(TaskContext context)
	{
		try
		{
			super.init(context);
			MapReduceHelpers.initEngine(context);

			// The default "0" means the startup delay is logged only when a positive timestamp was
			// set; a non-numeric value throws, and the catch below turns that into an
			// IllegalStateException.
			long jobStartedTimestamp = Long.valueOf(jobProperties.get("jobstarter.timestamp", "0"));
			if (jobStartedTimestamp > 0 && log.isEnabledFor(Level.INFO))
				log.info("Mapper started after " + (System.currentTimeMillis() - jobStartedTimestamp) + " ms job started - (assuming clocks synchronized)");

			// Handle shared data streams if any
			String xmlMapPath = jobProperties.get("execution.xml.mapper");
			// If this property is absent, exec stays null and getStream returns null.
			if (xmlMapPath != null)
			{
				exec = new ExecutionStream();
				exec = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.mapper", fs);
				exec = withSharedData(exec);
				// The anonymous subclass's instance initializer sets applicationInputContainers to
				// the "Map" containers, so this happens after any shared-data augmentation.
				exec = new ExecutionStream(exec) {
					{
						applicationInputContainers = makeApplicationInputContainers("Map");
					}
				};
				if (log.isEnabledFor(Level.DEBUG))
					log.debug("Computing mapper E-XML: " + exec.toXmlString());
			}

			// A reducer is taken to exist only when the reducer execution XML property is set.
			hasReducer = jobProperties.get("execution.xml.reducer") != null;

			sortingFields = jobProperties.get("sort.fields.list", "");
			// An empty sort list gives a zero-length direction array rather than null;
			// drainChannel uses the empty string itself to choose the unsorted path.
			if (!sortingFields.isEmpty())
			{
				directions = SortCommon.buildDirectionList(jobProperties.get("sort.fields.direction", ""));
			}
			else
			{
				directions = new SortSpec.Direction[0];
			}
			
			secondarySortingFields = jobProperties.get("secondary.sort.fields.list", "");
			if (!secondarySortingFields.isEmpty())
			{
				secondaryDirections = SortCommon.buildDirectionList(jobProperties.get("secondary.sort.fields.direction", ""));
			}
			else
			{
				secondaryDirections = new SortSpec.Direction[0];
			}
		}
		catch (Exception e)
		{
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Fail starting execution ", e);

			// The failure is reported to the job context before being rethrown unchecked, which
			// stops the task's initialisation.
			jobContext.notifyMessage("", e);
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Augments the stream only when the shared-data path property is set and that path is not a
	 * directory; otherwise the stream is returned unchanged.
	 */
	private ExecutionStream withSharedData(ExecutionStream stream)
	{
		String sharedData = jobProperties.get("mapper.shared.data.path");
		String sharedName = jobProperties.get("mapper.shared.data.name");
		String sharedDataComponent = jobProperties.get("mapper.shared.data.component");

		Path sharedDataPath = sharedData != null ? new Path(sharedData) : null;

		if (sharedDataPath != null)
		{
			FileSystemMeta metaData = fs.getMetaData(sharedDataPath);
			if (!metaData.isDir())
			{
				RecordChannel sharedChannel = MapReduceHelpers.makeSharedDataChannel(sharedDataPath, sharedName, fs);
				return augmentStreamWithSharedData(stream, sharedChannel, sharedDataComponent);
			}
		}

		return stream;
	}

	protected ExecutionStream getStream()
	{
		return exec;
	}

	@Override
	protected void drainChannel(RecordChannel channel)
	{
		if (log.isEnabledFor(Level.DEBUG))
		{
			log.debug("Mapper thread : " + Thread.currentThread());
		}
		if (hasReducer)
		{
			if (sortingFields.isEmpty())
			{
				for (RecordIterator it = channel.getRecordIterator() ; it.hasNext() ; )
				{
					com.qualara.datarecord.Record r = (com.qualara.datarecord.Record) it.next();
					// Keyed records are emitted under their own key with the inner record as
					// value; all other records share the fixed key "out". Both are paired with
					// this task's id.
					if ((Object) r instanceof KeyedRecord)
					{
						KeyedRecord kRec = (KeyedRecord) (Object) r;
						outputEmitter.emit(new DualKey(kRec.getKey(), taskId), new BinRecord(kRec.getRecord()));
					}
					else
					{
						outputEmitter.emit(new DualKey("out", taskId), new BinRecord(r));
					}
				}
			}
			else
			{
				drainChannelWithSort(channel);
			}
		}
		else
		{
			super.drainChannel(channel);
		}
	}

	private void drainChannelWithSort(RecordChannel channel)
	{
		// Field names are resolved to positions against the channel's data model at drain time,
		// since the model is known only here; the secondary list may resolve to none.
		fieldsIndexes = SortCommon.buildFieldsPositionList(sortingFields, channel.getDataModel());
		secondaryFieldsIndexes = SortCommon.buildFieldsPositionList(secondarySortingFields, channel.getDataModel());

		// A primary sort list that resolves to no positions fails the task, because the
		// partitioner and sort need at least one primary field.
		if (fieldsIndexes.length == 0)
		{
			throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE);
		}

		for (RecordIterator it = channel.getRecordIterator() ; it.hasNext() ; )
		{
			com.qualara.datarecord.Record r = (com.qualara.datarecord.Record) it.next();
			yieldRecord(r);
		}
	}

	private void yieldRecord(com.qualara.datarecord.Record rec)
	{
		// Primary and secondary sort keys for the dual sort
		SortableBinRecord sbrL = new SortableBinRecord(fieldsIndexes, directions, rec);
		SortableBinRecord sbrR = new SortableBinRecord(secondaryFieldsIndexes, secondaryDirections, rec);
		outputEmitter.emit(new DualSortableBinRecord(sbrL, sbrR), new BinRecord(rec));
	}

	/**
	 * Returns the mapper itself as the execution listener.
	 */
	protected ExecutionListener getListener()
	{
		return this;
	}
}
