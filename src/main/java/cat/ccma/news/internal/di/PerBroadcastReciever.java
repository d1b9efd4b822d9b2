package cat.ccma.news.internal.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A scoping annotation to permit objects whose lifetime should
 * conform to the network connectivity broadcaster instead of her applications lifecycle.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PerBroadcastReciever {
}
