package android.support.v7.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompatActivity under the short name that the app's
 * activities use: a(Toolbar) is setSupportActionBar, f() the action bar and e() the fragment
 * manager, each handing on to the real one.
 */
public class ae extends AppCompatActivity {

    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public Bar f() {
        return new Bar(getSupportActionBar());
    }

    public Manager e() {
        return new Manager(getSupportFragmentManager());
    }

    /** The action bar: a(boolean) shows home as up. */
    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void a(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    /** The fragment manager: a() begins a transaction, c() counts the back stack. */
    public static class Manager {
        private final FragmentManager manager;

        Manager(FragmentManager manager) {
            this.manager = manager;
        }

        public Transaction a() {
            return new Transaction(manager.beginTransaction());
        }

        public int c() {
            return manager.getBackStackEntryCount();
        }

        public void a(android.support.v4.b.ae listener) {
            manager.addOnBackStackChangedListener(listener);
        }
    }

    /** A fragment transaction: animations, replace, add to back stack and commit. */
    public static class Transaction {
        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        public Transaction a(int enter, int exit, int popEnter, int popExit) {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit);
            return this;
        }

        public Transaction a(int containerViewId, Fragment fragment) {
            transaction.replace(containerViewId, fragment);
            return this;
        }

        public Transaction a(String name) {
            transaction.addToBackStack(name);
            return this;
        }

        public int a() {
            return transaction.commit();
        }
    }
}
