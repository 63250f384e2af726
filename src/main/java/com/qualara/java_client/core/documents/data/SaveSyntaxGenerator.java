package com.qualara.java_client.core.documents.data;

import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.uitools.util.CharacterUtil;

/**
 * Makes the syntax that saves the active data set (SAVE OUTFILE) from the save options, and the
 * password part of the syntax that saves an encrypted file (data or output).
 */
public class SaveSyntaxGenerator
{
    /**
     * SAVE OUTFILE='file' with /ZCOMPRESSED for the compressed type and /COMPRESSED for the others,
     * and the password where the file is encrypted; ends with ".\n".
     */
    public static String getSaveSyntax(SaveOptions options)
    {
        StringBuilder syntax = new StringBuilder("SAVE OUTFILE=");
        syntax.append(CharacterUtil.smartQuote(options.getFileNamePath()));
        // The type is matched by its localized filter text, so it must be the same resource string
        // the save dialog used. Any other text, empty included, gives /COMPRESSED.
        if (CoreResUtil.getString("IDS_SAVE_ZSAV_FILE_FILTER").equals(options.getSaveTypeOption()))
        {
            syntax.append("\n  /ZCOMPRESSED");
        }
        else
        {
            syntax.append("\n  /COMPRESSED");
        }
        String passwordSyntax = getEncryptFileSyntax(options.getEncryptFilePassword(), options.isEncryptFile());
        if (passwordSyntax != null)
        {
            // trim() drops the line break and space that getEncryptFileSyntax puts in front, so
            // PASSWORD= follows the slash on a line of its own.
            syntax.append("\n  /").append(passwordSyntax.trim());
        }
        syntax.append(".\n");
        return syntax.toString();
    }

    /**
     * The PASSWORD keyword with the quoted password, on a line of its own.
     *
     * @return null where the file is not encrypted or the password is empty
     */
    public static String getEncryptFileSyntax(String password, boolean encrypt)
    {
        if (!encrypt || password == null || password.length() == 0)
        {
            return null;
        }
        // Begins with a line break and a space, so it can be appended to other save syntax as it
        // is.
        return "\n PASSWORD=" + CharacterUtil.smartQuote(password);
    }
}
