/*
 * Implements the FileSystemProvider contract directly on java.io.File and Java streams, turning
 * every Path into a File through asString. Writes go through createFile or appendToFile, which
 * either pipe a caller's InputStream into the file via writeToFile or hand back an open
 * FsOutputStream; reads go through read, which wraps a RandomAccessFile limited by an offset and
 * length. move tries a plain rename and falls back to copy plus delete, while copy and delete
 * recurse per folder entry. Failures surface as FileSystemException carrying an ApplicationCode,
 * and the only per-instance state is an optional User fixed by createWithUser.
 */
package com.qualara.ae.filesystem.localfilesystem.impl;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.ae.filesystem.FsOutputStream;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LocalFileSystemProvider implements FileSystemProvider {

    private final static Logger log = Logger.getLogger(LocalFileSystemProvider.class);

    /**
     * Null for an instance made by the public constructor; set only through createWithUser, and
     * read here only by getUser.
     */
    private User user = null;

    public LocalFileSystemProvider() {
    }

    private LocalFileSystemProvider(User user) {
        this.user = user;
    }

    @Override
    public FileSystemProvider getProvider() {
        return this;
    }

    @Override
    public FileSystemProvider createWithUser(User user) {
        // Gives a new provider bound to the user instead of changing this one, so a shared
        // instance keeps its own user.
        return new LocalFileSystemProvider(user);
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public void copy(Path sourcePath, Path destinationPath, boolean overwrite) throws FileSystemException {
        File source = new File(sourcePath.asString());
        File destination = new File(destinationPath.asString());

        // A file over an existing file is refused unless overwrite is set; with overwrite,
        // createFile replaces it.
        if (source.isFile() && destination.isFile() && !overwrite) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("The file already exists");
            }
            throw new FileSystemException(ApplicationCode.FILESYSTEM_FILE_ALREADY_EXISTS);
        }

        if (source.isDirectory() && destination.isFile()) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("The desytination cannot be a file");
            }
            throw new FileSystemException(ApplicationCode.FILESYSTEM_INVALID_PATH);
        }

        // An existing target for a folder counts as a clash only when its last segment matches the
        // source's: copying /a/docs onto /b/docs without overwrite throws, while copying /a/docs
        // onto /b/backup merges the contents into /b/backup.
        if (source.isDirectory() && destination.exists() && !overwrite && sourcePath.lastPart().equals(destinationPath.lastPart())) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("The Folder already exists");
            }
            throw new FileSystemException(ApplicationCode.FILESYSTEM_FOLDER_ALREADY_EXISTS);
        }

        // Blocks copying a folder into an existing folder beneath it, e.g. /a into /a/b, where the
        // recursion would keep finding the entries it had just created.
        if (source.isDirectory() && destination.isDirectory() && destinationPath.startsWith(sourcePath)) {
            if (log.isEnabledFor(Level.DEBUG)) {
                // The debug guard skips building this concatenated message when debug logging is
                // off.
                log.debug("Cannot copy/move directory " + sourcePath.asString() + " to its subdirectory "
                        + destinationPath.asString());
            }
            throw new FileSystemException(ApplicationCode.FILESYSTEM_CANNOT_COPY_MOVE_DIRECTORY_TO_ITS_SUBDIRECTORY);
        }
        
        if (source.isFile() && destination.isDirectory()) {
            // Copying a file onto a folder means placing it inside that folder under its own name.
            destinationPath = destinationPath.appendPart(sourcePath.lastPart());
        }
        
        // For a file copy, the target's parent folder must already exist; only the folder branch
        // creates missing folders.
        if (source.isFile() && !exists(destinationPath.dropLast())) {
            throw new FileSystemException(ApplicationCode.FILESYSTEM_DESTINATION_NOT_FOUND);
        }

        if (destination.isFile()) {
            destination = new File(destinationPath.dropLast().asString());
            if (!destination.exists()) {
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("The destination folder does not exist : " + destinationPath.dropLast().asString());
                }
                throw new FileSystemException(ApplicationCode.FILESYSTEM_DESTINATION_NOT_FOUND);
            }
        }
        
        // For a folder, the target is created with mkdirs if missing, then each child name from
        // list() is copied to the same name under the target, with nested folders handled by the
        // recursive call.
        if (source.isDirectory()) {
            File tmp = new File("");
            Path tmppath = new Path("");
            tmppath = destinationPath;
            tmp = new File(tmppath.asString());
            if (!tmp.exists()) {
                tmp.mkdirs();
            }
            String[] foldercontent = source.list();
            for (int i = 0; i < foldercontent.length; i++) {
                Path tempsourcepath = sourcePath.appendPart(foldercontent[i]);
                Path tempdstpath = tmppath.appendPart(foldercontent[i]);
                copy(tempsourcepath, tempdstpath, overwrite);
            }
        } else {
            try {
                // The opened stream goes to createFile, which closes it if it refuses an existing
                // target; FileNotFoundException here means the source could not be opened.
                InputStream stream = new FileInputStream(source);
                createFile(stream, destinationPath, overwrite);
            } catch (FileNotFoundException e) {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error(e.getMessage() + " " + e.getCause());
                }
                throw new FileSystemException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, e.getMessage());
            }
        }

    }

    @Override
    public void createFile(InputStream source, Path filePath, boolean overwrite) throws FileSystemException {
        createFile(source, filePath, overwrite, -1);
    }

    @Override
    public void createFile(InputStream source, Path filePath, boolean overwrite, long blockSize) throws FileSystemException {
        File file = new File(filePath.asString());
        if (!overwrite && file.exists()) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("The file already exists");
            }
            IOUtils.close(source);
            throw new FileSystemException(ApplicationCode.FILESYSTEM_FILE_ALREADY_EXISTS);
        }

        //Check parent folder
        if (!file.getParentFile().exists()) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Parent folder does not exists. Create the folder: " + file.getParent());
            }
            file.getParentFile().mkdirs();
        }

        try {
            // createNewFile just returns false for an existing file; the FileOutputStream opened
            // next truncates it either way.
            file.createNewFile();
            OutputStream fos = new FileOutputStream(file);
            writeToFile(source, fos);
        } catch (IOException e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(e.getMessage() + " " + e.getCause());
            }
            // An IOException here comes from createNewFile or from opening the stream; copy errors
            // are converted inside writeToFile instead.
            throw new FileSystemException(ApplicationCode.FILESYSTEM_CANNOT_CREATE_FILE);
        }

    }

    @Override
    public FsOutputStream createFile(Path filePath, boolean overwrite) throws FileSystemException {
        return createFile(filePath, overwrite, -1);
    }

    @Override
    public FsOutputStream createFile(Path filePath, boolean overwrite, long blockSize) throws FileSystemException {
        File file = new File(filePath.asString());
        // Uses isFile, so a folder at the path is not reported as already existing here; opening a
        // stream on it then fails and surfaces as UNKNOWN_ERROR.
        if (!overwrite && file.isFile()) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("The file already exists");
            }
            throw new FileSystemException(ApplicationCode.FILESYSTEM_FILE_ALREADY_EXISTS);
        }

        //Check parent folder
        if (!file.getParentFile().exists()) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Parent folder does not exists. Create the folder: " + file.getParent());
            }
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
            return new FsOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
        } catch (IOException e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(e.getMessage() + " " + e.getCause());
            }
            throw new FileSystemException(ApplicationCode.UNKNOWN_ERROR, e.getMessage(), e.getCause());
        }
    }

    @Override
    public void appendToFile(InputStream source, Path filePath) throws FileSystemException {
        File file = new File(filePath.asString());
        if (!file.isFile()) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("The file does not exists");
            }
            throw new FileSystemException(ApplicationCode.FILESYSTEM_DESTINATION_NOT_FOUND);
        }
        try {
            OutputStream fos = new FileOutputStream(file, true);
            writeToFile(source, fos);
        } catch (IOException e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(e.getMessage() + " " + e.getCause());
            }
            throw new FileSystemException(ApplicationCode.FILESYSTEM_CANNOT_APPEND_FILE, e.getMessage());
        }
    }

    /**
     * Shared copy step for both stream-fed writes: wraps both streams in buffers and copies with a
     * buffer size from the read.buffer.size setting, 32768 bytes when unset.
     */
    private void writeToFile(InputStream is, OutputStream os) {
        try {
            IOUtils.copyStream(new BufferedInputStream(is),
                    new BufferedOutputStream(os), Config.getInt("read.buffer.size", 32768), true);
        } catch (FileNotFoundException e1) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(e1.getMessage() + " " + e1.getCause());
            }
            throw new FileSystemException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, e1.getMessage(), e1.getCause());
        } catch (IOException e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(e.getMessage() + " " + e.getCause());
            }
            throw new FileSystemException(ApplicationCode.FILESYSTEM_CANNOT_CREATE_FILE, e.getMessage(), e.getCause());
        }
    }

    @Override
    public void createFolder(Path path, boolean silent) throws FileSystemException {
        String folderpath = path.asString();
        boolean success = false;
        File folder = new File(folderpath);
        // The existence checks and mkdirs sit in one block synchronized on this provider, so two
        // calls on the same instance cannot both pass the checks for one path; calls on other
        // instances, such as those from createWithUser, are not serialized with these.
        synchronized (this) {
            // With silent set, anything already at the path, file or folder, counts as success.
            if (folder.exists() && silent) {
                return;
            }
            // Without silent, an existing folder throws; an existing file falls through to mkdirs,
            // which returns false and ends in CANNOT_CREATE_FOLDER.
            if (folder.isDirectory()) {
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Folder already exists " + path.asString());
                }
                throw new FileSystemException(ApplicationCode.FILESYSTEM_FOLDER_ALREADY_EXISTS);
            }
            // mkdirs also creates any missing parent folders and returns false when the folder
            // could not be made.
            success = folder.mkdirs();
        }
        if (!success) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot create object " + path.asString());
            }
            throw new FileSystemException(ApplicationCode.FILESYSTEM_CANNOT_CREATE_FOLDER);
        }
    }

    @Override
    public List<Path> delete(Path path) throws FileSystemException {
        return delete(path, true);
    }

    /**
     * Deletes depth-first, children before their folder, because File.delete fails on a non-empty
     * folder. Instead of throwing, it collects each path whose delete returned false, and a folder
     * with an undeleted child fails as well. Example: /d holding an undeletable file f yields
     * [/d/f, /d]; an empty list means everything was removed.
     */
    private List<Path> delete(Path path, boolean first) throws FileSystemException {
        String objectpath = path.asString();
        Boolean success = false;
        File fsobject = new File(objectpath);
        List<Path> deletepaths = new ArrayList<Path>();
        if (!fsobject.exists()) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot find object " + path.asString());
            }
            if (first) {
                throw new FileSystemException(ApplicationCode.FILESYSTEM_OBJECT_NOT_FOUND);
            } else {
                return deletepaths;
            }
        }
        if (fsobject.isDirectory()) {
            String[] foldercontent = fsobject.list();
            for (int i = 0; i < foldercontent.length; i++) {
                // Names from list() are bare, so each is joined onto the parent path before
                // recursing.
                deletepaths.addAll(delete(path.concat(new Path(foldercontent[i])), false));
            }
        }
        success = fsobject.delete();
        if (!success) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot delete object " + path.asString());
            }
            deletepaths.add(path);
        }
        return deletepaths;
    }

    /**
     * Pre-checks for move, run after a file-into-folder target has been expanded: a file needs an
     * existing parent at the target, a folder may not move beneath itself, and without overwrite
     * an existing file target for a file, or an existing folder target for a folder, is refused.
     */
    private void validate(Path source, Path dest, boolean overwrite) {
        if (!(new File(source.asString()).isDirectory()) && !(new File(dest.dropLast().asString()).exists())) {
            throw new FileSystemException(ApplicationCode.FILESYSTEM_DESTINATION_NOT_FOUND);
        }

        if ((new File(source.asString()).isDirectory()) && dest.startsWith(source)) {
            throw new FileSystemException(ApplicationCode.FILESYSTEM_CANNOT_COPY_MOVE_DIRECTORY_TO_ITS_SUBDIRECTORY);
        }

        if (!(new File(source.asString()).isDirectory()) && (new File(dest.asString())).exists()
                && !(new File(dest.asString())).isDirectory() && !overwrite) {
            throw new FileSystemException(ApplicationCode.FILESYSTEM_FILE_ALREADY_EXISTS);
        }

        if ((new File(source.asString()).isDirectory()) && (new File(dest.asString())).exists()
                && (new File(dest.asString())).isDirectory() && !overwrite) {
            throw new FileSystemException(ApplicationCode.FILESYSTEM_FOLDER_ALREADY_EXISTS);
        }
    }

    @Override
    public boolean move(Path source, Path destination, boolean overwrite) throws FileSystemException {
        boolean suc = false;
        if (!(new File(source.asString()).isDirectory()) && (new File(destination.asString())).isDirectory()) {
            destination = destination.appendPart(source.lastPart());
        }
        validate(source, destination, overwrite);

        // Covers the mixed cases validate lets through without overwrite, such as a folder source
        // onto an existing file.
        if (!overwrite && exists(destination)) {
            throw new FileSystemException(ApplicationCode.FILESYSTEM_FILE_ALREADY_EXISTS);
        }

        File f = new File(source.asString());
        File dest = new File(destination.asString());
        if (!f.isDirectory() && dest.isDirectory()) { // Destination given as directory
            dest = new File(dest, f.getName());
        }
        // With overwrite, the target is removed first because whether renameTo replaces an
        // existing target depends on the platform.
        if (overwrite && dest.exists()) {  // special case, file or directory overwrites 
            delete(destination);
        }
        suc = f.renameTo(dest);

        if (!suc) {
            // The fallback copies with the same overwrite flag, then deletes the source only if
            // something now exists at the target; a failed delete leaves suc false while the copy
            // stays in place.
            copy(source, destination, overwrite);
            if (exists(destination)) {
                try {
                    List<Path> failedDelPaths = delete(source);
                    if (failedDelPaths.isEmpty()) {
                        suc = true;
                    } else {
                        suc = false;
                    }
                } catch (Exception e) {
                    // can not delete source
                    suc = false;
                }
            }
        }
        return suc;
    }

    /**
     * Validates the file and the requested window, then opens a RandomAccessFile positioned at
     * offset and returns an FsInputStream over it. A length of -1 means read to the end of the
     * file, while any other length caps the bytes the stream returns. The returned stream owns the
     * RandomAccessFile and closes it in close.
     */
    private FsInputStream read(Path path, final long offset, final long length) throws FileSystemException {
        String filepath = path.asString();
        File file = new File(filepath);
        if (!file.isFile() || !file.exists()) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot find object " + filepath);
            }
            throw new FileSystemException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, filepath);
        }

        try {
            FileSystemMeta meta = this.getMetaData(path);
            long metaLength = meta.getSize();
            // Rejects a negative offset, a zero length, or an offset at or past the end. A
            // zero-size file skips the end check, so offset 0 on an empty file passes. Example: a
            // 100-byte file accepts offsets 0 to 99.
            if ((metaLength > 0 && offset >= metaLength) || offset < 0 || length == 0) {
                throw new FileSystemException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);
            }
            final RandomAccessFile rand = new RandomAccessFile(file, "r");
            if (offset != 0) {
                rand.seek(offset);
            }
            return new FsInputStream() {
                // -1 means read but length unknown requested
                int bytesread = -1;

                @Override
                public void seek(long position) throws IOException {
                    // Moves the file pointer without touching bytesread, so the cap still counts
                    // bytes returned rather than the position.
                    rand.seek(position);
                }

                @Override
                public int read() throws IOException {
                    // The first single-byte read sets bytesread to 1, so this returns at most
                    // length bytes.
                    if ((bytesread >= length) && (length != -1)){
                        return -1;
                    }
                    bytesread = (bytesread > -1) ? (bytesread + 1) : 1;
                    return rand.read();
                }
                
                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    // With a cap, len shrinks to what remains. Example: length 10, 8 bytes already
                    // read and a request for 4 give len 2; once 10 are read, len becomes 0, no
                    // read happens and -1 signals end of stream.
                    if (length != -1) {
                        // if its not initial read if we need to read more than what is left
                        if ( bytesread != -1 && (bytesread + len) > length) {
                            len = (int)(length - bytesread);
                        } else if ( bytesread == -1 && len > length) {
                            len = (int)length;
                        }
                        int p = -1;
                        // may call read(b,0,0)
                        if (len != 0) {
                            p = rand.read(b, off, len);
                            // if its initial read keep is as -1 in order to check if length is unknown
                            bytesread = (bytesread > -1) ? (bytesread + p) : p;
                        } 
                        return p;
                    } else {
                    	// An uncapped stream reads straight through to the end of the file.
                    	return rand.read(b, off, len);
                    }
                }

                @Override
                public long getPos() throws IOException {
                    return rand.getFilePointer();
                }

                @Override
                public long getEndPos() throws IOException {
                    // Index of the last byte, so a 100-byte file reports 99 and an empty one -1.
                    return rand.length() - 1;
                }

                @Override
                public void close() throws IOException {
                    rand.close();
                }

            };
        } catch (FileNotFoundException e) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot find object " + filepath);
            }
            throw new FileSystemException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, e.getMessage(), e.getCause());
        } catch (IOException e) {
            throw new FileSystemException(ApplicationCode.UNKNOWN_ERROR, e.getMessage(), e.getCause());
        }
    }

    @Override
    public List<Path> readFolder(Path path) {
        String folderPath = path.asString();
        File folder = new File(folderPath);
        List<Path> paths = new ArrayList<Path>();
        if (!folder.isDirectory()) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Cannot find object " + path.asString());
            }
            throw new FileSystemException(
                    ApplicationCode.FILESYSTEM_FOLDER_NOT_FOUND);
        }
        String[] childs = folder.list();
        if (childs != null) {
            for (String string : childs) {
                paths.add(new Path(string));
            }
        }

        return paths;
    }

    @Override
    public FileSystemMeta getMetaData(Path path) throws FileSystemException {
        // Builds the metadata view without touching the disk, so this succeeds even for a missing
        // path; errors appear only when its methods run.
        LocalFSMetaInfo lfsmi = new LocalFSMetaInfo(path);
        return lfsmi;
    }

    @Override
    public boolean exists(Path path) {
        return new File(path.asString()).exists();
    }

    @Override
    public FsOutputStream appendToFile(Path filePath) throws FileSystemException {
        File file = new File(filePath.asString());
        if (!file.isFile()) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("The file does not exists");
            }
            throw new FileSystemException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, filePath.asString());
        }
        try {

            return new FsOutputStream(new BufferedOutputStream(new FileOutputStream(file, true)));
        } catch (IOException e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(e.getMessage() + " " + e.getCause());
            }
            throw new FileSystemException(ApplicationCode.UNKNOWN_ERROR, e.getMessage(), e.getCause());
        }
    }

    @Override
    public String getName() {
        return "local";
    }

    @Override
    public FsInputStream readFile(Path path, long offset, long length) throws FileSystemException {
        return read(path, offset, length);
    }

    @Override
    public FsInputStream readFile(Path path) throws FileSystemException {
        // A length of -1 means no cap, so the stream reads from the start to the end of the file.
        return read(path, 0, -1);
    }

    @Override
    public boolean rename(Path source, String name, boolean overwrite) throws FileSystemException {
        Path newPath = source.dropLast().appendPart(name);

        if (exists(newPath)) {
            if (!overwrite) {
                return false;
            }
            new File(newPath.asString()).delete();
        }
        File sourceFile = new File(source.asString());
        try {
            boolean result = sourceFile.renameTo(new File(newPath.asString()));
            return result;
        } catch (Exception e) {
            throw new FileSystemException(ApplicationCode.UNKNOWN_ERROR, e.getMessage(), e.getCause());
        }

    }

    @Override
    public boolean setPermission(Path source, short mode)
            throws FileSystemException {
        return true;
    }

    @Override
    public boolean isLocal() {
        return true;
    }
}
