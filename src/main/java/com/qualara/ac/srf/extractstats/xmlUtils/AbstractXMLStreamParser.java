package com.qualara.ac.srf.extractstats.xmlUtils;

import java.io.InputStream;

/**
 * Base class for any user-defined parser which parses XML-File or XML-InputStream, e.g. com.qualara.ac.srf.extractstats.xmlUtils.StatXMLParser
 */
public abstract class AbstractXMLStreamParser {
	protected String xmlFilePath;
	protected InputStream inputStream;
	
	/**
	 * Base parsing method for any user-defined implementation
	 * @return any subclass of com.qualara.ac.srf.extractstats.xmlUtils.AbstractXML which represents the corresponding model
	 */
	public abstract AbstractXML parseXML();
	
	/**
	 * Alternative parsing method which first sets the XML input stream and thereafter parses that stream into an instance of a subclass of com.qualara.ac.srf.extractstats.xmlUtils.AbstractXML.
	 * Note that necessarily an XML-Input stream has to be provided.
	 * @param inputStream An arbitrary instance of java.io.InputStream which contains XML-data
	 * @return any subclass of com.qualara.ac.srf.extractstats.xmlUtils.AbstractXML which represents the corresponding model
	 */
	public AbstractXML parseXML(InputStream inputStream){
		// Replaces any stream set before. Subclasses read it through getInputStream.
		this.inputStream = inputStream;
		return this.parseXML();
	}
	
	/**
	 * Simply sets the XML file path to store the corresponding value as an associated property
	 * @param xmlFilePath An arbitrary instance of java.lang.String which contains the file path to a corresponding XML model
	 */
	public void setXmlFilePath(String xmlFilePath) {
		// Stored only. The parsers shown here read from the input stream, not from this path.
		this.xmlFilePath = xmlFilePath;
	}
	
	/**
	 * Gets the path where an associated XML file is stored
	 * @return Path to an associated XML-File
	 */
	public String getXmlFilePath() {
		return xmlFilePath;
	}
	
	/**
	 * Returns the stream of a parsed XML file
	 * @return InputStream which comprises the XML-data used for parsing this instance
	 */
	public InputStream getInputStream() {
		return this.inputStream;
	}
}
