/*
 * Gathers the request executors of each REST API group into one list when the module is built. It
 * then hands that list, and a fixed descriptor, to the framework through the methods it overrides
 * from AbstractRuleDispatcherRegistrationModule and Module. The list is filled only in the
 * constructor, so getRequestExecutors reports what the thirteen groups supplied at construction
 * time.
 */
package com.qualara.ae.restapis;

import com.qualara.ae.module.Module;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.rest.AbstractRuleDispatcherRegistrationModule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.RestExecutors;
import com.qualara.ae.restconsumerapi.RestConsumerExecutors;
import com.qualara.ae.restcontainerapi.RestContainerExecutors;
import com.qualara.ae.restcoordinatesystemapi.RestCoordinateSystemExecutors;
import com.qualara.ae.restdatasourceapi.RestDatasourceApiExecutors;
import com.qualara.ae.restfileapi.RestFileExecutors;
import com.qualara.ae.resthealthapi.RestHealthExecutors;
import com.qualara.ae.restnativefileapi.RestNativeFileExecutors;
import com.qualara.ae.restprojectapi.RestProjectExecutors;
import com.qualara.ae.restprovisionapi.RestProvisionExecutors;
import com.qualara.ae.restsecurityapi.RestSecurityExecutors;
import com.qualara.ae.restservermanagementapi.RestServerManagementExecutors;
import com.qualara.ae.restusermanagementapi.RestUserManagementExecutors;

import java.util.ArrayList;
import java.util.List;

/**
 * This registers executors to handle all REST API operations
 */
public class RestApiModule extends AbstractRuleDispatcherRegistrationModule implements Module {
  
  /**
   * Each module instance gets its own list. The elements keep the order of the addAll calls below,
   * with project executors first and provision executors last.
   */
  private List<RequestExecutor> allExecutors = new ArrayList<RequestExecutor>();
  
  /**
   * addAll copies the element references of each group's list into allExecutors. Later changes to
   * a group's returned list therefore do not reach this module.
   */
  public RestApiModule() {
    /* Consolidate all of the executors created by our different APIs into a single list*/
    allExecutors.addAll(  RestProjectExecutors.getExecutors());
    allExecutors.addAll(  RestSecurityExecutors.getExecutors());
    allExecutors.addAll(  RestNativeFileExecutors.getExecutors());
    allExecutors.addAll(  RestHealthExecutors.getExecutors());
    allExecutors.addAll(  RestFileExecutors.getExecutors());
    allExecutors.addAll(  RestDatasourceApiExecutors.getExecutors());
    allExecutors.addAll(  RestContainerExecutors.getExecutors());
    allExecutors.addAll(  RestConsumerExecutors.getExecutors());
    allExecutors.addAll(  RestExecutors.getExecutors());
    allExecutors.addAll(  RestCoordinateSystemExecutors.getExecutors());
    allExecutors.addAll(  RestServerManagementExecutors.getExecutors());
    allExecutors.addAll(  RestUserManagementExecutors.getExecutors());
    allExecutors.addAll(RestProvisionExecutors.getExecutors());
  }
  
  @Override
  public List<RequestExecutor> getRequestExecutors() {
    // Returns the live list, not a copy, so a caller that adds or removes entries changes what
    // this module reports afterwards.
    return allExecutors;
  }
  
  @Override
  public ModuleDescriptor getModuleDescriptor() {
    // A new anonymous descriptor is built on every call. All of its getters return constant
    // strings, so two calls give equal values but distinct objects.
    return new ModuleDescriptor() {
      @Override
      public String getModuleName() {
        return "restapi";
      }
      
      @Override
      public String getVendor() {
        return "ExampleVendor";
      }
      
      @Override
      public String getVersion() {
        return "3.2.3.0";
      }

      @Override
      public String getBuild() {
        return "4";
      }
      
      @Override
      public String getCopyright() {
        return "(c) Copyright ExampleVendor 2011, 2013";
      }      
    };
  }
}
