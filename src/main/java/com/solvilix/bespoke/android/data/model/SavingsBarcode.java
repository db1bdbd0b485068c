/*
 * Stores one barcode of a saving as a row keyed by its code, linked back to the owning Saving
 * through a foreign column and a copied voucher UUID, both of which Saving.save sets before
 * writing. The image is kept as a string and turned into a Bitmap only when asked for. Only code,
 * image and redemptionUrl travel through a Parcel, so the saving link and voucherUUID are empty
 * after unparceling until the owning Saving saves the barcode again.
 */
package com.solvilix.bespoke.android.data.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.utility.helper.BitmapHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

/**
 *  Represents a barcode associated to a Savings Event (saving)
 */
@DatabaseTable(tableName = "savings_barcode_V2")
public class SavingsBarcode implements Parcelable, DatabaseModel {

    /**
     * Primary key used by createOrUpdate and delete: each barcode of a voucher keeps its own row.
     */
    @DatabaseField(id = true)
    private String code;
    @DatabaseField
    private String image;
    @DatabaseField
    private String redemptionUrl;
    /**
     * Its name matches the foreignFieldName of the barcodes collection in Saving, which is how
     * eager loading finds a saving's barcodes. Only the parent's id is stored, and the link is not
     * parceled.
     */
    @DatabaseField(foreign = true)
    protected transient Saving saving;
    /**
     * Saving.save sets it to the owning saving's voucher UUID before each save.
     */
    @DatabaseField
    private String voucherUUID;


    /**
     * Decodes the stored image string through BitmapHelper on every call, and returns null when no
     * image is stored.
     */
    public Bitmap getImageBitmap() {
        Bitmap bitmap = null;

        if (image != null) {
            bitmap = BitmapHelper.getBitmapFromString(image);
        }

        return bitmap;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRedemptionUrl() {
        return redemptionUrl;
    }

    public void setRedemptionUrl(String redemptionUrl) {
        this.redemptionUrl = redemptionUrl;
    }

    public Saving getSaving() {
        return saving;
    }

    public void setSaving(Saving saving) {
        this.saving = saving;
    }

    public String getVoucherUUID() {
        return voucherUUID;
    }

    public void setVoucherUUID(String voucherUUID) {
        this.voucherUUID = voucherUUID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three strings in the order that createFromParcel reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(image);
        dest.writeString(redemptionUrl);
    }

    /**
     * createOrUpdate matches on code, so saving a barcode whose code already exists overwrites
     * that row.
     */
    @Override
    public void save(BespokeDatabase database) throws SQLException {
        Dao<SavingsBarcode, Integer> dao = database.getSavingsBarcodeDao();
        dao.createOrUpdate(this);
    }

    @Override
    public void delete(BespokeDatabase database) throws SQLException {
        Dao<SavingsBarcode, Integer> dao = database.getSavingsBarcodeDao();
        dao.delete(this);
    }

    @Override
    public void onLoaded() {
    }

    public static class Parser implements Parcelable.Creator<SavingsBarcode> {
        @Override
        public SavingsBarcode createFromParcel(Parcel source) {
            // Rebuilds the barcode through its setters in writeToParcel's order.
            SavingsBarcode savingsBarcode = new SavingsBarcode();

            savingsBarcode.setCode(source.readString());
            savingsBarcode.setImage(source.readString());
            savingsBarcode.setRedemptionUrl(source.readString());

            return savingsBarcode;
        }

        @Override
        public SavingsBarcode[] newArray(int size) {
            return new SavingsBarcode[size];
        }
    }

    public static final Parcelable.Creator<SavingsBarcode> CREATOR = new Parser();
}
