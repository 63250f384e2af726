package com.qualara.java_client.core.documents.output;

import com.qualara.java_client.core.documents.output.IOutputDocument.Lock;
import com.qualara.java_client.core.documents.output.header.HeaderItem;
import com.qualara.java_client.core.documents.output.interactive.JsonInteractiveItem;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.ViewerXmlMsg;
import com.qualara.shared.export.table_look.TableProperties;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Gathers the viewer XML of a procedure (from the processor's messages, or from the entries of a
 * stored output document) and builds the procedure's items from it: a header item heading them, the
 * page setup, the document's lock, a table look, and the log that came with it.
 * <p>
 * With SAX the XML is parsed straight into the items. Without it the XML is read into a DOM first:
 * the items are built from the DOM the same way, and the interactive items then restore the state
 * they keep in their XML elements, with this aggregator as their restore delegate.
 */
public class ProcedureAggregator
{
    private final ILogFlusher mLogFlusher;
    private boolean mUseSax = true;

    private ViewerXmlMsg mMsg;
    private IPageSetupInfo mPageSetupInfo;
    private TableProperties mTableProperties;
    /**
     * Stays UNSPECIFIED until an XML root gives a lock attribute.
     */
    private Lock mLock = Lock.UNSPECIFIED;
    /**
     * Never null, so acquireLastLog never returns null.
     */
    private String mLastLog = "";

    /**
     * @param logFlusher  where the logs met in the XML go
     */
    public ProcedureAggregator(ILogFlusher logFlusher)
    {
        mLogFlusher = logFlusher;
    }

    public boolean getUseSax()
    {
        return mUseSax;
    }

    public void setUseSax(boolean useSax)
    {
        mUseSax = useSax;
    }

    /**
     * Takes a message of viewer XML.
     *
     * @return true if the message completes a block to build from (every message holds the whole
     *         XML of its procedure, page setup or table look; an empty one holds nothing)
     */
    public synchronized boolean processMsg(ViewerXmlMsg msg)
    {
        // A null message, null XML or whitespace-only XML is ignored and the held block stays as
        // it was.
        if (msg == null || msg.getXml() == null || msg.getXml().trim().length() == 0)
            return false;
        // Only the last message is held: a second one before buildProcHeader replaces the first.
        mMsg = msg;
        return true;
    }

    /**
     * Builds the procedure of the last block taken.
     *
     * @return the header whose children are the procedure's items, or null when the XML could not
     *         be read
     */
    public synchronized HeaderItem buildProcHeader()
    {
        if (mMsg == null)
            return null;
        String xml = mMsg.getXml();
        // Cleared before parsing, so each block is built at most once, even when building fails.
        mMsg = null;

        HeaderItem head = new HeaderItem();
        ViewerXmlHandler handler = new ViewerXmlHandler(head, mLogFlusher);
        try
        {
            // The DOM is always parsed, with SAX too, to read the root's lock and find the table
            // look, so with SAX the XML is parsed twice. Malformed XML fails here, before any item
            // is built.
            Document dom = parseDom(xml);
            readRootAttributes(dom.getDocumentElement());
            if (mUseSax)
            {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                factory.setNamespaceAware(false);
                factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
            }
            else
            {
                // An identity transform replays the DOM as SAX events into the same handler, so
                // both paths build the items the same way.
                TransformerFactory.newInstance().newTransformer().transform(new DOMSource(dom),
                        new SAXResult(handler));
                // Only the DOM path restores the state interactive items keep in their XML
                // elements.
                restoreInteractiveItems(dom, head);
            }
            // The root itself is the table look in a table-look block; otherwise the first
            // tableProperties element below it is used. With neither, the earlier table look is
            // kept.
            if (dom.getDocumentElement() != null && "tableProperties".equals(localName(dom.getDocumentElement())))
                mTableProperties = new TableProperties(dom.getDocumentElement());
            else
            {
                Element props = findElement(dom.getDocumentElement(), "tableProperties");
                if (props != null)
                    mTableProperties = new TableProperties(props);
            }
        }
        catch (Exception e)
        {
            // On any failure the header and its partly built items are dropped, while the page
            // setup and log of earlier blocks stay; the lock already read from the root keeps its
            // new value.
            e.printStackTrace();
            handler.dispose();
            return null;
        }
        // A block without page setup leaves the earlier one waiting to be acquired.
        IPageSetupInfo pageSetup = handler.acquirePageSetupInfo();
        if (pageSetup != null)
            mPageSetupInfo = pageSetup;
        String log = handler.acquireCurrentLog();
        // The log, in contrast, is replaced by every block, with "" when it ended with none.
        mLastLog = log == null ? "" : log;
        handler.dispose();
        return head;
    }

    /** @return the page setup read last, handed over once */
    public synchronized IPageSetupInfo acquirePageSetupInfo()
    {
        IPageSetupInfo info = mPageSetupInfo;
        // Cleared so each page setup is handed over once; later calls give null until a block
        // brings another.
        mPageSetupInfo = null;
        return info;
    }

    /** @return the document's lock as the last XML's top heading gives it */
    public synchronized Lock lockReader()
    {
        return mLock;
    }

    /** @return the table look read last */
    public synchronized TableProperties getTableProperties()
    {
        return mTableProperties;
    }

    /** @return the log the last XML ended with, handed over once */
    public synchronized String acquireLastLog()
    {
        String log = mLastLog;
        mLastLog = "";
        return log;
    }

    /**
     * @return the first child element of the parent with the tag (with or without its prefix), or
     *         null
     */
    public Element getChildByTag(Element parent, String tag)
    {
        if (parent == null)
            return null;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            // Matches the full name or the name after its prefix: tag "page" finds both "page" and
            // "x:page".
            if (n.getNodeType() == Node.ELEMENT_NODE
                    && (tag.equals(n.getNodeName()) || tag.equals(localName((Element) n))))
                return (Element) n;
        }
        return null;
    }

    private void readRootAttributes(Element root)
    {
        if (root == null)
            return;
        String lock = root.getAttribute("lock");
        // getAttribute gives "" for a missing attribute, so any value other than "true" or
        // "false", in any case, gives UNSPECIFIED. Every build resets the lock from the latest
        // root.
        if ("true".equalsIgnoreCase(lock))
            mLock = Lock.ON;
        else if ("false".equalsIgnoreCase(lock))
            mLock = Lock.OFF;
        else
            mLock = Lock.UNSPECIFIED;
    }

    /**
     * Hands each interactive item the container element it was built from, in the order of both.
     */
    private void restoreInteractiveItems(Document dom, HeaderItem head)
    {
        List<Element> containers = new ArrayList<Element>();
        // getElementsByTagName returns elements in document order, so the containers come in that
        // order.
        NodeList list = dom.getElementsByTagName("interactiveJSON");
        for (int i = 0; i < list.getLength(); i++)
        {
            Node parent = list.item(i).getParentNode();
            if (parent instanceof Element)
                containers.add((Element) parent);
        }
        List<JsonInteractiveItem> items = new ArrayList<JsonInteractiveItem>();
        collectInteractiveItems(head, items);
        // Paired by position, the i-th item with the i-th container; extras on either side are
        // left untouched.
        for (int i = 0; i < items.size() && i < containers.size(); i++)
        {
            items.get(i).restoreFromXMLElement(containers.get(i), this);
        }
    }

    private void collectInteractiveItems(HeaderItem head, List<JsonInteractiveItem> items)
    {
        for (int i = 0; i < head.getChildCount(); i++)
        {
            IOutputItem child = head.getChildItem(i);
            if (child instanceof HeaderItem)
                collectInteractiveItems((HeaderItem) child, items);
            else if (child instanceof JsonInteractiveItem && !items.contains(child))
                items.add((JsonInteractiveItem) child);
        }
    }

    private static Document parseDom(String xml) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(false);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    private static Element findElement(Element root, String name)
    {
        if (root == null)
            return null;
        // "*" gives all descendants in document order, so the first match wins; the root itself is
        // not checked.
        NodeList all = root.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++)
        {
            if (name.equals(localName((Element) all.item(i))))
                return (Element) all.item(i);
        }
        return null;
    }

    private static String localName(Element e)
    {
        String name = e.getNodeName();
        int colon = name.indexOf(':');
        // Only the first colon splits: "a:b" gives "b", and a name without a colon is kept whole.
        return colon < 0 ? name : name.substring(colon + 1);
    }
}
