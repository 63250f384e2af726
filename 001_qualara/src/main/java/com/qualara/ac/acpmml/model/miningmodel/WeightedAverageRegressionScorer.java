/*
 * Combines the regression predictions of the base models into one weighted mean for a single
 * record. The parent scorer fills parallel lists of base outputs and weights, and any non-null
 * record it returns ends scoring early. Otherwise each non-null base prediction at the predicate
 * index is scaled by its weight over the sum of all weights, and the sum becomes the prediction.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定回归问题中使用weightedAverage方法组合各子模型得分的scorer
 *
 */
public class WeightedAverageRegressionScorer extends MultiModelScorer
{
    /**
     * 构造函数
     * 
     * @param model 模型元数据
     */
    public WeightedAverageRegressionScorer(MiningModel model)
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
        // The parent fills both lists in parallel, so the weight at index i belongs to the output
        // at index i.
        Record nullRecord = super.score(inputRecord, isEncoded, baseModelOutputs, baseModelWeights, 
                isHasMissingValue);
        if (nullRecord != null)
        {
            return nullRecord;
        }
        
        OutputRecord record = getOutputRecord();
        
        int predicateIndex = model.getPredicateIndex();
        
        double predicated = 0.0;
        // The total covers every weight, including those of models whose prediction is null;
        // predictions 10 (weight 1) and null (weight 1) give 10 * 1 / 2 = 5.
        double totalWeight = 0.0;
        for (double weight : baseModelWeights)
        {
            totalWeight += weight;
        }
        
        OutputRecord baseOutput;
        DataVal dataVal;
        RealVal realVal;
        for (int i = 0; i < baseModelOutputs.size(); i++)
        {
            baseOutput = baseModelOutputs.get(i);
            dataVal = baseOutput.getField(predicateIndex);
            if (!dataVal.isNull())
            {
                realVal = (RealVal)dataVal;
                predicated += realVal.getVal() * baseModelWeights.get(i) / totalWeight;
            }
        }
        record.setPrediction(new RealVal(predicated));
        return record;
    }
}
