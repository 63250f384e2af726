/*
 * Predicts a continuous value as the weighted average of the segment models' predictions, each
 * read from the mining model's predicate field index in the base outputs that the superclass score
 * call gathered.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

/**
 * A scorer to handle a mining model with prediction of weighted average for regression.
 * 
 * 
 */
public class WeightedAverageRegressionScorer extends MultiModelScorer {
    
   /**
    * Constructor
    * 
    * @param model  The mining model
    */
   public WeightedAverageRegressionScorer(MiningModel model) {
      super(model);
   }

   
   @Override
   public Record score(Record inputRecord, boolean isEncoded) {
      Record nullRecord = super.score(inputRecord, isEncoded);
      if (nullRecord != null) {
         return nullRecord; // Output nulls if no predicated variables.
      }
      
      OutputRecord record = (OutputRecord) getOutputRecord();
      
      int predicateIndex = model.getPredicateIndex();

      double predicated = 0;
      
      // The divisor is the sum of all weights, including those of models whose prediction is null.
      double totalWeight = 0;
      for (double w : baseModelWeights) {
          totalWeight += w;
      }
      
      for (int j = 0; j < baseModelOutputs.size(); j++) {
         OutputRecord baseOutput = baseModelOutputs.get(j);
         DataVal dataVal = baseOutput.getField(predicateIndex);
         // A null prediction adds nothing, yet its weight stays in the total: with values 10 and
         // 20 and weights 1 and 3 the result is (10 + 60) / 4 = 17.5, but 10 / 4 = 2.5 if the
         // second value is null.
         if (!dataVal.isNull()) {
             RealVal realVal = (RealVal) dataVal;
             predicated += realVal.getVal() * baseModelWeights.get(j) / totalWeight;
         }
      }
      
      record.setPrediction(new RealVal(predicated));      
      
      return record;
   }

}
