package com.qualara.ac.acmath.optimizer.linesearch;

import com.qualara.math.MissingValue;
import com.qualara.math.statistics.MathFun;

/**
 * This class should be used to find a step length which should result in a partial minimization of the 
 * objective function along the search direction. Finding an "exact" minimum is prohibitively expensive. Therefore one introduces criteria
 * for stating whether or not a point is adequate. Once an acceptable point has been identified, the line search terminates and a new iteration of the optimization algorithm is started.
 * 
 * 
 * This is class follows step 2 of the following algorithm:
 * 
 * 1. Off-line steps     ----   Choose parameters used to control the line search algorithm, e.g., \tau \in ]0,1[, p.   
 * 2. Set               k:= 0   Set iteration counter (Optimizer it self)                                            <!= Initialize
 *                              and set upper and lower bounds                                                       <!= Initialize  
 * 3. Set               \alpha_k:= STEP_{init}.   (not in the loop)                                                  <!= Initialize
 * 4. Evaluate                 \phi(\alpha_k) and \phi^\prime(\alpha_k).                                             <!= doNextIter
 * 5. Check termination rules.                                                                                       <!= doNextIter
 * 6. Else (No an adequate alpha)
 *    Compute a new step       \alpha_{k+1}
 *    from STEP_{init}      := \alpha_k,  
 *                              \Phi(0), p, 
 *                              \Phi^\prime(0), 
 *                              \alpha_{curr},
 *                              \Phi(\alpha_{curr}),  
 *                              \Phi^\prime(\alpha_{curr}). 
 * 7. Set  		k: = k + 1. Goto Step 4.                                                                         <!= doNextIter
 * 
 * 
 *  
 */
public class LineSearchImpl implements LineSearch{
	
	static final double lambdaW = 1.0e-4;
	static final double etaW = 0.9;
	
	static final double labdaA = 0.01;
	
	LineSearchState state = LineSearchState.Invalid;
	
	LineSearchMethod method = LineSearchMethod.CUBIC_INTERPOL;
	LineSearchTermRule termRule = LineSearchTermRule.WOLFE;
	
	double lineSearchTau = 0.5;
	
    private double lineSearchZeta = 0.1;
    private double compTol = 1.0e-12;

	int maxIter = 0;
	int curIter = 0;
	boolean allSHSteps = false;
    int nEstParams =0;
    double psiInit = 0.0;
    double psiPrev = 0.0;
    double psiCur = 0.0;
    double[] searchDir = null;
    double lBoundCur = 0.0;
    double uBoundCur = 0.0;
    
    double stepLengthPrev = 0.0;
    double stepLengthCur = 0.0;
    double psipInit = 0.0;
    double psipPrev = 0.0;
    double psipCur = 0.0;
    
    double psiLB = 0.0;
	double psiUB = 0.0;
	double psipLB = 0.0;
	
	enum QuadPhase {
    	NOTQUAD,
    	QUADCOND,
    	QUADPREP,
    	QUADCOMP
    }
    
    QuadPhase quadPhase = QuadPhase.NOTQUAD;

	public LineSearchImpl() {
	}
	
	public LineSearchImpl(int maxIter, int nEstParams, LineSearchMethod method, LineSearchTermRule termRule, 
			boolean allSteps, double stepLengthInit,
			double lineSearchTau, double compTol) {
		
		
		state = setup(maxIter, nEstParams, method, termRule, allSteps, stepLengthInit, lineSearchTau, compTol);
	}

	

	@Override
	public LineSearchState setup(int maxIter, int nEstParams, LineSearchMethod method, LineSearchTermRule termRule, boolean allSHSteps,
            double stepLengthInit,double lineSearchTau, double compTol) {
		
		
		this.maxIter = maxIter;
		this.nEstParams = nEstParams;
		this.method = method;
		this.termRule = termRule;
		this.allSHSteps = allSHSteps;
		this.stepLengthCur = stepLengthInit;
		this.lineSearchTau = lineSearchTau;
		this.compTol = compTol;
		
		state = LineSearchState.Setup;
		// The quadratic method runs as a cycle of phases starting at the condition check; all
		// others use the single-pass path.
		if(this.method != LineSearchMethod.QUAD_INTERPOL){
			quadPhase = QuadPhase.NOTQUAD;
		}else{
			quadPhase = QuadPhase.QUADCOND;
		}
		

		
		return state;
	}

	@Override
	public LineSearchState initialize(double objFun, double[] gradient, double[] searchDir,
			double lBound, double uBound) {
		
		this.psiInit =  objFun;
		this.psiPrev = objFun;
		this.searchDir = searchDir;
		this.lBoundCur = lBound;
		this.uBoundCur = uBound;
		
		state = LineSearchState.Initialized;
		
		this.psipInit = MathFun.dDot(nEstParams, gradient, 0, 1, 
				this.searchDir, 0, 1);

		this.psipPrev = this.psipInit;
		
		this.curIter = 0;
		
		return state;
	}
	
	public LineSearchState initialize(double objFun, double[] gradient, double[] searchDir,
			double lBound, double uBound, double stepLengthInit) {
		
		this.psiInit =  objFun;
		this.psiPrev = objFun;
		this.searchDir = searchDir;
		this.lBoundCur = lBound;
		this.uBoundCur = uBound;
		
		state = LineSearchState.Initialized;
		
		this.psipInit = MathFun.dDot(nEstParams, gradient, 0, 1, 
				this.searchDir, 0, 1);

		this.psipPrev = this.psipInit;
		
		this.stepLengthCur = stepLengthInit;
		
		this.curIter = 0;
		
		return state;
	}

	@Override
	public LineSearchState doNextIter(double objFun, double[] gradient) {
		
		// A missing objective value leaves the state Invalid and changes no phase.
		state = LineSearchState.Invalid;
		
		switch(quadPhase)
		{
		case NOTQUAD:
			//Obtain the step length
			state = doNotQuadIter(objFun, gradient);
			break;
			
		case QUADCOND:
			state = doQuadCondPhase(objFun, gradient);
			break;
			
		case QUADPREP:
			state = doQuadPrepPhase(objFun, gradient);
			break;
			
		case QUADCOMP:
			state = doQuadCompPhase(objFun, gradient);
			break;
		}
		return state;
	}
	

	
	private LineSearchState doNotQuadIter(double objFun, double[] gradient) {
		
		state = LineSearchState.Invalid;
		
		//Obtain the Object Function Value
		psiCur = objFun;
		
		
		//Cannot proceed without objective function value
		if(MissingValue.isMissing(psiCur)){
			return state;
		}
		
		//Obtain the gradient
		psipCur = MathFun.dDot(nEstParams, gradient, 0, 1, 
				searchDir, 0, 1);
		
		//Check for Max Iteration 
		if(curIter < maxIter){
			//Check Condition 1
			if(checkCondOne()){
				//Condition 2 ?
				if(checkCondTwo()){
					//Completed
					state = LineSearchState.Completed;
				}else{
					// Decrease held but the step is too short, so it becomes the new lower bound.
					lBoundCur = stepLengthCur;
					//Update the step length
					updateStepLength();
					
					
					//Increment the iteration count
					this.curIter = this.curIter + 1;
					
					state = LineSearchState.LineSearchLoop;
					
				}
			
			}else{
				
				// Decrease failed, so the step is too long and becomes the new upper bound.
				uBoundCur = stepLengthCur;
				//Update the step length
				updateStepLength();
				
				//Increment the iteration count
				this.curIter = this.curIter + 1;
				state = LineSearchState.LineSearchLoop;
			}
			
		}else{
			state = LineSearchState.MaxIterReached;
		}
		
		return state;
		
	}
    
    private LineSearchState doQuadCondPhase(double objFun, double[] gradient) {
    	
    	state = LineSearchState.Invalid;
		
		//Obtain the Object Function Value
		psiCur = objFun;
		
		
		//Cannot proceed without objective function value
		if(MissingValue.isMissing(psiCur)){
			return state;
		}
		
		//Obtain the gradient
		psipCur = MathFun.dDot(nEstParams, gradient, 0, 1, 
				searchDir, 0, 1);
		
		//Check for Max Iteration 
		if(curIter < maxIter){
			//Check Condition 1
			if(checkCondOne()){
				//Condition 2 ?
				if(checkCondTwo()){
					//Completed
					state = LineSearchState.Completed;
				}else{
					lBoundCur = stepLengthCur;
					
					state = LineSearchState.LineSearchLoop;
					quadPhase = QuadPhase.QUADPREP;
					
				}
			
			}else{
				uBoundCur = stepLengthCur;
				// The next call evaluates the lower bound so the quadratic can use its value and
				// slope.
				stepLengthCur = lBoundCur;
				state = LineSearchState.LineSearchLoop;
				quadPhase = QuadPhase.QUADPREP;
			}
			
		}else{
			state = LineSearchState.MaxIterReached;
		}
		
		return state;
    	
	}
    
    

    private LineSearchState doQuadPrepPhase(double objFun, double[] gradient) {
    	
    	state = LineSearchState.Invalid;
		
		psiLB = objFun;
		//Cannot proceed without objective function value
		if(MissingValue.isMissing(psiLB)){
			return state;
		}
		
		//Obtain the gradient
		psipLB = MathFun.dDot(nEstParams, gradient, 0, 1, 
				searchDir, 0, 1);
		
		state = LineSearchState.LineSearchLoop;
		quadPhase = QuadPhase.QUADCOMP;
		
		// After the lower-bound values are stored, the caller evaluates the upper bound next.
		stepLengthCur = uBoundCur;
		
		return state;
	}
	

	private LineSearchState doQuadCompPhase(double objFun, double[] gradient) {
		
		state = LineSearchState.Invalid;
		
		psiUB = objFun;
		
		//Cannot proceed without objective function value
		if(MissingValue.isMissing(psiUB)){
			return state;
		}
		
		// The iteration count rises only after a full condition, prep and fit cycle, so one
		// iteration can take three calls.
		compSLQuadIP(psiLB, psiUB, psipLB, lBoundCur, uBoundCur);
		
		this.curIter = this.curIter + 1;
		
		state = LineSearchState.LineSearchLoop;
		quadPhase = QuadPhase.QUADCOND;
		
		return state;
	}

	@Override
	public double getStepLength() {
		return stepLengthCur;
	}

	public int getNIteratons(){
		return curIter;
	}

	@Override
	public LineSearchState getState() {
		return state;
	}
	
	
	
	private boolean checkCondOne()
	{
		boolean result = false;
		
		double labda = (termRule == LineSearchTermRule.WOLFE) ? lambdaW : labdaA;
		
        // Sufficient decrease: psiCur must not exceed psiInit + labda*step*psipInit, e.g. 10 +
        // 1e-4*1*(-2) = 9.9998 under Wolfe.
        result = (psiCur <= (psiInit + labda * stepLengthCur * psipInit));
        
        return result;
    }
	
	private boolean checkCondTwo()
	{
		boolean result =false;
		
		switch(termRule){
		 case ARMIJO:
			 // Armijo needs only a positive step once decrease holds.
			 result = (stepLengthCur > 0);
			 break;
			 
		 case ARMIJO_GOLDSTEIN:
			 
			 double labda = 1.0 - labdaA;
			 // Goldstein lower bound with 1 - 0.01 = 0.99, so the step must not be too short.
			 result = (psiCur >= (psiInit  + labda * stepLengthCur * psipInit));
			 break;
			 
		 case WOLFE:
			 // Curvature test: the directional derivative must have risen to at least 0.9 times
			 // its starting (negative) value.
			 result = (psipCur >= (etaW * psipInit));
			 break;
		}
		
        return result;
    }
	
	private void updateStepLength()
	{
		// QUAD_INTERPOL has no case here and leaves the step unchanged.
		switch(method)
		{
		case BACKTRACKING:
			this.stepLengthCur =  stepLengthCur * lineSearchTau;
			break;
		case STEP_HALVING:
			this.stepLengthCur =  stepLengthCur * 0.5;
			break;
		case NON_MON_BACKTRACKING:
			
			// Guarded by replaceIfSmall so a near-zero curvature term cannot divide by zero; the
			// result is kept only if it is at least tau times the old step.
			double denom = (psipInit * stepLengthCur +  psiInit - psiCur) * 2.0;
			denom = MathFun.replaceIfSmall(denom, compTol);
			
			// Example: psiInit 10, psipInit -2, step 1, psiCur 12 gives denom 2*(-2+10-12) = -8 and step -2/-8 =
			// 0.25, then raised to tau*1 = 0.5 when tau is 0.5.
			double stepLenTemp = psipInit * stepLengthCur * stepLengthCur / denom; 
			if(stepLenTemp >= (lineSearchTau * stepLengthCur)){
				stepLengthCur = stepLenTemp;
			}else{
				stepLengthCur = lineSearchTau * stepLengthCur;
			}
			break; 
		case BISECTION:
			stepLengthCur = (lBoundCur + uBoundCur) * 0.5;
			break;
		case CUBIC_INTERPOL:
			compSLCubicIP();
			// Current values become the previous point for the next cubic fit; the other methods
			// never update psiPrev or psipPrev.
			psiPrev = psiCur;
			psipPrev = psipCur;
			break;
		
	
		}
	}
	
	private void compSLQuadIP(double psiX1, double psiX2, double psipX1, double x1, double x2)
    {
        double delta = uBoundCur - lBoundCur;
        double d = x2 - x1;
        
        double denom = d * d;
        denom = MathFun.replaceIfSmall(denom, compTol);
        // Curvature of the quadratic through psi at x1 with slope psipX1 and psi at x2; only c > 0
        // gives a minimizer.
        double c = ( psiX2 - psiX1 - d * psipX1) / denom;
       
        
        if (c > 0)
        {

            denom = MathFun.replaceIfSmall(2.0*c, compTol);
            
            double maxVal = x1 - (psipX1/denom);
            // The result is clamped to the band [lower + zeta*delta, upper - zeta*delta] with zeta
            // 0.1, keeping it away from both bounds.
            double tmp = (lBoundCur + lineSearchZeta * delta);
            
            if (tmp > maxVal)
                maxVal = tmp;
            tmp = (uBoundCur - lineSearchZeta * delta);
            
            double minVal = tmp;
            if (maxVal < tmp)
                minVal = maxVal;
            stepLengthPrev = stepLengthCur;
            stepLengthCur = minVal;
        }
        else
        {
            stepLengthPrev = stepLengthCur;
            //Select the midpoint
            stepLengthCur = (lBoundCur + uBoundCur) * 0.5;
        }
    }
	
	
	private void compSLCubicIP(){
		 double delta = uBoundCur - lBoundCur;
		 double denom = stepLengthPrev - stepLengthCur;
		 denom = MathFun.replaceIfSmall(denom, compTol);
         
		 // Cubic interpolation from the previous and current values and slopes; when the square
		 // root term is negative or the denominator is tiny it falls back to the quadratic fit.
		 double d1 = psipPrev + psipCur - (psiPrev - psiCur) * 3.0 / denom;
         
		 double d2 = d1 * d1 - psipPrev * psipCur;
         
         if (d2 >= 0.0 )
         {
             d2 = Math.sqrt(d2);
             double diff = stepLengthCur - stepLengthPrev;
             // The sign follows the step order so the same root formula works whichever point is
             // larger.
             if (diff < 0.0)
                 d2 = -d2;

             denom = psipCur - psipPrev + 2.0 * d2;
             
             if (Math.abs(denom) > compTol)
             {
            	 double minVal =  0.0;
                 double maxVal =  stepLengthCur - (stepLengthCur - stepLengthPrev) * (psipCur + d2 - d1) / denom;

                 double temp = 0.0;

                 temp = (lBoundCur +
                     lineSearchZeta * delta);
                 if (temp > maxVal)
                     maxVal = temp;
                 temp = (uBoundCur -
                     lineSearchZeta * delta);
                 minVal = temp;
                 if (maxVal < minVal)
                     minVal = maxVal;
                 stepLengthPrev = stepLengthCur;
                 stepLengthCur = minVal;
             }
             else
             {
            	 compSLQuadIP(psiPrev, psiCur, psipPrev, stepLengthPrev, stepLengthCur);
             }
         }
         else
         {
        	 compSLQuadIP(psiPrev, psiCur, psipPrev, stepLengthPrev, stepLengthCur);
         }
     }

}
