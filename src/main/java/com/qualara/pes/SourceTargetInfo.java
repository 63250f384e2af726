/*
 * Holds the settings for one source file: an optional path, a name, a temporary directory and a
 * code page, plus a FileSource target that can build the file. The constructor and setSourceFile
 * leave the path unchanged when given null or empty text. The constructor keeps null for a missing
 * directory or code page.
 */
package com.qualara.pes;

import com.qualara.repository.Copyright;

import java.io.File;

@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class SourceTargetInfo {
	public static final String CODE_PAGE_KEY = "codepage";
	
	private File sourceFile = null;
	private String sourceName = null;
	private String spssTempDir = null;
	private String codePage = null;
	
	private FileSource target;

	public SourceTargetInfo(String srcPath, String tempDir, String srcName, String cp) {
		
		if (srcPath != null && srcPath.length() > 0) {
			this.sourceFile = new File(srcPath);
		}
		
		this.sourceName = srcName;
		if (tempDir != null) {
			this.spssTempDir = tempDir;
		}
		if (cp != null) {
			this.codePage = cp;
		}
	}
	
	public void setSourceFile(String path) {
		if (path != null && path.length() > 0) {
			this.sourceFile = new File(path);
		}
	}

	public File getSourceFile() {
		return sourceFile;
	}
	
	public String getSourceName() {
		return sourceName;
	}

	public String getSpssTempDir() {
		return spssTempDir;
	}
	
	public String getCodePage() {
		return codePage;
	}
	
	public void setCodePage(String cp) {
		this.codePage = cp;
	}
	
	public FileSource getTarget() {
		return target;
	}
	
	public void setTarget(FileSource target) {
		this.target = target;
	}

	/**
	 * Unlike getSourceFile(), this asks the target to build the file from sourceName. setTarget
	 * must have been called first, or the call throws a NullPointerException.
	 */
	public File getSourceFile(boolean usingEmbededData) {
		return target.createFile(sourceName, usingEmbededData);
	}

	public void setSourceName(String name) {
		this.sourceName = name;
	}
}
