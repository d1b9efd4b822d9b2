/*
 * Fragment that shows a legal notice with HTML links and three buttons, and forwards link taps and
 * button clicks to a LegalListener. newInstance stores a ThemeColor ordinal and a LegalCondition
 * in the arguments. onCreateView reads them back, inflates the layout for that colour, binds the
 * views and fills in the text. setListener must be called before any click, because every callback
 * dereferences the listener.
 */
package app.consent;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import text.links.ClickableLinkMovement;

public class LegalFragment extends Fragment implements View.OnClickListener {

    private LegalListener listener;

    private Button legalButton, urlButton, showAgainButton;
    private TextView descriptionView;
    private String url, text;

    private void bindViews(View rootView) {
        legalButton = rootView.findViewById(ViewIds.legalButtonId);
        descriptionView = rootView.findViewById(ViewIds.textViewId);
        urlButton = rootView.findViewById(ViewIds.urlButtonId);
        showAgainButton = rootView.findViewById(ViewIds.showAgainButtonId);
    }

    /**
     * Wraps the text in prefix and suffix strings before parsing it as HTML, then installs a
     * movement method that sends link taps to onLinkClicked.
     */
    private void setLegalText(String text) {
        final String txt = getString(StringIds.linkPrefix)
                + text
                + getString(StringIds.linkSuffix);

        Spanned htmlAsSpanned = Html.fromHtml(txt);
        descriptionView.setText(htmlAsSpanned);
        ClickableLinkMovement.linkify2(descriptionView).setLinkClickListener(this::onLinkClicked);
        legalButton.setOnClickListener(this);
        showAgainButton.setOnClickListener(this);
        urlButton.setOnClickListener(this);
    }

    /**
     * Returning true marks the tap as consumed, so the span's own click handling does not run.
     */
    private boolean onLinkClicked(TextView textView, String url) {
        listener.onURLClicked(url);
        return true;

    }

    public static LegalFragment newInstance(ThemeColor themeColor, LegalCondition legalCondition) {

        LegalFragment fragment = new LegalFragment();
        Bundle bundle = new Bundle();
        // Only the ordinal is stored, and onCreateView maps it back through ThemeColor.values(),
        // so reordering the enum changes which layout saved arguments select.
        bundle.putInt("TYPE_COLOR", themeColor.ordinal());
        bundle.putParcelable("TYPE_FRAGMENT_LEGAL_CONDITIONS", legalCondition);
        fragment.setArguments(bundle);
        return fragment;
    }

    public LegalFragment setListener(LegalListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Buttons are matched by view id: the legal button always opens a fixed notice URL, while the
     * URL button opens the condition's URL.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == legalButton.getId()) {
            listener.onURLClicked("https://www.broadcaster.example/avis-legal/");
        } else if (v.getId() == urlButton.getId()) {
            listener.onURLClicked(url);
        } else if (v.getId() == showAgainButton.getId()) {
            listener.onDidomiShowAgain();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The gray layout is inflated first and is used when no arguments are present; a themed
        // layout replaces it below.
        int fragment_id = LayoutIds.layoutGray;
        View rootView = inflater.inflate(fragment_id, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing colour entry defaults to ordinal 0, which is GRAY.
            ThemeColor themeColor = ThemeColor.values()[bundle.getInt("TYPE_COLOR", 0)];
            LegalCondition legalCondition = bundle.getParcelable("TYPE_FRAGMENT_LEGAL_CONDITIONS");
            url = legalCondition.getUrl();
            text = legalCondition.getText();
            switch (themeColor) {
                case GRAY:
                    rootView = inflater.inflate(fragment_id, container, false);
                    break;
                case COLOR_ESPORT3:
                    fragment_id = LayoutIds.layoutEsport3;
                    rootView = inflater.inflate(fragment_id, container, false);
                    break;
                case COLOR_324:
                    fragment_id = LayoutIds.layoutColor324;
                    rootView = inflater.inflate(fragment_id, container, false);
                    break;
            }
        }
        // Binding must follow the final inflation so that the fields point at views in the
        // returned layout.
        bindViews(rootView);
        setLegalText(text);
        return rootView;
    }

    public interface LegalListener{
        void onURLClicked(String url);
        void onDidomiShowAgain();
    }
}
