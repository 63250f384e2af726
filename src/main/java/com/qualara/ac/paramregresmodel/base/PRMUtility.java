/*
 * Static helpers for the module. They convert between double arrays, DataVal lists and bit sets,
 * and write statXML and PMML exports into output containers. They also build a design matrix and
 * list-valued parameters naming predictor and customer fields, and turn a stratum map into a list
 * of byte-valued parameters and back. toStratumInfo and fromStratumInfo share one layout: an int
 * entry count, then for each entry an encoded key list followed by an int stratum number. A
 * further helper indexes a symmetric matrix kept in packed lower-triangle form.
 */
package com.qualara.ac.paramregresmodel.base;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.paramregresmodel.output.PRMOutputStats;
import com.qualara.ac.paramregresmodel.output.PRMPMMLExporter;
import com.qualara.ac.paramregresmodel.output.PRMStatXMLExporter;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.probability.CumulateStdNormalFunc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The class PRMUtility implements following methods:
 * <pre>
 *     1. <b>toListDataVal(double[] vals)</b> : It maps a double[] object to a list of DataVal objects;
 *     2. <b>toDoubleArray(ListVal listVal)</b> : It maps a ListVal object to a double[] object;
 *     3. <b>toBitSet(ListVal listVal)</b> : It maps a ListVal object to a CCBitSet object;
 * </pre>
 *
 */
public class PRMUtility
{
    /**
     * Square root of 2π, about 2.5066; FuncFai uses it as a scale factor.
     */
    public static double SQRT_2PI = Math.sqrt(2 * Math.PI);
    
    /**
     * Each value becomes a RealVal, in order; a null array gives an empty list, not null.
     */
    public static List<DataVal> toListDataVal(double[] vals)
    {
        List<DataVal> result = new ArrayList<DataVal>();
        if (vals != null)
        {
            for (double val : vals)
            {
                result.add(new RealVal(val));
            }
        }
        return result;
    }
    
    /**
     * Each element is turned into a string through VarListHelper.getDataVal; a null list gives an
     * empty list.
     */
    public static List<String> dataVal2StringValue(List<DataVal> vars)
    {
        List<String> result = new ArrayList<String>();
        if (vars != null)
        {
            for (DataVal var : vars)
            {
                result.add(VarListHelper.getDataVal(var));
            }
        }
        return result;
    }
    
    /**
     * Only REAL elements are copied; any other type leaves 0.0 at its position because the new
     * array starts zeroed, e.g. [REAL 2.5, INT 3] gives {2.5, 0.0}.
     */
    public static double[] toDoubleArray(ListVal listVal)
    {
        double[] result = new double[listVal.size()];
        for (int i = 0; i < listVal.size(); i++)
        {
            if (listVal.getElement(i).getDataType() == DataVal.DataType.REAL)
            {
                result[i] = ((RealVal) listVal.getElement(i)).getVal();
            }
        }
        return result;
    }

    /**
     * Only INT elements equal to 1 or 0 set the bit at their position; other values and other
     * types leave that bit as the new set had it. For [1, 2, 0], bit 0 is set true, bit 1 is
     * untouched and bit 2 is set false.
     */
    public static CCBitSet toBitSet(ListVal listVal)
    {
        final int size = listVal.size();
        CCBitSet bitSet = new CCBitSet(size);
        for (int i = 0; i < size; i++)
        {
            if (listVal.getElement(i).getDataType() == DataVal.DataType.INT)
            {
                final Long val = ((IntVal) listVal.getElement(i)).getVal();
                if (val == 1)
                {
                    bitSet.set(i, true);
                }
                else if (val == 0)
                {
                    bitSet.set(i, false);
                }
            }
        }
        return bitSet;
    }

    
	/**
	 * Save a statXML string into output container
	 */
	public static void writeStatXML2Container(DataModel dataModel, ContainerService containerService,
	        MutableParameters parameters, PRMOutputStats outputStats, List<ReadableContainer> outputContainers)
	{
		// The settings come from the active model output, so outputStats must have one when this
		// is called.
		PRMStatXMLExporter exporter = new PRMStatXMLExporter(parameters, dataModel,
		        outputStats.getActiveModelOutput().getSettings(), outputStats);
		
		// The container returned by the helper is appended to the caller's output list, not
		// returned.
		ReadableContainer statxmlConnection = XMLHelper.writeStatXML2Container(containerService, exporter);
		
		outputContainers.add(statxmlConnection);
	}
	
	public static void writePMML2Container(DataModel dataModel, ContainerService containerService,
	        MutableParameters parameters, PRMOutputStats outputStats, List<ReadableContainer> outputContainers,
	        ApplicationInfo appInfo)
	{
		// The PMML exporter is built from the output statistics and application info alone.
		PRMPMMLExporter exporter = new PRMPMMLExporter(outputStats, appInfo);

		ReadableContainer pmmlConnection = XMLHelper.writePMML2Container(containerService, exporter);
		
		outputContainers.add(pmmlConnection);
	}
	
	/**
	 * Returns null when either argument is null. Otherwise each predictor index goes either to the
	 * categorical factors, with its category count, or to the covariates. The main-effect
	 * parameters are created from the full predictor list, and a -1 result is turned into an
	 * internal-error ACException.
	 */
	public static LiteDesignMatrix createDesignMatrix(VarList varList, PRMSettings settings)
    {
		LiteDesignMatrix designMat = null;
        if (varList != null && settings != null)
        {
            // generate design matrix
            List<Integer> factors = new ArrayList<Integer>();
            List<Integer> factorCates = new ArrayList<Integer>();
            List<Integer> covariates = new ArrayList<Integer>();
			int[] predictors = settings.getPredictorFieldIndexes();
			// With no predictor indexes, both lists stay empty and the matrix is built from empty
			// lists.
			if (null!=predictors)
			{
				{				
					
					for ( int index : predictors)
					{
						if (varList.getVar(index).isCategorical())
						{
							factors.add(index);
							// factorCates stays parallel to factors: entry k is the category count
							// of the k-th factor.
							factorCates.add(varList.getVar(index).getEncoder().getNumOfCategories());
						}
						else
						{
							covariates.add(index);
						}
					}
				}
			}
            designMat = new LiteDesignMatrix(factors, covariates);
            if (designMat.createMainEffectsParams(ACUtils.toList(predictors), factorCates,
                    true) == -1)
            {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }
        return designMat;
    }
	
	/**
	 * Names are looked up in the settings' predictor-index order and wrapped as the list parameter
	 * "predictorFields". The settings must hold non-null indexes, since the loop reads them
	 * directly.
	 */
	public static Parameter parsePredictorToParam(PRMSettings settings, VarList varList)
	{	    
	    int[] indexes = settings.getPredictorFieldIndexes();
	    
	    List<String> predicotNames = new ArrayList<String>();
	    for ( int i : indexes)
	    {
	        predicotNames.add(varList.getVar(i).getName());
	        
	    }
	    
	    // Each call to iterator() starts again at index 0 and yields a new ExpectStringParam per
	    // name, so the list can be walked more than once.
	    ExpectListParam predictorNameList = new ExpectListParam(new Iterable<ParamValue>() //new value type for list
        {
            @Override
            public Iterator<ParamValue> iterator()
            {
                return new Iterator<ParamValue>()
                {
                    private int ind = 0;
                    @Override
                    public boolean hasNext()
                    {
                        return ind < predicotNames.size();
                    }
                    @Override
                    public ParamValue next()
                    {
                        ParamValue ret = new ExpectStringParam(predicotNames.get(ind));
                        ind++;
                        return ret;
                    }

                    // remove does nothing, so the backing list cannot be changed through the
                    // iterator.
                    public void remove() 
                    {
                    }
                };
            }
        });
	    
		Parameter predictorListParam = new Parameter("predictorFields", predictorNameList);
		
		return predictorListParam;
		
	}

	
	/**
	 * Appends size new objects made with clazz's no-argument constructor. Returns false when size
	 * ≤ 0, when the list is null, or when any construction throws; objects added before a failure
	 * stay in the list. For example, with size 3 and a failure on the second object, one object
	 * remains.
	 */
	public static <T> boolean fillList(List<T> targetList, Class<T> clazz, int size)
	{
		if (size <= 0 || targetList==null)
		{
			return false;
		}
		else
		{
			while(size-- > 0)
			{
				try 
				{
					T newObj = clazz.newInstance();
					targetList.add(newObj);
				}
				catch (Exception e) {
					return false;					
				}
			}

			return true;
		}
	}
	
	/**
	 * Collects field names in a fixed order: begin, end, status, predictors, truncation,
	 * frequency, then strata. End, truncation and frequency are skipped when null or empty, while
	 * begin is added whenever it is non-null, even if empty. The result is returned as the list
	 * parameter "customerFieldsList".
	 */
	public static Parameter createCustomerFieldsList(Parameters parameters, VarList varList)
	{		
	    List<String> customerFieldsList = new ArrayList<String>();
	    
	    ParamParser parser = ParamParser.getParser(parameters);
		
	    String beginField = parser.getString("beginField");
	    if (beginField != null)
	    {
	    	customerFieldsList.add(beginField);
	    }
	    
	    String endField = parser.getString("endField");
	    if (endField != null && !endField.equals(""))
	    {
	    	customerFieldsList.add(endField);
	    }
	    
	    String statusField = parser.getString("statusField");
	    if (statusField != null && !statusField.equals(""))
	    {
	    	customerFieldsList.add(statusField);
	    }
	    else
	    {
	    	// Without a status field, a fixed placeholder name takes the status slot, so a status
	    	// entry always follows begin and end.
	    	statusField = "(@#$DEFAULTSTATUS$#@)";
	    	customerFieldsList.add(statusField);
	    }
	    	    
	    
        List<String> predList = parser.getStringList("predictorFields");
        
        if ( null != predList)
        {
	        for ( String string : predList )
	        {
	            customerFieldsList.add(string);
	        }
        }
	    
	    String truncationField = parser.getString("truncationField");
	    if (truncationField != null && !truncationField.equals(""))
	    {
	    	customerFieldsList.add(truncationField);
	    }
	    
	    String frequencyField = parser.getString("freqField");
	    if (frequencyField != null && !frequencyField.equals(""))
	    {
	        customerFieldsList.add(frequencyField);
	    }
	    
	    
	    List<String> strataFields = parser.getStringList("strataFields");
	    if( null != strataFields )
	    {
		    for ( String string : strataFields )
		    {
		        customerFieldsList.add(string);
		    }
	    }
	    
        // Same re-startable iterator pattern as in parsePredictorToParam, over the collected
        // names.
        ExpectListParam customerFieldNameList = new ExpectListParam(new Iterable<ParamValue>() //new value type for list
        {
            @Override
            public Iterator<ParamValue> iterator()
            {
                return new Iterator<ParamValue>()
                {
                    private int ind = 0;
                    @Override
                    public boolean hasNext()
                    {
                        return ind < customerFieldsList.size();
                    }
                    @Override
                    public ParamValue next()
                    {
                        ParamValue ret = new ExpectStringParam(customerFieldsList.get(ind));
                        ind++;
                        return ret;
                    }

                    public void remove() 
                    {
                    }
                };
            }
        });
	    
		Parameter customerFieldsListParam = new Parameter("customerFieldsList", customerFieldNameList);
		
		
		return customerFieldsListParam;
	}
	
	/**
	 * return true if redundency is null or redundency.isIn(index) is true, return false otherwise.
	 */
	public static boolean isIn(CCBitSet redundency, int index)
	{
		// A null set counts as containing every index, so callers without redundancy information
		// treat every index as included.
		return redundency == null ? true : redundency.isIn(index);
	}
	
	/**
	 * Scales the value returned by CumulateStdNormalFunc.apply(x) by √(2π); a returned 0.5 gives
	 * about 1.2533.
	 */
	public static double FuncFai(double x)
    {
        double resFromZeroToInf = 0;
        
        
        CumulateStdNormalFunc func = new CumulateStdNormalFunc();
        resFromZeroToInf = func.apply(x);

        return resFromZeroToInf * SQRT_2PI;
    }

	public static Parameter makeDefinedStatusParameter()
	{
		// Builds a "definedStatus" struct in which failure has the single point "1.0" and
		// rightCensored the single point "0.0", both stored as strings.
		Parameter failureParam = new Parameter("failure", new StructParamValue(new Parameter[] {
				new Parameter("points", new ListParamValue(new ParamValue[] {new StringParamValue("1.0")}))}));
		Parameter rightCensoredParam = new Parameter("rightCensored", new StructParamValue(new Parameter[] {
				new Parameter("points", new ListParamValue(new ParamValue[] {new StringParamValue("0.0")}))}));
		Parameter para = new Parameter("definedStatus", new StructParamValue(new Parameter[] {
				failureParam, rightCensoredParam}));
		
		return para;
	}
	
	/**
	 * Convert a raw stratum mapping to a list of parameter values holding its serialized bytes.
	 * Raw layout of the stratum mapping: 
	 * Map<StratumRow, StratumNumber>
	 * Stratum Number, example: 1
	 * StratumRow: List<DataVal>, example: ["Name1", "Place2", 16]
	 * 
	 * @param stratumMap Stratum mapping
	 * @param varList VarList
	 * @param settings settings
	 * @return the serialized bytes as parameter values, or null on an I/O error
	 */
	public static Iterable<ParamValue> toStratumInfo(Map<ArrayList<DataVal>, Integer> stratumMap, VarList varList, PRMSettings settings)
	{
		// Layout written: int entry count, then per entry the encoded key list and an int stratum
		// number; fromStratumInfo reads the same order back.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream dataOutputStream = new DataOutputStream(out);
		
		try
		{
			dataOutputStream.writeInt(stratumMap.size());
			for (Map.Entry<ArrayList<DataVal>, Integer> entry : stratumMap.entrySet())
			{
				ArrayList<DataVal> keyDataVals = entry.getKey();
				List<DataVal> encodeKeyVals = new ArrayList<DataVal>(keyDataVals.size());

				// Note: Write down encoded values of the stratum key
				encodeKeyVals = toEncodedValues(keyDataVals, settings.getStrataFieldIndexes(), varList);
				ACSerializationUtils.writeDataValList(encodeKeyVals, dataOutputStream);

				dataOutputStream.writeInt(entry.getValue());
			}
			
			// Each byte becomes one IntParamValue through signed widening, so a byte above 127 is
			// stored as a negative number, e.g. 200 as -56; byteValue in fromStratumInfo restores
			// the same bits.
			byte[] bytes = out.toByteArray();
			List<ParamValue> paramValueList = new ArrayList<ParamValue>(bytes.length);
			for (int i = 0; i < bytes.length; i++)
			{
				paramValueList.add(new IntParamValue((long)bytes[i]));
			}
			
			return paramValueList;
		} 
		catch (IOException e)
		{
			return null;
		}
	}
	
	/**
	 * Element i is encoded with the encoder of variable fields[i] and wrapped as a RealVal, so
	 * fields needs at least dataVals.size() entries. A null input list returns null.
	 */
	public static List<DataVal> toEncodedValues(List<DataVal> dataVals, int[] fields, VarList varList)
	{
		if (dataVals == null)
		{
			return null;
		}
		
		ArrayList<DataVal> encodeVals = new ArrayList<DataVal>(dataVals.size());
		for (int i = 0; i < dataVals.size(); i++)
		{
			int fIndex = fields[i];
			Encoder encoder = varList.getVar(fIndex).getEncoder();
			encodeVals.add(new RealVal(encoder.encodeConst(dataVals.get(i))));
		}
		
		return encodeVals;
	}

	/**
	 * Convert ParamValue (parameter value stored in parameters) to raw stratum mapping.
	 * Raw layout of the stratum mapping: 
	 * Map<StratumRow, StratumNumber>
	 * Stratum Number, example: 1
	 * StratumRow: List<DataVal>, example: ["Name1", "Place2", 16]
	 * 
	 * @param stratumInfo ParamValue to be converted
	 * @return Stratum mapping
	 */
	public static Map<ArrayList<DataVal>, Integer> fromStratumInfo(ParamValue stratumInfo)
	{
		try
		{
			// Any other value type, null included since instanceof is false for null, yields null.
			if (!(stratumInfo instanceof ListParamValue))
			{
				return null;
			}

			ListParamValue paramValueList = (ListParamValue) stratumInfo;
			// The array is sized from the raw list, and every element must be an IntParamValue or
			// the cast fails.
			byte[] bytes = new byte[paramValueList.getRawValue().size()];
			Iterator<ParamValue> iterator = paramValueList.iterator();
			int index = 0;
			while (iterator.hasNext())
			{
				IntParamValue intValue = (IntParamValue) iterator.next();
				// byteValue keeps the low 8 bits, undoing the widening done in toStratumInfo.
				bytes[index++] = ((Long) intValue.getValue()).byteValue();
			}

			ByteArrayInputStream in = new ByteArrayInputStream(bytes);
			DataInputStream dataInputStream = new DataInputStream(in);

			int size = dataInputStream.readInt();
			// A count of zero or less yields null rather than an empty map, so an empty stratum
			// map comes back as null.
			if(size <= 0)
			{
				return null;
			}
			Map<ArrayList<DataVal>, Integer> stratumMap = new HashMap<ArrayList<DataVal>, Integer>(size);
			while (size-- > 0)
			{
				// Keys read here hold the encoded RealVal values written by toStratumInfo, not the
				// raw stratum values.
				ArrayList<DataVal> key = ACSerializationUtils
				        .readDataValArrayList(dataInputStream);
				Integer value = dataInputStream.readInt();
				stratumMap.put(key, value);
			}
			return stratumMap;
		} 
		catch (IOException e)
		{
			return null;
		}
	}
	
	/**
	 * Position in a symmetric matrix packed row by row as its lower triangle; (r, c) and (c, r)
	 * map to the same slot. Order: (0,0)=0, (1,0)=1, (1,1)=2, (2,0)=3, (2,1)=4, so (1,2) also
	 * gives 2·3/2+1=4.
	 */
	public static int getDenseMatrixPosition(int iRow, int iCol)
	{
		int index;
		if (iRow >= iCol)
		{
			index = iRow * (iRow + 1) / 2 + iCol;
		}
		else
		{
			index = iCol * (iCol + 1) / 2 + iRow;
		}
		return index;
	}
	
	/**
	 * When val encodes to a missing value, meaning it is not yet a category, the encoder is set to
	 * include not-valid values and val is encoded. val also becomes the missing-value replacement
	 * if none is set yet. The same encoder is returned, and a null encoder is returned unchanged.
	 */
	public static CategoricalEncoder addMissingValueToEncoder(CategoricalEncoder encoder, DataVal val)
	{
	    if (encoder != null)
	    {
		    // Register the value as a category when it is not encoded yet
	        if (MissingValue.isMissing(encoder.encodeConst(val)))
	        {
	            // This is set before encode is called on val.
	            encoder.setIncludeNotValid(true);
	            encoder.encode(val);
	            if (encoder.getMissingValueReplacement() == null)
	            {
	                encoder.setMissingValueReplacement(val);
	            }
	        }
	    }
	    return encoder;
	}
	
	
}
