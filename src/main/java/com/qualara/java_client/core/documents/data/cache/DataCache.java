/*
 * Keeps a client-side cache of data pages, each a block of rows by columns of one data set, so
 * cell lookups can be answered at once while missing pages are requested asynchronously from the
 * server through the spec's data package. attachCache must run first: it resolves the data source,
 * keeps a clone of the spec and registers this object as a package listener on a background
 * thread. Each page request is recorded in the pending list. processMessage hands server data
 * responses to handleServerGetDataMsg, which matches each one against that list. A matched
 * response is stored as a page, pages are pruned by overlap and by a count limit, and observers
 * are told which rows arrived. mColumnInfos maps column numbers to the column ids used in requests
 * and in the change messages sent by setCellValue, and most state changes run under mCacheLock,
 * which the message path shares.
 */
package com.qualara.java_client.core.documents.data.cache;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.server.messages.DataEditorMsg.CellValue;
import com.qualara.java_client.core.server.messages.DataEditorMsg.ClGetDataMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.RowRange;
import com.qualara.java_client.core.server.messages.DataEditorMsg.SetCellValuesMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.SrvGetDataMsg;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.packages.IPackageListener;

import java.awt.Rectangle;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * Serves views through IDataCache and receives server responses through IPackageListener, so both
 * sides touch the same page and request lists.
 */
public class DataCache implements IDataCache, IPackageListener {


    /**
     * Thirty seconds in milliseconds; isRequestPending drops requests older than this, so a page
     * whose response never came can be requested again.
     */
    private final static long REQUEST_TIMEOUT = 1000L * 30;


    /////////////////////////////////////////////////////////////////////////////////////
    /**
     * class CacheLock used for synchronization
     */
    class CacheLock {
    }



    /////////////////////////////////////////////////////////////////////////////////////
    /**
     * class PendingRequest keeps information about a data page requested from the server
     */
    private class PendingRequest {
        /**
         * First row of the requested page; satisfyPendingRequest needs the response's request
         * range to start at exactly this row.
         */
        private long mRowStart;
        /**
         * Index into mColumnInfos of the first requested column.
         */
        private int mColStart;
        /**
         * Wall-clock milliseconds when the request was made; the low 32 bits also go to the server
         * as the message's time counter.
         */
        private long mTimeStamp;
        PendingRequest(long timeStamp, long rowStart, int colStart) {
            mTimeStamp = timeStamp;
            mRowStart = rowStart;
            mColStart = colStart;
        }
        long getRowStart() {
            return mRowStart;
        }
        public int getColStart() {
            return mColStart;
        }
        long getTimeStamp() {
            return mTimeStamp;
        }
    }


    /////////////////////////////////////////////////////////////////////////////////////
    /**
     * used for synchronization
     */
    private final CacheLock mCacheLock = new CacheLock();

    /**
     * list of column information used to retrieve data from server
     */
    private Vector<CacheColumnInfo> mColumnInfos = null;
    
    /**
     * info needed to identify data package and data file
     */
    private ICacheSpec mSpec = null;
    
    /**
     * dynamically allocated list of cached data pages
     */
    private LinkedList<ICachePage> mCachedPages = new LinkedList<ICachePage>();
    
    /**
     * list of registered observers
     */
    private Vector<ICacheObserver> mObservers = new Vector<ICacheObserver>();
    
    /**
     * list of pending requests
     */
    private Vector<PendingRequest> mPendingRequests = new Vector<PendingRequest>();
    
    /**
     * Set by attachCache from the spec's data set id; it supplies the row and column counts,
     * variable indices, data set id and case sequence number.
     */
    private ISpssDataSrc mDataSource = null;
    
    /**
     * used to turn caching on or off
     */
    private boolean mCacheOn = true;
    
    /**
     * Only stored and returned; nothing in this class counts it down or waits on it.
     */
    private CountDownLatch mLatch;


    /**
     * Sets no state; attachCache must run before pages can be requested or changes sent.
     */
    public DataCache() {

    }


    @Override
    public boolean attachCache(ICacheSpec spec) {
        synchronized (mCacheLock) {
            try {
                // Schedules removal of any previous listener and drops the old pages and column
                // infos. Column infos therefore have to be set again after attaching.
                detachCache();

                mDataSource = DataMgr.getDataMgr().getDataSource(spec.getDataSetId());
                // mSpec is set even when no data source is found and the method returns false.
                mSpec = (ICacheSpec) spec.clone();
                if (mDataSource == null) {
                    assert(false);
                    return false;
                }


                // the package listener is added on a separate thread
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (mSpec != null &&
                                mSpec.getDataPackage() != null) {
                            mSpec.getDataPackage().addPackageListener(DataCache.this);
                        }

                    }
                });
                t.start();

                return true;
            }
            catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return false;
            }
        }
    }


    @Override
    public boolean detachCache() {
        synchronized (mCacheLock) {
            // The final local keeps the spec being detached for the removal thread, because mSpec
            // is set to null straight after.
            final ICacheSpec spec = mSpec;

            // the package listener is removed on a separate thread
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (spec != null) {
                        spec.getDataPackage().removePackageListener(DataCache.this);
                    }
                }
            });
            t.start();

            mSpec = null;
            
            if (mColumnInfos != null) mColumnInfos.clear();
            
            mCachedPages.clear();

        }

        return true;
    }

    /**
     * Pages index columns by position, so any change of layout empties the cache first; the vector
     * is copied so later changes to the caller's vector do not move columns.
     */
    public void setColumnInfoVector(Vector<CacheColumnInfo> columns) {
        synchronized (mCacheLock) {
            clearCache();
            mColumnInfos = new Vector<CacheColumnInfo>(columns);
        }
    }

    /**
     * Returns the live vector, not a copy, and reads it without taking the lock.
     */
    public Vector<CacheColumnInfo> getColumnInfoVector() {
        return mColumnInfos;
    }

    @Override
    public void addColumn(CacheColumnInfo col, boolean preLoadData) {
        synchronized (mCacheLock) {
            clearCache();
            
            addColumnInfo(col);
            
            // Preloads from row 0, column 0: with a limit of 12 pages it asks for 12 >> 2 = 3
            // pages, with 3 or fewer it asks for that many. mSpec must be set, as it is
            // dereferenced here.
            if (preLoadData) {
                pageAhead(0L, 0, 
                    mSpec.getNbrOfPages() > 3? mSpec.getNbrOfPages() >> 2 : mSpec.getNbrOfPages());
            }
        }
    }

    @Override
    public void deleteColumn(LocallyUniqueId colId) {
        synchronized (mCacheLock) {
            clearCache();
            
            // The variable's index in the data source is used as its position in mColumnInfos, so
            // both orders are expected to match.
            int sdss1Index = mDataSource.findVarIndex(colId);
            
            if (sdss1Index > -1 && sdss1Index < mColumnInfos.size()) {         
                mColumnInfos.removeElementAt(sdss1Index);
            }
            else {
                assert(false);
            }
        }
    }

    @Override
    public void modifyColumn(CacheColumnInfo col) {
        synchronized (mCacheLock) {
            clearCache();

            int sdss1Index =  mDataSource.findVarIndex(col.getColumnId());
            
            if (sdss1Index > -1 && sdss1Index < mColumnInfos.size()) {
            
                // The old entry is found by id and the new one inserted at the data-source index,
                // so a column whose variable moved is moved in the cache too.
                int cacheIndex = findColumnIndex(col.getColumnId());                    

                mColumnInfos.removeElementAt(cacheIndex);
                mColumnInfos.insertElementAt(col, sdss1Index);
            }
            else {
                assert(false);
            }
        }

    }

    /**
     * method returns a cached obs
     * called by the view to get a cell value.
     * @param rowNbr Row of value
     * @param columnNbr Column of value
     * @return Returns an obs object
     */
    @Override
    public OBS getCellValue(long rowNbr, int columnNbr) {

        // Stays null when caching is off or the position is outside the data source.
        OBS obs = null;

        if (mCacheOn && validateCellPos(rowNbr, columnNbr)) {
            synchronized (mCacheLock) {
                ICachePage page = getPage(rowNbr, columnNbr);

                // On a miss one page starting at this exact row is requested, and the placeholder
                // is returned. The real value can be read once observers get rowsCached for that
                // range.
                if (page == null) {
                    // we will get the data eventually, request it
                    pageAhead(rowNbr, columnNbr, 1);
                    obs = CachePage.getIndeterminateObs();
                }
                else {
                    obs = page.getCellValue(rowNbr, columnNbr);
                }
            }

        }
        return obs;

    }


    @Override
    public void setCellValue(long rowNbr, int colNbr, OBS obs, boolean notifyServer) {
        synchronized (mCacheLock) {
            ICachePage page = getPage(rowNbr, colNbr);
            boolean mustAddRequest = false;
            boolean invalidateCache = false;

            // A cached page is updated in place; an uncached one is fetched again only while
            // caching is on.
            if (page == null) {
                // the page is not cached, so drop any pending request
                // for it and request fresh data

                if (mCacheOn) {
                    invalidateCache = true;
                    mustAddRequest = true;
                }
            }
            else {
                page.setCellValue(rowNbr, colNbr, obs);
            }

            // Runs whether or not the page is cached, so the server gets every change made with
            // notifyServer set.
            if (notifyServer) {
                // mark the data source as modified
                mDataSource.setModified(true);
                // send change to server
                fireServerChangeNotification( rowNbr, colNbr, obs);
            }

            if (mustAddRequest) {
                // Removes a pending request that starts at this row and whose first column lies in
                // the page width from colNbr. A reply to it is then ignored, and isRequestPending
                // no longer blocks the fresh request.
                satisfyPendingRequest( -1, rowNbr, colNbr, mSpec.getNbrColumnsOnPage() );
            }

            if (invalidateCache) {
                // Asks for two pages starting at this row; the request is queued after the change
                // message built above.
                pageAhead(rowNbr, colNbr, 2);
            }
        }
    }


    @Override
    public void invalidateRowPage(long rowNbr) {
        synchronized (mCacheLock) {
            // Steps across the columns one page width at a time; with 25 columns and 10 per page
            // it visits columns 0, 10 and 20.
            for (int columnNbr = 0; columnNbr < mColumnInfos.size(); 
                columnNbr += mSpec.getNbrColumnsOnPage()) {

                satisfyPendingRequest( -1, rowNbr, columnNbr, mSpec.getNbrColumnsOnPage() );

                ICachePage page = getPage(rowNbr, columnNbr);
                // Loops because overlapping pages can cover the same cell; getPage returns only
                // the first one each time.
                while (page != null) {
                    mCachedPages.remove(page);
                    page = getPage(rowNbr, columnNbr);
                }
            }
        }
    }

    /**
     * set the operating state of the cache as "on" or "off"
     * @param mOn
     */
    @Override
    public void setCacheState(boolean mOn) {
        // Going from off to on drops pages and pending requests so later lookups fetch again.
        // Going off keeps the pages, but getCellValue returns null until caching is back on.
        if (mOn && !mCacheOn) {
            clearCache();
        }

        mCacheOn = mOn;
    }


    @Override
    public boolean getCacheState() {
        return mCacheOn;
    }


    @Override
    public void addObserver( ICacheObserver observer ) {
        // Duplicates are ignored; observers are notified in the order they were added.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }


    @Override
    public void removeObserver( ICacheObserver observer ) {
        if (mObservers.contains(observer)) {
            mObservers.remove(observer);
        }
    }

    @Override
    public void clearCache() {
        synchronized (mCacheLock) {
            mCachedPages.clear();
            // With the pending list empty, responses still in flight find no match and are dropped
            // by handleServerGetDataMsg.
            mPendingRequests.clear();
        }
    }


    /**
     * method requests data pages from the server asynchronously
     * @param rowNbr
     * @param columnNbr
     * @param nbrAheadToCache
     */
    @Override
    public void pageAhead(long rowNbr, int columnNbr, int nbrAheadToCache ) {
        if (mSpec == null) {
            // attach has not been called
            return;
        }

        // A row count of -1 is treated as unknown, and then no upper limit is applied.
        long nbrOfRows = mDataSource.rowCount();

        // Example with 100 rows per page: rowNbr 250 and a count of 3 give pages starting at 250,
        // 350 and 450. Requests begin at the given row, not at a page boundary.
        for (int i = 0; i < nbrAheadToCache; ++i) {
            // need to check upper boundary
            if ((nbrOfRows > -1L) && (nbrOfRows < rowNbr)) {
                return;
            }

            ICachePage page = getPage(rowNbr, columnNbr);

            if (page == null) {
                requestPage(rowNbr, columnNbr);
            }

            rowNbr += mSpec.getNbrOfRows();
        }
    }


    /**
     * method requests data pages from the server
     * @param rowNbr
     * @param columnNbr
     * @param pagesBehindToCache
     */
    @Override
    public void pageBehind(long rowNbr, int columnNbr, int pagesBehindToCache ) {
        // stop at the lower boundary
        for (int i = 0; i < pagesBehindToCache && rowNbr > 0; ++i, rowNbr -= mSpec.getNbrOfRows()) {
            if (rowNbr < 0) rowNbr = 0;

            ICachePage page = getPage(rowNbr, columnNbr);

            if (page == null) {
                requestPage(rowNbr, columnNbr);
            }
        }
    }

    /**
     * the core of our cache, incoming pages will be placed in our cache table
     * so we can provide them synchronously to the data model
     */
    @Override
    public boolean processMessage(DataMsgWrapper msg) {
        boolean processed = false;

        if (msg.getDataMsg() instanceof SrvGetDataMsg) {
            SrvGetDataMsg getData = (SrvGetDataMsg) msg.getDataMsg();
            // Only data responses for this cache's data set are processed and return true; the id
            // check runs before the lock is taken.
            if (mDataSource != null && getData.getDataSetId().equals(mDataSource.getDataSetId())) {
                processed = true;

                synchronized (mCacheLock) {
                    handleServerGetDataMsg(msg);
                }
            }
        }
        return processed;
    }


    @Override
    public boolean isCellCached(long rowNbr, int columnNbr) {
        boolean isCached = false;

        synchronized (mCacheLock) {
            ICachePage page = getPage(rowNbr, columnNbr);

            // Only stored pages count; a pending request for the cell does not.
            isCached = (page != null);
        }

        return isCached;
    }


    @Override
    public void fireServerChangeNotification(long rowNbr, int columnNbr, OBS obs) {
        // send the cell change to the server
        SetCellValuesMsg setVal = new SetCellValuesMsg();

        setVal.initialize();
        setVal.setDataSetId(mDataSource.getDataSetId());
        setVal.setOriginator(ORIGINATOR_ID.DATAMGR_ORIGINATOR);
        setVal.setDataSetVersion(mDataSource.currentCaseSequenceNumber());
        setVal.setUndoFlag(false);

        // columnNbr indexes mColumnInfos, so it must lie within the current column layout.
        LocallyUniqueId columnId = (LocallyUniqueId) mColumnInfos.get(columnNbr).getColumnId();
        CacheColumnInfo.Type columnType = (CacheColumnInfo.Type) mColumnInfos.get(columnNbr).getColumnType();

        setVal.addCellValue(new CellValue(rowNbr, columnId, columnType, obs));
        
        ICacheSpec spec = mSpec;
        spec.getDataPackage().sendAsyncMessage(setVal);

    }

    /**
     * stores a count down latch
     * @param latch count down latch that can be blocked on
     */
    @Override
    public void setCountDownLatch(CountDownLatch latch) {
        mLatch = latch;
    }
    /**
     * returns the stored count down latch
     * @return stored latch or null
     */
    @Override
    public CountDownLatch getCountDownLatch() {
        return this.mLatch;
    }
    
    /////////////////////////////////////////////////////////////////////////////////////
    /**
     * private methods
     */
    
    //
    // called when data for one of our requests has returned
    //
    private void handleServerGetDataMsg(DataMsgWrapper msg) {
        ByteBuffer obsBuf = null;
        ByteBuffer flagBuf = null;
        Vector columns = null;

        SrvGetDataMsg dataMsg = (SrvGetDataMsg) msg.getDataMsg();

        columns = dataMsg.getColumnInfo();
        obsBuf = dataMsg.getObsBuffer(true);
        flagBuf = dataMsg.getFlagBuffer(true);

        RowRange requestRange = dataMsg.getRequestRange();
        // The response range is copied into a new RowRange object before it is used.
        RowRange responseRange = new RowRange(dataMsg.getResponseRange().getStartOfRange(), 
            dataMsg.getResponseRange().getEndOfRange());

        // An empty reply returns before the pending request is removed, so that area is not
        // requested again until the 30-second timeout passes.
        if (columns == null || columns.size() == 0 ||
            obsBuf == null || obsBuf.limit() == 0) {

            // nothing to cache
            return;
        }

        // Both ends of the range are inclusive: 100 to 199 gives 100 rows.
        int nbrOfRows = (int) ( responseRange.getEndOfRange() - responseRange.getStartOfRange() ) + 1;
        if (nbrOfRows <= 0) return;

        // A first column that is not found in mColumnInfos is treated as column 0.
        int colPos = getFirstColumn(columns );

        // Matches by time counter and by the request's start row, not the response's. Example: a
        // request for row 200, column 10, answered with columns 10 to 19, gives colPos 10, and 10
        // <= 10 < 20 matches.
        if (satisfyPendingRequest( dataMsg.getTimeCounter(), requestRange.getStartOfRange(), colPos, columns.size() ) == false) {
            // ignore this response as we have no request for it.
            return;
        }

        addPage(new CachePage( columns, obsBuf, responseRange.getStartOfRange(), nbrOfRows, colPos, flagBuf ));

        // Called while the lock is still held, because processMessage wraps this method in
        // mCacheLock.
        notifyObservers( responseRange );

    }

    private int getFirstColumn(Vector<CacheColumnInfo> columns ) {
        int pos = 0;
        CacheColumnInfo firstColumn = columns.get(0);
        for (CacheColumnInfo col : mColumnInfos ) {
            if (col.getColumnId().equals(firstColumn.getColumnId())) return pos;
            pos++;
        }

        return 0;
    }

    private boolean satisfyPendingRequest(int reqTimeStamp, long rowNbr, int columnNbr, int nbrColumns) {

        boolean isPending = false;
        
        Vector<PendingRequest> removeList = new Vector<PendingRequest>();

        for (PendingRequest req : mPendingRequests) {
            boolean handleTimeStamp = false;
            // A time stamp of -1 matches any request. Otherwise the stored long is cut to int so
            // it can be compared with the counter requestPage sent.
            if ( (int) req.getTimeStamp() == reqTimeStamp || reqTimeStamp == -1) {
                handleTimeStamp = true;
            }

            // The row must match exactly, and the request's first column must fall in [columnNbr,
            // columnNbr + nbrColumns); at most one request is removed.
            if (handleTimeStamp && rowNbr == req.getRowStart() &&
                columnNbr <= req.getColStart() &&
                columnNbr + nbrColumns > req.getColStart()
                ) {

                isPending = true;
                removeList.add(req);
                break;
            }
        }

        for (PendingRequest removeReq : removeList) {
            mPendingRequests.remove(removeReq);
        }

        return isPending;
    }

    private boolean isRequestPending(long rowNbr, int colNbr) {


        // iterate through request list in reverse
        // remove any timedout requests
        for (int i = mPendingRequests.size() - 1; i >= 0; -- i) {
            PendingRequest req = (PendingRequest) mPendingRequests.get(i);

            Calendar now = Calendar.getInstance();
            if (now.getTimeInMillis() - req.getTimeStamp() > REQUEST_TIMEOUT) {
                // move the request out of the list
                mPendingRequests.remove(req);
            }
            else {

                // Uses the spec's current page sizes to test whether the cell falls inside the
                // page the request asked for.
                if (mSpec != null &&

                    rowNbr >= req.getRowStart() &&
                    rowNbr < req.getRowStart() + mSpec.getNbrOfRows() &&
                    colNbr >= req.getColStart() &&
                    colNbr < req.getColStart() + mSpec.getNbrColumnsOnPage()
                    ) {
                    // we have a pending request so we return without
                    // sending another request to the server
                    return true;
                }
            }
        }

        return false;
    }

    private boolean validateCellPos(long rowNbr, int columnNbr) {
        // check to see if there is a DataSource object for this
        if (mDataSource == null) {
            return false;
        }

        long nbrOfRows = mDataSource.rowCount();
        
        // make sure the cell position goes to an existing cell
        if ((nbrOfRows != -1L && (rowNbr < 0L || rowNbr >= nbrOfRows)) ||
            columnNbr < 0 || columnNbr >= mDataSource.columnCount()) {

            return false;
        }

        return true;
    }


    /**
     * inserts the column info at the position of its variable in the data source
     * @param col - column to be added
     */
    private void addColumnInfo(CacheColumnInfo col) {
        
        int sdss1Index =  mDataSource.findVarIndex(col.getColumnId());

        if (mColumnInfos == null) {
            mColumnInfos = new Vector<CacheColumnInfo>();
        }

        int nbrCols = mColumnInfos.size();
        // An index past the end is clamped so the column is appended.
        if (sdss1Index > nbrCols ) {
            // then add to the end of the list
            sdss1Index = nbrCols;
        }

        mColumnInfos.insertElementAt(col, sdss1Index);

    }

    private ICachePage getPage(long rowNbr, int columnNbr) {
        ICachePage page = null;

        // Returns the first covering page in list order; since addPage keeps pages ordered by
        // start row, an earlier-starting page wins.
        for (ICachePage p : mCachedPages ) {

            if (p.getRowStart() <= rowNbr &&
                p.getRowStart() + p.getRowCount() > rowNbr &&
                p.getColStart() <= columnNbr &&
                p.getColStart() + p.getColCount() > columnNbr) {
                // we already have the page cached
                page = p;
                break;
            }
        }

        return page;
    }


    private void addPage(ICachePage page) {
        // we want to keep the rows sorted
        boolean pageAdded = false;
        int pos = 0;
        for (ICachePage p : mCachedPages) {

            // Inserting before the first page with an equal or later start keeps the list sorted
            // by start row. Among pages with the same start, the newest comes first.
            if (p.getRowStart() >= page.getRowStart()) {
                mCachedPages.add(pos, page);
                pageAdded = true;
                break;
            }

            pos++;
        }

        if (!pageAdded) {
            mCachedPages.add(mCachedPages.size(), page);
        }

        // Eviction runs before overlap pruning.
        checkCacheSize();

        validateCache();
    }

    /**
     * function finds the position of a column in the column info list
     * @param colId
     * @return position of the column, or -1 if not found
     */
    private int findColumnIndex(LocallyUniqueId colId) {
        int position = -1;

        for (int i = 0; i < mColumnInfos.size(); ++i) {
            CacheColumnInfo col = (CacheColumnInfo) mColumnInfos.get(i);
            if (col.getColumnId().equals(colId)) {
                position = i;
                break;
            }
        }

        return position;
    }

    private void validateCache() {
        // Pages are collected first and removed afterwards, because removing from the list while
        // iterating it would fail.
        LinkedList<ICachePage> deleteList = new LinkedList<ICachePage>();

        for (ICachePage page : mCachedPages) {
            // check to see if this page is covered by newer pages
            if (checkOverlap (page)) {
                deleteList.add(page);
            }

        }

        for (ICachePage page : deleteList) {
            mCachedPages.remove(page);
        }
    }


    private boolean checkOverlap(ICachePage page) {
        boolean remove = false;

        long time = page.getTimeStamp();
        // Columns map to x and rows to y.
        Rectangle r1 = new Rectangle(page.getColStart(), (int)page.getRowStart(), page.getColCount(), page.getRowCount());

        for (ICachePage p : mCachedPages ) {

            // only compare against newer pages
            if (p.getTimeStamp() <= time) continue;


            Rectangle r2 = new Rectangle(p.getColStart(), (int)p.getRowStart(), p.getColCount(), p.getRowCount());
            // perform the intersect check on these two cache pages
            Rectangle r3 = null;

            // A newer page whose rows lie strictly inside this page's row span does not reduce it.
            if (r1.intersects(r2) &&
                !(r2.y > r1.y && r2.getMaxY() < r1.getMaxY())) {
                // intersection found
                r3 = r1.intersection(r2);
            }
            else {
                // no intersect produced
                continue;
            }

            // Prune the contiguous columns first
            r3.width -= Math.min(r1.x, r3.x) - r3.x;
            r3.height -= Math.min(r1.y, r3.y) - r3.y;
            // Remove this region
            r1.width -= r3.width;
            r1.height -= r3.height;

            if (r1.isEmpty()) {
                ComponentState.trace1("Cache page removed", 8192);
                remove = true;
                break;
            }
        }

        return remove;
    }


    //
    // eliminates the oldest pages while the cache holds more
    // pages than allowed
    private void checkCacheSize() {
        if (mSpec == null) return;
        
        // Example: with a limit of 8 and 10 pages, the outer loop runs twice and removes the two
        // pages with the smallest time stamps.
        if (mCachedPages.size() > mSpec.getNbrOfPages()) {
            int nbrPagesOverLimit = mCachedPages.size() - mSpec.getNbrOfPages();
            
            for (int idx = 0; idx < nbrPagesOverLimit; ++idx ) {

                // The initial bound is large, so the first page's time stamp replaces it.
                long oldTime = 0x7FFFFFFFFFFFFFFL;
                ICachePage pageToDel = null;

                for (ICachePage p : mCachedPages) {
                    if (p.getTimeStamp() < oldTime) {
                        oldTime = p.getTimeStamp();
                        pageToDel = p;
                    }
                }


                if (pageToDel != null) {
                    mCachedPages.remove(pageToDel);
                }
            }
        }
    }

    private void requestPage(long rowNbr, int colNbr) {
        if (mSpec == null) return;
        if (mColumnInfos == null) return;
        // colNbr equal to the column count passes this check.
        if (colNbr > mColumnInfos.size() ) return;

        // Skips a duplicate request while one covering the cell is less than 30 seconds old.
        if (isRequestPending( rowNbr, colNbr)) {
            return;
        }


        ClGetDataMsg getMsg = new ClGetDataMsg();
        Vector<LocallyUniqueId> colIds = new Vector<LocallyUniqueId>();

        // One Calendar reading gives both the stored time stamp and the int counter sent to the
        // server, so satisfyPendingRequest can later match the reply.
        Calendar now = Calendar.getInstance();
        int timeCounter = (int)now.getTimeInMillis();
        mPendingRequests.add(new PendingRequest( now.getTimeInMillis(), rowNbr, colNbr));

        int nbrColumns = mColumnInfos.size();
        // Example: colNbr 20, 10 columns per page and 25 columns give columns 20 to 24.
        int endColumn = colNbr + mSpec.getNbrColumnsOnPage() < nbrColumns ?
            colNbr + mSpec.getNbrColumnsOnPage() : nbrColumns;

        for (int i = colNbr; i < endColumn; ++i) {
            CacheColumnInfo col = (CacheColumnInfo) mColumnInfos.get(i);
            colIds.add(col.getColumnId());
        }


        // The row range is inclusive: row 200 with 100 rows per page asks for 200 to 299.
        getMsg.initialize(timeCounter,
            colIds,
            new RowRange(rowNbr, rowNbr + mSpec.getNbrOfRows() - 1L),
            mDataSource.getDataSetId(),
            mDataSource.currentCaseSequenceNumber());

        ComponentState.trace1("Requesting cache page( " + colNbr + ", " + rowNbr + ", " + endColumn + ", " + (rowNbr + mSpec.getNbrOfRows()) + " )", 
            8192);


        mSpec.getDataPackage().sendAsyncMessage(getMsg);

    }

    private void notifyObservers(RowRange range) {
        for(ICacheObserver observer : mObservers) {
            observer.rowsCached(range);
        }
    }

}
