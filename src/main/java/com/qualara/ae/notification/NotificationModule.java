/*
 * Ties the notification producer to the module lifecycle. boot publishes one producer instance
 * under both the NotificationProducer and NotificationRegistrar services, then starts its delivery
 * thread. release closes the producer and then withdraws both services. getModuleDescriptor
 * returns fixed identifying strings.
 */
package com.qualara.ae.notification;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.notification.impl.NotificationProducerImpl;
import com.qualara.utilities.services.ServiceRegistrar;

public class NotificationModule implements ReleasableModule
{
    /**
     * The same instance backs both services, so consumers registered through the registrar receive
     * events sent through the producer.
     */
    private NotificationProducerImpl producer = new NotificationProducerImpl();
    
    @Override
    public void boot()
    {
        ServiceRegistrar.get().registerService(NotificationProducer.class, producer);
        ServiceRegistrar.get().registerService(NotificationRegistrar.class, producer);
        
        // Started after registration; events notified before this point are dropped.
        producer.start();
    }

    @Override
    public ModuleDescriptor getModuleDescriptor()
    {
        return new ModuleDescriptor() {
            
            @Override
            public String getModuleName()
            {
                return "notification";
            }
            
            @Override
            public String getVendor()
            {
                return "Example Vendor";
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
                return "(c) Copyright Example Vendor 2011, 2012";
            }
        };
    }

    @Override
    public void release()
    {
        producer.close();
        
        ServiceRegistrar.get().removeService(NotificationProducer.class);
        ServiceRegistrar.get().removeService(NotificationRegistrar.class);
    }
}
