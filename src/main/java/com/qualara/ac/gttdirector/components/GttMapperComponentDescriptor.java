package com.qualara.ac.gttdirector.components;

import com.qualara.ae.gtthelpers.GttConstants;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

/**
 * Describes the capabilities of this component.
 */
public class GttMapperComponentDescriptor implements ComponentDescriptor, GttConstants.GttASL {
    /**
     * Returns a human-readable description of the component
     * 
     * @return a human-readable description of the component
     */
    @Override
    public String getDescription() {
        return "Gtt Mapper Component";
    }

    /**
     * Returns the vendor of the component
     * 
     * @return vendor
     */
    @Override
    public String getVendor() {
        return "Acme Analytics";
    }

    /**
     * Returns the copy right statement
     * 
     * @return copy right statement
     */
    @Override
    public String getCopyright() {
        return "(c) Copyright Acme Analytics 2012";
    }

    /**
     * Returns component version
     * 
     * @return component version
     */
    @Override
    public String getVersion() {
        return "0.0.1";
    }

    /**
     * Returns a Parameters object that defines parameters supported (or required) by the component
     * 
     * @return a Parameters object
     */
    @Override
    public Parameters getSupportedParameters() {
        // Flags marked true are optional, so "edsOutputFields" and "rankLambdas" may be absent.
        // The rest are required.
        return new Parameters(
                new ExpectParam("edsName", new ExpectStringParam()),
                new ExpectParam("gcds", new ExpectStructParam()),
                new ExpectParam("edsOutputFields", new ExpectListParam(new ExpectStringParam()), true),
                new ExpectParam("lambdas", new ExpectStructParam()),
                new ExpectParam("rankLambdas", new ExpectStructParam(), true));
    }

    /**
     * Returns the component's ID. The combination of moduleId and componentId identifies the component.
     * 
     * @return the ID of the component
     */
    @Override
    public String getComponentId() {
        // Together with the module ID, identifies this component, so changing either breaks
        // lookups that use the old ID.
        return "gttmapper";
    }

    /**
     * Returns the ID of the module the component belongs to.
     * 
     * @return the module ID
     */
    @Override
    public String getModuleId() {
        return "gtt";
    }

}
