/*
 * Collects the sampled sort keys and writes them as one binary file at sampling.location, dropping
 * consecutive repeats. init must succeed first: it requires that property and initialises the
 * engine, and any failure is wrapped in IllegalStateException. reduce writes records straight to
 * the file through the registered FileSystemProvider rather than emitting them, and release closes
 * the shared container store if one exists.
 */
package com.qualara.ae.mapreduce.sort.job.computing.sample;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.MapReduceTask;
import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;
import com.qualara.datarecord.RecordBinary;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.PollReduce;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.util.Iterator;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SamplingReducer extends MapReduceTask<SortableBinRecord, SortableBinRecord>
    implements PollReduce<SortableBinRecord, SortableBinRecord, Binary, Binary> {

    private static final Logger log = LogManager.getLogger(SamplingReducer.class);

    private String samplingLocation;

    public SamplingReducer() {
        super(false);
    }

    @Override
    public void init(TaskContext context) {
        try {
            super.init(context);

            // A missing property throws here, and the catch below wraps that exception once more
            // before rethrowing.
            samplingLocation = jobProperties.get("sampling.location");
            if (samplingLocation == null) {
                if (log.isEnabled(Level.WARN))
                    log.warn("Invalid sampling location: " + samplingLocation);
                throw new IllegalStateException("Invalid sampling location: " + samplingLocation);
            }

            MapReduceHelpers.initEngine(context);

        } catch (Exception ex) {
            if (log.isEnabled(Level.ERROR))
                log.error("ERROR", ex);
            if (jobContext != null)
                jobContext.notifyMessage("Sort sample reduce init ", ex);
            throw new IllegalStateException(ex);
        }
    }

    public void reduce(Iterator<Tuple2<SortableBinRecord, SortableBinRecord>> input, Emitter<Binary, Binary> output) {
        if (outputEmitter == null)
            outputEmitter = output;

        FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
        OutputStream fsOutputStream = null;
        try {
            // The stream is opened before any record is read, so an empty input still opens a file
            // that receives no records.
            fsOutputStream = new BufferedOutputStream(fs.createFile(new Path(samplingLocation), true));
            DataOutput out = new DataOutputStream(fsOutputStream);

            // Only adjacent duplicates are removed, relying on equal keys arriving together: the
            // sequence A, A, B, B, C writes A, B, C and count ends at 3. The first record is
            // written because last starts null and equals is false for null.
            SortableBinRecord last = null;
            int count = 0;
            while (input.hasNext()) {
                Tuple2<SortableBinRecord, SortableBinRecord> tpl = input.next();
                SortableBinRecord sbr = tpl._2();
                if (!sbr.equals(last)) {
                    last = sbr;
                    RecordBinary.write(sbr, out);
                    count++;
                }
            }
            if (log.isEnabled(Level.DEBUG))
                log.debug("Sampling size: " + count);
        } catch (Exception ex) {
            if (log.isEnabled(Level.ERROR))
                log.error("ERROR", ex);
            if (jobContext != null)
                jobContext.notifyMessage("Sort sample reduce ", ex);
            throw new IllegalStateException(ex);
        } finally {
            // Closing in finally flushes the buffered stream on success and releases the file on
            // failure; the debug line below is logged in both cases.
            IOUtils.close(new Closeable[]{fsOutputStream});
            if (log.isEnabled(Level.DEBUG))
                log.debug("Wrote partitioning on: " + samplingLocation);
        }

    }

    public void release() {
        if (sharedContainers != null)
            sharedContainers.closeStore();
    }

}
