package com.qualara.java_client.ui.controls;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.controls.FloatDocument;
import com.qualara.uitools.controls.IntDocument;
import com.qualara.uitools.res.UIToolResUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Document;

/**
 * Methods for adding, changing, and removing items from a UI component.
 * It has the following main components:
 * <p>
 * - an editable text field (placed by the caller) where the user can add/change an item to a list
 * - an option list of items
 * - a scroll pane for the list of items
 * - add, change, and remove buttons
 * <p>
 * The panel layout looks like this:
 * <p>
 * +-----------+---------------------+
 * | Add Btn   | ItemListBox         |
 * |-----------|                     |
 * | Change Btn|                     |
 * |-----------|                     |
 * | Remove Btn|                     |
 * |-----------+---------------------+
 * <p>
 * The action key of the ItemListBox (a JList subclass) is "LIST_ACTION".
 * <p>
 * IMPORTANT: Only one selection at a time is allowed.
 * <p>
 * Adding elements using this class will normally reject duplicate entries.
 * To allow redundant entries set "allowDuplicates" to true.
 * <p>
 * The "trimBlanks" property can be set to automatically trim
 * whitespace from around the values entered or changed
 * by the add/change buttons.
 * The "trimQuotes" property can be set to automatically trim
 * quotes from around the values entered.
 * The contents between the 1st pair of quotes are then used.
 */
public class ACRWidget extends JPanel implements ListSelectionListener, DocumentListener, FocusListener, ListDataListener
{
    /** The editable text field where user adds/changes items */
    private JTextField mTextField;
    /** The control for holding the list of items */
    private SerializableList mItemList;
    /** The scroll pane wrapper around the list */
    private JScrollPane mScrollPane;
    /** The "Add" action */
    private Action mAddAction;
    /** The "Change" action */
    private Action mChangeAction;
    /** The "Remove" action */
    private Action mRemoveAction;
    /** Our Event listeners */
    private Vector<IACRListener> mListeners = new Vector<IACRListener>(1);
    /** Allow duplicate entries? (default=false) */
    private boolean mAllowDuplicates = false;
    /** Trim blanks from input before adding/changing the input list? */
    private boolean mTrimBlanks = false;
    /** Trim quotes from input before adding/changing the input list? */
    private boolean mTrimQuotes = false;
    /** The action key used on our item list box */
    public static final String LIST_ACTION_KEY = "LIST_ACTION";
    /** The traversal components */
    private List<JComponent> mComponents;

    /**
     * Constructor
     *
     * @param textField the text field component to use
     */
    public ACRWidget(JTextField textField)
    {
        super(true);
        mTextField = textField;
        init();
        // Listeners are attached after init so the actions and list exist before any text change
        // calls doTextChange.
        mTextField.getDocument().addDocumentListener(this);
        mTextField.addFocusListener(this);
    }
    
    /**
     * Sets the preferred size of the scrollpane
     * @param dim the Dimension
     */
    public void setListPreferredSize(Dimension dim)
    {
        mScrollPane.setPreferredSize(dim);
    }
    
    /**
     * Clear the list
     */
    public void clear()
    {
        ((DefaultListModel)mItemList.getModel()).clear();
    }

    /**
     * Returns true if SerializableList's model is holding SerializableString.
     * @return true if the list model has SerializableString elements
     */
    public boolean isSerializable()
    {
    	return mItemList.isSerializable();
    }
    
    /**
     * Signals SerializableList's model that the list is holding SerializableString.
     * @param serializable
     */
    public void setSerializable(boolean serializable)
    {
    	mItemList.setSerializable(serializable);
    }   

    /**
     * @return the number of items in the list
     */
    public int getListItemCount()
    {
        return mItemList.getModel().getSize();
    }
    
    /**
     * @return the items in the list as a String array
     */
    public String[] getListItems()
    {
        String[] p = new String[mItemList.getModel().getSize()];
        for (int i = 0; i < p.length; i++)
        {
            // The cast assumes every model element is a String; other element types throw
            // ClassCastException.
            p[i] = (String)mItemList.getModel().getElementAt(i);
        }
        return p;
    }
    
    /**
     * Initialize the list from the passed in values
     * @param items the String array
     */
    public void setListItems(String[] items)
    {
        // clear fires intervalRemoved when the list held items, so listeners see a removal before
        // the additions.
        clear();
        DefaultListModel model = (DefaultListModel)mItemList.getModel();
        // A null array throws here after the list has already been cleared; each add fires a
        // listItemAdd event.
        for (String item : items)
        {
            model.addElement(item);
        }
    }

    /**
     * @return the list
     */
    public SerializableList getList()
    {
        return mItemList;
    }
    
    public void setEnabled(boolean enabled)
    {
        // Add and Change still need text, and Change and Remove a selection, so enabling the
        // widget never turns on an action that has nothing to act on.
        boolean hasTextIn = mTextField.getText().length() > 0;
        boolean listHasSelection = mItemList.getSelectedIndex() > -1;
        mAddAction.setEnabled(enabled && hasTextIn);
        mChangeAction.setEnabled(enabled && hasTextIn && listHasSelection);
        mRemoveAction.setEnabled(enabled && listHasSelection);
        
        // sync enabled state of list
        mItemList.setEnabled(enabled);
        // A non-opaque list lets the panel background show through while disabled; the renderer
        // also drops opacity then.
        mItemList.setOpaque(enabled);
    }
    
    /**
     * @return the mAllowDuplicates
     */
    public boolean getAllowDuplicates()
    {
        return mAllowDuplicates;
    }
    /**
     * Set this to true to allow duplicate entries.
     * @param allowDuplicates the mAllowDuplicates to set
     */
    public void setAllowDuplicates(boolean allowDuplicates)
    {
        mAllowDuplicates = allowDuplicates;
    }
    /**
     * @return the mTrimBlanks
     */
    public boolean getTrimBlanks()
    {
        return mTrimBlanks;
    }
    /**
     * @param trimBlanks the mTrimBlanks to set
     */
    public void setTrimBlanks(boolean trimBlanks)
    {
        mTrimBlanks = trimBlanks;
    }
    
    /**
     * @return the mTrimQuotes
     */
    public boolean getTrimQuotes()
    {
        return mTrimQuotes;
    }

    /**
     * Set to true to automatically strip contents between quotes
     * @param trimQuotes the mTrimQuotes to set
     */
    public void setTrimQuotes(boolean trimQuotes)
    {
        mTrimQuotes = trimQuotes;
    }

    /**
     * Adds a listener
     * @param l
     */
    public void addACRListener(IACRListener l)
    {
        mListeners.add(l);
    }
    
    /**
     * Remove a listener
     * @param l
     */
    public void removeACRListener(IACRListener l)
    {
        mListeners.remove(l);
    }

    /**
     * Return the enabled state of the add action
     */
    public boolean isAddEnabled()
    {
        return mAddAction.isEnabled();
    }
    
    /**
     * Return the enabled state of the change action
     */
    public boolean isChangeEnabled()
    {
        return mChangeAction.isEnabled();
    }
    
    /**
     * Return the enabled state of the remove action
     */
    public boolean isRemoveEnabled()
    {
        return mRemoveAction.isEnabled();
    }

    /**
     * Just sets the enabled state of the add action
     * @param enabled the state
     */
    public void setAddEnabled(boolean enabled)
    {
        mAddAction.setEnabled(enabled);
    }

    /**
     * Implmentation of ListSelectionListener
     */
    public void valueChanged(ListSelectionEvent e)
    {
        if (e.getValueIsAdjusting())
        {
            return;
        }
        // Remove follows the selection alone; Add and Change are disabled only when something is
        // selected, and doTextChange later sets them from the text.
        mRemoveAction.setEnabled(mItemList.getSelectedIndex() > -1);

        String value = "";
        if (mItemList.getSelectedIndex() > -1)
        {
            value = (String)mItemList.getSelectedValue();
            mAddAction.setEnabled(false);
            mChangeAction.setEnabled(false);
        }

        // Since we are setting the value of the text field in
        // response to a change in the list selection, we don't
        // want to trigger ACR type processing -- so remove
        // ourselves as listeners here before setting the text
        // field value and re-add them.  Note, however, that
        // changing the text field content directly will still
        // result in the "Add" button enablement being set
        mTextField.removeFocusListener(this);
        mTextField.getDocument().removeDocumentListener(this);
        // With no selection the field is cleared to the empty string.
        mTextField.setText(value);
        mTextField.getDocument().addDocumentListener(this);
        mTextField.addFocusListener(this);
        
    }

    /**
     * Implementation of DocumentListener
     */
    public void insertUpdate(DocumentEvent e)
    {
        doTextChange();
    }
    
    /**
     * Implementation of DocumentListener
     */
    public void removeUpdate(DocumentEvent e)
    {
        doTextChange();
    }
    
    /**
     * Implementation of DocumentListener
     */
    public void changedUpdate(DocumentEvent e)
    {
        doTextChange();
    }
    
    /**
     * Implementation of FocusListener
     */
    public void focusGained(FocusEvent e)
    {
        if (e.getComponent() == mTextField || e.getComponent() == mItemList)
        {
        }
    }
    
    /**
     * Implementation of FocusListener
     */
    public void focusLost(FocusEvent e)
    {
    // Not used
    }
    
    /**
     * Implementation of ListDataListener
     */
    public void intervalAdded(ListDataEvent e)
    {
        fireItemListChangedEvent(ACREvent.EventType.listItemAdd);
    }
    
    /**
     * Implementation of ListDataListener
     */
    public void intervalRemoved(ListDataEvent e)
    {
        fireItemListChangedEvent(ACREvent.EventType.listItemRemove);
    }
    
    /**
     * Implementation of ListDataListener
     */
    public void contentsChanged(ListDataEvent e)
    {
        fireItemListChangedEvent(ACREvent.EventType.listItemChange);
    }

    /**
     * Return the list of components to treat as the traversal order for this widget
     * @return
     */
    public List<JComponent> getTraversalComponents()
    {
        return mComponents;
    }

    /**
     * Accel locatable method for the add button
     * @param mnemonic
     */
    public void setAddMnemonic(int mnemonic)
    {
        if(OSInfo.getOSType() != OSInfo.OSType.MAC)
        {
            // Zero means no mnemonic, so the current key is kept.
            if(mnemonic != 0)
            {
                mAddAction.putValue(Action.MNEMONIC_KEY, new Integer(mnemonic));
            }
        }
    }
    
    /**
     * Accel locatable method for the change button
     * @param mnemonic
     */
    public void setChangeMnemonic(int mnemonic)
    {
        if(OSInfo.getOSType() != OSInfo.OSType.MAC)
        {
            if(mnemonic != 0)
            {
                mChangeAction.putValue(Action.MNEMONIC_KEY, new Integer(mnemonic));
            }
        }
    }
    
    /**
     * Accel locatable method for the remove button
     * @param mnemonic
     */
    public void setRemoveMnemonic(int mnemonic)
    {
        if(mnemonic != 0)
        {
            mRemoveAction.putValue(Action.MNEMONIC_KEY, new Integer(mnemonic));
        }
    }
    
    /**
     * Fires an event to denote that items get added/removed from list box.
     * @param type the event type
     */
    protected void fireItemListChangedEvent(ACREvent.EventType type)
    {
        ACREvent e = new ACREvent(this, type);
        for (IACRListener l : mListeners)
        {
            l.listChanged(e);
        }
    }
    
    /**
     * Do the add.  Validation done here as well to make 100% sure 
     * we don't do something bad to this list generating values.
     */
    protected void doAdd()
    {
        String newString = mTextField.getText();
        // The field is cleared before the checks, so input rejected as empty or duplicate is lost
        // rather than left for editing.
        mTextField.setText(""); // clear

        // if the button is enabled there should be some kind of text
        assert(newString.length() > 0);
        // Blanks are trimmed before quotes, so an entry is compared against the list in its final
        // stored form.
        newString = trimBlanks(newString);
        newString = trimQuotes(newString);
        // The assert only runs with assertions enabled; this length check is what guards an input
        // that trims or unquotes to empty.
        if (newString.length() > 0 && !isDuplicate(newString))
        {
            // Clearing the selection first fires valueChanged with no selection, which empties the
            // already-cleared field and leaves Change and Remove off.
            mItemList.clearSelection();
            DefaultListModel model = (DefaultListModel)mItemList.getModel();
            // Appending fires intervalAdded, which notifies the IACRListeners with listItemAdd.
            model.add(model.getSize(), newString);
            mItemList.requestFocus();
        }
    }

    protected void doRemove()
    {
        int index = mItemList.getSelectedIndex();
        if (index > -1)
        {
            ((DefaultListModel)mItemList.getModel()).removeElementAt(index);
            // Removal fires intervalRemoved, giving listeners a listItemRemove; focus then returns
            // to the text field for the next entry.
            mTextField.requestFocus();
        }
    }

    /**
     * Initialize ourself
     */
    private void init()
    {
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        int anchor = GridBagConstraints.NORTHEAST;
        double weightx = 0.0;
        double weighty = 0.0;
        int fill = GridBagConstraints.NONE;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.fill = fill;
        
        Insets insets = DialogUtil.getStandardButtonInsets();
        
        // have to construct the actions before the components ...
        mAddAction = new AbstractAction(ResUtil.getCommonDlgString("IDS_ADD"))
        {
            public void actionPerformed(ActionEvent e)
            {
                doAdd();
            }
        };
        mChangeAction = new AbstractAction(ResUtil.getCommonDlgString("IDS_CHANGE"))
        {
            public void actionPerformed(ActionEvent e)
            {
                doChange();
            }
        };
        mRemoveAction = new AbstractAction(ResUtil.getCommonDlgString("IDS_REMOVE"))
        {
            public void actionPerformed(ActionEvent e)
            {
                doRemove();
            };
        };
        // Mnemonics are skipped on Mac, matching setAddMnemonic and setChangeMnemonic;
        // setRemoveMnemonic has no such check.
        if(OSInfo.getOSType() != OSInfo.OSType.MAC)
        {
            mAddAction.putValue(Action.MNEMONIC_KEY,ResUtil.getCommonDlgAccessKey("IDK_ADD"));
            mChangeAction.putValue(Action.MNEMONIC_KEY, ResUtil.getCommonDlgAccessKey("IDK_CHANGE"));
            mRemoveAction.putValue(Action.MNEMONIC_KEY,ResUtil.getCommonDlgAccessKey("IDK_REMOVE"));

        }

        // define/add the traversal components ...
        mComponents = new ArrayList<JComponent>();
        
        // the text field comes first in the traversal order
        JButton addButton = new JButton(mAddAction);
        mComponents.add(mTextField);
        mComponents.add(addButton);

        // now, do the actual layout
        // (the text field itself is placed by the caller of the c'tor)

        // Column 0, row 0: add button
        DialogUtil.addUsingGBL(this, addButton, gbc, 0, 0, 1, 1, anchor, insets);
           
        // Column 0, row 1: change button
        JButton changeButton = new JButton(mChangeAction);
        mComponents.add(changeButton);
        DialogUtil.addUsingGBL(this, changeButton, gbc, 0, 1, 1, 1, anchor, insets);
        
        // Column 0, row 2: remove button
        JButton removeButton = new JButton(mRemoveAction);
        mComponents.add(removeButton);
        DialogUtil.addUsingGBL(this, removeButton, gbc, 0, 2, 1, 1, anchor, insets);

        // Normalize the width
        DialogUtil.normalizeButtonWidths(this);

        // Now the list itself
        mItemList = new SerializableList(LIST_ACTION_KEY);
        mItemList.setCellRenderer(new ACRWidgetListCellRenderer());
        mComponents.add(mItemList);
        
        // we're only interested in one selection at a time
        mItemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Column 1, rows 0-2: the scrolled list
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.FIRST_LINE_START;
        fill = GridBagConstraints.BOTH;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.fill = fill;
        mScrollPane = new JScrollPane(mItemList);
        // The default list size is 70 by 110 pixels; setListPreferredSize overrides it.
        mScrollPane.setPreferredSize(new Dimension(70, 110));
        // special case to bottom always align with remove button
        insets = new Insets(insets.top, 
                            insets.left, 
                            insets.top, 0);
        DialogUtil.addUsingGBL(this, mScrollPane, gbc, 1, 0, 1, 3, anchor, insets);

        // All actions start disabled: the field has no document events yet and the list is empty.
        mAddAction.setEnabled(false);
        mChangeAction.setEnabled(false);
        mRemoveAction.setEnabled(false);
        mItemList.addListSelectionListener(this);
        mItemList.addFocusListener(this);
        mItemList.getModel().addListDataListener(this);
    }

    /**
     * Do the change
     */
    private void doChange()
    {
        int index = mItemList.getSelectedIndex();
        String newString = mTextField.getText();
        mTextField.setText(""); // clear

        newString = trimBlanks(newString);
        newString = trimQuotes(newString);
        // The length check is always true, so an empty result still reaches the duplicate test;
        // with an empty string the selected item is removed and nothing is inserted, so Change
        // with text that trims to empty acts as Remove.
        if (index > -1 && newString.length() > -1)
        {
            // When the new text equals an existing item (including the selected one itself) and
            // duplicates are not allowed, the change is dropped, yet the text field has already
            // been cleared.
            if (!isDuplicate(newString))
            {
                DefaultListModel model = (DefaultListModel)mItemList.getModel();
                // Remove then insert fires listItemRemove followed by listItemAdd to listeners,
                // not a single listItemChange.
                model.removeElementAt(index);
                if (newString.length() > 0)
                {
                	model.insertElementAt(newString, index);
                }
            }
        }
    }
    
    /**
     * Is the value already in the list while duplicates are not allowed?
     * @return true if the value would be a disallowed duplicate entry
     */
    public boolean isDuplicate(String value)
    {
        boolean bDup = false;
        if (!mAllowDuplicates)
        {
            for (int i = 0; i < mItemList.getModel().getSize(); i++)
            {
                // Comparison is exact and case-sensitive; a null value would throw here.
                if (value.equals(mItemList.getModel().getElementAt(i)))
                {
                    bDup = true;
                    break;
                }
            }
        }
        return bDup;
    }
    
    /**
     * Optionally trim blanks
     * @param value the value
     * @return the processed string
     */
    public String trimBlanks(String value)
    {
        String newValue = value;
        if (!mTrimBlanks)
        {
            newValue = value;
        }
        else
        {
            newValue = value.trim();
        }
        return newValue;
    }

    /**
     * Optionally trim quotes
     * @param value the value
     * @return the processed string
     */
    public String trimQuotes(String value)
    {
        String newValue = value;

        // Use the first token between single or double quotes
        if (mTrimQuotes)
        {
            newValue = "";
            // Single and double quotes are both delimiters and empty tokens are skipped, so for "
            // 'abc' x" the result is "abc"; for "a'b'c" it is "a", the text before the first
            // quote.
            StringTokenizer st = new StringTokenizer(value.trim(), "\"'");
            // Input made only of quotes or blanks yields no token and the value becomes empty,
            // which the add and change paths treat as nothing to insert.
            if (st.hasMoreTokens())
            {
                newValue = st.nextToken().trim();
            }
        }
        return newValue;
    }

    /**
     * Returns the location of the list box, to the right of the buttons.
     * @return the location
     */
    public Point getListboxLocation()
    {
        Point point = new Point();
        // Index 0 is the Add button, the first component added in init; every button has this
        // width after normalizeButtonWidths.
        JButton button = (JButton)getComponent(0);
        Insets insets = DialogUtil.getStandardButtonInsets();
        // With insets of left 5 and right 5 and a button 80 wide, x is 5 + 80 + 5 + 5 = 95, the
        // button column plus the list's left inset.
        point.x = insets.left + (int)button.getPreferredSize().getWidth() + insets.right
                + insets.left;
        return point;
    }

    /**
     * Update the action enablement after the text field content changed
     */
    private void doTextChange()
    {
        boolean hasText = mTextField.getText().length() > 0;
        mAddAction.setEnabled(hasText);
        int index = mItemList.getSelectedIndex();
        // Change needs both text and a selection; with an empty field only Remove can become
        // enabled, through a new selection.
        mChangeAction.setEnabled(hasText && index > -1);
        // Typing always turns Remove off, even if an item is still selected.
        mRemoveAction.setEnabled(false);
    }

    /**
     * Separate class for list cell renderers.
     */
    class ACRWidgetListCellRenderer extends JLabel implements ListCellRenderer
    {
        protected Border mNoFocusBorder = new EmptyBorder(1, 1, 1, 1);
        
        /**
         * Implementation of ListCellRenderer interface
         */
        public Component getListCellRendererComponent(JList list, 
                                                      Object value, 
                                                      int index, 
                                                      boolean isSelected, 
                                                      boolean cellHasFocus)
        {
            Document doc = mTextField.getDocument();
            String strValue = value.toString();
            // For numeric documents the stored value is shown in the local number format rather
            // than as stored.
            if ((doc instanceof FloatDocument) || (doc instanceof IntDocument) || (doc instanceof FixedLengthNumericDocument))
            {
                // Display the number in local format
                strValue = UIToolResUtil.addLocale(strValue);
            }
            setText(strValue);

            if (list.isEnabled())
            {
                setOpaque(true);
                if (isSelected)
                {
                    if (list.hasFocus())
                    {
                        setBackground(list.getSelectionBackground());
                        setForeground(list.getSelectionForeground());
                    }
                    else
                    {
                        // A selected row in an unfocused list is shown in fixed light gray and
                        // black, not the look-and-feel colors.
                        setBackground(Color.lightGray);
                        setForeground(Color.black);
                    }
                }
                else
                {
                    setBackground(list.getBackground());
                    setForeground(list.getForeground());
                }
            }
            else
            {
                // Colors are not set when disabled; the non-opaque label shows the list background
                // and the disabled foreground.
                setOpaque(false);
            }
            setEnabled(list.isEnabled());
            setFont(list.getFont());
            
            Border border = null;
            if (cellHasFocus && list.isEnabled())
            {
                if (isSelected)
                {
                    // Some look-and-feels define no selected-focus border, hence the fallback
                    // below.
                    border = UIManager.getBorder("List.focusSelectedCellHighlightBorder");
                }
                // fall back to the normal focus border
                if (border == null)
                {
                    border = UIManager.getBorder("List.focusCellHighlightBorder");
                }
            }
            else
            {
                border = mNoFocusBorder;
            }
            setBorder(border);
            return this;
        }

        @Override
        public void setText(String text)
        {
            // Under bidi layout, numeric text is left as is and only other text is prepared for
            // bidi rendering; empty or null text is passed through unchanged.
            if (ComponentState.isBtdRtlOrLtr() && (text != null && text.length() > 0))
            {
                Document doc = mTextField.getDocument();
                boolean isLocalizedNumber = ((doc instanceof FloatDocument) || (doc instanceof IntDocument)
                        || (doc instanceof FixedLengthNumericDocument));
                if (isLocalizedNumber)
                {
                    super.setText(text);
                }
                else
                {
                    // Prepare non-numeric text for bidi rendering
                    super.setText(ComponentState.prepareStringForBidiRendering(text));
                }
            }
            else
            {
                super.setText(text);
            }
        }

    }
    
}
