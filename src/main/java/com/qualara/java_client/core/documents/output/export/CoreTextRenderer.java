package com.qualara.java_client.core.documents.output.export;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator.Attribute;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;

/**
 * Lays a text out at the printable width (HTML, or plain text in a given font) and splits it into
 * pages at line boundaries: the first page gets the height left on the page where the text
 * starts, later pages the page's whole height for items. Each page is then drawn on its own.
 */
public class CoreTextRenderer {
    private final JEditorPane mPane;
    private final double mWidth;
    private final double mPageHeight;
    private final double mTotalHeight;
    private final List<double[]> mPages = new ArrayList<double[]>(); // {top, height}

    /** An HTML text. */
    public CoreTextRenderer(String html, double width, double pageHeight) {
        this(new JEditorPane("text/html", html == null ? "" : html), width, pageHeight);
    }

    /** A plain text in the font of the attributes. */
    public CoreTextRenderer(String text, Map<? extends Attribute, ?> fontAttributes, double width, double pageHeight) {
        this(plainPane(text, fontAttributes), width, pageHeight);
    }

    private static JEditorPane plainPane(String text, Map<? extends Attribute, ?> fontAttributes) {
        JEditorPane pane = new JEditorPane("text/plain", text == null ? "" : text);
        if (fontAttributes != null) {
            pane.setFont(Font.getFont(fontAttributes));
        }
        return pane;
    }

    private CoreTextRenderer(JEditorPane pane, double width, double pageHeight) {
        mPane = pane;
        mWidth = width;
        mPageHeight = pageHeight;
        mPane.setEditable(false);
        mPane.setOpaque(false);
        mPane.setBorder(null);
        // The width is floored and kept at least 1 so the pane always has room to wrap. For
        // example, 300.7 becomes 300, and 0.4 becomes 1.
        int w = Math.max(1, (int) Math.floor(width));
        // The pane is laid out first at a very tall height so that its preferred height is the
        // height of the whole wrapped text. It is then shrunk to that height.
        mPane.setSize(w, Short.MAX_VALUE);
        int h = mPane.getPreferredSize().height;
        mPane.setSize(w, h);
        mTotalHeight = h;
    }

    /** The height of the whole text at the renderer's width. */
    double getTotalHeight() {
        return mTotalHeight;
    }

    /**
     * Splits the text into pages, the first no higher than firstPageHeight (when not even its
     * first line fits there, the first page is a whole page high and goes on the next page).
     */
    public void doPaging(double firstPageHeight) {
        mPages.clear();
        // The bottoms of all lines, in ascending order. Pages only end at one of these, so no line
        // is cut unless it is taller than the room given for it.
        TreeSet<Double> lineBottoms = getLineBottoms();
        double top = 0;
        double limit = firstPageHeight;
        while (top < mTotalHeight) {
            Double bottom = lineBottoms.floor(top + limit);
            // When not even one line fits in the room left on the first page, the first page is
            // retried with a whole page's height. This happens only once, and only before any page
            // is made.
            if ((bottom == null || bottom <= top) && mPages.isEmpty() && limit < mPageHeight) {
                limit = mPageHeight;
                continue;
            }
            // When no line bottom fits (a single line taller than a page), the page is cut at the
            // limit, mid-line, so the loop still moves on. Example: bottoms 20, 40 and 60, total
            // 60, firstPageHeight 50 and page height 45 give the pages {0, 40} and {40, 20}.
            double end = (bottom == null || bottom <= top) ? Math.min(top + limit, mTotalHeight) : bottom;
            // This holds only when the limit is zero or less. Stopping here keeps the loop from
            // running forever.
            if (end <= top) {
                break;
            }
            mPages.add(new double[] {top, end - top});
            top = end;
            // Every page after the first gets the whole page height.
            limit = mPageHeight;
        }
    }

    private TreeSet<Double> getLineBottoms() {
        TreeSet<Double> bottoms = new TreeSet<Double>();
        int length = mPane.getDocument().getLength();
        // The position just after the last character is included, so the last line also reports
        // its bottom.
        for (int pos = 0; pos <= length; pos++) {
            try {
                Rectangle2D r = mPane.modelToView2D(pos);
                if (r != null) {
                    // Bottoms are capped at the total height, so no page reaches past the end of
                    // the text.
                    bottoms.add(Math.min(r.getMaxY(), mTotalHeight));
                }
            } catch (BadLocationException e) {
                // a position past the text: no line
            }
        }
        // The total height is always one of the bottoms, so the last page ends exactly at the end
        // of the text.
        bottoms.add(mTotalHeight);
        return bottoms;
    }

    public int getNumberOfPages() {
        return mPages.size();
    }

    public double getPageHeight(int page) {
        // Answers 0 for a page past the last one.
        return page < mPages.size() ? mPages.get(page)[1] : 0;
    }

    /** Draws the page at the graphics' origin. */
    public void print(Graphics2D g, int page) {
        if (page >= mPages.size()) {
            return;
        }
        double[] p = mPages.get(page);
        // The drawing uses a copy of the graphics, so the clip and the translation do not reach
        // the caller's graphics. The copy is disposed even when printing throws.
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.clipRect(0, 0, (int) Math.ceil(mWidth), (int) Math.ceil(p[1]));
            // Shifting up by the page's top brings its band of the text to the origin. The clip
            // set above keeps the lines of the other pages out.
            g2.translate(0, -p[0]);
            mPane.print(g2);
        } finally {
            g2.dispose();
        }
    }
}
