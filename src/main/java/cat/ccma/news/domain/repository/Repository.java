/*
 * Empty marker interface that other repository interfaces extend.
 */
package cat.ccma.news.domain.repository;

public interface Repository {

}
