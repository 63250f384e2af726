package com.qualara.java_client.core.xml;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Makes the DOM documents of the client: empty ones to be filled, and parsed ones. Parsing is
 * namespace aware; the schema files are not shipped with the client, so documents are read
 * without validating them against their schema.
 */
public class DOMFactory
{
    /**
     * A new factory and builder on every call, because a DocumentBuilder is not safe to share
     * between threads.
     */
    private DocumentBuilder newBuilder() throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without this, parsed elements and attributes carry no namespace URI, and lookups by
        // namespace find nothing.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder();
    }

    /**
     * An empty document for the schema; null when no document can be made.
     */
    public Document createDOM(SchemaType schema)
    {
        try
        {
            // The schema argument is not used: every schema gets the same empty document.
            return newBuilder().newDocument();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The document the source holds; null when it does not parse.
     */
    public Document createDOM(InputSource source, SchemaType schema)
    {
        try
        {
            // Null is returned both when no builder can be made and when the source does not
            // parse, so callers must check for it.
            return newBuilder().parse(source);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
