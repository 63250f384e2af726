/*
 * Turns the groupBy, sortBy and mode parameters into ordered sets of (field name, direction) pairs
 * and an include-first flag. When a data model is given, it also turns them into parallel arrays
 * of field positions and directions. The parameter constructor parses each list through
 * setSortFields. Both constructors then pass each set through extractKeyIndexes and
 * extractKeyDirections, which iterate the same set, so index i of both arrays names the same
 * field. All state is final and set once in a constructor, and the getters hand out the stored
 * sets and arrays themselves.
 */
package com.qualara.ac.distinct.common;

import static com.qualara.ac.distinct.common.Constants.ASC;
import static com.qualara.ac.distinct.common.Constants.DIRECTION;
import static com.qualara.ac.distinct.common.Constants.GROUP_BY;
import static com.qualara.ac.distinct.common.Constants.INCLUDE_FIRST;
import static com.qualara.ac.distinct.common.Constants.MODE;
import static com.qualara.ac.distinct.common.Constants.NAME;
import static com.qualara.ac.distinct.common.Constants.SORT_BY_FIELDS;

import com.qualara.ac.distinct.i18n.Messages;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A class that holds all the needed data of the module.<br>
 * The class is responsible for retrieving the parameters and setting them for use
 *
 */
public class DistinctData {
	/**
	 * True unless a mode parameter is present with a value other than includeFirst.
	 */
	private final Boolean includeFirst;
	private final Set<Tuple2<String,SortSpec.Direction>> groupByFields;
    private final int[] groupByIndexes;
    private final SortSpec.Direction[] groupByDirections;
    private final Set<Tuple2<String,SortSpec.Direction>> sortByFields;
    private final int[] sortByIndexes;
    private final SortSpec.Direction[] sortByDirections;    

	/**
	 * Constructor - retrieves the parameters and extracts them.<br>
	 * if the data model is null then the keys indexes and directions are set to be null.
	 * @param params
	 * @param dataModel
	 */
    @SuppressWarnings("unchecked")
	public DistinctData(Parameters params,DataModel dataModel) {
        // A missing groupBy parameter leaves groupByFields null; with a data model present, the
        // index and direction arrays then come back empty rather than null.
        Parameter groupByParam = params.getParameter(GROUP_BY);
        groupByFields = setSortFields(groupByParam);        
        if (dataModel != null) {
            groupByIndexes = extractKeyIndexes(groupByFields, dataModel);
            groupByDirections = extractKeyDirections(groupByFields, dataModel);
        } else {
            groupByIndexes = null;
            groupByDirections = null;
        }
        
        Parameter sortByParam = params.getParameter(SORT_BY_FIELDS);
        sortByFields = setSortFields(sortByParam);        
        if (dataModel != null) {
            sortByIndexes = extractKeyIndexes(sortByFields, dataModel);
            sortByDirections = extractKeyDirections(sortByFields, dataModel);
        } else {
            sortByIndexes = null;
            sortByDirections = null;
        }

        // mode parameter
        Parameter modeParam = params.getParameter(MODE);
        String modeStr = null;
        if(modeParam!=null){
        	StringParamValue spv = modeParam.getValueAs(StringParamValue.class);
        	modeStr = spv.getValue();
        }
    	//by default, use "includeFirst" as default choice
        if ((null == modeStr) || modeStr.equals(INCLUDE_FIRST)) {
        	includeFirst = true;
        } else {
        	includeFirst = false;
        }        
    }
    
    /**
     * A constructor that receives all needed data and sets it.
     * the keys indexes and the keys directions are set inside the c'tor.
     * @param groupByFields
     * @param sortByFields
     * @param dataModel
     * @param includeFirst
     */
    public DistinctData(Set<Tuple2<String,SortSpec.Direction>> groupByFields,
    		Set<Tuple2<String,SortSpec.Direction>> sortByFields,
    		DataModel dataModel,
    		boolean includeFirst){
    	// dataModel is not checked here: it must be non-null whenever either set is non-null,
    	// because both extract helpers call dataModel.getFields() before looping.
    	this.groupByFields = groupByFields;
    	this.sortByFields = sortByFields;
    	
    	groupByIndexes = extractKeyIndexes(groupByFields, dataModel);
    	groupByDirections = extractKeyDirections(groupByFields, dataModel);
    	
    	sortByIndexes = extractKeyIndexes(sortByFields, dataModel);
    	sortByDirections = extractKeyDirections(sortByFields, dataModel);
    	
    	this.includeFirst = includeFirst;        
    }

    /**
     * retrieves the fields indexes from the data model
     * @param fields
     * @param dataModel
     * @return
     */
    private int[] extractKeyIndexes(Set<Tuple2<String,SortSpec.Direction>> fields,DataModel dataModel){
        // A null set gives an empty array without touching dataModel.
        if(fields==null){
        	return new int[0];
        }
    	List<Integer> keysListIndexes = new ArrayList<Integer>(); 
    	Integer fieldIndex;
        Fields dmFields = dataModel.getFields();

        // Walks the set in its iteration order. A null name, a model without fields, or a name the
        // model does not know all throw ComponentException carrying the name. Example: pairs
        // (city, ASC), (age, DESC) with city at position 3 and age at 0 give [3, 0].
        for(Tuple2<String,SortSpec.Direction> field : fields){
        	String fieldName = field._1();
        	// Get the field index in the data model
            fieldIndex = ((fieldName == null) || (dmFields == null)) ? null : dmFields.getFieldPos(fieldName);
            if(fieldIndex==null){
            	throw new ComponentException(new LocMsg(Messages.INVALID_INPUT_FIELD_NAME, fieldName));
            }
            else{
            	keysListIndexes.add(fieldIndex);
            }        	
        }
        // Unboxes the list into a primitive array of the same length and order.
        int[] indexes = new int[keysListIndexes.size()];
        for(int i=0;i<indexes.length;i++){
        	indexes[i] = keysListIndexes.get(i);
        }        
        return indexes;    	
    }
    
    /**
     * retrieves the fields directions, checking that each field exists in the data model
     * @param fields
     * @param dataModel
     * @return
     */
    private SortSpec.Direction[] extractKeyDirections(Set<Tuple2<String,SortSpec.Direction>> fields,DataModel dataModel){
        // Same null handling as extractKeyIndexes: a null set yields an empty array.
        if(fields==null){
        	return new SortSpec.Direction[0];
        }
    	List<SortSpec.Direction> dirList = new ArrayList<SortSpec.Direction>(); 
    	Integer fieldIndex;
        Fields dmFields = dataModel.getFields();

        for(Tuple2<String,SortSpec.Direction> field : fields){
        	String fieldName = field._1();
        	// Get the field index in the data model
            fieldIndex = ((fieldName == null) || (dmFields == null)) ? null : dmFields.getFieldPos(fieldName);
            if(fieldIndex==null){
            	throw new ComponentException(new LocMsg(Messages.INVALID_INPUT_FIELD_NAME, fieldName));
            }
            else{
            	dirList.add(field._2());
            }        	
        }
        SortSpec.Direction[] directions = new SortSpec.Direction[dirList.size()];
        for(int i=0;i<directions.length;i++){
        	directions[i] = dirList.get(i);
        }        
        return directions;    	
    }    

	public boolean includeFirst() {
		return includeFirst;
	}
	
	public Set<Tuple2<String,SortSpec.Direction>> getGroupByFields(){
		return groupByFields;
	}

	/**
	 * Null when the parameter constructor got no data model.
	 */
	public int[] getGroupByIndexes() {
		return groupByIndexes;
	}

	public SortSpec.Direction[] getGroupByDirections() {
		return groupByDirections;
	}

	public Set<Tuple2<String,SortSpec.Direction>> getSortByFields(){
		return sortByFields;
	}

	public int[] getSortByIndexes() {
		return sortByIndexes;
	}

	public SortSpec.Direction[] getSortByDirections() {
		return sortByDirections;
	}	
	
    private Set<Tuple2<String,SortSpec.Direction>> setSortFields(Parameter sortingFieldsParam){
    	// Stays null when the parameter is absent, whereas an empty list gives an empty set;
    	// callers such as getSortingFields see that difference.
    	Set<Tuple2<String,SortSpec.Direction>> sortFieldSet = null;
        if(sortingFieldsParam!=null){
        	// LinkedHashSet keeps the list order, which becomes the order of the index and
        	// direction arrays.
        	sortFieldSet = new LinkedHashSet<Tuple2<String,SortSpec.Direction>>();
        	ListParamValue lpv = sortingFieldsParam.getValueAs(ListParamValue.class);
        	Iterator<ParamValue> iterator = lpv.iterator();
        	while(iterator.hasNext()){
        		ParamValue pv = iterator.next();
        		// List entries that are not structs are skipped silently.
        		if(pv instanceof StructParamValue){
        			StructParamValue structPv = (StructParamValue)pv;
        			String fieldName = null;
        			SortSpec.Direction direction = SortSpec.Direction.ASC;
        			
        			// name parameter
        	        Parameter nameParam = structPv.get(NAME);
        	        Parameter directionParam = structPv.get(DIRECTION);
        	        // A struct without a name adds a pair with a null name, which the extract
        	        // helpers reject once a data model is given.
        	        if(nameParam!=null){
        	        	fieldName = nameParam.getValueAs(StringParamValue.class).getValue();
        	        }
        	        // direction parameter
        	        if(directionParam!=null){
        	        	String directionStr = directionParam.getValueAs(StringParamValue.class).getValue();
        	        	// Only a case-insensitive match of ascending keeps ASC; any other string,
        	        	// including descending or a misspelling, gives DESC, while a missing
        	        	// direction stays ASC.
        	        	direction = (ASC.equalsIgnoreCase(directionStr) ? SortSpec.Direction.ASC : SortSpec.Direction.DESC);
        	        }        	        
        			sortFieldSet.add(new Tuple2<String, SortSpec.Direction>(fieldName, direction));
        		}
        	}
        }    	
    	return sortFieldSet;
    }
}
