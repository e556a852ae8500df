/*
 * Drawable that fills a given Path with the onboarding background colour from the app resources.
 * The path is kept by reference, so changes made to it by the caller show on the next draw.
 * setAlpha and setColorFilter have no effect, and getOpacity reports OPAQUE whatever the colour's
 * alpha.
 */
package btc.free.get.crane.tutorial;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import btc.free.get.crane.App;
import btc.free.get.crane.R;

public class BackDrawable extends Drawable {
    private Path path;
    private Paint paint;

    public BackDrawable(Path path) {
        this.path = path;
        paint = new Paint();
        // The colour is resolved once here through App.getContext(), so the application context
        // must be set up before any instance is created.
        paint.setColor(App.getContext().getResources()
                .getColor(R.color.onboadingback));
        paint.setStyle(Paint.Style.FILL);
        // Clears any path effect so the path is filled exactly as given.
        paint.setPathEffect(null);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
