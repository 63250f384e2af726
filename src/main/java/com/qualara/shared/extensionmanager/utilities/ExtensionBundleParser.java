package com.qualara.shared.extensionmanager.utilities;

import com.qualara.shared.custom_gui.ui_builder.extension.SPEManifestHelper;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

/**
 * The details of an installed extension bundle, read from the manifest of its bundle file (the
 * .spe kept in the extension's folder).
 */
public class ExtensionBundleParser extends ExtensionDetailInfo {

    private final File mTargetFile;

    /**
     * @param bundleFile The bundle file.
     * @throws ZipException where it is no bundle file.
     */
    public ExtensionBundleParser(File bundleFile) throws ZipException, IOException {
        // The manifest is read first; where it throws, no object is made and the fields are never
        // set.
        SPEManifestHelper manifest = new SPEManifestHelper(bundleFile);
        mTargetFile = bundleFile;
        mName = manifest.getBundleName();
        mSummary = manifest.getSummary();
        mVersion = manifest.getVersion();
        mProductVersion = manifest.getProductVersion();
        // The upper bound is the manifest's maximum version of the product.
        mMaximumProductVersion = manifest.getMaxStatsVersion();
    }

    /** The bundle file the details were read from. */
    public File getTargetFile() {
        return mTargetFile;
    }
}
