/*
 * Holds one MixinList in memory; construction and clearAllMixins both replace it with a new
 * MixinList built from null.
 */
package com.solvilix.bespoke.android.data.local;

import com.solvilix.bespoke.android.data.model.MixinList;

public class MixinCache {

  private MixinList mixinList;

  public MixinCache() {
    this.mixinList = new MixinList(null);
  }

  public MixinList getMixinList() {
    return mixinList;
  }

  public void clearAllMixins() {
    this.mixinList = new MixinList(null);
  }

  public void setMixinList(MixinList mixinList) {
    this.mixinList = mixinList;
  }
}
