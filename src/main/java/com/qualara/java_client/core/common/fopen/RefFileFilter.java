package com.qualara.java_client.core.common.fopen;

import java.io.File;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;

/**
 * RefFileFilter
 * File filter for JFileChooser.
 */
public class RefFileFilter extends FileFilter
{
    /** file extension */
    private String       mExtension;
    /** description*/
    private String       mDescription;
    /** delimiter */
    private String      mDelimiter;

    /**
     *  Constructor
     *
     *  @param description [in] - description string.
     *  @param extension [in] - The file extension.
     */
    public RefFileFilter(String description, String extension) {
        // Passing null means the extension is treated as one value and is never split into tokens.
        this(description, extension, null);
    }

    /**
     *  Constructor
     *
     *  @param description [in] - description string.
     *  @param extension [in] - The file extension.
     *  @param delimiter [in] - The file extension delimiter.
     */
    public RefFileFilter(String description, String extension, String delimiter)
    {
        mDescription = description;
        // A leading dot is dropped so the stored value can be matched as "." + extension; ".sav"
        // and "sav" give the same filter.
        if (extension.startsWith(".")) {
            extension = extension.substring(1);
        }
        mExtension = extension;
        mDelimiter = delimiter;
    }


    /**
     * Override of base class function.  Filter accepts if name of file ends with "."extension.
     *
     *  @param f [in] - The File object.
     *
     *  @return True if accepts else false.
     */
    @Override
    public boolean accept(File f)
    {
        // Directories always pass so the chooser can still be navigated.
        if (f.isDirectory()) {
            return true;
        }

        String name = f.getName();
        String nameExtension = "";
        int loc = name.lastIndexOf(".");
        if (loc > -1 )
            nameExtension = name.substring(loc+1);
        // if a delimiter is used to separate extensions
        if((mDelimiter != null) && !mDelimiter.equals(""))
        {
            // tokenize the given extension
            StringTokenizer tok = new StringTokenizer(mExtension, mDelimiter);

            while(tok.hasMoreTokens())
            {
                // Tokens are matched against the lower-cased name, so an upper-case token never
                // matches. A name whose text after its last dot is "*" passes whatever the tokens
                // are.
                if((name.toLowerCase().endsWith("." + tok.nextToken())) || nameExtension.equals("*"))
                    return true;
            }

        }
        else if (mExtension.length() == 0)
            return true;
        else {
            // With no delimiter, an empty extension passes every file above; otherwise the
            // lower-cased name must end with "." plus the whole stored extension.
            if (name.toLowerCase().endsWith("." + mExtension) || nameExtension.equals("*")) {
                return true;
            }
        }

        return false;
    }

    /**
     *  Return the description of the filter
     *
     *  @return The description string.
     */
    @Override
    public String getDescription()
    {
        return mDescription;
    }


    /**
     * @return the extension.
     */
    public String getExtension() {
        return mExtension;
    }

}
