package com.braretia.xuedu.business.index.ui.fragment;

import c.g;

import com.jess.arms.base.e_2;
import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.business.index.presenter.CoursePresenter;

import javax.inject.Provider;

/**
 * Fills a SubjectChildFragment in two steps: the presenter through e_2.c, then the adapter field.
 */
public final class SubjectChildFragmentInjector implements g<SubjectChildFragment> {
    private final Provider<CoursePresenter> coursePresenterProvider;

    private final Provider<CourseListAdapter> courseListAdapterProvider;

    public SubjectChildFragmentInjector(
            Provider<CoursePresenter> coursePresenterProvider,
            Provider<CourseListAdapter> courseListAdapterProvider) {
        this.coursePresenterProvider = coursePresenterProvider;
        this.courseListAdapterProvider = courseListAdapterProvider;
    }

    @Override
    public void a(SubjectChildFragment instance) {
        // The presenter goes in before the adapter; each call draws one value from each provider.
        e_2.c(instance, coursePresenterProvider.get());
        injectAdapter(instance, courseListAdapterProvider.get());
    }

    public static g<SubjectChildFragment> create(
            Provider<CoursePresenter> coursePresenterProvider,
            Provider<CourseListAdapter> courseListAdapterProvider) {
        return new SubjectChildFragmentInjector(coursePresenterProvider, courseListAdapterProvider);
    }

    @dagger.internal.i("com.braretia.xuedu.business.index.ui.fragment.SubjectChildFragment.adapter")
    public static void injectAdapter(SubjectChildFragment instance, CourseListAdapter adapter) {
        instance.adapter = adapter;
    }
}
