package com.qualara.ac.output.cluster.helper;

import com.qualara.ac.outputdeprecated.common.ResourceLoaderBase;

import java.io.InputStream;

/**
 * Finds the Cluster output's templates on the class path, where they ship with the output classes.
 */
public class ClusterResourceLoader extends ResourceLoaderBase {

	@Override
	protected InputStream getResourceAsStream(String path) {
		// This loads through the class's own class loader, so the path is read from the class path
		// root without a leading slash. A missing template gives null.
		return ClusterResourceLoader.class.getClassLoader().getResourceAsStream(path);
	}
}
