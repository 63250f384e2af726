package com.qualara.java_client.core.documents.syntax;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.comp_util.PES_Repository;
import com.qualara.java_client.core.comp_util.PassEncrypt;
import com.qualara.java_client.core.comp_util.PesFile;
import com.qualara.java_client.core.comp_util.SyntaxCrypt;
import com.qualara.java_client.core.documents.CoreDocument;
import com.qualara.java_client.core.documents.MRUMgr;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.shared.syntaxeditor.SyntaxHighlightDocument;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.uitools.util.PASWFileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.BitSet;

import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;

/**
 * This class implements the interface ISyntaxDocument for a syntax document which 
 * is backed by a SyntaxHighlightDocument. The syntax is retrieved from or sent 
 * to the document by means of getSyntax or setSyntax respectively. 
 */
public class SyntaxDocument
    extends CoreDocument
    implements ISyntaxDocument
{
    // text component that handles syntax highlighting
    private SyntaxHighlightDocument mSyntaxDoc = new SyntaxHighlightDocument();
    private String mEncoding;

    private ISyntaxDocListener mListener;
    
    private static int OK    =  0;
    private static int ERROR = -1;

    public static int RETRY_AFTER_ERROR_ENCODING_CONTENTS = -2;

    public SyntaxHighlightDocument getCoreSyntaxDocument()
    {
        return this.mSyntaxDoc;
    }
 
    /*
     * initializes fields associated with a single document
     */
    protected void initialize()
    {
        super.initialize();
        this.mListener = null;
    }
   
    /**
     * Loads syntax document from a file.
     * 
     * @param fileSpec  File
     *          file specification
     * @return boolean
     *          indicates whether open succeeded
     */
    public boolean openDocument(File fileSpec)
    {
        return openDocument(fileSpec, fileSpec, ComponentState.getCurrentCharset());
    }

    /**
     * Loads syntax document from a secure resource in the repository (PES)
     * 
     * @param pesCacheFileSpec  File
     *          file specification to the PES cache instance of the file
     * @param pesUriFileSpec    File
     *          file specification to use to acquire a secret key (PW encryption)
     * @return boolean
     *          indicates whether open succeeded
     */
    public boolean openDocument(File pesUriFileSpec, File pesCacheFileSpec)
    {
        return openDocument(pesUriFileSpec, pesCacheFileSpec, ComponentState.getCurrentCharset());
    }
    
    /**
     * Loads syntax document from a secure resource in the repository (PES)
     * 
     * @param pesUriFileSpec    File
     *          file specification to use to acquire a secret key (PW encryption)
     * @param pesCacheFileSpec  File
     *          file specification to the PES cache instance of the file
     * @param encoding          Charset
     *          File encoding
     * @return boolean
     *          indicates whether open succeeded
     */
    public boolean openDocument(File pesUriFileSpec, File pesCacheFileSpec, Charset encoding)
    {
        // A null or unreadable key path fails at once; the cache path itself is never checked here
        // and only fails later when the stream is opened.
        if ((pesUriFileSpec == null) || !pesUriFileSpec.canRead())
        {
            return false;
        }

        try
        {
            ByteArrayOutputStream contentBuffer = new ByteArrayOutputStream();
            
            FileInputStream fis = new FileInputStream(pesCacheFileSpec);
            
            // for unicode, verify that encoding was indeed unicode
            // if not, read from the original file specification instead
            String srcEnc = encoding.name(); 
            // Covers every UTF charset name, such as UTF-8 and UTF-16LE; for non-UTF charsets the
            // cache file is read as is.
            if (srcEnc.startsWith("UTF"))
            {
                // Reads from the cache stream to look for an encoding marker, so it consumes bytes
                // from that stream; if no marker is found the reader switches to the original
                // file, and the first stream is not closed.
                if (CharacterUtil.getEncoding(fis) == null)
                    fis = new FileInputStream(pesUriFileSpec);
            }
            
            // store entire contents of stream            
            int size = 1024;
            byte[] data = new byte[size];
            int nRead;
            // Reads in 1024-byte chunks until end of stream, so an empty file gives an empty
            // buffer and an empty document.
            while ((nRead = fis.read(data)) != -1) 
            {
                contentBuffer.write(data, 0, nRead);
            }
            fis.close();
            
            // store the file specification
            this.mFileSpec = pesUriFileSpec;
            setDocName(this.mFileSpec.getName());
            setModifiedFlag(false);
            // store contents
            if (this.mListener != null)
            {
                // Bytes are decoded with the requested charset name and converted to in-memory
                // newlines before the listener sees them; without a listener the content is read
                // and then dropped.
                this.mListener.notifyOpenDocument(SyntaxMgr.doOpenNewLineConversion(contentBuffer.toString(srcEnc)));
            }
            
            // store the syntax encoding as UTF-8 if UTF-16 was used
            if (srcEnc.startsWith("UTF-16"))
            {
                // Any UTF-16 variant is recorded as UTF-8, so the document encoding reported
                // afterwards differs from the charset actually used to read the file.
                srcEnc = "UTF-8";
            }
            setDocumentEncoding(srcEnc);
            
            return true;
        }
        catch (Exception ex)
        {
            // Any failure, including a missing cache file or an unsupported charset, is printed
            // and reported only as false.
            ex.printStackTrace();
        }        
        
        return false;
    }
    
    /**
     * Saves syntax to a file
     * 
     * @param fileSpec
     *            Absolute path and filename of file
     * @param append
     *            ignored
     * @return boolean File creation success
     */
    public boolean saveDocument(File fileSpec, boolean append)
    {
        // The append flag is ignored and the save is never treated as Save As; only a result of OK
        // (0) counts as success.
        return (saveDocument(fileSpec, ComponentState.getCurrentCharset(), false) == 0);
    }
    
    /**
     * This flag is set by the three-argument overload and persists until the next call to that
     * overload; the two-argument overload reads whatever value was left here.
     */
    private boolean mInvokedBySaveAs = false;
    /**
     * Saves syntax to a file with the given charset encoding.
     * 
     * @param fileSpec  File  
     *          file specification
     * @param encoding  Charset  
     *          File encoding
     * @param isFromSaveAs  boolean
     *          whether the operation is invoked by Save As operation
     * @return int
     *          OK on success, ERROR or RETRY_AFTER_ERROR_ENCODING_CONTENTS otherwise
     */
    public int saveDocument(File fileSpec, Charset encoding, boolean isFromSaveAs)
    {
        mInvokedBySaveAs = isFromSaveAs;
        return saveDocument(fileSpec, encoding);
    }

    /**
     * Saves syntax to a file
     * 
     * @param fileSpec
     *            File to save to
     * @param encoding
     *            File encoding
     * @return int OK on success, ERROR or RETRY_AFTER_ERROR_ENCODING_CONTENTS otherwise
     */
    public int saveDocument(File fileSpec, Charset encoding)
    {
        /*
         * Fail if the filespec is null.
         */
        if (fileSpec == null)
        {
            return ERROR;
        }
        
        // if this is a path is a PES path, save it to a temp file in the temp folder and note in instance
        PesFile pesSourceStats = PES_Repository.getPesFile(fileSpec.getAbsolutePath());
        File saveFileSpec = fileSpec;
        boolean copyFromTempToPes = false;
        if (pesSourceStats == null) 
        {
            // not a PES path, so test if file can be saved into
            if (fileSpec.exists() && !fileSpec.canWrite()) 
            {
               return ERROR;
            }
        } 
        else 
        {
            // if "save as" or first time save, take name from file spec
            // otherwise save to a unique temp file in the temp directory
            if (this.mFileSpec == null || fileSpec.compareTo(this.mFileSpec) != 0) 
            {
                File tempPath = new File(PrefsMgr.getPrefsMgr().getTempPath());
                try 
                {
                    // preserve name on "save as" from PES
                    if (this.mFileSpec == null) 
                    {
                        File possibleTempFile = new File(tempPath, fileSpec.getName());
                        if (possibleTempFile.createNewFile()) 
                        {
                            saveFileSpec = possibleTempFile;
                        } 
                        else 
                        {
                            saveFileSpec = PASWFileUtil.createTempFile("pes", "", tempPath);
                        }
                    } 
                    else 
                    {
                        // PES "save" creates a unique temp copy to direct incoming text
                        saveFileSpec = PASWFileUtil.createTempFile("pes", "", tempPath);
                        // A temp file created for a repeated repository save is removed after it
                        // is stored, so the document keeps its existing file spec.
                        copyFromTempToPes = true;
                    }
                } 
                catch (IOException e) 
                {
                    // default to fileSpec if failure to create unique name
                    saveFileSpec = fileSpec;
                    pesSourceStats = null;   // assume not a PES file
                }
            }
        }
        
        // save to a file
        try
        {
            // this will initialize the document string
            if (this.mListener != null)
            {
                // The listener has to push editor text into mSyntaxDoc first; otherwise the marker
                // check and the write below would see stale content.
                this.mListener.syncContent();
            }
            
            SyntaxEncodingMarkerUtils syntaxMarker = new SyntaxEncodingMarkerUtils();
            
            // capture info on document string status to determine whether a possible syntax/encoding mismatch exists
            BitSet markerStatusBits = syntaxMarker.getDocumentEncodingMarkerValidation(this.mSyntaxDoc, encoding.name(), true);
            // if there is an encoding marker (bit 0) and bit 4 is not set, the syntax contents may not match
            // the specified encoding for saving.  Advise the user that an issue exists.  
            if (markerStatusBits.get(0)) 
            {
                if (!markerStatusBits.get(4))
                {
                    String msg = CoreResUtil.getString("IDS_SYNTAX_ENCODING_ERROR");                    
                    if (!SyntaxMgr.getSyntaxMgr().processUserAlert(msg, false)) 
                    {
                        // return if user wanted to cancel
                        return RETRY_AFTER_ERROR_ENCODING_CONTENTS;
                    }
                }
            }
            
            // Updates the marker inside the document itself, so the saved text names the encoding
            // actually used for writing.
            syntaxMarker.updateOrInsertEncodingMarker(this.mSyntaxDoc, encoding, mInvokedBySaveAs);
            
            FileOutputStream fos = new FileOutputStream(saveFileSpec);
            // if encoding is UTF-8, write UTF-8 Prolog
            if(encoding.name().equals("UTF-8")){
                byte[] utf8Prolog = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
                fos.write(utf8Prolog);
            }
            String fileString = new StringBuffer(getSaveSyntax()).toString();
            fos.write(fileString.getBytes(encoding.name()));
            fos.close();
            
            // if this is going to the PES, then store the saved file to the repository
            if (pesSourceStats != null) 
            {
                String pesErrorMsg = null;
                // Without stored resource attributes, the syntax MIME type and the encoding are
                // passed to the store call explicitly.
                if (pesSourceStats.getResourceAtrributes() == null) 
                {
                    // no stored attributes: pass the syntax MIME type and encoding explicitly
                    pesErrorMsg = PES_Repository.StoreToPES(saveFileSpec, pesSourceStats, PES_Repository.MapFilterToMimeType("(*.sps)"), encoding.name());
                }
                else 
                {
                    pesErrorMsg = PES_Repository.StoreToPES(saveFileSpec, pesSourceStats);
                }
                
                if (copyFromTempToPes)
                {
                    // delete the temp file if this is a temporary save
                    saveFileSpec.delete();
                    // remove from PES cache as well
                    PES_Repository.removeFromPesCache(saveFileSpec);                
                }
                else 
                {
                    // filename is the newly saved file name
                    this.mFileSpec = saveFileSpec;
                    setDocName(this.mFileSpec.getName());                    
                }
                // alert user and return error on failure to store to PES
                if (pesErrorMsg != null) 
                {
                    SyntaxMgr.getSyntaxMgr().processUserAlert(pesErrorMsg, false);
                    // Returns before the modified flag is cleared, so a failed store leaves the
                    // document marked as modified.
                    return ERROR;
                }
            }
            else
            {
                // not from PES, again filename is the newly saved file name
                this.mFileSpec = saveFileSpec;
                setDocName(this.mFileSpec.getName());
            }
            
            setModifiedFlag(false);
            
            if (this.mListener != null)
            {
                this.mListener.notifySaveDocument();
            }
            
            // add to MRU list, using "uri" if available from PESfile otherwise the canonical fileSpec
            String documentPath;
            if (pesSourceStats != null) 
            {
                documentPath = pesSourceStats.getUri();
            } 
            else 
            {
                documentPath = saveFileSpec.getCanonicalPath();
            }
            // Production runs and password-protected documents are never added to the most
            // recently used list.
            if (!CommandLine.isProduction() && !isPasswordProtected())
            {
                MRUMgr.getMRUMgr().addOtherDocumentPath(documentPath);
            }
            return OK;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Reached only after an exception; the listener was never notified of the save and the
        // modified flag stays set.
        return ERROR;
    }

    /**
     * Saves the password encrypted syntax content to the file
     * 
     * @param pesSourceFileSpec  File
     *          file specification of the document
     * @param destinationFileSpec  File
     *          file specification to deliver the content
     * @return boolean
     *          indicates if the operation succeeds
     */
    public boolean encryptDocument(File pesSourceFileSpec, File destinationFileSpec)
    {
        boolean encryptionSuccess = false;

        String password = this.getPassword();
        
        // Succeeds only for a password-protected document with both paths given; otherwise it
        // returns false and changes nothing.
        if ((!isPasswordProtected()) || (pesSourceFileSpec == null) || (destinationFileSpec == null))
        {
            return encryptionSuccess;
        }

        this.mFileSpec = pesSourceFileSpec;
        setDocName(this.mFileSpec.getName());

        // initialize the document string
        if (this.mListener != null)
        {
            this.mListener.syncContent();
        }
        
        try
        {
            // A mangled password is stored in printable encrypted form and must be decoded to
            // plain UTF-8 text before SyntaxCrypt can use it.
            if (this.getPasswordMangled())
            {
                PassEncrypt passwordEncrypt = new PassEncrypt();
                byte[] decryptedPwBytes = passwordEncrypt.decryptPrintableString(password.getBytes());
                password = new String(decryptedPwBytes, "UTF-8");
            }
            
            encryptionSuccess = SyntaxCrypt.encrypt(password, destinationFileSpec.getCanonicalPath(), pesSourceFileSpec.getCanonicalPath());
            
            // Unlike a plain save, this adds the path to the most recently used list for a
            // protected document and ignores the production flag.
            MRUMgr.getMRUMgr().addOtherDocumentPath(pesSourceFileSpec.getCanonicalPath());
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return encryptionSuccess;
    }

    /**
     * Closes document: notifies and drops the listener, removes the file 
     * from the PES cache and resets the document fields.
     */
    public void closeDocument()
    {
        if (this.mListener != null)
        {
            // The listener is notified before it is dropped, and initialize() resets it again
            // afterwards.
            this.mListener.notifyCloseDocument();
            this.mListener = null;
        }

        // remove file from PES cache (if necessary)
        PES_Repository.removeFromPesCache(this.mFileSpec);

        initialize();
    }

    /**
     * Returns whether the document is empty
     * 
     * @return boolean
     *          document emptiness status
     */
    public boolean isDocumentEmpty()
    {
        int length = 0;

        this.mSyntaxDoc.readLock();
        try
        {            
            length = this.mSyntaxDoc.getLength();
        }
        finally
        {
            this.mSyntaxDoc.readUnlock();
        }
        
        boolean isEmpty = (length == 0);
        return isEmpty;
    }

    /**
     * Returns the syntax in document converted for platform
     *
     * @return String containing the syntax
     */
    public String getSaveSyntax()
    {
        // Newlines are converted for the platform first; the postfix text is then appended
        // unconverted.
        StringBuffer convertedSyntax = new StringBuffer(SyntaxMgr.doSaveNewLineConversion(getSyntax()));
        convertedSyntax.append(this.mSyntaxDoc.getPostfixSaveText());
        return convertedSyntax.toString();
    }

    /**
     * Returns the syntax text of the document
     * 
     * @return String containing the syntax
     */
    public String getSyntax()
    {
        String syntax = "";

        this.mSyntaxDoc.readLock();
        // When right-to-left display optimisation is on, bidi display formatting is stripped so
        // that only the real syntax is saved.
        boolean isBidiDisplayOptionEnabled = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("syntax_editor").getBoolean("syntax_optimize_r_to_l", false);
        if (isBidiDisplayOptionEnabled || ComponentState.isBtdRtlOrLtr())
        {
            syntax = this.mSyntaxDoc.getTextWoBidiDisplayFormatting(0, this.mSyntaxDoc.getLength());
        }
        else
        {
            // The read lock is not released inside a finally block, so an exception from getText
            // would leave the lock held.
            syntax = this.mSyntaxDoc.getText(0, this.mSyntaxDoc.getLength());
        }
        this.mSyntaxDoc.readUnlock();
        
        return syntax;
    }

    /**
     * Appends syntax to the end of the document
     * 
     * @param syntax
     *            String containing the syntax
     */
    public void appendSyntax(String syntax)
    {
        try
        {
            this.mSyntaxDoc.insertString(this.mSyntaxDoc.getLength(), syntax, SimpleAttributeSet.EMPTY);
        }
        catch (BadLocationException ble)
        {
            ble.printStackTrace();
        }
    }

    /**
     * Replaces the syntax in the document with syntax
     * 
     * @param syntax
     *            String containing the syntax
     */
    public void setSyntax(String syntax)
    {        
        try
        {
            // A null attribute set is passed, whereas appendSyntax passes an empty set.
            this.mSyntaxDoc.replace( 0, this.mSyntaxDoc.getLength(), syntax, null );
        }
        catch (BadLocationException ble)
        {
            ble.printStackTrace();
        }

    }
    
    /**
     * Appends the syntax wrapped for pasting.
     * 
     * @param syntax syntax to paste
     */
    public void pasteSyntax(String syntax)
    {
        appendSyntax(SyntaxMgr.getSyntaxMgr().wrapSyntaxForPaste(syntax));
    }
    
    /**
    * Adds an ISyntaxDocListener to the document
    * 
    * @param sdl
    *            ISyntaxDocListener to add to the document
    */
    public void setDocumentListener(ISyntaxDocListener sdl)
    {
        this.mListener = sdl;
    }

    /**
     * Removes the specified ISyntaxDocListener from document
     * 
     * @param sdl
     *            ISyntaxDocListener to remove from the document
     */
    public void removeDocumentListener(ISyntaxDocListener sdl)
    {
        // Compared by identity, so a different listener leaves the current one in place.
        if(mListener == sdl)
        {
            mListener = null;
        }
    }
    
    /**
     * returns the encoding of the Syntax saved in the Syntax document instance.
     * @return  String
     *          syntax encoding in the document  
     */
    public String getDocumentEncoding()
    {
        // Falls back lazily to the current component charset name, and then caches that value.
        if (this.mEncoding == null)
        {
            this.mEncoding = ComponentState.getCurrentCharsetName();
        }
        
        return this.mEncoding;
    }   
    
    /**
     * sets the encoding saved in the Syntax document instance.
     * @param encoding  String
     *          the encoding to set
     */
    public void setDocumentEncoding(String encoding)
    {
        this.mEncoding = encoding;
    }

    /**
     * sets the last remembered encoding on the underlying syntax document.
     * @param encoding  String
     *          the encoding to set
     */
    public void setLastEncodingSetting(String encoding)
    {
        this.mSyntaxDoc.setlastEncodingSetting(encoding);
    }

    /**
    * 
     * @return gets the last remembered encoding sync'd with the document
     */
    public String getlastEncodingSetting()
    {
        return this.mSyntaxDoc.getLastEncodingSetting();
    }
}
