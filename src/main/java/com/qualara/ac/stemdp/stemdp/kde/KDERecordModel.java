/*
 * Builds the list of output fields for KDE records in one of two ways, each assigning the
 * inherited fields member. createDataModel, used with the first constructor, assembles the list
 * from scratch: id field, geo keys taken from the source model, two coordinate fields for
 * non-regular point data, KDE value, contributor count, time, time index and optional area, with
 * names taken from StemdpParamParser where set and fixed defaults otherwise.
 * createKDEOutPutDataModel, used with the second constructor, walks the source model's fields in
 * their own order and swaps the KDE value, coordinate, time index and area fields for new ones
 * carrying ranges from rangeMap.
 */
package com.qualara.ac.stemdp.stemdp.kde;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stemdp.stemdp.base.MutableBaseFieldContent;
import com.qualara.ac.stemdp.stemdp.base.MutableField;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Range;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * the datamodel for kde record.
 * the fields order is :
 * 1. id field
 * 2. geoKeys
 * 3. coordinates(if data is layout data)
 * 4. kde value
 * 5. contributor number
 * 6. time
 * 7. time index
 * 8. region size
 */
public class KDERecordModel extends DataModel
{   
    
    /** the geo keys */
    private List<String> keyList = new ArrayList<String>();
    
    /** area field name */
    private String areaFieldName;
    
    /** name-value */
    private Map<String,Double> rangeMap = new HashMap<String,Double>();

    /** the field in layout data that is used as id in output record */	
    private String geoIdName ;
    
    /** 
    * the fields in the original system file
    * the fileds order is not sure(geo keys, coordinates or ids, region size are in the original field order).
    */
    private Fields fieldsList;
    
    /**
     * Supplies user-chosen output names; where one is empty or null, the builders fall back to
     * another name.
     */
    private StemdpParamParser paramParser;
    
    /**
     * True means regular point data: no coordinate fields are added, and createDataModel may
     * rename the area field.
     */
    private boolean isRegPointData;

    /**
     * construct a KDERecordModel
     * @param keyList the geo keys
     * @param areaFieldName area field name
     * @param dataModel the data model
     */
    public KDERecordModel(List<String> keyList, String areaFieldName, String geoIdName, DataModel dataModel, StemdpParamParser stemdpParamParser, boolean isRegPointData){
        this.keyList = keyList;
        this.areaFieldName = areaFieldName;
        fieldsList = dataModel.getFields();
        this.geoIdName = geoIdName;
        paramParser = stemdpParamParser;
        this.isRegPointData = isRegPointData; 
    }

    /**
     * construct a KDERecordModel with value ranges
     * @param dataModel
     * @param rangeMap
     */
    public KDERecordModel(DataModel dataModel, Map<String,Double> rangeMap,StemdpParamParser stemdpParamParser,boolean isRegPointData)
    {
        // keyList stays an empty list and geoIdName stays null here; rangeMap must not be null for
        // createKDEOutPutDataModel.
        fieldsList = dataModel.getFields();
        this.rangeMap = rangeMap;
        paramParser = stemdpParamParser;
        this.isRegPointData = isRegPointData;        
    }
    
    public void createDataModel(){
        // The anonymous Fields subclass adds its fields in an instance initializer, reading this
        // model's members as it runs; an exception there leaves the previous fields value in
        // place.
        fields = new Fields()
        {
            {
                // The id field comes first and is added only when it is named and is not already
                // one of the geo keys, so it is never added twice.
                if( keyList != null && !keyList.contains(geoIdName) && geoIdName!=null && !geoIdName.equals("")){
                	addField(fieldsList.getField(geoIdName));
                }

            	for(final String key : keyList){
                    // Every key must exist in the source model; the first missing key aborts the
                    // build with an ACException naming it.
                    Field field = fieldsList.getField(key);
                    if(field != null)
                        addField(field);
                    else{
                        throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, key);
                    }
                }
                
                // Use the user-specified area field name for regular point data
                if(isRegPointData && areaFieldName != null && !areaFieldName.equals("")){
                	// This replaces the areaFieldName member, so the area lookup below and any
                	// later call use the user's name.
                	String areaName = paramParser.getNewAreaFieldName();
                	if(areaName!=null && !areaName.equals("")){
                		areaFieldName = areaName;
                	}
                }
                if(!isRegPointData){
                	
                    String newXCoordName = "centroidOutputDataModelLatitude";
                    String newYCoordName = "centroidOutputDataModelLongitude";
                    List<String> coordinates = paramParser.getNewCoordinatesFieldName();
                    
                    // Only a list of exactly two names replaces the defaults; a list of one or
                    // three names is ignored.
                    if(coordinates!=null && coordinates.size()==2){
                    	newXCoordName = coordinates.get(0);
                    	newYCoordName = coordinates.get(1);
                    }                	
                    addField(new Field(newXCoordName, Measure.CONTINUOUS, Storage.REAL, Role.INPUT));
                    addField(new Field(newYCoordName, Measure.CONTINUOUS, Storage.REAL, Role.INPUT));
                }
                
                String targetName = paramParser.getNewTargetFieldName();
                if(targetName==null || targetName.equals("")){
                	targetName = "kdeOutputModuleKdeValue";
            	}
                addField(new Field(targetName, Measure.CONTINUOUS, Storage.REAL, Role.INPUT));
                // The contributor and time field names are fixed and cannot be overridden.
                addField(new Field("kdeOutputModuleContributorNum", Measure.CONTINUOUS, Storage.INT, Role.INPUT));
                addField(new Field("kdeOutputModelTime", Measure.CONTINUOUS, Storage.REAL, Role.INPUT));

                String timeIndexName = paramParser.getNewTimeIndexFieldName();
                if(timeIndexName==null || timeIndexName.equals("")){
                	timeIndexName = "kdeOutputModelTimeIndex";
            	}
                addField(new Field(timeIndexName, Measure.CONTINUOUS, Storage.INT, Role.INPUT));
                
                // An area field already in the source model is reused as it is; otherwise a new
                // REAL field is made, as happens when the user's name from above is not in the
                // source model.
                if(areaFieldName != null && !areaFieldName.equals("")){
                    Field areaField = fieldsList.getField(areaFieldName);
                    if(areaField == null){
                        areaField = new Field(areaFieldName, Measure.CONTINUOUS, Storage.REAL, Role.INPUT);
                    }
                    addField(areaField);
                }
                
           }
        };  
    }
    
    /**
     * The result has exactly as many fields as the source model, in the same order; only fields
     * whose names match are replaced.
     */
    public void createKDEOutPutDataModel(){
        fields = new Fields()
        {
            {
                int fieldsCount = fieldsList.getNumberOfFields();
                String newXCoordName = "";
                String newYCoordName = "";
                
                // For regular point data the coordinate names stay empty, and the coordinate
                // branches below are skipped anyway.
                if(!isRegPointData){
                    List<String> coordinates = paramParser.getNewCoordinatesFieldName();
                    
                    
                    if(coordinates != null && coordinates.size()==2){
                    	newXCoordName = coordinates.get(0);
                    	newYCoordName = coordinates.get(1);
                    }else{
                    	newXCoordName = "centroidOutputDataModelLatitude";
                        newYCoordName = "centroidOutputDataModelLongitude";
                    }
                }
                
                // Check new area field name specified by user?
                String areaName = paramParser.getNewAreaFieldName();
                
                // The area name is the first non-empty one of the new, the regular and the layout
                // area names; with an empty new name and a regular name of size, size is used.
                if(areaName == null || areaName.equals( "" ) ){                	
                	areaName = paramParser.getRegularAreaFieldName();
                	if(areaName == null || areaName.equals( "" )){
		                areaName = paramParser.getLayoutAreaFieldName();
                	}
                }
                boolean hasArea = false;
                if(!(areaName == null || areaName.equals( "" ))){
                	hasArea = true;
                }
                
                String targetName = paramParser.getNewTargetFieldName();
                if(targetName == null || targetName.equals( "" )){
                	targetName = "kdeOutputModuleKdeValue";
                }
                
                String timeIndexName = paramParser.getNewTimeIndexFieldName();
                if(timeIndexName==null || timeIndexName.equals("")){
                	timeIndexName = "kdeOutputModelTimeIndex";
            	}
                
                // Branches are tried in order, so a field whose name equals the target name is
                // treated as the target even if it also matches another name.
                for(int i=0; i<fieldsCount; i++){
                    Field field =  fieldsList.getField(i);
                    String fieldName = field.getName();
                    if(fieldName.equals(targetName)){
                        Field newField = new Field(targetName, Measure.CONTINUOUS, Storage.REAL, Role.INPUT);
                        // rangeMap values are unboxed into double, so a missing minKDEVal or
                        // maxKDEVal key throws a NullPointerException before setRange runs.
                        addField(setRange(newField, rangeMap.get("minKDEVal"), rangeMap.get("maxKDEVal")));  
                    } else if (!isRegPointData && fieldName.equals(newXCoordName)){
                        Field newField = new Field(newXCoordName, Measure.CONTINUOUS, Storage.REAL, Role.INPUT);
                        addField(setRange(newField, rangeMap.get("minXVal"), rangeMap.get("maxXVal")));  
                    } else if (!isRegPointData && fieldName.equals(newYCoordName)){
                        Field newField = new Field(newYCoordName, Measure.CONTINUOUS, Storage.REAL, Role.INPUT);
                        addField(setRange(newField, rangeMap.get("minYVal"), rangeMap.get("maxYVal")));  
                    } else if (fieldName.equals(timeIndexName)){
                        // The time index is rebuilt as an INT field without a range.
                        Field newField = new Field(timeIndexName, Measure.CONTINUOUS, Storage.INT, Role.INPUT);
                        addField(newField);  
                    } else if (hasArea && fieldName.equals(areaName)) {
                        Field newField = new Field(areaName, Measure.CONTINUOUS, Storage.REAL, Role.INPUT);
                        addField(setRange(newField, rangeMap.get("minAreaVal"), rangeMap.get("maxAreaVal")));
                    } else {
                        // Unmatched fields are added as the same Field objects from the source
                        // model.
                        addField(field);
                    }
                }                
            }
        };  
    }
    
    /**
     * Builds a Range from the two bounds, attaches it to a MutableBaseFieldContent made from the
     * field's base content, and returns a MutableField made from the field with that content in
     * place.
     */
    private MutableField setRange(Field regularField, double minValue, double maxValue)
    {
        Range.Builder builder = new Range.Builder();
        builder.setMaxValue(maxValue);
        builder.setMinValue(minValue);
        Range range = builder.build();
        MutableBaseFieldContent mbfc = new MutableBaseFieldContent(regularField.getBaseFieldContent());
        mbfc.setRange(range);
        MutableField mField = new MutableField(regularField);
        mField.setBaseFieldContent(mbfc);
        return mField;
    }    

}
