/*
 * Exposes the inherited ClusterBuilderAPI operations under this client's own type name.
 */
package com.qualara.ae.taclient;

import com.ibm.spss.textanalytics.clusterbuilder.api.ClusterBuilderAPI;

public interface ClusterBuilderClientApi extends ClusterBuilderAPI{

}
