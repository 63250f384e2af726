/*
 * Writes a fitted spatial-temporal regression model as a PPMXML document to an output stream
 * through a streaming XML writer. exportPPMXML fixes the order: createPPMXML opens the document,
 * the root element and an optional header; then come the data dictionary and a
 * SpatialTemporalRegression element holding the regression model, AR model, training instances and
 * spatial covariance structure; then closeSTPXML closes the root and the writer. All model data is
 * read from the OutputStats and PPMSettings passed to the constructor, which may first store beta
 * parameter attributes into that OutputStats. Most steps leave out their element, sometimes with a
 * log message, when inputs are null or sizes disagree, so a run can produce a partial document
 * instead of an error.
 */
package com.qualara.ac.ppm.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.RegPMMLExporter;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.exporter.Timer;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.ppm.base.PPMLocations;
import com.qualara.ac.ppm.settings.PPMSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.math.statistics.CCBitSet;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is used to export a generated spatial-temporal predictive model
 * (PM) in the PPMXML format.
 */
public class PPMXMLExporter {
	private static final Logger log = LogManager.getLogger(PPMXMLExporter.class);

	/**
	 * Variable metadata; exportCoordinates reads this field, not a parameter, to check that a
	 * coordinate field name exists.
	 */
	private VarList varList = null;
	private PPMSettings settings = null;
	private ApplicationInfo appInfo = null;
	/**
	 * Fitted model results shared by every export step; the constructor may write beta parameter
	 * attributes into this same object.
	 */
	private OutputStats outputStats = null;


	public PPMXMLExporter(VarList varList, PPMSettings stpSettings, ApplicationInfo appInfo, OutputStats outputStats) {
		this.varList = varList;
		this.settings = stpSettings;
		this.appInfo = appInfo;
		this.outputStats = outputStats;

		// A null design matrix is only logged here; construction still succeeds, and
		// exportSpatialTemporalRegression later leaves out its whole element because it receives
		// that null matrix.
		if (this.outputStats.getDesignMatrix() == null) {
			log.info("ERROR: design matrix is null");

		} else if (this.outputStats.getBetaOfRegParamAttributes() == null) {
			// Beta attributes are built only when OutputStats holds none yet, so a list already
			// set there is kept and later read by exportRegressionModel and exportParamMatrix.
			List<RegrParameter> regParams = this.outputStats.getDesignMatrix().getParameters();
			List<RegParamAttributes> regParamAttributes = this.outputStats.createRegParamAttributes(varList, regParams);
			this.outputStats.setBetaOfRegParamAttributes(regParamAttributes);
		}
	}

	/**
	 * Any exception from any step, runtime ones included, is wrapped in an ACException carrying
	 * the PMML export message; closeSTPXML runs only after every earlier step returns.
	 */
	public void exportPPMXML(OutputStream outputStream) {
		try {
			XMLStreamWriter xmlWriter = createPPMXML(outputStream);
			PMMLHelper.writeDataDictionaryElement(xmlWriter, varList);
			exportSpatialTemporalRegression(xmlWriter, varList, outputStats.getDesignMatrix(), outputStats.getModelID());
			closeSTPXML(xmlWriter);
		} catch (Exception e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	/**
	 * Start creating the PPMXML file.
	 * 
	 * @param outputStream
	 * @return the writer positioned inside the root element
	 * @throws XMLStreamException
	 * @throws UnsupportedEncodingException
	 */
	protected XMLStreamWriter createPPMXML(OutputStream outputStream) throws XMLStreamException, UnsupportedEncodingException {
		XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(outputStream);

		xmlWriter.writeStartDocument();

		xmlWriter.writeStartElement("PPMXML");

		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "version", "4.3");

		// The k pattern letter gives hours 1 to 24, so midnight prints as 24, and minutes and
		// seconds are not zero-padded; the English locale fixes the day and month names.
		String timestamp = new SimpleDateFormat("EEE MMM d k:m:s y", Locale.ENGLISH).format(new Date().getTime());
		// Without application info no header element is written, and the writer stays inside the
		// root element either way.
		if (appInfo != null) {
			PMMLHelper.writeHeaderElement(xmlWriter, appInfo, "PPM engine", timestamp);
		}

		return xmlWriter;
	}

	/**
	 * Close the PPMXML file
	 * 
	 * @param xmlWriter
	 * @throws XMLStreamException
	 */
	protected void closeSTPXML(XMLStreamWriter xmlWriter) throws XMLStreamException {
		// Ends the PPMXML root opened in createPPMXML; every nested element must already be closed
		// for this to match the root.
		xmlWriter.writeEndElement();
		xmlWriter.writeEndDocument();
		xmlWriter.close();
	}

	/**
	 * Returns null for a null parameter list and an empty list for an empty one; the constructor
	 * uses OutputStats' own method instead of this one.
	 */
	protected List<RegParamAttributes> createRegParamAttributes(VarList varList, List<RegrParameter> regrParameters) {
		List<RegParamAttributes> regParamAttributes = null;

		if (regrParameters != null) {
			int count = regrParameters.size();
			RegParamAttributes curParam = null;

			regParamAttributes = new ArrayList<RegParamAttributes>(count);

			for (int index = 0; index < count; index++) {
				// Attributes are numbered from 1, so the parameter at list index 0 gets number 1.
				curParam = new RegParamAttributes(index + 1, regrParameters.get(index), varList);
				regParamAttributes.add(curParam);
			}
		}

		return regParamAttributes;
	}

	protected void exportParamMatrix(XMLStreamWriter xmlWriter, List<RegParamAttributes> regParamAttributes, List<Double> regParamEstimates, CCBitSet redundancyIndicator) throws XMLStreamException {
		// The three sizes must match; for example 3 attributes, 3 estimates and a redundancy
		// indicator of size 2 log an error and write no ParamMatrix.
		if ((regParamAttributes.size() == regParamEstimates.size()) && (regParamEstimates.size() == redundancyIndicator.size())) {
			// The list written is the one held by OutputStats rather than the argument; the only
			// caller passes that same list.
			RegPMMLExporter.exportParamMatrix(xmlWriter, null, this.outputStats.getBetaOfRegParamAttributes(), regParamEstimates, redundancyIndicator);

		} else {
			log.error("ERROR: can't export <ParamMatrix>");
		}
	}

	/**
	 * Export the spatial-temporal regression content.
	 * 
	 * @param xmlWriter
	 * @throws XMLStreamException
	 */
	protected void exportSpatialTemporalRegression(XMLStreamWriter xmlWriter, VarList varList, LiteDesignMatrix designMatrix, int modelID) throws XMLStreamException {
		// These fixed values fill the isEOF and poweredExp parameters of
		// exportSpatialCovarianceStructure.
		boolean isIntercept = true;
		double thetaEstimate = 0.0;

		// If the writer, variable list or design matrix is null, nothing at all is written and
		// nothing is logged.
		if (xmlWriter != null && varList != null && designMatrix != null) {
			xmlWriter.writeStartElement("SpatialTemporalRegression");

			// This must be the first call after the start element, because it begins by writing
			// attributes onto SpatialTemporalRegression, and a streaming writer accepts attributes
			// only before any child content.
			exportRegressionModel(xmlWriter, varList, modelID, designMatrix, this.outputStats.getBetaOfRegParamAttributes(),
					this.outputStats.getBeta(), this.outputStats.getBetaOfRedundancyIndicator());

			// The AR lag comes from settings; the AR model is left out unless both alpha and its
			// redundancy indicator have exactly that length.
			exportARModel(xmlWriter, this.settings.getArLag(), this.outputStats.getAlpha(),
					this.outputStats.getAlphaOfRedundancyIndicator());

			// The intercept flag is read from the design matrix in OutputStats, the same matrix
			// exportPPMXML passes in as designMatrix.
			exportTrainingInstances(xmlWriter, varList, this.outputStats.getDesignMatrix().hasIntercept(),
					this.outputStats.getTimer(), this.outputStats.getNumOfMissingRecords(),
					this.outputStats.getNumOfExcludeLocations(), this.settings.getLocationFieldList(),
					this.settings.getArLag(), this.outputStats.getLocations());

			// The SpatialCovarianceStructure element is written here even when the covariance
			// matrices are missing, in which case it stays empty.
			exportSpatialCovarianceStructure(xmlWriter, isIntercept, thetaEstimate, this.outputStats.getSpaCovMatData(),
					this.outputStats.getInvCovMatData(), this.outputStats.getBetaCovMatData());

			xmlWriter.writeEndElement();
		}
	}

	/**
	 * Insert the currently fixed string in front of any integer as the prefix
	 * to assist identifying the index integer
	 * 
	 * @param index
	 * @return the parameter name for the given zero-based index
	 */
	protected String formatParameterName(int index) {
		// The one-based number is zero-padded to width 7, so index 0 gives ARP0000001 and index 41
		// gives ARP0000042; from 1000 upward the default locale's grouping separator is included,
		// so index 999 gives ARP001,000 in an English locale.
		return String.format("ARP%1$,07d", index + 1);
	}

	/**
	 * AreaSize is treated as an additional predictor.
	 * 
	 * @param timeIndex
	 * @param locations
	 * @param areaSize
	 * @param designMatrix
	 * @return a list of indexes of all the predictors
	 */
	protected List<Integer> getPredictorsIndexes(int timeIndex, List<Integer> locations, int areaSize, LiteDesignMatrix designMatrix) {
		// Order is time index, location fields, area size, then covariates and factors; for time
		// 0, locations [1, 2], area size 3, covariates [5] and factors [4] the result is [0, 1, 2,
		// 3, 5, 4], with duplicates kept.
		List<Integer> predIndexes = new ArrayList<Integer>();
		predIndexes.add(Integer.valueOf(timeIndex));
		predIndexes.addAll(locations);
		predIndexes.add(Integer.valueOf(areaSize));
		if (designMatrix != null) {
			if (!designMatrix.getCovariates().isEmpty()) {
				predIndexes.addAll(designMatrix.getCovariates());
			}
			if (!designMatrix.getFactors().isEmpty()) {
				predIndexes.addAll(designMatrix.getFactors());
			}
		}

		return predIndexes;
	}



	/**
	 * Export the mining schema, parameters, and parameterMatrix.
	 * 
	 * @param xmlWriter
	 * @param betaRegParam
	 * @param beta
	 * @param betaOfRedundancyIndicator
	 * @throws XMLStreamException
	 */
	protected void exportRegressionModel(XMLStreamWriter xmlWriter, VarList varList, int modelID, LiteDesignMatrix designMatrix,
			List<RegParamAttributes> betaRegParam, double[] beta, CCBitSet betaOfRedundancyIndicator) throws XMLStreamException {
		Variable targetVar = varList.getTarget();

		// Writes regression-model attributes onto the SpatialTemporalRegression element already
		// open in the caller, then the model ID extension as its first child.
		RegPMMLExporter.addGeneralRegressionModelAttributes(xmlWriter, targetVar, "generalLinear", "PPM engine",
				"PPM engine");
		RegPMMLExporter.exportExtensionWithModelID(xmlWriter, modelID);

		// The mining schema lists the target plus every predictor index from settings and the
		// design matrix, in the order built by getPredictorsIndexes.
		List<Integer> predIndexes = getPredictorsIndexes(this.settings.getTimeIndexField(), this.settings.getLocationFieldList(),
				this.settings.getAreaSizeField(), designMatrix);

		RegPMMLExporter.exportMiningSchema(xmlWriter, targetVar, varList, predIndexes);
		PMMLHelper.writeTargetsElement(xmlWriter, targetVar);

		// The parameter list and PPMatrix need the beta attributes, while the factor and covariate
		// lists are always written; designMatrix is non-null here because the caller checks it.
		if (betaRegParam != null) {
			RegPMMLExporter.exportParameterList(xmlWriter, betaRegParam);
		}
		RegPMMLExporter.exportFactorList(xmlWriter, varList, designMatrix.getFactors());
		RegPMMLExporter.exportCovariateList(xmlWriter, varList, designMatrix.getCovariates());

		if (betaRegParam != null) {
			RegPMMLExporter.exportPPMatrix(xmlWriter, betaRegParam);
		}
		// Beta is converted to a list so exportParamMatrix can compare its size with the
		// attributes and the redundancy indicator.
		if (betaRegParam != null && beta != null && betaOfRedundancyIndicator != null) {
			exportParamMatrix(xmlWriter, betaRegParam, ACUtils.toList(beta), betaOfRedundancyIndicator);
		}
	}



	/*
	 * <PCell targetCategory="value1" parameterName="name1" alpha="value2"
	 * df="value3"/>
	 */
	protected void exportARModelPCell(XMLStreamWriter xmlWriter, String targetCategory, String parameterName, double alphaValue, int df) throws XMLStreamException {
		// A null writer writes nothing; exportARModel passes null for targetCategory.
		if (xmlWriter != null) {
			xmlWriter.writeStartElement("PCell");
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "alpha", alphaValue);
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "df", df);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "parameterName", parameterName);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetCategory", targetCategory);

			xmlWriter.writeEndElement();
		}
	}

	/**
	 * This element contains information about the elements in the
	 * AR(p)-structure: <ARModel maxARlag="val"> <PCell alpha=?/>
	 * <PCell alpha=?/> ... <PCell alpha=?/> </ARModel>
	 * 
	 * The parameterName attribute contains a string for the temporal
	 * parameter, e.g. ARP0000001, ARP0000002, ...
	 * 
	 * @throws XMLStreamException
	 */
	protected void exportARModel(XMLStreamWriter xmlWriter, int maxARlag, double regParamEstimates[], CCBitSet redundancyIndicator) throws XMLStreamException {
		int df = 0;

		// Both the estimates and the redundancy indicator must have exactly maxARlag entries; for
		// lag 3 with three alphas and an indicator of size 3, one ARModel with PCells ARP0000001
		// to ARP0000003 is written, otherwise nothing is written and nothing is logged.
		if (xmlWriter != null && regParamEstimates != null && redundancyIndicator != null && maxARlag == regParamEstimates.length && redundancyIndicator != null
				&& maxARlag == redundancyIndicator.size()) {

			List<Double> listRegParamEstimates = ACUtils.toList(regParamEstimates);

			xmlWriter.writeStartElement("ARModel");
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "maxARlag", maxARlag);
			for (int i = 0; i < maxARlag; i++) {
				// df is 1 when bit i of the redundancy indicator is set and 0 otherwise.
				df = (redundancyIndicator.isIn(i) ? 1 : 0);
				exportARModelPCell(xmlWriter, null, formatParameterName(i),
						listRegParamEstimates.get(i).doubleValue(), df);
			}
			xmlWriter.writeEndElement();
		}
	}

	/**
	 * Writes attributes onto whatever element is currently open, so it must be called straight
	 * after that element's start and before any child.
	 */
	protected void addTimeIndex(XMLStreamWriter xmlWriter, String name, int startTime, int endTime) throws XMLStreamException {
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "timeField", name);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "startTime", startTime);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "endTime", endTime);
	}

	/**
	 * Counts one for the intercept, one for each continuous input and the category count for each
	 * categorical input; inputs that are neither add nothing. With an intercept, two continuous
	 * inputs and one categorical input of 4 categories, the result is 7.
	 */
	protected int getDummyPredictors(boolean isIntercept, VarList varList) {
		int dummyPredictors = 0;

		if (isIntercept) {
			dummyPredictors++;
		}
		List<Integer> inputFields = varList.indexesOfInputs();
		Variable var = null;
		for (int i = 0; i < inputFields.size(); i++) {
			var = varList.getVar(inputFields.get(i).intValue());
			if (var.isContinuous()) {
				dummyPredictors++;

			} else if (var.isCategorical()) {
				dummyPredictors += var.getEncoder().getNumOfCategories();
			}
		}

		return dummyPredictors;
	}

	/**
	 * Export the training instances, including statistics, locations and
	 * records: <TrainingInstances timeField="" startTime="" endTime="">
	 * <Statistic feature="numOfMissingRecords"/>
	 * <Statistic feature="numOfIncludedLocations"/> <Statistic
	 * feature="numOfExcludedLocations"/> <MultivariateData/>
	 * <Extension> <Records/> </Extension>
	 * </TrainingInstances>
	 * 
	 * @param xmlWriter
	 * @param varList
	 * @param hasIntercept
	 * @param timer
	 * @param numOfMissingRecords
	 * @param numOfExcludeLocations
	 * @param locationFields
	 * @param maxARlag the maximal AR-lag
	 * @param locations
	 * @throws XMLStreamException
	 */
	protected void exportTrainingInstances(XMLStreamWriter xmlWriter, VarList varList, boolean hasIntercept,
			Timer timer, int numOfMissingRecords, int numOfExcludeLocations, List<Integer> locationFields,
			int maxARlag, PPMLocations locations) throws XMLStreamException {

		// Any null timer, location field list or locations leaves out the whole TrainingInstances
		// element without a log message; the writer itself is not checked here.
		if (timer != null && locationFields != null && locations != null) {
			xmlWriter.writeStartElement("TrainingInstances");
			addTimeIndex(xmlWriter, timer.getName(), timer.getStartTime(), timer.getEndTime());

			StatXMLHelper.writeStatisticElement(xmlWriter, "numOfMissingRecords", numOfMissingRecords);
			// The included-location count is the same value later written as N on Records.
			StatXMLHelper.writeStatisticElement(xmlWriter, "numOfIncludedLocations", locations.getNLocations());
			StatXMLHelper.writeStatisticElement(xmlWriter, "numOfExcludedLocations", numOfExcludeLocations);

			exportLocations(xmlWriter, "Locations", varList, locationFields, this.settings.getAreaSizeField(), locations);

			int dummyPredictors = getDummyPredictors(hasIntercept, varList);
			// D on Records is the dummy predictor count computed just above, and L is the AR lag.
			exportRecords(xmlWriter, "TrainingInstances", maxARlag, locations.getNLocations(), dummyPredictors);

			xmlWriter.writeEndElement();
		}
	}

	/**
	 * Export the location coordinates and area sizes:
	 * <MultivariateData Locations="description"> <Coordinates/>
	 * <Coordinates/> <Coordinates/> </MultivariateData>
	 * 
	 * @param varList
	 * 
	 * @throws XMLStreamException
	 */
	protected void exportLocations(XMLStreamWriter xmlWriter, String description, VarList varList,
			List<Integer> locationFields, int areaSizeField, PPMLocations locations) throws XMLStreamException {
		STPoint pt;
		int points;

		int dimension = locations.getDimension();

		// There must be exactly one location field per location dimension; otherwise a debug
		// message is logged and no MultivariateData is written.
		if (locationFields != null && locations != null && locationFields.size() == dimension) {
			points = locations.getNLocations();

			// Only the first location's dimension is checked against the locations' declared
			// dimension.
			if (locations.getLocation(0).dimension() != dimension) {
				log.debug("ERROR: can't export <Locations>");
			} else {

				xmlWriter.writeStartElement("MultivariateData");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "Locations", description);
				ArrayList<Double> locU = new ArrayList<Double>(points);
				ArrayList<Double> locV = new ArrayList<Double>(points);
				ArrayList<Double> locAS = new ArrayList<Double>(points);
				// Builds three parallel lists, one entry per location: coordinate 0, coordinate 1
				// and the area size; only the first two coordinates are used, whatever the
				// dimension.
				for (int i = 0; i < points; i++) {
					pt = locations.getLocation(i);
					locU.add(pt.getCoordinate(0));
					locV.add(pt.getCoordinate(1));
					locAS.add(locations.getLocAreaSize(i));
				}

				// Three Coordinates elements follow in a fixed order, U, V and area size, with
				// only the area-size one flagged so its feature becomes areaSize.
				exportCoordinates(xmlWriter, varList.getVar(locationFields.get(0).intValue()).getName(), locU, false);
				exportCoordinates(xmlWriter, varList.getVar(locationFields.get(1).intValue()).getName(), locV, false);
				exportCoordinates(xmlWriter, varList.getVar(areaSizeField).getName(), locAS, true);

				xmlWriter.writeEndElement();
			}
		} else {
			log.debug("ERROR: can't export <Locations>");
		}
	}

	protected void exportCoordinates(XMLStreamWriter xmlWriter, String field, ArrayList<Double> doubleVals, boolean isAS) {
		// A field name not found in the instance variable list, or a null value list, writes
		// nothing and logs nothing.
		if (varList.indexOf(field) != -1 && doubleVals != null) {
			XMLCoordinates coordinates = createXMLCoordinates(field, doubleVals, isAS);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, coordinates);
		}
	}


	/**
	 * The isAS flag only picks the feature: areaSize when set, observed otherwise.
	 */
	public static XMLCoordinates createXMLCoordinates(String field, ArrayList<Double> doubleVals, boolean isAS) {
		XMLCoordinates coordinates = new XMLCoordinates();
		if (isAS) {
			coordinates.setFeature("areaSize");

		} else {
			coordinates.setFeature("observed");
		}
		coordinates.setField(field);
		coordinates.setType(1);
		coordinates.setDoubleVals(doubleVals);
		return coordinates;
	}

	/**
	 * Export the <Records description="asdf" L=?, N=?, D=?>; L: maxARLag;
	 * N:numOfLocations; D:dummyPredictors; This element specifies files
	 * containing information about the input data layout, i.e. it specifies the
	 * CSV file and the corresponding sidecar XML file: <Files>
	 * <File name="res1-csv"/> <File name="res1-xml"/> </Files>
	 * 
	 * @param L
	 * @param n
	 * @param D
	 * @throws XMLStreamException
	 */
	protected void exportRecords(XMLStreamWriter xmlWriter, String description, int L, int n, int D) throws XMLStreamException {
		// Records is wrapped in an Extension, and its Files child is written by exportFiles before
		// both are closed.
		xmlWriter.writeStartElement("Extension");

		xmlWriter.writeStartElement("Records");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", description);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "L", L);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "N", n);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "D", D);

		// The file names come from OutputStats' training data.
		exportFiles(xmlWriter, this.outputStats.getTrainData().getCsvFile(), this.outputStats.getTrainData().getXmlFile());

		xmlWriter.writeEndElement();// end of <Records> element
		xmlWriter.writeEndElement();// end of <Extension> element
	}

	protected void exportFiles(XMLStreamWriter xmlWriter, String csvFile, String xmlFile) throws XMLStreamException {
		// The test is a substring match, so a name like data.csv.bak passes; a null name throws
		// NullPointerException, which exportPPMXML wraps in an ACException.
		if (csvFile.contains(".csv") && xmlFile.contains(".xml")) {
			xmlWriter.writeStartElement("Files");
			// The type attribute carries the extension with its dot, such as .csv.
			exportFile(xmlWriter, csvFile, ".csv");
			exportFile(xmlWriter, xmlFile, ".xml");
			xmlWriter.writeEndElement();// end of <Files> element

		} else {
			log.debug("ERROR: can't export files");
		}
	}

	/**
	 * <File name="res1-csv"/> <File name="res1-xml">
	 * 
	 * @param xmlWriter
	 * @param name
	 * @param type
	 * @throws XMLStreamException
	 */
	protected void exportFile(XMLStreamWriter xmlWriter, String name, String type) throws XMLStreamException {
		xmlWriter.writeStartElement("File");

		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", type);
		xmlWriter.writeEndElement();
	}





	/**
	 * SpatialCovarianceMatrix,
	 * InverseOfSpatialCovarianceMatrix, BetaCovarianceMatrix
	 * 
	 * @param xmlWriter
	 * @param description
	 * @param nbRows
	 * @param csvFile
	 * @param xmlFile
	 * @throws XMLStreamException
	 */
	protected void exportSymmeticMatrix(XMLStreamWriter xmlWriter, String description,
			int nbRows, String csvFile, String xmlFile) throws XMLStreamException {
		// Each matrix is square, so nbCols repeats nbRows; its values live in the referenced
		// files, not in this element.
		xmlWriter.writeStartElement("Matrix");

		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", description);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "symmetric");

		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "nbRows", nbRows);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "nbCols", nbRows);

		exportFiles(xmlWriter, csvFile, xmlFile);

		xmlWriter.writeEndElement();// end of <Matrix> element
	}





	/**
	 * <VariogramParameters> <Statistic feature="poweredExp"/> <Statistic
	 * feature="sigmaSquare"/> <Statistic feature="theta"/> <Statistic
	 * feature="tauSquare"/> </VariogramParameters>
	 * 
	 * @throws XMLStreamException
	 */
	protected void exportVariogramParameters(XMLStreamWriter xmlWriter,
			double powerdExp, double sigmaSquare, double theta, double tauSquare) throws XMLStreamException {

		// Writes the four statistics as children in a fixed order: poweredExp, sigmaSquare, theta,
		// tauSquare.
		xmlWriter.writeStartElement("VariogramParameters");

		StatXMLHelper.writeStatisticElement(xmlWriter, "poweredExp", powerdExp);
		StatXMLHelper.writeStatisticElement(xmlWriter, "sigmaSquare", sigmaSquare);

		StatXMLHelper.writeStatisticElement(xmlWriter, "theta", theta);
		StatXMLHelper.writeStatisticElement(xmlWriter, "tauSquare", tauSquare);

		xmlWriter.writeEndElement();
	}

	/**
	 * <Extension> <Matrix description="SpatialCovarianceMatrix"/> <Matrix
	 * description="InverseOfSpatialCovarianceMatrix"/> <Matrix
	 * description="BetaCovarianceMatrix"/> </Extension>
	 * 
	 * @throws XMLStreamException
	 */
	protected void exportCovarianceMatries(XMLStreamWriter xmlWriter, CovarianceMatrix spaCovMat,
			CovarianceMatrix invCovMat, CovarianceMatrix betaCovMat) throws XMLStreamException {

		// All three matrices must be present; if any is missing an info message is logged and no
		// Extension is written.
		if (spaCovMat != null && invCovMat != null && betaCovMat != null) {
			xmlWriter.writeStartElement("Extension");

			if (spaCovMat != null) {
				// The matrices are written in a fixed order: spatial covariance, its inverse, then
				// beta covariance.
				exportSymmeticMatrix(xmlWriter, "SpatialCovarianceMatrix",
						spaCovMat.getMatrixRows(), spaCovMat.getCsvFile(), spaCovMat.getXmlFile());
			}
			if (invCovMat != null) {
				exportSymmeticMatrix(xmlWriter, "InverseOfSpatialCovarianceMatrix",
						invCovMat.getMatrixRows(), invCovMat.getCsvFile(), invCovMat.getXmlFile());
			}
			if (betaCovMat != null) {
				exportSymmeticMatrix(xmlWriter, "BetaCovarianceMatrix",
						betaCovMat.getMatrixRows(), betaCovMat.getCsvFile(), betaCovMat.getXmlFile());
			}

			xmlWriter.writeEndElement();
		} else {
			log.info("ERROR: can't export covariance matrix");
		}
	}

	/**
	 * This element contains information about the covariance matrices. It is
	 * constructed as follows: <SpatialCovarianceStructure> <Extension> <Matrix/>
	 * <!--spatialCovarianceMatrix--> <Matrix/>
	 * <!--inverseOfSpatialCovarianceMatrix--> <Matrix/>
	 * <!--betaCovarianceMatrix--> </Extension> </SpatialCovarianceStructure>
	 * 
	 * The isEOF and poweredExp values are not written.
	 * 
	 * @throws XMLStreamException
	 */
	protected void exportSpatialCovarianceStructure(XMLStreamWriter xmlWriter, boolean isEOF,
			double poweredExp, CovarianceMatrix spaCovMat, CovarianceMatrix invCovMat, CovarianceMatrix betaCovMat) throws XMLStreamException {

		// This element is always written, even when exportCovarianceMatries leaves it empty.
		xmlWriter.writeStartElement("SpatialCovarianceStructure");

		exportCovarianceMatries(xmlWriter, spaCovMat, invCovMat, betaCovMat);

		xmlWriter.writeEndElement();
	}

}
