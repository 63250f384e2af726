package com.qualara.ac.svm.estimation;

import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.svm.model.SVMDesignMatrix;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.Traversable;

/**
 * The design goal for SVMBinaryAccumStats is to separate the calculations of
 * objective function and its first and second derivatives from the code in the
 * Map and Reduce phases. This aids generalization of the Mapper and Reducer
 * implementations.
 * 
 * SVMBinaryAccumStats provides private data members and methods to update the
 * objective function, gradient and Hessian based on binary target variable and
 * parameter estimates.
 * 
 */
public class SVMBinaryAccumStats extends SVMAccumStats{
	private static final long serialVersionUID = 4900955789478421439L;
    transient double y = 0.0d;
	transient double weight = 1.0d;
	transient RegSettings regSettings = null;
	transient double wtx = 0d, ywtx = 0d;
	
	public SVMBinaryAccumStats(double[] estParamsArray, int[] redun, SVMSettings settings) {
		// The Hessian is allocated only when the model is not flagged as large-p, matching the
		// isLargeP checks in update.
		super(estParamsArray.length, !settings.isLargeP(), settings.getRegSettings().getFrequencyWeightVar(), settings.getRegSettings().getDependent());

		setEstParams(estParamsArray);
		
		this.settings = settings;
		regSettings = settings.getRegSettings();

		designMatrix = new SVMDesignMatrix(regSettings.getFactors(), 
				regSettings.getCovariates(), regSettings.getFactorSizes(), 
				regSettings.isIntercept(), regSettings.getDependent());
		
		// Sparse models use parallel index/value arrays sized to the number of effects; dense
		// models expand the full row of X.
		if (designMatrix.isModelSparse()) {
	        nonZeroInds = new int[designMatrix.getNEffects()];
	        nonZeroVals = new double[designMatrix.getNEffects()]; // parallel arrays
		}else {
			expandedRow = new double[designMatrix.getNParameters()]; // row of X
		}
		
		nGoodRecords = 0;
		nBadRecords = 0;
	}

	@Override
	public void updateForIterator(Traversable<double[]> iter) {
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
	public boolean update(double[] record){
		boolean bResult = true;

		// Per-record scratch values are cleared so an invalid record leaves no stale values
		// behind.
		y = 0.0d;
		weight = 1.0d;
		wtx = 0d;
		ywtx = 0d;

		if (designMatrix.isModelSparse()) {
	        int nPars = designMatrix.expandRowX(record,nonZeroInds,nonZeroVals);
	        // A row that expands to no parameters is treated as invalid.
	        bResult = nPars > 0;
	        
	        if(bResult){
	        	setRedundant(redunIndices);
	        	
				y = record[dependentVarIndex];
				weight = getFrequencyWeight(record);
				wtx = computeWTX(nPars);
				ywtx = y * wtx;
				// Derivative of the squared hinge term (1 - y*wtx)^2 with respect to wtx,
				// multiplied by the weight, assuming y*y is 1 as for labels of ±1.
				double twoWtxMinusyWeight = 2 * (wtx-y) * weight;

				// Records with margin y*wtx of at least 1 add nothing to objective, gradient or
				// Hessian but still count as good records.
				if(ywtx < 1){
					objFun += (1 - ywtx) * (1 - ywtx) * weight;
					for (int i = 0; i < nPars; i++) {
						gradient[nonZeroInds[i]] += twoWtxMinusyWeight * nonZeroVals[i];
					}
					if(!settings.isLargeP()){
						hessian.updateXXSparse(nPars, nonZeroInds, nonZeroVals, 2 * weight);
					}
				}
	        }	        	        
	    }else {
	    	// The dense path does not call setRedundant, so redundant columns are not zeroed here.
	    	bResult = designMatrix.expandRowX(record,expandedRow);
	    	if(bResult){
				y = record[dependentVarIndex];
				weight = getFrequencyWeight(record);
				wtx = computeWTXFull();
				ywtx = y * wtx;
				double twoWtxMinusYWeight = 2 * (wtx-y) * weight;

				if(ywtx < 1){
					objFun += (1 - ywtx) * (1 - ywtx) * weight;
					for (int i = 0; i < expandedRow.length; i++) {
						gradient[i] += twoWtxMinusYWeight * expandedRow[i];
					}
					if(!settings.isLargeP()){
						hessian.updateXX(expandedRow, 2 * weight);
					}
				}
	    	}
	    }
		
		return bResult;
	}

    /**
     * compute WTX, the dot product of the estimates w and the sparse row x
     * @param nPars number of features in record
     * @return the dot product
     */
    private double computeWTX(int nPars) {
    	double result = 0;
        for (int i = 0; i < nPars; i++) {
        	result += estParams[nonZeroInds[i]] * nonZeroVals[i];
        }
        return result;
    }
    
    private double computeWTXFull() {
    	double result = 0;
        for (int i = 0; i < expandedRow.length; i++) {
        	result += estParams[i] * expandedRow[i];
        }
        return result;
    }
}
