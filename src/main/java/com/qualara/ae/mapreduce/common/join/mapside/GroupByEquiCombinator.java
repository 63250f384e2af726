/*
 * Produces map-side join output by pairing the records of one streamed branch with the records of
 * the other branches held in caches. Setup walks the split tree once. The branch named by
 * "@largerBranch" is read lazily, while every other branch is buffered into a cache first,
 * including a nested split that holds several parts of the smaller branch. Each branch gets an
 * Explorer, and the explorers are chained with the streamed one at the head, so advancing the head
 * enumerates the combinations. For an inner join the caches are grouped and later branches are
 * narrowed to the records that share the current key; otherwise every cached record is paired.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.cache.GroupByReadableCache;
import com.qualara.ae.mapreduce.common.cache.GroupByWriteableCache;
import com.qualara.ae.mapreduce.common.cache.ReadableCache;
import com.qualara.ae.mapreduce.common.cache.WriteableCache;
import com.qualara.ae.mapreduce.common.cache.WriteableRecordsCache;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.input.BranchInputSplit;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GroupByEquiCombinator extends JoinCombinator {
    private static final Logger log = LogManager.getLogger(GroupByEquiCombinator.class);

    /**
     * Number of combinations handed out by next(); it is the numerator of the progress ratio.
     */
    private long joinCounter = 0;

    /**
     * Product of the record counts of the buffered branches; it starts at 1 so the first multiply
     * gives that branch's count, e.g. branches of 200 and 50 records give 10000.
     */
    private long allRecordsCounter = 1;

    /**
     * Last computed progress, returned unchanged between recomputations.
     */
    private float progress = 0.0f;

    /**
     * Head of the explorer chain: the streamed larger branch, with the buffered branches linked
     * after it.
     */
    private Explorer explorer;

    public GroupByEquiCombinator(InputSplit inputSplit, TaskContext target) {
        setup(inputSplit, target);

    }

    /**
     * Returns a grouped cache when byGroup is true, so records can later be fetched by key.
     * Otherwise it returns a linear records cache that spills to a GUID-named file in the working
     * directory. That cache is sized from the branch data model read from
     * "input.mapper.branch.dm.<branch>" and from the number of splits, with the long size narrowed
     * to int.
     */
    private WriteableCache<Record> getCache(String branch, int numSplits, boolean byGroup){
        FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
        WriteableCache<Record> cache =  new GroupByWriteableCache<>(branch, byGroup);
        DataModel  inputDM = PropertyUtils.readFileDataModel(properties,
                "input.mapper.branch.dm."+branch, fs);
        long buffersSize = getCacheSize(inputDM, numSplits);
        WriteableCache<Record> linearCache =
                new WriteableRecordsCache<Record>(branch,
                        new File("./"+StringUtils.generateGUID()).getAbsolutePath(),
                        (int)buffersSize);
        return byGroup ? cache : linearCache;
    }

    private void setup(InputSplit inputSplit, TaskContext target) {
        properties = target.getJobProperties();
        String type = properties.get("@joinType");
        // valueOf throws if "@joinType" is missing or is not the exact name of a JoinType
        // constant.
        JoinExecutionPlan.JoinType joinType = JoinExecutionPlan.JoinType.valueOf(type);
        context = target;
        largerBranch = properties.get("@largerBranch");
        if(inputSplit instanceof MapSideJoinSplit) {
            MapSideJoinSplit joinSplit = (MapSideJoinSplit)inputSplit;
            List<InputSplit> splits = joinSplit.getSplits();
            Explorer exp;
            List<Explorer> smallExplorers = new ArrayList<>();
            for(InputSplit is : splits) {
                // A fresh key per child split; it collects a position-0 marker when this branch
                // turns out to have no records.
                JoinRecordsKey emptyKey = new JoinRecordsKey();
                // Only an inner join groups caches by key and narrows later branches to the
                // current key; other join types pair every cached record.
                boolean isInner = joinType == JoinExecutionPlan.JoinType.Inner;
                if(is instanceof BranchInputSplit) {
                    BranchInputSplit inputSplitRoot = ((BranchInputSplit) is);
                    String branch = inputSplitRoot.getBranch();
                    if (branch.equals(largerBranch)) {
                        // The larger branch is never buffered: its Query ignores the group and
                        // returns the same iterator, so it is read once, front to back.
                        Iterator<Record> executionIterator = iteratorSplitStream(branch, inputSplitRoot);
                        Explorer largeExp = new Explorer(branch, new Query() {
                            public Iterator<Record> apply(String branch, String group){
                                return executionIterator;
                            }
                        });
                        largeExp.emptyKey = emptyKey;
                        largeExp.byGroup = isInner;
                        explorer = largeExp;
                        // Kept out of smallExplorers so it can be put at the head of the chain.
                        continue;
                    }
                    // Other branches are streamed fully into a cache before joining, because they
                    // are iterated again for every record of the explorer before them.
                    WriteableCache<Record> cache = getCache(branch, splits.size(), isInner);
                    BufferedExecutionListener bufferedListener = new BufferedExecutionListener(cache, branch,
                            inputSplitRoot.getInputId(), inputSplitRoot.getSplitId(), properties);
                    long now = System.currentTimeMillis();
                    executeSplitStream(bufferedListener, branch, inputSplitRoot);
                    long recordsStreamCount = bufferedListener.getRecordsCount();
                    IOUtils.close(bufferedListener);
                    if(log.isEnabled(Level.DEBUG)) {
                        log.debug("Executing split branch " + branch + ", with " + recordsStreamCount + " records"
                        + ", took: "+(System.currentTimeMillis() - now) + " ms");
                    }

                    // An empty branch marks the key with position 0 under its name; its zero count
                    // also makes allRecordsCounter 0.
                    if(recordsStreamCount == 0) {
                        emptyKey.addRecordKey(new RecordKeyWritable(0, branch));
                    }
                    if (log.isEnabled(Level.INFO)) {
                        log.info("Branch " + branch + " has " + recordsStreamCount + " records");
                    }
                    allRecordsCounter *= recordsStreamCount;

                    final ReadableCache<Record> rch = cache.asReadableCache();
                    // The query returns only the key's group when a group is given and the cache
                    // is grouped, otherwise the whole cache, so each refresh restarts from the
                    // first record.
                    exp = new Explorer(branch, new Query() {
                        public Iterator<Record> apply(String branch, String group){
                            if(group != null && rch instanceof GroupByReadableCache){
                                return ((GroupByReadableCache)rch).byGroup(group).iterator();
                            }
                            return rch.iterator();
                        }
                    });
                    exp.emptyKey = emptyKey;
                    exp.byGroup = isInner;
                    smallExplorers.add(exp);

                } else
                if(is instanceof MapSideJoinSplit) {
                    // A nested join split carries the parts of one smaller branch, and they are
                    // buffered together into one cache under a single explorer.
                    MapSideJoinSplit joinSplitNext = (MapSideJoinSplit)is;
                    List<InputSplit> splitsNext = joinSplitNext.getSplits();
                    Integer inputId = null;
                    Integer splitId = null;
                    // The branch name, input id and split id are taken from the first child, and
                    // only while smallerBranch is still unset. For a later nested split, or a
                    // first child that is not a BranchInputSplit, inputId and splitId stay null.
                    if(smallerBranch == null && !splitsNext.isEmpty()) {
                        InputSplit firstSplitNext = splitsNext.get(0);
                        if(firstSplitNext instanceof BranchInputSplit) {
                            smallerBranch = ((BranchInputSplit) firstSplitNext).getBranch();
                            inputId = ((BranchInputSplit) firstSplitNext).getInputId();
                            splitId = ((BranchInputSplit) firstSplitNext).getSplitId();
                        }
                    }
                    if(log.isEnabled(Level.DEBUG)){
                        log.debug("We have the smaller branch merged "+smallerBranch);
                    }
                    WriteableCache<Record> cache = getCache(smallerBranch, splits.size(), isInner);
                    BufferedExecutionListener bufferedListener = new BufferedExecutionListener(cache, smallerBranch,
                            inputId, splitId, properties);
                    // Every child of the nested split streams into the same listener, so the count
                    // below covers all parts.
                    executeSplitStream(bufferedListener, smallerBranch, splitsNext);
                    long recordsStreamCount = bufferedListener.getRecordsCount();
                    IOUtils.close(bufferedListener);
                    if(log.isEnabled(Level.INFO)) {
                        log.info("Smaller branch "+smallerBranch+" has "+recordsStreamCount + " records");
                    }
                    if(recordsStreamCount == 0) {
                        emptyKey.addRecordKey(new RecordKeyWritable(0, smallerBranch));
                    }
                    allRecordsCounter *= recordsStreamCount;

                    final ReadableCache<Record> rch = cache.asReadableCache();
                    exp = new Explorer(smallerBranch, new Query() {
                        public Iterator<Record> apply(String branch, String group){
                            if(group != null && rch instanceof GroupByReadableCache){
                                return ((GroupByReadableCache)rch).byGroup(group).iterator();
                            }
                            return rch.iterator();
                        }
                    });

                    exp.emptyKey = emptyKey;
                    exp.byGroup = isInner;
                    smallExplorers.add(exp);
                }
            }
            // Links the buffered explorers in the order their splits appeared, e.g. B then C gives
            // B -> C, and hangs that chain under the larger branch as L -> B -> C. With no
            // buffered branches, first stays null and the head is linked to nothing.
            Explorer first = null;
            exp = null;
            for (Explorer e : smallExplorers){
                if(exp == null){
                    exp = first = e;
                    continue;
                }
                exp.link(e);
                exp = e;
            }
            explorer.link(first);

        }
    }


    /**
     * Recomputes the ratio only when joinCounter is a multiple of 100000, including 0; e.g. 200000
     * emitted against an allRecordsCounter of 1000000 gives 0.2.
     */
    @Override
    public float getProgress() {
        if(joinCounter % 100000==0){
            progress = (float) ((float) joinCounter / allRecordsCounter);
        }

        return progress;
    }

    @Override
    public Iterator<Pair<Binary, Binary>> getRecordsIterator() {
        return new Iterator<Pair<Binary, Binary>>() {
            // consumed means the last combination was returned, or none was fetched yet, so the
            // chain must advance; done latches once the chain is exhausted.
            boolean consumed = true;
            boolean done = false;
            @Override
            public boolean hasNext() {
                // Advancing only after a consume keeps repeated hasNext calls from skipping
                // combinations.
                if(consumed) {
                    consumed = false;
                    boolean advance =  explorer.advance();
                    if(!advance){
                        if(log.isEnabled(Level.DEBUG)) {
                            log.debug("Emitted " + joinCounter + " combinations");
                        }
                        done = true;
                    }
                    return advance;
                }
                return !done;
            }

            @Override
            public Pair<Binary, Binary> next() {
                if(done){
                    return null;
                }
                // next without a preceding hasNext advances the chain itself; an exhausted chain
                // gives null rather than NoSuchElementException.
                if(consumed && !explorer.advance()){
                    return null;
                }
                joinCounter++;
                consumed = true;
                return explorer.keyValuePair();
            }

            @Override
            public void remove() {

            }
        };
    }

    /**
     * One link of a chain of branch iterators; advancing the head walks through
     * every combination of the current records of all linked branches.
     */
    public static class Explorer {
        String name;
        Iterator<Record> it;
        /**
         * Index of current within the iterator from the last refresh; -1 before the first move.
         */
        int pos = -1;
        Explorer next;
        Query query;
        /**
         * Copied into every emitted key, but keyValuePair uses only the head's.
         */
        JoinRecordsKey emptyKey;
        /**
         * When true, this explorer's current key is passed down as the group for the explorers
         * after it.
         */
        public boolean byGroup = true;
        private Record current;

        public Explorer(String name, Query query){
            this(name, null, query);
        }

        public Explorer(String name, Explorer next, Query query){
            this.name = name;
            this.next = next;
            this.query = query;
        }

        public void link(Explorer next){
            this.next = next;
        }

        /**
         * Walks from this explorer down the chain, adding each current record to the value and
         * each name with its position to the key, so the key identifies a combination by its
         * per-branch positions.
         */
        public Pair<Binary, Binary> keyValuePair(){
            JoinRecordsValue value= new JoinRecordsValue();
            JoinRecordsKey key = new JoinRecordsKey(emptyKey);
            Explorer it = this;
            while (it != null){
                value.addRecordValue(it.name, new JoinBinRecord(it.name,  it.current));
                key.addRecordKey(new RecordKeyWritable(it.pos, null, it.name));
                it = it.next;
            }
            return new Pair<Binary, Binary>(key, value);
        }

        public int position(){ return pos;}

        /**
         * On exhaustion current keeps its last record and pos is left unchanged.
         */
        private boolean move(){
            if(it.hasNext()){
                current = it.next();
                pos++;
                return true;
            }else{
                return false;
            }
        }

        /**
         * Skips incomplete combinations: a later branch whose group was empty has a null current,
         * so the chain is advanced again until every explorer holds a record or the head runs out.
         */
        public boolean advance(){
            boolean advanced = advance(null);
            while(advanced && !full()){
                advanced = advance(null);
            }
            return advanced;
        }

        private boolean full() {
            Explorer e  = this;
            boolean full = true;
            while (e != null){
                if(e.current == null){
                    return false;
                }
                e = e.next;
            }
            return full;
        }

        /**
         * Advances like an odometer, with the last explorer as the fastest digit. On the first
         * call it opens the iterator and takes a record. When the next explorer runs out, this one
         * moves and every later one restarts. Example: head L holds l1 (key a) and l2 (key b), and
         * a grouped cache holds a:[s1,s2], b:[s3]. This yields (l1,s1) and (l1,s2); then S runs
         * out, L moves to l2, and S refreshes on b to give (l2,s3).
         */
        public boolean advance(String group){
            boolean init = it == null;
            if(init){
                boolean move = refresh(group).move();
                if(!move){
                    return false;
                }
            }
            // The last explorer has just taken its record on the first call, so it moves only on
            // later calls.
            if(next == null){
                return init ? true : move();
            }else{
                boolean advance = next.advance(getGroup(group));
                if(!advance){
                    boolean more = move();
                    if(more){
                        Explorer e = this;
                        while(e.next != null){
                            // Every later explorer is refreshed with the group taken from this
                            // explorer's record; one whose group is empty gets a null current, so
                            // full() rejects the combination.
                            boolean h = e.next.refresh(getGroup(group)).move();
                            if(!h){
                                e.next.current = null;
                            }
                            e = e.next;
                        }
                    }
                    return more;
                }
            }
            return true;
        }

        private String getGroup(String group){
            // An explicit group passes through unchanged; otherwise a grouping explorer supplies
            // its current record's key, which needs the record to be a KeyedRecord.
            return group == null && current != null && byGroup ? ((KeyedRecord)current).getKey() : group;
        }

        /**
         * Resets pos so the next move returns the group's first record; the larger branch's query
         * hands back the same iterator, so its refresh does not restart it.
         */
        Explorer refresh(String group) {
            this.it = query.apply(name, group);
            this.pos = -1;
            return this;
        }
    }

    /**
     * Supplies a branch's records, narrowed to one group when group is non-null and the source
     * supports grouping.
     */
    public interface Query {
        Iterator<Record> apply(String branch, String group);
    }


}
