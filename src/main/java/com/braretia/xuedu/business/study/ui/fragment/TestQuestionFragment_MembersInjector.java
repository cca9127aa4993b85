/*
 * Supplies a StudyMainPresenter to a TestQuestionFragment through Dagger member injection. The
 * provider is kept by the constructor or the static create factory, and each injectMembers call
 * takes a presenter from it and sets it through the base fragment's presenter setter.
 */
package com.braretia.xuedu.business.study.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.study.presenter.StudyMainPresenter;

import javax.inject.Provider;

public final class TestQuestionFragment_MembersInjector implements MembersInjector<TestQuestionFragment> {
  private final Provider<StudyMainPresenter> presenterProvider;

  public TestQuestionFragment_MembersInjector(Provider<StudyMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestQuestionFragment> create(
      Provider<StudyMainPresenter> presenterProvider) {
    return new TestQuestionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestQuestionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
