/*
 * Starts a local server executable from the application home directory and reads the port number
 * it prints on standard output. launch() sets the child's environment (a temporary-directory
 * variable, the client RPC id as a port value and, off Windows, a library search path), starts the
 * process and a PortReader thread, then waits until that thread holds the port lock before it
 * drains stderr. getPort() synchronizes on the same lock, so it blocks until the port line has
 * been parsed or stdout has ended. mProcess is null until launch() starts the process, so launch()
 * must run before waitForExit() or getPort().
 */
package com.qualara.launcher;

import com.qualara.java_client.core.common.prefs.ExecStartupPreferences;
import com.qualara.java_client.core.comp_util.FileLocationsUtil;
import com.qualara.java_client.core.script.ScriptingUtil;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.core_tools.utils.ConsumeStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Map;
import java.util.Vector;

public class LocalServerLauncher {

    /**
     * Returns false only when an IOException reaches its handler, for example when the executable
     * cannot be started; every other path returns true.
     */
    public boolean launch() {
        try {
            Vector<String> command = new Vector<String>();
            // The command has one element, the executable under the application.home property, and
            // takes no arguments.
            StringBuffer cmdName = new StringBuffer(System.getProperty("application.home")); //$NON-NLS-1$
            cmdName.append(File.separator).append("spssengine");//$NON-NLS-1$
            command.add(cmdName.toString());

            ProcessBuilder processBuilder = new ProcessBuilder(command);
            Map<String, String> environment = processBuilder.environment();
            // The value is the parent of the configured temp directory with a trailing separator,
            // so the child sees a directory path that ends in a separator.
            environment.put("SPSSTMPDIR", ExecStartupPreferences.getTempDirectory().getParent() + File.separator); //$NON-NLS-1$
            // The client RPC id from ScriptingUtil is handed to the child as a decimal string.
            environment.put("JAVA_CLIENT_PORT", Integer.toString(ScriptingUtil.getJCRpcId())); //$NON-NLS-1$

            // Add common directory to path
            if (OSInfo.getOSType() != OSInfo.OSType.WIN) {
                // Linux-like systems use the common directory from FileLocationsUtil and
                // LD_LIBRARY_PATH; on Mac both values come from system properties and
                // DYLD_LIBRARY_PATH is used instead.
                String common = FileLocationsUtil.getCommonDirectoryPath();
                String libpathname = "LD_LIBRARY_PATH";//$NON-NLS-1$
                String stdDeployment = null;
                if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
                    stdDeployment = System.getProperty("std_deployment.home");//$NON-NLS-1$
                    // A missing property becomes an empty string, so the entries built from it
                    // start with a bare separator, for example "/lib".
                    if (stdDeployment == null) {
                        stdDeployment = "";//$NON-NLS-1$
                    }

                    common = System.getProperty("common_deployment.home");//$NON-NLS-1$
                    if (common == null) {
                        common = "";//$NON-NLS-1$
                    }
                    libpathname = "DYLD_LIBRARY_PATH";//$NON-NLS-1$
                }

                // Mac-only entries go first, then the common ext/bin entry and the common
                // thirdparty entry, and any inherited value goes last, so the new directories are
                // searched before the inherited ones.
                StringBuffer lpath = new StringBuffer();

                // Add Mac specific directories to path
                if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
                    // std_deployment lib directory
                    lpath.append(stdDeployment).append(File.separator).append("lib");//$NON-NLS-1$
                    // add a separator
                    lpath.append(File.pathSeparator);
                    // add explicit path to spss.common deployment directory
                    lpath.append(stdDeployment).append(File.separator).append("ext");//$NON-NLS-1$
                    lpath.append(File.separator).append("bin");//$NON-NLS-1$
                    lpath.append(File.separator).append("spss.common");//$NON-NLS-1$
                    // add a separator
                    lpath.append(File.pathSeparator);
                    // add explicit path to the Sentinel framework directory
                    lpath.append(stdDeployment).append(File.separator).append("Library");//$NON-NLS-1$
                    lpath.append(File.separator).append("Frameworks");//$NON-NLS-1$
                    lpath.append(File.separator).append("Sentinel.framework");//$NON-NLS-1$
                    // add a separator
                    lpath.append(File.pathSeparator);

                    lpath.append(stdDeployment).append(File.separator).append("Library");//$NON-NLS-1$
                    lpath.append(File.separator).append("Frameworks");//$NON-NLS-1$
                    lpath.append(File.separator).append("SuperPro.framework");//$NON-NLS-1$
                    // add a separator
                    lpath.append(File.pathSeparator);
                }

                // Add common engine dir
                lpath.append(common);
                lpath.append(File.separator).append("ext");//$NON-NLS-1$
                lpath.append(File.separator).append("bin");//$NON-NLS-1$
                lpath.append(File.separator).append("spss.common").append(File.separator);//$NON-NLS-1$
                lpath.append(File.pathSeparator).append(common);
                lpath.append(File.separator).append("thirdparty").append(File.separator);//$NON-NLS-1$
                // append existing path value
                String existingpath = environment.get(libpathname);
                // ProcessBuilder's environment starts as a copy of this process's environment, so
                // an existing search path is kept; if there is none, no trailing separator is
                // added.
                if (existingpath != null) {
                    lpath.append(File.pathSeparator).append(existingpath);
                }
                environment.put(libpathname, lpath.toString());
            }

            processBuilder.directory(new File(System.getProperty("application.home"))); //$NON-NLS-1$

            mProcess = processBuilder.start();

            // The constructor starts the thread itself; it echoes stdout to System.out, except for
            // the line that carries the port.
            new PortReader(mProcess.getInputStream(), System.out);

            // The loop guards against spurious wakeups. Once mReadingPort is true the reader
            // already holds mPortLock, so a getPort() call made after launch() returns waits for
            // the port.
            synchronized (mReadLock) {
                while (!mReadingPort) {
                    mReadLock.wait();
                }
            }

            // Draining stderr on its own thread stops the child from blocking on a full pipe
            // buffer.
            ConsumeStream consumeStream = new ConsumeStream(mProcess.getErrorStream(),
                    System.err);
            consumeStream.start();
        } catch (IOException exc) {
            exc.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Waits for local server process exit.
     * 
     * @return local server process exit value.
     */
    public int waitForExit() {
        // The first interrupt is ignored and the wait is retried. On a second interrupt the
        // process is destroyed and its exit value is returned.
        try {
            return mProcess.waitFor();
        } catch (InterruptedException ignore) {
        }

        try {
            return mProcess.waitFor();
        } catch (InterruptedException ex) {
            // Interrupted again.
            ex.printStackTrace();
        }

        mProcess.destroy();
        return mProcess.exitValue();
    }

    /**
     * Returns 0 if stdout ended without a port line.
     */
    public int getPort() {
        synchronized (mPortLock) {
            return mPort;
        }
    }

    // private member data
    // The local server process.
    private Process mProcess = null;
    // The local server port number.
    private int mPort = 0;
    // synchronization for the threaded process
    private boolean mReadingPort = false;
    /**
     * Guards mPort; the reader holds it for the whole scan for the port line.
     */
    private final Object mPortLock = new Object();
    /**
     * Together with mReadingPort, this forms the handshake that lets launch() wait until the
     * reader owns mPortLock.
     */
    private final Object mReadLock = new Object();

    /**
     * Reads the child's stdout on its own thread: it finds the port line, stores the number in
     * mPort and echoes every other line.
     */
    class PortReader extends Thread {

        private static final String PORT_NUMBER_LABEL = "local sockets port number: ";//$NON-NLS-1$

        private final InputStream mIn;
        private final PrintStream mOut;

        public PortReader(InputStream in, PrintStream out) {
            mIn = in;
            mOut = out;
            start();
        }

        @Override
        public final void run() {
            try {
                InputStreamReader inSR = new InputStreamReader(mIn);
                BufferedReader inBR = new BufferedReader(inSR);
                String line = null;

                // The first line is read before the flag is set, so launch() stays blocked until
                // the server writes a line or closes stdout.
                line = inBR.readLine();
                synchronized (mPortLock) {
                	synchronized( mReadLock ) {
                		mReadingPort = true;
                		mReadLock.notifyAll();
                	}
                    // When the port line matches, the line is not advanced; the loop ends because
                    // mPort is no longer 0. Null means stdout ended first.
                    while ((mPort == 0) && (line != null)) {
                        if (line.startsWith(PORT_NUMBER_LABEL)) {
                            // For a line such as the label followed by " 51234 ", the text after
                            // the label is trimmed and parsed to 51234.
                            String portString = line.substring(PORT_NUMBER_LABEL.length());
                            mPort = Integer.parseInt(portString.trim());
                        } else {
                            mOut.println(line);
                            line = inBR.readLine();
                        }
                    }
                }

                // Reads past the port line, so that line is never echoed, then echoes the rest of
                // the output until the end of the stream.
                line = inBR.readLine();
                while (line != null) {
                    mOut.println(line);
                    line = inBR.readLine();
                }

            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
