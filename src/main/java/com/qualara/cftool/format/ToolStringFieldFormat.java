/*
 * Reads whether string values are shown in hexadecimal; the flag is true only for a stored "true"
 * in any case.
 */
package com.qualara.cftool.format;

import com.pasw.framework.common.data.format.StringFieldFormat;
import com.qualara.cftool.ToolXMLFormatConstants;

public class ToolStringFieldFormat extends ToolFieldFormat implements StringFieldFormat {
    public boolean isHexRep() {
        return Boolean.parseBoolean(getAttribute(ToolXMLFormatConstants.STRING_FORMAT_ATT.hexadecimal));
    }
}
