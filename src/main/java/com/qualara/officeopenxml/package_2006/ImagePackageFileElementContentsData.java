package com.qualara.officeopenxml.package_2006;

/**
 * This class holds information about added
 * image elements in the office open XML document.
 * These are added directly to resource location in
 * the document.
 *
 */
public class ImagePackageFileElementContentsData {

  /**
   * Filename where image resides. 
   */
  public String fImageSourceFilename = null;
  /**
   * Image number within the document. 
   */
  public int fImageNumber = -1;

  /**
   * Creates a new ImagePackageFileElementContentsData 
   * object
   *
   * @param sourceFilename image filename where the image resides
   * @param imageNumber image number
   */
  public ImagePackageFileElementContentsData(String sourceFilename, int imageNumber) {

    // Both values are kept exactly as given; an image number of -1 is used only as the field
    // default.
    fImageSourceFilename = sourceFilename;
    fImageNumber = imageNumber;
  }

  /**
   * <p>Gets the image filename where the image resides.
   * </p>
   *
   * @return the image filename where the image resides
   */
  public String getImageSourceFilename() {

    return fImageSourceFilename;
  }

  /**
   * <p>Gets the image number within the document.
   * </p>
   *
   * @return the image number
   */
  public int getImageNumber() {

    return fImageNumber;
  }
}
