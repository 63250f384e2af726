// Stand-in for com.pasw.core.container.DefaultContainer (the maker's extension framework: a container of content, kept as a zip archive).
package com.pasw.core.container;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import com.pasw.framework.common.container.Container;

/**
 * A container of one content item, or of several items by key (compound). It is written as a zip
 * archive: "container.properties" holds the types, MIME types and keys, and each item is one entry.
 */
public class DefaultContainer implements Container {

    private static final String MANIFEST = "container.properties";

    private static final class Item {
        byte[] content;
        String type;
        String mimeType;
    }

    private boolean compound;
    private final Item single = new Item();
    private final Map<Key, Item> items = new LinkedHashMap<Key, Item>();

    /** An empty container, to read into. */
    public DefaultContainer() {
        this(false);
    }

    public DefaultContainer(boolean compound) {
        this.compound = compound;
    }

    public DefaultContainer(String type, String mimeType) {
        this(false);
        single.type = type;
        single.mimeType = mimeType;
    }

    public boolean isCompoundContainer() {
        return compound;
    }

    public Key newKey() {
        return new Key();
    }

    public Iterator<Key> getKeyIterator() {
        return new ArrayList<Key>(items.keySet()).iterator();
    }

    public String getMIMEType() {
        return single.mimeType;
    }

    public String getMIMEType(Key key) {
        Item item = items.get(key);
        return item == null ? null : item.mimeType;
    }

    public InputStream getContentFromInputStream() throws IOException {
        if (single.content == null) {
            throw new IOException("container has no content");
        }
        return new ByteArrayInputStream(single.content);
    }

    public InputStream getContentFromInputStream(Key key) throws IOException {
        Item item = items.get(key);
        if (item == null) {
            throw new IOException("container has no item " + key);
        }
        return new ByteArrayInputStream(item.content);
    }

    public void setContentFromInputStream(InputStream in, String type, String mimeType) throws IOException {
        single.content = readAll(in);
        single.type = type;
        single.mimeType = mimeType;
    }

    public void addContentFromInputStream(Key key, InputStream in, String type, String mimeType) throws IOException {
        Item item = new Item();
        item.content = readAll(in);
        item.type = type;
        item.mimeType = mimeType;
        items.put(key, item);
    }

    public void writeContainer(OutputStream out) throws IOException {
        Properties manifest = new Properties();
        manifest.setProperty("compound", String.valueOf(compound));
        ZipOutputStream zip = new ZipOutputStream(out);
        if (compound) {
            int i = 0;
            for (Map.Entry<Key, Item> e : items.entrySet()) {
                Key key = e.getKey();
                manifest.setProperty("key." + i + ".count", String.valueOf(key.getValueCount()));
                for (int j = 0; j < key.getValueCount(); j++) {
                    manifest.setProperty("key." + i + "." + j, String.valueOf(key.getValue(j)));
                }
                describe(manifest, "item." + i, e.getValue());
                zip.putNextEntry(new ZipEntry("item." + i));
                zip.write(e.getValue().content);
                zip.closeEntry();
                i++;
            }
            manifest.setProperty("count", String.valueOf(i));
        } else {
            describe(manifest, "content", single);
            if (single.content != null) {
                zip.putNextEntry(new ZipEntry("content"));
                zip.write(single.content);
                zip.closeEntry();
            }
        }
        zip.putNextEntry(new ZipEntry(MANIFEST));
        manifest.store(zip, null);
        zip.closeEntry();
        zip.finish();
    }

    public void readContainer(InputStream in) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
            entries.put(e.getName(), readAll(zip));
        }
        byte[] m = entries.get(MANIFEST);
        if (m == null) {
            throw new IOException("not a container: no " + MANIFEST);
        }
        Properties manifest = new Properties();
        manifest.load(new ByteArrayInputStream(m));
        items.clear();
        compound = Boolean.parseBoolean(manifest.getProperty("compound"));
        if (compound) {
            int count = Integer.parseInt(manifest.getProperty("count", "0"));
            for (int i = 0; i < count; i++) {
                Key key = new Key();
                int n = Integer.parseInt(manifest.getProperty("key." + i + ".count", "0"));
                for (int j = 0; j < n; j++) {
                    key.addKeyValue(manifest.getProperty("key." + i + "." + j));
                }
                Item item = new Item();
                item.type = manifest.getProperty("item." + i + ".type");
                item.mimeType = manifest.getProperty("item." + i + ".mime");
                item.content = entries.get("item." + i);
                items.put(key, item);
            }
        } else {
            single.type = manifest.getProperty("content.type");
            single.mimeType = manifest.getProperty("content.mime");
            single.content = entries.get("content");
        }
    }

    public void close() {
        items.clear();
        single.content = null;
    }

    private static void describe(Properties manifest, String prefix, Item item) {
        if (item.type != null) {
            manifest.setProperty(prefix + ".type", item.type);
        }
        if (item.mimeType != null) {
            manifest.setProperty(prefix + ".mime", item.mimeType);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) >= 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }
}
