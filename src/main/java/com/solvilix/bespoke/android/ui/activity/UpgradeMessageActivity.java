/*
 * Shows one of two upgrade screens, a dead-end layout or a forced-upgrade layout, chosen by an
 * AppUpgradeDialog.Type ordinal. The ordinal comes from the launching intent's extras or from
 * saved state. The type is read before the views are bound, the matching layout is made visible,
 * and the ordinal is written back on save so a recreated activity shows the same screen. The Play
 * Store button hands off to the injected helper.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.dialog.AppUpgradeDialog;
import com.solvilix.bespoke.android.utility.helper.PlayStoreHelper;

import javax.inject.Inject;

public class UpgradeMessageActivity extends BaseActivity {

    public static final String TYPE_KEY = "type_key";

    @Bind(R.id.dead_end_layout)
    ViewGroup deadEndLayout;
    @Bind(R.id.forced_upgrade_layout)
    ViewGroup forcedUpgradeLayout;

    @Inject
    protected PlayStoreHelper playStoreHelper;

    private AppUpgradeDialog.Type type;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    int getBaseLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the switch below, because type stays null until pullArgs sets it.
        pullArgs(savedInstanceState);

        setContentView(R.layout.activity_upgrade_message);
        ButterKnife.bind(this);

        // Every type other than DEAD_END falls to the default branch and shows the forced-upgrade
        // layout.
        switch (type) {
            case DEAD_END:
                deadEndLayout.setVisibility(View.VISIBLE);
                forcedUpgradeLayout.setVisibility(View.GONE);
                break;

            default:
                deadEndLayout.setVisibility(View.GONE);
                forcedUpgradeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void pullArgs(Bundle savedInstanceState) {
        // Saved state takes priority so a recreated activity keeps its type. On first launch it is
        // null and the intent extras are read instead.
        Bundle args = savedInstanceState;
        if (args == null) {
            args = getIntent().getExtras();
        }
        // The stored int indexes values(), so it must be a valid ordinal. A missing key reads as 0
        // and selects the first constant, while an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        type = AppUpgradeDialog.Type.values()[args.getInt(TYPE_KEY)];
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as an ordinal to match how pullArgs decodes it.
        outState.putInt(TYPE_KEY, type.ordinal());
    }

    @OnClick(R.id.play_store_button)
    protected void onPLayStoreButtonClicked() {
        playStoreHelper.takeToPlayStore();
    }
}
