/*
 * Builds the parameter set for a descriptive-statistics run, supplies paired binary write/read
 * helpers, and copies per-variable statistics from a DataModel into a StatsInfo. Each write helper
 * puts a presence flag (or a plain boolean) before its payload, and its read counterpart must be
 * called at the same stream position, with the same tag string and element class, for the bytes to
 * line up. The statistics extraction makes two passes over the same list of variable indexes:
 * first over field metadata (role, measure, range, valid values), then over field summaries
 * (missing counts, continuous and discrete statistics).
 */
package com.qualara.ac.srf.extractstats;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Range;
import com.qualara.datamodel.RecordCounts;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.ValidValue;
import com.qualara.datamodel.ValidValues;
import com.qualara.datamodel.dataSummaries.Category;
import com.qualara.datamodel.dataSummaries.ContinuousStat;
import com.qualara.datamodel.dataSummaries.DatasetSummaries;
import com.qualara.datamodel.dataSummaries.DiscreteStat;
import com.qualara.datamodel.dataSummaries.DistributionSummary;
import com.qualara.datamodel.dataSummaries.FieldSummaries;
import com.qualara.datamodel.dataSummaries.FieldSummary;
import com.qualara.datarecord.DataVal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Helper class for statistics collection */
public class SRFStatisticsCollectionUtils {
	private static final String StringEmpty = "";
	
	/**
	 * Generate the parameters for descriptive that are used to collect the dataset's statistics
	 * @param srfParameters
	 * @param inputs
	 * @param computeInte
	 * @param makeDEOutBinary
	 * @return
	 */
	public static MutableParameters generateDescriptiveParameters(MutableParameters srfParameters, List<String> inputs, boolean computeInte, boolean makeDEOutBinary)
	{
		// The result starts empty: only targetField, frequencyWeightField and numberOfBins come
		// from srfParameters, and every other entry is a fixed value or driven by the two boolean
		// arguments.
		MutableParameters retParams = new MutableParameters();
		
		//input fields
		StringParamValue[] paramIter = new StringParamValue[inputs.size()];
        // Each input name is wrapped in its own StringParamValue, keeping the order of inputs.
        for(int i = 0; i < inputs.size();i++) {
                paramIter[i] = new StringParamValue(inputs.get(i));
        }
        retParams.setParameter( new Parameter("inputFieldList",new ListParamValue(paramIter)));
        
        //target 
        retParams.setParameter(srfParameters.getParameter("targetField"));
        
        //frequency
        if (srfParameters.getParameter("frequencyWeightField") != null)
        {
        	// Copied only when present, so a run without a weight field never gets a null
        	// parameter.
        	retParams.setParameter(srfParameters.getParameter("frequencyWeightField"));
        }
        
        //EFBinning
        retParams.setParameter(new Parameter("useEqualFreqBinning", new BoolParamValue(true)));
        // When numberOfBins is absent the bin-count key is left unset rather than given a value
        // here; equal-frequency binning itself is always switched on.
        if (srfParameters.getParameter("numberOfBins") != null)
        {
        	// The value is re-attached under the name numOfBin4EFBinning and read as
        	// IntParamValue, so srfParameters must hold an integer value for numberOfBins.
        	retParams.setParameter(new Parameter("numOfBin4EFBinning", srfParameters.getParameter("numberOfBins").getValueAs(IntParamValue.class)));
        }
        
        
        //interestingness and association flags
        if (computeInte)
        {
        	// computeInte switches the interestingness flag and the three bivariate association
        	// flags together; they are never set independently.
        	retParams.setParameter(new Parameter("dataInterestingness", new BoolParamValue(true)));
        	retParams.setParameter(new Parameter("IBiCateAssociationFlag", new BoolParamValue(true)));
        	retParams.setParameter(new Parameter("IBiContAssociationFlag", new BoolParamValue(true)));
        	retParams.setParameter(new Parameter("IBiMixedAssociationFlag", new BoolParamValue(true)));
        }
        else
        {
        	retParams.setParameter(new Parameter("dataInterestingness", new BoolParamValue(false)));
        	retParams.setParameter(new Parameter("IBiCateAssociationFlag", new BoolParamValue(false)));
        	retParams.setParameter(new Parameter("IBiContAssociationFlag", new BoolParamValue(false)));
        	retParams.setParameter(new Parameter("IBiMixedAssociationFlag", new BoolParamValue(false)));
        }
        
      //output dataengine bin file 
        if (makeDEOutBinary)
        {
        	// Only set when true; with makeDEOutBinary false the key is absent, not set to false.
        	retParams.setParameter(new Parameter("outputSRFBin", new BoolParamValue(true)));
        }
        
        //don't need for SRF 
        retParams.setParameter(new Parameter("zeroInflationHandling", new BoolParamValue(false)));
        // These processing options are forced off regardless of what srfParameters contains.
        retParams.setParameter(new Parameter("useMissingValueHandling", new BoolParamValue(false)));
        retParams.setParameter(new Parameter("computeCustomPercentiles", new BoolParamValue(false)));
        retParams.setParameter(new Parameter("trimTrailingBlank", new BoolParamValue(false)));
        
      //HandleDateTime
        retParams.setParameter(new Parameter("computeDateDuration", new BoolParamValue(false)));
        retParams.setParameter(new Parameter("computeTimeDuration", new BoolParamValue(false)));
        
        //Excluding supervised merging
        retParams.setParameter(new Parameter("useSupervisedMerging", new BoolParamValue(false)));
        
        //set for zero inflation detection as false
        retParams.setParameter(new Parameter("zeroInflationDetection", new BoolParamValue(false)));
        
        //identifyExtremeOutliers need to set as false
        retParams.setParameter(new Parameter("identifyExtremeOutliers", new BoolParamValue(false)));
        
        retParams.setParameter(new Parameter("computeEffectSizeCI", new BoolParamValue(false)));
        
        // The univariate and bivariate insight flags below are always false, so only the
        // association flags chosen above can be enabled.
        retParams.setParameter(new Parameter("IUniCateCompleteFlag", new BoolParamValue(false)));
        retParams.setParameter(new Parameter("IUniCateInfluentialCategoriesFlag", new BoolParamValue(false)));
        retParams.setParameter(new Parameter("IUniCateImbalanceFlag", new BoolParamValue(false)));
        
        retParams.setParameter(new Parameter("IUniContCompleteFlag", new BoolParamValue(false)));
        retParams.setParameter(new Parameter("IUniContOutliersFlag", new BoolParamValue(false)));
        
        retParams.setParameter(new Parameter("IBiContMeansComparisonFlag", new BoolParamValue(false)));
        
        retParams.setParameter(new Parameter("IUniContAsymmetryFlag", new BoolParamValue(false)));
        retParams.setParameter(new Parameter("IUniContPeakednessFlag", new BoolParamValue(false)));
        retParams.setParameter(new Parameter("IUniContDistShapeFlag", new BoolParamValue(false)));
        
        retParams.setParameter(new Parameter("IBiCateCompleteFlag", new BoolParamValue(false)));
        retParams.setParameter(new Parameter("IBiCateInfluentialGroupsFlag", new BoolParamValue(false)));
        retParams.setParameter(new Parameter("IBiCateInfluentialCategoriesFlag", new BoolParamValue(false)));
        retParams.setParameter(new Parameter("IBiCateMissingPatternsFlag", new BoolParamValue(false)));
        retParams.setParameter(new Parameter("IBiCateMonotonicityFlag", new BoolParamValue(false)));
        
        retParams.setParameter(new Parameter("IBiContOutliersFlag", new BoolParamValue(false)));

        // Feature selection is disabled by the literal value "none" rather than by a boolean.
        retParams.setParameter(new Parameter("useFeatureSelection", new StringParamValue("none")));
        
		return retParams;
	}
	
	//write with existence tag flag
	public static void writeStringObject(final String obj, final DataOutput dataOutput) throws IOException
    {
        // Layout is one boolean presence flag followed, only when non-null, by the string in
        // modified UTF-8; writeUTF throws UTFDataFormatException if the encoded string exceeds
        // 65535 bytes.
        if (obj != null)
        {
            dataOutput.writeBoolean(true);
        }
        else
        {
            dataOutput.writeBoolean(false);
        }
        if (obj != null)
        {
             dataOutput.writeUTF(obj);
        }
        
    }
	
	/**
	 * Mirrors writeStringObject: a false flag yields null and consumes no further bytes.
	 */
	public static String readStringObject(final DataInput dataInput) throws IOException
    {
        if (dataInput.readBoolean())
        {
            return dataInput.readUTF();
        }
        else
        {
            return null;
        }
    }
	
	//write with existence tag flag
    public static <T extends ACSerializable> void writeObject( Class<? extends ACSerializable> clazz, final T obj, final DataOutput dataOutput) throws IOException
    {
        // The tag "T" passed to writeObjectExistFlag must match the one used in readObject.
        ACSerializationUtils.writeObjectExistFlag("T", obj != null, dataOutput);
        if (obj != null)
        {
            obj.writeObject(dataOutput);
        }
        
    }

    public static <T extends ACSerializable> T readObject(Class<T> clazz, final DataInput dataInput)
    throws IOException
    {
        T obj = null;
        if( ACSerializationUtils.readObjectExistFlag("T", dataInput) )
        {
            try
            {
                // The class needs an accessible no-argument constructor; instantiation failures
                // are rethrown as ACException with SERIALIZATION_ERROR, while IOException from the
                // read propagates unchanged.
                obj = (T) clazz.newInstance();
            }
            catch( InstantiationException e )
            {
                throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
            }
            catch( IllegalAccessException e )
            {
                throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
            }
            obj.readObject(dataInput);
        }
        return obj;
    }
    
    public static <T> void writePrimitiveObjectList(final List<T> objList, final DataOutput dataOutput) throws IOException
    {
        // Layout is a "List" presence flag, a four-byte size, then each element in the encoding
        // chosen from the class of element 0. For example, a list of Double 1.5 and 2.0 writes the
        // flag, int 2 and two eight-byte doubles. Elements are converted through toString and
        // parsed back, so every element must share the first element's type.
        ACSerializationUtils.writeObjectExistFlag("List", objList != null, dataOutput);
        if (objList != null)
        {
            int size = objList.size();
            dataOutput.writeInt(size);
            for( int i = 0; i < size; ++i )
            {
                // Element classes other than String, Double, Integer and Long write no bytes for
                // that element, although the size is still counted.
                if(objList.get(0).getClass().equals(String.class)) 
                	dataOutput.writeUTF(objList.get(i).toString());
                else if(objList.get(0).getClass().equals(Double.class)) 
                	dataOutput.writeDouble(Double.parseDouble(objList.get(i).toString()));
                else if(objList.get(0).getClass().equals(Integer.class)) 
                	dataOutput.writeInt(Integer.parseInt(objList.get(i).toString()));
                else if(objList.get(0).getClass().equals(Long.class)) 
                	dataOutput.writeLong(Long.parseLong(objList.get(i).toString()));
            }
        }
    }
    
    public static <T> ArrayList<T> readPrimitiveObjectList(DataInput dataInput, final Class<T> clazz) throws IOException
    {
        ArrayList<T> objList = null;
        if (ACSerializationUtils.readObjectExistFlag("List", dataInput))
        {
            int size = dataInput.readInt();
            objList = new ArrayList<T>( size );
            for( int i = 0; i < size; ++i )
            {
            	Object val=null;
            	// clazz must be the class of the writer's first element, otherwise the bytes are
            	// misread; e.g. reading a Double list as Integer reads half of each eight-byte
            	// value.
            	if(clazz.equals(String.class)) val=dataInput.readUTF();
            	else if(clazz.equals(Double.class)) val=dataInput.readDouble();
            	else if(clazz.equals(Integer.class)) val=dataInput.readInt();
            	else if(clazz.equals(Long.class)) val=dataInput.readLong();
            	
                // Every element is stored as an instance of clazz; an unsupported clazz adds null
                // without consuming bytes.
                objList.add((T) val);                    
            }
        }
        return objList;
    }
    
    public static <T extends ACSerializable> void writeObjectList( Class<T> clazz, final List<T> objList, final DataOutput dataOutput) throws IOException
    {
        ACSerializationUtils.writeObjectExistFlag("List", objList != null, dataOutput);
        if (objList != null)
        {
            int size = objList.size();
            dataOutput.writeInt(size);
            for( int i = 0; i < size; ++i )
            {
                // Each element carries its own presence flag, so null entries round-trip as null.
                writeObject(clazz, objList.get(i), dataOutput);
            }
        }
    }
    
    public static <T extends ACSerializable> ArrayList<T> readObjectArrayList(Class<T> clazz, final DataInput dataInput) throws IOException
    {
        ArrayList<T> objList = null;
        if (ACSerializationUtils.readObjectExistFlag("List", dataInput))
        {
            int size = dataInput.readInt();
            objList = new ArrayList<T>( size );
            for( int i = 0; i < size; ++i )
            {
                // Every element is instantiated from clazz, so subclasses written into the list
                // come back as clazz.
                objList.add(readObject(clazz, dataInput));
            }
        }
        return objList;
    }
    
    
    public static <T extends ACSerializable> void writeMapObject( Class<T> clazz, final Map<String,T> hashMap, final DataOutput dataOutput) throws IOException
    {
        ACSerializationUtils.writeObjectExistFlag("MapObject", hashMap != null, dataOutput);
        if (hashMap != null)
        {
            dataOutput.writeInt(hashMap.size());
            // Entries follow the map's iteration order; each value is written through
            // ACSerializationUtils.writeObject, so readHashMapObject must use
            // ACSerializationUtils.readObject for values.
            for (Map.Entry<String, T> entry : hashMap.entrySet()) {
            	dataOutput.writeUTF(entry.getKey());
            	ACSerializationUtils.writeObject(clazz, entry.getValue(), dataOutput);
            }
        }
    }
    
    public static <T extends ACSerializable> HashMap<String,T> readHashMapObject(Class<T> clazz, final DataInput dataInput) throws IOException
    {
        HashMap<String,T> hashMap = null;
        if (ACSerializationUtils.readObjectExistFlag("MapObject", dataInput))
        {
            // The map is rebuilt as a HashMap whatever type was written, so the original iteration
            // order is not restored.
            hashMap = new HashMap<String, T>();
            int size = dataInput.readInt();
            
            for( int i = 0; i < size; ++i )
            {
            	String key = dataInput.readUTF();
            	T value = (T) ACSerializationUtils.readObject(clazz, dataInput);
            	hashMap.put(key, value);
            }
        }
        
        return hashMap;
    }
    
    
    
    public static void writeMapLongObject( final Map<String,Long> hashMap, final DataOutput dataOutput) throws IOException
    {
        ACSerializationUtils.writeObjectExistFlag("MapLongObject", hashMap != null, dataOutput);
        if (hashMap != null)
        {
            dataOutput.writeInt(hashMap.size());
            for (Map.Entry<String, Long> entry : hashMap.entrySet()) {
            	dataOutput.writeUTF(entry.getKey());
                // Values must be non-null because writeLong unboxes the Long, which throws
                // NullPointerException on null.
                dataOutput.writeLong(entry.getValue());                
            }
        }
    }
    
    public static HashMap<String,Long> readHashMapLongObject(final DataInput dataInput) throws IOException
    {
        HashMap<String,Long> hashMap = null;
        if (ACSerializationUtils.readObjectExistFlag("MapLongObject", dataInput))
        {
            // An empty map is written as a true flag and size 0, so it reads back as an empty map,
            // not null.
            hashMap = new HashMap<String, Long>();
            int size = dataInput.readInt();
            
            for( int i = 0; i < size; ++i )
            {
            	String key = dataInput.readUTF();
            	Long value = dataInput.readLong();
            	hashMap.put(key, value);
            }
        }
        
        return hashMap;
    }
    
    public static void writeMapDoubleObject( final Map<String,Double> hashMap, final DataOutput dataOutput) throws IOException
    {
        ACSerializationUtils.writeObjectExistFlag("MapDoubleObject", hashMap != null, dataOutput);
        if (hashMap != null)
        {
            dataOutput.writeInt(hashMap.size());
            for (Map.Entry<String, Double> entry : hashMap.entrySet()) {
            	dataOutput.writeUTF(entry.getKey());
                // Values must be non-null because writeDouble unboxes the Double, which throws
                // NullPointerException on null.
                dataOutput.writeDouble(entry.getValue());                
            }
        }
    }
    
    public static HashMap<String,Double> readHashMapDoubleObject(final DataInput dataInput) throws IOException
    {
        HashMap<String,Double> hashMap = null;
        if (ACSerializationUtils.readObjectExistFlag("MapDoubleObject", dataInput))
        {
            hashMap = new HashMap<String, Double>();
            int size = dataInput.readInt();
            
            for( int i = 0; i < size; ++i )
            {
            	String key = dataInput.readUTF();
            	Double value = dataInput.readDouble();
            	hashMap.put(key, value);
            }
        }
        
        return hashMap;
    }

    public static void writeStringPairList(List<Tuple2<String, String>> strPairList, DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObjectExistFlag("strPairList", strPairList != null, dataOutput);

        if( strPairList != null )
        {
            dataOutput.writeInt(strPairList.size());
            for (Tuple2<String,String> fieldPair : strPairList) {
                // first is written before second; the reader depends on this order.
                dataOutput.writeUTF(fieldPair.first);
                dataOutput.writeUTF(fieldPair.second);
            }
        }
    }

    public static List<Tuple2<String, String>> readStringPairArrayList(DataInput dataInput) throws IOException {
        List<Tuple2<String, String>> result = null;
        if (ACSerializationUtils.readObjectExistFlag("strPairList", dataInput)) {
            int size = dataInput.readInt();
            result = new ArrayList<Tuple2<String, String>>( size );
            for( int i = 0; i < size; ++i )
            {
                // Java evaluates constructor arguments left to right, so the first readUTF fills
                // first and the second fills second, matching the write order.
                result.add(new Tuple2(dataInput.readUTF(), dataInput.readUTF()));
            }
        }

        return result;
    }

    public static void writeDataValArray(DataVal[] arr, DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObjectExistFlag("dataValArr", arr != null, dataOutput);

        if( arr != null )
        {
            dataOutput.writeInt(arr.length);
            for (DataVal dataVal : arr) {
                // Each element, including null ones, is delegated to
                // ACSerializationUtils.writeDataVal, which defines how an individual DataVal is
                // encoded.
                ACSerializationUtils.writeDataVal( dataVal, dataOutput);
            }
        }
    }

    public static DataVal[] readDataValArray(DataInput dataInput) throws IOException {
        DataVal[] result = null;
        if (ACSerializationUtils.readObjectExistFlag("dataValArr", dataInput)) {
            int len = dataInput.readInt();
            // The array length comes straight from the stream, so a corrupt count produces a
            // wrongly sized array or NegativeArraySizeException.
            result = new DataVal[len];
            for( int i = 0; i < len; ++i )
            {
                result[i] = ACSerializationUtils.readDataVal( dataInput );
            }
        }

        return result;
    }

    /**
     * Round-trips obj through an in-memory byte buffer and reads it into a fresh instance of its
     * runtime class, so the result reflects only what writeObject/readObject persist; null input
     * returns null. The runtime class needs an accessible no-argument constructor.
     */
    public static Object simulateSerialization( ACSerializable obj ) {
        ACSerializable result = null;

        if( obj != null ) {
            Class<? extends ACSerializable> clazz = obj.getClass();

            try {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                DataOutput dataOutput = new DataOutputStream(os);
                obj.writeObject(dataOutput);


                InputStream is = new ByteArrayInputStream( os.toByteArray());
                DataInput dataInput = new DataInputStream( is );
                result = clazz.newInstance();
                result.readObject(dataInput);
            } catch ( IOException e ) {
                throw new ACException( e, ACMessages.SERIALIZATION_ERROR );
            } catch ( InstantiationException e ) {
                throw new ACException( e, ACMessages.SERIALIZATION_ERROR );
            } catch ( IllegalAccessException e ) {
                throw new ACException( e, ACMessages.SERIALIZATION_ERROR );
            }
        }
        return result;
    }

    public static <T> void writeConvertedString(T value, DataOutput dataOutput) {
        try {
            // null is written as an empty string, which the readString helpers below turn back
            // into null; a value whose toString is empty also reads back as null.
            if (value == null)
                dataOutput.writeUTF("");
            else
                dataOutput.writeUTF(value.toString());
        } catch ( IOException e ) {
            throw new ACException( e, ACMessages.SERIALIZATION_ERROR );
        }
    }

    /**
     * Reads a string written by writeConvertedString; IOException is wrapped in ACException rather
     * than declared.
     */
    public static Double readStringDouble( DataInput dataInput ) {
        String ret = null;
        try {
            ret = dataInput.readUTF();
        } catch ( IOException e ) {
            throw new ACException( e, ACMessages.SERIALIZATION_ERROR );
        }
        if (ret.equals(""))
            return null;
        // Text such as "3.5" gives 3.5; non-numeric text throws NumberFormatException.
        return Double.parseDouble(ret);
    }

    public static Integer readStringInt( DataInput dataInput ) {
        String ret = null;
        try {
            ret = dataInput.readUTF();
        } catch ( IOException e ) {
            throw new ACException( e, ACMessages.SERIALIZATION_ERROR );
        }
        if (ret.equals(""))
            return null;
        // Non-integer text such as "3.5" throws NumberFormatException.
        return Integer.parseInt(ret);
    }

    public static Boolean readStringBoolean( DataInput dataInput ) {
        String ret = null;
        try {
            ret = dataInput.readUTF();
        } catch ( IOException e ) {
            throw new ACException( e, ACMessages.SERIALIZATION_ERROR );
        }
        if (ret.equals(""))
            return null;
        // Boolean.valueOf gives true only for "true" in any letter case; any other non-empty text
        // gives false.
        return Boolean.valueOf(ret);
    }
    
	/**
	 * retrieve the statistics information from DataModel
	 * @param statsInfo
	 * @param dataModel
	 * @param varList
	 * @param settings
	 */
	public static void getStatisticsFromDataModel(StatsInfo statsInfo,DataModel dataModel,VarList varList, SRFSettings settings){
		// A null data model leaves statsInfo unchanged.
		if(dataModel == null){
			return;
		}
		
		RecordCounts counts = dataModel.getRecordCounts();
		if(counts != null ){
			// Both counts are narrowed to int through intValue().
			statsInfo.setTotalNumberOfCases(counts.getUnweightedCounts().intValue());
			statsInfo.setTotalFreqCount(counts.getWeightedCount().intValue());
		}
		
		List<Integer>  miningFields = new ArrayList<>();
		miningFields.addAll(settings.getInputFieldsIndexes());
		// The target is added only when it is categorical, so a continuous target gets no
		// statistics from either pass below.
		if(varList.getTarget().isCategorical()){
			miningFields.add(varList.indexOfTarget());
		}
		
		Fields fds = dataModel.getFields();
		if(fds != null ){
			for(int input : miningFields) {
				String varName = varList.getVar(input).getName();
				
				// Fields are matched by variable name; names absent from the data model are
				// skipped without error.
				Field field = fds.getField(varName);
				
				if(field == null)
					continue;
					
				Role role = field.getRole();	
				if(role != null){
					// The identity flag is set only when the field has a role; fields without one
					// keep whatever StatsInfo already holds.
					statsInfo.SetIsIdentityVariable(role.equals(Role.RECORD_ID),varName);
				}
				
				Measure measure = field.getMeasure();
				BaseFieldContent baseContent = field.getBaseFieldContent();
				// Fields lacking a measure or base content get no constant-variable flag or
				// categories.
				if(measure == null || baseContent == null )
					continue;
				
				if(measure.equals(Measure.CONTINUOUS)){
					Range range = baseContent.getRange();
					// Constant means max equals min; with a null min the equals call is false, so
					// the field is not flagged.
					if( range != null && range.getMaxValue() != null)
					    statsInfo.setIsConstantVariable(range.getMaxValue().equals(range.getMinValue()),varName);
				}
				else{
					ValidValues values = baseContent.getValues();
				    if(values != null){
					    // Fewer than two valid values marks the variable constant, e.g. one
					    // category gives true, and so does zero.
					    statsInfo.setIsConstantVariable(values.getNumberOfValues() < 2,varName);
					    
					    List<String> catsValues = new ArrayList<String>();
					    Iterator<ValidValue> iter = values.iterator();
					    while(iter.hasNext()){
					  	    catsValues.add(iter.next().getValue());
					    }
					    // Categories are stored only when at least one valid value exists.
					    if( catsValues.size() > 0 )
					        statsInfo.setVarCategories(catsValues, varName); 					  
				    }
				}
			}
		}
 		
		
		DatasetSummaries dss = dataModel.getDataSummaries();
		if(dss != null){
			FieldSummaries fss = dss.getFieldSummaries();
			if(fss != null){
				for(int input : miningFields) {
					String varName = varList.getVar(input).getName();
					
					FieldSummary fs = fss.getFieldSummary(varName);
					if(fs == null)
						continue;
					
					// All three counts must be present; otherwise no missing percentage is
					// recorded for this variable.
					if(fs.getValidCount() != null && fs.getInvalidCount() != null && fs.getMissingCount() != null ){
					    // Missing count is divided by valid plus invalid, not by the total, and
					    // the result is a fraction. Example: 10 missing, 80 valid, 10 invalid
					    // gives 10 / 90 ≈ 0.111. If valid plus invalid is zero, double division
					    // yields Infinity or NaN.
					    double percentValue = fs.getMissingCount().doubleValue()/(fs.getValidCount().doubleValue() + fs.getInvalidCount().doubleValue());
					    statsInfo.setMissingValuePercentage(percentValue,varName);
					}
					
					// A field with continuous statistics never reaches the discrete branch below.
					ContinuousStat contStat = fs.getContinuousStatisticsExt();
					if(contStat != null)	{
						statsInfo.setAbsoluteCoefficientOfVariation(contStat.getCoefficientVariation(),varName);
						
						//compute ContinousImputingMissingValue
						if( contStat.getMean() != null ) {
							// A continuous imputation record is created only when the mean is
							// present.
							ContinousImputingMissingValue continousImputing  = new ContinousImputingMissingValue();
							continousImputing.setVarName(varName);
							continousImputing.setMean(contStat.getMean());
						
							continousImputing.setMedian(continousImputing.getMedian());
							statsInfo.setImputingMissingValue(continousImputing,varName);
						}
						
					}
					else { //not continuous field
						DiscreteStat disctStat = fs.getDiscreteStatisticsExt();
						if(disctStat != null){
							//compute CategoricaImputingMissingValue
							if(disctStat.getMode() != null ){
								// A categorical imputation record is created only when the mode is
								// present.
								CategoricaImputingMissingValue catImputing = new CategoricaImputingMissingValue();
							    catImputing.setVarName(varName);
							    catImputing.setMode(disctStat.getMode());
							    statsInfo.setImputingMissingValue(catImputing,varName);
							}
							
							DistributionSummary ds = disctStat.getDistributionSummary();
							if(ds != null){
								Iterable<Category> it_cats = ds.getCategories();
								if(it_cats != null){
									Double maxPercentage = null;
									// Counts are keyed by category value, so a repeated value
									// keeps the count of its last occurrence; each category must
									// have a non-null count.
									Map<String,Long> catsCount = new HashMap<>();
									for(Category cat : it_cats ){
										catsCount.put(cat.getValue(),cat.getCount().longValue());
										if(cat.getPercentage() != null ){
										    // Tracks the largest percentage among categories that
										    // have one, e.g. 20, 55 and 25 give 55; stays null
										    // when none do.
										    maxPercentage =  maxPercentage == null ? cat.getPercentage().doubleValue() : Math.max(maxPercentage.doubleValue(), cat.getPercentage().doubleValue());									
									    }
									}
									// Only for the target with imbalance handling on: the
									// summary's category counts are stored, and the metadata
									// categories set in the first pass are replaced by the count
									// keys, in HashMap order.
									if(varList.getTarget().getName().equals(varName) && settings.isHandleImbalanceDataTag()){
										statsInfo.setTargetCategories(catsCount);									
                                        statsInfo.setVarCategories(Arrays.asList(catsCount.keySet().toArray(new String[]{})),varName);
									}
						                
									// Recorded even when no category had a percentage, in which
									// case null is passed.
									statsInfo.setMaxCategoryPopulationPercentageValue(maxPercentage,varName);
								}
							}
						}
					}
				}
			}
		}
		
	}
}
