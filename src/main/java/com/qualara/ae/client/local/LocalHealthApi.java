/*
 * Flattens the health of all monitored services into one ServiceComponentHealthInfo per service
 * component, copying the service name, component name, availability and error from
 * ServiceHealthMonitor.
 */
package com.qualara.ae.client.local;

import com.qualara.ae.client.HealthApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ServiceComponentHealthInfo;
import com.qualara.ae.monitoring.health.ComponentHealth;
import com.qualara.ae.monitoring.health.ServiceHealth;
import com.qualara.ae.monitoring.health.ServiceHealthMonitor;
import com.qualara.ae.security.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalHealthApi implements HealthApi {

	private User user;
	private Locale locale;
	private static final Logger log = LogManager.getLogger(LocalSecurityApi.class);

	public LocalHealthApi(User user, Locale locale) {

		this.user = user;
		this.locale = locale;
	}
	
	@Override
	public Collection<ServiceComponentHealthInfo> getServicesHealth() throws ApiException {

		
		Collection<ServiceComponentHealthInfo> schiList = new ArrayList<>();
		
		// Health is requested in the JVM default locale.
		Collection<ServiceHealth> services = ServiceHealthMonitor.get().getServiceHealth(Locale.getDefault());
		
		for (ServiceHealth sh : services) {
		
			Iterator<ComponentHealth> iterator = sh.iterator();
			while (iterator.hasNext()) {
				final ComponentHealth ch = iterator.next();
				
				// Double-brace initialization creates an anonymous subclass whose initializer
				// fills the inherited fields from the current service and component.
				ServiceComponentHealthInfo schi = new ServiceComponentHealthInfo() {{
					
					serviceName = sh.getName();
					componentName = ch.getName();
					isAvailable = ch.isAvailable();
					errorMessage = ch.getError();
				}};
				schiList.add(schi);
			}
		}
		
		return schiList;
	}

}
