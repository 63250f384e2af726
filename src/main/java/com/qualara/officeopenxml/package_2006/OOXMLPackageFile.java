package com.qualara.officeopenxml.package_2006;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.openxmlformats.schemas._package._2006.content_types.CT_Override;
import org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem;
import org.openxmlformats.schemas._package._2006.content_types.Types;

/**
 * <p>This class is to read in the XML contents. It will look for a '[Content_Types].xml'
 * ZIP entry resource within the package. Then it will open
 * and unmarshal the contents inside of it into the Types class.
 * When the contents have been read in &amp; unmarshalled, the
 * PartNames within the '[Content_Types].xml' entry is compared
 * with the ZIP entries within the actual package file.
 * </p>
 *
 */
public class OOXMLPackageFile extends ZipFile
{
  
  /** Root Content Type entry for an Office 2007 OOXML document */
  protected static final String ROOT_CONTENT_FILE = "[Content_Types].xml";
  
  /**
   * Content type for the Office 2007 OOXML document 
   */
  private Types fContentType;
  
  /**
   * Creates a new OOXMLPackageFile object for the specified file
   *
   * @param file the document to open
   * @throws ZipException error on reading the package file 
   * @throws IOException error on reading the package file 
   */
  public OOXMLPackageFile( File file ) throws ZipException, IOException
  {
    super( file );
  }


  /* (non-Javadoc)
   * @see java.util.zip.ZipFile#getEntry(java.lang.String)
   */
  @Override
  public ZipEntry getEntry( String entry )
  {
    // Remove leading path separators
    if ( entry.charAt( 0 ) == '/' || entry.charAt( 0 ) == '\\' )
    {
      entry = entry.substring( 1 );
    }
    
    // Archives may store names with either separator, so a failed lookup is retried once with the
    // other separator.
    ZipEntry e = super.getEntry( entry );
    if ( e == null )
    {
      // Try another path separator value
      if ( entry.contains( "/" ) )//$NON-NLS-1$
      {
        entry = entry.replace( '/', '\\' );
      }
      else if ( entry.contains( "\\" ) )//$NON-NLS-1$
      {
        entry = entry.replace( '\\', '/' );
      }
      e = super.getEntry( entry );
    }
    
    return e;
  }

  /**
   * Check for a valid Package file.
   * A package file is valid if it contains a '[Content_Types].xml'
   * entry and every Override "PartName" listed in it
   * refers to an entry within the package.
   * 
   * @throws OOXMLPackageContentsException the exception thrown when an 
   * issue with the contents of the document are invalid
   * @throws ZipException error on reading or writing the package file 
   * @throws IOException error on reading or writing the package file 
   */
  @SuppressWarnings("unchecked")
  public void checkForValidPackageFile() throws OOXMLPackageContentsException, ZipException, IOException {
  
    //
    // Go through package file and try and find a '[Content_Types].xml' entry
    // so it can be checked the PartName values therein. If an entry
    // is not found throw an OOXMLPackageContentsException.
    //
    ArrayList<String> list = new ArrayList<String>();

    ZipEntry contentEntry = null;
    for( Enumeration<? extends ZipEntry> en = entries(); en.hasMoreElements(); ) {
      
      ZipEntry entry = en.nextElement();
      // The check uses endsWith, so a nested file with this name also matches, and the last match
      // wins.
      if ( entry.getName().endsWith( ROOT_CONTENT_FILE ) ) {
        contentEntry = entry;
      }
      String pathEntry = entry.getName().replace('\\', '/');
      // Entry names get a leading slash and forward slashes so they compare directly with PartName
      // values such as "/xl/workbook.xml".
      pathEntry = "/"+pathEntry;
      list.add( pathEntry );
    }
    
    if ( contentEntry == null )
    {
      // Every failure path closes the zip before throwing, so the object cannot be used after an
      // exception.
      this.close();
      throw new OOXMLPackageContentsException( "Could not find '[Content_Types].xml' within Package file '" +
          this.getName()+ "'." );
    }
    
    try
    {
      fContentType = (Types) Types.unmarshal( new InputStreamReader( getInputStream( contentEntry ) ) );
    }
    catch (Exception e) {
      OOXMLPackageContentsException oe = new OOXMLPackageContentsException(e.getLocalizedMessage());
      oe.setStackTrace(e.getStackTrace());
      this.close();
      throw oe;
    }

    boolean success = true;
    CT_TypesItem[] item = fContentType.getCT_TypesItem();
    for ( int i = 0; i < item.length; i++) {
      CT_TypesItem override = item[i];
      if ( override.getChoiceValue() instanceof CT_Override){
        // Each Override must match a distinct entry; a matched entry is removed from the list, so
        // two Overrides naming one part fail.
        success = false;
        CT_Override cto = override.getOverride(); 
        if ( list.size() < 1) {
          this.close();
          throw new OOXMLPackageContentsException( "'" +cto.getPartName()+ "' is missing from Package file." );
        }
        for ( int j = 0; j < list.size(); j++) {
          String partName = (String) list.get( j );
          if ( partName.equals( cto.getPartName() ) ) {
            list.remove( j );
            success = true;
            break;
          }
        }
        if ( !success) {
          this.close();
          throw new OOXMLPackageContentsException( "'" +cto.getPartName()+ "' is missing from Package file." );
        }
      }
    }
  }

  /**
   * <p>Gets the part Name value for the specified content type.
   * </p>
   *
   * @param contentType the name of the content type to lookup
   * @return the path to the item that is associated with the content type
   */
  public String getPartNameValueForContentTypeValue( String contentType) {
    
    // Returns the first matching Override, or null if none matches; this needs
    // checkForValidPackageFile to have set fContentType first.
    String partName = null;
    
    // Search the '[Content_Types].xml' Override entries
    Iterator<?> it = fContentType.iterateCT_TypesItem();
    while (it.hasNext()) {
      CT_TypesItem item = (CT_TypesItem) it.next();
      
      if ( item.getChoiceValue() instanceof CT_Override){
        CT_Override override = item.getOverride();
        if ( override.getContentType().equals( contentType )) {
          partName = override.getPartName();
          break;
        }
      }
    }
    return partName;
  }
  
  /**
   * <p>Gets the Types content type that was unmarshalled in this object
   * </p>
   *
   * @return the Types content type
   */
  public Types getContentType() {
    return fContentType;
  }
  
  

}
