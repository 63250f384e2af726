package com.qualara.java_client.core.documents.production;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Where and how a production job puts its output: the output file and format, the graphics type
 * and size exported with it, the plain text settings of tables (columns separated by tabs or
 * spaces, borders, widths), the PowerPoint slide titles and the PDF bookmarks and fonts. It is
 * read from and written as the job file's "output" element.
 */
public class ProductionOutput
{
    /** How the columns of a table exported as text are separated. */
    public enum TableColumnSeparator
    {
        TAB("tab"), SPACE("space");

        private final String mValue;

        private TableColumnSeparator(String value)
        {
            mValue = value;
        }

        public String getValue()
        {
            return mValue;
        }
    }

    /** The graphics type exported with the output; NONE for no graphics. */
    public enum ImageFormat
    {
        NONE("none"), BMP("bmp"), EMF("emf"), EPS("eps"), JPG("jpg"), PNG("png"), TIF("tif");

        private final String mValue;

        private ImageFormat(String value)
        {
            mValue = value;
        }

        public String getValue()
        {
            return mValue;
        }
    }

    private String mPath = "";
    private OutputFormat mOutputFormat = OutputFormat.VIEWER;
    private ImageFormat mImageFormat = ImageFormat.NONE;
    private int mImageSize = 100;
    private TableColumnSeparator mTableColumnSeparator = TableColumnSeparator.SPACE;
    private char mTableRowBorder = '-';
    private char mTableColumnBorder = '|';
    private boolean mTableColumnAutofit = true;
    private Integer mTableColumnWidth = null;
    private boolean mTableSlideTitle = true;
    private boolean mTableEmbedBookmark = true;
    private boolean mTableEmbedFont = true;

    /** The output file. */
    public String getPath()
    {
        return mPath;
    }

    public void setPath(String path)
    {
        mPath = path;
    }

    public OutputFormat getOutputFormat()
    {
        return mOutputFormat;
    }

    public ImageFormat getImageFormat()
    {
        return mImageFormat;
    }

    /** The size of exported graphics, in percent of their size in the output. */
    public int getImageSize()
    {
        return mImageSize;
    }

    public TableColumnSeparator getTableColumnSeparator()
    {
        return mTableColumnSeparator;
    }

    public char getTableRowBorder()
    {
        return mTableRowBorder;
    }

    public char getTableColumnBorder()
    {
        return mTableColumnBorder;
    }

    public boolean getTableColumnAutofit()
    {
        return mTableColumnAutofit;
    }

    /** The column width in characters where the columns are not fitted; null for none set. */
    public Integer getTableColumnWidth()
    {
        return mTableColumnWidth;
    }

    /** Whether PowerPoint slides take the outline entries of the items as titles. */
    public boolean getTableSlideTitle()
    {
        return mTableSlideTitle;
    }

    /** Whether a PDF gets bookmarks from the outline. */
    public boolean getTableEmbedBookmark()
    {
        return mTableEmbedBookmark;
    }

    /** Whether a PDF embeds its fonts. */
    public boolean getTableEmbedFont()
    {
        return mTableEmbedFont;
    }

    /** Reads the output from the job file's "output" element; attributes it lacks keep their defaults. */
    void parse(Element output)
    {
        mPath = attr(output, "path", mPath);
        // An unknown or misspelled format leaves the current format unchanged, unlike the
        // separator, which falls back to SPACE.
        String format = attr(output, "format", mOutputFormat.getValue());
        for (OutputFormat f : OutputFormat.values())
        {
            if (f.getValue().equals(format))
            {
                mOutputFormat = f;
            }
        }
        String image = attr(output, "image-format", mImageFormat.getValue());
        for (ImageFormat f : ImageFormat.values())
        {
            if (f.getValue().equals(image))
            {
                mImageFormat = f;
            }
        }
        // No range check is made; a non-numeric value throws NumberFormatException.
        mImageSize = Integer.parseInt(attr(output, "image-size", Integer.toString(mImageSize)));
        String separator = attr(output, "column-separator", mTableColumnSeparator.getValue());
        // Any value other than exactly "tab" gives SPACE.
        mTableColumnSeparator = separator.equals(TableColumnSeparator.TAB.getValue())
                ? TableColumnSeparator.TAB : TableColumnSeparator.SPACE;
        // An empty attribute keeps the current border, and only the first character of a longer
        // value is used, e.g. "=-" gives '='.
        mTableRowBorder = firstChar(attr(output, "row-border", String.valueOf(mTableRowBorder)), mTableRowBorder);
        mTableColumnBorder = firstChar(attr(output, "column-border", String.valueOf(mTableColumnBorder)), mTableColumnBorder);
        // A present value other than "true" (in any case) turns autofit off.
        mTableColumnAutofit = Boolean.parseBoolean(attr(output, "column-autofit", Boolean.toString(mTableColumnAutofit)));
        // There is no default here: an absent or empty width resets the field to null, and a
        // non-numeric width throws.
        String width = attr(output, "column-width", "");
        mTableColumnWidth = width.length() > 0 ? Integer.valueOf(width) : null;
        mTableSlideTitle = Boolean.parseBoolean(attr(output, "slide-titles", Boolean.toString(mTableSlideTitle)));
        mTableEmbedBookmark = Boolean.parseBoolean(attr(output, "embed-bookmarks", Boolean.toString(mTableEmbedBookmark)));
        mTableEmbedFont = Boolean.parseBoolean(attr(output, "embed-fonts", Boolean.toString(mTableEmbedFont)));
    }

    /** The output as the job file's "output" element, in the namespace given. */
    Element write(Document document, String namespace)
    {
        Element output = document.createElementNS(namespace, "output");
        output.setAttribute("path", mPath);
        output.setAttribute("format", mOutputFormat.getValue());
        output.setAttribute("image-format", mImageFormat.getValue());
        output.setAttribute("image-size", Integer.toString(mImageSize));
        output.setAttribute("column-separator", mTableColumnSeparator.getValue());
        output.setAttribute("row-border", String.valueOf(mTableRowBorder));
        output.setAttribute("column-border", String.valueOf(mTableColumnBorder));
        output.setAttribute("column-autofit", Boolean.toString(mTableColumnAutofit));
        // A null width is omitted, so a later parse reads it back as null.
        if (mTableColumnWidth != null)
        {
            output.setAttribute("column-width", mTableColumnWidth.toString());
        }
        output.setAttribute("slide-titles", Boolean.toString(mTableSlideTitle));
        output.setAttribute("embed-bookmarks", Boolean.toString(mTableEmbedBookmark));
        output.setAttribute("embed-fonts", Boolean.toString(mTableEmbedFont));
        return output;
    }

    /**
     * Only an absent attribute yields the default; a present but empty one yields "".
     */
    private static String attr(Element e, String name, String def)
    {
        return e.hasAttribute(name) ? e.getAttribute(name) : def;
    }

    /**
     * An empty string yields the default character rather than failing on charAt.
     */
    private static char firstChar(String s, char def)
    {
        return s.length() > 0 ? s.charAt(0) : def;
    }
}
