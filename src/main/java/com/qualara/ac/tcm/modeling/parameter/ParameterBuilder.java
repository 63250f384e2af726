/*
 * Writes job and setting values into parameter sets. updateJobID returns a MutableParameters built
 * from the given parameters with an integer JOB_ID entry. updateParameterFromSetting changes the
 * caller's MutableParameters in place, rewriting the MAX_LAG and MAX_NUMBER_OF_PREDICTOR entries
 * as two-member structs read from a Settings object.
 */
package com.qualara.ac.tcm.modeling.parameter;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;

/**
 * Convenience actions for editing parameters.
 */
public class ParameterBuilder
{
    public static MutableParameters updateJobID(Parameters parameters,
            int id)
    {
        MutableParameters mp = new MutableParameters(parameters);
        mp.setParameter(Parameter.makeIntParam(ParameterName.JOB_ID, id));
        return mp;
   }

    public static void updateParameterFromSetting(MutableParameters parameter,
            Settings setting, VarList varList)
    {
        // Any existing MAX_LAG entry is removed before the new one is set. The new struct holds a
        // SOURCE string from getMaxLagSource and a VALUE integer from getMaxLag.
        parameter.removeParameter(ParameterName.MAX_LAG);
        Parameter value = Parameter.makeIntParam(
                ParameterName.VALUE, setting
                        .getMaxLag());
        parameter.setParameter(new Parameter(
                ParameterName.MAX_LAG, new StructParamValue(
                        new Parameter[] {
                                Parameter.makeStringParam(ParameterName.SOURCE,
                                        setting.getMaxLagSource()),
                                value}))); 

        // This follows the same pattern as MAX_LAG, but the struct's first member is the boolean
        // USE_DEFAULT flag rather than a source string.
        parameter.removeParameter(ParameterName.MAX_NUMBER_OF_PREDICTOR);
        value = Parameter.makeIntParam(
                ParameterName.VALUE, setting
                        .getMaxNumberOfPredictor());
        parameter.setParameter(new Parameter(
                ParameterName.MAX_NUMBER_OF_PREDICTOR, new StructParamValue(
                        new Parameter[] {
                                Parameter.makeBoolParam(ParameterName.USE_DEFAULT,
                                        setting.isUseDefaultValueOfMaxNumberOfPredictor()),
                                value})));
    }
    


}
