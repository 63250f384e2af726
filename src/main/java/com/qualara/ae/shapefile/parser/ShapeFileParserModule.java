/*
 * Connects the shapefile parser to the AE module lifecycle. boot runs the base boot, then
 * registers a ShapeFileParserBuilder service. release runs the base release, then removes that
 * service. getParserName and getParserClass give the base class the parser's name and class.
 */
package com.qualara.ae.shapefile.parser;

import com.qualara.ae.iodata.parser.AbstractDataParserRegistrationModule;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * This module implementation implements release and boot behavior for the shape
 * file parser. The implementation attaches an Iodatadef parser named
 * "shapefile_parser", and it implements the AE module lifecycle.<br />
 *
 */
public class ShapeFileParserModule extends AbstractDataParserRegistrationModule implements ReleasableModule {

	@Override
	public void boot() {
		super.boot();
		// The builder returns a new ShapeFileParser on every build call, so callers never share
		// one parser instance.
		ServiceRegistrar.get().registerService(ShapeFileParserBuilder.class, new ShapeFileParserBuilder() {
			@Override
			public ShapeFileParser build() {
				return new ShapeFileParser();
			}
		});
	}
	
	@Override
	public ModuleDescriptor getModuleDescriptor() {
		// A new descriptor with fixed values is created on each call.
		return new ModuleDescriptor() {
			@Override
			public String getModuleName() {
				return "shapefileparser";
			}
			@Override
			public String getVendor() {
				return "Example Vendor";
			}
			@Override
			public String getVersion() {
				return "3.1.1.0";
			}
			@Override
			public String getBuild() {
				return "41";
			}
			@Override
			public String getCopyright() {
				return "(c) Copyright Example Vendor 2013";
			}
		};
	}
	
	@Override
	public void release() {
		super.release();
		ShapeFileParserBuilder service = ServiceRegistrar.get().getServiceOrNull(ShapeFileParserBuilder.class);
		// removeService is only called when a builder is present, so a release with nothing
		// registered skips removal.
		if(service != null) {
			ServiceRegistrar.get().removeService(ShapeFileParserBuilder.class);
		}
	}
	
	@Override
	public String getParserName() {
		return "shapefile_parser";
	}

	@Override
	public Class<? extends Parser> getParserClass() {
		return ShapeFileParser.class;
	}

}
