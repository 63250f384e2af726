/*
 * Answers metadata queries for one local path by building a fresh java.io.File from the stored
 * Path on every call, so each answer reflects the disk at call time and nothing is cached. Only
 * isDir and getCanonicalPath turn problems into FileSystemException; the other getters return the
 * File defaults, such as 0, for a missing path.
 */
package com.qualara.ae.filesystem.localfilesystem.impl;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.utilities.path.Path;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LocalFSMetaInfo implements FileSystemMeta {

	private Path path = null;

	public LocalFSMetaInfo(Path path) {
		this.path = path;
	}
	
	@Override
	public long getLastModified() {
		File object = new File(path.asString());
		return object.lastModified();
	}

	@Override
	public String getName() {
		File object = new File(path.asString());
		return object.getName();
	}

	@Override
	public long getSize() {
		File object = new File(path.asString());
		// Folders report 0 here; getFolderSize gives the summed size of their contents instead.
		if (object.isDirectory())
		{
			return 0;
		} else {
			return object.length();
		}
		
	}
        
        @Override
        public long getFolderSize() {
            File file = new File(path.asString());
            return getFolderSize(file);
        }
        
        /**
         * Recursively sums file lengths. listFiles returns null for a plain file or an unreadable
         * folder, which counts as 0. Example: a folder holding a 10-byte file and a subfolder with
         * a 5-byte file gives 15.
         */
        private long getFolderSize(File folder) {
            long size = 0;
            File [] files = folder.listFiles();
            if (files == null) {return size;}
            for (File file : files) {
                if (file.isDirectory()) {
                    size += getFolderSize(file);
                } else {
                    size += file.length();
                }
            }
            return size;
        }

	@Override
	public boolean isDir() {
		File object = new File(path.asString());
		// Unlike the other getters, a missing path is an error here rather than a quiet false.
		if (!object.exists()) {
			throw new FileSystemException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, path.asString());
		}
		return object.isDirectory();
	}

	@Override
	public Map<String, String> getAttributes() {
		// this method will return empty Map attributes for LocalFileSystem
		return new HashMap<String, String>();
	}

	@Override
	public Path getCanonicalPath() {
		File f = new File(path.asString());
		try {
			// Canonical form resolves relative segments and symbolic links; an IOException from
			// that lookup becomes UNKNOWN_ERROR.
			String canonical = f.getCanonicalPath();
			return new Path(canonical).asAbsolute();
		} catch (IOException e) {
			throw new FileSystemException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

}
