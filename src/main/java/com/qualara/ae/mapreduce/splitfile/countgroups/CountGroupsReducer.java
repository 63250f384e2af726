/*
 * Counts distinct grouping keys: each reduce call handles one key, adds one to the
 * split/groups.count counter, ignores the values and emits nothing.
 */
package com.qualara.ae.mapreduce.splitfile.countgroups;

import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.splitfile.record.ComparableBinRecord;
import com.qualara.mapreduce.binaries.IntBinary;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.Reduce;
import com.qualara.mapreduce.task.TaskContext;

public class CountGroupsReducer implements Reduce<ComparableBinRecord, IntBinary, NullWritable,
                NullWritable>
{
    /**
     * Set by init, which must run before reduce, because reduce reads the counter through it.
     */
    private TaskContext taskContext;

    public void init(TaskContext taskContext)
    {
        this.taskContext = taskContext;

    }

    public void reduce(ComparableBinRecord key, Iterable<IntBinary> values,
                    Emitter<NullWritable, NullWritable> output)
    {
        // One increment per key, whatever the number of values; for example, key x with 3 values
        // and key y with 1 value add 2.
        taskContext.getCounter("split", "groups.count").increment(1);
    }

    public void release()
    {

    }

}
