/*
 * Collects the results of a model fit and writes them out as two containers. Callers fill the
 * fields through setters and helper methods: coefficient vectors with redundancy bits, covariance
 * matrices, fit measures, test results and clusters. exportSTP then builds the first container
 * through a ContainerService, with an STPXML entry written by STPXMLExporter and CSV/XML pairs for
 * the training data and three covariance matrices. The second container holds a StatXML entry from
 * StatXMLExporter and pairs for two more matrices. Both exporters receive this object, so every
 * setter they depend on must run before exportSTP.
 */
package com.qualara.ac.stp.exporter;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.acstem.base.LocationCluster;
import com.qualara.ac.acstem.base.ModelTestIIIStats;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.stp.base.ZTestStats;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.datamodel.DataModel;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mutable holder passed by reference to STPXMLExporter and StatXMLExporter, which read its state
 * through the getters during export; nothing here copies incoming arrays or lists, so later
 * changes by the caller show through.
 */
public class OutputStats {
    private static final Logger log = LogManager.getLogger(OutputStats.class);

    private OutputStream stpXmlOutput = null;

    private LiteDesignMatrix designMatrix = null;
    private int modelID = 0;
    /**
     * Regression coefficient estimates; processParameterStats pairs entry i with design-matrix
     * parameter i and with entry i of each statistics array it receives.
     */
    private double[] beta = null;
    /**
     * One bit per beta entry; the one-argument setBeta sizes it to beta.length with every bit set
     * to true.
     */
    private CCBitSet betaOfRedundancyIndicator = null;
    private List<RegParamAttributes> betaOfRegParamAttributes = null;
    /**
     * Autoregressive coefficient estimates, handled like beta but without any design-matrix lookup
     * in processParameterStats.
     */
    private double[] alpha = null;
    private CCBitSet alphaOfRedundancyIndicator = null;
    private List<RegParamAttributes> alphaOfRegParamAttributes = null;

    private STLocations locations = null;
    private Timer timer = null;
    private int numOfMissingRecords = 0;
    private int numOfExcludeLocations = 0;
    private TrainingInstances trainData = null;
    private boolean isEOF = false;
    /**
     * Three covariance parameters, reset to NaN by initData until setCovarParams replaces the
     * whole array.
     */
    private double[] covarParams = new double[3];
    /**
     * The three matrices below and the two further down are created with default names in
     * initData, and exportSTP writes each one only once its getCovMatData returns non-null.
     */
    private CovarianceMatrix spaCovMatData = null;
    private CovarianceMatrix invCovMatData = null;
    private CovarianceMatrix betaCovMatData = null;
    private OutputStream statXmlOutput = null;

    /**
     * Fit measures start as the library's missing-value marker rather than NaN, so a measure never
     * set is reported as missing.
     */
    private double dMSE = MissingValue.getMissing();
    private double rSquare = MissingValue.getMissing();
    private double adjustRSquare = MissingValue.getMissing();
    private ScatterPlotData observedByPredicted = null;
    private CovarianceMatrix correlationCovMat = null;
    private CovarianceMatrix alphaCovMat = null;

    /**
     * Z tests with their results set by callers and read by the exporters through the getters.
     */
    private ZTestStats testOfDecayOverSpace = null;
    private ZTestStats testOfHomogeneityOfVariances = null;

    private List<ModelEffect> regrModelEffects = null;
    private List<RegrParameterStats> regrCoefficients = null;
    private List<ModelEffect> arModelEffects = null;
    private List<RegrParameterStats> arCoefficients = null;

    private List<LocationCluster> locationClusters = null;
    private List<ModelTestIIIStats> testIII = null;

    public OutputStats() {
       initData();
    }

    /**
     * The third constructor argument of each CovarianceMatrix and TrainingInstances is its XML
     * entry name and the second its CSV entry name; exportSTP reads them back through getXmlFile
     * and getCsvFile to name the container entries.
     */
    private void initData() {
        covarParams[0] = Double.NaN;
        covarParams[1] = Double.NaN;
        covarParams[2] = Double.NaN;

        trainData = new TrainingInstances("TrainingInstances", "TrainingInstances.csv", 
                "TrainingInstances.xml");

        spaCovMatData = new CovarianceMatrix("SpatialCovarianceMatrix",
                "SpatialCovarianceMatrix.csv", "SpatialCovarianceMatrix.xml");
        invCovMatData = new CovarianceMatrix("InverseOfSpatialCovarianceMatrix",
                "InverseOfSpatialCovarianceMatrix.csv", "InverseOfSpatialCovarianceMatrix.xml");
        betaCovMatData = new CovarianceMatrix("BetaCovarianceMatrix",
                "BetaCovarianceMatrix.csv", "BetaCovarianceMatrix.xml");
        correlationCovMat = new CovarianceMatrix("CorrelationCovarianceMatrix",
                "CorrelationCovarianceMatrix.csv", "CorrelationCovarianceMatrix.xml");
        alphaCovMat = new CovarianceMatrix("AlphaCovarianceMatrix",
                "AlphaCovarianceMatrix.csv", "AlphaCovarianceMatrix.xml");

    }

    /**
     * Picks the container's mime type by substring, so any name containing "PMML" gets the PMML
     * type, any containing "StatXML" the StatXML type, and any other name gets null metadata. The
     * container is opened before it is returned so entries can be created in it at once.
     */
    private WritableContainer createWritableContainer(String name, ContainerService service) {
        MetaData meta = null;
        WritableContainer writer = null;

        if (name.contains("PMML")) {
            meta = new MetaData(new Tuple2<String, String>("mime-type",
                    MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType()));
        } else if (name.contains("StatXML")) {
            meta = new MetaData(new Tuple2<String, String>("mime-type",
                    MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType()));
        }
        writer = service.buildContainer(name, meta);
        writer.open();
        return writer;
    }

    /**
     * Chooses entry metadata by testing the name in a fixed order. "STPXML.xml" and "StatXML" are
     * checked before the generic ".xml" test because both names also end in ".xml" and would
     * otherwise get indexed metadata. For CSV and XML entries the index becomes the metadata:
     * index 3 with "SpatialCovarianceMatrix.csv" yields the pair ("m3_csv", "m3"). A name matching
     * no branch is logged at debug level and yields null.
     */
    private OutputStream createOutputStream(int index, String name,
            WritableContainer writer) {
        MetaData meta = null;

        // This branch ignores index and stores the entry under the fixed name "STPXML.xml", using
        // the given name as the metadata key.
        if (name.contains("STPXML.xml")) {
            meta = new MetaData(new Tuple2<String, String>(name,
                    MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType()));

            return writer.createEntry(new ContainerEntry("STPXML.xml", meta));

        } else if (name.contains("StatXML")) {
            meta = new MetaData(new Tuple2<String, String>(name,
                    MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType()));

            return writer.createEntry(new ContainerEntry("StatXML.xml", meta));

        } else if (name.contains(".csv")) {
            // The "m" prefix plus index is shared by the CSV and XML branches; exportSTP passes a
            // new index for each entry, so the two halves of a pair get consecutive numbers.
            String indexOfMeta = "m" + index;
            String indexOfType = indexOfMeta + "_csv";
            meta = new MetaData(new Tuple2<String, String>(indexOfType, indexOfMeta));

            return writer.createEntry(new ContainerEntry(name, meta));

        } else if (name.contains(".xml")) {
            String indexOfMeta = "m" + index;
            String indexOfType = indexOfMeta + "_xml";
            meta = new MetaData(new Tuple2<String, String>(indexOfType, indexOfMeta));

            return writer.createEntry(new ContainerEntry(name, meta));
        }
        log.debug("ERROR: createOutputStream() " + name);
        return null;
    }

    /**
     * Writes both containers in sequence and appends each one, once closed, to containers: the
     * PMML container first, then the StatXML one. indexOfFile counts entries across both
     * containers. STPXML takes 0, and each present data pair takes the next two numbers. With
     * training data and all three PMML-side matrices present, the pairs get 1-2, 3-4, 5-6 and 7-8.
     * IOException from closing streams or containers is rethrown as ACException with the XML
     * export message.
     */
    public void exportSTP(VarList varList, STPSettings settings, ApplicationInfo appInfo,
            DataModel dataModel, MutableParameters parameters, ContainerService service, 
            List<ReadableContainer> containers)
            throws IOException {

        WritableContainer pmmlWriter = createWritableContainer("PMML", service);

        int indexOfFile = 0;
        OutputStream outPMML = createOutputStream(indexOfFile, "STPXML.xml", pmmlWriter);
        // The exporter is given this object and reads the coefficients, matrices and other results
        // set earlier.
        STPXMLExporter pmml = new STPXMLExporter(varList, settings, appInfo, this);
        pmml.exportSTPXML(outPMML);
        try {
            // Only the STPXML stream is closed here; the CSV and XML streams below are handed
            // straight to the export methods of the data objects.
            outPMML.close();
        } catch (IOException e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }

        // The training data pair is written only when the object and both its matrices and field
        // list are present.
        if (trainData != null && trainData.getTrainDataMatries() != null
                && trainData.getTrainFields() != null) {
            indexOfFile += 1;
            trainData.exportTrainDataCsv(createOutputStream(indexOfFile, trainData.getCsvFile(),
                    pmmlWriter));
            indexOfFile += 1;
            trainData.exportTrainDataXML(createOutputStream(indexOfFile, trainData.getXmlFile(),
                    pmmlWriter));
        }

        if (spaCovMatData != null && spaCovMatData.getCovMatData() != null) {
            indexOfFile += 1;
            spaCovMatData.exportCovMatCsv(createOutputStream(indexOfFile,
                    spaCovMatData.getCsvFile(), pmmlWriter));
            indexOfFile += 1;
            spaCovMatData.exportCovMatXML(createOutputStream(indexOfFile,
                    spaCovMatData.getXmlFile(), pmmlWriter));
        }
        if (invCovMatData != null && invCovMatData.getCovMatData() != null) {
            indexOfFile += 1;
            invCovMatData.exportCovMatCsv(createOutputStream(indexOfFile,
                    invCovMatData.getCsvFile(), pmmlWriter));
            indexOfFile += 1;
            invCovMatData.exportCovMatXML(createOutputStream(indexOfFile,
                    invCovMatData.getXmlFile(), pmmlWriter));
        }

        if (betaCovMatData != null && betaCovMatData.getCovMatData() != null) {
            indexOfFile += 1;
            betaCovMatData.exportCovMatCsv(createOutputStream(indexOfFile,
                    betaCovMatData.getCsvFile(), pmmlWriter));
            indexOfFile += 1;
            betaCovMatData.exportCovMatXML(createOutputStream(indexOfFile,
                    betaCovMatData.getXmlFile(), pmmlWriter));
        }

        // The container is closed before asReadableContainer is called and the result is added to
        // the caller's list.
        try {
            pmmlWriter.close();
            containers.add(pmmlWriter.asReadableContainer());
        } catch (IOException e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }

        WritableContainer statxmlWriter = createWritableContainer("StatXML", service);

        indexOfFile += 1;
        // StatXML names ignore the index, so the value passed only moves the counter. The
        // pre-increment and post-increment together advance it by two: after 8 the StatXML entry
        // receives 9, and the correlation CSV that follows gets 11.
        OutputStream outStatXML = createOutputStream(indexOfFile++, "StatXML.xml", statxmlWriter);
        // Unlike the PMML exporter this one also receives the data model and parameters, again
        // with this object as the source of results.
        StatXMLExporter statxml = new StatXMLExporter(dataModel, varList, parameters, settings, this);
        statxml.exportStatXML(outStatXML);
        try {
            outStatXML.close();
        } catch (IOException e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }

        // Correlation and alpha matrices go into the StatXML container, not the PMML one, using
        // the same CSV-then-XML order.
        if (correlationCovMat != null && correlationCovMat.getCovMatData() != null) {
            indexOfFile += 1;
            correlationCovMat.exportCovMatCsv(createOutputStream(indexOfFile,
                    correlationCovMat.getCsvFile(), statxmlWriter));
            indexOfFile += 1;
            correlationCovMat.exportCovMatXML(createOutputStream(indexOfFile,
                    correlationCovMat.getXmlFile(), statxmlWriter));
        }
        if (alphaCovMat != null && alphaCovMat.getCovMatData() != null) {
            indexOfFile += 1;
            alphaCovMat.exportCovMatCsv(createOutputStream(indexOfFile,
                    alphaCovMat.getCsvFile(), statxmlWriter));
            indexOfFile += 1;
            alphaCovMat.exportCovMatXML(createOutputStream(indexOfFile,
                    alphaCovMat.getXmlFile(), statxmlWriter));
        }
        try {
            statxmlWriter.close();
            containers.add(statxmlWriter.asReadableContainer());
        } catch (IOException e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }

    }

    public OutputStream getStpXmlOutput() {
        return stpXmlOutput;
    }

    public OutputStream getStatXmlOutput() {
        return statXmlOutput;
    }

    public void setDesignMatrix(LiteDesignMatrix designMatrix) {
        this.designMatrix = designMatrix;
    }

    public LiteDesignMatrix getDesignMatrix() {
        return designMatrix;
    }

    public int getModelID() {
        return modelID;
    }

    public void setModelID(int modelID) {
        this.modelID = modelID;
    }

    public double[] getBeta() {
        return beta;
    }

    /**
     * Stores both references as given, so the caller's bit set decides which coefficients count as
     * redundant.
     */
    public void setBeta(double[] beta, CCBitSet redundancyIndicator) {
        this.beta = beta;
        this.betaOfRedundancyIndicator = redundancyIndicator;
    }

    /**
     * Requires a non-null array, since beta.length is read to size the indicator. For a
     * three-entry beta the indicator becomes three bits, all true.
     */
    public void setBeta(double[] beta) {
        this.beta = beta;
        this.betaOfRedundancyIndicator = new CCBitSet();
        this.betaOfRedundancyIndicator.resize(beta.length, true);
    }

    public CCBitSet getBetaOfRedundancyIndicator() {
        return betaOfRedundancyIndicator;
    }

    public List<RegParamAttributes> getBetaOfRegParamAttributes() {
        return betaOfRegParamAttributes;
    }

    public void setBetaOfRegParamAttributes(List<RegParamAttributes> regParamAttributes) {
        this.betaOfRegParamAttributes = regParamAttributes;
    }

    public double[] getAlpha() {
        return alpha;
    }

    public CCBitSet getAlphaOfRedundancyIndicator() {
        return alphaOfRedundancyIndicator;
    }

    public void setAlpha(double[] alpha, CCBitSet redundancyIndicator) {
        this.alpha = alpha;
        this.alphaOfRedundancyIndicator = redundancyIndicator;
    }

    /**
     * Same as the one-argument setBeta: the indicator gets alpha.length bits, all set to true.
     */
    public void setAlpha(double[] alpha) {
        this.alpha = alpha;
        this.alphaOfRedundancyIndicator = new CCBitSet();
        this.alphaOfRedundancyIndicator.resize(alpha.length, true);

    }

    public List<RegParamAttributes> getAlphaOfRegParamAttributes() {
        return alphaOfRegParamAttributes;
    }

    public void setAlphaOfRegParamAttributes(List<RegParamAttributes> regParamAttributes) {
        this.alphaOfRegParamAttributes = regParamAttributes;
    }

    public STLocations getLocations() {
        return locations;
    }

    public void setLocations(STLocations locations) {
        this.locations = locations;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public Timer getTimer() {
        return timer;
    }

    public int getNumOfMissingRecords() {
        return numOfMissingRecords;
    }

    public void setNumOfMissingRecords(int numOfMissingRecords) {
        this.numOfMissingRecords = numOfMissingRecords;
    }

    public TrainingInstances getTrainData() {
        return trainData;
    }

    public void setTrainData(TrainingInstances trainData) {
        this.trainData = trainData;
    }

    public CovarianceMatrix getSpaCovMatData() {
        return spaCovMatData;
    }

    public void setSpaCovMatData(CovarianceMatrix spaCovMatData) {
        this.spaCovMatData = spaCovMatData;
    }

    public CovarianceMatrix getInvCovMatData() {
        return invCovMatData;
    }

    public void setInvCovMatData(CovarianceMatrix invCovMatData) {
        this.invCovMatData = invCovMatData;
    }

    public CovarianceMatrix getBetaCovMatData() {
        return betaCovMatData;
    }

    public void setBetaCovMatData(CovarianceMatrix betaCovMatData) {
        this.betaCovMatData = betaCovMatData;
    }

    public double[] getCovarParams() {
        return covarParams;
    }

    /**
     * Stores the caller's array itself, so writes to it afterwards change what the exporters read;
     * getCovarParams likewise hands out the internal array.
     */
    public void setCovarParams(double[] covarParams) {
        this.covarParams = covarParams;
    }

    public double getMSE() {
        return dMSE;
    }

    public void setMSE(double dMSE) {
        this.dMSE = dMSE;
    }

    public double getRSquare() {
        return rSquare;
    }

    public void setRSquare(double rSquare) {
        this.rSquare = rSquare;
    }

    public double getAdjustRSquare() {
        return adjustRSquare;
    }

    public void setAdjustRSquare(double adjustRSquare) {
        this.adjustRSquare = adjustRSquare;
    }

    public ScatterPlotData getObservedByPredicted() {
        return observedByPredicted;
    }

    public void setObservedByPredicted(ScatterPlotData observedByPredicted) {
        this.observedByPredicted = observedByPredicted;
    }

    public CovarianceMatrix getCorrelationCovMat() {
        return correlationCovMat;
    }

    public void setCorrelationCovMat(CovarianceMatrix correlationCovMat) {
        this.correlationCovMat = correlationCovMat;
    }

    public void setAlphaCovMat(CovarianceMatrix alphaCovMat) {
        this.alphaCovMat = alphaCovMat;
    }

    public CovarianceMatrix getAlphaCovMat() {
        return alphaCovMat;
    }


    public ZTestStats getTestOfDecayOverSpace() {
        return testOfDecayOverSpace;
    }

    public void setTestOfDecayOverSpace(ZTestStats testOfDecayOverSpace) {
        this.testOfDecayOverSpace = testOfDecayOverSpace;
    }

    public ZTestStats getTestOfHomogeneityOfVariances() {
        return testOfHomogeneityOfVariances;
    }

    public void setTestOfHomogeneityOfVariances(ZTestStats testOfHomogeneityOfVariances) {
        this.testOfHomogeneityOfVariances = testOfHomogeneityOfVariances;
    }

    public List<ModelEffect> getRegrModelEffects() {
        return regrModelEffects;
    }

    public void setRegrModelEffects(List<ModelEffect> regrModelEffects) {
        this.regrModelEffects = regrModelEffects;
    }

    public List<RegrParameterStats> getRegrCoefficients() {
        return regrCoefficients;
    }

    public void setRegrCoefficients(List<RegrParameterStats> regrCoefficients) {
        this.regrCoefficients = regrCoefficients;
    }

    public List<ModelEffect> getArModelEffects() {
        return arModelEffects;
    }

    public void setArModelEffects(List<ModelEffect> arModelEffects) {
        this.arModelEffects = arModelEffects;
    }

    public List<RegrParameterStats> getArCoefficients() {
        return arCoefficients;
    }

    public void setArCoefficients(List<RegrParameterStats> arCoefficients) {
        this.arCoefficients = arCoefficients;
    }

    /**
     * Arrays are printed element by element through Arrays.toString; every other field relies on
     * its own toString, so matrices and lists may print in full.
     */
    @Override
    public String toString() {
        return "OutputStats [stpXmlOutput=" + stpXmlOutput + ", designMatrix="
                + designMatrix + ", modelID=" + modelID + ", beta=" + Arrays.toString(beta)
                + ", betaOfRedundancyIndicator=" + betaOfRedundancyIndicator
                + ", betaOfRegParamAttributes=" + betaOfRegParamAttributes + ", alpha="
                + Arrays.toString(alpha) + ", alphaOfRedundancyIndicator="
                + alphaOfRedundancyIndicator + ", alphaOfRegParamAttributes="
                + alphaOfRegParamAttributes + ", locations=" + locations + ", timer=" + timer
                + ", numOfMissingRecords=" + numOfMissingRecords + ", numOfExcludeLocations="
                + numOfExcludeLocations + ", trainData=" + trainData + ", isEOF="
                + isEOF + ", covarParams=" + Arrays.toString(covarParams) + ", spaCovMatData="
                + spaCovMatData + ", invCovMatData="
                + invCovMatData + ", betaCovMatData=" + betaCovMatData + ", statXmlOutput="
                + statXmlOutput + ", dMSE=" + dMSE + ", rSquare=" + rSquare + ", adjustRSquare="
                + adjustRSquare + ", observedByPredicted=" + observedByPredicted
                + ", correlationCovMat=" + correlationCovMat + ", alphaCovMat=" + alphaCovMat
                + ", testOfDecayOverSpace=" + testOfDecayOverSpace
                + ", testOfHomogeneityOfVariances=" + testOfHomogeneityOfVariances
                + ", regrModelEffects=" + regrModelEffects + ", regrCoefficients="
                + regrCoefficients + ", arModelEffects=" + arModelEffects + ", arCoefficients="
                + arCoefficients + ", locationClusters=" + locationClusters + ", testIII="
                + testIII + "]";
    }
    
    public boolean isEOF() {
        return isEOF;
    }

    public void setEOF(boolean eOF) {
        this.isEOF = eOF;
    }
    
    /**
     * Turns estimates and their variances into one RegrParameterStats per coefficient and appends
     * them to the regression or AR list chosen by isBeta. stdErrMat holds variances, since each
     * entry is square-rooted before use. The stat arrays need at least as many entries as the
     * chosen coefficient vector. Entries are appended to any list already present, so a second
     * call for the same side adds a second set.
     */
    public void processParameterStats(boolean isBeta, double[] stdErrMat, 
            double[] tTest, double[] pValue, int df, double sigLevel) {
        
        // Two-sided critical t value. With sigLevel 0.05 this is idfT(0.975, df); with df 20 it is
        // about 2.086.
        double pValueHalfAlpha = DistributionFunctions.idfT(1.0 - (sigLevel / 2.0), df);       
        
        if (isBeta) {
            if (regrCoefficients == null) {
                regrCoefficients = new ArrayList<RegrParameterStats>();
            }
            if (beta == null || beta.length == 0) {
                log.error("Beta should not be zero");
            }
            for (int i = 0; i < beta.length; i++) {
                RegrParameterStats curStats = new RegrParameterStats();
                // Requires designMatrix to be set and its parameter list to hold RegrParameter
                // objects at least as far as beta.length, because of the cast.
                int modelEffInd = ((RegrParameter)designMatrix.getParameters().get(i)).
                        getEffectIndex();
                // With an intercept the effect index is shifted by one: a parameter of effect 0 is
                // recorded against model effect 1.
                if (designMatrix.hasIntercept())
                {
                    modelEffInd++;
                }
                curStats.setIndexOfModelEffect(modelEffInd);
                curStats.setTTest(tTest[i]);
                curStats.setParameterEstimate(beta[i]);
                curStats.setStandardError(Math.sqrt(stdErrMat[i]));
                curStats.setSignificance(pValue[i]);
                curStats.setDegreeFreedom(df);                
                // Interval is estimate plus or minus standard error times the critical value. For
                // beta 2.0, variance 0.25 and critical value 2.0, the standard error is 0.5 and
                // the bounds are 3.0 and 1.0.
                curStats.setConfIntervalUpper(beta[i] + (Math.sqrt(stdErrMat[i]) * 
                        pValueHalfAlpha));
                curStats.setConfIntervalLower(beta[i] - (Math.sqrt(stdErrMat[i]) * 
                        pValueHalfAlpha));
                regrCoefficients.add(curStats);
            }
        } else { // AR Coefficients
            if (arCoefficients == null) {
                arCoefficients = new ArrayList<RegrParameterStats>();
            }
            if (alpha == null || alpha.length == 0) {
                log.error("alpha should not be zero");
            }
            for (int i = 0; i < alpha.length; i++) {
                RegrParameterStats curStats = new RegrParameterStats();
                // AR coefficients take their position as the model effect index, with no intercept
                // shift.
                curStats.setIndexOfModelEffect(i);
                curStats.setTTest(tTest[i]);
                curStats.setParameterEstimate(alpha[i]);
                curStats.setStandardError(Math.sqrt(stdErrMat[i]));
                curStats.setSignificance(pValue[i]);
                curStats.setDegreeFreedom(df);                
                curStats.setConfIntervalUpper(alpha[i] + (Math.sqrt(stdErrMat[i]) * pValueHalfAlpha));
                curStats.setConfIntervalLower(alpha[i] - (Math.sqrt(stdErrMat[i]) * pValueHalfAlpha));
                arCoefficients.add(curStats);
            }
        }        
    }

    /**
     * Builds attributes but stores nothing; callers pass the result to setBetaOfRegParamAttributes
     * or setAlphaOfRegParamAttributes. A null list gives null and an empty list gives an empty
     * list. Indices are 1-based: the third parameter gets index 3.
     */
    public List<RegParamAttributes> createRegParamAttributes(VarList varList,
            List<RegrParameter> regrParameters) {
        List<RegParamAttributes> regParamAttributes = null;

        if (regrParameters != null) {
            int count = regrParameters.size();
            regParamAttributes = new ArrayList<RegParamAttributes>(count);
            for (int index = 0; index < count; index++) {
                RegParamAttributes curParam = new RegParamAttributes(index + 1,
                        regrParameters.get(index), varList);
                regParamAttributes.add(curParam);
            }
        }
        return regParamAttributes;
    }
    
    public List<LocationCluster> getLocationClusters() {
        return locationClusters;
    }

    public void setLocationClusters(List<LocationCluster> locationClusters) {
        this.locationClusters = locationClusters;
    }

    public List<ModelTestIIIStats> getTestIII() {
        return testIII;
    }

    public void setTestIII(List<ModelTestIIIStats> testIII) {
        this.testIII = testIII;
    }
    
    public int getNumOfExcludeLocations() {
        return numOfExcludeLocations;
    }

    public void setNumOfExcludeLocations(int numOfExcludeLocations) {
        this.numOfExcludeLocations = numOfExcludeLocations;
    }

    /**
     * All three stay at -1 until setMaxValueInfo finds a value, and they are not reset between
     * calls.
     */
    private int maxSumValueRow = -1;
    private int maxValueRow = -1;
    private int maxValueColumn = -1;

    public int getMaxSumValueRow() {
        return maxSumValueRow;
    }

    public int getMaxValueRow() {
        return maxValueRow;
    }

    public int getMaxValueColumn() {
        return maxValueColumn;
    }

    // Records the row with the largest row sum and the position of the largest entry below the diagonal.
    public void setMaxValueInfo(DenseSymMatrix mat) {
        // A null matrix leaves the three indices unchanged. A one-row matrix has no entry below
        // the diagonal, so only maxSumValueRow is updated and the other two keep their earlier
        // values. For [[1,3],[3,2]] the row sums are 4 and 5, giving maxSumValueRow 1, and the
        // only lower entry, 3 at (1,0), gives maxValueRow 1 and maxValueColumn 0.
        if (mat != null) {
            int numRow = mat.getNRows();
            // Both maxima start at negative infinity, so the first row sum and the first entry
            // below the diagonal always replace them, even when they are zero or negative.
            double maxSum = Double.NEGATIVE_INFINITY;
            double maxValue = Double.NEGATIVE_INFINITY;
            for (int ir = 0; ir < numRow; ir++) {
                double[] row = mat.getRow(ir);
                double rowSum = 0D;
                // The row sum covers the full row, including the diagonal and the upper part,
                // while the maximum search only looks at columns left of the diagonal.
                for (int ic = 0; ic < numRow; ic++) {
                    // The strict comparison keeps the first position found when several entries
                    // tie for the maximum.
                    if (ic < ir && row[ic] > maxValue) {
                        maxValue = row[ic];
                        maxValueRow = ir;
                        maxValueColumn = ic;
                    }
                    rowSum += row[ic];
                }
                // Ties in the row sum likewise keep the earliest row.
                if (rowSum > maxSum) {
                    maxSum = rowSum;
                    maxSumValueRow = ir;
                }
            }
        }
    }
}
