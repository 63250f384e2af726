/*
 * Registers a subclass's request executors with the RuleDispatcher service once the service
 * registrar reports it available, and removes them again on release. Registration is deferred
 * through a listener, while release looks the service up without requiring it. getRequestExecutors
 * is called separately in each phase, so it must return the same executors both times for removal
 * to undo registration.
 */
package com.qualara.ae.rest;

import com.qualara.ae.module.AbstractModule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.List;

/**
 * Abstract module that registers its request executors with the RuleDispatcher service
 */
public abstract class AbstractRuleDispatcherRegistrationModule extends AbstractModule {

    /**
     * Called once when the dispatcher becomes available and again in release.
     */
    public abstract List<RequestExecutor> getRequestExecutors();

    @Override
    public void boot() {
        // Executors are added inside the listener callback rather than here, so registration
        // depends on the registrar signalling availability.
        ServiceRegistrar.get().onService(RuleDispatcher.class, new ServiceRegistrar.ServiceListener() {
            @Override
            public void available() {
                RuleDispatcher service = (RuleDispatcher) ServiceRegistrar.get()
                        .getService(RuleDispatcher.class);
                for (RequestExecutor executor : getRequestExecutors()) {
                    service.addExecutors(executor);
                }
            }
        });
    }

    @Override
    public void release() {
        // getServiceOrNull lets release run even when no dispatcher was ever available, in which
        // case nothing is removed.
        RuleDispatcher service = (RuleDispatcher) ServiceRegistrar.get()
                .getServiceOrNull(RuleDispatcher.class);
        if (service != null) {
            for (RequestExecutor executor : getRequestExecutors()) {
                service.removeExecutors(executor);
            }
        }
    }
}
