/*
 * Parses a possibly zlib-compressed data stream into VizDataSource objects that share one string
 * table. readStreamData inflates the stream if needed, then reads the byte order, version and
 * source count. Next comes a fixed-size header for each source pointing at its column block, which
 * getSourceData turns into named double columns. An optional string section after the last column
 * block is handed to the sources and the string table by readStringData. Each read clears the
 * sources of the previous one.
 */
package com.qualara.vizimager;

import com.qualara.vis.Source;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.util.Collection;
import java.util.Vector;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Data reader for Viz imager communication.  Provides parsing of data streams from the client for
 * VizDataSource creation.
 */
public class VizDataReader implements IVDPVersion {

	protected Vector<VizDataSource> mSources = new Vector<VizDataSource>();
	protected VizStringTable mStringTable = null;
	
	VizDataReader() {
		mStringTable = new VizStringTable();
	}
	
	VizDataReader(VizStringTable table) {
		mStringTable = table;
	}

	public Collection<VizDataSource> getSources() {
		return mSources;
	}
	
	public void releaseAllData()
	{
		mSources.clear();
	}
	
	public boolean readStreamData(ByteBuffer databuff) {

		return readStreamData(databuff, null);
	}

	public boolean readStreamData(ByteBuffer databuff, Source graphSrc) {
		try {
			releaseAllData();

			databuff = decompressDataStream(databuff);
            
            // Do not proceed if the stream has nothing to read!!
            if(databuff == null)
                return false;

			// First byte is a byte order key (0=little endian, 1=big endian)
			int pos = 0;
			int dataEnd = 0;
			// Any non-zero key means big endian; the order applies to every later multi-byte read.
			ByteOrder order = (databuff.get(pos++) == 0) ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
			databuff.order(order);

			byte version = databuff.get(pos++);
			assert(version == IVDPVersion.STREAM_HEADER_KEY_V1 || version == IVDPVersion.STREAM_HEADER_KEY_V2);
			if (version != IVDPVersion.STREAM_HEADER_KEY_V1 && version != IVDPVersion.STREAM_HEADER_KEY_V2) {
				return false;
			}
			
			// V1 streams use the shorter source-name field; any other version key has already
			// returned false.
			int SRC_NAME_SZ = (version == IVDPVersion.STREAM_HEADER_KEY_V1 ? IVDPVersion.SRC_NAME_SZ_V1 : IVDPVersion.SRC_NAME_SZ_V2);
			
			short sources = databuff.getShort(pos);
			pos += Short.SIZE / 8;

			// total length in bytes (not used)
			databuff.getInt(pos);
			pos += Integer.SIZE / 8;
			// Stays at the header end when there are no sources, so the string section is then
			// read from there.
			dataEnd = pos;

			byte[] sourceNameBytes = new byte[SRC_NAME_SZ];

			for (int i = 0; i < sources; i++) {
				// source details
				int size = databuff.getInt(pos);
				pos += Integer.SIZE / 8;
				int columns = databuff.getInt(pos);
				pos += Integer.SIZE / 8;
				int dataOffset = databuff.getInt(pos);
				pos += Integer.SIZE / 8;

				int nl = 0;
				// Copies name bytes up to the first zero or the field width; nl ends as the name
				// length in bytes.
				for (; nl < SRC_NAME_SZ; nl++) {
					sourceNameBytes[nl] = databuff.get(pos+nl);
					if (sourceNameBytes[nl] == 0) {
						break;
					}
				}
				// The full field width is skipped whatever the name length.
				pos += SRC_NAME_SZ;
				String sourceName = new String(sourceNameBytes, 0, nl, "UTF-8");

				// Column data sits at dataOffset, apart from the header table; the end position of
				// the last source marks where the string section starts.
				dataEnd = getSourceData(databuff, sourceName, size, columns, dataOffset, graphSrc);
                
                // Rounds up to a multiple of four: the first V2 header starts at 8, reaches 20
                // after three ints and 85 after the 65-byte name, so pos becomes 88.
                if(pos % 4 > 0) {
                    pos = (pos / 4 + 1) * 4;
                } // Bound to 4 byte boundary
			}
			
			// set the position
			databuff.position(dataEnd);
            
            /* Checking if we have enough bytes to read string stream by making sure
             that the stream has at least 4 bytes to read */
            if(dataEnd < (databuff.limit() - 4))
                readStringData(databuff);
            
		} catch (Exception e) {
			// Any parsing error, including a read past the buffer limit, is printed and reported
			// as false; sources parsed before it stay in getSources.
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public static ByteBuffer decompressStream(ByteBuffer databuff)
	{
		// A first byte of 'x' is taken as the start of a zlib stream; empty or other buffers are
		// returned unchanged.
		if (databuff.limit() == 0 || databuff.get(0) != 'x')
			return databuff;

		ByteBuffer newbuff = null;
		try {
	        byte[] buffByteArray = databuff.array();
	        InflaterInputStream decompresser = new InflaterInputStream(new ByteArrayInputStream(buffByteArray), new Inflater(), 4096);
			int offset = 0;

			byte[] buff = new byte[4096];

		    ByteArrayOutputStream outputStream = new ByteArrayOutputStream(4096);
		    while (decompresser.available() > 0) {
		        int readSize = decompresser.read(buff, offset, 4096);
		        if (readSize <= 0)
		            break;
		        outputStream.write(buff, 0, readSize);
		    }
		    newbuff = ByteBuffer.wrap(outputStream.toByteArray());
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		return newbuff;
	}

	public static ByteBuffer decompressDataStream(ByteBuffer databuff)
	{
		// Same zlib check as decompressStream; uncompressed data is returned unchanged.
		if (databuff.limit() == 0 || databuff.get(0) != 'x')
			return databuff;
		
		ByteBuffer newbuff = null;
		try {
			byte[] buffByteArray;
			if (databuff.hasArray()) {
				buffByteArray = databuff.array();
			} else {
				buffByteArray = new byte[databuff.capacity()];
				databuff.get(buffByteArray, 0, databuff.capacity());
			}
	        InflaterInputStream decompresser = new InflaterInputStream(new ByteArrayInputStream(buffByteArray));
	        
	        // we expect the length of the array
	        byte header[] = new byte[8];
	        // Inflates just the first eight bytes, which hold the byte order key and, at offset 4,
	        // the stream's total length field.
	        decompresser.read(header);
	        
	        ByteBuffer headerbuff = ByteBuffer.wrap(header);
	        // first byte of the vdp header is the byte order key
			ByteOrder order = (headerbuff.get(0) == 0) ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
			headerbuff.order(order);			
			int length = headerbuff.getInt(4);
			
			// A non-positive length makes readStreamData stop with false.
			if (length <= 0)
				return null;
			
			// decompress at the io level, growing the buffer only as data arrives
	        decompresser = new InflaterInputStream(new ByteArrayInputStream(buffByteArray), new Inflater(), 4096);
			byte chunk[] = new byte[4096];
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream(4096);
			int needbytes = length;
			
			while (needbytes > 0) {
			    // No read asks for more than the remaining declared length, so output stops at
			    // that many bytes; a short stream ends the loop early with fewer.
			    int readSize = decompresser.read(chunk, 0, Math.min(chunk.length, needbytes));
			    if (readSize <= 0)
			        break;
			    outputStream.write(chunk, 0, readSize);
		        needbytes -= readSize;
			}
					
			newbuff = ByteBuffer.wrap(outputStream.toByteArray());        
		}
		catch(Exception e) {
			// On failure null is returned, which readStreamData treats as nothing to read.
			e.printStackTrace();
		}

		return newbuff;
	}

	private int getSourceData(ByteBuffer databuff, String sourceName, int size, int columns, int dataOffset, Source graphSrc) {
		
		int pos = dataOffset;
		
		try {
			VizDataSource source = new VizDataSource();   
			source.setID(sourceName);	
			source.setSize(size);	
			source.setStrTableRef(mStringTable);
			
			// Added before its columns are read, so a source that fails part way stays listed with
			// the columns read so far.
			mSources.add(source);

			for (int i = 0; i < columns; i++) {
				byte[] varNameBytes = new byte[VAR_NAME_SZ];
				int nl = 0;
				for (; nl < VAR_NAME_SZ; nl++) {
					varNameBytes[nl] = databuff.get(pos+nl);
					if (varNameBytes[nl] == 0) {
						break;
					}
				}
				pos += VAR_NAME_SZ;
				String varName = new String(varNameBytes, 0, nl, "UTF-8");

				// Rejects a negative row count, or one whose doubles would run past the buffer
				// limit, before allocating; for example, 100 rows need 800 bytes after the name.
				if (size < 0 || (long) size * (Double.SIZE / 8) > databuff.limit() - pos)
					throw new IndexOutOfBoundsException("Column data exceeds stream length");
				double[] varData = new double[size];
				for (int j = 0; j < size; j++) {
					varData[j] = databuff.getDouble(pos);
					pos += Double.SIZE / 8;
				}

				source.setColumn(varName, DoubleBuffer.wrap(varData));
			}

			source.setGraphSource(graphSrc);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
		// The position after the last column, or where reading stopped on an error.
		return pos;

	}

	private void readStringData(ByteBuffer databuff) {
		try {
	        // Reads are relative from here, starting where readStreamData set the position at the
	        // end of the column data.
	        int sources = databuff.getInt();
	        
	        // now read the strings
	        for (int i = 0; i < sources; i++) {
	            int slen = databuff.getInt();
	            // A negative length or one longer than the remaining bytes aborts the string
	            // section.
	            if (slen < 0 || slen > databuff.remaining())
	                throw new java.nio.BufferUnderflowException();
	            byte[] sourceNameBytes = new byte[slen];
	            databuff.get(sourceNameBytes);
	            
	            String sourceName = new String(sourceNameBytes, "UTF-8");
	            VizDataSource source = getDataSource(sourceName);
                if (source == null)
                {
                	// new source
                	source = new VizDataSource(mSources.size()>0 ? mSources.get(0).size() : 1024);  
        			source.setStrTableRef(mStringTable);  
                	source.setID(sourceName);
                	mSources.add(source);
                }
	            // The source reads its string data from the current buffer position, and the next
	            // entry's length is read from wherever it stops.
	            source.readStringData(databuff);
	        }
	        
	        // The shared string table comes last, after every source entry.
	        mStringTable.deserialize(databuff);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private VizDataSource getDataSource(String name) {
        
        for (VizDataSource source : mSources)
        {
        	// Names are matched ignoring case.
        	if (source.getID().equalsIgnoreCase(name))
        		return source;
        }
       
        return null;
    }

}
