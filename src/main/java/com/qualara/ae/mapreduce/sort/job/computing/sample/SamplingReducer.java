/*
 * Writes the sampled records from the sampling job to the file named by "sampling.location",
 * skipping repeats. init fails when that property is missing, so reduce always has a target path.
 * reduce serializes each value that differs from the one just before it, counts them, and closes
 * the file whether or not writing succeeded. Duplicates are only dropped when they are adjacent:
 * the input A, A, B, A writes A, B, A, a count of 3. release closes the shared containers store
 * when one exists.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Sampling reducer to write samples back to sampling shared location
 */
public class SamplingReducer extends MapReduceTask<SortableBinRecord, SortableBinRecord>
		implements PollReduce<SortableBinRecord, SortableBinRecord, Binary, Binary> {

	/**
	 * Class logger
	 */
	static private final Logger log = Logger.getLogger(SamplingReducer.class);

	/**
	 * Sampling location path
	 */
	private String samplingLocation;

	/**
	 * @see MapReduceTask
	 */
	public SamplingReducer() {
		super(false);
	}

	/**
	 * @see com.qualara.ae.mapreduce.common.MapReduceTask#init(TaskContext)
	 * @param context
	 */
	@Override
	public void init(TaskContext context) {
		try {
			super.init(context);
			samplingLocation = jobProperties.get("sampling.location");
			// Only null is rejected here; an empty string passes.
			if (samplingLocation == null) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Invalid sampling location: " + samplingLocation);
				}
				// This exception is caught just below and wrapped in a second
				// IllegalStateException.
				throw new IllegalStateException("Invalid sampling location: " + samplingLocation);
			}
			MapReduceHelpers.initEngine(context);
		} catch (Exception ex) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("ERROR", ex);
			}
			if (jobContext != null) {
				jobContext.notifyMessage("Sort sample reduce init ", ex);
			}
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * Writes the distinct sorted samples to the sampling location
	 * @param input
	 * @param output
	 */
	public void reduce(Iterator<Tuple2<SortableBinRecord, SortableBinRecord>> input,
			Emitter<Binary, Binary> output) {
		if (outputEmitter == null) {
			outputEmitter = output;
		}

		// The file system is looked up from the service registry on every reduce call.
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
		OutputStream fsOutputStream = null;
		try {
			fsOutputStream = new BufferedOutputStream(fs.createFile(new Path(samplingLocation), true));
			DataOutput out = new DataOutputStream(fsOutputStream);

			// last starts as null, so under the equals contract the first record never matches and
			// is always written.
			SortableBinRecord last = null;
			int count = 0;
			while (input.hasNext()) {
				Tuple2<SortableBinRecord, SortableBinRecord> tpl = input.next();
				// The value is read instead of the key, which works because the mapper emits the
				// same record as both.
				SortableBinRecord sbr = tpl._2();
				// Only the previous record is compared, so equal records are dropped only when
				// they arrive one after another.
				if (!sbr.equals(last)) {
					last = sbr;
					RecordBinary.write(sbr, out);
					count++;
				}
			}
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Sampling size: " + count);
			}
		} catch (Exception ex) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("ERROR", ex);
			}
			if (jobContext != null) {
				jobContext.notifyMessage("Sort sample reduce ", ex);
			}
			throw new IllegalStateException(ex);
		} finally {
			// Closing the buffered stream flushes any pending bytes to the file. The
			// DataOutputStream wraps the same stream, so it needs no separate close.
			IOUtils.close(new Closeable[]{fsOutputStream});
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Wrote partitioning on: " + samplingLocation);
			}
		}
	}

	/**
	 * Closes the shared containers store
	 */
	public void release() {
		// The null check lets release run even when no shared store was created.
		if (sharedContainers != null) {
			(sharedContainers).closeStore();
		}
	}
}
