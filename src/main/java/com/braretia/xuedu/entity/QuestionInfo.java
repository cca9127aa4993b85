/*
 * Represents one question with its options, the student's answer, the correct answer, the
 * explanation and flags for collected, done and right, and can be sent through an Android Parcel.
 * The nested Option type is parcelable too: the question writes its option list with writeList and
 * reads it back with readArrayList using Option's class loader. Both classes read fields in the
 * same order they write them, so each constructor and writeToParcel pair must be kept in step.
 * Some getters turn a null string into an empty one, while the rest return null as stored.
 */
package com.braretia.xuedu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述：题目详情
 */
public class QuestionInfo implements Parcelable {

    /**
     * isCollect 是否收藏
     * isDone 是否完成
     * isRight 是否做对
     * formatRightAnswer 格式化的正确答案
     * formatStudentAnswer 格式化的学生答案
     * lookAnswer 是否查看解析答案
     * questionType 题目类型
     * optionsItem 选项列表
     * seqNo 题目编号
     * singleScore 单题分数
     * studentAnswer 学生答案
     * textAnalytic 解析
     * titleContent 题目标题
     * topicId 题目id
     * wrongId 错题id
     */

    private String isCollect;
    private String isDone;
    private String isRight;
    private String formatRightAnswer;
    private String formatStudentAnswer;
    /**
     * Unlike the string flags above, this is a real boolean; it crosses the parcel as one byte, 1
     * for true and 0 for false.
     */
    private boolean lookAnswer;
    private String questionType;
    private int seqNo;
    private int singleScore;
    private String studentAnswer;
    private String textAnalytic;
    private String titleContent;
    private long topicId;
    private long wrongId;
    /**
     * Null until set; the setter stores the list passed in, and writeToParcel sends each Option
     * through the parcel as a Parcelable.
     */
    private List<Option> optionsItem;

    /**
     * One answer option with its content, a right flag, item text, id, sequence label, the user's
     * content and a local selection flag, all carried through a parcel.
     */
    public static class Option implements Parcelable {

        /**
         * answerContent
         * isRight 是否选中正确答案
         * optionItem
         * optionItemId id
         * optionSeq 选项序号
         * userContent 用户选择选项
         */

        private String answerContent;
        private String isRight;
        private String optionItem;
        private long optionItemId;
        private String optionSeq;
        private String userContent;
        /**
         * The selection flag has no entry in the field notes above but still travels through the
         * parcel as a byte, placed between the sequence label and the user content.
         */
        private boolean isSelect; // 是否选择

        /**
         * Builds an option with only its sequence label; every other field starts as null, zero or
         * false.
         */
        public Option(String optionSeq) {
            this.optionSeq = optionSeq;
        }

        /**
         * Reads content, right flag, item, id, sequence, selection byte and user content, matching
         * writeToParcel; any nonzero byte becomes true.
         */
        protected Option(Parcel in) {
            answerContent = in.readString();
            isRight = in.readString();
            optionItem = in.readString();
            optionItemId = in.readLong();
            optionSeq = in.readString();
            isSelect = in.readByte() != 0;
            userContent = in.readString();
        }

        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel in) {
                return new Option(in);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };

        public String getAnswerContent() {
            return answerContent;
        }

        public String getIsRight() {
            return isRight;
        }

        public String getOptionItem() {
            return optionItem;
        }

        public long getOptionItemId() {
            return optionItemId;
        }

        /**
         * Returns an empty string instead of null, so an option built with a null label, or never
         * given one, still yields a string.
         */
        public String getOptionSeq() {
            return optionSeq == null ? "" : optionSeq;
        }

        /**
         * Same null-to-empty rule as the sequence label; other option getters return null as
         * stored.
         */
        public String getUserContent() {
            return userContent == null ? "" : userContent;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public void setIsRight(String isRight) {
            this.isRight = isRight;
        }

        public void setOptionItem(String optionItem) {
            this.optionItem = optionItem;
        }

        public void setOptionItemId(long optionItemId) {
            this.optionItemId = optionItemId;
        }

        public void setOptionSeq(String optionSeq) {
            this.optionSeq = optionSeq;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setUserContent(String userContent) {
            this.userContent = userContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must mirror the parcel constructor; swapping two strings here would
            // silently swap their values on the other side.
            dest.writeString(answerContent);
            dest.writeString(isRight);
            dest.writeString(optionItem);
            dest.writeLong(optionItemId);
            dest.writeString(optionSeq);
            dest.writeByte((byte) (isSelect ? 1 : 0));
            dest.writeString(userContent);
        }
    }

    /**
     * Reads in writeToParcel's order, which differs from the declaration order: collect flag,
     * topic id, title, options, type, student answer, formatted student answer, formatted right
     * answer, analysis, score, look flag, sequence number, done, right, wrong id.
     */
    protected QuestionInfo(Parcel in) {
        isCollect = in.readString();
        topicId = in.readLong();
        titleContent = in.readString();
        // The class loader lets the list's elements be rebuilt as Option objects; the result is an
        // ArrayList assigned without a type check.
        optionsItem = in.readArrayList(Option.class.getClassLoader());
        questionType = in.readString();
        studentAnswer = in.readString();
        formatStudentAnswer = in.readString();
        formatRightAnswer = in.readString();
        textAnalytic = in.readString();
        singleScore = in.readInt();
        lookAnswer = in.readByte() != 0;
        seqNo = in.readInt();
        isDone = in.readString();
        isRight = in.readString();
        wrongId = in.readLong();
    }

    public static final Creator<QuestionInfo> CREATOR = new Creator<QuestionInfo>() {
        @Override
        public QuestionInfo createFromParcel(Parcel in) {
            return new QuestionInfo(in);
        }

        @Override
        public QuestionInfo[] newArray(int size) {
            return new QuestionInfo[size];
        }
    };

    public String getFormatRightAnswer() {
        return formatRightAnswer;
    }

    public String getFormatStudentAnswer() {
        return formatStudentAnswer;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getIsDone() {
        return isDone;
    }

    public String getIsRight() {
        return isRight;
    }

    public List<Option> getOptionsItem() {
        return optionsItem;
    }

    /**
     * This getter, like those for student answer and analysis, maps null to an empty string; the
     * title, formatted answers and flag getters return null as stored.
     */
    public String getQuestionType() {
        return questionType == null ? "" : questionType;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public int getSingleScore() {
        return singleScore;
    }

    public String getStudentAnswer() {
        return studentAnswer == null ? "" : studentAnswer;
    }

    public String getTextAnalytic() {
        return textAnalytic == null ? "" : textAnalytic;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public long getTopicId() {
        return topicId;
    }

    public long getWrongId() {
        return wrongId;
    }

    public boolean isLookAnswer() {
        return lookAnswer;
    }

    public void setFormatRightAnswer(String formatRightAnswer) {
        this.formatRightAnswer = formatRightAnswer;
    }

    public void setFormatStudentAnswer(String formatStudentAnswer) {
        this.formatStudentAnswer = formatStudentAnswer;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsDone(String isDone) {
        this.isDone = isDone;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public void setLookAnswer(boolean lookAnswer) {
        this.lookAnswer = lookAnswer;
    }

    /**
     * Setters store values as given with no checks; a change only reaches another component
     * through the next writeToParcel.
     */
    public void setOptionsItem(List<Option> optionsItem) {
        this.optionsItem = optionsItem;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public void setSingleScore(int singleScore) {
        this.singleScore = singleScore;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public void setTextAnalytic(String textAnalytic) {
        this.textAnalytic = textAnalytic;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setWrongId(long wrongId) {
        this.wrongId = wrongId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isCollect);
        dest.writeLong(topicId);
        dest.writeString(titleContent);
        // writeList records the list size first, or a null marker when the list is null, and
        // readArrayList then returns null rather than an empty list.
        dest.writeList(optionsItem);
        dest.writeString(questionType);
        dest.writeString(studentAnswer);
        dest.writeString(formatStudentAnswer);
        dest.writeString(formatRightAnswer);
        dest.writeString(textAnalytic);
        dest.writeInt(singleScore);
        dest.writeByte((byte) (lookAnswer ? 1 : 0));
        dest.writeInt(seqNo);
        dest.writeString(isDone);
        dest.writeString(isRight);
        dest.writeLong(wrongId);
    }
}
