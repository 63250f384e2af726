/*
 * Holds an executable and an ordered list of arguments, and flattens them into one command list
 * with the executable first. The executable is normalized once, in the constructor, so the isFile
 * flag must already be set when that happens.
 */
package com.qualara.ae.pyspark.submit;

import com.qualara.utilities.io.FileUtils;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CmdLine
{
  private final String executable;
  private final Boolean isFile;
  private final List<String> arguments = new ArrayList<>();
  
  public CmdLine(String executable, Boolean isFile) {
    // isFile must be assigned before cleanExecutable runs because that method reads it; with the
    // lines swapped, the field would still be null and the executable would always be quoted.
    this.isFile = isFile;
    this.executable = cleanExecutable(executable);
  }
  
  public CmdLine addArgument(String... args) {
    arguments.addAll(Arrays.asList(args));
    return this;
  }
  
  public String getExecutable() {
    return executable;
  }
  
  public Boolean isFile() {
    return this.isFile;
  }
  
  /**
   * Returns the internal list itself, so changes made through it also change what toCmd produces.
   */
  public List<String> getArguments() {
    return arguments;
  }
  
  public List<String> toCmd() {
    List<String> cmd = new ArrayList<>();
    
    cmd.add(executable);
    cmd.addAll(arguments);
    
    return cmd;
  }

  @Override
  public String toString()
  {
    return "CmdLine [executable=" + executable + ", isFile=" + isFile
      + ", arguments=" + arguments + "]";
  }
  
  private String cleanExecutable(String executable)
  {
    // A null isFile counts as false, so the executable is single-quoted instead of having its file
    // separators fixed.
    if(isFile != null && isFile)
      return FileUtils.fixFileSeparatorChar(executable);
    
    return StringUtils.singleQuote(executable);
  }
}
