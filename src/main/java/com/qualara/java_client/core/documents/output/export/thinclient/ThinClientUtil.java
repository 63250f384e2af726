package com.qualara.java_client.core.documents.output.export.thinclient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * Helpers of the thin-client page: its images are embedded in the page as data URIs, so the page
 * needs no image files beside it.
 */
public class ThinClientUtil {

    /** The classpath folder of the page's images, beside its stylesheet and scripts. */
    public final static String IMAGE_DIRECTORY_PATH = "/com/qualara/shared/export/images/";

    /**
     * Returns the image of that name from the page's image folder as a PNG data URI
     * ("data:image/png;base64,..."). It returns "" when the image is missing or cannot be read,
     * as the page's other resources do.
     */
    public static String imageToString(String imageName) {
        InputStream in = ThinClientUtil.class.getResourceAsStream(IMAGE_DIRECTORY_PATH + imageName);
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] bytes = new byte[10240];
            int count;
            // read returns -1 at the end. The 10240-byte buffer only bounds each chunk, not the
            // image's size.
            while ((count = in.read(bytes, 0, bytes.length)) > 0) {
                baos.write(bytes, 0, count);
            }
            // The URI always says image/png, whatever format the file actually has.
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(baos.toByteArray());
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        } finally {
            try {
                // Closed on every path once opened. A failing close changes no result.
                in.close();
            } catch (IOException ex) {
                // nothing more to do
            }
        }
    }
}
