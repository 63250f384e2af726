/*
 * Exports a small output document to PDF and to a web report page, then reads the files back to
 * check what was written. document builds the tree both tests share: a Frequencies heading under
 * the root holding one Notes text item. The PDF test decodes the file's content streams with
 * iText's PdfReader to find the drawn text, and reads the outline bookmarks. The web report test
 * searches the page's HTML for the navigation entries and the item.
 */
package com.qualara.java_client.core.documents.output.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.SimpleBookmark;
import com.qualara.java_client.core.documents.output.OutputDocument;
import com.qualara.java_client.core.documents.output.header.HeaderItem;
import com.qualara.java_client.core.documents.output.text.TextItem;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.IExportOptions.ObjectToExport;
import com.qualara.shared.export.PDFDocumentExportOptions;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OutputDocumentExportTest {

    /**
     * Gives each test a fresh folder for its output files, removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A document with a heading holding a text item, as the viewer builds it. */
    static OutputDocument document() {
        OutputDocument doc = new OutputDocument();
        HeaderItem heading = new HeaderItem();
        heading.setDescription("Frequencies");
        doc.insertItemAt(heading, doc.getRootItem(), 0);
        TextItem text = new TextItem();
        text.setDescription("Notes");
        text.setContents("Cases counted: 42");
        doc.insertItemAt(text, heading, 0);
        return doc;
    }

    @Test
    public void pdfExportPrintsTheItemsWithTheirOutlineAsBookmarks() throws Exception {
        OutputDocument doc = document();
        File pdf = tmp.newFile("out.pdf");
        PDFDocumentExportOptions options = new PDFDocumentExportOptions();
        options.setPDFEmbedBookmarks(true);
        // ObjectToExport.All asks for all of the document's items to be written to the given path.
        doc.export(options, null, pdf.getPath(), ObjectToExport.All);

        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(1, reader.getNumberOfPages());
        StringBuilder drawn = new StringBuilder();
        // Object 0 of a PDF cross-reference table is the head of the free list rather than a real
        // object, so the scan starts at 1. It keeps each stream's decoded bytes, read as
        // ISO-8859-1 so that each byte maps to one character.
        for (int i = 1; i < reader.getXrefSize(); i++) {
            PdfObject o = reader.getPdfObject(i);
            if (o instanceof PRStream) {
                drawn.append(new String(PdfReader.getStreamBytes((PRStream) o), StandardCharsets.ISO_8859_1));
            }
        }
        // Tj is the PDF operator that shows a string, so the item's text has to appear as a
        // literal drawn on the page.
        assertTrue(drawn.toString(), drawn.toString().contains("(Cases counted: 42)Tj"));
        List<HashMap<String, Object>> marks = SimpleBookmark.getBookmark(reader);
        // The heading becomes the top bookmark and the text item becomes its child.
        assertEquals("Frequencies", marks.get(0).get("Title"));
        List<HashMap<String, Object>> kids = (List<HashMap<String, Object>>) marks.get(0).get("Kids");
        assertEquals("Notes", kids.get(0).get("Title"));
        // The child points at page 1 with an XYZ destination: left 72, top 708, and zoom 0, which
        // leaves the viewer's zoom unchanged.
        assertEquals("1 XYZ 72 708 0", kids.get(0).get("Page"));
    }

    @Test
    public void webReportPageHasTheOutlineAndTheItems() throws Exception {
        File page = tmp.newFile("report.htm");
        DocumentExportOptions options = new DocumentExportOptions();
        // The web report option writes a single HTML page with a navigation outline alongside the
        // items.
        options.setIsWebReport(true);
        document().export(options, null, page.getPath(), ObjectToExport.All);

        String html = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
        // The page title is the file name without its extension, and the item's link and its div
        // share the id item0.
        assertTrue(html.contains("<title>report</title>"));
        assertTrue(html.contains("<span class=\"navHeading\">Frequencies</span>"));
        assertTrue(html.contains("<a href=\"#item0\">Notes</a>"));
        assertTrue(html.contains("<div id=\"item0\" class=\"viewerItem TEXT\">"));
        assertTrue(html.contains("<p>Cases counted: 42</p>"));
    }
}
