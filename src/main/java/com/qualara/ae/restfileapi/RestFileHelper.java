package com.qualara.ae.restfileapi;

import com.qualara.utilities.path.Path;

/**
 * Helper Class for Files REST API
 */
public class RestFileHelper {
  /**
   * Resolve the URL passed as a Path , return the remainder as a Path
   * Url can contain either scheme or scheme:id of the upload volume
   * 
   * @param requestUri the Rest Request
   * @param position -number of elements from the left to scan
   * @return
   */
  public static Path resolveUri(Path requestUri, int position) {
    String scheme = "";
    
    // The "~" form applies only when "~" is found exactly at position; otherwise the path is cut
    // at position unchanged.
    if (requestUri.findFirstPart("~") == position) {
        scheme = requestUri.getPart(position + 1);
        if((scheme.contains(":"))) {
          // Keeps text before the last colon, so "scheme:id" gives "scheme" and "a:b:c" gives
          // "a:b".
          scheme = scheme.substring(0, scheme.lastIndexOf(":"));
        }
        // Drops both "~" and the scheme part, so the remainder starts two elements past position.
        return new Path(scheme, requestUri.subPath(position+2).asString());
    }
    return requestUri.subPath(position);
  }  
}
