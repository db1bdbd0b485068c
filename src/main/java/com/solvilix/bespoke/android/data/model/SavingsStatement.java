/*
 * Holds a savings total in pence, an update timestamp and a timeline of savings events, and moves
 * them between JSON, Android parcels and a single database row. Parser reads JSON with Gson and
 * rebuilds statements from parcels. save writes the row under a fixed id and then one Saving per
 * timeline event. load reads that row back, copies its eagerly fetched Saving rows into savings
 * through onLoaded, and marks expired ones. The display helpers format the total and the update
 * time.
 */
package com.solvilix.bespoke.android.data.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

@DatabaseTable(tableName = SavingsStatement.TABLE_NAME)
public class SavingsStatement extends SerializableModel implements Parcelable, DatabaseModel {

    /**
     * Parcelable requires a public static CREATOR, and this Parser is also the JSON parser.
     */
    public static final Parser CREATOR = new Parser();
    public static final String LAST_UPDATED_PARAM = "last_updated_at";

    private static final String TAG = SavingsStatement.class.getSimpleName();

    // For the purposes of formatting, values of a million pence (10,000 pounds) and above are considered
    // very big
    private static final int SAVINGS_FORMAT_THRESHOLD = 1000000;

    static final String TABLE_NAME = "savings_statement_V2";

    /**
     * Only one statement row is kept: save always writes under this id and load queries for it, so
     * a later save replaces the earlier one.
     */
    private static final int SAVINGS_STATEMENT_KEY = 1;

    @SerializedName("savings_total_cents")
    @DatabaseField
    protected int savingsTotalCents = 0;

    @SerializedName("updated_at")
    @DatabaseField
    protected String lastUpdate;

    /**
     * This field has no database column. save stores its events as Saving rows, and load reaches
     * them through foreignSavings instead.
     */
    @SerializedName("savings_timeline")
    protected ArrayList<SavingsEvent> timeLine;

    @DatabaseField(id = true)
    protected transient int _id;

    /**
     * ORMLite fills this when the row is read, in descending offerBought order. Neither
     * constructor sets it, so it is null on statements built from JSON or a parcel, and delete,
     * onLoaded and updateExpiredSavings need a statement from load.
     */
    @ForeignCollectionField(eager = true,
                            maxEagerLevel = 5,
                            foreignFieldName = "savingsStatement",
                            orderColumnName = "offerBought",
                            orderAscending = false)
    protected transient Collection<Saving> foreignSavings;

    /**
     * A copy of foreignSavings made by onLoaded. The constructors start it empty, and isBlank
     * depends on it never being null.
     */
    protected transient ArrayList<Saving> savings;

    private static final String URI_PATH = "savings_statement";

    public static final Uri URI = buildUri();

    public SavingsStatement() {
        super();

        savingsTotalCents = 0;
        lastUpdate = null;
        timeLine = new ArrayList<SavingsEvent>();
        savings = new ArrayList<Saving>();
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. savings starts empty because
     * it is not parcelled.
     */
    public SavingsStatement(Parcel src) {
        savingsTotalCents = src.readInt();
        lastUpdate = src.readString();
        timeLine = src.readArrayList(SavingsEvent.class.getClassLoader());
        savings = new ArrayList<Saving>();
    }

    /**
     * Returns null when no row has the fixed id. For a found row, onLoaded runs first so that
     * savings is filled, and expired savings are then stored with the expired status.
     */
    public static SavingsStatement load(BespokeDatabase database) throws SQLException {
        Dao<SavingsStatement, Integer> dao = database.getSavingsStatementDao();
        QueryBuilder<SavingsStatement, Integer> queryBuilder = dao.queryBuilder();

        PreparedQuery<SavingsStatement> preparedQuery =
                queryBuilder.where()
                            .eq("_id", SavingsStatement.SAVINGS_STATEMENT_KEY)
                            .prepare();

        SavingsStatement statement =
                database.getSavingsStatementDao()
                        .queryForFirst(preparedQuery);

        if (statement != null) {
            statement.onLoaded();
            statement.updateExpiredSavings(database);
        }

        return statement;
    }

    private void updateExpiredSavings(BespokeDatabase database) throws SQLException {
        Dao<Saving, String> savingsDao = database.getSavingDao();

        // The loop changes the same Saving objects that onLoaded copied into savings, so
        // getSavings also sees the expired status.
        for (Saving saving : foreignSavings) {
            if (saving.hasExpired(database.getDateTimeHelper())) {
                saving.setVoucherStatus("expired");
                savingsDao.update(saving);
            }
        }
    }

    @Override
    public void save(BespokeDatabase database) throws Exception {
        Dao<SavingsStatement, Integer> dao = database.getSavingsStatementDao();

        // Fixing the id makes createOrUpdate replace the single stored statement rather than add a
        // new row.
        _id = SavingsStatement.SAVINGS_STATEMENT_KEY;

        dao.createOrUpdate(this);

        // A null or empty timeline leaves any existing Saving rows as they are.
        if (timeLine == null || timeLine.size() == 0) {
            return;
        }

        for (SavingsEvent event : timeLine) {
            Saving saving = new Saving(event);
            // The back reference gives each Saving the foreign key of the statement row just
            // written.
            saving.savingsStatement = this;
            saving.save(database);
        }
    }

    @Override
    public void delete(BespokeDatabase database) throws SQLException {
        Dao<SavingsStatement, Integer> dao = database.getSavingsStatementDao();

        // The child Saving rows are deleted before the statement row.
        for (Saving saving : foreignSavings) {
            saving.delete(database);
        }

        dao.delete(this);
    }

    public void update(BespokeDatabase database) throws SQLException {
        Dao<SavingsStatement, Integer> dao = database.getSavingsStatementDao();

        dao.update(this);
    }

    @Override
    public void onLoaded() {
        savings = new ArrayList<Saving>(foreignSavings);
    }

    private static Uri buildUri() {
        return SerializableModel.buildUri(URI_PATH);
    }

    public static String buildUrl() {
        return String.format(Locale.US, "%s/%s.json", "/mobile-api/v3", URI_PATH);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(savingsTotalCents);
        dest.writeString(lastUpdate);
        // Written as a list so that readArrayList in the Parcel constructor can read it back
        dest.writeList(timeLine);
    }

    @Override
    public boolean isBlank() {
        // A statement counts as blank only when the total is zero and it holds no savings. A
        // freshly parsed statement has empty savings, so only its total decides.
        boolean blankSavingsTotal = (savingsTotalCents == 0);
        boolean blankSavingsList = savings.isEmpty();

        return blankSavingsTotal && blankSavingsList;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getLastUpdateForDisplay() {
        String formattedDate = lastUpdate;

        DateTimeHelper dateTimeHelper = new DateTimeHelper();

        // An empty lastUpdate is returned unchanged. A null lastUpdate, or a null result from
        // formatting, becomes an empty string.
        if (!TextUtils.isEmpty(lastUpdate)) {
            formattedDate = dateTimeHelper.formatFullDate(dateTimeHelper.parseISO8601Date(lastUpdate));
        }

        if (formattedDate == null) {
            formattedDate = "";
        }

        return formattedDate;
    }

    public int getSavingsTotalCents() {
        return savingsTotalCents;
    }

    public ArrayList<Saving> getSavings() {
        return savings;
    }

    public void setSavings(ArrayList<Saving> savings) {
        this.savings = savings;
    }

    public static String getSavingsTotalForDisplay(Context context, int savingsTotalCents) {
        String format;

        // Example: 1234567 reaches the threshold, so it becomes 1234500 and is formatted as
        // 12345.0 with the short format. 98765 stays as it is and is formatted as 987.65 with the
        // long format.
        if (savingsTotalCents >= SAVINGS_FORMAT_THRESHOLD) {
            // Zero the last two digits (the pence) of the value
            savingsTotalCents = savingsTotalCents - (savingsTotalCents % 100);
            format = context.getString(R.string.savings_format_short);
        }
        else {
            format = context.getString(R.string.savings_format_long);
        }

        return String.format(Locale.UK, format, savingsTotalCents / 100.0F);
    }

    public String getSavingsTotalForDisplay(Context context) {
        return getSavingsTotalForDisplay(context, getSavingsTotalCents());
    }

    public static class Parser extends ModelParser<SavingsStatement> implements Parcelable.Creator<SavingsStatement> {

        @Inject
        public Parser() {
            // Empty
        }

        @Override
        public SavingsStatement parse(String json) {
            Gson parser = new Gson();

            // Gson skips transient fields, so _id, foreignSavings and savings never come from
            // JSON. The parse goes through GsonInstrumentation rather than a direct fromJson call.
            return GsonInstrumentation.fromJson(parser, json, SavingsStatement.class);
        }

        @Override
        public SavingsStatement createFromParcel(Parcel src) {
            return new SavingsStatement(src);
        }

        @Override
        public SavingsStatement[] newArray(int size) {
            return new SavingsStatement[size];
        }

    }
}
