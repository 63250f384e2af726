package com.qualara.java_client.core.documents.output.export.thinclient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/**
 * Writes a web report page as an MHTML archive (a MIME multipart/related message) into the page's
 * file. The page embeds its images, scripts and styles, so the archive has the one HTML part,
 * base64-encoded.
 */
public class MHTExporter {

    private final File mPageName;

    public MHTExporter(File pageName) {
        mPageName = pageName;
    }

    public void export(String html) throws IOException {
        // After its prefix the boundary holds only hex digits. Base64 lines never contain '-', so
        // the delimiter cannot occur in the body.
        String boundary = "----=_NextPart_" + UUID.randomUUID().toString().replace("-", "");
        StringBuilder mht = new StringBuilder();
        mht.append("MIME-Version: 1.0\r\n");
        mht.append("Content-Type: multipart/related; boundary=\"").append(boundary).append("\"; type=\"text/html\"\r\n");
        mht.append("\r\n");
        mht.append("--").append(boundary).append("\r\n");
        mht.append("Content-Type: text/html; charset=\"utf-8\"\r\n");
        mht.append("Content-Transfer-Encoding: base64\r\n");
        // Only the file's name, without its folder, names the HTML part.
        mht.append("Content-Location: ").append(mPageName.getName()).append("\r\n");
        mht.append("\r\n");
        // The MIME encoder breaks lines at 76 characters with CRLF. For example, 1000 bytes of
        // HTML become 1336 characters on 18 lines.
        mht.append(Base64.getMimeEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8)));
        mht.append("\r\n\r\n--").append(boundary).append("--\r\n");
        OutputStream out = new FileOutputStream(mPageName);
        try {
            out.write(mht.toString().getBytes(StandardCharsets.US_ASCII));
        } finally {
            out.close();
        }
    }
}
