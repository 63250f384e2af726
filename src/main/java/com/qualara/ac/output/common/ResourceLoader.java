package com.qualara.ac.output.common;

import java.io.InputStream;
import com.qualara.ac.outputdeprecated.common.ResourceLoaderBase;

/**
 * The Class ResourceLoader.
 */
public class ResourceLoader extends ResourceLoaderBase{

    /**
     * Gets the resource as stream.
     *
     * @param path the path
     * @return the resource as stream
     */
    @Override
	protected InputStream getResourceAsStream(String path) {
        // Resolves the path against this class's class loader, so it must be a classpath path
        // without a leading slash; a missing resource yields null.
        return ResourceLoader.class.getClassLoader().getResourceAsStream(path);
    }

}
