package cat.ccma.news.data.repository.database;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface DatabaseDataSource {
}
