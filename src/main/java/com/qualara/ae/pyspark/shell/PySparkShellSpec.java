/*
 * Declares the shell specification whose name is the fixed string "PySparkJob".
 */
package com.qualara.ae.pyspark.shell;

import com.qualara.ae.executionshelldef.ShellSpecs;

public class PySparkShellSpec
  implements ShellSpecs
{
 
  @Override
  public String getName()
  {
    return "PySparkJob";
  }

}
