package com.qualara.ac.linear.base;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;

import java.util.List;

/** The cached sample data record channel. */
public class LECachedRecordChannel implements RecordChannel {
    private DataModel dm = null;
    private List<double[]> data = null;
    private LECachedRecordIterator iterator = null;
    private String name = "GLE_CACHED_SMAPLE_DATA";
    
    /**
     * The constructor.
     *
     * @param dm        The input datamodel.
     * @param cachedData        The data.
     */
    public LECachedRecordChannel(DataModel dm, List<double[]> cachedData) {
        // The data model is kept only as given; this class never derives it from the cached rows.
        this.dm = dm;
        data = cachedData;
        if (data != null) {
            // With null data no iterator is built, so getRecordIterator later returns null instead
            // of failing here.
            iterator = new LECachedRecordIterator(data);
        }
    }
    
    /**
     * The constructor.
     * 
     * @param cachedData        The data.
     */
    public LECachedRecordChannel(List<double[]> cachedData) {
        // This form leaves the data model null, so getDataModel returns null for channels built
        // this way.
        this.data = cachedData;
        if (data != null) {
            iterator = new LECachedRecordIterator(data);
        }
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
        // Every call hands back the same iterator rewound to the first row, so two callers share
        // one position.
        if (iterator != null) {
            iterator.setPos(0);
            return iterator;
        } else {
            return null;
        }
    }

    /** 
     * Set the name.
     * 
     * @param name  The name string.
     */
    public void setName(String name) {
        this.name = name;
    }
 
}
