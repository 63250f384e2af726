package com.qualara.java_client.core.documents.output.export;

import com.qualara.shared.export.IExportOptions;

import java.awt.print.PageFormat;

/**
 * The settings of one print job of the client core (printing without the desktop's print
 * dialog, and the PDF export): the page format, the zoom of the printed pages and how model
 * viewers print their views.
 */
public class CorePrintOptions {
    /**
     * Null until set. BasePrintable then lays out on a default letter page.
     */
    private PageFormat mPageFormat;
    /**
     * 1 prints as laid out. BasePrintable treats zero or less as 1.
     */
    private double mZoomFactor = 1.0;
    /**
     * By default each model viewer prints as its own print setting says.
     */
    private IExportOptions.ModelViewOptions mModelViewsPrintOption = IExportOptions.ModelViewOptions.MVPrintSetting;

    /** The page format, or null before one is set. */
    public PageFormat getPageFormat() {
        return mPageFormat;
    }

    public void setPageFormat(PageFormat pageFormat) {
        mPageFormat = pageFormat;
    }

    /** The scale the pages are printed at (1: as laid out). */
    public double getZoomFactor() {
        return mZoomFactor;
    }

    public void setZoomFactor(double zoomFactor) {
        mZoomFactor = zoomFactor;
    }

    public IExportOptions.ModelViewOptions getModelViewsPrintOption() {
        return mModelViewsPrintOption;
    }

    public void setModelViewsPrintOption(IExportOptions.ModelViewOptions option) {
        mModelViewsPrintOption = option;
    }
}
