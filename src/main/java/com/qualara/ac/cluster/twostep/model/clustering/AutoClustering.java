package com.qualara.ac.cluster.twostep.model.clustering;

import com.qualara.ac.acbase.collections.DoubleArray;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.i18n.Messages;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.model.criterion.AICIndex;
import com.qualara.ac.cluster.twostep.model.criterion.BICIndex;
import com.qualara.ac.cluster.twostep.model.criterion.ModelCriterionIndex;
import com.qualara.ac.cluster.twostep.model.evaluation.Goodness;
import com.qualara.ac.cluster.twostep.settings.AutoClusteringMethod;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Chooses the number of clusters by running the hierarchical merge down from max_n and comparing a
 * model criterion and merge-distance jumps across the range.
 */
public class AutoClustering {
    private static final Logger log = LogManager.getLogger(AutoClustering.class);
    private MatrixHAC alg;
    private ModelCriterionIndex ci;
    private AutoClusteringMethod autoClusteringMethod;
    private VarList varList;
    private TwoStepSettings settings;
    /**
     * Constructor
     * @param varList varList
     * @param settings the settings
     */
    public AutoClustering(VarList varList, TwoStepSettings settings) {
        this.varList = varList;
        this.settings = settings;
        // initialize the model selection criterion index
        switch (settings.getCriterion()) {
        case BIC:
            ci = new BICIndex(varList, settings);
            break;
        case AIC:
            ci = new AICIndex(varList, settings);
            break;
        // With any other criterion ci stays null and the automatic range search would fail at
        // getCriterionIndex.
        default:
            break;
        }
        autoClusteringMethod = settings.getAutoClusteringMethod();
        // initialize the hierarchical clustering algorithm
        alg = new MatrixHAC(settings.createDistance());
    }

    /**
     * Perform the clustering algorithm on the subclusters, and stop until the number
     * of remaining cluster is numcluster.
     * @param subclusters list of entries as the input of the clustering procedure
     * @param n final number of clusters
     * @return the cluster centers
     */
    public List<CFEntry> cluster(List<CFEntry> subclusters, int n) {
        return cluster(subclusters, n, n, null, null, null, null);
    }

    /**
     * Perform the clustering algorithm on the subclusters in order to find the
     * optional number of clusters.
     * @param subclusters list of entries as the input of the clustering procedure
     * @param min_n lower limit of number of clusters
     * @param max_n upper limit of number of clusters
     * @return the cluster centers
     */
    public List<CFEntry> cluster(List<CFEntry> subclusters, int min_n, int max_n) {
        return cluster(subclusters, min_n, max_n, null, null, null, null);
    }

    /**
     * Perform the clustering algorithm on the subclusters, and stop until the number
     * of remaining cluster is numcluster.
     * @param subclusters list of entries as the input of the clustering procedure
     * @param n final number of clusters
     * @param modelGoodness model cluster quality
     * @return the cluster centers
     */
    public List<CFEntry> cluster(List<CFEntry> subclusters, int n, double[] modelGoodness) {
        return cluster(subclusters, n, n, modelGoodness, null, null, null);
    }

    /**
     * Perform the clustering algorithm on the subclusters in order to find the
     * optional number of clusters.
     * @param subclusters list of entries as the input of the clustering procedure
     * @param min_n lower limit of number of clusters
     * @param max_n upper limit of number of clusters
     * @param modelGoodness model cluster quality
     * @return the cluster centers
     */
    public List<CFEntry> cluster(List<CFEntry> subclusters, int min_n, int max_n, double[] modelGoodness) {
        return cluster(subclusters, min_n, max_n, modelGoodness, null, null, null);
    }

    /**
     * Perform the clustering algorithm on the subclusters, and stop until the number
     * of remaining cluster is numcluster.
     * @param subclusters list of entries as the input of the clustering procedure
     * @param n final number of clusters
     * @param modelGoodness model cluster quality
     * @param clusterGoodness cluster goodness
     * @return the cluster center
     */
    public List<CFEntry> cluster(List<CFEntry> subclusters, int n, double[] modelGoodness, DoubleArray clusterGoodness) {
        return cluster(subclusters, n, n, modelGoodness, clusterGoodness, null, null);
    }

    /**
     * Perform the clustering algorithm on the subclusters in order to find the
     * optional number of clusters.
     * @param subclusters list of entries as the input of the clustering procedure
     * @param min_n lower limit of number of clusters
     * @param max_n upper limit of number of clusters
     * @param modelGoodness model cluster quality
     * @param clusterGoodness cluster goodness
     * @return the cluster center
     */
    public List<CFEntry> cluster(List<CFEntry> subclusters, int min_n, int max_n, double[] modelGoodness, DoubleArray clusterGoodness) {
        return cluster(subclusters, min_n, max_n, modelGoodness, clusterGoodness, null, null);
    }

    /**
     * Perform the clustering algorithm on the subclusters in order to find the
     * optional number of clusters.
     * @param subclusters list of entries as the input of the clustering procedure
     * @param min_n lower limit of number of clusters
     * @param max_n upper limit of number of clusters
     * @param modelGoodness model cluster quality
     * @param clusterGoodness cluster goodness
     * @param autoClusters auto clusters
     * @return the cluster center
     */
    public List<CFEntry> cluster(List<CFEntry> subclusters, int min_n, int max_n, double[] modelGoodness, DoubleArray clusterGoodness,
            List<CFEntry> autoClusters) {
        return cluster(subclusters, min_n, max_n, modelGoodness, clusterGoodness, autoClusters, null);
    }
    /**
     * Perform the clustering algorithm on the subclusters in order to find the
     * optional number of clusters.
     * @param subclusters list of entries as the input of the clustering procedure
     * @param min_n lower limit of number of clusters
     * @param max_n upper limit of number of clusters
     * @param modelGoodness model cluster quality
     * @param clusterGoodness cluster goodness
     * @param autoClusters auto clusters
     * @param sub4RegClusters entries in the normal scale
     * @return the cluster center
     */
    public List<CFEntry> cluster(List<CFEntry> subclusters, int min_n, int max_n, double[] modelGoodness, DoubleArray clusterGoodness,
            List<CFEntry> autoClusters, List<List<CFEntry>> sub4RegClusters) {
        // The range is checked before max_n is capped by the input size, so [3, 10] with 2
        // subclusters becomes [2, 2] plus a warning.
        if (min_n > max_n || min_n < 2) {
            throw new ACException(Messages.CE_CLUSTER_RANGE_ERROR);
        }
        int numcluster = 1;
        // max_n should be at most the number of subclusters
        if (subclusters.size() < max_n) {
            max_n = subclusters.size();
        }
        if (min_n > max_n) {
            min_n = max_n;
            if (settings.hasMsgService()) {
                settings.getMsgService().sendWarningMessage(Messages.CE_TOO_FEW_CLUSTERS);
            }
        }

        // compute goodness if modelGoodness or clusterGoodness is given
        boolean computeGoodness = modelGoodness != null || clusterGoodness != null;
        List<CFEntry> tempListAll = null;
        if (min_n != max_n) {
            double[] dj = new double[]{0.0d};
            // Indexed directly by cluster count; slot 0 stays 0.
            double[] mci = new double[max_n + 1]; // model criterion
            double[] distances = new double[max_n + 1];
            List<CFEntry> tempList = null;
            // store all the clusters that are gotten during the hierarchical clustering procedure.
            if (computeGoodness) {
                if (sub4RegClusters == null) {
                    sub4RegClusters = new ArrayList<List<CFEntry>>(subclusters.size());
                }
                tempListAll = new ArrayList<CFEntry>(max_n);
            }
            // Goes down to one cluster so that the drop in criterion from one to two clusters and
            // the jump ratio at min_n have values to compare with.
            for (int i = max_n; i >= 1; i--) {
                double cindex;
                if (i == max_n) {
                    // the highest number of clusters,
                    // start from the input subclusters
                    subclusters = alg.cluster(subclusters, i, sub4RegClusters, dj);
                    tempList = new ArrayList<CFEntry>(subclusters.size());
                    for (CFEntry entry : subclusters) {
                        tempList.add(entry.clone());
                        if (autoClusters != null) {
                            autoClusters.add(entry.clone());
                        }
                        if (computeGoodness) {
                            tempListAll.add(entry.clone());
                        }
                    }
                    cindex = ci.getCriterionIndex(tempList);
                } else {
                    // dj receives the distance of the last merge that reached i clusters.
                    tempList = alg.cluster(tempList, i, dj);
                    cindex = ci.getCriterionIndex(tempList);
                }
                mci[i] = cindex;
                distances[i] = dj[0];
            }
            if (log.isDebugEnabled()) {
                log.debug("Criterion:" + Arrays.toString(mci));
                log.debug("Distance :" + Arrays.toString(distances));
            }
            //Calculate Ji
            int Ji = min_n;
            // mci[1] and mci[2] are always filled, since the loop runs down to one cluster.
            double delta_I1 = mci[1] - mci[2]; //the criterion for 1 cluster and for 2 clusters
            // A non-positive first drop makes the ratios below meaningless, so the smallest
            // allowed count is taken.
            if (delta_I1 <= 0) {
                Ji = min_n;
            } else {
                //1. first number of clusters whose ratio < 10%
                Ji = max_n;
                for (int i = min_n; i <= max_n - 1; ++i) {
                    // Example: criterion drops 100 from 1 to 2 clusters and 8 from 4 to 5, so the
                    // ratio is 0.08 and 4 clusters is chosen.
                    double ratio1 = (mci[i] - mci[i + 1]) / delta_I1;
                    if (ratio1 < 0.1) {
                        Ji = i;
                        break;
                    }
                }
            }
            int J1 = min_n - 1;
            //2. ratio > 30%, searching downwards from Ji - 1
            for (int i = Ji - 1; i >= min_n; --i) {
                double ratio1 = (mci[i] - mci[i + 1]) / delta_I1;
                if (ratio1 > 0.3) {
                    J1 = i;
                    break;
                }
            }
            if (J1 > Ji - 1) {
                log.debug("J1 should less than numclusterJi-1");
                J1 = Ji - 1;
            }
            //Calculate
            //m1,m2
            double maxJump = -Double.MAX_VALUE;
            double r2_m1 = -Double.MAX_VALUE, r2_m2 = -Double.MAX_VALUE;
            int m1 = J1 + 1, m2 = J1 + 1;
            boolean first = true;
            int numclusterJd = min_n;
            for (int i = min_n - 1; i <= max_n - 1; ++i) {
                if (distances[i + 1] != 0) {
                    // Ratio of the merge distance reaching i clusters to that reaching i + 1; a
                    // large ratio means the merge into i clusters joined distant groups. Example:
                    // 6.0 / 2.0 gives 3 at i.
                    double jump = distances[i] / distances[i + 1];
                    //distance jump number.
                    if (jump > maxJump) {
                        maxJump = jump;
                        numclusterJd = i + 1;
                    }
                    //m1, m2
                    if (i >= J1 && i <= Ji - 1) {
                        if (log.isDebugEnabled()) {
                            log.debug(" Trace Method3: i=" + (i + 1) + " | R2(i)=" + jump);
                        }
                        if (first) {
                            first = false;
                            r2_m1 = jump;
                            r2_m2 = jump;
                            m1 = i + 1;
                            m2 = i + 1;
                        } else if (jump > r2_m1) {
                            r2_m2 = r2_m1;
                            r2_m1 = jump;
                            m2 = m1;
                            m1 = i + 1;
                        } else if (jump > r2_m2) {
                            r2_m2 = jump;
                            m2 = i + 1;
                        }
                    }
                }
            }
            boolean method3_4_condition = false;
            // If the best jump exceeds the second by more than 30%, m1 is chosen outright by both
            // MAXIMUM and MINIMUM.
            if (r2_m2 != 0 && r2_m1 / r2_m2 > 1.3) {
                method3_4_condition = true;
            }
            //The model cluster number
            if (log.isDebugEnabled()) {
                log.debug("numclusterJi:" + Ji);
                log.debug("numclusterJd:" + numclusterJd);
                log.debug("m1:" + m1 + " | R2(m1):" + r2_m1);
                log.debug("m2:" + m2 + " | R2(m2):" + r2_m2);
            }
            switch (autoClusteringMethod) {
            case CRITERION:
                numcluster = Ji;
                break;
            case DISTANCEJUMP:
                numcluster = numclusterJd;
                break;
            case MAXIMUM:
                if (method3_4_condition) {
                    numcluster = m1;
                } else {
                    numcluster = Math.max(m1, m2);
                }
                break;
            case MINIMUM:
                if (method3_4_condition) {
                    numcluster = m1;
                } else {
                    numcluster = Math.min(m1, m2);
                }
                break;
            default:
                break;
            }
        } else {
            // With a fixed count there is no search; the count only shrinks to the number of
            // subclusters.
            numcluster = min_n;
            if (subclusters.size() < numcluster) {
                numcluster = subclusters.size();
            }
            if (computeGoodness) {
                tempListAll = subclusters;
                if (sub4RegClusters == null) {
                    sub4RegClusters = new ArrayList<List<CFEntry>>(subclusters.size());
                }
            }
        }
        if (computeGoodness) {
            // compute the goodness
            subclusters = alg.cluster(tempListAll, numcluster, sub4RegClusters);
            Goodness g = new Goodness(sub4RegClusters, settings, varList);
            g.setDistance(alg.getDistance());
            if (modelGoodness != null) {
                modelGoodness[0] = g.computeGoodness();
            }
            if (clusterGoodness != null) {
                clusterGoodness.resize(numcluster);
                for (int i = 0; i < numcluster; ++i) {
                    clusterGoodness.set(i, g.computeGoodness4OneCluster(i));
                }
            }
        } else {
            // Without goodness, subclusters is the max_n level result from the search, or the raw
            // input for a fixed count.
            subclusters = alg.cluster(subclusters, numcluster, sub4RegClusters);
        }
        return subclusters;
    }
    
    /**
     * configure the selected variables of the distance and the model selection criterion index
     * @param Cont contiuous variables list
     * @param Cat categorical variables list
     */
    public void setSelectedList(CCBitSet Cont, CCBitSet Cat) {
        // Both the distance and the criterion must see the same variable selection, or the merge
        // and the count choice would disagree.
        alg.getDistance().setSelectedList(Cont, Cat);
        ci.setSelectedList(Cont, Cat);
    }
    
    /**
     * Perform the clustering algorithm and automatically find the
     * optional number of clusters between min and max using the specified
     * model selection criterion (AIC or BIC).
     * @param subclusters list of leaf entries as the input of the clustering procedure
     * @param min_n lower limit of number of clusters
     * @param max_n upper limit of number of clusters
     * @return number of clusters an integer between min_n and max_n
     */
    public int optinalClustersNumber(List<CFEntry> subclusters, int min_n, int max_n) {
        if (min_n > max_n || min_n < 2) {
            throw new ACException(Messages.CE_CLUSTER_RANGE_ERROR);
        }
        int numcluster = 1;
        // max_n should be at most the number of subclusters
        if (subclusters.size() < max_n) {
            max_n = subclusters.size();
        }
        if (min_n > max_n) {
            min_n = max_n;
            if (settings.hasMsgService()) {
                settings.getMsgService().sendWarningMessage(Messages.CE_TOO_FEW_CLUSTERS);
            }
        }

        if (min_n == max_n) {
            numcluster = min_n;
            if (subclusters.size() < numcluster) {
                numcluster = subclusters.size();
            }
        } else {
            double[] dj = new double[]{0.0d};
            // Unlike cluster, this indexes by count minus one, so mci[i - 1] holds the criterion
            // for i clusters.
            double[] mci = new double[max_n]; // model criterion
            double[] distances = new double[max_n];
            List<CFEntry> tempList = null;
            // store all the clusters that are gotten during the hierarchical clustering procedure.
            for (int i = max_n; i >= min_n - 1; i--) {
                double cindex;
                if (i == max_n) {
                    // the highest number of clusters,
                    // start from the subclusters formed by leaf entries
                    subclusters = alg.cluster(subclusters, i, dj);
                    tempList = new ArrayList<CFEntry>(subclusters.size());
                    for (int j = 0; j < subclusters.size(); j++) {
                        tempList.add(subclusters.get(j).clone());
                    }
                    cindex = ci.getCriterionIndex(tempList);
                } else {
                    tempList = alg.cluster(tempList, i, dj);
                    cindex = ci.getCriterionIndex(tempList);
                }
                mci[i - 1] = cindex;
                distances[i - 1] = dj[0];
            }
            //Calculate numclusterJi
            //The criteria of minimize the statistic value of model criterion(AIC or BIC)
            double minMCI = Double.MAX_VALUE;
            int numclusterJi = min_n;
            // Picks the count with the smallest criterion value, not the ratio rule cluster uses.
            for (int i = min_n; i <= max_n; i++) {
                if (mci[i - 1] < minMCI) {
                    minMCI = mci[i - 1];
                    numclusterJi = i;
                }
            }
            double maxJump = -Double.MAX_VALUE;
            int numclusterJd = min_n;
            for (int i = min_n - 1; i <= max_n - 1; i++) {
                if (distances[i] != 0) { // CFEntry's centroid are different from each other
                    // At i = min_n - 1 with min_n 2 this reads distances[0], the one-cluster merge
                    // distance.
                    double jump = distances[i - 1] / distances[i];
                    if (jump > maxJump) {
                        maxJump = jump;
                        numclusterJd = i + 1;
                    }
                }
            }
            switch (autoClusteringMethod) {
            case CRITERION:
                numcluster = numclusterJi;
                break;
            case DISTANCEJUMP:
                numcluster = numclusterJd;
                break;
            case MAXIMUM:
                numcluster = Math.max(numclusterJi, numclusterJd);
                break;
            case MINIMUM:
                numcluster = Math.min(numclusterJi, numclusterJd);
                break;
            default:
                break;
            }
        }
        return numcluster;
    }
}
