/*
 * Plugs map-service metadata support into the shared service registry when the module boots, and
 * withdraws it on release. boot first registers the coordinate-system and transformation-method
 * search services. It then attaches listeners so that, once each service is available, a
 * "geospatial" meta builder, a "coordinateSearch" searcher and a "transformSearch" searcher are
 * registered under those keys. release unregisters the same three keys, and it skips any service
 * the registry does not currently hold. The key strings used in boot and release must stay
 * identical, or release will leave registrations behind.
 */
package com.qualara.ae.esri.metastore;

import com.qualara.ae.esri.metastore.searcher.CoordinateSearcherImpl;
import com.qualara.ae.esri.metastore.searcher.TransMethodSearcherImpl;
import com.qualara.ae.esri.metastore.service.impl.CoordinateSystemSearchServiceImpl;
import com.qualara.ae.esri.metastore.service.impl.TransMethodSearchServiceImpl;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService;
import com.qualara.ae.sharedobjectmodel.services.TransMethodSearchService;
import com.qualara.utilities.services.ServiceRegistrar;

public class EsriMetaStoreModule implements ReleasableModule
{
    /**
     * Fixed identity shared by every instance of the module and returned unchanged by
     * getModuleDescriptor.
     */
    private static final ModuleDescriptor DESCRIPTOR = new ModuleDescriptor() {
        public String getModuleName()
        {
            return "esrimetastore";
        }

        public String getVendor()
        {
            return "ibm";
        }

        public String getVersion()
        {
            return "3.1.1.0";
        }

        public String getBuild()
        {
            return "41";
        }

        public String getCopyright()
        {
            return "(c) Copyright IBM Corp. 2013";
        }
    };

    
    public EsriMetaStoreModule()
    {
    }

    public void boot()
    {
        // Register Coordinate System Search Service & Transformation Method Search Service 
        ServiceRegistrar.get().registerService(CoordinateSystemSearchService.class, new CoordinateSystemSearchServiceImpl());
        ServiceRegistrar.get().registerService(TransMethodSearchService.class, new TransMethodSearchServiceImpl());
        
        // DatabaseMetaService is not registered by this module, so the meta builder is attached
        // from a listener that fetches the service when it reports available, rather than being
        // looked up directly during boot.
        ServiceRegistrar.get().onService(DatabaseMetaService.class, new ServiceRegistrar.ServiceListener() {
            @Override
            public void available() {
                DatabaseMetaService db = (DatabaseMetaService) ServiceRegistrar.get().getService(DatabaseMetaService.class);
                // The "geospatial" key must match the one removed in release. The registered
                // instance is built with the no-arg constructor, and its build method creates a
                // configured instance for each call.
                db.registerMetaBuilder("geospatial", new MapServiceMetaData());
            }
        });
        
        // register the coordinate searcher for Meta retriever
        ServiceRegistrar.get().onService(CoordinateSystemSearchService.class, new ServiceRegistrar.ServiceListener()
        {
            @Override
            public void available()
            {
                // The service is looked up again inside the listener instead of reusing the
                // instance created above, so whichever implementation the registry holds at that
                // moment receives the searcher.
                CoordinateSystemSearchService csSearchService = (CoordinateSystemSearchService) ServiceRegistrar.get().getService(CoordinateSystemSearchService.class);
                csSearchService.registerSearcher("coordinateSearch", new CoordinateSearcherImpl());
            }
        });
        
        // register the transformation method searcher for Meta retriever
        ServiceRegistrar.get().onService(TransMethodSearchService.class, new ServiceRegistrar.ServiceListener()
        {
            @Override
            public void available()
            {
                TransMethodSearchService transMethodService = (TransMethodSearchService) ServiceRegistrar.get().getService(TransMethodSearchService.class);
                transMethodService.registerSearcher("transformSearch", new TransMethodSearcherImpl());
            }
        });

    }

    public ModuleDescriptor getModuleDescriptor()
    {
        return DESCRIPTOR;
    }

    @Override
    public void release() {
        
        // getServiceOrNull is used with a null check so release still completes when a service was
        // never registered or is already gone. Each of the three removals runs independently of
        // the others.
        DatabaseMetaService dbService = (DatabaseMetaService) ServiceRegistrar.get().getServiceOrNull(DatabaseMetaService.class);
        if (dbService != null)
        {       
            dbService.unregisterMetaBuilder("geospatial");
        }
        // Unregister the coordinate System Searcher 
        CoordinateSystemSearchService csSearchService = (CoordinateSystemSearchService) ServiceRegistrar.get().getServiceOrNull(CoordinateSystemSearchService.class);
        if (csSearchService != null)
        {
            csSearchService.unregisterSearcher("coordinateSearch");
        }
        // Unregister the transformation method Searcher
        TransMethodSearchService transMethodService = (TransMethodSearchService) ServiceRegistrar.get().getServiceOrNull(TransMethodSearchService.class);
        if(transMethodService != null)
        {
            transMethodService.unregisterSearcher("transformSearch");
        }
        
        
    }
}
