/*
 * Passes a raw record iterator through a SeriesRecordIterator built with the given settings, and
 * hands callers the raw Record inside each SeriesRecord it yields. hasNext, next and getProgress
 * all delegate to that one wrapped iterator, so they share its position.
 */
package com.qualara.ac.tse.seriescollect;

import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

public class SeriesFilterRecordIterator implements RecordIterator {

	protected SeriesRecordIterator seriesRecordItrator;
	
	public SeriesFilterRecordIterator(RecordIterator rawRecordItrator,TSESettings settings) {
		
		seriesRecordItrator = new SeriesRecordIterator(rawRecordItrator, settings);
		
		
	}
	
	
	
	@Override
	public boolean hasNext() {
		
		return seriesRecordItrator.hasNext();
	}

	@Override
	public Record next() {
		
		SeriesRecord seriesRecord = seriesRecordItrator.next();
		
		// Only the raw record leaves this iterator; the SeriesRecord wrapper is not passed on.
		return seriesRecord.getRawRecord();
	}

	@Override
	public float getProgress() {
		return seriesRecordItrator.getProgress();
	}

}
