/*
 * Maps cyclic time codes, built by CyclicsEncoder as mixed-radix numbers, to array indexes after
 * dropping the last aggreLevel components of the settings' range list. Start and end are floored
 * so those components sit at their minimum, and one index step spans the product of their periods.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.util.List;

import org.apache.log4j.Logger;

public class CyclicsConvertor extends AbstractDateTimeConvertor {

	private static final Logger log = Logger.getLogger(CyclicsConvertor.class);

	private long startOffset;
	
	private long divParam;
	
	private CyclicsEncoder cyclicEncoders;
	
	public CyclicsConvertor(double startTime, double endTime, ConvertorSettings settings) {
		super(startTime, endTime, settings);
		
		cyclicEncoders = new CyclicsEncoder(settings.getCyclicRangeList());
		
		this.start = cyclicEncoders.floorTime(startTime, settings.getAggreLevel());
		this.end = cyclicEncoders.floorTime(endTime, settings.getAggreLevel());
		if (log.isDebugEnabled()) {
			log.debug("Floored start time: " + timeFuns.time2String(start, settings.getTimeInterval()));
			log.debug("Floored end time: " + timeFuns.time2String(end, settings.getTimeInterval()));
		}
		
		List<CyclicValidRange> cyclicRangeList = settings.getCyclicRangeList();
		// Cyclic range size is the base of divide operation
		divParam = 1;
		// E.g. with a last range of period 12 and aggreLevel 1, divParam is 12, so a floored start
		// of 24 and end of 36 give 2 points.
		for (int i = cyclicRangeList.size() - 1, count = 0; i >= 0 && count < settings.getAggreLevel(); i--, count++) {
			divParam *= cyclicRangeList.get(i).getPeriod(); 
		}
		startOffset = (long)start;
		numOfPoints = (int) ((end - start) / (double)divParam + 1);
	}
	
	@Override
	public int mapTime2Index(double timeVal) {
		if (!isValid(timeVal)) {
			return -1;
		}
		
		long lVal = (long)timeVal;
		// Offset from the floored start divided by divParam; with start 24 and divParam 12, code
		// 28 maps to index 0.
		int result = (int)((lVal - startOffset) / divParam);
		return result;
	}
	
	@Override
	public double mapIndex2Time(int index) {
		if (index < 0) {
			return MissingValue.getMissing();
		}
		return startOffset + (long)index * divParam;
	}

	@Override
	public boolean isValid(double timeVal) {
		return super.isValid(timeVal) && Power.isInteger(timeVal);
	}
	
}
