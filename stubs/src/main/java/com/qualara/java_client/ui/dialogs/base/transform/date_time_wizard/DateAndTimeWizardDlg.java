package com.qualara.java_client.ui.dialogs.base.transform.date_time_wizard;

import com.qualara.stubs.dialogs.StandInProcedureDialog;

import javax.swing.JFrame;

/** Stand-in for the date and time wizard (see StandInProcedureDialog): the target variable set to the year of a date. */
public class DateAndTimeWizardDlg extends StandInProcedureDialog {
    public DateAndTimeWizardDlg(JFrame owner) {
        super(owner, "transform_date_time_wizard", true, "COMPUTE {0}=XDATE.YEAR({1}).", "Target Variable", "Date or Time");
    }
}
