/*
 * Accumulates, one record at a time, the objective, the gradient and optionally the Hessian of an
 * epsilon-insensitive squared-loss regression fit at the current parameter vector. The constructor
 * builds a design matrix from the regression settings. For a sparse model it allocates index/value
 * buffers, otherwise a dense row buffer. update expands each record into that buffer, computes the
 * residual against estParams and adds the record's share to the inherited accumulators.
 * updateForIterator runs update over a data pass and counts accepted and rejected records.
 */
package com.qualara.ac.svm.estimation;

import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.svm.model.SVMDesignMatrix;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.Traversable;

public class SVMRegAccumStats extends SVMAccumStats {

	/**
	 * Where a record's residual lies relative to the epsilon band: SV1 above it, SV2 below it,
	 * Others inside it or when the record was rejected.
	 */
	public enum BType { 
		SV1,
		SV2,
		Others
	};

	private static final long serialVersionUID = -9001275327302080974L;
	
	/**
	 * Per-record working values that each update call overwrites; epsilon is the half-width of the
	 * band inside which residuals cost nothing.
	 */
	double y            = 0.0,
		   yminuswtx    = 0.0,
		   epsilon      = 0.0;
	
	/**
	 * Java serialization skips these transient fields; weight and bType describe the last record
	 * passed to update.
	 */
	transient double weight  = 1.0;
	transient RegSettings regSettings = null;
	transient BType bType = BType.Others;
	
	public SVMRegAccumStats(double[] estParamsArray, int[] redun,
							SVMSettings settings) 
	{
		// The second argument is the same condition that update checks before it touches hessian.
		super(estParamsArray.length, !settings.isLargeP(), 
		      settings.getRegSettings().getFrequencyWeightVar(), 
		      settings.getRegSettings().getDependent() );
		
		this.setEstParams(estParamsArray);
		this.settings = settings;
		regSettings = settings.getRegSettings();
		
		designMatrix = new SVMDesignMatrix(regSettings.getFactors(), 
						                   regSettings.getCovariates(), 
						                   regSettings.getFactorSizes(), 
						                   regSettings.isIntercept(),
						                   regSettings.getDependent());
		
	    // Sparse rows are held as index/value pairs sized by the number of effects; dense rows are
	    // held as a full vector over all parameters.
	    if ( designMatrix.isModelSparse() ) {
	    	nonZeroInds = new int[ designMatrix.getNEffects() ];
	    	nonZeroVals = new double[ designMatrix.getNEffects() ];
	    }
		else
			expandedRow = new double[designMatrix.getNParameters()];
	    
		redunIndices = createRedundantIndices(redun);
	    
	    epsilon = settings.getEpsilon();
	    
	    this.nGoodRecords = 0;
	    this.nBadRecords = 0;
	}
	
	@Override
	public void updateForIterator(Traversable<double[]> iter) {
        boolean res = false;
        while (iter.hasNext()) {
            double[] record = iter.next();
            res = update(record);
            // A record counts as bad when update rejected it, in which case nothing was added to
            // the accumulators.
            if (res)
            	this.nGoodRecords += 1;
            else
            	this.nBadRecords += 1;
        }		
	}

	/**
	 * Takes the dot product over the first nPars index/value pairs only; entries past that may be
	 * left over from an earlier record.
	 */
	private double computeYminusWTX(int nPars) {
		double result = 0.0;
		
		for(int i=0; i < nPars; i++) {
			result += estParams[nonZeroInds[i]] * nonZeroVals[i];
		}
		return y - result;
	}
	
	private double computeYminusWTXFull() {
		double result = 0.0;
		
		for(int i=0; i < expandedRow.length; i++) {
			result += estParams[i] * expandedRow[i];
		}
		return y - result;
	}

	@Override
	public boolean update(double[] record){
		int nPars= 0;
		boolean bResult = true;
			
		// Resets the per-record state so that a rejected record leaves no stale residual, weight
		// or band type behind.
		y            = 0.0;
		weight       = 1.0;
		yminuswtx    = 0.0;
		bType        = BType.Others;
		
		double tmpGradient = 0.0;
		double tmpObjfun   = 0.0;

		if(designMatrix.isModelSparse()) {
			nPars = designMatrix.expandRowX(record, nonZeroInds, nonZeroVals); 
			// A row with no non-zero entries marks the record as unusable.
			bResult = (nPars > 0);
		  
			if (bResult) {
				this.setRedundant(this.redunIndices);
			
				y         = record[dependentVarIndex];
				weight    = getFrequencyWeight(record);
		      
				yminuswtx = computeYminusWTX(nPars);
		      
				// Above the band the loss is weight*(r-eps)^2, whose gradient is
				// 2*weight*(eps-r)*x. Example: y=5, w'x=3, eps=0.5 gives r=2 and tmpGradient=-1.5,
				// and objFun grows by 2.25*weight.
				if(yminuswtx > epsilon) {
					bType = BType.SV1;
					tmpGradient = epsilon - yminuswtx;
				} 
				else if(-yminuswtx > epsilon) {
					bType = BType.SV2;
					tmpGradient = -epsilon - yminuswtx;
				} 
				else
					bType = BType.Others;

				// This is positive only outside the band, so records inside the band add nothing
				// to the objective.
				tmpObjfun   = Math.abs(yminuswtx) - epsilon;
			  
				if (tmpObjfun > 0.0)
					objFun += tmpObjfun * tmpObjfun * weight;
			  
				if (bType == BType.SV1 || bType == BType.SV2) {
					for (int i=0; i < nPars; i++)
						gradient[ nonZeroInds[i] ] += 2.0 * weight * tmpGradient * nonZeroVals[i];
				  
					// The Hessian of the squared loss is 2*weight*x*x' for each record outside the
					// band; it is skipped when large-P settings are on.
					if (!settings.isLargeP()) 
						hessian.updateXXSparse(nPars, nonZeroInds, nonZeroVals, 2.0 * weight);
				}
			}
		} 
		else {
			// The dense path mirrors the sparse one but works on the full expanded row.
			bResult = designMatrix.expandRowX(record, expandedRow);
			if (bResult) {
				this.setRedundant(this.redunIndices);
			
				y            = record[dependentVarIndex];
				weight       = getFrequencyWeight(record);
		      
				yminuswtx    = computeYminusWTXFull();
		      
				if(yminuswtx > epsilon) {
					bType = BType.SV1;
					tmpGradient = epsilon - yminuswtx;
				} 
				else if(-yminuswtx > epsilon) {
					bType = BType.SV2;
					tmpGradient = -epsilon - yminuswtx;
				} 
				else
					bType = BType.Others;

				tmpObjfun   = Math.abs(yminuswtx) - epsilon;
			  
				if (tmpObjfun > 0.0)
					objFun += tmpObjfun * tmpObjfun * weight;
			  
				if (bType == BType.SV1 || bType == BType.SV2) {
					// The coefficient is computed once outside the loop and equals the per-element
					// factor used on the sparse path.
					double coeff = 2.0 * weight * tmpGradient;
					for (int i=0; i<expandedRow.length; i++)
							gradient[i] += coeff * expandedRow[i];
								  
					if (!settings.isLargeP()) 					
						hessian.updateXX(expandedRow, 2.0 * weight);
				}
			}
		}
		
		return bResult;
	}
}
