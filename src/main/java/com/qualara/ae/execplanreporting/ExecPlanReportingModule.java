/*
 * Connects one shared execution-plan report to the notification service for the lifetime of this
 * module. On boot, a listener waits for the notification registrar service and then registers the
 * report as a consumer. On release, the same report is unregistered if the registrar can still be
 * found.
 */
package com.qualara.ae.execplanreporting;

import com.qualara.ae.execplanreporting.impl.ExecPlanReport;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.notification.NotificationRegistrar;
import com.qualara.utilities.services.ServiceRegistrar;

public class ExecPlanReportingModule implements ReleasableModule {
    /**
     * The report is held in a field so that release hands the registrar the same object that boot
     * registered.
     */
    private ExecPlanReport myReport = new ExecPlanReport();

    @Override
    public void boot() {
        // Registration is deferred to a listener because the registrar may not be available yet
        // when boot runs.
        ServiceRegistrar.get().onService(NotificationRegistrar.class, new ServiceRegistrar.ServiceListener() {

            @Override
            public void available() {
                ((NotificationRegistrar) ServiceRegistrar.get().getService(NotificationRegistrar.class)).registerConsumer(myReport);
            }
        });
    }

    @Override
    public ModuleDescriptor getModuleDescriptor() {
        return new ModuleDescriptor() {

            @Override
            public String getModuleName() {
                return "execplanreporting";
            }

            @Override
            public String getVendor() {
                return "IBM";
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
                return "(c) Copyright IBM Corp. 2011, 2012";
            }
        };
    }

    @Override
    public void release() {
        // The lookup may return null, so release still completes when the registrar is absent, and
        // then unregistering is skipped.
        NotificationRegistrar myReg = (NotificationRegistrar) ServiceRegistrar.get().getServiceOrNull(NotificationRegistrar.class);
        if (myReg != null) {
            myReg.unregisterConsumer(myReport);
        }
    }
}
