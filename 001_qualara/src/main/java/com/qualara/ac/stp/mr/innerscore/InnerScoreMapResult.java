package com.qualara.ac.stp.mr.innerscore;

import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.STCompUtils;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.fitautoregressive.AutoRegresiveMapResult;
import com.qualara.ac.stp.mr.fitmodelcheckgoodness.FitModelCheckShareData;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <code>InnerScoreMapResult</code> provides default implementation of
 * {@link StpMapResult} for Score part in one step ahead prediction with the
 * map-reduce framework.
 * 
 * InnerScoreMapResult implements setShareData, updateResult and getResult of
 * the class {@link StpMapResult}
 * 
 * The responsibility of InnerScoreMapResult is to calculate partial result and
 * then aggregate using the reducer key, generating the output of the
 * following form
 * 
 * 
 * <pre>
 *    reducer key        sort field 1              sort field 2 
 *  Location index |  Location index(Int)  |      Time(Real)        |  Computed y| Initial y | 
 * </pre>
 */
public class InnerScoreMapResult extends AutoRegresiveMapResult {
  private static final Logger log = LogManager
      .getLogger(InnerScoreMapResult.class);

  /**
   * To store shareData from previous map reduce job
   */
  protected FitModelCheckShareData fitShareData;

  @Override
  protected void setShareData() {
    log.debug("set data for InnerScoreMapResult");
    this.fitShareData = STPUtils.readObject(FitModelCheckShareData.class,
        sharedData);
    this.autoRegShareData = fitShareData.getAutoRegresiveShareData();
  }

  @Override
  public void updateResult(double[] record, STPoint pt, double time) {
    // A negative index means the point is not among the known locations; such records produce no
    // output.
    int locationIndex = autoRegShareData.getStLocations().searchLocationIndex(
        pt);
    if (locationIndex < 0)
      return;

    List<DataVal> listSort1 = new ArrayList<DataVal>();
    // Location index is both the reducer key and the first sort field, so each reducer sees one
    // location's rows ordered by time.
    listSort1.add(new IntVal(locationIndex));

    List<DataVal> listSort2 = new ArrayList<DataVal>();
    listSort2.add(new RealVal(time));

    List<RealVal> realValueList = new ArrayList<RealVal>();

    // Always appends exactly two values, which the reducer reads back as computed y then initial
    // y.
    generateRealVarList(record, realValueList);

    result.add(new MultiSortRecord(listSort1, listSort2, realValueList, null));

  }

  @Override
  public List<MultiSortRecord> getResult() {
    log.debug("get InnerSocreMapResult");
    return result;
  }

  /**
   * Generate the list of RealVal for updateResult in InnerScoreMapResult. The
   * list holds the computed y, predicted from the design matrix and beta, and
   * the initial y, which is the target value. If the record has a missing
   * target or predictor, both entries are null.
   * 
   * 
   * @param record
   *          data record
   * @param realVarList
   */
  protected void generateRealVarList(double[] record, List<RealVal> realVarList) {

    // Both entries are written as null rather than skipped, keeping every record at two values.
    if (STPUtils
        .hasMissingValue(record, this.indexesOfTargetAndPredictors)) {
      realVarList.add(RealVal.makeNull());
      realVarList.add(RealVal.makeNull());
    } else {
      LiteDesignMatrix dM = this.fitShareData.getAutoRegresiveShareData()
          .getDesignMatrix();
      // The row is expanded into sparse form: vIndices and vValues hold one slot per effect of the
      // design matrix.
      int numEff = dM.getNEffects();
      int[] vIndices = new int[numEff];
      double[] vValues = new double[numEff];
      dM.expandRowX(record, vIndices, vValues);

      double preY = STCompUtils.predictTarget(vIndices, vValues,
          this.fitShareData.getAutoRegresiveShareData().getBeta());
      realVarList.add(new RealVal(preY));

      // The target is taken to be the last entry of indexesOfTargetAndPredictors.
      double initY = record[indexesOfTargetAndPredictors[indexesOfTargetAndPredictors.length - 1]];
      realVarList.add(new RealVal(initY));
    }

  }

}
