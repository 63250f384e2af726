/*
 * Joins two branches on the map side by first loading each branch of a join split into its own
 * records cache. It then streams the larger branch's records: the first record is paired with a
 * container over the whole smaller-branch cache, and each later record is paired with one shared
 * default container. The constructor runs setup, which reads the branch names from the job
 * properties and finds the smaller branch in the split tree when that property is missing. For
 * each child split, setup streams the records through a BufferedExecutionListener into a cache.
 * getRecordsIterator needs the larger branch to be cached, and close releases every cache.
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

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This class gets two splits, iterates on large records set and returns each record and all smaller branch records.
 * It keeps smaller branch records in cache to enhance input operations
 */
public class NonEquiCombinator extends JoinCombinator {

    private static final Logger log = Logger.getLogger(NonEquiCombinator.class);

    private HashMap<String, ReadableCache<Record>> recordsBuffers;
    private long largerRecCount = 0;
    private long visitedRecCount = 0;

    public NonEquiCombinator(InputSplit inputSplit, TaskContext ctx) {
        try {
            setup(inputSplit, ctx);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void setup(InputSplit inputSplit, TaskContext ctx) throws IOException {
        properties = ctx.getJobProperties();
        context = ctx;

        // A repeated setup first runs this object's close, so the caches from the earlier run are
        // released before new ones replace them.
        if (recordsBuffers != null)
            IOUtils.close(new Closeable[]{this});
        largerBranch = properties.get("@largerBranch");
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("Larger branch " + largerBranch);
        smallerBranch = properties.get("@smallerBranch");
        Integer smallerBranchInputId = null;
        Integer smallerBranchSplitId = null;

        // When "@smallerBranch" is absent, the split tree is searched for it. A null result leaves
        // the name and both ids null, and the ids also stay null whenever the name comes from the
        // properties.
        if (smallerBranch == null) {
            Tuple3<String, Integer, Integer> tpl = getSmallerBranch(inputSplit);
            smallerBranch = tpl != null ? tpl._1() : null;
            smallerBranchInputId = tpl != null ? tpl._2() : null;
            smallerBranchSplitId = tpl != null ? tpl._3() : null;
        }
        if (log.isEnabledFor(Level.DEBUG))
            log.debug("Smaller Branch branch " + smallerBranch);
        // Caches are built only for a MapSideJoinSplit input; for any other split type nothing is
        // cached.
        if (inputSplit instanceof MapSideJoinSplit) {
            MapSideJoinSplit joinSplit = (MapSideJoinSplit) inputSplit;
            List<InputSplit> splits = joinSplit.getSplits();
            long now = System.currentTimeMillis();
            FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class));
            recordsBuffers = new HashMap<String, ReadableCache<Record>>(splits.size());

            for (InputSplit split : splits) {
                if (split instanceof BranchInputSplit) {
                    BranchInputSplit branchSplit = (BranchInputSplit) split;
                    String branch = branchSplit.getBranch();
                    DataModel inputDM = PropertyUtils.readFileDataModel(properties, "input.mapper.branch.dm." + branch, fs);
                    // The keyed branch cache is sized at one sixty-fourth of getCacheSize, with a
                    // floor of 5000. For example, 640000 gives 10000, and 64000 gives 1000, which
                    // is raised to 5000.
                    long buffersSize = Math.max(getCacheSize(inputDM, splits.size()) / 64, 5000L);

                    if (log.isEnabledFor(Level.INFO))
                        log.info("Branch " + branch + " records cache size : " + buffersSize);
                    // Each cache writes to an absolute path under the working directory whose name
                    // is a fresh GUID, so branches never share a backing location. getFunction1
                    // wraps each record with a key.
                    WriteableRecordsCache<Record> cache
                            = new WriteableKeyedRecordsCache<Record>(branch,
                                                             new File("./" + StringUtils.generateGUID()).getAbsolutePath(),
                                                             (int) buffersSize, getFunction1());
                    BufferedExecutionListener bufferedListener = new BufferedExecutionListener(cache, branch, branchSplit.getInputId(),
                                                                                               branchSplit.getSplitId(), properties);
                    executeSplitStream(bufferedListener, branch, branchSplit);
                    long recordsStreamCount = bufferedListener.getRecordsCount();

                    if (log.isEnabledFor(Level.INFO))
                        log.info("Branch " + branch + " has " + recordsStreamCount + " records");
                    recordsBuffers.put(branch, cache.asReadableCache());
                    // If the larger branch streamed zero records, Long.MAX_VALUE is stored
                    // instead, so getProgress never divides by zero and stays near 0.
                    if (largerBranch.equals(branch))
                        largerRecCount = (recordsStreamCount > 0 ? recordsStreamCount : Long.MAX_VALUE);
                } else if (split instanceof MapSideJoinSplit) {
                    // A nested join split is taken to be the smaller branch already merged. All of
                    // its child splits stream into one unkeyed cache under the smaller branch's
                    // name. The size is the full getCacheSize with a floor of 10000, with no
                    // division by 64.
                    MapSideJoinSplit smallBranchSplit = (MapSideJoinSplit) split;
                    DataModel inputDM = PropertyUtils.readFileDataModel(properties,
                                                                        "input.mapper.branch.dm." + smallerBranch, fs);
                    long buffersSize = Math.max(getCacheSize(inputDM, splits.size()), 10000L);

                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("We have the smaller branch merged " + smallerBranch);
                    if (log.isEnabledFor(Level.INFO))
                        log.info("Branch " + smallerBranch + " records cache size : " + buffersSize);
                    WriteableRecordsCache<Record> cache
                            = new WriteableRecordsCache<Record>(smallerBranch,
                                                        new File("./" + StringUtils.generateGUID()).getAbsolutePath(),
                                                        (int) buffersSize);
                    BufferedExecutionListener bufferedListener = new BufferedExecutionListener(cache, smallerBranch, smallerBranchInputId,
                                                                                               smallerBranchSplitId, properties);
                    for (InputSplit branchSplit : smallBranchSplit.getSplits())
                        executeSplitStream(bufferedListener, smallerBranch, branchSplit);
                    long recordsStreamCount = bufferedListener.getRecordsCount();
                    if (log.isEnabledFor(Level.INFO))
                        log.info("Smaller branch " + smallerBranch + " has " + recordsStreamCount + " records");
                    recordsBuffers.put(smallerBranch, cache.asReadableCache());
                }
            }
            long elapsed = System.currentTimeMillis() - now;
            if (log.isEnabledFor(Level.INFO))
                log.info("Caching is done in " + elapsed + " ms");
        }
    }

    /**
     * After super.close, each cache is closed and the map is cleared and dropped. A second call
     * skips the cache step because the map is null by then.
     */
    @Override
    public void close() throws IOException {
        super.close();
        if (recordsBuffers != null) {
            for (ReadableCache<Record> buffer : recordsBuffers.values())
                IOUtils.close(new Closeable[]{buffer});
            recordsBuffers.clear();
        }
        recordsBuffers = null;
    }

    @Override
    public Iterator<Pair<Binary, Binary>> getRecordsIterator() {
        // Only the first pair carries the smaller-branch cache. Every later pair reuses the same
        // default-constructed container, so the full smaller set is delivered only once per
        // iterator.
        return new Iterator<Pair<Binary, Binary>>() {
            boolean firstVisit = true;
            // The larger branch's cache is looked up when the iterator is created, so setup must
            // already have cached that branch.
            Iterator<Record> largeSetIterator = recordsBuffers.get(largerBranch).iterator();
            BinRecordsContainer dummy = new BinRecordsContainer();

            @Override
            public boolean hasNext() {
                return largeSetIterator.hasNext();
            }

            @Override
            public Pair<Binary, Binary> next() {
                // The counter belongs to the enclosing object and feeds getProgress. It is bumped
                // before the record is read, so it counts calls to next.
                visitedRecCount++;
                if (firstVisit) {
                    firstVisit = false;
                    return new Pair<Binary, Binary>(new BinRecord(largeSetIterator.next()),
                                                    new BinRecordsContainer(smallerBranch,
                                                                            null,
                                                                            recordsBuffers.get(smallerBranch)));
                }
                return new Pair<Binary, Binary>(new BinRecord(largeSetIterator.next()), dummy);
            }

            // Removal is a no-op; cached records are never dropped through the iterator.
            @Override
            public void remove() {
            }
        };
    }

    @Override
    public float getProgress() {
        // Progress is the share of larger-branch records handed out. For example, 250 visited out
        // of 1000 gives 0.25.
        return (float) visitedRecCount / largerRecCount;
    }

    /**
     * Searches depth-first for the first branch split whose name is non-null and differs from
     * largerBranch, returning its name, input id and split id. The first nested join split reached
     * ends the search with whatever the recursion returns, even null. setup sets largerBranch
     * before calling this.
     */
    private Tuple3<String, Integer, Integer> getSmallerBranch(InputSplit inputSplit) {
        if (inputSplit instanceof MapSideJoinSplit) {
            MapSideJoinSplit mapSideJoinSplit = (MapSideJoinSplit) inputSplit;
            List<InputSplit> inputSplits = mapSideJoinSplit.getSplits();
            for (InputSplit is : inputSplits) {
                if (is instanceof BranchInputSplit) {
                    BranchInputSplit branchInputSplit = (BranchInputSplit) is;
                    String id = branchInputSplit.getBranch();
                    if (id != null && !id.equals(largerBranch))
                        return new Tuple3<String, Integer, Integer>(id, branchInputSplit.getInputId(), branchInputSplit.getSplitId());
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
            // The key prefix is taken once, from the first tuple, and reused for all later
            // records, even if their second element differs.
            private String key = null;

            @Override
            public Record apply(Tuple3<Record, String, Long> tp3) {
                if (key == null) {
                    String fullKey = tp3._2();
                    int index = fullKey.indexOf(":");
                    // The prefix runs up to and including the first ':'. For example, "orders:17"
                    // gives "orders:", and a third element of 42 then yields the key "orders:42".
                    // With no ':', indexOf returns -1, the increment makes it 0, and the prefix is
                    // empty.
                    key = fullKey.substring(0, ++index);
                }
                return new KeyedRecord(key + tp3._3().longValue(), tp3._1());
            }
        };
    }
}
