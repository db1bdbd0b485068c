/*
 * Dagger factory that builds an OgoneWebViewClient with its no-argument constructor and runs the
 * supplied members injector on it before returning it. create wraps a given injector in a new
 * factory.
 */
package com.solvilix.bespoke.android.ui.widget;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OgoneWebViewClient_Factory implements Factory<OgoneWebViewClient> {
  private final MembersInjector<OgoneWebViewClient> membersInjector;

  public OgoneWebViewClient_Factory(MembersInjector<OgoneWebViewClient> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OgoneWebViewClient get() {
    OgoneWebViewClient instance = new OgoneWebViewClient();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OgoneWebViewClient> create(MembersInjector<OgoneWebViewClient> membersInjector) {
    return new OgoneWebViewClient_Factory(membersInjector);
  }
}
