/*
 * Finds the component location through the path service, builds a jar-based component provider
 * over it and publishes that provider as three services. The provider is also handed to a listener
 * on the function holder service. When that listener runs, it walks each subdirectory of the
 * location as a module. For each one it reads the functions-provider class names from the manifest
 * through the module's class loader, and adds each function whose name is not yet held. Added
 * functions are remembered in a shared list, so release can withdraw both the services and exactly
 * those functions.
 */
package com.qualara.ae.afcomponentloader;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.FunctionsProvider;
import com.qualara.ae.module.AbstractModule;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.pathservice.PathService;
import com.qualara.analyticframework.api.ComponentProvider;
import com.qualara.analyticframework.api.DirectorProvider;
import com.qualara.analyticframework.api.loader.AFRegistrar;
import com.qualara.analyticframework.api.loader.JarComponentProvider;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.functional.Function0;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.perf.TimeQuantifier;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class AFComponentLoaderModule extends AbstractModule
{
    private static final Logger               log                 = Logger.getLogger(AFComponentLoaderModule.class);
    /**
     * Records only the functions this module added itself. Functions that were already present
     * under the same name never enter it, so release leaves them in place.
     */
    private List<FunctionDef>                 registeredFunctions = new ArrayList<FunctionDef>();

    public ModuleDescriptor getModuleDescriptor()
    {
        return new ModuleDescriptor() {
            public String getModuleName() { return "afcomponentloader"; }

            public String getVendor() { return "IBM"; }

            public String getVersion()  { return "3.1.1.0"; }

            public String getBuild()  { return "41"; }

            public String getCopyright() { return "(c) Copyright IBM Corp. 2013"; }
        };
    }

    @Override
    public void boot()
    {
        // All setup is deferred to this listener because the component location is only known
        // through PathService.
        ServiceRegistrar.get().onService(PathService.class,
            new ServiceRegistrar.ServiceListener() {
                @Override public void available()
                {
                    PathService pathService = (PathService) ServiceRegistrar.get().getService(PathService.class);
                    Path afPath = pathService.getAnalyticFrameworkComponentsPath();
                    if (afPath != null)
                    {
                        final String path = afPath.asString();
                        if (log.isEnabledFor(Level.INFO))
                            log.info("Components location " + path);

                        // This call sits outside the try below, so an exception while building or
                        // refreshing the provider escapes the listener instead of being logged.
                        JarComponentProvider componentProvider = tryLoadComponents(path);
                        try
                        {
                            if (log.isEnabledFor(Level.INFO))
                                log.info("Initialize AE...");

                            // Only registers a listener on FunctionHolder; the function loading
                            // runs inside that listener's callback.
                            loadASLFunctionsFromComponents(path, componentProvider);
                        }
                        catch(Throwable ex)
                        {
                            if (log.isEnabledFor(Level.ERROR))
                                log.error("Fail to initialize AE with AF path: " + path, ex);
                        }

                        //adds the componentProvider to the serviceRegistrar.
                        ServiceRegistrar.get().registerService(ComponentProvider.class, componentProvider);
                        // The provider is registered under all three interfaces even when the try
                        // above logged a failure.
                        ServiceRegistrar.get().registerService(DirectorProvider.class, componentProvider);
                        ServiceRegistrar.get().registerService(AFRegistrar.class, componentProvider);
                    }
                    else
                    {
                        // With no location nothing is registered, and no function loading is set
                        // up.
                        if (log.isEnabledFor(Level.ERROR))
                            log.error("No Analytic-Framework components location. Check 'af.components.path' config property.");
                    }
                }
            }
        );
    }

    private static JarComponentProvider tryLoadComponents(String path)
    {
        // refresh is called before returning, so callers receive a provider that has already been
        // refreshed.
        JarComponentProvider componentProvider = new JarComponentProvider(path);
        componentProvider.refresh();
        return componentProvider;
    }

    private void loadASLFunctionsFromComponents(final String afPath, final JarComponentProvider provider)
    {
        ServiceRegistrar.get().onService(FunctionHolder.class,
            new ServiceRegistrar.ServiceListener() {
                @Override public void available()
                {
                    // Wraps the directory walk so its elapsed time can be reported at debug level
                    // afterwards.
                    TimeQuantifier time = new TimeQuantifier();
                    time.run(new Function0<Void>() {
                        @Override public Void apply()
                        {
                            FunctionHolder fh = (FunctionHolder) ServiceRegistrar.get().getService(FunctionHolder.class);
                            File afPathFile = new File(afPath);

                            if (log.isEnabledFor(Level.INFO))
                                log.info("Try loading ASL functions from components located in " + afPath);

                            // If the path is missing or is a plain file, the walk is skipped and
                            // no functions are loaded.
                            if (afPathFile.exists() && afPathFile.isDirectory())
                            {
                                // get all modules first
                                File[] modules = new File(afPath).listFiles();
                                for (File file : modules)
                                {
                                    // Only subdirectories count as modules. The directory name is
                                    // used as the module id for getting that module's class loader
                                    // from the provider.
                                    if (file.isDirectory())
                                    {
                                        String moduleId = file.getName();
                                        ClassLoader cl = provider.getClassLoaderForModuleId(moduleId);

                                        loadFunctionsFromAF(fh, cl);
                                    }
                                }
                            }
                            return null;
                        }
                    });

                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("Loaded ASL functions from components packages in : " + time.getElapsedTime() + " ms");
                }}
        );
    }

    private void loadFunctionsFromAF(FunctionHolder fh, ClassLoader cl)
    {
        // A null holder means no functions are loaded for this class loader.
        if (fh != null)
        {
            Collection<String> cls = ClassLoadingUtils.getManifestAttribute("ASL-FunctionsProvider-Class", cl);
            // A null attribute skips the module. Otherwise all attribute values are joined with
            // commas, trimmed and split on commas with any surrounding spaces. For example, the
            // values "a.B, c.D" and "e.F" give the names a.B, c.D and e.F, while an empty
            // collection gives no names.
            if (cls != null)
            {
                // Create the ASL Functions from the AF (an attribute may list several classes, as
                // the other manifest attributes do).
                for (String name : cls.isEmpty() ? new String[0] : String.join(",", cls).trim().split("\\s*,\\s*"))
                {
                    // A null result from makeInstance skips that name, and the remaining names are
                    // still tried.
                    FunctionsProvider fb = (FunctionsProvider) ClassLoadingUtils.makeInstance(FunctionsProvider.class, cl, name);
                    if (fb != null)
                    {
                        for (FunctionDef f : fb.getFunctions())
                        {
                            // Lookup is by name, so the first definition registered under a name
                            // wins and later duplicates are dropped without being recorded.
                            boolean hasF = fh.getFunction(f.getName()) != null;
                            if (!hasF)
                            {
                                fh.addFunction(f);
                                registeredFunctions.add(f);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void release()
    {
        // Withdraws the three services published in boot before removing the functions.
        ServiceRegistrar.get().removeService(ComponentProvider.class);
        ServiceRegistrar.get().removeService(DirectorProvider.class);
        ServiceRegistrar.get().removeService(AFRegistrar.class);

        // remove all registered ASL functions
        FunctionHolder service = (FunctionHolder) ServiceRegistrar.get().getServiceOrNull(FunctionHolder.class);
        // The list is cleared only when the holder is still available. Otherwise the remembered
        // functions stay in it.
        if (service != null)
        {
            for (FunctionDef f : registeredFunctions)
                service.removeFunction(f);
            registeredFunctions.clear();
        }
    }
}
