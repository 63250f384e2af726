/*
 * Combines base classifiers by averaging each category's probability, with model weights divided
 * by the total weight, and predicts the category with the highest average. The parent scorer fills
 * parallel output and weight lists and can end scoring early with its own record. The result
 * receives the prediction, confidence, top probability and per-category probabilities.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 指定分类问题中使用weightedMedian方法组合各子模型得分的scorer
 *
 */
public class WeightedMedianClassificationScorer extends MultiModelScorer
{
    /**
     * 构造函数
     * 
     * @param model 挖掘模型元数据
     */
    public WeightedMedianClassificationScorer(MiningModel model)
    {
        super(model);
    }
    
    /**
     * 计算单个样本的预测结果
     * 
     * @param inputRecord 单个样本
     * @param isEncoded 输入数据是否进行编码
     * @param isHasMissingValue 当前记录是否包含缺失值
     * @return 预测结果
     */
    @Override
    public Record score(Record inputRecord, boolean isEncoded, boolean isHasMissingValue)
    {
        List<OutputRecord> baseModelOutputs = new ArrayList<OutputRecord>();
        List<Double> baseModelWeights = new ArrayList<Double>();
        Record nullRecord = super.score(inputRecord, isEncoded, baseModelOutputs, baseModelWeights, 
                isHasMissingValue);
        if (nullRecord != null)
        {
            return nullRecord;
        }
 
        OutputRecord record = getOutputRecord();
        Map<DataVal, Integer> probCatIndexes = model.getProbCatIndexes();

        // probs[i] holds the weighted mean probability of the i-th category in the entry-set order
        // of probCatIndexes.
        double[] probs = new double[probCatIndexes.size()];
        DataVal win = null;
        double maxProb = 0.0;
        
        double totalWeight = 0.0;
        for (double weight : baseModelWeights)
        {
            totalWeight += weight;
        }

        OutputRecord baseOutput;
        DataVal dataVal;
        RealVal realVal;
        int i = 0;
        for (Map.Entry<DataVal, Integer> entry : probCatIndexes.entrySet())
        {
            for (int j = 0; j < baseModelOutputs.size(); j++)
            {
                baseOutput = baseModelOutputs.get(j);
                dataVal = baseOutput.getField(entry.getValue());
                
                if (!dataVal.isNull())
                {
                    realVal = (RealVal)dataVal;
                    // Example: weights 3 and 1 with probabilities 0.8 and 0.4 give 0.8 * 3 / 4 +
                    // 0.4 * 1 / 4 = 0.7.
                    probs[i] += realVal.getVal() * baseModelWeights.get(j) / totalWeight;
                }
            }
           
            // The strict comparison keeps the first category on ties; if every average is zero,
            // win stays null and null is passed as the prediction.
            if (probs[i] > maxProb)
            {
                maxProb = probs[i];
                win = entry.getKey();
            }
            i++;
        }
        


        record.setPrediction(win);
        if (model.getSettings().getConfidencePolicy() == ConfidencePolicy.onProbability)
        {
            record.setConfidence(maxProb);
        }
        else
        {
            // confidenceOnIncreace receives the full probability array, not just the winner's
            // value.
            record.setConfidence(confidenceOnIncreace(probs));
        }
        record.setProbability(maxProb);
        i = 0;
        // The categories are walked in the same order as when probs was filled, so each index
        // matches its category.
        for (Map.Entry<DataVal, Integer> entry : probCatIndexes.entrySet())
        {
            record.setProbability(entry.getKey(), probs[i]);
            i++;
        }
        
        return record;
    }
}
