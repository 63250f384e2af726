/*
 * Wraps a ProductionJob as a CoreDocument, loading it from and saving it to XML files built with
 * the version 5 production job schema type. Opening parses the file into the job before the
 * document's file and name are updated. Saving builds a fresh DOM from the job and writes it
 * either directly or, for paths known to the PES repository, through a temporary file that is then
 * stored to the repository.
 */
package com.qualara.java_client.core.documents.production;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.comp_util.PES_Repository;
import com.qualara.java_client.core.comp_util.PesFile;
import com.qualara.java_client.core.documents.CoreDocument;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.xml.DOMFactory;
import com.qualara.java_client.core.xml.DOMWriter;
import com.qualara.java_client.core.xml.SchemaType;
import com.qualara.uitools.util.PASWFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class ProductionDocument extends CoreDocument
{
   /**
    * openDocument parses into this same instance rather than replacing it, so getJob returns one
    * object for the document's lifetime.
    */
   private ProductionJob mJob = new ProductionJob();

   public ProductionDocument()
   {
   }

   public ProductionJob getJob()
   {
      return mJob;
   }

   /*
    * CoreDocument's methods
    */

   public boolean openDocument(File file)
   {
      String fileStr = file.getPath();
      // An unreadable file is reported through the error dispatcher and the trace before any
      // parsing is attempted.
      if (!file.canRead())
      {
         String err = String.format(CoreResUtil.getString("ERR_PRODUCTION_JOB_FILE_UNREADABLE"), fileStr);
         ErrorDispatcher.getErrorDispatcher().dispatchError(err, null);
         ComponentState.trace1(err, 3840);
         return false;
      }

      DOMFactory factory = new DOMFactory();
      Document document;
      try
      {
         FileInputStream stream = new FileInputStream(file);
         document = factory.createDOM(new InputSource(stream), SchemaType.SCHEMA_PRODUCTION_JOB_V5);
         stream.close();

         // A null DOM means the file could not be parsed, and it is reported the same way as an
         // unreadable file.
         if (document == null)
         {
            String err = String.format(CoreResUtil.getString("ERR_PRODUCTION_JOB_FILE_NOT_PARSED"), fileStr);
            ErrorDispatcher.getErrorDispatcher().dispatchError(err, null);
            ComponentState.trace1(err, 3840);
            return false;
         }
      }
      catch (IOException e)
      {
         // I/O failures are only printed, not dispatched, and the job and file settings stay
         // untouched.
         e.printStackTrace();
         return false;
      }

      // Read the XML and populate the production job.
      mJob.parseJob(document.getDocumentElement());

      // Update the CoreDocument properties.
      mFileSpec = file;
      // File and name are set only after a successful parse, so a failed open keeps the earlier
      // ones.
      setDocName(file.getName());

      return true;
   }

   public boolean openDocument(File path1, File path2)
   {
      // The second path is ignored.
      return openDocument(path1);
   }

   public boolean saveDocument(File file, boolean saveAs)
   {
      boolean isSaved = false;
      // Keeps the requested path because file may be swapped for a temporary file below.
      File docFile = file;

      // A null path, or an existing file that is not writable, skips the save and returns false.
      if (file != null && (!file.exists() || file.canWrite()))
      {
         try
         {
            // Create a new DOM
            DOMFactory factory = new DOMFactory();
            Document document = factory.createDOM(SchemaType.SCHEMA_PRODUCTION_JOB_V5);

            // Write the job to the DOM
            mJob.writeDOM(document);

            // See if the document should be saved to a PES internal repository.
            PesFile pesFile = PES_Repository.getPesFile(file.getAbsolutePath());
            if (pesFile != null)
            {
               File tempDir = new File(PrefsMgr.getPrefsMgr().getTempPath());
               try
               {
                  // For a repository path the DOM goes to a temp file in the preferences temp
                  // directory; if that file cannot be created, pesFile becomes null and the
                  // requested path is written directly.
                  file = PASWFileUtil.createTempFile("pes", "", tempDir);
               }
               catch (IOException e)
               {
                  pesFile = null;
               }
            }
            else if (file.exists() && !file.canWrite()) return false;

            // Stream the DOM to the file.
            FileOutputStream oStream = new FileOutputStream(file);
            DOMWriter.writeDOM(document, oStream);
            oStream.close();

            // Store to the PES file if appropriate.
            if (pesFile != null)
            {
               // The temporary file is deleted and dropped from the PES cache whether or not
               // storing succeeded; a non-null message means failure, so the method returns false
               // with the modified flag unchanged.
               String errMsg = PES_Repository.StoreToPES(file, pesFile);
               file.delete();
               PES_Repository.removeFromPesCache(file);
               if (errMsg != null) return false;
            }

            // Record the requested path as the document file.
            mFileSpec = docFile;
            setDocName(mFileSpec.getName());

            // Reached only after a completed write, so a failed save leaves the modified flag as
            // it was.
            setModifiedFlag(false);
            isSaved = true;
         }
         catch (Exception e)
         {
            // Any exception while building or writing the DOM is printed and the save reports
            // false.
            e.printStackTrace();
         }
      }

      return isSaved;
   }

   public void closeDocument()
   {
      // Must run before mFileSpec is nulled, since it uses that path.
      PES_Repository.removeFromPesCache(mFileSpec); // clear this known mapping
      mFileSpec = null;
   }

   public boolean isDocumentEmpty()
   {
      // Reports non-empty whatever the job contains.
      return false;
   }
}
