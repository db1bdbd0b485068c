/*
 * Manages the app's SQLite schema through ORMLite. It builds the current tables when the database
 * is first created, moves older installs forward one version at a time on upgrade, hands out one
 * cached DAO per model class, and can empty every model table. Instances come from newInstance,
 * which tries to read a table configuration file from the assets and otherwise lets ORMLite
 * inspect the model classes by reflection, then attaches a DateTimeHelper. onCreate and onUpgrade
 * share the createV2/V3/V4 helpers in the same order, and SQL errors in them surface as unchecked
 * exceptions.
 */
package com.solvilix.bespoke.android.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.Saving;
import com.solvilix.bespoke.android.data.model.SavingsBarcode;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.ShoppingBasketItem;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

public class BespokeDatabase extends OrmLiteSqliteOpenHelper {


    private static final String DATABASE_NAME = "BESPOKE";
    private static final String TAG = BespokeDatabase.class.getSimpleName();
    /**
     * Raising this number makes the helper call onUpgrade with the stored old version, so each new
     * version needs its own block there and its tables added to onCreate.
     */
    private static final int DATABASE_VERSION = 4;
    /**
     * Must equal DatabaseConfigUtil.ORMLITE_CONFIG, the name of the file that tool writes, because
     * newInstance opens this name from the assets.
     */
    public static final String DATABASE_CONFIG_FILENAME = "bespoke_ormlite_config.txt";

    /**
     * Set by newInstance after construction, so an instance built directly through a constructor
     * has null here until setDateTimeHelper is called.
     */
    protected DateTimeHelper dateTimeHelper;

    /**
     * Table names of the version 1 schema; dropV1Tables repeats the same names as literals, so
     * both must change together.
     */
    public interface Tables_V1 {
        String CONSUMER = "consumer";
        String COLLECTIONS = "collections";
        String VOUCHERS = "vouchers";
    }

    /**
     * Names dropped by dropV2Tables when an install moves to version 4.
     */
    public interface Tables_V2 {
        String COLLECTION_LIST = "collection_list_V2";
        String COLLECTION_ITEM = "collection_item_V2";
    }


    /**
     * Opens the config asset and passes the stream to the ORMLite helper. If the asset can't be
     * opened, the IOException is logged as two warnings and the reflection-based constructor is
     * used instead. Either way the given DateTimeHelper is attached before the instance is
     * returned.
     */
    public static BespokeDatabase newInstance(Context context, DateTimeHelper dateTimeHelper) {
        BespokeDatabase db;
        try {
            InputStream inputStream = context.getResources().getAssets().open(DATABASE_CONFIG_FILENAME);
            db = new BespokeDatabase(context, inputStream);

        } catch (IOException e) {
            Log.w(TAG, "Unable to load database configuration file -- Falling back to use reflection");
            Log.w(TAG, e.getLocalizedMessage());
            db = new BespokeDatabase(context);
        }
        db.dateTimeHelper = dateTimeHelper;
        return db;

    }

    /**
     * The stream carries ORMLite table configurations, so DAOs can be built without reflecting
     * over the model classes.
     */
    public BespokeDatabase(Context context, InputStream inputStream) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION, inputStream);
    }

    /**
     * The null argument selects the default cursor factory; table configurations then come from
     * reflection over the model classes.
     */
    public BespokeDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Runs only when no database exists yet, so it builds the latest schema directly and drops
     * nothing; any table added by a new version must also be created here.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        createV2Tables(connectionSource);
        createV3Tables(connectionSource);
        createV4Tables(connectionSource);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        // Each step runs in turn, so all updates gradually build on each other
        if (oldVersion < 2 && newVersion >= 2) {
            // Example: a device on version 1 opening version 4 runs all three blocks, dropping the
            // three V1 tables, creating the V2 and V3 tables, then dropping the two V2 collection
            // tables and creating the V4 ones; a device on version 3 runs only the last block.
            dropV1Tables(sqLiteDatabase);
            createV2Tables(connectionSource);
        }
        if (oldVersion < 3 && newVersion >= 3) {
            createV3Tables(connectionSource);
        }
        // The V2 collection tables are dropped before the CollectionList and CollectionItem tables
        // are created.
        if (oldVersion < 4 && newVersion >= 4) {
            dropV2Tables(sqLiteDatabase);
            createV4Tables(connectionSource);
        }

    }

    /**
     * Deletes the rows of each model table in turn but keeps the tables. If one delete throws, the
     * tables after it keep their rows, and the exception is printed rather than rethrown.
     */
    public void deleteAll() {
        try {
            clearData(getCollectionListDao());
            clearData(getCollectionDao());
            clearData(getSavingsStatementDao());
            clearData(getSavingDao());
            clearData(getSavingsBarcodeDao());
            clearData(getConsumerDao());
            clearData(getPostalAddressDao());
            clearData(getShoppingBasketItemDao());
            clearData(getShoppingBasketDao());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * A delete builder with no where clause prepares a DELETE that matches every row in the DAO's
     * table.
     */
    private void clearData(Dao dao) throws SQLException {
        PreparedDelete preparedDelete = dao.deleteBuilder().prepare();
        dao.delete(preparedDelete);
    }

    /**
     * DROP TABLE IF EXISTS lets this step succeed even when a table is already gone.
     */
    private void dropV1Tables(SQLiteDatabase sqLiteDatabase) {
        // The negated instanceof test is false for any non-null database, so each statement runs
        // through SQLiteInstrumentation.execSQL, which receives the database and the SQL.
        if (!(sqLiteDatabase instanceof Object))
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS consumer");
        else
            SQLiteInstrumentation.execSQL(sqLiteDatabase, "DROP TABLE IF EXISTS consumer");
        if (!(sqLiteDatabase instanceof Object))
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS collections");
        else
            SQLiteInstrumentation.execSQL(sqLiteDatabase, "DROP TABLE IF EXISTS collections");
        if (!(sqLiteDatabase instanceof Object))
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS vouchers");
        else
            SQLiteInstrumentation.execSQL(sqLiteDatabase, "DROP TABLE IF EXISTS vouchers");
    }

    /**
     * Same pattern as dropV1Tables, with the names taken from Tables_V2.
     */
    private void dropV2Tables(SQLiteDatabase sqLiteDatabase) {
        if (!(sqLiteDatabase instanceof Object))
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Tables_V2.COLLECTION_LIST);
        else
            SQLiteInstrumentation.execSQL(sqLiteDatabase, "DROP TABLE IF EXISTS " + Tables_V2.COLLECTION_LIST);
        if (!(sqLiteDatabase instanceof Object))
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Tables_V2.COLLECTION_ITEM);
        else
            SQLiteInstrumentation.execSQL(sqLiteDatabase, "DROP TABLE IF EXISTS " + Tables_V2.COLLECTION_ITEM);
    }

    /**
     * onCreate and onUpgrade, the only callers, declare no checked exceptions, so SQLException is
     * wrapped in RuntimeException and propagates out of them, stopping the create or upgrade.
     */
    private void createV2Tables(ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, SavingsStatement.class);
            TableUtils.createTable(connectionSource, Saving.class);
            TableUtils.createTable(connectionSource, SavingsBarcode.class);
            TableUtils.createTable(connectionSource, Consumer.class);
            TableUtils.createTable(connectionSource, PostalAddress.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shopping basket tables, added in version 3.
     */
    private void createV3Tables(ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, ShoppingBasket.class);
            TableUtils.createTable(connectionSource, ShoppingBasketItem.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Collection tables, added in version 4; in onUpgrade they are created only after the V2
     * collection tables are dropped.
     */
    private void createV4Tables(ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, CollectionList.class);
            TableUtils.createTable(connectionSource, CollectionItem.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each DAO field is filled by its getter on first use and reused afterwards; the same pattern
     * repeats for every model class below.
     */
    private Dao<Consumer, String> consumerDao;

    /**
     * If getDao throws SQLException, the field stays null and the next call tries again.
     */
    public Dao<Consumer, String> getConsumerDao() throws SQLException {
        if (consumerDao == null) {
            consumerDao = getDao(Consumer.class);
        }
        return consumerDao;
    }

    private Dao<PostalAddress, Integer> postalAddressDao;

    public Dao<PostalAddress, Integer> getPostalAddressDao() throws SQLException {
        if (postalAddressDao == null) {
            postalAddressDao = getDao(PostalAddress.class);
        }
        return postalAddressDao;
    }

    private Dao<CollectionList, Integer> collectionListDao;

    public Dao<CollectionList, Integer> getCollectionListDao() throws SQLException {
        if (collectionListDao == null) {
            collectionListDao = getDao(CollectionList.class);
        }
        return collectionListDao;
    }

    private Dao<CollectionItem, Integer> collectionDao;

    public Dao<CollectionItem, Integer> getCollectionDao() throws SQLException {
        if (collectionDao == null) {
            collectionDao = getDao(CollectionItem.class);
        }
        return collectionDao;
    }

    private Dao<SavingsStatement, Integer> savingsStatementDao;

    public Dao<SavingsStatement, Integer> getSavingsStatementDao() throws SQLException {
        if (savingsStatementDao == null) {
            savingsStatementDao = getDao(SavingsStatement.class);
        }
        return savingsStatementDao;
    }

    /**
     * Saving rows are keyed by String ids, unlike statements and barcodes, which use Integer keys.
     */
    private Dao<Saving, String> savingDao;

    public Dao<Saving, String> getSavingDao() throws SQLException {
        if (savingDao == null) {
            savingDao = getDao(Saving.class);
        }
        return savingDao;
    }

    private Dao<SavingsBarcode, Integer> savingsBarcodeDao;

    public Dao<SavingsBarcode, Integer> getSavingsBarcodeDao() throws SQLException {
        if (savingsBarcodeDao == null) {
            savingsBarcodeDao = getDao(SavingsBarcode.class);
        }
        return savingsBarcodeDao;
    }

    private Dao<ShoppingBasket, Integer> shoppingBasketDao;

    public Dao<ShoppingBasket, Integer> getShoppingBasketDao() throws SQLException {
        if (shoppingBasketDao == null) {
            shoppingBasketDao = getDao(ShoppingBasket.class);
        }
        return shoppingBasketDao;
    }

    private Dao<ShoppingBasketItem, String> shoppingBasketItemDao;

    public Dao<ShoppingBasketItem, String> getShoppingBasketItemDao() throws SQLException {
        if (shoppingBasketItemDao == null) {
            shoppingBasketItemDao = getDao(ShoppingBasketItem.class);
        }
        return shoppingBasketItemDao;
    }

    public DateTimeHelper getDateTimeHelper() {
        return dateTimeHelper;
    }

    /**
     * Replaces the helper attached by newInstance; null is stored as given.
     */
    public void setDateTimeHelper(DateTimeHelper dateTimeHelper) {
        this.dateTimeHelper = dateTimeHelper;
    }

}
