/*
 * Abstract base type with no members, left for database-backed data stores to extend.
 */
package cat.ccma.news.data.repository.datasource.database;

public abstract class CommonDbDataStore {
}
