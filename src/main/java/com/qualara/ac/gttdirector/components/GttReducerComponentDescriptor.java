/*
 * Describes the reducer component to the framework: its descriptive text, the parameters it
 * accepts, and the component id "gttreducer" within module "gtt".
 */
package com.qualara.ac.gttdirector.components;

import com.qualara.ae.gtthelpers.GttConstants;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

public class GttReducerComponentDescriptor implements ComponentDescriptor, GttConstants.GttASL {
    
    @Override
    public String getDescription() {
        return "Gtt Mapper Component";
    }

    @Override
    public String getVendor() {
        return "Example Vendor";
    }

    @Override
    public String getCopyright() {
        return "(c) Copyright Example Vendor 2012";
    }

    @Override
    public String getVersion() {
        return "0.0.1";
    }
    
    @Override
    public Parameters getSupportedParameters() {
      // Declares seven parameters. Four of them (inputTaxonomy, outputTaxonomy, edsOutputFields
      // and rankLambdas) pass a third argument of true, while the rest use the two-argument form.
      // edsOutputFields expects a list of strings; gcds, lambdas and rankLambdas expect
      // structures; the others expect strings.
      return new Parameters(
          new ExpectParam("inputTaxonomy", new ExpectStringParam(), true),
          new ExpectParam("outputTaxonomy", new ExpectStringParam(), true),
          new ExpectParam("edsName", new ExpectStringParam()), 
          new ExpectParam("gcds", new ExpectStructParam()),
          new ExpectParam("edsOutputFields", new ExpectListParam(new ExpectStringParam()), true),
          new ExpectParam("lambdas", new ExpectStructParam()),
          new ExpectParam("rankLambdas", new ExpectStructParam(), true));
    }
    
    @Override
    public String getComponentId() {
        return "gttreducer";
    }
    
    @Override
    public String getModuleId() {
        return "gtt";
    }

}
