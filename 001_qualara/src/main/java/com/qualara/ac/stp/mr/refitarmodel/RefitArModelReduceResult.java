package com.qualara.ac.stp.mr.refitarmodel;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.base.SequenceValues;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <code>RefitArModelReduceResult</code> provides default implementation of
 * {@link StpReduceResult} for Completeness check part in one step ahead
 * prediction with the map-reduce framework.
 * 
 * RefitArModelReduceResult implements mergeResult and getReduceResult, init of
 * the parent class StpReduceResult
 * 
 * The responsibility of RefitArModelReduceResult is to calculate intermediate
 * result.
 */

public class RefitArModelReduceResult extends StpReduceResult {
  private static final Logger log = LogManager
      .getLogger(RefitArModelFinalizerResult.class);

  /**
   * To store the reduceResult
   */
  private ProvMeansState reducerResult;

  /**
   * Maximum lag for time to be used in refit ar model map reduce task.
   */
  private int arLag;
  /**
   * To store share data for reduce result
   */
  private RefitARModelRedShareData reducerData;

  /**
   * z when first process the vector of y in each time step, no lag, no
   * transformation.
   */
  private double[] zOriginal;
  /**
   * Transformed zOriginal, it used for transform y from each stage
   */
  private double[] zTrans;
  /**
   * Storing the transformed lag values of z, the length of zLagTransform is
   * arLag+1
   */
  private SequenceValues<double[]> zLagTransform;
  /**
   * Number of Z's with initial values
   */
  private int gzCount;
  /**
   * The key to reducer, which is the index of location, used to uniquely
   * determine reducer
   */
  private long reducerKey;
  /**
   * Record count used to calculate some variables.
   * 
   */
  private int zNum;

  /**
   * Lagged transformed z values, followed by the missing-indicator values and
   * the target; the length is arLag + gzCount + 1.
   */
  private double[] zlagPredictorsAndTarget;

  /**
   * A part of parameter to compute transformed z
   */
  private DenseRectMatrix iMiss;

  /**
   * Another part of parameter to compute transformed z
   */
  private DenseRectMatrix iMissTrans;

  @Override
  public void init(Parameters parameters, DataInput sharedData) {
    super.init(parameters, sharedData);
    // get job parameter
    ParamParser parser = ParamParser.getParser(parameters);
    arLag = parser.getInt("arLag");
    this.reducerData = STPUtils
        .readObject(RefitARModelRedShareData.class, sharedData);

    // The buffer layout is arLag lagged values, then gzCount missing indicators, then the target;
    // e.g. arLag=2, gzCount=3 gives length 6.
    this.gzCount = this.reducerData.getRecordsQZ().calculateSize();
    zlagPredictorsAndTarget = new double[arLag + gzCount + 1];
    reducerResult = new ProvMeansState(new ProvMeans(zlagPredictorsAndTarget.length,false));

    // n is the number of locations, the row count of the inverse matrix; z arrays and the miss
    // matrices have one row per location.
    int n = this.reducerData.getMatHsInv().getNRows();
    zOriginal = new double[n];
    zTrans = new double[n];

    iMiss = new DenseRectMatrix(n, gzCount);
    iMissTrans = new DenseRectMatrix(n, gzCount);

    zNum = 0;
    // initial value of reducer key
    this.reducerKey = Integer.MIN_VALUE;
    log.debug("init RefitArModelReduceResult");

  }

  @Override
  public void mergeResult(Record record) {
    // sort#1 = current reducer Key
    // sort#2 = (time, zindex)
    // result field = z
    MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 2, 1,
        record, null);

    // current reducer key is location_index of current data record
    long currentReducerKey = ((IntVal) multiRecord.getSortingFields().get(0))
        .getVal();

    RealVal zValue = (RealVal) multiRecord.getRealValueList().get(0);
    // get time and the Zindex of current data record
    int timeIndex = (int) ((RealVal) multiRecord
        .getSecondarySortingFields().get(0)).getVal();
    // pointIndex selects the slot in zOriginal, so it must be below n.
    long pointIndex = ((IntVal) multiRecord
        .getSecondarySortingFields().get(1)).getVal();
    // set value of Z
    zOriginal[(int) pointIndex] = zValue.getVal();

    // Z^* starts with 0, when zNum < the total number of location
    zNum++;

    // A new reducer key restarts the lag sequence at the current time; the record that triggers
    // this is not transformed.
    if (reducerKey != currentReducerKey) {
      reducerKey = currentReducerKey;
      // the array length is equal to the number of lag for the vector of
      // zOriginal
      zLagTransform = new SequenceValues<double[]>(arLag + 1, timeIndex);

    } else if (zNum >= this.reducerData.getMatHsInv().getNRows()) {
      // Once n values are collected for a time step, the counter is reset and the whole vector is
      // transformed and pushed into the lag sequence.
      zNum = 0;
      this.reducerData.getMatHsInv().computeLV(zOriginal, zTrans);
      zLagTransform.increaseSequence(zTrans);
      // Output rows are produced only after enough time steps fill the arLag+1 lags.
      if (zLagTransform.hasInitialValues()) {
        STPUtils.setIMissMatrix(this.reducerData.getRecordsQZ()
            .getLocationsByTime(timeIndex), iMiss);
        this.reducerData.getMatHsInv().computeLR(iMiss, iMissTrans);

        int n = this.reducerData.getMatHsInv().getNRows();
        // One ProvMeans update per location, all sharing the same reused buffer.
        for (int i = 0; i < n; i++) {
          // generate the zLagTransform
          this.constructZLagRecord(this.zLagTransform, iMissTrans.getRow(i), i);
          // update the result
          this.reducerResult.getProvMeans().update(zlagPredictorsAndTarget);
        }

      }
    }
  }


  /**
   * Construct zLagTransform for each row in iMissTrans matrix, with
   * zLagTransform we can merge the result of reducer by using ProvMeans
   * 
   * @param zLagTransform
   * 
   * @param miss
   * @param locationIndex
   */
  private void constructZLagRecord(
      SequenceValues<double[]> zLagTransform, double[] miss,
      int locationIndex) {

    // Index of the newest time step in the sequence; the target comes from it, and the lags step
    // back one time each.
    int iLagStart = zLagTransform.getLowerIndexOfSequences() + zLagTransform.getSizeOfSequences() - 1;

    // in the following data structure, miss is from current time point's self
    // transform
    if (miss.length > 0)
      System.arraycopy(miss, 0, this.zlagPredictorsAndTarget, this.arLag,
          miss.length);
    // The target is the newest transformed z for this location, stored in the last slot.
    this.zlagPredictorsAndTarget[this.zlagPredictorsAndTarget.length - 1] = zLagTransform
        .getValue(iLagStart)[locationIndex];
    // Slot 0 holds lag 1, slot arLag-1 holds lag arLag.
    for (int i = 0; i < this.arLag; i++) {
      iLagStart--;
      this.zlagPredictorsAndTarget[i] = zLagTransform.getValue(iLagStart)[locationIndex];
    }
  }

  @Override
  public ACSerializable getReduceResult() {
    log.debug("get RefitArModelReduceResult");
    return this.reducerResult;
  }
}
