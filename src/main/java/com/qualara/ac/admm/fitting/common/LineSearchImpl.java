package com.qualara.ac.admm.fitting.common;

import com.qualara.math.MissingValue;
import com.qualara.math.statistics.MathFun;

public class LineSearchImpl implements LineSearch {
	static final double lambdaW = 0.0001;		// constant for weak Wolfe condition
	static final double etaW = 0.9;				// constant for Wolfe curvature condition
	
	static final double labdaA = 0.01;			// constant for Armijo or Armijo-Goldstein condition
	
	LineSearch.LineSearchState state = LineSearchState.Invalid;
	LineSearchMethod method = LineSearchMethod.CUBIC_INTERPOL;
	LineSearchTermRule termRule = LineSearchTermRule.WOLFE;
	
	double lineSearchTau = 0.5;				// update step size for backtracking
	private double lineSearchZeta = 0.1;	// minimum Fraction of interval for quad. and cubics interpolation
	private double compTol = 1e-12;			// computational tolerance for avoiding division by zero

	int maxIter = 0;
	int curIter = 0;
	boolean allSHSteps = false;
	int nEstParams = 0;
	
	double psiInit = 0;			// objective function value at initial point 
	double psiPrev = 0;			// objective function value at previous point
	double psiCur = 0;			// objective function value at current point
	double[] searchDir = null;		// a search direction
	double lBoundCur = 0;		// lower and upper bound for step length
	double uBoundCur = 0;
	double stepLengthPrev = 0;	// step length at previous step
	double stepLengthCur = 0;	// step length at current step
	
	double psipInit = 0;		// gradient at initial point
	double psipPrev = 0;		// gradient value at previous point
	double psipCur = 0;			// gradient value at current poin
	
	// added for Quad. Interpolation
	double psiLB = 0;
	double psiUB = 0;
	double psipLB = 0;
	
	enum QuadPhase {
		NOTQUAD,
		QUADCOND,
		QUADPREP,
		QUADCOMP
	}
	QuadPhase quadPhase = QuadPhase.NOTQUAD;
	
	public LineSearchImpl() {
		
	}
	
	public LineSearchImpl( int maxIter, int nEstParams, LineSearchMethod method, LineSearchTermRule termRule,
				boolean allSHSteps,	double stepLengthInit, double lineSearchTau, double compTol ) {
		this.state = setup( maxIter, nEstParams, method, termRule, allSHSteps, stepLengthInit, lineSearchTau, compTol );
	}
	
	@Override
	public LineSearch.LineSearchState setup( int maxIter, int nEstParams, LineSearchMethod method, LineSearchTermRule termRule,
													boolean allSHSteps,	double stepLengthInit, double lineSearchTau, double compTol ) {
		this.maxIter = maxIter;
		this.nEstParams = nEstParams;
		this.method = method;
		this.termRule = termRule;
		this.allSHSteps = allSHSteps;
		this.stepLengthCur = stepLengthInit;
		this.lineSearchTau = lineSearchTau;
		this.compTol = compTol;

		state = LineSearchState.Setup;
		// Only QUAD_INTERPOL uses the phase cycle; all other methods take the single-step path.
		if( this.method != LineSearchMethod.QUAD_INTERPOL ){
			quadPhase = QuadPhase.NOTQUAD;
		}else{
			quadPhase = QuadPhase.QUADCOND;
		}
		
		return state;
	}
	
	@Override
	public LineSearch.LineSearchState initialize(double objFun,double[] gradient, double[] searchDir, double lBound, double uBound ) {
		this.psiInit = objFun; this.psiPrev = objFun;
		this.searchDir = searchDir;
		this.lBoundCur = lBound; this.uBoundCur = uBound;
		this.curIter = 0;
		state = LineSearchState.Initialized;
		
		// Directional derivative along searchDir; only the first nEstParams entries are used.
		psipInit = MathFun.dDot(nEstParams, gradient, 0, 1, this.searchDir, 0, 1);
		psipPrev = psipInit;
		
		return state;
	}
	
	public LineSearch.LineSearchState initialize(double objFun,double[] gradient, double[] searchDir, double lBound, double uBound, double stepLengthInit ) {
		this.psiInit = objFun; this.psiPrev = objFun;
		this.searchDir = searchDir;
		this.lBoundCur = lBound; this.uBoundCur = uBound;
		this.curIter = 0;
		this.state = LineSearchState.Initialized;
		
		psipInit = MathFun.dDot(nEstParams, gradient, 0, 1, this.searchDir, 0, 1);
		psipPrev = psipInit;
		
		stepLengthCur = stepLengthInit;
		
		return state;
	}

	@Override
	public LineSearch.LineSearchState doNextIter(double objFun, double[] gradient) {
		
		// Any phase with no matching case leaves the state at Invalid.
		state = LineSearchState.Invalid;
		
		switch( quadPhase ){
			case NOTQUAD:
				state = doNotQuadIter( objFun, gradient );
				break;
			case QUADCOND:
				state = doQuadCondPhase( objFun, gradient );
				break;
			case QUADPREP:
				state = doQuadPrepPhase( objFun, gradient );
				break;
			case QUADCOMP:
				state = doQuadCompPhase( objFun, gradient );
				break;
			default:
				break;
		}
		
		return state;
	}
	
	/**
	 * Runs one step of the non-quadratic methods: a missing objective returns Invalid, a failed
	 * sufficient-decrease test moves the upper bound down to the current step, and a failed second
	 * condition moves the lower bound up to it.
	 */
	private LineSearch.LineSearchState doNotQuadIter(double objFun,double[] gradient ){
		state = LineSearchState.Invalid;
		
		// Check whether objective function value is valid or not
		psiCur = objFun;
		if( MissingValue.isMissing( psiCur ) )
			return state;
		
		// Compute gradient with the current iterate
		psipCur = MathFun.dDot(nEstParams, gradient, 0, 1, searchDir, 0, 1);
		
		// Once maxIter is reached, the step length is left unchanged and MaxIterReached is
		// returned.
		if( curIter < maxIter ){
			if( checkCondOne() ){
				if( checkCondTwo() ){
					// Two conditions are satisfied. So, terminate line search iteration.
					state = LineSearchState.Completed;
				}else{
					// Needs more line search iterations. Update step length.
					lBoundCur = stepLengthCur;
					updateStepLength();
					curIter++;
					state = LineSearchState.LineSearchLoop;
				}
			}else{
				//  Needs more line search iterations. Update step length.
				uBoundCur = stepLengthCur;
				updateStepLength();
				curIter++;
				state = LineSearchState.LineSearchLoop;
			}
		}else{
			state = LineSearchState.MaxIterReached;
		}
		
		return state;
	}
	
	/**
	 * Quadratic interpolation runs as a cycle of phases, QUADCOND then QUADPREP then QUADCOMP,
	 * with each phase consuming one objective evaluation from the caller.
	 */
	private LineSearch.LineSearchState doQuadCondPhase(double objFun, double[] gradient ){
		state = LineSearchState.Invalid;
		
		// Check whether objective function value is valid or not
		psiCur = objFun;
		if( MissingValue.isMissing( psiCur ) )
			return state;
		
		// Compute gradient with the current iterate
		psipCur = MathFun.dDot(nEstParams, gradient, 0, 1, searchDir, 0, 1);
		
		if( curIter < maxIter ){
			if( checkCondOne() ){
				if( checkCondTwo() ){
					// Two conditions are satisfied. So, terminate line search iteration.
					state = LineSearchState.Completed;
				}else{
					// Needs more line search iterations.
					// Next step duration should be greater than current step. 
					lBoundCur = stepLengthCur;
					state = LineSearchState.LineSearchLoop;
					quadPhase = QuadPhase.QUADPREP;					
				}
			}else{
				//  Needs more line search iterations.
				uBoundCur = stepLengthCur;
				// Sets the next evaluation at the lower bound, so that QUADPREP can record its
				// value and slope.
				stepLengthCur = lBoundCur;
				state = LineSearchState.LineSearchLoop;
				quadPhase = QuadPhase.QUADPREP;
			}
		}else{
			state = LineSearchState.MaxIterReached;
		}
		
		return state;
	}
	
	/**
	 * Stores the value and directional slope at the lower bound, then requests an evaluation at
	 * the upper bound.
	 */
	private LineSearch.LineSearchState doQuadPrepPhase(double objFun, double[] gradient) {
		state = LineSearchState.Invalid;
		
		// Check whether objective function value is valid or not
		psiLB = objFun;
		if( MissingValue.isMissing( psiLB ) )
			return state;
		
		// Compute gradient with the current iterate
		psipLB = MathFun.dDot(nEstParams, gradient, 0, 1, searchDir, 0, 1);
		
		// Needs more line search iterations.
		state = LineSearchState.LineSearchLoop;
		// Compute quadratic interpolation with two points
		// Currently, two points are lower and upper bounds
		quadPhase = QuadPhase.QUADCOMP;

		// For next iteration
		stepLengthCur = uBoundCur;
		
		return state;
	}
	
	private LineSearch.LineSearchState doQuadCompPhase(double objFun, double[] gradient) {
		state = LineSearchState.Invalid;
		
		// Check whether objective function value is valid or not
		psiUB = objFun;
		if( MissingValue.isMissing( psiUB ) )
			return state;
		
		// Only the value at the upper bound is needed here; the slope at the lower bound was
		// stored in the previous phase.
		compSLQuadIP( psiLB, psiUB, psipLB, lBoundCur, uBoundCur );

		// Two conditions do not satisfy. So, do next iteration.
		curIter++;
		state = LineSearchState.LineSearchLoop;
		quadPhase = QuadPhase.QUADCOND;
		
		return state;		 
	}
	
	@Override
	public double getStepLength() {
		return stepLengthCur;
	}

	@Override
	public int getNIteratons() {
		return curIter;
	}

	@Override
	public LineSearchState getState() {
		return state;
	}
	
	private boolean checkCondOne() {
		boolean result = false;
		
		double labda = ( termRule == LineSearchTermRule.WOLFE ) ? lambdaW : labdaA;
		// Sufficient-decrease test; it holds only if psipInit is negative, meaning searchDir is a
		// descent direction.
		result = ( psiCur <= psiInit + labda * stepLengthCur * psipInit );

		return result;
	}
	
	private boolean checkCondTwo() {
		boolean result = false;
		
		switch( termRule ){
			case ARMIJO:
				// Under Armijo alone, the second condition accepts any positive step.
				result = stepLengthCur > 0.0;
				break;
			case ARMIJO_GOLDSTEIN:
				result = ( psiCur >= psiInit + ( 1.0 - labdaA ) * stepLengthCur * psipInit );
				break;
			case WOLFE:
				// Weak Wolfe curvature: the slope must have risen to at least 0.9 times the
				// initial slope.
				result = ( psipCur >= etaW * psipInit );
				break;
			default:
				break;
		}
			
		return result;
	}
	
	private void updateStepLength(){		
		double denom = 0;
		double stepLenTemp = 0;
		
		switch( method ){
			case BACKTRACKING:
				// BACKTRACKING multiplies the step by tau each time; STEP_HALVING halves it.
				stepLengthCur *= lineSearchTau;
				break;
			case STEP_HALVING:
				stepLengthCur *= 0.5;
				break;
			case NON_MON_BACKTRACKING:
				// The quadratic-model step is accepted only if it is at least tau times the
				// current step; otherwise the search falls back to plain backtracking by tau.
				denom = ( psipInit * stepLengthCur + psiInit - psiCur ) * 2.0;
				denom = MathFun.replaceIfSmall( denom, compTol );
				stepLenTemp = psipInit * stepLengthCur * stepLengthCur / denom;
				if( stepLenTemp >= lineSearchTau * stepLengthCur ){
					stepLengthCur = stepLenTemp;
				}else{
					stepLengthCur = lineSearchTau * stepLengthCur;
				}
				break;
			case BISECTION:
				stepLengthCur = ( lBoundCur + uBoundCur ) * 0.5;
				break;
			case CUBIC_INTERPOL:
				compSLCubicIP();
				// Cubic interpolation needs the previous point, so it is shifted only after the
				// new step has been computed.
				psiPrev = psiCur;
				psipPrev = psipCur;
				break;				
			default:
				break;
		}

	}
	
	/**
	 * Fits q(x) = psiX1 + psipX1*(x-x1) + c*(x-x1)^2 through the two points; the minimizer uses
	 * the same clamping as the cubic fit.
	 */
	private void compSLQuadIP( double psiX1, double psiX2, double psipX1, double x1, double x2 ){
		double delta = uBoundCur - lBoundCur;
		
		double d = x2-x1;
		double denom = d * d;
		denom = MathFun.replaceIfSmall( denom, compTol );
		double c = ( psiX2 - psiX1 - d * psipX1 ) / denom;
		// When c <= 0 the parabola opens downward and has no minimum, so the step is bisected
		// instead.
		if( c > 0 ){
			denom = MathFun.replaceIfSmall( 2.0 * c, compTol );
			double maxVal = x1 - psipX1 / denom;
			
			double tmp = lBoundCur + lineSearchZeta * delta;
			if( tmp > maxVal )
				maxVal = tmp;
			
			tmp = uBoundCur - lineSearchZeta * delta;
			double minVal = tmp;
			if( maxVal < tmp )
				minVal = maxVal;
			
			// update step length, at the minimum of quadratic interpolation
			this.stepLengthPrev = this.stepLengthCur;
			this.stepLengthCur = minVal;
		}else{
			// do not have local minimum. So, taking mid
			this.stepLengthPrev = this.stepLengthCur;
			this.stepLengthCur = ( lBoundCur + uBoundCur ) * 0.5;
		}
		
	}
	
	private void compSLCubicIP(){
		double delta = uBoundCur - lBoundCur;
		
		double denom = this.stepLengthPrev - this.stepLengthCur;
		denom = MathFun.replaceIfSmall( denom, this.compTol );
		// The cubic fit uses values and slopes at the previous and current step; if the two steps
		// are nearly equal, replaceIfSmall keeps the divisor away from zero.
		double d1 = this.psipPrev + this.psipCur - (this.psiPrev - this.psiCur) * 3.0 / denom;
		double d2 = d1 * d1 - this.psipPrev * this.psipCur;
		
		// A negative discriminant means the cubic has no real minimizer, so the quadratic fit is
		// used instead.
		if( d2 >= 0 ){
			d2 = Math.sqrt( d2 );
			double diff = this.stepLengthCur - this.stepLengthPrev;
			// The sign of the root follows the direction from the previous step to the current
			// one, so the same formula works whichever step is larger.
			if( diff < 0 )
				d2 = -d2;
			
			denom = this.psipCur - this.psipPrev + 2.0 * d2;
			
			if( Math.abs( denom ) > compTol ){
				double minVal = 0.0;
				double maxVal = this.stepLengthCur - (this.stepLengthCur - this.stepLengthPrev) * ( this.psipCur + d2 - d1 ) / denom;
				
				double temp = 0.0;
				
				// The new step is clamped to [lBound + zeta*delta, uBound - zeta*delta]. For
				// example, with bounds 0 and 1 and zeta 0.1 it lands in [0.1, 0.9], so the bracket
				// always shrinks by at least a tenth.
				temp = lBoundCur + lineSearchZeta * delta;
				if( temp > maxVal )
					maxVal = temp;
				
				temp = uBoundCur - lineSearchZeta * delta;
				minVal = temp;
				if( maxVal < minVal )
					minVal = maxVal;

				// update step length with minimum value
				this.stepLengthPrev = this.stepLengthCur;
				this.stepLengthCur = minVal;
			}else{
				compSLQuadIP( this.psiPrev, this.psiCur, this.psipPrev, this.stepLengthPrev, this.stepLengthCur );
			}
		}else{
			compSLQuadIP( this.psiPrev, this.psiCur, this.psipPrev, this.stepLengthPrev, this.stepLengthCur );
		}
	}
}
