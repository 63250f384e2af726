/*
 * Performs a map-side join by caching each branch of a MapSideJoinSplit and then emitting every
 * combination of one record per branch. setup streams each branch split into a disk-backed cache
 * through a BufferedExecutionListener. The nested split that holds the smaller branch is merged
 * into a single cache. setup also keeps an iterator and a position counter for each branch and
 * places the larger branch's iterator last. The iterator from getRecordsIterator advances these
 * branch iterators like an odometer, fills the shared recValue and recKey, and emits new key/value
 * pairs built from them.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class EquiCombinator extends JoinCombinator {
	
	private static final Logger log = Logger.getLogger(EquiCombinator.class);
    /**
     * joinCounter counts the emitted combinations. allRecordsCounter is the product of branch
     * record counts, so it starts at 1; for example, branches with 3 and 4 records give 12.
     */
    private long joinCounter = 0;
    private long allRecordsCounter = 1;
    private HashMap<String, ReadableRecordsCache<Record>> recordsBuffers;
    private LinkedHashMap<String, Iterator<Record>> recordIterators;
    /**
     * Per branch, the number of records read since that branch's cache was last rewound.
     */
    private HashMap<String, Integer> positions;
    private JoinRecordsValue recValue;
    private JoinRecordsKey  recKey;
    /**
     * pushed goes false at the start of each next call and true once a branch advances. A false
     * value ends the iteration.
     */
    private boolean pushed = true;
    private float progress = 0.0f;
    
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
		
		// Calling setup again on a set-up instance first releases the caches from the earlier
		// setup.
		if (recordsBuffers != null) IOUtils.close(new Closeable[]{this});
		
		largerBranch = properties.get("@largerBranch");
		if (log.isEnabledFor(Level.DEBUG)) log.debug("Larger branch " + largerBranch);
		smallerBranch = properties.get("@smallerBranch");
		
		Integer inputId = null, splitId = null;
		
		// Without an @smallerBranch property, the smaller branch and its input and split ids are
		// taken from the split itself. When the property is set, those ids stay null.
		if (smallerBranch == null) {
			Tuple3<String, Integer, Integer> tpl = getSmallerBranch(inputSplit);
			smallerBranch = tpl._1();
			inputId = tpl._2();
			splitId = tpl._3();
		}
		if (log.isEnabledFor(Level.DEBUG)) log.debug("Smaller Branch branch " + smallerBranch);
		 
		if (inputSplit instanceof MapSideJoinSplit) { 
			MapSideJoinSplit joinSplit = ((MapSideJoinSplit) inputSplit);
			List<InputSplit> splits = joinSplit.getSplits();
			long now = System.currentTimeMillis();
			
             FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
             
             recordsBuffers = new HashMap<String, ReadableRecordsCache<Record>>(splits.size());
             recordIterators = new LinkedHashMap<>(splits.size());
             positions = new HashMap<String, Integer>(splits.size());
             recValue = new JoinRecordsValue();
             recKey = new JoinRecordsKey();
             
             Iterator<Record> largeSetIterator = null;
             
             for (InputSplit split : splits) {
                 if (split instanceof BranchInputSplit) {
                	 BranchInputSplit branchSplit = (BranchInputSplit) split;
                     String branch = branchSplit.getBranch();

                     DataModel inputDM = PropertyUtils.readFileDataModel(properties, "input.mapper.branch.dm." + branch, fs);
                     long buffersSize = getCacheSize(inputDM, splits.size());
                     if (log.isEnabledFor(Level.INFO)) log.info("Branch " + branch + " records cache size : " + buffersSize);
                     
                     // Each cache spills to a uniquely named path under the working directory. The
                     // computed size is narrowed to int.
                     WriteableRecordsCache<Record> cache = new WriteableRecordsCache<Record>(branch, new File("./" + StringUtils.generateGUID()).getAbsolutePath(), (int) buffersSize);
                     
                     BufferedExecutionListener bufferedListener = new BufferedExecutionListener(cache, branch, branchSplit.getInputId(), branchSplit.getSplitId(), properties);
             
                     // Fills the cache with the split's records through the listener. The listener
                     // is closed right after, which closes the writable cache before it is
                     // reopened for reading.
                     executeSplitStream(bufferedListener, branch, branchSplit);
                     
                     long recordsStreamCount = bufferedListener.getRecordsCount();
                     IOUtils.close(new Closeable[]{bufferedListener});
                     if (log.isEnabledFor(Level.INFO)) log.info("Branch " + branch + " has " + recordsStreamCount + " records");
                     
                     // An empty branch adds a position-0 key entry for itself and makes
                     // allRecordsCounter zero.
                     if (recordsStreamCount == 0) recKey.addRecordKey(new RecordKeyWritable(0, branch));

                     allRecordsCounter = allRecordsCounter * recordsStreamCount;
              
                         ReadableRecordsCache<Record> readCache = cache.asReadableCache();
                         recordsBuffers.put(branch, readCache);
                         
                         String branchName = branch;
                         
                         // The larger branch's iterator is held back and appended after the loop
                         // so it is last in iteration order. It therefore advances least often,
                         // and its cache is never rewound.
                         if (branchName.equals(largerBranch)) {
                         	largeSetIterator = readCache.iterator();
                         } else {
                         	recordIterators.put(branch, readCache.iterator());                         	
                         }
                         positions.put(branch, 0);
                   
                 } else if (split instanceof MapSideJoinSplit) {
                	 // The nested split carries the pieces of the smaller branch. All of them are
                	 // streamed into one cache under smallerBranch.
                	 MapSideJoinSplit smallBranchSplit = (MapSideJoinSplit) split;
                     
                     DataModel inputDM = PropertyUtils.readFileDataModel(properties, "input.mapper.branch.dm." + smallerBranch, fs);
                     long buffersSize = getCacheSize(inputDM, splits.size());
                     
                     if (log.isEnabledFor(Level.DEBUG)) log.debug("We have the smaller branch merged "  + smallerBranch);
                     if (log.isEnabledFor(Level.INFO)) log.info("Branch " + smallerBranch + " records cache size : " + buffersSize);
                     WriteableRecordsCache<Record> cache = new WriteableRecordsCache<>(smallerBranch, new File("./" + StringUtils.generateGUID()).getAbsolutePath(), (int) buffersSize);
                     
                     BufferedExecutionListener bufferedListener = new BufferedExecutionListener(cache, smallerBranch, inputId, splitId, properties);
                     
                     for (InputSplit branchSplit : smallBranchSplit.getSplits()) {
                     	executeSplitStream(bufferedListener, smallerBranch, branchSplit);
                     }             
                     
                     long recordsStreamCount = bufferedListener.getRecordsCount();
                     IOUtils.close(new Closeable[]{bufferedListener});
                     if (log.isEnabledFor(Level.INFO)) log.info("Smaller branch " + smallerBranch + " has " + recordsStreamCount + " records");
                     
                     if (recordsStreamCount == 0) {
                     	recKey.addRecordKey(new RecordKeyWritable(0, smallerBranch));
                     }
                     allRecordsCounter = allRecordsCounter * recordsStreamCount;
                     
                     ReadableRecordsCache<Record> readCache = cache.asReadableCache();
                     recordsBuffers.put(smallerBranch, readCache);
                     String branchName = smallerBranch;  
                     recordIterators.put(branchName, readCache.iterator());
                     positions.put(branchName, 0);                     
                 } 
             }
             if (largeSetIterator != null) {
            	 recordIterators.put(largerBranch, largeSetIterator);
             }
            
    		 long elapsed = System.currentTimeMillis() - now;
    		 if (log.isEnabledFor(Level.INFO)) log.info("Caching is done in " + elapsed + " ms");
    		 if (log.isEnabledFor(Level.INFO)) log.info("Joining " + allRecordsCounter + " combinations");                     
		} 
	}

	@Override
	public void close() throws IOException {
		// Closes the parent's resources, then each readable cache. The iterator map is dropped so
		// that a new setup can rebuild it.
		super.close();
		if (recordsBuffers != null) {
			for (ReadableRecordsCache<Record> buffer : recordsBuffers.values()) {
				IOUtils.close(new Closeable[]{buffer});
			}
			recordIterators.clear();
		}
		recordIterators = null;
	}
    
	@Override 
	public Iterator<Pair<Binary, Binary>> getRecordsIterator() {
		return new Iterator<Pair<Binary, Binary>>() {
			@Override
			public boolean hasNext() {
				// pushed stays false when the last next call threw or advanced no branch, so
				// iteration stops there.
				if (!pushed) {
					if (log.isEnabledFor(Level.DEBUG)) log.debug("Emitted " + joinCounter + " combinations");
					progress = 1.0f;
					return false;
				}
				// Combinations remain while any branch iterator still has records. Earlier
				// branches that run out are rewound inside next.
				for (Iterator<Record> iterator : recordIterators.values()) {
					if (iterator.hasNext() && pushed) {
						return true;
					}
				}
				progress = 1.0f;
				if (log.isEnabledFor(Level.DEBUG)) log.debug("Emitted " + joinCounter + " combinations");
				return false;
			}

			@Override
			public Pair<Binary, Binary> next() {
				try {
					String toReset = null;
					pushed = false;
					joinCounter++;
					// Branches are visited in map order, with the first branch changing fastest.
					// With A={a1,a2} and B={b1,b2}, successive calls give (a1,b1), (a2,b1),
					// (a1,b2), (a2,b2).
					for (Map.Entry<String, Iterator<Record>> branchIterator : recordIterators.entrySet()) {
						Iterator<Record> currentIterator = branchIterator.getValue();
						// Rewinds the exhausted branch from the previous entry to its first record
						// and resets its position. toReset is cleared only if that branch yields a
						// record.
						if (toReset != null) {
							Iterator<Record> newIterator = recordsBuffers.get(toReset).iterator();
							recordIterators.put(toReset, newIterator);
							positions.put(toReset, 0);
							if (pushNext(toReset, newIterator)) toReset = null;
						}
						// On the first call no branch holds a value yet, so every branch takes its
						// first record and the loop does not stop.
						if (!recValue.getValues().containsKey(branchIterator.getKey())) {
							pushNext(branchIterator.getKey(), currentIterator);
							pushed = true;
						} else if (currentIterator.hasNext()) {
							pushNext(branchIterator.getKey(), currentIterator);
							pushed = true;
							break;
						} else {
							// An exhausted branch is marked for rewind, and the carry moves on to
							// the next branch.
							toReset = branchIterator.getKey();
						}
					}
				} catch(Exception e) {
					String msg = "Fail parsing right cache - " + ExceptionUtils.getRootCause(e).getLocalizedMessage();
					if (log.isEnabledFor(Level.ERROR)) log.error(msg, e);
					JobHelpers.publishMessage(properties, msg);
					throw new IllegalStateException(msg, e);
				}
				// New key and value objects are built from the shared recKey and recValue, which
				// later calls keep changing.
				return new Pair<Binary, Binary>(new JoinRecordsKey(recKey), new JoinRecordsValue(recValue));
		    }

			@Override
			public void remove() {						
			}						
		};	
	}    
    
    protected int getBinCacheSize(int splits) {
		// Divides free heap bytes by the split count using integer division. For example, 800 MB
		// free and 4 splits gives 200 MB per split.
		return Math.round(Runtime.getRuntime().freeMemory() / splits);
	}
    
	/**
	 * Takes the branch's next cached record as this branch's current value and adds a key with its
	 * 1-based position. For example, the third record read since the last rewind gets position 3.
	 * Returns false without changing anything when the branch is exhausted.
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
    	// The ratio is recomputed only when joinCounter is a multiple of 100000, and the last
    	// value is returned otherwise. For example, 200000 emitted of 1000000 gives 0.2.
    	if (joinCounter % 100000 == 0) {
    		progress = (float) joinCounter / allRecordsCounter;
    	}    	
    	return progress;
    }
    
    /**
     * Returns the first branch split whose branch differs from largerBranch, along with its input
     * and split ids. If a nested MapSideJoinSplit comes first, that split is searched instead and
     * its result is returned, even when that result is null.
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
