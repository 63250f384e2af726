/*
 * Lets a user browse repository folders in a tree that is filled in as folders are selected, and
 * shows the files of one default type from the selected folder in the owning tab's results panel.
 * The constructor builds the widgets, adds the selection listener and then loads the root folder
 * from the repository connection. Subfolders and files are fetched on a background thread and
 * applied on the event thread. Each later selection repeats that fetch for the chosen folder, adds
 * only child nodes not yet present and, unless the action is a save, refills the label combo box
 * from the versions of files in that folder. The tab reads back the selected folder and label.
 */
package com.qualara.pes.ui.component.jaxws;

import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.jaxws.ResultObjectInfo;
import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.ui.dialog.PathSelectActionType;
import com.qualara.pes.ui.dialog.jaxws.SearchDialog;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;
import com.qualara.search.ui.RepositoryFileRow;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.RepositoryVersionRow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

@Copyright(
	"\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: " +
	"Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. " +
	"2000, 2016\r\n\r\nUS Government Users Restricted Rights - " +
	"Use, duplication or disclosure restricted by GSA ADP\r\n" +
	"Schedule Contract with IBM Corp.\r\n\r\n"
)
public class FolderChooserPanel extends JPanel {
	private FolderChooserTab parent;
	public static final String SEPARATOR = ":/";
	private JTree tree;
	private JComboBox retrieveComboBox;
	private JTextField statusBar;
	/**
	 * Written by the combo box item listener and after each label reload, and read through
	 * getSelectedLabel; it stays null until one of those runs or setSelectedLabel is called.
	 */
	private String selectedLabel;
	private PathSelectActionType actionType;
	/**
	 * Its MIME type decides which files of a folder are fetched for the results table.
	 */
	private RepositoryFileType defaultFileType;

	
	public FolderChooserPanel(FolderChooserTab parent, 
			PathSelectActionType actionType, RepositoryFileType defaultFileType) {
		this.defaultFileType = defaultFileType;
		this.parent = parent;
		this.actionType = actionType;
		// Order matters: the widgets must exist before layout adds them, the listener needs the
		// tree's selection model, and previewFolders comes last because it replaces the tree model
		// and starts the background load.
		initCompoments();
		layoutPanel();
		addListners();
		previewFolders();
	}

	private void initCompoments() {
		retrieveComboBox = new JComboBox();
		retrieveComboBox.setEditable(false);
		statusBar = new JTextField(20);
		statusBar.setEditable(false);
		// The read-only status field takes the label background, so it reads as a label rather
		// than an input.
		statusBar.setBackground(UIManager.getColor(JLabel.class));
		Object[] nodes = {};
		// The tree starts with an empty model, which previewFolders replaces once the root folder
		// is known.
		tree = new JTree(nodes);
		tree.setFocusable(true);
		tree.setRootVisible(true);
		tree.setShowsRootHandles(true);
		DefaultTreeSelectionModel dtsm = new DefaultTreeSelectionModel();
		dtsm.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setSelectionModel(dtsm);
		tree.setCellRenderer(new SelectTreeRender());
	}

	private void layoutPanel() {
		setLayout(new BorderLayout());
		add(makeTreePanel(), BorderLayout.CENTER);
		add(makeBottomPanel(), BorderLayout.SOUTH);
		setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
	}

	private JScrollPane makeTreePanel() {
		JScrollPane panel = new JScrollPane(tree);
		panel.setBorder(BorderFactory.createLoweredBevelBorder());
		return panel;
	}

	private JPanel makeBottomPanel() {
		JPanel panel = new JPanel();
		BoxLayout layout = new BoxLayout(panel, BoxLayout.Y_AXIS);
		panel.setLayout(layout);
		// The label chooser appears only for a non-null action that is not a save; with a null
		// action, as from the tab's two-argument constructor, the bottom panel stays empty.
		if (actionType != null && !actionType.isSave()) {
			JPanel labelPanel = makeLabelPanel();
			panel.add(labelPanel);
		}
		return panel;
	}

	private JPanel makeLabelPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		JLabel describe = new JLabel(UILocale
				.getLabel(UIInternationalization.PESFOLDEDIALOG_RETIEVE_LABEL));
		panel.add(describe, BorderLayout.WEST);
		panel.add(retrieveComboBox, BorderLayout.CENTER);
		Vector<String> initLabel = new Vector<String>();
		initLabel.add(UILocale
				.getLabel(UIInternationalization.REPOSITORYFILEVERSION_NOLABEL));
		retrieveComboBox.setModel(new DefaultComboBoxModel(initLabel));
		retrieveComboBox.addItemListener(new ItemListener() {
			// A selection change delivers an event for the deselected item and then one for the
			// selected item, so the last write leaves the newly chosen label.
			public void itemStateChanged(ItemEvent e) {
				selectedLabel = (String) e.getItem();
			}
		});
		panel.setBorder(BorderFactory.createTitledBorder(UILocale
				.getLabel(UIInternationalization.PESFOLDEDIALOG_LABEL_TILTE)));
		return panel;
	}

	/**
	 * When a login is needed this connects first; a null repository yields null, and
	 * previewFolders then leaves the tree empty.
	 */
	private RepositoryFolder getRootFolder() {
		Repository repository = null;
		if (PESBrowser.isLoginNeeded()) {
			ResultObjectInfo result = PESBrowser.connectSPSSToRepository(false);
			repository = result.getRepository();
		} else {
			repository = PESBrowser.getRepository();
		}
		if (repository == null) {
			return null;
		}
		return repository.getRootFolder();
	}

	private void previewFolders() {
		RepositoryFolder rootFolder = getRootFolder();
		if (rootFolder == null) {
			return;
		}
		// init data
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(rootFolder);
		DefaultTreeModel tm = new DefaultTreeModel(rootNode);
		tree.setModel(tm);
		// The tree stays disabled, drawn with disabled icons by SelectTreeRender, until the
		// background load re-enables it.
		tree.setEnabled(false);
		updateStatBar(rootFolder, rootNode);
	}

	/**
	 * Loads the root folder's subfolders and files of the default type in a background thread,
	 * then fills the tree and table. The wait cursor is ended whether or not the load succeeds.
	 */
	private void updateStatBar(final RepositoryFolder rootFolder,
			final DefaultMutableTreeNode rootNode) {
		Thread t = new Thread() {
			public void run() {
				try {
					// start wait curser
					getWaitHandler().startWaitCursor();
					// Repository calls run on the worker thread; invokeAndWait applies the results
					// on the event thread and blocks until done, so the finally block ends the
					// wait cursor only after the tree and table are updated.
					final List ll = rootFolder.getFolders();
					final List files = rootFolder
							.getFileObjects(defaultFileType.getMimeType());
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							makeNodes(rootNode, ll);
							try {
								updateTable(files);
							} catch (RepositoryServerException e) {
								UICommandFactory.getInstance()
										.showRepositoryErrorDialog(parent, e);
							}
							tree.invalidate();
							// Selecting row 0 selects the root; its event has no old lead path, so
							// the selection listener returns without starting a second fetch.
							tree.expandRow(0);
							tree.setEnabled(true);
							if (rootNode != null)
								tree.setSelectionRow(0);
						}
					});
				} catch (RepositoryServerException e) {
					UICommandFactory.getInstance().showRepositoryErrorDialog(
							parent, e);
				} catch (InterruptedException e) {
					// ignore this exception
				} catch (Exception e) {
					UICommandFactory.getInstance().showRepositoryErrorDialog(
							parent, e.getLocalizedMessage());
				} finally {
					getWaitHandler().endWaitCursor();
				}
			}
		};
		t.start();
	}

	private void makeNodes(DefaultMutableTreeNode parent, List ll) {
		// A fresh enumeration is taken for each folder, so each folder is matched against all
		// existing children.
		for (Object object : ll) {
			RepositoryFolder rf = (RepositoryFolder) object;
			Enumeration enu = parent.children();
			DefaultMutableTreeNode child = new DefaultMutableTreeNode(rf);
			if (isAdded(rf, enu) == null) {
				parent.add(child);
			}
		}
	}

	/**
	 * Returns the first child whose user object equals rf, or null when none matches, including
	 * when there are no children.
	 */
	private DefaultMutableTreeNode isAdded(RepositoryFolder rf, Enumeration enu) {
		while (enu.hasMoreElements()) {
			// The enumeration passed in is consumed as it is read.
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) enu
					.nextElement();
			if (node.getUserObject().equals(rf)) {
				return node;
			}
		}
		return null;
	}

	private void addListners() {
		tree.getSelectionModel().addTreeSelectionListener(
				new TreeSelectionListener() {
					public void valueChanged(final TreeSelectionEvent e) {
						// A selection with no previous lead path, such as the root selection made
						// after the initial load, starts no fetch.
						if (e.getOldLeadSelectionPath() == null) {
							return;
						}
						try {
							// Null when the selection was cleared or the node holds no folder;
							// then nothing is loaded.
							final RepositoryFolder folder = getFoleder();
							if (folder != null) {
								String pathName = folder.getFullPathName();
								statusBar.setText(UILocale.getMessage(
										UIInternationalization.START_GET,
										new Object[] { pathName }));
								statusBar.setForeground(Color.RED);
								tree.setEnabled(false);
								// Folder contents are fetched off the event thread so the tree
								// stays painted while the repository is queried; the tree is
								// disabled meanwhile so no second selection starts a competing
								// load.
								// The node is read on the event thread before the fetch
								// begins; it is the node selected when this line runs.
								final DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree
										.getLastSelectedPathComponent();
								Thread t = new Thread() {
									public void run() {
										try {
											// start wait curser
											getWaitHandler()
													.startWaitCursor();
											final List ll = folder.getFolders();
											final List files = folder
													.getFileObjects(defaultFileType
															.getMimeType());
											// Labels are fetched here, off the event thread.
											final Vector<String> labels = (actionType != null
													&& !actionType.isSave()) ? findAllLabels(folder)
													: null;
											SwingUtilities.invokeAndWait(new Runnable() {
												public void run() {
													// Only subfolders not already under the captured
													// node are added, so selecting the same folder again
													// adds no duplicate nodes.
													makeNodes(node, ll);
													tree.setEnabled(true);
													tree.expandPath(e.getPath());
													try {
														updateTable(files);
														if (labels != null) {
															retrieveComboBox
																	.setModel(new DefaultComboBoxModel(
																			labels));
															// Replacing the model fires no item event,
															// so selectedLabel is taken from it.
															selectedLabel = (String) retrieveComboBox
																	.getSelectedItem();
														}
													} catch (RepositoryServerException ex) {
														UICommandFactory.getInstance()
																.showRepositoryErrorDialog(parent, ex);
													}
													tree.requestFocus();
												}
											});
										} catch (RepositoryServerException e) {
											UICommandFactory
													.getInstance()
													.showRepositoryErrorDialog(
															parent, e);
										} catch (Exception e) {
											UICommandFactory
													.getInstance()
													.showRepositoryErrorDialog(
															parent,
															e.getLocalizedMessage());
										} finally {
											// The tree is re-enabled here as well because, when
											// the fetch throws, the event-thread step that enables
											// it never runs.
											SwingUtilities.invokeLater(new Runnable() {
												public void run() {
													tree.setEnabled(true);
												}
											});
											getWaitHandler().endWaitCursor();
										}
									}
								};
								t.start();
							}
						} catch (RepositoryServerConnectionFailedException e1) {
							UICommandFactory.getInstance()
									.showRepositoryErrorDialog(parent, e1);
						}
					}
				});
	}

	/**
	 * Builds one file row per file object, numbered from 1, each holding a single version row for
	 * its latest version; three files give rows 1, 2 and 3, each with version row 1. An empty list
	 * gives empty results, which still replace what the tab shows.
	 */
	private void updateTable(List files)
			throws RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException,
			RepositoryServerConnectionFailedException {
		RepositoryResults results = new RepositoryResults();
		int row = 1;
		for (Object o : files) {
			RepositoryFileRow repFileRow = new RepositoryFileRow();
			RepositoryFileObject fileObject = (RepositoryFileObject) o;
			repFileRow.setUri(fileObject.getLatestVersion().toURI());
			repFileRow.setMimeType(fileObject.getBaseMimeType());
			repFileRow.setParentFolder(fileObject.getFolder().getFullPathName());
			repFileRow.setMimeTypeName(fileObject.getBaseMimeType());
			repFileRow.setRowNumber(row);
			repFileRow.setTitle(fileObject.getName());
			// A file in the root folder has an empty parent path, which is shown as "/".
			if (repFileRow.getParentFolder().length() == 0) {
				repFileRow.setParentFolder("/");
			}
			RepositoryVersionRow repVersionRow = new RepositoryVersionRow();
			RepositoryFileVersion version = fileObject.getLatestVersion();
			repVersionRow.setDescription(version.getFileObject()
					.getDescription());
			repVersionRow.setKeywords(StringUtil.formatKeywords(version
					.getFileObject().getKeywords(), " ; "));
			repVersionRow.setLabel(version.getLabel());
			repVersionRow.setUri(version.getFileObject().toURI());
			repVersionRow.setMimeType(repFileRow.getMimeType());
			repVersionRow.setMimeTypeName(repFileRow.getMimeTypeName());
			repVersionRow.setModifiedBy(version.getFileObject()
					.getLastModifiedBy());
			repVersionRow.setModifiedOn(version.getFileObject()
					.getLastModifiedDate());
			repVersionRow.setRowNumber(1);
			// The version number is derived from the URI set on the version row above.
			repVersionRow.setVersionNumber(RepositoryVersionRow
					.getVersionNumber(repVersionRow.getUri()));
			repFileRow.addVersion(repVersionRow);
			results.addFileRow(repFileRow);
			row++;
		}
		parent.setResults(results);
	}

	/**
	 * The first entry is always the no-label text. For each file of the visualization type's MIME
	 * type, each non-null version adds its label when that is not blank, otherwise its version
	 * string when that is not blank, and nothing when both are blank. Duplicates stay: two files
	 * with the same label add it twice. On a repository error the dialog is shown and the entries
	 * gathered so far are returned. actionType must not be null.
	 */
	private Vector<String> findAllLabels(RepositoryFolder folder)
			throws RepositoryServerConnectionFailedException {
		Vector<String> lables = new Vector<String>();
		if (actionType.isSave()) {
			return lables;
		}
		lables.add(UILocale
				.getLabel(UIInternationalization.REPOSITORYFILEVERSION_NOLABEL));
		try {
			List fileObjs = folder
					.getFileObjects(actionType.getVisualizationType()
							.getMimeType());
			for (Object object : fileObjs) {
				if (object instanceof RepositoryFileObject) {
					RepositoryFileObject fo = (RepositoryFileObject) object;
					List allVersions = fo.getVersions();
					for (Object version : allVersions) {
						// Exclude the null elements
						if (version == null) {
							continue;
						}
						RepositoryFileVersion rfv = (RepositoryFileVersion) version;
						if (rfv.getLabel() != null
								&& rfv.getLabel().trim().length() > 0) {
							lables.add(rfv.getLabel());
						} else if (rfv.getVersion() != null
								&& rfv.getVersion().trim().length() > 0) {
							lables.add(rfv.getVersion());
						}
					}
				}
			}
		} catch (RepositoryServerException e) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(parent, e);
		}
		return lables;
	}

	/**
	 * Returns the folder held by the last selected node, or null when nothing is selected or the
	 * node holds something other than a folder.
	 */
	public RepositoryFolder getFoleder() {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree
				.getLastSelectedPathComponent();
		if (node == null) {
			return null;
		}
		Object nodeInfo = node.getUserObject();
		if (nodeInfo instanceof RepositoryFolder) {
			return (RepositoryFolder) nodeInfo;
		}
		return null;
	}

	private WaitCursorHandler getWaitHandler() {
		// The tab's parent dialog must be a SearchDialog, or this cast throws.
		return ((SearchDialog) parent.getParentDialog()).getWaitHandler();
	}

	/**
	 * Every node gets the open or closed folder icon, leaves included, so folders whose children
	 * have not been fetched still look like folders; while the tree is disabled the same icons are
	 * set as disabled icons.
	 */
	private class SelectTreeRender extends DefaultTreeCellRenderer {
		public Component getTreeCellRendererComponent(JTree tree, Object value,
				boolean sel, boolean expanded, boolean leaf, int row,
				boolean hasFocus) {
			Component com1 = super.getTreeCellRendererComponent(tree, value,
					sel, expanded, leaf, row, hasFocus);
			if (tree.isEnabled() == false) {
				setEnabled(false);
				if (expanded) {
					setDisabledIcon(getOpenIcon());
				} else {
					setDisabledIcon(getClosedIcon());
				}
			} else {
				setEnabled(true);
				if (expanded) {
					setIcon(getOpenIcon());
				} else {
					setIcon(getClosedIcon());
				}
			}
			return com1;
		}
	}

	public String getSelectedLabel() {
		return selectedLabel;
	}

	public void setSelectedLabel(String selectedLabel) {
		this.selectedLabel = selectedLabel;
	}
	
	/**
	 * Walks up from folder to the root and collects the folders below the root, root-side first;
	 * the root itself is never in the list. Each one is matched to an existing child or added as a
	 * new node, and the full path is then selected. For a folder b inside a inside the root, the
	 * list is [a, b] and the path is root, a, b. That selection fires the listener, which fetches
	 * b's contents when there was a previous selection.
	 */
	public void setSelectedPath(RepositoryFolder folder){
		List<RepositoryFolder> list = new ArrayList<RepositoryFolder>();
		while(folder.getParent() != null){
			list.add(0,folder);
			folder = (RepositoryFolder)folder.getParent();
		}
		// the root node plus one node per folder below the root
		DefaultMutableTreeNode pathObjects[] = new DefaultMutableTreeNode[list.size() + 1];
		int i = 0;
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getModel().getRoot();
		pathObjects[i++] = node;
		DefaultMutableTreeNode tem = null;
		for (RepositoryFolder mFolder : list){
			tem = isAdded(mFolder, node.children());
			if (tem == null){
				DefaultMutableTreeNode chidrenNode = new DefaultMutableTreeNode(mFolder);
				node.add(chidrenNode);
				node = chidrenNode;
			} else {
				node = tem;
			}
			pathObjects[i++] = node;
		}
		tree.setSelectionPath(new TreePath(pathObjects));
	}
}
