/*
 * Maps names to file system providers. Looking up an unregistered name falls back to the
 * FileSystemProvider service from the registry instead of returning null.
 */
package com.qualara.ae.orchestrator.engine.impl;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.NamedFileSystemProvider;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.HashMap;
import java.util.Map;

public class NamedFileSystemProviderImpl implements NamedFileSystemProvider
{

	private Map<String,FileSystemProvider> fsMap = new HashMap<>();

	@Override
	public FileSystemProvider byName(String name)
	{
		FileSystemProvider fileSystemProvider = fsMap.get(name);
		if(fileSystemProvider==null)
		{
			fileSystemProvider = ServiceRegistrar.get().getService(FileSystemProvider.class);
		}
		return fileSystemProvider;
	}

	@Override
	public void registerFileSystem(String name, FileSystemProvider fsp)
	{
		fsMap.put(name,fsp);
	}

	@Override
	public Iterable<String> getAvailableNames()
	{
		// Returns the live key set, so it follows later registrations and removals and never
		// includes the fallback provider.
		return fsMap.keySet();
	}

	@Override
	public FileSystemProvider removeFileSystem(String name)
	{
		return fsMap.remove(name);
	}
}
