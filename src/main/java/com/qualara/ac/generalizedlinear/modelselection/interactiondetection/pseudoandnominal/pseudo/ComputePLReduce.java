/*
 * Fits two-factor main effects over a grid of cells stored row by row, where cell index =
 * row*nFactor2Categs + col, and by default scores the fit with a normal log-likelihood that most
 * target subclasses override. setup allocates every per-cell and per-factor array.
 * computeAllFactorForWAndS then maps row alpha plus column beta through the inverse link into
 * cellFactors, computeAllWeightsNScores turns those means into cellWeights and cellScores, and the
 * row and column passes average the scores, subtract the averages from the cells and add them to
 * the starred coefficients, so each step must follow the one before.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunctionFactory;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLReduceForPesudoAndNominal;
import com.qualara.math.matrix.DenseRectMatrix;

public class ComputePLReduce extends ComputeLReduceForPesudoAndNominal {

    public ComputePLReduce(DenseRectMatrix mNRecs, int nFactor1Categs,
            int nFactor2Categs) {
        // The second base-class argument is passed as null, and no arrays exist until setup runs.
        super(mNRecs, null, nFactor1Categs, nFactor2Categs);
    }

    @Override
    public double computeCurLReduced() {
        double result = 0.0;
        //log(likelihood)=−1/2∑nij(yij−mui)^2 or -1/2*sum(nij*𝑤𝑖𝑗(𝑧(𝑖𝑗− Ƞ(mui))^2        
        double para = -0.5;
        for (int iCell = 0; iCell < nCells; iCell++) {
            double nRecs = nRecsArray[iCell];
            double nRecsInCell = cellNRecs[iCell];
            // Empty cells are skipped; e.g. 5 records with mean 3 and mu 1 add 5*4=20, returned as
            // -10.
            if (nRecs != 0) {
                double yMean = nRecsInCell / nRecs;
                double mu = cellFactors[iCell];
                result += nRecs*(Math.pow((yMean - mu), 2));                
            }
        }
        //the normal distribution with identity function
        result = result * para;
        return result;
    }

    @Override
    public boolean computeColScores() {
    	// Each column score is the weighted average of the cell scores down that column, over
    	// non-empty cells not flagged in zeroWeightMatIndicator.
    	boolean result = true;
    	int nRows = this.nFactor1Categs;
    	int nCols = this.nFactor2Categs;
    	int sCellScore, iRow, iCol;
    	int iCell = 0;
    	for(iCol = 0; iCol < nCols; iCol++) {
    		sCellScore = iCol;
    		// Adding nCols moves down one row, so with 3 columns, column 1 visits cells 1, 4 and
    		// 7.
    		iCell = sCellScore;
    		boolean allEntriesZeroOrMissing = true;
    		double sumMolecule = 0.0;
    		double sumDenominator = 0.0;
    		for(iRow = 0; iRow < nRows; iRow++) {
    			double nRecsInCell = nRecsArray[iCell];
    			if(nRecsInCell != 0 && 
    			         !zeroWeightMatIndicator[iCell]) {
    				allEntriesZeroOrMissing = false;
    				sumMolecule += cellScores[iCell]*cellWeights[iCell];
    				sumDenominator += cellWeights[iCell];
    			}
    			iCell += nCols;
    		}
    		// A column with no usable cell gets 0; if usable weights sum to exactly 0, the
    		// previous score is kept.
    		if(allEntriesZeroOrMissing) {
    			colScores[iCol] = 0.0;
    		} else {
    			if(sumDenominator != 0.0) {
    				colScores[iCol] = sumMolecule / sumDenominator;
    			}
    		}    		
    	}
		
		return result;
    }
    
    @Override
    public void updateByColScores() {
    	
    	// Every cell in a column is shifted, including cells the average left out, and the shift
    	// is moved into colBetasStar; this needs colScores from computeColScores on the same
    	// scores.
    	int nRows = this.nFactor1Categs;
    	int nCols = this.nFactor2Categs;
    	int sCellScore, iRow, iCol;    	    
    	for(iCol = 0; iCol < nCols; iCol++) {
    		sCellScore = iCol;
    		for(iRow = 0; iRow < nRows; iRow++) {
    			cellScores[sCellScore] -= colScores[iCol];
    			sCellScore += nCols;
    		}
    		colBetasStar[iCol] += colScores[iCol];
    	}
    	
    }
    
    @Override
    public void computeAllFactorForWAndS() {
    	// The link function is rebuilt from linkFunctionType and linkParam on each call and stored
    	// for the weight and score helpers, so this must run before computeAllWeightsNScores.
    	linkFunction = LinkFunctionFactory.createLinkFunction(this.linkFunctionType,
                this.linkParam);
    	int i = 0;
    	for( int iCat1 = 0 ; iCat1 < nFactor1Categs ; iCat1++ )
            for( int iCat2 = 0 ; iCat2< nFactor2Categs ; iCat2++ ){
                // Fills cells row by row; with 3 columns, cell 5 gets the inverse link of
                // rowAlphas[1]+colBetas[2].
                cellFactors[i] = linkFunction.getInverseValue(rowAlphas[iCat1] + 
                		colBetas[iCat2] );
                i++;
            }
    }
    
    @Override
    public boolean computeAllWeightsNScores(){                                  
		// Empty cells are not skipped here; a zero weight makes the score infinite or NaN, and the
		// averaging passes leave empty cells out. Returns false after filling every cell.
		int  iCell;		
		double nRecs, nRecsInCell;
		for( iCell = 0 ; iCell < nCells ; iCell++ ){
			nRecsInCell = cellNRecs[iCell];
			nRecs = nRecsArray[iCell];
			double mu = cellFactors[iCell];
			cellWeights[iCell] = this.computeFristAddendForW(nRecs, mu) + 
					this.computeSecondAddendForW(nRecsInCell, nRecs, mu);
			cellScores[iCell] = 1/cellWeights[iCell]*
					this.computeSecondMultiplierForS(nRecsInCell, nRecs, mu);                    				
		}
	       	
		return false;
	}
    // 𝑠𝑖𝑗 = 1/𝑤𝑖𝑗*(𝑛𝑖𝑗(𝑦𝑖𝑗−𝜇𝑖 )/var(𝜇𝑖)𝞰′(𝜇𝑖))
	private double computeSecondMultiplierForS(double nRecsInCell, double nRecs, double mu) {
		// The numerator is the residual total, nRecs*(mean - mu); e.g. 4 records with mean 3, mu
		// 2, variance 1 and link slope 1 give 4.
		double molecule, denominator;								
		double muVariance = this.computeVarianceVec(this.type, mu);
		double mu1stLinkFuntion = this.linkFunction.get1stDerivativeValue(mu);
		molecule = nRecs * (nRecsInCell/nRecs - mu);
		denominator = muVariance * mu1stLinkFuntion;
		double secondMultipliter = molecule / denominator;
		return secondMultipliter;
	}
    // 𝑤𝑖𝑗 =(𝑛𝑖𝑗/(𝑣𝑎𝑟(mui)*𝞰^(1^′) (𝜇𝑖)^2))
	// + (𝑛𝑖𝑗(𝑦𝑖𝑗−𝜇𝑖 )(𝑣𝑎𝑟(𝜇𝑖)𝞰^(2^′) (𝜇𝑖)+𝑣𝑎𝑟^′^( 𝜇𝑖)𝞰^(1^′) (𝜇𝑖)))
	// /((𝑣𝑎𝑟(𝜇𝑖 )^2*𝞰^(1^′) (𝜇𝑖)^3 ))
	private double computeFristAddendForW(double nRecs, double mu) {
		// Count over variance times squared link slope; with variance 1 and slope 1 it returns
		// nRecs.
		double mu1stLinkFuntion = this.linkFunction.get1stDerivativeValue(mu);
		double fristAddend = nRecs / (computeVarianceVec(this.type, mu) * Math.pow(mu1stLinkFuntion, 2.0));
		return fristAddend;
	}
	
	/**
	 * The correction term vanishes when the cell mean equals mu, and also when the link's second
	 * derivative and the variance's slope are both zero.
	 */
	private double computeSecondAddendForW(
			double nRecsInCell, double nRecs, double mu){
		double muVariance = this.computeVarianceVec(this.type, mu);
		double mu1stVariance = this.computeVariance1stDerivativeValue(this.type, mu);
		double mu1stLinkFuntion = this.linkFunction.get1stDerivativeValue(mu);
		double mu2ndLinkFuntion = this.linkFunction.get2ndDerivativeValue(mu);
		
		double fristMultiplier = nRecs * (nRecsInCell/nRecs - mu);
		double denominator = Math.pow(muVariance, 2.0) * 
				Math.pow(mu1stLinkFuntion, 3.0);
		double molecule = muVariance * mu2ndLinkFuntion + mu1stVariance * mu1stLinkFuntion;
		double secondMultiplier = molecule / denominator;
		return fristMultiplier*secondMultiplier;
	}	
	
	/**
	 * A new variance function comes from the factory on every call, four times per cell in
	 * computeAllWeightsNScores.
	 */
	private double computeVarianceVec(DistributionType type, double para){
        VarianceFunc varianceFunc = VarianceFunctionFactory.
        		createVarianceFunction(type);
        return varianceFunc.compute(para);
    }
	
	private double computeVariance1stDerivativeValue(DistributionType type, double para){
        VarianceFunc varianceFunc = VarianceFunctionFactory.
        		createVarianceFunction(type);
        return varianceFunc.get1stDerivativeValue(para);
    }
	
	@Override
	public boolean computeRowScores() {
		// Row r covers consecutive cells from r*nCols, using the same usable-cell test and
		// weighting as computeColScores; e.g. scores 2 and 4 with weights 1 and 3 give 3.5.
		boolean result = true;
		int nRows = this.nFactor1Categs;
		int nCols = this.nFactor2Categs;		
		int iCell = 0;
		int iRow, iCol, sRowScore;
		sRowScore = 0;
		for(iRow = 0; iRow < nRows; iRow++) {
			boolean allEntriesZeroOrMissing = true;
			double sumMolecule = 0.0;
			double sumDenominator = 0.0;
			
			for(iCol = 0; iCol < nCols; iCol++) {
				double nRecsInCell = nRecsArray[iCell]; 
				if( nRecsInCell != 0 && !zeroWeightMatIndicator[ iCell ] ) {
					allEntriesZeroOrMissing = false;
					int j = iCol + 1;
					sumMolecule += cellScores[iCell]*cellWeights[iCell];
					sumDenominator += cellWeights[iCell];
					
				}
				iCell++;
			}
			// A row with no usable cell gets 0; a zero weight sum keeps the old score.
			if(allEntriesZeroOrMissing) {
				rowScores[iRow] = 0.0;
			} else {
				if(sumDenominator != 0.0) {
					rowScores[iRow] = sumMolecule / sumDenominator;
				}				
			}
			sRowScore = iRow;
		}
		return result;
	}
	
	@Override
	public void updateByRowScores() {
    	
    	// Subtracts each row's average from all of that row's cells and adds it to rowAlphasStar;
    	// run this after computeRowScores.
    	int nRows = this.nFactor1Categs;
    	int nCols = this.nFactor2Categs;
    	int sCellScore, iRow, iCol;    	    	    	
    	for(iRow = 0; iRow < nRows; iRow++) {
    		sCellScore = iRow * nCols;
    		for(iCol = 0; iCol < nCols; iCol++) {
    			cellScores[sCellScore] -= rowScores[iRow];
    			sCellScore++;
    		}
    		rowAlphasStar[iRow] += rowScores[iRow];
    	}    	
    }
    
  	
	@Override
	public void computeScores(double nRecsInCell, int nPis, double[] invW,
			int sInvW, double[] cellNRecs, int sCellN, double[] piVec,
			int sPi, double[] work, double[] cellScores,
			int sCellScore) {
		
		
	}
	
    @Override
    public boolean setup() {
		// Fails when no count matrix was given or when it has no cells; nCells is its rows times
		// its columns.
		boolean result = mNRecs != null; 
        if( result ){
            nRecsArray = mNRecs.getMatrix();
            nCells = mNRecs.getNRows() * mNRecs.getNCols();
            result = nCells > 0;
        }
        if(result){

        	// Per-cell arrays have nCells entries, so nFactor1Categs*nFactor2Categs must not
        	// exceed nCells or the row-major loops overrun them.
        	cellNRecs = new double[nCells]; 
            zeroWeightMatIndicator = new boolean[nCells]; 
            int cellStart = 0;
            boolean allZeroes = true;
            
            this.cellFactors = new double[nCells];	//mu            
            this.cellWeights = new double[nCells];	//weights for each cell         
            this.cellScores = new double[nCells];	//scores for each cell            
            this.rowAlphas = new double[this.nFactor1Categs];
            this.rowAlphasStar = new double[this.nFactor1Categs];
            countOfAlphaArray = this.nFactor1Categs;
            countOfBetaArray = this.nFactor2Categs;
            this.colBetas = new double[this.nFactor2Categs];
            this.colBetasStar = new double[this.nFactor2Categs];
            this.rowScores = new double[this.nFactor1Categs];
            this.colScores = new double[this.nFactor2Categs];
            nIterOuter = 0;        
            result = ! allZeroes;
        }
        return result;
    }
}
