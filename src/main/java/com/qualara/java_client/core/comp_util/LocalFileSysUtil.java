package com.qualara.java_client.core.comp_util;

import com.qualara.shared.core_tools.system.OSInfo;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Utilities for dealing with the localhost's file system.
 */
public class LocalFileSysUtil
{
  /**
   * Lazily created on first call with no synchronization, so two threads calling
   * getLocalFileSysUtil at the same moment may each build an instance.
   */
  private static LocalFileSysUtil sUtil = null;

  /**
   * Returns a singleton.
   * 
   * @return The single instance of this class.
   */
  public static LocalFileSysUtil getLocalFileSysUtil()
  {
    if (sUtil == null)
    {
      sUtil = new LocalFileSysUtil();
    }
    return sUtil;
  }

  private String mLeadPattern = null;
  private String mTrailPattern = null;

  private LocalFileSysUtil()
  {
    // The separator stands in for the platform here; a backslash selects the %NAME% form, anything
    // else the $NAME form with no closing marker.
    if (File.separatorChar == '\\')
    { // Windows-specific
      mLeadPattern = "%";
      mTrailPattern = "%";
    }
    else
    {
      mLeadPattern = "$";
    mTrailPattern = "";
    }
  }

  /**
   * Performs environment variable expansion on the supplied path.
   * 
   * @param path
   *          File path to be expanded.
   * @return The canonical path with environment variables expanded.
   */
  public String ExpandFileSpec(String path, String curDir)
  {
    // Relative paths resolve against curDir when it is given, otherwise against the JVM working
    // directory through getCanonicalPath.
    String newString = path;
    String host = ExpandEnvVars(path);
    File currFile = new File(host);
    if (!currFile.isAbsolute() && curDir != null)
    {
      currFile = new File(curDir, host);
    }
    String expanded;
    try
    {
      expanded = currFile.getCanonicalPath();
    }
    catch (IOException wEx)
    {
      // If canonicalisation fails the caller gets the original unexpanded path, not the expanded
      // one.
      expanded = path;
    }
    newString = expanded;
    return newString;
  }
  
  /**
   * Expands any environment variables specified in the supplied string that have
   * an environment variable of the equivalent name. On Windows these are enclosed
   * in percentage (%) symbols, elsewhere they are prefixed with a dollar ($) symbol.
   * 
   * @param inStr File path to be checked for environment variables to be expanded.
   * @return The path with environment variables expanded.
   */
  public String ExpandEnvVars(String inStr)
  {
    String outStr = inStr;
    Map<String, String> envMap = System.getenv();
    Set<Map.Entry<String,String>> entrySet = envMap.entrySet();    
    if (File.separatorChar == '\\')
    {
      StringBuffer bufStr = new StringBuffer(inStr);
      int position = 0;
      while ((position = bufStr.indexOf(mLeadPattern, position)) >= 0)
      {
        int termPos = 0;
        // A lone % with no closing % ends the scan and leaves the rest of the string untouched.
        if ((termPos = bufStr.indexOf(mTrailPattern, position + 1)) <= 0)
        {
          break;
        }
        String environmentString = bufStr.substring(position + 1, termPos);            
        String replacementString = System.getenv(environmentString);       
        // Expansion text is not rescanned for its own variables, because the search resumes at the
        // same index only when a name is unknown; after a replacement it restarts at the start of
        // the inserted value.
        if (replacementString != null)
        {		  
          bufStr.replace(position, termPos + 1, replacementString);
        }
        else 
        {
          // For an unknown name, moving past the opening % lets the closing % act as the opening
          // of the next pair, so "%x%y%" can still expand "y".
          ++position;
        }
      }
      outStr = bufStr.toString();
    }
    else
    {
      Iterator<Map.Entry<String, String>> iter = entrySet.iterator();
      // Replaces $NAME for each environment entry in map order and stops once no $ remains. A
      // shorter name can therefore match the front of a longer one: with A set, "$AB" becomes the
      // value of A followed by "B".
      while (outStr.contains(mLeadPattern) && iter.hasNext())
      {
        Map.Entry<String, String> entry = iter.next();
        String newStr = mLeadPattern + entry.getKey() + mTrailPattern;
        outStr = outStr.replace(newStr, entry.getValue());
      }
    }
    return outStr;
  }
  
  public boolean isPathAWindows7LibraryPath(File filePath) {
    boolean isWin7SystemPath = false;
    if (OSInfo.getOSType() == OSInfo.OSType.WIN) {
      String strPath = filePath.getPath();
      // Library and other shell locations appear as paths that begin with "::{".
      if (strPath.startsWith("::{")) {
        isWin7SystemPath = true;
      }
    }
    return isWin7SystemPath;
  }
  
  public boolean isPathWindows7RootLibraryPath(File filePath)
  {
    boolean bIsRootLibPath = false;
    if (OSInfo.getOSType() == OSInfo.OSType.WIN)
    {
      if (isPathAWindows7LibraryPath(filePath))
      {
        String strPath = filePath.getPath();
        // A path ending in "}" is the bare GUID with nothing after it, which is the library root.
        if (strPath.endsWith("}"))
        {
          bIsRootLibPath = true;
        }
      }
    }
    return bIsRootLibPath;
  }
  
  public boolean isWindows7LibraryEmpty(File libraryPath)
  {
    boolean bIsEmpty = false;
    if (OSInfo.getOSType() == OSInfo.OSType.WIN)
    {
      // Any library whose descriptor has no default save location counts as empty, including one
      // with no descriptor file.
      File xmlFile = getWin7LibraryXlmFile(libraryPath);
      if (xmlFile == null || getWin7LibraryDefaultSaveLocation(xmlFile) == null)
      {
    	bIsEmpty = true;
      }
    }
    return bIsEmpty;
    }

  /**
   * Returns the physical folder (library) location from a Win7 library.
   * 
   * If the <b>libraryPath</b> is the root FolderView coordinates, the root
   * folder of all libraries is returned.
   * 
   * @param libraryPath
   *            The file path for the library we wish to locate.
   *            
   * @return The actual path to the library.
   */
  public File getPhysicalLocationFromWin7LibraryPath(File libraryPath)
  {
    // if this isnt Windows or not a Windows library path then bomb out back to the caller
    File physicalLocation = new File(libraryPath.getPath());

    // Current OS is Windows and this is a Windows7 Library Path so lets process.
    if (OSInfo.getOSType() == OSInfo.OSType.WIN)
    {
      if (isPathAWindows7LibraryPath(libraryPath))
      {
        File xmlFile = getWin7LibraryXlmFile(libraryPath);
        if (xmlFile != null)
        {
          String libFolder = getWin7LibraryDefaultSaveLocation(xmlFile);

          if (libFolder != null)
          {
            // A save location of the form knownfolder:{GUID} names a shell known folder. It has
            // the closing brace removed and is resolved by lookupGUID.
            if (libFolder.startsWith("knownfolder:{"))
            {
              // Strip off the GUID- ie knownfolder:{ ... }
              libFolder = lookupGUID(libFolder.substring("knownfolder:{".length(), libFolder.length() - 1));
            }

            // The library's own name is appended under the resolved folder.
            physicalLocation = new File(libFolder + File.separator + libraryPath.getName());
          }
        }
        else
        {
          // This may be a Root path to all Libraries so lets just return that
          physicalLocation = new File(buildWin7LibraryRootPath());
        }
      }
    }
    return physicalLocation;
  }

  /**
   * Returns the XML file that contains the physical location for a library.
   * 
   * @param libraryPath
   *            File path for the Windows 7 library we wish to locate.
   *            
   * @return The XML file where the libraries actual physical location is stored
   */
  private static File getWin7LibraryXlmFile(File libraryPath)
  {
    File xmlFile = null;

    if (OSInfo.getOSType() == OSInfo.OSType.WIN)
    {
      // A library path cannot be canonicalised, so only the IOException branch goes on to look for
      // a descriptor.
      try {
    	// If this file can be reduced to it's canonical path then it is not a library.
    	libraryPath.getCanonicalPath();
      }
      catch (IOException canPathEx)
      {
    	if (libraryPath.getPath().startsWith("::{")) {
    	  // This IS a specialized windows system path.
          String libraryFolder = buildWin7LibraryRootPath();

          // Lets work out if its a root path or not. Root path,s end with the GUID in braces '}'.
          File parentPath = libraryPath.getParentFile();
          // The descriptor is either the path itself or its parent, when the parent ends in
          // library-ms. It is looked for under the roaming Libraries folder.
          if (libraryPath.getPath().endsWith("library-ms"))
          {
            libraryFolder += "\\" + libraryPath.getName();
            xmlFile = new File(libraryFolder);
          }
          else if (parentPath != null && parentPath.getPath().endsWith("library-ms"))
          {
            libraryFolder += "\\" + parentPath.getName();
            xmlFile = new File(libraryFolder);
          }
          else
          {
            xmlFile = null;
          }
        }
      }
    }
    return xmlFile;
  }

  /**
   * When the file path to a library is unknown, then retrieve the libraries from the APPDATA Env '"APPDATA"'
   */
  public static String buildWin7LibraryRootPath()
  {
    // Returns null when APPDATA is unset. It also returns an empty string unchanged, without the
    // Libraries suffix.
    String libFolder = System.getenv("APPDATA");
    if (libFolder != null && libFolder.length() > 0)
    {
      libFolder += "\\Microsoft\\Windows\\Libraries";
    }
    return libFolder;
  }

  /**
   * Returns the information from the library's XML file.
   * 
   * @param xmlPath
   *            The file path of the XML file for the library we wish to locate.
   *
   * @return The actual location of the library.
   */
  private static String getWin7LibraryDefaultSaveLocation(File xmlPath)
  {
    String defaultSaveLocation = null;
    
    try
    {
      DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
      // Library descriptions need no DTD; refusing one keeps external entities out.
      dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      // Together with the DOCTYPE ban, this stops entity content from being drawn into the parsed
      // values.
      dbFactory.setExpandEntityReferences(false);
      DocumentBuilder dBuilder;
      dBuilder = dbFactory.newDocumentBuilder();

      Document doc = dBuilder.parse(xmlPath);
      doc.getDocumentElement().normalize();
      NodeList nList = doc.getElementsByTagName("searchConnectorDescription");

      for (int temp = 0; temp < nList.getLength(); temp++) {
        Node nNode = nList.item(temp);
        if (nNode.getNodeType() == Node.ELEMENT_NODE)
        {
          Element eElement = (Element) nNode;

          String strValue = getTagValue("isDefaultSaveLocation", eElement);

          // Only the first connector marked isDefaultSaveLocation "true" is used. A connector
          // lacking simpleLocation leaves eElement2 null and getTagValue then throws.
          if (strValue != null && strValue.equals("true"))
          {
            Element simplePath = (Element) eElement;
            NodeList nList2 = simplePath.getElementsByTagName("simpleLocation");

            // Only one entry to parse by now so find it.
            Element eElement2 = (Element) nList2.item(0);
            defaultSaveLocation = getTagValue("url", eElement2);
            break;
          }
        }
      }
    }
    catch (SAXException e)
    {
      e.printStackTrace();
    }
    catch (ParserConfigurationException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }

    return defaultSaveLocation;
  }

  /**
   * Returns the value of the supplied tag from the supplied XML file.
   * 
   * @param sTag
   *            The tag we are looking for.
   *            
   * @param eElement
   *            The XML element we want it from.
   *
   * @return The string value for this tag.
   */
  private static String getTagValue(String sTag, Element eElement)
  {
    // Check for null was based on the assumption was based
    // on the expected format of a microsoft Win7 Library_ms XML file.
    String strValue = null;
    NodeList nlList = eElement.getElementsByTagName(sTag);
    if (nlList != null && nlList.getLength() > 0)
    {
      // Reads the text of the first matching element. An element with no child makes item(0) null
      // and throws NullPointerException.
      strValue = eElement.getElementsByTagName(sTag).item(0).getChildNodes().item(0).getNodeValue();
    }
    return strValue;
  }

  /**
   * Looks up the GUID value to get the actual file path for that GUID.
   * 
   * @param guid
   *            GUID string.
   *
   * @return The file path for the GUID.
   */
   private String lookupGUID(String guid)
   {
     // Only this one GUID is mapped, to the file chooser's default directory; any other GUID comes
     // back as the raw GUID string, which is then used as a folder path.
     if (guid.equals("FDD39AD0-238F-46AF-ADB4-6C85480369C7"))
     {
       JFileChooser fc = new JFileChooser();
       guid = fc.getFileSystemView().getDefaultDirectory().getPath();
     }
     return guid;
   }
}
