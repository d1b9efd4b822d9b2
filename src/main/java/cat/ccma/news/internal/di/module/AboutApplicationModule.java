/*
 * Empty module type with no fields or methods, so it supplies no bindings.
 */
package cat.ccma.news.internal.di.module;

public class AboutApplicationModule {}
