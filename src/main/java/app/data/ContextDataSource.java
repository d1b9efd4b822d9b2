/*
 * Wraps a Context so that callers can get the app's package name without holding the Context.
 */
package app.data;

import android.content.Context;

public class ContextDataSource {

    private final Context context;

    public ContextDataSource(Context context) {
        this.context = context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }
}
