/*
 * Writes one StatXML.xml entry into a writable container. It creates the entry with StatXML
 * metadata, then streams a document whose StatXML root holds attributes, build settings from the
 * parameters, and the data model, all written by StatXMLHelper. It then closes the writer and the
 * stream. Any exception along the way is rethrown as an ACException carrying the StatXML export
 * message.
 */
package com.qualara.ac.tcm.modeling.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tcm.Utility;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.OutputStream;

import javax.xml.stream.XMLStreamWriter;

public class StatXMLExporter {
	private DataModel dataModel;
	private Parameters parameters;

	public StatXMLExporter(VarList varList, DataModel dataModel, Parameters parameters) {
		this.dataModel = dataModel;
		this.parameters = parameters;
	}
	
	public void exportStatXML(WritableContainer writableContainer) {
		try {
			MetaData metaData = Utility.createStatXMLMetaData();
			OutputStream outputStream = Utility.createContainerEntry(writableContainer,
					 "StatXML.xml", metaData);
			
			XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(outputStream);
			xmlWriter.writeStartDocument();
			xmlWriter.writeStartElement("StatXML");
			
			StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);	
			StatXMLHelper.writeBuildSettingsElement(xmlWriter, parameters);
			StatXMLHelper.writeDataModelElement(xmlWriter, dataModel);
			
			// The root element is ended before writeEndDocument. Closing an XMLStreamWriter leaves
			// its underlying stream open, so the entry stream is closed separately afterwards.
			xmlWriter.writeEndElement();
			xmlWriter.writeEndDocument();
			xmlWriter.close();
			
			IOUtils.close(new Closeable[]{outputStream});		
		} catch (Exception e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
}
