/*
 * Boots a full module set from a Properties config rooted in a fresh temp folder. It checks that
 * the services came up, that the auto-start module ran and that the failure callback reported
 * exactly the one unknown module name. It then shuts down and checks that all of this is undone.
 * Boot state and the ServiceRegistrar are process-wide, so shutting down in finally is what leaves
 * later tests a clean state.
 */
package com.qualara.ae.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.locking.LockManager;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.junit.Test;

public class BootTest {

	@Test
	public void bootsModulesInPhasesAndShutsDown() throws Exception {
		File root = Files.createTempDirectory("boot").toFile();
		Properties config = new Properties();
		config.setProperty("root.folder.path", root.getAbsolutePath());
		config.setProperty("ae.temp.path", new File(root, "tmp").getAbsolutePath());
		// nosuchmodule is listed on purpose: it should be the only failure reported, while every
		// other listed module boots.
		config.setProperty("ae.modules", "servicedefs,embeddedstore,pathservice,localfilesystem,notification,"
				+ "fshistorystore,defaultenvselector,orchestrator,localClient,afcomponentloader,aslfunctionsprovider,validation,"
				+ "nosuchmodule"); // the registrars that the auto-start modules (pyspark) boot into are listed
		final Set<String> failed = new HashSet<String>();
		// The fail function gathers failure names into a set, so a module reported twice counts
		// once. The size check of 1 relies on no other listed module failing.
		Boot.bootstrap(new Boot.Setup.Builder().setConfig(config).setFailFunc(new Function1Unit<Set<Boot.ModuleFailure>>() {
			public void apply(Set<Boot.ModuleFailure> failures) {
				for (Boot.ModuleFailure f : failures) {
					failed.add(f.getName());
				}
			}
		}).build());
		try {
			assertTrue(Boot.isStarted());
			assertTrue(AutoStartTestModule.booted);
			assertEquals(1, failed.size());
			assertTrue(failed.contains("nosuchmodule"));
			assertNotNull(ServiceRegistrar.get().getService(LockManager.class));
			assertNotNull(ServiceRegistrar.get().getService(FileSystemProvider.class));
			assertNotNull(ServiceRegistrar.get().getService(AnalyticEngine.class));
		} finally {
			// Runs in finally so that a failed assertion still stops the boot, which would
			// otherwise leave the static started state to later tests.
			Boot.shutDown(false);
		}
		assertFalse(Boot.isStarted());
		assertFalse(AutoStartTestModule.booted);
		// After shutdown the registrar no longer hands out the lock manager, which shows that
		// services are unregistered and not just marked stopped.
		assertNull(ServiceRegistrar.get().getService(LockManager.class));
	}
}
