/*
 * Pairs a package entry name with a Windows-compliant variant and the handler to call back for
 * that entry. The two-argument constructor uses the same name for both. getPackageFileEntryName
 * returns the Excel name, not the Windows-compliant one.
 */
package com.qualara.officeopenxml.excel2007;

public class PackageFileEntry {
	String mWindowsCompliantPackageFileEntryName;
	String mExcelPackageFileEntryName;
	PackageFileEntryHandler mCallBackHandler;

	public PackageFileEntry(String inPackageFileEntryName, PackageFileEntryHandler inCallBackHandler) {
		this(inPackageFileEntryName, inPackageFileEntryName, inCallBackHandler);
	}

	public PackageFileEntry(String inExcelPackageFileEntryName, String inWindowsCompliantPackageFileEntryName,
			PackageFileEntryHandler inCallBackHandler) {
		mExcelPackageFileEntryName = inExcelPackageFileEntryName;
		mCallBackHandler = inCallBackHandler;
		mWindowsCompliantPackageFileEntryName = inWindowsCompliantPackageFileEntryName;
	}

	public String getPackageFileEntryName() {
		return mExcelPackageFileEntryName;
	}

	public PackageFileEntryHandler getCallBackHandler() {
		return mCallBackHandler;
	}

	public String getWindowsCompliantPackageFileEntryName() {
		return mWindowsCompliantPackageFileEntryName;
	}

}
