/*
 * Fills the injected fields of a BeaconScanner. The Injectable supertype's members are injected
 * first, then dateTimeHelper is set from its provider; checkAndUpdateSuppressedStatus relies on
 * that helper when scan results are processed.
 */
package com.solvilix.bespoke.android.service.beacon;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeaconScanner_MembersInjector implements MembersInjector<BeaconScanner> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public BeaconScanner_MembersInjector(MembersInjector<Injectable> supertypeInjector, Provider<DateTimeHelper> dateTimeHelperProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider fails later inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dateTimeHelperProvider != null;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public void injectMembers(BeaconScanner instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call takes a new get() from the provider, so whether scanners share one helper depends
    // on what the provider returns.
    instance.dateTimeHelper = dateTimeHelperProvider.get();  
  }

  public static MembersInjector<BeaconScanner> create(MembersInjector<Injectable> supertypeInjector, Provider<DateTimeHelper> dateTimeHelperProvider) {  
      return new BeaconScanner_MembersInjector(supertypeInjector, dateTimeHelperProvider);
  }
}
