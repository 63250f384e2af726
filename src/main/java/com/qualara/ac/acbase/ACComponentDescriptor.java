package com.qualara.ac.acbase;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

public class ACComponentDescriptor implements ComponentDescriptor {
    
    private String moduleID;
    private String componentID;
    private String description;
    
    private Parameters parameters;
    
    public ACComponentDescriptor(String moduleID, String componentID,
            String description,
            Parameters parameters) {
        this.moduleID    = moduleID;
        this.componentID = componentID;
        this.description = description;
        
        this.parameters = parameters;
    }
    
    public String getComponentId() {
        return componentID;
    }

    public String getDescription() {
        return description;
    }

    public String getModuleId() {
        return moduleID;
    }

    /**
     * Returns the reference given to the constructor, not a copy.
     */
    public Parameters getSupportedParameters() {
        return parameters;
    }

    public String getVersion() {
        return ACConstants.VERSION;
    }
    
    public String getVendor() {
        return ACConstants.VENDOR;
    }


    public String getCopyright() {
        return ACConstants.COPYRIGHT;
    }

}
