/*
 * Declares an activity-scoped Dagger component over AppComponent and TeacherModule that injects
 * TeacherListActivity and SubjectFragment. Its builder binds a TeacherListView instance, and both
 * view() and appComponent() must be called before build().
 */
package com.braretia.xuedu.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.course.ui.activity.TeacherListActivity;
import com.braretia.xuedu.business.index.ui.fragment.SubjectFragment;
import com.braretia.xuedu.index.contract.IndexContract;
import com.braretia.xuedu.index.module.TeacherModule;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = {TeacherModule.class}, dependencies = {AppComponent.class})
public interface TeacherListComponent {

    void inject(TeacherListActivity activity);

    void inject(SubjectFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        TeacherListComponent.Builder view(IndexContract.TeacherListView view);
        TeacherListComponent.Builder appComponent(AppComponent appComponent);
        TeacherListComponent build();
    }

}
