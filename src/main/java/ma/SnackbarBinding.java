/*
 * Inflates the snackbar layout and looks up its news container, title, description and close
 * button once, exposing them as final fields so callers need no lookups of their own.
 */
package ma;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.t21newssnackbar.R;

/**
 * View binding of the layout snackbar.
 */
public final class SnackbarBinding {

    public final LinearLayout newsContainer;
    public final TextView titleTextView;
    public final TextView descriptionTextView;
    public final ImageButton closeButton;
    private final View root;

    /**
     * Only inflate creates instances; an id missing from the layout leaves its field null.
     */
    private SnackbarBinding(View root) {
        this.root = root;
        newsContainer = root.findViewById(R.id.news_container);
        titleTextView = root.findViewById(R.id.title_text_view);
        descriptionTextView = root.findViewById(R.id.description_text_view);
        closeButton = root.findViewById(R.id.close_button);
    }

    public View getRoot() {
        return root;
    }

    public static SnackbarBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds getRoot() to its own
        // container.
        return new SnackbarBinding(inflater.inflate(R.layout.snackbar, null, false));
    }
}
