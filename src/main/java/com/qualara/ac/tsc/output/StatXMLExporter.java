/*
 * Writes time-series model results as a StatXML document through an XMLStreamWriter. Given no
 * output stats, export writes the filtered build parameters and the data model. Otherwise it
 * writes one PMMLModel element per OutputStats, each holding a predictive summary, diagnostics and
 * a training summary. The private writers share state through fields: xmlWriter and outputStats
 * are set before the model writers run, and in top-N mode outputStats is replaced for each model.
 * is4reest and esType are filled while build settings are counted and are then read when nested
 * parameter values are written, so that pass must come first.
 */
package com.qualara.ac.tsc.output;

import com.qualara.ac.acbase.parameter.ParamFilter;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.math.MissingValue;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class StatXMLExporter implements XMLExporter {

	/**
	 * Used by every model-writing method instead of a parameter; only the model branch of export
	 * assigns it, so those methods depend on export setting it first.
	 */
	private XMLStreamWriter xmlWriter = null;

	private Parameters parameters;

	private DataModel dataModel;

	/**
	 * The model currently being written; in top-N mode exportPMMLModels overwrites it for each
	 * entry, so every write method reads whichever model is current.
	 */
	OutputStats outputStats = null;
	// es model and reestimate flag
	TrendSeasonType[] esType = null;
	/**
	 * Read from the boolean isBuild4Reest parameter while build settings are counted; together
	 * with esType (trend at index 0, season at index 1) it decides which nested structures
	 * writeParameterElement keeps.
	 */
	boolean is4reest = false;

	/**
	 * Holds every model when two or more are given; isTopNModel flags that case.
	 */
	private OutputStats[] topNOutputStats;

	private boolean isTopNModel = false;

	/**
	 * Exactly one stats object becomes outputStats, two or more go to topNOutputStats with
	 * isTopNModel set, and a null or empty array leaves both null, which makes export write build
	 * settings and the data model instead of models.
	 */
	public StatXMLExporter(Parameters parameters, DataModel dataModel, OutputStats[] outputStats) {
		this.dataModel = dataModel;
		this.parameters = parameters;

		if (outputStats != null && outputStats.length == 1) {
			this.outputStats = outputStats[0];
		} else if (outputStats != null && outputStats.length > 1) {
			topNOutputStats = outputStats;
			isTopNModel = true;
		}
	}

	/**
	 * Wraps the single model in a one-element array so the main constructor takes its single-model
	 * branch; parameters and data model stay null.
	 */
	public StatXMLExporter(OutputStats outputStats) {
		this(null, null, new OutputStats[] { outputStats });
	}
	
	/**
	 * Picks the branch by whether any stats were given; both branches open a StatXML root that the
	 * shared end-element call below closes. The writer is closed before returning, so it cannot be
	 * reused, and stream errors are rethrown as ACException.
	 */
	@Override
	public void export(XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartDocument();
			if (topNOutputStats == null && outputStats == null) {
				xmlWriter.writeStartElement("StatXML");
				StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);
				// write build settings
				TscParamFilter filter = new TscParamFilter();
				writeTSCBuildSettingsElement(xmlWriter, this.parameters, filter);
				// write data model
				StatXMLHelper.writeDataModelElement(xmlWriter, this.dataModel);
			} else {
				// Must be assigned before exportPMMLModels, since the model writers use this field
				// rather than the argument.
				this.xmlWriter = xmlWriter;
				xmlWriter.writeStartElement("StatXML");
				StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);

				/* write PMMLModel to xml document */
				exportPMMLModels();
			}
			xmlWriter.writeEndElement();
			xmlWriter.writeEndDocument();
			xmlWriter.close();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
	
	/**
	 * Writes one PMMLModel for the current outputStats; the children always come in the order
	 * predictive summary, model diagnostics, training summary.
	 */
	protected void exportPMMLModel(int modelID) 
			throws XMLStreamException {
		xmlWriter.writeStartElement("PMMLModel");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", modelID);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", "TimeSeries");

		writePredictiveSummary();
		writeModelDiagnostics();
		writeTrainingSummary();
		xmlWriter.writeEndElement();
	}
	
	/**
	 * In top-N mode each entry becomes the current outputStats before it is exported, with 1-based
	 * IDs: three models give IDs 1, 2 and 3, and outputStats is left pointing at the last. A
	 * single model gets ID 1.
	 */
	protected void exportPMMLModels() throws XMLStreamException {
		if (isTopNModel) {
			if (topNOutputStats == null || topNOutputStats.length<1)
				throw  new ACException(ACMessages.INTERNAL_ERROR);
			for (int i=0;i<topNOutputStats.length;i++){
				outputStats = topNOutputStats[i];
				exportPMMLModel(i+1);
			}
		}
		else {
			exportPMMLModel(1);
		}
	}

	/**
	 * Algorithm attributes are written only for ES and ARIMA; any other model type, such as Garch,
	 * gets an empty PredictiveSummary element.
	 */
	private void writePredictiveSummary() throws XMLStreamException {
		xmlWriter.writeStartElement("PredictiveSummary");
		if (outputStats.getModelType() == BFSharedConst.TSEModelType.ES) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName",
					"ExponentialSmoothing", "dataUsage", "training");
		} else if (outputStats.getModelType() == BFSharedConst.TSEModelType.Arima) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName",
					"ARIMA", "dataUsage", "training");
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * Writes scalar fit statistics, skipping missing ones, then optional multivariate sections in
	 * a fixed order: interestingness, outlier effects, ACF, PACF, goal-seek coefficients, ES
	 * outlier points, Garch final model and Ljung-Box tests.
	 */
	private void writeModelDiagnostics() throws XMLStreamException {
		xmlWriter.writeStartElement("ModelDiagnostics");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataUsage",
				"training");

		// write statistics
		if (!MissingValue.isMissing(outputStats.getMSE())){
			StatXMLHelper.writeStatisticElement(xmlWriter, "MSE", outputStats.getMSE());
		}
		if (!MissingValue.isMissing(outputStats.getRMSE())){
			StatXMLHelper.writeStatisticElement(xmlWriter, "RMSE", outputStats.getRMSE());
		}
		if (!MissingValue.isMissing(outputStats.getRMSPE())){
			StatXMLHelper.writeStatisticElement(xmlWriter, "RMSPE", outputStats.getRMSPE());
		}
		if (!MissingValue.isMissing(outputStats.getMAPE())){
			StatXMLHelper.writeStatisticElement(xmlWriter, "MAPE", outputStats.getMAPE());
		}
		if (!MissingValue.isMissing(outputStats.getMaxAPE())){
			StatXMLHelper.writeStatisticElement(xmlWriter, "MaxAPE", outputStats.getMaxAPE());
		}
		if (!MissingValue.isMissing(outputStats.getMAE())){
			StatXMLHelper.writeStatisticElement(xmlWriter, "MAE", outputStats.getMAE());
		}
		if (!MissingValue.isMissing(outputStats.getMaxAE())){
			StatXMLHelper.writeStatisticElement(xmlWriter, "MaxAE", outputStats.getMaxAE());
		}
		// BIC and AIC, like NBIC below, are written without the missing-value check the
		// neighbouring statistics use.
		StatXMLHelper.writeStatisticElement(xmlWriter, "BIC", outputStats.getBIC());
		StatXMLHelper.writeStatisticElement(xmlWriter, "AIC", outputStats.getAIC());
		if (!MissingValue.isMissing(outputStats.getRSquared())) {
			StatXMLHelper.writeStatisticElement(xmlWriter, "RSquared", outputStats.getRSquared());
		}
		// StationaryRSquared is left out for Garch even when a value is present.
		if (!MissingValue.isMissing(outputStats.getStationaryRSquared()) && !outputStats.getModelType().equals(BFSharedConst.TSEModelType.Garch)){
			StatXMLHelper.writeStatisticElement(xmlWriter, "StationaryRSquared",
					outputStats.getStationaryRSquared());
		}
		if (!MissingValue.isMissing(outputStats.getASE())){
			StatXMLHelper.writeStatisticElement(xmlWriter, "TestingASE", outputStats.getASE());
		}
		StatXMLHelper.writeStatisticElement(xmlWriter, "NBIC", outputStats.getNBIC());

		// ARIMA models always carry a fixed positiveParameters statistic of "1".
		if (outputStats.getModelType() == BFSharedConst.TSEModelType.Arima) {
			StatXMLHelper.writeStatisticElement(xmlWriter, "positiveParameters",
					"1");
		}

		// write interestingness rules
		if (outputStats.getModelType().equals(BFSharedConst.TSEModelType.Arima) || 
				outputStats.getModelType().equals(BFSharedConst.TSEModelType.ES) ||
				outputStats.getModelType().equals(BFSharedConst.TSEModelType.Garch)) {
			// Only ARIMA, ES and Garch reach this; writeInterestingness narrows further per
			// statistic.
			writeInterestingness();
		}

		// write outlier information
		if (outputStats.getOutEff()!=null && outputStats.getOutEff().length>0){
			// Each outlier effect becomes one Coordinates array: start index, type ordinal,
			// magnitude, stderr, t value and significance, then four damping values for transient
			// outliers only, then a time-format flag and the time.
			xmlWriter.writeStartElement("MultivariateData");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "OutlierEffect");
			for (OutputStats.OutlierEffect one : outputStats.getOutEff()) {
				double[] outlierArray = null;
				int index = 0;
				Settings settings = outputStats.getSettings();
				// An outlier is skipped when the model has no settings, because its time cannot be
				// converted.
				if(settings == null){
					continue;
				}
				DateTimeConvertor dateTimeConvertor = settings.
						getDateTimeConvertor(outputStats.getTarget());
				// Standard time: an additive outlier gives 6 values, the flag 1.0 and the mapped
				// time, 8 in all; a transient one adds the 4 damping values for 12. Without a
				// convertor the last slot stays 0.
				if(settings.isStdTime()) {
					if(one.type.equals(BFSharedConst.OutlierType.kOTransient))
						outlierArray = new double[12];
					else
						outlierArray = new double[8];
					outlierArray[index++] = one.startTime;
					outlierArray[index++] = one.type.ordinal();
					outlierArray[index++] = one.magnitude;
					outlierArray[index++] = one.stderr;
					outlierArray[index++] = one.tValue;
					outlierArray[index++] = one.sig;
					
					if(one.type.equals(BFSharedConst.OutlierType.kOTransient)) {
						outlierArray[index++] = one.dampingCoeffidient;
						outlierArray[index++] = one.dampStderr;
						outlierArray[index++] = one.dampTValue;
						outlierArray[index++] = one.dampSig;
					}
					// standard time flag
					outlierArray[index++] = 1.0;
					if(dateTimeConvertor != null){
						outlierArray[index++] = dateTimeConvertor.mapIndex2Time((int) one.startTime);
					}
				} else {
					// Cyclic time: the start index is mapped to a time and decoded into cyclic
					// components. With 3 retained cyclics, a non-transient outlier gets 6
					// statistics, the flag 0.0 and 3 cyclic values, 10 in all.
					CyclicsEncoder cyclicEncoder = new CyclicsEncoder(
							dateTimeConvertor.getConvertorSettings().getCyclicRangeList());
					double[] cyclicTime = cyclicEncoder.decode(dateTimeConvertor.mapIndex2Time((int) one.startTime));
					// Keeps the leading getRemainedCyclics components, or pads with zeros if that
					// count exceeds the decoded length.
					cyclicTime = Arrays.copyOf(cyclicTime, dateTimeConvertor.getConvertorSettings().getRemainedCyclics());
					
					if(null != cyclicTime){
						if(one.type.equals(BFSharedConst.OutlierType.kOTransient))
							outlierArray = new double[cyclicTime.length + 11];
						else
							outlierArray = new double[cyclicTime.length + 7];
						
						outlierArray[index++] = one.startTime;
						outlierArray[index++] = one.type.ordinal();
						outlierArray[index++] = one.magnitude;
						outlierArray[index++] = one.stderr;
						outlierArray[index++] = one.tValue;
						outlierArray[index++] = one.sig;
						
						if(one.type.equals(BFSharedConst.OutlierType.kOTransient)) {
							outlierArray[index++] = one.dampingCoeffidient;
							outlierArray[index++] = one.dampStderr;
							outlierArray[index++] = one.dampTValue;
							outlierArray[index++] = one.dampSig;
						}
						// non-standard (cyclic) time flag
						outlierArray[index++] = 0.0;
						for(double d : cyclicTime) {
							outlierArray[index++] = d;
						}
					}
					
				}
				// Only outliers for which an array was built produce a Coordinates element.
				if(null != outlierArray) {
					xmlWriter.writeStartElement("Coordinates");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "OutlierPointStats");
					XMLHelper.writeArrayElement(xmlWriter, outlierArray);
					xmlWriter.writeEndElement();
				}
			}
			xmlWriter.writeEndElement(); 
		}
		// write statitics information : ACF, PACF, DifferenceCoffeicent, 
		if (outputStats.getACF()!=null && outputStats.getACF().length>0){
			// One CoordinatesGroup holds the ACF values and their standard errors, plus the
			// confidence bounds only when present; the two end calls close the group and then the
			// MultivariateData.
			xmlWriter.writeStartElement("MultivariateData");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "ACF");
			xmlWriter.writeStartElement("CoordinatesGroup");
			xmlWriter.writeStartElement("Coordinates");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "ACF");
			XMLHelper.writeArrayElement(xmlWriter, outputStats.getACF());
			xmlWriter.writeEndElement();
			// stdeRR
			xmlWriter.writeStartElement("Coordinates");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "StdErr");
			XMLHelper.writeArrayElement(xmlWriter, outputStats.getACF_StdErr());
			xmlWriter.writeEndElement();
			if (outputStats.getACF_ConfIntervalLower()!=null){
				xmlWriter.writeStartElement("Coordinates");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "ConfIntervalLower");
				XMLHelper.writeArrayElement(xmlWriter, outputStats.getACF_ConfIntervalLower());
				xmlWriter.writeEndElement();
			}
			if (outputStats.getACF_ConfIntervalUpper()!=null){
				xmlWriter.writeStartElement("Coordinates");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "ConfIntervalUpper");
				XMLHelper.writeArrayElement(xmlWriter, outputStats.getACF_ConfIntervalUpper());
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement(); 
		}
		// Same layout as the ACF block, for the partial autocorrelations.
		if (outputStats.getPACF()!=null && outputStats.getPACF().length>0){
			xmlWriter.writeStartElement("MultivariateData");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "PACF");
			xmlWriter.writeStartElement("CoordinatesGroup");
			xmlWriter.writeStartElement("Coordinates");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "PACF");
			XMLHelper.writeArrayElement(xmlWriter, outputStats.getPACF());
			xmlWriter.writeEndElement();
			// stdeRR
			xmlWriter.writeStartElement("Coordinates");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "StdErr");
			XMLHelper.writeArrayElement(xmlWriter, outputStats.getPACF_StdErr());
			xmlWriter.writeEndElement();
			if (outputStats.getPACF_ConfIntervalLower()!=null){
				xmlWriter.writeStartElement("Coordinates");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "ConfIntervalLower");
				XMLHelper.writeArrayElement(xmlWriter, outputStats.getPACF_ConfIntervalLower());
				xmlWriter.writeEndElement();
			}
			if (outputStats.getPACF_ConfIntervalUpper()!=null){
				xmlWriter.writeStartElement("Coordinates");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "ConfIntervalUpper");
				XMLHelper.writeArrayElement(xmlWriter, outputStats.getPACF_ConfIntervalUpper());
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement(); 
		}

		// Goal-seek data is written when the target has difference coefficients or there are
		// predictors, but never for Garch. The target group appears only if its coefficients are
		// non-empty, then each predictor gets its own group.
		double[] targetDiffCoffs = outputStats.getTargstDiffCoeffs();
		if ((null != targetDiffCoffs || outputStats.getPredictorCount() > 0) 
				&& !outputStats.getModelType().equals(BFSharedConst.TSEModelType.Garch)){
			List<double[]> omagaValues = outputStats.getOmagaValues();
			List<double[]> deltaValues = outputStats.getDeltaValues();
			List<double[]> diffCoffs = outputStats.getDiffCoffs();				

			xmlWriter.writeStartElement("MultivariateData");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Goal Seek Analysis");
			if(null != targetDiffCoffs && targetDiffCoffs.length > 0) {
				// target group
				xmlWriter.writeStartElement("CoordinatesGroup");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", outputStats.getTarget());
				xmlWriter.writeStartElement("Coordinates");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "DiffCoefficients");
				XMLHelper.writeArrayElement(xmlWriter, targetDiffCoffs);

				xmlWriter.writeEndElement();
				xmlWriter.writeEndElement();
			}

			// The omaga, delta and difference lists are read by predictor position, so each must
			// hold an entry for every predictor; empty arrays produce no Coordinates element.
			for (int i = 0; i < outputStats.getPredictorCount(); i++) {
				FieldID fid = outputStats.getPredictor(i);
				xmlWriter.writeStartElement("CoordinatesGroup");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", fid);
				// write Omaga values
				if (omagaValues.get(i).length>0){
					xmlWriter.writeStartElement("Coordinates");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "OmagaValues");
					XMLHelper.writeArrayElement(xmlWriter, omagaValues.get(i));
					xmlWriter.writeEndElement();
				}
				// write delta values
				if (deltaValues.get(i).length>0){
					xmlWriter.writeStartElement("Coordinates");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "DeltaValues");
					XMLHelper.writeArrayElement(xmlWriter, deltaValues.get(i));
					xmlWriter.writeEndElement();
				}
				// write difference coffs
				if (diffCoffs.get(i).length>0){
					xmlWriter.writeStartElement("Coordinates");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "DiffCoefficients");
					XMLHelper.writeArrayElement(xmlWriter, diffCoffs.get(i));
					xmlWriter.writeEndElement();
				}

				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement(); 
		}
		// write outlier effect points
		if (outputStats.getModelType().equals(BFSharedConst.TSEModelType.ES) && 
				!outputStats.getModelType().equals(BFSharedConst.TSEModelType.Garch) && 
				(outputStats.getOutlierIndexArray() != null || outputStats.getOutlierOrgValues() != null
				|| outputStats.getOutlierPredictedValues() != null || outputStats.getOutlierProbabilities() != null )){
			// Only for ES models with at least one of the four outlier arrays; each present array
			// becomes its own Coordinates element within a single group.
			xmlWriter.writeStartElement("MultivariateData");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "OutlierEffect");
			xmlWriter.writeStartElement("CoordinatesGroup");
			if(outputStats.getOutlierIndexArray() != null){
				xmlWriter.writeStartElement("Coordinates");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "Index");
				XMLHelper.writeArrayElement(xmlWriter, outputStats.getOutlierIndexArray());
				xmlWriter.writeEndElement();
			}
			if(outputStats.getOutlierOrgValues() != null){
				xmlWriter.writeStartElement("Coordinates");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "OrignalValues");
				XMLHelper.writeArrayElement(xmlWriter, outputStats.getOutlierOrgValues());
				xmlWriter.writeEndElement();
			}
			if(outputStats.getOutlierPredictedValues() != null){
				xmlWriter.writeStartElement("Coordinates");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "PredictedValues");
				XMLHelper.writeArrayElement(xmlWriter, outputStats.getOutlierPredictedValues());
				xmlWriter.writeEndElement();
			}

			if(outputStats.getOutlierProbabilities() != null){
				xmlWriter.writeStartElement("Coordinates");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "Probabilities");
				XMLHelper.writeArrayElement(xmlWriter, outputStats.getOutlierProbabilities());
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
		}

		// Final model item
		if(outputStats.getModelType().equals(BFSharedConst.TSEModelType.Garch)) {
			// Garch models additionally record the last iteration of the expert history as the
			// final model.
			writeFinalModel();
		}
		// write ljungBoxQTest result
		if (!MissingValue.isMissing(outputStats.getLjungBoxQTest())){
			// The residual Ljung-Box test gets testID 1; the Garch-specific test below gets testID
			// 2.
			writeLjungBoxQTest(outputStats.getLjungBoxQTest(), outputStats.getLjungBoxQTest_sig(), 
					outputStats.getLjungBoxQTest_df(), "LjungBoxQTest", 1);

		}
		if(outputStats.getModelType().equals(BFSharedConst.TSEModelType.Garch) 
				&& !MissingValue.isMissing(outputStats.getLjungBoxQTest4Garch())) {
			writeLjungBoxQTest(outputStats.getLjungBoxQTest4Garch(), outputStats.getLjungBoxQTest_sig4Garch(), 
					outputStats.getLjungBoxQTest_df4Garch(), "LjungBoxQTest4Garch", 2);
		}
		// Closes ModelDiagnostics.
		xmlWriter.writeEndElement();
	}

	/**
	 * Model-fit, complexity and overall interestingness are written for every caller, level-shift
	 * only for ARIMA, and additive-outlier for ARIMA or ES; each is skipped when missing.
	 */
	private void writeInterestingness() throws XMLStreamException {
		if (!MissingValue.isMissing(outputStats.getInterOfModelFit())){
			StatXMLHelper.writeStatisticElement(xmlWriter, "modelFitInterestingness", outputStats.getInterOfModelFit());
		}
		if (!MissingValue.isMissing(outputStats.getInterOfCompl())){
			StatXMLHelper.writeStatisticElement(xmlWriter, "complexityInterestingness", outputStats.getInterOfCompl());
		}
		if (outputStats.getModelType().equals(BFSharedConst.TSEModelType.Arima) 
				&& !MissingValue.isMissing(outputStats.getInterOfLS())){
			StatXMLHelper.writeStatisticElement(xmlWriter, "levelShiftInterestingness", outputStats.getInterOfLS());
		}
		if (outputStats.getModelType().equals(BFSharedConst.TSEModelType.Arima) || 
				outputStats.getModelType().equals(BFSharedConst.TSEModelType.ES)) {
			if (!MissingValue.isMissing(outputStats.getInterOfAO())){
				StatXMLHelper.writeStatisticElement(xmlWriter, "additiveOutlierInterestingness",
						outputStats.getInterOfAO());
			}
		}
		if (!MissingValue.isMissing(outputStats.getOverallInterestingness())){
			StatXMLHelper.writeStatisticElement(xmlWriter, "overallInterestingness", 
					outputStats.getOverallInterestingness());
		}
	}

	/**
	 * Writes one ModelTestStats element with description and testID attributes, holding a single
	 * ChiTest element with the chi-square value, significance and degrees of freedom.
	 */
	private void writeLjungBoxQTest(double chiSqr, double sig, double df, String desc, int testID)
			throws XMLStreamException {
		xmlWriter.writeStartElement("ModelTestStats");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", desc, 
				"testID", testID);
		xmlWriter.writeStartElement("ChiTest");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "chiSquare", chiSqr);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "sig", sig);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "df", df);
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
	}

	/**
	 * The final model is the last entry of the expert iteration history: with 5 iterations index 4
	 * is used, its log-likelihood wrapped in a one-element array and its t values and parameters
	 * taken from the same list position. Both lists must be at least as long as the log-likelihood
	 * array.
	 */
	private void writeFinalModel() throws XMLStreamException {
		double[] varSelLL = this.outputStats.getItrHis4ExpertLL();
		if(null != varSelLL && varSelLL.length > 0) {
			xmlWriter.writeStartElement("MultivariateData");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "finalModel");
			int i = varSelLL.length - 1;
			writeFinalModelItem(i, "LogLikeliHood", new double[] {varSelLL[i]});
			writeFinalModelItem(i, "t_value", this.outputStats.getItrHis4ExperttValue().get(i));
			writeFinalModelItem(i, "parameters", this.outputStats.getItrHis4ExpertEstParams().get(i));
			xmlWriter.writeEndElement(); 
		}
	}

	/**
	 * Writes one statistic Coordinates element with the given name and values.
	 */
	private void writeFinalModelItem(int id, String name, double[] values) throws XMLStreamException {
		xmlWriter.writeStartElement("Coordinates");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", name);
		XMLHelper.writeArrayElement(xmlWriter, values);
		xmlWriter.writeEndElement();
	}

	/**
	 * The whole element is skipped when there are neither warnings nor parameter statistics. Garch
	 * writes iteration history in place of warnings, using the non-expert history when it exists
	 * and the expert history otherwise; every model type then writes parameter estimates.
	 */
	private void writeTrainingSummary() throws XMLStreamException {
		Set<LocMsg> warningMsgs = outputStats.getWarningMessages();
		List<ParameterStats> params  = outputStats.getParamStats();
		if((warningMsgs == null || warningMsgs.size() <= 0) && (params == null || params.size() <= 0))
			return;

		xmlWriter.writeStartElement("TrainingSummary");

		if(outputStats.getModelType().equals(BFSharedConst.TSEModelType.Garch)) {
			if(outputStats.getItrHis4NonExpertLL() != null)
				writeNoExpertItrHis();
			else
				writeExpertItrHis();
		} else {
			writeMessage(warningMsgs);
		}
		writeParameterEstimates(params);
		xmlWriter.writeEndElement(); // End TrainingSummary
	}

	/**
	 * One Iteration per log-likelihood entry with 0-based iteration numbers; the parameter list is
	 * read at the same index, so it must be at least as long.
	 */
	private void writeNoExpertItrHis() throws XMLStreamException {
		double[] itrHisLL = this.outputStats.getItrHis4NonExpertLL();
		List<double[]> itrHisParam = this.outputStats.getItrHis4NonExpertEstParams();
		if(itrHisLL != null && itrHisLL.length > 0) {
			xmlWriter.writeStartElement("IterationHistory");
			for(int i = 0; i < itrHisLL.length; i++) {
				xmlWriter.writeStartElement("Iteration");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "iterationNumber", i);
				xmlWriter.writeStartElement("Statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "LogLikeliHood");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", itrHisLL[i]);
				xmlWriter.writeEndElement();
				// write parameters
				xmlWriter.writeComment("parameters");
				XMLHelper.writeArrayElement(xmlWriter, itrHisParam.get(i));
				xmlWriter.writeEndElement(); // iteration
			}
			xmlWriter.writeEndElement(); // IterationHistory
		}
	}

	/**
	 * Same layout as the non-expert history, plus a t-value array per iteration read from a third
	 * list at the same index.
	 */
	private void writeExpertItrHis() throws XMLStreamException {
		double[] itrHisLL = this.outputStats.getItrHis4ExpertLL();
		List<double[]> tValue = this.outputStats.getItrHis4ExperttValue();
		List<double[]> itrHisParam = this.outputStats.getItrHis4ExpertEstParams();
		if(itrHisLL != null && itrHisLL.length > 0) {
			xmlWriter.writeStartElement("IterationHistory");
			for(int i = 0; i < itrHisLL.length; i++) {
				xmlWriter.writeStartElement("Iteration");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "iterationNumber", i);
				xmlWriter.writeStartElement("Statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "LogLikeliHood");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", itrHisLL[i]);
				xmlWriter.writeEndElement();
				// write parameters
				xmlWriter.writeComment("parameters");
				XMLHelper.writeArrayElement(xmlWriter, itrHisParam.get(i));
				xmlWriter.writeComment("t values");
				XMLHelper.writeArrayElement(xmlWriter, tValue.get(i));
				xmlWriter.writeEndElement(); // iteration
			}
			xmlWriter.writeEndElement(); // IterationHistory
		}
	}

	/**
	 * Writes nothing for a null or empty set; otherwise one warning Message holding a
	 * PrintableList with an entry per message.
	 */
	private void writeMessage(Set<LocMsg> warningMsgs)
			throws XMLStreamException {
		if(warningMsgs == null || warningMsgs.size() <= 0)
			return;

		xmlWriter.writeStartElement("Message");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type",
				"warning");
		xmlWriter.writeStartElement("PrintableList");
		for (LocMsg msg : warningMsgs) {
			exportLocMsg(msg);
		}
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
	}

	/**
	 * The label is the message code and the value is localized with the JVM default locale, so the
	 * written text depends on where the export runs.
	 */
	private void exportLocMsg(LocMsg msg) throws XMLStreamException {
		xmlWriter.writeStartElement("PrintableValue");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "storage",
				"string");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label",
				msg.getCode());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
				msg.getLocalizedMessage(Locale.getDefault()));
		xmlWriter.writeEndElement();
	}

	/**
	 * Each numeric attribute is written only when not missing; nothing at all is written for a
	 * null or empty list.
	 */
	private void writeParameterEstimates(List<ParameterStats> params) throws XMLStreamException {
		if(params == null || params.size() <= 0)
			return;

		xmlWriter.writeStartElement("ParameterEstimates");
		for(ParameterStats oneParam : params) {
			xmlWriter.writeStartElement("ParameterStats");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "paramName", oneParam.getParamName());
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "estimate", oneParam.getEstimate());
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "stdError", oneParam.getStdErr());
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "sig", oneParam.getSig());
			// for Garch, skip the t test when the standard error is zero
			if(!outputStats.getModelType().equals(BFSharedConst.TSEModelType.Garch) || oneParam.getStdErr() != 0) {
				XMLHelper.writeAttributeIfNotMissing(xmlWriter, "tTest", oneParam.getTTest());
			}
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "confIntervalLower", oneParam.getConfIntLower());
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "confIntervalUpper", oneParam.getConfIntUpper());
			xmlWriter.writeEndElement();
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * Two passes over the parameters. The first reads isBuild4Reest and counts accepted
	 * parameters, because the count attribute must be written before any child element. Then
	 * esType is read from esModelType when reestimating. The second pass writes the accepted
	 * parameters.
	 */
	private void writeTSCBuildSettingsElement(XMLStreamWriter xmlWriter, Parameters parameters, ParamFilter filter) {
		try {
			xmlWriter.writeStartElement("BuildSettings");

			int count = 0;
			for (Parameter p : parameters) {
				if(p.getName().equals("isBuild4Reest")) {
					// Must be set in this first pass, because the second pass consults is4reest
					// when writing nested structures.
					is4reest = ((BoolParamValue)p.getValue()).getRawValue();
				}
				if (filter.accept(p))
					count++;
			}

			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "count",count);
			// Reset to none/none on every call, so a build without reestimation or without
			// esModelType compares against none/none.
			esType = new TrendSeasonType[2];
			esType[0] = TrendSeasonType.none;
			esType[1] = TrendSeasonType.none;
			if(is4reest) {
				Parameter esTypePar = parameters.getParameter("esModelType");
				if(esTypePar != null) {
					ParamValue esTypeStr = esTypePar.getValue();
					esType[0] = TrendSeasonType.fromString(((StringParamValue)((StructParamValue)esTypeStr)
							.get("trendType").getValue()).getValue());
					esType[1] = TrendSeasonType.fromString(((StringParamValue)((StructParamValue)esTypeStr)
							.get("seasonType").getValue()).getValue());
				}
			}
			
			for (Parameter p : parameters) {
				if (filter.accept(p)){
					// Only targetPredictorList goes through the local writer, where the
					// reestimation filter on structures applies; all other parameters use the
					// shared helper.
					if(p.getName().equals("targetPredictorList"))
						writeParameterElement(p,xmlWriter, false);
					else
						StatXMLHelper.writeParameterElement(p, xmlWriter);
				}
			}
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
	
	/**
	 * Recursive dispatch on the value type. A Parameter becomes a Parameter element with its name,
	 * a scalar becomes a value attribute on the open element, a list becomes ListValue, and a
	 * struct becomes StructuredValue with Attribute children. Any other value type writes nothing.
	 */
	private void writeParameterElement(ParamValue value, XMLStreamWriter xmlWriter, boolean is4Attribute) {
		try {
			if (value instanceof Parameter) {
				Parameter p = (Parameter)value;
				if (null == p.getName())
					throw new ACException(ACMessages.STATXML_EXPORT_ERROR);
				
				xmlWriter.writeStartElement("Parameter");
				xmlWriter.writeAttribute("name", p.getName());
				writeParameterElement(p.getValue(), xmlWriter, false);
				xmlWriter.writeEndElement();
				
			} else if (value instanceof StringParamValue || value instanceof RealParamValue
					|| value instanceof IntParamValue || value instanceof BoolParamValue) {
				// At this level a scalar is an attribute of the enclosing element, giving for
				// example a Parameter element with both name and value attributes.
				writeValue(xmlWriter, value);
			} else if (value instanceof ListParamValue) {
				ListParamValue list = (ListParamValue) value;
				xmlWriter.writeStartElement("ListValue");
				for (ParamValue paramValue : list) {
					if (paramValue instanceof IntParamValue
							|| paramValue instanceof RealParamValue
							|| paramValue instanceof BoolParamValue 
							|| paramValue instanceof StringParamValue){
						// Scalars inside a list become separate Value elements, since one element
						// cannot carry several value attributes; non-scalar entries recurse with
						// is4Attribute true.
						writeValueTag(xmlWriter, paramValue);
					}
					else
						writeParameterElement(paramValue, xmlWriter, true);
				}
				xmlWriter.writeEndElement();
			} else if (value instanceof StructParamValue) {
				StructParamValue struct = (StructParamValue) value;
				// When reestimating, a struct reached as a list entry is written only if its
				// esModelType4Reest trend and season match those of esModelType; non-matching
				// structs are dropped entirely.
				if(is4reest && is4Attribute) {
					if(CheckType(struct)) {
						xmlWriter.writeStartElement("StructuredValue");
						for (Parameter parameter : struct) {
							writeAttributeElement(parameter, xmlWriter);
						}
						xmlWriter.writeEndElement();
					}
				} else {
					xmlWriter.writeStartElement("StructuredValue");
					for (Parameter parameter : struct) {
						writeAttributeElement(parameter, xmlWriter);
					}
					xmlWriter.writeEndElement();
				}
			} 
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
	
	/**
	 * Named parameters inside a struct become Attribute elements. The esModelType4Reest member is
	 * never written, as it only serves CheckType's matching; values that are not Parameters go
	 * back to writeParameterElement.
	 */
	private void writeAttributeElement(ParamValue value, XMLStreamWriter xmlWriter) throws XMLStreamException {
		if (value instanceof Parameter) {
			Parameter p = (Parameter)value;
			if (null == p.getName())
				throw new ACException(ACMessages.STATXML_EXPORT_ERROR);
			if(!p.getName().equals("esModelType4Reest")) {
				xmlWriter.writeStartElement("Attribute");
				xmlWriter.writeAttribute("name",p.getName());
				writeParameterElement(p.getValue(), xmlWriter, false);
				xmlWriter.writeEndElement();
			}
		} else {
			writeParameterElement(value, xmlWriter,false);
		}
	}

	private void writeValue(XMLStreamWriter xmlWriter, ParamValue paramValue) throws XMLStreamException {
		Object rawValue = paramValue.getRawValue();
		
		if (rawValue != null) {
			// The raw value is converted with its string form; a null raw value leaves the element
			// without a value attribute.
			xmlWriter.writeAttribute("value", "" + rawValue);
		}
	}
	
	/**
	 * Unlike writeValue, this always emits a Value element, which is empty when the raw value is
	 * null.
	 */
	private void writeValueTag(XMLStreamWriter xmlWriter, ParamValue paramValue) throws XMLStreamException {
		Object rawValue = paramValue.getRawValue();
		xmlWriter.writeStartElement("Value");
		if (rawValue != null) {
			xmlWriter.writeAttribute("value", "" + rawValue);
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * Takes trend and season from the first esModelType4Reest member whose value is a struct,
	 * defaulting to none/none when there is none. It returns true only when both match esType, so
	 * a struct without that member matches only a build whose esType is none/none.
	 */
	private boolean CheckType(StructParamValue struct) {
		boolean res = true;
		TrendSeasonType[] esTempType = new TrendSeasonType[2];
		esTempType[0] = TrendSeasonType.none;
		esTempType[1] = TrendSeasonType.none;
		for (Parameter parameter : struct) {
			if(null != parameter.getName() && parameter.getName().equals("esModelType4Reest")
					&& (parameter.getValue() instanceof StructParamValue)) {
				esTempType[0] = TrendSeasonType.fromString(((StringParamValue)((StructParamValue)parameter.getValue())
						.get("trendType").getValue()).getValue());
				esTempType[1] = TrendSeasonType.fromString(((StringParamValue)((StructParamValue)parameter.getValue())
						.get("seasonType").getValue()).getValue());				
				break;
			}
		}
		
		if(!esTempType[0].equals(esType[0]) || !esTempType[1].equals(esType[1])) {
			res = false;
		}
		return res;
	}
}
