/*
 * Holds everything about one question in an answer key report: timing, attempt and bookmark state,
 * text and explanation, difficulty and ids, class, subject, chapter and topic labels, and the
 * chosen and correct answers. It also holds nested video solutions, rack entries and an option
 * object. It has no logic beyond getters, setters and Parcelable support, so a filled instance can
 * be handed to another Android component. The parcel constructor and writeToParcel each handle the
 * same 33 values in one fixed order, and that order is the whole contract between them.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnswerKeyModel implements Parcelable
{
    /**
     * Nearly every field is a String, even those that look numeric such as times and paces, so
     * callers must parse text like "45" before doing arithmetic and must cope with null.
     */
    private String questionmarks;
    private String question_index;
    private String question_time_sec;
    private String time_taken_sec;
    private String attempted_time_flag;
    /**
     * One of only two int fields; it defaults to 0 and is parcelled with writeInt, so its slot in
     * the stream holds an int, not a string.
     */
    private int attempt_status;
    private String attempted_answer_option;
    private String question_id;
    private String others_pace_sec;
    private String your_pace_sec;
    /**
     * The second int field, also defaulting to 0 and parcelled with writeInt at its own fixed
     * position.
     */
    private int is_bookmarked;
    private String exam_year;
    private String question;
    private String explanatation;
    /**
     * Starts as null, and a null list survives parcelling because writeTypedList and
     * createTypedArrayList agree on a null marker instead of producing an empty list.
     */
    private List<ModelVideoSolution> video_solutions = null;
    private List<RackDetails> rack_info = null;
    private String difficulty_master_id;
    private String difficulty_name;
    private String service_id;
    private String template_id;
    /**
     * A single nested object rather than a list; it may be null, which writeParcelable and
     * readParcelable also carry across.
     */
    private Optiondatum optiondatum;
    private String classId;
    private String subject;
    private String chapter;
    private String topic;
    private String topicId;
    private String subTopic;
    /**
     * The user's pick is kept both as answer text and as an index, and the correct option is kept
     * the same way below. No code here keeps each pair consistent, so whoever sets one should set
     * its partner too.
     */
    private String userSelectedAnswer;
    private String userSelectedIndex;
    private String correctOption;

    public String getCorrectOption() {
        return correctOption;
    }

    public void setCorrectOption(String correctOption) {
        this.correctOption = correctOption;
    }

    /**
     * Reads a field declared further down; Java permits this because instance fields are visible
     * throughout the class body.
     */
    public String getCorrectOptionIndex() {
        return correctOptionIndex;
    }

    public void setCorrectOptionIndex(String correctOptionIndex) {
        this.correctOptionIndex = correctOptionIndex;
    }

    private String correctOptionIndex;
    private String questionStatus;
    private String questionType;
    /**
     * Leaves every reference null and both ints at 0, so an instance is only complete after the
     * setters have run.
     */
    public AnswerKeyModel()
    {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel writes them.
     * Adding, removing or moving a field in one method without the same change in the other shifts
     * every later read and corrupts the object.
     */
    protected AnswerKeyModel(Parcel in)
    {
        questionmarks = in.readString();
        question_index = in.readString();
        question_time_sec = in.readString();
        time_taken_sec = in.readString();
        attempted_time_flag = in.readString();
        // Must be readInt to match writeInt; reading it as a string here would misalign all the
        // values that follow.
        attempt_status = in.readInt();
        attempted_answer_option = in.readString();
        question_id = in.readString();
        others_pace_sec = in.readString();
        your_pace_sec = in.readString();
        is_bookmarked = in.readInt();
        exam_year = in.readString();
        question = in.readString();
        explanatation = in.readString();
        // Uses each element type's CREATOR to rebuild the list, mirroring writeTypedList.
        video_solutions = in.createTypedArrayList(ModelVideoSolution.CREATOR);
        rack_info = in.createTypedArrayList(RackDetails.CREATOR);
        difficulty_master_id = in.readString();
        difficulty_name = in.readString();
        service_id = in.readString();
        template_id = in.readString();
        // readParcelable needs a class loader that can find the concrete class whose name
        // writeParcelable stored.
        optiondatum = in.readParcelable(Optiondatum.class.getClassLoader());
        classId = in.readString();
        subject = in.readString();
        chapter = in.readString();
        topic = in.readString();
        topicId = in.readString();
        subTopic = in.readString();
        userSelectedAnswer = in.readString();
        userSelectedIndex = in.readString();
        correctOption = in.readString();
        correctOptionIndex = in.readString();
        questionStatus = in.readString();
        questionType = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one instance and newArray to size arrays when
     * unparcelling collections of this type.
     */
    public static final Creator<AnswerKeyModel> CREATOR = new Creator<AnswerKeyModel>()
    {
        @Override
        public AnswerKeyModel createFromParcel(Parcel in)
        {
            return new AnswerKeyModel(in);
        }

        @Override
        public AnswerKeyModel[] newArray(int size)
        {
            return new AnswerKeyModel[size];
        }
    };

    public String getQuestionmarks()
    {
        return questionmarks;
    }

    public void setQuestionmarks(String questionmarks)
    {
        this.questionmarks = questionmarks;
    }

    public String getQuestion_index()
    {
        return question_index;
    }

    public void setQuestion_index(String question_index)
    {
        this.question_index = question_index;
    }

    public String getQuestion_time_sec()
    {
        return question_time_sec;
    }

    public void setQuestion_time_sec(String question_time_sec)
    {
        this.question_time_sec = question_time_sec;
    }

    public String getTime_taken_sec()
    {
        return time_taken_sec;
    }

    public void setTime_taken_sec(String time_taken_sec)
    {
        this.time_taken_sec = time_taken_sec;
    }

    public String getAttempted_time_flag()
    {
        return attempted_time_flag;
    }

    public void setAttempted_time_flag(String attempted_time_flag)
    {
        this.attempted_time_flag = attempted_time_flag;
    }

    public int getAttempt_status()
    {
        return attempt_status;
    }

    /**
     * Accepts any int; no range is checked here.
     */
    public void setAttempt_status(int attempt_status)
    {
        this.attempt_status = attempt_status;
    }

    public String getAttempted_answer_option()
    {
        return attempted_answer_option;
    }

    public void setAttempted_answer_option(String attempted_answer_option)
    {
        this.attempted_answer_option = attempted_answer_option;
    }

    public String getQuestion_id()
    {
        return question_id;
    }

    public void setQuestion_id(String question_id)
    {
        this.question_id = question_id;
    }

    public String getOthers_pace_sec()
    {
        return others_pace_sec;
    }

    public void setOthers_pace_sec(String others_pace_sec)
    {
        this.others_pace_sec = others_pace_sec;
    }

    public String getYour_pace_sec()
    {
        return your_pace_sec;
    }

    public void setYour_pace_sec(String your_pace_sec)
    {
        this.your_pace_sec = your_pace_sec;
    }

    public int getIs_bookmarked()
    {
        return is_bookmarked;
    }

    public void setIs_bookmarked(int is_bookmarked)
    {
        this.is_bookmarked = is_bookmarked;
    }

    public String getExam_year()
    {
        return exam_year;
    }

    public void setExam_year(String exam_year)
    {
        this.exam_year = exam_year;
    }

    public String getQuestion()
    {
        return question;
    }

    public void setQuestion(String question)
    {
        this.question = question;
    }

    public String getExplanatation()
    {
        return explanatation;
    }

    public void setExplanatation(String explanatation)
    {
        this.explanatation = explanatation;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this model.
     */
    public List<ModelVideoSolution> getVideo_solutions() {
        return video_solutions;
    }

    public void setVideo_solutions(List<ModelVideoSolution> video_solutions) {
        this.video_solutions = video_solutions;
    }

    public List<RackDetails> getRack_info()
    {
        return rack_info;
    }

    public void setRack_info(List<RackDetails> rack_info)
    {
        this.rack_info = rack_info;
    }

    public String getDifficulty_master_id()
    {
        return difficulty_master_id;
    }

    public void setDifficulty_master_id(String difficulty_master_id)
    {
        this.difficulty_master_id = difficulty_master_id;
    }

    public String getDifficulty_name()
    {
        return difficulty_name;
    }

    public void setDifficulty_name(String difficulty_name)
    {
        this.difficulty_name = difficulty_name;
    }

    public String getService_id()
    {
        return service_id;
    }

    public void setService_id(String service_id)
    {
        this.service_id = service_id;
    }

    public String getTemplate_id()
    {
        return template_id;
    }

    public void setTemplate_id(String template_id)
    {
        this.template_id = template_id;
    }

    public Optiondatum getOptiondatum()
    {
        return optiondatum;
    }

    public void setOptiondatum(Optiondatum optiondatum)
    {
        this.optiondatum = optiondatum;
    }

    public String getClassId()
    {
        return classId;
    }

    public void setClassId(String classId)
    {
        this.classId = classId;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public String getChapter()
    {
        return chapter;
    }

    public void setChapter(String chapter)
    {
        this.chapter = chapter;
    }

    public String getTopic()
    {
        return topic;
    }

    public void setTopic(String topic)
    {
        this.topic = topic;
    }

    public String getTopicId()
    {
        return topicId;
    }

    public void setTopicId(String topicId)
    {
        this.topicId = topicId;
    }

    public String getSubTopic()
    {
        return subTopic;
    }

    public void setSubTopic(String subTopic)
    {
        this.subTopic = subTopic;
    }

    public String getUserSelectedAnswer()
    {
        return userSelectedAnswer;
    }

    public void setUserSelectedAnswer(String userSelectedAnswer)
    {
        this.userSelectedAnswer = userSelectedAnswer;
    }

    public String getUserSelectedIndex()
    {
        return userSelectedIndex;
    }

    public void setUserSelectedIndex(String userSelectedIndex)
    {
        this.userSelectedIndex = userSelectedIndex;
    }

    public String getQuestionStatus()
    {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus)
    {
        this.questionStatus = questionStatus;
    }

    public String getQuestionType()
    {
        return questionType;
    }

    public void setQuestionType(String questionType)
    {
        this.questionType = questionType;
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the 33 values in the same order the parcel constructor reads them, so the two methods
     * must be edited together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(questionmarks);
        dest.writeString(question_index);
        dest.writeString(question_time_sec);
        dest.writeString(time_taken_sec);
        dest.writeString(attempted_time_flag);
        dest.writeInt(attempt_status);
        dest.writeString(attempted_answer_option);
        dest.writeString(question_id);
        dest.writeString(others_pace_sec);
        dest.writeString(your_pace_sec);
        dest.writeInt(is_bookmarked);
        dest.writeString(exam_year);
        dest.writeString(question);
        dest.writeString(explanatation);
        // Writes the list size and then each element through its own writeToParcel, or a size of
        // -1 when the list is null.
        dest.writeTypedList(video_solutions);
        dest.writeTypedList(rack_info);
        dest.writeString(difficulty_master_id);
        dest.writeString(difficulty_name);
        dest.writeString(service_id);
        dest.writeString(template_id);
        // Passes flags through so the nested object is written with the same options as this one.
        dest.writeParcelable(optiondatum, flags);
        dest.writeString(classId);
        dest.writeString(subject);
        dest.writeString(chapter);
        dest.writeString(topic);
        dest.writeString(topicId);
        dest.writeString(subTopic);
        dest.writeString(userSelectedAnswer);
        dest.writeString(userSelectedIndex);
        dest.writeString(correctOption);
        dest.writeString(correctOptionIndex);
        dest.writeString(questionStatus);
        dest.writeString(questionType);
    }



}
