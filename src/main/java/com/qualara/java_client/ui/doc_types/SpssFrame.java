/*
 * Provides the base Swing window for every document frame. It builds the menu bar from user
 * preferences, loads toolbars into a north panel and adds a status bar, keeps menu and toolbar
 * enable, check and text states in step with the current frame, and tears all of this down when
 * the frame closes. The constructor fixes the setup order: undo manager, status bar, menu bar,
 * toolbar, main panel, then listeners. Menu preferences under "doc_types/<frame id>/menus" are
 * loaded into the subclass's MenuItemCache tree and rendered into the JMenuBar; menu paths such as
 * "A>B>C" are resolved against that tree to invoke dialogs or delete items. The frame itself
 * listens to its own menus, menu items and toolbar buttons, so that help text reaches the status
 * bar and dynamic submenus are rebuilt each time they open.
 */
package com.qualara.java_client.ui.doc_types;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.FileDrop;
import com.qualara.java_client.core.common.ILocaleListener;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.SpssWindowStates;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.core.documents.ICoreDocument;
import com.qualara.java_client.core.documents.ICoreDocumentUIAgent;
import com.qualara.java_client.core.documents.MRUMgr;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.nps_feedless.UserInfoUtil;
import com.qualara.java_client.core.script.base.exception.InvalidMenuPathException;
import com.qualara.java_client.core.script.base.exception.NonInvokableActionException;
import com.qualara.java_client.core.script.engine.ScriptLanguageMgr;
import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.command.executor.CommandExecutor;
import com.qualara.java_client.ui.controlbar.BaseToolbar;
import com.qualara.java_client.ui.controlbar.ToolbarFactory;
import com.qualara.java_client.ui.controlbar.ToolbarItem;
import com.qualara.java_client.ui.controlbar.ToolbarObject;
import com.qualara.java_client.ui.controlbar.ToolbarsUtil;
import com.qualara.java_client.ui.controlbar.UserTool;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.doc_types.actions.ActivateDatasetAction;
import com.qualara.java_client.ui.doc_types.actions.DesignateWindowAction;
import com.qualara.java_client.ui.doc_types.actions.MRUAction;
import com.qualara.java_client.ui.doc_types.actions.ProcedureAction;
import com.qualara.java_client.ui.doc_types.actions.SaveAction;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxGotoBookmarkAction;
import com.qualara.java_client.ui.doc_types.actions.UserMenuAction;
import com.qualara.java_client.ui.doc_types.actions.output.SelectLastOutputAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.doc_util.AddOnMenuFileReader;
import com.qualara.java_client.ui.doc_types.doc_util.FrameMenuBuildUtil;
import com.qualara.java_client.ui.doc_types.doc_util.MenuCache;
import com.qualara.java_client.ui.doc_types.doc_util.MenuItemCache;
import com.qualara.java_client.ui.doc_types.doc_util.MenuItemPosComparator;
import com.qualara.java_client.ui.doc_types.doc_util.ThinMenuBarBorder;
import com.qualara.java_client.ui.doc_types.output.TableViewerItem;
import com.qualara.java_client.ui.doc_types.output.ViewerFrame;
import com.qualara.java_client.ui.doc_types.output.ViewerPanel;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.print.PrintOptions;
import com.qualara.java_client.ui.print.PrintUtilities;
import com.qualara.java_client.ui.print.SpssPrintable;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.java_client.ui.undo.SpssUndoManager;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;
import com.qualara.uitools.dialogs.DialogInvocationUtil;
import com.qualara.uitools.util.OutOfMemoryErrorHandler;
import com.qualara.uitools.util.TraceSettings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.DisplayMode;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToggleButton;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MenuDragMouseEvent;
import javax.swing.event.MenuDragMouseListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Abstract base for document windows. Subclasses supply the core document, the menu tree cache,
 * the printable, the edit commands and the default menu preferences. One frame instance is the
 * menu, drag, change and container listener for its own menu bar, toolbar buttons and toolbar
 * panel, so every registration made here must be undone on the same instance.
 */
public abstract class SpssFrame extends JFrame implements MenuListener, MenuDragMouseListener, ChangeListener,
        ContainerListener, ICoreDocumentUIAgent, ILocaleListener, ITopWindow {

    /**
     * Content pane built by createMainPanel with a BorderLayout, holding the toolbar panel in
     * NORTH and the status bar in SOUTH; emptied and set to null by doDocumentClose.
     */
    protected JPanel mMainPanel = null;
    /**
     * Replaced by buildMenuBar on every language change and set to null on close, so menu methods
     * that read it must only run while the frame is open.
     */
    protected JMenuBar mMainMenuBar = null;

    // mTBPanelNorth may be replaced by setToolBarPanel().
    protected JPanel mTBPanelNorth = null;

    /**
     * Recreated by setupStatusBar whenever the language changes; methods that guard against null
     * do so because doDocumentClose clears it while events may still arrive.
     */
    protected StatusBar mStatusBarPanel = null;
    /**
     * Created lazily by the first append call and grown by later ones.
     */
    protected StringBuffer mDebugInfo = null;

    /**
     * Toolbar definitions walked by refreshToolbar, setToolbarVisible and getToolbarVisible; it
     * must be set through setToolbarPrefCache before any of them runs, and it is cleared on close.
     */
    protected List<ToolbarObject> mToolbarPrefCache = null;

    /// Preference paths (relative to the UI user preferences) where menus and toolbar preferences are stored.
    protected String mRootMenuPrefPath = null;
    /**
     * Set to "doc_types/" plus the frame id; the "menus" and "toolbars" preference nodes hang
     * below it.
     */
    protected String mRootPrefPath = null;

    /**
     * Built by setupUndoManager during construction; its edits are discarded and the reference
     * dropped on close.
     */
    protected SpssUndoManager mUndoManager;

    /**
     * Set to null by doDocumentClose, so getPrintOptions returns null after the frame is closed.
     */
    protected PrintOptions mPrintOptions = new PrintOptions();

    /**
     * Built-in toolbar actions keyed by action id, filled by getToolbarAction. It is cleared on a
     * language change so actions are created again with the new strings, and it is set to null on
     * close, after which every toolbar method that reads it does nothing.
     */
    protected HashMap<String, SpssAction> mToolbarActionMap = new HashMap<String, SpssAction>();
    /**
     * Last value given to updatePendingTransformation, so that method repaints the status pane
     * only when the value actually changes.
     */
    protected boolean mPendingTransforms = false;
    /**
     * System event queue, fetched on the first window-closing event and then used to peek for
     * further queued closing events.
     */
    private EventQueue mEvents = null;

    /**
     * When false, cached toolbar actions carry no short description, so their buttons show no
     * tooltip.
     */
    protected boolean mShowTooltipsToolbar = true;

    /**
     * Chooses large or small image URLs when updateToolbarEnableStatus swaps pooling icons.
     */
    protected boolean mShowLargeButtonsToolbar = false;

    /**
     * Toolbars that have left mTBPanelNorth, maintained by componentRemoved and componentAdded so
     * that refreshToolbar can dispose the dialogs hosting floating toolbars.
     */
    protected Set<BaseToolbar> mFloatingToolbars = new HashSet<BaseToolbar>();
    /**
     * Separator between levels of a menu path string; for example "File>Open" names item Open
     * inside menu File.
     */
    private static final String MENU_ELEMENT_DEMLIMITER = ">";
    /**
     * Suffix a menu item's text may carry; path matching accepts a segment either with or without
     * it.
     */
    private static final String MENU_ITEM_POSTFIX = "...";    
    /**
     * String.split with a negative limit keeps trailing empty strings, so "A>B>" yields three
     * segments and the empty last one then fails to match any item.
     */
    private static final int NEGATIVE_THREASHOLD_VALUE = -2;
    private String mFrameID;
    /**
     * Drop target that opens dropped files; it is disposed and set to null on close.
     */
    private FileDrop mFileDrop;
    /**
     * Tracks whether a print is in progress, set by callers through setIsPrinting.
     */
    private boolean mIsPrinting;
    /**
     * Combined width of all screen devices, computed once at the end of the constructor; setLeft
     * uses it as its upper bound.
     */
    private int mTotalWidth;

    public SpssFrame() throws HeadlessException {
        this("", "");
    }

    /**
     * Creates an SpssFrame.
     *
     * @param title			Frame title.
     * @param inFrameID		A frame-specific string ID to be suffixed to the
     * 						root preferences key ('doc_types'). For example,
     * 						the output frame passes a "output".
     */
    public SpssFrame(String title, String inFrameID) throws HeadlessException {
        super(title);
        // For example, inFrameID "output" gives "doc_types/output" and menus under
        // "doc_types/output/menus". Both paths must be set before buildMenuBar runs below, because
        // it reads them.
        mRootPrefPath = "doc_types/" + inFrameID;
        mRootMenuPrefPath = mRootPrefPath + "/" + "menus";
        mFrameID = inFrameID;
        mIsPrinting = false;
        // Disposal happens on close, while the listener added below decides whether to tear down
        // just this frame or the whole session data.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        mTBPanelNorth = new JPanel();
        // The panel must exist before buildToolBar fills it and before createMainPanel places it;
        // the container listener lets the frame notice toolbars that are dragged out to float.
        mTBPanelNorth.addContainerListener(this);
        setupUndoManager();
        setupStatusBar();
        buildMenuBar();
        buildToolBar();
        // The status bar is created earlier by setupStatusBar, so createMainPanel can place both
        // the toolbar panel and the status bar.
        createMainPanel(); // must have mTBPanelNorth first, so call last
        // Listeners are registered only after the menus and toolbars exist, because both methods
        // walk the components that are present at the time of the call.
        addMenuBarListeners(mMainMenuBar);
        addToolBarListeners();
        // One adapter serves both as the window listener and as the focus listener; both
        // registrations follow it.
        WindowAdapter windowListener = new WindowAdapter() {

            @Override
            public void windowGainedFocus(WindowEvent inWE) {
                // For viewer frames only: each focus gain starts a ViewerFrame.npsDisplayThread
                // for as long as UserInfoUtil.isOnceNpsDialogShowed() returns false.
                if (SpssFrame.this instanceof ViewerFrame == true && !UserInfoUtil.isOnceNpsDialogShowed()) {
                    ViewerFrame.npsDisplayThread npsThread = new ViewerFrame.npsDisplayThread((ViewerFrame) SpssFrame.this);
                    npsThread.start();
                }
            }

            @Override
            public void windowActivated(WindowEvent inWe) {
                // doActivate designates this window and refreshes the toolbar state; the frame
                // manager records it as activated only when doActivate returns true, which the
                // base version always does.
                if (doActivate() == true) {
                    // update viewerframe/spssframe navigation buffer
                    SpssFrameMgr.getSpssFrameMgr().setActivatedFrame(SpssFrame.this);
                }
            }

            @Override
            public void windowDeactivated(WindowEvent inWe) {
                // Clear the menu so there isn't one hanging around if the mouse was used to click away.
                MenuSelectionManager.defaultManager().clearSelectedPath();

            }

            @Override
            public void windowClosing(WindowEvent we) {
                int eventId = we.getID();

                // The queue is fetched once and kept in mEvents, so closeGroup can peek the same
                // queue again later.
                if (mEvents == null) {
                    mEvents = Toolkit.getDefaultToolkit().getSystemEventQueue();
                }
                // A second queued event with the same id means several windows are closing
                // together, and closeGroup then closes the session data in one step.
                if (mEvents.peekEvent(eventId) != null) {
                    // close all pending window closing events (aka close all
                    //		documents).
                    closeGroup(eventId);
                } else {
                    // canClose lets subclasses refuse; when it returns false this listener does
                    // nothing further.
                    if (canClose()) {
                        toFront();
                        // Closed last open data document -> closeSessionData
                        //	 Closed last open document -> closeSessionData
                        SpssFrameMgr spssFrameMgr = SpssFrameMgr.getSpssFrameMgr();
                        // For example, closing the only remaining DataFrame, or the only open
                        // document of any kind, closes the session data through AppMgr, but only
                        // while the processor is not busy; in all other cases only this frame is
                        // torn down.
                        if ((SpssFrame.this instanceof DataFrame && DataMgr.getDataMgr().getDataDocumentCount() == 1)
                                || spssFrameMgr.getOpenDocuments().length == 1) {

                            if (ComponentState.getProcessorBusy() == false) {
                                AppMgr.getAppMgr().closeSessionData(false);
                            }

                        } else {
                            // This frame is torn down, the frame the manager reports as last
                            // active is repainted, and a delayed garbage collection runs on a
                            // background thread.
                            performClose();

                            SpssFrame sf = spssFrameMgr.getLastActiveFrame();
                            if (sf != null) {
                                sf.repaint();
                            }
                            collectGarbage();
                        }
                    }
                }
            }
        };
        addWindowListener(windowListener);
        addWindowFocusListener(windowListener);
        // Status messages can be written now that the status bar exists; the OMS pane is filled
        // only while the OMS manager reports that it is active.
        putDefaultStatusMsg();
        if (OutputManager.getOutputManager().getOmsManager().isOmsActive()) {
            mStatusBarPanel.putPaneMessage(StatusBar.StatusPane.omsPane, ResUtil.getString("IDS_OMS"));
        }

        // Files dropped on the frame are passed to AppMgr.openFiles as a group.
        mFileDrop = new FileDrop(this, new FileDrop.Listener() {

            @Override
            public void filesDropped(File[] files) {
                AppMgr.getAppMgr().openFiles(files);
            }
        });

        // Keeps the frame on the locale listener list until doDocumentClose removes it, so a
        // language change rebuilds menus, toolbars and status bar while the frame is open.
        ComponentState.addLocaleListener(this);

        // install a document version check if none is set yet
        if (OutputManager.getOutputManager().getVersionCheck() == null) {
            OutputManager.getOutputManager().setVersionCheck(new DocumentVersionCheckAdaptor());
        }
        
        // Screens attached after construction are not counted in the bound that setLeft uses.
        getScreensTotalWidth();
    }

    /**
     * Entry point used by the window-closing listener for a single frame; it delegates the whole
     * teardown to doDocumentClose.
     */
    public void performClose() {
        doDocumentClose();
    }

    /**
     * Releases the frame's resources in order: locale listener, frame manager entry, drop target,
     * menu listeners and items, print options, window listeners, toolbar listeners and actions,
     * docked toolbars, undo edits, status bar, panels and root pane. The single try block means an
     * exception at any step skips all later steps, and the exception is printed, not rethrown.
     * Afterwards most fields are null, so menu, toolbar and status methods cannot be used on this
     * frame.
     */
    public void doDocumentClose() {
        try {
            ComponentState.removeLocaleListener(this);

            /**
             * Remove from the frame manager
             */
            SpssFrameMgr.getSpssFrameMgr().removeDocument(this);

            if (mFileDrop != null) {
                mFileDrop.dispose();
                mFileDrop = null;
            }

            if (mMainMenuBar != null) {
                /**
                 * Remove menu bar listeners
                 */
                removeMenuBarListeners(mMainMenuBar);

                mMainMenuBar.removeAll();
                mMainMenuBar = null;
            }

            mPrintOptions = null;

            /**
             * Remove frame listeners
             */
            WindowListener[] windowListeners = this.getWindowListeners();
            for (WindowListener wl : windowListeners) {
                this.removeWindowListener(wl);
            }

            /**
             * Remove toolbar listeners
             */
            removeToolBarListeners();

            mToolbarPrefCache = null;

            /**
             * Release the toolbar actions
             */
            if (mToolbarActionMap != null) {
                // Only SelectLastOutputAction instances get a performClose call; all other cached
                // actions are simply dropped together with the map.
                for (String key : mToolbarActionMap.keySet()) {
                    SpssAction action = mToolbarActionMap.get(key);
                    if (action instanceof SelectLastOutputAction) {
                        ((SelectLastOutputAction) action).performClose();
                    }
                }
                mToolbarActionMap = null;
            }

            if (mTBPanelNorth != null) {
                // Only toolbars still docked in the panel get closeToolBar; floating ones held in
                // mFloatingToolbars are not visited here.
                int count = mTBPanelNorth.getComponentCount();

                for (int i = 0; i < count; i++) {
                    Component comp = mTBPanelNorth.getComponent(i);
                    if (comp instanceof BaseToolbar) {
                        ((BaseToolbar) comp).closeToolBar();
                    }
                }

                // The container listener is detached before the panel is dropped, so the panel
                // keeps no reference back to the frame through this listener.
                mTBPanelNorth.removeContainerListener(this);
                mTBPanelNorth = null;
            }

            if (mUndoManager != null) {
                mUndoManager.discardAllEdits();
            }
            mUndoManager = null;

            if (mStatusBarPanel != null) {
                mStatusBarPanel.removeAll();
                mStatusBarPanel = null;
            }

            if (mMainPanel != null) {
                mMainPanel.removeAll();
                mMainPanel = null;
            }

            if (rootPane != null) {
                rootPane.removeAll();
                rootPane.remove(rootPane);
                rootPane = null;
            }

            this.removeAll();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the modified document; the default implementation does nothing.
     * @return true / false
     */
    public boolean saveModified() {
        // The base version saves nothing and returns true; subclasses that track modifications
        // override it.
        return true;
    }

    /**
     * Puts the default status bar messages.
     */
    public void putDefaultStatusMsg() {
        // Requires mStatusBarPanel to be non-null; the constructor calls it only after
        // setupStatusBar.
        mStatusBarPanel.putDefaultStatusMsg();
        mStatusBarPanel.updateStatusBarEncodingText();
    }

    /**
     * @return The specific SpssFrame's document type constant
     * @see DocType
     */
    public DocType docType() {
        // refreshToolbar shows only toolbars whose document types contain this value, so a frame
        // that does not override it shows toolbars listed for NO_DOC only.
        return DocType.NO_DOC;
    }

    /**
     * @return The specific SpssFrame's core document (document model)
     * @see ICoreDocument
     */
    @Override
    public abstract ICoreDocument getCoreDocument();

    /**
     * Resets the frame's search dialog, e.g. to re-populate it with the strings
     * of a new language.
     */
    public abstract void resetSearchDialog();

    /**
     * Update Help status bar 3RD text field
     *
     * @param inMsg pane msg
     */
    public void updateStatusBarHelpText(String inMsg) {
        // Guarded because the status bar is set to null on close while menu and button events can
        // still arrive.
        if (mStatusBarPanel != null) {
            mStatusBarPanel.updateStatusBarHelpText(inMsg);
        }
    }

    /**
     * Update Help status bar 3RD text field
     *
     * @param inComp button that produce the msg
     */
    public void updateStatusBarHelpText(AbstractButton inComp) {
        if (mStatusBarPanel != null) {
            mStatusBarPanel.updateStatusBarHelpText(inComp);
        }
    }

    /**
     * 	Load existing menu preferences here...
     *
     * 	@param inRootPrefPath The preferences path for the menu
     * 	@param inMenuBar The menu bar to build from the menu tree
     * 	@param inMenuTreeCache The menu tree to add above preferences to
     * 	@throws BackingStoreException
     */
    public void loadMenuBarPreferences(String inRootPrefPath, JMenuBar inMenuBar, MenuItemCache inMenuTreeCache)
            throws BackingStoreException {
        // Reads the top-level menu nodes under inRootPrefPath and sorts them by position. Only
        // when the cache is empty does it patch the Analyze and Help nodes and then load each node
        // recursively into the cache. In either case the menu bar is built from the cache and
        // top-level menus left without items are removed.
        Preferences userPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();
        Preferences mainMenuPrefs = userPrefs.node(inRootPrefPath);

        String[] menuChildren = mainMenuPrefs.childrenNames(); // "File", "Edit", etc.

        // Sort children numerically by menu position
        Arrays.sort(menuChildren, 0, menuChildren.length, MenuItemPosComparator.ASCENDING);

        // When the cache already holds items, the preferences are not read again and the bar is
        // built from the cache as it stands.
        if (inMenuTreeCache.getItemCount() == 0) {
            for (String menuName : menuChildren) {
                // Looks in a fixed node, "5;Analyze", or "7;Analyze" when the root ends with
                // "output/menus", not in the menuName just matched. If none of its child names
                // ends with "analyze_bayesian", child node "2;analyze_bayesian" is created and
                // filled with nine items under keys "0" to "8". Preferences.node creates a missing
                // node, so the lookup itself can add an empty node.
                if (menuName.endsWith(";Analyze")) {
                    Preferences transPref = userPrefs.node(inRootPrefPath + "/5;" + "Analyze");
                    if (inRootPrefPath.endsWith("output/menus")) {
                        transPref = userPrefs.node(inRootPrefPath + "/7;" + "Analyze");
                    }
                    ArrayList<String> stringList = new ArrayList<String>();
                    stringList.addAll(Arrays.asList(transPref.childrenNames()));
                    boolean isOld = true;
                    for (String validationStr : stringList) {
                        if (validationStr.endsWith("analyze_bayesian")) {
                            isOld = false;
                            break;
                        }
                    }
                    if (isOld) {
                        Preferences insertPref = transPref.node("2;analyze_bayesian");
                        insertPref.put("0", "analyze_bayesian_one_sample");
                        insertPref.put("1", "analyze_bayesian_one_sample_bi");
                        insertPref.put("2", "analyze_bayesian_one_sample_po");
                        insertPref.put("3", "analyze_bayesian_related_sample");
                        insertPref.put("4", "analyze_bayesian_indept_sample");
                        insertPref.put("5", "analyze_bayesian_pearson_corre");
                        insertPref.put("6", "analyze_bayesian_univariate_regression");
                        insertPref.put("7", "analyze_bayesian_oneway_anova");
                        insertPref.put("8", "analyze_bayesian_log_linear");
                    }            		
                }
                // Uses node "14;Help", or "12;Help" when the root ends with "dataeditor/menus". If
                // no child node name ends with "help_spss_support", key "1" is set to that value.
                if (menuName.endsWith(";Help")) {
                    Preferences helpPref = userPrefs.node(inRootPrefPath + "/14;" + "Help");
                    if (inRootPrefPath.endsWith("dataeditor/menus")) {
                        helpPref = userPrefs.node(inRootPrefPath + "/12;" + "Help");
                    }
                    ArrayList<String> stringList = new ArrayList<String>();
                    stringList.addAll(Arrays.asList(helpPref.childrenNames()));
                    boolean isOld = true;
                    for (String validationStr : stringList) {
                        if (validationStr.endsWith("help_spss_support")) {
                            isOld = false;
                            break;
                        }
                    }
                    if (isOld) {
                        helpPref.put("1", "help_spss_support");
                    }

                    // flag is false only when key "11" already holds "help_give_feedback". Traced:
                    // a paid user with the key absent gets it added; an unpaid user with it
                    // present has it removed; both other combinations leave the node unchanged.
                    boolean flag = true;
                    if ((helpPref.get("11", null) != null) && helpPref.get("11", null).equals("help_give_feedback")) {
                        flag = false;
                    }
                    if (UserInfoUtil.isPaid() && flag) {
                        helpPref.put("11", "help_give_feedback");
                    }
                    if (!UserInfoUtil.isPaid() && !flag) {
                        helpPref.remove("11");
                    }
                }
                // Recursively adds menu preferences to the MenuItemCache tree
                FrameMenuBuildUtil.loadMenuPreferencesToCache(inMenuTreeCache, mainMenuPrefs, menuName);
            }
        }
        FrameMenuBuildUtil.loadMenusFromCache(inMenuBar, null, inMenuTreeCache, true);
        // A top-level menu whose whole content was empty, or whose items were all dropped while
        // the bar was built, would otherwise show on the bar with nothing under it.
        removeEmptyMenuBarMenus(inMenuBar);
    }

    /**
     * @return MenuItemCache of the subclass's root menu tree
     */
    public abstract MenuItemCache getMenuTreeCache();

    /**
     * Set the menu for the SpssFrame
     *
     * @param inMenu MenuCache for the SpssFrame menu structure
     */
    public abstract void setMenuTreeCache(MenuCache inMenu);

    public void setToolbarPrefCache(List<ToolbarObject> inToolbarPrefCache) {
        mToolbarPrefCache = inToolbarPrefCache;
    }

    /**
     * return if currently printing
     * @return
     */
    public boolean isPrinting() {
        return mIsPrinting;
    }

    /**
     * 	set as currently printing
     * @param inIsPrinting
     */
    public void setIsPrinting(boolean inIsPrinting) {
        mIsPrinting = inIsPrinting;
    }

    public void notifyCharsetChange(String inCharsetName) {

    }

    /**
     * Notification on language change
     *
     * @param inLocale the new locale after the change
     */
    public void notifyILangChange(final Locale inLocale) {
        // Callers may be on any thread; the rebuild always runs on the event dispatch thread,
        // either directly or through invokeLater.
        if (SwingUtilities.isEventDispatchThread() == true) {
            notifyILangChangeImpl(inLocale);
        } else {
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    notifyILangChangeImpl(inLocale);
                }
            });
        }
    }

    private void notifyILangChangeImpl(Locale inLocale) {
        // Listeners come off the old bar before buildMenuBar replaces it, then go onto the new
        // bar. The toolbar panel is emptied and the action cache cleared, so buildToolBar does not
        // reuse actions that carry the previous language's text.
        removeMenuBarListeners(mMainMenuBar);
        buildMenuBar();
        addMenuBarListeners(mMainMenuBar);
        mTBPanelNorth.removeAll();
        mToolbarActionMap.clear();  // reset the toolbar cache as well
        buildToolBar();
        // The old status bar is taken out of the main panel before a new one is built and placed
        // in SOUTH, so only one status bar is ever in the panel.
        if (mStatusBarPanel != null) {
            mMainPanel.remove(mStatusBarPanel);
        }
        setupStatusBar();
        mMainPanel.add(mStatusBarPanel, BorderLayout.SOUTH);
        // The search dialog and the title are refreshed last, after the menus and bars, so their
        // strings also come from the new locale.
        resetSearchDialog(); // need to reset search dialog to re-populate it with the appropriate strings
        updateTitleBar();
    }

    /**
     * Notification on content locale change.
     *
     * @param inLocale the new locale after the change
     */
    public void notifySpssLocaleChange(Locale inLocale) {
    }

    @Override
    public void componentAdded(ContainerEvent inContainerEvent) {
        // A toolbar that is docked back into the north panel is no longer floating.
        if (inContainerEvent.getComponent() == mTBPanelNorth && inContainerEvent.getChild() instanceof BaseToolbar) {
            mFloatingToolbars.remove(inContainerEvent.getChild());
        }
    }

    @Override
    public void componentRemoved(ContainerEvent inContainerEvent) {
        // Any toolbar leaving the north panel is counted as floating, including those removed by
        // removeAll; refreshToolbar therefore clears the set right after its own removeAll.
        if (inContainerEvent.getComponent() == mTBPanelNorth && inContainerEvent.getChild() instanceof BaseToolbar) {
            mFloatingToolbars.add((BaseToolbar) inContainerEvent.getChild());
        }
    }

    public List<ToolbarObject> getToolbarPrefCache() {
        return mToolbarPrefCache;
    }

    /**
     *
     * @return shows large buttons toolbar or not
     */
    public boolean isShowLargeButtonsToolbar() {
        return mShowLargeButtonsToolbar;
    }

    /**
     * sets show large buttons toobar or not
     * @param inShowLargeButtonsToolbar
     */
    public void setShowLargeButtonsToolbar(boolean inShowLargeButtonsToolbar) {
        mShowLargeButtonsToolbar = inShowLargeButtonsToolbar;
    }

    /**
     * sets the tooltip display status
     * @param inShowTooltipsToolbar
     */
    public void setShowTooltipsToolbar(boolean inShowTooltipsToolbar) {
        // Acts only while the cache exists and the setting actually changes. Enabling calls
        // enableToolTip on each cached action; disabling sets each SHORT_DESCRIPTION to null.
        // User-defined tool actions are not in the map, so they keep their tooltips.
        if (mToolbarActionMap != null && mShowTooltipsToolbar != inShowTooltipsToolbar) {
            mShowTooltipsToolbar = inShowTooltipsToolbar;
            Collection<SpssAction> actions = mToolbarActionMap.values();

            if (mShowTooltipsToolbar == true) {
                for (SpssAction action : actions) {
                    action.enableToolTip();
                }
            } else {
                for (SpssAction action : actions) {
                    action.putValue(SpssAction.SHORT_DESCRIPTION, null);
                }
            }
        }
    }

    /**
     * rebuilds toolbar
     */
    public void refreshToolbar() {

        // Each floating toolbar's host JDialog, found by walking up its parents, is disposed; a
        // toolbar with no dialog ancestor is only dropped from the set.
        for (Iterator<BaseToolbar> iterator = mFloatingToolbars.iterator(); iterator.hasNext();) {
            BaseToolbar tb = iterator.next();
            Container parent = tb.getParent();
            while (parent != null) {
                if (parent instanceof JDialog) {
                    JDialog dg = (JDialog) parent;
                    dg.dispose();
                    break;
                }
                parent = parent.getParent();
            }
            iterator.remove();
        }

        // removeAll fires componentRemoved for each docked toolbar, which adds it to
        // mFloatingToolbars; clear discards those entries again.
        mTBPanelNorth.removeAll();
        mFloatingToolbars.clear();

        BaseToolbar toolBar;
        // A toolbar is rebuilt only when it is visible, has at least one item and lists this
        // frame's docType. For example, a hidden toolbar, or one listing only a different document
        // type, is left out.
        for (ToolbarObject tbObject : mToolbarPrefCache) {
            if (tbObject.isVisible() && tbObject.getToolbarItems().size() > 0 && tbObject.getDocTypes().contains(
                    docType())) {
                toolBar = new BaseToolbar(tbObject.getName());
                toolBar.setupToolbar(this, tbObject);
                mTBPanelNorth.add(toolBar);
            }
        }
        mTBPanelNorth.revalidate();
        mTBPanelNorth.repaint();
        // The new buttons need this frame as change listener, otherwise hovering them would not
        // update the status bar help text.
        addToolBarListeners();
    }

    /**
     * returns the status bar
     * @return the status bar
     */
    public StatusBar getStatusBar() {
        return mStatusBarPanel;
    }

    // implementation of javax.swing.event.MenuDragMouseListener
    @Override
    public void menuDragMouseDragged(MenuDragMouseEvent inME) {
    }

    // implementation of javax.swing.event.MenuListener
    @Override
    public void menuSelected(MenuEvent inME) {
        // Runs as a menu opens: the menu's action id selects which dynamic content is rebuilt or
        // refreshed before display. Menus whose action is a UserMenuAction, or is not an
        // SpssAction, get no refresh, but every menu then has its items' enable state updated. On
        // macOS the help text is not sent to the status bar.
        JMenu menu = (JMenu) inME.getSource();
        if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
            updateStatusBarHelpText(menu);
        }
        if (!(menu.getAction() instanceof UserMenuAction) && menu.getAction() != null && (menu.getAction() instanceof SpssAction)) {
            SpssAction spssAction = (SpssAction) (menu.getAction());
            String actionId = spssAction.getActionId();
            if ("View".equals(actionId)) {
                refreshMenuCheckStatus(menu);
                refreshMenuText(menu);
            } else if ("Window".equals(actionId)) {
                // The document list is rebuilt first, so the check and text refresh that follow
                // also cover the new document items.
                updateWindowMenuDocuments(menu);
                refreshMenuCheckStatus(menu);
                refreshMenuText(menu);
            } else if ("file_MRUD".equals(actionId)) {
                updateDataMRUMenu(menu);
            } else if ("run_active_dataset".equals(actionId)) {
                updateActiveDatasetMenu(menu);
            } else if ("file_MRUF".equals(actionId)) {
                updateFileMRUMenu(menu);
            } else if ("File".equals(actionId)) {
                refreshMenuText(menu);
            } else if ("Tools".equals(actionId)) {
                refreshMenuCheckStatus(menu);
                refreshMenuText(menu);
            } else if ("syntax_goto_bookmark".equals(actionId)) {
                updateSyntaxGotoBookmarkMenu(menu);
            }
        }
        // Also refreshes the toolbar, because updateMenuEnableStatus ends with
        // updateToolbarEnableStatus.
        updateMenuEnableStatus(menu);
    }

    @Override
    public void menuDragMouseReleased(MenuDragMouseEvent inME) {
        updateStatusBarHelpText((String) null);
    }

    @Override
    public void menuDragMouseExited(MenuDragMouseEvent inME) {
        updateStatusBarHelpText((String) null);
    }

    @Override
    public void menuDeselected(MenuEvent inME) {
        // While CommandLine.isExternalCaller() is true, the help text stays as it is when a menu
        // is deselected.
        if (!CommandLine.isExternalCaller()) {
            updateStatusBarHelpText((String) null);
        }
    }

    // implementation of javax.swing.event.ChangeListener
    @Override
    public void stateChanged(ChangeEvent inCE) {
        // A JMenu is also a JMenuItem, so menus take the first branch. An armed menu item or a
        // rolled-over button shows its help text; anything else, including a disarmed item, clears
        // it.
        Component eventSource = (Component) inCE.getSource();
        if (eventSource instanceof JMenuItem) {
            updateStatusBarHelpText(((JMenuItem) eventSource).isArmed() ? (JMenuItem) eventSource : null);
        } else if (eventSource instanceof AbstractButton) {
            updateStatusBarHelpText(((AbstractButton) eventSource).getModel().isRollover()
                    ? (AbstractButton) eventSource : null);
        } else {
            updateStatusBarHelpText((String) null);
        }
    }

    @Override
    public void menuDragMouseEntered(MenuDragMouseEvent inME) {
        updateStatusBarHelpText((JMenuItem) inME.getSource());
    }

    @Override
    public void menuCanceled(MenuEvent inME) {
        updateStatusBarHelpText((String) null);
    }

    public void append(String inS) {
        // The first call creates the buffer from its argument; later calls append to it.
        if (mDebugInfo == null) {
            mDebugInfo = new StringBuffer(inS);
        } else {
            mDebugInfo.append(inS);
        }
    }

    /**
     * Gets the undo manager
     */
    public SpssUndoManager getUndoManager() {
        return mUndoManager;
    }

    /**
     * Initialize the undo manager object use this to override
     * with an overloaded SpssUndoManger
     */
    protected void setupUndoManager() {
        mUndoManager = new SpssUndoManager((SpssFrame) this);
        // Keep at most 10 undoable edits
        mUndoManager.setLimit(10);
    }

    /**
     * Update the enable status of the menu's items
     * Note must be SpssAction in order to be checked
     *
     * @param inMenuToUpdate menu to be processed
     */
    public void updateMenuEnableStatus(JMenu inMenuToUpdate) {
        // Asks every SpssAction item whether it is enabled for this frame and stores that on the
        // action. While the modify-output dialog is active the item itself is disabled but the
        // action keeps its computed state, so the item becomes usable again the next time the menu
        // opens after the dialog closes. Separators and items without an SpssAction are left
        // alone.
        int menuCount = inMenuToUpdate.getItemCount();

        for (int i = 0; i < menuCount; i++) {
            JMenuItem currMenuItem = inMenuToUpdate.getItem(i);

            // Separators are returned as null
            if (currMenuItem != null) {
                Action currMenuItemAction = currMenuItem.getAction();
                if (currMenuItemAction instanceof SpssAction) {
                    SpssAction spssAction = (SpssAction) currMenuItemAction;
                    spssAction.setEnabled(spssAction.getMenuItemEnableStatus(this));
                    if (SpssFrameMgr.getSpssFrameMgr().isModifyOutputDialogActive()) {
                        currMenuItem.setEnabled(false);
                    } else {
                        currMenuItem.setEnabled(spssAction.isEnabled());
                    }
                }
            }
        }
        // The toolbar is refreshed together with the menu, because toolbar actions use the same
        // getMenuItemEnableStatus rule.
        updateToolbarEnableStatus();
    }

    /**
     * Update Toolbar Enable Status
     */
    public void updateToolbarEnableStatus() {
        // while the modify output dialog is active the toolbar state is left unchanged
        if (mToolbarActionMap != null && !SpssFrameMgr.getSpssFrameMgr().isModifyOutputDialogActive()) {
            // On the event dispatch thread it updates inline, including swapping icons for
            // ProcedureAction pooling actions. From any other thread it posts only the enable
            // refresh, without icon swaps, and checks the map for null again because the frame may
            // have closed before the posted task runs.
            if (SwingUtilities.isEventDispatchThread() == true) {
                try {
                    for (String key : mToolbarActionMap.keySet()) {
                        SpssAction action = mToolbarActionMap.get(key);
                        if (action != null) {
                            action.setEnabled(action.getMenuItemEnableStatus(this));
                            if ((action instanceof ProcedureAction) && ((ProcedureAction) action).isPoolingIcon(
                                    action.getActionId())) {
                                URL imgURL = null;
                                // Uses the large or small image according to the toolbar setting;
                                // when no URL is found, the current icon is kept.
                                if (this.isShowLargeButtonsToolbar() == true) {
                                    imgURL = ResUtil.getLargeImageURL(action.getActionId());
                                } else {
                                    imgURL = ResUtil.getImageURL(action.getActionId());
                                }
                                if (imgURL != null) {
                                    action.putValue(SpssAction.SMALL_ICON, new ImageIcon(imgURL));
                                }
                            }

                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        if (mToolbarActionMap != null) {
                            try {
                                for (String key : mToolbarActionMap.keySet()) {
                                    SpssAction action = mToolbarActionMap.get(key);
                                    if (action != null) {
                                        action.setEnabled(action.getMenuItemEnableStatus((SpssFrame) SpssFrame.this));
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Update pending transformation status bar pane
     *
     * @param inPendingTransforms has pending transformation
     */
    public void updatePendingTransformation(boolean inPendingTransforms) {
        // The pane is written only when the value changes. A run of spaces replaces the pending
        // text, and update(g) paints it at once instead of waiting for a repaint; when the bar is
        // not displayable, getGraphics returns null and the paint is skipped.
        if (inPendingTransforms != mPendingTransforms) {
            mPendingTransforms = inPendingTransforms;
            String trans = mPendingTransforms ? ResUtil.getString("IDS_STAT_TRANS_PENDING") : "      ";
            mStatusBarPanel.putPaneMessage(StatusBar.StatusPane.xFormsPane, trans);
            Graphics g = mStatusBarPanel.getGraphics();
            if (g != null) {
                mStatusBarPanel.update(g);
            }
        }
    }

    public boolean hasPendingTransforms() {
        return mPendingTransforms;
    }

    /**
     * @return the specific SpssFrame's Printable object to use for printing
     */
    public abstract SpssPrintable getPrintable();

    public PrintOptions getPrintOptions() {
        return mPrintOptions;
    }

    /**
     * Gets the action of a toolbar item. Non user-defined actions are cached
     * and, if requested, created when missing.
     *
     * @param inItem the toolbar item
     * @param inCreate create the action if it is not cached yet
     * @return the action, or null
     */
    public SpssAction getToolbarAction(ToolbarItem inItem, boolean inCreate) {
        // User-defined tools get a new UserMenuAction on every call; it is never cached and does
        // not depend on inCreate. Built-in tools come from the cache; when missing and inCreate is
        // true and the license check passes, the action is created, given a tooltip if enabled,
        // and cached. Any exception during creation is printed and nothing is cached.
        String actionId = inItem.getActionId();
        SpssAction action = null;
        if (inItem.isUserDefinedTool()) {
            UserTool userTool = ToolbarsUtil.getUserDefinedTool(actionId);
            if (userTool != null) {
                action = new UserMenuAction(userTool.getActionId());
                if (mShowTooltipsToolbar) {
                    action.enableToolTip();
                }
            }
        } else {
            if (mToolbarActionMap == null) {
                // After close, or before the map exists, built-in actions cannot be looked up and
                // null is returned.
                return null;
            }
            action = mToolbarActionMap.get(actionId);
            if (action == null && inCreate && FrameMenuBuildUtil.isValidLicense(actionId)) {
                try {
                    // Two ids get their own action class (designate window everywhere, save in
                    // viewer frames); every other id caches a clone of the catalog action, not the
                    // catalog instance itself.
                    if (actionId.equals("utilities_designate_window")) {
                        action = new DesignateWindowAction();
                    } else if (this instanceof ViewerFrame && actionId.equals("file_save")) {
                        action = new SaveAction();
                    } else {
                        action = (SpssAction) ActionCatalog.getActionCatalog().getSpssAction(actionId).clone();
                    }
                    if (mShowTooltipsToolbar) {
                        action.enableToolTip();
                    }
                    mToolbarActionMap.put(actionId, action);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return action;
    }

    /**
     * Overridden by frames that support table row navigation
     */
    public void gotoTableRows(TableViewerItem.TableSection inSection) {
    }

    public boolean isNavigateEnabled(TableViewerItem.TableSection inSection) {
        return false;
    }

    public abstract void doCopy();

    public abstract void doPaste();

    public void doPasteSpecial() {
    }

    public abstract void doCut();

    public abstract void doDelete();

    public abstract void doGridFont();

    public abstract void saveFrameSize();

    /**
     * Designates this frame in the frame manager and refreshes its toolbar; the true result tells
     * the activation listener to record the frame as the active one.
     */
    protected boolean doActivate() {
        SpssFrameMgr.getSpssFrameMgr().designateWindow(this);

        // enable the commands for this active window.
        updateToolbarEnableStatus();
        return true;
    }

    /**
     * adds stateChangeListeners to the menus
     * @param inMenuBar
     */
    public void addMenuBarListeners(JMenuBar inMenuBar) {
        // Walks only the top-level menus of the bar; addMenuListeners descends into submenus from
        // there.
        if (inMenuBar == null) {
            return;
        }
        for (int i = 0; i < inMenuBar.getMenuCount(); i++) {
            addMenuListeners(inMenuBar.getMenu(i));
        }
    }

    /**
     * removes stateChangeListeners to the menus
     * @param inMenuBar
     */
    public void removeMenuBarListeners(JMenuBar inMenuBar) {
        if (inMenuBar == null) {
            return;
        }
        for (int i = 0; i < inMenuBar.getMenuCount(); i++) {
            removeMenuListeners(inMenuBar.getMenu(i));
        }
    }

    /**
     * adds menu listeners
     * @param inMenu JMenu to add action listeners
     */
    public void addMenuListeners(JMenu inMenu) {
        if (inMenu == null) {
            return;
        }
        // Recurses into submenus; each plain item gets the drag and change listeners, and every
        // menu, nested ones included, gets the menu listener so that menuSelected also fires for
        // submenus such as the recent-file lists. Separators are neither JMenu nor JMenuItem and
        // are skipped.
        int size = inMenu.getMenuComponentCount();
        for (int i = 0; i < size; i++) {
            if (inMenu.getMenuComponent(i) instanceof JMenu) {
                addMenuListeners((JMenu) inMenu.getMenuComponent(i));
            } else if (inMenu.getMenuComponent(i) instanceof JMenuItem) {
                ((JMenuItem) inMenu.getMenuComponent(i)).addMenuDragMouseListener(this);
                ((JMenuItem) inMenu.getMenuComponent(i)).addChangeListener(this);
            }
        }
        inMenu.addMenuListener(this);
    }

    /**
     * removes menu listeners
     * @param inMenu JMenu to add action listeners
     */
    public void removeMenuListeners(JMenu inMenu) {
        if (inMenu == null) {
            return;
        }
        // Mirrors addMenuListeners over the same structure, so it must run on the same bar before
        // items are removed, or the listeners stay attached to the detached items.
        int size = inMenu.getMenuComponentCount();
        for (int i = 0; i < size; i++) {
            if (inMenu.getMenuComponent(i) instanceof JMenu) {
                removeMenuListeners((JMenu) inMenu.getMenuComponent(i));
            } else if (inMenu.getMenuComponent(i) instanceof JMenuItem) {
                ((JMenuItem) inMenu.getMenuComponent(i)).removeMenuDragMouseListener(this);
                ((JMenuItem) inMenu.getMenuComponent(i)).removeChangeListener(this);
            }
        }
        inMenu.removeMenuListener(this);
    }

    /**
     * changes the visibility of the current toolbar
     * @param inVisible
     */
    public void setToolBarVisible(boolean inVisible) {
        // Hides or shows the whole north panel, docked toolbars included; the preference cache is
        // not changed.
        mTBPanelNorth.setVisible(inVisible);
    }

    /**
     * sets the mTBPanelNorth panel (allowing replacement with a new, populated JPanel).
     */
    public void setToolBarPanel(JPanel inToolbarPanel) {
        // JFrame forwards add and remove to the content pane, so the new panel takes NORTH in
        // mMainPanel. The container listener registered in the constructor stays on the old panel
        // and is not added to this one.
        remove(mTBPanelNorth);
        mTBPanelNorth = inToolbarPanel;
        add(mTBPanelNorth, BorderLayout.NORTH);
    }

    /**
     * accesses the toolbar panel
     * @return mTBPanelNorth -- the toolbar panel
     */
    public JPanel getToolBarPanel() {
        return mTBPanelNorth;
    }

    @Override
    public ViewerPanel getViewerPanel() {
        return null;
    }

    /**
     * 		Overridden in subclasses
     * 		Determines whether the sub-frame can be closed.
     * 			* Default behavior is to always close. *
     *
     * @return is can be closed
     */
    protected boolean canClose() {
        return true;
    }

    /**
     * Registers this frame as change listener on each button directly inside a docked BaseToolbar;
     * floating toolbars and non-button components get none.
     */
    protected void addToolBarListeners() {
        BaseToolbar tbContainer = null;
        for (Component jpItem : mTBPanelNorth.getComponents()) {
            if (jpItem instanceof BaseToolbar) {
                tbContainer = (BaseToolbar) jpItem;
                int num = tbContainer.getComponentCount();
                for (int i = 0; i < num; i++) {
                    Component tb = tbContainer.getComponent(i);

                    if (tb instanceof AbstractButton) {
                        ((AbstractButton) tb).addChangeListener(this);
                    }
                }
            }
        }
    }

    /**
     * @param inFocusable
     */
    public void setToolbarItemsFocusable(boolean inFocusable) {
        BaseToolbar tbContainer = null;
        for (Component jpItem : mTBPanelNorth.getComponents()) {
            if (jpItem instanceof BaseToolbar) {
                tbContainer = (BaseToolbar) jpItem;
                int num = tbContainer.getComponentCount();
                for (int i = 0; i < num; i++) {
                    Component tb = tbContainer.getComponent(i);
                    // Only buttons, check boxes, combo boxes and toggle buttons are changed; focus
                    // traversal keys are turned on for each of them regardless of inFocusable.
                    if (tb instanceof JButton || tb instanceof JCheckBox || tb instanceof JComboBox || tb instanceof JToggleButton) {
                        tb.setFocusable(inFocusable);
                        tb.setFocusTraversalKeysEnabled(true);
                    }
                }
            }
        }
    }

    public void setFocusOnToolbars() {
        BaseToolbar tbContainer = null;
        for (Component tmpComp : mTBPanelNorth.getComponents()) {
            if (tmpComp instanceof BaseToolbar) {
                tbContainer = (BaseToolbar) tmpComp;
                // getComponent(0) requires every docked toolbar to hold at least one component;
                // refreshToolbar adds only toolbars with items. Each docked toolbar's first
                // enabled item requests focus in turn, so the last such request wins.
                Component tb = tbContainer.getComponent(0);
                if (tb != null && tb.isEnabled()) {
                    // Focus should be set to the first item of the toolbar.
                    tb.requestFocusInWindow();
                }
            }
        }
    }

    /**
     * @param inComponent - test if inComponent is a member of any of the toolbars
     * @return
     */
    public boolean isToolbarControl(Component inComponent) {
        // Matches by identity among the components of docked toolbars only; a null argument always
        // gives false.
        boolean bIsToolBarControl = false;
        BaseToolbar tbContainer = null;
        for (Component tmpComp : mTBPanelNorth.getComponents()) {
            if (tmpComp instanceof BaseToolbar) {
                tbContainer = (BaseToolbar) tmpComp;
                int num = tbContainer.getComponentCount();
                for (int i = 0; i < num; i++) {
                    Component tb = tbContainer.getComponent(i);
                    if (tb != null && inComponent != null && tb == inComponent) {
                        bIsToolBarControl = true;
                        break;
                    }
                }
            }
        }
        return bIsToolBarControl;
    }

    protected void removeToolBarListeners() {
        if (mTBPanelNorth != null) {
            BaseToolbar tbContainer = null;
            for (Component jpItem : mTBPanelNorth.getComponents()) {
                if (jpItem instanceof BaseToolbar) {
                    tbContainer = (BaseToolbar) jpItem;
                    int num = tbContainer.getComponentCount();
                    for (int i = 0; i < num; i++) {
                        Component tb = tbContainer.getComponent(i);
                        if (tb instanceof AbstractButton) {
                            ((AbstractButton) tb).removeChangeListener(this);
                        }
                    }
                }
            }
        }
    }

    protected void createMainPanel() {
        // The panel is created without double buffering and marked opaque.
        mMainPanel = new JPanel(new BorderLayout(), false);

        // Opaqueness hint -- everything is completely opaque
        mMainPanel.setOpaque(true);

        // Each part is added only if it was created before this call, which is why the constructor
        // calls this method last.
        if (mTBPanelNorth != null) {
            mMainPanel.add(mTBPanelNorth, BorderLayout.NORTH);
        }
        if (mStatusBarPanel != null) {
            mMainPanel.add(mStatusBarPanel, BorderLayout.SOUTH);
        }

        this.setContentPane(mMainPanel);
    }

    public JMenuBar getMainMenuBar() {
        return mMainMenuBar;
    }

    protected void refreshMenuBar() {
        // Rebuilds the bar of every open frame with the same docType from this frame's cache, so a
        // menu change made in one frame appears in all frames of that type. The bar is emptied,
        // loaded, given listeners and add-ons, then stripped of empty menus and redrawn.
        SpssFrame[] frames = SpssFrameMgr.getSpssFrameMgr().getOpenDocuments();

        for (SpssFrame spssFrame : frames) {
            if (spssFrame.docType() == docType()) {
                spssFrame.getMainMenuBar().removeAll();

                FrameMenuBuildUtil.loadMenusFromCache(spssFrame.getMainMenuBar(), null, getMenuTreeCache(), true);
                spssFrame.addMenuBarListeners(spssFrame.getMainMenuBar());
                setupAddOnMenu(spssFrame.getMainMenuBar());
                CommandExecutor.get().addCustomCommands(this);
                removeEmptyMenuBarMenus(spssFrame.getMainMenuBar());
                spssFrame.validate();
                spssFrame.repaint();
            }
        }
    }

    /**
     * Empty menus are collected first and removed afterwards; removing inside the index loop would
     * shift the indices and skip the menu that follows each removed one.
     */
    private void removeEmptyMenuBarMenus(JMenuBar inMenuBar) {
        Vector<JMenu> removeList = new Vector<JMenu>();
        // Now remove any empty menu branches
        for (int i = 0; i < inMenuBar.getMenuCount(); i++) {
            JMenu menu = inMenuBar.getMenu(i);
            if (menu.getItemCount() == 0) {
                removeList.addElement(menu);
            }
        }
        for (JMenu menu : removeList) {
            inMenuBar.remove(menu);
        }
    }

    /**
     * Same rebuild as refreshMenuBar, for one frame only, and only when its docType matches this
     * frame's; the emptied bar is repainted before it is filled again.
     */
    protected void refreshMenuBarFor(SpssFrame inTargetFrame) {
        if (inTargetFrame.docType() == docType()) {
            inTargetFrame.getMainMenuBar().removeAll();
            inTargetFrame.getMainMenuBar().repaint();
            FrameMenuBuildUtil.loadMenusFromCache(inTargetFrame.getMainMenuBar(), null, getMenuTreeCache(), true);
            inTargetFrame.addMenuBarListeners(inTargetFrame.getMainMenuBar());
            setupAddOnMenu(inTargetFrame.getMainMenuBar());
            CommandExecutor.get().addCustomCommands(this);
            removeEmptyMenuBarMenus(inTargetFrame.getMainMenuBar());
            inTargetFrame.validate();
            inTargetFrame.repaint();
        }
    }

    protected void buildMenuBar() {
        // Create the menu bar
        mMainMenuBar = new JMenuBar();

        // The new bar becomes the frame's menu bar at once, so a rebuild after a language change
        // replaces the old bar.
        this.setJMenuBar(mMainMenuBar);

        /*
         * set the menu bar border to a thin line
         */
        UIDefaults defaults = UIManager.getLookAndFeelDefaults();

        ThinMenuBarBorder thinBorderForMenuBar = new ThinMenuBarBorder(defaults.getColor("MenuBar.shadow"));
        mMainMenuBar.setBorder(thinBorderForMenuBar);
        try {
            Preferences userPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();

            // CHECK THAT THERE ARE USER PREFS CONFIGURED:
            if (!(userPrefs.nodeExists("other_apps"))) {
                ToolbarsUtil.loadUserDefinedToolsMapFromSysPrefs();
            }

            // Missing or incomplete menu preferences: save the defaults
            Preferences framePrefs = userPrefs.node(mRootPrefPath);
            // Defaults are written when the menus node is absent, has eight or fewer top-level
            // menus, or lacks one of the items checked by hasAllCheckedMenuItems; loading then
            // proceeds from the rewritten node.
            if (!framePrefs.nodeExists("menus") || !hasEnoughMenus(framePrefs) || !hasAllCheckedMenuItems(framePrefs)) {
                saveMenuBarDefaultPreferences();
            }

            // Load the rest of the prefs
            loadMenuBarPreferences(mRootMenuPrefPath, mMainMenuBar, getMenuTreeCache());
            // The script entries are inserted into the built JMenus, not into the cache, so
            // saveMenuBarPreferences does not store them.
            setupNewScriptMenu(mMainMenuBar);
            setupAddOnMenu(mMainMenuBar);
            //add the custom commands here
            CommandExecutor.get().addCustomCommands(this);

        } catch (BackingStoreException e) {
            // A failure is printed and the bar keeps whatever menus were added before it.
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Finds the top-level menu whose text equals the localized "Analyze" string; it returns null
     * when no menu matches.
     */
    public JMenu getExAnalyzeMenu() {
        JMenu menu = null;
        String menuName = ResUtil.getString("Analyze");
        for (int i = 0; i < mMainMenuBar.getMenuCount(); i++) {
            JMenu jm = mMainMenuBar.getMenu(i);
            if (jm.getText().equals(menuName)) {
                menu = jm;
                break;
            }
        }
        return menu;
    }

    protected void setupAddOnMenu(JMenuBar targetMenuBar) {

        JMenu addOnMenu = null;
        boolean bErrorCode = true;
        if (bErrorCode) return;
        if (!PrefsMgr.getILangTag().equals("en")) {
            return;
        }
        if (VersionInfo.isStudentVersion()) {
            return;
        }
        int index = -1;
        JMenu jmenu = null;
        // Find index of Utilities Menu
        for (int i = 0, n = targetMenuBar.getComponentCount(); i < n; i++) {
            jmenu = (JMenu) (targetMenuBar.getComponent(i));
            if (jmenu.getActionCommand().equals(ResUtil.getString("Utilities"))) {
                index = i + 1;
                addOnMenu = new JMenu(ResUtil.getString("Add-ons"));
                addOnMenu.setMnemonic(ResUtil.getAccessKey("Add-ons"));
                targetMenuBar.add(addOnMenu, index);
                AddOnMenuFileReader.addMenuTreeForAddOns(addOnMenu);
                Vector<String> itemsToDelete = getDeletedAddOnItem();
                for (String item : itemsToDelete) {
                    deleteMenuItemFromMenu(addOnMenu, item);
                }
                break;
            }
        }
        if (addOnMenu != null && addOnMenu.getItemCount() == 0) {
            targetMenuBar.remove(index);
        }
    }

    protected void buildToolBar() {
        // Fills the north panel through ToolbarFactory for this frame.
        ToolbarFactory.loadToolbar(this, mTBPanelNorth);
    }

    protected void setupStatusBar() {
        // Only creates the bar; callers place it, either createMainPanel or notifyILangChangeImpl.
        mStatusBarPanel = new StatusBar();
    }

    /**
     * No-op hook, called at the end of a language change.
     */
    protected void updateTitleBar() {
    }

    /**
     * Deletes the whole menus node and writes it again from the cache, so items removed from the
     * cache do not survive in the preferences. Each top-level item is saved with its index i as
     * its position; node() recreates the node after removeNode.
     */
    protected void saveMenuBarPreferences() throws BackingStoreException {
        Preferences userPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();

        // Remove the origin menu preference
        // node
        userPrefs.node(mRootMenuPrefPath).removeNode();

        Preferences mainMenuPrefs = userPrefs.node(mRootMenuPrefPath);

        int mainMenuCount = getMenuTreeCache().getItemCount();

        for (int i = 0; i < mainMenuCount; i++) {
            MenuItemCache menuItem = (MenuItemCache) getMenuTreeCache().getItem(i);

            FrameMenuBuildUtil.saveSubMenuPreferences(menuItem, mainMenuPrefs, i);
        }
    }

    /**
     * Preferences.clear removes the key-value pairs of the toolbars node but not its child nodes;
     * ToolbarFactory then writes the cached toolbar definitions.
     */
    protected void saveToolBarPreferences() throws BackingStoreException {

        // Node for this frame class
        PrefsMgr.getPrefsMgr().getUIUserPrefs().node(mRootPrefPath + "/" + "toolbars").clear();

        ToolbarFactory.saveCmdsToPersistentStorage(mToolbarPrefCache);
    }

    protected abstract void saveMenuBarDefaultPreferences() throws BackingStoreException;

    protected abstract void addDeletedAddOnItem(String item);

    protected abstract Vector<String> getDeletedAddOnItem();

    public abstract void clearDeletedAddOnItems();

    /**
     * Copies every key and value of child/target into parent, overwriting keys of the same name.
     * Nothing happens when child is null or has no such node.
     */
    protected void copyMenuItemFromInstaller(Preferences child, Preferences parent, String target)
            throws BackingStoreException {
        if (child != null) {
            if (child.nodeExists(target)) {
                Preferences fileMenu = child.node(target);

                // Now store all the children as preferences
                String[] keys = fileMenu.keys();
                for (String key : keys) {
                    parent.put(key, fileMenu.get(key, ""));
                }
            }
        }
    }

    /**
     * checks the check status of the each menu item
     * @param inMenu
     */
    protected void refreshMenuCheckStatus(JMenu inMenu) {
        // Each check-box or radio item must carry an SpssAction, because its action is cast
        // without a type check; each item's selection is set from getMenuItemCheckStatus for this
        // frame.
        int menuCount = inMenu.getItemCount();
        for (int i = 0; i < menuCount; i++) {
            JMenuItem currMenuItem = inMenu.getItem(i);
            if (currMenuItem instanceof JCheckBoxMenuItem) {
                ((JCheckBoxMenuItem) currMenuItem).setState(((SpssAction) (currMenuItem.getAction())).getMenuItemCheckStatus(
                        this));
            } else if (currMenuItem instanceof JRadioButtonMenuItem) {
                ((JRadioButtonMenuItem) currMenuItem).setSelected(((SpssAction) (currMenuItem.getAction())).getMenuItemCheckStatus(
                        this));
            }
        }
    }

    /**
     * refresh menu titles for dynamic menu items
     * @param inMenu
     */
    protected void refreshMenuText(JMenu inMenu) {
        // Lets each SpssAction update its item's text; the tooltip is replaced only when the
        // action has a short description, so a null description leaves any earlier tooltip in
        // place.
        int menuCount = inMenu.getItemCount();
        for (int i = 0; i < menuCount; i++) {
            JMenuItem currMenuItem = inMenu.getItem(i);
            if (currMenuItem != null && currMenuItem.getAction() instanceof SpssAction) {
                SpssAction menuAction = (SpssAction) (currMenuItem.getAction());
                if (menuAction != null) {
                    menuAction.updateMenuText(currMenuItem);

                    String description = (String) menuAction.getValue(SpssAction.SHORT_DESCRIPTION);
                    if (description != null) {
                        currMenuItem.setToolTipText(description);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list on each opening, numbering datasets from 1 in data-manager order. The
     * active dataset appears as a checked check-box item, every other dataset as a plain item; an
     * empty dataset name shows the unnamed-dataset string.
     */
    protected void updateActiveDatasetMenu(JMenu menu) {
        menu.removeAll();
        ActivateDatasetAction action;
        DataMgr dataMgr = DataMgr.getDataMgr();
        int dataSrcCount = dataMgr.dataSourceCount();
        LocallyUniqueId activeDatasetId = dataMgr.getActiveDocumentId();
        ISpssDataSrc activeSource = null;

        for (int index = 0; index < dataSrcCount; index++) {
            activeSource = dataMgr.getDataSource(index);
            String name = activeSource.getDatasetName();

            if (name.length() == 0) {
                name = ResUtil.getString("IDS_DATASET_UNNAMED");
            }

            action = new ActivateDatasetAction(index + 1, name, activeSource.getFileSpec());

            if (activeDatasetId.equals(activeSource.getDataSetId())) {
                JCheckBoxMenuItem checkboxMenuItem = new JCheckBoxMenuItem(action);
                checkboxMenuItem.setState(true);
                menu.add(checkboxMenuItem);
            } else {
                menu.add(action);
            }
        }
    }

    /**
     * Called when the go to bookmark menu is invoked and updates the
     * contents of the menu accordingly
     * @param menu - the menu whose contents are updated based on the current syntax editor context.
     */
    protected void updateSyntaxGotoBookmarkMenu(JMenu menu) {
        // For a SyntaxFrame, lists one entry per bookmark, or a single entry built with null when
        // there are none; for any other frame the menu stays empty.
        menu.removeAll();
        if (this instanceof SyntaxFrame) {
            ArrayList<BookmarkInfo> arrBM = ((SyntaxFrame) this).getSyntaxView().getBookmarkInfos();
            if (arrBM != null && arrBM.size() > 0) {
                for (BookmarkInfo bookmarkInfo : arrBM) {
                    SyntaxGotoBookmarkAction bookmarkMenuItem = new SyntaxGotoBookmarkAction(bookmarkInfo);
                    menu.add(bookmarkMenuItem);
                }
            } else {
                SyntaxGotoBookmarkAction bookmarkMenuItem = new SyntaxGotoBookmarkAction(
                        (BookmarkInfo) null);
                menu.add(bookmarkMenuItem);
            }
        }
    }

    /**
     * Lists recent data documents numbered from 1. For example, three entries give items 1 to 3.
     * With none, one disabled item carrying the menu's own text is added, so the submenu never
     * opens empty.
     */
    protected void updateDataMRUMenu(JMenu menu) {
        menu.removeAll();

        MRUMgr mruMgr = MRUMgr.getMRUMgr();
        int count = mruMgr.getDataDocCount();
        MRUAction action;
        for (int i = 0; i < count; i++) {
            action = new MRUAction(i + 1, mruMgr.getDataDoc(i, false), mruMgr.getDataDoc(i, true), true);
            menu.add(action);
        }

        if (count == 0) {
            JMenuItem tempMenuItem = menu.add(menu.getText());
            tempMenuItem.setEnabled(false);
        }
    }

    /**
     * Same as updateDataMRUMenu but for the other-documents list; the last MRUAction argument is
     * false here and true there.
     */
    protected void updateFileMRUMenu(JMenu menu) {
        menu.removeAll();

        MRUMgr mruMgr = MRUMgr.getMRUMgr();
        int count = mruMgr.getOtherDocCount();
        MRUAction action;
        for (int i = 0; i < count; i++) {
            action = new MRUAction(i + 1, mruMgr.getOtherDoc(i, false), mruMgr.getOtherDoc(i, true), false);
            menu.add(action);
        }

        if (count == 0) {
            JMenuItem tempMenuItem = menu.add(menu.getText());
            tempMenuItem.setEnabled(false);
        }
    }

    /**
     * Removes items from the bottom up until it meets a separator, which getItem reports as null,
     * then lets the frame manager append the open documents. For example, with a separator at
     * index 4 and documents at 5 to 7, items 7, 6 and 5 are removed and the new items from index 5
     * onward get listeners and enable states. Without any separator every item is removed and
     * documentStartIndex stays 0.
     */
    protected void updateWindowMenuDocuments(JMenu menu) {
        int documentStartIndex = 0;
        int count = menu.getItemCount();
        JMenuItem tempMenuItem;

        // Remove all menu items below the separator
        for (int i = count - 1; i >= 0; i--) {
            tempMenuItem = menu.getItem(i);
            if (tempMenuItem == null) {
                documentStartIndex = i;
                break;
            }
            menu.remove(tempMenuItem);
        }

        // Now add the menu items back
        SpssFrameMgr.getSpssFrameMgr().addDocumentMenuItems(menu);

        count = menu.getItemCount();

        for (int i = documentStartIndex + 1; i < count; i++) {
            tempMenuItem = menu.getItem(i);
            tempMenuItem.addChangeListener(this);
            tempMenuItem.addMenuDragMouseListener(this);
            Action action = tempMenuItem.getAction();
            if (action instanceof SpssAction) {
                ((SpssAction) action).setEnabled(
                        ((SpssAction) action).getMenuItemEnableStatus(this));
            }
        }
    }

    /**
     * 	close all windows of a group
     * @param inEventID the event ID
     */
    private void closeGroup(int inEventID) {
        // The queue is peeked again, so the session data is closed only while another closing
        // event is still pending.
        if ((mEvents != null) && (mEvents.peekEvent(inEventID) != null)) {
            AppMgr.getAppMgr().closeSessionData(false);
        }
    }

    @Override
    public void setVisible(boolean inVisible) {
        // In automated or production runs the frame is always hidden, whatever the caller asks;
        // setUIVisible bypasses this rule.
        if (CommandLine.isAutomated() == true || CommandLine.isProduction() == true) {
            super.setVisible(false);
        } else {
            super.setVisible(inVisible);
        }
    }

    /**
     * sets this UI visible
     * @param inVisibility
     */
    public void setUIVisible(boolean inVisibility) {
        super.setVisible(inVisibility);
    }

    /**
     * sets the SpssFrame height
     * @param inHeight
     * @exception IllegalArgumentException if the inHeight is less than 0 or greater than the max height
     */
    public void setHeight(int inHeight) throws IllegalArgumentException {
        // Height and width are bounded by the primary screen size from Toolkit, and the call fails
        // before any change when out of range; the other dimension is kept.
        if (inHeight < 0 || inHeight > Toolkit.getDefaultToolkit().getScreenSize().height) {
            throw new IllegalArgumentException();
        }
        setSize(this.getWidth(), inHeight);
        validate();
    }

    /**
     * Set app width size not the current documents width size
     * @param inWidth
     * @exception IllegalArgumentException if the inWidth is less than 0 or greater than the max width
     */
    public void setWidth(int inWidth) throws IllegalArgumentException {
        if (inWidth < 0 || inWidth > Toolkit.getDefaultToolkit().getScreenSize().width) {
            throw new IllegalArgumentException();
        }
        setSize(inWidth, this.getHeight());
        validate();
    }

    /**
     * sets the top location of this UI
     * @param inTop
     * @exception IllegalArgumentException if the inTop is less than 0 or greater than the max height
     */
    public void setTop(int inTop) throws IllegalArgumentException {
        // The top is checked against the primary screen height only.
        if (inTop < 0 || inTop > Toolkit.getDefaultToolkit().getScreenSize().height) {
            throw new IllegalArgumentException();
        }
        setLocation(this.getX(), inTop);
    }

    /**
     * sets the left location of this UI
     * @param inLeft
     * @exception IllegalArgumentException if the inLeft is less than 0 or greater than total width of screens combined
     */
    public void setLeft(int inLeft) throws IllegalArgumentException {
        // The left edge may reach the combined width of all screens. For example, two 1920-wide
        // screens give mTotalWidth 3840, so 2500 is accepted, while the primary screen width alone
        // would reject it.
        if (inLeft < 0 || inLeft > mTotalWidth) {
            throw new IllegalArgumentException();
        }
        setLocation(inLeft, this.getY());
    }

    /**
     * sets the window state of the ui
     * @param inWindowState
     */
    public void setWindowState(SpssWindowStates inWindowState) {
        // Maps each of the three states to the matching JFrame extended state.
        switch (inWindowState) {
            case SpssMinimized:
                setExtendedState(JFrame.ICONIFIED);
                break;
            case SpssMaximized:
                setExtendedState(JFrame.MAXIMIZED_BOTH);
                break;
            case SpssNormal:
                setExtendedState(JFrame.NORMAL);
                break;
        }
    }

    // if printed from UI, display print options dialog where user can print.
    public void printDoc() {
        // Hands this frame and the subclass's printable to PrintUtilities, which shows the print
        // options dialog.
        PrintUtilities.print(this, getPrintable());
    }

    // prints without user interaction.
    public void printDocNoDialog() {
        SpssPrintable printable = getPrintable();

        // printInit runs before printing starts; the thread returned by printNoDialog is handed to
        // AppMgr for monitoring.
        printable.printInit();
        AppMgr.getAppMgr().monitorThread(PrintUtilities.printNoDialog(printable));
    }

    /**
     * gets the visibility of this UI
     * @return the visibility
     */
    public boolean getUIVisible() {
        return isVisible();
    }

    /**
     * gets the current height of View UI
     * @return the height of View UI
     */
    @Override
    public int getHeight() {
        return (int) (this.getSize().getHeight());
    }

    /**
     * gets the current width of View UI
     * @return the width of View UI
     */
    @Override
    public int getWidth() {
        return (int) (getSize().getWidth());
    }

    /**
     * gets the current y location of View UI
     * @return the y location of View UI
     */
    public int getTop() {
        return (int) (getLocation().getY());
    }

    /**
     * gets the current x location of View UI
     * @return the x location of View UI
     */
    public int getLeft() {
        return (int) (getLocation().getX());
    }

    /**
     * gets the current windows state of View UI
     * @return the windows state of View UI
     */
    public SpssWindowStates getWindowState() {
        // ICONIFIED is reported as minimized only when it is the whole state. For example,
        // ICONIFIED|MAXIMIZED_BOTH (1|6 = 7) falls to the second test and reports Maximized;
        // MAXIMIZED_HORIZ alone (2) reports Normal.
        int extendedState = getExtendedState();
        SpssWindowStates state = SpssWindowStates.SpssNormal;
        if (extendedState == JFrame.ICONIFIED) {
            state = SpssWindowStates.SpssMinimized;
        } else if ((extendedState & JFrame.MAXIMIZED_BOTH) == JFrame.MAXIMIZED_BOTH) {
            state = SpssWindowStates.SpssMaximized;
        }
        return state;
    }

    /**
     * Gets the title of this UI without the leading *, which getTitle gives
     * when the document is modified
     * @return the title of this UI
     */
    public String getTitleText() {
        String title = this.getTitle();
        // Strips only one leading "*".
        if (title.startsWith("*") == true) {
            title = title.substring(1);
        }
        return title;
    }

    /**
     * Resolves the path through the menu tree, then through custom command ids, and throws
     * InvalidMenuPathException when both fail. A modal request uses a new Container as event
     * source, a non-modal one uses the toolbar panel. When inSyntax is false the dialog runs on a
     * new thread and this method returns the slot as it stands at that moment, which the thread
     * fills only when it finishes; when true it blocks and returns the result.
     */
    public String invokeDialog(String inMenuPath, boolean inModal, boolean inPaste, boolean inSyntax)
            throws InvalidMenuPathException, NonInvokableActionException {
        final String[] retSyntax = new String[1];
        SpssAction action = getActionFromString(inMenuPath, this);
        Container dummyEventSource;
        if (action == null) {
            String actionId = CommandExecutor.get().getCustomActionId(inMenuPath);
            action = ActionCatalog.getActionCatalog().getSpssAction(actionId);
            if (null == action) {
                throw new InvalidMenuPathException();
            }
        }
        if (!isInvokableDialogAction(action)) {
            throw new NonInvokableActionException();
        }
        if (inModal) {
            dummyEventSource = new Container();
        } else {
            dummyEventSource = this.getToolBarPanel();
        }
        final Container pseudoEventSource = dummyEventSource;
        final SpssAction finalAction = action;
        //if inSyntax is false run the dialog in another thread.
        if (!inSyntax) {
            Thread dialogInvocationThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    retSyntax[0] = invokeDialogEx(inPaste, false, pseudoEventSource, finalAction);
                }
            });
            dialogInvocationThread.start();
        } else {
            retSyntax[0] = invokeDialogEx(inPaste, true, pseudoEventSource, finalAction);
        }
        return retSyntax[0];
    }

    /**
     * @param execPaste
     * @param block
     * @param pseudoEventSource
     * @param action
     */
    private String invokeDialogEx(final boolean execPaste, boolean block, final Container pseudoEventSource, final SpssAction action) {
        // Builds an ACTION_PERFORMED event with the pseudo source and the action id as command,
        // has DialogInvocationUtil run it with the block and paste flags, and returns the string
        // it reports.
        return DialogInvocationUtil.invokeDialog(new Runnable() {
            @Override
            public void run() {
                //just create an event with correct event source and invoke the actionPerormed
                ActionEvent evt = new ActionEvent(pseudoEventSource, ActionEvent.ACTION_PERFORMED, action.getActionId());
                action.actionPerformed(evt);
            }
        }, block, execPaste);
    }

    /**
     * @param table
     */
    void loadDynamicMenus(Vector<String> table, String menuString, String menuID) {
        // Adds one path per recent document, formatted as number, space, name. For example,
        // menuString "File>Recent" with first entry "a.sav" adds "File>Recent>1 a.sav". Ids other
        // than the two recent-file ids, including "run_active_dataset", add nothing.
        MRUMgr mruMgr = MRUMgr.getMRUMgr();
        String str;
        if (menuID.equals("file_MRUD")) {
            int count = mruMgr.getDataDocCount();
            for (int i = 0; i < count; i++) {
                str = String.format("%d %s", i + 1, mruMgr.getDataDoc(i, false));
                table.add(menuString + MENU_ELEMENT_DEMLIMITER + str);
            }
        } else if (menuID.equals("file_MRUF")) {
            int count = mruMgr.getOtherDocCount();
            for (int i = 0; i < count; i++) {
                str = String.format("%d %s", i + 1, mruMgr.getOtherDoc(i, false));
                table.add(menuString + MENU_ELEMENT_DEMLIMITER + str);
            }
        }
    }

    /**
     * @param table
     * @param menuString
     * @param childMenu
     */
    void loadMenuTable(Vector<String> table, String menuString, MenuItemCache childMenu) {
        // Walks the cache depth first, adding one path per item and skipping separators. An id
        // with ";" after its first character contributes the text before the last ";" (for example
        // "abc;def" gives "abc"); otherwise the catalog action's NAME is used, or the resource
        // string when the catalog has no such action. Dynamic menus are expanded through
        // loadDynamicMenus instead of recursion.
        int numberOfMenuItems = childMenu.getItemCount();
        if (numberOfMenuItems > 0) {
            for (int i = 0; i < numberOfMenuItems; i++) {
                MenuItemCache menuItem = (MenuItemCache) childMenu.getItem(i);
                if (!menuItem.getItemId().equals("separator")) {
                    String nameOfMenu;
                    String itemID = menuItem.getItemId();

                    int temp = itemID.lastIndexOf(";");
                    if (temp > 0) { //for the case like numbers;Analyze we don't want number in the string in menu table
                        nameOfMenu = itemID.substring(0, itemID.lastIndexOf(";"));
                    } else {
                        SpssAction action = ActionCatalog.getActionCatalog().getSpssAction(menuItem.getItemId());
                        if (action == null) {
                            nameOfMenu = ResUtil.getString(itemID);
                        } else {
                            nameOfMenu = (String) action.getValue(SpssAction.NAME);
                        }
                    }
                    String newLocation = menuString + MENU_ELEMENT_DEMLIMITER + nameOfMenu;
                    table.add(newLocation);
                    if (itemID.equals("file_MRUD") || itemID.equals("file_MRUF") || itemID.equals(
                            "run_active_dataset")) {
                        loadDynamicMenus(table, newLocation, itemID);
                    } else {
                        loadMenuTable(table, newLocation, menuItem);
                    }
                }
            }
        }
    }

    /**
     * generate the menu table hirearchy
     *
     * @return a vector of all menu items
     */
    public Vector<String> getMenuTable() {
        // Lists every top-level menu by its localized name, followed by its paths: Add-ons entries
        // come from AddOnMenuFileReader, Window entries from the frame manager, all others from
        // the cache. Custom command paths are appended last.
        int numberOfMenuItems = getMenuTreeCache().getItemCount();
        Vector<String> table = new Vector<String>();
        //for each top level menu item store its name
        for (int i = 0; i < numberOfMenuItems; i++) {
            MenuItemCache menuItem = (MenuItemCache) getMenuTreeCache().getItem(i);
            String itemID = menuItem.getItemId();
            table.add(ResUtil.getString(itemID));

            if (itemID.equals("Add-ons")) {
                AddOnMenuFileReader.loadMenuListForAddOns(table, itemID);
            } else if (itemID.equals("Window")) {
                SpssFrameMgr.getSpssFrameMgr().addDocumentMenuItemsToMenuTable(table, ResUtil.getString(itemID));
            } else {
                loadMenuTable(table, ResUtil.getString(itemID), menuItem);
            }
        }

        for(String menu : CommandExecutor.get().getCustomMenuPathes()){
            table.add(menu);
        }
        return table;
    }

    /**
     * Remove a menu item from menu bar
     *
     * @param menuPath the path to menu item to be removed
     * @param inAddToAddOns indicates if the removal should be persisted or not
     */
    public void deleteMenuItem(String menuPath, boolean inAddToAddOns) throws InvalidMenuPathException {
        // Validates first: an "Add-ons" path must appear in getMenuTable, any other path must
        // resolve to an action id, or InvalidMenuPathException is thrown. It then removes a
        // top-level menu whose action command equals the whole path, or searches each menu with
        // its own "Name>" prefix stripped. After a deletion the change is persisted or cleared
        // according to inAddToAddOns, and the toolbar is refreshed; when nothing matched a warning
        // dialog is shown instead.
        if (menuPath == null) {
            return;
        }
        boolean itemDeleted = false;
        boolean topLevelMenu = false;
        String name = "";
        String topMenu = "";
        String menuActionName = "";
        if (menuPath.startsWith("Add-ons")) {
            if (!getMenuTable().contains(menuPath)) {
                throw new InvalidMenuPathException();
            }
        } else {
            menuActionName = getMenuActionFromString(menuPath, this);
            if (menuActionName == null || menuActionName.length() == 0) {
                throw new InvalidMenuPathException();
            }
        }
        JMenuBar menuBar = this.getMainMenuBar();
        int topLevelMenuNumber = this.getMainMenuBar().getComponentCount();
        for (int index = 0; index < topLevelMenuNumber; index++) {
            // Every component of the menu bar is cast to JMenu, so the bar must contain menus
            // only.
            JMenu jmenu = (JMenu) this.getMainMenuBar().getComponent(index);
            topMenu = jmenu.getActionCommand();
            if (topMenu != null && topMenu.equals(menuPath)) {
                menuBar.remove(jmenu);
                itemDeleted = true;
                topLevelMenu = true;
                name = topMenu;
                break;
            }
            // String.replace strips every occurrence of the prefix. For example, "File>Open>Data"
            // inside menu "File" becomes "Open>Data", and inside submenu "Open" it becomes "Data",
            // which matches an item named "Data" or "Data...".
            String nameWithoutTopLevelMenu = menuPath.replace(topMenu + MENU_ELEMENT_DEMLIMITER, "");
            itemDeleted = deleteMenuItemFromMenu(jmenu, nameWithoutTopLevelMenu);
            name = nameWithoutTopLevelMenu;
            if (itemDeleted) {
                break;
            }
        }
        if (!itemDeleted && !topLevelMenu) {
            SpssAlertOptionPane.showWarningMessageDialog(this, ResUtil.getString("IDS_MENU_PATH_NOT_EXIST"),
                    VersionInfo.getAppVersionString());
        } else {
            // With persistence, an Add-ons item is recorded through addDeletedAddOnItem; any other
            // item is removed from the cache by its action id and this frame's bar is rebuilt from
            // the cache. Without persistence, deleting an Add-ons item clears the recorded Add-ons
            // deletions.
            if (inAddToAddOns) {
                if (!topLevelMenu && topMenu != null && topMenu.equals("Add-ons")) {
                    addDeletedAddOnItem(name);
                } else {
                    // Remove non AddOn menu items from the menu tree so that it is saved to prefs
                    boolean removed = getMenuTreeCache().removeMenuItem(menuActionName);
                    if (removed) {
                        //update other views
                        refreshMenuBarFor(this);
                    }
                }
            } else {
                if (!topLevelMenu && topMenu != null && topMenu.equals("Add-ons")) {
                    this.clearDeletedAddOnItems();
                }
            }
            refreshToolbar();
        }
    }

    /**
     * Compares action commands without regard to case, accepting the name with or without "...",
     * and removes only the first match. It descends into submenus with their own "Name>" prefix
     * stripped and stops at the first removal; separators, which getItem reports as null, are
     * skipped.
     */
    private boolean deleteMenuItemFromMenu(JMenu jmenu, String nameWithoutTopLevelMenu) {
        boolean itemDeleted = false;
        if (jmenu == null) {
            return false;
        }
        int numOfItems = jmenu.getItemCount();
        for (int i = 0; i < numOfItems; i++) {
            JMenuItem item = jmenu.getItem(i);
            if (item == null) {
                continue;
            }
            String actionCommand = item.getActionCommand();
            if (actionCommand != null
                    && (actionCommand.equalsIgnoreCase(nameWithoutTopLevelMenu)
                    || actionCommand.equalsIgnoreCase(nameWithoutTopLevelMenu + MENU_ITEM_POSTFIX))) {
                jmenu.remove(item);
                itemDeleted = true;
                break;
            }
            if (item instanceof JMenu) {
                String newMenuName = nameWithoutTopLevelMenu.replace(actionCommand + MENU_ELEMENT_DEMLIMITER, "");
                itemDeleted = deleteMenuItemFromMenu((JMenu) item, newMenuName);
                if (itemDeleted == true) {
                    return itemDeleted;
                }
            }
        }
        return itemDeleted;
    }

    /**
     * Show or hide a toolbar
     *
     * @param toolbarName the name of toolbar to be hidden or shown
     * @param toShow true for show, false for hiding
     * @throws BackingStoreException
     */
    public void setToolbarVisible(String toolbarName, boolean toShow) throws BackingStoreException {
        // Every entry whose name matches, ignoring case, is updated; the preferences are then
        // saved and the docked toolbars rebuilt.
        for (ToolbarObject tbObject : mToolbarPrefCache) {
            if (tbObject.getName().equalsIgnoreCase(toolbarName)) {
                tbObject.setVisible(toShow);
            }
        }
        saveToolBarPreferences();
        refreshToolbar();
    }

    /**
     * check if a toolbar is shown or not
     *
     * @param toolbarName the name of toolbar
     * @return true if toolbar is shown, otherwise false
     */
    public boolean getToolbarVisible(String toolbarName) {
        // When several entries match the name the last one decides; it returns false when none
        // matches.
        boolean isVisible = false;
        for (ToolbarObject tbObject : mToolbarPrefCache) {
            if (tbObject.getName().equalsIgnoreCase(toolbarName)) {
                isVisible = tbObject.isVisible();
            }
        }
        return isVisible;
    }

    /**
     * Garbage collection (runGC) in the background after a short pause,
     * so that the UI stays responsive.
     */
    private void collectGarbage() {
        // The background thread waits one second on its own monitor, then runs the garbage
        // collector; an interruption is traced instead of rethrown.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    synchronized (this) {
                        // Pause to allow UI to appear responsive
                        wait(1000);
                    }
                    OutOfMemoryErrorHandler.runGC();
                } catch (InterruptedException ex) {
                    TraceSettings.trace1("System.gc() interrupted", 15);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * @param menuString menu path the user wants to get SpssAction
     * @param frame
     * @return the action at the input menu path
     */
    private static SpssAction getActionFromString(String menuString, SpssFrame frame) {
        // Tries the string as an action id first. Otherwise it splits the path and walks the cache
        // level by level, matching localized names without regard to case: submenus are entered,
        // and a leaf matches with or without "..." but counts as found only on the last segment.
        // For example, "A>B>C" enters submenus A and B and returns the catalog action of leaf C. A
        // path ending on a submenu, an unmatched segment, or a leaf matched too early gives null.
        if (menuString == null || menuString.length() == 0) {
            return null;
        }

        ActionCatalog actionCatalog = ActionCatalog.getActionCatalog();
        //if we directly find it in action catalog then return it directly
        SpssAction spssAction = actionCatalog.getSpssAction(menuString);
        if (spssAction != null) {
            return spssAction;
        }
        String segment[] = menuString.trim().split(MENU_ELEMENT_DEMLIMITER, NEGATIVE_THREASHOLD_VALUE); /*Negative limit, the string will not replace&drop trailing empty string*/
        int index = 0;
        boolean gotTheMenuItem = false;
        boolean found = false;
        MenuItemCache currentMenuItem = frame.getMenuTreeCache();
        int numberOfMenuItems = 0;
        String childName = "";
        while (!found && index < segment.length) {
            childName = segment[index];
            index++;
            if (currentMenuItem instanceof MenuCache) {
                numberOfMenuItems = currentMenuItem.getItemCount();
            } else {
                return null;
            }
            gotTheMenuItem = false;
            for (int j = 0; j < numberOfMenuItems; j++) {
                // check the name of menu items under the current one
                // get the name of current menu item and compare for names
                MenuItemCache childMenu = (MenuItemCache) currentMenuItem.getItem(j);
                String displayName = ResUtil.getString(childMenu.getItemId());
                if (displayName == null) {
                    ComponentState.trace1("could not retrieve the text for childMenuItem" + childMenu.getItemId(),
                            32768);
                } else if (childMenu instanceof MenuCache) {
                    if (displayName.equalsIgnoreCase(childName)) {
                        currentMenuItem = childMenu;
                        gotTheMenuItem = true;
                        break;
                    }
                } else if ((displayName.equalsIgnoreCase(childName)
                        || displayName.equalsIgnoreCase(childName + MENU_ITEM_POSTFIX))) {
                    currentMenuItem = childMenu;
                    gotTheMenuItem = true;
                    if (index >= segment.length) {
                        found = true;
                    }
                    break;
                }
            }
            if (gotTheMenuItem == false) {
                return null;
            }
        }
        if (found) {
            spssAction = actionCatalog.getSpssAction(currentMenuItem.getItemId());
            return spssAction;
        }
        return null;
    }

    /**
     * @param menuString menu path the user wants to get the action id for
     * @param frame
     * @return the action id at the input menu path
     */
    private static String getMenuActionFromString(String menuString, SpssFrame frame) {
        // Tries the string as an action id first. Otherwise each segment is compared, ignoring
        // case, with the first piece of each child's id, split at "-" when present or else at ";";
        // ids containing neither never match. For example, segment "abc" matches id "abc-x" or
        // "abc;x". Unlike getActionFromString, a path ending on a submenu returns that submenu's
        // id.
        if (menuString == null || menuString.length() == 0) {
            return null;
        }

        ActionCatalog actionCatalog = ActionCatalog.getActionCatalog();
        //if we directly find it in action catalog then return it directly
        SpssAction spssAction = actionCatalog.getSpssAction(menuString);
        if (spssAction != null) {
            return spssAction.getActionId();
        }
        String segment[] = menuString.trim().split(MENU_ELEMENT_DEMLIMITER, NEGATIVE_THREASHOLD_VALUE); /*Negative limit, the string will not replace&drop trailing empty string*/
        int index = 0;
        boolean gotTheMenuItem = false;
        boolean found = false;
        MenuItemCache currentMenuItem = frame.getMenuTreeCache();
        int numberOfMenuItems = 0;
        String childName = "";
        while (!found && index < segment.length) {
            childName = segment[index];
            index++;
            if (currentMenuItem instanceof MenuCache) {
                numberOfMenuItems = currentMenuItem.getItemCount();
            } else {
                return null;
            }
            gotTheMenuItem = false;
            for (int j = 0; j < numberOfMenuItems; j++) {
                // check the id of menu items under the current one
                MenuItemCache childMenu = (MenuItemCache) currentMenuItem.getItem(j);
                String itemId = childMenu.getItemId();
                String displayName = ResUtil.getString(itemId);
                if (displayName == null && itemId == null) {
                    ComponentState.trace1("could not retrieve the text for childMenuItem" + childMenu.getItemId(),
                            32768);
                } else {
                    String[] displayNames = null;
                    if (itemId.contains("-")) {
                        displayNames = itemId.split("-");
                    } else if (itemId.contains(";")) {
                        displayNames = itemId.split(";");
                    }
                    if (displayNames == null || displayNames.length <= 0 || !displayNames[0].equalsIgnoreCase(
                            childName)) {
                        continue;
                    }
                    displayName = childName;
                    if (childMenu instanceof MenuCache) {
                        if (displayName.equalsIgnoreCase(childName)) {
                            currentMenuItem = childMenu;
                            gotTheMenuItem = true;
                            break;
                        }
                    } else if ((displayName.equalsIgnoreCase(childName)
                            || displayName.equalsIgnoreCase(childName + MENU_ITEM_POSTFIX))) {
                        currentMenuItem = childMenu;
                        gotTheMenuItem = true;
                        if (index >= segment.length) {
                            found = true;
                        }
                        break;
                    }
                }
            }
            if (gotTheMenuItem == false) {
                return null;
            }
        }
        if (found || gotTheMenuItem) {
            return currentMenuItem.getItemId();
        }
        return null;
    }

    /**
     * @param insertAction
     * @return whether the input action is invokable dialog action or not
     */
    private boolean isInvokableDialogAction(SpssAction insertAction) {
        // every action is currently treated as invokable
        TraceSettings.trace1("Action is invokable: " + insertAction.getValue(SpssAction.NAME), 32768);
        return true;
    }

    public String getFrameId() {
        return mFrameID;
    }

    /**
     * More than eight top-level menu nodes count as enough; for example, eight gives false and
     * buildMenuBar rewrites the default menu preferences.
     */
    private boolean hasEnoughMenus(Preferences framePrefs) throws BackingStoreException {
        boolean hasEnoughMenus = false;

        String menuChildren[] = framePrefs.node("menus").childrenNames();
        if (menuChildren != null && menuChildren.length > 8) {
            hasEnoughMenus = true;
        }
        return hasEnoughMenus;
    }

    /**
     * Checks for the File, Edit and Analyze nodes by their name suffix, then for file_open among
     * File's child node names, file_print among File's key values, edit_undo and edit_options
     * among Edit's values, and analyze_desc_stat among Analyze's child node names. The first
     * missing item returns false.
     */
    private boolean hasAllCheckedMenuItems(Preferences framePrefs) throws BackingStoreException {
        boolean hasAllMenuItems = true;

        Preferences menusPrefs = framePrefs.node("menus");

        Preferences file = null, edit = null, analyze = null;

        String menuChildren[] = menusPrefs.childrenNames(); // "File", "Edit", etc.
        for (String childName : menuChildren) {
            if (childName.endsWith(";File")) {
                file = menusPrefs.node(childName);
            } else if (childName.endsWith(";Edit")) {
                edit = menusPrefs.node(childName);
            } else if (childName.endsWith(";Analyze")) {
                analyze = menusPrefs.node(childName);
            }

            if (file != null && edit != null && analyze != null) {
                break;
            }
        }

        if (file == null || edit == null || analyze == null) {
            return false;
        }

        boolean hasOpenMenuItem = false;
        String fileChildrenNames[] = file.childrenNames();
        for (String childName : fileChildrenNames) {
            if (childName.endsWith(";file_open")) {
                hasOpenMenuItem = true;
                break;
            }
        }
        if (hasOpenMenuItem == false) {
            return false;
        }


        boolean hasPrintMenuItem = false;
        String fileKeys[] = file.keys();
        for (String key : fileKeys) {
            String val = file.get(key, null);
            if (val != null && val.equals("file_print")) {
                hasPrintMenuItem = true;
            }
            if (hasPrintMenuItem == true) {
                break;
            }
        }
        if (hasPrintMenuItem == false) {
            return false;
        }

        boolean hasUndoMenuItem = false, hasOptions = false;
        String editKeys[] = edit.keys();
        for (String key : editKeys) {
            String val = edit.get(key, null);
            if (val != null && val.equals("edit_undo")) {
                hasUndoMenuItem = true;
            } else if (val != null && val.equals("edit_options")) {
                hasOptions = true;
            }
            if (hasUndoMenuItem == true && hasOptions == true) {
                break;
            }
        }
        if (hasUndoMenuItem == false || hasOptions == false) {
            return false;
        }

        boolean hasDescStats = false;
        String analyzeChildrenNames[] = analyze.childrenNames();
        for (String childName : analyzeChildrenNames) {
            if (childName.endsWith(";analyze_desc_stat")) {
                hasDescStats = true;
                break;
            }
        }
        if (hasDescStats == false) {
            return false;
        }

        // SUCCESS!
        return hasAllMenuItems;
    }

    /**
     * Disables only the cached built-in actions; user-defined tool actions are not in the map and
     * are left unchanged.
     */
    public void disableAllToolbarItems() {
        if (mToolbarActionMap != null) {
            for (String key : mToolbarActionMap.keySet()) {
                SpssAction action = mToolbarActionMap.get(key);
                if (action != null) {
                    action.setEnabled(false);
                }
            }
        }

    }

    /**
     * Returns the index of the first submenu whose action command equals the localized text for
     * the given key, or -1 when there is none.
     */
    private int getMenuIndex(JMenu fileSubMenu, String string) {
        int newIndex = -1, size = fileSubMenu.getMenuComponentCount();

        for (int idx = 0; idx < size; idx++) {
            Object comp = fileSubMenu.getMenuComponent(idx);
            if (comp instanceof JMenu) {
                if (((JMenu) comp).getActionCommand().equals(ResUtil.getString(string))) {
                    newIndex = idx;
                    break;
                }
            }
        }

        return newIndex;
    }

    /**
     * JMenu extends JMenuItem, so submenus can match as well; the result is -1 when nothing
     * matches.
     */
    private int getMenuItemIndex(JMenu newSubMenu, String string) {
        int newIndex = -1, size = newSubMenu.getMenuComponentCount();

        for (int idx = 0; idx < size; idx++) {
            Object comp = newSubMenu.getMenuComponent(idx);
            if (comp instanceof JMenuItem) {
                if (((JMenuItem) comp).getActionCommand().equals(ResUtil.getString(string))) {
                    newIndex = idx + 1; // insertion position right after the found item
                    break;
                }
            }
        }

        return newIndex;
    }

    // Inserts the script menu item(s) into File > New, after the output item
    protected void setupNewScriptMenu(JMenuBar inMenuBar) {
        // Runs only when scripting is allowed. It finds File by its localized text, then File >
        // New, then the new-output item, and inserts the script entry right after it. With Python
        // scripting installed the entry is a submenu with python2 and python3 items, plus basic on
        // Windows; otherwise it is the single catalog item. If any step finds nothing, no entry is
        // added.
        if (!VersionInfo.allowScripting()) {
            return;
        }
        String fileMenuName = ResUtil.getString("File");

        int componentCount = inMenuBar.getComponentCount();
        for (int i = 0; i < componentCount; i++) {
            // Every menu bar component is cast to JMenu, so the bar must hold menus only.
            JMenu fileMenu = (JMenu) (inMenuBar.getComponent(i));
            String menuCommand = fileMenu.getActionCommand();
            if (menuCommand.equals(fileMenuName)) { // found "File" menu
                int fileNewMenuIndex = getMenuIndex(fileMenu, "file_new");
                if (fileNewMenuIndex >= 0) {
                    JMenu fileNewSubMenu = (JMenu) (fileMenu.getMenuComponent(fileNewMenuIndex));

                    int indexOfNewNewOutput = getMenuItemIndex(fileNewSubMenu, "file_new_output");
                    if (indexOfNewNewOutput >= 0) {
                        // Now we know where to put our script menu item(s)
                        JMenuItem menuItem;
                        if (ScriptLanguageMgr.getInstance().isPythonScriptInstalled()) {

                            menuItem = new JMenu(ResUtil.getString("file_new_script"));
                            if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
                                menuItem.setMnemonic(ResUtil.getAccessKey("file_new_script"));
                            }
                            JMenuItem newSubMenuItem = null;
                            SpssAction newSubAction = null;

                            newSubAction = ActionCatalog.getActionCatalog().getSpssAction("file_new_script_python2");
                            newSubMenuItem = new JMenuItem(newSubAction);
                            menuItem.add(newSubMenuItem, 0);

                            newSubAction = ActionCatalog.getActionCatalog().getSpssAction("file_new_script_python3");
                            newSubMenuItem = new JMenuItem(newSubAction);
                            menuItem.add(newSubMenuItem, 1);

                            if (OSInfo.getOSType() == OSInfo.OSType.WIN) {

                                newSubAction = ActionCatalog.getActionCatalog().getSpssAction("file_new_script_basic");
                                newSubMenuItem = new JMenuItem(newSubAction);
                                menuItem.add(newSubMenuItem, 2);
                            }
                        } else {
                            SpssAction menuAction = ActionCatalog.getActionCatalog().getSpssAction("file_new_script");
                            menuItem = new JMenuItem(menuAction);
                        }
                        fileNewSubMenu.add(menuItem, indexOfNewNewOutput);   // insert Script menu item in File/New
                    }
                }
            }
        }
    }

    public boolean isFrameMaximized() {

        // Both maximize bits must be set; for example, MAXIMIZED_VERT alone (4) gives false.
        return (this.getExtendedState() & JFrame.MAXIMIZED_BOTH) == JFrame.MAXIMIZED_BOTH;

    }
    
    /**
     * Empty in this class.
     */
    public void minimized(boolean inValue) {
        
    }

    /**
     * Adds up the current display-mode width of each screen device. For example, screens 1920 and
     * 1280 wide give 3200; only widths are summed, so the arrangement of the screens is not taken
     * into account.
     */
    private void getScreensTotalWidth() {
        mTotalWidth = 0;
        GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().
                getScreenDevices();
        for (GraphicsDevice device : devices) {
            DisplayMode displayMode = device.getDisplayMode();
            mTotalWidth += displayMode.getWidth();
        }
    }
}
