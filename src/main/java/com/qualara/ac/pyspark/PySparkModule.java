/*
 * Module entry point for the PySpark extension. boot looks up two services from the global service
 * registrar. It registers the data model builder component and one director per action with the
 * analytic framework registrar. It then adds the matching ASL functions to the function holder, so
 * pyspark:applymodel, pyspark:buildmodel, pyspark:process and a read function can compile into
 * those directors. The module also describes itself and does nothing on release.
 */
package com.qualara.ac.pyspark;

import com.qualara.ac.pyspark.asl.PyApplyModelFunc;
import com.qualara.ac.pyspark.asl.PyBuildModelFunc;
import com.qualara.ac.pyspark.asl.PyProcessFunc;
import com.qualara.ac.pyspark.asl.PyReadFunc;
import com.qualara.ac.pyspark.component.PySparkDataModelBuilder;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.module.AbstractModule;
import com.qualara.ae.module.AutoStartAfter;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.analyticframework.api.loader.AFRegistrar;
import com.qualara.utilities.services.ServiceRegistrar;

public class PySparkModule extends AbstractModule implements AutoStartAfter {

    /**
     * {@inheritDoc}
     */
    @Override
    public ModuleDescriptor getModuleDescriptor() {
        return new ModuleDescriptor() {
            @Override
            public String getModuleName() {
                return "pyspark";
            }

            @Override
            public String getVendor() {
                return "Example Vendor";
            }

            @Override
            public String getVersion() {
                return "1.0.0";
            }

            @Override
            public String getBuild() {
                return "000";
            }

            @Override
            public String getCopyright() {
                return "(c) Copyright Example Vendor 2013";
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void boot() {
        // The registrar is fetched and cast without a null check, so boot expects the service to
        // be registered before this module starts.
        AFRegistrar afRegistrar = (AFRegistrar)ServiceRegistrar.get().getService(AFRegistrar.class);

        // PyFunc builds a stream component with module id pyspark when only the data model is
        // requested, which is the same id the directors report.
        afRegistrar.addComponent(new PySparkDataModelBuilder());
        afRegistrar.addDirector(new ApplyModelDirector());
        afRegistrar.addDirector(new BuildModelDirector());
        afRegistrar.addDirector(new ProcessDirector());
        afRegistrar.addDirector(new ReadDirector());

        //Add ASL extensions
        FunctionHolder fh = (FunctionHolder)ServiceRegistrar.get().getService(FunctionHolder.class);
        // Each function creates a new director instance per invocation through getDirector, so the
        // instances registered above are not the ones executed from ASL.
        fh.addFunction(new PyApplyModelFunc());
        fh.addFunction(new PyBuildModelFunc());
        fh.addFunction(new PyProcessFunc());
        fh.addFunction(new PyReadFunc());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release() {
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public String getProfile() {
        // Returns null, so no profile is reported for this module.
        return null;
    }
}
