/*
 * Plays a GIF stored as a raw resource frame by frame, and falls back to normal image display for
 * any other resource or an undecodable one. setImageResource decodes the movie and resets its
 * clock. Each onDraw then picks the frame from the time elapsed since the first draw. It scales
 * that frame to fit the view, centres it, and asks for another frame while the view is visible.
 */
package com.Mivinex.neetaiimspreparation.ExoPlayer_Main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that plays a GIF given as a raw resource in a loop; other resources show as usual. */
public class PlayGifView extends AppCompatImageView {

    private Movie movie;
    private long movieStart;

    public PlayGifView(Context context) {
        super(context);
    }

    public PlayGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayGifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageResource(int resId) {
        // Cleared first so that a non-raw resource set after a GIF goes back to the normal image
        // path.
        movie = null;
        if ("raw".equals(getResources().getResourceTypeName(resId))) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            // decodeStream yields null when the stream cannot be decoded, so a raw resource that
            // is not a movie takes the normal path below.
            movie = Movie.decodeStream(getResources().openRawResource(resId));
            // Zero means not started yet: the first onDraw stamps the clock, so playback begins at
            // frame 0.
            movieStart = 0;
        }
        if (movie == null) {
            super.setImageResource(resId);
        } else {
            setImageDrawable(null);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() == 0 || movie.height() == 0) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // A movie with no duration, such as a single frame, gets 1000 ms so the modulo never
        // divides by zero. For example, duration 1500 and 3700 ms elapsed give time 700.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - movieStart) % duration));
        // Fits inside the view and keeps the aspect ratio. For example, a 400x300 view and a
        // 200x100 movie give min(2, 3) = 2, so the movie is drawn 400x200 and shifted down by 50.
        float scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        canvas.translate((getWidth() - movie.width() * scale) / 2f, (getHeight() - movie.height() * scale) / 2f);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // A view that is not visible stops asking for frames, which ends the animation loop.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
