package com.qualara.ac.acbase;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;

public class ACDirectorDescriptor implements DirectorDescriptor {
    
    private String moduleID;
    private String directorID;
    private String description;
    private Parameters parameters;

    public ACDirectorDescriptor(String moduleID, String directorID, String description, Parameters parameters) {
        this.moduleID = moduleID;
        this.directorID = directorID;
        this.description = description;
        this.parameters = parameters;
    }

    public String getCopyright() {
        return ACConstants.COPYRIGHT;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public Parameters getSupportedParameters() {
        // Returns the reference given to the constructor, not a copy.
        return parameters;
    }

    public String getVendor() {
        return ACConstants.VENDOR;
    }

    public String getVersion() {
        return ACConstants.VERSION;
    }

    @Override
    public String getDirectorId() {
        return this.directorID;
    }

    @Override
    public String getModuleId() {
        return this.moduleID;
    }
}
