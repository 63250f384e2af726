package com.qualara.java_client.core.license;

import java.util.HashMap;
import java.util.Locale;

/**
 * The licensing of the syntax commands as the back end reports it: for each command (named by up
 * to three words), whether the licence lets it run. Commands the back end did not report are of
 * unknown status.
 */
public class CommandUsage {

    /** Whether a command may run. */
    public enum CommandUsageStatus {
        LICENSED, NOT_LICENSED, UNKNOWN
    }

    /** One command's entry: its name, usage, licence symbol, data and status. */
    public static class CommandData {
        private final String mName;
        private final String mUsage;
        private final String mSymbol;
        private final int mData;
        private final CommandUsageStatus mStatus;

        CommandData(String name, String usage, String symbol, int data, CommandUsageStatus status) {
            mName = name;
            mUsage = usage;
            mSymbol = symbol;
            mData = data;
            mStatus = status;
        }

        public String getName() {
            return mName;
        }

        public String getUsage() {
            return mUsage;
        }

        public String getSymbol() {
            return mSymbol;
        }

        public int getData() {
            return mData;
        }

        public CommandUsageStatus getStatus() {
            return mStatus;
        }
    }

    /**
     * Every method that reads or writes this map is synchronized on this object.
     */
    private final HashMap<String, CommandData> mCommands = new HashMap<String, CommandData>();
    /**
     * addCommandData never sets this flag; the caller sets it once the report has been read.
     */
    private boolean mHasLoaded = false;

    /** Whether the back end's report has been read. */
    public synchronized boolean hasLoaded() {
        return mHasLoaded;
    }

    public synchronized void setHasLoaded(boolean loaded) {
        mHasLoaded = loaded;
    }

    /**
     * Stores nothing and takes no lock. The entry counts only once it is passed to addCommandData.
     */
    public CommandData createCommandData(String name, String usage, String symbol, int data, CommandUsageStatus status) {
        return new CommandData(name, usage, symbol, data, status);
    }

    public synchronized void addCommandData(CommandData data) {
        // Stored under the normalized key, so " regression " and "REGRESSION" are one entry. A
        // later entry with the same key replaces the earlier one.
        mCommands.put(key(data.getName()), data);
    }

    /**
     * The status of a command named by up to three words: the entry of the longest name that
     * matches, UNKNOWN when none does.
     * @throws IllegalArgumentException When the first word is missing.
     */
    public synchronized CommandUsageStatus isCommandUseable(String part0, String part1, String part2) {
        // Only a blank first word is rejected. A blank later word trims away in the key, so it
        // looks up the shorter name again.
        if (part0 == null || part0.trim().length() == 0)
            throw new IllegalArgumentException("no command name");
        // names[i] holds the first i+1 words joined by spaces. part2 is ignored when part1 is
        // null.
        String[] names = new String[3];
        names[0] = part0;
        if (part1 != null) {
            names[1] = part0 + " " + part1;
            if (part2 != null)
                names[2] = names[1] + " " + part2;
        }
        // The longest name is tried first. For ("save", "translate", null), an entry for "SAVE
        // TRANSLATE" wins over one for "SAVE".
        for (int i = 2; i >= 0; i--) {
            if (names[i] == null)
                continue;
            CommandData data = mCommands.get(key(names[i]));
            if (data != null)
                return data.getStatus();
        }
        return CommandUsageStatus.UNKNOWN;
    }

    private static String key(String name) {
        // Locale.ROOT keeps the uppercasing independent of the default locale; a Turkish locale
        // would otherwise change 'i'. For example, " save   translate " becomes "SAVE TRANSLATE".
        return name.trim().replaceAll("\\s+", " ").toUpperCase(Locale.ROOT);
    }
}
