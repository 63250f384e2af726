package com.qualara.java_client.core.script.COM.res;

/**
 * The error codes of the scripting object model. Each constant's name is the key of its message
 * in COMResBundle; its number is the message's place in that bundle.
 */
public enum COMErrorCodes
{
    /**
     * The numbers are not consecutive. Each one is the message's place in COMResBundle, so an
     * existing number must not change when constants are added.
     */
    IDS_OAE_BAD_MEASUREMENTSYSTEM(1),
    IDS_OAE_BAD_OUTPUT_BEEP(2),
    IDS_OAE_BAD_OUTPUT_SOUND_FILENAME(3),
    IDS_OAE_BAD_OUTLINE_FONT(4),
    IDS_OAE_BAD_CHART_ASPECT_RATIO(5),
    IDS_OAE_BAD_CHART_EXPORT_FORMAT(6),
    ERR_COM_OptionGetFailed(12),
    ERR_COM_OptionSetFailed(13),
    ERR_COM_InvalidObject(29),
    ERR_COM_MethodNotSupported(38),
    ERR_COM_InvalidExportTextColumnWidth(39),
    ERR_COM_InvalidExportTextRowSeparator(40),
    ERR_COM_InvalidExportTextColumnSeparator(41),
    ERR_COM_InvalidExportTextDelimiter(42),
    ERR_COM_InvalidExportTextCellFormatting(45);

    private final int mValue;

    COMErrorCodes(int value)
    {
        mValue = value;
    }

    public int getIntValue()
    {
        return mValue;
    }
}
