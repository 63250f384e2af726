/*
 * Merges CFEntry clusters pairwise, always the closest pair by getDistance4HAC, until n remain.
 * Only the upper triangle of a distance matrix is kept. Each row caches its smallest value (sigma)
 * and that value's column (sigmaj), so choosing the next pair scans one value per row. After each
 * merge only the rows whose cached minimum could have changed are refreshed. Merging alters the
 * input entries in place; it can optionally record the last merge distance in dj and each
 * cluster's original members in sub4RegularCluster.
 */
package com.qualara.ac.cluster.twostep.model.clustering;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.model.dist.Distance;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementation of Hierarchical Agglomerative Clustering Algorithm
 */
public class MatrixHAC extends AbstractHAC implements HACAlgorithm {
    private static final Logger log = LogManager.getLogger(MatrixHAC.class);
    
    /**
     * Default constructor
     */
    public MatrixHAC() {
        super(null);
    }

    /**
     * Constructor by specifying distance
     * @param dist distance calculated
     */
    public MatrixHAC(Distance dist) {
        super(dist);
    }

    public List<CFEntry> cluster(List<CFEntry> subclusters, int n) {
        return  cluster(subclusters, n, null, null);
    }

    public List<CFEntry> cluster(List<CFEntry> subclusters, int n, double[] dj) {
        return cluster(subclusters, n, null, dj);
    }

    public List<CFEntry> cluster(List<CFEntry> subclusters, int n, List<List<CFEntry>> sub4RegularCluster) {
        return cluster(subclusters, n, sub4RegularCluster, null);
    }

    /**
     * The shorter overloads pass null for dj or sub4RegularCluster to turn those outputs off. When
     * cnt is at most n, nothing is merged, the input list itself is returned and dj is left
     * unchanged.
     */
    public List<CFEntry> cluster(List<CFEntry> subclusters, int n, List<List<CFEntry>> sub4RegularCluster, double[] dj) {
        log.debug("merging " + subclusters.size() + " clusters into " + n);
        List<CFEntry> result = null;
        int cnt = subclusters.size();
        //Initialize sub4RegularCluster
        if (sub4RegularCluster != null) {
            sub4RegularCluster.clear();
            for (int i = 0; i < cnt; ++i) {
                List<CFEntry> tmp = new ArrayList<CFEntry>(1);
                // Every input starts as its own one-member group of clones, so groups keep the
                // entries as they were before merge changes them.
                tmp.add(subclusters.get(i).clone());
                sub4RegularCluster.add(tmp);
            }
        }
        if (cnt > n) {
            double[][] distMatrix = new double[cnt][]; // only the upper half (j > i) is used
            double[] sigma = new double[cnt];
            int[] sigmaj = new int[cnt];
            boolean[] removed = new boolean[cnt];
            double mind = Double.MAX_VALUE;
            int mini = -1, minj = -1;
            // initialize the distance matrix
            for (int i = 0; i < cnt; i++) {
                distMatrix[i] = new double[cnt];
                // For the last row the inner loop is empty, so its sigma stays MAX_VALUE and that
                // row is never chosen.
                mind = Double.MAX_VALUE;
                for (int j = i + 1; j < cnt; j++) {
                    distMatrix[i][j] = dist.getDistance4HAC(subclusters.get(i), subclusters.get(j));
                    if (distMatrix[i][j] < mind) {
                        mind = distMatrix[i][j];
                        mini = i;
                        minj = j;
                    }
                }
                sigmaj[i] = minj;
                sigma[i] = mind;
            }
            // Each pass merges one pair, so cnt - n passes leave exactly n clusters; for example,
            // 5 entries into 2 takes three merges.
            for (int z = cnt; z > n; z--) {
                log.debug("merging the left " + z + " clusters");
                mind = Double.MAX_VALUE;
                for (int p = 0; p < cnt; p++) {
                    // Strict less-than sends ties to the lowest row, and within a row to the
                    // lowest column. sigmaj[p] is always a column above p, so j exceeds i and the
                    // merged cluster keeps the smaller index.
                    if (sigma[p] < mind) {
                        mind = sigma[p];
                        mini = p;
                        minj = sigmaj[p];
                    }
                }
                int i = mini;
                int j = minj;
                if (dj != null) {
                    // Measured before the merge, so after the loop dj holds the distance of the
                    // pair joined in the final pass.
                    dj[0] = dist.getDistance4HAC(subclusters.get(i), subclusters.get(j));
                }
                subclusters.get(i).merge(subclusters.get(j));
                // j keeps its slot in subclusters but is flagged; its sigma is set to MAX_VALUE
                // below so it is never picked again.
                removed[j] = true;
                if (sub4RegularCluster != null) {
                    sub4RegularCluster.get(i).addAll(sub4RegularCluster.get(j));
                }
                // Rows above i hold distances to both i and j. If a row's nearest was neither,
                // only the new distance to i can beat the cached one. If it was i or j, that
                // minimum may have grown or vanished, so the row is rescanned.
                for (int k = 0; k < i; k++) {
                    if (removed[k]) {
                        continue;
                    }
                    distMatrix[k][i] = dist.getDistance4HAC(subclusters.get(k), subclusters.get(i));
                    distMatrix[k][j] = Double.MAX_VALUE;
                    if (sigmaj[k] != i && sigmaj[k] != j) {
                        if (distMatrix[k][i] < sigma[k]) {
                            sigmaj[k] = i;
                            sigma[k] = distMatrix[k][i];
                        }
                    } else {
                        sigma[k] = Double.MAX_VALUE;
                        mind = Double.MAX_VALUE;
                        for (int r = k + 1; r < cnt; r++) {
                            if (distMatrix[k][r] < mind) {
                                mind = distMatrix[k][r];
                                sigmaj[k] = r;
                                sigma[k] = distMatrix[k][r];
                            }
                        }
                    }
                }
                distMatrix[i][j] = Double.MAX_VALUE;
                sigma[i] = Double.MAX_VALUE;
                // Row i is rebuilt against every live column above it, since all of the merged
                // cluster's distances change.
                for (int m = i + 1; m < cnt; m++) {
                    if (removed[m]) {
                        continue;
                    }
                    distMatrix[i][m] = dist.getDistance4HAC(subclusters.get(i), subclusters.get(m));
                    if (distMatrix[i][m] < sigma[i]) {
                        sigmaj[i] = m;
                        sigma[i] = distMatrix[i][m];
                    }
                }
                sigma[j] = Double.MAX_VALUE;
                // Rows between i and j store a column for j but none for i, so they need a rescan
                // only if their nearest was j. Rows after j hold neither and are untouched.
                for (int k = i + 1; k < j; k++) {
                    if (removed[k]) {
                        continue;
                    }
                    distMatrix[k][j] = Double.MAX_VALUE;
                    if (sigmaj[k] == j) {
                        sigma[k] = Double.MAX_VALUE;
                        mind = Double.MAX_VALUE;
                        for (int r = k + 1; r < cnt; r++) {
                            if (distMatrix[k][r] < mind) {
                                mind = distMatrix[k][r];
                                sigmaj[k] = r;
                                sigma[k] = distMatrix[k][r];
                            }
                        }
                    }
                }
            }
            // create the final clusters
            result = new ArrayList<CFEntry>(n);
            // set only replaces existing elements, so the list must hold n slots before survivors
            // are copied in, in their original order.
            ACUtils.resize(result, n);
            int j = 0;
            for (int i = 0; i < cnt; i++) {
                if (!removed[i]) {
                    result.set(j++, subclusters.get(i));
                }
            }
            //Trim the sub4RegularCluster
            if (sub4RegularCluster != null) {
                // Walking backwards keeps the indexes of groups not yet visited valid as removed
                // ones are deleted, leaving groups aligned with result.
                for (int i = cnt - 1; i >= 0; --i) {
                    if (removed[i]) {
                        sub4RegularCluster.remove(i);
                    }
                }
            }
        } else {
            result = subclusters;
        }
        return result;
    }
}
