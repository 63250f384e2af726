/*
 * Builds a modal dialog that reports whether an extension's prerequisites are satisfied. It shows
 * an intro text and icon chosen from the met flag, then a three-column table (requirement,
 * required, installed). Depending on the app type and which language plugins are missing,
 * collapsible Python and R tip sections follow. The constructor stores the inputs and calls
 * deployUI: initVariables creates the components, setupMainPanel places them in one shared
 * GridBagConstraints grid, and the table columns are fitted. Tip checkboxes toggle their labels
 * and call dialogResize, which grows or shrinks the fixed-size dialog by set amounts. Table rows
 * come from the inner model, built from the extension's GitHub language list and the app's version
 * and plugin state.
 */
package com.qualara.shared.extensionmanager.ui;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.extensionmanager.res.EmResBundle;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.ui.util.DialogsToolTipJTable;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.GitHubInfo;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.help.BrowserLaunch;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * This class implements the Dialog to display prereq requirements for an extension.
 * 
 */
public class ExtensionBundleRequirementsDlg extends BaseDialog {

	private static final long serialVersionUID = 1L;

	// Main Panel
	private JPanel mMainPanel;

	// extension Info
	private JTextArea mInfoTextArea;
	private JLabel mInfoTextImageLabel;

	// Requirement table
	private JTable mRequirementTable;
	/**
	 * Wraps mRequirementTable; its preferred size is copied from the table's minimum size, so it
	 * starts at 580 pixels wide.
	 */
	private JScrollPane mRequirmentTableScroolPane;
	
	// More info
	private JLabel mModelerTips1;
	private JLabel mModelerTips2;
	private JCheckBox mPythonCheck;
	private JCheckBox mRCheck;
	private JLabel mPythonTip;
    private JLabel mRTip1;
    private JLabel mRTip2;
    private JButton mRDocButton;
    private JButton mRDownloadButton;
	/**
	 * Pixel width of the first R tip string, measured in initRTipVars and read by dialogResize; it
	 * stays 0 when no R tip is built, so no width change happens then.
	 */
	private int mTipWidth = 0;

	// table width
	private final static int mTableWidth = 580;

	// rowheight
	private final static int mTableRowHeight = 24;

	/** extensionInfo */
	private ExtensionGeneralInfo mExtensionInfo;

	// Info image
	private static String WARNING_ICON = "warning.png";
	/**
	 * Image file names are resolved through EmResUtil.getImageResource, relative to the manager's
	 * image resources.
	 */
	private static String INFORMATION_IMAGE = "infodot.png";
	private static String MORE_ICON = "more.png";
	private static String MORE_SELECTED_ICON = "more_selected.png";

	// R download info
	private static final String R_URL_STATS = "https://downloads.example/r-essentials-statistics/wiki";
	private static final String R_URL_MODELER = "https://downloads.example/r-essentials-modeler/releases/18.0";

	/**
	 * Chooses between the "requirements met" intro with the info icon and the warning variants in
	 * initVariables.
	 */
	private boolean mIsMet;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            parent that created this instance
	 * @param title
	 *            title text
	 * @param extensionInfo
	 *            extension info
	 * @param pIsMet
	 *            whether the requirements are met
	 */
	public ExtensionBundleRequirementsDlg(BaseDialog parent, String title,
			ExtensionGeneralInfo extensionInfo, boolean pIsMet) {
		// Modal dialog (third argument true) that uses the extension manager's label bundle and
		// image folder.
		super(parent, title, true, EmResUtil.getLabels(),
				EmResBundle.getImageFolder());

		mExtensionInfo = extensionInfo;
		mIsMet = pIsMet;

		// deployUI must run first so every component exists before pack measures preferred sizes.
		deployUI();
		// Closing the window disposes it, the same effect as the Close button.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		int width = this.getWidth();
		int height = this.getHeight();
		// Adds a fixed 70-pixel margin to the packed width and keeps the packed height.
		setSize(width + 70, height);
		setLocationRelativeTo(parent);
		// With resizing off, the size changes afterwards only through the setSize calls in
		// dialogResize.
		setResizable(false);
	}

	/*********************************** Ok/Cancel/Help Methods ************/

	/**
	 * Handle a Help action
	 */
	public void doHelp() {
		// Opens the shared help topic keyed "faq_plugins" rather than a topic specific to this
		// dialog.
		ExtensionManageUtil.getInstance().showHelp("faq_plugins");
	}

	/**
	 * Central factory method to set up the command button panel container and
	 * the buttons.
	 * 
	 * This method also sets the JDialog's default button.
	 * 
	 * @return a panel containing the command buttons
	 */
	protected JPanel setupCmdButtonPanel() {
		JButton btnClose;
		JButton btnHelp;
		JPanel panel;
		Insets insets;
		panel = new JPanel(true);
		insets = DialogUtil.getStandardButtonInsets();
		// default button is Close button
		btnClose = new JButton(new CloseAction());
		btnHelp = new JButton(createHelpAction());
		

		// Two layouts: buttons in a row below the content, or stacked in a column beside it.
		if (UIToolDialogUtil.areCommandButtonsBelow()) {
			panel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
			int intExtraInsets = insets.left + insets.right;
			
			// On macOS the help button sits at grid column 0, and Close sits at column 3 with
			// weightx 1 and a FIRST_LINE_END anchor, which pushes it to the right edge.
			if(OSInfo.getOSType() == OSInfo.OSType.MAC) {
				DialogUtil.setupMacHelpButton(btnHelp);
				
				panel.setLayout(new GridBagLayout());
				GridBagConstraints gbc = new GridBagConstraints();
				Insets hdlInsets = new Insets(0, intExtraInsets, 0, 0);
				int anchor = GridBagConstraints.FIRST_LINE_START;
				gbc.weightx = 0.0;
				gbc.weighty = 1.0;
				gbc.fill = GridBagConstraints.HORIZONTAL;
				// Add help button on left
				DialogUtil.addUsingGBL(panel, btnHelp, gbc, 0, 0, 1, 1, anchor, null);
				anchor = GridBagConstraints.FIRST_LINE_END;
				gbc.weightx = 1.0;
				gbc.fill = GridBagConstraints.NONE;
				// Add other buttons right
				DialogUtil.addUsingGBL(panel, btnClose, gbc, 3, 0, 1, 1, anchor, hdlInsets);
			}
			else {
				// On other systems both buttons are centred in a flow, separated by the sum of the
				// left and right button insets.
				panel.setLayout(new FlowLayout(FlowLayout.CENTER, intExtraInsets, 0));
				panel.add(btnClose);
				panel.add(btnHelp);
			}
		}
		else {
			// Side layout: a vertical box with a top strut twice the top+bottom inset sum, then
			// equal struts between and after the buttons.
			panel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
			int intExtraInsets = insets.top + insets.bottom;
			panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

			panel.add(Box.createVerticalStrut(intExtraInsets*2));
			panel.add(btnClose);
			panel.add(Box.createVerticalStrut(intExtraInsets));
			panel.add(btnHelp);
			panel.add(Box.createVerticalStrut(intExtraInsets));
		}
		// Pressing Enter triggers Close, because Close is the root pane's default button.
		this.getRootPane().setDefaultButton(btnClose);
		DialogUtil.createCmdButtonGroup(panel);
		return panel;
	}

	/**
	 * Initialize Swing elements
	 */
	@Override
	protected void init() {
		// Adds no setup of its own; all component creation happens in deployUI from the
		// constructor.
		super.init();
	}

	/**
	 * Deploy UI elements by initializing and showing them.
	 */
	private void deployUI() {
		// Order matters: setupMainPanel adds the fields that initVariables creates, and the
		// columns are fitted only after the first pack has laid the table out.
		initVariables();
		setupMainPanel(this.getViewPanel());
		pack();

		adjustColumnPreferredWidth(mRequirementTable);
	}

	/**
	 * Adjust table column width
	 * 
	 * @param table
	 */
	private void adjustColumnPreferredWidth(JTable table) {
		// The amount to add to the width of the preferred size of the column
		final int padding = 10;

		((DialogsToolTipJTable)table).fitColumnToWidestEntry(0, padding);
		((DialogsToolTipJTable)table).fitColumnToWidestEntry(1, padding);
		((DialogsToolTipJTable)table).fitColumnToWidestEntry(2, padding);
	}

	/**
	 * Initialize UI variables.
	 */
	private void initVariables() {
		String introInfo;
		URL infoImage;
			// Met gives the YES text and info icon. Not met gives the NO text for STATS or the
			// MIGHT text for any other app, with the warning icon in both cases.
			if (mIsMet) {
				introInfo = getResString("IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES");
				infoImage = EmResUtil.getImageResource(INFORMATION_IMAGE);
			} else {
				if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS) {
					introInfo = getResString("IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO");
				} else {
					introInfo = getResString("IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT");
				}
				infoImage = EmResUtil.getImageResource(WARNING_ICON);
			}
		// Every "{0}" placeholder in the resource text is replaced by the extension name.
		mInfoTextArea = new JTextArea(introInfo.replace("{0}",
				mExtensionInfo.getName()));
		mInfoTextArea.setEditable(false);
		mInfoTextArea.setOpaque(false);
		mInfoTextArea.setFocusable(false);
		mInfoTextArea.setWrapStyleWord(true);
		// With line wrap off, the word-wrap style has no effect, and lines break only at newline
		// characters in the resource string.
		mInfoTextArea.setLineWrap(false);

		mInfoTextImageLabel = new JLabel();
		mInfoTextImageLabel.setIcon(new ImageIcon(infoImage));

		// Requirement table
		mRequirementTable = new DialogsToolTipJTable(
				new RequirmentsTableModel(mExtensionInfo)) {

			// Centres the "required" and "installed" columns (1 and 2) with a fresh renderer per
			// call; column 0 uses the table's default renderer.
			public TableCellRenderer getCellRenderer(int iRow, int iCol) {
				if (1 == iCol || 2 == iCol) {
					DefaultTableCellRenderer Render = new DefaultTableCellRenderer();
					Render.setHorizontalAlignment(SwingConstants.CENTER);
					return Render;
				}
				return super.getCellRenderer(iRow, iCol);
			}
		};

		// The table gets a minimum height of 100 pixels, or 75 for MODELER only (MODELERSUB keeps
		// 100).
		int iHeight = 100;
		if (ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER) {
			iHeight = 75;
		}
		Dimension minimumSize = new Dimension(mTableWidth, iHeight);
		mRequirementTable.setMinimumSize(minimumSize);
		mRequirementTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JTableHeader header = mRequirementTable.getTableHeader();
		// Column reordering is off, so the view column indices tested in getCellRenderer always
		// match the model columns.
		header.setReorderingAllowed(false);

		mRequirementTable.setRowHeight(mTableRowHeight);
		// The cast assumes the header's default renderer is a DefaultTableCellRenderer, which is
		// what lets the header text be centred.
		DefaultTableCellRenderer dtcrHeader = (DefaultTableCellRenderer) mRequirementTable
				.getTableHeader().getDefaultRenderer();
		dtcrHeader.setHorizontalAlignment(JLabel.CENTER);

		mRequirmentTableScroolPane = new JScrollPane(mRequirementTable);
		mRequirmentTableScroolPane.setPreferredSize(mRequirementTable.getMinimumSize());
		mRequirmentTableScroolPane
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		mRequirmentTableScroolPane
				.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

		// Modeler tip labels are built for both MODELER and MODELERSUB; setupMainPanel adds them
		// only when R is needed and not installed.
		if ((ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER)
				|| (ExtensionManageUtil.getInstance().getAppType() == AppType.MODELERSUB)) {
			String modlerTip = EmResUtil.getString("IDS_MODELER_R_INSTRUCTION");
			// split the tip into two lines at the first space after 90 characters
			int iTemp = modlerTip.indexOf(' ', 90);
			if (iTemp < 0) {
				iTemp = modlerTip.length();
			}
			mModelerTips1 = new JLabel(modlerTip.substring(0, iTemp));
			mModelerTips2 = new JLabel(modlerTip.substring(iTemp));
		}
	}

	/**
	 * Initialize layout
	 * 
	 * @param container
	 *            Outer contain
	 */
	private void setupMainPanel(JPanel container) {
		// main panel
		mMainPanel = new JPanel();
		mMainPanel.setFocusable(true);
		mMainPanel.setLayout(new GridBagLayout());

		// Set Insets
		Insets StandardControlInsets = (Insets) DialogUtil.getStandardControlInsets().clone();
		// The shared standard insets are cloned before the bottom gap is increased by 5, so the
		// shared instance is never altered.
		StandardControlInsets.bottom += 5;
		Insets nextLineInsets;
		GridBagConstraints gblc = new GridBagConstraints();
		int anchor = GridBagConstraints.NORTHWEST;

		// -------------------------------------- info
		DialogUtil.addUsingGBL(mMainPanel, mInfoTextImageLabel, gblc, 0, 0, 1, 1,
				anchor, StandardControlInsets);
		// The intro text sits at column 1 beside the icon, with 15 extra pixels on top and 10 on
		// the left.
		DialogUtil.addUsingGBL(
				mMainPanel,
				mInfoTextArea,
				gblc,
				1,
				0,
				1,
				1,
				anchor,
				nextLineInsets = new Insets(StandardControlInsets.top + 15,
						StandardControlInsets.left + 10,
						StandardControlInsets.bottom,
						StandardControlInsets.right));

		// gblc is reused for every row, so weights and fill set here carry into later additions
		// until they are reassigned. Weight 1 lets the table row absorb extra space.
		gblc.weightx = 1.0;
		gblc.weighty = 1.0;
		// The table occupies row 1, spans six columns and is indented 50 pixels.
		DialogUtil.addUsingGBL(
				mMainPanel,
				mRequirmentTableScroolPane,
				gblc,
				0,
				1,
				6,
				1,
				anchor,
				nextLineInsets = new Insets(StandardControlInsets.top + 15,
						StandardControlInsets.left + 50,
						StandardControlInsets.bottom,
						StandardControlInsets.right));

		// Model tips
		int iGridy = 1;
		// iGridy starts at the table's row, and each tip row increments it first, so the sections
		// stack in the order they are added. STATS gets Python and R sections; every other app
		// type gets the modeler R section.
		if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS) {
			// STATS R more info
			boolean isPython = (mExtensionInfo.getGithubInfo().getLanguage().contains(GitHubInfo.LANGUAGE.PYTHON2) || mExtensionInfo.getGithubInfo().getLanguage().contains(GitHubInfo.LANGUAGE.PYTHON3));
			boolean isNeedPython;
			if (!isPython){
				isNeedPython = false;
			} else {
				isNeedPython = true;
			}

			// The Python section appears only when Python is needed and its plugin is not
			// installed.
			if (isNeedPython && !ExtensionManageUtil.getInstance().isPluginInstalled(AddOnType.Python)){
				mPythonCheck = new JCheckBox(EmResUtil.getString("IDS_GET_PYTHON"));
				URL moreImage = EmResUtil.getImageResource(MORE_ICON);
				// Each icon is optional; if its resource is missing, the checkbox keeps its
				// default look.
				if (moreImage != null) {
					mPythonCheck.setIcon(new ImageIcon(moreImage));
				}	
				URL moreSelectedImage = EmResUtil.getImageResource(MORE_SELECTED_ICON);
				if (moreSelectedImage != null) {
					mPythonCheck.setSelectedIcon(new ImageIcon(moreSelectedImage));
					// Rollover is disabled once a selected icon is set, so hovering does not swap
					// the icon.
					mPythonCheck.setRolloverEnabled(false);
				}

				mPythonTip = new JLabel(EmResUtil.getString("IDS_GET_PYTHON_DETAIL"));

				iGridy++;
				// Rows from here on get no vertical weight, leaving extra height to the table row.
				gblc.weighty = 0;
				DialogUtil.addUsingGBL(
						mMainPanel,
						mPythonCheck,
						gblc,
						0,
						iGridy,
						6,
						1,
						anchor,
						nextLineInsets = new Insets(StandardControlInsets.top,
								StandardControlInsets.left + 50,
								StandardControlInsets.bottom,
								StandardControlInsets.right));
				iGridy++;
				DialogUtil.addUsingGBL(
						mMainPanel,
						mPythonTip,
						gblc,
						0,
						iGridy,
						6,
						1,
						anchor,
						nextLineInsets = new Insets(StandardControlInsets.top,
								StandardControlInsets.left + 70,
								StandardControlInsets.bottom,
								StandardControlInsets.right));

				// The Python tip starts hidden. Each toggle shows or hides it and resizes the
				// dialog by 30 pixels in height.
				mPythonCheck.setSelected(false);
				mPythonTip.setVisible(false);

				mPythonCheck.addItemListener(new ItemListener(){
					public void itemStateChanged(ItemEvent e){
						if (mPythonCheck.isSelected()) {
							mPythonTip.setVisible(true);
							dialogResize(true, true);
						} else {
							mPythonTip.setVisible(false);
							dialogResize(false, true);
						}
					}
				});
			}

			// The STATS R section follows the Python section when R is needed and its plugin is
			// missing; its rows come after any Python rows.
			if (mExtensionInfo.getGithubInfo().getLanguage().contains(GitHubInfo.LANGUAGE.R)
					&& !ExtensionManageUtil.getInstance().isPluginInstalled(AddOnType.R)) {
				// initRTipVars must run before these additions because it creates mRCheck, the tip
				// labels and the buttons, and sets mTipWidth.
				initRTipVars();

				iGridy++;
				DialogUtil.addUsingGBL(
						mMainPanel,
						mRCheck,
						gblc,
						0,
						iGridy,
						6,
						1,
						anchor,
						nextLineInsets = new Insets(StandardControlInsets.top,
								StandardControlInsets.left + 50,
								StandardControlInsets.bottom,
								StandardControlInsets.right));
				iGridy++;
				DialogUtil.addUsingGBL(mMainPanel, mRTip1, gblc, 0, iGridy, 6, 1, anchor,
						new Insets(StandardControlInsets.top, StandardControlInsets.left + 70,
								StandardControlInsets.bottom, StandardControlInsets.right));
				iGridy++;
				DialogUtil.addUsingGBL(mMainPanel, mRTip2, gblc, 0, iGridy, 6, 1, anchor,
						new Insets(StandardControlInsets.top, StandardControlInsets.left + 70,
								StandardControlInsets.bottom, StandardControlInsets.right));
				iGridy++;
				// The download button gets no horizontal weight and spans two columns, so it keeps
				// its natural width.
				gblc.weightx = 0;
				DialogUtil.addUsingGBL(
						mMainPanel,
						mRDownloadButton,
						gblc,
						0,
						iGridy,
						2,
						1,
						anchor,
						nextLineInsets = new Insets(StandardControlInsets.top,
								StandardControlInsets.left + 70,
								StandardControlInsets.bottom,
								StandardControlInsets.right));
				// Runs after the components are placed: it collapses the section and attaches the
				// toggle listener.
				addRTips();
			}
		} else {
			// R Modeler more info
			if (mExtensionInfo.getGithubInfo().getLanguage().contains(GitHubInfo.LANGUAGE.R)
					&& !ExtensionManageUtil.getInstance().isPluginInstalled(AddOnType.R)){
				// Tips 1
				iGridy++;
				// Two modeler instruction lines, split in initVariables, precede the R checkbox
				// and stay visible.
				DialogUtil.addUsingGBL(
						mMainPanel,
						mModelerTips1,
						gblc,
						0,
						iGridy,
						6,
						1,
						anchor,
						nextLineInsets = new Insets(StandardControlInsets.top,
								StandardControlInsets.left + 50,
								StandardControlInsets.bottom,
								StandardControlInsets.right));
				iGridy++;
				// Tips 2
				DialogUtil.addUsingGBL(
						mMainPanel,
						mModelerTips2,
						gblc,
						0,
						iGridy,
						6,
						1,
						anchor,
						nextLineInsets = new Insets(StandardControlInsets.top,
								StandardControlInsets.left + 50,
								StandardControlInsets.bottom,
								StandardControlInsets.right));

				// Creates the R checkbox, labels and buttons here, only when this branch is taken.
				initRTipVars();

				iGridy++;
				DialogUtil.addUsingGBL(
						mMainPanel,
						mRCheck,
						gblc,
						0,
						iGridy,
						6,
						1,
						anchor,
						nextLineInsets = new Insets(StandardControlInsets.top,
								StandardControlInsets.left + 50,
								StandardControlInsets.bottom,
								StandardControlInsets.right));
				iGridy++;
				DialogUtil.addUsingGBL(mMainPanel, mRTip1, gblc, 0, iGridy, 6, 1, anchor,
						new Insets(StandardControlInsets.top, StandardControlInsets.left + 70,
								StandardControlInsets.bottom, StandardControlInsets.right));
				iGridy++;
				DialogUtil.addUsingGBL(mMainPanel, mRTip2, gblc, 0, iGridy, 6, 1, anchor,
						new Insets(StandardControlInsets.top, StandardControlInsets.left + 70,
								StandardControlInsets.bottom, StandardControlInsets.right));
				iGridy++;
				gblc.weightx = 0;
				DialogUtil.addUsingGBL(
						mMainPanel,
						mRDownloadButton,
						gblc,
						0,
						iGridy,
						2,
						1,
						anchor,
						nextLineInsets = new Insets(StandardControlInsets.top,
								StandardControlInsets.left + 70,
								StandardControlInsets.bottom,
								StandardControlInsets.right));
				// The R tips start collapsed, as in the STATS branch.
				addRTips();
			}
		}

		// The main panel fills the view panel in both directions.
		gblc.weightx = 1.0;
		gblc.weighty = 1.0;
		gblc.fill = GridBagConstraints.BOTH;

		nextLineInsets = new Insets(0, 0, 0, 0);
		// The main panel is the only cell, at 0,0 of the dialog's view panel, with no insets.
		DialogUtil.addUsingGBL(container, mMainPanel, gblc, 0, 0, 1, 1,
				GridBagConstraints.FIRST_LINE_START, nextLineInsets);
	}

	/**
	 * Starts with the R tips, doc button and download button hidden and the checkbox cleared.
	 * Toggling shows or hides all four together and resizes the dialog by 70 pixels in height.
	 */
	private void addRTips() {
        mRCheck.setSelected(false);
        mRTip1.setVisible(false);
        mRTip2.setVisible(false);
        mRDocButton.setVisible(false);
        mRDownloadButton.setVisible(false);

		mRCheck.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e){
				if (mRCheck.isSelected()) {
	                mRTip1.setVisible(true);
	                mRTip2.setVisible(true);
	                mRDocButton.setVisible(true);
	                mRDownloadButton.setVisible(true);
					dialogResize(true, false);
	            } else {
	                mRTip1.setVisible(false);
	                mRTip2.setVisible(false);
	                mRDocButton.setVisible(false);
	                mRDownloadButton.setVisible(false);
					dialogResize(false, false);
	            }
			}
		});
	}

	/**
	 * Grow or shrink the dialog when tips are shown or hidden; widens it too
	 * when the R tip text is wider than 600 pixels.
	 */
	private void dialogResize(boolean show, boolean isPython){
		// The Python tip is one label and moves the height by 30 pixels. The R section has two
		// labels plus a button and moves it by 70.
		int incHeight;
		if (isPython) {
			incHeight = 30;
		} else {
			incHeight = 70;
		}
		// The change is relative to the current size, so each show must be paired with a hide to
		// return to the packed height.
		Dimension size = this.getSize();
		if (show) {
			size.height = size.height + incHeight;
		} else {
			size.height = size.height - incHeight;
		}

		// Width changes only by the amount the R tip exceeds 600 pixels, and it applies on Python
		// toggles too once mTipWidth is set. Example: a 400-pixel-high dialog with a 650-pixel tip
		// grows to height 470 and gains 50 in width on show; hide reverses both.
		int iifMoreWidth = mTipWidth - 600;
		if (iifMoreWidth > 0){
			if (show){
				size.width = size.width + iifMoreWidth;
			} else {
				size.width = size.width - iifMoreWidth;
			}
		}
		this.setSize(size);
	}

	private void initRTipVars(){
		mRCheck = new JCheckBox(EmResUtil.getString("IDS_GET_R"));
		URL moreImage = EmResUtil.getImageResource(MORE_ICON);
		if (moreImage != null) {
			mRCheck.setIcon(new ImageIcon(moreImage));
		}
		URL moreSelectedImage = EmResUtil.getImageResource(MORE_SELECTED_ICON);
		if (moreSelectedImage != null) {
			mRCheck.setSelectedIcon(new ImageIcon(moreSelectedImage));
			mRCheck.setRolloverEnabled(false);
		}
		
		mRTip1 = new JLabel(EmResUtil.getString("IDS_GET_R_DETAIL1"));
		// The tip text is measured with the dialog's font metrics for the label's font;
		// dialogResize later widens the dialog by this value.
		mTipWidth = this.getFontMetrics(mRTip1.getFont()).stringWidth((EmResUtil.getString("IDS_GET_R_DETAIL1")));
		mRTip2 = new JLabel(EmResUtil.getString("IDS_GET_R_DETAIL2"));

        mRDocButton = new JButton(EmResUtil.getString("IDS_R_INSTALL"));
		mRDocButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					BrowserLaunch.getBrowserLaunch().openURL("");
				}
			}
		);
		mRDownloadButton = new JButton(EmResUtil.getString("IDS_R_DOWNLOAD"));
		mRDownloadButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The URL is chosen when the button is clicked: the STATS link for STATS, and
					// the modeler link for every other app type.
					if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS) {
						BrowserLaunch.getBrowserLaunch().openURL(R_URL_STATS);
					} else {
						BrowserLaunch.getBrowserLaunch().openURL(R_URL_MODELER);
					}
				}
			}
		);
	}

	/**
	 * Requirements table model
	 */
	class RequirmentsTableModel extends AbstractTableModel {
		/**
		 * Column names
		 */
		private String[] columnNames = {
				getResString(""),
				getResString("IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED"),
				getResString("IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed") };

		/**
		 * Column types
		 */
		private Class[] types = { String.class, String.class, String.class };

		/**
		 * Table data
		 */
		private ArrayList<Object[]> mTableData;

		/**
		 * Constructor.
		 * 
		 * @param extensionInfo
		 */
		public RequirmentsTableModel(ExtensionGeneralInfo extensionInfo) {
			// Rows are appended in order: the product version, then (STATS only) the Python plugin
			// row, then the R plugin row for every app.
			mTableData = new ArrayList<Object[]>();

			// Same language test as in setupMainPanel: either Python version counts as needing
			// Python.
			boolean bIsNeedPython = extensionInfo.getGithubInfo().getLanguage()
					.contains(GitHubInfo.LANGUAGE.PYTHON2)
					|| extensionInfo.getGithubInfo().getLanguage()
							.contains(GitHubInfo.LANGUAGE.PYTHON3);
			boolean bIsNeedR = extensionInfo.getGithubInfo().getLanguage()
					.contains(GitHubInfo.LANGUAGE.R);

			// STATS version text: a non-empty maximum equal to the minimum gives "=min"; a
			// different maximum gives ">=min <max", e.g. ">=25 <27"; no maximum gives ">=min". The
			// installed column shows the app's major version.
			if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS) {
				// product version
				String version = "";
				if ((extensionInfo.getProductMaxVersion() != null && !""
						.equals(extensionInfo.getProductMaxVersion()))) {
					if (extensionInfo.getProductMaxVersion().equals(
							extensionInfo.getProductVersion())) {
						// only support one version
						version = "=" + extensionInfo.getProductVersion();
						addTableData(
								getResString("IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION"),
								version, getMajorVersion());
					} else {
						version = ">=" + extensionInfo.getProductVersion()
								+ " " + "<" + extensionInfo.getProductMaxVersion();
						addTableData(
								getResString("IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION"),
								version, getMajorVersion());
					}
				} else {
					version = ">=" + extensionInfo.getProductVersion();
						addTableData(
								getResString("IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION"),
								version, getMajorVersion());
				}

				addTableData(
						getResString("IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED"),
						bIsNeedPython, isPluginInstalled(AddOnType.Python));
			} else {
				// product version
				String version = ">=" + extensionInfo.getProductVersion();
				// Non-STATS apps show only the minimum version, as ">=min".
				addTableData(
						getResString("IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION"),
						version, getMajorVersion());
			}

			// The R row is added for every app type.
			addTableData(
					getResString("IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED"),
					bIsNeedR, isPluginInstalled(AddOnType.R));
		}

		/**
		 * Check whether Python/R plugin is installed or not
		 * 
		 * @param eAddonsType
		 * @return
		 */
		private boolean isPluginInstalled(AddOnType eAddonsType) {
			// Delegates the plugin check to the shared manager singleton.
			return ExtensionManageUtil.getInstance().isPluginInstalled(
					eAddonsType);
		}

		/**
		 * Get the major part of the app version, like 24 for 24.0
		 * 
		 * @return
		 */
		private String getMajorVersion() {
			// Takes the text before the first "." of the app version string, e.g. "25.0.1" gives
			// "25". The hardcoded 24/18 defaults apply only when that string has no tokens at all.
			String sversion;

			if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS) {
				sversion = "24";
			} else {
				sversion = "18";
			}

			String sAppVersionString = ExtensionManageUtil.getInstance()
					.getAppVersionString();
			StringTokenizer tokenizer = new StringTokenizer(sAppVersionString,
					".");

			if (tokenizer.hasMoreTokens()) {
				sversion = tokenizer.nextToken();
			}
			return sversion;
		}

		/**
		 * Append a row to the table.
		 * 
		 * @param sRequirement
		 *            requirement name (first column)
		 * @param bIsNeed
		 *            need (second column)
		 * @param bIsInstalled
		 *            plugin installed (third column)
		 */
		public void addTableData(String sRequirement, Boolean bIsNeed,
				Boolean bIsInstalled) {
			// Boolean values become the localized yes/no strings.
			String sIsNeed = bIsNeed ? getResString("IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES") : getResString("IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO");
			String sIsInstalled = bIsInstalled ? getResString("IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES") : getResString("IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO");
			// In MODELER only, an installed value of "no" gets a trailing "*". Version rows use
			// the String overload, so they never get it.
			if ((!bIsInstalled)
					&& (ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER)) {
				sIsInstalled += "*";
			}
			mTableData.add(new Object[] { sRequirement, sIsNeed, sIsInstalled });
		}

		/**
		 * Append a row to the table.
		 * 
		 * @param sRequirement
		 *            requirement name (first column)
		 * @param sIsNeed
		 *            need (second column)
		 * @param sIsInstalled
		 *            installed (third column)
		 */
		public void addTableData(String sRequirement, String sIsNeed,
				String sIsInstalled) {

			// Stores the three strings as given; used for the version rows.
			mTableData.add(new Object[] { sRequirement, sIsNeed, sIsInstalled });
		}

		/**
		 * Three columns, fixed by the header names.
		 */
		public int getColumnCount() {
			return columnNames.length;
		}

		public int getRowCount() {
			return mTableData.size();
		}

		public Object getValueAt(int row, int col) {
			// Each row is a three-element array in column order.
			return mTableData.get(row)[col];
		}

		public Class getColumnClass(int columnIndex) {
			return types[columnIndex];
		}

		public String getColumnName(int column) {
			return columnNames[column];
		}

		/**
		 * Returns the live list, so changes to it alter the table's rows directly.
		 */
		public ArrayList<Object[]> getData() {
			return mTableData;
		}

	}

	/**
	 * Handle a Close action
	 */
	class CloseAction extends AbstractAction {
		/**
		 * Constructor
		 */
		CloseAction() {
			// The button label comes from the resource bundle; this action backs the default
			// button.
			putValue(Action.NAME, EmResUtil.getString("IDS_CLOSE"));
		}

		public void actionPerformed(ActionEvent e) {
			// Disposing matches DISPOSE_ON_CLOSE, so both ways of closing release the dialog.
			dispose();
		}
	}

}
