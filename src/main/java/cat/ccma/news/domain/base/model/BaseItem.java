/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package cat.ccma.news.domain.base.model;

public interface BaseItem {}
