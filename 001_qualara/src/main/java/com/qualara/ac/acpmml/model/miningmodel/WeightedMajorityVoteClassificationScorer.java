/*
 * Picks a class for one record by a weighted vote of the base model predictions, then averages the
 * probability vectors of only the models that voted for the winner. The parent scorer fills
 * parallel output and weight lists. The vote loop finds the winning category. A second loop sums
 * the weighted category probabilities of the agreeing models and divides by their combined weight.
 * The result gets the prediction, confidence and probabilities, plus cluster fields when the base
 * model is a clustering model. getPossibleResultDescriptors lists the output columns that the
 * model settings ask for.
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
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 指定分类问题中使用weightedMajorityVote方法组合各子模型得分的scorer
 *
 */
public class WeightedMajorityVoteClassificationScorer extends MultiModelScorer
{
    /**
     * 构造函数
     * 
     * @param model 挖掘模型元数据
     */
    public WeightedMajorityVoteClassificationScorer(MiningModel model)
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
        // Maps each category value to the base output field holding its probability; the entry-set
        // order fixes each category's position in the probability array, so every loop over it
        // must see the same order.
        Map<DataVal, Integer> probCatIndexes = model.getProbCatIndexes();
        double[] probability = new double[probCatIndexes.size()];
        
        DataVal win = null;
        DataVal dataVal;
        // Starting at zero means a category wins only with positive vote weight, and the strict
        // comparison keeps the earlier category on ties; with no votes at all, win stays null.
        double maxProb = 0.0;
        double num = 0.0;
        double weight = 0.0;
        OutputRecord baseOutput;
        for (Map.Entry<DataVal, Integer> entry : probCatIndexes.entrySet())
        {
            num = 0;
            for (int i = 0; i < baseModelOutputs.size(); i++)
            {
                baseOutput = baseModelOutputs.get(i);
                dataVal = baseOutput.getField(model.getPredicateIndex());
                if (dataVal != null)
                {
                    if (entry.getKey().compareTo(dataVal) == 0)
                    {
                        num += baseModelWeights.get(i);
                    }
                }
            }
            // Example: votes for A weighted 0.5 and 0.2 give 0.7, a vote for B weighted 0.6 gives
            // 0.6, so A wins.
            if (num > maxProb)
            {
                maxProb = num;
                win = entry.getKey();
            }
        }
        RealVal realVal;
        for (int i = 0; i < baseModelOutputs.size(); i++)
        {
            baseOutput = baseModelOutputs.get(i);
            dataVal = baseOutput.getField(model.getPredicateIndex());
            if (dataVal != null)
            {
                // Only models that agree with the winning class add probabilities and weight.
                if (dataVal.compareTo(win) == 0)
                {
                    // 计算各个被选中模型的输出概率和
                    int j = 0;
                    for (Map.Entry<DataVal, Integer> entry : probCatIndexes.entrySet())
                    {
                        // dataVal is reused here to read the probability field of the category at
                        // position j.
                        dataVal = baseOutput.getField(entry.getValue());
                        if (!dataVal.isNull())
                        {
                            realVal = (RealVal)dataVal;
                            // A missing probability adds nothing, yet the model's full weight is
                            // still added to the divisor below.
                            if (!MissingValue.isMissing(realVal.getVal()))
                            {
                                probability[j] += realVal.getVal() * baseModelWeights.get(i);
                            }
                        }
                        j++;
                    }
                    weight += baseModelWeights.get(i);
                }
            }
        }
        
        // The weight stays zero when no model matched; using 1 leaves the all-zero probabilities
        // unchanged instead of dividing by zero.
        if (weight == 0.0)
        {
            weight = 1.0;
        }
        // 计算最终概率
        for (int i = 0; i < probability.length; i++)
        {
            // Example: agreeing models weighted 0.5 and 0.2 with A probabilities 0.9 and 0.6 give
            // (0.45 + 0.12) / 0.7 ≈ 0.814.
            probability[i] /= weight;
        }
        
        maxProb = 0.0;
        // The maximum is taken over all categories, not only over the winner's entry.
        for (double prob : probability)
        {
            if (prob > maxProb)
            {
                maxProb = prob;
            }
        }
        
        // With no positive vote weight, a cleared record with no prediction is returned.
        if (win == null)
        {
            record.clear();
            return record;
        }
        
        record.setPrediction(win);
        // Confidence is either the top probability or the parent's confidenceOnIncreace value
        // computed over the whole vector.
        if (model.getSettings().getConfidencePolicy() == ConfidencePolicy.onProbability)
        {
            record.setConfidence(maxProb);
        }
        else
        {
            record.setConfidence(confidenceOnIncreace(probability));
        }
        record.setProbability(maxProb);
        
        int i = 0;
        // Per-category probabilities are written in the same entry-set order used to fill the
        // array.
        for (Map.Entry<DataVal, Integer> entry : probCatIndexes.entrySet())
        {
            record.setProbability(entry.getKey(), probability[i]);
            i++;
        }
        
        BaseModel baseModel = model.getBaseModel();
        // For clustering base models, the cluster id column gets the winning category and the
        // affinity column gets the top probability.
        if (baseModel instanceof ClusteringModel)
        {
            List<ScoreResultDescriptor> descriptors = record.getResultDescriptors();
            ScoreResultDescriptor descriptor;
            for (int desIndex = 0; desIndex < descriptors.size(); desIndex++)
            {
                descriptor = descriptors.get(desIndex);
                
                if (descriptor.getResultType() == ScoreResultType.ClusterId)
                {
                    record.setField(descriptor, win);
                }
                else if (descriptor.getResultType() == ScoreResultType.ClusterAffinity)
                {
                    record.setField(descriptor, new RealVal(maxProb));
                }
            }
        }
        
        return record;
    }
    
    /**
     * 获取到所有可预测的列描述信息
     * 
     * @return 可预测的列描述信息
     */
    @Override
    public List<ScoreResultDescriptor> getPossibleResultDescriptors()
    {
        List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
        
        // With no target, descriptors carry a null name and Unknown storage.
        Variable target = model.getTarget();
        String targetName = null;
        VariableStorage targetStorage = VariableStorage.Unknown;
        
        if (target != null)
        {
            targetName = target.getName();
            targetStorage = target.getStorage();
        }
        
        if (model.getSettings().isOutputPrediction() || model.getSettings().isOutputAll())
        {
            result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, targetName, 
                    targetStorage));
        }
        // Confidence and probability columns are added only when the target is absent or not
        // continuous.
        if ((target == null) || !target.isContinuous())
        {
            if (model.getSettings().isOutputConfidence() || model.getSettings().isOutputAll())
            {
                ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(
                        ScoreResultType.Confidence, targetName, targetStorage);
                scoreResultDescriptor.setTag("confidence");
                result.add(scoreResultDescriptor);
            }
            if (model.getSettings().isOutputProbability() || model.getSettings().isOutputAll())
            {
                result.add(new ScoreResultDescriptor(ScoreResultType.Probability, targetName, 
                        targetStorage));
            }
            // One probability column per model category, in category array order, and only when
            // categories are defined.
            if ((model.getSettings().isOutputProbabilityCategory() || model.getSettings().isOutputAll())
                    && (model.getCategories() != null))
            {
                for (int i = 0; i < model.getCategories().length; i++)
                {
                    result.add(new ScoreResultDescriptor(ScoreResultType.Probability, targetName, 
                            targetStorage, model.getCategories()[i]));
                }
            }
        }
        return result;
    }
}
