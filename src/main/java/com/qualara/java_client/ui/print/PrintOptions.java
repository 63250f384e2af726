package com.qualara.java_client.ui.print;

/**
 * The options a window prints its document with: the print mode (all, or the selection).
 */
public class PrintOptions {
    /**
     * Until a mode is set, all of the document is printed.
     */
    private SpssPrintable.PrintMode mPrintMode = SpssPrintable.PrintMode.NORMAL;

    public SpssPrintable.PrintMode getPrintMode() {
        return mPrintMode;
    }

    public void setPrintMode(SpssPrintable.PrintMode printMode) {
        mPrintMode = printMode;
    }
}
