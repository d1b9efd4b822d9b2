// Stand-in for the Smart AdServer 6 ad SDK (an ad service, not rebuilt): a loaded ad; none is ever loaded.
package com.smartadserver.android.library.model;

public class SASAdElement {
}
