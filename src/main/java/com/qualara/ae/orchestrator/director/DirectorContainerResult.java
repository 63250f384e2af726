/*
 * A CONTAINER-type director result identified by a store folder path. The constructor scans the
 * store once, using the user's file system, and records every part file of every container
 * subfolder as a ContainerData. asContainerChannel later hands that list, with the same user and
 * locale, to the registered ContainerReader. The no-argument constructor leaves the store, user
 * and locale null and the part list empty, so its channel carries no parts.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DirectorContainerResult extends DirectorExecutionResults.Result implements Externalizable
{
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
	}

	private static final Logger log = LogManager.getLogger(DirectorContainerResult.class);

	/**
	 * Filled only by initContainer, one entry per part file across all containers, in the order
	 * readFolder returns them.
	 */
	protected List<ContainerData> containerParts = new ArrayList<>();

	protected User user;

	protected Locale locale;

	public DirectorContainerResult()
	{
		super(null, DirectorExecutionResults.Result.ResultType.CONTAINER);
	}

	/**
	 * store must be non-null because asString is called first; the folder is scanned here, so
	 * parts added to the store later are not seen.
	 */
	public DirectorContainerResult(User user, Locale locale, Path store)
	{
		super(store.asString(), DirectorExecutionResults.Result.ResultType.CONTAINER);
		this.user = user;
		this.locale = locale;
		initContainer(user, locale, store);
	}


	/*
	 * Collects the part files of every container folder found in the store
	 */
	protected void initContainer(User user, Locale locale, Path store)
	{
		// Each user gets their own file system instance, so the scan sees only what that user's
		// view exposes.
		FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
		// If the store is not a directory, only a warning is logged and the result holds no parts.
		if(fs.getMetaData(store).isDir() )
		{
			List<Path> subDirs = fs.readFolder(store);
			// Entries of the store that are not directories are skipped, so loose files at the top
			// level are ignored.
			for( Path containerName : subDirs)
			{
				Path containerPartsDir = store.concat(containerName);
				if(fs.getMetaData(containerPartsDir).isDir()) 
				{
					List<Path> containerPathParts = fs.readFolder(containerPartsDir); // Dir found
					// A null or empty container folder adds no entries.
					if(containerPathParts != null && containerPathParts.size() > 0 ) 
					{
						for( Path containerPathPart : containerPathParts) 
						{
							Path fullPartPath = containerPartsDir.concat(containerPathPart);
							// Example: container folder "sales" with part "x@part-0001" gives the
							// id "sales_x0001"; the location info points at the full part path.
							containerParts.add(new ContainerData(new ContainerFileLocInfo(fullPartPath), containerName.asString() + "_" +makeContainerPathId(fullPartPath), false));
						}

					}

				}
			}
		}
		else
		{
			if(log.isEnabled(Level.WARN))
			{
				log.warn("Unknown containers store " + store);
			}
		}
	}

	/**
	 * Every occurrence of the marker in the last path part is removed; a name without it is
	 * returned unchanged.
	 */
	protected String makeContainerPathId(Path containerPath)
	{
		// Part file name without the "@part-" marker
		return containerPath.lastPart().replace("@part-", "");
	}

	@Override
	public void close() throws IOException
	{
	}

	@Override
	public RecordChannel asRecordChannel() {
		return null;
	}

	@Override
	public ContainerChannel asContainerChannel()
	{
		// Each call builds a new channel over the same part list, so a ContainerReader must be
		// registered by the time it runs.
		ContainerReader rc = (ContainerReader) ServiceRegistrar.get().getService(ContainerReader.class);
		return rc.makeContainerChannel(user, locale, containerParts);
	}


	@Override
	public InputStream asInputStream() {
		return null;
	}

}
