/*
 * Map step of the inner-score job. For each input record it finds the record's index among the
 * shared locations and emits one MultiSortRecord. That record is keyed by location index, sorted
 * secondarily by time, and carries the model's predicted target and the observed target.
 * setShareData must run before updateResult, because the prediction uses the design matrix and
 * beta read there. After each updateResult call, result holds at most one record.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InnerScoreMapResult extends AutoRegresiveMapResult {
   private static final Logger log = LogManager.getLogger(InnerScoreMapResult.class);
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

   @Override
   public void updateResult(double[] record, STPoint pt, double time) {
      // Clearing first means each call emits only the current record. A point with no location
      // index leaves the list empty.
      result.clear();
      int locationIndex = autoRegShareData.getStLocations().searchLocationIndex(pt);
      if (locationIndex < 0) {
         // invalid record
         return;
      }

      List<DataVal> listSort1 = new ArrayList<DataVal>();
      listSort1.add(new IntVal(locationIndex));

      List<DataVal> listSort2 = new ArrayList<DataVal>();
      listSort2.add(new RealVal(time));

      List<RealVal> realValueList = new ArrayList<RealVal>();
      generateRealVarList(record, realValueList);

      result.add(new MultiSortRecord(listSort1, listSort2, realValueList, null));

   }

   @Override
   public List<MultiSortRecord> getResult() {
      log.trace("get InnerSocreMapResult");

      return result;
   }

   protected void generateRealVarList(final double[] record, final List<RealVal> realVarList) {
      // A missing target or predictor still yields two null values. This keeps the two-value
      // layout that the reducer reads by position.
      if (PPMUtils.hasMissingValue(record, indexesOfTargetAndPredictors)) {
         realVarList.add(RealVal.makeNull());
         realVarList.add(RealVal.makeNull());
      } else {
         LiteDesignMatrix dM = fitShareData.getAutoRegresiveShareData().getDesignMatrix();
         int numEff = dM.getNEffects();
         int[] vIndices = new int[numEff];
         double[] vValues = new double[numEff];
         // expandRowX fills the sparse effect indices and values for this row, and predictTarget
         // combines them with beta into the fitted value.
         dM.expandRowX(record, vIndices, vValues);
         double preY = STCompUtils.predictTarget(vIndices, vValues,
                  fitShareData.getAutoRegresiveShareData().getBeta());
         realVarList.add(new RealVal(preY));
         // The observed target is taken from the column named by the last entry of
         // indexesOfTargetAndPredictors.
         double initY = record[indexesOfTargetAndPredictors[indexesOfTargetAndPredictors.length - 1]];
         realVarList.add(new RealVal(initY));
      }
   }

}
