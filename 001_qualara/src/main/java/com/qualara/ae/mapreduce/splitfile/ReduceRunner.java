/*
 * Runs the reduce side of a split job over one split's records. The constructor takes the
 * execution id and context path from the job properties and the file system from the service
 * registry. Callers then supply the records through setInputRecords, and subclasses implement
 * execute. makeSplitData exposes those records as one channel with id "0", which can be cached,
 * and counts them into the shared recordsOnSplit field as they are read. isMultiPass tells whether
 * an execution stream reads its data more than once, and notifyMessage and writeResultsMeta report
 * outcomes as job messages or as a UTF-8 file.
 */
package com.qualara.ae.mapreduce.splitfile;

import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.splitfile.impl.OutputStore;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.CacheableRecordChannelWrapper;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ReduceRunner {

  private static final Logger log = 
      LogManager.getLogger(ReduceRunner.class);

  protected static final String SPLIT_MODELS_FOLDER = "SplitModels";

  protected static final String SPLIT_META_FOLDER = "SplitMeta";

  protected User user;

  protected FileSystemProvider fs;

  protected int rndSeed;

  /**
   * Read again on every getRecordIterator call through iterator(), so it must be set before the
   * channel is read and must allow repeated iteration if the channel is read more than once.
   */
  protected Iterable<? extends Record> inputRecords;

  protected DataModel dm = new DataModel();

  protected JobProperties props;

  protected String executionId;
  protected Path contextPath;

  protected Throwable error;

  protected Map<String, ObjectStore> objectStores;

  /**
   * Shared by all iterators of the channel: it is reset to zero when an iterator is created and
   * raised on each next call, so after a full pass it holds the split's record count.
   */
  protected long recordsOnSplit = 0;

  public ReduceRunner(JobProperties props, User user, int rndSeed,
                      Map<String,ObjectStore> objectStores,
                      DataModel inputDataModel) {
    this.props = props;
    this.user = user;
    fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
    this.rndSeed = rndSeed;
    this.objectStores = objectStores;
    executionId = props.get("execution.id");
    contextPath = new Path(props.get("context.path"));
    // Replaces the empty DataModel made by the field initializer, so dm is exactly what the caller
    // passed.
    dm = inputDataModel;

    if (log.isEnabled(Level.DEBUG)) {
      log.debug("INPUT_DATA_MODEL : " + dm.toXmlString());
    }
  }

  protected void notifyMessage(final String message, final Throwable cause) {
    // With a null cause the text ends in a bare " - "; otherwise the root cause's localized
    // message follows the separator.
    String msg = message + " - "
        + (cause == null ? "" : ExceptionUtils.getRootCause(cause).getLocalizedMessage());
    JobHelpers.publishMessage(props, msg);
  }

  protected void writeResultsMeta(String resultsMetaPath, String message) {
    OutputStream out = null;
    try {
      // A null message writes nothing and creates no file.
      if (message != null) {
        if (log.isEnabled(Level.DEBUG)) {
          log.debug("Write meta results in: " + resultsMetaPath
              + " (" + message + ")");
        }
        out = new BufferedOutputStream(
          fs.createFile(new Path(resultsMetaPath), true));
        out.write(message.getBytes("UTF-8"));
      }
    } catch (IOException e) {
      if (log.isEnabled(Level.ERROR)) {
        log.error("Fail to report error: " + message, e);
      }
    } finally {
      IOUtils.close(out);
    }
  }

  public void setInputRecords(Iterable<? extends Record> inputRecords) {
    this.inputRecords = inputRecords;
  }

  // Exposes the input records as channel "0", optionally wrapped in a cache.
  protected IdMapping<TraversableBuilder<RecordChannel>> makeSplitData(
          final boolean useCache) {

    return new IdMapping<TraversableBuilder<RecordChannel>>() {
      {
        RecordChannel splitData = new RecordChannel() {
          @Override
          public String getName() {
            return "splitData";
          }

          @Override
          public RecordIterator getRecordIterator() {
            // Each new pass restarts the count, so a second read of the channel does not add to
            // the first.
            recordsOnSplit = 0;
            final Iterator<? extends Record> it = inputRecords.iterator();
            return new RecordIterator() {
              private float progress = 0.f;

              @Override
              public boolean hasNext() {
                final boolean bHasNext = it.hasNext();

                if (!bHasNext) {
                  if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Records on this split: " + recordsOnSplit);
                  }
                  // Progress stays at 0 until the input is exhausted and then jumps to 1, since
                  // the total number of records is never known here.
                  progress = 1.f;
                }

                return bHasNext;
              }

              @Override
              public Record next() {
                // Counts calls to next, including one whose underlying it.next throws.
                recordsOnSplit++;
                return it.next();
              }

              @Override
              public float getProgress() {
                return progress;
              }
            };
          }

          @Override
          public DataModel getDataModel() {
            return dm;
          }
        };

        if (useCache) {
          if (log.isEnabled(Level.DEBUG)) {
            log.debug("Use cacheable record channel");
          }
          // With useCache set, the wrapper rather than the raw channel is what gets bound to id
          // "0" below.
          splitData = new CacheableRecordChannelWrapper(splitData);
        } else {
          if (log.isEnabled(Level.DEBUG)) {
            log.debug("Use NON cacheable record channel");
          }
        }

        // Runs in the instance initializer, so the mapping is complete as soon as the anonymous
        // object exists.
        mapId("0", AFUtils.toTraversableBuilder(splitData));
      }
    };
  }

  protected boolean isMultiPass(ExecutionStream stream) {

    // A null stream counts as a single pass.
    if (null == stream)
      return false;
    LocalExecutionConfig afConfig = new LocalExecutionConfig();

    // A new LocalExecutionConfig supplies the component provider used to find the ids that need
    // more than one data pass; any such id makes the result true.
    Set<String> multiPass = stream.getMultiDataPassIds(afConfig.getComponentProvider());

    return !multiPass.isEmpty();
  }

  public abstract void execute(LocalExecution localExecution, String splitName,
         int rndSeed, boolean canCacheOutput, Emitter<NullWritable, NullWritable> context,
         OutputStore outputStore);

}
