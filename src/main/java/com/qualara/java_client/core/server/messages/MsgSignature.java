/*
 * Turns the text signature that names a serialized message type into a new Java object of the
 * matching message class. Each signature is a public string constant of the form "Prefix::Name". A
 * static initializer loads one shared HashMap from these constants to classes that implement
 * IDataMsg, and the JVM finishes that before any static member of the class is used. getMsg looks
 * a signature up in that map and builds a fresh instance through the class's public no-argument
 * constructor. It returns null when the signature is not registered or construction fails, so a
 * caller holding only the signature text gets an object of the right type or nothing.
 */
package com.qualara.java_client.core.server.messages;

import com.qualara.java_client.core.server.messages.DataAccess.DataSourceDescriptor;
import com.qualara.java_client.core.server.messages.DataAccess.DataSourceInfo;
import com.qualara.java_client.core.server.messages.DataAccess.FileCryptOpenRequest;
import com.qualara.java_client.core.server.messages.DataAccess.FileOpenRequest;
import com.qualara.java_client.core.server.messages.DataAccess.FileOpenResponse;
import com.qualara.java_client.core.server.messages.DataAccess.FileOpenSourceDescriptor;
import com.qualara.java_client.core.server.messages.DataAccess.OleDbDataSourceInfo;
import com.qualara.java_client.core.server.messages.DataAccess.QueryAttribute;
import com.qualara.java_client.core.server.messages.DataAccess.excelmsg.ExcelDacCancelOpenRequest;
import com.qualara.java_client.core.server.messages.DataAccess.excelmsg.ExcelDacCancelOpenResponse;
import com.qualara.java_client.core.server.messages.DataAccess.excelmsg.ExcelDacCellRangePreviewRequest;
import com.qualara.java_client.core.server.messages.DataAccess.excelmsg.ExcelDacCellRangePreviewResponse;
import com.qualara.java_client.core.server.messages.DataAccess.excelmsg.ExcelDacCellRangeRequest;
import com.qualara.java_client.core.server.messages.DataAccess.excelmsg.ExcelDacCellRangeResponse;
import com.qualara.java_client.core.server.messages.DataAccess.excelmsg.ExcelDacOpenRequest;
import com.qualara.java_client.core.server.messages.DataAccess.excelmsg.ExcelDacOpenResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.ColumnsInfo;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.DataSourceConnectRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.DataSourceConnectResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.DataSourceReconnectRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.DisconnectRequest;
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
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.RemoteODBCRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.RemoteODBCResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.SaveOleDbSourceRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.SaveOleDbSourceResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.SetOleDbConnectionStringRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.SetOleDbConnectionStringResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.TablesInfo;
import com.qualara.java_client.core.server.messages.DataAccess.odbcmsg.TestSyntaxRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odfmsg.ODFCalcDacCancelOpenRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odfmsg.ODFCalcDacCancelOpenResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odfmsg.ODFCalcDacCellRangeRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odfmsg.ODFCalcDacCellRangeResponse;
import com.qualara.java_client.core.server.messages.DataAccess.odfmsg.ODFCalcDacOpenRequest;
import com.qualara.java_client.core.server.messages.DataAccess.odfmsg.ODFCalcDacOpenResponse;
import com.qualara.java_client.core.server.messages.DataAccess.syntaxmsg.ValidateFileRequest;
import com.qualara.java_client.core.server.messages.DataAccess.syntaxmsg.ValidateFileResponse;
import com.qualara.java_client.core.server.messages.DataAccess.textmsg.TextWizardDacIntResponse;
import com.qualara.java_client.core.server.messages.DataAccess.textmsg.TextWizardDacStringRequest;
import com.qualara.java_client.core.server.messages.DataAccess.textmsg.TextWizardDacStringResponse;
import com.qualara.java_client.core.server.messages.DataAccess.textmsg.TextWizardDescriptor;
import com.qualara.java_client.core.server.messages.DataEditorMsg.ActivateDataSetMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.ClGetDataMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.CloseDataSetMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.DataSetExtrasMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.DataSetFormattingInfoMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.DataSetModifiedMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.DataSetMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.DataSetMsgContainer;
import com.qualara.java_client.core.server.messages.DataEditorMsg.DeleteRowsMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.DeleteVarsMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.EndEditsMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.ErrorMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.ExtensionsMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.FileLabelChangeMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.FileSpecChangeMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.FilterVarMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.FindValueMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.FindValuesMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.ImputationInfoMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.InsertRowsMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.InsertVarsMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.ModifyVarMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.MoveCasesMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.MoveVarsMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.NewDataSetMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.OpenDataSetMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.ResetClientDataMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.ResetUndoMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.RowCountMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.SetCellValuesMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.SplitFileMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.SrvGetDataMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.StopFindMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.SyncRequestMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.SyncResponseMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.TrendsInfoMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.WeightVarMsg;
import com.qualara.java_client.core.server.messages.adminmsg.AdmErrRes;
import com.qualara.java_client.core.server.messages.adminmsg.AdmNodeChgRequest;
import com.qualara.java_client.core.server.messages.adminmsg.AdmNodeChgResponse;
import com.qualara.java_client.core.server.messages.adminmsg.AdmNodeInfoListRequest;
import com.qualara.java_client.core.server.messages.adminmsg.AdmNodeInfoListResponse;
import com.qualara.java_client.core.server.messages.adminmsg.AdmNodeInfoRequest;
import com.qualara.java_client.core.server.messages.adminmsg.AdmNodeInfoResponse;
import com.qualara.java_client.core.server.messages.adminmsg.AdmNodeListRequest;
import com.qualara.java_client.core.server.messages.adminmsg.AdmNodeListResponse;
import com.qualara.java_client.core.server.messages.adminmsg.AdmNodeRequest;
import com.qualara.java_client.core.server.messages.adminmsg.AdmNodeResponse;
import com.qualara.java_client.core.server.messages.adminmsg.NdAttrib;
import com.qualara.java_client.core.server.messages.adminmsg.NdVal;
import com.qualara.java_client.core.server.messages.adminmsg.P2PEventMsg;
import com.qualara.java_client.core.server.messages.adminmsg.SrvNode;
import com.qualara.java_client.core.server.messages.adminmsg.SrvNodeOneValue;
import com.qualara.java_client.core.server.messages.adminmsg.SrvNodeTblOfVals;
import com.qualara.java_client.core.server.messages.fopenmsg.FileOpenErrorResponseMsg;
import com.qualara.java_client.core.server.messages.fopenmsg.OpenFolderRequestMsg;
import com.qualara.java_client.core.server.messages.fopenmsg.OpenFolderResponseMsg;
import com.qualara.java_client.core.server.messages.fopenmsg.RemoteFileSystemCreateDirRequest;
import com.qualara.java_client.core.server.messages.fopenmsg.RemoteFileSystemFileStatRequest;
import com.qualara.java_client.core.server.messages.fopenmsg.RemoteFileSystemFileStatResponse;
import com.qualara.java_client.core.server.messages.prodjobmsg.GetSlaveProcessIdMsg;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobCancelMsg;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobCreateMsg;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobDeleteMsg;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobGetOutputMsg;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobGetStatusReq;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobGetStatusResp;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswFileTransferACKMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswFileTransferDataMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgAreYouThere;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgClearQueues;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgClientId;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgCombined;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgCommand;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgCommandUsage;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgExportOutput;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgExtSyntaxSpecChange;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgInterrupt;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgModifiedCellsStyle;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgModifyOutput;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgNewLocale;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgOutputControllerRequest;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgOutputControllerResponse;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgOutputDocument;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgPasswordError;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgQueryClientFileSpec;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgQueryConvertViZTemplate;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgQueryDaemon;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgQueryOption;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgRespClientFileSpec;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgRespConvertViZTemplate;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgRespExportOutput;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgStartParams;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgSyncAck;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgSyntaxError;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgValidateOption;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASGetGatingInfoRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASGetGatingInfoResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASGetGeoJSONResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASGetImpactDiagramRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASGetImpactDiagramResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASGetModelCapabilitiesRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASGetModelCapabilitiesResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASGetPointGeoJSONRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASGetScenarioInfoRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASGetScenarioInfoResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASGetServiceGeoJSONRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASGetShapeGeoJSONRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASInteruptJobRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASMapsExitingInteractiveModeRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASMatchKeysResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASMatchServiceKeysRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASMatchShapeKeysRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASValidateMapServiceRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASValidateMapServiceResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASValidateServiceLayerRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASValidateServiceLayerResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASValidateShapeSourceRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.ASValidateShapeSourceResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.CFExecutionRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.CFExecutionResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.CFInteractionRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.CFInteractionResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.CaseCountMsg;
import com.qualara.java_client.core.server.messages.sysfilemsg.FreqRequestMsg;
import com.qualara.java_client.core.server.messages.sysfilemsg.ObsVecMapsMsg;
import com.qualara.java_client.core.server.messages.sysfilemsg.PmmlToSyntaxRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.PmmlToSyntaxResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileAttributesRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileAttributesResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileDocumentRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileDocumentResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileEncodingRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileEncodingResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileInfoRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileInfoResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileLabelRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileLabelResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileSetsRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileSetsResponse;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileWeightRequest;
import com.qualara.java_client.core.server.messages.sysfilemsg.SystemFileWeightResponse;
import com.qualara.java_client.core.server.messages.utilitymsg.CompressedFileChunkMsg;
import com.qualara.java_client.core.server.messages.utilitymsg.DeleteFileRequest;
import com.qualara.java_client.core.server.messages.utilitymsg.DeleteFileResponse;
import com.qualara.java_client.core.server.messages.utilitymsg.FileChunkMsg;
import com.qualara.java_client.core.server.messages.utilitymsg.LoclmapContentsRequest;
import com.qualara.java_client.core.server.messages.utilitymsg.LoclmapContentsResponse;
import com.qualara.java_client.core.server.messages.utilitymsg.SetupToCopyFileRequest;
import com.qualara.java_client.core.server.messages.utilitymsg.SetupToCopyFileResponse;
import com.qualara.java_client.core.server.messages.utilitymsg.TemporaryFileNameRequest;
import com.qualara.java_client.core.server.messages.utilitymsg.TemporaryFileNameResponse;

import java.util.HashMap;

/**
 * Holds no instance state: every member is static, and the only mutable state is the
 * signature-to-class map filled during class initialization. The constants serve two roles: they
 * spell the exact wire strings, and they are the keys passed to the map in
 * initializeFactoryClassMap. Adding a message type therefore takes two steps, a constant here and
 * a put in the initializer. A constant with no matching put makes getMsg return null for that
 * signature.
 */
public class MsgSignature {

    /**
     * Lookups use HashMap string equality, which is exact and case-sensitive, so the prefix before
     * "::" is part of the key. For example, getMsg("VSerial::VSerializable") returns a new
     * BaseDataMsg, while "vserial::vserializable", "VSerializable" or a string with a trailing
     * space each return null.
     */
    public final static String sig_BaseDataMsg = "VSerial::VSerializable";
    public final static String sig_HeaderDataMsg = "VSerial::VHeader";
    /**
     * Call and return are two separate signatures, each registered to its own class. Resolving one
     * never yields the other's type, and each needs its own put in the initializer.
     */
    public final static String sig_LogonCallDataMsg = "VFramework::VLogonCall";
    public final static String sig_LogonReturnDataMsg = "VFramework::VLogonReturn";
    public final static String sig_SyncDataMsg = "VFramework::VSynchronousData";
    public final static String sig_MachineInfoDataMsg = "VFramework::VMachineInfo";
    /**
     * The key is the literal "VFramework::Guid", not the constant name. Renaming a Java constant
     * changes nothing at runtime, but editing a literal changes which incoming text resolves to
     * which class.
     */
    public final static String sig_GuidDataMsg = "VFramework::Guid";
    public final static String sig_PackageRequestDataMsg = "VFramework::VPackageRequest";
    public final static String sig_SlaveRefDataMsg = "VFramework::VSlaveRef";
    public final static String sig_ProxyInfoDataMsg = "VFramework::VProxyInfo";
    public final static String sig_RemoteClientInfoDataMsg = "VFramework::RemoteClientInfoMsg";
    /**
     * The constant name ends in DataMsg but the literal starts with "VSerializable::". Lookups
     * depend only on the literal, so code that compares signatures must use the constant rather
     * than rebuild the string from the class name.
     */
    public final static String sig_DACM_ServerDacRequestDataMsg = "VSerializable::DACM_ServerDacRequest";
    public final static String sig_DACM_ServerDacResponseDataMsg = "VSerializable::DACM_ServerDacResponse";
    public final static String sig_OleDbInstalledRequestDataMsg = "VSerializable::OleDbInstalledRequest";
    public final static String sig_OleDbInstalledResponseDataMsg = "VSerializable::OleDbInstalledResponse";
    /**
     * These constants use the "SpssMessages::" prefix rather than "VSerializable::" or
     * "VFramework::". Each string is matched as a whole, so the same trailing name under another
     * prefix would be a different key.
     */
    public final static String sig_ReportedErrorDataMsg = "SpssMessages::ReportedErrorMsg";
    public final static String sig_TextRequestMsg = "SpssMessages::TextRequestMsg";
    public final static String sig_TextRetrievalMsg = "SpssMessages::TextRetrievalMsg";
    /**
     * Registered in the first block of the initializer, next to the framework messages, even
     * though its prefix matches the data-access groups. The order of puts has no effect on lookups
     * because every key here is a distinct string.
     */
    public final static String sig_DACErrorResponse = "VSerializable::DACErrorResponse";

    /**
     * Uses the "VFramework::" prefix and maps to P2PEventMsg, which is imported from the adminmsg
     * package. Its put comes near the end of the initializer, next to the admin messages rather
     * than the framework ones.
     */
    public final static String sig_P2PEventMsg = "VFramework::P2PEventMsg";
    public final static String sig_SlaveProcessInfoMsg = "VFramework::SlaveProcessInfoMsg";
    /**
     * Registered by the last put in the initializer and maps to the class imported from the
     * prodjobmsg package, although its prefix is "VFramework::".
     */
    public final static String sig_GetSlaveProcessIdMsg = "VFramework::GetSlaveProcessIdMsg";

//SpssDaemon messages 
    public final static String sig_SpsswFileTransferACKMsg = "VSerializable::SpsswFileTransferACKMsg";
    /**
     * The data and acknowledgement signatures of a file transfer are separate keys, each mapped to
     * its own class. A received acknowledgement is therefore built as SpsswFileTransferACKMsg,
     * never as the data type.
     */
    public final static String sig_SpsswFileTransferDataMsg = "VSerializable::SpsswFileTransferDataMsg";
    public final static String sig_SpsswMsgAreYouThere = "VSerializable::SpsswMsgAreYouThere";
    public final static String sig_SpsswMsgClearQueues = "VSerializable::SpsswMsgClearQueues";
    public final static String sig_SpsswMsgClientId = "VSerializable::SpsswMsgClientId";
    /**
     * The combined message has its own key and class. Whatever it carries inside is decoded by
     * code outside this map, which only supplies the empty outer object.
     */
    public final static String sig_SpsswMsgCombined = "VSerializable::SpsswMsgCombined";
    public final static String sig_SpsswMsgCommand = "VSerializable::SpsswMsgCommand";
    public final static String sig_SpsswMsgCommandUsage = "VSerializable::SpsswMsgCommandUsage";
    public final static String sig_SpsswMsgExportOutput = "VSerializable::SpsswMsgExportOutput";
    public final static String sig_SpsswMsgModifyOutput = "VSerializable::SpsswMsgModifyOutput";
    public final static String sig_SpsswMsgExtSyntaxSpecChange = "VSerializable::SpsswMsgExtSyntaxSpecChange";
    public final static String sig_SpsswMsgInterrupt = "VSerializable::SpsswMsgInterrupt";
    public final static String sig_SpsswMsgNewLocale = "VSerializable::SpsswMsgNewLocale";
    public final static String sig_SpsswMsgOutputControllerRequest = "VSerializable::SpsswMsgOutputControllerRequest";
    public final static String sig_SpsswMsgOutputControllerResponse = "VSerializable::SpsswMsgOutputControllerResponse";
    public final static String sig_SpsswMsgOutputDocument = "VSerializable::SpsswMsgOutputDocument";
    public final static String sig_SpsswMsgPasswordError = "VSerializable::SpsswMsgPasswordError";
    public final static String sig_SpsswMsgQueryClientFileSpec = "VSerializable::SpsswMsgQueryClientFileSpec";
    public final static String sig_SpsswMsgQueryConvertViZTemplate = "VSerializable::SpsswMsgQueryConvertViZTemplate";
    /**
     * The literal reads "SpsswMsgClientWorkingDirectory" although the constant and its class are
     * named QueryDaemon. getMsg("VSerializable::SpsswMsgClientWorkingDirectory") returns a new
     * SpsswMsgQueryDaemon, while getMsg("VSerializable::SpsswMsgQueryDaemon") returns null.
     */
    public final static String sig_SpsswMsgQueryDaemon = "VSerializable::SpsswMsgClientWorkingDirectory";
    /**
     * The literal reads "SpsswMsgServerTaskStatus" and the initializer maps it to
     * SpsswMsgQueryOption. Only that literal resolves to this class, so code sending or matching
     * this message must use the constant, not a string built from the class name.
     */
    public final static String sig_SpsswMsgQueryOption = "VSerializable::SpsswMsgServerTaskStatus";
    public final static String sig_SpsswMsgRespClientFileSpec = "VSerializable::SpsswMsgRespClientFileSpec";
    public final static String sig_SpsswMsgRespConvertViZTemplate = "VSerializable::SpsswMsgRespConvertViZTemplate";
    public final static String sig_SpsswMsgRespExportOutput = "VSerializable::SpsswMsgRespExportOutput";
    public final static String sig_SpsswMsgRespModifyOutput = "VSerializable::SpsswMsgRespModifyOutput";
    public final static String sig_SpsswMsgStartParams = "VSerializable::SpsswMsgStartParams";
    public final static String sig_SpsswMsgSyncAck = "VSerializable::SpsswMsgSyncAck";
    public final static String sig_SpsswMsgSyntaxError = "VSerializable::SpsswMsgSyntaxError";
    /**
     * The literal reads "SpsswMsgClientTaskStatus" and resolves to SpsswMsgValidateOption.
     * Together with the two constants above, these are the only Spssw keys in this group whose
     * trailing name differs from their constant.
     */
    public final static String sig_SpsswMsgValidateOption = "VSerializable::SpsswMsgClientTaskStatus";
    public final static String sig_SpsswMsgModifiedCellsStyle = "VSerializable::SpsswMsgModifiedCellsStyle";
    public final static String sig_SpsswMsgRespModifiedCellsStyle = "VSerializable::SpsswMsgRespModifiedCellsStyle";
//DEMessages messages
    public final static String sig_DataSetMsg = "DEMessages::DataSetMsg";
    /**
     * Data editor signatures all share the "DEMessages::" prefix, and each maps one to one to a
     * class from the DataEditorMsg package.
     */
    public final static String sig_CloseDataSetMsg = "DEMessages::CloseDataSetMsg";
    /**
     * The container has its own signature separate from sig_DataSetMsg at the line above. getMsg
     * on either string gives a distinct new object of that exact type, not a shared one.
     */
    public final static String sig_DataSetMsgContainer = "DEMessages::DataSetMsgContainer";
    public final static String sig_NewDataSetMsg = "DEMessages::NewDataSetMsg";
    public final static String sig_OpenDataSetMsg = "DEMessages::OpenDataSetMsg";
    public final static String sig_ActivateDataSetMsg = "DEMessages::ActivateDataSetMsg";
    public final static String sig_DataSetExtrasMsg = "DEMessages::DataSetExtrasMsg";
    public final static String sig_InsertVarsMsg = "DEMessages::InsertVarsMsg";
    public final static String sig_FileSpecChangeMsg = "DEMessages::FileSpecChangeMsg";
    public final static String sig_WeightVarMsg = "DEMessages::WeightVarMsg";
    public final static String sig_FilterVarMsg = "DEMessages::FilterVarMsg";
    public final static String sig_TrendsInfoMsg = "DEMessages::TrendsInfoMsg";
    public final static String sig_SplitFileMsg = "DEMessages::SplitFileMsg";
    public final static String sig_ResetClientDataMsg = "DEMessages::ResetClientDataMsg";
    public final static String sig_DataSetModifiedMsg = "DEMessages::DataSetModifiedMsg";
    public final static String sig_DataSetFormattingInfoMsg = "DEMessages::DataSetFormattingInfoMsg";
    public final static String sig_SyncRequestMsg = "DEMessages::SyncRequestMsg";
    public final static String sig_SyncResponseMsg = "DEMessages::SyncResponseMsg";
    /**
     * Its server-side counterpart uses a different prefix ("VSMessages::SrvGetDataMsg"). The two
     * are unrelated keys despite the shared "GetDataMsg" suffix.
     */
    public final static String sig_ClGetDataMsg = "DEMessages::ClGetDataMsg";
    public final static String sig_SetCellValuesMsg = "DEMessages::SetCellValuesMsg";
    public final static String sig_ErrorMsg = "DEMessages::ErrorMsg";
    public final static String sig_EndEditsMsg = "DEMessages::EndEditsMsg";
    public final static String sig_InsertRowsMsg = "DEMessages::InsertRowsMsg";
    public final static String sig_DeleteRowsMsg = "DEMessages::DeleteRowsMsg";
    public final static String sig_FileLabelChangeMsg = "DEMessages::FileLabelChangeMsg";
    public final static String sig_ExtensionsMsg = "DEMessages::ExtensionsMsg";
    public final static String sig_ResetUndoMsg = "DEMessages::ResetUndoMsg";
    public final static String sig_DeleteVarsMsg = "DEMessages::DeleteVarsMsg";
    public final static String sig_ModifyVarMsg = "DEMessages::ModifyVarMsg";
    public final static String sig_MoveVarsMsg = "DEMessages::MoveVarsMsg";
    public final static String sig_MoveCasesMsg = "DEMessages::MoveCasesMsg";
    /**
     * Singular and plural find messages are distinct keys. Dropping or adding the trailing "s" in
     * a signature selects the other class.
     */
    public final static String sig_FindValueMsg = "DEMessages::FindValueMsg";
    public final static String sig_FindValuesMsg = "DEMessages::FindValuesMsg";
    public final static String sig_StopFindMsg = "DEMessages::StopFindMsg";
    public final static String sig_RowCountMsg = "DEMessages::RowCountMsg";
    /**
     * Its put sits near the end of the initializer, not with the other data editor registrations.
     * Lookups do not depend on where in the initializer a put appears.
     */
    public final static String sig_ImputationInfoMsg = "DEMessages::ImputationInfoMsg";
//VSMessages messages
    public final static String sig_SrvGetDataMsg = "VSMessages::SrvGetDataMsg";
//VSerializable messages for service and load messages
    public final static String sig_OpenFolderRequestMsg = "VSerializable::OpenFolderRequest";
    /**
     * Folder-open request and response, the error response and the remote file-system messages
     * below all map to classes from the fopenmsg package under the "VSerializable::" prefix.
     */
    public final static String sig_OpenFolderResponseMsg = "VSerializable::OpenFolderResponse";
    public final static String sig_FileOpenErrorResponseMsg = "VSerializable::FileOpenErrorResponse";
    public final static String sig_RemoteFileSystemFileStatRequest = "VSerializable::RemoteFileSystemFileStatRequest";
    public final static String sig_RemoteFileSystemFileStatResponse = "VSerializable::RemoteFileSystemFileStatResponse";
    /**
     * The create-directory request has no response signature in this group. A reply to it, if any,
     * would have to match some other key to be built by getMsg.
     */
    public final static String sig_RemoteFileSystemCreateDirRequest = "VSerializable::RemoteFileSystemCreateDirRequest";

//Utility Package messages
    public final static String sig_TemporaryFileNameRequest = "UtilityPackage::TemporaryFileNameRequest";
    /**
     * Utility signatures use the "UtilityPackage::" prefix. The request and response for temporary
     * file names are separate keys.
     */
    public final static String sig_TemporaryFileNameResponse = "UtilityPackage::TemporaryFileNameResponse";
    public final static String sig_FileChunkMsg = "UtilityPackage::FileChunkMsg";
    public final static String sig_DeleteFileRequest = "UtilityPackage::DeleteFileRequest";
    public final static String sig_DeleteFileResponse = "UtilityPackage::DeleteFileResponse";
    public final static String sig_SetupToCopyFileRequest = "UtilityPackage::SetupToCopyFileRequest";
    public final static String sig_SetupToCopyFileResponse = "UtilityPackage::SetupToCopyFileResponse";
    /**
     * Plain and compressed file chunks are separate signatures mapped to separate classes. The
     * prefix and the word "Compressed" in the literal decide which class a chunk is built as.
     */
    public final static String sig_CompressedFileChunkMsg = "UtilityPackage::CompressedFileChunkMsg";
    public final static String sig_LoclmapContentsRequest = "UtilityPackage::LoclmapContentsRequest";
    public final static String sig_LoclmapContentsResponse = "UtilityPackage::LoclmapContentsResponse";
//Excel messages
    public final static String sig_ExcelDacCellRangeRequest = "VSerializable::ExcelDacCellRangeRequest";
    /**
     * Excel cell-range messages come in plain and preview forms, each with its own request and
     * response key, so four distinct classes cover cell ranges.
     */
    public final static String sig_ExcelDacCellRangeResponse = "VSerializable::ExcelDacCellRangeResponse";
    public final static String sig_ExcelDacCellRangePreviewRequest = "VSerializable::ExcelDacCellRangePreviewRequest";
    public final static String sig_ExcelDacCellRangePreviewResponse = "VSerializable::ExcelDacCellRangePreviewResponse";
    public final static String sig_ExcelDacOpenRequest = "VSerializable::ExcelDacOpenRequest";
    public final static String sig_ExcelDacOpenResponse = "VSerializable::ExcelDacOpenResponse";
    public final static String sig_ExcelDacCancelOpenRequest = "VSerializable::ExcelDacCancelOpenRequest";
    public final static String sig_ExcelDacCancelOpenResponse = "VSerializable::ExcelDacCancelOpenResponse";

    /**
     * The ODF Calc group mirrors the Excel group for cell range, open and cancel-open but has no
     * preview pair. A preview signature for ODF Calc is not a key here and would yield null.
     */
    public final static String sig_ODFCalcDacCellRangeRequest = "VSerializable::ODFCalcDacCellRangeRequest";
    public final static String sig_ODFCalcDacCellRangeResponse = "VSerializable::ODFCalcDacCellRangeResponse";
    public final static String sig_ODFCalcDacOpenRequest = "VSerializable::ODFCalcDacOpenRequest";
    public final static String sig_ODFCalcDacOpenResponse = "VSerializable::ODFCalcDacOpenResponse";
    public final static String sig_ODFCalcDacCancelOpenRequest = "VSerializable::ODFCalcDacCancelOpenRequest";
    public final static String sig_ODFCalcDacCancelOpenResponse = "VSerializable::ODFCalcDacCancelOpenResponse";

//Atmsgs messages
    public final static String sig_FreqRequestMsg = "atmsgs::FreqRequestMsg";
    /**
     * The "atmsgs::" prefix is all lower case. Matching is case-sensitive, so
     * "Atmsgs::ObsVecMapsMsg" would not resolve.
     */
    public final static String sig_ObsVecMapsMsg = "atmsgs::ObsVecMapsMsg";
    public final static String sig_CaseCountMsg = "atmsgs::CaseCountMsg";

//SystemFileInfo messages
    public final static String sig_SystemFileInfoResponse = "VSerializable::SystemFileInfoResponse";
    /**
     * Each system-file query has a request and a response signature under "VSerializable::". The
     * initializer registers this first pair response-first, which makes no difference to lookups.
     */
    public final static String sig_SystemFileInfoRequest = "VSerializable::SystemFileInfoRequest";
    public final static String sig_SystemFileEncodingResponse = "VSerializable::SystemFileEncodingResponse";
    public final static String sig_SystemFileEncodingRequest = "VSerializable::SystemFileEncodingRequest";
    public final static String sig_SystemFileSetsRequest = "VSerializable::SystemFileSetsRequest";
    public final static String sig_SystemFileSetsResponse = "VSerializable::SystemFileSetsResponse";
    public final static String sig_SystemFileDocumentRequest = "VSerializable::SystemFileDocumentRequest";
    public final static String sig_SystemFileDocumentResponse = "VSerializable::SystemFileDocumentResponse";
    public final static String sig_SystemFileAttributesRequest = "VSerializable::SystemFileAttributesRequest";
    public final static String sig_SystemFileAttributesResponse = "VSerializable::SystemFileAttributesResponse";
    public final static String sig_SystemFileWeightRequest = "VSerializable::SystemFileWeightRequest";
    public final static String sig_SystemFileWeightResponse = "VSerializable::SystemFileWeightResponse";
    public final static String sig_SystemFileLabelRequest = "VSerializable::SystemFileLabelRequest";
    public final static String sig_SystemFileLabelResponse = "VSerializable::SystemFileLabelResponse";
//PMMLToSyntax messages
    public final static String sig_PmmlToSyntaxRequest = "VSerializable::PmmlToSyntaxRequest";
    /**
     * PMML-to-syntax uses the usual request and response pair, each mapped to its own class from
     * the sysfilemsg package.
     */
    public final static String sig_PmmlToSyntaxResponse = "VSerializable::PmmlToSyntaxResponse";
//Custom Flows Messages
    public static final String sig_CFExecutionRequest = "VSerializable::CFExecutionRequest";
    /**
     * Custom-flow execution and interaction signatures are registered in two separate places in
     * the initializer, execution with the system-file block and interaction after the AS messages.
     */
    public final static String sig_CFExecutionResponse = "VSerializable::CFExecutionResponse";
    public final static String sig_CFInteractionRequest = "VSerializable::CFInteractionRequest";
    public final static String sig_CFInteractionResponse = "VSerializable::CFInteractionResponse";
//ASLoad Messages
    public final static String sig_ASValidateShapeSourceRequest = "VSerializable::ASValidateShapeSourceRequest";
    public final static String sig_ASValidateShapeSourceResponse = "VSerializable::ASValidateShapeSourceResponse";
    public final static String sig_ASValidateMapServiceRequest = "VSerializable::ASValidateMapServiceRequest";
    public final static String sig_ASValidateMapServiceResponse = "VSerializable::ASValidateMapServiceResponse";
    public final static String sig_ASValidateServiceLayerRequest = "VSerializable::ASValidateServiceLayerRequest";
    public final static String sig_ASValidateServiceLayerResponse = "VSerializable::ASValidateServiceLayerResponse";
    public final static String sig_ASGetShapeGeoJSONRequest = "VSerializable::ASGetShapeGeoJSONRequest";
    /**
     * One response signature serves the shape, point and service GeoJSON requests. All three
     * replies resolve to ASGetGeoJSONResponse, and the response type alone does not say which
     * request produced it.
     */
    public final static String sig_ASGetGeoJSONResponse = "VSerializable::ASGetGeoJSONResponse";
    public final static String sig_ASGetPointGeoJSONRequest = "VSerializable::ASGetPointGeoJSONRequest";
    public final static String sig_ASGetServiceGeoJSONRequest = "VSerializable::ASGetServiceGeoJSONRequest";
    public final static String sig_ASMapsExitingInteractiveModeRequest = "VSerializable::ASMapsExitingInteractiveModeRequest";
    public final static String sig_ASMatchShapeKeysRequest = "VSerializable::ASMatchShapeKeysRequest";
    /**
     * As with GeoJSON, the shape-key and service-key match requests share this single response
     * signature and class.
     */
    public final static String sig_ASMatchKeysResponse = "VSerializable::ASMatchKeysResponse";
    public final static String sig_ASMatchServiceKeysRequest = "VSerializable::ASMatchServiceKeysRequest";
    public final static String sig_ASGetGatingInfoRequest = "VSerializable::ASGetGatingInfoRequest";
    public final static String sig_ASGetGatingInfoResponse = "VSerializable::ASGetGatingInfoResponse";
    public final static String sig_ASGetModelCapabilitiesRequest = "VSerializable::ASGetModelCapabilitiesRequest";
    public final static String sig_ASGetModelCapabilitiesResponse = "VSerializable::ASGetModelCapabilitiesResponse";
    public final static String sig_ASGetImpactDiagramRequest = "VSerializable::ASGetImpactDiagramRequest";
    public final static String sig_ASGetImpactDiagramResponse = "VSerializable::ASGetImpactDiagramResponse";
    public final static String sig_ASGetScenarioInfoRequest = "VSerializable::ASGetScenarioInfoRequest";
    public final static String sig_ASGetScenarioInfoResponse = "VSerializable::ASGetScenarioInfoResponse";
    /**
     * The literal spells "Interupt" with one "r", and lookups need that exact spelling.
     * "VSerializable::ASInterruptJobRequest" would return null.
     */
    public final static String sig_ASInteruptJobRequest = "VSerializable::ASInteruptJobRequest";
//admpkg messages
    public final static String sig_AdmNodeListRequest = "admpkg::AdmNodeListRequest";
    public final static String sig_AdmNodeListResponse = "admpkg::AdmNodeListResponse";
    public final static String sig_AdmNodeInfoRequest = "admpkg::AdmNodeInfoRequest";
    public final static String sig_AdmNodeInfoResponse = "admpkg::AdmNodeInfoResponse";
    public final static String sig_AdmNodeInfoListRequest = "admpkg::AdmNodeInfoListRequest";
    public final static String sig_AdmNodeInfoListResponse = "admpkg::AdmNodeInfoListResponse";

    /**
     * These node and value types are registered like any request or response, so getMsg can build
     * them on their own from their signature.
     */
    public final static String sig_NdVal = "admpkg::NdVal";
    public final static String sig_SrvNode = "admpkg::SrvNode";
    public final static String sig_NdAttrib = "admpkg::NdAttrib";
    public final static String sig_SrvNodeOneValue = "admpkg::SrvNodeOneValue";
    public final static String sig_SrvNodeTblOfVals = "admpkg::SrvNodeTblOfVals";

    /**
     * Node requests and change requests each have their own response signature. All of them carry
     * the "admpkg::" prefix except the error response below.
     */
    public final static String sig_AdmNodeRequest = "admpkg::AdmNodeRequest";
    public final static String sig_AdmNodeResponse = "admpkg::AdmNodeResponse";
    public final static String sig_AdmNodeChgRequest = "admpkg::AdmNodeChgRequest";
    public final static String sig_AdmNodeChgResponse = "admpkg::AdmNodeChgResponse";
    /**
     * Unlike its admin neighbours, the error response uses the "VSerializable::" prefix. A lookup
     * with "admpkg::AdmErrRes" returns null.
     */
    public final static String sig_AdmErrRes = "VSerializable::AdmErrRes";
//all data access messages
    public final static String sig_FileOpenRequest = "VSerializable::FileOpenRequest";
    /**
     * FileOpenRequest, FileOpenResponse and FileCryptOpenRequest live in the DataAccess package.
     * The encrypted open has its own request key but no response constant here.
     */
    public final static String sig_FileOpenResponse = "VSerializable::FileOpenResponse";
    public final static String sig_FileCryptOpenRequest = "VSerializable::FileCryptOpenRequest";
//ODBC messages
    public final static String sig_DataSourceInfo = "ODBCDac::DataSourceInfo";
    /**
     * The "ODBCDac::" prefix covers most of the database messages below, though a few in the same
     * group use other prefixes.
     */
    public final static String sig_QueryAttribute = "ODBCDac::QueryAttribute";

    /**
     * The base descriptor uses "VSerializable::". The file-open descriptor on the next line is
     * keyed as "DataSourceDescriptor::FileOpenSourceDescriptor", so the two descriptors differ in
     * prefix as well as name.
     */
    public final static String sig_DataSourceDescriptor = "VSerializable::DataSourceDescriptor";
    public final static String sig_FileOpenSourceDescriptor = "DataSourceDescriptor::FileOpenSourceDescriptor";

    public final static String sig_RemoteODBCRequest = "ODBCDac::RemoteODBCRequest";
    public final static String sig_RemoteODBCResponse = "ODBCDac::RemoteODBCResponse";
    /**
     * Unlike the surrounding ODBC constants, this open request uses the "VSerializable::" prefix.
     * Writing "ODBCDac::ODBCDacOpenRequest" would not find it.
     */
    public final static String sig_ODBCDacOpenRequest = "VSerializable::ODBCDacOpenRequest";
    public final static String sig_GetDataSourceListRequest = "ODBCDac::GetDataSourceListRequest";
    public final static String sig_GetDataSourceListResponse = "ODBCDac::GetDataSourceListResponse";
    public final static String sig_DataSourceConnectRequest = "ODBCDac::DataSourceConnectRequest";
    public final static String sig_DataSourceConnectResponse = "ODBCDac::DataSourceConnectResponse";

    /**
     * Wizard capabilities, TablesInfo and ColumnsInfo are keyed and built like messages, even
     * though they are not paired as requests and responses.
     */
    public final static String sig_ODBCWizardCapabilities = "ODBCDac::ODBCWizardCapabilities";
    public final static String sig_GetTablesRequest = "ODBCDac::GetTablesRequest";
    public final static String sig_GetTablesResponse = "ODBCDac::GetTablesResponse";
    public final static String sig_TablesInfo = "ODBCDac::TablesInfo";
    public final static String sig_GetColumnsRequest = "ODBCDac::GetColumnsRequest";
    public final static String sig_GetColumnsResponse = "ODBCDac::GetColumnsResponse";
    public final static String sig_ColumnsInfo = "ODBCDac::ColumnsInfo";

    /**
     * Disconnect and test-syntax have request signatures only. A reply to them would need to
     * resolve through some other key.
     */
    public final static String sig_DisconnectRequest = "ODBCDac::DisconnectRequest";
    public final static String sig_TestSyntaxRequest = "ODBCDac::TestSyntaxRequest";

    public final static String sig_DataSourceReconnectRequest = "ODBCDac::DataSourceReconnectRequest";
    public final static String sig_GetPrimeKeyRequest = "ODBCDac::GetPrimeKeyRequest";
    public final static String sig_GetPrimeKeyResponse = "ODBCDac::GetPrimeKeyResponse";

    /**
     * The OLE DB save, connection-string and saved-source signatures stay under the "ODBCDac::"
     * prefix even though their names say OleDb.
     */
    public final static String sig_SaveOleDbSourceRequest = "ODBCDac::SaveOleDbSourceRequest";
    public final static String sig_SaveOleDbSourceResponse = "ODBCDac::SaveOleDbSourceResponse";
    public final static String sig_SetOleDbConnectionStringRequest = "ODBCDac::SetOleDbConnectionStringRequest";
    public final static String sig_SetOleDbConnectionStringResponse = "ODBCDac::SetOleDbConnectionStringResponse";
    public final static String sig_GetOleDbSavedDataSourcesRequest = "ODBCDac::GetOleDbSavedDataSourcesRequest";
    public final static String sig_GetOleDbSavedDataSourcesResponse = "ODBCDac::GetOleDbSavedDataSourcesResponse";
    public final static String sig_OleDbDataSourceInfo = "ODBCDac::OleDbDataSourceInfo";
// Text messages
    public final static String sig_TextWizardDescriptor = "FileOpenSourceDescriptor::TextWizardDescriptor";
    /**
     * The text-wizard descriptor is keyed "FileOpenSourceDescriptor::TextWizardDescriptor". The
     * integer and string replies are two separate response keys, while only a string request
     * exists.
     */
    public final static String sig_TextWizardDacIntResponse = "VSerializable::TextWizardDacIntResponse";
    public final static String sig_TextWizardDacStringRequest = "VSerializable::TextWizardDacStringRequest";
    public final static String sig_TextWizardDacStringResponse = "VSerializable::TextWizardDacStringResponse";
// Validate messages
    public final static String sig_ValidateFileRequest = "VSerializable::ValidateFileRequest";
    /**
     * File validation uses one request and one response signature, both mapped to classes from the
     * syntaxmsg package.
     */
    public final static String sig_ValidateFileResponse = "VSerializable::ValidateFileResponse";

    /**
     * This constant is not grouped with the other Spssw messages, and it maps to the
     * SpssbStringDataMsg class used without an import.
     */
    public final static String sig_SpssbStringDataMsg = "VSerializable::SpssbStringDataMsg";
//ProductionJob messages
    public final static String sig_ProductionJobCreateMsg = "VSerializable::ProductionJobCreateMsg";
    /**
     * Unlike the other production-job constants, the cancel message is keyed under "VFramework::".
     * A lookup with "VSerializable::ProductionJobCancelMsg" returns null.
     */
    public final static String sig_ProductionJobCancelMsg = "VFramework::ProductionJobCancelMsg";
    public final static String sig_ProductionJobDeleteMsg = "VSerializable::ProductionJobDeleteMsg";
    public final static String sig_ProductionJobGetOutputMsg = "VSerializable::ProductionJobGetOutputMsg";
    public final static String sig_ProductionJobGetStatusReq = "VSerializable::ProductionJobGetStatusReq";
    public final static String sig_ProductionJobGetStatusResp = "VSerializable::ProductionJobGetStatusResp";
    public final static String sig_ProductionJobStatus = "VSerializable::ProductionJobStatus";

    // maps a message signature to the class that is instantiated for it
    protected static HashMap<String, Class<? extends IDataMsg>> sMsgClassMap = new HashMap<String, Class<? extends IDataMsg>>(
            164);

    static {
        // Runs once during class initialization, and the JVM completes it before getMsg or any
        // other static member can run. Class literals in the puts only load the message classes;
        // each class is initialized no earlier than when getMsg first constructs it.
        initializeFactoryClassMap();
    }

    /**
     * Returns a new object on every successful call, never a cached one, so each caller owns its
     * result. For example, getMsg(sig_RowCountMsg) yields a new RowCountMsg. A null argument finds
     * no key, because every registered key is a non-null literal, so it also returns null.
     */
    public static IDataMsg getMsg(String s) {
        IDataMsg msg = null;
        // The containsKey guard makes sure the get below returns a class, not null, so an unknown
        // signature ends with a null result instead of a NullPointerException.
        if (sMsgClassMap.containsKey(s)) {
            try {
                // getConstructor() finds only a public no-argument constructor. A missing or
                // non-public one throws NoSuchMethodException, an abstract class throws
                // InstantiationException, and a constructor that throws surfaces as
                // InvocationTargetException. The result is already typed IDataMsg through the
                // map's bounded Class type, so no cast is needed.
                msg = sMsgClassMap.get(s).getConstructor().newInstance();
            } catch (Exception e) {
                // A failure is printed to standard error and swallowed, so the caller sees the
                // same null as for an unknown signature and cannot tell the two apart. Only
                // Exception subclasses are caught; an Error raised while constructing still
                // propagates.
                e.printStackTrace();
            }
        }
        // Null here means either the signature is not a key in the map or construction failed in
        // the catch above. Callers must check for null before using the message.
        return msg;
    }

    /**
     * Each put ties one signature constant to the class getMsg should build for it. The Class<?
     * extends IDataMsg> value type makes the compiler reject any class that does not implement
     * IDataMsg. If two constants ever held equal strings, the later put would replace the earlier
     * class. Calling this again re-puts the same pairs and leaves the map's contents unchanged.
     */
    protected static void initializeFactoryClassMap() {
        // The first block covers the framework, logon, data-access manager, OLE DB check, error
        // and text messages and also SpsswMsgAreYouThere. Grouping here is only for reading, since
        // put order does not matter.
        sMsgClassMap.put(sig_BaseDataMsg, BaseDataMsg.class);
        sMsgClassMap.put(sig_HeaderDataMsg, HeaderDataMsg.class);
        sMsgClassMap.put(sig_LogonCallDataMsg, LogonCallDataMsg.class);
        sMsgClassMap.put(sig_LogonReturnDataMsg, LogonReturnDataMsg.class);
        sMsgClassMap.put(sig_SyncDataMsg, SyncDataMsg.class);
        sMsgClassMap.put(sig_MachineInfoDataMsg, MachineInfoDataMsg.class);
        sMsgClassMap.put(sig_GuidDataMsg, GuidDataMsg.class);
        sMsgClassMap.put(sig_PackageRequestDataMsg, PackageRequestDataMsg.class);
        sMsgClassMap.put(sig_SlaveRefDataMsg, SlaveRefDataMsg.class);
        sMsgClassMap.put(sig_ProxyInfoDataMsg, ProxyInfoDataMsg.class);
        sMsgClassMap.put(sig_RemoteClientInfoDataMsg, RemoteClientInfoDataMsg.class);
        sMsgClassMap.put(sig_DACM_ServerDacRequestDataMsg, DACM_ServerDacRequestDataMsg.class);
        sMsgClassMap.put(sig_DACM_ServerDacResponseDataMsg, DACM_ServerDacResponseDataMsg.class);
        sMsgClassMap.put(sig_OleDbInstalledRequestDataMsg, OleDbInstalledRequestDataMsg.class);
        sMsgClassMap.put(sig_OleDbInstalledResponseDataMsg, OleDbInstalledResponseDataMsg.class);
        sMsgClassMap.put(sig_ReportedErrorDataMsg, ReportedErrorDataMsg.class);
        sMsgClassMap.put(sig_TextRequestMsg, TextRequestMsg.class);
        sMsgClassMap.put(sig_TextRetrievalMsg, TextRetrievalMsg.class);
        sMsgClassMap.put(sig_DACErrorResponse, DACErrorResponse.class);
        sMsgClassMap.put(sig_SpsswMsgAreYouThere, SpsswMsgAreYouThere.class);

        // Command, combined and the three options or queries that use renamed literals are
        // registered here. A lookup has to use the literal stored in each constant, not a string
        // built from the class name.
        sMsgClassMap.put(sig_SpsswMsgCommand, SpsswMsgCommand.class);
        sMsgClassMap.put(sig_SpsswMsgCombined, SpsswMsgCombined.class);
        sMsgClassMap.put(sig_SpsswMsgValidateOption, SpsswMsgValidateOption.class);
        sMsgClassMap.put(sig_SpsswMsgQueryOption, SpsswMsgQueryOption.class);
        sMsgClassMap.put(sig_SpsswMsgQueryDaemon, SpsswMsgQueryDaemon.class);

        // File-transfer data and acknowledgement get separate puts, so each resolves to its own
        // class.
        sMsgClassMap.put(sig_SpsswFileTransferDataMsg, SpsswFileTransferDataMsg.class);
        sMsgClassMap.put(sig_SpsswFileTransferACKMsg, SpsswFileTransferACKMsg.class);
        sMsgClassMap.put(sig_SpsswMsgClearQueues, SpsswMsgClearQueues.class);
        sMsgClassMap.put(sig_SpsswMsgStartParams, SpsswMsgStartParams.class);
        sMsgClassMap.put(sig_SpsswMsgInterrupt, SpsswMsgInterrupt.class);
        sMsgClassMap.put(sig_SpsswMsgSyncAck, SpsswMsgSyncAck.class);
        sMsgClassMap.put(sig_SpsswMsgQueryClientFileSpec, SpsswMsgQueryClientFileSpec.class);
        sMsgClassMap.put(sig_SpsswMsgRespClientFileSpec, SpsswMsgRespClientFileSpec.class);
        sMsgClassMap.put(sig_SpsswMsgNewLocale, SpsswMsgNewLocale.class);

        // Output-controller request and response are registered with the export, modify,
        // output-document and cells-style messages, which share the "VSerializable::Spssw" prefix.
        sMsgClassMap.put(sig_SpsswMsgOutputControllerRequest, SpsswMsgOutputControllerRequest.class);
        sMsgClassMap.put(sig_SpsswMsgOutputControllerResponse, SpsswMsgOutputControllerResponse.class);
        sMsgClassMap.put(sig_SpsswMsgExportOutput, SpsswMsgExportOutput.class);
        sMsgClassMap.put(sig_SpsswMsgModifyOutput, SpsswMsgModifyOutput.class);
        sMsgClassMap.put(sig_SpsswMsgRespExportOutput, SpsswMsgRespExportOutput.class);
        sMsgClassMap.put(sig_SpsswMsgOutputDocument, SpsswMsgOutputDocument.class);
        sMsgClassMap.put(sig_SpsswMsgModifiedCellsStyle, SpsswMsgModifiedCellsStyle.class);
//data editor messages
        sMsgClassMap.put(sig_DataSetMsg, DataSetMsg.class);
        // Every DEMessages constant from the data editor group is put in this block except
        // ImputationInfoMsg, whose put comes later. Each call maps the constant to the same-named
        // class from DataEditorMsg.
        sMsgClassMap.put(sig_CloseDataSetMsg, CloseDataSetMsg.class);
        sMsgClassMap.put(sig_DataSetMsgContainer, DataSetMsgContainer.class);
        sMsgClassMap.put(sig_NewDataSetMsg, NewDataSetMsg.class);
        sMsgClassMap.put(sig_OpenDataSetMsg, OpenDataSetMsg.class);
        sMsgClassMap.put(sig_ActivateDataSetMsg, ActivateDataSetMsg.class);
        sMsgClassMap.put(sig_DataSetExtrasMsg, DataSetExtrasMsg.class);
        sMsgClassMap.put(sig_InsertVarsMsg, InsertVarsMsg.class);
        sMsgClassMap.put(sig_FileSpecChangeMsg, FileSpecChangeMsg.class);
        sMsgClassMap.put(sig_WeightVarMsg, WeightVarMsg.class);
        sMsgClassMap.put(sig_FilterVarMsg, FilterVarMsg.class);
        sMsgClassMap.put(sig_TrendsInfoMsg, TrendsInfoMsg.class);
        sMsgClassMap.put(sig_SplitFileMsg, SplitFileMsg.class);
        sMsgClassMap.put(sig_ResetClientDataMsg, ResetClientDataMsg.class);
        sMsgClassMap.put(sig_DataSetModifiedMsg, DataSetModifiedMsg.class);
        sMsgClassMap.put(sig_DataSetFormattingInfoMsg, DataSetFormattingInfoMsg.class);
        sMsgClassMap.put(sig_SyncRequestMsg, SyncRequestMsg.class);
        sMsgClassMap.put(sig_SyncResponseMsg, SyncResponseMsg.class);
        sMsgClassMap.put(sig_ClGetDataMsg, ClGetDataMsg.class);
        sMsgClassMap.put(sig_SetCellValuesMsg, SetCellValuesMsg.class);
        sMsgClassMap.put(sig_ErrorMsg, ErrorMsg.class);
        sMsgClassMap.put(sig_EndEditsMsg, EndEditsMsg.class);
        sMsgClassMap.put(sig_InsertRowsMsg, InsertRowsMsg.class);
        sMsgClassMap.put(sig_DeleteRowsMsg, DeleteRowsMsg.class);
        sMsgClassMap.put(sig_FileLabelChangeMsg, FileLabelChangeMsg.class);
        sMsgClassMap.put(sig_ExtensionsMsg, ExtensionsMsg.class);
        sMsgClassMap.put(sig_ResetUndoMsg, ResetUndoMsg.class);
        sMsgClassMap.put(sig_DeleteVarsMsg, DeleteVarsMsg.class);
        sMsgClassMap.put(sig_ModifyVarMsg, ModifyVarMsg.class);
        sMsgClassMap.put(sig_MoveVarsMsg, MoveVarsMsg.class);
        sMsgClassMap.put(sig_MoveCasesMsg, MoveCasesMsg.class);
        sMsgClassMap.put(sig_FindValueMsg, FindValueMsg.class);
        sMsgClassMap.put(sig_FindValuesMsg, FindValuesMsg.class);
        sMsgClassMap.put(sig_StopFindMsg, StopFindMsg.class);
        sMsgClassMap.put(sig_RowCountMsg, RowCountMsg.class);
// common messages for loading data 
        sMsgClassMap.put(sig_SrvGetDataMsg, SrvGetDataMsg.class);
        // SrvGetDataMsg, put on the line above, uses the "VSMessages::" key, and the folder and
        // remote file-system messages follow. All of them map to classes from the fopenmsg package
        // except SrvGetDataMsg, which comes from DataEditorMsg.
        sMsgClassMap.put(sig_OpenFolderRequestMsg, OpenFolderRequestMsg.class);
        sMsgClassMap.put(sig_OpenFolderResponseMsg, OpenFolderResponseMsg.class);
        sMsgClassMap.put(sig_FileOpenErrorResponseMsg, FileOpenErrorResponseMsg.class);
        sMsgClassMap.put(sig_RemoteFileSystemFileStatRequest, RemoteFileSystemFileStatRequest.class);
        sMsgClassMap.put(sig_RemoteFileSystemFileStatResponse, RemoteFileSystemFileStatResponse.class);
        sMsgClassMap.put(sig_RemoteFileSystemCreateDirRequest, RemoteFileSystemCreateDirRequest.class);

//Utility Package messages for utility methods
        sMsgClassMap.put(sig_TemporaryFileNameRequest, TemporaryFileNameRequest.class);
        // Every utility-package constant is registered in this block, including both chunk kinds
        // and the copy-setup pair.
        sMsgClassMap.put(sig_TemporaryFileNameResponse, TemporaryFileNameResponse.class);
        sMsgClassMap.put(sig_LoclmapContentsRequest, LoclmapContentsRequest.class);
        sMsgClassMap.put(sig_LoclmapContentsResponse, LoclmapContentsResponse.class);
        sMsgClassMap.put(sig_FileChunkMsg, FileChunkMsg.class);
        sMsgClassMap.put(sig_DeleteFileRequest, DeleteFileRequest.class);
        sMsgClassMap.put(sig_DeleteFileResponse, DeleteFileResponse.class);
        sMsgClassMap.put(sig_SetupToCopyFileRequest, SetupToCopyFileRequest.class);
        sMsgClassMap.put(sig_SetupToCopyFileResponse, SetupToCopyFileResponse.class);
        sMsgClassMap.put(sig_CompressedFileChunkMsg, CompressedFileChunkMsg.class);
//Excel file messages
        sMsgClassMap.put(sig_ExcelDacCellRangePreviewRequest, ExcelDacCellRangePreviewRequest.class);
        // Preview and plain Excel cell-range pairs plus open and cancel-open, all keyed under
        // "VSerializable::". Each is mapped to its own class from the excelmsg package.
        sMsgClassMap.put(sig_ExcelDacCellRangePreviewResponse, ExcelDacCellRangePreviewResponse.class);
        sMsgClassMap.put(sig_ExcelDacCellRangeRequest, ExcelDacCellRangeRequest.class);
        sMsgClassMap.put(sig_ExcelDacCellRangeResponse, ExcelDacCellRangeResponse.class);
        sMsgClassMap.put(sig_ExcelDacOpenRequest, ExcelDacOpenRequest.class);
        sMsgClassMap.put(sig_ExcelDacOpenResponse, ExcelDacOpenResponse.class);
        sMsgClassMap.put(sig_ExcelDacCancelOpenRequest, ExcelDacCancelOpenRequest.class);
        sMsgClassMap.put(sig_ExcelDacCancelOpenResponse, ExcelDacCancelOpenResponse.class);

//ODF Calc file messages
        sMsgClassMap.put(sig_ODFCalcDacCellRangeRequest, ODFCalcDacCellRangeRequest.class);
        // The ODF Calc puts repeat the Excel pattern without a preview pair, so a preview
        // signature for ODF Calc cannot be resolved here.
        sMsgClassMap.put(sig_ODFCalcDacCellRangeResponse, ODFCalcDacCellRangeResponse.class);
        sMsgClassMap.put(sig_ODFCalcDacOpenRequest, ODFCalcDacOpenRequest.class);
        sMsgClassMap.put(sig_ODFCalcDacOpenResponse, ODFCalcDacOpenResponse.class);
        sMsgClassMap.put(sig_ODFCalcDacCancelOpenRequest, ODFCalcDacCancelOpenRequest.class);
        sMsgClassMap.put(sig_ODFCalcDacCancelOpenResponse, ODFCalcDacCancelOpenResponse.class);

        // These three use the lower-case "atmsgs::" keys and map to classes from the sysfilemsg
        // package.
        sMsgClassMap.put(sig_FreqRequestMsg, FreqRequestMsg.class);
        sMsgClassMap.put(sig_ObsVecMapsMsg, ObsVecMapsMsg.class);
        sMsgClassMap.put(sig_CaseCountMsg, CaseCountMsg.class);
//system file messages
        sMsgClassMap.put(sig_SystemFileEncodingResponse, SystemFileEncodingResponse.class);
        // System-file pairs are put with the response first in the first two cases and the request
        // first after that. Either order gives the same map.
        sMsgClassMap.put(sig_SystemFileEncodingRequest, SystemFileEncodingRequest.class);
        sMsgClassMap.put(sig_SystemFileInfoResponse, SystemFileInfoResponse.class);
        sMsgClassMap.put(sig_SystemFileInfoRequest, SystemFileInfoRequest.class);
        sMsgClassMap.put(sig_SystemFileSetsRequest, SystemFileSetsRequest.class);
        sMsgClassMap.put(sig_SystemFileSetsResponse, SystemFileSetsResponse.class);
        sMsgClassMap.put(sig_SystemFileDocumentRequest, SystemFileDocumentRequest.class);
        sMsgClassMap.put(sig_SystemFileDocumentResponse, SystemFileDocumentResponse.class);
        sMsgClassMap.put(sig_SystemFileAttributesRequest, SystemFileAttributesRequest.class);
        sMsgClassMap.put(sig_SystemFileAttributesResponse, SystemFileAttributesResponse.class);
        sMsgClassMap.put(sig_SystemFileWeightRequest, SystemFileWeightRequest.class);
        sMsgClassMap.put(sig_SystemFileWeightResponse, SystemFileWeightResponse.class);
        sMsgClassMap.put(sig_SystemFileLabelRequest, SystemFileLabelRequest.class);
        sMsgClassMap.put(sig_SystemFileLabelResponse, SystemFileLabelResponse.class);

        sMsgClassMap.put(sig_PmmlToSyntaxRequest, PmmlToSyntaxRequest.class);
        sMsgClassMap.put(sig_PmmlToSyntaxResponse, PmmlToSyntaxResponse.class);
//Custom Flows Messages
        sMsgClassMap.put(sig_CFExecutionRequest, CFExecutionRequest.class);
        // Only the execution pair of custom flows is registered here. The interaction pair is put
        // later, after the AS business messages.
        sMsgClassMap.put(sig_CFExecutionResponse, CFExecutionResponse.class);
//ASLoad Messages
        sMsgClassMap.put(sig_ASValidateShapeSourceRequest, ASValidateShapeSourceRequest.class);
        // Shape-source, map-service and service-layer validation each add a request and a response
        // key.
        sMsgClassMap.put(sig_ASValidateShapeSourceResponse, ASValidateShapeSourceResponse.class);
        sMsgClassMap.put(sig_ASValidateMapServiceRequest, ASValidateMapServiceRequest.class);
        sMsgClassMap.put(sig_ASValidateMapServiceResponse, ASValidateMapServiceResponse.class);
        sMsgClassMap.put(sig_ASValidateServiceLayerRequest, ASValidateServiceLayerRequest.class);
        sMsgClassMap.put(sig_ASValidateServiceLayerResponse, ASValidateServiceLayerResponse.class);

        sMsgClassMap.put(sig_ASGetShapeGeoJSONRequest, ASGetShapeGeoJSONRequest.class);
        // The one GeoJSON response class sits between the request puts it answers. Any GeoJSON
        // reply, whatever the request, is built as ASGetGeoJSONResponse.
        sMsgClassMap.put(sig_ASGetGeoJSONResponse, ASGetGeoJSONResponse.class);
        sMsgClassMap.put(sig_ASGetPointGeoJSONRequest, ASGetPointGeoJSONRequest.class);
        sMsgClassMap.put(sig_ASGetServiceGeoJSONRequest, ASGetServiceGeoJSONRequest.class);
        sMsgClassMap.put(sig_ASMapsExitingInteractiveModeRequest, ASMapsExitingInteractiveModeRequest.class);
        // Shape and service key matching both answer with ASMatchKeysResponse, registered once
        // between the two request puts.
        sMsgClassMap.put(sig_ASMatchShapeKeysRequest, ASMatchShapeKeysRequest.class);
        sMsgClassMap.put(sig_ASMatchKeysResponse, ASMatchKeysResponse.class);
        sMsgClassMap.put(sig_ASMatchServiceKeysRequest, ASMatchServiceKeysRequest.class);

//ASCubes Messages
        sMsgClassMap.put(sig_ASGetGatingInfoRequest, ASGetGatingInfoRequest.class);
        // Gating info has a single request and response pair here.
        sMsgClassMap.put(sig_ASGetGatingInfoResponse, ASGetGatingInfoResponse.class);
//ASBiz messages
        sMsgClassMap.put(sig_ASGetModelCapabilitiesRequest, ASGetModelCapabilitiesRequest.class);
        // Model capabilities, impact diagram and scenario info each register a request and
        // response. The interrupt request at the end has no paired response.
        sMsgClassMap.put(sig_ASGetModelCapabilitiesResponse, ASGetModelCapabilitiesResponse.class);
        sMsgClassMap.put(sig_ASGetImpactDiagramRequest, ASGetImpactDiagramRequest.class);
        sMsgClassMap.put(sig_ASGetImpactDiagramResponse, ASGetImpactDiagramResponse.class);
        sMsgClassMap.put(sig_ASGetScenarioInfoRequest, ASGetScenarioInfoRequest.class);
        sMsgClassMap.put(sig_ASGetScenarioInfoResponse, ASGetScenarioInfoResponse.class);
        sMsgClassMap.put(sig_ASInteruptJobRequest, ASInteruptJobRequest.class);

        // The interaction pair is put here rather than next to the execution pair. Both keys are
        // distinct, so splitting them across the method has no effect on getMsg.
        sMsgClassMap.put(sig_CFInteractionRequest, CFInteractionRequest.class);
        sMsgClassMap.put(sig_CFInteractionResponse, CFInteractionResponse.class);
//file open messages
        sMsgClassMap.put(sig_FileOpenRequest, FileOpenRequest.class);
        // File-open request and response plus the encrypted-open request map to classes from the
        // DataAccess package.
        sMsgClassMap.put(sig_FileOpenResponse, FileOpenResponse.class);
        sMsgClassMap.put(sig_FileCryptOpenRequest, FileCryptOpenRequest.class);
//all data access messages
        sMsgClassMap.put(sig_DataSourceInfo, DataSourceInfo.class);
        // DataSourceInfo and QueryAttribute are registered under their "ODBCDac::" keys like the
        // request and response types below.
        sMsgClassMap.put(sig_QueryAttribute, QueryAttribute.class);
        // The base descriptor and the file-open descriptor are separate keys, so each signature
        // builds exactly its own class, never a parent type.
        sMsgClassMap.put(sig_DataSourceDescriptor, DataSourceDescriptor.class);
        sMsgClassMap.put(sig_FileOpenSourceDescriptor, FileOpenSourceDescriptor.class);
        // Most ODBC puts use "ODBCDac::" keys. ODBCDacOpenRequest, put two lines below, is keyed
        // under "VSerializable::".
        sMsgClassMap.put(sig_RemoteODBCRequest, RemoteODBCRequest.class);
        sMsgClassMap.put(sig_RemoteODBCResponse, RemoteODBCResponse.class);
        sMsgClassMap.put(sig_ODBCDacOpenRequest, ODBCDacOpenRequest.class);
        sMsgClassMap.put(sig_GetTablesRequest, GetTablesRequest.class);
        sMsgClassMap.put(sig_GetTablesResponse, GetTablesResponse.class);
        sMsgClassMap.put(sig_GetDataSourceListRequest, GetDataSourceListRequest.class);
        sMsgClassMap.put(sig_GetDataSourceListResponse, GetDataSourceListResponse.class);
        sMsgClassMap.put(sig_DataSourceConnectRequest, DataSourceConnectRequest.class);
        sMsgClassMap.put(sig_DataSourceConnectResponse, DataSourceConnectResponse.class);
        sMsgClassMap.put(sig_ODBCWizardCapabilities, ODBCWizardCapabilities.class);
        sMsgClassMap.put(sig_TablesInfo, TablesInfo.class);
        sMsgClassMap.put(sig_GetColumnsRequest, GetColumnsRequest.class);
        sMsgClassMap.put(sig_GetColumnsResponse, GetColumnsResponse.class);
        sMsgClassMap.put(sig_ColumnsInfo, ColumnsInfo.class);
        // Disconnect, test syntax, reconnect and prime key are put here. Only prime key has a
        // response key registered.
        sMsgClassMap.put(sig_DisconnectRequest, DisconnectRequest.class);
        sMsgClassMap.put(sig_TestSyntaxRequest, TestSyntaxRequest.class);
        sMsgClassMap.put(sig_DataSourceReconnectRequest, DataSourceReconnectRequest.class);
        sMsgClassMap.put(sig_GetPrimeKeyRequest, GetPrimeKeyRequest.class);
        sMsgClassMap.put(sig_GetPrimeKeyResponse, GetPrimeKeyResponse.class);

        // The OLE DB save, connection-string and saved-source pairs and OleDbDataSourceInfo
        // complete the data-access registrations, all under "ODBCDac::" keys.
        sMsgClassMap.put(sig_SaveOleDbSourceRequest, SaveOleDbSourceRequest.class);
        sMsgClassMap.put(sig_SaveOleDbSourceResponse, SaveOleDbSourceResponse.class);
        sMsgClassMap.put(sig_SetOleDbConnectionStringRequest, SetOleDbConnectionStringRequest.class);
        sMsgClassMap.put(sig_SetOleDbConnectionStringResponse, SetOleDbConnectionStringResponse.class);
        sMsgClassMap.put(sig_GetOleDbSavedDataSourcesRequest, GetOleDbSavedDataSourcesRequest.class);
        sMsgClassMap.put(sig_GetOleDbSavedDataSourcesResponse, GetOleDbSavedDataSourcesResponse.class);
        sMsgClassMap.put(sig_OleDbDataSourceInfo, OleDbDataSourceInfo.class);

// Text Wizard messages
        sMsgClassMap.put(sig_TextWizardDescriptor, TextWizardDescriptor.class);
        // The text-wizard descriptor and its integer and string messages map to classes from the
        // textmsg package.
        sMsgClassMap.put(sig_TextWizardDacIntResponse, TextWizardDacIntResponse.class);
        sMsgClassMap.put(sig_TextWizardDacStringRequest, TextWizardDacStringRequest.class);
        sMsgClassMap.put(sig_TextWizardDacStringResponse, TextWizardDacStringResponse.class);
//Validation messages
        sMsgClassMap.put(sig_ValidateFileRequest, ValidateFileRequest.class);
        // The validation response is keyed under "VSerializable::" and maps to the class from the
        // syntaxmsg package.
        sMsgClassMap.put(sig_ValidateFileResponse, ValidateFileResponse.class);

        // This short block collects puts whose constants sit in other groups: the SPSSB string
        // message, the data editor imputation message and the ViZ template pair.
        sMsgClassMap.put(sig_SpssbStringDataMsg, SpssbStringDataMsg.class);
        sMsgClassMap.put(sig_ImputationInfoMsg, ImputationInfoMsg.class);
        sMsgClassMap.put(sig_SpsswMsgQueryConvertViZTemplate, SpsswMsgQueryConvertViZTemplate.class);
        sMsgClassMap.put(sig_SpsswMsgRespConvertViZTemplate, SpsswMsgRespConvertViZTemplate.class);

        // The remaining Spssw messages are registered here rather than with the first Spssw block.
        // Syntax error, command usage, client id, password error and syntax-spec change each map
        // to their own class.
        sMsgClassMap.put(sig_SpsswMsgSyntaxError, SpsswMsgSyntaxError.class);
        sMsgClassMap.put(sig_SpsswMsgCommandUsage, SpsswMsgCommandUsage.class);
        sMsgClassMap.put(sig_SpsswMsgClientId, SpsswMsgClientId.class);
        sMsgClassMap.put(sig_SpsswMsgPasswordError, SpsswMsgPasswordError.class);
        sMsgClassMap.put(sig_SpsswMsgExtSyntaxSpecChange, SpsswMsgExtSyntaxSpecChange.class);
        // Its key uses the "VFramework::" prefix, and the class comes from the adminmsg package
        // imported above.
        sMsgClassMap.put(sig_P2PEventMsg, P2PEventMsg.class);
//ADMPackage Messages
        sMsgClassMap.put(sig_AdmNodeListRequest, AdmNodeListRequest.class);
        // Node list, node info and node info list each register a request and a response under
        // "admpkg::" keys.
        sMsgClassMap.put(sig_AdmNodeListResponse, AdmNodeListResponse.class);
        sMsgClassMap.put(sig_AdmNodeInfoRequest, AdmNodeInfoRequest.class);
        sMsgClassMap.put(sig_AdmNodeInfoResponse, AdmNodeInfoResponse.class);
        sMsgClassMap.put(sig_AdmNodeInfoListRequest, AdmNodeInfoListRequest.class);
        sMsgClassMap.put(sig_AdmNodeInfoListResponse, AdmNodeInfoListResponse.class);
        // The node and value types are put alongside the admin requests, so a signature for any of
        // them builds an object of that exact class.
        sMsgClassMap.put(sig_NdVal, NdVal.class);
        sMsgClassMap.put(sig_SrvNode, SrvNode.class);
        sMsgClassMap.put(sig_NdAttrib, NdAttrib.class);
        sMsgClassMap.put(sig_SrvNodeOneValue, SrvNodeOneValue.class);
        sMsgClassMap.put(sig_SrvNodeTblOfVals, SrvNodeTblOfVals.class);

        // Node and node-change pairs follow. The last put of the admin group registers AdmErrRes
        // under its "VSerializable::" key.
        sMsgClassMap.put(sig_AdmNodeRequest, AdmNodeRequest.class);
        sMsgClassMap.put(sig_AdmNodeResponse, AdmNodeResponse.class);
        sMsgClassMap.put(sig_AdmNodeChgRequest, AdmNodeChgRequest.class);
        sMsgClassMap.put(sig_AdmNodeChgResponse, AdmNodeChgResponse.class);
        sMsgClassMap.put(sig_AdmErrRes, AdmErrRes.class);
//production job messages
        sMsgClassMap.put(sig_ProductionJobCreateMsg, ProductionJobCreateMsg.class);
        // The cancel message resolves only from its "VFramework::" key, while the other
        // production-job puts use "VSerializable::" keys.
        sMsgClassMap.put(sig_ProductionJobCancelMsg, ProductionJobCancelMsg.class);
        sMsgClassMap.put(sig_ProductionJobDeleteMsg, ProductionJobDeleteMsg.class);
        sMsgClassMap.put(sig_ProductionJobGetOutputMsg, ProductionJobGetOutputMsg.class);
        sMsgClassMap.put(sig_ProductionJobGetStatusReq, ProductionJobGetStatusReq.class);
        sMsgClassMap.put(sig_ProductionJobGetStatusResp, ProductionJobGetStatusResp.class);
        // The last put maps the "VFramework::GetSlaveProcessIdMsg" key to the class from the
        // prodjobmsg package. Once this method returns, the map holds every pair getMsg can
        // resolve.
        sMsgClassMap.put(sig_GetSlaveProcessIdMsg, GetSlaveProcessIdMsg.class);

    }
}
