package com.qualara.java_client.core.documents.output.export;

import com.qualara.shared.export.table_export.LightTableOutputManager;
import com.qualara.vis.CustomOutputManager;
import com.qualara.vis.Visualization;

import java.awt.Dimension;
import java.awt.print.PageFormat;

/**
 * One page of a table (or a table-like model view) as printing places it: which page of the table
 * (column, row), the table's layer, the page formats of its first and later pages, the manager
 * that lays the table out and draws the page, and the table look's printing settings (fit to the
 * page, widow and orphan rows, continuation text).
 */
public class CoreTablePrintInfo {
    /**
     * The width holds the table's column of pages and the height its row.
     */
    private Dimension mPageDimension;
    private PageFormat mPageFormat;
    /**
     * A table's first page may be laid out on a different format from its later pages.
     */
    private PageFormat mFirstPageFormat;
    private CustomOutputManager mCustomManager;
    private LightTableOutputManager mLightPrintManager;
    /**
     * -1 stands for the current layer. Any other value picks a layer by index.
     */
    private int mLayerIndex = -1;
    private String[] mCurrentLayer;
    /**
     * Updated each time the table page is drawn, so it names the printed page it was last drawn
     * on.
     */
    private int mPageIndex;
    private CoreViewerItem mTableViewerItem;
    /**
     * False until set. After the last page the table's manager is no longer needed.
     */
    private boolean mLastPart;
    private Visualization mVizObj;
    /**
     * The fit flags, the widow and orphan limit and the continuation settings copy the table look.
     * They stay false, 0 or null until set.
     */
    private boolean mFitWidth;
    private boolean mFitHeight;
    private int mWidowOrphanLimit;
    private boolean mContAtTop;
    private boolean mContAtBottom;
    /**
     * Shown at the top or bottom of a page as contAtTop and contAtBottom say.
     */
    private String mContinueText;

    /** The table's page (column, row) this info prints. */
    public Dimension getPageDimension() {
        return mPageDimension;
    }

    public void setPageDimension(Dimension pageDimension) {
        mPageDimension = pageDimension;
    }

    public PageFormat getPageFormat() {
        return mPageFormat;
    }

    public void setPageFormat(PageFormat pageFormat) {
        mPageFormat = pageFormat;
    }

    public PageFormat getFirstPageFormat() {
        return mFirstPageFormat;
    }

    public void setFirstPageFormat(PageFormat firstPageFormat) {
        mFirstPageFormat = firstPageFormat;
    }

    public CustomOutputManager getCustomManager() {
        return mCustomManager;
    }

    public void setCustomOutputManager(CustomOutputManager manager) {
        mCustomManager = manager;
    }

    public LightTableOutputManager getLightPrintManager() {
        return mLightPrintManager;
    }

    public void setLightPrintManager(LightTableOutputManager manager) {
        mLightPrintManager = manager;
    }

    /** The light table's layer printed (-1: the current one). */
    public int getLayerIndex() {
        return mLayerIndex;
    }

    public void setLayerIndex(int layerIndex) {
        mLayerIndex = layerIndex;
    }

    public String[] getCurrentLayer() {
        return mCurrentLayer;
    }

    public void setCurrentLayer(String[] layer) {
        mCurrentLayer = layer;
    }

    /** The printed page this table page was last drawn on. */
    public int getPageIndex() {
        return mPageIndex;
    }

    public void setPageIndex(int pageIndex) {
        mPageIndex = pageIndex;
    }

    public CoreViewerItem getTableViewerItem() {
        return mTableViewerItem;
    }

    public void setTableViewerItem(CoreViewerItem item) {
        mTableViewerItem = item;
    }

    /** Whether this is the table's last page, after which its manager may be let go. */
    public boolean isLastPart() {
        return mLastPart;
    }

    public void setLastPart(boolean lastPart) {
        mLastPart = lastPart;
    }

    public Visualization getVizObj() {
        return mVizObj;
    }

    public void setVizObj(Visualization vizObj) {
        mVizObj = vizObj;
    }

    public boolean isFitWidth() {
        return mFitWidth;
    }

    public void setFitWidth(boolean fitWidth) {
        mFitWidth = fitWidth;
    }

    public boolean isFitHeight() {
        return mFitHeight;
    }

    public void setFitHeight(boolean fitHeight) {
        mFitHeight = fitHeight;
    }

    public int getWidowOrphanLimit() {
        return mWidowOrphanLimit;
    }

    public void setWidowOrphanLimit(int limit) {
        mWidowOrphanLimit = limit;
    }

    public boolean isContAtTop() {
        return mContAtTop;
    }

    public void setContAtTop(boolean contAtTop) {
        mContAtTop = contAtTop;
    }

    public boolean isContAtBottom() {
        return mContAtBottom;
    }

    public void setContAtBottom(boolean contAtBottom) {
        mContAtBottom = contAtBottom;
    }

    public String getContinueText() {
        return mContinueText;
    }

    public void setContinueText(String text) {
        mContinueText = text;
    }
}
