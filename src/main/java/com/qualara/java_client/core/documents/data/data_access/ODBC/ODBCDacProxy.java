/*
 * Client-side proxy that forwards ODBC and OLE DB data-access requests to a server package and
 * copies the replies back into caller-supplied holder objects. One shared instance keeps the
 * package load state, whether OLE DB is installed on the server, and the current connect string,
 * which most requests send back to the server. Each public operation follows the same path: build
 * and initialize a request message, make sure the package is loaded, send it synchronously with a
 * long timeout, check that the reply has the expected message type, then copy out the return code
 * and data. The connect string is set by a successful connect or reconnect, or by
 * setConnectString, and is cleared by closePackage or by a disconnect whose reply arrives.
 */
package com.qualara.java_client.core.documents.data.data_access.ODBC;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.comp_util.IDialogCallback;
import com.qualara.java_client.core.documents.data.data_access.DacProxy;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.messages.DACErrorResponse;
import com.qualara.java_client.core.server.messages.DataAccess.DataSourceInfo;
import com.qualara.java_client.core.server.messages.DataAccess.FileOpenResponse;
import com.qualara.java_client.core.server.messages.DataAccess.OleDbDataSourceInfo;
import com.qualara.java_client.core.server.messages.DataAccess.QueryAttribute;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.ColumnsInfo;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.DataSourceConnectRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.DataSourceConnectResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.DataSourceReconnectRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.DisconnectRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.ForeignKeysInfo;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.GetColumnsRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.GetColumnsResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.GetDataSourceListRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.GetDataSourceListResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.GetOleDbSavedDataSourcesRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.GetOleDbSavedDataSourcesResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.GetPrimeKeyRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.GetPrimeKeyResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.GetTablesRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.GetTablesResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.ODBCDacOpenRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.ODBCWizardCapabilities;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.RemoteODBCResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.SetOleDbConnectionStringRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.SetOleDbConnectionStringResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.TablesInfo;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.TestSyntaxRequest;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.IDataMsg;
import com.qualara.java_client.core.server.messages.OleDbInstalledRequestDataMsg;
import com.qualara.java_client.core.server.messages.OleDbInstalledResponseDataMsg;
import com.qualara.java_client.core.server.packages.IPackage;
import com.qualara.java_client.core.server.packages.PackageMgr;

import java.util.Vector;

import org.apache.commons.lang.StringUtils;

/**
 * ODBC DAC returns two kinds of return codes.  Those that are returned as parameters that
 * are ODBC codes and those that are returned as the return value of a function that
 * deal with interactions with User interfaces
 */

public class ODBCDacProxy extends DacProxy {

    /**
     * These mirror the standard ODBC return codes; the server's retCode values are compared
     * against them, and in every branch below only SQL_SUCCESS and SQL_SUCCESS_WITH_INFO count as
     * success.
     */
    public static final short SQL_INVALID_HANDLE = -2;
    public static final short SQL_ERROR = -1;
    public static final short SQL_SUCCESS = 0;
    public static final short SQL_SUCCESS_WITH_INFO = 1;
    public static final short SQL_STILL_EXECUTING = 2;
    public static final short SQL_NEED_DATA = 99;
    public static final short SQL_NO_DATA = 100;


    /**
     * Evaluates to 360000 and is the timeout passed to every synchronous send in this class,
     * including the OLE DB installation check.
     */
    private static final int LONG_TIMEOUT = 6 * 60 * 1000;

    /**
     * Shared instance created lazily by getODBCDacProxy; closePackage sets it back to null so that
     * the next lookup builds a fresh proxy with default state.
     */
    static private ODBCDacProxy sProxy = null;
    /**
     * Cached answer from the server, computed once per successful package load; it stays false
     * until then.
     */
    private boolean mIsOleDbInstalled = false;
    /**
     * Set before the load is attempted so that the nested getPackage call inside
     * isOleDbInstalledOnServer returns at once instead of loading again.
     */
    private boolean mAttemptedToLoadPkg = false;
    /**
     * Server-side connection identifier that most requests send back; an empty string means no
     * connection, and connectToDataSource then sends none.
     */
    private String mStrConnect = "";
	/**
	 * Driver name passed to the login dialog in connectToDataSource; it is set only through
	 * setDsnDriverName.
	 */
	private String mStrDsnDriverName = "";

    /**
     * Returns the shared proxy, creating it with the private constructor on first use or after
     * closePackage has cleared it.
     */
    public static ODBCDacProxy getODBCDacProxy(){
        if (sProxy == null) {
            sProxy = new ODBCDacProxy();
        }
        return sProxy;
    }

    /**
     * Attempts the package load at most once until attemptToLoadAgain or closePackage resets the
     * flag; later calls only return the current mPackage, which may be null. The method is
     * synchronized, and Java locks are reentrant, so the call to isOleDbInstalledOnServer from
     * inside it can re-enter it on the same thread.
     */
    @Override
    protected synchronized IPackage getPackage () {

        //
        // Only really send the message if we have never attempted to
        // load this pkg.
        if (mAttemptedToLoadPkg == false) {
            mAttemptedToLoadPkg = true;
            IServerComm comm = DataServerProxy.getDataProxy().getServerConnection();
            // The result is not assigned here; mPackage, inherited from DacProxy, is read right
            // after, so the load is expected to fill it in through the package manager.
            PackageMgr.getPkgMgr().getPackage(comm,mPackageId);

            // The OLE DB check is a server round trip, so it runs only when the package is present
            // and only once per load.
            if (mPackage != null) {
                mIsOleDbInstalled = isOleDbInstalledOnServer();
            }
        }

        return (mPackage);
    }

    /**
     *  Allows other parts of the client proxy code to determine
     *  whether the ODBC package was successfully loaded on the server.
     *
     * @return                         True if the package is loaded
     *                                 on the server.
     */
    public boolean isServerPackageLoaded(){
        // Triggers the load attempt if none has been made yet; after a failed attempt this keeps
        // returning false until attemptToLoadAgain is called.
        getPackage();
        return(mPackage != null);
    }

    /**
     *  Allows other parts of the client proxy code to make
     *  the proxy try to load the package again on the next
     *  ODBC DAC function call.
     */
    public void attemptToLoadAgain(){
        // mIsOleDbInstalled is left as it is here and is recomputed on the next successful load.
        mAttemptedToLoadPkg = false;
    }


    /**
     * Remove references to package
     */
    @Override
    public void closePackage(String strPackageToClose) {
        // Only a matching package id resets this proxy's state; strPackageToClose must not be null
        // because equals is called on it. The base class close runs in either case.
        if (strPackageToClose.equals(mPackageId) == true) {
            sProxy = null;
            mIsOleDbInstalled = false;
            mAttemptedToLoadPkg = false;
            mStrConnect = "";
        }

        super.closePackage(strPackageToClose);
    }


    /**
     * Reports false both when the package is local and when it could not be loaded.
     */
    public boolean isRemoteConnection () {
        getPackage();

        if (mPackage != null) {
            return mPackage.isRemote();
        }
        return false;
    }

    /**
     * Returns the cached value only and never contacts the server, so it reads false before the
     * first package load.
     */
    public boolean isIsOleDbInstalledOnServer() {
        return mIsOleDbInstalled;
    }

    /**
     * Returns the live connect string, empty when there is no connection.
     */
    public String getConnectString() {
        return mStrConnect;
    }

    /**
     * Opens a data set on the server and writes its id into the holder. Success requires a
     * FileOpenResponse whose error resource id is 0. A null reply, a reply of another type or an
     * exception yields false without any error dispatch, while a nonzero resource id is reported
     * through handleError.
     */
    public boolean openDataSource(DataSetIdReturn idargDataSetIdArg) {
        // send the Open Data Source message to the server

        boolean fsuccess = false;

        DataMsgWrapper rsp = null;
        int timeout = LONG_TIMEOUT;
        IDataMsg pdmsg = null;
        FileOpenResponse msg = null;
        ODBCDacOpenRequest openRequest = new ODBCDacOpenRequest();
        openRequest.initialize();

        // The request is built before this check, but nothing is sent when the package is missing.
        getPackage();
        if (mPackage == null) {
            return false;
        }

        try {
            rsp = mPackage.sendSynchronousMessage(openRequest,"VSerializable::FileOpenResponse",timeout);
            if(rsp == null) {
                return false;
            }
            pdmsg = rsp.getDataMsg();
            if(pdmsg instanceof FileOpenResponse) {
                msg = (FileOpenResponse)pdmsg;
                // The id is stored before the error check, so the holder is updated even when the
                // open reports an error.
                idargDataSetIdArg.setId(msg.getDataSetID());
                if (msg.getErrorMsg().getResourceId() == 0) {
                    fsuccess = true;
                } else {
                    handleError(msg.getErrorMsg());
                }
            }
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }
        return(fsuccess);
    }

    /**
     * Fills vecDataSourcesArg with the server's ODBC data sources and returns true only on an ODBC
     * success code. The output code starts at SQL_ERROR, so every early return leaves it there.
     */
    public boolean getDataSources(Vector<DataSourceInfo> vecDataSourcesArg, SqlReturnCode okSqlCodeArg) {
        boolean fSuccess = false;
        okSqlCodeArg.setSqlCode(SQL_ERROR);

        DataMsgWrapper rsp = null;
        int timeout = LONG_TIMEOUT;
        IDataMsg pdmsg = null;
        GetDataSourceListRequest dsListRequest = new GetDataSourceListRequest();
        dsListRequest.initialize();

        getPackage();
        if (mPackage == null) {
            return false;
        }

        try {
            rsp = mPackage.sendSynchronousMessage(dsListRequest,"ODBCDac::GetDataSourceListResponse",timeout);
            if(rsp == null) {
                return false;
            }
            pdmsg = rsp.getDataMsg();
            if(pdmsg instanceof GetDataSourceListResponse) {
                GetDataSourceListResponse dsListResponse = (GetDataSourceListResponse)pdmsg;
                okSqlCodeArg.setSqlCode(dsListResponse.getRetCode());

                // The caller's vector is cleared only on success; on any failure it keeps its
                // previous contents.
                if ((okSqlCodeArg.getSqlCode() == SQL_SUCCESS)||(okSqlCodeArg.getSqlCode() == SQL_SUCCESS_WITH_INFO)) {
                    vecDataSourcesArg.clear();
                    Vector<DataSourceInfo> vecTemp = dsListResponse.getDataSourceList();

                    for (DataSourceInfo info : vecTemp) {
                        // Entries flagged by getIsNativePevDriver are left out, for example three
                        // returned sources with one flagged produce a vector of two.
                        if (!info.getIsNativePevDriver()) {
                            vecDataSourcesArg.add(info);
                        }
                    }
                    fSuccess = true;
                }
            }
            else {
                fSuccess = false;
            }
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }
        return(fSuccess);
    }

    /**
     * Runs an interactive login loop: it sends a connect request and, while the server answers
     * SQL_NEED_DATA, shows the login dialog and resends with the attributes the server asked for.
     * The returned ProxyReturnCode reports only transport failure or cancellation; a normal exit
     * is always PROXY_OK, and the ODBC outcome must be read from okSqlCodeArg, which stays
     * SQL_ERROR on every early return.
     */
    public ProxyReturnCode connectToDataSource(String strDsnArg, IDialogCallback dlgArg, ODBCWizardCapabilities
            odbcCapbilitiesArg, SqlReturnCode okSqlCodeArg) {

        DataMsgWrapper rsp = null;
        int timeout = LONG_TIMEOUT;
        IDataMsg pdmsg = null;
        DataSourceConnectResponse connectResponse = null;

        DataSourceConnectRequest connectRequest = new DataSourceConnectRequest();
        connectRequest.initialize();
		// Pass the DSN name on to the server
		QueryAttribute udsnAttr = new QueryAttribute();
		// The attribute name is the key the server looks for to find the DSN in the first request.
		udsnAttr.setStrAttributeName("DSN");       // This is expected by the server
		udsnAttr.setStrUserResponse(strDsnArg);
		connectRequest.addAttribute(udsnAttr);
		connectRequest.getInfo().setName(strDsnArg);

        // With an existing connect string the server is given the current connection instead of an
        // empty one.
        if (mStrConnect.length() > 0) {
            // Reuse the existing connection
            connectRequest.setStrConnect(mStrConnect);
        }

        ProxyReturnCode returnCode = ProxyReturnCode.PROXY_OK;
        short sCode = SQL_ERROR;
        // True only during the first pass; it keeps the server message from being shown as an
        // error on the first SQL_NEED_DATA reply, which is the ordinary login prompt.
        boolean loginMETHOD= true;
        boolean done = false;

        okSqlCodeArg.setSqlCode(sCode);
        getPackage();
        if (mPackage == null) {
            return ProxyReturnCode.NETWORK_ERROR;
        }

        // Example trace: the first reply is SQL_NEED_DATA, so the dialog is shown; the second
        // reply is SQL_SUCCESS, so the connect string and capabilities are stored and the loop
        // ends with PROXY_OK and okSqlCodeArg set to SQL_SUCCESS.
        while ((sCode != SQL_SUCCESS) && (sCode != SQL_SUCCESS_WITH_INFO) && !done) {

            try {
				rsp = mPackage.sendSynchronousMessage(connectRequest,"ODBCDac::DataSourceConnectResponse",timeout);
                if(rsp == null) {
                    return ProxyReturnCode.NETWORK_ERROR;
                }
				pdmsg = rsp.getDataMsg();
                // A reply of the wrong type ends the attempt as a network error rather than as an
                // ODBC error.
                if(!(pdmsg instanceof DataSourceConnectResponse)) {
                    return ProxyReturnCode.NETWORK_ERROR;
                }
                connectResponse = (DataSourceConnectResponse)pdmsg;
                sCode = connectResponse.getRetCode();
            } catch (Exception e1) {
                e1.printStackTrace();
                return ProxyReturnCode.NETWORK_ERROR;
            }

            if ((sCode == SQL_SUCCESS) || (sCode == SQL_SUCCESS_WITH_INFO)) {
                // The server's connect string replaces any earlier one, so later requests use this
                // connection.
                mStrConnect = connectResponse.getStrConnect();
                odbcCapbilitiesArg.assign(connectResponse.getCaps ());

                done = true;
            }
            else  if(sCode == SQL_NEED_DATA) {
                // From the second pass on, an SQL_NEED_DATA reply that carries a message means the
                // previous credentials were refused, so the message is shown before the dialog is
                // shown again.
                if (connectResponse.getStrMessage().length() > 0 && loginMETHOD == false) {
                    dlgArg.errorDialogOdbc(connectResponse.getStrMessage());
                }
				// The response must have returned the list
                // of attributes required
                connectRequest.initialize();
                connectRequest.getInfo().setName(strDsnArg);

                assert(connectResponse.getAttributes().size() > 0);
                if(connectResponse.getAttributes().size() > 0) {
                    // A false return from the dialog ends the whole connect with UI_CANCELLED, and
                    // okSqlCodeArg keeps SQL_ERROR.
                    if (!dlgArg.doODBCLoginDialog(strDsnArg, connectResponse, GetDsnDriverName())) {
                        // Indicate that the user wants to bail out
                        return ProxyReturnCode.UI_CANCELLED;
                    }

					// The response's attribute list, which was handed to the dialog, is copied
					// into the next request.
					Vector<QueryAttribute> vecRequiredAttributressSet = connectResponse.getAttributes();
                    for (QueryAttribute ai : vecRequiredAttributressSet) {
                        connectRequest.addAttribute(ai);
                    }
                }
            } else {
                // Any other code, such as SQL_ERROR, shows the server message if there is one and
                // ends the loop with that code.
                if(connectResponse.getStrMessage().length() > 0) {
                    dlgArg.errorDialogOdbc(connectResponse.getStrMessage());
                }
                done = true;
            }

            loginMETHOD = false;
        }
        okSqlCodeArg.setSqlCode(sCode);
        return(returnCode);
    }

    /**
     * Sends an OLE DB connection string, strDsnArg, together with the current connect string, and
     * on success copies the returned capabilities. mStrConnect is not changed here. A reply of
     * another type leaves okSqlCodeArg at SQL_ERROR while the method still returns PROXY_OK.
     */
    public ProxyReturnCode setOleDbConnectionString(String strDsnArg, IDialogCallback dlgArg, ODBCWizardCapabilities
            odbcCapbilitiesArg, SqlReturnCode okSqlCodeArg) {

        DataMsgWrapper rsp = null;
        int timeout = LONG_TIMEOUT;
        IDataMsg pdmsg = null;
        SetOleDbConnectionStringRequest oleDbconnectRequest = new SetOleDbConnectionStringRequest();
        oleDbconnectRequest.initialize();

        oleDbconnectRequest.setStrConnect(mStrConnect);
        oleDbconnectRequest.setConnectionString(strDsnArg);

        ProxyReturnCode returnCode = ProxyReturnCode.PROXY_OK;
        okSqlCodeArg.setSqlCode(SQL_ERROR);

        getPackage();
        if (mPackage == null) {
            return ProxyReturnCode.NETWORK_ERROR;
        }

        try {
            rsp = mPackage.sendSynchronousMessage(oleDbconnectRequest,"ODBCDac::SetOleDbConnectionStringResponse",timeout);
            if(rsp == null) {
                return ProxyReturnCode.NETWORK_ERROR;
            }
            pdmsg = rsp.getDataMsg();
            if(pdmsg instanceof SetOleDbConnectionStringResponse) {
                SetOleDbConnectionStringResponse oleDbconnectResponse = (SetOleDbConnectionStringResponse)pdmsg;
                okSqlCodeArg.setSqlCode(oleDbconnectResponse.getRetCode());
                if ((okSqlCodeArg.getSqlCode() == SQL_SUCCESS) ||
                        (okSqlCodeArg.getSqlCode() == SQL_SUCCESS_WITH_INFO)) {
                    odbcCapbilitiesArg.assign(oleDbconnectResponse.getCaps());
                } else {
                    if(oleDbconnectResponse.getStrMessage().length() > 0) {
                        dlgArg.errorDialogOdbc(oleDbconnectResponse.getStrMessage());
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            returnCode = ProxyReturnCode.NETWORK_ERROR;
        }
        return(returnCode);
    }

    /**
     * Replaces the caller's list with the saved OLE DB data sources from the server, with no
     * filtering, only when the return code signals success; otherwise the list is left untouched.
     */
    public ProxyReturnCode getOleDbDataSources(Vector<OleDbDataSourceInfo> vecDataSourcesArg, SqlReturnCode okSqlCodeArg) {
        DataMsgWrapper rsp = null;
        int timeout = LONG_TIMEOUT;
        IDataMsg pdmsg = null;


        GetOleDbSavedDataSourcesRequest getOleDbRequest = new GetOleDbSavedDataSourcesRequest();
        getOleDbRequest.initialize();
        getOleDbRequest.setStrConnect(mStrConnect);

        ProxyReturnCode returnCode = ProxyReturnCode.PROXY_OK;
        okSqlCodeArg.setSqlCode(SQL_ERROR);

        getPackage();
        if (mPackage == null) {
            return ProxyReturnCode.NETWORK_ERROR;
        }

        try {
            rsp = mPackage.sendSynchronousMessage(getOleDbRequest,"ODBCDac::GetOleDbSavedDataSourcesResponse",timeout);
            if(rsp == null) {
                return ProxyReturnCode.NETWORK_ERROR;
            }
            pdmsg = rsp.getDataMsg();
            if(pdmsg instanceof GetOleDbSavedDataSourcesResponse) {
                GetOleDbSavedDataSourcesResponse dsResponse = (GetOleDbSavedDataSourcesResponse)pdmsg;
                okSqlCodeArg.setSqlCode(dsResponse.getRetCode());

                if ((okSqlCodeArg.getSqlCode() == SQL_SUCCESS) ||
                        (okSqlCodeArg.getSqlCode() == SQL_SUCCESS_WITH_INFO)) {
                    vecDataSourcesArg.clear();
                    Vector<OleDbDataSourceInfo> vecTemp = dsResponse.getDataSourceList();

                    for (OleDbDataSourceInfo dsInfo : vecTemp) {
                        vecDataSourcesArg.add(dsInfo);
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            returnCode = ProxyReturnCode.NETWORK_ERROR;
        }
        return (returnCode);
    }

    /**
     * Convenience overload that passes null table types, so no TABLE_TYPES attribute is sent and
     * the server applies no type filter.
     */
    public ProxyReturnCode getTables(TablesInfo tblInfoArg, SqlReturnCode okSqlCodeArg, boolean blUseODBCArg) {
        return getTables(tblInfoArg, okSqlCodeArg, blUseODBCArg, null);
    }

    /**
     * Get the list of tables in the datasource.
     *
     * @param tblInfoArg -- Output param whose table info is replaced by the returned table info.
     * @param okSqlCodeArg -- Output param to which ODBC return code will be written.
     * @param tableTypes -- If supplied, this specifies which types of tables should be returned.  Ex:  "'TABLE',
     * 'VIEW'"
     * @return Status indicating the technical success or failure of the request.
     */
    public ProxyReturnCode getTables(TablesInfo tblInfoArg, SqlReturnCode okSqlCodeArg, boolean blUseODBCArg, String tableTypes) {
        DataMsgWrapper rsp = null;
        int timeout = LONG_TIMEOUT;
        IDataMsg pdmsg = null;

        GetTablesRequest getTablesRequest = new GetTablesRequest();
        getTablesRequest.initialize();
        getTablesRequest.setUseODBC(blUseODBCArg);
        getTablesRequest.setStrConnect(mStrConnect);

        // Null, empty or whitespace-only table types are treated as no filter, so the attribute is
        // added only when real text is given.
        if (!StringUtils.isBlank(tableTypes)) {
            QueryAttribute attrib = new QueryAttribute();
            attrib.setStrAttributeName("TABLE_TYPES");
            attrib.setStrUserResponse(tableTypes);
            getTablesRequest.addAttribute(attrib);
        }

        ProxyReturnCode returnCode = ProxyReturnCode.PROXY_OK;
        okSqlCodeArg.setSqlCode(SQL_ERROR);

        getPackage();
        if (mPackage == null) {
            return ProxyReturnCode.NETWORK_ERROR;
        }

        try {
            rsp = mPackage.sendSynchronousMessage(getTablesRequest,"ODBCDac::GetTablesResponse", timeout);
            if(rsp == null) {
                return ProxyReturnCode.NETWORK_ERROR;
            }
            pdmsg = rsp.getDataMsg();
            if(pdmsg instanceof GetTablesResponse) {
                GetTablesResponse dsResponse = (GetTablesResponse)pdmsg;
                okSqlCodeArg.setSqlCode(dsResponse.getRetCode());

                if ((okSqlCodeArg.getSqlCode() == SQL_SUCCESS) ||
                        (okSqlCodeArg.getSqlCode() == SQL_SUCCESS_WITH_INFO)) {

                    // The vector is obtained from the caller's object and changed in place, so
                    // tblInfoArg ends up holding exactly the returned entries; on failure it is
                    // left as it was.
                    Vector<TablesInfo.InternalTableInfo> vecTemp = tblInfoArg.getTableCols();
                    vecTemp.clear();

                    TablesInfo tInfo = dsResponse.getTableInfo();
                    Vector<TablesInfo.InternalTableInfo> vecInfo = tInfo.getTableCols();

                    for (TablesInfo.InternalTableInfo aVecInfo : vecInfo) {
                        vecTemp.add(aVecInfo);
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            returnCode = ProxyReturnCode.NETWORK_ERROR;
        }
        return (returnCode);
    }

    /**
     * Sets the connection identifier used by later requests, for example one kept from an earlier
     * session before calling reconnect or the metadata methods.
     */
    public void setConnectString(String strDsnArg) {
        mStrConnect = strDsnArg;
    }

    /**
     * Must be called before connectToDataSource if the login dialog should receive a driver name;
     * otherwise it gets an empty string.
     */
    public void setDsnDriverName(String strDsnDriverNameArg) {
        mStrDsnDriverName = strDsnDriverNameArg;
    }

    public String GetDsnDriverName() {
        return mStrDsnDriverName;
    }

    /**
     * Requests the column metadata for one table, identified by name, non-escaped name, qualifier
     * and owner, under the current connection. On success the caller's column list is replaced in
     * place; the ODBC code goes to okSqlCodeArg and the method returns NETWORK_ERROR only on a
     * transport failure.
     */
    public ProxyReturnCode getColumns(String strTableNameArg, String strOwnerArg, String strQualifierArg,
                                      String strNonPrefixTableNameArg, ColumnsInfo colInfoArg,
                                      SqlReturnCode okSqlCodeArg, boolean blUseODBCArg) {
        DataMsgWrapper rsp = null;
        int timeout = LONG_TIMEOUT;
        IDataMsg pdmsg = null;

        GetColumnsRequest getColumnsRequest = new GetColumnsRequest();
        getColumnsRequest.initialize();
        getColumnsRequest.setUseODBC(blUseODBCArg);
        getColumnsRequest.setStrTableName(strTableNameArg);
        getColumnsRequest.setStrNonEscapedName(strNonPrefixTableNameArg);
        getColumnsRequest.setStrQualifier(strQualifierArg);
        getColumnsRequest.setStrOwnerName(strOwnerArg);
        getColumnsRequest.setStrConnect(mStrConnect);

        ProxyReturnCode returnCode = ProxyReturnCode.PROXY_OK;
        okSqlCodeArg.setSqlCode(SQL_ERROR);

        getPackage();
        if (mPackage == null) {
            return ProxyReturnCode.NETWORK_ERROR;
        }

        try {
            rsp = mPackage.sendSynchronousMessage(getColumnsRequest,"ODBCDac::GetColumnsResponse", timeout);
            if(rsp == null) {
                return ProxyReturnCode.NETWORK_ERROR;
            }
            pdmsg = rsp.getDataMsg();
            if(pdmsg instanceof GetColumnsResponse) {
                GetColumnsResponse dsResponse = (GetColumnsResponse)pdmsg;
                okSqlCodeArg.setSqlCode(dsResponse.getRetCode());

                if ((okSqlCodeArg.getSqlCode() == SQL_SUCCESS) ||
                        (okSqlCodeArg.getSqlCode() == SQL_SUCCESS_WITH_INFO)) {

                    Vector<ColumnsInfo.InternalColumnInfo> vecTemp = colInfoArg.getColInfos();
                    vecTemp.clear();

                    ColumnsInfo cInfo = dsResponse.getColumnsInfo();
                    Vector<ColumnsInfo.InternalColumnInfo> vecInfo = cInfo.getColInfos();

                    for (ColumnsInfo.InternalColumnInfo aVecInfo : vecInfo) {
                        vecTemp.add(aVecInfo);
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            returnCode = ProxyReturnCode.NETWORK_ERROR;
        }
        return (returnCode);
    }

    /**
     * Disconnects from the ODBC data source.
     *
     */
    public ProxyReturnCode disconnect() {
        // send the disconnect message

        DataMsgWrapper rsp;
		int timeout = LONG_TIMEOUT;
        IDataMsg pdmsg;

        DisconnectRequest disconnectData = new DisconnectRequest();
        disconnectData.initialize();
        disconnectData.setStrConnect(mStrConnect);

        // Starts out as a failure and becomes PROXY_OK only when the server returns exactly
        // SQL_SUCCESS; SQL_SUCCESS_WITH_INFO still yields NETWORK_ERROR here.
        ProxyReturnCode returnCode = ProxyReturnCode.NETWORK_ERROR;

        getPackage();
        if (mPackage == null) {
            return ProxyReturnCode.NETWORK_ERROR;
        }

        try {
            rsp = mPackage.sendSynchronousMessage(disconnectData,"ODBCDac::RemoteODBCResponse",timeout);
            if (rsp == null) {
                return ProxyReturnCode.NETWORK_ERROR;
            }
            pdmsg = rsp.getDataMsg();
            if(pdmsg instanceof RemoteODBCResponse) {
                RemoteODBCResponse response = (RemoteODBCResponse)pdmsg;
                short rc = response.getRetCode();

                if (rc == SQL_SUCCESS) {
                    returnCode = ProxyReturnCode.PROXY_OK;
                }
            }
        }
        catch (Exception e1) {
            e1.printStackTrace();
            returnCode = ProxyReturnCode.NETWORK_ERROR;
        }
        // Reached after a reply, an unexpected reply type or an exception, but not after the early
        // returns for a missing package or a null reply, which keep the connect string.
        mStrConnect = "";
        return(returnCode);
    }

    /**
     * Alternative to disconnect() that sends "SQL_INVALID_HANDLE" as the
     * connect string instead of the current one.
     *
     */
    public ProxyReturnCode disconnectEx() {
        // send the disconnect message

        DataMsgWrapper rsp;
		int timeout = LONG_TIMEOUT;
        IDataMsg pdmsg;

        DisconnectRequest disconnectData = new DisconnectRequest();
        disconnectData.initialize();
        // The literal text is sent in place of the stored connect string; the stored value is
        // still cleared afterwards on the same paths as in disconnect.
        disconnectData.setStrConnect("SQL_INVALID_HANDLE");

        ProxyReturnCode returnCode = ProxyReturnCode.NETWORK_ERROR;

        getPackage();
        if (mPackage == null) {
            return ProxyReturnCode.NETWORK_ERROR;
        }

        try {
            rsp = mPackage.sendSynchronousMessage(disconnectData,"ODBCDac::RemoteODBCResponse",timeout);
            if (rsp == null) {
                return ProxyReturnCode.NETWORK_ERROR;
            }
            pdmsg = rsp.getDataMsg();
            if(pdmsg instanceof RemoteODBCResponse) {
                RemoteODBCResponse response = (RemoteODBCResponse)pdmsg;
                short rc = response.getRetCode();

                if (rc == SQL_SUCCESS) {
                    returnCode = ProxyReturnCode.PROXY_OK;
                }
            }
        }
        catch (Exception e1) {
            e1.printStackTrace();
            returnCode = ProxyReturnCode.NETWORK_ERROR;
        }
        mStrConnect = "";
        return(returnCode);
    }

    /**
     * Asks the server to check strSyntaxArg against the current connection. Only the ODBC code is
     * returned, through okSqlCodeArg, and it stays SQL_ERROR if the reply is of another type.
     */
    public ProxyReturnCode testSyntax(String strSyntaxArg, SqlReturnCode okSqlCodeArg) {
        DataMsgWrapper rsp = null;
        int timeout = LONG_TIMEOUT;
        IDataMsg pdmsg = null;

        TestSyntaxRequest testRequest = new TestSyntaxRequest();
        testRequest.initialize();
        testRequest.setSyntax(strSyntaxArg);
        testRequest.setStrConnect(mStrConnect);
        ProxyReturnCode returnCode = ProxyReturnCode.PROXY_OK;
        okSqlCodeArg.setSqlCode(SQL_ERROR);

        getPackage();
        if (mPackage == null) {
            return ProxyReturnCode.NETWORK_ERROR;
        }

        try {
            rsp = mPackage.sendSynchronousMessage(testRequest,"ODBCDac::RemoteODBCResponse", timeout);
            if(rsp == null) {
                return ProxyReturnCode.NETWORK_ERROR;
            }
            pdmsg = rsp.getDataMsg();
            if(pdmsg instanceof RemoteODBCResponse) {
                RemoteODBCResponse response = (RemoteODBCResponse)pdmsg;
                okSqlCodeArg.setSqlCode(response.getRetCode());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            returnCode = ProxyReturnCode.NETWORK_ERROR;
        }
        return (returnCode);
    }

    /**
     * Tries to "silently" reconnect to the datasource using the given connect string.
     *
     * @return Status indicating the technical success or failure of the request; the
     * ODBC return code is written to okSqlCodeArg.
     */
    public ProxyReturnCode reconnect(String strConnectArg, ODBCWizardCapabilities odbcCapbilitiesArg, SqlReturnCode okSqlCodeArg) {

        DataMsgWrapper rsp;
        int timeout = LONG_TIMEOUT;
        IDataMsg pdmsg;
        DataSourceConnectResponse connectResponse;

        DataSourceReconnectRequest reconnectRequest = new DataSourceReconnectRequest();
        reconnectRequest.initialize();
        // The given string, not the stored one, identifies the connection to restore, so this can
        // run after mStrConnect has been cleared.
        reconnectRequest.setStrConnect(strConnectArg);

        ProxyReturnCode returnCode = ProxyReturnCode.PROXY_OK;
        okSqlCodeArg.setSqlCode(SQL_ERROR);

        getPackage();
        if (mPackage == null) {
            return ProxyReturnCode.NETWORK_ERROR;
        }

        try {
            rsp = mPackage.sendSynchronousMessage(reconnectRequest,"ODBCDac::DataSourceConnectResponse",timeout);
            if(rsp == null) {
                return ProxyReturnCode.NETWORK_ERROR;
            }
            pdmsg = rsp.getDataMsg();
            if(pdmsg instanceof DataSourceConnectResponse) {
                connectResponse = (DataSourceConnectResponse)pdmsg;
                okSqlCodeArg.setSqlCode(connectResponse.getRetCode());

                if ((okSqlCodeArg.getSqlCode() == SQL_SUCCESS) || (okSqlCodeArg.getSqlCode() == SQL_SUCCESS_WITH_INFO)) {

                    // On success the stored connect string becomes the one the server returns,
                    // which may differ from strConnectArg.
                    mStrConnect = connectResponse.getStrConnect();
                    odbcCapbilitiesArg.assign(connectResponse.getCaps());
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            returnCode = ProxyReturnCode.NETWORK_ERROR;
        }

        return(returnCode);
    }

    /**
     * Fetches the key relationships between a primary and a foreign table.
     *
     * @param strTableNamePArg table name of the primary table
     * @param strOwnerPArg owner of the primary table
     * @param strQualifierPArg qualifier of the primary table
     * @param strNonPsrefixTableNamePArg non-escaped name of the primary table
     * @param strTableNameFArg table name of the foreign table
     * @param strOwnerFArg owner of the foreign table
     * @param strQualifierFArg qualifier of the foreign table
     * @param strNonPrefixedTableNameFArg non-escaped name of the foreign table
     * @param primeKeysInfoArg an object to place the returned keys info
     * @param okSqlCodeArg an object to place the retCode returned as part of the request message
     * @return StatusCode
     */
    public ProxyReturnCode getPrimeJoins(String strTableNamePArg, String strOwnerPArg, String strQualifierPArg,
                                         String strNonPsrefixTableNamePArg, String strTableNameFArg,
                                         String strOwnerFArg, String strQualifierFArg,
                                         String strNonPrefixedTableNameFArg, ForeignKeysInfo primeKeysInfoArg, SqlReturnCode okSqlCodeArg) {

        // Set first so that every exit path, including the early network-error returns, leaves a
        // failure code in place.
        okSqlCodeArg.setSqlCode(SQL_ERROR);

        DataMsgWrapper rsp = null;
        IDataMsg pdmsg = null;
        int timeout = LONG_TIMEOUT;

        GetPrimeKeyRequest primeKeysRequest = new GetPrimeKeyRequest();
        primeKeysRequest.initialize();
        primeKeysRequest.setStrConnect(mStrConnect);

        primeKeysRequest.setStrTableNameP(strTableNamePArg);
        primeKeysRequest.setStrOwnerNameP(strOwnerPArg);
        primeKeysRequest.setStrQualifierP(strQualifierPArg);
        primeKeysRequest.setStrNonEscapedNameP(strNonPsrefixTableNamePArg);

        primeKeysRequest.setStrTableNameF(strTableNameFArg);
        primeKeysRequest.setStrOwnerNameF(strOwnerFArg);
        primeKeysRequest.setStrQualifierF(strQualifierFArg);
        primeKeysRequest.setStrNonEscapedNameF(strNonPrefixedTableNameFArg);

        ProxyReturnCode returnCode = ProxyReturnCode.PROXY_OK;

        getPackage();
        if (mPackage == null) {
            return ProxyReturnCode.NETWORK_ERROR;
        }
        try {
            rsp = mPackage.sendSynchronousMessage(primeKeysRequest,"ODBCDac::GetPrimeKeyResponse",timeout);
            if(rsp == null) {
                return ProxyReturnCode.NETWORK_ERROR;
            }
            pdmsg = rsp.getDataMsg();

            if(pdmsg instanceof GetPrimeKeyResponse) {
                GetPrimeKeyResponse response = (GetPrimeKeyResponse)pdmsg;

                okSqlCodeArg.setSqlCode(response.getRetCode());

                if ((okSqlCodeArg.getSqlCode() == SQL_SUCCESS) ||
                        (okSqlCodeArg.getSqlCode() == SQL_SUCCESS_WITH_INFO)) {
                    // The keys are copied into the caller's object only on an ODBC success code;
                    // otherwise it is left unchanged.
                    primeKeysInfoArg.assign(response.getKeysInfo());
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            returnCode = ProxyReturnCode.NETWORK_ERROR;
        }

        return(returnCode);
    }

    /**
     * SqlReturnCode is a non-static inner class and needs an enclosing proxy instance, so this
     * factory lets callers create holders without that syntax. A new holder reads 0, which equals
     * SQL_SUCCESS, until a method sets it.
     */
    public SqlReturnCode makeSqlReturnCode () {
        return(new SqlReturnCode());
    }

    /**
     * Same reason as makeSqlReturnCode; the holder's id is null until openDataSource sets it.
     */
    public DataSetIdReturn makeDatasetIdReturn () {
        return(new DataSetIdReturn());
    }

    /**
     * Called from getPackage after mAttemptedToLoadPkg is already true, so the getPackage call
     * below returns immediately without trying the load again. Any failed or mistyped reply counts
     * as not installed.
     */
    private boolean isOleDbInstalledOnServer() {
        getPackage();
        if (mPackage == null) {
            return false;
        }

        OleDbInstalledRequestDataMsg oleRequestDataMsg = new OleDbInstalledRequestDataMsg();
        oleRequestDataMsg.initialize(0);

        DataMsgWrapper rsp = mPackage.sendSynchronousMessage(oleRequestDataMsg,"VSerializable::OleDbInstalledResponse", LONG_TIMEOUT);
        if (rsp == null) {
            return false;
        }
        IDataMsg pdmsg = rsp.getDataMsg();

        if(pdmsg instanceof OleDbInstalledResponseDataMsg) {
            OleDbInstalledResponseDataMsg oleResponseDataMsg = (OleDbInstalledResponseDataMsg) pdmsg;
            return (oleResponseDataMsg.isOleDbInstalled());
        }

        return (false);
    }

    /**
     * Private so that instances come only from getODBCDacProxy; the package id passed to the base
     * class selects the server package to load.
     */
    private ODBCDacProxy () {
        super("ODBCDACPkg");
    }

    /**
     * Maps a known resource id to a symbolic error key and returns an empty string for any other
     * id, which handleError uses to choose how to dispatch.
     */
    private String loadErrorString (int resourceId) {
        String s = "";

        switch (resourceId) {
            case 1504:
                s = "ERR_ODBC_GENERIC_ERROR";
                break;
            case 1505:
                s = "ERR_ODBCDAC_PKG_INSTANTIATE_ERR";
                break;
            case 1506:
                s = "ERR_ODBCDAC_SYNC_MSG_ERROR";
                break;
            case 1512:
                s = "ERR_IDS_FILE_MISSING";
                break;
            case 2001:
                s = "ERR_ODBC_CONNECT_STR_EMPTY" ;
                break;
            case 2002:
                s = "ERR_ODBC_SELECT_STR_EMPTY";
                break;
            case 2003:
                s = "ERR_ODBC_UNKNOWN_OPEN_ERR" ;
                break;
            case 2004:
                s = "ERR_ODBC_UNEXPECTED_ERR" ;
                break;
            case 2005:
                s = "ERR_ODBC_MEMORY_ERR" ;
                break;
            case 2006:
                s = "ERR_ODBC_DATA_SRC_UNKNOWN_ERR" ;
                break;
            default:
                break;
        }
        return(s);
    }

    private void handleError(DACErrorResponse errArg) {
        String strTemp = loadErrorString(errArg.getResourceId());
        // Example: id 2001 dispatches "ERR_ODBC_CONNECT_STR_EMPTY" plus a newline and the server
        // text, with the server text as the second argument.
        if (strTemp.length() > 0) {
            strTemp += "\n" + errArg.getTextStr();
            ErrorDispatcher.getErrorDispatcher().dispatchError(strTemp, errArg.getTextStr());
        } else {
            // Unknown ids are dispatched by number; the cast to short wraps any id above 32767 to
            // a different value.
            ErrorDispatcher.getErrorDispatcher().dispatchError((short) errArg.getResourceId(), errArg.getTextStr());
        }
    }


    /**
     * Out-parameter holder that lets openDataSource return a data set id alongside its boolean
     * result.
     */
    public class DataSetIdReturn {
        private LocallyUniqueId mId = null;

        public LocallyUniqueId getId() {
            return mId;
        }

        public void setId(LocallyUniqueId idArg) {
            mId = idArg;
        }
    }

    /**
     * Out-parameter holder for the raw ODBC return code, kept apart from the ProxyReturnCode that
     * these methods return.
     */
    public class SqlReturnCode {
        private short mSqlCode = 0;

        public short getSqlCode() {
            return mSqlCode;
        }

        public void setSqlCode(short sqlCodeArg) {
            mSqlCode = sqlCodeArg;
        }
    }

    /**
     * Transport and UI status only: NETWORK_ERROR covers a missing package, a null reply, some
     * unexpected reply types and exceptions; UI_CANCELLED comes only from the login dialog;
     * PROXY_OK says nothing about the ODBC outcome.
     */
    public enum ProxyReturnCode {
        NETWORK_ERROR,
        UI_CANCELLED,
        PROXY_OK
    }

}
