/*
 * Dagger graph that injects a NoticeFragment, built from a BoardContract.View instance plus the
 * AppComponent it depends on, with BoardModule's bindings.
 */
package com.braretia.xuedu.board.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.braretia.xuedu.business.board.ui.fragment.NoticeFragment;
import com.braretia.xuedu.board.contract.BoardContract;
import com.braretia.xuedu.board.module.BoardModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BoardModule.class)
public interface BoardComponent {
    void inject(NoticeFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Bound as a ready instance; build() fails if view() was never called.
         */
        @BindsInstance
        Builder view(BoardContract.View view);
        Builder appComponent(AppComponent appComponent);
        BoardComponent build();
    }
}
