/*
 * Maps a data source path to a folder under the user's context path. The first part names the data
 * source, and the rest of the path goes below .datasource/<name>.
 */
package com.qualara.ae.pathservice.impl;

import com.qualara.ae.pathservice.resolvers.DataSourceFileResolver;
import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;

public class DataSourceFileResolverImpl implements DataSourceFileResolver
{

	/* (non-Javadoc)
	 * @see com.qualara.ae.pathservice.resolvers.DataSourceFileResolver#resolve(com.qualara.ae.security.User, com.qualara.utilities.path.Path)
	 */
	@Override
	public Path resolve(User user, Path path)
	{
		String dsName = path.getPart(0);
		// For example, sales/q1/a.csv becomes <contextPath>/.datasource/sales/q1/a.csv.
		return user.getContextPath().concat(new Path(".datasource/" + dsName + "/" + path.dropFirst()));
	}

}
