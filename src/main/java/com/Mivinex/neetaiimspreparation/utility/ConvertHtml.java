/*
 * Builds a complete HTML page for one quiz question for display in a WebView. The page has inline
 * CSS, a remote jQuery script, a click handler that grades the chosen option inside the page, the
 * question heading, four lettered options, a hidden explanation block and two audio elements.
 * ChatBotQuiz is the only method: it normalizes the explanation and question number, then
 * concatenates them with the option text, option ids and localized labels from LanguageConstants
 * into one string. The page reports the clicked position through AndroidMsg.getvalue, so the
 * hosting WebView must expose an object under that name with JavaScript enabled.
 */
package com.Mivinex.neetaiimspreparation.utility;

import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

/**
 * Holds only a constant tag, so the static method is called without creating an instance.
 */
public class ConvertHtml {

    private static final String TAG = "ConvertHtml";



    /**
     * arraypos is the zero-based question index. optionid1 to optionid4 are written into each
     * option's value attribute and its onClick call, rightAnwerId is the id they are compared with
     * in the page, and isoptionViewEnable suppresses the question number. Every element id ends in
     * the fixed suffix 1 (opt11, opt1R1, descId1, fvalue1), and the handlers are called with qIds
     * 1 to match. Two pages from this method therefore cannot share one document without their ids
     * colliding.
     */
    public static String ChatBotQuiz(int arraypos, String question_name, String explanation, int optionid1,
                                     int optionid2, int optionid3, int optionid4, int rightAnwerId, String option1, String option2, String option3, String option4, boolean isoptionViewEnable) {
        String html = "";
        String explanationprin = "";
        // A null or empty explanation is shown as "Not Available" in the explanation box rather
        // than as an empty paragraph.
        if (explanation == null || explanation.length() == 0) {
            explanationprin = "Not Available";
        } else {
            explanationprin = explanation;
        }

        // Stays empty when the option view is enabled, so the heading then reads "Q. " followed
        // directly by the question.
        String questionNo = "";

        // The question number is hidden when the option view is enabled
        if (isoptionViewEnable){
            questionNo = "";
        }else {
            // Concatenation turns the index into one-based text: arraypos 0 gives "1", so the
            // heading reads "Q.1 " and then the question.
            questionNo = questionNo + (arraypos + 1);
        }

        // These localized labels are used twice. They fill each option's hidden hint spans, and
        // they are also placed inside single-quoted JavaScript strings that overwrite those spans'
        // text after a click.
        String youranswer = LanguageConstants.txt_youranswer;
        String rightans = LanguageConstants.txt_CorrectAnswer;
        // Click trace: option B (id 12) is tapped while rightAnwerId 14 belongs to option D, so
        // checkCorrectAns(1,12,14,'opt21','opt2R1','opt2W1',1) finds 12 != 14. It shows opt2W1
        // with the your-answer label, marks opt21 wrongAns and plays audioworng, then compares
        // each li value with 14, shows opt4R1 with the correct-answer label and marks opt41
        // correctAns. In every case it then shows descId1, hides the submit bar and adds the
        // disabled class to all four options, whose pointer-events none blocks further clicks.
        // Finally it calls AndroidMsg.getvalue(1).
        html = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "\n" +
                "<style>\n" +
                "body {padding:0; margin:0; box-sizing:border-box;}\n" +
                ".optionBlock{ padding:0px;}\n" +
                ".ppContainer{ border-radius:4px; color:#000000;font-family: 'arial'; font-size:16px;width:100%; float:left;}\n" +
                ".ppHead{cursor: pointer;padding:15px;font-size:16px;}\n" +
                ".ppHead p{margin:0; display:inline;}\n" +
                ".ppContent .options{ list-style-type:none; padding:0 1px; margin:0;}\n" +
                ".ppContent .options li{padding:10px 10px 10px 50px; box-shadow:0px 0 3px 1px #cccccc; position: relative; border-radius:4px; background-color: #fff; margin: 15px;}\n" +
                ".ppContent .options li p{margin:0}\n" +
                ".ppContent .options li .hints{ position:absolute; right:0; bottom:0;font-size: 14px;padding: 5px 10px;}\n" +
                ".ppContent .options li .indexen{ width:30px; height:30px; text-align:center; line-height:30px; color:#0070c2; font-weight: bold; position:absolute; left:12px; top:9px;}\n" +
                ".ppContent .options li:hover,.ppContent .options li:focus{ background-color:#e6f0f9;}\n" +
                ".ppContent .options li.correctAns{ background-color:#a3de82;}\n" +
                ".ppContent .options li.correctAns .hints{color:#5abf0e;}\n" +
                ".ppContent .options li.wrongAns{ background-color:#ff7f7f;}\n" +
                ".ppContent .options li.wrongAns .hints{color:#d61015;}\n" +
                ".hide{ display:none;}\n" +
                ".explaination{padding: 15px; border-top: 1px solid #ccc; width:100%; box-sizing: border-box;}\n" +
                ".explainationContent{border: 1px solid #68c721;padding: 15px;width:100%; box-sizing: border-box;}\n" +
                ".explaination h3{margin:0 0 10px 0;}\n" +
                ".explaination p{margin-top: 0; color: #6c6d71; font-size: 15px; line-height: 20px;}\n" +
                ".attempt{margin-top: 15px;}\n" +
                ".attempt a{border-radius: 28px; border: 1px solid #c1bbbb; display: inline-block; color: #c1bbbb; text-decoration: none; font-size: 14px; font-weight:normal; padding: 6px 13px;}\n" +
                ".align-right{text-align:right}\n" +
                ".align-center{text-align:center}\n" +
                ".navBar{ margin-top:30px;}\n" +
                ".navBar input[type=submit]{display: block; padding: 11px; text-align: center; background: #0170c1; color: #fff; width: 100%; border: 0; border-radius: 0 0 4px 4px;font-size: 17px; cursor:pointer;}\n" +
                ".disabled{pointer-events: none; opacity: .6;}\n" +
                "@media(max-width:480px){\n" +
                ".ppContent .options li{padding-left:60px;}\n" +
                ".ppContent .options li .indexen{left: 20px;} \n" +
                "}\n" +
                "</style><script src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.8.1/jquery.min.js\"></script>\n" +
                "<script>\n" +
                "$(document).ready(function(){\n" +
                "$(\".ppHead\").click(function(){\n" +
                "$(\".ppContent\").slideUp(600);\n" +
                "$(this).next(\".ppContent\").slideDown(600);\n" +
                "document.getElementById(\"attempId\").classList.add(\"hide\");\n\n" +
                " });\n" +
                " });\n" +
                "</script>\n" +
                "<script>\n" +
                "<!--checkCorrectAnsFinal-->\n" +
                "\n" +
                "function checkCorrectAns(clickPos,optionId,optionRightAnser,optId,optRId,optWId,qIds)\n" +
                "{\n" +
                "\n" +
                "//optionId,optionRightAnser,optId,optRId,optWId\n" +
                "var mystring = document.getElementById(\"fvalue\"+qIds).value;\n" +
                "//var splits = mystring.split(\",\");\n" +
                "//var optionId = splits[0];\n" +
                "//var optionRightAnser = splits[1];\n" +
                "//var optId = splits[2];\n" +
                "//var optRId = splits[3];\n" +
                "//var optWId = splits[4];\n" +
                "\n" +
                "\n" +
                "\n" +
                "document.getElementById(\"descId\"+qIds).classList.remove(\"hide\");\n" +
                "document.getElementById(\"submitId\"+qIds).classList.add(\"hide\");\n" +
                "  \n" +
                "if(optionId == optionRightAnser)\n" +
                "{\n" +
                "//alert('Right');\n" +
                "\n" +
                "  document.getElementById(optRId).removeAttribute(\"class\");\n" +
                "  document.getElementById(optId).classList.add(\"correctAns\");\n" +
                "\n" +
                "\n" +
                "}else\n" +
                "{\n" +
                "document.getElementById(optWId).removeAttribute(\"class\")\n" +
                "document.getElementById(optId).classList.add(\"wrongAns\");\n" +
                "  var opt1= document.getElementById(\"opt1\"+qIds).value;\n" +
                "  var opt2= document.getElementById(\"opt2\"+qIds).value;\n" +
                "  var opt3= document.getElementById(\"opt3\"+qIds).value;\n" +
                "  var opt4= document.getElementById(\"opt4\"+qIds).value;\n" +
                "  \n" +
                "  \n" +
                "   document.getElementById(optWId).innerHTML = '" + youranswer + "';\n" +
                "  \n" +
                "  \n" +
                "    \n" +
                "  \n" +
                "  \n" +
                "var audioworng = document.getElementById(\"audioworng\");\n" +
                "  audioworng.play(); " +
                "  if(opt1 == optionRightAnser )\n" +
                "  {\n" +
                "  document.getElementById(\"opt1R\"+qIds).removeAttribute(\"class\");\n" +
                "  document.getElementById(\"opt1\"+qIds).classList.add(\"correctAns\");\n" +
                "  \n" +
                "  document.getElementById('opt1R'+qIds).innerHTML = '" + rightans + "';\n" +
                "  }else if(opt2 == optionRightAnser)\n" +
                "  {\n" +
                "    document.getElementById(\"opt2R\"+qIds).removeAttribute(\"class\");\n" +
                "  document.getElementById(\"opt2\"+qIds).classList.add(\"correctAns\");\n" + " " +
                "  document.getElementById('opt2R'+qIds).innerHTML = '" + rightans + "';\n" +
                "  }else if(opt3 == optionRightAnser)\n" +
                "  {\n" +
                "  document.getElementById(\"opt3R\"+qIds).removeAttribute(\"class\");\n" +
                "  document.getElementById(\"opt3\"+qIds).classList.add(\"correctAns\");\n" +
                "    document.getElementById('opt3R'+qIds).innerHTML = '" + rightans + "';\n" +
                "  }else if(opt4 == optionRightAnser)\n" +
                "  {\n" +
                "    document.getElementById(\"opt4R\"+qIds).removeAttribute(\"class\");\n" +
                "  document.getElementById(\"opt4\"+qIds).classList.add(\"correctAns\");\n" +
                "    document.getElementById('opt4R'+qIds).innerHTML = '" + rightans + "';\n" +
                "  }\n" +
                "\n" +
                "}\n         document.getElementById(\"opt1\"+qIds).classList.add(\"disabled\");\n         document.getElementById(\"opt2\"+qIds).classList.add(\"disabled\");\n         document.getElementById(\"opt3\"+qIds).classList.add(\"disabled\");\n         document.getElementById(\"opt4\"+qIds).classList.add(\"disabled\");\n" +
                "\n" +
                "\n" +
                "document.getElementById(\"descId1\").classList.remove(\"hide\");\n" +
                " AndroidMsg.getvalue(clickPos); \n" +
                "}\n" +
                "</script>\n" +
                "<script>\n" +
                "function checkCorrectAns11(optionId,optionRightAnser,optId,optRId,optWId,qIds)\n" +
                "{\n" +
                "\n" +
                "//document.getElementById(\"submitId\"+qIds).classList.remove(\"disabled\");\n" +
                " document.getElementById(\"allValue\"+qIds).removeAttribute(\"class\");\n" +
                "document.getElementById(\"fvalue\"+qIds).value =optionId+','+optionRightAnser+','+optId+','+optRId+','+optWId;\n" +
                "}\n" +
                "</script>\n" +
                "</head>\n" +
                "\n" +
                "<div class=\"optionBlock\">\n" +
                "  <div class=\"ppContainer\">\n" +
                "    <div class=\"ppHead\">Q." + questionNo + " " + question_name + "" +
                "     <div class=\"attempt align-right\" id=\"attempId1\"></div>\n" +
                "    </div>\n" +
                "    <div class=\"ppContent\">\n" +
                "      <ul class=\"options\">\n" +
                "        <li id=\"opt11\" onClick=\"checkCorrectAns(0," + optionid1 + "," + rightAnwerId + ",'opt11','opt1R1','opt1W1',1)\" value=\"" + optionid1 + "\"><span class=\"indexen\">A</span>" + option1 + "\n" +
                "         <div class=\"hints\"><span id=\"opt1R1\" class=\"hide\">" + youranswer + "</span><span id=\"opt1W1\" class=\"hide\">" + rightans + "</span></div>\n" +
                "        </li>\n" +
                "        <li  id=\"opt21\"  onClick=\"checkCorrectAns(1," + optionid2 + "," + rightAnwerId + ",'opt21','opt2R1','opt2W1',1)\" value=\"" + optionid2 + "\"><span class=\"indexen\">B</span>" + option2 + "\n" +
                "        <div class=\"hints\"><span  id=\"opt2R1\"  class=\"hide\">" + youranswer + "</span><span id=\"opt2W1\"  class=\"hide\">" + rightans + "</span></div>\n" +
                "        </li>\n" +
                "        <li id=\"opt31\" onClick=\"checkCorrectAns(2," + optionid3 + "," + rightAnwerId + ",'opt31','opt3R1','opt3W1',1)\" value=\"" + optionid3 + "\"><span class=\"indexen\">C</span>" + option3 + "\n" +
                "         <div class=\"hints\"><span id=\"opt3R1\" class=\"hide\">" + youranswer + "</span><span id=\"opt3W1\" class=\"hide\">" + rightans + "</span></div>\n" +
                "        </li>\n" +
                "        <li  id=\"opt41\" onClick=\"checkCorrectAns(3," + optionid4 + "," + rightAnwerId + ",'opt41','opt4R1','opt4W1',1)\" value=\"" + optionid4 + "\"><span class=\"indexen\">D</span>" + option4 + "\n" +
                "        <div class=\"hints\"><span id=\"opt4R1\" class=\"hide\">" + youranswer + "</span><span id=\"opt4W1\" class=\"hide\">" + rightans + "</span></div>\n" +
                "        </li>\n" +
                "      </ul>\n" +
                "       <div class=\"navBar hide\" id=\"submitId1\"><input type=\"submit\" class=\"disabled\" id=\"allValue1\" onClick=\"checkCorrectAnsFinal(1)\"  value=\"Submit\"></div>\n" +
                "       <input type=\"hidden\" id=\"fvalue1\">\n" +
                "      <!--Explain-->\n" +
                "      <div class=\"explaination hide\" id=\"descId1\" >\n" +
                "   <div class=\"explainationContent\">\n" +
                "      <h3>" + LanguageConstants.explanation + "</h3>\n" +
                "      <p>" + explanationprin + "</p>\n" +
                "      </div>      </div>\n" +
                "      </div>\n" +
                "    </div>\n" +
                "  </div>\n" +
                "  \n" +
                "</div>\n" +
                "<!--Wrong Beep-->\n" +
                "<audio id=\"audioworng\" src=\"file:///android_res/raw/alrt.mp3\" ></audio>\n" +
                "<!--Right Beep-->\n" +
                "<audio id=\"audioright\" src=\"file:///android_res/raw/alrt.mp3\" ></audio>" +
                "</html>\n";

        // The whole page is printed to standard output on every call. Both audio elements point at
        // the same raw resource, and the script only ever plays audioworng, on a wrong answer.
        System.out.println(html);
        return html;
    }
}
