package com.qualara.ac.aclifetime.dp.base;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.MissingTreatment;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.enums.TimePointType;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.aclifetime.i18n.DPMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
* Utility class for data processing and type conversion.
* 
*/
public class DPUtils {
	
	/**
	 * Shared value -1 returned by encodeArray when there is nothing to encode.
	 */
	static Integer total = new Integer(-1);
	
	/**
	* Check if there is any specified subject field.
	*/
	public static boolean isRecurrent(Parameters parameters){
		Parameter parameter = parameters.getParameter("subjectField");
		if (parameter != null && parameter.getValue()!= null) {
			// A subject field counts as given only when its string is non-empty.
			String subjectField = (String)((StringParamValue)parameter.getValue()).getValue();
			if (subjectField.length() >0) {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	* this method is used to get value (double type) from parameter.
	*
	* @param parameter a Parameter which contain Specified value.
	* @param allowEmpty a boolean indicates if empty or missing value is allowed. 
	* @param paramName the name of the param.
	* @param parentParams the name of parentParams.
	* @return Double 			 the specified value
	*/
	public static Double getDoubleFromParameter(Parameter parameter,
			boolean allowEmpty, String paramName, String parentParams){
		if (!parameter.hasValue()) {
			if (parentParams.length() > 0) {
				throw new ACException(DPMessages.EMPTY_VALUE_IN, paramName, parentParams);
			}
			throw new ACException(DPMessages.EMPTY_VALUE, paramName);
		}
		
		return getDoubleFromValue(parameter.getValue(),allowEmpty,paramName,parentParams);
	}
	
	
	/**
	* this method is used to get value (double type) from ParamValue.
	*
	* @param paramVal a ParamValue which contain Specified value.
	* @param allowEmpty a boolean indicates if empty or missing value is allowed. 
	* @param paramName the name of the param.
	* @param parentParams the name of parentParams.
	* @return Double 			 the specified value
	*/
	public static Double getDoubleFromValue(ParamValue paramVal,
			boolean allowEmpty, String paramName, String parentParams){
		if (!paramVal.hasValue()) {
			if (parentParams.length() > 0) {
				throw new ACException(DPMessages.EMPTY_VALUE_IN, paramName, parentParams);
			}
			throw new ACException(DPMessages.EMPTY_VALUE, paramName);
		}
		
		if(paramVal instanceof RealParamValue){
			RealParamValue doubleVal =  (RealParamValue) paramVal;
			return (double)(((Double)doubleVal.getValue()).doubleValue());
		}else if(paramVal instanceof IntParamValue){
			IntParamValue intVal = (IntParamValue) paramVal;
			
			//Transform long to int, and treat as double
			return (double)(((Long)intVal.getValue()).intValue());
		}else{
			// Values that are neither real nor integer are rejected unless allowEmpty is set, in
			// which case they read as 0.
			if(!allowEmpty){
				throw new ACException(DPMessages.INVALID_FIELD, paramVal.toString(), paramName);
			}else{
				return new Double(0);
			}
		}
	}
	
	
	 /**
	 * this method is used to get value (double type) from ParamValue.
	 *
	 * @param paramVal a ParamValue which contain Specified value.
	 * @param allowEmpty a boolean indicates if empty or missing value is allowed. 
	 * @param paramName the name of the param.
	 * @param parentParams the name of parentParams.
	 * @param varList the variable list.
	 * @param statusFieldIndex the index of the status field in varList.
	 * @return Double 			 the specified value
	 */
	 public static Double getDoubleFromValue(ParamValue paramVal,
			boolean allowEmpty, String paramName, String parentParams,  VarList varList, int statusFieldIndex){
		 if (!paramVal.hasValue()) {
				if (parentParams.length() > 0) {
					throw new ACException(DPMessages.EMPTY_VALUE_IN, paramName, parentParams);
				}
				throw new ACException(DPMessages.EMPTY_VALUE, paramName);
			}

			 // -1 means no status field is defined, and the value cannot be interpreted without
			 // its storage type.
			 if(statusFieldIndex == -1){
				 throw new ACException(DPMessages.INVALID_FIELD, "statusField");
			 }
			 
			 VariableStorage storage = varList.getVar(statusFieldIndex).getStorage();
			 Double result = new Double(0);
			String stringVal = null;
			// The value is read by the status field's storage: numeric storage parses the string,
			// string storage uses the field's encoder, and a category the encoder does not know is
			// rejected.
			if(paramVal instanceof StringParamValue ){
				stringVal = (String)((StringParamValue) paramVal).getValue();
				 switch(storage)
				 {
				 case Integer:
				 case Real:
				 	{
				 		try{
				 			result = Double.parseDouble(stringVal);
				 		}catch(Exception e){
				 			throw new ACException(DPMessages.INVALID_SETTING_IN, stringVal, paramName);
				 		}
				 	}	
				 	break;
				 case String:
				 	{
				 		String catVal = (String)((StringParamValue) paramVal).getValue();
				 		Encoder encoder = varList.getVar(statusFieldIndex).getEncoder();
						double val = encoder.encodeConst(new StringVal(catVal));
						if(MissingValue.isMissing(val)){
							throw new ACException(DPMessages.MISSING_DEFINITION_IN, catVal, "statusField");
						}
						result = val;
				 	}
				 	break;
				 default:
				 	 if(!allowEmpty){
				 		 throw new ACException(DPMessages.INVALID_FIELD, paramVal.toString(), paramName);
				 	 }else{
				 		 result = new Double(0);
				 	 }
				 	 break;
				 }		
			}else {
				if(!allowEmpty){
					throw new ACException(DPMessages.INVALID_FIELD, paramVal.toString(), paramName);
				}else{
					result =  new Double(0);
				}
			}
			return result;
		}
	 
	
	/**
	* this method is used to get value (integer type) from parameter.
	*
	* @param param a Parameter which contain Specified value.
	* @param allowEmpty a boolean indicates if empty or missing value is allowed. 
	* @param paramName the name of the param.
	* @param parentParams the name of parentParams.
	* @return Integer 		 the specified value
	*/	
	public static Integer getIntegerFromParameter(Parameter param,
			boolean allowEmpty, String paramName, String parentParams){
		if (!param.hasValue()) {
			if (parentParams.length() > 0) {
				throw new ACException(DPMessages.EMPTY_VALUE_IN, paramName, parentParams);
			}
			throw new ACException(DPMessages.EMPTY_VALUE, paramName);
		}
		
		IntParamValue IntVal = (IntParamValue) param.getValueAs(IntParamValue.class);
		// With allowEmpty set and no integer value, 0 is returned.
		if (IntVal == null) {
			if(!allowEmpty){
				throw new ACException(DPMessages.INVALID_FIELD, param.getValue().toString(), param.getName());
			}
			return new Integer(0);
		}
		//Transform long to int
		return (Integer)(((Long)IntVal.getValue()).intValue());
	}

	
	/**
	* this method is used to get values (double type) from parameter.
	*
	* @param param a Parameter which contain Specified values.
	* @param allowEmpty a boolean indicates if empty or missing value is allowed. 
	* @param paramName the name of the param.
	* @param parentParams the name of parentParams.
	* @return List<Double>    a list of double value
	*/
	public static List<Double> getDoubleListFromParameter(Parameter param,boolean allowEmpty,
			 String paramName, String parentParams)
	{
		if (!param.hasValue()) {
			if (parentParams.length() > 0) {
				throw new ACException(DPMessages.EMPTY_VALUE_IN, paramName, parentParams);
			}
			throw new ACException(DPMessages.EMPTY_VALUE, paramName);
		}
		
		return getDoubleListFromValue(param.getValue(), allowEmpty, paramName, parentParams);
	}

	
	
	
	 /**
	 * a method is used to get values (double type) from ParamValue.
	 *
	 * @param paramVal    a ParamValue which contain Specified values.
	 * @param allowEmpty  a boolean indicates if empty or missing value is allowed.  
	 * @param paramName   the name of the param.
	 * @param parentParams the name of parentParams.
	 * @return List<Double>    a list of double value
	 */
	public static List<Double> getDoubleListFromValue(ParamValue paramVal,
			boolean allowEmpty, String paramName, String parentParams) {
		List<Double> result = new ArrayList<Double>();
		// A null or non-list value gives an empty list rather than an error.
		if (paramVal == null || !(paramVal instanceof ListParamValue)) {
			return result;
		}
		ListParamValue listParamVal = (ListParamValue) paramVal;
		for (ParamValue val : listParamVal) {
			// Each list element is read with allowEmpty false, so any non-numeric element raises
			// an error.
			Double value = getDoubleFromValue(val, false, paramName,
					parentParams);
			if (value != null) {
				result.add(value);
			}
		}
		return result;
	}

		
	//get StructParamValue object by parameter name.
	public static StructParamValue getStructParameterValue(Parameters parameters,String parameterName)
	{
		Parameter param = parameters.getParameter(parameterName);
        if (param==null)
        	throw new ACException(DPMessages.MISSING_DEFINITION, parameterName);
        // The parameter must exist; if its value is not a struct the result may be null.
        StructParamValue paramValue = (StructParamValue)param.getValueAs(StructParamValue.class);
        return paramValue;
	}
	
	
	/**
	* this method is used to change the role of Fields to inputs
	*/
	public  static void changeFieldsRoleToInput(VarList varList, Parameters para, DPSettings settings)
	{
		// change begin field's role to input
		varList.getVar(settings.getBeginFieldIndex()).setRole(VariableRole.Input);
		
		// change end field's role to input
		if (settings.getEndFieldIndex() != -1){
			varList.getVar(settings.getEndFieldIndex()).setRole(VariableRole.Input);
		}
		
		//change strata fields' role to input
		if(settings.getStrataFieldIndexes()!= null && settings.getStrataFieldIndexes().length!=0){
			for (Integer index : settings.getStrataFieldIndexes()) {
				varList.getVar(index).setRole(VariableRole.Input);
			}
		}
		
		//change group fields' role to input
		if(settings.getGroupFieldIndexes() !=null  && settings.getGroupFieldIndexes().length != 0){
			for (Integer index : settings.getGroupFieldIndexes()) {
				varList.getVar(index).setRole(VariableRole.Input);
			}
		}
		
		// change status field's role to input
		if (settings.getStatusFieldIndex()!= -1){
			varList.getVar(settings.getStatusFieldIndex()).setRole(VariableRole.Input);
		}
		
		// change frequency field's role to input
		if (settings.getFrequencyFieldIndex() != -1){
			varList.getVar(settings.getFrequencyFieldIndex()).setRole(VariableRole.Input);
		}
	}
	
	public static String toString(List<DataVal> list) {
		String result = new String();
		for (DataVal item: list) {
			result += item + " ";
		}
		return result;
	}

	/**
	* this method is used to encode value array according to encoders.
	*
	* @param record			a Record which contain value.
	* @param index			index of fields.
	* @param encoders		encoder array. encoders array.
	* @param missingTreatment
	* @param array2Index	a map in which the key is value array and 
	*       				value is index of the value array.
	* @return Integer     	real value which is mapped to value array.
	*/
	public static Integer encodeArray(Record record, int[] index,
			Encoder[] encoders, MissingTreatment missingTreatment,
			Map<ArrayList<DataVal>, Integer> array2Index) {
		// With no indexes or no map the shared value total (-1) is returned, which
		// getAllEncodedIndex treats as the null-field index.
		if (null == index || index.length == 0 || null == array2Index) {
			return total;
		}
		ArrayList<DataVal> vals = new ArrayList<DataVal>();
		int valueIndex = 0;
		for (int i : index) {
			DataVal val = record.getField(i);
			// encoders is indexed in step with index, so it must have at least as many entries as
			// index.
			double encoded = encoders[valueIndex].encode(val);
			if (MissingValue.isMissing(encoded)) {
				// With DISCARD the whole record is dropped by returning null; otherwise a missing
				// value is replaced by a typed null so records with missing values share one key.
				if (missingTreatment == MissingTreatment.DISCARD) {
					return null;
				}
				if (!val.isNull()) {
					DataVal.DataType typeDataVal = val.getDataType();
					switch (typeDataVal) {
					case INT:
						val = IntVal.makeNull();
						break;
					case REAL:
						val = RealVal.makeNull();
						break;
					case STRING:
						val = StringVal.makeNull();
						break;
					case DATE:
						val = DateVal.makeNull();
						break;
					default:
						val = StringVal.makeNull();
						break;
					}
				}
			}
			vals.add(val);
			valueIndex++;
		}
		// The lookup uses the list as a key, so the map keys must be built from values in the same
		// field order as index; an unknown combination returns null.
		Integer encodeValue = encodeArray(vals, array2Index);
		return encodeValue;
	}
	
        
        /**
	* this method is used to encode array using vals to map array2Index.
	*
	* @param vals			value list.
	* @param array2Index	a map in which the key is value array and 
	* 			value is index of the value array.
	* @return Integer 		real value which is mapped to value array.
	*/
	public static Integer encodeArray(ArrayList<DataVal> vals, Map<ArrayList<DataVal>, Integer> array2Index) {
		if (null == array2Index) {
			return total;
		}
		if (vals.size() == 0) {
			return total;
		}
		Integer index = array2Index.get(vals);
		return index;
	}

        /**
         * Entries with value -1 are skipped, and the array is trimmed to the values kept.
         */
        public static int[] getAllEncodedIndex(Map<ArrayList<DataVal>, Integer> array2Index){
            int[] result = new int[array2Index.size()];
            int i = 0;
            for (Integer value: array2Index.values()) {
                    // -1 corresponds null field.
                    if (value != -1){
                        result[i] = value;
                        i++;
                    }
            }
            return Arrays.copyOf(result, i);
        }	
        

       public static boolean isListEqual(List<DataVal> list1, List<DataVal> list2){		
            if (list1 == null) {
			if (list2 == null) 
                            return true;
			else 
                            return false;	
            }
			
            if (list2 == null) 
                return false;
			
            if (list1.size() != list2.size()) 
                return false;
	
	
            for (int i = 0; i < list1.size(); i++) {
                DataVal val1 = list1.get(i);
                DataVal val2 = list2.get(i);
				
                // A null in list1 matches only a null in list2; a non-null value is compared with
                // equals, which decides how nulls in list2 are handled.
                if (val1 == null && val2 != null) {
                    return false;
                }
				
                if (val1 != null && !val1.equals(val2)) {
                    return false;
		}
            }
            return true;
        }
	

	
	/**
	* this method is used to get  value Array according to index value.
	*
	* @param values			DataVal list which contain value.
	* @param record			a Record which contain value.
	* @param index			index of fields.
	* @param encoders		encoder array. encoders array.
	* @param missingTreatment
	* @return boolean     	false if a missing value was found and discarded
	*/
	public static boolean getValuesByIndexes(ArrayList<DataVal> values,
			Record record, int[] index, Encoder[] encoders,
			MissingTreatment missingTreatment) {
		return getValuesByIndexes(values, null, record, index, encoders,
				missingTreatment);
	}

	
	/**
	* this method is used to get value Array according to index value.
	*
	* @param values            DataVal list which contain value.
	* @param encodeValues      double list which contain encoded value.
	* @param record            a Record which contain value.
	* @param index                 index of fields.
	* @param encoders          encoder array. encoders array.
	* @param missingTreatment
	* @return boolean          false if a missing value was found and discarded
	*/
	public static boolean getValuesByIndexes(ArrayList<DataVal> values,ArrayList<Double> encodeValues,
			Record record, int[] index, Encoder[] encoders,
			MissingTreatment missingTreatment) {
		
		int valueIndex = 0;
		for (int i : index) {
			DataVal val = record.getField(i);
			double encoded = encoders[valueIndex].encode(val);
			// Under DISCARD the method stops at the first missing value, so values and
			// encodeValues may already hold updated entries for earlier fields.
			if (MissingValue.isMissing(encoded)) {
				if (missingTreatment == MissingTreatment.DISCARD) {
					return false;
				}
				if (!val.isNull()) {
					DataVal.DataType typeDataVal = val.getDataType();
					switch (typeDataVal) {
					case INT:
						val = IntVal.makeNull();
						break;
					case REAL:
						val = RealVal.makeNull();
						break;
					case STRING:
						val = StringVal.makeNull();
						break;
					case DATE:
						val = DateVal.makeNull();
						break;
					default:
						val = StringVal.makeNull();
						break;
					}
				}
				// Missing values are reported as NaN in encodeValues, whatever the encoder itself
				// returned.
				encoded = Double.NaN;
			}
			// Existing slots are overwritten and new ones appended, so the same lists can be
			// reused across records without clearing; extra old entries past index.length are left
			// in place.
			if(values != null){
				if(valueIndex < values.size()){
					values.set(valueIndex, val);
				}
				else{
					values.add(valueIndex, val);
				}
			}
			if(encodeValues !=null ){
				if(valueIndex < encodeValues.size()){
					encodeValues.set(valueIndex, encoded);
				}
				else{	
					encodeValues.add(valueIndex, encoded);
				}	
			}
			valueIndex++;
		}
		return true;
	}
	
	
	/**
	* this method is used to copy numbers from a double array to another.
	*
	* @param dstArray        destination array.
	* @param srcArray        source array.
	* @param dstStart     the first index of destination array .
	* @param srcStart     the first index of source array.
	* @param length       the copy length.
	*/
	public static void copyArray(double[] dstArray, double[] srcArray, int dstStart, int srcStart, int length){
		int i;
		int iLen = length;
		
		// The copy length is cut to fit both arrays; for src length 5, srcStart 3 and length 4,
		// only 2 values are copied.
		if(srcStart+length > srcArray.length)
			iLen = srcArray.length - srcStart;		// length of src array
		
		if (dstStart+iLen > dstArray.length)
			iLen = dstArray.length - dstStart;		// length of dst array
		
		for(i = 0; i< iLen; i++){
			dstArray[dstStart+i] = srcArray[srcStart+i];
		}
	}
	
	/**
	* this method is used to create a new array from a double array.
	*
	* @param srcArray        source array.
	* @param newSize     	 new Size.
	* @return double[]    	 new double array.
	*/
	public static double[] newArray(double[] srcArray, int newSize){
		double[] dstArray = new double[newSize];  
		// When newSize exceeds the source length the remaining slots stay 0.0; when it is smaller
		// the source is truncated.
		copyArray(dstArray, srcArray, 0, 0, newSize);
		return dstArray;
	}
	
	    
        /**
	* this method is used to merge two arrays.
	*
	* @param arrayLeft	    the firts array.
	* @param arrayRight     the second.
	* @return double[]    	 merged double array.
	*/
	public static double[] mergeArray(double[] arrayLeft, double[] arrayRight){
		if (arrayLeft == null){
			// A null side returns a copy of the other side, so the caller never shares the input
			// array.
			return arrayRight == null ? null : arrayRight.clone(); 
		}	
		if (arrayRight == null){
			return arrayLeft == null ? null : arrayLeft.clone(); 
		}
		
		double[] resultArray = new double[arrayLeft.length+arrayRight.length];
		
		int indexA = 0;		// arrayLeft
		int indexB = 0; 		// arrayRight
		int indexC = 0;		// resultArray
		while( indexA < arrayLeft.length ) 
		{ 
			if( indexB == arrayRight.length ) 			// rightarray has been fully transported
				break;
			
			// Both inputs must already be sorted ascending; the merge keeps that order, and equal
			// values are written once, so sorted unique inputs give a sorted unique result.
			if( arrayLeft[indexA] > arrayRight[indexB] )
			{
				resultArray[indexC] = arrayRight[indexB];
				indexB++; indexC++;
				continue;
			}
			else
			{
				resultArray[indexC] = arrayLeft[indexA];
				// Only one copy from the right is skipped, so a value repeated within a single
				// input is still kept repeated.
				if(arrayLeft[indexA] == arrayRight[indexB]) // kill duplication
					indexB++;
				indexA++; indexC++;
				continue;
			}
		}	

		// append the missing part
		if(indexA == arrayLeft.length)
		{
			copyArray(resultArray, arrayRight, indexC, indexB, arrayRight.length-indexB);
			indexC += arrayRight.length-indexB;
		}
		else if(indexB == arrayRight.length)
		{
			copyArray(resultArray, arrayLeft, indexC, indexA, arrayLeft.length-indexA);
			indexC += arrayLeft.length-indexA;
		}		

		// Every duplicate leaves the result one slot short of the combined length, so the array is
		// cut down to the number of values written.
		if(resultArray.length > indexC)	// shrink the memory if necessary to save memory
		{
			double[] shortResultArray = new double[indexC];
			copyArray(shortResultArray, resultArray, 0, 0, indexC);
			resultArray = shortResultArray;
		}
		
		return resultArray;
	}
	
       /**
	* this method is used to merge DDPair to map.
	*
	* @param aimDDPair         DDPair which is to be merged.
	* @param aimCount          count which is to be merged.
	* @param DDPair2CountMap   map contain DDPair which merged aimDDPair
	*/	
	public static void mergeDDPair2Map(HashMap<DDPair, Integer> DDPair2CountMap, DDPair aimDDPair, Integer aimCount)
	{
		// Counts for the same pair are added; a null aimCount on a new key is stored as null, and
		// later additions to it would fail on unboxing.
		Integer previouCount = DDPair2CountMap.get(aimDDPair);
		if(previouCount == null)
		{
			DDPair2CountMap.put(aimDDPair, aimCount);
		}
		else
		{
			DDPair2CountMap.put(aimDDPair, previouCount+aimCount);
		}
		
	}

        /**
	* this method is used to merge DDPair map.
	*
	* @param leftMap         one map of DDPair which to be merged.
	* @param rightMap          other map of DDPair which to be merged.
	* @return DDPairMap 	 map contain all DDPair.
	*/	
	public static HashMap<DDPair, Integer> mergeDDPairMap(HashMap<DDPair, Integer> leftMap, HashMap<DDPair, Integer> rightMap)
	{
		// leftMap is changed in place and returned; rightMap is only read.
		Iterator iter = rightMap.entrySet().iterator(); 
		while (iter.hasNext()) 
		{ 
			Map.Entry entry = (Map.Entry) iter.next(); 
			
			Integer valueCount = (Integer) entry.getValue();
			DDPair valueDDPair = (DDPair) entry.getKey();
			mergeDDPair2Map(leftMap, valueDDPair, valueCount);			
		}
		
		return leftMap;
	}
	

	/**
	* this method is used to merge a time point to map.
	*
	* @param map               map of time points to their type flags.
	* @param aimPoint          time point which is to be merged.
	* @param aimType           type flags of aimPoint, combined by bitwise or
	*/	
	public static void mergePoint2Map(HashMap<Double, Integer> map, Double aimPoint, Integer aimType){
		
		Integer previouType = map.get(aimPoint);
		if(previouType == null){
			map.put(aimPoint, aimType);
		}
		else{
			// Type flags are combined with bitwise or, so a point seen as both a left and a right
			// time carries both bits.
			map.put(aimPoint, previouType|aimType);
		}
	}
	
	/**
	* this method is used to merge integer map.
	*
	* @param leftMap         one map of integer which to be merged.
	* @param rightMap        other map of integer which to be merged.
	* @return map 			 map contain all integer.
	*/	
	public  static HashMap<Double, Integer> mergeMap(HashMap<Double, Integer> leftMap, HashMap<Double, Integer> rightMap){		
		Iterator iter = rightMap.entrySet().iterator(); 
	
		while (iter.hasNext()) { 
			Map.Entry entry = (Map.Entry) iter.next(); 
			Integer valueCount = (Integer) entry.getValue();
			Double TimeValue = (Double) entry.getKey();
			mergePoint2Map(leftMap, TimeValue, valueCount);
		}
		
		return leftMap;
	}
	
	
	/**
	* this method is used to merge a weight into a double map.
	*
	* @param map             double map.
	* @param value           the Key of  map.
	* @param countVal        the Value of  map .
        * @return void.
	*/	
	public static void mergeWeight2Map(HashMap<Double, Double> map, Double value, Double countVal)
	{

			Double previouWight = map.get(value);
			if(previouWight == null)
			{
				map.put(value, countVal);
			}
			else
			{
				// Weights for an equal key are summed, so merging the same partial result twice
				// counts it twice.
				map.put(value, countVal + previouWight);
			}		
	}
	
	/**
	* this method is used to merge two double map.
	*
	* @param leftMap         one map of double which to be merged.
	* @param rightMap        other map of double  which to be merged.
	* @return HashMap<Double,Double> merged Map.
	*/	
	public  static HashMap<Double, Double> mergeDDMap(HashMap<Double, Double> leftMap, HashMap<Double, Double> rightMap){
		
		Iterator iter = rightMap.entrySet().iterator(); 
	
		while (iter.hasNext()) { 
			Map.Entry entry = (Map.Entry) iter.next(); 
			
			Double valueWeight = (Double) entry.getValue();
			Double valueCoe = (Double) entry.getKey();
			mergeWeight2Map(leftMap, valueCoe, valueWeight);
			
		}
		
		return leftMap;
	}
	

/**
	* this method is used to merge a count into a DataVal map.
	*
	* @param map             DataVal map.
	* @param value           the Key of  map.
	* @param countVal        the Value of  map .
	* @return void.
	*/	
	public static void mergeDataVal2Map(Map<DataVal, Double> map, DataVal value, Double countVal)
	{

			Double previouCountVal = map.get(value);
			if(previouCountVal == null)
			{
				map.put(value, countVal);
			}
			else
			{
				map.put(value, countVal + previouCountVal);
			}		
	}
	
	/**
	* this method is used to merge two DataVal map.
	*
	* @param leftMap         one map of DataVal which to be merged.
	* @param rightMap        other map of DataVal  which to be merged.
	* @return HashMap<DataVal, Double> merged Map.
	*/	
	public  static Map<DataVal, Double> mergeDataValMap(Map<DataVal, Double> leftMap, Map<DataVal, Double> rightMap){
		
		Iterator iter = rightMap.entrySet().iterator(); 
	
		while (iter.hasNext()) { 
			Map.Entry entry = (Map.Entry) iter.next(); 
			
			Double valueWeight = (Double) entry.getValue();
			DataVal valueCoe = (DataVal) entry.getKey();
			mergeDataVal2Map(leftMap, valueCoe, valueWeight);
			
		}
		
		return leftMap;
	}


	/**
	* this method is used to change a Double map to an array.
	*
	* @param pointMap      HashMap which contain time points.
	* @return double[]     Array of time points.
	*/	
	public static double[] mapToArray( HashMap<Double, Integer> pointMap){
		double[] valueArray = new double[pointMap.size()];
		Iterator iter = pointMap.entrySet().iterator(); 
		int i = 0;
		while (iter.hasNext()) { 
			Map.Entry entry = (Map.Entry) iter.next(); 
			double value1 = ((Double)entry.getKey()).doubleValue();
			valueArray[i] = value1;
			i++;
		}
		
		// HashMap order is not defined, so the keys are sorted ascending before they are returned.
		Arrays.sort(valueArray);
		
		return valueArray;
	}
	
	/**
	* this method is used to change a TreeSet<Double> to an array.
	*/
	public static double[] treeSetToArray(TreeSet<Double> pointMap){
		double[] valueArray = new double[pointMap.size()];
		int i = 0;
		for (double value:pointMap) {
			valueArray[i++] = value;
		}
		
		return valueArray;
	}

	/**
	* this method is used to change a integer map to an DPLifeTimePoint array.
	*
	* @param pointMap         HashMap which contain time points.
	* @return DPLifeTimePoint[]     Array of time points.
	*/	
	public static DPLifeTimePoint[] typeMapToArray( HashMap<Double, Integer> pointMap){
		if(null == pointMap) return null;
		
		// The TreeSet orders points through DPLifeTimePoint's comparison and drops points that
		// compare equal, so the result is sorted with no duplicates.
		TreeSet<DPLifeTimePoint> set = new TreeSet<DPLifeTimePoint>();
		Iterator iter = pointMap.entrySet().iterator(); 
		while (iter.hasNext()) { 
			Map.Entry entry = (Map.Entry) iter.next(); 
			// The flag value is looked up as a TimePointType, so flags combined with bitwise or in
			// mergePoint2Map must land on one of the combined constants handled here.
			switch(TimePointType.fromInt((Integer)entry.getValue())){
			case LEFTTIME:
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue(), false));
				break;
			case RIGHTTIME:
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue(), true));
				break;
			case LEFTANDRIGHT:
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue(), true));
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue(), false));
				break;
			case FAILURETIME:
				// A failure time t becomes a left boundary at t - 9.999999747378752e-05 and a
				// right boundary at t + 9.999999747378752e-05, so a point observation opens and
				// closes its own narrow interval; for t = 10 the pair is about 9.9999 and 10.0001.
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue() - 9.999999747378752e-05, false));
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue() + 9.999999747378752e-05, true));
				break;
			case FAILURE_LEFT_TIME:
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue() - 9.999999747378752e-05, false));
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue() + 9.999999747378752e-05, true));
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue(), false));
				break;
			case FAILURE_RIGHT_TIME:
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue() - 9.999999747378752e-05, false));
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue() + 9.999999747378752e-05, true));
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue(), true));
				break;
			case FAILURE_LEFTRIGHT_TIME:
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue() - 9.999999747378752e-05, false));
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue() + 9.999999747378752e-05, true));
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue(), true));
				set.add(new DPLifeTimePoint(((Double)entry.getKey()).doubleValue(), false));
				break;
			}				
		}
		
		DPLifeTimePoint[] valueArray = new DPLifeTimePoint[set.size()];		
		set.toArray(valueArray);
		
		return valueArray;
	}
	
		
	
	/**
	* this method is used to sum two arrays.
	*
	* @param array1       the first array.
	* @param array2       the second.
	* @return double[]    sum double array.
	*/
	public static double[] sum(double[] array1, double[] array2){
		
                // When one side is null the other array itself is returned, not a copy, unlike the
                // case where both are present.
                if (array1 == null) 
                    return array2;
		if (array2 == null) 
                    return array1;
		
		int i = 0;
		
		double[] resultArray;
		double[] otherArray;
		// The longer array is cloned and the shorter one is added into its leading slots; for
		// [1,2,3] and [10,20] the result is [11,22,3].
		if (array1.length >= array2.length)
		{
			resultArray = array1.clone();
			otherArray  = array2;
		}
		else
		{
			resultArray = array2.clone();
			otherArray  = array1;
		}
		for(double v: otherArray){
			resultArray[i] += v;
			i++;
		}
		return resultArray;
	}
	
	
	
	/**
	* this method is used to compare two DataVal.
	*<p>
	* If the types of the left and right dataval are different, int/real values are compared numerically
	* and any other type is treated as NaN.
	* @param left       the first DataVal .
	* @param right       the second.
	* @return    if left is null:{ if right is null, return 0; else return -1.} else if right is null, return 1, else return left.compare(right).
	*/
    public static int compareTo(DataVal left, DataVal right) {
    	// Null sorts before any non-null value.
    	if (left == null) {
			if (right == null) {
				return 0;
			}
			return -1;
		}
		if (right == null) {
			return 1;
		}
		// Same-typed values use their own ordering; mixed types are compared as doubles, and any
		// non-numeric side is NaN, which Double.compare places above every number.
		if (left.getDataType() == right.getDataType()) {
			return left.compareTo(right);
		}
		double dblLeft = Double.NaN;
		double dblRight = Double.NaN;
		if (left.getDataType() == DataVal.DataType.INT) {
			dblLeft = ((IntVal)left).getVal();
		} else if (left.getDataType() == DataVal.DataType.REAL) {
			dblLeft = ((RealVal)left).getVal();
		}
		if (right.getDataType() == DataVal.DataType.INT) {
			dblRight = ((IntVal)right).getVal();
		} else if (right.getDataType() == DataVal.DataType.REAL) {
			dblRight = ((RealVal)right).getVal();
		}
		return Double.compare(dblLeft, dblRight);
    }
	

	/**
	* this method is used to read a DIHashMap from DataInput.
	*/
	public static HashMap<Double, Integer> readDIHashMap(DataInput dataInput)
			throws IOException {
		HashMap<Double, Integer> diHashMap = null;
		String diHashMapName = "diHashMap";
		// The reader must use the same name and field order as writeDIHashMap: flag, size, then
		// key double and value int per entry.
		if (ACSerializationUtils.readObjectExistFlag(diHashMapName, dataInput) == true) {
			// Read Map.size
			int mapSize = dataInput.readInt();
			diHashMap = new HashMap<Double, Integer>();
			// Read the entries
			if (mapSize > 0) {
				for (int i = 0; i < mapSize; i++) {
					// read Key
					double k = dataInput.readDouble();
					// read Value
					Integer v = (Integer) dataInput.readInt();	
					diHashMap.put(k, v);
				}
			}
		} // end of diHashMap

		return diHashMap;
	}
	
	
	/**
	* this method is used to write a DIHashMap to DataOutput.
	*/
	public static void writeDIHashMap(HashMap<Double, Integer> diHashMap,
			DataOutput dataOutput) throws IOException {
		String diHashMapName = "diHashMap";
		//existence flag
		ACSerializationUtils.writeObjectExistFlag(diHashMapName, diHashMap != null, dataOutput);
		
		if (diHashMap == null){
			return;
		}
		
		//write HashMap size
		dataOutput.writeInt(diHashMap.size());
		
		
		//Write Key-value in HashMap
		 Iterator iter = diHashMap.entrySet().iterator(); 
			
		 while (iter.hasNext()) { 
			   Map.Entry entry = (Map.Entry) iter.next(); 

			   //write key
			   double k = (Double)entry.getKey();
			   dataOutput.writeDouble(k);  	   
			   
			   //write Value
			   int v = (Integer)entry.getValue();
			   dataOutput.writeInt(v);  	
		}
					
	}
	
 	/**
 	* this method is used to read a DDPairMap from DataInput.
	*/

	public static HashMap<DDPair, Integer> readHashMapByDDPair2Integer(DataInput dataInput) throws IOException
	{
	    String dd2iHashMapName = "dd2iHashMap";
	    HashMap<DDPair, Integer> hashMapByDDPair2Integer = null;
	    // Layout: flag, size, then for each entry first double, second double and count int,
	    // matching writeHashMapByDDPair2Integer.
	    if (ACSerializationUtils.readObjectExistFlag(dd2iHashMapName, dataInput) == true) 
	    { 
	        //Read the DDPair HashMap's size
	        int mapDDPairSize = dataInput.readInt();
	        hashMapByDDPair2Integer = new HashMap<DDPair, Integer>();
	        if(mapDDPairSize > 0)
	        {
	        	for (int i=0; i<mapDDPairSize; i++){ 
	        		DDPair vddpair= new DDPair();
	        		vddpair.first = dataInput.readDouble();
	        		vddpair.second = dataInput.readDouble();
	        		int vintger = dataInput.readInt();
	        		hashMapByDDPair2Integer.put(vddpair,vintger);
	        	}
	        }
	    }  

	    return hashMapByDDPair2Integer;
	}

	/**
	* this method is used to write the DDPairMap to DataOutput.
	*/
	public static void writeHashMapByDDPair2Integer(HashMap<DDPair, Integer> hashMapByDDPair2Integer, DataOutput dataOutput) throws IOException
	{		    
	    String ddpairHashMapClassName = "dd2iHashMap";
	    ACSerializationUtils.writeObjectExistFlag(ddpairHashMapClassName, hashMapByDDPair2Integer != null, dataOutput);	    		    
	    if (hashMapByDDPair2Integer == null){
	        return;
	    }
	     //write HashMap size
		dataOutput.writeInt(hashMapByDDPair2Integer.size());

		//Write Key-value in HashMap
		 Iterator iter = hashMapByDDPair2Integer.entrySet().iterator(); 
			
		 while (iter.hasNext()) { 
			 Map.Entry entry = (Map.Entry) iter.next();
			 
			 //write key
			 double kFirst = ((DDPair)entry.getKey()).first;
			 dataOutput.writeDouble(kFirst);  	   

			 double kSecond = ((DDPair)entry.getKey()).second;
			 dataOutput.writeDouble(kSecond);  	

			 int v = (Integer)entry.getValue();
			 dataOutput.writeInt(v); 
		}	    	    	    
	}	
  
	
	 /**
	* this method is used to read a DDHashMap from DataInput.
	*/
	public static HashMap<Double, Double> readDDHashMap(DataInput dataInput)
			throws IOException {
		HashMap<Double, Double> ddHashMap = null;
		String ddHashMapName = "ddHashMap";
		if (ACSerializationUtils.readObjectExistFlag(ddHashMapName, dataInput) == true) {
			// Read Map.size
			int mapSize = dataInput.readInt();
			// Create new HashMap
			ddHashMap = new HashMap<Double, Double>(mapSize);
			// Read the entries
			for (int i = 0; i < mapSize; i++) {
				// read Key
				double k = dataInput.readDouble();
				// read Value
				double v = dataInput.readDouble();
				ddHashMap.put(k, v);
			}
		}

		return ddHashMap;
	}
	
	/**
	* this method is used to write a DDHashMap to DataOutput.
	*/
	public static void writeDDHashMap(HashMap<Double, Double> map, DataOutput dataOutput) throws IOException {
		String ddHashMapName = "ddHashMap";
		// existence flag
		ACSerializationUtils.writeObjectExistFlag(ddHashMapName, map != null, dataOutput);
		
		if (map == null){	
			return;
		}

		dataOutput.writeInt(map.size());

		// Write Key-value in HashMap
		for (Map.Entry entry : map.entrySet()) {
			// write key
			double k = (Double) entry.getKey();
			dataOutput.writeDouble(k);

			// write Value
			double v = (Double) entry.getValue();
			dataOutput.writeDouble(v);
		}

	}
	
	/**
	* this method is to read a TreeSet<Double> from DataInput.
	*/
	public static TreeSet<Double> readDoubleTreeSet(DataInput dataInput)
			throws IOException {
		TreeSet<Double> set = null;
		String dTreeSetName = "dTreeSet";

		if (ACSerializationUtils.readObjectExistFlag(dTreeSetName, dataInput) == true) {

			// Read set.size
			int setSize = dataInput.readInt();
			// Create new TreeSet
			set = new TreeSet<Double>();
			// Read the existant Set
			for (int i = 0; i < setSize; i++) {

				double v = dataInput.readDouble();
				set.add(v);
			}
		}

		return set;
	}
	
	 /**
	* this method is used to write a TreeSet to DataOutput.
	*/
	public static void writeDoubleTreeSet(TreeSet<Double> set, DataOutput dataOutput)
	throws IOException {
		String dTreeSetName = "dTreeSet";
		// existence flag
		ACSerializationUtils.writeObjectExistFlag(dTreeSetName, set != null, dataOutput);
		
		if (set == null){	
			return;
		}
		
		//write set size
		dataOutput.writeInt(set.size());
		
		// TreeSet iteration writes values in ascending order.
		for (double dValue : set) {
			dataOutput.writeDouble(dValue);
		}
	}

	
    /**
	* this method is used to get invert map from map.
	* The map in parameter is not modified.
	* If map is not null, new map will contain all elements in the old map
	* while the keys and the values are inverted.
	* If map is null, a empty new map is returned.
	*
	* @param map        		A map
	* @return Map<V, K>         the inverted map
	*/
	public static <K, V> Map<V, K> swapKeyAndValue(Map<K, V> map) {	
		// Values that repeat in the input map collapse to one key, and which original key survives
		// depends on iteration order.
		Map<V, K> invertMap = new HashMap<V, K>();
		if (map != null) {
			Iterator<Map.Entry<K, V>> entries = map.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<K, V> entry = entries.next();
				invertMap.put(entry.getValue(), entry.getKey());
			}
		}

		return invertMap;
	}

	
	/**
	* this method is used to get field names from var list
	*
	* @param varList	            All Variable list.
	* @param fieldIndex        	Index of fields.
	* @return List<String>
	*/
	public static List<String> toFieldNames(VarList varList, List<Integer> fieldIndex){
		List<String> ret = new ArrayList<String>();
		if (fieldIndex != null) {
			for (int i: fieldIndex) {
				ret.add(varList.getVar(i).getName());
			}
		}
		return ret;
	}	
	
	/**
	* this method is used to get the index of value in the array
	*
	* @param array	            the arrays.
	* @param value				the value to be searched
	* @return int				the index of value in the array if it is in , else -1
	*/
	public static int getIndexOfArray(int[] array, int value){
		int index = -1;
		if (null == array) return index;
		// Returns the first match only.
		for (int i = 0; i < array.length; ++i) {
			if (array[i] == value) {
				index = i;
				break;
			}
		}
		return index;				
	}
	
	/**
	* this method is used to write object to output.
	*
	* @param obj	 the object by type ACSerializable. 
	* @param dataOutput					the DataOutput object
	*/
	public static <T extends ACSerializable> void writeObject(String className, T obj, DataOutput dataOutput) throws IOException {
		// The existence flag is always written, so the reader can tell a null object apart from
		// one with no content.
		ACSerializationUtils.writeObjectExistFlag(className, obj != null, dataOutput);
		if (obj != null) {
			obj.writeObject(dataOutput);
		}
	}
	
	
	/**
	* this method is used to read object from input.
	* @param className 
	* @return TimePointsCollector  an object.
	*/
	public static TimePointsCollector readObject(String className, DataInput dataInput) throws IOException {
		TimePointsCollector obj = null;
		if (ACSerializationUtils.readObjectExistFlag(className, dataInput) == true) {
			try {
				@SuppressWarnings("rawtypes")
				Class cls = Class.forName(className);
				if (!TimePointsCollector.class.isAssignableFrom(cls)) {
					throw new IllegalArgumentException();
				}
				// The class named in the stream must be a TimePointsCollector with a public
				// no-argument constructor; any other class is rejected before instantiation.
				obj = (TimePointsCollector)cls.newInstance();
			} catch (InstantiationException e) {
				throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
			} catch (IllegalAccessException e) {
				throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
			} catch (IllegalArgumentException e) {
				throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
			} catch (ClassNotFoundException e) {
				throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
			}
			// The object is created first and then fills its own state from the stream, so the
			// bytes following the flag must match what that class's writeObject produced.
			obj.readObject(dataInput);
		}
		return obj;
	}
	
	/*
	* this method is used to compute all Turnbull intervals
	*
	* @param observedpoints           input points.
	*/
	public static List<DDPair> computeTurnbullIntervals(DPLifeTimePoint[] observedpoints)
	{
		// The same DDPair instance is reused until a right boundary closes it, so a later left
		// boundary overwrites first; with points L1, L2, R5 the only interval is (2, 5), the
		// innermost left before a right.
		List<DDPair> turnbullIntervals = new ArrayList<DDPair>();
		DDPair pair = new DDPair();
		// -1 marks "no open left boundary"; a left boundary whose time is exactly -1 would
		// therefore be treated as not open.
		pair.first = -1;
		for(int i = 0; i < observedpoints.length; i++){
			if(observedpoints[i].getIsRightBoundary() == false){
				pair.first = observedpoints[i].getLifeTimePoint();
				if(i == (observedpoints.length - 1)){
					// A left boundary as the last point has no right boundary after it, so its
					// interval is closed at Double.MAX_VALUE.
					pair.second = Double.MAX_VALUE;
					turnbullIntervals.add(pair);
				}
			}
			else{
				// A right boundary with no open left boundary before it produces no interval and
				// is skipped.
				if(pair.first != -1){
					pair.second = observedpoints[i].getLifeTimePoint();
					turnbullIntervals.add(pair);
					pair = new DDPair();
					pair.first = -1;
				}
			}
		}
		
		return turnbullIntervals;
	
	}
	
	/**
	* this method is used to write map(DataVal <->Double)  to  dataOutput
	*
	* @param map 					
	* @param dataOutput the DataOutput object				
	*/
	public static void writeDataValDoubleMap(Map<DataVal, Double> map, DataOutput dataOutput) throws IOException {
		// No existence flag is written here, so map must not be null, and readDataValDoubleMap
		// expects the size first.
		dataOutput.writeInt(map.size());
		for (Map.Entry<DataVal, Double> entry : map.entrySet()) {
			ACSerializationUtils.writeDataVal(entry.getKey(), dataOutput);
			dataOutput.writeDouble(entry.getValue());
		}
	}
	
	/**
	* this method is used to read map(DataVal <->Double)  from  dataInput
	* @param dataInput the DataInput object	
	* return Map<DataVal, Double>
	*/
	public static Map<DataVal, Double> readDataValDoubleMap(DataInput dataInput) throws IOException {
		int size = dataInput.readInt();
		Map<DataVal, Double> map = new HashMap<DataVal, Double>();
		// Entries whose keys are equal after reading overwrite each other, so the map may come
		// back smaller than the stored size.
		while (size-- > 0) {
			DataVal key = ACSerializationUtils.readDataVal(dataInput);
			Double value = dataInput.readDouble();
			map.put(key, value);
		}
		return map;
	}
	
	/**
	 * Setup the definedStatus  problem types parameters including:
	 * <ul>
	 * 	<li>definedStatus (OPTIONAL)</li>
	 * 	<li>undefinedStatus (OPTIONAL)</li>
	 * </ul>
	 * 
	 * @param supportParams
	 */
	public static void setupDefinedStatusParam(ExpectParamGenerator supportParams) {
	    // DefinedStatus_FT
	    ExpectStructParam structParamFT = new ExpectStructParam(new Parameter[] {
	        new ExpectParam("from", new ExpectRealParam()),
	        new ExpectParam("to", new ExpectRealParam())
	    });

	    // DefinedStatus_Item
	    ExpectStructParam structParamItem = new ExpectStructParam(new Parameter[]{
	        new ExpectParam("range", structParamFT , true),
	        new ExpectParam("points",
	                new ExpectListParam(new ParamValue[]{new ExpectStringParam("", new String[0])}), true)
	    });

	    // DefinedStatus
	    ExpectStructParam structParamDefStatus = new ExpectStructParam(new Parameter[] {
	        new ExpectParam("failure", structParamItem, true),
	        new ExpectParam("leftCensored", structParamItem, true),
	        new ExpectParam("rightCensored", structParamItem, true),
	        new ExpectParam("intervalCensored", structParamItem, true)
	    });
	    supportParams.addExpectParam(new ExpectParam("definedStatus", structParamDefStatus, true));

	    // UndefinedStatus
	    supportParams.addStringParam("undefinedStatus", StatusType.None.name().toUpperCase(), 
	    		StatusType.Failure.name().toUpperCase(), StatusType.LeftCensored.name().toUpperCase(), StatusType.RightCensored.name().toUpperCase(), 
	    			StatusType.IntervalCensored.name().toUpperCase(), StatusType.None.name().toUpperCase());
	  
	}		
}
