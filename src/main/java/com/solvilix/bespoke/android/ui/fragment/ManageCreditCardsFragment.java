/*
 * Hosts the card chooser for the profile. onCreateView inflates a container layout and adds a
 * ChooseCreditCardFragment, created with RequestedFrom.PROFILE, into its choose_card_fragment
 * slot.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

public class ManageCreditCardsFragment extends BaseFragment {
    private ChooseCreditCardFragment chooseCreditCardFragment;

    @Override
    public void inject(final InjectionComponent injectionComponent) { injectionComponent.inject(this); }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_manage_credit_cards, container, false);

        chooseCreditCardFragment =
                ChooseCreditCardFragment.newInstance(ChooseCreditCardFragment.RequestedFrom.PROFILE);

        // The child is added through the activity's fragment manager rather than a child fragment
        // manager, and outside the back stack; this runs on every onCreateView, so each call adds
        // a new chooser instance.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.choose_card_fragment, chooseCreditCardFragment).disallowAddToBackStack().commit();

        return rootView;
    }
}
