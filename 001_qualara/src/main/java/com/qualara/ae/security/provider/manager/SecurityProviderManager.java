/*
 * Keeps authentication provider configurations in three places: an in-memory registry keyed by
 * configuration name, one default configuration, and a persisted configuration per consumer that
 * is written and read inside a transaction on a store created for that consumer.
 * getAuthenticationProvider looks up the consumer's stored configuration and falls back to a copy
 * of the default. It then loads the class named in that configuration, creates an instance with
 * the no-argument constructor and calls init with the configuration. register stores a copy, and
 * the registry and default getters hand out copies, so a caller changing a returned object does
 * not change the manager's state. getInstance looks the manager up in the ServiceRegistrar, where
 * the module's boot puts it.
 */
package com.qualara.ae.security.provider.manager;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.provider.AuthenticationProvider;
import com.qualara.ae.security.provider.SecurityProviderConfiguration;
import com.qualara.ae.security.provider.manager.exceptions.SecurityProviderManagerException;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SecurityProviderManager
{
	/**
	 * Each error path checks isEnabled before it builds the concatenated message.
	 */
	protected final static Logger log = LogManager.getLogger(SecurityProviderManager.class);
	
	/**
	 * Maps configuration name to a private copy; clearRegistry, unregister and register lock on
	 * this map object.
	 */
	private Map<String,SecurityProviderConfiguration> _configs = new HashMap<String,SecurityProviderConfiguration>();
	/**
	 * Held as passed to setDefaultConfiguration and null until then; readers get copies.
	 */
	private SecurityProviderConfiguration _default = null;

	public static SecurityProviderManager getInstance()
	{
		return (SecurityProviderManager) ServiceRegistrar.get().getService(SecurityProviderManager.class);
	}
	
	/**
	 * Empties only the named registry; the default and the persisted per-consumer configurations
	 * stay.
	 */
	public void clearRegistry() 
	{
		synchronized(_configs)
		{
			_configs.clear();	
		}
	}
	
	/**
	 * A name that is not registered leaves the map unchanged.
	 */
	public void unregister(String configurationName) 
	{
		synchronized(_configs)
		{
			_configs.remove(configurationName);	
		}
	}
	
	
    /**
     * Add a security provider configuration for the specific consumer.
     *
     * @param configuration
     *              The configuration to store.
     * @param consumer
     *              The consumer for which to store the configuration.
     */
    public void setConfiguration(final SecurityProviderConfiguration configuration, final Consumer consumer)
    {
    	// A new consumer-scoped store provider is created on each call, so each consumer's
    	// configuration is written to its own store.
    	final StoreProvider store = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(consumer);
		final Transaction<Integer> tx = store.getTransaction();
		
        try
        {
			// The Integer result is ignored; the transaction only wraps the single write.
			tx.run(new TxScope<Integer>() {
				@Override
				public Integer wrap(Store storage) {
					storage.getSecurityProviderConfigurationStore().storeConfiguration(configuration, consumer);
					return 1;
				}
			});
        }
        catch (Exception e)
        {
        	// Any failure, including one from the store, is logged and rethrown wrapped, with the
        	// consumer's name as the message parameter.
        	if ( log.isEnabled(Level.ERROR) )
				log.error("Saving configuration for consumer '" + consumer.getName() + "' failed.", e);
			throw new SecurityProviderManagerException(new LocMsg(ApplicationCode.SECURITY_PROVIDER_MGR_SAVE_CONFIG_FAILED, (Object[]) new Object[] {consumer.getName()}), e);
        }
    }	

	/**
	 * Deletes the consumer's persisted configuration in its own transaction; failures use the same
	 * message code as setConfiguration.
	 */
	public void removeConfiguration(final Consumer consumer) {
		final StoreProvider store = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(consumer);
		final Transaction<Integer> tx = store.getTransaction();
		
        try
        {
			tx.run(new TxScope<Integer>() {
				@Override
				public Integer wrap(Store storage) {
					storage.getSecurityProviderConfigurationStore().removeConfiguration(consumer);
					return 1;
				}
			});
        }
        catch (Exception e)
        {
        	if ( log.isEnabled(Level.ERROR) )
				log.error("Saving configuration for consumer '" + consumer.getName() + "' failed.", e);
			throw new SecurityProviderManagerException(new LocMsg(ApplicationCode.SECURITY_PROVIDER_MGR_SAVE_CONFIG_FAILED, (Object[]) new Object[] {consumer.getName()}), e);
        }	
	}	
	
    public SecurityProviderConfiguration getConfiguration(Consumer consumer)
    {
    	// Persisted configuration wins; the default is used only when the store returns null, and
    	// the result is still null when no default is set.
    	SecurityProviderConfiguration config = getStoredConfiguration(consumer);
    	
    	if (config == null)
    		config = getDefaultConfiguration();
    	
		return config;
    }


	/**
	 * Returns what the store returns, which may be null; getConfiguration relies on that null to
	 * choose the default.
	 */
	public SecurityProviderConfiguration getStoredConfiguration(Consumer consumer) {
    	final StoreProvider store = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(consumer);
		final Transaction<SecurityProviderConfiguration> tx = store.getTransaction();
		
        try
        {
			return tx.run(new TxScope<SecurityProviderConfiguration>() {
				@Override
				public SecurityProviderConfiguration wrap(Store storage) {
					return storage.getSecurityProviderConfigurationStore().retrieveConfiguration(consumer);
				}
			});
        }
        catch (Exception e)
        {
	        if ( log.isEnabled(Level.ERROR) )
				log.error("Storing configuration for consumer '" + consumer.getName() + "' failed.", e);
			// Read failures carry the load-failed code, unlike the save-failed code used by the
			// two write methods.
			throw new SecurityProviderManagerException(new LocMsg(ApplicationCode.SECURITY_PROVIDER_MGR_LOAD_CONFIG_FAILED, (Object[]) new Object[] {consumer.getName()}), e);
        }
	}    


	public AuthenticationProvider getAuthenticationProvider(Consumer consumer) {

		// Stays null when neither a stored nor a default configuration exists.
		AuthenticationProvider provider = null;
		SecurityProviderConfiguration configuration = getConfiguration(consumer);

		if (configuration != null) {
			Class<?> clazz;
			try {
				// The catch covers a missing class, a missing or inaccessible no-argument
				// constructor and a class that is not an AuthenticationProvider, because the cast
				// fails inside the try.
				clazz = Class.forName(configuration.getProviderClass());
				provider = (AuthenticationProvider) clazz.newInstance();
			} catch (Exception e) {
				if ( log.isEnabled(Level.ERROR) )
					log.error("Instantiating provider '" + configuration.getProviderClass() + "' for consumer '" + consumer.getName() + "' failed.", e);
				throw new SecurityProviderManagerException(new LocMsg(ApplicationCode.SECURITY_PROVIDER_MGR_CREATE_PROVIDER_FAILED, (Object[]) new Object[] {consumer.getName()}), e);
			}
			// init runs outside the try, so its exceptions propagate without the wrapper.
			provider.init(configuration);			
		}

		return provider;
	}	
	
     /**
     * Alternative convenience method to support session local configurations.<br>
     * 
     * This method will not persist a database lookup but will create a provider.
     *
     *
     * @param conf
     *              The configuration to create provider from.
     *              
     * @param consumer
     *              For which consumer is this provider for?
     */
	 public AuthenticationProvider getAuthenticationProvider(SecurityProviderConfiguration conf, Consumer consumer) {
			// Same creation steps as the consumer-based overload, but the given configuration is
			// used directly, with no store lookup and no default fallback; the consumer is used
			// only in error messages.
			AuthenticationProvider provider = null;
			
			if (conf != null) {
				Class<?> clazz;
				try {
					clazz = Class.forName(conf.getProviderClass());
					provider = (AuthenticationProvider) clazz.newInstance();
				} catch (Exception e) {
					if ( log.isEnabled(Level.ERROR) )
						log.error("Instantiating provider '" + conf.getProviderClass() + "' for consumer '" + consumer.getName() + "' failed.", e);
					throw new SecurityProviderManagerException(new LocMsg(ApplicationCode.SECURITY_PROVIDER_MGR_CREATE_PROVIDER_FAILED, (Object[]) new Object[] {consumer.getName()}), e);
				}
				provider.init(conf);			
			}
			return provider;
		}	

	/**
	 * Acquires a provider configuration from the provided JSON string.  If the JSON string includes a provider name and a provider with that name
	 * has already been registered with the provider manager, that registered provider configuration is updated from the JSON string and is returned.
	 * A null value is returned otherwise.
	 * 
	 * @param json
	 *            The JSON string from which a provider configuration is to be acquired.
	 * @return 
	 *            An initialized SecurityProviderConfiguration instance or null, if one could not be acquired.
	 */
	public SecurityProviderConfiguration createConfiguration(String json) {
		
		// Null unless the JSON's "name" matches a registered configuration.
		SecurityProviderConfiguration toReturn = null;
		JsonDeflater deflater = new JsonDeflater();
		
		try {
			JObject jObject = deflater.deflateObject(new StringReader(json));
			String configName = jObject.getString("name");
			
			// For example, with "primary" registered, {"name":"primary",...} yields a fresh copy
			// of it that is updated from the whole JSON string; the registry entry itself is not
			// changed because only the copy is updated.
			toReturn = this.getRegisteredConfiguration(configName);
			
			if (toReturn != null) {
				toReturn.fromJson(json);
			}
		}
		catch (IOException e) {
			if (log.isEnabled(Level.ERROR)) {
				// the JSON may carry credentials, so it is not written to the log
				log.error("Reading configuration's JSON failed.", e);
			}
			
			// Parse failures are wrapped with the read-failed code, and the JSON is passed as the
			// message parameter.
			throw new SecurityProviderManagerException(new LocMsg(ApplicationCode.SECURITY_PROVIDER_MGR_READ_CONFIG_FAILED, (Object[]) new Object[] {json}), e);
		}
		return toReturn;
	}	
	
	public SecurityProviderConfiguration getDefaultConfiguration() {
		// A new copy on each call, so callers cannot change the stored default.
		return _default != null ? _default.copy() : null;
	}
	
	public void setDefaultConfiguration(SecurityProviderConfiguration configuration) 
	{
		// With the property set to "primary", a configuration named "primary" replaces the
		// default, one named "backup" is ignored, and an unnamed one replaces it. Without the
		// property, any argument replaces it. A null argument always clears the default.
		String defaultSecurityProvider = Config.getString("default.security.provider");
		
		if (configuration == null || defaultSecurityProvider == null)
			_default = configuration;
		else
		{
			String confName = configuration.getName();
			
			if (confName != null)
			{
				if (confName.equals(defaultSecurityProvider))
					_default = configuration;
			}
			else
				_default = configuration;
		}
		
		return;
	}
		
	public void register(SecurityProviderConfiguration configuration) 
    {
		synchronized(_configs)
		{
			// Keyed by the configuration's name, so registering the same name again replaces the
			// earlier entry; storing a copy keeps later changes to the caller's object out of the
			// registry.
			_configs.put(configuration.getName(), configuration.copy());
		}
    }
	
	public SecurityProviderConfiguration getRegisteredConfiguration(String configurationName)
	{
		// Returns a copy, or null for a name that is not registered.
		SecurityProviderConfiguration secConfig = _configs.get(configurationName);
		
		if (secConfig != null)
			secConfig = secConfig.copy();
		return secConfig;
	}

	public Iterator<String> getRegisteredNames() {
		// The iterator runs over the live key set, so calling remove on it deletes the entry from
		// the registry.
		return _configs.keySet().iterator();
	}

	public Collection<SecurityProviderConfiguration> getRegisteredConfigurations() {
		// Returns a new list of copies taken at call time; adding to or changing the list does not
		// affect the registry.
		List<SecurityProviderConfiguration> copyList = new ArrayList<SecurityProviderConfiguration>();
		
		for (SecurityProviderConfiguration config : _configs.values())
		{
			copyList.add(config.copy());
		}

		return copyList;
	}
	
}
