/*
 * Computes a frequency-weighted mean of absolute regression residuals for each partition and then
 * across partitions. Only residuals within five times a sigma from an earlier pass are counted.
 * The constructor or init loads the parameter estimates and that earlier sigma, then builds the
 * design matrix and scorer. updateForIterator scores each record and folds its residual into the
 * mean, and merge combines partial results with the same weighted formula. Only the running mean
 * and its total weight are serialized, so the design matrix, scorer and bounds exist only on an
 * instance built with settings.
 */
package com.qualara.ac.svm.postestimation;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.svm.base.ResultClassType;
import com.qualara.ac.svm.model.SVMDesignMatrix;
import com.qualara.ac.svm.mr.SVMMRResult;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.Traversable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This is the result class for the co-ordinator intermediate and final result.
 * It is responsible for updating the intermediate results, and also merging of sub result and merging of final result.
 *
 */

public class SVMPostEstimationSecondResult implements SVMMRResult {

    private static final long serialVersionUID = 1L;
    
    /**
     * Summed across merges but never written by writeObject, so a deserialized copy starts from
     * zero.
     */
    private int nMerged = 0;
    private transient SVMDesignMatrix designMatrix = null;
    /**
     * Scratch buffers sized to the number of effects; expandRowX refills them for each record, and
     * the count it returns is passed to the scorer along with them.
     */
    private transient int[] nonZeroInds = null;
    private transient double[] nonZeroVals = null;
    private transient int freqVar = -1;
    private transient int depVar = -1;
    /**
     * Running weighted mean of absolute residuals; together with weightedCount it is all that
     * writeObject sends.
     */
    private double sigma = 0.0;
    private transient double firstSigma = 0.0;
    private transient double lower = 0.0;
    private transient double upper = 0.0;
    private double weightedCount = 0.0;
    private transient SVMInternalScorer scorer = null;
    private transient int nTarget = 1;
    
    /**
     * settings and varlist must be null for serialized object
     * @param settings
     * @param varList
     * @param sharedData
     */
    public SVMPostEstimationSecondResult(SVMSettings settings, VarList varList, DataInput sharedData) {
        if (sharedData != null) {
            try {
                // The shared data carries the estimates and the first-pass sigma; an IOException
                // while reading it is turned into an ACException.
                PostEstimationSharedData postEstimationData = new PostEstimationSharedData(null, 0.0);
                postEstimationData.readObject(sharedData);
                init(settings, varList, postEstimationData.getEstimationParameters(), postEstimationData.getSigma());
            } catch (IOException e) {
                e.printStackTrace();
                throw new ACException(ACMessages.SERIALIZATION_ERROR);
            }
        }
    }
    
    /**
     * Default constructor necessary for serialization
     */
    public SVMPostEstimationSecondResult() {
    }
    
    public void init(SVMSettings settings, VarList varList, double[] paramEstimates, double firstSigma) {
        this.firstSigma = firstSigma;
        // Residuals outside [-5·firstSigma, 5·firstSigma] are dropped: with firstSigma 2 the
        // window is [-10, 10], and with firstSigma 0 only an exact zero residual counts.
        lower = -5 * this.firstSigma;
        upper = 5 * this.firstSigma;
        // Without settings and varList, no design matrix or buffers are built, so only the bounds
        // and scorer are set and updateForIterator cannot run on such an instance.
        if (settings != null && varList != null) {
            freqVar = settings.getRegSettings().getFrequencyWeightVar();
            depVar  = settings.getRegSettings().getDependent();
            
            designMatrix = new SVMDesignMatrix(settings.getRegSettings().getFactors(),
                                               settings.getRegSettings().getCovariates(), 
                                               settings.getRegSettings().getFactorSizes(),
                                               settings.getRegSettings().isIntercept(), 
                                               settings.getRegSettings().getDependent());
        
            nonZeroInds  = new int[designMatrix.getNEffects()];
            nonZeroVals = new double[designMatrix.getNEffects()];
        }
        scorer = new SVMInternalScorer(paramEstimates, nTarget);
    }
    
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Field order must match readObject: weightedCount first, then sigma.
        dataOutput.writeDouble(weightedCount);
        dataOutput.writeDouble(sigma);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        weightedCount = dataInput.readDouble();
        sigma         = dataInput.readDouble();
        return this;
    }

    @Override
    public void updateForIterator(Traversable<double[]> iter) {
        while(iter.hasNext()){
            double[] record = iter.next();
            // Expands the raw record into the sparse effect indices and values the scorer reads.
            int nPars = designMatrix.expandRowX(record, nonZeroInds, nonZeroVals);
            // Each record counts once unless a frequency weight field is set, in which case that
            // field's value is its weight.
            double freq = 1;
            if (freqVar >= 0){
                freq = record[freqVar];
            }
            double targetValue = record[depVar];
            
            updateRegrStats(targetValue, freq, nPars);
        }
    }
    
    private void updateRegrStats(double originalTarget, double freqWeight, int nPars) {
        double predictedTarget = scorer.getRegressionResult(nonZeroInds, nonZeroVals, nPars);
        // Computed as predicted minus actual; because the window is symmetric, only the magnitude
        // decides inclusion.
        double residual = predictedTarget - originalTarget;
        if (lower <= residual && residual <= upper) {
            mergeSigma(Math.abs(residual), freqWeight);
        } 
    }
    
    /**
     * Weighted running-mean update: with sigma 3 over weight 2, adding 6 with weight 1 gives total
     * 3 and sigma (1/3)·6 + (2/3)·3 = 4. A total weight of zero returns early, leaving both fields
     * unchanged and avoiding a division by zero.
     */
    private void mergeSigma(double absResidual, double freqWeight) {
        double totalWeight = freqWeight + weightedCount;
        if (totalWeight == 0.0) {
            return;
        }
        double coeff1 = freqWeight / totalWeight;
        double coeff2 = weightedCount / totalWeight;
        
        sigma = coeff1 * absResidual + coeff2 * sigma;
        weightedCount = totalWeight;
    }

    @Override
    public void merge(SVMMRResult input) {
        if (input == null) return;
        // Treats the other partial result as one observation, using its mean as the value and its
        // count as the weight. Merging in any order therefore gives, up to rounding, the same mean
        // as a single pass over all records. A result of another type fails the cast with
        // ClassCastException.
        SVMPostEstimationSecondResult other = (SVMPostEstimationSecondResult) input;
        mergeSigma(other.sigma, other.weightedCount);
        nMerged += other.nMerged;
    }

    @Override
    public void computeAfterMR() {
        // do nothing here
    }

    @Override
    public ResultClassType getType() {
        return ResultClassType.PostEstimationSecond;
    }

    @Override
    public int getNMerged() {
        return nMerged;
    }

    public double getWeightedCount() {
        return weightedCount;
    }

    public void setWeightedCount(double weightedCount) {
        this.weightedCount = weightedCount;
    }

    public double getSigma() {
        return sigma;
    }
}
