/*
 * Accumulates, per reduce task, the squared residual between observed and predicted target and the
 * squared observed target, from the two-value records the map side emits. init must run first: it
 * reads the lag and intercept parameters, then the alpha array and, with an intercept, the target
 * mean from the shared data. getReduceResult copies the running sums into an InnerScoreMRresult
 * that the finalizer adds up across tasks.
 */
package com.qualara.ac.ppm.mr.innerscore;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.results.PPMReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.IOException;

import org.apache.log4j.Logger;

public class InnerScoreReduceResult extends PPMReduceResult {

  private final static Logger log = Logger.getLogger(InnerScoreReduceResult.class);

  private transient int maxTimeLag = 0; // max time lag

  private transient double[] alphaArr = null; // alpha(beta) array

  // result for reduce
  protected InnerScoreMRresult result;

  private transient double y_square = 0;

  private transient double y_preY_square = 0;

  private transient double y_mean = 0; // Mean of Y.

  private transient boolean hasIntercept = false;

  public InnerScoreReduceResult() {

  }

  @Override
  public void init(Parameters parameters, DataInput sharedData) {

    super.init(parameters, sharedData);
    ParamParser parser = ParamParser.getParser(parameters);
    maxTimeLag = parser.getInt("arLag");
    hasIntercept = parser.getBool("intercept");

    result = new InnerScoreMRresult();
    try {
      alphaArr = ACSerializationUtils.readDoubleArray(sharedData);
      if (hasIntercept) {
        y_mean = sharedData.readDouble();
      }
    } catch (IOException e) {
      log.error(e.getMessage());
      e.printStackTrace();
    }

    if (alphaArr == null || maxTimeLag != alphaArr.length) {
      log.error("Alpha Array should have same lengh with MaxLag");
    }
    log.debug("init InnerScoreReduceResult");

  }

  // merge predicted y , Init y for each location; compute y_square, y_preY_square
  @Override
  public void mergeResult(Record record) {

    // Reads one location key, one time key and two real values, matching what InnerScoreMapResult
    // writes.
    MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 1, 2, record, null);

    double preY = 0, initY = 0;
    if (multiRecord.getRealValueList().get(0).isNull()) {
      preY = Double.NaN;
    } else {

      preY = multiRecord.getRealValueList().get(0).getVal();
    }
    if (multiRecord.getRealValueList().get(1).isNull()) {

      initY = Double.NaN;
    } else {

      initY = multiRecord.getRealValueList().get(1).getVal();
    }

    // A null slot becomes NaN first; the record adds to neither sum when MissingValue.isMissing
    // flags either value.
    if (!(MissingValue.isMissing(preY) || MissingValue.isMissing(initY))) {

      if (hasIntercept) {// Make use of adjust Y.
        // With an intercept the target is centered on y_mean: initY 5, preY 4 and y_mean 3 add 4
        // here and 1 to the residual sum.
        y_square += ((initY - y_mean) * (initY - y_mean));
      } else {
        y_square += (initY * initY);
      }
      y_preY_square += ((initY - preY) * (initY - preY));

    }

  }

  @Override
  public ACSerializable getReduceResult() {

    log.debug("get InnerScoreReduceResult");
    // Overwrites rather than adds, so each call returns the totals accumulated so far.
    result.setY_preY_square(y_preY_square);
    result.setY_square(y_square);
    return result;
  }

  // setters
  public void setMaxTimeLag(int maxTimeLag) {

    this.maxTimeLag = maxTimeLag;
  }

  public void setAlphaArr(double[] alphaArr) {

    this.alphaArr = alphaArr;
  }
}
