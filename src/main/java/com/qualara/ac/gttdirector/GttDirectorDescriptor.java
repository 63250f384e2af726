package com.qualara.ac.gttdirector;

import com.qualara.ae.gtthelpers.GttConstants;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;

public class GttDirectorDescriptor implements DirectorDescriptor, GttConstants.GttASL {
    public String getDescription() {
        return "GTT Director";
    }

    public String getVendor() {
        return "IBM";
    }

    public String getCopyright() {
        return "(c) Copyright IBM Corp. 2012";
    }

    public String getVersion() {
        return "1.0.0.0";
    }

    public Parameters getSupportedParameters() {
        // Declares seven parameters; the third ExpectParam argument, set to true, is given to
        // every entry except edsName and gcds, which name the data set and supply the gcds map
        // used for field info.
        return new Parameters(new Parameter[]{
            new ExpectParam("inputTaxonomy", new ExpectStringParam(), true),
            new ExpectParam("outputTaxonomy", new ExpectStringParam(), true),
            new ExpectParam("edsName", new ExpectStringParam()),
            new ExpectParam("gcds", new ExpectStructParam(new Parameter[0])),
            new ExpectParam("edsOutputFields", new ExpectListParam(new ParamValue[]{new ExpectStringParam()}), true),
            new ExpectParam("lambdas", new ExpectStructParam(new Parameter[0]), true),
            new ExpectParam("rankLambdas", new ExpectStructParam(new Parameter[0]), true)
        });
    }

    public String getDirectorId() {
        // Together with the module id below this identifies the director; the plan's mapper and
        // reducer components use the same "gtt" module id.
        return "director";
    }

    public String getModuleId() {
        return "gtt";
    }
}
