/*
 * A base for modal repository browse dialogs built around one BrowsePanel. Each constructor shows
 * the paste button if asked, and asks the subclass for a title and then for the panel. It stores
 * the repository before building the panel and puts the panel in the content pane's center.
 * Subclass hooks run inside the superclass constructor, so their overrides execute before the
 * subclass's own field initializers. Almost every accessor then forwards to the panel, so the
 * panel holds the selection state: folder, file type, object name and URI.
 */
package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.ui.component.jaxws.BrowsePanel;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.SPSSRepositoryFileType;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryControlledResource;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.net.URI;

import javax.swing.JComponent;

public abstract class AbstractBrowseDialog extends BaseOptionDialog {

	public static final String DESCRIPTION_PREFIX = "d."; //$NON-NLS-1$
	public static final String KEYWORD_PREFIX = "k."; //$NON-NLS-1$
	/**
	 * Final and assigned once per constructor from createBrowsePanel; the delegating methods
	 * dereference it without a null check.
	 */
	private final BrowsePanel browsePanel;
	private Repository repository;

	public AbstractBrowseDialog(Frame frame, int optionType, int buttonDirection, Repository service, RepositoryFileType sourceType,
			RepositoryFileType[] fileTypes, ActionListener outHelpListener, boolean showPasteBtn) throws RepositoryServerException {
		super(frame, "", true, optionType, buttonDirection, null, outHelpListener); //$NON-NLS-1$
		if (showPasteBtn) {
			setPasteVisible(true);
		}
		// The title is computed before the panel exists, so getBrowseTitle can rely only on the
		// file type passed in.
		setTitle(getBrowseTitle(sourceType));
		this.repository = service;
		// The repository field is assigned first, so getRepository already returns it if called
		// while the panel is being built.
		this.browsePanel = createBrowsePanel(this.repository, sourceType, fileTypes);
		setPanel(this.browsePanel);
		// Runs after the panel has been added and the dialog packed.
		setOthersAtEnd();
	}

	public AbstractBrowseDialog(Dialog dialog, int optionType, int buttonDirection, Repository service, RepositoryFileType sourceType,
			RepositoryFileType[] fileTypes, ActionListener outHelpListener, boolean showPasteBtn) throws RepositoryServerException {
		super(dialog, "", true, optionType, buttonDirection, null, outHelpListener); //$NON-NLS-1$
		if (showPasteBtn) {
			setPasteVisible(true);
		}
		setTitle(getBrowseTitle(sourceType));
		this.repository = service;
		this.browsePanel = createBrowsePanel(this.repository, sourceType, fileTypes);
		setPanel(this.browsePanel);
		setOthersAtEnd();
	}

	/**
	 * True only for file types that are instances of the subclass tested here, excluding the two
	 * constants named. A null file type gives false, because instanceof is false for null.
	 */
	@Override
	public boolean isPasteForStoreRetrieve() {
		RepositoryFileType fileType = this.browsePanel.getFileType();
		if (fileType instanceof SPSSRepositoryFileType
				&& !(fileType == SPSSRepositoryFileType.SPSS_SGT || fileType == SPSSRepositoryFileType.SPSS_XML)) {
			return true;
		}
		return false;
	}

	protected abstract BrowsePanel createBrowsePanel(Repository repository, RepositoryFileType sourceType, RepositoryFileType[] fileTypes)
			throws RepositoryServerException;

	protected abstract String getBrowseTitle(RepositoryFileType defaultFileType);

	protected BrowsePanel getBrowsePanel() {
		return this.browsePanel;
	}

	public RepositoryControlledResource getNamedResource() {
		return getBrowsePanel().getNamedResource();
	}

	public void selectFocusComponent() {
		this.browsePanel.requestFocus();
	}

	/**
	 * The panel is given the object's own folder before the object is selected; a null fileObject
	 * throws before the panel changes.
	 */
	public void setCurrentFileObject(RepositoryFileObject fileObject) throws RepositoryServerException {
		this.browsePanel.setCurrentFolder(fileObject.getFolder());
		this.browsePanel.setSelectedResource(fileObject);
	}

	public abstract void setCurrentVersion(RepositoryFileVersion version) throws RepositoryServerException;

	public void setCurrentFolder(RepositoryFolder folder) throws RepositoryServerException {
		this.browsePanel.setCurrentFolder(folder);
	}

	public RepositoryFolder getCurrentFolder() {
		return this.browsePanel.getCurrentFolder();
	}

	public void setFileType(RepositoryFileType fileType) {
		this.browsePanel.setFileType(fileType);
	}

	public RepositoryFileType getFileType() {
		return this.browsePanel.getFileType();
	}

	public void setResourceName(String name) {
		this.browsePanel.setObjectName(name);
	}

	public String getResourceName() {
		return this.browsePanel.getObjectName();
	}

	public void setOriginalResourceName(String originalName) {
		this.browsePanel.setOriginalObjectName(originalName);
	}

	public String getOriginalResourceName() {
		return this.browsePanel.getOriginalObjectName();
	}

	public Repository getRepository() {
		return this.repository;
	}

	public URI getCurrentURI() {
		return this.browsePanel.getCurrentURI();
	}

	/**
	 * With addToContentPane false nothing happens, not even a pack; with a null panel the dialog
	 * is still packed.
	 */
	private void setPanel(JComponent panel, boolean addToContentPane) {
		if (addToContentPane) {
			if (panel != null) {
				getContentPane().add(panel, BorderLayout.CENTER);
			}
			this.pack();
		}
	}

	public void setPanel(JComponent panel) {
		setPanel(panel, true);
	}

	/**
	 * A null panel leaves the content unchanged but still repacks the dialog.
	 */
	public void removePanel(JComponent panel) {
		if (panel != null) {
			getContentPane().remove(panel);
		}
		this.pack();
	}
}
