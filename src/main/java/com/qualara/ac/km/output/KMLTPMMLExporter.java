/*
 * Writes a trained KM survival model as a PMML document, shaped as a Cox-regression
 * GeneralRegressionModel whose ParameterList, PPMatrix and ParamMatrix are empty and whose content
 * is event values and baseline cumulative hazard tables. The constructor gathers the strata and
 * group field indexes and derives one baseline strata field name from them. export then resolves
 * the end-time variable and writes the header, data dictionary, an optional transformation
 * dictionary and the model element. The writer, the cloned variable list and the end-time index
 * are held in fields that the build methods share, so they only work once export has set the
 * writer.
 */
package com.qualara.ac.km.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.MissingTreatment;
import com.qualara.ac.aclifetime.dp.status.DefinedRange;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.RegPMMLExporter;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.km.model.KMLTBaseGroupResult;
import com.qualara.ac.km.model.KMLTBaseOutputStats;
import com.qualara.ac.km.settings.Settings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A PMML exporter for the trained model.
 */
public class KMLTPMMLExporter implements XMLExporter {
    /**
     * Written into the PMML header, while the model element's algorithmName comes from the output
     * stats instead.
     */
    private static final String ALGORITHM_NAME = "KM";
    private static final String MODEL_TYPE = "CoxRegression";
    private static final String FUNCTION_NAME = "regression";

    private ApplicationInfo appInfo = null;
    private KMLTBaseOutputStats outputStats = null;

    private XMLStreamWriter xmlWriter;
    private VarList varList;
    private Settings settings;

    /**
     * Baseline strata variable name: the single field's own name, null when there are no strata or
     * group fields, or a generated unique name when several fields are combined.
     */
    private String outFieldName;
    /**
     * Strata field indexes followed by group field indexes, filled once in getOutFieldName; its
     * size picks between no stratum, one plain field and a derived combined field.
     */
    private List<Integer> baseLineStrataFields;
    /**
     * Stays -1 until handleScoringTime runs inside export.
     */
    private int endTimeVairableIndex = -1;

    /**
     * Constructs a new instance of {@code KMLTPMMLExporter}.
     *
     * @param appInfo
     *            the application information
     * @param varList
     *            the vair list which is used in model training
     * @param settings
     *            the settings of the analysis
     * @param outputStats
     *            the trained model
     */
    public KMLTPMMLExporter(ApplicationInfo appInfo, VarList varList, Settings settings, KMLTBaseOutputStats outputStats) {
        this.appInfo = appInfo;
        // handleScoringTime may replace a variable via setVar, and it does so on this clone rather
        // than on the list passed in.
        this.varList = varList.clone();
        this.outputStats = outputStats;
        this.settings = settings;
        baseLineStrataFields = new ArrayList<Integer>();
        // Must come after the list is created, because getOutFieldName fills baseLineStrataFields
        // as a side effect before choosing the name.
        outFieldName = getOutFieldName();
    }

    private String getOutFieldName() {
        if (settings.getStrataFieldIndexes() != null) {
            baseLineStrataFields.addAll(ACUtils.toList(settings.getStrataFieldIndexes()));
        }
        if (settings.getGroupFieldIndexes() != null) {
            baseLineStrataFields.addAll(ACUtils.toList(settings.getGroupFieldIndexes()));
        }
        // With one field, e.g. strata only on "region", its name is used directly and no derived
        // field is needed.
        if (baseLineStrataFields.size() == 1) {
            return varList.getVar(baseLineStrataFields.get(0)).getName();
        }else if (baseLineStrataFields.size() == 0) {
            return null;
        }
        // Two or more fields are combined into one new integer field whose name comes from the
        // helper, and buildDerivedField later defines it.
        List<String> fieldNames = KMLTXMLHelper.toFieldNames(varList, baseLineStrataFields);
        return KMLTXMLHelper.createUniqueFieldName(fieldNames);
    }

    private void buildGeneralRegressionModel() throws XMLStreamException {
        // All attributes below must be written before the first child element, since the stream
        // writer can only add attributes to the element just opened.
        xmlWriter.writeStartElement("GeneralRegressionModel");
        // write modelType
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", MODEL_TYPE);
        // write functionName
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName", FUNCTION_NAME);
        // write algorithmName
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName", outputStats.getAlgorithmType());
        // write startTimeVariable
        if(settings.getTruncationFieldIndex() != -1)
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "startTimeVariable", varList.getVar(settings.getTruncationFieldIndex()).getName());
        // write endTimeVairble
        if (endTimeVairableIndex != -1) {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "endTimeVariable", varList.getVar(endTimeVairableIndex).getName());
        }
        // without a status field, the begin field is written as the status variable
        if(settings.getStatusFieldIndex() != -1) {
            // write statusVariable
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statusVariable", varList.getVar(settings.getStatusFieldIndex()).getName());
        } else {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statusVariable", varList.getVar(settings.getBeginFieldIndex()).getName());
        }
        // write baselineStrataVariable
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "baselineStrataVariable", outFieldName);
        // Children are written in a fixed order: mining schema, empty parameter parts, event
        // values, then the hazard tables.
        buildMiningSchema();
        buildEmptyPameterPart();
        buildEventValues();
        buildBaseCumHazardTables();
        xmlWriter.writeEndElement();
    }

    /**
     * Writes the three parameter elements with no content, since the exported model has no
     * covariate coefficients.
     */
    private void buildEmptyPameterPart() throws XMLStreamException {
        xmlWriter.writeStartElement("ParameterList");
        xmlWriter.writeEndElement();
        xmlWriter.writeStartElement("PPMatrix");
        xmlWriter.writeEndElement();
        xmlWriter.writeStartElement("ParamMatrix");
        xmlWriter.writeEndElement();
    }

    private void buildMiningSchema() throws XMLStreamException {
        // Parallel lists: entry k of attributeNames holds the attribute names of one MiningField
        // and entry k of attributeValues their values in the same order.
        List<List<String>> attributeNames = new ArrayList<List<String>>();
        List<List<Object>> attributeValues = new ArrayList<List<Object>>();

        List<Integer> activfields = new ArrayList<Integer>();
        if (settings.getStrataFieldIndexes() != null) {
            // Fields whose missing values are treated as a new category get their entries at once,
            // carrying the replacement value from the output stats, so they come before the plain
            // active fields gathered below.
            if (settings.getStrataMissingTreatment().equals(MissingTreatment.TREATASNEW)) {
                createAttributesWithMissingValueReplacement(
                        settings.getStrataFieldIndexes(), outputStats.getStratumReplacementValues(),
                        "active", attributeNames, attributeValues);

            } else {
                activfields.addAll(ACUtils.toList(settings.getStrataFieldIndexes()));
            }
        }

        if (settings.getGroupFieldIndexes() != null) {
            if (settings.getGroupMissingTreatment().equals(MissingTreatment.TREATASNEW)) {
                createAttributesWithMissingValueReplacement(
                        settings.getGroupFieldIndexes(), outputStats.getGroupReplacementValues(),
                        "active", attributeNames, attributeValues);
            } else {
                activfields.addAll(ACUtils.toList(settings.getGroupFieldIndexes()));
            }
        }

        // The end time is an active input, so scoring needs it in the input record.
        if (endTimeVairableIndex >= 0) {
            activfields.add(endTimeVairableIndex);
        }
        createAttributes(activfields, "active", attributeNames, attributeValues);

        List<Integer> supplementaryFields = new ArrayList<Integer>();
        // Status and truncation fields are listed as supplementary because they are used in
        // training but not as scoring inputs.
        if (settings.getStatusFieldIndex() >= 0) {
            supplementaryFields.add(settings.getStatusFieldIndex());
        }

        if (settings.getTruncationFieldIndex() >= 0) {
            supplementaryFields.add(settings.getTruncationFieldIndex());
        }
        createAttributes(supplementaryFields, "supplementary", attributeNames, attributeValues);

        RegPMMLExporter.exportMiningSchema(xmlWriter, attributeNames, attributeValues);
    }

    private void buildEventValues() throws XMLStreamException{
        // With no defined event values, the EventValues element is left out entirely.
        if (settings.getDefinedStatus().getFValues() == null || settings.getDefinedStatus().getFValues().isEmpty())
            return;
        xmlWriter.writeStartElement("EventValues");
        for(Object obj : settings.getDefinedStatus().getFValues()) {
            // Each entry is either a single value or, otherwise, a DefinedRange written as a
            // closed interval.
            if (obj instanceof DataVal) {
                Variable var = varList.getVar(settings.getStatusFieldIndex());
                Object objDecode =  obj;
                // A string status field was coded as numbers, so the stored code, e.g. 2.0, is
                // turned into an int and decoded back into the original string before it is
                // written.
                if (var != null && var.isString() && var.getEncoder() != null) {
                    RealVal temp = (RealVal)obj;
                    Double d = temp.getVal();
                    objDecode = var.getEncoder().decode(d.intValue());
                }
                PMMLHelper.writeValueElement(xmlWriter, objDecode, null, null);
            } else {
                DefinedRange range = (DefinedRange)obj;
                PMMLHelper.writeIntervalElement(xmlWriter, "closedClosed", range.getMin(), range.getMax());
            }
        }
        xmlWriter.writeEndElement();
    }

    private void buildTransformationDictionary() throws XMLStreamException{
        // Only a combined strata field needs a derived field; with zero or one field the baseline
        // strata variable is an existing input.
        if (baseLineStrataFields.size() > 1) {
            xmlWriter.writeStartElement("TransformationDictionary");
            buildDerivedField();
            xmlWriter.writeEndElement();
        }
    }

    private void buildDerivedField() throws XMLStreamException {
        if (baseLineStrataFields.size() > 1) {
            xmlWriter.writeStartElement("DerivedField");
            xmlWriter.writeAttribute("name", outFieldName);
            xmlWriter.writeAttribute("optype", "continuous");
            xmlWriter.writeAttribute("dataType", "integer");

            // The MapValues table maps each combination of strata and group values to the integer
            // in the output column.
            xmlWriter.writeStartElement("MapValues");
            xmlWriter.writeAttribute("outputColumn", outFieldName);
            xmlWriter.writeAttribute("dataType", "integer");

            List<String> fieldNames = KMLTXMLHelper.toFieldNames(varList, baseLineStrataFields);
            // Each input column in the inline table is named after its field, so the field and
            // column names are the same.
            for(String name : fieldNames) {
                PMMLHelper.writeFieldColumnPairElement(xmlWriter, name, name);
            }

            xmlWriter.writeStartElement("InlineTable");
            // Rows follow the key set order of the group distributions, the same walk
            // buildBaseCumHazardTables makes, so the integers written here line up with its
            // BaselineStratum values.
            Set<IIPair> keys = outputStats.getGroupDestributions().keySet();
            Integer index = 0;
            for (IIPair pair : keys) {
                List<String> fieldValues = new ArrayList<String>();
                // A key part of -1 means that side (stratum or group) is absent from the key.
                if (pair.first != -1) {
                    if(outputStats.getIndex2Stratum().get(pair.first) == null)
                        continue;
                    // Stratum values are added before group values, matching the order of
                    // baseLineStrataFields, so value i belongs to field name i below.
                    fieldValues.addAll((Collection) outputStats.getIndex2Stratum().get(pair.first));
                }

                if (pair.second != -1) {
                    if(outputStats.getIndex2Group().get(pair.second) == null)
                        continue;
                    fieldValues.addAll((Collection) outputStats.getIndex2Group().get(pair.second));
                }
                if(fieldValues.isEmpty())
                    continue;
                // Example: strata on region and group on sex, key (0,1) with stratum 0 = [North]
                // and group 1 = [F] gives a row region=North, sex=F and the current counter as the
                // output value.
                xmlWriter.writeStartElement("row");

                for (int i =0 ; i < fieldValues.size() ; i++) {
                    xmlWriter.writeStartElement(fieldNames.get(i));
                    xmlWriter.writeCharacters(fieldValues.get(i));
                    xmlWriter.writeEndElement();
                }
                xmlWriter.writeStartElement(outFieldName);
                xmlWriter.writeCharacters(index.toString());
                xmlWriter.writeEndElement();
                index++;
                xmlWriter.writeEndElement();
            }
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }
    }

    private void buildBaseCumHazardTables() throws XMLStreamException {
        // Without any group distributions no BaseCumHazardTables element is written at all.
        if (outputStats.getGroupDestributions() != null && outputStats.getGroupDestributions().size() > 0) {
            xmlWriter.writeStartElement("BaseCumHazardTables");

            Integer index = 0;
            for (IIPair key : outputStats.getGroupDestributions().keySet()) {
                // Keys without hazard or interval arrays are skipped but still use up their index,
                // as they do in the derived field, so stratum numbers keep matching its row numbers.
                double[] hazard = (double[])((KMLTBaseGroupResult) outputStats.getGroupDestributions().get(key)).getValue("hazard");
                double[] timeIntervals = (double[])((KMLTBaseGroupResult) outputStats.getGroupDestributions().get(key)).getValue("intervals");
                if(hazard == null || timeIntervals == null) {
                    index++;
                    continue;
                }
                // With no strata or group fields there is no BaselineStratum wrapper, so maxTime
                // and the cells are written directly on BaseCumHazardTables.
                if (baseLineStrataFields.size() > 0 ) {
                    xmlWriter.writeStartElement("BaselineStratum");
                    String value = "";
                    // A combined field uses the running key position, while a single field uses
                    // its actual value taken from the stratum map or, failing that, the group map.
                    if (baseLineStrataFields.size() > 1) {
                        value = outFieldValue(index, null);
                    } else if (outputStats.getIndex2Stratum() != null && !outputStats.getIndex2Stratum().isEmpty()) {
                        value = outFieldValue(key.first, outputStats.getIndex2Stratum());
                    } else if (outputStats.getIndex2Group() != null && !outputStats.getIndex2Group().isEmpty()) {
                        value = outFieldValue(key.second, outputStats.getIndex2Group());
                    }
                    xmlWriter.writeAttribute("value", value);
                    xmlWriter.writeAttribute("label", outFieldLabel(value));
                }

                Double maxTime = ((KMLTBaseGroupResult) outputStats.getGroupDestributions().get(key)).getMaxtime();

                // Cells are cut at the first invalid hazard, e.g. intervals [1,2,3] with hazards
                // [0.1,0.3,Infinity] give validTimeSize 2, cells for times 1 and 2, and maxTime
                // just below 3.
                int validTimeSize = hazard.length;
                //Remove the value of Infinity and NaN from baselineCellElement
                for(int j = 0; j < hazard.length; ++j) {
                    if(Double.isInfinite(hazard[j]) || Double.isNaN(hazard[j]) || hazard[j]==Double.MAX_VALUE) {
                        // maxTime is set just below the first time with an invalid hazard
                        maxTime = timeIntervals[j] - 1.0E-12d;
                        validTimeSize = j;
                        break;
                    }
                }
                // maxTime is an attribute, so it must be written before the first BaselineCell
                // child.
                xmlWriter.writeAttribute("maxTime", maxTime.toString());
                for(int j = 0; j < validTimeSize; ++j) {
                    if(!Double.isInfinite(hazard[j]) && !Double.isNaN(hazard[j]) && hazard[j]!=Double.MAX_VALUE){
                        xmlWriter.writeStartElement("BaselineCell");
                        Double time = timeIntervals[j];
                        xmlWriter.writeAttribute("time", time.toString());
                        Double dhazard = hazard[j];
                        xmlWriter.writeAttribute("cumHazard", dhazard.toString());
                        xmlWriter.writeEndElement();
                    }

                }
                // Closes BaselineStratum only when one was opened above, keeping start and end
                // elements balanced.
                if (baseLineStrataFields.size() > 0 ) {
                    xmlWriter.writeEndElement();
                }
                index++;
            }
            xmlWriter.writeEndElement();
        }
    }

    private String outFieldLabel(String value) {
        // Produces e.g. "[region=North]" for field region and value North.
        String ret = "[" + this.outFieldName;
        ret += "=" + value + "]";
        return ret;
    }

    /**
     * index is a key position when several fields are combined, or a stratum or group index to
     * look up in indexMap when there is exactly one field; in that case indexMap must hold the
     * index and its first string is the value.
     */
    private String outFieldValue(int index, Map<Integer, List<String>> indexMap) {
        if (baseLineStrataFields.size() > 1) {
            return new Integer(index).toString();
        } else if (baseLineStrataFields.size() == 1) {
            return indexMap.get(index).get(0);
        } else {
            return "";
        }
    }

    private void createAttributes(List<Integer> fields, String usageType, List<List<String>> attributeNames, List<List<Object>> attributeValues) {
        // Each field adds one MiningField entry with only a name and usage type.
        for (int index : fields) {
            List<String> names = new ArrayList<String>();
            List<Object> values = new ArrayList<Object>();

            names.add("name");
            values.add(varList.getVar(index).getName());
            names.add("usageType");
            values.add(usageType);

            attributeNames.add(names);
            attributeValues.add(values);
        }
    }

    private void createAttributesWithMissingValueReplacement(int[] fields, String[] replacementValue, String usageType, List<List<String>> attributeNames, List<List<Object>> attributeValues) {
        // replacementValue is read by position, so it must have at least as many entries as fields
        // and line up with them; a null entry just omits the missingValueReplacement attribute.
        for (int i = 0; i < fields.length; i++) {
            int index = fields[i];
            List<String> names = new ArrayList<String>();
            List<Object> values = new ArrayList<Object>();

            names.add("name");
            values.add(varList.getVar(index).getName());
            names.add("usageType");
            values.add(usageType);
            if (replacementValue[i] != null) {
                names.add("missingValueReplacement");
                values.add(replacementValue[i]);
            }

            attributeNames.add(names);
            attributeValues.add(values);
        }
    }

    @Override
    public void export(XMLStreamWriter xmlWriter) {
        try {
            this.xmlWriter = xmlWriter;
            xmlWriter.writeStartDocument();
            xmlWriter.writeStartElement("PMML");

            // Must run before the data dictionary and model are written, since it may rename the
            // begin field in varList and sets the end-time index they use; it writes nothing, so
            // the PMML element's attributes can still follow.
            handleScoringTime();

            PMMLHelper.writePMMLElementAttributre(xmlWriter);
            PMMLHelper.writeHeaderElement(xmlWriter, appInfo, ALGORITHM_NAME);
            PMMLHelper.writeDataDictionaryElement(xmlWriter, varList);
            buildTransformationDictionary();
            buildGeneralRegressionModel();
            xmlWriter.writeEndElement();
            xmlWriter.writeEndDocument();
            // The writer is closed here, so each writer passed in can serve only one export.
            xmlWriter.close();
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        } catch (NullPointerException ne) {
            throw new ACException(ne, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    private void handleScoringTime() {
        String scoringTimeName = settings.getScoreTime();
        // An empty score-time name is treated the same as none, and the begin field is then used
        // as the end time.
        if (scoringTimeName != null && !scoringTimeName.isEmpty()) {
            endTimeVairableIndex = varList.indexOf(scoringTimeName);
            // The score-time name is not among the variables, so the begin field's slot is reused
            // under that name.
            if (endTimeVairableIndex == -1) {
                // With no begin field either, the end-time index stays -1 and no endTimeVariable
                // is written.
                if (settings.getBeginFieldIndex() != -1) {
                    Variable beginField = varList.getVar(settings.getBeginFieldIndex());
                    if (beginField.getName() != scoringTimeName) {
                        // The copy keeps the begin field's label, measure level, storage, role,
                        // stats and other metadata so that only the name differs in the data
                        // dictionary.
                        Variable scoringTimeField = new Variable(
                                scoringTimeName,
                                beginField.getLabel(),
                                beginField.getMeasureLevel());
                        scoringTimeField.setStorage(beginField.getStorage());
                        scoringTimeField.setRole(beginField.getRole());
                        scoringTimeField.setScoreResultDescriptor(beginField.getScoreResultDescriptor());
                        scoringTimeField.setStats(beginField.getStats());
                        scoringTimeField.setSummary(beginField.getSummary());
                        scoringTimeField.setValueIndex(beginField.getValueIndex());
                        scoringTimeField.setDateTimeType(beginField.getDateTimeType());
                        // the begin field is replaced by a copy named after the score time
                        varList.setVar(settings.getBeginFieldIndex(), scoringTimeField);
                        endTimeVairableIndex = settings.getBeginFieldIndex();
                    } else {
                        endTimeVairableIndex = settings.getBeginFieldIndex();
                    }
                }
            }
        } else {
            endTimeVairableIndex = settings.getBeginFieldIndex();
        }
    }

    /**
     * Gets the index of end time variable which used as the baseline time value in the model training period.
     *
     * @return an index of end time variable which defined in the calculate settings, or an index of begin time variable if the end time variable is not defined.
     */
    public int getEndTimeVairableIndex() {
        // Returns -1 until export has run handleScoringTime.
        return endTimeVairableIndex;
    }

    /**
     * Gets the vair list which is used in model training.
     *
     * @return the vair list
     */
    public VarList getValist() {
        // After export this list may hold, at the begin field's position, the copy renamed to the
        // score time.
        return varList;
    }
}
