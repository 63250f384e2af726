/*
 * Gives small platform helpers: detecting the OS from the os.name property, testing whether a
 * directory exists, and checking a Python install by running its interpreter with -V. The check
 * accepts the install when the first line of stdout or stderr contains the expected version text.
 * The platform code chosen here decides the executable path and the library-path variable used for
 * the check.
 */
package com.qualara.pythoncfg;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class Util {
    final static int WINDOWS = 1;
    final static int MAC = 2;
    final static int SOLARIS = 3;
    final static int HPUX = 4;
    final static int LINUX = 5;
    final static int AIX = 6;
    
    static boolean isDirExist(String dir_path) {
    	// Any exception while building or testing the File leaves the result false.
    	boolean ret = false;
        try {
            File fDir = new File(dir_path);
            ret = fDir.isDirectory( );
        } catch(Exception e) {
            // pass
        }
        return ret;
    }
    
    static int getPlatformType() {
        // Returns 0 when no known name matches; Windows, Solaris, Linux, HP-UX and AIX are matched
        // by substring, Mac by prefix.
        int ret = 0;
        String strplatforms = System.getProperty("os.name").toLowerCase();
        if ( strplatforms.contains("windows") )
            ret = WINDOWS;
        else if ( strplatforms.startsWith("mac") )
            ret = MAC;
        else if ( strplatforms.contains("sunos") )
            ret = SOLARIS;
        else if ( strplatforms.contains("linux") )
            ret = LINUX;
        else if ( strplatforms.contains("hp-ux") )
            ret = HPUX;
        else if ( strplatforms.contains("aix") )
            ret = AIX;
        return ret;
    }
    
    static public boolean CheckPythonVersion(String python_location, String expected_version)
    {
        Runtime run = Runtime.getRuntime();
        try {
            Process proce = null;
            int platformType = getPlatformType();
            if ( platformType == WINDOWS ) {
                String pythonExe = python_location + "\\python";
                // The environment array replaces the whole child environment, so PATH holds only
                // the install directory.
                String[] env = new String[1];
                env[0] = "PATH=" + python_location;
                proce = run.exec(new String[] { pythonExe, "-V" }, env);
            }
            else {
                String ldPath="";
                String ldName="";
                if ( platformType == AIX ) ldName = "LIBPATH";
                else if ( platformType == MAC ) ldName = "DYLD_LIBRARY_PATH";
                else if ( platformType == HPUX ) ldName = "SHLIB_PATH";
                else ldName = "LD_LIBRARY_PATH";
                // The variable name depends on the platform, and the install's lib directory goes
                // in front of the current value.
                ldPath = System.getenv(ldName);
                String[] env = new String[1];
                env[0] = ldName+ "=" + python_location + "/lib:" + ldPath;
                // expected_version is "Python X.Y"; the part after the prefix names the executable
                String pythonExe = python_location + "/bin/python" +
                		expected_version.substring(7);
                // e.g. "Python 3.8" gives location/bin/python3.8; a missing file returns false
                // without starting a process.
                if (!(new File(pythonExe)).exists()) {
                    return false;
                }
                proce = run.exec(new String[] { pythonExe, "-V" }, env);
            }
            BufferedReader stdInput = new BufferedReader(new
                    InputStreamReader(proce.getInputStream()));
            
            BufferedReader stdError = new BufferedReader(new
                    InputStreamReader(proce.getErrorStream()));
            String line = null;
            // Python 2 prints its version to stderr and Python 3 to stdout, so both are read;
            // contains lets "Python 3.8" match "Python 3.8.10".
            line = stdInput.readLine();
            if ( line != null && line.contains(expected_version))
                return true;
            line = stdError.readLine();
            if ( line != null && line.contains(expected_version))
                return true;
        } catch(Exception e) {
          // pass
        }
        return false;
    }
}
