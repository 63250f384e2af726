package com.qualara.ac.stp.mr.innerscore;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <code>InnerScoreReduceResult</code> provides default implementation of
 * {@link StpReduceResult} for Score part in one step ahead prediction with the
 * map-reduce framework.
 * 
 * InnerScoreReduceResult implements mergeResult, getReduceResult,and init of
 * the parent class StpReduceResult
 * 
 * The responsibility of InnerScoreReduceResult is to calculate intermediate
 * result, TE(traget sum of squares) and EE(error sum of squares).
 */
public class InnerScoreReduceResult extends StpReduceResult {
  /**
   * Both fields below are transient, so only result travels with the serialized reduce result.
   */
  private static final Logger log = LogManager
      .getLogger(InnerScoreReduceResult.class);

  /**
   * Max time lag set by user
   */
  private transient int maxTimeLag = 0;

  /**
   * Auto corelation coefficient
   */
  private transient double alphaArr[] = null;

  /**
   * To merge the result from each reduceResult
   */
  protected InnerScoreMRresult result;
  /**
   * Target sum of squares
   */
  private transient double y_square = 0;
  /**
   * Error sum of squares
   */
  private transient double y_preY_square = 0;

  /**
   * Mean for target in each location
   */
  private transient double y_mean = 0;

  /**
   * Indicate whether the model has intercept
   */
  private transient boolean hasIntercept = false;

  @Override
  public void init(Parameters parameters, DataInput sharedData) {
    super.init(parameters, sharedData);
    ParamParser parser = ParamParser.getParser(parameters);
    this.maxTimeLag = parser.getInt("arLag");
    this.hasIntercept = parser.getBool("intercept");

    result = new InnerScoreMRresult();
    try {
      // alphaArr is a array of modified auto correlation coefficient
      this.alphaArr = ACSerializationUtils.readDoubleArray(sharedData);
      if (this.hasIntercept)
        y_mean = sharedData.readDouble();
    } catch (IOException e) {
      // A read failure is only logged; init continues with whatever was read.
      log.error(e.getMessage());
      e.printStackTrace();
    }
    // A length mismatch is logged but not rejected.
    if (alphaArr == null || this.maxTimeLag != alphaArr.length)
      log.error("Alpha Array should have same lengh with MaxLag");
    log.debug("init InnerScoreReduceResult");
  }

  @Override
  public void mergeResult(Record record) {
    // record key: location_index(Int)
    // sort field1: location_index(Int)
    // sort fiedl 2: Time(Real)
    // value: computed y, Initial y
    MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 1, 2,
        record, null);

    // result field: computed y , initial y
    // get the predicted Y and target Y from the first and second item of the
    // result field separately
    double preY = 0;
    double initY = 0;
    // Null values become NaN so that the missing check below skips the record.
    if (((RealVal) multiRecord.getRealValueList().get(0)).isNull()) {
      preY = Double.NaN;
    } else {
      preY = ((RealVal) multiRecord.getRealValueList().get(0)).getVal();
    }
    if (((RealVal) multiRecord.getRealValueList().get(1)).isNull()) {
      initY = Double.NaN;
    } else {
      initY = ((RealVal) multiRecord.getRealValueList().get(1)).getVal();
      // The target mean and variance are updated for every non-null target, even when the
      // prediction is missing.
      this.result.getyMeanVariance().update(initY);
    }

    if (!MissingValue.isMissing(preY) && !MissingValue.isMissing(initY)) {
      // With an intercept the target sum of squares is centred on y_mean, e.g. y=5, mean=3 adds 4;
      // without one it adds 25.
      if (hasIntercept)
        this.y_square += (initY - y_mean) * (initY - y_mean);
      else
        this.y_square += initY * initY;
      this.y_preY_square += (initY - preY) * (initY - preY);

    }
  }

  @Override
  public ACSerializable getReduceResult() {
    log.debug("get InnerScoreReduceResult");
    // The sums are copied into result only here, so this must run after all records are merged.
    result.setY_preY_square(y_preY_square);
    result.setY_square(y_square);
    return result;
  }

  /**
   * Set maximum time lag for this model
   * 
   * @param maxTimeLag
   *          The max time lag to use in auto-regressive model.
   */
  public void setMaxTimeLag(int maxTimeLag) {
    this.maxTimeLag = maxTimeLag;
  }

  /**
   * Set the alphaArr array for this model
   * 
   * @param alphaArr
   *          The array signifies auto regressive coefficients alpha.
   */
  public void setAlphaArr(double alphaArr[]) {
    this.alphaArr = alphaArr;
  }

}
