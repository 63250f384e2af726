/*
 * Walks a list of double rows by index and presents each row as a Record. next reuses one
 * GLECachedRecord and just points it at the next array, so a returned record is only valid until
 * the next call.
 */
package com.qualara.ac.generalizedlinear.base;

import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.List;

/**
 * Record iterator over cached rows of doubles; the same record object is reused for each row.
 *
 */
public class GLECachedRecordIterator implements RecordIterator {
	
	public static class GLECachedRecord implements Record {
		
		private double[] record = null;
		/**
		 * One shared empty RealVal stands for every missing field.
		 */
		private DataVal missingVal = new RealVal();
		
		public GLECachedRecord() {
		}
		
		public void setData(double [] data) {
			record = data;
		}

		@Override
		public DataVal getField(int index) {
			// An index out of range, or a record with no data set, gives null.
			if((null != record)&&(index>=0) && (index < record.length)){
				if(MissingValue.isMissing(record[index]))
					return missingVal;
				else
					return new RealVal(record[index]);
			}
			return null;
		}

		@Override
		public int getNumFields() {
			return record.length;
		}
	}
	
	private List<double[]> data = null;
	private int pos =0;
	private int dataSize = 0;
	private GLECachedRecord curRec = new GLECachedRecord();
	
	public GLECachedRecordIterator(List<double[]> cachedData) {
		data = cachedData;
		// The size is captured once, so rows added to the list afterwards are never visited.
		dataSize = cachedData.size();
	}

	@Override
	public boolean hasNext() {
		return (pos < dataSize);
	}

	@Override
	public Record next() {
		curRec.setData(data.get(pos));
		++ pos;
		return curRec;
	}
	
	@Override
	public float getProgress() {
		// For example, after 3 of 12 rows the progress is 0.25. An empty list gives 0f/0f, which
		// is NaN.
		return ((float) pos)/((float) dataSize);
	}

	public void setPos(int position) {
		// There is no bounds check here, and any position at or past the size makes hasNext false.
		this.pos = position;		
	}

}
