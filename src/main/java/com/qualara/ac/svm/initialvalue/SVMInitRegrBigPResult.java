/*
 * Computes a starting coefficient vector for a continuous target by fitting a single scale factor
 * along a Gaussian random direction w, which is regenerated from randomSeed and nParameters. For
 * each included record it adds f*(w·x)*y and f*(w·x)^2 to two running sums. merge adds these sums
 * across tasks, and computeAfterMR sets the estimates to w times sum f(w·x)y / (lambda|w|^2 + sum
 * f(w·x)^2), the minimiser of the weighted squared error plus lambda times the squared coefficient
 * norm along w. Only scalars are serialized, so every task must share seed and nParameters to use
 * the same direction.
 */
package com.qualara.ac.svm.initialvalue;

import com.qualara.ac.svm.base.ResultClassType;
import com.qualara.ac.svm.model.SVMDesignMatrix;
import com.qualara.ac.svm.mr.SVMMRInitResult;
import com.qualara.ac.svm.mr.SVMMRResult;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.random.RandomValues;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SVMInitRegrBigPResult implements SVMMRInitResult {
    private static final long serialVersionUID = 1L;
    private double lambda = 0.0;
    private long randomSeed = 0;
    private int nParameters = 0;
    private long included = 0;
    private double includedW = 0;
    private long excluded = 0;
    private double excludedW = 0;
    private int nMerged = 0;
    
    /// computations vars
    private transient SVMDesignMatrix designMatrix = null;
    /**
     * Scratch buffers for the sparse row expansion: the indexes and values of a row's nonzero
     * design entries.
     */
    transient int[] nonZeroInds = null;
    transient double[] nonZeroVals = null;
    transient SVMSettings settings = null;
    transient double[] paramEstimates = null;
    protected transient int frqWgtVar = -1;
    protected transient int depVar = -1;

    // Vars for easier merge
    private double[] gaussRandomVal = null;
    /**
     * Sum over included records of freq*(w·x)*target; it combines across tasks by plain addition.
     */
    private double wXOmegaY = 0.0;
    /**
     * Sum over included records of freq*(w·x)^2.
     */
    private double wXOmegaXw = 0.0;

    
    public SVMInitRegrBigPResult(SVMSettings settings) {
        // With null settings every field keeps its default and gaussRandomVal stays null.
        if(settings != null){
            this.settings = settings;
            frqWgtVar = settings.getRegSettings().getFrequencyWeightVar();
            depVar = settings.getRegSettings().getDependent();
            
            designMatrix = new SVMDesignMatrix(settings.getRegSettings().getFactors(), settings.getRegSettings().getCovariates(),
                    settings.getRegSettings().getFactorSizes(), settings.getRegSettings().isIntercept(),
                    settings.getRegSettings().getDependent());
            
            nonZeroInds = new int[designMatrix.getNEffects() + 1];  // only 1 dependent so far
            nonZeroVals = new double[designMatrix.getNEffects() + 1];  // only 1 dependent so far


            lambda = settings.getLambda();
            randomSeed = settings.getRandomSeed();
            nParameters = designMatrix.getNParameters();
            gaussRandomVal = getGaussRandomValues();
        }
    }
    
    public SVMInitRegrBigPResult() {
        super();
    }

    @Override
    public ResultClassType getType(){
        return ResultClassType.InitLargePContinuous;
    }
    
    @Override
    public int getNMerged(){
        return this.nMerged;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeLong(included);
        dataOutput.writeDouble(includedW);
        dataOutput.writeLong(excluded);
        dataOutput.writeDouble(excludedW);
        dataOutput.writeInt(nMerged);
        dataOutput.writeDouble(this.wXOmegaY);
        dataOutput.writeDouble(this.wXOmegaXw);
        dataOutput.writeDouble(lambda);
        dataOutput.writeLong(randomSeed);
        dataOutput.writeInt(nParameters);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        included = dataInput.readLong();
        includedW = dataInput.readDouble();
        excluded = dataInput.readLong();
        excludedW = dataInput.readDouble();
        nMerged = dataInput.readInt();
        this.wXOmegaY = dataInput.readDouble();
        this.wXOmegaXw = dataInput.readDouble();
        lambda = dataInput.readDouble();
        randomSeed = dataInput.readLong();
        nParameters = dataInput.readInt();
        // The random direction is not serialized; it is rebuilt here from the seed and parameter
        // count just read.
        gaussRandomVal = getGaussRandomValues();
        return this;
    }

    @Override
    public void updateForIterator(Traversable<double[]> iter) {
        int nPars;
        boolean bResult;
        double target;
        // The sparse path uses nonZeroInds to index w, so only nonzero entries enter w·x.
        if (designMatrix.isModelSparse()) {
            while(iter.hasNext()){
                double[] record = (double[]) iter.next();

                nPars = designMatrix.expandRowX(record, nonZeroInds, nonZeroVals);
                // A row with no nonzero entries is skipped as rejected; it is not added to
                // excluded here.
                bResult = (nPars > 0);
                if (bResult) {
                    double freq = 1.0;
                    if (frqWgtVar >= 0)
                        freq = record[frqWgtVar];
                    target = record[depVar];
                    included++;
                    includedW += freq;

                    double wx = 0.0;
                    for (int i = 0; i < nPars; ++i)
                        wx += this.gaussRandomVal[nonZeroInds[i]] * nonZeroVals[i];
                    // With wx 2, freq 3 and target 5, wXOmegaY grows by 30 and wXOmegaXw by 12.
                    double wxOmega = wx * freq;
                    this.wXOmegaY += wxOmega * target;
                    this.wXOmegaXw += wx * wxOmega;
                }
            }
            
        }  else {
            // The dense path expands each row fully and pairs entry i with w[i].
            nPars = designMatrix.getNParameters();
            double[] expRow = new double[nPars];

            while(iter.hasNext()){
                double[] record = (double[]) iter.next();

                bResult = designMatrix.expandRowX(record, expRow);
                if (bResult) {
                    double freq = 1.0;
                    if (frqWgtVar >= 0)
                        freq = record[frqWgtVar];
                    target = record[depVar];
                    included++;
                    includedW += freq;

                    double wx = 0.0;
                    for (int i = 0; i < nPars; ++i)
                        wx += this.gaussRandomVal[i] * expRow[i];
                    double wxOmega = wx * freq;
                    this.wXOmegaY += wxOmega * target;
                    this.wXOmegaXw += wx * wxOmega;
                }
            }
        }
    }
    
    /**
     * Builds w only once per object; the same seed and parameter count give the same vector. If
     * getRandom reports failure, the field stays null and null is returned.
     */
    private double[] getGaussRandomValues() {
    	if (this.gaussRandomVal == null) {
            RandomValues gaussRandomValues = new RandomValues();
            gaussRandomValues.setParamNormal(nParameters);
            gaussRandomValues.setSeed(randomSeed);
            double[] rndVec = new double[nParameters]; 
            Boolean isSuccessful = gaussRandomValues.getRandom(rndVec);
            if (isSuccessful)
                this.gaussRandomVal = rndVec;
    	}
        return this.gaussRandomVal;
    }

    @Override
    public void merge(SVMMRResult input) {
        if(input == null)
            return;
        SVMInitRegrBigPResult result = (SVMInitRegrBigPResult)input;
        
        included += result.included;
        includedW += result.includedW;
        excluded += result.excluded;
        excludedW += result.excludedW;
        
        // Both sums are additive, so the order of merges does not change the result.
        this.wXOmegaXw += result.getwXOmegaXw();
        this.wXOmegaY += result.getwXOmegaY();

        if (nMerged == 0 && result.nMerged == 0)
            nMerged = 1;  // to mark calls from this object's internal updateForIterator
        nMerged += result.nMerged;
    }

    @Override
    public void computeAfterMR() {
        double sumGaussRV = 0.0;
        for (int i = 0; i < gaussRandomVal.length; ++i)
            sumGaussRV += gaussRandomVal[i] * gaussRandomVal[i];
        sumGaussRV *= this.lambda;
        // For example, w=(1,2) with lambda 1 gives a penalty of 5. With wXOmegaY 30 and wXOmegaXw
        // 10 the ratio is 30/15 = 2, so the estimates are (2,4).
        double ratio = this.wXOmegaY / (sumGaussRV + wXOmegaXw);
        
        paramEstimates = new double[gaussRandomVal.length];
        for (int i = 0; i < gaussRandomVal.length; ++i)
           paramEstimates[i] = this.gaussRandomVal[i] * ratio;
    }

    @Override
    public long getIncluded() {
        return this.included;
    }
    
    @Override
    public double getIncludedW() {
        return this.includedW;
    }

    @Override
    public long getExcluded() {
        return this.excluded;
    }

    @Override
    public void setExcluded(long excluded) {
        this.excluded = excluded;
    }

    @Override
    public double getExcludedW() {
        return this.excludedW;
    }

    @Override
    public void setExcludedW(double excludedW) {
        this.excludedW = excludedW;
    }

    @Override
    public double[] getInitialEstimates() {
        // Null until computeAfterMR runs.
        return this.paramEstimates;
    }

    @Override
    public CCBitSet getRedundancy() {
        return null;
    }

    public double getwXOmegaY() {
        return wXOmegaY;
    }

    public double getwXOmegaXw() {
        return wXOmegaXw;
    }
    
    @Override
    public double[] getTargetCatCounts() {
        // Only supported for MultiClass target
        return null;
    }

    public double[] getGaussRandomVal() {
        return gaussRandomVal;
    }

    public double getLambda() {
        return lambda;
    }

    public long getRandomSeed() {
        return randomSeed;
    }

    public int getnParameters() {
        return nParameters;
    }
}
