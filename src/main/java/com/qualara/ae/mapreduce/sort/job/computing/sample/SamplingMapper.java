/*
 * Collects a bounded sample of input records and emits each one as a SortableBinRecord built from
 * the sort field positions and directions. init reads "records.per.sample" as the per-task cap. If
 * that property is missing the cap stays 0, so neither loop emits anything. Records are taken from
 * the front: with a cap of 100 and 250 input records, the first 100 are emitted. Outside stream
 * mode, map reads its input pairs directly. In stream mode it defers to the base class, and
 * drainChannel applies the same cap to a record channel.
 */
package com.qualara.ae.mapreduce.sort.job.computing.sample;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.mapreduce.common.sort.SortCommon;
import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;
import com.qualara.ae.mapreduce.sort.job.computing.SortMapperCommon;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;

import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Sampling mapper class used to collect max samples number of records
 */
public class SamplingMapper extends SortMapperCommon {

	/**
	 * Class logger
	 */
	static private final Logger log = Logger.getLogger(SamplingMapper.class);

	/**
	 * Maximum number of samples to collect following job properties
	 */
	private int maxSamplesNo = 0;

	/**
	 * @see com.qualara.ae.mapreduce.common.MapReduceTask#init(TaskContext)
	 * @param context
	 */
	@Override
	public void init(TaskContext context) {
		super.init(context);
		String maxSamplesStr = jobProperties.get("records.per.sample");
		if (maxSamplesStr != null) {
			// A non-numeric value throws NumberFormatException here, and init does not catch it.
			this.maxSamplesNo = Integer.valueOf(maxSamplesStr);
		} else {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("records.per.sample variable was not set");
			}
		}
	}

	/**
	 * @see com.qualara.ae.mapreduce.sort.job.computing.SortMapperCommon#drainChannel(RecordChannel)
	 * @param channel
	 */
	@Override
	protected void drainChannel(RecordChannel channel) {
		// Field positions are resolved against the channel's own data model rather than inputDM,
		// because the stream may reshape the records. No matching sort field is reported as a sort
		// failure.
		fieldsIndexes = SortCommon.buildFieldsPositionList(sortingFields, channel.getDataModel());
		if (fieldsIndexes.length == 0) {
			throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE);
		}
		RecordIterator it = channel.getRecordIterator();
		// The loop stops at whichever comes first, the end of the records or the sample cap.
		for (int i = 0; it.hasNext() && i < maxSamplesNo; i++) {
			Record r = it.next();
			yieldRecord(r);
		}
	}

	/**
	 * @see com.qualara.ae.mapreduce.sort.job.computing.SortMapperCommon#map(Iterator, Emitter)
	 * @param input
	 * @param output
	 */
	@Override
	public void map(Iterator<Tuple2<Binary, BinRecord>> input, Emitter<Binary, Binary> output) {
		if (outputEmitter == null) {
			outputEmitter = output;
		}
		if (!isStreamExecution) {
			try {
				fieldsIndexes = SortCommon.buildFieldsPositionList(sortingFields, inputDM);
				if (fieldsIndexes.length == 0) {
					throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE);
				}
				for (int i = 0; input.hasNext() && i < maxSamplesNo; i++) {
					Tuple2<Binary, BinRecord> pair = input.next();
					// The cast requires the input value to be a Record.
					Record rec = (Record) pair._2();
					yieldRecord(rec);
				}
			} catch (Exception e) {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("Failure : ", e);
				}
				if (jobContext != null) {
					jobContext.notifyMessage("Sort sample map ", e);
				}
				throw new IllegalStateException(e);
			}
		} else {
			super.map(input, output);
		}
	}

	/**
	 * @see com.qualara.ae.mapreduce.sort.job.computing.SortMapperCommon#yieldRecord(Record)
	 * @param rec
	 */
	@Override
	protected void yieldRecord(Record rec) {
		SortableBinRecord sbr = new SortableBinRecord(fieldsIndexes, directions, rec);
		// The same object is both key and value, so the shuffle orders samples by their sort
		// fields and the reducer can read them back from the value.
		outputEmitter.emit(sbr, sbr);
	}
}
