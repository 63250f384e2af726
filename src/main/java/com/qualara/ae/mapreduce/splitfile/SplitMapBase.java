/*
 * Prepares a split mapper in init, which must run before the other methods are used. init reads
 * the grouping column indexes from the job properties and stops the task when there are none. It
 * then loads the mapper execution stream, which subclasses fetch through getStream. release closes
 * the shared container store when one exists.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
*<b>Class Name</b>:  SplitMapBase
* This class is a base class for the Split Mapper.
*/
public abstract class SplitMapBase<V extends Binary> extends PollMapperBase<RecordKeyWritable, BinRecord> {
    private static final Logger log = Logger.getLogger(SplitMapBase.class);

    /**
     * Holds the values of groupBy-0 to groupBy-(n-1) in property order, and stays null until init
     * runs.
     */
    protected int[] groupingIndexes = null;

    /**
     * Stays null until init has read the execution.xml.mapper stream.
     */
    protected ExecutionStream exec;

    @Override
    public void init(TaskContext taskContext) {
        super.init(taskContext);
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Setup split mapper");
        }
        // A negative or missing groupBy-i value makes this throw a LocException before the check
        // below runs.
        this.groupingIndexes = extractGrouping(taskContext.getJobProperties());
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Grouping by columns indexes: " + Arrays.toString(this.groupingIndexes));
        }

        // An empty array from groupBy-size 0 lands here: the failure is reported through the task
        // context, then an IllegalStateException stops the task.
        if (this.groupingIndexes == null || this.groupingIndexes.length <= 0) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Invalid grouping criteria " + this.groupingIndexes);
            }
            if (taskContext != null) {
                taskContext.notifyMessage("",
                                new LocException(ApplicationCode.ANALYTIC_IDENTIFY_GROUP_FIELDS_FAILED));
            }
            throw new IllegalStateException("ANALYTIC_IDENTIFY_GROUP_FIELDS_FAILED");
        }

        // properties
        JobProperties props = taskContext.getJobProperties();
        // Read only after the grouping check passes, so a task with no grouping columns never
        // loads its stream.
        this.exec =
                        PropertyUtils.readFileExecutionStream(props, "execution.xml.mapper",
                                        this.fs);

    }

    /**
     * Extract the grouping
     * @param properties
     * @return the grouping column indexes
     */
    public static int[] extractGrouping(JobProperties properties) {
        // A missing groupBy-size yields -1, and allocating an array of that size throws
        // NegativeArraySizeException.
        int groupingSize = properties.getInt("groupBy-size", -1);
        int[] groupIndex = new int[groupingSize];

        for (int i = 0; i < groupIndex.length; i++) {
            // Example: groupBy-size=2, groupBy-0=3 and groupBy-1=5 give {3, 5}. If groupBy-1 is
            // absent it reads as -1, and the integrity check throws.
            int columnIndex = properties.getInt("groupBy-" + i, -1);
            if (columnIndex < 0) {
                // could not identify the grouping field, integrity check failed
                throw new LocException(ApplicationCode.ANALYTIC_IDENTIFY_GROUP_FIELDS_FAILED);
            }
            groupIndex[i] = columnIndex;
        }

        return groupIndex;
    }

    public void release() {
        // The guard makes release do nothing when no shared container store is set.
        if (sharedContainers != null) {
            sharedContainers.closeStore();
        }
    }

    /**
     * getStream is used to extract an Execution Stream from this
     * mapper.
     */
    protected ExecutionStream getStream() {
        return this.exec;
    }

}
