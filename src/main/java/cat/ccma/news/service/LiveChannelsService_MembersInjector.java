/*
 * Sets the five injected fields of LiveChannelsService from providers held by this injector. The
 * constructor and create only store the providers; injectMembers asks each provider for a value on
 * every call and assigns it through the static inject methods. Those methods write the service's
 * package-private fields directly, so this class must stay in the same package as the service. The
 * service triggers injection through its application component in onCreate, and its fields stay
 * null until then.
 */
package cat.ccma.news.service;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.live.interactor.GetBreakingNewsUseCase;
import cat.ccma.news.domain.live.interactor.GetLiveChannelsUseCase;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LiveChannelsService_MembersInjector implements MembersInjector<LiveChannelsService> {
  private final Provider<GetLiveChannelsUseCase> getLiveChannelsUseCaseProvider;

  private final Provider<GetBreakingNewsUseCase> getBreakingNewsUseCaseProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  public LiveChannelsService_MembersInjector(
      Provider<GetLiveChannelsUseCase> getLiveChannelsUseCaseProvider,
      Provider<GetBreakingNewsUseCase> getBreakingNewsUseCaseProvider,
      Provider<RxBus> busProvider, Provider<UiUtil> uiUtilProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.getLiveChannelsUseCaseProvider = getLiveChannelsUseCaseProvider;
    this.getBreakingNewsUseCaseProvider = getBreakingNewsUseCaseProvider;
    this.busProvider = busProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  /**
   * Static equivalent of the constructor; each call returns a new injector.
   */
  public static MembersInjector<LiveChannelsService> create(
      Provider<GetLiveChannelsUseCase> getLiveChannelsUseCaseProvider,
      Provider<GetBreakingNewsUseCase> getBreakingNewsUseCaseProvider,
      Provider<RxBus> busProvider, Provider<UiUtil> uiUtilProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new LiveChannelsService_MembersInjector(
        getLiveChannelsUseCaseProvider,
        getBreakingNewsUseCaseProvider,
        busProvider,
        uiUtilProvider,
        preferencesUtilProvider);
  }

  @Override
  public void injectMembers(LiveChannelsService instance) {
    // get is called on each injectMembers call, so whether the service shares instances with other
    // objects depends on each provider's scope, not on this class.
    injectGetLiveChannelsUseCase(instance, getLiveChannelsUseCaseProvider.get());
    injectGetBreakingNewsUseCase(instance, getBreakingNewsUseCaseProvider.get());
    injectBus(instance, busProvider.get());
    injectUiUtil(instance, uiUtilProvider.get());
    injectPreferencesUtil(instance, preferencesUtilProvider.get());
  }

  /**
   * Each static setter writes one field without any provider and replaces whatever value was
   * there.
   */
  public static void injectGetLiveChannelsUseCase(
      LiveChannelsService instance, GetLiveChannelsUseCase getLiveChannelsUseCase) {
    instance.getLiveChannelsUseCase = getLiveChannelsUseCase;
  }

  public static void injectGetBreakingNewsUseCase(
      LiveChannelsService instance, GetBreakingNewsUseCase getBreakingNewsUseCase) {
    instance.getBreakingNewsUseCase = getBreakingNewsUseCase;
  }

  public static void injectBus(LiveChannelsService instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectUiUtil(LiveChannelsService instance, UiUtil uiUtil) {
    instance.uiUtil = uiUtil;
  }

  public static void injectPreferencesUtil(
      LiveChannelsService instance, PreferencesUtil preferencesUtil) {
    instance.preferencesUtil = preferencesUtil;
  }
}
