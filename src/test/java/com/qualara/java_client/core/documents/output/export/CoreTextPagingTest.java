/*
 * Checks that CoreTextRenderer splits text into pages only between lines, and that
 * CoreXHTMLSplitter cuts XHTML at forced page breaks. doPaging takes the room left on the page
 * where the text starts. The constructor's last argument is the height of each later page.
 * getPageHeight gives the height each page actually uses.
 */
package com.qualara.java_client.core.documents.output.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.util.List;

import org.junit.Test;

public class CoreTextPagingTest {

    @Test
    public void textIsPagedAtLineBoundaries() {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            text.append("line ").append(i).append('\n');
        }
        Font font = new Font(Font.MONOSPACED, Font.PLAIN, 12);
        // A single line on a page far taller than it, so its first page height is one line's
        // height in this font; the paging test measures in that unit.
        CoreTextRenderer one = new CoreTextRenderer("x", font.getAttributes(), 400, 1000);
        one.doPaging(1000);
        double line = one.getPageHeight(0);

        // room for 3.5 lines on the page the text starts on, 4.5 lines on the pages after
        CoreTextRenderer renderer = new CoreTextRenderer(text.toString(), font.getAttributes(), 400, 4.5 * line);
        // With 3.5 lines free, the first page holds 3 whole lines and each later 4.5-line page
        // holds 4, so 10 lines fall as 3 + 4 + 3 on three pages.
        renderer.doPaging(3.5 * line);
        assertEquals(3, renderer.getNumberOfPages());
        assertEquals(3 * line, renderer.getPageHeight(0), 0.5);
        assertEquals(4 * line, renderer.getPageHeight(1), 0.5);
        assertTrue(renderer.getPageHeight(2) >= 3 * line - 0.5);

        // not even a line fits where the text starts: its first page is a whole page, for the next page
        renderer.doPaging(line / 2);
        assertEquals(4 * line, renderer.getPageHeight(0), 0.5);
    }

    @Test
    public void xhtmlIsSplitAtPageBreaksKeepingItsHead() {
        // The br carrying page-break-before is the cut point. Each part gets the html, head and
        // body wrapper again, and text with no break stays one part.
        String xhtml = "<html><head><title>t</title></head><body><p>one</p>"
                + "<br style=\"page-break-before:always\"/><p>two</p></body></html>";
        List<String> parts = new CoreXHTMLSplitter(xhtml).getSplittedHtmls();
        assertEquals(2, parts.size());
        assertEquals("<html><head><title>t</title></head><body><p>one</p></body></html>", parts.get(0));
        assertEquals("<html><head><title>t</title></head><body><p>two</p></body></html>", parts.get(1));
        assertEquals(1, new CoreXHTMLSplitter("<p>no break</p>").getSplittedHtmls().size());
    }
}
