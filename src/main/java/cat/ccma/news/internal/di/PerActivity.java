package cat.ccma.news.internal.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A scoping annotation for element in the presentation layer in different Activities.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
