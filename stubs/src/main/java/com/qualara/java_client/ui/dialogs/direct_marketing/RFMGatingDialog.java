package com.qualara.java_client.ui.dialogs.direct_marketing;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the RFM Analysis: Data Format dialog (see StandInProcedureDialog): RFMANALYSIS of the chosen variables (roles: Customer Identifier, Transaction Date, Transaction Amount). */
public class RFMGatingDialog extends StandInProcedureDialog {
    public RFMGatingDialog(JFrame owner) {
        super(owner, "application_direct_marketing_rfm_data_format", false, "RFMANALYSIS /TRANSACTIONDATA CUSTOMERID={0} TRANSDATE={1} AMOUNT={2}.", "Customer Identifier", "Transaction Date", "Transaction Amount");
    }
}
