package com.qualara.java_client.core.documents.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qualara.java_client.core.resources.CoreResUtil;

import org.junit.Test;

public class SaveSyntaxGeneratorTest
{
    /** A compressed file is saved with ZCOMPRESSED and its password; a quote in the path is doubled. */
    @Test
    public void zsavWithPassword()
    {
        SaveOptions options = new SaveOptions();
        // The path holds double quotes, so the expected command wraps it in single quotes. The
        // plain path in the next test gets double quotes.
        options.setFileNamePath("/tmp/my \"data\".zsav");
        options.setSaveTypeOption(CoreResUtil.getString("IDS_SAVE_ZSAV_FILE_FILTER"));
        // The second argument marks the password as set. The next test passes false with the same
        // password and gets null.
        options.setEncryptFilePassword("AB12", true);
        assertEquals("SAVE OUTFILE='/tmp/my \"data\".zsav'\n  /ZCOMPRESSED\n  /PASSWORD=\"AB12\".\n",
                SaveSyntaxGenerator.getSaveSyntax(options));
    }

    /** A password not set gives no password syntax. */
    @Test
    public void noPasswordNoSyntax()
    {
        assertNull(SaveSyntaxGenerator.getEncryptFileSyntax("AB12", false));
        SaveOptions options = new SaveOptions();
        options.setFileNamePath("d.sav");
        options.setSaveTypeOption(CoreResUtil.getString("IDS_SAVE_SAV_FILE_FILTER"));
        // With no password, a .sav command ends right after /COMPRESSED.
        assertEquals("SAVE OUTFILE=\"d.sav\"\n  /COMPRESSED.\n", SaveSyntaxGenerator.getSaveSyntax(options));
    }
}
