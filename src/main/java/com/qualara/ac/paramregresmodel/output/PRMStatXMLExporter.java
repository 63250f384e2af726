/*
 * Writes a survival-regression model run as a StatXML document through a StAX writer: a root
 * element with schema attributes, the filtered build parameters, the data model, then one
 * PMMLModel element per model output. export must run first because it stores the writer in a
 * field that every other method writes through. Inactive models get base attributes and
 * diagnostics; the active model adds counts, diagnostics with optional Cox-Snell, curve and
 * likelihood-ratio sections, the training summary and a string map. ParameterStats rows, sepline
 * labels and the StringMap all use mapId 1 and resolve names through getParamName by position.
 * Warnings sent while writing diagnostics are read back later by exportMessage inside the training
 * summary.
 */
package com.qualara.ac.paramregresmodel.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acjson.admm.ADMMIterationInfo;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.paramregresmodel.base.ModelParamsCache;
import com.qualara.ac.paramregresmodel.base.PRMMessageService;
import com.qualara.ac.paramregresmodel.base.enums.AFTRLTType;
import com.qualara.ac.paramregresmodel.base.enums.Crit4DistSel;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.i18n.Messages;
import com.qualara.ac.paramregresmodel.settings.PRMParamFilter;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.ac.paramregresmodel.settings.ParamFilter;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;
import com.qualara.xml.XmlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * The Class PRMStatXMLExporter.
 */
public class PRMStatXMLExporter implements XMLExporter {
	/** The xml writer. */
	private XMLStreamWriter xmlWriter = null;

	/** The r pm settings. */
	private PRMSettings prmSettings;

	/** The parameters. */
	private MutableParameters parameters;

	/** The data model. */
	private DataModel dataModel;

	/** The reg model output stats. */
	private PRMOutputStats outputStats;

	/**
	 * Prefix of curve labels for stratified models; buildCurve appends the stratum index, giving
	 * Strata0, Strata1 and so on.
	 */
	private static final String STRATA_SEG_NAME = "Strata";
	
	/**
	 * Prefix of the per-group separator-line label inside a curve; group i of a curve is labelled
	 * SepLine followed by i.
	 */
	private static final String SEPLINE_LABEL_NAME = "SepLine";

	// list the message ids which will be output here
	private static final LocMsgId OUTPUT_MSG[] = new LocMsgId[] {};
	
	/**
	 * Warning sink used by checkSeplineWithFeatureOn; exportMessage reads its warnings through
	 * PRMMessageService.getInstance() at export time.
	 */
	private static PRMMessageService messageServ = PRMMessageService.getInstance();

	/**
	 * Instantiates a new stat xml exporter.
	 * 
	 * @param params
	 *            the params
	 * @param model
	 *            the model
	 * @param rpmSettings
	 *            the settings
	 * @param regModelOutputStats
	 *            the reg model output stats
	 */
	public PRMStatXMLExporter(final MutableParameters params,
			final DataModel model, final PRMSettings rpmSettings,
			final PRMOutputStats regModelOutputStats) {
		// Only references are stored; buildSettings later calls removeParameter on this same
		// parameters object.
		this.parameters = params;
		this.dataModel = model;
		this.outputStats = regModelOutputStats;
		this.prmSettings = rpmSettings;
	}

	/**
	 * Writes the whole document in a fixed order: header attributes, BuildSettings, DataModel,
	 * then the PMMLModel elements.
	 */
	@Override
	public void export(final XMLStreamWriter xmlWriter) {
		try {
			// Must be stored before any build step, since every helper writes through the field
			// rather than through this argument.
			this.xmlWriter = xmlWriter;
			xmlWriter.writeStartDocument();
			xmlWriter.writeStartElement("StatXML");
			buildStatXMLHeader();
			buildSettings();
			buildDataModel();
			buildPMMLModel();
			// writeEndDocument closes the still-open StatXML root, which is why no explicit
			// writeEndElement appears for it.
			xmlWriter.writeEndDocument();
			
		} catch (Exception e) {
			// Any failure, runtime errors from the helpers included, is rethrown as one
			// ACException with the export error message; output already written to the stream
			// stays written.
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	/**
	 * Builds the stat xml header.
	 */
	private void buildStatXMLHeader() {
		// The namespace and schema declarations are written as ordinary attributes on the StatXML
		// root, so this must run right after its start element and before any child is opened.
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
	 * Write settings.
	 * 
	 * @throws XMLStreamException
	 */
	private void buildSettings() throws XMLStreamException {
		xmlWriter.writeStartElement("BuildSettings");
		// These removals act on the shared parameters object before iteration, so the removed
		// entries never reach the filter below.
		this.parameters.removeParameter("jobName");
		this.parameters.removeParameter("featureSelFinished");
		//when the subject field selected
		ParamParser parser = ParamParser.getParser(this.parameters);
		String subjectStr = parser.getString("subjectField");
		// A non-empty subject field drops the strata and goodness-of-fit settings from the
		// exported list; a null or empty string keeps them.
		if (subjectStr != null && !subjectStr.equals("")) {
		    parameters.removeParameter("strataFields");
			parameters.removeParameter("computeGoF");
		}

		ParamFilter filter = new PRMParamFilter();
		for (final Parameter param : this.parameters) {
			// Two names are skipped by hand whatever the filter says; every other parameter is
			// written only when PRMParamFilter accepts it.
			if(!param.getName().equals("customerFieldsList") && !param.getName().equals("_stratum")){
				//StatXML should not export parameter "customerFieldsList"
				if (filter.accept(param)) {
					StatXMLHelper.writeParameterElement(param, xmlWriter);
				}
			}
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * Build data model.
	 * 
	 * @throws XMLStreamException
	 */
	private void buildDataModel() throws XMLStreamException {
		xmlWriter.writeStartElement("DataModel");
		// Each data-model section is written only when present; the cast requires every returned
		// object to be a FormatWriter, and a failed cast surfaces as the ACException from export.
		XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getFieldFormats());
		XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getFieldGroups());
		XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getRecordCounts());
		XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getFields());
		XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getDataSummaries());
		xmlWriter.writeEndElement();
	}

	/**
	 * Writes every model output as a PMMLModel element in two passes over one id-sorted list.
	 */
	private void buildPMMLModel() throws XMLStreamException {
		List<InactiveRegModelOutput> modelOutputs = outputStats
				.getModelOutputs();
		// Sorts the list returned by getModelOutputs by ascending modelID, so ids 3, 1, 2 come out
		// as 1, 2, 3 within each pass below.
		Collections.sort(modelOutputs,
				new Comparator<InactiveRegModelOutput>() {
					@Override
					public int compare(final InactiveRegModelOutput o1,
							final InactiveRegModelOutput o2) {
						return o1.getModelID() - o2.getModelID();
					}
				});
		// for inactive models
		for (InactiveRegModelOutput modelOutput : modelOutputs) {
			// The first pass writes every inactive model, so all inactive PMMLModel elements
			// precede the active ones regardless of their ids.
			if (!modelOutput.isActiveModel()) {
				xmlWriter.writeStartElement("PMMLModel");
				buildPMMLModelBase(modelOutput);
				buildInactiveModelDiagnostics(modelOutput);
				xmlWriter.writeEndElement();
			}
		}
		// for active models
		for (InactiveRegModelOutput modelOutput : modelOutputs) {
			// An output flagged active that is not an ActiveRegModelOutput instance produces no
			// element at all.
			if (modelOutput.isActiveModel()) {
				ActiveRegModelOutput activeModelOutput = null;
				if (modelOutput instanceof ActiveRegModelOutput) {
					xmlWriter.writeStartElement("PMMLModel");// active pmml
																// model
					buildPMMLModelBase(modelOutput);
					activeModelOutput = (ActiveRegModelOutput) modelOutput;
					// Child order matters: diagnostics run before the training summary, so
					// warnings sent by checkSeplineWithFeatureOn already exist when exportMessage
					// reads them.
					buildPredictiveSummary(activeModelOutput);
					buildActiveModelDiagnostics(activeModelOutput);
					buildTrainingSummary(activeModelOutput);
					buildStringMap(activeModelOutput);
					xmlWriter.writeEndElement(); // active model
				}
			}
		}
	}


	/**
	 * Builds inactive and active models' base attributes.
	 * 
	 * @param modelOutput
	 * @throws XMLStreamException
	 */
	private void buildPMMLModelBase(final InactiveRegModelOutput modelOutput)
			throws XMLStreamException {
		// Base attributes must follow writeStartElement directly, because StAX accepts attributes
		// only before the element gets any child content.
		XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "modelID",
				modelOutput.getModelID());
		XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "modelType",
				"GeneralRegressionModel");
		XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "isActive",
				modelOutput.isActiveModel());
	}

	/**
	 * Inactive models carry only the shared diagnostics content; none of the active-only sections
	 * are written for them.
	 */
	private void buildInactiveModelDiagnostics(final InactiveRegModelOutput inactiveModelOutputs)
			throws XMLStreamException {
		xmlWriter.writeStartElement("ModelDiagnostics");
		buildModelDiagnosticsContent(inactiveModelOutputs);
		xmlWriter.writeEndElement();
	}

	/**
	 * Shared by inactive and active models: convergence as 1 or 0, the log-likelihood, then one
	 * Statistic per selection criterion named by its enum constant, in the order getCriteriaValue
	 * returns them.
	 */
	private void buildModelDiagnosticsContent(
			final InactiveRegModelOutput inactiveModelOutputs) {
		// converge info
		StatXMLHelper.writeStatisticElement(xmlWriter, "Converge",
				(inactiveModelOutputs.isConvergence() ? "1" : "0"));
		// logLikeliHood
		StatXMLHelper.writeStatisticElement(xmlWriter, "LogLikeliHood",
				inactiveModelOutputs.getLogLikelihood());

		List<Tuple2<Crit4DistSel, Double>> critValues = inactiveModelOutputs
				.getCriteriaValue();
		for (Tuple2<Crit4DistSel, Double> tuple : critValues) {
			Crit4DistSel crit = tuple.first;
			double critValue = tuple.second;
			StatXMLHelper.writeStatisticElement(xmlWriter, crit.name(),
					critValue);
		}
	}
	
	/**
	 * Active diagnostics: the shared content first, then per-cache log-likelihoods, then optional
	 * Cox-Snell, curve and likelihood-ratio sections in that fixed order, all inside one
	 * ModelDiagnostics element.
	 */
	private void buildActiveModelDiagnostics(
			final ActiveRegModelOutput activeModelOutput
	) throws XMLStreamException {
		xmlWriter.writeStartElement("ModelDiagnostics");
		buildModelDiagnosticsContent(activeModelOutput);
		
		// Each cache key contributes one LogLikeliHood4AFT statistic taken from its LLValue entry,
		// so several keys give several statistics with the same name, in iterator order; a null
		// cache adds none.
		ModelParamsCache cache = activeModelOutput.getCache();
		if (null != cache) {
			Iterator<String> it = cache.iterator();
			while(it.hasNext()) {
				String key = it.next();
				HashMap<String, String> values = cache.getValue(key);
				String llValue = values.get("LLValue");
				StatXMLHelper.writeStatisticElement(xmlWriter, "LogLikeliHood4AFT", llValue);
			}
		}
				
		// GOF
		if(prmSettings.isApplyGoodnessOfFit()){
			// Cox-Snell data is written only when goodness of fit is requested, and buildCoxSnell
			// itself returns early if either array is missing.
			buildCoxSnell(activeModelOutput);
		}
		
		if(prmSettings.getExportSurvivalCurves()){
			// Runs before the curves so any sepline warnings are already queued; it writes no XML
			// itself.
			checkSeplineWithFeatureOn();
			// One curve block per sigma entry of outputStats' active output, so two sigma values
			// give two MultivariateData elements for indexes 0 and 1.
			for (int i = 0; i < outputStats.getActiveModelOutput().getSigma().length; i++) {
				buildCurve(activeModelOutput, i);
			}
		}
		
		// The likelihood-ratio test needs both a selected subject field, meaning an index other
		// than -1, and the export flag.
		if (this.prmSettings.getSubjectFieldIndex() != -1
				&& this.prmSettings.isExportRatioTest()) {
			buildModelTestStats(activeModelOutput);
		}
		
		xmlWriter.writeEndElement();
	}

	private void buildPredictiveSummary(
			final ActiveRegModelOutput activeModelOutput)
			throws XMLStreamException {

		xmlWriter.writeStartElement("PredictiveSummary");
		xmlWriter.writeStartElement("Counts");
		// Totals include dropped cases: with a kept freq weight of 90 and dropped 10, totalFreq is
		// 100 and droppedFreq is 10; case counts are combined the same way.
		XMLHelper.writeAttributeIfNotEmpty(
			xmlWriter, "totalFreq",
			Double.valueOf(activeModelOutput.getTotalFreqWeight() + activeModelOutput.getDroppedFreqWeight())
		);

		XMLHelper.writeAttributeIfNotEmpty(
			xmlWriter, "totalCount",
			Double.valueOf(activeModelOutput.getTotalCaseCount() + activeModelOutput.getDroppedCaseCount())
		);

		XMLHelper.writeAttributeIfNotEmpty(
			xmlWriter, "droppedFreq",
			Double.valueOf(activeModelOutput.getDroppedFreqWeight())
		);

		XMLHelper.writeAttributeIfNotEmpty(
			xmlWriter, "droppedCount",
			Double.valueOf(activeModelOutput.getDroppedCaseCount())
		);
		
		xmlWriter.writeEndElement();
		
		// Subject counts are written for non-AFT output only, after Counts closes, as Statistic
		// children of PredictiveSummary.
		if(! activeModelOutput.getInference().isAFTOutput()){
			StatXMLHelper.writeStatisticElement(
				xmlWriter, "totalSubCount", activeModelOutput.getTotalSubCount()
			);
			
			StatXMLHelper.writeStatisticElement(
				xmlWriter, "droppedSubCount", activeModelOutput.getDropSubCount()
			);
		}
		
		xmlWriter.writeEndElement();
	}

	private void buildTrainingSummary(
			final ActiveRegModelOutput activeModelOutput)
			throws XMLStreamException {
		// Inside TrainingSummary the warnings come first, then the iteration history unless
		// inference is large-p, then the parameter estimates.
		xmlWriter.writeStartElement("TrainingSummary");
		exportMessage(this.xmlWriter);
		if (!activeModelOutput.getInference().isLargeP()) {
			buildIterationHistory(activeModelOutput);
		}
		buildParameterEstimates(activeModelOutput);
		xmlWriter.writeEndElement();
	}

	private void buildIterationHistory(
			final ActiveRegModelOutput activeModelOutput)
			throws XMLStreamException {
		// Nothing is written when history display is off or there is no history, so an empty list
		// yields no IterationHistory element rather than an empty one.
		if ((!prmSettings.getDisplayIterationHistory())
				|| (activeModelOutput.getIterationHistory() == null)
				|| (activeModelOutput.getIterationHistory().size() == 0)) {
			return;
		}

		List<ADMMIterationInfo> hist = activeModelOutput.getIterationHistory();
		xmlWriter.writeStartElement("IterationHistory");
		// with initial values
		this.xmlWriter.writeStartElement("Iteration");
		// Iteration 0 holds the initial parameter vector from getFinalInitParam; the solver
		// iterations follow, numbered from 1.
		XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "iterationNumber",
				0);
		XMLHelper.writeArrayElement(this.xmlWriter,
				activeModelOutput.getFinalInitParam());
		this.xmlWriter.writeEndElement();

		// One buffer sized from the first iteration's global vector is reused; each pass refills
		// it from getGlobalVar before the transforms, so exponentiation or squaring never
		// compounds across iterations.
		double[] data = new double[hist.get(0).getGlobalVar().size()];
		int no = 1;
		for (ADMMIterationInfo info : hist) {
			this.xmlWriter.writeStartElement("Iteration");
			XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter,
					"iterationNumber", no);
			// the log-likelihood is the negated objective value
			writeStatistic(this.xmlWriter, "LogLikelihood", -info.getObjFun());

			List<Double> listData = info.getGlobalVar();
			for (int i = 0; i < listData.size(); i++) {
				data[i] = listData.get(i);
			}
			// transfer
			if (activeModelOutput.getDistType() == DistributionType.EXPONENTIAL) {
				// Exponential with RLT maps only the last entry through exp, e.g. 0.0 becomes 1.0;
				// exponential with AFT leaves the vector as it is.
				if (activeModelOutput.getAFTRLTType() == AFTRLTType.RLT) {
					data[data.length - 1] = Math
							.exp(data[data.length - 1]);

				}
			} else {
				// Other distributions: AFT squares the last entry, so 0.5 becomes 0.25, while any
				// other type exponentiates the last two entries, which requires the vector to hold
				// at least two values.
				if (activeModelOutput.getAFTRLTType() == AFTRLTType.AFT) {
					data[data.length - 1] = data[data.length - 1]
							* data[data.length - 1];

				} else {
					data[data.length - 2] = Math
							.exp(data[data.length - 2]);
					data[data.length - 1] = Math
							.exp(data[data.length - 1]);
				}
			}
			
			// Writes the transformed buffer; the values read from getGlobalVar are only copied
			// into it, not changed.
			XMLHelper.writeArrayElement(this.xmlWriter, data);
			this.xmlWriter.writeEndElement();
			no++;
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * Write statistic.
	 * 
	 * @param xmlWriter
	 *            the xml writer
	 * @param name
	 *            the name
	 * @param value
	 *            the value
	 * @throws XMLStreamException
	 *             the xML stream exception
	 */
	private void writeStatistic(final XMLStreamWriter xmlWriter,
			final String name, final Object value) throws XMLStreamException {
		xmlWriter.writeStartElement("Statistic");
		xmlWriter.writeAttribute("name", name);
		// A null value leaves out the value attribute, so the Statistic element then carries only
		// its name.
		if (value != null) {
			xmlWriter.writeAttribute("value", value.toString());
		}
		xmlWriter.writeEndElement();
	}

	private void buildParameterEstimates(
			final ActiveRegModelOutput activeModelOutput)
			throws XMLStreamException {
		List<RegrParameterStats> regParamStatsList = activeModelOutput
				.getParamStats();

		List<RegrParameter> regrParamList = activeModelOutput.getParameters();

		// Both lists must be non-null and non-empty, otherwise no ParameterEstimates element is
		// written at all, scale rows included.
		if ((regParamStatsList != null) && (regrParamList != null)
				&& (!regParamStatsList.isEmpty()) && (!regrParamList.isEmpty())) {

			int paramSizes = regParamStatsList.size();

			RegrParameterStats regParamStats;
			xmlWriter.writeStartElement("ParameterEstimates");

			// Large-p inference writes only estimate, df and the redundancy flag per parameter;
			// the other branch adds standard error, chi-square, significance and confidence
			// bounds.
			if (activeModelOutput.getInference().isLargeP()) {
				for (int ind = 0; ind < paramSizes; ++ind) {
					regParamStats = regParamStatsList.get(ind);
					this.xmlWriter.writeStartElement("ParameterStats");

					XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter,
							"paramName", activeModelOutput.getParamName(ind));

					XMLHelper.writeAttributeIfNotMissing(this.xmlWriter,
							"estimate", regParamStats.getParameterEstimate());

					XMLHelper.writeAttributeIfNotMissing(this.xmlWriter, "df",
							regParamStats.getDegreeFreedom());

					XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter,
							"isRedundant", regParamStats.getRedundantFlag());

					// PrintableList uses the parameter name as pattern and mapId 1, the id
					// buildStringMap gives its StringMap.
					this.xmlWriter.writeStartElement("PrintableList");
					XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter,
							"pattern", activeModelOutput.getParamName(ind));

					XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter,
							"mapId", "1");
					
					this.xmlWriter.writeEndElement();
					
					this.xmlWriter.writeEndElement();

				}
			} else {
				for (int ind = 0; ind < paramSizes; ++ind) {
					regParamStats = regParamStatsList.get(ind);

					this.xmlWriter.writeStartElement("ParameterStats");

					XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter,
							"paramName", activeModelOutput.getParamName(ind));

					XMLHelper.writeAttributeIfNotMissing(this.xmlWriter,
							"estimate", regParamStats.getParameterEstimate());
					XMLHelper.writeAttributeIfNotMissing(this.xmlWriter,
							"stdError", regParamStats.getStandardError());
					XMLHelper.writeAttributeIfNotMissing(this.xmlWriter,
							"chiSquare", regParamStats.getChiSqurareStat());

					XMLHelper.writeAttributeIfNotMissing(this.xmlWriter, "df",
							regParamStats.getDegreeFreedom());

					XMLHelper.writeAttributeIfNotMissing(this.xmlWriter, "sig",
							regParamStats.getSignificance());

					XMLHelper.writeAttributeIfNotMissing(this.xmlWriter,
							"confIntervalLower",
							regParamStats.getConfIntervalLower());

					XMLHelper.writeAttributeIfNotMissing(this.xmlWriter,
							"confIntervalUpper",
							regParamStats.getConfIntervalUpper());

					XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter,
							"isRedundant", regParamStats.getRedundantFlag());

					this.xmlWriter.writeStartElement("PrintableList");
					XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter,
							"pattern", activeModelOutput.getParamName(ind));

					XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter,
							"mapId", "1");
					
					this.xmlWriter.writeEndElement();
					
					this.xmlWriter.writeEndElement();
				}
			}

			// Scale rows continue the name index after the regular parameters: with 3 parameters
			// and 2 sigma values, the sigmas use names 3 and 4 and theta, if written, uses 5.
			int pos = paramSizes;
			RegrParameterStats regScaleParamStats;
			
			// Exponential models get no sigma rows, so theta then follows the regular parameters
			// directly.
			if (prmSettings.getDistType() != DistributionType.EXPONENTIAL) {
				for (int i = 0; i < outputStats.getActiveModelOutput()
						.getInference().getSigma().length; i++) {
					// Scale statistics come from outputStats' active output, with entry i matching
					// sigma position i.
					regScaleParamStats = (RegrParameterStats) outputStats.getActiveModelOutput()
							.getInference().getScaleParamStats().get(i);

					buildScaleParamEstimation(activeModelOutput,
							regScaleParamStats, pos, activeModelOutput
									.getInference().isLargeP());
					pos++;

				}
			}

			// Theta is written for non-AFT output only, at the index after the last sigma row.
			if (!outputStats.getActiveModelOutput().getInference()
					.isAFTOutput()) {

				RegrParameterStats regScaleParamThetaStats = outputStats
						.getActiveModelOutput().getInference()
						.getScaleParamThetaStats();

				buildScaleParamEstimation(activeModelOutput,
						regScaleParamThetaStats, pos,
						activeModelOutput.getInference().isLargeP());

			}

			this.xmlWriter.writeEndElement();
		}
	}

	/**
	 * Writes one scale-parameter row named by paramIndex; large-p gives only the estimate,
	 * otherwise standard error, confidence bounds and redundancy flag, with no chi-square, df,
	 * significance or PrintableList.
	 */
	private void buildScaleParamEstimation(
			final ActiveRegModelOutput activeModelOutput,
			final RegrParameterStats regParamStats, final int paramIndex,
			final boolean isLargeP) throws XMLStreamException {
		if (isLargeP) {
			this.xmlWriter.writeStartElement("ParameterStats");
			XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "paramName",
					activeModelOutput.getParamName(paramIndex));
			XMLHelper.writeAttributeIfNotMissing(this.xmlWriter, "estimate",
					regParamStats.getParameterEstimate());
			this.xmlWriter.writeEndElement();
		} else {

			this.xmlWriter.writeStartElement("ParameterStats");

			XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "paramName",
					activeModelOutput.getParamName(paramIndex));
			XMLHelper.writeAttributeIfNotMissing(this.xmlWriter, "estimate",
					regParamStats.getParameterEstimate());
			XMLHelper.writeAttributeIfNotMissing(this.xmlWriter, "stdError",
					regParamStats.getStandardError());

			XMLHelper.writeAttributeIfNotMissing(this.xmlWriter,
					"confIntervalLower",
					regParamStats.getConfIntervalLower());

			XMLHelper.writeAttributeIfNotMissing(this.xmlWriter,
					"confIntervalUpper",
					regParamStats.getConfIntervalUpper());
			XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "isRedundant",
					regParamStats.getRedundantFlag());
			this.xmlWriter.writeEndElement();
		}
	}

	/**
	 * Writes a QQPlot block with three parallel coordinate arrays, level, theoretical and sample
	 * quantiles, inside one CoordinatesGroup; the two trailing end calls close that group and the
	 * MultivariateData.
	 */
	private void buildQQPlot(final ActiveRegModelOutput activeModelOutput)
			throws XMLStreamException {
		xmlWriter.writeStartElement("MultivariateData");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "QQPlot");

		xmlWriter.writeStartElement("CoordinatesGroup");

		xmlWriter.writeStartElement("Coordinates");
		xmlWriter.writeAttribute("feature", "statistic");
		xmlWriter.writeAttribute("statistic", "Level");

		XMLHelper.writeArrayElement(xmlWriter, activeModelOutput.getQqPlot()
				.getLevelValue());
		xmlWriter.writeEndElement();

		xmlWriter.writeStartElement("Coordinates");
		xmlWriter.writeAttribute("feature", "statistic");
		xmlWriter.writeAttribute("statistic", "TheoQuant");
		XMLHelper.writeArrayElement(xmlWriter, activeModelOutput.getQqPlot()
				.getTheoQuant());
		xmlWriter.writeEndElement();

		xmlWriter.writeStartElement("Coordinates");
		xmlWriter.writeAttribute("feature", "statistic");
		xmlWriter.writeAttribute("statistic", "SampleQuant");
		XMLHelper.writeArrayElement(xmlWriter, activeModelOutput.getQqPlot()
				.getSampleQuant());
		xmlWriter.writeEndElement();

		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();

	}

	/**
	 * Writes residuals against negative log survival as two parallel arrays; nothing, not even an
	 * empty element, is written when either array is null.
	 */
	private void buildCoxSnell(final ActiveRegModelOutput activeModelOutput)
			throws XMLStreamException {
		
		if (activeModelOutput.getResiduals() == null
				|| activeModelOutput.getNegLogSurv() == null) {
			return;
		}
		
		xmlWriter.writeStartElement("UnivariateData");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description",
				"CoxSnellPlot");
		xmlWriter.writeStartElement("Coordinates");
		xmlWriter.writeAttribute("feature", "statistic");
		xmlWriter.writeAttribute("statistic", "Residual");
		XMLHelper.writeArrayElement(xmlWriter,
				activeModelOutput.getResiduals());
		xmlWriter.writeEndElement();

		xmlWriter.writeStartElement("Coordinates");
		xmlWriter.writeAttribute("feature", "statistic");
		xmlWriter.writeAttribute("statistic", "NegLogSurv");
		XMLHelper.writeArrayElement(xmlWriter,
				activeModelOutput.getNegLogSurv());
		xmlWriter.writeEndElement();

		xmlWriter.writeEndElement();

	}

	/**
	 * Writes one curve for sigma position index: an optional stratum label, then a
	 * CoordinatesGroup per group map in getCurveData().get(index), each with the shared times and
	 * that group's density, survival and hazard arrays.
	 */
	private void buildCurve(final ActiveRegModelOutput activeModelOutput,
			final int index) throws XMLStreamException {
		xmlWriter.writeStartElement("MultivariateData");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Curve");

		// For stratified models the label lists each stratum field with its value, pairing
		// strataFieldIndexes[i] with values.get(i), so both must follow the same field order.
		if (activeModelOutput.getInference().isStrataModel()) {
			xmlWriter.writeStartElement("Label");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", STRATA_SEG_NAME
					+ index);
			xmlWriter.writeStartElement("RegressionParameter");

			Map<Integer, List<DataVal>> index2Stratum = this.outputStats.getIndex2Stratum();
			int[] strataFieldIndexes = this.prmSettings.getStrataFieldIndexes();

			// index doubles as the stratum key, so sigma position i is taken to describe stratum
			// i.
			List<DataVal> values = index2Stratum.get(index);
			
			for (int i = 0; i < values.size(); i++) {
				this.xmlWriter.writeStartElement("Factor");
				
				this.prmSettings.getFieldsIndexMap();
				XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "field", 
						activeModelOutput.getVarList().getVar(strataFieldIndexes[i]).getName());

				XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "value", 
						values.get(i));
				XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, 
						"nest", Boolean.valueOf(false));
				this.xmlWriter.writeEndElement();
			}
			
			this.xmlWriter.writeEndElement();

			this.xmlWriter.writeEndElement();
		}
		
		// Gets curve details.
		List<HashMap<String, double[]>> grpData = 
				((List<HashMap<String, double[]>>) activeModelOutput.getCurveData().get(
						index));

		// Each group map must carry density, survival and hazard arrays, plus seplineParamIndex
		// whenever a sepline label is written.
		for (int i = 0; i < grpData.size(); ++i) {
			xmlWriter.writeStartElement("CoordinatesGroup");

			/**
			 * The sepLine is labeled when and only when. 
			 * - featureSel off; 
			 * - and sepIndex is not -1.
			 * - featureSel on, and the sepIndex could be found.
			 */
			boolean featureSel = this.prmSettings.getFeatureSel();
			int sepIndex = this.prmSettings.getSepLineFiledIndex();
			
			// Worked cases: feature selection off with sepIndex 4 gives a label, off with -1 gives
			// none, and on with 4 gives one only if 4 is among the predictor field indexes.
			if ((!featureSel && sepIndex != -1)
					|| (featureSel && ACUtils.toList(this.prmSettings
							.getPredictorFieldIndexes()).contains(sepIndex))
			) {
				
				xmlWriter.writeStartElement("Label");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label",
						SEPLINE_LABEL_NAME + i);

				xmlWriter.writeStartElement("PrintableList");

				// The first element of seplineParamIndex is a parameter position stored as a
				// double; truncating it, e.g. 5.0 to 5, selects the parameter name used as
				// pattern.
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern",
						activeModelOutput.getParamName(new Double(
								grpData.get(i).get("seplineParamIndex")[0]).intValue()));

				XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "mapId",
						"1");

				xmlWriter.writeEndElement();

				xmlWriter.writeEndElement();
			}

			// The same time array is written for every group; only density, survival and hazard
			// differ between groups.
			xmlWriter.writeStartElement("Coordinates");
			xmlWriter.writeAttribute("feature", "statistic");
			xmlWriter.writeAttribute("statistic", "Time");
			XMLHelper.writeArrayElement(xmlWriter,
					activeModelOutput.getTime());
			xmlWriter.writeEndElement();

			xmlWriter.writeStartElement("Coordinates");
			xmlWriter.writeAttribute("feature", "statistic");
			xmlWriter.writeAttribute("statistic", "Density");
			XMLHelper.writeArrayElement(xmlWriter, grpData.get(i).get(
					"density"));
			xmlWriter.writeEndElement();

			xmlWriter.writeStartElement("Coordinates");
			xmlWriter.writeAttribute("feature", "statistic");
			xmlWriter.writeAttribute("statistic", "Survival");
			XMLHelper.writeArrayElement(xmlWriter, grpData.get(i).get(
					"survival"));
			xmlWriter.writeEndElement();

			xmlWriter.writeStartElement("Coordinates");
			xmlWriter.writeAttribute("feature", "statistic");
			xmlWriter.writeAttribute("statistic", "Hazard");
			XMLHelper.writeArrayElement(xmlWriter, grpData.get(i).get(
					"hazard"));
			xmlWriter.writeEndElement();

			xmlWriter.writeEndElement();

		}

		xmlWriter.writeEndElement();
	}

	/**
	 * Writes the StringMap with mapId 1 that PrintableList elements point to; nothing is written
	 * when the parameter list is null.
	 */
	private void buildStringMap(final ActiveRegModelOutput activeModelOutput)
			throws XMLStreamException {
		List<RegrParameter> regrParamList = activeModelOutput.getParameters();
		if (regrParamList == null) {
			return;
		}

		xmlWriter.writeStartElement("StringMap");
		xmlWriter.writeAttribute("mapId", "1");

		RegrParameter regrParam;
		int paramSize = regrParamList.size();

		int startPos = 0;
		// In a stratified model the first positions, one per stratum in index2Stratum, are stratum
		// intercepts with their field values; with 3 strata, positions 0 to 2 get StrataIntercept0
		// to StrataIntercept2 and ordinary parameters start at 3.
		if (activeModelOutput.getInference().isStrataModel()) {
			startPos = this.outputStats.getIndex2Stratum().size();

			for (int i = 0; i < startPos; i++) {
				writeMapEntryWithFactors(activeModelOutput, 
						"StrataIntercept" + i, i, i);
			}
		}
		// for EXPONENTIAL and other distributions
		for (int i = startPos; i < paramSize; i++) {
			// Fresh lists per parameter; getCovFactors fills them and
			// writeRegressionParameterElement reads them by matching index.
			ArrayList<String> covFields = new ArrayList<>(0);
			ArrayList<Integer> covPowers = new ArrayList<>(0);
			ArrayList<String> factorFields = new ArrayList<>(0);
			ArrayList<String> factorVals = new ArrayList<>(0);
			ArrayList<Boolean> factorNestInds = new ArrayList<>(0);
			regrParam = regrParamList.get(i);
			// The design matrix effects and the variable list come from outputStats' active output
			// rather than from the argument.
			getCovFactors(regrParam, this.outputStats
					.getActiveModelOutput().getDesignMatrix()
					.getModelEffects(), this.outputStats
					.getActiveModelOutput().getVarList(), covFields,
					covPowers, factorFields, factorVals, factorNestInds);

			xmlWriter.writeStartElement("MapEntry");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name",
					activeModelOutput.getParamName(i));
			xmlWriter.writeStartElement("Label");
			writeRegressionParameterElement(xmlWriter, regrParam,
					covFields, covPowers, factorFields, factorVals,
					factorNestInds);
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
		}

		// Scale entries continue after the last regular parameter, mirroring the numbering used in
		// buildParameterEstimates.
		int pos = paramSize;
		if (activeModelOutput.getScaleParamStats() != null) {
			
			if (prmSettings.getDistType() != DistributionType.EXPONENTIAL) {
				// Stratified models get one StrataSigma entry per sigma carrying that stratum's
				// factor values; otherwise a single Sigma entry is written.
				if (activeModelOutput.getInference().isStrataModel()) {
					for (int i = 0; i < activeModelOutput.getInference()
							.getSigma().length; i++) {
						writeMapEntryWithFactors(activeModelOutput,
								"StrataSigma" + i, pos, i);
						pos++;
					}
				} else {
					writeMapEntry(activeModelOutput, "Sigma", pos);
					pos++;
				}
			}
			
			// Theta for non-AFT output sits at the position after the sigma entries, or directly
			// after the parameters for exponential models.
			if (!this.outputStats.getActiveModelOutput().getInference()
					.isAFTOutput()) {
				writeMapEntry(activeModelOutput, "Theta", pos);
			}
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * Plain map entry whose label is the given literal name and which has no RegressionParameter
	 * child.
	 */
	private void writeMapEntry(final ActiveRegModelOutput activeModelOutput,
			final String name, final int index) throws XMLStreamException {

		xmlWriter.writeStartElement("MapEntry");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name",
				activeModelOutput.getParamName(index));
		xmlWriter.writeStartElement("Label");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", name);
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
	}
	
	/**
	 * Write map entry with factors.
	 * 
	 * @param activeModelOutput
	 * @param name
	 * @param pos
	 * @param index
	 * @throws XMLStreamException
	 */
	private void writeMapEntryWithFactors(final ActiveRegModelOutput activeModelOutput,
			final String name, final int pos, final int index) 
					throws XMLStreamException {

		// pos picks the parameter name and index picks the stratum values; for intercepts both are
		// equal, for StrataSigma pos is offset by the parameter count.
		this.xmlWriter.writeStartElement("MapEntry");
		
		XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "name",
				activeModelOutput.getParamName(pos));
		
		this.xmlWriter.writeStartElement("Label");
		XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "label", name);
		this.xmlWriter.writeStartElement("RegressionParameter");
		
		// Only names containing Intercept are flagged, so StrataSigma entries carry factors
		// without isIntercept.
		if (name.contains("Intercept")) {
			XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "isIntercept", Boolean.valueOf(true));
		}

		Map<Integer, List<DataVal>> index2Stratum = 
				this.outputStats.getIndex2Stratum();
		int[] strataFieldIndexes = this.prmSettings.getStrataFieldIndexes();

		List<DataVal> values = index2Stratum.get(index);
		
		for (int i = 0; i < values.size(); i++) {
			this.xmlWriter.writeStartElement("Factor");
			
			this.prmSettings.getFieldsIndexMap();
			
			XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "field", 
					activeModelOutput.getVarList().getVar(strataFieldIndexes[i]).getName());


			XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "value", 
					values.get(i));
			XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, 
					"nest", Boolean.valueOf(false));
			this.xmlWriter.writeEndElement();
		}
		
		this.xmlWriter.writeEndElement();

		this.xmlWriter.writeEndElement();
		this.xmlWriter.writeEndElement();
	}
	
	/**
	 * Gets the cov factors.
	 * 
	 * @param regrParam
	 * @param modelEffects
	 * @param varList
	 * @param covFields
	 * @param covPowers
	 * @param factorFields
	 * @param factorVals
	 * @param factorNestInds
	 */
	private void getCovFactors(final RegrParameter regrParam,
			final List<ModelEffect> modelEffects, final VarList varList,
			final List<String> covFields, final List<Integer> covPowers,
			final List<String> factorFields, final List<String> factorVals,
			final List<Boolean> factorNestInds) {
		int nCovParam, nFactorParam;
		nCovParam = nFactorParam = 0;
		// Fills the output lists for one regression parameter in the order its effect lists its
		// variables; an effect index outside modelEffects leaves every list empty.
		int effIndex = regrParam.getEffectIndex();
		if (effIndex >= 0 && effIndex < modelEffects.size()) {
			// var indexes
			ArrayList<Integer> vVarsIndexesForEffect = modelEffects.get(
					effIndex).getVarsIndicesForTheEffectInSetting();
			// covariate indexes.
			ArrayList<Integer> covParams = regrParam.getCovariates();
			ArrayList<Integer> factorParams = regrParam.getFactors();
			// The pre-sort copy is needed because SortCovAndFactor reorders factorParams in place,
			// and SortFactorCatAndNestLevel uses the old order to move categories and nest levels
			// to match.
			ArrayList<Integer> factorsBeforeSort = (factorParams != null)
					? new ArrayList<Integer>(factorParams) : null;
			if (covParams != null) {
				nCovParam = covParams.size();
			}
			if (factorParams != null) {
				nFactorParam = factorParams.size();
			}

			SortCovAndFactor(vVarsIndexesForEffect, covParams, factorParams);

			// Covariate: field and power
			if (nCovParam > 0) {
				for (int i = 0; i < nCovParam; i++) {
					int index = covParams.get(i);
					Variable var = varList.getVar(index);
					covFields.add(i, var.getName());
					// The power is looked up by variable index, not by loop position.
					covPowers
							.add(i, regrParam.getCovariateMult(index));
				}
			}

			// Factor: field, value and nest
			if (nFactorParam > 0) {
				ArrayList<Integer> factorNests = regrParam
						.getFactorNestLevels();
				ArrayList<Integer> categs = regrParam
						.getFactorCategories();

				SortFactorCatAndNestLevel(factorParams,
						factorsBeforeSort, categs, factorNests);

				for (int i = 0; i < nFactorParam; i++) {
					int index = factorParams.get(i);
					Variable var = varList.getVar(index);
					factorFields.add(i, var.getName());
					// Category codes are decoded through the variable's encoder and stored as
					// strings for the value attribute.
					factorVals.add(i, ((Object) var.getEncoder()
							.decode(categs.get(i).intValue())).toString());

				}

				// getFactorsInParens supplies the addInd flag that shifts every nest level up by
				// one.
				transferNest(modelEffects.get(effIndex)
						.getFactorsInParens(), factorNests, factorNestInds);
			}
		}
	}

	/**
	 * Transfer nest.
	 * 
	 * @param addInd
	 * @param nestLevel
	 * @param nestInd
	 */
    // Output the nesting factor mark gave nestLevel.
    private static void transferNest(final boolean addInd, final List<Integer> nestLevel, final List<Boolean> nestInd) {
        // Turns raw nest levels into one flag per factor: each level becomes max minus level, plus
        // one with addInd; the first flag is true when its new level is above zero, each later
        // flag is true when its level differs from the previous one. Example: levels [0,1,1]
        // without addInd, max 1, give [1,0,0] and flags [true,true,false].
        int nSize = nestLevel.size();
        // transferred nest level.
        ArrayList<Integer> tmpNestLevel = new ArrayList<Integer>(nSize);

        int level, newLevel, maxVal;
        
        maxVal = nestLevel.get(0);
        for (int i = 1; i < nSize; ++i) {
            level = nestLevel.get(i);
        	if (maxVal < level) {
        		maxVal = level;
        	}
        }
        for (int i = 0; i < nSize; i++) {
        	level = nestLevel.get(i);
        	newLevel = maxVal - level;
            // With addInd the first flag is always true, since every shifted level is at least
            // one.
            if (addInd) {
                newLevel++;
            }
            tmpNestLevel.add(i, newLevel);
        }

		if (tmpNestLevel.get(0) > 0) {
			nestInd.add(0, true);
		} else {
			nestInd.add(0, false);
		}

		if (nSize > 1) {
			for (int i = 1; i < nSize; ++i) {
				if (tmpNestLevel.get(i) == tmpNestLevel.get(i - 1)) {
					nestInd.add(i,false);
				} else {
					nestInd.add(i,true);
				}
			}
		}
    }



    /**
     * Reorders covParams and factorParams in place to follow their positions in regrParamOrdered:
     * each entry becomes its position, positions are sorted and mapped back. Example: effect vars
     * [7,3,5] and covariates [5,7] give positions [2,0], sorted [0,2], hence [7,5]. Lists with
     * fewer than two entries stay as they are.
     */
    private static void SortCovAndFactor(final ArrayList<Integer> regrParamOrdered, 
    		final ArrayList<Integer> covParams, final ArrayList<Integer> factorParams) {
    	int szRegr, szCov, szFactor;
    	szRegr = szCov = szFactor = 0;
    	if (null != regrParamOrdered) {
    		szRegr = regrParamOrdered.size();
    	}

    	if (null != covParams) {
    		szCov = covParams.size();
    	}

    	if (null != factorParams) {
    		szFactor = factorParams.size();
    	}

    	if (szCov > 1) {
    		// sort covariate 
    		int [] tmpCovInd = new int[szCov];
    		for (int i = 0; i < szCov; ++i) {
    			// If a value appears more than once in the ordered list, the last match sets its
    			// position.
    			for (int j = 0; j < szRegr; ++j) {
    				if (covParams.get(i).equals(regrParamOrdered.get(j))) {
    					tmpCovInd[i] = j;
    				}
    			}
    		}

    		Arrays.sort(tmpCovInd);

    		for (int i = 0; i < szCov; ++i) {
    			covParams.set(i, regrParamOrdered.get(tmpCovInd[i]));
    		}
    	}

    	if (szFactor > 1) {
    		// sort factor 
    		int [] tmpFactorInd = new int[szFactor];
    		for (int i = 0; i < szFactor; ++i) {
    			for (int j = 0; j < szRegr; ++j) {
    				if (factorParams.get(i).equals(regrParamOrdered.get(j))) {
    					tmpFactorInd[i] = j;
    				}
    			}
    		}

    		Arrays.sort(tmpFactorInd);

    		for (int i = 0; i < szFactor; ++i) {
    			factorParams.set(i, regrParamOrdered.get(tmpFactorInd[i]));
    		}
    	}
    }

    /**
     * Matches the orders of factor, categories and nest level.
     * 
     * @param factorOrdered
     * @param factorInRegrParam
     * @param factorCats
     * @param factorNestLevel
     */
	private static void SortFactorCatAndNestLevel(
			final ArrayList<Integer> factorOrdered,
			final ArrayList<Integer> factorInRegrParam,
			final ArrayList<Integer> factorCats, 
			final ArrayList<Integer> factorNestLevel) {
		// Moves categories and nest levels so position i describes factorOrdered[i], copying entry
		// j where j is that factor's pre-sort position. Example: before [5,7], cats [2,1], nests
		// [0,1], ordered [7,5] give cats [1,2] and nests [1,0].
		int szFactor;
		szFactor = factorOrdered.size();

		if (szFactor > 1) {
			// Temporary lists are needed because reading and writing factorCats in a single pass
			// would overwrite entries still to be read.
			ArrayList<Integer> tmpCat = new ArrayList<Integer>(szFactor);
			ArrayList<Integer> tmpNestLevel = new ArrayList<Integer>(szFactor);

			for (int i = 0; i < szFactor; i++) {
				// factorInRegrParam holds the factor order before SortCovAndFactor; the caller
				// passes a copy taken before the sort.
				for (int j = 0; j < szFactor; j++) {
					if (factorInRegrParam.get(j).equals(factorOrdered.get(i))) {
						tmpCat.add(i, factorCats.get(j));
						tmpNestLevel.add(i, factorNestLevel.get(j));
						// break keeps the first match, so a factor repeated in the list reuses the
						// first occurrence's category and nest level.
						break;
					}
				}
			}
			for (int i = 0; i < szFactor; ++i) {
				factorCats.set(i, tmpCat.get(i));
				factorNestLevel.set(i, tmpNestLevel.get(i));
			}
		}
	}

	private void writeRegressionParameterElement(
			XMLStreamWriter xmlWriter,
			final RegrParameter regrParam,
			final ArrayList<String> covFields, 
			final ArrayList<Integer> covPowers,
			final ArrayList<String> factorFields, 
			final ArrayList<String> factorVals,
			final ArrayList<Boolean> factorNestInds) {

		// Intercepts get only isIntercept; other parameters get one Covariate per covariate, then
		// one Factor per factor. Stream errors are wrapped in ACException here because this method
		// declares no checked exception.
		try {
			xmlWriter.writeStartElement("RegressionParameter");
			if (regrParam.isIntercept()) {
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "isIntercept",
						"true");
			} else {
				// Covariate: field and power
				int nCovParam = covFields.size();
				if (nCovParam > 0) {
					for (int i = 0; i < nCovParam; i++) {
						xmlWriter.writeStartElement("Covariate");
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field",
								covFields.get(i));
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "power",
								covPowers.get(i));
						xmlWriter.writeEndElement();
					}
				}

				// Factor: field, value and nest
				int nFactorParam = factorFields.size();
				if (nFactorParam > 0) {
					for (int i = 0; i < nFactorParam; i++) {
						xmlWriter.writeStartElement("Factor");
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field",
								factorFields.get(i));
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
								factorVals.get(i));
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nest",
								factorNestInds.get(i));
						xmlWriter.writeEndElement();
					}
				}
			}
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	/**
	 * Build model test stats.
	 * 
	 * @param activeModelOutput
	 * @throws XMLStreamException
	 */
	private void buildModelTestStats(
			final ActiveRegModelOutput activeModelOutput)
			throws XMLStreamException {
		this.xmlWriter.writeStartElement("ModelTestStats");
		XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "description",
				"LikelihoodRatioTest");
		XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "testID",
				"LikelihoodRatio");
		this.xmlWriter.writeStartElement("ChiTest");
		XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "chiSquare",
				Double.valueOf(activeModelOutput.getChiSquare4SFMTest()));
		// Significance above 0.45 is written as 1.0, so 0.5 becomes 1.0 while 0.3 stays 0.3; the
		// degrees of freedom are fixed at 1.
		XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "sig",
				Double.valueOf( (activeModelOutput.getSig4SFMTest() > 0.45) ?
						1.0 : activeModelOutput.getSig4SFMTest() ));
				
		XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "df", 
				Integer.valueOf(1));
		
		this.xmlWriter.writeEndElement();
		this.xmlWriter.writeEndElement();
	}

	/**
	 * Matches by code against OUTPUT_MSG; with that array empty as declared, no message matches
	 * and exportMessage writes nothing.
	 */
	private static boolean isOutputedMsg(final LocMsgId msgID) {
		for (LocMsgId aMsgID : OUTPUT_MSG) {
			if (aMsgID.getCode().compareTo(msgID.getCode()) == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Export warning message to XML file
	 */
	protected void exportMessage(final XMLStreamWriter xmlWriter)
			throws XMLStreamException {
		Set<LocMsg> warningMsgs = PRMMessageService.getInstance()
				.getWarningMessages();

		boolean hasOutputMsg = false;

		// This first scan only decides whether a Message element is needed, so one is never opened
		// without at least one entry.
		for (LocMsg msg : warningMsgs) {
			if (isOutputedMsg(msg)) {
				hasOutputMsg = true;
				break;
			}
		}

		// not export warning message if
		// the intersection of warningMsgs and OUTPUT_MSG is empty.
		if (warningMsgs == null || warningMsgs.size() <= 0 || !hasOutputMsg) {
			return;
		}

		xmlWriter.writeStartElement("Message");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", "warning");

		xmlWriter.writeStartElement("PrintableList");
		// The pattern is empty; the messages follow as PrintableValue children of this list.
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern", "");
		for (LocMsg msg : warningMsgs) {
			if (isOutputedMsg(msg))
				exportLocMsg(msg, xmlWriter);

		}
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();

	}

	protected void exportLocMsg(final LocMsg msg,
			final XMLStreamWriter xmlWriter) throws XMLStreamException {
		xmlWriter.writeStartElement("PrintableValue");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "storage", "string");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", msg.getCode());
		// Localized with the JVM default locale at export time, so the text depends on the machine
		// running the export.
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
				msg.getLocalizedMessage(Locale.getDefault()));
		exportStringFormat(xmlWriter);
		xmlWriter.writeEndElement();
	}

	protected void exportStringFormat(final XMLStreamWriter xmlWriter)
			throws XMLStreamException {
		// Fixed string format attached to each message value, with zero width and hexadecimal set
		// to 0.
		xmlWriter.writeStartElement("StringFormat");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "string");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "hexadecimal", 0);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "width", 0);
		xmlWriter.writeEndElement();
	}
	
	/**
	 * Only sends warnings and writes no XML: with feature selection on and a sepline field set, it
	 * warns when that field, or any sepline replacement field, is not among the predictor fields.
	 */
	private void checkSeplineWithFeatureOn() {
		if (!prmSettings.getFeatureSel()) {
			return;
		}
		
		int sepLinIndex = prmSettings.getSepLineFiledIndex();
		if (sepLinIndex == -1) {
			return;
		}
		
		List<Integer> predIndexes = ACUtils.toList(
				prmSettings.getPredictorFieldIndexes());
		List<Tuple2<Integer, Double> > sepRepIndexes = 
				prmSettings.getSepLineReplace();
		// Builds a VarList from the data model and parameters just to resolve field names for the
		// warnings; by now buildSettings has already removed entries from those parameters.
		VarList varList = VarListHelper.createVarList(this.dataModel, this.parameters);
		
		if (!predIndexes.contains(sepLinIndex)) {
			String name = varList.getVar(sepLinIndex).getName();
			
			messageServ.sendWarningMessage(Messages.SEP_LINE_NOT_SELECT, name);
		}

		if (null != sepRepIndexes) {
			for(Tuple2<Integer, Double> tuple2 : sepRepIndexes) {
				if (!predIndexes.contains(tuple2.first)) {
					String name = varList.getVar(tuple2.first.intValue()).getName();
					messageServ.sendWarningMessage(Messages.SEP_REP_NOT_SELECT, name);
				}
			}
		}		
	}

}
