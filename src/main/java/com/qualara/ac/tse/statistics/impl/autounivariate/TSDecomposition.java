package com.qualara.ac.tse.statistics.impl.autounivariate;

import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The Class TSDecomposition.
 */
public class TSDecomposition implements UnivariateStatistics{
	private static final long serialVersionUID = 7086271243015815433L;
	
	/** The T ct. */
	private double[] TCt;
	
	/** The S it. */
	private double[] SIt;
	
	/** The S t. */
	private double[] St;
	
	/** The adj s t. */
	private double[] AdjSt;
	
	/** The S fk. */
	private double[] SFk;
	
	/** The i t. */
	private double[] It;
	
	/** The TCS. */
	private double[] TCSt;
	
	/** The Mk. */
	private double[] Mk;
	
	/** The Size of moving window. */
	private int sizeL = 5;
	
	/** The Size of moving window was set by param or not */
	boolean sizeLSet = false;
	
	
	/** The seasonal period. */
	private int s = 1;
	
	/** The n. */
	private int n = 0;
	
	
	/**
	 * The Enum DECOMP_TYPE.
	 */
	public static enum DECOMP_TYPE {
		
		/** The none. */
		NONE,
		/** The tc. */
		TC,
		/** The tc_i. */
		TC_I,
		/** The tc_s_i. */
		TC_S_I;
		
		/**
		 * From string.
		 *
		 * @param val the val
		 * @return the decom p_ type
		 */
		public static DECOMP_TYPE fromString(String val) {
			if (val != null) {
	            for (DECOMP_TYPE obj : DECOMP_TYPE.values()) {
	                if (obj.name().equals(val)) {
	                    return obj;
	                }
	            }
	        }
	        return null;
		}
	}
	
	/** The decomp type. */
	DECOMP_TYPE decompType = DECOMP_TYPE.NONE;

	/**
	 * Instantiates a new TS decomposition.
	 *
	 * @param seasonPeriod the season period(s)
	 * @param moveSize the moving window size l
	 */
	public TSDecomposition(int seasonPeriod, int moveSize) {
		if (seasonPeriod > 0) {
			s = seasonPeriod;
		}
		if (moveSize > 0) {
			this.sizeL = moveSize;
			this.sizeLSet = true;
		}
	}
	
	/**
	 * Compute.
	 *
	 * @param X the X
	 */
	@Override
	public void compute(double[] X) {
		n = X.length;
		// Fewer than 3 points gives NONE and every component array stays null, so the getters
		// return null after such a call.
		if (n < 3) {
			decompType = DECOMP_TYPE.NONE;
		} else if (n >= 3 && n <=7) { // short series: trend-cycle is the data itself
			decompType = DECOMP_TYPE.TC;
			TCt = new double[n];
			System.arraycopy(X, 0, TCt, 0, n);
		} else if (s != 1 && n >= 4*s) {
			// When no window size was passed in, the seasonal branch uses one full period as the
			// moving average width.
			if (!sizeLSet) {
				sizeL = s;
			}
			decompType = DECOMP_TYPE.TC_S_I;
			//decompose Tc with moving window, TCt is array with same size len with X, the first and last half window using NaN
			TCt = decomposeTC(X);
			SIt = computeSIt(X, TCt);
			St = obtainSt(X, SIt);
			AdjSt = computeAdjSt(St);
			SFk = computeSFk(AdjSt);
			
			It = obtainIt(X);
			TCSt = computeTCSt(TCt, AdjSt);
			Mk = computeMean(X);
			
			//重新计算前面和后面 l 个值的TCt, It等
			computeHalfLValues(X);
			
		} else { //non-seasonal s == 1 or series too short for seasonal decomposition
			decompType = DECOMP_TYPE.TC_I;
			if(!sizeLSet) //use 5x5MA horizontal average if MA moving_window_size not specified
				sizeL = 5;
			
			TCt = decomposeTC(X);
			// obtainIt picks its formula from decompType, so decompType must be set to TC_I before
			// this call.
			It = obtainIt(X);
			
			//计算小于 l 的时刻的Tct和It
			computeHalfLTcIrreg(X);
			
		}
	}
	
	/**
	 * Decompose TCt with moving average.
	 *
	 * @param X the X
	 * @return the TCt
	 */
	private double[] decomposeTC(double[] X) {
		double[] TCt = new double[n];
		
		// An odd window is centred on t; an even window becomes a 2xl centred average whose two
		// end points get half weight.
		boolean lIsOdds = Power.isOddInteger(sizeL);
		if (lIsOdds) { // l is a odd value
			double sum = 0.0;
			for (int i = 0; i < sizeL; i++) {
				sum += X[i];
			}
			int halfL = sizeL / 2;
			for (int t = 0; t < n; t++) {
				// With l = 5, halfL = 2, so the first two and last two positions have no full
				// window and are NaN.
				if (t < halfL || t > (n - halfL-1)) { // the beginning and ending l size avg values set to NaN
					TCt[t] = Double.NaN;
				} else {
					TCt[t] = sum / sizeL;
					if ((t + 1 + halfL) < n) { //avoid incorrect index
						// The running sum slides one step; the guard stops a read past the end at
						// the last centred position.
						sum = sum - X[t - halfL] + X[t + 1 + halfL];
					}					
				}
			}
		} else { // l is a even value
			double sum = 0.0;
			// The even case starts the sum at X[1], leaving out X[0], because both window ends are
			// added separately at half weight.
			for (int i = 1; i < sizeL; i++) {
				sum += X[i];
			}
			int halfL = sizeL / 2;
			for (int t = 0; t < n; t++) {
				if (t < halfL || t > (n - halfL -1 )) { // the beginning and ending l avg values set to NaN
					TCt[t] = Double.NaN;
				} else {
					// With l = 4 at t = 2 this gives (X0 + X4)/8 + (X1 + X2 + X3)/4, so the
					// weights add up to 1.
					TCt[t] = (X[t - halfL] + X[halfL + t]) / (2 * sizeL) + sum / sizeL;
					sum = sum - X[t - halfL + 1] + X[halfL + t];
				}
			}
		}

		return TCt;
	}
	
	/**
	 * Compute half L Tc Irreg values for {X(t-l) ... X(t+l)} and It.
	 *
	 * @param X the X
	 */
	private void computeHalfLTcIrreg(double[] X) {
		double sum;

		int halfL = sizeL / 2;
		for (int t = 0; t < n; t++) {
			// Only the NaN edge positions are filled here; centred values from decomposeTC are
			// kept.
			if (t < halfL || t > (n - halfL -1)) { // the beginning and ending l size avg values to be determined
				if (t == 0) { // tc(0) = (x0 + x1)/2
					TCt[t] = (X[0] + X[1])/2.0;
				} else if (t == 1 || t == n - 2) { // tc(t) = (X[t-1] + X[t] + X[t+1])/3
					int len = 3;
					sum = 0.0;
					sum += X[t - 1];
					sum += X[t];
					sum += X[t + 1];
					TCt[t] = sum / len;
				} else if ((t > 1 && t < halfL) || ((t > (n - halfL -1)) && t < (n - 2))) {
					int len = 5;
					sum = 0.0;
					for (int i = t - 2; i <= t + 2; i++) {
						sum += X[i];
					}
					TCt[t] = sum / len;
				} else if (t == (n - 1)) { // tc(n-1) = (x(n-2) + x(n-1))/2
					TCt[t] = (X[t-1] + X[t])/2.0;
				}
				It[t] = X[t] - TCt[t];
			} 
		}
	}
	
	/**
	 * Compute half L values for TC(t), S(t), Irreg(t) and TCS.
	 *
	 * @param X the X
	 */
	private void computeHalfLValues(double[] X) {
		double sum;

		int halfL = sizeL / 2;
		for (int t = 0; t < n; t++) {
			// The edges use the same rule as the non-seasonal case, but on the deseasonalised
			// values X - AdjSt.
			if (t < halfL || t > (n - halfL -1)) { // the beginning and ending l size avg values to be determined
				if (t == 0) { // tc(0) = (x0 - S(0) + x1 - S(1))/2 [use X[i]-AdjSt[i]]
					TCt[t] = (X[0] - AdjSt[0] + (X[1] - AdjSt[1]))/2.0;
				} else if (t == 1 || t == n - 2) { // mean of X(t-1), X(t), X(t+1), each less AdjSt
					int len = 3;
					sum = 0.0;
					sum += X[t - 1] - AdjSt[t - 1];
					sum += X[t]	- AdjSt[t];
					sum += X[t + 1] - AdjSt[t+1];
					
					TCt[t] = sum / len;
				} else if ((t > 1 && t < halfL) || ((t > (n - halfL -1)) && t < (n - 2))) {//中间相邻2-4
					int len = 5;
					sum = 0.0;
					for (int i = t - 2; i <= t + 2; i++) {
						sum += (X[i] - AdjSt[i]);
					}
					
					TCt[t] = sum / len;
				} else if (t == (n - 1)) { // tc(n-1) = (x(n-2) - S(n-2) + x(n-1) - S(n-1))/2
					TCt[t] = (X[t-1] - AdjSt[t-1] + (X[t] - AdjSt[t]))/2.0;
				}
				
				// SIt, It and TCSt are recomputed here because their edge entries were NaN from
				// the first pass.
				SIt[t] = X[t] - TCt[t];
				It[t] = SIt[t] - AdjSt[t];
				TCSt[t] = TCt[t] + AdjSt[t];
				
			} 
		}
		
	}
	/**
	 * Compute S (seasonality + irregular) values with TCt.
	 *
	 * @param X the X
	 * @param TCt the TC
	 * @return the S (seasonality + irregular) values with TCt
	 */
	private double[] computeSIt(double[] X, double[] TCt) {
		double[] SIt = new double[n];

		for (int t = 0; t < n; t++) {
			if (MissingValue.isMissing(TCt[t])) { // for the beginning and ending l size values then SIt get missing values
				SIt[t] = Double.NaN;
			} else { //SIt = X - TCt
				SIt[t] = X[t] - TCt[t];
			}
		}
		return SIt;
	}
	
	/**
	 * Obtain S(t) values.
	 *
	 * @param X the X
	 * @param SIt the seasonal + irregular values
	 * @return the s( t)
	 */
	private double[] obtainSt(double[] X, double[] SIt) {
		double[] St = new double[n];
		double[] Stemp = new double[s];
		int[] Scount = new int[s];
		for (int t = 0; t < n; t++) {
			// Position t belongs to season k = t mod s; for s = 4, t = 9 is season 1.
			int k = t % s;
			if (!MissingValue.isMissing(SIt[t])) { 
				Stemp[k] += SIt[t];
				Scount[k] ++;
			}
		}
		for (int t = 0; t < n; t++) {
			int k = t % s;
			// Each season averages only its non-NaN SIt values; n >= 4s leaves at least one per
			// season.
			St[t] = Stemp[k] / Scount[k];
		}
		return St;
	}
	
	
	/**
	 * Compute adjusted St.
	 *
	 * @param St the st
	 * @return the double[]
	 */
	private double[] computeAdjSt(double[] St) {
		double avgSumSt_sj = 0.0;
		for (int j = 0; j < s; j++) {
			avgSumSt_sj += St[j];
		}
		// Subtracting the mean of the first s seasonal values makes the seasonal effects of one
		// period add up to zero.
		avgSumSt_sj = avgSumSt_sj/s;
		
		double[] AdjSt = new double[n];
		for (int t = 0; t < n; t++) {
			AdjSt[t] = St[t] - avgSumSt_sj;
		}
		return AdjSt;
	}
	
	/**
	 * Compute SF(k), seasonal index(factors) of the k_th seasonal period 1~s
	 *
	 * @param AdjSt the St
	 * @return the double[]
	 */
	private double[] computeSFk(double[] AdjSt) {
		double[] SFk = new double[s];
		for (int k = 0; k < s; k++) {
			// AdjSt repeats with period s, so its first s entries hold one index per season.
			SFk[k] = AdjSt[k]; // seasonal index of the k_th seasonal period
		}
		return SFk;
	}

	
	/**
	 * Obtain irregular (It)
	 *   irregular(t) = X(t) - TC(t) - S(t)
	 *   
	 * @param X the X
	 * @return the irregular
	 */
	private double[] obtainIt(double[] X) {
		double[] It = new double[n];
		if (decompType == DECOMP_TYPE.TC_I) {
			for (int t = 0; t < n; t++) {
				if (!MissingValue.isMissing(TCt[t])) { 
					It[t] = X[t] - TCt[t];
				} else {
					It[t] = Double.NaN;
				}
			}
		} else if (decompType == DECOMP_TYPE.TC_S_I){
			for (int t = 0; t < n; t++) {
				if (!MissingValue.isMissing(SIt[t])) { 
					It[t] = SIt[t] - AdjSt[t]; //SIt - AdjSt = I(t)
				} else {
					It[t] = Double.NaN;
				}
			}
		}
		return It;
	}

	/**
	 * Compute TCS
	 *
	 * @param TCt the Tc Trend Cycle component
	 * @param AdjSt the St Seasonal component
	 * @return the TCS i.e. Tc + St
	 */
	private double[] computeTCSt(double[] TCt, double[] AdjSt) {
		// This also writes the TCSt field, not only the returned array.
		TCSt = new double[n];
		for (int t = 0; t < n; t++) {
			if (!MissingValue.isMissing(TCt[t])) { 
				TCSt[t] = TCt[t] + AdjSt[t];
			} else {
				TCSt[t] = Double.NaN;
			}
		}
		return TCSt;
	}

	
	/**
	 * Compute Mk with k = 1,2,...s .
	 * Mk = average of all observations in seasonal period k
	 *
	 * @param X for 1~n ts
	 * @return the mean for each 
	 */
	private double[] computeMean(double[] X) {
		double[] meank = new double[s];
		double[] sumK = new double[s];
		int[] countK = new int[s];
		for (int t = 0; t < X.length; t++) {
			int k = t % s;
			sumK[k] += X[t];
			countK[k] ++;
		}
		for (int k = 0; k < s; k ++) {
			// With n >= 4s in this branch, each count is at least 4.
			meank[k] = sumK[k] / countK[k];
		}
		
		return meank;
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		return null;
	}
	

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		
	}


	/**
	 * Gets the trend & cycle T(t) values.
	 *
	 * @return the trend & cycle T(t) values
	 */
	public double[] getTCt() {
		return TCt;
	}


	/**
	 * Gets the seasonal & irregular S(t), I(t) values.
	 *
	 * @return the seasonal & irregular S(t), I(t) values
	 */
	public double[] getSIt() {
		return SIt;
	}


	/**
	 * Gets the seasonal S(t) values.
	 *
	 * @return the seasonal S(t) values
	 */
	public double[] getSt() {
		return St;
	}


	/**
	 * Gets the seasonal indexes SF(k) values each seasonal period.
	 *
	 * @return the seasonal indexes SF(k) values each seasonal period
	 */
	public double[] getSFk() {
		return SFk;
	}


	/**
	 * Gets the irregular I(t) values.
	 *
	 * @return the irregular I(t) values
	 */
	public double[] getIt() {
		return It;
	}


	/**
	 * Gets the mean of each seasonal period.
	 *
	 * @return the mean of each seasonal period
	 */
	public double[] getMk() {
		return Mk;
	}


	/**
	 * Gets the decomposition type.
	 *
	 * @return the decomposition type
	 */
	public DECOMP_TYPE getDecompType() {
		return decompType;
	}


	/**
	 * Gets the adjusted St.
	 *
	 * @return the adjusted St
	 */
	public double[] getAdjSt() {
		return AdjSt;
	}


	/**
	 * Gets the TC + S values for X(t).
	 *
	 * @return the TC + S values for X(t)
	 */
	public double[] getTCSt() {
		return TCSt;
	}
	
	/**
	 * Gets the periodicity s.
	 *
	 * @return the s
	 */
	public int getS() {
		return s;
	}

	/**
	 * Get the size used in the MoVing Average of MA(l)
	 * 
	 * @return sizeL the size of MA(l)
	 */
	public int getMovingWindowSize() {
		return this.sizeL;
	}
}
