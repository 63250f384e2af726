/*
 * Turns per-time-point event counts into a store of [left, right, count] records, and from those
 * records derives Turnbull intervals, whose left and right ends are handed to an
 * IntervalCensoredUtils. createIntervalCensoredUtils drives the flow: processRecords fills the
 * store, processTimePoints orders the record ends, and computeTurnbullIntervals pairs them into
 * intervals. The block-index overload instead builds the intervals straight from timePoints. When
 * a LeftIntervalSamplingTool is set, the same passes also fill a four-column sampling store of
 * [left, right, selected frequency, status code], and reSamplerRecord can rebuild that store on
 * its own. Both stores live in fields that each run replaces.
 */
package com.qualara.ac.km.interval;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.LTDataStoreImpl;
import com.qualara.ac.aclifetime.dp.base.DPLifeTimePoint;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.km.settings.Settings;
import com.qualara.analyticframework.api.Traversable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LeftIntervalUtilsHelper {
	private static final Logger log = LogManager
			.getLogger(LeftIntervalUtilsHelper.class);

	/**
	 * Holds the records store from the last createIntervalCensoredUtils run, or whatever
	 * setTheStore gave it; a plain processRecords call does not set it.
	 */
	private LTDataStoreImpl theStore;

	/**
	 * Replaced with a fresh four-column store by every processRecords call, and by reSamplerRecord
	 * when a sampling tool is set.
	 */
	private LTDataStoreImpl theSamplingStore;

	/**
	 * Null disables sampling, because every sampling branch checks this field first.
	 */
	private LeftIntervalSamplingTool samplingTool;

	/**
	 * Each count array is indexed like timePoints, so timePoints must be at least as long as every
	 * non-null array. Only counts above zero become records, and null inputs are skipped.
	 */
	public LTDataStoreImpl processRecords(final double[] unCensored,
			final double[] leftCensored, final double[] rightCensored,
			final Map<DDPair, Double> intervalCensored,
			final double[] timePoints, final double eps) {
		// This local shadows the field, so the store is only returned and callers decide whether
		// to keep it.
		final LTDataStoreImpl theStore = new LTDataStoreImpl(3);

		theSamplingStore = new LTDataStoreImpl(4);

		if (unCensored != null) {
			for (int i = 0; i < unCensored.length; ++i) {
				if (unCensored[i] > 0.0) {

					// An exact failure time t is widened to [t - t*eps, t + t*eps], so the width
					// grows with the time; for t = 10 and eps = 0.01 the record is [9.9, 10.1].
					final double halfWidth = timePoints[i] * eps;
					final double beginTime = timePoints[i] - halfWidth;
					final double endTime = timePoints[i] + halfWidth;
					processRecord(theStore, unCensored[i], beginTime, endTime);

					// The sampling record keeps the exact time t at both ends rather than the
					// widened interval. getFreqSelected is read only after isSelected has returned
					// true for this count.
					if (samplingTool != null
							&& samplingTool.isSelected(unCensored[i])) {
						processSamplingRecord(theSamplingStore,
								samplingTool.getFreqSelected(), timePoints[i],
								timePoints[i],
								StatusType.toInt(StatusType.Failure));
					}
				}
			}
		}
		if (leftCensored != null)
			for (int i = 0; i < leftCensored.length; ++i) {
				if (leftCensored[i] > 0.0) {
					// A left-censored count is known only to lie before the time point, so its
					// interval starts at 0.
					processRecord(theStore, leftCensored[i], 0,
							timePoints[i]);

					if (samplingTool != null
							&& samplingTool.isSelected(leftCensored[i])) {
						processSamplingRecord(theSamplingStore,
								samplingTool.getFreqSelected(), 0,
								timePoints[i],
								StatusType.toInt(StatusType.LeftCensored));
					}
				}
			}

		if (rightCensored != null)
			for (int i = 0; i < rightCensored.length; ++i) {
				if (rightCensored[i] > 0.0) {
					// Double.MAX_VALUE marks an open right end, and processTimePoints relies on
					// exactly this value to add no right boundary.
					processRecord(theStore, rightCensored[i], timePoints[i],
							Double.MAX_VALUE);

					if (samplingTool != null
							&& samplingTool.isSelected(rightCensored[i])) {
						processSamplingRecord(theSamplingStore,
								samplingTool.getFreqSelected(), timePoints[i],
								Double.MAX_VALUE,
								StatusType.toInt(StatusType.RightCensored));
					}
				}
			}

		if (intervalCensored != null)
			for (final Map.Entry<DDPair, Double> entry : intervalCensored.entrySet()) {
				// Map entries carry their own interval as the key. The zero-count check happens
				// inside processRecord, while isSelected below is still asked about every entry.
				processRecord(theStore, entry.getValue(), entry.getKey().first,
						entry.getKey().second);
				if (samplingTool != null
						&& samplingTool.isSelected(entry.getValue())) {
					processSamplingRecord(theSamplingStore,
							samplingTool.getFreqSelected(),
					        entry.getKey().first,
							entry.getKey().second,
							StatusType.toInt(StatusType.IntervalCensored));

				}
			}

		return theStore;
	}

	/**
	 * Rebuilds only the sampling store, from the same inputs and with the same interval rules as
	 * processRecords. Without a sampling tool it returns at once and leaves the previous sampling
	 * store in place.
	 */
	public void reSamplerRecord(final double[] unCensored,
			final double[] leftCensored, final double[] rightCensored,
			final Map<DDPair, Double> intervalCensored,
			final double[] timePoints) {

		if (samplingTool == null) {
			return;
		}

		theSamplingStore = new LTDataStoreImpl(4);

		if (unCensored != null) {
			for (int i = 0; i < unCensored.length; ++i) {
				// The count test comes first, so isSelected is not asked about zero counts, unlike
				// in the interval-censored loop below.
				if (unCensored[i] > 0.0
						&& samplingTool.isSelected(unCensored[i])) {
					processSamplingRecord(theSamplingStore,
							samplingTool.getFreqSelected(), timePoints[i],
							timePoints[i], StatusType.toInt(StatusType.Failure));

				}
			}
		}
		if (leftCensored != null)
			for (int i = 0; i < leftCensored.length; ++i) {
				if (leftCensored[i] > 0.0
						&& samplingTool.isSelected(leftCensored[i])) {
					processSamplingRecord(theSamplingStore,
							samplingTool.getFreqSelected(), 0, timePoints[i],
							StatusType.toInt(StatusType.LeftCensored));

				}
			}

		if (rightCensored != null)
			for (int i = 0; i < rightCensored.length; ++i) {
				if (rightCensored[i] > 0.0
						&& samplingTool.isSelected(rightCensored[i])) {
					processSamplingRecord(theSamplingStore,
							samplingTool.getFreqSelected(), timePoints[i],
							Double.MAX_VALUE,
							StatusType.toInt(StatusType.RightCensored));

				}
			}

		if (intervalCensored != null)
			for (final Map.Entry<DDPair, Double> entry : intervalCensored.entrySet()) {
				if (samplingTool.isSelected(entry.getValue())) {
					processSamplingRecord(theSamplingStore,
							samplingTool.getFreqSelected(),
							entry.getKey().first,
							entry.getKey().second,
							StatusType.toInt(StatusType.IntervalCensored));
				}
			}

	}

	/**
	 * Writes [leftTime, rightTime, data] into a three-column store and drops non-positive counts.
	 */
	private void processRecord(final LTDataStoreImpl theStore,
			final double data, final double leftTime, final double rightTime) {
		if (data > 0.0) {
			final double[] record = new double[3];
			record[0] = leftTime;
			record[1] = rightTime;
			record[2] = data;

			theStore.addRecord(record);
		}
	}

	/**
	 * Works like processRecord but adds the status code as a fourth column, matching the
	 * four-column sampling store.
	 */
	private void processSamplingRecord(final LTDataStoreImpl theSamplingStore,
			final double data, final double left_time,
			final double right_time, final double type) {
		if (data > 0.0) {
			final double[] record = new double[4];
			record[0] = left_time;
			record[1] = right_time;
			record[2] = data;
			record[3] = type;

			theSamplingStore.addRecord(record);
		}
	}

	/**
	 * Each record adds its left end as a non-right-boundary point. It also adds its right end as a
	 * right-boundary point, unless that end is Double.MAX_VALUE. Order and duplicate handling
	 * follow DPLifeTimePoint's comparison.
	 */
	public TreeSet<DPLifeTimePoint> processTimePoints(
			final LTDataStoreImpl records) {
		final TreeSet<DPLifeTimePoint> ltPoints = new TreeSet<DPLifeTimePoint>();
		DPLifeTimePoint pt;
		// we have records with starttime, endtime and count
		final Traversable<double[]> it = records.getIterator();
		while (it.hasNext()) {
			final double[] record = it.next();

			// get the order on the timepoints and create TreeSet
			pt = new DPLifeTimePoint(record[0]); // left point is set as
			// not-right boundary of
			// interval
			pt.setIsRightBoundary(false);
			ltPoints.add(pt);
			if (record[1] != Double.MAX_VALUE) { // right boundary of
				// interval
				pt = new DPLifeTimePoint(record[1]);
				pt.setIsRightBoundary(true);
				ltPoints.add(pt);
			}
		}
		return ltPoints;
	}

	/**
	 * Walks the ordered points, remembers the latest left end, and closes an interval at the first
	 * right end that follows it. For points L2, L4, R5, R7 the result is the single interval [4,
	 * 5]: L4 replaces L2, and R7 is skipped because no left end is pending. The value -1 marks
	 * that no left end is pending.
	 */
	public void computeTurnbullIntervals(final List<Double> leftEnds,
			final List<Double> rightEnds,
			final TreeSet<DPLifeTimePoint> ltPoints) {
		final DDPair ddPair = new DDPair(-1, -1);
		for (final DPLifeTimePoint timePoint : ltPoints) {
			if (!timePoint.getIsRightBoundary())
				ddPair.first = timePoint.getLifeTimePoint();
			else {
				if (ddPair.first == -1) {
					continue;
				}
				ddPair.second = timePoint.getLifeTimePoint();
				leftEnds.add(new Double(ddPair.first));
				rightEnds.add(new Double(ddPair.second));
				ddPair.first = -1;
			}
		}
		// A left end still pending after the last right boundary becomes an interval open to
		// Double.MAX_VALUE, but only when it is above zero.
		if (ddPair.first > 0) {
			leftEnds.add(new Double(ddPair.first));
			rightEnds.add(new Double(Double.MAX_VALUE));
		}
	}

	/**
	 * Builds intervals from the time at each block's second index, so blockIndex must not be
	 * empty. For block times 5, 8 and 12 the intervals are [0, 5], [5, 8] and [8, 12]. If the
	 * first time is 0, the leading [0, ...] interval is left out.
	 */
	public void computeTurnbullIntervals(final List<Double> leftEnds,
			final List<Double> rightEnds, final double[] timePoints,
			final List<IIPair> blockIndex) {
		// A single block at time 0 yields the one degenerate interval [0, 0].
		if (blockIndex.size() == 1 && timePoints[blockIndex.get(0).second] == 0) {
			// only one time point interval is zero, return 0.,0.
			leftEnds.add(new Double(0.));
			rightEnds.add(new Double(0.));
		} else {
			// required to add a point of left-censored events
			if (timePoints[blockIndex.get(0).second] != 0) {
				leftEnds.add(new Double(0.));
				rightEnds.add(new Double(timePoints[blockIndex.get(0).second]));
			}

			for (int i = 1; i < blockIndex.size(); ++i) {
				final IIPair leftIndex = blockIndex.get(i - 1);
				final IIPair rightIndex = blockIndex.get(i);
				leftEnds.add(new Double(timePoints[leftIndex.second]));
				rightEnds.add(new Double(timePoints[rightIndex.second]));
			}
		}
	}

	/**
	 * Uses the settings' Turnbull interval factor as the widening eps for exact times and keeps
	 * the built store in the field. Returns null when fewer than two intervals result.
	 */
	public IntervalCensoredUtils createIntervalCensoredUtils(
			final Settings settings, final double[] unCensored,
			final double[] leftCensored, final double[] rightCensored,
			final Map<DDPair, Double> intervalCensored, final double[] timePoints) {
		this.theStore = processRecords(unCensored, leftCensored, rightCensored,
				intervalCensored, timePoints, settings
						.getTurnbullIntervalFactor());
		final TreeSet<DPLifeTimePoint> ltPoints = processTimePoints(theStore);
		final List<Double> leftEnds = new ArrayList<Double>();
		final List<Double> rightEnds = new ArrayList<Double>();
		computeTurnbullIntervals(leftEnds, rightEnds, ltPoints);

		final int nH = leftEnds.size();
		// this happens when only one left or right censored event exist
		if (nH < 2) {
			return null;
		}
		final IntervalCensoredUtils utils = new IntervalCensoredUtils(nH,
				settings);
		utils.setLeftTurnbullEnds(ACUtils.toDArray(leftEnds));
		utils.setRightTurnbullEnds(ACUtils.toDArray(rightEnds));

		return utils;
	}

	/**
	 * Refills both store fields from the counts with no interval-censored map, but takes the
	 * intervals from blockIndex rather than from the store. beta is passed on unchanged.
	 */
	public IntervalCensoredUtils createIntervalCensoredUtils(
			final Settings settings, final double[] unCensored,
			final double[] leftCensored, final double[] rightCensored,
			final double[] timePoints, final List<IIPair> blockIndex,
			final double[] beta) {
		this.theStore = processRecords(unCensored, leftCensored, rightCensored,
				null, timePoints, settings.getTurnbullIntervalFactor());

		final List<Double> leftEnds = new ArrayList<Double>();
		final List<Double> rightEnds = new ArrayList<Double>();
		computeTurnbullIntervals(leftEnds, rightEnds, timePoints, blockIndex);

		final IntervalCensoredUtils utils = new IntervalCensoredUtils(
				rightEnds.size(), 1);

		utils.setLeftTurnbullEnds(ACUtils.toDArray(leftEnds));
		utils.setRightTurnbullEnds(ACUtils.toDArray(rightEnds));

		utils.setBeta(beta);

		return utils;
	}

	/**
	 * @return the theStore
	 */
	public LTDataStoreImpl getTheStore() {
		return theStore;
	}

	/**
	 * @return the theSamplingStore
	 */
	public LTDataStoreImpl getTheSamplingStore() {
		return theSamplingStore;
	}

	/**
	 * @param theStore
	 *            the theStore to set
	 */
	public void setTheStore(final LTDataStoreImpl theStore) {
		this.theStore = theStore;
	}

	/**
	 * Passing null switches sampling off for later processRecords and reSamplerRecord calls.
	 */
	public void setSamplingTools(final LeftIntervalSamplingTool samplingTools) {
		samplingTool = samplingTools;
	}

}
