/*
 * Saves one Serializable object to a file in the app's private files directory and reads it back
 * with Java serialization. saveState writes a side file and renames it over the target, and
 * restoreState reads the target. Both only print failures, so callers get no signal when a save
 * fails and get null when a restore fails or no file exists.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PersistentStateHelper<T> {

    // Static fields

    private static final String TAG = PersistentStateHelper.class.getSimpleName();

    // Static methods

    public static void deleteState(Context context, String filename) {
        // The result of delete is ignored, so a missing file is not treated as an error.
        File stateFile = new File(context.getFilesDir(), filename);
        stateFile.delete();
    }

    // Fields

    private Context context;
    private File stateFile;

    // Constructors

    public <T> PersistentStateHelper(Context context, String filename) {
        this.context = context;
        stateFile = new File(context.getFilesDir(), filename);
    }

    // Public methods

    public void saveState(Serializable s) {
        FileOutputStream fos = null;
        // Writing to name.tmp, syncing it and then renaming it means a crash mid-write leaves the
        // previous state file intact.
        File tmpFile = new File(stateFile.getPath() + ".tmp");
        try {
            fos = new FileOutputStream(tmpFile, false);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(s);
            oos.flush();
            // Forces the bytes to storage before the rename makes them visible under the real
            // name.
            fos.getFD().sync();
            fos.close();
            if (!tmpFile.renameTo(stateFile)) {
                throw new IOException("Could not replace " + stateFile);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T restoreState() {
        T s = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(stateFile);
            ObjectInputStream ois = new ObjectInputStream(fis);
            s = (T) ois.readObject();
        } catch (FileNotFoundException e) {
            // No state has been saved yet
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return s;
    }
}
