package com.qualara.ac.stp.exporter;

import com.qualara.ac.acxml.XMLHelper;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writing helpers of the StatXML exporters: the document with its root element, and a symmetric
 * matrix kept in a .csv and an .xml file, written as STPXMLExporter writes its matrices.
 */
public class XMLExporter {

	/**
	 * Starts the document on outputStream and opens its root element rootName.
	 */
	public static XMLStreamWriter createXML(String rootName, OutputStream outputStream)
			throws XMLStreamException, UnsupportedEncodingException {
		// The writer comes back with the root element still open. closeXML must end it and the
		// document.
		XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(outputStream);
		xmlWriter.writeStartDocument();
		xmlWriter.writeStartElement(rootName);
		return xmlWriter;
	}

	/**
	 * Closes the root element opened in createXML, ends the document and closes the writer.
	 */
	public static void closeXML(XMLStreamWriter xmlWriter) throws XMLStreamException {
		xmlWriter.writeEndElement();
		xmlWriter.writeEndDocument();
		// Closing an XMLStreamWriter does not close the underlying output stream, so the caller
		// still owns outputStream.
		xmlWriter.close();
	}

	/**
	 * The matrix is written as square, with nbCols equal to nbRows; its Files element is left out
	 * unless csvFile names a .csv file and xmlFile an .xml file.
	 */
	public static void exportSymmeticMatrix(XMLStreamWriter xmlWriter, String description, int nbRows,
			String csvFile, String xmlFile) throws XMLStreamException {
		xmlWriter.writeStartElement("Matrix");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", description);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "symmetric");
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "nbRows", nbRows);
		// nbRows is written for nbCols too, as a symmetric matrix is square.
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "nbCols", nbRows);
		// contains matches the extension anywhere in the name, so "a.csv.bak" passes. Unless both
		// names pass, no Files element is written at all.
		if (csvFile != null && xmlFile != null && csvFile.contains(".csv") && xmlFile.contains(".xml")) {
			xmlWriter.writeStartElement("Files");
			// Within Files, the .csv file always comes before the .xml file.
			exportFile(xmlWriter, csvFile, ".csv");
			exportFile(xmlWriter, xmlFile, ".xml");
			xmlWriter.writeEndElement();
		}
		xmlWriter.writeEndElement();
	}

	private static void exportFile(XMLStreamWriter xmlWriter, String name, String type) throws XMLStreamException {
		xmlWriter.writeStartElement("File");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", type);
		xmlWriter.writeEndElement();
	}
}
