package com.qualara.ae.spark.jobs.union;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.hadoop.job.JobInputKeeper;
import com.qualara.mapreduce.hadoop.job.input.GeneralizedInputFormat;

import java.util.Collection;

import org.apache.hadoop.mapreduce.JobContext;

/**
 * Supplies the input locations of a single branch.<br>
 * Used by SparkUnionJob to get the data for a substream
 *
 * 
 */
public class UnionInputFormat extends GeneralizedInputFormat
  {

    /**
     * Reads the locations SparkUnionJob stored under execution id plus branch name; both settings
     * must be set before splits are computed.
     */
    @Override
    protected Collection<? extends LocInfo> getInputLocations(final JobContext ctx)
      {
        return JobInputKeeper.get().getInputLocations(ctx.getConfiguration().get(
                "execution.id") + "-" + ctx.getConfiguration().get("input-branch-name"));
      }
  }
