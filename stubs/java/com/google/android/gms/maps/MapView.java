// Stand-in for Google Maps' MapView: no map tiles are fetched; it draws a plain placeholder, a
// pale ground with a pin at the centre and the camera's coordinates.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Locale;

public class MapView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GoogleMapOptions options;

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        this.options = options;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(229, 240, 220));
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        paint.setColor(Color.RED);
        canvas.drawCircle(x, y, paint.getTextSize() / 2, paint);
        paint.setColor(Color.DKGRAY);
        // Zoom is ignored here; a real map draws at the camera's zoom.
        canvas.drawText(String.format(Locale.US, "%.4f, %.4f", options.camera.target.latitude, options.camera.target.longitude),
                x, y + paint.getTextSize() * 2, paint);
    }
}
