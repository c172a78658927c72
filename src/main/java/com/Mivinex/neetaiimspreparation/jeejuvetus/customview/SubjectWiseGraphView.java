/*
 * Draws a donut chart of per-subject values, with a small bubble showing each value on the rim,
 * the subject name beside it, and a total with its caption in the centre. setDatainView only
 * stores the analysis data and does not request a redraw itself. Every onDraw calls CanvasData to
 * rebuild the slice list from the stored details, then draws the slices, bubbles, labels and
 * centre text in that order. The first drawing loop writes each slice's start, end and sweep
 * angles into its ModelCanvas, and the bubble loop reads those angles back. getSweepAngle scales a
 * value against the running total, and getStartAngle rotates chart angles so that zero points to
 * the top.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Detail;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ModelCanvas;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectWiseAnalysisData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom view with no attribute handling: all sizes come from fixed dp-like multipliers of the
 * screen density.
 */
public class SubjectWiseGraphView extends View {

    private String TAG = "CustomView";
    /**
     * Slices for the current draw, rebuilt from details on every onDraw, so a list handed to
     * initializeView is replaced at the next draw.
     */
    private ArrayList<ModelCanvas> modelCanvasList;
    /**
     * Sum of all detail values with negatives clamped to zero; it is the denominator for every
     * sweep angle, and a value of zero or less makes the chart draw as a plain gray disc.
     */
    private float totalScore;

    /**
     * Sweep threshold in degrees below which two neighbouring slices count as crowded and their
     * bubbles are shifted apart; half of it marks very crowded slices.
     */
    private float MIN_SWEEP_ANGLE = 60f;
    private List<Detail> details;

    /**
     * Chart angle of the bubble currently being placed; it only carries a value within a single
     * pass of the bubble loop.
     */
    private float previousAngle = 0;

    private boolean isrun = true;
    /**
     * Source of the centre caption and total; it must be set through setDatainView before a draw
     * that has details, because onDraw reads it unconditionally.
     */
    private SubjectWiseAnalysisData subjectWiseAnalysisData;

    public SubjectWiseGraphView(Context context) {
        super(context);
    }

    public SubjectWiseGraphView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Log.e(TAG, "SubjectWiseGraphView: Triggered ");
    }

    public SubjectWiseGraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Rebuilds modelCanvasList and totalScore from details, so the chart always reflects the
        // latest setDatainView call; with no details the list is empty and nothing is drawn.
        CanvasData();
        if (modelCanvasList != null && modelCanvasList.size() > 0) {
            float device_specific = Resources.getSystem().getDisplayMetrics().density;
            float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
            Log.e(TAG, "onDraw: device_specific " + device_specific + " dp " + dp);


            // A density of exactly 1 is raised to 1.5, which enlarges every size on such screens
            // and keeps ud_offset below from being zero.
            if (device_specific == 1) {
                device_specific += .5f;
            }

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);


            int xCenter = (getWidth() / 2);
            int yCenter = (getHeight() / 2);
            // Outer radius in pixels; for example a density of 2 gives 172 px, and the white inner
            // circle of 52 units turns the pie into a ring.
            float radius = 86 * device_specific;
            float radius_inner = 52 * device_specific;
            Log.e(TAG, "onDraw: width " + getWidth() + " height " + getHeight());
            Log.e(TAG, "onDraw: " + device_specific);

            float left = (xCenter - radius);
            float top = yCenter - radius;
            float right = (xCenter + radius);
            float bottom = yCenter + radius;


            final RectF rectF = new RectF(left, top, right, bottom);
            isrun = true;
            if (isrun) {
                // Slice 0 starts at chart angle 0, the top; each later slice starts where the
                // previous one ended. With values 30, 50 and 20 (total 100) the sweeps are 108,
                // 180 and 72 degrees, ending at 108, 288 and 360.
                for (int i = 0; i < modelCanvasList.size(); i++) {
                    paint.setColor(Color.parseColor(modelCanvasList.get(i).getColor_code()));
                    if (i == 0) {
                        float sweepAngle = getSweepAngle(modelCanvasList.get(i).getScore());

                        canvas.drawArc(rectF, getStartAngle(modelCanvasList.get(i).getScore_start_angle()),
                                sweepAngle,
                                true, paint);
                        float score_previous_angle = modelCanvasList.get(i).getScore_previous_angle();
                        // Records where this slice ends so the next slice can start there and the
                        // bubble loop can find its midpoint.
                        modelCanvasList.get(i).setScore_previous_angle(score_previous_angle + sweepAngle);
                        modelCanvasList.get(i).setScore_sweep_angle(sweepAngle);

                    } else {
                        float sweepAngle = getSweepAngle(modelCanvasList.get(i).getScore());
                        canvas.drawArc(rectF, getStartAngle(modelCanvasList.get(i - 1).getScore_previous_angle()),
                                sweepAngle,
                                true, paint);
                        modelCanvasList.get(i).setScore_start_angle(modelCanvasList.get(i - 1).getScore_previous_angle());
                        float v = modelCanvasList.get(i - 1).getScore_previous_angle() + sweepAngle;
                        // Keeps the stored end angle within one turn before the next slice reads
                        // it.
                        if (v > 360) {
                            v -= 360;
                        }
                        modelCanvasList.get(i).setScore_previous_angle(v);
                        modelCanvasList.get(i).setScore_sweep_angle(sweepAngle);
                    }
                    isrun = false;
                }


                paint.setColor(Color.GRAY);
                paint.setStrokeWidth(2);
                // With nothing to show, a full gray disc is drawn over the (zero-sweep) slices.
                if (totalScore < 0 || totalScore == 0) {
                    canvas.drawArc(rectF, 0,
                            360,
                            true, paint);
                }

                paint.setStyle(Paint.Style.STROKE);
            }


            paint.setStrokeWidth(2);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.WHITE);
            // Covers the pie's centre, leaving only a ring of coloured slices.
            canvas.drawCircle(xCenter, yCenter, radius_inner, paint);


            double x1 = xCenter + radius * Math.cos(getStartAngle(30));
            double y1 = yCenter + radius * Math.sin(getStartAngle(30));
            x1 = Math.round(x1);
            y1 = Math.round(y1);


            TextPaint tp_blue = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            tp_blue.setFakeBoldText(true);
            tp_blue.setTextSize(16 * device_specific);
            tp_blue.setColor(Color.parseColor("#3121a7"));

            TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            tp.setFakeBoldText(true);
            tp.setTextSize(10.5f * device_specific);
            tp.setColor(Color.parseColor("#3121a7"));


            for (int i = 0; i < modelCanvasList.size(); i++) {

                String text = String.valueOf((int) modelCanvasList.get(i).getScore());
                // Equals density minus 1, for example 1 on a density-2 screen or 0.5 after the
                // 1-to-1.5 bump; it divides the bubble nudge below.
                float ud_offset = device_specific - 1;
                String uh = "100";
                tp.measureText(text);
                float text_width_left = tp.measureText(text);
                // Pixel width of "100" at the small text size, used both as the bubble radius and,
                // read as degrees, as the size of the angle nudge for crowded bubbles.
                float ud_mean = tp.measureText(uh);

                // Full line height of the small text, from the top of the ascent to the bottom of
                // the descent.
                float text_height_left = -tp.ascent() + tp.descent();
                // position of the score bubble on the outer circle
                float x;
                float y;

                if (i == 0) {
                    // Bubble sits at the slice's mid-angle: its start plus the sweep of half its
                    // value, then rotated and converted from degrees to radians.
                    previousAngle = modelCanvasList.get(i).getScore_start_angle() + getSweepAngle(modelCanvasList.get(i).getScore() / 2);

                    double angle = (float) (getStartAngle(previousAngle) * (Math.PI / 180));
                    x = (float) (xCenter + radius * Math.cos(angle));
                    y = (float) (yCenter + radius * Math.sin(angle));

                } else if (i == 1) {

                    previousAngle = modelCanvasList.get(i).getScore_start_angle() + getSweepAngle(modelCanvasList.get(i).getScore() / 2);
                    // When this slice and the first are both under 60 degrees, the bubble is
                    // nudged clockwise; the nudge is ud_mean divided by ud_offset when both are
                    // under 30 degrees, otherwise ud_mean divided by 4.
                    if (modelCanvasList.get(i).getScore_sweep_angle() < MIN_SWEEP_ANGLE && modelCanvasList.get(i - 1).getScore_sweep_angle() < MIN_SWEEP_ANGLE) {
                        if (modelCanvasList.get(i).getScore_sweep_angle() < MIN_SWEEP_ANGLE / 2 && modelCanvasList.get(i - 1).getScore_sweep_angle() < MIN_SWEEP_ANGLE / 2) {
                            previousAngle += (ud_mean / ud_offset);

                        } else {
                            previousAngle += (ud_mean / 4f);
                        }

                    }

                    double angle = (float) (getStartAngle(previousAngle) * (Math.PI / 180));
                    x = Math.round(xCenter + radius * Math.cos(angle));
                    y = Math.round(yCenter + radius * Math.sin(angle));

                } else {
                    previousAngle = modelCanvasList.get(i).getScore_start_angle() + getSweepAngle(modelCanvasList.get(i).getScore() / 2);

                    // For the last slice the mid-angle is replaced outright: if it and the first
                    // slice are both narrow, the bubble goes just left of the top at 360 minus the
                    // nudge; otherwise, if it and the previous slice are narrow, just right of the
                    // top at the nudge itself.
                    if (i == modelCanvasList.size() - 1) {
                        if (modelCanvasList.get(i).getScore_sweep_angle() < (MIN_SWEEP_ANGLE) && modelCanvasList.get(0).getScore_sweep_angle() < MIN_SWEEP_ANGLE) {
                            if (modelCanvasList.get(i).getScore_sweep_angle() < MIN_SWEEP_ANGLE / 2 && modelCanvasList.get(0).getScore_sweep_angle() < MIN_SWEEP_ANGLE / 2) {
                                previousAngle = (360f) - (ud_mean / ud_offset);
                            } else {
                                previousAngle = (360f) - (ud_mean / 4f);
                            }
                        } else if (modelCanvasList.get(i).getScore_sweep_angle() < MIN_SWEEP_ANGLE && modelCanvasList.get(i - 1).getScore_sweep_angle() < MIN_SWEEP_ANGLE) {

                            if (modelCanvasList.get(i).getScore_sweep_angle() < MIN_SWEEP_ANGLE / 2 && modelCanvasList.get(i - 1).getScore_sweep_angle() < MIN_SWEEP_ANGLE / 2) {
                                previousAngle = ud_mean / ud_offset;
                            } else {
                                previousAngle = ud_mean / 4f;
                            }
                        }
                    } else {
                        // A narrow middle slice next to a narrow previous slice moves its bubble
                        // to just left of the top, at 360 minus the nudge.
                        if (modelCanvasList.get(i).getScore_sweep_angle() < MIN_SWEEP_ANGLE && modelCanvasList.get(i - 1).getScore_sweep_angle() < MIN_SWEEP_ANGLE) {
                            if (modelCanvasList.get(i).getScore_sweep_angle() < MIN_SWEEP_ANGLE / 2 && modelCanvasList.get(i - 1).getScore_sweep_angle() < MIN_SWEEP_ANGLE / 2) {
                                previousAngle = (360f) - (ud_mean / ud_offset);
                            } else {
                                previousAngle = (360f) - (ud_mean / 4f);
                            }
                        }

                    }

                    double angle = (float) (getStartAngle(previousAngle) * (Math.PI / 180));
                    x = Math.round(xCenter + radius * Math.cos(angle));
                    y = Math.round(yCenter + radius * Math.sin(angle));

                }


                paint.setColor(Color.parseColor("#ECECEC"));
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(2);

                // Bubble radius is the width of "100", so a three-digit value fits inside.
                canvas.drawCircle(x, y, ud_mean, paint);

                paint.setColor(Color.GRAY);
                paint.setStrokeWidth(2);

                paint.setStyle(Paint.Style.STROKE);

                tp.setColor(Color.parseColor("#3B3B3B"));
                tp.setFakeBoldText(true);

                // Score is truncated to an int; the text is centred horizontally and its baseline
                // is lowered by a third of the line height to sit roughly mid-bubble.
                canvas.drawText(text, x - (text_width_left / 2), y + text_height_left / 3, tp);

                tp.setColor(Color.BLACK);
                tp.setFakeBoldText(true);

                tp_blue.setColor(Color.BLACK);

                float text_width_left1 = tp.measureText(modelCanvasList.get(i).getSubject_name());
                float v = -tp.ascent() + tp.descent();

                float cirleWidth = v;
                // subject name placed outside the bubble
                float xx;
                float yy;


                // Subject name goes to the right of bubbles on the right half, to the left of
                // bubbles on the left half (its whole width plus half the bubble radius), and is
                // centred on a bubble exactly above or below the centre.
                if (x > xCenter) {
                    xx = x + (ud_mean / 2);
                } else if (x == xCenter) {
                    xx = x - (text_width_left1 / 2);
                } else {
                    xx = x - (text_width_left1 + (ud_mean / 2));
                }

                // Names of bubbles at or below the horizontal centre line go below the bubble; the
                // others go above, lifted by half a line height when the bubble is at the exact
                // horizontal centre and by a third otherwise.
                if (y >= yCenter) {
                    yy = y + ud_mean + (cirleWidth * 1.5f);
                } else if (x == xCenter) {
                    yy = y - (ud_mean + (cirleWidth / 2.0f));
                } else {
                    yy = y - (ud_mean + (cirleWidth / 3));
                }
                tp.setColor(Color.parseColor("#3E3E3E"));


                canvas.drawText(modelCanvasList.get(i).getSubject_name(), xx, yy, tp);


            }


            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(3);
            paint.setStyle(Paint.Style.STROKE);

            // Thin gray ring just inside the white hole, 12 px smaller than its radius.
            canvas.drawCircle(xCenter, yCenter, (radius_inner - 12), paint);

            tp_blue.setColor(Color.parseColor("#20336e"));
            tp_blue.setFakeBoldText(true);

            String show = subjectWiseAnalysisData.getCenterText();
            String p = "";
            // This caption is split across two lines, "No. of" drawn above "Questions".
            if (show.equalsIgnoreCase("no. of questions")) {
                p = "No. of";
                show = "Questions";
            }

            String time = " min";
            String end_time = subjectWiseAnalysisData.getTotal();
            // A caption containing "time" or "Time" marks the total as a duration in seconds,
            // shown with a unit after it.
            boolean time_condtion = (!show.contains("time") && !show.contains("Time"));
            if (!time_condtion) {
                // The total must parse as an integer here, otherwise parseInt throws; under 60 it
                // stays in seconds, while from 60 up it is converted to minutes with one decimal
                // place, for example "150" becomes "2.5" min and "60" becomes "1.0".
                if (Integer.parseInt(end_time) < 60) {
                    time = " sec";
                } else {
                    double end = (Double.parseDouble(end_time)) / 60f;
                    String floatString = new DecimalFormat("##.0").format(end);
                    end_time = floatString;
                }
            }


            TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            centerTextPaint.setColor(Color.parseColor("#514fc1"));
            centerTextPaint.setTextSize(14 * device_specific);
            float text_width = centerTextPaint.measureText(show);
            float text_height = -centerTextPaint.ascent() + centerTextPaint.descent();

            float p_text_width = centerTextPaint.measureText(p);
            float p_text_height = -centerTextPaint.ascent() + centerTextPaint.descent();
            Log.e(TAG, "onDraw: width " + text_width + " height  " + text_height);

            float showX = xCenter - (text_width / 2);
            // Baseline of the caption, half a line above the centre; the "No. of" line goes one
            // line above it and the large total one large-text line below it.
            float showY = yCenter - (text_height / 2.0f);

            p_text_width = xCenter - (p_text_width / 2);
            p_text_height = showY - p_text_height;


            // A new paint at 25 units for the large total number.
            tp_blue = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            tp_blue.setFakeBoldText(true);
            tp_blue.setTextSize(25 * device_specific);
            tp_blue.setColor(Color.parseColor("#3121a7"));

            float end_text_width = tp_blue.measureText(end_time);
            float end_text_height = -tp_blue.ascent() + tp_blue.descent();
            // Without a unit the total is centred on its own; with a unit the block below
            // recomputes both x positions.
            float endXCenter = xCenter - (end_text_width / 2);
            float endYCenter = showY + end_text_height;


            float timeWidth = centerTextPaint.measureText(time);
            float timeX = xCenter;
            // centre the total and its unit together as one line
            if (!time_condtion) {
                // Total and unit are centred as one line: d, half the width difference, is the gap
                // between either width and their mean. For a 40 px total and 20 px unit, d is 10,
                // the total spans xCenter-30 to xCenter+10 and the unit xCenter+10 to xCenter+30.
                if (end_text_width > timeWidth) {
                    float bsss = (end_text_width + timeWidth) / 2f;
                    float end_pending = 0;
                    float time_pending = 0;
                    if (bsss > end_text_width) {
                        end_pending = (bsss - end_text_width);
                    } else {
                        end_pending = (end_text_width - bsss);
                    }
                    if (bsss > timeWidth) {
                        time_pending = (bsss - timeWidth);
                    } else {
                        time_pending = (timeWidth - bsss);
                    }
                    endXCenter = xCenter - (end_text_width - end_pending);

                    timeX = xCenter + time_pending;
                } else {

                    // Same centring when the unit is at least as wide: for a 20 px total and 30 px
                    // unit, d is 5, the total starts at xCenter-25 and the unit at xCenter-5,
                    // ending at xCenter+25.
                    float bsss = (end_text_width + timeWidth) / 2f;
                    float end_pending = 0;
                    float time_pending = 0;
                    if (bsss > end_text_width) {
                        end_pending = (bsss - end_text_width);
                    } else {
                        end_pending = (end_text_width - bsss);
                    }
                    if (bsss > timeWidth) {
                        time_pending = (bsss - timeWidth);
                    } else {
                        time_pending = (timeWidth - bsss);
                    }

                    endXCenter = xCenter - (end_text_width + end_pending);

                    timeX = xCenter - time_pending;
                }
            }
            if (!p.isEmpty()) {
                canvas.drawText(p, (p_text_width), p_text_height, centerTextPaint);

            }
            canvas.drawText(show, showX, showY, centerTextPaint);
            canvas.drawText(end_time, endXCenter, endYCenter, tp_blue);

            if (!time_condtion) {
                canvas.drawText(time, timeX, endYCenter, centerTextPaint);
            }
        }
    }


    /**
     * Converts a value to degrees as 360 times value divided by totalScore, with negatives treated
     * as zero and a zero total giving 0 instead of a division by zero; for example 25 of 200 gives
     * 45.
     */
    private float getSweepAngle(float score) {
        if (score < 0) {
            score = 0;
        }

        float v = 360 * score;
        if (totalScore == 0) {
            return 0;
        }
        if (score == 0) {
            return 0;
        }
        return v / totalScore;
    }

    /**
     * Stores a ready-made slice list, but CanvasData replaces it with a fresh list at the start of
     * every draw.
     */
    public void initializeView(ArrayList<ModelCanvas> modelCanvasList) {
        this.modelCanvasList = modelCanvasList;
    }

    /**
     * Builds one ModelCanvas per detail and sums the clamped values into totalScore; every value
     * must parse as a float, otherwise parseFloat throws during drawing.
     */
    private void CanvasData() {
        modelCanvasList = new ArrayList<ModelCanvas>();
        MIN_SWEEP_ANGLE = 60f;
        if (details != null && details.size() > 0) {
            int size = details.size();
            totalScore = 0;
            for (int i = 0; i < size; i++) {
                ModelCanvas mcw = new ModelCanvas();

                float value = Float.parseFloat(details.get(i).getValue());

                if (value < 0) {
                    value = 0;
                }
                totalScore += value;
                String sub = details.get(i).getSubjectName();

                String color = null;


                // Maths spellings, Chemistry and Physics get fixed colours, matched
                // case-insensitively.
                if (sub.equalsIgnoreCase("Maths") || sub.equalsIgnoreCase("Math") || sub.equalsIgnoreCase("Mathematics") || sub.equalsIgnoreCase("Mathematic")) {
                    color = "#22326E";
                } else if (sub.equalsIgnoreCase("Chemistry")) {

                    color = "#65B1FE";

                } else if (sub.equalsIgnoreCase("Physics")) {

                    color = "#FEC87D";
                }
                if (color == null) {
                    // Any other subject alternates between two colours by index parity, so two
                    // unknown subjects at even positions share a colour.
                    if (i % 2 == 0) {
                        color = "#ff6063";
                    } else {
                        color = "#96381d";
                    }
                }
                // The stored score is the raw parsed value, still negative if the input was
                // negative; getSweepAngle clamps it when drawing.
                float v = Float.parseFloat(details.get(i).getValue());
                mcw.setScore_start_angle(0);
                mcw.setColor_code(color);
                mcw.setScore(v);
                mcw.setSubject_name(details.get(i).getSubjectName());
                mcw.setScore_sweep_angle(getSweepAngle(v));
                modelCanvasList.add(mcw);
            }
        }

    }

    /**
     * Stores the details for the next draw and keeps the whole object for the centre caption and
     * total.
     */
    public void setDatainView(SubjectWiseAnalysisData subjectWiseAnalysisData) {
        this.details = subjectWiseAnalysisData.getDetail();
        this.subjectWiseAnalysisData = subjectWiseAnalysisData;

        Log.e(TAG, "setDatainView: Triggered");
    }

    /* Shifts an angle by 270 degrees so that zero points to the top of the circle */
    private float getStartAngle(float previousAngle) {
        // Canvas arcs measure clockwise from three o'clock, so adding 270 moves chart angle 0 to
        // twelve o'clock; one wrap brings 120 to 30, while exactly 90 gives 360, which is the same
        // direction.
        previousAngle = 270 + previousAngle;
        if (previousAngle > 360) {
            previousAngle = previousAngle - 360;

        }
        return previousAngle;
    }
}
