package com.solvilix.bespoke.android.ui.fragment;

import android.support.v4.app.DialogFragment;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.AppConfig;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.data.model.manager.AppLaunchDialogManager;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.service.beacon.EnableBeaconScanningManager;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;

import javax.inject.Inject;

/**
 * MainActivity's default content: the home offers, or the collection chosen from the drawer, the
 * category scroller or a deep link. Each time the app comes to the foreground it also runs the
 * launch-time work: the version prompts, the basket, beacon scanning and the test campaigns.
 */
public class OffersFragment extends BaseOfferListFragment {

    private static final String APP_LAUNCH_DIALOG_TAG = "app_launch_dialog";

    @Inject
    protected SharedPreferencesHelper sharedPreferencesHelper;
    @Inject
    protected EnableBeaconScanningManager enableBeaconScanningManager;
    @Inject
    protected ShoppingBasketManager shoppingBasketManager;
    @Inject
    protected TestTargetHelper testTargetHelper;
    @Inject
    protected Config config;
    @Inject
    protected NetworkContentHelper networkContentHelper;
    @Inject
    protected AppConfig.Parser appConfigParser;
    @Inject
    protected DateTimeHelper dateTimeHelper;

    public OffersFragment() {
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * A pending deep-link collection wins and is used once; otherwise the model's current
     * collection, where null means the home offers.
     */
    @Override
    protected CollectionItem getBaseCollection() {
        CollectionItem deepLinkCollectionItem = model.getDeepLinkCollectionItem();
        if (deepLinkCollectionItem != null) {
            model.setDeepLinkCollectionItem(null);
            model.setCurrentCollectionItem(deepLinkCollectionItem);
            return deepLinkCollectionItem;
        }
        return model.getCurrentCollectionItem();
    }

    /**
     * Called by MainActivity when the app moves to the foreground with this fragment showing.
     * Does nothing while the fragment is not attached.
     */
    public void applicationLaunched() {
        if (!isAdded()) {
            return;
        }
        // Upgrade, retirement or review prompt, whichever the server's app config asks for.
        AppLaunchDialogManager appLaunchDialogManager = new AppLaunchDialogManager(config, networkContentHelper,
                appConfigParser, dateTimeHelper, sharedPreferencesHelper);
        appLaunchDialogManager.setListener(new AppLaunchDialogManager.Listener() {
            @Override
            public void showAppLaunchDialog(DialogFragment dialog) {
                // The config may arrive after the user has left this screen.
                if (isAdded() && !getActivity().isFinishing()) {
                    dialog.show(getFragmentManager(), APP_LAUNCH_DIALOG_TAG);
                }
            }
        });
        appLaunchDialogManager.applicationLaunched(getActivity());

        // Refreshes the basket and the count on the basket icon.
        shoppingBasketManager.loadShoppingBasketToModel(getActivity());

        // Counts the openings that pace the turn-on-Bluetooth prompt, then starts scanning only
        // where Bluetooth or location tracking allows it.
        sharedPreferencesHelper.setIntPref(SharedPreferencesHelper.OPENED_APP_COUNT_FOR_BEACON,
                sharedPreferencesHelper.getIntPref(SharedPreferencesHelper.OPENED_APP_COUNT_FOR_BEACON, 0) + 1);
        enableBeaconScanningManager.initializeBeaconScanning();

        // Asks for this session's campaign variants; they are read later from the helper's cache.
        testTargetHelper.requestValueFromTestTargetServer(TestTargetHelper.NARA_CAMPAIGN);
        testTargetHelper.requestValueFromTestTargetServer(TestTargetHelper.BASKET_ANIMATION_CAMPAIGN);
    }
}
