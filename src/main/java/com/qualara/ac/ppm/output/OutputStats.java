/*
 * OutputStats collects the results of one spatial model fit and writes them out as two containers.
 * The results include beta and alpha estimates with their redundancy bits, covariance matrices,
 * fit measures, per-parameter statistics, clusters and test statistics. Callers fill the state
 * through setters and processParameterStats, then call exportPPM. exportPPM writes a PMML
 * container holding PPMXML.xml and CSV/XML entries for the training data and three covariance
 * matrices. It then writes a StatXML container holding StatXML.xml and entries for the correlation
 * and alpha matrices, closes each container and appends both to the caller's list. Both exporters
 * are handed this object, so its state must be complete before exportPPM runs.
 */
package com.qualara.ac.ppm.output;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.acstem.base.LocationCluster;
import com.qualara.ac.acstem.base.ModelTestIIIStats;
import com.qualara.ac.stp.exporter.Timer;
import com.qualara.ac.ppm.base.PPMLocations;
import com.qualara.ac.ppm.settings.PPMSettings;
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
 * explore spcific interface for ppm module output. it contains output processing and export to XML, CSV (PMMLPlus)
 * */
public class OutputStats {
    /**
     * Used for the debug line when createOutputStream matches no name and for the error lines in
     * processParameterStats.
     */
    final private static Logger log = LogManager.getLogger(OutputStats.class);

    /** save the exported PPMXML stream*/
    private OutputStream ppmXmlOutput = null;
    
    /** design matrix in lite format*/
    private LiteDesignMatrix designMatrix = null;
    
    /** unique id for model*/
    private int modelID = 0;
    
    /** estimated beta for dummy variables*/
    private double[] beta = null;

    /** redundancy indicator of beta variables*/
    private CCBitSet betaOfRedundancyIndicator = null;
    
    /** regression parameter attributes container for beta */
    private List<RegParamAttributes> betaOfRegParamAttributes = null;
    
    /** estimated alpha for spatial characters*/
    private double[] alpha = null;

    /** redundancy indicator of alpha variables*/
    private CCBitSet alphaOfRedundancyIndicator = null;
    
    /** regression parameter attributes container for alpha */
    private List<RegParamAttributes> alphaOfRegParamAttributes = null;
    
    /** locations*/
    private PPMLocations locations = null;
    
    
    /**
     * Timer holding the scoring timestamps.
     */
    private Timer timer = null;
    
    /** number of missing records in training data */
    private int numOfMissingRecords = 0;
    
    /** number of exclude locations in training data */
    private int numOfExcludeLocations = 0;

    /** training data to export */
    private TrainingInstances trainData = null;

    private boolean isEOF = true;

    /**configuration related to covariance data*/
    private CovarianceMatrix spaCovMatData = null;
    /**
     * Inverse spatial covariance; exportPPM writes it into the PMML container after the spatial
     * matrix.
     */
    private CovarianceMatrix invCovMatData = null;
    /**
     * Beta covariance; this is the last matrix exportPPM writes into the PMML container.
     */
    private CovarianceMatrix betaCovMatData = null;
    /** Path within the file where statXML will be exported**/
    private OutputStream statXmlOutput = null;
    /** mean square error **/
    private double dMSE = MissingValue.getMissing();
    /** R-Square measure (coefficient of multiple determination) */
    private double rSquare = MissingValue.getMissing();
    /** Adjusted R-Square of the spatial model */
    private double adjustRSquare = MissingValue.getMissing();
    /** correlation matrix**/
    private CovarianceMatrix correlationCovMat = null;
    /** Alpha covariance matrix**/
    private CovarianceMatrix alphaCovMat = null;

    /*------------regression t value: Regression Statistics -----------*/

    private List<ModelEffect> regrModelEffects = null;
    /**
     * processParameterStats(true) fills this list, creating it if needed and appending on every
     * call, so two calls leave two sets of entries.
     */
    private List<RegrParameterStats> regrCoefficients = null;


    /**
     * Effects and coefficients for the alpha side; processParameterStats(false) appends to
     * arCoefficients.
     */
    private List<ModelEffect> arModelEffects = null;
    private List<RegrParameterStats> arCoefficients = null;

    /**
     * Clusters and type III statistics are held here only for the exporters to read through their
     * getters.
     */
    private List<LocationCluster> locationClusters = null;
    private List<ModelTestIIIStats> testIII = null;
    
    /**
     * -1 means setMaxValueInfo has not yet recorded a position; a null or one-row matrix leaves
     * these at their previous values.
     */
    private int maxSumValueRow = -1;
    private int maxValueRow = -1;
    private int maxValueColumn = -1;

    /**
     * Every export holder starts non-null, so exportPPM skips a holder only when its data is null,
     * unless a setter has replaced it with null.
     */
    public OutputStats() {
        initData();
    }

    private void initData() {
        // Each holder gets a display name plus its CSV and XML entry names; the ".csv" and ".xml"
        // suffixes decide which branch of createOutputStream builds each entry.
        trainData = new TrainingInstances("TrainingInstances", "TrainingInstances.csv", "TrainingInstances.xml");
        spaCovMatData = new CovarianceMatrix("SpatialCovarianceMatrix", "SpatialCovarianceMatrix.csv",
                "SpatialCovarianceMatrix.xml");
        invCovMatData = new CovarianceMatrix("InverseOfSpatialCovarianceMatrix", "InverseOfSpatialCovarianceMatrix.csv",
                "InverseOfSpatialCovarianceMatrix.xml");
        betaCovMatData = new CovarianceMatrix("BetaCovarianceMatrix", "BetaCovarianceMatrix.csv",
                "BetaCovarianceMatrix.xml");
        correlationCovMat = new CovarianceMatrix("CorrelationCovarianceMatrix", "CorrelationCovarianceMatrix.csv",
                "CorrelationCovarianceMatrix.xml");
        alphaCovMat = new CovarianceMatrix("AlphaCovarianceMatrix", "AlphaCovarianceMatrix.csv",
                "AlphaCovarianceMatrix.xml");
    }

    /**
     * The mime type comes from a substring test on the name: "PMML" gives the PMML type and
     * "StatXML" gives the StatXML type. Any other name passes null metadata to buildContainer. The
     * container is opened before it is returned, because exportPPM creates entries on it right
     * away.
     */
    private WritableContainer createWritableContainer(String name, ContainerService service) {
        MetaData meta = null;
        WritableContainer writer = null;

        // "PMML" is tested first, so a name containing both substrings gets the PMML type.
        if (name.contains("PMML")) {
            meta = new MetaData(new Tuple2<String, String>("mime-type", MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType()));
        } else if (name.contains("StatXML")) {
            meta = new MetaData(new Tuple2<String, String>("mime-type", MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType()));
        }
        writer = service.buildContainer(name, meta);
        writer.open();
        return writer;
    }

    /**
     * Picks entry metadata by substring, in a fixed order. The two named documents are tested
     * before the generic ".xml" branch; otherwise "PPMXML.xml" and "StatXML.xml" would get index
     * metadata. The index is used only by the CSV and XML branches.
     */
    private OutputStream createOutputStream(int index, String name, WritableContainer writer) {
        MetaData meta = null;
        OutputStream output = null;
        // The metadata key is the requested name and its value is the PMML mime type; the entry
        // itself is always named "PPMXML.xml".
        if (name.contains("PPMXML.xml")) {
            meta = new MetaData(new Tuple2<String, String>(name, MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType()));
            return writer.createEntry(new ContainerEntry("PPMXML.xml", meta));
        } else if (name.contains("StatXML")) {
            meta = new MetaData(new Tuple2<String, String>(name, MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType()));
            return writer.createEntry(new ContainerEntry("StatXML.xml",meta));
        } else if (name.contains(".csv")) {
            // For index 3 and "SpatialCovarianceMatrix.csv" the pair is key "m3_csv" with value
            // "m3", so each CSV/XML entry is tagged by its running index.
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
        // For a name without any of the four substrings the method logs it and returns null
        // instead of an entry stream.
        log.debug("ERROR: createOutputStream() " + name);
        return output;
    }

    /**
     * export ppm output stats to pmml+ xml and csv
     * 
     * @param varList
     *            variable list (metadata)
     * @param settings
     *            ppm settings
     * @param appInfo
     *            application information
     * @param dataModel
     *            the input dataModel
     * @param parameters
     *            parameters for the StatXML export
     * @param service
     *            container service used to build the output containers
     * @param containers
     *            list receiving the exported containers
     * @throws IOException 
     */
    public void exportPPM(VarList varList, PPMSettings settings, ApplicationInfo appInfo, DataModel dataModel,
            MutableParameters parameters, ContainerService service, List<ReadableContainer> containers)
            throws IOException {
        // Running entry index shared by both containers. With every holder filled, PPMXML gets 0,
        // the training data 1 and 2, spatial 3 and 4, inverse 5 and 6, and beta 7 and 8. StatXML
        // then takes 9, the correlation matrix 11 and 12, and alpha 13 and 14.
        int indexOfFile = 0;
        
        // generate PMMLPlus xml and data
        WritableContainer pmmlWriter = createWritableContainer("PMML", service);
        // The PMML document is written and its stream closed before the data entries are added; a
        // failed close is rethrown as an ACException carrying the XML export message.
        OutputStream outPMML = createOutputStream(indexOfFile, "PPMXML.xml", pmmlWriter);
        PPMXMLExporter pmml = new PPMXMLExporter(varList, settings, appInfo, this);
        pmml.exportPPMXML(outPMML);
        try {
            outPMML.close();
        } catch (IOException e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }
        // A holder writes both its CSV and its XML entry, or neither. The training data needs both
        // its matrices and its fields to be non-null, and the index advances only for entries
        // actually written.
        if (this.trainData != null) {
        	if (this.trainData.getTrainDataMatries() != null && this.trainData.getTrainFields() != null) {
                indexOfFile++;
                this.trainData.exportTrainDataCsv(createOutputStream(indexOfFile, this.trainData.getCsvFile(),
                        pmmlWriter));
                indexOfFile++;
                this.trainData.exportTrainDataXML(createOutputStream(indexOfFile, this.trainData.getXmlFile(),
                        pmmlWriter));
        	}
        }
        // The spatial, inverse and beta matrices follow the same rule: both entries are written
        // only when getCovMatData is non-null.
        if (this.spaCovMatData != null) {
        	if (this.spaCovMatData.getCovMatData() != null) {
                indexOfFile++;
                this.spaCovMatData.exportCovMatCsv(createOutputStream(indexOfFile, this.spaCovMatData.getCsvFile(),
                        pmmlWriter));
                indexOfFile++;
                this.spaCovMatData.exportCovMatXML(createOutputStream(indexOfFile, this.spaCovMatData.getXmlFile(),
                        pmmlWriter));
        	}
        }
        if (this.invCovMatData != null) {
        	if (this.invCovMatData.getCovMatData() != null) {
                indexOfFile++;
                this.invCovMatData.exportCovMatCsv(createOutputStream(indexOfFile, this.invCovMatData.getCsvFile(),
                        pmmlWriter));
                indexOfFile++;
                this.invCovMatData.exportCovMatXML(createOutputStream(indexOfFile, this.invCovMatData.getXmlFile(),
                        pmmlWriter));
        	}
        }
        if (this.betaCovMatData != null) {
        	if (this.betaCovMatData.getCovMatData() != null) {
                indexOfFile++;
                this.betaCovMatData.exportCovMatCsv(createOutputStream(indexOfFile, this.betaCovMatData.getCsvFile(),
                        pmmlWriter));
                indexOfFile++;
                this.betaCovMatData.exportCovMatXML(createOutputStream(indexOfFile, this.betaCovMatData.getXmlFile(),
                        pmmlWriter));
        	}
        }
        	
        // The container is closed before asReadableContainer is taken; if close fails, an
        // ACException is thrown and the container is not added to the list.
        try {
        	pmmlWriter.close();
        	containers.add(pmmlWriter.asReadableContainer());
        } catch (IOException e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }

        // generate StatXML
        indexOfFile++;
        WritableContainer statxmlWriter = createWritableContainer("StatXML", service);
        OutputStream outStatXML = createOutputStream(indexOfFile++, "StatXML.xml", statxmlWriter);
        // The StatXML exporter also receives the data model and parameters, which the PMML
        // exporter does not get.
        StatXMLExporter statxml = new StatXMLExporter(dataModel, varList, parameters, settings, this);
        statxml.exportStatXML(outStatXML);
        try {
            outStatXML.close();
        } catch (IOException e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }
        // The correlation and alpha matrices go into the StatXML container, not the PMML one,
        // under the same both-or-neither rule.
        if (this.correlationCovMat != null) {
        	if (this.correlationCovMat.getCovMatData() != null) {
                indexOfFile++;
                this.correlationCovMat.exportCovMatCsv(createOutputStream(indexOfFile,
                        this.correlationCovMat.getCsvFile(), statxmlWriter));
                indexOfFile++;
                this.correlationCovMat.exportCovMatXML(createOutputStream(indexOfFile,
                        this.correlationCovMat.getXmlFile(), statxmlWriter));
        	}
        }
        if (this.alphaCovMat != null) {
        	if (this.alphaCovMat.getCovMatData() != null) {
                indexOfFile++;
                this.alphaCovMat.exportCovMatCsv(createOutputStream(indexOfFile, this.alphaCovMat.getCsvFile(),
                        statxmlWriter));
                indexOfFile++;
                this.alphaCovMat.exportCovMatXML(createOutputStream(indexOfFile, this.alphaCovMat.getXmlFile(),
                        statxmlWriter));
        	}
        }
        // Same close-then-add order as for the PMML container, so only a container that closed
        // without error reaches the list.
        try {
            statxmlWriter.close();
            containers.add(statxmlWriter.asReadableContainer());
        } catch (IOException e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }
    }

    /**
     * @return the xmlOutput
     */
    public OutputStream getPPMXmlOutput() {
        return this.ppmXmlOutput;
    }

    /**
     * @return the xmlOutput
     */
    public OutputStream getStatXmlOutput() {
        return this.statXmlOutput;
    }
    
    /**
     * set the design matrix for export
     * @param designMatrix the DesignMatrix to set
     */
    public void setDesignMatrix(LiteDesignMatrix designMatrix) {
        this.designMatrix = designMatrix;
    }

    /**
     * @return the designMatrix
     */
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
     * set the beta
     * @param beta dummy variable effect
     * 
     * @param redundancyIndicator
     *            indicates which beta is redundant
     */
    public void setBeta(double[] beta, CCBitSet redundancyIndicator) {
        // Both references are stored as passed; the redundancy bits must match beta position by
        // position.
        this.beta = beta;
        this.betaOfRedundancyIndicator = redundancyIndicator;
    }

    /**
     * Builds a new bit set sized to beta.length, filled by passing true to resize. A null beta
     * throws NullPointerException at beta.length after the field has already been replaced.
     */
    public void setBeta(double[] beta) {
        this.beta = beta;
        this.betaOfRedundancyIndicator = new CCBitSet();
        this.betaOfRedundancyIndicator.resize(beta.length, true);
    }
    
    public CCBitSet getBetaOfRedundancyIndicator(){
        return betaOfRedundancyIndicator; 
    }

    public List<RegParamAttributes> getBetaOfRegParamAttributes(){
        return betaOfRegParamAttributes; 
    }

    /**
     * Usually filled from createRegParamAttributes, which builds the list but does not store it.
     */
    public void setBetaOfRegParamAttributes(List<RegParamAttributes> regParamAttributes){
        this.betaOfRegParamAttributes = regParamAttributes; 
    }

    /**
     * alpha
     * @return the alpha
     */
    public double[] getAlpha() {
        return alpha;
    }


    public CCBitSet getAlphaOfRedundancyIndicator() {
        return alphaOfRedundancyIndicator;
    }
    
    /**
     * set the alpha
     * 
     * @param alpha
     *            dummy variable effect
     * @param redundancyIndicator
     *            indicates which alpha is redundant
     */
    public void setAlpha(double[] alpha, CCBitSet redundancyIndicator) {
        // As with setBeta, the array and bit set are kept as given, not copied here.
        this.alpha = alpha;
        this.alphaOfRedundancyIndicator = redundancyIndicator;
    }


    /**
     * Same as setBeta(double[]): a fresh bit set of alpha.length filled via resize(…, true), and a
     * NullPointerException on null after alpha is assigned.
     */
    public void setAlpha(double[] alpha) {
        this.alpha = alpha;
        this.alphaOfRedundancyIndicator = new CCBitSet();
        this.alphaOfRedundancyIndicator.resize(alpha.length, true);
    }

    public List<RegParamAttributes> getAlphaOfRegParamAttributes(){
        return alphaOfRegParamAttributes; 
    }

    public void setAlphaOfRegParamAttributes(List<RegParamAttributes> regParamAttributes){
        this.alphaOfRegParamAttributes = regParamAttributes; 
    }
    /**
     * @return the locations
     */
    public PPMLocations getLocations() {
        return locations;
    }

    /**
     * @param value
     *            the locations to set
     */
    public void setLocations(PPMLocations value) {
        locations = value;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public Timer getTimer() {
        return this.timer;
    }

    /**
     * @return the numOfMissingRecords
     */
    public int getNumOfMissingRecords() {
        return this.numOfMissingRecords;
    }

    /**
     * @param numOfMissingRecords the numOfMissingRecords to set
     */
    public void setNumOfMissingRecords(int numOfMissingRecords) {
        this.numOfMissingRecords = numOfMissingRecords;
    }

    /**
     * @return the trainData
     */
    public TrainingInstances getTrainData() {
        return this.trainData;
    }

    /**
     * @param trainData the trainData to set
     */
    public void setTrainData(TrainingInstances trainData) {
        this.trainData = trainData;
    }

    /**
     * @return the spaCovMatData
     */
    public CovarianceMatrix getSpaCovMatData() {
        return this.spaCovMatData;
    }

    /**
     * @param spaCovMatData the spaCovMatData to set
     */
    public void setSpaCovMatData(CovarianceMatrix spaCovMatData) {
        this.spaCovMatData = spaCovMatData;
    }

    /**
     * @return the invCovMatData
     */
    public CovarianceMatrix getInvCovMatData() {
        return this.invCovMatData;
    }

    /**
     * @param invCovMatData the invCovMatData to set
     */
    public void setInvCovMatData(CovarianceMatrix invCovMatData) {
        this.invCovMatData = invCovMatData;
    }

    /**
     * @return the betaCovMatData
     */
    public CovarianceMatrix getBetaCovMatData() {
        return this.betaCovMatData;
    }

    /**
     * @param betaCovMatData the betaCovMatData to set
     */
    public void setBetaCovMatData(CovarianceMatrix betaCovMatData) {
        this.betaCovMatData = betaCovMatData;
    }

    /**
     * @return the dMSE
     */
    public double getMSE() {
        return this.dMSE;
    }

    public void setMSE(double value) {
        this.dMSE = value;
    }

    /**
     * @return the rSquare
     */

    public double getRSquare() {
        return this.rSquare;
    }

    public void setRSquare(double value) {
        this.rSquare = value;
    }

    /**
     * @return the adjustRSquare
     */
    public double getAdjustRSquare() {
        return this.adjustRSquare;
    }

    public void setAdjustRSquare(double value) {
        this.adjustRSquare = value;
    }

    /**
     * @return the CorrelationCovMat
     */
    public CovarianceMatrix getCorrelationCovMat() {
        return this.correlationCovMat;
    }

    /**
     * @param correlationCovMat the correlationCovMat to set
     */
    public void setCorrelationCovMat(CovarianceMatrix correlationCovMat) {
        this.correlationCovMat = correlationCovMat;
    }

    /**
     * @param alphaCovMat the alphaCovMat to set
     */
    public void setAlphaCovMat(CovarianceMatrix alphaCovMat) {
        this.alphaCovMat = alphaCovMat;
    }

    public CovarianceMatrix getAlphaCovMat() {
        return this.alphaCovMat;
    }

    public List<ModelEffect> getRegrModelEffects() {
        return this.regrModelEffects;
    }

    public void setRegrModelEffects(List<ModelEffect> regrModelEffects) {
        this.regrModelEffects = regrModelEffects;
    }

    public List<RegrParameterStats> getRegrCoefficients() {
        return this.regrCoefficients;
    }

    public void setRegrCoefficients(List<RegrParameterStats> regrCoefficients) {
        this.regrCoefficients = regrCoefficients;
    }

    public List<ModelEffect> getArModelEffects() {
        return this.arModelEffects;
    }

    public void setArModelEffects(List<ModelEffect> arModelEffects) {
        this.arModelEffects = arModelEffects;
    }

    public List<RegrParameterStats> getArCoefficients() {
        return this.arCoefficients;
    }

    public void setArCoefficients(List<RegrParameterStats> arCoefficients) {
        this.arCoefficients = arCoefficients;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the beta and alpha values instead of array identities. The
        // clusters, type III statistics and max-value positions are not included.
        return "OutputStats [ppmXmlOutput=" + this.ppmXmlOutput + ", designMatrix=" + this.designMatrix + ", modelID=" + this.modelID
                + ", beta=" + Arrays.toString(this.beta) + ", betaOfRedundancyIndicator=" + this.betaOfRedundancyIndicator
                + ", betaOfRegParamAttributes=" + this.betaOfRegParamAttributes + ", alpha=" + Arrays.toString(this.alpha)
                + ", alphaOfRedundancyIndicator=" + this.alphaOfRedundancyIndicator + ", alphaOfRegParamAttributes="
                + this.alphaOfRegParamAttributes + ", locations=" + this.locations + ", timer=" + this.timer
                + ", numOfMissingRecords=" + this.numOfMissingRecords + ", numOfExcludeLocations="
                + this.numOfExcludeLocations + ", trainData=" + this.trainData + ", isEOF=" + this.isEOF + ", spaCovMatData=" + this.spaCovMatData
                + ", invCovMatData=" + this.invCovMatData + ", betaCovMatData=" + this.betaCovMatData + ", statXmlOutput="
                + this.statXmlOutput + ", dMSE=" + this.dMSE + ", rSquare=" + this.rSquare + ", adjustRSquare=" + this.adjustRSquare
                + ", correlationCovMat=" + this.correlationCovMat + ", alphaCovMat=" + this.alphaCovMat + ", regrModelEffects="
                + this.regrModelEffects + ", regrCoefficients=" + this.regrCoefficients + ", arModelEffects=" + this.arModelEffects
                + ", arCoefficients=" + this.arCoefficients + "]";
    }

    public boolean isEOF() {
        return this.isEOF;
    }
    /**
     * Builds the parameter statistics for beta or alpha.
     * 
     * @param isBeta
     *            if true it creates regression (beta) parameter statistics,
     *            otherwise spatial (alpha) parameter statistics
     */
    public void processParameterStats(boolean isBeta, double[] stdErrMat, double[] tTest, double[] pValue, int df,
            double sigLevel) {

        // Two-sided critical t value: for sigLevel 0.05 and df 10 this is the 0.975 quantile,
        // about 2.228. Every interval below is the estimate plus or minus the square root of the
        // variance times this value.
        double pValueHalfAlpha = DistributionFunctions.idfT(1.0 - (sigLevel / 2), df);
        if (isBeta) {

            // Created lazily and only appended to, so results from earlier calls stay in the list.
            if (this.regrCoefficients == null) {
                this.regrCoefficients = new ArrayList<RegrParameterStats>();
            }

            // Only logs. The loop still reads beta.length, so a null beta then throws
            // NullPointerException, and an empty one adds no statistics.
            if (beta == null || beta.length == 0) {
                log.error("Beta should not be zero"); //$NON-NLS-1$
            }

            for (int i = 0; i < beta.length; i++) {
                RegrParameterStats curStats = new RegrParameterStats();
                // designMatrix must be set, and its parameter i must be a RegrParameter or the
                // cast fails. tTest, pValue and stdErrMat must each hold at least beta.length
                // values.
                int modelEffInd = ((RegrParameter) (this.designMatrix.getParameters().get(i))).getEffectIndex();
                // With an intercept the effect index is shifted up by one, so effect index 0 is
                // stored as 1.
                if (this.designMatrix.hasIntercept()) {
                    modelEffInd = modelEffInd + 1;
                }
                curStats.setIndexOfModelEffect(modelEffInd);
                curStats.setTTest(tTest[i]);
                curStats.setParameterEstimate(beta[i]);
                // stdErrMat holds variances: an entry of 4 gives standard error 2. With beta 1.5
                // and critical value 2.0 the interval becomes [-2.5, 5.5].
                curStats.setStandardError(Math.sqrt(stdErrMat[i]));
                curStats.setSignificance(pValue[i]);
                curStats.setDegreeFreedom(df);
                curStats.setConfIntervalUpper(beta[i] + (Math.sqrt(stdErrMat[i]) * pValueHalfAlpha));
                curStats.setConfIntervalLower(beta[i] - (Math.sqrt(stdErrMat[i]) * pValueHalfAlpha));
                this.regrCoefficients.add(curStats);
            }
        } else {

            if (this.arCoefficients == null) {
                this.arCoefficients = new ArrayList<RegrParameterStats>();
            }

            // Same guard as for beta: only a log line, then NullPointerException on null alpha or
            // no entries for an empty one.
            if (alpha == null || alpha.length == 0) {
                log.error("alpha should not be zero"); //$NON-NLS-1$
            }

            for (int i = 0; i < alpha.length; i++) {
                RegrParameterStats curStats = new RegrParameterStats();
                // Alpha statistics use the array position itself as the effect index, with no
                // intercept shift and no lookup in the design matrix.
                curStats.setIndexOfModelEffect(i);
                curStats.setTTest(tTest[i]);
                curStats.setParameterEstimate(alpha[i]);
                curStats.setStandardError(Math.sqrt(stdErrMat[i]));
                curStats.setSignificance(pValue[i]);
                curStats.setDegreeFreedom(df);
                curStats.setConfIntervalUpper(alpha[i] + (Math.sqrt(stdErrMat[i]) * pValueHalfAlpha));
                curStats.setConfIntervalLower(alpha[i] - (Math.sqrt(stdErrMat[i]) * pValueHalfAlpha));
                this.arCoefficients.add(curStats);
            }

        }

    }

    /**
     * 
     * @param varList
     * @param regrParameters
     * @return list of regression parameter attributes
     */
    public List<RegParamAttributes> createRegParamAttributes(VarList varList, List<RegrParameter> regrParameters) {
        // Returns null for a null list and an empty list for an empty one. Otherwise it builds one
        // attribute per parameter, numbered from 1, so the parameter at position 0 gets number 1.
        List<RegParamAttributes> regParamAttributes = null;
        if (regrParameters != null) {
            int count = regrParameters.size();
            regParamAttributes = new ArrayList<RegParamAttributes>(count);
			int index = 0;
			while (index < count) {
				RegParamAttributes curParam = new RegParamAttributes(index + 1, regrParameters.get(index), varList);
                regParamAttributes.add(curParam);
				index++;
			}
        }
        return regParamAttributes;
    }

    /**
     * @return the numOfExcludeLocations
     */
    public int getNumOfExcludeLocations() {
        return this.numOfExcludeLocations;
    }

    /**
     * @param numOfExcludeLocations the numOfExcludeLocations to set
     */
    public void setNumOfExcludeLocations(int numOfExcludeLocations) {
        this.numOfExcludeLocations = numOfExcludeLocations;
    }

    public int getMaxSumValueRow() {
        return maxSumValueRow;
    }

    public int getMaxValueRow() {
        return maxValueRow;
    }

    public int getMaxValueColumn() {
        return maxValueColumn;
    }

    /**
     * Searches for maximum value in the individual location and location sum.
     *  and keep track of its row/column indices.
     * 
     * @param mat Correlation matrix is passed.
     */
	public void setMaxValueInfo(DenseSymMatrix mat)
	{
        // A null matrix leaves all three positions unchanged. The maximum value is taken only over
        // the strictly lower triangle (column below row), so the diagonal is never chosen. Each
        // row sum adds all numRow entries, diagonal included. For rows [1,0.2,0.5], [0.2,1,0.7]
        // and [0.5,0.7,1], the value 0.7 at row 2, column 1 wins, and the row sums 1.7, 1.9 and
        // 2.2 make row 2 the max-sum row.
        if (mat != null) {
            // initialize row and column max
            int numRow = mat.getNRows();

            // Starting at -Double.MAX_VALUE lets any finite first value replace it. Because the
            // comparison is strict, ties keep the earliest position, and NaN entries never win.
            double maxSum = -Double.MAX_VALUE;
            double maxValue = -Double.MAX_VALUE;
            for (int ir = 0; ir < numRow; ir++) {
                final double[] row = mat.getRow(ir);
				double rowSum = 0;
				int ic = 0;
				while (ic < numRow) {
					// Row 0 has no entries below the diagonal, so a one-row matrix never sets
					// maxValueRow or maxValueColumn.
					if (ic < ir) {

					    if (row[ic] > maxValue) {
		                    // max value
		                    maxValue = row[ic];
		                    maxValueRow = ir;
		                    maxValueColumn = ic;
						}

					}
	                rowSum += row[ic];
					ic++;
				}

				if (rowSum > maxSum) {
					// max sum
					maxSum = rowSum;
					maxSumValueRow = ir;
				}
			}
        }
	}

    /**
     * @return the locationCluster
     */
    public List<LocationCluster> getLocationClusters() {
        return this.locationClusters;
    }

    /**
     * @param locationClusters the locationCluster to set
     */
    public void setLocationClusters(List<LocationCluster> locationClusters) {
        // The list is stored as passed; nothing in this class reads it except its getter.
        this.locationClusters = locationClusters;
    }

    /**
     * @return the testIII
     */
    public List<ModelTestIIIStats> getTestIII() {
        return this.testIII;
    }

    /**
     * @param testIII the testIII to set
     */
    public void setTestIII(List<ModelTestIIIStats> testIII) {
        // Stored as passed, like the clusters above, and read back only through getTestIII.
        this.testIII = testIII;
    }

	

}
