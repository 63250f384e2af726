package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

/**
 * A scorer to handle a mining model with prediction of sum.
 *
 */
public class SumRegressionScorer extends MultiModelScorer {
    
    /**
     * Constructor
     * 
     * @param model  The mining model
     */
   public SumRegressionScorer(MiningModel model) {
      super(model);
   }

   
   @Override
   public Record score(Record inputRecord, boolean isEncoded) {
      // The base scorer returns a non-null record when there is nothing to combine; that record is
      // passed straight through.
      Record nullRecord = super.score(inputRecord, isEncoded);
      if (nullRecord != null) {
         return nullRecord; // Output nulls if no predicated variables.
      }
      
      OutputRecord record = model.getOutputRecord();
      
      double sum = 0;
      for (OutputRecord baseOutput : baseModelOutputs) {
         // Null predictions are skipped rather than counted as zero; if all are null the sum is 0.
         DataVal dataVal = baseOutput.getField(model.getPredicateIndex());
         if (!dataVal.isNull()) {
             RealVal realVal = (RealVal) dataVal;
             sum += realVal.getVal();
         }
      }
      
      record.setPrediction(new RealVal(sum));
      
      return record;
   }

}
