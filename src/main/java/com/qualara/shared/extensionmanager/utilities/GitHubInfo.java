package com.qualara.shared.extensionmanager.utilities;

import java.util.EnumSet;
import java.util.GregorianCalendar;

import com.qualara.shared.extensionmanager.res.EmResUtil;

/**
 * What the extension hub's index tells of an extension's repository: its image, categories,
 * languages, providers and when it was last updated. An extension the index doesn't know has
 * empty sets and no image or date.
 */
public class GitHubInfo {

    /** The categories an extension is filed under. */
    public enum CATEGORY {
        /**
         * The constant names are matched against the index's names, so renaming a constant drops
         * the index entries that use it.
         */
        ANALYSIS("IDS_ANALYSIS"),
        DATA_MANIPULATION("IDS_DATA_MANIPULATION"),
        GEOSPATIAL("IDS_GEOSPATIAL"),
        PRESENTATION("IDS_PRESENTATION"),
        UTILITY("IDS_UTILITY"),
        VISUALIZATION("IDS_VISUALIZATION"),
        WATSON("IDS_WATSON");

        private final String mKey;

        CATEGORY(String key) {
            mKey = key;
        }

        /** The label shown on the extension's tag. */
        public String getTag() {
            return EmResUtil.getString(mKey);
        }
    }

    /** The languages an extension is written in. */
    public enum LANGUAGE {
        NATIVE("IDS_LAN_NATIVE"),
        STATS_SYNTAX("IDS_STATS_SYNTAX"),
        /**
         * Each language's tag text comes from the resource key given here.
         */
        JAVA("IDK_LAN_JAVA"),
        /**
         * Has no resource key; its tag is the fixed text "Python".
         */
        PYTHON(null),
        PYTHON2("IDK_LAN_PY2"),
        PYTHON3("IDK_LAN_PY3"),
        R("IDK_LAN_R");

        private final String mKey;

        LANGUAGE(String key) {
            mKey = key;
        }

        /** The label shown on the extension's tag. */
        public String getTag() {
            return mKey == null ? "Python" : EmResUtil.getString(mKey);
        }
    }

    /** Who made an extension; private extensions are the user's own. */
    public enum PROVIDER {
        VENDOR("IDS_IBM"),
        BUSINESS_PARTNER("IDS_BUSINESS_PARTNER"),
        COMMUNITY("IDS_COMMUNITY"),
        PRIVATE("IDS_PRIVATE_EXTENSION");

        private final String mKey;

        PROVIDER(String key) {
            mKey = key;
        }

        /** The label shown on the extension's tag. */
        public String getTag() {
            return EmResUtil.getString(mKey);
        }
    }

    private String mImageLink;
    /**
     * The sets are kept as given, not copied, and the getters return them, so a caller's change
     * shows here.
     */
    private final EnumSet<CATEGORY> mCategory;
    private final EnumSet<LANGUAGE> mLanguage;
    private final EnumSet<PROVIDER> mProvider;
    private GregorianCalendar mPushedDate;

    /**
     * Information with no image, no tags and no date.
     */
    public GitHubInfo() {
        // Each call makes new empty sets, so no two instances share them.
        this(null, EnumSet.noneOf(CATEGORY.class), EnumSet.noneOf(LANGUAGE.class), EnumSet.noneOf(PROVIDER.class), null);
    }

    public GitHubInfo(String imageLink, EnumSet<CATEGORY> category, EnumSet<LANGUAGE> language, EnumSet<PROVIDER> provider,
            GregorianCalendar pushedDate) {
        mImageLink = imageLink;
        mCategory = category;
        mLanguage = language;
        mProvider = provider;
        mPushedDate = pushedDate;
    }

    /** The link of the extension's image; null where it has none. */
    public String getImageLink() {
        return mImageLink;
    }

    public EnumSet<CATEGORY> getCategory() {
        return mCategory;
    }

    public EnumSet<LANGUAGE> getLanguage() {
        return mLanguage;
    }

    public EnumSet<PROVIDER> getProvider() {
        return mProvider;
    }

    /** When the repository was last updated; null where unknown. */
    public GregorianCalendar getPushedDate() {
        return mPushedDate;
    }
}
