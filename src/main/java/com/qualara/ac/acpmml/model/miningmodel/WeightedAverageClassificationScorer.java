/*
 * Combines the segment models' class probabilities into one weighted average per category and
 * predicts the category with the highest average. The base outputs and their weights are collected
 * by the superclass score call. The result record also gets a confidence value, chosen by the
 * confidence policy, plus the top probability and one probability per category.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.Map;

/**
 * A scorer to handle an mining model with prediction of weighted average for classification.
 * 
 * 
 */
public class WeightedAverageClassificationScorer extends MultiModelScorer {
    
    /**
     * Constructor
     * @param model  The mining model
     */
   public WeightedAverageClassificationScorer(MiningModel model) {
      super(model);
   }

   
   @Override
   public Record score(Record inputRecord, boolean isEncoded) {
      Record nullRecord = super.score(inputRecord, isEncoded);
      if (nullRecord != null) {
         return nullRecord; // Output nulls if no predicated variables.
      }
      
      OutputRecord record = (OutputRecord) getOutputRecord();
      
      // Maps each target category to the field index that holds its probability in every base
      // model output.
      Map<DataVal, Integer> probCatIndexes = model.getProbCatIndexes();

      double[] probs = new double[probCatIndexes.size()];
      double maxProb = 0.0D;
      DataVal win = null;
      
      // Weights are normalised by their total, so they do not need to sum to one.
      double totalWeight = 0;
      for (double w : baseModelWeights) {
          totalWeight += w;
      }
      
      //加权平均法，计算各个目标分类项的概率值，选择概率值大的为最终预测结果
      int i = 0;
      // Each category's average is sum(p_j * w_j) / W over models with a non-null value. With
      // weights 1 and 3 and probabilities 0.2 and 0.6 this gives (0.2 + 1.8) / 4 = 0.5.
      for (Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
         for (int j = 0; j < baseModelOutputs.size(); j++) {
            OutputRecord baseOutput = baseModelOutputs.get(j);
            DataVal dataVal = baseOutput.getField(it.getValue());
            if (!dataVal.isNull()) {
                RealVal realVal = (RealVal) dataVal;
                probs[i] += realVal.getVal() * baseModelWeights.get(j) / totalWeight;
            }
         }
         // The comparison is strict, so on a tie the category met first in map order is kept; if
         // every average is zero, win stays null.
         if (probs[i] > maxProb) {
            maxProb = probs[i];
            win = it.getKey();
         }
         i++;
      }
      
      record.setPrediction(win);

      
      if (model.getSettings().getConfidencePolicy() == ConfidencePolicy.onProbability) {
          record.setConfidence(maxProb);
      } else {
          record.setConfidence(confidenceOnIncreace(probs));
      }
      
      record.setProbability(maxProb);
      i = 0;
      // This walk relies on the map iterating in the same order as the first loop, so that
      // probs[i] belongs to the same category.
      for (Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
          record.setProbability(it.getKey(), probs[i]);
          i++;
      }
      
      return record;
   }   
    
}
