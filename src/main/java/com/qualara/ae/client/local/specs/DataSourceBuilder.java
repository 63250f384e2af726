/*
 * Contract for building a DataSource from a DataSourceInfo for a given user.
 */
package com.qualara.ae.client.local.specs;

import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.security.User;

public interface DataSourceBuilder {

	public DataSource build(DataSourceInfo info, User user);
}
