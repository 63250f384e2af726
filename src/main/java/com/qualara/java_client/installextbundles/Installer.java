/*
 * Command-line entry point that sets locales, reads the arguments, starts the application core and
 * then installs extension bundle files named by the source switch. main drives the flow: once the
 * core reports RUNNING, getSourceFiles fills one shared vector with explicit .spe paths or with
 * the .spe files of a directory, and each file is passed to the builder utility with flags read
 * from the statssrv and download switches. On macOS the parent of the extensions directory is then
 * made writable. The process exits with status 0 only when the core started and at least one file
 * was found; otherwise main just returns.
 */
package com.qualara.java_client.installextbundles;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.CommandLineKeyword;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.ExecStartupPreferences;
import com.qualara.java_client.core.comp_util.FileLocationsUtil;
import com.qualara.java_client.core.documents.ExAppMgr;
import com.qualara.java_client.core.documents.IAppMgr;
import com.qualara.java_client.ex_access.ExSpvUIAgent;
import com.qualara.java_client.ui.utilities.StatsCDBAppInfo;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.uitools.ui_builder.SpecificationBuilder;

import java.io.File;
import java.util.Locale;
import java.util.Vector;

/**
 * Installs extension bundles from command line.
 */
public class Installer {

    public static void main(String[] args) {
        ComponentState.setSystemLocale(Locale.getDefault());
        if (OSInfo.getOSType() != OSInfo.OSType.AIX) {
            ComponentState.setILangLocale(ComponentState.getILangLocale());
        }

        ExecStartupPreferences.getTempDirectory();

        // Must run before the helper methods below, which all query CommandLine switches.
        CommandLine.initializeCommandLine(args);


        // Cloud builds get the fixed label "Subscription" instead of the numeric major version
        // string.
        if (VersionInfo.IsApplicationOnCloud())
            SpecificationBuilder.setMajorVersion("Subscription");
        else
            SpecificationBuilder.setMajorVersion(VersionInfo.getMajorVersionString());


        ExAppMgr exAppMgr = new ExAppMgr();
        exAppMgr.replaceAppMgr();
        exAppMgr.setUIAgent(new ExSpvUIAgent());

        // If the core does not reach RUNNING, nothing is installed and no explicit exit happens.
        if (exAppMgr.startCore() == IAppMgr.CoreStatus.RUNNING) {
            Vector<File> extBundleFiles = new Vector<File>();

            if (getSourceFiles(extBundleFiles)) {
                StatsCDBAppInfo appInfo = new StatsCDBAppInfo(true);
                // Set once on the shared builder instance before any bundle is installed.
                BuilderUtil.getInstance().setAppInfo(appInfo);

                for (File extBundleFile : extBundleFiles)
                    BuilderUtil.getInstance().installExtensionBundle(null, shouldInstallCustomDialogs(),
                            shouldDownloadRPackages(), false, extBundleFile);

                if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
                    String extDirStr = FileLocationsUtil.getExtensionsDirectory();
                    // Takes the parent of the extensions directory, so a path like /a/b/ext yields
                    // /a/b.
                    File extDir = new File(extDirStr).getParentFile();
                    SpecificationBuilder.unixMakeFileWritableRecursive(extDir);
                }

                System.exit(0);
            }
        }
    }

    private static boolean shouldInstallCustomDialogs() {
        return !CommandLine.isStatssrv();
    }

    /**
     * True only when the download switch is present and its first parameter equals "yes" ignoring
     * case, so "YES" gives true while "no" or no parameter gives false; later parameters are
     * ignored.
     */
    private static boolean shouldDownloadRPackages() {
        if (CommandLine.isDownload()) {
            String[] parameters = CommandLine.getSwitch(CommandLineKeyword.DOWNLOAD).getParameters();

            if (parameters.length > 0) {
                String parameter = parameters[0];
                if (parameter.equalsIgnoreCase("yes"))
                    return true;
            }
        }
        return false;
    }

    /**
     * The first parameter picks the mode: if it ends with ".spe" every parameter is treated as a
     * file, otherwise it is a directory and the rest are ignored. Returns true only when at least
     * one file was collected.
     */
    private static boolean getSourceFiles(Vector<File> extBundleFiles) {
        if (CommandLine.isSourse()) {
            String[] parameters = CommandLine.getSwitch(CommandLineKeyword.SOURCE).getParameters();

            if (parameters.length > 0) {
                String parameter = parameters[0];
                if (parameter.endsWith(".spe"))
                    getSpeFilesFromArray(parameters, extBundleFiles);
                else
                    getSpeFilesFromDir(parameter, extBundleFiles);
            }
        }

        return extBundleFiles.size() > 0;
    }

    /**
     * Entries without the case-sensitive ".spe" suffix, or that are not existing regular files,
     * are dropped silently; ["a.spe", "dir"] keeps at most a.spe.
     */
    private static void getSpeFilesFromArray(String[] speFiles, Vector<File> extBundleFiles) {
        for (String speFile : speFiles)
            if (speFile.endsWith(".spe")) {
                File f = new File(speFile);
                if (f.exists() && f.isFile())
                    extBundleFiles.add(f);
            }
    }

    private static void getSpeFilesFromDir(String speDir, Vector<File> extBundleFiles) {
        File dir = new File(speDir);

        // A missing path or a plain file adds nothing.
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            // listFiles returns null when the directory cannot be read
            if (files == null)
                return;
            // Only the top level is scanned; subdirectories are skipped, not searched.
            for (File file : files) {
                if (!file.isDirectory() && file.getName().endsWith(".spe"))
                    extBundleFiles.add(file);
            }
        }
    }

}
