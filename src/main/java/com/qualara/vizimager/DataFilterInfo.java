/*
 * Holds band (row) paging settings for data filtering and the current page position. The row break
 * count, cell limit and orphan tolerance are plain settings. mRowsInPage holds the cumulative last
 * row of each page, and the page start, end and total-row getters and updateActivePageIdByRow read
 * it against mCurrentPageId. Until setRowsInPage is called, those getters return 1.
 */
package com.qualara.vizimager;

import java.util.ArrayList;

public class DataFilterInfo {
	
    private String []mRowVariables;
    private boolean mDisplayRows = true;
    private int mRowBreakNumber;
    private int mMaxNumOfCellAllowed = 10000;
    private int mOrphanTolerance = 1;
    private int mCurrentPageId = 0;
    private int mTotalPageCount = 0;
    /**
     * Cumulative end row per page: with [10, 20, 25], page 0 covers rows 1-10, page 1 rows 11-20
     * and page 2 rows 21-25.
     */
    private ArrayList<Integer> mRowsInPage;
    private boolean mCachedDisplayRows;
    private ArrayList<String> mLayerVariables;
    
    
    public DataFilterInfo() {    	
    }
    
    /**
     * "rows" == "bands"
     * 
     * @param displayRows Whether display rows (or band) breaks or not
     * @param rows Number of rows per page
     * @param maxCell Maximum number of cell allowed
     * @param allowedOrphan Number of allowed orphans (either at the begining or at the end)
     */
    public DataFilterInfo(boolean displayRows, int rows, int maxCell, int allowedOrphan) {    	
    	mDisplayRows = displayRows;
        mRowBreakNumber = rows;
        mMaxNumOfCellAllowed = maxCell;
        mOrphanTolerance = allowedOrphan;
    }    

    public String[] getRowVariables() {
        return mRowVariables;
    }
    
    public void setRowVariables(String[] rowVariables) {
    	mRowVariables = rowVariables;
    }
  
    public boolean isDisplayFiltering() {
        return mDisplayRows;
    }
    
    public void setDisplayFiltering(boolean displayRows) {
    	mDisplayRows = displayRows;
    }
    
    public int getRowBreakNumber() {
        return mRowBreakNumber;
    }
    
    public void setRowBreakNumber(int rows) {
    	mRowBreakNumber = rows;
    }
    
    public int getOrphanTolerance() {
        return mOrphanTolerance;
    }

    public void setOrphanTolerance(int allowedOrphan) {
    	mOrphanTolerance = allowedOrphan;
    }
    
    public int getActivePageId() {
        return mCurrentPageId;
    }

    public void setActivePageId(int pageId) {
    	mCurrentPageId = pageId;
    }
    
    public int getTotalPageCount() {
        return mTotalPageCount;
    }

    public void setTotalPageCount(int pageCount) {
    	mTotalPageCount = pageCount;
    }
    
    public int getMaxNumOfCellAllowed() {
        return mMaxNumOfCellAllowed;
    }
              
    public void setMaxNumOfCellAllowed(int maxNumOfCell) {
    	mMaxNumOfCellAllowed = maxNumOfCell;
    }  
    
    /**
     * The start is the previous page's end plus one, so page 1 of [10, 20, 25] starts at 11; page
     * 0, or no page list, starts at row 1.
     */
    public int getPageStartRow() {
    	if (mCurrentPageId == 0 || mRowsInPage == null) {
    		return 1;
    	} else {
    		return mRowsInPage.get(mCurrentPageId - 1) + 1;
    	}
    }
    
    /**
     * Reads the active page's entry directly, so mCurrentPageId must lie within the list.
     */
    public int getPageEndRow() {
    	if (mRowsInPage == null) {
    		return 1;
    	} else {
    		return mRowsInPage.get(mCurrentPageId);
    	}
    }
    
    /**
     * The last entry is the final page's end row and so the total row count, 25 for [10, 20, 25].
     */
    public int getTotalRows() {
    	if (mRowsInPage == null) {
    		return 1;
    	} else {
    		return mRowsInPage.get(mRowsInPage.size() - 1);
    	}
    }
    
    public void setRowsInPage(ArrayList<Integer> rowsInPage) {
    	mRowsInPage = rowsInPage;
    }
    
    /**
     * Selects the first page whose end row is at or past the given row, so row 15 in [10, 20, 25]
     * gives page 1. A row beyond the last entry, or no list, leaves the active page unchanged.
     */
    public void updateActivePageIdByRow(int row) {
    	if (mRowsInPage == null) return;
    	    	    	
    	for (int i = 0; i < mRowsInPage.size(); i++) {
    		if (mRowsInPage.get(i) >= row) {
    			mCurrentPageId = i;
    			return;
    		}
    	}
    }

	public boolean isCachedDisplayRows() {
		return mCachedDisplayRows;
	}

	public void setCachedDisplayRows(boolean cachedDisplayRows) {
		this.mCachedDisplayRows = cachedDisplayRows;
	}

	public ArrayList<String> getLayerVariables() {
		return mLayerVariables;
	}

	public void setLayerVariables(ArrayList<String> layerVariables) {
		this.mLayerVariables = layerVariables;
	}
}
