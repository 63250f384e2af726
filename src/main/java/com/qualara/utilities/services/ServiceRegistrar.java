package com.qualara.utilities.services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The process-wide registry of services, one instance per service class. Modules register their
 * services at start and remove them at release; others look them up by class, or ask to be told
 * once a service is there.
 */
public class ServiceRegistrar {

  private static final Logger log = Logger.getLogger(ServiceRegistrar.class);

  private static final ServiceRegistrar THIS = new ServiceRegistrar();

  /** Told once the service it waits for is registered. */
  public interface ServiceListener {

    /**
     * Called at most once per onService call, and never while the registrar's lock is held.
     */
    void available();
  }

  private final Map<Class<?>, Object> services = new LinkedHashMap<Class<?>, Object>();

  private final Map<Class<?>, List<ServiceListener>> listeners =
      new HashMap<Class<?>, List<ServiceListener>>();

  private ServiceRegistrar() {
  }

  public static ServiceRegistrar get() {
    return THIS;
  }

  /**
   * Registers service under clazz, replacing any earlier one, then tells the listeners waiting for
   * it.
   */
  public <T> void registerService(Class<T> clazz, T service) {
    final List<ServiceListener> waiting;
    synchronized (this) {
      services.put(clazz, service);
      // Removing the list under the lock gives the waiting listeners to this registration alone;
      // they are called after the lock is released, so a listener may use the registrar again.
      waiting = listeners.remove(clazz);
    }
    if (log.isEnabledFor(Level.DEBUG)) {
      log.debug("Registered service " + clazz.getName());
    }
    if (waiting != null) {
      for (final ServiceListener l : waiting) {
        l.available();
      }
    }
  }

  /** Registers service only if no service is registered under clazz yet. */
  public <T> void registerServiceIfMissing(Class<T> clazz, T service) {
    synchronized (this) {
      if (services.containsKey(clazz)) {
        return;
      }
    }
    registerService(clazz, service);
  }

  /** Removes and returns the service registered under clazz, null if there is none. */
  public synchronized <T> T removeService(Class<T> clazz) {
    // Listeners are not told of a removal; an onService call made afterwards waits for the next
    // registration.
    return clazz.cast(services.remove(clazz));
  }

  /**
   * The service registered under clazz, null when none is (noted in the debug log).
   */
  public <T> T getService(Class<T> clazz) {
    final T service = getServiceOrNull(clazz);
    if (service == null && log.isEnabledFor(Level.DEBUG)) {
      log.debug("Service not registered: " + clazz.getName());
    }
    return service;
  }

  /** The service registered under clazz, null when none is. */
  public synchronized <T> T getServiceOrNull(Class<T> clazz) {
    return clazz.cast(services.get(clazz));
  }

  public synchronized Collection<Class<?>> getRegisteredServiceClasses() {
    // A copy in registration order; re-registering a class keeps its place, but removing it and
    // registering it again puts it last.
    return new ArrayList<Class<?>>(services.keySet());
  }

  /**
   * Calls listener now if a service is registered under clazz, else once one is registered.
   */
  public void onService(Class<?> clazz, ServiceListener listener) {
    // Only the check and the queueing hold the lock, so a listener never runs under it.
    synchronized (this) {
      if (!services.containsKey(clazz)) {
        List<ServiceListener> list = listeners.get(clazz);
        if (list == null) {
          list = new ArrayList<ServiceListener>();
          listeners.put(clazz, list);
        }
        list.add(listener);
        return;
      }
    }
    // Here the listener runs on the caller's thread; a queued listener runs on the thread that
    // registers the service.
    listener.available();
  }
}
