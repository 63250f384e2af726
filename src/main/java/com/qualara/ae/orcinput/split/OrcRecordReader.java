package com.qualara.ae.orcinput.split;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.RecordReader;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.IOException;
import java.util.Iterator;

/**
 * {@link RecordReader} implementation for the orc inputs. The record reader reads the records from
 * the assigned orc split. In order to develop a different record reader just derive from the
 * {@link OrcRecordReader} and return an instance in your {@link OrcSplit} you returned with your
 * {@link OrcInputSplitBuilder}.<br>
 *
 */
public class OrcRecordReader implements RecordReader<RecordKeyWritable, BinRecord>
{
  /** The current split which should be parsed. */
  private OrcSplit            inputSplit;

  /** The data model for which records should be created. */
  private DataModel           dataModel;

  /** The record iterator. **/
  private Iterator<Record> records;

  /** A counter to keep track of the actual record. **/
  private int                 position = -1;

  /**
   * {@inheritDoc}
   */
  public void init(final InputSplit inputSplit, final TaskContext ctx)
  {
    // The split must be an OrcSplit; the data model is resolved before the iterator is created
    // because the iterator needs it.
    this.inputSplit = (OrcSplit) inputSplit;
    this.dataModel = getDataModel(ctx.getJobProperties());
    records = this.inputSplit.iterator(dataModel);
  }

  /**
   * Gets the {@link DataModel} to which all records in the split must be matched.<br>
   * @param jobProperties The current Hadoop job properties. The properties must contain the
   * required "input.data.model" or "input.data.model.cache" entry.
   * @return The resulting {@link DataModel}.
   */
  private DataModel getDataModel(final JobProperties jobProperties)
  {
    final FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get()
        .getService(FileSystemProvider.class);
    final String branchId = this.inputSplit.getBranch();

    // Lookup order: the global model file path, then the branch model file path, then the global
    // cached XML, then the branch cached XML. A global key, when set, always beats a branch key.
    String inDmPath = jobProperties.get("input.data.model");
    if (inDmPath == null && branchId != null)
    {
      // Try to get branch specific dm.
      inDmPath = jobProperties.get("input.mapper.branch.dm." + branchId);
    }

    DataModel dataModel = null;

    // ok let's read the file
    if (!StringUtils.isEmpty(inDmPath))
    {
      // The path names a file holding the model XML, read through the registered file system
      // provider.
      dataModel = new DataModel();
      final String readDM = PropertyUtils.readFileProperty(new Path(inDmPath), fs);

      dataModel.fromXMLString(readDM);
    }
    else
    {
      String dm = jobProperties.get("input.data.model.cache");
      if (dm == null && branchId != null)
      {
        // Try to get branch specific dm.
        dm = jobProperties.get("input.mapper.branch.dm." + branchId + ".cache");
      }
      if (!StringUtils.isEmpty(dm))
      {
        dataModel = new DataModel();
        dataModel.fromXMLString(dm);
      }
    }
    // Null when no key is set; the split iterator then receives a null model.
    return dataModel;
  }

  /**
   * {@inheritDoc}
   */
  public float getProgress()
  {
    // Progress is all or nothing: 0 while records remain, 1 once exhausted.
    return hasNext() ? .0f : 1.0f;
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasNext()
  {
    // The first call always reports true, so one extra pair is produced before any record.
    return position == -1 ? true : records.hasNext();
  }

  /**
   * {@inheritDoc}
   */
  public Pair<RecordKeyWritable, BinRecord> next()
  {
    // The first pair has key position -1 and a null value; records then follow with positions 0,
    // 1, 2 and so on.
    final RecordKeyWritable key = new RecordKeyWritable(position, "", inputSplit.getBranch());
    final BinRecord value = position == -1 ? null : new BinRecord(records.next());
    position++;
    return new Pair<RecordKeyWritable, BinRecord>(key, value);
  }

  /**
   * {@inheritDoc}
   */
  public void close() throws IOException
  {

  }

}
