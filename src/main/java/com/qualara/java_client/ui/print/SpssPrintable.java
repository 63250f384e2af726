package com.qualara.java_client.ui.print;

import java.awt.print.Printable;

/**
 * What a document window prints: its pages, in the mode its print options give.
 */
public interface SpssPrintable extends Printable {

    /** What is printed: all of the document, or only its selection. */
    public enum PrintMode {
        /**
         * NORMAL prints all of the document; SELECTION prints only its selected part.
         */
        NORMAL, SELECTION
    }

    /** Gets ready to print (lays out the pages) before the first page is asked for. */
    void printInit();
}
