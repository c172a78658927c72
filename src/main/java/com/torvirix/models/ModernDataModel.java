/*
 * Holds one question with its metadata, answer options and per-user progress, and can be written
 * to and rebuilt from an Android Parcel. Nearly every field is a String with a plain getter and
 * setter; options are a list of OptionsModel, and progress is kept in the selected-answer id,
 * elapsed time, question state, integer answer and marked flag. writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order and types, because a Parcel carries no
 * field names. CREATOR connects that constructor to Android's unparceling. The integer answer and
 * the marked flag are not part of the parcel.
 */
package com.torvirix.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvirix.interfaces.QuestionState;

import java.util.List;

public class ModernDataModel implements Parcelable {
    private String questionServiceId;
    private String questionInstruction1;
    private String subSubjectName;
    private String questionId;
    private String questionTemplateId;
    private String questionCategoryName;
    private String questionSubjectId;
    private String questionTypeId;
    private String question;
    private String questionMarks;
    private String difficultyMasterId;
    private String questionTopicId;
    private String qStatus;
    private String containerId;
    private String questionChapterName;
    private String questionChapterId;
    private String parentQuestionFlag;
    private String partialMarks;
    private String negativeMarks;
    private String questionTime;
    private String explanatation;
    private String questionTopicName;
    private String questionSubjectName;
    private String dbtype;
    private String questionCategoryId;
    private String questionType;
    private List<OptionsModel> options;
    /**
     * Starts at -1; the no-arg constructor keeps that default, while the Parcel constructor
     * overwrites it with the int that was written.
     */
    private int setSelectAnswerId = -1;
    /**
     * Starts at 0 and travels through the parcel as a long, so it keeps its full range.
     */
    private long userTakeQuestionTime = 0;
    //question state
    private QuestionState questionState;
    /**
     * Starts as an empty string and is not written to the parcel, so a copy rebuilt from a parcel
     * holds "" whatever value the sender had.
     */
    private String integerQuestionAnswer = "";
    private String questionIndex;
    private String rightOptionId;
    private String rightOptionText;
    private String rightOptionOrder;
    /**
     * Not written to the parcel either, so a rebuilt copy reads false here.
     */
    private boolean isMarkedQuestion;
    private String studentCategoryId;

    /**
     * Leaves every String field, options and questionState null; only setSelectAnswerId (-1),
     * userTakeQuestionTime (0), integerQuestionAnswer ("") and isMarkedQuestion (false) start with
     * a value.
     */
    public ModernDataModel() {
    }

    /**
     * Reads 35 values in the exact order writeToParcel wrote them, and each read must match its
     * write in type and position or every later field gets shifted data. Field initializers run
     * before this body, so the two fields that are not parcelled keep their defaults.
     */
    protected ModernDataModel(Parcel in) {
        questionServiceId = in.readString();
        questionInstruction1 = in.readString();
        subSubjectName = in.readString();
        questionId = in.readString();
        questionTemplateId = in.readString();
        questionCategoryName = in.readString();
        questionSubjectId = in.readString();
        questionTypeId = in.readString();
        question = in.readString();
        questionMarks = in.readString();
        difficultyMasterId = in.readString();
        questionTopicId = in.readString();
        qStatus = in.readString();
        containerId = in.readString();
        questionChapterName = in.readString();
        questionChapterId = in.readString();
        parentQuestionFlag = in.readString();
        partialMarks = in.readString();
        negativeMarks = in.readString();
        questionTime = in.readString();
        explanatation = in.readString();
        questionTopicName = in.readString();
        questionSubjectName = in.readString();
        dbtype = in.readString();
        questionCategoryId = in.readString();
        questionType = in.readString();
        // createTypedArrayList returns null when a null list was written, so options can come back
        // null; each element is rebuilt through OptionsModel.CREATOR.
        options = in.createTypedArrayList(OptionsModel.CREATOR);
        setSelectAnswerId = in.readInt();
        userTakeQuestionTime = in.readLong();
        // readParcelable returns null when null was written; otherwise it uses the given class
        // loader to find QuestionState's CREATOR, which decodes the ordinal.
        questionState = in.readParcelable(QuestionState.class.getClassLoader());
        questionIndex = in.readString();
        rightOptionId = in.readString();
        rightOptionText = in.readString();
        rightOptionOrder = in.readString();
        studentCategoryId = in.readString();
    }

    /**
     * Android's unparceling looks up this static field by name; newArray lets typed arrays of this
     * model be created.
     */
    public static final Creator<ModernDataModel> CREATOR = new Creator<ModernDataModel>() {
        @Override
        public ModernDataModel createFromParcel(Parcel in) {
            return new ModernDataModel(in);
        }

        @Override
        public ModernDataModel[] newArray(int size) {
            return new ModernDataModel[size];
        }
    };

    public String getQuestionServiceId() {
        return questionServiceId;
    }

    public void setQuestionServiceId(String questionServiceId) {
        this.questionServiceId = questionServiceId;
    }

    public String getQuestionInstruction1() {
        return questionInstruction1;
    }

    public void setQuestionInstruction1(String questionInstruction1) {
        this.questionInstruction1 = questionInstruction1;
    }

    public String getSubSubjectName() {
        return subSubjectName;
    }

    public void setSubSubjectName(String subSubjectName) {
        this.subSubjectName = subSubjectName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTemplateId() {
        return questionTemplateId;
    }

    public void setQuestionTemplateId(String questionTemplateId) {
        this.questionTemplateId = questionTemplateId;
    }

    public String getQuestionCategoryName() {
        return questionCategoryName;
    }

    public void setQuestionCategoryName(String questionCategoryName) {
        this.questionCategoryName = questionCategoryName;
    }

    public String getQuestionSubjectId() {
        return questionSubjectId;
    }

    public void setQuestionSubjectId(String questionSubjectId) {
        this.questionSubjectId = questionSubjectId;
    }

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Marks, partial marks and negative marks are kept as raw strings; nothing in this class
     * parses or checks them.
     */
    public String getQuestionMarks() {
        return questionMarks;
    }

    public void setQuestionMarks(String questionMarks) {
        this.questionMarks = questionMarks;
    }

    public String getDifficultyMasterId() {
        return difficultyMasterId;
    }

    public void setDifficultyMasterId(String difficultyMasterId) {
        this.difficultyMasterId = difficultyMasterId;
    }

    public String getQuestionTopicId() {
        return questionTopicId;
    }

    public void setQuestionTopicId(String questionTopicId) {
        this.questionTopicId = questionTopicId;
    }

    public String getQStatus() {
        return qStatus;
    }

    public void setQStatus(String qStatus) {
        this.qStatus = qStatus;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getQuestionChapterName() {
        return questionChapterName;
    }

    public void setQuestionChapterName(String questionChapterName) {
        this.questionChapterName = questionChapterName;
    }

    public String getQuestionChapterId() {
        return questionChapterId;
    }

    public void setQuestionChapterId(String questionChapterId) {
        this.questionChapterId = questionChapterId;
    }

    public String getParentQuestionFlag() {
        return parentQuestionFlag;
    }

    public void setParentQuestionFlag(String parentQuestionFlag) {
        this.parentQuestionFlag = parentQuestionFlag;
    }

    public String getPartialMarks() {
        return partialMarks;
    }

    public void setPartialMarks(String partialMarks) {
        this.partialMarks = partialMarks;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public void setNegativeMarks(String negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public String getExplanatation() {
        return explanatation;
    }

    public void setExplanatation(String explanatation) {
        this.explanatation = explanatation;
    }

    public String getQuestionTopicName() {
        return questionTopicName;
    }

    public void setQuestionTopicName(String questionTopicName) {
        this.questionTopicName = questionTopicName;
    }

    public String getQuestionSubjectName() {
        return questionSubjectName;
    }

    public void setQuestionSubjectName(String questionSubjectName) {
        this.questionSubjectName = questionSubjectName;
    }

    public String getDbtype() {
        return dbtype;
    }

    public void setDbtype(String dbtype) {
        this.dbtype = dbtype;
    }

    public String getQuestionCategoryId() {
        return questionCategoryId;
    }

    public void setQuestionCategoryId(String questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public int getSetSelectAnswerId() {
        return setSelectAnswerId;
    }

    public void setSetSelectAnswerId(int setSelectAnswerId) {
        this.setSelectAnswerId = setSelectAnswerId;
    }

    public long getUserTakeQuestionTime() {
        return userTakeQuestionTime;
    }

    public void setUserTakeQuestionTime(long userTakeQuestionTime) {
        this.userTakeQuestionTime = userTakeQuestionTime;
    }

    public QuestionState getQuestionState() {
        return questionState;
    }

    public void setQuestionState(QuestionState questionState) {
        this.questionState = questionState;
    }

    public String getStudentCategoryId() {
        return studentCategoryId;
    }

    public void setStudentCategoryId(String studentCategoryId) {
        this.studentCategoryId = studentCategoryId;
    }

    /**
     * Returns the held list reference, so changes made through it show up in this model and in any
     * later parcel.
     */
    public List<OptionsModel> getOptions() {
        return options;
    }

    /**
     * Stores the caller's list reference as is; later changes the caller makes to that list reach
     * this model.
     */
    public void setOptions(List<OptionsModel> options) {
        this.options = options;
    }

    public String getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getRightOptionId() {
        return rightOptionId;
    }

    public void setRightOptionId(String rightOptionId) {
        this.rightOptionId = rightOptionId;
    }

    public String getRightOptionText() {
        return rightOptionText;
    }

    public void setRightOptionText(String rightOptionText) {
        this.rightOptionText = rightOptionText;
    }

    public String getRightOptionOrder() {
        return rightOptionOrder;
    }

    public void setRightOptionOrder(String rightOptionOrder) {
        this.rightOptionOrder = rightOptionOrder;
    }

    public boolean isMarkedQuestion() {
        return isMarkedQuestion;
    }

    public void setMarkedQuestion(boolean markedQuestion) {
        isMarkedQuestion = markedQuestion;
    }

    public String getIntegerQuestionAnswer() {
        return integerQuestionAnswer;
    }

    public void setIntegerQuestionAnswer(String integerQuestionAnswer) {
        this.integerQuestionAnswer = integerQuestionAnswer;
    }

    /**
     * Writes 26 strings, then the options list, the selected-answer int, the elapsed-time long,
     * the question state and five more strings. A new field needs its write here and its matching
     * read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionServiceId);
        dest.writeString(questionInstruction1);
        dest.writeString(subSubjectName);
        dest.writeString(questionId);
        dest.writeString(questionTemplateId);
        dest.writeString(questionCategoryName);
        dest.writeString(questionSubjectId);
        dest.writeString(questionTypeId);
        dest.writeString(question);
        dest.writeString(questionMarks);
        dest.writeString(difficultyMasterId);
        dest.writeString(questionTopicId);
        dest.writeString(qStatus);
        dest.writeString(containerId);
        dest.writeString(questionChapterName);
        dest.writeString(questionChapterId);
        dest.writeString(parentQuestionFlag);
        dest.writeString(partialMarks);
        dest.writeString(negativeMarks);
        dest.writeString(questionTime);
        dest.writeString(explanatation);
        dest.writeString(questionTopicName);
        dest.writeString(questionSubjectName);
        dest.writeString(dbtype);
        dest.writeString(questionCategoryId);
        dest.writeString(questionType);
        // writeTypedList writes the size (-1 for a null list) and then each option through its own
        // writeToParcel, without class names, so the reader must supply OptionsModel.CREATOR.
        dest.writeTypedList(options);
        dest.writeInt(setSelectAnswerId);
        dest.writeLong(userTakeQuestionTime);
        // writeParcelable writes the class name ahead of the enum's ordinal, which is why the
        // reader has to pass a class loader.
        dest.writeParcelable(questionState, flags);
        dest.writeString(questionIndex);
        dest.writeString(rightOptionId);
        dest.writeString(rightOptionText);
        dest.writeString(rightOptionOrder);
        dest.writeString(studentCategoryId);
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
