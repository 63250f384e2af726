package com.qualara.ac.linear.correlationmatrix;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acmath.util.InnerPartition;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Mapper for the algorithm - calculating Cross-Products Matrix
 * and other correlation matrix related statistics for all predictor variables.
 */
public class CorrMatMapper implements Mapper {
    /**
     * Logger for the class.
     */
    private static final Logger log = Logger.getLogger(CorrMatMapper.class);

    /**
     * Design matrix is used to augment the features.
     */
    private LiteDesignMatrix designMatrix = null;

    /**
     * Variable index for frequency weight.
     */
    private int freqWeightIndex = -1;

    /**
     * Variable index for regression weight.
     */
    private int regrWeightIndex = -1;

    /**
     * User selection to use intercept in the model.
     */
    private boolean bUseIntercept = true;

    /**
     * Use Average Squared Error as criterion in selecting data or not.
     * No selection if false.
     */
    private boolean bUseASECrit = false;


    /**
     * Variable list of the variables passed to the Mapper.
     */
    private VarList varList = null;

    /**
     * The object to keep the results collected by this Mapper.
     */
    private CorrMatResult corrMatResult = null;

    /**
     * ProvMeans instance to hold results during computation.
     * It actually refers to the training cross-products held by corrMatResult.
     */
    private ProvMeans trainXProducts = null;

    /**
     * ProvMeans instance to hold results during computation.
     * It actually refers to the testing cross-products held by corrMatResult.
     */
    private ProvMeans testXProducts = null;

    /**
     * To hold Z'Z of testing records used for ASE.
     */
    private DenseSymMatrix zPrimeZ = null;

    //Purpose: Both to avoid repeated allocation among multiple rows,
    //and to make the code cleaner.
    private double[] designRowValues = null;
    private int[] designIndices = null;
    private double[] designNonZeroValues = null;
    private InnerPartition innerPartition = null;
    private int randomSeed;
    private String taskId;
    private double freqWeightSum = 0;

    /**
     * Mapper needs to initialize Linear Regression settings, etc.
     *
     * @param parameters Analysis parameters.
     * @param varList    Variable list for the variables that passed to Mapper
     * @param sharedData Data in bytes on Shared channel
     */
    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.varList = varList;

        taskId = LinearUtils.getTaskId(parameters);
        corrMatResult = new CorrMatResult();
        // Without shared data only an empty result is built; designMatrix and the buffers stay
        // null, so processing records would fail.
        if (null == sharedData) {
            return;
        }

        //read back the data from shared data channel
        CorrMatState theState = LinearUtils.readObject(CorrMatState.class, sharedData);
        designMatrix = theState.getDesignMatrix();
        freqWeightIndex = theState.getFrequencyWeightVar();
        regrWeightIndex = theState.getRegrWeightVar();
        bUseIntercept = theState.isInterceptUse();
        trainXProducts = corrMatResult.getTrainXProducts();
        // One extra slot beyond the design parameters, matching designRowValues, which also holds
        // the target from expandRowXY.
        trainXProducts.setNVars(designMatrix.getNParameters() + 1);
        trainXProducts.setIntercept(bUseIntercept);

        if (isASECriterionUsed(parameters)) {
            bUseASECrit = true;
            corrMatResult.prepare4ASE();
            zPrimeZ = new DenseSymMatrix(designMatrix.getNParameters() + 1);
            //we have the testing data
            testXProducts = corrMatResult.getTestXProducts();
            testXProducts.setNVars(designMatrix.getNParameters() + 1);
            testXProducts.setIntercept(bUseIntercept);

            // split records into training and testing parts
            if (freqWeightSum > 0) {
                // A positive frequency weight sum selects weight-based partitioning with
                // floor(70%) of the total as training weight, e.g. a sum of 101 gives 70 training;
                // otherwise a 0.7/0.3 probability split is used.
                innerPartition = new InnerPartition(randomSeed, freqWeightSum, Math.floor(freqWeightSum * 0.7), 0.0);
            } else {
                innerPartition = new InnerPartition(randomSeed, 0.7, 0.3);
            }
        }

        // Dense buffer used when the intercept is on; sized like the cross-products so the target
        // fits in the last slot.
        designRowValues = new double[designMatrix.getNParameters() + 1];

        // Sparse buffers, one entry per effect plus the target, used when the intercept is off.
        designIndices = new int[designMatrix.getNEffects() + 1];

        designNonZeroValues = new double[designMatrix.getNEffects() + 1];

        corrMatResult.setUniStats(new CorrMatUniStats(varList));
    }

    /**
     * Mapper needs to process the data, in whatever way it supposes to.
     *
     * @param recordIterator An iterator of the records passed to Mapper
     */
    @Override
    public void processRecords(RecordIterator recordIterator) {
        FilterRecordIterator filterRecordIterator = new FilterRecordIterator(recordIterator, varList);
        while (filterRecordIterator.hasNext()) {
            double[] record = filterRecordIterator.next();
            double weight = 1;
            if (freqWeightIndex >= 0) {
                weight = record[freqWeightIndex];
            }
            if (innerPartition != null) {
                // Index 0 is the training share of the weight and index 1 the testing share; a
                // record with neither is dropped.
                double[] partitionWeights = innerPartition.getPartitionWeights(weight);
                if (partitionWeights[0] > 0) {
                    if (freqWeightIndex >= 0) {
                        // The frequency weight in the record is overwritten with the partition's
                        // share so processRecord weights the record by that share instead of the
                        // full frequency.
                        record[freqWeightIndex] = partitionWeights[0];
                    }
                    processRecord(record, ACConstants.DataType.Training);
                } else if (partitionWeights[1] > 0) {
                    if (freqWeightIndex >= 0) {
                        record[freqWeightIndex] = partitionWeights[1];
                    }
                    processRecord(record, ACConstants.DataType.Testing);
                } else {
                    continue;
                }
            } else {
                processRecord(record, ACConstants.DataType.Training);
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Records = " + filterRecordIterator.getNValidRecords());
        }
        // update the results, especially the total count of cases
        this.corrMatResult.setUnweightedTotalRecords(filterRecordIterator.getNTotalRecords());
        this.corrMatResult.setUnweightedValidRecords(filterRecordIterator.getNValidRecords());
        this.corrMatResult.setWeightedTotalRecords(filterRecordIterator.getNWeightedTotalRecords());
        this.corrMatResult.setWeightedValidRecords(filterRecordIterator.getNWeightedValidRecords());
    }

    /**
     * Get the data collected in Mapper. The return object will be handed
     * to Reducer.
     *
     * @return results of this Mapper keyed by the task id
     */
    @Override
    public Map<String, ACSerializable> getMapperResults() {
        // Z'Z is handed over once and cleared, so a second call does not attach it again.
        if (bUseASECrit && null != corrMatResult && (null != zPrimeZ)) {
            //hand the Z'Z of the testing records over to the result for ASE
            corrMatResult.setTestDataResultForASE(zPrimeZ);
            zPrimeZ = null;
        }
        log.info("taskId=" + taskId);
        Map<String, ACSerializable> result = LinearUtils.createResults(taskId, corrMatResult);
        // The result is released after being packaged, so this mapper yields results once; a later
        // call would pass a null result.
        corrMatResult = null;
        return result;
    }

    /**
     * Process a single record
     * When only one record is transferred.
     *
     * @param record Data Record array with processed values
     * @param dataType Specify the type of data that current record belongs to,
     * and it should be Training or Testing
     */
    public void processRecord(double[] record, ACConstants.DataType dataType) {
        logTraceRecord(record, dataType);

        //frequency weight of the record
        double weight = 1;
        if (freqWeightIndex >= 0) {
            weight = record[freqWeightIndex];
        }
        // Kept apart because case counts use the frequency weight alone, while cross-products use
        // frequency times regression weight.
        double freWeight = weight;
        //regression weight also affects the statistics
        if (regrWeightIndex >= 0) {
            // A regression weight of zero gives the record no weight in the cross-products, yet it
            // is still counted by its frequency weight.
            weight = weight * record[regrWeightIndex];
        }
        if (dataType == ACConstants.DataType.Training) {
            processRecordForTraining(record, freWeight, weight);
        } else if (dataType == ACConstants.DataType.Testing) {
            processRecordForTesting(record, freWeight, weight);
        }
    }

    /**
     * Allows iff record is training data. Update the training data by cross-products
     * matrix algorithm, calculate target range, and update unvariate statistics.
     */
    private void processRecordForTraining(double[] record, double freWeight,
                                          double weight) {
        // expand the row for model
        boolean res = false;
        if (bUseIntercept) {
            res = designMatrix.expandRowXY(record, designRowValues);
        } else {
            res = designMatrix.expandRowXY(record, designIndices, designNonZeroValues);
        }
        if (!res) {
            //something went wrong
            log.error("Error occured when getting the row of design matrix of this record");
            // A row that cannot be expanded stops the whole task rather than skipping the record.
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        //update cross-products for training data set
        if (bUseIntercept) {
            res = trainXProducts.update(designRowValues, weight);
        } else {
            res = trainXProducts.update(designNonZeroValues, designIndices, weight);
        }
        if (!res) {
            log.error("Failed to update cross-products matrix.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        //get min, max for Y, and compute valid case count
        corrMatResult.updateTrainCaseCount(freWeight);
        corrMatResult.updateTrainCaseTotalCount(weight);
        // The target range covers training and testing records alike, since the testing path
        // updates it too.
        corrMatResult.updateTargetRange(record[designMatrix.getDepVar()]);

        //update the uni-variate statistics
        corrMatResult.getUniStats().updateForRecord(record);
    }

    /**
     * Allows iff record is testing data. Update the testing data by cross-products
     * matrix algorithm, calculate target range, and update unvariate statistics.
     */
    private void processRecordForTesting(double[] record, double freWeight,
                                         double weight) {
        // expand the row for model
        boolean res = false;
        if (bUseIntercept) {
            res = designMatrix.expandRowXY(record, designRowValues);
        } else {
            res = designMatrix.expandRowXY(record, designIndices, designNonZeroValues);
        }
        if (!res) {
            //something went wrong
            log.error("Error occured when getting the row of design matrix of this record");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        //update cross-products for testing data set
        if (bUseIntercept) {
            res = testXProducts.update(designRowValues, weight);
        } else {
            res = testXProducts.update(designNonZeroValues, designIndices, weight);
        }
        if (!res) {
            log.error("Failed to update cross-products matrix.");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        // Without ASE, testing records are counted as training cases, though their cross-products
        // still go to testXProducts.
        if (bUseASECrit) {
            //update Z'Z for testing data set
            if (bUseIntercept) {
                zPrimeZ.updateXX(designRowValues, weight);
            } else {
                zPrimeZ.updateXXSparse(designIndices.length, designIndices, designNonZeroValues,
                        weight);
            }
            corrMatResult.updateTestCaseCount(freWeight);
            corrMatResult.updateTestCaseTotalCount(weight);
        } else {
            corrMatResult.updateTrainCaseCount(freWeight);
            corrMatResult.updateTrainCaseTotalCount(weight);
        }

        corrMatResult.updateTargetRange(record[designMatrix.getDepVar()]);
        //update the uni-variate statistics
        corrMatResult.getUniStats().updateForRecord(record);
    }

    private void logTraceRecord(double[] record, ACConstants.DataType dataType) {
        if (log.isTraceEnabled()) {
            // The capacity is only a starting size; the builder grows as values are appended.
            StringBuilder sb = new StringBuilder(2+record.length*2);
            sb.append(dataType.ordinal());
            sb.append(": ");
            // Assumes a non-empty record; an empty array would throw here.
            sb.append(record[0]);
            for (int i = 1; i < record.length; ++i) {
                sb.append(", ");
                sb.append(record[i]);
            }
            log.trace(sb.toString());
        }

    }

    // Checks whether ASE is the selection criterion; if so, also reads the
    // random seed and frequency weight sum used to partition the data.
    private boolean isASECriterionUsed(Parameters parameters) {
        boolean result = false;

        ModelSettings settings = new ModelSettings();
        settings.parseParameters(parameters, varList);
        if (settings.getSelectionMethod() != ModelSettings.SelectionMethod.None) {
            if (settings.getSelectCriterion() == ModelSettings.SelectCriterion.ASE) {
                ParamParser parser = ParamParser.getParser(parameters);
                boolean isUseContextRandomSeed = true;
                // The context seed is used by default; only an explicit false for this parameter
                // suppresses it.
                if (parser.hasParam("isUseContextRandomSeed")) {
                    isUseContextRandomSeed = parser.getBool("isUseContextRandomSeed");
                }
                if (isUseContextRandomSeed && parser.hasParam("contextRandomSeed")) {
                    randomSeed = parser.getInt("contextRandomSeed");
                }
                if (parser.hasParam("freqWeightSum")) {
                    // total frequency weight to use when partitioning data
                    freqWeightSum = parser.getDouble("freqWeightSum");
                }
                // The settings seed is added whether or not the context seed was read; when it was
                // not, randomSeed still holds its default of zero here.
                randomSeed = randomSeed +  settings.getRandomSeed();
                result = true;
            }
        }

        return result;
    }
}
