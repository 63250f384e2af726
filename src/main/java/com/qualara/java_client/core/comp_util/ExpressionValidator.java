package com.qualara.java_client.core.comp_util;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.IDataDocument;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.server.IAsyncAdapter;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.IDataMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgCombined;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgCommand;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.IPCMessage;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.IPCMessageType;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.MsgTrans;
import com.qualara.java_client.core.server.packages.BackendPkg;
import com.qualara.java_client.core.server.packages.PackageMgr;
import com.qualara.uitools.util.IOptionConstants;

public class ExpressionValidator {
    /**
     * Static, so one callback is shared by every validator instance and changes all of them at
     * once.
     */
    private static IExpressionCallback _expressionCB = null;
    /**
     * Instances hold per-call state in the fields below and are not safe to share across threads.
     */
    private ExpressionAdapter _expAdapter = new ExpressionAdapter();   // The message callback object.
    private String _strError = "";
    private int _errCode = 0;
    private boolean _statementIsCompute = false;
    private boolean _statementIsIf = false;
    private boolean _statementIsStringVar = false;
    private boolean _newStringVar = false;

    /**
     * Sets the callback used to validate expression syntax externally.
     * @param expressionCB The passed in interface for CB.
     */
    public static void setExpressionCallback(IExpressionCallback expressionCB) {
        _expressionCB = expressionCB;
    }

    /**
     * Return the existing callback, if any.
     * @return IExpressionCallback
     */
    public static IExpressionCallback getExpressionCallback() {
        return _expressionCB;
    }
    
    /** Used to validate computed expression syntax.
    *
    * @param statement    The actual expression to check.
    * @return A boolean statement that validates the code.
    */
    public boolean validateComputeExpression(String statement, String target, boolean stringVar)
    {
        // build the command line
        statement = "_COMPUTE " + target + " = " + statement + ".";
        _statementIsCompute = true;
        _statementIsIf = false;
        _statementIsStringVar = stringVar;
        ISpssDataSrc ds = DataMgr.getDataMgr().getDataSource(DataMgr.getDataMgr().getActiveDocumentId());
        // Marks the target as a new string variable when it is not yet in the active data source.
        // Assumes an active data source exists; ds is not null-checked.
        _newStringVar = stringVar && ds.findVarIndex(target) < 0;
        return validateFullExpression(statement);
    }

    /** Used to validate a compute expression, accepting string type errors
     * for string targets.
    *
    * @param statement    The actual expression to check.
    * @return A boolean statement that validates the code.
    */
    public boolean validatePostComputeCatExpression(String statement, String target, boolean stringVar)
    {
        // build the command line
        statement = "_COMPUTE " + target + " = " + statement + ".";
        _statementIsStringVar = stringVar;
        boolean isValid = validateFullExpression(statement);
        // Codes 4309 and 4307 count as success for string targets. _errCode and _strError still
        // hold the failure for callers to inspect. This method does not reset the compute or _IF
        // flags, so validateConditions uses whatever the previous call left there.
        if (!isValid && stringVar && (_errCode == 4309 || _errCode == 4307))
            isValid = true;
        return isValid;
    }

    /** Used to validate computed expression syntax inside a time program.
    *
    * @param statement    The actual expression to check.
    * @return A boolean statement that validates the code.
    */
    public boolean validateComputeExpressionWithTime(String statement, String target, boolean stringVar)
    {
        // Wrap the compute in a _TIME PROGRAM block and clear it afterwards.
        String timeStatement = "_TIME PROGRAM.\n";
        timeStatement += "_COMPUTE " + target + " = " + statement + ".\n";
        timeStatement += "_CLEAR TIME PROGRAM.";
        statement = timeStatement;

        _statementIsCompute = true;
        _statementIsIf = false;
        _statementIsStringVar = stringVar;
        return validateFullExpression(statement);
    }

    /** Used to validate _IF expression syntax.
    *
    * @param statement    The actual expression to check.
    * @return A boolean statement that validates the code.
    */
    public boolean validateIfExpression(String statement)
    {
        // build the command line
        _statementIsCompute = false;
        _statementIsIf = true;
        _statementIsStringVar = false;
        return validateFullExpression("_IF (" + statement + ").");
    }

    /** Used to validate general statement syntax.
    *
    * @param statement    The actual expression to check.
    * @return A boolean statement that validates the code.
    */
    public boolean validateGeneralExpression(String statement)
    {
        _statementIsCompute = false;
        _statementIsIf = false;
        _statementIsStringVar = false;
        return validateFullExpression(statement);
    }

    /** Used to validate computed expression syntax.
    *
    * @param statement    The actual expression to check.
    * @return A boolean statement that validates the code.
    */
    public boolean validateComputeWitVarExpression(String statement)
    {
        _statementIsCompute = true;
        _statementIsIf = false;
        // Does not set _statementIsStringVar, so the value from the previous call applies.
        return validateFullExpression(statement, true);
    }

    private boolean validateFullExpression (String statement)
    {
        return validateFullExpression(statement, false);
    }

    /** This method is responsible for splitting the statement by '.''s, applying any special
     * treatments, then sending each statement off to the validation code.
     * @param statement
     * @param computeWithVar Always append a terminating period to _COMPUTE statements
     * @return True if valid, False otherwise.
     */
    private boolean validateFullExpression (String statement, boolean computeWithVar)
    {
        int returnCode = 0;
        String savedStrError = "";

        syncActiveDatasets();

        // Splits only on a period followed by optional whitespace and a newline, so periods inside
        // an expression such as decimals or quoted text do not split it. The period itself is
        // consumed, which is why it is added back below.
        String[] statements = statement.split("[.]\\p{javaWhitespace}*?\n");
        for (String each : statements) {
            each = each.trim();
            if (each.length() == 0)
                continue;
            
            each = each.replace("\n", " ");
            // Reads as (starts with _COMPUTE and computeWithVar) or missing a period. With
            // computeWithVar a _COMPUTE that already ends in a period gets a second one.
            if (each.startsWith("_COMPUTE") && computeWithVar || !each.endsWith("."))
            	each += ".";
            _strError = "";
            int val = 0;

            // When an external callback is set it handles every statement and its error code is
            // used as val. Errors from the callback still set
            // _strError through processServerText.
            if (runExternalValidation(each))
                val = _errCode;
            else if (((val = each.startsWith("_COMPUTE")? 1: 0) != 0) || each.startsWith("_IF"))
                val = validateExpression(each);
            else
                SyntaxMgr.getSyntaxMgr().executeSyntax(each);

            ComponentState.trace1("Expression validation syntax: \n(" + each + ")\n", 512);

            // Only the first failing statement's code and message are kept. Later failures do not
            // overwrite them.
            if (val > 0 && returnCode == 0) {
                returnCode = val;
                savedStrError = _strError;
            }
        }
        _strError = savedStrError;
        _errCode = returnCode;
        return returnCode == 0;
    }
    
    /** This method executes the syntax statement and returns the error code, if any.
     * @param statement
     * @return An error code, is any, or zero.
     */
    private int validateExpression (String statement)
    {
        int returnCode = 0;
        BackendPkg _pkgSVR = (BackendPkg) PackageMgr.getPkgMgr().getPackage(null, "SpsswPackage");

        statement = SyntaxMgr.getSyntaxMgr().wrapSyntax(statement);

        if (statement.indexOf("\r\n") > -1)
                statement = statement.replace("\r\n", "\n");
        String[] lines = statement.split("\n");
        int iLine = 0;
        for (String line : lines)
        {
                ++iLine;
                SpsswMsgCommand curMsg = new SpsswMsgCommand();   // Message object
                // build the command line
                curMsg.initialize();
                curMsg.setStrCmd (line);

                //execute the syntax message
                if (iLine == lines.length)
                {
                        DataMsgWrapper dmw = _pkgSVR.sendAsyncMessageAndWait(curMsg, _expAdapter);
                        if (dmw != null)
                        {
                                IDataMsg response = dmw.getDataMsg();
                                if (response instanceof SpsswMsgCombined)
                                {
                                        SpsswMsgCombined spsswMsg = (SpsswMsgCombined)response;
                                        spsswMsg.resetIterator();
                                        IPCMessage ipcMsg = spsswMsg.getNextIPCMessage();
                                        while (ipcMsg != null)
                                        {
                                                // first look for any error
                                                if (ipcMsg.getType().equals(IPCMessageType.IPCMSTRN))
                                                {
                                                        // Each IPCMSTRN message overwrites returnCode, so
                                                        // the result comes from the last one in the reply.
                                                        returnCode = this.parseServerErrorMsg((MsgTrans)ipcMsg);
                                                }
                                                // get the next ipc message
                                                ipcMsg = spsswMsg.getNextIPCMessage();
                                        }
                                }
                        }
                }
                else
                        _pkgSVR.sendAsyncMessage(curMsg);

                ComponentState.trace1("Expression Validator Syntax line: (" + curMsg.getStrCmd() + ")", 3840);
        }//for (String line : lines)

        return returnCode;
    }

    public String checkError()
    {
        return _strError;
    }

    public String checkPComputeError()
    {
        // Code 4285 gets a fixed English message in place of the server text.
        if (_errCode == 4285)
            return "The expression ends unexpectedly.";
        return _strError;
    }

    /**
     * This allows for callers to plug in their own code if they wish to validate the syntax requiring special handling.
     * @param statement
     * @return True if handled, false otherwise.
     */
    private boolean runExternalValidation (String statement) {
        if (_expressionCB == null)
            return false;
        // Do verification through an external call back
        _errCode = 0;
        String retval = _expressionCB.executeExpressionSyntax(statement);
        if (retval.indexOf('#') > -1)
            _errCode = processServerText(retval);  // extract the error message from the returned text
        return true;
    }

    /** This method searches the passed in message to see if there is
     *  an error in the message.
     *
     * @param msg - the content of the message.
     * @return 0 for no error, >0 for an error.
     */
    private int parseServerErrorMsg(MsgTrans msg)
    {
        int errCode = 0;
        _strError = "";	// clear the search string

        // if there is an error, extract its code
        if (msg.getHasError())
            errCode = processServerText(msg.getErrorMsg());

        return (errCode);
    }

    /**
     * Process the text passed in for an error message from the server, returns the error code if one is found.
     * @param fromServer
     * @return The error code, 0 if none was found.
     */
    private int processServerText(String fromServer) {

        int pound = fromServer.indexOf('#');
        int errCode = 0;
        if (pound > -1) {
            // The loop skips whitespace after '#', and the next loop reads the digits that follow.
            // If the text ends at '#' or right after the spaces, charAt throws
            // StringIndexOutOfBoundsException. If no digit follows, Integer.valueOf("") throws
            // NumberFormatException.
            while (Character.isSpaceChar(fromServer.charAt(pound+1)))
                ++pound;
            String tmpStr = "";
            ++pound;
            while (Character.isDigit(fromServer.charAt(pound))) {
                tmpStr += fromServer.charAt(pound++);
            }
            errCode = Integer.valueOf(tmpStr);
        }
        // Searching for the message text
        int crPos = fromServer.indexOf('\n');
        if (crPos > -1) {
            int gtPos = fromServer.indexOf('>', crPos);
            if (gtPos > -1)
                _strError = fromServer.substring(gtPos + 1);
        }

        // Drops everything from the first NUL character, for example a C-style terminator in the
        // server text.
        crPos = _strError.indexOf('\0');
        if (crPos > -1)
            _strError = _strError.substring(0, crPos);

        if (_expressionCB != null) {
            // Trim the message for the external callback
            crPos = _strError.indexOf("\n\n");
            if (crPos > -1)
                _strError = _strError.substring(0, crPos);
            _strError = _strError.replace(">", "");
        }
        // Rewraps the message near every 80 characters, breaking at the next space. Short
        // messages (80 or fewer characters) keep their original form because rebuilt stays empty.
        crPos = 0;
        String fullString = _strError;
        String rebuilt = "";
        for (int pos = 80; pos < fullString.length(); pos += 80){
            int lastSpacePos = fullString.indexOf(' ', pos);
            if (lastSpacePos==-1)
                lastSpacePos = fullString.length();
            // Skips a window whose break space falls before text already emitted, so no part is
            // copied twice.
            if (lastSpacePos < crPos)
                continue;
            rebuilt += fullString.substring(crPos, lastSpacePos) + " ";
            int endPos = pos+80 < fullString.length()? pos+80: fullString.length();
            if (endPos < fullString.length()){
                if (fullString.indexOf(' ', endPos) > -1)
                    endPos = fullString.indexOf(' ', endPos);
            }
            if (lastSpacePos < endPos)
                rebuilt += fullString.substring(lastSpacePos+1, endPos);
            crPos = endPos;
        }
        if (rebuilt.length() > 0)
            _strError = rebuilt;

        return validateConditions(errCode);
    }

    /**
     * This method transforms any of the error codes coming back into valid ones depending
     * on the conditions of the statement.
     * @param errCode
     * @return the modified error code
     */
    private int validateConditions(Integer errCode)
    {
        if (_statementIsCompute)
            if (_statementIsStringVar && errCode == 4309)
            {
                _strError = "";
                errCode = 0;    // error is OK for a string compute
            }
            else if (_statementIsStringVar && _newStringVar && errCode == 0)
            {
            	_strError = CoreResUtil.getString("IDS_FORTRAN_ERROR_4309");
            	errCode = 4309;
            }
            else
                ;   // no change
        else if (_statementIsIf)
            if (errCode == 4382)
            {
                _strError = "";
                errCode = 0;        
            }
            else
                ;
        else
            ;   // no change
        return errCode;
    }
    
    /**
     * Executes ACTIVATE to keep document sync'ed
     * @return the command that was executed, empty string if none executed.
     */
    private String syncActiveDatasets(){
    	String cmd = "";
    	LocallyUniqueId currentDatasetId = DataMgr.getDataMgr().getActiveDocumentId();
		// Sends DATASET ACTIVATE only when the frontend's active dataset differs from the
		// backend's, so validation runs against the data the user is viewing.
		if (currentDatasetId != null && !currentDatasetId.isNull() && !currentDatasetId.equals(DataMgr.getDataMgr().getActiveBackendDocumentId()))
		{
			IDataDocument dataDoc = DataMgr.getDataMgr().findDataDocument(currentDatasetId);
			String datasetName = dataDoc != null ? dataDoc.getDatasetName(): "";
			if (datasetName.length() > 0)
				cmd = "DATASET ACTIVATE " + datasetName + ".\n";
		}
		if (cmd.length() > 0) {
			String printbackVal = com.qualara.uitools.util.IOptionConstants.VIEWER_PRINTBACK_VALUES[0];	// Default          
			printbackVal = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("viewer").get("printback", printbackVal);
			// With the default printback setting, printback and _PFile are turned off around the
			// ACTIVATE so it does not echo to the viewer, then turned back on.
			if (printbackVal.equals(com.qualara.uitools.util.IOptionConstants.VIEWER_PRINTBACK_VALUES[0])) {
				StringBuffer command = new StringBuffer();
				command.append("_SET _PFile=OFF _SET Printback=OFF.\n");
				command.append(cmd);
				command.append("_SET Printback=ON _SET _PFile=ON.\n");
				SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax(command.toString());
			}
			else
				SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax(cmd);
		}
		return cmd;
    }

    /**
     * The callback object
     */
    private class ExpressionAdapter implements IAsyncAdapter
    {
        ExpressionAdapter() {}

        @Override
        public IAsyncAdapter.ResponseCode wantMessage(DataMsgWrapper dmw)
        {
            // Claims and consumes a reply only if it contains an IPCMSTRN message. Any other reply
            // is left for other listeners.
            IAsyncAdapter.ResponseCode code = IAsyncAdapter.ResponseCode.dontWantMsg;
            IDataMsg response = (dmw != null)? dmw.getDataMsg(): null;
            if (response instanceof SpsswMsgCombined)
            {
                    SpsswMsgCombined spsswMsg = (SpsswMsgCombined)response;
                    spsswMsg.resetIterator();
                    IPCMessage ipcMsg = spsswMsg.getNextIPCMessage();
                    while (ipcMsg != null)
                    {
                            // first look for any error
                            if (ipcMsg.getType().equals(IPCMessageType.IPCMSTRN))
                                    return IAsyncAdapter.ResponseCode.wantMsgAndConsume;

                            // get the next ipc message
                            ipcMsg = spsswMsg.getNextIPCMessage();
                    }
            }
            return code;
        }
    }
}
