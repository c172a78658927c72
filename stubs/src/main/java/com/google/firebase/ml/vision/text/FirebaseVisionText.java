// Stand-in for Firebase ML Kit vision (com.google.firebase.ml.vision), which no registry here serves.
// Recognition stands in plainly: it finds no text and no faces.
package com.google.firebase.ml.vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

public class FirebaseVisionText {

    private final String text;
    private final List<TextBlock> textBlocks;

    public FirebaseVisionText(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /** What blocks, lines and elements share: their text and where it was found. */
    static class Part {

        private final String text;

        Part(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public Float getConfidence() {
            return null;
        }

        /**
         * An empty list of Object in this stub, where ML Kit lists RecognizedLanguage values.
         */
        public List<Object> getRecognizedLanguages() {
            return Collections.emptyList();
        }

        /**
         * Always an empty array here, while ML Kit gives the corner points of the detected text.
         */
        public Point[] getCornerPoints() {
            return new Point[0];
        }

        /**
         * Always null in this stub, where ML Kit gives the text's bounding rectangle.
         */
        public Rect getBoundingBox() {
            return null;
        }
    }

    public static class TextBlock extends Part {

        private final List<Line> lines;

        public TextBlock(String text, List<Line> lines) {
            super(text);
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line extends Part {

        private final List<Element> elements;

        public Line(String text, List<Element> elements) {
            super(text);
            this.elements = elements;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    public static class Element extends Part {

        public Element(String text) {
            super(text);
        }
    }
}
