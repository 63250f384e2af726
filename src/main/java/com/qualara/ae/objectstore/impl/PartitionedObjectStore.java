package com.qualara.ae.objectstore.impl;

import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.ae.objectstore.ObjectStoreException;
import com.qualara.ae.objectstore.ObjectStoreMessages;
import com.qualara.ae.objectstore.StoreItem;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.projectversioning.exception.ProjectVersioningException;
import com.qualara.ae.security.User;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * {@link PartitionedObjectStore} stores an {@link StoreItem} to a file split among two
 * 1.  A data store file (with extension .sto),
 * 2.  A index file (with extension .idx), which also holds the store attributes
 * PackStore operation will club all the items stored in all the files above to a single data store and index file
 *
 */
public class PartitionedObjectStore extends ObjectStoreImpl {

    protected final static Logger log = Logger.getLogger(PartitionedObjectStore.class);

    private static final long startTime = System.nanoTime();


    private static final String ARCHIVE_EXT = ".sto";  //Store file extension
    private static final String INDEX_EXT = ".idx";  //Index file extension
    private static final String ATTR_FILE = "store.attr";

    private static final int VERSION_1 = 1;
    private static final int CURRENT_VERSION = 2;

    private ProjectFileResolver projectPathResolver = null;

    private User user = null;



    public PartitionedObjectStore(){
        super();
        fileReadVersion = CURRENT_VERSION;
    }

    public PartitionedObjectStore(User user){
        super();
        this.user = user;
        fs = fs.createWithUser(user);
        this.projectPathResolver =
                ServiceRegistrar.get().getService(ProjectFileResolver.class);
        fileReadVersion = CURRENT_VERSION;
    }

    public PartitionedObjectStore(User user, ProjectFileResolver resolver){
        super();
        this.user = user;
        fs = fs.createWithUser(user);
        this.projectPathResolver = resolver;
        fileReadVersion = CURRENT_VERSION;
    }

    protected Map<String, Tuple2<Long, Long>> indexFileMap = null;  //Contains the file name and offset of StoreItem

    //locks the store to a single store object: a reference count is maintained of how many resource
    //have the store open. 
    @Override
    public void openStore(Path storePath) throws ObjectStoreException{
        // The flag makes repeated opens on this object do nothing. The reference count in locks
        // counts open store objects for each path, not calls to openStore.
        if (opened.compareAndSet(false, true)) {
            if (indexFileMap != null) {

                throw new ObjectStoreException(ObjectStoreMessages.STORE_ALREADY_OPEN);
            }
            Path storeDirPath = getPathForRead(storePath);
            try {
                if (fs.exists(storeDirPath)) {
                    if (!fs.getMetaData(storeDirPath).isDir()) {
                        throw new ObjectStoreException(
                                                       ObjectStoreMessages.NOT_DIRECTORY, storePath.asString());
                    }
                } else {
                    final Path writePath = getPathForWrite(storePath);
                    try {
                        fs.createFolder(writePath, false);
                    } catch (Exception e) {
                        // Creating the folder can fail when another opener made it first. The
                        // error is passed on only when neither the read path nor the write path is
                        // a directory afterwards.
                        if (!fs.exists(storeDirPath) || !fs.getMetaData(storeDirPath).isDir()) {
                            if (!fs.exists(writePath) || !fs.getMetaData(writePath).isDir()) {
                                throw e; // already tried read access
                            }
                        }
                    }
                }

            } catch (Exception e) {
                if(log.isEnabledFor(Level.ERROR))
                    log.error("Can not open the store " + storePath.asString(), e);
                throw new ObjectStoreException(
                    ObjectStoreMessages.CANNOT_CREATE_DIRECTORY, storePath.asString(), e);
            }

            this.storePath = storePath;
            // The count is shared by every store object for the same path. closeStore removes the
            // entry when the count falls to zero.
            locks.putIfAbsent(storePath, new AtomicInteger(0));
            locks.get(storePath).incrementAndGet();
            indexPath = null;
            indexFileMap = new HashMap<String, Tuple2<Long, Long>>();
            readIndex();
        }
    }

    /**
     * Closes the store: writesindex and attributes to the index file
     *
     * @throws ObjectStoreException
     */
    @Override
    public void closeStore() throws ObjectStoreException {
        if (opened.compareAndSet(true, false)) {
            if (indexFileMap == null) {
                throw new ObjectStoreException(ObjectStoreMessages.STORE_ALREADY_CLOSED);
            }
            AtomicInteger atomInt = locks.get(storePath);
            // The count is never taken below zero.
            if (atomInt.intValue() > 0) {
                atomInt.decrementAndGet();
            }
            // The entry is removed only when no opener remains on this path.
            if (atomInt.intValue() == 0) {
                locks.remove(storePath);
            }
            // Pending changes are flushed after the lock count is updated and before the map is
            // cleared.
            flushChanges();
            indexFileMap = null;
        }
    }

    /**
     * Deletes an item from the store by setting it to null in changes map
     * @param id ID of the item to delete
     * @throws ObjectStoreException
     */
    @Override
    public synchronized void deleteItem(String id, boolean deleteChildItems) throws ObjectStoreException {

        checkOpen();
        if (!containsId(id)) {
            throw new ObjectStoreException(ObjectStoreMessages.ITEM_DOES_NOT_EXISTS, id);
        }
        StoreItem item = getItem(id);
        // The id leaves the in-memory index at once. The null in changes is what gets a -1 entry
        // written to disk on the next flush.
        indexFileMap.remove(id); //TODO check if this works or do we need an explicit flag by setting offset to -1
        changes.put(id, null);
        reconcileChildId(item, true);
    }

    /**
     * Get storage attributes; skips the deleted attributes
     * @return Map of attributes
     * @throws ObjectStoreException
     */
    @Override
    public Map<String, String> getAttributes() throws ObjectStoreException {

        Map<String, String> retVal = new HashMap<String, String>();

        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            if (entry.getValue() != null) {
                retVal.put(entry.getKey(), entry.getValue());
            }
        }

        return retVal;
    }

    /**
     * Set storage attributes; the delta changes are put in attributes map
     * @param attributes Object to save
     * @throws ObjectStoreException
     */
    @Override
    public synchronized void setAttributes(Map<String, String> attributes, boolean replaceAll) 
            throws ObjectStoreException {

        // With replaceAll, keys that are missing from the new map are set to null rather than
        // removed, so the deletion is written to the index.
        if (replaceAll) {
            for (String key : this.attributes.keySet()) {

                if (!attributes.containsKey(key)) {
                    this.attributes.put(key, null);
                }
            }
        }

        this.attributes.putAll(attributes);
        attributesChanged = true;
    }

    /**
     * @param id Id key to determine existence
     * @return true if the id exists
     */
    @Override
    public boolean containsId(String id) {

        if (indexFileMap.containsKey(id)) {
            return true;
        }
        // A null value in changes marks a pending deletion, so that id does not count as present.
        if (changes.containsKey(id) && changes.get(id) != null) {
            return true;
        }
        return false;
    }

    /**
     * @return Iterator with all the keys
     * @throws ObjectStoreException
     */
    @Override
    public Iterator<String> getItemIdIterator() throws ObjectStoreException {

        return getEntriesSet().iterator();
    }

    /**
     * @return Set of keys in the item lists
     * @throws ObjectStoreException
     */
    @Override
    public Set<String> getEntriesSet() throws ObjectStoreException {

        checkOpen();
        Set<String> set = new HashSet<String>();
        set.addAll(indexFileMap.keySet());
        // The keys of pending deletions are in changes too, with a null value, and are skipped.
        for (String key : changes.keySet()) {
            if (changes.get(key) != null) {
                set.add(key);
            }
        }
        return set;
    }

    /**
     * If the store is not open, throws exception
     * @throws ObjectStoreException
     */
    @Override
    protected void checkOpen() throws ObjectStoreException {

        if (indexFileMap == null) {
            throw new ObjectStoreException(ObjectStoreMessages.STORE_NOT_OPEN);
        }
    }

    /**
     * Reads the index file(s) to get the offsets of each StoreItem
     */
    @Override
    protected void readIndex() throws ObjectStoreException {

        // The sort is by string, which matches numeric order only while every file number has the
        // same digit count. Each later index overrides the entries for the same key from earlier
        // ones, and an offset of -1 removes the key.
        List<String> dirEntries = readIndexEntries();
        Collections.sort(dirEntries);

        for (String entry : dirEntries) {
            Path indexPath = storePath.appendPart(entry);
            readPartitionIndex(indexPath);
        }
    }

    /**
     * Writes the index file
     */
    @Override
    protected void writeIndex() throws ObjectStoreException {

        // The 8-byte value written for each key is only the offset. The file number is taken again
        // from the index file name when read, so the index and its .sto file must always share the
        // same number.
        long time = getFileNumber();
        Path indexPath = storePath.appendPart(Long.toString(time) + INDEX_EXT);
        writePartitionIndex(indexPath, indexFileMap);
    }

    /**
     * Flush changes is group of items to a new store and index file pair
     */
    @Override
    protected void flushChanges() throws ObjectStoreException {

        // The lock is held on the path object returned for this store, so writers that obtain the
        // same object take turns. flushChanges and packStore are both guarded this way.
        Path path = getLockItem(storePath);
        synchronized (path) {

            if (changes.isEmpty() && !attributesChanged) {
                return;
            }

            OutputStream outStreamStore = null;

            // Every flush makes a new .sto/.idx pair and leaves the earlier pairs in place. The
            // index holds only the keys changed in this flush, plus deletions written with offset
            // -1, so readIndex must read all pairs to rebuild the full map.
            long time = getFileNumber();
            String strTime = Long.toString(time);
            Path indexPath = storePath.appendPart(strTime + INDEX_EXT);
            Path storeFilePath = storePath.appendPart(strTime + ARCHIVE_EXT);
            Path resolvedStoreFilePath = getPathForWrite(storeFilePath);

            try {

                long offset = 0;
                outStreamStore = fs.createFile(resolvedStoreFilePath, true);

                Map<String, Tuple2<Long, Long>> newIndexMap = new HashMap<String, Tuple2<Long, Long>>();
                for (String key : changes.keySet()) {

                    StoreItem item = changes.get(key);
                    if (item == null) {
                        indexFileMap.remove(key); //TODO check if this works or do we need an explicit flag by setting offset to -1
                        // This -1 entry must be kept in the new partition index. Without it,
                        // reading the indexes back would bring back the item from an older
                        // partition.
                        newIndexMap.put(key, new Tuple2<Long, Long>(time, -1L));
                    } else {
                        byte[] bytes = ((StoreItemImpl) item).toByteArray();
                        newIndexMap.put(key, new Tuple2<Long, Long>(time, offset));
                        outStreamStore.write(bytes);
                        offset += bytes.length;
                    }
                }

                // The in-memory map is updated before the index file is written. If
                // writePartitionIndex throws, the map points at data that has no index on disk
                // yet, and the changes are still pending.
                for (Map.Entry<String, Tuple2<Long, Long>> entry : newIndexMap.entrySet()) {
                    if (entry.getValue()._2() >= 0) {
                        indexFileMap.put(entry.getKey(), entry.getValue());
                    }
                }

                writePartitionIndex(indexPath, newIndexMap);

                changes.clear();
                changesSize = 0;
                attributesChanged = false;

            } catch (Exception e) {
                throw new ObjectStoreException(new LocMsg(ObjectStoreMessages.CANNOT_WRITE_TO_STORE,
                        storeFilePath.asString(), e.getMessage()), e);
            } finally {
                if (outStreamStore != null) {
                    try {
                        outStreamStore.close();
                    } catch (IOException e) {

                        throw new ObjectStoreException(new LocMsg(ObjectStoreMessages.CANNOT_CLOSE_STORE,
                                storeFilePath.asString(), e.getMessage()), e);
                    }
                }
            }
        }
    }

    /**
     * Reads a StoreItemImpl from store and populates StoreItemImpl
     * @param id ID of Item to read data from
     * @return ObjectStoreItem
     * @throws ObjectStoreException
     */
    @Override
    protected StoreItem readItem(String id) throws ObjectStoreException {

        InputStream in = null;
        FsInputStream stream = null;
        Path storeFilePath = null;

        try {
            Tuple2<Long, Long> fileAndOffset = indexFileMap.get(id);
            long time = fileAndOffset._1();
            long offset = fileAndOffset._2();

            storeFilePath = storePath.appendPart(Long.toString(time) + ARCHIVE_EXT);
            Path resolvedStoreFilePath = getPathForRead(storeFilePath);
            String pathStr = resolvedStoreFilePath.asString();
            stream = fs.readFile(resolvedStoreFilePath);
            // The offset points at the item's 4-byte big-endian length prefix.
            stream.seek(offset);
            in = new BufferedInputStream(stream);

            ByteBuffer intBuffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
            byte[] bytes = intBuffer.array();

            //read the size of the item
            readFully(in, bytes, ObjectStoreMessages.CANNOT_READ_ITEM_SIZE, pathStr); //4 bytes

            int length = intBuffer.getInt(0);

            // A length of zero or less is treated as no item and gives null, not an error.
            if (length <= 0) { //an item size of 0 or less means there is no item to read
                return null;
            }

            //we already read 4 bytes
            length = length - Integer.SIZE / 8;

            bytes = new byte[length];
            //Read the Item
            readFully(in, bytes, ObjectStoreMessages.CANNOT_READ_ITEM, pathStr);

            return StoreItemImpl.fromBytes(bytes);

        } catch (Exception e) {

            if(log.isEnabledFor(Level.ERROR))
                log.error("Object store read error", e);

            throw new ObjectStoreException(new LocMsg(ObjectStoreMessages.CANNOT_READ_STORE,
                    storeFilePath.asString(), e.getMessage()), e);

        } finally {

            IOUtils.close(stream);
        }
    }

    @Override
    protected byte[] readItemContent(String id) {

        FsInputStream inStream = null;
        Path storeFilePath = null;

        try {
            Tuple2<Long, Long> fileAndOffset = indexFileMap.get(id);
            long time = fileAndOffset._1();
            long offset = fileAndOffset._2();

            storeFilePath = storePath.appendPart(Long.toString(time) + ARCHIVE_EXT);
            Path resolvedStoreFilePath = getPathForRead(storeFilePath);
            String storeFilePathStr = resolvedStoreFilePath.asString();
            inStream = fs.readFile(resolvedStoreFilePath);
            inStream.seek(offset);

            ByteBuffer intBuffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
            byte[] bytes = intBuffer.array();
            readFully(inStream, bytes, ObjectStoreMessages.CANNOT_READ_ITEM_SIZE, storeFilePathStr);

            int itemSize = intBuffer.getInt(0);

            if (itemSize <= 0) {
                return null;
            }

            // The second int is the content offset, counted from just after the 4-byte length.
            // Example: with itemSize 100 and contentOffset 20, the content size is 100 - 20 - 4 =
            // 76 bytes, read from offset + 24.
            readFully(inStream, bytes, ObjectStoreMessages.CANNOT_READ_CONTENT_OFFSET, storeFilePathStr);
            long contentOffset = intBuffer.getInt(0);
            long contentSize = itemSize - contentOffset - Integer.SIZE / 8;

            // The content size is cast to int, so content must fit in an int-sized array.
            ByteBuffer contentBuffer = ByteBuffer.allocate((int)contentSize).order(ByteOrder.BIG_ENDIAN);
            bytes = contentBuffer.array();
            inStream.seek(offset + contentOffset + Integer.SIZE/8);
            readFully(inStream, bytes, ObjectStoreMessages.CANNOT_READ_CONTENT, storeFilePathStr);

            return contentBuffer.array();
            
        } catch (Exception e) {
            throw new ObjectStoreException(
                    new LocMsg(ObjectStoreMessages.READ_CONTENT_ERROR,
                            storeFilePath.asString(), e.getMessage()),
                    e);
        } finally {            
            IOUtils.close(inStream);
        }        
    }

    @Override
    protected void packStore() {

        Path path = getLockItem(storePath); //TODO should this be locked at storeFile/indexPath level instead
        synchronized (path) {

            OutputStream outStreamStore = null;

            long time = getFileNumber();
            String strTime = Long.toString(time);
            Path indexFilePath = storePath.appendPart(strTime + INDEX_EXT);
            Path storeFilePath = storePath.appendPart(strTime + ARCHIVE_EXT);
            Path resolvedStoreFilePath = getPathForWrite(storeFilePath);

            try {

                // make a copy of current indices
                List<String> oldIndices = readIndexEntries();

                outStreamStore = fs.createFile(resolvedStoreFilePath, true);

                long offset = 0;

                // getItem already takes the pending changes into account, so deleted or changed
                // items come out in their current state. Keys in indexFileMap and items that exist
                // only in changes are both walked and put into the packed file.
                Map<String, Tuple2<Long, Long>> newIndexMap = new HashMap<String, Tuple2<Long, Long>>(indexFileMap);
                for (String key : getEntriesSet()) {

                    StoreItem item = getItem(key); //handles changes.

                    if (item == null) {
                        newIndexMap.remove(key);
                    } else {
                        byte[] bytes = ((StoreItemImpl) item).toByteArray();
                        newIndexMap.put(key, new Tuple2<Long, Long>(time, offset));
                        outStreamStore.write(bytes);
                        offset += bytes.length;
                    }
                }

                // The new store file must be complete and closed before the old files are deleted.
                // Until it is, the old pairs are the only copy of the data.
                outStreamStore.close(); outStreamStore = null;

                this.indexFileMap = newIndexMap;

                // old index files will be deleted, so the attributes must be written to the new index file
                this.attributesChanged = true;
                // The new index is written before the deletion, so an index always points into the
                // new .sto file.
                writePartitionIndex(indexFilePath, newIndexMap);

                //We have started writing to files pointed by new index/store/item'dataIdCount key and offsets
                //write operation such as packStore and flushChanges, though locked at StorePath level can be started
                // by 2 threads on 2 different objStore objects, causing corruption of data
                //There is no state maintained which can help avoid that; if deleteOldStoreFiles causes error, we will not be able to recover.
                deleteOldStoreFiles(oldIndices);

                changes.clear();
                this.changesSize = 0;
                this.attributesChanged = false;

            } catch (ObjectStoreException e) {
                throw e;
            } catch (Exception e) {
                throw new ObjectStoreException(new LocMsg(ObjectStoreMessages.CANNOT_WRITE_TO_STORE,
                        storeFilePath.asString(), e.getMessage()), e);
            } finally {
                if (outStreamStore != null) {
                    try {
                        outStreamStore.close();
                    } catch (IOException e) {

                        throw new ObjectStoreException(new LocMsg(ObjectStoreMessages.CANNOT_CLOSE_STORE,
                                storeFilePath.asString(), e.getMessage()), e);
                    }
                }
            }
        }
    }

    private void deleteOldStoreFiles(List<String> oldIndices) {

        Path indexFilePath = null;
        try {
            for (String indexFile : oldIndices) {

                indexFilePath = storePath.appendPart(indexFile);
                Path resolvedIndexFilePath = getPathForDelete(indexFilePath);

                // Each .sto file name is built from its index name. The index number and the store
                // number must therefore match exactly.
                int pos = indexFile.indexOf(INDEX_EXT);
                String storeFile = indexFile.substring(0, pos) + ARCHIVE_EXT;
                Path storeFilePath = storePath.appendPart(storeFile);

                storeFilePath = getPathForDelete(storeFilePath);
                // Each file is deleted only if it exists, so index files that have no matching
                // store file are skipped without error.
                if (fs.exists(resolvedIndexFilePath)) {
                    fs.delete(resolvedIndexFilePath);
                }
                if (fs.exists(storeFilePath)) {
                    fs.delete(storeFilePath);
                }
            }
        } catch (Exception e) {

            throw new ObjectStoreException(new LocMsg(ObjectStoreMessages.CANNOT_DELETE_FILE,
                                                       indexFilePath.asString(), e.getMessage()), e);
        }
    }

    /**
     * @return List of index files in the given storePath dir
     */
    private List<String> readIndexEntries() {

        ArrayList<String> indexFiles = new ArrayList<String>();
        List<Path> files = getFolderContent(storePath);

        for (Path file : files) {
            if(file.lastPart().endsWith(INDEX_EXT))
                indexFiles.add(file.lastPart());
        }
        return indexFiles;
    }


    /**
     * Read the store items from the index file to save the offset of each ObjectStoreItem
     * If an ObjectStoreItem was deleted, its entry is removed from the index map
     * @param indexFile
     * @throws ObjectStoreException
     */
    private void readPartitionIndex(Path indexFile) {

        Path resolvedIndexFile = getPathForRead(indexFile);
        InputStream inStreamIndex = null;

        try {
            if (!fs.exists(resolvedIndexFile)) {
                return;
            }
            inStreamIndex = new BufferedInputStream(fs.readFile(resolvedIndexFile));

            ByteBuffer intBuffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
            byte[] intBytes = intBuffer.array();

            String filePathStr = indexFile.asString();
            readFully(inStreamIndex, intBytes, ObjectStoreMessages.CANNOT_READ_VERSION, filePathStr);
            // Every index file read sets fileReadVersion, so after readIndex it holds the version
            // of the last index read.
            fileReadVersion = intBuffer.getInt(0); //storing the current file read version

            byte[] longBytes = new byte[8];
            readFully(inStreamIndex, longBytes, ObjectStoreMessages.CANNOT_READ_INDEX_COUNT, filePathStr);
            ByteBuffer longBuffer = ByteBuffer.wrap(longBytes).order(ByteOrder.BIG_ENDIAN);
            long count = longBuffer.getLong(0);

            byte[] charBytes = new byte[4096];
            for (long i = 0; i < count; ++i) {

                readFully(inStreamIndex, intBytes, ObjectStoreMessages.CANNOT_READ_SIZE, filePathStr); //int stores the size of String
                int stringLen = intBuffer.getInt(0);

                // The buffer only grows. A long key makes it larger for all the keys that follow.
                if (charBytes.length < stringLen) {
                    charBytes = new byte[stringLen];
                }

                readFully(inStreamIndex, charBytes, 0, stringLen,
                        ObjectStoreMessages.CANNOT_READ_STRING, filePathStr);

                String key = new String(charBytes, 0, stringLen, "UTF-8"); //String stores the key

                readFully(inStreamIndex, longBytes, ObjectStoreMessages.CANNOT_READ_OFFSET, filePathStr); //long stores the offset of data entry
                long offset = longBuffer.getLong(0); //get the last 8 byte and extract long

                if (offset > -1) {
                    int idx = indexFile.lastPart().indexOf(INDEX_EXT);
                    String indexNumber = indexFile.lastPart().substring(0, idx);
                    // The partition number comes from the file name, not from the file contents.
                    // The file must therefore be named as <number>.idx.
                    long fileNumber = Long.valueOf(indexNumber);
                    indexFileMap.put(key, new Tuple2<Long, Long>(fileNumber, offset));
                } else {
                    indexFileMap.remove(key);
                }


            }

            // read any attributes
            if (fileReadVersion > VERSION_1) { // otherwise it could be empty or not start with a 4 byte int.
                readAttrsFromIndexStream(indexFile, (InputStream)inStreamIndex);
            } else {
                // previously attributes were written in a separate file.
                Path readPath = getPathForRead(storePath.appendPart(ATTR_FILE));
                if (fs.exists(readPath)) {
                    readAttributes(readPath);
                    fs.delete(getPathForDelete(storePath.appendPart(ATTR_FILE)));
                    // Setting this flag makes the next flush or pack write the attributes into the
                    // index file, since the old attribute file has just been deleted.
                    attributesChanged = true; // upvert to store in index file;
                }
            }

        } catch (ObjectStoreException e) {
            throw e;
        } catch (Exception e) {

            throw new ObjectStoreException(new LocMsg(ObjectStoreMessages.CANNOT_READ_INDEX,
                    indexFile.asString(), e.getMessage()), e);
        } finally {

            IOUtils.close(inStreamIndex);
        }
    }

    private void readAttrsFromIndexStream(Path indexFilePath, InputStream inStream) {

        try {
            DataInputStream din = new DataInputStream(inStream);
            int size = din.readInt();
            for (int i = 0; i < size; i++) {
                int keySize = din.readInt();
                int valueSize = din.readInt();
                byte[] keyBuf = new byte[keySize];
                byte[] valueBuf = new byte[valueSize];
                din.readFully(keyBuf);
                din.readFully(valueBuf);
                // An empty value marks an attribute as deleted. Because of this, an attribute
                // whose value is the empty string cannot be stored, and it reads back as removed.
                if(valueSize > 0) //this is to handle where valueSize has been set to 0 to indicate deletion
                    attributes.put(new String(keyBuf, "UTF-8"), new String(valueBuf, "UTF-8"));
                else
                    attributes.remove(new String(keyBuf, "UTF-8"));
            }
        } catch (Exception e) {
            if(log.isEnabledFor(Level.ERROR))
                log.error(e.getMessage(), e);

            throw new ObjectStoreException(ObjectStoreMessages.CANNOT_READ_STORE_ATTRS, indexFilePath);
        }
    }

    /**
     * Utility method to read a complete buffer from an {@link InputStream}.
     * 
     * @param in InputStream. Method forwards to it buff.length characters in the buffer.
     *
     * @param buff Used to hold the characters read by 'in'.
     * 
     * @param msgId Message id to use in case of failure.
     * @param filePath Will be passed as parameter for loc. message.
     * 
     * If failed to read the necessary amount of characters, throws
     * {@link ObjectStoreException}.
     * If an exception occurred while reading, rethrows it.
     */
    private static void readFully(
        InputStream in, byte[] buff, LocMsgId msgId, String filePath) throws IOException {
        
        readFully(in, buff, 0, buff.length, msgId, filePath);
    }    
    
    /**
     * Same as {@link #readFully(InputStream, byte[], LocMsgId, String)}, but using an offset
     * and constrain for the length.
     */
    private static void readFully(
        InputStream in, 
        byte[] buff, 
        int offset, 
        int lenght,
        LocMsgId msgId, 
        String filePath) throws IOException {
        
        int total = 0;
        // Stops only when exactly the requested number of bytes has been read. Reaching end of
        // stream first throws with the given message id.
        while (total < lenght) {
            
            int read = in.read(buff, offset + total, lenght - total);
            if (read < 0) {
                throw new ObjectStoreException(msgId, filePath);
            }
            total += read;
        }
    }

    /**
     * Writes offsets of each StoreItem to the Index file
     * @param indexPath
     * @throws ObjectStoreException
     */
    private void writePartitionIndex(Path indexPath, Map<String, Tuple2<Long, Long>> newIndexMap) {

        OutputStream outStreamIndex = null;
        try {

            ByteBuffer intBuffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
            ByteBuffer longBuffer = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);

            String lastName = indexPath.lastPart();
            // The index is written under a .temp name, and the old file is deleted before the
            // rename. A reader never sees a half-written index under the real name, although for a
            // short time there may be none.
            Path tempIndexPath = indexPath.dropLast().appendPart(lastName + ".temp");
            Path resolvedIndexWritePath = getPathForWrite(tempIndexPath);
            outStreamIndex = fs.createFile(resolvedIndexWritePath, true);

            outStreamIndex.write(intBuffer.putInt(0, CURRENT_VERSION).array()); //always write the latest version of file
            // The entry count is written as a long, and readPartitionIndex reads it back as a
            // long.
            outStreamIndex.write(longBuffer.putLong(0, newIndexMap.size()).array());

            for (String key : newIndexMap.keySet()) {

                // The key length is the UTF-8 byte count, not the character count, and it must
                // match the bytes written next.
                outStreamIndex.write(intBuffer.putInt(0, key.getBytes("UTF-8").length).array());
                outStreamIndex.write(key.getBytes("UTF-8")); //4 byte size of key + n byte key
                outStreamIndex.write(longBuffer.putLong(0, newIndexMap.get(key)._2()).array()); //8 bytes long offset
            }

            //write attributes;
            writeAttributesInIndexStream(indexPath, outStreamIndex);

            // The stream must be closed before the temp file is renamed, so the index is complete.
            outStreamIndex.close(); outStreamIndex = null; // closed before the rename
            Path resolvedIndexPath = getPathForDelete(indexPath);
            if (fs.exists(resolvedIndexPath)) {
                fs.delete(resolvedIndexPath);
            }
            fs.rename(resolvedIndexWritePath, indexPath.lastPart(), true);

        } catch (ObjectStoreException e) {
            throw e;
        } catch (Exception e) {

            throw new ObjectStoreException(new LocMsg(ObjectStoreMessages.CANNOT_WRITE_STORE_INDEX,
                    indexPath.asString(), e.getMessage()), e);
        } finally {

            if (outStreamIndex != null)
                try {
                    outStreamIndex.close();
                } catch (IOException e) {

                    throw new ObjectStoreException(new LocMsg(ObjectStoreMessages.CANNOT_CLOSE_STORE_INDEX,
                            indexPath.asString(), e.getMessage()), e);
                }
        }
    }

    private void writeAttributesInIndexStream(Path indexPath, OutputStream outStreamIndex)
            throws Exception {

        try {

            DataOutputStream dos = new DataOutputStream(outStreamIndex);
            // When the attributes have not changed, a count of 0 is written. Readers then keep the
            // attributes from earlier indexes, because a count of zero removes nothing.
            if (!attributesChanged || attributes.size() == 0) {
                dos.writeInt(0); // no size to read during read Index
                return;
            }

            dos.writeInt(attributes.size());
            for (Map.Entry<String, String> entry: attributes.entrySet()) {
                byte[] key = entry.getKey().getBytes("UTF-8");
                // A null value is the deletion marker set by setAttributes, and it is written as
                // zero bytes.
                byte[] value = entry.getValue() != null ? entry.getValue().getBytes("UTF-8") : new byte[0]; // deleted attr.
                dos.writeInt(key.length);
                dos.writeInt(value.length);
                dos.write(key);
                dos.write(value);
            }
            dos.flush();
            // Clearing the flag here means only the first index written after a change carries the
            // attributes.
            attributesChanged = false;
        } catch (Exception e) {
            if(log.isEnabledFor(Level.ERROR))
                log.error(e.getMessage(), e);

            throw new ObjectStoreException(new LocMsg(
                    ObjectStoreMessages.CANNOT_WRITE_STORE_ATTRS, indexPath, e.getMessage()), e);
        }
    }

    /* Builds a file number from System.currentTimeMillis() * 100000 plus the nano time elapsed since class load,
     * so that operations within the same millisecond still get distinct numbers. */
    private static long getFileNumber(){
        
        long time = System.currentTimeMillis();
        long accurateTimer = System.nanoTime() - startTime;
        // Example: 1,000 ms and 250 ns since class load give 1,000 * 100000 + 250 = 100,000,250.
        // Once more than 100000 ns have passed since class load, the added part no longer stays
        // below one millisecond step.
        long retVal = time * 100000 + accurateTimer;
        return retVal;
    }

    /* Resolves the path for reading. An absolute path that belongs to a project is first turned into
     * its relative form. The path service is used when available, otherwise the project path resolver,
     * otherwise the path is returned as it is. */
    private Path getPathForRead(Path filePath) {

        Path retVal = null;
        PathService ps = 
            ServiceRegistrar.get().getServiceOrNull(PathService.class);
        try {
            // An absolute path that belongs to a project is first turned into its relative form
            // before resolving.
            if (projectPathResolver != null && filePath.isAbsolute() && projectPathResolver.isProjectPath(user, filePath)) {

                if(log.isEnabledFor(Level.WARN))
                    log.warn("File path is absolute and belongs to a project... " + filePath);

                filePath = projectPathResolver.extractRelativePath(user, filePath);
            }

            retVal = ps != null ? ps.resolvePath(filePath, user, Operation.READ) :
                projectPathResolver != null ? projectPathResolver.resolveForRead(user, filePath) : filePath;
            // When the resolver returns null, the path is used as it was given.
            return retVal != null ? retVal : filePath; 
        } catch (ProjectVersioningException e) {
            if(log.isEnabledFor(Level.ERROR))
                log.error("Can't resolve path for read: " + filePath, e);
            throw new ObjectStoreException(e.getLocMsg(), e);
        }
    }

    private Path getPathForWrite(Path filePath) {

        Path retVal = null;
        PathService ps = 
            ServiceRegistrar.get().getServiceOrNull(PathService.class);
        try {
            retVal = ps != null ? ps.resolvePath(filePath, user, Operation.WRITE) :
                projectPathResolver != null ? projectPathResolver.resolveForWrite(user, filePath) : filePath;
            return retVal != null ? retVal : filePath;
        } catch (ProjectVersioningException e) {
            if(log.isEnabledFor(Level.ERROR))
                log.error("Can't resolve path for write: " + filePath, e);
            throw new ObjectStoreException(e.getLocMsg(), e);
        }
    }
    
    private Path getPathForDelete(Path filePath) {
        
        Path retVal = null;
        PathService ps = 
            ServiceRegistrar.get().getServiceOrNull(PathService.class);
        try {
            retVal = ps != null ? ps.resolvePath(filePath, user, Operation.DELETE) :
                projectPathResolver != null ? projectPathResolver.resolveForDelete(user, filePath) : filePath;
            return retVal != null ? retVal : filePath;
        } catch (ProjectVersioningException e) {
            if(log.isEnabledFor(Level.ERROR))
                log.error("Can't resolve path for delete: " + filePath, e);
            throw new ObjectStoreException(e.getLocMsg(), e);
        }
    }
    
    
    private List<Path> getFolderContent(Path folderPath) {

        String scheme = folderPath.getScheme();
        // An empty scheme is treated as a project path.
        boolean isProject = scheme.contains("project") || scheme.equals("") 
            || (projectPathResolver != null && projectPathResolver.isProjectPath(user, folderPath));

        if (projectPathResolver != null && isProject) {
            List<Path> paths = new ArrayList<Path>();
            try {
                Map<String, Path> map = projectPathResolver.resolveFolderContent(user, folderPath);
                for(String name : map.keySet()) {
                    paths.add(new Path(name));
                }
                return paths;
            } catch (ProjectVersioningException e) {
                if (log.isEnabledFor(Level.ERROR)) 
                    log.error("Can't resolve path for folder content: " + folderPath, e); 
                throw new ObjectStoreException(e.getLocMsg(), e);                    
            }
        } else {
            PathService ps = 
                ServiceRegistrar.get().getServiceOrNull(PathService.class);
            // Paths outside a project are listed through the file system, after resolving for read
            // when a path service is present.
            Path inputPath = ps != null ? ps.resolvePath(folderPath, user, Operation.READ) : folderPath;
            return fs.readFolder(inputPath);
        }
    }

}
