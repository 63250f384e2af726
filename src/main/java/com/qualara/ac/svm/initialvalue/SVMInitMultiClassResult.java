/*
 * Gathers, for each target category, the frequency-weighted count and the weighted mean of the
 * expanded design rows. It merges such partial results from many tasks and turns the means into
 * starting parameter estimates. The constructor sizes the arrays from the design matrix and the
 * dependent's category count. updateForIterator streams records into the running means, merge
 * combines two results by count-weighted averaging, and computeAfterMR derives the estimates. Only
 * the counts, means, eta and nMerged are serialized, so an object built by readObject can merge
 * and compute but has no design matrix for updateForIterator.
 */
package com.qualara.ac.svm.initialvalue;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.svm.base.ResultClassType;
import com.qualara.ac.svm.model.SVMDesignMatrix;
import com.qualara.ac.svm.mr.SVMMRInitResult;
import com.qualara.ac.svm.mr.SVMMRResult;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SVMInitMultiClassResult implements SVMMRInitResult {
    private static final long serialVersionUID = 1L;
    private long included = 0;
    private long excluded = 0;
    private double excludedW = 0;
    /**
     * Marked transient, yet writeObject and readObject carry it explicitly.
     */
    private transient int nMerged = 0;
    /**
     * Row c is the weighted mean of the expanded rows whose target category is c; each row has one
     * entry per design parameter.
     */
    private double[][] vectorXBar = (double[][])null;
    /**
     * Summed frequency weight of the included rows in each target category.
     */
    private double[] targetCatCounts = null;
    private int nTargetCats = 0;
    private transient SVMDesignMatrix designMatrix = null;
    private transient double[] expandedRow = null;
    private transient int depVar = -1;
    private transient int freqVar = -1;
    private double eta = -1.0;
 
    /**
     * Stays null until computeAfterMR fills it.
     */
    transient double[] paramEstimates = null;
   
    public SVMInitMultiClassResult(SVMSettings settings, VarList varList) {
        depVar = settings.getRegSettings().getDependent();
        designMatrix = new SVMDesignMatrix(settings.getRegSettings().getFactors(), 
                settings.getRegSettings().getCovariates(), settings.getRegSettings().getFactorSizes(), 
                settings.getRegSettings().isIntercept(), depVar);
        freqVar = settings.getRegSettings().getFrequencyWeightVar();
        eta = settings.getEta();
        
        int nBasicParams = designMatrix.getNParameters();
        expandedRow = new double[nBasicParams];
        
        // The dependent's encoded value is used as an index, so it must lie in [0, nTargetCats).
        nTargetCats = varList.getVar(depVar).getEncoder().getNumOfCategories();
        targetCatCounts = new double[nTargetCats];
        vectorXBar = new double[nTargetCats][];
        for (int i = 0; i < nTargetCats; ++i)
            vectorXBar[i] = new double[nBasicParams];
    }
    
    /**
     * Used before readObject, which fills the serialized state.
     */
    public SVMInitMultiClassResult() {
        super();
    }

    @Override
    public ResultClassType getType(){
        return ResultClassType.InitMultiClass;
    }
    
    @Override
    public int getNMerged(){
        return this.nMerged;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeLong(included);
        dataOutput.writeLong(excluded);
        dataOutput.writeDouble(excludedW);
        dataOutput.writeInt(nMerged);
        // readObject reads fields in exactly this order: the count array comes before nTargetCats,
        // followed by nTargetCats mean rows and then eta.
        ACSerializationUtils.writeDoubleArray(targetCatCounts, dataOutput);
        dataOutput.writeInt(nTargetCats);
        for (int i = 0; i < nTargetCats; ++i)
            ACSerializationUtils.writeDoubleArray(vectorXBar[i], dataOutput);
        dataOutput.writeDouble(eta);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        included = dataInput.readLong();
        excluded = dataInput.readLong();
        excludedW = dataInput.readDouble();
        nMerged = dataInput.readInt();
        targetCatCounts = ACSerializationUtils.readDoubleArray(dataInput);
        nTargetCats = dataInput.readInt();
        vectorXBar = new double[nTargetCats][];
        for (int i = 0; i < nTargetCats; ++i)
            vectorXBar[i] = ACSerializationUtils.readDoubleArray(dataInput);
        eta = dataInput.readDouble();
        return this;
    }

    @Override
    public void updateForIterator(Traversable<double[]> iter) {
        int nBasicParams = designMatrix.getNParameters();
        while(iter.hasNext()){
            double[] record = (double[]) iter.next();
            // Expand row
            final boolean rowOK = designMatrix.expandRowX(record, expandedRow);
            // Frequency weight
            double freq = 1.0;
            if (freqVar >= 0)
                freq = record[freqVar];
            if (!rowOK) {
                excluded++;
                excludedW += freq;
                continue;
            }
            included++;
            
            // Update the running weighted mean of the record's target category
            double y = record[depVar];
            // The encoded dependent value is truncated to an int to select the category row.
            int yCat = (int)y;
            double oldCount = targetCatCounts[yCat];
            double newCount = oldCount + freq;
            targetCatCounts[yCat] = newCount;
            // Incremental weighted mean. With oldCount 3, freq 1 and a current mean of 2, a new
            // value of 6 gives newCount 4 and coefficients 0.75 and 0.25, so the mean becomes
            // 2*0.75 + 6*0.25 = 3.
            double coeff = oldCount / newCount, coeff2 = freq / newCount;
            for (int i = 0; i < nBasicParams; ++i)
                vectorXBar[yCat][i] = vectorXBar[yCat][i] * coeff + expandedRow[i] * coeff2;
        }
    }

    @Override
    public void merge(SVMMRResult input) {
        if(input == null)
            return;
        // The input must be of this class; any other result type throws ClassCastException.
        SVMInitMultiClassResult other = (SVMInitMultiClassResult)input;
        included += other.included;
        excluded += other.excluded;
        excludedW += other.excludedW;
        
        // When this object has not merged yet, holds no included rows of its own (its total, already
        // summed above, equals the other's) and the other has merged, the other's arrays are adopted
        // by reference, not copied.
        if (nMerged == 0 && other.nMerged > 0 && included == other.included) {
            nTargetCats = other.nTargetCats;
            vectorXBar = other.vectorXBar;
            targetCatCounts = other.targetCatCounts;
            eta = other.eta;
        } else {
            // The shape check reads row 0, so both sides need at least one category; a mismatch
            // raises ACException.
            if (nTargetCats != other.nTargetCats || vectorXBar[0].length != other.vectorXBar[0].length)
                throw new ACException(ACMessages.INTERNAL_ERROR);
            for (int i = 0; i < nTargetCats; ++i) {
                double thisCount = targetCatCounts[i];
                double otherCount = other.targetCatCounts[i];
                double totalCount = thisCount + otherCount;
                targetCatCounts[i] = totalCount;
                if (totalCount == 0.0)
                    continue;  // category not seen on either side; keep its mean
                // A side with count 2 and mean 1 merged with one of count 6 and mean 5 gives
                // coefficients 0.25 and 0.75, so the merged mean is 4.
                double coeff1 = thisCount / totalCount, coeff2 = otherCount / totalCount;
                for (int j = 0; j < vectorXBar[i].length; ++j)
                    vectorXBar[i][j] = vectorXBar[i][j] * coeff1 + other.vectorXBar[i][j] * coeff2;            
            }
        }
        
        if (nMerged == 0 && other.nMerged == 0)
            nMerged = 1;  // to mark calls from this object's internal updateForIterator
        // Merging two fresh results sets nMerged to 1; merging in a result that reports n adds n.
        nMerged += other.nMerged;
    }

    @Override
    public void computeAfterMR() {
        // With two categories, a single coefficient vector is used: the class-1 mean minus the
        // class-0 mean, scaled by eta divided by its squared length. For example, a difference of
        // (3,4) with eta 1 gives sumSquares 25 and estimates (0.12, 0.16). A zero difference
        // leaves every estimate at 0.
        if (nTargetCats == 2) {
            int nBasicParams = vectorXBar[0].length;
            paramEstimates = new double[nBasicParams];
            double[] xBarDiff = new double[nBasicParams];
            for (int i = 0; i < nBasicParams; ++i) {
                xBarDiff[i] = vectorXBar[1][i] - vectorXBar[0][i];
            }
            double sumSquares = sumSquare(xBarDiff);
            if (sumSquares > 0) {
                for (int i = 0; i < nBasicParams; ++i)
                    paramEstimates[i] = eta * xBarDiff[i] / sumSquares;
            }
        } else {
            // Otherwise one block per category is laid out at offset yCat*nBasicParams, each equal
            // to eta*mean/|mean|^2. A category whose mean is all zero keeps a block of zeros.
            int nBasicParams = vectorXBar[0].length;
            paramEstimates = new double[nBasicParams * nTargetCats];
            for (int yCat = 0; yCat < nTargetCats; ++yCat) {
                double[] catVectorXBar = vectorXBar[yCat];
                double sumSquares = sumSquare(catVectorXBar);
                if (sumSquares > 0) {
                    int startPosition = yCat * nBasicParams;
                    for (int i = 0; i < nBasicParams; ++i)
                        paramEstimates[startPosition + i] = eta * catVectorXBar[i] / sumSquares;
                }
            }
        }
    }

    private double sumSquare(double[] array) {
        double result = 0.0;
        for (int i = 0; i < array.length; ++i)
            result += array[i] * array[i];
        return result;
    }
    
    @Override
    public long getIncluded() {
        return included;
    }
    
    @Override
    public double getIncludedW() {
        // The included weight is derived from the category counts rather than stored.
        double includedW = 0.0;
        for (int i = 0; i < nTargetCats; ++i)
            includedW += targetCatCounts[i];
        return includedW;
    }

    @Override
    public long getExcluded() {
        return excluded;
    }

    @Override
    public void setExcluded(long excluded) {
        this.excluded = excluded;
        
    }

    @Override
    public double getExcludedW() {
        return excludedW;
    }

    @Override
    public void setExcludedW(double excludedW) {
        this.excludedW = excludedW;
        
    }

    @Override
    public double[] getInitialEstimates() {
        return paramEstimates;
    }

    @Override
    public CCBitSet getRedundancy() {
        // This result computes no redundancy information and always returns null.
        return null;
    }

    @Override
    public double[] getTargetCatCounts() {
        // Returns the internal array itself, so changes made by a caller reach this object.
        return targetCatCounts;
    }

    public double[][] getVectorXBar() {
        return vectorXBar;
    }

    public int getnTargetCats() {
        return nTargetCats;
    }
}
