/*
 * Builds a sample for the sort job by emitting at most records.per.sample records per task, each
 * as a SortableBinRecord made from the sorting field positions and directions. Without an
 * execution stream, map reads the tuple iterator itself; otherwise it hands off to the inherited
 * map, while drainChannel applies the same limit to a record channel. Both paths set fieldsIndexes
 * before calling yieldRecord.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SamplingMapper extends SortMapperCommon {

    private static final Logger log = LogManager.getLogger(SamplingMapper.class);

    /**
     * Stays 0 when the property is missing, so both sampling loops then emit nothing.
     */
    private int maxSamplesNo = 0;

    @Override
    public void init(TaskContext context) {
        super.init(context);
        String maxSamplesStr = jobProperties.get("records.per.sample");
        if (maxSamplesStr != null) {
            // A non-numeric value throws NumberFormatException out of init.
            maxSamplesNo = Integer.valueOf(maxSamplesStr);
        } else {
            if (log.isEnabled(Level.WARN)) {
                log.warn("records.per.sample variable was not set");
            }
        }
    }

    @Override
    protected void drainChannel(RecordChannel channel) {
        // Uses the channel's data model rather than inputDM; an empty position list aborts the
        // sort.
        fieldsIndexes = SortCommon.buildFieldsPositionList(sortingFields, channel.getDataModel());
        if (fieldsIndexes.length == 0)
            throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE);

        RecordIterator it = channel.getRecordIterator();

        for (int i = 0; it.hasNext() && (i < maxSamplesNo); i++) {
            Record r = (Record) it.next();
            yieldRecord(r);
        }
    }

    @Override
    public void map(Iterator<Tuple2<Binary, BinRecord>> input, Emitter<Binary, Binary> output) {
        // Kept from the first call because yieldRecord emits through this field.
        if (outputEmitter == null)
            outputEmitter = output;
        if (!isStreamExecution) {
            try {
                fieldsIndexes = SortCommon.buildFieldsPositionList(sortingFields, inputDM);
                if (fieldsIndexes.length == 0)
                    throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE);

                // Takes the first records in arrival order: with a limit of 3 and 10 pairs, pairs
                // 1 to 3 are emitted and the rest are never read.
                for (int i = 0; input.hasNext() && (i < maxSamplesNo); i++) {
                    Tuple2<Binary, BinRecord> pair = input.next();
                    Record rec = (Record) pair._2();
                    yieldRecord(rec);
                }
            } catch (Exception e) {
                if (log.isEnabled(Level.ERROR))
                    log.error("Failure : ", e);
                if (jobContext != null)
                    jobContext.notifyMessage("Sort sample map ", e);
                // Failures, including the empty-field check above, are logged, reported and
                // rethrown wrapped.
                throw new IllegalStateException(e);
            }
        } else
            super.map(input, output);
    }

    @Override
    protected void yieldRecord(Record rec) {
        SortableBinRecord sbr = new SortableBinRecord(fieldsIndexes, directions, rec);
        outputEmitter.emit(sbr, sbr);
    }
}
