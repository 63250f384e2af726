/*
 * Plugs SparkML support into the host platform. It describes the module through an anonymous
 * ModuleDescriptor. On boot, it fetches the AFRegistrar and FunctionHolder services from the
 * ServiceRegistrar and registers one director and one ASL function for each of three operations:
 * build model, apply model and process. Registration happens only in boot, and release does
 * nothing, so nothing registered here is ever removed by this class.
 */
package com.qualara.ac.sparkml;

import com.qualara.ac.sparkml.asl.ApplyModelFunc;
import com.qualara.ac.sparkml.asl.BuildModelFunc;
import com.qualara.ac.sparkml.asl.ProcessFunc;
import com.qualara.ac.sparkml.director.ApplyModelDirector;
import com.qualara.ac.sparkml.director.BuildModelDirector;
import com.qualara.ac.sparkml.director.ProcessDirector;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.module.AbstractModule;
import com.qualara.ae.module.AutoStartAfter;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.sparkmlshell.Constants;
import com.qualara.analyticframework.api.loader.AFRegistrar;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * SparkML module: registers the SparkML directors and ASL functions.
 */
public class SparkMLModule extends AbstractModule implements AutoStartAfter {

    /**
     * ASL names, see {@link Constants}.
     */
    public static interface ASLNames extends Constants {}

    @Override
    public ModuleDescriptor getModuleDescriptor() {
        // A new anonymous descriptor is built on each call and returns constant metadata; its
        // module name "sparkml" is the prefix of the three ASL function names registered in boot.
        return new ModuleDescriptor() {

            @Override
            public String getModuleName() {
                return "sparkml";
            }

            @Override
            public String getVendor() {
                return "Example Corp";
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
                return "(c) Copyright Example Corp. 2013";
            }
        };
    }

    @Override
    public void boot() {
        // register all directors
        AFRegistrar afRegistrar =  (AFRegistrar) ServiceRegistrar.get().getService(AFRegistrar.class);
        // The looked-up service is cast and used without a null check, so boot relies on
        // AFRegistrar being available when it runs.
        afRegistrar.addDirector(new BuildModelDirector());
        afRegistrar.addDirector(new ApplyModelDirector());
        afRegistrar.addDirector(new ProcessDirector());

        // Add ASL Function to Function holder
        FunctionHolder functionHolder = (FunctionHolder) ServiceRegistrar.get().getService(FunctionHolder.class);
        // Each function added here pairs with the director of the same kind added above, because
        // each function's getDirector creates that director type.
        functionHolder.addFunction(new BuildModelFunc());
        functionHolder.addFunction(new ApplyModelFunc());
        functionHolder.addFunction(new ProcessFunc());
    }

    @Override
    public void release() {
    }

    @Override
    public String getProfile() {
        return null;
    }
}
