/*
 * Live wallpaper that keeps repainting a background, either a plain color or an image stretched
 * from the app's files directory, and then scatters the stored name at random positions in random
 * colors from a fixed palette. Each engine reads its settings from the default shared preferences
 * when created and then listens for changes, updating only the field tied to the changed key.
 * Drawing is a self-rescheduling loop on a Handler: becoming visible starts it, each draw posts
 * the next one after speed milliseconds, and hiding or destroying the surface removes the pending
 * callback. nameCount, speed and background live on the service and are written by the engine.
 */
package com.renlerel.namewallpaper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Random;

public class LiveWallpaperService extends WallpaperService {
    public Bitmap background = null;
    /**
     * Each drawn name gets a color picked by random.nextInt(10) from this list, chosen afresh for
     * every name on every frame.
     */
    public final String[] colors = new String[] {"#6f086f", "#a61818", "#b0b01a", "#801e80", "#207a20","#c89c4c", "#0eb6b6","#dd4792", "#74234c","#93401f"};

    public int nameCount;
    public int screenWidth;
    /**
     * Delay in milliseconds between frames; 300 gives roughly 3.3 frames per second. Replaced by
     * the "speed" preference when an engine is created.
     */
    public int speed = 300;

	@Override
	public void onCreate() {
		super.onCreate();
	}

    @Override
    public Engine onCreateEngine() {
        return new LiveWallpaperEngine();
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

    public class LiveWallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final Handler handler = new Handler();
		/**
		 * Wrapping draw in one fixed Runnable lets removeCallbacks find and cancel the exact
		 * pending instance.
		 */
		public final Runnable drawRunnable = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };
        public Paint paint;
        public boolean visible = true;
        public Random random;

        public int bgType;
        public int bgColor;
        public int canvasWidth, canvasHeight;
        /**
         * Starts true so the first frame reads the canvas size before random.nextInt uses it as a
         * bound.
         */
        public boolean sizeChanged = true;

        public Rect sourceRect, screenRect;
        public SharedPreferences prefs;

        public LiveWallpaperEngine() {
        }

        /**
         * Locks the surface, paints one full frame, posts it, and then schedules the next call
         * while the wallpaper is visible.
         */
        public void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    // Filling the whole canvas first erases the previous frame, so the names jump
                    // to new spots instead of piling up.
                    canvas.drawColor(bgColor);

                    // sizeChanged is cleared only in the image branch, so with a color background
                    // the canvas size is read again on every frame.
                    if(sizeChanged)
                    {
                        canvasHeight = canvas.getHeight();
                        canvasWidth = canvas.getWidth();

                        if (background != null && bgType == 2)
                        {
                            // The source covers the whole bitmap and the destination the whole
                            // canvas, so drawBitmap stretches the image to fill the screen without
                            // keeping its aspect ratio; a 1080x1080 image on a 1080x2340 canvas is
                            // stretched vertically.
                            sourceRect = new Rect(0, 0, background.getWidth(), background.getHeight());
                            screenRect = new Rect(0, 0, canvasWidth, canvasHeight);
                            screenWidth = canvasWidth;
                            sizeChanged = false;
                            Log.d("", canvasWidth + "  " + canvasHeight);
                        }
                    }

                    if (background != null && bgType == 2)
                    {
                        canvas.drawBitmap(background, sourceRect, screenRect, null);
                    }

                    for(int i = 0; i< LiveWallpaperService.this.nameCount; i++)
                    {
                        paint.setColor(Color.parseColor(colors[random.nextInt(colors.length)]));
                        // x runs from 0 to canvasWidth-1 and y from 0 to canvasHeight-1; y is the
                        // text baseline, so names near the top can be partly cut off. The name is
                        // read on each pass and falls back to the app_name string.
                        canvas.drawText(prefs.getString("name", getString(R.string.app_name)), random.nextInt(canvasWidth),random.nextInt(canvasHeight), paint);
                    }
                }
            } finally {
                // The canvas is posted only if lockCanvas returned one; posting is what puts the
                // frame on screen.
                if (canvas != null)
                    try {
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

            // Removing first keeps at most one draw queued, so extra calls from onOffsetsChanged
            // or visibility changes replace the queued frame rather than starting a second loop.
            handler.removeCallbacks(drawRunnable);
            if (visible) {
                handler.postDelayed(drawRunnable, speed);
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            prefs = PreferenceManager.getDefaultSharedPreferences(LiveWallpaperService.this);
            prefs.registerOnSharedPreferenceChangeListener(this);

            // The key is null, so this call returns before touching any field, including paint,
            // which is not created until the next lines.
            onSharedPreferenceChanged(prefs, null);

            paint = new Paint();
            paint.setColor(Color.RED);
            // The stored preference strings must be decimal integers, since Integer.parseInt
            // throws NumberFormatException otherwise; the text size defaults to 60 pixels.
            paint.setTextSize(Integer.parseInt(prefs.getString("text_size", "60")));
            paint.setShadowLayer(3f, 0, 0, Color.BLACK);

            // The index is shifted by one: font_pos 0 loads fonts/font1.ttf and font_pos 2 loads
            // fonts/font3.ttf.
            paint.setTypeface(Typeface.createFromAsset(LiveWallpaperService.this.getAssets(),"fonts/font" + (prefs.getInt("font_pos", 0) + 1) + ".ttf"));
            random = new Random();
            nameCount = Integer.parseInt(prefs.getString("name_count", "3"));
            bgType = Integer.parseInt(prefs.getString("bg_type", "1"));
            speed = Integer.parseInt(prefs.getString("speed", "300"));
            bgColor = prefs.getInt("bg_color", ContextCompat.getColor(getApplicationContext(), R.color.default_bg));

            // background is a service field, so it is cleared here to avoid reusing an image from
            // an earlier engine when bgType is not 2.
            background = null;

            if (bgType == 2) {
                try {
                    // The only image source is bgimage.jpg in the internal files directory; if it
                    // is missing, background stays null and only bgColor is painted.
                    String path = getFilesDir().getPath() + File.separator + "bgimage.jpg";
                    File file = new File(path);

                    if(file.exists())
                        background = BitmapFactory.decodeFile(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // Redraws at once when the home screen scrolls; draw then replaces the queued
            // callback, so the loop keeps a single timer.
            draw();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

            if (key == null) {
                return;
            }
            if (key.equals("text_size")) {
                paint.setTextSize(Integer.parseInt(prefs.getString("text_size", "60")));
            }

            if (key.equals("font_pos")) {
                paint.setTypeface(Typeface.createFromAsset(LiveWallpaperService.this.getAssets(),"fonts/font" + (prefs.getInt("font_pos", 0) + 1) + ".ttf"));
            }
            if (key.equals("name_count")) {
                nameCount = Integer.parseInt(prefs.getString("name_count", "3"));
            }
            if (key.equals("speed")) {
                speed = Integer.parseInt(prefs.getString("speed", "300"));
            }
            if (key.equals("bg_color")) {
                bgColor = prefs.getInt("bg_color", ContextCompat.getColor(getApplicationContext(), R.color.default_bg));
            }

            // Both keys reload from "bg_type". Type 1 drops the bitmap, and type 2 decodes the
            // file again so a newly saved image replaces the old one.
            if (key.equals("bg_type") || key.equals("bg_time")) {
                bgType = Integer.parseInt(prefs.getString("bg_type", "1"));
                if (bgType == 1) {
                    bgColor = prefs.getInt("bg_color", ContextCompat.getColor(getApplicationContext(), R.color.default_bg));
                    background = null;
                }
                if (bgType == 2) {
                    background = null;
                    bgColor = prefs.getInt("bg_color", ContextCompat.getColor(getApplicationContext(), R.color.default_bg));

                    try {
                        String path = getFilesDir().getPath() + File.separator + "bgimage.jpg";
                        File file = new File(path);

                        if (file.exists()) {
                            background = BitmapFactory.decodeFile(path);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Makes the next draw rebuild both rects against the new bitmap and the current
                // canvas size.
                sizeChanged = true;
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // A new surface size makes the cached canvas size and destination rect stale.
            sizeChanged = true;
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible also stops a draw that is already running from posting the next
            // frame.
            this.visible = false;
            handler.removeCallbacks(drawRunnable);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // Posting instead of calling draw directly runs the first frame on the handler
                // like every later one.
                handler.post(drawRunnable);
            } else {
                handler.removeCallbacks(drawRunnable);
            }
        }

    }
}
