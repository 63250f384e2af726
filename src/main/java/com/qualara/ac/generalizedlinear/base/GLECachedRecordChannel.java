/*
 * Exposes an in-memory list of double rows as a RecordChannel. One iterator is created at
 * construction and rewound to the start on each getRecordIterator call. Every caller therefore
 * shares a single cursor.
 */
package com.qualara.ac.generalizedlinear.base;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;

import java.util.List;

/**
 * Record channel over cached rows of doubles.
 */
public class GLECachedRecordChannel implements RecordChannel {
	
	private DataModel dm = null;
	private	List<double[]> data = null;
	private GLECachedRecordIterator iterator = null;
	private String name = "GLE_CACHED_SMAPLE_DATA";
	
	public GLECachedRecordChannel(DataModel dataModel, List<double[]> cachedData) {
		dm = dataModel;
		data = cachedData;
		// A null list leaves the iterator null, and getRecordIterator then returns null.
		if(data != null) iterator = new GLECachedRecordIterator(data);
	}
	
	/**
	 * This constructor leaves the data model null, so getDataModel returns null.
	 */
	public GLECachedRecordChannel(List<double[]> cachedData) {
		data = cachedData;
		if(data != null) iterator = new GLECachedRecordIterator(data);
	}

	@Override
	public DataModel getDataModel() {
		return dm;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public RecordIterator getRecordIterator() {
		if(iterator != null) {
			// Rewinding the shared iterator also resets any walk another caller had in progress.
			iterator.setPos(0);
			return iterator;
		}
		else return null;
	}
	
	public void setName(String name) {
		this.name = name;
	}

}
