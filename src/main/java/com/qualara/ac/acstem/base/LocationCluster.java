package com.qualara.ac.acstem.base;

import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocationCluster {

    private List<Integer> locations = new ArrayList<Integer>();

    private double closeness;

    public LocationCluster() {
        closeness = 0.0;
    }

    public LocationCluster(int loc) {
        locations.add(loc);
        closeness = 0.0;
    }

    public double getCloseness() {
        return closeness;
    }

    public List<Integer> getLocations() {
        return locations;
    }

    public void addLocation(int loc) {
        locations.add(loc);
    }

    /**
     * closeness is the mean pairwise correlation. The old pair sum is closeness*n(n-1)/2, and the
     * new location adds sum, over (n+1)n/2 pairs. Example: n=2, closeness 0.5, sum 1.2 gives
     * (0.5*2 + 2.4)/6 = 0.5667.
     */
    public void addLocation(int loc, DenseSymMatrix correlation) {
        double sum = 0.0;
        for (int i = 0; i < locations.size(); i++) {
            // Sum the correlations between loc and all locations of the cluster
            sum += correlation.getElem(locations.get(i), loc);
        }
        // Number of elements in the cluster before the new location is added
        int sizeOld = locations.size();
        // Recalculate the mean pairwise correlation for the new cluster
        closeness = (closeness * sizeOld * (sizeOld - 1) + 2 * sum) / (sizeOld * (sizeOld + 1));

        locations.add(loc);
    }

    public void addLocation(List<Integer> locs, DenseSymMatrix correlation) {
        for (int i = 0; i < locs.size(); i++) {
            addLocation(locs.get(i), correlation);
        }
    }

    public void sortLocationList() {
        Collections.sort(locations);
    }

    public boolean hasLocation(int loc) {
        // binarySearch needs a sorted list, so sortLocationList must be called after the last
        // addition.
        return Collections.binarySearch(locations, loc) >= 0;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(closeness);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + ((locations == null) ? 0 : locations.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        LocationCluster other = (LocationCluster) obj;
        if (Double.doubleToLongBits(closeness) != Double.doubleToLongBits(other.closeness))
            return false;
        if (locations == null) {
            if (other.locations != null)
                return false;
        } else if (!locations.equals(other.locations))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "LocationCluster [locations=" + locations + ", closeness=" + closeness + "]";
    }

    static class SizeComparator implements Comparator<LocationCluster> {

        @Override
        public int compare(LocationCluster cluster1, LocationCluster cluster2) {
            return cluster1.getLocations().size() < cluster2.getLocations().size() ? -1 :
                    cluster1.getLocations().size() == cluster2.getLocations().size() ? 0 : 1;
        }

    }

    static class ClosenessComparator implements Comparator<LocationCluster> {

        @Override
        public int compare(LocationCluster cluster1, LocationCluster cluster2) {
            return cluster1.getCloseness() < cluster2.getCloseness() ? -1
                    : cluster1.getCloseness() == cluster2.getCloseness() ? 0 : 1;
        }
    }

    /**
     * Implements agglomerative hierarchical clustering algorithm
     *
     * @param correlationSrc
     *                        correlation matrix of the locations
     * @param similarityThreshold
     *                        correlation threshold (all correlations above the threshold will be clustered)
     * @param topNum
     *                        the number of cluster returned (for both most close (first <code>topNum</code> 
     *                        clusters contain the most correlated locations)
     *                        and most populated (first <code>topNum</code> contain the most populated locations)
     * @return most close and populated clusters   
     */
    public static List<LocationCluster> mergeLocationCluster(DenseSymMatrix correlationSrc, double similarityThreshold,
            int topNum) {
        List<Integer> removedLocs = new ArrayList<Integer>();
        Map<Integer, LocationCluster> clusters = new HashMap<Integer, LocationCluster>();
        // Clone source correlation matrix because it will be modified in the algorithm (correlations to a merged
        // cluster are replaced with the smaller of the two merged locations' values)
        DenseSymMatrix corrUpdated = correlationSrc.clone();
        do {
            // First, find an element which has max correlation right away
            double maxValue = Double.NEGATIVE_INFINITY;
            int maxValueI = 0, maxValueJ = 0;
            for (int i = 0; i < corrUpdated.getNRows(); i++) {
                // removedLocs must stay sorted for these binary searches; it is re-sorted after
                // each merge.
                if (Collections.binarySearch(removedLocs, i) < 0) {
                    for (int j = 0; j < i; j++) {
                        if (Collections.binarySearch(removedLocs, j) < 0) {
                            double cur = corrUpdated.getElem(i, j);
                            if (cur > maxValue) {
                                maxValue = cur;
                                maxValueI = i;
                                maxValueJ = j;
                            }
                        }
                    }
                }
            }
            // The negated test also stops the loop on NaN and whenever no pair beat the initial
            // value.
            if (!(maxValue > similarityThreshold)) {
                break;
            }
            // Find clusters in which the max location pair values are located
            LocationCluster clusterI = findCluster(clusters, maxValueI);
            LocationCluster clusterJ = findCluster(clusters, maxValueJ);
            // Create a cluster for maxValueI if it has none, then merge maxValueJ (or its whole cluster) into it
            if (clusterI == null) {
                clusterI = new LocationCluster(maxValueI);
                clusters.put(maxValueI, clusterI);
            }
            if (clusterJ != null) {
                // Closeness is always taken from the unmodified source matrix; only the pair
                // search uses corrUpdated.
                clusterI.addLocation(clusterJ.getLocations(), correlationSrc);
                clusters.remove(maxValueJ);
            } else {
                clusterI.addLocation(maxValueJ, correlationSrc);
            }
            removedLocs.add(maxValueJ);
            clusterI.sortLocationList();
            Collections.sort(removedLocs);
            // After the merge, maxValueI stands for the whole cluster, and its correlation to each
            // location becomes the smaller of the two, so the next search sees the weakest link of
            // the merged pair.
            replaceValueWithSmallOne(corrUpdated, maxValueJ, maxValueI);
        } while (true);
        List<LocationCluster> allClusters = new ArrayList<LocationCluster>();
        for (Iterator<Map.Entry<Integer, LocationCluster>> iter = clusters.entrySet().iterator(); iter.hasNext();) {
            final Map.Entry<Integer, LocationCluster> cur = iter.next();
            allClusters.add(cur.getValue());
        }
        ClosenessComparator closeComp = new ClosenessComparator();
        Collections.sort(allClusters, Collections.reverseOrder(closeComp));
        List<LocationCluster> topClusters = new ArrayList<LocationCluster>();
        // The result holds up to topNum of the closest clusters, followed by any of the topNum
        // most populated clusters not already listed, so it can hold up to 2*topNum entries.
        if (allClusters.size() <= topNum) {
            topClusters.addAll(allClusters);
        } else {
            for (int i = 0; i < topNum; i++) {
                topClusters.add(allClusters.get(i));
            }
            SizeComparator sizeComp = new SizeComparator();
            Collections.sort(allClusters, Collections.reverseOrder(sizeComp));
            for (int i = 0; i < topNum; i++) {
                if (topClusters.indexOf(allClusters.get(i)) == -1) {
                    topClusters.add(allClusters.get(i));
                }
            }  
        }
        return topClusters;
    }

    private static void replaceValueWithSmallOne(DenseSymMatrix correlation, int src, int dest) {
        for (int i = 0; i < correlation.getNRows(); i++) {
            double destValue = correlation.getElem(i, dest);
            double srcValue = correlation.getElem(i, src);
            if (srcValue < destValue) {
                correlation.setElem(i, dest, srcValue);
            }

        }
    }

    private static LocationCluster findCluster(Map<Integer, LocationCluster> clusters, int loc) {
        return clusters.get(loc);
    }

}
