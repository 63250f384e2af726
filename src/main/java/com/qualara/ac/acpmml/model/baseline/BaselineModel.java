/*
 * Scores records against a baseline distribution using the test statistic chosen in
 * testDistributions. A z-value is computed for each record, while CUSUM, scalar product and the
 * two chi-squared tests drain the whole input and emit one result record. Each path builds a
 * MissingOutlierHandler and an encoder, passes each record through the parent model's scoring,
 * then reads the tested field by its variable index; a record flagged with invalid values ends
 * scoring with a missing-value output. setTestDistributions must run before scoring, and
 * scoreValueIndex and weightIndex are resolved on first use and then reused.
 */
package com.qualara.ac.acpmml.model.baseline;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.transformations.Aggregate;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 名称: BaselineModel<br>
 * 描述: 基准模型<br>
 *	
 */
public class BaselineModel extends BaseModel implements ScoreModel, Cloneable
{

    private static final Logger log = LogManager.getLogger(BaselineModel.class);

    /**
     * Cached variable index of the tested field; it is -1 until getValueForScore resolves it, and
     * stays -1 if no field name is set.
     */
    private int scoreValueIndex = -1;

    /**
     * Cached index of the weight field; it is -1 while unresolved or absent, and while it stays -1
     * the lookup is repeated on every record.
     */
    private int weightIndex = -1;

    /**
     * Supplies the statistic type, the baseline and alternate distributions, the tested and weight
     * fields and the CUSUM reset value; it must be set before any score call.
     */
    private TestDistributions testDistributions;

    /**
     * 功能： 构造函数<br>
     * 描述：<br>
     *
     * 
     * @param parent
     *            父模型
     */
    public BaselineModel(ScoreModel parent)
    {
        super(parent);
    }

    /**
     * @param testDistributions
     *            检验分布
     */
    public void setTestDistributions(TestDistributions testDistributions)
    {
        this.testDistributions = testDistributions;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.acpmml.model.BaseModel#getType()
     */
    @Override
    public ModelType getType()
    {
        return ModelType.BaselineModel;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.acpmml.model.BaseModel#finishSetup()
     */
    @Override
    public boolean finishSetup()
    {
        boolean result = super.finishSetup();
        return result;
        
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.qualara.ac.acpmml.model.BaseModel#getPossibleResultDescriptors()
     */
    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors()
    {
        // Descriptors from the parent take precedence. Only when the parent has none is a single
        // predicted-value descriptor for the target offered, and only if prediction or all output
        // is enabled.
        List<ScoreResultDescriptor> result = super.getPossibleResultDescriptors();

        if (result == null)
        {
            result = new ArrayList<ScoreResultDescriptor>();

            if (settings.isOutputPrediction() || settings.isOutputAll())
            {
                result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), target
                        .getStorage()));
            }

        }

        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.qualara.ac.acpmml.model.ScoreModel#score(com.qualara.datarecord.Record
     * , boolean)
     */
    @Override
    public Record score(Record inputRecord, boolean isEncoded)
    {
        try
        {

            MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars,
                    isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);

            // Missing and outlier handling are forced on and factor-missing handling off,
            // overriding the flags passed to the constructor.
            missingOutlierHandler.setHandleMissing(true).setHandleOutlier(true).setHandleFactorMissing(false);
            EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);

            BasicScoreResult bsr = new BasicScoreResult();
            // The record is replaced by the parent's scored output before the tested field is read
            // from it.
            inputRecord = super.score(inputRecord, isEncoded);

            // 如果有异常值返回系统缺失，应反映到结果里
            if (missingOutlierHandler.isHasInvalidValues())
            {
                return getOutputRecordWihtMissingValue();
            }

            // Encodes the record and reads the tested field; the value is NaN when the field
            // cannot be resolved.
            double inputValue = getValueForScore(inputRecord, isEncoded, encodedRecord);

            DataVal predicted = RealVal.makeNull();

            double predictedValue = Double.NaN;
            OutputRecord scoreRecord;
            // Only zValue is scored one record at a time here; any other statistic yields null,
            // because those statistics are computed over the whole input by the iterator overload.
            switch (testDistributions.getTestStatisticType())
            {
            case zValue:
                // Example: a Gaussian baseline with mean 10 and variance 4 turns input 13 into (13
                // - 10) / 2 = 1.5.
                predictedValue = zValueScore(inputValue);
                // A missing or NaN z-value leaves the prediction as the null real value.
                if (!MissingValue.isMissing(predictedValue) && !Double.isNaN(predictedValue))
                {
                    predicted = new RealVal(predictedValue);
                }
                bsr.setPredictedValueOfTarget(getTarget().getName(), predicted);
                scoreRecord = getScoreRecord(inputRecord, bsr);
                break;
            default:
                return null;

            }
            return scoreRecord;
        }
        catch (Exception e)
        {
            // Any failure is printed and then reported as an internal error.
            e.printStackTrace();
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    @Override
    public RecordIterator score(RecordIterator inputIterator, boolean isEncoded)
    {
        try
        {
            // The returned iterator is lazy: nothing is read until hasNext or next is called, and
            // the statistic type is read again on each call.
            return new RecordIterator()
            {
                // Set once an aggregating statistic has consumed the input, so those statistics
                // produce exactly one record.
                boolean hadRead = false;

                @Override
                public boolean hasNext()
                {
                    // For the four aggregating statistics, hasNext stays true until the single
                    // result has been produced, even on empty input; for the other statistics it
                    // mirrors the input iterator.
                    if (testDistributions.getTestStatisticType().equals(TestStatistic.scalarProduct)
                            || testDistributions.getTestStatisticType().equals(TestStatistic.chiSquareIndependence)
                            || testDistributions.getTestStatisticType().equals(TestStatistic.chiSquareDistribution)
                            || testDistributions.getTestStatisticType().equals(TestStatistic.CUSUM))
                    {
                        if (hadRead)
                        {
                            return false;
                        }
                        return true;
                    }
                    else
                    {
                        return inputIterator.hasNext();
                    }

                }

                @Override
                public Record next()
                {
                    switch (testDistributions.getTestStatisticType())
                    {
                    // One output record per input record, each scored independently.
                    case zValue:
                        return score((Record) inputIterator.next(), isEncoded);
                    case CUSUM:
                        // hadRead is set before scoring, so hasNext turns false even if the scorer
                        // throws.
                        hadRead = true;
                        return CUSUMScore(inputIterator, isEncoded);
                    case scalarProduct:
                        hadRead = true;
                        return scalarProductScore(inputIterator, isEncoded);
                    case chiSquareIndependence:
                        hadRead = true;
                        return chi_squared_Score_FieldRef(inputIterator, isEncoded);
                    case chiSquareDistribution:
                        hadRead = true;
                        return chi_squared_Score_CountTable(inputIterator, isEncoded);
                    default:
                        return null;
                    }
                }

                @Override
                public float getProgress()
                {
                    // Progress is the input's progress, since every path consumes that iterator.
                    return inputIterator.getProgress();
                }
            };

        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Runs a one-sided CUSUM. For each record it adds log(alternate density / baseline density) to
     * a running sum, never letting the sum fall below the reset value, and returns the final sum.
     * Example: with reset 0 and log ratios 0.5, -1 and 0.8, the sum goes 0.5, then 0, then 0.8.
     */
    private Record CUSUMScore(RecordIterator inputIterator, boolean isEncoded)
    {
        double preScoreValue = 0.0;
        double ret = Double.NaN;
        Distribution baseLine = testDistributions.getBaselineDistribution();
        Distribution alternate = testDistributions.getAlternateDistribution();
        double resetValue = testDistributions.getResetValue();
        // Both distributions must exist and be continuous; otherwise a missing-value record is
        // returned without reading any input.
        if (baseLine == null || alternate == null)
        {
            return getOutputRecordWihtMissingValue();
        }
        else if (!baseLine.isContinuousDistribution() || !alternate.isContinuousDistribution())
        {
            return getOutputRecordWihtMissingValue();
        }
        else
        {
            if (baseLine.isContinuousDistribution() && alternate.isContinuousDistribution())
            {
                MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars,
                        isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);
                missingOutlierHandler.setHandleMissing(true).setHandleOutlier(true).setHandleFactorMissing(false);
                EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
                while (inputIterator.hasNext())
                {
                    Record inputRecord = (Record) inputIterator.next();
                    inputRecord = super.score(inputRecord, isEncoded);
                    // 如果有异常值返回系统缺失，应反映到结果里
                    if (missingOutlierHandler.isHasInvalidValues())
                    {
                        return getOutputRecordWihtMissingValue();
                    }
                    Double inputData = getValueForScore(inputRecord, isEncoded, encodedRecord);

                    // Missing inputs are skipped and leave the running sum unchanged.
                    if (MissingValue.isMissing(inputData))
                    {
                        continue;
                    }

                    // PoissonDistribution的inputData必须要是自然数
                    if ((baseLine.type().equals(DistributionTypes.PoissonDistribution)
                            || alternate.type().equals(DistributionTypes.PoissonDistribution))
                            && (inputData < 0 || inputData.intValue() != inputData.doubleValue()))
                    {
                        // A negative or fractional input under a Poisson distribution ends the
                        // scan and forces a null result, discarding the partial sum.
                        ret = Double.NaN;
                        log.warn("For PoissonDistribution the input data should be non-negative integer");
                        break;
                    }
                    double baseData = baseLine.evaluate(inputData);
                    double alterData = alternate.evaluate(inputData);
                    // Records with a zero or missing baseline density, a missing alternate density
                    // or a NaN log ratio are skipped, so one bad point does not turn the whole sum
                    // into NaN.
                    if (baseData != 0.0 && !MissingValue.isMissing(alterData) && !MissingValue.isMissing(baseData))
                    {
                        double logValue = Math.log(alterData / baseData);
                        if (!Double.isNaN(logValue))
                        {
                            // preScoreValue carries the clamped sum on to the next record.
                            ret = Math.max(resetValue, preScoreValue + logValue);
                            preScoreValue = ret;
                        }
                    }
                }

                BasicScoreResult bsr = new BasicScoreResult();
                // ret stays NaN if no record contributed, which yields a null prediction.
                if (Double.isNaN(ret))
                {
                    bsr.setPredictedValueOfTarget(getTarget().getName(), RealVal.makeNull());
                }
                else
                {
                    bsr.setPredictedValueOfTarget(getTarget().getName(), new RealVal(ret));
                }
                // Unlike the zValue path, the result record is built from the score result alone,
                // without an input record.
                return getScoreRecord(bsr);
            }

        }
        return getOutputRecordWihtMissingValue();
    }

    /**
     * Standardises the input against the baseline's mean and standard deviation; only Gaussian and
     * AnyDistribution baselines supply those moments.
     */
    private double zValueScore(double inputValue)
    {

        double mean = 0.0;
        double sqrtVariance = 0.0;
        Distribution baseline = testDistributions.getBaselineDistribution();
        if (baseline instanceof GaussianDistribution)
        {
            GaussianDistribution gaussian = (GaussianDistribution) baseline;
            mean = gaussian.getMean();
            sqrtVariance = Math.sqrt(gaussian.getVariance());
        }
        else if (baseline instanceof AnyDistribution)
        {
            AnyDistribution any = (AnyDistribution) baseline;
            mean = any.getMean();
            sqrtVariance = Math.sqrt(any.getVariance());
        }

        return (inputValue - mean) / sqrtVariance;
    }

    /**
     * Adds up weighted counts of the records that match each cell of the baseline count table,
     * then returns the table's scalar product with those observed counts. Example: with cells
     * colour=red and colour=blue, three red records of weight 1 and one blue record of weight 2
     * give observed counts {3, 2}.
     */
    private Record scalarProductScore(RecordIterator inputIterator, boolean isEncoded)
    {

        // For this statistic the baseline must be a CountTableDistribution.
        CountTableDistribution countTableDistribution = (CountTableDistribution) testDistributions
                .getBaselineDistribution();

        MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars,
                isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);

        missingOutlierHandler.setHandleMissing(true).setHandleOutlier(true).setHandleFactorMissing(false);
        EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
        double[] counts = null;
        while (inputIterator.hasNext())
        {
            Record record = (Record) inputIterator.next();
            record = super.score(record, isEncoded);
            // 如果有异常值返回系统缺失，应反映到结果里
            if (missingOutlierHandler.isHasInvalidValues())
            {
                return getOutputRecordWihtMissingValue();
            }

            // Encoding refreshes the encoded array that the weight is read from.
            encodedRecord.encode(record, isEncoded);

            // The table is resolved on the first record, because handleCountTable looks up this
            // model's variables.
            if (!countTableDistribution.hasInit())
            {
                countTableDistribution.handleCountTable(this);
            }
            // counts is sized once, from the number of cells, and accumulates across all records.
            if (counts == null && countTableDistribution.getFieldsIndex().size() > 0)
            {
                counts = new double[countTableDistribution.getFieldsIndex().size()];
            }
            // An empty count table returns null.
            if (counts == null)
            {
                return null;
            }

            // Each matching record adds 1 unless a weight field is configured; a missing weight
            // also counts as 1.
            double weight = 1;
            String weightField = testDistributions.getWeightField();
            if (weightIndex == -1 && weightField != null && !weightField.isEmpty())
            {
                weightIndex = getVarIndex(weightField);
            }

            if (weightIndex >= 0)
            {
                double[] input = encodedRecord.getEncodedArray();
                weight = input[weightIndex];
                if (MissingValue.isMissing(weight))
                {
                    weight = 1;
                }
            }

            List<List<Integer>> fieldsIndex = countTableDistribution.getFieldsIndex();
            List<List<DataVal>> values = countTableDistribution.getValues();
            // A record may match several cells; it adds its weight to every cell whose fields all
            // equal that cell's values.
            for (int i = 0; i < fieldsIndex.size(); i++)
            {
                boolean match = true;
                for (int j = 0; j < fieldsIndex.get(i).size(); j++)
                {

                    // Fields are read from the record by variable index rather than from the
                    // encoded array, so the comparison uses the record's own values.
                    DataVal temp = record.getField(fieldsIndex.get(i).get(j));
                    // 字符串也可以使用compareTo
                    if (temp.compareTo(values.get(i).get(j)) != 0)
                    {
                        match = false;
                        break;
                    }

                }
                if (match)
                {
                    counts[i] += weight;
                }
            }

        }

        // The scalar product of the expected and observed counts becomes the single predicted
        // value.
        double output = countTableDistribution.evaluate(counts);
        BasicScoreResult bsr = new BasicScoreResult();
        if (Double.isNaN(output))
        {
            bsr.setPredictedValueOfTarget(getTarget().getName(), RealVal.makeNull());
        }
        else
        {
            bsr.setPredictedValueOfTarget(getTarget().getName(), new RealVal(output));
        }

        return getScoreRecord(bsr);
    }

    /**
     * Runs a chi-squared goodness-of-fit test whose observed counts come from an Aggregate
     * expression on the tested field. Records are only passed through parent scoring and encoding;
     * afterwards the aggregate's result map is matched to the count table, using each cell's value
     * as a string key.
     */
    private Record chi_squared_Score_CountTable(RecordIterator inputIterator, boolean isEncoded)
    {

        CountTableDistribution countTableDistribution = (CountTableDistribution) testDistributions
                .getBaselineDistribution();

        boolean readCountsDirectory = true;
        int fieldIndex = -1;
        Aggregate aggregate = null;

        Variable fieldVar = getVar(testDistributions.getField());
        if (fieldVar != null && fieldVar.isDerived() && fieldVar instanceof TransformVar)
        {
            TransformVar transFormVar = (TransformVar) fieldVar;
            Expression expression = transFormVar.getExpression();
            if (expression instanceof Aggregate)
            {
                aggregate = (Aggregate) expression;
                readCountsDirectory = false;
            }
        }
        // A tested field that is not a derived TransformVar with an Aggregate expression is
        // rejected as an internal error before any input is read.
        if (readCountsDirectory)
        {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars,
                isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);
        missingOutlierHandler.setHandleMissing(true).setHandleOutlier(true).setHandleFactorMissing(false);
        EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
        // Every record goes through parent scoring and encoding before the aggregate's result is
        // read.
        while (inputIterator.hasNext())
        {
            Record record = (Record) inputIterator.next();
            record = super.score(record, isEncoded);

            // 如果有异常值返回系统缺失，应反映到结果里
            if (missingOutlierHandler.isHasInvalidValues())
            {
                return getOutputRecordWihtMissingValue();
            }

            encodedRecord.encode(record, isEncoded);

            if (fieldIndex == -1)
            {
                fieldIndex = fieldVar.getValueIndex();
            }

        }

        if (aggregate != null)
        {
            Map<String, Double> countsMap = aggregate.getResult();
            // 暂时返回null
            if (countsMap == null)
            {
                return null;
            }
            double[] counts = null;
            if (!countTableDistribution.hasInit())
            {
                countTableDistribution.handleCountTable(this);
            }
            if (countTableDistribution.getValues().size() > 0)
            {
                counts = new double[countTableDistribution.getValues().size()];
            }
            // 暂时返回null
            if (counts == null)
            {
                return null;
            }

            List<List<DataVal>> values = countTableDistribution.getValues();
            for (int i = 0; i < values.size(); i++)
            {
                // values中每组只有一个值
                String groupValue = values.get(i).get(0).toString();
                // A cell with no aggregated entry keeps an observed count of 0.
                Double value = countsMap.get(groupValue);
                if (value != null)
                {
                    counts[i] = value.doubleValue();
                }
            }
            if (ArrayUtils.max(counts) == 0.0)
            {

            }
            // Example: expected {10, 30} and observed {20, 20} give scale 40 / 40 = 1 and a
            // statistic of 100/10 + 100/30, about 13.33.
            double output = countTableDistribution.evaluate_Chi_squared(counts);
            BasicScoreResult bsr = new BasicScoreResult();
            if (Double.isNaN(output))
            {
                bsr.setPredictedValueOfTarget(getTarget().getName(), RealVal.makeNull());
            }
            else
            {
                bsr.setPredictedValueOfTarget(getTarget().getName(), new RealVal(output));
            }

            return getScoreRecord(bsr);

        }

        throw new ACException(ACMessages.INTERNAL_ERROR);
    }

    /**
     * Builds a contingency table from the records and lets the FieldRefDistribution score it. Each
     * record adds its count field to the cell keyed by the string values of fieldRefA and
     * fieldRefB. Example: records (a, x, 2), (a, x, 3) and (b, y, 1) give cells (a, x) = 5 and (b,
     * y) = 1.
     */
    private Record chi_squared_Score_FieldRef(RecordIterator inputIterator, boolean isEncoded)
    {
        FieldRefDistribution fieldRefDistribution = (FieldRefDistribution) testDistributions.getBaselineDistribution();

        int fieldIndex = -1;

        int fieldRefAIndex = -1;
        int fieldRefBIndex = -1;
        Map<Tuple2<String, String>, Double> tables = new HashMap<Tuple2<String, String>, Double>();

        MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars,
                isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);
        missingOutlierHandler.setHandleMissing(true).setHandleOutlier(true).setHandleFactorMissing(false);
        EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
        while (inputIterator.hasNext())
        {
            Record record = (Record) inputIterator.next();
            record = super.score(record, isEncoded);
            // 如果有异常值返回系统缺失，应反映到结果里
            if (missingOutlierHandler.isHasInvalidValues())
            {
                return getOutputRecordWihtMissingValue();
            }
            encodedRecord.encode(record, isEncoded);

            // Indices are resolved once, on the first record; if either reference field has no
            // variable index, the call fails and reports the tested field's name.
            if (fieldIndex == -1)
            {
                String fieldsName = testDistributions.getField();
                fieldIndex = getVarIndex(fieldsName);

                fieldRefAIndex = fieldRefDistribution.getFieldRefA().getVar().getValueIndex();
                fieldRefBIndex = fieldRefDistribution.getFieldRefB().getVar().getValueIndex();

                if (fieldRefAIndex == -1 || fieldRefBIndex == -1)
                {
                    throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, fieldsName);
                }
            }

            Double count = ScoreUtils.doubleValue(record.getField(fieldIndex));

            // Cells are keyed by the string forms of the underlying values, so values of different
            // types with the same string share a cell.
            String valueA = record.getField(fieldRefAIndex).getUnderlyingValue().toString();
            String valueB = record.getField(fieldRefBIndex).getUnderlyingValue().toString();

            // A repeated cell sums its counts; a new cell starts at this record's count.
            Double cellCount = tables.get(new Tuple2<String, String>(valueA, valueB));
            if (cellCount != null)
            {
                tables.put(new Tuple2<String, String>(valueA, valueB), cellCount + count);
            }
            else
            {
                tables.put(new Tuple2<String, String>(valueA, valueB), count);
            }
        }

        double output = fieldRefDistribution.evaluate(tables);
        BasicScoreResult bsr = new BasicScoreResult();
        if (Double.isNaN(output))
        {
            bsr.setPredictedValueOfTarget(getTarget().getName(), RealVal.makeNull());
        }
        else
        {
            bsr.setPredictedValueOfTarget(getTarget().getName(), new RealVal(output));
        }

        return getScoreRecord(bsr);
    }




    /**
     * Returns the variable's value index, or -1 for a null or empty name; any other name must
     * resolve to a variable.
     */
    private int getVarIndex(String fieldName)
    {
        int ret = -1;
        if (fieldName != null && !fieldName.isEmpty())
        {

            Variable var = getVar(fieldName);

            ret = var.getValueIndex();
        }

        return ret;
    }

    /**
     * Resolves the tested field's index once and caches it in scoreValueIndex, then encodes the
     * record and reads that position; the result is NaN when no field is configured.
     */
    private double getValueForScore(Record inputRecord, boolean isEncoded, EncodedRecord encodedRecord)
    {
        double inputValue = Double.NaN;

        if (scoreValueIndex == -1)
        {
            String fieldsName = testDistributions.getField();
            scoreValueIndex = getVarIndex(fieldsName);
        }

        // Encoding runs on every call, even when the index is -1, so the encoded array always
        // reflects the current record.
        encodedRecord.encode(inputRecord, isEncoded);

        double[] encodedArray = encodedRecord.getEncodedArray();
        if (scoreValueIndex != -1)
        {
            inputValue = encodedArray[scoreValueIndex];
        }

        return inputValue;
    }

}
