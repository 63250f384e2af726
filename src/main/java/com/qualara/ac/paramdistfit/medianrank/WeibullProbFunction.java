package com.qualara.ac.paramdistfit.medianrank;

import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

public class WeibullProbFunction implements ProbFunction {
	private ProbFunctionType fun=ProbFunctionType.CumProb;
	private double wAlpha=MissingValue.getMissing();
	private double wBeta=MissingValue.getMissing();
	
	public WeibullProbFunction(){	
	}

	public WeibullProbFunction(ProbFunctionType fun, double alpha, double beta){
		this.fun=fun;
		wAlpha=alpha;
		wBeta=beta;
	}

	@Override
	public void setFunctionType(ProbFunctionType type){
		this.fun=type;
	}
	
	@Override
	public void setParams(double[] params){
		// A parameter array of any length other than 2 is ignored, and the previous parameters are
		// kept.
		if(params.length==2){
			this.wAlpha=params[0];
			this.wBeta=params[1];
		}
	}
	
	@Override
	public double eval(double t){
		double result=MissingValue.getMissing();
		if(this.fun==ProbFunctionType.CumProb){
			result=this.computeCumProb(t);
		}else if(this.fun==ProbFunctionType.Density){
			result=this.computeDensity(t);
		}else if(this.fun==ProbFunctionType.DensityTimesT){
			result=this.computeDensityTimesT(t);
		}
		return result;
	}

	private double computeCumProb(double t){
		double result=MissingValue.getMissing();
		//check to see if alpha and beta are missing
		if(MissingValue.isMissing(this.wAlpha)||MissingValue.isMissing(this.wBeta))
			return result;
		//check to see if they are not both 0
		if((this.wAlpha<=0.0)&&(this.wBeta<=0.0))
			return result;
		//Otherwise compute the weibull cum prob at t
		double ratio=t/this.wAlpha;
		// The power comes from the library's Power.pow, and its missing result is passed on as
		// missing.
		double pwr=Power.pow(ratio, this.wBeta);
		if(MissingValue.isMissing(pwr))
			return result;
		result=1.0-Math.exp(-pwr);
		return result;
	}
	
	private double computeDensity(double t){
		double result=MissingValue.getMissing();
		//check to see if alpha and beta are missing
		if(MissingValue.isMissing(this.wAlpha)||MissingValue.isMissing(this.wBeta))
			return result;
		//check to see if they are not both 0
		if((this.wAlpha<=0.0)&&(this.wBeta<=0.0))
			return result;
		// The density is zero for negative times, which lie outside the Weibull support.
		if(t<0.0){
			result=0.0;
			return result;
		}
		//Otherwise compute the weibull density at t
		double ratio=t/this.wAlpha;
		double pwr=Power.pow(ratio, this.wBeta);
		if(MissingValue.isMissing(pwr))
			return result;
		// This is beta/alpha*(t/alpha)^(beta-1), written as pwr/ratio. At t=0 the ratio is zero,
		// and the division gives NaN or infinity rather than a missing value.
		double coef=this.wBeta/this.wAlpha*pwr/ratio;
		result=coef*Math.exp(-pwr);
		return result;
	}

	private double computeDensityTimesT(double t){
		double result=this.computeDensity(t);
		if(!MissingValue.isMissing(result)){
			result=result*t;
		}
		return result;
	}

}
