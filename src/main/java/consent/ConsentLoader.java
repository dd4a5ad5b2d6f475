/*
 * A Runnable that carries a kind code, the Application and an a_2 listener, all fixed at
 * construction in public final fields.
 */
package consent;

import android.app.Application;

import androidx.core.view.inputmethod.a_2;

/**
 * Background work ActionClickListener starts when enough storage is free.
 */
public class ConsentLoader implements Runnable {
    public final int kind;
    public final Application application;
    public final a_2 listener;

    public ConsentLoader(int kind, Application application, a_2 listener) {
        this.kind = kind;
        this.application = application;
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
