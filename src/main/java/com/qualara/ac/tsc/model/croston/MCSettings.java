package com.qualara.ac.tsc.model.croston;

import com.qualara.ac.tsc.model.ObjectFunc;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.ac.tsc.settings.TSModelType;

public class MCSettings extends Settings
{
    
    /**
     * Types of Croston model
     */
    public enum CrostonType
    {
        regular("REGULAR"),
        sba("SBA"),
        sbj("SBJ"),
        log("LOG")
        ;
        private String value;
        
        private CrostonType(String value)
        {
            this.value = value;
        }
        
        public String getValue()
        {
            return value;
        }
        
        /**
         * Gets the instance of {@code CrostonType} accordingly the {@code value}.
         * 
         * @param value the given value string,should be one of REGULAR,SBA,SBJ,LOG
         * @return instance of {@code CrostonType} or {@code null} if the {@code value} 
         * is none of the pattern values.
         */
        public static CrostonType fromString(String value)
        {
            for(CrostonType p:CrostonType.values())
            {
                if(p.value.equals(value))
                    return p;
            }
            return null;
        }
        
        @Override
        public String toString()
        {
            return value;
        }
    }
    

    /**
     * Defaults give the regular method, SSE objective, relativePos -1 and separate alpha and beta.
     */
    private CrostonType crostonType = CrostonType.regular;
    private ObjectFunc.ObjectFuncType objectFuncType = ObjectFunc.ObjectFuncType.sse;
    private int relativePos = -1;
    private boolean isAlphaEqualBeta = false;
    
    public MCSettings(){
        // Tags these settings so shared code treats them as a Croston model.
        modelType = TSModelType.Croston;
    }
    
    /**
     * Returns the crostonType
     * 
     * @return the crostonType
     */
    public CrostonType getCrostonType() {
        return crostonType;
    }
    
    /**
     * Sets the value of crostonType
     * 
     * @param crostonType the crostonType to set
     */
    public void setCrostonType(CrostonType crostonType) {
        this.crostonType = crostonType;
    }
    
    /**
     * Returns the objectiveFuncType
     * 
     * @return the objectiveFuncType
     */
    public ObjectFunc.ObjectFuncType getObjectFuncType() {
        return objectFuncType;
    }
    
    /**
     * Sets the value of objectiveFuncType
     * 
     * @param objectFuncType the objectiveFuncType to set
     */
    public void setObjectFuncType(ObjectFunc.ObjectFuncType objectFuncType) {
        this.objectFuncType = objectFuncType;
    }
    
    /**
     * Returns the relativePos
     * 
     * @return the relativePos
     */
    public int getRelativePos() {
        return relativePos;
    }
    
    /**
     * Sets the value of relativePos
     * 
     * @param relativePos the relativePos to set
     */
    public void setRelativePos(int relativePos) {
        this.relativePos = relativePos;
    }
    
    /**
     * Returns the isAlphaEqualBeta
     * 
     * @return the isAlphaEqualBeta
     */
    public boolean isAlphaEqualBeta() {
        return isAlphaEqualBeta;
    }
    
    /**
     * Sets the value of isAlphaEqualBeta
     * 
     * @param isAlphaEqualBeta the isAlphaEqualBeta to set
     */
    public void setAlphaEqualBeta(boolean isAlphaEqualBeta) {
        this.isAlphaEqualBeta = isAlphaEqualBeta;
    }
    
}
