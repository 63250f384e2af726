/*
 * Provides the extension manager's download settings tab, where the user picks between downloading
 * and installing extensions or only downloading them into a chosen folder. Two radio buttons
 * decide whether the folder field and Browse button are enabled. Selection changes, focus changes
 * on the field and folder choices made through Browse each ask the parent dialog to refresh its OK
 * button. canOkEnabled reports whether the current choice is complete, and isDownloadOnly and
 * getDownloadFolder expose the result.
 */
package com.qualara.shared.extensionmanager.ui.tabs;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.ui.util.BaseTab;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ExtensionSettingTab extends BaseTab {

  private JPanel mRootPanel;
  private JRadioButton mInstall;
  private JRadioButton mDownOnly;
  private JLabel mTarget;
  private JTextField mFolderPath;
  private JButton mBrowse;

  /**
   * The ext argument is not read here. When show is false the widgets are still built, but
   * setDefaults is skipped, so the tab is not marked initialized by this constructor.
   */
  public ExtensionSettingTab(ExtensionsManageDialog dialog, boolean show, String ext) {
    super(dialog, show);
    mParent = dialog;
    initPanel();
    if (show) {
      setDefaults();
    }
  }

  protected void initPanel() {
    super.initPanel();
    // initVariables must run first: setupPanel and setFocusTraversalPolicy both read the component
    // fields, which are null until it has created them.
    initVariables();
    setupPanel();
    setFocusTraversalPolicy();
  }

  private void setFocusTraversalPolicy() {
    Vector v = new Vector();
    v.add(mInstall);
    v.add(mDownOnly);
    v.add(mFolderPath);
    v.add(mBrowse);
    // Appends the dialog's command buttons after this tab's own controls so focus moves on to
    // them; mParent must be an ExtensionsManageDialog or this cast fails.
    v.addAll(Arrays.asList(((ExtensionsManageDialog) mParent).getCmdButtonPanel().getComponents()));
    addAllToComponentOrder(v);
  }


  /**
   * Install mode is always acceptable. Download-only needs the field text to name an existing
   * directory, so an empty field or a path to a plain file yields false.
   */
  public boolean canOkEnabled() {
    if (mInstall.isSelected()) {
      return true;
    } else {
      File file = new File(mFolderPath.getText());
      if (file.isDirectory() && file.exists()) {
        return true;
      } else {
        return false;
      }
    }
  }

  public void setDefaults() {
    setInitialized(true);
  }

  public void reset() {
    super.reset();
    setDefaults();      // marks the tab as initialized again
  }

  public boolean isDownloadOnly() {
    return mDownOnly.isSelected();
  }

  public String getDownloadFolder() {
    return mFolderPath.getText();
  }

  private void setupPanel() {
    int anchor = GridBagConstraints.FIRST_LINE_START;

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    // Weights of 1.0 let the titled root panel take the tab's spare space, inset 20 pixels on
    // every side.
    DialogUtil.addUsingGBL(this, mRootPanel, gbc, 0, 0, 1, 1, anchor, new Insets(20, 20, 20, 20));

    DialogUtil.addUsingGBL(mRootPanel, mInstall, gbc, 0, 0, 1, 1, anchor, new Insets(0, 4, 0, 2));
    DialogUtil.addUsingGBL(mRootPanel, mDownOnly, gbc, 0, 1, 1, 1, anchor, new Insets(8, 4, 0, 0));

    JPanel targetPanel = new JPanel();
    // A clone keeps the fill and weight changes for the folder row from altering gbc.
    GridBagConstraints gbcSub = (GridBagConstraints) gbc.clone();
    gbcSub.fill = GridBagConstraints.VERTICAL;
    DialogUtil.addUsingGBL(mRootPanel, targetPanel, gbcSub, 0, 2, 1, 1, anchor, new Insets(8, 16, 10, 0));
    DialogUtil.addUsingGBL(targetPanel, mTarget, gbcSub, 0, 0, 1, 1, anchor, new Insets(0, 0, 0, 0));
    DialogUtil.addUsingGBL(targetPanel, mFolderPath, gbcSub, 1, 0, 1, 1, anchor, new Insets(0, 4, 0, 0));
    // Dropping the weight to 0.0 keeps the Browse button's column from taking any extra width.
    gbcSub.weightx = 0.0;
    DialogUtil.addUsingGBL(targetPanel, mBrowse, gbcSub, 2, 0, 1, 1, anchor, new Insets(0, 4, 0, 0));

    // Debug mode outlines this tab and the folder row in red to show layout bounds.
    if (ExtensionManageUtil.isDebugMode()) {
      this.setBorder(BorderFactory.createLineBorder(Color.RED));
      targetPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
    }
  }

  private void initVariables() {
    mRootPanel = new JPanel(new GridBagLayout(), true);

    mRootPanel.setBorder(BorderFactory.createTitledBorder(EmResUtil.getString("IDS_SETTING_DOWNLOADS")));

    mInstall = new JRadioButton(new SelectionAction("IDS_DOWNLOAD_INSTALL"));
    // Install starts selected and mDownOnly does not, so the check below always disables the
    // folder field and Browse button at construction.
    mInstall.setSelected(true);
    mDownOnly = new JRadioButton(new SelectionAction("IDS_DOWNLOAD_NOT_INSTALL"));

    mTarget = new JLabel(EmResUtil.getString("IDS_TARGET_FOLDER"));

    mFolderPath = new JTextField(40);
    mTarget.setLabelFor(mFolderPath);
    mFolderPath.addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent e) {
        ((ExtensionsManageDialog) mParent).updateOkButton();
      }

      public void focusLost(FocusEvent e) {
        ((ExtensionsManageDialog) mParent).updateOkButton();
      }
    });
    // Typing disables OK at once; the path is re-checked only when updateOkButton runs, for
    // example on a focus change.
    mFolderPath.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent evt) {
        ((ExtensionsManageDialog) mParent).disableOkButton();
      }
    });

    mBrowse = new JButton(new BrowseAction());
    if (mDownOnly.isSelected()) {
      mFolderPath.setEnabled(true);
      mBrowse.setEnabled(true);
    } else {
      mFolderPath.setEnabled(false);
      mBrowse.setEnabled(false);
    }
  }

  /**
   * Shared by both radio buttons, which are kept exclusive here rather than by a button group.
   */
  class SelectionAction extends AbstractAction {
    SelectionAction(String id) {
      super();
      putValue(AbstractAction.NAME, EmResUtil.getString(id));
    }

    public void actionPerformed(ActionEvent e) {
      JRadioButton rb = (JRadioButton) e.getSource();

      // keep the two radio buttons mutually exclusive
      if (rb.isSelected()) {
        // The source is identified by comparing its label with the install resource string. Both
        // outer branches give the same result, so a click that deselects a button re-selects it
        // and one option always stays selected.
        if (rb.getText().equals(EmResUtil.getString("IDS_DOWNLOAD_INSTALL"))) {
          mDownOnly.setSelected(false);
          mInstall.setSelected(true);
        } else {
          mDownOnly.setSelected(true);
          mInstall.setSelected(false);
        }
      } else {
        if (rb.getText().equals(EmResUtil.getString("IDS_DOWNLOAD_INSTALL"))) {
          mDownOnly.setSelected(false);
          mInstall.setSelected(true);
        } else {
          mDownOnly.setSelected(true);
          mInstall.setSelected(false);
        }
      }

      // Folder controls are editable only in download-only mode, and OK is refreshed because
      // canOkEnabled depends on the mode.
      if (mDownOnly.isSelected()) {
        mFolderPath.setEnabled(true);
        mBrowse.setEnabled(true);
      } else {
        mFolderPath.setEnabled(false);
        mBrowse.setEnabled(false);
      }
      ((ExtensionsManageDialog) mParent).updateOkButton();
    }
  }

  class BrowseAction extends AbstractAction {
    BrowseAction() {
      super();
      putValue(AbstractAction.NAME, EmResUtil.getString("IDS_BROWSE"));
    }

    public void actionPerformed(ActionEvent e) {
      JFileChooser fc;
      // The chooser opens at the typed path if it is an existing directory, otherwise at the
      // recent-files directory.
      String path = mFolderPath.getText();
      if (path != null && path.length() > 0) {
        File file = new File(path);
        if (file.isDirectory() && file.exists()) {
          fc = new JFileChooser(file.getAbsolutePath());
        } else {
          fc = new JFileChooser(ExtensionManageUtil.getInstance().getRecentFilesDirectoryPath());
        }
      } else {
        fc = new JFileChooser(ExtensionManageUtil.getInstance().getRecentFilesDirectoryPath());
      }
      fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      fc.setDialogType(JFileChooser.OPEN_DIALOG);
      int returnVal = fc.showOpenDialog(mParent);
      // Cancelling leaves the field text unchanged and skips the OK refresh.
      if (returnVal == JFileChooser.APPROVE_OPTION) {
        File selectedFile = fc.getSelectedFile();
        mFolderPath.setText(selectedFile.getAbsolutePath());
        ((ExtensionsManageDialog) mParent).updateOkButton();
      }
    }
  }
}
