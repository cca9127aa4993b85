/*
 * Implements StudyComponent. From an AppComponent and an ExamBaseView it builds one
 * CollectPresenter and three adapters, then injects the presenter and the matching adapter into
 * three record and collection activities. initialize creates all providers once, in dependency
 * order. QuestionModel, the presenter and the adapters are memoized with DoubleCheck, so one
 * component hands out one instance of each. The presenter's factory receives all three adapter
 * providers, so whichever adapter an activity gets is the same object the presenter can reach.
 */
package com.braretia.xuedu.study.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.study.model.QuestionModel;
import com.braretia.xuedu.business.study.model.QuestionModelFactory;
import com.braretia.xuedu.business.study.presenter.CollectPresenter;
import com.braretia.xuedu.business.study.presenter.CollectPresenterFactory;
import com.braretia.xuedu.business.study.ui.activity.PaperRecordBookActivity;
import com.braretia.xuedu.business.study.ui.activity.PaperRecordBookActivityMembersInjector;
import com.braretia.xuedu.business.study.ui.activity.PaperRecordListActivity;
import com.braretia.xuedu.business.study.ui.activity.PaperRecordListActivityMembersInjector;
import com.braretia.xuedu.business.study.ui.activity.QuestionCollectListActivity;
import com.braretia.xuedu.business.study.ui.activity.QuestionCollectListActivityMembersInjector;
import com.braretia.xuedu.business.study.ui.adapter.CollectListAdapter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordBookAdapter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordListAdapter;
import com.braretia.xuedu.study.contract.ExamContract;
import com.braretia.xuedu.study.di.CollectListAdapterFactory;
import com.braretia.xuedu.study.di.TestRecordBookAdapterFactory;
import com.braretia.xuedu.study.di.TestRecordListAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerStudyComponent implements StudyComponent {

    /**
     * The providers for the repository manager, Application and error handler delegate to
     * AppComponent on each get() and keep nothing themselves.
     */
    private Provider<IRepositoryManager> appManager;
    private Provider<Application> application;
    /**
     * Memoized so that everything in this component shares one QuestionModel.
     */
    private Provider<QuestionModel> questionModelProvider;
    private Provider<ExamContract.ExamBaseView> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<CollectListAdapter> collectListAdapter;
    private Provider<TestRecordBookAdapter> testRecordBookAdapter;
    private Provider<TestRecordListAdapter> testRecordListAdapter;
    private Provider<CollectPresenter> collectPresenter;


    public static StudyComponent.Builder builder() {
        return new StudyComponentBuilder();
    }

    /**
     * Each field is assigned before any factory that captures it. For example, collectPresenter
     * must come last because it takes six providers created above it.
     */
    private void initialize(AppComponent appComponent, ExamContract.ExamBaseView examBaseView) {
        this.appManager = new AppManagerProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        this.questionModelProvider = DoubleCheck.provider(QuestionModelFactory.create(appManager, application));
        // Every get() returns the view passed to the builder.
        this.viewProvider = InstanceFactory.create(examBaseView);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        // Each adapter is created on its first get() and then reused, so the activity and the
        // presenter receive the same instance.
        this.collectListAdapter = DoubleCheck.provider(CollectListAdapterFactory.create());
        this.testRecordBookAdapter = DoubleCheck.provider(TestRecordBookAdapterFactory.create());
        this.testRecordListAdapter = DoubleCheck.provider(TestRecordListAdapterFactory.create());
        // One presenter per component: all three inject methods hand out this same object.
        this.collectPresenter = DoubleCheck.provider(CollectPresenterFactory.create((Provider) questionModelProvider, viewProvider, rxErrorHandler, collectListAdapter, testRecordBookAdapter, testRecordListAdapter));
    }

    /**
     * Mapping: PaperRecordBookActivity gets testRecordBookAdapter, PaperRecordListActivity gets
     * testRecordListAdapter, and QuestionCollectListActivity gets collectListAdapter.
     */
    private PaperRecordBookActivity injectPaperRecordBook2(PaperRecordBookActivity paperRecordBookActivity) {
        // The presenter is injected before the adapter, and both come from memoized providers.
        BaseActivity_MembersInjector.injectMPresenter(paperRecordBookActivity, collectPresenter.get());
        PaperRecordBookActivityMembersInjector.injectAdapter(paperRecordBookActivity, testRecordBookAdapter.get());
        return paperRecordBookActivity;
    }

    private PaperRecordListActivity injectPaperRecordList2(PaperRecordListActivity paperRecordListActivity) {
        BaseActivity_MembersInjector.injectMPresenter(paperRecordListActivity, collectPresenter.get());
        PaperRecordListActivityMembersInjector.injectAdapter(paperRecordListActivity, testRecordListAdapter.get());
        return paperRecordListActivity;
    }

    /**
     * For example, injecting PaperRecordListActivity and then QuestionCollectListActivity through
     * one component gives both the same CollectPresenter but different adapters.
     */
    private QuestionCollectListActivity injectQuestionCollectList2(QuestionCollectListActivity questionCollectListActivity) {
        BaseActivity_MembersInjector.injectMPresenter(questionCollectListActivity, collectPresenter.get());
        QuestionCollectListActivityMembersInjector.injectAdapter(questionCollectListActivity, collectListAdapter.get());
        return questionCollectListActivity;
    }

    /**
     * The public entry points only forward to the private injectors, whose return values go
     * unused.
     */
    @Override
    public void injectPaperRecordList(PaperRecordListActivity activity) {
        injectPaperRecordList2(activity);
    }

    @Override
    public void injectQuestionCollectList(QuestionCollectListActivity activity) {
        injectQuestionCollectList2(activity);
    }

    @Override
    public void injectPaperRecordBook(PaperRecordBookActivity activity) {
        injectPaperRecordBook2(activity);
    }

    /**
     * Reachable only through StudyComponentBuilder.build(), which has already checked both inputs.
     */
    private DaggerStudyComponent(AppComponent appComponent, ExamContract.ExamBaseView examBaseView) {
        initialize(appComponent, examBaseView);
    }

    /**
     * Resolves the repository manager from AppComponent on each get(). A null answer throws
     * NullPointerException with this message.
     */
    private static class AppManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the Application, which QuestionModelFactory receives together with the
     * repository manager.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the RxErrorHandler that is passed to the presenter.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class StudyComponentBuilder implements StudyComponent.Builder {
        private ExamContract.ExamBaseView view;
        private AppComponent appComponent;

        @Override
        public StudyComponent build() {
            // Both inputs are required; a missing one throws IllegalStateException naming its
            // type.
            Preconditions.checkBuilderRequirement(view,ExamContract.ExamBaseView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerStudyComponent(appComponent, view);
        }

        @Override
        public StudyComponentBuilder appComponent(AppComponent model) {
            // A null AppComponent is rejected at once, before build().
            this.appComponent = Preconditions.checkNotNull(model);
            return this;
        }

        @Override
        public StudyComponentBuilder view(ExamContract.ExamBaseView view) {
            // The view is also null-checked here and is bound exactly as passed.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

    }
}
