/*
 * Holds the signed-in user's profile, read from API JSON with Gson and stored as one ORMLite row
 * with a foreign PostalAddress. load reads the first stored row into a new instance that keeps the
 * database, so that later save() and updateAndSaveConsumer can write without a database argument.
 * An update replaces the whole profile: every field is copied from another Consumer onto a cleared
 * instance, with no merging. Transient fields such as password and the error lists are copied
 * between instances, but Gson skips them and they are not stored.
 */
package com.solvilix.bespoke.android.data.model;

import android.text.TextUtils;

import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

@DatabaseTable(tableName = "consumer_V2")
public class Consumer extends SerializableModel implements DatabaseModel {
    /**
     * The constant returned by getMobileApiAccessTokenParam.
     */
    public static final String MOBILE_API_ACCESS_TOKEN_PARAM = "Authorization";
    public static final String MOBILE_API_ACCESS_TOKEN_LOCATION_OFFERS = "mobile_api_access_token";

    // Fields that are persisted locally
    @DatabaseField(id = true)
    private String uuid;

    @DatabaseField
    private String email;

    @DatabaseField
    private String title;

    @SerializedName("first_name")
    @DatabaseField
    private String firstName;

    @SerializedName("mobile_api_access_token")
    @DatabaseField
    private String mobileApiAccessToken;

    /**
     * JSON failure_reason is stored here as a single string. The failureReason list is transient,
     * so Gson does not fill it.
     */
    @SerializedName("failure_reason")
    @DatabaseField
    private String messages;

    @SerializedName("reset_password_token")
    @DatabaseField
    private String resetPasswordToken;

    @SerializedName("date_of_birth")
    @DatabaseField
    private String dateOfBirth;

    @DatabaseField
    private String gender;

    @SerializedName("offer_email_frequency")
    @DatabaseField
    private String offerEmailFrequency;

    @SerializedName("opt_out_offer_emails")
    @DatabaseField
    private boolean optOutOfferEmails;

    @SerializedName("mobile_number")
    @DatabaseField
    private String mobileNumber;

    @SerializedName("facebook_id")
    @DatabaseField
    private String facebookId;

    /**
     * Stored as the id of a PostalAddress row. A query fills only that id, which is why load
     * refreshes the address.
     */
    @DatabaseField(canBeNull = true, foreign = true)
    private PostalAddress address;
    @SerializedName("last_name")
    @DatabaseField
    private String lastName;
    // Transient fields that are not persisted locally
    private transient String password;

    private transient ArrayList<String> errors;

    private transient ArrayList<String> failureReason;

    /**
     * Set only by load. Instances built by Parser or the constructor have none, so use
     * save(database) for them.
     */
    protected transient BespokeDatabase database;

    /**
     * Always returns a non-null Consumer. If there is no stored row, or a SQLException occurs, the
     * result is blank, and isBlank reports true.
     */
    public static Consumer load(final BespokeDatabase database) {
        Consumer consumer = new Consumer();
        consumer.database = database;

        try {
            Dao<Consumer, String> dao = database.getConsumerDao();
            QueryBuilder<Consumer, String> qb = dao.queryBuilder();
            // Takes the first row returned; no ordering is applied.
            qb.limit(1L);

            PreparedQuery<Consumer> preparedQuery = qb.prepare();
            Consumer persistedConsumer = database.getConsumerDao().queryForFirst(preparedQuery);
            if (persistedConsumer != null) {
                // Loads the full address row, because the consumer query left only its id.
                database.getPostalAddressDao().refresh(persistedConsumer.address);
                // Copies the data into the instance that holds the database, rather than returning
                // persistedConsumer, which has no database.
                consumer.updateFromNewConsumer(persistedConsumer);
            }
        } catch (SQLException e) {
            // Wipes any fields that were partly copied, so the caller gets a blank consumer.
            consumer.clearFields();
        }

        return consumer;
    }

    public void save() {
        try {
            save(database);
        } catch (SQLException e) {
            e.printStackTrace();

            // The original exception is only printed, not attached as the cause.
            throw new RuntimeException("Unable to save customer to database");
        }
    }

    @Override
    public void onLoaded() {
        // Nothing to do
    }

    @Override
    public void save(final BespokeDatabase database) throws SQLException {
        // The address is written first so that its id exists when the consumer row stores the
        // foreign key.
        if (this.address != null) {
            database.getPostalAddressDao().createOrUpdate(this.address);
        }

        database.getConsumerDao().createOrUpdate(this);
    }

    @Override
    public void delete(final BespokeDatabase database) throws SQLException {
        // Deletes the address row before the consumer row.
        database.getPostalAddressDao().delete(address);
        database.getConsumerDao().delete(this);
    }

    public static class Parser extends ModelParser<Consumer> {
        @Inject
        public Parser() { }

        @Override
        public Consumer parse(final String json) {
            Gson gson = new Gson();
            Consumer consumer = GsonInstrumentation.fromJson(gson, json, Consumer.class);

            // Only a non-blank address is normalised; a null or blank one passes through
            // unchanged.
            if (consumer.address != null && !consumer.address.isBlank()) {
                consumer.address.normalise();
            }

            return consumer;
        }
    }

    @Override
    public boolean isBlank() {
        // Blank when uuid is null, empty, or only whitespace, for example "  ".
        return uuid == null || TextUtils.isEmpty(uuid.trim());
    }

    public boolean isLoggedIn() {
        // Any non-empty token counts as logged in, including whitespace only.
        return mobileApiAccessToken != null && !TextUtils.isEmpty(mobileApiAccessToken);
    }

    /**
     * Replaces this instance's fields and then writes them. On SQLException the fields stay
     * updated in memory and the error is only printed.
     */
    public void updateAndSaveConsumer(final Consumer consumer) {
        try {
            updateFromNewConsumer(consumer);
            save(database);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void updateFromNewConsumer(final Consumer consumer) {
        // Every field is then assigned, including null values, so anything missing from consumer
        // ends up cleared here as well.
        clearFields();
        this.uuid = consumer.uuid;
        this.email = consumer.email;
        this.password = consumer.password;
        this.title = consumer.title;
        this.firstName = consumer.firstName;
        this.lastName = consumer.lastName;
        this.mobileApiAccessToken = consumer.mobileApiAccessToken;
        // The lists are shared by reference, not copied.
        this.errors = consumer.errors;
        this.failureReason = consumer.failureReason;
        this.messages = consumer.messages;
        this.resetPasswordToken = consumer.resetPasswordToken;
        this.dateOfBirth = consumer.dateOfBirth;
        this.gender = consumer.gender;
        this.offerEmailFrequency = consumer.offerEmailFrequency;
        this.optOutOfferEmails = consumer.optOutOfferEmails;
        this.mobileNumber = consumer.mobileNumber;
        this.facebookId = consumer.facebookId;
        this.address = consumer.address;
    }


    /**
     * Resets all fields, stored and transient, but leaves database untouched so the instance can
     * still save.
     */
    public void clearFields() {
        this.uuid = null;
        this.email = null;
        this.password = null;
        this.title = null;
        this.firstName = null;
        this.lastName = null;
        this.mobileApiAccessToken = null;
        this.errors = null;
        this.failureReason = null;
        this.messages = null;
        this.resetPasswordToken = null;
        this.dateOfBirth = null;
        this.gender = null;
        this.offerEmailFrequency = null;
        this.optOutOfferEmails = false;
        this.mobileNumber = null;
        this.facebookId = null;
        this.address = null;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(final String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public String getMobileApiAccessToken() {
        return mobileApiAccessToken;
    }

    public void setMobileApiAccessToken(final String mobileApiAccessToken) {
        this.mobileApiAccessToken = mobileApiAccessToken;
    }

    public ArrayList<String> getErrors() {
        return errors;
    }

    public void setErrors(final ArrayList<String> errors) {
        this.errors = errors;
    }

    public ArrayList<String> getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(final ArrayList<String> failureReason) {
        this.failureReason = failureReason;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(final String messages) {
        this.messages = messages;
    }

    public String getResetPasswordToken() {
        return resetPasswordToken;
    }

    public void setResetPasswordToken(final String resetPasswordToken) {
        this.resetPasswordToken = resetPasswordToken;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(final String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(final String gender) {
        this.gender = gender;
    }

    public String getOfferEmailFrequency() {
        return offerEmailFrequency;
    }

    public void setOfferEmailFrequency(final String offerEmailFrequency) {
        this.offerEmailFrequency = offerEmailFrequency;
    }

    public boolean isOptOutOfferEmails() {
        return optOutOfferEmails;
    }

    public void setOptOutOfferEmails(final boolean optOutOfferEmails) {
        this.optOutOfferEmails = optOutOfferEmails;
    }

    public PostalAddress getAddress() {
        return address;
    }

    public void setAddress(final PostalAddress address) {
        this.address = address;
    }

    /**
     * True only when facebookId is set and not empty.
     */
    public boolean isConnectedToFacebook() {
        return facebookId != null && !facebookId.isEmpty();
    }

    public String getFacebookID() {
        return facebookId;
    }

    public void setFacebookID(final String facebookID) {
        this.facebookId = facebookID;
    }

    public String getUUID() {
        return uuid;
    }

    public String getFullName() {
        // A null name prints as "null", so a first name with no last name gives that name followed
        // by " null".
        return String.format(Locale.UK, "%s %s", this.firstName, this.lastName);
    }

    public String getMobileApiAccessTokenParam() {
        return MOBILE_API_ACCESS_TOKEN_PARAM;
    }
}
