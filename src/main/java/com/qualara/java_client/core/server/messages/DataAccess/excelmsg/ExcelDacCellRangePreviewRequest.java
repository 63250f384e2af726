package com.qualara.java_client.core.server.messages.DataAccess.excelmsg;

import com.qualara.java_client.core.server.messages.BaseDataMsg;

/**
 * The message VSerializable::ExcelDacCellRangePreviewRequest of the server protocol. The client neither reads nor sets fields of
 * its own in it: it is sent and received as the base message.
 */
public class ExcelDacCellRangePreviewRequest extends BaseDataMsg {

    public ExcelDacCellRangePreviewRequest() {
        super();
    }

    @Override
    public String signature() {
        // This signature names the message; nothing else distinguishes it from the base message.
        return "VSerializable::ExcelDacCellRangePreviewRequest";
    }
}
