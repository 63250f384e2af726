/*
 * Renders a visualization to an image from two byte buffers: the specification bytes become an
 * input stream, inflated when they look zlib-compressed, and the data buffer is parsed by
 * mDataReader. If parsing succeeds, the visualization is built, given rendering hints and the
 * reader's data sources, sized, drawn, and then overlaid with highlights. The reader holds the
 * parsed data between readStreamData and useData(null, false). Errors go through handleException,
 * so mDebugFlag decides whether they propagate or are printed.
 */
package com.qualara.vizimager;

import com.qualara.vis.Visualization;
import com.qualara.vis.VisualizationFactory;
import com.qualara.vis.specification.VisualizationSpecification;
import com.sun.media.jai.codec.BMPEncodeParam;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class VizImager
{
	protected VizDataReader 	mDataReader = new VizDataReader();
	protected VizHighlighter	mHighlighter = new VizHighlighter();
	protected boolean 			mDebugFlag = false;
	
	/**
	 * Returns null when the data buffer cannot be read, or when an exception is caught and printed
	 * rather than rethrown.
	 */
	public BufferedImage renderToImage(ByteBuffer spec, ByteBuffer data, int width, int height, String hilites) throws Exception
	{
		BufferedImage bufOut = null;
		try
		{
			VisualizationFactory vizFactory = VisualizationFactory.getInstance();
			InputStream inStream = getProperInputStream(spec.array());
	  		
	  		// A false return skips all rendering, so bufOut stays null.
	  		if( mDataReader.readStreamData(data) )
			{
	  			Visualization viz = vizFactory.makeVisualization( new VisualizationSpecification(inStream) );
	  			
	  			// add the rendering hints
	  			setRenderingHints( viz );

	  			// Must follow readStreamData, because the sources added here are the ones the
	  			// reader just parsed.
	  			useData( viz, true );
				
				// If either dimension is zero or negative, the visualization keeps its own output
				// size; for example, 0 x 300 changes nothing.
				if( width > 0 && height > 0 )
					viz.setOutputSize(width, height);

				bufOut = viz.makeImage();
				
				if( hilites != null && hilites.length() > 0 )
				{
					mHighlighter.renderHilites(viz, bufOut, hilites);
				}
				
				// Passing false releases the reader's data so the next call starts from an empty
				// reader.
				useData( null, false );
			}
		}
		catch(Exception e)
		{
			handleException(e);
		}
		
		return bufOut;
	}
	
    
    public void setRenderingHints( Visualization viz )
    {
        Map<RenderingHints.Key, Object> hints = new HashMap<RenderingHints.Key, Object>();
        hints.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        hints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
        hints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        viz.setRenderingHints(hints);
    }
    
	protected void storeToByteArray(BufferedImage buf, ByteArrayOutputStream outStream) throws Exception
	{
		try
		{
            BMPEncodeParam encodeParam = new BMPEncodeParam();
            encodeParam.setVersion(1);
            encodeParam.setCompressed(false);
            ImageEncoder encoder = ImageCodec.createImageEncoder("BMP", outStream, encodeParam);
			encoder.encode(buf);
		}
		catch(Exception e)
		{
			handleException(e);
		}
	}
	
	/**
	 * Returns null rather than throwing when the file does not exist.
	 */
	protected InputStream getFileAsStream(String strFileName) throws Exception
	{
		FileInputStream ismOut = null;
		File f = new File(strFileName);
		
		if( f.exists() )
		{
			ismOut = new FileInputStream(f);
		}
		
		return ismOut;
	}
	
	/**
	 * An empty array yields null. A first byte of 0x78, the usual first byte of a zlib header,
	 * selects inflation; any other first byte reads the bytes as they are.
	 */
	protected InputStream getProperInputStream(byte[] data)
	{
		InputStream ismOut = null;
		
		if( data.length > 0 )
		{
			// a leading 0x78 marks zlib-compressed data
			if( data[0] == (byte)0x78 )
			{
				ismOut = new java.util.zip.InflaterInputStream(new ByteArrayInputStream(data));
			}
			else
			{
				ismOut = new ByteArrayInputStream(data);
			}
		}
		
		return ismOut;
	}
	
	protected void useData(Visualization viz, boolean bUse)
	{
		if( bUse )
		{
			for( VizDataSource source : mDataReader.getSources() )
			{
				viz.addUserSource(source);
			}
		}
		else {
			mDataReader.releaseAllData();
		}
	}
	
	/**
	 * With the debug flag off, the exception is only printed and the caller carries on with
	 * whatever result it has.
	 */
	protected void handleException(Exception e) throws Exception
	{
		if( mDebugFlag )
			throw e;
		
		e.printStackTrace();
	}

}
