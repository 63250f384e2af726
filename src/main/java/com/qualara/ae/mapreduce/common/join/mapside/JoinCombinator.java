/*
 * Feeds the records of a join branch's input splits either to a push listener or out through a
 * pull iterator. When the branch's mapper execution stream has components, the records pass
 * through that stream first; otherwise they are read straight from RecordReaders. Both paths read
 * the branch data model and execution stream from job properties and derive a per-task random
 * seed. They build input containers and a record channel over the splits with
 * makeApplicationInputContainers and makeApplicationInputData, and CollectiveReader chains several
 * split readers into one. Readers opened for pull iteration stay in the closeables map until close
 * releases them, so the combinator must be closed after its iterators are consumed, and context
 * and properties must be set before any split is processed.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.ctx.CommonExecutionContext;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.CacheableRecordChannelWrapper;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.input.BranchInputSplit;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.RecordReader;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Builds a join based on the specified input splits for each branch using the
 * underlying joins implementations.
 */
public abstract class JoinCombinator implements java.io.Closeable, com.qualara.utilities.control.Progressable {
  private static final Logger log = LogManager.getLogger(JoinCombinator.class);
  /**
   * Upper bound in bytes for the record cache; getCacheSize divides it evenly between the splits
   * when task.records.cache.size is not set.
   */
  protected static final long MAX_CACHE_SIZE = 128 * 1024 * 1024; // 128MB

  /**
   * Task context used for the task id in seeding and passed to every RecordReader.init, so it must
   * be set before any split method runs.
   */
  protected TaskContext context;
  /**
   * Job properties supplying data models, execution streams, seeds, container locations and the
   * join type; every split method reads them.
   */
  protected JobProperties properties;
  protected String largerBranch;
  protected String smallerBranch;
  /**
   * Seed handed to the stream execution context; each split call overwrites it, so it holds the
   * value derived for the most recent branch and task.
   */
  private int contextSeed = 0;

  /**
   * Readers opened for pull iteration, keyed by branch and reader string, and released together by
   * close. A reader whose key matches an earlier one replaces it in the map.
   */
  private Map<String, Closeable> closeables = new java.util.HashMap<String, Closeable>();

  /**
   * The inner implementation.
   */
  public abstract Iterator<Pair<Binary, Binary>> getRecordsIterator();

  /**
   * Varargs convenience that forwards the splits as a list to the collection overload.
   */
  protected void executeSplitStream(BufferedExecutionListener listener, String branchId, InputSplit... split) {
    this.executeSplitStream(listener, branchId, Arrays.asList(split));
  }

  /**
   * Pushes every record of the given splits to the listener. If the branch has a mapper execution
   * stream with components, the records go through that stream. Otherwise they are read directly.
   * Any exception is logged, published as a job message and rethrown as a runtime exception.
   */
  protected void executeSplitStream(BufferedExecutionListener listener, String branchId,
          Collection<InputSplit> split) {
    Pair<Binary, Binary> recordPair;
    RecordReader reader;
    try {
      // While merge, split must be viewed as a whole but reading one
      // by one.
      final FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class));
      if (log.isEnabled(Level.DEBUG)) {
        log.debug("Split " + split + " from branch " + branchId);
      }
      // Read the data model of the branch input.
      final com.qualara.datamodel.DataModel inputDM = PropertyUtils.readFileDataModel(properties,
              "input.mapper.branch.dm." + branchId, fs);
      if (log.isEnabled(Level.DEBUG)) {
        log.debug("In data model for " + branchId + " : " + inputDM.toXmlString());
      }

      final String thisExecutionId = properties.get("execution.id");
      if (log.isEnabled(Level.DEBUG)) {
        log.debug("Execution id " + branchId + " : " + thisExecutionId);
      }

      // Two-stage seeding: the job seed yields one task seed shared by every task, and a second
      // seeder built on it yields the seeds chosen below.
      RandomSeeder r = new RandomSeeder(properties.getInt("random.seed", 0));
      int taskSeed = r.nextIntSeed();
      // we have a different seed for each task, and each task relative to its index will always
      // have the same seed value
      r = new RandomSeeder(taskSeed);
      int taskId = context.getTaskId();
      String smallerBranch = properties.get("@smallerBranch");
      // The smaller branch always takes the first seed of the second seeder. The larger branch
      // draws taskId + 1 seeds and keeps the last, so task 0 gets the first and task 2 the third.
      // The branch name comes from the @smallerBranch property, not from the field.
      if (smallerBranch != null && smallerBranch.equals(branchId)) {
        // use the task seed value for the smaller branch
        this.contextSeed = r.nextIntSeed();

      } else {
        for (int i = 0; i <= taskId; i++) {
          // use the task id to find the seed on the larger branch
          this.contextSeed = r.nextIntSeed();
        }
      }
      boolean isStreamExecution = false;
      // A stream is used only when MAPPER_EXECUTION_XML_ plus the branch id is set and that stream
      // has at least one component; otherwise the splits are read directly below.
      String execXml = properties.get("MAPPER_EXECUTION_XML_" + branchId);
      if (execXml != null) {
        com.qualara.analyticframework.api.stream.ExecutionStream exec = PropertyUtils
                .readFileExecutionStream(properties, "MAPPER_EXECUTION_XML_" + branchId, fs);
        isStreamExecution = exec.getComponents().getSize() > 0;
        if (isStreamExecution) {
          // Copy-on-write list, so CollectiveReader can add and remove readers while the finally
          // block copies it without a ConcurrentModificationException.
          final List<RecordReader> closeableRecordreaderChannel = new CopyOnWriteArrayList<>();
          // Anonymous subclass whose initializer replaces the copied stream's inputs with
          // container channels found under the Map-prefixed branch id and one record channel over
          // all splits.
          exec = new com.qualara.analyticframework.api.stream.ExecutionStream(exec) {
            {
              this.applicationInputContainers = makeApplicationInputContainers(JoinCombinator.this.properties,
                      "Map" + branchId);
              // Only the first start node of the data connections receives the split records.
              final String first = dataConnections.getStartNodes().iterator().next();
              this.applicationInputData = makeApplicationInputData(split, first, JoinCombinator.this.properties,
                      inputDM, isMultiPass(), closeableRecordreaderChannel);
            }

            // Caching of the record channel is turned on when the component provider of a fresh
            // LocalExecutionConfig reports at least one multi-data-pass id for this stream.
            protected boolean isMultiPass() {
              LocalExecutionConfig afConfig = new LocalExecutionConfig();
              Set<String> multiPass = this.getMultiDataPassIds(afConfig.getComponentProvider());
              return !multiPass.isEmpty();
            }
          };
          if (log.isEnabled(Level.DEBUG)) {
            log.debug("Execution isStreamExec str: " + (exec != null ? exec.toXmlString() : "null"));
          }

          // The execution context carries the context path, the seed chosen above, the execution
          // id, the caller's listener that receives output records, and the task id as a string
          // property.
          com.qualara.analyticframework.api.StreamExecutor executor = com.qualara.analyticframework.api.StreamExecutor
                  .newExecutor(exec, new CommonExecutionContext() {
                    {
                      this.contextPath = new Path(JoinCombinator.this.properties.get("context.path"));
                      this.contextSeed = JoinCombinator.this.contextSeed;
                      this.executionId = thisExecutionId;
                      this.executionListener = listener;
                      this.props.put("task.id", JoinCombinator.this.context.getTaskId() + "");
                    }
                  }, new LocalExecutionConfig());
          try {
            // Runs the stream to completion, delivering its output to the listener. The finally
            // closes every reader CollectiveReader has not already closed and removed, even when
            // execution fails.
            executor.executeAndTerminate();
          } finally {
            IOUtils.close(closeableRecordreaderChannel
                    .toArray(new RecordReader[closeableRecordreaderChannel.size()]));
          }
        }
      }
      if (!isStreamExecution) {
        // Direct path: each split gets its own reader, closed in the finally even if reading
        // fails.
        for (InputSplit inputSplit : split) {
          reader = getReader(inputSplit, properties);
          try {
            reader.init(inputSplit, context);
            long count = 0;
            while (reader.hasNext()) {
              recordPair = (Pair<Binary, Binary>) reader.next();
              // the first record of a split is skipped
              if (count > 0) {
                // The running count is passed as the record id, so the first delivered record gets
                // id 1. Each split restarts the count.
                listener.onRecord(String.valueOf(count), null, (Record) recordPair.getValue());
              }
              count++;
            }
          } finally {
            IOUtils.close(reader);
          }

        }
      }
    } catch (Exception e) {
      // Every failure, whether from the stream or a reader, is reported with its root cause
      // message, logged, published to the job and rethrown unchecked.
      java.lang.Throwable rootCause = com.qualara.utilities.exception.ExceptionUtils.getRootCause(e);
      String msg = "Fail parsing cache - " + rootCause.getLocalizedMessage();
      if (log.isEnabled(Level.ERROR)) {
        log.error(msg, e);
      }
      JobHelpers.publishMessage(properties, msg);
      throw new RuntimeException(msg, e);
    }
  }

  @Override
  public void close() throws java.io.IOException {
    // Close all readers registered by the split iterators
    for (Closeable closeable : this.closeables.values()) {
      IOUtils.close(closeable);
    }
  }

  /**
   * Pull-based counterpart of executeSplitStream for a single split. Each record is turned into a
   * key record through BranchMeta. For Inner joins, records with null keys are filtered out. On
   * failure the error is logged, published and rethrown as a runtime exception. The returned
   * iterator may be null, or null-wrapped for Inner joins, when the stream produces no output.
   */
  protected Iterator<Record> iteratorSplitStream(String branchId, BranchInputSplit split) {
    Iterator<Record> ret = null;
    final FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class));
    if (log.isEnabled(Level.DEBUG)) {
      log.debug("Split " + split + " from branch " + branchId);
    }

    // Read the data model of the branch input.
    final com.qualara.datamodel.DataModel inputDM = PropertyUtils.readFileDataModel(properties,
            "input.mapper.branch.dm." + branchId, fs);
    if (log.isEnabled(Level.DEBUG)) {
      log.debug("In data model for " + branchId + " : " + inputDM.toXmlString());
    }

    final String thisExecutionId = properties.get("execution.id");
    if (log.isEnabled(Level.DEBUG)) {
      log.debug("Execution id " + branchId + " : " + thisExecutionId);
    }

    RandomSeeder r = new RandomSeeder(properties.getInt("random.seed", 0));
    int taskSeed = r.nextIntSeed();
    // we have a different seed for each task, and each task relative to its index will always
    // have the same seed value
    r = new RandomSeeder(taskSeed);
    int taskId = context.getTaskId();

    final String type = properties.get("@joinType");
    // valueOf runs outside the try, so a missing or unknown @joinType fails with the plain enum
    // exception and is neither logged nor published.
    final JoinExecutionPlan.JoinType joinType = JoinExecutionPlan.JoinType.valueOf(type);

    // BranchMeta, built from the branch and the split's input and split ids, turns each raw record
    // into the key record handed to the caller.
    final BranchMeta metaInfo = new BranchMeta(properties, branchId, split.getInputId(), split.getSplitId());
    try {
      String smallerBranch = this.properties.get("@smallerBranch");
      if (smallerBranch != null && smallerBranch.equals(branchId)) {
        // use the task seed value for the smaller branch
        this.contextSeed = r.nextIntSeed();

      } else {
        for (int i = 0; i <= taskId; i++) {
          // use the task id to find the seed on the larger branch
          this.contextSeed = r.nextIntSeed();
        }
      }
      boolean isStreamExecution = false;
      String execXml = properties.get("MAPPER_EXECUTION_XML_" + branchId);
      if (execXml != null) {
        com.qualara.analyticframework.api.stream.ExecutionStream exec = PropertyUtils
                .readFileExecutionStream(properties, "MAPPER_EXECUTION_XML_" + branchId, fs);
        isStreamExecution = exec.getComponents().getSize() > 0;
        if (isStreamExecution) {
          final List<RecordReader> closeableRecordreaderChannel = new CopyOnWriteArrayList<>();
          exec = new com.qualara.analyticframework.api.stream.ExecutionStream(exec) {
            {
              this.applicationInputContainers = makeApplicationInputContainers(JoinCombinator.this.properties,
                      "Map" + branchId);
              final String first = dataConnections.getStartNodes().iterator().next();
              this.applicationInputData = makeApplicationInputData(Arrays.<InputSplit>asList(split), first,
                      JoinCombinator.this.properties, inputDM, isMultiPass(), closeableRecordreaderChannel);
            }

            protected boolean isMultiPass() {
              LocalExecutionConfig afConfig = new LocalExecutionConfig();
              Set<String> multiPass = this.getMultiDataPassIds(afConfig.getComponentProvider());
              return !multiPass.isEmpty();
            }
          };
          if (log.isEnabled(Level.DEBUG)) {
            log.debug("Execution isStreamExec str: " + (exec != null ? exec.toXmlString() : "null"));
          }

          // Unlike executeSplitStream, no listener is set on the context; the output is pulled
          // from the executor instead.
          com.qualara.analyticframework.api.StreamExecutor executor = com.qualara.analyticframework.api.StreamExecutor
                  .newExecutor(exec, new CommonExecutionContext() {
                    {
                      this.contextPath = new Path(JoinCombinator.this.properties.get("context.path"));
                      this.contextSeed = JoinCombinator.this.contextSeed;
                      this.executionId = thisExecutionId;
                      this.props.put("task.id", JoinCombinator.this.context.getTaskId() + "");
                    }
                  }, new LocalExecutionConfig());

          try {
            // Only the first component output and its first record channel are used. Later outputs
            // or channels are ignored, and ret stays null when none exist.
            Iterator<ComponentOutput> coutIter = executor.getOutputs().getItems().iterator();
            if (coutIter.hasNext()) {
              ComponentOutput cout = coutIter.next();
              Traversable<RecordChannel> trc = cout.getRecordChannels();
              if (trc != null && trc.hasNext()) {
                RecordIterator rit = trc.next().getRecordIterator();
                // Wraps the stream's record iterator lazily, converting each record to a key
                // record as it is pulled; remove does nothing.
                ret = new Iterator<Record>() {

                  @Override
                  public boolean hasNext() {
                    return rit.hasNext();
                  }

                  @Override
                  public Record next() {
                    return metaInfo.makeKeyRecord(rit.next());
                  }

                  @Override
                  public void remove() {
                    // nothing needs to be done here
                  }
                };
              }
            } else if (log.isEnabled(Level.ERROR)) {
              log.error("This execution is not producing any records !");
            }
          } finally {
            // Readers the channel has opened are handed to closeables rather than closed here,
            // because the returned iterator still reads from them; close releases them later.
            for (RecordReader rr : closeableRecordreaderChannel) {
              this.closeables.put("branch" + branchId + "-rr-" + rr.toString(), rr);
            }
          }
        }
      }
      if (!isStreamExecution) {
        // Direct path: the initializer opens the reader, then discards the split info record
        // before the caller sees any record.
        ret = new Iterator<Record>() {
          RecordReader currentReader;
          {
            currentReader = getReader(split, properties);
            // Registered before init, so close releases the reader even if init throws.
            closeables.put("branch" + branchId + "-rr-" + currentReader.toString(), currentReader);
            currentReader.init(split, context);
            if (currentReader.hasNext()) {
              // skip split info record
              currentReader.next();
            }
          }

          @Override
          public boolean hasNext() {
            return currentReader.hasNext();
          }

          @Override
          public Record next() {
            // The value of each reader pair is the record; the key is discarded.
            final Record original = (Record) currentReader.next().getValue();
            return metaInfo.makeKeyRecord(original);
          }

          @Override
          public void remove() {
            // nothing needs to be done here
          }
        };
      }
    } catch (Exception e) {
      java.lang.Throwable rootCause = com.qualara.utilities.exception.ExceptionUtils.getRootCause(e);
      String msg = "Fail parsing cache - " + rootCause.getLocalizedMessage();
      if (log.isEnabled(Level.ERROR)) {
        log.error(msg, e);
      }
      JobHelpers.publishMessage(properties, msg);
      throw new RuntimeException(msg, e);
    }

    // For Inner joins the iterator is wrapped so records with null keys are dropped; other join
    // types keep them.
    return JoinExecutionPlan.JoinType.Inner.equals(joinType) ? metaInfo.wrapNoNullKeys(ret) : ret;
  }

  /**
   * Builds a fresh reader of the class the split names. The split must be a BranchInputSplit, or
   * the cast throws ClassCastException.
   */
  protected RecordReader getReader(InputSplit split, JobProperties properties) {
    BranchInputSplit branchSplit = (BranchInputSplit) split;
    RecordReader reader = ClassLoadingUtils.makeInstance(RecordReader.class,
            branchSplit.getRecordReaderClass());
    return reader;
  }

  protected com.qualara.analyticframework.api.IdMapping<ContainerChannel> makeApplicationInputContainers(
          JobProperties jobProperties, final String branchId) {
    // Scans every job property for keys of the form inCont plus branch id, then @id@name, whose
    // value is a container URI, grouping the containers by id.
    Iterator<Pair<String, String>> props = jobProperties.iterator();
    final Map<String, java.util.List<ContainerData>> inContainers = new HashMap<String, java.util.List<ContainerData>>();
    final Map<String, ContainerChannel> inputContainerChannels = new HashMap<String, ContainerChannel>();
    while (props.hasNext()) {
      final Pair<String, String> item = props.next();
      String key = item.getKey();
      if (key.startsWith("inCont" + branchId + "@")) {
        // The first token is the prefix and is dropped. A key with only the prefix, such as
        // inContMapA@, gets id application and name InputPMML. For inContMapA@model1@Scores the id
        // is model1 and the name is Scores.
        final StringTokenizer tok = new StringTokenizer(key, "@");
        tok.nextToken();
        String id = tok.hasMoreTokens() ? tok.nextToken() : "application";
        String name = tok.hasMoreTokens() ? tok.nextToken() : "InputPMML";

        String uri = item.getValue();
        if (log.isEnabled(Level.DEBUG)) {
          log.debug("Add input container id: " + id + "; name: " + name + "; uri: " + uri);
        }
        if (!inContainers.containsKey(id)) {
          inContainers.put(id, new ArrayList<ContainerData>());
        }
        // Containers sharing an id are collected in one list, and each list later becomes one
        // channel.
        inContainers.get(id).add(new ContainerData(new ContainerFileLocInfo(new Path(uri)), name, false));
      }
    }

    // Channels are opened as the job's consumer and user with EXECUTE permission, rooted at
    // root.folder.path.
    final com.qualara.ae.security.User user = new com.qualara.ae.security.User(
            new com.qualara.ae.security.Consumer(jobProperties.get("ae.consumer")), jobProperties.get("ae.user.name"))
            .withPermissions(Permissions.of(PermissionsDef.EXECUTE))
            .withRootPath(new Path(jobProperties.get("root.folder.path")));
    final com.qualara.ae.sharedobjectmodel.containers.ContainerReader rc = (com.qualara.ae.sharedobjectmodel.containers.ContainerReader) ServiceRegistrar
            .get().getService(com.qualara.ae.sharedobjectmodel.containers.ContainerReader.class);
    String loc = jobProperties.get("ae.locale");
    // Locale comes from ae.locale and defaults to en when that property is unset.
    final Locale locale = new Locale(loc != null ? loc : "en");
    for (final String id : inContainers.keySet()) {
      final java.util.List<ContainerData> contData = inContainers.get(id);
      inputContainerChannels.put(id, rc.makeContainerChannel(user, locale, contData));
    }
    // Returns null rather than an empty mapping when no property matched.
    return !inputContainerChannels.isEmpty() ? new com.qualara.analyticframework.api.IdMapping<>(
            inputContainerChannels) : null;
  }

  /**
   * Maps the given component id to a record channel reading all the given splits.
   */
  protected com.qualara.analyticframework.api.IdMapping<TraversableBuilder<RecordChannel>> makeApplicationInputData(
          Collection<InputSplit> split, String compId, JobProperties properties, com.qualara.datamodel.DataModel dm,
          boolean useCache, java.util.List<RecordReader> closeableRecordReadersList) {
    // The mapping holds a single entry from compId to a channel over all splits. Each call to
    // getRecordIterator opens new readers for every split.
    return new com.qualara.analyticframework.api.IdMapping<TraversableBuilder<RecordChannel>>() {
      {
        RecordChannel ch = new RecordChannel() {
          @Override
          public String getName() {
            return getChannelName();
          }

          @Override
          public com.qualara.analyticframework.api.pull.RecordIterator getRecordIterator() {
            List<com.qualara.mapreduce.input.RecordReader> readers = new java.util.ArrayList<com.qualara.mapreduce.input.RecordReader>();
            for (com.qualara.mapreduce.input.InputSplit s : split) {
              com.qualara.mapreduce.input.RecordReader reader = getReader(s, properties);
              // Each reader is registered for closing before init, so the caller's finally block
              // can close it even if init or reading fails.
              closeableRecordReadersList.add(reader);
              reader.init(s, context);
              if (reader.hasNext()) {
                reader.next(); // skip split info record
              }
              readers.add(reader);
            }
            // CollectiveReader reads the splits one after another and closes and unregisters each
            // reader as soon as it is exhausted.
            final com.qualara.mapreduce.input.RecordReader reader = new CollectiveReader(readers,
                    closeableRecordReadersList);
            return new com.qualara.analyticframework.api.pull.RecordIterator() {
              @Override
              public boolean hasNext() {
                return reader.hasNext();
              }

              @Override
              public com.qualara.datarecord.Record next() {
                return (com.qualara.datarecord.Record) reader.next().getValue();
              }

              // Progress is the fraction of readers completed, as computed by
              // CollectiveReader.getProgress.
              public float getProgress() {
                return reader.getProgress();
              }
            };
          }

          @Override
          public com.qualara.datamodel.DataModel getDataModel() {
            return dm;
          }
        };
        // With useCache the channel is wrapped in CacheableRecordChannelWrapper; otherwise it is
        // used as is.
        if (useCache) {
          if (log.isEnabled(Level.DEBUG)) {
            log.debug("Use cacheable record channel");
          }
          ch = new CacheableRecordChannelWrapper(ch);
        } else {
          if (log.isEnabled(Level.DEBUG)) {
            log.debug("Use NON cacheable record channel");
          }
        }
        this.mapId(compId, AFUtils.toTraversableBuilder(ch));
      }
    };
  }

  /**
   * Estimates how many records of the given data model fit into the cache.
   */
  protected long getCacheSize(com.qualara.datamodel.DataModel inputDM, int splits) {
    // A configured task.records.cache.size is a byte budget used as is. An absent or negative
    // value falls back to MAX_CACHE_SIZE divided by splits, which must then be nonzero.
    long buffersSize = this.properties.getInt("task.records.cache.size", -1);
    // Default: divide the maximum cache size between the splits
    if (buffersSize < 0) {
      buffersSize = MAX_CACHE_SIZE / splits;
    }
    // Estimated bytes per record: a flag byte plus 4 per INT, 8 per REAL, DATE, TIME or TIMESTAMP,
    // and 16 per STRING; other storages add nothing. With no configured size, 4 splits and fields
    // INT, STRING, DATE: 134217728 / 4 = 33554432 bytes, record size 1 + 4 + 16 + 8 = 29, result
    // 1157049 records.
    long recSize = 1;// 1 byte for valid/invalid flag
    Fields fields = inputDM.getFields();
    for (int i = 0; i < fields.getNumberOfFields(); i++) {
      Field f = fields.getField(i);
      Storage stroage = f.getStorage();
      switch (stroage) {
        case INT:
          recSize += 4;
          break;
        case REAL:
        case DATE:
        case TIME:
        case TIMESTAMP:
          recSize += 8;
          break;
        case STRING:
          recSize += 16; // estimated size of a string value
          break;
      }
    }
    return (buffersSize / recSize);

  }

  /**
   * Name reported by the record channel built in makeApplicationInputData; a subclass can override
   * it.
   */
  protected String getChannelName() {
    return "branchSplit";
  }

  /**
   * RecordReader which reads the records of several readers sequentially.
   */
  protected static class CollectiveReader<K, V> implements com.qualara.mapreduce.input.RecordReader<K, V> {

    /**
     * Readers not yet started, each taken in turn when the current one is exhausted.
     */
    private Iterator<com.qualara.mapreduce.input.RecordReader<K, V>> readers;
    /**
     * Reader being read, or null before the first fetch and between readers.
     */
    private com.qualara.mapreduce.input.RecordReader currentReader;

    /**
     * Pair fetched ahead by hasNext; null once every reader is exhausted.
     */
    private com.qualara.mapreduce.Pair<K, V> pair;
    private final int totalReadersNo;
    /**
     * Count of readers already exhausted, used for progress.
     */
    private int currentReaderNo = 0;
    /**
     * True when pair holds a fetched record that next has not yet returned.
     */
    private boolean hasPair = false;
    /**
     * Shared list of open readers. Exhausted or closed readers are removed from it so the owner
     * does not close them again.
     */
    private final List<RecordReader> closeableRecordReadersList;

    /**
     * The reader count is captured here for progress, so the collection must not grow after
     * construction.
     */
    public CollectiveReader(Collection<com.qualara.mapreduce.input.RecordReader<K, V>> readers,
            List<RecordReader> closeableRecordReadersList) {
      this.readers = readers.iterator();
      this.totalReadersNo = readers.size();
      this.closeableRecordReadersList = closeableRecordReadersList;
    }

    @Override
    public void close() throws IOException {
      // Closes only the reader in progress. Readers not yet reached stay open and remain in the
      // shared list for the owner to close.
      IOUtils.close(this.currentReader);
      this.closeableRecordReadersList.remove(this.currentReader);
    }

    /**
     * No-op: the wrapped readers are initialized by the caller before construction.
     */
    @Override
    public void init(InputSplit inputSplit, TaskContext ctx) {

    }

    @Override
    public float getProgress() {
      // Each finished reader counts as one unit, plus the current reader's fraction. With 4
      // readers, 1 finished and the current at 0.5, the result is 1.5 / 4 = 0.375. With no readers
      // the division yields NaN.
      float currentReaderProgress = (this.currentReader != null) ? this.currentReader.getProgress() : 0;
      return (currentReaderNo + currentReaderProgress) / this.totalReadersNo;
    }

    @Override
    public boolean hasNext() {
      // Fetches ahead at most once; repeated calls return the cached result without reading
      // further.
      if (!hasPair) {
        this.hasPair = this.fetchNext();
      }
      return this.hasPair;
    }

    @Override
    public com.qualara.mapreduce.Pair<K, V> next() {
      // Works without a preceding hasNext call. Once every reader is exhausted it returns null.
      if (!hasPair) {
        this.fetchNext();
      }
      this.hasPair = false;
      return this.pair;
    }

    /**
     * Reads the next pair, moving on to the next reader when the current one is exhausted.
     */
    private boolean fetchNext() {
      // Recurses past exhausted readers, closing and unregistering each and counting it as
      // finished. A null pair from a reader that still reports hasNext ends the sequence with
      // false, without moving on to later readers.
      this.pair = null;
      if (this.currentReader == null) {
        if (!this.readers.hasNext()) {
          return false;
        }
        this.currentReader = this.readers.next();
      }
      if (this.currentReader.hasNext()) {
        this.pair = (Pair<K, V>) this.currentReader.next();
        if (this.pair != null) {
          return true;
        }
      } else {
        IOUtils.close(this.currentReader);
        this.closeableRecordReadersList.remove(this.currentReader);
        this.currentReader = null;
        this.currentReaderNo++;
        return this.fetchNext();
      }
      return false;
    }
  }

}
