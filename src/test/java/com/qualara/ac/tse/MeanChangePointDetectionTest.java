package com.qualara.ac.tse;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.tse.statistics.impl.MeanChangePointDetection;
import com.qualara.ac.tse.statistics.impl.autounivariate.LevelShiftDection;
import com.qualara.ac.tse.statistics.impl.autounivariate.SeasonalComponentAnalysis;

import org.junit.Test;

/**
 * Statistics of the TSE: mean change points, level shifts and the seasonal analysis of series with missing values.
 * A series of one value forms a single segment and has no change point.
 */
public class MeanChangePointDetectionTest {

	@Test
	public void findsNoChangePointInASingleSegment() {
		MeanChangePointDetection mcp = new MeanChangePointDetection(0.05, 0.6);
		mcp.compute(new double[] { 5 });
		assertEquals(0, mcp.getMcpFx());
	}

	/** Missing values after the first run end it; they are not skipped as leading ones are. */
	@Test
	public void findsLevelShiftsBeforeTrailingMissingValues() {
		// The level is 1 at indices 0 to 3 and 9 at 4 to 7, followed by two NaN.
		LevelShiftDection shift = new LevelShiftDection(new double[] { 1, 1, 1, 1, 9, 9, 9, 9, Double.NaN, Double.NaN }, 2, 1.0);
		shift.compute();
		assertEquals(1, shift.getTimePointIndexs().size());
		// The shift is reported at index 3, the last point of the first level.
		assertEquals(3, shift.getTimePointIndexs().get(0).intValue());
	}

	/** Seasons 0 and 1 (of 2) hold 3, 4 and 1, 2, 2: the leading missing value does not shift them. */
	@Test
	public void keepsTheSeasonsOfValuesAfterAMissingOne() {
		// The averages alternate 3.5 and 5/3 to follow the seasons by index parity.
		double[] averages = { 3.5, 5 / 3.0, 3.5, 5 / 3.0, 3.5, 5 / 3.0 };
		SeasonalComponentAnalysis seasonal = new SeasonalComponentAnalysis(new double[] { Double.NaN, 1, 3, 2, 4, 2 },
				averages, 2, new double[] { 1, -1 }, new double[] { 1, -1 }, 0.05);
		seasonal.compute();
		// (3-3.5)² + (4-3.5)² = 0.5 for season 0, plus (1-5/3)² + 2·(2-5/3)² = 2/3 for season 1,
		// which gives 7/6.
		assertEquals(7 / 6.0, seasonal.getResidualSumSquare(), 1e-9);
		// within and between seasons add up to the total
		assertEquals(seasonal.getSumSquare(), seasonal.getResidualSumSquare() + seasonal.getSumSquareSeasonFac(), 1e-9);
	}
}
