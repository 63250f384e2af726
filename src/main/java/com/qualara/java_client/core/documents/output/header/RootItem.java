package com.qualara.java_client.core.documents.output.header;

import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.IOutputDocument.Lock;
import com.qualara.java_client.core.documents.output.IPageSetupInfo;
import com.qualara.java_client.core.documents.output.PageSetupInfo;

import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * The root of an output document's tree: it heads the procedures and holds what belongs to the
 * whole document (its page setup, its lock, and the password its file is encrypted with).
 */
public class RootItem extends HeaderItem
{
    private IPageSetupInfo mPageSetupInfo;
    private Lock mLock = Lock.UNSPECIFIED;
    private String mEncryptFilePassword = "";

    public RootItem()
    {
        super();
    }

    @Override
    public OutputItemType getType()
    {
        return OutputItemType.ROOT;
    }

    public IPageSetupInfo getPageSetupInfo()
    {
        return mPageSetupInfo;
    }

    public void setPageSetupInfo(IPageSetupInfo info)
    {
        mPageSetupInfo = info;
    }

    public Lock lock()
    {
        return mLock;
    }

    public void lock(Lock lock)
    {
        // Null becomes UNSPECIFIED, so mLock is never null and createRootHeading can compare it
        // directly.
        mLock = lock == null ? Lock.UNSPECIFIED : lock;
    }

    /** @param password the (mangled) password the document's file is encrypted with */
    public void setEncryptFilePassword(String password)
    {
        // Null is stored as "", so the getter never returns null.
        mEncryptFilePassword = password == null ? "" : password;
    }

    public String getEncryptFilePassword()
    {
        return mEncryptFilePassword;
    }

    /**
     * The heading of a saved document's first entry: a heading that also tells the document's lock
     * ("lock" is "true" or "false", left out when not said).
     */
    public Element createRootHeading()
    {
        Element heading = createHeading();
        // createHeading may give null, which is returned as is. ON writes "true" and any other set
        // lock writes "false"; UNSPECIFIED leaves the attribute out.
        if (heading != null && mLock != Lock.UNSPECIFIED)
            heading.setAttribute("lock", mLock == Lock.ON ? "true" : "false");
        return heading;
    }

    /**
     * Adds the page setup (vps:pageSetup, with its header and footer as HTML) to the heading.
     */
    public Element createPagesetupElement(Element heading)
    {
        // Returns null and adds nothing when there is no heading or no page setup.
        if (heading == null || mPageSetupInfo == null)
            return null;
        Document doc = heading.getOwnerDocument();
        // Created with createElement, not a namespace call, so "vps:" is simply part of the
        // element's name.
        Element pageSetup = doc.createElement("vps:pageSetup");
        pageSetup.setAttribute("initial-page-number", Integer.toString(mPageSetupInfo.getInitPageNumber()));
        if (mPageSetupInfo.getSpaceAfter() != null)
            pageSetup.setAttribute("space-after", mPageSetupInfo.getSpaceAfter());
        if (mPageSetupInfo.getChartSize() != null)
            pageSetup.setAttribute("chart-size", mPageSetupInfo.getChartSize());
        // Margins, orientation and paper size are written only for a PageSetupInfo, and each only
        // when it is non-empty.
        if (mPageSetupInfo instanceof PageSetupInfo)
        {
            PageSetupInfo info = (PageSetupInfo) mPageSetupInfo;
            setIfGiven(pageSetup, "margin-top", info.getMarginTop());
            setIfGiven(pageSetup, "margin-bottom", info.getMarginBottom());
            setIfGiven(pageSetup, "margin-left", info.getMarginLeft());
            setIfGiven(pageSetup, "margin-right", info.getMarginRight());
            setIfGiven(pageSetup, "reference-orientation", info.getReferenceOrientation());
            setIfGiven(pageSetup, "paper-width", info.getPaperWidth());
            setIfGiven(pageSetup, "paper-height", info.getPaperHeight());
        }
        // The header and footer elements are always added, header first, even when empty.
        // appendHtml leaves them without children when there is no HTML.
        Element header = doc.createElement("vps:pageHeader");
        appendHtml(header, mPageSetupInfo.getHeaderHTML());
        pageSetup.appendChild(header);
        Element footer = doc.createElement("vps:pageFooter");
        appendHtml(footer, mPageSetupInfo.getFootnoteHTML());
        pageSetup.appendChild(footer);
        heading.appendChild(pageSetup);
        return pageSetup;
    }

    private static void setIfGiven(Element element, String name, String value)
    {
        if (value != null && value.length() > 0)
            element.setAttribute(name, value);
    }

    /**
     * Adds the page header or footer's html element: the HTML as it was read (an html element's
     * markup), else an html element holding it as text.
     */
    private static void appendHtml(Element parent, String html)
    {
        if (html == null || html.length() == 0)
            return;
        Document doc = parent.getOwnerDocument();
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Parsing reads no external entity or DTD. A feature this parser does not know is
            // skipped rather than stopping the parse.
            setFeatureIfKnown(factory, XMLConstants.FEATURE_SECURE_PROCESSING, true);
            setFeatureIfKnown(factory, "http://xml.org/sax/features/external-general-entities", false);
            setFeatureIfKnown(factory, "http://xml.org/sax/features/external-parameter-entities", false);
            setFeatureIfKnown(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Element read = factory.newDocumentBuilder()
                    .parse(new InputSource(new StringReader(html))).getDocumentElement();
            // Only a root named exactly html is kept as markup. "<b>x</b>" parses but is stored as
            // text, and so is "a & b", which does not parse.
            if ("html".equals(read.getNodeName()))
            {
                // importNode copies the parsed tree into the heading's document, because a node
                // from another Document cannot be appended directly.
                parent.appendChild(doc.importNode(read, true));
                return;
            }
        }
        catch (Exception e)
        {
            // not well-formed: kept as text
        }
        Element element = doc.createElement("html");
        element.appendChild(doc.createTextNode(html));
        parent.appendChild(element);
    }

    private static void setFeatureIfKnown(DocumentBuilderFactory factory, String feature, boolean value)
    {
        try
        {
            factory.setFeature(feature, value);
        }
        catch (ParserConfigurationException e)
        {
            // the parser does not know this feature
        }
    }
}
