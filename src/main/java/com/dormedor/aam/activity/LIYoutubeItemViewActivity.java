/*
 * Fills the HTML template for one YouTube list item, then hands it to the superclass's template
 * filling. The style step builds CSS rules for each of publish date, description and content that
 * has no value: one hides that class and one shows its "not-" class. These rules go in just ahead
 * of the style mark. The body step swaps each mark for its field's value, URL-encoding description
 * and content under their _ESCAPED marks. Both steps run their own replacements first and call the
 * superclass last.
 */
package com.dormedor.aam.activity;

import com.dormedor.aam.model.list.youtube.LIYoutubeItem;
import com.dormedor.aam.util.LIUtils;

import java.net.URLEncoder;
import java.util.regex.Matcher;

/**
 * Activity that displays the webview template for a youtube list item.
 * <p>
 * @link LIListItemViewActivity
 * <p>
 *
 */
public class LIYoutubeItemViewActivity extends LIListItemViewActivity
{

    /// Needed to identify this Activity
    public static final String TYPE = ".activity.LIYoutubeItemViewActivity";
    /**
     * replaceFirst swaps "%@" for a class name, so PUBDATE_CLASS gives ".meta-info
     * pubdate{display:none;}".
     */
    private static final String STYLE_HIDDEN_CLASS = ".%@{display:none;}";
    private static final String STYLE_SHOW_CLASS = ".%@{display:block;}";
    /**
     * The marks are regex patterns with $, { and } escaped. Used as replacement strings, the same
     * backslashes yield the literal mark, so STYLE_MARK becomes "${STYLE}".
     */
    private static final String PUBDATE_MARK = "\\$\\{PUBDATE\\}";
    private static final String PUBDATE_ESCAPED_MARK = "\\$\\{PUBDATE_ESCAPED\\}";
    private static final String PUBDATE_CLASS = "meta-info pubdate";
    private static final String PUBDATE_NOT_CLASS = "not-" + PUBDATE_CLASS;
    private static final String DESCRIPTION_MARK = "\\$\\{DESCRIPTION\\}";
    private static final String DESCRIPTION_ESCAPED_MARK = "\\$\\{DESCRIPTION_ESCAPED\\}";
    private static final String DESCRIPTION_CLASS = "rojo description";
    private static final String DESCRIPTION_NOT_CLASS = "not-" + DESCRIPTION_CLASS;
    private static final String CONTENT_MARK = "\\$\\{CONTENT\\}";
    private static final String CONTENT_ESCAPED_MARK = "\\$\\{CONTENT_ESCAPED\\}";
    private static final String CONTENT_CLASS = "content";
    private static final String CONTENT_NOT_CLASS = "not-" + CONTENT_CLASS;
    private static final String ID_MARK = "\\$\\{YOUTUBE_ID\\}";
    private static final String ID_ESCAPED_MARK = "\\$\\{YOUTUBE_ID_ESCAPED\\}";
    private static final String STYLE_MARK = "\\$\\{STYLE\\}";
    
    @Override
	protected String replaceStyleHTMLInTemplate(String template, int position) {
        // The cast throws ClassCastException if the item at this position is not a LIYoutubeItem.
        LIYoutubeItem item = ((LIYoutubeItem)getItem(position));
        String ret = template;
        String style = "";
        if ( !LIUtils.hasValue(item.getPubDate())) {
            style += STYLE_HIDDEN_CLASS.replaceFirst("%@",PUBDATE_CLASS);
            style += STYLE_SHOW_CLASS.replaceFirst("%@",PUBDATE_NOT_CLASS);
        }
        if ( !LIUtils.hasValue(item.getDescription())) {
            style += STYLE_HIDDEN_CLASS.replaceFirst("%@",DESCRIPTION_CLASS);
            style += STYLE_SHOW_CLASS.replaceFirst("%@",DESCRIPTION_NOT_CLASS);
        }
        if ( !LIUtils.hasValue(item.getContent())) {
            style += STYLE_HIDDEN_CLASS.replaceFirst("%@",CONTENT_CLASS);
            style += STYLE_SHOW_CLASS.replaceFirst("%@",CONTENT_NOT_CLASS);
        }
        
        // The mark is written back after the rules so it is still in the template when the
        // superclass fills it.
        if (LIUtils.hasValue(style)) {
            ret = ret.replaceAll(STYLE_MARK,style + STYLE_MARK);
        }
        
        ret = super.replaceStyleHTMLInTemplate(ret, position);
        return ret;
	}
    
    @Override
    protected String replaceBodyHTMLInTemplate(String template, int position) {
        LIYoutubeItem item = (LIYoutubeItem) getItem(position);
        String ret = template;
        if (LIUtils.hasValue(item.getId())) {
        	ret = ret.replaceAll(ID_MARK, item.getId());
        	// The id goes in unchanged under the escaped mark too, as does the date below.
        	ret = ret.replaceAll(ID_ESCAPED_MARK, item.getId());
        }
        if (LIUtils.hasValue(item.getPubDate())) {
            ret = ret.replaceAll(PUBDATE_MARK, item.getPubDate().toLocaleString());
            ret = ret.replaceAll(PUBDATE_ESCAPED_MARK, item.getPubDate().toLocaleString());
        }
        if (LIUtils.hasValue(item.getDescription())) {
            ret = ret.replaceAll(DESCRIPTION_MARK, Matcher.quoteReplacement(item.getDescription()));
            // URLEncoder.encode with one argument uses the platform default charset and turns
            // spaces into "+".
            ret = ret.replaceAll(DESCRIPTION_ESCAPED_MARK, URLEncoder.encode(item.getDescription()));
        }
        if (LIUtils.hasValue(item.getContent())) {
            ret = ret.replaceAll(CONTENT_MARK, Matcher.quoteReplacement(item.getContent()));
            ret = ret.replaceAll(CONTENT_ESCAPED_MARK, URLEncoder.encode(item.getContent()));
        }
        // Any mark whose field had no value is left untouched here and reaches the superclass as
        // is.
        ret = super.replaceBodyHTMLInTemplate(ret, position);
        return ret;
    }
}
