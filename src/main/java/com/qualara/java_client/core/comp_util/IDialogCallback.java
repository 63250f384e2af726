package com.qualara.java_client.core.comp_util;

import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.DataSourceConnectResponse;

/**
 * The dialogs a data access proxy asks the user interface for while it connects to a data
 * source: the log-in to an ODBC data source and the report of its errors.
 */
public interface IDialogCallback
{
    /**
     * Asks the user for the log-in attributes the data source's answer lists.
     *
     * @param dsn The data source's name.
     * @param connectResponse The data source's answer, with the attributes it asks for.
     * @param driverName The name of the data source's driver.
     * @return false when the user cancels.
     */
    boolean doODBCLoginDialog(String dsn, DataSourceConnectResponse connectResponse, String driverName);

    /** Reports an error of the data source to the user. */
    void errorDialogOdbc(String message);
}
