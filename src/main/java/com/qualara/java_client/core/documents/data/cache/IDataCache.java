package com.qualara.java_client.core.documents.data.cache;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.dictionary.OBS;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/////////////////////////////////////////////////////////////////////////////////////
/**
 * interface IDataCache defines the public interface used by other classes to
 * interact with a cache.
 */
public interface IDataCache {


    /**
     * Attaching drops any previous attachment; the result is false when the data set has no data
     * source.
     */
    public boolean attachCache( ICacheSpec spec );

    public boolean detachCache();

    public void setColumnInfoVector(Vector<CacheColumnInfo> cols );

    public Vector<CacheColumnInfo> getColumnInfoVector();

    
    public void addColumn(CacheColumnInfo col, boolean preLoadData);
    
    public void deleteColumn(LocallyUniqueId colId);
    
    public void modifyColumn(CacheColumnInfo col);
    
    
    public OBS getCellValue(long rowNbr, int columnNbr);

    public void setCellValue( long rowNbr, int colNbr, OBS obs, boolean notifyServer );

    public void addObserver( ICacheObserver observer );

    public void removeObserver( ICacheObserver observer );

    public void clearCache();

    /**
     * Pages already cached or already requested are skipped; nothing is requested before
     * attachCache.
     */
    public void pageAhead(long rowIndex, int columnIndex, int pagesAheadToCache );

    public void pageBehind(long rowIndex, int columnIndex, int pagesBehindToCache );


    /**
     * sends a message to the server notifying it that a cell
     * value has been changed
     * @param rowNbr
     * @param columnNbr
     * @param obs
     */
    public void fireServerChangeNotification( long rowNbr, int columnNbr, OBS obs );


    /**
     * drops the cached pages and pending requests for the given row
     * @param rowIndex
     */
    public void invalidateRowPage( long rowIndex );



    // turn caching on or off
    public void setCacheState(boolean mOn);
    public boolean getCacheState();

    //
    // true if the cell is in a cached page
    //
    public boolean isCellCached(long rowNbr, int columnNbr);
    
    /**
     * The latch is only stored here; the cache itself never counts it down or waits on it.
     */
    void setCountDownLatch(CountDownLatch latch);
    
    CountDownLatch getCountDownLatch();


}
