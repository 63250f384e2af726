package com.qualara.ae.orcinput.split;

import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.input.BranchInputSplit;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This split is an abstract {@link InputSplit} representing an orc split. It will delegate to an
 * real Hadoop orc {@link InputSplit} implementation.<br>
 *
 */
public abstract class OrcSplit extends BranchInputSplit
{

  /** For internal logging. */
  private static Logger log = LogManager.getLogger(OrcSplit.class);

  /** The real Hadoop input split implementation. */
  InputSplit            realSplit;

  /** The Hadoop input split configuration. */
  Configuration         conf;

  /**
   * Default Constructor. <br>
   */
  public OrcSplit()
  {
    // Every split, including ones created empty for deserialisation, names OrcRecordReader as its
    // reader.
    recordReaderClass = OrcRecordReader.class.getName();
  }

  /**
   * Constructor. <br>
   * @param realSplit The real Hadoop orc input split.
   * @param conf The configuration from the Hadoop orc input split.
   */
  public OrcSplit(final InputSplit realSplit, final Configuration conf)
  {
    this(realSplit, conf, null);
  }

  /**
   * Constructor. <br>
   * @param realSplit The real Hadoop orc input split.
   * @param conf The configuration from the Hadoop orc input split.
   * @param branchId The branch id from orchestrator.
   */
  public OrcSplit(final InputSplit realSplit, final Configuration conf, final String branchId)
  {
    this();
    this.realSplit = realSplit;
    this.conf = conf;
    this.branchId = branchId;
  }

  /**
   * {@inheritDoc}
   */
  public long getSplitSize()
  {
    // Size and locations swallow failures, giving -1 or an empty array, so scheduling carries on
    // without them.
    try
    {
      return realSplit.getLength();
    }
    catch (final Exception e)
    {
      if (log.isEnabled(Level.WARN))
      {
        log.warn("Failed to get size of orc split.", e);
      }

      return -1l;
    }
  }

  /**
   * {@inheritDoc}
   */
  public String[] getLocations()
  {
    try
    {
      return realSplit.getLocations();
    }
    catch (final Exception e)
    {
      if (log.isEnabled(Level.WARN))
      {
        log.warn("Failed to get locations from orc split.", e);
      }

      return new String[0];
    }
  }

  /**
   * Returns the real hadoop orc input split.<br>
   * @return The real hadoop orc input split.
   */
  public InputSplit getRealInputSplit()
  {
    return realSplit;
  }

  /**
   * Gets the {@link Configuration} of the current split.<br>
   * @return The configuration.
   */
  public Configuration getConfiguration()
  {
    return conf;
  }

  /**
   * Returns the {@link Iterator} for the records inside this split.<br>
   * @param dataModel The data model to which records should be matched. Can be null if no datamodel
   * is specified.
   * @return Returns the {@link Iterator} for the records inside this split.
   */
  public abstract Iterator<Record> iterator(DataModel dataModel);

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  @Override
  public void readFields(final DataInput in) throws IOException
  {
    super.readFields(in);

    // Field order must match writeFields: base fields, split class name, split fields, then the
    // entry count and key/value pairs.
    final String splitClassName = in.readUTF();
    try
    {
      final Class<?> splitClass = Class.forName(splitClassName);
      // A no-argument constructor is required; setAccessible allows it to be non-public.
      final java.lang.reflect.Constructor<?> constructor = splitClass.getDeclaredConstructor();
      constructor.setAccessible(true);
      final InputSplit split = (InputSplit) constructor.newInstance();
      ((Writable) split).readFields(in);
      realSplit = (InputSplit) split;

      // The configuration is rebuilt only from the pairs written, not from defaults loaded
      // elsewhere.
      final Configuration conf = new Configuration();
      final int count = in.readInt();
      for (int i = 0; i < count; i++)
      {
        conf.set(in.readUTF(), in.readUTF());
      }
      this.conf = conf;
    }
    catch (final Exception e)
    {
      if (log.isEnabled(Level.INFO))
      {
        log.info("Failed to load Split.", e);
      }
      throw new IOException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void writeFields(final DataOutput out) throws IOException
  {
    super.writeFields(out);
    // The real split must implement Writable, or the cast below fails.
    out.writeUTF(realSplit.getClass().getName());
    ((Writable) realSplit).write(out);
    out.writeInt(conf.size());
    // writeUTF limits each key and value to 65535 encoded bytes; longer entries throw.
    for (final Map.Entry<String, String> c : conf)
    {
      out.writeUTF(c.getKey());
      out.writeUTF(c.getValue());
    }

  }
}
