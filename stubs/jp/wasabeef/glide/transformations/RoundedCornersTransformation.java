// Stand-in for glide-transformations in its Glide 3 form (not served here): rounds the corners.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Draws the source as a shader into a margin-inset rounded rectangle; unlike the library, which
 * reuses pooled bitmaps, this stub always allocates a new one.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        super(Glide.get(context).getBitmapPool());
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(margin, margin, w - margin, h - margin), radius, radius, paint);
        return out;
    }

    @Override
    public String getId() {
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ")";
    }
}
