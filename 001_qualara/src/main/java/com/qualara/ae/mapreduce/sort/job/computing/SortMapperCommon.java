/*
 * Common base for sort mappers. init reads the sort keys and directions from the job properties
 * and, when one is configured, a mapper execution stream. Records then reach the subclass's
 * yieldRecord either directly from the map input or from the stream's record channel. Key field
 * positions are resolved only when records arrive, so yieldRecord can count on fieldsIndexes and
 * secondaryFieldsIndexes being set. init must run before map or drainChannel, because both read
 * what init sets.
 */
package com.qualara.ae.mapreduce.sort.job.computing;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.PollMapperBase;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.sort.SortCommon;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;

import java.util.Iterator;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Abstract base class to be used with all kinds of sort mappers.
 * 
 * 
 */
public abstract class SortMapperCommon extends PollMapperBase<Binary, BinRecord> {

	/** Class Logger. */
	private static final Logger log = LogManager.getLogger(SortMapperCommon.class);

	/**
	 * Stays null unless "execution.xml.mapper" is set; getStream returns it to the base class.
	 */
	protected ExecutionStream exec;

	/**
	 * Parsed in init from "sort.fields.direction"; an empty list makes init fail.
	 */
	protected SortSpec.Direction[] directions = null;
	/**
	 * Positions of the primary sort fields in the incoming data model, filled on each drainChannel
	 * or map call rather than in init.
	 */
	protected int[] fieldsIndexes = null;

	protected SortSpec.Direction[] secondaryDirections = null;
	protected int[] secondaryFieldsIndexes = null;

	/**
	 * Raw field lists as read from the job properties; they stay as strings until a data model is
	 * available to resolve them.
	 */
	protected String sortingFields = null;
	protected String secondarySortingFields = null;

	/**
	 * True exactly when the mapper execution XML property is present; it picks which branch of map
	 * runs.
	 */
	protected boolean isStreamExecution = false;

	@Override
	public void init(TaskContext context) {
		try {
			super.init(context);
			MapReduceHelpers.initEngine(context);
			String execXml = jobProperties.get("execution.xml.mapper");
			isStreamExecution = execXml != null;
			if (isStreamExecution) {
				exec = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.mapper", fs);
				// wrap the stream so that it reads its input from the map containers
				exec = new ExecutionStream(exec) {
					{
						applicationInputContainers = SortMapperCommon.this.makeApplicationInputContainers("Map");
					}
				};
			}
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Sort Mapper Execution:" + execXml);
			}
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Sort Mapper DataModel:" + inputDM.toXmlString());
			}
			directions = SortCommon.buildDirectionList(jobProperties.get("sort.fields.direction", ""));
			// This exception is thrown inside the try, so the catch below logs it, notifies the
			// context and wraps it again.
			if (directions.length == 0) {
				throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE);
			}
			sortingFields = jobProperties.get("sort.fields.list", "");
			secondarySortingFields = jobProperties.get("secondary.sort.fields.list", "");
			// No emptiness check on the secondary directions, so a sort with no secondary keys
			// passes.
			secondaryDirections = SortCommon.buildDirectionList(jobProperties.get("secondary.sort.fields.direction", ""));
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("ERROR", e);
			}
			if (context != null) {
				context.notifyMessage("Sort map ", e);
			}
			throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE, e);
		}

	}

	@Override
	protected ExecutionStream getStream() {
		return exec;
	}

	@Override
	protected void drainChannel(RecordChannel channel) {
		// In stream mode the fields are looked up in the channel's data model, the model of the
		// stream's output, rather than in inputDM.
		fieldsIndexes = SortCommon.buildFieldsPositionList(sortingFields, channel.getDataModel());
		secondaryFieldsIndexes = SortCommon.buildFieldsPositionList(secondarySortingFields, channel.getDataModel());
		// Only the primary list has to be non-empty; an empty secondary list is accepted.
		if (fieldsIndexes.length == 0) {
			throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE);
		}
		RecordIterator it = channel.getRecordIterator();
		while (it.hasNext()) {
			Record r = (Record) it.next();
			yieldRecord(r);
		}
	}

	/**
	 * Custom record processing method to be implemented in subclasses
	 * 
	 * @param rec
	 *            {@link Record} to be mapped.
	 */
	protected abstract void yieldRecord(Record rec);

	@Override
	public void map(Iterator<Tuple2<Binary, BinRecord>> input, Emitter<Binary, Binary> output) {
		// The first emitter passed in is kept, so later calls and the subclass emission points all
		// write to the same one.
		if (outputEmitter == null) {
			outputEmitter = output;
		}
		// Without a stream, each input value is cast to Record and the key half of the pair is
		// ignored.
		if (!isStreamExecution) {
			try {
				fieldsIndexes = SortCommon.buildFieldsPositionList(sortingFields, inputDM);
				secondaryFieldsIndexes = SortCommon.buildFieldsPositionList(secondarySortingFields, inputDM);
				if (fieldsIndexes.length == 0) {
					throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE);
				}
				while (input.hasNext()) {
					Tuple2<Binary, BinRecord> pair = input.next();
					Record rec = (Record) pair._2();
					yieldRecord(rec);
				}
			} catch (Exception e) {
				if (log.isEnabled(Level.ERROR)) {
					log.error("Failure : ", e);
				}
				// Failures on this path surface as IllegalStateException, not as the LocException
				// thrown from init.
				throw new IllegalStateException(e);
			}
		} else {
			// In stream mode the base class map handles the input; this class supplies the stream
			// through getStream and receives its records in drainChannel.
			super.map(input, output);
		}

	}

}
