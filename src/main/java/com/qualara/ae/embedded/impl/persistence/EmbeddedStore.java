/*
 * Builds and owns one instance of each store for a consumer and passes itself to each, so the
 * stores can reach one another; DataSourcesStoreImpl, for example, asks it for the principal and
 * project stores. The consumers store comes from a static accessor rather than being built here.
 * The constructor's final step registers this consumer's principal store with it, so the principal
 * store must already exist by then.
 */
package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.persistence.ConsumersStore;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.FeaturesStore;
import com.qualara.ae.persistence.PermissionsStore;
import com.qualara.ae.persistence.PrincipalsStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.RolesStore;
import com.qualara.ae.persistence.SecurityProviderConfigurationsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Consumer;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Collection;

public class EmbeddedStore implements Store {
    private PrincipalsStore              principals;
    private ProjectsStore                projects;
    private DataSourcesStore             dataSources;
    private RolesStore                   roles;
    private PermissionsStore             permissions;
    private ConsumersStoreImpl           consumers;
    private SecurityProviderConfigurationsStore secConfigs;
    private Consumer consumer;

    public EmbeddedStore(Consumer consumer) {
        // Each store receives this while the constructor is still running, so a getter called from
        // inside a store's constructor returns null for any store assigned later in this sequence.
        this.principals = new PrincipalStoreImpl(this);
        this.projects = new ProjectsStoreImpl(this);
        this.dataSources = new DataSourcesStoreImpl(this);
        this.roles = new RolesStoreImpl(this);
        this.permissions = new PermissionsStoreImpl(this);
        // Obtained through ConsumersStoreImpl's static accessor instead of a new instance per
        // EmbeddedStore.
        this.consumers = ConsumersStoreImpl.getConsumersStoreImpl();
        this.secConfigs = new SecurityProviderConfigurationsStoreImpl(this);
        this.consumer = consumer;
        // Registers this consumer's principal store so the consumers store can find it.
        this.consumers.addPrincipalsStore(consumer, this.principals);
    }

    protected Consumer getConsumer() {
		return consumer;
	}

    public PrincipalsStore getPrincipalStore() {
        return principals;
    }

    public ProjectsStore getProjectStore() {
        return projects;
    }

    public DataSourcesStore getDataSourceStore() {
        return dataSources;
    }

    public RolesStore getRolesStore() {
        return roles;
    }

    public PermissionsStore getPermissionsStore() {
        return permissions;
    }

    public ConsumersStore getConsumersStore() {
        return consumers;
    }

    public SecurityProviderConfigurationsStore getSecurityProviderConfigurationStore() {
        return secConfigs;
    }

    /**
     * A new anonymous instance is returned on each call, and this path does not use
     * FeaturesStoreImpl's shared list.
     */
    public FeaturesStore getFeaturesStore() {
    	// Stub store: no flags are kept
    	return new FeaturesStore() {
			@Override
			public Collection<Tuple2<String, String>> getFeatureFlags() throws PersistenceException {
				return new ArrayList<Tuple2<String,String>>();
			}

			@Override
			public void setFeatureFlag(String name, String value) throws PersistenceException {
			}
    		
    	};
	}

}
