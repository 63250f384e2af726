package com.qualara.ac.tsc.analysis.parameter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SASettingsTest {

	@Test
	public void forecastSpanIsAddedWhenNoLastValidPositionIsSet() {
		// 10 input points and a span of 3, with the last valid target position left unset (-1):
		// the series holds the 10 points and then the 3 forecast points
		SASettings settings = new SASettings();
		settings.setNumOfTimePoints(10);
		settings.setForecastSpan(3);
		// 10 + 3 = 13.
		assertEquals(13, settings.getElementCount());
	}
}
