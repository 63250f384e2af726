/*
 * Writes association-rule statistics and an association model as a StatXML document through a StAX
 * writer. export opens the document and the root element, writes the root's fixed version,
 * namespace and schema attributes, then nests a PMMLModel element. That element's ModelDiagnostics
 * child holds the summary statistics, followed by two MultivariateData tables: one per item and
 * one per field. Both tables read from the same statistics object, and their labels come from the
 * model's item sources and variable list. Stream failures surface as ACException with the export
 * error message, and writeStatXML2Container runs the whole export and adds the resulting container
 * to a caller's list.
 */
package com.qualara.ac.rulesfiltering.output;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.model.associationmodel.AssociationModel;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;

import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class StatXMLExporter implements XMLExporter {
	/**
	 * Source of every number written. It is set once by the constructor and dereferenced without
	 * checks, so it must be non-null before export runs.
	 */
	private MiniStatXMLStatistics statistics = null;
	/**
	 * Supplies the item sources and the variable list that turn item IDs and field references into
	 * readable labels. Like statistics, it must be non-null before export runs.
	 */
	private AssociationModel associationModel = null;

	public StatXMLExporter(MiniStatXMLStatistics stat, AssociationModel am) {
		statistics = stat;
		associationModel = am;
	}

	/**
	 * Must run directly after the root start element is opened, because a StAX writer accepts
	 * attributes only before any child content; export keeps that order.
	 */
	public void writeStatXMLAttributes(XMLStreamWriter xmlWriter) {
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "version", "1.0");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns",
				"http://www.ibm.com/software/analytics/spss/xml/extension");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns:xsi",
				"http://www.w3.org/2001/XMLSchema-instance");
		XMLHelper
				.writeAttributeIfNotEmpty(
						xmlWriter,
						"xsi:schemaLocation",
						"http://www.ibm.com/software/analytics/spss/xml/extension http://www.ibm.com/software/analytics/spss/xml/extension/StatXML_7.0.xsd");
	}

	/**
	 * Builds a three-column table: item labels, then antecedent percentages, then consequent
	 * percentages. Each column is written in array order, so the three arrays from the statistics
	 * have to be index-aligned.
	 */
	private void writeInformationForItems(XMLStreamWriter xmlWriter) {
		int[] items = statistics.informationForItems.getItemIDArray();
		Double[] pctOfAntecedent = statistics.informationForItems
				.getPctOfAntecedentArray();
		Double[] pctOfConcequent = statistics.informationForItems
				.getPctOfConsequentArray();

		Map<Integer, Tuple2<Variable, Integer>> itemSource = associationModel
				.getItemSources();

		// Each item ID is looked up in the model's item sources to get its variable and value. The
		// label is the variable name, with "=value" appended when the value text is non-empty; for
		// example, ID 5 mapped to variable Color and value 2 gives Color=2.
		String[] itemValue = new String[items.length];
		int index = 0;
		Tuple2<Variable, Integer> varAndVal = null;
		// index follows the loop position, so label slot k always belongs to items[k].
		for (int i : items) {
			varAndVal = itemSource.get(i);
			Variable var = varAndVal.first;
			String varName = var.getName();
			itemValue[index] = varName;
			String varValue = varAndVal.second.toString();
			if (null != varValue && varValue.length() > 0) {
				itemValue[index] = itemValue[index] + "=" + varValue;
			}
			index++;
		}

		try {
			xmlWriter.writeStartElement("MultivariateData");
			xmlWriter.writeAttribute("description", "InformationForItems");
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"ItemId", itemValue, 2);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"PctOfAntecedents", pctOfAntecedent, 1);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"PctOfConsequents", pctOfConcequent, 1);
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}

	}

	/**
	 * Same three-column layout as the item table, but the label column is the statistics' field
	 * list resolved against the model's variable list, and it reuses the ItemId coordinate name.
	 */
	private void writeFrequentlyUsedFields(XMLStreamWriter xmlWriter) {
		String[] filedsName = statistics.FrequentlyUsedFields
				.getFieldsArray(associationModel.getVarList());
		Double[] pctOfAntecedent = statistics.FrequentlyUsedFields
				.getPctOfAntecedentArray();
		Double[] pctOfConcequent = statistics.FrequentlyUsedFields
				.getPctOfConsequentArray();
		try {
			xmlWriter.writeStartElement("MultivariateData");
			xmlWriter.writeAttribute("description", "FrequentlyUsedFields");
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"ItemId", filedsName, 2);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"PctOfAntecedents", pctOfAntecedent, 1);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"PctOfConsequents", pctOfConcequent, 1);
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	/**
	 * Writes the training diagnostics: the rule count, then min, max, mean and standard deviation
	 * of antecedent support, rule support, confidence and lift. The two tables come last, before
	 * the end tag, so they nest inside ModelDiagnostics.
	 */
	private void writeElementModelDiagnostics(XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartElement("ModelDiagnostics");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataUsage",
					"training");
			StatXMLHelper.writeStatisticElement(xmlWriter, "numberOfRules",
					statistics.getNumberOfRules());
			StatXMLHelper.writeStatisticElement(xmlWriter,
					"minAntecedentSupport",
					statistics.getMinAntecedentSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter,
					"maxAntecedentSupport",
					statistics.getMaxAntecedentSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter,
					"meanAntecedentSupport",
					statistics.getMeanAntecedentSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter,
					"stdDevAntecedentSupport",
					statistics.getStdDevAntecedentSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter, "minRuleSupport",
					statistics.getMinRuleSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter, "maxRuleSupport",
					statistics.getMaxRuleSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter, "meanRuleSupport",
					statistics.getMeanRuleSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter,
					"stdDevRuleSupport",
					statistics.getStdDevRuleSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter, "minConfidence",
					statistics.getMinConfidence());
			StatXMLHelper.writeStatisticElement(xmlWriter, "maxConfidence",
					statistics.getMaxConfidence());
			StatXMLHelper.writeStatisticElement(xmlWriter, "meanConfidence",
					statistics.getMeanConfidence());
			StatXMLHelper.writeStatisticElement(xmlWriter, "stdDevConfidence",
					statistics.getStdDevConfidence());
			StatXMLHelper.writeStatisticElement(xmlWriter, "minLift",
					statistics.getMinLift());
			StatXMLHelper.writeStatisticElement(xmlWriter, "maxLift",
					statistics.getMaxLift());
			StatXMLHelper.writeStatisticElement(xmlWriter, "meanLift",
					statistics.getMeanLift());
			StatXMLHelper.writeStatisticElement(xmlWriter, "stdDevLift",
					statistics.getStdDevLift());
			writeInformationForItems(xmlWriter);
			writeFrequentlyUsedFields(xmlWriter);
			xmlWriter.writeEndElement();
		} catch (Exception e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	/**
	 * Opens the model wrapper with a fixed modelID of 0 and modelType AssociationModel, and hands
	 * all of its content to the diagnostics writer.
	 */
	private void writeElementPMMLModel(XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartElement("PMMLModel");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", "0");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType",
					"AssociationModel");
			writeElementModelDiagnostics(xmlWriter);
			xmlWriter.writeEndElement();
		} catch (Exception e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	@Override
	public void export(XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartDocument();
			xmlWriter.writeStartElement("StatXML");
			writeStatXMLAttributes(xmlWriter);
			writeElementPMMLModel(xmlWriter);
			xmlWriter.writeEndElement();
			xmlWriter.writeEndDocument();
		} catch (Exception e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	/**
	 * Static entry point: builds an exporter and adds the container returned by the XML helper to
	 * outputContainers, so that list must accept additions.
	 */
	public static void writeStatXML2Container(MiniStatXMLStatistics statistics,
			ContainerService containerService,
			List<ReadableContainer> outputContainers, AssociationModel model) {
		StatXMLExporter exporter = new StatXMLExporter(statistics, model);
		outputContainers.add(XMLHelper.writeStatXML2Container(containerService,
				exporter));
	}
}
