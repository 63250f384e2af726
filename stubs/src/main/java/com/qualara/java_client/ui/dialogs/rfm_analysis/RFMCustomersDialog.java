package com.qualara.java_client.ui.dialogs.rfm_analysis;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the RFM Analysis from Customer Data dialog (see StandInProcedureDialog): RFMANALYSIS of the chosen variables (roles: Transaction Date or Interval, Number of Transactions, Amount). */
public class RFMCustomersDialog extends StandInProcedureDialog {
    public RFMCustomersDialog(JFrame owner) {
        super(owner, "analyze_rfm_customer", true, "RFMANALYSIS /CUSTOMERDATA RECENCY={0} FREQUENCY={1} MONETARY={2}.", "Transaction Date or Interval", "Number of Transactions", "Amount");
    }
}
