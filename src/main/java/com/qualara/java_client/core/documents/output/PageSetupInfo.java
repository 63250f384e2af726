/*
 * Keeps an output document's page settings in plain fields, each with a getter and a setter, and
 * no setter checks or converts its value. Through IPageSetupInfo only the header, footer, first
 * page number, spacing, chart size, paper source and modified flag can be read; the margins,
 * orientation and paper dimensions are reached only through this class. No setter touches the
 * modified flag, so a caller that changes a setting must also call setModified(true) for
 * isModified to report the change.
 */
package com.qualara.java_client.core.documents.output;

/**
 * The page setup of an output document (see IPageSetupInfo), as the viewer XML gives it: header,
 * footer, first page number, margins, orientation, paper size and source, space between items
 * and chart size. Sizes are kept as the XML writes them (with their units).
 */
public class PageSetupInfo implements IPageSetupInfo, Cloneable
{
    /**
     * All text settings start as empty strings, so an untouched setup returns no null from its
     * getters; a setter may still store null.
     */
    private String mHeaderHTML = "";
    private String mFootnoteHTML = "";
    /**
     * Page numbering starts at 1 unless it is set otherwise.
     */
    private int mInitPageNumber = 1;
    private String mMarginTop = "";
    private String mMarginBottom = "";
    private String mMarginLeft = "";
    private String mMarginRight = "";
    private String mReferenceOrientation = "";
    private String mPaperWidth = "";
    private String mPaperHeight = "";
    /**
     * 0 until it is set; the class accepts any number here.
     */
    private int mPaperSource = 0;
    private String mSpaceAfter = "";
    private String mChartSize = "";
    private boolean mModified = false;

    public String getHeaderHTML() { return mHeaderHTML; }

    public void setHeaderHTML(String html) { mHeaderHTML = html; }

    public String getFootnoteHTML() { return mFootnoteHTML; }

    public void setFootnoteHTML(String html) { mFootnoteHTML = html; }

    public int getInitPageNumber() { return mInitPageNumber; }

    public void setInitPageNumber(int number) { mInitPageNumber = number; }

    public String getMarginTop() { return mMarginTop; }

    public void setMarginTop(String margin) { mMarginTop = margin; }

    public String getMarginBottom() { return mMarginBottom; }

    public void setMarginBottom(String margin) { mMarginBottom = margin; }

    public String getMarginLeft() { return mMarginLeft; }

    public void setMarginLeft(String margin) { mMarginLeft = margin; }

    public String getMarginRight() { return mMarginRight; }

    public void setMarginRight(String margin) { mMarginRight = margin; }

    public String getReferenceOrientation() { return mReferenceOrientation; }

    public void setReferenceOrientation(String orientation) { mReferenceOrientation = orientation; }

    public String getPaperWidth() { return mPaperWidth; }

    public void setPaperWidth(String width) { mPaperWidth = width; }

    public String getPaperHeight() { return mPaperHeight; }

    public void setPaperHeight(String height) { mPaperHeight = height; }

    public int getPaperSource() { return mPaperSource; }

    public void setPaperSource(int source) { mPaperSource = source; }

    public String getSpaceAfter() { return mSpaceAfter; }

    public void setSpaceAfter(String space) { mSpaceAfter = space; }

    public String getChartSize() { return mChartSize; }

    public void setChartSize(String size) { mChartSize = size; }

    public boolean isModified() { return mModified; }

    public void setModified(boolean modified) { mModified = modified; }

    /** A copy of the page setup (all its settings are values). */
    @Override
    public PageSetupInfo clone() throws CloneNotSupportedException
    {
        // The modified flag is copied along with the settings, so a clone of a changed setup also
        // reports isModified.
        return (PageSetupInfo) super.clone();
    }
}
