/*
 * Shows a small dialog where the user picks one data set from a report's list and then confirms or
 * cancels. The constructor turns each DataSet into a DataSetInfo holding its name and whether its
 * data source needs credentials, and the combo box displays these entries. OK stores the chosen
 * entry, while Cancel or Escape sets the cancel flag, and both paths hide and dispose the dialog.
 * Callers then read isCancel, getDatasetName and isCredentialRequired.
 */
package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.VizUtils;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.reporting.schema.jaxb.DataSet;
import com.qualara.repository.Copyright;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * This dialog lists all datasets in report.
 */
@Copyright("")
public class ReportDataSetDialog extends JDialog {
	
	/**
	 * Set only by OK, so it stays null after Cancel or Escape, or after OK on an empty list; the
	 * getters then return null and false.
	 */
	private DataSetInfo selected;

    private JComboBox datasetComboBox;
    
    /**
     * Starts false, so closing through the window frame leaves it false while selected is still
     * null.
     */
    private boolean isCancel = false;

    public ReportDataSetDialog(Frame owner, String title, List<DataSet> dataSets) {
        super(owner, title);
        
        if (dataSets != null) {
        	List<DataSetInfo> infos = new ArrayList<DataSetInfo>();
        	for (DataSet dataSet : dataSets) {
        		// Copies only the name and the credential flag, so each DataSet must have a data
        		// source or this line throws.
        		infos.add(new DataSetInfo(dataSet.getName(), dataSet.getDataSource().isIsCredentialRequired()));
        	}
        	DataSetInfo[] infosArray = new DataSetInfo[infos.size()];
        	infos.toArray(infosArray);
        	datasetComboBox = new JComboBox(infosArray);
        } else {
        	// A null list gives an empty combo box, which makes OK store a null selection.
        	datasetComboBox = new JComboBox();
        }
        
        datasetComboBox.setPreferredSize(new Dimension(150, 25));
        
        initDlg();
        pack();
        setResizable(false);
    }

    private void initDlg() {
        getContentPane().setLayout(new BorderLayout());

        JPanel inputPanel = new JPanel();
        inputPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        
        inputPanel.add(new JLabel(UILocale.getLabel(UIInternationalization.RETRIEVEPANEL_DATASETNAME) + ":"));
        inputPanel.add(datasetComboBox);
        
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

        JButton OKButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
        OKButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                oKButtonAction();
            }
        });

        JButton cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelButtonAction();
            }
        });

        buttonPanel.add(OKButton);
        buttonPanel.add(cancelButton);

        add(inputPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);

        // Enter runs the OK action through the root pane's default button.
        getRootPane().setDefaultButton(OKButton);
        // Escape key cancels the dialog
        VizUtils.registerEscapeStroke(this, new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				cancelButtonAction();
			}
        });
    }

    private void oKButtonAction() {
    	this.isCancel = false;
    	
    	// getSelectedItem returns null when the box has no entries.
    	selected = (DataSetInfo) datasetComboBox.getSelectedItem();
        setVisible(false);
        dispose();
    }

    private void cancelButtonAction() {
    	this.isCancel = true;
        setVisible(false);
        dispose();
    }

    protected Boolean isCancel() {
    	return this.isCancel;
    }
    
    protected String getDatasetName() {
    	return selected == null ? null: selected.getName();
    }
    
    protected boolean isCredentialRequired() {
    	return selected == null ? false: selected.isCredentialRequired;
    }
    
    private static class DataSetInfo {
    	private String name;
    	private boolean isCredentialRequired;
    	
    	private DataSetInfo(String name, boolean isCredentialRequired) {
    		this.name = name;
    		this.isCredentialRequired = isCredentialRequired;
    	}
    	
    	public String getName() {
    		return name;
    	}
    	
    	public boolean isCredentialRequired() {
    		return isCredentialRequired;
    	}
    	
		@Override
		public String toString() {
			// The combo box renders its items with toString, so only the name is shown.
			return name;
		}
    }
}
