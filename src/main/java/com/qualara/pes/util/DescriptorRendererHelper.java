package com.qualara.pes.util;

import com.qualara.pes.ui.component.ResourceView;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.net.URL;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * This class provides a helper utility to match up file types with
 * a type name to be displayed, plus icons.<br>
 * Maps are used to cache labels and icons so that they do not need to be
 * recalculated each time they're needed.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Examplesoft\r\n\r\n"
        +"Examplesoft Analytics Products: Collaboration and Deployment Services\r\n\r\n"
        +"© Copyright Examplesoft Inc. 2000, 2016\r\n\r\nUS Government Users Restricted "
        +"Rights - Use, duplication or disclosure restricted by GSA ADP\r\n"
        +"Schedule Contract with Examplesoft Inc.\r\n\r\n")
public class DescriptorRendererHelper {

  /**
   * Fallback resource key used when no label exists for a file type.
   */
  private static final String DEFAULT_OBJECT_KEY
           = "DescriptorRendererHelper.object";

  /** this hash maps UILocale keys to type labels */
  private HashMap typeLabels = new HashMap();

  /** this hash maps UILocale keys to icons */
  private HashMap typeIcons = new HashMap ();

  /**
   * Lazily created shared instance; create is not synchronized, so two threads calling it at once
   * may each build one.
   */
  protected static DescriptorRendererHelper helper;

  /**
   * Can't create one directly. Use the create method.
   */
  private DescriptorRendererHelper() {
  }

  /**
   * Get the singleton that is used to map file types to names.
   */
  public static DescriptorRendererHelper create () {
    if (helper == null) {
      helper = new DescriptorRendererHelper();
    }
    return helper;
  }

  private String getTypeForKey( final String key,
                                final String defaultKey ) {

     // The cache is a plain HashMap with no locking, so calls should stay on one thread.
     String val = (String)typeLabels.get( key );
     if ( val == null ) {
        val =  UILocale.getLabel( key );
        if ( val == null ) {
           // When neither key has a label the null result is cached too, so the lookup is repeated
           // on every call.
           val = UILocale.getLabel( defaultKey );
        }

        // The label is cached under the specific key even when it came from the default key.
        typeLabels.put( key, val );
     }
     return val;
  }

  /**
  * Get the type label for a given file type. If the file type has no
  * resource string, the label is looked up in a cache or determined.
  */
  public String getTypeForFileType ( final RepositoryFileType fileType ) {

    // A type's own resource string wins and is never cached here.
    String rc = fileType.getResourceString(); // localized name?
     // supply a key
     if ( rc == null ) {
         String fileTypeName = fileType.getFileTypeName();
         // Example: a type named "report" is looked up under "DescriptorRendererHelper.report".
         String key = "DescriptorRendererHelper." + fileTypeName;
         rc = getTypeForKey( key,DEFAULT_OBJECT_KEY );
     }
    return rc;
  }

  /**
   * Get the icon for a given file type by looking up information in a
   * cache. If the icon is not yet determined it is determined.
   * Icons that are determined are from strings using the UIlocale stuff
   */
  public Icon getIconForFileType( final RepositoryFileType fileType ) {
    String key = "DescriptorRendererHelper." + fileType.getFileTypeName();
    // An icon supplied by the type itself takes priority over the cache and is also stored in it.
    Icon icon = fileType.getImageIcon();  //  check the type for icon
    if (icon == null) {
       // check the cache for a previously established icon
       icon = (Icon)typeIcons.get( key );
       if (icon == null) {
          // Types without a registered image are not cached, so their URL lookup is repeated each
          // call.
          URL path = UILocale.getImageURL( key );
          if (path != null) {
            // specific icon registered for the type!
            icon = new ImageIcon( path );
          }

       }
    }
    if ( icon != null  ) {
     typeIcons.put( key, icon );
    } else {
       // The shared default icon is returned but never placed in the cache.
       icon = ResourceView.defaultFileTypeIcon;
    }
    return icon;
  }

}
