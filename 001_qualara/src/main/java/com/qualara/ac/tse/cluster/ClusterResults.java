/*
 * Holds the outcome of a clustering run read from model containers: the algorithm, distance method
 * and criterion, per-cluster labels, sizes, feature means and importances, plus each feature's
 * name, range and importance. parseXMLFromCluster walks a container channel and, for each
 * container, streams a PMML.xml entry through parserPMML and then a StatXML.xml entry through
 * parseStatXML. Both parsers append to the lists the constructor creates, so one instance
 * accumulates every container it is given. validateClusterResult then checks the parsed feature
 * names against a data model, and writeObject and readObject carry the parsed state in a fixed
 * field order.
 */
package com.qualara.ac.tse.cluster;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Within this class, every field except representRecords is set only by the constructor, the parse
 * methods and readObject.
 */
public class ClusterResults implements ACSerializable {
    
    private static final long        serialVersionUID  = 856550260591455034L;
    private static Logger             log                  = LogManager.getLogger(ClusterResults.class);
    protected String                algorithm;                              // clustering algorithm, eg. K-means
    protected long                     numOfSeries;                          // number of time series used for clustering
    protected String                 distMeasureMethod;                      // measurement method to calculate distance between 2 time series
    protected String                 criterionOfClustering;                  // clustering criterion, eg. minimax
    protected long                     clusterNum;                           // the number of generated clusters
    protected List<String>            clusterLableList;                     // the lables of the clusters
    protected List<Long>            numOfSeriesInClusters;                  // number of time series in each cluster. Its size is as same as the cluster list.
    protected List<double[]>        featMeansInClusters;                  // each double[] array in this list represents the mean of features in the corresponding cluster
    protected List<String>            feats;                                  // feature list of all clusters
    protected List<Double>             maxFeats;                               // the max value of all features
    protected List<Double>             minFeats;                               // the min value of all features
    protected double                clusterQuality;                         // the goodness of clustering result
    protected List<Double>             preImportance;                            // the importance of each feature
    protected List<double[]>         preImpInClusters;                         // each double[] array in this list represents the importance of features in the corresponding cluster
    protected List<ArrayList<String>>     representRecords;                     // the represent records for each cluster

    /**
     * Parser state for parserPMML: inMiningSchema is true between the MiningSchema start and end
     * tags, and inExtension marks an Extension inside it, so MiningField elements nested in that
     * Extension are not taken as features. Neither flag is serialized.
     */
    private boolean                   inMiningSchema    = false;
    private boolean                 inExtension        = false;
    
    /**
     * Every list starts empty rather than null because the parse methods and readObject add to
     * them without checking; numOfSeries starts at zero because each parsed Cluster size is added
     * to it.
     */
    public ClusterResults() { 
        numOfSeries = 0L;
        clusterLableList = new ArrayList<String>(2);
        numOfSeriesInClusters = new ArrayList<>();
        featMeansInClusters  = new ArrayList<>(36);
        feats                = new ArrayList<String>(36);
        maxFeats             = new ArrayList<Double>(36);
        minFeats             = new ArrayList<Double>(36);
        clusterQuality         = 0.0;
        preImportance               = new ArrayList<>();
        preImpInClusters         = new ArrayList<>();
        representRecords     = new ArrayList<>(2);
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public long getNumOfSeries() {
        return numOfSeries;
    }

    public String getDistMeasureMethod() {
        return distMeasureMethod;
    }

    public String getCriterionOfClustering() {
        return criterionOfClustering;
    }

    public long getClusterNum() {
        return clusterNum;
    }

    public List<String> getClusterLableList() {
        return clusterLableList;
    }

    public List<Long> getNumOfSeriesInClusters() {
        return numOfSeriesInClusters;
    }

    public List<double[]> getFeatMeansInClusters() {
        return featMeansInClusters;
    }

    public List<String> getFeats() {
        return feats;
    }

    public List<Double> getMaxFeats() {
        return maxFeats;
    }

    public List<Double> getMinFeats() {
        return minFeats;
    }

    public double getClusterQuality() {
        return clusterQuality;
    }

    public List<Double> getPreImportance() {
        return preImportance;
    }
    
    public List<double[]> getPreImpInClusters() {
        return preImpInClusters;
    }

    /**
     * Replaces the list reference as given; writeObject iterates it, so it must not be null when
     * the object is serialized.
     */
    public void setRepresentRecords(List<ArrayList<String>> representRecords) {
        this.representRecords = representRecords;
    }
    
    public List<ArrayList<String>> getRepresentRecords() {
        return representRecords;
    }
    
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        
        // The write order here must match readObject field for field: scalar settings and labels,
        // then quality and the per-feature lists, then the four per-cluster lists, each preceded
        // by its int size.
        ACSerializationUtils.writeString(algorithm, dataOutput);
        dataOutput.writeLong(numOfSeries);
        ACSerializationUtils.writeString(distMeasureMethod, dataOutput);
        ACSerializationUtils.writeString(criterionOfClustering, dataOutput);
        dataOutput.writeLong(clusterNum);
        ACSerializationUtils.writeStringList(clusterLableList, dataOutput);
        
        dataOutput.writeDouble(clusterQuality);
        ACSerializationUtils.writeStringList(feats, dataOutput);
        ACSerializationUtils.writeDoubleList(maxFeats, dataOutput);
        ACSerializationUtils.writeDoubleList(minFeats, dataOutput);
        ACSerializationUtils.writeDoubleList(preImportance, dataOutput);
        
        // Each size is written as an int ahead of its entries so readObject knows how many to read
        // back; three cluster sizes become an int 3 followed by three longs.
        dataOutput.writeInt(numOfSeriesInClusters.size());
        for (Long l : numOfSeriesInClusters) {
            dataOutput.writeLong(l);
        }
        
        dataOutput.writeInt(featMeansInClusters.size());
        for (double[] d : featMeansInClusters) {
            ACSerializationUtils.writeDoubleArray(d, dataOutput);
        }
        
        dataOutput.writeInt(preImpInClusters.size());
        for (double[] d : preImpInClusters) {
            ACSerializationUtils.writeDoubleArray(d, dataOutput);
        }
        dataOutput.writeInt(representRecords.size());
        for (ArrayList<String> arr : representRecords) {
            ACSerializationUtils.writeStringList(arr, dataOutput);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Scalars and the simple lists are replaced by what is read, while the four per-cluster
        // lists below are appended to, so reading into a freshly constructed instance reproduces
        // exactly the written entries.
        algorithm = ACSerializationUtils.readString(dataInput);
        numOfSeries = dataInput.readLong();
        distMeasureMethod = ACSerializationUtils.readString(dataInput);
        criterionOfClustering = ACSerializationUtils.readString(dataInput);
        clusterNum = dataInput.readLong();
        clusterLableList = ACSerializationUtils.readStringArrayList(dataInput);
        
        clusterQuality = dataInput.readDouble();
        feats = ACSerializationUtils.readStringArrayList(dataInput);
        maxFeats = ACSerializationUtils.readDoubleArrayList(dataInput);
        minFeats = ACSerializationUtils.readDoubleArrayList(dataInput);
        preImportance = ACSerializationUtils.readDoubleArrayList(dataInput);
        
        int size = dataInput.readInt();
        for (int i = 0; i < size; i++) {
            numOfSeriesInClusters.add(dataInput.readLong());
        }
        
        size = dataInput.readInt();
        for (int i = 0; i < size; i++) {
            featMeansInClusters.add(ACSerializationUtils.readDoubleArray(dataInput));
        }
        
        size = dataInput.readInt();
        for (int i = 0; i < size; i++) {
            preImpInClusters.add(ACSerializationUtils.readDoubleArray(dataInput));
        }
        
        size = dataInput.readInt();
        for (int i = 0; i < size; i++) {
            representRecords.add(ACSerializationUtils.readStringArrayList(dataInput));
        }
        // Returns this same instance, now filled, as the deserialized object.
        return this;
    }
    
    /**
     * Parse cluster model from container channel.
     * It contains 2 part - PMML info and cluster result info
     * @param clusterContainer
     */
    public void parseXMLFromCluster(ContainerChannel clusterContainer) {
        // Each container is opened, searched for a PMML.xml and then a StatXML.xml entry, and
        // closed; a missing entry is skipped, so a container may supply either part or both.
        try {
            ContainerIterator it = clusterContainer.getContainerIterator();
            while (it.hasNext()) {
                ReadableContainer container = (ReadableContainer) it.next();
                container.open();
                ContainerReadEntry readerEntry = container.getEntry("PMML.xml");
                if (readerEntry != null) { 
                        InputStream inputStream = readerEntry.getData();
                        XMLInputFactory factory = XMLInputFactory.newInstance();
                        // External entities are turned off on the StAX factory so the document is
                        // parsed without resolving outside references.
                        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
                        XMLStreamReader xmlReader = factory.createXMLStreamReader(inputStream);
                        
                        parserPMML(xmlReader);
                        // The parse stream is closed before logging because the debug branch asks
                        // the entry for a new stream and reads it whole into a string.
                        IOUtils.close(new Closeable[]{inputStream});

                        if (log.isDebugEnabled()) {
                            inputStream = readerEntry.getData();
                            String pmml = IOUtils.stringify(inputStream);
                            log.debug("Cluster PMML:");
                            log.debug(pmml);
                            IOUtils.close(new Closeable[]{inputStream});
                        }                
                }
                
                // This second part supplies the criterion, the model goodness and the per-cluster
                // importance arrays.
                readerEntry = container.getEntry("StatXML.xml");
                if (readerEntry != null) {
                    InputStream inputStream = readerEntry.getData();
                    XMLInputFactory factory = XMLInputFactory.newInstance();
                    factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
                    XMLStreamReader xmlReader = factory.createXMLStreamReader(inputStream);
                    
                    parseStatXML(xmlReader);
                    IOUtils.close(new Closeable[]{inputStream});

                    if (log.isDebugEnabled()) {
                        inputStream = readerEntry.getData();
                        String pmml = IOUtils.stringify(inputStream);
                        log.debug("Cluster StatXML:");
                        log.debug(pmml);
                        IOUtils.close(new Closeable[]{inputStream});
                    }                
                }

                IOUtils.close(new Closeable[]{container});
            }        
        }
        catch (XMLStreamException e) {
            // Only XMLStreamException becomes a PMML parse error; the IllegalArgumentException and
            // ACException thrown by the number checks and parseArray pass through unchanged.
            throw new ACException(ACMessages.PMML_PARSE_ERROR);
        }
    }
    
    /**
     * Validate ClusterResult with data model. They should have the same features.
     * @param clusterDataModel
     */
    public void validateClusterResult(DataModel clusterDataModel) {
        // Features must match in count and in order: with PMML MiningFields a, b, c, a model whose
        // fields are a, c, b fails at index 1 even though the same names are present.
        Fields field = clusterDataModel.getFields();
        int num = field.getNumberOfFields();
        if (num != feats.size()) {
            throw new ACException(ACMessages.XML_PARSE_ERROR);
        }
        
        for (int i = 0; i < num; i++) {
            String feature = field.getField(i).getName();
            if (!feature.equals(feats.get(i))) {
                throw new ACException(ACMessages.XML_PARSE_ERROR);
            }
        }
    }
    
    /**
     * Reads one PMML document event by event, filling the algorithm, cluster count, features with
     * ranges and importance, distance method, cluster labels and sizes, and one mean array per
     * Array element. PMML, ComparisonMeasure, MiningSchema and ClusteringModel fall through to the
     * next event, so their children are visited; elements with no branch here go to
     * XMLHelper.skipTag.
     */
    private void parserPMML(XMLStreamReader xmlReader) throws XMLStreamException {
        while (xmlReader.hasNext()) {
            final int event = xmlReader.next();
            if(event == XMLStreamConstants.START_ELEMENT) {
                final String eleName  = xmlReader.getLocalName();                
                if (eleName.equals("PMML")) {
                    continue;
                }
                else if (eleName.equals("ComparisonMeasure")) {
                    continue;
                }
                else if (eleName.equals("MiningSchema")) {
                    inMiningSchema = true;
                }
                else if (eleName.equals("Extension") && true == inMiningSchema) {
                    // Only an Extension inside MiningSchema sets inExtension; an Extension
                    // elsewhere falls through to the later Extension branch.
                    inExtension = true;
                }
                else if (eleName.equals("ClusteringModel")) {
                    // numberOfClusters is stored as given and is not compared with the number of
                    // Cluster elements read later.
                    algorithm = getAttribute(xmlReader, "algorithmName");
                    String cstCount = getAttribute(xmlReader, "numberOfClusters");
                    if (cstCount != null) {
                        clusterNum = verifyLong(cstCount);
                    }
                }
                else if (eleName.equals("MiningField") && false == inExtension) {
                    // A missing lowValue, highValue or importance defaults to 0.0, so the four
                    // per-feature lists stay the same length as feats; a non-numeric value throws
                    // IllegalArgumentException.
                    String feat = getAttribute(xmlReader, "name");
                    String minStr = getAttribute(xmlReader, "lowValue");
                    String maxStr = getAttribute(xmlReader, "highValue");
                    String importance = getAttribute(xmlReader, "importance");
                    
                    double  max = 0.0;
                    double  min = 0.0;
                    double preImpt = 0.0;
                    if (maxStr !=null) {
                        max = verifyDouble(maxStr);
                    }
                    if (minStr !=null) {
                        min = verifyDouble(minStr);
                    }
                    if (importance != null) {
                        preImpt = verifyDouble(importance);
                    }

                    //add variables - Pre;
                    feats.add(feat);
                    maxFeats.add(max);
                    minFeats.add(min);
                    preImportance.add(preImpt);
                }
                else if (eleName.equals("Extension")) { // parse distance calculating method
                    // Only the x-measure Extension carries the distance method; the outlier and
                    // distance threshold Extensions that come with it carry numbers.
                    if ("x-measure".equals(getAttribute(xmlReader, "name"))) {
                        distMeasureMethod = getAttribute(xmlReader, "value");    
                    }
                }
                else if (eleName.equals("Cluster")) {
                    // A Cluster without a name adds no label but still adds its size, so
                    // clusterLableList can end up shorter than numOfSeriesInClusters and its
                    // indexes then no longer line up with cluster positions.
                    String label = getAttribute(xmlReader, "name");
                    if (label != null) {
                        clusterLableList.add(label);
                    }
                    String strCount = getAttribute(xmlReader, "size");
                    long size = 0;
                    if (strCount != null) {
                        size = verifyLong(strCount);
                    }
                    numOfSeriesInClusters.add(size);
                    // numOfSeries is the running total of cluster sizes, e.g. Clusters of size 12
                    // and 30 give 42; a Cluster without a size counts as 0.
                    numOfSeries += size;
                }
                else if (eleName.equals("Array")) {
                    // Every Array reached in the PMML is taken as one cluster's feature means, in
                    // document order, so the i-th Array lines up positionally with the i-th entry
                    // of the other per-cluster lists.
                    double  mFeat[] = parseArray(xmlReader, "n");
                    featMeansInClusters.add(mFeat);
                }
                else {
                    XMLHelper.skipTag(xmlReader, eleName);
                }
            }
            // End tags reset the flags so later Extension and MiningField elements are judged by
            // where they actually sit.
            if(event == XMLStreamConstants.END_ELEMENT) {
                final String eleName  = xmlReader.getLocalName();                
                if (eleName.equals("MiningSchema")) {
                    inMiningSchema = false;
                    continue;
                }
                if (eleName.equals("Extension")) {
                    inExtension = false;
                }
            }
        }
    }

    /**
     * Reads the statistics document: the criterion Parameter, the modelgoodness Statistic and one
     * importance array per Array element. The container elements listed first fall through so
     * their children are reached, other unlisted elements go to XMLHelper.skipTag, and no end-tag
     * handling is needed because no nesting state is kept.
     */
    private void parseStatXML(XMLStreamReader xmlReader) throws XMLStreamException {
        while (xmlReader.hasNext()) {
            final int event = xmlReader.next();
            if(event == XMLStreamConstants.START_ELEMENT) {
                final String eleName  = xmlReader.getLocalName();                
                if (eleName.equals("StatXML")) {
                    continue;
                }
                else if (eleName.equals("BuildSettings")) {
                    continue;
                }
                else if (eleName.equals("PMMLModel") 
                        || eleName.equals("ModelDiagnostics") || eleName.equals("MultivariateData")
                        || eleName.equals("Coordinates")) {
                    continue;
                }
                else if (eleName.equals("Parameter")) {
                    // Parameter and Statistic elements are expected to carry a name attribute,
                    // because equals is called on the returned value directly.
                    String str = getAttribute(xmlReader, "name");
                    if (str.equals("criterion")) {
                        criterionOfClustering = getAttribute(xmlReader, "value");
                    }
                }
                else if (eleName.equals("Statistic")) {
                    String str = getAttribute(xmlReader, "name");
                    if (str.equals("modelgoodness")) {
                        // A modelgoodness Statistic without a value leaves clusterQuality as it
                        // was, 0.0 on a fresh instance.
                        String gStr = getAttribute(xmlReader, "value");
                        if (gStr != null) {
                            double goodness = verifyDouble(gStr);
                            clusterQuality = goodness;
                        }
                    }
                }
                else if (eleName.equals("Array")) {
                    // Arrays here are appended to preImpInClusters in document order, one per
                    // cluster.
                    double  featImportance[] = parseArray(xmlReader, "n");
                    preImpInClusters.add(featImportance);
                }
                else {
                    XMLHelper.skipTag(xmlReader, eleName);
                }
            }
        }

    }
    
    /**
     * Reads the whitespace-separated numbers that form the text of the current start element. The
     * count in attribute attName, when present and non-zero, must equal the number of tokens; an
     * absent or 0 count disables that check.
     */
    private double[] parseArray(XMLStreamReader xmlReader, String attName) throws XMLStreamException {
        // verify attribute
        String strCount = getAttribute(xmlReader, attName);
        int count = 0;
        if (strCount != null) {
            count = verifyInt(strCount);
        }
        
        // verify array content
        xmlReader.next();
        // If the event after the start tag is not text, for example an element with no content,
        // ACException with XML_PARSE_ERROR is thrown.
        if (xmlReader.hasText()) {
            String allValues = xmlReader.getText();
            allValues = allValues.trim();
            // Splitting the trimmed text on runs of whitespace turns '0.5  1.25 3' into three
            // tokens; text that is only whitespace becomes one empty token, which verifyDouble
            // rejects.
            String[] ss = allValues.split("\\s{1,}");
            
            // With n="3" and four tokens this throws IllegalArgumentException; with n="0" any
            // token count is accepted.
            if (count != 0 && ss.length != count) {
                throw new IllegalArgumentException();
            }
            
            double[] result = new double[ss.length];
            for (int i = 0; i < ss.length; i++) {
                result[i] = verifyDouble(ss[i]);
            }
            XMLHelper.skipTag(xmlReader);
            return result;
        }
        else {
            throw new ACException(ACMessages.XML_PARSE_ERROR);
        }
    }
    
    
    /**
     * StAX returns null when the attribute is absent, which is why most callers check for null
     * before converting.
     */
    private String getAttribute(XMLStreamReader xmlReader, String name) {
        return xmlReader.getAttributeValue("", name);
    }
    
    /**
     * The three verify helpers convert a number string or throw IllegalArgumentException without a
     * message; since they use Integer, Long and Double valueOf, "12" passes verifyInt but "12.0"
     * throws, while verifyDouble accepts both.
     */
    private int verifyInt(String value) {

        try {
            return Integer.valueOf(value);
        }
        catch (NumberFormatException nfx) {
            throw new IllegalArgumentException();
        }
    }
    
    private long verifyLong(String value)  {

        try {
            return Long.valueOf(value);
        }
        catch (NumberFormatException nfx) {
            throw new IllegalArgumentException();
        }
    }

    private double verifyDouble(String value)  {
        try {
            return Double.valueOf(value);
        }
        catch (NumberFormatException nfx) {
            throw new IllegalArgumentException();
        }
    }

}
