/*
 * Hands out the eight stores a transaction works on; TxScope.wrap receives a Store and reaches
 * each store through these getters.
 */
package com.qualara.ae.persistence;

/**
 * The stores a transaction works on.
 */
public interface Store {

	PrincipalsStore getPrincipalStore();

	ProjectsStore getProjectStore();

	DataSourcesStore getDataSourceStore();

	RolesStore getRolesStore();

	PermissionsStore getPermissionsStore();

	ConsumersStore getConsumersStore();

	SecurityProviderConfigurationsStore getSecurityProviderConfigurationStore();

	FeaturesStore getFeaturesStore();
}
