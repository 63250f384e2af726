package com.qualara.shared.extensionmanager.ui.tabs;

import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.ui.panels.ExtensionExplorePanel;
import com.qualara.shared.extensionmanager.ui.util.BaseTab;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo.ExtensionProperty;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * The Installed tab of the extension manager: the installed extensions (the user's own among them), to update or uninstall.
 */
public class ExtensionInstalledTab extends BaseTab {

  private static final long serialVersionUID = 1L;

  private ExtensionExplorePanel mExplorePanel;

  public ExtensionInstalledTab(ExtensionsManageDialog dialog, boolean show) {
    super(dialog, show);
    mParent = dialog;
    // Laid out before setDefaults, which fills mExplorePanel.
    initPanel();
    // Without show, the list stays empty and the tab is not marked set up until setDefaults is
    // called.
    if (show) {
      setDefaults();
    }
  }

  protected void initPanel() {
    super.initPanel();
    // True selects Installed mode, where select all picks only updates and never uninstalled
    // extensions.
    mExplorePanel = new ExtensionExplorePanel((ExtensionsManageDialog) mParent, true);
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(4, 4, 4, 4);
    add(mExplorePanel, gbc);
    // The panel is the only entry of the tab's focus order.
    addAllToComponentOrder(new java.util.Vector<Object>(Arrays.asList(mExplorePanel)));
  }

  /** Lists the tab's extensions. */
  public void setDefaults() {
    ArrayList<ExtensionGeneralInfo> infos = ExtensionMgr.getExtensionMgr().getExtensionGeneralInfos();
    // Installed, update-available and private extensions; not-installed ones are listed only on
    // the Explore tab.
    ExtensionMgr.getExtensionMgr().filterStatus(infos, EnumSet.of(ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE,
				ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE, ExtensionProperty.PRIVATE));
    mExplorePanel.setExtensions(infos);
    // Marked set up only after the list is filled.
    setInitialized(true);
  }

  /** Whether an action was chosen on one of the tab's extensions. */
  public boolean canOkEnabled() {
    // OK is enabled only while an action is pending on this tab's list.
    return mExplorePanel.hasPendingAction();
  }

  /** Lists the extensions again, with the actions chosen on the other tab. */
  public void updateExtenionListPanel() {
    mExplorePanel.refresh();
  }

  public ExtensionMgr.SORT_BY_KEYWORD getSortOption() {
    return mExplorePanel.getSortOption();
  }

  public void unCheckSelectAll() {
    mExplorePanel.unCheckSelectAll();
  }

  public ExtensionExplorePanel getExplorePanel() {
    return mExplorePanel;
  }

  /** Whether the user's own (private) extensions are listed: the Installed tab lists them. */
  public boolean isShowPrivateExtensions() {
    // Always true for this tab.
    return true;
  }
}
