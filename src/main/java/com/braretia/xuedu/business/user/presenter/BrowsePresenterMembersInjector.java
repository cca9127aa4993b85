/*
 * Fills the two injected fields of an existing BrowsePresenter, the RxErrorHandler and the
 * BrowseListAdapter, from providers held since construction. injectMembers sets the handler first
 * and the adapter second, fetching each from its provider on every call. BrowsePresenterFactory
 * also calls the static setters right after it constructs a presenter.
 */
package com.braretia.xuedu.business.user.presenter;

import dagger.MembersInjector;

import com.braretia.xuedu.business.user.ui.adapter.BrowseListAdapter;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <ul>
 *   <li>{@link BrowsePresenter#mErrorHandler}</li>
 *   <li>{@link BrowsePresenter#mAdapter}</li>
 * </ul>
 */
public final class BrowsePresenterMembersInjector implements MembersInjector<BrowsePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<BrowseListAdapter> adapterProvider;

  public BrowsePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<BrowseListAdapter> adapterProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Behaves the same as the constructor but returns the MembersInjector interface, so callers need
   * not name this class.
   */
  public static MembersInjector<BrowsePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<BrowseListAdapter> adapterProvider) {
    return new BrowsePresenterMembersInjector(errorHandlerProvider, adapterProvider);
  }

  // Injects all members of the presenter.
  @Override
  public void injectMembers(BrowsePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.user.presenter.BrowsePresenter.rxErrorHandler")
  public static void injectErrorHandler(
      BrowsePresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.user.presenter.BrowsePresenter.browseListAdapter")
  public static void injectAdapter(
      BrowsePresenter instance, BrowseListAdapter adapter) {
    // Replaces any adapter already held, so calling this twice leaves the second adapter in place.
    instance.browseListAdapter = adapter;
  }
}
