/*
 * Supplies BrowseListAdapter for injection by calling BrowseListModule's static provider.
 * Preconditions.checkNotNull throws NullPointerException with the given message if that provider
 * returns null.
 */
package com.braretia.xuedu.mvp.module;

import com.braretia.xuedu.business.user.ui.adapter.BrowseListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseListAdapterFactory implements Factory<BrowseListAdapter> {
  @Override
  public BrowseListAdapter get() {
    return provideBrowseListAdapterInstance();
  }

  public static BrowseListAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrowseListAdapter provideBrowseListAdapterInstance() {
    return Preconditions.checkNotNull(BrowseListModule.provideBrowseListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder idiom: INSTANCE is built when this class first loads, on the first create() call, and
   * the factory itself keeps no adapter.
   */
  private static final class InstanceHolder {
    private static final BrowseListAdapterFactory INSTANCE = new BrowseListAdapterFactory();
  }
}
