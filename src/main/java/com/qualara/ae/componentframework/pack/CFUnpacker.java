package com.qualara.ae.componentframework.pack;

import com.qualara.ae.componentframework.Constants;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CFUnpacker {
    
    private static final Logger log = LogManager.getLogger(CFUnpacker.class);
    
    private Path archivePath;
    private Path sharedDestinationLoc;
    private Path mainDestinationLoc;
	private final static String LIB_FOLDER = "lib";
    
    public CFUnpacker(Path archivePath, Path sharedDestinationLoc,  Path mainDestinationLoc) {
        this.archivePath = archivePath;
        this.sharedDestinationLoc = sharedDestinationLoc;
        this.mainDestinationLoc = mainDestinationLoc;
    }
    
    /**
     * Checks, if cf zip file has already been unpacked to the shared location.
     * An unpacked zip will contain the component framework library file.
     * If that file cannot be found, the zip is assumed not to have been
     * unpacked yet.
     *      
     * @return true if the shared location had been unpacked before
     *         false if the shared location hasn't been unpacked
     */
    public boolean alreadyUnpacked() {
        // Only the library file is checked, so a partly unpacked folder that already holds it
        // counts as unpacked.
        File cfWrapperFile = new File(sharedDestinationLoc.appendPart(Constants.COMPONENT_FRAMEWORK_LIBRARY_NAME).asString());
        return cfWrapperFile.exists();
    }
        
    /**
     * Takes an archive entry path and returns a new location for the entry after unpacking.
     * The new location depends on OS and architecture.
     * @param entryPath archive entry relative path excluding archive name
     * @return Tuple of
     *         unpack - true, if unpacking is required
     *         path - new entry path relative to the destination location
     *         unpackToSharedLocation - true if the entry goes to the shared location
     */
    private Tuple3<Boolean, Path, Boolean> newFileLocation(Path entryPath) {
        // An empty path is returned unchanged with unpack false.
        int partSize = entryPath.size();
        if(partSize > 0) {
            List<String> parts = entryPath.getParts();
            //if there's OS path segment following archive name, unpack the entry, new 
            //location is the entry path without os path segment
            if(parts.get(0).equals(Constants.OS)) {
                // For "os/lib_x/a.so", the os and lib_x segments are dropped and a.so goes to the
                // shared location.
                if (partSize > 1) {
                    String name = parts.get(1);
                    //second segment may have format {NAME}_{ARCH}
                    int dashIndex = name.indexOf('_');
                    if (dashIndex > -1) {
                        String afterDashPath = name.substring(dashIndex + 1);
                        
                        //entries for another architecture are skipped;
                        //entries under lib_{ARCH} go to the shared location
                        if (afterDashPath.isEmpty() || afterDashPath.equals(Constants.ARCHITECTURE)) {
                            if (name.substring(0, dashIndex).equals(LIB_FOLDER)) {
                                return new Tuple3<Boolean, Path, Boolean>(true, entryPath.drop(0).drop(0), true);
                            }
                            
                            // Other matching entries keep the second segment, e.g. "os/bin_x/tool"
                            // becomes "bin_x/tool" in the main location.
                            return new Tuple3<Boolean, Path, Boolean>(true, entryPath.dropFirst(), false);
                        }
                        else {
                            return new Tuple3<Boolean, Path, Boolean>(false, null, false);
                        }
                    }
                    else {
                        // no architecture suffix, drop the os segment
                        return new Tuple3<Boolean, Path, Boolean>(true, entryPath.dropFirst(), false);
                    }
                }
                else {
                    // only os segment, drop it
                    return new Tuple3<Boolean, Path, Boolean>(true, entryPath.dropFirst(), false);
                }          
            } 
            else {
                // Entries outside the OS segment are skipped.
                return new Tuple3<Boolean, Path, Boolean>(false, null, false);
            }
        }
        return new Tuple3<Boolean, Path, Boolean>(false, entryPath, false);
    }

    /**
     * Resolves an entry path against a destination location, making sure
     * the result stays inside that location.
     */
    private static File destinationFile(Path base, Path relative) throws IOException {
        File baseDir = new File(base.asString()).getCanonicalFile();
        // Canonical paths resolve ".." segments and links, so an entry such as "../x" is rejected
        // instead of written outside the base.
        File target = new File(base.concat(relative).asString()).getCanonicalFile();
        if (!target.toPath().startsWith(baseDir.toPath())) {
            throw new IOException("Archive entry is outside of the destination folder: " + relative);
        }
        return target;
    }

    /**
     * Unpacks cf zip archive based on os and architecture root path segments. 
     * Entries under the os segment are unpacked either to the shared location
     * or to the main location.
     */
    public void unpack() {
        
        ZipFile zipFile = null;
        
        try {
            String sharedDestinationLocStr = sharedDestinationLoc.asString();
            File destinationFolder = new File(sharedDestinationLocStr);
            destinationFolder.mkdirs();
            
            zipFile = new ZipFile(archivePath.asString());
            
            //create relative root OS directory as a subfolder
            ZipEntry osEntry = zipFile.getEntry(Constants.OS);
            if (osEntry != null && osEntry.isDirectory()) {
                // Uses the raw entry name under the shared location, independent of the location
                // mapping below.
                new File(sharedDestinationLocStr+File.separatorChar+osEntry.getName()).mkdirs();
            }
            
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                Tuple3<Boolean, Path, Boolean> newLoc = newFileLocation(new Path(entry.getName()));
                if (newLoc._1()) {
                    if(entry.isDirectory()) {
                        // Directory entries come from the archive; parent folders of files are not
                        // created here, so a file listed before its folder fails.
                        destinationFile(newLoc._3() ? sharedDestinationLoc : mainDestinationLoc, newLoc._2()).mkdirs();
                    } 
                    else {
                        InputStream in = zipFile.getInputStream(entry);
                        OutputStream out = new BufferedOutputStream(new FileOutputStream(destinationFile(newLoc._3() ? sharedDestinationLoc : mainDestinationLoc, newLoc._2())));
                        // The final true is passed to copyStream for each file; buffer size
                        // defaults to 32768 bytes unless configured.
                        IOUtils.copyStream(in, out, Config.getInt("write.buffer.size",  32 * 1024), true);
                    }
                }
            }
            
        } catch (Throwable ioEx) {
            if (log.isEnabled(Level.ERROR))
                log.error("ERROR", ioEx);
            
            if (log.isEnabled(Level.INFO))
                log.info("archivePath:" + archivePath + ",sharedDestinationLoc:" + sharedDestinationLoc + ",mainDestinationLoc:" + mainDestinationLoc);
            
            // a partial unpack must not be taken as complete, so the unpack runs again next time
            new File(sharedDestinationLoc.appendPart(Constants.COMPONENT_FRAMEWORK_LIBRARY_NAME).asString()).delete();
            throw new RuntimeException("Unpacking failed: " + archivePath, ioEx);
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (Exception e) {
                //ignore
            }
            
        }
    }
}
