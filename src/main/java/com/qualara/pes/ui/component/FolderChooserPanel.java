/*
 * Shows a repository folder tree and, for the selected folder, builds a table of its files and
 * hands it to the owning FolderChooserTab through setResults. The constructor runs its steps in a
 * fixed order: it creates the widgets, lays them out, registers the selection listener, and only
 * then loads the root folder. The first load and each later selection both fetch subfolders, files
 * and, for non-save actions, version labels on a background thread. The results are then applied
 * on the event thread through makeNodes, updateTable and the label combo box. While a fetch runs,
 * the tree is disabled and the owning SearchDialog shows its wait cursor, and a finally block
 * restores both. Callers read the chosen folder and label back with getFoleder and
 * getSelectedLabel, and setSelectedPath selects a folder from code, adding any missing nodes along
 * the way.
 */
package com.qualara.pes.ui.component;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.ResultObjectInfo;
import com.qualara.pes.UICommandFactory;
import com.qualara.pes.ui.dialog.PathSelectActionType;
import com.qualara.pes.ui.dialog.SearchDialog;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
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
import java.util.Iterator;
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
import javax.swing.tree.TreeSelectionModel;

/**
 * <p/>
 * This panel shows the Repository folder tree and passes the files of the
 * selected folder to the parent tab. When retrieving, it also offers the
 * labels/versions found in the selected folder.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Examplesoft\r\n\r\nExamplesoft SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Examplesoft Inc. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Examplesoft Inc.\r\n\r\n")
@Deprecated
public class FolderChooserPanel extends JPanel {
  // Put the parent tab reference here so we can use it for popup messages.
  private FolderChooserTab parent;

  public static final String SEPARATOR = ":/";

  // The folder tree
  private JTree tree;

  // Label / version to retrieve
  private JComboBox retrieveComboBox;

  // Status bar
  private JTextField statusBar;

  // current display label
  private String selectedLabel;
  /**
   * A null action or a save action hides the label panel and skips the label lookup; any other
   * action shows the panel and refills it from each selected folder.
   */
  private PathSelectActionType actionType;

  // default file type
  private RepositoryFileType defaultFileType;

  /**
   * Constructor.
   *
   * @param parent
   */
  public FolderChooserPanel(FolderChooserTab parent, PathSelectActionType actionType, RepositoryFileType defaultFileType) {
    // Must be set before previewFolders starts its thread, which reads this type's MIME type to
    // filter the folder's files; a null type fails inside that thread and is shown as an error
    // dialog.
    this.defaultFileType = defaultFileType;
    this.parent = parent;
    this.actionType = actionType;
    initCompoments();
    layoutPanel();
    addListners();
    previewFolders();
  }

  // -------------------------------------------------------------------------
  // ------------------------- Private methods -------------------------------
  // -------------------------------------------------------------------------

  /**
   * initial components.
   *
   */
  private void initCompoments() {
    // Not editable, so the only values that can be chosen are those in the current model.
    retrieveComboBox = new JComboBox();
    retrieveComboBox.setEditable(false);
    statusBar = new JTextField(20);
    statusBar.setEditable(false);
    statusBar.setBackground(UIManager.getColor(JLabel.class));
    // Starts with an empty model that previewFolders replaces; if no repository or root folder is
    // available, the tree stays empty.
    tree = new JTree(new Object[] {});
    tree.setFocusable(true);
    tree.setRootVisible(true);
    tree.setShowsRootHandles(true);
    DefaultTreeSelectionModel dtsm = new DefaultTreeSelectionModel();
    // Single selection means getLastSelectedPathComponent always names the one folder being
    // browsed.
    dtsm.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    tree.setSelectionModel(dtsm);
    tree.setCellRenderer(new SelectTreeRender());
  }

  /**
   * lays out all of the components.
   *
   */
  private void layoutPanel() {
    setLayout(new BorderLayout());
    add(makeTreePanel(), BorderLayout.CENTER);
    add(makeBottomPanel(), BorderLayout.SOUTH);
    setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
  }

  /**
   * make tree panel.
   *
   * @return
   */
  private JScrollPane makeTreePanel() {
    JScrollPane panel = new JScrollPane(tree);
    panel.setBorder(BorderFactory.createLoweredBevelBorder());
    
    return panel;
  }

  /**
   * make bottom panel.
   *
   * @return
   */
  private JPanel makeBottomPanel() {
    JPanel panel = new JPanel();
    BoxLayout layout = new BoxLayout(panel, BoxLayout.Y_AXIS);
    panel.setLayout(layout);
    // The label chooser appears only for a non-null, non-save action, which matches the condition
    // under which labels are fetched on selection.
    if (actionType != null && !actionType.isSave()) {
      JPanel labelPanel = makeLabelPanel();
      panel.add(labelPanel);
    }
    
    return panel;
  }

  /**
   * make label panel.
   *
   * @return
   */
  private JPanel makeLabelPanel() {
    JPanel panel = new JPanel(new BorderLayout());
    JLabel describe = new JLabel(UILocale.getLabel(UIInternationalization.PESFOLDEDIALOG_RETIEVE_LABEL));
    panel.add(describe, BorderLayout.WEST);
    panel.add(retrieveComboBox, BorderLayout.CENTER);
    // Until a folder's labels replace it, the model holds a single entry: the localized no-label
    // text.
    Vector<String> initLabel = new Vector<String>();

    // default label value is no label.
    initLabel.add(UILocale.getLabel(UIInternationalization.REPOSITORYFILEVERSION_NOLABEL));
    retrieveComboBox.setModel(new DefaultComboBoxModel(initLabel));
    retrieveComboBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        // Fires for both the deselected old item and the selected new one, and the selection event
        // comes last, so the field ends up holding the newly chosen entry.
        selectedLabel = (String) e.getItem();
      }

    });
    panel.setBorder(BorderFactory.createTitledBorder(UILocale.getLabel(UIInternationalization.PESFOLDEDIALOG_LABEL_TILTE)));
    
    return panel;
  }

  /**
   * gets the root folder of folder tree.
   *
   * @return
   */
  private RepositoryFolder getRootFolder() {
    Repository repository = null;
    // When a login is needed, the repository comes from a fresh connection; otherwise the existing
    // one is reused. A null repository from either path makes this method return null.
    if (PESBrowser.isLoginNeeded()) {
      ResultObjectInfo result = PESBrowser.connectSPSSToRepository(false);
      repository = result.getRepository();
    }
    else {
      repository = PESBrowser.getRepository();
    }
    if (repository == null) {
      return null;
    }

    return repository.getRootFolder();
  }

  /**
   * opens the main folders of repository folder-tree.
   *
   */
  private void previewFolders() {
    RepositoryFolder rootFolder = getRootFolder();
    // Without a root folder, the tree keeps its empty model and no load thread is started.
    if (rootFolder == null) {
      return;
    }
    DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(rootFolder);
    DefaultTreeModel tm = new DefaultTreeModel(rootNode);
    tree.setModel(tm);
    // Stays disabled until the load thread finishes; while it is disabled, the renderer draws the
    // nodes with disabled icons.
    tree.setEnabled(false);
    updateStatBar(rootFolder, rootNode);
  }

  /**
   * fill the folder tree with repository folder tree.
   *
   * @param rootFolder
   * @param rootNode
   */
  @SuppressWarnings("unchecked")
  private void updateStatBar(final RepositoryFolder rootFolder, final DefaultMutableTreeNode rootNode) {

    // Repository calls run on this thread so they do not block the event thread; only the tree and
    // table updates are handed back to it.
    Thread t = new Thread() {
      public void run() {
        try {
          getWaitHandler().startWaitCursor();
          final List ll = rootFolder.getFolders();
          final List files = rootFolder.getFileObjects(defaultFileType.getMimeType());
          // invokeAndWait holds this thread until the nodes and table are in place, so the finally
          // block runs after the update, not before it.
          SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
              makeNodes(rootNode, ll);
              try {
                updateTable(files);
              }
              catch (RepositoryServerException e) {
                UICommandFactory.getInstance().showRepositoryErrorDialog(parent, e);
              }
              tree.invalidate();
              tree.expandRow(0);
              tree.setEnabled(true);
              if (rootNode != null) {
                // Selecting row 0 is the tree's first selection, so the listener sees no old lead
                // path and returns, and the root's contents are not fetched a second time.
                tree.setSelectionRow(0);
              }
            }
          });
        }
        catch (RepositoryServerException e) {
          UICommandFactory.getInstance().showRepositoryErrorDialog(parent, e);
        }
        catch (InterruptedException e) {
          // NO OP here.
        }
        catch (Exception e) {
          UICommandFactory.getInstance().showRepositoryErrorDialog(parent, e.getLocalizedMessage());
        }
        finally {
          // The wait cursor ends and the tree is enabled again, also after a failed load.
          getWaitHandler().endWaitCursor();
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              tree.setEnabled(true);
            }
          });
        }

      }
    };
    t.start();
  }

  @SuppressWarnings("unchecked")
  private void makeNodes(DefaultMutableTreeNode parent, List ll) {
    // Each element must be a RepositoryFolder. A node is added only when no existing child holds
    // an equal folder, so reselecting a folder adds no duplicates. For example, if a node already
    // has children A and B and the fetch returns A, B and C, only C is appended.
    for (Iterator iter = ll.iterator(); iter.hasNext();) {
      Object object = iter.next();
      RepositoryFolder rf = (RepositoryFolder) object;
      DefaultMutableTreeNode child = new DefaultMutableTreeNode(rf);
      if (isAdded(rf, parent.children()) == null) {
        parent.add(child);
      }

    }
  }

  /**
   * Walks the enumeration in order and returns the first node whose user object equals the folder,
   * or null once the enumeration is exhausted; an empty enumeration returns null at once.
   * makeNodes and setSelectedPath both use it to reuse existing nodes.
   */
  private DefaultMutableTreeNode isAdded(RepositoryFolder rf, Enumeration enu) {
    do {
      if (!enu.hasMoreElements()) {
        break;
      }
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) enu.nextElement();
      if (node.getUserObject().equals(rf)) {
        return node;
      }
    } while (true);

    return null;
  }

  /**
   * add listeners of JComponent.
   *
   */
  private void addListners() {
    tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {

      @SuppressWarnings("unchecked")
      public void valueChanged(TreeSelectionEvent e) {
        // The tree's very first selection has no old lead path; that is the root selection made by
        // the initial load, which has already filled the table.
        if (e.getOldLeadSelectionPath() == null) {
          return;
        }
        try {
          // A null folder (nothing selected, or a node that does not hold a folder) starts no load
          // and leaves the status bar as it was.
          final RepositoryFolder folder = getFoleder();
          if (folder != null) {
            String pathName = folder.getFullPathName();
            statusBar.setText(UILocale.getMessage(UIInternationalization.START_GET, new Object[] { pathName }));
            statusBar.setForeground(Color.RED);
            // Disabling the tree stops the user from picking another folder while this one loads;
            // the finally block below enables it again.
            tree.setEnabled(false);
            final TreeSelectionEvent innerE = e;
            // Read on the event thread when the selection changes, so the children attach to the
            // node that started this load.
            final DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();

            Thread t = new Thread() {
              public void run() {
                try {
                  getWaitHandler().startWaitCursor();
                  final List ll = folder.getFolders();
                  final List files = folder.getFileObjects(defaultFileType.getMimeType());
                  // Null for save actions, which leaves the combo box model untouched when the
                  // results are applied.
                  final Vector<String> labels = (actionType != null && !actionType.isSave()) ? findAllLabels(folder) : null;
                  SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                      makeNodes(node, ll);
                      tree.setEnabled(true);
                      // The event's path is the newly selected folder, so expanding it shows the
                      // children that were just attached.
                      tree.expandPath(innerE.getPath());
                      try {
                        updateTable(files);
                      }
                      catch (RepositoryServerException e3) {
                        UICommandFactory.getInstance().showRepositoryErrorDialog(parent, e3);
                      }
                      if (labels != null) {
                        // Replacing the model fires no item event, so selectedLabel is taken
                        // from the new model's selection.
                        retrieveComboBox.setModel(new DefaultComboBoxModel(labels));
                        selectedLabel = (String) retrieveComboBox.getSelectedItem();
                      }
                      tree.requestFocus();
                    }
                  });
                }
                catch (RepositoryServerException e1) {
                  UICommandFactory.getInstance().showRepositoryErrorDialog(parent, e1);
                }
                catch (Exception e2) {
                  UICommandFactory.getInstance().showRepositoryErrorDialog(parent, e2.getLocalizedMessage());
                }
                finally {
                  getWaitHandler().endWaitCursor();
                  SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                      tree.setEnabled(true);
                    }
                  });
                }
              }
            };
            t.start();
          }

        }
        catch (RepositoryServerConnectionFailedException e1) {
          UICommandFactory.getInstance().showRepositoryErrorDialog(parent, e1);
        }
      }

    });
  }

  /**
   *
   * @param files
   * @throws com.qualara.repository.client.application.RepositoryServerResourceNotFoundException
   * @throws com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException
   * @throws com.qualara.repository.client.application.RepositoryServerErrorException
   * @throws com.qualara.repository.client.application.RepositoryServerConnectionFailedException
   */
  @SuppressWarnings("unchecked")
  private void updateTable(List files) throws RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException,
      RepositoryServerConnectionFailedException {

    RepositoryResults results = new RepositoryResults();
    // Row numbers start at 1 and rise by one per file, so three files get rows 1, 2 and 3. An
    // empty list still passes an empty result set to the tab.
    int row = 1;
    for (Iterator iterator = files.iterator(); iterator.hasNext();) {
      RepositoryFileRow repFileRow = new RepositoryFileRow();
      Object o = iterator.next();
      RepositoryFileObject fileObject = (RepositoryFileObject) o;
      // The file row takes the latest version's URI, while the version row below takes the file
      // object's URI.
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

      // Only the latest version is listed, as one version row per file, always numbered 1.
      RepositoryVersionRow repVersionRow = new RepositoryVersionRow();
      RepositoryFileVersion version = fileObject.getLatestVersion();

      repVersionRow.setDescription(version.getFileObject().getDescription());
      repVersionRow.setKeywords(StringUtil.formatKeywords(version.getFileObject().getKeywords(), " ; "));
      repVersionRow.setLabel(version.getLabel());
      repVersionRow.setUri(version.getFileObject().toURI());
      repVersionRow.setMimeType(repFileRow.getMimeType());
      repVersionRow.setMimeTypeName(repFileRow.getMimeTypeName());
      repVersionRow.setModifiedBy(version.getFileObject().getLastModifiedBy());
      repVersionRow.setModifiedOn(version.getFileObject().getLastModifiedDate());
      repVersionRow.setRowNumber(1);
      // The version number is derived from the version row's URI, so that URI must be set first.
      repVersionRow.setVersionNumber(RepositoryVersionRow.getVersionNumber(repVersionRow.getUri()));
      repFileRow.addVersion(repVersionRow);

      results.addFileRow(repFileRow);
      row++;
    }
    // The tab forwards these results to its search display panel.
    parent.setResults(results);

  }

  /**
   * gets all labels with the same payload type and in the specific folder.
   *
   * @param folder
   * @throws com.qualara.repository.client.application.RepositoryServerConnectionFailedException
   */
  @SuppressWarnings({ "deprecation", "unchecked" })
  private Vector<String> findAllLabels(RepositoryFolder folder) throws RepositoryServerConnectionFailedException {

    // put label data in this vector
    Vector<String> lables = new Vector<String>();

    // if save
    if (actionType.isSave()) {
      // For a save action the list is empty, without even the no-label entry.
      return lables;
    }
    
    // default label value is no label.
    lables.add(UILocale.getLabel(UIInternationalization.REPOSITORYFILEVERSION_NOLABEL));
    
    // get those file object with certain mime type
    try {
      // Files are filtered by the action's visualization MIME type, not by defaultFileType as the
      // table is, so the labels can come from a different set of files than the ones listed.
      List fileObjs = folder.getFileObjects(actionType.getVisualizationType().getMimeType());
      for (Iterator iter = fileObjs.iterator(); iter.hasNext();) {
        Object object = (Object) iter.next();
        if (object instanceof RepositoryFileObject) {
          RepositoryFileObject fo = (RepositoryFileObject) object;

          // get all labels on the version level
          List allVersions = fo.getVersions();
          for (Iterator iterator = allVersions.iterator(); iterator.hasNext();) {
            Object version = (Object) iterator.next();
            if (version == null) {
              continue;
            }
            RepositoryFileVersion rfv = (RepositoryFileVersion) version;
            // Each non-null version adds its label if that is non-blank, otherwise its version
            // string if that is non-blank, otherwise nothing. Entries are not de-duplicated: two
            // files labelled X add X twice after the no-label entry at index 0.
            if (rfv.getLabel() != null && rfv.getLabel().trim().length() > 0) {
              lables.add(rfv.getLabel());
            }
            else if (rfv.getVersion() != null && rfv.getVersion().trim().length() > 0) {
              lables.add(rfv.getVersion());
            }
          }
        }
      }
    }
    catch (RepositoryServerException e) {
      // After the error dialog, whatever was gathered so far is returned, always including the
      // no-label entry.
      UICommandFactory.getInstance().showRepositoryErrorDialog(parent, e);
    }

    return lables;
  }

  // -------------------------------------------------------------------------
  // ------------------------- Public methods -------------------------------
  // -------------------------------------------------------------------------

  /**
   * get folder.
   *
   * @return
   */
  public RepositoryFolder getFoleder() {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
    if (node == null) {
      return null;
    }
    Object nodeInfo = node.getUserObject();
    // A selected node that holds anything other than a RepositoryFolder yields null, as does an
    // empty selection.
    if (nodeInfo instanceof RepositoryFolder) {
      return (RepositoryFolder) nodeInfo;
    }
    else {
      return null;
    }
  }

  private WaitCursorHandler getWaitHandler() {
    // The tab's dialog must be a SearchDialog, or this cast fails; both load threads call this at
    // start and in their finally blocks.
    return ((SearchDialog) parent.getParentDialog()).getWaitHandler();
  }

  // -------------------------------------------------------------------------
  // ------------------------- INNER CLASES ----------------------------------
  // -------------------------------------------------------------------------
  /**
   * Part of the folder chooser tree. Reused to keep the icons up to date
   *
   */
  private class SelectTreeRender extends DefaultTreeCellRenderer {
    /**
     * Return the renderer component.
     *
     * @param tree
     * @param value
     * @param sel
     * @param expanded
     * @param leaf
     * @param row
     * @param hasFocus
     * @return Component object of renderer.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
      Component com1 = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
      // While the tree is disabled during a load, each row is drawn disabled, with its open or
      // closed folder icon set as the disabled icon. Otherwise the same icons are set normally.
      // Leaves get folder icons too, because the choice depends only on expanded, not on leaf.
      if (!tree.isEnabled()) {
        setEnabled(false);
        if (expanded) {
          setDisabledIcon(getOpenIcon());
        }
        else {
          setDisabledIcon(getClosedIcon());
        }
      }
      else {
        setEnabled(true);
        if (expanded) {
          setIcon(getOpenIcon());
        }
        else {
          setIcon(getClosedIcon());
        }
      }

      return com1;
    }
  }

  /**
   * rturns selected label.
   *
   *
   * @return String
   */
  public String getSelectedLabel() {
    // Null until a combo entry is picked, a folder's labels are loaded, or setSelectedLabel is
    // called. After that it is the text of the chosen entry, which may be the no-label text or a
    // version string.
    return selectedLabel;
  }

  /**
   * sets the given label.
   *
   *
   * @param selectedLabel
   */
  public void setSelectedLabel(String selectedLabel) {
    // Overwritten by the next combo change or label load.
    this.selectedLabel = selectedLabel;
  }

  /**
   * set selected path
   *
   * @param folder
   */
  @SuppressWarnings("unchecked")
  public void setSelectedPath(RepositoryFolder folder) {
    // Collects the folder and its ancestors, outermost first, stopping at the folder whose parent
    // is null, which stands at the tree's root node. For /a/b the list is [a, b], and the path
    // array has three slots: root, a, b.
    List<RepositoryFolder> list = new ArrayList<RepositoryFolder>();
    // The folder passed in must be non-null, since its parent is read straight away.
    while (folder.getParent() != null) {
      list.add(0, folder);
      folder = (RepositoryFolder) folder.getParent();
    }
    // root node plus one node per folder below the root
    DefaultMutableTreeNode[] pathObjects = new DefaultMutableTreeNode[list.size() + 1];
    int i = 0;
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getModel().getRoot();
    pathObjects[i++] = node;
    DefaultMutableTreeNode tem = null;
    for (RepositoryFolder mFolder : list) {
      // Existing children are reused through isAdded; a missing folder gets a new node, so the
      // path can be built before that folder's contents are loaded.
      tem = isAdded(mFolder, node.children());
      if (tem == null) {
        DefaultMutableTreeNode chidrenNode = new DefaultMutableTreeNode(mFolder);
        node.add(chidrenNode);
        node = chidrenNode;
      }
      else {
        node = tem;
      }
      pathObjects[i++] = node;
    }
    // Selecting the path fires the selection listener, which loads that folder's contents unless
    // this is the tree's first selection.
    tree.setSelectionPath(new TreePath(pathObjects));
  }

}
