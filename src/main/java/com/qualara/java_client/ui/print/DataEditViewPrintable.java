package com.qualara.java_client.ui.print;

import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.text.MessageFormat;

import javax.swing.JTable;

/**
 * What a data window prints: the table of its active view (data or variables), fitted to the
 * page's width, with the document's name above and the page number below.
 */
public class DataEditViewPrintable implements SpssPrintable {
    private final DataFrame mFrame;
    private final PrintOptions mOptions;
    private final String mDocName;
    private Printable mTable = null;

    public DataEditViewPrintable(DataFrame frame, PrintOptions options, String docName) {
        mFrame = frame;
        mOptions = options;
        mDocName = docName;
    }

    public void printInit() {
        // The table of the view that is active at this call is printed; switching views afterwards
        // does not change a printout already set up.
        JTable table = mFrame.getDataView().getDataTable(mFrame.getDataView().getActiveView());
        // A null document name gives an empty header; JTable fills "{0}" in the footer with the
        // page number.
        mTable = table.getPrintable(JTable.PrintMode.FIT_WIDTH, new MessageFormat(mDocName == null ? "" : mDocName),
                new MessageFormat("{0}"));
    }

    public int print(Graphics g, PageFormat format, int page) throws PrinterException {
        // The table is set up on the first page asked for when printInit was not called.
        if (mTable == null) {
            printInit();
        }
        return mTable.print(g, format, page);
    }

    public PrintOptions getPrintOptions() {
        return mOptions;
    }
}
