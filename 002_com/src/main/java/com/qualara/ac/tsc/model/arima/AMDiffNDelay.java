/*
 * Holds the differencing and delay orders of a model and builds the lag polynomial that applies
 * them. Reset clamps the season lengths, then stores the signed binomial coefficients of each
 * difference factor in the shared AMPolyLag. Difference uses that polynomial to turn a series into
 * its delayed, differenced form. IntegratePredicted and IntegrateForecasts undo the differencing:
 * they rebuild levels from predicted differences plus earlier actual or rebuilt levels. Reset must
 * run before any of these, which every constructor does.
 */
package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

import org.apache.log4j.Logger;

@FromCppClass(value="AMDiffNDelay")
public class AMDiffNDelay {
	private static final Logger log = Logger.getLogger(AMDiffNDelay.class);
	
	private int fNonSeasonalDiff;
	private int fSeasonalDiff;
	private int fSecondSeasonalDiff; 
	private int fSeasonLength;
	private int fSecondSeasonLength;
	private int fDelay;
	/**
	 * Filled by each Reset call; all three public transforms read its powers and coefficients.
	 */
	private AMPolyLag fDiffPoly = new AMPolyLag();

	public AMDiffNDelay() {
		// Defaults to no differencing and no delay, with a season length of 1.
		this(0,0,0,1);
	}

	public AMDiffNDelay(int nonSeasonalDiff, int seasonalDiff, int delay, int seasonLength){
		Reset(nonSeasonalDiff, seasonalDiff, delay, seasonLength);
	}

	public AMDiffNDelay(int nonSeasonalDiff, int seasonalDiff, int secondSeasonalDiff, 
			int delay, int seasonLength, int secondSeasonalLength){
		Reset(nonSeasonalDiff, seasonalDiff, secondSeasonalDiff, delay, seasonLength, secondSeasonalLength);
	}

	public void Reset() {
		Reset(0, 0, 0, 1);
	}

	public void Reset(int nonSeasonalDiff, int seasonalDiff, int delay, int seasonLength) {
		Reset(nonSeasonalDiff, seasonalDiff, 0, delay, seasonLength,1);
	}

	/**
	 * Season lengths of zero or less become 1, so MaxDegree and the polynomial powers never use a
	 * zero or negative period.
	 */
	public void Reset(int nonSeasonalDiff, int seasonalDiff, int secondSeasonalDiff,
			int delay, int seasonLength, int secondSeasonLength) {
		fNonSeasonalDiff = nonSeasonalDiff;
		fSeasonalDiff = seasonalDiff;
		fSecondSeasonalDiff = secondSeasonalDiff;
		fDelay = delay;
		fSeasonLength = (seasonLength>0)?seasonLength:1;
		fSecondSeasonLength = (secondSeasonLength>0)?secondSeasonLength:1;

		fDiffPoly.Reset(new AMPowers(fNonSeasonalDiff), new AMPowers(fSeasonalDiff), fSeasonLength
				, new AMPowers(fSecondSeasonalDiff), fSecondSeasonLength);

		double[] nonSeasonalCoeffs;
		nonSeasonalCoeffs = ArrayUtils.newArray(1.0, fNonSeasonalDiff);

		// Builds the coefficients of powers 1..d of (1-B)^d as -C(d,k)(-1)^... by recurrence; for
		// d=2, coeff[0]=-2 and coeff[1]=-(-2)*(2+1-2)/2=1, giving 1-2B+B^2.
		if(fNonSeasonalDiff > 0) {
			nonSeasonalCoeffs[0] = -(double)fNonSeasonalDiff;
			for(int pwr=2; pwr<= fNonSeasonalDiff; pwr++)
				nonSeasonalCoeffs[pwr-1] = -nonSeasonalCoeffs[pwr-2]*(fNonSeasonalDiff+1-pwr)/pwr;
		}

		double[] seasonalCoeffs;
		seasonalCoeffs = ArrayUtils.newArray(1.0, fSeasonalDiff);

		if(fSeasonalDiff > 0) {
			seasonalCoeffs[0]= -(double)fSeasonalDiff;
			for(int pwr=2; pwr<=fSeasonalDiff; pwr++)
				seasonalCoeffs[pwr-1]=-seasonalCoeffs[pwr-2]*(fSeasonalDiff+1-pwr)/pwr;
		}
		
		double[] secondSeasonalCoeffs;
		secondSeasonalCoeffs = ArrayUtils.newArray(1.0, fSecondSeasonalDiff);

		if(fSecondSeasonalDiff > 0){
			secondSeasonalCoeffs[0]= -(double)fSecondSeasonalDiff;
			for(int pwr=2; pwr<=fSecondSeasonalDiff; pwr++)
				secondSeasonalCoeffs[pwr-1]=-secondSeasonalCoeffs[pwr-2]*(fSecondSeasonalDiff+1-pwr)/pwr;
		}
		fDiffPoly.SetCoeffs(nonSeasonalCoeffs, seasonalCoeffs, secondSeasonalCoeffs);
	}

	public int GetNonSeasonalDiff()		{return fNonSeasonalDiff;}

	public int GetSeasonalDiff()  		{return fSeasonalDiff;}

	public int GetSecondSeasonalDiff()	{return fSecondSeasonalDiff;}
	
	public int GetSeasonLength() 		{return fSeasonLength;}
	
	public int GetSecondSeasonLength(){return fSecondSeasonLength;}

	public int GetDelay()				{return fDelay;}

	public AMPolyLag GetDiffPoly()		{return fDiffPoly;}

	/**
	 * The earliest offset the differenced series can use: for d=1, D=1 with season 12 and delay 2,
	 * it is 1+12+2=15.
	 */
	public int MaxDegree() {
		return fNonSeasonalDiff + fSeasonalDiff*fSeasonLength + fSecondSeasonalDiff*fSecondSeasonLength + fDelay;
	}

	/**
	 * Output before begin+MaxDegree() keeps NaN or whatever SetLength leaves, because the lags
	 * reach back before the span.
	 */
	public void Difference(TSDataSeries inSeries, TSDataSeries outSeries, TSSpan useSpan) {
		int begin = useSpan.Begin();
		int length = useSpan.Length();
		int end = useSpan.End();

		if(outSeries.HasSpan(useSpan))
			outSeries.set(Double.NaN);
		else outSeries.SetLength(useSpan);

		AMPolyLag diffPoly = GetDiffPoly();
		// Each output is y(i-delay) plus coefficient times y(i-delay-power) for every power; any
		// missing lagged input marks the point missing.
		for(int i=begin+MaxDegree(); i<end; i++) {
			outSeries.set(i, inSeries.get(i-fDelay));	// B^d * y
			if(outSeries.IsMissing(i)) continue;

			for(int j=0; j<diffPoly.PowerCount(); j++) {
				if(inSeries.IsMissing(i-fDelay-diffPoly.get(j).first)) {
					outSeries.SetMissing(i);
					break;
				} else
					outSeries.set(i, outSeries.get(i)+diffPoly.get(j).second*inSeries.get(i-fDelay-diffPoly.get(j).first));
			}
		}
	}

	public void IntegratePredicted(TSDataSeries deltaZHat, TSDataSeries residN, TSDataSeries actualZ, TSDataSeries zHat, TSSpan useSpan) {
		IntegratePredicted(deltaZHat, residN, actualZ, zHat, useSpan, false, false);
	}

	public void IntegratePredicted(TSDataSeries deltaZHat, TSDataSeries residN, TSDataSeries actualZ, TSDataSeries zHat, TSSpan useSpan, boolean is4PI, boolean isLog) {
		int begin = useSpan.Begin();
		int end = useSpan.End();
		int leadTime = useSpan.LeadTime();
		TSSpan finalSpan  = new TSSpan(begin, end-begin+leadTime);

		// With no differencing at all, the predicted differences already are the levels.
		if(fNonSeasonalDiff <= 0 && fSeasonalDiff <= 0 && fSecondSeasonalDiff <=0) {
			zHat.assign(deltaZHat);
		} else {
			AMPolyLag diffPoly = GetDiffPoly();
			int powerCount = diffPoly.PowerCount();

			if(isLog && log.isDebugEnabled()){
				log.debug("[PI]|powerCount=" + powerCount);
				for(int i = 0; i < powerCount; i++){
					log.debug("[PI]|Tao(" + diffPoly.get(i).first + ")=" + diffPoly.get(i).second);
				}
				log.debug("[PI]|actualZ=" + actualZ);
			}
			int iLag = end;
			// Points past end are forecasts and are always rebuilt from lags. Inside the span, a
			// point is rebuilt only when the residual or actual is missing, or when is4PI is set;
			// otherwise zHat is actual minus residual.
			for(int i=begin; i < end + leadTime; i++) {
				if(deltaZHat.IsMissing(i))
					continue;
				if(!(i < end) || residN.IsMissing(i) || actualZ.IsMissing(i) || is4PI) {
					zHat.set(i, deltaZHat.get(i));
					for(int j=0; j<powerCount; j++) {
						iLag = diffPoly.get(j).first;
						// The loop stops at the first power larger than i, because that lag would
						// point before index 0.
						if(iLag <= i) {
							// A lagged actual inside the span is preferred; otherwise an earlier
							// rebuilt zHat is used, and if that is missing too the point becomes
							// missing.
							if((i-iLag<end) && !actualZ.IsMissing(i-iLag))
								zHat.set(i, zHat.get(i)-diffPoly.get(j).second*actualZ.get(i-iLag));
							else if(zHat.IsMissing(i-iLag)) {
								zHat.SetMissing(i);
								break;
							} else
								zHat.set(i, zHat.get(i) - diffPoly.get(j).second * zHat.get(i - iLag));
						} else
							break;
					}
				} else
					zHat.set(i, actualZ.get(i) - residN.get(i));
			}
		}
	}

	/**
	 * Forecast index t counts from 0, while historicalZ holds history ending just before it. The
	 * lag t-iLag maps to historicalZ[maxDegree+t-iLag] while that index is below the history
	 * length. For example, with maxDegree=12 and histZLen=12, t=3 at lag 12 reads historicalZ[3],
	 * but t=12 reads zHat[0].
	 */
	public void IntegrateForecasts(TSDataSeries deltaZHat, TSDataSeries historicalZ, TSDataSeries zHat, int horizonPlus) {
		int maxDegree = MaxDegree();
		int histZLen = historicalZ.Length();
		int perDef = histZLen - maxDegree;
		int t;
		int iLag=0;
		if(maxDegree > 0) {
			AMPolyLag diffPoly = GetDiffPoly();
			int powerCount = diffPoly.PowerCount();

			for(t =0; t<horizonPlus; t++) {
				zHat.set(t, deltaZHat.get(t));
				for(int j=0; j<powerCount; j++) {
					iLag = diffPoly.get(j).first;
					if(t < perDef+iLag && !historicalZ.IsMissing(maxDegree+t-iLag))
						zHat.set(t, zHat.get(t)-diffPoly.get(j).second*historicalZ.get(maxDegree+t-iLag));
					else if(t >= iLag && !zHat.IsMissing(t-iLag))
						zHat.set(t, zHat.get(t)-diffPoly.get(j).second*zHat.get(t-iLag));
					else {
						zHat.SetMissing(t);
						break;
					}
				}
			}
		} else
			zHat.assign(deltaZHat);
	}
}
