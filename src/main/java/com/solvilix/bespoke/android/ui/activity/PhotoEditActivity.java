/*
 * Builds the photo edit fragment from an enum ordinal carried in the launching intent.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.fragment.PhotoEditFragment;

/**
 * Hosts the photo edit fragment for the type passed in the intent.
 */
public class PhotoEditActivity extends SingleFragmentActivity {

    /**
     * Callers store the ordinal of a PhotoEditFragment.Type under this key.
     */
    public static final String TYPE_KEY = "type_key";

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected Fragment getFragment() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, the first Type constant; an ordinal outside the enum's
        // range throws ArrayIndexOutOfBoundsException here.
        PhotoEditFragment.Type type = PhotoEditFragment.Type.values()[intent
                .getIntExtra(TYPE_KEY, 0)];
        return PhotoEditFragment.newInstance(type);
    }
}
