/*
 * Adapts an Encoder so that a dimension value becomes an integer IntVal code.
 */
package com.qualara.ac.tsdp.transposition;

import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

public class DataValueEncoder
{
    private Encoder encoder;
    
    public DataValueEncoder(Encoder encoder){
        this.encoder = encoder;
    }
    
    public boolean isValidValue(DataVal val)
    {
        return encoder.isValidValue(val);
    }
    
    /**
     * Yields a null IntVal when the encoded constant is missing or fails Power.isInteger; an
     * encoded 3.0 becomes IntVal 3.
     */
    public DataVal encode(DataVal input)
    {
        DataVal  result = IntVal.makeNull();
        double dVal = encoder.encodeConst(input);
        if (!MissingValue.isMissing(dVal))
        {            
            if (Power.isInteger(dVal))
                result = new IntVal((long)dVal);
        }
        return result;
    }

}
