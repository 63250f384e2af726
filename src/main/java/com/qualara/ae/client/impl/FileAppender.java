/*
 * Writes one file's chunks to a single output stream in offset order, even when the chunks arrive
 * from several threads at once. A chunk whose start offset matches currentOffset is copied
 * straight through, and then the waiter registered for the new offset is woken. A chunk that
 * arrives early is spooled to a temp file, up to the MAX_SWAP_FILE cap. It then blocks on its own
 * ChunkInput monitor, held in chunkList, until its turn comes, and then writes the spool and the
 * rest of its input. close flushes and closes the stream and wakes every waiter; from then on,
 * checkIsClosed aborts any writer or waiter with FileAppendAbortedException.
 */
package com.qualara.ae.client.impl;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FsOutputStream;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.LinkedList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileAppender {
    /**
     * Unchecked; thrown by checkIsClosed once isClosed is set, and by append in place of an
     * IOException raised after the appender was closed.
     */
    public class FileAppendAbortedException extends RuntimeException {
        private static final long serialVersionUID = 1L;
    }

    private static final Logger log     = LogManager.getLogger(FileAppender.class);

    /**
     * Spool cap of 2 * 1024 * 1024 + 1 = 2,097,153 bytes; it is checked only before each read, so
     * a spool can overshoot it by up to one buffer.
     */
    private static final long   MAX_SWAP_FILE     = 2 * 1024 * 1024 + 1;
    private Path                fullPath;
    private FsOutputStream      outStream;
    private volatile long       lastWriteTime     = System.currentTimeMillis();
    private volatile boolean    isClosed          = false;
    /**
     * Offset of the next byte expected; only copyStream advances it, by each read count, and
     * isWriteTime compares chunk offsets against it.
     */
    private volatile long       currentOffset     = 0;

    /**
     * One per waiting chunk; the waiter waits on this object's monitor, and notifyNextWriter or
     * close notifies it.
     */
    private static class ChunkInput {
        public long startOffset;

        public ChunkInput(long startOffset) {
            this.startOffset = startOffset;
        }
    }

    /**
     * Registered waiters; every access locks the list itself, never the FileAppender.
     */
    LinkedList<ChunkInput> chunkList = new LinkedList<>();

    public FileAppender(Path fullPath, FsOutputStream outStream) {
        this.fullPath = fullPath;
        this.outStream = outStream;
    }

    /**
     * For a stream that already holds data: a chunk must start at startOffset to be written
     * without waiting.
     */
    public FileAppender(Path fullPath, FsOutputStream outStream, long startOffset) {
        this.fullPath = fullPath;
        this.outStream = outStream;
        this.currentOffset = startOffset;
    }

    public Path getPath() {
        return fullPath;
    }

    public long getlastWriteTime() {
        return lastWriteTime;
    }

    public long getLastOffset() {
        return currentOffset;
    }

    /**
     * A negative startOffset skips ordering and writes at once. Example: with currentOffset at
     * 100, a 50-byte chunk at 100 writes directly, moves the offset to 150, and wakes the waiter
     * registered at 150; a chunk at 150 that arrives first spools and waits.
     */
    public void append(InputStream content, long startOffset, String compressFormat) throws LocException, IOException,
            FileAppendAbortedException  {
        ZipInputStream zis = null;
        try {
            checkIsClosed();
            // Entries are skipped until the first one named "file.zip"; only that entry's bytes
            // are appended, and a stream without it fails with
            // FILESYSTEM_FILE_COMPRESS_MISSING_ENTRY.
            if (compressFormat != null && compressFormat.equalsIgnoreCase("zip")) {
                zis = new ZipInputStream(content);
                ZipEntry ze;
                ZipEntry zipEntry = null;
                while ((ze = zis.getNextEntry()) != null) {
                    if (ze.getName().equals("file.zip")) {
                        zipEntry = ze;
                        break;
                    }
                }
                if (zipEntry == null) {
                    if (log.isEnabled(Level.ERROR))
                        log.error("Unable to locate \"file.zip\" entry within compressed file append chunk");
                    throw new LocException(ApplicationCode.FILESYSTEM_FILE_COMPRESS_MISSING_ENTRY);
                }
                content = zis;
            }
            if (isWriteTime(startOffset)) {
                copyStream(content, outStream);
                checkIsClosed();
                notifyNextWriter();
            } else {
                useLocalBuffer(content, startOffset);
            }
        } catch (IOException e) {
            if (isClosed) {
                if (log.isEnabled(Level.INFO))
                    log.info("IOException while appending file '" + fullPath.toString()
                            + "'. This file is closed so the error will be ignored.", e);
                throw new FileAppendAbortedException();
            }
            throw e;
        } catch (LocException e) {
            throw e;
        } finally {
            if (zis != null) {
                IOUtils.close(zis);
            }
            // Flushes the shared stream on every exit, including failures and aborts.
            if (outStream != null) {
                outStream.flush();
            }
        }
    }

    /**
     * Synchronized, and guarded by isClosed, so the stream is closed once. Waiters are notified
     * and the list is cleared in finally, even if flush or close throws.
     */
    public synchronized void close() throws IOException {
        if (!isClosed) {
            try {
                outStream.flush();
                outStream.close();
                isClosed = true;
            } finally {
                synchronized (chunkList) {
                    for (ChunkInput chunk : chunkList) {
                        synchronized (chunk) {
                            chunk.notify();
                        }
                    }
                    chunkList.clear();
                }
            }
        }
    }

    /**
     * Reads ahead while it is not this chunk's turn. Reading stops when the turn arrives, when the
     * cap is reached or when the input ends; the call then waits, replays the spool and copies
     * whatever input is left.
     */
    private void useLocalBuffer(InputStream in, long startOffset) throws IOException {
        RandomAccessFile random = null;
        OutputStream tempOut = null;
        File tempFile = File.createTempFile(".upload-" + fullPath.lastPart(), null);
        try {
            byte[] buffer = new byte[Config.getInt("read.buffer.size", 32 * 1024)];
            random = new RandomAccessFile(tempFile, "rw");
            // spool the out-of-order chunk into a temp file until the earlier chunks are written
            tempOut = new BufferedOutputStream(new FileOutputStream(random.getFD()), buffer.length);
            long totalWritten = 0;
            int lastInRead = 0;
            // isWriteTime is tested before each read, so a turn that arrives mid-spool stops
            // buffering and the remainder is streamed directly.
            while (totalWritten < MAX_SWAP_FILE && !isWriteTime(startOffset)
                    && (lastInRead = in.read(buffer)) > -1) {
                tempOut.write(buffer, 0, lastInRead);
                totalWritten += lastInRead;
                checkIsClosed();
            }
            tempOut.flush();
            checkIsClosed();
            waitForWriteLock(startOffset);
            checkIsClosed();
            if (totalWritten > 0) {
                random.seek(0);
                InputStream tempIn = null;
                try {
                    tempIn = new BufferedInputStream(new FileInputStream(random.getFD()), buffer.length);
                    copyStream(tempIn, outStream);
                } finally {
                    IOUtils.close(tempIn);
                }
            }
            // A value of -1 means the input was drained into the spool. Otherwise, including 0
            // when the loop never read, the rest of the input is copied.
            if (lastInRead >= 0) {
                copyStream(in, outStream);
            }
            checkIsClosed();
            notifyNextWriter();
        } finally {
            IOUtils.close(tempOut);
            IOUtils.close(random);
            // The temp file is deleted on every exit path.
            tempFile.delete();
        }
    }

    /**
     * The turn is checked while holding the chunk's monitor. A notifier must take that same
     * monitor after advancing currentOffset, so it cannot notify between the check and the wait.
     * The loop also re-tests after every wakeup, and close ends the wait.
     */
    private void waitForWriteLock(long startOffset) {
        if (isWriteTime(startOffset))
            return;
        ChunkInput chunk = new ChunkInput(startOffset);
        synchronized (chunkList) {
            chunkList.add(chunk);
        }
        boolean interrupted = false;
        synchronized (chunk) {
            while (!isWriteTime(startOffset) && !isClosed) {
                try {
                    chunk.wait();
                } catch (InterruptedException e) {
                    // An interrupt does not end the wait; the flag is restored once the wait is
                    // over.
                    interrupted = true;
                }
            }
        }
        if (interrupted)
            Thread.currentThread().interrupt();
        synchronized (chunkList) {
            chunkList.remove(chunk);
        }
    }

    /**
     * Wakes at most one waiter, the first whose start equals the new currentOffset, and removes it
     * from the list before notifying outside the list lock.
     */
    private void notifyNextWriter() {
        ChunkInput nextChunk = null;
        synchronized (chunkList) {
            for (ChunkInput chunk : chunkList) {
                if (chunk.startOffset == currentOffset) {
                    nextChunk = chunk;
                    chunkList.remove(chunk);
                    break;
                }
            }
        }
        if (nextChunk != null) {
            synchronized (nextChunk) {
                nextChunk.notify();
            }
        }
    }

    /**
     * A negative startOffset always counts as its turn; otherwise only an exact match with
     * currentOffset does.
     */
    private boolean isWriteTime(long startOffset) {
        if (startOffset > -1 && startOffset != currentOffset)
            return false;
        return true;
    }

    /**
     * Updates currentOffset and lastWriteTime after each buffer, so the offset tracks the bytes
     * written even if a later read fails.
     */
    private void copyStream(InputStream in, FsOutputStream out) throws LocException, IOException {
        checkIsClosed();
        byte[] buffer = new byte[Config.getInt("read.buffer.size", 32 * 1024)];
        int read = 0;
        lastWriteTime = System.currentTimeMillis();
        while ((read = in.read(buffer)) > -1) {
            checkIsClosed();
            out.write(buffer, 0, read);
            currentOffset += read;
            lastWriteTime = System.currentTimeMillis();
        }
    }

    private void checkIsClosed() throws FileAppendAbortedException {
        if (isClosed)
            throw new FileAppendAbortedException();
    }
}
