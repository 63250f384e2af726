package com.qualara.java_client.core.xml;

import java.io.OutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Writes DOM documents as UTF-8 XML.
 */
public class DOMWriter
{
    /**
     * Writes the document to the stream as it stands (no indenting whitespace added to the text
     * the viewer XML reader takes back); a failure is printed.
     */
    public static void writeDOM(Document document, OutputStream out)
    {
        try
        {
            // The plain transformer copies the tree unchanged. No INDENT property is set, so no
            // whitespace is added to text nodes.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.transform(new DOMSource(document), new StreamResult(out));
            // Flushed but not closed: the stream stays the caller's to close.
            out.flush();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
