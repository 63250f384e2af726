package com.qualara.shared.extensionmanager.utilities;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;

/**
 * Reads the extension hub's index (extension_info_index.json): for each extension, under
 * "extension_index", its repository name, the details of its bundle ("extension_detail_info":
 * name, summary, version, product_version, max_product_version), its image link, categories,
 * languages and provider (by their names), when its repository was last pushed ("pushed_at",
 * yyyy-mm-dd) and where its bundle is ("download_link", relative to the index or absolute). An
 * index that is missing or unreadable lists no extensions.
 */
public class ExtensionIndexHelper {

    private final HashMap<String, ExtensionDetailInfo> mDetailInfos = new HashMap<String, ExtensionDetailInfo>();
    private final HashMap<String, GitHubInfo> mGithubInfos = new HashMap<String, GitHubInfo>();
    private final HashMap<String, String> mDownloadLinks = new HashMap<String, String>();

    /**
     * @param indexPath The index file; empty where there is none (no internet).
     */
    public ExtensionIndexHelper(String indexPath) {
        // A null path throws here. An empty path, or one that names no file, leaves every map
        // empty.
        File indexFile = new File(indexPath);
        if (indexPath.length() == 0 || !indexFile.isFile()) {
            return;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(indexFile);
            JSONObject index = JSONObject.parse(in);
            JSONArray entries = (JSONArray) index.get("extension_index");
            if (entries == null) {
                return;
            }
            for (Object o : entries) {
                JSONObject entry = (JSONObject) o;
                String name = string(entry, "repository_name");
                // Entries without a repository name are skipped. A later entry with the same name
                // replaces the earlier one.
                if (name == null) {
                    continue;
                }
                JSONObject detail = (JSONObject) entry.get("extension_detail_info");
                if (detail != null) {
                    // An entry without details still counts as on the index, through mGithubInfos,
                    // but has no detail info.
                    mDetailInfos.put(name, new ExtensionDetailInfo(string(detail, "name"), string(detail, "summary"),
                            string(detail, "version"), string(detail, "product_version"),
                            string(detail, "max_product_version")));
                }
                // Every named entry is put here, so these keys are the names on the index.
                mGithubInfos.put(name, new GitHubInfo(string(entry, "image_link"),
                        enums(GitHubInfo.CATEGORY.class, entry.get("categories")),
                        enums(GitHubInfo.LANGUAGE.class, entry.get("languages")),
                        enums(GitHubInfo.PROVIDER.class, entry.get("provider")),
                        date(string(entry, "pushed_at"))));
                String link = string(entry, "download_link");
                if (link != null) {
                    mDownloadLinks.put(name, link);
                }
            }
        } catch (IOException e) {
            // A read or parse failure keeps the entries read before it.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private static String string(JSONObject o, String key) {
        Object value = o.get(key);
        // Numbers and booleans become their text.
        return (value == null) ? null : value.toString();
    }

    /** The constants named by a name or an array of names; unknown names are left out. */
    private static <E extends Enum<E>> EnumSet<E> enums(Class<E> type, Object names) {
        EnumSet<E> set = EnumSet.noneOf(type);
        if (names == null) {
            return set;
        }
        // A field may hold one name or an array of names.
        Iterable<?> list = (names instanceof JSONArray) ? (JSONArray) names : java.util.Collections.singletonList(names);
        for (Object name : list) {
            try {
                // Names match the constants after trimming, upper-casing and turning blanks into
                // underscores, so "Data Manipulation" becomes DATA_MANIPULATION.
                set.add(Enum.valueOf(type, name.toString().trim().toUpperCase().replace(' ', '_')));
            } catch (IllegalArgumentException e) {
                // a name this version doesn't know
            }
        }
        return set;
    }

    private static GregorianCalendar date(String text) {
        // At least the ten characters of yyyy-mm-dd are needed. The separators aren't checked, and
        // a time after the date is ignored.
        if (text == null || text.length() < 10) {
            return null;
        }
        try {
            GregorianCalendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            // Clearing drops the current time, so the date is midnight UTC and dates compare by
            // day.
            date.clear();
            // Calendar months start at 0, hence the - 1.
            date.set(Integer.parseInt(text.substring(0, 4)), Integer.parseInt(text.substring(5, 7)) - 1,
                    Integer.parseInt(text.substring(8, 10)));
            return date;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The details of the extensions on the index, by repository name. */
    public HashMap<String, ExtensionDetailInfo> getExtensionDetailInfos() {
        // A copy, so callers can't change the map; the info objects themselves are shared.
        return new HashMap<String, ExtensionDetailInfo>(mDetailInfos);
    }

    /** The repository names on the index. */
    public HashSet<String> getAllExtensionNamesOnIndex() {
        return new HashSet<String>(mGithubInfos.keySet());
    }

    /** What the index tells of an extension's repository; empty for a name it doesn't list. */
    public GitHubInfo getGithubInfo(String name) {
        GitHubInfo info = mGithubInfos.get(name);
        // Never null, so callers can read the sets without a check.
        return (info == null) ? new GitHubInfo() : info;
    }

    /** Where the extension's bundle is (relative to the index or absolute); null for none. */
    public String getDownloadLink(String name) {
        return mDownloadLinks.get(name);
    }
}
