package com.solvilix.bespoke.android.utility.helper;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds TextileHelper instances for Dagger. Each get call constructs a new helper and runs the
 * members injector on it, so textAppearanceSpanCreator is set before the instance is returned.
 */
public final class TextileHelper_Factory implements Factory<TextileHelper> {
  private final MembersInjector<TextileHelper> membersInjector;  public TextileHelper_Factory(MembersInjector<TextileHelper> membersInjector) {  
    // Checked only when assertions are enabled; otherwise a null injector fails at the first get
    // call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TextileHelper get() {    
    TextileHelper instance = new TextileHelper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TextileHelper> create(MembersInjector<TextileHelper> membersInjector) {    return new TextileHelper_Factory(membersInjector);
  }
}
