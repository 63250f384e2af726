/*
 * Writes a StatXML document that describes an EBTS model build. It writes the root element with
 * its standard attributes, then the build settings passed through an EBTSParamFilter, then the
 * data model. Last comes a PMMLModel element whose TrainingSummary holds the minimum and maximum
 * event times taken from the OutputStats given to the constructor. Any XMLStreamException is
 * rethrown as an ACException carrying the StatXML export message.
 */
package com.qualara.ac.ebtspe.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class StatXMLExporter implements XMLExporter {

	private DataModel dataModel = null;

	private Parameters parameters = null;

	private OutputStats outputStats = null;

	public StatXMLExporter(DataModel rdm, Parameters rParameters, OutputStats rOutputStats) {
		dataModel = rdm;
		parameters = rParameters;
		outputStats = rOutputStats;
	}

	@Override
	public void export(XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartDocument();

			xmlWriter.writeStartElement("StatXML"); //$NON-NLS-1$
			StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);
			EBTSParamFilter filter = new EBTSParamFilter();
			StatXMLHelper.writeBuildSettingsElement(xmlWriter, parameters, filter);
			StatXMLHelper.writeDataModelElement(xmlWriter, dataModel);

			// PMMLModel
			xmlWriter.writeStartElement("PMMLModel"); //$NON-NLS-1$
			// Writes the model ID as 0 and fixes the model type to EBTS for the PMMLModel element.
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", 0, "modelType", "EBTS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			// TrainingSummary
			xmlWriter.writeStartElement("TrainingSummary"); //$NON-NLS-1$
			// statistics
			StatXMLHelper.writeStatisticElement(xmlWriter, "minEventTime", outputStats.getMinTime()); //$NON-NLS-1$
			StatXMLHelper.writeStatisticElement(xmlWriter, "maxEventTime", outputStats.getMaxTime()); //$NON-NLS-1$

			// The end calls must mirror the three open elements in reverse order.
			xmlWriter.writeEndElement(); // TrainingSummary
			xmlWriter.writeEndElement(); // PMMLModel
			xmlWriter.writeEndElement(); // StatXML
			xmlWriter.writeEndDocument();
			// The writer is closed here, so the caller cannot append anything after export
			// returns.
			xmlWriter.close();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
}
