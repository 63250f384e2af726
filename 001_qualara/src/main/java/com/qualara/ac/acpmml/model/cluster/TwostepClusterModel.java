/*
 * Scores one record against a two-step clustering model. The input is encoded, then turned into a
 * single-case CF record of continuous values and one-hot category flags. Its distance to every
 * cluster is measured with the distance object chosen in finishSetup, and the output is the
 * nearest cluster's label, plus the distance and per-cluster probabilities when requested.
 * finishSetup must run before score, because it builds the distance object and the category and
 * covariance buffers that every score call reuses. A missing value ends scoring with an empty
 * record unless adjustmentVal differs from 1.0. The outlier and noise checks can replace the label
 * with "-1".
 */
package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TwostepClusterModel extends ClusteringModel
{


    private static final Logger LOGGER = LogManager.getLogger(TwostepClusterModel.class);
    
    public TwostepClusterModel(ScoreModel parent) {
        super(parent);
        modelType = ClusteringModelType.TwoStep;
    }
    /**
     * Stays null until finishSetup succeeds, so score cannot run before setup.
     */
    private TwoStepDist twostepalgorithm = null;
    /**
     * All zeros with one slot per continuous variable, because a single case has no spread.
     */
    private double[] caseCovariance = null;
    /**
     * One-hot slots for every category of every categorical variable, laid out variable by
     * variable and overwritten on each score call.
     */
    private int[] caseNB = null;
    /**
     * One slot per categorical variable: 1 when the value is present, 0 when it is missing.
     */
    private int[] nonCatMissing = null;

    private boolean isHandlingNoise = false;

    private double noiseVolume;

    /**
     * The value -1 turns the outlier check off, and score tests for exactly -1.
     */
    private double outlierThreshold=-1;
    /**
     * finishSetup enables missing-value handling whenever this is not 1.0, so the default
     * MAX_VALUE enables it.
     */
    private double adjustmentVal =  Double.MAX_VALUE;

    private boolean isHandlingMissingVar = false;
    @Override
    public Record score(Record inputRecord, boolean isEncoded) {
        OutputRecord outputRecord = getOutputRecord();
        inputRecord = super.score(inputRecord, isEncoded);

        MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(
            inputVars, derivedVars,
            isHandleMissing, isHandleOutlier,
            isHandleFactorMissing, isHandleInvalidValue);

        EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
        double[] record = encodedRecord.encode(inputRecord, isEncoded);

        preClusterScore();
        // Unlike caseNB, these arrays are allocated again on every call and are handed straight to
        // the CF record.
        double[] caseMean = null;
        int[] nonContMissing = null;
        if(numberOfContVars >0)
        {
            caseMean = new double[numberOfContVars];
            nonContMissing = new int[numberOfContVars];
        }

        CFRecord caseRecord = new CFRecord();
        if(null!= record)
        {
            // Offset of the current variable's block in caseNB. With two variables of 3 and 2
            // categories, the second block starts at 3, so an encoded value of 1 sets caseNB[4].
            int catbase = 0;
            boolean isAllMissing = true;
            if(null!= contIndexInRecord)//continuous vars
            {
                for(int i=0;i< contIndexInRecord.length;i++)
                {
                    // When missing values are not handled, one missing field is enough to return a
                    // cleared record with no cluster.
                    if (MissingValue.isMissing(record[contIndexInRecord[i]])) {
                        if (!isHandlingMissingVar) {
                            outputRecord.clear();
                            if (LOGGER.isTraceEnabled()) {
                                LOGGER.trace("Score all missing record: " + ScoreUtils.toString(outputRecord));
                            }
                            return outputRecord;
                        }
                        // A missing field gets mean 0 and a 0 flag, so it is marked as not
                        // observed rather than left out.
                        nonContMissing[i] = 0;
                        caseMean[i] = 0.0;
                    } else {
                        caseMean[i] = record[contIndexInRecord[i]];
                        nonContMissing[i] = 1;
                        isAllMissing = false;
                    }
                }
            }
            if(null!= catVarIndexInRecord)//categorical variables
            {
                for(int i=0;i<catVarIndexInRecord.length;i++)
                {
                    if (MissingValue.isMissing(record[catVarIndexInRecord[i]]))//check if categorical var is missing
                    {
                        if (!isHandlingMissingVar) { //not allow any missing value to output value
                            outputRecord.clear();
                            if (LOGGER.isTraceEnabled()) {
                                LOGGER.trace("Score all missing record: " + ScoreUtils.toString(outputRecord));
                            }
                            return outputRecord;
                        }
                        nonCatMissing[i] = 0;
                        for (int j = 0; j < numberOfAllCatesVars[i]; j++) { //set 0 for all category values of the variable
                            caseNB[catbase + j] = 0;
                        }
                    }
                    else {
                        nonCatMissing[i] = 1;
                        for (int j = 0; j < numberOfAllCatesVars[i]; j++) {
                            // The encoded categorical value is the category's index, so exactly
                            // one slot in the block becomes 1.
                            caseNB[catbase + j] = (j == record[catVarIndexInRecord[i]]) ? 1 : 0;
                        }
                        isAllMissing = false;
                    }
                    catbase += numberOfAllCatesVars[i];
                }
            }
            // This is reached only when missing handling is on, or when there are no predictor
            // indices at all.
            if (isAllMissing) // if all variables are missing value
            {
                outputRecord.clear();
		if(LOGGER.isTraceEnabled()) {
                    LOGGER.trace("Score all missing record: " + ScoreUtils.toString(outputRecord));
		}
                return outputRecord;
            }

            // A scored case counts as one case with zero tightness.
            caseRecord.setN(1);
            caseRecord.setMean(caseMean);
            caseRecord.setCaseNb(caseNB);
            caseRecord.setVariance(caseCovariance);
            caseRecord.setCntOfNonContMissing(nonContMissing);
            caseRecord.setCntOfNonCatMissing(nonCatMissing);
            caseRecord.setTightness(0.0);
        }
        // When the encoder returns null, the default CFRecord is measured unchanged.
        double[] distLists = new double[clusters.size()];
        double[] diffDists = new double[clusters.size()];
        double[] probabilities = new double[clusters.size()];
        int closest = 0;
        double leastDist = Double.MAX_VALUE;
        for(int i=0;i< clusters.size();i++)
        {
            distLists[i] =twostepalgorithm.getDistance(caseRecord,clusters.get(i).getCfrecord());
            // A strict less-than keeps the first cluster when two distances tie.
            if(distLists[i]<leastDist)
            {
                leastDist = distLists[i];
                closest = i;
            }
        }
        // Probabilities are filled only when they are written out or the outlier check needs them;
        // otherwise they stay 0.
        if(settings.isOutputProbability() || settings.isOutputAll() ||  -1 != outlierThreshold)
            computeProbabilities(distLists,diffDists,probabilities);
        if (-1 != outlierThreshold){// outlier check is enabled
            double outlierStrength = 0.0;
            // The outlier strength is the sum of each distance divided by that cluster's
            // threshold, weighted by its probability. With distances 2 and 4, thresholds 4 and 8,
            // and probabilities 0.881 and 0.119, the strength is 0.5, so a threshold of 0.4 yields
            // "-1".
            for (int i = 0; i < distLists.length; i++)
                outlierStrength +=distLists[i]/clusters.get(i).getDistanceThreshold() * probabilities[i];

            if(outlierStrength > outlierThreshold)
            {
                outputRecord.clear();
                outputRecord.setField(0,"-1");
                if(LOGGER.isTraceEnabled()) {
                    LOGGER.trace("Score outlier cluster: " + ScoreUtils.toString(outputRecord));
                }
                return outputRecord;
            }
        }
        int index = 0;
        if(isHandlingNoise) //check the noise volume
        {
            // A noise case returns only "-1", with no distance or probability fields.
            if(leastDist>noiseVolume)
            {
                outputRecord.clear();
                outputRecord.setField(index++, "-1");
                return outputRecord;
            }
        }
        // The label, the distance and then one probability per cluster are written in the same
        // order that getPossibleResultDescriptors declares.
        outputRecord.setField(index++, clusterLabels[closest]);
        if(settings.isOutputDistance()|| settings.isOutputAll())
            outputRecord.setField(index++,leastDist);
        if(settings.isOutputProbability() || settings.isOutputAll())
            for(int i=0;i< probabilities.length;i++)
                outputRecord.setField(index++, probabilities[i]);

        if(LOGGER.isTraceEnabled()) {
            LOGGER.trace("Score output record: " + ScoreUtils.toString(outputRecord));
        }
        return outputRecord;
    }
    public boolean isHandleNoise()
    {
        return isHandlingNoise;
    }

    public void setHandleNoise(boolean isHandleNoise)
    {
        this.isHandlingNoise = isHandleNoise;
    }

    public double getNoiseVolume()
    {
        return noiseVolume;
    }

    public void setNoiseVolume(double noiseVolume)
    {
        this.noiseVolume = noiseVolume;
    }

    /**
     * Softmax of the negated distances. Subtracting the smallest distance keeps every exponent at
     * 0 or below, so the nearest cluster's term is always 1 and the total never underflows to 0.
     * For distances 2 and 4 the terms are 1 and 0.135, giving 0.881 and 0.119.
     */
    private void computeProbabilities(double[] dists, double[] diffDists, double[] probabilities)
    {
        double minVal = getMinVal(dists);

        for (int i=0;i< diffDists.length;i++)
            diffDists[i] = dists[i] - minVal;
        double totalDistExp =0.0;
        for(int i=0;i<diffDists.length;i++)
             totalDistExp += Math.exp(-diffDists[i]);
        for(int i=0;i<probabilities.length;i++)
        {
            probabilities[i] = Math.exp(-diffDists[i]) / totalDistExp;
        }
    }

    /**
     * Returns Double.MAX_VALUE for a null or empty array.
     */
    private double getMinVal(double[] dists)
    {
        double min = Double.MAX_VALUE;
        if(null != dists)
            for(int i=0;i< dists.length;i++)
            {
                if(dists[i]<min)
                    min = dists[i];
            }
        return min;
    }

    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
        List<ScoreResultDescriptor> result = new ArrayList<>();
        result.add(new ScoreResultDescriptor(ScoreResultType.ClusterId));
        if (settings.isOutputDistance() || settings.isOutputAll()) {
            ScoreResultDescriptor scoreResultDes = new ScoreResultDescriptor(ScoreResultType.ClusterAffinity);
            result.add(scoreResultDes);
        }
        // One probability descriptor per cluster, tagged with that cluster's label, to match the
        // probabilities score writes.
        if (settings.isOutputProbability() || settings.isOutputAll()) {
            int count = clusters.size();
            for (int i = 0; i < count; i++) {
                ScoreResultDescriptor scoreResultDes = new ScoreResultDescriptor(ScoreResultType.Probability);
                scoreResultDes.setCategory(new StringVal(clusterLabels[i]));
                result.add(scoreResultDes);
            }

        }
        return result;
    }

    @Override
    public boolean finishSetup() {
        if(super.finishSetup())
        {
            // The log-likelihood measure takes adjustmentVal and, when there are categorical
            // variables, the running end offset of each variable's block in caseNB. For 3 and 2
            // categories these offsets are [3, 5].
            if(ComparisonMeasureType.loglikelihood == getComparsionType())
            {
                twostepalgorithm = new LoglikelihoodDist(adjustmentVal);
                // The guard is needed because index 0 is read directly.
                if(!catNames.isEmpty())
                {
                    int []catVarCntIndex = new int[catNames.size()];
                    Arrays.fill(catVarCntIndex,0);
                    catVarCntIndex[0] = getTotalCats(catNames.get(0));
                    for(int i=1;i< catNames.size();i++)
                        catVarCntIndex[i] =  catVarCntIndex[i-1] + getTotalCats(catNames.get(i));
                    ((LoglikelihoodDist)twostepalgorithm).setCatVarCntIndex(catVarCntIndex);
                }
            }
            else
                twostepalgorithm = new EuclideanDist();
            if(numberOfContVars > 0) // if there is continuous variables
            {
                caseCovariance = new double[numberOfContVars]; //allocate space for case covariance
                for(int i=0;i<caseCovariance.length;i++)
                    caseCovariance[i] = 0.0;
            }
            if(numberOfCatVars >0 ) // if there is categorical variables
            {
                // caseNB must hold as many slots as the category counts in numberOfAllCatesVars
                // add up to, since score writes that many.
                caseNB = new int[numberOfCatVars];
                nonCatMissing = new int[catNames.size()];
            }

            // Weights default to 1.0 and are filled in predictorList order for continuous
            // variables that have a clustering field.
            double[] fieldweights = new double[numberOfContVars];
            for(int k=0;k< fieldweights.length;k++)
                fieldweights[k] = 1.0;
            int iPos=0;
            for(Variable var: predictorList)
            {
                if(var.isContinuous())
                {
                    ClusteringField clusterfield = getClusteringField(var.getName());
                    if(null!= clusterfield)
                        fieldweights[iPos++] = clusterfield.getFieldWeight();
                }
            }
            twostepalgorithm.setVariance(fieldweights);
            // The cluster sizes add up to the case count, which also sets coef. Sizes 60 and 40
            // give 100 and coef 0.99.
            int totalCases =0;
            for(ClusterStats cStats : clusters)
                totalCases += cStats.getSize();
            twostepalgorithm.setTotalCases(totalCases);
            // This is decided here from the current adjustmentVal, so setAdjustmentVal must be
            // called before finishSetup to take effect.
            isHandlingMissingVar = adjustmentVal!=1.0;
            return true;
        }
        return false;
    }

    public void setOutlierThreshold(double outlierThreshold)
    {
        this.outlierThreshold = outlierThreshold;
    }
    public void setAdjustmentVal(double adjustmentVal) {
        this.adjustmentVal = adjustmentVal;
    }

    @Override
    public String getModelName() {
        return (null != super.getModelName()) ? super.getModelName() : "TwoStep";
    }

    @Override
    public String getSubType()
    {
        return "CLUSTER_TWOSTEP";
    }
}
