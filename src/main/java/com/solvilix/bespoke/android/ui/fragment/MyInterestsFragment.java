/*
 * Lets the user view and change their interests. onStart attaches the injected adapter to the
 * list, enables the options menu and records the screen view. onResume shows a blocking loading
 * view and asks InterestListManager to load the list, with this fragment as its listener. The
 * manager reports back through the four Listener callbacks: a loaded list goes into the adapter,
 * either failure shows an alert, and a successful update sends the selected interest names to
 * analytics and shows a toast. The update menu action saves the adapter's current list through the
 * manager.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Interest;
import com.solvilix.bespoke.android.data.model.InterestList;
import com.solvilix.bespoke.android.data.model.manager.InterestListManager;
import com.solvilix.bespoke.android.ui.adapter.InterestAdapter;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;

import javax.inject.Inject;

public class MyInterestsFragment extends BaseFragment implements InterestListManager.Listener {
    /**
     * Filled by the generated view binder during ButterKnife.bind in onCreateView, so it is null
     * before that call.
     */
    @Bind(R.id.listView) ListView listView;

    @Inject InterestAdapter adapter;
    @Inject InterestListManager interestListManager;
    @Inject protected AnalyticsHelper analyticsHelper;
    @Inject protected DialogController dialogController;
    @Inject protected LoadingListener loadingListener;

    private View rootView;

    @Override
    public void inject(final InjectionComponent injectionComponent) { injectionComponent.inject(this); }

    public static MyInterestsFragment newInstance() {
        return new MyInterestsFragment();
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_interests, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading runs on every resume, so returning to the fragment reloads the list from the
        // manager.
        loadingListener.configureLoadingView(LoadingListener.Type.BLOCKING);
        loadInterests();
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs after onCreateView, so listView is already bound here.
        setupListAdapter();
        setHasOptionsMenu(true);

        analyticsHelper.trackState("android:interests");
    }

    private void loadInterests() {
        // The listener is set just before each load so the callbacks reach this fragment instance.
        interestListManager.setListener(this);
        interestListManager.loadMyInterestsList();
    }

    private void setupListAdapter() {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    final AdapterView<?> parent, final View view, final int position, final long id) {
                Interest interest = adapter.getInterestList().getList().get(position);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.update, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_update:
                saveInterests();
                return false;
        }

        return false;
    }

    private void saveInterests() {
        // Sends the adapter's current list, so what is saved is whatever the adapter holds when
        // the menu item is tapped.
        interestListManager.update(adapter.getInterestList());
    }

    @Override
    public void interestLoadSuccessful(final InterestList interestList) {
        adapter.updateInterestList(interestList);
    }

    @Override
    public void interestLoadFailed(final String message) {
        showErrorDialog(message);
    }

    @Override
    public void interestUpdateSuccessful() {
        trackSelectedInterests();
        Toast.makeText(getActivity(), getString(R.string.interests_updated), Toast.LENGTH_SHORT).show();
    }

    /**
     * Joins the names of the selected interests with commas and no spaces; for example, selected
     * Art and Music give "Art,Music", and no selection gives an empty string.
     */
    private void trackSelectedInterests() {
        StringBuilder interestsBuilder = new StringBuilder();
        for (Interest interest : adapter.getInterestList().getList()) {
            if (interest.getSelected()) {
                // A comma is added only when text is already present, so no comma leads the
                // string.
                if (interestsBuilder.length() != 0) {
                    interestsBuilder.append(",");
                }
                interestsBuilder.append(interest.getName());
            }
        }
        analyticsHelper.trackActionWithInterestSelected(interestsBuilder.toString());
    }

    @Override
    public void interestUpdateFailed(final String message) {
        showErrorDialog(message);
    }

    /**
     * Load and update failures share this alert, titled with the interests screen title and
     * showing the manager's message.
     */
    private void showErrorDialog(final String message) {
        dialogController.showAlertDialog(
                getString(R.string.title_activity_my_interests), message);
    }
}
