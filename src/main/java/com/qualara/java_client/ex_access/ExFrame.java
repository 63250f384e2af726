/*
 * Runs a standalone test window that hosts procedure dialogs against a generated test data source.
 * The JFrame constructor calls frameInit, which creates an ExUIAdapter, registers the data source,
 * builds license-gated menus from cloned catalog actions and shows the frame. Each dialog then
 * calls back into preDialog, which rebuilds the data source and seeds the dialog model with export
 * paths, and then into postDialog, which keeps that model and prints it. The File menu's Save and
 * Load actions share mLastDDM, mDDMFile and mLastDialogName: Load is only enabled after a
 * completed dialog and a Save, and it clears all three.
 */
package com.qualara.java_client.ex_access;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.common.prefs.ExecStartupPreferences;
import com.qualara.java_client.core.comp_util.IFileBrowseCallback;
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
import com.qualara.java_client.ui.cf_integration.FrameworkMgr;
import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.command.executor.CommandExecutor;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.ProcedureDlgMgr;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle;
import com.qualara.java_client.ui.dialogs.fopen.RemoteFileChooser;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.doc_util.FrameMenuBuildUtil;
import com.qualara.java_client.ui.doc_types.doc_util.ProcedureDialogLoader;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.util.PASWFileUtil;

import info.clearthought.layout.TableLayout;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.filechooser.FileFilter;

/**
 *  This is the main "base" frame window for the example
 *  <p/>
 *  It contains a menu bar with top level items: "File", "Analyze", "Data",
 *  "Transform" and "Direct Marketing".
 */
@SuppressWarnings("deprecation")
public class ExFrame extends JFrame implements  ProcedureDialogLoader.ProcDialogListener, MenuListener, IFileBrowseCallback {
	
	/**
	 * Static, so variable IDs keep increasing across the data sources that preDialog rebuilds.
	 */
	private static LocallyUniqueId.LocallyUniqueIDGenerator sIdGenerator = new LocallyUniqueId.LocallyUniqueIDGenerator
	  (ORIGINATOR_ID.DATAMGR_ORIGINATOR);
	/**
	 * JFrame's constructor runs frameInit before this class's field initializers, so this explicit
	 * null is applied after frameInit returns; the fields that frameInit sets have no
	 * initializers, so their values survive.
	 */
	private String mFilePath = null;
	
	/**
	 * Registered with mAdapter; preDialog replaces it before every dialog, and shutdown
	 * unregisters the current one.
	 */
	private ISpssDataSrc mDataSrc;
	
	//	We save the last DDM so it can be serialized out to 
	//	a file.
	private ExUIAdapter mAdapter;
	/**
	 * Set by postDialog, read by Save and Load, and reset to null after a Load.
	 */
	private DialogDataModel mLastDDM;
	/**
	 * Temp file written by Save; deleted by Load or at shutdown.
	 */
	private File mDDMFile; 
	/**
	 * Shown in brackets after the Save and Load menu names when non-empty.
	 */
	private String mLastDialogName;

	/**
	 * Setup runs here rather than in a constructor because JFrame's constructor calls frameInit.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void frameInit()
	{
		super.frameInit();

		// Closing the window is routed through requestClose so cleanup runs before the JVM exits.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(
				new WindowAdapter() { public void windowClosing(WindowEvent ev) { requestClose(); }} 
		);
	
		mDDMFile = null;
		mLastDDM = null;
		mLastDialogName = "";
		// Runs before the frame is shown so the menu bar and content pane exist when it appears.
		clemExampleSetup();
		
		setTitle("Harness");
		setPlacement();
		setVisible(true);
	}
	
	public boolean isFromModelerModelNode() {
		return false;
	}

	/**
	 * Shutdown runs first so the data source is removed and the temp DDM file deleted before the
	 * process ends.
	 */
	protected void requestClose()
	{
		clemExampleShutdown();
		dispose();
		System.exit(0);
	}
	
	protected void setPlacement()
	{
		this.setBounds (200,200,400,400);
	
	}
	
	protected void clemExampleSetup()
	{
		boolean useCEF = true;
		
		try 
		{
			// Every later step depends on mAdapter, so a failure here prints the trace and exits
			// the process.
			mAdapter = new ExUIAdapter(useCEF);
		}
		catch (Exception ex) 
		{ 
			ex.printStackTrace(); 
			java.lang.System.exit(0); 
		}
		
		CommandExecutor.get();
		
		// The chooser now calls browseForServerFile, getSelectedFilePath and validateFilePath on
		// this frame.
		RemoteFileChooser.setFilebrowseCallback(this);
		//	Install a test datasource in the application context.
		mDataSrc = makeTestDatasource();
		// Added before the menus are built, so actions created from the adapter see a data source.
		mAdapter.addDataSource(mDataSrc);

		//	Set up the menus: File, Analyze, Data, Transform and Direct Marketing.
		JMenuBar mb = new JMenuBar();
		mb.add(getFileMenu());
		mb.add(mAdapter.getAnalyzeMenu(this));
		mb.add(getClemDataMenu());
		mb.add(getClemTransformMenu());
		mb.add(getClemDMMenu());
		setJMenuBar(mb);
		setupContentPane();
		
		// Runs after the menus exist and attaches this frame as dialog listener to catalog actions
		// that are not cloned into these menus.
		adjustPostGatingActions();
		
		@SuppressWarnings("unchecked")
		Vector<CommandExecutor.MenuItemContainer> menuItemContainers = CommandExecutor.get().getNonAnalyzeCustomMenuItems();
		System.out.println("These are the custom menu items _not_ on the analyze menu");
		for ( CommandExecutor.MenuItemContainer menuItemContainer : menuItemContainers ) {
			System.out.println("menuItemContainer.getSpssMenu() = " + menuItemContainer.getSpssMenu() );
		}
	   
	}
	
	/**
	 * Combines a fixed list of action IDs with those supplied by FrameworkMgr; each ID is passed
	 * on to addPostGatingActionListener.
	 */
	private void adjustPostGatingActions() {
		String[] actionIdsInPostGatingFile = { "analyze_mixed", 
				"analyze_gen_linear_rep_measures_define",
				"analyze_data_reduction_opt_scaling_multi_corres",
				"analyze_data_reduction_opt_scaling_cat_principal",
				"analyze_data_reduction_opt_scaling_nonlinear_can"
				,"analyze_rfm_customer"
				,"analyze_rfm_transaction"
		};		
		ArrayList<String> actionIdsNeedingPostGatingListener = new ArrayList<String>(Arrays.asList(actionIdsInPostGatingFile));
		actionIdsNeedingPostGatingListener.addAll(FrameworkMgr.get().getPostGatingActionIds());
		for ( String actionId : actionIdsNeedingPostGatingListener ) {
			addPostGatingActionListener(actionId);
		}
	}

	private void addPostGatingActionListener(String actionId) {
		SpssAction spssAction = ActionCatalog.getActionCatalog().getSpssAction(actionId);
		// IDs not found in the catalog are skipped.
		if ( spssAction != null ) {
			spssAction.setProcDialogListener(this);
		}
	}

	protected void setupContentPane() {
		// In TableLayout, -1.0 means FILL, so the panel has one cell that takes the whole content
		// area.
		double fill = -1.0;
		double[][] sizes = {{fill}, {fill}};

		TableLayout layout = new TableLayout(sizes[0], sizes[1]);
		JPanel cp = new JPanel(layout, true);
		setContentPane(cp);
		
		String imageFolder = CommonDlgResBundle.getImageFolder();
		// The image file name comes from the resource bundle for the current locale and is joined
		// to the common image folder.
		String calendarImage = ResUtil.getString
		( ResUtil.getBundle(CommonDlgResBundle.getDefaultResourceBundleName(), ResUtil.getLocale()),
		  "IDS_CALENDAR_DATE_TIME_IMAGE");
		URL imageURL = ResUtil.getImageResourceFullPath (imageFolder + calendarImage);
		JLabel calImageLabel = new JLabel(new ImageIcon(imageURL));
		// Constraint "0, 0, c, c" puts the label in column 0, row 0, centered both ways.
		cp.add (calImageLabel, "0, 0, c, c");
	}	

	protected JMenu getClemDataMenu() {
		
		JMenu menu = new JMenu("Data");
		menu.setMnemonic('D');
		
		// Items whose license check fails are left out, so these menus can end up empty.
		safeAddMenuItem( menu, "data_define_mult_resp_sets");
		safeAddMenuItem( menu, "data_identify_dup_cases");	
		safeAddMenuItem( menu, "data_sort_cases");
		safeAddMenuItem( menu, "data_select_cases");
		safeAddMenuItem( menu, "data_aggregate");
		return menu;
	}

	protected JMenu getClemTransformMenu()	{
		
		JMenu menu = new JMenu("Transform");
		menu.setMnemonic('T');

		safeAddMenuItem( menu, "transform_compute_variable");
		safeAddMenuItem( menu, "transform_count_values");
		safeAddMenuItem( menu, "transform_recode_same_vars");
		safeAddMenuItem( menu, "transform_recode_diff_vars");
		safeAddMenuItem( menu, "transform_automatic_recode");
		safeAddMenuItem( menu, "transform_rank_cases");
		safeAddMenuItem( menu, "transform_create_time_series");
		safeAddMenuItem( menu, "transform_replace_missing_values");
		
		return menu;
	}
	
	protected JMenu getClemDMMenu()
	{
		JMenu directMarketingMenu = new JMenu("Direct Marketing");
		directMarketingMenu.setMnemonic('M');
			
		safeAddMenuItem( directMarketingMenu, "application_direct_marketing");
		
		return directMarketingMenu;
	}
		
	/**
	 *  Add a cloned action to the menu if its license is valid
	 */
	protected void safeAddMenuItem( JMenu aMenu, String s) {
		// An unlicensed ID adds nothing; a licensed one adds a clone of the adapter's action.
		if ( FrameMenuBuildUtil.isValidLicense(s) ) {
			aMenu.add(getClonedAction(mAdapter.getAction(s)));
		}
	}
	/**
	 *  create cloned action
	 */
	protected SpssAction getClonedAction(SpssAction a) {
		// Returns null when cloning throws; otherwise the clone routes its dialog callbacks to
		// this frame.
		SpssAction retval = null;
		try {
			retval = (SpssAction) a.clone();
		} catch (CloneNotSupportedException cnse) {
			cnse.printStackTrace();
		}
		
		if (retval != null)
			retval.setProcDialogListener(this);

		return retval;
	}
	
	protected void clemExampleShutdown() {

		// Unregisters whichever data source preDialog installed last.
		mAdapter.removeDataSource(mDataSrc);

		if (mDDMFile != null) {
			mDDMFile.delete();
			mDDMFile = null;
		}
	}
	
	protected JMenu getFileMenu() {
		
		//	Create the mnemonic enabled File menu
		JMenu fileMenu = new JMenu("File");
		fileMenu.setMnemonic('F');

		//	Save and Load are used for testing proof that DDM is in sync.
		fileMenu.add(new JMenuItem(new TestSaveAction()));
		fileMenu.add(new JMenuItem(new TestLoadAction()));
		
		fileMenu.addSeparator();  

		//	Create an exit action. Closes down the frame.
		AbstractAction exitAction = new AbstractAction("Exit")
			{ public void actionPerformed(ActionEvent ev) { requestClose(); }};
		
		// Uses the platform shortcut modifier plus E, for example Ctrl+E on Windows.
		exitAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_E, 
				Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
		exitAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_E));
		
		fileMenu.add(exitAction);
		
		// Lets menuSelected refresh the Save and Load state and labels each time File opens.
		fileMenu.addMenuListener(this);
		
		return fileMenu;
	}

	/**
	 * Builds eight variables, each appended at the end because the insert index is the current
	 * column count. The counter gives the value-label seeds: Variable1 gets 0, Variable2 gets 1,
	 * Variable3 gets 2 with letter keys, and Variable5 gets 3. Variable4, YEAR_, QUARTER_ and
	 * DATE_ get no value labels, so count never passes 3 and stays within makeValueLabelMap's four
	 * rows.
	 */
	private static ISpssDataSrc makeTestDatasource() {

		int count = 0;
		//	Create a dummy data source.
		SpssDataSrc retval = new SpssDataSrc(new LocallyUniqueId(ORIGINATOR_ID.DATAMGR_ORIGINATOR,1));
		
		//	Insert some variable structures into the data source.
		ISpssVariable v;
		
		v = retval.makeVariable(0, null);
		// Each variable takes the next ID from the shared static generator.
		v.setId(sIdGenerator.next());
		v.setName("Variable1");
		v.setLabel("Variable1" + " Label");
		v.setDisplayAlignment(DisplayAlignment.right);
		v.setDisplayWidth((short)10);
		v.setFormat(new SPSS_Format(FormatType.E, (short) 8, (byte) 2));
		v.setMeasurementLevel(MeasurementLevel.ordinal);
		v.setValueLabels(makeValueLabelMap(count++, false));
		retval.insertVariable(retval.columnCount(), v);

		v = retval.makeVariable(0, null);		
		v.setId(sIdGenerator.next());
		v.setName("Variable2");
		v.setLabel("Variable2" + " Label");
		v.setDisplayAlignment(DisplayAlignment.right);
		v.setDisplayWidth((short)8);
		v.setFormat(new SPSS_Format(FormatType.F, (short) 6, (byte) 2));
		v.setMeasurementLevel(MeasurementLevel.ordinal);
		v.setValueLabels(makeValueLabelMap(count++, false));
		retval.insertVariable(retval.columnCount(), v );
		
		v = retval.makeVariable(10, null);		
		v.setId(sIdGenerator.next());
		v.setName("Variable3");
		v.setLabel("Variable3" + " Label");
		v.setDisplayAlignment(DisplayAlignment.left);
		v.setDisplayWidth((short)10);
		v.setFormat(new SPSS_Format(FormatType.A, (short) 10, (byte) 0));
		v.setMeasurementLevel(MeasurementLevel.nominal);
		v.setValueLabels(makeValueLabelMap(count++, true));
		retval.insertVariable(retval.columnCount(), v);

		v = retval.makeVariable(0, null);		
		v.setId(sIdGenerator.next());
		v.setName("Variable4");
		v.setLabel("Variable4" + " Label");
		v.setDisplayAlignment(DisplayAlignment.right);
		v.setDisplayWidth((short)6);
		v.setFormat(new SPSS_Format(FormatType.PERCENT, (short) 6, (byte) 0));
		v.setMeasurementLevel(MeasurementLevel.scale);
		retval.insertVariable(retval.columnCount(), v);

		v = retval.makeVariable(0, null);		
		v.setId(sIdGenerator.next());
		v.setName("Variable5");
		v.setLabel("Variable5" + " Label");
		v.setDisplayAlignment(DisplayAlignment.right);
		v.setDisplayWidth((short)12);
		v.setFormat(new SPSS_Format(FormatType.DATE, (short) 12, (byte) 0));
		v.setMeasurementLevel(MeasurementLevel.unknown);
		v.setValueLabels(makeValueLabelMap(count++, false));
		retval.insertVariable(retval.columnCount(), v);
		
		
		
		v = retval.makeVariable(0, null);
		v.setId(sIdGenerator.next());
		v.setName("YEAR_");
		v.setLabel("YEAR");
		v.setDisplayAlignment(DisplayAlignment.right);
		v.setDisplayWidth((short)10);
		v.setFormat(new SPSS_Format(FormatType.F, (short) 10, (byte) 2));
		v.setMeasurementLevel(MeasurementLevel.ordinal);
		retval.insertVariable(retval.columnCount(), v);
		
		v = retval.makeVariable(0, null);
		v.setId(sIdGenerator.next());
		v.setName("QUARTER_");
		v.setLabel("QUARTER");
		v.setDisplayAlignment(DisplayAlignment.right);
		v.setDisplayWidth((short)1);
		v.setFormat(new SPSS_Format(FormatType.F, (short) 1, (byte) 0));
		v.setMeasurementLevel(MeasurementLevel.ordinal);
		retval.insertVariable(retval.columnCount(), v);
		
		v = retval.makeVariable(10, null);
		v.setId(sIdGenerator.next());
		v.setName("DATE_");
		v.setLabel("DATE");
		v.setDisplayAlignment(DisplayAlignment.left);
		v.setDisplayWidth((short)7);
		v.setFormat(new SPSS_Format(FormatType.A, (short) 7, (byte) 0));
		v.setMeasurementLevel(MeasurementLevel.nominal);
		retval.insertVariable(retval.columnCount(), v);
		
		return retval;
	}//	end makeTestDatasource.  

	//	Method name: browseForServerFile
	//	Purpose:     Shows a file chooser so the user can pick a file.
	//	Parameters:  parent : the parent component where to appear the dialog
	//		     fileSelectionMode: passed to the chooser as its dialog type
	//	             dialogTitle: the title of the dialog
	//	             filters: the file type filters
	//	             curFolderPath: not used
	//	             approveButtonText: the text of the approve button
	//	Return:      If user has made a selection. status = JFileChooser.APPROVE_OPTION; otherwise, the chooser's other status.
	//	             The selected path is then available from getSelectedFilePath().
	public int browseForServerFile(Component parent, int fileSelectionMode, String dialogTitle, 
			FileFilter[] filters, String curFolderPath, String approveButtonText) {
		
		// fileSelectionMode is applied as the dialog type, not as the file selection mode.
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(dialogTitle);
		chooser.setDialogType(fileSelectionMode);
		

		if(filters != null) {
			for (FileFilter filter : filters) {
				chooser.addChoosableFileFilter(filter);
			}
		}
		
		// Only the supplied filters are offered.
		chooser.setAcceptAllFileFilterUsed(false);
		int status = chooser.showDialog(parent, approveButtonText);
		// mFilePath changes only on approval; a cancel leaves the earlier path in place.
		if(status == JFileChooser.APPROVE_OPTION)
			mFilePath = chooser.getSelectedFile().getAbsolutePath();

		return status;
	}
	
	public String getSelectedFilePath() {
		return mFilePath;
	}
	
	public boolean validateFilePath(Component parent, String filename) {
		// Accepts any path without checking it.
		return true;
	}
	
	
	
	/**
	 * seed picks a row of stringValues, so it must be 0 to 3. With useLetters, keys are "A", "B",
	 * "C", otherwise 0, 1, 2. For example, seed 2 with letters maps A to English, B to French and
	 * C to Dutch. Each call gets a new map ID from SpssVLMapId.
	 */
	private static IValueLabelMap makeValueLabelMap(int seed, boolean useLetters) {
		String[][] stringValues = { 	
			{ "Apples", "Oranges", "Bananas" },
			{ "Alpha", "Beta", "Gamma" },
			{ "English", "French", "Dutch" },
			{ "Red", "Green", "Blue" } };

		String[] letters = { "A", "B", "C", "D", "E", "F", "G" };

		TreeMap<OBS, String> map = new TreeMap<OBS, String>();
		for (int i = 0; i < stringValues[seed].length; i++) {
			OBS obs;
			if (useLetters) {
				obs = new OBS(letters[i]);
			}
			else {
				obs = new OBS(i);
			}
			map.put(obs, stringValues[seed][i]);
		}

		return new ValueLabelMap(SpssVLMapId.next(), map);
	}

	
	public DialogDataModel preDialog(String dialogId) {

		// Forces dialogs to open modally.
		BaseDialog.setAlwaysModal(true);
		//	Make some test data
		if (mDataSrc != null) {
			// The old source is removed before a new one is added, so each dialog starts from
			// fresh test data with new variable IDs.
			mAdapter.removeDataSource(mDataSrc);
		}
		mDataSrc = makeTestDatasource();
		mAdapter.addDataSource(mDataSrc);

		//	Now simulate the procedure dialog logic
		
		String localizedDialogId = mAdapter.getDialogId(dialogId);
		
		ProcedureDlgMgr mgr = ProcedureDlgMgr.getMgr();
		// Looks up the model by the data set ID and the adapter's localized dialog ID.
		DialogDataModel ddm = mgr.getDialogDDM(mDataSrc.getDataSetId(), localizedDialogId);
		ddm.putBoolean("TOTALLY_BOGUS_VALUE", true);
		String multiPMMLFile = "c:\\home\\totallybogus.xml";
		
		
		ddm.putString("EXPORT_XML_FILE_PATH", multiPMMLFile);
		// Cutting the last four characters drops ".xml", so "c:\home\totallybogus.xml" becomes
		// "c:\home\totallybogus" and the model key gets "c:\home\totallybogus_model.xml".
		multiPMMLFile = multiPMMLFile.substring(0, multiPMMLFile.length()-4);
		// Only the tree dialog gets the separate test and training export paths.
		if (dialogId.equals("analyze_classify_tree")) {
			ddm.putString("EXPORT_XML_FILE_PATH_TEST_SUFFIX", multiPMMLFile+"_test.xml");
			ddm.putString("EXPORT_XML_FILE_PATH_TRAINING_SUFFIX", multiPMMLFile+"_training.xml");
		}
		ddm.putString("EXPORT_XML_FILE_PATH_MODEL", multiPMMLFile+"_model.xml");
		ddm.putString("EXPORT_XML_FILE_PATH_CF", multiPMMLFile+"_cf.xml");
			
		
		//	Now return to adapter.showDialog() dialog =...
		return ddm;
	}
	
	@SuppressWarnings("deprecation")
	public void postDialog(String dialogCommandName, LocallyUniqueId uid, String syntax, boolean generatedPassword) {
	
		System.out.println("syntax = " + syntax);

		
		// Keeping this model enables Save through TestSaveAction.isEnabled.
		mLastDDM = ProcedureDlgMgr.getMgr().getDialogDDM(uid, dialogCommandName);

		if ( mLastDDM != null ) {
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				mLastDDM.serializeOut(oos);
				oos.close();
				ByteBuffer.wrap(baos.toByteArray());
			}
			catch ( IOException e ) {
				e.printStackTrace();
			}
		}
		
		Integer numPMMLFiles = mLastDDM.getInteger("PMML_COUNT_KEY");
		// When a count is present, paths are read from indexed keys; for a count of 2, these are
		// EXPORT_XML_FILE_PATH0 and EXPORT_XML_FILE_PATH1.
		if (numPMMLFiles != null) {
			System.out.println("Multiple pmml files.  Count = " + numPMMLFiles.toString());
			for( int k=0; k<numPMMLFiles.intValue(); k++)
			System.out.println("File " + k + " is "  + mLastDDM.getString("EXPORT_XML_FILE_PATH" + k));
		}
		else {
			String pmmlFile = mLastDDM.getString("EXPORT_XML_FILE_PATH");
			if (pmmlFile != null)
			System.out.println("One pmml file stored in " + pmmlFile);
			
		}
		
		//	This dumps the DDM to system output.
		System.out.println(mLastDDM.dumpToString());
		
		// The localized command name becomes the bracketed suffix on the Save and Load labels.
		mLastDialogName = ResUtil.getString(dialogCommandName);
	}

	public void dialogError(ProcedureDialogLoader.ProcDialogListener.DialogErrorCode statusCode) {
		// Prints the same message for every statusCode.
		System.out.println("*************** At least one variable which has unknown Measurement level **************************");
	}
	
	public void menuSelected(MenuEvent e) {
		
		Object src = e.getSource();
		
		// Only menu sources are handled; the File menu is the one registered here.
		if (src instanceof JMenu)
			recursiveEnable((JMenu)src);
	}

	public void menuDeselected(MenuEvent e) {}


	public void menuCanceled(MenuEvent e) {}

	/**
	 * Updates the enabled state and names of the menu's action items, descending into submenus.
	 */
	private void recursiveEnable(JMenu parent) {
		
		Component c[] = parent.getMenuComponents();
		
		for (int i = 0; i < c.length; i++) {

			if (c[i] instanceof JMenu) {
				recursiveEnable((JMenu)c[i]);
			}
			else if (c[i] instanceof JMenuItem) {
				if ( ((JMenuItem)c[i]).getAction()  != null ) {
					Action a = ((JMenuItem)c[i]).getAction();
					// TestSaveAction and TestLoadAction override isEnabled instead of calling
					// setEnabled, which fires no property change, so the item's enabled state is
					// copied from the action here.
					c[i].setEnabled(a.isEnabled());
					updateSerializedNames (a);
				}						
			}
		}
	}
	
	private void updateSerializedNames (Action action) {
		// Only the Save and Load actions get renamed; all other actions keep their names.
		if (!(action instanceof TestLoadAction) && !(action instanceof TestSaveAction)) {
			return;
		}
		
		// DEFAULT keeps the base label, so the suffix is never added twice. With a last dialog
		// name X, Save shows "Save Last DDM [X]"; with an empty name it goes back to the base
		// label.
		String defaultName = (String)action.getValue(Action.DEFAULT);
		if (mLastDialogName != null && mLastDialogName.length() > 0) {
			action.putValue(Action.NAME, defaultName + " [" + mLastDialogName + "]");
		} else {
			action.putValue(Action.NAME, defaultName);
		}
	}
	

/* Default visibility */ class TestSaveAction extends AbstractAction {
		
		TestSaveAction() {
			// The name goes in both NAME and DEFAULT because updateSerializedNames rewrites NAME
			// from DEFAULT.
			String commandName = "Save Last DDM";
			putValue(Action.NAME, commandName);
			putValue(Action.DEFAULT, commandName);
		}
				
		public boolean isEnabled() {
			// True once postDialog has stored a model.
			return mLastDDM != null;
		}
		
		public void actionPerformed(ActionEvent e) {

			ObjectOutputStream oos = null;
			String dir = ExecStartupPreferences.getTempDirectoryRootPath();
			try {
				// Creates a new temp file under the startup temp root for each save.
				File f = PASWFileUtil.createTempFile("_ddm_save", ".tmp", new File(dir));
				oos = new ObjectOutputStream(new FileOutputStream(f));
				boolean status = mLastDDM.serializeOut(oos);
				
				if ( status ) 
				{
	    			SpssAlertOptionPane.showInformationMessageDialog(ExFrame.this, "DDM serialized to: " + f.getPath(), "Write Success");	
				}
				else
				{
	    			SpssAlertOptionPane.showErrorMessageDialog(ExFrame.this, "Error writing DDM", "DDM Write Error");	
				}
				
				oos.close();
				// Recorded even when serializeOut reports failure, so Load becomes enabled either
				// way; an IOException leaves it null, which keeps Load disabled.
				mDDMFile = f;
			}
			catch (IOException ex) {
				mDDMFile = null;
				ex.printStackTrace();
			}
		}
	}
	
/* Default visibility */ class TestLoadAction extends AbstractAction {
		
		TestLoadAction() {
			String commandName = "Load Last DDM";
			putValue(Action.NAME, commandName);
			putValue(Action.DEFAULT, commandName);
		
		}
		
		public boolean isEnabled() {
			// Needs both a saved file and a model to read into.
			return (mDDMFile != null && mLastDDM != null);
		}
		
		public void actionPerformed(ActionEvent e) {
			ObjectInputStream ois = null;
			try {
				ois = new ObjectInputStream(new FileInputStream(mDDMFile));
				// Reads into the existing mLastDDM object rather than creating a new one.
				boolean status = mLastDDM.serializeIn(ois);
				
				if ( status ) 
				{
	    			SpssAlertOptionPane.showInformationMessageDialog(ExFrame.this, "DDM serialized from: " + mDDMFile.getPath(), "Read Success");	
				}
				else
				{
	    			SpssAlertOptionPane.showErrorMessageDialog(ExFrame.this, "Error reading DDM", "DDM Read Error");	
				}
				
				ois.close();
			}
			catch (IOException ex) {
				ex.printStackTrace();
			}
			finally {
				// Runs on success and on failure, so each Save allows one Load; afterward Save and
				// Load stay disabled and the labels revert until the next dialog completes.
				mDDMFile.delete();
				mDDMFile = null;
				mLastDDM = null;
				mLastDialogName = "";
			}
		}
	}
}
