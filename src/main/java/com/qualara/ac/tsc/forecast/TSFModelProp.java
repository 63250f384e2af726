/*
 * A read-and-edit view of a fitted model's properties: model type, parameter count, values and
 * standard errors, season length and the dependent-variable transformation, with parameter updates
 * reporting success.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSTransformation;

@FromCppClass("TSFModelProp")
public interface TSFModelProp {

    boolean IsEmpty();

    boolean IsBound();

    BFSharedConst.TSFModelType GetModelType();

    int GetParameterCount();

    int GetSeasonLength(boolean useDefault);

    int GetSeasonLength();

    TSTransformation GetDependentTransformation();

    double GetParameterValue(int index);

    double GetParameterStdErr(int index);

    void SetDependentTransformation(TSTransformation transform);

    boolean SetParameterValue(int index, double value);
}
