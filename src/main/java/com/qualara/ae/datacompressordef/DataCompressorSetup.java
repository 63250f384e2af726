/*
 * Holds what a codec reads during init: an input or output stream, a file path with its file
 * system provider, and settings as Properties. Each field stays null until set, except
 * configuration, which starts as an empty Properties object. getBuilder returns a builder bound to
 * this very instance, so its setters change this setup in place and build returns the same object,
 * not a copy.
 */
package com.qualara.ae.datacompressordef;

import com.qualara.ae.filesystem.FileSystemProvider;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * What a codec is initialized with: the stream to read or write, the file and its file system, and
 * the codec's settings. Made through {@link #getBuilder()}.
 */
public class DataCompressorSetup {

    private InputStream inputStream;
    private OutputStream outputStream;
    private String filePath;
    private FileSystemProvider fileSystemProvider;
    /**
     * Starts empty, so codecs can look up settings such as the sequence file codec class even when
     * no configuration was set.
     */
    private Properties configuration = new Properties();

    public Builder getBuilder() {
        return new Builder(this);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public String getFilePath() {
        return filePath;
    }

    public FileSystemProvider getFileSystemProvider() {
        return fileSystemProvider;
    }

    public Properties getConfiguration() {
        return configuration;
    }

    public static class Builder {

        private final DataCompressorSetup setup;

        /**
         * Private: a builder comes only from getBuilder and is bound to one existing setup.
         */
        private Builder(DataCompressorSetup setup) {
            this.setup = setup;
        }

        public Builder setInputStream(InputStream inputStream) {
            setup.inputStream = inputStream;
            return this;
        }

        public Builder setOutputStream(OutputStream outputStream) {
            setup.outputStream = outputStream;
            return this;
        }

        public Builder setFilePath(String filePath) {
            setup.filePath = filePath;
            return this;
        }

        public Builder setFileSystemProvider(FileSystemProvider fileSystemProvider) {
            setup.fileSystemProvider = fileSystemProvider;
            return this;
        }

        public Builder setConfiguration(Properties configuration) {
            setup.configuration = configuration;
            return this;
        }

        public DataCompressorSetup build() {
            return setup;
        }
    }
}
