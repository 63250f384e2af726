package com.qualara.ae.monitoring.health;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.management.MBeanServerConnection;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Component that is responsible for monitoring health status of IBM SPSS Analytic Services services
 * To have a service health properly reported by the <code>ServiceHealthMonitor</code> a component should be registered as an
 * MBean with object name in the following format: <code>com.ibm.spss.as.monitoring:type=HealthStatus,service=$SERVICE_NAME,component=$COMPONENT_NAME</code> where
 * <code>$SERVICE_NAME</code> is the name of the registering service and <code>$COMPONENT_NAME</code> the name of its component.
 * The MBean has to expose an <code>Available</code> attribute and a <code>reportError</code> operation taking a locale string.
 */
public final class ServiceHealthMonitor {
    /**
     * Shared instance; the class keeps no per-call state, so concurrent callers are independent.
     */
    private static final ServiceHealthMonitor THIS = new ServiceHealthMonitor();
    /**
     * Pattern name with a wildcard, matching every HealthStatus bean whatever its other key
     * properties are.
     */
    private static ObjectName OBJECT_NAME;

    private static final Logger log = Logger.getLogger(ServiceHealthMonitor.class);

    static {
        try {
            // If this fails the field stays null, and queryMBeans with a null name returns every
            // registered bean; those without service and component keys are then skipped.
            OBJECT_NAME = new ObjectName("com.ibm.spss.as.monitoring:type=HealthStatus,*");
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(e);
            }
        }
    }

    private static final String SERVICE = "service";
    private static final String COMPONENT = "component";
    private static final String AVAILABLE = "Available";
    private static final String REPORT_ERROR = "reportError";

    private ServiceHealthMonitor() {
    }

    /**
     * @return singleton instance of {@link ServiceHealthMonitor}
     */
    public static ServiceHealthMonitor get() {
        return THIS;
    }

    /**
     * Reads current service health from the mBean server
     * @param connection mBean server to be used
     * @param locale locale of the current logged in user (to provide localized error)
     * @return list of available services with their health. Each service delegates further to its components. Each component holds availability status and an
     * error message if failed
     */
    public List<ServiceHealth> getServiceHealth(MBeanServerConnection connection, Locale locale) {
        // A null locale falls back to the JVM default so reportError always receives a locale
        // string.
        if (locale == null) {
            locale = Locale.getDefault();
        }

        final List<ServiceHealth> result = new ArrayList<ServiceHealth>();
        try {
            final Set<ObjectInstance> instances = connection.queryMBeans(OBJECT_NAME, null);

            // TreeMap keeps services, and below them components, sorted by name, so the result
            // order is stable across calls.
            final Map<String, Map<String, ComponentHealth>> services = new TreeMap<String, Map<String, ComponentHealth>>();

            for (final ObjectInstance instance : instances) {
                final ObjectName objectName = instance.getObjectName();
                final String service = objectName.getKeyProperty(SERVICE);
                final String component = objectName.getKeyProperty(COMPONENT);
                // Beans matching the pattern but lacking either key property are ignored rather
                // than reported under a null name.
                if (service != null && component != null) {
                    Map<String, ComponentHealth> components = services.get(service);
                    if (components == null) {
                        components = new TreeMap<String, ComponentHealth>();
                        services.put(service, components);
                    }

                    String error = null;
                    boolean available;
                    // A bean returning null or failing here is reported as unavailable, without
                    // affecting the other beans.
                    try {
                        final Boolean availableAttribute = (Boolean) connection.getAttribute(instance.getObjectName(), AVAILABLE);
                        available = availableAttribute != null && availableAttribute.booleanValue();
                        if (!available) {
                            // The error text is fetched only for unavailable components; available
                            // ones report a null error.
                            error = (String) connection.invoke(instance.getObjectName(), REPORT_ERROR, new Object[] { locale.toString() }, new String[] { String.class.getName() });
                        }
                    } catch (Exception e) {
                        available = false;
                        if (log.isEnabledFor(Level.ERROR)) {
                            log.error("Error on getting health of " + objectName, e);
                        }
                    }
                    final boolean componentAvailable = available;

                    // Copied into a final local so the anonymous ComponentHealth can capture it.
                    final String componentError = error;
                    // A duplicate service and component pair overwrites the earlier entry, keeping
                    // the last bean seen.
                    components.put(component, new ComponentHealth() {

                        @Override
                        public String getName() {
                            return component;
                        }

                        @Override
                        public boolean isAvailable() {
                            return componentAvailable;
                        }

                        @Override
                        public String getError() {
                            return componentError;
                        }
                    });
                }
            }

            for (Map.Entry<String, Map<String, ComponentHealth>> serviceEntry : services.entrySet()) {
                final String serviceName = serviceEntry.getKey();
                final Map<String, ComponentHealth> componentMap = serviceEntry.getValue();

                // Always true, since a service map is created only when a component is added right
                // after it.
                if (componentMap.size() > 0) {
                    result.add(new ServiceHealth() {
                        @Override
                        public Iterator<ComponentHealth> iterator() {
                            return componentMap.values().iterator();
                        }

                        @Override
                        public String getName() {
                            return serviceName;
                        }
                    });
                }
            }
        } catch (Throwable t) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error on getting service health", t);
            }
        }
        return result;
    }
    
    /**
     * Reads current service health from the platform's mBean server (see {@link ManagementFactory#getPlatformMBeanServer()})
     */
    public List<ServiceHealth> getServiceHealth(Locale locale) {
        return getServiceHealth(ManagementFactory.getPlatformMBeanServer(), locale);
    }

}
