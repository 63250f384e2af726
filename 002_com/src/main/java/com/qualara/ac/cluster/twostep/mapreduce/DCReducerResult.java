/*
 * Reduces per-mapper CF-trees into a bounded list of sub-cluster entries and outlier entries for a
 * TwoStep clustering run. init parses the settings and seeds the random generator. merge is then
 * called once per mapper result: it groups trees by result key, sums the case counts and widens
 * the continuous min/max ranges. finish does the main work: per key it absorbs outliers where it
 * can, randomly partitions and pre-clusters trees while their leaf count exceeds the HAC limit,
 * then runs HAC to the target count and collects the leaf entries. Only counts, variable indices,
 * ranges, sub-clusters and outliers are serialized; trees, settings and algorithms are transient
 * and must be rebuilt by init.
 */
package com.qualara.ac.cluster.twostep.mapreduce;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.base.TwoStepUtils;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.model.CFNode;
import com.qualara.ac.cluster.twostep.model.CFTree;
import com.qualara.ac.cluster.twostep.model.clustering.TreeHAC;
import com.qualara.ac.cluster.twostep.model.dist.Distance;
import com.qualara.ac.cluster.twostep.settings.SettingParser;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.math.random.MCRNGUTwister;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * TwoStep reduce result
 */
public class DCReducerResult implements MapReduceResult, Finishable {

    private final static Logger log = Logger.getLogger(DCReducerResult.class);

    private transient Parameters parameters;
    private transient TwoStepSettings settings;
    private transient VarList varList;
    /**
     * Trees received by merge, keyed by the mapper's result key; finish clusters each list
     * separately and then empties the map.
     */
    private transient HashMap<String, List<CFTree>> results = new HashMap<String, List<CFTree>>();

    /**
     * Running totals of included and excluded cases, summed over every merged tree.
     */
    private long nCases;
    private long nExcludedCasee;

    /**
     * Set from the first merged tree and also pushed into the settings; later trees' min/max
     * arrays are compared against it position by position.
     */
    private int[] contVarIndex;
    private int[] catVarIndex;

    /**
     * Overall range of each continuous variable, started from the first tree's arrays and widened
     * by each later tree.
     */
    private double[] contVarMin;
    private double[] contVarMax;

    /**
     * Filled by finish with the leaf entries of the final HAC trees for every key.
     */
    private List<CFEntry> subclusters;
    /**
     * Created by finish only when outlier handling is on; holds the outlier entries that no leaf
     * entry could absorb.
     */
    private List<CFEntry> outliers;

    /**
     * Taken from the first prepared tree in finish and reused for all keys, both for HAC and for
     * the tightness test when absorbing outliers.
     */
    private transient Distance distance;
    private transient TreeHAC treeAlg;

    private transient int nMerged;

    /**
     * Seeded from the settings, so the random partition of trees in finish repeats for the same
     * seed and the same input.
     */
    private transient MCRNGUTwister randGen;

    public DCReducerResult() {
    }

    @Override
    public void init(Parameters parameters, VarList varList, DataInput sharedData) {

        this.parameters = parameters;
        this.varList = varList;

        // When no variable list is passed, it is read from the shared data stream. With neither,
        // settings and the random generator stay null and finish returns false.
        if (this.varList == null && sharedData != null) {
            this.varList = ACSerializationUtils.readObjectDirect(VarList.class, sharedData);
        }

        if (this.varList != null) {
            SettingParser parser = new SettingParser(this.varList, parameters);
            this.settings = parser.parse();

            randGen = new MCRNGUTwister(this.settings.getRandomSeed());
        }
    }

    @Override
    public int getNMerged() {
        return nMerged;
    }

    @Override
    public void merge(MapReduceResult result) {

        // Only mapper results are accepted here; any other type fails the cast.
        MapperResult r = (MapperResult) result;

        String key = r.getResultKey();
        CFTree tree = r.getTree();

        // The first tree for a key creates that key's list; trees under the same key are later
        // clustered together.
        List<CFTree> c = results.get(key);
        if (c == null) {
            c = new ArrayList<CFTree>();
            results.put(key, c);
        }

        c.add(tree);

        nCases += tree.getNumCases();
        nExcludedCasee += tree.getNumExcludedCases();

        // Needs settings from init, since the indices are pushed into them here.
        if (contVarIndex == null) {
            contVarIndex = tree.getContVarIndex();
            settings.setContVarIndex(contVarIndex);

            contVarMin = tree.getContVarMin();
            contVarMax = tree.getContVarMax();
        }

        if (catVarIndex == null) {
            catVarIndex = tree.getCatVarIndex();
            settings.setCatVarIndex(catVarIndex);
        }

        // On the first merge the tree is compared with its own values, so nothing changes. Later
        // trees widen the range; for example, a stored max of 5.0 and an incoming 7.5 give 7.5.
        for (int i = 0; i < contVarIndex.length; i++) {
            if (tree.getContVarMax()[i] > contVarMax[i]) {
                contVarMax[i] = tree.getContVarMax()[i];
            }

            if (tree.getContVarMin()[i] < contVarMin[i]) {
                contVarMin[i] = tree.getContVarMin()[i];
            }
        }

        nMerged++;
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {

        // Fields are read in exactly the order writeObject writes them; changing either side alone
        // breaks the other.
        nCases = dataInput.readLong();
        nExcludedCasee = dataInput.readLong();

        contVarIndex = ACSerializationUtils.readIntArray(dataInput);
        catVarIndex = ACSerializationUtils.readIntArray(dataInput);

        contVarMin = ACSerializationUtils.readDoubleArray(dataInput);
        contVarMax = ACSerializationUtils.readDoubleArray(dataInput);

        subclusters = ACSerializationUtils.readObjectArrayList(CFEntry.class, dataInput);
        outliers = ACSerializationUtils.readObjectArrayList(CFEntry.class, dataInput);

        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {

        dataOutput.writeLong(nCases);
        dataOutput.writeLong(nExcludedCasee);

        ACSerializationUtils.writeIntArray(contVarIndex, dataOutput);
        ACSerializationUtils.writeIntArray(catVarIndex, dataOutput);

        ACSerializationUtils.writeDoubleArray(contVarMin, dataOutput);
        ACSerializationUtils.writeDoubleArray(contVarMax, dataOutput);

        ACSerializationUtils.writeObjectList(CFEntry.class, subclusters, dataOutput);
        ACSerializationUtils.writeObjectList(CFEntry.class, outliers, dataOutput);
    }

    @Override
    public boolean finish() {

        // Without settings (init saw no variable list) no reduction is done.
        if (settings == null) {
            return false;
        }

        // Target number of sub-clusters per key, derived from the total block count.
        int numOfSubClusters = getNumOfSubClusters();
        log.debug("The max number of sub-clusters of this reducer for each key=" + numOfSubClusters);
        subclusters = new ArrayList<CFEntry>(numOfSubClusters);

        if (settings.isOutlierHandling()) {
            // One outlier list is shared across all keys; the capacity is only a sizing hint.
            outliers = new ArrayList<CFEntry>(results.size());
        }
        log.debug("The number of keys of this reducer=" + results.size());

        Set<Map.Entry<String, List<CFTree>>> set = results.entrySet();
        Iterator<Map.Entry<String, List<CFTree>>> iter = set.iterator();

        while (iter.hasNext()) {

            int pos = 0;
            // Largest threshold among this key's trees; it bounds how loose an absorbed outlier
            // merge may be.
            double maxThreshold = -Double.MAX_VALUE;

            Map.Entry<String, List<CFTree>> entry = iter.next();
            List<CFTree> trees = entry.getValue();

            // prepare trees
            for (CFTree tree : trees) {
                // Each tree gets the shared settings, its distance object and a prepared leaf
                // traversal, which the closest-entry search and HAC rely on.
                initTree(tree);
                if (this.distance == null) {
                    this.distance = tree.getDistance();
                    treeAlg = new TreeHAC(this.distance);
                }

                // get max threshold from the trees
                if (tree.getThreshold() > maxThreshold) {
                    maxThreshold = tree.getThreshold();
                }
            }

            if (settings.isOutlierHandling()) {
                log.debug("The max threshold=" + maxThreshold);
                // we have to pick sub-clusters
                // the outlier entries may be useful

                for (CFTree tree : trees) {
                    List<CFEntry> treeOutliers = tree.getOutliers();
                    Iterator<CFEntry> iterOutliers = treeOutliers.iterator();
                    while (iterOutliers.hasNext()) {
                        if (absorbEntry(trees, iterOutliers.next(), maxThreshold)) {
                            iterOutliers.remove();
                        }
                    }
                    outliers.addAll(treeOutliers);
                }
            }

            // check the data points number of the CF-Tree
            long c1 = 0;
            // Total leaf entries across the key's trees, which is the input size HAC would face.
            for (CFTree tree : trees) {
                c1 += tree.getNumLeafEntries();
            }

            // do data partition to avoid HAC memory issue
            while (c1 > settings.getMaxDataPointsCFHAC()) {
                // partition the data points to avoid the OOM problem
                long c2 = (long) Math.ceil(1.0 * c1 / settings.getMaxDataPointsCFHAC());
                long c3 = (long) Math.floor(Math.max(1.0 * settings.getMaxDataPointsCFHAC() / c2, 1.0 * settings.getMinSubClusters()));

                double span = 1.0 / c2;

                // to avoid having too many trees which does not have entries.
                List<List<CFTree>> subTrees = new ArrayList<List<CFTree>>((int)c2);
                ACUtils.resize(subTrees, (int) c2);

                for (int i = 0; i < trees.size(); i++) {
                    // A uniform draw picks the group; with span 1/3, d = 0.5 gives index 1.
                    double d = randGen.nextDouble();
                    int index = (int) (d / span);

                    List<CFTree> subTree = subTrees.get(index);
                    // A group's list is created only when the group is first chosen; groups that
                    // stay null are skipped below.
                    if (subTree == null) {
                        subTree = new ArrayList<CFTree>();
                        subTrees.set(index, subTree);
                    }

                    subTree.add(trees.get(i));
                }

                // The key's list is rebuilt from the clustered groups. Leaf traversal is prepared
                // again so that the recount and the next pass see the new leaves.
                trees.clear();

                c1 = 0;

                for (List<CFTree> subTree : subTrees) {
                    if (subTree != null) {
                        List<CFTree> leftTrees = treeAlg.cluster(subTree, (int) c3);
                        trees.addAll(leftTrees);

                        for (CFTree t : leftTrees) {
                            t.prepareLeafTraversal();
                            c1 += t.getNumLeafEntries();
                        }
                    }
                }
            }

            log.debug("The number of sub-clusters of " + (pos++) + " key=" + c1);

            // apply HAC on the CF-Tree to get the sub-clusters
            List<CFTree> finalTrees = treeAlg.cluster(trees, numOfSubClusters);

            // get leaves as the sub-clusters of the map slot
            for (CFTree finalTree : finalTrees) {
                // Every leaf entry of the resulting trees becomes a sub-cluster of this reducer's
                // output.
                subclusters.addAll(finalTree.getLeafEntries(true));
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("The final number of sub-clusters of this reducer=" + subclusters.size());
            log.debug("The final number of outliers of this reducer=" + (outliers != null ? outliers.size() : 0));
        }

        // Trees are released once their entries are collected, so a second finish call would find
        // no keys and produce an empty sub-cluster list.
        results.clear();
        return true;
    }

    private void initTree(CFTree tree) {
        // set the tree settings
        tree.setSettings(settings);
        tree.setVarList(varList);

        tree.createCatVarCntIndex();

        // create distance
        tree.createDistance();

        // initialize
        tree.prepareLeafTraversal();
    }

    /**
     * Merges the entry into the closest leaf entry of the trees if the result stays within the threshold.
     */
    private boolean absorbEntry(List<CFTree> trees, CFEntry k, double maxThreshold) {
        boolean result = false;
        double d = Double.MAX_VALUE;

        CFEntry selected = null;
        CFNode leaf = null;

        // One tuple is reused across trees: each tree overwrites it with its closest leaf node,
        // entry and distance, and the best of these is kept.
        Tuple3<CFNode, CFEntry, Double> item = new Tuple3<CFNode, CFEntry, Double>(null, null, null);

        for (CFTree tree : trees) {
            tree.getClosestEntryDistance(k, item);
            if ((item.third) < d) {
                d = item.third;
                selected = item.second;
                leaf = item.first;
            }
        }

        // The merge is done only when the tightness of the selected entry with k is at or below
        // the key's largest tree threshold; the path from that leaf is then updated with the
        // entry.
        if ((selected != null) && (distance.getTightness(selected, k) <= maxThreshold)) {
            selected.merge(k);
            CFTree.updatePath(leaf, k);

            result = true;
        }

        return result;
    }

    private int getNumOfSubClusters() {

        // The total block count arrives as text in the parameters; a non-numeric value makes
        // parseInt throw NumberFormatException.
        int totalBlocks = Integer.parseInt(TwoStepUtils.getTotalBlocks(parameters));
        return settings.numOfSubclusters(totalBlocks);
    }

    public long getNumCases() {
        return nCases;
    }

    public long getNumExcludedCasee() {
        return nExcludedCasee;
    }

    public int[] getContVarIndex() {
        return contVarIndex;
    }

    public double[] getContVarMin() {
        return contVarMin;
    }

    public double[] getContVarMax() {
        return contVarMax;
    }

    public int[] getCatVarIndex() {
        return catVarIndex;
    }

    public List<CFEntry> getSubClusters() {
        return subclusters;
    }

    public List<CFEntry> getOutliers() {
        return outliers;
    }

    public VarList getVarList() {
        return varList;
    }

    @Override
    public String toString() {
        return "DCReducerResult [catVarIndex=" + Arrays.toString(catVarIndex) + ", contVarIndex=" + Arrays.toString(contVarIndex)
                + ", contVarMax=" + Arrays.toString(contVarMax) + ", contVarMin=" + Arrays.toString(contVarMin) + ", nCases=" + nCases
                + ", outliers=" + outliers + ", subclusters=" + subclusters + "]";
    }
}
