/*
 * Builds the syntax editor's options page: a grid of titled sub-panels whose checkboxes, spinner,
 * toggle buttons, color drop buttons and combo box read their starting values from one shared
 * SyntaxEditorState and write user edits straight back into it. Each edit also sets a matching
 * "changed" flag and, when a callback was supplied, calls optionChanged, so a caller can tell
 * which settings were touched. The inner panels are non-static inner classes; they reach the outer
 * state, callback, Mac flag and focus-order vector directly. The constructors must therefore run
 * after those fields are set. Each control is appended to mComponentOrder as it is built, so
 * construction order becomes the published focus order.
 */
package com.qualara.shared.syntaxeditor;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.syntaxeditor.private_objects.DropButton;
import com.qualara.shared.syntaxeditor.private_objects.FillButtonDrawer;
import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;
import com.qualara.shared.syntaxeditor.shared_objects.FontState;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorState;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputVerifier;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.JTextComponent;

public class SyntxEditorOptionsPanel extends BaseLayoutPanel
{
    /**
     * Default instance that both constructors replace with the caller's state before any control
     * reads it; the inner panels always see the passed-in object.
     */
    SyntaxEditorState mSyntaxEditorState = new SyntaxEditorState();
    
    /**
     * Selects which FontState property a FontAction writes when its button fires.
     */
    enum FONT_TYPE { bold, underline, italicized, color };
    
    /**
     * May be null when the two-argument constructor is used; every listener checks it before
     * calling it.
     */
    SyntaxEditorOptionsCallback mCallback;
    /**
     * Set from the constructor argument and read through isMacOS() by the validation and color
     * panels to skip label mnemonics; createLabel checks the running OS instead.
     */
    boolean mIsMacOS = false;
    JCheckBox mOptimizeRtoLCheckbox;
    
    /**
     * Filled in creation order by the outer constructor and every inner panel, then handed out by
     * getComponentFocusOrder; moving a construction or add call changes the focus order callers
     * receive.
     */
    Vector<Object> mComponentOrder = new Vector<Object>();
    
    /**
     * Lets the host react to edits and supply a custom checkbox; when no callback is given the
     * panel still works and uses a plain JCheckBox.
     */
    public interface SyntaxEditorOptionsCallback
    {
        void optionChanged();
        
        /**
         * Called once in this class, for the auto-display error pane option, with a width of 360,
         * and the returned box is used in place of a plain JCheckBox.
         */
        JCheckBox makeMultiLineCheckBox(Action autoDisplayErrorPaneAction,
            int width);
    }

    /**
     * Constructor without a callback
     * @param syntaxEditorState
     * @param isMacOS
     */
    public SyntxEditorOptionsPanel(SyntaxEditorState syntaxEditorState, boolean isMacOS)
    {
        // Delegates with a null callback, so option edits only update the state object and notify
        // nobody.
        this(null, syntaxEditorState, isMacOS);
    }
    
    /**
     * Constructor with a callback.
     * 
     * <p>The callback will be notified as the user changes each option.</p>
     * @param callback
     * @param syntaxEditorState
     * @param isMacOS
     */
    public SyntxEditorOptionsPanel(SyntaxEditorOptionsCallback callback, 
        SyntaxEditorState syntaxEditorState, boolean isMacOS)
    {
        // These three assignments must come before createOptimizeRtoLeftCheckbox and the inner
        // panel constructors, because those read mSyntaxEditorState, mCallback and mIsMacOS while
        // building controls.
        mSyntaxEditorState = syntaxEditorState;
        mCallback = callback;
        mIsMacOS = isMacOS;
        
        // The first array gives the column sizes and the second the row sizes handed to
        // MyTableLayout; the outer 6 entries form margins around the content cells.
        double size[][] = {{6, -2, -2, 6},
                          {6, -2, -2, -1, -2, -2, -2, 6}};
        MyTableLayout optionLayout = new MyTableLayout(size[0], size[1]);
        setLayout(optionLayout);
        
        // Creates the checkbox now but does not add it to the focus order yet; that happens after
        // the misc panel is built.
        createOptimizeRtoLeftCheckbox();
        
        // Creating and assembling option areas
        //
        SyntaxColorOptionsPanel syntaxColorOptionArea = new SyntaxColorOptionsPanel();
        SyntaxValidationOptionsPanel syntaxValidationOptionArea = new SyntaxValidationOptionsPanel();
        SyntaxAutoCompleteOptionsPanel syntaxAutoCompleteOptionArea = new SyntaxAutoCompleteOptionsPanel();
        SyntaxIndentPanel indentOptionArea = new SyntaxIndentPanel();
        SyntaxGutterOptionsPanel gutterOptionArea = new SyntaxGutterOptionsPanel();
        MiscOptionsPane miscOptionsPane = new MiscOptionsPane();
        // Placed between the misc panel and the paste panel constructors on purpose, so the
        // checkbox comes after the misc checkboxes and before the paste combo in mComponentOrder.
        mComponentOrder.add(mOptimizeRtoLCheckbox);
        PastePanel pastePanel = new PastePanel();
        
        // Constraint strings are parsed by MyTableLayout; the left column holds the color panel
        // spanning rows 1 to 3 and the validation panel spanning rows 4 to 6, and the right column
        // stacks the smaller panels one per row.
        add(syntaxColorOptionArea, "1,  1, 1, 3");
        add(syntaxValidationOptionArea, "1,  4, 1, 6");
        add(syntaxAutoCompleteOptionArea, "2,  1");
        add(indentOptionArea, "2,  2");
        add(gutterOptionArea, "2,  3");
        add(miscOptionsPane, "2,  4");
        add(mOptimizeRtoLCheckbox, "2,  5, 2, 4, l, t");
        add(pastePanel, "2,  6, 2,   5, l, t");
        
        // Gaps are set after all children are added; they apply to the whole grid whenever it is
        // laid out.
        optionLayout.setHGap(5);
        optionLayout.setVGap(5);
    }
    
    /**
     * Builds the right-to-left checkbox and wires it to the state; reads mSyntaxEditorState, so it
     * runs only after the constructor has assigned it.
     */
    private void createOptimizeRtoLeftCheckbox() {
        mOptimizeRtoLCheckbox = new JCheckBox(SyntaxEditorResUtil.getString("IDS_OPTIMIZE_RTOL"));
        mOptimizeRtoLCheckbox.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e)
            {
                if (mCallback != null)
                {
                    mCallback.optionChanged();
                }
                
                // The callback above has already run, so a callback that reads the state at that
                // moment still sees the old value.
                mSyntaxEditorState.setOptimizeRtoLChanged(true);
                mSyntaxEditorState.setOptimizeRtoL(mOptimizeRtoLCheckbox.isSelected());
            }});
        // setSelected does not fire action listeners, so this initial sync does not mark the
        // option as changed.
        mOptimizeRtoLCheckbox.setSelected(mSyntaxEditorState.isOptimizeRtoL());
        mOptimizeRtoLCheckbox.setMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_OPTIMIZE_RTOL"));
    }

    /**
     * Creates a label using the given resource key
     * @param resourceKey
     * @return JLabel with its displayed mnemonic set when not on Mac OS
     */
    public static JLabel createLabel(String resourceKey)
    {
        String resString = SyntaxEditorResUtil.getString(resourceKey);
        JLabel ret = new JLabel(resString);
        
        // Static method, so it checks the running OS through OSInfo rather than the instance's
        // mIsMacOS flag.
        if(OSInfo.getOSType() != OSInfo.OSType.MAC)
        {
            // No mnemonic is shown on Mac OS
            Integer key = SyntaxEditorResUtil.getAccessKey(resourceKey);
            // A missing access key leaves the label without a mnemonic instead of passing null on.
            if(key != null)
            {
                ret.setDisplayedMnemonic(key);
            }
            
        }
        return ret;
    }
    
    public SyntaxEditorState getSyntaxEditorState()
    {
        return mSyntaxEditorState;
    }
    
    /**
     * Returns the live vector, not a copy, so changes made by the caller are seen by this panel.
     */
    public Vector<Object> getComponentFocusOrder()
    {
        return mComponentOrder;
    }
    
    boolean isMacOS()
    {
        return mIsMacOS;
    }
    
    /**
     * Holds the indent-size spinner; it listens for its own focus and change events so typed text
     * and arrow clicks both end up in the shared state.
     */
    private class SyntaxIndentPanel extends BaseLayoutPanel implements FocusListener, ChangeListener
    {
        /**
         * Bounds for both the spinner model and the manual check in isIndentSpinnerValueValid.
         */
        public static final int MIN_INDENTS = 1;
        public static final int MAX_INDENTS = 10;
        
        private JSpinner mIndentSpinner;
        private JTextField mSpinnerText;

        SyntaxIndentPanel()
        {
            initPanel();
        }
        
        private void initPanel()
        {
            double size[][] = {{6, -2, -2, 6},
                              {6, -2, 6}};
            MyTableLayout rootLayout = new MyTableLayout(size[0], size[1]);
            setLayout(rootLayout);
            rootLayout.setHGap(7);
            rootLayout.setVGap(5);
            
            JLabel indentLabel = createLabel("IDS_INDENT_SIZE");
            
            mIndentSpinner = new JSpinner();
            mIndentSpinner.setPreferredSize(new Dimension(40, 20));
            // A plain JTextField replaces the spinner's default editor, so typed text is not
            // committed to the model by the spinner itself; stateChanged and the input verifier
            // keep the two in step.
            mSpinnerText = new JTextField(null, null, 0);
            mIndentSpinner.setEditor(mSpinnerText);
            
            // Listening on both the spinner and its editor lets focusGained move focus into the
            // text and select it whichever one receives focus first.
            mIndentSpinner.addFocusListener(this);
            mIndentSpinner.getEditor().addFocusListener(this);
            // The starting value must already lie within 1..10, or SpinnerNumberModel rejects it
            // when the model is built.
            mIndentSpinner.setModel(new SpinnerNumberModel(mSyntaxEditorState.getIndentSize(), 
                MIN_INDENTS, MAX_INDENTS, 1));
            mIndentSpinner.setFont(getFont());
            ((JTextField)mIndentSpinner.getEditor()).setText("" + mSyntaxEditorState.getIndentSize());
            // Runs before the change listener is attached, so setting the starting value cannot
            // flag the indent size as changed.
            mIndentSpinner.getModel().setValue(mSyntaxEditorState.getIndentSize());
            mIndentSpinner.addChangeListener(this);
            // The verifier runs when focus tries to leave the editor; a false result keeps focus
            // in the field.
            mIndentSpinner.getEditor().setInputVerifier(new IndentSpinnerVerifier());
            
            mComponentOrder.add(mIndentSpinner);
            
            indentLabel.setLabelFor(mIndentSpinner.getEditor());
            
            add(indentLabel, "1,  1");
            add(mIndentSpinner, "2,  1");
        }
        
        /**
         * Selects all editor text so a new number replaces the old one; focus that lands on the
         * spinner itself is forwarded to the editor first.
         */
        @Override
        public void focusGained(FocusEvent e)
        {
            Object focusSource = e.getSource();

            if (focusSource instanceof JTextField)
            {
                ((JTextComponent) focusSource).selectAll();
            }
            
            if (focusSource instanceof JSpinner)
            {
                ((JSpinner) focusSource).getEditor().requestFocusInWindow();
                ((JTextField)((JSpinner) focusSource).getEditor()).selectAll();
            }
        }

        @Override
        public void focusLost(FocusEvent arg0)
        {
            
        }

        /**
         * Fires for arrow clicks and for values pushed in by the verifier; it rewrites the editor
         * text because the custom editor does not update itself.
         */
        @Override
        public void stateChanged(ChangeEvent e)
        {
            if (e.getSource() == mIndentSpinner)
            {
                ((JTextField) mIndentSpinner.getEditor()).setText(mIndentSpinner
                    .getValue() + "");
                if(mCallback != null)
                {
                    mCallback.optionChanged();
                }
                // Marks the indent size as edited before storing the new value; as elsewhere, the
                // callback has already run and sees the previous size.
                mSyntaxEditorState.setIndentSizeChanges(true);
                mSyntaxEditorState.setIndentSize((Integer)mIndentSpinner.getValue());
            }
        }
        
        /**
         * Checks the editor text against 1..10 and shows a warning dialog when it is out of range
         * or not an integer. On failure the text goes back to the last model value, and focus and
         * selection return to the field. Examples: "12" gives the range warning, while "abc" or ""
         * fail to parse and give the integer warning. Valid typed text is pushed into the model
         * here.
         */
        private boolean isIndentSpinnerValueValid()
        {
            boolean ret = true;
            // Captured before parsing so a rejected entry can be rolled back to the last accepted
            // value.
            int modelValue = Integer.parseInt(mIndentSpinner.getModel().getValue().toString());
            String message = null;
            
            try
            {
                // Example: model 3 and text "4" parses and passes the range check, so the model
                // becomes 4 and stateChanged stores 4 in the state.
                int val = Integer.parseInt(mSpinnerText.getText());
                if(val < MIN_INDENTS || val > MAX_INDENTS)
                {
                    message = SyntaxEditorResUtil.getString("IDS_INDENT_SIZE_MIN_MAX_WARNING");
                }
                else
                {
                    // SpinnerNumberModel fires a change event only when the new value differs, so
                    // re-entering the current value does not set the changed flag.
                    mIndentSpinner.getModel().setValue(val);
                }
            }
            catch(NumberFormatException e)
            {
                message = SyntaxEditorResUtil.getString("IDS_INDENT_SIZE_MUST_BE_INT_WARNING");
            }
            
            if(message != null)
            {
                // The dialog is modal, so the rollback below runs after the user dismisses it.
                JOptionPane.showMessageDialog(this, message);
                ((JTextField) mIndentSpinner.getEditor()).setText("" + modelValue);
                // Re-setting the unchanged model value fires no change event, so a rejected entry
                // never reaches the state.
                mIndentSpinner.getModel().setValue(modelValue);
                mIndentSpinner.getEditor().requestFocusInWindow();
                ((JTextField)mIndentSpinner.getEditor()).selectAll();
                ret = false;
            }
            
            return ret;
        }
        
        /**
         * Adapts isIndentSpinnerValueValid to Swing's focus-leave check; the component argument is
         * not used because the method reads the spinner fields directly.
         */
        private class IndentSpinnerVerifier extends InputVerifier
        {
            @Override
            public boolean verify (JComponent input)
            {
                return isIndentSpinnerValueValid();
            }
        }
    }

    /**
     * Holds the two pane-display options; both checkboxes follow the same pattern of initial sync,
     * focus-order entry and a listener that flags then stores the value.
     */
    private class MiscOptionsPane extends BaseLayoutPanel
    {
        JCheckBox mDisplayNavigationPaneCB;
        JCheckBox mAutoDisplayErrorPaneCB;
        
        MiscOptionsPane()
        {
            setBorder(BorderFactory.createTitledBorder(SyntaxEditorResUtil.getString("IDS_PANELS_TITLE")));
            initPanel();
        }
        
        private void initPanel()
        {
            double size[][] = {{6, -2, 6},
                              {6, -2, -2, 6}};
            MyTableLayout rootLayout = new MyTableLayout(size[0], size[1]);
            setLayout(rootLayout);
            rootLayout.setHGap(7);
            rootLayout.setVGap(5);
            
            mDisplayNavigationPaneCB = new JCheckBox(SyntaxEditorResUtil.getString("IDS_DISPLAY_NAVIGATION_PANE"));
            // setSelected fires no action event, so the listener added below is not triggered by
            // this initial sync.
            mDisplayNavigationPaneCB.setSelected(mSyntaxEditorState.isDisplayNavigationPane());
            mDisplayNavigationPaneCB.setMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_DISPLAY_NAVIGATION_PANE"));
            mComponentOrder.add(mDisplayNavigationPaneCB);
            
            mDisplayNavigationPaneCB.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    if(mCallback != null)
                    {
                        mCallback.optionChanged();
                    }
                    mSyntaxEditorState.setDisplayNavigationPaneChanged(true);
                    mSyntaxEditorState.setDisplayNavigationPane(mDisplayNavigationPaneCB.isSelected());
                }});
            add(mDisplayNavigationPaneCB, "1,  1");
            
            // The action only supplies the checkbox text through Action.NAME; its own
            // actionPerformed does nothing, and the state is updated by the separate listener
            // added below.
            AbstractAction autoDisplayErrorPaneAction = new AbstractAction(){

                public void actionPerformed(ActionEvent arg0)
                {
                }};
            autoDisplayErrorPaneAction.putValue(Action.NAME, SyntaxEditorResUtil.getString("IDS_AUTO_DISLAY_ERRORPANE"));
            // With a callback the host builds the checkbox, 360 wide; without one a plain
            // JCheckBox built from the same action is used.
            mAutoDisplayErrorPaneCB = (mCallback != null) ? mCallback.makeMultiLineCheckBox(autoDisplayErrorPaneAction,360): new JCheckBox(autoDisplayErrorPaneAction);
            mAutoDisplayErrorPaneCB.setSelected(mSyntaxEditorState.isAutoDisplayErrorPane());
            mAutoDisplayErrorPaneCB.setMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_AUTO_DISLAY_ERRORPANE"));
            mComponentOrder.add(mAutoDisplayErrorPaneCB);
            
            mAutoDisplayErrorPaneCB.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    if(mCallback != null)
                    {
                        mCallback.optionChanged();
                    }
                    mSyntaxEditorState.setAutoDisplayErrorPaneChanged(true);
                    mSyntaxEditorState.setAutoDisplayErrorPane(mAutoDisplayErrorPaneCB.isSelected());
                }});
            add(mAutoDisplayErrorPaneCB, "1,  2");
        }
    }
    
    /**
     * Gutter display options; each checkbox writes its own value and changed flag into the shared
     * state when clicked.
     */
    private class SyntaxGutterOptionsPanel extends BaseLayoutPanel
    {
        private JCheckBox mDisplayLineNumsCB;
        private JCheckBox mDisplayCommandSpansCB;
        
        SyntaxGutterOptionsPanel()
        {
            setBorder(BorderFactory.createTitledBorder(SyntaxEditorResUtil.getString("IDS_GUTTER_TITLE")));
            initPanel();
        }
        
        private void initPanel()
        {
            double size[][] = {{6, -2, 6},
                              {6, -2, -2, 6}};
            MyTableLayout rootLayout = new MyTableLayout(size[0], size[1]);
            setLayout(rootLayout);
            rootLayout.setHGap(7);
            rootLayout.setVGap(5);
            
            mDisplayLineNumsCB = new JCheckBox(SyntaxEditorResUtil.getString("IDS_DISPLAY_LINE_NUMS"));
            mDisplayLineNumsCB.setSelected(mSyntaxEditorState.isDisplayLineNums());
            mDisplayLineNumsCB.setMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_DISPLAY_LINE_NUMS"));
            mComponentOrder.add(mDisplayLineNumsCB);
            
            mDisplayLineNumsCB.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    if(mCallback != null)
                    {
                        mCallback.optionChanged();
                    }
                    mSyntaxEditorState.setDisplayLineNumsChanged(true);
                    mSyntaxEditorState.setDisplayLineNums(mDisplayLineNumsCB.isSelected());
                }});
            add(mDisplayLineNumsCB, "1,  1");
            
            mDisplayCommandSpansCB = new JCheckBox(SyntaxEditorResUtil.getString("IDS_DISPLAY_COMMAND_SPANS"));
            mDisplayCommandSpansCB.setSelected(mSyntaxEditorState.isDisplayCommandSpans());
            mDisplayCommandSpansCB.setMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_DISPLAY_COMMAND_SPANS"));
            mComponentOrder.add(mDisplayCommandSpansCB);
            
            mDisplayCommandSpansCB.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    if(mCallback != null)
                    {
                        mCallback.optionChanged();
                    }
                    mSyntaxEditorState.setDisplayCommandSpansChanged(true);
                    mSyntaxEditorState.setDisplayCommandSpans(mDisplayCommandSpansCB.isSelected());
                }});
            add(mDisplayCommandSpansCB, "1,  2");
        }
    }

    /**
     * Single-checkbox panel for turning automatic display of the auto-complete control on or off
     * in the shared state.
     */
    private class SyntaxAutoCompleteOptionsPanel extends BaseLayoutPanel
    {
        private JCheckBox mAutoShowAutoCompleteCB;
        
        SyntaxAutoCompleteOptionsPanel()
        {
            setBorder(BorderFactory.createTitledBorder(SyntaxEditorResUtil.getString("IDS_AUTO_COMPLETE_SETTINGS_TITLE")));
            initPanel();
        }
        
        private void initPanel()
        {
            double size[][] = {{2, -2, 2},
                              {2, -2, 2}};
            MyTableLayout rootLayout = new MyTableLayout(size[0], size[1]);
            setLayout(rootLayout);
            rootLayout.setHGap(7);
            rootLayout.setVGap(5);
            
            mAutoShowAutoCompleteCB = new JCheckBox(SyntaxEditorResUtil.getString("IDS_AUTO_DISPLAY_CONTROL"));
            mAutoShowAutoCompleteCB.setSelected(mSyntaxEditorState.isAutoCompleteActive());
            mAutoShowAutoCompleteCB.setMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_AUTO_DISPLAY_CONTROL"));
            mComponentOrder.add(mAutoShowAutoCompleteCB);
            
            mAutoShowAutoCompleteCB.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    if(mCallback != null)
                    {
                        mCallback.optionChanged();
                    }
                    mSyntaxEditorState.setAutoCompleteChanged(true);
                    mSyntaxEditorState.setAutoCompleteActive(mAutoShowAutoCompleteCB.isSelected());
                }});
            add(mAutoShowAutoCompleteCB, "1,  1");
        }
    }

    /**
     * Left-column panel pairing the validation-coloring toggle with font controls for the two
     * error styles.
     */
    private class SyntaxValidationOptionsPanel extends BaseLayoutPanel
    {
        private JCheckBox mDisplayValidationColoringCB;

        SyntaxValidationOptionsPanel()
        {
            setBorder(BorderFactory.createTitledBorder(SyntaxEditorResUtil.getString("IDS_ERROR_COLOR_CODING_TITLE")));
            initPanel();
        }
        
        private void initPanel()
        {
            double size[][] = {{6, -2, -2, 6},
                              {6, -2, -2, -2,6}};
            MyTableLayout rootLayout = new MyTableLayout(size[0], size[1]);
            setLayout(rootLayout);
            rootLayout.setHGap(7);
            rootLayout.setVGap(5);
            
            mDisplayValidationColoringCB = new JCheckBox(SyntaxEditorResUtil.getString("IDS_DISPLAY_SYNTAX_VALIDATION_CODING"));
            mDisplayValidationColoringCB.setSelected(mSyntaxEditorState.isDisplayValidationColoring());
            mDisplayValidationColoringCB.setMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_DISPLAY_SYNTAX_VALIDATION_CODING"));
            mComponentOrder.add(mDisplayValidationColoringCB);
            
            mDisplayValidationColoringCB.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    if(mCallback != null)
                    {
                        mCallback.optionChanged();
                    }
                    mSyntaxEditorState.setDisplayValidationColoringChanged(true);
                    mSyntaxEditorState.setDisplayValidationColoring(mDisplayValidationColoringCB.isSelected());
                }});
            // The constraint spans the checkbox across both content columns of row 1 so it sits
            // above the label and font-control pairs.
            add(mDisplayValidationColoringCB, "1,  1, 2, 0");
            
            JLabel errorCommandsLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_SYNTAX_VALIDATION_COMMANDS_TITLE"));
            // Uses the constructor's Mac flag rather than the running OS, unlike createLabel.
            if(!isMacOS())
            {
                errorCommandsLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_SYNTAX_VALIDATION_COMMANDS_TITLE"));
            }
            add(errorCommandsLabel, "1,  2");
            // The FontState object is taken from the shared state and edited in place, so changes
            // made in the font panel land in mSyntaxEditorState without a copy back.
            FontOptionsPanel errorCommandsColorOptionArea = new FontOptionsPanel(
                errorCommandsLabel, mSyntaxEditorState.getErrorCommandsFontState());
            add(errorCommandsColorOptionArea, "2,  2");
            
            JLabel errorWithinCommandsLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE"));
            if(!isMacOS())
            {
                errorWithinCommandsLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE"));
            }
            add(errorWithinCommandsLabel, "1, 3");
            FontOptionsPanel errorWithinCommandsColorOptionArea = new FontOptionsPanel(
                errorWithinCommandsLabel, mSyntaxEditorState.getErrorWithinCommandsFontState());
            add(errorWithinCommandsColorOptionArea, "2,  3");
        }
    }
    
    /**
     * Left-column panel with the highlighting toggle and one label and font-control row per token
     * category; each row builds four focusable controls in order: bold, italic, underline, color.
     */
    private class SyntaxColorOptionsPanel extends BaseLayoutPanel
    {
        private JCheckBox mDisplayHighlightingCB;
        
        SyntaxColorOptionsPanel()
        {
            setBorder(BorderFactory.createTitledBorder(SyntaxEditorResUtil.getString("IDS_SYNTAX_COLOR_CODING_TITLE")));
            initPanel();
        }
        
        private void initPanel()
        {
            // Nine rows: 1-pixel edge rows around the checkbox row and the six category rows.
            double size[][] = {{6, -2, -2, 6},
                              {1, -2, -2, -2, -2, -2, -2, -2, 1}};
            MyTableLayout rootLayout = new MyTableLayout(size[0], size[1]);
            setLayout(rootLayout);
            rootLayout.setHGap(7);
            rootLayout.setVGap(5);

            // Setup the Display Syntax Coloring checkbox
            mDisplayHighlightingCB = new JCheckBox(SyntaxEditorResUtil.getString("IDS_DISPLAY_SYNTAX_COLOR_CODING"));
            mDisplayHighlightingCB.setSelected(mSyntaxEditorState.isDisplayHighlighting());
            mDisplayHighlightingCB.setMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_DISPLAY_SYNTAX_COLOR_CODING"));
            mComponentOrder.add(mDisplayHighlightingCB);
            
            mDisplayHighlightingCB.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    if(mCallback != null)
                    {
                        mCallback.optionChanged();
                    }
                    mSyntaxEditorState.setDisplayHighlightingChanged(true);
                    mSyntaxEditorState.setDisplayHighlighting(mDisplayHighlightingCB.isSelected());
                }});
            // Spans both content columns and aligns the checkbox left and top within its cell.
            add(mDisplayHighlightingCB, "1,  1, 2, 0,LEFT, TOP");
            
            JLabel commandsLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_SYNTAX_COLOR_COMMANDS_TITLE"));
            if(!isMacOS())
            {
                commandsLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_SYNTAX_COLOR_COMMANDS_TITLE"));
            }
            add(commandsLabel, "1,  2");
            // The label is passed in so the font panel can link it to its bold button and build
            // accessible names from its text.
            FontOptionsPanel commandsColorOptionArea = new FontOptionsPanel(
                commandsLabel, mSyntaxEditorState.getCommandsFontState());
            add(commandsColorOptionArea, "2,  2");
            
            JLabel subCommandsLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE"));
            if(!isMacOS())
            {
                subCommandsLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE"));
            }
            add(subCommandsLabel, "1, 3");
            FontOptionsPanel subCommandsColorOptionArea = new FontOptionsPanel(
                subCommandsLabel, mSyntaxEditorState.getSubCommandsFontState());
            add(subCommandsColorOptionArea, "2,  3");
            
            JLabel keywordsLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_SYNTAX_COLOR_KEYWORDS_TITLE"));
            if(!isMacOS())
            {
                keywordsLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_SYNTAX_COLOR_KEYWORDS_TITLE"));
            }
            add(keywordsLabel, "1,  4");
            FontOptionsPanel keywordsColorOptionArea = new FontOptionsPanel(
                keywordsLabel, mSyntaxEditorState.getKeywordsFontState());
            add(keywordsColorOptionArea, "2,  4");
            
            JLabel valuesLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_SYNTAX_COLOR_VALUES_TITLE"));
            if(!isMacOS())
            {
                valuesLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_SYNTAX_COLOR_VALUES_TITLE"));
            }
            add(valuesLabel, "1,  5");
            FontOptionsPanel valuesColorOptionArea = new FontOptionsPanel(
                valuesLabel, mSyntaxEditorState.getValueFontState());
            add(valuesColorOptionArea, "2,  5");
            
            JLabel commentsLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_SYNTAX_COLOR_COMMENTS_TITLE"));
            if(!isMacOS())
            {
                commentsLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_SYNTAX_COLOR_COMMENTS_TITLE"));
            }
            add(commentsLabel, "1,  6");
            FontOptionsPanel commentsColorOptionArea = new FontOptionsPanel(
                commentsLabel, mSyntaxEditorState.getCommentsFontState());
            add(commentsColorOptionArea, "2,  6");
            
            JLabel quotesLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_SYNTAX_COLOR_QUOTES_TITLE"));
            if(!isMacOS())
            {
                quotesLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_SYNTAX_COLOR_QUOTES_TITLE"));
            }
            add(quotesLabel, "1,  7");
            FontOptionsPanel quotesColorOptionArea = new FontOptionsPanel(
                quotesLabel, mSyntaxEditorState.getQuotesFontState());
            add(quotesColorOptionArea, "2,  7");
        }
    }
    
    /**
     * One row of bold, italic and underline toggles and a color drop button bound to a single
     * FontState; toggles write through FontAction and the color button through its own listener.
     */
    private class FontOptionsPanel extends BaseLayoutPanel
    {
        /**
         * Shared with the state object passed in; every edit here mutates it directly.
         */
        FontState mFontState;
        JToggleButton mBold;
        JToggleButton mItalicized;
        JToggleButton mUnderline;
        private DropButton mColorDropButton;

        FontOptionsPanel(JLabel label, FontState fontState)
        {
            mFontState = fontState;
            
            initPanel(label);
        }
        
        private void initPanel(JLabel label)
        {
            double size[][] = {{-2, -2, -2, -2}, {-2, -2}};
            MyTableLayout rootLayout = new MyTableLayout(size[0], size[1]);
            setLayout(rootLayout);
            rootLayout.setHGap(7);
            rootLayout.setVGap(5);
            
            // The empty string leaves only the icon on the button; the icon path is itself read
            // from the resource bundle.
            mBold = new JToggleButton(new FontAction("", 
                new ImageIcon(SyntaxEditorResUtil.getImageResource(
                    SyntaxEditorResUtil.getString("IDS_BOLD_IMAGE"))), 
                FONT_TYPE.bold, mFontState));
            mBold.setMargin(new Insets(0,0,0,0));
            mBold.setSelected(mFontState.isBold());
            // The accessible name joins the row label's text, a colon and the localized style
            // name, so screen readers tell the three toggles in each row apart.
            AccessibleContext context = mBold.getAccessibleContext();
            if(context != null)
            {
                ResourceBundle res = SyntaxEditorResUtil.getBundle(null, SyntaxEditorResUtil.getLocale());
                context.setAccessibleName(label.getText() + ":" + 
                    res.getString("IDS_FONT_BOLD"));
            }
            // Added to the focus order right after creation; within each row the order is bold,
            // italic, underline, color.
            mComponentOrder.add(mBold);
            
            // The row label's mnemonic moves focus to the bold toggle, the first control of the
            // row.
            label.setLabelFor(mBold);
            
            mItalicized = new JToggleButton(new FontAction("", 
                new ImageIcon(SyntaxEditorResUtil.getImageResource(
                    SyntaxEditorResUtil.getString("IDS_ITALIC_IMAGE"))), 
                FONT_TYPE.italicized, mFontState));
            mItalicized.setSelected(mFontState.isItalic());
            mItalicized.setMargin(new Insets(0,0,0,0));
            context = mItalicized.getAccessibleContext();
            if(context != null)
            {
                ResourceBundle res = SyntaxEditorResUtil.getBundle(null, SyntaxEditorResUtil.getLocale());
                context.setAccessibleName(label.getText() + ":" +
                    res.getString("IDS_FONT_ITALIC"));
            }
            mComponentOrder.add(mItalicized);
            
            mUnderline = new JToggleButton(new FontAction("", new ImageIcon(
                SyntaxEditorResUtil.getImageResource(
                    SyntaxEditorResUtil.getString("IDS_UNDERLINE_IMAGE"))), 
                FONT_TYPE.underline, mFontState));
            mUnderline.setSelected(mFontState.isUnderline());
            mUnderline.setMargin(new Insets(0,0,0,0));
            context = mUnderline.getAccessibleContext();
            if(context != null)
            {
                ResourceBundle res = SyntaxEditorResUtil.getBundle(null, SyntaxEditorResUtil.getLocale());
                context.setAccessibleName(label.getText() + ":" +
                    res.getString("IDS_FONT_UNDERLINE"));
            }
            mComponentOrder.add(mUnderline);
            
            // The drop button draws through a FillButtonDrawer and receives its palette from
            // setTextColors.
            FillButtonDrawer drawer = new FillButtonDrawer();
            mColorDropButton = new DropButton(drawer);
            mComponentOrder.add(mColorDropButton);
            
            setTextColors();
            
            // Width is double the bold toggle's preferred width; for example a 24-pixel-wide
            // toggle gives a 48-pixel-wide color button.
            Dimension dropButtonSize = mColorDropButton.getSize();
            dropButtonSize.width = mBold.getPreferredSize().width*2;
            if(OSInfo.isMacOSXLionOrLater())
            {
                dropButtonSize.height = mBold.getPreferredSize().height;
            }
            else
            {
                dropButtonSize.height = mBold.getPreferredSize().height+10;
            }
            dropButtonSize.height = mBold.getPreferredSize().height+10;
            mColorDropButton.setPreferredSize(dropButtonSize);
            // Applied after the palette is installed, showing the font state's current color as
            // the selection.
            mColorDropButton.setUserSelectedColor(mFontState.getColor());
            // Unlike the toggles, this listener writes the color and its changed flag before
            // calling the callback, so the callback sees the new color.
            mColorDropButton.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    mFontState.setColor(mColorDropButton.getUserSelectedColor());
                    mFontState.setColorChanged(true);
                    if(mCallback != null)
                    {
                        mCallback.optionChanged();
                    }
                }
            });
            
            add(mBold, "0, 0");
            add(mItalicized, "1,  0");
            add(mUnderline, "2,  0");
            add(mColorDropButton, "3,  0");
        }
        
        /**
         * Builds the fixed palette offered by the color drop button; the array order is the order
         * handed to setColors.
         */
        private void setTextColors() {
            Color[] list = new Color[] {
                    new Color(124, 40, 125),       // Heavy Purple
                    new Color( 40, 42, 115),   // Heavy Blue
                    new Color( 26, 95, 118),   // Heavy Alt Blue
                    new Color( 10, 86, 44),   // Heavy Green
                    new Color(162, 22, 25),   // Heavy Red
                    new Color( 51, 51, 51),   // Heavy Gray
                    
                    new Color(187, 63, 127),   // Purple
                    new Color(62, 88, 172),   // Blue
                    new Color( 36, 139, 172),  // Alt Blue
                    new Color( 13, 141, 70),   // Green
                    new Color(239, 51, 56),  // Red
                    new Color(102, 102, 102),  //  Gray
                    
                    new Color(121, 122, 167),   // Light Purple
                    new Color(93, 97, 255),     // Light Blue
                    new Color( 0, 166, 164),   // Light Alt Blue
                    new Color( 46, 184, 72),  // Light Green
                    new Color(248, 152, 29), // Orange
                    new Color(153, 153, 153),   // Light Gray
                    
                    new Color(184, 155, 201),  // Lighter Purple
                    new Color(122, 170, 213),   // Pastel Blue
                    new Color( 72, 194, 197),   // Pastel Alt Blue
                    new Color( 112, 220, 132),  // Pastel Green
                    new Color(211, 206, 151),    // Pastel Tan
                    
                    new Color(204, 204, 204),
                    new Color(221, 186, 241),
                    new Color(172, 208, 238),
                    new Color(182, 231, 232),
                    new Color(204, 255, 204),
                    new Color(251, 248, 115),
                    new Color(228, 228, 228),
            };
            // Called once per font panel, so each drop button gets its own array.
            mColorDropButton.setColors(list);
        }

        /**
         * One instance per toggle button, each carrying its FONT_TYPE and the FontState it edits.
         */
        private class FontAction extends AbstractAction
        {
            FONT_TYPE fontType;
            private FontState fontState;
            
            FontAction(String text, Icon icon, FONT_TYPE fontType, FontState fontState)
            {
                super(text, icon);
                this.fontState=fontState;
                this.fontType=fontType;
            }
    
            /**
             * The callback runs first, before the FontState is updated, so it sees the previous
             * style value.
             */
            public void actionPerformed(ActionEvent e)
            {
                if(mCallback != null)
                {
                    mCallback.optionChanged();
                }
                // The event source is cast to the button type that owns this action; the color
                // branch expects a DropButton and the style branches a JToggleButton.
                if(fontType == FONT_TYPE.bold)
                {
                    JToggleButton button = (JToggleButton)e.getSource();
                    fontState.setBold(button.isSelected());
                    fontState.setBoldChanged(true);
                }
                else if(fontType == FONT_TYPE.italicized)
                {
                    JToggleButton button = (JToggleButton)e.getSource();
                    fontState.setItalic(button.isSelected());
                    fontState.setItalicChanged(true);
                }
                if(fontType == FONT_TYPE.underline)
                {
                    JToggleButton button = (JToggleButton)e.getSource();
                    fontState.setUnderline(button.isSelected());
                    fontState.setUnderlineChanged(true);
                }
                if(fontType == FONT_TYPE.color)
                {
                    DropButton button = (DropButton)e.getSource();
                    fontState.setColor(button.getUserSelectedColor());
                    fontState.setColorChanged(true);
                }
            }
        }
    }
    
    /**
     * Chooses where pasted text goes; the combo's two entries map to the boolean pasteAtCursor in
     * the shared state.
     */
    private class PastePanel extends BaseLayoutPanel {
        JComboBox mPasteAtCursorCombo;

        PastePanel()
        {
            initPanel();
        }
        
        private void initPanel()
        {
            double size[][] = {{6, -2, -2, 6},
                    {6, -2, 6}};
            MyTableLayout rootLayout = new MyTableLayout(size[0], size[1]);
            setLayout(rootLayout);
            rootLayout.setHGap(7);
            rootLayout.setVGap(5);
            
            JLabel pasteAtCaptionLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_PASTE_AT_LABEL"));
            // The displayed items are the localized strings themselves, so the same resource keys
            // are used to pick and read the selection.
            mPasteAtCursorCombo = new JComboBox (new String [] {SyntaxEditorResUtil.getString("IDS_PASTE_AT_CURSOR"),
                    SyntaxEditorResUtil.getString("IDS_PASTE_AFTER_LAST_COMMAND")});
            
            // Selects the entry that matches the stored boolean: true picks the at-cursor string,
            // false the after-last-command string.
            if(mSyntaxEditorState.isPasteAtCursor())
            {
                mPasteAtCursorCombo.setSelectedItem(SyntaxEditorResUtil.getString("IDS_PASTE_AT_CURSOR"));
            }
            else
            {
                mPasteAtCursorCombo.setSelectedItem(SyntaxEditorResUtil.getString("IDS_PASTE_AFTER_LAST_COMMAND"));
            }
            
            // The listener is attached after the initial item is selected above.
            mPasteAtCursorCombo.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    if(mCallback != null)
                    {
                        mCallback.optionChanged();
                    }
                    // Flags the paste option as changed on every action event from the combo,
                    // including reselection of the same entry.
                    mSyntaxEditorState.setPasteAtCursorChanged(true);
                    
                    boolean value = mPasteAtCursorCombo.getSelectedItem() == 
                        SyntaxEditorResUtil.getString("IDS_PASTE_AT_CURSOR");
                    mSyntaxEditorState.setPasteAtCursor(value);
                }
            });
            
            // Linking the label lets its mnemonic move focus to the combo.
            pasteAtCaptionLabel.setLabelFor(mPasteAtCursorCombo);
            pasteAtCaptionLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_PASTE_AT_LABEL"));
            mComponentOrder.add(mPasteAtCursorCombo);
            add(pasteAtCaptionLabel, "1,  1");
            add(mPasteAtCursorCombo, "2,  1");
        }
    }
}
