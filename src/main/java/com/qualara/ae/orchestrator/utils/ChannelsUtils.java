/*
 * Builds readable channels over a file location that may name one file or a directory of files.
 * toList expands the location into file paths. Those paths then become container localities for a
 * ContainerReader, a single concatenated InputStream with optional decompression, or a record
 * channel that parses each file and converts its records to a target data model. Services come
 * from ServiceRegistrar; toList and the record path take the file system bound to the current
 * UserScope user. Record iterators open files lazily, and the channel tracks each iterator it
 * hands out so closing the channel closes them all.
 */
package com.qualara.ae.orchestrator.utils;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorSetup;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.DataModelProvider;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.recordconverter.RecordConverter;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.ae.sharedobjectmodel.locations.ContainerChannelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelFileLocInfo;
import com.qualara.analyticframework.api.container.ContainerLocality;
import com.qualara.analyticframework.api.pull.CloseableRecordChannel;
import com.qualara.analyticframework.api.pull.CloseableRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.FileUtils;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Utility class for produce record and container channels.
 */
public class ChannelsUtils {
  
  private static final Logger log = LogManager.getLogger(ChannelsUtils.class);
  
  /**
   * Wraps every path from toList as a ContainerLocality named by its last path part and located by
   * its URI, then asks the registered ContainerReader for a channel under the location's user; a
   * missing path gives an empty part list.
   */
  public static ContainerChannelFileLocInfo buildContainerChannelFileLocInfo(
      final ContainerFileLocInfo loc,
      final String channelName
      ) {
    List<Path> list = toList(loc);  
    List<ContainerLocality> parts = new ArrayList<ContainerLocality>();
    for(final Path p: list){
      parts.add(new ContainerLocality() {

        @Override
        public String getName() {
          return p.lastPart();
        }
        @Override
        public String getLocation() {
          return p.asUri();
        }
      });
    }  
    ContainerReader rc = (ContainerReader)ServiceRegistrar.get().
        getService(ContainerReader.class);
    return new ContainerChannelFileLocInfo(loc, 
        rc.makeContainerChannel(loc.getUser(), null, parts));
  }
  
  /**
   * The wrapped channel may be null, because makeRecordChannel returns null when no parser can be
   * chosen or the parser name contains json.
   */
  public static RecordChannelFileLocInfo buildRecordChannelFileLocInfo(
      final FileLocInfo loc,
      DataModel dataModel,
      final String channelName
      ) {
    final RecordChannel crch = makeRecordChannel(loc, dataModel, channelName);
    return new RecordChannelFileLocInfo(loc, crch);
  }
  
  public static InputStream asInputStream(FileLocInfo loc){
    return asInputStream(loc, null);
  }
  
  /**
   * Returns a stream that reads the location's files one after another as if they were one; with a
   * codec, each file is decoded separately before its bytes are returned. Unlike toList and
   * makeRecordChannel, the provider is used as registered, without getInstance for the current
   * user.
   */
  public static InputStream asInputStream(final FileLocInfo loc, final DataCompressorCodec deCompressor){
    
    final FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().
        getService(FileSystemProvider.class));
    
    return new InputStream() {
      InputStream in = null;
      Iterator<Path> parts = null;
      {
        // The initializer opens the first file, so a failing decompressor throws here, when the
        // stream is constructed, not on the first read.
        nextFile();
      }
      @Override
      public int read() throws IOException {
        // A null stream means the first nextFile found no part or no existing file, so the stream
        // is empty from the start.
        if (in == null) {
          return -1;
        }
        int b = in.read();
        
        // End of the current file is not end of stream: the next file is opened and the read
        // retried, so only the last file's -1 reaches the caller.
        if (b == -1) {
          if (nextFile()) {
            return read();
          }
        }
        
        return b;
      }
      
      @Override
      public int read(byte[] buff, int startOffset, int length) throws IOException {
        if (in == null) {
          return -1;
        }
        
        int b = in.read(buff, startOffset, length);
        // Same chaining as the single-byte read: on -1 the call is repeated against the next file
        // with the same buffer and offset.
        if (b == -1) {
          if (nextFile()) {
            return read(buff, startOffset, length);
          } 
        }
        return b;
      }

      @Override
      public void close() {
        IOUtils.close(in);
      }
      // Advances to the next path, closing the current stream first, and returns false once the
      // paths run out. It also returns false for a path that no longer exists. The part iterator
      // is built on the first call only.
      public boolean nextFile() {
        loc.getPath();
        try {
          if (parts == null) {
            List<Path> content = toList(loc);
            parts = content.iterator();
          }
  
          if (!parts.hasNext()) {
            return false;
          }
        } finally {
          // The finally block closes the previous stream even when no further file exists, so the
          // last file is released when the stream reaches its end.
          IOUtils.close(in);
        }
        Path nextPath = parts.next();
        if(log.isEnabled(Level.DEBUG)) {
          log.debug("File pointer moved to : " + nextPath);
        }
        boolean exists = fs.exists(nextPath);
        if(exists) {
          // With a codec, this buffered stream is handed to it as the source and then replaced by
          // the codec's decoding stream.
          this.in = new BufferedInputStream(fs.readFile(nextPath));
          try {
            if(deCompressor != null) {
              // Build DataDecompressor
              Properties compressConfiguration = new Properties();
              DataCompressorSetup setup = new DataCompressorSetup().getBuilder()
                  .setFilePath(nextPath.asString())
                  .setFileSystemProvider(fs)
                  .setInputStream(in)
                  .setConfiguration(compressConfiguration).build();
              deCompressor.init(setup);
              in = deCompressor.createInputStream();
            } 
          } catch (Exception e) {
            // The reason falls back from the localized message to the plain message to toString,
            // so an exception without a message still reports its class.
            IOUtils.close(in);
            String reason = e.getLocalizedMessage();
            if ((reason == null) || (reason.isEmpty())) {
              reason = e.getMessage();
            }
            if ((reason == null) || (reason.isEmpty())) {
              reason = e.toString();
            }
            throw new LocException(new LocMsg(ApplicationCode.UNKNOWN_ERROR_WITH_REASON, reason), e);
          }
        }      
        return exists;
      }

    }; 

  }

  /**
   * Case-insensitive substring match: a name such as JsonParser lowercases to jsonparser, contains
   * json, and returns true.
   */
  private static boolean filter(String parserName) {
    String[] filterItem = { "json" };
    boolean result = false;
    for(String item: filterItem)
      if(parserName.toLowerCase().indexOf(item) != -1) result = true;
    return result;
  }


  /**
   * Picks a codec and a parser from the location's read properties. It returns null when neither a
   * parser name nor a parser class is known, or when the name passes filter.
   */
  @SuppressWarnings({ "unused", "unchecked" })
  private static RecordChannel makeRecordChannel(final FileLocInfo loc, final DataModel dataModel, 
       final String channelName
      ) {
    Properties props = loc.getReadProps();
    Properties cprops = (Properties)props.get("decompressor");
    Properties parserP = (Properties)props.get("parser");
    String decompressor = null;
    // For the sequence parser a sequence-file codec is the default; an explicit decompressor class
    // in the read properties still takes precedence.
    if (parserP != null && "com.qualara.ae.seqparser.SeqParser".equals(parserP.getProperty("class"))) {
      decompressor = "com.qualara.ae.datacompressor.codec.SequenceFileCompressor";
    }
    FileSystemProvider fs = 
        ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class)).
        getInstance((User)UserScope.get().getValue());

    // Without a decompressor properties entry and without the sequence parser, this is null and
    // files are read directly.
    final String decompressorClass = (cprops != null) ? (String)cprops.get("class") : decompressor;
    Path path = loc.getPath();
    Tuple2<String, String> ne = FileUtils.getNameAndExtension(
        path.lastPart());
    
    final List<Path> content = toList(loc);
    final int numFiles = content.size();
    
    
    // Without parser properties, the name is the extension part that FileUtils.getNameAndExtension
    // splits from the path's last part.
    final String parserName = 
        (parserP != null) ? parserP.getProperty("name") : ne._2();
    // The read properties of a data source's location name the parser by its class only, beside
    // the configuration it is initialised with.
    final String parserClass = (parserP != null) ? parserP.getProperty("class") : null;
    if (parserName == null && parserClass == null) {
      return null; 
    }
    
    // A name passing filter yields no channel at all, even when a parser class is also set.
    if(parserName != null && filter(parserName)) return null;
    
    return new CloseableRecordChannel() {
      
      // Holds every open iterator so channel close can close them; keys and values are the same
      // object, used as a concurrent set.
      private ConcurrentMap<CloseableRecordIterator, CloseableRecordIterator> iterators = 
          new ConcurrentHashMap<CloseableRecordIterator, CloseableRecordIterator>();

      @Override
      public String getName() {
        return channelName;
      }
      
      @Override
      public RecordIterator getRecordIterator() {
        // Each call returns an independent iterator that walks all files from the start with its
        // own parser and stream.
        CloseableRecordIterator cri = new CloseableRecordIterator() {
          Iterator<Path> parts = content.iterator();
          Iterator<Record> currentIterator = null;
          Parser currentParser = null;
          RecordConverter currentConverter = null;
          float progress = 0.0f;
          int filesStarted = 0;
          InputStream currentInputStream = null;

          @Override
          public boolean hasNext() {
            return more();
          }

          @Override
          public Record next() {
            // Returns null at the end instead of throwing, so callers must check hasNext.
            if (!more()) {
              return null;
            }
            // Each parsed record is converted from the parser's data model, when it provides one,
            // to the channel's data model.
            return currentConverter.process(currentIterator.next());
          }
          
          @Override
          public float getProgress() {
            // Progress is the number of finished files plus the current parser's value, divided by
            // the file count.
            float current = (currentParser != null) ? currentParser.getProgress() : 0.0f;
            // Example: with four files, the third in progress and its parser at 0.5, progress is 2
            // and the result is (2 + 0.5) / 4 = 0.625. With no files the float division 0 / 0
            // gives NaN.
            return (progress + current) / numFiles;
          }
          
          // Keeps the current iterator while it has records; otherwise opens files in order until
          // one yields a record or none remain. An empty or record-less file is skipped inside the
          // loop rather than ending iteration.
          boolean more() {
            if (currentIterator != null && currentIterator.hasNext()) {
              return true;
            }
              
            boolean cont = parts.hasNext();
            boolean hasNext = false;
            while (cont) {
              Path nextPath = parts.next();
              filesStarted++;
              InputStream in = null;
              // The codec is created anew per file and opens the file itself from the path and
              // provider, since no input stream is set on its setup.
              if (decompressorClass != null) {
                try {
                  DataCompressorCodec compressor = 
                      ClassLoadingUtils.makeInstance(DataCompressorCodec.class, 
                          decompressorClass);
                  DataCompressorSetup setup = new DataCompressorSetup().getBuilder()
                      .setFilePath(nextPath.asString())
                      .setFileSystemProvider(fs)
                          .setConfiguration(new Properties()).build();
                  compressor.init(setup);
                  in = compressor.createInputStream();
                } catch (Exception e) {
                  IOUtils.close(in);
                  String reason = e.getLocalizedMessage();
                  if ((reason == null) || (reason.isEmpty())) {
                    reason = e.getMessage();
                  }
                  if ((reason == null) || (reason.isEmpty())) {
                    reason = e.toString();
                  }
                  throw new LocException(new LocMsg(ApplicationCode.UNKNOWN_ERROR_WITH_REASON, reason), e);
                }
              } else {
                in = new BufferedInputStream(fs.readFile(nextPath));
              } 
              // The previous parser and stream are closed only after the next file's stream is
              // opened successfully.
              if (currentParser instanceof Closeable) {
                IOUtils.close((Closeable)currentParser);
                currentParser = null;
              }
              IOUtils.close(currentInputStream);
              currentInputStream = in;
              
              Properties props = loc.getReadProps();
              // Every parser is initialised with startPos set to 0 in the read properties.
              props.put("startPos", 0);
              
              Parser parser;
              // A parser name goes through IODataService; otherwise parserClass is non-null here,
              // and so is parserP, because both are null-checked before the channel is built.
              if (parserName != null) {
                parser = ((IODataService)ServiceRegistrar.get().getService(IODataService.class)).
                    createParser(parserName);
              } else {
                parser = ClassLoadingUtils.makeInstance(Parser.class, parserClass);
                // The config entry is layered over a merged copy of the read properties, so a key
                // present in both takes the config value.
                if (parserP.get("config") instanceof Properties) {
                  props = new Properties();
                  props.putAll(loc.getReadProps());
                  props.putAll((Properties) parserP.get("config"));
                }
              }
              
              FileSystemMeta meta = fs.getMetaData(nextPath);
              // Zero-length files are never given to the parser; they count as finished for
              // progress and the loop moves on.
              if(meta.getSize() > 0) {
                parser.init(in, props);
                
                DataModel dmParser = null;
                if (parser instanceof DataModelProvider) {
                  dmParser = ((DataModelProvider)parser).getDataModel();
                }
                
                currentParser = parser;
                // Files before this one are complete, so progress counts them and the parser's own
                // progress supplies the fraction of the current file.
                progress = filesStarted - 1;
                currentIterator = parser.iterator();
                currentConverter = new RecordConverter(dataModel, dmParser, new Properties());
                hasNext = currentIterator.hasNext();
              } else {
                currentParser = null;
                progress = filesStarted;
              }
              // Stops at the first file with a record; a file whose iterator is empty lets the
              // loop continue while paths remain.
              cont = !hasNext && parts.hasNext();
            }
            
            return hasNext; 
          }

          // Removes itself from the channel's set so a later channel close does not close it
          // twice.
          @Override
          public void close() throws IOException {
            iterators.remove(this);
            IOUtils.close(currentInputStream);
            if (currentParser instanceof Closeable) {
              IOUtils.close((Closeable)currentParser);
            }
          }
        };
        iterators.put(cri, cri);
        return cri;
      }

      @Override
      public DataModel getDataModel() {
        return dataModel;
      }

      @Override
      public void close() throws IOException {
        // ConcurrentHashMap key sets tolerate removal during iteration, which happens because each
        // iterator's close removes itself.
        for (CloseableRecordIterator iterator: iterators.keySet()) {
          iterator.close();
        }
      }
    };
  }
  
  /**
   * A plain file gives a one-element list and a directory gives each entry joined to the directory
   * path as an absolute path. A path that does not exist gives an empty list and a warning.
   */
  public static List<Path> toList(FileLocInfo loc) {
    Path p = loc.getPath();
    FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().
        getService(FileSystemProvider.class)).getInstance((User)UserScope.get().getValue());
    List<Path> res = new ArrayList<Path>();
      
    if(fs.exists(p)) {
      if (!fs.getMetaData(p).isDir()) {
        List<Path> content = new ArrayList<Path>(1);
        content.add(p);
        return content;
      }
      
      List<Path> conts = fs.readFolder(p);
      for (Path path : conts) {
        res.add(p.concat(path).asAbsolute());
      }
    }
    else if (log.isEnabled(Level.WARN)) {
      log.warn("Invalid path: " + p);
    }
    return res;
  }
}
