/*
 * Writes pieces of a PMML document for a regression model onto a StAX XMLStreamWriter that the
 * caller owns and positions. Each public static method emits one element, or a small nested group,
 * at the writer's current position, so the caller decides the order of elements and must already
 * have opened the right parent. Composite methods delegate to the single-element ones:
 * exportMiningSchema calls exportMiningField once per variable, exportLiftData packs the lift
 * entries into four parallel arrays for the coordinate and boundary writers,
 * exportModelExplaination combines the quality attributes with lift data, and exportParamMatrix
 * calls exportPCell once per parameter. Most methods return without writing anything when the
 * writer or their key inputs are null or empty. The class holds no fields, so calls share no state
 * beyond the writer passed in.
 */
package com.qualara.ac.acregres;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmath.output.GainsChart;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * <p>
 * class: RegPMMLExporter
 * Description: Regression PMML exporter class for regression model.
 * 
 */
public class RegPMMLExporter
{

    /**
     * Constructor.
     * 
     * 
     */
    public RegPMMLExporter()
    {
        // Instances carry no state; every method is static, so an instance is not needed to use
        // any of them.
        super();
    }

    /**
     * Export <Header> element.
     * 
     * @param xmlWriter
     * @param appInfo
     * @param engineName
     */
    public static void exportPMMLHeader(XMLStreamWriter xmlWriter, ApplicationInfo appInfo, String engineName)
    {
        // With no writer or no application info, the Header element is left out entirely. A null
        // engineName is still passed through to the helper.
        if (xmlWriter == null || appInfo == null)
        {
            return;
        }

        // Locale.ENGLISH keeps the day and month names in English whatever the default locale is.
        // In this pattern k is the hour from 1 to 24, so midnight prints as 24, and minutes and
        // seconds are not zero-padded, so five minutes past the hour prints as 5.
        SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM d k:m:s y", Locale.ENGLISH);
        // The timestamp is the wall-clock time of the export, so two exports of the same model
        // produce different headers.
        long currentTimeInMillis = new Date().getTime();
        String currentTime = formatter.format(currentTimeInMillis);

        PMMLHelper.writeHeaderElement(xmlWriter, appInfo, engineName, currentTime);
    }

    /**
     * get the dependent variable
     * 
     * @param regSettings
     * @param varList
     * 
     * @return Variable
     */
    public static Variable getTargetVariable(VarList varList, RegSettings regSettings)
    {
        // Stays null when either argument is null. Callers such as
        // addGeneralRegressionModelAttributes, exportMiningSchema and exportAnova treat a null
        // target as a reason to skip their output.
        Variable targetVar = null;

        if (regSettings != null && varList != null)
        {
            targetVar = varList.getVar(regSettings.getDependent());
        }
        return targetVar;
    }

    /**
     * Add model attributes for <GeneralRegressionModel>.
     * 
     * @param xmlWriter
     * @param targetVar
     * @param modelType
     * @param modelName
     * @param algorithmName
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void addGeneralRegressionModelAttributes(
                    XMLStreamWriter xmlWriter,
                    Variable targetVar,
                    String modelType,
                    String modelName,
                    String algorithmName)
                    throws XMLStreamException
    {
        // A null target returns before any attribute is written, so the element the caller opened
        // gets none of these attributes.
        if (xmlWriter == null || targetVar == null)
        {
            return;
        }

        // These attributes land on the element the caller most recently started. StAX accepts
        // attributes only before any child content, so this must run straight after that
        // writeStartElement.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType",
                        modelType);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetVariableName",
                        targetVar.getName());

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelName", modelName);
        XMLHelper
                        .writeAttributeIfNotEmpty(xmlWriter, "algorithmName",
                                        algorithmName);

        //The functionName maps to targetVar(dependent), either continuous or classification
        if (targetVar.isContinuous())
        {
            // The continuous check runs first and wins. A target that is neither continuous nor
            // categorical gets no functionName attribute.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName",
                            "regression");
        }
        else if (targetVar.isCategorical())
        {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName",
                            "classification");
        }
    }

    /**
     * Export<Extension> element for model ID.
     * 
     * @param xmlWriter
     * @param modelID
     *            the integer id
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportExtensionWithModelID(XMLStreamWriter xmlWriter, int modelID) throws XMLStreamException
    {
        // A negative id counts as absent and writes nothing; zero is still exported.
        if (xmlWriter == null || modelID < 0)
        {
            return;
        }

        // Writes one self-contained Extension element with a fixed extender and name. For example,
        // modelID 7 gives the attributes extender, name=modelID and value=7.
        xmlWriter.writeStartElement("Extension");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "extender", "qualara.com");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "modelID");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", Integer.valueOf(modelID));
        xmlWriter.writeEndElement();
    }

    /**
     * Export <MiningField> element.
     * 
     * @param xmlWriter
     * @param name
     * @param usageType
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportMiningField(XMLStreamWriter xmlWriter, String name, String usageType)
                    throws XMLStreamException
    {
        if (xmlWriter == null)
        {
            return;
        }

        // exportMiningSchema passes a null usageType for input variables, so only the target field
        // is given the predicted usage.
        xmlWriter.writeStartElement("MiningField");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "usageType", usageType);
        xmlWriter.writeEndElement();
    }

    /**
     * Export <MiningField> element.
     * 
     * @param xmlWriter
     * @param attributeName
     * @param attributeValue
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportMiningField(XMLStreamWriter xmlWriter, List<String> attributeName, List<Object> attributeValue)
                    throws XMLStreamException
    {
        if (xmlWriter == null)
        {
            return;
        }

        xmlWriter.writeStartElement("MiningField");
        // Names and values are paired by index, so both lists must be the same size. If either is
        // null or the sizes differ, an empty MiningField with no attributes is still written. For
        // example, names [name, usageType] and values [x, active] give two attributes.
        if (attributeName != null && attributeValue != null && attributeName.size() == attributeValue.size())
        {
            for (int i = 0; i < attributeName.size(); i++)
            {
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, attributeName.get(i), attributeValue.get(i));
            }

        }
        xmlWriter.writeEndElement();
    }

    /**
     * 
     * @param xmlWriter
     * @param targetVar
     * @param varList
     * @param inputVarIndexes
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportMiningSchema(
                    XMLStreamWriter xmlWriter,
                    Variable targetVar,
                    VarList varList,
                    List<Integer> inputVarIndexes)
                    throws XMLStreamException
    {
        // && binds tighter than ||, so this returns when the writer is null, when varList is null,
        // or when there are neither inputs nor a target. A schema with only inputs, or only a
        // target, is still written.
        if (xmlWriter == null || varList == null
                        || (inputVarIndexes == null || inputVarIndexes.isEmpty()) && targetVar == null)
        {
            return;
        }

        xmlWriter.writeStartElement("MiningSchema");

        //first the inputs
        if (inputVarIndexes != null)
        {
            for (Integer varIndex : inputVarIndexes)
            {
                // Each index is resolved through varList, and fields appear in the order of
                // inputVarIndexes.
                Variable var = varList.getVar(varIndex);
                exportMiningField(xmlWriter, var.getName(), null);
            }
        }

        // The target field always comes after all the inputs and is the only one marked predicted.
        if (targetVar != null)
        {
            //then the outputs
            exportMiningField(xmlWriter, targetVar.getName(), "predicted");
        }
        xmlWriter.writeEndElement();
    }

    /**
     * 
     * @param xmlWriter
     * @param attributeName
     * @param attributeValue
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportMiningSchema(
                    XMLStreamWriter xmlWriter,
                    List<List<String>> attributeName,
                    List<List<Object>> attributeValue)
                    throws XMLStreamException
    {
        // attributeValue is not checked here and is read at every index i, so it must be non-null
        // and at least as long as attributeName.
        if (xmlWriter == null || attributeName == null || attributeName.isEmpty())
        {
            return;
        }

        xmlWriter.writeStartElement("MiningSchema");

        for (int i = 0; i < attributeName.size(); i++)
        {
            // Each inner pair of lists becomes one MiningField. A pair whose sizes differ yields a
            // MiningField with no attributes.
            exportMiningField(xmlWriter, attributeName.get(i), attributeValue.get(i));
        }

        xmlWriter.writeEndElement();
    }

    /**
     * 
     * @param xmlWriter
     * @param type
     * @param sumOfSquares
     * @param degreeOfFreedom
     * @param meanOfSquares
     * @param fValue
     * @param pValue
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportAnnovRowElement(
                    XMLStreamWriter xmlWriter,
                    String type,
                    double sumOfSquares,
                    double degreeOfFreedom,
                    double meanOfSquares,
                    double fValue,
                    double pValue)
                    throws XMLStreamException
    {
        // There is no null check, so the writer must be non-null. The statistics are written in
        // alphabetical order, and each one only when it is not missing. The type attribute is then
        // written unconditionally, so type must be non-null.
        xmlWriter.writeStartElement("AnovaRow");

        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "degreesOfFreedom", degreeOfFreedom);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "fValue", fValue);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "meanOfSquares", meanOfSquares);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "pValue", pValue);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "sumOfSquares", sumOfSquares);

        //this is required

        xmlWriter.writeAttribute("type", type);
        xmlWriter.writeEndElement();

    }

    /**
     * 
     * @param xmlWriter
     * @param targetVar
     * @param regAnova
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportAnova(XMLStreamWriter xmlWriter, Variable targetVar, RegANOVA regAnova)
                    throws XMLStreamException
    {
        // If any of the three arguments is null, no Anova element is written.
        if (xmlWriter == null || targetVar == null || regAnova == null)
        {
            return;
        }

        xmlWriter.writeStartElement("Anova");

        // Rows are written in the order model, error, total, and a null row is simply omitted. The
        // PMML type value is the toString text of the row's Etype value.
        RegANOVARow row = regAnova.getANOVARowOfModel();
        if (row != null)
        {
            //map group Tag name to Type
            exportAnnovRowElement(xmlWriter, row.getEtype().toString(), row.getSumOfSquares(),
                            row.getDegreeOfFreedom(), row.getMeanOfSquares(), row.getfValue(), row.getpValue());
        }

        // The same local variable is reused for the error row.
        row = regAnova.getANOVARowOfError();
        if (row != null)
        {
            //map group Tag name to Type
            exportAnnovRowElement(xmlWriter, row.getEtype().toString(), row.getSumOfSquares(),
                            row.getDegreeOfFreedom(), row.getMeanOfSquares(), row.getfValue(), row.getpValue());

        }

        // The total row is last, so it closes the table.
        row = regAnova.getANOVARowOfTotal();
        if (row != null)
        {
            //map group Tag name to Type
            exportAnnovRowElement(xmlWriter, row.getEtype().toString(), row.getSumOfSquares(),
                            row.getDegreeOfFreedom(), row.getMeanOfSquares(), row.getfValue(), row.getpValue());
        }

        xmlWriter.writeEndElement();
    }

    /**
     * 
     * @param xmlWriter
     * @param targetVar
     * @param regAnova
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportUnivariateStatsForAnova(
                    XMLStreamWriter xmlWriter,
                    Variable targetVar,
                    RegANOVA regAnova)
                    throws XMLStreamException
    {
        if (xmlWriter == null || targetVar == null || regAnova == null)
        {
            return;
        }

        // Wraps the Anova table in a UnivariateStats element whose field is the target's name. The
        // null checks here match those in exportAnova, so once this element is opened the Anova
        // child is always written.
        xmlWriter.writeStartElement("UnivariateStats");
        xmlWriter.writeAttribute("field", targetVar.getName());
        RegPMMLExporter.exportAnova(xmlWriter, targetVar, regAnova);

        xmlWriter.writeEndElement();
    }

    /**
     * 
     * @param xmlWriter
     * @param numberOfRecords
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportXCoordinates(XMLStreamWriter xmlWriter, int[] numberOfRecords)
                    throws XMLStreamException
    {

        // Neither this method nor the other three array writers below checks for null. They rely
        // on exportLiftData to pass a live writer and non-null arrays.
        xmlWriter.writeStartElement("XCoordinates");
        XMLHelper.writeArrayElement(xmlWriter, numberOfRecords);

        xmlWriter.writeEndElement();
    }

    /**
     * Export <YCoordinates> element.
     * 
     * @param xmlWriter
     * @param numberOfOkRecords
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportYCoordinates(XMLStreamWriter xmlWriter, int[] numberOfOkRecords)
                    throws XMLStreamException
    {
        xmlWriter.writeStartElement("YCoordinates");
        XMLHelper.writeArrayElement(xmlWriter, numberOfOkRecords);
        xmlWriter.writeEndElement();
    }

    /**
     * Export <BoundaryValues> element.
     * 
     * @param xmlWriter
     * @param limitValues
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportBoundaryValues(XMLStreamWriter xmlWriter, double[] limitValues) throws XMLStreamException
    {
        xmlWriter.writeStartElement("BoundaryValues");
        XMLHelper.writeArrayElement(xmlWriter, limitValues);
        xmlWriter.writeEndElement();
    }

    /**
     * Export<BoundaryValueMeans> element.
     * 
     * @param xmlWriter
     * @param meanValues
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportBoundaryValueMeans(XMLStreamWriter xmlWriter, double[] meanValues)
                    throws XMLStreamException
    {
        xmlWriter.writeStartElement("BoundaryValueMeans");
        XMLHelper.writeArrayElement(xmlWriter, meanValues);
        xmlWriter.writeEndElement();
    }

    /**
     * Export <LiftData> element.
     * 
     * @param xmlWriter
     * @param liftData
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportLiftData(XMLStreamWriter xmlWriter, List<GainsChart.LiftInfo> liftData)
                    throws XMLStreamException
    {
        // A null list writes nothing. An empty list still writes the full LiftData, ModelLiftGraph
        // and LiftGraph nesting, with four empty arrays.
        if (xmlWriter == null || liftData == null)
        {
            return;
        }

        // The four arrays are parallel: index i in each holds a value from the same lift entry.
        int count = liftData.size();
        int[] XCoordinates = new int[count];
        int[] YCoordinates = new int[count];

        double[] BoundaryValues = new double[count];
        double[] BoundaryValueMeans = new double[count];

        for (int i = 0; i < count; i++)
        {
            GainsChart.LiftInfo liftInfo = liftData.get(i);
            XCoordinates[i] = liftInfo.getNumOfRecords();
            // The (int) cast truncates any fractional count toward zero, so 12.7 becomes 12.
            YCoordinates[i] = (int) liftInfo.getNumOfOKs();

            BoundaryValues[i] = liftInfo.getLimitValue();
            BoundaryValueMeans[i] = liftInfo.getMeanValue();
        }

        // Three nested elements are opened here and closed by the three writeEndElement calls
        // after the arrays.
        xmlWriter.writeStartElement("LiftData");
        xmlWriter.writeStartElement("ModelLiftGraph");
        xmlWriter.writeStartElement("LiftGraph");

        // The child order is X coordinates, Y coordinates, boundary values, then boundary means.
        RegPMMLExporter.exportXCoordinates(xmlWriter, XCoordinates);
        RegPMMLExporter.exportYCoordinates(xmlWriter, YCoordinates);
        RegPMMLExporter.exportBoundaryValues(xmlWriter, BoundaryValues);
        RegPMMLExporter.exportBoundaryValueMeans(xmlWriter, BoundaryValueMeans);

        // The end calls close LiftGraph, ModelLiftGraph and LiftData, in that order.
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();

    }

    /**
     * Export <PredictiveModelQuality> element.
     * 
     * @param xmlWriter
     * @param targetField
     * @param modelQuality
     * @param liftData
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportPredictiveModelQuality(
                    XMLStreamWriter xmlWriter,
                    String targetField,
                    PredictiveModelQualityAttributes modelQuality,
                    List<GainsChart.LiftInfo> liftData)
                    throws XMLStreamException
    {
        // targetField must be non-null, since only an empty string is tested for.
        if (xmlWriter == null || targetField.isEmpty())
        {
            return;
        }

        // The targetField attribute must be written before exportLiftData adds child content.
        xmlWriter.writeStartElement("PredictiveModelQuality");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetField",
                        targetField);

        //only the target field and the lift data are written here
        exportLiftData(xmlWriter, liftData);

        xmlWriter.writeEndElement();
    }

    /**
     * 
     * @param xmlWriter
     * @param modelQuality
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    protected static void writePredictiveModelQualityAttributes(
                    XMLStreamWriter xmlWriter,
                    PredictiveModelQualityAttributes modelQuality)
                    throws XMLStreamException
    {
        // modelQuality must be non-null because its fields are read directly. All attributes have
        // to be written before any child element, which is why exportModelExplaination calls this
        // before exportLiftData.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetField",
                        modelQuality.targetField);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataName",
                        modelQuality.dataName);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataUsage",
                        modelQuality.dataUsage);

        // for non-numeric value, export nothing.
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "meanError",
                        modelQuality.meanError);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "meanAbsoluteError", modelQuality.meanAbsoluteError);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "meanSquaredError",
                        modelQuality.meanSquaredError);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "rootMeanSquaredError",
                        modelQuality.rootMeanSquaredError);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "r-squared",
                        modelQuality.rSquared);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "adj-r-squared",
                        modelQuality.adjRSquared);

        XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "sumSquaredError", modelQuality.sumSquaredError);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "sumSquaredRegression",
                        modelQuality.sumSquaredRegression);

        // The record and predictor counts go through the same missing-value filter as the error
        // measures.
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "numOfRecords",
                        modelQuality.numOfRecords);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "numOfRecordsWeighted",
                        modelQuality.numOfRecordsWeighted);
        XMLHelper
                        .writeAttributeIfNotMissing(xmlWriter, "numOfPredictors",
                                        modelQuality.numOfPredictors);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "degreesOfFreedom", modelQuality.degreesOfFreedom);

        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "fStatistic",
                        modelQuality.fStatistic);

        /**
         * <xsd:attribute name="AIC"                          type="REAL-NUMBER" use="optional"/> 
         * <xsd:attribute name="BIC"                          type="REAL-NUMBER" use="optional"/> 
         * <xsd:attribute name="AICc"                         type="REAL-NUMBER" use="optional"/>
         */

        XMLHelper
                        .writeAttributeIfNotMissing(xmlWriter, "AIC", modelQuality.AIC);

        XMLHelper
        .writeAttributeIfNotMissing(xmlWriter, "BIC", modelQuality.BIC);

        XMLHelper
        .writeAttributeIfNotMissing(xmlWriter, "AICc", modelQuality.AICc);
    }

    /**
     * 
     * @param xmlWriter
     * @param modelQuality
     * @param liftData
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportModelExplaination(
                    XMLStreamWriter xmlWriter,
                    PredictiveModelQualityAttributes modelQuality,
                    List<GainsChart.LiftInfo> liftData)
                    throws XMLStreamException
    {
        // With no writer or no quality data, not even the ModelExplanation wrapper is written.
        if (xmlWriter == null || modelQuality == null)
        {
            return;
        }
        // The nesting is ModelExplanation, then PredictiveModelQuality, whose attributes are
        // followed by an optional LiftData child.
        xmlWriter.writeStartElement("ModelExplanation");

        xmlWriter.writeStartElement("PredictiveModelQuality");
        // This call must come before exportLiftData, because StAX rejects attributes once a child
        // has been started.
        writePredictiveModelQualityAttributes(xmlWriter, modelQuality);
        // If liftData is null, the quality element ends up with attributes only.
        exportLiftData(xmlWriter, liftData);
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    /**
     * 
     * @param xmlWriter
     * @param name
     * @param label
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportParameter(XMLStreamWriter xmlWriter, String name, String label) throws XMLStreamException
    {
        // The four-argument helper writes the label and name attributes in one call. This method
        // has no null check of its own.
        xmlWriter.writeStartElement("Parameter");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", label, "name", name);
        xmlWriter.writeEndElement();
    }

    /**
     * 
     * @param xmlWriter
     * @param paramAttributes
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportParameterList(XMLStreamWriter xmlWriter, List<RegParamAttributes> paramAttributes)
                    throws XMLStreamException
    {
        // A null or empty list writes no ParameterList at all.
        if (xmlWriter == null || paramAttributes == null || paramAttributes.isEmpty())
        {
            return;
        }
        xmlWriter.writeStartElement("ParameterList");

        // Writes one Parameter per entry, in list order, so parameter names line up with the order
        // used in PPMatrix and ParamMatrix.
        for (int index = 0; index < paramAttributes.size(); index++)
        {
            exportParameter(xmlWriter, paramAttributes.get(index).getName(), paramAttributes.get(index).getLabel());
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Export <Predictor> element.
     * 
     * @param xmlWriter
     * @param name
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportPredictorElement(XMLStreamWriter xmlWriter, String name) throws XMLStreamException
    {
        // An empty or null name leaves the Predictor without a name attribute.
        xmlWriter.writeStartElement("Predictor");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
        xmlWriter.writeEndElement();
    }

    /**
     * Export <FactorList> element.
     * 
     * @param xmlWriter
     * @param varList
     * @param activeFactorsIndexes
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportFactorList(
                    XMLStreamWriter xmlWriter,
                    VarList varList,
                    List<Integer> activeFactorsIndexes)
                    throws XMLStreamException
    {
        // If there are no factor indexes, the FactorList element is omitted entirely.
        if (xmlWriter == null || varList == null || activeFactorsIndexes == null || activeFactorsIndexes.isEmpty())
        {
            return;
        }
        xmlWriter.writeStartElement("FactorList");

        // Each index is resolved through varList, and predictors appear in the order of
        // activeFactorsIndexes.
        for (Integer varInd : activeFactorsIndexes)
        {
            Variable var = varList.getVar(varInd);
            exportPredictorElement(xmlWriter, var.getName());
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Export <CovariateList> element.
     * 
     * @param xmlWriter
     * @param varList
     * @param activeCovariatesIndexes
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportCovariateList(
                    XMLStreamWriter xmlWriter,
                    VarList varList,
                    List<Integer> activeCovariatesIndexes)
                    throws XMLStreamException
    {
        // If there are no covariate indexes, the CovariateList element is omitted entirely.
        if (xmlWriter == null || varList == null || activeCovariatesIndexes == null || activeCovariatesIndexes.isEmpty())
        {
            return;
        }
        xmlWriter.writeStartElement("CovariateList");

        // Each index is resolved through varList, keeping the order of activeCovariatesIndexes.
        for (Integer varInd : activeCovariatesIndexes)
        {
            Variable var = varList.getVar(varInd);
            exportPredictorElement(xmlWriter, var.getName());
        }
        xmlWriter.writeEndElement();
    }

    /**
     * 
     * @param xmlWriter
     * @param value
     * @param predictorName
     * @param parameterName
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportPPCellElement(
                    XMLStreamWriter xmlWriter,
                    String value,
                    String predictorName,
                    String parameterName)
                    throws XMLStreamException
    {
        // Each PPCell links one parameter to one predictor and the value that predictor takes for
        // it.
        xmlWriter.writeStartElement("PPCell");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "parameterName", parameterName);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "predictorName", predictorName);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", value);
        xmlWriter.writeEndElement();
    }

    /**
     * Export <PPMatrix> element.
     * 
     * @param xmlWriter
     * @param paramAttributes
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportPPMatrix(XMLStreamWriter xmlWriter, List<RegParamAttributes> paramAttributes)
                    throws XMLStreamException
    {
        // A null or empty parameter list writes no PPMatrix.
        if (xmlWriter == null || paramAttributes == null || paramAttributes.isEmpty())
        {
            return;
        }

        xmlWriter.writeStartElement("PPMatrix");

        // For each parameter, the factor cells are written first and then the covariate cells, all
        // tagged with that parameter's name. For example, parameter p1 with factor (region, north)
        // and covariate (age, 1) gives two PPCells. A parameter with neither list adds no cells.
        for (int index = 0; index < paramAttributes.size(); index++)
        {
            RegParamAttributes paramAttr = paramAttributes.get(index);
            String paramName = paramAttr.getName();
            List<Tuple2<String, String>> tuple2_factors = paramAttr.getFactorName2ValueList();
            if (tuple2_factors != null)
            {
                // tuple2.first is the name, and tuple2.second is the value
                for (Tuple2<String, String> factor : tuple2_factors)
                    exportPPCellElement(xmlWriter, factor.second, factor.first, paramName);
            }
            List<Tuple2<String, String>> tuple2_covariates = paramAttr.getCovariateName2ValueList();
            if (tuple2_covariates != null)
            {
                for (Tuple2<String, String> covariate : tuple2_covariates)
                    exportPPCellElement(xmlWriter, covariate.second, covariate.first, paramName);
            }
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Export <PCovCell> element.
     * 
     * @param xmlWriter
     * @param pRow
     * @param pCol
     * @param tRow
     * @param tCol
     * @param value
     * @param targetCategory
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportPCovCell(
                    XMLStreamWriter xmlWriter,
                    String pRow,
                    String pCol,
                    String tRow,
                    String tCol,
                    double value,
                    String targetCategory)
                    throws XMLStreamException
    {
        // The cell is skipped when its row or column name is null or its value is missing. tRow
        // and tCol are optional.
        if (xmlWriter == null || (pRow == null) || (pCol == null) || MissingValue.isMissing(value))
        {
            return;
        }

        xmlWriter.writeStartElement("PCovCell");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pRow", pRow);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pCol", pCol);
        if (tRow != null)
        {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "tRow", tRow);
        }
        if (tCol != null)
        {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "tCol", tCol);
        }
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", value);

        // An empty category is filtered out here explicitly, before the helper is called.
        if (targetCategory != null && !targetCategory.isEmpty())
        {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetCategory", targetCategory);

        }
        xmlWriter.writeEndElement();
    }

    /**
     * Export <PCell> element.
     * 
     * @param xmlWriter
     * @param targetCategory
     * @param parameterName
     * @param beta
     * @param df
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportPCell(
                    XMLStreamWriter xmlWriter,
                    String targetCategory,
                    String parameterName,
                    double beta,
                    int df) throws XMLStreamException
    {
        if (xmlWriter == null)
        {
            return;
        }

        // df arrives as an int and is written through the same missing-value filter as beta.
        xmlWriter.writeStartElement("PCell");
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "beta", beta);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "df", df);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "parameterName", parameterName);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetCategory", targetCategory);
        xmlWriter.writeEndElement();
    }

    /**
     * Export <ParamMatrix> element.
     * 
     * @param xmlWriter
     * @param targetCategory
     * @param regParamAttributes
     * @param regParamEstimates
     * @param redundancyIndicator
     * 
     * @throws XMLStreamException
     *             the stax exception from core
     */
    public static void exportParamMatrix(
                    XMLStreamWriter xmlWriter,
                    String targetCategory,
                    List<RegParamAttributes> regParamAttributes, // name and label it has
                    List<Double> regParamEstimates,
                    CCBitSet redundancyIndicator)
                    throws XMLStreamException
    {
        // Nothing is written, not even the ParamMatrix wrapper, unless there is at least one
        // parameter and exactly one estimate per parameter.
        if (xmlWriter == null || regParamAttributes == null || regParamEstimates == null
                        || regParamAttributes.isEmpty()
                        || regParamAttributes.size() != regParamEstimates.size())
        {
            return;
        }

        xmlWriter.writeStartElement("ParamMatrix");

        int df = 0;
        // If the indicator is absent or its size does not match the parameter count, every PCell
        // gets df 0.
        if (redundancyIndicator == null || regParamAttributes.size() != redundancyIndicator.size())
        {
            df = 0;
            for (int i = 0; i < regParamAttributes.size(); i++)
            {
                exportPCell(
                                xmlWriter,
                                targetCategory,
                                regParamAttributes.get(i).getName(),
                                regParamEstimates.get(i),
                                df);
            }
        }
        else
        {
            for (int i = 0; i < regParamAttributes.size(); i++)
            {
                // Otherwise df is 1 where the indicator bit is set and 0 where it is not. For
                // example, three parameters with bits {0, 2} give df values 1, 0, 1.
                df = redundancyIndicator.isIn(i) ? 1 : 0;
                exportPCell(
                                xmlWriter,
                                targetCategory,
                                regParamAttributes.get(i).getName(),
                                regParamEstimates.get(i),
                                df);
            }
        }

        // Closes ParamMatrix after one PCell per parameter, in list order.
        xmlWriter.writeEndElement();
    }
}
