/*
 * Finds director and component factories in the OSGi service registry through the supplied
 * BundleContext and turns them into new ExecutionDirector and AnalyticComponent instances. Single
 * lookups build an LDAP filter from the module id and the director or component id, then use the
 * first matching reference. The deployed-list methods take every registered factory. In each case
 * the factory is fetched, asked for one instance, then released with ungetService, so the returned
 * objects outlive the service use. Nothing is cached, so every call sees the registry as it is at
 * that moment.
 */
package com.qualara.analyticframework.api.loader.osgi;

import com.qualara.analyticframework.api.ComponentProvider;
import com.qualara.analyticframework.api.DirectorProvider;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.directorapi.ExecutionDirector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

public class OSGiComponentProvider implements ComponentProvider, DirectorProvider {

	private static final Logger log = Logger.getLogger(OSGiComponentProvider.class);
	private BundleContext bundleContext;

	public OSGiComponentProvider(BundleContext context) {
		this.bundleContext = context;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ExecutionDirector getDirector(String moduleId, String directorId) {
		// The ids go into the filter text unchanged: moduleId m1 and directorId d1 give
		// (&(moduleId=m1)(directorId=d1)), which needs both service properties to match.
		String filter = "(&(moduleId=" + moduleId + ")(directorId=" + directorId + "))";

		Collection<ServiceReference<DirectorFactory>> serviceReferences = null;
		try {
			serviceReferences = (Collection<ServiceReference<DirectorFactory>>) bundleContext
					.getServiceReferences(DirectorFactory.class, filter);
		} catch (InvalidSyntaxException e) {
			// A malformed filter leaves serviceReferences null, so the method falls through and
			// returns null instead of throwing.
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("An InvalidSyntaxException occured attempting to find a Director. ", e);
			}
		}

		// An empty collection, where no registered factory matched, also gives null; when several
		// match, only the first one the collection yields is used.
		if (serviceReferences != null && serviceReferences.iterator().hasNext()) {
			ServiceReference<DirectorFactory> firstReference = serviceReferences.iterator().next();
			DirectorFactory factory = bundleContext.getService(firstReference);
			// The service is released only after newInstance, because the factory has to stay
			// acquired while it builds the director.
			ExecutionDirector director = factory.newInstance();

			/* Release the services we are no longer using from OSGi */
			bundleContext.ungetService(firstReference);

			return director;
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Iterable<ExecutionDirector> getDeployedDirectors() {
		List<ExecutionDirector> allDirectors = new ArrayList<ExecutionDirector>();

		try {
			// A null filter matches every registered DirectorFactory; if the lookup throws, the
			// loop never runs and the empty list is returned.
			Collection<ServiceReference<DirectorFactory>> registeredDirectors = (Collection<ServiceReference<DirectorFactory>>) bundleContext
					.getServiceReferences(DirectorFactory.class, null);

			for (ServiceReference<DirectorFactory> reference : registeredDirectors) {
				allDirectors.add(bundleContext.getService(reference).newInstance());
				/* Release the services we are no longer using from OSGi */
				bundleContext.ungetService(reference);
			}

		} catch (InvalidSyntaxException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("An InvalidSyntaxException occured attempting to find the deployed directors. ", e);
			}
		}

		return allDirectors;

	}

	@SuppressWarnings("unchecked")
	@Override
	public AnalyticComponent getComponent(String moduleId, String componentId) {
		// Same lookup as getDirector, with componentId in place of directorId and ComponentFactory
		// as the service type; a miss or a filter error gives null.
		String filter = "(&(moduleId=" + moduleId + ")(componentId=" + componentId + "))";

		Collection<ServiceReference<ComponentFactory>> serviceReferences = null;
		try {
			serviceReferences = (Collection<ServiceReference<ComponentFactory>>) bundleContext
					.getServiceReferences(ComponentFactory.class, filter);
		} catch (InvalidSyntaxException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("An InvalidSyntaxException occured attempting to find a Component. ", e);
			}
		}

		if (serviceReferences != null && serviceReferences.iterator().hasNext()) {
			ServiceReference<ComponentFactory> firstReference = serviceReferences.iterator().next();
			ComponentFactory factory = bundleContext.getService(firstReference);
			AnalyticComponent component = factory.newInstance();

			/* Release the services we are no longer using from OSGi */
			bundleContext.ungetService(firstReference);

			return component;
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Iterable<AnalyticComponent> getDeployedComponents() {
		List<AnalyticComponent> allComponents = new ArrayList<AnalyticComponent>();

		try {
			Collection<ServiceReference<ComponentFactory>> registeredDirectors = (Collection<ServiceReference<ComponentFactory>>) bundleContext
					.getServiceReferences(ComponentFactory.class, null);

			for (ServiceReference<ComponentFactory> reference : registeredDirectors) {
				allComponents.add(bundleContext.getService(reference).newInstance());
				/* Release the services we are no longer using from OSGi */
				bundleContext.ungetService(reference);
			}

		} catch (InvalidSyntaxException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("An InvalidSyntaxException occured attempting to return a list of deployed components. ", e);
			}
		}

		return allComponents;
	}

	/**
	 * No-op: every lookup queries the bundle context afresh, so there is no cached state to
	 * reload.
	 */
	@Override
	public void refresh() {
		// nothing to do.

	}

}
