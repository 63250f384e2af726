package com.qualara.ac.actimeseries.meta;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The helper class to encode the series ID value.
 *
 */
public class TimeSeriesUtils {

    /**
     * Encode the string value to integer using the encoder in the varList
     * @param varList		the var list
     * @param dimMetricValue	the string values
     * @param dimMetricFieldIndex the index of the fields
     * @return	the integer values of the series ID
     */
    public static int[] encodeDimMetricField(VarList varList, List<String> dimMetricValue, int[] dimMetricFieldIndex){
        // Returns null when the value count and field index count differ, not an exception.
        if(dimMetricValue.size() != dimMetricFieldIndex.length){
            return null;
        }
        List<DataVal> vvv = new ArrayList<DataVal>();
        Variable var;
        for(int i=0; i< dimMetricFieldIndex.length; i++){
            var = varList.getVar(dimMetricFieldIndex[i]);
            // Each string is converted with the storage type of its own field before encoding.
            vvv.add(VarListHelper.toDataVal(dimMetricValue.get(i), var.getStorage()));
        }
        return encodeDimMetricField2(varList, vvv, dimMetricFieldIndex);
    }

    /**
     * Encode the data value to integer using the encoder in the varList
     * @param varList			the var list
     * @param dimMetricValue	the data values
     * @param dimMetricFieldIndex the index of the fields
     * @return	the integer values of the series ID
     */
    public static int[] encodeDimMetricField2(VarList varList, List<DataVal> dimMetricValue, int[] dimMetricFieldIndex){
        if(dimMetricValue.size() != dimMetricFieldIndex.length){
            return null;
        }
        int[] ids = new int[dimMetricFieldIndex.length];
        for(int i=0; i< dimMetricFieldIndex.length; i++){
            Encoder encoder = varList.getVar(dimMetricFieldIndex[i]).getEncoder();
            double t = encoder.encodeConst(dimMetricValue.get(i));
            // Any value the encoder cannot map gives null for the whole ID rather than a partial
            // result.
            if(MissingValue.isMissing(t))
                return null;
            // Encoded values are truncated to int; the encoder's codes are taken as whole numbers.
            ids[i] = (int)t;
        }
        return ids;
    }
}
