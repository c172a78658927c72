/*
 * Builds HTML pages as plain strings for showing a test question with its answer options in a
 * WebView, and for showing a result report for one question. Each question builder follows the
 * same steps: it wraps the numbered question text, adds a fixed stylesheet and a getVal script,
 * loops over the options appending one styled input per option whose value is its zero-based
 * index, then closes the page. Tapping an option runs getVal, which passes the choice to native
 * code through a JavaScript object named AndroidMsg, so the hosting WebView must run scripts and
 * expose that object with a getvalue method. The overloads differ in single versus multiple
 * choice, one-column versus two-column layout, and whether a second-language option text is tried
 * first. The two report builders fill a label/value table and an explanation block with the
 * strings they are given.
 */
package com.Mivinex.neetaiimspreparation.TakeTest.non_irt_test;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.Option;

import java.util.List;

/**
 * Has no fields and only static methods, so each call builds a new string from its arguments and
 * the LanguageConstants labels as they stand at that moment.
 */
public class QuestionWebViewHtml {
    /**
     * Single-choice page in one column, with option text chosen by languageType. The options are
     * radio inputs sharing the name radio-group, so the WebView keeps at most one checked.
     * selectedOptionIndex pre-checks the option at that zero-based index. A value outside 0 to
     * size-1, such as -1, leaves every option unchecked, which suits a question that has not been
     * answered yet.
     */
    public static String getQuestionData(int currentListItemPosition, String questionText, Context context, List<Option> options, int selectedOptionIndex, String languageType) {
        // The page is built in document order in this one builder: head, script and styles, the
        // question block, one list per option, and then the closing tags.
        StringBuilder question_html_string = new StringBuilder();
        // Holds the display text picked for each option, at the same index as options; each slot
        // is filled and read in the same loop pass.
        String[] op_str = new String[options.size()];
        // The shown number is the zero-based list position plus one, so position 0 shows "Q.1".
        // questionText is inserted as raw HTML, so any markup in it, such as img tags, renders,
        // and the .quesInput img rule limits images to the page width.
        String questionHtml = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q." + (currentListItemPosition + 1) + "  </div>  " + questionText + "</div></body></html>";
        // getVal() passes the checked option index to the AndroidMsg JavaScript interface
        question_html_string.append("<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {" +
                "      AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>" +
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 50px; position: relative;font-weight: bold;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}.quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; " +
                "position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important;}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {" +
                "position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1;border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style></head><body><div class=\"optionGrup\">" + questionHtml);
        int i;
        // With an empty option list the loop is skipped and the page holds only the question block
        // and the closing tags.
        if (options.size() > 0) {
            // Each pass adds its own ul holding one li, so the options stack in list order and the
            // label letter follows the list position.
            for (i = 0; i < options.size(); i++) {

                // the secondary language text falls back to the primary one when missing
                if (languageType.equalsIgnoreCase("2")) {
                    // languageType is compared with equalsIgnoreCase, so it must not be null;
                    // every value other than "2" takes the primary text in the else branch.
                    op_str[i] = options.get(i).getOptionText2();
                    // Null and empty count alike as missing. For example, an empty second text
                    // with a primary text of "<p>4 m/s</p>" shows "4 m/s" after the tag stripping
                    // below.
                    if (op_str[i] == null || op_str[i].equalsIgnoreCase("")) {
                        op_str[i] = options.get(i).getOptionText1();
                    }
                } else {
                    op_str[i] = options.get(i).getOptionText1();
                }
                // Either empty or the attribute that makes this input start checked; it is reset
                // to empty on each pass so only the matching option gets it.
                String checked = "";
                // Matches the exact loop index, so selectedOptionIndex 1 pre-checks the option
                // labelled B.
                if (selectedOptionIndex == i) {
                    checked = "checked='checked'";

                }
                // The input value is the index as text, which getVal forwards, so picking the
                // first option sends "0". The id appends a literal 1 to the index, giving
                // "radio-21" for index 2. The label comes from a nine-entry letter array indexed
                // by i, so a tenth option throws ArrayIndexOutOfBoundsException. The replaceAll
                // calls remove "<p>", then "</p>", then any other opening tag starting with p,
                // such as "<p style=..>"; that last pattern also matches a tag like <pre>. The
                // option text must be non-null here.
                question_html_string.append("<ul class=\"option-list\"><li><label class=\"checkBox\">" +
                        "<input id=\"radio-" + i + "1\"name=\"radio-group\"   value=\"" + i + "\" type=\"radio\" " + checked + " onclick=\"getVal()\">" +
                        "<div class=\"zIndex\">" +
                        "<div class=\"optionIndex\">" + new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"}[i] + "</div>" + op_str[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") + "</div> <span class=\"checkmark\"></span></label>   </li>");

            }
        }
        // The closing tags are appended once after the loop, whatever the option count.
        question_html_string.append("</div></table></body></html>");
        // Returned without the console print that the other question builders make.
        return question_html_string.toString();
    }

    /**
     * Multiple-choice page in one column, with language fallback and an optional pre-selection.
     * Its getVal walks all inputs and joins every checked value with a trailing comma, for example
     * "1,3,". The inputs here are still radios sharing one name, so at most one is checked and the
     * string sent is one index plus a comma, such as "2,". Labels are lowercase with a period,
     * such as "a.".
     */
    public static String getQuestionWithMultipleOptionSelection(int currentListItemPosition, String questionText, Context context, List<Option> options, int selectedOptionIndex, String languageType) {
        StringBuilder question_html_string = new StringBuilder();
        String[] op_str = new String[options.size()];
        // Same question block as the single-choice builders, numbered from the list position plus
        // one.
        String questionHtml = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q." + (currentListItemPosition + 1) + "  </div>  " + questionText + "</div></body></html>";
        // getVal calls AndroidMsg.getvalue once after the loop, even when nothing is checked, and
        // then it sends the empty string. The .quesInput rule here uses 40px left padding where
        // the single-choice pages use 50px.
        question_html_string.append("<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {     found = 0;allVal +=radios[i].value+\",\"; } }AndroidMsg.getvalue(allVal) } </script><style>" +
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 40px; position: relative;font-weight: bold;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}.quesInput img{max-width: 100%;}.checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important; }" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style></head><body><div class=\"optionGrup\">" + questionHtml);
        int i;
        // An empty list adds no inputs, so a later getVal call would only ever send the empty
        // string.
        if (options.size() > 0) {
            for (i = 0; i < options.size(); i++) {
                // Uses the same language rule as the single-choice builder: a case-insensitive "2"
                // tries the second text, then falls back to the first when that is null or empty.
                if (languageType.equalsIgnoreCase("2")) {
                    op_str[i] = options.get(i).getOptionText2();
                    if (op_str[i] == null || op_str[i].equalsIgnoreCase("")) {
                        op_str[i] = options.get(i).getOptionText1();
                    }
                } else {
                    op_str[i] = options.get(i).getOptionText1();
                }
                String checked = "";
                // Only one index is passed in, so this page can start with no more than one option
                // checked.
                if (selectedOptionIndex == i) {
                    checked = "checked='checked'";

                }
                // The label is the lowercase letter plus a period, so index 2 shows "c.". As in
                // the single-choice builder, the label array has nine entries, so a tenth option
                // throws ArrayIndexOutOfBoundsException. The value is the plain index that getVal
                // joins into the comma list.
                question_html_string.append("<ul class=\"option-list\"><li><label class=\"checkBox\">" +
                        "<input id=\"radio-" + i + "1\"name=\"radio-group\"   value=\"" + i + "\" type=\"radio\" " + checked + " onclick=\"getVal()\">" +
                        "<div class=\"zIndex\">" +
                        "<div class=\"optionIndex\">" + new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "e"}[i] + ".</div>" + op_str[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") + "</div> <span class=\"checkmark\"></span></label>   </li>");

            }
        }
        // The closing tags follow the last option even when the list was empty.
        question_html_string.append("</div></table></body></html>");
        String html = question_html_string.toString();
        // Prints only the question block, not the options, to standard output, which Android sends
        // to the log. The zero-based position is followed by a literal "1", so position 4 prints
        // "41".
        System.out.println("Question htm with qustion no-" + currentListItemPosition + "1" + questionHtml);
        return html;
    }

    /**
     * Single-choice page for tablets with language fallback. It matches the one-column
     * single-choice builder except for the li rule: each item is 40% wide with a 5% right margin
     * and floats left, so two items take 90% and sit side by side, and the third wraps to a new
     * row.
     */
    public static String getQuestionDataForTablet(int currentListItemPosition, String questionText, Context context, List<Option> options, int selectedOptionIndex, String languageType) {
        StringBuilder question_html_string = new StringBuilder();
        String[] op_str = new String[options.size()];
        String questionHtml = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q." + (currentListItemPosition + 1) + "  </div>  " + questionText + "</div></body></html>";
        // Only the final .option-list li rule differs from the one-column stylesheet; the script
        // sends the single checked index, as before.
        question_html_string.append("<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {" +
                "      AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>" +
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 50px; position: relative;font-weight: bold;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}.quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; " +
                "position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important;}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {" +
                "position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1;border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style></head><body><div class=\"optionGrup\">" + questionHtml);
        int i;
        // With no options, only the question block and the closing tags are produced.
        if (options.size() > 0) {
            for (i = 0; i < options.size(); i++) {

                // The language choice is the same as in the other fallback builders; a null
                // languageType throws NullPointerException.
                if (languageType.equalsIgnoreCase("2")) {
                    op_str[i] = options.get(i).getOptionText2();
                    if (op_str[i] == null || op_str[i].equalsIgnoreCase("")) {
                        op_str[i] = options.get(i).getOptionText1();
                    }
                } else {
                    op_str[i] = options.get(i).getOptionText1();
                }
                String checked = "";
                // Pre-checks the option whose index matches, for example 0 for A; any other value
                // leaves every radio unchecked.
                if (selectedOptionIndex == i) {
                    checked = "checked='checked'";

                }
                // Same markup as the one-column single-choice builder. Only the floating li rule
                // places the items two to a row.
                question_html_string.append("<ul class=\"option-list\"><li><label class=\"checkBox\">" +
                        "<input id=\"radio-" + i + "1\"name=\"radio-group\"   value=\"" + i + "\" type=\"radio\" " + checked + " onclick=\"getVal()\">" +
                        "<div class=\"zIndex\">" +
                        "<div class=\"optionIndex\">" + new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"}[i] + "</div>" + op_str[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") + "</div> <span class=\"checkmark\"></span></label>   </li>");

            }
        }
        question_html_string.append("</div></table></body></html>");
        String html = question_html_string.toString();
        // Logs the question block, using the same position-plus-literal-1 format as the other
        // builders.
        System.out.println("Question htm with qustion no-" + currentListItemPosition + "1" + questionHtml);
        return html;
    }

    /**
     * Multiple-choice page for tablets with language fallback. The inputs are checkboxes, so
     * several can be checked at once and getVal sends every checked index in page order; checking
     * a and c sends "0,2,". There is no selection parameter, so the page always opens with nothing
     * checked, and the caller must keep any earlier answers itself.
     */
    public static String getQuestionWithMultipleOptionSelectionForTablet(int currentListItemPosition, String questionText, Context context, List<Option> options, String languageType) {
        StringBuilder question_html_string = new StringBuilder();
        String[] op_str = new String[options.size()];
        String questionHtml = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q." + (currentListItemPosition + 1) + "  </div>  " + questionText + "</div></body></html>";
        // This script sends the comma list on every click, so unchecking the last checked box
        // sends the empty string.
        question_html_string.append("<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {     found = 0;allVal +=radios[i].value+\",\"; } }AndroidMsg.getvalue(allVal) } </script><style>" +
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 40px; position: relative;font-weight: bold;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}.quesInput img{max-width: 100%;}.checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important; }" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style></head><body><div class=\"optionGrup\">" + questionHtml);
        int i;
        if (options.size() > 0) {
            // The loop appends one floating li per option; with the 40% width and 5% margin rule,
            // options a and b share the first row, c and d the next.
            for (i = 0; i < options.size(); i++) {
                // A case-insensitive "2" tries the second text first; the first text is used when
                // that is null or empty, and for every other languageType.
                if (languageType.equalsIgnoreCase("2")) {
                    op_str[i] = options.get(i).getOptionText2();
                    if (op_str[i] == null || op_str[i].equalsIgnoreCase("")) {
                        op_str[i] = options.get(i).getOptionText1();
                    }
                } else {
                    op_str[i] = options.get(i).getOptionText1();
                }

                // The type is checkbox and no checked attribute is ever written, which is why this
                // overload takes no selected index. The ids and values follow the same index
                // scheme as the radio builders.
                question_html_string.append("<ul class=\"option-list\"><li><label class=\"checkBox\">" +
                        "<input id=\"radio-" + i + "1\"name=\"radio-group\"   value=\"" + i + "\" type=\"checkbox\"  onclick=\"getVal()\">" +
                        "<div class=\"zIndex\">" +
                        "<div class=\"optionIndex\">" + new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "e"}[i] + ".</div>" + op_str[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") + "</div> <span class=\"checkmark\"></span></label>   </li>");

            }
        }
        question_html_string.append("</div></table></body></html>");
        String html = question_html_string.toString();
        // Logs the question block with the position followed by a literal "1".
        System.out.println("Question htm with qustion no-" + currentListItemPosition + "1" + questionHtml);
        return html;
    }

    /**
     * Result report page for one answered question. When categoryType is 2, a question-type row
     * sits between the correct answer and the time taken; any other value gives the three rows of
     * attempted answer, correct answer and time. Every argument is inserted as raw HTML, and a
     * null argument shows as the text "null" through string concatenation. Row labels come from
     * LanguageConstants at call time.
     */
    public static String setQuestionWiseReportItem(int categoryType, String questionText, String attemtedAnswer, String correctAnswer, String reportText, String questiontype, String timetaken) {
        // The empty start value is always replaced, because both branches assign a full page.
        String reportItemHtml = "";
        if (categoryType == 2) {
            // The .paragraph-obsolete rule makes p elements in the table inline-block with no
            // margin, so an answer wrapped in p stays level with its label. The .margin0 rule
            // removes p margins in the correct-answer and explanation cells. Each row splits its
            // width 40%, 5% and 55% among the label, the colon and the value.
            reportItemHtml = "<!doctype html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"utf-8\">\n" +
                    " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                    "<title>Mobile View Content</title>\n" +
                    "</head>\n" +
                    "    <style>\n" +
                    "    .margin0 p{margin:0 !important;}\n" +
                    "    .paragraph-obsolete p{display:inline-block !important;margin:0 !important;}\n" +
                    "    </style>\n" +
                    "<body>\n" +
                    "\t<p>" + questionText + "</p>\n" +
                    "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> " + LanguageConstants.attempted_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + attemtedAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.correct_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + correctAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.question_type + " </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + questiontype + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.time_taken + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + timetaken + "</td>\n" +
                    "    </tr>\n" +

                    "  </tbody>\n" +
                    "</table>\n" +
                    "\t</div>\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.explanation + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">" + reportText + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "</body>\n" +
                    "</html>";
        } else {
            // The same page without the question-type row; the questiontype argument is not placed
            // anywhere in this branch.
            reportItemHtml = "<!doctype html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"utf-8\">\n" +
                    " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                    "<title>Mobile View Content</title>\n" +
                    "</head>\n" +
                    "    <style>\n" +
                    "    .margin0 p{margin:0 !important;}\n" +
                    "    .paragraph-obsolete p{display:inline-block !important;margin:0 !important;}\n" +
                    "    </style>\n" +
                    "<body>\n" +
                    "\t<p>" + questionText + "</p>\n" +
                    "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> " + LanguageConstants.attempted_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + attemtedAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.correct_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + correctAnswer + "</td>\n" +
                    "    </tr>\n" +

                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\">" + LanguageConstants.time_taken + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + timetaken + "</td>\n" +
                    "    </tr>\n" +

                    "  </tbody>\n" +
                    "</table>\n" +
                    "\t</div>\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.explanation + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">" + reportText + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "</body>\n" +
                    "</html>";
        }

        // Returns whichever of the two pages the categoryType check chose.
        return reportItemHtml;
    }

    /**
     * Report page that adds a difficulty row. When categoryType is 2 the rows are attempted
     * answer, correct answer, difficulty, time taken and question type; any other value drops the
     * question-type row, leaving four. The parameter order here puts difficulty and timetaken
     * before questiontype, unlike setQuestionWiseReportItem, so callers must pass the arguments in
     * this order or the values land in the wrong rows.
     */
    public static String setPypTopicQuestionWiseReportItem(int categoryType, String questionText, String attemtedAnswer, String correctAnswer, String reportText, String difficulty, String timetaken, String questiontype) {
        // Always overwritten by one of the two branches below.
        String reportItemHtml = "";

        if (categoryType == 2) {
            // The question-type cells come after the time-taken row. The question text, answers
            // and explanation go in as raw HTML, just as in the other report builder.
            reportItemHtml = "<!doctype html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"utf-8\">\n" +
                    " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                    "<title>Mobile View Content</title>\n" +
                    "</head>\n" +
                    "    <style>\n" +
                    "    .margin0 p{margin:0 !important;}\n" +
                    "    .paragraph-obsolete p{display:inline-block !important;margin:0 !important;}\n" +
                    "    </style>\n" +
                    "<body>\n" +
                    "\t<p>" + questionText + "</p>\n" +
                    "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> " + LanguageConstants.attempted_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + attemtedAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\">  " + LanguageConstants.correct_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + correctAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.diffculty_level + " </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + difficulty + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.time_taken + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + timetaken + "</td>\n" +
                    "    </tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.question_type + " </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + questiontype + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "\t</div>\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.explanation + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">" + reportText + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "</body>\n" +
                    "</html>";
        } else {
            // The four-row version. difficulty and timetaken are shown, and questiontype is not
            // used in this branch.
            reportItemHtml = "<!doctype html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"utf-8\">\n" +
                    " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                    "<title>Mobile View Content</title>\n" +
                    "</head>\n" +
                    "    <style>\n" +
                    "    .margin0 p{margin:0 !important;}\n" +
                    "    .paragraph-obsolete p{display:inline-block !important;margin:0 !important;}\n" +
                    "    </style>\n" +
                    "<body>\n" +
                    "\t<p>" + questionText + "</p>\n" +
                    "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> " + LanguageConstants.attempted_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + attemtedAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.correct_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + correctAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.diffculty_level + " </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + difficulty + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.time_taken + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + timetaken + "</td>\n" +
                    "    </tr>\n" +

                    "  </tbody>\n" +
                    "</table>\n" +
                    "\t</div>\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + LanguageConstants.explanation + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">" + reportText + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "</body>\n" +
                    "</html>";
        }

        // Returns the page built by the branch that categoryType selected.
        return reportItemHtml;
    }

    /**
     * Overload without a language argument. It always shows the primary option text and otherwise
     * builds the same one-column single-choice page as the language-aware version, except that it
     * also prints the question block.
     */
    public static String getQuestionData(int currentListItemPosition, String questionText, Context context, List<Option> options, int selectedOptionIndex) {
        StringBuilder question_html_string = new StringBuilder();
        String[] op_str = new String[options.size()];
        String questionHtml = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q." + (currentListItemPosition + 1) + "  </div>  " + questionText + "</div></body></html>";
        // Same script as the other single-choice pages: it sends the value of the first checked
        // radio only, and stops looking after that.
        question_html_string.append("<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {" +
                "      AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>" +
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 50px; position: relative;font-weight: bold;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}.quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; " +
                "position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important;}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {" +
                "position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1;border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style></head><body><div class=\"optionGrup\">" + questionHtml);
        int i;
        // An empty list skips the loop, so the page holds only the question.
        if (options.size() > 0) {
            for (i = 0; i < options.size(); i++) {
                // There is no language lookup, so getOptionText1 must return non-null text, or the
                // replaceAll calls below throw NullPointerException.
                op_str[i] = options.get(i).getOptionText1();
                String checked = "";
                // Pre-checks the option whose index equals selectedOptionIndex; -1 leaves all
                // options open.
                if (selectedOptionIndex == i) {
                    checked = "checked='checked'";
                }
                // The inputs are radios with index values, and the labels run A to I; a tenth
                // option throws ArrayIndexOutOfBoundsException.
                question_html_string.append("<ul class=\"option-list\"><li><label class=\"checkBox\">" +
                        "<input id=\"radio-" + i + "1\"name=\"radio-group\"   value=\"" + i + "\" type=\"radio\"" + checked + "  onclick=\"getVal()\">" +
                        "<div class=\"zIndex\">" +
                        "<div class=\"optionIndex\">" + new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"}[i] + "</div>" + op_str[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") + "</div> <span class=\"checkmark\"></span></label>   </li>");
            }
        }
        question_html_string.append("</div></table></body></html>");
        String html = question_html_string.toString();
        // Prints the question block with the position followed by a literal "1", so position 0
        // prints "01".
        System.out.println("Question htm with qustion no-" + currentListItemPosition + "1" + questionHtml);
        return html;
    }

    /**
     * Multiple-choice page in one column with primary text only and no pre-selection. The inputs
     * are checkboxes, so several can be checked together, and getVal sends a comma-terminated list
     * such as "0,2,".
     */
    public static String getQuestionWithMultipleOptionSelection(int currentListItemPosition, String questionText, Context context, List<Option> options) {
        StringBuilder question_html_string = new StringBuilder();
        String[] op_str = new String[options.size()];
        String questionHtml = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q." + (currentListItemPosition + 1) + "  </div>  " + questionText + "</div></body></html>";
        // The script runs on every click and always sends the current full list, not the change
        // made by that click.
        question_html_string.append("<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {     found = 0;allVal +=radios[i].value+\",\"; } }AndroidMsg.getvalue(allVal) } </script><style>" +
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 40px; position: relative;font-weight: bold;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}.quesInput img{max-width: 100%;}.checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important; }" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style></head><body><div class=\"optionGrup\">" + questionHtml);
        int i;
        if (options.size() > 0) {
            // One ul per option in list order, so the lowercase labels a to i follow the option
            // positions.
            for (i = 0; i < options.size(); i++) {
                // Uses only the primary text, which must be non-null.
                op_str[i] = options.get(i).getOptionText1();
                // Each input is a checkbox with no checked attribute, so the page always opens
                // with every option clear.
                question_html_string.append("<ul class=\"option-list\"><li><label class=\"checkBox\">" +
                        "<input id=\"radio-" + i + "1\"name=\"radio-group\"   value=\"" + i + "\" type=\"checkbox\"  onclick=\"getVal()\">" +
                        "<div class=\"zIndex\">" +
                        "<div class=\"optionIndex\">" + new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "e"}[i] + ".</div>" + op_str[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") + "</div> <span class=\"checkmark\"></span></label>   </li>");
            }
        }
        question_html_string.append("</div></table></body></html>");
        String html = question_html_string.toString();
        // Prints the question block with the position followed by a literal "1".
        System.out.println("Question htm with qustion no-" + currentListItemPosition + "1" + questionHtml);
        return html;
    }

    /**
     * Tablet single-choice page using only the primary text. The items float two to a row through
     * the 40% width plus 5% margin rule, and one option can be pre-checked.
     */
    public static String getQuestionDataForTablet(int currentListItemPosition, String questionText, Context context, List<Option> options, int selectedOptionIndex) {
        StringBuilder question_html_string = new StringBuilder();
        String[] op_str = new String[options.size()];
        String questionHtml = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q." + (currentListItemPosition + 1) + "  </div>  " + questionText + "</div></body></html>";
        // The stylesheet matches the language-aware tablet single-choice builder.
        question_html_string.append("<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {" +
                "      AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>" +
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 50px; position: relative;font-weight: bold;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}.quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; " +
                "position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important;}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {" +
                "position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1;border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style></head><body><div class=\"optionGrup\">" + questionHtml);
        int i;
        if (options.size() > 0) {
            for (i = 0; i < options.size(); i++) {
                // Takes getOptionText1 directly; null text would throw NullPointerException in the
                // tag stripping.
                op_str[i] = options.get(i).getOptionText1();
                String checked = "";
                // An exact index match, so 3 pre-checks the option labelled D.
                if (selectedOptionIndex == i) {
                    checked = "checked='checked'";
                }
                // The markup is the same as in the one-column version; only the li float rule
                // changes the layout.
                question_html_string.append("<ul class=\"option-list\"><li><label class=\"checkBox\">" +
                        "<input id=\"radio-" + i + "1\"name=\"radio-group\"   value=\"" + i + "\" type=\"radio\"" + checked + "  onclick=\"getVal()\">" +
                        "<div class=\"zIndex\">" +
                        "<div class=\"optionIndex\">" + new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"}[i] + "</div>" + op_str[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") + "</div> <span class=\"checkmark\"></span></label>   </li>");
            }
        }
        question_html_string.append("</div></table></body></html>");
        String html = question_html_string.toString();
        System.out.println("Question htm with qustion no-" + currentListItemPosition + "1" + questionHtml);
        return html;
    }

    /**
     * Tablet multiple-choice page using only the primary text. Its checkboxes start clear, and
     * getVal sends every checked index with a trailing comma, such as "1,3,", laid out two options
     * to a row.
     */
    public static String getQuestionWithMultipleOptionSelectionForTablet(int currentListItemPosition, String questionText, Context context, List<Option> options) {
        StringBuilder question_html_string = new StringBuilder();
        String[] op_str = new String[options.size()];
        String questionHtml = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q." + (currentListItemPosition + 1) + "  </div>  " + questionText + "</div></body></html>";
        // The script and styles match the language-aware tablet multiple-choice builder.
        question_html_string.append("<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {     found = 0;allVal +=radios[i].value+\",\"; } }AndroidMsg.getvalue(allVal) } </script><style>" +
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 40px; position: relative;font-weight: bold;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}.quesInput img{max-width: 100%;}.checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important; }" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style></head><body><div class=\"optionGrup\">" + questionHtml);
        int i;
        if (options.size() > 0) {
            for (i = 0; i < options.size(); i++) {
                // No second-language lookup; each option's primary text is shown after the p tags
                // are stripped.
                op_str[i] = options.get(i).getOptionText1();
                // The lowercase label array has nine entries, so lists longer than nine options
                // throw ArrayIndexOutOfBoundsException here.
                question_html_string.append("<ul class=\"option-list\"><li><label class=\"checkBox\">" +
                        "<input id=\"radio-" + i + "1\"name=\"radio-group\"   value=\"" + i + "\" type=\"checkbox\"  onclick=\"getVal()\">" +
                        "<div class=\"zIndex\">" +
                        "<div class=\"optionIndex\">" + new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "e"}[i] + ".</div>" + op_str[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") + "</div> <span class=\"checkmark\"></span></label>   </li>");
            }
        }
        question_html_string.append("</div></table></body></html>");
        String html = question_html_string.toString();
        // Prints the question block in the same format as the other builders, then returns the
        // full page.
        System.out.println("Question htm with qustion no-" + currentListItemPosition + "1" + questionHtml);
        return html;
    }
}
