package com.qualara.shared.export;

import java.io.IOException;
import java.io.OutputStream;

/*
 * Creates Exporters, so that the exporters can be instantiated by the implementation of this interface.
 */
public interface IExporterFactory
{
	/**
	*	Create an SpssExporter instance that handles rtf files.
	*	@param outputStream The rtf file is written into this stream.
	*	@param copyParams The intance of ExportCopyParams which contains the attributes of
	*		rtf file to be exported.
	*	@return the new instance. It is decided by the implementation of this interface.
	*/
	public ISpssExporter createRtfExporter(final OutputStream outputStream, final ExportCopyParams copyParams);

	/**
	*	Create an SpssExporter instance that handles excel files.
	*	@param outputStream The excel file is written into this stream.
	*	@return the new instance. Whether it should be *.xls or *.xlsx is decided by the implementation of this interface.
	 * @throws IOException if the exporter cannot be created
	*/
	public ISpssExporter createExcelExporter(final OutputStream outputStream) throws IOException;
}
