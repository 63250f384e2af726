/*
 * Configures the split-file count-groups map-reduce job: CountGroupsMapper emits IntBinary values,
 * and CountGroupsReducer only counts keys. No output format is set, so the job's result is a
 * counter rather than written records, and progress is reported as a weighted, scaled share of
 * overall progress.
 */
package com.qualara.ae.mapreduce.splitfile.countgroups;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.splitfile.SplitJob;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.IntBinary;
import com.qualara.mapreduce.output.OutputFormat;
import com.qualara.mapreduce.task.Task;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CountGroupsJob extends SplitJob
{
    private static final Logger log = Logger.getLogger(CountGroupsJob.class);

    public CountGroupsJob(boolean canCacheOutput)
    {
        super(canCacheOutput);
    }

    public String getName()
    {
        // The job name is built from the ae.consumer and ae.user.name properties, which default to
        // consumer and user.
        return MapReduceHelpers.jobName(properties.get("ae.consumer", "consumer"), properties.get("ae.user.name", "user"),
                "SplitCountGroups");
    }

    public Class<? extends OutputFormat<? extends Binary, ? extends Binary>> getOutputFormat()
    {
        // No output format is needed because the reducer emits nothing and only increments a
        // counter.
        return null;
    }

    @SuppressWarnings("unchecked")
    public Class<? extends Task> getMapperClass()
    {
        // The cast passes through the raw Class to bridge the generic mismatch between the
        // concrete class and the expected Task type.
        return (Class<? extends Task>) (Class) CountGroupsMapper.class;
    }

    @SuppressWarnings("unchecked")
    public Class<? extends Task> getReducerClass()
    {
        return (Class<? extends Task>) (Class) CountGroupsReducer.class;
    }

    public Class<? extends Binary> getMapOutputValueClass()
    {
        return IntBinary.class;
    }

    public void onProgress(final float mapperProgress, final float reducerProgress)
    {
        if (log.isEnabledFor(Level.DEBUG))
        {
            log.debug("onProgress Map: " + mapperProgress + "% Reduce: " + reducerProgress + "%");
        }
        tracker.notifyProgress(new ExecutionProgress()
        {
            public float getPercent()
            {
                // Reduce is weighted 70% and map 30%, then scaled by 0.2; for example, map 100 and
                // reduce 50 give 0.2 * (30 + 35) = 13.
                return 0.2f * (0.3f * mapperProgress + 0.7f * reducerProgress);
            }
        });
    }
}
