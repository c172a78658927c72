/*
 * Builds complete HTML pages, each returned as one string, that show a test's answer key: for each
 * question, its text, subject, the learner's answer, the correct answer, pace and classification
 * details. Two builders take a list of AnswerKeyModel, sort it in place by numeric question index,
 * and append one card per question. Each of those cards has a link that passes the card's list
 * position to selectedVal. The third builder renders one model as a single card. Every page has
 * the same outline: a head with inline CSS, a script whose selectedVal forwards its argument to
 * AndroidMsg.getValue, and the output of UtilsFunction.getMathMlData() both in the head and just
 * before the closing body tag.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.utils;

import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyModel;
import com.torvirix.utils.UtilsFunction;

import java.util.Collections;
import java.util.List;

/**
 * Holds only static builders and keeps no state, so each call returns a fresh string and shares
 * nothing with other calls except the list it is handed.
 */
public class HTML_Utils {

    /**
     * Sorts the list, writes the head, appends one card per model, then appends the shared ending.
     * Each card shows, in order: the question number, the question text, a line with subject and
     * answering pace, the answer rows, the two pace rows, then sub topic, topic, chapter,
     * difficulty and the View Explanation link.
     */
    public static String answerKey(List<AnswerKeyModel> answerKeyModelList) {

        // The sort works on the caller's own list, so the new order remains after return. That
        // order is the one the loop walks, so the position sent by selectedVal matches the list as
        // the caller now holds it.
        Collections.sort(answerKeyModelList, (lhs, rhs) -> {
            // An empty index is written back into the model, not just treated as zero, so that
            // question sorts first and its card header later reads Question-0.
            if (lhs.getQuestion_index().equalsIgnoreCase("")) {
                lhs.setQuestion_index("0");
            }

            if (rhs.getQuestion_index().equalsIgnoreCase("")) {
                rhs.setQuestion_index("0");
            }
            // Indexes are compared as integers, not as text, so "10" sorts after "9". Example:
            // "3", "", "12" sort to "0", "3", "12". An index that is not a number makes
            // Integer.valueOf throw NumberFormatException and the sort stops; a null index fails
            // at equalsIgnoreCase before that.
            return Integer.valueOf(lhs.getQuestion_index()).compareTo(Integer.valueOf(rhs.getQuestion_index()));
        });

        // The head is rebuilt on every call. It links the Open Sans font and defines the card,
        // colour, font-size and spacing classes the card markup below refers to. It also defines
        // selectedVal and inserts whatever UtilsFunction.getMathMlData() returns.
        String ANSWER_KEY_HTML_STARTING_HEAD = "<html><head>    \n" +
                "      <meta charset=\"utf-8\">    \n" +
                "      <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> \n" +
                "      <link href=\"https://fonts.googleapis.com/css2?family=Open+Sans:wght@300;400;600;700&display=swap\" rel=\"stylesheet\">   \n" +
                "      <style>" + "*{" +
                "margin: 0;" +
                "box-sizing: border-box;" +
                "}" +
                "body {" +
                "background-color: #F5FBFF;" +
                "border-radius: 16px;" +
                "padding: 15px;" +
                "}" + ".questBlock {" +
                "box-sizing: border-box;" +
                "font-family: 'Open Sans', sans-serif !important;" +
                "font-size: 14px;white-space: normal;" +
                "}" +
                ".font18 {" +
                "font-size: 17px;" +
                "}" + ".font16 {" +
                "font-size: 15px;" +
                "}" + ".font17 {" +
                "font-size: 17px;" +
                "}" + ".font-semibold {" +
                "font-weight: 600 !important;" +
                "}" + ".font-semibold-greycolor {" +
                "font-weight: 600;" +
                "color: #747474 !important;" +
                "}" + ".spanblock {" +
                "display: inline;" +
                "padding: 0 6px;" +
                "border-left: 1px solid #9d9b9b;" +
                "font-weight: 300;" +
                "}" + ".spanblock:first-child {" +
                "padding-left: 0;" +
                "border: 0;" +
                "}" +
                ".questiontext,.questiontext span,.questiontext font,.questiontext mstyle{" +
                "font-size: 17px !important; font-family: 'Roboto', sans-serif !important;" +
                "font-weight: 500 !important;" +
                "}" +
                ".questiontext p {" +
                "font-family: 'Open Sans', sans-serif !important;" +
                "font-size: 14px !important; white-space: normal;" +
                "}" + ".mb10 { margin-bottom: 10px;" +
                "}" +
                ".mb5 {" +
                "margin-bottom: 5px;" +
                "}" +
                ".mt10 {" +
                "margin-top: 10px;" +
                "}" +
                ".ques {white-space: normal;}" +
                ".ques img { max-width: 100%;}"
                + "img {max-width: 100%;}"
                + ".mb15 {margin-bottom: 15px;}" +
                " .d-inblock {display: inline-block;}" +
                ".textOrange {color: #FF8C00 !important}" +
                ".textBlue { color: #395CBD !important }" +
                ".card-ui {display: block;width: 100%; background: #FFF;border: 0px solid #CCC;border-radius: 16px;padding: 15px;margin-bottom: 15px; box-shadow: 0 0 6px rgba(0, 0, 0, 0.16);}" +
                ".textGrey { color: #818181 !important;}" +
                ".textLightblue {color: #3CB0F3 !important }" +
                ".textdulgreen {color: #34C38F !important;}" +
                ".textRed {color: #FF0000 !important}" +
                ".textBlack {color: #000000 !important}" +
                ".textGrey {padding-bottom: 5px;padding-top: 5px;color: #747474 !important}" +
                ".vexplain a {text-decoration: underline;}" +
                ".vexplain {padding-top: 14px;font-weight: 600;margin-bottom: 5px;}" +
                ".clearfix{clear: both;}" +
                ".corrextans span:nth-child(2){font-weight: bold;}" +
                ".maxcontent{max-width:100%;overflow-x: auto; padding-bottom: 10px;}\\n\" +\n            \"" +
                "</style>\n" +
                "<script>\n" +
                "function selectedVal(val)\n" +
                "{\n" +
                "AndroidMsg.getValue(val);\n" +
                "}\n" +
                "</script>\n" + UtilsFunction.getMathMlData() +
                "   </head>\n" +
                "   <body>";

        // Collects the markup for all cards; it is placed between the head and the ending only
        // after the loop has finished.
        StringBuilder answer_questBlock = new StringBuilder();

        // The loop counter i, not the question index, is written into each card's selectedVal
        // call. After sorting, the first card sends 0 even if its header reads Question-5.
        for (int i = 0; i < answerKeyModelList.size(); i++) {
            String question_index = answerKeyModelList.get(i).getQuestion_index();

            String chapter = answerKeyModelList.get(i).getChapter();

            String subject = answerKeyModelList.get(i).getSubject();

            String topic = answerKeyModelList.get(i).getTopic();

            String difficulty_name = answerKeyModelList.get(i).getDifficulty_name();

            String subTopic = answerKeyModelList.get(i).getSubTopic();

            String attempted_time_flag = answerKeyModelList.get(i).getAttempted_time_flag();

            String others_pace_sec = answerKeyModelList.get(i).getOthers_pace_sec();

            String your_pace_sec = answerKeyModelList.get(i).getYour_pace_sec();

            //if user answered
            String selectedindexval = answerKeyModelList.get(i).getUserSelectedIndex();
            // The learner's choice comes as a pair: selectedindexval is printed before the " ) "
            // separator and selectedanswer after it, except for Integer questions, which print
            // selectedanswer alone.
            String selectedanswer = answerKeyModelList.get(i).getUserSelectedAnswer();

            // The correct choice mirrors that pair: crtindexanwer goes before the separator and
            // correctOption after it.
            String crtindexanwer = answerKeyModelList.get(i).getCorrectOptionIndex();
            String correctOption = answerKeyModelList.get(i).getCorrectOption();



            // yourAns stays empty when the learner gave nothing, so no Your Answer row is printed.
            // A non-Integer answer renders as, for example, "B ) 42" in red; the match check below
            // may still replace it.
            String yourAns = "";
            // getQuestionType must be non-null. Because the test is contains, any type name that
            // holds "Integer" takes this branch.
            if(answerKeyModelList.get(i).getQuestionType().contains("Integer"))
             {
                 // For Integer questions only the typed text decides whether a row is shown;
                 // selectedindexval is ignored here.
                 if(selectedanswer != null && selectedanswer.length()>0)
                 {
                     yourAns = "<div id=\"seperateLine\" class=font16 mb10 corrextans><span class=font-semibold-greycolor>Your Answer:</span> <span class=textRed>" + selectedanswer + "</span></div>";
                 }
            }
            else if (selectedindexval != null && !selectedindexval.equals("")) {
                yourAns = "<div id=\"seperateLine\" class=font16 mb10 corrextans><span class=font-semibold-greycolor>Your Answer:</span> <span class=textRed>" + selectedindexval + " ) " + selectedanswer + "</span></div>";
            }

            // yourCor holds either a green Correct Answer row or, after a match, a green Your
            // Answer row.
            String yourCor = "";

            // The correct row is produced only when crtindexanwer is non-empty. This holds even
            // for Integer questions, whose row prints correctOption alone, so an Integer question
            // with an empty crtindexanwer shows no correct answer.
            if (crtindexanwer != null && !crtindexanwer.equals("")) {
                if(answerKeyModelList.get(i).getQuestionType().contains("Integer"))
                {
                    yourCor = "<div id=\"seperateLine\" class=font16 mb10 corrextans><span class=font-semibold-greycolor>Correct Answer:</span> <span class=textdulgreen>" + correctOption + "</span></div>";
                }
                else
                 {
                 yourCor = "<div id=\"seperateLine\" class=font16 mb10 corrextans><span class=font-semibold-greycolor>Correct Answer:</span> <span class=textdulgreen>" + crtindexanwer + " ) " + correctOption + "</span></div>";
                 }
            }
            // When the learner's text equals correctOption exactly (case-sensitive), the correct
            // row is replaced by a green Your Answer row and the red row is dropped, so a right
            // answer appears once. Example: correctOption "42", selectedanswer "42", crtindexanwer
            // "C", non-Integer type gives one green row "C ) 42". correctOption must be non-null
            // here, while a null selectedanswer simply fails the match.
            if(correctOption.equals(selectedanswer)){

                if(answerKeyModelList.get(i).getQuestionType().contains("Integer"))
                {
                    yourCor = "<div id=\"seperateLine\" class=font16 mb10 corrextans><span class=font-semibold-greycolor>Your Answer:</span> <span class=textdulgreen>" + correctOption + "</span></div>";
                }
                else {

                yourCor = "<div id=\"seperateLine\" class=font16 mb10 corrextans><span class=font-semibold-greycolor>Your Answer:</span> <span class=textdulgreen>" + crtindexanwer + " ) " + correctOption + "</span></div>";
                }
                // Clearing yourAns after building the green row keeps the red and green versions
                // from both showing for the same answer.
                yourAns="";
            }

            // Each optional row below is built only when its value is non-null and non-empty, so
            // missing data leaves no bare label. Values are concatenated as raw HTML, so any
            // markup inside them renders.
            String othpaceSecVal = "";

            if (others_pace_sec != null && !others_pace_sec.equals("")) {
                // The pace values are printed as given, followed by " Sec"; no number formatting
                // or unit conversion happens here.
                othpaceSecVal = "<div class=\"textGrey\" class=\"spanblock\">Other's Pace: <b>" + others_pace_sec + " Sec</b> </div>";
            }
            String ypaceSecVal = "";
            if (your_pace_sec != null && !your_pace_sec.equals("")) {
                ypaceSecVal = "<div class=\"textGrey\" class=\"spanblock\">Your Pace: <span class=\"textBlack\" ><b>" + your_pace_sec + " Sec</span></b> </div>";
            }

            // Topic, chapter, difficulty and sub topic rows share one pattern: a grey label with
            // the value in a black bold span.
            String topicVal = "";
            if (topic != null && !topic.equals("")) {
                topicVal = "<div class=\"textGrey\" class=\"seperateLine\">Topic: <span class=\"textBlack\" ><b>" + topic + "</span></b> </div>";
            }
            String chapterVal = "";
            if (chapter != null && !chapter.equals("")) {
                chapterVal = "<div class=\"textGrey\" class = \"seperateLine\">Chapter: <span class=\"textBlack\" ><b>" + chapter + "</span></b> </div>";
            }
            String difficulty_nameVal = "";
            if (difficulty_name != null && !difficulty_name.equals("")) {
                difficulty_nameVal = "<div class=\"textGrey\" class = \"seperateLine\">Difficulty Level: <span class=\"textBlack\" ><b>" + difficulty_name + "</span></b> </div>";
            }
            String subTopicVal = "";
            if (subTopic != null && !subTopic.equals("")) {
                subTopicVal = "<div class=\"textGrey\" class=\"seperateLine\">Sub Topic: <span class=\"textBlack\" ><b>" + subTopic + "</span></b></div>\n";
            }
            // If the question starts with <p> or ends with </p>, every <p> and </p> in it is
            // removed and the whole text is wrapped in one paragraph with a leading space. For
            // example, "<p>Find x.</p><p>Use y.</p>" becomes "<p> Find x.Use y.</p>". Any other
            // text is used as-is, and getQuestion must be non-null for either path.
            String qness="";
            if(answerKeyModelList.get(i).getQuestion().startsWith("<p>") || answerKeyModelList.get(i).getQuestion().endsWith("</p>")){
                qness="<p>"+" "+answerKeyModelList.get(i).getQuestion().replace("<p>","").replace("</p>","")+"</p>";

            }else{
                qness=answerKeyModelList.get(i).getQuestion();
            }

            // subject and attempted_time_flag have no empty check, so a null value is concatenated
            // as the text "null". The link uses href "#" and, on click, calls selectedVal with
            // this card's position.
            answer_questBlock.append("<div class = card-ui>" + "<div class=\"questBlock\">   " + "\n" +
                    "<div class=\"font18 questiontext mb5 font-semibold textBlue clearfix\">Question-" + question_index + "</div>" +
                    "<div class = \"ques textBlack font18 questiontext font-semibold clearfix mb5 maxcontent\">" + qness+ "</div>" + "\n" +
                    "<div class=\"mb10\">" +
                    "<div class=\"d-inblock textOrange\">Subject: <span><b>" + subject + "</b></span></div> <div class=\"d-inblock textBlue\">| Answering Pace: <span><b>" + attempted_time_flag + "</b></span></div></div>" + "\n" +
                    yourAns + yourCor + "<div id=\"seperateLine\" >\n" +
                    othpaceSecVal + ypaceSecVal +
                    "</div>" + subTopicVal + topicVal + chapterVal + difficulty_nameVal +
                    "<div class=\"vexplain\"><a href=\"#\" class=\"textLightblue\" onclick=\"selectedVal(" + i
                    + ")\"><b>View Explanation</b></a></div>\n" +
                    "</div></div>\n");

        }
        // getMathMlData is called a second time, so its output appears once in the head and again
        // at the end of the body.
        String ANSWER_KEY_HTML_ENDING = UtilsFunction.getMathMlData() +
                "</body>\n" +
                "</html>";
        // An empty list yields a page with the head and this ending but no cards.
        return ANSWER_KEY_HTML_STARTING_HEAD + answer_questBlock + ANSWER_KEY_HTML_ENDING;
    }

    /**
     * Uses the same sort and the same answer-row rules as answerKey, but inserts the question text
     * unchanged and uses a different stylesheet. Its card layout also differs: a Subject row, then
     * chapter, topic, sub topic and difficulty, then the answer rows, then an Answering Pace row
     * and the View Explanation link.
     */
    public static String answerKeyForOverall(List<AnswerKeyModel> answerKeyModelList) {

        // As in answerKey, the caller's list comes back reordered, with any blank index rewritten
        // to "0" in its model.
        Collections.sort(answerKeyModelList, (lhs, rhs) -> {
            if (lhs.getQuestion_index().equalsIgnoreCase("")) {
                lhs.setQuestion_index("0");
            }

            if (rhs.getQuestion_index().equalsIgnoreCase("")) {
                rhs.setQuestion_index("0");
            }
            // A non-numeric index stops this sort with NumberFormatException, exactly as in
            // answerKey.
            return Integer.valueOf(lhs.getQuestion_index()).compareTo(Integer.valueOf(rhs.getQuestion_index()));
        });

        // This head uses Roboto, cards at 90% width with a grey border, and defines both a
        // .seperateLine class rule and a #seperateLine id rule. The rows' class and id attributes
        // pick up those rules; answerKey's head has no rules for that name.
        String ANSWER_KEY_HTML_STARTING_HEAD = "<html><head>    \n" +
                "      <meta charset=\"utf-8\">    \n" +
                "      <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> \n" +
                "      <link href=\"https://fonts.googleapis.com/css2?family=Roboto:wght@400;500;700&amp;display=swap\" rel=\"stylesheet\">   \n" +
                "      <style>\n" +
                "body {\n" +
                "            background-color: #F5FBFF; border-radius: 16px; \n" +
                "        }" +
                "        .questBlock{box-sizing: border-box;  font-family: 'Roboto', sans-serif !important;font-size: 14px;white-space: normal:}\n" +
                "        .font18{font-size: 17px;}\n" +
                "        .font16{font-size: 15px;}\n" +
                "        .font17{font-size: 17px;}\n" +
                "        .font-semibold{font-weight: 600 !important;}\n" +
                "        .font-semibold-greycolor{font-weight: 600; color:#747474 !important;}\n" +
                "        .seperateLine{padding-bottom: 5px; padding-top: 5px}" +
                "         #seperateLine{padding-bottom: 5px; padding-top: 5px}" +
                "        .spanblock{display: inline;padding: 0 6px;border-left: 1px solid #9d9b9b;font-weight: 300;}\n" +
                "        .spanblock:first-child{padding-left: 0;border: 0;}\n" +
                "        .questiontext,.questiontext span,.questiontext font,.questiontext p{font-family: 'Roboto', sans-serif !important;  font-size: 16px !important;white-space: normal:}\n" +
                "        .mb10{margin-bottom: 10px;}\n" +
                "        .mt10{margin-top: 10px;}\n" +
                "        .ques{margin-top: -15px;white-space: normal:}" +
                "        .ques img{max-width:100%;}" +
                "        img{max-width:100%;}" +
                "        .mb15{margin-bottom: 15px;}\n" +
                "        .d-inblock{display:inline-block;}\n" +
                "        .textOrange{color:#FF8C00 !important}" +
                "        .textBlue{color:#395CBD !important}\n" +
                ".card-ui{display: block;  width: 90%; background: #FFF;border:1px solid #CCC;border-radius: 16px; padding: 15px 10px;margin-bottom: 15px; }\n" +
                ".textGrey{color:#818181 !important;}\n" +
                ".textLightblue{color:#3CB0F3 !important}\n" +
                ".textdulgreen{color:#34C38F !important;}\n" +
                ".textRed{color:#FF0000 !important}\n" +
                ".textBlack{color:#000000 !important}\n" +
                ".textGrey{padding-bottom: 5px; padding-top: 5px; color:#747474 !important}\n" +
                ".vexplain a{text-decoration: underline;}\n" +
                ".vexplain {padding-top: 15px; font-weight: bold;}\n" +
                "      </style>\n" +
                "<script>\n" +
                "function selectedVal(val)\n" +
                "{\n" +
                "AndroidMsg.getValue(val);\n" +
                "}\n" +
                "</script>\n" + UtilsFunction.getMathMlData() +
                "   </head>\n" +
                "   <body>";

        // Card markup for every question accumulates here before being placed between the head and
        // the ending.
        StringBuilder answer_questBlock = new StringBuilder();

        // As above, the loop position i is what each card's link sends, not the question number.
        for (int i = 0; i < answerKeyModelList.size(); i++) {
            String question_index = answerKeyModelList.get(i).getQuestion_index();

            String chapter = answerKeyModelList.get(i).getChapter();

            String subject = answerKeyModelList.get(i).getSubject();

            String topic = answerKeyModelList.get(i).getTopic();

            String difficulty_name = answerKeyModelList.get(i).getDifficulty_name();

            String subTopic = answerKeyModelList.get(i).getSubTopic();

            String attempted_time_flag = answerKeyModelList.get(i).getAttempted_time_flag();

            String others_pace_sec = answerKeyModelList.get(i).getOthers_pace_sec();

            String your_pace_sec = answerKeyModelList.get(i).getYour_pace_sec();

            //if user answered
            String selectedindexval = answerKeyModelList.get(i).getUserSelectedIndex();
            String selectedanswer = answerKeyModelList.get(i).getUserSelectedAnswer();

            String crtindexanwer = answerKeyModelList.get(i).getCorrectOptionIndex();
            String correctOption = answerKeyModelList.get(i).getCorrectOption();

            // The answer rows follow the answerKey rules, but use the font17 class instead of
            // font16.
            String yourAns = "";

            // An Integer question shows the typed selectedanswer alone; other types show the
            // selectedindexval and selectedanswer pair.
            if(answerKeyModelList.get(i).getQuestionType().contains("Integer"))
            {
                if(selectedanswer != null && selectedanswer.length()>0)
                {
                    yourAns = "<div id=\"seperateLine\" class=font17 mb10 corrextans><span class=font-semibold-greycolor>Your Answer:</span> <span class=textRed>" + selectedanswer + "</span></div>";
                }
            }
            else if (selectedindexval != null && !selectedindexval.equals("")) {
                yourAns = "<div id=\"seperateLine\" class=font17 mb10 corrextans><span class=font-semibold-greycolor>Your Answer:</span> <span class=textRed>" + selectedindexval + " ) " + selectedanswer + "</span></div>";
            }

            String yourCor = "";

            // Again, the correct row needs a non-empty crtindexanwer for every question type.
            if (crtindexanwer != null && !crtindexanwer.equals("")) {
                if(answerKeyModelList.get(i).getQuestionType().contains("Integer"))
                {
                    yourCor = "<div id=\"seperateLine\" class=font17 mb10 corrextans><span class=font-semibold-greycolor>Correct Answer:</span> <span class=textdulgreen>" + correctOption + "</span></div>";
                }
                else
                {
                    yourCor = "<div id=\"seperateLine\" class=font17 mb10 corrextans><span class=font-semibold-greycolor>Correct Answer:</span> <span class=textdulgreen>" + crtindexanwer + " ) " + correctOption + "</span></div>";
                }
            }
            // An exact, case-sensitive match between correctOption and selectedanswer turns the
            // correct row into a green Your Answer row and drops the red one; correctOption must
            // be non-null.
            if(correctOption.equals(selectedanswer)){

                if(answerKeyModelList.get(i).getQuestionType().contains("Integer"))
                {
                    yourCor = "<div id=\"seperateLine\" class=font17 mb10 corrextans><span class=font-semibold-greycolor>Your Answer:</span> <span class=textdulgreen>" + correctOption + "</span></div>";
                }
                else {

                    yourCor = "<div id=\"seperateLine\" class=font17 mb10 corrextans><span class=font-semibold-greycolor>Your Answer:</span> <span class=textdulgreen>" + crtindexanwer + " ) " + correctOption + "</span></div>";
                }
                yourAns="";
            }

            // The optional rows are built with the same non-null, non-empty checks as in
            // answerKey.
            String othpaceSecVal = "";

            if (others_pace_sec != null && !others_pace_sec.equals("")) {
                othpaceSecVal = "<div class=\"textGrey\" class=\"spanblock\">Other's Pace: <b>" + others_pace_sec + " Sec</b> </div>";
            }
            String ypaceSecVal = "";
            if (your_pace_sec != null && !your_pace_sec.equals("")) {
                ypaceSecVal = "<div class=\"textGrey\" class=\"spanblock\">Your Pace: <span class=\"textBlack\" ><b>" + your_pace_sec + " Sec</span></b> </div>";
            }

            // The topic, chapter, difficulty and sub topic rows keep the black value span, so
            // their values render black while the labels use the grey rule.
            String topicVal = "";
            if (topic != null && !topic.equals("")) {
                topicVal = "<div class=\"textGrey\" class=\"seperateLine\">Topic: <span class=\"textBlack\" ><b>" + topic + "</span></b> </div>";
            }
            String chapterVal = "";
            if (chapter != null && !chapter.equals("")) {
                chapterVal = "<div class=\"textGrey\" class = \"seperateLine\">Chapter: <span class=\"textBlack\" ><b>" + chapter + "</span></b> </div>";
            }
            String difficulty_nameVal = "";
            if (difficulty_name != null && !difficulty_name.equals("")) {
                difficulty_nameVal = "<div class=\"textGrey\" class = \"seperateLine\">Difficulty Level: <span class=\"textBlack\" ><b>" + difficulty_name + "</span></b> </div>";
            }
            String subTopicVal = "";
            if (subTopic != null && !subTopic.equals("")) {
                subTopicVal = "<div class=\"textGrey\" class=\"seperateLine\">Sub Topic: <span class=\"textBlack\" ><b>" + subTopic + "</span></b></div>\n";
            }

            // The question text goes in untouched, so no paragraph merging happens here.
            // Classification rows come before the answers, and pace is shown as its own grey row
            // after them.
            answer_questBlock.append("<div class = card-ui>" + "<div class=\"questBlock\">   " + "\n" +
                    "<div class=\"font18 questiontext mb15 font-semibold textBlue\">Question-" + question_index + "</div>" +
                    "<div class = \"ques textBlack mt10 font18 questiontext font-semibold\">" + (answerKeyModelList.get(i).getQuestion()) + "</div>" + "\n" +
                    "<div class=\"textGrey\">" + "Subject: <span class=\"textBlack\" ><b>" + subject + "</b></span></div>\n " +
                    chapterVal + topicVal + subTopicVal + difficulty_nameVal +
                    yourAns + yourCor +
                    "<div class=\"textGrey\">" + "Answering Pace: <span class=\"d-inblock textBlue\"><b>" + attempted_time_flag + "</b></span></div>\n" +
                    "<div class=\"vexplain\"><a href=\"#\" class=\"textLightblue\" onclick=\"selectedVal(" + i
                    + ")\"><b>View Explanation</b></a></div>\n" +
                    "</div></div>\n");

        }

        // The ending repeats getMathMlData before closing the body, matching the other builders.
        String ANSWER_KEY_HTML_ENDING = UtilsFunction.getMathMlData() +
                "</body>\n" +
                "</html>";
        // An empty list gives a page with no cards.
        return ANSWER_KEY_HTML_STARTING_HEAD + answer_questBlock + ANSWER_KEY_HTML_ENDING;
    }

    /**
     * Renders one model as a single card: no sorting, no loop and no View Explanation link. The
     * question text gets a bold "Q." prefix, and the row order differs from the list builders.
     */
    public static String answerKeyViewExplain(AnswerKeyModel answerKeyModelExplain, boolean isSkipped) {
        // This head sets cards to 95% width with no border and a 4px radius, and redefines
        // .textGrey with a black colour. The classification rows below therefore render their
        // labels black, even without a black span.
        String ANSWER_KEY_HTML_STARTING_HEAD = "<html><head>    \n" +
                "      <meta charset=\"utf-8\">    \n" +
                "      <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> \n" +
                "      <link href=\"https://fonts.googleapis.com/css2?family=Roboto:wght@400;500;700&amp;display=swap\" rel=\"stylesheet\">   \n" +
                "      <style>\n" +
                "        .questBlock{box-sizing: border-box;font-family: 'Roboto', sans-serif !important;font-size: 14px;white-space: normal:}\n" +
                "        .font18{font-size: 17px;}\n" +
                "        .font16{font-size: 15px;}\n" +
                "        .font17{font-size: 17px;}\n" +
                "        .font-semibold{font-weight: 500; color:#2e2d2c !important;}\n" +
                "        .font-semibold-greycolor{font-weight: 600; color:#747474 !important;}\n" +
                "        .seperateLine{padding-bottom: 5px; padding-top: 5px}" +
                "         #seperateLine{padding-bottom: 5px; padding-top: 5px}" +
                "        .spanblock{display: inline;padding: 0 6px;border-left: 1px solid #9d9b9b;font-weight: 300;}\n" +
                "        .spanblock:first-child{padding-left: 0;border: 0;}\n" +
                "        .questiontext,.questiontext span,.questiontext font,.questiontext p{font-family: 'Roboto', sans-serif !important;font-size: 16px !important;white-space: normal:}\n" +
                "        .mb10{margin-bottom: 10px;}\n" +
                "        .ques{margin-top: -15px;white-space: normal:}" +
                "        .ques img{max-width:100%;}" +
                "        img{max-width:100%;}" +
                "        .mb15{margin-bottom: 15px;}\n" +
                "        .mt15{margin-top: 15px;}\n" +
                "        .d-inblock{display:inline-block;}\n" +
                "        .textOrange{color:#FF8C00 !important}" +
                "        .textBlue{color:#395CBD !important}\n" +
                ".card-ui{display: block;  width: 95%; background: #FFF;border:0px solid #CCC;border-radius: 4px;padding: 0px 0px;margin-bottom: 15px;}\n" +
                ".textGrey{color:#818181 !important;}\n" +
                ".textLightblue{color:#3CB0F3 !important}\n" +
                ".textdulgreen{color:#34C38F !important;}\n" +
                ".textRed{color:#FF0000 !important}\n" +
                ".textGrey{padding-bottom: 5px; padding-top: 5px; color:#000000 !important}\n" +
                ".vexplain a{text-decoration: underline;}\n" +
                ".vexplain {padding-top: 15px}\n" +
                ".text-dark-blue{padding-bottom: 5px; padding-top: 20px; font-size: 16px; color:#395CBD !important}\n" +
                ".padding-10 {padding-top: 10px}\n" +
                "      </style>\n" +
                "<script>\n" +
                "function selectedVal(val)\n" +
                "{\n" +
                "AndroidMsg.getValue(val);\n" +
                "}\n" +
                "</script>\n" + UtilsFunction.getMathMlData() +
                "   </head>\n" +
                "   <body>";

        // Holds the single card before it is placed between the head and the ending.
        StringBuilder answer_questBlock = new StringBuilder();


        // Each value is read once from the one model; the same null rules apply as in the list
        // builders.
        String question_index = answerKeyModelExplain.getQuestion_index();

        String chapter = answerKeyModelExplain.getChapter();

        String subject = answerKeyModelExplain.getSubject();

        String topic = answerKeyModelExplain.getTopic();

        String difficulty_name = answerKeyModelExplain.getDifficulty_name();

        String subTopic = answerKeyModelExplain.getSubTopic();

        String attempted_time_flag = answerKeyModelExplain.getAttempted_time_flag();

        String others_pace_sec = answerKeyModelExplain.getOthers_pace_sec();

        String your_pace_sec = answerKeyModelExplain.getYour_pace_sec();

        //if user answered
        String selectedindexval = answerKeyModelExplain.getUserSelectedIndex();
        String selectedanswer = answerKeyModelExplain.getUserSelectedAnswer();

        String crtindexanwer = answerKeyModelExplain.getCorrectOptionIndex();
        String correctOption = answerKeyModelExplain.getCorrectOption();

        // yourAns stays empty unless the learner answered, following the same Integer and
        // non-Integer split as the list builders.
        String yourAns = "";

        // As elsewhere, getQuestionType must be non-null, and any type containing "Integer" shows
        // only the typed text.
        if(answerKeyModelExplain.getQuestionType().contains("Integer"))
        {
            if(selectedanswer != null && selectedanswer.length()>0)
            {
                yourAns = "<div id=\"seperateLine\" class=font17 mb10 corrextans><span class=font-semibold-greycolor>Your Answer:</span> <span class=textRed>" + selectedanswer + "</span></div>";
            }
        }
        else if (selectedindexval != null && !selectedindexval.equals("")) {
            yourAns = "<div id=\"seperateLine\" class=font17 mb10 corrextans><span class=font-semibold-greycolor>Your Answer:</span> <span class=textRed>" + selectedindexval + " ) " + selectedanswer + "</span></div>";
        }

        String yourCor = "";

        // The correct row appears only when crtindexanwer is non-empty.
        if (crtindexanwer != null && !crtindexanwer.equals("")) {
            if(answerKeyModelExplain.getQuestionType().contains("Integer"))
            {
                yourCor = "<div id=\"seperateLine\" class=font17 mb10 corrextans><span class=font-semibold-greycolor>Correct Answer:</span> <span class=textdulgreen>" + correctOption + "</span></div>";
            }
            else
            {
                yourCor = "<div id=\"seperateLine\" class=font17 mb10 corrextans><span class=font-semibold-greycolor>Correct Answer:</span> <span class=textdulgreen>" + crtindexanwer + " ) " + correctOption + "</span></div>";
            }
        }
        // A case-sensitive match with correctOption replaces the correct row with a green Your
        // Answer row; correctOption must be non-null.
        if(correctOption.equals(selectedanswer)){

            if(answerKeyModelExplain.getQuestionType().contains("Integer"))
            {
                yourCor = "<div id=\"seperateLine\" class=font17 mb10 corrextans><span class=font-semibold-greycolor>Your Answer:</span> <span class=textdulgreen>" + correctOption + "</span></div>";
            }
            else {

                yourCor = "<div id=\"seperateLine\" class=font17 mb10 corrextans><span class=font-semibold-greycolor>Your Answer:</span> <span class=textdulgreen>" + crtindexanwer + " ) " + correctOption + "</span></div>";
            }
            // Dropping the red row here means a correct answer appears only once, in green.
            yourAns="";
        }

        // Optional rows are skipped when their value is null or empty.
        String othpaceSecVal = "";

        if (others_pace_sec != null && !others_pace_sec.equals("")) {
            othpaceSecVal = "<div class=\"textGrey\" class=\"spanblock\">Other's Pace: <b>" + others_pace_sec + " Sec</b> </div>";
        }
        String ypaceSecVal = "";
        if (your_pace_sec != null && !your_pace_sec.equals("")) {
            // Unlike the list builders, values here are wrapped only in bold, with no black span.
            ypaceSecVal = "<div class=\"textGrey\" class=\"spanblock\">Your Pace: <b>" + your_pace_sec + " Sec</b> </div>";
        }

        // The topic, chapter, difficulty and sub topic rows are inserted after the pace block in
        // the order topic, sub topic, chapter, difficulty.
        String topicVal = "";
        if (topic != null && !topic.equals("")) {
            topicVal = "<div class=\"textGrey\" class=\"seperateLine\">Topic: <b>" + topic + "</b> </div>";
        }
        String chapterVal = "";
        if (chapter != null && !chapter.equals("")) {
            chapterVal = "<div class=\"textGrey\" class = \"seperateLine\">Chapter: <b>" + chapter + "</b> </div>";
        }
        String difficulty_nameVal = "";
        if (difficulty_name != null && !difficulty_name.equals("")) {
            difficulty_nameVal = "<div class=\"textGrey\" class = \"seperateLine\">Difficulty Level: <b>" + difficulty_name + "</b> </div>";
        }
        String subTopicVal = "";
        if (subTopic != null && !subTopic.equals("")) {
            subTopicVal = "<div class=\"textGrey\" class=\"seperateLine\">Sub Topic: <b>" + subTopic + "</b></div>\n";
        }

        // If the question neither starts with <p> nor ends with </p>, "<b>Q.</b>" goes directly
        // before it. Otherwise every paragraph tag is stripped and one paragraph wraps it:
        // "<p>Find x</p>" becomes "<p><b>Q.</b> Find x</p>", while "Find x" becomes "<b>Q.</b>Find
        // x".
        answer_questBlock.append("<div class = card-ui>" + "<div class=\"questBlock\">   " + "\n" +
                "<div class = \"font18 questiontext mt15 font-semibold ques\">" + (!answerKeyModelExplain.getQuestion().startsWith("<p>") && !answerKeyModelExplain.getQuestion().endsWith("</p>")? "<b>Q.</b>" + answerKeyModelExplain.getQuestion() : "<p><b>Q.</b> " + answerKeyModelExplain.getQuestion().replace("<p>","").replace("</p>","") + "</p>") + "</div>" + "\n" +
                "<div class=\"mb10\">" +
                "<div class=\"d-inblock textOrange\">Subject: <span><b>" + subject + "</b></span></div>\n" +
                " <div class=\"d-inblock textBlue\">Answering Pace: <span><b>" + attempted_time_flag + "</b></span></div></div>" + "\n" +
                yourAns + yourCor + "<div id=\"seperateLine\" >\n" +
                othpaceSecVal + ypaceSecVal + "</div>" + topicVal + subTopicVal + chapterVal +difficulty_nameVal +
                "</div></div>\n");

        // As in the list builders, getMathMlData output is repeated before the body closes.
        String ANSWER_KEY_HTML_ENDING = UtilsFunction.getMathMlData() +
                "</body>\n" +
                "</html>";
        // Always returns one card, since this builder takes a single model rather than a list.
        return ANSWER_KEY_HTML_STARTING_HEAD + answer_questBlock + ANSWER_KEY_HTML_ENDING;
    }
}
