package com.qualara.ac.acxml;

import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.management.ManagementFactory;
import java.nio.ByteBuffer;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Utility for Exporting/Generating the XML file
 * 
 */
public class XMLHelper {
	/**
	 * write the XML attribute of name to xml while it's value not empty.
	 * 
	 * @param xmlWriter
	 *            the xml writer to write the attribute to.
	 * @param name
	 *            the attribute name.
	 * @param value
	 *            the attribute value.
	 */
	public static void writeAttributeIfNotEmpty(XMLStreamWriter xmlWriter,
			String name, Object value) {
		// Only a null value is skipped; an empty string is still written as an empty attribute. A
		// null or empty name skips the write.
		if (value != null && name != null && name.length() > 0) {
			try {
				xmlWriter.writeAttribute(name, value.toString());
			} catch (XMLStreamException e) {
				// The checked StAX exception is rethrown as ACException so callers need not
				// declare it.
				throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
			}
		}
	}

	/**
	 * write the XML attribute of name/name2 to xml while it's value not empty.
	 * 
	 * @param xmlWriter
	 *            the xml writer to write the attribute to.
	 * @param name1
	 *            the attribute name.
	 * @param value1
	 *            the attribute value.
	 * @param name2
	 *            the second attribute name.
	 * @param value2
	 *            the second attribute value.
	 */
	public static void writeAttributeIfNotEmpty(XMLStreamWriter xmlWriter,
			String name1, Object value1, String name2, Object value2) {
		writeAttributeIfNotEmpty(xmlWriter, name1, value1);
		writeAttributeIfNotEmpty(xmlWriter, name2, value2);
	}

	/**
	 * write the XML attribute of name to xml while the name is not empty.
	 * 
	 * @param xmlWriter
	 *            the xml writer to write the attribute to.
	 * @param name
	 *            the attribute name.
	 * @param value
	 *            the attribute integer value.
	 */
	public static void writeAttributeIfNotMissing(XMLStreamWriter xmlWriter,
			String name, int value) {
		// An int has no missing marker, so only the name is checked and every value is written.
		if (name != null && name.length() > 0) {
			try {
				xmlWriter.writeAttribute(name, Integer.toString(value));
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
			}
		}
	}

	/**
	 * write the XML attribute of name to xml while it's value not missing
	 * value.
	 * 
	 * @param xmlWriter
	 *            the xml writer to write the attribute to.
	 * @param name
	 *            the attribute name.
	 * @param value
	 *            the attribute double value.
	 */
	public static void writeAttributeIfNotMissing(XMLStreamWriter xmlWriter,
			String name, double value) {
		// A missing double leaves the attribute out altogether.
		if (name != null && name.length() > 0 && !MissingValue.isMissing(value)) {
			try {
				xmlWriter.writeAttribute(name, Double.toString(value));
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
			}
		}
	}

	/**
	 * write the XML element for the Model.
	 * 
	 * @param xmlWriter
	 *            the xml writer to write to.
	 * @param eleName
	 *            the element name.
	 * @param attName
	 *            the element attribute name.
	 * @param attValue
	 *            the element value if the attribute value is not empty and the
	 *            attribute name is not null.
	 */
	public static void writeElement(XMLStreamWriter xmlWriter, String eleName,
			String attName, Object attValue) {
		// A null or empty element name writes nothing, not even an empty element.
		if (eleName != null && eleName.length() > 0) {
			try {
				xmlWriter.writeStartElement(eleName);
				writeAttributeIfNotEmpty(xmlWriter, attName, attValue);
				xmlWriter.writeEndElement();
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
			}
		}
	}

	/**
	 * write the XML element for the Model.
	 * 
	 * @param xmlWriter
	 *            the xml writer to write to.
	 * @param eleName
	 *            the element name.
	 * @param attName1
	 *            the first element attribute name.
	 * @param attValue1
	 *            the first element value if the attribute value is not empty
	 *            and the attribute name is not null.
	 * @param attName2
	 *            the second element attribute name.
	 * @param attValue2
	 *            the second element value if the attribute value is not empty
	 *            and the attribute name is not null.
	 */
	public static void writeElement(XMLStreamWriter xmlWriter, String eleName,
			String attName1, Object attValue1, String attName2, Object attValue2) {
		if (eleName != null && eleName.length() > 0) {
			try {
				xmlWriter.writeStartElement(eleName);
				writeAttributeIfNotEmpty(xmlWriter, attName1, attValue1);
				writeAttributeIfNotEmpty(xmlWriter, attName2, attValue2);
				xmlWriter.writeEndElement();
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
			}
		}
	}

	public static void writeArrayElement(XMLStreamWriter xmlWriter, short[] data) {
		StringBuffer content = new StringBuffer();
		for (short d : data) {
			content.append(Short.toString(d));
			content.append(" ");
		}
		// Short arrays are tagged "int", as are int and long arrays; float and double arrays use
		// "real".
		writeArrayElement(xmlWriter, "int", data.length, content.toString());
	}

	public static void writeArrayElement(XMLStreamWriter xmlWriter, int[] data) {
		StringBuffer content = new StringBuffer();
		for (int d : data) {
			content.append(Integer.toString(d) + " ");
		}
		writeArrayElement(xmlWriter, "int", data.length, content.toString());
	}

	public static void writeArrayElementForIntegers(XMLStreamWriter xmlWriter,
			List<Integer> data) {
		StringBuffer content = new StringBuffer();
		for (Integer d : data) {
			content.append(Integer.toString(d) + " ");
		}
		writeArrayElement(xmlWriter, "int", data.size(), content.toString());
	}

	public static void writeArrayElement(XMLStreamWriter xmlWriter, long[] data) {
		StringBuffer content = new StringBuffer();
		for (long d : data) {
			content.append(Long.toString(d) + " ");
		}
		writeArrayElement(xmlWriter, "int", data.length, content.toString());
	}

	public static void writeArrayElement(XMLStreamWriter xmlWriter, float[] data) {
		StringBuffer content = new StringBuffer();
		for (float d : data) {
			content.append(Float.toString(d) + " ");
		}
		writeArrayElement(xmlWriter, "real", data.length, content.toString());
	}

	public static void writeArrayElement(XMLStreamWriter xmlWriter,
			double[] data) {
		try {
			xmlWriter.writeStartElement("Array");
			writeAttributeIfNotEmpty(xmlWriter, "n",
					Integer.toString(data.length), "type", "real");
			int i = 0;
			for (Double d : data) {
				// A missing value is written as "." so the item count still matches n. It is
				// followed by a space even in last position.
				if (MissingValue.isMissing(d))
					xmlWriter.writeCharacters(". ");
				else if (i < data.length - 1)
					xmlWriter.writeCharacters(double2String(d) + " ");
				else
					xmlWriter.writeCharacters(double2String(d));
				i++;
			}
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}
	}

	public static void writeArrayElementForDoubles(XMLStreamWriter xmlWriter,
			List<Double> data) {
		StringBuffer content = new StringBuffer();
		for (Double d : data) {
			if (MissingValue.isMissing(d))
				content.append(". ");
			else
				content.append(double2String(d) + " ");
		}
		writeArrayElement(xmlWriter, "real", data.size(), content.toString());
	}

	public static void writeArrayElement(XMLStreamWriter xmlWriter,
			String[] data) {
		StringBuffer content = new StringBuffer();
		for (String d : data) {
			// Non-null strings are quoted and escaped so that spaces inside them stay within one
			// item. A null becomes an unquoted ".", so {"a b", null} gives "a b" followed by a
			// space and ".".
			if (d != null)
				content.append("\"" + escapeStringForArray(d) + "\" ");
			else
				content.append(". ");
		}
		writeArrayElement(xmlWriter, "string", data.length, content.toString());
	}

	public static void writeArrayElement(XMLStreamWriter xmlWriter,
			List<String> data) {
		// An empty list writes an Array with n="0" and no content.
		writeArrayElement(xmlWriter, data.toArray(new String[0]));
	}

	public static void writeArrayElementForStrings(XMLStreamWriter xmlWriter,
			List<String> data) {
		writeArrayElement(xmlWriter, data);
	}

	public static void writeArrayElement(XMLStreamWriter xmlWriter,
			String type, int n, String data) {
		try {
			xmlWriter.writeStartElement("Array");
			writeAttributeIfNotEmpty(xmlWriter, "n", Integer.toString(n),
					"type", type);
			// The other overloads append a space after each item, so trimming drops the trailing
			// separator: for {1, 2} the content "1 2 " is written as "1 2" with n="2". Empty input
			// writes no character data.
			data = data.trim();
			if (data.length() > 0) {
				xmlWriter.writeCharacters(data);
			}
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}
	}

	/**
	 * skips to the next tag. On return, either a START_ELEMENT or END_ELEMENT
	 * is the current event, or the last event read if the stream has ended.
	 * 
	 * @param xmlReader
	 *            the reader to advance.
	 * @return the event type of the current event.
	 * @throws XMLStreamException
	 *             if reading fails.
	 */
	public static int nextTag(XMLStreamReader xmlReader)
			throws XMLStreamException {
		// Returned as is if the reader has no further events.
		int eventType = XMLStreamReader.END_DOCUMENT;
		while (xmlReader.hasNext()) {
			eventType = xmlReader.next();
			// Text, comments and other events between tags are passed over.
			if (eventType == XMLStreamReader.START_ELEMENT
					|| eventType == XMLStreamReader.END_ELEMENT)
				break;
		}

		return eventType;
	}

	/**
	 * skips to the END_ELEMENT tag that matches the current
	 * 
	 * @param xmlReader
	 *            the reader positioned on a START_ELEMENT.
	 */
	public static void skipTag(XMLStreamReader xmlReader)
			throws XMLStreamException {
		// The START_ELEMENT being skipped is counted here. Nested elements raise both counts, so
		// for <a><b/></a> the loop stops with both counts at 2, leaving the reader on the end tag
		// of a.
		int startCount = 1;
		int endCount = 0;
		while (startCount > endCount) {
			int ev = nextTag(xmlReader);
			switch (ev) {
			case XMLStreamReader.START_ELEMENT:
				startCount++;
				break;

			case XMLStreamReader.END_ELEMENT:
				endCount++;
				break;
			}
		}
	}

	public static void skipTag(XMLStreamReader xmlReader, String elementName)
			throws XMLStreamException {
		// Skips only when the reader is on a start tag with this local name, regardless of
		// namespace. Otherwise the position is left unchanged.
		if (xmlReader.getEventType() == XMLStreamReader.START_ELEMENT
				&& xmlReader.getLocalName().equals(elementName)) {
			skipTag(xmlReader);
		}
	}

	/**
	 * Backslash-escapes double quotes, single quotes and backslashes, so a"b becomes a\"b. A null
	 * input returns null.
	 */
	public static String escapeStringForArray(String input) {
		String result = null;
		if (input != null) {
			// Each escape adds exactly one character, so twice the input length always suffices.
			StringBuilder strBuilder = new StringBuilder(2 * input.length());
			char ch;
			int len = input.length();
			for (int i = 0; i < len; i++) {
				ch = input.charAt(i);
				switch (ch) {
				case '\"':
					strBuilder.append("\\\"");
					break;
				case '\'':
					strBuilder.append("\\'");
					break;
				case '\\':
					strBuilder.append("\\\\");
					break;
				default:
					strBuilder.append(ch);
					break;
				}
			}

			result = strBuilder.toString();
		}

		return result;
	}

	public static String escapeStringForXml(String input) {
		String result = null;
		if (input != null) {
			// Entities run up to six characters, so this is only an initial capacity and the
			// builder may grow.
			StringBuilder strBuilder = new StringBuilder(2 * input.length());

			char ch;
			int len = input.length();
			for (int i = 0; i < len; i++) {
				ch = input.charAt(i);
				switch (ch) {
				case '<':
					strBuilder.append("&lt;");
					break;
				case '>':
					strBuilder.append("&gt;");
					break;
				case '\"':
					strBuilder.append("&quot;");
					break;
				case '\'':
					strBuilder.append("&apos;");
					break;
				// Ampersands are always replaced, so already escaped text is escaped again: "&lt;"
				// becomes "&amp;lt;".
				case '&':
					strBuilder.append("&amp;");
					break;
				default:
					strBuilder.append(ch);
					break;
				}
			}

			result = strBuilder.toString();
		}

		return result;
	}

	public static ReadableContainer writePMML2Container(
			ContainerService containerService, XMLExporter exporter) {
		return writeXML2Container(containerService, exporter, true);
	}

	public static ReadableContainer writeStatXML2Container(
			ContainerService containerService, XMLExporter exporter) {
		return writeXML2Container(containerService, exporter, false);
	}

	/**
	 * Write the XML into the container according to the specifications of the
	 * parameters.
	 * 
	 * @param containerService
	 *            the container service passed by AC framework.
	 * @param exporter
	 *            for writing the XML contents to the container.
	 * @param containerName
	 *            the container name.
	 * @param entryName
	 *            the entry name within the container.
	 * @param mimeType
	 *            the MIME type for the entry.
	 * @return the output ReadableContainer.
	 */
	public static ReadableContainer writeXML2Container(
			ContainerService containerService, XMLExporter exporter,
			String containerName, String entryName, MimeType mimeType) {
		Tuple2<WritableContainer, OutputStream> output = ContainerUtils
				.createOutputContainer(containerService, containerName,
						entryName, mimeType);

		exportXML2Container(exporter, output);

		// Returns a readable view of the container, which exportXML2Container has already closed.
		return output._1().asReadableContainer();
	}

	private static ReadableContainer writeXML2Container(
			ContainerService containerService, XMLExporter exporter,
			boolean isPMML) {
		Tuple2<WritableContainer, OutputStream> output = null;

		// PMML and statistics XML go to different containers; the export steps after this are
		// shared.
		if (isPMML)
			output = ContainerUtils.createPMMLContainer(containerService);
		else
			output = ContainerUtils.createStatXMLContainer(containerService);

		exportXML2Container(exporter, output);

		return output._1().asReadableContainer();
	}

	private static void exportXML2Container(
			XMLExporter exporter,
			Tuple2<WritableContainer, OutputStream> output) {
		try {
			XMLStreamWriter xmlWriter = newXMLStreamWriter(output._2());

			exporter.export(xmlWriter);

			// The XML writer is finished before the container is closed, since it writes into the
			// stream the container holds.
			xmlWriter.close();
			ContainerUtils.closeContainer(output);
		} catch (Exception e) {
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}
	}

	public static String getAttributeValue(XMLStreamReader xmlReader,
			String name) {
		// The empty namespace matches an unqualified attribute. The second lookup passes null,
		// which in StAX skips the namespace check, so a prefixed attribute with the same local
		// name is found as a fallback.
		String result = xmlReader.getAttributeValue("", name);
		if (result == null)
			result = xmlReader.getAttributeValue(null, name);

		return result;
	}

	@SuppressWarnings("resource")
	public static XMLStreamWriter newXMLStreamWriter(OutputStream out)
			throws XMLStreamException, UnsupportedEncodingException {
		String vmVendor = ManagementFactory.getRuntimeMXBean().getVmVendor();

		if (vmVendor != null && vmVendor.toUpperCase().contains("IBM")) {
			new OutputStreamWriter(new BufferedOutputStream(out), "UTF-8");
		}

		// Escapes line breaks and tabs inside attribute values.
		OutputStreamWriter outputStreamWriter = new XMLOutputStreamWriter(
				new BufferedOutputStream(out), "UTF-8");

		// The stream writer writes through XMLOutputStreamWriter in UTF-8, so every character it
		// produces passes through the attribute-value escaping there.
		return XMLOutputFactory.newInstance().createXMLStreamWriter(
				outputStreamWriter);
	}

	/**
	 * Converts a DataModel as an OpaqueVal.
	 */
	public static OpaqueVal asOpaqueVal(DataModel dataModel) {
		// The serialized model is kept as UTF-8 encoded XML bytes.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		XMLStreamWriter xmlWriter;
		try {
			xmlWriter = XMLHelper.newXMLStreamWriter(bos);
			dataModel.write(xmlWriter);
			xmlWriter.close();
		} catch (Exception e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		ByteBuffer buffer = ByteBuffer.wrap(bos.toByteArray());
		return new OpaqueVal(buffer);
	}

	/**
	 * Convert the double to string with Double.toString, writing any zero
	 * value as "0.0".
	 */
	public static String double2String(double d) {
		// Negative zero compares equal to 0.0, so it is also written as "0.0" rather than "-0.0".
		if (d != 0.0) {
			return Double.toString(d);
		} else {
			return "0.0";
		}
	}
}
