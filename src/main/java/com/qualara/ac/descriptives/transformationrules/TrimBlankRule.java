/*
 * Strips blanks from string values according to a TrimType and leaves null values and values of
 * other types untouched. The trim mode is written after the rule's two names as text and read back
 * with TrimType.valueOf. Together with the superclass state, it decides equals and hashCode.
 */
package com.qualara.ac.descriptives.transformationrules;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.udp.TrimType;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Rule for TrimBlank.  
 * 
 */
public class TrimBlankRule extends AbstractTransformRule implements TransformRule, ACSerializable {

    private static final long       serialVersionUID = -7122953389636780016L;
    
    private TrimType trimType;
    
    /**
     * VarTransformRules builds rules with this constructor before calling readObject, which then
     * replaces the NONE mode with the stored one.
     */
    public TrimBlankRule(){
        this(TrimType.NONE);
    }
    
    public TrimBlankRule(TrimType trimType) {
        this.trimType = trimType;
    }

    @Override
    public TransformType getType() {
        return TransformType.TRIM;
    }

    public TrimType getTrimType() {
        return trimType;
    }

    @Override
    public DataVal apply(DataVal dataVal) {
        DataVal result = dataVal;
        if(dataVal != null && (dataVal.getDataType() == DataVal.DataType.STRING)){
            String strVal = (String) dataVal.getUnderlyingValue();
            // A new StringVal is built only when DEUtility.hasBlanks reports blanks for this mode;
            // otherwise the caller gets back the same object it passed in.
            if(DEUtility.hasBlanks(strVal, trimType)){
                result = new StringVal(DEUtility.trimBlanks(strVal, trimType));
            }                
        }
        return result;
    }
    
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeString(originalName, dataOutput);
        ACSerializationUtils.writeString(newName, dataOutput);
        // readObject parses this text with TrimType.valueOf, which accepts only an exact constant
        // name and otherwise throws IllegalArgumentException, so the two sides must stay paired.
        ACSerializationUtils.writeString(trimType.toString(), dataOutput);
    }
    
    @Override
    public TrimBlankRule readObject(DataInput dataInput) throws IOException {
        originalName = ACSerializationUtils.readString(dataInput);
        newName = ACSerializationUtils.readString(dataInput);
        trimType = TrimType.valueOf(ACSerializationUtils.readString(dataInput));
        return this;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((trimType == null) ? 0 : trimType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        TrimBlankRule other = (TrimBlankRule) obj;
        // Enum constants are singletons, so an identity check is enough here.
        if (trimType != other.trimType)
            return false;
        return true;
    }
}
