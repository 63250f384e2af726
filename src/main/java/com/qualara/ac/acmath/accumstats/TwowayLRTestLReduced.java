package com.qualara.ac.acmath.accumstats;

import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.MathFun;

/**
 * Logistic model library - implements reduced model for likelihood ratio test
 *
 */
public class TwowayLRTestLReduced {

	// contingency table and related
	private DenseRectMatrix mNRecs = null;
	private double[] nRecsArray = null;
	private double[] nRecsTargetCateg = null;
	private int nTargetCategs = 0;
	private int nFactor1Categs = 0;
	private int nFactor2Categs = 0;
	private int nCells = 0;
	private boolean nRecsOK = false;

	private double[] cellNRecs = null;

	// tolerance value
	private static final double COMPTOL = 1.e-12;

	// algorithm-related parameters
	private int maxIterOuter = 100;
	private double tolOuter = 1.e-6;
	private int maxIterInner = 5;
	private double tolInner = 1.e-6;
	private int maxStephalvings = 5;

	// main "arrays"
	private double[] cellPis = null;
	private double[] cellWeights = null;
	private double[] cellWInv = null;
	private double[] cellScores = null;

	// parms for model without interaction
	private double[] rowAlphas = null;
	private double[] rowAlphasStar = null;
	private double[] colBetas = null;
	private double[] colBetasStar = null;

	private double[] rowScores = null;
	private double[] colScores = null;

	// various work areas
	private double[] workSumW = null;
	private double[] workInvW = null;
	private double[] workVec = null;
	private double[] diagVec = null;
	private double[] workSum = null;

	// boolean indicator: computational problem such as singular matrix
	private boolean compProblem = false;

	private int nIterOuter = 0;

	// cells whose weight matrix could not be inverted in the current outer iteration
	boolean[] zeroWeightMatIndicator = null;

	/**
	 * Constructs class object (contingency table and class-related arrays)
	 *
	 * @param mNRecs
	 *            ...
	 * @param nFactor1Categs
	 *            ...
	 * @param nFactor2Categs
	 *            ...
	 */
	public TwowayLRTestLReduced(DenseRectMatrix mNRecs, int nFactor1Categs, int nFactor2Categs) {

		this.mNRecs = mNRecs;
		this.nFactor1Categs = nFactor1Categs;
		this.nFactor2Categs = nFactor2Categs;

		// set up arrays for the table
		nRecsOK = setup();
		// The table must have one row per factor1 x factor2 cell, factor1 outer, and at least two
		// target categories; for example 3 x 4 factors need 12 rows.
		nRecsOK =
				nRecsOK
						&& (this.nFactor1Categs > 0 && this.nFactor2Categs > 0
								&& this.nFactor1Categs * this.nFactor2Categs == nCells && nTargetCategs >= 2);
	}

	/**
	 *
	 * @return boolean indicator for valid data contingency table
	 */
	public boolean nRecsOK() {
		return nRecsOK;
	}

	/**
	 *
	 * @return true if problem in computation (such as singularity of a moment matrix)
	 */
	public boolean compProblem() {
		return compProblem;
	}

	/**
	 * Sets up all basic arrays needed in class
	 *
	 * @return true or false (problem is in an empty table or if grand total = 0)
	 */
	private boolean setup() {
		boolean result = mNRecs != null;

		if (result) {
			// Counts are read row-major: cell i, category j sits at i * nTargetCategs + j, and the
			// last column is the remainder category.
			nRecsArray = mNRecs.getMatrix();
			nCells = mNRecs.getNRows();
			nTargetCategs = mNRecs.getNCols();
			result = nCells > 0 && nTargetCategs > 0;
		}

		if (result) {
			// set up column sums
			nRecsTargetCateg = new double[nTargetCategs];
			for (int iTar = 0; iTar < nTargetCategs; iTar++) {
				double sum = 0d;
				int elemX = iTar;
				for (int iFac = 0; iFac < nCells; iFac++) {
					sum = sum + nRecsArray[elemX];
					elemX += nTargetCategs;
				}
				nRecsTargetCateg[iTar] = sum;
			}

			// compute cell totals and see if somewhere > 0?
			cellNRecs = new double[nCells];
			zeroWeightMatIndicator = new boolean[nCells];
			int cellStart = 0;
			boolean allZeroes = true;
			for (int iCell = 0; iCell < nCells; iCell++) {
				double nRecsInCell = 0.d;
				for (int iCat = 0; iCat < nTargetCategs; iCat++) {
					double nRecs = nRecsArray[cellStart + iCat];
					nRecsInCell += nRecs;
				}
				cellNRecs[iCell] = nRecsInCell;
				if (nRecsInCell > 0.d) {
					allZeroes = false;
				}
				cellStart += nTargetCategs;
			}

			// sizes of major arrays
			int nPis = nTargetCategs - 1;
			cellPis = new double[nCells * nPis];
			// Weight matrices are symmetric and stored as packed lower triangles; with 3 target
			// categories nPis = 2, so each matrix holds 3 values.
			int mSize = (nPis * (nPis + 1)) / 2;
			cellWeights = new double[nCells * mSize];
			cellWInv = new double[nCells * mSize];
			cellScores = new double[nCells * nPis];

			rowAlphas = new double[nFactor1Categs * nPis];
			rowAlphasStar = new double[nFactor1Categs * nPis];
			colBetas = new double[nFactor2Categs * nPis];
			colBetasStar = new double[nFactor2Categs * nPis];

			rowScores = new double[nFactor1Categs * nPis];
			colScores = new double[nFactor2Categs * nPis];

			workSumW = new double[(nPis * (nPis + 1)) / 2];
			workInvW = new double[(nPis * (nPis + 1)) / 2];

			workVec = new double[nPis];
			diagVec = new double[nPis];
			workSum = new double[nPis];

			nIterOuter = 0;

			// A table whose counts are all zero is rejected, though the arrays are still
			// allocated.
			result = !allZeroes;
		}

		return result;
	}

	/**
	 *
	 * @param maxIterOuter
	 *            integer
	 * @return integer; if > 0, maxIterOuter is set to this value; otherwise it is ignored and
	 *         existing value is returned
	 */
	public int setMaxIterOuter(int maxIterOuter) {
		if (maxIterOuter > 0) {
			this.maxIterOuter = maxIterOuter;
		}
		return this.maxIterOuter;
	}

	/**
	 *
	 * @param tolOuter
	 *            double
	 * @return double; it sets tolOuter to new value and returns it,
	 * 		or if parameter is ineffective, tolOuter stays the same and the unchanged value is
	 *         returned
	 */
	public double setTolOuter(double tolOuter) {
		if (tolOuter > 0) {
			this.tolOuter = tolOuter;
		}
		return this.tolOuter;
	}

	/**
	 *
	 * @param maxIterInner
	 *            integer
	 * @return integer; it sets maxIterInner to new value and returns it,
	 * 		or if parameter is ineffective, maxIterInner stays the same and the unchanged value is
	 *         returned
	 */
	public int setMaxIterInner(int maxIterInner) {
		if (maxIterInner > 0) {
			this.maxIterInner = maxIterInner;
		}
		return this.maxIterInner;
	}

	/**
	 *
	 * @param tolInner
	 *            double
	 * @return double; it sets tolInner to new value and returns it,
	 * 		or if parameter is ineffective, tolInner stays the same and the unchanged value is
	 *         returned
	 */
	public double setTolInner(double tolInner) {
		if (tolInner > 0) {
			this.tolInner = tolInner;
		}
		return this.tolInner;
	}

	/**
	 *
	 * @param maxStephalvings
	 *            integer
	 * @return integer; it sets maxStephalvings to new value and returns it,
	 * 		or if parameter is ineffective, maxStephalvings stays the same and the unchanged value is
	 *         returned
	 */
	public int setMaxStephalvings(int maxStephalvings) {
		if (maxStephalvings > 0) {
			this.maxStephalvings = maxStephalvings;
		}
		return this.maxStephalvings;
	}

	/**
	 * computes likelihood function for the reduced (no interaction) case (main loop of algorithm computes all estimates)
	 *
	 * @return result: double (computed likelihood value), or its missing if there is a problem
	 */
	public double computeLReduced() {
		// Returns the maximised multinomial log-likelihood of the main-effects model, or missing
		// if a computation failed.
		double result = MissingValue.getMissing();

		compProblem = false;
		int nPis = nTargetCategs - 1;
		int nAlphas = nFactor1Categs;
		int nBetas = nFactor2Categs;

		// set parms to 0
		MathFun.lRZero(rowAlphas, 0, nAlphas * nPis);
		MathFun.lRZero(colBetas, 0, nBetas * nPis);

		// parms of previous outer iteration
		double[] prevAlphas = new double[nAlphas * nPis];
		double[] prevBetas = new double[nBetas * nPis];

		computeAllPis();
		double lReducedNew = computeCurLReduced();

		// main loop of outer iterations
		boolean stopOuter = false;
		nIterOuter = 0;
		while (!stopOuter && !compProblem) {
			// reset all weights that are zeroes
			for (int i = 0; i < zeroWeightMatIndicator.length; i++) {
				zeroWeightMatIndicator[i] = false;
			}
			nIterOuter++;
			double lReducedOld = lReducedNew;
			computeAllWeightsNScores();

			if (compProblem) {
				break;
			}

			// inner loop of inner iterations
			boolean stopInner = false;
			// The star arrays collect the Newton step built up by the inner backfitting loop; the
			// step is applied only after the loop.
			MathFun.lRZero(rowAlphasStar, 0, nAlphas * nPis);
			MathFun.lRZero(colBetasStar, 0, nBetas * nPis);
			int nIterInner = 0;
			while (!stopInner && !compProblem) {
				nIterInner++;
				computeRowScores();
				if (compProblem) {
					break;
				}
				updateByRowScores();
				computeColScores();
				if (compProblem) {
					break;
				}
				updateByColScores();

				double maxRowScores = MathFun.dMaxAbs(nAlphas * nPis, rowScores, 0);
				double maxColScores = MathFun.dMaxAbs(nBetas * nPis, colScores, 0);
				double maxMarginal = Math.max(maxRowScores, maxColScores);
				// The inner loop stops once the largest row or column score falls below tolInner,
				// or after maxIterInner passes.
				stopInner = maxMarginal < tolInner || nIterInner >= maxIterInner;
			}

			// inner loop ends, now check for stepwise improvement
			boolean stopHalving = false;
			int nHalvings = 0;
			double coef = 1;

			MathFun.dCopy(rowAlphas, prevAlphas);
			MathFun.dCopy(colBetas, prevBetas);

			while (!stopHalving) {
				nHalvings++;
				MathFun.dVecAdd(nAlphas * nPis, rowAlphas, 0, prevAlphas, 0, rowAlphasStar, 0, coef);
				MathFun.dVecAdd(nBetas * nPis, colBetas, 0, prevBetas, 0, colBetasStar, 0, coef);

				computeAllPis();
				lReducedNew = computeCurLReduced();

				// Accept the first step that does not lower the likelihood; coef goes 1, 0.5, 0.25
				// and so on, at most maxStephalvings tries.
				stopHalving = lReducedNew >= lReducedOld || nHalvings == maxStephalvings;
				coef *= 0.5;
			}

			// Even the smallest step lowered the likelihood, so the old value is reported; the
			// parameters keep the last, reduced step that was tried.
			if ((lReducedNew < lReducedOld) && (nHalvings == maxStephalvings)) {
				stopOuter = true;
				lReducedNew = lReducedOld;
			}
			else {
				// Convergence is judged on the change in log-likelihood, not on the parameters.
				stopOuter = Math.abs(lReducedNew - lReducedOld) < tolOuter || nIterOuter >= maxIterOuter;
			}
		} // end of outer (main) loop

		if (!compProblem) {
			result = lReducedNew;
		}

		return result;
	}

	/**
	 *
	 * @return number of outer (external!) iterations performed in the model computation
	 */
	public int getNIterOuter() {
		return nIterOuter;
	}

	/**
	 *
	 * @return array of model parameters describing effects of categs of predictor 1
	 */
	public double[] getRowAlphas() {
		return rowAlphas;
	}

	/**
	 *
	 * @return array of model parameters describing effects of categs of predictor 2
	 */
	public double[] getColBetas() {
		return colBetas;
	}

	/**
	 *
	 * @return array of weight matrices for each cell, flattened out, compact storage
	 */
	public double[] getCellWeights() {
		return cellWeights;
	}

	/**
	 *
	 * @return "marginal scores" in computation, average for each response category, not counting the remainder category
	 */
	public double[] getCellScores() {
		return cellScores;
	}

	/**
	 *
	 * @return array of estimated probabilities for each cell
	 */
	public double[] getEstProbs() {
		return cellPis;
	}

	/**
	 * Computes probabilities in one cell from the row and column parms (no interaction)
	 *
	 * @param alpha
	 *            ...
	 * @param sAlpha
	 *            ...
	 * @param nPis
	 *            ...
	 * @param beta
	 *            ...
	 * @param sBeta
	 *            ...
	 * @param piVec
	 *            ...
	 * @param sPi
	 *            ...
	 */
	private void computePis(double[] alpha, int sAlpha, int nPis, double[] beta, int sBeta, double[] piVec, int sPi) {
		// The largest exponent seeds from category 0 even when that category is empty overall;
		// other categories count only if they occur somewhere in the table.
		double sumMax = alpha[sAlpha] + beta[sBeta];
		for (int i = 1; i < nPis; i++) {
			if (nRecsTargetCateg[i] > 0.d) {
				sumMax = Math.max(sumMax, (alpha[sAlpha + i] + beta[sBeta + i]));
			}
		}
		// Subtracting the largest exponent before exp keeps terms from overflowing; the remainder
		// category contributes exp(-sumMax), its linear predictor being fixed at 0.
		double denom = Math.exp(-sumMax);
		for (int i = 0; i < nPis; i++) {
			if (nRecsTargetCateg[i] > 0.d) {
				denom += Math.exp(-sumMax + alpha[sAlpha + i] + beta[sBeta + i]);
			}
		}
		// Categories empty across the whole table keep whatever cellPis held before, so they never
		// get a probability written here.
		for (int i = 0; i < nPis; i++) {
			if (nRecsTargetCateg[i] > 0.d) {
				piVec[sPi + i] = Math.exp(-sumMax + alpha[sAlpha + i] + beta[sBeta + i]) / denom;
			}
		}
	}

	/**
	 * Compute full likelihood function for a table with given probabilities and total counts per cell
	 *
	 * @return result double
	 */
	private double computeCurLReduced() {
		double result = 0d;

		int cellStart = 0;
		int piStart = 0;
		int nPis = nTargetCategs - 1;
		for (int iCell = 0; iCell < nCells; iCell++) {
			double piSum = 0d;
			for (int iCat = 0; iCat < nPis; iCat++) {
				double nRecs = nRecsArray[cellStart + iCat];
				double pi = cellPis[piStart + iCat];
				// Zero probabilities add nothing, which avoids log(0).
				if (pi > 0) {
					result += nRecs * Math.log(pi);
				}
				piSum += pi;
			}

			// remainder category
			double nRecs = nRecsArray[cellStart + nPis];
			// The remainder probability is 1 minus the sum of the others, so the nTargetCategs - 1
			// stored probabilities per cell are enough.
			double pi = 1.d - piSum;
			if (pi > 0) {
				result += nRecs * Math.log(pi);
			}

			cellStart += nTargetCategs;
			piStart += nPis;
		}

		return result;
	}

	/**
	 * Computes weight matrix of one table (given one generated vector of probabilties and fixed marginal total)
	 *
	 * @param nRecsInCell
	 *            ...
	 * @param nPis
	 *            ...
	 * @param piVec
	 *            ...
	 * @param sPi
	 *            ...
	 * @param weights
	 *            ...
	 * @param sWeight
	 *            ...
	 */
	private static void computeWeightMatrix(double nRecsInCell, int nPis, double[] piVec, int sPi, double[] weights,
			int sWeight) {
		// An empty cell gets a zero weight matrix and so adds nothing to row or column sums.
		if (nRecsInCell == 0.d) {
			int mSize = (nPis * (nPis + 1)) / 2;
			MathFun.lRZero(weights, sWeight, mSize);
		}
		else {
			int iMat = 0;
			for (int iRow = 0; iRow < nPis; iRow++) {
				for (int iCol = 0; iCol <= iRow; iCol++) {
					// This is the multinomial covariance n * (diag(pi) - pi pi') for one cell.
					double mElem = -piVec[sPi + iRow] * piVec[sPi + iCol];
					if (iRow == iCol) {
						mElem += piVec[sPi + iRow];
					}
					weights[sWeight + iMat] = nRecsInCell * mElem;
					iMat++;
				}
			}
		}
	}

	/**
	 * Computes scores for a table one in the compact format
	 *
	 * @param nRecsInCell
	 *            double
	 * @param nPis
	 *            integer
	 * @param invW
	 *            double vector
	 * @param sInvW
	 *            integer
	 * @param cellNRecs
	 *            double vector
	 * @param sCellN
	 *            integer
	 * @param piVec
	 *            double vector
	 * @param sPi
	 *            integer
	 * @param work
	 *            double vector
	 * @param cellScores
	 *            double vector
	 * @param sCellScore
	 *            integer
	 */
	private static void computeScores(double nRecsInCell, int nPis, double[] invW, int sInvW, double[] cellNRecs,
			int sCellN, double[] piVec, int sPi, double[] work, double[] cellScores, int sCellScore) {
		for (int i = 0; i < nPis; i++) {
			// Observed proportions minus fitted probabilities; nRecsInCell is nonzero here because
			// callers skip empty cells.
			work[i] = cellNRecs[sCellN + i] / nRecsInCell - piVec[sPi + i];
		}
		// Solves W z = residual, so cellScores holds W^-1 times the residual, scaled by the cell
		// size.
		MathFun.computeSV(nPis, invW, sInvW, work, 0, cellScores, sCellScore);

		// must multiply by weight, since likelihood uses weights, not inverse weights
		for (int i = 0; i < nPis; i++) {
			cellScores[sCellScore + i] *= nRecsInCell;
		}
	}

	/**
	 * Computes all probabilities in the current reduced model
	 */
	private void computeAllPis() {
		int sPi = 0;
		int sAlpha = 0;
		int nPis = nTargetCategs - 1;
		for (int iCat1 = 0; iCat1 < nFactor1Categs; iCat1++) {
			int sBeta = 0;
			for (int iCat2 = 0; iCat2 < nFactor2Categs; iCat2++) {
				computePis(rowAlphas, sAlpha, nPis, colBetas, sBeta, cellPis, sPi);
				sBeta += nPis;
				sPi += nPis;
			}
			sAlpha += nPis;
		}
	}

	/**
	 * Computes all weight matrices and cell scores (from actual probabilities stored in cellPis)
	 *
	 * @return result: boolean (always true)
	 */
	private boolean computeAllWeightsNScores() {
		boolean result = true;

		int sPi = 0;
		int sWeight = 0;
		int sCellScore = 0;
		int sNRecs = 0;
		int nPis = nTargetCategs - 1;
		int nWeights = (nPis * (nPis + 1)) / 2;
		for (int iCell = 0; iCell < nCells; iCell++) {
			double nRecsInCell = cellNRecs[iCell];
			computeWeightMatrix(nRecsInCell, nPis, cellPis, sPi, cellWeights, sWeight);

			if (nRecsInCell == 0.d) {
				MathFun.lRZero(cellWInv, sWeight, nWeights);
				MathFun.lRZero(cellScores, sCellScore, nPis);
			}
			else {
				// diagonal preconditioner to handle "technical" singularity
				int iDiag = 0;
				for (int i = 0; i < nPis; i++) {
					diagVec[i] = cellWeights[sWeight + iDiag];
					// In packed lower storage the diagonal entries sit at 0, 2, 5, 9, ..., each
					// stride one larger than the last.
					iDiag = iDiag + i + 2;
				}
				int rank = MathFun.cholInverse(nPis, cellWeights, sWeight, diagVec, 0, COMPTOL, cellWInv, sWeight);

				// singular weight matrix: cell is left out of the row and column scores
				if (rank <= 0) {
					zeroWeightMatIndicator[iCell] = true;
				}
				else {
					computeScores(nRecsInCell, nPis, cellWInv, sWeight, nRecsArray, sNRecs, cellPis, sPi, workVec,
							cellScores, sCellScore);
				}
			}

			sPi += nPis;
			sWeight += nWeights;
			sCellScore += nPis;
			sNRecs += nTargetCategs;
		}

		return result;
	}

	/**
	 * Computes row scores in main loop
	 *
	 * @return boolean
	 */
	private boolean computeRowScores() {
		boolean result = true;
		int nRows = nFactor1Categs;
		int nCols = nFactor2Categs;
		int nPis = nTargetCategs - 1;
		int nWeights = (nPis * (nPis + 1)) / 2;
		int sWeight = 0;
		int sCellScore = 0;
		int sRowScore = 0;
		int iCell = 0;
		for (int iRow = 0; iRow < nRows; iRow++) {
			MathFun.lRZero(workSumW, 0, nWeights);
			MathFun.lRZero(workSum, 0, nPis);
			boolean emptyRow = true;
			for (int iCol = 0; iCol < nCols; iCol++) {
				double nRecsInCell = cellNRecs[iCell];
				if ((nRecsInCell != 0) && !zeroWeightMatIndicator[iCell]) {
					emptyRow = false;
					MathFun.dVecIncr(nWeights, workSumW, 0, cellWeights, sWeight);
					// W times the cell score gives the weighted residual; summing these and the
					// weights over a row gives one Newton step for that row's alpha.
					MathFun.computeSV(nPis, cellWeights, sWeight, cellScores, sCellScore, workVec, 0);
					MathFun.dVecIncr(nPis, workSum, 0, workVec, 0);
				}
				sWeight += nWeights;
				sCellScore += nPis;
				iCell++;
			}

			if (emptyRow) {
				MathFun.lRZero(rowScores, sRowScore, nPis);
			}
			else {
				// diagonal preconditioner to handle "technical" singularity
				int iDiag = 0;
				for (int i = 0; i < nPis; i++) {
					diagVec[i] = workSumW[iDiag];
					iDiag = iDiag + i + 2;
				}
				int rank = MathFun.cholInverse(nPis, workSumW, 0, diagVec, 0, COMPTOL, workInvW, 0);

				// When the row's summed weights are singular, rowScores keeps its previous value
				// instead of being zeroed.
				if (rank > 0) {
					MathFun.computeSV(nPis, workInvW, 0, workSum, 0, rowScores, sRowScore);
				}
			}

			sRowScore += nPis;
		}

		return result;
	}

	/**
	 * Computes column scores in main loop
	 *
	 * @return boolean
	 */
	private boolean computeColScores() {
		boolean result = true;
		int nRows = nFactor1Categs;
		int nCols = nFactor2Categs;
		int nPis = nTargetCategs - 1;
		int nWeights = (nPis * (nPis + 1)) / 2;
		int sColScore = 0;
		for (int iCol = 0; iCol < nCols; iCol++) {
			int iCell = iCol;
			boolean emptyCol = true;
			// Cells are row-major, so walking down a column moves nCols cells at a time.
			int sWeight = nWeights * iCol;
			int sCellScore = nPis * iCol;
			MathFun.lRZero(workSumW, 0, nWeights);
			MathFun.lRZero(workSum, 0, nPis);
			for (int iRow = 0; iRow < nRows; iRow++) {
				double nRecsInCell = cellNRecs[iCell];
				if ((nRecsInCell != 0) && !zeroWeightMatIndicator[iCell]) {
					emptyCol = false;
					MathFun.dVecIncr(nWeights, workSumW, 0, cellWeights, sWeight);
					MathFun.computeSV(nPis, cellWeights, sWeight, cellScores, sCellScore, workVec, 0);
					MathFun.dVecIncr(nPis, workSum, 0, workVec, 0);
				}
				sWeight += nWeights * nCols;
				sCellScore += nPis * nCols;
				iCell += nCols;
			}

			if (emptyCol) {
				MathFun.lRZero(colScores, sColScore, nPis);
			}
			else {
				// diagonal preconditioner to handle "technical" singularity
				int iDiag = 0;
				for (int i = 0; i < nPis; i++) {
					diagVec[i] = workSumW[iDiag];
					iDiag = iDiag + i + 2;
				}
				int rank = MathFun.cholInverse(nPis, workSumW, 0, diagVec, 0, COMPTOL, workInvW, 0);
				if (rank > 0) {
					MathFun.computeSV(nPis, workInvW, 0, workSum, 0, colScores, sColScore);
				}
			}
			sColScore += nPis;
		}

		return result;
	}

	/**
	 * Updates row parms with row scores
	 */
	private void updateByRowScores() {
		int nRows = nFactor1Categs;
		int nCols = nFactor2Categs;
		int nPis = nTargetCategs - 1;
		int sRowScore = 0;
		int sAlphaStar = 0;
		int sCellScore = 0;
		for (int iRow = 0; iRow < nRows; iRow++) {
			for (int iCol = 0; iCol < nCols; iCol++) {
				// Subtracting the row step from every cell score in the row makes the column pass
				// fit only the residual that remains.
				MathFun.dVecDecr(nPis, cellScores, sCellScore, rowScores, sRowScore);
				sCellScore += nPis;
			}
			MathFun.dVecIncr(nPis, rowAlphasStar, sAlphaStar, rowScores, sRowScore);
			sRowScore += nPis;
			sAlphaStar += nPis;
		}
	}

	/**
	 * Updates column parms with column scores
	 */
	private void updateByColScores() {
		int nRows = nFactor1Categs;
		int nCols = nFactor2Categs;
		int nPis = nTargetCategs - 1;
		int sColScore = 0;
		int sBetaStar = 0;
		for (int iCol = 0; iCol < nCols; iCol++) {
			int sCellScore = nPis * iCol;
			for (int iRow = 0; iRow < nRows; iRow++) {
				// The same correction for columns, applied before the next inner pass recomputes
				// the row scores.
				MathFun.dVecDecr(nPis, cellScores, sCellScore, colScores, sColScore);
				sCellScore += nPis * nCols;
			}
			MathFun.dVecIncr(nPis, colBetasStar, sBetaStar, colScores, sColScore);
			sColScore += nPis;
			sBetaStar += nPis;
		}
	}

}
