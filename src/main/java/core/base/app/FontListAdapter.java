/*
 * The constructor uses only the number of files in the fonts asset folder and then loads each
 * typeface by its numbered name, so the folder must hold exactly font1.ttf up to fontN.ttf.
 * getView keeps the platform's row and only changes its typeface.
 */
package core.base.app;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.IOException;

/**
 * One single-choice row per font file fonts/fontN.ttf in the assets, each drawn in its own font;
 * position N - 1 is the "font_pos" that loads fontN.ttf.
 */
public class FontListAdapter extends ArrayAdapter<String> {
    public final Typeface[] typefaces;

    public FontListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_single_choice);
        String[] files;
        try {
            files = context.getAssets().list("fonts");
        } catch (IOException e) {
            // An unreadable folder gives an empty list instead of an error.
            files = new String[0];
        }
        typefaces = new Typeface[files.length];
        for (int i = 0; i < files.length; i++) {
            typefaces[i] = Typeface.createFromAsset(context.getAssets(), "fonts/font" + (i + 1) + ".ttf");
            add("Font " + (i + 1));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setTypeface(typefaces[position]);
        return row;
    }
}
