/*
 * Declares three status values with no fields or behaviour.
 */
package cat.ccma.news.domain.permestard.model;

public enum PerMesTardStatus { ADDED, NOT_ADDED, LOGIN_REQUIRED }
