/*
 * Builds the fields-and-transformations table for an association model's output. Extract narrows
 * the global fields to the names in the PMML mining schema and groups the mining fields by
 * original field name into GSARTransformation records. It then fills in each record's binning type
 * and cut points from the PMML transformation dictionary and the StatXML binning info. Generator
 * returns null unless Extract left the status at success. Otherwise it turns each field into three
 * display strings, deduplicates and sorts all of them into one value table, and gives the template
 * index triples into that table. The narrowed fields, the transformation map and hasTransformation
 * are instance state shared by these steps, so Extract must run first.
 */
package com.qualara.ac.output.gsar.output;

import com.qualara.ac.output.gsar.data.field.GSARField;
import com.qualara.ac.output.gsar.data.field.GSARGlobalFields;
import com.qualara.ac.output.log.Logger;
import com.qualara.ac.output.log.LoggerFactory;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.MiningField;
import com.qualara.ac.output.xmldata.pmml.common.MiningSchema;
import com.qualara.ac.output.xmldata.pmml.dictionary.DerivedField;
import com.qualara.ac.output.xmldata.pmml.dictionary.Discretize;
import com.qualara.ac.output.xmldata.pmml.dictionary.DiscretizeBin;
import com.qualara.ac.output.xmldata.statxml.Attribute;
import com.qualara.ac.output.xmldata.statxml.OutputXmlParameter;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.StructuredValue;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field.Field_Storage;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field.Field_Type;
import com.qualara.ac.outputdeprecated.common.Extractor;
import com.qualara.ac.output.common.HelperMethod;
import com.qualara.ac.outputdeprecated.common.Notification;
import com.qualara.ac.outputdeprecated.common.ParameterTuple;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.outputdeprecated.common.ProcessStatus;
import com.qualara.ac.outputdeprecated.common.ProcessStatus.process_status;
import com.qualara.ac.outputdeprecated.common.StringEscape;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.outputdeprecated.common.data.field.gsar.GSARTransformation;
import com.qualara.ac.outputdeprecated.common.data.field.gsar.GSARTransformation.GSARTransformationBinningType;
import com.qualara.ac.outputdeprecated.common.data.vm.CompositeText;
import com.qualara.ac.outputdeprecated.common.data.vm.StringText;
import com.qualara.ac.outputdeprecated.common.data.vm.VMTextHelper;
import com.qualara.ac.outputdeprecated.common.data.vm.VMTextList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FieldsAndTransformations implements Extractor {
    private final static Logger log = LoggerFactory.getLogger(FieldsAndTransformations.class);
    
    /**
     * Global fields limited to the names in the PMML mining schema. Extract builds it, and the
     * private builders and Generator read it afterwards.
     */
    private GSARGlobalFields minningGlobalFields;

    private PMML pmml;
    private StatXML statxml;

    /**
     * Set by mergeTheTransformationInfo. It becomes true once any derived field in the dictionary
     * maps to a grouped record. It becomes false when the dictionary or its derived field list is
     * absent, or when a record lookup fails. It is handed to the template unchanged.
     */
    Boolean hasTransformation = Boolean.FALSE;

    private Notification notification;
    /**
     * Keys handed to the notification object by Notification() to choose which messages this table
     * carries.
     */
    final static String MessageKeyList[] = { "AEQAR0041W","AEQAR0043W"};
    
    /**
     * Maps an original field name to its transformation record. Extract only rebuilds it while it
     * is still null, so the first map built is reused by later Extract calls on the same instance.
     */
    private Map<String, GSARTransformation> fieldTransformationMap = null;

    @Override
    public void Extract(PMML pmml, StatXML statxml, Map<ParametersType, Object> mapOfparameterList) {
    	// A null or empty map, or one without FIELDS, is rejected with IllegalArgumentException
    	// before any state changes. Any exception thrown inside the try block is caught and
    	// recorded as extract_failed.
    	if (null != mapOfparameterList && (0 != mapOfparameterList.size())
                && mapOfparameterList.containsKey(ParametersType.FIELDS)) {
            try {
                // pmml and statxml must be stored before the builders run, because
                // generateMiningGlobalFields and the transformation builders read them from these
                // fields.
                this.pmml = pmml;
                this.statxml = statxml;
                // 1. convert global fields to mining fields
                GSARGlobalFields globalFields = (GSARGlobalFields) mapOfparameterList.get(ParametersType.FIELDS);
                minningGlobalFields = generateMiningGlobalFields(globalFields);

                // 2.generate the transformation information
                if (null == fieldTransformationMap) {
                    // Grouping must come before merging, because the merge looks up each derived
                    // field's original name in the grouped map and throws if the name is missing.
                    fieldTransformationMap = generateFieldTransformations();
                    fieldTransformationMap = mergeTheTransformationInfo(fieldTransformationMap);
                }
                // The map is stored on the object taken from the parameter map, not on
                // minningGlobalFields, so it can be reached through that map after Extract
                // returns.
                globalFields.setFieldTransformationMap(fieldTransformationMap);
                
                // This is read last, so if an earlier step throws, notification keeps its previous
                // value (null on a first call).
                this.notification = (Notification)mapOfparameterList.get(ParametersType.NOTIFICATE);
                
            }
            catch (NullPointerException ex) {
                StatusReset(ProcessStatus.process_status.extract_failed, ex);
            } 
            catch (Exception ex) {
                StatusReset(ProcessStatus.process_status.extract_failed, ex);
            }
        }
        else {
            log.trace("FieldHistoryInfo is required");
            throw new IllegalArgumentException("FieldsInfo is required");
        }

    }

    public String Generator(OutputJsonGenerator tablegenerator, String templatefile,
            List<ParameterTuple> mapOfRelatedInfo) {
        // Returns null without calling the template unless the recorded status is success.
        if (Status() != process_status.success) return null;

        Map<String, Object> h = new HashMap<String, Object>();

        List<String> cellsValue = new ArrayList<String>();
        boolean hasPredicateName = false;
        HelperMethod helperMethod = tablegenerator.getProcessor();
        // Fields are walked source by source in getSourceName order, so the index triples below
        // follow that order.
        for (String source : minningGlobalFields.getSourceName()) {
            List<String> FieldNameList = minningGlobalFields.getOriginalFieldsNameListBySource(source);
            for (String field : FieldNameList) {
                GSARTransformation trans = fieldTransformationMap.get(field);
                List<String> tempValue = new ArrayList<String>();
                // A field with no transformation record still yields three entries, with the None
                // type text. This keeps every field at exactly three strings.
                if (null == trans) {
                    tempValue = getValueAsStringList(helperMethod);
                }
                else {
                    GSARTransformationBinningType transformationType = trans.getTransformationType();
                    List<String> predicateNameList = trans.getPredicateNameList();
                    List<Double> transformationParameter = trans.getTransformationParameter();
                    // get the storage by the first derived field
                    Field_Storage storage = Field_Storage.unknown;
                    // Storage comes from the first derived field grouped under this original name,
                    // which is the first mining field met for it in generateFieldTransformations.
                    String fieldName = trans.getDerivedFieldNames().get(0);
                    storage = minningGlobalFields.getField(fieldName).getStorage();
                    tempValue = getValueAsStringList(predicateNameList, transformationParameter, transformationType,
                            helperMethod, storage, fieldName);
                    // hasPredicateName becomes true if any transformed field has at least one
                    // predicate name.
                    if (predicateNameList != null && predicateNameList.size() != 0) hasPredicateName = true;
                }
                cellsValue.addAll(tempValue);
            }
        }

        // get sort list by distinct and sort
        Set<String> SetCellsValue = new TreeSet<String>();
        // The TreeSet drops duplicates and sorts the strings in natural order. For example, cells
        // [A, N, X, B, N, X] become [A, B, N, X], and the loop below yields predicate indexes [0,
        // 1], type indexes [2, 2] and parameter indexes [3, 3].
        SetCellsValue.addAll(cellsValue);
        List<String> ListCellsValue = new ArrayList<String>(SetCellsValue);
        List<Integer> PredicateNameIndexList = new ArrayList<Integer>();
        List<Integer> TransformationsIndexList = new ArrayList<Integer>();
        List<Integer> TransformationParametersIndexList = new ArrayList<Integer>();

        // Stepping by three relies on each field having added exactly one predicate string, one
        // type string and one parameter string, in that order.
        for (int i = 0; i < cellsValue.size(); i = i + 3) {
            PredicateNameIndexList.add(ListCellsValue.indexOf(cellsValue.get(i)));
            TransformationsIndexList.add(ListCellsValue.indexOf(cellsValue.get(i + 1)));
            TransformationParametersIndexList.add(ListCellsValue.indexOf(cellsValue.get(i + 2)));
        }

        // add parameter
        h.put("datasource", (Object) minningGlobalFields);

        h.put("hasTransformation", (Object) hasTransformation);
        h.put("hasPredicateName", (Object) hasPredicateName);

        h.put("ListCellsValue", (Object) ListCellsValue);
        h.put("PredicateNameIndexList", (Object) PredicateNameIndexList);
        h.put("TransformationsIndexList", (Object) TransformationsIndexList);
        h.put("TransformationParametersIndexList", (Object) TransformationParametersIndexList);

        // This is null when no notification was read during Extract.
        h.put("Notification", (Object) Notification());

        h.put("StringEscape", (Object) new StringEscape());

        return tablegenerator.Generator(templatefile, h);
    }

    @Override
    public boolean Validate() {
        // Only NullPointerException from validatenull4class is caught. It is recorded as
        // validate_failed and reported as false, while any other exception propagates to the
        // caller.
        boolean result = true;
        try {
            ProcessStatus.validatenull4class(this);
        }
        catch (NullPointerException e) {
            StatusReset(ProcessStatus.process_status.validate_failed, e);
            result = false;
        }
        return result;
    }

    public List<String> Notification() {
        // notification is null when Extract failed before reading it, or was never called.
        if (notification == null) return null;
        
        return notification.getKeyList(MessageKeyList);
    }

    /**
     * Shared status: Extract and Validate record failures here, and Generator refuses to run
     * unless it reads success.
     */
    private ProcessStatus status = new ProcessStatus();

    public process_status Status() {
        return status.getstatus();
    }

    public void StatusReset(process_status s, Exception e) {
        status.setstatus(s, e);
    }

    public Boolean getHasTransformation() {
        return hasTransformation;
    }

    /**
     * Groups the mining schema fields by original name, in schema order. The first field met for a
     * name creates the record, and later ones append their predicate and derived field name to it.
     * Mining fields missing from the narrowed global fields are skipped. The method returns null
     * when there is no source list.
     */
    private Map<String, GSARTransformation> generateFieldTransformations() {

        Map<String, GSARTransformation> fieldsTransformations = new HashMap<String, GSARTransformation>();
        GSARTransformation filedsTransformation;
        List<String> sourceList = minningGlobalFields.getSourceName();
        if (sourceList == null) {
            return null;
        }

        // get all mining fields
        MiningSchema minningSchema = pmml.getAssociationModel().getMiningSchema();
        List<MiningField> miningFields = minningSchema.getMiningFieldList();
        for (MiningField miningfield : miningFields) {
            filedsTransformation = null;
            GSARField field = minningGlobalFields.getField(miningfield.getName());
            // first meet original field
            if (field != null) {
                if (fieldsTransformations.containsKey(field.getOriginalName())) {
                    filedsTransformation = fieldsTransformations.get(field.getOriginalName());
                    filedsTransformation.updatePredicateName(field.getPredicate());
                    filedsTransformation.updateDerivedFieldName(field.getName());
                }
                else {
                    filedsTransformation = new GSARTransformation(field.getSourceName(), field.getOriginalName(), field.getPredicate(), field.getName());
                }
                // update or insert
                fieldsTransformations.put(field.getOriginalName(), filedsTransformation);
            }
        }
        return fieldsTransformations;
    }

    /**
     * Copies binning type and cut points from the PMML derived fields into the grouped records.
     * When the dictionary or its derived field list is absent, every record is left untouched and
     * hasTransformation is cleared.
     */
    private Map<String, GSARTransformation> mergeTheTransformationInfo(Map<String, GSARTransformation> fieldsTransformations) {
        if (pmml.getTransformationDictionary() != null) {
            if (pmml.getTransformationDictionary().getDerivedFieldList() != null) {
                List<DerivedField> derivedFieldList = pmml.getTransformationDictionary().getDerivedFieldList();
                for (DerivedField derivedField : derivedFieldList) {
                    // find the original field name by one derived field
                    // if the derived field not exist, stop the process
                    String derivedFieldName = derivedField.getDiscretizeList().get(0).getField();
                    GSARField field = minningGlobalFields.getField(derivedFieldName);
                    String originalFieldName = field.getOriginalName();

                    // Derived fields whose input field has no original name are skipped without
                    // changing any record.
                    if (originalFieldName == null) {
                        // there is no derived field
                        continue;
                    }
                    GSARTransformation info = fieldsTransformations.get(originalFieldName);

                    // catch error
                    if (null == info) {
                        hasTransformation = false;
                        log.trace("Cann't find the history info base on the derived field name: "
                                + derivedField.getName());
                        // Extract catches this and records extract_failed. fieldTransformationMap
                        // has already been assigned the grouped, partly merged map by then, and
                        // because it is no longer null, a later Extract reuses it.
                        throw new IllegalArgumentException(
                                "Cann't find the history info base on the derived field name: " + derivedField.getName());
                    }
                    // Once a record has parameters, later derived fields for the same original
                    // name leave its type and cut points unchanged.
                    if (null == info.getTransformationParameter()) {
                        info.setTransformationType(generateFieldTtransformation(derivedFieldName));
                        info.setTransformationParameter(generateTransformationParameters(derivedField));
                        fieldsTransformations.put(originalFieldName, info);
                    }
                    // Update the flag
                    hasTransformation = true;
                }
                return fieldsTransformations;
            }
        }

        hasTransformation = false;

        return fieldsTransformations;
    }

    /**
     * Returns None unless the field exists and is continuous or ordinal. Such fields default to
     * EqualWidthBinning. They become UserSpecifiedBinning when a BinningInfo entry's ContVarName
     * equals the name exactly, which is when compareTo returns 0.
     */
    private GSARTransformationBinningType generateFieldTtransformation(String derivedFieldName) {
        GSARTransformationBinningType type = GSARTransformationBinningType.None;
        GSARField derivedField = minningGlobalFields.getField(derivedFieldName);
        // check if is continuous or ordinal
        if (null != derivedField
                && (derivedField.getMeasureLevel() == Field_Type.continuous || derivedField.getMeasureLevel() == Field_Type.ordinal)) {
            type = GSARTransformationBinningType.EqualWidthBinning;
            // check binning field.
            List<StructuredValue> binningInfos = ((OutputXmlParameter) statxml.getParameter().get("BinningInfo")).getStructuredListValue();
            if(null != binningInfos) {
            for (StructuredValue binning : binningInfos) {
                Attribute attribute = binning.getAttribute("ContVarName");
                String fieldName = (String) attribute.getValue();
                if (0 == derivedFieldName.compareTo(fieldName)) {
                    type = GSARTransformationBinningType.UserSpecifiedBinning;
                    break;
                }
            }
            }
        }
        return type;
    }

    /**
     * Cut points are the right margins of all bins, taken across every Discretize entry in order.
     * Bins with no interval or no right margin add nothing, so margins 10.0, 20.0 and a missing
     * one give [10.0, 20.0].
     */
    private List<Double> generateTransformationParameters(DerivedField derivedField) {
        List<Double> parameters = new ArrayList<Double>();
        List<Discretize> discretizeList = derivedField.getDiscretizeList();

        for (Discretize discretize : discretizeList) {
            List<DiscretizeBin> binList = discretize.getDiscretizeBinList();
            for (DiscretizeBin bin : binList) {
                if (bin.getInterval() != null && bin.getInterval().getRightMargin() != null) {
                    parameters.add(bin.getInterval().getRightMargin());
                }
            }
        }
        return parameters;
    }

    /**
     * Collects the mining schema names in schema order and has the global fields build a set
     * limited to those names. A null input gives null.
     */
    private GSARGlobalFields generateMiningGlobalFields(GSARGlobalFields globalFields) {

        if (null == globalFields) return null;
        MiningSchema minningSchema = pmml.getAssociationModel().getMiningSchema();
        List<MiningField> miningFields = minningSchema.getMiningFieldList();

        List<String> miningFieldsName = new ArrayList<String>();

        for (MiningField miningField : miningFields) {
            miningFieldsName.add(miningField.getName());
        }

        return globalFields.createGSARGlobalFields(miningFieldsName);

    }

    /**
     * Lower-cases each predicate, passes it through helperMethod.process and joins the results
     * with commas. For example, [A, B] gives process("a") + "," + process("b"). A null or empty
     * list gives an empty string.
     */
    String getPredicateNamesAsString(List<String> predicateName, HelperMethod helperMethod) {
        if (null == predicateName || predicateName.isEmpty()) { return ""; }

        String values = "";

        values += helperMethod.process(predicateName.get(0).toLowerCase());

        for (int i = 1; i < predicateName.size(); i++) {
            values += ",";
            values += helperMethod.process(predicateName.get(i).toLowerCase());
        }

        return values;

    }

    /**
     * More than ten values collapse to three entries: the count, the first value and the last
     * value, so twelve values give [12, v0, v11]. Ten or fewer give one comma-joined entry. A null
     * or empty list gives an empty list.
     */
    @Deprecated
    List<String> getTransformationParametersAsStringList(List<Double> transformationParameters) {

        List<String> stringParameters = new ArrayList<String>();
        if (null == transformationParameters || transformationParameters.isEmpty()) { return stringParameters; }

        int parametersSize = transformationParameters.size();
        // if the parameters number is large
        if (parametersSize > 10) {
            // get the size of parameters
            stringParameters.add(String.valueOf(parametersSize));
            // get the first and last once value
            stringParameters.add(String.valueOf(transformationParameters.get(0)));
            stringParameters.add(String.valueOf(transformationParameters.get(parametersSize - 1)));
            return stringParameters;
        }
        // if the number is small
        String values = String.valueOf(transformationParameters.get(0));

        for (int i = 1; i < transformationParameters.size(); i++) {
            values += ",";
            values += String.valueOf(transformationParameters.get(i));
        }
        stringParameters.add(values);
        return stringParameters;
    }
 
    /**
     * Uses the same ten-value cut as the deprecated list form but builds text parts. Above ten it
     * returns a plain count text followed by the first and last values as data texts for the
     * field's storage. Otherwise it returns every value as a data text, separated by ";" texts, so
     * [1.0, 2.0] gives 1.0, ";", 2.0. Null or empty input returns null rather than an empty list.
     */
    VMTextList getTransformationParameterAsCompositeText(List<Double> transformationParameters, Field_Storage storage, String variableName) {
    	VMTextList result = new VMTextList();
    	if(null==transformationParameters||transformationParameters.isEmpty()){
    	    return null;
    	}
    	
    	int parametersSize = transformationParameters.size();
    	//if the parameters number is large
    	
    	if(parametersSize>10){
    		//get the size of parameters
    		result.add(new StringText(String.valueOf(parametersSize)));
    		//get the first and last once value
    		result.add(VMTextHelper.newDataText(storage, variableName,String.valueOf(transformationParameters.get(0))));
    		result.add(VMTextHelper.newDataText(storage, variableName,String.valueOf(transformationParameters.get(parametersSize-1))));
    		return result;
    		
    	}
    	      result.add(VMTextHelper.newDataText(storage, variableName,String.valueOf(transformationParameters.get(0))));
    	   for(int i=1;i<transformationParameters.size();i++){
    	   	result.add(new StringText(";"));
    	    result.add(VMTextHelper.newDataText(storage, variableName,String.valueOf(transformationParameters.get(i))));
    	    }

    		return result;
    	
    }
    
    //get the value as String list
    List<String> getValueAsStringList(List<String> predicateName,
            List<Double> transformationParameters,
            GSARTransformationBinningType type, HelperMethod helperMethod,
            Field_Storage storage, String variableName) {
        // Produces the three strings for one transformed field: the quoted predicate list, the
        // quoted type text and the cut point text. The size test below must match the ten-value
        // cut in getTransformationParameterAsCompositeText. The range title gets the count, first
        // and last parts as separate arguments, while the list title gets the whole joined text as
        // one argument.
        List<String> values = new ArrayList<String>();

        values.add("\"" + getPredicateNamesAsString(predicateName, helperMethod)
                + "\"");
        values.add("\"" + transformationTypeAsString(type, helperMethod) + "\"");
        VMTextList stringParameters =   getTransformationParameterAsCompositeText(transformationParameters, storage, variableName);
        if(stringParameters!=null){
        	if(transformationParameters.size() > 10){
        		
                Object[] parts = stringParameters.getList().toArray();
                String[] texts = new String[parts.length];
                for (int i = 0; i < parts.length; i++) texts[i] = String.valueOf(parts[i]);
                values.add(helperMethod.processVMTitleAsOutputText("GSAR_CutPoints_Range", texts));
             	
        	}
        	else{
        		values.add(helperMethod.processVMTitleAsOutputText("GSAR_CunPoints_List",new String[]{stringParameters.toString()}));
        	}
        	
        }
        else{
        	// Without cut points, the third entry is the text of a composite holding one empty
        	// string, so the triple stays complete.
        	CompositeText result = new CompositeText();
        	result.addchildrens(new StringText(""));
        	values.add(result.toString());
        }
        return values;
    }

    /**
     * Builds the triple for a field with no transformation record: empty predicate and parameter
     * entries around the None type text. Unlike the other overload, this type text is not wrapped
     * in quotes, so it is a separate value in Generator's sorted table.
     */
    List<String> getValueAsStringList(HelperMethod helperMethod) {
        List<String> values = new ArrayList<String>();
        values.add("");
        values.add(transformationTypeAsString(GSARTransformationBinningType.None, helperMethod));
        values.add("");
        return values;

    }

    /**
     * Maps the binning type to a resource key processed by helperMethod. Any type other than the
     * two binning kinds gives the None text.
     */
    String transformationTypeAsString(GSARTransformationBinningType type, HelperMethod helperMethod) {
        if (type.equals(GSARTransformationBinningType.EqualWidthBinning)) return helperMethod.process("Equal_width_binning");
        else if (type.equals(GSARTransformationBinningType.UserSpecifiedBinning)) return helperMethod.process("User_specified_binning");
        else {
            return helperMethod.process("None");
        }
    }
}
