package com.qualara.officeopenxml.package_2006;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXStyleSheet;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheet;
import com.qualara.util.TemporaryObjects;
import com.qualara.util.UUID;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Namespaces;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem;
import org.openxmlformats.schemas._package._2006.content_types.Types;

/**
 * <p>Abstract bootstrap to write data into an XML Word, Excel, PowerPoint
 * Office Open XML document.
 * </p>
 * 
 *
 */
public abstract class AbstractOOXMLPackageWriter {

  /**
   * Same entry name that OOXMLPackageFile looks for; it is matched exactly against zip entry names
   * when loading, so its contents are kept as the Types object rather than copied raw.
   */
  public static final String PACKAGE_CONTENT_TYPES = "[Content_Types].xml";

  protected AbstractOOXMLPackageReader fOOXMLInputPackageFile = null;
  

  protected Types fOOXMLPackageContentTypes = null;
  /**
   * Keyed by zip entry name, so each entry name appears once and the last one loaded wins; holds
   * every entry that close() writes out.
   */
  protected Hashtable<String, OOXMLPackageFileElement> fOOXMLPackageItems = null;
  protected OOXMLPackageOutputStream fOOXMLPackageOutputStream = null;

  private boolean fInUpdateMode = false;
  
  private String fOOXMLPackageOutputStreamFileName;

  private String fOOXMLPackageFileFromResourceName = null;

  /**
   * Shared 4 MB copy buffer for copyStream; close() sets it to null, so no copy may run on this
   * writer after close().
   */
  private byte BUFFER[];

  private File fTemporaryPackageFile = null;
  /**
   * Retry count and wait in seconds for the renames in close(); both can be overridden by
   * environment variables and are only used when retry-on-close is enabled.
   */
  private int ECM00195417_NUM_OF_RETRIES = 10;
  private int ECM00195417_RETRY_WAIT_TIME = 10;
  private boolean ECM00195417_DEBUG_DATA = false;
  private boolean ECM00195417_RETRY_CLOSE = false;
  private final String DEBUG_PREFIX = "ExportStatisticsOutputToXLSX : ";
  
  
  /**
   * Constructor for derived classes.
   */
  protected AbstractOOXMLPackageWriter() {

  }
  
  /**
   * <p>Create a {@code AbstractOOXMLPackageWriter} object.
   * </p>
   *
   * @param file the file to create or open
   * @throws TemplateEntryException error reading in the template file
   * @throws IOException error on reading or writing the package file 
   */
  public AbstractOOXMLPackageWriter(File file) throws TemplateEntryException, IOException {
    this(file, false, false);
  }
  
  /**
   * <p>Create a {@code AbstractOOXMLPackageWriter} object.
   * </p>
   *
   * @param file the file to create or open
   * @param allowCreate whether an existing file should be updated instead of recreated from the template
   * @throws TemplateEntryException error reading in the template file
   * @throws IOException error on reading or writing the package file 
   */
  public AbstractOOXMLPackageWriter(File file, boolean allowCreate) throws TemplateEntryException, IOException {  
    this(file, allowCreate, false);
  }
  
  /**
   * <p>Create a {@code AbstractOOXMLPackageWriter} object.
   * </p>
   *
   * @param file the file to create or open
   * @param allowCreate whether an existing file should be updated instead of recreated from the template
   * @param macroEnabled is the file macro enabled or not
   * @throws TemplateEntryException error reading in the template file
   * @throws IOException error on reading or writing the package file 
   */
  public AbstractOOXMLPackageWriter(File file, boolean allowCreate, boolean macroEnabled) throws TemplateEntryException, IOException {

    // The hook is registered before any file exists; it checks fTemporaryPackageFile on its own
    // before touching it.
    initShutDownHandler();
    checkForEnvironmentVariables();
    
    if( BUFFER != null ) {
      BUFFER = null;
    }
    BUFFER = new byte[4 * 1024 * 1024];
    
    if( fOOXMLPackageItems != null ) {
      fOOXMLPackageItems.clear();
      fOOXMLPackageItems = null;
    }
    fOOXMLPackageItems = new Hashtable<String, OOXMLPackageFileElement>();
    
    // The output name is also the input name: in create mode the template is copied here first,
    // then this same path is read as the input package.
    fOOXMLPackageOutputStreamFileName = file.getPath();
    // Update mode needs both an existing file and allowCreate; otherwise any existing file is
    // overwritten from the template.
    if (file.exists() && allowCreate)
    {
      fInUpdateMode = true;
    }
    else {
      fInUpdateMode = false;
    }
    
    if (macroEnabled) {
      fOOXMLPackageFileFromResourceName = getInitialOOXMLMacroEnabledPackageFileResourceName();
    }
    else {
      fOOXMLPackageFileFromResourceName = getInitialOOXMLPackageFileResourceName();
    }
    
    // Must run after the resource name is chosen, since in create mode it copies that template
    // resource to the target path.
    loadInputPackageFile(file);
    
    setCastorClassesForPackageEntries();

    // Output goes to a sibling temp file so the input zip stays readable until close() swaps the
    // two; the UUID keeps repeated writers on one path apart.
    fTemporaryPackageFile = new File( file.getPath()+UUID.createUUID()+".xlsx" );
    fTemporaryPackageFile.deleteOnExit();
    fOOXMLPackageOutputStream = new OOXMLPackageOutputStream(  new BufferedOutputStream( new FileOutputStream( fTemporaryPackageFile ) ) );
  }
  
  /**
   * Only "yes", "on" or "console" (any case) turn the flags on; a number that fails to parse
   * leaves the default of 10.
   */
  private void checkForEnvironmentVariables() {
    String ecm00195417Property = null;
    ecm00195417Property = System.getenv("com.qualara.officeopenxml.exportspssoutput.excelxlsx.close-file-retry");
    if ( ecm00195417Property != null ) {
      if ( ecm00195417Property.equalsIgnoreCase("yes") || ecm00195417Property.equalsIgnoreCase("on") || ecm00195417Property.equalsIgnoreCase("console")) {
        this.ECM00195417_RETRY_CLOSE = true;
      }
    }
    ecm00195417Property = System.getenv("com.qualara.officeopenxml.exportspssoutput.excelxlsx.close-file-number-of-retries");
    if ( ecm00195417Property != null ) {
      try {
        this.ECM00195417_NUM_OF_RETRIES = Integer.parseInt(ecm00195417Property);
      } catch (NumberFormatException e) {
        //do nothing, keep the default
      }
    }
    ecm00195417Property = System.getenv("com.qualara.officeopenxml.exportspssoutput.excelxlsx.close-file-retry-wait-time");
    if ( ecm00195417Property != null ) {
      try {
        this.ECM00195417_RETRY_WAIT_TIME = Integer.parseInt(ecm00195417Property);
      } catch (NumberFormatException e) {
        //do nothing, keep the default
      }
    }
    ecm00195417Property = System.getenv("com.qualara.officeopenxml.exportspssoutput.excelxlsx.close-file-debug-output");
    if ( ecm00195417Property != null ) {
      if ( ecm00195417Property.equalsIgnoreCase("yes") || ecm00195417Property.equalsIgnoreCase("on") || ecm00195417Property.equalsIgnoreCase("console")) {
        this.ECM00195417_DEBUG_DATA = true;
      }
    }
    // The debug lines still print only when the debug flag is also set, because debugMessage
    // checks it on its own.
    if (this.ECM00195417_RETRY_CLOSE) {
        debugMessage(DEBUG_PREFIX + "close-file-retry             = true");
        debugMessage(DEBUG_PREFIX + "close-file-debug-output      = true");
        debugMessage(DEBUG_PREFIX + "close-file-number-of-retries = "+ECM00195417_NUM_OF_RETRIES);
        debugMessage(DEBUG_PREFIX + "close-file-retry-wait-time   = "+ECM00195417_RETRY_WAIT_TIME+ " seconds");
    }
  }

  /**
   * Prints the message only if ECM00195417_DEBUG_DATA is true.
   */
  public void debugMessage(String message) {
      if ( ECM00195417_DEBUG_DATA ) {
          System.out.println(message);
      }
      return;
  }

  private void initShutDownHandler() {
    
    Runtime.getRuntime().addShutdownHook( new ShutDownHandlerThread() );
  }

  /**
   * <p>Gets if the output package file is being updated
   * </p>
   * @return {@code true} if this file is being updated
   */
  public boolean isInUpdateMode() {
    return fInUpdateMode;
  }

  /**
   * <p>Close this {@code  AbstractOOXMLPackageWriter} object
   * and write the output file.
   * </p>
   *
   * @throws IOException on reading or writing the package file 
   */
  public void close() throws IOException {

    // A null stream means nothing is written or renamed, but the item table and buffer are still
    // released below.
    if( fOOXMLPackageOutputStream != null ) {

      // Read the name before the reader is closed in step 3.
      String fOOXMLInputPackageFileName = fOOXMLInputPackageFile.getPackageFile().getName();

      debugMessage(DEBUG_PREFIX + "Step #1 : write package files");
      // Must come before the streams are closed: unmodified entries are copied from the still-open
      // input zip.
      writePackageFileEntries();

      debugMessage(DEBUG_PREFIX + "Step #2 : close temp package file");
      fOOXMLPackageOutputStream.close();

      debugMessage(DEBUG_PREFIX + "Step #3 : close original package file");
      fOOXMLInputPackageFile.close();

      // The swap runs as a three-step rename: original to .tmp, temp to original, then delete the
      // .tmp, so the original survives until the new file is in place.
      debugMessage(DEBUG_PREFIX + "Step #4 : rename original package file");
      File originalFile = new File( fOOXMLInputPackageFileName );
      File newOriginalFile = new File( fOOXMLInputPackageFileName+UUID.createUUID()+".tmp" );
      if ( this.ECM00195417_RETRY_CLOSE ) {
          debugMessage(DEBUG_PREFIX + "Step #4 : ...rename of "+fOOXMLInputPackageFileName+" to "+newOriginalFile.getName());
          // With retries on, a rename that never succeeds is not reported; the loop ends quietly
          // and step 5 still runs. Example: 10 tries with a 10 s wait can block close() for about
          // 100 s.
          for (int i = 0; i < this.ECM00195417_NUM_OF_RETRIES; i++) {
              debugMessage(DEBUG_PREFIX + "Step #4 : rename try # "+(i+1));
              if (originalFile.renameTo(newOriginalFile) ) {
                  break;
              } else {
                  debugMessage(DEBUG_PREFIX + "Step #4 : * * * * rename # "+(i+1)+" failed * * * *");
                  // A GC and a fresh close give any unreferenced handles on the file a chance to
                  // be released before the next try.
                  System.gc();
                  Thread.yield();
                  fOOXMLInputPackageFile.close();
                  try
                  {
                      debugMessage(DEBUG_PREFIX + "Step #4 : wait for "+this.ECM00195417_RETRY_WAIT_TIME+" seconds");
                      // The wait is given in seconds; multiplying by 1000 converts it to the
                      // milliseconds that sleep expects.
                      Thread.sleep( this.ECM00195417_RETRY_WAIT_TIME*1000 );
                  } catch (InterruptedException ie)
                  {
                      // Restores the interrupt flag; the loop then goes on to its next try.
                      Thread.currentThread().interrupt();
                  }
              }
          }
      } else {
          // Without retries, a failed rename removes the new temp file and throws, so the original
          // stays as it was.
          if(!originalFile.renameTo(newOriginalFile)) {
            fTemporaryPackageFile.delete();
            throw new IOException("Could not rename original file; file is possibly open in another application");
          }
      }
      debugMessage(DEBUG_PREFIX + "Step #5 : rename temp XLSX file to original");
      boolean tempRenamed = false;
      if ( this.ECM00195417_RETRY_CLOSE ) {
          for (int i = 0; i < this.ECM00195417_NUM_OF_RETRIES; i++) {
              debugMessage(DEBUG_PREFIX + "Step #5 : rename try # "+(i+1));
              if (fTemporaryPackageFile.renameTo( new File( fOOXMLPackageOutputStreamFileName ) )) {
                  tempRenamed = true;
                  break;
              } else {
                  debugMessage(DEBUG_PREFIX + "Step #5 : * * * * rename # "+(i+1)+" failed * * * *");
                  System.gc();
                  Thread.yield();
                  fOOXMLPackageOutputStream.close();
                  try
                  {
                      debugMessage(DEBUG_PREFIX + "Step #5 : wait for "+this.ECM00195417_RETRY_WAIT_TIME+" seconds");
                      Thread.sleep( this.ECM00195417_RETRY_WAIT_TIME*1000 );
                  } catch (InterruptedException ie)
                  {
                      Thread.currentThread().interrupt();
                  }
              }
          }
      } else {
          // A single try is made; the result is checked below.
          tempRenamed = fTemporaryPackageFile.renameTo( new File( fOOXMLPackageOutputStreamFileName ) );
      }
      if (!tempRenamed) {
          newOriginalFile.renameTo(originalFile);
          throw new IOException("Could not rename temporary file to original file");
      }

      debugMessage(DEBUG_PREFIX + "Step #6 : delete copy of original XLSX file");
      File originalXlsxFile = new File( newOriginalFile.getPath() );
      originalXlsxFile.delete();
    }

    // Runs even when no output stream exists; a second close() would fail with a
    // NullPointerException here, because the table is already null.
    fOOXMLPackageItems.clear();
    fOOXMLPackageItems = null;
    BUFFER = null;
  }

  /**
   * <p>Remove the override PartName from the package file.
   * </p>
   *
   * @param partName the partName to remove
   */
  public void removeOverrideForPartName(String partName) {
    
    // Loop through each item in the Content
    CT_TypesItem[] item = fOOXMLPackageContentTypes.getCT_TypesItem();
    // Entries are removed from the same array-backed list while it is scanned by index over an
    // array fetched up front.
    for ( int i = 0; i < item.length; i++) {
      CT_TypesItem override = item[i];
      
      if ( override.getChoiceValue() instanceof org.openxmlformats.schemas._package._2006.content_types.Override) {
        if( override.getOverride().getPartName().equals(partName)) {
          fOOXMLPackageContentTypes.removeCT_TypesItem(override);
        }
      }
    }
  }
  
  /**
   * Write each of the entries in the input package file
   * that has been loaded to the output package file.
   * @throws IOException on reading or writing the package file
   */
  private void writePackageFileEntries() throws IOException
  {
    // Hashtable order is not insertion order, so entries reach the zip in no defined order.
    Enumeration<OOXMLPackageFileElement> fileElements = fOOXMLPackageItems.elements();
    while ( fileElements.hasMoreElements() )
    {
      
      OOXMLPackageFileElement pfe = (OOXMLPackageFileElement) fileElements.nextElement();
      
      // Hook runs before the new-image, unmodified and modified checks, so a subclass can change
      // which path an entry takes.
      modifyPackageFileEntryBeforeWrite(pfe);
      
      if ( pfe.isNewImageElement() )
      {
        // Get custom image data from this entry
        ImagePackageFileElementContentsData content = (ImagePackageFileElementContentsData) pfe.getElementContents();
        ZipEntry entry = new ZipEntry( pfe.getElementFilename() );
        // Setting -1 clears the compressed size, so the stream works it out again on
        // recompression; a stale value from the source zip would make the new entry fail.
        entry.setCompressedSize( -1 );
        fOOXMLPackageOutputStream.putNextEntry( entry );
        InputStream input = new FileInputStream( content.getImageSourceFilename() );
        copyStream( input, fOOXMLPackageOutputStream );
        input.close();
        fOOXMLPackageOutputStream.closeEntry();        
      }
      else
      {
        // Get normal entry from the input package
        if ( !pfe.isElementModified() )
        {
          ZipEntry entry = pfe.getElementZipEntry();
          entry.setCompressedSize( -1 );
          fOOXMLPackageOutputStream.putNextEntry( entry );
          if (!entry.isDirectory()) {
            // Copies the raw bytes of this entry from the input package into the output.
            copyStream( fOOXMLInputPackageFile.getPackageFile().getInputStream( entry ), fOOXMLPackageOutputStream );
          }
          fOOXMLPackageOutputStream.closeEntry();        
          entry = null;
        }
        else
        {
          // Modified entry: marshal its contents to XML in the output package
          Object data = null;
          // Wrapper classes are unwrapped to their Castor-bound object; anything else is
          // marshalled as it is.
          if (pfe.getElementContents() instanceof OOXMLRelationships) {
            data = ( (OOXMLRelationships) pfe.getElementContents() ).getRelationships();
          }
          else if (pfe.getElementContents() instanceof XLSXWorksheet) {
            data = ( ( XLSXWorksheet ) pfe.getElementContents() ).getWorksheet();
          }
          else if (pfe.getElementContents() instanceof XLSXStyleSheet) {
            data = ( ( XLSXStyleSheet ) pfe.getElementContents() ).getStyleSheet();
          }
          else
            data = pfe.getElementContents();
          
          // Entries that carry their own namespaces need the overload that sets those prefix
          // mappings.
          if (pfe.getElementNamespaces() == null)            
            marshalItem( pfe.getElementFilename(), data );
          else
            marshalItem( pfe.getElementFilename(), data, pfe.getElementNamespaces() );
          
          data = null;
        }
      }
    }
  }
  
  protected void modifyPackageFileEntryBeforeWrite( OOXMLPackageFileElement pfe)
  {
    // Over ride this function if you want to change a PackageFileEntry before
    // it is written to the output file.
  }
  
  /**
   * Load all of the package file entries from the specified 
   * input package file into the output package file.
   * @param inputPackageFile the specified input package file
   * @throws TemplateEntryException error reading the template resources
   * @throws IOException on reading or writing the package file
   */
  private void loadInputPackageFile( File inputPackageFile ) throws TemplateEntryException, IOException
  {
    // When not updating an existing file, create it from the template resource

    if (!isInUpdateMode() ) {
      createInitialOOXMLPackageFile();
    }
    
    // Only the XLSX writer subclass is supported; any other subclass gets an
    // UnsupportedOperationException.
    if (this instanceof XLSXOOXMLPackageWriter) {
      fOOXMLInputPackageFile = new XLSXOOXMLPackageReader( inputPackageFile );
    }
    else {
      throw new UnsupportedOperationException();
    }
    
    Enumeration<? extends ZipEntry> enumeration = fOOXMLInputPackageFile.getOOXMLPackageEntries();
            
    while ( enumeration.hasMoreElements() )
    {
      ZipEntry entry = (ZipEntry) enumeration.nextElement();
      Class<?> entryClass = null;
      OOXMLPackageFileElement pfe = null;
      if ( entry.getName().equals( PACKAGE_CONTENT_TYPES ) )
      {
        entryClass = Types.class;
        // Only the content types entry is parsed up front; every other entry keeps a null class
        // and is copied raw unless it is marked modified later.
        fOOXMLPackageContentTypes = fOOXMLInputPackageFile.getPackageTypes();
        pfe = new OOXMLPackageFileElement( entry.getName(), entry, entryClass );
        pfe.setElementContents( fOOXMLPackageContentTypes );
      }
      else
      {
        pfe = new OOXMLPackageFileElement( entry.getName(), entry, entryClass );
      }
      fOOXMLPackageItems.put( entry.getName(), pfe );
    }
  }
  
  
  /**
   * Create the initial XLSX file from the specified package file resource entry.
   * This resource entry is generic and is the base off class that each
   * specific type of office open XML document is derived from.
   * @throws TemplateEntryException error reading the template resources
   * @throws IOException on reading or writing the package file
   */
  private void createInitialOOXMLPackageFile() throws TemplateEntryException, IOException {
    
    // The template path is resolved by this class's loader, so the resource must be on that
    // loader's classpath.
    InputStream is = this.getClass().getClassLoader().getResourceAsStream( fOOXMLPackageFileFromResourceName );
    if ( is == null ) {
      throw new TemplateEntryException( "Missing template resource entry '" +fOOXMLPackageFileFromResourceName+"'." );
    }
    // Overwrites whatever is at the target path.
    OutputStream os = new FileOutputStream( fOOXMLPackageOutputStreamFileName );
    copyStream( is, os );
    os.close();
    is.close();
  }
  
  /**
   * Reads until end of stream and closes neither stream, so callers must close both.
   */
  protected void copyStream( InputStream is, OutputStream os ) throws IOException
  {    
    int bytesRead = -1;
    while ( ( bytesRead = is.read( BUFFER ) ) != -1 )
    {
      os.write( BUFFER, 0, bytesRead );
    }
  }
  
  /**
   * <p>Get an object of the specified name from the template input package.
   * </p>
   *
   * @param cls the type of object
   * @param name the package file entry name
   * @return an object of the specified type
   * @throws TemplateEntryException an error in accessing a template
   */
  public Object getTemplateItem(Class<?> cls, String name) throws TemplateEntryException {
    
    // Square brackets are removed to form the resource name; for example "[Content_Types].xml"
    // becomes "Content_Types].xml" minus the bracket, i.e. "Content_Types.xml".
    String objName = name.replace("[", "").replace("]", "");
    
    InputStream is = this.getClass().getClassLoader().getResourceAsStream( objName );
    Object obj = null;
    if ( is == null ) {
      throw new TemplateEntryException( "Missing template resource entry '" +objName+"'." );
    }
    InputStreamReader contentInput = new InputStreamReader( is );
    try {
      // Parse errors are printed and null is returned instead of throwing, so callers must check
      // for null.
      obj = (Object) Unmarshaller.unmarshal( cls, contentInput );
    } catch (MarshalException e) {
      e.printStackTrace();
    } catch (ValidationException e) {
      e.printStackTrace();
    }      
    return obj;
  }

  /** 
   * Marshals the specified objectEntry item to an XML string.
   * @param  itemName  the file name for the item
   * @param  data      the entry data to marshal
   * @throws IOException when an error on marshaling the object to XML
   */
  protected void marshalItem( String itemName, Object data ) throws IOException {      
    marshalItem( itemName, data, (Marshaller) null );
  }
  
  /** 
   * Marshals the specified objectEntry item to an XML string.
   * @param  itemName  the file name for the item
   * @param  data      the entry data to marshal
   * @param  namespaces the Namespaces mapping to use for marshaling
   * @throws IOException when an error on marshaling the object to XML
   */
  protected void marshalItem( String itemName, Object data, Namespaces namespaces) throws IOException {      
    marshalItem( itemName, data, null, namespaces );
  }
  
  /**
   * Marshals the specified objectEntry item to an XML string.
   * 
   * @param  itemName  the file name for the item
   * @param  data      the entry data to marshal
   * @param  marshaller the Marshaller to use when outputting XML
   * @throws IOException when an error on marshaling the object to XML
   */
  protected void marshalItem( String itemName, Object  data, Marshaller marshaller) throws IOException {      
    marshalItem( itemName, data, marshaller, null );
  }
  
  /**
   * Marshals the specified objectEntry item to an XML string.
   * 
   * @param  itemName  the file name for the item
   * @param  data      the entry data to marshal
   * @param  marshaller the Marshaller to use when outputting XML
   * @param  namespaces the Namespaces mapping to use for marshaling
   * @throws IOException when an error on marshaling the object to XML
   */
  private void marshalItem( String itemName, Object  data, Marshaller marshaller, Namespaces namespaces) throws IOException {      
    
    // XML is marshalled to a temp file first, then copied into the zip entry; this needs a writer
    // that can be closed on its own without closing the zip stream.
    String tempDir = TemporaryObjects.getInstance().getTemporaryDirectory();
    String tempFileName = tempDir+File.separator+UUID.createUUID()+".tmp";
    File tempDirectory = new File (tempDir);
    tempDirectory.mkdirs();
    File tempFile = new File( tempFileName );
    tempDirectory.deleteOnExit();
    tempFile.deleteOnExit();
    FileOutputStream fout = new FileOutputStream( tempFile );
    OutputStreamWriter writer = new OutputStreamWriter( fout, "UTF-8" );
    // The declaration is written by hand because marshal-as-document is turned off below.
    String header = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n";
    writer.write(header);
    
    if (marshaller == null)
      marshaller = new Marshaller(writer);
    else
      marshaller.setWriter(writer);
    
    marshaller.setMarshalAsDocument(false);
    if (namespaces != null) {
      Enumeration<String> e = namespaces.getLocalNamespaces();
      while (e.hasMoreElements()) {
        String uri = (String)e.nextElement();
        marshaller.setNamespaceMapping(namespaces.getNamespacePrefix(uri), uri);
      }
    }
    
    try
    {
      marshaller.marshal( data );
    }
    catch (MarshalException e)
    {
      // Castor errors are rethrown as IOException with the original stack trace kept.
      IOException ioe = new IOException(e.getLocalizedMessage());
      ioe.setStackTrace(e.getStackTrace());
      throw ioe;
    }
    catch (ValidationException e)
    {
      IOException ioe = new IOException(e.getLocalizedMessage());
      ioe.setStackTrace(e.getStackTrace());
      throw ioe;
    }
    
    writer.close();
    FileInputStream tmpInputFile = new FileInputStream( tempFile );
    
    ZipEntry entry = new ZipEntry( itemName );
    
    // A new ZipEntry with no sizes set, so the stream fills them in.
    fOOXMLPackageOutputStream.putNextEntry( entry );
    byte[] buffer = new byte[2048];
    int bytesRead = 0;
    while ( ( bytesRead = tmpInputFile.read( buffer ) ) != - 1 )
    {
      fOOXMLPackageOutputStream.write( buffer, 0, bytesRead );
    }
    tmpInputFile.close();
    tmpInputFile = null;
    fOOXMLPackageOutputStream.closeEntry();
        
    tempFile.delete();
    tempFile = null; 
    // Removes the directory only when it is empty.
    tempDirectory.delete();
    tempDirectory = null; 
  }
  
  protected abstract String getInitialOOXMLPackageFileResourceName();
  protected abstract String getInitialOOXMLMacroEnabledPackageFileResourceName();
  protected abstract void setCastorClassesForPackageEntries();
  
  class ShutDownHandlerThread extends Thread
  {
    @Override
    public void run()
    {
      // Handles shutdown without close(): the half-written temp file is closed and deleted.
      if ( fTemporaryPackageFile.exists() ) {
        
        try {
          fOOXMLPackageOutputStream.close();
        } 
        catch (ZipException e)
        {
          // Closing a zip with no entries throws a ZipException, so an empty entry is added first
          // to allow the close.
          ZipEntry zipEntry = new ZipEntry( "dummy" );
          try {
            fOOXMLPackageOutputStream.putNextEntry(zipEntry);
            fOOXMLPackageOutputStream.close();
          }
          catch (IOException e1)
          {
            e1.printStackTrace();
          }
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
  
        fTemporaryPackageFile.delete();
      }
    }
  }
  
}
