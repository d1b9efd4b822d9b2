package cat.ccma.news.data.persitence;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface ApplicationPersistence {
}
