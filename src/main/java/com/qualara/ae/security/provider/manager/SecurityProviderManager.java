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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The security provider manager keeps track of all registered security
 * configurations as well as the default configuration. If there is a stored
 * configuration for a consumer this configuration will be returned,
 * otherwise the default will.
 *
 */
public class SecurityProviderManager
{
    protected static final Logger log = Logger.getLogger(SecurityProviderManager.class);

    /**
     * Reads of this map in getRegisteredConfiguration, getRegisteredNames and
     * getRegisteredConfigurations do not lock it; only clear, unregister and register synchronize
     * on it.
     */
    private Map<String, SecurityProviderConfiguration> _configs = new HashMap<String, SecurityProviderConfiguration>();
    private SecurityProviderConfiguration _default = null;
    
    /**
     * Helper method to obtain the current instance of the
     * secury provider manager.
     * @return The current instance of the security provider manager.
     */
    public static SecurityProviderManager getInstance()
    {
        // Yields whatever instance SecurityProviderManagerModule.boot registered; the registry and
        // default are kept per instance, not in static fields.
        return (SecurityProviderManager)ServiceRegistrar.get().getService(SecurityProviderManager.class);
    }
    
    /**
     * Clears the registry.
     */
    public void clearRegistry()
    {
        synchronized (_configs)
        {
            _configs.clear();
        }
    }
    
    /**
     * Removes a registered configuration.
     * @param configurationName The name of the configuration to remove from the registry.
     */
    public void unregister(String configurationName)
    {
        synchronized (_configs)
        {
            _configs.remove(configurationName);
        }
    }
    
    /**
     * Persists a security provider configuration for a consumer for later retrieval.
     * 
     * @param configuration The configuration to persist.
     * @param consumer The consumer for which the configuration gets stored.
     */
    public void setConfiguration(final SecurityProviderConfiguration configuration, final Consumer consumer)
    {
        StoreProvider store = (StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class);
        // Each call obtains a store scoped to this consumer, so the stored configuration is per
        // consumer and not shared.
        store = store.createForConsumer(consumer);
        Transaction<Integer> tx = store.getTransaction();
        
        try
        {
            tx.run(new TxScope<Integer>() {

                @Override
                public Integer wrap(Store storage)
                {
                    // The returned 1 is only a value for the transaction; callers ignore it.
                    storage.getSecurityProviderConfigurationStore().storeConfiguration(configuration, consumer);
                    return 1;
                }
            });
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Saving configuration for consumer '" + consumer.getName() + "' failed.",e);
            }
            // Every failure, including the consumer-scoped store's own, is logged and rethrown
            // wrapped with the consumer name; nothing is swallowed.
            throw new SecurityProviderManagerException(new LocMsg(ApplicationCode.SECURITY_PROVIDER_MGR_SAVE_CONFIG_FAILED, new Object[]{consumer.getName()}), e);
        }
        
    }
    
    /**
     * Remove the security provider configuration for a consumer.
     * @param consumer The consumer for which the configuration gets removed.
     */
    public void removeConfiguration(final Consumer consumer)
    {
        StoreProvider store = (StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class);
        store = store.createForConsumer(consumer);
        Transaction<Integer> tx = store.getTransaction();
        
        try
        {
            tx.run(new TxScope<Integer>() {

                @Override
                public Integer wrap(Store storage)
                {
                    storage.getSecurityProviderConfigurationStore().removeConfiguration(consumer);
                    return 1;
                }
            });
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Saving configuration for consumer '" + consumer.getName() + "' failed.",e);
            }
            // Removal failures are reported with the same save-failed code as setConfiguration.
            throw new SecurityProviderManagerException(new LocMsg(ApplicationCode.SECURITY_PROVIDER_MGR_SAVE_CONFIG_FAILED, new Object[]{consumer.getName()}), e);
        }
    }
    
    /**
     * Retrieves the security provider configuration for a consumer. If there is no
     * individual configuration for the consumer, the default will be returned.
     * @param consumer The consumer for whom the configuration gets retrieved.
     * @return The security conifiguration for the provided consumer.
     */
    public SecurityProviderConfiguration getConfiguration(Consumer consumer)
    {
        // A configuration stored for the consumer takes priority; the shared default is only the
        // fallback, and both may be null.
        SecurityProviderConfiguration config = getStoredConfiguration(consumer);
        
        if (config == null)
        {
            config = getDefaultConfiguration();
        }
        
        return config;
    }
    
    /**
     * Gets only a stored configuration for a consumer.
     * @param consumer
     * @return A SecurityProviderConfiguration or <code>null</code> is no stored configuration exist for the consumer.
     */
    public SecurityProviderConfiguration getStoredConfiguration(final Consumer consumer)
    {
        StoreProvider store = (StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class);
        store = store.createForConsumer(consumer);
        Transaction<SecurityProviderConfiguration> tx = store.getTransaction();
        
        try
        {
            return tx.run(new TxScope<SecurityProviderConfiguration>() {

                @Override
                public SecurityProviderConfiguration wrap(Store storage)
                {
                    return storage.getSecurityProviderConfigurationStore().retrieveConfiguration(consumer);
                }
            });
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Storing configuration for consumer '" + consumer.getName() + "' failed.",e);
            }
            // A read failure is raised, not turned into null, so getConfiguration only falls back
            // to the default when nothing is stored.
            throw new SecurityProviderManagerException(new LocMsg(ApplicationCode.SECURITY_PROVIDER_MGR_LOAD_CONFIG_FAILED, new Object[]{consumer.getName()}), e);
        }
    }

    /**
     * Creates and initializes a new authentication provider from the configuration of the consumer.
     * 
     * @param consumer The consumer for which the provider instance should be returned.
     * @return A new AuthenticationProvider instance, or <code>null</code> if there is no configuration.
     */
    public AuthenticationProvider getAuthenticationProvider(Consumer consumer)
    {
        AuthenticationProvider provider = null;
        SecurityProviderConfiguration configuration = getConfiguration(consumer); 
        
        if (configuration != null) // just in case
        {
            try
            {
                // The provider class is loaded by name and needs a public no-argument constructor;
                // a missing class or a type that is not an AuthenticationProvider ends up in the
                // catch below.
                Class<?> clazz = Class.forName(configuration.getProviderClass());
                provider = (AuthenticationProvider) clazz.newInstance();
            }
            catch (Exception e)
            {
                if (log.isEnabledFor(Level.ERROR))
                {
                    log.error("Instantiating provider '" + configuration.getProviderClass() + 
                              "' for consumer '" + consumer.getName() + "' failed.",e);
                }
                throw new SecurityProviderManagerException(new LocMsg(ApplicationCode.SECURITY_PROVIDER_MGR_CREATE_PROVIDER_FAILED, new Object[]{consumer.getName()}), e);
            }
            // init runs outside the try, so an exception it throws reaches the caller without
            // being wrapped.
            provider.init(configuration);
        }
        
        // returns null if there is no configuration; the caller must handle this
        return provider;
    }

    /**
     * Returns the authentication provider that was configured for the specified configuration.
     * 
     * @param conf SecurityProviderConfiguration used to create the AuthenticationProvider
     * @param consumer What consumer is using the AuthenticationProvider. Only used for logging purposes
     * @return The AuthenticationProvider that was inited with the parameter configuration
     */
    public AuthenticationProvider getAuthenticationProvider(SecurityProviderConfiguration conf, Consumer consumer)
    {
        AuthenticationProvider provider = null;
        
        if (conf != null) // just in case
        {
            try
            {
                // Same construction as the consumer-based overload, but with the configuration
                // given directly, so no stored or default lookup takes place.
                Class<?> clazz = Class.forName(conf.getProviderClass());
                provider = (AuthenticationProvider) clazz.newInstance();
            }
            catch (Exception e)
            {
                if (log.isEnabledFor(Level.ERROR))
                {
                    // consumer is needed here for the message, so a null consumer turns an
                    // instantiation failure into a NullPointerException.
                    log.error("Instantiating provider '" + conf.getProviderClass() + 
                              "' for consumer '" + consumer.getName() + "' failed.",e);
                }
                throw new SecurityProviderManagerException(new LocMsg(ApplicationCode.SECURITY_PROVIDER_MGR_CREATE_PROVIDER_FAILED, new Object[]{consumer.getName()}), e);
            }
            // conf is passed through as is, not copied, so the provider is initialised with the
            // caller's object.
            provider.init(conf);
        }
        
        // returns null if there is no configuration; the caller must handle this
        return provider;
    }
    
    /**
     * Creates a SecurityProviderConfiguration based on the JSON String argument.
     * The JSON's "name" refers to a registered configuration; a copy of that
     * configuration is updated with the contents of the json argument.
     * 
     * @param json A JSON String representing one SecurityProviderConfiguration object.
     * @return A SecurityProviderConfiguration, or <code>null</code> if no configuration
     * is registered with the name from the JSON.
     */
    public SecurityProviderConfiguration createConfiguration(String json)
    {
        
        SecurityProviderConfiguration toReturn = null;
        
        JsonDeflater deflater = new JsonDeflater();
        
        try
        {
            JObject jObject = deflater.deflateObject(new StringReader(json));
            
            String configName = jObject.getString("name");
            // The "name" field alone selects which registered configuration is the template; an
            // unknown name yields null and the rest of the JSON is not applied.
            toReturn = getRegisteredConfiguration(configName);

            if(toReturn != null)
            {
                // The full JSON is parsed again here, onto the copy, so any field it omits keeps
                // the registered value.
                toReturn.fromJson(json);
            }
        }
        catch (IOException e)
        {
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Reading configuration\'s JSON \'" + json + "\' failed.", e);
            }
            throw new SecurityProviderManagerException(new LocMsg(ApplicationCode.SECURITY_PROVIDER_MGR_READ_CONFIG_FAILED, new Object[]{json}), e);
        }
        
        return toReturn;
    }
    
    
    /**
     * Gets a copy of the default security provider configuration.
     * @return A copy of the default security provider configuration.
     */
    public SecurityProviderConfiguration getDefaultConfiguration()
    {
        // A copy is handed out so that callers can change the returned configuration without
        // altering the shared default; null means no default has been set.
        return _default != null ? _default.copy() : null;
    }
    
    /**
     * Sets the default security provider configuration. The proper default 
     * can be restored from the registry by passing in
     * <code>getRegisteredConfiguration(Config.get("default.security.provider"))</code>.
     * 
     * @param configuration The configuration that should serve as default.
     */
    public void setDefaultConfiguration(SecurityProviderConfiguration configuration)
    {
        
        // with a "default.security.provider" setting, a named configuration only becomes the default if its name matches
        String defaultSecurityProvider = (String)Config.getString("default.security.provider");
        // When "default.security.provider" is set, a named configuration whose name differs is
        // silently ignored and the previous default stays in place. Null, or any configuration
        // when the setting is absent, replaces the default directly.
        if(configuration != null && defaultSecurityProvider != null) 
        {
           String confName = configuration.getName();
           if (confName != null) { 
               if (confName.equals(defaultSecurityProvider)) {
                   _default = configuration; 
               }
           } else {
               // a configuration without a name is set as the default as it is
               _default = configuration;                
           }
        } else {
            _default = configuration;
        }
    }
    
    /**
     * Registers a security provider configuration by a unique name.
     * Registered configurations may be retrieved via 
     * <code>getRegisteredConfiguration</code> for various consumers.
     * @param configuration The configuration to register.
     */
    public void register(SecurityProviderConfiguration configuration)
    {
        synchronized(_configs)
        {
            // The map keeps a copy keyed by name, so a later change to the caller's object does
            // not reach the registry. A second registration under the same name replaces the
            // first.
            _configs.put(configuration.getName(), configuration.copy());
        }
    }
    
    /**
     * Retrieves a registered security provider configuration.
     * @param configurationName The name of the configuration to retrieve the
     * registered configuration for.
     * @return A copy of the registered security provider configuration or <code>null</code>
     * if no configuration has been registered with this name.
     */
    public SecurityProviderConfiguration getRegisteredConfiguration(String configurationName)
    {
        // Reads without the lock on _configs, so it can run alongside a register or unregister
        // call.
        SecurityProviderConfiguration secConfig = _configs.get(configurationName);
        
        if(secConfig != null)
        {
        	// Copying here is what allows createConfiguration to overwrite the returned object
        	// with JSON without touching the registered entry.
        	secConfig = secConfig.copy();
        }
        
        return secConfig;
    }
    
    /**
     * Gets the names of all registered configurations.
     * @return An iterator of all registered configuration names.
     */
    public Iterator<String> getRegisteredNames()
    {
        // The iterator runs directly over the live key set, unlocked; a register, unregister or
        // clear during iteration can make it fail.
        return _configs.keySet().iterator();
    }

    /**
     * Gets a list of all registered, but copied configurations.
     * @return A collection of copied configurations.
     */
    public Collection<SecurityProviderConfiguration> getRegisteredConfigurations()
    {
        List<SecurityProviderConfiguration> copyList = new ArrayList<SecurityProviderConfiguration>();
        // Walks the live values without the lock; each element is copied, so the returned list is
        // independent of the registry.
        for(SecurityProviderConfiguration config : _configs.values())
        {
        	copyList.add(config.copy());
        }
        
        return copyList;
    }
}
