/*
 * Builds and holds one process-wide table that maps string action ids to the SpssAction objects
 * behind menu items, dialogs and editor commands. On first use the private constructor fills the
 * table from three string tables of id-and-dialog-class pairs, a few direct puts, and one of two
 * arrays of ready-made action objects, picked by whether VersionInfo reports an on-premises
 * install. Other code then looks actions up by id, adds or removes actions at run time, asks for a
 * cached shortlist of common file and edit actions, and refreshes the enabled state of a list of
 * actions for a given frame. Because every fill step uses put, later steps replace earlier ones,
 * so the order of the steps decides which object wins for an id that appears more than once.
 */
package com.qualara.java_client.ui.command;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.ui.dialogs.base.data.restructure.RestructureDataWizAction;
import com.qualara.java_client.ui.dialogs.direct_marketing.MergeModelXMLAction;
import com.qualara.java_client.ui.doc_types.IActionConstants;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.AmosAction;
import com.qualara.java_client.ui.doc_types.actions.CloseAction;
import com.qualara.java_client.ui.doc_types.actions.ColorCellsAction;
import com.qualara.java_client.ui.doc_types.actions.ColorDlgAction;
import com.qualara.java_client.ui.doc_types.actions.ColorTextAction;
import com.qualara.java_client.ui.doc_types.actions.ComplexSamplesAction;
import com.qualara.java_client.ui.doc_types.actions.CopyAction;
import com.qualara.java_client.ui.doc_types.actions.CopyDatasetAction;
import com.qualara.java_client.ui.doc_types.actions.CopyWithVariableLabelAction;
import com.qualara.java_client.ui.doc_types.actions.CopyWithVariableNameAction;
import com.qualara.java_client.ui.doc_types.actions.CreateExtensionBundleAction;
import com.qualara.java_client.ui.doc_types.actions.CutAction;
import com.qualara.java_client.ui.doc_types.actions.DeleteAction;
import com.qualara.java_client.ui.doc_types.actions.DesignateWindowAction;
import com.qualara.java_client.ui.doc_types.actions.DialogRecallAction;
import com.qualara.java_client.ui.doc_types.actions.DummyAction;
import com.qualara.java_client.ui.doc_types.actions.EditInstalledExtensionBundlesAction;
import com.qualara.java_client.ui.doc_types.actions.EditOptionsAction;
import com.qualara.java_client.ui.doc_types.actions.EditQueryAction;
import com.qualara.java_client.ui.doc_types.actions.EditSmartReaderOptionsAction;
import com.qualara.java_client.ui.doc_types.actions.EnhancedUIBuilderAction;
import com.qualara.java_client.ui.doc_types.actions.ExitAction;
import com.qualara.java_client.ui.doc_types.actions.ExportDataAction;
import com.qualara.java_client.ui.doc_types.actions.ExportToDimensionAction;
import com.qualara.java_client.ui.doc_types.actions.ExternalFileInfoAction;
import com.qualara.java_client.ui.doc_types.actions.FindAction;
import com.qualara.java_client.ui.doc_types.actions.FindNextAction;
import com.qualara.java_client.ui.doc_types.actions.FontsAction;
import com.qualara.java_client.ui.doc_types.actions.GatingDialogAction;
import com.qualara.java_client.ui.doc_types.actions.GoToImputationAction;
import com.qualara.java_client.ui.doc_types.actions.GoToVariableAction;
import com.qualara.java_client.ui.doc_types.actions.GotoDataEditorAction;
import com.qualara.java_client.ui.doc_types.actions.GotoDesignatedSyntaxAction;
import com.qualara.java_client.ui.doc_types.actions.GotoDesignatedViewerAction;
import com.qualara.java_client.ui.doc_types.actions.GotocaseAction;
import com.qualara.java_client.ui.doc_types.actions.HelpAboutAction;
import com.qualara.java_client.ui.doc_types.actions.HelpAboutSmartReaderAction;
import com.qualara.java_client.ui.doc_types.actions.HelpCheckUpdatesAction;
import com.qualara.java_client.ui.doc_types.actions.HelpCommandSyntaxAction;
import com.qualara.java_client.ui.doc_types.actions.HelpCompatibilityReportToolAction;
import com.qualara.java_client.ui.doc_types.actions.HelpDevCentralAction;
import com.qualara.java_client.ui.doc_types.actions.HelpDiagnoseAction;
import com.qualara.java_client.ui.doc_types.actions.HelpDocsInPdfFormatAction;
import com.qualara.java_client.ui.doc_types.actions.HelpGiveFeedbackAction;
import com.qualara.java_client.ui.doc_types.actions.HelpJavaAction;
import com.qualara.java_client.ui.doc_types.actions.HelpManuallyCheckUpdatesAction;
import com.qualara.java_client.ui.doc_types.actions.HelpProductRegAction;
import com.qualara.java_client.ui.doc_types.actions.HelpPythonAction;
import com.qualara.java_client.ui.doc_types.actions.HelpRAction;
import com.qualara.java_client.ui.doc_types.actions.HelpSpssForumsAction;
import com.qualara.java_client.ui.doc_types.actions.HelpSpssPredCommunityAction;
import com.qualara.java_client.ui.doc_types.actions.HelpTechnicalSupportAction;
import com.qualara.java_client.ui.doc_types.actions.HelpTopicsAction;
import com.qualara.java_client.ui.doc_types.actions.HelpVBNetAction;
import com.qualara.java_client.ui.doc_types.actions.ImportDataAction;
import com.qualara.java_client.ui.doc_types.actions.InstallDlgAction;
import com.qualara.java_client.ui.doc_types.actions.InstallExtensionBundleAction;
import com.qualara.java_client.ui.doc_types.actions.InstallExtensionBundleFromInternetAction;
import com.qualara.java_client.ui.doc_types.actions.ListModelAction;
import com.qualara.java_client.ui.doc_types.actions.LoadModelAction;
import com.qualara.java_client.ui.doc_types.actions.LookAndFeelAction;
import com.qualara.java_client.ui.doc_types.actions.ManageExtensionBundleAction;
import com.qualara.java_client.ui.doc_types.actions.MapFileWizardAction;
import com.qualara.java_client.ui.doc_types.actions.MenuEditorAction;
import com.qualara.java_client.ui.doc_types.actions.MinimizeWindowsAction;
import com.qualara.java_client.ui.doc_types.actions.MultipleResCrosstabsAction;
import com.qualara.java_client.ui.doc_types.actions.MultipleResFrequenciesAction;
import com.qualara.java_client.ui.doc_types.actions.NewDataAction;
import com.qualara.java_client.ui.doc_types.actions.NewOutputAction;
import com.qualara.java_client.ui.doc_types.actions.NewQueryAction;
import com.qualara.java_client.ui.doc_types.actions.NewScriptAction;
import com.qualara.java_client.ui.doc_types.actions.NewSyntaxAction;
import com.qualara.java_client.ui.doc_types.actions.OmsIdentifierAction;
import com.qualara.java_client.ui.doc_types.actions.OpenDataAction;
import com.qualara.java_client.ui.doc_types.actions.OpenDimensionsDataAction;
import com.qualara.java_client.ui.doc_types.actions.OpenOutputAction;
import com.qualara.java_client.ui.doc_types.actions.OpenScriptAction;
import com.qualara.java_client.ui.doc_types.actions.OpenSmartReaderAction;
import com.qualara.java_client.ui.doc_types.actions.OpenSyntaxAction;
import com.qualara.java_client.ui.doc_types.actions.PasteAction;
import com.qualara.java_client.ui.doc_types.actions.PerAction;
import com.qualara.java_client.ui.doc_types.actions.PerAddFileAction;
import com.qualara.java_client.ui.doc_types.actions.PerConnectAction;
import com.qualara.java_client.ui.doc_types.actions.PerDownloadAction;
import com.qualara.java_client.ui.doc_types.actions.PerPublishAction;
import com.qualara.java_client.ui.doc_types.actions.PerRetrieveAction;
import com.qualara.java_client.ui.doc_types.actions.PerStoreAction;
import com.qualara.java_client.ui.doc_types.actions.PrepareModelAction;
import com.qualara.java_client.ui.doc_types.actions.PrintAction;
import com.qualara.java_client.ui.doc_types.actions.PrintPreviewAction;
import com.qualara.java_client.ui.doc_types.actions.ProcedureAction;
import com.qualara.java_client.ui.doc_types.actions.ProductionJobAction;
import com.qualara.java_client.ui.doc_types.actions.RedoAction;
import com.qualara.java_client.ui.doc_types.actions.ReplaceAction;
import com.qualara.java_client.ui.doc_types.actions.ResetDialogSizesAction;
import com.qualara.java_client.ui.doc_types.actions.RunPendingTransAction;
import com.qualara.java_client.ui.doc_types.actions.RunQueryAction;
import com.qualara.java_client.ui.doc_types.actions.RunScriptAction;
import com.qualara.java_client.ui.doc_types.actions.SaveAction;
import com.qualara.java_client.ui.doc_types.actions.SaveAsAction;
import com.qualara.java_client.ui.doc_types.actions.SelectAllAction;
import com.qualara.java_client.ui.doc_types.actions.ShowAllVariablesAction;
import com.qualara.java_client.ui.doc_types.actions.SpellingAction;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.actions.StatusBarAction;
import com.qualara.java_client.ui.doc_types.actions.StopProcessorAction;
import com.qualara.java_client.ui.doc_types.actions.SwitchServerAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxAutoCompleteAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxAutoIndentAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxClearAllBookmarksAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxClearAllBreakPointAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxCommentSelectionAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxEditItemAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxErrorPaneAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxGotoNextErrorAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxGotoPreviousErrorAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxHelpAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxHonorBreakPointAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxIndentAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxInsertBookmarkAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxInsertBreakPointAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxNavigationPaneAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxNextBookmarkAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxOutdentAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxPreviousBookmarkAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxRenameBookmarkAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxShowColorCodingAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxShowCommandSpansAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxShowErrorColoringAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxShowLineNumsAction;
import com.qualara.java_client.ui.doc_types.actions.ToolbarsAction;
import com.qualara.java_client.ui.doc_types.actions.UIBuilderAction;
import com.qualara.java_client.ui.doc_types.actions.UndoAction;
import com.qualara.java_client.ui.doc_types.actions.VariablesAction;
import com.qualara.java_client.ui.doc_types.actions.ViewInstalledExtensionBundlesAction;
import com.qualara.java_client.ui.doc_types.actions.WizardAction;
import com.qualara.java_client.ui.doc_types.actions.WorkingFileInfoAction;
import com.qualara.java_client.ui.doc_types.actions.data.CacheDataAction;
import com.qualara.java_client.ui.doc_types.actions.data.CustomizeVariableViewAction;
import com.qualara.java_client.ui.doc_types.actions.data.ExportToDBAction;
import com.qualara.java_client.ui.doc_types.actions.data.GridLinesAction;
import com.qualara.java_client.ui.doc_types.actions.data.InsertCasesAction;
import com.qualara.java_client.ui.doc_types.actions.data.InsertVariablesAction;
import com.qualara.java_client.ui.doc_types.actions.data.MarkReadOnlyAction;
import com.qualara.java_client.ui.doc_types.actions.data.NewCustomAttributeAction;
import com.qualara.java_client.ui.doc_types.actions.data.PasteVariablesAction;
import com.qualara.java_client.ui.doc_types.actions.data.QuickDescriptivesAction;
import com.qualara.java_client.ui.doc_types.actions.data.RenameDatasetAction;
import com.qualara.java_client.ui.doc_types.actions.data.RevertToSavedAction;
import com.qualara.java_client.ui.doc_types.actions.data.SaveAllDataAction;
import com.qualara.java_client.ui.doc_types.actions.data.ShowImputationAction;
import com.qualara.java_client.ui.doc_types.actions.data.SortDataAction;
import com.qualara.java_client.ui.doc_types.actions.data.ToggleViewAction;
import com.qualara.java_client.ui.doc_types.actions.data.ViewValueLabelsAction;
import com.qualara.java_client.ui.doc_types.actions.data.WelcomeDialogAction;
import com.qualara.java_client.ui.doc_types.actions.data.WndSplitAction;
import com.qualara.java_client.ui.doc_types.actions.output.AssociateAutoscriptAction;
import com.qualara.java_client.ui.doc_types.actions.output.CenterAlignmentAction;
import com.qualara.java_client.ui.doc_types.actions.output.ClearOutputPageBreakAction;
import com.qualara.java_client.ui.doc_types.actions.output.CloseOutputItemsAction;
import com.qualara.java_client.ui.doc_types.actions.output.ConvertLightTableAction;
import com.qualara.java_client.ui.doc_types.actions.output.CopySpecialAction;
import com.qualara.java_client.ui.doc_types.actions.output.CreateEditAutoscriptAction;
import com.qualara.java_client.ui.doc_types.actions.output.DisplayTableByRowsAction;
import com.qualara.java_client.ui.doc_types.actions.output.EditContentAction;
import com.qualara.java_client.ui.doc_types.actions.output.ExpandCollapseAction;
import com.qualara.java_client.ui.doc_types.actions.output.ExportOutputAction;
import com.qualara.java_client.ui.doc_types.actions.output.GotoFirstSectionAction;
import com.qualara.java_client.ui.doc_types.actions.output.GotoLastSectionAction;
import com.qualara.java_client.ui.doc_types.actions.output.GotoNextSectionAction;
import com.qualara.java_client.ui.doc_types.actions.output.GotoPreviousSectionAction;
import com.qualara.java_client.ui.doc_types.actions.output.InsertOutputItemAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemAutoscriptAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemCopyAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemCopyAsAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemCopyOMSCommandAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemCopyOMSLabelAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemCopyOMSTableAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemCopySpecialAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemCutAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemDemoteAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemDesignateWindowAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemExportAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemPasterAfterAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemPromoteAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemSelectLastOutputAction;
import com.qualara.java_client.ui.doc_types.actions.output.ItemWhatIsThisAction;
import com.qualara.java_client.ui.doc_types.actions.output.LeftAlignmentAction;
import com.qualara.java_client.ui.doc_types.actions.output.ModifyOutputAction;
import com.qualara.java_client.ui.doc_types.actions.output.NavigateRowsAction;
import com.qualara.java_client.ui.doc_types.actions.output.OutlineFontAction;
import com.qualara.java_client.ui.doc_types.actions.output.OutlinePromoteDemoteAction;
import com.qualara.java_client.ui.doc_types.actions.output.OutlineSizeAction;
import com.qualara.java_client.ui.doc_types.actions.output.PageAttributesAction;
import com.qualara.java_client.ui.doc_types.actions.output.PageSetupAction;
import com.qualara.java_client.ui.doc_types.actions.output.PasteAfterAction;
import com.qualara.java_client.ui.doc_types.actions.output.PasteSpecialAction;
import com.qualara.java_client.ui.doc_types.actions.output.RightAlignmentAction;
import com.qualara.java_client.ui.doc_types.actions.output.SaveAsWReportAction;
import com.qualara.java_client.ui.doc_types.actions.output.SaveWithPasswordAction;
import com.qualara.java_client.ui.doc_types.actions.output.SelectLastOutputAction;
import com.qualara.java_client.ui.doc_types.actions.output.SelectSpssTreeNodesAction;
import com.qualara.java_client.ui.doc_types.actions.output.SendMailAction;
import com.qualara.java_client.ui.doc_types.actions.output.SetOutputPageBreakAction;
import com.qualara.java_client.ui.doc_types.actions.output.SetRowsDisplayAction;
import com.qualara.java_client.ui.doc_types.actions.output.ShowHideAction;
import com.qualara.java_client.ui.doc_types.actions.syntax.RunAllAction;
import com.qualara.java_client.ui.doc_types.actions.syntax.RunContinue;
import com.qualara.java_client.ui.doc_types.actions.syntax.RunCurrentAction;
import com.qualara.java_client.ui.doc_types.actions.syntax.RunSelectionAction;
import com.qualara.java_client.ui.doc_types.actions.syntax.RunStepFromCurrent;
import com.qualara.java_client.ui.doc_types.actions.syntax.RunStepFromStart;
import com.qualara.java_client.ui.doc_types.actions.syntax.RunToEndAction;
import com.qualara.java_client.ui.resources.ResUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Only one catalog exists per process, because the constructor is private and getActionCatalog is
 * the only place that calls it. All mutable state lives in two instance fields: the id-to-action
 * map, and the lazily built mnemonic list. Both are filled once and then kept for the life of the
 * process unless registerAction, unRegisterAction or reregisterSpssActions change the map. The map
 * itself is shared by reference with callers of getActionKeys, so its contents can also change
 * through that view.
 */
public class ActionCatalog implements IActionConstants {
    /**
     * Holds the single catalog. It stays null until the first getActionCatalog call and is never
     * reset afterwards, so that first call pays the full cost of building every built-in action.
     */
    private static ActionCatalog sInstance = null;
    /**
     * Maps each action id to the one action object currently stored for it. Because HashMap.put
     * replaces an existing value, at most one action per id is reachable, and a later registration
     * for the same id silently drops the earlier object. The field is assigned in the constructor
     * before any action is added and is never reassigned in this class, so the null checks in the
     * methods below always pass once construction has finished.
     */
    private HashMap<String, SpssAction> mSpssActionsMap = null;

    /**
     * Returns the process-wide catalog, creating it on the first call. Creation runs the
     * constructor, which constructs and registers every built-in action, so the first call can be
     * noticeably slower than later ones. Every later call skips the creation and hands back the
     * same object, so state changed through one caller (registered or removed actions) is seen by
     * all others.
     */
    public static ActionCatalog getActionCatalog() {
        // Null only before the first call; after that the test always fails and no second catalog
        // is built.
        if (sInstance == null) {
            sInstance = new ActionCatalog();
        }
        // The same object is returned on every call after the first, so callers may keep the
        // reference rather than asking again.
        return sInstance;
    }

    /**
     * register an SpssAction with this catalog of actions.
     * 
     * @param spssDialogAction
     *            The dialog action
     */
    public void registerAction(CommandAction spssDialogAction) {
        // Stores the action under the id it reports through getActionId, replacing any action
        // already stored under that id. For example, registering two different actions that both
        // report "edit_copy" leaves only the second one in the catalog. The action is stored as an
        // SpssAction value, which the map type allows only because CommandAction is a subtype of
        // SpssAction. The method never throws to its caller: null input and exceptions are
        // reported and swallowed below, and the catalog stays unchanged in those cases.
        try {
            // A null argument skips the put and reaches the else branch further down, so nothing
            // is added.
            if (spssDialogAction != null) {
                // The map is created in the constructor before any registration runs, so this test
                // passes for every call made after construction.
                if (mSpssActionsMap != null) {
                    // The key is read from the action itself, not passed in by the caller. If
                    // getActionId returned null, the action would be stored under the null key,
                    // which HashMap accepts, and getSpssAction(null) would then return it.
                    mSpssActionsMap.put(spssDialogAction.getActionId(),
                            spssDialogAction);
                } else {
                    // assert false throws AssertionError only when the JVM runs with assertions
                    // enabled; otherwise the statement does nothing. In both modes the call then
                    // returns normally without changing the catalog, because the AssertionError
                    // catch below swallows the error.
                    assert false;
                }
            } else {
                // Reached for a null action. With assertions enabled the AssertionError is caught
                // below and only its stack trace is printed; with assertions disabled nothing at
                // all is reported.
                assert false;
            }

        } catch (Exception ex) {
            // Any exception thrown by getActionId or by the put lands here. The stack trace goes
            // to standard error for developers, and a user-facing message is sent through
            // ErrorDispatcher. Nothing is rethrown, so callers cannot tell from the return whether
            // the registration succeeded.
            ex.printStackTrace();
            // The message text comes from a resource key, so its wording can change or be
            // localized without touching this code. The NON-NLS marker tells
            // string-externalization tooling to leave the key literal as it is.
            String err = ResUtil.getString("ERR_ACTION_CREATE_ERROR"); //$NON-NLS-1$
            // The second argument names this method as the source of the error, which is the only
            // context the dispatcher receives; the exception itself is not passed on.
            ErrorDispatcher.getErrorDispatcher().dispatchError(err,
                    "ActionCatalog.registerAction()"); //$NON-NLS-1$
        } catch (AssertionError ex) {
            // AssertionError is an Error, not an Exception, so the catch above does not take it.
            // This separate catch handles the two assert statements, and any other AssertionError
            // raised inside the try, by printing the trace and returning normally.
            ex.printStackTrace();
        }
    }

    /**
     * Removes the entry stored under the given action's id. The match is by id, not by object
     * identity: if a different action reporting the same id replaced this one through
     * registerAction, that other action is removed instead, and the catalog is left with no action
     * for the id. A null argument, or an id with no entry, leaves the map unchanged and raises
     * nothing.
     */
    public void unRegisterAction(SpssAction spssDialogAction) {
        // A null action is ignored without any report, unlike registerAction, which asserts on
        // null.
        if (spssDialogAction != null) {
            if (mSpssActionsMap != null) {
                // Example: if action a and later action b both report "x" and both were
                // registered, unRegisterAction(a) removes b, because b is what the map holds under
                // "x".
                mSpssActionsMap.remove(spssDialogAction.getActionId());
            }
        }
    }

    /**
     * Returns the action stored under actionId, or null when there is none. The lookup uses String
     * equals through HashMap, so the id must match exactly, case included: "edit_copy" finds an
     * entry where "Edit_Copy" does not. A null id also returns null unless an action was ever
     * stored under the null key. Callers must therefore handle null for unknown ids.
     */
    public SpssAction getSpssAction(String actionId) {
        // Starting at null makes both the absent-map case and the missing-key case return null
        // through the same path.
        SpssAction spssDialogAction = null;

        if (mSpssActionsMap != null) {
            // HashMap.get returns null for an id with no entry, so this one call covers both found
            // and not-found ids.
            spssDialogAction = mSpssActionsMap.get(actionId);
        }
        // The returned object is the one held in the catalog, so changes a caller makes to it are
        // seen by every other user of that id.
        return spssDialogAction;
    }
    
    /**
     * Cache filled by getMneumonicActions on its first call and returned as the same list on every
     * later call. Nothing in this class clears it, including reregisterSpssActions, so once built
     * it keeps pointing at the objects that were in the map at that moment even if those ids are
     * later re-registered with new objects.
     */
    ArrayList<SpssAction> mMneumonicActions = null;
    /**
     * Runs the full built-in registration again on the existing map. It constructs fresh action
     * objects and puts each under its id, replacing the built-in entries and any
     * runtime-registered action that shares one of those ids, while entries with other ids stay.
     * The map is not cleared first, so built-ins that the new run does not produce also stay. For
     * example, the Per* actions registered by an on-premises run remain if the second run takes
     * the other branch.
     */
    public void reregisterSpssActions() {
    	// VersionInfo.IsApplicationOnPrem is asked again inside this call, so the menu array used
    	// follows its answer at the time of this call, not the answer from construction.
    	registerSpssActions();
    }

    /**
     * Reports whether id is one of a fixed set of ids, comparing each with String.equals, so the
     * match is exact and case-sensitive. It is static, so it can be called without creating the
     * catalog. A null id throws NullPointerException at the first comparison, because equals is
     * called on id itself. Being in this set has no effect on registration here:
     * registerSpssActions does not consult this method, and many of the listed ids are keys in its
     * tables.
     */
    public static boolean isNonMenuAction(String id)
    {
    	// The comparisons run in order and stop at the first match, since || short-circuits, so an
    	// id near the top returns sooner and an id outside the set is compared with every entry.
    	// Worked example: "graphs_legacy_dialogs_pie_summary_sep_vars" returns true, while the
    	// gating id "graphs_legacy_dialogs_pie" returns false. "graphs_legacy_dialogs_three_d_bar"
    	// returns true even though it is also a key in the gating table. Adding an id here
    	// requires one more equals clause.
    	if(
				id.equals("mult_corres_analysis") ||
				id.equals("cat_principle_components") ||
				id.equals("nonlinear_canon_corr") ||
				id.equals("proxscal_across_cols") ||
				id.equals("proxscal_single_col") ||
				id.equals("proxscal_one_per_col") ||
				id.equals("proxscal_from_data") ||
				id.equals("exact_tests") ||
				id.equals("graphs_legacy_dialogs_pie_summary_groups_cases") ||
				id.equals("graphs_legacy_dialogs_pie_summary_sep_vars") ||
				id.equals("graphs_legacy_dialogs_pie_value_individual_cases") ||
				id.equals("graphs_legacy_dialogs_bar_simple_group_of_cases") ||
				id.equals("graphs_legacy_dialogs_bar_simple_separate_variable") ||
				id.equals("graphs_legacy_dialogs_bar_simple_individual_cases") ||
				id.equals("graphs_legacy_dialogs_bar_clustered_group_of_cases") ||
				id.equals("graphs_legacy_dialogs_bar_clustered_separate_variable") ||
				id.equals("graphs_legacy_dialogs_bar_clustered_individual_cases") ||
				id.equals("graphs_legacy_dialogs_bar_stacked_group_of_cases") ||
				id.equals("graphs_legacy_dialogs_bar_stacked_separate_variable") ||
				id.equals("graphs_legacy_dialogs_bar_stacked_individual_cases") ||
				id.equals("graphs_legacy_dialogs_area_simple_group_of_cases") ||
				id.equals("graphs_legacy_dialogs_area_simple_separate_variable") ||
				id.equals("graphs_legacy_dialogs_area_simple_individual_cases") ||
				id.equals("graphs_legacy_dialogs_area_stacked_group_of_cases") ||
				id.equals("graphs_legacy_dialogs_area_stacked_separate_variable") ||
				id.equals("graphs_legacy_dialogs_area_stacked_individual_cases") ||
				id.equals("graphs_legacy_dialogs_line_simple_group_of_cases") ||
				id.equals("graphs_legacy_dialogs_line_simple_separate_variable") ||
				id.equals("graphs_legacy_dialogs_line_simple_individual_cases") ||
				id.equals("graphs_legacy_dialogs_line_multi_group_of_cases") ||
				id.equals("graphs_legacy_dialogs_line_multi_separate_variable") ||
				id.equals("graphs_legacy_dialogs_line_multi_individual_cases") ||
				id.equals("graphs_legacy_dialogs_line_dropline_group_of_cases") ||
				id.equals("graphs_legacy_dialogs_line_dropline_separate_variable") ||
				id.equals("graphs_legacy_dialogs_line_dropline_individual_cases") ||
				id.equals("graphs_legacy_dialogs_simple_boxplot_group_of") ||
				id.equals("graphs_legacy_dialogs_simple_boxplot_separate") ||
				id.equals("graphs_legacy_dialogs_clustered_boxplot_group_of") ||
				id.equals("graphs_legacy_dialogs_clustered_boxplot_separate") ||
				id.equals("data_merge_files_continue_add_vars") ||
				id.equals("data_merge_files_continue_add_cases") ||
				id.equals("data_compare_dataset_continue_gating") ||
				id.equals("analyze_tables_cust_tables_alert") ||
				id.equals("analyze_scale_create_prox_from_data") ||
				id.equals("analyze_scale_one_matr_prox_in_matrices") ||
				id.equals("analyze_scale_one_matr_prox_in_one_col") ||
				id.equals("analyze_scale_mult_matr_prox_in_matrices") ||
				id.equals("analyze_scale_mult_matr_prox_in_cols") ||
				id.equals("analyze_scale_mult_matr_prox_in_one_col") ||
				id.equals("analyze_gen_linear_rep_measures_define") ||
				id.equals("transform_visual_binning_main") ||
				id.equals("analyze_classify_tree_alert") ||
				id.equals("analyze_data_reduction_opt_scaling_cat_principal") ||
				id.equals("analyze_data_reduction_opt_scaling_multi_corres") ||
				id.equals("analyze_data_reduction_opt_scaling_nonlinear_can") ||
				id.equals("analyze_complex_samples_frequency_main") ||
				id.equals("analyze_complex_samples_desc_main") ||
				id.equals("analyze_complex_samples_crosstab_main") ||
				id.equals("analyze_complex_samples_ratios_main") ||
				id.equals("analyze_complex_samples_glm_main") ||
				id.equals("analyze_complex_samples_logit_regr_main") ||
				id.equals("analyze_complex_samples_ordinal_regr_main") ||
				id.equals("analyze_complex_samples_coxreg_main") ||
				id.equals("graphs_legacy_dialogs_error_bar_simple_group_of_cases") ||
				id.equals("graphs_legacy_dialogs_error_bar_simple_separate_variables") ||
				id.equals("graphs_legacy_dialogs_error_bar_clustered_group_of_cases") ||
				id.equals("graphs_legacy_dialogs_error_bar_clustered_separate_variables") ||
				id.equals("analyze_qlty_cont_pareto_simple_group_of_cases") ||
				id.equals("analyze_qlty_cont_pareto_simple_sums_of_separate_var") ||
				id.equals("analyze_qlty_cont_pareto_simple_individual_cases") ||
				id.equals("analyze_qlty_cont_pareto_stacked_group_of_cases") ||
				id.equals("analyze_qlty_cont_pareto_stacked_sums_of_separate_var") ||
				id.equals("analyze_qlty_cont_pareto_stacked_individual_cases") ||
				id.equals("graphs_legacy_dialogs_three_d_bar") ||
				id.equals("graphs_legacy_dialogs_high_low_simple_groups_of_cases") ||
				id.equals("graphs_legacy_dialogs_high_low_simple_seperate_variables") ||
				id.equals("graphs_legacy_dialogs_high_low_simple_values_of_individual_cases") ||
				id.equals("graphs_legacy_dialogs_high_low_simple_range_bar_groups_of_cases") ||
				id.equals("graphs_legacy_dialogs_high_low_simple_range_bar_seperate_variables") ||
				id.equals("graphs_legacy_dialogs_high_low_simple_range_bar_values_of_individual_cases") ||
				id.equals("graphs_legacy_dialogs_high_low_clustered_groups_of_cases") ||
				id.equals("graphs_legacy_dialogs_high_low_clustered_seperate_variables") ||
				id.equals("graphs_legacy_dialogs_high_low_clustered_values_of_individual_cases") ||
				id.equals("graphs_legacy_dialogs_high_low_clustered_range_bar_groups_of_cases") ||
				id.equals("graphs_legacy_dialogs_high_low_clustered_range_bar_seperate_variables") ||
				id.equals("graphs_legacy_dialogs_high_low_clustered_range_bar_values_of_individual_cases") ||
				id.equals("graphs_legacy_dialogs_high_low_difference_area_groups_of_cases") ||
				id.equals("graphs_legacy_dialogs_high_low_difference_area_seperate_variables") ||
				id.equals("graphs_legacy_dialogs_high_low_difference_area_values_of_individual_cases") ||
				id.equals("analyze_qlty_cont_control_xbar_cases_are_units") ||
				id.equals("analyze_qlty_cont_control_xbar_cases_are_subgroups") ||
				id.equals("analyze_qlty_cont_control_individuals_and_moving_range") ||
				id.equals("analyze_qlty_cont_control_pnp_cases_are_units") ||
				id.equals("analyze_qlty_cont_control_pnp_cases_are_subgroups") ||
				id.equals("analyze_qlty_cont_control_cu_cases_are_units") ||
				id.equals("analyze_qlty_cont_control_cu_cases_are_subgroups") ||
				id.equals("graphs_legacy_dialogs_simple_scatter") ||
				id.equals("graphs_legacy_dialogs_overlay_scatter") ||
				id.equals("graphs_legacy_dialogs_matrix_scatter") ||
				id.equals("graphs_legacy_dialogs_3_d_scatter") ||
				id.equals("graphs_legacy_dialogs_simple_dot_scatter") ||
				id.equals("analyze_time_series_alert") ||
				id.equals("graphs_chart_builder_alert")
		)
		{
			// Reached as soon as any single comparison matches.
			return true;
		}
		// Any id not equal to one of the listed strings, including an empty string or a
		// differently cased one, ends here.
		return false;
    }
    
    /**
     * Private so that only getActionCatalog can create the catalog. The map must exist before
     * registerSpssActions runs, because that method writes to it directly without any null check.
     * Swapping the two statements would throw NullPointerException on the first put, and that
     * exception would escape the constructor, leaving sInstance null.
     */
    private ActionCatalog () {
        // 150 is only the initial capacity. The tables and arrays registered next hold more than
        // 150 ids, so the map grows by rehashing during construction. The capacity sets no limit
        // on how many actions the catalog can hold.
        mSpssActionsMap = new HashMap<String, SpssAction>(150);
        // Registration runs inside the constructor, so the catalog is fully populated before
        // getActionCatalog returns it for the first time.
        registerSpssActions();
    }

    /**
     * Fills the map in a fixed order: procedure dialogs, four dialog actions with their own
     * classes, one of the two menu-action arrays, the neural networks placeholder, gating dialogs,
     * then wizards. Every step uses put, so for an id that appears in more than one step, the last
     * step wins. Two collisions are visible in the tables: "analyze_mult_resp_frequency" is first
     * a ProcedureAction and is then replaced by a MultipleResFrequenciesAction, and
     * "analyze_time_series_exploration" comes from the procedure table and is then replaced by a
     * GatingDialogAction. Reordering the steps changes what those ids resolve to.
     */
    private void registerSpssActions(){
       // Each row is {action id, fully qualified dialog class name}. The loop further down uses
       // s[0] as the map key and passes both strings to the action constructor. The class names
       // are plain strings, so the compiler does not check them, and renaming or moving a dialog
       // class needs the matching string changed here. Some ids share one dialog class and still
       // get separate action objects, e.g. "data_define_mult_resp_sets" and
       // "analyze_tables_mult_res_sets" both name DefineMultRespSetsDlg, and both proximity
       // "in_matrices" ids name ProximitiesInMatricesDlg.
       String [][] procedureActions =
       {
           {"data_define_var_property","com.qualara.java_client.ui.dialogs.base.data.define_var_properties.DefVarPropsGatingDialog"},
           {"data_assign_measurelevel","com.qualara.java_client.ui.dialogs.common.AssignMeasureLevelDlg"},
           {"data_define_dates","com.qualara.java_client.ui.dialogs.base.data.define_dates.DefineDatesDlg"},
           {"data_define_mult_resp_sets","com.qualara.java_client.ui.dialogs.base.data.DefineMultRespSetsDlg"},
           {"data_validation_validate_data","com.qualara.java_client.ui.dialogs.validatedata.validate_data.ValidateDataDlg"},
           {"data_validation_load_predefined_rules","com.qualara.java_client.ui.dialogs.validatedata.LoadPredefRulesDlg"},
           {"data_validation_define_rules","com.qualara.java_client.ui.dialogs.validatedata.define_rules.DefineRulesDialog"},
           {"data_identify_dup_cases","com.qualara.java_client.ui.dialogs.base.data.identify_dup_cases.IdentifyDupCasesDlg"},
           {"data_identify_unusual_cases","com.qualara.java_client.ui.dialogs.validatedata.unusual_cases.IdUnusualCasesDlg"},
           {"data_sort_cases","com.qualara.java_client.ui.dialogs.base.data.SortCasesDlg"},
           {"data_sort_variables","com.qualara.java_client.ui.dialogs.documents.data.SortVariableViewDlg"},
           {"data_transpose","com.qualara.java_client.ui.dialogs.base.data.TransposeDlg"},
           {"data_merge_files_continue_add_cases","com.qualara.java_client.ui.dialogs.base.data.merge_files.add_cases.AddCasesDlg"},
           {"data_merge_files_continue_add_vars","com.qualara.java_client.ui.dialogs.base.data.merge_files.add_variables.AddVariablesDlg"},
           {"data_aggregate","com.qualara.java_client.ui.dialogs.base.data.aggregate.AggregateDlg"},
           {"data_ortho_design_generate","com.qualara.java_client.ui.dialogs.conjoint.generate_dlg.GenerateDlg"},
           {"data_ortho_design_display","com.qualara.java_client.ui.dialogs.conjoint.display_dlg.DisplayDlg"},
           {"data_split_file","com.qualara.java_client.ui.dialogs.base.data.SplitFileDlg"},
           {"data_select_cases","com.qualara.java_client.ui.dialogs.base.data.select_cases.SelectCasesDlg"},
           {"data_weight_cases","com.qualara.java_client.ui.dialogs.base.data.WeightCasesDlg"},
           {"data_compare_dataset_continue_gating","com.qualara.java_client.ui.dialogs.base.data.compare_files.CompareDataSetsDlg"},
           {"transform_compute_variable","com.qualara.java_client.ui.dialogs.base.transform.compute.ComputeDlg"},
           {"transform_recode_same_vars","com.qualara.java_client.ui.dialogs.base.transform.recode_into_same_variable.RecodeIntoSameVariablesDlg"},
           {"transform_recode_diff_vars","com.qualara.java_client.ui.dialogs.base.transform.recode_into_diff_variable.RecodeIntoDifferentVariablesDlg"},
           {"transform_visual_binning","com.qualara.java_client.ui.dialogs.base.transform.visual_bander.VisualBanderProcDlg"},
           {"transform_visual_binning_main","com.qualara.java_client.ui.dialogs.base.transform.visual_bander.VisualBanderDlg"},
           {"transform_optimal_binning","com.qualara.java_client.ui.dialogs.base.transform.optimal_binning.OptimalBinningDlg"},
           {"transform_count_values","com.qualara.java_client.ui.dialogs.base.transform.count.CountDlg"},
           {"transform_rank_cases","com.qualara.java_client.ui.dialogs.base.transform.rank_cases.RankCasesDlg"},
           {"transform_automatic_recode","com.qualara.java_client.ui.dialogs.base.transform.auto_recode.AutoRecodeDlg"},
           {"transform_create_time_series","com.qualara.java_client.ui.dialogs.base.transform.TimeSeriesDlg"},
           {"transform_shift_values","com.qualara.java_client.ui.dialogs.base.transform.ShiftValuesDlg"},
           {"transform_replace_missing_values","com.qualara.java_client.ui.dialogs.base.transform.replace_missing_val.ReplaceMissingValuesDlg"},
           {"transform_random_number_generators","com.qualara.java_client.ui.dialogs.base.transform.RandomNumberGeneratorDlg"},
           {"transform_prepare_data_for_modeling_backtransform_score","com.qualara.java_client.ui.dialogs.base.transform.prepare_data_for_modeling.BacktransformScoreDlg"},
           {"analyze_reports_codebook","com.qualara.java_client.ui.dialogs.base.analyze.reports.codebook.CodebookDlg"},
           {"analyze_reports_olap","com.qualara.java_client.ui.dialogs.base.analyze.reports.olap_cubes.OlapCubesDlg"},
           {"analyze_reports_case_summ","com.qualara.java_client.ui.dialogs.base.analyze.reports.case_summaries.CaseSummariesDlg"},
           {"analyze_reports_summ_rows","com.qualara.java_client.ui.dialogs.base.analyze.reports.report_summaries_in_row.ReportSummariesInRowsDlg"},
           {"analyze_reports_summ_cols","com.qualara.java_client.ui.dialogs.base.analyze.reports.report_summaries_in_column.ReportSummariesInColumnsDlg"},
           {"analyze_desc_stat_frequency","com.qualara.java_client.ui.dialogs.base.analyze.desc_stats.frequencies.FrequenciesDlg"},
           {"analyze_desc_stat_descriptive","com.qualara.java_client.ui.dialogs.base.analyze.desc_stats.descriptives.DescriptivesDlg"},
           {"analyze_desc_stat_explore","com.qualara.java_client.ui.dialogs.base.analyze.desc_stats.explore.ExploreDlg"},
           {"analyze_desc_stat_crosstab","com.qualara.java_client.ui.dialogs.base.analyze.desc_stats.crosstabs.CrossTabsDlg"},
           {"analyze_desc_stat_ratio","com.qualara.java_client.ui.dialogs.base.analyze.desc_stats.ratio.RatioDlg"},
           {"analyze_bayesian_one_sample","com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats.OneSampleBayesianStatsDlg"},
           {"analyze_bayesian_one_sample_bi","com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats.OneSampleBiBayesianStatsDlg"},
           {"analyze_bayesian_one_sample_po","com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats.OneSamplePoBayesianStatsDlg"},
           {"analyze_bayesian_related_sample","com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats.RelatedSampleBayesianStatsDlg"},
           {"analyze_bayesian_indept_sample","com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats.IndeptSampleBayesianStatsDlg"},
           {"analyze_bayesian_pearson_corre","com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats.PearsonCorreBayesianStatsDlg"},
           {"analyze_bayesian_univariate_regression","com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats.BULRStatsDlg"},
           {"analyze_bayesian_oneway_anova","com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats.AnovaStatsDlg"},
           {"analyze_bayesian_log_linear","com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats.LogLinearStatsDlg"},
           {"analyze_tables_cust_tables","com.qualara.java_client.ui.dialogs.ctables.CTablesMainDlg"},
           {"analyze_tables_cust_tables_alert","com.qualara.java_client.ui.dialogs.ctables.CTablesAlertDlg"},
           {"analyze_tables_mult_res_sets","com.qualara.java_client.ui.dialogs.base.data.DefineMultRespSetsDlg"},
           {"analyze_comp_means_means","com.qualara.java_client.ui.dialogs.base.analyze.comp_means.means.MeansDlg"},
           {"analyze_comp_means_one_ttest","com.qualara.java_client.ui.dialogs.base.analyze.comp_means.OneSampleTTestDlg"},
           {"analyze_comp_means_indep_ttest","com.qualara.java_client.ui.dialogs.base.analyze.comp_means.ind_samples_ttest.IndSamplesTTestDlg"},
           {"analyze_comp_means_paired_ttest","com.qualara.java_client.ui.dialogs.base.analyze.comp_means.PairedTTestDlg"},
           {"analyze_comp_means_one_anova","com.qualara.java_client.ui.dialogs.base.analyze.comp_means.one_way_annova.OneWayAnova"},
           {"analyze_gen_linear_univariate","com.qualara.java_client.ui.dialogs.adv_stats.UnivariateDlg"},
           {"analyze_gen_linear_multivariate","com.qualara.java_client.ui.dialogs.adv_stats.multivariate.MultivariateDlg"},
           {"analyze_gen_linear_rep_measures","com.qualara.java_client.ui.dialogs.adv_stats.rep_measures.RepeatedMeasuresDefineDlg"},
           {"analyze_gen_linear_rep_measures_define","com.qualara.java_client.ui.dialogs.adv_stats.rep_measures.RepeatedMeasureDlg"},
           {"analyze_gen_linear_var_components","com.qualara.java_client.ui.dialogs.adv_stats.variance_comp.VarianceCompsDlg"},
           {"analyze_generalized_linear_model_glm","com.qualara.java_client.ui.dialogs.base.analyze.generalized_lin_model.GeneralizedLinearModelsDlg"},
           {"analyze_generalized_linear_model_gee","com.qualara.java_client.ui.dialogs.base.analyze.generalized_lin_model.generalized_estm_eqn.GeneralizedEstimatingEquationsDlg"},
           {"analyze_mixed","com.qualara.java_client.ui.dialogs.adv_stats.mixed_models.MixedModelMainDlg"},
           {"analyze_mixed_linear","com.qualara.java_client.ui.dialogs.adv_stats.mixed_models.MixedModelLinearDlg"},
           {"analyze_correlate_bivariate","com.qualara.java_client.ui.dialogs.base.analyze.correlate.bivariate.BivariateDlg"},
           {"analyze_correlate_partial","com.qualara.java_client.ui.dialogs.base.analyze.correlate.partial.PartialDlg"},
           {"analyze_correlate_distances","com.qualara.java_client.ui.dialogs.base.analyze.correlate.distances.DistancesDlg"},
           {"analyze_regression_linear","com.qualara.java_client.ui.dialogs.pro_stats.linear_reg.LinearRegressionDlg"},
           {"analyze_regression_curve_estim","com.qualara.java_client.ui.dialogs.base.analyze.regression.curve_estimation.CurveEstimationDlg"},
           {"analyze_regression_partial_least_squares","com.qualara.java_client.ui.dialogs.base.analyze.regression.partial_least_squares.PartialLeastSquaresDlg"},
           {"analyze_regression_binary_logist","com.qualara.java_client.ui.dialogs.base.analyze.regression.binary_logistic.BinaryLogisticDlg"},
           {"analyze_regression_multi_logist","com.qualara.java_client.ui.dialogs.pro_stats.multinomial_logistic.MultinomialLogisticRegressionDlg"},
           {"analyze_regression_ordinal","com.qualara.java_client.ui.dialogs.base.analyze.regression.ordinal_regression.OrdinalRegressionDlg"},
           {"analyze_regression_probit","com.qualara.java_client.ui.dialogs.pro_stats.probit.ProbitAnalysisDlg"},
           {"analyze_regression_nonlinear","com.qualara.java_client.ui.dialogs.pro_stats.nonlinear_reg.NonlinearRegressionDlg"},
           {"analyze_regression_weight","com.qualara.java_client.ui.dialogs.pro_stats.wt_estimate.WeightEstimationDlg"},
           {"analyze_regression_least_squares","com.qualara.java_client.ui.dialogs.pro_stats.two_st_least_squares.TwoStageLeastSquaresDlg"},
           {"analyze_regression_optimal_scaling","com.qualara.java_client.ui.dialogs.market_research.optimal_scaling.OptimalScalingDlg"},
           {"analyze_loglinear_general","com.qualara.java_client.ui.dialogs.adv_stats.loglinear_general.LoglinearGeneralDlg"},
           {"analyze_loglinear_logit","com.qualara.java_client.ui.dialogs.adv_stats.logit.LogitDlg"},
           {"analyze_loglinear_model_sel","com.qualara.java_client.ui.dialogs.adv_stats.loglinear_model_select.LoglinearModelSelectDlg"},
           {"analyze_neural_networks_multilayer_perceptron","com.qualara.java_client.ui.dialogs.adv_stats.neural_networks.NeuralNetworksMLPModelDlg"},
           {"analyze_neural_networks_radial_basis_function","com.qualara.java_client.ui.dialogs.adv_stats.neural_networks.NeuralNetworksRBFModelDlg"},
           {"analyze_classify_two_cluster","com.qualara.java_client.ui.dialogs.base.analyze.classify.two_step_cluster.TwoStepClusterDlg"},
           {"analyze_classify_k_cluster","com.qualara.java_client.ui.dialogs.base.analyze.classify.kmeans_cluster.KMeansClusterDlg"},
           {"analyze_classify_hier_cluster","com.qualara.java_client.ui.dialogs.base.analyze.classify.hier_cluster.HierarchicalClusterDlg"},
           {"analyze_classify_tree_alert","com.qualara.java_client.ui.dialogs.trees.TreeAlertDlg"},
           {"analyze_classify_tree","com.qualara.java_client.ui.dialogs.trees.TreeDlg"},
           {"analyze_classify_discriminant","com.qualara.java_client.ui.dialogs.base.analyze.classify.discriminant.DiscriminantAnalysisDlg"},
           {"analyze_classify_nearest_neighbor","com.qualara.java_client.ui.dialogs.base.analyze.classify.nearest_neighbor.NearestNeighborAnalysisDlg"},
           {"analyze_data_reduction_factor","com.qualara.java_client.ui.dialogs.base.analyze.data_reduction.factor.FactorDlg"},
           {"analyze_data_reduction_corr_analysis","com.qualara.java_client.ui.dialogs.market_research.correspond_analysis.CorrespondenceAnalysisDlg"},
           {"analyze_data_reduction_opt_scaling_multi_corres","com.qualara.java_client.ui.dialogs.market_research.multi_correspond_analysis_opt_scaling.mca.MultiCorresAnalysisDlg"},
           {"analyze_data_reduction_opt_scaling_cat_principal","com.qualara.java_client.ui.dialogs.market_research.multi_correspond_analysis_opt_scaling.catpca.CatPrincipalComponentsDlg"},
           {"analyze_data_reduction_opt_scaling_nonlinear_can","com.qualara.java_client.ui.dialogs.market_research.multi_correspond_analysis_opt_scaling.overals.NonlinearCanonicalDlg"},
           {"analyze_scale_rel_analysis","com.qualara.java_client.ui.dialogs.base.analyze.scale.reliability_analysis.ReliabilityAnalysisDlg"},
           {"analyze_scale_mult_unfolding","com.qualara.java_client.ui.dialogs.market_research.prefscal.MultidimensionalUnfoldDlg"},
           {"analyze_scale_create_prox_from_data","com.qualara.java_client.ui.dialogs.market_research.proxscal.ProximitiesCreateFromDataDlg"},
           {"analyze_scale_one_matr_prox_in_matrices","com.qualara.java_client.ui.dialogs.market_research.proxscal.ProximitiesInMatricesDlg"},
           {"analyze_scale_one_matr_prox_in_one_col","com.qualara.java_client.ui.dialogs.market_research.proxscal.ProximitiesInOneColumnDlg"},
           {"analyze_scale_mult_matr_prox_in_matrices","com.qualara.java_client.ui.dialogs.market_research.proxscal.ProximitiesInMatricesDlg"},
           {"analyze_scale_mult_matr_prox_in_cols","com.qualara.java_client.ui.dialogs.market_research.proxscal.ProximitiesInColumnsDlg"},
           {"analyze_scale_mult_matr_prox_in_one_col","com.qualara.java_client.ui.dialogs.market_research.proxscal.ProximitiesInOneColumnDlg"},
           {"analyze_scale_mult_alscal","com.qualara.java_client.ui.dialogs.base.analyze.scale.alscal.MultidimensionalScalingDlg"},
           {"analyze_nonparam_tests_chi_square","com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests.ChiSquareDlg"},
           {"analyze_nonparam_tests_binomial","com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests.BinomialDlg"},
           {"analyze_nonparam_tests_runs","com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests.RunsDlg"},
           {"analyze_nonparam_tests_1_ks","com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests.OneSampleKSDlg"},
           {"analyze_nonparam_tests_2_indep","com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests.two_independent_samples.TwoIndependentSampleDlg"},
           {"analyze_nonparam_tests_k_indep","com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests.KIndependentSampleDlg"},
           {"analyze_nonparam_tests_2_relat","com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests.TwoRelatedSamplesDlg"},
           {"analyze_nonparam_tests_k_relat","com.qualara.java_client.ui.dialogs.base.analyze.nonparametric_tests.k_related_samples.KRelatedSampleDlg"},
           {"analyze_time_series_alert","com.qualara.java_client.ui.dialogs.base.analyze.time_series.TimeSeriesDefineDatesAlertDlg"},
           {"analyze_time_series_create_models","com.qualara.java_client.ui.dialogs.base.analyze.time_series.create_models.CreateModelsMainDlg"},
           {"analyze_time_series_apply_models","com.qualara.java_client.ui.dialogs.base.analyze.time_series.apply_models.ApplyModelsDlg"},
           {"analyze_time_series_autocorrelatios","com.qualara.java_client.ui.dialogs.base.analyze.time_series.auto_correlation.AutoCorrelationDlg"},
           {"analyze_time_series_cross_correlations","com.qualara.java_client.ui.dialogs.base.analyze.time_series.cross_correlation.CrossCorrelationDlg"},
           {"analyze_time_series_spectral","com.qualara.java_client.ui.dialogs.base.analyze.time_series.spectral_analysis.SpectralDlg"},
           {"analyze_time_series_seasonal_decomp","com.qualara.java_client.ui.dialogs.base.analyze.time_series.seasonal_decomp.SeasonalDecompDlg"},
           {"analyze_survival_life_tables","com.qualara.java_client.ui.dialogs.base.analyze.survival.life_tables.LifeTablesDlg"},
           {"analyze_survival_kaplan_meier","com.qualara.java_client.ui.dialogs.adv_stats.kaplan_meier.KaplanMeierDlg"},
           {"analyze_survival_cox_reg","com.qualara.java_client.ui.dialogs.adv_stats.cox_regression.CoxRegressionDlg"},
           {"analyze_survival_cox_time_cov","com.qualara.java_client.ui.dialogs.adv_stats.cox_reg_w_time_dep.CoxRegTimeDepCovariatesDlg"},
           {"analyze_survival_cox_reg_time_cov","com.qualara.java_client.ui.dialogs.adv_stats.cox_reg_w_time_dep.CoxRegressionDlgTimeDep"},
           {"analyze_mult_resp_def_sets","com.qualara.java_client.ui.dialogs.base.analyze.multiple_res.MultiResDefineSetsDlg"},
           {"analyze_mult_resp_frequency","com.qualara.java_client.ui.dialogs.base.analyze.multiple_res.MRFrequenciesDlg"},
           {"analyze_missing_val","com.qualara.java_client.ui.dialogs.missing_values.missingvalue_analysis.MissingValueAnalysisDlg"},
           {"analyze_multiple_imputation_analyze_patterns","com.qualara.java_client.ui.dialogs.multiple_imputation.analyze_patterns.AnalyzePatternsDlg"},
           {"analyze_multiple_imputation_impute_missing_data","com.qualara.java_client.ui.dialogs.multiple_imputation.impute_missing_data.ImputeMissingDataDlg"},
           {"analyze_complex_samples_frequency","com.qualara.java_client.ui.dialogs.complex_samples.frequencies.ComplexSamplesPlanFreqDlg"},
           {"analyze_complex_samples_desc","com.qualara.java_client.ui.dialogs.complex_samples.descriptive.ComplexSamplesPlanDescDlg"},
           {"analyze_complex_samples_crosstabs","com.qualara.java_client.ui.dialogs.complex_samples.crosstabs.ComplexSamplesPlanCrosstabsDlg"},
           {"analyze_complex_samples_ratios","com.qualara.java_client.ui.dialogs.complex_samples.ratios.ComplexSamplesPlanRatioDlg"},
           {"analyze_complex_samples_gen_linear","com.qualara.java_client.ui.dialogs.complex_samples.gen_lin_model.ComplexSamplesPlanGLMDlg"},
           {"analyze_complex_samples_logit_regr","com.qualara.java_client.ui.dialogs.complex_samples.logistic_regression.ComplexSamplesPlanLogisticRegressionDlg"},
           {"analyze_complex_samples_frequency_main","com.qualara.java_client.ui.dialogs.complex_samples.frequencies.FrequenciesDlg"},
           {"analyze_complex_samples_desc_main","com.qualara.java_client.ui.dialogs.complex_samples.descriptive.DescriptivesDlg"},
           {"analyze_complex_samples_crosstab_main","com.qualara.java_client.ui.dialogs.complex_samples.crosstabs.CrosstabsDlg"},
           {"analyze_complex_samples_ratios_main","com.qualara.java_client.ui.dialogs.complex_samples.ratios.CompSamplesRatiosDlg"},
           {"analyze_complex_samples_glm_main","com.qualara.java_client.ui.dialogs.complex_samples.gen_lin_model.ComplexSamplesGLMDlg"},
           {"analyze_complex_samples_logit_regr_main","com.qualara.java_client.ui.dialogs.complex_samples.logistic_regression.LogisticRegressionDlg"},
           {"analyze_complex_samples_ordinal_regr","com.qualara.java_client.ui.dialogs.complex_samples.ordinal_regression.ComplexSamplesPlanOrdinalRegressionDlg"},
           {"analyze_complex_samples_ordinal_regr_main","com.qualara.java_client.ui.dialogs.complex_samples.ordinal_regression.OrdinalRegressionDlg"},
           {"analyze_complex_samples_coxreg","com.qualara.java_client.ui.dialogs.complex_samples.cox_reg.CSPlanCoxRegDlg"},
           {"analyze_complex_samples_coxreg_main","com.qualara.java_client.ui.dialogs.complex_samples.cox_reg.CSCoxRegressionDlg"},
           {"analyze_desc_stat_p_p","com.qualara.java_client.ui.dialogs.base.analyze.desc_stats.PPPlotsDlg"},
           {"analyze_desc_stat_q_q","com.qualara.java_client.ui.dialogs.base.analyze.desc_stats.QQPlotsDlg"},
           {"analyze_time_series_sequence","com.qualara.java_client.ui.dialogs.base.analyze.time_series.sequence_charts.SequenceDlg"},
           {"analyze_roc_curve","com.qualara.java_client.ui.dialogs.base.analyze.roc_curve.RocCurveDlg"},
           {"analyze_qlty_cont_pareto_simple_group_of_cases","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.pareto_charts.DefineSimpleGroupOfCasesDlg"},
           {"analyze_qlty_cont_pareto_simple_sums_of_separate_var","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.pareto_charts.DefineSimpleSumsOfSeparateVar"},
           {"analyze_qlty_cont_pareto_simple_individual_cases","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.pareto_charts.DefineSimpleIndividualCases"},
           {"analyze_qlty_cont_pareto_stacked_group_of_cases","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.pareto_charts.DefineStackedGroupOfCasesDlg"},
           {"analyze_qlty_cont_pareto_stacked_sums_of_separate_var","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.pareto_charts.DefineStackedSumsOfSeparateVar"},
           {"analyze_qlty_cont_pareto_stacked_individual_cases","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.pareto_charts.DefineStackedIndividualCases"},
           {"analyze_qlty_cont_control_xbar_cases_are_units","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts.XBarCasesUnitsDlg"},
           {"analyze_qlty_cont_control_xbar_cases_are_subgroups","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts.XBarCasesSubgroupsDlg"},
           {"analyze_qlty_cont_control_individuals_and_moving_range","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts.IndividualMovingRangeDlg"},
           {"analyze_qlty_cont_control_pnp_cases_are_units","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts.PnpCasesUnitsDlg"},
           {"analyze_qlty_cont_control_pnp_cases_are_subgroups","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts.PnpCasesAreSubgroupsDlg"},
           {"analyze_qlty_cont_control_cu_cases_are_units","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts.CuCasesAreUnitsDlg"},
           {"analyze_qlty_cont_control_cu_cases_are_subgroups","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts.CuCasesAreSubgroupsDlg"},
           {"analyze_rfm_customer","com.qualara.java_client.ui.dialogs.rfm_analysis.RFMCustomersDialog"},
           {"analyze_rfm_transaction","com.qualara.java_client.ui.dialogs.rfm_analysis.RFMTransactionsDialog"},
           {"utilities_monte_carlo_simulation_dialog","com.qualara.java_client.ui.dialogs.MC.MCSimulationEquationDlg"},
           {"utilities_monte_carlo_simulation_model_dialog","com.qualara.java_client.ui.dialogs.MC.MCSimulationModelDlg"},
           {"utilities_monte_carlo_simulation_create_data_dialog","com.qualara.java_client.ui.dialogs.MC.MCSimulationCreateDataDlg"},
           {"utilities_monte_carlo_simulation_simple_model_dialog","com.qualara.java_client.ui.dialogs.MC.MCSimpleSimulationModelDlg"},
           {"analyze_tcm_forecasting_dialog","com.qualara.java_client.ui.dialogs.TCM.TCMForcastingDlg"},
           {"analyze_tcm_scenarios_dialog","com.qualara.java_client.ui.dialogs.TCM.Scenarios.TCMScenariosDlg"},
           {"graphs_chart_builder","com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.ChartBuilderDlg"},
           {"graphs_graphboard_template_chooser","com.qualara.java_client.ui.dialogs.base.graphs.GraphboardTemplateChooser"},
           {"graphs_chart_builder_alert","com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.ChartBuilderAlertDlg"},
           {"graphs_legacy_dialogs_bar_simple_group_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar.SimpleGroupOfCasesDlg"},
           {"graphs_legacy_dialogs_bar_simple_separate_variable","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar.SimpleSummariesOfSeparateVarsDlg"},
           {"graphs_legacy_dialogs_bar_simple_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar.SimpleValueOfIndividualCasesDlg"},
           {"graphs_legacy_dialogs_bar_clustered_group_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar.ClusteredGroupOfCasesDlg"},
           {"graphs_legacy_dialogs_bar_clustered_separate_variable","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar.ClusteredSummariesOfSeparateVarsDlg"},
           {"graphs_legacy_dialogs_bar_clustered_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar.ClusteredValueOfIndividualCasesDlg"},
           {"graphs_legacy_dialogs_bar_stacked_group_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar.StackedGroupOfCasesDlg"},
           {"graphs_legacy_dialogs_bar_stacked_separate_variable","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar.StackedSummariesOfSeparateVarsDlg"},
           {"graphs_legacy_dialogs_bar_stacked_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar.StackedValueOfIndividualCasesDlg"},
           {"graphs_legacy_dialogs_area_simple_group_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area.SimpleGroupOfCasesDlg"},
           {"graphs_legacy_dialogs_area_simple_separate_variable","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area.SimpleSummariesOfSeparateVarsDlg"},
           {"graphs_legacy_dialogs_area_simple_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area.SimpleValueOfIndividualCasesDlg"},
           {"graphs_legacy_dialogs_area_stacked_group_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area.StackedGroupOfCasesDlg"},
           {"graphs_legacy_dialogs_area_stacked_separate_variable","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area.StackedSummariesOfSeparateVarsDlg"},
           {"graphs_legacy_dialogs_area_stacked_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area.StackedValueOfIndividualCasesDlg"},
           {"graphs_legacy_dialogs_line_simple_group_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line.SimpleGroupOfCasesDlg"},
           {"graphs_legacy_dialogs_line_simple_separate_variable","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line.SimpleSummariesOfSeparateVarsDlg"},
           {"graphs_legacy_dialogs_line_simple_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line.SimpleValueOfIndividualCasesDlg"},
           {"graphs_legacy_dialogs_line_multi_group_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line.MultipleGroupOfCasesDlg"},
           {"graphs_legacy_dialogs_line_multi_separate_variable","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line.MultipleSummariesOfSeparateVarsDlg"},
           {"graphs_legacy_dialogs_line_multi_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line.MultipleValueOfIndividualCasesDlg"},
           {"graphs_legacy_dialogs_line_dropline_group_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line.DropLineGroupOfCasesDlg"},
           {"graphs_legacy_dialogs_line_dropline_separate_variable","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line.DropLineSummariesOfSeparateVarsDlg"},
           {"graphs_legacy_dialogs_line_dropline_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line.DropLineValueOfIndividualCasesDlg"},
           {"graphs_legacy_dialogs_three_d_bar_xaxis_group_zaxis_group","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar.ThreeDBarXgroupZgroupDlg"},
           {"graphs_legacy_dialogs_three_d_bar_xaxis_group_zaxis_variables","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar.ThreeDBarXgroupZvariableDlg"},
           {"graphs_legacy_dialogs_three_d_bar_xaxis_group_zaxis_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar.ThreeDBarXgroupZcasesDlg"},
           {"graphs_legacy_dialogs_three_d_bar_xaxis_variables_zaxis_group","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar.ThreeDBarXvariableZgroupDlg"},
           {"graphs_legacy_dialogs_three_d_bar_xaxis_variables_zaxis_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar.ThreeDBarXvariableZcasesDlg"},
           {"graphs_legacy_dialogs_three_d_bar_xaxis_cases_zaxis_group","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar.ThreeDBarXcasesZgroupDlg"},
           {"graphs_legacy_dialogs_three_d_bar_xaxis_cases_zaxis_variables","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar.ThreeDBarXcasesZvariableDlg"},
           {"graphs_legacy_dialogs_pie_summary_groups_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.pie.PieGroupsCasesDlg"},
           {"graphs_legacy_dialogs_pie_summary_sep_vars","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.pie.PieSeparateVariablesDlg"},
           {"graphs_legacy_dialogs_pie_value_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.pie.PieIndividualCasesDlg"},
           {"graphs_legacy_dialogs_simple_boxplot_group_of","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.boxplot.BoxplotSimpleGroupOfCasesDlg"},
           {"graphs_legacy_dialogs_simple_boxplot_separate","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.boxplot.BoxplotSimpleSeparateVarsDlg"},
           {"graphs_legacy_dialogs_clustered_boxplot_group_of","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.boxplot.BoxplotClusteredGroupOfCasesDlg"},
           {"graphs_legacy_dialogs_clustered_boxplot_separate","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.boxplot.BoxplotClusteredSeparateVarsDlg"},
           {"graphs_legacy_dialogs_error_bar_simple_group_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.errorbar.SimpleGroupOfCasesDlg"},
           {"graphs_legacy_dialogs_error_bar_simple_separate_variables","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.errorbar.SimpleSeparateVariablesDlg"},
           {"graphs_legacy_dialogs_error_bar_clustered_group_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.errorbar.ClusteredGroupOfCasesDlg"},
           {"graphs_legacy_dialogs_error_bar_clustered_separate_variables","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.errorbar.ClusteredSeparateVariablesDlg"},
           {"graphs_legacy_dialogs_popu_pyramid","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.population_pyramid.PopulationPyramidDlg"},
           {"graphs_legacy_dialogs_simple_scatter","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.scatterdot.ScatterPlotSimpleDlg"},
           {"graphs_legacy_dialogs_overlay_scatter","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.scatterdot.ScatterPlotOverlayDlg"},
           {"graphs_legacy_dialogs_matrix_scatter","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.scatterdot.ScatterPlotMatrixDlg"},
           {"graphs_legacy_dialogs_3_d_scatter","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.scatterdot.ScatterPlotThreeDimensionalDlg"},
           {"graphs_legacy_dialogs_simple_dot_scatter","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.scatterdot.ScatterPlotSimpleDotDlg"},
           {"graphs_legacy_dialogs_histogram","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.HistogramDlg"},
           {"graphs_legacy_dialogs_high_low_simple_groups_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.SimpleHLCGroupsOfCasesDlg"},
           {"graphs_legacy_dialogs_high_low_simple_seperate_variables","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.SimpleHLCSeparateVariablesDlg"},
           {"graphs_legacy_dialogs_high_low_simple_values_of_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.SimpleHLCValuesOfIndividualCasesDlg"},
           {"graphs_legacy_dialogs_high_low_simple_range_bar_groups_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.SimpleRBGroupsOfCasesDlg"},
           {"graphs_legacy_dialogs_high_low_simple_range_bar_seperate_variables","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.SimpleRBSeparateVariablesDlg"},
           {"graphs_legacy_dialogs_high_low_simple_range_bar_values_of_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.SimpleRBValuesOfIndividualCasesDlg"},
           {"graphs_legacy_dialogs_high_low_clustered_groups_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.ClusteredHLCGroupsOfCasesDlg"},
           {"graphs_legacy_dialogs_high_low_clustered_seperate_variables","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.ClusteredHLCSeparateVariablesDlg"},
           {"graphs_legacy_dialogs_high_low_clustered_values_of_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.ClusteredHLCValuesOfIndividualCasesDlg"},
           {"graphs_legacy_dialogs_high_low_clustered_range_bar_groups_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.ClusteredRBGroupsOfCasesDlg"},
           {"graphs_legacy_dialogs_high_low_clustered_range_bar_seperate_variables","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.ClusteredRBSeparateVariablesDlg"},
           {"graphs_legacy_dialogs_high_low_clustered_range_bar_values_of_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.ClusteredRBValuesOfIndividualCasesDlg"},
           {"graphs_legacy_dialogs_high_low_difference_area_groups_of_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.DifferenceAreaGroupsOfCasesDlg"},
           {"graphs_legacy_dialogs_high_low_difference_area_seperate_variables","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.DifferenceAreaSeparateVariablesDlg"},
           {"graphs_legacy_dialogs_high_low_difference_area_values_of_individual_cases","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.DifferenceAreaValuesOfIndividualCasesDlg"},
           {"utilities_oms_control_panel","com.qualara.java_client.ui.dialogs.base.utilities.oms_control.OmsCtrlPanelDlg"},
           {"utilities_data_file_comments","com.qualara.java_client.ui.dialogs.base.utilities.DataFileCommentsDlg"},
           {"utilities_define_variable_sets","com.qualara.java_client.ui.dialogs.base.utilities.define_sets.DefineSetsDlg"},
           {"utilities_use_variable_sets","com.qualara.java_client.ui.dialogs.base.utilities.UseVarSetsDlg"},
           {"utilities_variables","com.qualara.java_client.ui.dialogs.base.utilities.VariablesDlg"},
           {"analyze_temporal_causal_modeling_model","com.qualara.java_client.ui.dialogs.TCM.TemporalCausalModeling"},
           {"analyze_time_series_exploration","com.qualara.java_client.ui.dialogs.TCM.TimeSeriesExplorationDlg"},
       };

       // Same row layout as the procedure table, but each row becomes a GatingDialogAction. This
       // table is registered after the procedure actions and the menu arrays, so its rows replace
       // any earlier entry with the same key. "analyze_time_series_exploration" is one such key:
       // its final entry uses TSEModelGatingDlg rather than the TimeSeriesExplorationDlg named in
       // the procedure table.
       String [][] gatingActions =
       {
           {"data_merge_files_add_vars","com.qualara.java_client.ui.dialogs.base.data.merge_files.add_variables.AddVariablesGating"},
           {"data_merge_files_add_cases","com.qualara.java_client.ui.dialogs.base.data.merge_files.add_cases.AddCasesGating"},
           {"data_compare_dataset","com.qualara.java_client.ui.dialogs.base.data.compare_files.CompareDatasetsGating"},
           {"analyze_data_reduction_opt_scaling","com.qualara.java_client.ui.dialogs.market_research.multi_correspond_analysis_opt_scaling.OptimalScalingGatingDlg"},
           {"analyze_scale_mult_proxscal","com.qualara.java_client.ui.dialogs.market_research.proxscal.ProxscalDlg"},
           {"analyze_qlty_cont__pareto","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.pareto_charts.ParetoChartsDlg"},
           {"analyze_qlty_cont_process_capability","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.improved_control_charts.ProcessCapabilityDlg"},
           {"analyze_qlty_cont_control","com.qualara.java_client.ui.dialogs.base.analyze.quality_control.control_charts.ControlChartsDlg"},
           {"graphs_legacy_dialogs_bar","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.bar.BarDlg"},
           {"graphs_legacy_dialogs_pie","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.pie.PieDlg"},
           {"graphs_legacy_dialogs_error_bar","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.errorbar.ErrorBarDlg"},
           {"graphs_legacy_dialogs_three_d_bar","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.three_d_bar.ThreeDBarDlg"},
           {"graphs_legacy_dialogs_line","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.line.LineDlg"},
           {"graphs_legacy_dialogs_area","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.area.AreaDlg"},
           {"graphs_legacy_dialogs_boxplot","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.boxplot.BoxplotDlg"},
           {"graphs_legacy_dialogs_high_low","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.high_low.HighLowDlg"},
           {"graphs_legacy_dialogs_scatter","com.qualara.java_client.ui.dialogs.base.graphs.legacy_dialogs.scatterdot.ScatterDotDlg"},
           {"application_direct_marketing","com.qualara.java_client.ui.dialogs.direct_marketing.DirectMarketingGatingDialog"},
           {"application_direct_marketing_rfm_data_format","com.qualara.java_client.ui.dialogs.direct_marketing.RFMGatingDialog"},
           {"analyze_simulation_gating_dialog","com.qualara.java_client.ui.dialogs.MC.SimulationGatingDlg"},
           {"analyze_tcm_model_gating_dialog","com.qualara.java_client.ui.dialogs.TCM.TCMModelGatingDlg"},
           {"analyze_ts_apply_gating_dialog","com.qualara.java_client.ui.dialogs.TCM.TCMForcastingGatingDlg"},
           {"analyze_time_series_exploration","com.qualara.java_client.ui.dialogs.TCM.TSEModelGatingDlg"},
       };

       // Same row layout again. The last loop turns "data_restructure" into a
       // RestructureDataWizAction and each other row into a WizardAction, both built from the
       // row's id and dialog class name.
       String [][] wizardActions =
       {
           {"transform_date_time_wizard","com.qualara.java_client.ui.dialogs.base.transform.date_time_wizard.DateAndTimeWizardDlg"},
           {"data_restructure","com.qualara.java_client.ui.dialogs.base.data.restructure.RestructureDataWizDlg"},
           {"data_copy_data_property","com.qualara.java_client.ui.dialogs.base.data.copy_data_properties.CopyDataPropertiesDlg"},
           {"analyze_complex_samples_sel","com.qualara.java_client.ui.dialogs.complex_samples.select_sample.SelectASampleWizardDlg"},
           {"analyze_complex_samples_prepare","com.qualara.java_client.ui.dialogs.complex_samples.prepare_for_analysis.PFAWizardDlg"},
           {"utilities_scoring_wizard","com.qualara.java_client.ui.dialogs.direct_marketing.ScoringWizardDlg"},
           {"analyze_stem_data_preparation","com.qualara.java_client.ui.dialogs.STEM.STEMWizardDlg"},
       };

       // Action objects constructed up front and registered under the ids they report through
       // getActionId, not under any position or key written here. This array is used only when
       // VersionInfo.IsApplicationOnPrem returns true. Both this array and noDashboardMenuItems
       // are built on every registration run, before the branch that picks one, so each
       // constructor in both arrays runs even though only one array's objects end up in the map.
       // Constructors that read state on creation therefore run for both arrays.
       SpssAction [] fullMenuItems =
       {
               new CloseAction(),
               new SaveAction(),
               new SaveAsAction(),
               new SaveAsWReportAction(),
               new MarkReadOnlyAction(),
               new RevertToSavedAction(),
               new RenameDatasetAction(),
               new WorkingFileInfoAction(),
               new CacheDataAction(),
               new PrintPreviewAction(),
               new PrintAction(),
               new StatusBarAction(),
               new LookAndFeelAction(),
               new NewDataAction(),
               new NewSyntaxAction(),
               new NewOutputAction(),
               new NewScriptAction(),
               new NewScriptAction("file_new_script_python2"),
               new NewScriptAction("file_new_script_python3"),
               new NewScriptAction("file_new_script_basic"),
               new OpenDataAction(),
               new OpenSyntaxAction(),
               new OpenOutputAction(),
               new OpenScriptAction(),
               new OpenSmartReaderAction(),
               new NewQueryAction(),
               new EditQueryAction(),
               new RunQueryAction(),
               new ImportDataAction(
                       "file_import_data_csv_text"),
               new ImportDataAction(
                       "file_import_data_text"),
               new ImportDataAction(
                       "file_import_data_excel"),
               new ImportDataAction(
                       "file_import_data_sas"),
               new ImportDataAction(
                       "file_import_data_stata"),
               new ImportDataAction(
                       "file_import_data_dbase"),
               new ImportDataAction(
                       "file_import_data_lotus"),
               new ImportDataAction(
                       "file_import_data_sylk"),
               new SaveAllDataAction(),
               new ExportDataAction(
                       "file_export_data_csv_text"),
               new ExportDataAction(
                       "file_export_data_tab"),
               new ExportDataAction(
                       "file_export_data_fixed_text"),
               new ExportDataAction(
                       "file_export_data_excel"),
               new ExportDataAction(
                       "file_export_data_sas"),
               new ExportDataAction(
                       "file_export_data_stata"),
               new ExportDataAction(
                       "file_export_data_dbase"),
               new ExportDataAction(
                       "file_export_data_lotus"),
               new ExportDataAction(
                       "file_export_data_sylk"),
               new ExternalFileInfoAction(),
               new PerAction(),
               new PerConnectAction(),
               new PerStoreAction(),
               new PerPublishAction(),
               new PerAddFileAction(),
               new PerRetrieveAction(),
               new PerDownloadAction(),
               new ProductionJobAction(),
               new MapFileWizardAction(),
               new StopProcessorAction(),
               new SwitchServerAction(),
               new ExitAction("file_exit"),
               new WndSplitAction(),
               new UndoAction(),
               new RedoAction(),
               new ExpandCollapseAction("view_expand"),
               new ExpandCollapseAction("view_collapse"),
               new ShowHideAction("view_show_item"),
               new ShowHideAction("view_hide_item"),
               new OutlineSizeAction("view_outline_size_small"),
               new OutlineSizeAction("view_outline_size_medium"),
               new OutlineSizeAction("view_outline_size_large"),
               new OutlineFontAction("view_outline_font"),
               new DialogRecallAction(),
               new EditOptionsAction(),
               new EditSmartReaderOptionsAction(),
               new RunAllAction(),
               new RunSelectionAction(),
               new RunCurrentAction(),
               new RunToEndAction(),
               new RunStepFromStart(),
               new RunStepFromCurrent(),
               new RunContinue(),
               new ColorDlgAction(),
               new ColorDlgAction("edit_color_dlg"),
               new CopyAction("edit_copy"),
               new CopyWithVariableNameAction(),
               new CopyWithVariableNameAction("context_copy_with_variable_name"),
               new CopyWithVariableLabelAction(),
               new CopyWithVariableLabelAction("context_copy_with_variable_label"),
               new PasteAction("edit_paste"),
               new PasteAction("edit_paste_variable_names"),
               new CutAction("edit_cut"),
               new SelectAllAction(),
               new SelectSpssTreeNodesAction("edit_select_all_charts"),
               new SelectSpssTreeNodesAction("edit_select_all_logs"),
               new SelectSpssTreeNodesAction("edit_select_all_notes"),
               new SelectSpssTreeNodesAction("edit_select_all_others"),
               new SelectSpssTreeNodesAction("edit_select_all_page_titles"),
               new SelectSpssTreeNodesAction("edit_select_all_pivot_tables"),
               new SelectSpssTreeNodesAction("edit_select_all_text"),
               new SelectSpssTreeNodesAction("edit_select_all_title"),
               new SelectSpssTreeNodesAction("edit_select_warnings"),
               new SelectSpssTreeNodesAction("edit_select_all_trees"),
               new SelectSpssTreeNodesAction("edit_select_all_models"),
               new SelectSpssTreeNodesAction("edit_select_all_unknowns"),
               new MinimizeWindowsAction(),
               new OmsIdentifierAction(),
               new DeleteAction("edit_clear"),
               new DeleteAction("edit_delete"),
               new FontsAction("view_fonts"),
               new SendMailAction(),
               new SaveWithPasswordAction(),
               new ExportOutputAction(),
               new PageAttributesAction(),
               new PageSetupAction(),
               new CopyAction("context_data_copy"),
               new PasteAction("context_data_paste"),
               new PasteAction("context_data_paste_spec"),
               new CutAction("context_data_cut"),
               new DeleteAction("context_data_clear"),
               new FontsAction("context_grid_font"),
               new VariablesAction("context_var_info"),
               new RunPendingTransAction(),
               new CopyDatasetAction("data_copy_dataset"),
               new MenuEditorAction("view_menu_editor"),
               new GotoDataEditorAction(),
               new SelectLastOutputAction(),
               new OutlinePromoteDemoteAction("edit_outline_promote"),
               new OutlinePromoteDemoteAction("edit_outline_demote"),
               new EditContentAction("edit_content_edit"),
               new EditContentAction("edit_content_activate"),
               new EditContentAction("edit_content_open"),
               new DesignateWindowAction(),
               new CreateEditAutoscriptAction(),
               new AssociateAutoscriptAction(),
               new ToggleViewAction(),
               new GotocaseAction(),
               new GoToVariableAction(),
               new GotoDesignatedViewerAction(),
               new GotoDesignatedSyntaxAction(),
               new GoToImputationAction(),
               new GotoDataEditorAction(),
               new ViewValueLabelsAction(),
               new GridLinesAction(),
               new ShowImputationAction(),
               new CustomizeVariableViewAction(),
               new SortDataAction("context_sort_ascend"),
               new SortDataAction("context_sort_descend"),
               new InsertCasesAction("edit_insert_cases"),
               new InsertVariablesAction("edit_insert_variable"),
               new FindAction(),
               new FindNextAction(),
               new ReplaceAction(),
               new PrepareModelAction(),
               new ListModelAction("transform_prepare_model_list"),
               new SyntaxHelpAction("syntax_help"),
               new HelpAboutAction(),
               new HelpAboutSmartReaderAction(),
               new HelpCheckUpdatesAction(),
               new HelpDiagnoseAction(),
               new HelpDevCentralAction(),
               new HelpProductRegAction(),
               new HelpCommandSyntaxAction(),
               new HelpPythonAction(),
               new HelpRAction(),
               new HelpVBNetAction(),
               new HelpJavaAction(),
               new PasteAfterAction("edit_paste_after"),
               new ItemWhatIsThisAction(),
               new ItemCutAction(),
               new ItemCopyAction(),
               new ItemCopySpecialAction(),
               new ItemPasterAfterAction(),
               new ItemAutoscriptAction(),
               new ItemExportAction(),
               new CloseOutputItemsAction(),
               new ModifyOutputAction(),
               new ItemSelectLastOutputAction(),
               new ItemDesignateWindowAction(),
               new ItemCopyOMSCommandAction(),
               new ItemCopyOMSTableAction(),
               new ItemCopyOMSLabelAction(),
               new ItemPromoteAction(),
               new ItemDemoteAction(),
               new DummyAction("edit_content"),
               new DummyAction("context_output_copy_as"),
               new ItemCopyAsAction("context_output_copy_as_mgo"),
               new ItemCopyAsAction("context_output_copy_as_image"),
               new ItemCopyAsAction("context_output_copy_as_rtf"),
               new ItemCopyAsAction("context_output_copy_as_biff"),
               new ItemCopyAsAction("context_output_copy_as_text"),
               new ItemCopyAsAction("context_output_copy_as_native"),
               new ItemCopyAsAction("context_output_copy_as_emf"),
               new HelpTopicsAction("help_topics"),
               new HelpTechnicalSupportAction("help_technical"),
               new HelpSpssForumsAction("help_spss_forums"),
               new HelpSpssForumsAction("help_spss_support"),
               new HelpDocsInPdfFormatAction(),
               new HelpCompatibilityReportToolAction(),
               new HelpSpssPredCommunityAction(),
               new HelpGiveFeedbackAction(),
               new ToolbarsAction(),
               new NewCustomAttributeAction("data_new_custom_attributes"),
               new LeftAlignmentAction("format_align_left"),
               new CenterAlignmentAction("format_center"),
               new RightAlignmentAction("format_align_right"),
               new CopySpecialAction(),
               new PasteVariablesAction("edit_paste_variables"),
               new PasteSpecialAction(),
               new SetOutputPageBreakAction(),
               new ClearOutputPageBreakAction(),
               new ExportToDBAction(),
               new InsertOutputItemAction("insert_new_heading"),
               new InsertOutputItemAction("insert_new_title"),
               new InsertOutputItemAction("insert_new_text"),
               new InsertOutputItemAction("insert_new_page_title"),
               new InsertOutputItemAction("insert_text_file"),
               new InsertOutputItemAction("insert_image_file"),
               new ShowAllVariablesAction(),
               new OpenDimensionsDataAction(),
               new RunScriptAction(),
               new SpellingAction(),
               new UIBuilderAction(),
               new EnhancedUIBuilderAction(),
               new InstallDlgAction(),
               new AmosAction(),
               new SyntaxErrorPaneAction(),
               new SyntaxNavigationPaneAction(),
               new SyntaxShowLineNumsAction(),
               new SyntaxShowCommandSpansAction(),
               new SyntaxAutoCompleteAction(),
               new SyntaxShowColorCodingAction(),
               new SyntaxShowErrorColoringAction(),
               new SyntaxCommentSelectionAction(),
               new SyntaxInsertBreakPointAction(),
               new SyntaxClearAllBreakPointAction(),
               new SyntaxHonorBreakPointAction(),
               new SyntaxPreviousBookmarkAction(),
               new SyntaxNextBookmarkAction(),
               new SyntaxInsertBookmarkAction(),
               new SyntaxClearAllBookmarksAction(),
               new SyntaxRenameBookmarkAction(),
               new SyntaxAutoIndentAction(),
               new SyntaxIndentAction(),
               new SyntaxOutdentAction(),
               new SyntaxGotoNextErrorAction(),
               new SyntaxGotoPreviousErrorAction(),
               new SyntaxEditItemAction("syntax_edit_join_lines"),
               new SyntaxEditItemAction("syntax_edit_duplicate_lines"),
               new SyntaxEditItemAction("syntax_edit_delete_lines"),
               new SyntaxEditItemAction("syntax_edit_remove_empty_lines"),
               new SyntaxEditItemAction("syntax_edit_toggle_column_edit"),
               new SyntaxEditItemAction("syntax_edit_exit_column_edit"),
               new SyntaxEditItemAction("syntax_edit_move_lines_up"),
               new SyntaxEditItemAction("syntax_edit_move_lines_down"),
               new SyntaxEditItemAction("syntax_edit_trim_leading"),
               new SyntaxEditItemAction("syntax_edit_trim_trailing"),
               new SyntaxEditItemAction("syntax_edit_trim_both"),
               new SyntaxEditItemAction("syntax_edit_shortcuts_dialog"),
               new NavigateRowsAction(),
               new DisplayTableByRowsAction(),
               new SetRowsDisplayAction(),
               new GotoFirstSectionAction(),
               new GotoPreviousSectionAction(),
               new GotoNextSectionAction(),
               new GotoLastSectionAction(),
               new ManageExtensionBundleAction(),
               new CreateExtensionBundleAction(),
               new InstallExtensionBundleAction(),
               new ViewInstalledExtensionBundlesAction(),
               new InstallExtensionBundleFromInternetAction(),
               new MergeModelXMLAction(),
               new ConvertLightTableAction(),
               new ColorCellsAction(),
               new ColorTextAction(),
               new EditInstalledExtensionBundlesAction(),
               new ResetDialogSizesAction(),
               new QuickDescriptivesAction(),
               new WelcomeDialogAction(),
       };
       // Used when VersionInfo.IsApplicationOnPrem returns false. Compared with fullMenuItems it
       // leaves out PerAction, PerConnectAction, PerStoreAction, PerPublishAction,
       // PerAddFileAction, PerRetrieveAction, PerDownloadAction and SwitchServerAction, and it
       // adds ExitAction("file_signout_and_exit"), ExitAction("file_signout_and_quit") and
       // HelpManuallyCheckUpdatesAction ahead of HelpAboutAction. The other entries match those of
       // fullMenuItems in the same order. A new menu action meant for both kinds of install must
       // be added to both arrays, or it will be missing from one of them.
       SpssAction [] noDashboardMenuItems =
       {
               new CloseAction(),
               new SaveAction(),
               new SaveAsAction(),
               new SaveAsWReportAction(),
               new MarkReadOnlyAction(),
               new RevertToSavedAction(),
               new RenameDatasetAction(),
               new WorkingFileInfoAction(),
               new CacheDataAction(),
               new PrintPreviewAction(),
               new PrintAction(),
               new StatusBarAction(),
               new LookAndFeelAction(),
               new NewDataAction(),
               new NewSyntaxAction(),
               new NewOutputAction(),
               new NewScriptAction(),
               new NewScriptAction("file_new_script_python2"),
               new NewScriptAction("file_new_script_python3"),
               new NewScriptAction("file_new_script_basic"),
               new OpenDataAction(),
               new OpenSyntaxAction(),
               new OpenOutputAction(),
               new OpenScriptAction(),
               new OpenSmartReaderAction(),
               new NewQueryAction(),
               new EditQueryAction(),
               new RunQueryAction(),
               new ImportDataAction(
                       "file_import_data_csv_text"),
               new ImportDataAction(
                       "file_import_data_text"),
               new ImportDataAction(
                       "file_import_data_excel"),
               new ImportDataAction(
                       "file_import_data_sas"),
               new ImportDataAction(
                       "file_import_data_stata"),
               new ImportDataAction(
                       "file_import_data_dbase"),
               new ImportDataAction(
                       "file_import_data_lotus"),
               new ImportDataAction(
                       "file_import_data_sylk"),
               new SaveAllDataAction(),
               new ExportDataAction(
                       "file_export_data_csv_text"),
               new ExportDataAction(
                       "file_export_data_tab"),
               new ExportDataAction(
                       "file_export_data_fixed_text"),
               new ExportDataAction(
                       "file_export_data_excel"),
               new ExportDataAction(
                       "file_export_data_sas"),
               new ExportDataAction(
                       "file_export_data_stata"),
               new ExportDataAction(
                       "file_export_data_dbase"),
               new ExportDataAction(
                       "file_export_data_lotus"),
               new ExportDataAction(
                       "file_export_data_sylk"),
               new ExternalFileInfoAction(),
               new ProductionJobAction(),
               new MapFileWizardAction(),
               new StopProcessorAction(),
               new ExitAction("file_exit"),
               new ExitAction("file_signout_and_exit"),
               new ExitAction("file_signout_and_quit"),
               new WndSplitAction(),
               new UndoAction(),
               new RedoAction(),
               new ExpandCollapseAction("view_expand"),
               new ExpandCollapseAction("view_collapse"),
               new ShowHideAction("view_show_item"),
               new ShowHideAction("view_hide_item"),
               new OutlineSizeAction("view_outline_size_small"),
               new OutlineSizeAction("view_outline_size_medium"),
               new OutlineSizeAction("view_outline_size_large"),
               new OutlineFontAction("view_outline_font"),
               new DialogRecallAction(),
               new EditOptionsAction(),
               new EditSmartReaderOptionsAction(),
               new RunAllAction(),
               new RunSelectionAction(),
               new RunCurrentAction(),
               new RunToEndAction(),
               new RunStepFromStart(),
               new RunStepFromCurrent(),
               new RunContinue(),
               new ColorDlgAction(),
               new ColorDlgAction("edit_color_dlg"),
               new CopyAction("edit_copy"),
               new CopyWithVariableNameAction(),
               new CopyWithVariableNameAction("context_copy_with_variable_name"),
               new CopyWithVariableLabelAction(),
               new CopyWithVariableLabelAction("context_copy_with_variable_label"),
               new PasteAction("edit_paste"),
               new PasteAction("edit_paste_variable_names"),
               new CutAction("edit_cut"),
               new SelectAllAction(),
               new SelectSpssTreeNodesAction("edit_select_all_charts"),
               new SelectSpssTreeNodesAction("edit_select_all_logs"),
               new SelectSpssTreeNodesAction("edit_select_all_notes"),
               new SelectSpssTreeNodesAction("edit_select_all_others"),
               new SelectSpssTreeNodesAction("edit_select_all_page_titles"),
               new SelectSpssTreeNodesAction("edit_select_all_pivot_tables"),
               new SelectSpssTreeNodesAction("edit_select_all_text"),
               new SelectSpssTreeNodesAction("edit_select_all_title"),
               new SelectSpssTreeNodesAction("edit_select_warnings"),
               new SelectSpssTreeNodesAction("edit_select_all_trees"),
               new SelectSpssTreeNodesAction("edit_select_all_models"),
               new SelectSpssTreeNodesAction("edit_select_all_unknowns"),
               new MinimizeWindowsAction(),
               new OmsIdentifierAction(),
               new DeleteAction("edit_clear"),
               new DeleteAction("edit_delete"),
               new FontsAction("view_fonts"),
               new SendMailAction(),
               new SaveWithPasswordAction(),
               new ExportOutputAction(),
               new PageAttributesAction(),
               new PageSetupAction(),
               new CopyAction("context_data_copy"),
               new PasteAction("context_data_paste"),
               new PasteAction("context_data_paste_spec"),
               new CutAction("context_data_cut"),
               new DeleteAction("context_data_clear"),
               new FontsAction("context_grid_font"),
               new VariablesAction("context_var_info"),
               new RunPendingTransAction(),
               new CopyDatasetAction("data_copy_dataset"),
               new MenuEditorAction("view_menu_editor"),
               new GotoDataEditorAction(),
               new SelectLastOutputAction(),
               new OutlinePromoteDemoteAction("edit_outline_promote"),
               new OutlinePromoteDemoteAction("edit_outline_demote"),
               new EditContentAction("edit_content_edit"),
               new EditContentAction("edit_content_activate"),
               new EditContentAction("edit_content_open"),
               new DesignateWindowAction(),
               new CreateEditAutoscriptAction(),
               new AssociateAutoscriptAction(),
               new ToggleViewAction(),
               new GotocaseAction(),
               new GoToVariableAction(),
               new GotoDesignatedViewerAction(),
               new GotoDesignatedSyntaxAction(),
               new GoToImputationAction(),
               new GotoDataEditorAction(),
               new ViewValueLabelsAction(),
               new GridLinesAction(),
               new ShowImputationAction(),
               new CustomizeVariableViewAction(),
               new SortDataAction("context_sort_ascend"),
               new SortDataAction("context_sort_descend"),
               new InsertCasesAction("edit_insert_cases"),
               new InsertVariablesAction("edit_insert_variable"),
               new FindAction(),
               new FindNextAction(),
               new ReplaceAction(),
               new PrepareModelAction(),
               new ListModelAction("transform_prepare_model_list"),
               new SyntaxHelpAction("syntax_help"),
               new HelpManuallyCheckUpdatesAction(),
               new HelpAboutAction(),
               new HelpAboutSmartReaderAction(),
               new HelpCheckUpdatesAction(),
               new HelpDiagnoseAction(),
               new HelpDevCentralAction(),
               new HelpProductRegAction(),
               new HelpCommandSyntaxAction(),
               new HelpPythonAction(),
               new HelpRAction(),
               new HelpVBNetAction(),
               new HelpJavaAction(),
               new PasteAfterAction("edit_paste_after"),
               new ItemWhatIsThisAction(),
               new ItemCutAction(),
               new ItemCopyAction(),
               new ItemCopySpecialAction(),
               new ItemPasterAfterAction(),
               new ItemAutoscriptAction(),
               new ItemExportAction(),
               new CloseOutputItemsAction(),
               new ModifyOutputAction(),
               new ItemSelectLastOutputAction(),
               new ItemDesignateWindowAction(),
               new ItemCopyOMSCommandAction(),
               new ItemCopyOMSTableAction(),
               new ItemCopyOMSLabelAction(),
               new ItemPromoteAction(),
               new ItemDemoteAction(),
               new DummyAction("edit_content"),
               new DummyAction("context_output_copy_as"),
               new ItemCopyAsAction("context_output_copy_as_mgo"),
               new ItemCopyAsAction("context_output_copy_as_image"),
               new ItemCopyAsAction("context_output_copy_as_rtf"),
               new ItemCopyAsAction("context_output_copy_as_biff"),
               new ItemCopyAsAction("context_output_copy_as_text"),
               new ItemCopyAsAction("context_output_copy_as_native"),
               new ItemCopyAsAction("context_output_copy_as_emf"),
               new HelpTopicsAction("help_topics"),
               new HelpTechnicalSupportAction("help_technical"),
               new HelpSpssForumsAction("help_spss_forums"),
               new HelpSpssForumsAction("help_spss_support"),
               new HelpDocsInPdfFormatAction(),
               new HelpCompatibilityReportToolAction(),
               new HelpSpssPredCommunityAction(),
               new HelpGiveFeedbackAction(),
               new ToolbarsAction(),
               new NewCustomAttributeAction("data_new_custom_attributes"),
               new LeftAlignmentAction("format_align_left"),
               new CenterAlignmentAction("format_center"),
               new RightAlignmentAction("format_align_right"),
               new CopySpecialAction(),
               new PasteVariablesAction("edit_paste_variables"),
               new PasteSpecialAction(),
               new SetOutputPageBreakAction(),
               new ClearOutputPageBreakAction(),
               new ExportToDBAction(),
               new InsertOutputItemAction("insert_new_heading"),
               new InsertOutputItemAction("insert_new_title"),
               new InsertOutputItemAction("insert_new_text"),
               new InsertOutputItemAction("insert_new_page_title"),
               new InsertOutputItemAction("insert_text_file"),
               new InsertOutputItemAction("insert_image_file"),
               new ShowAllVariablesAction(),
               new OpenDimensionsDataAction(),
               new RunScriptAction(),
               new SpellingAction(),
               new UIBuilderAction(),
               new EnhancedUIBuilderAction(),
               new InstallDlgAction(),
               new AmosAction(),
               new SyntaxErrorPaneAction(),
               new SyntaxNavigationPaneAction(),
               new SyntaxShowLineNumsAction(),
               new SyntaxShowCommandSpansAction(),
               new SyntaxAutoCompleteAction(),
               new SyntaxShowColorCodingAction(),
               new SyntaxShowErrorColoringAction(),
               new SyntaxCommentSelectionAction(),
               new SyntaxInsertBreakPointAction(),
               new SyntaxClearAllBreakPointAction(),
               new SyntaxHonorBreakPointAction(),
               new SyntaxPreviousBookmarkAction(),
               new SyntaxNextBookmarkAction(),
               new SyntaxInsertBookmarkAction(),
               new SyntaxClearAllBookmarksAction(),
               new SyntaxRenameBookmarkAction(),
               new SyntaxAutoIndentAction(),
               new SyntaxIndentAction(),
               new SyntaxOutdentAction(),
               new SyntaxGotoNextErrorAction(),
               new SyntaxGotoPreviousErrorAction(),
               new SyntaxEditItemAction("syntax_edit_join_lines"),
               new SyntaxEditItemAction("syntax_edit_duplicate_lines"),
               new SyntaxEditItemAction("syntax_edit_delete_lines"),
               new SyntaxEditItemAction("syntax_edit_remove_empty_lines"),
               new SyntaxEditItemAction("syntax_edit_toggle_column_edit"),
               new SyntaxEditItemAction("syntax_edit_exit_column_edit"),
               new SyntaxEditItemAction("syntax_edit_move_lines_up"),
               new SyntaxEditItemAction("syntax_edit_move_lines_down"),
               new SyntaxEditItemAction("syntax_edit_trim_leading"),
               new SyntaxEditItemAction("syntax_edit_trim_trailing"),
               new SyntaxEditItemAction("syntax_edit_trim_both"),
               new SyntaxEditItemAction("syntax_edit_shortcuts_dialog"),
               new NavigateRowsAction(),
               new DisplayTableByRowsAction(),
               new SetRowsDisplayAction(),
               new GotoFirstSectionAction(),
               new GotoPreviousSectionAction(),
               new GotoNextSectionAction(),
               new GotoLastSectionAction(),
               new ManageExtensionBundleAction(),
               new CreateExtensionBundleAction(),
               new InstallExtensionBundleAction(),
               new ViewInstalledExtensionBundlesAction(),
               new InstallExtensionBundleFromInternetAction(),
               new MergeModelXMLAction(),
               new ConvertLightTableAction(),
               new ColorCellsAction(),
               new ColorTextAction(),
               new EditInstalledExtensionBundlesAction(),
               new ResetDialogSizesAction(),
               new QuickDescriptivesAction(),
               new WelcomeDialogAction(),
       };
       // Registers one action per procedure row, choosing the action class by id. Only the eight
       // exact ids tested below become ComplexSamplesAction. Every other row becomes a
       // ProcedureAction, including the "_main" variants, because equals compares the whole
       // string. Example: {"analyze_complex_samples_desc", ...ComplexSamplesPlanDescDlg} becomes a
       // ComplexSamplesAction, while {"analyze_complex_samples_desc_main", ...DescriptivesDlg}
       // becomes a ProcedureAction.
       for (String [] s : procedureActions) {
    	   // The ids tested here must stay in step with the procedure table. An id renamed there
    	   // but not here raises no error; it just falls through to ProcedureAction and loses the
    	   // complex-samples handling.
    	   if (
    			   s[0].equals("analyze_complex_samples_frequency") ||
    			   s[0].equals("analyze_complex_samples_desc") ||
    			   s[0].equals("analyze_complex_samples_crosstabs") ||
    			   s[0].equals("analyze_complex_samples_ratios") ||
    			   s[0].equals("analyze_complex_samples_gen_linear") ||
    			   s[0].equals("analyze_complex_samples_logit_regr") ||
    			   s[0].equals("analyze_complex_samples_ordinal_regr") ||
    			   s[0].equals("analyze_complex_samples_coxreg") )
    		   mSpssActionsMap.put(s[0],new ComplexSamplesAction(s[0],s[1]));
    	   else
    		   mSpssActionsMap.put(s[0],new ProcedureAction(s[0],s[1]));
       }

       	// These four actions need their own classes, so they are put directly rather than through
       	// a table. Like the table rows, each key is written out here and repeated as the first
       	// constructor argument, unlike the menu loops below, which take the key from getActionId.
       	// They are put after the procedure loop, so they replace any entry that loop made under
       	// the same key.
       	mSpssActionsMap.put("transform_prepare_model_load",new LoadModelAction("transform_prepare_model_load",
				"com.qualara.java_client.ui.dialogs.base.transform.PrepareModelLoadModelDlg"));
       	
       	// The procedure table already stored a ProcedureAction under this id for the same
       	// MRFrequenciesDlg class; this put replaces it with a MultipleResFrequenciesAction, which
       	// is the object lookups return from here on.
       	mSpssActionsMap.put("analyze_mult_resp_frequency",new MultipleResFrequenciesAction("analyze_mult_resp_frequency",
				"com.qualara.java_client.ui.dialogs.base.analyze.multiple_res.MRFrequenciesDlg"));
       	
       	// No procedure row uses this id, so this put adds a new entry rather than replacing one.
       	mSpssActionsMap.put("analyze_mult_resp_crosstabs",new MultipleResCrosstabsAction("analyze_mult_resp_crosstabs",
				"com.qualara.java_client.ui.dialogs.base.analyze.multiple_res.crosstabs.MultiResCrossTabsDlg"));
       	
       	// Registered in both install modes, since it sits before the branch on
       	// IsApplicationOnPrem.
       	mSpssActionsMap.put("file_export_to_dimensions",new ExportToDimensionAction("file_export_to_dimensions",
				"com.qualara.java_client.ui.dialogs.base.file.ExportToDimensionDlg"));

       // Chooses which menu array reaches the map. The menu actions are put after the procedure
       // and special-dialog entries, so a menu action reporting one of those ids would replace it,
       // while the later gating and wizard puts can still replace a menu action. The answer is
       // read each time registration runs, including through reregisterSpssActions.
       if (VersionInfo.IsApplicationOnPrem()) {
    	   // full set
           for (SpssAction spssAction : fullMenuItems) {
               // Each object goes under its own reported id. Array order matters only when two
               // objects report the same id, in which case the later one in the array is the one
               // kept.
               mSpssActionsMap.put(spssAction.getActionId(), spssAction);
           }
       } else {
    	   // set with the sign-out exit actions
           for (SpssAction spssAction : noDashboardMenuItems) {
               // Same keying as the branch above. The two sign-out ExitAction entries and
               // HelpManuallyCheckUpdatesAction reach the map only through this branch, and the
               // Per* and SwitchServerAction objects only through the other.
               mSpssActionsMap.put(
                       spssAction.getActionId(), spssAction);
           }
       }
       
       // dummy action for the neural networks menu entry
       mSpssActionsMap.put("analyze_neural_networks", new DummyAction("analyze_neural_networks"));

       // Gating rows are put after the menu actions and the neural networks placeholder, so a
       // gating id replaces any earlier entry under the same key, including the procedure entry
       // for "analyze_time_series_exploration".
       for (String [] s : gatingActions) {
            // The key is the row's id string, and the same string is passed to the action along
            // with the gating dialog's class name.
            mSpssActionsMap.put(s[0],new GatingDialogAction(s[0],s[1]));
       }
       
       // Last registration step, so wizard ids replace anything put under the same key earlier. No
       // wizard id appears in the other tables shown.
       for (String [] s : wizardActions) {
    	   // Only "data_restructure" gets the specialised RestructureDataWizAction. The literal
    	   // key used in the put equals s[0] on this branch, so the entry lands under the row's id
    	   // either way.
    	   if (s[0].equals("data_restructure"))
    		   mSpssActionsMap.put("data_restructure", new RestructureDataWizAction("data_restructure",s[1]));
    	   else
    		   mSpssActionsMap.put(s[0], new WizardAction(s[0],s[1]));
       }
   }
    /**
     * Returns the map's live key view rather than a copy. Later registerAction and
     * unRegisterAction calls show up in it, removing a key through the set removes that action
     * from the catalog, and iteration order is unspecified. Changing the map while a caller is
     * iterating the set makes that iterator throw ConcurrentModificationException, so callers that
     * register actions inside such a loop should copy the keys first.
     */
    public Set<String> getActionKeys() {
    	// HashMap.keySet is backed by the map, so no allocation of a new collection happens here.
    	return mSpssActionsMap.keySet();
    }
    /**
     * Builds, on first call, a list of the actions stored under seventeen fixed ids and caches it
     * in mMneumonicActions. The list order is the order of the adds below, starting with
     * "file_save" and ending with "run_continue". Later calls return the same list without looking
     * anything up again, so actions registered or replaced afterwards are not reflected. A lookup
     * that finds no entry adds null, which ArrayList accepts, so that position then holds null.
     */
    public ArrayList<SpssAction> getMneumonicActions()
    {
    	// The null check makes the build happen once per catalog. The returned list is the cached
    	// list itself, so a caller that adds or removes elements changes what every later caller
    	// receives.
    	if (mMneumonicActions == null) {
    		// The size comes from the seventeen adds that follow; ArrayList grows as needed, so no
    		// capacity is given.
    		mMneumonicActions = new ArrayList<SpssAction> ();
        	
           	// get the file save action
            mMneumonicActions.add(mSpssActionsMap.get("file_save"));

          	// get the copy action
            mMneumonicActions.add(mSpssActionsMap.get("edit_copy"));

          	// get the save as action
            mMneumonicActions.add(mSpssActionsMap.get("file_save_as"));
            
          	// stop processor
            mMneumonicActions.add(mSpssActionsMap.get("file_stop_processor"));
            
            // print 
            mMneumonicActions.add(mSpssActionsMap.get("file_print"));
            
            // close
            mMneumonicActions.add(mSpssActionsMap.get("file_close"));
            
            // clear 
            mMneumonicActions.add(mSpssActionsMap.get("edit_clear"));
            
          	// cut
            mMneumonicActions.add(mSpssActionsMap.get("edit_cut"));
            
          	// paste
            mMneumonicActions.add(mSpssActionsMap.get("edit_paste_after"));
            
           	// select all
            mMneumonicActions.add(mSpssActionsMap.get("edit_select_all"));
            
           	// undo
            mMneumonicActions.add(mSpssActionsMap.get("edit_undo"));
            
           	// redo
            mMneumonicActions.add(mSpssActionsMap.get("edit_redo"));
            
           	// find
            mMneumonicActions.add(mSpssActionsMap.get("edit_find"));
            
           	// find next
            mMneumonicActions.add(mSpssActionsMap.get("edit_find_next"));
            
          	// replace
            mMneumonicActions.add(mSpssActionsMap.get("edit_replace"));
            
          	// delete
            mMneumonicActions.add(mSpssActionsMap.get("edit_delete"));
            
          	// run continue
            mMneumonicActions.add(mSpssActionsMap.get("run_continue"));
    	}
    	// Same list object on every call after the first, whether or not all seventeen lookups
    	// found an action.
    	return mMneumonicActions;
    }
    
    /**
     * Sets each action's enabled flag from its own getMenuItemEnableStatus for the given frame, so
     * each action decides whether it applies to that window. The catalog map is not read or
     * changed here; any list of actions works, for example the one from getMneumonicActions. The
     * list must not be null, since the loop would throw, and it must not hold null elements, since
     * a.setEnabled would throw. A mnemonic list built while one of its ids had no entry has such a
     * null element.
     */
    public void enableActions(SpssFrame frame,ArrayList<SpssAction> actions) {
    	// Actions are updated in list order and none are skipped. An exception from one action
    	// stops the loop, leaving the later actions with their previous state.
    	for (SpssAction a: actions) {
    		// The status is computed fresh on every call for this frame; nothing is cached between
    		// calls, so calling again after the frame changes brings every listed action up to
    		// date.
    		a.setEnabled(a.getMenuItemEnableStatus(frame));
    	}
    }
}
