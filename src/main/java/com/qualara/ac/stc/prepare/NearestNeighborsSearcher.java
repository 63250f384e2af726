package com.qualara.ac.stc.prepare;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stc.utils.LocationsUtils;
import com.qualara.ac.stc.utils.NoDuplicateTopNKeeper;
import com.qualara.ac.stc.utils.YXComparator;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Finds the k nearest locations to a location. It seeds candidates from index windows in the
 * x-sorted list LU and the y-sorted list LV, then scans four quadrant boxes bounded by the current
 * k-th distance.
 */
public class NearestNeighborsSearcher {
    private static final Logger log = LogManager.getLogger(NearestNeighborsSearcher.class);

    private List<STPoint> LU; // the sorted list of unique locations
    private List<STPoint> LV; // the unique locations sorted by y, then x
    private int numberOfNeighbors; // number of neighbors

    /**
     * LU must be sorted in the natural STPoint order, because neighbor indices are recovered from
     * it with Arrays.binarySearch.
     */
    public NearestNeighborsSearcher(final List<STPoint> LU, final int numberOfNeighbors) {
        this.LU = LU;
        this.LV = LocationsUtils.sort(this.LU, new YXComparator());
        this.numberOfNeighbors = numberOfNeighbors;
    }

    /**
     * Adds LU indices from the g-window directly. Points in the h-window are mapped back to LU
     * indices, skipping points already taken from the g-window.
     */
    private void initializeNeighborsForLocationAt(final int g, final int h, final Set<Integer> neighbors, final int g_previous,
            final int g_following, final int h_previous, final int h_following) {
        Set<STPoint> tempNeighbors = new HashSet<>();

        for (int i = g_previous; i <= g_following; i++) {
            if (i != g) {
                neighbors.add(i);
                tempNeighbors.add(this.LU.get(i));
            }
        }

        for (int i = h_previous; i <= h_following; i++) {
            if (i != h) {
                final STPoint loc = this.LV.get(i);
                if (!tempNeighbors.contains(loc)) {
                    final int indexInLU = Arrays.binarySearch(this.LU.toArray(), loc);
                    if (indexInLU < 0) {
                        /*
                         * if this should happened, it means that there is some problem in the finding the point in LU binary
                         * search should always find the point if the list is sorted correctly
                         */
                        log.debug("Error when trying to find the index of a location in LU ");
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }
                    neighbors.add(indexInLU);
                }
            }
        }
    }

    private double maxDistanceIn(final TopNKeeper<Tuple2<Integer, Double>> TopN) {
        // Double.MIN_VALUE is the smallest positive double, not the most negative one. With no
        // candidates, the radius therefore stays near zero.
        double max = Double.MIN_VALUE;
        final List<Tuple2<Integer, Double>> topNList = TopN.getAll();

        for (final Tuple2<Integer, Double> element : topNList) {
            if (max < element.second.doubleValue()) {
                max = element.second.doubleValue();
            }
        }

        return max;
    }

    /**
     * Returns LU indices of the nearest neighbors of LU[g], or null when g is out of range or not
     * found in LV. The result may be shorter than numberOfNeighbors when few locations exist.
     */
    public int[] getNeighborsForLocationAt(final int g) {
        final int n = this.LU.size(); // number of locations
        if (g >= n) {
            return null;
        }
        final STPoint currentLoc = this.LU.get(g);
        STPoint[] LVArray = new STPoint[this.LV.size()];
        LVArray = this.LV.toArray(LVArray);
        // LV holds the same points as LU, so the search over [0, n) should find the same location.
        final int h = Arrays.binarySearch(LVArray, 0, n, currentLoc, new YXComparator());

        /*
         * Validate h and g
         */
        final STPoint loc = this.LU.get(g);
        final STPoint temp = this.LV.get(h);
        if (!temp.equals(loc)) {
            log.debug("location indexed by g in LU:" + loc);
            log.debug("location indexed by h in LV:" + temp);
            return null;
        }

        final double uj = loc.getCoordinate(0);
        final double vj = loc.getCoordinate(1);

        final Comparator<Tuple2<Integer, Double>> DistanceComparator = new Comparator<Tuple2<Integer, Double>>() {

            @Override
            public int compare(final Tuple2<Integer, Double> obj1, final Tuple2<Integer, Double> obj2) {
                int result = 0;
                if (obj1.second.doubleValue() < obj2.second.doubleValue()) {
                    result = -1;
                } else if (obj1.second.doubleValue() > obj2.second.doubleValue()) {
                    result = 1;
                }
                return result;
            }
        };

        final NoDuplicateTopNKeeper<Tuple2<Integer, Double>> TopN = new NoDuplicateTopNKeeper<Tuple2<Integer, Double>>(
                this.numberOfNeighbors, DistanceComparator);

        /*
         * Finding the bounds g-numberOfNeighbors<= g_previous <= g_following <= g+numberOfNeighbors, and h_previous <= h_following
         */
        int g_previous = g - this.numberOfNeighbors;
        // Windows are clamped to [0, n-1]. For example, g=1 with k=3 gives g_previous 0 and
        // g_following 4.
        g_previous = g_previous < 0 ? 0 : g_previous;
        int g_following = g + this.numberOfNeighbors;
        g_following = n - 1 < g_following ? n - 1 : g_following;
        int h_previous = h - this.numberOfNeighbors;
        h_previous = h_previous < 0 ? 0 : h_previous;
        int h_following = h + this.numberOfNeighbors;
        h_following = n - 1 < h_following ? n - 1 : h_following;

        /*
         * Step 0.0 : initialize list of neighbors
         */
        final HashSet<Integer> neighbors = new HashSet<Integer>();
        /*
         * Step 0.1: include the points indexed by g, in [g_previous, g_following], as well as the points indexed by h, in
         * [h_previous, h_following]
         */
        initializeNeighborsForLocationAt(g, h, neighbors, g_previous, g_following, h_previous, h_following);

        /*
         * Step 0.2: initialize r and TopN
         */
        double r = Double.MIN_VALUE;
        for (final Integer otherIndex : neighbors) {
            final STPoint other = this.LU.get(otherIndex);
            final double distance = loc.distance(other);
            TopN.update(new Tuple2<Integer, Double>(otherIndex, distance));
        }
        // Maximum distance among the kept candidates. It bounds how far away a closer point could
        // still lie.
        r = maxDistanceIn(TopN);

        /*
         * Step 1:
         * 
         * list all {k: uj - r <= u_k <= u_{g_previous}, v_{h_following} <= v_k <= vj + r, k != g} for each k in the list,
         * compute d(gj=(uj,vj), (uk,vk)) if d(gj,(uk,vk)) < r then update TopN
         */
        double tempU, tempV;
        tempU = this.LU.get(g_previous).getCoordinate(0);
        tempV = this.LV.get(h_following).getCoordinate(1);

        // Only scans when the box between uj-r and LU[g_previous] and between LV[h_following] and
        // vj+r is non-empty.
        if (uj - r <= tempU && vj + r >= tempV) {
            final HashSet<Integer> k = new HashSet<Integer>();
            for (int index = 0; index < n; index++) {
                final STPoint p = this.LU.get(index);
                final double uk = p.getCoordinate(0);
                final double vk = p.getCoordinate(1);

                if (uk >= uj - r && uk <= tempU && vk <= vj + r && vk >= tempV && index != g) {
                    k.add(index);
                }
            }

            // Step 1.1: update(TopN)
            for (final Integer index : k) {
                final STPoint p = this.LU.get(index);
                final double dis = loc.distance(p);
                // Strict < means a point exactly at distance r cannot displace a kept candidate.
                if (dis < r) {
                    TopN.update(new Tuple2<Integer, Double>(index, dis));
                }
            }
            // finish step 1
        }
        /*
         * Step 2:
         * 
         * list all {k: u_{g_following} <= u_k <= uj + r, v_{h_following} <= v_k <= vj + r, k != g} for each k in the list,
         * compute d(gj=(uj,vj),(uk,vk)) if d(gj=(uj,vj),(uk,vk)) < r then update(TopN)
         */
        // step 2.0: update d_j from TopN
        r = maxDistanceIn(TopN);
        // step 2.1: Get all k that satisfy the inequalities
        tempU = this.LU.get(g_following).getCoordinate(0);
        tempV = this.LV.get(h_following).getCoordinate(1);

        if (uj + r >= tempU && vj + r >= tempV) {
            final HashSet<Integer> k = new HashSet<Integer>();
            for (int index = 0; index < n; index++) {
                final STPoint p = this.LU.get(index);
                final double uk = p.getCoordinate(0);
                final double vk = p.getCoordinate(1);

                if (uk >= tempU && uk <= uj + r && vk <= vj + r && vk >= tempV && index != g) {
                    k.add(index);
                }
            }
            // step 2.3: update TopN
            for (final Integer index : k) {
                final STPoint p = this.LU.get(index);
                final double dis = loc.distance(p);
                if (dis < r) {
                    TopN.update(new Tuple2<Integer, Double>(index, dis));
                }
            }
            // finish step 2
        }
        /*
         * Step 3:
         * 
         * list all {k: u_{g_following} <= u_k <= uj + r, vj - r <= v_k <= v_{h_previous}, k != g} for each k in the list,
         * compute d(gj=(uj,vj),(uk,vk)) if d(gj=(uj,vj),(uk,vk)) < r then update(TopN)
         */
        // step 3.0: update d_j from TopN
        r = maxDistanceIn(TopN);
        // step 3.1: Get all k that satisfy the inequalities
        tempU = this.LU.get(g_following).getCoordinate(0);
        tempV = this.LV.get(h_previous).getCoordinate(1);

        if (uj + r >= tempU && vj - r <= tempV) {
            final HashSet<Integer> k = new HashSet<Integer>();
            for (int index = 0; index < n; index++) {
                final STPoint p = this.LU.get(index);
                final double uk = p.getCoordinate(0);
                final double vk = p.getCoordinate(1);

                if (uk >= tempU && uk <= uj + r && vk <= tempV && vk >= vj - r && index != g) {
                    k.add(index);
                }
            }
            // step 3.2: update TopN
            for (final Integer index : k) {
                final STPoint p = this.LU.get(index);
                final double dis = loc.distance(p);
                if (dis < r) {
                    TopN.update(new Tuple2<Integer, Double>(index, dis));
                }
            }
            // finish step 3
        }
        /*
         * Step 4:
         * 
         * list all {k: uj - r <= u_k <= u_{g_previous}, vj - r <= v_k <= v_{h_previous}, k != g}
         * 
         * for each k in the list, compute d(gj=(uj,vj),(uk,vk)) if d(gj=(uj,vj),(uk,vk)) < r then update(TopN)
         */
        // step 4.0: update d_j from TopN
        r = maxDistanceIn(TopN);
        // step 4.1: Get all k that satisfy the inequalities
        tempU = this.LU.get(g_previous).getCoordinate(0);
        tempV = this.LV.get(h_previous).getCoordinate(1);

        if (uj - r <= tempU && vj - r <= tempV) {
            final HashSet<Integer> k = new HashSet<Integer>();
            for (int index = 0; index < n; index++) {
                final STPoint p = this.LU.get(index);
                final double uk = p.getCoordinate(0);
                final double vk = p.getCoordinate(1);

                if (uk >= uj - r && uk <= tempU && vk <= tempV && vk >= vj - r && index != g) {
                    k.add(index);
                }
            }
            // step 4.2: update TopN
            for (final Integer index : k) {
                final STPoint p = this.LU.get(index);
                final double dis = loc.distance(p);
                if (dis < r) {
                    TopN.update(new Tuple2<Integer, Double>(index, dis));
                }
            }
            // finish step 4
        }

        // form the return
        final int[] retVal = new int[TopN.size()];
        int index = 0;
        final List<Tuple2<Integer, Double>> TopNList = TopN.getAll();
        for (final Tuple2<Integer, Double> element : TopNList) {
            retVal[index++] = element.first.intValue();
        }
        return retVal;
    }

}
