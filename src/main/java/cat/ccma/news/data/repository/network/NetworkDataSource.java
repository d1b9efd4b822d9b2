/*
 * Marker interface with no methods, for network data source types to implement.
 */
package cat.ccma.news.data.repository.network;

public interface NetworkDataSource {
}
