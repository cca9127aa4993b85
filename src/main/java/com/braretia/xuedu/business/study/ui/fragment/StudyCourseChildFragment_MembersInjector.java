/*
 * Supplies a StudyCoursePresenter to a StudyCourseChildFragment through Dagger member injection.
 * The provider is stored once, by the constructor or the static create factory, and each
 * injectMembers call takes one presenter from it and passes it, with the fragment, to the base
 * fragment's presenter setter.
 */
package com.braretia.xuedu.business.study.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.study.presenter.StudyCoursePresenter;

import javax.inject.Provider;

public final class StudyCourseChildFragment_MembersInjector implements MembersInjector<StudyCourseChildFragment> {
  private final Provider<StudyCoursePresenter> presenterProvider;

  public StudyCourseChildFragment_MembersInjector(Provider<StudyCoursePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudyCourseChildFragment> create(Provider<StudyCoursePresenter> presenterProvider) {
    return new StudyCourseChildFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudyCourseChildFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
