/*
 * Keeps the current data sources, keyed by id, and the string table they all share. Sources enter
 * through createDataSource, addSource or readDataSources, which parses a stream with a
 * VizDataReader and replaces the whole set. writeDataSources hands the same set to a
 * VizDataWriter. Reader and writer both get the shared string table, so strings decoded by a read
 * are kept for later writes until releaseAllData clears it.
 */
package com.qualara.vizimager;

import com.qualara.vis.Source;
import com.qualara.vis.specification.VisualizationSpecification;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.HashMap;

/**
 * Class to handle data operation related to Viz imager.
 */
public class VizDataProcessor {
	
    /**
     * Keyed by source id, so adding a source whose id already exists replaces the earlier one.
     */
    private HashMap<String, VizDataSource> mSources = new HashMap<String, VizDataSource>();
    
	private VizStringTable		mStringTable = new VizStringTable(); 
	
	private DataFilterInfo mDataFilterInfo;
	
	/**
	 * Create and return a new data source.  
	 * 
	 * @param srcSize Size of the new source.
	 * @return New data source.
	 */
	public VizDataSource createDataSource(int srcSize)
	{
		VizDataSource source = new VizDataSource(srcSize);
		source.setStrTableRef(mStringTable);
		
		addSource(source);
		return source;
	}
	
	public VizDataReader getDataReader() {
		return new VizDataReader(mStringTable);
	}
	
	public VizDataWriter getDataWriter() {
		return new VizDataWriter(mStringTable);
	}

	public int readDataSources(ByteBuffer databuff) {
		return readDataSources(databuff,null);
	}
	
	public int readDataSources(ByteBuffer databuff, Source graphSrc) {
        int num = 0;
        
        // Existing sources are dropped first, so a failed read leaves no sources and returns 0.
        mSources.clear();
       
        VizDataReader reader = new VizDataReader(mStringTable);
        
        if (reader.readStreamData(databuff, graphSrc)) {
	        for (VizDataSource source : reader.getSources()) {
	        	mSources.put(source.getID(), source);
	        }
	       
	        // Counted after insertion, so duplicate ids in the stream count once.
	        num = mSources.size();
        }

        reader.releaseAllData();

        return num;
	}

	public ByteBuffer writeDataSources() {
		VizDataWriter writer = new VizDataWriter(mStringTable);
		
		ByteBuffer buff = writer.writeStreamData(getSources());
		
		writer.releaseAllData();
		
		return buff;
	}

    public Collection<VizDataSource> getSources() {
    	return mSources.values();
    }
    

    public void setupDateVariables(VisualizationSpecification spec)
    {
    	for (VizDataSource src : mSources.values()) {
    		src.setupDateVariables(spec);
        }
    }
    
    public boolean setDataValue(String srcId, String varName, int row, double dval) {
    	
    	// An unknown source id returns false without touching any data.
    	if (mSources == null || !mSources.containsKey(srcId)) return false;
    	
    	VizDataSource src = mSources.get(srcId);
    	
    	double[] data = src.getDoubleColumn(varName);
    	if (row > -1 && data.length > row) {
    		data[row] = dval;
    		return true;
    	} else {
    		return false;
    	}
    }
    
    public double getDataValue(String srcId, String varName, int row) {
    	
    	// Returned for an unknown source or an out-of-range row, so a stored value equal to it
    	// looks the same to callers.
    	final double invalidValue = -Double.MAX_VALUE;
    	
    	if (mSources == null || !mSources.containsKey(srcId)) return invalidValue;
    	
    	VizDataSource src = mSources.get(srcId);
    	
    	double[] data = src.getDoubleColumn(varName);
    	if (row > -1 && data.length > row) {
    		return data[row];
    	} else {
    		return invalidValue;
    	}
    }

	public void addSource(VizDataSource source) {
		// Points the source at this processor's string table even if it was built with another.
		source.setStrTableRef(mStringTable);
		mSources.put(source.getID(), source);
	}

	public void releaseAllData() {
		mSources.clear();
		mStringTable.clear();
	}

	public DataFilterInfo getDataFilterInfo() {
		return mDataFilterInfo;
	}

	/**
	 * This data filter method is used as band filter
	 *
	 * @param dataFilterInfo filter settings applied by doDataFiltering()
	 */
	public void setDataFilterInfo(DataFilterInfo dataFilterInfo) {
		mDataFilterInfo = dataFilterInfo;
	}	

	public void doDataFiltering() {
		
		// Every source gets the same settings; if setDataFilterInfo was never called they receive
		// null.
		for (VizDataSource source : this.getSources()) {
			source.doDataFiltering(mDataFilterInfo);
		}
	}
}
