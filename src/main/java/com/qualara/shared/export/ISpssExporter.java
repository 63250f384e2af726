package com.qualara.shared.export;

import java.util.Vector;

/**
 * Items go in through addItem, and closeStream finishes the output, so call it last; warnings
 * gathered along the way come back from getExportWarnings.
 */
public interface ISpssExporter 
{
	/**
	 * Adds an item to the list of items to be exported.
	 * 
	 * @param item
	 * 
	 * @see ISpssExportable.getExportItemType()
	 */
	public boolean addItem(ISpssExportable item);

	/**
	 * Do export doc from app layer for excel.
	 * @param item
	 * @param copyParams
	 */
	public void doDocExcelExport(ISpssExportable item, DocumentExportOptions copyParams);
	
	/**
	 * Closes the exporter which means updating tables of contents if
	 * needed and final closing of streams.
	 * 
	 */
	public boolean closeStream();
	
	/**
	 * Wide table handling for this exporter, one of the WideTablesOptions values.
	 */
	public void setWideTableOption(IExportOptions.WideTablesOptions wideTableOption);
	public IExportOptions.WideTablesOptions getWideTableOption();

	/**
	 * Returns a collection of warning results generated while exporting content
	 * 
	 * @return Vector<IExportOutputResultItem>
	 */
	public Vector<IExportOutputResultItem> getExportWarnings();	
}
