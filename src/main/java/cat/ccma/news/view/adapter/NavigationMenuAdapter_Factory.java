package cat.ccma.news.view.adapter;

import android.content.Context;

import ic.a_2;

/**
 * NavigationMenuAdapter_Factory class.
 */
public final class NavigationMenuAdapter_Factory implements a_2<NavigationMenuAdapter> {
    /**
     * Unlike the stateless factories, this one keeps a context provider. It reads the provider
     * once per get, so each adapter receives the context current at that call.
     */
    private final a_2<Context> contextProvider;

    public NavigationMenuAdapter_Factory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NavigationMenuAdapter_Factory create(a_2<Context> contextProvider) {
        return new NavigationMenuAdapter_Factory(contextProvider);
    }

    public static NavigationMenuAdapter newInstance(Context context) {
        return new NavigationMenuAdapter(context);
    }

    @Override
    public NavigationMenuAdapter get() {
        return newInstance(contextProvider.get());
    }
}
