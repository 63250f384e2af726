package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

/**
 * Base for one-argument numeric functions; the argument is converted to double and a missing
 * result becomes a null value.
 */
public abstract class UnaryNumericFunction implements Function {

	/**
	 * <p> apply and return integer or real value. </p>
	 */
	@Override
	public DataVal apply(DataVal[] parms) {
		DataVal result = wantInteger() ? IntVal.makeNull() : RealVal.makeNull();
		int size = parms.length;
		if( size == 1 ){
			double value = compute(ScoreUtils.doubleValue(parms[0]));
			if( ! MissingValue.isMissing(value) ){
				// Integer results are cast to long, which drops any fraction and saturates outside
				// the long range.
				result = wantInteger() ? new IntVal((long)value) : new RealVal(value);
			}
		}
		return result;
	}

	@Override
	public VariableStorage parameterType() {
		return VariableStorage.Real;
	}

	protected abstract double compute(double parm);

	/**
	 * <p> return wether to use integerVal or realVal as return value </p>
	 * 
	 * @return true for an integer result, false for a real result
	 */
	protected boolean wantInteger(){
		return false;
	}

	/*
	 *   some functions require 1 arguaments.  
	 */

	/**
	 * <p> compute log10(x). x > 0 </p>
	 */
	public static class Log10 extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			return Math.log10(parm);
		}	

		@Override
		public String name() {
			return "log10";
		}

	}

	/**
	 *  <p> the same as log10(x). x > 0 </p>
	 */
	public static class Lg10 extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			return Math.log10(parm);
		}	

		@Override
		public String name() {
			return "lg10";
		}

	}

	/**
	 * <p> compute ln(x). x > 0 </p>
	 */
	public static class Ln extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			return Math.log(parm);
		}

		@Override
		public String name() {
			return "ln";
		}

	}

	/**
	 * <p> compute sqrt(x). x >= 0  </p>
	 */
	public static class Sqrt extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			return Math.sqrt(parm);
		}

		@Override
		public String name() {
			return "sqrt";
		}

	}

	/**
	 * <p> compute abs(x) </p>
	 */
	public static class Abs extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			return Math.abs(parm);
		}

		@Override
		public String name() {
			return "abs";
		}
	}

	/**
	 * <p> compute exp(x), e represents the base  </p>
	 */
	public static class Exp extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			return Math.exp(parm);
		}

		@Override
		public String name() {
			return "exp";
		}
	}

	/**
	 * <p> compute floor(x) </p>
	 */
	public static class Floor extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			return Math.floor(parm);
		}

		@Override
		public String name() {
			return "floor";
		}

		@Override
		protected boolean wantInteger() {
			return true;
		}
	}

	/**
	 * <p> compute ceil(x) </p>
	 */
	public static class Ceil extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			return Math.ceil(parm);
		}

		@Override
		public String name() {
			return "ceil";
		}

		@Override
		protected boolean wantInteger() {
			return true;
		}

	}

	/**
	 * <p> compute round(x) </p>
	 */
	public static class Round extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			// Math.round would turn the missing marker into an ordinary number, so it is mapped to
			// NaN here.
			if( MissingValue.isMissing(parm)){
				return Double.NaN;
			}
			return Math.round(parm);
		}

		@Override
		public String name() {
			return "round";
		}

		@Override
		protected boolean wantInteger() {
			return true;
		}
	}

	/**
	 * <p> compute trunc(x); missing if x is outside the int range </p>
	 */
	public static class Trunc extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			double result = MissingValue.getMissing();
			// Bounds are exclusive, so exactly Integer.MAX_VALUE or MIN_VALUE also gives missing;
			// NaN fails both tests and gives missing too.
			if( parm < Integer.MAX_VALUE && parm > Integer.MIN_VALUE ){
				result = (int) parm;
			}
			return result;
		}

		@Override
		public String name() {
			return "trunc";
		}

		@Override
		protected boolean wantInteger() {
			return true;
		}
	}

	/**
	 * <p> compute cdfnorm(x) </p>
	 */
	public static class CdfNorm extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			if(!MissingValue.isMissing(parm)){
				return DistributionFunctions.cdfStdNorm(parm);
			}
			return parm;
		}

		@Override
		public String name() {
			return "cdfnorm";
		}
	}

	/**
	 * <p> recast_to_ordinal(x), returns the param unchanged </p>
	 */
	public static class RecastToOrdinal extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			return parm;
		}
		@Override
		public String name() {
			return "recast_to_ordinal";
		}

	}

	/**
	 * <p> recast_to_scale(x), returns the param unchanged </p>
	 */
	public static class RecastToScale extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			return parm;
		}
		@Override
		public String name() {
			return "recast_to_scale";
		}
	}


	/**
	 * <p> In statistics, the cumulative distribution function (CDF) of a real-valued random variable X, evaluated at x, is the probability that X will take a value less than or equal to x: </p>
	 * <p> A missing x is returned unchanged </p>
	 */
	public static class StdNormalCDF extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			if(!MissingValue.isMissing(parm)){
				return DistributionFunctions.cdfStdNorm(parm);
			}
			return parm;
		}

		@Override
		public String name() {
			return "stdNormalCDF";
		}
	}

	/**
	 * <p> The probability density function (PDF) of a random variable, or vector X is a function, that can be interpreted as giving the relative likelihood that this variable will assume a given value </p>
	 * <p> A missing x is returned unchanged </p>
	 */
	public static class StdNormalPDF extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			if(!MissingValue.isMissing(parm)){
				return Math.exp(-0.5*parm*parm)/Math.sqrt(2*Math.PI);
			}
			return parm;
		}

		@Override
		public String name() {
			return "stdNormalPDF";
		}
	}

	/**
	 * <p> Return the inverse distribution function(idf) of the standard normal </p>
	 * <p> A missing x is returned unchanged </p>
	 */
	public static class StdNormalIDF extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			if(!MissingValue.isMissing(parm)){
				return DistributionFunctions.idfStdNorm(parm);
			}
			return parm;
		}

		@Override
		public String name() {
			return "stdNormalIDF";
		}
	}

	/**
	 * <p> computing the error function of x </p>
	 * <p> A missing x is returned unchanged </p>
	 */
	public static class Erf extends UnaryNumericFunction{

		@Override
		protected double compute(double parm) {
			if(!MissingValue.isMissing(parm)){
				// Uses erf(x) = 2*Phi(x*sqrt(2)) - 1; for x = 0, Phi(0) = 0.5 gives 0.
				return (2.0*DistributionFunctions.cdfStdNorm(parm*Math.sqrt(2.0))-1.0);
			}
			return parm;
		}

		@Override
		public String name() {
			return "erf";
		}
	}
}
