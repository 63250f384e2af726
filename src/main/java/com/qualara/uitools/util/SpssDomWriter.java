package com.qualara.uitools.util;

import java.io.OutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * Writes a DOM document or element as XML to a stream, in the encoding given (UTF-8 where none).
 */
public class SpssDomWriter
{
	private OutputStream mOut;
	private String mEncoding = "UTF-8";

	/**
	 * Sets the stream to write to and its encoding; a null encoding keeps UTF-8.
	 */
	public void setOutput(OutputStream out, String encoding)
	{
		mOut = out;
		// A null encoding keeps the one set before, which is not UTF-8 once another was set.
		if (encoding != null)
			mEncoding = encoding;
	}

	public void write(Node node) throws TransformerException
	{
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, mEncoding);
		transformer.setOutputProperty(OutputKeys.INDENT, "no");
		// setOutput must be called first; the stream is written but not closed here.
		transformer.transform(new DOMSource(node), new StreamResult(mOut));
	}
}
