/*
 * Static helpers for dimension/metric time-series fields. They resolve field names to VarList
 * positions, convert between readable dimension values and integer-coded FieldIDs through each
 * variable's encoder, and enumerate FieldID combinations with a count-down odometer. They also
 * copy streams into analytic containers and provide small numeric checks. The common input is the
 * dimMetricFieldIndex array, which holds the dimension variables first and the metric variable
 * last; getDimMetricFieldIndex builds it, and the other methods take it. Typical use is
 * getDimMetricFieldIndex, then getDimMetricFieldValueIndex, then getFieldID. No state is shared;
 * every method is static.
 */
package com.qualara.ac.tcm;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Utility {


	public static int getVarIndex(VarList varList, String varName) {
		return varList.indexOf(varName);
	}
	
	public static List<Integer> getVarIndex(VarList varList, List<String> varNameList) {
		List<Integer> indices = new ArrayList<Integer>();
		for (String name : varNameList) {
			// Null names are skipped rather than mapped, so the result can be shorter than the
			// input and its positions then no longer line up with varNameList.
			if (name != null)
				indices.add(varList.indexOf(name));
		}
		return indices;
	}
	
	/**
	 * 
	 * @param varList
	 * @param dimFieldList index to dim name of the model
	 * @param dimMetricFieldIndex DimMetricFieldIndex array
	 * @return mapping of dim name of the model to index
	 */
	public static int[] getDimMetricFieldValueIndex(VarList varList, List<String> dimFieldList, int[] dimMetricFieldIndex) {
		int[] result = new int[dimMetricFieldIndex.length];
		for(int i = 0; i < dimFieldList.size(); i ++) {
			String dim = dimFieldList.get(i);
			boolean find = false;
			// Only the dimension slots are searched; the final slot is the metric. Example: fields
			// [a,b,c,m] and dimFieldList [c,a,b] give c at j=2, so result[2]=0, then result[0]=1
			// and result[1]=2, ending as [1,2,0,3].
			for(int j = 0; j < dimMetricFieldIndex.length - 1; j ++) {
				if(dim.equals(varList.getVar(dimMetricFieldIndex[j]).getName())) {
					result[j] = i;
					find = true;
					break;
				}
			}
			if(!find) {
				throw new ACException(Messages.INVALID_DIMENSION_NAME, dim);
			}
		}
		
		// The metric slot always maps to itself, so callers can index dimension values and the
		// metric value through one array.
		result[dimMetricFieldIndex.length-1] = dimMetricFieldIndex.length-1;
		return result;
	}
	
	//same as above but reverse the mapping
	public static int[] getDimMetricFieldValueIndex2(VarList varList, List<String> dimFieldList, int[] dimMetricFieldIndex) {
		int[] result = new int[dimMetricFieldIndex.length];
		for(int i = 0; i < dimFieldList.size(); i ++) {
			String dim = dimFieldList.get(i);
			boolean find = false;
			for(int j = 0; j < dimMetricFieldIndex.length - 1; j ++) {
				if(dim.equals(varList.getVar(dimMetricFieldIndex[j]).getName())) {
					// Stores the field slot under the name's position instead. Example: fields
					// [a,b,c,m] and names [c,a,b] give [2,0,1,3], the inverse of what
					// getDimMetricFieldValueIndex returns.
					result[i] = j;
					find = true;
					break;
				}
			}
			if(!find) {
				throw new ACException(Messages.INVALID_DIMENSION_NAME, dim);
			}
		}
		result[dimMetricFieldIndex.length-1] = dimMetricFieldIndex.length-1;
		return result;
	}
	
	/**
	 * Returns the VarList positions of the dimensions in the given order, with the metric appended
	 * last. Any name that indexOf cannot find (-1) raises METADATA_VAR_IS_MISSING.
	 */
	public static int[] getDimMetricFieldIndex(VarList varList, List<String> dimFieldList, String metricField) {
		int[] result = new int[dimFieldList.size() + 1];
		for(int i = 0; i < dimFieldList.size(); i ++) {
			result[i] = varList.indexOf(dimFieldList.get(i));
			if( result[i] == -1)
				throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, dimFieldList.get(i));
		}
		result[dimFieldList.size()] = varList.indexOf(metricField);
		if( result[dimFieldList.size()] == -1)
			throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, metricField);
		return result;
	}
    
	public static List<String> getDimMetricFieldNameList(VarList varList, FieldID fieldID, int[] dimMetricFieldIndex) {
        // The FieldID must carry exactly one code per dimension/metric slot; any other length is
        // treated as an internal error.
        int[] dimMetricValue = fieldID.getDimMetricValue();
        if( dimMetricFieldIndex.length != dimMetricValue.length)
            throw new ACException(ACMessages.INTERNAL_ERROR);
        
        List<String> nameList = new ArrayList<String>(dimMetricFieldIndex.length);
		for(int i = 0; i < dimMetricFieldIndex.length; i ++) {
			Encoder encoder = varList.getVar(dimMetricFieldIndex[i]).getEncoder();
			DataVal val = encoder.decode(dimMetricValue[i]);
            // A code the encoder cannot decode becomes an empty string, which getFieldID in turn
            // reads back as an unset slot.
            String name = (val == null) ? "" : val.toString();
			nameList.add(name);
		}
		return nameList;
	}
    
	public static String getDimMetricFieldValue(VarList varList, FieldID fieldID, int[] dimMetricFieldIndex) {
        List<String> nameList = getDimMetricFieldNameList(varList, fieldID, dimMetricFieldIndex);
        // Produces text such as "[East, Widget, Sales]" from the decoded names.
        return dimMetricValueToString(nameList);
	}
	
	/**
	 * Builds a FieldID from display strings whose order follows dimFieldList, using the
	 * permutation from getDimMetricFieldValueIndex to place each string in its field slot.
	 */
	public static FieldID getFieldID(VarList varList, List<String> dimMetricValue, int[] dimMetricFieldIndex, 
			int[] dimMetricFieldValueIndex) {
		if( dimMetricFieldIndex.length != dimMetricValue.size())
			throw new ACException(Messages.INVALID_TIME_SERIES, dimMetricValueToString(dimMetricValue));
		
		List<DataVal> dataVals = new ArrayList<DataVal>(dimMetricFieldIndex.length);
		for(int i = 0; i < dimMetricFieldIndex.length; i ++) {
			// With the mapping [1,2,0,3], field slot 0 takes the string at position 1 of the input
			// list.
			String val = dimMetricValue.get(dimMetricFieldValueIndex[i]);
			// Null or empty text leaves the slot unset rather than failing, so the slot keeps -1
			// in getFieldID2.
			if( val == null || val.isEmpty()) {
				dataVals.add(null);
				continue;
			}
	        Variable var = varList.getVar(dimMetricFieldIndex[i]);
            dataVals.add(VarListHelper.toDataVal(val, var.getStorage()));
		}
		return getFieldID2(varList, dataVals, dimMetricFieldIndex);
	}
	
    private static FieldID getFieldID2(VarList varList, List<DataVal> dimMetricValue, int[] dimMetricFieldIndex) {
		if( dimMetricFieldIndex.length != dimMetricValue.size())
			throw new ACException(Messages.INVALID_TIME_SERIES, dimMetricValueToString2(dimMetricValue));
		
		// Slots whose value is null keep the initial -1 requested here, which
		// expandWildcardFieldID treats as a wildcard.
		int[] ids = ACUtils.newArray(dimMetricFieldIndex.length, -1);
		for(int i = 0; i < dimMetricFieldIndex.length; i ++) {
			// NOTICE the difference with getFieldID
			DataVal dataVal = dimMetricValue.get(i);
			
            if(dataVal != null) {
                Encoder encoder = varList.getVar(dimMetricFieldIndex[i]).getEncoder();
                // encodeConst maps the value to its category code; a missing result means the
                // value is not a known category, and the whole series is rejected.
                double encodedValue = encoder.encodeConst(dataVal);
                if(MissingValue.isMissing(encodedValue))
                	throw new ACException(Messages.INVALID_TIME_SERIES, dimMetricValueToString2(dimMetricValue));
                // Codes are whole category indices, so truncating the double loses nothing for
                // valid values.
                ids[i] = (int)encodedValue;
            }
		}
		return new FieldID(ids);
	}
    /**
     * When isEncoded is true, the series ID already holds category codes, which are parsed
     * directly; otherwise its raw values go through each variable's encoder.
     */
    public static FieldID getFieldID(VarList varList, SeriesRecord record, boolean isEncoded, int[] dimMetricFieldIndex) {
        FieldID predictorIndex = null;
        SeriesID sid = record.getSeriesID();
        if (isEncoded) {
            predictorIndex = getFieldID3(varList, sid.asList(), dimMetricFieldIndex);
        } else {
            predictorIndex = getFieldID2(varList, sid.asList(), dimMetricFieldIndex);
        }
        return predictorIndex;
    }
    
    //use encoded value to generate field id
    private static FieldID getFieldID3(VarList varList, List<DataVal> dimMetricValue, 
            int[] dimMetricFieldIndex) {
        if( dimMetricFieldIndex.length != dimMetricValue.size())
            throw new ACException(ACMessages.INTERNAL_ERROR);
        
        int[] ids = new int[dimMetricFieldIndex.length];
        for(int i = 0; i < dimMetricFieldIndex.length; i ++) {
            // Each value is read as text, parsed as a double and truncated, so a stored "3.0"
            // becomes code 3.
            ids[i] = (int) Double.parseDouble(VarListHelper.getDataVal(dimMetricValue.get(i)));
        }
        return new FieldID(ids);
    }
    
	/**
	 * Enumerates every code combination, from 0 up to numCategories-1 per slot, except those in
	 * excludeList. Example: with 3 and 2 categories the counter starts at [2,1] and visits
	 * [2,1],[2,0],[1,1],[1,0],[0,1],[0,0].
	 */
	public static List<FieldID> getFieldIDList(VarList varList, List<FieldID> excludeList, int[] dimMetricFieldIndex) {
        List<FieldID> fieldList = new ArrayList<FieldID>();
        int[] counts = new int[dimMetricFieldIndex.length];
        int[] initialCounts = new int[dimMetricFieldIndex.length];
        for(int i = 0; i < dimMetricFieldIndex.length; i ++) {
            counts[i] = varList.getVar(dimMetricFieldIndex[i]).getEncoder().getNumOfCategories() - 1;
            initialCounts[i] = counts[i];
        }
        
        boolean done = false;
        while(!done) {
            //process current counts
            FieldID candidate = new FieldID(counts);
            if(!excludeList.contains(candidate)) {
                // Because the counter runs downwards, inserting at the front leaves the list in
                // ascending order, starting with all zeros.
                fieldList.add(0, new FieldID(counts));
            }

            //generate next counts
            int i = counts.length - 1;
            // The last slot counts down fastest, like an odometer digit.
            if( counts[i] != 0) {
                counts[i] = counts[i] - 1;
                continue;
            }
            // Finds the rightmost earlier slot that can still be decremented; slots to its right
            // reset to their maximum.
            int j = i - 1;
            while(j >= 0 && counts[j] <= 0)
                j --;
            // No slot can be decremented, so the all-zero combination has just been processed and
            // enumeration ends.
            if(j < 0) {
                done = true;
                break;
            }
            counts[j] = counts[j] - 1;
            for(int k = j + 1; k < counts.length; k ++) {
                counts[k] = initialCounts[k];
            }                   
        }
        return fieldList;
	}
	
	public static int getListVariableElementCount(VarList varList, int index) {
		Encoder encoder = varList.getVar(index).getEncoder();
		// The cast throws ClassCastException if the variable's encoder is not a ListEncoder.
		return ((ListEncoder)encoder).getElementCount();
	}
	
	/**
	 * Returns only the tail from start on. Example: data [5,7,9], start 1, mean 8 gives [-1,1].
	 */
	public static double[] meanCenter(double[] data, int start, double mean) {
		double[] meanCenteredValue = new double[data.length - start];
		for(int i = start; i < data.length; i ++)
			meanCenteredValue[i - start] = data[i] - mean;
		return meanCenteredValue;
	}
	
    public static void checkCancel(CancelInfo cancelInfo) {
        // A null CancelInfo means cancellation is never requested.
        if( cancelInfo != null && cancelInfo.isCanceled())
            throw new ACException(ACMessages.CANCEL);
    }
    
    /**
     * Formats like "[a, b]" and gives "[]" for an empty list; null elements print as "null".
     */
    public static String dimMetricValueToString(List<String> dimMetricValue) {
        String result = "[]";
        if( !dimMetricValue.isEmpty()) {
            StringBuilder sb = new StringBuilder("[" + dimMetricValue.get(0));
            for(int i = 1; i < dimMetricValue.size(); i ++) {
                sb.append(", ");
                sb.append(dimMetricValue.get(i));
            }
            sb.append("]");
            result = sb.toString();
        }
        return result;
    }
    
    /**
     * Same format, using each DataVal's toString.
     */
    public static String dimMetricValueToString2(List<DataVal> dimMetricValue) {
        String result = "[]";
        if( !dimMetricValue.isEmpty()) {
            StringBuilder sb = new StringBuilder("[" + dimMetricValue.get(0));
            for(int i = 1; i < dimMetricValue.size(); i ++) {
                sb.append(", ");
                sb.append(dimMetricValue.get(i));
            }
            sb.append("]");
            result = sb.toString();
        }
        return result;
    }
    
    public static void copyToContainer(WritableContainer writableContainer, MetaData metaData, 
            String entryName, InputStream input, byte[] buffer) {
        OutputStream output = createContainerEntry(writableContainer, entryName, metaData);
        try {
            int len = 0;
            // Copies until read returns -1 at end of stream; a zero-length buffer makes read
            // return 0, and then nothing is copied.
            while((len = input.read(buffer)) > 0) {
                output.write(buffer, 0, len);
            }
            // Closing flushes the buffered entry stream; the input stream is left open for the
            // caller to close.
            IOUtils.close(new Closeable[]{output});
        } catch(IOException e1) {
            throw new ACException("error", ACMessages.UNKNOWN_ERROR);
        }
    }
    
    public static void copyToContainer(WritableContainer writableContainer, 
            MetaData metaData, String entryName, InputStream input) {
        // Uses a 20480-byte buffer per call.
        byte[] buffer = new byte[20480];
        copyToContainer(writableContainer, metaData, entryName, input, buffer);
    }
    
    public static MetaData createPMMLMetaData() {
        return createMetaData(MimeType.APPLICATION_VND_SPSS_PMML_XML);
    }
    
    public static MetaData createStatXMLMetaData() {
        return createMetaData(MimeType.APPLICATION_VND_SPSS_STAT_XML);
    }
    
    public static MetaData createMetaData(MimeType mineType) {
        // The metadata carries a single "mime-type" entry.
        return new MetaData(new Tuple2<String, String>("mime-type", mineType.getMimeType()));
    }
    
    public static OutputStream createContainerEntry(WritableContainer writableContainer,
            String entryName, MetaData metaData) {
        // Writes are buffered, so the caller must close or flush the returned stream before the
        // container sees all bytes.
        return new BufferedOutputStream(writableContainer.createEntry(new ContainerEntry(entryName, metaData)));
    }
    
    public static InputStream getContainerEntry(ReadableContainer readableContainer, String entryName) {
        return new BufferedInputStream(readableContainer.getEntry(entryName).getData());
    }
    
    /**
     * Computes 2 + 2·(n + n² + … + n^span) with span = (distance-1)/2, plus n^(span+1) when
     * distance is even. Example: distance 3, n=2 gives 6; distance 4, n=2 gives 6+4=10; distance 1
     * gives 2.
     */
    public static int getMaxPotentialModels(int distance, int nPredictors) {
        int result = 2;
        
        boolean odd = (distance % 2) == 1;
        int span = (distance - 1) / 2;
        int all = 0;
        int num = 1;
        for(int i = 0; i < span; i ++) {
            // Plain int arithmetic, so large powers wrap around silently.
            num = num * nPredictors;
            all += num;
        }
        result = result + all * 2;
        if(!odd) {
            double last = Math.pow(nPredictors, span + 1);
            // The sum is done in double and then narrowed, so a total beyond int range saturates
            // at Integer.MAX_VALUE.
            result = (int) (result + last);
        }
        return result;
    }
    
    public static List<Integer> toIntList(double[] array) {
        List<Integer> result = new ArrayList<Integer>(array.length);
        for(double element : array) {
            // Casting truncates toward zero: 2.9 becomes 2, -2.9 becomes -2, and NaN becomes 0.
            result.add((int)element);
        }
        return result;
    }
    
    public static int[] getSizeOfEachDimMetric(VarList varList, int[] dimMetricFieldIndex) {
        int[] sizeOfEachDimMetric = new int[dimMetricFieldIndex.length];
        for(int i = 0; i < dimMetricFieldIndex.length; i ++) {
            // Each entry is the highest category code of its slot, which is the odometer's
            // starting value.
            sizeOfEachDimMetric[i] =  varList.getVar(dimMetricFieldIndex[i]).getEncoder().getNumOfCategories() - 1;
        }
        return sizeOfEachDimMetric;
    }
    
    public static List<FieldID> expandWildcardFieldID(VarList varList, FieldID wildcardFieldID, 
            int[] dimMetricFieldIndex) {
        int[] sizeOfEachDimMetric = getSizeOfEachDimMetric(varList, dimMetricFieldIndex);
        return expandWildcardFieldID(wildcardFieldID, sizeOfEachDimMetric);
    }
    
    public static List<FieldID> expandWildcardFieldID(VarList varList, FieldID wildcardFieldID, 
            int[] dimMetricFieldIndex, int maxNumberOfFields) {
        int[] sizeOfEachDimMetric = getSizeOfEachDimMetric(varList, dimMetricFieldIndex);
        return expandWildcardFieldID(wildcardFieldID, sizeOfEachDimMetric, maxNumberOfFields);
    }
    
    public static List<FieldID> expandWildcardFieldID(FieldID wildcardFieldID, int[] sizeOfEachDimMetric) {
        return expandWildcardFieldID(wildcardFieldID, sizeOfEachDimMetric, Integer.MAX_VALUE);
    }
    
    /**
     * Lists the concrete FieldIDs covered by a pattern whose -1 slots are wildcards and whose
     * other slots are fixed, stopping early at maxNumberOfFields.
     */
    public static List<FieldID> expandWildcardFieldID(FieldID wildcardFieldID, int[] sizeOfEachDimMetric, 
            int maxNumberOfFields) {
        //prepare for matching
        int size = sizeOfEachDimMetric.length;
        // The match pattern holds -1 at wildcard slots and 0 at fixed slots, and equality is
        // decided by FieldID.equals.
        int[] wildcardValues = new int[sizeOfEachDimMetric.length];
        int[] counts = new int[sizeOfEachDimMetric.length];
        int[] dimMetricValue = wildcardFieldID.getDimMetricValue();
        for(int i = 0; i < size; i ++) {
            wildcardValues[i] = dimMetricValue[i];
            if( dimMetricValue[i] != -1) {
                wildcardValues[i] = 0;
                // This writes into the caller's sizeOfEachDimMetric array: fixed slots are pinned
                // to 0 so the counter only moves wildcard slots. The VarList overloads pass a
                // freshly built array.
                sizeOfEachDimMetric[i] = 0;
            }
            counts[i] = sizeOfEachDimMetric[i];
        }
        FieldID tmpWildcardField = new FieldID(wildcardValues);
        
        //start expanding
        List<FieldID> fieldList = new ArrayList<FieldID>();
        boolean done = false;
        while(!done) {
            //process current counts
            FieldID candidate = new FieldID(counts);
            if(tmpWildcardField.equals(candidate)) {
                int[] fieldValues = new int[sizeOfEachDimMetric.length];
                //wildcard positions take the current count, fixed positions keep their value
                for(int i = 0; i < size; i ++) {
                    // Example: pattern [-1,5] with sizes [2,7] counts [2,0], [1,0], [0,0], and
                    // each accepted count becomes [2,5], [1,5], [0,5].
                    fieldValues[i] = counts[i];
                    if( dimMetricValue[i] != -1) {
                        fieldValues[i] = dimMetricValue[i];
                    }
                }
                // Front insertion gives ascending order.
                fieldList.add(0, new FieldID(fieldValues, true));
                // Since counting starts from the highest codes, a limit of 2 on a single wildcard
                // slot of size 4 keeps codes 3 and 4.
                if(fieldList.size() >= maxNumberOfFields)
                    return fieldList;
            }

            //generate next counts
            int i = counts.length - 1;
            if( counts[i] != 0) {
                counts[i] = counts[i] - 1;
                continue;
            }
            int j = i - 1;
            while(j >= 0 && counts[j] <= 0)
                j --;
            if(j < 0) {
                done = true;
                break;
            }
            counts[j] = counts[j] - 1;
            for(int k = j + 1; k < counts.length; k ++) {
                counts[k] = sizeOfEachDimMetric[k];
            }                   
        }
        return fieldList;
    }
    
    
    /**
     * Walks every combination from sizeOfEachDimMetric down to zeros and keeps each one that
     * FieldID.equals matches to wildcardFieldID. The cost is the product of (size+1) over all
     * slots, and there is no limit or fixed-slot handling.
     */
    public static List<FieldID> expandWildcardFieldID3(FieldID wildcardFieldID, int[] sizeOfEachDimMetric) {
        List<FieldID> fieldList = new ArrayList<FieldID>();
        int[] counts = new int[sizeOfEachDimMetric.length];
        System.arraycopy(sizeOfEachDimMetric, 0, counts, 0, sizeOfEachDimMetric.length);
        
        boolean done = false;
        while(!done) {
            //process current counts
            FieldID candidate = new FieldID(counts);
            if(wildcardFieldID.equals(candidate)) {
                fieldList.add(0, new FieldID(counts, true));
            }

            //generate next counts
            int i = counts.length - 1;
            if( counts[i] != 0) {
                counts[i] = counts[i] - 1;
                continue;
            }
            int j = i - 1;
            while(j >= 0 && counts[j] <= 0)
                j --;
            if(j < 0) {
                done = true;
                break;
            }
            counts[j] = counts[j] - 1;
            for(int k = j + 1; k < counts.length; k ++) {
                counts[k] = sizeOfEachDimMetric[k];
            }                   
        }
        return fieldList;
    }
    
    public static boolean isConstant(double[] data, int start) {
        double startValue = data[start];
        int i = start;
        for(; i < data.length; i ++)
            if( startValue != data[i])
                break;
        // The loop breaks at the first differing value, so reaching the end means data[start..] is
        // constant. A NaN at start gives false, because NaN != NaN.
        return i >= data.length;
    }
    
    public static boolean hasZero(double[] data) {
        boolean found = false;
        for(double value : data) {
            // -0.0 also counts as zero here, while NaN never does.
            if( value == 0d) {
                found = true;
                break;
            }
        }
        return found;
    }
}
