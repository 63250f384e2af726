/*
 * Builds one Swing row for an extension in the manage dialog: an icon, a block with the name,
 * versions and a shortened summary plus a More Info button, provider and tag labels, a
 * prerequisites link, and the checkbox or radio controls that queue a get, update or remove. The
 * constructor runs init to create the components and pick the controls from the extension's
 * property, install state and meetRequirement, then setupPanel to lay them out. Each control
 * action writes the pending action into the shared ExtensionGeneralInfo, notifies the counters
 * listener and asks the parent dialog to refresh its OK button. updateStatus and setSelected let
 * the parent bring the controls back in line with that status, and meetRequirement combines a
 * four-part version range check with Python and R plug-in checks.
 */
package com.qualara.shared.extensionmanager.ui.panels;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionBundleRequirementsDlg;
import com.qualara.shared.extensionmanager.ui.ExtensionDetailsDialog;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionDetailInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo.ExtensionActionStatus;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo.ExtensionProperty;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;
import com.qualara.shared.extensionmanager.utilities.GitHubInfo.CATEGORY;
import com.qualara.shared.extensionmanager.utilities.GitHubInfo.LANGUAGE;
import com.qualara.shared.extensionmanager.utilities.GitHubInfo.PROVIDER;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The <code>ExtensionPanel</code> class defines extension panel. 
 * All extension information will be shown out on this panel.
 */
public class ExtensionPanel extends JPanel implements ICountersNotifier
{
    /**
     * Owning dialog; its download-only flag, select-all state and OK button are read or updated
     * from the control actions.
     */
    private ExtensionsManageDialog mParent;
    /**
     * Extension being shown; its action status is the shared state that every control here reads
     * and writes.
     */
    private ExtensionGeneralInfo mExtInfo;
    /**
     * Chooses between the installed-row controls (mRemove or mSelect with radios) and the
     * not-installed control (mGet).
     */
    private boolean mIsInstalled;

    JPanel firstPanel;
    JPanel thirdPanel;
    private JPanel mProviderPanel;
    private JLabel mIconLabel;
    private JPanel mInfoPanel;
    private JPanel mTagPanel;
    private JPanel mStatusPanel;
    private JButton mDetailButton;
    private JLabel mPreLabel;
    private JLabel mPreIcon;
    /**
     * Only one of mRemove, mGet and mSelect is created for a given panel, so code tests each for
     * null before use.
     */
    private JCheckBox mRemove;
    private JCheckBox mGet;
    /**
     * Created only for an installed, non-private extension with an update available while online;
     * mRadioUpdate and mRadioRemove exist exactly when it does.
     */
    private JCheckBox mSelect;
    /**
     * The two radios share no ButtonGroup; RadioSelectAction keeps exactly one selected by hand.
     */
    private JRadioButton mRadioRemove;
    private JRadioButton mRadioUpdate;

    /**
     * Single listener slot; a later setICountersListener call replaces the earlier listener.
     */
    private ICountersListener mICountersListener;

    /**
     * Set counters listener
     * @param counterListener Counter change listener
     */
    @Override
    public void setICountersListener(ICountersListener counterListener)
    {
        this.mICountersListener = counterListener;
    }

    /**
     * Notify all listeners about counter change
     */
    @Override
    public void notifyCountersChange()
    {
        // With no listener registered, counter changes are silently dropped.
        if (mICountersListener != null)
        {
            mICountersListener.updateCounters();
        }
    }

    /**
     * Filled with the title, the version and date line, and the summary text, in that order, by
     * getInfoString.
     */
    private static String INFORMATION_FORMAT = "<html><p><font size='4'>%s</font><br>%s<br><br></p><p>%s</p></html>";
    private static String UPDATE_FORMAT = "<font color='blue'>&nbsp;&nbsp;[%s]</font>";
    private static String PROVIDER_FORMAT = "<html><p bgcolor='#008AE6'><font size='4'>&nbsp;&nbsp;%s&nbsp;&nbsp;</font></p></html>";
    private static String LANGUAGE_FORMAT = "<html><p bgcolor='#FFB591'>&nbsp;&nbsp;%s&nbsp;&nbsp;</p></html>";
    private static String CATEGORY_FORMAT = "<html><p bgcolor='#C0C0C0'>&nbsp;&nbsp;%s&nbsp;&nbsp;</p></html>";
    private static String PRELABEL_FORMAT = "<html><u>%s</u></html>";
    /**
     * Renders the icon URL as a 121 by 121 image inside an HTML label rather than through an
     * ImageIcon.
     */
    private static String ICON_FORMAT = "<html><img width=121 height=121 src='%s'></html>";

    private static String DEFAULT_ICON = "default.png";
    private static String DEFAULT_ICON_ANA = "default_ana.png";
    private static String DEFAULT_ICON_DAT = "default_dat.png";
    private static String DEFAULT_ICON_GEO = "default_geo.png";
    private static String DEFAULT_ICON_PRE = "default_pre.png";
    private static String DEFAULT_ICON_UTI = "default_uti.png";
    private static String DEFAULT_ICON_VIS = "default_vis.png";
    private static String DEFAULT_ICON_WAT = "default_wat.png";
    private static String CHECK_ICON = "check.png";
    private static String NOT_ALLOWED_ICON = "not_allowed.png";

    /**
     * Constructor
     * @param parent Extension manage dialog
     * @param extInfo Extension general information
     * @param isInstalled Indicate whether this extension is installed
     */
    public ExtensionPanel(ExtensionsManageDialog parent, ExtensionGeneralInfo extInfo, boolean isInstalled)
    {
        // Second argument turns on double buffering for the row.
        super(new GridBagLayout(), true);
        this.mParent = parent;
        this.mExtInfo = extInfo;
        this.mIsInstalled = isInstalled;
        // init must run first, because setupPanel places the components that init creates.
        init();
        setupPanel();
        setBackground(Color.WHITE);
        // Private rows get less height because they show no prerequisites row and no language or
        // category tags.
        if (mExtInfo.getProperty() == ExtensionProperty.PRIVATE)
        {
            setPreferredSize(new Dimension(720, 160));
        }
        else
        {
            setPreferredSize(new Dimension(720, 200));
        }
    }

    /**
     * Update extension panel status
     */
    public void updateStatus()
    {
        // Each branch re-derives enabled and selected state from the current action status, so the
        // parent can call this after statuses change elsewhere.
        if (mIsInstalled)
        {
            if (mSelect != null)
            {
                // A queued update is kept only when the requirements are met or the dialog is in
                // download-only mode; otherwise the checkbox is cleared and locked.
                if (mExtInfo.getActionStatus() == ExtensionActionStatus.GET_PENDING)
                {
                    if (meetRequirement() || mParent.isDownloadOnly())
                    {
                        mSelect.setEnabled(true);
                        mSelect.setSelected(true);
                        mRadioUpdate.setSelected(true);
                        mRadioRemove.setSelected(false);
                    }
                    else
                    {
                        mSelect.setSelected(false);
                        mSelect.setEnabled(false);
                    }
                }
                else if (mExtInfo.getActionStatus() == ExtensionActionStatus.REMOVE_PENDING)
                {
                    mSelect.setSelected(true);
                    mRadioUpdate.setSelected(false);
                    mRadioRemove.setSelected(true);
                }
                else
                {
                    if (meetRequirement() || mParent.isDownloadOnly())
                    {
                        mSelect.setEnabled(true);
                    }
                    else
                    {
                        mSelect.setEnabled(false);
                    }

                    mSelect.setSelected(false);
                }
                // Runs SelectAction with no event so the radio enabled state and the action status
                // follow the checkbox just set; SelectAction never reads its event, so null is
                // accepted.
                new SelectAction().actionPerformed(null);
            }
            else if (mRemove != null)
            {
                if (mExtInfo.getActionStatus() == ExtensionActionStatus.REMOVE_PENDING)
                {
                    mRemove.setSelected(true);
                }
                else
                {
                    mRemove.setSelected(false);
                }
            }
        }
        else
        {
            if (mGet != null)
            {
                // Download-only mode enables the Get box whatever the requirements, since nothing
                // is installed in that mode.
                if (mParent.isDownloadOnly())
                {
                    mGet.setEnabled(true);
                }
                else
                {
                   if(!meetRequirement() || mExtInfo.getProperty() == ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE)
                   {
                      mGet.setEnabled(false);
                   }
                }
                
                if (mGet.isEnabled())
                {
                   
                    if (mExtInfo.getActionStatus() == ExtensionActionStatus.GET_PENDING)
                    {
                        mGet.setSelected(true);
                    }
                    else
                    {
                        mGet.setSelected(false);
                    }
                }
                else
                {
                    // A box that has just been disabled while still ticked is cleared, its pending
                    // get dropped, and the dialog's select-all box for this list unticked.
                    if (mGet.isSelected())
                    {
                        mExtInfo.setExtensionActionStatus(ExtensionActionStatus.NONE);
                        mGet.setSelected(false);
                        mParent.unCheckSelectAll(mIsInstalled);
                    }
                }
            }
        }
    }

    /**
     * Set extension panel selected
     * @param selected Selected status
     */
    protected void setSelected(boolean selected)
    {
        // Disabled or absent controls are left untouched, so a bulk select only affects rows that
        // can act.
        if (mIsInstalled)
        {
            if (mSelect != null && mSelect.isEnabled())
            {
                mSelect.setSelected(selected);
                // Routes through SelectAction so the status follows the radio choice: Update gives
                // GET_PENDING, Remove gives REMOVE_PENDING, and clearing gives NONE.
                new SelectAction().actionPerformed(null);
            }
        }
        else
        {
            if (mGet != null&&mGet.isEnabled())
            {
                mGet.setSelected(selected);
                // Here the status is set directly, because the Get box has no radios to consult.
                if (selected)
                {
                    mExtInfo.setExtensionActionStatus(ExtensionActionStatus.GET_PENDING);
                }
                else
                {
                    mExtInfo.setExtensionActionStatus(ExtensionActionStatus.NONE);
                }
            }
        }
    }

    /**
     * Init the extension panel view
     */
    private void init()
    {
      URL url;
      // No icon location is given, so the category's default icon is used
	  String iconPath = "";
      try
      {
         url = new URL(iconPath);
      }
      catch (MalformedURLException e)
      {
         // When the URL cannot be parsed, the icon falls back to a bundled image chosen by
         // getDefaultIconName from the extension's first category.
         url = EmResUtil.getImageResource(getDefaultIconName());
      }
   
      mIconLabel = new JLabel();

      final URL urlDefault = url;
      Runnable setIcon = new Runnable()
      {
         public void run()
         {
           mIconLabel.setText(String.format(ICON_FORMAT, urlDefault));
         }
      };
      // Runs the Runnable at once on the calling thread, so the label text is set before layout.
      setIcon.run();
        
      
        mInfoPanel = new JPanel(new GridBagLayout(), true);
        mInfoPanel.setBackground(Color.WHITE);
        mInfoPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY));
        mDetailButton = new JButton(new MoreInfoAction());
        // This calls the private addFocusListener(JComponent) overload below, which scrolls the
        // button into view when it gains focus.
        this.addFocusListener(mDetailButton);
        mTagPanel = new JPanel(new GridBagLayout(), true);
        mTagPanel.setBackground(Color.WHITE);
        mProviderPanel = new JPanel(new GridBagLayout(), true);
        mProviderPanel.setBackground(Color.WHITE);
        mStatusPanel = new JPanel(new GridBagLayout(), true);
        mStatusPanel.setBackground(Color.WHITE);

        // Underlined blue text makes the prerequisites label look like a link; the listeners below
        // give it a hand cursor, a focus border and click and Space activation.
        mPreLabel = new JLabel(String.format(PRELABEL_FORMAT, EmResUtil.getString("IDS_PREREQUISITES")));
        mPreLabel.setForeground(Color.BLUE);
        mPreLabel.addMouseListener(new MouseAdapter()
        {

            @Override
            public void mouseEntered(MouseEvent e)
            {
                super.mouseEntered(e);
                // MouseAdapter has no setCursor, so this sets the enclosing panel's cursor, which
                // the label shows while the pointer is over it.
                setCursor(new Cursor(Cursor.HAND_CURSOR));
            }

            @Override
            public void mouseExited(MouseEvent e)
            {
                super.mouseExited(e);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mPreLabel.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusGained(FocusEvent fe)
            {
                // A dashed border stands in for a focus ring, since a JLabel paints none of its
                // own.
                mPreLabel.setBorder(BorderFactory.createDashedBorder(null));
                mPreLabel.scrollRectToVisible(mPreLabel.getBounds());
            }

            @Override
            public void focusLost(FocusEvent fe)
            {
                mPreLabel.setBorder(null);
            }
        });

        // Private extensions get no prerequisites icon or dialog; mPreIcon stays null for them and
        // setupPanel does not add it.
        if (mExtInfo.getProperty() != ExtensionProperty.PRIVATE)
        {
            ImageIcon icon;
            String tooltip;
            if (meetRequirement())
            {
                icon = new ImageIcon(EmResUtil.getImageResource(CHECK_ICON));
                tooltip = EmResUtil.getString("IDS_MEET_TOOLTIP");
            }
            else
            {
                icon = new ImageIcon(EmResUtil.getImageResource(NOT_ALLOWED_ICON));
                // Outside the STATS app type, a version match means the failure came from a
                // missing Python or R plug-in, so the softer may-not-meet tooltip is used; the
                // STATS app type always gets the not-meet tooltip.
                if (ExtensionManageUtil.getInstance().getAppType() != AppType.STATS)
                {
                    if (checkForCorrectVersion())
                    {
                        tooltip = EmResUtil.getString("IDS_MAYNOT_MEET_TOOLTIP");
                    }
                    else
                    {
                        tooltip = EmResUtil.getString("IDS_NOT_MEET_TOOLTIP");
                    }
                }
                else
                {
                    tooltip = EmResUtil.getString("IDS_NOT_MEET_TOOLTIP"); 
                }
            }
            mPreIcon = new JLabel(icon);
            mPreIcon.setToolTipText(tooltip);
            mPreLabel.setLabelFor(mPreIcon);
            mPreLabel.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mouseClicked(MouseEvent e)
                {
                    // meetRequirement is evaluated again at click time, so the dialog reflects the
                    // plug-in state at that moment rather than at construction.
                    new ExtensionBundleRequirementsDlg(mParent,
                            EmResUtil.getString("IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE"), mExtInfo,
                            meetRequirement()).setVisible(true);
                }
            });

            mPreLabel.addKeyListener(new KeyAdapter()
            {
                @Override 
                public void keyTyped(KeyEvent ke) 
                {
                    // Space opens the dialog from the keyboard, matching a mouse click on the
                    // focused label.
                    if (ke.getKeyChar() == ' ') 
                    {
                        new ExtensionBundleRequirementsDlg(mParent,
                                EmResUtil.getString("IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE"), mExtInfo,
                                meetRequirement()).setVisible(true);
                    }
                }
            });
        }

        if (mExtInfo.getProperty() == ExtensionProperty.PRIVATE)
        {
            
            mRemove = new JCheckBox(new RemoveAction());
            this.addFocusListener(mRemove);
        }
        else
        {
            if (mIsInstalled)
            {
                // The Select box with Update and Remove radios appears only when an update can
                // actually be fetched; otherwise an installed row offers just Remove.
                if (ExtensionMgr.getExtensionMgr().getInternetStatus()
                        && mExtInfo.getProperty() == ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE)
                {
                	mSelect=new JCheckBox(new SelectAction());
                	this.addFocusListener(mSelect);
                	 mRadioUpdate = new JRadioButton(new RadioSelectAction("IDS_GET_UPDATE"));
                     mRadioUpdate.setBackground(Color.WHITE);
                     // Both radios start disabled with Update chosen; SelectAction enables them
                     // once Select is ticked.
                     mRadioUpdate.setEnabled(false);
                     mRadioUpdate.setSelected(true);
                     mRadioRemove =  new JRadioButton(new RadioSelectAction("IDS_REMOVE"));
                     mRadioRemove.setBackground(Color.WHITE);
                     mRadioRemove.setEnabled(false);
                     mRadioRemove.setSelected(false);
                }
                else
                {
                    mRemove = new JCheckBox(new RemoveAction());
                    this.addFocusListener(mRemove);
                }
            }
            else
            {
                if (mExtInfo.getProperty() == ExtensionProperty.NOT_INSTALLED)
                {
                    mGet = new JCheckBox(new GetAction("IDS_GET"));
                    // Unmet requirements lock the Get box unless download-only mode is on.
                    if(!meetRequirement() && !mParent.isDownloadOnly()){
                    	mGet.setEnabled(false);
                    }
                }
                else if (mExtInfo.getProperty() == ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE)
                {
                    mGet = new JCheckBox(new GetAction("IDS_GET_UPDATE"));
                    if(!meetRequirement() && !mParent.isDownloadOnly()){
                    	mGet.setEnabled(false);
                    }
                }
                else if (mExtInfo.getProperty() == ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE)
                {
                    mGet = new JCheckBox(new GetAction("IDS_GET"));
                    // An already current extension can only be fetched again in download-only
                    // mode.
                    if (!mParent.isDownloadOnly())
                    {
                        mGet.setEnabled(false);
                    }
                }
                // The overload returns at once when mGet is null, which happens when the property
                // matches none of the three branches above.
                this.addFocusListener(mGet);
                // Restores a get that was already queued, for example when the row is rebuilt.
                if (ExtensionActionStatus.GET_PENDING == mExtInfo.getActionStatus())
                {
                    mGet.setSelected(true);
                }
            }
        }

        firstPanel = new JPanel(new GridBagLayout(), true);
        thirdPanel = new JPanel(new GridBagLayout(), true);
        firstPanel.setBackground(Color.WHITE);
        thirdPanel.setBackground(Color.WHITE);
        // Blue bottom rule separates one extension row from the next.
        this.setBorder(BorderFactory.createMatteBorder(0, 0, 2, 0, Color.BLUE));

        // debug mode
        if (ExtensionManageUtil.isDebugMode())
        {
            // Debug mode outlines each sub-panel in red to make the grid layout visible.
            firstPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
            thirdPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
            mProviderPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
            mIconLabel.setBorder(BorderFactory.createLineBorder(Color.RED));
            mInfoPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
            mTagPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
            mStatusPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
        }
    }

    /**
     * Get extension panel components
     * @return All components
     */
    public Vector<Object> getTraversalComponents()
    {
        // Components are added in focus order: prerequisites label, then whichever action controls
        // are enabled, then the More Info button last.
        Vector<Object> v = new Vector<Object>();

        if (mExtInfo.getProperty() != ExtensionProperty.PRIVATE)
        {
            v.add(mPreLabel);
        }

        if (mIsInstalled)
        {
            if (mRemove != null && mRemove.isEnabled())
            {
                v.add(mRemove);
            }
            // The radios are included only alongside an enabled Select box, so they are never
            // listed without it.
            if (mSelect != null && mSelect.isEnabled())
            {
                v.add(mSelect);
                v.add(mRadioUpdate);
                v.add(mRadioRemove);
            }
        }
        else
        {
            if (mGet != null && mGet.isEnabled() )
            {
                v.add(mGet);
            }
        }

        v.add(mDetailButton);
        return v;
    }

    /**
     * Add focus listener
     * @param comp Listened component
     */
    private void addFocusListener(final JComponent comp)
    {
        if (comp == null) return;

        comp.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusGained(FocusEvent fe)
            {
                super.focusGained(fe);
                // Scrolls the focused control into view so keyboard traversal in a scrolling list
                // keeps it visible.
                comp.scrollRectToVisible(comp.getBounds());
            }
        });
    }

    /**
     * More information action
     */
    class MoreInfoAction extends AbstractAction
    {
        /**
         * Default constructor to init button name
         */
        MoreInfoAction()
        {
            putValue(NAME, EmResUtil.getString("IDS_MORE_INFO"));
        }

        /**
         * More Info button action listener
         * @param e action event
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
            // Detail info is fetched by extension name each time the button is pressed, not cached
            // on the panel.
            ExtensionDetailInfo exInfo = ExtensionMgr.getExtensionMgr().getExtensionDetailInfo(mExtInfo.getName());
            new ExtensionDetailsDialog(mParent, exInfo).setVisible(true);
        }
    }

    /**
     * Remove check box action
     */
    class RemoveAction extends AbstractAction
    {
        /**
         * Default constructor to set name
         */
        RemoveAction()
        {
            super();
            putValue(NAME, EmResUtil.getString("IDS_REMOVE"));
        }

        /**
         * Remove check box action listener
         * @param e action event
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
            if (mRemove != null)
            {
                // Ticking queues removal and unticking clears any pending action, so a previously
                // queued get is also dropped.
                if (mRemove.isSelected())
                {
                    mExtInfo.setExtensionActionStatus(ExtensionActionStatus.REMOVE_PENDING);
                }
                else
                {
                    mExtInfo.setExtensionActionStatus(ExtensionActionStatus.NONE);
                }
                notifyCountersChange();
                // Counters are notified before the OK button refresh, so the dialog state is
                // updated from the new counts.
                mParent.updateOkButton();
            }
        }
    }

    /**
     * Get action
     */
    class GetAction extends AbstractAction
    {
        /**
         * Constructor
         * @param key identify button label
         */
        GetAction(String key)
        {
            super();
            putValue(NAME, EmResUtil.getString(key));
        }
        
        /**
         * Get check box action listener
         * @param e action event
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
            // Unlike SelectAction, this reads the event source, so it must be fired by a real
            // JCheckBox event and never with null.
            JCheckBox cb = (JCheckBox) e.getSource();
            if (cb.isSelected())
            {
                mExtInfo.setExtensionActionStatus(ExtensionActionStatus.GET_PENDING);
            }
            else
            {
                mExtInfo.setExtensionActionStatus(ExtensionActionStatus.NONE);
                // Unticking one row unticks the dialog's select-all box for the not-installed
                // list.
                mParent.unCheckSelectAll(mIsInstalled);
            }
            notifyCountersChange();
            mParent.updateOkButton();
        }
    }

    class RadioSelectAction extends AbstractAction
    {
      RadioSelectAction(String key)
      {
         super();
         putValue(NAME, EmResUtil.getString(key));
      }
      
      @Override
      public void actionPerformed(ActionEvent e)
      {
         // Radio action shared by Update and Remove; it needs a real event because the clicked
         // button is found from its source.
         JRadioButton rb = (JRadioButton) e.getSource();
         
         // Without a ButtonGroup, clicking an already chosen radio deselects it, so both branches
         // force the clicked radio back on and the other off; the clicked one is recognised by
         // comparing its text with the localized Update label.
         if (rb.isSelected())
         {
            if(rb.getText().equals(EmResUtil.getString("IDS_GET_UPDATE"))){
            	mRadioRemove.setSelected(false);
              	mRadioUpdate.setSelected(true);
            }else{
               	mRadioRemove.setSelected(true);
                mRadioUpdate.setSelected(false);
            }            
         }
         else
         {
           if(rb.getText().equals(EmResUtil.getString("IDS_GET_UPDATE"))){
        	   	mRadioRemove.setSelected(false);
           		mRadioUpdate.setSelected(true);
           }else{          
               mRadioRemove.setSelected(true);
               mRadioUpdate.setSelected(false);
           }
         }         
         
         // The status is then taken from whichever radio ended up selected: Remove gives
         // REMOVE_PENDING, Update gives GET_PENDING.
         if (mRadioRemove.isSelected())
         {
            mExtInfo.setExtensionActionStatus(ExtensionActionStatus.REMOVE_PENDING);
         }
         else
         {
            mExtInfo.setExtensionActionStatus(ExtensionActionStatus.GET_PENDING);
         }
         notifyCountersChange();
         mParent.updateOkButton();
      }
    }

    /**
     * Select action
     */
    class SelectAction extends AbstractAction
    {
        /**
         * Constructor
         */
        SelectAction()
        {
            super();
            putValue(NAME, EmResUtil.getString("IDS_SELECT"));
        }

        /**
         * Select check box action listener
         * @param e action event
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
            // The event is never read, so updateStatus and setSelected can call this directly with
            // null to sync the radios and status.
            if (mSelect.isSelected())
            {
            	mRadioUpdate.setEnabled(true);
            	mRadioRemove.setEnabled(true);
            	
            	// Radios only matter while Select is ticked; the chosen radio decides between a
            	// queued update and a queued removal.
            	if(mRadioUpdate.isSelected()){
            		mExtInfo.setExtensionActionStatus(ExtensionActionStatus.GET_PENDING);
            	}else{
            		mExtInfo.setExtensionActionStatus(ExtensionActionStatus.REMOVE_PENDING);
            	} 
            	
            }          	
            else
            {
            	mRadioUpdate.setEnabled(false);
            	mRadioRemove.setEnabled(false);
            	// Unticking also unticks the dialog's select-all box for the installed list before
            	// clearing the status.
            	mParent.unCheckSelectAll(mIsInstalled);
            	mExtInfo.setExtensionActionStatus(ExtensionActionStatus.NONE);
            	
            } 
            notifyCountersChange();
            mParent.updateOkButton();
        }
    }

    /**
     * Whether current extension meets the requirement for bundle
     * @return True if match
     */
    private boolean meetRequirement()
    {
        boolean result = false;

        // Both the product version range and the Python and R plug-in checks must pass.
        if (checkForCorrectVersion() && checkIfRequiredPlugInsInstalled())
        {
            result = true;
        }

        return result;
    }

    /**
     * Whether the ExtensionBundle type in current environment is available 
     * @return True if the Python/R bundle may run in current environment
     */
    private boolean checkIfRequiredPlugInsInstalled()
    {
        boolean pythonNeeded = false;
        boolean RNeeded = false;
        boolean result = false;

        // Python 2 and Python 3 both map to the single Python plug-in check.
        EnumSet<LANGUAGE> languages = mExtInfo.getGithubInfo().getLanguage();
        if (languages.contains(LANGUAGE.PYTHON2) || languages.contains(LANGUAGE.PYTHON3))
        {
            pythonNeeded = true;
        }

        if (languages.contains(LANGUAGE.R))
        {
            RNeeded = true;
        }
        
        // A language that is not needed passes automatically; for example, languages {PYTHON3, R}
        // with only the Python plug-in installed fails at the R check, and an empty set passes.
        if (!pythonNeeded || ExtensionManageUtil.getInstance().isPluginInstalled(AddOnType.Python))
        {
            if (!RNeeded || ExtensionManageUtil.getInstance().isPluginInstalled(AddOnType.R))
            {
                result = true;
            }
        }

        return result;
    }

    /**
     * Check if product version matched
     * @return True if the product version matched.
     */
    private boolean checkForCorrectVersion()
    {
        // Despite its name, minVersion holds the running application's version and curVersion the
        // minimum product version the extension asks for; unset parts stay 0, so "27.1" becomes
        // [27, 1, 0, 0].
        int[] minVersion = {0, 0, 0, 0};
        int[] curVersion = {0, 0, 0, 0};
        // Each version string must have at most four numeric dot-separated parts to fit these
        // arrays.
        StringTokenizer minVerToken = new StringTokenizer(ExtensionManageUtil.getInstance().getAppVersionString(), ".");

        int i = 0;
        while (minVerToken.hasMoreTokens())
        {
            minVersion[i++] = Integer.parseInt(minVerToken.nextToken());
        }

        i = 0;
        StringTokenizer curVerToken = new StringTokenizer(mExtInfo.getProductVersion(), ".");
        while (curVerToken.hasMoreTokens())
        {
            curVersion[i++] = Integer.parseInt(curVerToken.nextToken());
        }

        // Passes when the application version is at least the required one, for example [27, 0, 1,
        // 0] against [26, 0, 0, 0].
        boolean versionIsValid = checkMajorMinorPatchVersionsWithMinor(minVersion, curVersion);
        if (versionIsValid && mExtInfo.getProductMaxVersion() != null && !mExtInfo.getProductMaxVersion().isEmpty())
        {
            // Check maximum version of product (if specified)
            int[] maxVersion = {0, 9, 9, 9};
            i = 0;
            StringTokenizer maxVerToken = new StringTokenizer(mExtInfo.getProductMaxVersion(), ".");
            while (maxVerToken.hasMoreTokens())
            {
                maxVersion[i++] = Integer.parseInt(maxVerToken.nextToken());
            }
            // The application version, not the extension's minimum, is compared against the
            // maximum here.
            versionIsValid = checkMajorMinorPatchVersionsWithMax(minVersion, maxVersion);
        }
        return versionIsValid;
    }

    /**
     * Check product version matched,including the minimum version
     * @param appVersion Current application version
     * @param extVersion Version required by current extension
     * @return True if matched
     */
    private boolean checkMajorMinorPatchVersionsWithMinor(int[] appVersion, int[] extVersion)
    {
        boolean result = true;

        // Compares part by part from the most significant and stops at the first part that
        // differs; equal versions pass, so [27, 0, 1, 0] against [27, 0, 2, 0] fails on the third
        // part.
        if (appVersion[0] < extVersion[0])
        {
            result = false;
        }
        else if (appVersion[0] == extVersion[0])
        {
            if (appVersion[1] < extVersion[1])
            {
                result = false;
            }
            else if (appVersion[1] == extVersion[1])
            {
                if (appVersion[2] < extVersion[2])
                {
                    result = false;
                }
                else if (appVersion[2] == extVersion[2])
                {
                    if (appVersion[3] < extVersion[3])
                    {
                        result = false;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Check product version matched,including the maximum version
     * @param appVersion Current application version
     * @param extVersion Version required by current extension
     * @return True if matched
     */
    private boolean checkMajorMinorPatchVersionsWithMax(int[] appVersion, int[] extVersion)
    {
        boolean result = true;

        // Mirror of the minimum check: fails at the first differing part where the application is
        // higher, and equal versions pass, so [28, 0, 0, 0] against [28, 9, 9, 9] passes.
        if (appVersion[0] > extVersion[0])
        {
            result = false;
        }
        else if (appVersion[0] == extVersion[0])
        {
            if (appVersion[1] > extVersion[1])
            {
                result = false;
            }
            else if (appVersion[1] == extVersion[1])
            {
                if (appVersion[2] > extVersion[2])
                {
                    result = false;
                }
                else if (appVersion[2] == extVersion[2])
                {
                    if (appVersion[3] > extVersion[3])
                    {
                        result = false;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Setup extension panel
     */
    private void setupPanel()
    {
        // One constraints object is reused for every add below, so each fill and weight setting
        // stays in force until changed; reordering these lines changes the layout.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.VERTICAL;

        if (mExtInfo.getProperty() != ExtensionProperty.PRIVATE)
        {
            gbc.fill = GridBagConstraints.HORIZONTAL;
            // The tag panel holder sits on the second row under the info and status areas; private
            // rows skip it.
            DialogUtil.addUsingGBL(this, thirdPanel, gbc, 1, 1, 2, 1, GridBagConstraints.FIRST_LINE_END, new Insets(6, 0,
                    0, 6));
        }
        gbc.fill = GridBagConstraints.VERTICAL;
        PROVIDER[] providers;
        // Private extensions show a single PRIVATE provider tag instead of the repository's
        // providers.
        if (mExtInfo.getProperty() == ExtensionProperty.PRIVATE)
        {
            providers = new PROVIDER[1];
            providers[0] = PROVIDER.PRIVATE;
        }
        else
        {
            providers = new PROVIDER[mExtInfo.getGithubInfo().getProvider().size()];
            mExtInfo.getGithubInfo().getProvider().toArray(providers);
        }
        for (int i = 0; i < providers.length; i++)
        {
            PROVIDER p = providers[i];
            JLabel com = new JLabel(String.format(PROVIDER_FORMAT, p.getTag()));
            // Provider tags are placed side by side, one per grid column, in the order toArray
            // returns them.
            DialogUtil.addUsingGBL(mProviderPanel, com, gbc, i, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, new Insets(0, 2,
                    0, 2));
        }

        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 0;
        DialogUtil.addUsingGBL(this, mIconLabel, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, new Insets(0, 6, 0, 6));

        // The large weight makes the info panel take most of the spare width, since the icon and
        // status columns weigh 0.
        gbc.weightx = 100;
        DialogUtil.addUsingGBL(this, mInfoPanel, gbc, 1, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, new Insets(0, 0, 0, 0));
        // getInfoString uses getTextWidth, so the panel's font must already be set when this runs
        // during construction.
        JLabel com = new JLabel(getInfoString());
        DialogUtil.addUsingGBL(mInfoPanel, com, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 2, 2));
        gbc.fill = GridBagConstraints.VERTICAL;
        DialogUtil.addUsingGBL(mInfoPanel, mDetailButton, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(6,
                0, 6, 0));

        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(this, mStatusPanel, gbc, 2, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, new Insets(0, 0, 0,
                6));

        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.BOTH;
        if (mExtInfo.getProperty() == ExtensionProperty.PRIVATE)
        {
            // Don't display the Provider label when offline with an expired index
            if(ExtensionMgr.getExtensionMgr().getInternetStatus() || !ExtensionMgr.isIndexExpired()){
              // Provider labels are hidden only when offline with an expired index; the remove
              // control is shown regardless.
              DialogUtil.addUsingGBL(mStatusPanel, mProviderPanel, gbc, 0, 0, 2, 1, GridBagConstraints.FIRST_LINE_START,
                    new Insets(0, 2, 2, 2));
            }
            DialogUtil.addUsingGBL(mStatusPanel, mRemove, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(4,
                    2, 2, 2));
        }
        else
        {
            if(ExtensionMgr.getExtensionMgr().getInternetStatus() || !ExtensionMgr.isIndexExpired()){
              DialogUtil.addUsingGBL(mStatusPanel, mProviderPanel, gbc, 0, 0, 2, 1, GridBagConstraints.FIRST_LINE_START,
                    new Insets(0, 2, 2, 2));
              // The prerequisites link and its icon follow the same online or unexpired-index rule
              // as the provider labels.
              DialogUtil.addUsingGBL(mStatusPanel, mPreLabel, gbc, 0, 1, 1, 1, GridBagConstraints.LAST_LINE_START, new Insets(
                    4, 2, 2, 2));
              DialogUtil.addUsingGBL(mStatusPanel, mPreIcon, gbc, 1, 1, 1, 1, GridBagConstraints.LAST_LINE_START, new Insets(4, 0, 2, 2));
            }
            if (mIsInstalled)
            {
                if (ExtensionMgr.getExtensionMgr().getInternetStatus()
                        && mExtInfo.getProperty() == ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE)
                {
                    // Select, then Update, then Remove stack on successive rows, with the radios
                    // indented under the checkbox.
                    DialogUtil.addUsingGBL(mStatusPanel, mSelect, gbc, 0, 2, 2, 1, GridBagConstraints.FIRST_LINE_START,
                            new Insets(4, 2, 2, 2));
                    DialogUtil.addUsingGBL(mStatusPanel, mRadioUpdate, gbc, 0, 3, 2, 1, GridBagConstraints.FIRST_LINE_START,
                            new Insets(4, 8, 2, 2));
                    DialogUtil.addUsingGBL(mStatusPanel, mRadioRemove, gbc, 0, 4, 2, 1, GridBagConstraints.FIRST_LINE_START,
                            new Insets(4, 8, 2, 2));
                }
                else
                {
                    DialogUtil.addUsingGBL(mStatusPanel, mRemove, gbc, 0, 2, 2, 1, GridBagConstraints.FIRST_LINE_START,
                            new Insets(4, 2, 2, 2));
                }
            }
            else
            {
                // mGet can be null when the property matches none of the branches in init, so it
                // is only added when present.
                if (null != mGet)
                {
                    DialogUtil.addUsingGBL(mStatusPanel, mGet, gbc, 0, 2, 2, 1, GridBagConstraints.LAST_LINE_START,
                            new Insets(4, 2, 2, 2));
                }
            }
        }

        // Show the language and category tags unless the extension is private,
        // or it is installed while offline and the index has expired.
        if ((mIsInstalled && !ExtensionMgr.getExtensionMgr().getInternetStatus() && ExtensionMgr.isIndexExpired()) || (mExtInfo
                .getProperty() == ExtensionProperty.PRIVATE))
        {
            // do nothing
        }
        else
        {
            gbc.fill = GridBagConstraints.VERTICAL;
            gbc.weightx = 1;
            DialogUtil.addUsingGBL(thirdPanel, mTagPanel, gbc, 0, 1, 2, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0,
                    0, 0, 0));
            // Languages and categories come from the repository info and are shown as coloured
            // tags.
            LANGUAGE[] languages = new LANGUAGE[mExtInfo.getGithubInfo().getLanguage().size()];
            mExtInfo.getGithubInfo().getLanguage().toArray(languages);
            CATEGORY[] categorys = new CATEGORY[mExtInfo.getGithubInfo().getCategory().size()];
            mExtInfo.getGithubInfo().getCategory().toArray(categorys);

            // One shared column counter places the category tags in the same row right after the
            // language tags.
            int index = 0;
            for (int i = 0; i < languages.length; i++)
            {
                LANGUAGE lan = languages[i];
                com = new JLabel(String.format(LANGUAGE_FORMAT, lan.getTag()));
                DialogUtil.addUsingGBL(mTagPanel, com, gbc, index++, 0, 1, 1, GridBagConstraints.FIRST_LINE_START,
                        new Insets(2, 2, 0, 2));
            }

            for (int i = 0; i < categorys.length; i++)
            {
                CATEGORY cat = categorys[i];
                com = new JLabel(String.format(CATEGORY_FORMAT, cat.getTag()));
                DialogUtil.addUsingGBL(mTagPanel, com, gbc, index++, 0, 1, 1, GridBagConstraints.FIRST_LINE_START,
                        new Insets(2, 2, 0, 2));
            }
        }
    }

    /**
     * Get information string
     * @return String list
     */
    private String getInfoString()
    {
        StringBuilder tip = new StringBuilder();
        // Latest version and pushed date are left out only for an installed row while offline with
        // an expired index, and are never shown for private extensions.
        if ((!mIsInstalled || ExtensionMgr.getExtensionMgr().getInternetStatus() || !ExtensionMgr.isIndexExpired()))
        {
            if (mExtInfo.getProperty() != ExtensionProperty.PRIVATE)
            {
                tip.append(EmResUtil.getString("IDS_LATEST_VERSION"));
                tip.append("&nbsp;");
                tip.append(mExtInfo.getLatestVersion());
                tip.append("&nbsp;&nbsp;&nbsp;&nbsp;");
            }
            if (mExtInfo.getProperty() != ExtensionProperty.PRIVATE)
            {
                tip.append(EmResUtil.getString("IDS_DATE"));
                tip.append("&nbsp;");

                GregorianCalendar date = mExtInfo.getGithubInfo().getPushedDate();
                tip.append(date.get(Calendar.YEAR));
                tip.append("-");
                // Calendar months are zero-based, so January's 0 is printed as 1; parts are not
                // zero-padded.
                tip.append(date.get(Calendar.MONTH) + 1);
                tip.append("-");
                tip.append(date.get(Calendar.DATE));
                tip.append("&nbsp;&nbsp;&nbsp;&nbsp;");
            }
        }
        // Every row that is not plain NOT_INSTALLED also shows its installed version.
        if (mExtInfo.getProperty() != ExtensionProperty.NOT_INSTALLED)
        {
            tip.append(EmResUtil.getString("IDS_INSTALLED_VERSION"));
            tip.append("&nbsp;");
            tip.append(mExtInfo.getInstalledVersion());
        }
        String title = mExtInfo.getName();
        // The update marker needs an internet connection as well as an available update, matching
        // when the update controls are offered.
        if (mExtInfo.getProperty() == ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE
                && ExtensionMgr.getExtensionMgr().getInternetStatus())
        {
            title += String.format(UPDATE_FORMAT, EmResUtil.getString("IDS_UPDATE_AVAILABLE"));
        }

        return String.format(INFORMATION_FORMAT, title, tip.toString(), getSummaryText());
    }

    /**
     * Get summary content
     * @return Summary information
     */
    private String getSummaryText()
    {
        // Width budget in pixels measured with the panel's font; it doubles once to 840, allowing
        // roughly two lines of summary before truncation.
        int i = 420;
        String[] words = mExtInfo.getSummary().split(" ");
        StringBuffer buffer = new StringBuffer();

        for (String word : words)
        {
            // The check measures the text so far plus the next word without its trailing space.
            if (getTextWidth(buffer.toString() + word) > i)
            {
                // On the second overflow the trailing space is removed, "..." appended and the
                // remaining words dropped.
                if (i == 840)
                {
                    buffer.deleteCharAt(buffer.lastIndexOf(" "));
                    buffer.append("...");
                    break;
                }
                else
                {
                    // On the first overflow the word is still kept and the budget doubled, so the
                    // text may run slightly past 420 pixels.
                    buffer.append(word);
                    buffer.append(" ");
                    i = i * 2;
                }
            }
            else
            {
                buffer.append(word);
                buffer.append(" ");
            }
        }

        // Trim removes the trailing space left after the last appended word; an empty summary
        // yields an empty string.
        return buffer.toString().trim();
    }

    private int getTextWidth(String text)
    {
        // Uses the panel's own font, which can differ from the font the HTML label actually
        // renders with.
        return getFontMetrics(this.getFont()).stringWidth(text);
    }

    /**
     * Get the name of default icons
     * @return the name of default icon
     */
    private String getDefaultIconName()
    {
        if (mExtInfo.getProperty() == ExtensionProperty.PRIVATE)
        {
            return DEFAULT_ICON;
        }

        // Without a category there is no themed icon, so the generic default is returned.
        if (mExtInfo.getGithubInfo().getCategory().isEmpty())
        {
            return DEFAULT_ICON;
        }

        // Only the first category the collection yields picks the icon; any further categories are
        // ignored here.
        CATEGORY cat = mExtInfo.getGithubInfo().getCategory().iterator().next();

        switch (cat)
        {

        case ANALYSIS:
            return DEFAULT_ICON_ANA;

        case DATA_MANIPULATION:
            return DEFAULT_ICON_DAT;

        case GEOSPATIAL:
            return DEFAULT_ICON_GEO;

        case PRESENTATION:
            return DEFAULT_ICON_PRE;

        case UTILITY:
            return DEFAULT_ICON_UTI;

        case VISUALIZATION:
            return DEFAULT_ICON_VIS;

        case WATSON:
            return DEFAULT_ICON_WAT;

        default:
            return DEFAULT_ICON;
        }
    }
}
