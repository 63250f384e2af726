package com.qualara.ac.paramdistfit.mle;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmath.util.ContFunction;
import com.qualara.ac.acmath.util.Uniroot;
import com.qualara.ac.paramdistfit.mle.weibull.PDFWeibullInitValues;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Stores the data required to estimate PDF Generalized Gamma fitting initial
 * values.
 */
public class GeneralizedGammaInitValues extends PDFWeibullInitValues {

	private static final long serialVersionUID = 3149352007546136725L;
	private static final Logger log = Logger.getLogger(GeneralizedGammaInitValues.class);
	
	private double totalSumPow4 = 0.0;
	private double[] weibullParams; // received via constructor or setter
	private double[] initValues = null; // computed in computeInitValues, returned in getInitValues
	
	// Roots found for d and p, in that order
	double[] roots = null;
	
	private class FirstFunction implements ContFunction {
		
		private double d = 1.0;
		private double rhs1;
		
		public FirstFunction(final double rightHandSide)
		{
			rhs1 = rightHandSide;			
		}

		public void setD(final double dd)
		{
			d = dd; 
		}
		
		@Override
		public double eval(final double p)
		{
			double res = DistributionFunctions.spssdnlgam((d + 2) / p)
						+ DistributionFunctions.spssdnlgam(d / p)
						   - 2.0 * DistributionFunctions.spssdnlgam((d + 1) / p)
						   - rhs1;
			return res;
		}		
	}
	
	private class SecondFunction implements ContFunction {
		
		private double p = 1.0;
		private double rhs2;
		
		public SecondFunction(final double rightHandSide)
		{
			rhs2 = rightHandSide;			
		}

		public void setP(final double pp)
		{
			p = pp; 
		}
		
		@Override
		public double eval(final double d)
		{
			double res = DistributionFunctions.spssdnlgam((d + 4) / p)
						+ DistributionFunctions.spssdnlgam(d / p)
						   - 2.0 * DistributionFunctions.spssdnlgam((d + 2) / p)
						   - rhs2;
			return res;	
		}		
	}
	
	
	/**
	 * Parameterized constructor
	 * @param weibullParams
	 */
	public GeneralizedGammaInitValues( final double[] weibullParams )
	{
		this.weibullParams = weibullParams;
	}
	
	/**
	 * Default constructor needed for serialization/deserialization
	 */
	public GeneralizedGammaInitValues()
	{
		// empty
	}
	
	@Override
	public void updateForRecord( double[] record )
	{
		super.updateForRecord( record );
		
		// Records with zero or negative frequency add nothing to the fourth-moment sum.
		if (record[2] > 0) {
			
			StatusType status = PDFUtils.doubleToStatus(record[3]);
			
			switch (status) {
				
				case RightCensored:
					updateStats(record[0], record[2]);					
				break;
				
				case Failure:
					updateStats(record[0], record[2]);					
				break;
				
				case LeftCensored:
					// A left-censored record contributes half of its upper bound, record[1], as
					// its time point.
					updateStats(0.5 * record[1], record[2]);					
				break;
				
				case IntervalCensored:
					// An interval-censored record uses the midpoint of record[0] and record[1].
					updateStats(0.5 * (record[0] + record[1]), record[2]);					
				break;
				
				default:
					// Ignore
			}
		}	
	}
	
	@Override
	public boolean computeInitValues()
	{
		// The result is cached; once initValues is set, later calls return true at once, even if
		// the statistics or Weibull parameters have changed since.
		if (initValues != null)
		{
			// already computed
			return true;
		}
				
		boolean result = false;
		
		if ((weibullParams == null) || (weibullParams.length != 2)) {
			log.info(" weibullParams not exist, so create fake ones!");
			weibullParams = new double[2];
			weibullParams[0] = 1.0;
			weibullParams[1] = 1.0;
		} 
		final double beta = weibullParams[1];
		final double betaSquare = beta * beta;
		
		// Fallback values derived from the Weibull parameters
		initValues = new double[3];
		// for the init values, log(a) should be used
		initValues[0] = Math.log(weibullParams[0]);
		// Fallback values remain in place and are returned by getInitValues when p turns out
		// missing and the method returns false.
		initValues[1] = 1.0 / beta;
		
		// fixed at '1' rather than computed
		initValues[2] = 1.0;
		
		final double m2 = getTotalSumSquares() / getTotalWeight();
		final double m1 = getTotalTime() / getTotalWeight();
		// rhs1 = log(E[t^2]/E[t]^2); for example m1 = 2 and m2 = 8 give log(2) = 0.693. It is the
		// right-hand side FirstFunction and pfun try to match.
		final double rhs1 = Math.log(m2 / (m1 * m1));
		
		log.info("\nGGInitValues:  m1=" + m1
				+ ", m2=" + m2 + ", rhs1=" + rhs1 + ", betaSqr=" + betaSquare);
		System.out.print("\nGGInitValues: m1=" + m1
				+ ", m2=" + m2 + ", rhs1=" + rhs1 + ", betaSqr=" + betaSquare);
		
		// Uses d = beta^2 / p, i.e. weibullParams[1]^2 / p
		// This function needs only one argument; 'p'
		ContFunction pfun = new ContFunction() {			
					@Override
					public double eval(final double p)
					{
						// Same form as FirstFunction, with d replaced by betaSquare / p, so p is
						// the only unknown.
						double res = DistributionFunctions.spssdnlgam((betaSquare / p + 2) / p)
									+ DistributionFunctions.spssdnlgam(betaSquare / (p * p))
									   - 2.0 * DistributionFunctions.spssdnlgam((betaSquare / p + 1) / p)
									   - rhs1;
						return res;
					}		
		};
		
		double p = estimateParam(pfun);
		
		final double m4 = totalSumPow4 / getTotalWeight();
		// rhs2 = log(E[t^4]/E[t^2]^2), the target for SecondFunction.
		final double rhs2 = Math.log(m4 / (m2 * m2));
		
		log.debug(", m4=" + m4 + ", rhs2=" + rhs2);
		System.out.print(", m4=" + m4 + ", rhs2=" + rhs2);
		
		// This function needs only one argument; 'd'
		SecondFunction dfun = new SecondFunction(rhs2);
		dfun.setP(p);
		double d = estimateParam(dfun);
		
		// Use both the functions for better fit
		FirstFunction firstFun = new FirstFunction(rhs1);	
		firstFun.setD(d);
		
		double diff1 = firstFun.eval(p);
		double diff2 = dfun.eval(d);
		
		final int maxIter = 100;
		int iter = 1;
		// Alternates one-dimensional solves for p (with d fixed) and for d (with p fixed) until
		// the summed squared residuals fall to 0.01 or below, or 99 passes have run.
		while (iter < maxIter && ((diff1 * diff1 + diff2 * diff2) > 0.01)) {
			
			// When p/d is 0.01 or less, d is reset to 1 before p is solved again.
			if (p/d <= 0.01) {
				d = 1.0;
				firstFun.setD(d);
			}
			
			p = estimateParam(firstFun);
			
			dfun.setP(p);
			d = estimateParam(dfun);
			
			firstFun.setD(d);
			
			diff1 = firstFun.eval(p);
			diff2 = dfun.eval(d);
			
			iter++;
		}
		
		// Check if estimation is valid. If valid; save and return true otherwise keep
		// the old value and return false.
		if (!MissingValue.isMissing(p)) {
			
			roots = new double[2];
			roots[0] = d;
			roots[1] = p;
			
			result = true;
		
			// Finally the computed roots must be transformed into initial parameter values
			final double lnAlpha = Math.log(m1)
									+ DistributionFunctions.spssdnlgam(d / p)
									   - DistributionFunctions.spssdnlgam((d + 1.0) / p);
			
			// Create a clean array
			initValues = new double[3];
			
			// With d and p as the roots, Q = sqrt(p/d) and the scale term 1/sqrt(p*d); e.g. d = 4,
			// p = 1 give Q = 0.5 and 0.25.
			initValues[2] = Math.sqrt(p) / Math.sqrt(d);  // initial 'Q' value
			// Stored as log(a): lnAlpha plus log(d/p)/p.
			initValues[0] = lnAlpha + Math.log(d / p) / p;  // initial 'log(a)' value
			initValues[1] = 1.0 / Math.sqrt(p * d);
		}
		
		return result;
	}
	
	/**
	 * Widens the search range until the function changes sign, then solves
	 * for its root.
	 * 
	 * @param dfun function whose root is wanted
	 * @return the root, or 1 if no sign change was found
	 */
	double estimateParam(final ContFunction dfun)
	{
		// Starts with [0.1, 1] and on each failed step halves the lower end and doubles the upper
		// end, so after 20 steps the range is about [9.5e-8, 1.05e6].
		double min = 0.1;
		double max = 1.0;
		double fMin = dfun.eval(min);
		double fMax = dfun.eval(max); 

		// Choose a good range
		int limit = 20;
		while ((fMin * fMax > 0.0) && (limit > 0))
		{
			max *= 2;
			min *= 0.5;

			fMax = dfun.eval(max);
			fMin = dfun.eval(min);

			limit--;
		}

		double dTemp = 1.0;
		// If there is still no sign change, the fixed value 1.0 is returned and no root is
		// searched.
		if (fMin * fMax > 0.0)
		{
			log.debug("No good range found for MLE Gen.Gamma initial value, fixing at 1");
		}
		else 
		{
			Uniroot solver = new Uniroot(dfun);
			dTemp = solver.findRoot(min, max);
		}
		
		return dTemp;
	}
	
	@Override
	public void merge( PDFInitValues other )
	{
		// Only another GeneralizedGammaInitValues can be merged, since its totalSumPow4 must be
		// added to this one.
		if( !(other instanceof GeneralizedGammaInitValues) )
		{
			log.error("Wrong object type in PDFWeibullInitValues.merge()");
			throw new ACException(ACMessages.UNKNOWN_ERROR);
		}
		super.merge( other );
		
		GeneralizedGammaInitValues theOther = (GeneralizedGammaInitValues)other;
		
		this.totalSumPow4 += theOther.totalSumPow4;		
	}
	
	@Override
	public void writeObject( DataOutput dataOutput ) throws IOException
	{
		super.writeObject( dataOutput );
		
		// readObject reads the fields back in this same order, so the two methods have to change
		// together.
		ACSerializationUtils.writeDoubleArray( weibullParams, dataOutput );
		ACSerializationUtils.writeDoubleArray( initValues, dataOutput );
		
		dataOutput.writeDouble( totalSumPow4 );
	}

	@Override
	public Object readObject( DataInput dataInput ) throws IOException
	{
		super.readObject( dataInput );
		
		weibullParams = ACSerializationUtils.readDoubleArray( dataInput );
		initValues = ACSerializationUtils.readDoubleArray( dataInput );
	
		totalSumPow4 = dataInput.readDouble();
		
		return this;
	}

	/**
	 * Update the statistics based on the time and frequency
	 * 
	 * @param t time
	 * @param f frequency
	 */
	private void updateStats( final double t, final double f)
	{
		final double squareT = t * t;
		final double pow4t = squareT * squareT;
		// Accumulates the frequency-weighted t^4, which becomes the fourth moment m4 after
		// division by the total weight.
		totalSumPow4 += pow4t * f;
	}

	/**
	 * @return generalized gamma initial parameters
	 */
	@Override
	public double[] getInitValues() {
		return initValues;
	}
	
	/**
	 * Get WeibullParams
	 * @return weibullParams
	 */
	public double[] getWeibullParams() {
		return weibullParams;
	}

	/**
	 * Set WeibullParams
	 * @param weibullParams
	 */
	public void setWeibullParams(double[] weibullParams) {
		this.weibullParams = weibullParams;
	}
	
	/**
	 * Get TotalSumPow4 
	 * @return TotalSumPow4
	 */
	public double getTotalSumPow4() {
		return totalSumPow4;
	}
	
	/**
	 * Set TotalSumPow4
	 * @param totalSumPow4
	 */
	public void setTotalSumPow4(double totalSumPow4) {
		this.totalSumPow4 = totalSumPow4;
	}
}
