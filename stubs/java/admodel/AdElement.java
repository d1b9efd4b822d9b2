// Stand-in for the Smart AdServer 7 ad SDK (an ad service, not rebuilt): a loaded ad; none is ever loaded.
package admodel;

public class AdElement {
}
