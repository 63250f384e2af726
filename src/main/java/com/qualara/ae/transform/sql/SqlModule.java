/*
 * Plugs SQL support into the engine by registering handlers with services obtained from
 * ServiceRegistrar and removing most of them again in release. boot attaches listeners to four
 * services, so each registration runs whenever its service becomes available, and registers a
 * notification consumer directly. The metadata builder calls computeMeta, which checks that the
 * database can be reached and returns one lazily listed Database entry. The fields myBuilders and
 * myRunnerBuilder are shared between boot and release, and release unregisters exactly those
 * instances. release uses null-tolerant lookups, so it can run after the services it touches have
 * stopped.
 */
package com.qualara.ae.transform.sql;

import com.qualara.ae.helpers.db.ConnectionFactory;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.notification.NotificationRegistrar;
import com.qualara.ae.orchestrator.engine.DefaultInputLocInfoReader;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService.Database;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService.MetaBuilder;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService.Table;
import com.qualara.ae.sql.function.SqlFunctionRegistrar;
import com.qualara.ae.transform.sql.impl.SqlAggregate;
import com.qualara.ae.transform.sql.impl.SqlDeriveField;
import com.qualara.ae.transform.sql.impl.SqlDistinct;
import com.qualara.ae.transform.sql.impl.SqlFilterFields;
import com.qualara.ae.transform.sql.impl.SqlFilterRecords;
import com.qualara.ae.transform.sql.impl.SqlJoin;
import com.qualara.ae.transform.sql.impl.SqlRead;
import com.qualara.ae.transform.sql.impl.SqlReclassifyField;
import com.qualara.ae.transform.sql.impl.SqlSampling;
import com.qualara.ae.transform.sql.impl.SqlSort;
import com.qualara.ae.transform.sql.impl.SqlUnion;
import com.qualara.ae.transform.sql.impl.SqlUpdateDataModel;
import com.qualara.ae.transform.sql.impl.SqlWrite;
import com.qualara.ae.transform.sql.reader.DatabaseDataReadProvider;
import com.qualara.ae.transform.sql.reader.DatabaseDefaultDataReadProvider;
import com.qualara.ae.transform.sql.reader.SqlLocInfo;
import com.qualara.ae.transform.sql.utils.PbNotificationHandler;
import com.qualara.pushback.PushBackGeneratorBuilder;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.pushback.PushBackRunner;
import com.qualara.pushback.PushBackRunnerBuilder;
import com.qualara.pushback.PushBackRunnerDescriptor;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.services.ServiceRegistrar.ServiceListener;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Module entry point whose boot and release are expected to be called as a pair on the same
 * instance, since release relies on the objects created for boot.
 */
public class SqlModule implements ReleasableModule {
    /**
     * Static, so every SqlModule instance and every runner builder hands out this one descriptor
     * object.
     */
    private static final SqlDescriptor SQL_DESCRIPTOR = new SqlDescriptor();

    /**
     * The same instances are registered in boot and unregistered in release, so this array must
     * not be rebuilt between the two calls.
     */
    private PushBackGeneratorBuilder myBuilders[] = { new SqlAggregate(), new SqlDeriveField(),
            new SqlFilterFields(), new SqlFilterRecords(), new SqlJoin(), new SqlRead(), new SqlSort(), new SqlUnion(),
            new SqlWrite(), new SqlReclassifyField(), new SqlUpdateDataModel(), new SqlSampling(), new SqlDistinct()};

    /**
     * Each build call creates a fresh SqlRunner, while getDescriptor always returns the shared
     * static descriptor; this exact builder object is what release passes to
     * unregisterPushBackRunner.
     */
    private PushBackRunnerBuilder myRunnerBuilder = new PushBackRunnerBuilder() {

        @Override
        public PushBackRunnerDescriptor getDescriptor() {
            return SQL_DESCRIPTOR;
        }

        @Override
        public PushBackRunner build() {
            return new SqlRunner();
        }
    };

    /**
     * Only the notification consumer is registered outside a listener, so NotificationRegistrar is
     * looked up at the moment boot runs rather than when it becomes available.
     */
    @Override
    public void boot() {
        // Each listener runs once its service becomes available, so registration does not depend
        // on the order in which services start.
        ServiceRegistrar.get().onService(DatabaseMetaService.class, new ServiceListener() {
            @Override
            public void available() {
                // The service is fetched inside available rather than at boot, because before this
                // callback it may not be registered yet.
                DatabaseMetaService db = ServiceRegistrar.get().getService(DatabaseMetaService.class);
                // The key "sql" is the same key release passes to unregisterMetaBuilder.
                db.registerMetaBuilder("sql", new MetaBuilder() {
                    @Override
                    public Collection<Database> build(Map<String, String> props, User user) {
                        // The user argument is ignored; the result depends only on the connection
                        // properties.
                        return computeMeta(props);
                    }

                    // Always reports configured; whether a connection works only shows when build
                    // is called.
                    public boolean isConfigured(Map<String, String> props) {
                        return true;
                    }
                });
            }
        });
        
        ServiceRegistrar.get().onService(PushBackRegistrar.class, new ServiceListener() {
            @Override
            public void available() {
                PushBackRegistrar reg = ServiceRegistrar.get().getService(PushBackRegistrar.class);
                // Registers all thirteen generator instances from the field, in array order.
                for (int i = 0; i < myBuilders.length; ++i) {
                    reg.registerPushBackGenerator(myBuilders[i]);
                }

                // The function registrar is published only after the runner, so it exists only
                // once PushBackRegistrar is available.
                reg.registerPushBackRunner(myRunnerBuilder);
                //Register functions
                SqlFunctionRegistrar functionResistrar = new SqlFunctionRegistrar();
                // A new SqlFunctionRegistrar is created each time this listener fires; release
                // removes it by its class.
                ServiceRegistrar.get().registerService(SqlFunctionRegistrar.class, functionResistrar);

            }
        });
        ServiceRegistrar.get().onService(DataReadProviderService.class, new ServiceListener() {
            @Override
            public void available() {
                DataReadProviderService readService = ServiceRegistrar.get().getService(DataReadProviderService.class);
                // The name "sql" matches the removeProvider call in release.
                readService.registerProvider(new DatabaseDataReadProvider(), "sql");
            }
        });
        ServiceRegistrar.get().onService(DefaultInputLocInfoReader.class, new ServiceListener() {
            @Override
            public void available() {
                DefaultInputLocInfoReader defaultInputReader = ServiceRegistrar.get().getService(DefaultInputLocInfoReader.class);
                // Keyed by the SqlLocInfo class, so inputs described by that location type fall
                // back to the database default reader.
                defaultInputReader.registerDefaultReader(SqlLocInfo.class, new DatabaseDefaultDataReadProvider());
            }
        });
        ((NotificationRegistrar)ServiceRegistrar.get().getService(NotificationRegistrar.class)).registerConsumer(new PbNotificationHandler());
    }

    /**
     * Builds a new anonymous descriptor on every call; all five values are fixed strings.
     */
    @Override
    public ModuleDescriptor getModuleDescriptor() {
        return new ModuleDescriptor() {
            @Override
            public String getModuleName() {
                return "sqltransformationenv";
            }

            @Override
            public String getVendor() {
                return "Examplesoft";
            }

            @Override
            public String getVersion() {
                return "3.1.1.0";
            }

            @Override
            public String getBuild() {
                return "41";
            }

            @Override
            public String getCopyright() {
                return "(c) Copyright Examplesoft 2012";
            }
        };
    }

    /**
     * Opens a connection only to check that the database can be reached. The tables are listed
     * lazily, on a connection obtained when they are requested.
     */
    private Collection<Database> computeMeta(Map<String, String> props) {
        // Holds at most one Database; if getConnection throws, the exception leaves the method and
        // no list is returned.
        List<Database> l = new ArrayList<Database>();
        // Final because the anonymous getTables captures it; the same factory supplies both the
        // reachability check and each later table listing.
        final ConnectionFactory fac = ConnectionFactory.getConnectionFactory(props);
        Connection conn = null;
        try {
            // If this throws, conn stays null and the finally block skips release.
            conn = fac.getConnection();
            l.add(new Database() {

                @Override
                public Map<String, String> getProperties() {
                    // The database entry itself carries no properties, so an empty map with zero
                    // capacity is returned each time.
                    return new HashMap<String, String>(0);
                }

                @Override
                public Collection<Table> getTables() {
                    Connection tablesConn = null;
                    try {
                        // Every call to getTables opens and releases its own connection, so
                        // calling it twice queries the driver twice.
                        tablesConn = fac.getConnection();
                        DatabaseMetaData dbm = tablesConn.getMetaData();
                        List<Table> l = new ArrayList<Table>();
                        // Null patterns request all catalogs, schemas, tables and types. Columns 2
                        // to 4 are the schema, table name and table type.
                        ResultSet rs = dbm.getTables(null, null, null, null);
                        // Each row of the metadata result becomes one Table; an empty result
                        // yields an empty list.
                        while (rs.next()) {
                            // one Table entry per result row
                            final Map<String, String> props = new HashMap<String, String>();
                            // Drivers without schemas may return null here; null is kept as is.
                            String schema = rs.getString(2);
                            // Trimming removes padding some drivers add, for example " sales "
                            // becomes "sales".
                            props.put("schema", schema == null ? null : schema.trim());
                            // Table name and type are trimmed the same way, so "ORDERS  " is
                            // stored as "ORDERS".
                            props.put("table", rs.getString(3).trim());
                            props.put("type", rs.getString(4).trim());
                            // props is a new final map per row, so each Table returns its own map
                            // rather than one shared by all rows.
                            l.add(new Table() {

                                @Override
                                public Map<String, String> getProperties() {
                                    return props;
                                }

                            });
                        }
                        return l;
                    }
                    catch (SQLException e) {
                        // SQLException is wrapped because getTables cannot declare checked
                        // exceptions.
                        throw new RuntimeException(e);
                    }
                    finally {
                        if (tablesConn != null) {
                            // Runs on success and on failure, so the listing connection is
                            // returned to the factory even when reading rows throws.
                            fac.release(tablesConn);
                        }
                    }

                }
            });

            // The finally block still runs after this return, so the check connection is released
            // before the caller receives the list.
            return l;
        }
        finally {
            if (conn != null) {
                // getTables obtains its own connection.
                fac.release(conn);
            }
        }
    }

    /**
     * Undoes boot in this order: read provider, function registrar, generators and runner, then
     * the metadata builder.
     */
    @Override
    public void release() {
        // getServiceOrNull is used so that release still works when a service has already gone.
        DataReadProviderService readService = (DataReadProviderService) ServiceRegistrar.get()
                .getServiceOrNull(DataReadProviderService.class);
        if (readService != null) {
            // Removes by the same "sql" name used in boot.
            readService.removeProvider("sql");
        }
        // The function registrar is removed without a null check, unlike the other services.
        ServiceRegistrar.get().removeService(SqlFunctionRegistrar.class);
        PushBackRegistrar service = (PushBackRegistrar) ServiceRegistrar.get().getServiceOrNull(
                PushBackRegistrar.class);
        if (service != null) {
            for (int i = 0; i < myBuilders.length; ++i) {
                // Unregisters the very instances registered in boot, which is why myBuilders must
                // not be replaced between the two calls.
                service.unregisterPushBackGenerator(myBuilders[i]);
            }
            // Passes the same runner builder object that boot registered.
            service.unregisterPushBackRunner(myRunnerBuilder);
        }
        DatabaseMetaService dbService = (DatabaseMetaService) ServiceRegistrar.get().getServiceOrNull(
                DatabaseMetaService.class);
        if (dbService != null) {
            // Removes the builder registered under "sql", after which DatabaseMetaService no
            // longer builds metadata for that key.
            dbService.unregisterMetaBuilder("sql");
        }
    }
}
