/*
 * Reorders the categories of factor variables by their data values and rebuilds the data model to
 * match. update walks the factor indexes from the regression settings, sorts each categorical
 * factor's decoded values ascending or descending with their labels attached, and installs a new
 * categorical encoder that keeps the old encoder's missing-value and validity settings. It then
 * copies the incoming data model, rebuilding only categorical input or target fields so that their
 * valid values come from the new encoders. update must run before getDataModel, which returns null
 * until an update has returned true.
 */
package com.qualara.ac.linear.base;

import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.SortOrderType;
import com.qualara.ac.linear.settings.FieldSettings;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LinearSortOrder {
    
    private FieldSettings fieldSettings = null;
    
    /**
     * Stays null until update returns true; a later update that returns false leaves the previous
     * model in place.
     */
    private DataModel dataModel = null;
    
    public LinearSortOrder(FieldSettings fieldSettings){
        this.fieldSettings = fieldSettings;
    }
    
    /**
     * Returns true only when sorting is switched on, settings exist and there is at least one
     * factor. In that case every factor variable in varList has its encoder replaced in place, and
     * the data model rebuilt from the new encoders is kept for getDataModel.
     */
    public boolean update(VarList varList, DataModel dataModel){
        boolean isUpdated = false;
        
        // A null FieldSettings makes update a no-op that returns false and leaves varList and the
        // stored model untouched.
        if(null != fieldSettings && fieldSettings.isSortOrderForFactors()){
            RegSettings regSettings = fieldSettings.getRegSettings();
            
            if(null != regSettings){
                List<Integer> indexesOfFactors = regSettings.getFactors();
                // Each entry is a position in varList; a null or empty list also makes update
                // return false.
                if(null != indexesOfFactors && !indexesOfFactors.isEmpty()){
                    SortOrderType orderType = fieldSettings.getSortOrderType();
                    for(int i=0; i< indexesOfFactors.size(); i++){
                        int varIndex = indexesOfFactors.get(i);
                        Variable varFactor = varList.getVar(varIndex);
                        // Non-categorical factors are left unchanged but still let update return
                        // true.
                        adjustEncoderForInputVar(varFactor, orderType);
                    }
                    isUpdated = true;
                    
                    // Must come after the loop: the rebuilt fields read each variable's current
                    // encoder, so building earlier would capture the old category order.
                    this.dataModel = createNewDataModel(dataModel, varList);
                }
            }
        }
        
        return isUpdated;
    }
    
    /**
     * The data model rebuilt by the last update that returned true, in step with the reordered
     * encoders.
     */
    public DataModel getDataModel(){
        return this.dataModel;
    }
    
    private void adjustEncoderForInputVar(Variable inputVar, final SortOrderType sortType){
        if(inputVar.isCategorical()){
            List<Tuple2<DataVal, String>> valueAndLabels = parserAndSortDataValues(inputVar.getEncoder(), sortType);
            Encoder newEncoder = createNewCategoricalEncoder(valueAndLabels, inputVar.getEncoder());
            inputVar.setEncoder(newEncoder);
        }
    }
    
    /**
     * Decodes every code 0..n-1 into its value and label and keeps them paired, so each label
     * moves with its value when sorted. Only DESCENDING reverses the natural DataVal order; any
     * other type, including null, sorts ascending. Example: values 3, 1, 2 become 1, 2, 3
     * ascending or 3, 2, 1 descending.
     */
    private List<Tuple2<DataVal, String>> parserAndSortDataValues(Encoder encoder, final SortOrderType sortType){
        int numOfCats = encoder.getNumOfCategories();
        List<Tuple2<DataVal, String>> valueAndLabels = new ArrayList<Tuple2<DataVal, String>>(numOfCats);
        for(int i=0; i<numOfCats; i++){
            DataVal val = encoder.decode(i);
            String label = encoder.getLabelOfValue(i);
            valueAndLabels.add( new Tuple2<DataVal, String>(val, label) );
        }
        
        Collections.sort(valueAndLabels, new Comparator<Tuple2<DataVal, String>>(){
            @Override
            public int compare(Tuple2<DataVal, String> object1, Tuple2<DataVal, String> object2) {
                int result = object1._1().compareTo(object2._1());
                if(sortType == SortOrderType.DESCENDING){
                    result = -result;
                }
                return result;
            }
        });
        
        return valueAndLabels;
    }
    
    /**
     * Values and labels are split in one pass so index k of both lists stays aligned; every other
     * setting is copied from the original so only the category order changes.
     */
    private Encoder createNewCategoricalEncoder(List<Tuple2<DataVal, String>> valueAndLabels, Encoder orgEncoder){
        List<DataVal> valueList = new ArrayList<DataVal>(valueAndLabels.size());
        List<String> labelList = new ArrayList<String>(valueAndLabels.size());
        for(Tuple2<DataVal, String> tup2: valueAndLabels){         
            valueList.add(tup2._1());
            labelList.add(tup2._2());
        }
        
        Encoder newEncoder = new CategoricalEncoder(valueList);
        newEncoder.setValueLabels(labelList);
        newEncoder.setMissingValueReplacement(orgEncoder.getMissingValueReplacement());
        newEncoder.setTrueValue(orgEncoder.getTrueValue());
        newEncoder.setIncludeNotValid(orgEncoder.isIncludeNotValid());
        newEncoder.setIncludeUMissing(orgEncoder.isIncludeUMissing());
        newEncoder.setValidInterval(orgEncoder.getValidInterval());
        
        List<Interval> missIntervals = orgEncoder.getMissingIntervals();
        // A null interval list is treated as no intervals.
        if(null != missIntervals){
            for(Interval interval: missIntervals){
                newEncoder.addMissingInterval(interval);
            }
        }
        
        // Missing values and labels are matched by position; a value past the end of the label
        // list, or with no label list at all, gets a null label, e.g. three values with two labels
        // leave the third unlabelled.
        List<DataVal> missValues = orgEncoder.getMissingValues();
        List<String> missLabels = orgEncoder.getMissingValueLabels();
        if(null != missValues){
            int i=0;
            for(DataVal value: missValues){
                String label = null;
                if(null != missLabels && i<missLabels.size()){
                    label = missLabels.get(i);
                }
                newEncoder.addMissingValue(value, label);
                i++;
            }
        }
       
        return newEncoder;
    }
    
    private DataModel createNewDataModel(final DataModel orgDataModel, final VarList varList){
        // Anonymous subclass whose initializer fills the inherited fields; summaries, formats,
        // groups and record counts are taken from the original through its getters, not rebuilt.
        DataModel result = new DataModel(){{
            dataSummaries = orgDataModel.getDataSummaries();
            fieldFormats = orgDataModel.getFieldFormats();
            fieldGroups = orgDataModel.getFieldGroups();
            
            final Fields orgFields = orgDataModel.getFields();
            fields = new Fields(){{
                isCaseSensitive = orgFields.isCaseSensitive();
                isCaseSensitiveSet = orgFields.isCaseSensitiveSet();
                
                // i indexes both the original fields and varList, so varList is expected to hold
                // one variable per field in the same order.
                int i=0;
                for(Field orgField: orgFields){
                    Variable var = varList.getVar(i);
                    
                    // Only categorical inputs and targets get a new Field; every other field
                    // reuses the original object.
                    if(var.isCategorical() && (var.isInput() || var.isTarget())){
                        addField(createNewField(orgField, var));
                    }else{
                        addField(orgField);
                    }
                    
                    i++;
                }
            }};
            
            recordCounts = orgDataModel.getRecordCounts();
        }};
        
        return result;
    }
    
    private Field createNewField(final Field orgField, final Variable var){
        return new Field(){{
            displayLabel = orgField.getDisplayLabel();
            maxStringLength = orgField.getMaxStringLength();
            measure = orgField.getMeasure();;
            name = orgField.getName();
            role = orgField.getRole();
            storage = orgField.getStorage();
            subRole = orgField.getSubRole();
            baseField = orgField.getBaseField();
            baseFieldContent = createBaseFieldContent(orgField.getBaseFieldContent(), var);
        }};
    }

    private BaseFieldContent createBaseFieldContent(final BaseFieldContent ordContent, final Variable var){
        return new BaseFieldContent() {{
            continuousStatistics = ordContent.getContinuousStatistics();
            discreteStatistics = ordContent.getDiscreteStatistics();
            displayLabels = ordContent.getDisplayLabels();
            fieldFormat = ordContent.getFieldFormat();
            missingValues = ordContent.getMissingValues();
            modelField = ordContent.getModelField();
            range = ordContent.getRange();
            // Value labels are dropped and the value list is regenerated from the variable's new
            // encoder, honouring its flag status, so the field lists categories in the sorted
            // order.
            valueLabels = null;
            values = VarListHelper.createValidValues(var.getEncoder(), var.isFlag());
        }};
    }
    
}
