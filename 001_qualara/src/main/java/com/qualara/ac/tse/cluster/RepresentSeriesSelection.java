/*
 * Selects representative series for each cluster in map and reduce steps, keeping per-cluster
 * state in representRecordsMap across calls. In each step, every cluster first gets the series
 * nearest its center; then passes over the data add the series farthest from the representatives
 * already chosen, until a cluster holds numInACluster series or runs out of series. The map step
 * ends with getMapOutRecordIterator, the merge step with getReduceOutRecordIterator, and the final
 * step loads results with mergeReduceResults before getFinalizerResult streams them. Input
 * features are standardized with the shared mean and variance on the map side.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RepresentSeriesSelection {
  private static Logger log = LogManager.getLogger(RepresentSeriesSelection.class);
  /**
   * Tolerance given to Power.almostEqual, so a new distance that almost equals the current best
   * does not replace it and the record seen first keeps the tie.
   */
  private static final double COEF_TOL = 32;
  private TSESettings settings;
  /**
   * Keyed by cluster label; filled by proceedMapRecordChannel or the merge methods and read by
   * every output method, so it carries state between calls.
   */
  private Map<String, ClusterRespresentSeries> representRecordsMap = new HashMap<String, ClusterRespresentSeries>();
  private ClusterResults clusterResults;
  private VarList varList;
  private List<Integer> featIndexList;
  /**
   * Mean and variance may be null, or their lengths may not match the feature count; then features
   * pass through unstandardized.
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
   * Clears earlier state, so each call starts fresh. Cluster labels and center means must line up
   * by index. The input channel is read twice, once per phase, so it must hand out a new iterator
   * on each getRecordIterator call.
   */
  public void proceedMapRecordChannel(final RecordChannel inputRecordChannel) {
    this.representRecordsMap.clear();
    List<String> clusterLables = this.clusterResults.getClusterLableList();
    List<double[]> featMeansInClusters = this.clusterResults.getFeatMeansInClusters();
    if (clusterLables.size() != featMeansInClusters.size()) {
      throw new ACException(ACMessages.INTERNAL_ERROR);
    }

    for (int i = 0; i < clusterLables.size(); i++) {
      String clusterLabel = clusterLables.get(i);
      // Cloned so each cluster entry owns its own copy of the center means.
      double[] featMeans = featMeansInClusters.get(i).clone();
      this.representRecordsMap.put(clusterLabel, new ClusterRespresentSeries(this.settings.getDistMeasureMethod(), clusterLabel, featMeans));
    }

    // With isMerge false each series ID is also recorded in the cluster's set of all series IDs.
    fillNearestPointsWithCenter(getMapRecordIterator(inputRecordChannel), false);
    fillOtherPointsInCluster(new RepSeriesRecordChannel() {
      @Override
      public Traversable<RepSeriesRecord> getRecordIterator() {
        return getMapRecordIterator(inputRecordChannel);
      }
    }, getLableNumOfSeriesList(this.clusterResults));
  }

  public RecordIterator getMapOutRecordIterator() {
    return TSEUtility.asKeyedRecordIterator(filterOutNoRepresentCluster());
  }

  /**
   * Does not clear the map, so clusters found in earlier input are extended. A cluster entry is
   * created from the first map result seen for its label, taking its distance measure, center
   * means and full series ID set.
   */
  public void mergeMapResults(final RecordChannel recordChannel) {
    final RecordIterator it = recordChannel.getRecordIterator();
    ClusterRespresentSeries curMapResult = null;
    if (it.hasNext()) {
      curMapResult = ComponentUtils.readObject(ClusterRespresentSeries.class, (Record) it.next());
    }
    ReduceSeriesRecordIterator seriesIt;
    // Each pass handles one cluster block; seriesIt yields that block's series and then the next
    // block's cluster result, ending the loop when it returns null.
    for (; curMapResult != null; curMapResult = seriesIt.getNextClusterSeries()) {
      ClusterRespresentSeries selectSeries = this.representRecordsMap.get(curMapResult.getClusterLabel());
      if (selectSeries == null) {
        selectSeries = new ClusterRespresentSeries(curMapResult.getDistanceMeasure(), curMapResult.getClusterLabel(), curMapResult.getFeatMeans(), curMapResult.getAllSeriesIDSet());
        this.representRecordsMap.put(curMapResult.getClusterLabel(), selectSeries);
      }
      seriesIt = new ReduceSeriesRecordIterator(it, curMapResult, true);
      seriesIt.setSelectedClusterSeries(selectSeries);
      // isMerge is true because the series ID set already came from the map results.
      fillNearestPointsWithCenter(seriesIt, true);
    }
    // The second phase re-reads the whole channel with no header.
    fillOtherPointsInCluster(new RepSeriesRecordChannel() {
      @Override
      public Traversable<RepSeriesRecord> getRecordIterator() {
        return new ReduceSeriesRecordIterator(recordChannel.getRecordIterator(), null, false);
      }
    }, getLableNumOfSeriesList(this.clusterResults));
  }

  public RecordIterator getReduceOutRecordIterator() {
    return TSEUtility.asRecordIterator(filterOutNoRepresentCluster().values());
  }

  /**
   * Records are read in order, so a later result for the same label replaces an earlier one.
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
   * Streams every representative of every cluster lazily. The map must not be changed while the
   * result is in use, and cluster order follows HashMap iteration.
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
        // Primes the first record so hasNext is correct before any next call.
        fetchNextRecord();
      }

      @Override
      public boolean hasNext() {
        return this.curRecord != null;
      }

      @Override
      public RepSeriesRecord next() {
        RepSeriesRecord result = this.curRecord;
        fetchNextRecord();
        return result;
      }

      // Returns the next representative of the current cluster; when it runs out, moves to the
      // next cluster and recurses, which also skips clusters with no representatives.
      private void fetchNextRecord() {
        this.curRecord = null;
        if ((this.curClusterSeries != null) && (this.curSerieIndex < this.curClusterSeries.getNumOfRepresentSeries())) {
          this.curRecord = this.curClusterSeries.getSeriesRecordList().get(this.curSerieIndex);
          this.curSerieIndex += 1;
        }
        else if (it.hasNext()) {
          this.curClusterSeries = it.next();
          this.curSerieIndex = 0;
          fetchNextRecord();
        }
      }
    };
    return result;
  }

  public Map<String, ClusterRespresentSeries> getRepresentRecordsMap() {
    return this.representRecordsMap;
  }

  /**
   * One pass over the records keeps, per label, the record with the smallest distance to the
   * cluster center; then each cluster that saw any record gets that record as its first
   * representative. A label missing from the map is an internal error.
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
      ClusterRespresentSeries clustSeries = this.representRecordsMap.get(label);
      if (clustSeries == null) {
        throw new ACException(ACMessages.INTERNAL_ERROR);
      }
      else {
        if (!isMerge) {
          clustSeries.getAllSeriesIDSet().add(TSEUtility.generateContainerKey(TSEUtility.encodeSeriesID(record.getSeriesID(), this.varList, this.settings)));
        }

        // Distance to the cluster's center means, using the cluster's distance measure.
        double dist = clustSeries.getDistWithCenter(record);
        Double minDist = minDistInClusters.get(label);
        if (updateMinDist(minDist, dist)) {
          minDistInClusters.put(label, dist);
          recordInClusters.put(label, record);
        }
      }
    }
    log.debug("Number of records:" + numOfRecords);
    for (Map.Entry<String, RepSeriesRecord> entry : recordInClusters.entrySet()) {
      ClusterRespresentSeries clustSeries = this.representRecordsMap.get(entry.getKey());
      if (clustSeries != null) {
        clustSeries.addRepresentSeries(entry.getValue());
      }
      else {
        throw new ACException(ACMessages.INTERNAL_ERROR);
      }
    }
  }

  /**
   * True for the first distance seen; otherwise only when dist is clearly smaller, e.g. curMin 2.0
   * and dist 1.0 gives true, but a dist within tolerance of 2.0 gives false.
   */
  private boolean updateMinDist(Double curMin, double dist) {
    return (curMin == null) || ((!Power.almostEqual(curMin, dist, COEF_TOL)) && (dist < curMin));
  }

  private boolean updateMaxDist(Double curMax, double dist) {
    // Mirror of updateMinDist: true on the first value or a clearly larger one.
    return (curMax == null) || ((!Power.almostEqual(curMax, dist, COEF_TOL)) && (dist > curMax));
  }

  /**
   * Pairs each label with its series count minus one, since the center pick has already used one
   * series; e.g. a cluster of 5 series may gain 4 more and a cluster of 1 gains none.
   */
  private List<Tuple2<String, Long>> getLableNumOfSeriesList(ClusterResults results) {
    List<Long> numOfSeriesInClusters = results.getNumOfSeriesInClusters();
    List<String> clusterLables = results.getClusterLableList();
    List<Tuple2<String, Long>> nSeriesInClusters = new ArrayList<Tuple2<String, Long>>(numOfSeriesInClusters.size());
    if (clusterLables.size() == numOfSeriesInClusters.size()) {
      for (int i = 0; i < clusterLables.size(); i++) {
        nSeriesInClusters.add(new Tuple2<String, Long>(clusterLables.get(i), numOfSeriesInClusters.get(i) - 1));
      }
    }
    else {
      throw new ACException(ACMessages.INTERNAL_ERROR);
    }
    return nSeriesInClusters;
  }

  /**
   * Farthest-point selection: each pass re-reads the channel and, for each active cluster, picks
   * the series whose smallest distance to its chosen representatives is largest. The counts in
   * lableNumOfSeriesList drop by one per pick.
   */
  private void fillOtherPointsInCluster(RepSeriesRecordChannel recordChannel, List<Tuple2<String, Long>> lableNumOfSeriesList) {
    log.debug("Fill other points");
    // Sorted by remaining count, largest first, so the cut in removeClusters drops the tail of
    // this order.
    Collections.sort(lableNumOfSeriesList, new Comparator<Tuple2<String, Long>>() {
      @Override
      public int compare(Tuple2<String, Long> o1, Tuple2<String, Long> o2) {
        return o2.second.compareTo(o1.second);
      }
    });
    HashSet<String> useClusters = new HashSet<String>(lableNumOfSeriesList.size());
    for (int i = 0; i < lableNumOfSeriesList.size(); i++) {
      Tuple2<String, Long> tup = lableNumOfSeriesList.get(i);
      // Clusters with no series left to add never take part.
      if (tup.second > 0) {
        useClusters.add(tup.first);
      }
    }
    Map<String, Double> maxDistInClusters = new HashMap<String, Double>(useClusters.size());
    Map<String, RepSeriesRecord> recordInClusters = new HashMap<String, RepSeriesRecord>(useClusters.size());
    // Each pass adds, per cluster, the series farthest from the representatives already chosen
    while (true) {
      // Drops full clusters and those past the first exhausted count before each pass.
      removeClusters(useClusters, lableNumOfSeriesList);
      if (useClusters.isEmpty()) break;
      maxDistInClusters.clear();
      recordInClusters.clear();
      Traversable<RepSeriesRecord> seriesIt = recordChannel.getRecordIterator();
      while (seriesIt.hasNext()) {
        RepSeriesRecord record = seriesIt.next();
        String label = record.getClusterLabel();
        if (useClusters.contains(label)) {
          ClusterRespresentSeries clustSeries = this.representRecordsMap.get(label);
          if (clustSeries != null) {
            // Series already chosen are skipped, so a cluster never holds the same series twice.
            if (!clustSeries.containSeriesID(record.getSeriesID())) {
              double dist = clustSeries.getMinDistWithRepresents(record);
              if (updateMaxDist(maxDistInClusters.get(label), dist)) {
                maxDistInClusters.put(label, dist);
                recordInClusters.put(label, record);
              }
            }
          }
          else {
            throw new ACException(ACMessages.INTERNAL_ERROR);
          }
        }
      }
      for (Map.Entry<String, RepSeriesRecord> entry : recordInClusters.entrySet()) {
        ClusterRespresentSeries clustSeries = this.representRecordsMap.get(entry.getKey());
        if (clustSeries != null) {
          clustSeries.addRepresentSeries(entry.getValue());
        }
        else {
          throw new ACException(ACMessages.INTERNAL_ERROR);
        }
      }
      decNumOfSeriesInClusters(lableNumOfSeriesList, recordInClusters.keySet());
      // A cluster that found no new candidate in this pass is dropped, so the loop ends even if
      // counts do not reach zero.
      Iterator<String> it = useClusters.iterator();
      while (it.hasNext()) {
        if (!recordInClusters.containsKey(it.next())) {
          it.remove();
        }
      }
    }
  }

  private void decNumOfSeriesInClusters(List<Tuple2<String, Long>> lableNumOfSeriesList, Set<String> labels) {
    for (int i = 0; i < lableNumOfSeriesList.size(); i++) {
      Tuple2<String, Long> tup = lableNumOfSeriesList.get(i);
      if (labels.contains(tup.first)) {
        tup.second = tup.second - 1;
      }
    }
  }

  /**
   * First removes clusters that already hold numInACluster representatives. Then, walking the list
   * in order, the first known cluster with a count of zero or less and every later entry are
   * removed; e.g. [(A,0),(B,1)] removes both A and B, while [(A,2),(B,0)] removes only B.
   */
  private void removeClusters(Set<String> useClusters, List<Tuple2<String, Long>> lableNumOfSeriesList) {
    for (Map.Entry<String, ClusterRespresentSeries> entry : this.representRecordsMap.entrySet()) {
      if (entry.getValue().getNumOfRepresentSeries() >= this.settings.getNumInACluster()) {
        useClusters.remove(entry.getKey());
      }
    }
    // Once one cluster has no remaining count left, it and all following clusters are dropped
    boolean removeBack = false;
    for (int i = 0; i < lableNumOfSeriesList.size(); i++) {
      Tuple2<String, Long> tup = lableNumOfSeriesList.get(i);
      ClusterRespresentSeries clustSeries = this.representRecordsMap.get(tup.first);
      if ((clustSeries != null) && (tup.second <= 0)) {
        removeBack = true;
      }
      if (removeBack) {
        useClusters.remove(tup.first);
      }
    }
  }

  /**
   * Builds a new map holding only clusters with at least one representative; the entries are the
   * same objects as in representRecordsMap.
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
   * Each call opens a fresh iterator on the channel; RepSeriesRecordIterator reads features at the
   * shared feature indices.
   */
  private Traversable<RepSeriesRecord> getMapRecordIterator(final RecordChannel inputRecordChannel) {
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
        // Standardize features with the shared mean and variance
        if ((mean != null) && (variance != null) && (oneRec.getFeatures() != null) && (mean.length == variance.length) && (mean.length == oneRec.getFeatures().length)) {
          for (int i = 0; i < mean.length; i++) {
            // Features with zero variance keep their raw value to avoid dividing by zero.
            // Otherwise, e.g. value 5, mean 3, variance 4 gives (5 - 3) / 2 = 1, written back into
            // the record's feature array.
            if (Double.compare(variance[i], 0) > 0) {
              oneRec.getFeatures()[i] = (oneRec.getFeatures()[i] - mean[i]) / Math.sqrt(variance[i]);
            }
          }
        }
        return oneRec;
      }
    };
  }
}
