package com.qualara.commoncode.fieldchooser.dialog;

import com.qualara.commoncode.fieldchooser.util.ControlUtil;
import com.qualara.commoncode.fieldchooser.util.FieldChooserHelpHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.ref.WeakReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class OptionDialog extends StandardDialog {


  /**
   * Dialog types select the button set, and option values are what getValue reports; the two
   * ranges overlap, so OK_OPTION and YES_OPTION are both 0 and must be read against the dialog
   * type.
   */
  public static final int DEFAULT_OPTION = -1;
  public static final int YES_NO_OPTION = 0;
  public static final int YES_NO_CANCEL_OPTION = 1;
  public static final int OK_CANCEL_OPTION = 2;
  public static final int OK_ONLY_OPTION = 3;
  public static final int OK_APPLY_CANCEL_OPTION = 4;
  public static final int BUTTON_INDEX_OPTION = 5;
  public static final int USER_OPTION = 99;

  public static final int YES_OPTION = 0;
  public static final int NO_OPTION = 1;
  public static final int CANCEL_OPTION = 2;
  public static final int OK_OPTION = 0;
  public static final int APPLY_OPTION = 1;
  public static final int CLOSED_OPTION = -1;

  /**
   * The value stays CLOSED_OPTION until a button sets it, so closing the window without a button
   * reports -1.
   */
  private int value = CLOSED_OPTION;
  private int type;
  private boolean addHelpButton;

  /**
   * Only a weak reference to the panel is kept, so this field alone does not keep the panel alive;
   * the content pane holds the strong reference.
   */
  private WeakReference panelRef = new WeakReference(null);
  private JPanel optionsPanel;
  private AbstractButton[] options;
  private int defaultOption;

  private Validator validator;


  private FieldChooserHelpHandler help = null;


  public static int showOptionDialog(Component parent, String title,
                                     int type, JComponent panel, boolean addHelp) {
    OptionDialog dialog = createOptionDialog(parent, title, type, panel, addHelp);
    dialog.setVisible(true);

    return dialog.getValue();
  }

  public static OptionDialog createOptionDialog(Component parent, String title, int type, JComponent panel, boolean addHelp) {
    Window parentContainer = SwingUtilities.getWindowAncestor(parent);

    OptionDialog dialog;
    // Any ancestor that is not a Frame is cast to Dialog, so a parent outside a Frame or Dialog,
    // or with no window at all, fails with a ClassCastException.
    if (parentContainer instanceof Frame) {
      dialog = new OptionDialog((Frame) parentContainer, title, true, type, panel, addHelp);
    } else {
      dialog = new OptionDialog((Dialog) parentContainer, title, true, type, panel, addHelp);
    }
    dialog.centreOnComponent(parent);
    return dialog;

  }

  /**
   * <p/>
   * Constructor for the OptionDialog.
   *
   * @param parentDialog Dialog
   * @param title        String
   * @param modal        boolean
   * @param type         int
   * @param options      AbstractButton[]
   * @param defaultOption int
   * @param panel        JComponent
   * @param addHelp      boolean
   */
  public OptionDialog(Dialog parentDialog, String title, boolean modal, int type,
                      AbstractButton[] options, int defaultOption, JComponent panel, boolean addHelp) {
    super(parentDialog, title, modal);

    init(panel, type, options, defaultOption, addHelp);
  }


  /**
   * Constructor for OptionDialog.
   *
   * @param parentFrame Frame
   * @param title       String
   * @param modal       boolean
   * @param type        int
   * @param options     AbstractButton[]
   * @param defaultOption  int
   * @param panel       JComponent
   * @param addHelp     boolean
   */
  public OptionDialog(Frame parentFrame, String title, boolean modal, int type, AbstractButton[] options,
                      int defaultOption, JComponent panel, boolean addHelp) {
    super(parentFrame, title, modal);

    init(panel, type, options, defaultOption, addHelp);
  }

  /**
   * Constructor for OptionDialog.
   *
   * @param parentFrame Frame
   * @param title       String
   * @param modal       boolean
   * @param type        int
   * @param defaultOption  int
   * @param panel       JComponent
   * @param addHelp     boolean
   */
  public OptionDialog(Frame parentFrame, String title, boolean modal, int type, int defaultOption,
                      JComponent panel, boolean addHelp) {
    this(parentFrame, title, modal, type, null, defaultOption, panel, addHelp);
  }

  /**
   * Constructor for OptionDialog.
   *
   * @param parentFrame Frame
   * @param title       String
   * @param modal       boolean
   * @param type        int
   * @param panel       JComponent
   * @param addHelp     boolean
   */
  public OptionDialog(Frame parentFrame, String title, boolean modal,
                      int type, JComponent panel, boolean addHelp) {
    // These convenience constructors pass null options, so init builds the standard buttons for
    // the type; a defaultOption of 0 is assumed.
    this(parentFrame, title, modal, type, null, 0, panel, addHelp);
  }

  /**
   * Constructor for the OptionDialog. A convenience method to instantiating this class.
   *
   * @param parentDialog Dialog
   * @param title        String
   * @param modal        boolean
   * @param type         int
   * @param defaultOption int
   * @param panel        JComponent
   * @param addHelp      boolean
   */
  public OptionDialog(Dialog parentDialog, String title, boolean modal, int type,
                      int defaultOption, JComponent panel, boolean addHelp) {
    this(parentDialog, title, modal, type, null, defaultOption, panel, addHelp);
  }

  /**
   * Constructor for the OptionDialog. A convenience method to instantiating this class.
   *
   * @param parentDialog Dialog
   * @param title        String
   * @param modal        boolean
   * @param type         int
   * @param panel        JComponent
   * @param addHelp      boolean
   */
  public OptionDialog(Dialog parentDialog, String title, boolean modal, int type, JComponent panel, boolean addHelp) {
    this(parentDialog, title, modal, type, null, 0, panel, addHelp);
  }

  /**
   * Set the dialog panel content.
   *
   * @param panel JComponent
   */
  public void setPanel(JComponent panel) {
    setPanel(panel, true);
  }


  /**
   * Performs the initialisation of the OptionDialog
   *
   * @param panel        JComponent
   * @param type         int
   * @param options      AbstractButton[]
   * @param defaultOption   int
   * @param addHelpButton boolean
   */
  private void init(JComponent panel, int type, AbstractButton[] options, int defaultOption, boolean addHelpButton) {
    this.type = type;
    this.options = options;
    this.defaultOption = defaultOption;
    this.addHelpButton = addHelpButton;

    // The panel is stored first without being added, because createOptionButtons and
    // createButtonPanel may run subclass code that reads it; it is added and the dialog packed
    // only after the button row is in place.
    setPanel(panel, false);

    // Caller-supplied buttons replace the standard set entirely, so the type must still match them
    // for dispatch by position to work.
    if (options == null) {
      this.options = createOptionButtons();
    }

    optionsPanel = createButtonPanel();
    getContentPane().add(optionsPanel, BorderLayout.SOUTH);

    setPanel(panel, true);

  }

  protected void createButtonControlsMiddle(JPanel buttonArea) {
    // Each button's listener records its array index, which becomes the dialog value; for
    // USER_OPTION no listener is added and the caller handles its own buttons.
    for (int i = 0; i < options.length; ++i) {
      AbstractButton button = (AbstractButton) options[i];

      if (type != USER_OPTION) {
        button.addActionListener(new ButtonActionListener(i));
      }

      button.setRequestFocusEnabled(true);

      buttonArea.add(button);
    }

    if (addHelpButton) {
      buttonArea.add(createHelpButton());
    }

  }

  /**
   * Stores the panel and, if requested, adds it to the content pane and packs the dialog.
   *
   * @param panel         JComponent
   * @param updateContent boolean
   */
  private void setPanel(JComponent panel, boolean updateContent) {
    // Called twice during init; the second call adds the same panel to CENTER, which replaces any
    // earlier CENTER component in a BorderLayout.
    panelRef = new WeakReference(panel);
    if (updateContent) {
      if (panel != null) {
        getContentPane().add(panel, BorderLayout.CENTER);
      }
      pack();
    }
  }

  /**
   * Create the default option buttons
   *
   * @return AbstractButton[]
   */
  protected AbstractButton[] createOptionButtons() {
    // The button order here must match getButtonPosition, since a click is decoded by comparing
    // its index with those positions. BUTTON_INDEX_OPTION, USER_OPTION and unknown types get no
    // buttons.
    switch (type) {
      case DEFAULT_OPTION:
        return new AbstractButton[]{createOKButton()};
      case YES_NO_OPTION:
        return new AbstractButton[]{createYesButton(), createNoButton()};
      case YES_NO_CANCEL_OPTION:
        return new AbstractButton[]{createYesButton(), createNoButton(),
          createCancelButton()};
      case OK_CANCEL_OPTION:
        return new AbstractButton[]{createOKButton(), createCancelButton()};
      case OK_ONLY_OPTION:
        return new AbstractButton[]{createOKButton()};
      case OK_APPLY_CANCEL_OPTION:
        return new AbstractButton[]{createOKButton(), createApplyButton(),
          createCancelButton()};
      default:
        return new AbstractButton[0];
    }

  }

  /**
   * Create an OK button
   *
   * @return JButton
   */
  protected JButton createOKButton() {
    JButton enterButton = ControlUtil.createLabelledCommandButton("OptionDialog-OK");

    // OK and Cancel are registered as the enter and cancel actions, so Enter and Escape behave
    // like those buttons.
    registerEnterActionComponent(enterButton);

    return enterButton;
  }

  /**
   * Create an Apply button.
   *
   * @return the <code>JButton</code>object.
   */
  protected JButton createApplyButton() {
    return ControlUtil.createLabelledCommandButton("OptionDialog-Apply");
  }

  /**
   * Create a Reset Button.
   *
   * @return the <code>JButton</code> object.
   */
  protected JButton createResetButton() {
    return ControlUtil.createLabelledCommandButton("OptionDialog-Reset");
  }

  /**
   * Create a Cancel button
   *
   * @return JButton
   */
  protected JButton createCancelButton() {
    JButton cancelButton = ControlUtil.createLabelledCommandButton("OptionDialog-Cancel");

    registerCancelActionComponent(cancelButton);

    return cancelButton;
  }

  /**
   * Create a yes button
   *
   * @return JButton
   */
  protected JButton createYesButton() {
    return ControlUtil.createLabelledCommandButton("OptionDialog-Yes");
  }

  /**
   * Create a no button
   *
   * @return JButton
   */
  protected JButton createNoButton() {
    return ControlUtil.createLabelledCommandButton("OptionDialog-No");
  }

  /**
   * Create a Help Button.
   *
   * @return the <code>JButton</code>object.
   */
  protected JButton createHelpButton() {
    JButton helpButton = ControlUtil.createLabelledCommandButton("OptionDialog-Help");
    helpButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        invokeHelp();
      }
    });
    return helpButton;
  }

  /**
   * The <code>invokeHelp</code> method displays the
   * help through the <code>FieldChooserHelpHandler</code>,
   * if one has been set.
   */
  private void invokeHelp() {
    if (help != null) {
      help.doHelp();
    }
  }

  /**
   * The <code>setHelp</code> method sets the
   * help implementation for this field chooser
   *
   * @param help a <code>FieldChooserHelpHandler</code>
   */
  public void setHelp(FieldChooserHelpHandler help) {
    this.help = help;
  }

  /**
   * Event handler for the O.K. button.
   */
  public synchronized void doOK() {
    // When validation fails the value becomes DEFAULT_OPTION (-1, equal to CLOSED_OPTION) and the
    // dialog stays open.
    resetEntryFocusComponent();
    if (isDialogValid()) {
      setValue(OK_OPTION);
      setVisible(false);
    } else {
      setValue(OptionDialog.DEFAULT_OPTION);
    }
  }

  /**
   * Event handler for the apply button
   */
  public synchronized void doApply() { // do nothing by default
  }

  /**
   * Event handler for the reset button
   */
  public synchronized void doReset() {// do nothing by default
  }

  /**
   * Event handler for the no button
   */
  public synchronized void doNo() {
    // The order matters: doCancel sets CANCEL_OPTION and hides the dialog, then the value is
    // overwritten with NO_OPTION. For a modal dialog setVisible(false) returns control to the
    // caller only after this handler finishes, so the caller sees NO_OPTION.
    doCancel();
    setValue(NO_OPTION);
  }

  /**
   * Event handler for the cancel button.
   */
  public synchronized void doCancel() {
    resetEntryFocusComponent();
    setValue(CANCEL_OPTION);
    setVisible(false);
  }

  /**
   * Get the entry focus component and set the focus
   */
  private void resetEntryFocusComponent() {
    Component entryFocusComp = getEntryFocusComponent();

    if (entryFocusComp != null) {
      entryFocusComp.requestFocus();
    }
  }


  /**
   * Override this method to set focus on a specific component.
   *
   * @return Component
   */
  public synchronized Component getEntryFocusComponent() {
    return null;
  }

  /**
   * Return the dialog's valid state.
   *
   * @return boolean
   */
  public boolean isDialogValid() {

    if (validator != null) {
      return validator.isDialogValid(this);
    }

    return true;
  }

  /**
   * Maps an option value to the position of its button for the current dialog type.
   *
   * @param optionType int
   * @return int
   */
  private int getButtonPosition(int optionType) {

    // Returns -1 for an option the type lacks, and for DEFAULT_OPTION, BUTTON_INDEX_OPTION and
    // USER_OPTION. Example: in OK_CANCEL_OPTION, CANCEL_OPTION maps to position 1 although its
    // value is 2.
    int buttonPosition = -1;

    switch (type) {
      case YES_NO_OPTION:
      case YES_NO_CANCEL_OPTION:
        if (optionType == YES_OPTION) {
          buttonPosition = 0;
        } else if (optionType == NO_OPTION) {
          buttonPosition = 1;
        } else if (optionType == CANCEL_OPTION) {
          buttonPosition = 2;
        }
        break;
      case OK_CANCEL_OPTION:
      case OK_ONLY_OPTION:
        if (optionType == OK_OPTION) {
          buttonPosition = 0;
        } else if (optionType == CANCEL_OPTION) {
          buttonPosition = 1;
        }
        break;
      case OK_APPLY_CANCEL_OPTION:
        if (optionType == OK_OPTION) {
          buttonPosition = 0;
        } else if (optionType == APPLY_OPTION) {
          buttonPosition = 1;
        } else if (optionType == CANCEL_OPTION) {
          buttonPosition = 2;
        }
    }
    return buttonPosition;
  }

  /**
   * Returns the value of type
   *
   * @return int
   */
  public int getTypes() {
    return type;
  }

  /**
   * Returns the value of value
   *
   * @return int
   */
  public int getValue() {
    return value;
  }

  /**
   * Set the value for value
   *
   * @param value int
   */
  protected void setValue(int value) {
    this.value = value;
  }

  /**
   * Returns the value of validator
   *
   * @return Validator
   */
  public Validator getValidator() {
    return validator;
  }

  /**
   * Set the value for validator
   *
   * @param validator Validator
   */
  public void setValidator(Validator validator) {
    this.validator = validator;
  }

  /**
   * Handles a click on one of the option buttons.
   */
  private class ButtonActionListener implements ActionListener {


    private final int buttonIndex;

    public ButtonActionListener(int index) {
      this.buttonIndex = index;
    }

    /**
     * Dispatches a button of an OK/Cancel or OK/Apply/Cancel dialog.
     *
     * @param e ActionEvent
     */
    protected void actionOKCancelOptions(ActionEvent e) {
      // The value here is still the raw button index set in actionPerformed; doOK and doCancel
      // then replace it with OK_OPTION or CANCEL_OPTION, so the caller gets the option value, not
      // the index.
      if (value == getButtonPosition(OptionDialog.OK_OPTION)) {
        doOK();
      } else if (value == getButtonPosition(OptionDialog.CANCEL_OPTION)) {
        doCancel();
      } else if ((value == getButtonPosition(OptionDialog.APPLY_OPTION)) &&
        (getTypes() == OptionDialog.OK_APPLY_CANCEL_OPTION)) {
        // Apply leaves the dialog open and the value set to index 1, which equals APPLY_OPTION.
        doApply();
      }
    }

    /**
     * Dispatches a button of a Yes/No or Yes/No/Cancel dialog.
     *
     * @param e ActionEvent
     */
    protected void actionYesNoOptions(ActionEvent e) {
      if (value == getButtonPosition(OptionDialog.YES_OPTION)) {
        doOK();
      } else if (value == getButtonPosition(OptionDialog.CANCEL_OPTION)) {
        doCancel();
      } else if (value == getButtonPosition(OptionDialog.NO_OPTION)) {
        doNo();
      }
    }

    /**
     * Hides the dialog, leaving the button index as the value.
     *
     * @param e ActionEvent
     */
    protected void actionIndexOptions(ActionEvent e) {
      // For index-style types the value returned to the caller is the clicked button's position in
      // the options array.
      setVisible(false);
    }

    /**
     * Stores the button index as the dialog value and dispatches by dialog type.
     *
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {

      // The index must be stored before dispatch because the action methods compare the value
      // against button positions.
      setValue(buttonIndex);

      switch (getTypes()) {
        case OptionDialog.YES_NO_OPTION:
        case OptionDialog.YES_NO_CANCEL_OPTION:
          actionYesNoOptions(e);
          break;
        case OptionDialog.OK_CANCEL_OPTION:
        case OptionDialog.OK_ONLY_OPTION:
        case OptionDialog.OK_APPLY_CANCEL_OPTION:
          actionOKCancelOptions(e);
          break;
        default:
          actionIndexOptions(e);
      }
    }
  }

  /**
   * Validates the dialog's content before it is accepted.
   */
  public interface Validator {

    /**
     * validate a dialog
     *
     * @param dialog OptionDialog
     * @return boolean
     */
    boolean isDialogValid(OptionDialog dialog);
  }
}
