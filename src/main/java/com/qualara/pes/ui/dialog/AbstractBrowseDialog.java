/*
 * Wraps a subclass-built browse panel in a modal option dialog, and most public methods forward to
 * that panel. Each constructor stores the repository, asks the two abstract hooks for the title
 * and the panel, adds the panel to the content pane and packs. Both hooks run inside this base
 * constructor, so field initializers of a subclass have not yet run when they are called.
 * Subclasses must also supply setCurrentVersion.
 */
package com.qualara.pes.ui.dialog;

import com.qualara.pes.ui.component.BrowsePanel;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.SPSSRepositoryFileType;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryControlledResource;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.repository.client.application.RepositoryServerException;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.net.URI;

import javax.swing.JComponent;

@Deprecated
public abstract class AbstractBrowseDialog extends BaseOptionDialog {
	public static final String KEYWORD_PREFIX = "k.";
	public static final String DESCRIPTION_PREFIX = "d.";
    private final BrowsePanel browsePanel;
    private Repository repository;
    
    public AbstractBrowseDialog(Frame parent, int optionType, int nButtonDirection, Repository repository,
	    RepositoryFileType fileType, RepositoryFileType[] suppFileTypes,
	    ActionListener outputBrowserHelpListener, boolean showExtraOperations)
	    throws RepositoryServerException {
    	super(parent, "", true, optionType, nButtonDirection, null, outputBrowserHelpListener);
	
    	if (showExtraOperations)
    		this.setPasteVisible(true);
    	
    	// The base constructor gets an empty title, which is replaced here by the subclass title
    	// for the starting file type.
    	this.setTitle(getBrowseTitle(fileType));
		
    	this.repository = repository;
		// The repository is stored first so the panel factory receives it; browsePanel is final
		// and must be assigned exactly once in each constructor.
		browsePanel = createBrowsePanel(this.repository, fileType, suppFileTypes);
		setPanel(browsePanel);
		setOthersAtEnd();
	}

    /**
     * Repeats the Frame constructor step for step for a Dialog parent, so a change to one should
     * be mirrored in the other.
     */
    public AbstractBrowseDialog(Dialog parent, int optionType, int nButtonDirection, Repository repository,
	    RepositoryFileType fileType, RepositoryFileType[] suppFileTypes,
	    ActionListener outputBrowserHelpListener, boolean showExtraOperations)
	    throws RepositoryServerException {
		super(parent, "", true, optionType, nButtonDirection, null, outputBrowserHelpListener);
	
		if (showExtraOperations)
			this.setPasteVisible(true);
		
		this.setTitle(getBrowseTitle(fileType));
		
		this.repository = repository;
		browsePanel = createBrowsePanel(this.repository, fileType, suppFileTypes);
		setPanel(browsePanel);
		setOthersAtEnd();
	}

    protected abstract BrowsePanel createBrowsePanel(Repository repository,
    		RepositoryFileType fileType, RepositoryFileType[] suppFileTypes) throws RepositoryServerException;
    
    protected abstract String getBrowseTitle(RepositoryFileType fileType);
    
    protected BrowsePanel getBrowsePanel(){
		return browsePanel;
	}


    public RepositoryControlledResource getNamedResource() {
		return getBrowsePanel().getNamedResource();
	}

    public void selectFocusComponent() {
    	browsePanel.requestFocus();	
    }
    
    /**
     * The panel's folder is set before the resource is selected in it; a null fileObject throws
     * NullPointerException at getFolder.
     */
    public void setCurrentFileObject(RepositoryFileObject fileObject) throws RepositoryServerException{
    	browsePanel.setCurrentFolder(fileObject.getFolder());
    	browsePanel.setSelectedResource(fileObject);
    }

    public abstract void setCurrentVersion(RepositoryFileVersion fileVersion) throws RepositoryServerException;

    public void setCurrentFolder(RepositoryFolder folder) throws RepositoryServerException {
    	browsePanel.setCurrentFolder(folder);
    }
    
    public RepositoryFolder getCurrentFolder()
    {
    	return browsePanel.getCurrentFolder();
    }
    
	public void setFileType(RepositoryFileType fileType){
    	browsePanel.setFileType(fileType);
    }
    
    public RepositoryFileType getFileType() {
    	return browsePanel.getFileType();
    }
    
    public void setResourceName(String resourceName) {
    	browsePanel.setObjectName(resourceName);
    }
    
    public String getResourceName() {
    	return browsePanel.getObjectName();
    }
    
    public void setOriginalResourceName(String originalResourceName) {
    	browsePanel.setOriginalObjectName(originalResourceName);   	
    }
    
    public String getOriginalResourceName() {
    	return browsePanel.getOriginalObjectName();
    }
    
    public Repository getRepository() {
    	return this.repository;
    }

    public URI getCurrentURI(){
    	return browsePanel.getCurrentURI();
    }
    /**
     * With doPack false nothing happens at all; with true, a null component is skipped but the
     * dialog is still packed.
     */
    private void setPanel(JComponent comp, boolean doPack) {
		if (doPack){
		    if (comp != null)
		    	getContentPane().add(comp, BorderLayout.CENTER);
		    pack();
		}
    }

    /**
     * Always packs, so calling this after the dialog is shown resizes it to the new preferred
     * size.
     */
    public void setPanel(JComponent comp){
    	setPanel(comp, true);
    }

	/**
	 * Packs even when comp is null, so the dialog may resize without any panel being removed.
	 */
	public void removePanel(JComponent comp) {
		if (comp != null)
		    getContentPane().remove(comp);
		pack();		
	}
	
	/**
	 * True only for SPSS file types other than SPSS_SGT and SPSS_XML, compared by reference; a
	 * null file type gives false because instanceof fails on null.
	 */
	public boolean isPasteForStoreRetrieve(){
		RepositoryFileType fileType = browsePanel.getFileType();
		return (fileType instanceof SPSSRepositoryFileType && !(fileType==SPSSRepositoryFileType.SPSS_SGT || fileType==SPSSRepositoryFileType.SPSS_XML));
	}
}
