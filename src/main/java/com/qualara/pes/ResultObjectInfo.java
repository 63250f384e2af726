/*
 * Holds the outcome of one repository dialog session for the code that shows the dialogs and later
 * pastes or stores results. It keeps the chosen repository or connection descriptor, which button
 * closed the dialog, the retrieved object, two generated syntax strings, the remote location and
 * the resource attributes. Every connection getter takes its value from the repository's
 * descriptor when a repository is set and from the stored descriptor otherwise. A single untyped
 * retrieved-object field is read back through typed accessors that each check the runtime type
 * first.
 */
package com.qualara.pes;

import com.qualara.pes.util.ReportPromptParameters;
import com.qualara.pes.util.ResourceAttributes;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryServerException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A class to hold the state of the Store Results dialog and the parameters to pass to the Paste command.
 *
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class ResultObjectInfo {
	
	// which type of dialog is this 
	public static final int LONGIN_DLG = 0;
	/**
	 * Dialog type constants: 0, 1 and 2 identify the dialog kind.
	 */
	public static final int STORE_DLG = 1;
	public static final int RETRIEVE_DLG = 2;
	
	/**
	 * When this is null, the connection getters and getDescriptor fall back to the stored
	 * descriptor field.
	 */
	private Repository repository = null;
	/**
	 * Kept for the case where a dialog ends without a repository, such as a Paste from the login
	 * step, so connection details can still be read.
	 */
	private RepositoryConnectionDescriptor descriptor;
	/**
	 * -1 marks "not set" for both whichPaste and whichOK.
	 */
	private int whichPaste = -1; 
	/**
	 * The command factory records 0 after a login OK, 1 after a store OK and 2 after a retrieve
	 * OK, matching the dialog type constants above; whichPaste uses the same codes.
	 */
	private int whichOK = -1;
	/**
	 * Can hold a File, a RepositoryFileObject, a RepositoryFileVersion or any other object; each
	 * typed accessor below returns null when the runtime type does not match.
	 */
	private Object retrievedObject;
	/**
	 * Both syntax strings are set together by the factory after OK or Paste and stay null if
	 * neither happened.
	 */
	private String primaryPastedSyntax;
	private String secondaryPastedSyntax;
	
	/**
	 * The remote folder, name and mime type are filled in only when a dialog closed with OK; after
	 * Paste or cancel they stay null.
	 */
	private String remoteFolderPath = null;
	private String remoteResourceName = null;
	private String remoteMimeType = null;
	
	/**
	 * Written through setObjectAttributes, not a method named after this field.
	 */
	private ResourceAttributes resourceAttributes = null;
	private String originalResourceName = null;
	
	/**
	 * Set only by the search-based retrieve when the dialog reports a dataset name, so null is the
	 * usual value.
	 */
	private String dataset = null;
	
	private ReportPromptParameters promptParameters;
	
	private String uriString;
	
	/**
	 * Returns only the field, without looking at the stored descriptor; a null here does not mean
	 * no connection details are available.
	 */
	public Repository getRepository() {
		return repository;
	}
	
	public void setRepository(Repository repostiory) {
		this.repository = repostiory;
	}
	
	/**
	 * A set repository overrides the stored descriptor; the stored one is returned only when no
	 * repository is present.
	 */
	public RepositoryConnectionDescriptor getDescriptor() {
		// For example, with a repository set and a different descriptor stored, the repository's
		// descriptor wins; with neither set, the result is null.
		RepositoryConnectionDescriptor desc = this.descriptor;
		if (this.repository != null) {
			desc = this.repository.getRepositoryConnectionDescriptor();
		}
		return desc;
	}
	
	public void setDescriptor(RepositoryConnectionDescriptor descriptor) {
		this.descriptor = descriptor;
	}
	
	public int getWhichPaste() {
		return whichPaste;
	}
	
	public void setWhichPaste(int whichPaste) {
		this.whichPaste = whichPaste;
	}
	
	public int getWhichOK() {
		return whichOK;
	}
	
	public void setWhichOK(int whichOK) {
		this.whichOK = whichOK;
	}
	
	public Object getRetrievedObject() {
		return retrievedObject;
	}
	
	public void setRetrievedObject(Object retrievedObject) {
		this.retrievedObject = retrievedObject;
	}
	
	/**
	 * Returns null unless the retrieved object is a File; the other typed accessors follow the
	 * same rule for their own type.
	 */
	public String getRetrievedObjectAsFilePath() {
		String rc = null;
		if (this.retrievedObject instanceof File) {
			// An absolute path is returned, so a relative File is resolved against the current
			// working directory.
			rc = ((File) this.retrievedObject).getAbsolutePath();
		}
		return rc;
	}
	
	public RepositoryFileObject getRetrievedObjectAsRepositoryFileObject() {
		RepositoryFileObject rc = null;
		if (this.retrievedObject instanceof RepositoryFileObject) {
			rc = (RepositoryFileObject)this.retrievedObject;
		}
		return rc;
	}
	
	/**
	 * Reads content only for a RepositoryFileVersion; the caller owns and must close the returned
	 * stream.
	 */
	public InputStream getRetrievedObjectAsInputStream() throws RepositoryServerException, IOException {
		InputStream rc = null;
		if (this.retrievedObject instanceof RepositoryFileVersion) {
			// Each call asks the version for its content again, and any server or I/O failure from
			// that call reaches the caller unchanged.
			rc = ((RepositoryFileVersion)this.retrievedObject).getContent();
		}
		return rc;
	}
	
	public RepositoryFileVersion getRetrievedObjectAsRepositoryFileVersion() {
		RepositoryFileVersion rc = null;
		if (this.retrievedObject instanceof RepositoryFileVersion) {
			rc = (RepositoryFileVersion)this.retrievedObject;
		}
		return rc;
	}

	public String getPrimaryPastedSyntax() {
		return primaryPastedSyntax;
	}
	
	public void setPrimaryPastedSyntax(String pastedSyntax) {
		this.primaryPastedSyntax = pastedSyntax;
	}
	
	public String getSecondaryPastedSyntax() {
		return secondaryPastedSyntax;
	}
	
	public void setSecondaryPastedSyntax(String pastedSyntax) {
		this.secondaryPastedSyntax = pastedSyntax;
	}

	/**
	 * Connection values come from the repository's descriptor when a repository is set, otherwise
	 * from the stored descriptor, otherwise null.
	 */
	public String getHostName() {
		// Null when neither a repository nor a descriptor is set; the same null default applies to
		// the other string getters below.
		String rc = null;
		if (this.repository != null) {
			RepositoryConnectionDescriptor desc = this.repository.getRepositoryConnectionDescriptor();
			rc = desc.getHostName();
		}
		else if (this.descriptor != null) {
			rc = this.descriptor.getHostName();
		}
		return rc;
	}

	public int getPortNumber() {
		// -1 is returned when neither a repository nor a descriptor is set.
		int rc = -1;
		if (this.repository != null) {
			RepositoryConnectionDescriptor desc = this.repository.getRepositoryConnectionDescriptor();
			// With a repository set, a port in the stored descriptor is ignored even if it
			// differs; the stored value is read only when the repository is null.
			rc = desc.getPortNumber();
		}
		else if (this.descriptor != null) {
			rc = this.descriptor.getPortNumber();
		}
		return rc;
	}

	public String getDomainName() {
		String rc = null;
		if (this.repository != null) {
			RepositoryConnectionDescriptor desc = this.repository.getRepositoryConnectionDescriptor();
			rc = desc.getDomainName();
		}
		else if (this.descriptor != null) {
			rc = this.descriptor.getDomainName();
		}
		return rc;
	}
	
	public String getProviderKey() {
		String rc = null;
		// With a repository set, the key is read from the repository's descriptor; a missing
		// provider info leaves it null.
		if (this.repository != null) {
			RepositoryConnectionDescriptor desc = this.repository.getRepositoryConnectionDescriptor();
			rc = (desc.getProviderInfo() != null) ? desc.getProviderInfo().getProviderKey() : null;
		}
		else if (this.descriptor != null && this.descriptor.getProviderInfo() != null) {
			rc = this.descriptor.getProviderInfo().getProviderKey();
		}
		return rc;
	}

	public String getProviderName() {
		String rc = null;
		if (this.repository != null) {
			RepositoryConnectionDescriptor desc = this.repository.getRepositoryConnectionDescriptor();
			rc = (desc.getProviderInfo() != null) ? desc.getProviderInfo().getProviderName() : null;
		}
		else if (this.descriptor != null && this.descriptor.getProviderInfo() != null) {
			rc = this.descriptor.getProviderInfo().getProviderName();
		}
		return rc;
	}

	public String getProviderID() {
		String rc = null;
		if (this.repository != null) {
			RepositoryConnectionDescriptor desc = this.repository.getRepositoryConnectionDescriptor();
			rc = (desc.getProviderInfo() != null) ? desc.getProviderInfo().getProviderID() : null;
		}
		else if (this.descriptor != null && this.descriptor.getProviderInfo() != null) {
			rc = this.descriptor.getProviderInfo().getProviderID();
		}
		return rc;
	}
	
	public String getUserName() {
		String rc = null;
		if (this.repository != null) {
			RepositoryConnectionDescriptor desc = this.repository.getRepositoryConnectionDescriptor();
			rc = desc.getUserName();
		}
		else if (this.descriptor != null) {
			rc = this.descriptor.getUserName();
		}
		return rc;
	}
	
	/**
	 * Returns the password from the same source as the other connection values.
	 */
	public String getPassword() {
		String rc = null;
		if (this.repository != null) {
			RepositoryConnectionDescriptor desc = this.repository.getRepositoryConnectionDescriptor();
			rc = desc.getPassword();
		}
		else if (this.descriptor != null) {
			rc = this.descriptor.getPassword();
		}
		return rc;
	}

	public boolean getUseSSL() {
		// Defaults to false when no connection source is set.
		boolean rc = false;
		if (this.repository != null) {
			RepositoryConnectionDescriptor desc = this.repository.getRepositoryConnectionDescriptor();
			// The repository's setting takes precedence, so a stored descriptor with SSL enabled
			// has no effect while a repository is set.
			rc = desc.getUseSSL();
		}
		else if (this.descriptor != null) {
			rc = this.descriptor.getUseSSL();
		}
		return rc;
	}


	public String getRemoteFolderPath() {
		return remoteFolderPath;
	}

	public void setRemoteFolderPath(String remoteFolderPath) {
		this.remoteFolderPath = remoteFolderPath;
	}

	public String getRemoteMimeType() {
		return remoteMimeType;
	}

	public void setRemoteMimeType(String remoteMimeType) {
		this.remoteMimeType = remoteMimeType;
	}

	public String getRemoteResourceName() {
		return remoteResourceName;
	}

	public void setRemoteResourceName(String remoteResourceName) {
		this.remoteResourceName = remoteResourceName;
	}

	public String getOriginalResourceName() {
		return originalResourceName;
	}

	public void setOriginalResourceName(String originalResourceName) {
		this.originalResourceName = originalResourceName;
	}

	public ResourceAttributes getResourceAttributes() {
		return resourceAttributes;
	}
	
	/**
	 * Sets the value returned by getResourceAttributes.
	 */
	public void setObjectAttributes(ResourceAttributes ra) {
		// Replaces any earlier attributes; passing null clears them.
		this.resourceAttributes = ra;
	}

	public void setDataSet(String dataset) {
		this.dataset = dataset;
	}

	public String getDataSet() {
		return this.dataset;
	}

	/**
	 * Filled in only by the search-based retrieve after OK, so other flows leave it null.
	 */
	public void setUriString(String uriString) {
		this.uriString = uriString;
	}

	public String getUriString() {
		return this.uriString;
	}

	/**
	 * Set by the search-based retrieve after OK from the dialog's prompt values; other flows leave
	 * it null.
	 */
	public void setReportPromptParameters(ReportPromptParameters reportPromptParameters) {
		this.promptParameters = reportPromptParameters;
	}

	public ReportPromptParameters getReportPromptParameters() {
		return this.promptParameters;
	}
}
