/*
 * Represents a container result backed by a shared object store directory. initContainer accepts
 * the path only when it is a directory, recording it and opening the user's object store;
 * otherwise both fields stay null and a warning is logged. asContainerChannel passes the store
 * path, as a URI, to the ContainerReader service as one locality, and close closes the object
 * store if one was opened.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.objectstore.ObjectStoreException;
import com.qualara.ae.objectstore.ObjectStoreProvider;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.analyticframework.api.container.ContainerLocality;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Representation of containers results that are stored in a shared object store
 *
 */
public class SharedDirectorContainerResult extends DirectorContainerResult {

	private final static Logger log = LogManager.getLogger(SharedDirectorContainerResult.class);

	/**
	 * Null unless initContainer found a directory; asContainerChannel reads it through asUri.
	 */
	protected Path storePath;
	
	protected ObjectStore sharedContainers;
	
	/**
	 * Leaves storePath and sharedContainers null.
	 */
	public SharedDirectorContainerResult() {
		super();
	}

	/**
	 * Expects a location path denoting a container deployed on a shared location 
	 * @param user
	 * @param locale
	 * @param store 
	 */
	public SharedDirectorContainerResult(User user, Locale locale, Path store) {
		super(user, locale, store);
	}

	@Override
	protected void initContainer(User user, Locale locale, Path store) {
		// File system instance for this user, so the directory check runs with that user's view.
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		if(fs.getMetaData(store).isDir()){
			this.storePath = store;
			this.sharedContainers = ServiceRegistrar.get().getService(ObjectStoreProvider.class).getObjectStore(user);
		} else {
			if (log.isEnabled(Level.WARN)) {
				log.warn("Unknown containers store " + store);
			}
		}
	}
	
	@Override
	public void close() throws IOException {
		if(sharedContainers != null){
			try {
				// An ObjectStoreException here is logged at debug level and swallowed, so close
				// can be called more than once without failing.
				sharedContainers.closeStore();
			} catch (ObjectStoreException e) {
				if(log.isEnabled(Level.DEBUG))
					log.debug("Object Store already closed");
			}
		}
	}

	@Override
	public ContainerChannel asContainerChannel() {
		ContainerReader containerReader = ServiceRegistrar.get().getService(ContainerReader.class);
		// One fixed locality named "sharedContainer"; its location is resolved from storePath each
		// time the reader calls getLocation.
		return containerReader.makeContainerChannel( user, locale, Collections.singleton(new ContainerLocality() {
			@Override
			public String getLocation() {
				return storePath.asUri();
			}
			@Override
			public String getName() {
				return "sharedContainer";
			}
		} ));
	}
	
	/**
	 * Null when the given store was not a directory.
	 */
	public Path getStorePath() {
		return storePath;
	}
}
