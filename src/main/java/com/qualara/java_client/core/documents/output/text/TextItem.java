package com.qualara.java_client.core.documents.output.text;

import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.OutputItem;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A text item of an output document. Its contents are HTML as the viewer XML holds it: an optional
 * &lt;head&gt; with the text's style, then the lines, each begun by a &lt;BR&gt;.
 */
public class TextItem extends OutputItem
{
    private static final Font TEXT_FONT = new Font(Font.MONOSPACED, Font.PLAIN, 12);
    /**
     * DOTALL lets the style text span lines, and the reluctant group stops at the first closing
     * tag, so only the first style block is captured.
     */
    private static final Pattern STYLE = Pattern.compile("<style type=\"([^\"]*)\">(.*?)</style>", Pattern.DOTALL);

    protected String mContents;

    public TextItem()
    {
        super();
        // Contents start empty, but setContents can still store null, so every reader below treats
        // null as "".
        mContents = "";
    }

    @Override
    public OutputItemType getType()
    {
        return OutputItemType.TEXT;
    }

    @Override
    public String getItemTypeString()
    {
        return "Text";
    }

    /**
     * @return the value of the type attribute of the item's vtx:text element
     */
    protected String getTextType()
    {
        return "text";
    }

    public String getContents()
    {
        return mContents;
    }

    public void setContents(String contents)
    {
        mContents = contents;
    }

    /** Adds text to the end of the contents. */
    public synchronized void append(String contents)
    {
        // Only appending is synchronized; the getters and setContents are not, so a concurrent
        // reader may see the old contents.
        mContents = (mContents == null ? "" : mContents) + contents;
    }

    /** @return the style part of the contents (with its head tags), or "" */
    private String getHead()
    {
        if (mContents == null)
            return "";
        // The head runs up to and including the first "</head>", matched case-sensitively. For
        // "<head>…</head><BR>a" the head ends just after "</head>"; with "</HEAD>" nothing is
        // found and everything counts as body.
        int end = mContents.indexOf("</head>");
        return end < 0 ? "" : mContents.substring(0, end + "</head>".length());
    }

    /** @return the contents without their style part */
    private String getBody()
    {
        if (mContents == null)
            return "";
        int end = mContents.indexOf("</head>");
        return end < 0 ? mContents : mContents.substring(end + "</head>".length());
    }

    /** @return the contents as a whole HTML page */
    public String getHTMLContents()
    {
        return "<html>" + getHead() + "<body>" + getBody() + "</body></html>";
    }

    /** @return the contents as a whole HTML page whose empty elements are closed */
    public String getXHTMLContents()
    {
        // Only "<BR>" and "<br>" are rewritten; other spellings such as "<Br>" pass through
        // unchanged.
        return getHTMLContents().replace("<BR>", "<br/>").replace("<br>", "<br/>");
    }

    /** @return the contents without their style part, to go into an HTML page */
    public String getContentAsTextForHtmlExport()
    {
        return getBody();
    }

    /** @return the lines of the contents as plain text */
    protected List<String> getLines()
    {
        List<String> lines = new ArrayList<String>();
        // Carriage returns are dropped so that "\r\n" counts as one break, not a break plus a
        // stray character.
        String body = getBody().replace("\r", "");
        // Breaks are <br>, <br/> and <br /> in any case, "</p>" and newlines. split drops trailing
        // empty strings, so "<BR>a<BR>b<BR>" gives "", "a", "b".
        for (String line : body.split("(?i)<br\\s*/?>|</p>|\n"))
        {
            // Tags are stripped only after splitting, so break tags act as separators before they
            // are removed.
            line = line.replaceAll("<[^>]*>", "");
            // "&amp;" is decoded last; otherwise "&amp;lt;" would become "<" rather than the
            // intended "&lt;".
            line = line.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                       .replace("&nbsp;", " ").replace("&amp;", "&");
            lines.add(line);
        }
        // the contents begin with a line break
        while (!lines.isEmpty() && lines.get(0).length() == 0)
        {
            lines.remove(0);
        }
        return lines;
    }

    @Override
    public String getContentAsText()
    {
        StringBuilder text = new StringBuilder();
        for (String line : getLines())
        {
            // Lines are joined by newlines with none at the end; no lines gives "".
            if (text.length() > 0)
                text.append('\n');
            text.append(line);
        }
        return text.toString();
    }

    @Override
    public ExportItemType getExportItemType()
    {
        return ExportItemType.eText;
    }

    @Override
    public String getExportTextContents()
    {
        return getContentAsText();
    }

    @Override
    public RenderedImage getExportRenderedImage()
    {
        return render();
    }

    /** Draws the lines of the text in black on white. */
    @Override
    public BufferedImage render()
    {
        List<String> lines = getLines();
        // A 1×1 image is created only to measure the font, since the real size depends on the
        // measured lines.
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        Graphics2D pg = probe.createGraphics();
        FontMetrics fm = pg.getFontMetrics(TEXT_FONT);
        // Width and height are kept at least 1 so the image has a positive size even when there
        // are no lines.
        int width = 1;
        for (String line : lines)
        {
            width = Math.max(width, fm.stringWidth(line));
        }
        int lineHeight = fm.getHeight();
        int height = Math.max(1, lineHeight * lines.size());
        pg.dispose();

        // A 2-pixel margin on every side adds 4 to each dimension; 3 lines of height 15 and widest
        // 100 give 104×49.
        BufferedImage image = new BufferedImage(width + 4, height + 4, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(TEXT_FONT);
        // The first baseline sits one ascent below the top margin, so the tops of the glyphs start
        // at the margin.
        int y = 2 + fm.getAscent();
        for (String line : lines)
        {
            g.drawString(line, 2, y);
            y += lineHeight;
        }
        g.dispose();
        return image;
    }

    @Override
    public boolean serialize(IDataStream stream)
    {
        // The superclass fields come first, and reading must follow the same order as writing.
        if (!super.serialize(stream))
            return false;
        // A null is stored as "", so a round trip turns null contents into "".
        if (stream.isStoring())
        {
            ((OutputDataStream) stream).process(mContents == null ? "" : mContents);
        }
        else
        {
            mContents = ((InputDataStream) stream).retrieveString();
        }
        return true;
    }

    @Override
    public Element createXMLElement(Element parent)
    {
        // The one-argument form always passes false for saveAsImage.
        return createXMLElement(parent, false);
    }

    /**
     * Adds the item's container, with its label and its vtx:text element holding the lines as
     * paragraphs, to the parent element.
     */
    public Element createXMLElement(Element parent, boolean saveAsImage)
    {
        Document doc = parent.getOwnerDocument();
        Element container = doc.createElement("container");
        container.setAttribute("visibility", getVisible() ? "visible" : "hidden");
        if (getPageBreak())
            container.setAttribute("page-break-before", "always");

        Element label = doc.createElement("label");
        String desc = getDescription();
        // An empty or null description falls back to the type name, e.g. "Log".
        if (desc == null || desc.length() == 0)
            desc = getItemTypeString();
        label.appendChild(doc.createTextNode(desc));
        container.appendChild(label);

        Element text = doc.createElement("vtx:text");
        text.setAttribute("type", getTextType());
        text.setAttribute("commandName", getProcedureName());
        // Empty subType and creator-version are omitted rather than written as empty attributes.
        if (getSubType().length() > 0)
            text.setAttribute("subType", getSubType());
        if (getCreatorVersion().length() > 0)
            text.setAttribute("creator-version", getCreatorVersion());

        Element html = doc.createElement("html");
        // the head (with the text's style) marks the start of the text for the viewer XML reader
        Element head = doc.createElement("head");
        // The head element is written even when it is empty. Only the first style block is copied
        // into it; the rest of the head is dropped.
        Matcher style = STYLE.matcher(getHead());
        if (style.find())
        {
            Element styleElement = doc.createElement("style");
            styleElement.setAttribute("type", style.group(1));
            styleElement.appendChild(doc.createTextNode(style.group(2)));
            head.appendChild(styleElement);
        }
        html.appendChild(head);
        Element body = doc.createElement("body");
        // Each line becomes the text node of a paragraph. The markup was already stripped, and the
        // DOM escapes the text when it is written.
        for (String line : getLines())
        {
            Element p = doc.createElement("p");
            p.appendChild(doc.createTextNode(line));
            body.appendChild(p);
        }
        html.appendChild(body);
        text.appendChild(html);
        container.appendChild(text);
        parent.appendChild(container);
        return container;
    }
}
