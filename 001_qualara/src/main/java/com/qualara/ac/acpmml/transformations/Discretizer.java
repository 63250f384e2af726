package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Discretizer expression transforms the field over which the expression is
 * defined into another field. It can be used for "binning" values of continuous
 * fields or other discretization from a field of one type to another, or to
 * produce dummy variables.
 * 
 *
 */

public class Discretizer extends BaseExpression implements Expression {
	
    private static final Logger log = LogManager.getLogger(Discretizer.class);
	private Variable originalVariable;
	
	private DataVal mapMissingTo;
	
	private DataVal defaultValue;
	
	private VariableStorage dataType;
	
	/**
	 * Kept sorted by interval through addDiscretizeBin; binarySearch depends on that ordering and
	 * on non-overlapping intervals.
	 */
	List<DiscretizeBin> discretizeBinList = new ArrayList<DiscretizeBin>();
	
	boolean recodeElseCopy = false;
	
	/**
	 * Raw input values that skip binning entirely and yield the null value for dataType.
	 */
	Set<DataVal> missingValues = new HashSet<DataVal>();
	
	/**
	 * 
	 *@param originalVariable
	 *@param mapMissingTo
	 *@param defaultVal
	 *@param dataType
	 */
	public Discretizer(Variable originalVariable,
			DataVal mapMissingTo, DataVal defaultVal, VariableStorage dataType) 
	{
		this.originalVariable = originalVariable;
		this.mapMissingTo = mapMissingTo;
		this.defaultValue = defaultVal;
		this.dataType = dataType;
	}

	/**
	 * @return the originalVariable
	 */
	public Variable getOriginalVariable() {
		return originalVariable;
	}

	/**
	 * @param variable the originalVariable to set
	 */
	public void setOriginalVariable(Variable variable) {
		this.originalVariable = variable;
	}

	/**
	 * @return the mapMissingTo
	 */
	public DataVal getMapMissingTo() {
		return mapMissingTo;
	}

	/**
	 * @param mapMissingTo the mapMissingTo to set
	 */
	public void setMapMissingTo(DataVal mapMissingTo) {
		this.mapMissingTo = mapMissingTo;
	}

	/**
	 * @return the defaultValue
	 */
	public DataVal getDefaultValue() {
		return defaultValue;
	}

	/**
	 * @param defaultValue the defaultValue to set
	 */
	public void setDefaultValue(DataVal defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * @return the dataType
	 */
	public VariableStorage getDataType() {
		return dataType;
	}

	/**
	 * @param dataType the dataType to set
	 */
	public void setDataType(VariableStorage dataType) {
		this.dataType = dataType;
	}

	/**
	 * Returns the index of the bin whose interval contains val, or -1 if none does. Intervals on
	 * the left of mid narrow the search to the left half.
	 */
	private int binarySearch(double val) {
		int searchResult = -1;
		int binListSize = discretizeBinList.size();
		if ( binListSize > 0) {
			int left = 0;
			int right = binListSize - 1;
			int mid;
			do {
				mid = (left + right)/2;
				Interval valIntevral = discretizeBinList.get(mid).getInterval();
				if ( valIntevral.isValueIn(val) ) {
					searchResult = mid;
					break;
				}
				else {
					if ( valIntevral.isValueAtLeftSide(val) ) {
						right = mid - 1;
					}
					else {
						left = mid + 1;
					}
				}
			} while (right >= left);
		}
		return searchResult;
	}

	/**
	 * Inserts before the first bin whose interval compares greater, keeping the list ordered. For
	 * example, adding [5,10) to a list holding [0,5) and [10,20) places it at index 1.
	 */
	public void addDiscretizeBin(DiscretizeBin discretizeBin) {
		int size = discretizeBinList.size() ;
		int i = 0;
		Interval valInterval = discretizeBin.getInterval();
		if ( 0 != size ) {
			for (; i < size; i++) {
				Interval curListbinVal = discretizeBinList.get(i).getInterval();
				if (curListbinVal.compareTo(valInterval) > 0)
					break;
			}
			// Never true, because i stops at size; add(size, bin) appends in that case anyway.
			if (i > size)
				discretizeBinList.add(discretizeBin);
			else
				discretizeBinList.add(i, discretizeBin);
		}
		else {
			discretizeBinList.add(discretizeBin);
		}
	}

	private DataVal getBinValue(DataVal dataVal) {
		DataVal retVal = null;
		double val = Double.NaN;
		// Null or null-valued input becomes NaN, which is treated as missing just below.
		if ( null != dataVal && !dataVal.isNull()) {
			val = ACUtils.doubleValue(dataVal);
		}
		// A missing input without mapMissingTo gives null, and the caller then returns the typed
		// null value.
		if( MissingValue.isMissing(val) ) {
			if ( null != mapMissingTo )
				retVal = mapMissingTo;
		} 
		else {
			int pos = binarySearch(val);
			// Copy input val found in the bin
			if ( pos >= 0 )
				retVal = discretizeBinList.get(pos).getBinValue(dataVal); // ensure copyVal returns input value
			else {
				// The input value is not a missing value but no bins are
				// defined for it
				if( recodeElseCopy )
					retVal = dataVal;
				else
					retVal = defaultValue;
			}
		}
		return retVal;
	}

	@Override
	public DataVal getValue(Record record) {
		// Typed null is the fallback for a null originalVariable, a listed missing value, or a
		// null bin result.
		DataVal retVal = ScoreUtils.makeNullVal(dataType);
		if ( null != originalVariable ) {
		    DataVal val = record.getField(this.originalVariable.getValueIndex());
	        if(val == null) {
	            if(originalVariable.isDerived())
	                val = ((TransformVar)originalVariable).getValue(record);
	        }
		    // Checked against the raw value, before any numeric conversion.
		    if (!missingValues.contains(val)) {
		        val = getBinValue(val);
		        if(val != null)
		            retVal = val;
		    }
		}
		return retVal;
	}
	
	@Override
	public ExpressionType getType() {
		return ExpressionType.Discretize;
	}

	@Override
	public String toString() {
		return "Discretizer [originalVariable=" + originalVariable
				+ ", mapMissingTo=" + mapMissingTo + ", defaultValue="
				+ defaultValue + ", dataType=" + dataType
				+ ", discretizeBinList=" + discretizeBinList
				+ ", recodeElseCopy=" + recodeElseCopy + ", missingValues="
				+ missingValues + "]";
	}

	public List<DiscretizeBin> getDiscretizeBinList(){
	    return discretizeBinList;
	}

    public void setDiscretizeBinList(
            List<DiscretizeBin> discretizeBinList) {
        this.discretizeBinList = discretizeBinList;
    }

    public void setRecodeElseCopy(boolean recodeElseCopy) {
        this.recodeElseCopy = recodeElseCopy;
    }

    /**
     * Adds to the existing set; earlier entries are never cleared.
     */
    public void setMissingValues(List<DataVal> missingValues) {
        for(DataVal value : missingValues) {
            this.missingValues.add(value);
        }
    }
}
