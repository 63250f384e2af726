/*
 * Exports an output document to a PDF file by running the client core's printable over successive
 * page indexes and placing each existing page onto a new PDF page. export builds the print options
 * and the printable, owns the file stream and turns I/O, PDF and printer failures into an
 * ExportError. write calls printInit once before asking for any page, counts the pages placed, and
 * uses that count to skip bookmarks for items placed beyond the written pages. The export options
 * decide the items, the table layers, how text is drawn and whether bookmarks are added.
 */
package com.qualara.java_client.core.documents.output.export;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfAction;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfDestination;
import com.lowagie.text.pdf.PdfOutline;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.export.CorePrintable.PrintRange;
import com.qualara.java_client.core.documents.output.export.CorePrintable.TableLayerPrintSetting;
import com.qualara.shared.export.ExportError;
import com.qualara.shared.export.IExportOptions.ObjectToExport;
import com.qualara.shared.export.IExportOptions.PivotTableOptions;
import com.qualara.shared.export.PDFDocumentExportOptions;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Logger;

/**
 * Exports an output document to PDF without the desktop's user interface: the document is
 * printed page by page, as the client core prints it, onto the pages of a PDF file. The options
 * say which items (all, visible, selected), which table layers, whether text keeps its glyphs in
 * the file (embedded fonts) and whether the items' outline becomes the PDF's bookmarks.
 */
public class CorePdfExporter {
    private static final Logger sLogger = Logger.getLogger(CorePdfExporter.class);

    private final PDFDocumentExportOptions mOptions;
    private final String mPath;
    private final ObjectToExport mObjects;

    public CorePdfExporter(PDFDocumentExportOptions options, String path, ObjectToExport objects) {
        mOptions = options;
        mPath = path;
        mObjects = objects;
    }

    /** Writes the document's pages to the exporter's file. */
    public void export(IOutputDocument document) {
        // A fresh set of print options is used, so the page format comes from its defaults and
        // only the model view choice is taken from the export options.
        CorePrintOptions printOptions = new CorePrintOptions();
        printOptions.setModelViewsPrintOption(mOptions.getModelViewOption());
        CorePrintable printable = new CorePrintable(document, printOptions, getPrintRange(), getLayerSetting());
        try {
            OutputStream out = new FileOutputStream(mPath);
            try {
                write(printable, out);
            } finally {
                // The stream is closed before the catch blocks run, so a failed write does not
                // leave the file open.
                out.close();
            }
        } catch (IOException e) {
            sLogger.error("PDF export to " + mPath + " failed", e);
            throw new ExportError(e.getMessage(), e);
        } catch (DocumentException e) {
            sLogger.error("PDF export to " + mPath + " failed", e);
            throw new ExportError(e.getMessage(), e);
        } catch (PrinterException e) {
            sLogger.error("PDF export to " + mPath + " failed", e);
            throw new ExportError(e.getMessage(), e);
        } finally {
            // The printable is disposed on success and on every failure path, including an
            // ExportError thrown above.
            printable.dispose();
        }
    }

    private void write(CorePrintable printable, OutputStream out) throws DocumentException, PrinterException {
        PageFormat pageFormat = printable.getPrintOPtions().getPageFormat();
        float width = (float) pageFormat.getWidth();
        float height = (float) pageFormat.getHeight();
        // Zero margins let each page template placed at the origin cover the whole PDF page.
        Document pdf = new Document(new Rectangle(width, height), 0, 0, 0, 0);
        PdfWriter writer = PdfWriter.getInstance(pdf, out);
        pdf.open();
        printable.printInit();
        PdfContentByte content = writer.getDirectContent();
        int pageCount = 0;
        for (int pageIndex = 0; ; pageIndex++) {
            // Each page is drawn on a template first: only a page that exists is placed.
            PdfTemplate template = content.createTemplate(width, height);
            // When embedded fonts are asked for, iText draws the text as shapes, so each glyph's
            // outline is written into the file instead of relying on a font.
            Graphics2D g = mOptions.embedFontsPDF() ? template.createGraphicsShapes(width, height)
                    : template.createGraphics(width, height);
            int result;
            try {
                result = printable.print(g, pageFormat, pageIndex);
            } finally {
                g.dispose();
            }
            // The first index the printable reports as missing ends the loop, and that attempt's
            // template is never placed.
            if (result != Printable.PAGE_EXISTS) {
                break;
            }
            // The first page is already open after pdf.open(), so newPage is called only from the
            // second page on. For three pages it is called twice.
            if (pageCount > 0) {
                pdf.newPage();
            }
            content.addTemplate(template, 0, 0);
            pageCount++;
        }
        // iText will not close a document with no pages, so a literal space gives the open page
        // content when nothing printed.
        if (pageCount == 0) {
            // a PDF holds at least one page
            content.setLiteral(" ");
        }
        if (mOptions.embedBookmarksPDF()) {
            addBookmarks(writer, writer.getRootOutline(), printable.getViewerRoot(), pageCount);
        }
        pdf.close();
    }

    /** Adds an outline entry for each item placed on a page, headings holding their items. */
    private void addBookmarks(PdfWriter writer, PdfOutline parent, CoreViewerNode node, int pageCount) {
        for (CoreViewerNode child : node.getChildNodes()) {
            CoreViewerNode placed = findPlaced(child);
            // An item that was never placed, and whose descendants were never placed, is skipped
            // together with its whole subtree. So is one placed past the last written page.
            if (placed == null || placed.getPageNumber() > pageCount) {
                continue;
            }
            String title = child.getViewerItem() == null || child.getViewerItem().getCoreItem() == null ? null
                    : child.getViewerItem().getCoreItem().getDescription();
            if (title == null || title.length() == 0) {
                // An empty title is replaced by a single space.
                title = " ";
            }
            // The destination shows the placed node's position, and a zoom of 0 keeps the reader's
            // current zoom.
            PdfDestination destination = new PdfDestination(PdfDestination.XYZ, (float) placed.getX(),
                    (float) placed.getY(), 0);
            // Each entry starts closed, and the recursion puts the child's items under it.
            PdfOutline outline = new PdfOutline(parent,
                    PdfAction.gotoLocalPage(placed.getPageNumber(), destination, writer), title, false);
            addBookmarks(writer, outline, child, pageCount);
        }
    }

    /** The node, or its first descendant, that was placed on a page. */
    private CoreViewerNode findPlaced(CoreViewerNode node) {
        // A page number above zero marks a placed node. The search is depth-first and returns the
        // first such node in child order.
        if (node.getPageNumber() > 0) {
            return node;
        }
        for (CoreViewerNode child : node.getChildNodes()) {
            CoreViewerNode placed = findPlaced(child);
            if (placed != null) {
                return placed;
            }
        }
        return null;
    }

    private PrintRange getPrintRange() {
        if (mObjects == ObjectToExport.All) {
            return PrintRange.eALL;
        } else if (mObjects == ObjectToExport.AllVisible) {
            return PrintRange.eVISIBLE;
        }
        // Any other choice, null included, prints only the selected items.
        return PrintRange.eSELECTED;
    }

    private TableLayerPrintSetting getLayerSetting() {
        PivotTableOptions option = mOptions.getPivotTableOption();
        if (option == PivotTableOptions.PTExportAllLayers) {
            return TableLayerPrintSetting.eALL_LAYERS;
        } else if (option == PivotTableOptions.PTExportVisibleLayer) {
            return TableLayerPrintSetting.eVISIBLE_LAYER_ONLY;
        }
        // Any other option, null included, lets each table's own layer setting decide.
        return TableLayerPrintSetting.eHONOR_TABLE_SETTING;
    }
}
