package com.qualara.analyticframework.api.loader.osgi;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * Activator of a bundle of components and directors. On start it registers a ComponentFactory
 * for each class named in the bundle header AF-Component-Class and a DirectorFactory for each
 * class named in AF-Director-Class (comma separated), with the ids OSGiComponentProvider looks
 * them up by; on stop it unregisters them. Each bundle subclasses it so that the classes load
 * through the bundle's own class loader.
 */
public class ComponentActivator implements BundleActivator {

	private static final Logger log = Logger.getLogger(ComponentActivator.class);

	private final List<ServiceRegistration<?>> registrations = new ArrayList<ServiceRegistration<?>>();

	@Override
	public void start(BundleContext context) throws Exception {
		// getClass() is the bundle's own subclass, so this is the bundle's class loader, which
		// sees the named classes.
		ClassLoader classLoader = getClass().getClassLoader();
		for (String className : classNames(context, "AF-Component-Class")) {
			ComponentFactory factory = new ComponentFactory(classLoader, className);
			Hashtable<String, Object> props = new Hashtable<String, Object>();
			// These property names are what OSGiComponentProvider looks the factories up by; keep
			// them in step.
			props.put("moduleId", factory.getModuleId());
			props.put("componentId", factory.getComponentId());
			// Kept so stop unregisters exactly what start registered.
			registrations.add(context.registerService(ComponentFactory.class, factory, props));
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Registered component " + factory.getModuleId() + ":" + factory.getComponentId());
			}
		}
		for (String className : classNames(context, "AF-Director-Class")) {
			DirectorFactory factory = new DirectorFactory(classLoader, className);
			Hashtable<String, Object> props = new Hashtable<String, Object>();
			props.put("moduleId", factory.getModuleId());
			props.put("directorId", factory.getDirectorId());
			registrations.add(context.registerService(DirectorFactory.class, factory, props));
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Registered director " + factory.getModuleId() + ":" + factory.getDirectorId());
			}
		}
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		for (ServiceRegistration<?> registration : registrations) {
			registration.unregister();
		}
		// Cleared so a later stop does not unregister these again, which OSGi rejects with
		// IllegalStateException.
		registrations.clear();
	}

	private static List<String> classNames(BundleContext context, String header) {
		List<String> names = new ArrayList<String>();
		String value = context.getBundle().getHeaders().get(header);
		if (value != null) {
			// A missing header gives no names; "a, b,,c" splits into a, b, "" and c, and the empty
			// name is dropped.
			for (String name : value.trim().split("\\s*,\\s*")) {
				if (name.length() > 0) {
					names.add(name);
				}
			}
		}
		return names;
	}
}
