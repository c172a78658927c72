/*
 * Holds one test paper's settings and question data, and flattens it into an Android Parcel and
 * back so it can travel between components. writeToParcel and the Parcel constructor must visit
 * the fields in exactly the same order and with the same types, because a Parcel carries no field
 * names, and that order is not the declaration order. The four lists hold nested Parcelable types
 * rebuilt with their own CREATORs, and TestEngineModel embeds one instance of this class in its
 * own parcel. Everything else is a plain getter/setter pair with no checks, so null and any text
 * are accepted.
 */
package com.torvirix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Almost every value, including counts, marks and times, is kept as the String it was set to; only
 * timeDuration is a long and lastQuestionIndex an int, so arithmetic on the others needs a parse
 * by the caller.
 */
public class PaperJsonModel implements Parcelable {
    private String user;
    private String services;
    /**
     * Defaults to 0 when never set, and is the only long in the parcel layout.
     */
    private long timeDuration;
    private String title;
    private String endtest;
    private String reset;
    private String review;
    private String timeout;
    private String rightAnswer;
    private String timeTaken;
    private String timeRemaining;
    private String maxMarks;
    private String showReport;
    private String jeePaperId;
    private String negativeMarking;
    private String boardCourse;
    private String isSubSection;
    private String paperService;
    private String paperSet;
    private String paperYear;
    private String is_subjective;
    private String instruction;
    private String isAdaptiveTest;
    private String rightAnswerObject;
    private String totalQuestion;
    private String nextQuestionId;
    private String paperType;

    /**
     * The lists default to null; writeTypedList writes a null list as a -1 count and
     * createTypedArrayList turns that back into null, so null survives a round trip as null rather
     * than as an empty list.
     */
    private List<ModernDataModel> dataList;
    private List<ModernDataModel> tempDataListForAdaptiveCase; // store temporarily data list  in case of adaptive paper
    private List<PaperLanguageModel> paperLanguageList;
    private List<QuestionCategoriesModel> questionCategoriesList;

    /**
     * Only the no-arg constructor keeps this default; the Parcel constructor replaces it with
     * whatever value was written, even 0.
     */
    private int lastQuestionIndex = 1; // to start with one

    public PaperJsonModel() {
    }

    /**
     * Rebuilds an instance by reading values in the exact order writeToParcel wrote them; one read
     * out of step shifts every later field, and a type mismatch (string, long, int or list)
     * corrupts or breaks the rest of the read.
     */
    protected PaperJsonModel(Parcel in) {
        user = in.readString();
        services = in.readString();
        // Read as a long to match writeLong in third position.
        timeDuration = in.readLong();
        title = in.readString();
        endtest = in.readString();
        reset = in.readString();
        review = in.readString();
        timeout = in.readString();
        rightAnswer = in.readString();
        timeTaken = in.readString();
        timeRemaining = in.readString();
        maxMarks = in.readString();
        showReport = in.readString();
        jeePaperId = in.readString();
        negativeMarking = in.readString();
        boardCourse = in.readString();
        isSubSection = in.readString();
        paperService = in.readString();
        paperSet = in.readString();
        paperYear = in.readString();
        is_subjective = in.readString();
        instruction = in.readString();
        // Each list is rebuilt with its element type's CREATOR, so those classes must keep their
        // own read and write order in step too.
        dataList = in.createTypedArrayList(ModernDataModel.CREATOR);
        tempDataListForAdaptiveCase = in.createTypedArrayList(ModernDataModel.CREATOR);
        paperLanguageList = in.createTypedArrayList(PaperLanguageModel.CREATOR);
        questionCategoriesList = in.createTypedArrayList(QuestionCategoriesModel.CREATOR);
        // isAdaptiveTest is read after the four lists, not after instruction as the fields are
        // declared, so a new field must go in the same slot on both sides.
        isAdaptiveTest = in.readString();
        lastQuestionIndex = in.readInt();
        rightAnswerObject = in.readString();
        totalQuestion = in.readString();
        nextQuestionId = in.readString();
        paperType = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, including the nested one that
     * TestEngineModel reads with readParcelable.
     */
    public static final Creator<PaperJsonModel> CREATOR = new Creator<PaperJsonModel>() {
        @Override
        public PaperJsonModel createFromParcel(Parcel in) {
            return new PaperJsonModel(in);
        }

        @Override
        public PaperJsonModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new PaperJsonModel[size];
        }
    };

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public long getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(long timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndtest() {
        return endtest;
    }

    public void setEndtest(String endtest) {
        this.endtest = endtest;
    }

    public String getReset() {
        return reset;
    }

    public void setReset(String reset) {
        this.reset = reset;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(String timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(String maxMarks) {
        this.maxMarks = maxMarks;
    }

    public String getShowReport() {
        return showReport;
    }

    public void setShowReport(String showReport) {
        this.showReport = showReport;
    }

    public String getJeePaperId() {
        return jeePaperId;
    }

    public void setJeePaperId(String jeePaperId) {
        this.jeePaperId = jeePaperId;
    }

    public String getNegativeMarking() {
        return negativeMarking;
    }

    public void setNegativeMarking(String negativeMarking) {
        this.negativeMarking = negativeMarking;
    }

    public String getBoardCourse() {
        return boardCourse;
    }

    public void setBoardCourse(String boardCourse) {
        this.boardCourse = boardCourse;
    }

    public String getIsSubSection() {
        return isSubSection;
    }

    public void setIsSubSection(String isSubSection) {
        this.isSubSection = isSubSection;
    }

    public String getPaperService() {
        return paperService;
    }

    public void setPaperService(String paperService) {
        this.paperService = paperService;
    }

    public String getPaperSet() {
        return paperSet;
    }

    public void setPaperSet(String paperSet) {
        this.paperSet = paperSet;
    }

    public String getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(String paperYear) {
        this.paperYear = paperYear;
    }

    public String getIs_subjective() {
        return is_subjective;
    }

    public void setIs_subjective(String is_subjective) {
        this.is_subjective = is_subjective;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * this object; setDataList likewise keeps the caller's list.
     */
    public List<ModernDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<ModernDataModel> dataList) {
        this.dataList = dataList;
    }

    public List<ModernDataModel> getTempDataListForAdaptiveCase() {
        return tempDataListForAdaptiveCase;
    }

    public void setTempDataListForAdaptiveCase(List<ModernDataModel> tempDataListForAdaptiveCase) {
        this.tempDataListForAdaptiveCase = tempDataListForAdaptiveCase;
    }

    public List<PaperLanguageModel> getPaperLanguageList() {
        return paperLanguageList;
    }

    public void setPaperLanguageList(List<PaperLanguageModel> paperLanguageList) {
        this.paperLanguageList = paperLanguageList;
    }

    public List<QuestionCategoriesModel> getQuestionCategoriesList() {
        return questionCategoriesList;
    }

    public void setQuestionCategoriesList(List<QuestionCategoriesModel> questionCategoriesList) {
        this.questionCategoriesList = questionCategoriesList;
    }

    public String getIsAdaptiveTest() {
        return isAdaptiveTest;
    }

    public void setIsAdaptiveTest(String isAdaptiveTest) {
        this.isAdaptiveTest = isAdaptiveTest;
    }

    public int getLastQuestionIndex() {
        return lastQuestionIndex;
    }

    /**
     * Any int, including 0 or a negative, is stored as given.
     */
    public void setLastQuestionIndex(int lastQuestionIndex) {
        this.lastQuestionIndex = lastQuestionIndex;
    }

    public String getRightAnswerObject() {
        return rightAnswerObject;
    }

    public void setRightAnswerObject(String rightAnswerObject) {
        this.rightAnswerObject = rightAnswerObject;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public String getNextQuestionId() {
        return nextQuestionId;
    }

    public void setNextQuestionId(String nextQuestionId) {
        this.nextQuestionId = nextQuestionId;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user);
        dest.writeString(services);
        dest.writeLong(timeDuration);
        dest.writeString(title);
        dest.writeString(endtest);
        dest.writeString(reset);
        dest.writeString(review);
        dest.writeString(timeout);
        dest.writeString(rightAnswer);
        dest.writeString(timeTaken);
        dest.writeString(timeRemaining);
        dest.writeString(maxMarks);
        dest.writeString(showReport);
        dest.writeString(jeePaperId);
        dest.writeString(negativeMarking);
        dest.writeString(boardCourse);
        dest.writeString(isSubSection);
        dest.writeString(paperService);
        dest.writeString(paperSet);
        dest.writeString(paperYear);
        dest.writeString(is_subjective);
        dest.writeString(instruction);
        // Each element's own writeToParcel runs in list order, so the order of dataList is the
        // same after a round trip.
        dest.writeTypedList(dataList);
        dest.writeTypedList(tempDataListForAdaptiveCase);
        dest.writeTypedList(paperLanguageList);
        dest.writeTypedList(questionCategoriesList);
        dest.writeString(isAdaptiveTest);
        dest.writeInt(lastQuestionIndex);
        dest.writeString(rightAnswerObject);
        dest.writeString(totalQuestion);
        dest.writeString(nextQuestionId);
        dest.writeString(paperType);
    }
}
