package com.qualara.ac.acmath.optimizer.activeset;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearch;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearchImpl;
import com.qualara.ac.acmath.optimizer.linesearch.LineSearchMethod;
import com.qualara.ac.acmath.optimizer.newton.RegOptDataHandler;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements the active set method for optimization subject to
 * linear constraints.
 */
public class ActiveSetOptimizer {
	/** logging object */
	private static final Logger log = LogManager.getLogger(ActiveSetOptimizer.class);

	/** the level 1 of Lagrange multipler convergence criteria */
	public static final double epsLM1AS = 0.1;
	/** the level 2 of Lagrange multipler convergence criteria */
	public static final double epsLM2AS = 0.01;
	/** the level 3 of Lagrange multipler convergence criteria */
	public static final double epsLM3AS = 0.001;
	/** Infinity value in algorithm */
	public final static double infAS = 1.0e08;

	//// member for input and output ////

	/** reference to data given to algorithm */
	RegOptDataHandler dataHandler = null;
	/** reference to stats model given to algorithm */
	ASMOptAccumStats accumStats = null;
	/** reference to the optimization settings object given by caller */
	private OptimSettings optimSettings = null;

	//// other members ////

	/** number of estimated parameters */
	private int nEstParams = 0;
	/** the last completed iteration number */
	protected int lastIter = 0;
	/** current param estimates */
	private double[] estParams;
	/** param estimates at beginning of iteration */
	private double[] estParamsPrev;
	/** current objective function */
	private double objFunCur = 0.0;
	/** gradient at current param estimates */
	private double[] gradientCur = null;
	/** hessian at current param estimates */
	private DenseSymMatrix hessian = null;
	/** inverse of hessian at current param estimates */
	private DenseSymMatrix hessianGI = null;

	/** hessian computation method used in the current iteration */
	private HessianCompMethod method;

	/** When Hessian approx not PD, how many consecutive times occurred */
	public final static int maxNHessContNotPD = 5;
	/** number of consecutive times Hess approx not PD */
	private int nHessContNotPD = 0;

	/** redundancies for current params */
	private CCBitSet redunCur = null;
	/** hessian search direction */
	private double[] searchDir;
	/** Objective function more recent previous iteration */
	private double objFunPrevIter = 0.0;
	/** change in obj fun from previous more recent iteration */
	private double objFunChangeLastIter = 0.0;
	/** change in params from previous iteration */
	private double paramChangeLastIter = 0.0;

	/** gradient after projection to active constraint set */
	private double[] prjGradient = null;
	/** hessian inverse after projection to active constraint set */
	private DenseSymMatrix prjHessianGI = null;
	/** hessian search direction after projection to active constraint set */
	private double[] prjSearchDir;

	/** linesearch object */
	private LineSearch lineSearch;
	/** initial steplength coefficient in automatic computation */
	private double initCoef =  1.0;
	/** maximum step length for current active set  */
	private double maxStepLen;
	/** the indices of constraint for tight by the largest step length  */
	private CCBitSet maxStepLenIndexes;
	/** distance of feasible for every constraint using largest step length  */
	private double[] distance;
	/** step length used to linesearch (start of lineSearch) */
	private double stepLen = 1.0;

	/** epsilon value used in judge of equality in inequality constraints  */
	private double epsilon = 1.0e-06;

	/** the number of all linear constraints */
	private int nConstr;
	/** the number of active constraints */
	private int nActiveConstr;
	/** coefficients vector of variables in one contraint */
	private double[] varCoeffs = null;
	/** constant used with variables of one constraint */
	private double[] constCoeff = null;
	/** the indices of the active constraints  */
	private CCBitSet activeIndexes;
	/** Lagrange multipliers vector */
	private double[] lMers = null;
	/** matrix to hold active constraint variables  */
	private DenseRectMatrix activeVarMat = new DenseRectMatrix();
	/** vector to hold active constraint constants  */
	private double[] activeConstVec;
	/** matrixes of projection  */
	private DenseRectMatrix prjMat = new DenseRectMatrix();
	/** matrix used to compute Lagragane multipler vecs */
	private DenseRectMatrix q1Mat;
	/** matrix Q of the QR decomposition */
	private DenseRectMatrix qMat;
	/** vector QtGrad used to compute Lagrange multipler */
	private double[] qtGradient;
	/** upper triangular matrix R of the QR decomposition */
	private DenseSymMatrix rMat = null;
	/** the final EpsilonLM  */
	private double epsilonLM;
	/** flag used to output iteration history */
	private boolean outIterHist = false;
	/** number of iterations between recorded iteration history entries */
	private int intervalIterHist = 1;

	/** the iteration history: objective function values and parameter estimates */
	private List<Tuple2<Double, double[]>> iterHist = null;


	/////////////////////////////////////////////////////////
	//// constructor, destructor and creation functions  ////
	/////////////////////////////////////////////////////////


	public ActiveSetOptimizer (
			RegOptDataHandler dataHandler,
			ASMOptAccumStats accumStats,
			double[] estParams,
			OptimSettings optimSettings
	) {
		this.dataHandler=dataHandler;
		this.accumStats=accumStats;
		this.estParams = estParams;
		// The array is held by reference, so the caller's estParams array is updated in place and
		// holds the final estimates.
		this.estParamsPrev=estParams.clone();
		this.nEstParams = estParams.length;
		this.optimSettings = optimSettings;
		this.searchDir = new double[nEstParams];
		this.redunCur = new CCBitSet(nEstParams);
		this.hessian = new DenseSymMatrix(nEstParams);
		this.hessianGI = new DenseSymMatrix(nEstParams);
		this.prjHessianGI = new DenseSymMatrix(nEstParams);
		this.rMat = new DenseSymMatrix();
		this.qMat = new DenseRectMatrix();
		this.q1Mat = new DenseRectMatrix();
		this.varCoeffs = new double[nEstParams];
		this.constCoeff = new double[1];
		this.nConstr = accumStats.getNumOfConstr();
		this.activeIndexes = new CCBitSet(nConstr);
		this.maxStepLenIndexes=new CCBitSet(nConstr);
	}


	/**
	 * Creates the optimizer, optionally recording the iteration history.
	 */
	public ActiveSetOptimizer (
			RegOptDataHandler dataHandler,
			ASMOptAccumStats accumStats,
			double[] estParams,
			OptimSettings optimSettings,
			boolean outIterHist,
			int intervalIterHist
	) {
		this.dataHandler=dataHandler;
		this.accumStats=accumStats;
		this.estParams=estParams;
		this.estParamsPrev=estParams.clone();
		this.nEstParams = estParams.length;
		this.optimSettings = optimSettings;
		this.searchDir = new double[nEstParams];
		this.redunCur = new CCBitSet(nEstParams);
		this.hessian = new DenseSymMatrix(nEstParams);
		this.hessianGI = new DenseSymMatrix(nEstParams);
		this.prjHessianGI = new DenseSymMatrix(nEstParams);
		this.rMat = new DenseSymMatrix();
		this.qMat = new DenseRectMatrix();
		this.q1Mat = new DenseRectMatrix();
		this.varCoeffs = new double[nEstParams];
		this.constCoeff = new double[1];
		this.nConstr = accumStats.getNumOfConstr();
		this.activeIndexes = new  CCBitSet(nConstr);
		this.maxStepLenIndexes=new CCBitSet(nConstr);
		this.outIterHist=outIterHist;
		this.intervalIterHist=intervalIterHist;

		if (this.outIterHist) {
			// The list is created only when recording is on, so getIterHist returns null
			// otherwise.
			iterHist=new ArrayList<Tuple2<Double, double[]>>();
		}
	}

	/////////////////////////////////////////////////////////
	//// locally implemented algorithmic methods         ////
	/////////////////////////////////////////////////////////

	/**
	 * Performs active set optimization algorithm to estimate parameters.
	 */
	public ConverCrit estimate() {
		ConverCrit converCrit = ConverCrit.NOT_ALL;
		dataHandler.setStatsModel(accumStats);
		computeFuncGradHess();
		if (this.outIterHist) {
			iterHist.add(new Tuple2<Double, double[]>(objFunCur, estParams.clone()));
		}

		boolean bContinue=true;
		setActiveSet();

		while (bContinue) {
			estParamsPrev = estParams.clone();
			objFunPrevIter = objFunCur;
			maxStepLenIndexes.clear();
			// active set var mat and act const vec
			setActiveMatVec();
			// compute the hessan inverse
			if (!computeHessianInverse()) {
				converCrit = ConverCrit.INVALIDSTATS;
				break;
			}
			// compute the projection matix, q1Mat, qMat, rMat
			bContinue = computeProjectionMat();
			if (!bContinue) {
				converCrit = ConverCrit.INVALIDSTATS;
				break;
			}
			// compute the projection zk, gz and Hsi
			bContinue = projection(true);
			// A false result from projection ends estimation with INVALIDSTATS.
			if (!bContinue) {
				converCrit = ConverCrit.INVALIDSTATS;
				break;
			}

			if (nActiveConstr < nEstParams) {
				// make search direction or only use prjGradient as search direction
				prjSearchDir = computeSearchDirectionMul(prjHessianGI, prjGradient);
			}
			else if (nActiveConstr == nEstParams){
				// With as many active constraints as parameters there is no free subspace, so the
				// search direction is zero.
				searchDir = new double[nEstParams];
			}
			// compute the step direction si
			bContinue = projection(false);
			if (!bContinue) {
				converCrit = ConverCrit.INVALIDSTATS;
				break;
			}

			// stop search when all lagrange multipler vector elements are POSITIVE
			if (nActiveConstr > 0) {
				// set Lagrange multipler vectors with native Lags
				bContinue = computeLagMulVec();
				// This path returns directly, unlike the other failures, which break out of the
				// loop; both end with INVALIDSTATS.
				if (!bContinue) {
					converCrit = ConverCrit.INVALIDSTATS;
					return converCrit;
				}
				// do check
				if (!checkLagMulVec()) {
					// delete the active constraint with the smallest Lagrange multiplier
					deleteActiveConstr();
					// After a constraint is dropped, the loop restarts at the same point without a
					// line search and without counting an iteration.
					continue;
				}
				// With as many active constraints as parameters and no negative multipliers, the
				// point is fully determined, so the method returns here.
				if (nActiveConstr == nEstParams) {
					return converCrit;
				}
			}

			// calculate the maximum feasible step length along the search direction
			maxStepLen = computeMaxStepLen(maxStepLenIndexes);

			computeInitStepLen();
			lineSearch =new LineSearchImpl(optimSettings.getMaxLineSearchIter(),nEstParams,optimSettings.getLineSearchMethod(), optimSettings.getLineSearchTermRule(), optimSettings.getAllSHValues(),
					stepLen,optimSettings.getLineSearchTau(),optimSettings.getCompTol());
			((LineSearchImpl) lineSearch).initialize(objFunCur, gradientCur, searchDir, 0.0, maxStepLen, stepLen);
			// Runs before setActiveSet so that the active set is recomputed at the accepted point.
			converCrit = lineSearch(maxStepLen);
			if (converCrit.equals(ConverCrit.INVALIDSTATS)) {
				break;
			}
			/* objFunCur and gradientCur are now equal to objFun and deriv evaluated
			 * at next param estimates selected by inexact linear search */
			stepLen = lineSearch.getStepLength();

			// re-compute the active set
			setActiveSet();

			lastIter++;
			if (this.outIterHist) {
				// Records every intervalIterHist-th completed iteration; the starting point is
				// always recorded first.
				if (lastIter % intervalIterHist == 0) {
					iterHist.add(new Tuple2<Double, double[]>(objFunCur, estParams.clone()));
				}
			}

			// Returns the last line search state once the Hessian approximation has failed to be
			// positive definite maxNHessContNotPD times in a row.
			if (nHessContNotPD == maxNHessContNotPD) {
				break;
			}
			/* reached convergence? */
			converCrit = checkForConvergence();
			if (converCrit.equals(ConverCrit.ALL_CONVERGED) || converCrit.equals(ConverCrit.MAX_ITERATIONS)) {
				bContinue = false;
			}
			if (!bContinue) {
				break;
			}
			// recompute the function gradient and Hessian
			computeFuncGradHess();
	}

		return converCrit;
	}

	/**
	 * Computes the largest feasible step length along the search direction
	 * and marks the constraints that become tight at that step length.
	 */
	public double computeMaxStepLen(CCBitSet maxStepLenIndexes) {
		int i;
		double tmp, tmp1;
		double maxStepLen = 0.0;
		double infVal = infAS;
		// When nothing blocks the step, infAS (1e8) is returned as the step bound instead of real
		// infinity.
		maxStepLen = infVal;

		// setActiveSet below may add constraints that are tight at the current point; the clone
		// lets the caller's active set be restored before returning.
		CCBitSet index = activeIndexes.clone();
		// update the active set temporarily; it is restored at the end
		setActiveSet();
		if (nConstr > 0) {
			distance = new double[nConstr];
			for (i = 0; i < nConstr; i++) {
				if (!activeIndexes.isIn(i)) {
					accumStats.getConstrCoeffs(i, varCoeffs,  constCoeff);
				// calculate distance from feasible points  sdi dot grad li < 0 if any
					tmp = MathFun.dDot(nEstParams, varCoeffs, 0, 1, searchDir, 0, 1);
					// Only constraints whose value decreases along the search direction can be
					// violated; the others get infAS, so they never limit the step.
					if (tmp < 0) {
						tmp1 = MathFun.dDot(nEstParams, varCoeffs, 0, 1, estParams, 0, 1);
						double denom = tmp;
						// The denominator is clamped to at most -compTol so that a near-zero
						// negative slope cannot produce a huge or infinite step length.
						if (denom > -optimSettings.getCompTol()) {
							denom = -optimSettings.getCompTol();
						}
						// Step to where constraint i becomes tight: solve a·x + c + t·(a·d) = 0
						// for t, which gives t = -(a·x + c) / (a·d). Example: a·x + c = 2 and a·d
						// = -4 give t = 0.5.
						distance[i] = (-tmp1 - constCoeff[0])  / denom;
					}
					else {
						distance[i] = infVal;
					}
				}
				else {
					distance[i] = infVal;
				}
				// get the min step length
				if (distance[i] < maxStepLen) {
					maxStepLen = distance[i];
				}
			}
			// get the max tight indexes
			for (i = 0; i < nConstr; i++) {
				// Exact equality is intended here, because maxStepLen was copied from one of these
				// distance entries; ties mark several constraints as blocking.
				if (distance[i] == maxStepLen) {
					maxStepLenIndexes.set(i, true);
				}
			}
		}
		activeIndexes = index;
		return maxStepLen;
	}

	/**
	 * computes the active set given the coefficients of the constraints
	 *
	 */
	private void setActiveSet() {
		int i;
		double tmp;
		//active sets
		if (nConstr > 0) {
			for (i = 0; i < nConstr; i++) {
				// Constraints are only ever added here and never removed, so the active set
				// shrinks only through deleteActiveConstr.
				if (!activeIndexes.isIn(i)) {
					accumStats.getConstrCoeffs(i, varCoeffs,  constCoeff);
					// The tolerance is relative to the constant's size. Example: with epsilon 1e-6
					// and constant 5, constraint values within 6e-6 of zero count as tight.
					double tol = epsilon * ( Math.abs(constCoeff[0]) + 1.0);
					// constraint value at the current estimates
					tmp = MathFun.dDot(nEstParams, estParams, 0, 1, varCoeffs, 0, 1);
					// add to tight index--the _J vector
					if (Math.abs(tmp+constCoeff[0]) <= tol) {
						activeIndexes.set(i,true);
					}
				}
			}
			getNActiveConstr();
		}
		else {
			this.nActiveConstr = 0;
		}
	}

	/**
	 * set the matrix of active set , activeVarMat and vector of active set activeConstVec given bit set activeIndexes CCBitSet object
	 *
	 */
	private void setActiveMatVec() {
		int i, j;
		int activeIndex = 0;

		if (nActiveConstr > 0) {
			//allocate matrix activeVarMat:nActiveConstr----nEstParams
			activeVarMat.resize(nActiveConstr, nEstParams);
			//allocate vector activeConstVec: size of nActiveConstr;
			activeConstVec = new double[nActiveConstr];
			// set values of activeVarMat and activeConstVec
			for (i = 0; i < nConstr; i++) {
				if (activeIndexes.isIn(i)) {
					// set variable matrix activeVarMat
					accumStats.getConstrCoeffs(i, varCoeffs, constCoeff);
					for (j = 0; j < nEstParams; j++) {
						activeVarMat.setElem(activeIndex, j, varCoeffs[j]);
					}
					// set constant vector activeConstVec
					activeConstVec[activeIndex] = constCoeff[0];

					activeIndex++;
				}
			}
		}
	}

	/**
	 * compute the projection matrix prjMat, rMat and qMat
	 *
	 */
	private boolean computeProjectionMat() {
		// prjMat is emptied so that a pass with no active constraints or a full active set leaves
		// no stale projection behind.
		this.prjMat.resize(0, 0);
		int sz;
		if (nActiveConstr > 0) {
			// calculate AT
			DenseRectMatrix tmpActiveVarMat = activeVarMat.clone();
			tmpActiveVarMat.transpose();
			//QR decompositionH
			if (!tmpActiveVarMat.decompositionH(rMat, qMat)) {
				return false;
			}
			// extract QM1 and QM2
			q1Mat.resize(nEstParams, nActiveConstr);
			int[] extractCol = new int[nActiveConstr];
			int i;
			for (i=0; i<nActiveConstr; i++) {
				extractCol[i]=i;
			}
			// extract the columns 0,1,2,...,active
			qMat.extractColumns(extractCol, q1Mat);
			if (nActiveConstr < nEstParams) {
				sz = nEstParams - nActiveConstr;
				prjMat = new DenseRectMatrix(nEstParams, sz);
				extractCol = new int[sz];
				// extract the rest columns index from active
				for (i=nActiveConstr; i<nEstParams; i++) {
					extractCol[i-nActiveConstr] = i;
				}
				qMat.extractColumns(extractCol, prjMat);
			}
		}
		return true;
	}

	/**
	 * compute step direction or projection Gradient using the active constraints
	 *
	 */
	private boolean projection(boolean tag) {
		//boolean tag means whether compute gradient or serach direction
		//true means calculate projection gradient
		//false means calculate search direction
		boolean bResult = true;
		DenseRectMatrix tmpPrjMat;
		if (nActiveConstr == 0) {
			if (tag) {
				prjGradient = gradientCur.clone();
				prjHessianGI =hessianGI.clone();
				prjSearchDir = new double[nEstParams];
			}
			else {
				// With no active constraints, the search direction is the unprojected Newton
				// direction.
				searchDir = prjSearchDir.clone();
			}
		}
		else if (nActiveConstr > 0 && nActiveConstr < nEstParams) {
			int sz = nEstParams - nActiveConstr;
			tmpPrjMat = prjMat.clone();
			tmpPrjMat.transpose();
			if (tag) {
				prjSearchDir = new double[sz];
				prjGradient = new double[sz];
				bResult = tmpPrjMat.computeRV(gradientCur, prjGradient);
				if (bResult) {
					prjHessianGI.setNRows(sz);
					// The reduced inverse Hessian is Q2ᵀ·H⁻¹·Q2, which has size sz×sz.
					prjHessianGI = hessianGI.computeRTransSR(prjMat);
				}
			}
			else {
				// The reduced direction is mapped back to full space, d = Q2·p, so the step stays
				// on the active constraints.
				bResult = prjMat.computeRV(prjSearchDir, searchDir);
			}
		}
		return bResult;
	}

	/**
	 *
	 * compute the search direction as the product of the given
	 * hessian inverse and the negative gradient
	 *
	 */
	private double[] computeSearchDirectionMul(DenseSymMatrix hessSubst, double[] gradient) {
		int nSize = gradient.length;
		double[] searchDir=new double[nSize];
		double[] vNegGrad = new double[nSize];
		for (int i = 0; i < nSize; i++) {
			vNegGrad[i] = -gradient[i];
		}
		hessSubst.computeSV(vNegGrad, searchDir);
		return searchDir;
	}

	/**
	 *
	 * compute vector of Lagrange multiplers
	 * using rMat and q1Mat
	 *
	 */
	private boolean computeLagMulVec() {
		boolean bResult = true;
		lMers = new double[nActiveConstr];
		qtGradient = new double[nActiveConstr];
		// This transposes q1Mat in place, so it holds Q1ᵀ until computeProjectionMat resizes and
		// refills it in the next pass.
		q1Mat.transpose();
		bResult = q1Mat.computeRV(gradientCur, qtGradient);
		if (bResult) {
			// Solving R·λ = Q1ᵀ·g gives the multipliers of the active constraints, in the order
			// their indices appear in activeIndexes.
			bResult = rMat.tSolveSubst(qtGradient, lMers, true);
		}
		return bResult;
	}

	/**
	 *
	 * check that no Lagrange multipler is below the tolerance epsilonLM
	 *
	 */
	private boolean checkLagMulVec() {
		boolean bResult = false;
		int i;
		double maxGrad = 0.0;
		for (i = 0; i<nEstParams; i++) {
			if (Math.abs(gradientCur[i]) > maxGrad) {
				maxGrad = Math.abs(gradientCur[i]);
			}
		}
		double tmp = 0.0;
		// The tolerance magnitude is max(0.1·hessianConverCrit, 0.001·max|gradient|), capped at
		// 0.01. Example: crit 1e-4 and max|g| 2 give 0.002, so epsilonLM = -0.002.
		tmp = epsLM1AS * optimSettings.getHessianConverCrit();
		if (epsLM3AS * maxGrad > tmp) {
			tmp = epsLM3AS * maxGrad;
		}
		if (tmp < epsLM2AS) {
			epsilonLM = -tmp;
		}
		else {
			epsilonLM = -epsLM2AS ;
		}
		for (i = 0; i < nActiveConstr; i++) {
			// All multipliers must reach epsilonLM, a small negative tolerance; a single value
			// below it stops the check.
			if (lMers[i] >= epsilonLM) {
				bResult = true;
			}
			else {
				bResult = false;
				break;
			}
		}
		return bResult;
	}

	/**
	 *
	 * depending on the value of the Lagrange multiplers,
	 * deletes the appropriate constraint from the active set
	 *
	 */
	public void deleteActiveConstr() {
		////negative Lagrange multipliers, delete Min Lagrange multiplers' active constraints.
		int i;
		int activeIndex=0;
		int minFlag=0;
		double min=epsilonLM;

		for (i=0; i<nConstr; i++) {
			if (activeIndexes.isIn(i)) {
				// A NaN multiplier is always picked for deletion. Only multipliers below epsilonLM
				// are candidates, so if none qualifies, constraint 0 is cleared.
				if (Double.isNaN(lMers[activeIndex]) || lMers[activeIndex] < min) {
					min=lMers[activeIndex];
					minFlag=i;
				}
				activeIndex++;
			}
		}

		activeIndexes.set(minFlag, false);
		getNActiveConstr();
	}

	/**
	 * get the number of active constraints
	 *
	 */
	private void getNActiveConstr() {
		nActiveConstr = activeIndexes.inSet();
	}


	/**
	 * Computes objective function, gradient and Hessian at the current estimates.
	 */
	protected void computeFuncGradHess() {
		int compIndicator;
		//see if need to recompute Hessian using Fisher scoring
		method = optimSettings.getHessianMethod();
		// 2: gradient and hessian
		compIndicator = 2;
		if (method.equals(HessianCompMethod.HYBRID)) {
			// Hybrid mode uses Fisher scoring for the first getNFisherIter iterations and
			// Newton-Raphson afterwards.
			if (lastIter >= optimSettings.getNFisherIter()) {
				// use newton raphson
				method = HessianCompMethod.NEWTON_RAPHSON;
				compIndicator = 2;
			}
			else {
				// use fisher scoring
				method = HessianCompMethod.FISHER_SCORING;
				compIndicator = 1;
			}
		}

		// recompute function, gradient, Hessian with the accumulation mode set
		dataHandler.resetAccumStats(method,false);
		// The estimates are pulled back into the admissible zone before each evaluation. This
		// changes estParams in place.
		accumStats.adjustEstParamsInZone(estParams);
		dataHandler.computeStatsForOptimizer(compIndicator);
		objFunCur = accumStats.getObjFun();
		gradientCur = accumStats.getGradient();
		hessian = accumStats.getHessian();
	}

	/**
	 * Calculate the inverse of the Hessian matrix.
	 */
	private boolean computeHessianInverse() {
		boolean result = true;
		double[] diag = new double[hessian.getNRows()];
		hessian.getNCheckDiagonal(diag, optimSettings.getCompTol());
		if (hessian.cholInverse(diag, optimSettings.getCompTol(), hessianGI, redunCur) < 0) {
			result = false;
		 	return result;
		}

		// If cholInverse flagged any redundancy, the Hessian is recomputed by Fisher scoring and
		// the inversion is retried once.
		if (redunCur.inRange(0, hessian.getNRows() - 1) != hessian.getNRows()) {
			//come here when Hessian is singular, if entering newton, compute Hessian using Fisher Scoring.
			//better to continue using fisher scoring
			dataHandler.resetAccumStats(HessianCompMethod.FISHER_SCORING, false);
			accumStats.adjustEstParamsInZone(estParams);
			dataHandler.computeStatsForOptimizer(1);
			hessian = accumStats.getHessian();
			// reset to the configured hessian method
			method = optimSettings.getHessianMethod();
			if (method.equals(HessianCompMethod.HYBRID)) {
				if (lastIter >= optimSettings.getNFisherIter()) {
					method = HessianCompMethod.NEWTON_RAPHSON;
				}
				else {
					method = HessianCompMethod.FISHER_SCORING;
				}
			}
			// The accumulation mode is restored to the configured or hybrid method so that later
			// evaluations are not stuck in Fisher scoring.
			dataHandler.resetAccumStats(method, false);

			hessian.getNCheckDiagonal(diag, optimSettings.getCompTol());
			if (hessian.cholInverse(diag, optimSettings.getCompTol(), hessianGI, redunCur) < 0) {
				result = false;
				return result;
			}

			if (redunCur.inRange(0, hessian.getNRows() - 1) < hessian.getNRows()) {
				//come here when Hessian is singular using newton and fisher scoring
				nHessContNotPD++;
				// If the Hessian is still singular, zero diagonal entries of the inverse are
				// replaced. If that fails, the identity matrix is used, which turns the step into
				// steepest descent.
				result = hessianGI.replaceDiagZeroes(optimSettings.getCompTol());
				if (!result) {
					hessianGI.clear();
					//set hessian inverse to unit matrix and hope its better than always overstepping the solution
					hessianGI.addConstToDiagonal(1.0);
					result = true;
				}
			}
			else {
				// if the Hessian does not have redundancies then we can safley reset
				nHessContNotPD = 0;
			}
		}
		else {
			// if the Hessian does not have redundancies then we can safley reset
			nHessContNotPD = 0;
		}
		return result;
	}

	/**
	 *
	 * performs the line search along the search direction,
	 * updating the estimates, the objective function and the gradient
	 *
	 */
	private ConverCrit lineSearch(double maxStepLen) {
		ConverCrit state = ConverCrit.NOT_ALL;
		double psiNew ;
		double[] fvGradNew = new double[nEstParams];
		boolean bStop = false;
		double[] estParamsPrevLineSearch=estParams.clone();
		int lineSearchStep = 0;

		psiNew=0.0;

		while (!bStop) {

  			// Steps from the point where this line search started; estParams is reset to that
  			// point each time the search loops.
  			MathFun.daxpy(nEstParams, stepLen, searchDir, 0, 1, estParams, 0, 1);

			accumStats.adjustEstParamsInZone(estParams);
			// 4: function value
			dataHandler.computeStatsForOptimizer(4);
			psiNew = accumStats.getObjFun();

			// A missing objective at a trial point aborts the whole estimation with INVALIDSTATS.
			if (MissingValue.isMissing(psiNew)) {
				state = ConverCrit.INVALIDSTATS;
				return state;
			}
			fvGradNew = accumStats.getGradient();

			LineSearch.LineSearchState lineSearchState = lineSearch.doNextIter(psiNew, fvGradNew);

			if (lineSearchState == LineSearch.LineSearchState.LineSearchLoop) {
				// copy back variable estParams
				for (int i=0; i<nEstParams; i++) {
					estParams[i]=estParamsPrevLineSearch[i];
				}
				stepLen = lineSearch.getStepLength();
			}
			else if (lineSearchState == LineSearch.LineSearchState.Completed) {
				bStop = true;
			}
			else if (lineSearchState == LineSearch.LineSearchState.MaxIterReached) {
				bStop = true;
				state = ConverCrit.MAX_LINESEARCHITERS;
			}
		}
		// keep the values at the accepted point
		objFunCur = psiNew;
		gradientCur = fvGradNew;

		return state;
	}

	/**
	 *
	 * compute initial search step length
	 * according to different line search method
	 *
	 */
	private void computeInitStepLen() {
		if (optimSettings.getLineSearchMethod().equals(LineSearchMethod.STEP_HALVING)
				|| optimSettings.getLineSearchMethod().equals(LineSearchMethod.BACKTRACKING)
				|| optimSettings.getLineSearchMethod().equals(LineSearchMethod.NON_MON_BACKTRACKING)) {
			stepLen = initCoef;
			// Backtracking-type methods start at initCoef but never go past the feasible bound.
			if (maxStepLen < stepLen) {
				stepLen = maxStepLen;
			}
		}
		else if (optimSettings.getLineSearchMethod().equals(LineSearchMethod.BISECTION)
				|| optimSettings.getLineSearchMethod().equals(LineSearchMethod.QUAD_INTERPOL)
				|| optimSettings.getLineSearchMethod().equals(LineSearchMethod.CUBIC_INTERPOL)) {
			if (maxStepLen > initCoef) {
				stepLen = initCoef;
			}
			else {
				// Interpolation methods start halfway to the feasible bound when that bound is no
				// larger than initCoef.
				stepLen = maxStepLen * 0.5;
			}
		}
	}

	/**
	 * Checks whether the maximum number of iterations has been reached
	 * or all convergence criteria are met.
	 *
	 * @return the convergence state
	 */
	protected ConverCrit checkForConvergence() {
		ConverCrit result = ConverCrit.NOT_ALL;
		if (lastIter >= optimSettings.getMaxIter()) {
			result = ConverCrit.MAX_ITERATIONS;
		}
		else {
			boolean converged = checkThreeConvergence(accumStats.getObjFun());
			if (converged) {
				result = ConverCrit.ALL_CONVERGED;
			}
		}
		return result;
	}
	/**
	 * Computes three convergence criteria from last iteration and
	 * determines if three have converged.
	 * relParamEstChange, objFunChange, approx Deriv all considered.
	 * It considers that it has converged when all the given converence criteria are met
	 */
	protected boolean checkThreeConvergence(double objFun) {
		boolean converged = true;
		boolean objFunAbsChange = optimSettings.getObjFunAbsChange();
		boolean paramAbsChange = optimSettings.getParamAbsChange();
		boolean hessianAbsChange = optimSettings.getHessianAbsChange();
		double objFunConverCrit = optimSettings.getObjFunConverCrit();
		double paramConverCrit = optimSettings.getParamConverCrit();
		double hessianConverCrit = optimSettings.getHessianConverCrit();
		double denomIncr = optimSettings.getDenomIncr();
		objFunChangeLastIter = Math.abs(objFunPrevIter - objFunCur);


		// compute objective function change criteria
		if (!objFunAbsChange) {
			// The relative change divides by the previous objective, or by denomIncr when that
			// objective is exactly zero.
			double denom = (objFunPrevIter == 0) ? denomIncr : objFunPrevIter;
			objFunChangeLastIter /= Math.abs(denom);
		}
		if (converged && objFunConverCrit > 0) {
			converged = objFunChangeLastIter < objFunConverCrit;
		}

		// compute parameter estimates change criteria
		if (paramAbsChange) {
			paramChangeLastIter = MathFun.vNrm1Diff(estParams, estParamsPrev);
		}
		else {
			paramChangeLastIter = MathFun.vMaxRelDiff(estParams, estParamsPrev, denomIncr);
		}
		// Each criterion applies only when its threshold is positive; an earlier failing criterion
		// skips the later ones.
		if (converged && paramConverCrit > 0 && nEstParams > 0) {
			converged = paramChangeLastIter < paramConverCrit;
		}

		// compute hessian approx criteria

		double sHs;
		if (converged && hessianConverCrit > 0) {
			// Uses gᵀH⁻¹g, the gradient measured in the inverse-Hessian metric. For the hessianGI
			// in use this is zero exactly at a stationary point.
			sHs = hessianGI.computeVSV(gradientCur);
			if (!hessianAbsChange) {
				double denom = (objFun == 0) ? denomIncr : Math.abs(objFun);
				sHs /= denom;
			}
			converged = sHs < hessianConverCrit;
		}

		return converged;
	}

	/////////////////////////////////////////////////////////
	//// Member access functions                         ////
	/////////////////////////////////////////////////////////


	/**
	 * Returns the accumStats object fun.
	 */
	public double getObjFunFinal() {
		return accumStats.getObjFun();
	}

	/**
	 * Gets the gradient.
	 */
	public double[] getGradient() {
		return accumStats.getGradient();
	}
	/**
	 * Gets the parameter estimates for parameters that are estimated
	 */
	public double[] getEstParams() {
		return estParams;
	}

	/**
	 * Gets the number of completed iterations
	 */
	public int getNIterations() {
		return lastIter;
	}

	/**
	 * Gets hessian inverse at the optimal
	 */
	public DenseSymMatrix getHessianGI() {
		return hessianGI;
	}

	/**
	 * Gets the iteration history, or null when it is not recorded.
	 */
	public List<Tuple2<Double, double[]>> getIterHist() {
		return iterHist;
	}


}
