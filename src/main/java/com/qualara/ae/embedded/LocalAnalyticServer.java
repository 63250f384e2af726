/*
 * Starts and prepares an in-process analytic server through static methods only. boot(Properties)
 * makes the root path absolute, bootstraps the module system, and creates the ibm/public folder
 * under the root. On the first boot in the JVM it also registers the embedded persistence,
 * history, encryption, project-file and data-source services, seeds the matching consumer, project
 * and principal, and loads MIME type mappings. getAPI and getTAAPI hand out clients bound to the
 * single local user. A failure callback only reaches the bootstrap if it is registered before boot
 * is called.
 */
package com.qualara.ae.embedded;

import com.qualara.ae.boot.Boot;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.local.specs.DataSourceBuilder;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.records.RecordChannelSpec;
import com.qualara.ae.client.meta.records.RecordIteratorSpec;
import com.qualara.ae.embedded.api.EmbeddedClient;
import com.qualara.ae.embedded.api.EmbeddedTaClient;
import com.qualara.ae.embedded.impl.ContextClassLoaderManager;
import com.qualara.ae.embedded.impl.EmbeddedEncryptionProvider;
import com.qualara.ae.embedded.impl.LocalUser;
import com.qualara.ae.embedded.impl.RecordChannelDataReadProvider;
import com.qualara.ae.embedded.impl.persistence.EmbeddedStoreProvider;
import com.qualara.ae.embedded.impl.persistence.RecordChannelDataSource;
import com.qualara.ae.embedded.impl.resolver.EmbeddedProjectResolver;
import com.qualara.ae.embedded.specs.RecordChannelDataSourceInfo;
import com.qualara.ae.encryption.provider.EncryptionProvider;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.historystore.FileSystemHistoryStore;
import com.qualara.ae.localclient.ContentTypeProps;
import com.qualara.ae.orchestrator.history.HistoryStore;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.persistence.ConsumersStore;
import com.qualara.ae.persistence.PrincipalsStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.projectversioning.ProjectFileManipulator;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Local embedded analytic server that is used to execute analytic jobs.
 */
public class LocalAnalyticServer {

    private static final Logger log = Logger.getLogger(LocalAnalyticServer.class);

    /**
     * Resolves paths from the live Config, so results are only meaningful once boot has loaded the
     * configuration.
     */
    public static class AnalyticServerContext {

        public String getContentRootPath() {
            // For example, root.folder.path /data/analytic-root gives /data/analytic-root/ibm, the
            // consumer folder that boot creates.
            return new File(Config.getString("root.folder.path") + "/ibm")
                    .getAbsolutePath();
        }
    }

    /**
     * One shared instance, handed out by getAnalyticServerContext.
     */
    private static AnalyticServerContext CTX = new AnalyticServerContext();

    private LocalAnalyticServer() {

    }

    /**
     * Returns an analytic client
     * 
     * @param locale
     * @return ApiStub
     */
    public static ApiStub getAPI(Locale locale) {
        // A new client on each call, always acting as LocalUser.USER, the principal that init
        // creates; the locale only configures that client.
        return new EmbeddedClient(LocalUser.USER, locale);
    }
    
    /**
     * Returns a text analytic client.
     * 
     * @param locale
     * @return ApiStub
     */
    public static com.qualara.ae.taclient.ApiStub getTAAPI(Locale locale) {
        return new EmbeddedTaClient(LocalUser.USER, locale);
    }

    /**
     * Null until registered; each boot call passes the current value to Boot, so it must be set
     * before booting.
     */
    private static Function1Unit<Set<Boot.ModuleFailure>> failFunc = null;

    public static void
            registerFailedModulesFunction(Function1Unit<Set<Boot.ModuleFailure>> failFunc) {
        LocalAnalyticServer.failFunc = failFunc;
    }

    /**
     * Returns the analytic server context.
     */
    public static AnalyticServerContext getAnalyticServerContext() {
        return CTX;
    }

    /**
     * The manager is closed in finally so it is released even if boot throws. Defaults come from
     * the no-argument DefaultProperties, so spark.conf is not consulted on this path.
     */
    public static void boot() {
        ContextClassLoaderManager mgr = new ContextClassLoaderManager();
        mgr.open();
        try {
            boot(new DefaultProperties());
        }
        finally {
            mgr.close();
        }
    }

    /**
     * Shuts down booted services.
     */
    public static void shutdown() {
        // Leaves booted true, so a later boot bootstraps again but does not re-register services,
        // seed the store or reload MIME types.
        Boot.shutDown(false);
    }

    /**
     * Set to TRUE by the first boot and never reset, which limits the one-time setup below to a
     * single run.
     */
    private static Boolean booted = Boolean.FALSE;

    /**
     * Boots the embedded server with the given configuration.
     * Services, the persistence layer and the content type properties are only initialized on the first call.
     */
    public static void boot(Properties config) {
        if (log.isEnabledFor(Level.INFO)) {
            log.info("LocalAnayticServer boot");
        }

        // Writes back into the caller's Properties object; "analytic-root" run from /home/u
        // becomes /home/u/analytic-root.
        String rootFolderPath = config.getProperty("root.folder.path", "analytic-root");
        config.setProperty("root.folder.path", new File(rootFolderPath).getAbsolutePath());

        // Runs on every boot call, unlike the guarded setup below.
        Boot.bootstrap(new Boot.Setup.Builder()
                .setConfig(config)
                .setFailFunc(failFunc)
                .build());

        // The ibm/public folder matches the consumer "ibm" and project "public" that init creates.
        FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
        fs.createFolder(new Path(Config.getString("root.folder.path"))
                .appendPart("ibm")
                .appendPart("public"), true);
        synchronized (booted) {
            if (!booted) {
                // Must come before init, which fetches the StoreProvider that this call registers.
                registerServices();
                init();
                initializeContentProperties();
            }
            booted = Boolean.TRUE;
        }
    }

    private static void initializeContentProperties() {
        // Skipped if extensions are already present, so mappings given to
        // overrideContentTypeProperties before the first boot are kept.
        if (ContentTypeProps.getExtensions().size() == 0) {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Properties newProps = new Properties();
            InputStream mimeTypeStream = null;
            try {
                // Looked up through the current thread's context class loader, so which jar
                // supplies the file depends on that loader.
                mimeTypeStream = cl
                        .getResourceAsStream("com/qualara/ae/embedded/mimetype.properties");
                newProps.load(mimeTypeStream);
            }
            catch (IOException ioe) {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("Failed to read embedded mimetype.properties.", ioe);
                }
            }
            finally {
                IOUtils.close(new Closeable[] { mimeTypeStream });
            }
            // Still runs after an IOException, with whatever entries were loaded before the
            // failure.
            ContentTypeProps.override(newProps);
        }
    }

    /**
     * Override mimetype properties.
     */
    public static void overrideContentTypeProperties(Properties properties) {
        // Can be called before or after boot; before the first boot it also stops the built-in
        // mimetype.properties from loading.
        ContentTypeProps.override(properties);
    }

    /**
     * Makes the consumer "ibm", its project "public" and the local user in the registered store, as
     * a first boot needs them.
     */
    public static void init() {
        if (log.isEnabledFor(Level.INFO)) {
            log.info("LocalAnayticServer init");
        }

        // Depends on registerServices having put EmbeddedStoreProvider in the registrar.
        StoreProvider store = ServiceRegistrar.get().getService(StoreProvider.class);
        Transaction<Void> tx = store.getTransaction();
        // All three records are created inside one transaction scope.
        tx.run(new TxScope<Void>() {
            @Override
            public Void wrap(Store storage) {
                ConsumersStore consumerStore = storage.getConsumersStore();
                Consumer consumer = new Consumer("ibm");
                consumerStore.createConsumer(consumer);

                ProjectsStore proj_store = storage.getProjectStore();
                Project proj = new Project("public");
                if (log.isEnabledFor(Level.INFO)) {
                    log.info("LocalAnayticServer createProject public");
                }
                proj_store.createProject(proj);

                PrincipalsStore principalStore = storage.getPrincipalStore();

                // Named after LocalUser.USER, the same user that getAPI and getTAAPI clients act
                // as.
                principalStore.createPrincipal(new Principal(LocalUser.USER.getName(),
                        Principal.Type.USER));

                return null;
            }
        });
    }

    /**
     * Also registers RecordChannelDataReadProvider under the name "recordChannel" with the
     * DataReadProviderService, which must already exist from the bootstrap.
     */
    private static void registerServices() {

        // One EmbeddedProjectResolver instance serves both interfaces, so resolving and
        // manipulating project files share its state.
        ProjectFileManipulator projectManipulator = new EmbeddedProjectResolver();
        ServiceRegistrar.get().registerService(ProjectFileResolver.class,
                projectManipulator);
        ServiceRegistrar.get().registerService(ProjectFileManipulator.class,
                projectManipulator);

        ServiceRegistrar.get().registerService(StoreProvider.class,
                new EmbeddedStoreProvider());

        ServiceRegistrar.get().registerService(HistoryStore.class,
                new FileSystemHistoryStore());

        ServiceRegistrar.get().registerService(EncryptionProvider.class,
                new EmbeddedEncryptionProvider());

        ((DataReadProviderService) (ServiceRegistrar.get()
                .getService(DataReadProviderService.class))).registerProvider(
                        new RecordChannelDataReadProvider(), "recordChannel");

        // RecordChannelDataSourceInfo becomes a RecordChannelDataSource that reads records through
        // an adapter; any other info becomes a plain DataSource. Both get the same metadata.
        ServiceRegistrar.get()
                .registerService(DataSourceBuilder.class, new DataSourceBuilder() {
                    public DataSource build(final DataSourceInfo dsInfo, User user) {
                        DataSource ds = null;
                        if (dsInfo instanceof RecordChannelDataSourceInfo) {
                            final RecordChannelDataSourceInfo r = (RecordChannelDataSourceInfo) dsInfo;
                            final RecordChannelSpec rCh = r.getRecordChannel();
                            // Adapts the client-side RecordChannelSpec to the framework's
                            // RecordChannel; the channel name is the data source name.
                            ds = new RecordChannelDataSource(dsInfo.getDsName(),
                                    new RecordChannel() {

                                        public String getName() {
                                            return r.getDsName();
                                        }

                                        // Each call builds a new iterator whose field asks the
                                        // spec for a fresh RecordIteratorSpec, so separate reads
                                        // do not share a position.
                                        public RecordIterator getRecordIterator() {
                                            return new RecordIterator() {
                                                RecordIteratorSpec it = rCh
                                                        .getRecordIterator();

                                                public boolean hasNext() {
                                                    return it.hasNext();
                                                }

                                                @Override
                                                public Record next() {
                                                    return it.next();
                                                }

                                                public float getProgress() {
                                                    return it.getProgress();
                                                }

                                            };
                                        }

                                        @Override
                                        public DataModel getDataModel() {
                                            return rCh.getDataModel();
                                        }
                                    });
                        }
                        else {
                            ds = new DataSource(dsInfo.getDsName());
                        }
                        // Creation and modification come from two separate clock reads and may
                        // differ by a millisecond; both are attributed to the given user.
                        return ds.setDescription(dsInfo.getDsDescription())
                                .setType(dsInfo.getDsType().toString())
                                .setDataModelPath(dsInfo.getDataModel())
                                .setPublic(dsInfo.isPublic())
                                .setCreationDate(System.currentTimeMillis())
                                .setCreatedBy(user.getName())
                                .setModifiedDate(System.currentTimeMillis())
                                .setModifiedBy(user.getName());
                    }
                });

    }
}
