/*
 * A modal dialog that edits the cluster view's display settings held in the data model's
 * clustering model: four show/hide flags, a maximum category count, and which evaluation features
 * to show. Building the dialog reads the current settings into the controls. enableControls then
 * disables choices that do not apply, and the evaluation checkbox's change listener keeps the
 * field list's enabled state in step with that checkbox. OK validates the input, writes every
 * control back to the clustering model and fires a CLUSTER_MAINVIEW_TYPE change; Cancel and Escape
 * only dispose. Because the dialog is modal and made visible from the constructor, the constructor
 * returns only after the dialog closes.
 */
package com.qualara.vis.modelviewer.component;

import com.qualara.commoncode.fieldchooser.component.CommonField;
import com.qualara.commoncode.fieldchooser.component.CommonFieldType;
import com.qualara.commoncode.fieldchooser.component.Field;
import com.qualara.commoncode.fieldchooser.component.FieldSelectionList;
import com.qualara.commoncode.fieldchooser.component.FieldSet;
import com.qualara.commoncode.fieldchooser.model.FieldListModel;
import com.qualara.commoncode.fieldchooser.util.FieldChooserHelpHandler;
import com.qualara.commoncode.fieldchooser.util.FieldFilter;
import com.qualara.pes.util.VizUtils;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.DataModelChangeType;
import com.qualara.vis.modelviewer.datamodel.Feature;
import com.qualara.vis.modelviewer.main.ModelViewerInternationalization;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@Copyright
public class ClusterDisplayDialog extends JDialog implements ActionListener,
        FieldChooserHelpHandler, ChangeListener {

	private DataModel dataModel;
	private JComponent parent;	
	private JCheckBox mShowFeatureCheckbox;
	private JCheckBox mShowEvaluationFieldCheckbox;
	private JCheckBox mDescriptionCheckbox;
	private JCheckBox mShowMembershipCheckbox;
	private JFormattedTextField mMaxNumCatTxt;	
	private JButton mOkBtn, mCancelBtn;
	private FieldSelectionList fieldSelectionList;
	private JLabel fieldsLbl;

	/**
	 * Last selection state of the evaluation checkbox seen by stateChanged. It starts false, so a
	 * stored setting of true is treated as a real toggle when build restores it.
	 */
	boolean evalFieldCheckBoxChecked = false;	

	/**
	 * 
	 * @param dataModel - the data model instance.
	 * @param parent - parent of this dialog.
	 * @param parentDlg - the parent dialog of this dialog.
	 */
	public ClusterDisplayDialog(DataModel dataModel, JComponent parent,	 JDialog parentDlg) {	 			
		// The final argument true makes the dialog modal; its title comes from the localized
		// "display" message.
		super(parentDlg, ModelViewerInternationalization.getLocalizedMessage("display", dataModel.getUiLocale()), true);
		this.dataModel = dataModel;
		this.parent = parent;		
		initialize();
	}

	/**
	 * 
	 * @param dataModel - the data model instance.
	 * @param parent - parent of this dialog.
	 * @param parentFrame - the parent frame of this dialog.
	 */
	public ClusterDisplayDialog(DataModel dataModel, JComponent parent, JFrame parentFrame) {
		super(parentFrame, ModelViewerInternationalization.getLocalizedMessage("display", dataModel.getUiLocale()), true);
		this.dataModel = dataModel;
		this.parent = parent;		
		initialize();
	}

	private void initialize() {
		build();
		pack();
		setResizable(false);
		// Centers the dialog over the top-level window holding the parent component, not over the
		// component itself.
		setLocationRelativeTo(SwingUtilities.getRoot(parent));
		// On a modal dialog this call blocks until dispose is called from OK, Cancel or Escape.
		setVisible(true);
	}

	// build the dialog, but doesn't show it
	private void build() {
		// build components
		String mShowFeatureString = ModelViewerInternationalization.getLocalizedMessage("displayFeatures", dataModel.getUiLocale());
		// Each checkbox gets its mnemonic from the same localized key as its label; the mnemonic
		// variable is reused for the next three checkboxes.
		int mnemonic = ModelViewerInternationalization.getMnemonicKey("displayFeatures", dataModel.getUiLocale());		
		mShowFeatureCheckbox = new JCheckBox(ModelViewerInternationalization.getLabelWithMnemonic(mShowFeatureString, mnemonic));
		mShowFeatureCheckbox.setMnemonic(mnemonic);
		
		String mShowEvaluationFieldString = ModelViewerInternationalization.getLocalizedMessage("displayEvaluationFields", dataModel.getUiLocale());
		mnemonic = ModelViewerInternationalization.getMnemonicKey("displayEvaluationFields", dataModel.getUiLocale());
		mShowEvaluationFieldCheckbox = new JCheckBox(ModelViewerInternationalization.getLabelWithMnemonic(mShowEvaluationFieldString, mnemonic));		
		mShowEvaluationFieldCheckbox.setMnemonic(mnemonic);
		
		String mDescriptionString = ModelViewerInternationalization.getLocalizedMessage("displayDescriptions", dataModel.getUiLocale());
		mnemonic = ModelViewerInternationalization.getMnemonicKey("displayDescriptions", dataModel.getUiLocale());
		mDescriptionCheckbox = new JCheckBox(ModelViewerInternationalization.getLabelWithMnemonic(mDescriptionString, mnemonic));
		mDescriptionCheckbox.setMnemonic(mnemonic);
		
		String mShowMembershipString = ModelViewerInternationalization.getLocalizedMessage("displayMembership", dataModel.getUiLocale());
		mnemonic = ModelViewerInternationalization.getMnemonicKey("displayMembership", dataModel.getUiLocale());
		mShowMembershipCheckbox = new JCheckBox(ModelViewerInternationalization.getLabelWithMnemonic(mShowMembershipString, mnemonic));
		mShowMembershipCheckbox.setMnemonic(mnemonic);
		
		mShowEvaluationFieldCheckbox.addChangeListener(this);
		
		//Make the checkbox selection same as previous selection
		mShowFeatureCheckbox.setSelected(dataModel.getClusteringModel().isClusterShowFeature());
		mShowEvaluationFieldCheckbox.setSelected(dataModel.getClusteringModel().isClusterShowEvaluationField());
		mDescriptionCheckbox.setSelected(dataModel.getClusteringModel().isClusterShowDescription());
		mShowMembershipCheckbox.setSelected(dataModel.getClusteringModel().isClusterShowMembership());
		

		JLabel maxNumCatLabel = new JLabel(ModelViewerInternationalization.getLocalizedMessage("displayMaxNumCategories", dataModel.getUiLocale()));
		
		// The filter accepts every field, so the list shows the whole set built by
		// createBaseFieldSet.
		FieldFilter fieldFilter = new FieldFilter() {
		    		
		    public boolean include(Field f) {
		        return (true);
		    }
		};


	        FieldListModel defaultListModel = new FieldListModel();
	        defaultListModel.setFieldFilter(fieldFilter);
	        // createBaseFieldSet gives an empty field set if the displayed evaluation feature list
	        // is null.
	        defaultListModel.setFieldSet(createBaseFieldSet());
	       
	       fieldSelectionList = new FieldSelectionList(defaultListModel,"Cluster Display", this);
	       //select the previously chosen evaluation fields
	       fieldSelectionList.setSelectedValues(getSelectedEvaluationFieldSet());
	       
	       fieldsLbl = new JLabel(ModelViewerInternationalization.getLocalizedMessage("displayFields", dataModel.getUiLocale()));

	      
	       // Links the label to the inner JList for accessibility under the "displayFields" key.
	       ModelViewerInternationalization.makeComponentAccessible(fieldSelectionList.getJList(),fieldsLbl,"displayFields",dataModel.getUiLocale());
		   
	       // The list and its label start enabled only if the stored show-evaluation flag is set;
	       // enableControls may disable them again.
	       setComponentEnableState(fieldSelectionList, dataModel.getClusteringModel()
	        		.isClusterShowEvaluationField());
	        setComponentEnableState(fieldsLbl, dataModel.getClusteringModel()
	        		.isClusterShowEvaluationField());
		

	        mMaxNumCatTxt = new JFormattedTextField();
	        // The field shows the stored maximum; three columns set only its preferred width.
	        mMaxNumCatTxt.setValue(dataModel.getClusteringModel().getClusterMaxCategories());
	        mMaxNumCatTxt.setColumns(3);
	        ModelViewerInternationalization.makeComponentAccessible(mMaxNumCatTxt,maxNumCatLabel,"displayMaxNumCategories",dataModel.getUiLocale());

		mOkBtn = new JButton(ModelViewerInternationalization.getLocalizedMessage("displayOk", dataModel.getUiLocale()));		
		getRootPane().setDefaultButton(mOkBtn);	
		mCancelBtn = new JButton(ModelViewerInternationalization.getLocalizedMessage("displayCancel", dataModel.getUiLocale()));		
		

		// set listeners
		mOkBtn.addActionListener(this);		
		mCancelBtn.addActionListener(this);		

		// build button panel
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(mOkBtn);		
		buttonPanel.add(mCancelBtn);				
	
		// build content panel
		JPanel contentPanel = new JPanel();
		// Ten pixels of empty space on every side of the grid.
		contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		contentPanel.setLayout(new GridBagLayout());
		
		// One constraints object is reused for every row; addUsingGBL overwrites the position,
		// span, anchor and insets, while fill and the zero weights carry over to every component.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx =0.0;
		gbc.weighty=0.0;
		
		final int GBC_ANCHOR =GridBagConstraints.FIRST_LINE_START;
		// Five-pixel side gaps; rows 3 and 4 use a left inset of 25 instead, which indents the
		// field list under its checkbox.
		final Insets GBC_INSETS =new Insets(0,5,0,5);
		
		//Row1
		addUsingGBL(contentPanel, mShowFeatureCheckbox,
	                gbc, 0, 0, 3, 1, GBC_ANCHOR, GBC_INSETS);
		//Row2
		addUsingGBL(contentPanel, mShowEvaluationFieldCheckbox,
	                gbc, 0, 1,3, 1, GBC_ANCHOR, GBC_INSETS);
		//Row3
		addUsingGBL(contentPanel, fieldsLbl,
	                gbc, 0, 2, 3, 1, GBC_ANCHOR, new Insets(0,25,0,5));
		//Row4
		addUsingGBL(contentPanel, fieldSelectionList,
	                gbc, 0, 3, 3, 1, GBC_ANCHOR, new Insets(0,25,0,5));
		//Row5
		addUsingGBL(contentPanel, mDescriptionCheckbox,
	                gbc, 0, 4, 3, 1, GBC_ANCHOR, GBC_INSETS);
		//Row6
		addUsingGBL(contentPanel, mShowMembershipCheckbox,
	                gbc, 0, 5, 3, 1, GBC_ANCHOR, GBC_INSETS);
		//Row7
		addUsingGBL(contentPanel, maxNumCatLabel,
	                gbc, 0, 6, 1, 1, GBC_ANCHOR, GBC_INSETS);
		// Row 7 splits into two cells: the label in column 0 and the text field beside it in
		// column 1.
		addUsingGBL(contentPanel, mMaxNumCatTxt,
	                gbc, 1, 6, 1, 1, GBC_ANCHOR, GBC_INSETS);
		//Row8
		addUsingGBL(contentPanel, buttonPanel,
	                gbc, 0, 7, 3, 1, GBC_ANCHOR, GBC_INSETS);
		
	
		
		//set content on the dialog
		this.getContentPane().add(contentPanel);
		// Runs after the layout is built, so its disabling wins over the enabled states set above.
		enableControls();
		getRootPane().setDefaultButton(mOkBtn);	
		// Escape disposes without writing anything, the same as Cancel.
		VizUtils.registerEscapeStorke(ClusterDisplayDialog.this, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});		

	}

	/**
	 * enable or disable controls
	 */
	private void enableControls() {	
		// With no evaluation features to offer, the checkbox, list and label are disabled even if
		// the stored flag is true. A disabled checkbox also exempts OK from the empty-selection
		// check in isValidState.
		List clusterDisplayedEvalFeatureList = dataModel.getClusteringModel().getClusterDisplayedEvalFeatureList();
		if((clusterDisplayedEvalFeatureList == null)
				|| (clusterDisplayedEvalFeatureList.size() == 0) ) {
			mShowEvaluationFieldCheckbox.setEnabled(false);
			setComponentEnableState(fieldSelectionList,false);
			setComponentEnableState(fieldsLbl,false);
		}
	
		// Only the minimal cell type disables the Description checkbox; its selection is still
		// written back on OK.
		boolean clusterMinimal = (dataModel.getClusteringModel().
				getClusterCellsType() == DataModel.ClusterViewType.cellsMinimal);
		// when cluster type is minimal, the "Description" check box should be disabled
		setComponentEnableState(mDescriptionCheckbox, !clusterMinimal);			
	}	

	/*
	 * Helper method to assist adding components to the GridBag Layout quickly
	 */
	private void addUsingGBL(Container container, 
			JComponent comp, GridBagConstraints gbc, 
			int gridX, int gridY, int gridWidth, 
			int gridHeight, int anchor, Insets insets) {

		
		// GridBagLayout stores a copy of the constraints when a component is added, so mutating
		// the shared gbc for the next call does not move components already added.
		gbc.gridx = gridX;
		gbc.gridy = gridY;
		gbc.gridwidth= gridWidth;
		gbc.gridheight = gridHeight;
		gbc.anchor = anchor;
		
		// A null insets argument means no padding at all.
		if(insets == null)  {
			gbc.insets= new Insets(0,0,0,0);
		} else {
			gbc.insets=insets;
		}
			
		container.add(comp, gbc);
	}

	/**
	 * handle actions performed
	 * @param e the action event
	 */
	public void actionPerformed(ActionEvent e) {

		Object source = e.getSource();
		// when Ok is clicked, apply the changes and dispose
		if (source == mOkBtn) {

			// A failed check keeps the dialog open with its edits.
			if(!isValidState())
				return;

			// From here on, every setting is overwritten from the controls, whether or not a
			// control is enabled.
			dataModel.getClusteringModel().setCheckScalability(true);

			dataModel.getClusteringModel().setClusterShowFeature(
					mShowFeatureCheckbox.isSelected());
			dataModel.getClusteringModel().setClusterShowEvaluationField(
					mShowEvaluationFieldCheckbox.isSelected());
			dataModel.getClusteringModel().setClusterShowDescription(
					mDescriptionCheckbox.isSelected());
			dataModel.getClusteringModel().setClusterShowMembership(
					mShowMembershipCheckbox.isSelected());
			// The committed value is converted through its string form; a value whose string is
			// not a plain integer makes parseInt throw NumberFormatException.
			dataModel.getClusteringModel().setClusterMaxCategories(
					Integer.parseInt(mMaxNumCatTxt.getValue().toString()));


			// The list model is filled only from createBaseFieldSet and the preselection, both
			// built from EvaluationField objects, so each selected value unwraps to its Feature.
			List resultLstSelectedValues = this.fieldSelectionList.getSelectedValues();
			List filteredResultLst = new ArrayList();
			EvaluationField evalFld;
			Iterator resultItr = resultLstSelectedValues.iterator();
			while(resultItr.hasNext()) {
				evalFld = (EvaluationField) resultItr.next();
				filteredResultLst.add(evalFld.getFeature());
			}
			
			// The selection is stored even when the evaluation checkbox is off, so it can be
			// restored the next time the dialog opens.
			dataModel.getClusteringModel().setSelectedEvalFeatureList(filteredResultLst);
			
			this.dispose();
			// The change event is fired only after the settings are stored and the dialog is
			// disposed.
			dataModel
			.fireDataModelChange(DataModelChangeType.CLUSTER_MAINVIEW_TYPE);

		}	
		else if (source == mCancelBtn) {
			// Cancel leaves the clustering model untouched.
			this.dispose();

		}
	}

	/**
	 * Do the required action on help clicked
	 */
	public void doHelp() {

	}

	/**
	 * Wraps each displayed evaluation feature as a field for the list. insert's return value
	 * replaces baseFieldSet on each pass, so the returned set holds every feature added. A null
	 * list returns an empty set, and an empty list gives the same result by skipping the loop.
	 */
	private FieldSet createBaseFieldSet() {
		
		FieldSet baseFieldSet = null;
		CommonFieldType fldType;		
		List clusterDisplayedEvalFeatureList = dataModel.getClusteringModel().getClusterDisplayedEvalFeatureList();
		
		baseFieldSet = new FieldSet();
		if(clusterDisplayedEvalFeatureList == null) {
			return baseFieldSet;
		}
		Feature feature;
		Iterator listItr = clusterDisplayedEvalFeatureList.iterator();
		while(listItr.hasNext()) {
			feature = (Feature)listItr.next();
			
			
				// The field type depends only on the feature: a categorical feature becomes a SET
				// field and any other becomes a RANGE field.
				if(feature.isCategorical()) 
					fldType = CommonFieldType.SET;
				else
					fldType =CommonFieldType.RANGE;
			
				baseFieldSet = baseFieldSet.insert(new EvaluationField(feature.getDisplayName(),fldType,feature));
	
		}
		
		return baseFieldSet;
	}
	
	/**
	 * Builds new EvaluationField wrappers for the features stored as selected last time, using the
	 * same SET/RANGE rule. Null means nothing is preselected.
	 */
	private ArrayList<EvaluationField> getSelectedEvaluationFieldSet() {
		
		ArrayList<EvaluationField> fldList = new ArrayList<EvaluationField>();
		CommonFieldType fldType;		
		List selectedFeatureList = dataModel.getClusteringModel().getSelectedEvalFeatureList();
		if(selectedFeatureList == null) {
			return fldList; 
		}
		Feature feature;
		Iterator listItr = selectedFeatureList.iterator();
		while(listItr.hasNext()) {
			feature = (Feature)listItr.next();
			
				if(feature.isCategorical()) 
					fldType = CommonFieldType.SET;
				else
					fldType =CommonFieldType.RANGE;
			
			fldList.add(new EvaluationField(feature.getDisplayName(),fldType, feature));
	
		}
		
		return fldList;
	}
	
	/**
	 * Wraps all displayed evaluation features rather than the stored selection; stateChanged uses
	 * this to select everything.
	 */
	private ArrayList<EvaluationField> getAllEvaluationFieldSet() {
		
		ArrayList<EvaluationField> fldList = new ArrayList<EvaluationField>();
		CommonFieldType fldType;		
		List clusterDisplayedEvalFeatureList = dataModel.getClusteringModel().getClusterDisplayedEvalFeatureList();
		if(clusterDisplayedEvalFeatureList == null) {
			return fldList; 
		}
		Feature feature;
		Iterator listItr = clusterDisplayedEvalFeatureList.iterator();
		while(listItr.hasNext()) {
			feature = (Feature)listItr.next();
			
				if(feature.isCategorical()) 
					fldType = CommonFieldType.SET;
				else
					fldType =CommonFieldType.RANGE;
			
			fldList.add(new EvaluationField(feature.getDisplayName(),fldType, feature));
	
		}
		
		return fldList;
	}
	
	private ArrayList<Feature> getAllEvaluationList() {
		
		ArrayList  fldList = new ArrayList ();
		
		List selectedFeatureList = dataModel.getClusteringModel().getSelectedEvalFeatureList();
		if(selectedFeatureList == null) {
			return fldList; 
		}
		Iterator listItr = selectedFeatureList.iterator();
		while(listItr.hasNext()) {
			fldList.add((Feature)listItr.next());
	
		}
		
		return fldList;
	}
	
	/**
	 * enable/disable control 
	 * @param comp component
	 * @param enable state
	 */
	private void setComponentEnableState(java.awt.Component comp,
            boolean enable) {
        // Only JComponents are changed; null and plain AWT components are ignored, which makes the
        // call during build a no-op. The loop body is only the recursive call, so all children are
        // set first and then comp itself.
        if (comp instanceof JComponent) {
            java.awt.Component[] aComp=((Container) comp).getComponents();
            for (int i=0;i<((Container) comp).getComponentCount();i++) 
                setComponentEnableState(aComp[i],enable);
                    comp.setEnabled(enable);
          }
   }
	
	/**
	 * Input is invalid only when the evaluation checkbox is both enabled and selected but no field
	 * is selected. In that case a warning is shown and false is returned.
	 */
	private boolean isValidState() {
		
		boolean validState = true;
		List resultLstSelectedValues = this.fieldSelectionList.getSelectedValues();
		//Message for selecting at least one evaluation field.
		if (mShowEvaluationFieldCheckbox.isEnabled() &&
				mShowEvaluationFieldCheckbox.isSelected() && resultLstSelectedValues.size() == 0) {
			
			 ModelViewerOptionPane.showMessageDialog(ClusterDisplayDialog.this,
					 ModelViewerInternationalization.getLocalizedMessage("validAlertMsg", dataModel.getUiLocale()),
					 ModelViewerInternationalization.getLocalizedMessage("display", dataModel.getUiLocale()),
	                    JOptionPane.WARNING_MESSAGE );
			 
			 validState =false;
		}
		
		return validState;
	}
	
	//Selects all evaluation fields in the list when the show evaluation field check box is checked and
	//no field is selected
	public void stateChanged(ChangeEvent e) {
		
		// Only the evaluation checkbox registers this listener.
		if(e.getSource()==mShowEvaluationFieldCheckbox) {
			
			// A checkbox fires ChangeEvents for pressed, armed and rollover changes too, so
			// anything that does not change the selection is ignored.
			if (evalFieldCheckBoxChecked ==mShowEvaluationFieldCheckbox.isSelected()) {
				return;
			}
			
			setComponentEnableState(fieldSelectionList,mShowEvaluationFieldCheckbox.isSelected());
			setComponentEnableState(fieldsLbl,mShowEvaluationFieldCheckbox.isSelected());
			
			// fieldSelectionList is null when this runs from the restore step in build.
			if(mShowEvaluationFieldCheckbox.isSelected() && fieldSelectionList != null ) {
				
				List resultSelectedValues = fieldSelectionList.getSelectedValues();
				// Turning the checkbox on with nothing selected selects every displayed evaluation
				// field, so OK passes validation by default.
				if((resultSelectedValues == null) || (resultSelectedValues.size() == 0)) {
				//Added all the cluster related evaluation field in the list
					fieldSelectionList.setSelectedValues(getAllEvaluationFieldSet());
				}
				
			}
			
			evalFieldCheckBoxChecked = mShowEvaluationFieldCheckbox.isSelected();
		}
		
	}
	
	/**
	 * A list field paired with the Feature it was built from, so OK can turn the selected fields
	 * back into Features.
	 */
	class EvaluationField extends CommonField { 
		private final Feature feature;
		EvaluationField(String aFieldName, CommonFieldType aFieldType, Feature feature) {
			super(aFieldName, aFieldType);
			this.feature = feature;
		}
		
		Feature getFeature() {
			return feature;
		}
	}

}
