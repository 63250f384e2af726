/*
 * Combines the mapper records for each key into one TaskOutput and emits each result with a
 * NullWritable key. The first part of the DualKey picks the rule. MODELS records from all tasks
 * are merged. For SAMPLES-DATA-MODEL, only the first value is kept. Every other key, such as GVDS
 * or GHDS, is merged under its own name.
 */
package com.qualara.ae.mapreduce.psm.analytics;

import com.qualara.ae.mapreduce.common.DualKey;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.Reduce;
import com.qualara.mapreduce.task.TaskContext;

import java.io.IOException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class AnalyticReducer implements Reduce<DualKey, TaskOutput, NullWritable, TaskOutput> {

    private static final Logger log = Logger.getLogger(AnalyticReducer.class);

    @Override
    public void init(TaskContext context) {
        try {
            // The engine must be initialised before any reduce call, and a failure here is
            // rethrown unchecked so the task stops.
            MapReduceHelpers.initEngine(context);
        }catch (IOException ioEx) {
            throw new IllegalStateException(ioEx);
        }
    }


    @Override
    public void reduce(final DualKey key, final Iterable<TaskOutput> iterator,
                       Emitter<NullWritable, TaskOutput> output) {

        // Only the first key part is used to choose the rule; the sequence and block count do not
        // affect the choice.
        String strkey =  key.getKey1();
        if (log.isEnabledFor(Level.INFO )) {
            log.info("Run reducer for: " + strkey);
        }
        if ("MODELS".equals(strkey)) {
            TaskOutput out = TaskOutput.merge("MODELS", iterator);
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Output MODELS : " + out);
            }
            output.emit(new NullWritable(), out);
        } else if ("SAMPLES-DATA-MODEL".equals(strkey)) {
            // Only the first value is emitted and any others are dropped, since every mapper emits
            // its data model under the same key.
            TaskOutput out = iterator.iterator().next();
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Output SAMPLE DATA MODEL: " + out);
            }
            output.emit(new NullWritable(), out);
        } else {
            // The merged output takes its name from the key itself, for example "GVDS".
            TaskOutput out = TaskOutput.merge(key.getKey1(), iterator);
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Output SAMPLE : " + out);
            }
            output.emit( new NullWritable(), out);
        }
    }

    @Override
    public void release() {

    }
}
