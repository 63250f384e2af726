package com.qualara.ac.cluster.twostep.model.clustering;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.model.CFNode;
import com.qualara.ac.cluster.twostep.model.CFTree;
import com.qualara.ac.cluster.twostep.model.dist.Distance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class TreeHAC extends AbstractHAC implements HACAlgorithm {

    private static final Logger log = Logger.getLogger(TreeHAC.class);
    
    /**
     * Constructor
     * 
     * @param dist, distance to calculate between two clusters
     */
    public TreeHAC(Distance dist) {
        super(dist);
    }

    /**
     * Merge the clusters to at most a number of clusters  by HAC. 
     * 
     * @param trees, the List of CFTrees where cluster entries are stored. 
     *               The final remaining clusters are the leaf entries of the CFTrees.
     * @param numClusters, max numbers of clusters to be merged to.
     * @return the final remaining CFTrees.
     */
    public List<CFTree> cluster(List<CFTree> trees, int numClusters) {
        List<CFTree> list = trees;
        // cnt is the total leaf entry count over all trees; indces[i] is the running total through
        // tree i, so tree i owns positions indces[i-1] up to indces[i]-1.
        int cnt = 0;
        // For example, trees with 3, 0 and 2 leaf entries give indces {3, 3, 5}.
        int indces[] = new int[trees.size()];
        for (int i = 0; i < trees.size(); i++) {
            trees.get(i).prepareLeafTraversal();
            cnt += trees.get(i).getNumLeafEntries();
            indces[i] = cnt;
        }

        log.debug("merging " + cnt + " clusters into " + numClusters + " from " + trees.size() + " trees");        
        // merge until the required cluster numbers
        if (cnt > numClusters) {
            // Maps each leaf entry to the leaf node holding it, so a merged-away entry can be
            // removed from its tree and the paths above it can be updated.
            HashMap<CFEntry, CFNode> parentNodes = new HashMap<CFEntry, CFNode>();
            
            CFEntry[] allEntries = new CFEntry[cnt];
            double[] sigma = new double[cnt];
            CFEntry[] sigmaEntries = new CFEntry[cnt];
            double mind = Double.MAX_VALUE;
            int mini = -1;
            Tuple2<Double, CFEntry> pair = null;
            int start = -1;
            int pos = 0;

            for (int i = 0; i < trees.size(); i++) {
                List<CFEntry> leafEntries = new ArrayList<CFEntry>();
                for (CFNode leaf = trees.get(i).getFirstLeaf(); leaf != null; leaf = leaf.getNextNode()) {
                    List<CFEntry> entries = leaf.getEntries();
                    leafEntries.addAll(entries);
                    for (CFEntry entry : entries) {
                        parentNodes.put(entry, leaf);
                    }
                }
                CFEntry[] arrayLeafEntries = leafEntries.toArray(new CFEntry[leafEntries.size()]);

                // store the entries and its closest entry in the other CFTrees
                for (int j = 0; j < arrayLeafEntries.length; j++) {
                    allEntries[pos] = arrayLeafEntries[j];
                    pair = findClosestEntry(trees, i + 1, arrayLeafEntries, j, arrayLeafEntries.length);
                    sigma[pos] = pair.first;
                    sigmaEntries[pos] = pair.second;
                    pos++;
                }
            }

            // Each pass merges one pair, so this loop runs cnt - numClusters times.
            for (int z = cnt; z > numClusters; z--) {
                log.debug("merging the left " + z + " clusters");
                CFEntry entryi = null;
                CFEntry entryj = null;
                mind = Double.MAX_VALUE;
                // find two clusters with minimum distance in sigma
                for (int p = 0; p < cnt; p++) {
                    if (sigma[p] < mind) {
                        mind = sigma[p];
                        entryi = allEntries[p];
                        entryj = sigmaEntries[p];
                        mini = p;
                    }
                }

                int i = mini;
                // Because partners are searched only at higher positions, j is greater than mini
                // here.
                int j = indexOf(allEntries, entryj);
                // entryi absorbs entryj and stays in place; entryj is then removed from its leaf
                // and the tree is repaired around it.
                entryi.merge(entryj);

                // remove entryj 
                CFTree.updatePath(parentNodes.get(entryi), entryj);
                CFNode leafj = parentNodes.get(entryj);
                leafj.removeEntry(entryj);
                CFTree.extractPath(leafj, entryj);
                CFTree.removeEmptyNodes(leafj);
                
                parentNodes.remove(entryj);
                sigma[j] = Double.MAX_VALUE;
                allEntries[j] = null;

                // repair sigma and sigmaEntries 
                // first part where 0 <= k < i
                for (int k = 0; k < i; k++) {
                    if (allEntries[k] != null) {
                        if (sigmaEntries[k] == entryj) {
                            // The search covers the rest of k's own tree, up to its end boundary
                            // indces[start], and then every later tree. Earlier trees are skipped
                            // because they hold lower positions.
                            start = indexOf(indces, k);
                            pair = findClosestEntry(trees, start + 1, allEntries, k, indces[start]);
                            sigma[k] = pair.first;
                            sigmaEntries[k] = pair.second;
                        } else {
                            double d = dist.getDistance4HAC(allEntries[k], entryi);
                            if (d < sigma[k]) {
                                sigma[k] = d;
                                sigmaEntries[k] = entryi;
                            } else if (d > sigma[k] && sigmaEntries[k] == entryi) {
                                start = indexOf(indces, k);
                                pair = findClosestEntry(trees, start + 1, allEntries, k, indces[start]);
                                sigma[k] = pair.first;
                                sigmaEntries[k] = pair.second;
                            }
                        }
                    }
                }

                // second part where i
                start = indexOf(indces, i);
                pair = findClosestEntry(trees, start + 1, allEntries, i, indces[start]);
                sigma[i] = pair.first;
                sigmaEntries[i] = pair.second;

                // Entries between i and j can only have entryj, not entryi, as a partner, since
                // partners sit at higher positions. Entries past j never point back at either.
                for (int k = i + 1; k < j; k++) {
                    if (allEntries[k] != null && sigmaEntries[k] == entryj) {
                        start = indexOf(indces, k);
                        pair = findClosestEntry(trees, start + 1, allEntries, k, indces[start]);
                        sigma[k] = pair.first;
                        sigmaEntries[k] = pair.second;
                    }
                }
            }

            // Trees emptied by merging are dropped from the result. When no merge was needed, the
            // input list itself is returned.
            list = new ArrayList<CFTree>(trees.size());
            for (CFTree tree : trees) {
                if (!tree.isEmpty()) {
                    list.add(tree);
                }
            }
        }
        return list;
    }

    /**
     * find the closest entry of allEntries[k] in allEntries[k+1] to allEntries[end-1] and the rest of trees
     * 
     * @param trees, list of rest of CFTrees
     * @param start, index to start search in trees
     * @param allEntries, entries to search
     * @param k, index of the entry whose closest entry is searched
     * @param end, exclusive end index in allEntries
     * @return the minimum distance and the closest entry
     */
    private Tuple2<Double, CFEntry> findClosestEntry(List<CFTree> trees, int start, CFEntry[] allEntries, int k, int end) {
        double mind = Double.MAX_VALUE;
        CFEntry closestEntry = null;
        CFEntry entry = allEntries[k];
        for (int i = k + 1; i < end; i++) {
            if (allEntries[i] != null) {
                double d = dist.getDistance4HAC(entry, allEntries[i]);
                if (d < mind) {
                    mind = d;
                    closestEntry = allEntries[i];
                }
            }
        }
        for (int m = start; m < trees.size(); m++) {
            CFTree tree = trees.get(m);
            if (!tree.isEmpty()) {
                CFEntry entryPair = tree.getClosestEntry(entry);
                if (entryPair != null) {
                    double d = dist.getDistance4HAC(entry, entryPair);
                    if (d < mind) {
                        mind = d;
                        closestEntry = entryPair;
                    }
                }
            }
        }
        return new Tuple2<Double, CFEntry>(mind, closestEntry);
    }

    /**
     * @param indeces, cumulative entry counts of the CFTrees
     * @param pos, entry position
     * @return the index of the CFTree that entry position pos belongs to, or -1.
     */
    private int indexOf(int indeces[], int pos) {
        for (int i = 0; i < indeces.length; i++) {
            if (pos < indeces[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @param entries
     * @param object
     * @return the index of object in entries.
     */
    private int indexOf(CFEntry[] entries, CFEntry object) {
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] == object) {
                return i;
            }
        }
        return -1;
    }

}
