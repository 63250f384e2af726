/*
 * Accumulates a squared-hinge objective, gradient and optional block Hessian for a multi-class
 * SVM. Its parameter vector holds one block of nBasicParams coefficients per target category, laid
 * out category by category. update expands each record into sparse form, computeWTX scores it
 * against every category and records the margin shortfalls, and update then spreads those
 * shortfalls into the gradient and the Hessian blocks. The base-class hessian is never allocated;
 * the block Hessian lives in theHessian, and getHessian converts it into one dense symmetric
 * matrix. setEstParams fills the per-category copy that computeWTX reads.
 */
package com.qualara.ac.svm.estimation;

import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.svm.model.SVMDesignMatrix;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * SVMMultiClassAccumStats accumulates the multi-class SVM statistics.
 * 
 * SVMMultiClassAccumStats provides private data members and methods to update the objective 
 * function, gradient and Hession based on the multiple target values and parameter
 * estimates.
 * 
 */
public class SVMMultiClassAccumStats extends SVMAccumStats {
	private static final long serialVersionUID = 4900955789478421437L;
	private transient double weight = 1.0d;
	private transient double y = 0.0d;	
	/**
	 * Per-record scratch. wtx holds the score for each category, and max0and2MinusDiffwtx holds
	 * the shortfall 2 - (w_y·x - w_k·x), or 0 when the margin is met or k is the record's own
	 * class.
	 */
	private transient double[] wtx = null, max0and2MinusDiffwtx = null;
	
	private int nTargetCategs = 0;
	private int nBasicParams = 0;

	private SymBlockMatrix theHessian = null;
	
	private transient double[][] paramEstimates = null;

	public SVMMultiClassAccumStats(double[] estParamsArray, int[] redun, SVMSettings settings){
		super(estParamsArray.length, false, settings.getRegSettings().getFrequencyWeightVar(), settings.getRegSettings().getDependent());
		RegSettings regSettings = settings.getRegSettings();
		
		designMatrix = new SVMDesignMatrix(regSettings.getFactors(), 
				regSettings.getCovariates(), regSettings.getFactorSizes(), 
				regSettings.isIntercept(), regSettings.getDependent());
		
		nBasicParams = designMatrix.getNParameters();
		// The category count comes from the total length; for example, 12 estimates with 4 design
		// parameters give 3 categories. A length not divisible by nBasicParams drops the
		// remainder.
		nTargetCategs = estParamsArray.length/nBasicParams;
		// Must come after nTargetCategs and nBasicParams are assigned, because the override
		// reshapes the estimates using them.
		setEstParams(estParamsArray);
		
		// The block Hessian exists only below the large-p threshold; getHessian then returns null when it
		// is absent.
		if(estParamsArray.length < settings.getLargePThreshold()){
			theHessian = new SymBlockMatrix(nTargetCategs, nBasicParams);
		}
		
        // Rows are always expanded sparsely here and expandedRow stays null, so setRedundant
        // zeroes entries of nonZeroVals.
        nonZeroInds = new int[designMatrix.getNEffects()];
        nonZeroVals = new double[designMatrix.getNEffects()]; // parallel arrays

        wtx = new double[nTargetCategs];
        max0and2MinusDiffwtx = new double[nTargetCategs];
        
		this.nGoodRecords = 0;
		this.nBadRecords = 0;
	}

	@Override
	public void updateForIterator(Traversable<double[]> iter) {
		// Only objFun is reset on each pass; the gradient, the Hessian and the record counts keep
		// adding to their earlier values.
		objFun = 0d;
		
		while(iter.hasNext()){
			double[] record = iter.next();
			
			boolean res = update(record);
			
			if(res)
			{
				nGoodRecords++;
			}else{
				nBadRecords++;
			}
			
		}
	}
	
	/**
	 * Adds one record to the objective function, gradient and Hessian.
	 * @param record data record
	 * @return true if the record is valid
	 */
	@Override
	public boolean update(double[] record){
		boolean bResult = true;

        int nPars = designMatrix.expandRowX(record,nonZeroInds,nonZeroVals);
        bResult = nPars > 0;
        
        if(bResult){
        	setRedundant(redunIndices);
        	
			y = record[dependentVarIndex];
			// The dependent value is used directly as a 0-based category index, so it must lie in
			// 0..nTargetCategs-1.
			final int y_l = (int)y;
			weight = getFrequencyWeight(record);
			// Counts the other categories that violate the margin; zero means the record only
			// counts as good.
			int nSup = computeWTX(nPars);
			
			if(nSup > 0){
				int i;
				double twoW = 2*weight;
				
				// Gradient offset of the true class's block; for example, nBasicParams 4 and y 2
				// give 8.
				int startIndex4y = nBasicParams*y_l;
				
				for(int j=0; j<nTargetCategs; ++j){
					if(max0and2MinusDiffwtx[j] > 0 ) {

						int startIndex4j = nBasicParams*j;
						// Derivative of weight*d^2 with respect to the score gap: each active
						// feature lowers the true class's gradient and raises category j's by
						// 2*weight*d*x.
						final double coeff = twoW * max0and2MinusDiffwtx[j];
				
						for(i = 0; i<nPars; ++i){
							final double addition = coeff * nonZeroVals[i];
							gradient[startIndex4y+nonZeroInds[i]] -= addition;
							gradient[startIndex4j+nonZeroInds[i]] += addition;
						}
							
						// Each violating j adds 2*weight*x*x' to the diagonal blocks (y,y) and
						// (j,j) and subtracts it in block (y,j), so block (y,y) grows once per
						// violating category.
						if(theHessian != null){
							DenseSymMatrix diagBlockYl = theHessian.getElemSSRef(y_l, y_l);
							diagBlockYl.updateXXSparse(nPars, nonZeroInds, nonZeroVals, twoW);
							
							DenseSymMatrix diagBlockJ = theHessian.getElemSSRef(j, j);
							diagBlockJ.updateXXSparse(nPars, nonZeroInds, nonZeroVals, twoW);
							
							DenseSymMatrix offDiagBlock = theHessian.getElemSSRef(y_l, j);
							offDiagBlock.updateXXSparse(nPars, nonZeroInds, nonZeroVals, -twoW);
						}
					}
				}
			}
        }
        
		return bResult;
	}

	/**
	 * Reads the base fields, then the category count, the basic-parameter count and a flag int; a
	 * positive flag is followed by the block Hessian. The order must match writeObject.
	 */
	public Object readObject(DataInput dataInput) throws IOException
	{
		super.readObject(dataInput);

		nTargetCategs = dataInput.readInt();
		nBasicParams = dataInput.readInt();

		int temp = 0;
		temp = dataInput.readInt();
		if (temp > 0)
		{
			theHessian = new SymBlockMatrix();
			theHessian.readObject(dataInput);
		}

		return this;
	}

	public void writeObject(DataOutput dataOutput) throws IOException
	{
		super.writeObject(dataOutput);

		dataOutput.writeInt(nTargetCategs);
		dataOutput.writeInt(nBasicParams);

		dataOutput.writeInt(theHessian!=null?1:0);
		if (theHessian != null)
		{
			theHessian.writeObject(dataOutput);
		}
	}
	
	@Override
	public boolean setEstParams(double[] estParams){
		// Reshapes the flat vector row by row into paramEstimates[category][param]; for example,
		// index 5 with 4 basic parameters lands at category 1, parameter 1.
		paramEstimates = new double[nTargetCategs][nBasicParams];
		int index = 0;
		
		for(int i =0; i<nTargetCategs; ++i){
			for(int j = 0; j <nBasicParams; ++j){
				paramEstimates[i][j] = estParams[index++];
			}
		}
		
		return super.setEstParams(estParams);
	}

    /**
     * compute k-vector WTX = sigma(w[k]*x)
     * @param nPars number of features in record
     * @return the number of non-zero max0and2MinusDiffwtx elements computed, result also put in max0and2MinusDiffwtx  
     */
    private int computeWTX(int nPars) {
    	int i, k;

    	for(k =0; k<nTargetCategs; ++k){
    		double sum = 0;
    		for(i = 0; i<nPars; ++i){
    			sum += paramEstimates[k][nonZeroInds[i]]*nonZeroVals[i];
    		}
    		
    		wtx[k] = sum;
    	}
        
    	int thisTargetCat = (int)y;
        double wylTx = wtx[thisTargetCat];
        
        int result = 0;
        
        Arrays.fill(max0and2MinusDiffwtx, 0);
        
        // The two loops skip the true class, so its shortfall stays 0. For example, a true score
        // of 1.5 and another score of 0.5 give diff 1 and d 1, which adds weight to objFun.
        for (k=0; k<thisTargetCat; ++k) {
            double diff = wylTx - wtx[k];
            if (2 > diff) {
                double d = 2 - diff;
                max0and2MinusDiffwtx[k] = d;
                ++result;
                objFun += weight * d * d;
            } 
        }
 
        for (k=thisTargetCat+1; k<nTargetCategs; k++) {
            double diff = wylTx - wtx[k];
            if (2 > diff) {
                double d = 2 - diff;
                max0and2MinusDiffwtx[k] = d;
                ++result;
                objFun += weight * d * d;
            } 
        }
        
        return result;
     }

    @Override
	public DenseSymMatrix getHessian(){
    	if(theHessian == null){
    		return null;
    	}
    	// Each call builds a new matrix of size nTargetCategs*nBasicParams and copies the blocks
    	// into it.
    	DenseSymMatrix result = new DenseSymMatrix(nTargetCategs*nBasicParams);
    	
        theHessian.copyToSymMatrix(result);
        
    	return result;
    }
}
