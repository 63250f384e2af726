/*
 * Describes the PMML merger component to the framework with fixed identity strings and declares no
 * supported parameters.
 */
package com.qualara.ac.pmmlmerger;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

public class PMMLMergerComponentDescriptor implements ComponentDescriptor {
  public String getComponentId() {
    return "pmmlmerger";
  }

  public String getModuleId() {
    return "pmmlmerger";
  }

  public String getDescription() {
    return "pmmlmerger engine";
  }

  public String getVendor() {
    return "IBM";
  }

  public String getCopyright() {
    return "(c) Copyright IBM Corp. 2013";
  }

  public String getVersion() {
    return "9.0.0.0";
  }

  /**
   * Returns null in place of a parameter set; PMMLMergerComponent.init does not read its
   * parameters.
   */
  public Parameters getSupportedParameters() {
    return null;
  }
}
