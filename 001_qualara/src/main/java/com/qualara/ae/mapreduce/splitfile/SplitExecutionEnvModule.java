/*
 * Registers the split-file module with the execution shell framework: one SplitterJob is created
 * with the module and returned as its execution shell, and a fixed descriptor names the module
 * "mapreducesplitfile".
 */
package com.qualara.ae.mapreduce.splitfile;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

/**
 * Provides the {@link ModuleDescriptor} and {@link ExecutionShell} for
 * MapReduceSplitFile Module.
 */
public class SplitExecutionEnvModule extends AbstractExecutionShellModule implements
        ReleasableModule {

  private SplitterJob myShell;

  /**
   * Constructor.
   */
  public SplitExecutionEnvModule() {
    // Built once here, so every getExecutionShell call returns this same instance.
    myShell = new SplitterJob();
  }

  /**
   * Returns the ExecutionShell.
   * 
   * @return The execution shell.
   */
  @Override
  public ExecutionShell getExecutionShell() {
    return myShell;
  }

  /**
   * Returns the ModuleDescriptor.
   * 
   * @return The ModuleDescriptor.
   */
  @Override
  public ModuleDescriptor getModuleDescriptor() {
    // A new descriptor object is built on each call, but all its values are constants.
    return new ModuleDescriptor() {

      @Override
      public String getModuleName() {
        return "mapreducesplitfile";
      }

      @Override
      public String getVendor() {
        return "IBM";
      }

      @Override
      public String getVersion() {
        return "3.2.3.0";
      }

      @Override
      public String getBuild() {
        return "4";
      }

      @Override
      public String getCopyright() {
        return "(c) Copyright IBM Corp. 2012";
      }
    };
  }
}
