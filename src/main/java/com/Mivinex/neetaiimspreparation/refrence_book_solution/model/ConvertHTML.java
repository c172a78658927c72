/*
 * Holds HTML and script text for rendering question and solution content in a WebView. Three style
 * blocks and a MathJax configuration are kept as static strings. getSolution returns a complete
 * HTML document, which ExerciseQuestionAdapter loads into every question row.
 */
package com.Mivinex.neetaiimspreparation.refrence_book_solution.model;

public class ConvertHTML {

    private static final String TAG = "ConvertHtml";

    static String size = "";
    static String radio_text_size = "";
    /**
     * Style block setting an 8px Verdana font, zero margin, 5px padding and black text on a range
     * of selectors, including body and table cells. Unlike htmlQuesScripts1, it also sets a
     * #ECF0F1 background colour.
     */
    public static String htmlQuesScripts = "<style type=\"text/css\"> " +
            ".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, " +
            "body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:8px !important;" +
            "font-family:verdana !important; verticalx-align:top !important; font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;" +
            "background-color:#ECF0F1;.ques_css span{font-size:12px!important; color:red!important} } </style>";


    /**
     * Same rules as htmlQuesScripts, but without the background colour.
     */
    public static String htmlQuesScripts1 = "<style type=\"text/css\"> " +
            ".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, " +
            "body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:8px !important;" +
            "font-family:verdana !important; verticalx-align:top !important; font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;" +
            ".ques_css span{font-size:12px!important; color:red!important} } </style>";

    /**
     * Its text is identical to htmlQuesScripts1.
     */
    public static String indo_htmlQuesScripts = "<style type=\"text/css\"> " +
            ".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, " +
            "body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:8px !important;" +
            "font-family:verdana !important; verticalx-align:top !important; font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;" +
            ".ques_css span{font-size:12px!important; color:red!important} } </style>";


    static String config = "MathJax.Hub.Config({\n" +
            "    messageStyle: 'none',\n" +
            "    \"fast-preview\": {\n" +
            "      Chunks: {EqnChunk: 10000, EqnChunkFactor: 1, EqnChunkDelay: 0},\n" +
            "      color: \"inherit!important\",\n" +
            "      updateTime: 30, updateDelay: 6,\n" +
            "      disabled: false\n" +
            "    },\n" +
            "    \"HTML-CSS\": {\n" +
            "      linebreaks: { automatic: true, width: \"container\" }\n" +
            "    },\n" +
            "    tex2jax: {\n" +
            "      inlineMath: [ ['$','$'] ],\n" +
            "      displayMath: [ ['$$','$$'] ],\n" +
            "      processEscapes: true\n" +
            "    },\n" +
            "    TeX: {\n" +
            "      extensions: [\"file:///android_asset/MathJax/extensions/TeX/mhchem.js\"]\n" +
            "    }\n" +
            "});";

    // Returns a fixed sample solution page.
    public static String getSolution() {
        // The document is built as one literal, so every call returns equal text. The ppHead rule
        // makes its paragraphs inline with no margin, which puts the bold "Solution:" heading on
        // the same line as the text that follows.
        String data = "\n<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<title>Untitled Document</title>\n" +
                "<style>\n" +
                ".ppHead p{margin:0; display:inline;}\n" +
                "p.thick {\n" +
                "  font-weight: bold;\n" +
                "}\n" +
                "    </style>\n" +
                "</head>\n" +
                "\n" +
                "<body>\n" +
                "    <div>\n" +
                "     <div class=\"ppHead\"><p><p class=\"thick\">Solution: " +
                " </p> " +
                "Conducts the final examinations for Class 10 and Class 12 every year in the month of March. The results are" +
                " announced by the end of May.[4] The board earlier conducted the AIEEE Examination for admission to undergraduate" +
                " courses in engineering and architecture in colleges across India. However, the AIEEE exam was merged with the" +
                " IIT-Joint Entrance Exam (JEE) in 2013. The common examination is now called JEE (Main) and is henceforth conducted by" +
                " National Testing Agency.\n" +
                "</p></div>\n" +
                "    </div>\n" +
                "</body>\n" +
                "</html>\n";
        return data;
    }
}
