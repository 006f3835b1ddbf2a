package b.b.k;

import android.app.Activity;
import android.view.MenuItem;

import b.j.a.q;

/**
 * Stand-in for the support library's activity, which is shipped only under this minified name and
 * served by no registry. Each member hands on to the platform Activity, ActionBar and
 * FragmentManager.
 */
public class l extends Activity {

    /** Runs the activity's default back action, even where onBackPressed is overridden. */
    public final BackDispatcher f = new BackDispatcher();

    public class BackDispatcher {
        public void a() {
            l.super.onBackPressed();
        }
    }

    public class ActionBarCompat {
        /** Shows the up arrow. */
        public void c(boolean showUp) {
            getActionBar().setDisplayHomeAsUpEnabled(showUp);
        }

        public void a(CharSequence title) {
            getActionBar().setTitle(title);
        }
    }

    public class FragmentManagerCompat {
        public q a() {
            return new q(getFragmentManager().beginTransaction());
        }
    }

    public ActionBarCompat s() {
        return new ActionBarCompat();
    }

    public FragmentManagerCompat n() {
        return new FragmentManagerCompat();
    }

    /** Up navigation; the platform's goes to a declared parent activity, if any. */
    public boolean w() {
        return onNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return w();
        }
        return super.onOptionsItemSelected(item);
    }
}
