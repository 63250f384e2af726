/*
 * Predicts a regression value as the weighted median of the base model predictions. The parent
 * scorer fills parallel output and weight lists and can end scoring early with its own record. The
 * predictions are copied into an array and sorted ascending together with their weights. The first
 * value whose running weight total reaches half the total weight becomes the prediction.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定回归问题中使用weightedMedian方法组合各子模型得分的scorer
 *
 */
public class WeightedMedianRegressionScorer extends MultiModelScorer
{
    /**
     * 构造函数
     * 
     * @param model 模型元数据
     */
    public WeightedMedianRegressionScorer(MiningModel model)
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
        
        double totalWeight = 0.0;
        
        for (double weight : baseModelWeights)
        {
            totalWeight += weight;
        }
        
        // Half the total weight is the threshold that the running sum must reach.
        double medWeight = totalWeight / 2.0;
        
        double[] predictedValues = new double[baseModelOutputs.size()];
        
        OutputRecord baseOutput;
        DataVal dataVal;
        RealVal realVal;
        for (int i = 0; i < baseModelOutputs.size(); i++)
        {
            baseOutput = baseModelOutputs.get(i);
            dataVal = baseOutput.getField(model.getPredicateIndex());
            if (!dataVal.isNull())
            {
                realVal = (RealVal)dataVal;
                // A null prediction leaves 0.0 in its slot, so it takes part in the sort and the
                // median as the value 0.
                predictedValues[i] = realVal.getVal();
            }
        }
        
        // This exchange sort swaps the weights in baseModelWeights at the same positions, so index
        // i keeps pairing a value with its weight; the list is changed in place.
        for (int i = 0; i < predictedValues.length; i++)
        {
            for (int j = i + 1; j < predictedValues.length; j++)
            {
                if (predictedValues[i] > predictedValues[j])
                {
                    double value = predictedValues[i];
                    predictedValues[i] = predictedValues[j];
                    predictedValues[j] = value;
                    
                    double weight = baseModelWeights.get(i);
                    baseModelWeights.set(i, baseModelWeights.get(j));
                    baseModelWeights.set(j, weight);
                }
            }
        }

        // 按预测值排序后累加权重，找到累计权重首次达到总权重一半的位置
        int j = 0;
        // Example: sorted values 1, 5, 9 with weights 1, 1, 2 give a total of 4 and a threshold of
        // 2; the running sum 1 is below 2, so j moves to 1 and the sum becomes 2, which stops the
        // walk and yields 5.
        double temp = baseModelWeights.get(0);
        while (temp < medWeight)
        {
            j++;
            // Stops the walk when it passes the last weight, before reading beyond the list.
            if (j == baseModelWeights.size())
            {
                break;
            }
            temp += baseModelWeights.get(j);
        }
     
        // Clamps j to the last index, so the largest value is returned when the running sum never
        // reaches the threshold.
        if (j >= baseModelWeights.size())
        {
            j = baseModelWeights.size() - 1;
        }
        double predicated = predictedValues[j];
        
        record.setPrediction(new RealVal(predicated));
        return record;
    }
}
