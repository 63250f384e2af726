package com.qualara.java_client.core.documents.output;

/**
 * The page setup of an output document for printing: header and footer, first page number,
 * space between items, chart size and paper source; marked modified once the user changes it.
 */
public interface IPageSetupInfo
{
    String getHeaderHTML();

    String getFootnoteHTML();

    int getInitPageNumber();

    /**
     * Space after and chart size are strings with their units, as the viewer XML writes them.
     */
    String getSpaceAfter();

    String getChartSize();

    /** The printer's paper source (media tray). */
    int getPaperSource();

    boolean isModified();

    void setModified(boolean modified);
}
