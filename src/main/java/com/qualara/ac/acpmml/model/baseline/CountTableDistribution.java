/*
 * Stores an expected count table and scores observed counts against it, either by a scalar product
 * or by a chi-squared statistic. The table is filled on demand: handleCountTable resolves each
 * cell's field to a variable index of the model and writes indices, values and expected counts
 * into parallel lists, so fieldsIndex, values and counts share positions. handleCountTable must
 * run before either evaluation, since counts stays null until then; hasInit lets callers run it
 * only once.
 */
package com.qualara.ac.acpmml.model.baseline;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称: CountTableDistribution<br>
 * 描述: 计数分布<br>
 *	
 */
public class CountTableDistribution implements Distribution
{
    private boolean isNormalizedCountTable = false;

    /**
     * When true, the scalar product is divided by the product of both vectors' lengths, which
     * gives the cosine of the angle between them.
     */
    private boolean needNormalized = false;

    private double sample = 0d;

    private List<FieldValue> fieldValueList = new ArrayList<>();

    private List<FieldValueCount> fieldValueCountList = new ArrayList<>();

    /**
     * One list of variable indices per cell; a record matches a cell only if every listed field
     * equals the value at the same position in values.
     */
    private List<List<Integer>> fieldsIndex = new ArrayList<>();

    private List<List<DataVal>> values = new ArrayList<>();

    /**
     * Expected counts, one per cell, aligned with fieldsIndex and values; null until
     * handleCountTable runs.
     */
    private double[] counts;

    private boolean hasInit = false;

    @Override
    public boolean isContinuousDistribution()
    {
        return false;
    }
    
    @Override
    public double evaluate(double record)
    {
        return Double.NaN;
    }
    
    @Override
    public double evaluate(double[] records)
    {
        return evaluate_scalar_product(records);
    }

    @Override
    public DistributionTypes type()
    {
        return DistributionTypes.CountTable;
    }
    
    /**
     * Example: counts {2, 3} and records {4, 1} give 2*4 + 3*1 = 11; with normalising on, the
     * result is 11 / (sqrt(13) * sqrt(17)), about 0.74.
     */
    private double evaluate_scalar_product(double[] records)
    {
        double n = 1.0;
        double v1v2Sum = 0.0;
        if(needNormalized)
        {
            double countsSum = 0.0;
            double recordsSum = 0.0;
            // records must hold at least as many entries as counts.
            for(int i=0; i < counts.length; i++)
            {
                countsSum = countsSum + counts[i] * counts[i];
                recordsSum = recordsSum + records[i] * records[i];
                v1v2Sum = v1v2Sum + counts[i] * records[i];
            }
            n = Math.sqrt(countsSum) * Math.sqrt(recordsSum);
        }
        else
        {
            for(int i=0; i < counts.length; i++)
            {
                v1v2Sum = v1v2Sum + counts[i] * records[i];
            }
        }
        
        return v1v2Sum / n;
    }
    
    /**
     * Scales the expected counts so their total equals the observed total, then sums (expected -
     * observed)^2 / expected. Example: counts {1, 3} and records {2, 2} give scale 4 / 4 = 1,
     * expected {1, 3}, and a statistic of 1/1 + 1/3, about 1.33.
     */
    public double evaluate_Chi_squared(double[] records)
    {
        double chi_squared = 0;
        double countsSum = 0;
        double recordsSum = 0;
        for(int i=0;i< counts.length;i++)
        {
            countsSum = countsSum + counts[i];
            recordsSum = recordsSum + records[i];
        }
        double normalized = recordsSum / countsSum;
        double[] expectedCount = new double[counts.length];
        for(int i=0; i< counts.length; i++)
        {
            expectedCount[i] = counts[i] * normalized;
        }
        for(int i=0; i< records.length; i++)
        {          
            double err = expectedCount[i] - records[i];
            chi_squared = chi_squared + (err * err ) / expectedCount[i];
        }
        return chi_squared;
        
    }

    public void handleCountTable(BaselineModel model)
    {
        // hasInit is set before parsing, so a failed parse still counts as initialised and later
        // callers do not retry it.
        this.hasInit = true;
        try
        {
            // Per-value counts take precedence, each becoming a one-field cell with its own
            // expected count; otherwise each FieldValue appends its cells to the shared index,
            // value and count lists.
            if(!fieldValueCountList.isEmpty())
            {
                counts = new double[fieldValueCountList.size()];
                int i = 0;
                for (FieldValueCount fieldValueCount : fieldValueCountList)
                {
                    List<Integer> fieldsTemp = new ArrayList<>(1);
                    fieldsTemp.add(model.getVar(fieldValueCount.getField()).valueIndex);
                    this.fieldsIndex.add(fieldsTemp);
                    List<DataVal> valueTemp = new ArrayList<>(1);
                    valueTemp.add(fieldValueCount.getValue());
                    this.values.add(valueTemp);
                    counts[i] = fieldValueCount.getCount();
                    i++;
                }
            }
            else
            {
                List<Double> countsList = new ArrayList<Double>();
                for(FieldValue fieldValue: fieldValueList)
                {
                    fieldValue.getFieldsIndex(model,  this.fieldsIndex, countsList);
                    fieldValue.getValues(this.values);
                }
                counts = ACUtils.toDArray(countsList);
            }
           
        }
        catch (Exception e)
        {
            // Any failure while resolving fields is raised as a PMML parse error that wraps the
            // cause.
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }

    }

    public void addFieldValueList(FieldValue fieldValue)
    {
        this.fieldValueList.add(fieldValue);
    }

    public void addFieldValueCountList(FieldValueCount fieldValueCount)
    {
        this.fieldValueCountList.add(fieldValueCount);
    }

    public void setSample(double sample)
    {
        this.sample = sample;
    }
    /**
     * 功能：取得fieldsIndex<br>
     * 描述：<br>
     *
     * 
     * @return fieldsIndex
     */
    public List<List<Integer>> getFieldsIndex()
    {
        return fieldsIndex;
    }

    /**
     * 功能：取得values<br>
     * 描述：<br>
     *
     * 
     * @return values
     */
    public List<List<DataVal>> getValues()
    {
        return values;
    }

    public void setIsNormalizedCountTable(boolean isNormalizedCountTable)
    {
        this.isNormalizedCountTable = isNormalizedCountTable;
    }
    
    public void setNeedNormalized(boolean needNormalized)
    {
        this.needNormalized = needNormalized;
    }
    
    /**
     * 功能：取得hasInit<br>
     * 描述：<br>
     *
     * 
     * @return hasInit
     */
    public boolean hasInit()
    {
        return hasInit;
    }

    /**
     * 功能：取得fieldValueCountList<br>
     * 描述：<br>
     *
     * 
     * @return fieldValueCountList
     */
    public List<FieldValueCount> getFieldValueCountList()
    {
        return fieldValueCountList;
    }

}
