package com.qualara.ac.acmapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

/**
 * Resolves mapper, reducer, finalizer and plan implementations by name, so every name used in a
 * plan must be recognised by the factory that builds it.
 */
public interface MapReduceFactory {

  /**
   * Return an instance of a Mapper whose name matches the input name
   * parameter.
   * @param name the name of the Mapper instance to return
   * @return the Mapper object
   */
  Mapper createMapper(String name);
  
  
  /**
   * Return an instance of a Reducer whose name matches the input name
   * parameter.
   * @param name the name of the Reducer instance to return
   * @return the Reducer object
   */
  Reducer createReducer(String name);
  
  
  /**
   * Return an instance of a Finalizer whose name matches the input name
   * parameter.
   * @param name the name of the Finalizer instance to return
   * @return the Finalizer object
   */
  Finalizer createFinalizer(String name);
  
  
  /**
   * Return an instance of ExecutionPlan whose mapper type and reducer type match the input names.
   * @param planName the plan name
   * @param parameters the parameters object to pass into the constructor
   * @param mapperConfiguration the mapper configuration object
   * @param reducerConfiguration the reducer configuration object
   * @return the ExecutionPlan object
   */
  ExecutionPlan createExecutionPlan(String planName, Parameters parameters, ACSerializable mapperConfiguration, ACSerializable reducerConfiguration);
  
}
