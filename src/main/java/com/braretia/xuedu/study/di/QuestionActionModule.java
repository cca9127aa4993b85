/*
 * Binds ExamContract.QuestionActionModel to QuestionModel, the same class the other modules bind
 * to ChapterModel and PaperListModel.
 */
package com.braretia.xuedu.study.di;

import com.braretia.xuedu.business.study.model.QuestionModel;
import com.braretia.xuedu.study.contract.ExamContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class QuestionActionModule {

    @Binds abstract ExamContract.QuestionActionModel bindQuestionActionModel(QuestionModel questionActionModel);

}
