/*
 * Extends java.io.File with extension queries on the file name and helpers that delete directory
 * trees. getBasename, getExtension and hasExtension(Extension) split the name at its last dot.
 * hasExtension(Extension) also accepts jpeg, tiff and html as alternate spellings. recursiveDelete
 * empties each directory depth-first before deleting it. deleteDirectory first moves a directory
 * into a holding location through renameDirectory and then deletes it there.
 */
package com.qualara.shared.core_tools.file;

import java.io.File;
import java.net.URI;

public class SpssFile extends File
{
    /**
     * Each constant holds its extension without the dot; EMPTY holds the empty string, so
     * hasExtension(EMPTY) is true for a name with no dot or one ending in a dot.
     */
    public enum Extension
    {
        EMPTY("")
      , BITMAP("bmp")
      , ENHANCED_METAFILE("emf")
      , ENCAPSULATED_POSTSCRIPT("eps")
      , EXCEL("xls")
      , EXCELX("xlsx")
      , EXCELM("xlsm")
      , HYPERTEXT_MARKUP_LANGUAGE("htm")
      , JOINT_PHOTOGRAPHIC_EXPERTS_GROUP("jpg")
      , PORTABLE_DOCUMENT_FORMAT("pdf")
      , PORTABLE_NETWORK_GRAPHICS("png")
      , POWER_POINT("ppt")
      , SPSS_WINWRAP_SCRIPT("wwd")
      , SPSS_DATASOURCE("sav")
      , SPSS_LEGACY_PRODUCTION_JOB("spp")
      , SPSS_LEGACY_VIEWER("spo")
      , SPSS_PRODUCTION_JOB("spj")
      , SPSS_SYNTAX("sps")
      , SPSS_VIEWER("spv")
      , TAGGED_IMAGE_FILE_FORMAT("tif")
      , TEXT("txt")
      , WORD_RTF("doc")
      ;

        private final String m_value;

        Extension(String value)
        {
            m_value = value;
        }

        public String getValue()
        {
            return m_value;
        }
    }

    /**
     * The char form is used with lastIndexOf and the String form with contains.
     */
    public static final char   extensionSeparatorChar = '.';
    public static final String extensionSeparator     = ".";

    public SpssFile(File parent, String child)
    {
        super(parent, child);
    }

    public SpssFile(String pathname, String child)
    {
        super(pathname, child);
    }

    public SpssFile(String pathname)
    {
        super(pathname);
    }

    public SpssFile(URI uri)
    {
        super(uri);
    }

    /**
     * Children go first because File.delete fails on a non-empty directory; failures on single
     * entries are ignored, and only the result of deleting theFile itself is returned, so the
     * result is false if it did not exist or something inside was left behind.
     */
    public static boolean recursiveDelete(File theFile)
    {
        if(theFile.exists())
        {
            File[] files = theFile.listFiles();
            // listFiles returns null for a plain file or an unreadable directory, so that case
            // skips the loop and only theFile is deleted.
            if(files != null)
                for(File file : files)
                    if(file.isDirectory())
                        recursiveDelete(file);
                    else
                        file.delete();
        }
        return theFile.delete();
    }

    public boolean recursiveDelete()
    {
        return recursiveDelete(this);
    }

    /**
     * Moves sourceDir under newDirFullName, keeping its name, then deletes it there; e.g. /a/job
     * with /tmp/trash gives srcDir /tmp/trash/job. The result is false if sourceDir is not a
     * directory or if clearing, mkdirs or the rename fails; the result of the last delete is not
     * checked.
     */
    public static boolean deleteDirectory(File sourceDir, String newDirFullName)
    {
        boolean deleted = sourceDir.isDirectory();
        if(deleted)
        {
            File newDir    = new File(newDirFullName);
            File srcDir    = new File(newDirFullName + File.separator + sourceDir.getName());
            // A leftover directory with the same name at the target is cleared first, so the
            // rename has a free target path.
            if (srcDir.exists())
                deleted = recursiveDelete(srcDir);
            if (deleted)
            {
                if (!newDir.exists())
                    deleted = newDir.mkdirs();
                if (deleted)
                {
                    deleted = renameDirectory(sourceDir, srcDir);
                    if (deleted)
                        recursiveDelete(srcDir);
                }
            }
        }
        return deleted;
    }

    public static boolean renameDirectory(File sourceDir, File newDir)
    {
        return renameDirectory(sourceDir.getAbsolutePath(), newDir.getAbsolutePath());
    }

    /**
     * Returns false without trying when the source is missing or is not a directory; otherwise it
     * returns the result of File.renameTo, which depends on the platform.
     */
    public static boolean renameDirectory(String sourceDirFullName, String newDirFullName)
    {
        boolean renamed = false;
        File sourceDir = new File(sourceDirFullName);
        if(sourceDir.exists() && sourceDir.isDirectory())
            renamed = sourceDir.renameTo(new File(newDirFullName));
        return renamed;
    }

    /**
     * Cuts at the last dot: archive.tar.gz gives archive.tar, a name without a dot comes back
     * whole, and .profile gives the empty string.
     */
    public String getBasename()
    {
        String basename = "";
        String fileName = getName();
        int extensionSeparatorIndex = fileName.lastIndexOf(extensionSeparatorChar);
        if(extensionSeparatorIndex!=-1)
            basename = fileName.substring(0, extensionSeparatorIndex);
        else
            basename = fileName;
        return basename;
    }

    /**
     * Returns the text after the last dot with its case kept, so report.SPS gives SPS; the result
     * is empty when there is no dot.
     */
    public String getExtension()
    {
        String extension = "";
        String fileName = getName();
        int extensionSeparatorIndex = fileName.lastIndexOf(extensionSeparatorChar);
        if(extensionSeparatorIndex!=-1)
            extension = fileName.substring(extensionSeparatorIndex+1);
        return extension;
    }

    /**
     * True for a dot anywhere, even a leading or trailing one, so this can be true while
     * getExtension returns empty.
     */
    public boolean hasExtension()
    {
        boolean hasExtension = false;
        String  fileName     = getName();
        hasExtension = fileName.contains(extensionSeparator);
        return hasExtension;
    }

    public boolean hasExtension(Extension extension)
    {
        boolean hasExtension = false;
        String  extn = "";
        String  fileName = getName();
        int     extensionSeparatorIndex = fileName.lastIndexOf(extensionSeparatorChar);
        if(extensionSeparatorIndex!=-1)
            extn = fileName.substring(extensionSeparatorIndex+1);
        // The comparison ignores case, so DATA.SAV matches SPSS_DATASOURCE.
        switch(extension)
        {
            case SPSS_SYNTAX:
            case SPSS_WINWRAP_SCRIPT:
            case SPSS_DATASOURCE:
            case SPSS_LEGACY_VIEWER:
            case SPSS_VIEWER:
            case SPSS_LEGACY_PRODUCTION_JOB:
            case SPSS_PRODUCTION_JOB:
            case EMPTY:
            case BITMAP:
            case ENHANCED_METAFILE:
            case ENCAPSULATED_POSTSCRIPT:
            case EXCEL:
            case EXCELX:
            case EXCELM:
            case PORTABLE_NETWORK_GRAPHICS:
            case PORTABLE_DOCUMENT_FORMAT:
            case POWER_POINT:
            case WORD_RTF:
            case TEXT:
            {
                hasExtension = extn.equalsIgnoreCase(extension.getValue());
                break;
            }
            // Also accepts the four-letter spelling; the TIFF and HTML cases below do the same.
            case JOINT_PHOTOGRAPHIC_EXPERTS_GROUP:
            {
                hasExtension = extn.equalsIgnoreCase(extension.getValue()) || extn.equalsIgnoreCase("jpeg");
                break;
            }
            case TAGGED_IMAGE_FILE_FORMAT:
            {
                hasExtension = extn.equalsIgnoreCase(extension.getValue()) || extn.equalsIgnoreCase("tiff");
                break;
            }
            case HYPERTEXT_MARKUP_LANGUAGE:
            {
                hasExtension = extn.equalsIgnoreCase(extension.getValue()) || extn.equalsIgnoreCase("html");
                break;
            }
        }
        return hasExtension;
    }
}
