/*
 * Holds the properties of a model whose type is always reported as kCroson, in one of two forms:
 * bound to a model implementation whose forecast state is an MCForecastState, or standalone with
 * its own MCModelSpec and parameter vector. The fpCommon fields refer to whichever form is active,
 * so every getter reads only them. The setters first call ConvertToSpecForm, which takes clones of
 * the implementation's spec and parameters and drops the implementation, so later edits go to the
 * local fields. IsEmpty means there is no spec, and IsBound means the parameter vector is
 * non-empty.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst.TSFModelType;
import com.qualara.ac.tsc.model.TSBUtils;
import com.qualara.ac.tsc.model.TSTransformSpec;
import com.qualara.ac.tsc.model.TSTransformation;
import com.qualara.ac.tsc.spec.MCModelSpec;

public class TSFMCModelProp implements TSFModelProp
{
   /**
    * creates a series-free modelprop with a default model spec
    */
   public TSFMCModelProp() {
      // Uses a default spec with an empty parameter array, so the object is not empty but is not
      // bound either.
      this(new MCModelSpec(), ArrayUtils.ZERO_DOUBLE_ARRAY);
   }
   
   /**
    * creates a bound TSFMCModelProp from some model
    * @param pModelImp the model imp
    */
   public TSFMCModelProp(TSFModel pModelImp) {
      fpModelImp = pModelImp;
      // If the forecast state is not an MCForecastState, fpModelImp stays set but
      // fpCommonModelSpec stays null, so the object reports itself as empty.
      if (fpModelImp != null) {
         MCForecastState pESForecastState = GetMCForecastState(fpModelImp);
         if (pESForecastState != null) {
            fpCommonModelSpec = pESForecastState.GetMCModelSpec();
            fpCommonParmVector = fpModelImp.GetParameterValues();
         }
      }
   }
   
   /**
    * Accepts the vector only if it is empty or has exactly ParmCount(true) entries. For example, a
    * spec with 2 parameters and a vector of 3 leaves fpModelSpec null and the object empty, with
    * fParmVector reset to the empty array.
    */
   public TSFMCModelProp(MCModelSpec modelSpec, double[] parmVector) {
      fParmVector = parmVector.clone();
      if (parmVector.length == 0 || parmVector.length == modelSpec.ParmCount(true)) {
         fpModelSpec = modelSpec.clone();
         fpCommonModelSpec = fpModelSpec;
         fpCommonParmVector = fParmVector;
      }
      if (fpModelSpec == null) {
         fParmVector = ArrayUtils.ZERO_DOUBLE_ARRAY;
      }
   }

   /**
    * Shares rhs's model implementation by reference, or clones its spec and parameter vector. A
    * null or empty rhs yields an empty object.
    */
   public TSFMCModelProp(TSFMCModelProp rhs) {
      if (rhs != null) {
         if (rhs.fpModelImp != null) {
            fpModelImp = rhs.fpModelImp;
            fpCommonModelSpec = rhs.fpCommonModelSpec;
            fpCommonParmVector = rhs.fpCommonParmVector;
         } else if (rhs.fpModelSpec != null) {
            fpModelSpec = rhs.fpModelSpec.clone();
            fpCommonModelSpec = fpModelSpec;
            fParmVector = rhs.fParmVector.clone();
            fpCommonParmVector = fParmVector;
         }
      }
   }
   
   @Override
   public boolean IsEmpty() {
      return (fpCommonModelSpec == null);
   }

   @Override
   public boolean IsBound() {
      return (fpCommonParmVector != null && fpCommonParmVector.length != 0);
   }

   @Override
   public TSFModelType GetModelType() {
      return TSFModelType.kCroson;
   }

   @Override
   public int GetParameterCount() {
      return (fpCommonModelSpec != null ? fpCommonModelSpec.ParmCount(true) : 0);
   }      
   
   /**
    * the length of the season, or 1 if the model is empty (does not verify season length is just for seasonal models)
    * @param asSet flag whether you want the set or the calculated value
    * @return the season length
    */
   @Override
   public int GetSeasonLength(boolean asSet) {
      return (fpCommonModelSpec != null ? fpCommonModelSpec.GetSeasonLength(asSet) : 1);
   }

   /**
    * @return the season length, or 1 if the model is empty
    * alias for GetSeasonLength(true)
    */
   @Override
   public int GetSeasonLength() {
      return GetSeasonLength(true);
   }

   @Override
   public TSTransformation GetDependentTransformation() {
      TSTransformation transformation = null;
      if (fpCommonModelSpec != null) {
         TSTransformSpec transformSpec = fpCommonModelSpec.GetYTransformSpec();
         transformation = TSBUtils.TransformSpecToTransformation(transformSpec, true);
      } else {
         transformation = new TSTransformation();
      }
      return transformation;
   }

   @Override
   public double GetParameterValue(int parmIndex) {
      double parmValue = Double.NaN;
      // The length check matters because an unbound spec-form object has an empty vector. A
      // 2-parameter spec with no values set returns NaN for index 0.
      if (fpCommonModelSpec != null && 0 <= parmIndex && parmIndex < fpCommonModelSpec.ParmCount(true) && parmIndex < fpCommonParmVector.length) {
         parmValue = fpCommonParmVector[parmIndex];
      }
      return parmValue;
   }

   @Override
   public double GetParameterStdErr(int parmIndex) {
      double parmSE = Double.NaN;
      // fpCommonModelSpec is null when the model implementation's state is not an MCForecastState.
      if (fpModelImp != null && fpCommonModelSpec != null && 0 <= parmIndex && parmIndex < fpCommonModelSpec.ParmCount(true)) {
         double[] parmSEVec = fpModelImp.GetParameterStdErrs();
         parmSE = parmSEVec[parmIndex];
      }
      return parmSE;
   }

   @Override
   public void SetDependentTransformation(TSTransformation depTrans) {
      if (fpCommonModelSpec != null) {
         // Switching to spec form first makes the new transform land on the local spec rather than
         // on the implementation's state.
         ConvertToSpecForm();
         TSTransformSpec transformSpec = TSBUtils.TransformationToTransformSpec(depTrans, true);
         fpModelSpec.SetYTransformSpec(transformSpec);
      }
   }

   @Override
   public boolean SetParameterValue(int parmIndex, double parmValue) {
      boolean setOK = false;
      if (fpCommonModelSpec != null && 0 <= parmIndex && parmIndex < fpCommonModelSpec.ParmCount(true)) {
         // On the first set, Bind allocates a vector of ParmCount(true) NaNs. For a 3-parameter
         // spec, setting index 1 to 0.2 gives [NaN, 0.2, NaN], and IsBound becomes true.
         Bind(true);
         fParmVector[parmIndex] = parmValue;
         setOK = true;
      }
      return setOK;
   }

   private void ConvertToSpecForm() {
      if (fpModelImp != null) {
         // Reads from the common fields before fpModelImp is cleared, then points the common
         // fields at the new local copies.
         fParmVector = fpCommonParmVector.clone();
         fpModelSpec = fpCommonModelSpec.clone();
         fpModelImp = null;
         fpCommonModelSpec = fpModelSpec;
         fpCommonParmVector = fParmVector;
      }
   }

   /**
    * Always ensures spec form first. Passing true guarantees a full-length vector without
    * overwriting existing values, and passing false discards the values so the object becomes
    * unbound.
    */
   private void Bind(boolean doBind) {
      ConvertToSpecForm();
      if (fpModelSpec != null) {
         if (doBind) {
            if (fParmVector.length == 0) {
               fParmVector = ArrayUtils.newArray(Double.NaN, fpModelSpec.ParmCount(true));
               fpCommonParmVector = fParmVector;
            }
         } else if (fParmVector.length != 0) {
            fParmVector = ArrayUtils.ZERO_DOUBLE_ARRAY;
            fpCommonParmVector = fParmVector;
         }
      }
   }

   private static MCForecastState GetMCForecastState(TSFModel pModelImp) {
      MCForecastState pESForecastState = null;
      if (pModelImp != null && pModelImp.GetForecastState() instanceof MCForecastState) {
         pESForecastState = (MCForecastState)pModelImp.GetForecastState();
      }
      return pESForecastState;
   }

   private MCModelSpec fpModelSpec;
   private MCModelSpec fpCommonModelSpec;
   private double[] fParmVector = ArrayUtils.ZERO_DOUBLE_ARRAY;
   private double[] fpCommonParmVector;
   private TSFModel fpModelImp;
   
}
