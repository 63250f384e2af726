package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.Assignable;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Holds three power lists, one for the non-seasonal component and one for each of two seasonal
 * components. The constructor always fills all three with empty lists.
 */
@FromCppClass("AMPolySpec")
public class AMPolySpec implements Assignable<AMPolySpec>, Cloneable, ACSerializable {

    /**
     * Part of the model's differencing or polynomial specification for the non-seasonal component of a series.
     */
    public AMPowers fNonSeasonalPowers;
    /**
     * Part of the model's differencing or polynomial specification for the first seasonal component of a series.
     */
    public AMPowers fSeasonalPowers;

    /**
     * Part of the model's differencing or polynomial specification for the second seasonal component of a series.
     */
    public AMPowers fSecondSeasonalPowers;

    /**
     * Constructor.
     */
    public AMPolySpec() {
        // initialize the members
        fNonSeasonalPowers = new AMPowers();
        fSeasonalPowers = new AMPowers();
        fSecondSeasonalPowers = new AMPowers();
    }

    @Override
    public AMPolySpec assign(AMPolySpec rhs) {
        // Self-assignment is skipped. Each member copies in place, so existing references to the
        // three AMPowers objects stay valid.
        if (this != rhs) {
            fNonSeasonalPowers.assign(rhs.fNonSeasonalPowers);
            fSeasonalPowers.assign(rhs.fSeasonalPowers);
            fSecondSeasonalPowers.assign(rhs.fSecondSeasonalPowers);
        }
        return this;
    }

    @Override
    public AMPolySpec clone() {
        try {
            // super.clone() shares the member references; each non-null AMPowers is then cloned,
            // so the copy never aliases this object's lists.
            AMPolySpec result = (AMPolySpec) super.clone();
            if (this.fNonSeasonalPowers != null)
                result.fNonSeasonalPowers = this.fNonSeasonalPowers.clone();
            if (this.fSeasonalPowers != null)
                result.fSeasonalPowers = this.fSeasonalPowers.clone();
            if (this.fSecondSeasonalPowers != null)
                result.fSecondSeasonalPowers = this.fSecondSeasonalPowers.clone();
            return result;
        } catch (CloneNotSupportedException e) {
            // this shouldn't happen, since we are Cloneable
            return null;
        }
    }

    /**
     * Read order must match writeObject: non-seasonal, seasonal, second seasonal. A mismatch would
     * load each list into the wrong member.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // read data member
        fNonSeasonalPowers = ACSerializationUtils.readObject(AMPowers.class, dataInput);
        fSeasonalPowers = ACSerializationUtils.readObject(AMPowers.class, dataInput);
        fSecondSeasonalPowers = ACSerializationUtils.readObject(AMPowers.class, dataInput);
        return this;
    }

    /**
     * The write order here fixes the stream layout that readObject expects.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // write data member
        ACSerializationUtils.writeObject(AMPowers.class, fNonSeasonalPowers, dataOutput);
        ACSerializationUtils.writeObject(AMPowers.class, fSeasonalPowers, dataOutput);
        ACSerializationUtils.writeObject(AMPowers.class, fSecondSeasonalPowers, dataOutput);

    }

}
