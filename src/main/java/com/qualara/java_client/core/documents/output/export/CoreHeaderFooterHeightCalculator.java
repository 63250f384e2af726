package com.qualara.java_client.core.documents.output.export;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

/**
 * Measures a page header or footer: how high it is at the page's width (the highest of its forms
 * when it shows the headings an item sits under, which change from page to page), and whether it
 * is uniform, the same on every page but for the page number. Headers and footers are measured
 * alike.
 */
public class CoreHeaderFooterHeightCalculator {
    private static final String[] HEAD_TOKENS = {"[Head1]", "[Head2]", "[Head3]", "[Head4]"};
    /**
     * The page number is measured as four digits, so the height holds for page numbers up to 9999.
     */
    private static final String PAGE_NUMBER_SAMPLE = "9999";

    private final CoreViewerNode mRoot;
    private final double mWidth;
    private String mHtml;
    private boolean mUniform = true;
    private double mMaxHeight;

    public CoreHeaderFooterHeightCalculator(CoreViewerNode root, String html, double width, boolean isFooter) {
        mRoot = root;
        mHtml = html;
        mWidth = width;
    }

    /** Replaces the date, time and file name fields of a header or footer. */
    public static String doDateTimeFilePathReplacement(String html, String date, String time, String filePath) {
        if (html == null) {
            return "";
        }
        String result = html;
        result = replaceField(result, "[Date]", date);
        result = replaceField(result, "[Time]", time);
        result = replaceField(result, "[Filename]", filePath);
        return result;
    }

    private static String replaceField(String text, String field, String value) {
        String v = value == null ? "" : value;
        // A field comes as "&[Date]" or, in escaped HTML, as "&amp;[Date]". Both forms are
        // replaced, and a null value becomes the empty string.
        return text.replace("&amp;" + field, v).replace("&" + field, v);
    }

    /** Measures the header or footer given. */
    public void calculateHeight(String html) {
        mHtml = html;
        mMaxHeight = 0;
        mUniform = true;
        // A null or blank header or footer measures 0 high and counts as uniform.
        if (html == null || html.trim().length() == 0) {
            return;
        }
        // Any heading field makes it non-uniform, since the headings change from page to page.
        for (String token : HEAD_TOKENS) {
            if (html.contains("&" + token) || html.contains("&amp;" + token)) {
                mUniform = false;
            }
        }
        String base = replaceField(html, "[Page]", PAGE_NUMBER_SAMPLE);
        // The set drops duplicate forms, so each distinct text is measured once.
        Set<String> forms = new LinkedHashSet<String>();
        // Without a root no heading forms can be made, so the text is measured with its heading
        // fields left in.
        if (mUniform || mRoot == null) {
            forms.add(base);
        } else {
            addHeadingForms(mRoot, base, forms);
            if (forms.isEmpty()) {
                forms.add(withHeadings(base, new Vector<CoreViewerItem>()));
            }
        }
        for (String form : forms) {
            // The height is left unbounded so that the whole text is measured.
            mMaxHeight = Math.max(mMaxHeight, new CoreTextRenderer(form, mWidth, Double.MAX_VALUE).getTotalHeight());
        }
    }

    private void addHeadingForms(CoreViewerNode node, String html, Set<String> forms) {
        // Each node gives one form, even a node without headers.
        forms.add(withHeadings(html, node.getHeaders()));
        for (CoreViewerNode child : node.getChildNodes()) {
            addHeadingForms(child, html, forms);
        }
    }

    private static String withHeadings(String html, Vector<CoreViewerItem> headers) {
        String result = html;
        for (int i = 0; i < HEAD_TOKENS.length; i++) {
            String description = null;
            // Headers past the fourth are ignored, and missing ones give empty text. With two
            // headers, for example, [Head3] and [Head4] become empty.
            if (i < headers.size() && headers.get(i).getCoreItem() != null) {
                description = headers.get(i).getCoreItem().getDescription();
            }
            result = replaceField(result, HEAD_TOKENS[i], description);
        }
        return result;
    }

    /** Whether the header or footer is the same on every page. */
    public boolean getUniform() {
        return mUniform;
    }

    /** The height of the header or footer (its highest form). */
    public double getMaxHeight() {
        return mMaxHeight;
    }
}
