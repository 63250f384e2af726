package com.qualara.shared.extensionmanager.ui.panels;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo.ExtensionActionStatus;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo.ExtensionProperty;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The content of the Explore and Installed tabs: the order of the list (by name or most recent),
 * a box that selects every extension that can be got (Explore) or every update (Installed), the
 * list of extensions, and the counts of the actions chosen.
 */
public class ExtensionExplorePanel extends JPanel implements ICountersListener
{
    private static final long serialVersionUID = 1L;

    private final ExtensionsManageDialog mParent;
    private final boolean mIsInstalled;
    private final JComboBox<String> mSortBy;
    private final JCheckBox mSelectAll;
    private final ExtensionListPanel mListPanel;
    private final JScrollPane mScrollPane;
    private final JLabel mCounters = new JLabel(" ");
    /**
     * Empty until setExtensions is called, so an earlier refresh lists nothing.
     */
    private List<ExtensionGeneralInfo> mInfos = new ArrayList<ExtensionGeneralInfo>();

    public ExtensionExplorePanel(ExtensionsManageDialog parent, boolean isInstalled)
    {
        super(new BorderLayout(0, 4), true);
        mParent = parent;
        mIsInstalled = isInstalled;

        mSortBy = new JComboBox<String>(new String[] { EmResUtil.getString("IDS_NAME"), EmResUtil.getString("IDS_MOST_RECENT") });
        // A new order relists at once. The chosen actions are kept, since they are held on the
        // infos themselves.
        mSortBy.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                refresh();
            }
        });
        mSelectAll = new JCheckBox(EmResUtil.getString(isInstalled ? "IDS_SELECT_ALL_UPDATES" : "IDS_SELECT_ALL"));
        mSelectAll.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Reads the box's state after the click: checked selects, unchecked deselects.
                selectAll(mSelectAll.isSelected());
            }
        });
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEADING));
        top.add(new JLabel(EmResUtil.getString("IDS_SORT_BY")));
        top.add(mSortBy);
        top.add(mSelectAll);

        mListPanel = new ExtensionListPanel(parent, isInstalled, this);
        mScrollPane = new JScrollPane(mListPanel);
        // Each arrow or wheel step scrolls 16 pixels.
        mScrollPane.getVerticalScrollBar().setUnitIncrement(16);

        add(top, BorderLayout.NORTH);
        add(mScrollPane, BorderLayout.CENTER);
        add(mCounters, BorderLayout.SOUTH);
    }

    /** The extensions to list. */
    public void setExtensions(List<ExtensionGeneralInfo> infos)
    {
        // A copy, so later changes to the caller's list do not change this one.
        mInfos = new ArrayList<ExtensionGeneralInfo>(infos);
        refresh();
    }

    /** The extensions listed. */
    public List<ExtensionGeneralInfo> getExtensions()
    {
        // The panel's own list rather than a copy; changes made through it show at the next
        // refresh.
        return mInfos;
    }

    /** Lists the extensions again (in the order chosen, with the actions chosen). */
    public void refresh()
    {
        mListPanel.setExtensions(mInfos, getSortOption());
        updateCounters();
    }

    public ExtensionMgr.SORT_BY_KEYWORD getSortOption()
    {
        // Index 1 sorts by most recent; any other index, including -1 with nothing selected, sorts
        // by name.
        return (mSortBy.getSelectedIndex() == 1) ? ExtensionMgr.SORT_BY_KEYWORD.SORT_BY_MOST_RECENT
                : ExtensionMgr.SORT_BY_KEYWORD.SORT_BY_NAME;
    }

    /** Whether an extension of the list can be selected by the select-all box. */
    private boolean isSelectable(ExtensionGeneralInfo info)
    {
        // Updates can be selected on both tabs, extensions that are not installed only on Explore;
        // other extensions never.
        if (info.getProperty() == ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE)
            return true;
        return !mIsInstalled && info.getProperty() == ExtensionProperty.NOT_INSTALLED;
    }

    private void selectAll(boolean select)
    {
        for (ExtensionGeneralInfo info : mInfos)
        {
            if (isSelectable(info))
                info.setExtensionActionStatus(select ? ExtensionActionStatus.GET_PENDING : ExtensionActionStatus.NONE);
        }
        // The list is rebuilt so its panels show the new actions, and then the OK button follows
        // them.
        refresh();
        mParent.updateOkButton();
    }

    /** Clears the select-all box (an extension was deselected on its own). */
    public void unCheckSelectAll()
    {
        mSelectAll.setSelected(false);
    }

    /** Whether an action was chosen on an extension of the list. */
    public boolean hasPendingAction()
    {
        for (ExtensionGeneralInfo info : mInfos)
        {
            // Any action other than NONE counts, a removal too.
            if (info.getActionStatus() != ExtensionActionStatus.NONE)
                return true;
        }
        return false;
    }

    public void scrollToTop()
    {
        // Value 0 is the top of the list.
        mScrollPane.getVerticalScrollBar().setValue(0);
    }

    public ExtensionListPanel getExtensionListPanel()
    {
        return mListPanel;
    }

    /** Shows the counts of the extensions to get, the updates to get and those to uninstall. */
    public void updateCounters()
    {
        // Slot 0 counts gets of extensions without an update available, slot 1 gets of updates,
        // slot 2 removals. For example two new extensions, one update and no removal give 2, 1 and
        // 0.
        int[] counter = new int[3];
        for (ExtensionGeneralInfo info : mInfos)
        {
            if (info.getActionStatus() == ExtensionActionStatus.GET_PENDING)
                counter[info.getProperty() == ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE ? 1 : 0]++;
            else if (info.getActionStatus() == ExtensionActionStatus.REMOVE_PENDING)
                counter[2]++;
        }
        mCounters.setText(EmResUtil.getString("IDS_EXTENSIONS_TO_GET") + " " + counter[0] + "   "
                + EmResUtil.getString("IDS_UPDATES_TO_GET") + " " + counter[1] + "   "
                + EmResUtil.getString("IDS_EXTENSIONS_TO_REMOVE") + " " + counter[2]);
    }
}
