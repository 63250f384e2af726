/*
 * Reduce step of the AR refit. Records arrive grouped by reducer key and ordered by time and point
 * index, and each carries one z value. Once a full time slice is stored, with one z value per row
 * of the shared inverse matrix, computeLV transforms it and the result is pushed into a lag window
 * of arLag + 1 slices. When the window has its initial values, each location adds one row to a
 * running ProvMeans accumulator. That row holds the lagged values, the transformed missing
 * indicators and the current value, and getReduceResult returns the accumulator's state.
 */
package com.qualara.ac.ppm.mr.refitarmodel;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.ac.ppm.base.SequenceValues;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.results.PPMReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RefitArModelReduceResult extends PPMReduceResult {

   private static final Logger log = LogManager.getLogger(RefitArModelFinalizerResult.class);

   private ProvMeansState reducerResult;

   private int arLag;
   private RefitARModelRedShareData reducerData;

   private double[] zOriginal;
   private double[] zTrans;
   private SequenceValues<double[]> zLagTransform;
   private int gzCount;
   private long reducerKey;
   private int zNum;
   private double[] zlagPredictorsAndTarget;
   private DenseRectMatrix iMiss;
   private DenseRectMatrix iMissTrans;

   @Override
   public void init(Parameters parameters, DataInput sharedData) {
      super.init(parameters, sharedData);
      ParamParser parser = ParamParser.getParser(parameters);
      arLag = parser.getInt("arLag");

      reducerData = PPMUtils.readObject(RefitARModelRedShareData.class, sharedData);

      gzCount = reducerData.getRecordsQZ().calculateSize();
      // Row layout: arLag lagged values, then gzCount missing-indicator columns, then the target.
      // Example: arLag 2 and gzCount 3 give length 6, with the target at index 5.
      zlagPredictorsAndTarget = new double[arLag + gzCount + 1];
      reducerResult = new ProvMeansState(new ProvMeans(zlagPredictorsAndTarget.length, false));

      int n = reducerData.getMatHsInv().getNRows();
      zOriginal = new double[n];
      zTrans = new double[n];
      iMiss = new DenseRectMatrix(n, gzCount);
      iMissTrans = new DenseRectMatrix(n, gzCount);

      zNum = 0;
      // no reducer key seen yet
      reducerKey = -2147483648L;

      log.debug("init RefitArModelReduceResult");
   }

   @Override
   public void mergeResult(Record record) {

      // The fields are one sort field (reducer key), two secondary fields (time index, point
      // index) and one real value (z).
      MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 2, 1, record, null);

      long currentReducerKey = ((IntVal) multiRecord.getSortingFields().get(0)).getVal();
      RealVal zValue = multiRecord.getRealValueList().get(0);
      int timeIndex = (int) ((RealVal) multiRecord.getSecondarySortingFields().get(0)).getVal();
      long pointIndex = ((IntVal) multiRecord.getSecondarySortingFields().get(1)).getVal();
      zOriginal[(int) pointIndex] = zValue.getVal();
      ++zNum;
      // A new key starts a fresh lag window at this record's time index. The z value is stored,
      // but no slice is processed on this branch.
      if (reducerKey != currentReducerKey) {
         reducerKey = currentReducerKey;
         zLagTransform = new SequenceValues<double[]>(arLag + 1, timeIndex);
      } else {
         // zNum counts the z values stored since the last processed slice. Reaching the matrix row
         // count marks the slice as complete and resets the count.
         if (zNum >= reducerData.getMatHsInv().getNRows()) {
            zNum = 0;
            reducerData.getMatHsInv().computeLV(zOriginal, zTrans);
            zLagTransform.increaseSequence(zTrans);
            // Rows are produced only after the window holds the initial values it needs for every
            // lag.
            if (zLagTransform.hasInitialValues()) {
               PPMUtils.setIMissMatrix(reducerData.getRecordsQZ().getLocationsByTime(timeIndex), iMiss);
               reducerData.getMatHsInv().computeLR(iMiss, iMissTrans);
               int n = reducerData.getMatHsInv().getNRows();
               for (int i = 0; i < n; ++i) {
                  constructZLagRecord(zLagTransform, iMissTrans.getRow(i), i);
                  reducerResult.getProvMeans().update(zlagPredictorsAndTarget);
               }
            }
         }
      }

   }

   private void constructZLagRecord(SequenceValues<double[]> zLagTransform, double[] miss, int locationIndex) {
      // iLagStart starts at the newest slice in the window. The target comes from that slice and
      // each lag steps one slice back. Example: lower index 4 and size 3 with arLag 2 give the
      // target from slice 6 and lags from slices 5 and 4.
      int iLagStart = zLagTransform.getLowerIndexOfSequences() + zLagTransform.getSizeOfSequences() - 1;
      if (miss.length > 0) {
         // The indicator row fills the slots from index arLag onward, between the lags and the
         // target.
         System.arraycopy(miss, 0, zlagPredictorsAndTarget, arLag, miss.length);
      }
      zlagPredictorsAndTarget[zlagPredictorsAndTarget.length - 1] = zLagTransform.getValue(iLagStart)[locationIndex];
      for (int i = 0; i < arLag; ++i) {
         iLagStart--;
         zlagPredictorsAndTarget[i] = zLagTransform.getValue(iLagStart)[locationIndex];
      }
   }

   @Override
   public ACSerializable getReduceResult() {
      log.debug("get RefitArModelReduceResult");
      return reducerResult;
   }

}
