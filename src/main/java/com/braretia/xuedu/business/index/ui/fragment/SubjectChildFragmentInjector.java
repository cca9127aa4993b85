/*
 * Fills a SubjectChildFragment's presenter and course list adapter from two providers, which the
 * constructor or create stores. injectMembers reads each provider once per call. injectAdapter is
 * static, so it can also set the adapter field on its own.
 */
package com.braretia.xuedu.business.index.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.business.index.presenter.CoursePresenter;

import javax.inject.Provider;

/**
 * Fills a SubjectChildFragment in two steps: the presenter through injectMPresenter, then the adapter field.
 */
public final class SubjectChildFragmentInjector implements MembersInjector<SubjectChildFragment> {
    private final Provider<CoursePresenter> coursePresenterProvider;

    private final Provider<CourseListAdapter> courseListAdapterProvider;

    public SubjectChildFragmentInjector(
            Provider<CoursePresenter> coursePresenterProvider,
            Provider<CourseListAdapter> courseListAdapterProvider) {
        this.coursePresenterProvider = coursePresenterProvider;
        this.courseListAdapterProvider = courseListAdapterProvider;
    }

    @Override
    public void injectMembers(SubjectChildFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
        injectAdapter(instance, courseListAdapterProvider.get());
    }

    /**
     * Same effect as calling the constructor.
     */
    public static MembersInjector<SubjectChildFragment> create(
            Provider<CoursePresenter> coursePresenterProvider,
            Provider<CourseListAdapter> courseListAdapterProvider) {
        return new SubjectChildFragmentInjector(coursePresenterProvider, courseListAdapterProvider);
    }

    /**
     * The annotation records the fully qualified field this method writes. The direct assignment
     * below needs adapter to stay non-private, because this class reaches it from within the same
     * package.
     */
    @dagger.internal.InjectedFieldSignature("com.braretia.xuedu.business.index.ui.fragment.SubjectChildFragment.adapter")
    public static void injectAdapter(SubjectChildFragment instance, CourseListAdapter adapter) {
        instance.adapter = adapter;
    }
}
