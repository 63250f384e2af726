/*
 * Produces the cross product of all branches of a map-side join split, one combination per call.
 * setup streams every branch split through a BufferedExecutionListener into a records cache at a
 * fresh path under the working directory. A nested MapSideJoinSplit is read as the smaller branch,
 * with all its pieces in one cache. setup keeps one readable cache and one iterator per branch,
 * with the larger branch last. The records iterator advances those iterators like an odometer,
 * updating the shared recKey and recValue and emitting pairs built from them. allRecordsCounter
 * feeds getProgress.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.cache.ReadableRecordsCache;
import com.qualara.ae.mapreduce.common.cache.WriteableRecordsCache;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.input.BranchInputSplit;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EquiCombinator extends JoinCombinator {
  private final static Logger log = LogManager.getLogger(EquiCombinator.class);
  private long joinCounter = 0;
  /**
   * Starts at 1 so it becomes the product of branch record counts; counts 2 and 3 give 6.
   */
  private long allRecordsCounter = 1;
  private HashMap<String, ReadableRecordsCache<Record>> recordsBuffers;
  private LinkedHashMap<String, Iterator<Record>> recordIterators;
  private HashMap<String, Integer> positions;
  private JoinRecordsValue recValue;
  private JoinRecordsKey recKey;
  /**
   * True until a next call advances no branch; hasNext then reports the end.
   */
  private boolean pushed = true;
  private float progress = 0;

  public EquiCombinator(InputSplit inputSplit, TaskContext ctx) {
    try {
      setup(inputSplit, ctx);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  protected void setup(InputSplit inputSplit, TaskContext ctx) throws IOException {
    properties = ctx.getJobProperties();
    this.context = ctx;

    // A second setup closes the caches left from the previous split first.
    if (recordsBuffers != null) {
      IOUtils.close(this);
    }

    largerBranch = properties.get("@largerBranch");

    if(log.isEnabled(Level.DEBUG)) {
      log.debug("Larger branch " + largerBranch);
    }

    smallerBranch = properties.get("@smallerBranch");

    Integer inputId = null;
    Integer splitId = null;

    // When @smallerBranch is unset, it is found in the split tree, which also supplies the ids for
    // synthetic keys of the merged smaller branch. When it is set, those ids stay null and
    // BranchMeta uses -1.
    if (smallerBranch == null) {
      Tuple3<String, Integer, Integer> tpl = getSmallerBranch(inputSplit);

      smallerBranch = tpl._1();
      inputId = tpl._2();
      splitId = tpl._3();
    }

    if(log.isEnabled(Level.DEBUG)) {
      log.debug("Smaller Branch branch " + smallerBranch);
    }

    // For any other split type nothing is buffered and the branch maps stay unset.
    if (inputSplit instanceof MapSideJoinSplit) {
      MapSideJoinSplit joinSplit = (MapSideJoinSplit) inputSplit;
      List<InputSplit> splits = joinSplit.getSplits();

      long now = System.currentTimeMillis();

      FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
      recordsBuffers = new HashMap<>(splits.size());
      recordIterators = new LinkedHashMap<>(splits.size());
      positions = new HashMap<>(splits.size());
      recValue = new JoinRecordsValue();
      recKey = new JoinRecordsKey();
      Iterator<Record> largeSetIterator = null;

      for (InputSplit split : splits) {

        if (split instanceof BranchInputSplit) {
          BranchInputSplit branchSplit = (BranchInputSplit) split;
          String branch = branchSplit.getBranch();
          DataModel inputDM = PropertyUtils.readFileDataModel(properties, "input.mapper.branch.dm." + branch, fs);
          long buffersSize = getCacheSize(inputDM, splits.size());

          if(log.isEnabled(Level.INFO)) {
            log.info("Branch " + branch + " records cache size : " + buffersSize);
          }

          // A random GUID gives each branch cache its own path.
          WriteableRecordsCache<Record> cache = new WriteableRecordsCache<>(branch,
              new File("./" + StringUtils.generateGUID()).getAbsolutePath(), (int) buffersSize);

          BufferedExecutionListener bufferedListener = new BufferedExecutionListener(cache, branch, branchSplit.getInputId(), branchSplit.getSplitId(), properties);

          executeSplitStream(bufferedListener, branch, branchSplit);

          // The count is read once executeSplitStream returns, and the listener, which closes the
          // cache, is closed before the cache is made readable.
          long recordsStreamCount = bufferedListener.getRecordsCount();
          IOUtils.close(bufferedListener);

          if(log.isEnabled(Level.INFO)) {
            log.info("Branch " + branch + " has " + recordsStreamCount + " records");
          }

          // An empty branch is entered in recKey with position 0, since pushNext will never add a
          // key for it.
          if (recordsStreamCount == 0) {
            recKey.addRecordKey(new RecordKeyWritable(0, branch));
          }

          allRecordsCounter *= recordsStreamCount;

          ReadableRecordsCache<Record> readCache = cache.asReadableCache();
          recordsBuffers.put(branch, readCache);

          String branchName = branch;

          // the larger branch iterator is added last so it is advanced least often
          if (branchName.equals(largerBranch)) {
            largeSetIterator = readCache.iterator();
          } else {
            recordIterators.put(branch, readCache.iterator());
          }
          positions.put(branch, 0);

        } else if (split instanceof MapSideJoinSplit) {
          // The nested split holds the smaller branch's pieces; one listener streams them all into
          // one cache, so its count and synthetic-key counter span every piece.
          MapSideJoinSplit smallBranchSplit = (MapSideJoinSplit) split;
          DataModel inputDM = PropertyUtils.readFileDataModel(properties, "input.mapper.branch.dm." + smallerBranch, fs);
          long buffersSize = getCacheSize(inputDM, splits.size());

          if(log.isEnabled(Level.DEBUG)) {
            log.debug("We have the smaller branch merged " + smallerBranch);
          }

          if(log.isEnabled(Level.INFO)) {
            log.info("Branch " + smallerBranch + " records cache size : " + buffersSize);
          }

          WriteableRecordsCache<Record> cache = new WriteableRecordsCache<>(smallerBranch,
              new File("./" + StringUtils.generateGUID()).getAbsolutePath(), (int) buffersSize);

          BufferedExecutionListener bufferedListener = new BufferedExecutionListener(cache, smallerBranch, inputId, splitId, properties);

          for (InputSplit branchSplit : smallBranchSplit.getSplits()) {
            executeSplitStream(bufferedListener, smallerBranch, branchSplit);
          }

          long recordsStreamCount = bufferedListener.getRecordsCount();
          IOUtils.close(bufferedListener);

          if(log.isEnabled(Level.INFO)) {
            log.info("Smaller branch " + smallerBranch + " has " + recordsStreamCount + " records");
          }

          if (recordsStreamCount == 0) {
            recKey.addRecordKey(new RecordKeyWritable(0, smallerBranch));
          }

          allRecordsCounter *= recordsStreamCount;

          ReadableRecordsCache<Record> readCache = cache.asReadableCache();
          recordsBuffers.put(smallerBranch, readCache);

          String branchName = smallerBranch;
          recordIterators.put(branchName, readCache.iterator());
          positions.put(branchName, 0);

        }

      }
      // Appended after the loop, so the larger branch is last in LinkedHashMap order wherever its
      // split appeared.
      if (largeSetIterator != null) {
        recordIterators.put(largerBranch, largeSetIterator);
      }

      long elapsed = System.currentTimeMillis() - now;

      if(log.isEnabled(Level.INFO)) {
        log.info("Caching is done in " + elapsed + " ms");
      }

      if(log.isEnabled(Level.INFO)) {
        log.info("Joining " + allRecordsCounter +" combinations");
      }
    }
  }

  /**
   * Closes every readable cache and drops the iterators, after which the records iterator can no
   * longer be used.
   */
  @Override
  public void close() throws IOException {
    super.close();
    if (recordsBuffers != null) {
      for (ReadableRecordsCache<Record> buffer : recordsBuffers.values()) {
        IOUtils.close(buffer);
      }
      recordIterators.clear();
    }
    recordIterators = null;
  }

  /**
   * Every returned iterator shares pushed, recKey, recValue and the branch iterators with the
   * combinator, so only one should be consumed at a time. Each Pair wraps a new JoinRecordsKey and
   * JoinRecordsValue built from the shared ones at that moment.
   */
  @Override
  public Iterator<Pair<Binary, Binary>> getRecordsIterator() {

    return new Iterator<Pair<Binary, Binary>>() {

      @Override
      public boolean hasNext() {
        if (!pushed) {
          if(log.isEnabled(Level.DEBUG)) {
            log.debug("Emitted " + joinCounter + " combinations");
          }
          progress = 1;
          return false;
        }

        // Any branch with records left means another combination exists; once all are exhausted,
        // the last combination has already been emitted.
        for (Iterator<Record> iterator : recordIterators.values()) {
          if (iterator.hasNext() && pushed) {
            return true;
          }
        }
        progress = 1;

        if(log.isEnabled(Level.DEBUG)) {
          log.debug("Emitted " + joinCounter + " combinations");
        }

        return false;
      }

      // With branch A of 2 records and larger branch L of 3, the calls yield A1L1, A2L1, A1L2,
      // A2L2, A1L3, A2L3, which is the 6 in allRecordsCounter. The first call fills every branch,
      // and each later call advances the first branch that still has records, after restarting the
      // exhausted ones before it.
      @Override
      public Pair<Binary, Binary> next() {
        try {
          String toReset = null;
          pushed = false;
          ++joinCounter;

          // advance like an odometer: exhausted branches restart and carry over to the next one
          for (Map.Entry<String, Iterator<Record>> branchIterator : recordIterators.entrySet()) {
            Iterator<Record> currentIterator = branchIterator.getValue();

            // toReset is the preceding branch that ran out; it restarts from a fresh cache
            // iterator at position 0 and takes its first record. If that yields nothing, toReset
            // stays set and the carry continues.
            if (toReset != null) {
              Iterator<Record> newIterator = recordsBuffers.get(toReset).iterator();
              // Putting to an existing key is not a structural change to the LinkedHashMap, so the
              // entrySet loop continues in the same order.
              recordIterators.put(toReset, newIterator);
              positions.put(toReset, 0);

              if (pushNext(toReset, newIterator)) {
                toReset = null;
              }
            }

            // A branch missing from recValue has not produced a record yet. On the first call,
            // every branch gets its first record without a break; a branch with no records stays
            // missing and is retried on each call while the others advance.
            if (!recValue.getValues().containsKey(branchIterator.getKey())) {
              pushNext(branchIterator.getKey(), currentIterator);
              pushed = true;
            } else if (currentIterator.hasNext()) {
              pushNext(branchIterator.getKey(), currentIterator);
              pushed = true;
              // Only one branch steps forward per call, apart from the restarts before it.
              break;
            } else {
              toReset = branchIterator.getKey();
            }
          }
        } catch(Exception e) {
          // Any failure is logged, published and rethrown as IllegalStateException, which ends
          // iteration for the caller.
          String msg = "Fail parsing right cache - " + ExceptionUtils.getRootCause(e).getLocalizedMessage();
          if(log.isEnabled(Level.ERROR)) {
            log.error(msg, e);
          }
          JobHelpers.publishMessage(properties, msg);
          throw new IllegalStateException(msg, e);
        }
        return new Pair<Binary, Binary>(new JoinRecordsKey(recKey), new JoinRecordsValue(recValue));
      }

      @Override
      public void remove() {

      }
    };
  }

  protected int getBinCacheSize(int splits) {
    // Splits free heap evenly across splits; 800 MB free and 4 splits give 200 MB each.
    return Math.round(Runtime.getRuntime().freeMemory() / splits);
  }

  /**
   * Stores the next record as the branch's value and adds a key holding its 1-based position;
   * returns false and changes nothing when the iterator is exhausted. Records must be
   * KeyedRecords, as BufferedExecutionListener buffers them.
   */
  protected boolean pushNext(String branch, Iterator<Record> iterator) {
    if (iterator.hasNext()) {
      KeyedRecord branchRecord = (KeyedRecord) iterator.next();
      recValue.addRecordValue(branch, new JoinBinRecord(branchRecord));

      Integer newPos = 1 + positions.get(branch);
      positions.put(branch, newPos);
      RecordKeyWritable key = new RecordKeyWritable(newPos, null, branch);
      recKey.addRecordKey(key);

      return true;
    }
    return false;
  }

  @Override
  public float getProgress() {
    // Recomputes only when joinCounter is a multiple of 100000 and otherwise returns the cached
    // value; hasNext sets it to 1 at the end.
    if (joinCounter % 100000 == 0) {
      progress =  (float) joinCounter / (float) allRecordsCounter;

      return progress;
    }

    return progress;
  }

  /**
   * Returns the first branch split whose branch differs from largerBranch, with its input and
   * split ids. The first nested MapSideJoinSplit reached is searched recursively and its result
   * returned directly. Returns null for a split of any other type.
   */
  private Tuple3<String, Integer, Integer> getSmallerBranch(InputSplit inputSplit) {
    if (inputSplit instanceof MapSideJoinSplit) {
      MapSideJoinSplit mapSideJoinSplit = (MapSideJoinSplit) inputSplit;
      List<InputSplit> inputSplits = mapSideJoinSplit.getSplits();

      for (InputSplit is : inputSplits) {
        if (is instanceof BranchInputSplit) {
          BranchInputSplit branchInputSplit = (BranchInputSplit) is;
          String id = branchInputSplit.getBranch();

          if (id != null && !id.equals(largerBranch)) {
            return new Tuple3<>(id, branchInputSplit.getInputId(), branchInputSplit.getSplitId());
          }
        } else if (is instanceof MapSideJoinSplit) {
          return getSmallerBranch(is);
        }
      }
    }

    return null;
  }
}
