/*
 * Builds complete HTML pages as strings for display in a WebView. questionData renders a question
 * with lettered radio options; the native radio is hidden and the sibling box is restyled with a
 * tick image when checked. A click calls the page function selectedVal, which hands the option
 * index to a JavaScript object named AndroidMsg that the hosting WebView must supply.
 * getReviewQuestionHtml renders a read-only card with the question, a status dot coloured by
 * status and the given answer. Question, option and answer texts are inserted unescaped, so they
 * are used as HTML fragments.
 */
package com.torvirix;

import com.torvirix.models.OptionsModel;
import com.torvirix.utils.UtilsFunction;

import java.util.List;

public class QuestionWebViewHtml {

    // created UI/Html Data for a Question Options and QNo or other data
    public static String questionData(int selectedOptionIndex, String questionText, List<OptionsModel> optionsList, String questionSubType) {

        String html = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Page Title</title>\n" +
                "</head>"+
                "<!doctype html>\n" +
                "    <meta charset=utf-8>\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "    <title>Test Question Pattern</title>      \n" +
                "    <link href=\"https://fonts.googleapis.com/css2?family=Lato:wght@300;400;700&display=swap\" rel=\"stylesheet\">  \n" +
                "<style ref=\"stylesheet\">\n" +
                "<link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/font-awesome/4.7.0/css/font-awesome.min.css\">" +
                "<style ref=\"stylesheet\">\n" +
                ".question-pattern{" +
                "  padding: 10px; font-family: 'Open Sans', sans-serif !important;color:#333333;line-height: 1.42857143;box-sizing: border-box;padding-top: 0;}" +
                ".givenQuestion{font-size: 15px; font-weight:400;box-sizing: border-box; margin-bottom: 15px;}\n" +
                ".controller{display:block; position: relative; cursor: pointer;font-weight: normal; margin:0px 0 13px 0; font-weight:400; font-size:15px;}\n" +
                ".controller:last-child{ margin-bottom: 0;}\n" +
                ".controller input{opacity: 0; position: absolute;}\n" +
                ".controller .optioncheck{border:1px solid #BDC4CC;padding:8px 35px 8px 20px; min-height: 35px;min-width: 100%; border-radius:6px;color:#1A1A1A; display: flex;box-sizing: border-box;box-shadow: 0 0 2px 1px #ECECEC; position: relative;align-items: baseline;}" +
                ".controller input:checked ~ .optioncheck{border:1px solid #395BBC;background-color: #ECF1FF;color:#395BBC;}\n" +
                ".controller input:checked ~ .optioncheck::after {" +
                "position: absolute;top: 50%;right: 11px;font-family: 'FontAwesome';font-size:15px; margin-top: -10px;height: 18px;" +
                "line-height: 18px;" +
                " content: url(file:///android_asset/images/blueTik.svg);" +
                "}.qIndex{font-weight:600;margin-right:8px;}\n" +
                ".optioncheck p {margin :0 !important; padding:0 !important;}\n" +
                "img{max-width: 100%; width: inherit !important; height: inherit !important;}\n" +
                ".controller p, .controller span, .controller b, .controller strong, .controller font{font-size:15px;font-family: 'Open Sans', sans-serif !important;margin:0;font-weight: 400 !important;color:#333333;}\n" +
                "</style>"+
                "<script>\n" +
                "function selectedVal(val)\n"+
                "{\n"+
                "AndroidMsg.getValue(val);\n"+
                "}\n"+
                "</script>\n" +UtilsFunction.getMathMlData() +"</head>\n" +
                "<body>\n" +
                "  <div class=\"question-pattern\">\n" +
                "    <div class=\"givenQuestion\">\n" +
                questionText +
                "    </div>\n" +
                "    <div class=\"qustionOptions\">";
        // One letter per option position. The option list must hold at most nine entries, because
        // a tenth would index past this array.
        String index[] = new String[]{"A","B","C","D","E","F","G","H","I"};
        String checked="";
            // Integer questions get an empty options block, with no radios at all. questionSubType
            // must be non-null, since equalsIgnoreCase is called on it.
            if (!questionSubType.equalsIgnoreCase("Integer")) {
                for(int i=0;i<optionsList.size();i++){
                      // Only the option at selectedOptionIndex is pre-checked. For example, index
                      // 2 with four options marks "C." as selected, and -1 or any index outside
                      // the list checks none.
                      if(selectedOptionIndex==i) {
                          checked= "checked='checked'";
                      }else{
                          checked="";
                      }

                    // All radios share name="option", so the browser keeps only one selected.
                    // onclick reports the zero-based index i, not the letter.
                    String option = "<label class=\"controller\">\n" +
                            "        <input type=\"radio\" name=\"option\" id=\"1\"  "+checked+" onclick=\"selectedVal("+i+")\">\n" +
                            "        <div class=\"optioncheck\">\n" +
                            "        <div class=\"qIndex\">"+index[i]+".</div> \n" +
                            "        <div class=\"optionItem\">"+optionsList.get(i).getOptionText1()+"</div>\n" +
                            "      </div>\n" +
                            "      </label>\n";
                    html = html +option;
                }
            }
        html = html + "    </div>\n" +
                "  </div>\n" +
                "</body>\n" +
                "</html>\n";
        return html;
    }

    // creates UI/Html data for a reviewed question card with its status and the given answer
    public static String getReviewQuestionHtml(String questionNo,String status,String question,String yourAns,boolean isCorrect) {

        // Attempted and any unknown status share the blue colour, Skipped is gray and Active is
        // orange, all matched case-insensitively. The chosen colour fills the round-ticker dot.
        String color="#5461f1";

        if(status.equalsIgnoreCase("Attempted")){
            color="#5461f1";
        }else if(status.equalsIgnoreCase("Skipped")){
            color="#979797";
        }else if(status.equalsIgnoreCase("Active")){
            color="#F78137";
        }else{
            color="#5461f1";
        }

        // Opening paragraph tags are removed here and closing ones in the template below, so
        // "<p>42</p>" becomes "42" inside the card's own styled paragraph.
        if(yourAns.contains("<p>")){
            yourAns = yourAns.replace("<p>","");
        }

        String html = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Card Design</title>\n" +
                "<meta name=\"description\" content=\"ExampleCorp\">\n" +
                "  <meta name=\"keywords\" content=\"HTML, CSS, JavaScript\">\n" +
                "  <meta name=\"author\" content=\"ExampleCorp\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "  <link href=\"https://fonts.googleapis.com/css2?family=Roboto:ital,wght@0,300;0,500;0,700;1,400&display=swap\" rel=\"stylesheet\">\n" +
                "<style>\n" +
                "\tbody{font-family: 'Roboto', sans-serif;color:#333;}\n" +
                "\t.font12{font-size: 12px !important;}\n" +
                "\t.font14{font-size: 14px !important;}\n" +
                "\t.font15{font-size: 15px !important;}\n" +
                "\t.font-bold{font-weight: 600;}\n" +
                "\t.font-light{font-weight: 300;}\n" +
                "\t.mt15{margin-top: 15px;}\n" +
                "\t.mt18{margin-top: 18px;}\n" +
                "\t.mt10{margin-top: 10px;}\n" +
                "\t.mt5{margin-top: 5px;}\n" +
                "\t.mb15{margin-bottom: 15px;}\n" +
                "\t.mb10{margin-bottom: 10px;}\n" +
                "\t.mb5{margin-bottom: 5px;}\n" +
                "\t.mb0{margin-bottom: 0px;}\n" +
                "\t.ml3{margin-left: 3px !important;}\n" +
                "\t.card-ui{display: block;background: #FFF;border:1px solid #CCC;border-radius: 4px;padding: 15px 10px;margin-bottom: 15px;}\n" +
                "\t.question-header{display: block;font-weight: 600}\n" +
                "\t.card-marks{float:right;}\n" +
                "\t.card-marks span:nth-child(2){margin-left: 10px;}\n" +
                "\t.card-marks .round-ticker{display: inline-block;background: "+color+";width:10px;height: 10px;border-radius: 15px;}\n" +
                "\tp{color:#666;}\n" +
                "\t.bluecolor{color:#5461f1;}\n" +
                "\t.bluecolor2{color:#366598;}\n" +
                "\t.blackcolor{color:#000;}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "\n" +
                "<div class=\"card-ui\">\n" +
                "\t<div class=\"question-header\">\n" +
                "\t\t<span class=\"font15\">Question "+questionNo+":</span>\n" +
                "\t\t<div class=\"card-marks\">\n" +
                "\t\t\t<span class=\"round-ticker\"></span>\n" +
                "\t\t\t<span class=\"ml3 font14\">"+status+"</span>\n" +
                "\t\t</div>\n" +
                "\t</div>\n" +
                "\t<p class=\"mt10 font14\">"+question+"</p>\n" +
                "\t<div class=\"font15 font-bold mt18\">Your Answer:</div>\n" +
                "\t<p class=\"mt5 font14 bluecolor2 mb0\">"+(yourAns.contains("</p>") ?yourAns.replace("</p>",""):yourAns)+"</p>\n" +
                "\t\n" +
                "</div>\n" +
                "\n" +
                "\n"+ UtilsFunction.getMathMlData() +"</body>\n" +
                "</html>";

        return html;
    }

}
