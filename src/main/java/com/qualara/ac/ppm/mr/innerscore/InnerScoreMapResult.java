/*
 * Turns each input record into one sortable record holding the model's predicted target and the
 * observed target, keyed by location index and then time, for the inner-score reducer.
 * setShareData decodes the shared data as covariance-estimation share data and takes its
 * autoregressive part, which supplies the location lookup, design matrix and coefficients, so it
 * must run before updateResult.
 */
package com.qualara.ac.ppm.mr.innerscore;

import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.STCompUtils;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.estimatecovariance.EstimateCovMapShareData;
import com.qualara.ac.ppm.mr.fitarmodel.AutoRegresiveMapResult;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * implementation of map result for inner scores
 * 
 */
public class InnerScoreMapResult extends AutoRegresiveMapResult {
  private final static Logger log = Logger.getLogger(InnerScoreMapResult.class);

  protected EstimateCovMapShareData fitShareData;

  @Override
  protected void setShareData() {

    log.debug("set data for InnerScoreMapResult");
    fitShareData = PPMUtils.readObject(EstimateCovMapShareData.class, sharedData);
    autoRegShareData = fitShareData.getAutoRegresiveShareData();
  }

  @Override
  public void clearResult() {

    result.clear();

  }

  /**
   * update the results, add a (predictY, initY) to result
   * 
   */
  @Override
  public void updateResult(double[] record, STPoint pt, double time) {

    // Clearing first means each call leaves at most one record, and a point whose location lookup
    // returns a negative index leaves the result empty.
    result.clear();
    int locationIndex = autoRegShareData.getStLocations().searchLocationIndex(pt);
    if (locationIndex < 0) {

      return;
    }
    // make sort info
    List<DataVal> listSort1 = new ArrayList<DataVal>(); // location info
    listSort1.add(new IntVal(locationIndex));
    List<DataVal> listSort2 = new ArrayList<DataVal>(); // time info
    listSort2.add(new RealVal(time));
    // make real valueList
    List<RealVal> realValueList = new ArrayList<RealVal>(); // predict and
                                                            // initial variable
                                                            // for each record
    generateRealVarList(record, realValueList);
    // The reducer reads this layout back as one location key, one time key and two real values, so
    // the predicted-then-observed order matters.
    result.add(new MultiSortRecord(listSort1, listSort2, realValueList, null));
  }

  @Override
  public List<MultiSortRecord> getResult() {

    log.trace("get InnerSocreMapResult");
    return result;

  }

  protected void generateRealVarList(double[] record, List<RealVal> realVarList) {
    // When any target or predictor column is missing both slots become null, keeping the two-value
    // layout the reducer expects.
    if (PPMUtils.hasMissingValue(record, indexesOfTargetAndPredictors)) {
      realVarList.add(RealVal.makeNull());
      realVarList.add(RealVal.makeNull());
    } else {
      LiteDesignMatrix dM = fitShareData.getAutoRegresiveShareData().getDesignMatrix();
      int numEff = dM.getNEffects(); // Column number.
      int vIndices[] = new int[numEff];
      double vValues[] = new double[numEff];
      // expandRowX fills the parallel index and value arrays, sized to the number of effects, that
      // predictTarget combines with the coefficient vector.
      dM.expandRowX(record, vIndices, vValues);
      double preY = STCompUtils.predictTarget(vIndices, vValues, fitShareData.getAutoRegresiveShareData().getBeta());
      realVarList.add(new RealVal(preY)); // add predict Y
      // The observed target is taken from the last entry of indexesOfTargetAndPredictors.
      double initY = record[indexesOfTargetAndPredictors[indexesOfTargetAndPredictors.length - 1]];
      realVarList.add(new RealVal(initY)); // add initial Y
    }

  }

}
