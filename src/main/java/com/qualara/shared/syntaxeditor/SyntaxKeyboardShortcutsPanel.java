/*
 * Shows a read-only help panel that lists the syntax editor's keyboard shortcuts in two tables,
 * one for new shortcuts and one for existing ones. The constructor must call initComponents first,
 * because it builds the shortcut lists, table models, tables and scroll panes that addComponents
 * then places with their labels and links the labels to. Column widths are set last, once the
 * tables exist. On Mac the modifier text reads COMMAND instead of CTRL, and label mnemonics are
 * skipped. Each table model reads its rows straight from the list it was given.
 */
package com.qualara.shared.syntaxeditor;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class SyntaxKeyboardShortcutsPanel extends JPanel {

	JTable mNewKeystrokesTable;
	KeystrokesTableModel mNewKeystrokesTableModel;
	JScrollPane mNewKeystrokesTableScrollPane;
	JTable mExistingKeystrokesTable;
	KeystrokesTableModel mExistingKeystrokesTableModel;
	JScrollPane mExistingKeystrokesTableScrollPane;
	
	/**
	 * Both lists are replaced in initComponents before the table models are built, and each model
	 * keeps a reference to the same list object.
	 */
	private ArrayList<KeystrokeActionInfo> mNewKeystokeActionsInfos = new ArrayList<KeystrokeActionInfo>();
	private ArrayList<KeystrokeActionInfo> mExistingKeystokeActionsInfos = new ArrayList<KeystrokeActionInfo>();
    /**
     * Preferred width of both scroll panes; it equals the sum of the two column widths set in
     * setTableColumnWidths.
     */
    private static final int KEYSTROKES_TABLE_WIDTH = 600;
	
	
	public SyntaxKeyboardShortcutsPanel(){
		initComponents();
		addComponents();
		// Runs after initComponents because it needs the tables' column models; with the model's 2
		// columns the preferred widths come to 180 + 420 = 600.
		setTableColumnWidths(mNewKeystrokesTable);
		setTableColumnWidths(mExistingKeystrokesTable);
		// anchor selection at the first row
		mNewKeystrokesTable.getSelectionModel().setAnchorSelectionIndex(0);
	}
	/**
	 * Stacks four rows in one column of an inner panel: new label, new table, existing label,
	 * existing table. Labels get zero weight and horizontal fill. The scroll panes get weight 1.0
	 * and fill BOTH, so extra height is shared between the two tables.
	 */
	private void addComponents() {
		GridBagConstraints gblConstraints = new GridBagConstraints();

		Insets insets = new Insets(1, 2, 1, 2);
		gblConstraints.weightx = 0.0;
		gblConstraints.weighty = 0.0;
		gblConstraints.fill = GridBagConstraints.NONE;

		int row = 0;
		int column = 0;
		int gbl_fill_both = GridBagConstraints.BOTH;
		int gbl_fill_horizontal = GridBagConstraints.HORIZONTAL;
		gblConstraints.weightx = 1.0;
		gblConstraints.weighty = 1.0;
		gblConstraints.fill = gbl_fill_both;
		int anchor = GridBagConstraints.FIRST_LINE_START;
		JPanel gblTempPanel = new JPanel(new GridBagLayout(), true);

		// Doubles only the left inset, so (1, 2, 1, 2) becomes (1, 4, 1, 2) for every row of the
		// inner panel.
		Insets local_insets = new Insets(insets.top, insets.left * 2, insets.bottom, insets.right);
		gblConstraints.weightx = 0.0;
		gblConstraints.weighty = 0.0;
		gblConstraints.fill = gbl_fill_horizontal;
		JLabel newSCLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_SYNTAX_KEYSTROKE_NEW_LABEL"));
		// Mnemonics are not shown on Mac.
		if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
			newSCLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_SYNTAX_KEYSTROKE_NEW_LABEL"));
		}
		addUsingGBL(gblTempPanel, newSCLabel, gblConstraints, column, row++, 1, 1,
				anchor, local_insets);
		// Links the label to the table so its mnemonic moves focus there. This depends on
		// initComponents having already created mNewKeystrokesTable.
		newSCLabel.setLabelFor(mNewKeystrokesTable);
		gblConstraints.weightx = 1.0;
		gblConstraints.weighty = 1.0;
		gblConstraints.fill = gbl_fill_both;

		
		addUsingGBL(gblTempPanel, mNewKeystrokesTableScrollPane, gblConstraints, column, row++, 1, 1, anchor,
				local_insets);

		gblConstraints.weightx = 0.0;
		gblConstraints.weighty = 0.0;
		gblConstraints.fill = gbl_fill_horizontal;
		JLabel existingSCLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL"));
		addUsingGBL(gblTempPanel, existingSCLabel, gblConstraints, column, row++, 1, 1,
			anchor, local_insets);
		existingSCLabel.setLabelFor(mExistingKeystrokesTable);
		if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
			existingSCLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL"));
		}
		gblConstraints.weightx = 1.0;
		gblConstraints.weighty = 1.0;
		gblConstraints.fill = gbl_fill_both;
		addUsingGBL(gblTempPanel, mExistingKeystrokesTableScrollPane, gblConstraints, column, row++, 1, 1, anchor,
				local_insets);

		// The inner panel goes into this panel at cell (0, 0) with the unchanged insets. It keeps
		// weight 1.0 and fill BOTH from the last step above, so it grows with this panel.
		this.setLayout(new GridBagLayout());
		addUsingGBL(this, gblTempPanel, gblConstraints, 0, 0, 1, 1, anchor, insets);
	}

	/**
	 * Writes position, span, anchor and insets into the caller's constraints object and adds the
	 * component. Weights and fill are left as the caller set them, so they carry over between
	 * calls. Reusing one constraints object works because GridBagLayout keeps its own copy on add.
	 * Null insets become zero insets.
	 */
	public static void addUsingGBL(Container comp, JComponent inComp, GridBagConstraints outConstraints, int gridx,
			int gridy, int gridwidth, int gridheight, int anchor, Insets insets) {
		outConstraints.gridx = gridx;
		outConstraints.gridy = gridy;
		outConstraints.gridwidth = gridwidth;
		outConstraints.gridheight = gridheight;
		outConstraints.anchor = anchor;
		if (insets == null)
			outConstraints.insets = new Insets(0, 0, 0, 0);

		else
			outConstraints.insets = insets;
		comp.add(inComp, outConstraints);
	}
	/*******************************************
	 * creates a JLabel using a resource string and sets its access key.
	 * 
	 * @param resourceStringId -
	 *            the id for the resource string to set the JLabel text
	 *****************************************************************************/
	public static JLabel createLabel(String resourceStringId) {
		JLabel inComp = new JLabel(SyntaxEditorResUtil.getString(resourceStringId));
		if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
			// The mnemonic is applied only when the resource defines an access key, so a null
			// result leaves the label without one.
			Integer valInteger = SyntaxEditorResUtil.getAccessKey(resourceStringId);
			if (valInteger != null)
				inComp.setDisplayedMnemonic(valInteger.intValue());
		}
		return inComp;
	}
	/**
	 * Column 0 (keystroke) gets 180 and every other column gets 420. The cast through float leaves
	 * the value unchanged. These are preferred widths only, which the table's resize mode may
	 * adjust.
	 */
	protected void setTableColumnWidths(JTable table) {
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
        	int propW = (i == 0) ? 180 : 420;

        	table.getColumnModel().getColumn(i).setPreferredWidth((int)((float)propW));
        }
    }
	/**
	 * The order of the add calls is the row order shown in each table. ctrlKey only changes the
	 * displayed text; no KeyStroke is built from these strings.
	 */
	private void initComponents() {

		String ctrlKey = "CTRL";
		if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
			ctrlKey = "COMMAND";
		}
		mNewKeystokeActionsInfos = new ArrayList<KeystrokeActionInfo>();
		mNewKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+J",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_JOIN_LINES")));

		mNewKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+U",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES")));

		mNewKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+D",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_DELETE_LINES")));
		
		mNewKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+M",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES")));
	
		mNewKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+G",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE")));
		
		mNewKeystokeActionsInfos.add(new KeystrokeActionInfo("ESCAPE",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE")));
		
		mNewKeystokeActionsInfos.add(new KeystrokeActionInfo("ALT+UP",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_MOVE_UP")));

		mNewKeystokeActionsInfos.add(new KeystrokeActionInfo("ALT+DOWN",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_MOVE_DOWN")));

		mNewKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+L",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_TRIM_LEADING")));

		mNewKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+T",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_TRIM_TRAILING")));

		mNewKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+B",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_TRIM_BOTH")));

		
		mExistingKeystokeActionsInfos = new ArrayList<KeystrokeActionInfo>();
		// ctrl+R
		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+R",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_RUN_SELECTION")));

		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+I",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT")));

		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo("TAB",
			SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_CTRL_INDENT")));
	
		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo("SHIFT+TAB",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT")));
		
		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+E",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR")));
		
		// This entry uses a fixed CTRL prefix instead of ctrlKey, so it reads CTRL+SPACE on Mac as
		// well.
		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo("CTRL+SPACE",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST")));

		// bookmarks
		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+SHIFT+NUMBER",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK")));
		
		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+NUMBER",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER")));
	
	    mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+EQUALS",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK")));

		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+MINUS",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK")));

		
		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+HOME",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE")));

		
		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo("INSERT",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE")));

		
		// edit
		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+C",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_COPY")));
		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+X",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_CUT")));
		mExistingKeystokeActionsInfos.add(new KeystrokeActionInfo(ctrlKey + "+V",
				SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_PASTE")));

		// Each model wraps the list built above rather than a copy of it.
		mNewKeystrokesTableModel = new KeystrokesTableModel(mNewKeystokeActionsInfos);
		mNewKeystrokesTable = new JTable(mNewKeystrokesTableModel);
		// Single selection combined with cell selection lets the user select one cell at a time.
		mNewKeystrokesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mNewKeystrokesTable.setCellSelectionEnabled(true);
		
		mNewKeystrokesTableScrollPane = new JScrollPane(mNewKeystrokesTable);
		// The new table is 600 by 200 and the existing table is 600 by 300, so the existing list
		// gets more room.
		mNewKeystrokesTableScrollPane.setPreferredSize(new Dimension(KEYSTROKES_TABLE_WIDTH, 200));
		
		mExistingKeystrokesTableModel = new KeystrokesTableModel(mExistingKeystokeActionsInfos);
		mExistingKeystrokesTable = new JTable(mExistingKeystrokesTableModel);
		mExistingKeystrokesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mExistingKeystrokesTable.setCellSelectionEnabled(true);
		
		mExistingKeystrokesTableScrollPane = new JScrollPane(mExistingKeystrokesTable);
		mExistingKeystrokesTableScrollPane.setPreferredSize(new Dimension(KEYSTROKES_TABLE_WIDTH, 300));
	}
	
	
	/**
	 * Holds two display strings, a keystroke label and its action text, that are set once in the
	 * constructor and only read afterwards.
	 */
	class KeystrokeActionInfo{
		private String mKeystroke;
		private String mAction;
		
		public KeystrokeActionInfo(String keyStroke, String actionString) {
			mKeystroke = keyStroke;
			mAction = actionString;
		}

		public String getKeystroke(){
			return this.mKeystroke;
		}
		
		public String getAction(){
			return this.mAction;
		}
		

	}


	/**
	 * Ignores DefaultTableModel's own data storage and serves rows from the given list, with two
	 * fixed columns: keystroke and action.
	 */
	private class KeystrokesTableModel extends DefaultTableModel {
		private ArrayList<KeystrokeActionInfo> mKeystokeActionsInfos = new ArrayList<KeystrokeActionInfo>();
		
		/**
		 * Filled in the constructor with index 0 as the keystroke header and index 1 as the action
		 * header. An index outside 0..1 throws from ArrayList.get.
		 */
		ArrayList<String> mColumnNames = new ArrayList<String>();

		private KeystrokesTableModel(ArrayList<KeystrokeActionInfo> keystokeActionsInfos) {
			this.mKeystokeActionsInfos = keystokeActionsInfos;
			initColNames();
		}

		private void initColNames() {
			mColumnNames.add(SyntaxEditorResUtil.getString("IDS_SYNTAX_KEYSTROKE_COLUMN_NAME"));
			mColumnNames.add(SyntaxEditorResUtil.getString("IDS_SYNTAX_ACTION_COLUMN_NAME"));
			
		}

		@Override
		public String getColumnName(int colIndex) {
			return mColumnNames.get(colIndex);
		}


		/**
		 * Must stay in step with mColumnNames and with the widths in setTableColumnWidths.
		 */
		public int getColumnCount() {
			return 2;
		}

		public int getRowCount() {
			// Reports 0 rows whenever the list field is null, for example if the model was given a
			// null list.
			return mKeystokeActionsInfos != null ? mKeystokeActionsInfos.size() : 0;

		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			
			Object returnValue = null;

			// Column 0 returns the keystroke. Any other index returns the action text, and a row
			// outside the list throws from ArrayList.get.
			switch (columnIndex) {
			case 0:

				returnValue = mKeystokeActionsInfos.get(rowIndex).getKeystroke();
				break;
			default:
				returnValue = mKeystokeActionsInfos.get(rowIndex).getAction();
				break;
		
			}

			return returnValue;
		}

		/**
		 * Every cell is read-only, so the tables allow selection but no editing.
		 */
		@Override
		public boolean isCellEditable(int row, int col) {
			return false;
		}

	} // private class KeystrokesTableModel extends DefaultTableModel



} // public class SyntaxKeyboardShortcutsPanel extends JPanel
