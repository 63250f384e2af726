/*
 * Turns a trained CHAID tree into a StatXML document. The document has a StatXML root holding
 * build settings and the data model, plus a PMMLModel element with a predictive summary and model
 * diagnostics. The constructor walks the tree once into lists of all, split and leaf nodes and,
 * for a categorical target, a table of category values; every writer reads these shared fields, so
 * node rows line up across sections. Diagnostics pick a categorical or continuous interestingness
 * computer, which must compute before its values are read or exported. For a categorical target
 * the target class analysis runs before the classification tables, because it sets the table and
 * index fields they read.
 */
package com.qualara.ac.tree.chaid.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.ac.acmath.output.TargetClassAnalysis;
import com.qualara.ac.acmath.util.ACCategGrouping;
import com.qualara.ac.acmath.util.ACCategGrouping4CatTarget;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.statistics.NodeStatisticsCatTarget;
import com.qualara.ac.tree.chaid.statistics.NodeStatisticsContTarget;
import com.qualara.ac.tree.chaid.tree.ChaidTree;
import com.qualara.ac.tree.chaid.tree.Key;
import com.qualara.ac.tree.chaid.tree.MergedCategoryInfo;
import com.qualara.ac.tree.chaid.tree.Node;
import com.qualara.ac.tree.chaid.tree.PValue;
import com.qualara.ac.tree.chaid.tree.Predictor;
import com.qualara.ac.tree.chaid.tree.SplitRule;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.InterpolationAlgorithms;
import com.qualara.math.statistics.MonotoneCubicInterpolation;
import com.qualara.utilities.functional.Tuple2;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * StatXML exporter.
 * 
 */
public class StatXMLExporter {
    /** CHAID Tree. */
    private ChaidTree tree;
    /** DataModel. */
    private DataModel dataModel;
    /** VarList. */
    private VarList varList;
    /** Parameters. */
    private Parameters parameters;
    /** Settings. */
    private Settings settings;
    /** Target. */
    private Variable target;
    /** Root node. */
    private Node rootNode;
    /** All nodes. */
    private ArrayList<Node> allNodes = new ArrayList<Node>();
    /** All split nodes. */
    private ArrayList<Node> splitNodes = new ArrayList<Node>();
    /** All leaf nodes. */
    private ArrayList<Node> leafNodes = new ArrayList<Node>();
    /** Categories of target. */
    private DataVal[] categoriesOfTarget;
    /** Classification table. */ 
    private double[][] classificationTableOfTargetClassAnalysis;
    /** Index of model accuracy. */
    private int indexOfModelAccuracy = -1;
    /** Index of G-mean. */
    private int indexOfGMean = -1;
    /** Index of F-measure. */
    private int indexOfFMeasure = -1;
    
    /**
     * Constructor of StatXMLExporter.
     * @param tree the CHAID model.
     * @param varList the variable list.
     * @param settings the setting.
     * @param dataModel the data model.
     * @param parameters the parameters.
     */
    public StatXMLExporter(ChaidTree tree, VarList varList, Settings settings, DataModel dataModel, Parameters parameters) {
        // The collaborators are kept as given. The node lists and category table built below are
        // captured once here, so later changes to the tree are not reflected in them.
        this.tree = tree;
        this.varList = varList;
        this.settings = settings;
        this.dataModel = dataModel;
        this.parameters = parameters;
        
        this.target = this.varList.getTarget();
        this.rootNode = this.tree.getRootNode();
        // Fills allNodes, splitNodes and leafNodes in one walk. Every later section iterates these
        // lists in this order, and leaf positions returned by the grouping helpers index back into
        // leafNodes, so the lists must not change after construction.
        collectNodes(rootNode, allNodes, splitNodes, leafNodes);
        // Only a categorical target gets a category table; for other targets categoriesOfTarget
        // stays null, and each method that reads it first checks isCategorical. Entry i holds the
        // value the encoder gives for code i, so an encoded category index taken from node
        // statistics becomes its value by plain array lookup.
        if(target.isCategorical()) {
            int count = target.getEncoder().getNumOfCategories();
            this.categoriesOfTarget = new DataVal[count];
            for(int i = 0; i < count; i++) {
                categoriesOfTarget[i] = target.getEncoder().decode(i);
            }
        }
    }
    /**
     * Export StatXML to the output stream.
     * @param outputStream the output stream.
     */
    public void exportStatXML(OutputStream outputStream) {
        // Writes the whole document in one pass: the StatXML element and its attributes, build
        // settings and data model through the shared helper, then the PMMLModel subtree. It then
        // closes the element and the document before closing the writer.
        try {
            XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(outputStream);
            xmlWriter.writeStartDocument();
            xmlWriter.writeStartElement("StatXML");
            StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);
            StatXMLHelper.writeBuildSettingsElement(xmlWriter, parameters);
            StatXMLHelper.writeDataModelElement(xmlWriter, dataModel);
            writePMMLModel(xmlWriter);
            xmlWriter.writeEndElement();   //StatXML END
            xmlWriter.writeEndDocument();
            xmlWriter.close();
        } catch (XMLStreamException e) {
            // Stream failures and encoding failures are both rethrown as the unchecked ACException
            // with the same export error message, so a caller handles a single exception type.
            throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
        } catch (UnsupportedEncodingException e) {
            throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
        }
    }

    /**
     * Write PMMLModel.
     * @param xmlWriter the XMLStreamWriter.
     */
    private void writePMMLModel(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // modelID and modelType are fixed strings. The summary is written before the diagnostics
        // because element order in the output follows call order.
        xmlWriter.writeStartElement("PMMLModel");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", "0");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", "TreeModel");
        
        writePredictiveSummary(xmlWriter);
        writeModelDiagnostics(xmlWriter);
        
        xmlWriter.writeEndElement();   //PMMLModel END
    }
    
    /**
     * Write PredictiveSummary.
     * @param xmlWriter the XMLStreamWriter.
     */
    private void writePredictiveSummary(XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("PredictiveSummary");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName", "CHAID");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataUsage", "training");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetField", target.getName());
        
        // The case count is the root node's weighted count cast to long and turned into text, so
        // 1234.9 is written as "1234"; the other count arguments are null. modelSize counts every
        // node in the tree, split and leaf alike.
        StatXMLHelper.writeCountsElement(xmlWriter, "" + (long)rootNode.getStatistics().getNF(), null, null, null, null);
        StatXMLHelper.writeStatisticElement(xmlWriter, "predictors", tree.getMiningField().size());
        StatXMLHelper.writeStatisticElement(xmlWriter, "modelSize", allNodes.size());
        
        xmlWriter.writeEndElement();                        //PredictiveSummary END
    }
    
    /**
     * Write ModelDiagnostics.
     * @param xmlWriter the XMLStreamWriter.
     */
    private void writeModelDiagnostics(XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("ModelDiagnostics");
        
        // The computer is chosen by target type. For a categorical target its per-leaf
        // interestingness comes from significant cells and effect sizes; otherwise it comes from
        // the robust outlier strength of leaf means.
        InterestingnessComputer interestingnessComputer = (target.isCategorical()) ? 
                new Interestingness4CatTarget(settings, target, leafNodes) : new Interestingness4ContTarget(settings, target, leafNodes); 
        // compute must run here, before getInterestingness and export below, because it creates
        // the lists and arrays those calls read; its boolean result is not checked.
        interestingnessComputer.compute();
        ArrayList<Double> interestingnessOfSubIndices = new ArrayList<Double>();                            //0 model size, 1 goodness of fit, 2 unusual
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataUsage", "training");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetField", target.getName());

        StatXMLHelper.writeStatisticElement(xmlWriter, "treeDepth", tree.getTreeDepth());
        StatXMLHelper.writeStatisticElement(xmlWriter, "riskEstimate", tree.getTreeRiskEstimation());
        
        // The pair holds the accuracy measure (classification accuracy for a categorical target,
        // R-square otherwise) and its goodness interestingness. For a continuous target
        // relativeError is written as 1 minus R-square, so an R-square of 0.625 gives 0.375.
        Tuple2<Double, Double> accuracyAndInterestingness = computeGoodnessInterestingness(); 
        if(target.isCategorical()) {
            StatXMLHelper.writeStatisticElement(xmlWriter, "classificationAccuracy", accuracyAndInterestingness._1());
        } else {
            StatXMLHelper.writeStatisticElement(xmlWriter, "rSquare", accuracyAndInterestingness._1());
            StatXMLHelper.writeStatisticElement(xmlWriter, "relativeError", (1-accuracyAndInterestingness._1()));
        }
        
        double interestingness = accuracyAndInterestingness._2(); //(0,0.33,0.67,1)->insightOfAccuracy mapping
        // The goodness interestingness is bucketed into three insight levels, written as enum
        // ordinals. Values up to and including 0.33 are WEAK and values above 0.67 are STRONG.
        // Anything between, including exactly 0.67, stays MODERATE; for example 0.5 gives MODERATE
        // and 0.33 gives WEAK.
        int accuracyInsight = DataInterestInsights.Insight.MODERATE.ordinal();
        if(interestingness <= 0.33){
            accuracyInsight = DataInterestInsights.Insight.WEAK.ordinal();
        }else if(interestingness > 0.67){
            accuracyInsight = DataInterestInsights.Insight.STRONG.ordinal();
        }//else default value - moderate
        StatXMLHelper.writeStatisticElement(xmlWriter, "accuracyInsight", accuracyInsight);
        
        //interestingnessOfSubIndices: modelSizeInterestingness
        List<Double> distThresholds = new ArrayList<Double>(Arrays.asList(Double.NEGATIVE_INFINITY, -100d, -50d, -3d)); //interval points
        // Model size interestingness interpolates on the negated node count, so larger trees score
        // lower: 3 nodes map to 1, 50 to 0.67 and 100 to 0.33. Counts beyond the key points are
        // left to the interpolator's outside handling. Sub-index values are appended in the order
        // model size, goodness, unusual.
        List<Double> interScores = new ArrayList<Double>(Arrays.asList(0d, 0.33, 0.67, 1d)); //key points
        MonotoneCubicInterpolation monotoneCubicInterpolation = new MonotoneCubicInterpolation();
        monotoneCubicInterpolation.setDistinctThresholdValues(distThresholds, interScores);
        monotoneCubicInterpolation.setHandleOutside(true);
        interestingnessOfSubIndices.add(monotoneCubicInterpolation.calcMonotoneCubicInterpolation(-allNodes.size()));
        StatXMLHelper.writeStatisticElement(xmlWriter, "modelSizeInterestingness", interestingnessOfSubIndices.get(interestingnessOfSubIndices.size() - 1));
        
        //interestingnessOfSubIndices: goodnessInterestingness
        interestingnessOfSubIndices.add(interestingness);
        StatXMLHelper.writeStatisticElement(xmlWriter, "goodnessInterestingness", interestingnessOfSubIndices.get(interestingnessOfSubIndices.size() - 1));
        
        //interestingnessOfSubIndices: unusualInterestingness
        double unusualInterestingness = 0d;
        // Unusual interestingness is the plain mean of the leaf interestingness values that
        // MissingValue does not report as missing; for example 0.5, missing, 0.9 gives 1.4 / 2 =
        // 0.7.
        Double[] interestingnessOfLeafNodes = interestingnessComputer.getInterestingness();
        int count = 0;
        for(int i=0; i<interestingnessOfLeafNodes.length; i++){
            if(!MissingValue.isMissing(interestingnessOfLeafNodes[i])){
                count++;
                unusualInterestingness += interestingnessOfLeafNodes[i].doubleValue();
            }
        }
        unusualInterestingness = unusualInterestingness / count;
        interestingnessOfSubIndices.add(unusualInterestingness);
        StatXMLHelper.writeStatisticElement(xmlWriter, "unusualInterestingness", interestingnessOfSubIndices.get(interestingnessOfSubIndices.size() - 1));
        
        //overall interestingness
        double[] weights = new double[interestingnessOfSubIndices.size()];
        // The three overall scores combine the sub-indices that are not missing: their mean, a
        // weighted mean and their maximum. The maximum starts at negative infinity, so any present
        // value replaces it.
        double tempValue1 = 0, tempValue2 = 0;
        double averageInterestingness = 0, averageWeightInterestingness = 0, maxInterestingness = Double.NEGATIVE_INFINITY;
        count = 0;
        for(int i=0; i<interestingnessOfSubIndices.size(); i++){
            if(!MissingValue.isMissing(interestingnessOfSubIndices.get(i).doubleValue())){
                tempValue1 += interestingnessOfSubIndices.get(i).doubleValue();
                if(interestingnessOfSubIndices.get(i).doubleValue() > maxInterestingness){
                    maxInterestingness = interestingnessOfSubIndices.get(i).doubleValue();
                }
                count++;
            }
        }
        
        averageInterestingness = tempValue1/count;
        tempValue1 = 0.0;
        for(int i=0; i<interestingnessOfSubIndices.size(); i++){
            if(!MissingValue.isMissing(interestingnessOfSubIndices.get(i).doubleValue())){
                // Each present sub-index gets weight 1/count and missing ones keep weight zero, so
                // the weights sum to 1 and the weighted average matches the plain average. For
                // example, sub-indices 1, 0.5 and 0.7 give 2.2 / 3 ≈ 0.733 both ways.
                weights[i] = 1.0/count;
                tempValue2 += weights[i];
                tempValue1 += weights[i] * interestingnessOfSubIndices.get(i).doubleValue();
            }
        }
        averageWeightInterestingness = tempValue1 / tempValue2;
        
        StatXMLHelper.writeStatisticElement(xmlWriter, "overallInterestingnessByAverage", averageInterestingness);
        StatXMLHelper.writeStatisticElement(xmlWriter, "overallInterestingnessByWeightedAverage", averageWeightInterestingness);
        StatXMLHelper.writeStatisticElement(xmlWriter, "overallInterestingnessByMax", maxInterestingness);
        
        // Node tables follow the summary statistics. For a categorical target the mode table, the
        // computer's tables and the target class analysis are written in that order; the analysis
        // must run before the classification tables further down.
        writeMultivariateDataOfNodeDiagnostics(xmlWriter);
        
        writeMultivariateDataOfBestSplittingTest(xmlWriter);
        
        if(target.isCategorical()) {
            writeMultivariateDataOfModeRelatedStatistics(xmlWriter);
            
            interestingnessComputer.export(xmlWriter);
            
            writeMultivariateDataOfTargetClassAnalysis(xmlWriter);
        } else if(target.isContinuous()) {
            interestingnessComputer.export(xmlWriter);
        }
        
        // The tree's classification table is flattened row by row into one array of numOfCats
        // squared entries, copying numOfCats values from each row. For two categories
        // [[5,1],[2,7]] becomes [5,1,2,7].
        if(target.isCategorical()) {
            int numOfCats = categoriesOfTarget.length;
            long[][] classificationTable = tree.getClassificationTable();
            long[] classificationArray = new long[numOfCats * numOfCats];
            for(int i = 0; i < numOfCats; i++) {
                System.arraycopy(classificationTable[i], 0, classificationArray, i * numOfCats, numOfCats);
            }
            writeClassificationTable(xmlWriter, "classificationTable", classificationArray);
            
            // The three extra tables exist only after the target class analysis has set the table
            // and the indices of the best rule set by model accuracy, G-mean and F-measure. Each
            // chosen row is truncated to whole counts by double2Long.
            if(classificationTableOfTargetClassAnalysis != null) {
                writeClassificationTable(xmlWriter, "classificationTableForModelAccuracy", 
                        double2Long(classificationTableOfTargetClassAnalysis[indexOfModelAccuracy]));
                writeClassificationTable(xmlWriter, "classificationTableForGMean", 
                        double2Long(classificationTableOfTargetClassAnalysis[indexOfGMean]));
                writeClassificationTable(xmlWriter, "classificationTableForFMeasure", 
                        double2Long(classificationTableOfTargetClassAnalysis[indexOfFMeasure]));
            }
        }
        
        xmlWriter.writeEndElement();                        //ModelDiagnostics END
    }
    
    /**
     * Write a classification table.
     * @param xmlWriter the StreamWriter.
     * @param description the description.
     * @param classificationArray the classification table.
     */
    private void writeClassificationTable(XMLStreamWriter xmlWriter, String description, long[] classificationArray) throws XMLStreamException {
        // Tables are labeled by target categories, so nothing is written for a non-categorical
        // target. The matrix is square, with one row and one column per category, and the
        // flattened values follow in row-major order.
        if(!target.isCategorical()) {
            return;
        }
        
        xmlWriter.writeStartElement("Matrix");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", description);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "any");
        int count = categoriesOfTarget.length;
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbRows", count);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbCols", count);
        XMLHelper.writeArrayElement(xmlWriter, classificationArray);
        
        // A single label list with dimension both names rows and columns alike, in encoded
        // category order, using each category value's toString.
        xmlWriter.writeStartElement("MatrixLabels");
        xmlWriter.writeStartElement("RowColLabels");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dimension", "both");
        
        for(int i = 0; i < count; i++) {
            xmlWriter.writeStartElement("Label");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", categoriesOfTarget[i].toString());
            xmlWriter.writeEndElement();                //Label END
        }

        xmlWriter.writeEndElement();                    //RowColLabels
        xmlWriter.writeEndElement();                    //MatrixLabels
        xmlWriter.writeEndElement();                    //Matrix END
    }
    
    /**
     * Write ModelDiagnostics MultivariateData.
     * @param xmlWriter the XMLStreamWriter.
     */
    private void writeMultivariateDataOfNodeDiagnostics(XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("MultivariateData");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Node diagnostics");
        
        // One entry per node is collected into parallel lists in allNodes order, so the i-th value
        // of each coordinate element belongs to the same node. The trailing argument of
        // writeCoordinatesElement selects the value type, as marked in writeCategories: 0 integer,
        // 1 real, 2 string. isLeafNode is written as 1 or 0.
        int capacity = allNodes.size();
        ArrayList<Integer> nodeID = new ArrayList<Integer>(capacity);
        ArrayList<Integer> isLeafNode = new ArrayList<Integer>(capacity);
        ArrayList<Integer> nodeSize = new ArrayList<Integer>(capacity);
        ArrayList<Double> riskEstimate = new ArrayList<Double>(capacity);
        ArrayList<Double> mean = new ArrayList<Double>(capacity);
        ArrayList<Double> standardDeviation = new ArrayList<Double>(capacity);
        collectStatistics(nodeID, isLeafNode, nodeSize, riskEstimate, mean, standardDeviation);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "nodeID", nodeID.toArray(), 0);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "isLeafNode", isLeafNode.toArray(), 0);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "nodeSize", nodeSize.toArray(), 0);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "riskEstimate", riskEstimate.toArray(), 1);
        // mean and standardDeviation are filled only for a continuous target, so they are written
        // only then; for a categorical target those lists stay empty.
        if(target.isContinuous()) {
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "mean", mean.toArray(), 1);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "standardDeviation", standardDeviation.toArray(), 1);
        }
        
        xmlWriter.writeEndElement();                   //MultivariateData END
    }
    
    /**
     * Write ModelDiagnostics MultivariateData.
     * @param xmlWriter the XMLStreamWriter.
     */
    private void writeMultivariateDataOfBestSplittingTest(XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("MultivariateData");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Best splitting test");
        
        // Rows cover split nodes only, in splitNodes order, because only they carry a split rule
        // with a test.
        int capacity = splitNodes.size();
        ArrayList<Integer> nodeID = new ArrayList<Integer>(capacity);
        ArrayList<Double> chiSquare = new ArrayList<Double>(capacity);
        ArrayList<Double> fStatistic = new ArrayList<Double>(capacity);
        ArrayList<Double> adjPValue = new ArrayList<Double>(capacity);
        ArrayList<Integer> df = new ArrayList<Integer>(capacity);
        ArrayList<Integer> df2 = new ArrayList<Integer>(capacity);
        ArrayList<Double> effectSize = new ArrayList<Double>(capacity);
        collectStatisticsOfBestSplittingTest(nodeID, chiSquare, fStatistic, adjPValue, df, df2, effectSize);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "nodeID", nodeID.toArray(), 0);
        // chiSquare and fStatistic hold the same test statistic for each node, and the target type
        // picks which name is written. Likewise the first degrees of freedom is labeled df for a
        // categorical target and df1 for a continuous one, with df2 written only for a continuous
        // target.
        if(target.isCategorical()) {
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "chiSquare", chiSquare.toArray(), 1);
        } else if(target.isContinuous()) {
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "fStatistic", fStatistic.toArray(), 1);
        }
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "adjPValue", adjPValue.toArray(), 1);
        if(target.isCategorical()) {
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "df", df.toArray(), 0);
        } else if(target.isContinuous()) {
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "df1", df.toArray(), 0);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "df2", df2.toArray(), 0);
        }
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "effectSize", effectSize.toArray(), 1);
        
        xmlWriter.writeEndElement();                   //MultivariateData END
    }
    
    /**
     * Write Multivariate Data of mode related statistics.
     * @param xmlWriter the XMLStreamWriter.
     */
    private void writeMultivariateDataOfModeRelatedStatistics(XMLStreamWriter xmlWriter) throws XMLStreamException {
        if(!target.isCategorical()) {
            return;
        }
        
        xmlWriter.writeStartElement("MultivariateData");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Mode related statistics");
        
        // A leaf-by-category matrix of cell frequencies is built in row-major order, with leaf i
        // at offsets i*nCats through i*nCats+nCats-1, so grouping row i matches leafNodes index i.
        int nNodes = leafNodes.size();
        int nCats = target.getEncoder().getNumOfCategories();
        DenseRectMatrix mNRecs = new DenseRectMatrix(nNodes, nCats);
        double[] mat = mNRecs.getMatrix();
        for(int i = 0; i < nNodes; i++) {
            Node node = leafNodes.get(i);
            NodeStatisticsCatTarget nodeStats = (NodeStatisticsCatTarget)node.getStatistics();
            System.arraycopy(nodeStats.getCellFrequency(), 0, mat, i * nCats, nCats);
        }
        ACCategGrouping4CatTarget categGrouping = new ACCategGrouping4CatTarget(mNRecs);
        ArrayList<Integer> nodeID = new ArrayList<Integer>(nNodes);
        ArrayList<Integer> modes = new ArrayList<Integer>(nNodes);
        ArrayList<Double> confidences = new ArrayList<Double>(nNodes);
        // A leaf with a single mode gives one row with its confidence. A leaf with tied modes
        // gives one row per tied category, each with confidence 0.0; for example, leaf 7 tied on
        // categories 0 and 2 gives nodeID 7,7, mode 0,2 and confidence 0,0. Rows can therefore
        // outnumber leaves.
        for(int i = 0; i < nNodes; i++) {
            Node node = leafNodes.get(i);
            int nModes = categGrouping.getNModes(i);
            if(nModes == 1) {
                nodeID.add(node.getId());
                modes.add(categGrouping.getPredictedCategory(i, 0));
                confidences.add(categGrouping.getConfidence(i));
            } else {
                for(int j = 0; j < nModes; j++) {
                    nodeID.add(node.getId());
                    modes.add(categGrouping.getPredictedCategory(i, j));
                    confidences.add(0.0);
                }
            }
        }
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "nodeID", nodeID.toArray(), 0);
        // Modes are encoded category indices at this point; writeCategories turns them into
        // category values before writing.
        writeCategories(xmlWriter, "mode", modes);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "confidence", confidences.toArray(), 1);

        xmlWriter.writeEndElement();                   //MultivariateData END
    }

    /**
     * Write categories.
     * @param xmlWriter the XMLStreamWriter.
     * @param statistic the statistic.
     * @param modes the modes.
     */
    private void writeCategories(XMLStreamWriter xmlWriter, String statistic, List<Integer> modes) {
        // Each entry of the index list is looked up in categoriesOfTarget, so indices must lie
        // between 0 and the category count minus one. The storage type of the target picks both
        // the cast and the value type code.
        if(!target.isCategorical()) {
            return;
        }
        
        // Integer storage yields IntVal values narrowed to int. Real storage and date-time targets
        // yield RealVal doubles. Any other storage is read as StringVal text.
        if(target.getStorage() == VariableStorage.Integer) {
            Integer[] modeCats = new Integer[modes.size()];
            for(int i = 0; i < modeCats.length; i++) {
                modeCats[i] = (int)((IntVal)categoriesOfTarget[(int)modes.get(i)]).getVal();
            }
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, statistic, modeCats, 0);//1d:Integer
        } else if(target.getStorage() == VariableStorage.Real || target.isDateTime()) {
            Double[] modeCats = new Double[modes.size()];
            for(int i = 0; i < modeCats.length; i++) {
                modeCats[i] = ((RealVal)categoriesOfTarget[(int)modes.get(i)]).getVal();
            }
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, statistic, modeCats, 1);//1d:Real
        } else {
            String[] modeCats = new String[modes.size()];
            for(int i = 0; i < modeCats.length; i++) {
                modeCats[i] = ((StringVal)categoriesOfTarget[(int)modes.get(i)]).getVal();
            }
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, statistic, modeCats, 2);//1d:String
        }
    }
    
    /**
     * Write the target class analysis.
     * @param xmlWriter the XMLStreamWriter.
     */
    private void writeMultivariateDataOfTargetClassAnalysis(XMLStreamWriter xmlWriter) throws XMLStreamException {
        if(!target.isCategorical()) {
            return;
        }
        
        // Two leaf-by-category matrices are filled in row-major order, following leafNodes: class
        // probabilities and cell frequencies. TargetClassAnalysis reads both.
        int nNodes = leafNodes.size();
        Encoder encoder = target.getEncoder();
        int nCats = encoder.getNumOfCategories();
        DenseRectMatrix mProbabilities = new DenseRectMatrix(nNodes, nCats);
        DenseRectMatrix mNRecs = new DenseRectMatrix(nNodes, nCats);
        double[] mat = mProbabilities.getMatrix();
        double[] mat2 = mNRecs.getMatrix();
        
        for(int i = 0; i < nNodes; i++) {
            Node node = leafNodes.get(i);
            NodeStatisticsCatTarget nodeStats = (NodeStatisticsCatTarget)node.getStatistics();
            System.arraycopy(nodeStats.getProbability(), 0, mat, i * nCats, nCats);
            System.arraycopy(nodeStats.getCellFrequency(), 0, mat2, i * nCats, nCats);
        }

        /*
         * Get the target class index.
         * If the target class index is not specified in the user settings, take the index of category 
         * which is least frequent in the root node as the target class.
         */
        int theTargetClass = settings.getTargetClassIndex();
        // A value of -1 means no target class was set. In that case the category with the smallest
        // frequency in the root is used, and the strict comparison lets the lowest index win ties;
        // for example, root frequencies 40, 10, 10 give index 1.
        if(theTargetClass == -1) {

            // Take the first category as default.
            theTargetClass = 0;
            NodeStatisticsCatTarget nodeStats = (NodeStatisticsCatTarget)rootNode.getStatistics();
            double[] cellFrequency = nodeStats.getCellFrequency();
            double minFrequency = cellFrequency[0];
            for(int i = 1; i < cellFrequency.length; i++) {
                if(cellFrequency[i] < minFrequency) {
                    minFrequency = cellFrequency[i];
                    theTargetClass = i;
                }
            }
        }
        
        // Groups returned by the analysis are leaf indices when non-negative, and these are mapped
        // to node ids here. Negative entries pass through unchanged into the nodeID column.
        TargetClassAnalysis targetClassAnalysis = new TargetClassAnalysis(mProbabilities, mNRecs, theTargetClass);
        int nGroup = targetClassAnalysis.getNumOfGroups();
        ArrayList<Integer> nodeID = new ArrayList<Integer>(nGroup);
        List<Integer> groups = targetClassAnalysis.getGroups();
        for(int i = 0; i < groups.size(); i++) {
            if(groups.get(i) >= 0) {
                Node node = leafNodes.get(groups.get(i));
                nodeID.add(node.getId());
            } else {
                nodeID.add(groups.get(i));
            }
        }
        
        List<Double> probability = targetClassAnalysis.getProbabilities();
        List<Double> cumulativeAccuracy = targetClassAnalysis.getModelAccuracies();
        List<Double> cumulativePercentage = targetClassAnalysis.getPercentages();
        Double[][] mTPR = targetClassAnalysis.getTruePositiveRates();
        List<Double> cumulativeFPR = targetClassAnalysis.getFalsePositiveRates();
        List<Double> cumulativePPV = targetClassAnalysis.getPositivePredictiveValues();
        List<Double> cumulativeGMean = targetClassAnalysis.getGMeans();
        List<Double> cumulativeFMeasure = targetClassAnalysis.getFMeasure();
        // Kept in a field because writeModelDiagnostics later picks rows of it by the indicator
        // indices set at the end of this method.
        this.classificationTableOfTargetClassAnalysis = targetClassAnalysis.getClassificationTable();
        
        //Decision rules
        ArrayList<String> cumulativeDecisionRuleSet = new ArrayList<String>(nGroup);
        ArrayList<Integer> cumulativeDecisionRuleSetIsCondensed = new ArrayList<Integer>(nGroup);
        // Rule set i covers the leaves of groups 0 through i, skipping negative groups. Its string
        // lists the node-id path of each condensed node, with paths separated by commas.
        for(int i = 0; i < nGroup; i++) {
            ArrayList<Node> nodes = new ArrayList<Node>(i);
            for(int j = 0; j <= i; j++) {
                if(groups.get(j) >= 0) {
                    nodes.add(leafNodes.get(groups.get(j)));
                }
            }
            // pruneNodes returns a separate list, so nodes keeps its uncondensed size. The
            // condensed flag is 1 exactly when pruning shortened the list.
            List<Node> newLeafNodes = pruneNodes(nodes);
            cumulativeDecisionRuleSet.add(collectAllRulesIds(newLeafNodes));
            cumulativeDecisionRuleSetIsCondensed.add((newLeafNodes.size() == nodes.size()) ? 0 : 1);
        }

        xmlWriter.writeStartElement("MultivariateData");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Target class analysis for category " + encoder.decode(theTargetClass));

        // Negative group values are written as they are instead of a node id.
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "nodeID", nodeID.toArray(), 0);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "probability", probability.toArray(), 1);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "cumulativeAccuracy", cumulativeAccuracy.toArray(), 1);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "cumulativePercentage", cumulativePercentage.toArray(), 1);
        // One true positive rate column is written per row of mTPR, named cumulativeTPR followed
        // by the category value for that row index.
        for(int i = 0; i < mTPR.length; i++) {
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "cumulativeTPR" + encoder.decode(i), mTPR[i], 1);
        }
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "cumulativeFPR", cumulativeFPR.toArray(), 1);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "cumulativePPV", cumulativePPV.toArray(), 1);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "cumulativeGMean", cumulativeGMean.toArray(), 1);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "cumulativeFMeasure", cumulativeFMeasure.toArray(), 1);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "cumulativeDecisionRuleSet", cumulativeDecisionRuleSet.toArray(), 2);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "cumulativeDecisionRuleSetIsCondensed", cumulativeDecisionRuleSetIsCondensed.toArray(), 0);
        
        // Each indicator column marks with 1 the rule set where the measure is largest and with 0
        // every other one. The marked index is also stored, so the matching classification table
        // can be selected later.
        Tuple2<Integer[], Integer> indicator = createIndicators(cumulativeAccuracy);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "optimalDecisionRuleSetIndicatorForModelAccuracy", (Object[]) indicator._1(), 0);
        this.indexOfModelAccuracy = indicator._2();
        indicator = createIndicators(cumulativeGMean);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "optimalDecisionRuleSetIndicatorForGMean", (Object[]) indicator._1(), 0);
        this.indexOfGMean = indicator._2();
        indicator = createIndicators(cumulativeFMeasure);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "optimalDecisionRuleSetIndicatorForFMeasure", (Object[]) indicator._1(), 0);
        this.indexOfFMeasure = indicator._2();
        
        xmlWriter.writeEndElement();                   //MultivariateData END
    }
    
    /**
     * Collect all nodes, all split node, all leaf nodes.
     * @param node the node.
     * @param allNodes list to hold all nodes.
     * @param splitNodes list to hold all split nodes.
     * @param leafNodes list to hold all leaf nodes.
     */
    private void collectNodes(Node node, List<Node> allNodes, List<Node> splitNodes, List<Node> leafNodes) {
        
        // Only the root adds itself; every other node is added by its parent's loop, so no node is
        // added twice.
        if(node.isRoot()){
            allNodes.add(node);
            if(node.isLeaf()) {
                leafNodes.add(node);
            } else {
                splitNodes.add(node);
            }
        }
        
        // All direct children are appended before recursing, so each node's children sit together
        // as a block. For a root R with children A and B, where A has A1 and A2 and B has B1, the
        // order is R, A, B, A1, A2, B1.
        if(!node.isLeaf()) {
            List<Node> children = node.getDirectChild();
            for(Node child : children) {
                allNodes.add(child);
                if(child.isLeaf()) {
                    leafNodes.add(child);
                } else {
                    splitNodes.add(child);                
                }
            }
            for(Node child : children) {
                collectNodes(child, allNodes, splitNodes, leafNodes);
            }
        }
    }

    /**
     *  Collect the statistics of all nodes.
     *  @param nodeID the node id.
     *  @param isLeafNode a boolean value indicating whether the node is a leaf node.
     *  @param nodeSize the size of the node.
     *  @param riskEstimate the risk estimate value of the node.
     *  @param mean the mean value of the node.
     *  @param standardDeviation the standard deviation of the node.
     */
    private void collectStatistics(
            List<Integer> nodeID,
            List<Integer> isLeafNode,
            List<Integer> nodeSize, 
            List<Double> riskEstimate,
            List<Double> mean, 
            List<Double> standardDeviation) {
        
        // The node size is the weighted count cast to int, which drops any fraction. Risk
        // estimates come from every node's statistics, while mean and standard deviation need the
        // continuous statistics subtype.
        for(Node node : allNodes) {
            nodeID.add(node.getId());
            isLeafNode.add(node.isLeaf()?1:0);
            nodeSize.add((int)node.getStatistics().getNF());
            riskEstimate.add(node.getStatistics().getRiskEstimation());
            if(target.isContinuous()) {
                NodeStatisticsContTarget contStats = (NodeStatisticsContTarget)node.getStatistics();
                mean.add(contStats.getMean());
                standardDeviation.add(contStats.getStdDev());
            }
        }
    }
    
    /**
     *  Collect the statistics of all split nodes.
     *  @param nodeID the node id.
     *  @param chiSquare the chi square value.
     *  @param fStatistic the F statistic value. 
     *  @param adjPValue the adjusted p value.
     *  @param df the degrees of freedom.
     *  @param df2 the degrees of freedom 2.
     *  @param effectSize the effect size.
     */
    private void collectStatisticsOfBestSplittingTest(
            List<Integer> nodeID,
            List<Double> chiSquare,
            List<Double> fStatistic, 
            List<Double> adjPValue,
            List<Integer> df, 
            List<Integer> df2,
            List<Double> effectSize) {
        
        // Each split node's predictor, that predictor's split rule and the rule's p-value object
        // supply all the columns. Both degrees of freedom are cast to int, which drops any
        // fraction.
        for(Node node : splitNodes) {
            nodeID.add(node.getId());
            Predictor predictor = node.getSplitVariable();
            SplitRule splitRule = predictor.getSplitRule();
            PValue pValue = splitRule.getPValue();
            chiSquare.add(pValue.getTestStatistic());
            fStatistic.add(pValue.getTestStatistic());
            adjPValue.add(pValue.getPValue());    
            df.add((int)pValue.getDegreesOfFreedom());
            df2.add((int)pValue.getDegreesOfFreedom2());
            effectSize.add(pValue.getEffectSize());                    
        }
    }
    
    /**
     * Create indicators.
     * @param list values to create indicators.
     * @return an indicator array.
     */
    private Tuple2<Integer[], Integer> createIndicators(List<Double> list) {
        Integer[] result = new Integer[list.size()];
        int resultIndex = 0;
        double max = Double.NEGATIVE_INFINITY;
        //the index is searched from the last one,
        //so that on ties the largest index is taken
        for(int i = list.size()-1; i >= 0; i--) {
            // With values 0.6, 0.8, 0.8 the chosen index is 2 and the indicators are 0, 0, 1. If
            // no value exceeds negative infinity, as when all are NaN, index 0 is marked. An empty
            // list yields an empty array and index 0.
            if(list.get(i) > max) {
                max = list.get(i);
                resultIndex = i;
            }
        }
        for(int i = 0; i < result.length; i++) {
            if(i == resultIndex) {
                result[i] = 1;
            } else {
                result[i] = 0;
            }
        }
        return new Tuple2(result, resultIndex);
    }
    
    /**
     * Prune the nodes.
     * @param nodes the nodes to be pruned.
     * @return the remaining nodes.
     */
    private List<Node> pruneNodes(List<Node> nodes) {
        // Condenses a set of nodes: any parent whose direct children are all present replaces
        // them, and this repeats until a pass keeps the size. For example, L1 and L2 (all of P's
        // children) plus M (one of Q's several children) become M, P. A second pass on M, P finds
        // no complete sibling set and returns.
        List<Node> result = new ArrayList<Node>();
        result.addAll(nodes);
        // A single node is never replaced by its parent, even when it is an only child.
        if(nodes.size() > 1) {
            List<Node> parents = collectParents(nodes);
            for(Node node : parents) {
                List<Node> children = node.getDirectChild();
                boolean isSame = true;
                for(Node child : children) {
                    // Membership is tested against the input list, not the result being edited, so
                    // every parent in a pass is judged on the nodes that pass started with.
                    if(!nodes.contains(child)) {
                        isSame = false;
                        break;
                    }
                }
                if(isSame) { 
                    for(Node child : children) {
                        result.remove(child);
                    }
                    result.add(node);
                }
            }
        }
        // Replacing two or more children with one parent shrinks the list and triggers another
        // pass. Replacing an only child keeps the size, so that change alone does not cause
        // another pass.
        if(result.size() != nodes.size()) {
            result = pruneNodes(result);//will not run the for loop if result.size()==1
        }
        return result;
    }
    
    /**
     * Collect all parents.
     * @param nodes the nodes.
     * @return the parents of nodes.
     */
    private List<Node> collectParents(List<Node> nodes) {
        // Returns distinct parents in first-seen order; duplicates are skipped, so each parent is
        // tested once per pass.
        List<Node> result = new ArrayList<Node>();
        for(Node node : nodes) {
            Node nodeParent = node.getParent();
            if(!result.contains(nodeParent)) {
                result.add(nodeParent);
            }
        }
        return result;
    }
    
    /**
     * Collect all rules.
     * @param nodes the nodes.
     * @return all rules.
     */
    @SuppressWarnings("unused")
    private String collectAllRules(List<Node> nodes) {
        StringBuilder result = new StringBuilder();
        if(nodes.size() > 1) {
            for(int i = 0; i < nodes.size(); i++) {
                if(i != 0) {
                    result.append("OR");
                }
                result.append("(" + collectRules(nodes.get(i)) + ")");
            }
        } else if(nodes.size() == 1) {
            result.append(collectRules(nodes.get(0)));
        }
        
        return result.toString();
    }

    /**
     * Collect the rules of node.
     * @param node the node.
     * @return the rules.
     */
    @SuppressWarnings("unused")
    private String collectRules(Node node) {
        StringBuilder result = new StringBuilder();
        if(node.isRoot()) {
            result.append(collectRule(node));
        } else {
            boolean isStart = true;
            while (!node.isRoot()) {
                if(!isStart) {
                    result.insert(0, "AND");
                } else {
                    isStart = false;
                }
                result.insert(0, "(" + collectRule(node) + ")");
                node = node.getParent();
            }
        }
        return result.toString();
    }
    
    /**
     * Collect the ids of the nodes to compile the all rules.
     * @param nodes the nodes.
     * @return the ids of the nodes.
     */
    private String collectAllRulesIds(List<Node> nodes) {
        // Joins the id paths of the given nodes with commas, and an empty list gives an empty
        // string. For example, paths "1 4" and "2 6" give "1 4,2 6".
        StringBuilder result = new StringBuilder();
        if(nodes.size() > 1) {
            for(int i = 0; i < nodes.size(); i++) {
                if(i != 0) {
                    result.append(",");
                }
                result.append(collectRulesIds(nodes.get(i)));
            }
        } else if(nodes.size() == 1) {
            result.append(collectRulesIds(nodes.get(0)));
        }
        
        return result.toString();
    }

    /**
     * Collect the Ids of the nodes to compile the rules.
     * @param node the node.
     * @return the Ids of the nodes to compile the rules.
     */
    private String collectRulesIds(Node node) {
        // The root contributes only its own id. For any other node, ids are collected while
        // walking up to the root, root excluded, and each is put in front, so the path reads from
        // the root's child down; for example, root 0, child 1 and grandchild 4 give "1 4".
        StringBuilder result = new StringBuilder();
        if(node.isRoot()) {
            result.append("" + node.getId());
        } else {
            boolean isStart = true;
            while (!node.isRoot()) {
                if(!isStart) {
                    result.insert(0, " ");
                } else {
                    isStart = false;
                }
                result.insert(0, node.getId() + "");
                node = node.getParent();
            }
        }
        return result.toString();
    }
    
    /**
     * Collect a rule.
     * @param node the node.
     * @return the rule.
     */
    private String collectRule(Node node) {
        String result = "TRUE";
        if(!node.isRoot()) {
            Node nodeParent = node.getParent();
            int index = nodeParent.getDirectChild().indexOf(node);
            
            Predictor predictor = nodeParent.getSplitVariable();
            Key key = predictor.getKey();
            Variable splitVar = varList.getVar(key.getPredictorIndex());
            String name = splitVar.getName();
            Encoder encoder = splitVar.getEncoder();
            
            SplitRule splitRule = predictor.getSplitRule();
            List<MergedCategoryInfo> categoryInfoList = splitRule.getMergedCategoryInfo();
            MergedCategoryInfo categoryInfo = categoryInfoList.get(index);
            int missingValueIndex = predictor.hasMissingValueCategory()?
                    predictor.getEncodedValues().size() - 1 : -1;
            
            List<Integer> indexes = categoryInfo.getMergedCategoryIndex();
            int size = indexes.size();
            if(predictor.isOrdinal()) {
                if(size == 1) {
                    if(missingValueIndex == indexes.get(0)) {
                        result = name + " is missing";
                    } else {
                        int encodedValue = predictor.getEncodedValues(indexes.get(0));
                        if(encodedValue == 0) {
                            result = name + "<="+ encoder.decode(encodedValue);
                        } else if(encodedValue == encoder.getNumOfCategories() - 1) {
                            result = name + ">=" + encoder.decode(encodedValue);
                        } else {
                            result = name + "=" + encoder.decode(encodedValue);
                        }
                    }
                } else if(size > 1) {
                    if(missingValueIndex == indexes.get(size-1)) {
                        if(size == 2) {
                            result = "(" + name + " is missing)";
                            int encodedValue = predictor.getEncodedValues(indexes.get(0));
                            if(encodedValue == 0) {
                                result += "OR(" + name + "<="+ encoder.decode(encodedValue) + ")";
                            } else if(encodedValue == encoder.getNumOfCategories() - 1) {
                                result += "OR(" + name + ">=" + encoder.decode(encodedValue) + ")";
                            } else {
                                result += "OR(" + name + "=" + encoder.decode(encodedValue) + ")";
                            }
                        } else {
                            result = "(" + name + " is missing)";
                            result += "OR(" + encoder.decode(predictor.getEncodedValues(indexes.get(0))) + "<=" + 
                                name + "<=" + encoder.decode(predictor.getEncodedValues(indexes.get(size - 1))) + ")";
                        }
                    } else {
                        result = encoder.decode(predictor.getEncodedValues(indexes.get(0))) + "<=" + name + 
                            "<=" + encoder.decode(predictor.getEncodedValues(indexes.get(size - 1)));
                    }
                }
            } else {
                if(size == 1) {
                    if(missingValueIndex == indexes.get(0)) {
                        result = name + " is missing";
                    } else {
                        result = name + "=" + encoder.decode(predictor.getEncodedValues(indexes.get(0)));
                    }
                } else if(size > 1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for(int i = 0; i < size; i++) {
                        if(i != 0) {
                            stringBuilder.append("OR");
                        }
                        if(missingValueIndex == indexes.get(i)) {
                            stringBuilder.append("(" + name + " is missing)");
                        } else {
                            stringBuilder.append("(" + name + "=" + 
                                    encoder.decode(predictor.getEncodedValues(indexes.get(i))) + ")");
                        }
                    }
                    result = stringBuilder.toString();
                }
            }
        }
        
        return result;
    }
    
    /**
     * Compute the goodness interestingness.
     */
    private Tuple2<Double, Double> computeGoodnessInterestingness() {
        // Returns accuracy and goodness interestingness. The interestingness stays 0.0 unless
        // accuracy reaches the baseline accuracy0, which is the root-only accuracy for a
        // categorical target and 0 for a continuous one.
        double result = 0.0;
        double accuracy = 0.0, accuracy0 = 0.0;
        if(target.isCategorical()) {
            double modeCount = 0.0, totalCount = 0;
            for(Node node : leafNodes) {
                NodeStatisticsCatTarget catStats = (NodeStatisticsCatTarget)node.getStatistics();
                double[] cellFrequency = catStats.getCellFrequency();
                // A leaf is counted correct for the records in its assigned category, so accuracy
                // is the sum of those frequencies over the sum of leaf counts. For example, leaves
                // with 30 of 50 and 40 of 50 give 0.7.
                modeCount += cellFrequency[(int)catStats.getAssignment()];
                totalCount += catStats.getNF();
            }
            accuracy = modeCount / totalCount;
            NodeStatisticsCatTarget catStats = (NodeStatisticsCatTarget)rootNode.getStatistics();
            double[] cellFrequency = catStats.getCellFrequency();
            // The baseline is the share of the root's assigned category, which is what predicting
            // one class for every record achieves; for example, 55 of 100 gives 0.55.
            accuracy0 = cellFrequency[(int)catStats.getAssignment()] / catStats.getNF();
        } else {
            double summary = 0.0;
            for(Node node : leafNodes) {
                NodeStatisticsContTarget contStats = (NodeStatisticsContTarget)node.getStatistics();
                summary += contStats.getNF() * contStats.getVariance() ;
            }
            NodeStatisticsContTarget contStats = (NodeStatisticsContTarget)rootNode.getStatistics();
            // R-square from pooled within-leaf variation: 1 minus the sum of count times variance
            // over the leaves, divided by the same product for the root. For example, a root of
            // 100 × 4 = 400 and leaves of 50 × 2 + 50 × 1 = 150 give 1 − 0.375 = 0.625.
            accuracy = summary / (contStats.getNF() * contStats.getVariance());
            accuracy = 1 - accuracy;
        }
        // Accuracy is mapped through a monotone cubic curve from (accuracy0, 0) to (1, 1), so the
        // baseline scores 0 and perfect accuracy scores 1; with a baseline of 0.55, accuracy 0.55
        // maps to 0 and 1.0 maps to 1.
        if(accuracy >= accuracy0) {
            List<Double> distThresholds = new ArrayList<Double>(2);//interval points
            distThresholds.add(accuracy0);
            distThresholds.add(1d);
            List<Double> interScores = new ArrayList<Double>(2);   //key points
            interScores.add(0d);
            interScores.add(1d);
            result = InterpolationAlgorithms.monotoneCubicInterpolation(distThresholds, interScores, accuracy);
        } 
        
        return new Tuple2(accuracy, result);
    }
    
    /**
     * double[] to long[].
     * @param array the double array.
     * @return the long array.
     */
    private static long[] double2Long(double[] array) {
        long[] result = null;
        if(array != null) {
            result = new long[array.length];
            for(int i = 0; i < array.length; i++) {
                // Each value is cast, which truncates toward zero, so 3.9 becomes 3; a null array
                // gives null.
                result[i] = (long) array[i];
            }
        }
        return result;
    }
    
    /*
     *=============================================================================================
     *
     *                             Interestingness Computer
     *
     *=============================================================================================
    */
    
    /**
     * CHAID predictive models generate statistical goodness and interestingness, and the like measures.
     *  
     */
    private interface InterestingnessComputer {
        /**
         * Compute the statistical goodness and interestingness, and the like measures.
         * @return true if the computation succeeds, otherwise false.
         */
        boolean compute();
        /**
         * Export the computation results to StatXML.
         * @param xmlWriter the StreamWriter.
         */
        void export(XMLStreamWriter xmlWriter) throws XMLStreamException;
        /**
         * Get the interestingness.
         * @return the interestingness.
         */
        Double[] getInterestingness();
    }
    
    /**
     * Goodness and interestingness computer for categorical target.
     */
    private class Interestingness4CatTarget implements InterestingnessComputer {
        /** Settings. */
        private Settings settings;
        /** Target. */
        private Variable target;
        /** All leaf nodes. */
        private List<Node> leafNodes;
        /** nodeID of All leaf nodes. */
        private ArrayList<Integer> nodeID;
        /** isSignificantNode. */
        private ArrayList<Integer> isSignificantNode;
        /** Chi square. */
        private ArrayList<Double> chiSquare;
        /** P-Value. */
        private ArrayList<Double> pValue;
        /** Degrees of freedom. */
        private ArrayList<Integer> df;
        /** Effect size. */
        private ArrayList<Double> effectSize;
        /** Interestingness. */
        private ArrayList<Double> interestingness;
        /** Influential categories. */
        private ArrayList<Integer> inflCategs;
        /** Whether each influential category is high.*/
        private ArrayList<Boolean> isHighCateg;
        /** Chi square of any categories. */
        private ArrayList<Double> categChiSq;
        /** P-values of any categories. */
        private ArrayList<Double> categPVal;
        /** Effect sizes of any categories. */
        private ArrayList<Double> categEffSize;
        /** nodeID of Influential category. */
        private ArrayList<Integer> nodeIDOfIC;
        /** Influential category. */
        private ArrayList<Integer> influentialCategory;
        /** Chi square values of influential category. */
        private ArrayList<Double> chiSquareOfIC;
        /** Adjusted p value. */
        private ArrayList<Double> adjPValue;
        /** Degrees of freedom of influential category. */
        private ArrayList<Integer> dfOfIC;
        /** Effect size of influential category. */
        private ArrayList<Double> effectSizeOfIC;
        /** Interestingness of influential category. */
        private ArrayList<Double> interestingnessOfIC;
        /** lowOrHigh of influential category. */
        private ArrayList<Integer> lowOrHigh;
        /**
         * Constructor of Goodness and interestingness computer for target of categorical type. 
         * @param settings the settings.
         * @param target the target.
         * @param leafNodes all leaf nodes.
         */
        public Interestingness4CatTarget(Settings settings, Variable target, List<Node> leafNodes) {
            // Only references are kept here; every result list is created by compute, so export
            // and getInterestingness rely on compute having run.
            this.settings = settings;
            this.target = target;
            this.leafNodes = leafNodes;
        }
        /**
         * Compute the statistical goodness and interestingness, and the like measures.
         * @return true if the computation succeeds, otherwise false.
         */
        public boolean compute() {
            if(!target.isCategorical()) {
                return false;
            }
        
            // Builds the same leaf-by-category frequency matrix as the mode table, then lets the
            // grouping find significant cells at the configured significance level. findSigCells
            // must run before isCellSignif and the significant-cell getters below.
            int nNodes = leafNodes.size();
            int nCats = target.getEncoder().getNumOfCategories();
            DenseRectMatrix mNRecs = new DenseRectMatrix(nNodes, nCats);
            double[] mat = mNRecs.getMatrix(); 
            for(int i = 0; i < nNodes; i++) {
                Node node = leafNodes.get(i);
                NodeStatisticsCatTarget nodeStats = (NodeStatisticsCatTarget)node.getStatistics();
                System.arraycopy(nodeStats.getCellFrequency(), 0, mat, i * nCats, nCats);
            }
            ACCategGrouping4CatTarget categGrouping = new ACCategGrouping4CatTarget(mNRecs);
            categGrouping.setSigLevel(settings.getSignificanceLevel());
            categGrouping.findSigCells();

            this.nodeID = new ArrayList<Integer>(nNodes);
            this.isSignificantNode = new ArrayList<Integer>(nNodes);
            this.chiSquare = new ArrayList<Double>(nNodes);
            this.pValue = new ArrayList<Double>(nNodes);
            this.df = new ArrayList<Integer>(nNodes);
            this.effectSize = new ArrayList<Double>(nNodes);
            this.interestingness = new ArrayList<Double>(nNodes);
            
            //influential category information
            this.inflCategs = new ArrayList<Integer>();
            this.isHighCateg = new ArrayList<Boolean>();
            this.categChiSq = new ArrayList<Double>();
            this.categPVal = new ArrayList<Double>();
            this.categEffSize = new ArrayList<Double>();
            this.nodeIDOfIC = new ArrayList<Integer>(nNodes);
            this.influentialCategory = new ArrayList<Integer>(nNodes);
            this.chiSquareOfIC = new ArrayList<Double>(nNodes);
            this.adjPValue = new ArrayList<Double>(nNodes);
            this.dfOfIC = new ArrayList<Integer>(nNodes);
            this.effectSizeOfIC = new ArrayList<Double>(nNodes);
            this.interestingnessOfIC = new ArrayList<Double>(nNodes);
            this.lowOrHigh = new ArrayList<Integer>();
            
            // Effect sizes 0, 0.04, 0.36 and 1 map to interestingness 0, 0.33, 0.67 and 1, so an
            // effect size of 0.36 scores 0.67. Values outside that range are left to the
            // interpolator's outside handling.
            List<Double> distThresholds = new ArrayList<Double>(4);     //An ascending sequence of Effect Size threshold values that mark the boundaries of a number of intervals.
            distThresholds.add(0.0);
            distThresholds.add(0.04);
            distThresholds.add(0.36);
            distThresholds.add(1.0);
            List<Double> interScores = new ArrayList<Double>(4);        // The key points of Monotone Cubic Interpolation function: the interestingness index. 
            interScores.add(0.0);
            interScores.add(0.33);
            interScores.add(0.67);
            interScores.add(1.0);
            MonotoneCubicInterpolation monotoneCubicInterpolation = new MonotoneCubicInterpolation();
            monotoneCubicInterpolation.setDistinctThresholdValues(distThresholds, interScores);
            monotoneCubicInterpolation.setHandleOutside(true);

            // sigIndex counts the significant leaves seen so far and indexes the grouping's
            // significant-cell results, which are therefore read in leaf order; it advances only
            // for significant leaves.
            int sigIndex = 0;
            for(int i = 0; i < nNodes; i++) {
                Node node = leafNodes.get(i);
                nodeID.add(node.getId());
                if(categGrouping.isCellSignif(i)) {
                    isSignificantNode.add(1);//sig node  
                    chiSquare.add(categGrouping.getSigCellChiSq(sigIndex));
                    df.add(nCats - 1);
                    pValue.add(categGrouping.getSigCellPValue(sigIndex));
                    effectSize.add(categGrouping.getSigCellEffSize(sigIndex));
                    interestingness.add(monotoneCubicInterpolation.calcMonotoneCubicInterpolation(categGrouping.getSigCellEffSize(sigIndex)));
                    sigIndex++;
                }else{
                    // Non-significant leaves still get a row, with NaN statistics, so every column
                    // stays aligned with nodeID; df is still nCats - 1.
                    isSignificantNode.add(0);//noSig node
                    chiSquare.add(Double.NaN);
                    df.add(nCats - 1);
                    pValue.add(Double.NaN);
                    effectSize.add(Double.NaN);
                    interestingness.add(Double.NaN);
                }
                // The grouping fills the passed lists with the leaf's influential categories and
                // their tests, and a -1 result skips the leaf. One row per list entry is appended,
                // each with 1 degree of freedom and with lowOrHigh set to the UNUSUALHIGH or
                // UNUSUALLOW ordinal according to isHighCateg.
                if(categGrouping.findInflCategs(i, inflCategs, isHighCateg, categChiSq, categPVal, categEffSize) != -1){
                    for(int j = 0; j < inflCategs.size(); j++) {
                        nodeIDOfIC.add(node.getId());
                        influentialCategory.add(inflCategs.get(j));
                        chiSquareOfIC.add(categChiSq.get(j));
                        adjPValue.add(categPVal.get(j));
                        dfOfIC.add(1);
                        effectSizeOfIC.add(categEffSize.get(j));
                        interestingnessOfIC.add(monotoneCubicInterpolation.calcMonotoneCubicInterpolation(categEffSize.get(j)));
                        lowOrHigh.add(isHighCateg.get(j)?DataInterestInsights.UnusualInsight.UNUSUALHIGH.ordinal():DataInterestInsights.UnusualInsight.UNUSUALLOW.ordinal());
                    }               
                }
            }
           
            return true;
        }
        /**
         * Export the computation results to StatXML.
         * @param xmlWriter the StreamWriter.
         */
        public void export(XMLStreamWriter xmlWriter) throws XMLStreamException {
            // The significant-leaf table has one row per leaf, in leafNodes order.
            xmlWriter.writeStartElement("MultivariateData");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Significant leaf nodes");

            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "nodeID", nodeID.toArray(), 0);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "isSignificantNode", isSignificantNode.toArray(), 0);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "chiSquare", chiSquare.toArray(), 1);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "pValue", pValue.toArray(), 1);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "df", df.toArray(), 0);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "effectSize", effectSize.toArray(), 1);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "interestingness", interestingness.toArray(), 1);
            
            xmlWriter.writeEndElement();
            
            // The influential category table is written only when the target does not have exactly
            // two categories. Its category indices go through writeCategories to become values.
            if(target.getEncoder().getNumOfCategories() != 2) {
                xmlWriter.writeStartElement("MultivariateData");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Influential categories");
                
                StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "nodeID", nodeIDOfIC.toArray(), 0);
                writeCategories(xmlWriter, "influentialCategory", influentialCategory);
                StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "chiSquare", chiSquareOfIC.toArray(), 1);
                StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "adjPValue", adjPValue.toArray(), 1);
                StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "df", dfOfIC.toArray(), 0);
                StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "effectSize", effectSizeOfIC.toArray(), 1);
                StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "interestingness", interestingnessOfIC.toArray(), 1);
                StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "lowOrHigh", lowOrHigh.toArray(), 0);
                
                xmlWriter.writeEndElement();       
            }
        }
        /**
         * Get the interestingness.
         * @return the interestingness.
         */
        public Double[] getInterestingness() {
            // Returns a new array of the per-leaf values in leafNodes order, with NaN for
            // non-significant leaves; it is usable only after compute.
            return interestingness.toArray(new Double[interestingness.size()]);
        }
    }
    
    /**
     * Goodness and interestingness computer for continuous target.
     */
    private class Interestingness4ContTarget implements InterestingnessComputer {
        /** Settings. */
        private Settings settings;
        /** Target. */
        private Variable target;
        /** All leaf nodes. */
        private List<Node> leafNodes;
        /** nodeID of All leaf nodes. */
        private ArrayList<Integer> nodeID;
        /** nodeID of All leaf nodes for outliers. */
        private ArrayList<Integer> nodeID2;
        /** Mean group. */
        private ArrayList<Integer> meanGroup;
        /** T statistic. */
        private ArrayList<Double> tStatistic;
        /** P-value. */
        private ArrayList<Double> pValue;
        /** Degrees of freedom. */
        private ArrayList<Integer> df;
        /** lowOrHigh. */
        private Integer[] lowOrHigh;
        /** outlierStrength. */
        private Double[] outlierStrength;
        /** interestingness. */
        private Double[] interestingness;
        /** High mean group. */
        private ArrayList<Integer> alHigh;
        /** Low mean group. */
        private ArrayList<Integer> alLow;
        /** Middle mean group. */
        private ArrayList<Integer> alMiddle;
        /** T values of the high mean group. */
        private ArrayList<Double> tValuesHigh;
        /** T values of the low mean group. */
        private ArrayList<Double> tValuesLow;
        /** P values of the high mean group. */
        private ArrayList<Double> pValuesHigh;
        /** P values of the low mean group. */
        private ArrayList<Double> pValuesLow;
        /** Unusual high categories. */
        private ArrayList<Integer> alUnusualHigh;
        /** Unusual low categories. */
        private ArrayList<Integer> alUnusualLow;
        /**
         * Constructor of Goodness and interestingness computer for target of continuous type. 
         * @param settings the settings.
         * @param target the target.
         * @param leafNodes all leaf nodes.
         */
        public Interestingness4ContTarget(Settings settings, Variable target, List<Node> leafNodes) {
            this.settings = settings;
            this.target = target;
            this.leafNodes = leafNodes;
        }
        /**
         * Compute the statistical goodness and interestingness, and the like measures.
         * @return true if the computation succeeds, otherwise false.
         */
        public boolean compute() {
            if(!target.isContinuous()) {
                return false;
            }
            
            int nNodes = leafNodes.size();
            // nodeID lists rows of the mean group table, ordered by group, while nodeID2 lists
            // leaves in leafNodes order for the outlier table.
            this.nodeID = new ArrayList<Integer>(nNodes);
            this.nodeID2 = new ArrayList<Integer>(nNodes);
            this.meanGroup = new ArrayList<Integer>(nNodes);
            this.tStatistic = new ArrayList<Double>(nNodes);
            this.pValue = new ArrayList<Double>(nNodes);
            this.df = new ArrayList<Integer>(nNodes);
            this.lowOrHigh = new Integer[nNodes];
            this.outlierStrength = new Double[nNodes];
            this.interestingness = new Double[nNodes];
            // Arrays indexed by leaf start as NORMAL and missing, so leaves never marked unusual
            // keep those defaults.
            Arrays.fill(lowOrHigh, DataInterestInsights.UnusualInsight.NORMAL.ordinal());
            Arrays.fill(outlierStrength, MissingValue.getMissing());
            Arrays.fill(interestingness, MissingValue.getMissing());
             
            // Per-leaf variance, mean and weighted count are gathered in leafNodes order. The
            // grouping returns positions in these arrays, which also index leafNodes.
            double[] variances = new double[nNodes];
            double[] means = new double[nNodes];
            double[] counts = new double[nNodes];
            for(int i = 0; i < nNodes; i++) {
                Node node = leafNodes.get(i);
                nodeID2.add(node.getId());
                NodeStatisticsContTarget contStats = (NodeStatisticsContTarget)node.getStatistics();
                variances[i] = contStats.getVariance();
                means[i] = contStats.getMean();
                counts[i] = contStats.getNF();
            }
            ACCategGrouping categGrouping = new ACCategGrouping(variances, means, counts, settings.getSignificanceLevel()); 
            
            alHigh = new ArrayList<Integer>();
            alLow = new ArrayList<Integer>();
            alMiddle = new ArrayList<Integer>();
            tValuesHigh = new ArrayList<Double>();
            tValuesLow = new ArrayList<Double>();
            pValuesHigh = new ArrayList<Double>();
            pValuesLow = new ArrayList<Double>();
            // The grouping fills the high, low and middle index lists, then the t and p values.
            // Each side's t and p lists are read at the same positions as that side's index list.
            categGrouping.getCategGroups(alHigh, alLow, alMiddle);
            categGrouping.getTValues(tValuesHigh, tValuesLow);
            categGrouping.getPValues(pValuesHigh, pValuesLow);
            //low
            for(int i = alLow.size() - 1; i >= 0; i--) {
                //low mean value
                nodeID.add(leafNodes.get(alLow.get(i)).getId());
                // Low leaves are emitted from the last list position to the first, then middle
                // leaves, then high leaves, so rows run low, middle, high. Low and high rows share
                // the grouping's single degrees-of-freedom value.
                meanGroup.add(DataInterestInsights.GroupInsight.LOW.ordinal());
                tStatistic.add(tValuesLow.get(i));
                pValue.add(pValuesLow.get(i));
                df.add((int)categGrouping.getDF());
            }
            //middle
            for(int i = alMiddle.size() - 1; i >= 0; i--) {//middle mean value
                nodeID.add(leafNodes.get(alMiddle.get(i)).getId());
                meanGroup.add(DataInterestInsights.GroupInsight.MIDDLE.ordinal());
                // Middle leaves have no test, so t and p are missing and df is null; export writes
                // that null as a dot.
                tStatistic.add(MissingValue.getMissing());
                pValue.add(MissingValue.getMissing());
                df.add(null);
            }
            //high
            for(int i = alHigh.size() - 1; i >= 0; i--) {//high mean value
                nodeID.add(leafNodes.get(alHigh.get(i)).getId());
                meanGroup.add(DataInterestInsights.GroupInsight.HIGH.ordinal());
                tStatistic.add(tValuesHigh.get(i));
                pValue.add(pValuesHigh.get(i));
                df.add((int)categGrouping.getDF());
            }
            
            alUnusualHigh = new ArrayList<Integer>();
            alUnusualLow = new ArrayList<Integer>();
            // A leaf that appears in both unusual lists ends up UNUSUALLOW, because the low loop
            // runs last.
            categGrouping.getUnusualCategs(alUnusualHigh, alUnusualLow);
            for(Integer index : alUnusualHigh) {
                lowOrHigh[index] = DataInterestInsights.UnusualInsight.UNUSUALHIGH.ordinal();
            }
            for(Integer index : alUnusualLow) {
                lowOrHigh[index] = DataInterestInsights.UnusualInsight.UNUSUALLOW.ordinal();
            }
            
            // Outlier strength is a robust z-score of each leaf mean against the median of leaf
            // means, scaled by 1.4826 times the median absolute deviation. When that deviation is
            // at most 1E-12, 1.253314 times the mean absolute deviation is used instead. For
            // example, mean 12, median 10 and deviation 1 give 2 / 1.4826 ≈ 1.35.
            double mad = categGrouping.getMedianOfAbsoluteDeviation();
            double median = categGrouping.getMedianOfMeans();
            double meanAD = categGrouping.getMeanAD();
            List<Double> distThresholds = new ArrayList<Double>(4);     //An ascending sequence of IS threshold values that mark the boundaries of a number of intervals.
            distThresholds.add(0.0);
            distThresholds.add(2.0);
            distThresholds.add(3.0);
            distThresholds.add(Double.POSITIVE_INFINITY);
            List<Double> interScores = new ArrayList<Double>(4);        // The key points of Monotone Cubic Interpolation function: the interestingness index. 
            interScores.add(0.0);
            interScores.add(0.33);
            interScores.add(0.67);
            interScores.add(1.0);
            MonotoneCubicInterpolation monotoneCubicInterpolation = new MonotoneCubicInterpolation();
            monotoneCubicInterpolation.setDistinctThresholdValues(distThresholds, interScores);
            monotoneCubicInterpolation.setHandleOutside(true);
            for(int i = 0; i < nNodes; i++) {
                if(Math.abs(mad) <= 1E-12) {
                    outlierStrength[i] = (means[i] - median) / (1.253314 * meanAD);
                } else {
                    outlierStrength[i] = (means[i] - median) / (1.4826 * mad);
                }
                // The absolute strength is interpolated through 0, 2, 3 and infinity to 0, 0.33,
                // 0.67 and 1, so a strength of +2 or -2 scores 0.33 and +3 or -3 scores 0.67,
                // regardless of sign.
                interestingness[i] = monotoneCubicInterpolation.calcMonotoneCubicInterpolation(Math.abs(outlierStrength[i]));
            }
            
            return true;
        }
        /**
         * Export the computation results to StatXML.
         * @param xmlWriter the StreamWriter.
         */
        public void export(XMLStreamWriter xmlWriter) throws XMLStreamException {
            // Rows of the mean group table follow the low, middle, high order set in compute.
            xmlWriter.writeStartElement("MultivariateData");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Leaf node mean groups");

            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "nodeID", nodeID.toArray(), 0);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "meanGroup", meanGroup.toArray(), 0);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "tStatistic", tStatistic.toArray(), 1);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "pValue", pValue.toArray(), 1);
            
            // df may hold nulls for middle rows, so it is written by hand as space-separated text
            // with a dot for each null. For example, 5, null, 5 becomes "5 . 5 ", with the element
            // count taken from df.size().
            StringBuilder content = new StringBuilder();
            for(Integer d : df) {
                if(d == null) {
                    content.append(". ");
                } else {
                    content.append(Integer.toString(d) + " ");
                }
            }
            xmlWriter.writeStartElement("Coordinates");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "df");
            XMLHelper.writeArrayElement(xmlWriter, "int", df.size(), content.toString());
            xmlWriter.writeEndElement();                //Coordinates END
             
            xmlWriter.writeEndElement();
             
             // The outlier table has one row per leaf in leafNodes order, using nodeID2 and the
             // arrays filled by compute.
             xmlWriter.writeStartElement("MultivariateData");
             XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Leaf node mean outliers");
             
             StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "nodeID", nodeID2.toArray(), 0);
             StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "lowOrHigh", lowOrHigh, 0);
             StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "outlierStrength", outlierStrength, 1);
             StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "interestingness", interestingness, 1);
             
             xmlWriter.writeEndElement();
        }
        /**
         * Get the interestingness.
         * @return the interestingness.
         */
        public Double[] getInterestingness() {
            // Returns the internal array itself, in leafNodes order, so a caller's changes to it
            // would also show up in export.
            return interestingness;
        }
    }
}
