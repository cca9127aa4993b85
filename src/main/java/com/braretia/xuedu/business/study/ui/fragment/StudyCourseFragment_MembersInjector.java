/*
 * Supplies a StudyMainPresenter to a StudyCourseFragment through Dagger member injection. The
 * constructor or the static create factory keeps the provider, and injectMembers takes one
 * presenter from it per call and hands it to the base fragment's presenter setter.
 */
package com.braretia.xuedu.business.study.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.study.presenter.StudyMainPresenter;

import javax.inject.Provider;

public final class StudyCourseFragment_MembersInjector implements MembersInjector<StudyCourseFragment> {
  private final Provider<StudyMainPresenter> presenterProvider;

  public StudyCourseFragment_MembersInjector(Provider<StudyMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudyCourseFragment> create(
      Provider<StudyMainPresenter> presenterProvider) {
    return new StudyCourseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudyCourseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
