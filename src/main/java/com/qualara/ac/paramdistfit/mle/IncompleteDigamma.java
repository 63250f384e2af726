package com.qualara.ac.paramdistfit.mle;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * Computes incomplete digamma function
 * psi^(1)(a,x) = int_0^x {u^(a-1)*log(u)*exp(-u) du}
 * at positive arguments x and for positive parameters a.
 *
 * Simpson's rule is used for fast computation of integrals on intervals.
 * For fast computation of integrals on (0,x) it uses precomputed values of incomplete digamma function.
 *
 * Since the precision of this algorithm is significantly degraded for small values of x, another limitation is added:
 * psi^(1)(a,x) is computed only at x>=x_min, otherwise psi^(1)(a,x) is assumed to be zero.
 * Therefore this algorithm should be applied only for x>=x_min, x_min=10^(-9) by default.
 */

public class IncompleteDigamma
{

    //---------------- member variables ---------------------
    private double diArg = 0.25;	//parameter of incomplete digamma function
    private double splPoint = 0.1; //x_0, upper bound of arguments for computation of psi^(1)(a,x)
    private int nPrecomputed = 100;  //number of precomputed values of integrals
    private double hMin = 1.0E-5;	//hMin should be < splPoint
    private int integralVersion = 1;//version of approximate computation of integral on interval.

    private double hMinRatio = 1.E-10;

    private double hMinLeftBound = 1E-9; //hMin*hMinRatio

    //integral values are taken on the following points:
    //x_1 = hMin, x_2 = hMin*coef, ..., x_j = hMin*coef^(j-1),...,x_(nPrecomputed) = splPoint.
    //coef = exp(ln(splPoint/hMin)/(nPrecomputed-1)).
    private double coef = 1.0974987654930561; //coef = (splPoint/hMin)^(1/(nPrecomputed-1)). must be >1
    private double lhMin = -11.512925464970229; //log(hMin). must be < log(splPoint)<0
    private double lCoef = 0.09303374113107257; //log(coef)

    private double integralVals[] = null;

//--------------- constructors -----------------------------
  public IncompleteDigamma()
  {
  }

  public IncompleteDigamma(double _DiArg)
  {
    this.diArg = _DiArg;
    if (_DiArg == 1.0)
    {
        // For a = 1 the integrand reduces to log(u)*exp(-u), and the version 3 interval rule is
        // always used.
        this.integralVersion = 3;
    }      
  }

//--------------- set parameters -------------------------
    public void setParams(double _SplPoint,
			  int _nPrecomputed,
			  double _hMin) 
    {
	// splPoint must lie in (0,1) and hMin below it so that log(hMin) < log(splPoint) < 0 and coef
	// > 1.
	if (_SplPoint <= 0.0) throw new ACException(ACMessages.INTERNAL_ERROR);
	if (_SplPoint >= 1.0) throw new ACException(ACMessages.INTERNAL_ERROR);
	if (_nPrecomputed <= 1) throw new ACException(ACMessages.INTERNAL_ERROR);
	if (_hMin >= _SplPoint) throw new ACException(ACMessages.INTERNAL_ERROR);
	this.splPoint = _SplPoint;
	this.nPrecomputed = _nPrecomputed;
	this.hMin = _hMin;
	this.hMinLeftBound = this.hMin*this.hMinRatio;
	this.lhMin = Math.log(this.hMin);
	// coef = (splPoint/hMin)^(1/(nPrecomputed-1)); with defaults 0.1, 1e-5 and 100 this gives
	// about 1.0975.
	this.coef = Math.exp((1.0/(this.nPrecomputed-1))*Math.log(this.splPoint/this.hMin));
	this.lCoef = Math.log(this.coef);
    }//setParams()

    public void setIntegralVersion(int _Version)
    {
	if (_Version < 1) throw new ACException(ACMessages.INTERNAL_ERROR);
	if (_Version > 2) throw new ACException(ACMessages.INTERNAL_ERROR);
	this.integralVersion = _Version;
	// The a = 1 case overrides any requested version, so a later setIntegralVersion call cannot
	// switch it away from version 3.
	if (this.diArg == 1.0)
	{
            this.integralVersion = 3;
	}
    }

//------------------------ compute function -------------------------

    public double computeFun(double _FunArg)
    {

	// Logs of the argument follow, so x must be strictly positive; a zero or negative argument is
	// rejected rather than producing NaN or infinity.
	if (_FunArg <= 0.0) throw new ACException(ACMessages.INTERNAL_ERROR);
	// Evaluated as exp((a-1)*log(x) - x) so that u^(a-1) and exp(-u) are combined in one exponent
	// instead of multiplying two factors that may overflow or underflow separately.
	double exparg = (this.diArg-1.0)*Math.log(_FunArg) - _FunArg;
	double ret = Math.exp(exparg)*Math.log(_FunArg);

	return ret;
    }//computeFun()

//------------------------------ compute integral utility functions --------------------------------

    public double computeIntervalIntegral(double _XLeft,
					  double _XRight)
    {
	//integrates u^(a-1) exactly on a small interval; log(u)*exp(-u) is taken
	//at the geometric middle sqrt(_XLeft*_XRight).

	if (_XLeft <= 0.0) throw new ACException(ACMessages.INTERNAL_ERROR);
	if (_XRight < _XLeft) throw new ACException(ACMessages.INTERNAL_ERROR);
	if (_XLeft == _XRight) return 0.0;

	// Antiderivative of u^(a-1) is u^a/a, computed through the log; e.g. a=0.25, x=0.0001 gives
	// exp(0.25*log(0.0001)) = 0.1.
	double arg = this.diArg*Math.log(_XRight);
	double fRight = Math.exp(arg);
	arg = this.diArg*Math.log(_XLeft);
	double fLeft = Math.exp(arg);

	double ret = (fRight-fLeft)/this.diArg;
	//below we account that value
	double xMiddle = Math.sqrt(_XRight*_XLeft);
	// Slowly varying factor log(u)*exp(-u) is frozen at the geometric midpoint, which suits the
	// geometrically spaced grid; the result is negative for x<1.
	double fMiddle = Math.log(xMiddle)*Math.exp(-xMiddle);
	ret *= fMiddle;

	return ret;
    }//computeIntervalIntegral()

    public double computeIntervalIntegral(double _XLeft,
					  double _XRight,
					  double _FLeft,
					  double _FRight)
    {
	if (_XLeft <= 0.0) throw new ACException(ACMessages.INTERNAL_ERROR);
	if (_XRight < _XLeft) throw new ACException(ACMessages.INTERNAL_ERROR);
	if (_XLeft == _XRight) return 0.0;

	//approximate computation: geometric mean of _FLeft and _FRight when
	//they have the same sign, arithmetic mean otherwise
	double aInt = 0.0;
	// Same-sign endpoint values use the geometric mean with the common sign restored below; a sign
	// change or a zero falls back to the arithmetic mean, since sqrt of a non-positive product is
	// not usable.
	double prod = _FRight*_FLeft;
	if (prod > 0.0) aInt = Math.sqrt(Math.abs(prod));
	else aInt = 0.5*(_FRight+_FLeft);
	if ((prod > 0.0)&&(_FRight < 0.0))
	{
	    aInt = -aInt;
	}

	double ret = aInt*(_XRight-_XLeft);

	return ret;
    }//computeIntervalIntegral()

    public double computeIntervalIntegralK1(double _XLeft,
					  double _XRight)
    {
	//case a = 1: integrates log(u) exactly on a small interval; exp(-u) is taken
	//at the geometric middle sqrt(_XLeft*_XRight).

	if (_XLeft <= 0.0) throw new ACException(ACMessages.INTERNAL_ERROR);
	if (_XRight < _XLeft) throw new ACException(ACMessages.INTERNAL_ERROR);
	if (_XLeft == _XRight) return 0.0;

	// Antiderivative of log(u) is u*log(u) - u, so the difference is the exact integral of log(u)
	// before scaling by exp(-u) at the geometric midpoint.
	double fRight = _XRight*Math.log(_XRight) - _XRight;
	double fLeft = _XLeft*Math.log(_XLeft) - _XLeft;
	double ret = fRight-fLeft;
	//below we account that value
	double xMiddle = Math.sqrt(_XRight*_XLeft);
	double fMiddle = Math.exp(-xMiddle);
	ret *= fMiddle;

	return ret;
    }//computeIntervalIntegralK1()


//------------------------------ compute integral methods --------------------------------

    public void preCompute()
    {
	//precompute nPrecomputed values of psi^(1)(a,x) for increasing
	//values of x only for x>hMinLeftBound
	this.integralVals = new double[this.nPrecomputed];
	// Each branch fills integralVals with per-subinterval integrals; the loop at the end turns
	// them into running sums, so the order of the two steps matters.
	if (this.integralVersion==1)
	{
	    // First subinterval runs from hMinLeftBound to hMin; later ones grow by coef, so the last
	    // right end is hMin*coef^(nPrecomputed-1) = splPoint.
	    double xleft = hMinLeftBound;
	    double xright = this.hMin;
	    this.integralVals[0] = this.computeIntervalIntegral(xleft, xright);
	    for (int i=1; i<this.nPrecomputed; i++)
	    {
		xleft = xright;
		xright = xright*this.coef;
		this.integralVals[i] = computeIntervalIntegral(xleft, xright);
	    }
	}//integralVersion==1
	else if (this.integralVersion==2)
	{
	    double xleft = hMinLeftBound;
	    double xright = this.hMin;
	    double fleft = this.computeFun(xleft);
	    double fright = this.computeFun(xright);
	    this.integralVals[0] = this.computeIntervalIntegral(xleft, xright, fleft, fright);
	    for (int i=1; i<this.nPrecomputed; i++)
	    {
		xleft = xright;
		fleft = fright;
		xright = xright*this.coef;
		fright = computeFun(xright);
		this.integralVals[i] = this.computeIntervalIntegral(xleft, xright, fleft, fright);
	    }
	}//integralVersion==2
	else if (this.integralVersion==3)
	{
	    // Version 3 uses the same geometric grid that computeIntegral and getLeftBound assume.
	    double xleft = this.hMinLeftBound;
	    double xright = this.hMin;
	    this.integralVals[0] = this.computeIntervalIntegralK1(xleft, xright);
	    for (int i=1; i<this.nPrecomputed; i++)
	    {
		xleft = xright;
		xright = xright*this.coef;
		this.integralVals[i] = computeIntervalIntegralK1(xleft, xright);
	    }
	}//integralVersion==3
	//on all grid values are integrated
	for (int i=1; i<this.nPrecomputed; i++)
	{
	    // Prefix sum: integralVals[i] becomes the integral from hMinLeftBound to the right end of
	    // subinterval i.
	    this.integralVals[i] += this.integralVals[i-1];
	}//for

    }//preCompute()

    public double computeIntegral(double _XMax)
    {
	if (_XMax < 0.0) throw new ACException(ACMessages.INTERNAL_ERROR);
	if (_XMax > this.splPoint) throw new ACException(ACMessages.INTERNAL_ERROR);

	// Below hMinLeftBound the integral is taken as zero, matching the x_min rule in the class
	// comment.
	if (_XMax <= this.hMinLeftBound) return 0.0;

	double retVal = 0.0;
	if (_XMax <= this.hMin)
	{
	    // Linear interpolation between 0 at hMinLeftBound and integralVals[0] at hMin.
	    retVal = ((_XMax-hMinLeftBound)/(this.hMin-this.hMinLeftBound))*this.integralVals[0];
	}
	else
	{
	    // Index of the geometric grid cell holding _XMax: floor((log x - log hMin)/log coef); e.g.
	    // x = hMin*coef^2.5 gives 2.
	    int iPosition = (int)Math.floor((Math.log(_XMax)-this.lhMin)/this.lCoef);
	    double logLeft = this.lhMin + this.lCoef*iPosition;
	    double left = Math.exp(logLeft);
	    double right = left*this.coef;
	    // At x = splPoint the index reaches the last entry, and there is no next value to
	    // interpolate toward.
	    if (iPosition == this.nPrecomputed-1)
	    {
		retVal = this.integralVals[iPosition];
	    }
	    else
	    {
		retVal = (this.integralVals[iPosition]*(right - _XMax) +
			  this.integralVals[iPosition+1]*(_XMax-left))/(right-left);
	    }
	}

	return retVal;

    }//computeIntegral()

//--------------------------------- get methods -------------------------------------------

    public double getIncreaseCoef() {return this.coef;}

    public double[] getIntegralValues() {return this.integralVals;}

    public double getLeftBound(int subinterval)
    {
	if (subinterval < 0) throw new ACException(ACMessages.INTERNAL_ERROR);
	if (subinterval >= this.nPrecomputed) throw new ACException(ACMessages.INTERNAL_ERROR);
	// Subinterval 0 starts at hMinLeftBound; subinterval k>=1 starts at hMin*coef^(k-1).
	if (subinterval == 0) return this.hMinLeftBound;

	double rlogleft = this.lhMin + (subinterval-1)*this.lCoef;
	double rleft = Math.exp(rlogleft);
	return rleft;
    }//getLeftBound()

}//IncompleteDigamma
