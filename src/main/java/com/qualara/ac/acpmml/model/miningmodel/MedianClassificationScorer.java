/*
 * Combines a mining model's member outputs into one class by taking, for each category, the median
 * of the members' probabilities for it and choosing the category with the highest median. The
 * score method relies on the superclass to fill baseModelOutputs. It uses the model's
 * probCatIndexes to find where each category's probability sits in a member output. It writes the
 * winner and its median as prediction, confidence and probability, and the result descriptors
 * follow the model's output settings.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Median multiple modeling code (classification)
 */
public class MedianClassificationScorer extends MultiModelScorer
{

   public MedianClassificationScorer(MiningModel model)
   {
      super(model);

   }

   @Override
   public Record score(Record inputRecord, boolean isEncoded)
   {
      Record nullRecord = super.score(inputRecord, isEncoded);
      if (nullRecord != null)
         return nullRecord;

      OutputRecord record = getOutputRecord();
      double maxProb = 0.0;
      DataVal win = null;

      int i = 0;
      // Categories are visited in the map's insertion order. Only a strictly larger median
      // replaces the current best, so the earliest category wins a tie, and if every median is 0.0
      // or below no category is chosen and the prediction stays null.
      for (Map.Entry<DataVal, Integer> it : model.getProbCatIndexes().entrySet())
      {
         List<Double> probs = new ArrayList<Double>();

         for (int j = 0; j < baseModelOutputs.size(); j++)
         {
            OutputRecord baseOutput = baseModelOutputs.get(j);
            DataVal dataVal = (DataVal) baseOutput.getField(it.getValue());

            // Members with no value for this category are left out of the median rather than
            // counted as zero; any non-null value must be a RealVal for the cast below.
            if (dataVal.isNull())
               continue;

            RealVal realVal = (RealVal) dataVal;

            probs.add(realVal.getVal());

         }
         // Sorting puts the median at the middle index: [0.2, 0.5, 0.9] gives index 1, so 0.5, and
         // [0.2, 0.4, 0.6, 0.8] averages indexes 1 and 2, so 0.5; a category with no values gets
         // 0.0.
         Collections.sort(probs);
         double prob=0.0;
         if (probs.isEmpty())
         {
            prob = 0.0;
         }
         else if (probs.size() % 2 == 0)
         {
            int middle = probs.size() / 2;
             prob = (probs.get(middle) + probs.get(middle - 1)) / 2;
         }
         else
         {
            int middle = probs.size() / 2;
             prob = probs.get(middle);
         }
         if (prob > maxProb)
         {
            maxProb = prob;
            win = it.getKey();
         }
         i++;
      }
      record.setPrediction(win);
      record.setConfidence(maxProb);
      record.setProbability(maxProb);
      return record;
   }

   @Override
   public List<ScoreResultDescriptor> getPossibleResultDescriptors()
   {
      List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
      if (model.getSettings().isOutputPrediction() || model.getSettings().isOutputAll())
         result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, model.getTarget()
               .getName(), model.getTarget().getStorage()));
      if (model.getSettings().isOutputConfidence() || model.getSettings().isOutputAll())
      {
         ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(
               ScoreResultType.Confidence, model.getTarget().getName(), model.getTarget()
                     .getStorage());
         scoreResultDescriptor.setTag("confidence");
         result.add(scoreResultDescriptor);
      }
      if (model.getSettings().isOutputProbabilityCategory() || model.getSettings().isOutputAll())
      {
         result.add(new ScoreResultDescriptor(ScoreResultType.Probability, model.getTarget()
               .getName(), model.getTarget().getStorage()));

      }

      return result;
   }

}
