/*
 * Declares no members, so it contributes no objects of its own.
 */
package cat.ccma.news.internal.di.module;

public class ParticipateFragmentModule {

}
