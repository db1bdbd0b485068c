/*
 * Dagger members injector for SingleFragmentActivity. It injects the BaseActivity fields through
 * the supertype injector, then sets actionBar from its provider.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.support.v7.app.ActionBar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleFragmentActivity_MembersInjector implements MembersInjector<SingleFragmentActivity> {
	private final MembersInjector<BaseActivity> supertypeInjector;
	private final Provider<ActionBar> actionBarProvider;

	public SingleFragmentActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ActionBar> actionBarProvider) {
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert actionBarProvider != null;
		this.actionBarProvider = actionBarProvider;
	}

	@Override
	public void injectMembers(SingleFragmentActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// SingleFragmentActivity's onCreate calls configureActionBar, which uses actionBar. This
		// injection must have run before that point, or the call fails on a null field.
		supertypeInjector.injectMembers(instance);
		instance.actionBar = actionBarProvider.get();
	}

	public static MembersInjector<SingleFragmentActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ActionBar> actionBarProvider) {
		return new SingleFragmentActivity_MembersInjector(supertypeInjector, actionBarProvider);
	}
}
