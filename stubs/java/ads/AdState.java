// Stand-in for the Smart AdServer 7 ad SDK (an ad service, not rebuilt): an interstitial's state.
package ads;

public enum AdState {
    NOT_AVAILABLE, LOADING, READY, SHOWING
}
