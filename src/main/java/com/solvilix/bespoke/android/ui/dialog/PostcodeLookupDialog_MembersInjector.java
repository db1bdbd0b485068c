/*
 * Fills the injectable fields of a PostcodeLookupDialog instance. The shared BaseDialogFragment
 * injector runs first. After it, the dialog's network request helper and its PostalAddressList
 * parser are assigned, each taken from its Provider at injection time. The injector keeps its
 * three collaborators in final fields and reuses them for every instance passed to injectMembers.
 */
package com.solvilix.bespoke.android.ui.dialog;

import com.solvilix.bespoke.android.data.model.PostalAddressList;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostcodeLookupDialog_MembersInjector implements MembersInjector<PostcodeLookupDialog> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<NetworkRequestHelper> networkRequestHelperProvider;
  private final Provider<PostalAddressList.Parser> parserProvider;

  public PostcodeLookupDialog_MembersInjector(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<PostalAddressList.Parser> parserProvider) {
    // These null checks run only when Java assertions are enabled. Without them, a missing
    // provider shows up as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert networkRequestHelperProvider != null;
    this.networkRequestHelperProvider = networkRequestHelperProvider;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public void injectMembers(PostcodeLookupDialog instance) {
    // The method fails fast on a null target, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected before the subclass fields, so anything BaseDialogFragment sets
    // up is already in place.
    supertypeInjector.injectMembers(instance);
    // Each call to injectMembers calls get() again rather than caching the value in this injector.
    instance.networkRequestHelper = networkRequestHelperProvider.get();
    instance.parser = parserProvider.get();
  }

  /**
   * The static factory simply wraps the constructor.
   */
  public static MembersInjector<PostcodeLookupDialog> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<NetworkRequestHelper> networkRequestHelperProvider,
      Provider<PostalAddressList.Parser> parserProvider) {
    return new PostcodeLookupDialog_MembersInjector(
        supertypeInjector, networkRequestHelperProvider, parserProvider);
  }
}
