package com.solvilix.bespoke.android.dagger.component;

import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.OfferLocation;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationFactory;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationReceiver;
import com.solvilix.bespoke.android.service.urbanairship.push.NotificationRegistrationDelegate;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.builders.NewOfferNotificationBuilder;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.MyDetailsLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.MyInterestsLauncher;
import com.solvilix.bespoke.android.service.urbanairship.push.launchers.OfferDetailsLauncher;
import com.solvilix.bespoke.android.ui.activity.CheckoutActivity;
import com.solvilix.bespoke.android.ui.activity.MerchantTermsActivity;
import com.solvilix.bespoke.android.ui.activity.MyInterestsActivity;
import com.solvilix.bespoke.android.ui.activity.MyProfileActivity;
import com.solvilix.bespoke.android.ui.activity.OrderCompleteActivity;
import com.solvilix.bespoke.android.ui.activity.PaymentIdentificationActivity;
import com.solvilix.bespoke.android.ui.activity.PaymentTimedOutActivity;
import com.solvilix.bespoke.android.ui.activity.PhotoEditActivity;
import com.solvilix.bespoke.android.ui.activity.RegisterActivity;
import com.solvilix.bespoke.android.ui.activity.SavedOffersActivity;
import com.solvilix.bespoke.android.ui.activity.SavingsStatementActivity;
import com.solvilix.bespoke.android.ui.activity.SearchActivity;
import com.solvilix.bespoke.android.ui.activity.ShowHtmlActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity;
import com.solvilix.bespoke.android.ui.adapter.SavingsStatementAdapter;
import com.solvilix.bespoke.android.ui.adapter.builders.SavingsBannerBuilder;
import com.solvilix.bespoke.android.ui.controller.TurnOnBluetoothDialogController;
import com.solvilix.bespoke.android.ui.dialog.ManualAddressDialog;
import com.solvilix.bespoke.android.ui.dialog.PaymentProgressDialog;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialog;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialogV2;
import com.solvilix.bespoke.android.ui.dialog.SavingsValueDialog;
import com.solvilix.bespoke.android.ui.dialog.SelectFulfillmentOptionDialog;
import com.solvilix.bespoke.android.ui.dialog.SelectOfferVariantDialog;
import com.solvilix.bespoke.android.ui.dialog.TurnOnBluetoothDialog;
import com.solvilix.bespoke.android.ui.dialog.UALocationPromptDialog;
import com.solvilix.bespoke.android.ui.fragment.ManageCreditCardsFragment;
import com.solvilix.bespoke.android.ui.fragment.MyInterestsFragment;
import com.solvilix.bespoke.android.ui.fragment.NearMeFragment;
import com.solvilix.bespoke.android.ui.fragment.OfferFragment;
import com.solvilix.bespoke.android.ui.fragment.OffersFragment;
import com.solvilix.bespoke.android.ui.fragment.OrderCompleteFragment;
import com.solvilix.bespoke.android.ui.fragment.PaymentIdentificationFragment;
import com.solvilix.bespoke.android.ui.fragment.PaymentTimedOutFragment;
import com.solvilix.bespoke.android.ui.fragment.PhotoEditFragment;
import com.solvilix.bespoke.android.ui.fragment.ProfileFragment;
import com.solvilix.bespoke.android.ui.fragment.SavedOffersFragment;
import com.solvilix.bespoke.android.ui.fragment.SavingsStatementFragment;
import com.solvilix.bespoke.android.ui.fragment.SearchFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowAffiliateOfferDetailsFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowBeatMyPriceMobileWebFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowHtmlFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferDetailsFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferHeaderFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferRelatedFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferSmallPrintFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowVoucherFragment;
import com.solvilix.bespoke.android.ui.fragment.SubcollectionFragment;
import com.solvilix.bespoke.android.utility.helper.SaveOfferHelper;
import com.solvilix.bespoke.android.utility.helper.TextAppearanceSpanCreator;
import com.solvilix.bespoke.android.utility.helper.TextLayoutHelper;
import com.solvilix.bespoke.android.utility.helper.TextileHelper;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * Injection entry points that hand each supported object to its members injector, or to a
 * no-op injector when it has none.
 */
public final class DaggerInjectionComponent implements InjectionComponent {
  /**
   * Each field holds the injector for one type that declares injected members. A field must be set
   * before its matching inject overload runs; while it is null, that overload throws
   * NullPointerException rather than leaving the injectee unchanged.
   */
  private MembersInjector<CheckoutActivity> checkoutActivityMembersInjector;
  private MembersInjector<ManageCreditCardsFragment> manageCreditCardsFragmentMembersInjector;
  private MembersInjector<MerchantTermsActivity> merchantTermsActivityMembersInjector;
  private MembersInjector<MyDetailsLauncher> myDetailsLauncherMembersInjector;
  private MembersInjector<MyInterestsActivity> myInterestsActivityMembersInjector;
  private MembersInjector<MyInterestsFragment> myInterestsFragmentMembersInjector;
  private MembersInjector<MyInterestsLauncher> myInterestsLauncherMembersInjector;
  private MembersInjector<MyProfileActivity> myProfileActivityMembersInjector;
  private MembersInjector<NearMeFragment> nearMeFragmentMembersInjector;
  private MembersInjector<NewOfferNotificationBuilder>
      newOfferNotificationBuilderMembersInjector;
  private MembersInjector<NotificationReceiver> notificationReceiverMembersInjector;
  private MembersInjector<NotificationRegistrationDelegate>
      notificationRegistrationDelegateMembersInjector;
  private MembersInjector<OfferDetailsLauncher> offerDetailsLauncherMembersInjector;
  private MembersInjector<OfferFragment> offerFragmentMembersInjector;
  private MembersInjector<OfferLocation> offerLocationMembersInjector;
  private MembersInjector<OffersFragment> offersFragmentMembersInjector;
  private MembersInjector<OrderCompleteActivity> orderCompleteActivityMembersInjector;
  private MembersInjector<OrderCompleteFragment> orderCompleteFragmentMembersInjector;
  private MembersInjector<PaymentIdentificationActivity>
      paymentIdentificationActivityMembersInjector;
  private MembersInjector<PaymentIdentificationFragment>
      paymentIdentificationFragmentMembersInjector;
  private MembersInjector<PaymentTimedOutActivity> paymentTimedOutActivityMembersInjector;
  private MembersInjector<PaymentTimedOutFragment> paymentTimedOutFragmentMembersInjector;
  private MembersInjector<PhotoEditActivity> photoEditActivityMembersInjector;
  private MembersInjector<PhotoEditFragment> photoEditFragmentMembersInjector;
  private MembersInjector<PostcodeLookupDialog> postcodeLookupDialogMembersInjector;
  private MembersInjector<PostcodeLookupDialogV2>
      postcodeLookupDialogV2MembersInjector;
  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;
  private MembersInjector<SavedOffersActivity> savedOffersActivityMembersInjector;
  private MembersInjector<SavedOffersFragment> savedOffersFragmentMembersInjector;
  private MembersInjector<SavingsStatementActivity>
      savingsStatementActivityMembersInjector;
  private MembersInjector<SavingsStatementFragment>
      savingsStatementFragmentMembersInjector;
  private MembersInjector<SearchActivity> searchActivityMembersInjector;
  private MembersInjector<SearchFragment> searchFragmentMembersInjector;
  private MembersInjector<SelectOfferVariantDialog> selectOfferVariantDialogMembersInjector;
  private MembersInjector<ShowAffiliateOfferDetailsFragment>
      showAffiliateOfferDetailsFragmentMembersInjector;
  private MembersInjector<ShowBeatMyPriceMobileWebFragment>
      showBeatMyPriceMobileWebFragmentMembersInjector;
  private MembersInjector<ShowHtmlActivity> showHtmlActivityMembersInjector;
  private MembersInjector<ShowHtmlFragment> showHtmlFragmentMembersInjector;
  private MembersInjector<ShowOfferActivity> showOfferActivityMembersInjector;
  private MembersInjector<ShowOfferDetailsFragment> showOfferDetailsFragmentMembersInjector;
  private MembersInjector<ShowOfferHeaderFragment> showOfferHeaderFragmentMembersInjector;
  private MembersInjector<ShowOfferRelatedFragment> showOfferRelatedFragmentMembersInjector;
  private MembersInjector<ShowOfferSmallPrintFragment>
      showOfferSmallPrintFragmentMembersInjector;
  private MembersInjector<ShowVoucherActivity> showVoucherActivityMembersInjector;
  private MembersInjector<ShowVoucherFragment> showVoucherFragmentMembersInjector;
  private MembersInjector<SubcollectionFragment> subcollectionFragmentMembersInjector;
  private MembersInjector<TextLayoutHelper> textLayoutHelperMembersInjector;
  private MembersInjector<TextileHelper> textileHelperMembersInjector;
  private MembersInjector<TurnOnBluetoothDialogController>
      turnOnBluetoothDialogControllerMembersInjector;
  private MembersInjector<TurnOnBluetoothDialog> turnOnBluetoothDialogMembersInjector;
  private MembersInjector<UALocationHelper> uALocationHelperMembersInjector;
  private MembersInjector<UAPushHelper> uAPushHelperMembersInjector;

  /**
   * The overload is chosen from the argument's static type, not its runtime class. A subclass
   * passed through a variable typed as its parent gets only the parent's members set, so call
   * inject with the most specific type available.
   */
  @Override
  public void inject(CheckoutActivity injectee) {
    checkoutActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ManageCreditCardsFragment injectee) {
    manageCreditCardsFragmentMembersInjector.injectMembers(injectee);
  }

  /**
   * This type has no injected members, so it goes through the no-op injector and the injectee is
   * left as it was. The overload still exists so callers can inject every type the same way. If
   * this class gains injected members, this body must use a real injector, or those fields stay
   * null.
   */
  @Override
  public void inject(ManualAddressDialog injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(MerchantTermsActivity injectee) {
    merchantTermsActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(MyDetailsLauncher injectee) {
    myDetailsLauncherMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(MyInterestsActivity injectee) {
    myInterestsActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(MyInterestsFragment injectee) {
    myInterestsFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(MyInterestsLauncher injectee) {
    myInterestsLauncherMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(MyProfileActivity injectee) {
    myProfileActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(NearMeFragment injectee) {
    nearMeFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(NewOfferNotificationBuilder injectee) {
    newOfferNotificationBuilderMembersInjector.injectMembers(injectee);
  }

  /**
   * This uses the same no-op route as ManualAddressDialog, so nothing on the factory is set here.
   * The notification builder and launchers next to it do have real injectors.
   */
  @Override
  public void inject(NotificationFactory injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(NotificationReceiver injectee) {
    notificationReceiverMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(
      NotificationRegistrationDelegate injectee) {
    notificationRegistrationDelegateMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(OfferDetailsLauncher injectee) {
    offerDetailsLauncherMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(OfferFragment injectee) {
    offerFragmentMembersInjector.injectMembers(injectee);
  }

  /**
   * Injecting an OfferList sets nothing, and members injection does not reach the objects it
   * refers to. Each OfferLocation still needs its own inject call, which uses a real injector.
   */
  @Override
  public void inject(OfferList injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(OfferLocation injectee) {
    offerLocationMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(OffersFragment injectee) {
    offersFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(OrderCompleteActivity injectee) {
    orderCompleteActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(OrderCompleteFragment injectee) {
    orderCompleteFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(PaymentIdentificationActivity injectee) {
    paymentIdentificationActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(PaymentIdentificationFragment injectee) {
    paymentIdentificationFragmentMembersInjector.injectMembers(injectee);
  }

  /**
   * This is a no-op. The dialog gets no dependencies from here, even though the payment activities
   * and fragments around it have their own injectors.
   */
  @Override
  public void inject(PaymentProgressDialog injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(PaymentTimedOutActivity injectee) {
    paymentTimedOutActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(PaymentTimedOutFragment injectee) {
    paymentTimedOutFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(PhotoEditActivity injectee) {
    photoEditActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(PhotoEditFragment injectee) {
    photoEditFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(PostcodeLookupDialog injectee) {
    postcodeLookupDialogMembersInjector.injectMembers(injectee);
  }

  /**
   * PostcodeLookupDialog and PostcodeLookupDialogV2 each have a separate injector. An instance is
   * filled only through the overload matching its static type, so each needs its own inject call.
   */
  @Override
  public void inject(PostcodeLookupDialogV2 injectee) {
    postcodeLookupDialogV2MembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ProfileFragment injectee) {
    profileFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(RegisterActivity injectee) {
    registerActivityMembersInjector.injectMembers(injectee);
  }

  /**
   * This is a no-op, like SavingsBannerBuilder, SavingsStatementAdapter and
   * TextAppearanceSpanCreator. Among the helpers, only TextileHelper and TextLayoutHelper have
   * real injectors.
   */
  @Override
  public void inject(SaveOfferHelper injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(SavedOffersActivity injectee) {
    savedOffersActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(SavedOffersFragment injectee) {
    savedOffersFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(SavingsBannerBuilder injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(SavingsStatementActivity injectee) {
    savingsStatementActivityMembersInjector.injectMembers(injectee);
  }

  /**
   * The adapter takes the no-op route, while SavingsStatementActivity and SavingsStatementFragment
   * have real injectors. Injecting those does not reach the adapter, so nothing on it is set by
   * this component.
   */
  @Override
  public void inject(SavingsStatementAdapter injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(SavingsStatementFragment injectee) {
    savingsStatementFragmentMembersInjector.injectMembers(injectee);
  }

  /**
   * This is a no-op. Injecting the savings statement screens leaves the manager untouched, so it
   * gets nothing from this component.
   */
  @Override
  public void inject(SavingsStatementManager injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(SavingsValueDialog injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(SearchActivity injectee) {
    searchActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(SearchFragment injectee) {
    searchFragmentMembersInjector.injectMembers(injectee);
  }

  /**
   * This is a no-op, unlike SelectOfferVariantDialog just below, which has its own injector.
   * Changing either dialog's injected members means changing only its own overload.
   */
  @Override
  public void inject(SelectFulfillmentOptionDialog injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(SelectOfferVariantDialog injectee) {
    selectOfferVariantDialogMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowAffiliateOfferDetailsFragment injectee) {
    showAffiliateOfferDetailsFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowBeatMyPriceMobileWebFragment injectee) {
    showBeatMyPriceMobileWebFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowHtmlActivity injectee) {
    showHtmlActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowHtmlFragment injectee) {
    showHtmlFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowOfferActivity injectee) {
    showOfferActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowOfferDetailsFragment injectee) {
    showOfferDetailsFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowOfferHeaderFragment injectee) {
    showOfferHeaderFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowOfferRelatedFragment injectee) {
    showOfferRelatedFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowOfferSmallPrintFragment injectee) {
    showOfferSmallPrintFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowVoucherActivity injectee) {
    showVoucherActivityMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(ShowVoucherFragment injectee) {
    showVoucherFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(SubcollectionFragment injectee) {
    subcollectionFragmentMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(TextAppearanceSpanCreator injectee) {
    MembersInjectors.noOp().injectMembers(injectee);
  }

  @Override
  public void inject(TextileHelper injectee) {
    textileHelperMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(TextLayoutHelper injectee) {
    textLayoutHelperMembersInjector.injectMembers(injectee);
  }

  /**
   * The dialog and TurnOnBluetoothDialogController each have their own injector. Injecting the
   * dialog does not inject a controller it holds, so the controller needs its own inject call.
   */
  @Override
  public void inject(TurnOnBluetoothDialog injectee) {
    turnOnBluetoothDialogMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(TurnOnBluetoothDialogController injectee) {
    turnOnBluetoothDialogControllerMembersInjector.injectMembers(injectee);
  }

  /**
   * Each helper gets only its own members. Calling this does not set anything on
   * UALocationPromptDialog or UAPushHelper, which are injected through their own overloads.
   */
  @Override
  public void inject(UALocationHelper injectee) {
    uALocationHelperMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(UALocationPromptDialog injectee) {
    uALocationPromptDialogMembersInjector.injectMembers(injectee);
  }

  @Override
  public void inject(UAPushHelper injectee) {
    uAPushHelperMembersInjector.injectMembers(injectee);
  }
}
