/*
 * Builds cluster-model output from a PMML container and a STATXML container. The calls must run in
 * order: parseXML, then handleFields, then buildAnalyticObject, then writeOutput. parseXML fills
 * pmml and statxml, and handleFields reads both to derive the data model, the transformation info,
 * the clustering input fields and the within-cluster profiles. buildAnalyticObject passes
 * everything to ClusterOutput through a parameter map, and writeOutput renders its stats as JSON
 * into an output container.
 */
package com.qualara.ac.output.cluster.handlers;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.output.cluster.data.WithinClusterProfile;
import com.qualara.ac.output.cluster.data.field.ClusterFields;
import com.qualara.ac.output.cluster.helper.ClusterModelHelper;
import com.qualara.ac.output.cluster.output.ClusterOutput;
import com.qualara.ac.output.cluster.settings.ClusterOutputSettings;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.cluster.ClusteringField;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmlhelper.ParserFactory;
import com.qualara.ac.output.xmlhelper.exception.XMLParserException;
import com.qualara.ac.outputdeprecated.aobase.OutputDataObject;
import com.qualara.ac.outputdeprecated.aobase.OutputHandler;
import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.DataModel;
import com.qualara.ac.outputdeprecated.common.FieldsHandler;
import com.qualara.ac.outputdeprecated.common.Notification;
import com.qualara.ac.outputdeprecated.common.OutputContainerWriter;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.outputdeprecated.common.data.field.OutputDataModelField;
import com.qualara.ac.outputdeprecated.common.data.field.TransformationDictionaryInfo;
import com.qualara.ac.outputdeprecated.common.data.field.TransformationHandler;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.outputdeprecated.common.settings.OutputSettings;
import com.qualara.analyticframework.api.container.ReadableContainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@Copyright
public class ClusterModelOutputHandler extends OutputHandler {

	private static final Logger log = Logger.getLogger(ClusterModelOutputHandler.class);

	/** PMML Model */
	private PMML pmml;
	/** STATXML Model */
	private StatXML statxml;
	/** Settings for the component */
	private ClusterOutputSettings settings;
	/** Notification from STATXML */
	private Notification notification;
	/** data model */
	private DataModel dataModel;
	/** Model Input Field*/
	private ClusterFields clusterFields;
	/** Cluster Profiles */
	private WithinClusterProfile withinClusterProfiles;
	/** Transformation Info*/
	private TransformationDictionaryInfo trans;

	/**
	 * Rejects invalid settings at once, so no parsing starts. An invalid-value message takes
	 * priority over a missing-value message. If settings are invalid but both messages are empty,
	 * no exception is thrown.
	 */
	public ClusterModelOutputHandler(List<ReadableContainer> containerList,OutputSettings settings, ACMessageService msgService) {
		super(containerList, msgService);
		this.settings = (ClusterOutputSettings) settings;
		if (!settings.isValid()) {
			if (!settings.getInvalidMessage().isEmpty()) {
				log.error("Settings is invalid for CLuster: " + settings.getInvalidMessage());
				throw new OutputMessageException(OutputMessages.Illegal_Required,settings.getInvalidMessage(), "CLuster");
			} else if (!settings.getMissingMessage().isEmpty()) {
				log.error("Settings is missing for CLuster: " + settings.getMissingMessage());
				throw new OutputMessageException(OutputMessages.Parameter_Missing,settings.getMissingMessage(), "CLuster");
			}
		}
		notification = new Notification();
	}

	@Override
	public void parseXML() {
		int containerNum = containerList.size();
		try {
			for (int i = 0; i < containerNum; i++) {
				ReadableContainer readableContainer = containerList.get(i);
				readableContainer.open();
				//Read the PMML and STATXML containers needed to build the cluster output
				if (0 == readableContainer.getName().compareToIgnoreCase("PMML")) {
					 pmml =(PMML)ParserFactory.make().getSaxParser().process(newReader(readableContainer.getEntry("PMML.xml").getData()),PMML.class);
				} else if (0 == readableContainer.getName().compareToIgnoreCase("STATXML")) {
					statxml = (StatXML)ParserFactory.make().getSaxParser().process(newReader(readableContainer.getEntry("StatXML.xml").getData()),StatXML.class);
				}
			}
			// All containers are closed only after every one has been read.
			for(ReadableContainer readableContainer:containerList){
				readableContainer.close();
			}
			// Fails here when either model was absent, so later steps can rely on both being set.
			this.check();
		} catch (XMLParserException e) {
			log.error("[CLuster OutputComponent] parseXML() XMLParserException" + e);
			// Parser failures and I/O failures become two different output messages, so the caller
			// can tell a malformed file from a missing entry.
			throw new OutputMessageException(OutputMessages.Bad_XML_File);
		} catch (IOException e) {
			log.error("[CLuster OutputComponent] parseXML() IOException" + e);
			throw new OutputMessageException(OutputMessages.Entry_Missing);
		}
	}

	private void check() {
		// STATXML is checked first, so when both are absent the reported name is "STATXML".
		assertNull(statxml, "STATXML");
		assertNull(pmml, "PMML");
	}

	private void assertNull(Object object, String objectName) {
		if (null == object) {
			log.error("Container is missing for CLuster: " + objectName);
			throw new OutputMessageException(OutputMessages.Parameter_Missing, objectName, "CLuster");
		}
	}

	@Override
	public void handleFields() {
		FieldsHandler fieldsHandler = new FieldsHandler(statxml);
		fieldsHandler.mergeDataDictionary(pmml.getDataDictionary());
		List<OutputDataModelField> fields = fieldsHandler.getFields();
		dataModel = new DataModel(fields, statxml == null ? null : statxml.getDataModel().getFieldFormats());
		trans = new TransformationDictionaryInfo(pmml.getTransformationDictionary());
		TransformationHandler handler = new TransformationHandler();
		List<String> clusteringFieldName = new ArrayList<String>();
		for(ClusteringField field: pmml.getClusteringModel().getClusteringFieldList()){
			clusteringFieldName.add(field.getField());
		}
		clusterFields = new ClusterFields(handler.generateFields(clusteringFieldName, pmml.getDataDictionary(),trans));
		// Needs the finished clusterFields, so the profiles are built only after the fields are
		// split.
		ClusterModelHelper clusterModelHelper = new ClusterModelHelper(pmml,statxml,trans,clusterFields);
		withinClusterProfiles = clusterModelHelper.generateWithinClusterProfile();
	}

	@Override
	public OutputDataObject buildAnalyticObject() {
		// Extracts the notification from STATXML before building the output, because the
		// notification object is one of the parameters handed over.
		notification.Extract(statxml, "Clustering");
		ClusterOutput CLusterOutput = new ClusterOutput();
        Map<ParametersType, Object> parameters = new HashMap<ParametersType, Object>();
        parameters.put(ParametersType.PMML, pmml);
        parameters.put(ParametersType.STATXML, statxml);
        parameters.put(ParametersType.NOTIFICATE, notification);
        parameters.put(ParametersType.SETTINGS, settings);
        parameters.put(ParametersType.CLUSTERFIELDS,clusterFields);
        parameters.put(ParametersType.CLUSTERPROFILES,withinClusterProfiles);
        parameters.put(ParametersType.TRANSFORMATION, trans);
        // dataModel is null unless handleFields has run, so the DATAMODEL key is then left out of
        // the map rather than mapped to null.
        if (dataModel != null){
            parameters.put(ParametersType.DATAMODEL, dataModel);
        }
        CLusterOutput.Extract(parameters);
		return CLusterOutput;
	}
	
	@Override
	public void writeOutput(OutputContainerWriter writer) {
		writer.buildOutputContainer("clusterStatJSON");	
		String statJson = this.getOutputObject().getStatsJson(settings.getClientLocale(), settings.getParameters(), "ClusterDescription.vm");
		writer.writeOutput("clusterStatJSON", statJson, "statJson.json");
		writer.close();
	}

}
