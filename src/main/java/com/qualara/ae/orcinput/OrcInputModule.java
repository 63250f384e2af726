/*
 * Plugs ORC reading into the host at boot by registering three handlers, each inside a listener
 * that runs when the matching service becomes available, so boot does not depend on the order in
 * which services start. The split builder is keyed by the ORCFileLocInfo class name, the data read
 * provider by the name "orc", and the default reader by the ORCFileLocInfo class object. release
 * looks up the services directly and removes the split builder and the provider by the same keys.
 */
package com.qualara.ae.orcinput;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.orchestrator.engine.DefaultInputLocInfoReader;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;
import com.qualara.ae.orcinput.read.OrcDataReadProvider;
import com.qualara.ae.orcinput.read.OrcDefaultDataReadProvider;
import com.qualara.ae.orcinput.split.OrcInputSplitBuilder;
import com.qualara.mapreduce.hadoop.job.HadoopInputSplitBuilderRegistrar;
import com.qualara.utilities.services.ServiceRegistrar;

public class OrcInputModule implements ReleasableModule
{

    public void boot()
    {
        /*
         * Register InputSplitBuilder , make it available.
         */
        ServiceRegistrar.get().onService(HadoopInputSplitBuilderRegistrar.class, new ServiceRegistrar.ServiceListener()
            {
                @Override
                public void available()
                {
                    HadoopInputSplitBuilderRegistrar registrar = (HadoopInputSplitBuilderRegistrar) ServiceRegistrar
                        .get().getService(HadoopInputSplitBuilderRegistrar.class);

                    // This key must match the one release removes; the builder is the shared
                    // default instance that OrcFileParser also uses to compute splits.
                    registrar.register(ORCFileLocInfo.class.getName(), OrcInputSplitBuilder.getDefault());
                }
            });

        /*
         * Register the ORC DataReadProvider under the name "orc".
         */
        ServiceRegistrar.get().onService(DataReadProviderService.class, new ServiceRegistrar.ServiceListener()
            {
                @Override
                public void available()
                {
                    DataReadProviderService providerService = (DataReadProviderService) ServiceRegistrar.get()
                        .getService(DataReadProviderService.class);
                    // "orc" is the key the provider is registered under and the key release
                    // removes; a new provider object is created each time this callback runs.
                    providerService.registerProvider(new OrcDataReadProvider(), "orc");
                }
            });

        /*
         * Register the default ORC reader for ORCFileLocInfo.
         */
        ServiceRegistrar.get().onService(DefaultInputLocInfoReader.class, new ServiceRegistrar.ServiceListener()
            {
                @Override
                public void available()
                {
                    DefaultInputLocInfoReader defaultRegistry = (DefaultInputLocInfoReader) ServiceRegistrar.get()
                        .getService(DefaultInputLocInfoReader.class);
                    // Keyed by the class object, unlike the split builder, which is keyed by the
                    // class name string.
                    defaultRegistry.registerDefaultReader(ORCFileLocInfo.class, new OrcDefaultDataReadProvider());
                }
            });

    }

    /**
     * Builds a new anonymous descriptor on each call. Its module name "orcinput" differs from the
     * module id "orcread" that OrcReadComponentDescriptor reports.
     */
    public ModuleDescriptor getModuleDescriptor()
    {
        ModuleDescriptor descriptor = new ModuleDescriptor()
            {

                @Override
                public String getModuleName()
                {
                    return "orcinput";
                }

                @Override
                public String getVendor()
                {
                    return "Example Corp";
                }

                @Override
                public String getVersion()
                {
                    return "3.2.3.0";
                }

                @Override
                public String getBuild()
                {
                    return "4";
                }

                @Override
                public String getCopyright()
                {
                    return "(c) Copyright Example Corp. 2012";
                }

            };

        return descriptor;
    }

    /**
     * Unlike boot, this uses no listeners: both services must already be registered when it is
     * called, because the looked-up registrar and provider service are used straight away.
     */
    public void release()
    {

        /*
         * UnRegister/Remove/Delete InputSplitBuilder. No longer available.
         */
        HadoopInputSplitBuilderRegistrar registrar = (HadoopInputSplitBuilderRegistrar) ServiceRegistrar
            .get().getService(HadoopInputSplitBuilderRegistrar.class);
        registrar.remove(ORCFileLocInfo.class.getName());

        /*
         * UnRegister/Remove/Delete ORC DataReadProvider. No longer available.
         */
        DataReadProviderService providerService = (DataReadProviderService) ServiceRegistrar.get()
            .getService(DataReadProviderService.class);
        providerService.removeProvider("orc");

    }

}
