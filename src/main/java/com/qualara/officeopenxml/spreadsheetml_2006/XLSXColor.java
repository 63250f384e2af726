package com.qualara.officeopenxml.spreadsheetml_2006;

import java.awt.Color;

import org.openxmlformats.schemas.spreadsheetml._2006.main.RgbColor;

/**
 * @see com.qualara.officeopenxml.spreadsheetml_2006.XLSXStyleSheet
 * @see com.qualara.officeopenxml.spreadsheetml_2006.XLSXFill
 * 
 * A wrapper class around the generated RgbColor class that will make
 * usage easier. A color is either an RGB value or an indexed color value;
 * only one of the two is set at a time.
 */

public class XLSXColor {

	/** Internal representation of the XLSX XML RgbColor object ARGB values.
	 * Null if an indexed color is used.
	 ***/
	private org.openxmlformats.schemas.spreadsheetml._2006.main.RgbColor fRgbColor = null;
	
	/** Internal representation of the XLSX XML Index Color value. Will be
	 * null if RGB color values are used/defined.***/
	private Integer fIndexedColor = null;

	/**
	 * Wraps the given RgbColor as-is and clears any indexed value, so only the RGB form is set.
	 */
	public XLSXColor(org.openxmlformats.schemas.spreadsheetml._2006.main.RgbColor rgb) {
		fRgbColor = rgb;
		fIndexedColor = null;
	}
	

	public XLSXColor(Color color){
		
		// Builds a fresh RgbColor from the AWT color; alpha is included as the first byte.
		fRgbColor = new org.openxmlformats.schemas.spreadsheetml._2006.main.RgbColor();
		// AARRGGBB bytes of the color
		fRgbColor.setRgb(new byte[] { (byte) color.getAlpha(), (byte) color.getRed(),
				(byte) color.getGreen(), (byte) color.getBlue() });

		fIndexedColor = null;
		
	}
	
	/**
	 * A color counts as indexed only while an index is set; every RGB setter clears it.
	 */
	public boolean isIndexedColor() {
		return fIndexedColor != null;
	}

	public XLSXColor(Integer index) {
		fIndexedColor = index;
		fRgbColor = null;
	}

	/** Returns the current RgbColor object. If this XLSXColor holds an
	 * indexed color then the RgbColor object is null.
	 * @return the RgbColor object, or null
	 */
	public org.openxmlformats.schemas.spreadsheetml._2006.main.RgbColor getRgbColor() {
		return fRgbColor;
	}

	/**
	 * Setting an RGB color drops any indexed value so the two forms never coexist.
	 */
	public void setRgbColor(org.openxmlformats.schemas.spreadsheetml._2006.main.RgbColor rgb) {
		fRgbColor = rgb;
		fIndexedColor = null;
	}

	public Integer getIndexedColor() {
		return fIndexedColor;
	}

	/**
	 * Setting an index drops the RGB color so the two forms never coexist.
	 */
	public void setIndexedColor(int index) {
		this.fIndexedColor = index;
		fRgbColor = null;
	}
	
	/**
	 * Two indexed colors compare by index; an indexed and an RGB color never match; two RGB
	 * colors compare the first four RGB bytes of both, so both need at least four bytes.
	 */
	public boolean equals(Object o){
		if(o instanceof XLSXColor){
			XLSXColor theColor = (XLSXColor)o;
			if(this.isIndexedColor() && theColor.isIndexedColor()){
			   return this.getIndexedColor() == theColor.getIndexedColor();
			}else if(this.isIndexedColor() || theColor.isIndexedColor()){
			   return false;
			}else{
			    return (this.getRgbColor().getRgb()[0] == ((XLSXColor)o).getRgbColor().getRgb()[0]) && 
			           (this.getRgbColor().getRgb()[1] == ((XLSXColor)o).getRgbColor().getRgb()[1])  &&
			           (this.getRgbColor().getRgb()[2] == ((XLSXColor)o).getRgbColor().getRgb()[2])  &&
			           (this.getRgbColor().getRgb()[3] == ((XLSXColor)o).getRgbColor().getRgb()[3]);
			}
		}else{
			return false;
		}
	}

    /** Checks the individual bytes of RGB arrays to determine if they match. If the bytes are
     * 4 long and identical returns true;
     * @param firstRgbBytes 
     * @param secondRgbBytes
     * @return True if both RGB arrays have 4 elements and all of their elements are identical.
     */
	
	public static boolean compareRgbByteValues(byte [] firstRgbBytes, byte[] secondRgbBytes){
		  // Arrays of any length other than 4 are never equal, even if their contents match.
		  boolean equals = false;

          if(firstRgbBytes.length  != 4){
              equals = false;
          }else if(secondRgbBytes.length != 4){
              equals = false;
          }else if( (firstRgbBytes[0] == secondRgbBytes[0])  &&
           	  (firstRgbBytes[1] == secondRgbBytes[1])  &&
           	  (firstRgbBytes[2] == secondRgbBytes[2])  &&
           	  (firstRgbBytes[3] == secondRgbBytes[3]) )
          {

           	  equals = true;
          }
                  
                   
          return equals;
		
	}

}
