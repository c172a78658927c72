package com.Mivinex.neetaiimspreparation.jeejuvetus.script;

import com.torvirix.QuestionWebViewHtml;
import com.torvirix.models.OptionsModel;
import com.torvirix.utils.UtilsFunction;

import java.util.List;

/**
 * Builds the HTML pages the question-bank WebViews load: question cards, the question of the detail
 * screen, the faculty solution, and the question with its options.
 */
public class ConvertHtmlScript {

    private static String page(String style, String body) {
        return "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                + "<style>\nbody{margin:0;padding:0;font-family:'Open Sans',sans-serif;color:#333333;}\n"
                + "img{max-width:100%;height:auto;}\n" + style + "</style>\n"
                + UtilsFunction.getMathMlData() + "</head>\n<body>\n" + body + "\n</body>\n</html>\n";
    }

    /** A question card: the text cut to a few lines. */
    public static String getQuestion(String question) {
        return page(".card{font-size:14px;padding:4px;max-height:110px;overflow:hidden;}\n",
                "<div class=\"card\">" + question + "</div>");
    }

    /** A bookmarked question's card. */
    public static String getQuestionBookmarked(String question) {
        return page(".card{font-size:14px;padding:4px;max-height:90px;overflow:hidden;}\n",
                "<div class=\"card\">" + question + "</div>");
    }

    /** The question of the detail screen, led by "Q.". */
    public static String getQuestionWithQ(String question) {
        return page(".q{display:flex;font-size:15px;padding:8px;}\n.qIndex{font-weight:600;margin-right:8px;}\n",
                "<div class=\"q\"><div class=\"qIndex\">Q.</div><div>" + question + "</div></div>");
    }

    /** The text solution. */
    public static String getFacultySolution(String solution) {
        return page(".solution{font-size:15px;padding:8px;}\n", "<div class=\"solution\">" + solution + "</div>");
    }

    /** The question with its options as radio buttons. */
    public static String questionData(int selectedIndex, String question, List<OptionsModel> options, String subType) {
        return QuestionWebViewHtml.questionData(selectedIndex, question, options, subType);
    }
}
