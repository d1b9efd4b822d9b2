/*
 * Dagger members injector for OnDemandFragment. It keeps one provider for each injected
 * dependency, and injectMembers takes an instance from each. Both values are written through
 * RootFragment_MembersInjector's static helpers, because both fields are declared in the base
 * class.
 */
package cat.ccma.news.view.fragment;

import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnDemandFragment_MembersInjector implements MembersInjector<OnDemandFragment> {
	private final Provider<UiUtil> uiUtilProvider;
	private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;
	
	public OnDemandFragment_MembersInjector(Provider<UiUtil> uiUtilProvider,
											Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
		this.uiUtilProvider = uiUtilProvider;
		this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
	}
	
	public static MembersInjector<OnDemandFragment> create(Provider<UiUtil> uiUtilProvider,
														   Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
		return new OnDemandFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider);
	}
	
	@Override
	public void injectMembers(OnDemandFragment instance) {
		// Each injection calls get() on its provider, so whether an instance is shared depends on
		// that provider's scope.
		RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
		RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
	}
}
