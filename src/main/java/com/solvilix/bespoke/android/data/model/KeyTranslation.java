package com.solvilix.bespoke.android.data.model;

/**
 * Represents a key translation.  This is normally used for translating between server
 * and database columns.
 */
public class KeyTranslation {

    private static final int LOCAL_INDEX = 0;
    private static final int FOREIGN_INDEX = 1;
    /**
     * Slot 0 holds the local database key, slot 1 the remote JSON key.
     */
    private String[] data = new String[2];

    /**
     * Remote key comes first here, the reverse of the slot order.
     */
    public KeyTranslation(String remoteJsonKey, String localDbKey) {
        this.data[LOCAL_INDEX] = localDbKey;
        this.data[FOREIGN_INDEX] = remoteJsonKey;
    }

    public String getLocalDbKey() {
        return data[LOCAL_INDEX];
    }

    public String getForeignJsonKey() {
        return data[FOREIGN_INDEX];
    }
}
