/*
 * Plugs the notification service into the module lifecycle: boot publishes one shared producer
 * under both the producer and registrar service keys and then starts its delivery thread, and
 * release closes that producer before removing both registrations.
 */
package com.qualara.ae.notification;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.notification.impl.NotificationProducerImpl;
import com.qualara.utilities.services.ServiceRegistrar;

public class NotificationModule implements ReleasableModule {
     /**
      * A single instance fills both roles, so consumers added through the registrar receive the
      * events sent through the producer.
      */
     private NotificationProducerImpl producer = new NotificationProducerImpl();
     
    public void boot() {
        ServiceRegistrar.get().registerService(NotificationProducer.class, producer);
        ServiceRegistrar.get().registerService(NotificationRegistrar.class, producer);
        
        // Started only after both registrations, and notify drops events until start sets the
        // running flag.
        producer.start();
    }

    public ModuleDescriptor getModuleDescriptor() {
        return new ModuleDescriptor() {

            public String getModuleName() {
                return "notification";
            }

            public String getVendor() {
                return "IBM";
            }

            public String getVersion() {
                return "3.1.1.0";
            }

            public String getBuild() {
                return "41";
            }
            
            public String getCopyright() {
                return "(c) Copyright IBM Corp. 2011, 2012";
            }

        };
    }

    public void release() {
        producer.close();
        ServiceRegistrar.get().removeService(NotificationProducer.class);
        ServiceRegistrar.get().removeService(NotificationRegistrar.class);
    }
}
