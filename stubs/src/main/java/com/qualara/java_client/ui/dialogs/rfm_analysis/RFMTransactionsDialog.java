package com.qualara.java_client.ui.dialogs.rfm_analysis;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the RFM Analysis from Transaction Data dialog (see StandInProcedureDialog): RFMANALYSIS of the chosen variables (roles: Customer Identifier, Transaction Date, Transaction Amount). */
public class RFMTransactionsDialog extends StandInProcedureDialog {
    public RFMTransactionsDialog(JFrame owner) {
        super(owner, "analyze_rfm_transaction", false, "RFMANALYSIS /TRANSACTIONDATA CUSTOMERID={0} TRANSDATE={1} AMOUNT={2}.", "Customer Identifier", "Transaction Date", "Transaction Amount");
    }
}
