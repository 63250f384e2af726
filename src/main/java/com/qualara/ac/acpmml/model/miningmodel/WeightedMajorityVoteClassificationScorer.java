/*
 * Picks the category with the largest summed weight of segment models that predicted it, then
 * derives probabilities only from the models that voted for that category. First it sums, for each
 * category, the weights of models whose prediction equals that category. Next it takes a weighted
 * average of the voting models' per-category probabilities, and the largest average becomes the
 * confidence and top probability. When the mining model's base model is a clustering model, the
 * cluster id and affinity fields are filled as well. Result descriptors are built from the output
 * settings, and a continuous target stops the list after the predicted value.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.cluster.ClusteringModel;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A scorer to handle mining models with prediction of weighted majority vote classifications.
 * 
 * 
 */
public class WeightedMajorityVoteClassificationScorer extends MultiModelScorer {
    /**
     * Constructor
     * @param model  The mining model
     */
   public WeightedMajorityVoteClassificationScorer(MiningModel model) {
      super(model);
   }

   
   @Override
   public Record score(Record inputRecord, boolean isEncoded) {
      Record nullRecord = super.score(inputRecord, isEncoded);
      if (nullRecord != null) {
         return nullRecord; // Output nulls if no predicated variables.
      }
      
      OutputRecord record = (OutputRecord) getOutputRecord();
      
      //计算各个目标值的加权数，选择最大的为最终预测结果
      DataVal win = null;
      double maxProb = 0.0D;
      Map<DataVal, Integer> probCatIndexes = model.getProbCatIndexes();
      double[] probs = new double[probCatIndexes.size()];
      double weight = 0.0D;
      for (Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
         double num = 0;
         for (int j = 0; j < baseModelOutputs.size(); j++) {
             OutputRecord baseOutput = baseModelOutputs.get(j);
            DataVal dataVal = baseOutput.getField(model.getPredicateIndex());
            // Equality is tested with compareTo, so a model counts toward a category only when its
            // predicted value compares equal to that category value.
            if (dataVal != null && it.getKey().compareTo(dataVal) == 0) {
               num += baseModelWeights.get(j);
            }
         }
         // For now maxProb holds the winning vote weight, not a probability; a strict comparison
         // keeps the first category in map order on a tie.
         if (num > maxProb) {
            maxProb = num;
            win = it.getKey();
         }
      }
      
      // Weighted average of the probabilities of the models that voted for the winner
      for (int i = 0; i < baseModelOutputs.size(); i++) {
         OutputRecord baseOutput = baseModelOutputs.get(i);
         DataVal dataVal = baseOutput.getField(model.getPredicateIndex());
         // Only models that voted for the winner contribute. Their probability fields are scaled
         // by their weight, and the weight is summed for the divisor below.
         if (dataVal != null && dataVal.compareTo(win) == 0) {
            int j = 0;
            for (Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
                dataVal = baseOutput.getField(it.getValue());
                if (!dataVal.isNull()) {
                    RealVal realVal = (RealVal) dataVal;
                    probs[j] += realVal.getVal() * baseModelWeights.get(i);
                }
               j++;
            }
            weight += baseModelWeights.get(i);
         }
      }
      
      // If no model voted for the winner, weight stays zero and dividing by 1 leaves every
      // probability at zero.
      if (weight == 0) {
          weight = 1.0D;
      }
      for (int i = 0; i < probs.length; i++) {
          probs[i] /= weight;
      }
      
      // maxProb is recomputed from the averaged probabilities, replacing the vote weight. With two
      // voters of weight 2 and 1 giving P(A) 0.8 and 0.5, P(A) = (1.6 + 0.5) / 3 = 0.7.
      maxProb = 0.0D;
      for (double prob : probs) {
          if (prob > maxProb) {
              maxProb = prob;
          }
      }
      record.setPrediction(win); 
      
      // With the onProbability policy the confidence is the top averaged probability; otherwise it
      // comes from the superclass helper applied to the whole array.
      if (model.getSettings().getConfidencePolicy() == ConfidencePolicy.onProbability) {
          record.setConfidence(maxProb);
      } else {
          record.setConfidence(confidenceOnIncreace(probs));
      }
      
      record.setProbability(maxProb);
      int i = 0;
      for (Map.Entry<DataVal, Integer> it : probCatIndexes.entrySet()) {
          record.setProbability(it.getKey(), probs[i]);
          i++;
      }
      
      // The clustering check looks at the mining model's single base model, not at each segment.
      BaseModel baseModel = model.getBaseModel();
      
      // For clustering base models also fill the cluster id and affinity fields
      if (baseModel instanceof ClusteringModel) {
          List<ScoreResultDescriptor> descriptors = record.getResultDescriptors();
          for (int desIndex = 0; desIndex < descriptors.size(); desIndex ++) {
              ScoreResultDescriptor descriptor = descriptors.get(desIndex);
            if (descriptor.getResultType() == ScoreResultType.ClusterId) {
                // For clustering, the winning category becomes the cluster id and the top averaged
                // probability becomes the affinity, both set by descriptor rather than by field
                // index.
                record.setField(descriptor, win);
            } else if (descriptor.getResultType() == ScoreResultType.ClusterAffinity) {
                record.setField(descriptor, new RealVal(maxProb));
            }
          }
      }
      
      return record;
   }

   /**
    * Descriptors are appended in a fixed order: predicted value, confidence, overall probability,
    * then one probability per category. isOutputAll enables each group. With no target, the name
    * is null and the storage is Unknown.
    */
   public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
       List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();

       String targetName = null;
       VariableStorage targetStorage = VariableStorage.Unknown;
       Variable target = model.getTarget();
       if (target != null) {
           targetName = target.getName();
           targetStorage = target.getStorage();
       }
       if (this.model.getSettings().isOutputPrediction() || this.model.getSettings().isOutputAll()) {
           result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, targetName, targetStorage));
       }

       // Ignore the other predicates if the target is of a continuous type.
       if (target != null && target.isContinuous()) {
           return result; // Short-circuit
       }

       if (this.model.getSettings().isOutputConfidence() || this.model.getSettings().isOutputAll()) {
           ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.Confidence, targetName, targetStorage);
           // The confidence descriptor carries a "confidence" tag that the probability descriptors
           // do not have.
           scoreResultDescriptor.setTag("confidence");
           result.add(scoreResultDescriptor);
       }

       if (this.model.getSettings().isOutputProbability() || this.model.getSettings().isOutputAll()) {
           result.add(new ScoreResultDescriptor(ScoreResultType.Probability, targetName, targetStorage));
       }

       if (this.model.getSettings().isOutputProbabilityCategory() || this.model.getSettings().isOutputAll()) {
           // Category probabilities are added only when the model defines categories, one
           // descriptor per category in array order.
           if (this.model.getCategories() != null) {
               for (int i = 0; i < this.model.getCategories().length; i++) {
                   result.add(new ScoreResultDescriptor(ScoreResultType.Probability, targetName, targetStorage, this.model.getCategories()[i]));
               }

           }
       }
       return result;
   }
}
