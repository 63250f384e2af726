/*
 * Asks the user to choose one data set from a combo box and records whether its data source needs
 * credentials. The constructor turns each DataSet into a name and credential-flag pair, builds the
 * panels, then packs the dialog at a fixed size. OK (also reached with Enter), Cancel and Escape
 * all hide and dispose the dialog, but only OK captures the selection. Callers read the outcome
 * afterwards through isCancel, getDatasetName and isCredentialRequired.
 */
package com.qualara.pes.ui.dialog;

import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.VizUtils;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.reporting.ws.schema.DataSet;
import com.qualara.repository.Copyright;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

@Deprecated
@Copyright ("")
public class ReportDataSetDialog extends JDialog {

    // Set only by the OK action; it stays null if the dialog closes any other way.
    private DataSetInfo selected;

    private JComboBox datasetComboBox;
    private boolean isCancel = false;

    @SuppressWarnings("unchecked")
    public ReportDataSetDialog(Frame owner, String title, DataSet[] dataSets) {
        super(owner,title);
        // A null array yields an empty combo box, so OK then stores a null selection.
        if (dataSets != null) {
            DataSetInfo[] infos = new DataSetInfo[dataSets.length];
            for (int i = 0; i < dataSets.length; i++) {
                // The credential flag is read through each data set's data source, so every
                // DataSet passed here needs a non-null data source.
                infos[i] = new DataSetInfo(dataSets[i].getName(), dataSets[i].getDataSource()
                        .isIsCredentialRequired());
            }
            datasetComboBox = new JComboBox(infos);

        } else {
            datasetComboBox = new JComboBox();
        }
        datasetComboBox.setPreferredSize(new Dimension(150, 25));
        initDlg();
        // pack runs after initDlg so the size reflects the finished panels; resizing is then
        // turned off.
        this.pack();
        this.setResizable(false);
    }

    private void initDlg() {
        this.getContentPane().setLayout(new BorderLayout());
        // create input fields
        JPanel inputPanel = new JPanel();
        inputPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        inputPanel.add(new JLabel(UILocale.getLabel(UIInternationalization.RETRIEVEPANEL_DATASETNAME) + ":"));
        inputPanel.add(datasetComboBox);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        JButton OKButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
        OKButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {
                oKButtonAction();
            }
        });
        JButton cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {
                cancelButtonAction();
            }
        });

        buttonPanel.add(OKButton);
        buttonPanel.add(cancelButton);
        this.add(inputPanel, BorderLayout.CENTER);
        this.add(buttonPanel, BorderLayout.SOUTH);

        // Enter triggers OK, and Escape goes through the same cancel path as the Cancel button.
        getRootPane().setDefaultButton(OKButton);
        VizUtils.registerEscapeStroke(this,new AbstractAction(){
            public void actionPerformed(ActionEvent e){
                cancelButtonAction();
            }
        });

    }

    private void oKButtonAction() {
        this.isCancel = false;
        selected = (DataSetInfo) datasetComboBox.getSelectedItem();
        this.setVisible(false);
        this.dispose();
    }

    private void cancelButtonAction() {
        this.isCancel = true;
        this.setVisible(false);
        this.dispose();
    }

    // Returns false until a button has run, so a dialog closed from its frame reads as not
    // cancelled; getDatasetName returning null covers that case.
    protected Boolean isCancel() {
        return isCancel;
    }

    protected String getDatasetName() {
        return (selected == null) ? null : selected.getName();
    }

    // Reports false rather than failing when nothing was chosen.
    protected boolean isCredentialRequired() {
        return (selected == null) ? false : selected.isCredentialRequired();
    }

    private static class DataSetInfo {
        private String name;
        private boolean isCredentialRequired;

        /**
         * @param name
         * @param credentialRequired
         */
        private DataSetInfo(String name, boolean credentialRequired) {
            super();
            this.name = name;
            this.isCredentialRequired = credentialRequired;
        }

        /**
         * Get the name value.
         *
         * @return the name value.
         */
        public String getName() {
            return name;
        }

        /**
         * Get the isCredentialRequired value.
         *
         * @return the isCredentialRequired value.
         */
        public boolean isCredentialRequired() {
            return isCredentialRequired;
        }

        /**
         * The combo box shows each entry by this text, so the list displays data set names.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
