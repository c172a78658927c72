/*
 * Builds HTML strings for an Android WebView. Some render a test question with tappable options;
 * others render a review page for an answered question. The question builders join an inline
 * stylesheet and a getVal script, the numbered question block, and one list item per option.
 * Tapping an option runs getVal, which passes the selection to a JavaScript object named
 * AndroidMsg, so the hosting WebView must expose an object under that name. Single-answer pages
 * report one zero-based index and multiple-answer pages report a comma-terminated list. The review
 * builders fill a fixed table layout with labels from LanguageConstants and the caller's values.
 */
package com.Mivinex.neetaiimspreparation.TakeTest;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.Option;

import java.util.List;

/**
 * Has no fields and only static builders, so callers need no instance and each call depends only
 * on its own arguments.
 */
public class WebViewHtml
{
    /**
     * Returns a whole single-answer page. questionNumber is zero-based and shown one higher. If
     * optionTextType is "2", each option shows its second text, falling back to the first; any
     * other value uses the first text. options and optionTextType must be non-null, and the list
     * can hold at most nine entries, one per label A to I. An empty list gives the question with
     * no options.
     */
    public static  String  getQuestionData(int questionNumber,String questionHtml , Context context, List<Option> options,String optionTextType ){
        // Question block: the qIndex div shows the number, so questionNumber 0 gives "Q.1".
        // questionHtml goes in unescaped, so its own markup, such as images, renders; the
        // stylesheet caps those images at the block's width.
        String questionData = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q."  + (questionNumber+1) + "  </div>  "
                + questionHtml + "</div></body></html>";
        // getVal scans every input named radio-group and passes the value of the first checked one
        // to AndroidMsg.getvalue, then stops; since the inputs are radios, at most one is checked,
        // so tapping option C sends "2". In the styles, the native input is hidden with opacity 0.
        // The checkmark span's :before box covers the whole label at z-index 1, under the option
        // text at z-index 2, and the input:checked ~ rule shades that box. The span must therefore
        // stay after the input inside the same label, or selection shows no highlight.
        String htmlQuestion ="<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {      AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 50px; position: relative;font-weight: bold;font-size: 16px;}.qIndex{ width: 40px; position: absolute; left:0; top:0;}.quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; " +
                "font-size:15px;font-family:Arial, Helvetica, sans-serif !important;}" +
                ".checkBox input {position: absolute;opacity: 0;}.checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1;border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}.questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style></head><body><div class=\"optionGrup\">" + questionData;

        // With an empty list no option markup is written and the page closes straight after the
        // question block.
        if (options.size() > 0) {
            // Holds each option's chosen text; each slot is filled and used in the same pass of
            // the loop.
            String[] arrOptions = new String[options.size()];
            // Labels by position; its nine entries set how many options this loop can label.
            String[] optionsLebel = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"};
            // k is both the label index and the value getVal reports, so the number sent back is
            // the option's position in the list; the third option sends 2.
            for (int k = 0; k < options.size(); k++) {
                // Only the value "2" picks the second text; null here throws before any option is
                // written.
                if(optionTextType.equalsIgnoreCase("2")){
                    arrOptions[k] = options.get(k).getOptionText2();

                    // Falls back when the second text is null or empty: an option whose second
                    // text is "" shows its first text instead.
                    if(arrOptions[k] ==null || arrOptions[k].equalsIgnoreCase("")){
                        arrOptions[k] = options.get(k).getOptionText1();
                    }
                }
                else {
                    // Other optionTextType values use the first text with no fallback, so that
                    // text must be non-null for the replaceAll calls below.
                    arrOptions[k] = options.get(k).getOptionText1();
                }

                // Each option becomes its own list: a radio input whose value is k, the label
                // letter, and the option text with paragraph tags removed so it stays on the label
                // line. For example, <p class="x">5 cm</p> loses "</p>" in the second pass and the
                // opening tag in the third, leaving "5 cm". The id is "radio-" plus k plus "1", so
                // k = 2 gives radio-21.
                htmlQuestion += "<ul class=\"option-list\"><li><label class=\"checkBox\"><input id=\"radio-" + k +
                        "1\"name=\"radio-group\"   value=\"" + k + "\" type=\"radio\"  onclick=\"getVal()\"><div class=\"zIndex\"><div " +
                        "class=\"optionIndex\">" + optionsLebel[k] + "</div>"+arrOptions[k].replaceAll("<p>","").replaceAll("</p>","").replaceAll("<p[^>]*>","")+"</div> <span class=\"checkmark\"></span></label>   </li>";

            }
        }

        // Appended once after the loop, whether or not any options were written.
        htmlQuestion += "</div></table></body></html>";

        return htmlQuestion;

    }


    /**
     * Multiple-answer version of getQuestionData, with the same inputs and the same option-text
     * rule. Options render as checkboxes labelled a., b. and so on, and the page reports every
     * checked index in one call. The list may hold at most nine options.
     */
    public static  String  getQuestionWithMultipleOptionSelection(int questionNumber,String questionHtml , Context context, List<Option> options,String optionTextType ){
        // Same numbered question block as the single-answer page, e.g. questionNumber 4 shows
        // "Q.5".
        String questionData = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q."  + (questionNumber+1) + "  </div>  "
                + questionHtml + "</div></body></html>";
        // Here getVal walks all inputs without stopping and adds each checked value plus a comma,
        // then always calls AndroidMsg.getvalue. Checking options 0 and 2 sends "0,2,", and
        // clearing the last box sends "". Unlike the single-answer page, the question indent is
        // 40px, the option boxes have square corners, and labels are dark grey instead of blue.
        String htmlQuestion ="<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function" +
                " getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {" +
                "     found = 0;allVal +=radios[i].value+\",\"; } }AndroidMsg.getvalue(allVal) } </script><style>.optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} .quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px;" +
                " padding-left: 40px; position: relative;font-weight: bold;font-size: 16px;}.qIndex{ width: 40px; position: absolute; left:0; top:0;}" +
                ".quesInput img{max-width: 100%;}.checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;" +
                "background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important; }.checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px " +
                "solid #ddd; z-index:1}.checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}.questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;" +
                "font-size: 18px;}.option-list li {margin-bottom: 15px;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \""
                + ";}\n" + "                 </style></head><body><div class=\"optionGrup\">" + questionData;

        // An empty list leaves only the question and the closing tags.
        if (options.size() > 0) {
            String[] arrOptions = new String[options.size()];
            // Lowercase labels; the dot after each one is added where the label is written.
            String[] optionsLebel = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i"};
            for (int k = 0; k < options.size(); k++) {
                // Same text choice as the single-answer builder: "2" prefers the second text and
                // falls back to the first when that is null or empty.
                if(optionTextType.equalsIgnoreCase("2")){
                    arrOptions[k] = options.get(k).getOptionText2();

                    if(arrOptions[k] ==null || arrOptions[k].equalsIgnoreCase("")){
                        arrOptions[k] = options.get(k).getOptionText1();
                    }
                }
                else {
                    // Non-"2" types take the first text as is.
                    arrOptions[k] = options.get(k).getOptionText1();
                }

                // The checkboxes share the name radio-group, which is what getVal's
                // getElementsByName lookup finds. Unlike radios, a shared name does not make
                // checkboxes exclusive, so any number can be checked at once.
                htmlQuestion += "<ul class=\"option-list\"><li><label class=\"checkBox\"><input id=\"radio-" + k +
                        "1\"name=\"radio-group\"   value=\"" + k + "\" type=\"checkbox\"  onclick=\"getVal()\"><div class=\"zIndex\"><div " +
                        "class=\"optionIndex\">" + optionsLebel[k] + ".</div>"+arrOptions[k].replaceAll("<p>","").replaceAll("</p>","").replaceAll("<p[^>]*>","")+"</div> <span class=\"checkmark\"></span></label>   </li>";

            }
        }

        // Closes the page after the options, or directly after the question when there were none.
        htmlQuestion += "</div></table></body></html>";

        // Writes the question fragment, not the whole page, to standard output. The printed number
        // is followed by a literal "1".
        System.out.println("Question htm with qustion no-"+questionNumber+"1"+questionData);
        return htmlQuestion;

    }

//TABLET

    public static  String  getQuestionDataForTablet(int questionNumber,String questionHtml , Context context, List<Option> options,String optionTextType ){
        // Tablet single-answer page. Its inputs, option-text rule and radio reporting match
        // getQuestionData; it differs in the list-item style and the log line.
        String questionData = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q."  + (questionNumber+1) + "  </div>  "
                + questionHtml + "</div></body></html>";
        // Each li gets width 40%, float left and a 5% right margin, so two options share a row (2
        // × 45% = 90%) and a third wraps. A and B sit side by side and C starts the next row. The
        // script and the rest of the styles match the phone single-answer page.
        String htmlQuestion ="<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {      AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 50px; position: relative;font-weight: bold;font-size: 16px;}.qIndex{ width: 40px; position: absolute; left:0; top:0;}.quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; " +
                "font-size:15px;font-family:Arial, Helvetica, sans-serif !important;}" +
                ".checkBox input {position: absolute;opacity: 0;}.checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1;border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}.questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style></head><body><div class=\"optionGrup\">" + questionData;

        // No options means no floated items, only the question.
        if (options.size() > 0) {
            String[] arrOptions = new String[options.size()];
            // Uppercase labels without a dot, as on the phone single-answer page; nine labels
            // allow nine options.
            String[] optionsLebel = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"};
            for (int k = 0; k < options.size(); k++) {
                // "2" takes the second text when it has content, otherwise the first.
                if(optionTextType.equalsIgnoreCase("2")){
                    arrOptions[k] = options.get(k).getOptionText2();

                    if(arrOptions[k] ==null || arrOptions[k].equalsIgnoreCase("")){
                        arrOptions[k] = options.get(k).getOptionText1();
                    }
                }
                else {
                    arrOptions[k] = options.get(k).getOptionText1();
                }

                // Same radio markup as the phone version; only the CSS floats these items two per
                // row.
                htmlQuestion += "<ul class=\"option-list\"><li><label class=\"checkBox\"><input id=\"radio-" + k +
                        "1\"name=\"radio-group\"   value=\"" + k + "\" type=\"radio\"  onclick=\"getVal()\"><div class=\"zIndex\"><div " +
                        "class=\"optionIndex\">" + optionsLebel[k] + "</div>"+arrOptions[k].replaceAll("<p>","").replaceAll("</p>","").replaceAll("<p[^>]*>","")+"</div> <span class=\"checkmark\"></span></label>   </li>";

            }
        }

        // Closing tags after the loop.
        htmlQuestion += "</div></table></body></html>";

        System.out.println("Question htm with qustion no-"+questionNumber+"1"+questionData);
        return htmlQuestion;

    }


    /**
     * Tablet multiple-answer page. It takes the same inputs as
     * getQuestionWithMultipleOptionSelection and reports checked indices the same way, e.g. "1,3,"
     * for b and d.
     */
    public static  String  getQuestionWithMultipleOptionSelectionForTablet(int questionNumber,String questionHtml , Context context, List<Option> options,String optionTextType ){
        String questionData = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q."  + (questionNumber+1) + "  </div>  "
                + questionHtml + "</div></body></html>";
        // Combines the checkbox getVal and square-box styling of the multiple-answer page with the
        // two-per-row float rule of the tablet pages.
        String htmlQuestion ="<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function" +
                " getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {" +
                "     found = 0;allVal +=radios[i].value+\",\"; } }AndroidMsg.getvalue(allVal) } </script><style>.optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} .quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px;" +
                " padding-left: 40px; position: relative;font-weight: bold;font-size: 16px;}.qIndex{ width: 40px; position: absolute; left:0; top:0;}" +
                ".quesInput img{max-width: 100%;}.checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;" +
                "background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important; }.checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px " +
                "solid #ddd; z-index:1}.checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}.questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;" +
                "font-size: 18px;}.option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \""
                + ";}\n" + "                 </style></head><body><div class=\"optionGrup\">" + questionData;

        // Skips option markup for an empty list.
        if (options.size() > 0) {
            String[] arrOptions = new String[options.size()];
            // Lowercase labels a to i, shown with a trailing dot.
            String[] optionsLebel = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i"};
            for (int k = 0; k < options.size(); k++) {
                // Option text choice matches the other optionTextType builders.
                if(optionTextType.equalsIgnoreCase("2")){
                    arrOptions[k] = options.get(k).getOptionText2();

                    if(arrOptions[k] ==null || arrOptions[k].equalsIgnoreCase("")){
                        arrOptions[k] = options.get(k).getOptionText1();
                    }
                }
                else {
                    arrOptions[k] = options.get(k).getOptionText1();
                }

                // Checkbox items named radio-group so getVal sees them all; each value is the
                // option's position k.
                htmlQuestion += "<ul class=\"option-list\"><li><label class=\"checkBox\"><input id=\"radio-" + k +
                        "1\"name=\"radio-group\"   value=\"" + k + "\" type=\"checkbox\"  onclick=\"getVal()\"><div class=\"zIndex\"><div " +
                        "class=\"optionIndex\">" + optionsLebel[k] + ".</div>"+arrOptions[k].replaceAll("<p>","").replaceAll("</p>","").replaceAll("<p[^>]*>","")+"</div> <span class=\"checkmark\"></span></label>   </li>";

            }
        }

        // Appended after all options.
        htmlQuestion += "</div></table></body></html>";

        System.out.println("Question htm with qustion no-"+questionNumber+"1"+questionData);
        return htmlQuestion;

    }

    /**
     * Builds a review page for one answered question: the question, a bordered summary table of
     * label and value rows, then the explanation. All values, including ttile shown in the
     * time-taken row, are inserted as raw HTML, so they can carry their own markup. Labels are
     * read from LanguageConstants on each call. type 2 adds a question-type row; any other type
     * leaves it out.
     */
    public static String setPypTopicQuestionWiseReportItem(int type, String questionText, String attemtedAnswer, String correctAnswer,
                                                           String explaination,String diffLevel,String ttile,String qustionType) {

        // The two branches repeat the same markup except for the question-type row, so a layout
        // change in one must be copied to the other.
        if(type == 2){
            // Row order: attempted answer, correct answer, difficulty level, time taken, question
            // type. paragraph-obsolete turns p tags inside the summary into zero-margin inline
            // blocks, so a p-wrapped answer stays beside its colon; margin0 removes p margins in
            // the correct-answer and explanation cells.
            return "<!doctype html>\n" +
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
                    "\t<p>"+questionText+"</p>\n" +
                    "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> "+ LanguageConstants.attempted_answer+"</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+attemtedAnswer+"</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\">  "+ LanguageConstants.correct_answer+"</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+ correctAnswer+"</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.diffculty_level+" </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+diffLevel+"</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.time_taken+"</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+ttile+"</td>\n" +
                    "    </tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.question_type+" </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+qustionType+"</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "\t</div>\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.explanation+"</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">"+explaination+"</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "</body>\n" +
                    "</html>";
        }
        // Default layout has the same first four rows without question type; type 1 shows
        // attempted answer, correct answer, difficulty and time taken, then the explanation.
        return "<!doctype html>\n" +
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
                "\t<p>"+questionText+"</p>\n" +
                "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> "+ LanguageConstants.attempted_answer+"</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+attemtedAnswer+"</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.correct_answer+"</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+ correctAnswer+"</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.diffculty_level+" </td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+diffLevel+"</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.time_taken+"</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+ttile+"</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "\t</div>\n" +
                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.explanation+"</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">"+explaination+"</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";
    }

    /**
     * Same review layout with no difficulty row. The argument order differs from
     * setPypTopicQuestionWiseReportItem: here qustionType comes before ttile, so moving a call
     * between the two needs those arguments reordered.
     */
    public static String setQuestionWiseReportItem(int type, String questionText, String attemtedAnswer, String correctAnswer,
                                                   String explaination,String qustionType,String ttile) {

        // type 2 adds the question-type row, placed before the time-taken row.
        if(type == 2){
            // Rows: attempted answer, correct answer, question type, time taken, then the
            // explanation table.
            return "<!doctype html>\n" +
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
                    "\t<p>"+questionText+"</p>\n" +
                    "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> "+ LanguageConstants.attempted_answer+"</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+attemtedAnswer+"</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.correct_answer+"</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+ correctAnswer+"</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.question_type+" </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+qustionType+"</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.time_taken+"</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+ttile+"</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "\t</div>\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.explanation+"</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">"+explaination+"</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "</body>\n" +
                    "</html>";
        }
        // Any type other than 2 shows three rows: attempted answer, correct answer, time taken.
        return "<!doctype html>\n" +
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
                "\t<p>"+questionText+"</p>\n" +
                "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> "+ LanguageConstants.attempted_answer+"</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+attemtedAnswer+"</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.correct_answer+"</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+ correctAnswer+"</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\">"+ LanguageConstants.time_taken+"</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+ttile+"</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "\t</div>\n" +
                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+ LanguageConstants.explanation+"</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">"+explaination+"</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";
    }

    /**
     * Single-answer page that restores an earlier choice: the option whose index equals
     * selectedIndex starts checked. Unlike the optionTextType overload, it always uses each
     * option's first text. A selectedIndex that matches no option, such as -1, leaves every option
     * unchecked.
     */
    public static  String  getQuestionData(int questionNumber,String questionHtml , Context context, List<Option> options,int selectedIndex ){

        // Question block numbered from questionNumber plus one.
        String questionData = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q."  + (questionNumber+1) + "  </div>  "
                +questionHtml + "</div></body></html>";
        // Same radio script and styles as the first getQuestionData. A restored choice is not sent
        // to AndroidMsg on load, because getVal runs only from an input's onclick.
        String htmlQuestion ="<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {      AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 50px; position: relative;font-weight: bold;font-size: 16px;}.qIndex{ width: 40px; position: absolute; left:0; top:0;}.quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important;}" +
                ".checkBox input {position: absolute;opacity: 0;}.checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1;border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}.questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style></head><body><div class=\"optionGrup\">" + questionData;

        // Empty list: no options, so selectedIndex has no effect.
        if (options.size() > 0) {
            String[] arrOptions = new String[options.size()];
            // Uppercase labels; at most nine options can be labelled.
            String[] optionsLebel = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"};
            for (int k = 0; k < options.size(); k++) {

              // First text only; this overload has no second-text choice, so each first text must
              // be non-null.
              arrOptions[k] = options.get(k).getOptionText1();

              // Reset on every pass so only the matching option gets the attribute.
              String radioState = "";
                // For example, selectedIndex 1 checks option B, which the input:checked rule then
                // shades.
                if(selectedIndex == k){
                    radioState = "checked='checked'";
                }

                // radioState is inserted right after type="radio"; an empty string leaves the
                // input as on the first overload.
                htmlQuestion += "<ul class=\"option-list\"><li><label class=\"checkBox\"><input id=\"radio-" + k +
                        "1\"name=\"radio-group\"   value=\"" + k + "\" type=\"radio\""+radioState+"  onclick=\"getVal()\"><div class=\"zIndex\"><div " +
                        "class=\"optionIndex\">" + optionsLebel[k] + "</div>"+arrOptions[k].replaceAll("<p>","").replaceAll("</p>","").replaceAll("<p[^>]*>","")+"</div> <span class=\"checkmark\"></span></label>   </li>";

            }
        }

        // Closing tags after the options.
        htmlQuestion += "</div></table></body></html>";

        System.out.println("Question htm with qustion no-"+questionNumber+"1"+questionData);
        return htmlQuestion;

    }

    /**
     * Multiple-answer page built from first texts only, with no argument for pre-checking, so
     * every box starts unchecked. Reporting works as in the other checkbox pages.
     */
    public static  String  getQuestionWithMultipleOptionSelection(int questionNumber,String questionHtml , Context context, List<Option> options ){
        String questionData = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q."  + (questionNumber+1) + "  </div>  "
                + questionHtml + "</div></body></html>";
        // Same checkbox script and square-box styles as the optionTextType multiple-answer
        // overload.
        String htmlQuestion ="<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function" +
                " getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {" +
                "     found = 0;allVal +=radios[i].value+\",\"; } }AndroidMsg.getvalue(allVal) } </script><style>.optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} .quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px;" +
                " padding-left: 40px; position: relative;font-weight: bold;font-size: 16px;}.qIndex{ width: 40px; position: absolute; left:0; top:0;}" +
                ".quesInput img{max-width: 100%;}.checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;" +
                "background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important; }.checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px " +
                "solid #ddd; z-index:1}.checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}.questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;" +
                "font-size: 18px;}.option-list li {margin-bottom: 15px;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \""
                + ";}\n" + "                 </style></head><body><div class=\"optionGrup\">" + questionData;

        // Empty list gives just the question.
        if (options.size() > 0) {
            String[] arrOptions = new String[options.size()];
            // Lowercase labels, written with a dot.
            String[] optionsLebel = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i"};
            for (int k = 0; k < options.size(); k++) {

                // Always the first text; a null text fails at replaceAll.
                arrOptions[k] = options.get(k).getOptionText1();

                // Checkbox whose value k is what getVal adds to the comma list.
                htmlQuestion += "<ul class=\"option-list\"><li><label class=\"checkBox\"><input id=\"radio-" + k +
                        "1\"name=\"radio-group\"   value=\"" + k + "\" type=\"checkbox\"  onclick=\"getVal()\"><div class=\"zIndex\"><div " +
                        "class=\"optionIndex\">" + optionsLebel[k] + ".</div>"+arrOptions[k].replaceAll("<p>","").replaceAll("</p>","").replaceAll("<p[^>]*>","")+"</div> <span class=\"checkmark\"></span></label>   </li>";

            }
        }

        // Appended after the loop.
        htmlQuestion += "</div></table></body></html>";

        System.out.println("Question htm with qustion no-"+questionNumber+"1"+questionData);
        return htmlQuestion;

    }


//TABLET

    public static  String  getQuestionDataForTablet(int questionNumber,String questionHtml , Context context, List<Option> options,int selectedIndex ){

        // Tablet form of the selectedIndex overload: same restore rule and first-text rule, with
        // options floated two per row.
        String questionData = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q."  + (questionNumber+1) + "  </div>  "
                +questionHtml + "</div></body></html>";
        // Radio script plus the tablet list-item rule of width 40%, float left and 5% right
        // margin.
        String htmlQuestion ="<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {      AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } </script><style>.optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 50px; position: relative;font-weight: bold;font-size: 16px;}.qIndex{ width: 40px; position: absolute; left:0; top:0;}.quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important;}" +
                ".checkBox input {position: absolute;opacity: 0;}.checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1;border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}.questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style></head><body><div class=\"optionGrup\">" + questionData;

        // No options, nothing to pre-check.
        if (options.size() > 0) {
            String[] arrOptions = new String[options.size()];
            // Nine uppercase labels bound the option count.
            String[] optionsLebel = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"};
            for (int k = 0; k < options.size(); k++) {

              // First text only.
              arrOptions[k] = options.get(k).getOptionText1();

              // Cleared each pass so only one option can be pre-checked.
              String radioState = "";
                // Matches exactly one k when selectedIndex is in range; -1 matches none.
                if(selectedIndex == k){
                    radioState = "checked='checked'";
                }

                // The checked attribute follows type="radio" when radioState is set.
                htmlQuestion += "<ul class=\"option-list\"><li><label class=\"checkBox\"><input id=\"radio-" + k +
                        "1\"name=\"radio-group\"   value=\"" + k + "\" type=\"radio\""+radioState+"  onclick=\"getVal()\"><div class=\"zIndex\"><div " +
                        "class=\"optionIndex\">" + optionsLebel[k] + "</div>"+arrOptions[k].replaceAll("<p>","").replaceAll("</p>","").replaceAll("<p[^>]*>","")+"</div> <span class=\"checkmark\"></span></label>   </li>";

            }
        }

        // Closing tags.
        htmlQuestion += "</div></table></body></html>";

        System.out.println("Question htm with qustion no-"+questionNumber+"1"+questionData);
        return htmlQuestion;

    }

    /**
     * Tablet multiple-answer page from first texts, with no pre-checked boxes and options two per
     * row.
     */
    public static  String  getQuestionWithMultipleOptionSelectionForTablet(int questionNumber,String questionHtml , Context context, List<Option> options ){
        String questionData = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q."  + (questionNumber+1) + "  </div>  "
                + questionHtml + "</div></body></html>";
        // Checkbox getVal with the tablet float rule; checking a and c sends "0,2,".
        String htmlQuestion ="<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function" +
                " getVal() {   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {" +
                "     found = 0;allVal +=radios[i].value+\",\"; } }AndroidMsg.getvalue(allVal) } </script><style>.optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} .quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px;" +
                " padding-left: 40px; position: relative;font-weight: bold;font-size: 16px;}.qIndex{ width: 40px; position: absolute; left:0; top:0;}" +
                ".quesInput img{max-width: 100%;}.checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;" +
                "background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important; }.checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px " +
                "solid #ddd; z-index:1}.checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}.questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;" +
                "font-size: 18px;}.option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \""
                + ";}\n" + "                 </style></head><body><div class=\"optionGrup\">" + questionData;

        // Empty list leaves only the question.
        if (options.size() > 0) {
            String[] arrOptions = new String[options.size()];
            // Lowercase labels a to i.
            String[] optionsLebel = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i"};
            for (int k = 0; k < options.size(); k++) {

                // First text only, which must be non-null.
                arrOptions[k] = options.get(k).getOptionText1();

                // One checkbox per option, valued by position.
                htmlQuestion += "<ul class=\"option-list\"><li><label class=\"checkBox\"><input id=\"radio-" + k +
                        "1\"name=\"radio-group\"   value=\"" + k + "\" type=\"checkbox\"  onclick=\"getVal()\"><div class=\"zIndex\"><div " +
                        "class=\"optionIndex\">" + optionsLebel[k] + ".</div>"+arrOptions[k].replaceAll("<p>","").replaceAll("</p>","").replaceAll("<p[^>]*>","")+"</div> <span class=\"checkmark\"></span></label>   </li>";

            }
        }

        // Closes the page.
        htmlQuestion += "</div></table></body></html>";

        System.out.println("Question htm with qustion no-"+questionNumber+"1"+questionData);
        return htmlQuestion;

    }

    /**
     * Review page with three rows (attempted answer, correct answer, time taken) and the
     * explanation. Unlike the other review builders, it has no type switch and wraps each label in
     * b tags. Values are inserted as raw HTML, with ttile shown in the time-taken row.
     */
    public static String setEyseQuestionAnalysis(String questionText, String attemtedAnswer, String correctAnswer,
                                                 String explaination,String ttile) {

        // Same styles as the other review pages: margin0 strips p margins in the correct-answer
        // and explanation cells, and paragraph-obsolete keeps p-wrapped values inline in the
        // summary.
        return "<!doctype html>\n" +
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
                "\t<p>"+questionText+"</p>\n" +
                "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> <b>"+ LanguageConstants.attempted_answer+"</b></td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+attemtedAnswer+"</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> <b>"+ LanguageConstants.correct_answer+"</b></td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+ correctAnswer+"</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"><b>"+ LanguageConstants.time_taken+"</b></td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">"+ttile+"</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "\t</div>\n" +
                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"><b>"+ LanguageConstants.explanation+"</b></td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">"+explaination+"</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";
    }

}
