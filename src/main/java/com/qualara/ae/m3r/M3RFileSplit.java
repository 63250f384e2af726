/*
 * Turns a file location into input splits in one of two ways. The file becomes one sequential
 * record channel, handed to RecordChannelInputSplitBuilder, when the configured parser is an
 * AtomicDataParser and the file is not a single split smaller than its block. Otherwise it is cut
 * into byte-range FileBlockInputSplits. getSplitInfo chooses the split count and size from the
 * block size, the job's min/max split sizes and the decompressor. getMeta supplies the data model
 * and record converter for the channel path.
 */
package com.qualara.ae.m3r;

import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.iodatadef.parser.AtomicDataParser;
import com.qualara.ae.iodatadef.parser.DataModelProvider;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.m3r.mapreduce.M3RJob;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.recordconverter.RecordConverter;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.json.JsonHelper;
import com.qualara.mapreduce.input.FileBlockInputSplit;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.InputSplitBuilder;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Split strategy and generator for m3r.
 * 
 */
public class M3RFileSplit implements InputSplitBuilder<M3RJob> {
	private static final Logger log = Logger.getLogger(M3RFileSplit.class);
	
	/**
	 * Ten MiB, used when neither the location's attributes nor mmr.synthetic.block.size give a
	 * block size.
	 */
	private static final int DEFAULT_BLOCK_SIZE = 10 * 1024 * 1024;
	/**
	 * A trailing remainder of up to 1.1 split sizes stays in the last split instead of forming a
	 * tiny split of its own.
	 */
	private static final double SPLIT_SLOP = 1.1; // 10% slop

	/**
	 * True only for one split whose block size exceeds the file size; such files take the
	 * byte-range path even with an atomic parser. The compressed single-split case in getSplitInfo
	 * reports a block size equal to the file size, so it is not small.
	 */
	private boolean isSmallData(int numSplits, int blockSize, long fileSize) {
		return numSplits == 1 && blockSize > fileSize;
	}
		
	@Override
	public Collection<InputSplit> getInputSplits(LocInfo locInfo, M3RJob job) throws IOException, InterruptedException {
		
		List<InputSplit> splits = new ArrayList<InputSplit>();
		
		FileLocInfo f = (FileLocInfo) locInfo;
		JobProperties jobProperties = job.getJobProperties();
		
		// Get parser
		Properties parserProps = f.getReadProps();
		// May be null when no parser class is configured or it cannot be instantiated; a null
		// parser is not an AtomicDataParser, so the byte-range path is taken.
		final Parser p = getParser(parserProps);
		
		// Split information
		Tuple3<Integer, Integer, Long> split = getSplitInfo(f, job);
		int numSplits = split._1();
		int blockSize = split._2();
		long fileSize = split._3();
		boolean isSmall = isSmallData(numSplits, blockSize, fileSize);
		
		if (p instanceof AtomicDataParser && !isSmall) {
			// Read sequentially through a single record channel
			FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class)).createWithUser(locInfo.getUser());
			final FileSystemProvider fileSystemProvider = fs;
			
			// This parser is initialised only so getMeta can read its data model for getDataModel;
			// records are read by the iterators built below.
			p.init(new BufferedInputStream(fs.readFile(f.getPath())), parserProps(parserProps));
			final String branch = f.getBranch();
			final Tuple2<DataModel, RecordConverter> meta = getMeta(jobProperties, parserProps, branch, p);
			return new RecordChannelInputSplitBuilder(true).getInputSplits(new RecordChannelLocInfo(new RecordChannel() {
				
				@Override
				public String getName() {
					return "sequential-channel";
				}
				
				@Override
				public RecordIterator getRecordIterator() {
					// Each call opens its own stream and parser, so every iterator reads the file
					// from the start, independently of the others.
					return new RecordIterator() {
						
						Parser p = getParser(parserProps);
						Tuple2<DataModel, RecordConverter> meta;
						InputStream is = null;
						Iterator<Record> it;
						RecordConverter converter;
						
						{
							is = fileSystemProvider.readFile(f.getPath());
							p.init(new BufferedInputStream(is), parserProps(parserProps));
							meta = getMeta(jobProperties, parserProps, branch, p);
							it = p.iterator();
							converter = meta._2();
						}
						
						
						@Override
						public boolean hasNext() {
							boolean hasNext = it.hasNext();
							// Once the records run out, the stream and, if closeable, the parser
							// are closed.
							if(!hasNext){
								IOUtils.close(is);
								if(p instanceof Closeable){
									IOUtils.close((Closeable)p);
								}
							}
							return hasNext;
						}
						
						@Override
						public Record next() {
							// Records pass through the converter only when getMeta built one, that
							// is, when a job or parser data model exists.
							return converter != null ? converter.process(it.next()) : it.next();
						}
						
						@Override
						public float getProgress() {
							return p.getProgress();
						}
					};
				}
				
				public DataModel getDataModel() {
					return meta._1();
				}
			}).withBranch(branch), job);
		} else {
			long offset;
			
			offset = 0;
			
			Properties decompressorInfo = (Properties) parserProps.get("decompressor");
			String recordReader = job.getJobProperties().get("record.reader.class");
			// Without a job-level record.reader.class, the binary record reader class is used.
			if(recordReader == null){
				recordReader = "com.qualara.ae.mapreduce.common.input.rec.BinRecordReader";
			}
			
			// Every split but the last is blockSize bytes, the clamped split size from
			// getSplitInfo; the last takes the rest. Example: a 25 MiB file with a 10 MiB split
			// size gives splits at 0, 10 and 20 MiB, the last 5 MiB long.
			for (int i = 0; i < numSplits; i++) {
				int splitSize = blockSize;
				if (i == numSplits - 1) {
					splitSize = (int) (fileSize - offset);
				}
				// Each split carries the read properties as JSON and the decompressor class from
				// its class property, while getSplitInfo looks the codec up by its name property.
				splits.add(new FileBlockInputSplit.Builder()
						.setPath(f.getPath().asString()) 
						.setSplitStart(offset)
						.setSplitSize(splitSize)
						.setSplitId(i)
						.setBranchId(locInfo.getBranch()) 
						.setRecordReaderClass(recordReader)
						.setParserInfo(JsonHelper.propsToJson(parserProps)) 
						.setDecompressorClass(decompressorInfo != null ? decompressorInfo.getProperty("class") : null)
						.build());
				offset += blockSize;
			}
		
		}
		return splits;
	}
	
	//Extract the parser config from props.
	private Properties parserProps(Properties parserProps) {
		// Returns the parser's config sub-properties, an empty set when there is no parser entry,
		// and null when a parser entry has no config entry.
		Properties parser = (Properties) parserProps.get("parser");
		return  parser != null  ? (Properties) parser.get("config") : new Properties();
	}


	/**
	 * Prefers the location's block.size attribute; when that yields no integer, it falls back to
	 * mmr.synthetic.block.size, which defaults to 10 MiB.
	 */
	private int blockSize(FileLocInfo f){
		Integer bs = StringUtils.toInt((String)f.getAttributes().get("block.size"));
		if(log.isEnabledFor(Level.DEBUG))log.debug("Block size  "+bs+" provided for path "+f.getPath());
		if(bs == null){
			int synthetic =Config.getInt("mmr.synthetic.block.size", DEFAULT_BLOCK_SIZE);
			if(log.isEnabledFor(Level.DEBUG))log.debug("Fallback to mmr.synthetic.block.size "+synthetic);
			return synthetic;
		} else {
			return bs.intValue();	
		}	
	}
	
	/**
	 * Returns (number of splits, split size, file size).
	 */
	private Tuple3<Integer, Integer, Long> getSplitInfo(FileLocInfo f,  M3RJob job) {
		
		//Compute splits
		long fileSize = f.getSize();
		int blockSize = blockSize(f);
		Properties parserProps = f.getReadProps();
		Properties decompressorInfo = (Properties) parserProps.get("decompressor");
		String decompressorName = decompressorInfo != null ? decompressorInfo.getProperty("name") : null;
		
		if (decompressorName != null) {
			
			DataCompressorCodec dataCompressorCodec = ((DataCompressorService)ServiceRegistrar.get().getService(DataCompressorService.class)).createCompressor(decompressorName);
			
			// single split when the compressor is not splittable or blocks are under 64k
			if (dataCompressorCodec != null && (!dataCompressorCodec.isSplittable() || blockSize < 64 * 1024)) {
				return new Tuple3<Integer, Integer, Long>(1, (int) fileSize, fileSize);
			}
		}		
		
		int numSplits = 0;
		int splitSize = computeSplitSize(blockSize, getMinSplitSize(job), getMaxSplitSize(job));
		final long SPLIT_SIZE = splitSize;
		long remaining = fileSize;
		
		// Whole splits are counted while the remainder is above 1.1 split sizes, then any
		// remainder adds one more. Example: 21 MiB with 10 MiB splits gives ratios of 2.1 and then
		// 1.1, and 1.1 is not above the slop, so there are two splits and the second is 11 MiB. An
		// empty file still gets one split.
		if (remaining != 0) {
			while (( (double) remaining) / splitSize > SPLIT_SLOP) {
				numSplits++;
				remaining = remaining - SPLIT_SIZE;
			}
			if (remaining != 0) {
				numSplits++;
			}
		} else {
			numSplits = 1;
		}

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Num splits computed " + numSplits + " for block size " + blockSize + " for file size " + fileSize);
		}

		return new Tuple3<Integer, Integer, Long>(numSplits, splitSize, fileSize);
	}
	
	private int getMinSplitSize(M3RJob job) {
		return job.getJobProperties().getInt("mapred.min.split.size", 1);
	}

	private int getMaxSplitSize(M3RJob job) {
		return job.getJobProperties().getInt("mapred.max.split.size", Integer.MAX_VALUE);
	}

	private int computeSplitSize(int blockSize, int minSize, int maxSize) {
		// Clamps the block size into [minSize, maxSize]. With the defaults of 1 and
		// Integer.MAX_VALUE the block size is kept, while a 4 MiB maximum turns a 10 MiB block
		// into 4 MiB splits.
		return Math.max(minSize, Math.min(maxSize, blockSize));
	}
	
	/**
	 * Instantiates the class named in the parser sub-properties through its no-argument
	 * constructor; any failure is logged at debug level and yields null.
	 */
	private Parser getParser(Properties props) {
		Properties parserInfo = (Properties) props.get("parser");
		String parserClass = parserInfo != null ? parserInfo.getProperty("class") : null;
		if (parserClass != null) {
			try {
				Parser p = (Parser) Class.forName(parserClass).newInstance();
				return p;
			} catch (Exception e) {
				if(log.isEnabledFor(Level.DEBUG)){log.debug("Cannot instantiate parser: "+parserClass, e);}
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Loads the input data model from input.data.model or, failing that, from the branch-specific
	 * input.mapper.branch.dm key; a load error leaves it null. A converter between that model and
	 * the parser's own model, configured by the converter properties, is built when either model
	 * exists. The returned model is the job's one, which may be null even when a converter is
	 * returned.
	 */
	private Tuple2<DataModel, RecordConverter> getMeta(JobProperties jobProperties, Properties parserProps, String branchId, Parser parser) {
		String inDMPath = jobProperties.get("input.data.model");
		if(inDMPath == null && branchId != null){
			inDMPath =  jobProperties.get("input.mapper.branch.dm."+branchId);
		}
		 
		DataModel dm = null;
		DataModel parserDM = null;
		if(inDMPath != null){
			try {
				dm = new DataModel();
				FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
				String readDM = PropertyUtils.readFileProperty(new Path(inDMPath), fs);
				dm.fromXMLString(readDM);
				
			} catch (Exception e) {
				dm = null;
				if(log.isEnabledFor(Level.ERROR))log.error("Cannot instantiate data model for MR parser", e);
			}
		} else {
			if(log.isEnabledFor(Level.WARN))log.warn("Empty input Data Model");
		}
		if(parser instanceof DataModelProvider){
			parserDM =  ((DataModelProvider)parser).getDataModel();
		}
		
		RecordConverter converter = null;
		Properties converterProps = parserProps != null ? (Properties) parserProps.get("converter") : null; 
		if(dm != null || parserDM != null){
			converter = new RecordConverter(dm, parserDM, converterProps != null ? converterProps : new Properties());
		}
		
		return new Tuple2<DataModel, RecordConverter>(dm, converter);
	}
	
}
