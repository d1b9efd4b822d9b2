/*
 * Supplies NavigationMenuAdapter instances through the javax.inject Provider contract, holding a
 * provider of Context rather than a Context itself.
 */
package cat.ccma.news.view.adapter;

import android.content.Context;

import javax.inject.Provider;

/**
 * NavigationMenuAdapter_Factory class.
 */
public final class NavigationMenuAdapter_Factory implements Provider<NavigationMenuAdapter> {
    private final Provider<Context> contextProvider;

    public NavigationMenuAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NavigationMenuAdapter_Factory create(Provider<Context> contextProvider) {
        return new NavigationMenuAdapter_Factory(contextProvider);
    }

    public static NavigationMenuAdapter newInstance(Context context) {
        return new NavigationMenuAdapter(context);
    }

    @Override
    public NavigationMenuAdapter get() {
        // The context is fetched anew on every get call, and each call builds a separate adapter.
        return newInstance(contextProvider.get());
    }
}
