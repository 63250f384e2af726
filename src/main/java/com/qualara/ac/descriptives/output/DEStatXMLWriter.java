package com.qualara.ac.descriptives.output;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DEResults;
import com.qualara.ac.descriptives.base.DESymMatrix;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.datainterest.AssociationSignificance;
import com.qualara.ac.descriptives.datainterest.BaseInfluential;
import com.qualara.ac.descriptives.datainterest.BaseInterest;
import com.qualara.ac.descriptives.datainterest.CatBivInterest;
import com.qualara.ac.descriptives.datainterest.CatUniInterest;
import com.qualara.ac.descriptives.datainterest.EffSizeConfInter;
import com.qualara.ac.descriptives.datainterest.InfluentialCategoriesForOneCat;
import com.qualara.ac.descriptives.datainterest.InfluentialCategoriesForTwoCat;
import com.qualara.ac.descriptives.datainterest.InfluentialGroupsForTwoCat;
import com.qualara.ac.descriptives.datainterest.LogOddsRatio;
import com.qualara.ac.descriptives.datainterest.MarginalDistributionComparison;
import com.qualara.ac.descriptives.datainterest.MissingPatterns;
import com.qualara.ac.descriptives.datainterest.Outliers;
import com.qualara.ac.descriptives.datainterest.ScaBivInterest;
import com.qualara.ac.descriptives.datainterest.ScaByCatInterest;
import com.qualara.ac.descriptives.datainterest.ScaUniInterest;
import com.qualara.ac.descriptives.datainterest.UnusualCategories;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.ParamFilter;
import com.qualara.ac.descriptives.settings.ParamFilterFactory;
import com.qualara.ac.descriptives.statistics.bivariate.CatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.Crosstabulation;
import com.qualara.ac.descriptives.statistics.bivariate.ExetremeOutlier;
import com.qualara.ac.descriptives.statistics.bivariate.MissingCrossTable;
import com.qualara.ac.descriptives.statistics.bivariate.ScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatBin;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatScatterPlot;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByIDExtremeOutliers;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByScaBin;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByScaScatterPlot;
import com.qualara.ac.descriptives.statistics.bivariate.UniStatByCat;
import com.qualara.ac.descriptives.statistics.test.ChiSquareTest;
import com.qualara.ac.descriptives.statistics.test.FTest;
import com.qualara.ac.descriptives.statistics.test.OneWayANOVAFTest;
import com.qualara.ac.descriptives.statistics.test.TTest;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.Outlier;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.xml.XmlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Output descriptive statistics in StatXML format
 * 
 */
public class DEStatXMLWriter {
	/** XML stream writer used to write the output */
    private XMLStreamWriter xmlWriter = null;

    /** the variable list  */
    private DEVarList varList = null;
    /** the data model */
    private DataModel dataModel = null;
    /** the parameters for the analytical component */
    private Parameters parameters = null;
    /** the settings for each analytical variable */
    private FieldSettings fieldSettings = null;
    /** The descriptive statistics results */
    private DEResults deResults = null;

    /**
     * Constructor
     * 
     * @param xmlWriter The XMLStreamWriter
     * @param dataModel The data model, may be created latter.
     * @param varList The variable list
     * @param parameters the parameters
     * @param fieldSettings the settings for the variables
     */
    public DEStatXMLWriter(XMLStreamWriter xmlWriter,
    		DataModel dataModel,
    		DEVarList varList,
            Parameters parameters,
            FieldSettings fieldSettings) {
        this.xmlWriter = xmlWriter;
        this.varList = varList;
        this.parameters = parameters;
        this.fieldSettings = fieldSettings;

        this.dataModel = dataModel;
    }

    /**
     * Set the descriptive statistics results to write out
     * 
     * @param deResults The statistic results
     */
    public void setDEResults(DEResults deResults) {
        // The results are stored first because validateInputStatistics reads them from this field.
        this.deResults = deResults;

        // sanity check: the statistic result should be valid
        if (!validateInputStatistics()) {
            // Failing validation stops all output before the data model is built. Statistics lists
            // must match the configured variable counts.
            throw new ACException("Write container: input statistics are invalid", ACMessages.INTERNAL_ERROR);
        }

        // if the data model is not set, it will be used to create one
        DataModelHelper dataModelHelper = new DataModelHelper(parameters, fieldSettings, varList);

        // Univariate statistics must be supplied before createDataModel, since the summaries in
        // the model are derived from them.
        dataModelHelper.setUnivariateStatistics(
            deResults.getScaCountStatList(),
            deResults.getScaUniStatList(),
            deResults.getScaOrdStatList(),
            deResults.getCatCountStatList(),
            deResults.getCatUniStatList());

        // The helper fills in the passed data model, or creates one when it is null. From here on
        // dataModel is never null, which buildDataModel relies on.
        dataModel = dataModelHelper.createDataModel(dataModel);
    }

    /**
     * Build the StatXML
     * 
     * @throws XMLStreamException
     */
    public void buildStatXML() throws XMLStreamException {
        // Children are written in a fixed order: header attributes, build settings, data model,
        // and then the optional descriptive model. Attributes must come before any child element,
        // so the header is written first.
        xmlWriter.writeStartElement("StatXML");
        buildStatXMLHeader();
        buildParameters();
        buildDataModel();
        // When only the basic data summary is requested, the descriptive model is left out
        // entirely.
        if (!fieldSettings.isOnlyCalcBasicDataSummary()) {
            buildDescriptiveModel();
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Build the data model element, which is created ahead or by descriptive
     * statistics component
     * 
     * @throws XMLStreamException
     */
    public void buildDataModel() throws XMLStreamException {
        xmlWriter.writeStartElement("DataModel");

        XmlUtils.writeIfNotNull(xmlWriter, dataModel.getFieldFormats());
        XmlUtils.writeIfNotNull(xmlWriter, dataModel.getFieldGroups());
        XmlUtils.writeIfNotNull(xmlWriter, dataModel.getRecordCounts());
        XmlUtils.writeIfNotNull(xmlWriter, dataModel.getFields());
        XmlUtils.writeIfNotNull(xmlWriter, dataModel.getDataSummaries());

        xmlWriter.writeEndElement();
    }

    /**
     * build the StatXML header
     */
    private void buildStatXMLHeader() {
        // Attribute values that are empty are dropped by this helper, so only non-empty values
        // appear.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "version", "1.0");
        XMLHelper.writeAttributeIfNotEmpty(
            xmlWriter,
            "xmlns",
            "http://www.ibm.com/software/analytics/spss/xml/extension"
        );
        XMLHelper.writeAttributeIfNotEmpty(
            xmlWriter,
            "xmlns:xsi",
            "http://www.w3.org/2001/XMLSchema-instance"
        );
        XMLHelper.writeAttributeIfNotEmpty(
            xmlWriter,
            "xsi:schemaLocation",
            "http://www.ibm.com/software/analytics/spss/xml/extension "
                + "http://www.ibm.com/software/analytics/spss/xml/extension/StatXML_7.0.xsd"
        );
    }

    /**
     * build the parameters element
     * 
     * @throws XMLStreamException
     */
    private void buildParameters() throws XMLStreamException {
        ParamParser parser = ParamParser.getParser(parameters);
        String filterID = parser.getString("exportParameters");
        // The factory is given the ID read from the parameters. A null filter means no
        // BuildSettings element is written at all.
        ParamFilter filter = ParamFilterFactory.create(filterID);

        if (filter != null) {
            xmlWriter.writeStartElement("BuildSettings");

            for (Parameter param : parameters) {
                // Only parameters accepted by the filter are exported, in the same order they
                // appear in the parameters.
                if (filter.accept(param)) {
                    StatXMLHelper.writeParameterElement(param, xmlWriter);
                }
            }

            xmlWriter.writeEndElement();
        }
    }

    /**
     * Decode the encoded code into string. The encoded code is converted back
     * to its original value, and then converted into string.
     * 
     * @param encoder The encoder which maps the original value, to code. The
     *            strings stored as codes when performing statistics.
     * @param encValue the code
     * 
     * @return the string value of the code
     */
    private String decodeToString(Encoder encoder, int encValue) {
        String decValue = null;
        // A null encoder yields null, and so does a null decoded value. Callers must accept null
        // labels.
        if (encoder != null) {
            DataVal dataVal = encoder.decode(encValue);
            decValue = DataValToString(dataVal);
        }
        return decValue;
    }

    /**
     * Convert the data value into string
     * 
     * @param dataVal The data value
     * 
     * @return the String value of the DataVal.
     */
    private String DataValToString(DataVal dataVal) {
        String strValue = null;
        // Null or null-valued data gives a null string instead of a text marker.
        if (dataVal == null || dataVal.isNull()) {
            strValue = null;
        } else {
            switch (dataVal.getDataType()) {
                case INT:
                    strValue = Long.toString(((IntVal) dataVal).getVal());
                    break;
                    
                case REAL:
                // Date and time values are stored as reals, so they are rendered as doubles and
                // not formatted as dates.
                case DATE:
                case TIME:
                case TIMESTAMP:
                    strValue = Double.toString(((RealVal) dataVal).getVal());
                    break;
                    
                case STRING:
                    strValue = ((StringVal) dataVal).getVal();
                    break;
                    
                default:
                    // Unlisted data types map to null.
                    strValue = null;
            }
        }
        return strValue;
    }

    /**
     * build the descriptive model
     * 
     * @throws XMLStreamException
     */
    private void buildDescriptiveModel() throws XMLStreamException {
        xmlWriter.writeStartElement("DescriptiveModel");
        // The model ID is always "0", since only one descriptive model is written.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", "0");

        buildUnivariateSummaries();
        buildBivariateSummaries();
        buildRecommendFields();

        // Metadata change messages are written only when the exportMetaDataChangeInfo parameter is
        // true, and they are always placed after the summaries.
        if (ParamParser.getParser(parameters).getBool("exportMetaDataChangeInfo")) {
            buildMetaDataChanges();
        }

        xmlWriter.writeEndElement();
    }

    /**
     * build the meta data change information
     * 
     * @throws XMLStreamException
     */
    private void buildMetaDataChanges() throws XMLStreamException {
        for (Variable acVar : varList) {
            // Every entry in the variable list is assumed to be a DEVariable. Any other type
            // throws ClassCastException.
            DEVariable var = (DEVariable) acVar;
            if (var.isStorageChanged()) {
                buildMessage4MetaDataChange("changeStorage", var.getName(), var.getOriginalStorage(), var.getStorage());
            }

            if (var.isRoleChanged()) {
                buildMessage4MetaDataChange("changeRole", var.getName(), var.getOriginalRole(), var.getRole());
            }

            if (var.isMeasureChanged()) {
                buildMessage4MetaDataChange("changeMeasure", var.getName(), var.getOriginalMeasure(),
                    var.getMeasureLevel());
            }
        }
    }

    /**
     * build meta data change message
     * 
     * @param changeType the type of meta data change
     * @param fieldName the field name
     * @param oldValue the old value before change
     * @param newValue the new value after the change
     * 
     * @throws XMLStreamException
     */
    private void buildMessage4MetaDataChange(String changeType, String fieldName, Object oldValue, Object newValue)
            throws XMLStreamException {
        xmlWriter.writeStartElement("Message");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", "info");

        xmlWriter.writeStartElement("PrintableList");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern", changeType);

        // The three values always fill the pattern in the order field name, old value, new value,
        // and each is stored as a string.
        for (Object value : Arrays.asList(fieldName, oldValue, newValue)) {
            xmlWriter.writeStartElement("PrintableValue");
            // A null old or new value is passed on to the helper, which leaves out empty
            // attributes.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", value);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "storage", "string"); // use string storage only

            xmlWriter.writeStartElement("StringFormat");
            // The StringFormat attributes are written directly, so an empty name and a width of -1
            // appear even though they are empty or sentinel values.
            xmlWriter.writeAttribute("name", "");
            xmlWriter.writeAttribute("width", "-1");
            xmlWriter.writeAttribute("hexadecimal", "False");
            xmlWriter.writeEndElement();

            xmlWriter.writeEndElement();
        }

        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    /**
     * validate input statistics
     * 
     * @return true if input statistics are valid; otherwise it returns false
     */
    private boolean validateInputStatistics() {
        int numCatVar = fieldSettings.getNumOfCatVars(); // number of categorical variables
        int numScaVar = fieldSettings.getNumOfScaVars(); // number of scale variables

        boolean result = true;

        // Each present list is checked against its variable count, and the first failure stops
        // further checks. Absent lists are treated as valid.
        if (result && deResults.getCatCountStatList() != null) {
            result = DEUtility.isValidStatistics(deResults.getCatCountStatList(), numCatVar);
        }
        if (result && deResults.getCatUniStatList() != null) {
            result = DEUtility.isValidStatistics(deResults.getCatUniStatList(), numCatVar);
        }
        if (result && deResults.getScaCountStatList() != null) {
            result = DEUtility.isValidStatistics(deResults.getScaCountStatList(), numScaVar);
        }
        if (result && deResults.getScaUniStatList() != null) {
            result = DEUtility.isValidStatistics(deResults.getScaUniStatList(), numScaVar);
        }
        if (result && deResults.getScaOrdStatList() != null) {
            result = DEUtility.isValidStatistics(deResults.getScaOrdStatList(), numScaVar);
        }

        return result;
    }

    /**
     * Build the univariate analysis, e.g. statistics, data interest and
     * statistic test.
     * 
     * @throws XMLStreamException
     */
    private void buildUnivariateSummaries() throws XMLStreamException {
        xmlWriter.writeStartElement("UnivariateSummaries");

        // Univariate summary for scale variables
        List<Integer> scaIndexList = fieldSettings.getScaIndexList();
        int numScaVars = scaIndexList.size();

        // Scale summaries are written only if at least one scale result list exists. Every present
        // list is indexed by position in scaIndexList.
        if (deResults.getScaUniStatList() != null || 
        		deResults.getScaUniInterestList() != null || 
        		deResults.getScaByIDExtremeOutliersList() != null) {

            for (int i = 0; i < numScaVars; ++i) {
                DEVariable var = varList.getVar(scaIndexList.get(i));

                // Time fields that have been transformed are skipped entirely, so no summary
                // element is written for them.
                if (!var.isTimeVarTransed()) {
                    xmlWriter.writeStartElement("UnivariateSummary");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", var.getName());

                    if (deResults.getScaUniInterestList() != null) {
                        // build effect size and confidence interval
                        EffSizeConfInter esci = deResults.getScaUniInterestList().get(i).getEsci();
                        if (esci != null) {
                            buildStatistic("normal_ES", esci.getEffectSize());
                            // The strength is written as an enum ordinal, and only when it is
                            // known.
                            if (esci.getEffectStrength() != EffSizeConfInter.EffectStrength.UNKNOWN) {
                                buildStatistic("normal_ESStrength", esci.getEffectStrength().ordinal());
                            }
                            buildStatistic("normal_lowerCI", esci.getLowConf());
                            buildStatistic("normal_upperCI", esci.getUppConf());
                            buildStatistic("normal_CI", esci.getPerctConf());
                        }

                        buildStatEleForScaUniInterest(i);
                    }

                    // hasZeroInflation is always written as 1 or 0 for every scale field that is
                    // written.
                    if (var.isZeroInflated()) {
                        // determine this property in variable
                        buildStatistic("hasZeroInflation", 1);
                    } else {
                        buildStatistic("hasZeroInflation", 0);
                    }

                    if (deResults.getScaUniStatList() != null) {
                        ScaUniStat uniStat = deResults.getScaUniStatList().get(i);
                        Outlier lowOutlier = uniStat.getLowerOutlier();
                        if (lowOutlier != null) {
                            buildStatistic("numOfSmallOutliers", lowOutlier.getCount());
                            // The outlier bounds come from getLowerCount and getUpperCount on the
                            // Outlier.
                            buildStatistic("smallOutlierLowerBound", lowOutlier.getLowerCount());
                            buildStatistic("smallOutlierUpperBound", lowOutlier.getUpperCount());
                        }

                        Outlier uppOutlier = uniStat.getUpperOutlier();
                        if (uppOutlier != null) {
                            buildStatistic("numOfLargeOutliers", uppOutlier.getCount());
                            buildStatistic("largeOutlierLowerBound", uppOutlier.getLowerCount());
                            buildStatistic("largeOutlierUpperBound", uppOutlier.getUpperCount());
                        }
                    }

                    if (deResults.getScaByIDExtremeOutliersList() != null) {
                        ScaByIDExtremeOutliers extremeOutliers = deResults.getScaByIDExtremeOutliersList().get(i);
                        if (extremeOutliers != null) {
                            buildExtremeOutliers(
                                    extremeOutliers.getTopNOutliers(),
                                    var,
                                    fieldSettings.getTopNRecordIDIndexList()
                            );
                        }
                    }

                    if (deResults.getScaUniStatList() != null) {
                        ScaUniStat uniStat = deResults.getScaUniStatList().get(i);
                        ChiSquareTest k2 = uniStat.getdAgostinoK2();
                        if (k2 != null) {
                            // The D'Agostino test is written after the outliers. It is placed last
                            // inside the summary.
                            buildModelTestStat("DAgostinosKSquare", "ChiT6", k2);
                        }
                    }
                    xmlWriter.writeEndElement();
                }
            }
        }

        // categorical univariate summaries
        List<Integer> catIndexList = fieldSettings.getCatIndexList();
        int numCatVars = catIndexList.size();

        if (deResults.getCatUniStatList() != null || 
        		deResults.getCatUniInterestList() != null) {

            for (int i = 0; i < numCatVars; ++i) {
                DEVariable var = varList.getVar(catIndexList.get(i));
                if (!var.isTimeVarTransed()) {
                    CatUniStat uniStat = null;
                    if (deResults.getCatUniStatList() != null) {
                        uniStat = deResults.getCatUniStatList().get(i);
                    }

                    xmlWriter.writeStartElement("UnivariateSummary");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", var.getName());
                    // For binning-transform fields the element is opened and named but closed at
                    // once, so an empty summary still appears for them.
                    if (var.getName().endsWith("_BinningTrans")
                    		|| var.getName().endsWith("_BinningTrans_MissAsCatTrans")) {
                        xmlWriter.writeEndElement(); // not export for binning trans variables
                    } else {
                        if (deResults.getCatUniInterestList() != null) {
                            // build effect size and confidence interval
                            EffSizeConfInter esci = deResults.getCatUniInterestList().get(i).getEsci();
                            if (esci != null) {
                                buildStatistic("RMSSE_ES", esci.getEffectSize());
                                if (esci.getEffectStrength() != EffSizeConfInter.EffectStrength.UNKNOWN) {
                                    buildStatistic("RMSSE_ESStrength", esci.getEffectStrength().ordinal());
                                }
                                buildStatistic("RMSSE_lowerCI", esci.getLowConf());
                                buildStatistic("RMSSE_upperCI", esci.getUppConf());
                                buildStatistic("RMSSE_CI", esci.getPerctConf());
                            }

                            // The interest statistics come before the modes and the influential
                            // categories.
                            buildStatEleCatUniInterest(var, i);
                        }

                        // build modes
                        if (uniStat != null) {
                            List<String> modes = new ArrayList<String>();
                            if (uniStat.getModes() != null) {
                                // Modes are codes decoded to strings. A code with no decodable
                                // value adds a null entry, which still counts as a mode.
                                for (Integer modeIndex : uniStat.getModes()) {
                                    modes.add(decodeToString(var.getEncoder(), modeIndex));
                                }
                            }
                            // No mode element is written when there are no modes.
                            if (!modes.isEmpty()) {
                                xmlWriter.writeStartElement("UnivariateData");
                                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "mode");
                                buildCoordinates(null, "statistic", "mode", modes.toArray(new String[modes.size()]));
                                xmlWriter.writeEndElement();
                            }
                        }

                        // build influential categories
                        if (deResults.getCatUniInterestList() != null) {
                            CatUniInterest uniInterest = deResults.getCatUniInterestList().get(i);
                            if (uniInterest != null) {
                                buildMultDataEleInflCatsForOneCatInterest(var,
                                        uniInterest.getInfluentialcategories());
                            }
                        }

                        // build categorical univariate stats test
                        if (uniStat != null) {
                            ChiSquareTest oneSampleTest = uniStat.getOneSampleChiTest();
                            if (oneSampleTest != null) {
                                // Written inline rather than through buildModelTestStat, so the
                                // description and testID are always present as attributes.
                                xmlWriter.writeStartElement("ModelTestStats");
                                xmlWriter.writeAttribute("description", "oneSampleChiSquare");
                                xmlWriter.writeAttribute("testID", "ChiT5");
                                buildChiTest(oneSampleTest);
                                xmlWriter.writeEndElement();
                            }
                        }
                        xmlWriter.writeEndElement();
                    }
                }
            }
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Build the data interest statistics for a scale field, which includes simple
     * statistics.
     *   
     * @param i Index of variable
     * @throws XMLStreamException
     */
    private void buildStatEleForScaUniInterest(int i) throws XMLStreamException {
        ScaUniInterest scaUniInt = deResults.getScaUniInterestList().get(i);
        if (scaUniInt != null) {
            buildCompletenessInterest(scaUniInt.getCompleteness()); // Missing proportion
            buildOutlierStrengthInterest(scaUniInt.getOutlierStrength()); // Outliers
            buildAsymmetryInterest(scaUniInt.getAsymmetry()); // Asymmetry
            buildPeakednessInterest(scaUniInt.getPeakedness()); // Peakedness
            buildDistributionShapeInterest(scaUniInt.getDistributionshape());  // Distribution shape
            // The weighted average and the max are written after the individual interest elements.
            buildStatistic("weightedAveIS", scaUniInt.getWeightedAveIS()); // average value of the selected existing statistical interestingness index plus missing patterns.
            buildStatistic("maxIS", scaUniInt.getMaxIS());  // the maximum value of the selected existing statistical interestingness index plus missing patterns.
        }
    }

    /**
     * Build the data interest statistics for two scale fields.
     * 
     * @param i Index of the field
     * @param j Index of another field
     * @throws XMLStreamException
     */
    private void buildStatEleForScaBivInterest(int i, int j) throws XMLStreamException {
        DESymMatrix<ScaBivInterest> scaBivInts = deResults.getScaBivInterestMatrix();
        if (scaBivInts != null) {
            ScaBivInterest scaBivInt = scaBivInts.get(i, j);
            if (scaBivInt != null) {
                buildCompletenessInterest(scaBivInt.getCompleteness());  // Missing Patterns
                buildMissingPatternsInterest(scaBivInt.getMissingpatterns());  // Missing cross tabulation
                buildAssociationSignificanceInterest(scaBivInt.getAssociationsign());  // Dependence flag
                buildOutliersInterest(scaBivInt.getOutliers());  // SRES outliers
                // The similarity insight is written whenever it is positive. This call has no null
                // check on the insight.
                buildStatisticInsight("similarScale", scaBivInt.getSimilarInsight().ordinal());
                buildMeansComparisonInterest(scaBivInt.getMeanscomparison());  // T-Test for equality of means
                buildStatistic("weightedAveIS", scaBivInt.getWeightedAveIS());  // average value of the selected existing statistical interestingness index plus missing patterns.
                buildStatistic("maxIS", scaBivInt.getMaxIS()); // the maximum value of the selected existing statistical interestingness index plus missing patterns.
            }
        }
    }

    /**
     * Write the element for the interestingness of completeness, which indicate
     * the proportion of missing values.
     * 
     * @param complete Base interest for completeness
     * @throws XMLStreamException
     */
    private void buildCompletenessInterest(BaseInterest complete) throws XMLStreamException {
        if (complete != null) {  // Missing proportion
            buildStatistic("comp_Inte", complete.getInterestingness());
            buildStatisticWeight("comp_InteWeight", complete.getInterestingness(), complete.getWeight());
            buildStatisticInsight("comp_Insi", complete.getInsight().ordinal());
        }
    }

    /**
     * Write the element for interestingness of asymmetry.
     * 
     * @param asymmetry Base interest for asymmetry
     * @throws XMLStreamException
     */
    private void buildAsymmetryInterest(BaseInterest asymmetry) throws XMLStreamException {
        if (asymmetry != null) {
            buildStatistic("asym_Inte", asymmetry.getInterestingness());
            buildStatisticWeight("asym_InteWeight", asymmetry.getInterestingness(), asymmetry.getWeight());
            buildStatisticInsight("asym_Insi", asymmetry.getInsight().ordinal());
        }
    }

    /**
     * write the element for interestingness of peakedness.
     * 
     * @param peakedness Base interest for peakedness
     * @throws XMLStreamException
     */
    private void buildPeakednessInterest(BaseInterest peakedness) throws XMLStreamException {
        if (peakedness != null) {
            buildStatistic("peak_Inte", peakedness.getInterestingness());
            buildStatisticWeight("peak_InteWeight", peakedness.getInterestingness(), peakedness.getWeight());
            buildStatisticInsight("peak_Insi", peakedness.getInsight().ordinal());
        }
    }

    /**
     * write the element for interestingness of distribution shape.
     *  
     * @param distributionshape Base interest for distribution shape
     * @throws XMLStreamException
     */
    private void buildDistributionShapeInterest(BaseInterest distributionshape) throws XMLStreamException {
        if (distributionshape != null) {
            buildStatistic("dist_Inte", distributionshape.getInterestingness());
            buildStatisticWeight("dist_InteWeight", distributionshape.getInterestingness(), distributionshape.getWeight());
            buildStatisticInsight("dist_Insi", distributionshape.getInsight().ordinal());
            buildStatisticInsight("dist_Sign", distributionshape.getSignification().ordinal());
        }
    }

    /**
     * Write the element for interestingness of outlier strength
     * 
     * @param outlierstrength Base interest for outlier strength
     * @throws XMLStreamException
     */
    private void buildOutlierStrengthInterest(BaseInterest outlierstrength) throws XMLStreamException {
        if (outlierstrength != null) {  // Outliers
            buildStatistic("outl_Inte", outlierstrength.getInterestingness());
            buildStatisticWeight("outl_InteWeight", outlierstrength.getInterestingness(), outlierstrength.getWeight());
            buildStatisticInsight("outl_Insi", outlierstrength.getInsight().ordinal());
        }
    }

    /**
     * Write the element for interestingness of imbalance.
     * 
     * @param imbalance Base interest for imbalance
     * @throws XMLStreamException
     */
    private void buildImbalanceInterest(BaseInterest imbalance) throws XMLStreamException {
        if (imbalance != null) {
            buildStatistic("imba_Inte", imbalance.getInterestingness());
            buildStatisticWeight("imba_InteWeight", imbalance.getInterestingness(), imbalance.getWeight());
            buildStatisticInsight("imba_Insi", imbalance.getInsight().ordinal());
            buildStatisticInsight("imba_Sign", imbalance.getSignification().ordinal());
        }
    }

    /**
     * write the element for interestingness of influential categories for
     * one categorical field
     * 
     * @param var categorical field
     * @param influential influential category for one categorical field
     * @throws XMLStreamException
     */
    private void buildStatEleInfluentialCategoriesForOneCatInterest(Variable var,
            InfluentialCategoriesForOneCat influential) throws XMLStreamException {
        if (var != null && influential != null && influential.getNumberOfInfluentialCategories() > 0) {
            // Only the strongest influential category's interestingness and weight are written
            // here. The full list is written elsewhere.
            BaseInterest baseInt = influential.getMaxInteresting();
            if (baseInt != null) {
                buildStatistic("influentialCategories_Inte", baseInt.getInterestingness());
                // The weight is written even when the interestingness is missing, because each
                // value goes through its own missing check.
                buildStatistic("influentialCategories_InteWeight", baseInt.getWeight());
            }
        }
    }

    /**
     * Build to detailed influential categories for one categorical field
     * 
     * @param var categorical variable to write the details
     * @param influential influential category for one categorical field
     * @throws XMLStreamException
     */
    private void buildMultDataEleInflCatsForOneCatInterest(Variable var,
            InfluentialCategoriesForOneCat influential) throws XMLStreamException {
        if (var != null && influential != null && influential.getNumberOfInfluentialCategories() > 0) {
            xmlWriter.writeStartElement("MultivariateData");
            xmlWriter.writeAttribute("description", "InfluentialCategories");
            buildCoordinatesForInfluentialCategories(var, influential);
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Write the insight of unusuals 
     * 
     * @param insights The unusual insights
     * @param statname The name of the statistic to write the insights under
     *      
     * @throws XMLStreamException
     */
    private void buildInsightUnusuals(List<DataInterestInsights.UnusualInsight> insights,
            String statname) throws XMLStreamException {
        if (insights != null && insights.size() > 0) {
            // The enum ordinals are written in list order as one int coordinate row.
            int[] iAtt = new int[insights.size()];
            for (int i = 0; i < insights.size(); ++i) {
                iAtt[i] = insights.get(i).ordinal();
            }
            buildCoordinates(null, "statistic", statname, iAtt);
        }
    }

    /**
     * Write the element for the outlier strength insights
     * 
     * @param insights Insights
     * @throws XMLStreamException
     */
    private void buildInsights(List<DataInterestInsights.Insight> insights) throws XMLStreamException {
        if (insights != null) {
            int count = insights.size();
            if (count > 0) {
                int[] insightofoutliers = new int[count];
                for (int i = 0; i < insights.size(); ++i) {
                    insightofoutliers[i] = insights.get(i).ordinal();
                }
                // This check cannot fail once count is greater than 0.
                if (insightofoutliers != null && insightofoutliers.length > 0) {
                    // The same statistic name is used for both the means and the variances
                    // insights.
                    buildCoordinates(null, "statistic", "outlierStrengthInsight", insightofoutliers);
                }
            }
        }
    }

    /**
     * write the element for interestingness and insight for categorical fields
     * 
     * @param var the categorical field
     * @param i The index of the variable
     *
     * @throws XMLStreamException
     */
    private void buildStatEleCatUniInterest(Variable var, int i) throws XMLStreamException {
        CatUniInterest catUniInt = deResults.getCatUniInterestList().get(i);   
        if (catUniInt != null) {
            // Average and maximal value of the interestingness indexes for one categorical field
            buildStatistic("weightedAveIS", catUniInt.getWeightedAveIS());   
            buildStatistic("maxIS", catUniInt.getMaxIS());
            
            buildCompletenessInterest(catUniInt.getCompleteness()); // Missing proportion
            buildImbalanceInterest(catUniInt.getImbalance());  // Unbalanced/Balanced Distribution
            // The influential category statistics are written only if at least one category
            // qualifies.
            buildStatEleInfluentialCategoriesForOneCatInterest(var, catUniInt.getInfluentialcategories()); // Influential Category
        }
    }

    /**
     * Write the element for interestingness and insight of missing patterns
     * between the element for missing value flags. It indicates whether there
     * is any relationship between missing values in one variable and the missing
     * value in other variables.
     * 
     * @param missingpatterns the missing patterns
     * @throws XMLStreamException
     */
    private void buildMissingPatternsInterest(MissingPatterns missingpatterns) throws XMLStreamException {
        if (missingpatterns != null) {
            if (missingpatterns.getBaseInterest() != null) {  // Missing cross tabulation
                buildStatistic("miss_Inte", missingpatterns.getBaseInterest().getInterestingness());
                buildStatisticWeight("miss_InteWeight", missingpatterns.getBaseInterest().getInterestingness(),
                        missingpatterns.getBaseInterest().getWeight());
                buildStatisticInsight("miss_Insi", missingpatterns.getBaseInterest().getInsight().ordinal());
                buildStatisticInsight("miss_Sign", missingpatterns.getBaseInterest().getSignification().ordinal());
            }
            LogOddsRatio lodd = missingpatterns.getLogOddsRatio();
            // The log odds ratio and its interval, p-value and significance are written next to
            // the missing pattern interest.
            if (lodd != null) {
                buildStatistic("miss_logOddsRatio", lodd.getValue());
                buildStatistic("miss_logOddsRatioLower", lodd.getLowCI());
                buildStatistic("miss_logOddsRatioUpp", lodd.getUppCI());
                buildStatistic("miss_logOddsRatio_p", lodd.getpVal());
                buildStatisticInsight("miss_logOddsRatio_Sign", lodd.getSig().ordinal());
            }  
        }
    }

    /**
     * Write the significance of association between the two fields
     * 
     * @param assocsign The association significance
     * @throws XMLStreamException
     */
    private void buildAssociationSignificanceInterest(AssociationSignificance assocsign) throws XMLStreamException {
        if (assocsign != null) {
            BaseInterest baseInt = assocsign.getBaseInterest();     // Dependence flag      
            if (baseInt != null) {
                buildStatistic("asso_Inte", baseInt.getInterestingness());
                buildStatisticWeight("asso_InteWeight", baseInt.getInterestingness(), baseInt.getWeight());
                buildStatisticInsight("asso_Insi", baseInt.getInsight().ordinal());
                buildStatisticInsight("asso_Sign", baseInt.getSignification().ordinal());
            }
            LogOddsRatio lodd = assocsign.getLogOddsRatio();
            // The association log odds ratio is written under the same miss_ names as the missing
            // pattern one.
            if (lodd != null) {
                buildStatistic("miss_logOddsRatio", lodd.getValue());
                buildStatistic("miss_logOddsRatioLower", lodd.getLowCI());
                buildStatistic("miss_logOddsRatioUpp", lodd.getUppCI());
                buildStatistic("miss_logOddsRatio_p", lodd.getpVal());
                buildStatisticInsight("miss_logOddsRatio_Sign", lodd.getSig().ordinal());
            }  
        }
    }

    /**
     * write the interestingness of the influential groups for the two fields.
     * 
     * @param vari The field
     * @param varj Another field
     * @param influential The influential group
     * 
     * @throws XMLStreamException
     */
    private void buildStatEleForInflGroupsForTwoCatInterest(Variable vari, Variable varj,
            InfluentialGroupsForTwoCat influential) throws XMLStreamException {
        if (vari != null && varj != null && influential != null
                && influential.getNumberOfInfluentialCategories() > 0) {
            BaseInterest baseInt = influential.getMaxInteresting();
            if (baseInt != null) {
                buildStatistic("influentialGroups_Inte", baseInt.getInterestingness());
                buildStatistic("influentialGroups_InteWeight", baseInt.getWeight());
            }
        }
    }

    /**
     * build the detailed information for the influential groups
     * 
     * @param vari The field
     * @param varj Another field
     * @param influential The influential group
     * 
     * @throws XMLStreamException
     */
    private void buildMultDataEleForInflGroupsForTwoCatInterest(Variable vari, Variable varj,
            InfluentialGroupsForTwoCat influential) throws XMLStreamException {
        if (vari != null && varj != null && influential != null
                && influential.getNumberOfInfluentialCategories() > 0) {
            xmlWriter.writeStartElement("MultivariateData");
            xmlWriter.writeAttribute("description", "InfluentialGroups");
            buildCoordinatesForInfluentialGroups(vari, varj, influential);
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Write the element for interestingness of SRES outliers.
     * 
     * @param outliers base interest for the outliers
     * @throws XMLStreamException
     */
    private void buildOutliersInterest(Outliers outliers) throws XMLStreamException {
        if (outliers != null && outliers.getBaseInterest() != null) {  // SRES outliers
            buildStatistic("maxSRES_Inte", outliers.getBaseInterest().getInterestingness());
            buildStatisticWeight("maxSRES_InteWeight", outliers.getBaseInterest().getInterestingness(),
                    outliers.getBaseInterest().getWeight());
        }
    }

    /**
     * Write the linearity 
     * @param linearity The linearity
     * @throws XMLStreamException
     */
    private void buildLinearityInterest(BaseInterest linearity) throws XMLStreamException {
        if (linearity != null) {  // Linearity
            buildStatistic("linear_Inte", linearity.getInterestingness());
            buildStatisticWeight("linear_InteWeight", linearity.getInterestingness(), linearity.getWeight());
            buildStatisticInsight("linear_Insi", linearity.getInsight().ordinal());
        }
    }

    /**
     * Write the element for comparing the means
     * @param meanscomparison the comparison
     * @throws XMLStreamException
     */
    private void buildMeansComparisonInterest(BaseInterest meanscomparison) throws XMLStreamException {
        if (meanscomparison != null) {
            buildStatistic("compareMeans_Inte", meanscomparison.getInterestingness());
            buildStatisticWeight("compareMeans_InteWeight", meanscomparison.getInterestingness(),
                    meanscomparison.getWeight());
            buildStatisticInsight("compareMeans_Insi", meanscomparison.getInsight().ordinal());
            buildStatisticInsight("compareMeans_Sign", meanscomparison.getSignification().ordinal());
        }
    }
    
    /**
     * Export the data interest statistics for two categorical fields in StatXML.
     *   
     * @param vari The first field
     * @param varj The second field
     * @param bivStat Bivariate statistics for two categorical fields
     * @param catBivInt Interest level for two categorical fields
     *
     * @throws XMLStreamException
     */
    private void buildStatEleForCatBivInterest(DEVariable vari, DEVariable varj,
            CatBivStat bivStat, CatBivInterest catBivInt) throws XMLStreamException {
        if (catBivInt != null) {
            buildCompletenessInterest(catBivInt.getCompleteness()); // Missing Patterns
            buildMissingPatternsInterest(catBivInt.getMissingpatterns()); // Missing cross tabulation
            buildAssociationSignificanceInterest(catBivInt.getAssociationsign()); // Dependence flag
            buildMonotonictyInterest(catBivInt.getMonotonicity()); // Monotonicity
            buildRaterAgreementInterest(catBivInt.getRateragreement()); // Rater agreement
            // Average and maximal value of the interestingness indexes for two categorical fields
            buildStatistic("weightedAveIS", catBivInt.getWeightedAveIS());  
            buildStatistic("maxIS", catBivInt.getMaxIS());
           
            // Influential group
            buildStatEleForInflGroupsForTwoCatInterest(vari, varj, catBivInt.getInfluentialgroups());
            
            // The following is exported only if the two fields have the same scales:
            // marginal distribution comparison and influential categories
            if (catBivInt.getSimilarInsight() == DataInterestInsights.SimilarityInsight.SAMESCALES) {
                buildStatisticInsight("similarScale", catBivInt.getSimilarInsight().ordinal());
                buildStatEleMargDistCompInterest(catBivInt.getMarginalDC()); // Marginal distribution comparison
                buildStatEleInflCatsForTwoCatInterest(vari, varj, catBivInt.getInfluentialcategories()); // Influential Category
            }
        }
    }

    /**
     * Exports the data interest statistics for one categorical field and one scale field.
     * 
     * @param mixedBivInt Mixed interest level
     *  
     * @throws XMLStreamException
     */
    private void buildStatEleForMixedBivInterest(ScaByCatInterest mixedBivInt) throws XMLStreamException {

        if (mixedBivInt != null) {
            buildCompletenessInterest(mixedBivInt.getCompleteness()); // Missing Patterns
            buildMissingPatternsInterest(mixedBivInt.getMissingpatterns()); // Missing flags        
            buildAssociationSignificanceInterest(mixedBivInt.getAssociationsign()); // Dependence flag
            buildLinearityInterest(mixedBivInt.getLinearity()); // Linearity
            
            UnusualCategories means = mixedBivInt.getUnusualcategorymeans();  // Unusual means
            // Unusual means and variances write only the interestingness and the weight, with no
            // insight.
            if (means != null && means.getBaseInterest() != null) {
                buildStatistic("unusualMeans_Inte", means.getBaseInterest().getInterestingness());
                buildStatisticWeight("unusualMeans_InteWeight", means.getBaseInterest().getInterestingness(),
                    means.getBaseInterest().getWeight());
            }  
            UnusualCategories variances = mixedBivInt.getUnusualcategoryvariances(); // Unusual variances
            if (variances != null && variances.getBaseInterest() != null) {
                buildStatistic("unusualVariances_Inte", variances.getBaseInterest().getInterestingness());
                buildStatisticWeight("unusualVariances_InteWeight", variances.getBaseInterest().getInterestingness(),
                    variances.getBaseInterest().getWeight());
            } 
            
            // Average and maximal value of the interestingness indexes for the two fields
            buildStatistic("weightedAveIS", mixedBivInt.getWeightedAveIS());  
            buildStatistic("maxIS", mixedBivInt.getMaxIS());

        }

    }

    /**
     * Build the recommendation for inputs of target fields
     * 
     * @throws XMLStreamException
     */
    private void buildRecommendFields() throws XMLStreamException {
        // The recommended inputs are computed from the settings and variables and are not read
        // from the results.
        Map<String, List<String>> recommendFields = DEUtility.getRecommendFields(fieldSettings, varList);

        // One RecommendedFields element is written per target, in the map's iteration order, with
        // its inputs listed under the Input role.
        if (!recommendFields.isEmpty()) {
            Set<Map.Entry<String, List<String>>> entrySets = recommendFields.entrySet();

            for (Map.Entry<String, List<String>> entry : entrySets) {
                xmlWriter.writeStartElement("RecommendedFields");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetField", entry.getKey());

                xmlWriter.writeStartElement("FieldList");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "role", VariableRole.Input.toString());

                for (String inputName : entry.getValue()) {
                    xmlWriter.writeStartElement("Field");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", inputName);
                    xmlWriter.writeEndElement();
                }

                xmlWriter.writeEndElement();

                xmlWriter.writeEndElement();
            }
        }
    }

    /**
     * build the traditional statistics test result
     * 
     * @param description The description of the test
     * @param testID The key of the test in descriptives specification
     * @param obj The test object
     *  
     * @throws XMLStreamException
     */
    private void buildModelTestStat(String description, String testID, Object obj) throws XMLStreamException {
        // A null test writes nothing, so callers may pass optional tests directly.
        if (obj != null) {
            xmlWriter.writeStartElement("ModelTestStats");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", description);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testID", testID);

            // Only chi-square, F and t tests are supported. Any other type throws after the
            // opening element has already been written.
            if (obj instanceof ChiSquareTest) {
                buildChiTest((ChiSquareTest) obj);
            } else if (obj instanceof FTest) {
                buildFTest((FTest) obj);
            } else if (obj instanceof TTest) {
                buildTTest((TTest) obj);
            } else {
                throw new ACException("Unknown test statistics", ACMessages.INTERNAL_ERROR);
            }

            xmlWriter.writeEndElement();
        }
    }

    /**
     * build the Chi-Square test statistics from the test object.
     * 
     * @param chiTest The chi-square test
     * 
     * @throws XMLStreamException
     */
    private void buildChiTest(ChiSquareTest chiTest) throws XMLStreamException {
        xmlWriter.writeStartElement("ChiTest");
        // Missing numbers are left out as attributes rather than written as values.
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "chiSquare", chiTest.getChiValue());
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "sig", chiTest.getpValue());
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "df", chiTest.getFreedom());
        xmlWriter.writeEndElement();
    }

    /**
     * build the t-test statistics from the test object.
     * 
     * @param tTest the t-test test object
     * 
     * @throws XMLStreamException
     */
    private void buildTTest(TTest tTest) throws XMLStreamException {
        xmlWriter.writeStartElement("TTest");
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "tStatistic", tTest.getValue());
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "sig", tTest.getpValue());
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "df", tTest.getFreedom());
        xmlWriter.writeEndElement();
    }

    /**
     * build F-test test statistics from the F-test object
     * 
     * @param fTest The F-test object
     * 
     * @throws XMLStreamException
     */
    private void buildFTest(FTest fTest) throws XMLStreamException {
        xmlWriter.writeStartElement("FTest");
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "fStatistic", fTest.getFValue());
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "sig", fTest.getpValue());
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "df1", fTest.getFreedom1());
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "df2", fTest.getFreedom2());
        xmlWriter.writeEndElement();
    }

    /**
     * Write the statistic information 
     * @param name the name of the statistic information
     * @param value the value
     * @throws XMLStreamException
     */
    private void buildStatisticInsight(String name, int value) throws XMLStreamException {
        // Only positive ordinals are written, so the first constant of each insight enum produces
        // no element at all.
        if (value > 0) {
            xmlWriter.writeStartElement("Statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", value);
            xmlWriter.writeEndElement();
        }
    }

    /**
     * write an element for a statistic value, such as a Pearson's correlation.
     *
     * @param name The name of the statistic
     * @param value The value
     * @throws XMLStreamException
     */
    private void buildStatistic(String name, double value) throws XMLStreamException {
        // Missing values produce no element, which lets callers pass statistics unconditionally.
        if (!MissingValue.isMissing(value)) {
            xmlWriter.writeStartElement("Statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", value);
            xmlWriter.writeEndElement();
        }
    }

    /**
     * write the interestingness index and weight to StatXML
     *  
     * @param name The name of the statistic
     * @param interest The interest
     * @param value The weight
     * @throws XMLStreamException
     */
    private void buildStatisticWeight(String name, double interest, double value) throws XMLStreamException {
        // The element is written only when both the interestingness and the weight are present,
        // but only the weight is stored as the value.
        if (!MissingValue.isMissing(interest) && !MissingValue.isMissing(value)) {
            xmlWriter.writeStartElement("Statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", value);
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Build element for bivariate summaries
     * 
     * @throws XMLStreamException
     */
    private void buildBivariateSummaries() throws XMLStreamException {
        if (deResults.getScaBivStatMatrix() != null || 
        		deResults.getScaByCatBivStatMatrix() != null
                || deResults.getCatBivStatMatrix() != null || 
                deResults.getScaByCatScatterPlotMatrix() != null
                || deResults.getScaByScaScatterPlotMatrix() != null) {

            xmlWriter.writeStartElement("BivariateSummaries");

            // statistics for scale data by scale data
            List<Integer> scaIndexList = fieldSettings.getScaIndexList();

            for (Tuple3<Integer, Integer, Boolean> tup3 : fieldSettings.getScaBivFlagMatrix()) {
                // Only pairs flagged true are written. A null flag counts as false.
                if (tup3.third != null && tup3.third.booleanValue()) {
                    int i = tup3.first;
                    int j = tup3.second;

                    // Pair indexes are positions within the scale index list, not positions in the
                    // variable list, so they are mapped through scaIndexList first.
                    Variable var_i = varList.getVar(scaIndexList.get(i));
                    Variable var_j = varList.getVar(scaIndexList.get(j));

                    ScaBivStat bivStat = null;
                    if (deResults.getScaBivStatMatrix() != null) {
                        bivStat = deResults.getScaBivStatMatrix().get(i, j);
                    }

                    ScaByScaScatterPlot scatterPlot = null;
                    if (deResults.getScaByScaScatterPlotMatrix() != null) {
                        scatterPlot = deResults.getScaByScaScatterPlotMatrix().get(i, j);
                    }

                    // simple statistics and data interest are also classified into
                    // this category
                    boolean exportBivSummary = (bivStat != null || scatterPlot != null);

                    if (exportBivSummary) {
                        xmlWriter.writeStartElement("BivariateSummary");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldA", var_i.getName());
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldB", var_j.getName());

                        if (bivStat != null) {
                            // totalPairs is the pair weight, written as a double.
                            buildStatistic("totalPairs", bivStat.getWeight());
                            buildStatistic("pearsonsR", bivStat.getPearsonR());
                            buildStatistic("covariance", bivStat.getCovariance());

                            buildStatistic("fieldA_Mean", bivStat.getFirstMean());
                            buildStatistic("fieldB_Mean", bivStat.getSecondMean());
                            
                            if (!MissingValue.isMissing(bivStat.getFirstVariance())) {
                                // Standard deviations are derived as the square root of the
                                // variance. For example, a variance of 4.0 gives 2.0. Missing
                                // variances are skipped so that sqrt is never applied to the
                                // missing marker.
                                buildStatistic("fieldA_StdDev", Math.sqrt(bivStat.getFirstVariance()));
                            }
                            if (!MissingValue.isMissing(bivStat.getSecondVariance())) {
                                buildStatistic("fieldB_StdDev", Math.sqrt(bivStat.getSecondVariance()));
                            }

                            // Effect size and confidence interval for scale by scale
                            // Write these statistics if the scale by scale interest table
                            // is requested
                            if (deResults.getScaBivInterestMatrix() != null && 
                            		deResults.getScaBivInterestMatrix().get(i, j) != null) {
                                EffSizeConfInter pairedSampleTesci = deResults.getScaBivInterestMatrix().get(i, j)
                                        .getPairSamTesci();
                                if (pairedSampleTesci != null) {
                                    buildStatistic("stdMeanDiff_ES", pairedSampleTesci.getEffectSize());
                                    if (pairedSampleTesci.getEffectStrength() != EffSizeConfInter.EffectStrength.UNKNOWN) {
                                        buildStatistic("stdMeanDiff_ESStrength", pairedSampleTesci.getEffectStrength()
                                                .ordinal());
                                    }
                                    buildStatistic("stdMeanDiff_lowerCI", pairedSampleTesci.getLowConf());
                                    buildStatistic("stdMeanDiff_upperCI", pairedSampleTesci.getUppConf());
                                    buildStatistic("stdMeanDiff_CI", pairedSampleTesci.getPerctConf());
                                }

                                EffSizeConfInter pearsonResci = deResults.getScaBivInterestMatrix().get(i, j)
                                        .getPeasonResci();
                                if (pearsonResci != null) {
                                    buildStatistic("RSquare_ES", pearsonResci.getEffectSize());
                                    if (pearsonResci.getEffectStrength() != EffSizeConfInter.EffectStrength.UNKNOWN) {
                                        buildStatistic("RSquare_ESStrength", pearsonResci.getEffectStrength()
                                                .ordinal());
                                    }
                                    buildStatistic("RSquare_lowerCI", pearsonResci.getLowConf());
                                    buildStatistic("RSquare_upperCI", pearsonResci.getUppConf());
                                    buildStatistic("RSquare_CI", pearsonResci.getPerctConf());
                                }
                            }

                            // Interest statistics follow the effect sizes, inside the same
                            // summary.
                            buildStatEleForScaBivInterest(i, j);
                        }

                        if (scatterPlot != null) {
                            // Outliers insights, it's used by Scatterplot and Outliers Insights
                            ScaBivInterest scaBivInt = null;
                            DESymMatrix<ScaBivInterest> scaBivInts = deResults.getScaBivInterestMatrix();
                            if (scaBivInts != null) {
                                scaBivInt = scaBivInts.get(i, j);
                            }

                            buildScatterPlotForScaBySca(scatterPlot, var_i, var_j, scaBivInt);
                        }

                        if (bivStat != null) {
                            // Missing 2x2 table
                            buildMissCrossTable(bivStat.getMissTable());
                        }
                        
                        // build significant tests
                        if (bivStat != null) {
                            // conditional independence tests
                            buildModelTestStat("fisherTransformationTTest", "TT1", bivStat.getFisherTransT());
                            buildModelTestStat("pairedSamplesTTest", "TT2", bivStat.getPairSamT());
                        }
                        xmlWriter.writeEndElement();
                    }
                }
            }

            // statistics for scale data by categorical data
            List<Integer> catIndexList = fieldSettings.getCatIndexList();

            for (Tuple3<Integer, Integer, Boolean> tup3 : fieldSettings.getScaByCatFlagMatrix()) {
                if (tup3.third != null && tup3.third.booleanValue()) {
                    int i = tup3.first;
                    int j = tup3.second;

                    Variable var_i = varList.getVar(scaIndexList.get(i));
                    Variable var_j = varList.getVar(catIndexList.get(j));

                    ScaByCatBivStat bivStat = null;
                    if (deResults.getScaByCatBivStatMatrix() != null) {
                        bivStat = deResults.getScaByCatBivStatMatrix().get(i, j);
                    }

                    ScaByCatScatterPlot scatterPlot = null;
                    if (deResults.getScaByCatScatterPlotMatrix() != null) {
                        scatterPlot = deResults.getScaByCatScatterPlotMatrix().get(i, j);
                    }

                    ScaByCatInterest mixedBivInt = null;
                    DERectMatrix<ScaByCatInterest> mixedBivIntMatrix = deResults.getScaByCatInterestMatrix();
                    if (mixedBivIntMatrix != null) {
                        mixedBivInt = mixedBivIntMatrix.get(i, j);
                    }

                    // simple statistics and data interest are also classified
                    // into this category
                    boolean exportBivSummary = (bivStat != null || scatterPlot != null || mixedBivInt != null);

                    if (exportBivSummary) {
                        xmlWriter.writeStartElement("BivariateSummary");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldA", var_i.getName());
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldB", var_j.getName());

                        if (bivStat != null) {
                            // These statistics describe the whole scale field, not each category.
                            buildStatistic("overallMeanOfScale", bivStat.getMean());
                            buildStatistic("eta", bivStat.getEta());
                            buildStatistic("pearsonsR", bivStat.getPearCorr());

                            double variance = bivStat.getVariance();
                            if (!MissingValue.isMissing(variance)) {
                                buildStatistic("variance", variance);
                                buildStatistic("stdDev", Math.sqrt(variance));
                            }
                            
                            // Effect size and confidence interval for scale by categorical
                            // Write these statistics if the scale by categorical interest table
                            // is requested
                            if (deResults.getScaByCatInterestMatrix() != null && 
                            		deResults.getScaByCatInterestMatrix().get(i, j) != null) {
                                EffSizeConfInter esci = deResults.getScaByCatInterestMatrix().get(i, j).getEsci();

                                if (esci != null) {
                                    // The effect size label depends on the number of categories.
                                    // With exactly 2 groups it is written as Hedges' g, with more
                                    // than 2 as eta squared, and with fewer than 2 nothing is
                                    // written.
                                    if (bivStat.getUniStatByCatList().size() == 2) {
                                        buildStatistic("hedgesG_ES", esci.getEffectSize());
                                        if (esci.getEffectStrength() != EffSizeConfInter.EffectStrength.UNKNOWN) {
                                            buildStatistic("hedgesG_ESStrength", esci.getEffectStrength().ordinal());
                                        }

                                        buildStatistic("hedgesG_lowerCI", esci.getLowConf());
                                        buildStatistic("hedgesG_upperCI", esci.getUppConf());
                                        buildStatistic("hedgesG_CI", esci.getPerctConf());
                                    } else if (bivStat.getUniStatByCatList().size() > 2) {
                                        buildStatistic("etaSquared_ES", esci.getEffectSize());
                                        if (esci.getEffectStrength() != EffSizeConfInter.EffectStrength.UNKNOWN) {
                                            buildStatistic("etaSquared_ESStrength", esci.getEffectStrength().ordinal());
                                        }

                                        buildStatistic("etaSquared_lowerCI", esci.getLowConf());
                                        buildStatistic("etaSquared_upperCI", esci.getUppConf());
                                        buildStatistic("etaSquared_CI", esci.getPerctConf());
                                    }
                                }
                            }
                            // The mixed interest statistics are written only when bivStat exists,
                            // even though the summary may have opened without it.
                            buildStatEleForMixedBivInterest(mixedBivInt);
                            
                            OneWayANOVAFTest oneWayFTest = bivStat.getOneWayFtest();
                            if (oneWayFTest != null) {
                                buildStatistic("sumOfSquaresBetweenGroups", oneWayFTest.getSumOfSquareBetweenGroups());
                                buildStatistic("sumOfSquaresWithinGroups", oneWayFTest.getSumOfSquareWithinGroups());
                                buildStatistic("totalSumOfSquares", oneWayFTest.getSumOfSquareTotal());

                                // Mean squares go with the sums of squares. The F statistic itself
                                // is written later by the test block.
                                buildStatistic("meanOfSquaresBetweenGroups", oneWayFTest.getMeanSquareBetweenGroups());
                                buildStatistic("meanOfSquaresWithinGroups", oneWayFTest.getMeanSquareWithinGroups());
                               
                            }
                        }
                        // write binned scatter plot
                        if (scatterPlot != null) {
                            buildScatterPlot(scatterPlot, var_i, var_j);
                        }

                        if (bivStat != null) {
                            // Statistics within each categories
                            buildStatisticsWithInEachCategory(bivStat.getUniStatByCatList(), var_j, mixedBivInt);

                        }

                        if (bivStat != null) {
                            buildMissCrossTable(bivStat.getMissTable());
                        }
                        
                        // build significant tests
                        if (bivStat != null) {
                            // independence tests
                            TTest indSamTTest = bivStat.getIndSampT();
                            if (indSamTTest != null) {
                                buildModelTestStat("independentSamplesTTest", "TT3", indSamTTest);
                            }
                            
                            // one-way F test
                            OneWayANOVAFTest oneWayFTest = bivStat.getOneWayFtest();
                            if (oneWayFTest != null) {
                                // The ANOVA test is labelled with the testID "conditionalMean".
                                buildModelTestStat("oneWayAnovaFTest", "conditionalMean", oneWayFTest);
                            }
                        }

                        xmlWriter.writeEndElement();
                    }
                }
            }

            // statistics for categorical data by categorical data
            for (Tuple3<Integer, Integer, Boolean> tup3 : fieldSettings.getCatBivFlagMatrix()) {
                if (tup3.third != null && tup3.third.booleanValue()) {
                    int i = tup3.first;
                    int j = tup3.second;

                    DEVariable vari = varList.getVar(catIndexList.get(i));
                    DEVariable varj = varList.getVar(catIndexList.get(j));

                    CatBivStat bivStat = null;
                    if (deResults.getCatBivStatMatrix() != null) {
                        bivStat = deResults.getCatBivStatMatrix().get(i, j);
                    }

                    CatBivInterest bivInterest = null;
                    if (deResults.getCatBivInterestMatrix() != null) {
                        bivInterest = deResults.getCatBivInterestMatrix().get(i, j);
                    }

                    // For categorical pairs, either the statistics or the interest data is enough
                    // to open the summary element.
                    boolean exportBivSummary = (bivStat != null || bivInterest != null);

                    if (exportBivSummary) {
                        xmlWriter.writeStartElement("BivariateSummary");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldA", vari.getName());
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldB", varj.getName());

                        if (bivStat != null) {
                            buildStatistic("cramersV", bivStat.getCramerV());
                            buildStatistic("spearmanCorrelation", bivStat.getSpearCorr());
                            buildStatistic("kappa", bivStat.getKappa());

                            if (deResults.getCatBivInterestMatrix() != null
                            		&& deResults.getCatBivInterestMatrix().get(i, j) != null) {
                                EffSizeConfInter esci = deResults.getCatBivInterestMatrix().get(i, j).getEsci();

                                if (esci != null) {
                                    buildStatistic("cramersV_ES", esci.getEffectSize());
                                    if (esci.getEffectStrength() != EffSizeConfInter.EffectStrength.UNKNOWN) {
                                        buildStatistic("cramersV_ESStrength", esci.getEffectStrength().ordinal());
                                    }

                                    buildStatistic("cramersV_lowerCI", esci.getLowConf());
                                    buildStatistic("cramersV_upperCI", esci.getUppConf());
                                    buildStatistic("cramersV_CI", esci.getPerctConf());
                                }
                            }

                            // Categorical interest statistics are written only when bivStat exists
                            // as well.
                            buildStatEleForCatBivInterest(vari, varj, bivStat, bivInterest);
                        }
                        // Common modes are written only when the two fields are judged to share
                        // the same scales.
                        if (bivInterest != null
                        		&& bivInterest.getSimilarInsight() == DataInterestInsights.SimilarityInsight.SAMESCALES) {
                            buildCommonModesInterest(vari, varj, bivStat, bivInterest);
                        }
                        
                        // Multiple variable data
                        if (bivInterest != null) {
                            buildMultDataEleForInflGroupsForTwoCatInterest(vari, varj, bivInterest.getInfluentialgroups()); 
                            // Influential categories shared by both fields make sense only when
                            // the two fields have the same scales.
                            if (bivInterest.getSimilarInsight() == DataInterestInsights.SimilarityInsight.SAMESCALES) {
                                buildMultDataEleInflCatsForTwoCatInterest(vari, varj,
                                        bivInterest.getInfluentialcategories()); 
                            }
                        }

                        if (bivStat != null) {
                            // cross tabulation with missing records
                            buildMissCrossTable(bivStat.getMissTable());

                            // write cross tabulation without missing values
                            buildCrosstabulation(bivStat.getCrossTable(), vari, varj);
                        }

                        // Write pearson chi-square test of independence
                        if (bivStat != null) {
                            buildModelTestStat("pearsonChiSquare", "theoreticalFrequencies",
                                    bivStat.getPearsonChiTest());
                        }
                        
                        // Write test for marginal distribution comparison 
                        if (bivInterest != null
                        		&& bivInterest.getSimilarInsight() == DataInterestInsights.SimilarityInsight.SAMESCALES) {
                            MarginalDistributionComparison margDistComp = bivInterest.getMarginalDC();
                            if (margDistComp != null) {
                                buildModelTestStat("MarginalDistributionComparisonChiSquare", "ChiT7",
                                        margDistComp.getMargdChiSquareTest());

                            }
                        }

                        xmlWriter.writeEndElement();
                    }
                }
            }
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Build missing cross table matrix in a BivariateSummary. It's a 2 x 2
     * matrix with labels for valid or missing at both two variables.
     * 
     * @param missTable Missing cross table
     * @throws XMLStreamException
     */
    
    private void buildMissCrossTable(MissingCrossTable missTable) throws XMLStreamException {
        xmlWriter.writeStartElement("Matrix");

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "missingValueCrossTable");

        // missing value cross table is always 2x2
        xmlWriter.writeAttribute("nbRows", Integer.toString(2));
        xmlWriter.writeAttribute("nbCols", Integer.toString(2));

        // The 2x2 counts are written row-major, with field A as the row and field B as the column.
        // The order must match the valid/missing labels written below.
        long[] missCounts = new long[4];
        // Counts are truncated to whole numbers, so fractional weights lose their fractional part.
        missCounts[0] = (long) missTable.getAValidBValidCount();
        missCounts[1] = (long) missTable.getAValidBMissCount();
        missCounts[2] = (long) missTable.getAMissBValidCount();
        missCounts[3] = (long) missTable.getAMissBMissCount();

        XMLHelper.writeArrayElement(xmlWriter, missCounts);

        xmlWriter.writeStartElement("MatrixLabels");

        // write row labels
        buildRowColLabels("row", "fieldAValid", "fieldAMissing");

        // write column labels
        buildRowColLabels("col", "fieldBValid", "fieldBMissing");

        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    /**
     * write the statistics within each category.
     * 
     * @param uniStatByCatList The univariate statistics for each category.
     * @param var The variable to write
     * @param mixedBivInt Interest level for the mixed bivariate table
     * 
     * @throws XMLStreamException
     */
    private void buildStatisticsWithInEachCategory(List<UniStatByCat> uniStatByCatList, Variable var,
            ScaByCatInterest mixedBivInt) throws XMLStreamException {
        /*
         * Build element like the following 
         * <MultivariateData description="statisticWithinEachCategory">
                <Coordinates field="var3" feature="observed">
                </Coordinates>
                <Coordinates feature="frequency">
                </Coordinates>
                <Coordinates feature="statistic" statistic="mean">
                </Coordinates>
                <Coordinates feature="statistic" statistic="variance">
                </Coordinates>
                <Coordinates feature="statistic" statistic="outlierLowerBound">
                </Coordinates>
                <Coordinates feature="statistic" statistic="outlierUpperBound">
                </Coordinates>
            </MultivariateData>
         */
        int numCats = uniStatByCatList.size();
        
        // With no categories, nothing is written.
        if (numCats > 0) {
            xmlWriter.writeStartElement("MultivariateData");
            xmlWriter.writeAttribute("description", "statisticWithinEachCategory");
    
            DataVal[] catValues = new DataVal[numCats];
            // Weights are kept as whole-number counts for the frequency row.
            long[] weightValues = new long[numCats];
            double[] meanValues = new double[numCats];
            double[] varianceValues = new double[numCats];
            
            double[] outlierLowValues = new double[numCats]; 
            double[] outlierUppValues = new double[numCats]; 
            
            int i = 0;
            for (UniStatByCat stat : uniStatByCatList) {
                // The category value comes from the list position i, not from anything stored in
                // stat. The per-category list must therefore be in encoder code order, starting at
                // 0.
                catValues[i] = var.getEncoder().decode(i);
                // Weights are truncated to whole counts for the frequency coordinates. For
                // example, a weight of 12.7 is written as 12.
                weightValues[i] = (long) stat.getWeight();
                meanValues[i] = stat.getMean();
                varianceValues[i] = stat.getVariance();
                
                outlierLowValues[i] = stat.getOutlierLowerBound();
                outlierUppValues[i] = stat.getOutlierUpperBound();
                
                ++i;
            }
    
            // variables in a category
            buildCoordinates(var.getName(), "observed", null, catValues);
    
            buildCoordinates(null, "frequency", null, weightValues);
    
            buildCoordinates(null, "statistic", "mean", meanValues);
    
            buildCoordinates(null, "statistic", "variance", varianceValues);
    
            buildCoordinates(null, "statistic", "outlierLowerBound", outlierLowValues);
            buildCoordinates(null, "statistic", "outlierUpperBound", outlierUppValues);
            
            // build unusuals strength
            if (mixedBivInt != null) {
                UnusualCategories means = mixedBivInt.getUnusualcategorymeans();
                if (means != null && means.getOutliersStrengths() != null) {                   
                    // The strengths are written as real coordinates, and their insights are
                    // written right after them.
                    buildCoordinates(null, "statistic", "outlierStrengthForMeans", means.getOutliersStrengths());                    
                    buildInsights(means.getOutlierInsights());
                }

                UnusualCategories variances = mixedBivInt.getUnusualcategoryvariances();
                if (variances != null && variances.getOutliersStrengths() != null) {                    
                    buildCoordinates(null, "statistic", "outlierStrengthForVariances",
                            variances.getOutliersStrengths());
                    buildInsights(variances.getOutlierInsights());
                }
            }
    
            xmlWriter.writeEndElement();
        }
    }

    /**
     * build Coordinate element with the specified elements, e.g.
     * 
     * <Coordinates field="var2" feature="observed" statistic="">
           <array type="string">. . . . . . . .</array>
        </Coordinates>
        
     * @param field The name of the field
     * @param feature Indicates whether it's observed value or statistics
     * @param statistic the statistics feature string, e.g. mean, mode, frequency.
     * @param strArr the string value
     * @throws XMLStreamException
     */
    private void buildCoordinates(String field, String feature, String statistic, String[] strArr)
            throws XMLStreamException {
        xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", field);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", feature);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", statistic);
        // The helper writes the typed array inside the Coordinates element.
        XMLHelper.writeArrayElement(xmlWriter, strArr);
        xmlWriter.writeEndElement();
    }

    /**
     * build Coordinate element with the specified elements, e.g.
     * 
     * <Coordinates feature="frequency"/>
        	<array type="int">. . . . . . . .</array>
        </Coordinates>
     * 
     * @param field The name of the field
     * @param feature Indicates whether it's observed value or statistics
     * @param statistic the statistics feature string,  e.g. mean, mode, frequency
     * @param intArr the integer value
     * @throws XMLStreamException
     */
    private void buildCoordinates(String field, String feature, String statistic, long[] intArr)
            throws XMLStreamException {
        xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", field);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", feature);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", statistic);
        XMLHelper.writeArrayElement(xmlWriter, intArr);
        xmlWriter.writeEndElement();
    }

    /**
     * build Coordinate element with the specified elements, e.g.
     * 
     * <Coordinates feature="statistic" statistic="lowOrHigh"/>
        	<array type="int">. . . . . . . .</array>
        </Coordinates>
     * 
     * @param field The name of the field
     * @param feature Indicates whether it's observed value or statistics
     * @param statistic the statistics feature string,  e.g. mean, mode, frequency
     * @param intArr the integer values
     * @throws XMLStreamException
     */
    private void buildCoordinates(String field, String feature, String statistic, int[] intArr)
            throws XMLStreamException {
        xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", field);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", feature);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", statistic);
        XMLHelper.writeArrayElement(xmlWriter, intArr);
        xmlWriter.writeEndElement();
    }

    /**
     * build Coordinate element with the specified elements, e.g.
     * 
     * <Coordinates feature="statistic" statistic="mean"/>
        	<array type="real">. . . . . . . .</array>
        </Coordinates>
     * 
     * @param field The name of the field
     * @param feature Indicates whether it's observed value or statistics
     * @param statistic the statistics feature string,  e.g. mean, mode, frequency
     * @param dArr the value double array
     * @throws XMLStreamException
     */
    private void buildCoordinates(String field, String feature, String statistic, double[] dArr)
            throws XMLStreamException {
        xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", field);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", feature);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", statistic);
        XMLHelper.writeArrayElement(xmlWriter, dArr);
        xmlWriter.writeEndElement();
    }

    /**
     * write interestingness of monotonicity for two categorical fields.
     * 
     * @param monotonicity Interest level of Monotonicity
     * @throws XMLStreamException
     */
    private void buildMonotonictyInterest(BaseInterest monotonicity) throws XMLStreamException {
        if (monotonicity != null) {  // Monotonicity
            buildStatistic("monotonicity_Inte", monotonicity.getInterestingness());
            buildStatisticWeight("monotonicity_InteWeight", monotonicity.getInterestingness(),
                    monotonicity.getWeight());
            buildStatisticInsight("monotonicity_Insi", monotonicity.getInsight().ordinal());
        }
    }

    /**
     * write raters' agreement information
     * @param rateragreement Interest level of rater's agreement
     * @throws XMLStreamException
     */
    private void buildRaterAgreementInterest(BaseInterest rateragreement) throws XMLStreamException {
        if (rateragreement != null) {  // Rater agreement
            buildStatistic("rate_Inte", rateragreement.getInterestingness());
            buildStatisticWeight("rate_InteWeight", rateragreement.getInterestingness(), rateragreement.getWeight());
            buildStatisticInsight("rate_Insi", rateragreement.getInsight().ordinal());
        }
    }

    /**
     * Calculate the mode frequencies and write the result as univariate data
     * in StatXML
     * @param field categorical field
     * @param catdist one dimensional array containing the frequencies of all levels of categorical field
     * @param catmodes mode list
     * @throws XMLStreamException
     */
    private void buildCatVarModeFrequencies(Variable field, double[] catdist, List<DataVal> catmodes)
            throws XMLStreamException {
        // The element is skipped entirely if any input is null. An empty mode list still produces
        // an element, with empty arrays.
        if (field != null && catdist != null && catmodes != null) {
            xmlWriter.writeStartElement("UnivariateData");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Modes");

            buildCoordinates(field.getName(), "observed", "mode", catmodes);

            //mode frequencies
            int modecnt = catmodes.size();
            long[] modefreqs = new long[modecnt];

            //code mode values
            for (int i = 0; i < modecnt; i++) {
                DataVal dataval = catmodes.get(i);
                if (dataval != null) {
                    // The encoded mode value is used directly as an index into the distribution
                    // array, so the array must be ordered by code.
                    int idx = (int) field.getEncoder().encode(dataval);
                    // A mode whose code falls outside the distribution array keeps a frequency of
                    // 0.
                    if (catdist.length > idx) {
                        modefreqs[i] = (long) catdist[idx]; //frequency of i value
                    }
                }
            }

            buildCoordinates(null, "frequency", null, modefreqs);
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Write common modes for same category of both categorical fields
     * 
     * @param vari categorical field one
     * @param varj categorical field two
     * @param catBivStat bivariate statistic of categorical fields
     * @param catBivInt bivariate interest of categorical fields
     * @throws XMLStreamException 
     */
    private void buildCommonModesInterest(Variable vari, Variable varj, CatBivStat catBivStat, CatBivInterest catBivInt)
            throws XMLStreamException {
        //modes for X
        if (catBivInt.getFieldXModes() != null && catBivInt.getFieldXModes().size() > 0) {
            //mode frequencies
            buildCatVarModeFrequencies(vari, catBivStat != null ? catBivStat.getCatADistribution() : null,
                    catBivInt.getFieldXModes());
        }

        //modes for Y
        if (catBivInt.getFieldYModes() != null && catBivInt.getFieldYModes().size() > 0) {
            //mode frequencies
            buildCatVarModeFrequencies(varj, catBivStat != null ? catBivStat.getCatBDistribution() : null,
                    catBivInt.getFieldYModes());
        }

        if (catBivInt.getCommonModes() != null && catBivInt.getCommonModes().size() > 0) {
            xmlWriter.writeStartElement("UnivariateData");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "CommonModes");

            //common mode values
            buildCoordinates(vari.getName(), "observed", "mode", catBivInt.getCommonModes());

            xmlWriter.writeEndElement();
        }
    }

    /**
     * build the test for marginal distribution comparison
     * 
     * @param margdc The marginal distribution comparison
     * @throws XMLStreamException
     */
    private void buildStatEleMargDistCompInterest(MarginalDistributionComparison margdc) throws XMLStreamException {
        if (margdc != null && margdc.getBaseInterest() != null) {
            buildStatisticInsight("marginalDistComparison", margdc.getBaseInterest().getSignification().ordinal());
        }
    }

    /**
     * write the interestingness of the influential categories shared by the two fields
     * 
     * @param vari The field
     * @param varj Another field
     * @param influential The influential category
     * @throws XMLStreamException
     */
    private void buildStatEleInflCatsForTwoCatInterest(Variable vari, Variable varj,
            InfluentialCategoriesForTwoCat influential) throws XMLStreamException {
        if (vari != null && varj != null && influential != null
                && influential.getNumberOfInfluentialCategories() > 0) {
            BaseInterest baseInt = influential.getMaxInteresting();
            if (baseInt != null) {
                buildStatistic("influentialCategories_Inte", baseInt.getInterestingness());
                buildStatistic("influentialCategories_InteWeight", baseInt.getWeight());
            }
        }
    }

    /** 
     * write the element for multiple variable data for the influential categories
     *  
     * @param vari The field
     * @param varj Another field
     * @param influential The influential category
     * @throws XMLStreamException
     */
    private void buildMultDataEleInflCatsForTwoCatInterest(Variable vari, Variable varj,
            InfluentialCategoriesForTwoCat influential) throws XMLStreamException {
        if (vari != null && varj != null && influential != null
                && influential.getNumberOfInfluentialCategories() > 0) {
            xmlWriter.writeStartElement("MultivariateData");
            xmlWriter.writeAttribute("description", "InfluentialCategories");
            buildCoordinatesForInfluentialCategories(vari, varj, influential);
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Build coordinates of an array of DataVal
     * 
     * @param field The field name
     * @param feature the feature, field or statistic
     * @param statistic the statistic name, such as mode
     * @param dataValues the statistic value
     * @throws XMLStreamException
     */
    private void buildCoordinates(String field, String feature, String statistic, DataVal[] dataValues)
            throws XMLStreamException {
        xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", field);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", feature);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", statistic);
        buildArrayElement(dataValues);
        xmlWriter.writeEndElement();
    }

    /**
     * Build coordinates of a list of DataVal
     * 
     * @param field The field name
     * @param feature the feature, field or statistic
     * @param statistic the statistic name, such as mode
     * @param dataValues the statistic value
     * @throws XMLStreamException
     */
    private void buildCoordinates(String field, String feature, String statistic, List<DataVal> dataValues)
            throws XMLStreamException {
        xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", field);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", feature);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", statistic);
        buildArrayElement(dataValues);
        xmlWriter.writeEndElement();
    }

    /**
     * write influential categories in category order
     * 
     * @param var categorical variable
     * @param influentials influential categories for one categorical field
     * @throws XMLStreamException
     */
    private void buildCoordinatesForInfluentialCategories(Variable var, InfluentialCategoriesForOneCat influentials)
            throws XMLStreamException  {
        Encoder encoderX = var.getEncoder();

        // The number of categories bounds the code scan below.
        int catNum = encoderX.getNumOfCategories();

        int inflCatNum = influentials.getNumberOfInfluentialCategories();

        DataVal[] catArr = new DataVal[inflCatNum];

        double[] chiSquares = new double[inflCatNum];
        double[] adjPValues = new double[inflCatNum];
        double[] effectSizes = new double[inflCatNum];
        int[] lowOrHighInsights = new int[inflCatNum];
        double[] interests = new double[inflCatNum];

        // Starts as missing, so the first available test sets it.
        double df = MissingValue.getMissing();

        int indexOfInfl = 0;

        // All category codes are scanned in order, so the output arrays list influential
        // categories by ascending code. The arrays are sized from the reported count, so the
        // located entries must not outnumber it.
        for (int i = 0; i < catNum; ++i) {
            BaseInfluential curInfl = influentials.locateInfluentialCategories(i);
            if (curInfl != null) {
                catArr[indexOfInfl] = encoderX.decode(i);

                ChiSquareTest chiTest = curInfl.getChiSquareTest();
                if (chiTest != null) {
                    // A single df is reported for the whole block, taken from the first category
                    // that has a chi-square test. Categories without a test get missing chi-square
                    // and p-values instead.
                    if (MissingValue.isMissing(df)) {
                        df = chiTest.getFreedom();
                    }
                    chiSquares[indexOfInfl] = chiTest.getChiValue();
                    adjPValues[indexOfInfl] = chiTest.getpValue();
                } else {
                    chiSquares[indexOfInfl] = MissingValue.getMissing();
                    adjPValues[indexOfInfl] = MissingValue.getMissing();
                }

                effectSizes[indexOfInfl] = curInfl.getEffectSize();

                lowOrHighInsights[indexOfInfl] = curInfl.getInsight();

                interests[indexOfInfl] = curInfl.getInterestingness();

                ++indexOfInfl;
            }
        }

        // Writing df goes through buildStatistic, so no df element appears when no category had a
        // test.
        buildStatistic("df", df);
        buildCoordinates(var.getName(), "observed", null, catArr);
        buildCoordinates(null, "statistic", "chiSquare", chiSquares);
        buildCoordinates(null, "statistic", "adjPValue", adjPValues);
        buildCoordinates(null, "statistic", "effectSize", effectSizes);
        buildCoordinates(null, "statistic", "lowOrHigh", lowOrHighInsights);
        buildCoordinates(null, "statistic", "inteScore", interests);
    }

    /**
     * write influential categories for two variables, only for variables
     * with the same number of categories.
     * 
     * @param vari categorical variable
     * @param varj the other categorical variable, must have the same number of categories as vari
     * @param influentials influential categories for two categorical fields
     * @throws XMLStreamException
     */
    private void buildCoordinatesForInfluentialCategories(Variable vari, Variable varj,
            InfluentialCategoriesForTwoCat influentials) throws XMLStreamException  {
        Encoder encoderX = vari.getEncoder();
        int catNumX = encoderX.getNumOfCategories();

        Encoder encoderY = varj.getEncoder();
        int catNumY = encoderY.getNumOfCategories();

        // Codes are walked only as far as the first field's category count. The block is written
        // only when both fields have the same number of categories; otherwise nothing is written
        // inside the enclosing element.
        if (catNumX == catNumY) {
            int inflCatNum = influentials.getNumberOfInfluentialCategories();

            DataVal[] catXArr = new DataVal[inflCatNum];

            double[] chiSquares = new double[inflCatNum];
            double[] adjPValues = new double[inflCatNum];
            double[] effectSizes = new double[inflCatNum];
            int[] lowOrHighInsights = new int[inflCatNum];
            double[] interests = new double[inflCatNum];

            double df = MissingValue.getMissing();

            int indexOfInfl = 0;

            for (int i = 0; i < catNumX; ++i) {
                BaseInfluential curInfl = influentials.locateInfluentialCategories(i);
                if (curInfl != null) {
                    // Here the category value comes from the influential entry's own index, not
                    // from the loop counter used to locate it.
                    catXArr[indexOfInfl] = encoderX.decode(curInfl.getOneCategoryIndex());

                    ChiSquareTest chiTest = curInfl.getChiSquareTest();
                    if (chiTest != null) {
                        if (MissingValue.isMissing(df)) {
                            df = chiTest.getFreedom();  
                        }
                        chiSquares[indexOfInfl] = chiTest.getChiValue();
                        adjPValues[indexOfInfl] = chiTest.getpValue();
                    } else {
                        chiSquares[indexOfInfl] = MissingValue.getMissing();
                        adjPValues[indexOfInfl] = MissingValue.getMissing();
                    }

                    effectSizes[indexOfInfl] = curInfl.getEffectSize();

                    lowOrHighInsights[indexOfInfl] = curInfl.getInsight();

                    interests[indexOfInfl] = curInfl.getInterestingness();

                    ++indexOfInfl;
                }
            }

            buildStatistic("df", df);
            buildCoordinates(vari.getName(), "observed", null, catXArr);
            buildCoordinates(varj.getName(), "observed", null, catXArr);
            buildCoordinates(null, "statistic", "chiSquare", chiSquares);
            buildCoordinates(null, "statistic", "adjPValue", adjPValues);
            buildCoordinates(null, "statistic", "effectSize", effectSizes);
            buildCoordinates(null, "statistic", "unusual", lowOrHighInsights);
            buildCoordinates(null, "statistic", "inteScore", interests);
        }
    }

    /**
     * write influential groups for two variables
     * 
     * @param vari categorical variable
     * @param varj the other categorical variable
     * @param influentials influential groups for two categorical fields
     * @throws XMLStreamException
     */
    private void buildCoordinatesForInfluentialGroups(Variable vari, Variable varj,
            InfluentialGroupsForTwoCat influentials) throws XMLStreamException  {
        Encoder encoderX = vari.getEncoder();
        int catNumX = encoderX.getNumOfCategories();

        Encoder encoderY = varj.getEncoder();
        int catNumY = encoderY.getNumOfCategories();

        int inflCatNum = influentials.getNumberOfInfluentialCategories();

        DataVal[] catXArr = new DataVal[inflCatNum];
        DataVal[] catYArr = new DataVal[inflCatNum];

        double[] chiSquares = new double[inflCatNum];
        double[] adjPValues = new double[inflCatNum];
        double[] effectSizes = new double[inflCatNum];
        int[] lowOrHighInsights = new int[inflCatNum];
        double[] interests = new double[inflCatNum];

        double df = MissingValue.getMissing();

        int indexOfInfl = 0;

        // Every (x, y) code pair is visited in row-major order, so the output lists influential
        // cells ordered by x code and then by y code.
        for (int i = 0; i < catNumX; ++i) {
            for (int j = 0; j < catNumY; ++j) {
                BaseInfluential curInfl = influentials.locateInfluentialCategories(i, j);
                if (curInfl != null) {
                    // Both labels come from the entry's own index pair and are decoded with their
                    // own field's encoder.
                    catXArr[indexOfInfl] = encoderX.decode(curInfl.getTwoCategoriesIndexes().first);
                    catYArr[indexOfInfl] = encoderY.decode(curInfl.getTwoCategoriesIndexes().second);

                    ChiSquareTest chiTest = curInfl.getChiSquareTest();
                    if (chiTest != null) {
                        if (MissingValue.isMissing(df)) {
                            df = chiTest.getFreedom();
                        }
                        chiSquares[indexOfInfl] = chiTest.getChiValue();
                        adjPValues[indexOfInfl] = chiTest.getpValue();
                    } else {
                        chiSquares[indexOfInfl] = MissingValue.getMissing();
                        adjPValues[indexOfInfl] = MissingValue.getMissing();
                    }

                    effectSizes[indexOfInfl] = curInfl.getEffectSize();

                    lowOrHighInsights[indexOfInfl] = curInfl.getInsight();

                    interests[indexOfInfl] = curInfl.getInterestingness();

                    ++indexOfInfl;
                }
            }
        }

        // The group output uses both axes, one observed coordinate per field, aligned by position.
        buildStatistic("df", df);
        buildCoordinates(vari.getName(), "observed", null, catXArr);
        buildCoordinates(varj.getName(), "observed", null, catYArr);
        buildCoordinates(null, "statistic", "chiSquare", chiSquares);
        buildCoordinates(null, "statistic", "adjPValue", adjPValues);
        buildCoordinates(null, "statistic", "effectSize", effectSizes);
        buildCoordinates(null, "statistic", "lowOrHigh", lowOrHighInsights);
        buildCoordinates(null, "statistic", "inteScore", interests);
    }

    /**
     * write row col labels in <code>MatrixLabels</code> elements.
     * 
     * @param dimension <code>col</code> or <code>row</code>
     * @param labels one or more labels for columns or rows.
     * @throws XMLStreamException
     */
    private void buildRowColLabels(String dimension, String... labels) throws XMLStreamException {
        xmlWriter.writeStartElement("RowColLabels");
        xmlWriter.writeAttribute("dimension", dimension);
        // Each label becomes one Label child, in order. Null or empty labels produce a Label with
        // no label attribute.
        for (String label : labels) {
            xmlWriter.writeStartElement("Label");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", label);
            xmlWriter.writeEndElement();
        }
        xmlWriter.writeEndElement();
    }

    /**
     * build <code>Matrix</code> for the cross tabulation of two variables
     * 
     * @param crossTable crosstable of the two variables
     * @param varA variable A  
     * @param varB variable B
     * @throws XMLStreamException
     */
    private void buildCrosstabulation(Crosstabulation crossTable, Variable varA, Variable varB)
            throws XMLStreamException {
        // The dimensions are written as attributes before the array, so readers can reshape the
        // flat array.
        int numRows = crossTable.getNumRows();
        int numCols = crossTable.getNumCols();
        xmlWriter.writeStartElement("Matrix");

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Crosstabulation");

        xmlWriter.writeAttribute("nbRows", Integer.toString(numRows));
        xmlWriter.writeAttribute("nbCols", Integer.toString(numCols));

        long[] array = new long[numRows * numCols];
        for (int i = 0; i < numRows; ++i) {
            for (int j = 0; j < numCols; ++j) {
                // The cross table is flattened row-major, so cell (i, j) lands at i * numCols + j.
                // For example, with 3 columns, cell (1, 2) goes to index 5.
                array[i * numCols + j] = (long) crossTable.get(i, j);
            }
        }

        XMLHelper.writeArrayElement(xmlWriter, array);

        // decode labels for rows
        String[] rowLabels = new String[numRows];
        for (int i = 0; i < numRows; ++i) {
            // Row and column labels are decoded from positions 0..n-1. This assumes the table's
            // rows and columns follow encoder code order.
            rowLabels[i] = decodeToString(varA.getEncoder(), i);
        }

        // decode labels for columns
        String[] colLabels = new String[numCols];
        for (int i = 0; i < numCols; ++i) {
            colLabels[i] = decodeToString(varB.getEncoder(), i);
        }

        xmlWriter.writeStartElement("MatrixLabels");
        // write row and column labels
        buildRowColLabels("row", rowLabels);
        buildRowColLabels("col", colLabels);
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();
    }

    /**
     * build extreme outliers for univariate analysis for a scale field.
     * 
     * @param extremeOutliers extreme outliers
     * @param var scale field variable
     * @param topNIDIndexList Index list of record identifiers
     * 
     * @throws XMLStreamException
     */
    private void buildExtremeOutliers(List<ExetremeOutlier> extremeOutliers, Variable var,
            List<Integer> topNIDIndexList) throws XMLStreamException {
        // The number of outliers sets the column count of each coordinate row.
        int numOutliers = extremeOutliers.size();
        int numRecordIDFields = topNIDIndexList.size();

        DataVal[] scaDataValues = new DataVal[numOutliers];
        // Record ID values are stored field-first, so each ID field forms one coordinate row
        // across all outliers. Each outlier must supply no more ID values than there are ID
        // fields.
        DataVal[][] recorIDDataValues = new DataVal[numRecordIDFields][numOutliers];

        int i = 0;
        for (ExetremeOutlier outlier : extremeOutliers) {
            // extreme outlier is stored as a double,
            // convert it back to the field's format
            scaDataValues[i] = toDataValue(outlier.getScaleValue(), var);

            int j = 0;
            for (DataVal recValue : outlier.getRecIDValues()) {
                recorIDDataValues[j][i] = recValue;
                ++j;
            }
            ++i;
        }

        // With no outliers the arrays above are built but left empty, and no element is written.
        if (extremeOutliers.size() > 0) {
            xmlWriter.writeStartElement("MultivariateData");
            xmlWriter.writeAttribute("description", "extremeOutliers");

            buildCoordinates(var.getName(), "observed", null, scaDataValues);

            int j = 0;
            for (Integer idIndex : topNIDIndexList) {
                // The statistic attribute carries the ID field's name, so each ID coordinate row
                // can be matched back to its field.
                buildCoordinates(null, "observed", varList.getVar(idIndex).getName(), recorIDDataValues[j]);
                ++j;
            }
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Convert the numeric value into the specified one, since categorical
     * values are stored as integer codes
     * 
     * @param value The double value
     * @param var the variable corresponding to the numeric value
     * 
     * @return The converted data value.
     */
    private DataVal toDataValue(double value, Variable var) {
        DataVal result = null;
        // A missing value becomes a typed null matching the field's storage, so array typing
        // downstream still finds the right family.
        if (MissingValue.isMissing(value)) {
            if (var.getStorage() == VariableStorage.String) {
                // The typed null keeps the field's storage even though no value is present.
                result = StringVal.makeNull();
            } else if (var.getStorage() == VariableStorage.Integer) {
                result = IntVal.makeNull();
            } else {
                result = RealVal.makeNull();
            }
        } else {
            // Categorical fields hold codes, so the double is truncated to an int code and decoded
            // back into the original value. For example, 3.0 decodes through code 3.
            if (var.isCategorical()) {
                result = var.getEncoder().decode((int) value);
            } else if (var.getStorage() == VariableStorage.Integer) {
                // Integer storage values are truncated to long. For example, 4.9 would become 4.
                result = new IntVal((long) value);
            } else {
                // RealVal is used for all other storages, including dates and times
                result = new RealVal(value);
            }
        }
        return result;
    }

    /**
     * build array element for the data value. If the data value is string,
     * it is escaped first.
     * 
     * @param values The data value list
     */
    private void buildArrayElement(DataVal[] values) {
        if (values.length > 0) {
            String arrType = "";
            // The array type comes from the first element alone, so every element must share that
            // storage family. A null element in slot 0 would fail here, even though nulls are
            // accepted further on.
            DataVal.DataType type = values[0].getDataType();
            switch (type) {
                case INT:
                case NULL_INT:
                    arrType = "int";
                    break;
                    
                case REAL:
                case DATE:
                case TIME:
                case TIMESTAMP:
                case NULL_REAL:
                case NULL_DATE:
                case NULL_TIME:
                case NULL_TIMESTAMP:
                    arrType = "real";
                    break;
                    
                case STRING:
                case NULL_STRING:
                    arrType = "string";
                    break;
                    
                default:
                    break;
            }

            // StringBuffer collects the space-separated tokens, with a trailing space after each
            // one.
            StringBuffer content = new StringBuffer();
            for (DataVal d : values) {
                // A null entry, or one whose value is null, is written as a "." token, keeping its
                // position so the count still matches values.length.
                if (d == null || d.isNull()) {
                    // missing values are written as "."
                    content.append(". ");
                } else {
                    // Only string arrays get quotes and escaping, so values holding spaces stay
                    // single tokens in the space-separated content.
                    if (type == DataVal.DataType.STRING || type == DataVal.DataType.NULL_STRING) {
                        content.append("\"" + XMLHelper.escapeStringForArray(d.toString()) + "\" ");
                    } else {
                        content.append(d.toString() + " ");
                    }
                }
            }

            // The declared count is values.length, including missing entries. For example, three
            // values with one null give count 3 and content like "1 . 3 ".
            XMLHelper.writeArrayElement(xmlWriter, arrType, values.length,
                content.toString());
        }
    }

    /**
     * build array element for the data value list, typed by the first value.
     * 
     * @param values The data value list
     */
    private void buildArrayElement(List<DataVal> values) {
        long[] iArr = null;
        double[] dArr = null;
        String[] sArr = null;

        // An empty or null list leaves every array null, so nothing is written after the loop.
        if (values != null && values.size() > 0) {
            DataVal.DataType type = values.get(0).getDataType();
            switch (type) {
                case INT:
                case NULL_INT:
                    iArr = new long[values.size()];
                    break;
                    
                case REAL:
                case DATE:
                case TIME:
                case TIMESTAMP:
                case NULL_REAL:
                case NULL_DATE:
                case NULL_TIME:
                case NULL_TIMESTAMP:
                    dArr = new double[values.size()];
                    break;
                    
                case STRING:
                case NULL_STRING:
                    sArr = new String[values.size()];
                    break;
                    
                default:
                    break;
            }
        }

        // Each value is stored by its own type, but only the array chosen from the first value
        // exists. A list must therefore hold one storage family throughout, with null markers of
        // that same family.
        int i = 0;
        for (DataVal data : values) {
            DataVal.DataType type = data.getDataType();
            if (type == DataVal.DataType.INT) {
                iArr[i] = ((IntVal) data).getVal();
            } else if (type == DataVal.DataType.NULL_INT) {
                // null integer marker
                iArr[i] = -2147483648L;
            } else if (type.isRealType()) {
                if (!type.isNullType()) {
                    dArr[i] = ((RealVal) data).getVal();
                } else {
                    // A null real, date, time or timestamp becomes the numeric missing value, so
                    // later writing treats it like any other missing double.
                    dArr[i] = MissingValue.getMissing();
                }
            } else if (type == DataVal.DataType.STRING) {
                sArr[i] = ((StringVal) data).getVal();
            } else if (type == DataVal.DataType.NULL_STRING) {
                sArr[i] = null;
            }

            ++i;
        }

        if (iArr != null) {
            XMLHelper.writeArrayElement(xmlWriter, iArr);
        }

        if (dArr != null) {
            XMLHelper.writeArrayElement(xmlWriter, dArr);
        }

        if (sArr != null) {
            XMLHelper.writeArrayElement(xmlWriter, sArr);
        }
    }

    /**
     * build scatter plot for two scale fields. Export mean and count only
     * 
     * @param scatterPlot scatter plot for two scale fields
     * @param var_i The first scale field
     * @param var_j The second scale field
     * @param scaBivInt Interest for bivariate for two scale variable, used to get outliers info
     * @throws XMLStreamException
     */
    private void buildScatterPlotForScaBySca(ScaByScaScatterPlot scatterPlot, Variable var_i, Variable var_j,
            ScaBivInterest scaBivInt) throws XMLStreamException {
        /*
         * Build element like the following
         * <MultivariateData description="binnedScatterPlot">
         *  <CoordinatesGroup description="boundaryInfoForBins">
            	<Coordinates field="var2" feature="statistic" statistic="lowerBoundsOfBins">
            	. . . . . ..
            	</Coordinates>
            	<Coordinates field="var2" feature="statistic" statistic="upperBoundsOfBins">
            	. . . . . . 
            	</Coordinates>
            </CoordinatesGroup>
            <CoordinatesGroup description="boundaryInfoForBins">
        		<Coordinates field="var4" feature="statistic" statistic="lowerBoundsOfBins">
        		</Coordinates>
        		<Coordinates field="var4" feature="statistic" statistic="upperBoundsOfBins">
        		</Coordinates>
        	</CoordinatesGroup>
        	<Coordinates field="var2" feature="statistic" statistic="mean">
        	. . . . . . . . .</Coordinates>
    		<Coordinates field="var4" feature="statistic" statistic="mean">. . . . .
    		</Coordinates>
    		<Coordinates feature="frequency">. . . . . .</Coordinates>
    		<Coordinates field="var2" feature="statistic" statistic="indexesOfBins">
    		. . . . . . 
    		</Coordinates>
    		<Coordinates field="var4" feature="statistic" statistic="indexesOfBins">
    		. . . . . 
    		</Coordinates>
            <Coordinates feature="statistic" statistic="maxSRES_Insi">
            . . . . . 
            </Coordinates>
        </MultivariateData>
         */
        int initialCapacity = scatterPlot.getNumOfRows() * scatterPlot.getNumOfCols();
        // The capacity covers every bin, though only non-empty bins are added.
        List<Long> frequencyList = new ArrayList<Long>(initialCapacity);  
        List<Double> firstMeanList = new ArrayList<Double>(initialCapacity);  
        List<Double> secondMeanList = new ArrayList<Double>(initialCapacity);
        
        List<Integer> firstIndexList = new ArrayList<Integer>(initialCapacity);  
        List<Integer> secondIndexList = new ArrayList<Integer>(initialCapacity);

        for (int m = 0; m < scatterPlot.getNumOfRows(); ++m) {
            for (int n = 0; n < scatterPlot.getNumOfCols(); ++n) {
                ScaByScaBin bin = scatterPlot.get(m, n);
                // Empty bins, whether null or with zero weight, are dropped. The parallel lists
                // then hold only occupied cells, and the index lists record each cell's row and
                // column.
                if (bin != null && bin.getWeight() > 0.0) {
                    // Bin weights are truncated to whole counts for the frequency output.
                    frequencyList.add((long) bin.getWeight());
                    firstMeanList.add(bin.getFirstMean()); 
                    secondMeanList.add(bin.getSecondMean());
                    
                    // referenced index
                    firstIndexList.add(m); 
                    secondIndexList.add(n);
                }
            }
        }

        xmlWriter.writeStartElement("MultivariateData");

        xmlWriter.writeAttribute("description", "binnedScatterPlot");

        // bin boundaries for both fields
        buildScatterPlotHeader("boundaryInfoForBins", var_i, scatterPlot.getBinListOfScaX());
        buildScatterPlotHeader("boundaryInfoForBins", var_j, scatterPlot.getBinListOfScaY());

        // mean
        buildCoordinates(var_i.getName(), "statistic", "mean", DEUtility.toDoubleArray(firstMeanList));
        buildCoordinates(var_j.getName(), "statistic", "mean", DEUtility.toDoubleArray(secondMeanList));
        // frequency
        buildCoordinates(null, "frequency", null, DEUtility.toLongArray(frequencyList));
        // indexes to Coordinates above
        buildCoordinates(var_i.getName(), "statistic", "indexesOfBins", DEUtility.toIntArray(firstIndexList));
        buildCoordinates(var_j.getName(), "statistic", "indexesOfBins", DEUtility.toIntArray(secondIndexList));

        // Outliers insights, it's used by Scatterplot and Outliers Insights
        if (scaBivInt != null) {
            buildOutliersInsights(var_i, var_j, scaBivInt.getOutliers());
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Write the insights of the maximal SRES outliers
     * 
     * @param var_i the first variable
     * @param var_j the second variable
     * @param outliers Outliers for the two scale variables
     * @throws XMLStreamException 
     */
    private void buildOutliersInsights(Variable var_i, Variable var_j, Outliers outliers) throws XMLStreamException {      
        // The insights are written only when all three SRES insight lists are present, although
        // only the max-SRES list is output.
        if (outliers != null && outliers.getOutliersSRES1Insights() != null
                && outliers.getOutliersSRES2Insights() != null && outliers.getOutliersMaxSRESInsights() != null) {
            buildInsightUnusuals(outliers.getOutliersMaxSRESInsights(), "maxSRES_Insi");
        }
    }

    /**
     * build the bin boundaries of a scale field for the scatter plot
     * 
     * @param description The description of the coordinates group
     * @param var The scale field
     * @param binList The bins of the scale field
     * @throws XMLStreamException
     */
    private void buildScatterPlotHeader(String description, Variable var, ScaBinList binList) throws XMLStreamException {
        // Lower and upper bounds are written in bin order, so bin index k refers to position k in
        // both arrays.
        double[] lowerBoundsOfX = new double[binList.size()];
        double[] upperBoundsOfX = new double[binList.size()];

        int i = 0;
        for (ScaBin bin : binList) {
            lowerBoundsOfX[i] = bin.getLower();
            upperBoundsOfX[i] = bin.getUpper();
            ++i;
        }

        // boundaries for the scale field
        xmlWriter.writeStartElement("CoordinatesGroup");
        // The field name goes on each coordinate and not on the group.
        xmlWriter.writeAttribute("description", description);
        // lower bounds
        buildCoordinates(var.getName(), "statistic", "lowerBoundsOfBins", lowerBoundsOfX);
        // upper bounds
        buildCoordinates(var.getName(), "statistic", "upperBoundsOfBins", upperBoundsOfX);

        xmlWriter.writeEndElement();

    }

    /**
     * Write the binned scatter plot for one scale field and one categorical
     * field, with the mean and count of each non-empty bin
     * 
     * @param scatterPlot scatter plot for one scale field and one categorical field
     * @param var_i The scale field
     * @param var_j The categorical field
     * 
     * @throws XMLStreamException
     */
    private void buildScatterPlot(ScaByCatScatterPlot scatterPlot, Variable var_i, Variable var_j)
            throws XMLStreamException {
        /*
         * Build elements like the following
         * <MultivariateData description="binnedScatterPlot">
        <Coordinates field="var4" feature="statistic" statistic="mean">...
        </Coordinates>
        <Coordinates field="var2" feature="observed">...</Coordinates>
        <Coordinates feature="frequency">...</Coordinates>
    </MultivariateData>

         */
        int initialCapacity = scatterPlot.getNumOfRows() * scatterPlot.getNumOfCols();
        // The capacity covers every cell, though only non-empty ones are kept.
        List<Long> frequencyList = new ArrayList<Long>(initialCapacity);
        List<Double> scaleMeanList = new ArrayList<Double>(initialCapacity); 
        List<DataVal> catValueList = new ArrayList<DataVal>(initialCapacity);

        for (int m = 0; m < scatterPlot.getNumOfRows(); ++m) {
            for (int n = 0; n < scatterPlot.getNumOfCols(); ++n) {
                ScaByCatBin bin = scatterPlot.get(m, n);
                // Only bins with positive weight are written, so the mean, category and frequency
                // arrays stay the same length and aligned.
                if (bin != null && bin.getWeight() > 0.0) {
                    frequencyList.add((long) bin.getWeight());
                    scaleMeanList.add(bin.getMean()); 

                    // The column index n is used as the category code. Columns of the plot must
                    // therefore follow the categorical field's encoder order.
                    catValueList.add(var_j.getEncoder().decode(n));
                }
            }
        }

        xmlWriter.writeStartElement("MultivariateData");

        xmlWriter.writeAttribute("description", "binnedScatterPlot");

        // mean
        buildCoordinates(var_i.getName(), "statistic", "mean", DEUtility.toDoubleArray(scaleMeanList));
 
        // categorical value
        buildCoordinates(var_j.getName(), "observed", null, catValueList.toArray(new DataVal[catValueList.size()]));

        // frequency
        buildCoordinates(null, "frequency", null, DEUtility.toLongArray(frequencyList));

        xmlWriter.writeEndElement();
    }
}
