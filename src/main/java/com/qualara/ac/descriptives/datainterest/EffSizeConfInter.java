/*
 * Holds one effect size together with its strength class and a confidence interval, given as a
 * lower bound, an upper bound and a confidence percentage. Every numeric field starts at the
 * library's missing value and the strength starts at UNKNOWN until the full constructor or
 * readObject sets them. writeObject and readObject use one fixed binary field order, and equals
 * and hashCode compare the doubles by their bit patterns.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class EffSizeConfInter implements ACSerializable {
    private static final long serialVersionUID = 8898354920601564461L;

    /**
     * Kinds of effect strength: WEAK, MODERATE and STRONG, or UNKNOWN.
     * 
     */
    public static enum EffectStrength { 
        /**
         * UNKNOWN is the default. The constant name is what gets serialized, so renaming a
         * constant makes valueOf fail on streams that hold the old name.
         */
        UNKNOWN, WEAK, MODERATE, STRONG; 
    }
    
    double effectSize = MissingValue.getMissing();
    
    EffectStrength effectStrength = EffectStrength.UNKNOWN;
    
    double lowConf = MissingValue.getMissing();
    
    double uppConf = MissingValue.getMissing();
    
    double perctConf = MissingValue.getMissing();
    
    
    /**
     * Leaves every field at its missing or UNKNOWN default, ready to be filled by readObject.
     */
    public EffSizeConfInter() {        
    }
    
    
    public EffSizeConfInter(double effSize,EffectStrength effStrength,
            double lowConf, double uppConf, double perctConf) {
        super();
        
        this.effectSize = effSize;
        this.effectStrength = effStrength;
        this.lowConf = lowConf;
        this.uppConf = uppConf;
        this.perctConf = perctConf;
    }


    /* (non-Javadoc)
     * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Writes five values in this order: effect size, strength name, lower bound, upper bound,
        // percentage; readObject must read them in the same order. effectStrength must not be null
        // here, because name() is called on it.
        dataOutput.writeDouble(effectSize);
        dataOutput.writeUTF(effectStrength.name());
        dataOutput.writeDouble(lowConf);
        dataOutput.writeDouble(uppConf);
        dataOutput.writeDouble(perctConf);        
    }

    
    /* (non-Javadoc)
     * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
     */
    @Override
    public EffSizeConfInter readObject(DataInput dataInput)           
            throws IOException {
        effectSize = dataInput.readDouble();
        // valueOf throws IllegalArgumentException if the stored name matches no constant, which
        // stops the read partway through.
        effectStrength =  EffectStrength.valueOf(dataInput.readUTF());
        lowConf = dataInput.readDouble();
        uppConf = dataInput.readDouble();
        perctConf = dataInput.readDouble();
        
        // Fills this instance in place and returns it, rather than creating a new object.
        return this;
    }


    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Hashes the raw long bits of each double, so it agrees with equals, which compares the
        // same bit patterns; a null strength adds 0.
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(effectSize);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + ((effectStrength == null) ? 0 : effectStrength.hashCode());
        temp = Double.doubleToLongBits(lowConf);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(perctConf);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(uppConf);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }


    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EffSizeConfInter other = (EffSizeConfInter) obj;
        // Comparing bit patterns makes two NaN values with identical bits equal and treats 0.0 and
        // -0.0 as different, unlike ==, so equal objects always hash alike.
        if (Double.doubleToLongBits(effectSize) != Double
                .doubleToLongBits(other.effectSize))
            return false;
        // Enum constants are singletons, so comparing references is enough and also covers null.
        if (effectStrength != other.effectStrength)
            return false;
        if (Double.doubleToLongBits(lowConf) != Double
                .doubleToLongBits(other.lowConf))
            return false;
        if (Double.doubleToLongBits(perctConf) != Double
                .doubleToLongBits(other.perctConf))
            return false;
        if (Double.doubleToLongBits(uppConf) != Double
                .doubleToLongBits(other.uppConf))
            return false;
        return true;
    }


    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "EffSizeConfInter [effectSize=" + effectSize
                + ", effectStrength=" + effectStrength + ", lowConf=" + lowConf
                + ", uppConf=" + uppConf + ", perctConf=" + perctConf + "]";
    }


    /**
     * @return the effectSize
     */
    public double getEffectSize() {
        return effectSize;
    }


    /**
     * @return the effectStrength
     */
    public EffectStrength getEffectStrength() {
        return effectStrength;
    }


    /**
     * @return the lowConf
     */
    public double getLowConf() {
        return lowConf;
    }


    /**
     * @return the uppConf
     */
    public double getUppConf() {
        return uppConf;
    }


    /**
     * @return the perctConf
     */
    public double getPerctConf() {
        return perctConf;
    }

}
