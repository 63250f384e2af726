/*
 * A minimal module for tests: boot sets and release clears one static flag, so a test can see from
 * outside whether the boot code started it and later released it. Its descriptor answers with
 * fixed strings.
 */
package com.qualara.ae.boot;

import com.qualara.ae.module.AutoStartBefore;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

/**
 * Test module named by the test manifest: an auto-start module that no ae.modules list names.
 */
public class AutoStartTestModule implements ReleasableModule, AutoStartBefore {

	/**
	 * Static so a test can read it without an instance. It stays set across tests in one JVM until
	 * release runs.
	 */
	static boolean booted;

	public void boot() {
		booted = true;
	}

	public void release() {
		booted = false;
	}

	public String getProfile() {
		return null;
	}

	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {
			public String getModuleName() {
				return "autostarttest";
			}

			public String getVendor() {
				return "test";
			}

			public String getVersion() {
				return "1";
			}

			public String getBuild() {
				return "1";
			}

			public String getCopyright() {
				return "";
			}
		};
	}
}
