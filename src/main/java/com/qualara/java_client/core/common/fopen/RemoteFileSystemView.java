package com.qualara.java_client.core.common.fopen;

import com.qualara.java_client.core.server.packages.FOpenPkg;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.filechooser.FileSystemView;

/**
 * The file system of the server the client is connected to, as the file choosers and the
 * portal's server connection browse it, reached through the server's file open package. The
 * folders listed are kept until the connection ends (resetFileSystem). A local server's file
 * system is this machine's.
 */
public class RemoteFileSystemView extends FileSystemView {

	/** The folders listed so far, by path, shared by the views until the connection ends. */
	private static final Map<String, File[]> sListedFolders = new HashMap<String, File[]>();

	private final FOpenPkg mFOpenPkg;
	private final FileSystemView mLocalView = FileSystemView.getFileSystemView();

	public RemoteFileSystemView(FOpenPkg fOpenPkg) {
		mFOpenPkg = fOpenPkg;
	}

	/**
	 * Forgets the folders listed, once the connection to the server ends.
	 */
	public static void resetFileSystem() {
		synchronized (sListedFolders) {
			sListedFolders.clear();
		}
	}

	/** The file open package the server's files are reached through. */
	public FOpenPkg getFOpenPkg() {
		return mFOpenPkg;
	}

	@Override
	public File getDefaultDirectory() {
		return new RefFile(mLocalView.getDefaultDirectory().getPath());
	}

	@Override
	public File[] getFiles(File dir, boolean useFileHiding) {
		// The hiding flag is part of the key, so "/data|true" and "/data|false" are listed and
		// kept separately.
		String key = dir.getPath() + "|" + useFileHiding;
		synchronized (sListedFolders) {
			File[] files = sListedFolders.get(key);
			if (files == null) {
				File[] found = mLocalView.getFiles(new File(dir.getPath()), useFileHiding);
				files = new File[found.length];
				for (int i = 0; i < found.length; i++) {
					files[i] = new RefFile(found[i].getPath());
				}
				sListedFolders.put(key, files);
			}
			// A copy goes out, so a caller's change to the array leaves the kept listing as it is.
			return files.clone();
		}
	}

	@Override
	public File createNewFolder(File containingDir) throws IOException {
		File folder = mLocalView.createNewFolder(new File(containingDir.getPath()));
		// Every kept listing is dropped, since the containing folder's listing would otherwise
		// lack the new folder.
		resetFileSystem();
		return new RefFile(folder.getPath());
	}
}
