package com.qualara.ae.orcinput.split;

import com.qualara.ae.orcinput.ORCFileLocInfo;
import com.qualara.ae.orcinput.split.hive.HiveOrcInputSplitBuilder;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.InputSplitBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.hadoop.conf.Configuration;

/**
 * Implementation of the {@link InputSplitBuilder} interface for the orc data.<br>
 *
 */
public abstract class OrcInputSplitBuilder implements InputSplitBuilder<Configuration>
{

  /**
   * {@inheritDoc}
   */
  @Override
  public Collection<InputSplit> getInputSplits(final LocInfo locInfo, final Configuration job)
      throws IOException, InterruptedException
  {
    // Any other location type is rejected with an IOException instead of being skipped.
    if (locInfo instanceof ORCFileLocInfo)
    {
      final Collection<OrcSplit> splites = getOrcInputSplites((ORCFileLocInfo) locInfo, job);
      // Copied element by element because a Collection of OrcSplit is not a Collection of
      // InputSplit; the order of the subclass result is kept.
      final Collection<InputSplit> result = new ArrayList<InputSplit>();
      for (final OrcSplit split : splites)
      {
        result.add(split);
      }

      return result;
    }
    throw new IOException("Wrong LocInfo type.");
  }

  /**
   * Returns a {@link OrcSplit} which provides an implementation for the actual orc input format.<br>
   * @param locInfo The location for which splits should be created.
   * @param conf The current configuration.
   * @return The {@link OrcSplit} which can be used to retrieve input data.
   * @throws IOException Can be thrown if the input splits cannot be created.
   * @throws InterruptedException Can be thrown if the input splits cannot be created.
   */
  protected abstract Collection<OrcSplit> getOrcInputSplites(ORCFileLocInfo locInfo, Configuration conf)
      throws IOException, InterruptedException;

  /**
   * The Hive-based builder is the default; a new instance is returned on each call.
   */
  public static OrcInputSplitBuilder getDefault()
  {
    return new HiveOrcInputSplitBuilder();
  }

}
