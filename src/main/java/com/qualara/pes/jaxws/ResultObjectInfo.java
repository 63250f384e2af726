/*
 * Holds the outcome of a repository login, store or retrieve dialog: the connection (a live
 * Repository or a bare connection descriptor), the chosen action and OK result, the retrieved
 * object, two pasted syntax strings and details of the remote resource. Most members are plain
 * get/set pairs with no checks. The connection getters read from the repository's own descriptor
 * whenever a repository is set, and fall back to the stored descriptor only otherwise. Setting a
 * repository therefore hides any descriptor set separately. The getRetrievedObjectAs methods
 * narrow the single retrieved object to a wanted type and return null when it is of another type.
 */
package com.qualara.pes.jaxws;

import com.qualara.pes.util.ReportPromptParameters;
import com.qualara.pes.util.jaxws.ResourceAttributes;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * JAXWS
 * 
 * This class contains the information returned to the caller when a user interacts with a repository
 * login, store or retrieve dialog.  It holds the connection details and information about the user's
 * intended action.
 */

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n") 
public class ResultObjectInfo {
	/**
	 * Codes for the three dialog kinds; no setter in this class checks that whichPaste or whichOK
	 * holds one of them.
	 */
	public final static int LONGIN_DLG = 0;
	public final static int STORE_DLG = 1;
	public final static int RETRIEVE_DLG = 2;
	/**
	 * Live connection; while non-null it takes precedence over descriptor in getDescriptor and in
	 * every connection getter.
	 */
	private Repository repository;
	/**
	 * Stored descriptor, consulted only while repository is null.
	 */
	private RepositoryConnectionDescriptor descriptor;
	// Are we storing, retrieving, or just logging in?
	private int whichPaste = -1;
	// Which OK action was performed; -1 if none.
	private int whichOK = -1;
	// The retrieved object.
	private Object retrievedObject;
	private String primaryPastedSyntax;
	private String secondaryPastedSyntax;
	private String remoteFolderPath=null;
	private String remoteResourceName=null;
	private String remoteMimeType=null;
	private ResourceAttributes resourceAttributes=null;
	private String originalResourceName=null;
	private String dataset = null;
	private ReportPromptParameters promptParameters;
	private String uriString;
	
	/*
	 * Construction
	 */
	
	public ResultObjectInfo() {
		// Nothing
	} // ----- ResultObjectInfo()


	/*
	 * Public API
	 */
	
	public Repository getRepository() {
		// Returns whatever was last set, possibly null.
		return repository;
	} // ----- getRepository()
	
	
	public void setRepository(Repository repostiory) {
		this.repository = repostiory;
	} // ----- setRepository(Repository)
	
	
	/**
	 * Returns the repository's descriptor if a repository is set, else the stored one; e.g. after
	 * setDescriptor(d) and then setRepository(r), this returns r's descriptor, not d.
	 */
	public RepositoryConnectionDescriptor getDescriptor() {
		RepositoryConnectionDescriptor desc = this.descriptor;
		if (repository != null) {
			desc = repository.getRepositoryConnectionDescriptor();
		}
			
		return desc;
	} // ----- getDescriptor()
	
	
	public void setDescriptor(RepositoryConnectionDescriptor descriptor) {
		this.descriptor = descriptor;
	} // ----- setDescriptor(RepositoryConnectionDescriptor)


	/**
	 * Starts at -1 until a caller sets it.
	 */
	public int getWhichPaste() {
		return whichPaste;
	} // ----- getWhichPaste()
	
	
	public void setWhichPaste(int whichPaste) {
		this.whichPaste = whichPaste;
	} // ----- setWhichPaste(int)
	
	
	public int getWhichOK() {
		return whichOK;
	} // ----- getWhichOK()
	
	
	public void setWhichOK(int whichOK) {
		this.whichOK = whichOK;
	} // ----- setWhichOK(int)
		
	
	/**
	 * Returns the raw retrieved object, whatever its type; the typed accessors below narrow it.
	 */
	public Object getRetrievedObject() {
		return retrievedObject;
	} // ----- getRetrievedObject()
	
	
	public void setRetrievedObject(Object retrievedObject) {
		this.retrievedObject = retrievedObject;
	} // ----- setRetrievedObject(Object)
	
	
	/**
	 * Gives the absolute path only when the retrieved object is a File; for any other type, or for
	 * null, it returns null.
	 */
	public String getRetrievedObjectAsFilePath() {
		String rc = null;
		if (this.retrievedObject instanceof File) {
			rc = ((File)this.retrievedObject).getAbsolutePath();
		}
		
		return rc;
	} // ----- getRetrievedObjectAsFilePath()
	
	
	public RepositoryFileObject getRetrievedObjectAsRepositoryFileObject() {
		RepositoryFileObject rc = null;
		if (this.retrievedObject instanceof RepositoryFileObject) {
			rc = (RepositoryFileObject) this.retrievedObject;
		}
		
		return rc;
	} // ----- getRetrievedObjectAsRepositoryFileObject()
	
	
	/**
	 * Calls getContent on the version each time it is invoked and returns the stream without
	 * closing it. It returns null without contacting the repository when the object is not a
	 * RepositoryFileVersion.
	 */
	public InputStream getRetrievedObjectAsInputStream() throws RepositoryServerException, IOException {
		InputStream rc = null;
		if (this.retrievedObject instanceof RepositoryFileVersion) {
			rc = ((RepositoryFileVersion)this.retrievedObject).getContent();
		}
		
		return rc;
	} // ----- getRetrievedObjectAsInputStream()
	
	
	/**
	 * Same type check as getRetrievedObjectAsInputStream, but it returns the version itself, so no
	 * content is fetched.
	 */
	public RepositoryFileVersion getRetrievedObjectAsRepositoryFileVersion() {
		RepositoryFileVersion rc = null;
		if (this.retrievedObject instanceof RepositoryFileVersion) {
			rc = (RepositoryFileVersion) this.retrievedObject;
		}
		
		return rc;
	} // ----- getRetrievedObjectAsRepositoryFileVersion()
	
	
	public String getPrimaryPastedSyntax() {
		return primaryPastedSyntax;
	} // ----- getPrimaryPastedSyntax()
	
	
	public void setPrimaryPastedSyntax(String pastedSyntax) {
		this.primaryPastedSyntax = pastedSyntax;
	} // ----- setPrimaryPastedSyntax(String)
	

	public String getSecondaryPastedSyntax() {
		return secondaryPastedSyntax;
	} // ----- getSecondaryPastedSyntax()
	
	
	public void setSecondaryPastedSyntax(String pastedSyntax) {
		this.secondaryPastedSyntax = pastedSyntax;
	} // ----- setSecondaryPastedSyntax(String)
	
	
	/**
	 * Reads the host from the repository's descriptor if a repository is set, else from the stored
	 * descriptor, else returns null. The port, domain, user, password and SSL getters below follow
	 * the same order.
	 */
	public String getHostName() {
		String rc = null;
		if (repository != null) {
			RepositoryConnectionDescriptor desc = repository.getRepositoryConnectionDescriptor();
			rc = desc.getHostName();
		} else if (this.descriptor != null) {
			rc = this.descriptor.getHostName();
		}
		
		return rc;
	} // ----- getHostName()
	
	
	/**
	 * The -1 default is what callers get when neither a repository nor a descriptor is set, so 0
	 * is never the "unset" value here.
	 */
	public int getPortNumber() {
		int rc = -1;
		if (repository != null) {
			RepositoryConnectionDescriptor desc = repository.getRepositoryConnectionDescriptor();
			rc = desc.getPortNumber();			
		} else if (this.descriptor != null) {
			rc = this.descriptor.getPortNumber();
		}

		return rc;
	} // ----- getPortNumber()
	
	
	
	public String getDomainName() {
		String rc = null;
		if (repository != null) {
			RepositoryConnectionDescriptor desc = repository.getRepositoryConnectionDescriptor();
			rc = desc.getDomainName();			
		} else if (this.descriptor != null) {
			rc = this.descriptor.getDomainName();
		}
		
		return rc;	
	} // ----- getDomainName()
	
	
	/**
	 * Falls back to the stored descriptor only when both it and its provider info are non-null, so
	 * a descriptor without provider info yields null. getProviderName and getProviderID follow the
	 * same rule.
	 */
	public String getProviderKey() {
		String rc = null;
		if (repository != null) {
			RepositoryConnectionDescriptor desc = repository.getRepositoryConnectionDescriptor();
			// With a repository set the key is read from the repository's descriptor; a missing
			// provider info leaves it null.
			rc = desc.getProviderInfo() != null ? desc.getProviderInfo().getProviderKey() : null;
		} else if (this.descriptor != null && descriptor.getProviderInfo() != null) {
			rc = this.descriptor.getProviderInfo().getProviderKey();
		}
		
		return rc;		
	} // ----- getProviderKey()


	public String getProviderName() {
		String rc = null;
		if (repository != null) {
			RepositoryConnectionDescriptor desc = repository.getRepositoryConnectionDescriptor();
			// As in getProviderKey, a repository's descriptor supplies the provider
			// name.
			rc = desc.getProviderInfo() != null ? desc.getProviderInfo().getProviderName() : null;
		} else if (this.descriptor != null && descriptor.getProviderInfo() != null) {
			rc = this.descriptor.getProviderInfo().getProviderName();
		}
		
		return rc;		
	} // ----- getProviderName()

	
	public String getProviderID() {
		String rc = null;
		if (repository != null) {
			RepositoryConnectionDescriptor desc = repository.getRepositoryConnectionDescriptor();
			// As in getProviderKey, a repository's descriptor supplies the provider
			// ID.
			rc = desc.getProviderInfo() != null ? desc.getProviderInfo().getProviderID() : null;
		} else if (this.descriptor != null && descriptor.getProviderInfo() != null) {
			rc = this.descriptor.getProviderInfo().getProviderID();
		}
		
		return rc;		
	} // ----- getProviderID()


	public String getUserName() {
		String rc = null;
		if (repository != null) {
			RepositoryConnectionDescriptor desc = repository.getRepositoryConnectionDescriptor();
			rc = desc.getUserName();			
		} else if (this.descriptor != null) {
			rc = this.descriptor.getUserName();
		}
		
		return rc;		
	}  // ----- getUserName()
	
	
	public String getPassword() {
		String rc = null;
		if (repository != null) {
			RepositoryConnectionDescriptor desc = repository.getRepositoryConnectionDescriptor();
			rc = desc.getPassword();			
		} else if (this.descriptor != null) {
			rc = this.descriptor.getPassword();
		}
		
		return rc;
	} // ----- getPassword()
	
	
	/**
	 * Returns false when no connection source is set, which callers cannot tell apart from a
	 * descriptor that has SSL turned off.
	 */
	public boolean getUseSSL() {
		boolean rc = false;
		if (repository != null) {
			RepositoryConnectionDescriptor desc = repository.getRepositoryConnectionDescriptor();
			rc = desc.getUseSSL();			
		} else if (this.descriptor != null) {
			rc = this.descriptor.getUseSSL();
		}
		
		return rc;
	} // ----- getUseSSL()
	
	
	public String getRemoteFolderPath() {
		return remoteFolderPath;
	} // ----- getRemoteFolderPath()


	public void setRemoteFolderPath(String remoteFolderPath) {
		this.remoteFolderPath = remoteFolderPath;
	} // ----- setRemoteFolderPath(String)


	public String getRemoteMimeType() {
		return remoteMimeType;
	} // ----- getRemoteMimeType()


	public void setRemoteMimeType(String remoteMimeType) {
		this.remoteMimeType = remoteMimeType;
	} // ----- setRemoteMimeType(String)


	public String getRemoteResourceName() {
		return remoteResourceName;
	} // ----- getRemoteResourceName()


	public void setRemoteResourceName(String remoteResourceName) {
		this.remoteResourceName = remoteResourceName;
	} // ----- setRemoteResourceName(String)


	public String getOriginalResourceName() {
		return originalResourceName;
	} // ----- getOriginalResourceName()

	
	public void setOriginalResourceName(String originalResourceName) {
		this.originalResourceName = originalResourceName;
	} // ----- setOriginalResourceName(String)
	
	
	public ResourceAttributes getResourceAttributes() {
		return this.resourceAttributes;
	} // ----- getResourceAttributes()


	/**
	 * Sets the value that getResourceAttributes returns, despite the different name.
	 */
	public void setObjectAttributes(ResourceAttributes ra) {
		this.resourceAttributes = ra;
	} // ----- setObjectAttributes(ResourceAttributes)

	/**
	 * Dataset string, null until set; stored and returned unchanged.
	 */
	public void setDataSet(String dataset){
		this.dataset = dataset;
	}
	public String getDataSet(){
		return this.dataset;
	}
	
	
	public void setUriString(String uriString){
		this.uriString = uriString;
	} // ----- setUriString(String)
	
	
	public String getUriString(){
		return this.uriString;
	} // ----- getUriString()


	/**
	 * The parameters are kept by reference, so later changes made by the caller to that object are
	 * visible through the getter.
	 */
	public void setReportPromptParameters(ReportPromptParameters reportPromptParameters){
		this.promptParameters = reportPromptParameters;
	} // ----- setReportPromptParameters(ReportPromptParameters)
	
	
	public ReportPromptParameters getReportPromptParameters(){
		return this.promptParameters;
	} // ----- getReportPromptParameters()

	
} // ----- class ResultObjectInfo
