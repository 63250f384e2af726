package com.qualara.java_client.ui.print;

import com.qualara.java_client.core.common.ComponentState;

import java.awt.Component;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Prints a window's printable: with the print dialog (on the caller's thread), or without it on
 * a thread of its own.
 */
public class PrintUtilities {

    /** Shows the print dialog over the window and prints where the user accepts. */
    public static void print(Component parent, SpssPrintable printable) {
        if (printable == null) {
            return;
        }
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(printable);
        // printDialog returns false when the user cancels, and then nothing is printed.
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException e) {
                // A failed print is only traced and never shown to the user.
                ComponentState.trace1("Printing failed: " + e, 15);
            }
        }
    }

    /** Prints on the default printer, on a thread it starts and returns; null with nothing to print. */
    public static Thread printNoDialog(final SpssPrintable printable) {
        if (printable == null) {
            return null;
        }
        // The job is created and run on the new thread, so the caller's thread is not held while
        // the pages print.
        Thread t = new Thread(new Runnable() {
            public void run() {
                PrinterJob job = PrinterJob.getPrinterJob();
                job.setPrintable(printable);
                try {
                    job.print();
                } catch (PrinterException e) {
                    ComponentState.trace1("Printing failed: " + e, 15);
                }
            }
        }, "PrintUtilities.printNoDialog");
        t.start();
        // The thread is returned so the caller can wait for the printing with join.
        return t;
    }
}
