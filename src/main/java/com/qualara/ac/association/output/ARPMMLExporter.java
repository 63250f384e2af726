/*
 * Writes a mined association-rule model as a PMML document through a StAX XMLStreamWriter.
 * exportPMML drives the output in document order: the header, an optional same-encoding extension,
 * the DataDictionary, a TransformationDictionary with taxonomy-derived fields and binning rules,
 * then the AssociationModel with its schema, items, itemsets and rules. The list of variables to
 * declare is built from the unique items and then rewritten in place by the taxonomy pass. That
 * one list feeds the dictionary, the binning search and the mining schema. Item values are turned
 * back into readable "variable=value" strings using the transaction helper's offsets and encoders.
 * Any XMLStreamException is rethrown as an ACException.
 */
package com.qualara.ac.association.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.association.datasources.ARTransactionHelper;
import com.qualara.ac.association.datasources.ItemEncoder;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.ExtractUniqItems;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.MetadataSettings;
import com.qualara.ac.association.wrapper.BaseModel;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Exporter for PMML output.
 */
public class ARPMMLExporter {

    private static final Logger log = LogManager.getLogger(ARPMMLExporter.class);

    private VarList varList = null;
    private AssociationAlgorithmSettings settings = null;
    private ApplicationInfo appInfo = null;

    private List<AssociationRule> rules = null;
    private int numOfTrans = 0;

    /**
     * Lowest item value of each variable tracked by the transaction helper; position i pairs with
     * th.getVarIndices()[i], and an item value minus its variable's offset gives the index of the
     * encoded value.
     */
    private int[] varOffsets = null;

    private ExtractUniqItems extractUniqItems = null;

    private ARTransactionHelper th = null;
    /**
     * Keys pair a source variable index (first) with the index of the variable derived from it
     * (second); each value maps source values to derived values and is written out as a MapValues
     * inline table.
     */
    private Map<IIPair, Map<DataVal, DataVal>> taxonomy = null;
    Map<Integer, Integer> freqItems = null;
    /**
     * When set, a flag variable's item is written as the bare variable name instead of
     * "name=value".
     */
    private boolean bOnlyTrueValue = false;

    private BaseModel model = null;
    /**
     * Read only by reverseTransfer; while it is null, values pass through unchanged.
     */
    private Map<Integer, Integer> transferMap = null;

    /**
     * Decodes the model's item values, as stored in ExtractUniqItems, into the item values that
     * varOffsets and th.findVarIndex work with.
     */
    ItemEncoder itemEncoder = null;

    /**
     * Constructor for ARPMMLExporter.
     * @param _varList - associated variable list
     * @param _settings - the settings of algorithm
     */
    public ARPMMLExporter(VarList _varList, AssociationAlgorithmSettings _settings, ApplicationInfo _appInfo,
                          BaseModel _model, Map<Integer, Integer> _freqItems, List<AssociationRule> _rules, int _numOfTrans,
                          Map<IIPair, Map<DataVal,DataVal>> taxon, ExtractUniqItems _extractUniqItems) {
        varList = _varList;
        settings = _settings;
        appInfo = _appInfo;
        model = _model;
        rules = _rules;
        numOfTrans = _numOfTrans;
        // The helper is built from the same variable list and settings, and its offsets, variable
        // indices and encoders are what every lookup below relies on.
        th = new ARTransactionHelper(varList, settings);
        varOffsets = th.getItemOffsets();
        taxonomy = taxon;
        freqItems = _freqItems;
        bOnlyTrueValue = settings.getMetadataSettings().getItemCreationFromFlag() == MetadataSettings.FlagItemCreationType.ONLY_TRUE;
        extractUniqItems = _extractUniqItems;
        itemEncoder = new ItemEncoder(model.getEncodeMap(), 0);
    }

    /**
     * Reverse mapping of item value, if a transfer map is present.
     * @param uniqVal
     * @return the mapped item
     */
    int reverseTransfer(int uniqVal){
        // With no map the value is returned as is; with a map, a key absent from it makes the
        // Integer unboxing throw NullPointerException.
        if(transferMap == null){
            return uniqVal;
        }
        return transferMap.get(uniqVal);
    }

    /**
     * Export the PMML output:
     */
    public void exportPMML(OutputStream os) {
        log.debug("[star pmmlexporter] exportPMML() Enter");
        try {
            XMLOutputFactory factory = XMLOutputFactory.newInstance();
            XMLStreamWriter xmlWriter = factory.createXMLStreamWriter(os, "UTF-8");

            // start root element
            xmlWriter.writeStartDocument();
            xmlWriter.writeStartElement("PMML");

            // Write PMML attributes
            PMMLHelper.writePMMLElementAttributre(xmlWriter);

            // Write PMML Header element
            String modelCreationData = new SimpleDateFormat("EEE MMM d k:m:s y", Locale.ENGLISH).format(new Date().getTime());
            // The timestamp uses English day and month names whatever the default locale is.
            PMMLHelper.writeHeaderElement(xmlWriter, appInfo, "Association Model", modelCreationData);

            //Same encoding
            if (settings.getMetadataSettings().getSameEncoding() != null &&
                    !settings.getMetadataSettings().getSameEncoding().isEmpty()) {
                // Written only for a non-empty same-encoding list; a null list and an empty list
                // both skip it.
                writeMiningBuildTask(xmlWriter);
            }

            // Ascending, de-duplicated record indices of every variable that contributes an item,
            // plus whole same-encoding groups that touch the model.
            List<Integer> used = findUsedVariables();

            List<Integer> derived = null;
            boolean bTaxon = false;
            // findDerivedFromTaxonomy rewrites used in place, swapping derived variables for their
            // sources. It must therefore run before the DataDictionary, the binning search and the
            // mining schema read the list.
            if (this.taxonomy != null) {
                derived = findDerivedFromTaxonomy(used);
                // bTaxon decides who opens the TransformationDictionary: with derived fields,
                // writeDerivedFields4Taxonomy opens it and leaves it open for the binning rules.
                bTaxon = !derived.isEmpty();
            }

            // Write DataDictionary element
            writeDataDictionary(xmlWriter, used);

            // Derived fields (from taxonomy); the TransformationDictionary is closed below
            if(bTaxon){
                writeDerivedFields4Taxonomy(xmlWriter, derived);
            }

            // Transformation dictionary
            List<Integer> binned = findBinnedVars(used);
            // Sorted copy so binarySearch can check that a record index has an encoder; the
            // helper's own array is left unsorted.
            int[] vars = th.getVarIndices().clone();
            Arrays.sort(vars);
            // Each branch that has an open TransformationDictionary closes it with exactly one end
            // tag. With neither binned variables nor derived fields, no dictionary is written at
            // all.
            if(!binned.isEmpty()){
                if(!bTaxon){
                    xmlWriter.writeStartElement("TransformationDictionary");
                }
                for(Integer index : binned){
                    int ind = index.intValue();
                    // A negative result means the helper holds no encoder for this record index,
                    // so the lookup below would be meaningless and the export stops with an
                    // internal error.
                    int localInd = Arrays.binarySearch(vars,ind);
                    if(localInd < 0){
                        log.error("Variable index not found in PMML export");
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }
                    Variable var = varList.getVar(ind);
                    String name = var.getName();
                    // getLocalIndices maps a record index to the helper's encoder slot. A variable
                    // picked by findBinnedVars is expected to carry a BinningEncoder, whose
                    // cutpoints define the "<name>_Binned" field that findItemString names items
                    // after.
                    PMMLHelper.writeBinningRule(xmlWriter, name+"_Binned", var.getLabel(), name, ((BinningEncoder)th.getEncoders()[th.getLocalIndices()[ind]]).getBinningCutpoints());
                }
                xmlWriter.writeEndElement();
            } else if(bTaxon){
                xmlWriter.writeEndElement();
            }

            // Write Model element
            writeAssociationModelElement(xmlWriter, used);

            // end root element
            xmlWriter.writeEndElement();
            xmlWriter.writeEndDocument();

            // Closing a StAX writer does not close os, which stays with the caller.
            xmlWriter.close();
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
        log.debug("[star pmmlexporter] exportPMML() Exit");
    }

    /**
     * Write a Same Encoding element
     * @param xmlWriter
     */
    private void writeMiningBuildTask(XMLStreamWriter xmlWriter){
        try{
            xmlWriter.writeStartElement("MiningBuildTask");

            xmlWriter.writeStartElement("Extension");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "extender", "qualara.com");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "Same Encoding");
            // Each same-encoding group becomes one array of names inside a single Extension;
            // indices for which varList returns null are left out.
            for (ArrayList<Integer> iList : settings.getMetadataSettings().getSameEncoding() ){
                String[] names = new String[iList.size()];
                int i = 0;
                for (Integer index : iList ){
                    Variable var = varList.getVar(index);
                    if(var != null) {
                        names[i++] = var.getName();
                    }
                }
                XMLHelper.writeArrayElement(xmlWriter, names);
            }
            xmlWriter.writeEndElement();//Extension

            xmlWriter.writeEndElement();//MiningBuildTask
        }
        catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    /**
     * Writing Derived Fields for taxonomy. Opens the TransformationDictionary element, which is left open for the caller.
     * @param xmlWriter
     * @param derived variables that are derived from taxonomy
     */
    private void writeDerivedFields4Taxonomy(XMLStreamWriter xmlWriter, List<Integer> derived) {
        try {
            xmlWriter.writeStartElement("TransformationDictionary");
            // Derived indices come from findDerivedFromTaxonomy, so each one has at least one
            // matching taxonomy key.
            for (Integer index : derived){
                for (Map.Entry<IIPair, Map<DataVal,DataVal>> taxonomyEntry : taxonomy.entrySet()) {
                    if (taxonomyEntry.getKey().second == index.intValue()) {
                        // The derived variable supplies the field name and types, and the source
                        // variable is the MapValues input column.
                        Variable outVar = varList.getVar(taxonomyEntry.getKey().second);
                        Variable inVar = varList.getVar(taxonomyEntry.getKey().first);
                        Map<DataVal, DataVal> theMap = taxonomyEntry.getValue();

                        xmlWriter.writeStartElement("DerivedField");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", outVar.getName());
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "displayName", outVar.getLabel());
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "optype", PMMLHelper.toFieldOptype(outVar));
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", PMMLHelper.toFieldDataType(outVar));

                        xmlWriter.writeStartElement("MapValues");
                        xmlWriter.writeAttribute("outputColumn", "Output");

                        PMMLHelper.writeFieldColumnPairElement(xmlWriter, inVar.getName(), "Input");

                        PMMLHelper.writeInlineTable(xmlWriter, theMap, "Input", "Output");

                        xmlWriter.writeEndElement();//MapValues
                        xmlWriter.writeEndElement();//DerivedField
                        // Only the first taxonomy entry for a derived variable is written, so a
                        // derived variable never gets two DerivedField elements.
                        break;
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    /**
     * Writing the DataDictionary element
     * @param xmlWriter
     * @param usedVars list of indices of variables are present in the model
     */
    private void writeDataDictionary(XMLStreamWriter xmlWriter, List<Integer> usedVars) {
        try {
            // write the DataDictionary element
            xmlWriter.writeStartElement("DataDictionary");
            // The count is taken after the taxonomy rewrite, so it covers source variables and
            // excludes derived ones.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfFields", String.valueOf(usedVars.size()));
            for(Integer i : usedVars) {
                PMMLHelper.writeDataFieldElement(xmlWriter, varList.getVar(i));
            }

            xmlWriter.writeEndElement();//DataDictionary
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    public ExtractUniqItems getExtractUniqItems(){
        return extractUniqItems;
    }

    /**
     * Writing Model specific elements (AssociationModel, MiningSchema, Items, Itemsets and Rules)
     * @param xmlWriter
     * @param usedVars list of indices of variables are present in the model
     */
    private void writeAssociationModelElement(XMLStreamWriter xmlWriter, List<Integer> usedVars) {
        try {
            // write the AssociationModel element
            xmlWriter.writeStartElement("AssociationModel");

            // Attributes are written before any child element, as StAX requires; item, itemset and
            // rule counts match the elements written below.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName", settings.getAlgorithmType());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName", "associationRules");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "minimumConfidence", settings.getMinConfidence());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "minimumSupport", settings.getMinRuleSupport());

            int lengthLimit = settings.getMaxLengthSet();
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "lengthLimit", lengthLimit);

            // One offset exists per variable the helper tracks, so this is the number of those
            // variables.
            int maxNitemsPerTrans = varOffsets.length;
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "maxNumberOfItemsPerTA", maxNitemsPerTrans);

            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfItems", extractUniqItems.getNUniqItems());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfItemsets", extractUniqItems.getNUniqItemsets());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfRules", rules.size());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfTransactions", numOfTrans);

            // Write the MiningSchema element
            writeMiningSchemaElement(xmlWriter, usedVars);

            // Write the Item elements
            writeItemElements(xmlWriter);

            // Write the Itemset elements
            writeItemSetElements(xmlWriter);

            // Write the AssociationRule elements
            writeAssociationRuleElements(xmlWriter);

            // end the AssociationModel element
            xmlWriter.writeEndElement(); //AssociationModel
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    /**
     * Writing the MiningSchema element
     * @param xmlWriter
     * @param usedVars list of indices of variables are present in the model
     */
    private void writeMiningSchemaElement(XMLStreamWriter xmlWriter, List<Integer> usedVars) {
        try {
            xmlWriter.writeStartElement("MiningSchema");
            // Lists the same variables, in the same order, as the DataDictionary.
            for(Integer index : usedVars) {
                Variable var = varList.getVar(index);
                PMMLHelper.writeMiningFieldElement(xmlWriter, var.getName(), false);
            }
            xmlWriter.writeEndElement(); // MiningSchema
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    /**
     * Writing all the Item elements
     * @param xmlWriter
     */
    private void writeItemElements(XMLStreamWriter xmlWriter) {
        try {
            int nItems = extractUniqItems.getNUniqItems();
            ItemSet uniqItems = extractUniqItems.getUniqItems();
            // Ids are 1-based positions in getUniqItems, which writeItemSetElements reproduces via
            // indexOfUniqItem + 1.
            int itemID = 0;
            for(int i = 0; i < nItems; i++) {
                itemID++;
                int itemValue = uniqItems.getItemAt(i);

                xmlWriter.writeStartElement("Item");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "id", Integer.toString(itemID));
                // The stored value is decoded first, because findItemString works on the helper's
                // offset-based item numbering.
                int item = itemEncoder.decode(itemValue);
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", findItemString(item));
                xmlWriter.writeEndElement(); // Item
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    /**
     * Writing all the Itemset elements
     * @param xmlWriter
     */
    private void writeItemSetElements(XMLStreamWriter xmlWriter) {
        try {
            ItemSet uSet = null;

            Iterator<ItemSet> itemsetIter = extractUniqItems.itrUniqItemsets();
            int setID = 0;

            while (itemsetIter.hasNext()) {
                setID++;

                uSet = itemsetIter.next();

                xmlWriter.writeStartElement("Itemset");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "id", setID);
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfItems", uSet.length());

                // The absolute count is turned into a fraction of all transactions, e.g. a count
                // of 30 over 120 transactions gives support 0.25; with zero transactions the
                // double division yields NaN or infinity rather than throwing.
                int count = model.getItemSetCount(uSet);

                double support = (double)count / (double)numOfTrans;

                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "support", support);

                int nItems = uSet.length();

                for (int i = 0; i < nItems; i++) {
                    xmlWriter.writeStartElement("ItemRef");
                    int itemValue = uSet.getItemAt(i);
                    // indexOfUniqItem uses the same raw stored value and order as
                    // writeItemElements, so adding 1 gives the matching Item id.
                    int itemRef = extractUniqItems.indexOfUniqItem(itemValue) + 1;
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "itemRef", itemRef);
                    xmlWriter.writeEndElement(); // Itemref
                }

                xmlWriter.writeEndElement(); // Itemset
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    private void writeAssociationRuleElements(XMLStreamWriter xmlWriter) {
        try {
            // Export each of the rules
            int nRules = rules.size();

            for (int i = 0; i < nRules; i++) {
                AssociationRule rule = rules.get(i);

                // A null entry writes no element.
                if (rule != null) {
                    xmlWriter.writeStartElement("AssociationRule");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "id", rule.getId());

                    // Get the antecedent and find the Itemset id
                    ItemSet antecedent = rule.getAntecedent();
                    // Adding 1 turns the 0-based position into the 1-based Itemset id from
                    // writeItemSetElements; this relies on indexOfUniqItemset counting in the same
                    // order as itrUniqItemsets.
                    int anteRef = extractUniqItems.indexOfUniqItemset(antecedent) + 1;
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "antecedent", anteRef);

                    // Get the consequent and find the Itemset id
                    ItemSet consequent = rule.getConsequent();
                    int consRef = extractUniqItems.indexOfUniqItemset(consequent) + 1;
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "consequent", consRef);

                    // Get various measures
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "support", rule.getSupport());
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "confidence", rule.getConfidence());
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "lift", rule.getLift());

                    xmlWriter.writeEndElement(); // AssociationRule
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    /**
     * Finding the string representation of an item
     * @param itemValue value of the Item as defined in the process of encoding
     * @return the string representation of an item
     */
    private String findItemString(int itemValue) {
        // The variable name may be replaced by a member of a same-encoding group, so the groups
        // are fetched up front.
        ArrayList<ArrayList<Integer>> sameEncodingLists = settings.getMetadataSettings().getSameEncoding();
        ArrayList<IIPair> offsetIndPairs = new ArrayList<IIPair>();
        // Offsets and record indices are paired position by position and rebuilt on each call.
        for(int i = 0; i < varOffsets.length; i++) {
            offsetIndPairs.add(new IIPair(varOffsets[i], th.getVarIndices()[i]));
        }
        // The backward scan below expects the pairs in ascending offset order.
        Collections.sort(offsetIndPairs);

        // Walks down from the highest offset to the first offset not above itemValue. Example:
        // offsets 0, 3 and 7 with itemValue 5 stop at offset 3, giving valueIndex 2 of that
        // variable.
        int varIndex = offsetIndPairs.size()-1;
        while ((varIndex >= 0) && (itemValue < offsetIndPairs.get(varIndex).first))
            varIndex--;

        int recordIndex = offsetIndPairs.get(varIndex).second;

        int valueIndex = itemValue - offsetIndPairs.get(varIndex).first;
        Variable var = varList.getVar(recordIndex);
        String varName = var.getName();
        String valueName = "";
        // Encoders are indexed by the helper's local slot, not by record index.
        int encodeIndex = th.getLocalIndices()[recordIndex];
        Encoder theEncoder = th.getEncoders()[encodeIndex];
        // A binned item is named after the "_Binned" derived field, and its value is the bin
        // number itself.
        if (theEncoder.getEncoderType() == EncoderType.Binning) {
            varName += "_Binned";
            valueName = "" + valueIndex;
        } else if (theEncoder.getEncoderType() == EncoderType.Categorical) {
            DataVal val = theEncoder.decode(valueIndex);

            valueName = val.toString();
            // Real values lose a trailing ".0", so 3.0 is written as "3"; other text is kept as
            // decoded.
            if(ACUtils.isRealVal(val) && valueName.endsWith(".0"))
                valueName = valueName.substring(0, valueName.length() - 2);

            if (sameEncodingLists != null) {
                for (ArrayList<Integer> sameEncodingList : sameEncodingLists) {
                    // Only the first group containing this variable is examined, because of the
                    // outer break.
                    if (sameEncodingList.contains(new Integer(recordIndex))) {
                        for(Integer theIndex : sameEncodingList) {
                            Variable theVar = varList.getVar(theIndex);
                            // The item is attributed to the first group member whose own encoder
                            // knows this value, i.e. encodes it to a non-missing constant; if none
                            // does, the original name is kept.
                            double theValue = theVar.getEncoder().encodeConst(val);
                            if(!MissingValue.isMissing(theValue)) {
                                varName = theVar.getName();
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        String result = varName + "=" + valueName;
        // Only flag variables are shortened, and only in only-true mode.
        if (bOnlyTrueValue && var.isFlag())
            result = varName;
        return result;
    }

    /**
     * Finds all binned (continuous, etc) variables, in the list of current model variables
     * @param usedVars list of variables of the current model
     * @return list of indices of binned variables
     */
    private List<Integer> findBinnedVars(List<Integer> usedVars){
        ArrayList<Integer> result = new ArrayList<>();
        for(Integer index : usedVars){
            Variable var = varList.getVar(index);
            // A variable is binned when it is continuous and not constant, or when it is ordinal
            // with numeric (Integer or Real) storage and more categories than the configured
            // ordinal limit.
            if((var.isContinuous() && !var.isConstant()) ||
                    (var.isOrdinal() && var.getEncoder().getNumOfCategories() > settings.getLimitNumOfCats4Ordinal()&&
                    (var.getStorage() == VariableStorage.Integer || var.getStorage() == VariableStorage.Real))){
                result.add(index);
            }
        }
        return result;
    }

    /**
     * Finds all variables used in the model
     * @return list of indices of the model variables
     */
    private List<Integer> findUsedVariables(){
        // The TreeSet both sorts and removes duplicates, so the returned list is ascending.
        TreeSet<Integer> result = new TreeSet<>();
        ItemSet allItems = extractUniqItems.getUniqItems();

        int lastIndex = -1;
        for(int i = 0; i < allItems.length(); i++){
            // Items of one variable tend to be adjacent, and the lastIndex check skips repeated
            // adds; the set would drop duplicates anyway.
            Integer item = itemEncoder.decode(allItems.getItemAt(i));
            int varIndex = th.findVarIndex(item);
            if(varIndex != lastIndex){
                result.add(varIndex);
            }
            lastIndex = varIndex;
        }

        //Adding same encoding variables
        if(settings.getMetadataSettings().getSameEncoding() != null &&
                !settings.getMetadataSettings().getSameEncoding().isEmpty()){
            // A group that shares any variable with the model is added whole, so every member of
            // that encoding group is declared.
            for(List<Integer> group : settings.getMetadataSettings().getSameEncoding()){
                //test if group consists at least one variable used in the model
                boolean used = false;
                for(Integer index : group){
                    if(result.contains(index)){
                        used = true;
                        break;
                    }
                }
                if(used) {
                    //Adding all variables
                    result.addAll(group);
                }
            }
        }
        ArrayList<Integer> res = new ArrayList<>(); res.addAll(result);
        return res;
    }

    /**
     * Finds list of derived variables, which are pointed by taxonomy.
     * Their source variables are added to usedVars and the derived ones are removed from it.
     * @param usedVars
     * @return list of derived variables
     */
    private List<Integer> findDerivedFromTaxonomy(List<Integer> usedVars){
        // Follows taxonomy chains back to their roots. Example: used [5] with keys (3,5) and
        // (1,3): round one records 5 and adds 3, round two records 3 and adds 1, round three finds
        // nothing. The result is [5,3] and used ends as [1].
        List<Integer> result = new ArrayList<>();
        Set<IIPair> pairs = taxonomy.keySet();
        List<Integer> newlyAdded = new ArrayList<>();
        List<Integer> old = usedVars;
        // old starts as usedVars itself and later holds only the sources added in the previous
        // round; the loop ends when a round adds no new source.
        while(!old.isEmpty()) {
            for (IIPair pair : pairs) {
                if (old.contains(pair.second)) {
                    if (!result.contains(pair.second)) {
                        result.add(pair.second);
                    }
                    if (!usedVars.contains(pair.first)) {
                        usedVars.add(pair.first);
                        newlyAdded.add(pair.first);
                    }
                }
            }
            old = newlyAdded;
            newlyAdded = new ArrayList<>();
        }
        // Derived variables are removed by value (Integer overload), including those that are also
        // sources of other derived variables, leaving only root sources in usedVars.
        for(Integer var : result){
            usedVars.remove(var);
        }

        return result;
    }
}
