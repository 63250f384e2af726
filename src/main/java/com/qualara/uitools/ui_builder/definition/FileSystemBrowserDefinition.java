package com.qualara.uitools.ui_builder.definition;

import java.util.ArrayList;
import java.util.List;

/**
 * A file or folder browser: whether it opens or saves, browses files or folders, on the client's
 * or the server's file system, its default path and its file filters (a description and the
 * extensions it takes, "*.sav").
 */
public class FileSystemBrowserDefinition extends PanelElementDefinition
{
	/**
	 * Opens files on the client's file system unless set otherwise.
	 */
	private boolean mOpenDialog = true;
	private boolean mDirectoryBrowser;
	private boolean mServerFileSystem;
	private String mDefaultValue = "";
	/**
	 * Each entry holds a description, then its extensions ("*.sav"). The live list is returned, so
	 * changes to it change the browser.
	 */
	private final List<String[]> mFileFilters = new ArrayList<String[]>();

	public boolean isOpenDialog()
	{
		return mOpenDialog;
	}

	public void setOpenDialog(boolean open)
	{
		mOpenDialog = open;
	}

	public boolean isDirectoryBrowser()
	{
		return mDirectoryBrowser;
	}

	public void setDirectoryBrowser(boolean directoryBrowser)
	{
		mDirectoryBrowser = directoryBrowser;
	}

	public boolean isServerFileSystemBrowser()
	{
		return mServerFileSystem;
	}

	public void setServerFileSystem(boolean server)
	{
		mServerFileSystem = server;
	}

	public String getDefaultValue()
	{
		return mDefaultValue;
	}

	public void setDefaultValue(String defaultValue)
	{
		mDefaultValue = (defaultValue == null) ? "" : defaultValue;
	}

	/** The filters as pairs: description, extensions. */
	public List<String[]> getFileFilters()
	{
		return mFileFilters;
	}
}
