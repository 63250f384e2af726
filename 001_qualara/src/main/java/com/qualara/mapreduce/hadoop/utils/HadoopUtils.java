/*
 * Static helpers prepare process-wide services from a Hadoop Configuration. makeUser builds the
 * caller identity, and setupFileSystem registers named file system providers and a primary
 * provider in the ServiceRegistrar. Under Kerberos, both helpers first register an HdfsAuth as
 * FileSystemAuth, but only when no FileSystemAuth is already present. fromDeprecatedCounters lets
 * code written for the newer mapreduce Counters type read counters held by the older mapred API.
 */
package com.qualara.mapreduce.hadoop.utils;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.NamedFileSystemProvider;
import com.qualara.ae.hdfs.auth.impl.HdfsAuth;
import com.qualara.ae.orchestrator.engine.impl.NamedFileSystemProviderImpl;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.utilities.services.ServiceRegistrar;

import java.lang.reflect.Constructor;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.Counter;
import org.apache.hadoop.mapreduce.Counters;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HadoopUtils {
	private static final Logger log = LogManager.getLogger(HadoopUtils.class);

	public static User makeUser(Configuration configuration) {
		if ("kerberos".equals(configuration.get("hadoop.security.authentication"))){
			ServiceRegistrar serviceRegistrar = ServiceRegistrar.get();
			if (serviceRegistrar.getServiceOrNull(FileSystemAuth.class) == null) {
				serviceRegistrar.registerService(FileSystemAuth.class, new HdfsAuth());
			}
			FileSystemAuth fsa = ServiceRegistrar.get().getService(FileSystemAuth.class);
			// The cast requires that the registered FileSystemAuth is an HdfsAuth, and a different
			// implementation registered earlier would fail here.
			return ((HdfsAuth)fsa).makeUser(configuration);
		}
		else {
			// Without Kerberos, the identity comes straight from "ae.consumer" and "ae.user.name".
			return new User(
					new Consumer(configuration.get("ae.consumer")),
					configuration.get("ae.user.name"));
		}
		
	}
	public static void setupFileSystem(Configuration configuration) {
		ServiceRegistrar serviceRegistrar = ServiceRegistrar.get();
		if ("kerberos".equals(configuration.get("hadoop.security.authentication"))) {
			if (serviceRegistrar.getServiceOrNull(FileSystemAuth.class) == null) {
				serviceRegistrar.registerService(FileSystemAuth.class, new HdfsAuth());
			}
		}

		serviceRegistrar.registerServiceIfMissing(NamedFileSystemProvider.class, new NamedFileSystemProviderImpl());
		// getStrings splits the value on commas and returns null when the property is unset.
		String namedFileSystems[] = configuration.getStrings("ae.named.file.systems");
		// register each named file system
		FileSystemProvider fileSystemProvider = null;
		String name = null;
		String implementationClass = null;
		if (namedFileSystems !=null) {
			for (String namesFileSystem: namedFileSystems) {
				String[] split = namesFileSystem.split("@");
				name = split[0];
				implementationClass = split[1];
				
				// A provider that fails to load is logged, and the loop goes on to the next entry.
				try {
					Constructor<?> constructor = Class.forName(implementationClass).getConstructor(Configuration.class);
					fileSystemProvider = (FileSystemProvider)constructor.newInstance(new Object[] {configuration});
					((NamedFileSystemProvider)serviceRegistrar.getService(NamedFileSystemProvider.class)).registerFileSystem(name, fileSystemProvider);
					if (log.isEnabled(Level.DEBUG)) log.debug("Instantiated a named file system provider: " + name + "->" + implementationClass);
				}
				catch (Exception e) {
					if (log.isEnabled(Level.ERROR)) log.error("Cannot instantiate a named file system provider: " + name + "->" + implementationClass, e);
				}
			}
		}
		
		// Construct the primary file system
		String primaryFileSystem = configuration.get("ae.primary.file.system");
		try {
			// The constructor that takes a Configuration is tried first, and the no-argument
			// constructor is tried only if that attempt throws.
			Constructor<?> constructor = Class.forName(primaryFileSystem).getConstructor(Configuration.class);
			fileSystemProvider = (FileSystemProvider)constructor.newInstance(new Object[] {configuration});
			if (log.isEnabled(Level.DEBUG)) log.debug("Instantiated primary file system provider: " + primaryFileSystem);
			serviceRegistrar.registerServiceIfMissing(FileSystemProvider.class, fileSystemProvider);
		}
		catch (Exception e) {
			try {
				Constructor<?> constructor = Class.forName(primaryFileSystem).getConstructor();
				fileSystemProvider = (FileSystemProvider)constructor.newInstance();
				if (log.isEnabled(Level.DEBUG)) log.debug("Instantiated primary file system provider: " + primaryFileSystem);
				serviceRegistrar.registerServiceIfMissing(FileSystemProvider.class, fileSystemProvider);
			}
			catch (Exception ex) {
				// When both constructors fail, the method returns after logging, and this call
				// registers no primary provider.
				if (log.isEnabled(Level.ERROR)) log.error("Cannot instantiate primary file system provider: " + primaryFileSystem, e);
			}
		}
	}
	
	public static Counters fromDeprecatedCounters(final org.apache.hadoop.mapred.Counters counters) {
		// Only findCounter is overridden. Each lookup asks the old counters and returns the
		// underlying mapreduce counter of the result.
		return new Counters() {
			@Override
			public org.apache.hadoop.mapreduce.Counter findCounter(String group, String name) {
				org.apache.hadoop.mapred.Counters.Counter counter = counters.findCounter(group, name);
				return counter.getUnderlyingCounter();
			}
		};
	}
}
