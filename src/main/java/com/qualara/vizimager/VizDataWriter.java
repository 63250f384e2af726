package com.qualara.vizimager;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;
import java.util.Vector;
import java.util.zip.DeflaterOutputStream;

/**
 * Data writer for Viz imager communication.  Provides building of transfer streams to the client in
 * compressed byte buffers.  
 */
public class VizDataWriter implements IVDPVersion {
	/**
	 * Written as the header's version byte. The constructor limits it to V1 through V2.
	 */
	private byte	mVDPVersion;
	
	private VizStringTable mStringTable;
	
	VizDataWriter(VizStringTable table) {
		this(table, CURRENT_VDP_VERSION);
	}
	
	VizDataWriter(VizStringTable table, byte vdpVersion) {
		// Compared as signed bytes. 0xaf and 0xb0 are -81 and -80, so V1 still sorts below V2.
		if (vdpVersion < STREAM_HEADER_KEY_V1 || vdpVersion > STREAM_HEADER_KEY_V2)
			throw new UnsupportedOperationException("Bad VDP version");
		
		mStringTable = table;
		
		mVDPVersion = vdpVersion;
	}
	
	public void releaseAllData() {
		mStringTable = null;
	}
	
	/**
	 * Builds the layout VizDataReader parses: 8-byte header, fixed per-source entries, column
	 * blocks, then the string section. Returns the deflated buffer, or null on any exception.
	 */
	public ByteBuffer writeStreamData(Collection<VizDataSource> col) {
        try {
            // Let's calculate the size of the buffer required to store the data
            short numOfSources = 0;
            int nRequiredSize = 8; // 1 byte for endian, 1 byte for VDP Version, 2 bytes for number of sources, 4 bytes for length in bytes
            for (VizDataSource source : col) {
            	++numOfSources;
 
            	String[] columnNames = source.getColumnNames();
            	// Each column takes a name field plus 8 bytes per row. Two columns of 100 rows
            	// take 2 × 288 + 2 × 100 × 8 = 2176 bytes.
            	nRequiredSize += source.size() * columnNames.length * (Double.SIZE / 8) + columnNames.length * VAR_NAME_SZ;
            }
            
        	// V2 entries are 12 + bound4Bytes(65) = 80 bytes each. V1 entries are 12 + 28 = 40.
        	int sourceNameSize = SRC_NAME_SZ_V1;
        	if (mVDPVersion >= STREAM_HEADER_KEY_V2) {
        		sourceNameSize = SRC_NAME_SZ_V2;
        	}
    	
            // number of sources * source header (size, column count, data offset and 4 byte bounded name)
            nRequiredSize += numOfSources * (Integer.SIZE / 8 + Integer.SIZE / 8 + Integer.SIZE / 8 + bound4Bytes(sourceNameSize));
            
            byte[] stringData = buildStringData(col);
            
            nRequiredSize += stringData.length;

            ByteBuffer databuff = ByteBuffer.allocate(nRequiredSize);
            // Written in native order. The endian key below tells the reader which order was used.
            databuff.order(ByteOrder.nativeOrder());
            
            // first byte is the endian key
            int pos = 0;
            
            byte endianKey = (byte) (ByteOrder.nativeOrder().equals(ByteOrder.BIG_ENDIAN) ? 1 : 0);
            databuff.put(pos++, endianKey);	// endian key
            if (mVDPVersion >= STREAM_HEADER_KEY_V2)
            	databuff.put(pos++, STREAM_HEADER_KEY_V2);
            else
            	databuff.put(pos++, STREAM_HEADER_KEY_V1);  	
            
            // The count is stored as a short, so more than 32767 sources wrap negative.
            databuff.putShort(pos, numOfSources);
            pos += Short.SIZE / 8;
            
            // set length in bytes
            databuff.putInt(pos, nRequiredSize);
            // The stored length is the uncompressed total size.
            pos += Integer.SIZE / 8;
                   
            // create an offset for storing the actual data   
            int dataOffset = pos + numOfSources * (Integer.SIZE / 8 + Integer.SIZE / 8 + Integer.SIZE / 8 + bound4Bytes(sourceNameSize));

            short i = 0;
            for (VizDataSource source : col) {
            	String[] columnNames = source.getColumnNames();

                // set the source header
                databuff.putInt(pos, source.size());  
                pos += Integer.SIZE / 8;
                
                databuff.putInt(pos, columnNames.length);
                pos += Integer.SIZE / 8;
                
                databuff.putInt(pos, dataOffset);
                pos += Integer.SIZE / 8;

                // Names longer than the field are cut at the byte limit, possibly inside a UTF-8
                // sequence. Shorter names are zero padded.
                byte[] nameBytes = source.getID().getBytes("UTF-8");
                int j = 0;
                for (; j < sourceNameSize; j++) {
                	if (j < nameBytes.length)
                		databuff.put(pos+j, nameBytes[j]);
                	else
                		databuff.put(pos+j, (byte)0);
                }
                // Bytes between the name width and the 4-byte boundary keep the zeros from
                // allocate.
                pos += bound4Bytes(sourceNameSize);
                
                // write the column names and data of this source
                putSourceData(databuff, source, dataOffset);       
                
            	++i;
                
                // The next source's block starts right after this one. 8 here is the byte size of
                // a double.
                dataOffset = dataOffset + source.size() * columnNames.length * 8 + columnNames.length * VAR_NAME_SZ;
            }
            
            // The string section follows the last data block. It is empty when no source has
            // strings.
            databuff.position(dataOffset);
            databuff.put(stringData);
            
            return compressStream(databuff);
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
        
        return null;
	}
	
	/**
	 * Deflates every byte of the backing array regardless of position. The zlib header starts with
	 * 0x78, the 'x' the reader checks for.
	 */
	public static ByteBuffer compressStream(ByteBuffer databuff)
	{
		ByteBuffer newbuff = null;
		
		try {
	        byte[] buffByteArray;
	        if (databuff.hasArray()) {
	        	buffByteArray = databuff.array();
	        } else {
	        	buffByteArray = new byte[databuff.capacity()];
	        	databuff.get(buffByteArray, 0, databuff.capacity());
	        }
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			
	        OutputStream deflater = new DeflaterOutputStream(outputStream);
	        deflater.write(buffByteArray);
	        
	        deflater.close();
				
			newbuff = ByteBuffer.wrap(outputStream.toByteArray());	        
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		return newbuff;
	}
	
	/**
	 * For each column, writes a zero-padded name field and then its values. A column whose length
	 * differs from the source size throws, so the offsets computed earlier stay valid.
	 */
	private void putSourceData(ByteBuffer databuff, VizDataSource source, int pos) throws Exception {
		for (String name : source.getColumnNames()) {
            byte[] nameBytes = name.getBytes("UTF-8");
            for (int j = 0; j < VAR_NAME_SZ; j++) {
            	if (j < nameBytes.length)
            		databuff.put(pos+j, nameBytes[j]);
            	else
            		databuff.put(pos+j, (byte)0);
            }
            pos += VAR_NAME_SZ;

			double[] col = source.getDoubleColumn(name);
			if (source.size() != col.length)
				throw new Exception("Bad data size in putSourceData()");
			
			for (int i = 0; i < source.size() && i < col.length; i++) {
				databuff.putDouble(pos, col[i]);
            	pos += Double.SIZE / 8;
            }
        }
	} 

	/**
	 * Returns an empty array when no source has strings, so the reader finds too few bytes and
	 * skips this section. Otherwise every source gets an entry, even one with no strings, and the
	 * serialized string table follows.
	 */
	protected byte[] buildStringData(Collection<VizDataSource> col) {
    	int totalrequired = 0;
    	Vector<byte[]>	sourceIdBytes;
    	Vector<byte[]> sourceStrData;
        try {  
            // figure out how much room we need for each data source
        	int totalCount = 0;
        	for (VizDataSource source : col) {
        		totalCount += source.stringCount();
        	}
        	
        	// no strings, no data
        	if (totalCount == 0)
        		return new byte[0];
        	
        	// totalrequired will be 
        	// 4 for the number of sources +
        	// per source: 4 for the id length, the id bytes and the source string data
        	// plus the string table
            
	        totalrequired += 4;	// for number of sources
	        
	        sourceIdBytes = new Vector<byte[]>();
        	sourceStrData = new Vector<byte[]>();
          	
        	for (VizDataSource source : col) {
        		byte[] idbytes = source.getID().getBytes("UTF-8"); 
        		
  				totalrequired += 4;		
				totalrequired += idbytes.length;
				
				sourceIdBytes.add(idbytes);
				  
 				byte[] stringdata = source.getStringBuffer();
 				
 				totalrequired += stringdata.length;
 				
 				sourceStrData.add(stringdata);
       		}
        }
        catch (Exception e) {
			e.printStackTrace();
			return new byte[0];
		}
        	
        byte[] sttbuff = mStringTable.serialize();
        totalrequired += sttbuff.length;

        int i = 0;

        ByteBuffer strbuff;

        strbuff = ByteBuffer.allocate(totalrequired);
        strbuff.order(ByteOrder.nativeOrder());
        // One entry per source is written below, so this count matches them.
        strbuff.putInt(col.size());
        
        for (byte[] stringdata : sourceStrData) {
            // stream in the source name
            strbuff.putInt(sourceIdBytes.get(i).length);
            strbuff.put(sourceIdBytes.get(i));
              
			strbuff.put(stringdata);				
        	i++;
        }

        // write string table
        strbuff.put(sttbuff);
        
        return strbuff.array();
	}

	/**
	 * Bound value to 4 byte boundary
	 * @param nBytes byte count to round up
	 * @return updated count
	 */
	protected int bound4Bytes(int nBytes)
	{
	    // 65 rounds up to 68. Multiples of 4, such as 28, are unchanged.
	    if((nBytes % 4) > 0) {
	        nBytes = (nBytes / 4 + 1) * 4;
	    }
	    return nBytes;
	}
}
