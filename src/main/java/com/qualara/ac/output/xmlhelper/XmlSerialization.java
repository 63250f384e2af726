package com.qualara.ac.output.xmlhelper;

import com.qualara.ac.output.xmlhelper.exception.XMLParserException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Reads XML text into a document and writes a node back as text.
 */
public class XmlSerialization {

	public Document parse(String xml) throws XMLParserException {
		return parse(new StringReader(xml));
	}

	/**
	 * Namespace-aware parse; DOCTYPE declarations and external entities are refused.
	 */
	public Document parse(Reader reader) throws XMLParserException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			// With DOCTYPE refused the document can declare no entities, so none are loaded from
			// outside; a document with a DOCTYPE fails to parse.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			return builder.parse(new InputSource(reader));
		} catch (Exception e) {
			// Any failure, including a parser that lacks these features, becomes
			// XMLParserException.
			throw new XMLParserException("cannot parse the XML document: " + e.getMessage(), e);
		}
	}

	public void write(Node node, Writer writer) throws IOException {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// Sets only the encoding named in the declaration; the Writer itself decides the
			// bytes.
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.transform(new DOMSource(node), new StreamResult(writer));
		} catch (TransformerException e) {
			throw new IOException("cannot write the XML node: " + e.getMessage(), e);
		}
	}
}
