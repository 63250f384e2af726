package com.qualara.ac.tse;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.tse.statistics.impl.MeanChangePointDetection;

import org.junit.Test;

/**
 * Mean change point detection of the TSE: a series of one value forms a single segment and has no change point.
 */
public class MeanChangePointDetectionTest {

	@Test
	public void findsNoChangePointInASingleSegment() {
		MeanChangePointDetection mcp = new MeanChangePointDetection(0.05, 0.6);
		mcp.compute(new double[] { 5 });
		assertEquals(0, mcp.getMcpFx());
	}
}
