package com.qualara.java_client.core.documents.data;

/**
 * What a data set is saved as: the file, its type (the save dialog's file filter text, as the
 * client's resources name it) and the password it is encrypted with.
 */
public class SaveOptions
{
    /**
     * The fields start empty, not null. The setters store what they are given, null included.
     */
    private String mFileNamePath = "";
    private String mSaveTypeOption = "";
    private String mEncryptFilePassword = "";
    private boolean mEncryptFile = false;

    public SaveOptions()
    {
    }

    public String getFileNamePath()
    {
        return mFileNamePath;
    }

    public void setFileNamePath(String fileNamePath)
    {
        mFileNamePath = fileNamePath;
    }

    /** The file filter text of the type, e.g. the resource IDS_SAVE_ZSAV_FILE_FILTER. */
    public String getSaveTypeOption()
    {
        return mSaveTypeOption;
    }

    public void setSaveTypeOption(String saveTypeOption)
    {
        mSaveTypeOption = saveTypeOption;
    }

    public String getEncryptFilePassword()
    {
        return mEncryptFilePassword;
    }

    /** True where the file is encrypted with the password. */
    public boolean isEncryptFile()
    {
        return mEncryptFile;
    }

    /**
     * @param password   the password (already mangled for syntax)
     * @param encrypt    true where the file is encrypted with it
     */
    public void setEncryptFilePassword(String password, boolean encrypt)
    {
        // Password and flag are set together. A password with encrypt false is kept but never
        // written into the syntax.
        mEncryptFilePassword = password;
        mEncryptFile = encrypt;
    }
}
