/*
 * Maps one numeric input field to a bin value by looking its number up in an ordered list of
 * intervals. getValue reads the field from the record, and when a derived variable has no value
 * there it computes the value through TransformVar. It then checks the declared missing values
 * before binning. addDiscretizeBin keeps the bin list ordered by Interval.compareTo, which
 * binarySearch depends on. When no bin matches, the result is the input itself if recodeElseCopy
 * is set, otherwise defaultValue; a missing number yields mapMissingTo.
 */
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

import org.apache.log4j.Logger;

public class Discretizer extends BaseExpression implements Expression {
    private static final Logger log = Logger.getLogger(Discretizer.class);
    private Variable originalVariable = null;
    private DataVal mapMissingTo = null;
    private DataVal defaultValue = null;
    private VariableStorage dataType = null;
    /**
     * setDiscretizeBinList replaces this list wholesale, so a list given there must already be in
     * ascending order for binarySearch to find bins.
     */
    List<DiscretizeBin> discretizeBinList = new ArrayList<DiscretizeBin>();
    /**
     * When true, values that fall outside every bin pass through unchanged instead of becoming
     * defaultValue.
     */
    boolean recodeElseCopy = false;
    /**
     * Raw input values that make getValue return the typed null at once, before any bin lookup.
     */
    Set<DataVal> missingValues = new HashSet<DataVal>();

    public Discretizer(Variable originalVariable, DataVal mapMissingTo, DataVal defaultVal, VariableStorage dataType) {
        this.originalVariable = originalVariable;
        this.mapMissingTo = mapMissingTo;
        this.defaultValue = defaultVal;
        this.dataType=dataType;
    }

    public Variable getOriginalVariable() {
        return originalVariable;
    }

    public void setOriginalVariable(Variable originalVariable) {
        this.originalVariable = originalVariable;
    }

    public DataVal getMapMissingTo() {
        return mapMissingTo;
    }

    public void setMapMissingTo(DataVal mapMissingTo) {
        this.mapMissingTo = mapMissingTo;
    }

    public DataVal getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(DataVal defaultValue) {
        this.defaultValue = defaultValue;
    }

    public VariableStorage getDataType() {
        return dataType;
    }

    public void setDataType(VariableStorage dataType) {
        this.dataType = dataType;
    }

    /**
     * Returns the index of the bin whose interval holds the value, or -1 when the list is empty or
     * no bin holds it. When the interval's isValueAtLeftSide is true the search moves to lower
     * indexes, otherwise to higher ones. With three bins: start 0, end 2, mid 1; if the value lies
     * to the left, end becomes 0 and mid 0; if that bin also misses, end or start crosses the
     * other and -1 is returned.
     */
    private int binarySearch(double val) {
        int index = -1;
        int size = discretizeBinList.size();
        int mid , startIndex = 0 , endIndex = 0;
        if(size > 0) {
            startIndex = 0;
            endIndex = size -1;
            do
            {
                mid = (startIndex + endIndex) / 2;
                Interval interval = discretizeBinList.get(mid).getInterval();
                if(interval.isValueIn(val))
                {
                    index = mid;
                    break;
                }
                if (interval.isValueAtLeftSide(val)) {
                    endIndex = mid - 1;
                } else {
                    startIndex = mid + 1;
                }
            }
            while(endIndex >= startIndex);
        }
        return index;
    }

    //Suppose the discretizeBinList has ascending order.
    public void addDiscretizeBin(DiscretizeBin discretizeBin) {
        // Inserts before the first bin whose interval compares greater, so bins that compare equal
        // keep their arrival order. Example: if the existing bins compare less, equal and greater
        // than the new one, index stops at 2 and the new bin goes between the second and third.
        int size = discretizeBinList.size();
        int index = 0;
        Interval interval = discretizeBin.getInterval();
        if(0 == size) {
            discretizeBinList.add(discretizeBin);
            return ;
        }
        
        while (index < size) {
        	Interval current = discretizeBinList.get(index).getInterval();
        	if (current.compareTo(interval) > 0) {
        		break;
        	}
        	++index;
        }
        if(index > size)
        {
            discretizeBinList.add(discretizeBin);
        }
        else
        {
            discretizeBinList.add(index, discretizeBin);
        }
    }
    
    /**
     * The value stays NaN for a null or null-flagged input, and MissingValue.isMissing decides
     * whether that value, or the converted number, counts as missing. A missing number returns
     * mapMissingTo, which may itself be null.
     */
    private DataVal getBinValue(DataVal dataVal) {
    	double value = Double.NaN;
    	if(null != dataVal && !dataVal.isNull()) {
    		value = ACUtils.doubleValue(dataVal);
    	}
    	
        if (MissingValue.isMissing(value)) {
            if(null != mapMissingTo) {
                return mapMissingTo;
            } else {
                return null;
            }
        }

        int index = this.binarySearch(value);
        if (index >= 0) {
        	// The matching bin answers through its own getBinValue, so a copy-original bin returns
        	// the input DataVal rather than its fixed value.
        	return discretizeBinList.get(index).getBinValue(dataVal);
        } else {
            return recodeElseCopy? dataVal : this.defaultValue;
        }
    }

    @Override
    public DataVal getValue(Record record) {
        // This typed null is returned when there is no source variable, when the input is a
        // declared missing value, or when binning yields null, which happens with no mapMissingTo
        // or with no match and a null defaultValue.
        DataVal result = ScoreUtils.makeNullVal(dataType);
        if ( null != originalVariable ) {
            DataVal dataVal = record.getField(originalVariable.getValueIndex());
            // The value is computed only when the record slot is empty and the variable is
            // derived; that path requires the variable to be a TransformVar.
            if (dataVal == null && originalVariable.isDerived()) {
                TransformVar transformVar = (TransformVar)originalVariable;
                dataVal = transformVar.getValue(record);
            }
            
            // Declared missing values are tested against the raw DataVal, so they skip
            // mapMissingTo and return the typed null.
            if(missingValues.contains(dataVal)) {
            	return result;
            }
            
            DataVal val = this.getBinValue(dataVal);
            if(val != null)
            	result = val;
        }
        
        return result;
    }

    @Override
    public ExpressionType getType() {
        return ExpressionType.Discretize;
    }
    
    @Override
    public String toString() {
    	return "Discretizer [originalVariable=" + originalVariable
    			+ ", mapMissingTo=" + mapMissingTo + ", defaultValue="
    			+ defaultValue + ", dataType=" + dataType + ", discretizeBinList="
    			+ discretizeBinList + ", recodeElseCopy=" + recodeElseCopy
    			+ ", missingValues=" + missingValues + "]";
    }

	public List<DiscretizeBin> getDiscretizeBinList() {
		return discretizeBinList;
	}

	public void setDiscretizeBinList(List<DiscretizeBin> discretizeBinList) {
		this.discretizeBinList = discretizeBinList;
	}

	public void setRecodeElseCopy(boolean recodeElseCopy) {
		this.recodeElseCopy = recodeElseCopy;
	}

	/**
	 * Adds to the existing set instead of replacing it; duplicate values collapse into one entry.
	 */
	public void setMissingValues(List<com.qualara.datarecord.DataVal> missingValues) {
		for (com.qualara.datarecord.DataVal dv : missingValues) {
			this.missingValues.add(dv);
		}
	}
}
