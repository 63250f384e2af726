package com.qualara.ae.orcinput.split.hive;

import com.qualara.ae.orcinput.split.OrcSplit;
import com.qualara.ae.orcinput.split.hive.readers.CustomRecordReader;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hive.ql.io.orc.OrcFile;
import org.apache.hadoop.hive.ql.io.orc.OrcInputFormat;
import org.apache.hadoop.hive.ql.io.orc.OrcNewSplit;
import org.apache.hadoop.hive.ql.io.orc.Reader;
import org.apache.hadoop.hive.ql.io.orc.RecordReader;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementation of the {@link OrcSplit} delegating to a real hadoop orc split.<br>
 *
 */
public class HiveOrcSplit extends OrcSplit
{
  /** For internal logging. */
  private static Logger log = LogManager.getLogger(HiveOrcSplit.class);

  /** The real Hadoop orc input split. */
  OrcNewSplit           realSplit;

  /**
   * Default Constructor. <br>
   */
  public HiveOrcSplit()
  {
    super();
  }

  /**
   * Constructor. <br>
   * @param realSplit The real hadoop orc split.
   * @param conf The configuration from the split.
   */
  public HiveOrcSplit(final OrcNewSplit realSplit, final Configuration conf)
  {
    this(realSplit, conf, null);
  }

  /**
   * Constructor. <br>
   * @param realSplit The real hadoop orc split.
   * @param conf The configuration from the split.
   * @param branchId The branch id from orchestrator.
   */
  public HiveOrcSplit(final OrcNewSplit realSplit, final Configuration conf, final String branchId)
  {
    super(realSplit, conf, branchId);
    // Kept as the Hive subtype so path, start and length can be read without casting.
    this.realSplit = realSplit;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Iterator<Record> iterator(final DataModel dataModel)
  {
    try
    {
      // Only the byte range start to start+length of the file is read, so splits of one file don't
      // overlap.
      final Reader file = OrcFile.createReader(realSplit.getPath(), OrcFile.readerOptions(getConfiguration()));
      final RecordReader reader = OrcInputFormat.createReaderFromFile(file, getConfiguration(), realSplit.getStart(),
          realSplit.getLength());
      CustomRecordReader customReader = new CustomRecordReader(file.getObjectInspector(), dataModel);

      return new Iterator<Record>()
      {
        // Holds one record read ahead; hasNext fills it and next empties it.
        Record record = null;

        // Set once the underlying reader has been closed.
        boolean closed = false;

        private void closeReader()
        {
          if (!closed)
          {
            closed = true;
            try
            {
              reader.close();
            }
            catch (final IOException e)
            {
              if (log.isEnabled(Level.ERROR))
              {
                log.error(e);
              }
            }
          }
        }

        @Override
        public boolean hasNext()
        {
          if (record == null)
          {
            if (closed)
            {
              return false;
            }
            try
            {
              if (reader.hasNext())
              {
                record = customReader.next(reader);
                return true;
              }
              closeReader();
              return false;
            }
            catch (final IOException e)
            {
              if (log.isEnabled(Level.ERROR))
              {
                log.error(e);
              }
              // A read error closes the reader and is passed on to the caller.
              closeReader();
              throw new UncheckedIOException(e);
            }
          }
          return true;
        }

        @Override
        public Record next()
        {
          if (hasNext())
          {
            final Record result = record;
            record = null;
            return result;
          }
          // Past the end, next returns null rather than throwing NoSuchElementException.
          return null;
        }

        @Override
        public void remove()
        {
          throw new UnsupportedOperationException("remove");
        }
      };
    }
    catch (final IOException e)
    {
      if (log.isEnabled(Level.ERROR))
      {
        log.error(e);
      }
      // If opening the file fails, null is returned in place of an iterator.
      return null;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void readFields(final DataInput in) throws IOException
  {
    super.readFields(in);
    // The base class restores the split by reflection; this copy refreshes the typed field.
    realSplit = (OrcNewSplit) super.getRealInputSplit();
  }

  @Override
  public void writeFields(final DataOutput out) throws IOException
  {
    super.writeFields(out);
  }

}
