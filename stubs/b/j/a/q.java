package b.j.a;

import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's fragment transaction, shipped only under this minified name:
 * hands on to the platform FragmentTransaction.
 */
public class q {
    public static final int OP_ADD = 1;
    public static final int OP_REPLACE = 2;

    private final FragmentTransaction transaction;

    public q(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public q a(int containerId, Fragment fragment, String tag, int op) {
        if (op == OP_REPLACE) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        return this;
    }

    /** Commits the transaction. */
    public int a() {
        return transaction.commit();
    }
}
