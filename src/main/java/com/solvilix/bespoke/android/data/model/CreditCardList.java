/*
 * Wraps the API's list of payment cards, parsed from a JSON array and written to a Parcel as a
 * typed list of CreditCard. getCreditCards replaces a null list with an empty one on first use.
 * The count, position lookup and getContent all go through getCreditCards, while isBlank and
 * writeToParcel read the field directly.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class CreditCardList extends SerializableModelList<CreditCard> implements Parcelable {
    private static final String URL = "/mobile-api/v3/payment_cards.json";

    public static String getUrl() {
        return URL;
    }

    private ArrayList<CreditCard> creditCards;

    public static final Parser CREATOR = new Parser();

    public CreditCardList() {
        this(new ArrayList<CreditCard>(0));
    }

    public CreditCardList(final ArrayList<CreditCard> creditCards) {
        this.creditCards = creditCards;
    }

    public CreditCardList(final Parcel source) {
        this();

        // this() creates the empty list first, because readTypedList fills an existing list, using
        // CreditCard.CREATOR for each element.
        source.readTypedList(creditCards, CreditCard.CREATOR);
    }

    @Override
    public boolean isBlank() {
        // Reads the field directly, without the null guard that getCreditCards applies.
        return creditCards.isEmpty();
    }

    public int getCurrentCount() {
        return getCreditCards().size();
    }

    public CreditCard getCreditCard(final int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to count minus 1.
        return getCreditCards().get(position);
    }

    @Override
    protected ArrayList<CreditCard> getContent() {
        // Returns the live list, not a copy.
        return getCreditCards();
    }

    public ArrayList<CreditCard> getCreditCards() {
        if (creditCards == null) {
            creditCards = new ArrayList<CreditCard>();
        }

        return creditCards;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(creditCards);
    }

    public static class Parser extends ModelParser<CreditCardList> implements Creator<CreditCardList> {
        @Inject
        public Parser() {
        }

        @Override
        public CreditCardList parse(final String json) {
            Gson gsonParser = new Gson();
            Type creditCardArrayList = new TypeToken<ArrayList<CreditCard>>() {}.getType();
            ArrayList<CreditCard> creditCards = GsonInstrumentation.fromJson(gsonParser, json, creditCardArrayList);

            // Gson's result is wrapped as it is. If it is null, getCreditCards later replaces it
            // with an empty list.
            return new CreditCardList(creditCards);
        }

        @Override
        public CreditCardList createFromParcel(final Parcel source) {
            return new CreditCardList(source);
        }

        @Override
        public CreditCardList[] newArray(final int size) {
            return new CreditCardList[size];
        }
    }
}
