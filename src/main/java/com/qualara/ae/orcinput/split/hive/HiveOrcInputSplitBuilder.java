/*
 * Turns one ORC file location into OrcSplit objects by asking Hive's OrcNewInputFormat for the
 * splits of its path. A throwaway Job carries the caller's configuration and the input path. Each
 * OrcNewSplit that comes back is wrapped in a HiveOrcSplit with the same configuration and the
 * location's branch.
 */
package com.qualara.ae.orcinput.split.hive;

import com.qualara.ae.orcinput.ORCFileLocInfo;
import com.qualara.ae.orcinput.split.OrcInputSplitBuilder;
import com.qualara.ae.orcinput.split.OrcSplit;
import com.qualara.utilities.strings.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hive.ql.io.orc.OrcNewInputFormat;
import org.apache.hadoop.hive.ql.io.orc.OrcNewSplit;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;

/**
 * Implementation of the {@link InputSplitBuilder} interface for orc inputs.<br>
 *
 */
public class HiveOrcInputSplitBuilder extends OrcInputSplitBuilder
{
  /**
   * {@inheritDoc}.
   */
  @Override
  protected Collection<OrcSplit> getOrcInputSplites(final ORCFileLocInfo locInfo, final Configuration conf)
      throws IOException, InterruptedException
  {
    final OrcNewInputFormat realInputFormat = new OrcNewInputFormat();
    // The job gets a generated GUID as its name and only holds the input path for getSplits; it is
    // not submitted here.
    @SuppressWarnings("deprecation")
    final Job fakeJob = Job.getInstance(conf, StringUtils.generateGUID());
    FileInputFormat.addInputPath(fakeJob, new org.apache.hadoop.fs.Path(locInfo.getPath().asString()));
    final List<InputSplit> splits = realInputFormat.getSplits(fakeJob);
    final Collection<OrcSplit> result = new ArrayList<OrcSplit>();
    for (final InputSplit split : splits)
    {
      // Splits of any other type are dropped, so the result can be smaller than the list from
      // getSplits.
      if (split instanceof org.apache.hadoop.hive.ql.io.orc.OrcNewSplit)
      {
        result.add(new HiveOrcSplit((OrcNewSplit) split, conf, locInfo.getBranch()));
      }
    }

    return result;
  }

}
