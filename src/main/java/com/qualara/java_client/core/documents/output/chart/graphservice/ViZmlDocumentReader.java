package com.qualara.java_client.core.documents.output.chart.graphservice;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a chart's ViZml document by paths such as "/visualization/graph/line/x" or
 * "/visualization/sourceVariable[1]". The steps match elements by their local names, whatever
 * namespace the document puts them in.
 */
public class ViZmlDocumentReader {

    private final Document mDocument;
    /**
     * An XPath object is not thread-safe, so one reader should be used by one thread at a time.
     */
    private final XPath mXPath = XPathFactory.newInstance().newXPath();

    public ViZmlDocumentReader(Document document) {
        mDocument = document;
    }

    public Document getDocument() {
        return mDocument;
    }

    /**
     * The first element the path selects; null for none.
     */
    public Element getElement(String path) {
        NodeList list = getNodeList(path);
        // Skips the non-element nodes a path may select, such as text or attributes.
        for (int i = 0; list != null && i < list.getLength(); i++) {
            if (list.item(i).getNodeType() == Node.ELEMENT_NODE)
                return (Element) list.item(i);
        }
        return null;
    }

    /**
     * The nodes the path selects; null when the path can't be read.
     */
    public NodeList getNodeList(String path) {
        try {
            return (NodeList) mXPath.evaluate(toLocalNames(path), mDocument, XPathConstants.NODESET);
        }
        catch (XPathExpressionException e) {
            // A path that can't be read is printed and gives null, so callers of getNodeList must
            // check for null.
            e.printStackTrace();
            return null;
        }
    }

    /** Rewrites each step "name" or "name[predicate]" to match the element's local name. */
    static String toLocalNames(String path) {
        StringBuilder b = new StringBuilder();
        String[] steps = path.split("/", -1);
        for (int i = 0; i < steps.length; i++) {
            if (i > 0)
                b.append('/');
            String step = steps[i];
            if (step.length() == 0)
                continue;
            int bracket = step.indexOf('[');
            String name = (bracket < 0) ? step : step.substring(0, bracket);
            // Steps such as "@id", "text()", "." or "child::x" don't match and pass through
            // unchanged. Names inside a predicate are not rewritten.
            if (name.matches("[A-Za-z_][\\w.-]*"))
                b.append("*[local-name()='").append(name).append("']").append(bracket < 0 ? "" : step.substring(bracket));
            else
                b.append(step);
        }
        return b.toString();
    }
}
