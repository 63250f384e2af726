/*
 * Replaces missing values of a categorical variable with an explicit category. When both encoders
 * are set, a value that the original encoder marks as missing becomes the new encoder's decoding
 * of index numOfCategories of the original encoder. Without both encoders, only variables whose
 * original name ends in _BinningTrans are changed, and only through the original encoder. The two
 * names and then the two encoders are written and read back in the same fixed order.
 */
package com.qualara.ac.descriptives.transformationrules;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.StringVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Rule for TreatMissingAsCategory.
 * 
 */
public class TreatMissingAsCategoryRule extends AbstractTransformRule implements TransformRule, ACSerializable {

    private static final long       serialVersionUID = -674340288161055244L;
    
    /**
     * Decides which input values count as missing and supplies the category count that serves as
     * the index of the missing category.
     */
    private CategoricalEncoder orgEncoder = null;
    private CategoricalEncoder newEncoder = null;
    
    public TreatMissingAsCategoryRule() {
        super();
    }
    
    public void setOrgEncoder(CategoricalEncoder orgEncoder) {
        this.orgEncoder = orgEncoder;
    }
    
    public void setNewEncoder(CategoricalEncoder newEncoder) {
        this.newEncoder = newEncoder;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeString(originalName, dataOutput);
        ACSerializationUtils.writeString(newName, dataOutput);
        // The encoders come after the two names; readObject reads them in exactly this order, so
        // the two methods must change together.
        ACSerializationUtils.writeObject(CategoricalEncoder.class, orgEncoder, dataOutput);
        ACSerializationUtils.writeObject(CategoricalEncoder.class, newEncoder, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        originalName = ACSerializationUtils.readString(dataInput);
        newName = ACSerializationUtils.readString(dataInput);
        orgEncoder = ACSerializationUtils.readObject(CategoricalEncoder.class, dataInput);
        newEncoder = ACSerializationUtils.readObject(CategoricalEncoder.class, dataInput);
        return this;
    }

    @Override
    public TransformType getType() {
        return TransformType.TREAT_MISSING_AS_CATEGORY;
    }

    @Override
    public DataVal apply(DataVal dataVal) {
    	if (orgEncoder == null || newEncoder == null) {
            // for _BinningTrans variables, use the orgEncoder directly
            if (originalName.endsWith("_BinningTrans")) {
            	// A missing string becomes the literal label "__MISSING_VALUE__", and a missing
            	// value of any other type becomes IntVal 0; values that are not missing pass
            	// through unchanged.
            	if (dataVal instanceof StringVal) {
            		if (orgEncoder.isMissingValue(dataVal)) {
            		    StringVal sv = new StringVal("__MISSING_VALUE__");
            			dataVal = sv;
            		}
            	} else {
            		if (orgEncoder.isMissingValue(dataVal)) {
                        dataVal = new IntVal(0);
            		}
            	}
            }
    		return dataVal;
    	}
    	
    	/*
    	 * the missing category is decoded at index numOfCategories
    	 * of the new encoder
    	 */
    	DataVal result = dataVal;
        if (orgEncoder.isMissingValue(dataVal)) {
        	// For example, with 3 original categories a missing value becomes
        	// newEncoder.decode(3), and any other value is returned as it came in.
        	result = newEncoder.decode(orgEncoder.getNumOfCategories());
        }
        return result;
    }

}
