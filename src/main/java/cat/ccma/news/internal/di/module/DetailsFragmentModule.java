/*
 * Empty class body; nothing here provides or stores any value.
 */
package cat.ccma.news.internal.di.module;

public class DetailsFragmentModule {

}
