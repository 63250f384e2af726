/*
 * Adapts inherited string-based name helpers to java.io.File and adds local disk operations:
 * byte-for-byte copy that keeps the timestamp, backup copies, creating empty files, temporary
 * directories and flat directory deletion. The three-argument addExtension overloads funnel into
 * the List form, which appends a default extension unless the name already matches an allowed one,
 * exactly or through validWildcardExtension. expandFileName runs two passes in a fixed order:
 * replaceEnvironmentVariables rewrites a leading ~/ and $VAR tokens into %VAR% form, then
 * replaceWin32Vars substitutes values from a LocalEnvironment. cleanFileName swaps Windows-illegal
 * characters for underscores.
 */
package com.qualara.pes.util.io;

import com.qualara.pes.util.environment.LocalEnvironment;
import com.qualara.repository.Copyright;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class dealing with local file system-specific operations.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright Acme Co. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Co.\r\n\r\n")
public class LocalFileUtil extends FileUtil 
{
    /* Private Constructor */
    private LocalFileUtil()  { }

    public static String getBaseName(File file) 
    {
        return getBaseName(file.getName());
    }

    public static String getDirectoryName(File file) 
    {
        return getDirectoryName(file.getPath());
    }

    public static String getBaseNameAndExtension(File file) 
    {
        return getBaseNameAndExtension(file.getName());
    }

    public static String getExtension(File file) 
    {
        return getExtension(file, true);
    }

    public static String getExtension(File file, boolean includeDot) 
    {
        return getExtension(file.getName(), includeDot);
    }

    public static File addExtension(File file, String extn) 
    {
        return addExtension(file, extn, false);
    }

    public static File addExtension(File file, String extn, boolean addIfHasExtension) 
    {
        String name = file.getName();
        String newname = addExtension(name, extn, addIfHasExtension);
        // Compares references, so a new File is built whenever the helper returns a different
        // String object, even one with equal content; the parent directory is kept.
        if (name != newname) {
            return new File(file.getParent(), newname);
        } else {
            return file;
        }
    }

    public static File removeExtension(File file) 
    {
        // Uses the absolute path, so the result is absolute even when the input was relative.
        return new File(removeExtension(file.getAbsolutePath()));
    }

    public static String createFileName(String directory, String fileName, String extension)
    {
        // Hands the directory and the platform separator to getDirectorySeparator, which picks the
        // separator placed between directory and name.
        return createFileName(directory, fileName, extension, getDirectorySeparator(directory, File.separator));
    }

    public static String createFileName(String directory, String fileName)
    {
        // A null extension means the name is joined to the directory without adding one.
        return createFileName(directory, fileName, null);
    }

    public static void copy(File fromFile, File toFile) throws IOException
    {
        FileInputStream  in  = null;
        FileOutputStream out = null;
        
        try {
            in  = new FileInputStream(fromFile);
            out = new FileOutputStream(toFile);
            byte[] buff = new byte[4096];
            // read returns -1 at end of stream, ending the loop; each pass writes only the n bytes
            // actually read, not the whole 4096-byte buffer.
            for (int n = in.read(buff); n > 0; n = in.read(buff)) {
                out.write(buff, 0, n);
            }
        }
        finally {
            if (in  != null) { in.close(); }
            if (out != null) { out.close(); }
        }

        // Runs after both streams are closed, so no later write changes the modified time copied
        // from the source.
        toFile.setLastModified(fromFile.lastModified());
    }
    
    public static boolean backup(File file) throws IOException
    {
        if (file.exists()) {
            // The backup sits beside the original with a trailing hyphen, e.g. report.sav becomes
            // report.sav-; an earlier backup is overwritten because FileOutputStream truncates.
            File backupFile = new File(file.getParent(), file.getName() + "-");
            copy(file, backupFile);
            return true;
        }
        else {
            return false;
        }
    }

    public static File addExtension(File file, String defaultExtension, List validExtensions) 
    {
        if (file != null) {
            // The extension includes its dot, so entries in validExtensions must too, e.g. ".sav".
            String extension = getExtension(file);
            // An existing file with no extension is left alone, so an existing "data" stays "data"
            // rather than gaining the default.
            boolean bExisitingNoExtFile = (extension.length() == 0 && file.exists());        
            // contains is case-sensitive, while the wildcard check ignores case, so ".SAV" only
            // passes through validWildcardExtension.
            if (!bExisitingNoExtFile && !validExtensions.contains(extension) && !validWildcardExtension(extension, validExtensions)) {
                // Passing true means a name that already carries some other extension still
                // receives the default.
                file = addExtension(file, defaultExtension, true);
            }
        }
        
        return file;
    }
    
    public static File addExtension(File file, String defaultExtension, String[] validExtensions) 
    {
        List extList = new ArrayList(validExtensions.length);
        for (int index = 0; index < validExtensions.length; index++) {
            extList.add(validExtensions[index]);
        }
        return addExtension(file, defaultExtension, extList);
    }
    
    public static File addExtension(File file, String defaultExtension, String validExtension) 
    {
        return addExtension(file, defaultExtension, new String[] {validExtension});
    }
    
    /**
     * Returns true if the file extension matches the list of valid extensions
     * while there's one more condition. This is special for command line syntax. 
     * If a validExtension ends with an asterisk (*), only the characters before
     * it are compared. For example: with .sav*, an extension such as .sav or .sav1
     * returns true.
     * 
     * @param extension
     * @param validExtensions
     * @return boolean true if the file extension matches the list of valid extensions
     */
    public static boolean validWildcardExtension(String extension, List validExtensions) 
    {
        boolean valid = false;

        for (int index = 0; index < validExtensions.size(); index++) {
            String validExtn = (String) validExtensions.get(index);
            if (validExtn.endsWith("*")) {
                // Because the entry ends with "*", pos is its length minus one; e.g. ".sav*" gives
                // pos 4 and compares against ".sav", so ".sav1" is cut to ".sav" and matches,
                // while ".sa" is too short to cut and fails.
                int pos = validExtn.lastIndexOf("*");
                validExtn = validExtn.substring(0, pos);
                if (extension.length() > pos) {
                    extension = extension.substring(0, pos);
                }
            }
            if (extension.equalsIgnoreCase(validExtn)) {
                valid = true;
                break;
            }
        }
        
        return valid;
    }

    public static File openFile(String path, String fileName) throws IOException
    {
        File file = new File(path, fileName.toString());
        openFile(file);
        return file;
    }

    public static File openFile(String fileFullPathName) throws IOException
    {
        File file = new File(fileFullPathName);
        openFile(file);
        return file;
    }

    public static void openFile(File file) throws IOException
    {
        // Creates an empty file only when absent and leaves an existing one untouched;
        // createNewFile throws IOException, for example when the parent directory does not exist.
        if (!file.exists()) {
            file.createNewFile();
        }
    }
    
    private static void replaceWin32Vars(StringBuffer work, LocalEnvironment environment)
    {
        int lpos = work.indexOf("%");;
        
        while (lpos >= 0) {
            
            // find the right-hand % (there needs to be two) 
            int rpos = work.indexOf("%", lpos+1);
            if (rpos < 0) {
                // got one, but no right-hand end, just quit
                return;
            }
            
            // get the environment variable name
            String envVar = work.substring(lpos+1, rpos);
            
            // get its value
            String envVal = environment.getenv(envVar);
            
            // remove it from the string and copy in the value
            if (envVal != null) {
                // Replaces the whole %NAME% token including both percent signs; e.g. "%HOME%/x"
                // with HOME set to "/u" becomes "/u/x". The next search starts after the inserted
                // value, so percent signs inside it are never expanded.
                work.replace(lpos, rpos+1, envVal);
                lpos = work.indexOf("%", lpos + envVal.length());
            } 
            
            // no value - just find the next 
            else {
                // An unknown name is left as written, and scanning resumes after its closing %, so
                // that sign is never reused as an opening one.
                lpos = work.indexOf("%", Math.min(work.length(), rpos+1));
            }
 
        }
    }
    
    private static void replaceEnvironmentVariables(StringBuffer work)
    {
        int start = 0, next = 0;
        int len = work.length();
        
        // convert leading ~/ to %HOMEDRIVE%%HOMEPATH%/
        if (len > 1 && work.charAt(0) == '~' && work.charAt(1) == '/') {
            // Replaces only the tilde and keeps the slash, so "~/x" becomes
            // "%HOMEDRIVE%%HOMEPATH%/x" for replaceWin32Vars to expand.
            work.replace(0, 1, "%HOMEDRIVE%%HOMEPATH%");
            len = work.length();
        }

        start = work.indexOf("$", 0);
        
        // convert $VAR (ended by '/', '.' or the end of the string) to %VAR%
        while ((len > 0) && (start >= 0)) {

            // The name ends at the first '/' after the $, and a '.' is looked for only when no
            // slash follows, so "$A.b/c" becomes "%A.b%/c" while "$NAME.txt" becomes "%NAME%.txt".
            next = work.indexOf("/", start);
            if (next < 0) {
                next = work.indexOf(".", start);
            }
            
            if (next > start) {
                String envvar = work.substring(start+1, next);
                work.replace(start, next, "%"+envvar+"%");
            } 
            else {
                // With no terminator the rest of the string is the name, e.g. "$X" becomes "%X%".
                String envvar = work.substring(start+1);
                work.replace(start, len, "%"+envvar+"%");
            }
            len = work.length();
            // The token now starts with '%', so searching from start+1 moves past it to the next
            // $.
            start = work.indexOf("$", Math.min(len, start+1));
        }
    }
    
    public static String expandFileName(String fileName, LocalEnvironment environment)
    {
        StringBuffer work = new StringBuffer(fileName);
        
        // Order matters: the $ pass produces %VAR% tokens that only the following Win32 pass
        // substitutes.
        replaceEnvironmentVariables(work);
        replaceWin32Vars(work, environment);
        
        return work.toString();
    }
    
    public static File cleanFileName(File originalFile)
    {
        // Only the last name element is cleaned; the parent path is kept because its separators
        // are in the illegal set and would otherwise turn into underscores.
        char[] fileChars = originalFile.getName().toCharArray();
        replaceInvalidFileChars(fileChars);
        File returnFile = new File(originalFile.getParent(), new String(fileChars));
        return returnFile;
    }
    
    public static String cleanFileName(String originalName)
    {
        char[] fileChars = originalName.toCharArray();
        replaceInvalidFileChars(fileChars);
        return new String(fileChars);
    }
    
    //strip out illegal windows filename characters
    public static final String ILLEGAL_WINDOWS_CHARS = "/\\:*?\"<>|";
    /**
     * Works in place on the caller's array, e.g. "a:b?.txt" becomes "a_b_.txt".
     */
    private static void replaceInvalidFileChars(char[] fileChars) 
    {
        for (int i=0; i<fileChars.length; i++) {
            char aChar = fileChars[i];
            if (ILLEGAL_WINDOWS_CHARS.indexOf(aChar) != -1) {
                fileChars[i] = '_';
            }
        }
    }
    
    public static String createTemporaryDirectory(String prefix) throws IOException
    {
        // create a dumb temporary file (gets deleted right away)
        File tmp = File.createTempFile(prefix, "");
        
        // create a directory by suffixing _DIR to that filename, making sure 
        // to pass the "" as the suffix on creation so that it won't appear in 
        // the file path
        File tmpDir = new File(tmp.getAbsolutePath() + "_DIR", "");
        
        // delete the dumb temporary file and make the directory
        tmp.delete();
        // The temporary file only serves to reserve a unique name in the system temp directory;
        // the directory takes that name plus "_DIR".
        tmpDir.mkdirs();
        
        // The trailing separator lets callers append a file name directly.
        return tmpDir.getAbsolutePath() + File.separator;
    }
    
    public static boolean deleteDirectory(String directoryName)
    {
        File dir = new File(directoryName);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            for (int i=0;i<files.length;i++) {
                // Deletes only direct entries; a non-empty subdirectory survives, which makes the
                // final dir.delete return false.
                files[i].delete();
            }
            return dir.delete();
        }
        return false;
    }
    
    public static String cleanDirectory(String originalDirectory)
    {
        StringBuffer buffer = new StringBuffer();
        for (int i=0;i<originalDirectory.length();i++) {
            char c = originalDirectory.charAt(i);
            switch (c) {
            // Newlines and tabs become the two-character sequences backslash-n and backslash-t, so
            // the path stays on one visible line; other characters are copied unchanged.
            case '\n':
                buffer.append("\\n");
                break;
            case '\t':
                buffer.append("\\t");
                break;
            default:
                buffer.append(c);
                break;
            }
        }
        return buffer.toString();
    }
}
