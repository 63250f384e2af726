/*
 * Writes a trained SVM model's statistics as one StatXML document through a StAX writer. The
 * export method opens the root element and then calls the build methods in a fixed order: build
 * settings, the data model, and a PMML model element that holds the predictive summary, the
 * diagnostics and the training summary. All build methods share the xmlWriter field, which export
 * sets, so none of them may run before export has created the writer. Per-factor category counts
 * and per-field continuous statistics become VariateData and XMLCoordinates objects, which the
 * helper classes then write as XML.
 */
package com.qualara.ac.svm.output;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acjson.admm.ADMMOutputJsonHelper;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acmetadata.stats.ContinuousStatsComputer;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.acxml.variatedata.DataGroup;
import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.acxml.variatedata.XMLCoordinatesGroup;
import com.qualara.ac.svm.base.SVMMessageService;
import com.qualara.ac.svm.i18n.Messages;
import com.qualara.ac.svm.model.SVMOutputStats;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.xml.XmlUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class SVMStatXMLExporter {

	/**
	 * Created in export and used by every build method; it stays null until export runs.
	 */
	private XMLStreamWriter xmlWriter = null;
	private DataModel dataModel = null;
	private MutableParameters parameters = null;
	private SVMSettings settings = null;
	private SVMOutputStats outputStats = null;
	private VarList varList = null;

	/**
	 * Constructor
	 * 
	 * @param dataModel
	 * @param varList
	 * @param parameters
	 * @param settings
	 * @param outputStats
	 */
	public SVMStatXMLExporter(DataModel dataModel, VarList varList,
			MutableParameters parameters, SVMSettings settings,
			SVMOutputStats outputStats) {
		this.dataModel = dataModel;
		this.parameters = parameters;
		this.settings = settings;
		this.outputStats = outputStats;
		this.varList = outputStats.getVarList(); // the var list is taken
													// from outputStats
	}

	/**
	 * export stats to out puts stream
	 * 
	 * @param outputStream
	 */
	public void export(OutputStream outputStream) {
		try {

			// The warning goes to the message service before any XML is written, ahead of
			// buildMessage, which later reads that service's warning set into the TrainingSummary
			// element.
			if (outputStats.getDroppedCaseCount() > 0) {
				if (settings.isListwiseDelete()) {
					SVMMessageService
							.getIntance()
							.sendWarningMessage(
									Messages.SVM_HAS_EXCLUDED_RECORDS_LISTWISE);
				} else {
					SVMMessageService.getIntance().sendWarningMessage(
							Messages.SVM_HAS_EXCLUDED_RECORDS);
				}
			}

			// Any XML stream, encoding or null-pointer failure from here on is rethrown as an
			// ACException carrying the export error message.
			xmlWriter = XMLHelper.newXMLStreamWriter(outputStream);
			xmlWriter.writeStartDocument();
			xmlWriter.writeStartElement("StatXML");
			// Must come right after the root start element, because StAX attributes can only be
			// added to the element that is still open, before any child is written.
			buildStatXMLHeader();

			buildSettings();
			// build DataModel element
			buildDataModel();

			// build PMML model
			buildPMMLModel();

			xmlWriter.writeEndElement(); // StatXML element
			xmlWriter.writeEndDocument();
			xmlWriter.close();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		} catch (NullPointerException ne) {
			throw new ACException(ne, ACMessages.STATXML_EXPORT_ERROR);
		} catch (UnsupportedEncodingException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	/**
	 * Each DataModel part is written only when the data model returns it as non-null, so a missing
	 * part leaves no empty child element.
	 */
	private void buildDataModel() throws XMLStreamException {
		xmlWriter.writeStartElement("DataModel");
		XmlUtils.writeIfNotNull(xmlWriter, dataModel.getFieldFormats());
		XmlUtils.writeIfNotNull(xmlWriter, dataModel.getFieldGroups());
		XmlUtils.writeIfNotNull(xmlWriter, dataModel.getRecordCounts());
		XmlUtils.writeIfNotNull(xmlWriter, dataModel.getFields());
		XmlUtils.writeIfNotNull(xmlWriter, dataModel.getDataSummaries());
		xmlWriter.writeEndElement();
	}

	/**
	 * Writes the fixed model id and type attributes before any child, then its three sections in
	 * document order.
	 */
	private void buildPMMLModel() throws XMLStreamException {
		xmlWriter.writeStartElement("PMMLModel");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"modelID", "0");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"modelType", "GeneralRegressionModel");
		buildPredictiveSummary();
		buildModelDiagnostics();
		buildTrainingSummary();
		xmlWriter.writeEndElement();
	}

	/**
	 * Removes the excluded entries from the same MutableParameters object the caller passed in, so
	 * the caller's object loses them too. It then writes each remaining parameter as an element.
	 */
	private void buildSettings() throws XMLStreamException {
		xmlWriter.writeStartElement("BuildSettings");

		// drop parameters that are not written to the build settings
		parameters.removeParameter("isDebug");
		parameters.removeParameter("jobType");
		// For a categorical target, epsilon and randomseed are dropped. For a continuous target,
		// eta and factorSortOrder are dropped, and randomseed is kept only when isLargeP is true.
		if (!settings.isContTarget()) {
			parameters.removeParameter("epsilon");
			parameters.removeParameter("randomseed");
		} else {
			parameters.removeParameter("eta");
			parameters.removeParameter("factorSortOrder");
			if (!settings.isLargeP()) {
				parameters.removeParameter("randomseed");
			}
		}

		for (Parameter param : parameters) {
			StatXMLHelper.writeParameterElement(param, xmlWriter);
		}

		xmlWriter.writeEndElement();

	}

	/**
	 * Only adds attributes, so it needs an open start element on xmlWriter and must run before any
	 * child of that element.
	 */
	private void buildStatXMLHeader() {
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"version", "1.0");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"xmlns", "http://schema.example/xml/extension");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"xmlns:xsi",
				"http://www.w3.org/2001/XMLSchema-instance");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"xsi:schemaLocation",
				"http://schema.example/xml/extension http://schema.example/xml/extension/StatXML_7.0.xsd");
	}

	private void buildPredictiveSummary() throws XMLStreamException {

		// Holds one Counts element whose attributes are the total and dropped frequency weights
		// and case counts from outputStats.
		xmlWriter.writeStartElement("PredictiveSummary");

		xmlWriter.writeStartElement("Counts");

		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"totalFreq", outputStats.getTotalFreqWeight());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"totalCount", outputStats.getTotalCaseCount());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"droppedFreq",
				outputStats.getDroppedFreqWeight());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"droppedCount",
				outputStats.getDroppedCaseCount());
		xmlWriter.writeEndElement();
		// The two end calls close Counts and then PredictiveSummary.
		xmlWriter.writeEndElement();

	}

	private void buildModelDiagnostics() throws XMLStreamException {

		xmlWriter.writeStartElement("ModelDiagnostics");

		// The target name and data usage are attributes of ModelDiagnostics, so they are written
		// before the scatter data and the univariate group are added as children.
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"targetField", varList.getTarget().getName());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"dataUsage", "training");

		buildScatterPlots();
		exportDataGroupForUnivariateStats(xmlWriter);

		xmlWriter.writeEndElement();
	}

	private void buildScatterPlots() throws XMLStreamException {

		// With no scatter data, or with no variate data for the target, nothing is written and the
		// diagnostics element keeps only its attributes and the univariate group.
		ScatterPlotData scatter = outputStats.getScatter();
		if (null == scatter)
			return;

		// get target name
		String targetName = this.varList.getTarget().getName();
		// export target vs predict data
		VariateData variatData = scatter.getVariateData(targetName,
				"statistic", "predicted",
				targetName, "observed", "");
		if (null == variatData)
			return;
		variatData.setStrDescr(SVMXMLTags.VAL_PREDICTED_BY_OBSERVED);
		variatData.writeBivariateDataElem(xmlWriter);
	}

	/**
	 * Writes to the writer passed in, not to the field. It writes a DataGroup when either the
	 * categorical or the continuous statistics exist. Within the group, continuous descriptives
	 * come first, then categorical frequencies.
	 */
	protected void exportDataGroupForUnivariateStats(XMLStreamWriter xmlWriter)
			throws XMLStreamException {

		if (outputStats.getCategoricalStatsList() != null
				|| outputStats.getContinuousStatsMap() != null) {

			DataGroup group = new DataGroup();

			group.setStrDescr(SVMXMLTags.VAL_UNIVARIATESTATS);
			VariateData variate = this.exportContUniDescriptives(outputStats
					.getContinuousStatsMap());
			if (variate != null)
				group.addVariateData(variate);

			boolean hasFreqWeight = false;
			// A frequency weight variable index of -1 means no weight, so the categorical percent
			// and frequency rows use unweighted counts.
			if (settings.getRegSettings().getFrequencyWeightVar() != -1) {
				hasFreqWeight = true;
			}

			// A FactorCounts object with zero factors adds no categorical variate, so the group
			// may hold only the continuous descriptives.
			if (outputStats.getCategoricalStatsList() != null
					&& outputStats.getCategoricalStatsList().getNFactors() > 0) {
				VariateData fectorVariate = this.exportCatUniFrequencies(
						outputStats.getCategoricalStatsList(), hasFreqWeight);

				if (fectorVariate != null) {
					group.addVariateData(fectorVariate);
				}
			}

			StatXMLHelper.writeDataGroupElement(xmlWriter, group);
		}
	}

	// combine continuous stats
	private void combineContinousStats(
			Map<Integer, ContinuousStatsComputer> statsMap,
			ArrayList<String> fieldsNames, ArrayList<Double> max,
			ArrayList<Double> min, ArrayList<Double> mean,
			ArrayList<Double> stdDev) {
		// If any output list is null, nothing is added and every list stays as it was.
		if (fieldsNames == null || max == null || min == null || mean == null
				|| stdDev == null) {
			return;
		}
		// Fills the parallel lists, so index i in each list belongs to the same field. The order
		// follows the map's key iteration order. For example, keys 3 and 7 give the names of
		// variables 3 and 7 at positions 0 and 1.
		for (int i : statsMap.keySet()) {
			fieldsNames.add(this.toFieldname(i));
			ContinuousStats stats = statsMap.get(i);
			max.add(stats.getMax());
			mean.add(stats.getMean());
			min.add(stats.getMin());
			stdDev.add(stats.getStdDev());
		}
	}

	/**
	 * Builds one coordinates group per factor position from 0 to getNFactors minus 1, in factor
	 * order.
	 */
	protected VariateData exportCatUniFrequencies(FactorCounts stats,
			boolean hasFreqWeight) {

		VariateData variate = new VariateData();
		variate.setStrDescr(SVMXMLTags.VAL_CATEGORICAL_FREQUENCIES);

		int count = stats.getNFactors();
		List<XMLCoordinatesGroup> coordinatesGroups = new ArrayList<XMLCoordinatesGroup>(
				count);
		for (int index = 0; index < count; index++) {
			coordinatesGroups.add(this.createCoordinatesGroup(stats, index,
					hasFreqWeight));
		}

		variate.setCoordinatesGroups(coordinatesGroups);

		return variate;
	}

	// Convert the variable index to field name
	private String toFieldname(int varIndex) {
		// A negative index, or one above the list size, raises the export error instead of a
		// lookup.
		if (varIndex < 0 || varIndex > varList.size()) {
			// should not happen
			throw new ACException("", ACMessages.STATXML_EXPORT_ERROR);
		}
		return varList.getVar(varIndex).getName();
	}

	/**
	 * Decodes each category code from 0 to the number of categories minus 1, so list position i
	 * holds the original value for code i.
	 */
	private ArrayList<DataVal> getOriginalCatValues(Encoder encoder) {
		int catNumbers = encoder.getNumOfCategories();
		ArrayList<DataVal> values = new ArrayList<DataVal>(catNumbers);
		for (int i = 0; i < catNumbers; i++) {
			values.add(encoder.decode(i));
		}

		return values;
	}

	/**
	 * Builds four coordinates for the factor at this position: the observed category values, then
	 * frequency, percent and unweighted number. With a frequency weight, frequency and percent
	 * come from the weighted counts. Without one, all three numeric rows come from the unweighted
	 * counts, so frequency and unweighted number are the same values.
	 */
	protected XMLCoordinatesGroup createCoordinatesGroup(FactorCounts stats,
			int index, boolean hasFreqWeight) {
		XMLCoordinatesGroup group = new XMLCoordinatesGroup();
		// The factor array maps the position in FactorCounts to a variable index in varList, which
		// supplies both the field name and the encoder.
		int varIndex = stats.getFactors()[index];

		group.setDescription(this.toFieldname(stats.getFactors()[index]));

		List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>(3);

		coordinates.add(this.createXMLCoordinates("observed", // observed
																// categories
																// come first
				this.toFieldname(stats.getFactors()[index]), "", // "" for
																	// statistic
																	// attr.
				this.getOriginalCatValues(this.varList.getVar(varIndex)
						.getEncoder())));

		if (hasFreqWeight) {
			coordinates.add(this.createXMLCoordinatesByDoubles(
					"frequency", "", "", // "" for the attr
											// statistic
					toList(stats.getWFactorCategCounts().get(index))));
			coordinates
					.add(this.createXMLCoordinatesByDoubles(
							"statistic", "",
							SVMXMLTags.VAL_PERCENT, // percent for the
													// attr.
													// statistic
							toList(SVMOutputHelper.calculateRation(
									stats.getWFactorCategCounts().get(index),
									true))));
			coordinates
					.add(this.createXMLCoordinatesByDoubles(
							"statistic", "",
							SVMXMLTags.VAL_UNWEIGHTED_NUMBER, // unweighted
																// number for
																// the attr.
																// statistic
							toList(stats.getFactorCategCounts().get(index))));
		} else {
			coordinates.add(this.createXMLCoordinatesByDoubles(
					"frequency", "", "", // "" for the attr
											// statistic
					toList(stats.getFactorCategCounts().get(index))));
			coordinates.add(this.createXMLCoordinatesByDoubles(
					"statistic", "", SVMXMLTags.VAL_PERCENT, // percent
																// for
																// the
																// attr.
																// statistic
					toList(SVMOutputHelper.calculateRation(
							stats.getFactorCategCounts().get(index), true))));
			coordinates
					.add(this.createXMLCoordinatesByDoubles(
							"statistic", "",
							SVMXMLTags.VAL_UNWEIGHTED_NUMBER, // unweighted
																// number for
																// the attr.
																// statistic
							toList(stats.getFactorCategCounts().get(index))));
		}

		group.setCoordinates(coordinates);

		return group;
	}

	/**
	 * Export the continuous stats descriptors
	 * 
	 * @param continuousStats
	 * @return the descriptives, or null if there are no continuous stats
	 */
	protected VariateData exportContUniDescriptives(
			Map<Integer, ContinuousStatsComputer> continuousStats) {

		if (continuousStats == null || continuousStats.size() == 0) {
			return null;
		}

		// The four statistic lists are filled by role, not by position, so their order here does
		// not match the order of the coordinates written below.
		int size = continuousStats.size();
		// (1) fields names
		ArrayList<String> fieldsNames = new ArrayList<String>(size);

		// (2) retrieve max, min, mean and std
		ArrayList<Double> max = new ArrayList<Double>(size);
		ArrayList<Double> min = new ArrayList<Double>(size);
		ArrayList<Double> mean = new ArrayList<Double>(size);
		ArrayList<Double> Std = new ArrayList<Double>(size);
		this.combineContinousStats(continuousStats, fieldsNames, max, min,
				mean, Std);

		VariateData variate = new VariateData();
		variate.setStrDescr(SVMXMLTags.VAL_CONTINUOUS_DESCRIPTIVES);

		// The coordinates are the field names first, then mean, stdDev, minimum and maximum, all
		// aligned by index with the field names.
		List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>(5);
		coordinates.add(this.createXMLCoordinatesByStrings("fields", "", "",
				fieldsNames));
		coordinates.add(this.createXMLCoordinatesByDoubles(
				"statistic", "", "mean", mean));
		coordinates.add(this.createXMLCoordinatesByDoubles(
				"statistic", "", "stdDev", Std));
		coordinates.add(this.createXMLCoordinatesByDoubles(
				"statistic", "", "minimum", min));
		coordinates.add(this.createXMLCoordinatesByDoubles(
				"statistic", "", "maximum", max));

		variate.setCoordinates(coordinates);

		return variate;
	}

	/**
	 * Empty feature, field or statistic strings are not set, so callers pass "" to leave an
	 * attribute out. Type 2 marks string values.
	 */
	protected XMLCoordinates createXMLCoordinatesByStrings(String feature,
			String field, String statistic, ArrayList<String> values) {
		XMLCoordinates objXML = new XMLCoordinates();
		if (!feature.isEmpty())
			objXML.setFeature(feature);
		if (!field.isEmpty())
			objXML.setField(field);
		if (!statistic.isEmpty())
			objXML.setStatistic(statistic);
		objXML.setType(2); // Type must be string
							// type
		objXML.setStringVals(values);
		return objXML;
	}

	/**
	 * The value type is taken from the first element, so an empty list throws
	 * IndexOutOfBoundsException, and every element is cast to that first element's type.
	 */
	protected XMLCoordinates createXMLCoordinates(String feature, String field,
			String statistic, ArrayList<DataVal> values) {
		XMLCoordinates objXML = new XMLCoordinates();
		if (!feature.isEmpty())
			objXML.setFeature(feature);
		if (!field.isEmpty())
			objXML.setField(field);
		if (!statistic.isEmpty())
			objXML.setStatistic(statistic);
		this.createCoordinatesValues(objXML, values, values.get(0).getDataType());
		return objXML;
	}

	private void createCoordinatesValues(XMLCoordinates coordinates,
			ArrayList<DataVal> dataValues, DataVal.DataType type) {

		// Null, list and opaque types leave the coordinates with no type and no values. Types 0, 1
		// and 2 stand for int, double and string values.
		switch (type) {
		case NULL_INT:
		case NULL_LIST:
		case NULL_OPAQUE:
		case NULL_STRING:
		case NULL_REAL:
		case LIST:
		case OPAQUE: 
			break;
		case INT: {
			coordinates.setType(0);
			ArrayList<Integer> iValues = new ArrayList<Integer>();
			for (DataVal val : dataValues) {
				// Each IntVal is narrowed to int before boxing.
				iValues.add((int)((IntVal) val).getVal());
			}
			coordinates.setIntVals(iValues);
			break;
		}
		case REAL: {
			coordinates.setType(1);
			ArrayList<Double> dValues = new ArrayList<Double>();
			for (DataVal val : dataValues) {
				dValues.add(((RealVal) val).getVal());
			}
			coordinates.setDoubleVals(dValues);
			break;
		}
		case STRING: {
			coordinates.setType(2);
			ArrayList<String> strValues = new ArrayList<String>();
			for (DataVal val : dataValues) {
				strValues.add(((StringVal) val).getVal());
			}
			coordinates.setStringVals(strValues);
			break;

		}
		default:
			break;
		}
	}

	/**
	 * Same attribute rule as the string version. Type 1 marks double values, and the list is
	 * passed on as given.
	 */
	protected XMLCoordinates createXMLCoordinatesByDoubles(String feature,
			String field, String statistic, ArrayList<Double> values) {
		XMLCoordinates objXML = new XMLCoordinates();
		if (!feature.isEmpty())
			objXML.setFeature(feature);
		if (!field.isEmpty())
			objXML.setField(field);
		if (!statistic.isEmpty())
			objXML.setStatistic(statistic);
		objXML.setType(1);
		objXML.setDoubleVals(values);
		return objXML;
	}

	protected void buildTrainingSummary() throws XMLStreamException {
		xmlWriter.writeStartElement("TrainingSummary");
		buildMessage(); // build message on PMML level.
		buildIterationHistory();
		xmlWriter.writeEndElement();
	}

	/**
	 * Writes a warning Message element only when the service holds at least one warning, with one
	 * PrintableValue per message in the set's iteration order.
	 */
	protected void buildMessage() throws XMLStreamException {

		Set<LocMsg> warningMsgs = SVMMessageService.getIntance()
				.getWarningMessages();

		if (warningMsgs != null && warningMsgs.size() > 0) {

			xmlWriter.writeStartElement("Message");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
					"type", "warning");
			xmlWriter.writeStartElement("PrintableList");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
					"pattern", "");

			for (LocMsg msg : warningMsgs) {
				buildLocMsg(msg);
			}

			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
		}
	}

	/**
	 * Writes nothing when there is no ADMM output JSON. An IOException from the conversion is
	 * rethrown as the export error.
	 */
	protected void buildIterationHistory() throws XMLStreamException {
		try {
			if (outputStats.getAdmmOutputJson() != null)
				ADMMOutputJsonHelper.admmOutputJsontoXMLWriter(
						outputStats.getAdmmOutputJson(), xmlWriter);
		} catch (IOException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}

	}

	/**
	 * The label is the message code and the value is the text localized for the JVM default
	 * locale. Each value is followed by a StringFormat child.
	 */
	protected void buildLocMsg(LocMsg msg) throws XMLStreamException {

		xmlWriter.writeStartElement("PrintableValue");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"storage", "string");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label",
				msg.getCode());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
				msg.getLocalizedMessage(Locale.getDefault()));

		exportStringFormat();

		xmlWriter.writeEndElement();

	}

	/**
	 * Writes a fixed string format: hexadecimal 0 and width 0.
	 */
	protected void exportStringFormat() throws XMLStreamException {
		xmlWriter.writeStartElement("StringFormat");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name",
				"string");
		// is hex as false
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"hexadecimal", 0);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "width",
				0); // default value for string width
		xmlWriter.writeEndElement();
	}

	// Utility function
	private ArrayList<Double> toList(double[] array) {

		if (array == null) {
			return null;
		}

		ArrayList<Double> result = new ArrayList<Double>(array.length);
		for(int i=0; i<array.length;i++){
			result.add(array[i]);
		}
		
		return result;
	}
}
