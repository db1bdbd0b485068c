/*
 * Carries the checkout form state (delivery address, card, mobile number, incentive code and the
 * current step) between screens as a Parcelable. The model constructor copies those fields out of
 * the model's shopping basket, and updateModel writes them back into it. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. The nested Parser both builds
 * instances from JSON and serves as the Parcelable CREATOR.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public class CheckoutContainer extends SerializableModel implements Parcelable {

  public static final Parser CREATOR = new Parser();

  private PostalAddress deliveryAddress;
  private CreditCard selectedCreditCard;
  private String mobileNumber;
  private String incentiveCode;
  private int currentStep;
  
  public int getCurrentStep() {
    return currentStep;
  }

  /**
   * Requires model.getShoppingBasket() to be non-null, or the first line throws
   * NullPointerException; the step number comes from the caller, not the basket.
   */
  public CheckoutContainer(BespokeOffersModel model, int currentStep) {
    deliveryAddress = model.getShoppingBasket().getDeliveryAddress();
    selectedCreditCard = model.getShoppingBasket().getCreditCard();
    mobileNumber = model.getShoppingBasket().getMobileNumber();
    incentiveCode = model.getShoppingBasket().getIncentiveCode();
    this.currentStep = currentStep;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
   * every later field.
   */
  public CheckoutContainer(Parcel source) {
    deliveryAddress = source.readParcelable(PostalAddress.class.getClassLoader());
    selectedCreditCard = source.readParcelable(CreditCard.class.getClassLoader());
    mobileNumber = source.readString();
    incentiveCode = source.readString();
    currentStep = source.readInt();
  }
  
  /**
   * Restores only the four basket fields; currentStep stays in this object and is read through
   * getCurrentStep.
   */
  public void updateModel(BespokeOffersModel model){
    model.getShoppingBasket().setDeliveryAddress(deliveryAddress);
    model.getShoppingBasket().setCreditCard(selectedCreditCard);
    model.getShoppingBasket().setMobileNumber(mobileNumber);
    model.getShoppingBasket().setIncentiveCode(incentiveCode);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(deliveryAddress, 0);
    dest.writeParcelable(selectedCreditCard, 0);
    dest.writeString(mobileNumber);
    dest.writeString(incentiveCode);
    dest.writeInt(currentStep);
  }

  @Override
  public boolean isBlank() {
    return false;
  }

  /**
   * Parcel recreation goes through createFromParcel, which uses the Parcel constructor, while
   * parse goes through Gson and bypasses both constructors.
   */
  public static class Parser extends ModelParser<CheckoutContainer> implements Creator<CheckoutContainer> {

    public Parser() {
      super();
    }

    @Override
    public CheckoutContainer parse(String response) {
      Gson parser = new Gson();

      CheckoutContainer purchase = GsonInstrumentation.fromJson(parser, response, CheckoutContainer.class);

      return purchase;
    }

    @Override
    public CheckoutContainer createFromParcel(Parcel source) {
      return new CheckoutContainer(source);
    }

    @Override
    public CheckoutContainer[] newArray(int size) {
      return new CheckoutContainer[size];
    }

  }



}
