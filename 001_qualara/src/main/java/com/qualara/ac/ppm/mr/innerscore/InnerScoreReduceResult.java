/*
 * Reduce step of the inner-score job. It reads each mapped record's predicted and observed target
 * and builds two sums of squares. The residual sum adds (observed - predicted)^2. The total sum
 * adds observed^2, or (observed - mean)^2 when the model has an intercept. init must run first: it
 * reads arLag and the intercept flag, then the alpha array from the shared data, followed by the
 * mean when there is an intercept. getReduceResult copies both sums into an InnerScoreMRresult for
 * the finalizer to merge.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InnerScoreReduceResult extends PPMReduceResult {
   private static final Logger log = LogManager.getLogger(InnerScoreReduceResult.class);

   private transient int maxTimeLag = 0;
   private transient double[] alphaArr = null;
   protected InnerScoreMRresult result;
   private transient double y_square = 0;
   private transient double y_preY_square = 0;
   private transient double y_mean = 0;
   private transient boolean hasIntercept = false;

   @Override
   public void init(Parameters parameters, DataInput sharedData) {
      super.init(parameters, sharedData);

      ParamParser parser = ParamParser.getParser(parameters);
      maxTimeLag = parser.getInt("arLag");
      hasIntercept = parser.getBool("intercept");

      result = new InnerScoreMRresult();
      try {
         alphaArr = ACSerializationUtils.readDoubleArray(sharedData);
         // The mean is read only when there is an intercept, so in that case the shared stream
         // must carry it right after the alpha array.
         if (hasIntercept)
            y_mean = sharedData.readDouble();
      } catch (IOException e) {
         log.error(e.getMessage());
         e.printStackTrace();
      }
      // A read failure or a length mismatch is only logged, and initialization carries on.
      if (alphaArr == null || maxTimeLag != alphaArr.length) {
         log.error("Alpha Array should have same lengh with MaxLag");
      }
      log.debug("init InnerScoreReduceResult");
   }

   @Override
   public void mergeResult(Record record) {

      // The layout matches the mapper: one sort field, one secondary field, and two real values,
      // predicted first and observed second.
      MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 1, 2, record, null);

      double preY = 0.0;
      double initY = 0.0;

      if (multiRecord.getRealValueList().get(0).isNull())
         preY = Double.NaN;
      else
         preY = multiRecord.getRealValueList().get(0).getVal();

      if (multiRecord.getRealValueList().get(1).isNull())
         initY = Double.NaN;
      else
         initY = multiRecord.getRealValueList().get(1).getVal();

      // A record with either value missing adds nothing to either sum. Example without an
      // intercept: observed 3 and predicted 2.5 add 9 to y_square and 0.25 to y_preY_square.
      if (!MissingValue.isMissing(preY) && !MissingValue.isMissing(initY)) {
         if (hasIntercept) {
            y_square += (initY - y_mean) * (initY - y_mean);
         } else {
            y_square += initY * initY;
         }
         y_preY_square += (initY - preY) * (initY - preY);
      }

   }

   @Override
   public ACSerializable getReduceResult() {
      log.debug("get InnerScoreReduceResult");
      result.setY_preY_square(y_preY_square);
      result.setY_square(y_square);
      return result;
   }

   public void setMaxTimeLag(int maxTimeLag) {
      this.maxTimeLag = maxTimeLag;
   }

   public void setAlphaArr(double[] alphaArr) {
      this.alphaArr = alphaArr;
   }

}
