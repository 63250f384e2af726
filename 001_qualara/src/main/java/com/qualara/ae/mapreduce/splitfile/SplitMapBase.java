/*
 * Sets up the mapper side of the split job. init reads the grouping column indexes from the job
 * properties and, when there is at least one, loads the mapper's execution stream from the file
 * named by the execution.xml.mapper property. With no grouping columns it reports
 * ANALYTIC_IDENTIFY_GROUP_FIELDS_FAILED to the task context and fails. release closes the shared
 * containers when present.
 */
package com.qualara.ae.mapreduce.splitfile;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.mapreduce.common.PollMapperBase;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.i18n.LocException;

import java.util.Arrays;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class SplitMapBase<V extends Binary> extends
  PollMapperBase<RecordKeyWritable, BinRecord> {
	private static final Logger log = LogManager.getLogger(SplitMapBase.class);

	protected int[] groupingIndexes = null;

	protected ExecutionStream exec;

	@Override
	public void init(TaskContext taskContext) {
		super.init(taskContext);
    if (log.isEnabled(Level.DEBUG)) {
      log.debug("Setup split mapper");
    }

		// Runs only after super.init, so the base class setup is done before the properties and
		// the inherited fs field are used below.
		groupingIndexes = extractGrouping(taskContext.getJobProperties());

		if (log.isEnabled(Level.DEBUG)) {
			log.debug("Grouping by columns indexes: " + Arrays.toString(groupingIndexes));
		}
		
		if ((groupingIndexes != null) && (groupingIndexes.length > 0)) {

			JobProperties props = taskContext.getJobProperties();
			exec = PropertyUtils.readFileExecutionStream(props, "execution.xml.mapper", fs);

		} else {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Invalid grouping criteria " + Arrays.toString(groupingIndexes));
			}

			if (taskContext != null) {
				taskContext.notifyMessage("", new LocException(ApplicationCode.ANALYTIC_IDENTIFY_GROUP_FIELDS_FAILED));
			}

			// Throwing stops the task after the message is sent, so no mapping runs without
			// grouping columns.
			throw new IllegalStateException("ANALYTIC_IDENTIFY_GROUP_FIELDS_FAILED");
		}
	}

	public static int[] extractGrouping(JobProperties properties) {
		// Reads groupBy-0 to groupBy-(n-1) for n = groupBy-size; for example, size 2 with
		// groupBy-0=3 and groupBy-1=5 yields [3, 5]. Any absent or negative index throws
		// LocException, and a size of 0 returns an empty array, which init then rejects.
		int groupingSize = properties.getInt("groupBy-size", -1);

		int[] groupIndex = new int[groupingSize];

		for (int i = 0; i < groupIndex.length; i++) {
			int columnIndex = properties.getInt("groupBy-" + i, -1);

			if (columnIndex < 0) {
				throw new LocException(ApplicationCode.ANALYTIC_IDENTIFY_GROUP_FIELDS_FAILED);
			}

			groupIndex[i] = columnIndex;
		}

		return groupIndex;
	}

	 @Override
  public void release() {
    if (sharedContainers != null) {
      sharedContainers.closeStore();
    }
  }

	protected ExecutionStream getStream() {
		return exec;
	}
}
