/*
 * Builds running cross-product statistics of expanded regression rows for a stream of numeric
 * records, then combines partial results from separate workers. The DataInput constructor reads a
 * FitRegressionSharedData to obtain location columns, points to exclude and the design matrix, and
 * sizes reusable row buffers from it. updateForIterator pushes each record through processRecord,
 * which skips excluded locations and feeds the expanded row into ProvMeans. merge folds another
 * result's statistics and counts into this one, and only the ProvMeans state is serialized.
 */
package com.qualara.ac.stp.mr.fitregression2;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.analyticframework.api.Traversable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Accumulates and merges the cross-products of the expanded design rows.
 */
public class FitRegressionResult implements ACSerializable,
                                            IteratorUpdatable,
                                            Mergeable<FitRegressionResult> {
  
  private static final long serialVersionUID = 5729754679756481322L;

  private static final Logger log = Logger.getLogger(FitRegressionResult.class);

  private List<Integer> indexesOfLocations = null;
  private int dimension = 2;
  private Set<STPoint> invalidPoints = null;
  private LiteDesignMatrix designMatrix = null;
  private boolean hasIntercept = false;
  private double[] designRowValues = null;
  private int[] designIndices = null;
  private double[] designNonZeroValues = null;
  
  /**
   * The no-argument constructor keeps this empty ProvMeans, which is what readObject later
   * replaces.
   */
  private ProvMeans provMeans = new ProvMeans();
  
  private double nTotalRecs = 0;
  private double nValidRecs = 0;
  
  /**
   * Starts at 1 to count this instance itself; each successful merge adds exactly one regardless
   * of how many results the other side had merged.
   */
  private int nResults = 1;

  public FitRegressionResult() {
  }

  /**
   * A null input leaves every design field null, so such an instance can only be merged into or
   * deserialized, not fed records.
   */
  public FitRegressionResult(DataInput input) {
    if (input != null) {
      FitRegressionSharedData sharedData = new FitRegressionSharedData();
      try {
        sharedData.readObject(input);
      } catch (IOException e) {
        throw new ACException(ACMessages.SERIALIZATION_ERROR);
      }
      
      indexesOfLocations = sharedData.getIndexesOfLocations();
      dimension = indexesOfLocations.size();
      designMatrix = sharedData.getDesignMatrix();
      invalidPoints = sharedData.getInvalidLocations();
      
      // One slot beyond the model parameters is reserved; getyMean reads the last mean, so that
      // final position carries the extra value.
      int nParams = designMatrix.getNParameters() + 1;
      hasIntercept = designMatrix.hasIntercept();
      // With an intercept a dense buffer of nParams values is reused per row; otherwise sparse
      // index and value buffers sized nEffects + 1 hold only the non-zero entries.
      if (hasIntercept) {
        designRowValues = new double[nParams];
      } else {
        int nEffects = designMatrix.getNEffects() + 1;
        designIndices = new int[nEffects];
        designNonZeroValues = new double[nEffects];
      }
      
      provMeans = new ProvMeans(nParams, hasIntercept);
      
      if (log.isDebugEnabled()) {
        log.debug("Intercept : " + hasIntercept);
        log.debug("Parameters : " + nParams);
        // Integer division truncates, e.g. 3 covariates over 10 parameters logs 30.
        log.debug("Percent of Covariates : " + (designMatrix.getNCovariates() * 100 / nParams));
      }
    }

  }
  
  public LiteDesignMatrix getDesignMatrix() {
    return designMatrix;
  }
  
  public Set<STPoint> getInvalidPoints() {
    return invalidPoints;
  }

  public ProvMeans getProvMeans() {
    return provMeans;
  }

  public double getnTotalRecs() {
    return nTotalRecs;
  }

  public double getnValidRecs() {
    return nValidRecs;
  }

  /**
   * Returns 1.0 when no means exist yet; otherwise the last accumulated mean.
   */
  public double getyMean() {
    double res = 1.0;
    if (provMeans.getMeans() != null) {
      int pos = provMeans.getMeans().length-1;
      res = provMeans.getMeans()[pos];
    }
    return res;
  }

  /**
   * An empty or null exclusion set skips building a point; otherwise the point is assembled from
   * the record's values at each location column index, in list order, and looked up in the set.
   */
  protected boolean isInvalidPoint(double[] record) {
    boolean invalid = false;
    if (invalidPoints != null && invalidPoints.size() > 0) {
      STPoint pt = new STPoint(dimension);
      for (int i = 0; i < dimension; ++i) {
        pt.setCoordinate(i, record[indexesOfLocations.get(i)]);
      }
      invalid = invalidPoints.contains(pt);
      pt = null;
    }
    return invalid;
  }

  /**
   * Excluded records are dropped silently and do not reach ProvMeans; every kept record is added
   * with weight 1.0.
   */
  protected void processRecord(double[] record) {
    if (!isInvalidPoint(record)) {
      boolean result = false;
      if (hasIntercept) {
        result = designMatrix.expandRowXY(record, designRowValues);
        if (result) {
          result = provMeans.update(designRowValues, 1.0);
        }
      } else {
        result = designMatrix.expandRowXY(record, designIndices, designNonZeroValues);
        if (result) {
          result = provMeans.update(designNonZeroValues, designIndices, 1.0);
        }
      }
      
      // A failed expansion or a failed update both abort the whole pass with INTERNAL_ERROR
      // instead of skipping the row.
      if (!result) {
        log.error("Failed to update cross-products matrix.");
        throw new ACException(ACMessages.INTERNAL_ERROR);
      }
    }
  }

  /**
   * The iterator must be a FilterRecordIterator or the casts throw ClassCastException after all
   * records were consumed.
   */
  @Override
  public void updateForIterator(Traversable<double[]> iter) {
    while (iter.hasNext()) {
      processRecord(iter.next());
    }
    
    // Counts are assigned, not added, so calling this twice keeps only the second iterator's
    // totals while ProvMeans keeps accumulating across both.
    nTotalRecs = ((FilterRecordIterator) iter).getNTotalRecords();
    nValidRecs = ((FilterRecordIterator) iter).getNValidRecords();
  }

  /**
   * A null result, or one without ProvMeans, is ignored and does not bump nResults; e.g. merging
   * two results into a fresh one yields getNMerged() of 3.
   */
  @Override
  public void merge(FitRegressionResult result) {
    if (result != null && result.getProvMeans() != null) {
      if (!provMeans.merge(result.getProvMeans())) {
        log.error("Error occured on merging cross-products.");
        throw new ACException(ACMessages.INTERNAL_ERROR);
      }
      nTotalRecs += result.getnTotalRecs();
      nValidRecs += result.getnValidRecs();
      ++nResults;
    }
  }

  @Override
  public int getNMerged() {
    if (log.isDebugEnabled()) {
      log.debug("nTotalRecs = " + nTotalRecs);
      log.debug("nValidRecs = " + nValidRecs);
      log.debug("getNMerged() = " + nResults);
    }
    
    return nResults;
  }

  /**
   * Only ProvMeans is written; record counts, nResults and the design buffers are not, so a
   * deserialized copy reports zero counts and nResults of 1.
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    ACSerializationUtils.writeObject(ProvMeans.class, provMeans, dataOutput);
  }

  /**
   * Replaces ProvMeans in place and returns this same instance.
   */
  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    provMeans = ACSerializationUtils.readObject(ProvMeans.class, dataInput);
    return this;
  }

  @Override
  public String toString() {
    return "FitRegressionResult [designMatrix=" + designMatrix
      + ", hasIntercept=" + hasIntercept + ", designRowValues=" + Arrays.toString(designRowValues)
      + ", designIndices=" + Arrays.toString(designIndices) + ", designNonZeroValues=" + Arrays.toString(designNonZeroValues)
      + ", provMeans=" + provMeans

      + ", nTotalRecs=" + nTotalRecs
      + ", nValidRecs=" + nValidRecs
      + ", nResults=" + nResults
      + "]";
  }

}
