/*
 * Puts a presenter from the given provider into a BaseQuestionActivity through the base activity's
 * presenter injection. The presenter type stays generic, so one injector serves every question
 * screen.
 */
package com.braretia.xuedu.business.study.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import javax.inject.Provider;

public final class BaseQuestionActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseQuestionActivity<P>> {
  private final Provider<P> provider;

  public BaseQuestionActivity_MembersInjector(Provider<P> provider) {
    this.provider = provider;
  }

  public static <P extends IPresenter> MembersInjector<BaseQuestionActivity<P>> create(Provider<P> provider) {
    return new BaseQuestionActivity_MembersInjector<>(provider);
  }

  @Override
  public void injectMembers(BaseQuestionActivity<P> instance) {
    // A new provider.get() is made on each injectMembers call, and the result goes to the base
    // activity's mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, provider.get());
  }
}
