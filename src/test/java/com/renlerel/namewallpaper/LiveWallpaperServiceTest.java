/*
 * Drives LiveWallpaperService's engine against a proxy SurfaceHolder whose lockCanvas returns a
 * RecordingCanvas, so each draw() leaves a list of the texts and bitmaps it drew. Preferences are
 * set before createEngine. In the first test they are set again between draws, which checks that
 * draw() picks up a new name_count without a new engine.
 */
package com.renlerel.namewallpaper;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

    /** The surface's canvas: draws into a bitmap and notes what the engine drew. */
    static class RecordingCanvas extends Canvas {
        /**
         * One entry per drawText or drawBitmap(Bitmap, Rect, Rect, Paint) call, in order; other
         * draw overloads go unrecorded.
         */
        final List<String> drawn = new ArrayList<>();

        RecordingCanvas() {
            super(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            drawn.add(text);
            super.drawText(text, x, y, paint);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
            drawn.add("bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight());
            super.drawBitmap(bitmap, src, dst, paint);
        }
    }

    /**
     * JUnit makes a new test object for each test, so each test starts with an empty list.
     */
    private final RecordingCanvas canvas = new RecordingCanvas();

    /** The host's part: hands the engine a surface whose canvas is the recording one. */
    private LiveWallpaperService.LiveWallpaperEngine createEngine() {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        // Every other SurfaceHolder method returns null, so the engine must not call one that
        // returns a primitive, which would fail on unboxing.
        final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
        assertEquals(LiveWallpaperService.LiveWallpaperEngine.class, service.onCreateEngine().getClass());
        // service.new is needed because the engine is an inner class of the service; the override
        // hands the engine the proxy holder.
        LiveWallpaperService.LiveWallpaperEngine engine = service.new LiveWallpaperEngine() {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return holder;
            }
        };
        // No wallpaper host runs here, so onCreate is called by hand.
        engine.onCreate(holder);
        return engine;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void drawsTheNameNameCountTimesAndTakesUpAChangedCount() {
        prefs().edit().putString("name", "Anna").putString("name_count", "4").commit();
        LiveWallpaperService.LiveWallpaperEngine engine = createEngine();
        engine.draw();
        assertEquals(4, canvas.drawn.size());
        assertEquals("Anna", canvas.drawn.get(0));

        prefs().edit().putString("name_count", "7").commit();
        canvas.drawn.clear();
        engine.draw();
        assertEquals(7, canvas.drawn.size());
    }

    @Test
    public void imageBackgroundIsDrawnUnderTheNames() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bgimage.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        prefs().edit().putString("bg_type", "2").commit();
        LiveWallpaperService.LiveWallpaperEngine engine = createEngine();
        engine.draw();
        // The recorded size is the bitmap's own, 48x80, so the engine passes the decoded file to
        // drawBitmap without rescaling it first.
        assertEquals("bitmap 48x80", canvas.drawn.get(0));
        // The bitmap plus three names, three being the count used when name_count was never set.
        assertEquals(1 + 3, canvas.drawn.size());
    }
}
