/*
 * Tells Dagger to satisfy any request for BoardContract.Model with the injectable BoardModel.
 */
package com.braretia.xuedu.board.module;

import com.braretia.xuedu.business.board.model.BoardModel;
import com.braretia.xuedu.board.contract.BoardContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BoardModule {
    @Binds
    abstract BoardContract.Model bindModel(BoardModel model);
}
