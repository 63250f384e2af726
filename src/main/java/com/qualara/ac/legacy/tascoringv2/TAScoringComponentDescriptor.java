/*
 * Describes the component to the framework: its fixed identity strings, its supported parameters,
 * and a single model input container with no output containers.
 */
package com.qualara.ac.legacy.tascoringv2;

import com.qualara.ac.afcfbridge.BridgeHelpers;
import com.qualara.ac.afcfbridge.ContainerInfo;
import com.qualara.ac.afcfbridge.ContainersDescriptor;
import com.qualara.ae.componentframework.wrapper.impl.ComponentFrameworkHostingApplication;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance of this class describes a TAScoring component.
 */
class TAScoringComponentDescriptor implements ComponentDescriptor,
    ContainersDescriptor {

  /**
   * Static, so the parameters are built at most once and then shared by every descriptor instance
   * in the class loader.
   */
  private static Parameters params = null;
  /**
   * Read once, when the descriptor is constructed.
   */
  private String cfExtPath = ComponentFrameworkHostingApplication.getExtFolder();

  /**
   * Creates an instance of <code>TAScoringComponentDescriptor</code>.
   */
  public TAScoringComponentDescriptor() {
  }

  @Override
  public String getComponentId() {
    return "tascoringv2";
  }

  @Override
  public String getModuleId() {
    return "cf_tascoringv2";
  }

  @Override
  public String getDescription() {
    return "TA Scoring v2 component";
  }

  @Override
  public String getVendor() {
    return "IBM";
  }

  @Override
  public String getCopyright() {
    return "(c) Copyright IBM Corp. 2012";
  }

  @Override
  public Parameters getSupportedParameters() {
    if (params == null) {
      // Without an extension folder this returns null and caches nothing, so a later call tries
      // the build again.
      if (cfExtPath == null) {
        return null;
      }
      params = BridgeHelpers.makeAFSupportedParameters(this, cfExtPath);
    }
    return params;
  }

  @Override
  public String getVersion() {
    return "0.0.1";
  }

  @Override
  public Iterable<ContainerInfo> getInputContainers() {
    List<ContainerInfo> list = new ArrayList<ContainerInfo>();
    // The id is "spssml", the same container name that the component's model lookup treats
    // specially.
    list.add(new ContainerInfo(TAScoringConstants.SPSSML_ID));
    return list;
  }

  @Override
  public Iterable<ContainerInfo> getOutputContainers() {
    // Returns null rather than an empty list, so callers must handle a null result.
    return null;
  }
}
