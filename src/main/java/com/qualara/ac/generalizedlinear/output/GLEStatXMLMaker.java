/*
 * Writes a StatXML element to a caller-supplied stream writer. The root element gets its header
 * attributes first, then a BuildSettings child with one entry per parameter, then a DataModel
 * child holding whichever data model parts are present. buildStatXML is the only public entry
 * point and must be called once the writer is positioned where the element belongs. The writer is
 * neither flushed nor closed here.
 */
package com.qualara.ac.generalizedlinear.output;

import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.xml.XmlUtils;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Class to make StatXML format
 * 
 */
public class GLEStatXMLMaker {
	/**
	 * Set once by the constructor and shared by every build step; nothing here replaces them
	 * later.
	 */
	private XMLStreamWriter xmlWriter = null;
	private Parameters parameters = null;
	private DataModel dataModel = null;
	
	public GLEStatXMLMaker(XMLStreamWriter xmlWriter, Parameters parameters, DataModel dataModel){
		this.xmlWriter = xmlWriter;
		this.parameters = parameters;
		this.dataModel = dataModel;
	}
	
	public void buildStatXML() throws XMLStreamException {
		xmlWriter.writeStartElement ("StatXML");
		// The header must come straight after writeStartElement, because a stream writer only
		// accepts attributes while the element it just opened still has no content.
		buildStatXMLHeader();
		buildParameters();
		buildDataModel();
		xmlWriter.writeEndElement();
	}
	
	private void buildParameters() throws XMLStreamException {
		xmlWriter.writeStartElement ("BuildSettings");
		
		// Parameters are written in the collection's iteration order, one element per parameter.
		for (Parameter param : this.parameters) {
			StatXMLHelper.writeParameterElement(param, this.xmlWriter);
		}
		xmlWriter.writeEndElement();
	}
	
	private void buildDataModel() throws XMLStreamException	{
		xmlWriter.writeStartElement ("DataModel");
		// A part that is null is skipped, so DataModel may end up empty; a non-null part that is
		// not a FormatWriter fails on the cast.
		XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getFieldFormats());
		XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getFieldGroups());
		XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getRecordCounts());
		XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getFields());
		XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getDataSummaries());
		xmlWriter.writeEndElement();
	}
	
	private void buildStatXMLHeader () {
		XMLHelper.writeAttributeIfNotEmpty (xmlWriter, "version", "1.0");
		XMLHelper.writeAttributeIfNotEmpty (xmlWriter, "xmlns", "http://www.ibm.com/software/analytics/spss/xml/extension");
		XMLHelper.writeAttributeIfNotEmpty (xmlWriter, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		XMLHelper.writeAttributeIfNotEmpty (xmlWriter, "xsi:schemaLocation",
				"http://www.ibm.com/software/analytics/spss/xml/extension http://www.ibm.com/software/analytics/spss/xml/extension/StatXML_7.0.xsd");
	}
}
