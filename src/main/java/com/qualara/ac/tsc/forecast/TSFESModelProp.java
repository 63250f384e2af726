package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.ESWeightType;
import com.qualara.ac.tsc.model.BFSharedConst.TSFESParmType;
import com.qualara.ac.tsc.model.BFSharedConst.TSFModelType;
import com.qualara.ac.tsc.model.TSBUtils;
import com.qualara.ac.tsc.model.TSTransformSpec;
import com.qualara.ac.tsc.model.TSTransformation;
import com.qualara.ac.tsc.spec.ESModelSpec;
import com.qualara.ac.tsc.spec.TSModelSpec;

/**
 * Properties of Exponential smoothing model
 * 
 */
@FromCppClass("TSFESModelProp")
public class TSFESModelProp implements TSFModelProp
{
   /**
    * standard constructor, creating an empty (undefined)
    * model properties object
    */
   public TSFESModelProp() {
   
   }

   
   /**
    * creates a bound "copy" of the model properties using
    * a Model Implementation object
    * @param pModelImp model implementation object, e.g., a TSFESModel
    */
   public TSFESModelProp(TSFModel pModelImp) {
      // Bound form keeps the model implementation and reads its spec and parameters directly;
      // nothing is cloned until a setter calls ConvertToSpecForm.
      fpModelImp = pModelImp;
      if (fpModelImp != null) {
         ESForecastState pESForecastState = GetESForecastState(fpModelImp);
         // If the forecast state is not an ES state, both common fields stay null, so the object
         // reports IsEmpty() even though fpModelImp is set.
         if (pESForecastState != null) {
            fpCommonModelSpec = pESForecastState.GetESModelSpec();
            fpCommonParmVector = fpModelImp.GetParameterValues();
         }
      }
   
   }

   
   /**
    * creates a "series free" model from the specified
    * model type
    * @param modelType the exponential smoothing model type
    * @param seasonLength the length of the season if applicable
    */
   public TSFESModelProp(TSFModelType modelType, int seasonLength) {
      // MakeModelProp may return null for an unmapped type; the copy constructor then yields an
      // empty object instead of throwing.
      this(MakeModelProp(modelType, seasonLength));
   }

   
   /**
    * creates a "series free" model from ModelSpec and parameter
    * value vector
    * @param modelSpec the prescribed exponential smoothing model
    * @param parmVector specified parameter values
    */
   public TSFESModelProp(ESModelSpec modelSpec, double[] parmVector) {
      // The clone is taken before the length check, so a null parmVector throws here regardless of
      // modelSpec.
      fParmVector = parmVector.clone();
      // An empty vector means series-free (unbound); otherwise the length must equal
      // ParmCount(true), e.g. 3 parameters need exactly 3 values, or the whole object stays empty.
      if (parmVector.length == 0 || parmVector.length == modelSpec.ParmCount(true)) {
         fpModelSpec = modelSpec.clone();
         fpCommonModelSpec = fpModelSpec;
         fpCommonParmVector = fParmVector;
      }
      // A rejected parameter vector is dropped so fParmVector never outlives a missing spec.
      if (fpModelSpec == null) {
         fParmVector = ArrayUtils.ZERO_DOUBLE_ARRAY;
      }
   
   }

   
   /**
    * Copy constructor
    * shares the model implementation of rhs, or copies its model spec and parameters
    * @param rhs the source properties object to copy
    */
   public TSFESModelProp(TSFESModelProp rhs) {
      // Bound sources are shared rather than copied, so both objects read the same model
      // implementation until one of them converts to spec form.
      if (rhs != null) {
         if (rhs.fpModelImp != null) {
            fpModelImp = rhs.fpModelImp;
            fpCommonModelSpec = rhs.fpCommonModelSpec;
            fpCommonParmVector = rhs.fpCommonParmVector;
         } else if (rhs.fpModelSpec != null) {
            // Spec-form sources are deep-copied so later setters on either object do not affect
            // the other.
            fpModelSpec = rhs.fpModelSpec.clone();
            fpCommonModelSpec = fpModelSpec;
            fParmVector = rhs.fParmVector.clone();
            fpCommonParmVector = fParmVector;
         }
      }
   
   }
   
   /**
    * extracts dependent variable transformation properties
    * @return transformation in terms of pos/neg DY transform properties
    */
   @Override
   public TSTransformation GetDependentTransformation() {
      TSTransformation transformation = null;
      if (fpCommonModelSpec != null) {
         TSTransformSpec transformSpec = fpCommonModelSpec.GetYTransformSpec();
         transformation = TSBUtils.TransformSpecToTransformation(transformSpec,
           true);
      } else {
         transformation = new TSTransformation();
      }
      return transformation;
   }

   
   /**
    * the model type encapsulated
    * @return model type supported by exponential smoothing
    */
   @Override
   public TSFModelType GetModelType() {
      TSFModelType modelType = TSFModelType.kESSimple;
      if (fpCommonModelSpec != null) {
         // Only the ESModelType values listed here are mapped; any other value falls back to
         // kESSimple, the same result as an empty model.
         switch (fpCommonModelSpec.GetESModelType()) {
            case kESAWinters:
               modelType = TSFModelType.kESAWinters;
               break;
            case kESBrown:
               modelType = TSFModelType.kESBrown;
               break;
            case kESDamped:
               modelType = TSFModelType.kESDamped;
               break;
            case kESHolt:
               modelType = TSFModelType.kESHolt;
               break;
            case kESMWinters:
               modelType = TSFModelType.kESMWinters;
               break;
            case kESSeasonal:
               modelType = TSFModelType.kESSeasonal;
               break;
            case kESSimple:
               modelType = TSFModelType.kESSimple;
               break;
            case kESMSeason:
               modelType = TSFModelType.kESMSeason;
               break;
            case kESDampedMSeason:
               modelType = TSFModelType.kESDampedMSeason;
               break;
            case kESDampedASeason:
               modelType = TSFModelType.kESDampedASeason;
               break;
            case kESMTrend:
               modelType = TSFModelType.kESMTrend;
               break;
            case kESMTrendMSeason:
               modelType = TSFModelType.kESMTrendMSeason;
               break;
            case kESMTrendASeason:
               modelType = TSFModelType.kESMTrendASeason;
               break;
            case kESATrendDoubleASeason:
               modelType = TSFModelType.kESATrendDoubleASeason;
               break;
            case kESATrendDoubleMSeason:
               modelType = TSFModelType.kESATrendDoubleMSeason;
               break;
            default:
               break;
         }
      }
      return modelType;
   }

   
   /**
    * the number of parameters to be estimated/forecast
    * @return the number of parameters
    */
   @Override
   public int GetParameterCount() {
      return (fpCommonModelSpec != null ? fpCommonModelSpec.ParmCount(true) : 0);
   }

   
   // standard error of the parameter at the given index; NaN unless backed by a model implementation
   @Override
   public double GetParameterStdErr(int parmIndex) {
      double parmSE = Double.NaN;
      // fpCommonModelSpec is not null-checked here; the bound constructor can leave it null with
      // fpModelImp set. Spec-form objects always get NaN because they have no estimates.
      if (fpModelImp != null && 0 <= parmIndex &&
        parmIndex < fpCommonModelSpec.ParmCount(true)) {
         double[] parmSEVec = fpModelImp.GetParameterStdErrs();
         parmSE = parmSEVec[parmIndex];
      }
      return parmSE;
   }

   
   /**
    * retrieves the parameter value for the specified ID
    *  @see GetParameterCount()
    *  for number of parameters
    * @param parmIndex the parameter index
    * @return the corresponding parameter value, or NaN for exception
    */
   @Override
   public double GetParameterValue(int parmIndex) {
      double parmValue = Double.NaN;
      // The vector length is checked as well because an unbound object has an empty vector while
      // its spec still reports a positive ParmCount.
      if (fpCommonModelSpec != null && 0 <= parmIndex &&
        parmIndex < fpCommonModelSpec.ParmCount(true) &&
        parmIndex < fpCommonParmVector.length) {
         parmValue = fpCommonParmVector[parmIndex];
      }
      return parmValue;
   }
   
   /**
    * the season length (periods per season) to perform calculations for
    * @param asSet flag indicating to return the set value or the calculated value
    * @return the set number of periods per season, or 1 if the model is empty
    */
   @Override
   public int GetSeasonLength(boolean asSet) {
      return (fpCommonModelSpec != null ? fpCommonModelSpec.GetSeasonLength(asSet) : 1);
   }

   
   /**
    * convenience for GetSeasonLength(asSet=true)
    * the season length (periods per season) to perform calculations for
    * @return the set number of periods per season, or 1 if the model is empty
    */
   @Override
   public int GetSeasonLength() {
      return GetSeasonLength(true);
   }

   
   /**
    * @return whether this object is bound to a series
    */
   @Override
   public boolean IsBound() {
      // Bound means a non-empty parameter vector, so a series-free object becomes bound as soon as
      // any parameter is set.
      return (fpCommonParmVector != null && fpCommonParmVector.length != 0);
   }

   
   /**
    * 
    * @return empty state of model using native model spec
    */
   @Override
   public boolean IsEmpty() {
      return (fpCommonModelSpec == null);
   }
   

   /**
    * specifies properties of transformation to use
    * @param depTrans the dependent variable transformation
    */
   @Override
   public void SetDependentTransformation(TSTransformation depTrans) {
      if (fpCommonModelSpec != null) {
         // Detaches from the model implementation first so the transform is written to this
         // object's own spec copy, not to the shared one.
         ConvertToSpecForm();
         TSTransformSpec transformSpec = TSBUtils.TransformationToTransformSpec(depTrans, true);
         fpModelSpec.SetYTransformSpec(transformSpec);
      }
   }

   
   /**
    * replaces the parameter value at the specified index
    * if the model is backed by a model implementation, it is converted to spec form first
    * @param parmIndex the parameter index, valid from 0 to ParmCount()-1
    * @param parmValue the new parameter value
    * @return whether a change was made to the parameter
    */
   @Override
   public boolean SetParameterValue(int parmIndex, double parmValue) {
      boolean setOK = false;
      if (fpCommonModelSpec != null && 0 <= parmIndex &&
        parmIndex < fpCommonModelSpec.ParmCount(true)) {
         // Bind(true) also detaches from a model implementation and, when unbound, allocates
         // ParmCount(true) NaN entries, so the other parameters read NaN until set.
         Bind(true);
         fParmVector[parmIndex] = parmValue;
         setOK = true;
      }
      return setOK;
   }

   
   /**
    * Gets the parameter index for the given weight type
    * @param weightType the type of parameter requested
    * @return the parameter weight index (0-based) or -1, if err/none found
    */
   public int GetWeight(TSFESParmType weightType) {
      int parmIndex = -1;
      if (fpCommonModelSpec != null) {
         // The ES weight type is looked up by the spec; a weight the model does not have gives -1.
         ESWeightType esWeightType = null;
         boolean matched = true;
         switch (weightType) {
            case kParmLevel:
               esWeightType = ESWeightType.kParmLevel;
               break;
            case kParmTrend:
               esWeightType = ESWeightType.kParmTrend;
               break;
            case kParmSeason:
               esWeightType = ESWeightType.kParmSeason;
               break;
            case kParmDamping:
               esWeightType = ESWeightType.kParmDamping;
               break;
            case kParmSecondSeason:
               esWeightType = ESWeightType.kParmSecondSeason;
               break;
            default:
               matched = false;
               break;
         }
         if (matched) {
            parmIndex = fpCommonModelSpec.GetWeightIndex(esWeightType);
         }
      }
      return parmIndex;
   }

   
   /**
    * given a model type and season length (if applicable)
    * makes the corresponding model
    * @param modelType the model type exposed
    * @param seasonLength appropriate season length
    * @return the corresponding tsf exponential smoothing model or null in case of error
    */
   public static TSFESModelProp MakeModelProp(TSFModelType modelType, int seasonLength) {
      TSFESModelProp pImp = null;
      ESModelType esModelType = null;
      boolean valid = true;
      // kESATrendDoubleASeason and kESATrendDoubleMSeason are not accepted here, although
      // GetModelType can report them.
      switch (modelType) {
         case kESAWinters:
            esModelType = ESModelType.kESAWinters;
            break;
         case kESBrown:
            esModelType = ESModelType.kESBrown;
            break;
         case kESDamped:
            esModelType = ESModelType.kESDamped;
            break;
         case kESHolt:
            esModelType = ESModelType.kESHolt;
            break;
         case kESMWinters:
            esModelType = ESModelType.kESMWinters;
            break;
         case kESSeasonal:
            esModelType = ESModelType.kESSeasonal;
            break;
         case kESSimple:
            esModelType = ESModelType.kESSimple;
            break;
         case kESMSeason:
            esModelType = ESModelType.kESMSeason;
            break;
         case kESDampedMSeason:
            esModelType = ESModelType.kESDampedMSeason;
            break;
         case kESDampedASeason:
            esModelType = ESModelType.kESDampedASeason;
            break;
         case kESMTrend:
            esModelType = ESModelType.kESMTrend;
            break;
         case kESMTrendMSeason:
            esModelType = ESModelType.kESMTrendMSeason;
            break;
         case kESMTrendASeason:
            esModelType = ESModelType.kESMTrendASeason;
            break;
         default:
            valid = false;
            break;
      }
   
      if (valid) {
         // Season lengths below 1, including 0 and negatives, are treated as 1 before building the
         // spec.
         if (seasonLength < 1) {
            seasonLength = 1;
         }
         ESModelSpec paModelSpec = ESModelSpec.MakeESModelSpec(esModelType, seasonLength);
         if (paModelSpec != null) {
            // An empty parameter vector makes the result series-free (unbound).
            pImp = new TSFESModelProp(paModelSpec, ArrayUtils.ZERO_DOUBLE_ARRAY);
         }
      }
      return pImp;
   }

   
   /**
    * given a model type makes the corresponding model
    * with a season length of 1
    * @param modelType the model type exposed
    * @return the corresponding tsf exponential smoothing model or null in case of error
    */
   public static TSFESModelProp MakeModelProp(TSFModelType modelType) {
      return MakeModelProp(modelType, 1);
   }

   /**
    * 
    * @return the ES model specification of the model properties
    */
   public ESModelSpec GetModelSpec() {
      ESModelSpec pModelSpec = null;
      if (fpCommonModelSpec != null) {
         // Returns a clone so callers cannot alter this object's spec through it; null when empty.
         TSModelSpec pTSModelSpec = fpCommonModelSpec.clone();
         pModelSpec = (ESModelSpec)pTSModelSpec;
      }
      return pModelSpec;
   }

   private static ESForecastState GetESForecastState(TSFModel pModelImp) {
      ESForecastState pESForecastState = null;
      if (pModelImp != null && pModelImp.GetForecastState() instanceof ESForecastState) {
         pESForecastState = (ESForecastState)pModelImp.GetForecastState();
      }
      return pESForecastState;
   }


   /**
    * One-way switch from bound to spec form: clones the shared spec and parameters into owned
    * fields and forgets the model implementation. Does nothing if already in spec form.
    */
   private void ConvertToSpecForm() {
      if (fpModelImp != null) {
         // Assumes the common fields are non-null; every caller checks fpCommonModelSpec first.
         ESModelSpec paModelSpec = fpCommonModelSpec.clone();
         fParmVector = fpCommonParmVector.clone();
         fpModelSpec = paModelSpec;
         fpModelImp = null;
         fpCommonModelSpec = fpModelSpec;
         fpCommonParmVector = fParmVector;
      }
   }


   /**
    * doBind=true allocates a NaN vector sized to the spec when unbound; doBind=false resets to the
    * empty vector. An existing vector is kept as it is.
    */
   private void Bind(boolean doBind) {
      ConvertToSpecForm();
      if (fpModelSpec != null) {
         if (doBind) {
            if (fParmVector.length == 0) {
               fParmVector = ArrayUtils.newArray(fpModelSpec.ParmCount(true), Double.NaN);
               fpCommonParmVector = fParmVector;
            }
         } else if (fParmVector.length != 0) {
            fParmVector = ArrayUtils.ZERO_DOUBLE_ARRAY;
            fpCommonParmVector = fParmVector;
         }
      }
   }
   
   /**
    * The common fields point either at the model implementation's data (bound) or at fpModelSpec
    * and fParmVector (spec form); the getters read only the common fields.
    */
   private TSFModel fpModelImp;
   private ESModelSpec fpModelSpec;
   private double[] fParmVector = ArrayUtils.ZERO_DOUBLE_ARRAY;
   private ESModelSpec fpCommonModelSpec;
   private double[] fpCommonParmVector;
   
}
