package com.qualara.java_client.ex_access;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.ILocaleListener;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.core.documents.IAppMgr;
import com.qualara.java_client.core.documents.ISpssUIAgent;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.cf_integration.action.CFCommandAction;
import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.command.CommandAction;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.fopen.RemoteFileChooser;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.ProcedureAction;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.doc_util.ProcedureDialogLoader.ProcDialogListener;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.util.TraceSettings;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.LookAndFeel;

/**
 * The ExUIAdapter class gives external callers access to SPSS UI elements,
 * such as the Analyze menu and procedure dialogs, and to detached data sources.
 */
public class ExUIAdapter extends ExAdapter implements ILocaleListener {

    /**
     * The jar set is loaded before the UI agent class is looked up by name, which lets the
     * reflective lookup in the constructor find it.
     */
    public static void initializeJarSet() {
        ExJarSet.initializeJarSet();
    }


    /**
     *  Menu command actions removed from the Analyze menu when saving in Modeler is enabled.
     */
    private static final String[] sUndesiredMenuItems = {
        "analyze_time_series_create_models"
        ,"analyze_time_series_apply_models"
        ,"analyze_time_series_seasonal_decomp"
        ,"analyze_mult_resp"
        ,"analyze_complex_samples"
        ,"analyze_simulation_gating_dialog"
        ,"analyze_multiple_imputation_impute_missing_data"
        ,"LinearRegression"
        ,"analyze_tcm_model_gating_dialog"
        ,"analyze_ts_apply_gating_dialog"
        ,"analyze_spatial_temporal"
        };


    /**
     *  Menu command actions removed from the Analyze menu when saving in Modeler is not enabled.
     */
    private static final String[] sUndesiredMenuItemsForModeler14 = {
        "analyze_tables_mult_res_sets"
        ,"analyze_time_series"
        ,"analyze_mult_resp"
        ,"analyze_complex_samples"
        ,"analyze_regression_partial_least_squares"
        ,"analyze_simulation_gating_dialog"
        ,"analyze_multiple_imputation_impute_missing_data"
        ,"LinearRegression"
        };


    /** Dialogs eligible for PMML export */
    private static final String[] sPmmlDialogs = {
        "analyze_generalized_linear_model_glm"
        ,"analyze_generalized_linear_model_gee"
        ,"analyze_regression_linear"
        ,"analyze_regression_binary_logist"
        ,"analyze_regression_multi_logist"
        ,"analyze_neural_networks_multilayer_perceptron"
        ,"analyze_neural_networks_radial_basis_function"
        ,"analyze_classify_two_cluster"
        ,"analyze_classify_tree"
        ,"analyze_classify_discriminant"
        ,"analyze_classify_nearest_neighbor"
        ,"analyze_survival_cox_reg"
        ,"analyze_survival_cox_reg_time_cov"
        ,"GLMM"
        };


    /**
     * Creates a new instance of ExUIAdapter without setting the look and feel
     */
    public ExUIAdapter () throws Exception {
        this (false);
    }


    /**
     * Creates a new instance of ExUIAdapter using the NLV locale
     * @param withLook boolean set to true to apply the look and feel of the UI agent
     */
    public ExUIAdapter (boolean withLook) throws Exception {
        this (withLook, VersionInfo.getNLVLocale());
    }


    /**
     * Creates a new instance of ExUIAdapter
     * @param  withLook  boolean set to true to apply the look and feel of the UI agent
     * @param  nlvLocale  Locale set as the default and resource locale
     *
     * @exception  Exception if the UI agent cannot be created or the client fails to start
     */
    public ExUIAdapter (boolean withLook, Locale nlvLocale) throws Exception {
        initializeJarSet ();
        ISpssUIAgent sUIAgent = null;

        try {
            Object object;
            // The UI manager is loaded by name and its getInstance is called reflectively, so this
            // class has no compile-time link to it; a missing class is traced and then thrown
            // again.
            Class spssAgentClass = Class.forName ("com.qualara.java_client.ui.SpssMgr");
            Method getInstanceMethod = spssAgentClass.getDeclaredMethod ("getInstance", (Class[])null);
            object = getInstanceMethod.invoke (null, (Object[])null);

            sUIAgent = (ISpssUIAgent)object;

            // The manager is replaced before the agent is set so the UI agent is attached to the
            // adapter's manager. The replace is never undone in this constructor.
            mAppMgr.replaceAppMgr();
            mAppMgr.setUIAgent(sUIAgent);

            if (withLook) {
                sUIAgent.setLookAndFeel ();
            }

            IAppMgr.ExitStatus lvStat = mAppMgr.runClient ();
            if (lvStat != IAppMgr.ExitStatus.NO_ERROR) {
                // A failed start turns into an exception, so a constructed adapter always has a
                // running client, unlike the output adapter, which only traces the failure.
                throw new Exception("Failed to start client: " + lvStat.name());
            }
            // The listener is registered only after a successful start, which keeps a failed
            // adapter from receiving locale notifications.
            ComponentState.addLocaleListener (this);
        } catch (ClassNotFoundException e) {
            ComponentState.trace1 ("UI Agent Class could not be loaded.", 1);
            throw e;
        } catch (Exception e) {
            TraceSettings.trace1("Error occurred in UI Agent Creation.", 1);
            throw e;
        }

        // The locale is applied after the client has started, so it replaces any default set while
        // starting; on any exception above, none of the locales are set.
        Locale.setDefault  (nlvLocale);
        CoreResUtil.setLocale (nlvLocale);
        UIToolResUtil.setLocale (nlvLocale);
    }


    /**
     * Set the SPSS Look and Feel from outside SPSS
     *
     * @param  newLook  LookAndFeel to use
     */
    public void setLookAndFeel (javax.swing.LookAndFeel newLook) {
        mAppMgr.getUIAgent().setLookAndFeel (newLook);
    }


    /**
     * Add a data source as the detached dataset.
     *
     * @param  dataSrc the data source to add
     * @return true if the data source was added
     */
    public boolean addDataSource (ISpssDataSrc dataSrc) {
        // A context loader is set only when the thread has none, and this adapter's own class
        // loader is used for it.
        if (Thread.currentThread ().getContextClassLoader() == null) {
            Thread.currentThread().setContextClassLoader (ExUIAdapter.class.getClassLoader());
        }

        // A null source returns false before the data manager is touched.
        if (dataSrc == null) {
            return false;
        }

        boolean lvSuccess = false;

        try {
            DataMgr dmgr = DataMgr.getDataMgr();
            dmgr.setDetachedDataset((ISpssDataSrc)dataSrc);
            lvSuccess = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return lvSuccess;
    }


    /**
     * Remove a data source by destroying its client data set.
     *
     * @param  dataSrc the data source to remove
     */
    public void removeDataSource (ISpssDataSrc dataSrc) {
        if (Thread.currentThread ().getContextClassLoader() == null) {
            Thread.currentThread().setContextClassLoader (ExUIAdapter.class.getClassLoader());
        }

        DataMgr dmgr = DataMgr.getDataMgr();
        // The source is not checked for null, so a null source throws here.
        dmgr.destroyClientDataSet (dataSrc.getDataSetId(), false);
    }


    /**
     * Give access to the Analyze Menu for client manipulation. Non-procedure menu commands will not be functional.
     *
     * @param newListener a listener to be notified when a menu command is selected
     * @return the analyze menu with cloned actions
     */
    public JMenu getAnalyzeMenu (ProcDialogListener newListener) {

        SpssFrameMgr sManager = SpssFrameMgr.getSpssFrameMgr();
        // A missing designated data frame throws here, since the frame is not checked for null.
        SpssFrame sFrame = sManager.getDesignatedFrame ((DocType.DE_DOC));
        JMenu analyzeMenu = sFrame.getExAnalyzeMenu ();
        if (analyzeMenu != null) {
            // Stripping runs before cloning, so removed commands are never cloned.
            stripAnalyzeMenu (analyzeMenu);
            getClonedMenu (analyzeMenu, newListener);
        }
        return analyzeMenu;
    }


    /**
     * Remove undesired menu commands from an Analyze Menu, including those in submenus.
     *
     * @param inMenu a menu to be stripped of undesired menu commands.
     * @return the stripped menu
     */
    private JMenu stripAnalyzeMenu (JMenu inMenu) {

        // The loop works over a copy of the components taken from getMenuComponents, so removing
        // an item here does not upset the iteration.
        for (Component comp : inMenu.getMenuComponents()) {
            if (isMenuUndesired(comp)) {
                inMenu.remove (comp);
            } else if (comp instanceof JMenu) {
                stripAnalyzeMenu ((JMenu)comp);
            }
        }
        return inMenu;
    }


    /**
     * Check for a menu command that should be removed from the menu.
     *
     * @param comp a component proposed for removal from the menu.
     * @returns true if the component should be removed from the menu.
     */
    private boolean isMenuUndesired (Component comp) {

        if (comp instanceof JMenuItem) {
            // check Action
            JMenuItem menuItem = (JMenuItem)comp;
            Action menuAction = menuItem.getAction();

            if (menuAction instanceof SpssAction) {
                String actionId = ((SpssAction)menuAction).getActionId();
				// Which list applies is decided again for each item, so the current
				// save-in-Modeler setting is the one used.
				if (RemoteFileChooser.enableSaveInModeler()) {
					for (String menu : sUndesiredMenuItems) {
						// An action with a null ID would throw at this comparison.
						if (actionId.equals(menu)) {
							return true;
						}
					}
				} else {
					for (String menu : sUndesiredMenuItemsForModeler14) {
						if (actionId.equals(menu)) {
							return true;
						}
					}
				}
            }
        }
        return false;
    }


    /**
     * Clone a Menu for client manipulation. Non-procedure menu commands will not be functional.
     *
     * @param inMenu - a menu component to be cloned.
     * @param newListener - a listener notified when a dialog is launched
     */
    public JMenu getClonedMenu (JMenu inMenu, ProcDialogListener newListener) {

        // The count is read again on each pass, and the loop never adds or removes items, so every
        // index stays valid.
        for  (int i = 0; i < inMenu.getMenuComponentCount(); i++) {
            Component menuComp = inMenu.getMenuComponent(i);
            if (menuComp instanceof JMenu) {
                // recurse into the submenu
                JMenu nextMenu = (JMenu)menuComp;
                getClonedMenu (nextMenu, newListener);
            } else if (menuComp instanceof JMenuItem) {
                // process item if there is an action
                JMenuItem menuItem = (JMenuItem)menuComp;
                Action menuAction = ((JMenuItem)menuComp).getAction();
                if (menuAction instanceof SpssAction) {
                    // The item is rebound to a clone carrying the caller's listener; if cloning
                    // fails the item gets a null action.
                    SpssAction newAction = getClonedAction ((SpssAction)menuItem.getAction(), newListener);
                    menuItem.setAction (newAction);
                }
            }
        }
        return inMenu;
    }



    /**
     * Clone a SpssAction for client manipulation. May return null if the action cannot be cloned.
     *
     * @param inAction the action menu cmd to be cloned
     * @param newListener user hook to be notified if command is successfully invoked.
     */
    public SpssAction getClonedAction (SpssAction inAction, ProcDialogListener newListener) {

        SpssAction newAction = null;
        try {
            newAction = (SpssAction) inAction.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        if (newAction != null) {
            // The listener goes on the clone only, so the original catalog action keeps its own
            // listener.
            newAction.setProcDialogListener (newListener);
        }
        return newAction;
    }


    /**
     * Clone a ProcedureAction for client manipulation. May return null if the action cannot be cloned.
     *
     * @param inAction the action menu cmd to be cloned
     * @param newListener user hook to be notified if command is successfully invoked.
     */
    public ProcedureAction getClonedAction (ProcedureAction inAction, ProcDialogListener newListener) {

        // This cast holds only if the clone of a ProcedureAction is itself a ProcedureAction.
        return (ProcedureAction)getClonedAction ((SpssAction)inAction, newListener);
    }



    /**
     * Clone a CommandAction for client manipulation. May return null if the action cannot be cloned.
     *
     * @param inAction the action menu cmd to be cloned
     * @param newListener user hook to be notified if command is successfully invoked.
     */
    public CommandAction getClonedAction (CommandAction inAction, ProcDialogListener newListener) {

        CommandAction newAction = null;
        try {
            newAction = (CommandAction) inAction.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        if (newAction != null) {
            ((SpssAction) newAction).setProcDialogListener (newListener);
        }
        return newAction;
    }


    /**
     * Retrieve a SpssAction for client manipulation.
     * May return null if the ID is NOT recognized.
     *
     * @param actionId the action menu cmd for execution
     */
    public SpssAction getAction (String actionId) {

        ActionCatalog catalog = ActionCatalog.getActionCatalog();
        return catalog.getSpssAction (actionId);
    }


    /**
     * Determines whether the input uniquePrefix is a PMML dialog
     *
     * @param uniquePrefix - A string representing the dlg's unique prefix
     * @return true if input is a pmml export eligible dialog, false otherwise
     */
    public static boolean isPmmlDialog(String uniquePrefix) {
        for (String dialog : sPmmlDialogs) {
            if (dialog.equals(uniquePrefix)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Wrapper for runProcedureDialog implementation with no parent parameter
     *
     * @param actionID the id of the procedure dlg to be launched.
     */
    public String runProcedureDialog (String actionID) {
        return runProcedureDialog (null, actionID);
    }




    /**
     * Launch a procedure dialog and return the associated syntax in a modal mode.
     *
     * @param parentFrame an owner frame to be used in the launch of the dialog
     * @param actionID the id of the procedure dlg to be launched.
     * @return the generated syntax, or null if none was generated
     */
    public String runProcedureDialog (JFrame parentFrame, String actionID) {
        if (Thread.currentThread ().getContextClassLoader() == null) {
            Thread.currentThread().setContextClassLoader (ExUIAdapter.class.getClassLoader());
        }
        // A missing owner frame returns null before the catalog is searched.
        JFrame owner = getOwnerFrame(parentFrame, actionID);
        if (owner == null) {
            return null;
        }

        ActionCatalog catalog = ActionCatalog.getActionCatalog();
        String dlgSyntax = null;
        SpssAction dlgAction = catalog.getSpssAction (actionID);
        if (dlgAction ==  null) {
            TraceSettings.trace1 ("Cannot locate dialog action in runProcedureDialog()", 15);
            return dlgSyntax;
        }
        try {
            if (dlgAction instanceof ProcedureAction) {
                String dlgLaunchPath = ((ProcedureAction) dlgAction).getDlgLaunchPath();
                // An action whose launch path is missing or empty yields null syntax, and nothing
                // is shown.
                if (dlgLaunchPath == null || dlgLaunchPath.length() <= 0) {
                    return dlgSyntax;
                }
                owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Forcing every dialog to be modal makes setVisible block until the dialog closes,
                // so the syntax read afterwards is final; the finally block turns this off again.
                BaseDialog.setAlwaysModal ((true));
                Class dlgClass = Class.forName (dlgLaunchPath);
                Constructor dlgConstructor = dlgClass.getConstructor ((Class[])new Class[]{JFrame.class});
                BaseDialog dlg = (BaseDialog)dlgConstructor.newInstance ((Object[])new Object[]{owner});
                // Paste and execute are switched off, so the dialog only generates syntax and the
                // caller runs it.
                dlg.setPasteExecuteSyntax (false);
                dlg.setVisible (true);
                dlgSyntax = dlg.getGeneratedSyntax ();
            } else if ((Object) dlgAction instanceof CFCommandAction) {
                // Command-framework actions are launched as events and never give back syntax, so
                // the result on this path stays null.
                ActionEvent evt = new ActionEvent (owner, 1, "launch");
                ((CFCommandAction) (Object) dlgAction).actionPerformed(evt);
            } else {
                 TraceSettings.trace1 ("Cannot locate dialog launch path in runProcedureDialog()", 15);
            }
	} catch (Exception e) {
            e.printStackTrace ();
        } finally {
            BaseDialog.setAlwaysModal ((false));
            // Resetting the cursor in finally clears the wait cursor on every path after the owner
            // check, including the early returns inside the try.
            owner.setCursor(null);
        }
        return dlgSyntax;
    }


    /**
     * Show a custom procedure dialog with syntax paste/execute disabled.
     *
     * @param  dialog a BaseProcedureDialog instance
     * @return true if the dialog was shown
     */
    public boolean runCustomProcedureDialog (BaseProcedureDialog dialog) {

        if (Thread.currentThread ().getContextClassLoader() == null) {
            Thread.currentThread().setContextClassLoader (ExUIAdapter.class.getClassLoader());
        }
        boolean rc = false;
        if (dialog == null) {
            return rc;
        }
        try {
            dialog.setPasteExecuteSyntax(false);
            dialog.setVisible(true);
            rc = true;
        } catch (Exception e) {
            e.printStackTrace ();
        }
        return rc;
    }
    
    /**
     * Retrieve the owner frame for the launch of the requested dialog
     *
     * @param parentFrame an owner frame to be used in the launch of the dialog
     * @param actionID the id of the procedure dlg to be launched
     */
    private JFrame getOwnerFrame(JFrame parentFrame, String actionID) {
        // A caller's frame is kept only for the action IDs in this list; for every other ID the
        // designated data frame replaces it.
        Vector<String> docDesignatedFrame = new Vector<String> ();
        docDesignatedFrame.add("analyze_tables_cust_tables");

        JFrame owner = parentFrame;
        if (owner == null || (!docDesignatedFrame.contains(actionID))) {
            SpssFrameMgr sManager = SpssFrameMgr.getSpssFrameMgr();
            owner = (JFrame) sManager.getDesignatedFrame ((DocType.DE_DOC));
            if (owner == null) {
                TraceSettings.trace1 ("Cannot locate data frame in getOwnerFrame()", 15);
                return null;
            }
        }
        return owner;
    }

    /**
     * Maps an action id to the dialog id used for the generated syntax.
     * 
     * @param  actionID  the original actionID
     * @return the actionID the syntax generated should try to match
     */
    public String getDialogId (String actionID) {
        String retID = actionID;

        // Both multiple-response definition actions map to the tables dialog ID; every other ID is
        // returned as it is.
        if (actionID.equals ("data_define_mult_resp_sets")) {
            retID = "analyze_tables_mult_res_sets";
        }
        else if (actionID.equals ("analyze_mult_resp_def_sets")) {
            retID = "analyze_tables_mult_res_sets";
        }

        return retID;
    }

    public void notifyCharsetChange(String newCharset) {
    }

    public void notifySpssLocaleChange(Locale newLocale) {
        // The SPSS locale is read from ComponentState and not taken from the argument.
        UIToolResUtil.setSPSSLocale(ComponentState.getSPSSLocale());
    }

    public void notifyILangChange(Locale newLocale) {
    }
}
