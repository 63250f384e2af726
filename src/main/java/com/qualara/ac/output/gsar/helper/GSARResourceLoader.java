package com.qualara.ac.output.gsar.helper;

import com.qualara.ac.outputdeprecated.common.ResourceLoaderBase;

import java.io.InputStream;

/**
 * Finds the GSAR output's templates on the class path, where they ship with the output classes.
 */
public class GSARResourceLoader extends ResourceLoaderBase {

	@Override
	protected InputStream getResourceAsStream(String path) {
		// A class loader path, so it has no leading slash. A missing resource gives null.
		return GSARResourceLoader.class.getClassLoader().getResourceAsStream(path);
	}
}
