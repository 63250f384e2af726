/*
 * Collects the records AnalyticMapper emits, keyed by the first part of their DualKey, and writes
 * one record per key with a NullWritable key. MODELS records and sample keys such as GVDS or GHDS
 * merge all their values under the key name, while the shared data-model key keeps only its first
 * value.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AnalyticReducer implements Reduce<DualKey, TaskOutput, NullWritable, TaskOutput> {
    
    private final static Logger log = LogManager.getLogger(AnalyticReducer.class);

    /**
     * Failing to start the engine aborts the task with an unchecked exception.
     */
    public void init(final TaskContext context) {
        try {
            MapReduceHelpers.initEngine(context);
        } catch (IOException ioEx) {
            throw new IllegalStateException(ioEx);
        }
    }
    
    @Override
    public void reduce(
        final DualKey key,          // key
        final Iterable<TaskOutput>  // values
            values,
        final Emitter<NullWritable, TaskOutput> 
            output                  // output emitter
    ) {
        String strkey = key.getKey1();
        if (log.isEnabled(Level.INFO)) log.info("Run reducer for: " + strkey);
        if ("MODELS".equals(strkey))
        {
            final TaskOutput out = TaskOutput.merge("MODELS", values);
            
            if (log.isEnabled(Level.DEBUG)) log.debug("Output MODELS : " + out);
            
            output.emit(new NullWritable(), out);            
        } else if  ("SAMPLES-DATA-MODEL".equals(strkey)){
            // Every mapper emits its data model under the same key, so the copies are taken as
            // interchangeable and only the first is kept.
            final TaskOutput out = values.iterator().next();
            
            if (log.isEnabled(Level.DEBUG)) log.debug("Output SAMPLE DATA MODEL: " + out);
            output.emit(new NullWritable(), out);    
        } else {
            // Remaining keys are sample records; the DualKey's block sequence is not part of the
            // merged record's name.
            final TaskOutput out = TaskOutput.merge(key.getKey1(), values);
            if (log.isEnabled(Level.DEBUG)) log.debug("Output SAMPLE : " + out);
            output.emit(new NullWritable(), out);    
        }
    }

    /**
     * No resources are held, so there is nothing to free.
     */
    public void release() {

    }

}
