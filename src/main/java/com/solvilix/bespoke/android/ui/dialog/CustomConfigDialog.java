/*
 * Shows a dialog for choosing the app's server configuration from a built-in table or entering a
 * custom one, with optional debug version limits and a forced animation. onCreate builds the list
 * of names, loads the saved Config, and inflates and fills the view; onCreateDialog then wraps
 * that view in an AlertDialog. Pressing OK reads the widgets back into a new Config, saves it
 * through ConfigHelper and reports true to the Listener, while cancelling reports false. The names
 * list and BuildConfig.CONFIG_TABLE share indexes, with the custom entry appended after the last
 * table row, so a checked list position picks the matching table string.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.BuildConfig;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.Logcat;
import com.solvilix.bespoke.android.utility.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * Also acts as the server list's item click listener, showing or hiding the custom domain fields
 * as rows are tapped.
 */
public class CustomConfigDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener {


    // ***************************************************
    // Static fields
    // ***************************************************

    private static final String CUSTOM_NAME = "Custom";

    /**
     * List position used when no config is loaded or when the saved name matches no entry.
     */
    private static final int DEFAULT_INDEX = 0;

    /**
     * Number of parts a config string must split into at its pipes, as in the custom string built
     * in createConfigString: an opening marker, the name, the API domain, the web domain and a
     * closing marker.
     */
    private static final int CONFIG_ITEMS_COUNT = 5;

    private static final String CONFIG_KEY = "config";

    private static final String TAG = CustomConfigDialog.class.getSimpleName();


    // ***************************************************
    // Instance fields
    // ***************************************************

    @Inject protected ConfigHelper configHelper;

    @Bind(R.id.api_server_domain) EditText apiServerDomain;

    @Bind(R.id.web_server_domain) EditText webServerDomain;

    @Bind(R.id.web_same_as_api) CheckBox sameServerDomains;

    @Bind(R.id.server_list) ListView serverList;

    @Bind(R.id.custom_layout) View customLayout;

    @Bind(R.id.use_debug_versions) CheckBox useDebugVersions;

    @Bind(R.id.version_settings_layout) ViewGroup versionSettingsLayout;

    @Bind(R.id.current_versions) TextView currentVersions;

    @Bind(R.id.minimum_sdk) EditText minimumSdk;

    @Bind(R.id.minimum_app) EditText minimumApp;

    @Bind(R.id.latest_app) EditText latestApp;

    @Bind(R.id.animation) Spinner animation;

    @Bind(R.id.override_animation) CheckBox overrideAnimation;

    private SpinnerAdapter animationAdapter;

    /**
     * Names offered by the animation spinner; a saved animation is matched against these by exact
     * string.
     */
    private String[] animations = { "control", "button_bar", "fly_down", "image_animation", "toast" };

    /**
     * Root of the inflated layout, created in onCreate and reused as the dialog's content;
     * scrollIntoView casts it to ScrollView.
     */
    private View rootView;

    private Listener listener;

    private Config currentConfig;

    /**
     * Display names, index-aligned with BuildConfig.CONFIG_TABLE, plus a trailing custom entry.
     */
    ArrayList<String> names;


    // ***************************************************
    // Lifecycle methods
    // ***************************************************

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }


    /*
     * Return a new instance of the dialog.
     */
    public static CustomConfigDialog newInstance() {

        return new CustomConfigDialog();

    }

    /**
     * Order matters here. names must exist and currentConfig must be loaded before
     * createCustomView, because configuring the views reads both. configHelper must already be set
     * by this point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        buildConfigNamesTable();

        // Load config from preferences
        currentConfig = configHelper.loadConfigFromPreferences();

        // Populate views for new dialog
        rootView = createCustomView();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return createNewDialog();

    }

    /**
     * Takes parts[1] of each table string as its name; for example, "<|Name|a|b|>" splits at each
     * single pipe into "<", "Name", "a", "b", ">" and gives "Name". A row without a pipe would
     * throw ArrayIndexOutOfBoundsException. The custom name is appended last, at index
     * CONFIG_TABLE.length.
     */
    private void buildConfigNamesTable() {

        names = new ArrayList<>();

        // Build up a table of config names from the BuildConfig table
        for (int i = 0; i < BuildConfig.CONFIG_TABLE.length; i++) {

            // Split the config string into component parts
            String[] parts = BuildConfig.CONFIG_TABLE[i].split("[|]{1,1}");

            // Use the name part for the name of this entry
            names.add(parts[1]);

        }

        // Add the hard coded config name
        names.add(CUSTOM_NAME);

    }

    /**
     * Create the dialog.
     *
     * @return Returns the dialog to display.
     */
    private Dialog createNewDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Only a positive button is set; leaving the dialog any other way goes through onCancel,
        // which reports false.
        builder.setTitle(R.string.select_config).setView(rootView).setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Update the config with any changes made while displaying the dialog
                Config newConfig = createConfigFromDialog();

                // Save the new config
                configHelper.saveConfigToPreferences(newConfig);

                // The save happens even with no listener set; only the notification is skipped.
                if (listener != null) {
                    listener.onCustomConfigUpdated(true);
                }

            }
        });

        return builder.create();

    }


    // ***************************************************
    // Config handling methods
    // ***************************************************


    private Config createConfigFromDialog() {

        // Domains come from the chosen table row or from the custom entry. The other fields are
        // then set from the widgets whether or not their sections are visible.
        String serverConfig = createConfigString();

        Config newConfig = parseConfigFromServerString(serverConfig);

        newConfig.setUseDebugVersions(useDebugVersions.isChecked());

        // Version fields are read even when the debug box is unchecked, and empty text becomes 0.
        newConfig.setMinSdk(getValueFromEditText(minimumSdk));
        newConfig.setMinApp(getValueFromEditText(minimumApp));
        newConfig.setLatestApp(getValueFromEditText(latestApp));

        newConfig.setOverrideAnimations(overrideAnimation.isChecked());

        // The spinner adapter holds the Strings from animations, so the selected item casts to
        // String.
        newConfig.setAnimation((String) animation.getSelectedItem());

        return newConfig;

    }

    /**
     * Empty text gives 0. Any other text goes through Integer.valueOf, which throws
     * NumberFormatException for text that is not a whole number, such as "1.5".
     */
    private int getValueFromEditText(EditText view) {

        return TextUtils.isEmpty(view.getText().toString()) ? 0 : Integer.valueOf(view.getText().toString());

    }

    private Config parseConfigFromServerString(String serverConfig) {

        // Splits at each single pipe. For "<|Custom|a|b|>" the parts are "<", "Custom", "a", "b",
        // ">", so parts[1] is the name and parts[2] and parts[3] are the domains. A domain that
        // contains a pipe changes the count and triggers the exception below.
        String[] parts = serverConfig.split("[|]{1,1}");
        if (parts.length != CONFIG_ITEMS_COUNT) {
            throw new RuntimeException("Invalid configuration: " + serverConfig);
        }

        Config newConfig = new Config();

        newConfig.setConfigName(parts[1]);

        newConfig.setDomain(parts[2]);
        newConfig.setShareDomain(parts[3]);

        return newConfig;

    }


    @Override
    public void onCancel(DialogInterface dialog) {

        super.onCancel(dialog);

        // Cancelling leaves the saved config untouched and reports false to the listener.
        if (listener != null) {
            listener.onCustomConfigUpdated(false);
        }

    }


    // ***************************************************
    // Display handling methods
    // ***************************************************


    private String createConfigString() {

        String config;

        if (nameSelected().equals(CUSTOM_NAME)) {

            // Creating a new configuration
            String apiServerString = apiServerDomain.getText().toString();

            // Built in the table's pipe format so parseConfigFromServerString can read it back.
            // With the same-domains box checked, the web domain is the API text and the web field
            // is ignored. For example, API "a", box unchecked and web "b" give "<|Custom|a|b|>".
            config = "<|Custom|" + apiServerString + "|" + (sameServerDomains.isChecked() ? apiServerString : webServerDomain.getText().toString()) +
                     "|>";

        } else {

            // Using a configuration from the table
            config = BuildConfig.CONFIG_TABLE[serverList.getCheckedItemPosition()];

        }

        return config;

    }

    /**
     * Maps the checked list position to its name; configureView always checks an item, so the
     * position is in range here.
     */
    private String nameSelected() {
        return names.get(serverList.getCheckedItemPosition());
    }

    private View createCustomView() {

        // Inflate the UI using LayoutInflator as this view will not hang off a ViewGroup
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_custom_config, null, false);

        // Bind the views (using ButterKnife)
        ButterKnife.bind(this, view);

        // Setup animation spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, Arrays.asList(animations));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter has to be in place before configureAnimationSettingsView calls setSelection,
        // so that the index refers to these entries.
        animation.setAdapter(adapter);

        // Now configure the views from the current config
        configureView(view);

        return view;

    }


    private void configureView(View view) {

        // Set current config for display on view
        int currentConfigIndex = DEFAULT_INDEX;

        // currentConfig is null when nothing could be loaded; the index then stays at
        // DEFAULT_INDEX and the optional sections are hidden.
        if (currentConfig != null) {

            currentConfigIndex = findCurrentConfigIndex();

            configureCustomServerViews(currentConfigIndex);

            configureVersionSettingsViews();

            configureAnimationSettingsView();

        } else {

            // Hide all views dependent on config loading
            setVersionSettingsVisibility(false);
            customLayout.setVisibility(View.GONE);
            setAnimationSettingsVisibility(false);

        }

        // Now set the config selected in the config menu
        setupServerList();
        // setupServerList sets single-choice mode, which setItemChecked needs in order to mark the
        // row, so this order must stay.
        serverList.setItemChecked(currentConfigIndex, true);

    }

    /**
     * Fills and shows the custom domain fields only when the saved config is the custom entry; any
     * other saved config hides them.
     */
    private void configureCustomServerViews(int currentConfigIndex) {

        if (names.get(currentConfigIndex).equals(CUSTOM_NAME)) {

            apiServerDomain.setText(currentConfig.getDomain());
            webServerDomain.setText(currentConfig.getShareDomain());

            // Are domains same?
            boolean sameDomains = currentConfig.getDomain().equalsIgnoreCase(currentConfig.getShareDomain());
            // Domains are compared ignoring case, so "A" and "a" count as the same and the web
            // field is hidden.
            sameServerDomains.setChecked(sameDomains);

            setWebServerDomainVisibility(sameDomains);

            // Custom config defined so show custom_layout and scroll into view
            customLayout.setVisibility(View.VISIBLE);
            scrollIntoView(customLayout);

        } else {

            // Custom config not defined so hide
            customLayout.setVisibility(View.GONE);

        }


    }

    /**
     * Version fields are filled only when debug versions are on; otherwise they stay empty and
     * read back as 0.
     */
    private void configureVersionSettingsViews() {

        // Setup version settings section
        useDebugVersions.setChecked(currentConfig.isUseDebugVersions());
        setVersionSettingsVisibility(currentConfig.isUseDebugVersions());

        // Populate version fields
        if (currentConfig.isUseDebugVersions()) {
            // Populate the version information from the current config
            minimumSdk.setText(String.valueOf(currentConfig.getMinSdk()));
            minimumApp.setText(String.valueOf(currentConfig.getMinApp()));
            latestApp.setText(String.valueOf(currentConfig.getLatestApp()));
        }

    }

    /**
     * Selects the saved animation only when overriding is on. A name that is not in animations
     * leaves the spinner on its default item.
     */
    private void configureAnimationSettingsView() {

        overrideAnimation.setChecked(currentConfig.isOverrideAnimations());
        setAnimationSettingsVisibility(currentConfig.isOverrideAnimations());

        if (currentConfig.isOverrideAnimations()) {

            Logcat.i(TAG, "Setting animation spinner: " + currentConfig.getAnimation());
            for (int i = 0; i < animations.length; i++) {

                if (animations[i].equals(currentConfig.getAnimation())) {
                    animation.setSelection(i);
                    animation.setTag(i);
                    return;
                }

            }

        }

    }


    /**
     * Linear search by exact, case-sensitive name: the first match wins and no match gives
     * DEFAULT_INDEX (0). getConfigName() must not be null, because equals is called on it.
     */
    private int findCurrentConfigIndex() {

        // Find the index of the current config
        int result = DEFAULT_INDEX;
        for (int i = 0; i < names.size(); i++) {

            if (currentConfig.getConfigName().equals(names.get(i))) {
                result = i;
                break;
            }

        }

        return result;

    }


    /**
     * Reads names, so buildConfigNamesTable must have run first; row taps then go to this dialog's
     * onItemClick.
     */
    private void setupServerList() {

        // Show list of servers
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_item_config_server_name, names);
        serverList.setAdapter(adapter);
        serverList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        serverList.setOnItemClickListener(this);

    }

    private void setWebServerDomainVisibility(boolean sameDomains) {

        if (sameDomains) {

            // Hide the web domain entry
            webServerDomain.setVisibility(View.GONE);

        } else {

            // Show the web domain entry
            webServerDomain.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Showing also refreshes the version text and scrolls the section into view; hiding does
     * neither.
     */
    private void setVersionSettingsVisibility(boolean visible) {

        if (visible) {

            versionSettingsLayout.setVisibility(View.VISIBLE);
            populateCurrentVersions();
            scrollIntoView(versionSettingsLayout);

        } else {

            versionSettingsLayout.setVisibility(View.GONE);

        }

    }

    /**
     * TargetApi only silences lint about the newer removal call, which the runtime SDK check
     * guards.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void scrollIntoView(final View view) {

        // Waits for the next layout pass so that heights and positions are measured, then removes
        // itself so the scroll runs only once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override public void onGlobalLayout() {

                if (Build.VERSION.SDK_INT >= 16) {

                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                } else {

                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                }

                // Scrolls by how far the view's bottom lies past the root's height. For a root 800
                // px tall, view y 700 and view height 200, dy = 200 - (800 - 700) = 100; a
                // negative dy scrolls up. rootView must be a ScrollView or the cast throws
                // ClassCastException.
                int dy = view.getHeight() - (rootView.getHeight() - (int) view.getY());
                ((ScrollView) rootView).smoothScrollBy(0, dy);

            }
        });

    }

    private void setAnimationSettingsVisibility(boolean visible) {

        if (visible) {

            animation.setVisibility(View.VISIBLE);
            scrollIntoView(animation);

        } else {

            animation.setVisibility(View.GONE);

        }

    }

    private void populateCurrentVersions() {

        // The text combines a fixed app version with the device's SDK level.
        String currentString = "(Current app version: 37  SDK: " + Build.VERSION.SDK_INT + ")";
        currentVersions.setText(currentString);

    }


    // ***************************************************
    // Event handling methods
    // ***************************************************

    @OnClick(R.id.web_same_as_api)
    public void sameDomainsCheckBoxClicked() {

        // Reads the box's state after the tap has already toggled it.
        boolean sameDomains = sameServerDomains.isChecked();
        setWebServerDomainVisibility(sameDomains);

    }

    @OnClick(R.id.use_debug_versions)
    public void useDebugVersionsClicked() {

        setVersionSettingsVisibility(useDebugVersions.isChecked());

    }

    @OnClick(R.id.override_animation)
    public void overrrideAnimationsClicked() {

        setAnimationSettingsVisibility(overrideAnimation.isChecked());

    }

    /**
     * Held only in a field, so a fragment recreated by the system has no listener until this is
     * called again.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Reads the row through nameSelected rather than through position; this works because in
     * single-choice mode the tap has already set the checked item.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (nameSelected().equals(CUSTOM_NAME)) {
            // Custom entry selected
            customLayout.setVisibility(View.VISIBLE);
        } else {
            // Not custom entry, so hide custom_layout layout
            customLayout.setVisibility(View.GONE);
        }

    }


    // ***************************************************
    // Callback interface
    // ***************************************************

    public interface Listener {

        /**
         * Called with true after OK saves a config, and with false on cancel.
         */
        void onCustomConfigUpdated(boolean configChanged);

    }

}
