/*
 * Describes the component to the host with fixed identity strings, one input container named by
 * TAScoringConstants.SPSSML_ID, and no output containers. The supported parameters are built once
 * from the extension folder and then shared by every instance.
 */
package com.qualara.ac.legacy.tascoring;

import com.qualara.ac.afcfbridge.BridgeHelpers;
import com.qualara.ac.afcfbridge.ContainerInfo;
import com.qualara.ac.afcfbridge.ContainersDescriptor;
import com.qualara.ae.componentframework.wrapper.impl.ComponentFrameworkHostingApplication;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor of TAScoring component
 */
class TAScoringComponentDescriptor implements ComponentDescriptor, ContainersDescriptor {

    /**
     * Static, so it is shared by all instances. It stays null until some instance has an extension
     * folder to build it from.
     */
    private static Parameters params = null;

    private String cfExtPath = ComponentFrameworkHostingApplication.getExtFolder();

    public TAScoringComponentDescriptor() {
    }

    public String getComponentId() {
        return "tascoring";
    }

    public String getModuleId() {
        return "cf_tascoring";
    }

    public String getDescription() {
        return "TA Scoring component";
    }

    public String getVendor() {
        return "IBM";
    }

    public String getCopyright() {
        return "(c) Copyright IBM Corp. 2012";
    }

    public Parameters getSupportedParameters() {

        // When the extension folder is null, this returns null and leaves params unset, so a later
        // call can still build it.
        if (params == null) {
            if (cfExtPath != null) {
                params = BridgeHelpers.makeAFSupportedParameters(this, cfExtPath);
            } else {
                return null;
            }
        }

    	return params;
    }

    public String getVersion() {
    	return "0.0.1";
    }

    public Iterable<ContainerInfo> getInputContainers() {
        List<ContainerInfo> list = new ArrayList<ContainerInfo>();
        // Exactly one input container is declared; its id matches the one the iterator uses when
        // it wraps the model bytes.
        list.add(new ContainerInfo(TAScoringConstants.SPSSML_ID));
        return list;
    }
    
    @Override
    public Iterable<ContainerInfo> getOutputContainers() {
        // Returns null rather than an empty list.
        return null;
    }
}
