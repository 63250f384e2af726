package com.qualara.ac.afcfbridge.parameters;

import com.qualara.ac.afcfbridge.exception.ModuleParametersException;
import com.qualara.ac.afcfbridge.i18n.Messages;
import com.qualara.ac.afcfbridge.module.Attribute;
import com.qualara.ac.afcfbridge.module.Module;
import com.qualara.ac.afcfbridge.module.Property;
import com.qualara.ac.afcfbridge.module.types.EnumerationType;
import com.qualara.ac.afcfbridge.module.types.ParameterType;
import com.qualara.ac.afcfbridge.module.types.StructType;
import com.qualara.ac.afcfbridge.module.types.ValueType;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParamValue;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extension of the Parameters class with data read from a module
 */
public class ModuleParameters extends Parameters {

   /**
    * Constructor
    * @param module the module object
    */
   public ModuleParameters(Module module) {
      // Starts empty; the parameters map is filled from the module's properties right after.
      super(new Parameter[0]); // Filled by initialize()
      initialize(module.getProps(), module.getTypes());
   }

   /**
    * Using the module `props` metadata, create the Parameters data for the newly created Module Parameters object
    * 
    * @param propsMap the set of properties
    * @param typesMap the map of types
    */
   private void initialize(Set<Property> propsMap, Map<String, ParameterType> typesMap) {
      for (Property property : propsMap) {
         // Parameters are keyed by property name, so a later property with the same name replaces
         // an earlier one.
         params.put(property.getName(), new ExpectParam(property.getName(), generateParamValue(property, typesMap),
               true));
      }

   }

   /**
    * Generate the parameter value for the given property
    * 
    * @param property the property
    * @param typesMap the types map of the module
    * @return the created parameter value
    */
   private ExpectParamValue generateParamValue(Property property, Map<String, ParameterType> typesMap) {

      ValueType valueType = property.getValueType();
      ParameterType type = property.getType();
      ExpectParamValue returnValue = null;

      String defaultValue = property.getDefaultValue();
      String minVal = property.getMin();
      String maxVal = property.getMax();
      
      // A value type wins over a named type when both are set.
      if (valueType != null) {
         // valueType attribute is set
         if (property.isList()) {
            // A list holds one template value built from the same default, min and max as a single
            // value.
            returnValue = new ExpectListParam(
                  new ParamValue[] { getSimpleParamValue(valueType, defaultValue, minVal, maxVal) });
         } else {
            returnValue = getSimpleParamValue(valueType, defaultValue, minVal, maxVal);
         }
      } else {
         //No value type, get the parameter type
         if (type == null) {
            // A property with neither a usable value type nor a known type cannot be turned into a
            // parameter.
            throw new ModuleParametersException(new LocMsg(Messages.INVALID_PROPERTY, property));
         } else if (type instanceof EnumerationType) {
            if (property.isList()) {
               throw new ModuleParametersException(new LocMsg(Messages.ENUMERATION_NOT_SUPPORTED));
            }

            // An enumeration becomes a string parameter limited to the enumeration's values.
            returnValue = new ExpectStringParam(defaultValue, ((EnumerationType) type).getValues());
         } else if (type instanceof StructType) {
            if (property.isList()) {
               returnValue = new ExpectListParam(new ParamValue[] { getStructParamValue((StructType) type) });
            } else {
               returnValue = getStructParamValue((StructType) type);
            }
         } else {
            throw new ModuleParametersException(new LocMsg(Messages.UNSUPPORTED_TYPE, type));
         }
      }
      
      return returnValue;
   }

   /**
    * Generate a parameter value for the given struct
    * 
    * @param type the struct type
    * @return the created parameter value
    */
   private ExpectParamValue getStructParamValue(StructType type) {
      List<ExpectParam> params = new ArrayList<ExpectParam>();

      // Each struct attribute becomes a nested required parameter built as a simple value, so
      // attributes cannot themselves be lists or structs.
      for (Attribute attr : type.getAttributes()) {
         params.add(new ExpectParam(attr.getName(), getSimpleParamValue(attr.getType(), attr.getDefaultValue(), 
               attr.getMinValue(), attr.getMaxValue()), true));
      }

      return new ExpectStructParam(params.toArray(new ExpectParam[params.size()]));
   }

   /**
    * Generate a simple parameter value (not a List or Struct)
    * 
    * @param valueType the value type of the parameter
    * @param defaultValue the default value of the parameter
    * @param minVal the minimum value of the parameter
    * @param maxVal the maximum value of the parameter
    * @return the created parameter value
    */
   private ExpectParamValue getSimpleParamValue(ValueType valueType, String defaultValue, final String minVal,
         final String maxVal) {
      
      ExpectParamValue returnValue = null;

      // A null value type throws a NullPointerException at the switch.
      switch (valueType) {
      case BOOLEAN:
         // An empty or missing default gives a null default; any other text that is not "true"
         // gives false.
         returnValue = new ExpectBoolParam(
               defaultValue != null && !defaultValue.isEmpty() ? Boolean.parseBoolean(defaultValue) : null);
         break;
      case INTEGER:
         // A non-numeric default, min or max throws NumberFormatException, for example "1.5" for
         // an integer.
         Long intVal = defaultValue != null && !defaultValue.isEmpty() ? Long.parseLong(defaultValue) : null;
            
         // Need to use custom ExpectIntParam class to set min/max since defaults to null.
         if (minVal != null || maxVal != null) {
            // The anonymous subclass sets the inherited min and max fields in an instance
            // initializer, after the superclass constructor runs.
            returnValue = new ExpectIntParam(intVal){
               {
                  minValue = minVal != null && !minVal.isEmpty() ? Long.parseLong(minVal) : null;
                  maxValue = maxVal != null && !maxVal.isEmpty() ? Long.parseLong(maxVal) : null;
               }
            };
         } else {
            returnValue = new ExpectIntParam(intVal);
         }
         break;
      case DOUBLE:
         Double doubleVal = defaultValue != null && !defaultValue.isEmpty() ? Double.parseDouble(defaultValue) : null;
         
         // Need to use custom ExpectRealParam class to set min/max since defaults to null.
         if (minVal != null || maxVal != null) {
            returnValue = new ExpectRealParam(doubleVal){
               {
                  minValue = minVal != null && !minVal.isEmpty() ? Double.parseDouble(minVal) : null;
                  maxValue = maxVal != null && !maxVal.isEmpty() ? Double.parseDouble(maxVal) : null;
               }
            };
         } else {
            returnValue = new ExpectRealParam(doubleVal);
         }
         break;
      case STRING:
      case FIELD_NAME:
         // No allowed values are given, unlike the enumeration case, which passes its list.
         returnValue = new ExpectStringParam(defaultValue, new String[]{});
         break;
      // Types such as date, time and encrypted strings are rejected here.
      default:
         throw new ModuleParametersException(new LocMsg(Messages.UNSUPPORTED_VALUE_TYPE, valueType));
      }
      return returnValue;
   }

}
