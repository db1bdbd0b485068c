/*
 * Command-line entry point that writes ORMLite's table configuration file for the listed model
 * classes into the directory given as the only argument. The file name equals
 * BespokeDatabase.DATABASE_CONFIG_FILENAME, which newInstance opens from the assets, so a class
 * left out of the list gets no entry in that file.
 */
package com.solvilix.bespoke.android.data.local;

import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.Saving;
import com.solvilix.bespoke.android.data.model.SavingsBarcode;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.ShoppingBasketItem;
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.File;

public class DatabaseConfigUtil extends OrmLiteConfigUtil {

    public static final String ORMLITE_CONFIG = "bespoke_ormlite_config.txt";

    /**
     * Must list every class BespokeDatabase creates a table for; the nine entries here match its
     * three create helpers.
     */
    private static final Class<?>[] classes = new Class[] {
            CollectionItem.class,
            CollectionList.class,
            Consumer.class,
            PostalAddress.class,
            Saving.class,
            SavingsBarcode.class,
            SavingsStatement.class,
            ShoppingBasket.class,
            ShoppingBasketItem.class};

    public static void main(String[] args) throws Exception {
        // Exactly one argument is accepted; zero or several both raise this exception.
        if (args.length != 1) {
            throw new IllegalArgumentException("Missing output directory");
        }

        File rootDir = new File(args[0]);
        File configFile = new File(rootDir.getAbsolutePath(), ORMLITE_CONFIG);
        // The parent is the argument directory as an absolute path; mkdirs creates it and any
        // missing ancestors, and its result is ignored.
        configFile.getParentFile().mkdirs();

        writeConfigFile(configFile, classes);
    }
}
