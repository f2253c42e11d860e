package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the support library's AlertDialog.Builder under its short name: b(View) is
 * setView, a(int) setTitle, b(int) setMessage, a(CharSequence, listener) setPositiveButton and
 * c() show.
 */
public class ad extends AlertDialog.Builder {

    public ad(Context context) {
        super(context);
    }

    public void b(View view) {
        setView(view);
    }

    public void a(int titleId) {
        setTitle(titleId);
    }

    public void b(int messageId) {
        setMessage(messageId);
    }

    public void a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
    }

    public void c() {
        show();
    }
}
