/*
 * Counts how many input records fall into each partition bounded by the sampled split points, and
 * emits the counts as one PartitionsWeights value under a NullWritable key. init builds a
 * PartitionerHandler from "sampling.location" and a counter array with one slot per partition.
 * yieldRecord adds one to a slot per record. drainChannel or map emits the array once all records
 * of that call have been consumed.
 */
package com.qualara.ae.mapreduce.sort.job.computing.balance;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.common.sort.SortCommon;
import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;
import com.qualara.ae.mapreduce.sort.job.computing.PartitionerHandler;
import com.qualara.ae.mapreduce.sort.job.computing.SortMapperCommon;
import com.qualara.ae.mapreduce.sort.job.record.PartitionsWeights;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;

import java.util.Arrays;
import java.util.Iterator;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BalancingMapper extends SortMapperCommon {

	/** Class Logger. */
	private static final Logger log = LogManager.getLogger(BalancingMapper.class);

	private PartitionerHandler partitioner;
	/**
	 * Slot i counts the records that findPartition placed in partition i. The array is never
	 * reset, so every emission carries the totals gathered since init.
	 */
	private long[] partitionsWeight;

	@Override
	public void init(TaskContext context) {
		super.init(context);
		String samplingLoc = jobProperties.get("sampling.location");
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("sampling location: " + samplingLoc);
		}
		// Uses the directions parsed by super.init; the split points come from the file at the
		// sampling location.
		partitioner = new PartitionerHandler(directions, samplingLoc);
		// getSplitPoints() + 1 slots cover the whole result range of findPartition, from 0 up to
		// the number of split points.
		partitionsWeight = new long[partitioner.getSplitPoints() + 1];
		Arrays.fill(partitionsWeight, 0L);
	}

	@Override
	protected void drainChannel(RecordChannel channel) {
		// yieldRecord uses only the primary sort fields, so the secondary list is not resolved
		// here, unlike in the base class.
		fieldsIndexes = SortCommon.buildFieldsPositionList(sortingFields, channel.getDataModel());
		if (fieldsIndexes.length == 0) {
			throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE);
		}
		RecordIterator it = channel.getRecordIterator();
		while (it.hasNext()) {
			Record r = (Record) it.next();
			yieldRecord(r);
		}
		// Emitted after the loop, so the weights include every record of the channel.
		outputEmitter.emit(new NullWritable(), new PartitionsWeights(partitionsWeight));
	}

	@Override
	protected void yieldRecord(Record rec) {
		// The record is keyed by its own field positions and compared against split points whose
		// keys sit at positions 0 to n-1.
		SortableBinRecord sbr = new SortableBinRecord(fieldsIndexes, directions, rec);
		int partition = partitioner.findPartition(sbr);
		// With split points 10, 20, 30, a record keyed 25 increments slot 2 and one keyed 35
		// increments slot 3.
		partitionsWeight[partition]++;
	}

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
				while (input.hasNext()) {
					Tuple2<Binary, BinRecord> pair = input.next();
					Record rec = (Record) pair._2();
					yieldRecord(rec);
				}
				// Same single emission as on the stream path, made only after all input pairs are
				// counted.
				outputEmitter.emit(new NullWritable(), new PartitionsWeights(partitionsWeight));
			} catch (Exception e) {
				if (log.isEnabled(Level.ERROR)) {
					log.error("Failure : ", e);
				}
				throw new IllegalStateException(e);
			}
		} else {
			super.map(input, output);
		}
	}
}
