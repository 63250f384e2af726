package com.qualara.ac.tse.statistics.impl.autounivariate;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

public class TSTrendCycle {
	double timeCorr = 0.0;
	double[] seriesData = null;
	double[] tsData = null;
	int startPos = 0;
	int endPos = -1;
	int windowSize = 5;
	double k = 0.2;
	int k1 = windowSize;
	int k2 = windowSize;
	
	int[] turningPoints = null;
	int[] candidateTurningPointsPre = null;
	int[] candidateTurningPointsNext = null;
	double[] relatChanges = null;
	double[] relatChangesPre = null;
	//durations of the changes before and after each turning point
	int[] duraionChangesNext = null;
	int[] duraionChangesPre = null;
	
	LevelShiftDection levelShiftDection = null;
	
	double maxTsChange = Double.MIN_VALUE;
	
	/**
	 * Constructor of TSTrendCycle
	 * @param seriesData series values used to refine the turning point positions
	 * @param ts the time series of time variable values
	 * @param windowSize the window size used by the level shift detection
	 * @param k the minimum relative change for a turning point
	 * @param k1 the min separation of a turning point from the next direction change
		<br> No turning point is reported if it is less than this many samples before the next one.
	 * @param k2 the min separation of a turning point from the previous direction change
		<br> No turning point is reported if it is less than this many samples after the last one.
	 * @param lsThreshold the level shift threshold
	 */
	public TSTrendCycle(double[] seriesData, double[] ts, int windowSize, double k, int k1, int k2, double lsThreshold) {
		this.seriesData = seriesData;
		this.tsData = ts;
		this.windowSize = windowSize;
		this.k = k;
		this.k1 = k1;
		this.k2 = k2;
		
		levelShiftDection = new LevelShiftDection(this.tsData, windowSize, lsThreshold);
	}
	
	/**
	 * computeTimeCorr must run before findTurningPoints because it sets startPos and endPos.
	 */
	public void compute() {
		//compute Time Correlation
		computeTimeCorr(tsData);
		findTurningPoints();
		levelShiftDection.compute();
	}
	
	public void findLevelShift() {
		levelShiftDection.compute();
	}
	
	/**
	 * Only the first unbroken run of non-missing values is used: from the first present value up
	 * to the first missing one after it.
	 */
	private double computeTimeCorr(double[] ts) {
		double tsMean = 0.0, tsStd = 0.0;
		double tmpSum = 0.0;
		int tsLength = ts.length;
		startPos = 0;
		// When no missing value follows, endPos stays at the array length, so the run goes to the
		// end.
		endPos = tsLength;
		
		//从非空数据开始填入数据
		for (int i = 0; i < ts.length; i ++) {
			if (!MissingValue.isMissing(ts[i])) {
				startPos = i;
				break;
			}
		}
		
		//到第一个空数据结束
		for (int i = startPos; i < ts.length; i ++) {
			if (MissingValue.isMissing(ts[i]) ) {
				endPos = i;
				break;
			}
			tmpSum += ts[i];
		}
		tsLength = endPos - startPos; 	// length of the non-missing run
		tsMean = tmpSum / tsLength;
		tmpSum = 0.0;
		for (int i = startPos; i < endPos; i ++)
			tmpSum += (ts[i] - tsMean) * (ts[i] - tsMean);
		// A run of one value divides by zero here and gives a NaN correlation.
		tsStd = Math.sqrt(tmpSum / (tsLength - 1)); //std uses N-1 as divisor
		
		double tmpVal = 0.0;
		// This is the sample standard deviation of the time indices 1..N; for N = 3 it is sqrt((16
		// - 4 + 4/6)/2), about 2.52.
		tmpVal = Math.sqrt((Math.pow(tsLength + 1, 3) / 12 - Math.pow(tsLength + 1, 2) / 4 + (tsLength + 1)/6.0) / (tsLength - 1));
		timeCorr = 0.0;
		for (int i = startPos; i < endPos; i ++)
			timeCorr += ((ts[i] - tsMean) / tsStd) * (((i + 1 - (1.0 + tsLength) / 2) / tmpVal));
		// Dividing by N - 1 turns the sum into a Pearson correlation of the values with time,
		// between -1 and 1.
		timeCorr /= (tsLength - 1);
		return timeCorr;
	}
	/**
	 * Gets the time correlation.
	 *
	 * @return the time corr
	 */
	public double getTimeCorr() {
		return timeCorr;
	}
	/**
	 * Get the turning points 
	 * 
	 * @return the turning point indexes
	 */
	public int[] getTurningPoints() {
		return turningPoints;
	}
	
	public int[] getCandidateTurningPointsPre() {
		return candidateTurningPointsPre;
	}

	public int[] getCandidateTurningPointsNext() {
		return candidateTurningPointsNext;
	}
	
	public double[] getRelativeChanges() {
		return relatChanges;
	}
	
	public double[] getRelativeChangesPre(){
		return relatChangesPre;
	}
	
	public double getMaxTsChange() {
		return maxTsChange;
	}
	
	public int[] getDuraionChangesPre() {
		return duraionChangesPre;
	}
	
	public int[] getDuraionChangesNext(){
		return duraionChangesNext;
	}
	/**
	 * Gets the level shift z scores.
	 *
	 * @return the level shift z scores
	 */
	public double[] getLevelShift() {
		
		return ACUtils.toDArray(levelShiftDection.getScoreZs());
	}
	
	/**
	 * Finds the turning points with their neighbouring direction changes,
	 * relative changes and durations.
	 */
	public void findTurningPoints() {
		// This value is updated below but never read.
		int preTurningPoint = startPos;	//get the last 	turning point
		List<Integer> tps = new ArrayList<Integer>();
		List<Integer> tpsCandidatePre = new ArrayList<Integer>(); //turning point before this turning value
		List<Integer> tpsCandidateNext = new ArrayList<Integer>(); //turning point after this turning value
		List<Double> tpReChangePre = new ArrayList<Double>();//change before this turning value
		List<Double> tpReChangeNext = new ArrayList<Double>();//change after this turning value
		List<Integer> tpDurChangesPre = new ArrayList<Integer>();//duration of the change of Q until the monotonacity is violated.
		List<Integer> tpDurChangesNext = new ArrayList<Integer>();//duration of the change of Q until the monotonacity is violated.
		
		List<Integer> tpDirectChanges = new ArrayList<Integer>(); // the directional changes
		// Both run ends are always in the list as fixed anchors, so each inner point has a
		// previous and a next point.
		tpDirectChanges.add(startPos);
		for (int curPoint = startPos + 1; curPoint < endPos - 1; curPoint ++) {
			if (isDirectionChange(tsData, curPoint)) {
				tpDirectChanges.add(curPoint);
			}
		}
		tpDirectChanges.add(endPos - 1);
		//remove direction changes whose next direction change is at most 2 points away
		for (int i = 1; i < tpDirectChanges.size() - 1; i ++) {
			if (tpDirectChanges.get(i+1) - tpDirectChanges.get(i) <= 2) {
				tpDirectChanges.set(i, -1);
			}
		}
		// Removal goes backwards so that earlier indices stay valid.
		for (int i = tpDirectChanges.size() - 2; i >= 1; i --) {
			if (tpDirectChanges.get(i) == -1) {
				tpDirectChanges.remove(i);
			}
		}

		//refine directional change points at the max (peak) or min (trough) value in [i-2 ... i+2]
		//在[i-2 ... i+2]中之一
		for (int i = 1; i < tpDirectChanges.size() - 1; i ++) {
			int curDirectChangePoint = tpDirectChanges.get(i);
			// The lower bound falls back to startPos when the point is within 2 of
			// startPos.
			int strPoint =  ((curDirectChangePoint - 2) > startPos ? (curDirectChangePoint - 2) : startPos);
			int endPoint =  ((curDirectChangePoint + 2) < (endPos-1) ? (curDirectChangePoint + 2) : (endPos-1));
			// A point higher than either neighbour is taken as a peak and the extreme is searched
			// in seriesData; otherwise a trough.
			boolean searchMax = tsData[tpDirectChanges.get(i) - 1] - tsData[tpDirectChanges.get(i)] < 0 || tsData[tpDirectChanges.get(i) + 1] - tsData[tpDirectChanges.get(i)] < 0;
			int foundIndex = strPoint;
			double foundValue = seriesData[strPoint];
			for (int j = strPoint; j <= endPoint; j ++) {
				if (searchMax) {
					if (seriesData[j] > foundValue) {
						foundValue = seriesData[j];
						foundIndex = j;
					}
				} else {
					if (seriesData[j] < foundValue) {
						foundValue = seriesData[j];
						foundIndex = j;
					}
					
				}
			}
			if (curDirectChangePoint != foundIndex) {
				tpDirectChanges.set(i, foundIndex);
			}
		}
		
		
		//-----find turning point according remaining directional changing points with refinements-------
		//test changing percentage No. of change in trend direction k2 prior to change and not less than k1 after the change
		for (int i = 1; i < tpDirectChanges.size() - 1; i ++) {
			int curDirectChangePoint = tpDirectChanges.get(i);
			//Percentage of change in Q prior to change = |Qi - Qi-1| / |Qi-1|, Qi is value and i is time period number.
			double tpChangePre = Math.abs((tsData[curDirectChangePoint] - tsData[tpDirectChanges.get(i - 1)]) / Math.abs(tsData[tpDirectChanges.get(i-1)]));
			//Percentage of change in Q after change = |Qi+1 - Qi| / |Qi|, Qi is value and i is time period number.
			double tpChangeNext = Math.abs((tsData[curDirectChangePoint] - tsData[tpDirectChanges.get(i + 1)]) / Math.abs(tsData[curDirectChangePoint]));
			maxTsChange = Math.max(maxTsChange, Math.max(tpChangePre, tpChangeNext));
			
			// k2 and k1 are the minimum spacings to the previous and next direction change; k is
			// the minimum relative change on either side.
			if (((curDirectChangePoint - tpDirectChanges.get(i - 1)) >= k2) && ((tpDirectChanges.get(i + 1) - curDirectChangePoint) >= k1)){
				if(tpChangePre >= k || tpChangeNext >= k) {
					tps.add(curDirectChangePoint);		
					tpsCandidatePre.add(tpDirectChanges.get(i - 1));
					tpsCandidateNext.add(tpDirectChanges.get(i + 1));
					tpReChangePre.add(tpChangePre);
					tpReChangeNext.add(tpChangeNext);
					// Durations are counted in samples between the neighbouring direction changes
					// after refinement.
					tpDurChangesPre.add(tpDirectChanges.get(i) - tpDirectChanges.get(i - 1));
					tpDurChangesNext.add(tpDirectChanges.get(i + 1) - tpDirectChanges.get(i));
					preTurningPoint = tpDirectChanges.get(i);
				}
			}
		}
		
		turningPoints = ACUtils.toArray(tps);
		relatChangesPre = ACUtils.toDArray(tpReChangePre);
		relatChanges = ACUtils.toDArray(tpReChangeNext);
		duraionChangesPre = ACUtils.toArray(tpDurChangesPre);
		duraionChangesNext = ACUtils.toArray(tpDurChangesNext);
		
		candidateTurningPointsPre = ACUtils.toArray(tpsCandidatePre);
		candidateTurningPointsNext = ACUtils.toArray(tpsCandidateNext);
	}
	
	/**
	 * Find the turning points type
	 * @param ts the time series
	 * @param preTurningIdx the previous point of turning type
	 * @param curIdx the current index, test for be turning or not
	 * @param nexTurningIdx	the next point of turning type
	 * @return true if cur is turning
	 */
	private boolean isDirectionChange(final double[] ts, final int preTurningIdx, final int curIdx, final int nexTurningIdx) {
		boolean ret = false;
		
		double curValue = ts[curIdx];
		double preTurningValue = ts[preTurningIdx];
		double nextValue = ts[nexTurningIdx];
		//直接测试方向点
		if ((preTurningValue - curValue <= 0 && curValue - preTurningValue > 0) || 
				(preTurningValue - curValue >= 0 && curValue - nextValue < 0)) {
			ret = true;
		}
		
		return ret;
	}
	private boolean isDirectionChange(final double[] ts, final int idx) {
		boolean ret = false;
		
		// A strict peak or trough, or a plateau edge, counts as a direction change; idx must have
		// neighbours on both sides.
		if ((ts[idx-1] - ts[idx] <= 0 && ts[idx] - ts[idx+1] > 0) || 
				(ts[idx-1] - ts[idx] >= 0 && ts[idx] - ts[idx+1] < 0)) {
			ret = true;
		}
		
		return ret;
	}	
	private boolean reachEnd(final int idx) {
		return idx == endPos - 1;
	}
	
	public List<Integer> getLevelShiftIndexs(){
		return levelShiftDection.getTimePointIndexs();
	}
	
	/**
	 * Gets the level shift z scores.
	 * @return the z scores
	 */
	public List<Double> getLevelShiftScoreZs(){
		return levelShiftDection.getScoreZs();
	}
	
	public List<Double> getLevelMeanBeforeList(){
		return levelShiftDection.getLevelMeanBefore();
	}
	
	public List<Double> getLevelMeanAfterList(){
		return levelShiftDection.getLevelMeanAfter();
	}
}
