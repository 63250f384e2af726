/*
 * Performs a non-equi map-side join. Setup caches every child of a MapSideJoinSplit on disk, then
 * each record of the larger branch is paired with the whole smaller-branch cache. setup runs from
 * the constructor: it resolves branch names from job properties, or searches the split for the
 * smaller branch. It then streams each child through a BufferedExecutionListener into a cache and
 * keeps the larger branch's record count for progress. getRecordsIterator walks the larger
 * branch's cache, and close releases every cache.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.cache.ReadableCache;
import com.qualara.ae.mapreduce.common.cache.WriteableKeyedRecordsCache;
import com.qualara.ae.mapreduce.common.cache.WriteableRecordsCache;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.input.BranchInputSplit;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NonEquiCombinator extends JoinCombinator {
  private static final Logger log = LogManager.getLogger(NonEquiCombinator.class);
  
  /**
   * Maps a branch name to its readable cache; setup fills it, the iterator reads it, and close
   * closes and nulls it.
   */
  private HashMap<String, ReadableCache<Record>> recordsBuffers;
  /**
   * Denominator of getProgress; it is set only when a BranchInputSplit for the larger branch is
   * cached in setup.
   */
  private long largerRecCount = 0;
  private long visitedRecCount = 0;

  public NonEquiCombinator(InputSplit inputSplit,
                           TaskContext ctx) {
    try {
      setup(inputSplit, ctx);
    } catch (IOException e) {
      // setup declares IOException, so it is rethrown unchecked to keep the constructor free of
      // checked exceptions.
      throw new IllegalStateException(e);
    }
  }

  protected void setup(InputSplit inputSplit, TaskContext ctx) throws IOException {
    properties = ctx.getJobProperties();
    context = ctx;
    
    // caches are already set, release them first
    if (recordsBuffers != null) {
      // close(this) closes the existing caches and nulls recordsBuffers before they are rebuilt.
      IOUtils.close(this); // will release previous buffers
    }
    
    // Must be present: the branch loop below calls largerBranch.equals, which throws if this
    // property is missing.
    largerBranch = properties.get("@largerBranch");
    
    if (log.isEnabled(Level.DEBUG)) {
      log.debug("Larger branch " + largerBranch);
    }
    
    smallerBranch = properties.get("@smallerBranch");
    
    Integer smallerBranchInputId = null;
    Integer smallerBranchSplitId = null;
    
    // we may have more than two branches, have to resolve smallerbranch and cache it
    if (smallerBranch == null) { 
        // The input and split ids are found only in this search; when "@smallerBranch" is set,
        // they stay null and are passed as null to the listener for a merged smaller branch.
        Tuple3<String,Integer, Integer> tpl = getSmallerBranch(inputSplit);
        smallerBranch = tpl != null ? tpl._1() : null;
        smallerBranchInputId = tpl != null ? tpl._2() : null;
        smallerBranchSplitId = tpl != null ? tpl._3() : null;
    } 

    if (log.isEnabled(Level.DEBUG)) {
      log.debug("Smaller Branch branch " + smallerBranch);
    }
    
    // ---- let's get sub splits of smaller branch one by one and cache it .....
    if (inputSplit instanceof MapSideJoinSplit) {
      MapSideJoinSplit ss = (MapSideJoinSplit) inputSplit;
      List<InputSplit> splits = ss.getSplits();  
     
      long now = System.currentTimeMillis();
      
      FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
      
      recordsBuffers = new HashMap<>(splits.size());

      for (InputSplit split : splits) {
        // ----- let's cache data
        if (split instanceof BranchInputSplit) {
          BranchInputSplit branchSplit = (BranchInputSplit) split;
          String branch = branchSplit.getBranch();
          
          DataModel inputDM = PropertyUtils.readFileDataModel(properties, "input.mapper.branch.dm." + branch, fs);
          // The estimate is divided by 64 with a floor of 5000. For example, 640000 gives 10000,
          // while 128000 gives 2000 and is raised to 5000.
          long buffersSize = Math.max((getCacheSize(inputDM, splits.size()) / 64), 5000); 
          
          if (log.isEnabled(Level.INFO)) {
            log.info("Branch " + branch + " records cache size : " + buffersSize);
          }
          
          // The keyed cache uses getFunction1 to wrap each record in a KeyedRecord; a fresh GUID
          // path in the working directory keeps each cache's file separate.
          WriteableRecordsCache<Record> cache = new WriteableKeyedRecordsCache<Record>(branch, 
                                                                                       new File("./" + StringUtils.generateGUID()).getAbsolutePath(),
                                                                                       (int) buffersSize, 
                                                                                       getFunction1());

          BufferedExecutionListener bufferedListener =
                    new BufferedExecutionListener(cache, 
                                                  branch, 
                                                  branchSplit.getInputId(), 
                                                  branchSplit.getSplitId(),
                                                  properties);
          
          // The split must be fully streamed into the cache before the count is read and the cache
          // is turned readable.
          executeSplitStream(bufferedListener, branch, branchSplit);
          
          long recordsStreamCount = bufferedListener.getRecordsCount();
          
          if (log.isEnabled(Level.INFO)) {
            log.info("Branch " + branch + " has " + recordsStreamCount + " records");
          }
          
          // If two BranchInputSplits name the same branch, the later one replaces the earlier
          // cache in this map.
          recordsBuffers.put(branch, cache.asReadableCache());

          if (largerBranch.equals(branch)) {
              // An empty stream maps to Long.MAX_VALUE, so getProgress stays near 0 instead of
              // dividing by zero.
              largerRecCount = recordsStreamCount > 0 ? recordsStreamCount : Long.MAX_VALUE;
          }
          
        // ----- let's execute all subsplits here
        } else if (split instanceof MapSideJoinSplit) {
          MapSideJoinSplit smallBranchSplit = (MapSideJoinSplit) split;
          
          DataModel inputDM = PropertyUtils.readFileDataModel(properties, "input.mapper.branch.dm." + smallerBranch, fs);
          // Unlike the per-branch buffer, the estimate is not divided by 64 and has a floor of
          // 10000; for example, 8000 becomes 10000.
          long buffersSize = Math.max((getCacheSize(inputDM, splits.size())), 10000);
          
          if (log.isEnabled(Level.DEBUG)) {
            log.debug("We have the smaller branch merged " + smallerBranch);
          }
          
          if (log.isEnabled(Level.INFO)) {
            log.info("Branch " + smallerBranch + " records cache size : " + buffersSize);
          }
          
          WriteableRecordsCache<Record> cache = new WriteableRecordsCache<>(smallerBranch, 
                  new File("./" + StringUtils.generateGUID()).getAbsolutePath(),
                  (int) buffersSize);     

          BufferedExecutionListener bufferedListener = 
                  new BufferedExecutionListener(cache, 
                                                smallerBranch, 
                                                smallerBranchInputId, 
                                                smallerBranchSplitId,
                                                properties);
          
          // Every child of the nested split feeds the same listener and cache, so the smaller
          // branch ends up as one cache and the count covers all children.
          for (InputSplit branchSplit : smallBranchSplit.getSplits()) {
            executeSplitStream(bufferedListener, smallerBranch, branchSplit);
          }
          
          long recordsStreamCount = bufferedListener.getRecordsCount();
          
          if (log.isEnabled(Level.INFO)) {
            log.info("Smaller branch " + smallerBranch + " has " + recordsStreamCount + " records");
          }
          
          recordsBuffers.put(smallerBranch, cache.asReadableCache());
        }
      }
      
      long elapsed = System.currentTimeMillis() - now;
      
      if (log.isEnabled(Level.INFO)) {
        log.info("Caching is done in " + elapsed + " ms");
      }
    }
  }
  
  @Override
  public void close() throws IOException {
    super.close();
    
    if (recordsBuffers != null) {
      for (ReadableCache<Record> buffer : recordsBuffers.values()) {
        IOUtils.close(buffer);
      }
      recordsBuffers.clear();
    }
    recordsBuffers = null;
  }
  
  @Override
  public Iterator<Pair<Binary, Binary>> getRecordsIterator() {
    return new Iterator<Pair<Binary, Binary>>() {
      boolean firstVisit = true;
      // Assumes setup cached the larger branch; the cache is looked up when getRecordsIterator is
      // called, not at construction.
      Iterator<Record> largeSetIterator = recordsBuffers.get(largerBranch).iterator();
      BinRecordsContainer dummy = new BinRecordsContainer();
      @Override
      public boolean hasNext() {
        return largeSetIterator.hasNext();
      }
      @Override
      public Pair<Binary, Binary> next() {
        // Counts each pair handed out, which is what getProgress measures.
        visitedRecCount++;
        if (firstVisit) {
          firstVisit = false;
          // Only the first pair carries the smaller branch's cache. For example, with three larger
          // records the pairs are (r1, cache container), then (r2, dummy) and (r3, dummy), so the
          // consumer must keep the container from the first pair.
          return new Pair<Binary, Binary>(new BinRecord(largeSetIterator.next()), 
                  new BinRecordsContainer(smallerBranch, null, recordsBuffers.get(smallerBranch)));
        }
        
        return new Pair<Binary, Binary>(new BinRecord(largeSetIterator.next()), dummy);
      }
      // Does nothing, so no record can be removed from the cache through this iterator.
      @Override
      public void remove() {
      }
    };
  }
  
  @Override
  public float getProgress() {
    // For example, 250 pairs visited out of 1000 records gives 0.25.
    return (float)((float) visitedRecCount / (float) largerRecCount);
  }
  
  /**
   * Let's resolve smaller branch name
   */
  private Tuple3<String,Integer,Integer> getSmallerBranch(InputSplit inputSplit) {
    // Returns null for any split that is not a MapSideJoinSplit.
    if (inputSplit instanceof MapSideJoinSplit) {
      MapSideJoinSplit mapSplit = (MapSideJoinSplit) inputSplit;
                
      List<InputSplit> inputSplits = mapSplit.getSplits();
      
      // -------------------------------------------------------------------------------------
      // we suppose that we have at least two input splitted branches which will be joint here
      // splits collection contains two or more elements -> MapSideJoinSplit and BranchInputSplit objects
      // one of them has larger branch id we need to ignore
      // -------------------------------------------------------------------------------------
      for (InputSplit is : inputSplits) {
        // Children are searched in list order. The first BranchInputSplit whose branch is non-null
        // and differs from largerBranch is returned. A nested MapSideJoinSplit met before that is
        // searched recursively, and its result, even null, ends the search.
        if (is instanceof BranchInputSplit) {
          BranchInputSplit branchInputSplit = (BranchInputSplit) is;
          String id = branchInputSplit.getBranch();
          
          if (id != null && !id.equals(largerBranch)) {
            return new Tuple3(id, branchInputSplit.getInputId(), branchInputSplit.getSplitId());
          }
        } else if (is instanceof MapSideJoinSplit) {
          return getSmallerBranch(is);
        }
      } 
    }
    return null;
  }
   
  
  @Override
  protected String getChannelName() {
    return "nonEquiBranchSplit";
  }
  
  
  private Function1<Tuple3<Record, String, Long>, Record> getFunction1() {
    return new Function1<Tuple3<Record, String, Long>, Record>() {
      // The prefix is computed from the first tuple only and reused for every later tuple this
      // function handles.
      private String key = null;

      @Override
      public Record apply(Tuple3<Record, String, Long> tp3) {
        
        if (key == null) {
          String fullKey = tp3._2();
          int index = fullKey.indexOf(":");
          // The pre-increment keeps the colon; for example, "b1:xyz" gives the prefix "b1:". A
          // name with no colon yields index 0 and an empty prefix.
          key = fullKey.substring(0, ++index);  
        }
        
        // The key is the prefix plus the tuple's long value; for example, "b1:" with 42 gives
        // "b1:42".
        return new KeyedRecord(key + tp3._3().longValue(), tp3._1());
      }
    };
  }
}
