package com.qualara.shared.export;

/**
 * Result of an export, holding a command name, a label and a result code.
 * 
 */
public abstract class ExportOutputResultItem
    implements IExportOutputResultItem
{
    /**
     * The command name
     */
    private String mCommandName;

    /**
     * The label.
     */
    private String mLabel;

    /**
     * The result code.
     */
    private short mResultCode;
    
    /**
     * The command name and label may be null; the convenience constructors below pass null for
     * both.
     */
    public ExportOutputResultItem(String commandName, String label, short code) {
        mCommandName = commandName;
        mLabel = label;
        mResultCode = code; 
    }
    
    public ExportOutputResultItem(short code) {
        this(null, null, code);
    }
    
    /**
     * The no-argument form uses result code 0.
     */
    public ExportOutputResultItem() {
        this(null, null, (short)0);
    }
    
    /**
     * @return the commandName
     */
    @Override
    public String getCommandName() {
        return mCommandName;
    }

    /**
     * @param commandName the commandName to set
     */
    @Override
    public void setCommandName(String commandName) {
        mCommandName = commandName;
    }

    /**
     * @return the label
     */
    @Override
    public String getLabel() {
        return mLabel;
    }

    /**
     * @param label the label to set
     */
    @Override
    public void setLabel(String label) {
        mLabel = label;
    }

    /**
     * @return the resultCode
     */
    @Override
    public short getResultCode() {
        return mResultCode;
    }

    /**
     * @param resultCode the resultCode to set
     */
    @Override
    public void setResultCode(short resultCode) {
        mResultCode = resultCode;
    }
}
