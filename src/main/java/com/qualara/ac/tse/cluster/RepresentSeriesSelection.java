/*
 * Chooses a few representative time series for each cluster, first as a map step over raw series
 * and then as a reduce step over the picks from each partition. Each step first takes, per
 * cluster, the record nearest the cluster's feature-mean center. It then rescans its input over
 * and over, each time adding per cluster the record farthest from the representatives chosen so
 * far, until a per-cluster cap or the cluster's series count is reached. representRecordsMap is
 * the shared state: the proceed and merge methods fill it, and the output methods serialize its
 * non-empty clusters. A finalizer step can replace its entries with reduced results and stream
 * every chosen record.
 */
package com.qualara.ac.tse.cluster;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.tse.base.RepSeriesRecord;
import com.qualara.ac.tse.base.RepSeriesRecordChannel;
import com.qualara.ac.tse.base.RepSeriesRecordIterator;
import com.qualara.ac.tse.base.TSEUtility;
import com.qualara.ac.tse.mr.RepresentSelectSharedData;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.statistics.Power;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class RepresentSeriesSelection {
    private final static Logger log = Logger.getLogger(RepresentSeriesSelection.class);
    /**
     * Tolerance passed to Power.almostEqual in the min and max comparisons; a distance it treats
     * as equal never replaces the record already kept.
     */
    private static final double COEF_TOL = 32d;

    private TSESettings settings;

    /**
     * Keyed by cluster label; each entry holds the chosen representatives and the set of all
     * series IDs seen for that cluster.
     */
    private Map<String, ClusterRespresentSeries> representRecordsMap = new HashMap<String, ClusterRespresentSeries>();

    private ClusterResults clusterResults;

    private VarList varList;

    private List<Integer> featIndexList;

    /**
     * Per-feature statistics used to standardize map-side features; they go unused when null or
     * when their length differs from a record's feature count.
     */
    private double[] mean;

    private double[] variance;

    public RepresentSeriesSelection(TSESettings settings, RepresentSelectSharedData sharedData) {
        this.settings = settings;
        this.clusterResults = sharedData.getClusterResult();
        this.featIndexList = sharedData.getFeaturesIndexList();
        this.varList = sharedData.getVarList();
        this.mean = sharedData.getMean();
        this.variance = sharedData.getVariance();
    }

    /**
     * Map step. Rebuilds the map with one empty entry per label, each given a cloned copy of that
     * label's feature means. It then scans the input once for center-nearest picks and hands
     * fillOtherPointsInCluster a channel that reopens and re-standardizes the input on every
     * farthest-point round. Labels and means must line up by index; a size mismatch throws.
     */
    public void proceedMapRecordChannel(RecordChannel inputRecordChannel) {
        this.representRecordsMap.clear();
        List<String> clusterLables = this.clusterResults.getClusterLableList();
        List<double[]> featMeansInClusters = this.clusterResults.getFeatMeansInClusters();
        if (clusterLables.size() != featMeansInClusters.size()) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        } else {
            for (int i = 0; i < clusterLables.size(); i++) {
                String clusterLabel = clusterLables.get(i);
                double[] featMeans = featMeansInClusters.get(i).clone();
                this.representRecordsMap.put(clusterLabel, new ClusterRespresentSeries(this.settings.getDistMeasureMethod(), clusterLabel, featMeans));
            }

            fillNearestPointsWithCenter(getMapRecordIterator(inputRecordChannel), false);

            fillOtherPointsInCluster(new RepSeriesRecordChannel() {

                @Override
                public Traversable<RepSeriesRecord> getRecordIterator() {
                    return getMapRecordIterator(inputRecordChannel);
                }
            }, getLableNumOfSeriesList(clusterResults));

        }
    }

    /**
     * Only clusters with at least one representative are emitted, keyed by label.
     */
    public RecordIterator getMapOutRecordIterator() {
        return TSEUtility.asKeyedRecordIterator(filterOutNoRepresentCluster());
    }

    /**
     * Reduce step over serialized map outputs. Each run of consecutive same-label records is read
     * through a ReduceSeriesRecordIterator that stops at the next label. The representatives in
     * that run compete for the label's nearest-to-center slot while their ID sets are merged in.
     * The iterator hands back the first record of the next run, and the loop ends once the channel
     * is exhausted. A second phase rescans the whole channel as one flat stream for farthest-point
     * picks.
     */
    public void mergeMapResults(final RecordChannel recordChannel) {
        RecordIterator it = recordChannel.getRecordIterator();
        ClusterRespresentSeries curMapResult = null;
        if (it.hasNext()) {
            curMapResult = ComponentUtils.readObject(ClusterRespresentSeries.class, (Record) it.next());
        }
        while (curMapResult != null) {
            ClusterRespresentSeries selectSeries = this.representRecordsMap.get(curMapResult.getClusterLabel());
            if (selectSeries == null) {
                // The first time a label is seen, its entry is built from that map output's
                // measure, label, center and ID set.
                selectSeries = new ClusterRespresentSeries(curMapResult.getDistanceMeasure(), curMapResult.getClusterLabel(), curMapResult.getFeatMeans(), curMapResult.getAllSeriesIDSet());
                this.representRecordsMap.put(curMapResult.getClusterLabel(), selectSeries);
            }

            ReduceSeriesRecordIterator seriesIt = new ReduceSeriesRecordIterator(it, curMapResult, true);
            seriesIt.setSelectedClusterSeries(selectSeries);
            // With isMerge true the iterator has already merged the IDs, so only distances are
            // computed here.
            fillNearestPointsWithCenter(seriesIt, true);
            curMapResult = seriesIt.getNextClusterSeries();
        }

        this.fillOtherPointsInCluster(new RepSeriesRecordChannel() {

            @Override
            public Traversable<RepSeriesRecord> getRecordIterator() {
                return new ReduceSeriesRecordIterator(recordChannel.getRecordIterator(), null, false);
            }
        }, getLableNumOfSeriesList(clusterResults));
    }

    /**
     * Unlike the map output these are not keyed; mergeReduceResults finds the label inside each
     * record.
     */
    public RecordIterator getReduceOutRecordIterator() {
        return TSEUtility.asRecordIterator(filterOutNoRepresentCluster().values());
    }

    /**
     * Each record overwrites any earlier entry with the same label, so the last one read for a
     * label wins.
     */
    public void mergeReduceResults(RecordChannel recordChannel) {
        RecordIterator it = recordChannel.getRecordIterator();
        ClusterRespresentSeries curMapResult = null;
        while (it.hasNext()) {
            curMapResult = ComponentUtils.readObject(ClusterRespresentSeries.class, (Record) it.next());
            this.representRecordsMap.put(curMapResult.getClusterLabel(), curMapResult);
        }
    }

    /**
     * Lazily flattens every cluster's representatives into one stream, cluster by cluster. The
     * iterator walks the live map values, so the map must not change while the result is consumed,
     * since HashMap iterators fail fast.
     */
    public Traversable<? extends SeriesRecord> getFinalizerResult() {
        logSelectedSeries();
        final Iterator<ClusterRespresentSeries> it = this.representRecordsMap.values().iterator();
        logSelectedSeries();
        Traversable<RepSeriesRecord> result = new Traversable<RepSeriesRecord>() {

            private RepSeriesRecord curRecord = null;

            private ClusterRespresentSeries curClusterSeries = null;

            private int curSerieIndex = 0;

            {
                fetchNextRecord();
            }

            @Override
            public boolean hasNext() {
                return (this.curRecord != null);
            }

            @Override
            public RepSeriesRecord next() {
                RepSeriesRecord result = this.curRecord;
                fetchNextRecord();
                return result;
            }

            private void fetchNextRecord() {
                this.curRecord = null;
                // A cluster with no representatives is skipped by recursing to the next map value.
                if (this.curClusterSeries != null && this.curSerieIndex < this.curClusterSeries.getNumOfRepresentSeries()) {
                    this.curRecord = this.curClusterSeries.getSeriesRecordList().get(this.curSerieIndex);
                    this.curSerieIndex++;
                } else if (it.hasNext()) {
                    this.curClusterSeries = it.next();
                    this.curSerieIndex = 0;
                    fetchNextRecord();
                }
            }
        };
        return result;
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect later output.
     */
    public Map<String, ClusterRespresentSeries> getRepresentRecordsMap() {
        return this.representRecordsMap;
    }

    /**
     * One pass keeps, for each cluster, only its closest record, and adds it as a representative
     * after the pass; a cluster with no records gets none. With isMerge false, each record's
     * encoded series ID is also added to its cluster's ID set as a container key. A record whose
     * label has no entry throws.
     */
    private void fillNearestPointsWithCenter(Traversable<RepSeriesRecord> it, boolean isMerge) {
        log.debug("Fill nearest point with center");
        int size = this.representRecordsMap.size();
        Map<String, Double> minDistInClusters = new HashMap<String, Double>(size);
        Map<String, RepSeriesRecord> recordInClusters = new HashMap<String, RepSeriesRecord>(size);
        int numOfRecords = 0;
        while (it.hasNext()) {
            numOfRecords++;
            RepSeriesRecord record = it.next();
            String label = record.getClusterLabel();
            double dist;
            ClusterRespresentSeries clustSeries = this.representRecordsMap.get(label);
            if (clustSeries == null) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            } else {
                if (!isMerge) {
                    clustSeries.getAllSeriesIDSet().add(TSEUtility.generateContainerKey(TSEUtility.encodeSeriesID(record.getSeriesID(), this.varList, this.settings)));
                }
                dist = clustSeries.getDistWithCenter(record);
            }

            Double minDist = minDistInClusters.get(label);
            // Distances that look equal keep the earlier record, so ties go to input order.
            if (updateMinDist(minDist, dist)) {
                minDistInClusters.put(label, dist);
                recordInClusters.put(label, record);
            }
        }
        log.debug("Number of records:" + numOfRecords);

        for (Map.Entry<String, RepSeriesRecord> entry : recordInClusters.entrySet()) {
            ClusterRespresentSeries clustSeries = this.representRecordsMap.get(entry.getKey());
            if (clustSeries != null) {
                clustSeries.addRepresentSeries(entry.getValue());
            } else {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }

        }
    }

    /**
     * True for a cluster's first distance, or for one that is strictly smaller and not almost
     * equal under COEF_TOL.
     */
    private boolean updateMinDist(Double curMin, double dist) {
        return curMin == null || !Power.almostEqual(curMin, dist, COEF_TOL) && dist < curMin;
    }

    /**
     * Mirror of updateMinDist: true for the first distance, or for one that is strictly larger and
     * not almost equal.
     */
    private boolean updateMaxDist(Double curMax, double dist) {
        return curMax == null || !Power.almostEqual(curMax, dist, COEF_TOL) && dist > curMax;
    }

    /**
     * Pairs each label with its series count minus one, because the center pick already used one
     * series. For example, a 5-series cluster leaves 4 more picks, while a 1-series cluster leaves
     * 0 and never becomes active. The two lists must be the same size or it throws.
     */
    private List<com.qualara.ac.acbase.tuple.Tuple2<String, Long>> getLableNumOfSeriesList(ClusterResults results) {
        List<Long> numOfSeriesInClusters = results.getNumOfSeriesInClusters();
        List<String> clusterLables = results.getClusterLableList();
        List<com.qualara.ac.acbase.tuple.Tuple2<String, Long>> nSeriesInClusters = new ArrayList<com.qualara.ac.acbase.tuple.Tuple2<String, Long>>(numOfSeriesInClusters.size());
        if (clusterLables.size() == numOfSeriesInClusters.size()) {
            for (int i = 0; i < clusterLables.size(); i++) {
                nSeriesInClusters.add(new com.qualara.ac.acbase.tuple.Tuple2<String, Long>(clusterLables.get(i), numOfSeriesInClusters.get(i) - 1));
            }
            return nSeriesInClusters;
        } else {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Farthest-point rounds. Each round opens a fresh iterator and, for each active cluster,
     * scores every record not yet chosen by its minimum distance to the current representatives,
     * keeping the largest. The winners are added, their counts drop by one, and clusters with no
     * winner leave the active set. Example: with a cap of 3, a 5-series cluster starts with 1
     * representative and a count of 4. After two rounds it has 3 representatives and a count of 2,
     * so the next removeClusters drops it.
     */
    private void fillOtherPointsInCluster(RepSeriesRecordChannel recordChannel, List<Tuple2<String, Long>> lableNumOfSeriesList) {
        log.debug("Fill other points");

        // Sorts by largest remaining count first; removeClusters walks the list in this order,
        // which is set once here and not redone after later decrements.
        Collections.sort(lableNumOfSeriesList, new Comparator<com.qualara.ac.acbase.tuple.Tuple2<String, Long>>() {
            @Override
            public int compare(com.qualara.ac.acbase.tuple.Tuple2<String, Long> o1, com.qualara.ac.acbase.tuple.Tuple2<String, Long> o2) {
                return o2.second.compareTo(o1.second);
            }
        });

        HashSet<String> useClusters = new HashSet<String>(lableNumOfSeriesList.size());

        for (int i = 0; i < lableNumOfSeriesList.size(); i++) {
            com.qualara.ac.acbase.tuple.Tuple2<String, Long> tup = lableNumOfSeriesList.get(i);
            // Only clusters with series left beyond the center pick start active.
            if (0l < tup.second) {
                useClusters.add(tup.first);
            }
        }
        Map<String, Double> maxDistInClusters = new HashMap<String, Double>(useClusters.size());
        Map<String, RepSeriesRecord> recordInClusters = new HashMap<String, RepSeriesRecord>(useClusters.size());
        while (!useClusters.isEmpty()) {
            removeClusters(useClusters, lableNumOfSeriesList);
            if (useClusters.isEmpty()) {
                break;
            }
            maxDistInClusters.clear();
            recordInClusters.clear();
            Traversable<RepSeriesRecord> seriesIt = recordChannel.getRecordIterator();
            while (seriesIt.hasNext()) {
                RepSeriesRecord record = seriesIt.next();
                String label = record.getClusterLabel();
                if (useClusters.contains(label)) {
                    double dist;
                    ClusterRespresentSeries clustSeries = this.representRecordsMap.get(label);
                    if (clustSeries != null) {
                        // Skips series already chosen, so no record is picked twice for the same
                        // cluster.
                        if (!clustSeries.containSeriesID(record.getSeriesID())) {
                            dist = clustSeries.getMinDistWithRepresents(record);
                            if (updateMaxDist(maxDistInClusters.get(label), dist)) {
                                maxDistInClusters.put(label, dist);
                                recordInClusters.put(label, record);
                            }
                        }
                    } else {
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }
                }
            }

            for (Map.Entry<String, RepSeriesRecord> entry : recordInClusters.entrySet()) {
                ClusterRespresentSeries clustSeries = this.representRecordsMap.get(entry.getKey());
                if (clustSeries != null) {
                    clustSeries.addRepresentSeries(entry.getValue());
                } else {
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }

            }

            decNumOfSeriesInClusters(lableNumOfSeriesList, recordInClusters.keySet());

            // Drops clusters that got no winner: all of their records in this input are chosen
            // already, or they have none here, because the counts come from the cluster results
            // rather than from this input.
            Iterator<String> it = useClusters.iterator();
            while (it.hasNext()) {
                if (!recordInClusters.containsKey(it.next())) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Decrements inside the shared tuples, so the caller's list tracks the remaining picks across
     * rounds.
     */
    private void decNumOfSeriesInClusters(List<Tuple2<String, Long>> lableNumOfSeriesList, Set<String> labels) {
        for (int i = 0; i < lableNumOfSeriesList.size(); i++) {
            com.qualara.ac.acbase.tuple.Tuple2<String, Long> tup = lableNumOfSeriesList.get(i);
            if (labels.contains(tup.first)) {
                tup.second--;
            }
        }
    }

    /**
     * Any cluster at or above the cap from settings leaves the active set. Then, walking the list,
     * once an entry that has a map entry and a count of zero or less is met, that entry and every
     * later one are dropped.
     */
    private void removeClusters(Set<String> useClusters, List<Tuple2<String, Long>> lableNumOfSeriesList) {
        for (Map.Entry<String, ClusterRespresentSeries> entry : this.representRecordsMap.entrySet()) {
            if (entry.getValue().getNumOfRepresentSeries() >= this.settings.getNumInACluster()) {
                useClusters.remove(entry.getKey());
            }
        }
        boolean removeBack = false;
        for (int i = 0; i < lableNumOfSeriesList.size(); i++) {
            com.qualara.ac.acbase.tuple.Tuple2<String, Long> tup = lableNumOfSeriesList.get(i);
            ClusterRespresentSeries clustSeries = this.representRecordsMap.get(tup.first);
            if (clustSeries != null && tup.second <= 0) {
                removeBack = true;
            }
            if (removeBack) {
                useClusters.remove(tup.first);
            }
        }
    }

    /**
     * Clusters that ended with no representatives are left out of every output.
     */
    private Map<String, ACSerializable> filterOutNoRepresentCluster() {
        Map<String, ACSerializable> result = new HashMap<String, ACSerializable>(this.representRecordsMap.size());
        for (Map.Entry<String, ClusterRespresentSeries> entry : this.representRecordsMap.entrySet()) {
            ClusterRespresentSeries repSeries = entry.getValue();
            if (repSeries.getNumOfRepresentSeries() >= 1) {
                result.put(entry.getKey(), repSeries);
            }
        }
        logSelectedSeries();
        return result;
    }

    private void logSelectedSeries() {
        for (Map.Entry<String, ClusterRespresentSeries> entry : this.representRecordsMap.entrySet()) {
            ClusterRespresentSeries repSeries = entry.getValue();
            if (repSeries.getNumOfRepresentSeries() >= 1) {
                log.debug("Cluster label: " + entry.getKey());
                for (RepSeriesRecord record : repSeries.getSeriesRecordList()) {
                    log.debug("representatives: " + record.getSeriesID());
                }
            }
        }
    }

    /**
     * Each call opens a new iterator over the channel, so every round re-reads and re-standardizes
     * the input; features are overwritten in place.
     */
    private Traversable<RepSeriesRecord> getMapRecordIterator(RecordChannel inputRecordChannel) {
        RecordIterator rawIt = inputRecordChannel.getRecordIterator();
        final RepSeriesRecordIterator inIt = new RepSeriesRecordIterator(rawIt, this.settings, this.featIndexList);
        return new Traversable<RepSeriesRecord>() {

            @Override
            public boolean hasNext() {
                return inIt.hasNext();
            }

            @Override
            public RepSeriesRecord next() {
                RepSeriesRecord oneRec = inIt.next();
                // Standardize features with the shared mean and variance when the dimensions match
                if (mean != null && variance != null && oneRec.getFeatures() != null && mean.length == variance.length && mean.length == oneRec.getFeatures().length) {
                    for (int i = 0; i < mean.length; i++) {
                        // Only positive variances are used; e.g. a value of 7 with mean 5 and
                        // variance 4 becomes (7 - 5) / 2 = 1.0, and other features stay unscaled.
                        if (Double.compare(variance[i], 0d) > 0) {
                            oneRec.getFeatures()[i] = (oneRec.getFeatures()[i] - mean[i]) / Math.sqrt(variance[i]);
                        }
                    }
                }
                return oneRec;
            }

        };
    }
}
