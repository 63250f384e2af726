package com.qualara.java_client.core.documents.output.export;

import com.qualara.shared.export.IExportOptions;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;

/**
 * The base of the client core's printables: the job's print options, the page format laid out
 * on (the options' page, scaled down by the zoom factor so that the zoomed print fills the
 * paper), and what prints (selected items only, hidden items too, how model views print).
 */
public abstract class BasePrintable implements Printable {
    private final CorePrintOptions mPrintOptions;
    private final PageFormat mOptionsPageFormat;
    protected PageFormat mPageFormat;
    protected double mZoomFactor;
    protected boolean mPrintSelection;
    protected boolean mPrintHidden;
    protected int mNumberOfPages;
    protected IExportOptions.ModelViewOptions mModelViewsPrintOption;

    protected BasePrintable(CorePrintOptions printOptions) {
        mPrintOptions = printOptions;
        // Read once here, so a page format set on the options later does not change
        // createPageFormat.
        mOptionsPageFormat = printOptions.getPageFormat();
        // A zoom of zero or less is taken as 1.
        mZoomFactor = printOptions.getZoomFactor() > 0 ? printOptions.getZoomFactor() : 1.0;
        mModelViewsPrintOption = printOptions.getModelViewsPrintOption();
    }

    public CorePrintOptions getPrintOPtions() {
        return mPrintOptions;
    }

    public void setPrintSelection(boolean printSelection) {
        mPrintSelection = printSelection;
    }

    /**
     * The page format to lay the pages out on: the page format the options held when the job
     * began (a default letter page when they held none), scaled down by the zoom factor.
     */
    protected PageFormat createPageFormat() {
        PageFormat source = mOptionsPageFormat;
        // Works on a clone so that the options' page format is left as it was.
        PageFormat pageFormat = source != null ? (PageFormat) source.clone() : new PageFormat();
        if (mZoomFactor != 1.0) {
            Paper paper = (Paper) pageFormat.getPaper().clone();
            // With zoom 2, a letter page of 612 by 792 points becomes 306 by 396. What is laid out
            // on it prints twice as large and fills the paper. The margins shrink alike.
            paper.setSize(paper.getWidth() / mZoomFactor, paper.getHeight() / mZoomFactor);
            paper.setImageableArea(paper.getImageableX() / mZoomFactor, paper.getImageableY() / mZoomFactor,
                    paper.getImageableWidth() / mZoomFactor, paper.getImageableHeight() / mZoomFactor);
            pageFormat.setPaper(paper);
        }
        return pageFormat;
    }

    /** Prepares a print job: measures what the pages need before the first page prints. */
    public abstract void printInit();

    public abstract void reset();

    public abstract boolean hasAnySelected();

    public abstract int getMediaTrayValue();

    public abstract int getTotalNumberOfPages();

    public abstract void setPageFormat(PageFormat format);
}
