/*
 * Represents a tree diagram output item whose payload is compressed display XML held in a
 * ByteBuffer. That payload is rendered into an image by TreeImager together with the inherited
 * mXML bytes. The rendered image supplies the item's width and height on demand and backs the
 * image export. Display bytes are written to or read from data streams after the superclass
 * fields. setZoom edits the zoom attribute inside the decompressed XML and recompresses it, and
 * createXMLElement emits a container element that refers to side files named from mFilePref.
 */
package com.qualara.java_client.core.documents.output.treemodel;

import com.qualara.java_client.core.common.OutputItemAlignment;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.OutputItem;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.shared.core_tools.utils.ZipUtil;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.treemodeleditor.TreeImager;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class TreeModelItem extends OutputItem
{
   /**
    * Null until display data arrives through setDisplayData, a serialize read, or setZoom;
    * isComplete reports on this, while getDisplayData, render and a serialize write dereference
    * it.
    */
   protected ByteBuffer mDisplayData = null;

   public OutputItemType getType() {
      return OutputItemType.TREEMODEL;
   }

   public int getWidth() {
      // A non-positive stored width triggers a render to measure the item; if rendering yields no
      // image the size stays 0, so the next call renders again.
      if (super.getWidth() <= 0) {
         setItemSize();
      }
      return super.getWidth();
   }

   public int getHeight() {
      if (super.getHeight() <= 0) {
         setItemSize();
      }
      return super.getHeight();
   }

   public String getItemTypeString() {
      return "TreeDiagram";
   }


   public boolean isComplete() {
      return mDisplayData != null;
   }

   // Locates the factor="..." value in the decompressed display XML and replaces it with the new zoom factor
   public boolean setZoom(int zoomFactor) {
      boolean didChangeZoom = false;
      // Display data must already be set, since getDisplayData dereferences the buffer.
      byte[] oldZoomXml = ZipUtil.decompressBytes(getDisplayData());
      try {
         String token = "factor=\"";
         String strXml = new String(oldZoomXml, "UTF-8");
         int tokenL = token.length();
         int iToken = strXml.indexOf(token);

         if(iToken > -1) {
            // Finds the closing quote after the value, so for factor="100" the value spans three
            // characters.
            int iEndTokenVal = strXml.indexOf("\"", iToken + tokenL);
            // only values shorter than 4 characters are replaced
            if(iEndTokenVal > -1 && iEndTokenVal - iToken - tokenL < 4) {
               // Example: factor="100" with zoomFactor 150 gives oldVal "100", and the first
               // quoted "100" in the text becomes "150"; the edited XML is recompressed and
               // replaces the display data.
               String oldVal = strXml.substring(iToken + tokenL, iEndTokenVal);
               strXml = strXml.replaceFirst("\"" + oldVal + "\"", String.format("\"%d\"", zoomFactor));
               mDisplayData = ByteBuffer.wrap(ZipUtil.compressBytes(strXml.getBytes("UTF-8")));
               didChangeZoom = true;
            }
         }
      } catch (UnsupportedEncodingException e1) {
         // An encoding failure leaves the display data unchanged and the method returns false.
         e1.printStackTrace();
      }
      return didChangeZoom;
   }


   public byte[] getDisplayData() {
      // Returns the whole backing array regardless of buffer position, so callers see every byte
      // stored by setDisplayData or read by serialize.
      return mDisplayData.array();
   }

   public void setDisplayData(byte[] data) {
      // The buffer is sized exactly to the input, so its limit equals the array length that
      // serialize writes; after put the position sits at the end, which render resets.
      mDisplayData = ByteBuffer.allocate(data.length);
      mDisplayData.put(data);
   }

   public BufferedImage render() {
      BufferedImage bImage = null;
      TreeImager ti = new TreeImager();
      // The imager looks for its schema under the application.home system property.
      ti.setSchemaPath(System.getProperty("application.home"));

      // Both buffers are rewound before their arrays are handed over; any rendering exception is
      // printed and null is returned, which setItemSize treats as size 0.
      mXML.rewind();
      mDisplayData.rewind();
      try {
         bImage = ti.render(mXML.array(), mDisplayData.array());
      }
      catch (Exception e) {
         e.printStackTrace();
      }

      return bImage;
   }

   /**
    * Writes or reads the display data to/from the given data stream
    */
   public boolean serialize(IDataStream oStream) {
      // Superclass fields come first in the stream; a failure there stops before the display data
      // is touched.
      if (!super.serialize(oStream)) {
         return false;
      }

      if (oStream.isStoring()) {
         OutputDataStream oos = (OutputDataStream)oStream;
         // The length is written before the bytes and the reading branch consumes them in the same
         // order, so the two branches must stay in step.
         oos.process(mDisplayData.limit());
         oos.process(mDisplayData.array());
      }
      else {
         InputDataStream ios = (InputDataStream)oStream;
         int length = ios.retrieveInt();
         mDisplayData = ByteBuffer.wrap(ios.retrieveBytes(length));
      }
      return true;
   }


   public Element createXMLElement(Element parent)
   {
      return createXMLElement(parent, false);
   }


   public Element createXMLElement(Element parent, boolean saveAsImage)
   {
      Document doc = parent.getOwnerDocument();
      Element container = null;

      try {
         container = doc.createElement("container");

         String viz = "visible";
         if (!getVisible())
            viz = "hidden";
         container.setAttribute("visibility", viz);

         if (getPageBreak())
            container.setAttribute("page-break-before", "always");

         Element label = doc.createElement("label");

         String desc = getDescription();
         // A null or empty description falls back to "TreeDiagram" as the label text.
         if (null == desc || desc.equals(""))
            desc = getItemTypeString();
         label.appendChild(doc.createTextNode(desc));
         container.appendChild(label);

         Element treeModel = doc.createElement("vtt:tree");

         if (getCreatorVersion().length() > 0) {
            treeModel.setAttribute("creator-version", getCreatorVersion());
         }
         treeModel.setAttribute("commandName", getProcedureName());
         treeModel.setAttribute("name", getItemTypeString());
         treeModel.setAttribute("type", "tree-model");
         String shortDesc = getDescription();
         // Only the description up to its first space is kept: "Decision Tree" appends "_Decision"
         // to mFilePref, giving a data path of <prefix>_Decision_DiagramData.xml, or
         // <prefix>_Decision.png when saving as an image, plus <prefix>_Decision_Diagram.xml for
         // the path element.
         int space = shortDesc.indexOf(" ");
         if (space >= 0) {
            shortDesc = shortDesc.substring(0, space);
         }
         mFilePref += "_" + shortDesc;

         Element dataPath = doc.createElement("vtb:dataPath");
         Text dataPathText = null;
         if (saveAsImage) {
            dataPathText = doc.createTextNode(mFilePref + ".png");
         }
         else {
            dataPathText = doc.createTextNode(mFilePref + "_DiagramData.xml");
         }
         dataPath.appendChild(dataPathText);

         Element path = null;
         if (!saveAsImage) {
            path = doc.createElement("vtb:path");
            Text pathText = doc.createTextNode(mFilePref + "_Diagram.xml");
            path.appendChild(pathText);
         }

         container.appendChild(treeModel);
         treeModel.appendChild(dataPath);
         if (path != null) {  // when saving as an image only the data path is written
            treeModel.appendChild(path);
         }
         parent.appendChild(container);
      }
      catch (Exception ex) {
         // Any failure is printed and the container is returned as far as it was built, possibly
         // null or not yet attached to parent.
         ex.printStackTrace();
      }

      return container;
   }

   public ISpssExportable.ExportItemType getExportItemType() {
      return ISpssExportable.ExportItemType.eImage;
   }

   public RenderedImage getExportRenderedImage() {
      return render();
   }

   // 0 = left, 1 = center, 2 = right
   public int getExportAlignment() {
      OutputItemAlignment align = this.getAlignment();
      int exportAlign = 0;
      // Left and any other alignment map to 0.
      if (align == OutputItemAlignment.Right) {
         exportAlign = 2;
      }
      else if (align == OutputItemAlignment.Center) {
         exportAlign = 1;
      }
      return exportAlign;
   }

   private void setItemSize() {
      // Both sizes are reset before rendering, so a failed render leaves 0 and getWidth and
      // getHeight keep retrying.
      mWidth = 0;
      mHeight = 0;
      BufferedImage bImage = render();
      if (bImage != null) {
         mWidth = bImage.getWidth();
         mHeight = bImage.getHeight();
      }
   }
}
