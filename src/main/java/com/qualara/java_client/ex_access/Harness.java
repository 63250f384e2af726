/*
 * Launches a Swing test harness: main moves work onto the event dispatch thread, where
 * runProcedureDialog creates an ExFrame, and any exception there prints its trace and ends the
 * process. The other branch of runProcedureDialog lays out the path a procedure run takes. It
 * prints the menu actions, lets the user pick one from a sorted list, attaches an eight-variable
 * in-memory data source built by makeTestDatasource and makeValueLabelMap, runs the dialog through
 * ExUIAdapter, prints the syntax and exits. CTablesDlgOverride reshapes the custom tables dialog
 * with a titled panel above bottom-placed tabs and a single OK button whose action persists dialog
 * state, generates syntax and exits the JVM.
 */
package com.qualara.java_client.ex_access;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.comp_util.OSCheck;
import com.qualara.java_client.core.documents.data.dictionary.DisplayAlignment;
import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.MeasurementLevel;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.java_client.core.documents.data.dictionary.SpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.value_labels.IValueLabelMap;
import com.qualara.java_client.core.documents.data.dictionary.value_labels.SpssVLMapId;
import com.qualara.java_client.core.documents.data.dictionary.value_labels.ValueLabelMap;
import com.qualara.java_client.ui.cf_integration.action.CFCommandAction;
import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.ProcedureDlgMgr;
import com.qualara.java_client.ui.dialogs.ctables.CTablesMainDlg;
import com.qualara.java_client.ui.doc_types.actions.ProcedureAction;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.util.SwingItem;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class Harness
    {
        /**
         * Action keys that outputDialogData looks up, in this order; each must name an action
         * known to ActionCatalog, because the looked-up action is used without a null test.
         */
        private static String[] mMenuIds = {
                "data_define_mult_resp_sets",
                "data_identify_dup_cases",
                "data_sort_cases",
                "data_select_cases",
                "transform_compute_variable",
                "transform_count_values",
                "transform_recode_same_vars",
                "transform_recode_diff_vars",
                "transform_automatic_recode",
                "transform_rank_cases",
                "transform_create_time_series",
                "transform_replace_missing_values",
                "analyze_reports_olap",
                "analyze_reports_case_summ",
                "analyze_reports_summ_rows",
                "analyze_reports_summ_cols",
                "analyze_desc_stat_frequency",
                "analyze_desc_stat_descriptive",
                "analyze_desc_stat_explore",
                "analyze_desc_stat_crosstab",
                "analyze_desc_stat_ratio",
                "analyze_desc_stat_p_p",
                "analyze_desc_stat_q_q",
                "analyze_comp_means_means",
                "analyze_comp_means_one_ttest",
                "analyze_comp_means_indep_ttest",
                "analyze_comp_means_paired_ttest",
                "analyze_comp_means_one_anova",
                "analyze_gen_linear_univariate",
                "analyze_gen_linear_multivariate",
                "analyze_gen_linear_rep_measures",
                "analyze_gen_linear_var_components",
                "analyze_generalized_linear_model_glm",
                "analyze_generalized_linear_model_gee",
                "analyze_mixed_linear",
                "analyze_correlate_bivariate",
                "analyze_correlate_partial",
                "analyze_correlate_distances",
                "analyze_regression_linear",
                "analyze_regression_curve_estim",
                "analyze_regression_partial_least_squares",
                "analyze_regression_binary_logist",
                "analyze_regression_multi_logist",
                "analyze_regression_ordinal",
                "analyze_regression_probit",
                "analyze_regression_nonlinear",
                "analyze_regression_weight",
                "analyze_regression_least_squares",
                "analyze_regression_optimal_scaling",
                "analyze_loglinear_general",
                "analyze_loglinear_logit",
                "analyze_loglinear_model_sel",
                "analyze_neural_networks_multilayer_perceptron",
                "analyze_neural_networks_radial_basis_function",
                "analyze_classify_two_cluster",
                "analyze_classify_k_cluster",
                "analyze_classify_hier_cluster",
                "analyze_classify_tree",
                "analyze_classify_discriminant",
                "analyze_classify_nearest_neighbor",
                "analyze_data_reduction_factor",
                "analyze_data_reduction_corr_analysis",
                "analyze_data_reduction_opt_scaling",
                "analyze_scale_rel_analysis",
                "analyze_scale_mult_unfolding",
                "analyze_scale_mult_proxscal",
                "analyze_scale_mult_alscal",
                "analyze_nonparam_tests_chi_square",
                "analyze_nonparam_tests_binomial",
                "analyze_nonparam_tests_runs",
                "analyze_nonparam_tests_1_ks",
                "analyze_nonparam_tests_2_indep",
                "analyze_nonparam_tests_k_indep",
                "analyze_nonparam_tests_2_relat",
                "analyze_nonparam_tests_k_relat",
                "analyze_survival_life_tables",
                "analyze_survival_kaplan_meier",
                "analyze_survival_cox_reg",
                "analyze_survival_cox_time_cov",
                "analyze_missing_val",
                "analyze_multiple_imputation_analyze_patterns",
                "analyze_multiple_imputation_impute_missing_data",
                "analyze_qlty_cont_control",
                "analyze_qlty_cont_process_capability",
                "analyze_qlty_cont__pareto",
                "analyze_roc_curve",
                "analyze_rfm_transaction",
                "analyze_rfm_customer",
                "application_direct_marketing"
                };

    /**
     * Returns as soon as the Runnable is queued; all Swing construction then happens on the event
     * dispatch thread, as Swing requires.
     */
    public static void main(String[] args)
        {
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
                {
                // Any exception thrown while building the UI is printed, and the JVM then exits
                // with status 0.
                try
                    {
                    runProcedureDialog();
                    }
                catch (Exception e)
                    {
                    e.printStackTrace();
                    System.exit(0);
                    }
                } // end run()
        });

        }

    /**
     * Either opens an ExFrame or, on the other branch, runs one procedure dialog end to end
     * against a test data source and prints the resulting syntax to standard output.
     */
    private static void runProcedureDialog() throws Exception
        {
        if (true)
            {
            new ExFrame();
            }
        else
            {
            // The frame is kept hidden; it serves only as the parent window for the choice dialog
            // and the procedure dialog.
            JFrame frame = new JFrame("TEST FRAME");
            frame.setVisible(false);

            // The full list of menu actions and their launch paths is printed before the user
            // chooses.
            outputDialogData();
            String procedureKey = chooseProcedureDialog(frame);

            // A cancelled choice yields null, which skips the run and goes straight to the exit
            // below.
            if (procedureKey != null)
                {
                // The jar set is initialized statically before an adapter is constructed and
                // before the data source is attached.
                ExUIAdapter.initializeJarSet();
                ExUIAdapter adapter = new ExUIAdapter(true);
                ISpssDataSrc src = makeTestDatasource();
                adapter.addDataSource(src);

                // Processor availability is switched on only for the run and set back to false
                // after the data source is removed.
                ComponentState.setProcessorAvailable(true);

                System.out.println("running procedure: " + procedureKey);
                // A null return is reported as a failure; any other value is printed as the
                // generated syntax.
                String syntax = adapter.runProcedureDialog(frame, procedureKey);
                if (syntax != null)
                    {
                    System.out.println("Success. Returned syntax:\n" + syntax);
                    }
                else
                    {
                    System.out.println("runProcedureDialog() failed!");
                    }
                adapter.removeDataSource(src);

                ComponentState.setProcessorAvailable(false); // reset
                }
            // Ends the process whether or not a procedure was run.
            System.exit(0);
            }
        }

    /**
     * creates a simple datasource with a handful of variables.
     * @return ISpssDataSrc
     */
    private static ISpssDataSrc makeTestDatasource()
        {
        // Each variable is appended after the current last column, so columns appear in creation
        // order: Variable1 to Variable5, then YEAR_, QUARTER_ and DATE_.
        SpssDataSrc src = new SpssDataSrc(
                                        new LocallyUniqueId(ORIGINATOR_ID.DATAMGR_ORIGINATOR, 1));

        // Post-incremented at each use, so Variable1, Variable2 and Variable3 get label sets 0, 1
        // and 2. Variable5 then reads 3 without incrementing, and Variable4, YEAR_, QUARTER_ and
        // DATE_ get no value labels.
        int labelSetIndex = 0;

        ISpssVariable variable = src.makeVariable(0, null);
        variable.setName("Variable1");
        variable.setLabel("Variable1 Label");
        variable.setDisplayAlignment(DisplayAlignment.right);
        variable.setDisplayWidth((short) 10);
        variable.setFormat(new SPSS_Format(FormatType.E, (short) 8, (byte) 2));
        variable.setMeasurementLevel(MeasurementLevel.ordinal);
        variable.setValueLabels(makeValueLabelMap(labelSetIndex++, false));
        src.insertVariable(src.columnCount(), variable);

        variable = src.makeVariable(0, null);
        variable.setName("Variable2");
        variable.setLabel("Variable2 Label");
        variable.setDisplayAlignment(DisplayAlignment.right);
        variable.setDisplayWidth((short) 8);
        variable.setFormat(new SPSS_Format(FormatType.F, (short) 6, (byte) 2));
        variable.setMeasurementLevel(MeasurementLevel.ordinal);
        variable.setValueLabels(makeValueLabelMap(labelSetIndex++, false));
        src.insertVariable(src.columnCount(), variable);

        // Unlike the others, this variable is made with 10 as the first argument, the same number
        // as its A-format width of 10; DATE_, also an A format, is made with 0.
        variable = src.makeVariable(10, null);
        variable.setName("Variable3");
        variable.setLabel("Variable3 Label");
        variable.setDisplayAlignment(DisplayAlignment.left);
        variable.setDisplayWidth((short) 10);
        variable.setFormat(new SPSS_Format(FormatType.A, (short) 10, (byte) 0));
        variable.setMeasurementLevel(MeasurementLevel.nominal);
        // Passing true keys the value labels by the letters A, B and C instead of the numbers 0, 1
        // and 2, in line with this variable's string format.
        variable.setValueLabels(makeValueLabelMap(labelSetIndex++, true));
        src.insertVariable(src.columnCount(), variable);

        variable = src.makeVariable(0, null);
        variable.setName("Variable4");
        variable.setLabel("Variable4 Label");
        variable.setDisplayAlignment(DisplayAlignment.right);
        variable.setDisplayWidth((short) 6);
        variable.setFormat(new SPSS_Format(FormatType.PERCENT, (short) 6, (byte) 0));
        variable.setMeasurementLevel(MeasurementLevel.scale);
        src.insertVariable(src.columnCount(), variable);

        variable = src.makeVariable(0, null);
        variable.setName("Variable5");
        variable.setLabel("Variable5 Label");
        variable.setDisplayAlignment(DisplayAlignment.right);
        variable.setDisplayWidth((short) 12);
        variable.setFormat(new SPSS_Format(FormatType.DATE, (short) 12, (byte) 0));
        variable.setMeasurementLevel(MeasurementLevel.unknown);
        // labelSetIndex is read here without an increment, giving this variable the fourth set,
        // Red, Green and Blue, keyed 0 to 2.
        variable.setValueLabels(makeValueLabelMap(labelSetIndex, false));
        src.insertVariable(src.columnCount(), variable);

        variable = src.makeVariable(0, null);
        variable.setName("YEAR_");
        variable.setLabel("YEAR");
        variable.setDisplayAlignment(DisplayAlignment.right);
        variable.setDisplayWidth((short) 10);
        variable.setFormat(new SPSS_Format(FormatType.F, (short) 10, (byte) 2));
        variable.setMeasurementLevel(MeasurementLevel.ordinal);
        src.insertVariable(src.columnCount(), variable);

        variable = src.makeVariable(0, null);
        variable.setName("QUARTER_");
        variable.setLabel("QUARTER");
        variable.setDisplayAlignment(DisplayAlignment.right);
        variable.setDisplayWidth((short) 1);
        variable.setFormat(new SPSS_Format(FormatType.F, (short) 1, (byte) 0));
        variable.setMeasurementLevel(MeasurementLevel.ordinal);
        src.insertVariable(src.columnCount(), variable);

        variable = src.makeVariable(0, null);
        variable.setName("DATE_");
        variable.setLabel("DATE");
        variable.setDisplayAlignment(DisplayAlignment.left);
        variable.setDisplayWidth((short) 7);
        variable.setFormat(new SPSS_Format(FormatType.A, (short) 7, (byte) 0));
        variable.setMeasurementLevel(MeasurementLevel.nominal);
        src.insertVariable(src.columnCount(), variable);

        return src;
        }

    /**
     * creates a valuemap from the supplied set of value labels.
     * @param labelSetIndex int -- index into the labelSets array
     * @param useLetterValues boolean -- true to use string values; false to use
     *        numeric values.
     * @return IValueLabelMap
     */
    private static IValueLabelMap makeValueLabelMap(int labelSetIndex, boolean useLetterValues)
        {
        // There are four rows, so labelSetIndex must be 0 to 3; each row has three labels, so only
        // the letters A to C are ever used.
        String[][] labelSets = {
                                {"Apples", "Oranges", "Bananas"},
                                {"Alpha", "Beta", "Gamma"},
                                {"English", "French", "Dutch"},
                                {"Red", "Green", "Blue"}
                                };

        // characters for A:label, B:label, C:label ...
        String[] letters = {"A", "B", "C", "D", "E", "F", "G"};

        int valueIndex = 0;

        // With no comparator, the TreeMap orders entries by OBS's natural ordering, so OBS must be
        // Comparable for put to succeed.
        TreeMap<OBS, String> map = new TreeMap<OBS, String>();

        // Example: index 2 with letter values gives A:English, B:French, C:Dutch; index 0 with
        // numeric values gives 0:Apples, 1:Oranges, 2:Bananas.
        for (valueIndex = 0; valueIndex < labelSets[labelSetIndex].length; valueIndex++)
            {
            OBS obs;

            if (useLetterValues)
                {
                obs = new OBS(letters[valueIndex]);
                }
            else
                {
                obs = new OBS(valueIndex);
                }
            map.put(obs, labelSets[labelSetIndex][valueIndex]);
            }

        // A new ValueLabelMap object is built on every call, so variables given the same set index
        // still get separate maps.
        return new ValueLabelMap(SpssVLMapId.next(), map);
        }

    /**
     * Lists every action in the catalog by display name and returns the key of the chosen one, or
     * null when the dialog is cancelled.
     */
    private static String chooseProcedureDialog(JFrame parent)
        {
        ActionCatalog actionCatalog = ActionCatalog.getActionCatalog();
        Set<String> actionKeys = actionCatalog.getActionKeys();

        // The array is sized to the key count, and each loop pass fills exactly one slot, so no
        // slot is left null for the sort below.
        Object[] items = new Object[actionKeys.size()];

        int itemIndex = 0;
        for (String actionKey : actionKeys)
            {
            SpssAction spssAction = actionCatalog.getSpssAction(actionKey);

            // fall back to the action key when the action has no name
            String actionName = (String) spssAction.getValue("Name");
            if (actionName == null)
                {
                actionName = actionKey;
                }

            items[itemIndex] = new SwingItem(actionName, actionKey);
            ++itemIndex;
            } // end for each

        // Arrays.sort on an Object array needs every element to be Comparable with the others, so
        // the list order is whatever SwingItem's compareTo defines.
        Arrays.sort(items);

        // items[0] is the initial selection, so the catalog must hold at least one key; "message"
        // and "title" are the literal texts shown in the dialog.
        Object choice = JOptionPane.showInputDialog(parent,
                                                    "message",
                                                    "title",
                                                    JOptionPane.QUESTION_MESSAGE,
                                                    null,
                                                    items,
                                                    items[0]);
        if (choice == null)
            {
            return null;
            }
        // The chosen item's data is cast back to String and handed to the caller as the procedure
        // key.
        return (String) ((SwingItem) choice).getData();
        }

    /**
     * dumps all of the "opens a dialog" actions to STDOUT
     */
    private static void outputDialogData()
        {
        // Prints one tab-separated line per id in mMenuIds: the action's display name, or the key
        // when it has none, then how the action opens its dialog.
        ActionCatalog actionCatalog = ActionCatalog.getActionCatalog();

        for (String actionKey : mMenuIds)
            {
            SpssAction spssAction = actionCatalog.getSpssAction(actionKey);

            String launchName = (String) spssAction.getValue("Name");

            String launchPath;

            // Procedure actions report their dialog launch path, CFCommand actions report their
            // extension id and action id as "extension: action", and any other action prints
            // "???".
            if (spssAction instanceof ProcedureAction)
                {
                ProcedureAction procAction = (ProcedureAction) spssAction;
                launchPath = procAction.getDlgLaunchPath();
                }
            else if ((Object) spssAction instanceof CFCommandAction)
                {
                CFCommandAction cfAction = (CFCommandAction) (Object) spssAction;
                launchPath = cfAction.getExtensionId() + ": " + spssAction.getActionId();
                }
            else
                {
                launchPath = "???";
                }

            if (launchName == null)
                {
                launchName = actionKey;
                }

            System.out.println(launchName + "\t" + launchPath);
            }
        }

    /**
     * Custom tables dialog whose main view gains a titled panel above the option tabs and whose
     * command row is reduced to one OK button.
     */
    static class CTablesDlgOverride extends CTablesMainDlg
    {

        /**
         * Created in setupCmdButtonPanel; enableOkPaste dereferences it, so that method must not
         * run before setupCmdButtonPanel has.
         */
        private OkAction mOkPressedAction;

        public CTablesDlgOverride(JFrame parent)
            {
            super(parent);
            }

        /**
         * Routes the enable state the base dialog passes in to the single custom OK action, and so
         * to the button built on it.
         */
        protected void enableOkPaste(boolean enableOkPaste)
            {
            mOkPressedAction.setEnabled(enableOkPaste);
            }
        
        /**
         * Lays out two rows in one column: row 0 holds the custom panel with no vertical weight,
         * row 1 the tab pane with weighty 1.0, so extra height goes to the tabs.
         */
        @Override
        protected void addMainViewComponents(JPanel baseScrollPaneViewPanel)
            {
            // One constraints object serves both rows; fill and weighty are set here for row 0 and
            // changed before row 1 is added.
            GridBagConstraints gblConstraints = new GridBagConstraints();
            gblConstraints.weightx = 1.0;
            gblConstraints.weighty = 0.0;
            gblConstraints.fill = GridBagConstraints.HORIZONTAL;

            Insets insets = new Insets(0, 0, 0, 0);
            int origin = GridBagConstraints.FIRST_LINE_START;

            // add the custom panel
            JPanel custPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
            custPanel.setBorder(BorderFactory.createTitledBorder("Custom Panel"));
            
            // The label has no text, only an icon loaded from the IDI_OUTPUT_WINDOW_ACTIVE image
            // resource, and sits at the trailing edge of the right-aligned flow.
            custPanel.add(new JLabel(null, new ImageIcon(ResUtil.getImageURL("IDI_OUTPUT_WINDOW_ACTIVE")), SwingConstants.TRAILING));
            
            // gridx gridy gwidth gheight
            DialogUtil.addUsingGBL(baseScrollPaneViewPanel, custPanel,
                    gblConstraints, 0, 0, 1, 1,
                    origin, insets);
            
            // now add the tabbed pane of option tabs
            mTabbedPane.setTabPlacement(SwingConstants.BOTTOM);

            gblConstraints.fill = GridBagConstraints.BOTH;
            gblConstraints.weighty = 1.0;

            // gridx gridy gwidth gheight
            DialogUtil.addUsingGBL(baseScrollPaneViewPanel, mTabbedPane,
                                    gblConstraints, 0, 1, 1, 1,
                                    origin, insets);
            }
        
        /**
         * Builds the command area with one OK button; the layout depends on whether command
         * buttons sit below the content or beside it.
         */
        @Override
        protected JPanel setupCmdButtonPanel()
        {
        JPanel buttonPanel = new JPanel(true);
        
        // The action is created before the button so the button takes its text and enabled state
        // from it, and before enableOkPaste(false) further down uses it.
        mOkPressedAction = new OkAction();

        JButton okButton = new JButton(mOkPressedAction);
       

        // best layout depends on position
        Insets stdButtonInsets = DialogUtil.getStandardButtonInsets();
        if (UIToolDialogUtil.areCommandButtonsBelow())
        {
            // horizontal layout, command buttons under content
            buttonPanel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(),0, 0, 0));

            // padding beside the first button in the row
            int paddingBesideFirstButton = stdButtonInsets.left + stdButtonInsets.right;
            // On macOS the button goes into a grid bag at column 4, anchored to the line end with
            // the padding as its left inset. Elsewhere a centered flow layout uses the padding as
            // its horizontal gap.
            if (OSCheck.getOSType() == OSInfo.OSType.MAC)
            {
                buttonPanel.setLayout(new GridBagLayout());
                
                GridBagConstraints gblConstraints = new GridBagConstraints();               
                Insets insets = new Insets(0, paddingBesideFirstButton, 0, 0);  // insert padding beside first button
                int origin = GridBagConstraints.FIRST_LINE_END;
                
                gblConstraints.fill = GridBagConstraints.HORIZONTAL;
                gblConstraints.weightx = 0;
                gblConstraints.weighty = 1.0;
                // gridx gridy gwidth gheight
                DialogUtil.addUsingGBL(buttonPanel, okButton,
                                        gblConstraints, 4, 0, 1, 1,
                                        origin, insets);
                
            }
            else
            {
                buttonPanel.setLayout(new FlowLayout(
                        FlowLayout.CENTER, paddingBesideFirstButton, 0));

                buttonPanel.add(okButton);
            }
        }
        else
        {
            // vertical layout, command buttons at side of content
            buttonPanel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));

            // Vertical gap from the top and bottom standard insets; twice this gap pads the top,
            // and one gap follows the button.
            int btnGapVert = stdButtonInsets.top + stdButtonInsets.bottom;
            // vertical space between standard buttons
            
            buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
            buttonPanel.add(Box.createVerticalStrut(2 * btnGapVert)); // extra pad at top
            
            buttonPanel.add(okButton);

            buttonPanel.add(Box.createVerticalStrut(btnGapVert));


        }

        // The OK button starts disabled; this call must come after mOkPressedAction is created
        // above.
        enableOkPaste(false);
        
        // sets the ok button as the default button
        getRootPane().setDefaultButton(okButton);

        DialogUtil.createCmdButtonGroup(buttonPanel);

        return buttonPanel;
        }
        
        
        /**
         *
         * Action performed when OK button is pressed.
         */
        class OkAction extends AbstractAction
        {
            OkAction()
            {
                // JButton(Action) takes its label from the NAME value, so this is the text shown
                // on the button.
                this.putValue(NAME, "Custom Button Text");
            }

            @Override
            public void actionPerformed(ActionEvent ae)
            {
                if (okPastePressed())
                    {
                    // State is saved and persisted under the dialog's action key before syntax is
                    // generated, because the process exits right after.
                    saveDialogState();
                    
                    ProcedureDlgMgr.getMgr().savePersistentState(getIActionKey(), getDialogDataModel());

                    // The generated syntax is stored in the inherited mGeneratedSyntax field.
                    mGeneratedSyntax = generateSyntax();

                    if (mGeneratedSyntax != null && mGeneratedSyntax.length() > 0)
                        {
                        }

                    // The dialog is hidden and disposed, then the JVM exits with status 0, ending
                    // the harness after one accepted OK press.
                    setVisible(false);
                    dispose();
                    System.exit(0);
                    }
            }
        }        
    }
}
