package com.qualara.ac.paramregresmodel.output;

import com.qualara.ac.aclifetime.dp.enums.MissingTreatment;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

/** 
 * This class is utility class for PRM XMLRW
 * it contains a method for converting field indexes to field names and
 * mehtods for handling the missing value
 **/

public class PRMXMLHelper {
    /**
     * Converts field indexes to field names
     * 
     * @param varList the variable list
     * @param strata the field indexes
     * @return the field names
     */
    public static List<String> toFieldNames(VarList varList, int[] strata) {
        List<String> ret = new ArrayList<>();
        for( int s : strata ) {
            ret.add(varList.getVar(s).getName());
        }
        return ret;
    }

    /**This method is for treating the missing value and create a new missing value variable
     * 
     * @param treatment missing treatment
     * @param fieldIndex the field index array
     * @param varList the variable list
     * @param varls the data values
     * @param varsValue the data values(new Var)
     * @return boolean true if treated return true, else return false
     */
    public static boolean handleVarMissingValue(MissingTreatment treatment, int[] fieldIndex, VarList varList, List<DataVal> varls, List<DataVal> varsValue) {
        if (treatment.equals(MissingTreatment.DISCARD)) {
            // Under DISCARD the values are handed back as they are and false is returned.
            varsValue.addAll(varls);
            return false;
        }
        boolean ret = false;
        for (int i = 0; i < varls.size(); i++) {
           DataVal val = varls.get(i);
           // fieldIndex[i] must line up with varls[i]; a value with no replacement is added as
           // null.
           if (val == null || varls.get(i).isNull()){
               val = treatMissingValueAsNew(varList.getVar(fieldIndex[i]));
               if (val != null)
                   ret = true;
           }
           varsValue.add(val);
        }
        return ret;
    }

    /**
     * create a new data value for missing value
     * 
     * @param var the variable
     * @return Dataval the data value
     */
    public static DataVal treatMissingValueAsNew(Variable var) {
        DataVal ret = null;
        // Only categorical encoders get a replacement; null is returned otherwise.
        if (var.getEncoder() == null || !(var.getEncoder() instanceof CategoricalEncoder))
            return ret;
        
        if (var.getEncoder().getMissingValueReplacement() != null) {
            ret = var.getEncoder().getMissingValueReplacement();
            return ret;
        }
        if (!var.isString()) {
            DataVal data = null;
            if (var.getEncoder().getEncoderType().equals(EncoderType.Categorical)) {
                CategoricalEncoder encoder = (CategoricalEncoder)var.getEncoder();
                if (encoder.getNumOfCategories() > 0) {
                    // Sorting lets the last category be the largest, so largest + 1 yields a code
                    // not yet used.
                    encoder.sort();
                    data = var.getEncoder().decode(encoder.getNumOfCategories() - 1);
                    if (data.getDataType().equals(DataVal.DataType.INT)){
                      // Dates are treated as real numbers; other numeric types leave the result
                      // null.
                      ret = new IntVal (Integer.parseInt(data.toString()) +1 );
                      
                    }else if ((data.getDataType().equals(DataVal.DataType.REAL))||(data.getDataType().equals(DataVal.DataType.DATE))){
                     ret = new RealVal (Double.parseDouble(data.toString()) +1 );
                    }
                }
            }
        } else {
            ret = new StringVal("(@#$MISSING$#@)");
            Integer i = 0;
            if (var.getEncoder()!= null)
                while(!MissingValue.isMissing(var.getEncoder().encodeConst(ret))){
                    ret = new StringVal("(@#$MISSING$#@)_" + i.toString());
                    i++;
                }
        }
        return ret;
    }
}
