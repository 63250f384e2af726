/*
 * Rebuilds a vertical stack of ExtensionPanels each time setExtensions is called, one per
 * extension, in the order the chosen comparator gives. A copy of the given list is sorted, so the
 * caller's list keeps its order. Every panel reports changes of its action to the one counters
 * listener given at construction. The panels are kept in mPanels and handed out read-only; an
 * empty list shows a note instead.
 */
package com.qualara.shared.extensionmanager.ui.panels;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The list of a tab's extensions, one ExtensionPanel each, in the order chosen (by name, or the
 * most recently updated first); a note where no extension is listed.
 */
public class ExtensionListPanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    private final ExtensionsManageDialog mParent;
    private final boolean mIsInstalled;
    private final ICountersListener mCountersListener;
    private final ArrayList<ExtensionPanel> mPanels = new ArrayList<ExtensionPanel>();

    public ExtensionListPanel(ExtensionsManageDialog parent, boolean isInstalled, ICountersListener countersListener)
    {
        super(true);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        mParent = parent;
        mIsInstalled = isInstalled;
        mCountersListener = countersListener;
    }

    /** Lists the extensions in the order given. */
    public void setExtensions(List<ExtensionGeneralInfo> infos, ExtensionMgr.SORT_BY_KEYWORD sortBy)
    {
        // Clears the old rows first; without this, repeated calls would stack one list on another.
        removeAll();
        mPanels.clear();
        ArrayList<ExtensionGeneralInfo> sorted = new ArrayList<ExtensionGeneralInfo>(infos);
        Collections.sort(sorted, comparator(sortBy));
        for (ExtensionGeneralInfo info : sorted)
        {
            ExtensionPanel panel = new ExtensionPanel(mParent, info, mIsInstalled);
            // All panels share the listener, so any change refreshes the same counts.
            panel.setICountersListener(mCountersListener);
            mPanels.add(panel);
            add(panel);
        }
        if (sorted.isEmpty())
            add(new JLabel(EmResUtil.getString("IDS_NO_EXTENSION_MATCH")));
        // The children changed, possibly while shown, so layout and painting are redone.
        revalidate();
        repaint();
    }

    private static Comparator<ExtensionGeneralInfo> comparator(ExtensionMgr.SORT_BY_KEYWORD sortBy)
    {
        // Any option other than most recent sorts by name.
        if (sortBy == ExtensionMgr.SORT_BY_KEYWORD.SORT_BY_MOST_RECENT)
        {
            return new Comparator<ExtensionGeneralInfo>()
            {
                public int compare(ExtensionGeneralInfo a, ExtensionGeneralInfo b)
                {
                    GregorianCalendar da = a.getGithubInfo().getPushedDate();
                    GregorianCalendar db = b.getGithubInfo().getPushedDate();
                    // Undated extensions go after dated ones and tie with each other: a undated
                    // and b dated gives 1 - 0 = 1, so a comes after b.
                    if (da == null || db == null)
                        return (da == null ? 1 : 0) - (db == null ? 1 : 0);
                    // Comparing b to a reverses the order, putting the latest pushed date first.
                    return db.compareTo(da);
                }
            };
        }
        return new Comparator<ExtensionGeneralInfo>()
        {
            public int compare(ExtensionGeneralInfo a, ExtensionGeneralInfo b)
            {
                // String.valueOf turns a null name into the text null instead of failing; the
                // compare ignores case.
                return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
            }
        };
    }

    /** The panels of the extensions listed, in their order. */
    public List<ExtensionPanel> getExtensionPanels()
    {
        // A read-only view: the next setExtensions clears and refills mPanels, and a view held by
        // a caller shows that change.
        return Collections.unmodifiableList(mPanels);
    }
}
