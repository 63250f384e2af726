/*
 * Adapts the job's split builders and record readers to Hadoop. getSplits fetches the locations
 * stored in JobInputKeeper under execution.id, asks the registrar for a builder per location, and
 * wraps each resulting split in a HadoopSplit. On the task side, createRecordReader unwraps that
 * split and instantiates the record reader class it names inside a HadoopRecordReader.
 */
package com.qualara.mapreduce.hadoop.job.input;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.hadoop.job.HadoopInputSplitBuilderRegistrar;
import com.qualara.mapreduce.hadoop.job.JobInputKeeper;
import com.qualara.mapreduce.input.InputSplitBuilder;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/** Class providing input splits */
public class GeneralizedInputFormat extends InputFormat<Binary, Binary> {

    public final static Logger log = Logger.getLogger(GeneralizedInputFormat.class);

    /**Creates AE-style record reader out of actual record reader in a wrapper object */
    public RecordReader<Binary, Binary> createRecordReader(InputSplit split, TaskAttemptContext ctx) throws IOException, InterruptedException {
        // Only splits produced by getSplits below are accepted. Any other split type is rejected
        // with an IOException.
        if(split instanceof  HadoopSplit) {
            final  com.qualara.mapreduce.input.InputSplit mrSplit = ((HadoopSplit) split).getMrInputSplit();

            final String recordReaderClass = mrSplit.getRecordReaderClass();

            // The class name comes from the split itself, e.g. the BinRecordReader default set by
            // FileInputSplitBuilder.
            final com.qualara.mapreduce.input.RecordReader<Binary, Binary> rr = (com.qualara.mapreduce.input.RecordReader) ClassLoadingUtils.makeInstance(
                    com.qualara.mapreduce.input.RecordReader.class,
                    recordReaderClass
                    );

            return new HadoopRecordReader(rr);
        } else {
            throw new IOException("Unknown input split " +  split.getClass().getName());
        }
    }

    public List<InputSplit> getSplits(JobContext ctx) throws IOException, InterruptedException {
        try {
            // Returns null when no entry exists for the execution id. The loop then fails, and the
            // outer catch turns that into an IllegalStateException.
            final Collection<? extends LocInfo> inputLocations = getInputLocations(ctx);
            final HadoopInputSplitBuilderRegistrar service = ServiceRegistrar.get().getService(HadoopInputSplitBuilderRegistrar.class);
            List<InputSplit> splits = new ArrayList<InputSplit>();
            for(LocInfo locInfo : inputLocations ) {
                final InputSplitBuilder<Configuration> setup = service.get(locInfo);
                // A failing location, including one whose builder throws unchecked, is logged and
                // contributes no splits, while the other locations still contribute theirs.
                try {
                    final Collection<com.qualara.mapreduce.input.InputSplit> mrSplits = setup.getInputSplits(locInfo, ctx.getConfiguration());
                    for(com.qualara.mapreduce.input.InputSplit inputSplit : mrSplits) {
                        splits.add(new HadoopSplit(inputSplit));
                    }
                } catch(Exception ex) {
                    if(log.isEnabledFor(Level.WARN)) {
                        log.warn("Unable to create input splits for " + locInfo); //continue
                    }
                    if(log.isEnabledFor(Level.ERROR)) {
                        log.error("Exception details: " , ex); //continue
                    }
                }
            }

            return splits;
        } catch(Exception ex) {
            if(log.isEnabledFor(Level.ERROR)) {
                log.error(ex);
            }
            throw new IllegalStateException(ex);
        }
    }

    protected Collection<? extends LocInfo> getInputLocations(JobContext ctx) {
        // Reads the keeper entry keyed by the configuration's execution.id value.
        return JobInputKeeper.get().getInputLocations(
                ctx.getConfiguration().get("execution.id")
        );
    }

}
