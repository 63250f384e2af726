/*
 * Writes a model's StatXML report to a stream: a root element with its standard attributes, the
 * build settings, the data model, and a PMMLModel element that holds model diagnostics followed by
 * a training summary. exportStatXML drives the whole write, and each export method opens its
 * element, hands nested parts to the next method or to the shared StatXML helpers, and closes it
 * again. Because the elements nest, the calls must run in the order shown. All content comes from
 * the fields set in the constructor, chiefly the computed statistics, the settings and the
 * variable list, plus the warnings held by the shared message service.
 */
package com.qualara.ac.stp.exporter;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.acregres.RegrStatXMLUtil;
import com.qualara.ac.acstem.base.LocationCluster;
import com.qualara.ac.acstem.base.ModelTestIIIStats;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.acxml.variatedata.DataGroup;
import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.stp.base.STPMessageService;
import com.qualara.ac.stp.base.ZTestStats;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.ac.stp.parameters.SpatialCovarianceMatrixMethod;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.math.MissingValue;
import com.qualara.utilities.i18n.LocMsg;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/***
 * This class export both Training Summary and Model Diagnostics 
 */
public class StatXMLExporter {
    /**
     * Logger for debug output; several methods log here and return when an item cannot be written,
     * so the rest of the export continues.
     */
    static private final Logger log = LogManager.getLogger(StatXMLExporter.class);
    /**
     * Inputs fixed by the constructor; most are dereferenced during the export without a null
     * check.
     */
    private DataModel dataModel = null;
    private VarList varList = null;
    private Parameters parameters = null;
    private STPSettings settings = null;
    private OutputStats outputStats = null;

    public StatXMLExporter(DataModel dataModel, VarList varList, Parameters parameters, STPSettings settings, OutputStats outputStats) {
        this.dataModel = dataModel;
        this.varList = varList;
        this.parameters = parameters;
        this.settings = settings;
        this.outputStats = outputStats;
    }

    /**
     * Builds the document in a fixed order: open the StatXML root, write its attributes, write
     * BuildSettings from the adjusted parameters, write DataModel, write PMMLModel, then close.
     * Any exception from these steps, checked or unchecked, is rethrown as an ACException carrying
     * the StatXML export error message, so callers see one failure type.
     */
    public void exportStatXML(OutputStream outputStream) {
        XMLStreamWriter xmlWriter;
        try {
            xmlWriter = XMLExporter.createXML("StatXML", outputStream);

            // write <StatXML> 
            StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);

            //write BuildSettings
            STPParamFilter filter = new STPParamFilter();
            // The filter decides which parameters appear; changedParam first replaces the
            // covariance matrix method so the reported method matches the settings rather than the
            // raw parameter value.
            StatXMLHelper.writeBuildSettingsElement(xmlWriter, changedParam(parameters), filter);

            //write DataModel
            StatXMLHelper.writeDataModelElement(xmlWriter, dataModel);

            // The model type is passed as a literal and the ID comes from the computed statistics.
            exportPMMLModel(xmlWriter, outputStats.getModelID(), "SpatialTemporalRegression");

            // write end of </StatXML>            
            XMLExporter.closeXML(xmlWriter);
        } catch (Exception e) {
            throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
        }

    }

    /***
     * Copies the parameters, replacing the value of
     * "spatialCovarianceMaxtrixMethod" with the method from the settings
     * (VARIOGRAM_BASED, otherwise EOF_BASED). Others are kept the same.
     * @param inParam original parameters in full
     * @return the parameters with the spatial covariance matrix method taken from the settings
     */
    protected Parameters changedParam(Parameters inParam) {
        // Builds a new set rather than editing an existing one; each parameter of the exporter's
        // parameter set is copied across in turn, and only the covariance matrix method gets a new
        // value.
        MutableParameters res = new MutableParameters();
        for (Parameter one : parameters) {
            // The name must match this exact spelling, or the parameter is copied unchanged.
            if (one.getName().equals("spatialCovarianceMaxtrixMethod")) {
                ParamValue param;
                // Any configured method other than VARIOGRAM_BASED is written as EOF_BASED.
                if (settings.getSpatialCovarianceMaxtrixMethod().equals(SpatialCovarianceMatrixMethod.VARIOGRAM_BASED)) {
                    log.debug("########Setting is Variogram");
                    param = new StringParamValue(SpatialCovarianceMatrixMethod.VARIOGRAM_BASED.name());
                } else {
                    log.debug("########Setting is EOF");
                    param = new StringParamValue(SpatialCovarianceMatrixMethod.EOF_BASED.name());
                }
                // The replacement value is the enum constant's name, e.g. "VARIOGRAM_BASED".
                Parameter newOri = new Parameter("spatialCovarianceMaxtrixMethod", param);
                res.setParameter(newOri);
            } else {
                res.setParameter(one);
            }
        }
        return res;

    }

    /**
     * Writes a PMMLModel element with its type and ID attributes, then ModelDiagnostics, then
     * TrainingSummary, in that order, before closing it.
     */
    protected void exportPMMLModel(XMLStreamWriter xmlWriter, int modelID, String modelType) throws XMLStreamException {
        xmlWriter.writeStartElement("PMMLModel");

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", "SpatialTemporalRegression");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", Integer.valueOf(outputStats.getModelID()));

        // Diagnostics are written for the target variable of the variable list, labelled as
        // training data.
        exportModelDiagnostics(xmlWriter, varList.getTarget().getName(), "training");

        exportTraningSummary(xmlWriter);

        xmlWriter.writeEndElement();
    }

    /**
     * The summary holds the warning messages, then the regression coefficient estimates when
     * coefficient attributes exist, then the autoregressive coefficients when they exist; each
     * part is skipped silently when its data is null.
     */
    protected void exportTraningSummary(XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("TrainingSummary");

        exportMessages(xmlWriter);

        if (outputStats.getBetaOfRegParamAttributes() != null) {
            // The parameters are taken from the coefficient attributes, and
            // exportParameterEstimates skips the element if they and the coefficient statistics
            // differ in count.
            exportParameterEstimates(xmlWriter, varList, "regressionCoefficients", outputStats.getRegrModelEffects(), getRegrParameters(outputStats.getBetaOfRegParamAttributes()), outputStats.getRegrCoefficients());
        }

        if (outputStats.getArCoefficients() != null) {
            exportArRegCoefficients(xmlWriter, outputStats.getArCoefficients());
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Collects the regression parameter of each RegParamAttributes.
     *
     * @param paramAttributes Attributes : code categories node for the
     * <ParameterEstimates> XML element.
     *
     * @return list of the regression parameters, in the same order
     */
    protected List<RegrParameter> getRegrParameters(List<RegParamAttributes> paramAttributes) {
        // Preallocated to the input size; the result has one entry per attribute in input order,
        // and an empty input gives an empty list.
        List<RegrParameter> parameters = new ArrayList<RegrParameter>(paramAttributes.size());

        for (RegParamAttributes obj : paramAttributes) {
            parameters.add(obj.getRegrParameter());
        }

        return parameters;
    }

    /**
     * Writes the fixed format description attached to each printable message value: string
     * storage, not hexadecimal, width 0.
     */
    protected void exportStringFormat(XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("StringFormat");

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "string");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "hexadecimal", Integer.valueOf(0));
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "width", Integer.valueOf(0));

        xmlWriter.writeEndElement();
    }

    /**
     * Writes one warning as a PrintableValue whose label is the message code and whose value is
     * the text localized for the JVM default locale, followed by its StringFormat child.
     */
    protected void exportLocMsg(LocMsg msg, XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("PrintableValue");

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "storage", "string");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", msg.getCode());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", msg.getLocalizedMessage(Locale.getDefault()));

        // write <StringFormat> 
        exportStringFormat(xmlWriter);

        xmlWriter.writeEndElement();
    }

    /**
     * Writes the collected warning messages as a <Message> element.
     *
     * @param xmlWriter
     * @throws XMLStreamException
     */
    protected void exportMessages(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // Warnings come from the shared message service instance, so they include whatever was
        // collected there before this export; nothing is written when the set is null or empty.
        Set<LocMsg> warningMsgs = STPMessageService.getIntance().getWarningMessages();
        if (warningMsgs != null && warningMsgs.size() > 0) {
            // <Message>
            xmlWriter.writeStartElement("Message");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", "warning");

            // <PrintableList>
            xmlWriter.writeStartElement("PrintableList");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern", "");

            // Messages appear in the iteration order of the set returned by the service.
            for (LocMsg msg : warningMsgs) {
                exportLocMsg(msg, xmlWriter);
            }

            // Closes PrintableList and then Message; both ends are needed to keep the nesting
            // balanced.
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Writes the ModelDiagnostics element for training data: fit statistics, the
     * observed-by-predicted plot, optional covariance matrix diagnostics, spatial tests unless the
     * EOF method is set, type III tests and location clusters. The targetField attribute is the
     * settings' target field index looked up in the variable list.
     */
    protected void exportModelDiagnostics(XMLStreamWriter xmlWriter, String targetField, String dataUsage) throws XMLStreamException {

        xmlWriter.writeStartElement("ModelDiagnostics");

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataUsage", "training");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetField", varList.getVar(settings.getTargetField()).getName());

        // write <Statistic> elements
        exportStatistics(xmlWriter, outputStats.getMSE(), outputStats.getRSquare(), outputStats.getAdjustRSquare());

        // write <BivariateData>
        exportBivariateData(xmlWriter, "observedByPredicted", varList.getTarget().getName(), outputStats.getObservedByPredicted());

        //Spatial Covariance Matrix Model Diagnostic
        if (outputStats.getCorrelationCovMat() != null) {
            // The correlation diagnostics are three scalar statistics followed by the matrix
            // itself, written only when a correlation matrix was computed.
            StatXMLHelper.writeStatisticElement(xmlWriter, "CorrMaxSumValueRow", outputStats.getMaxSumValueRow());
            StatXMLHelper.writeStatisticElement(xmlWriter, "CorrMaxValueRow", outputStats.getMaxValueRow());
            StatXMLHelper.writeStatisticElement(xmlWriter, "CorrMaxValueColumn", outputStats.getMaxValueColumn());
            // Both matrices go through the same writer, which takes the row count and the names of
            // the CSV and XML files holding the matrix.
            exportAlphaCovarianceMatrix(xmlWriter, "CorrelationCovarianceMatrix", outputStats.getCorrelationCovMat().getMatrixRows(), outputStats.getCorrelationCovMat().getCsvFile(), outputStats.getCorrelationCovMat().getXmlFile());
        }

        // Alpha covariance matrix
        if (outputStats.getAlphaCovMat() != null) {
            exportAlphaCovarianceMatrix(xmlWriter, "AlphaCovarianceMatrix", outputStats.getAlphaCovMat().getMatrixRows(), outputStats.getAlphaCovMat().getCsvFile(), outputStats.getAlphaCovMat().getXmlFile());
        }
        // write <ModelTestStats>
        if (!settings.isEOF()) {
            exportModelTestStats(xmlWriter, outputStats.getTestOfDecayOverSpace());
            if (outputStats.getTestOfHomogeneityOfVariances() != null) {
                exportModelTestStats(xmlWriter, outputStats.getTestOfHomogeneityOfVariances());
            }
        }

        // write <ModelTestStats>
        exportModelTestIII(xmlWriter, outputStats.getTestIII());

        // Cluster output comes last inside ModelDiagnostics and is skipped when no clusters exist.
        exportLocationClusters(xmlWriter, outputStats.getLocationClusters(), outputStats.getLocations());
        xmlWriter.writeEndElement();
    }

    /***
     * Writes the location clusters as a data group with the coordinates of
     * each cluster's locations.
     * @param xmlWriter
     * @param clusters
     * @param locations
     * @throws XMLStreamException 
     */
    protected void exportLocationClusters(XMLStreamWriter xmlWriter, List<LocationCluster> clusters, STLocations locations) throws XMLStreamException {
        // Without clusters nothing is written, while an empty list still writes an empty data
        // group.
        if (clusters == null) {
            return;
        }
        DataGroup group = new DataGroup();
        group.setStrDescr("Location Clustering");
        // Only dimensions 2 and 3 are handled: the first two coordinates are always written and a
        // third only when the dimension is 3.
        int dimension = locations.getDimension();
        for (int i = 0; i < clusters.size(); i++) {
            LocationCluster cluster = clusters.get(i);
            VariateData varData = new VariateData();
            group.addVariateData(varData);
            // Entries are labelled by position, e.g. the third cluster becomes "Clustering2".
            varData.setStrDescr("Clustering" + i);
            varData.addNumStat("Closeness", cluster.getCloseness());
            varData.addNumStat("ClusterSize", cluster.getLocations().size());
            ArrayList<Double> locU = new ArrayList<Double>();
            ArrayList<Double> locV = new ArrayList<Double>();
            ArrayList<Double> locW = null;
            if (dimension == 3) {
                locW = new ArrayList<Double>();
            }
            for(int loc=0; loc<cluster.getLocations().size(); loc++){
                // Cluster entries are indices into the locations; e.g. a 2D cluster holding
                // indices 4 and 7 yields locU with the first coordinates of locations 4 and 7 and
                // locV with their second coordinates.
                STPoint pt = locations.getLocation(cluster.getLocations().get(loc));
                locU.add(pt.getCoordinate(0));
                locV.add(pt.getCoordinate(1));
                if(dimension==3)
                    locW.add( pt.getCoordinate(2));
            }
            // Coordinate lists are named after the location fields in settings order, so the field
            // list needs at least as many entries as the dimension.
            List<Integer> fields = settings.getLocationFieldList();
            List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>();
            varData.setCoordinates(coordinates);
            coordinates.add( STPXMLExporter.createXMLCoordinates(varList.getVar(fields.get(0)).getName(), locU));
            coordinates.add( STPXMLExporter.createXMLCoordinates(varList.getVar(fields.get(1)).getName(), locV));
            if(dimension==3)
                coordinates.add( STPXMLExporter.createXMLCoordinates(varList.getVar(fields.get(2)).getName(), locW));
        }     
        // All clusters go into one DataGroup, written once after the loop.
        StatXMLHelper.writeDataGroupElement(xmlWriter, group);
    }
    
    /**
     * Writes the three fit statistics in order; the second and third arguments are written under
     * the names RSquare and AdjRSquare.
     */
    protected void exportStatistics(XMLStreamWriter xmlWriter, double dMSE, double dRMSE, double dRMSPE) throws XMLStreamException {
        StatXMLHelper.writeStatisticElement(xmlWriter, "MSE", dMSE);
        StatXMLHelper.writeStatisticElement(xmlWriter, "RSquare", dRMSE);
        StatXMLHelper.writeStatisticElement(xmlWriter, "AdjRSquare", dRMSPE);
    }

    /**
     * The scatter data is converted to bivariate variate data for the target field, with observed
     * and predicted as the two axes; a null input or a failed conversion writes nothing, the
     * latter with a debug log.
     */
    protected void exportBivariateData(XMLStreamWriter xmlWriter, String description, String targetField, ScatterPlotData observedByPredicted) throws XMLStreamException {
        if (observedByPredicted == null) {
            return;
        }
        VariateData variateData = observedByPredicted.getVariateData(targetField,"observed","",targetField,"statistic","predicted");

        if (variateData == null) {
            log.debug("ERROR: can't export <BivariateData>");
            return;
        }
        variateData.setStrDescr(description);
        variateData.writeBivariateDataElem(xmlWriter);
    }

    /**
     * Delegates to the symmetric matrix writer; the element is named by the description, e.g.
     * "AlphaCovarianceMatrix".
     */
    protected void exportAlphaCovarianceMatrix(XMLStreamWriter xmlWriter, String description, int rows, String csvFile, String xmlFile) throws XMLStreamException {

        XMLExporter.exportSymmeticMatrix(xmlWriter, description, rows, csvFile, xmlFile);
    }

    /**
     * Type III tests are tests of specified "effects", which may be either main
     * effects for individual factors or interactions among factors. For each
     * test, the F statistic is the result of testing the hypothesis that the
     * mean squares for the effect and the error mean square are the same.
     *
     * @param xmlWriter
     * @param testIII
     */
    protected void exportModelTestIII(XMLStreamWriter xmlWriter, List<ModelTestIIIStats> testIII) throws XMLStreamException {
        // Each type III test becomes its own ModelTestStats element holding an FTest; a null or
        // empty list writes nothing.
        if (testIII == null || testIII.size() <= 0) {
            return;
        }

        for (ModelTestIIIStats cur : testIII) {
            xmlWriter.writeStartElement("ModelTestStats");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "modelEffect");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testType", "III");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testID", cur.getTestID());

            exportFTestForTypeIIIStats(cur, xmlWriter);
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Writes a <ModelTestStats> element: for test 1 the decay statistic, the
     * standard error and a z-test, otherwise a chi-square test.
     *
     * @param xmlWriter
     * @param zTest
     * @throws XMLStreamException
     */
    protected void exportModelTestStats(XMLStreamWriter xmlWriter, ZTestStats zTest) throws XMLStreamException {
        // A null test writes nothing at all, not even an empty element.
        if (zTest == null) {
            return;
        }

        xmlWriter.writeStartElement("ModelTestStats");

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", zTest.getDescription());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testID", Integer.valueOf(zTest.getTestID()));

        // Test ID 1 carries an optional decay statistic, skipped when missing, then its standard
        // error and a z-test with the statistic and significance. Any other ID is written as a
        // chi-square test with the same statistic and significance and degrees of freedom from
        // getDf4Test2.
        if (zTest.getTestID() == 1) {

            if (!MissingValue.isMissing(zTest.getDecayStatistic())) {
                xmlWriter.writeStartElement("Statistic");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "DecayStatistic", "value", Double.valueOf(zTest.getDecayStatistic()));
                xmlWriter.writeEndElement();
            }

            xmlWriter.writeStartElement("Statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "StdError", "value", Double.valueOf(zTest.getStdError()));
            xmlWriter.writeEndElement();

            StatXMLHelper.writeZTestElement(xmlWriter, zTest.getStatistic(), zTest.getSig(), null);

        } else {
            // write <ChiTest>
            xmlWriter.writeStartElement("ChiTest");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "chiSquare", Double.valueOf(zTest.getStatistic()));
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "sig", Double.valueOf(zTest.getSig()));
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "df", Double.valueOf(zTest.getDf4Test2()));
            xmlWriter.writeEndElement();
        }

        xmlWriter.writeEndElement();
    }

    /*
     * Writes the <FTest> element of a type III test.
     */
    protected void exportFTestForTypeIIIStats(ModelTestIIIStats stats, XMLStreamWriter xmlWriter) throws XMLStreamException {
        // Missing values leave the matching attribute out, so an FTest may carry only some of its
        // four attributes.
        if (stats == null) {
            return;
        }

        xmlWriter.writeStartElement("FTest");
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "fStatistic", stats.getFStatistics());
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "sig", stats.getpValue());
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "df1", stats.getDf1());
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "df2", stats.getDf2());
        xmlWriter.writeEndElement();
    }

    //<ParameterEstimates>
    protected void exportParameterEstimates(XMLStreamWriter xmlWriter, VarList varList, String paramSource, List<ModelEffect> modelEffects, List<RegrParameter> parameters, List<RegrParameterStats> paramStats) throws XMLStreamException {
        // All three lists must be present and the parameters must match the statistics one to one;
        // otherwise the element is skipped with a debug log rather than failing the export.
        if (modelEffects == null || paramStats == null || parameters == null || paramStats.size() != parameters.size()) {
            log.debug("ERROR: can't export <ParameterEstimates>");
            return;
        }
        
        RegrStatXMLUtil.writeParameterEstimates(xmlWriter, paramStats, parameters, modelEffects, varList, false, false, null, paramSource);
    }

    /**
     * Writes one ParameterStats row per autoregressive lag, taking the lag count from the
     * settings; the statistics list must hold at least that many entries or get throws, and a lag
     * count of 0 writes an empty element.
     */
    private void exportArRegCoefficients(XMLStreamWriter xmlWriter, List<RegrParameterStats> regPar) throws XMLStreamException {
        // <ParameterEstimates>
        xmlWriter.writeStartElement("ParameterEstimates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "parameterSource", "ARCoefficients");
        for (int i = 0; i < settings.getArLag(); i++) {
            RegrParameterStats curReg = regPar.get(i);
            xmlWriter.writeStartElement("ParameterStats");
            // Name and label are the same generated string.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "paramName", formatParameterName(i), "paramLabel", formatParameterName(i));
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "estimate", curReg.getParameterEstimate(), "stdError", curReg.getStandardError());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "sig", curReg.getSignificance(), "tTest", curReg.getTTest());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "df", curReg.getDegreeFreedom());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "confIntervalUpper", curReg.getConfIntervalUpper(), "confIntervalLower", curReg.getConfIntervalLower());
            xmlWriter.writeEndElement();
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Returns a one-based name zero-padded to seven digits with the default locale's grouping
     * applied from 1000 upward; e.g. index 0 gives "ARP0000001" and index 9 gives "ARP0000010".
     */
    protected String formatParameterName(int index) {
        return String.format("ARP%1$,07d", index + 1);

    }

}
