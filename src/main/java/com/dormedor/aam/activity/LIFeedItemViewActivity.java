/*
 * Fills an HTML template for a single feed item in two passes. replaceStyleHTMLInTemplate writes
 * CSS rules that hide the block for each missing field and show its "not-" counterpart, and puts
 * them just before the ${STYLE} mark. replaceBodyHTMLInTemplate then swaps ${...} placeholders for
 * the item's fields: first raw or HTML-encoded, then URL-encoded "_ESCAPED" variants, and finally
 * the content. The content field is set by the style pass and read by the body pass, so the body
 * pass depends on the style pass having run first. handleIAMRequest catches a handleMedia request
 * from the page and opens the item's images as a list of items.
 */
package com.dormedor.aam.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.dormedor.aam.model.config.LIXMLNode;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.model.list.feed.LIFeedItem;
import com.dormedor.aam.model.list.feed.LIFeedMediaGroup;
import com.dormedor.aam.services.manager.LIResourceManager;
import com.dormedor.aam.util.LIUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each field has a placeholder in regex form for replaceAll and, where needed, a literal form for
 * String.contains. Each field also has a pair of CSS classes that the style pass toggles.
 */
public class LIFeedItemViewActivity extends LIListItemViewActivity {
	
	protected static final String STYLE_MARK = "\\$\\{STYLE\\}";
	private static final String CONTENT_MARK = "\\$\\{CONTENT\\}";
	/**
	 * String.contains takes literal text, so these unescaped copies are used to test whether a
	 * mark is present before running a regex replace.
	 */
	private static final String CONTENT_MARK_NOT_REGEX = "${CONTENT}";
	private static final String CATEGORY_MARK = "\\$\\{CATEGORY\\}";
	private static final String PUBDATE_MARK = "\\$\\{PUBDATE\\}";
	/**
	 * Group 1 captures the date format between the parentheses, e.g. ${PUBDATE:(dd/MM/yyyy)} gives
	 * "dd/MM/yyyy".
	 */
	private static final String PUBDATE_DATEFORMAT_MARK = "\\$\\{PUBDATE:\\((.*)\\)\\}";
	private static final String LINKURL_MARK = "\\$\\{LINKURL\\}";
	private static final String CREATOR_MARK = "\\$\\{CREATOR\\}";
	private static final String DESCRIPTION_MARK = "\\$\\{DESCRIPTION\\}";
	private static final String DESCRIPTION_MARK_NOT_REGEX = "${DESCRIPTION}";
	private static final String GUID_MARK = "\\$\\{GUID\\}";
	private static final String VIDEO_MARK = "\\$\\{VIDEO\\}";
	private static final String VIDEO_MARK_NOT_REGEX = "${VIDEO}";
	private static final String AUDIO_MARK = "\\$\\{AUDIO\\}";
	private static final String AUDIO_MARK_NOT_REGEX = "${AUDIO}";
	private static final String MEDIA_MARK = "\\$\\{MEDIA\\}";
	private static final String MEDIA_MARK_NOT_REGEX = "${MEDIA}";
	private static final String DURATION_MARK = "\\$\\{DURATION\\}";
	/**
	 * Group 1 is the spec, either a bare child name as in ${CUSTOM_ITEM:(author)} or a name plus a
	 * type after a colon, as in ${CUSTOM_ITEM:(when:Date[yyyy-MM-dd;dd/MM])} or
	 * ${CUSTOM_ITEM:(row:Column[2])}.
	 */
	private static final String CUSTOM_ITEM_MARK = "\\$\\{CUSTOM_ITEM:\\((.*)\\)\\}";
	private static final String CUSTOMITEM_DATE_MARK = "Date\\[(.*)\\]";
	private static final String CUSTOMITEM_COLUMNS_MARK = "Column\\[(.*)\\]";
	
	//Escaped
	private static final String CONTENT_ESCAPED_MARK = "\\$\\{CONTENT_ESCAPED\\}";
	private static final String CATEGORY_ESCAPED_MARK = "\\$\\{CATEGORY_ESCAPED\\}";
	private static final String PUBDATE_ESCAPED_MARK = "\\$\\{PUBDATE_ESCAPED\\}";
	private static final String LINKURL_ESCAPED_MARK = "\\$\\{LINKURL_ESCAPED\\}";
	private static final String DESCRIPTION_ESCAPED_MARK = "\\$\\{DESCR_ESCAPED\\}";
	private static final String DESCRIPTION_ESCAPED_MARK_NOT_REGEX = "${DESCR_ESCAPED}";
	private static final String CONTENT_ESCAPED_MARK_NOT_REGEX = "${CONTENT_ESCAPED}";
	private static final String GUID_ESCAPED_MARK = "\\$\\{GUID_ESCAPED\\}";
	private static final String VIDEO_ESCAPED_MARK = "\\$\\{VIDEO_ESCAPED\\}";
	private static final String AUDIO_ESCAPED_MARK = "\\$\\{AUDIO_ESCAPED\\}";
	private static final String MEDIA_ESCAPED_MARK = "\\$\\{MEDIA_ESCAPED\\}";
	private static final String DURATION_ESCAPED_MARK = "\\$\\{DURATION_ESCAPED\\}";
	
	public final static String TYPE = ".activity.LIFeedItemViewActivity";
	
	/**
	 * When a field is missing, the plain class is set to display:none and the "not-" class to
	 * display:block, so templates can offer fallback markup.
	 */
	protected final static String CONTENT_CLASS = "content";
	protected final static String CONTENT_NOT_CLASS = "not-content";
	protected final static String CATEGORY_CLASS = "category";
	protected final static String CATEGORY_NOT_CLASS = "not-category";
	protected final static String DESCRIPTION_CLASS = "description";
	protected final static String DESCRIPTION_NOT_CLASS = "not-description";
	protected final static String PUBDATE_CLASS = "pubdate";
	protected final static String PUBDATE_NOT_CLASS = "not-pubdate";
	protected final static String LINKURL_CLASS = "linkurl";
	protected final static String LINKURL_NOT_CLASS = "not-linkurl";
	protected final static String GUID_CLASS = "guid";
	protected final static String GUID_NOT_CLASS = "not-guid";
	protected final static String VIDEO_CLASS = "video";
	protected final static String VIDEO_NOT_CLASS = "not-video";
	protected final static String AUDIO_CLASS = "audio";
	protected final static String AUDIO_NOT_CLASS = "not-audio";
	protected final static String MEDIA_CLASS = "media";
	protected final static String MEDIA_NOT_CLASS = "not-media";
	protected final static String DURATION_CLASS = "duration";
	protected final static String DURATION_NOT_CLASS = "not-duration";
	protected final static String SLIDESHOW_CLASS = "slideshow";
	protected final static String SLIDESHOW_NOT_CLASS = "not-slideshow";
	protected final static String CUSTOM_ITEM_CLASS = "customitem";
	protected final static String CUSTOM_ITEM_NOT_CLASS = "not-customitem";
	
	/**
	 * Compared, ignoring case, with the host of a request URI such as a "handleMedia" host with a
	 * name query parameter.
	 */
	private static final String HTML_FUNC_HANDLE_NEDIA = "handleMedia";
	
	/**
	 * Written by replaceStyleHTMLInTemplate through getContent and reused by
	 * replaceBodyHTMLInTemplate, so content is fetched once per render.
	 */
	private String content;

    /**
     * Handles a request only when the selected item is a LIFeedItem and the URI host is
     * handleMedia. It returns true even when no images are found, so the superclass never receives
     * that request for a feed item.
     */
    @Override
    protected boolean handleIAMRequest(Uri requestUri) {
    	LIListItem itemSelected = this.getItem(this.itemSelected);
    	if (itemSelected != null && itemSelected instanceof LIFeedItem) {
    		LIFeedItem item = (LIFeedItem) itemSelected;
    		if (HTML_FUNC_HANDLE_NEDIA.equalsIgnoreCase(requestUri.getHost())) {
        		List<LIListItem> items = new ArrayList<LIListItem>();
        		for (LIFeedMediaGroup mediaGroup : item.getMediaGroups()) {
            		// Matching here is case-sensitive ("image" only), unlike the count in
            		// showSlideShow, which ignores case.
            		if (LIUtils.hasValue(mediaGroup.getContentMedium()) && mediaGroup.getContentMedium().equals("image")) {
            			LIListItem liItem = new LIListItem();
            			liItem.setImage(mediaGroup.getContentURL());
            			items.add(liItem);
                	}
        		}
        		
        		// The "name" query parameter goes to openViewActivity as the first argument; with
        		// no images nothing is opened.
        		if (!items.isEmpty()) {
                	this.openViewActivity(requestUri.getQueryParameter("name"), null, null, items.toArray(new LIListItem[items.size()]), 0);
            	}
        		
        		return true;
        	}
    	}
    	// Other hosts, and items that are not feed items, fall through to the inherited handling.
    	return super.handleIAMRequest(requestUri);
    }
    
	/**
	 * Builds one CSS string, e.g. an item without category or audio yields
	 * ".category{display:none;}.not-category{display:block;}.audio{display:none;}.not-audio{display:block;}".
	 */
	@Override
	protected String replaceStyleHTMLInTemplate(String html, int currentStyle) {
		LIFeedItem itemActual = null;
		if (item != null && item instanceof LIFeedItem) {
			itemActual = (LIFeedItem) item;
		}
		String ret = html;
		String stylecss = "";
		
		// Set before any check so that the body pass sees this render's content.
		content = getContent();
		
		// This rule is only added to the template inside the itemActual block below; for a
		// non-feed item getContent returns "" and the rule is dropped.
		if (!LIUtils.hasValue(content)) {
			//content
			stylecss = stylecss + (".%@{display:none;}").replaceFirst("%@", CONTENT_CLASS);
			stylecss = stylecss + (".%@{display:block;}").replaceFirst("%@", CONTENT_NOT_CLASS);
		}
		
		if (itemActual != null) {
			//category
			if (!LIUtils.hasValue(itemActual.getCategory())) {
				stylecss = stylecss + (".%@{display:none;}").replaceFirst("%@", CATEGORY_CLASS);
				stylecss = stylecss + (".%@{display:block;}").replaceFirst("%@", CATEGORY_NOT_CLASS);
			}
			
			//description
			if (!LIUtils.hasValue(itemActual.getDescription())) {
				stylecss = stylecss + (".%@{display:none;}").replaceFirst("%@", DESCRIPTION_CLASS);
				stylecss = stylecss + (".%@{display:block;}").replaceFirst("%@", DESCRIPTION_NOT_CLASS);
			}
			
			//pubdate
			if (!LIUtils.hasValue(itemActual.getPubDate())) {
				stylecss = stylecss + (".%@{display:none;}").replaceFirst("%@", PUBDATE_CLASS);
				stylecss = stylecss + (".%@{display:block;}").replaceFirst("%@", PUBDATE_NOT_CLASS);
			}
			
			//link
			if (!LIUtils.hasValue(itemActual.getLinkURL())) {
				stylecss = stylecss + (".%@{display:none;}").replaceFirst("%@", LINKURL_CLASS);
				stylecss = stylecss + (".%@{display:block;}").replaceFirst("%@", LINKURL_NOT_CLASS);
			}
			
			//guid
			if (!LIUtils.hasValue(itemActual.getGuid())) {
				stylecss = stylecss + (".%@{display:none;}").replaceFirst("%@", GUID_CLASS);
				stylecss = stylecss + (".%@{display:block;}").replaceFirst("%@", GUID_NOT_CLASS);
			}
			
			//video
			stylecss = videoStyle(stylecss);
			
			//audio
			if (!LIUtils.hasValue(itemActual.getAudio())) {
				stylecss = stylecss + (".%@{display:none;}").replaceFirst("%@", AUDIO_CLASS);
				stylecss = stylecss + (".%@{display:block;}").replaceFirst("%@", AUDIO_NOT_CLASS);
			}
			
			//media
			if (!LIUtils.hasValue(itemActual.getMedia())) {
				stylecss = stylecss + (".%@{display:none;}").replaceFirst("%@", MEDIA_CLASS);
				stylecss = stylecss + (".%@{display:block;}").replaceFirst("%@", MEDIA_NOT_CLASS);
			}
			
			//duration
			if (!LIUtils.hasValue(itemActual.getDuration())) {
				stylecss = stylecss + (".%@{display:none;}").replaceFirst("%@", DURATION_CLASS);
				stylecss = stylecss + (".%@{display:block;}").replaceFirst("%@", DURATION_NOT_CLASS);
			}
			
			// A null media-group list leaves the slideshow visible; it is hidden only when a list
			// exists with fewer than two images.
			if (itemActual.getMediaGroups() != null && !showSlideShow(itemActual.getMediaGroups())) {
				//slideshow
				stylecss = stylecss + (".%@{display:none;}").replaceFirst("%@", SLIDESHOW_CLASS);
				stylecss = stylecss + (".%@{display:block;}").replaceFirst("%@", SLIDESHOW_NOT_CLASS);
			}
			
			// Tested against null rather than LIUtils.hasValue, unlike the other fields.
			if (itemActual.getCustomItem() == null) {
				//customitem
				stylecss = stylecss + (".%@{display:none;}").replaceFirst("%@", CUSTOM_ITEM_CLASS);
				stylecss = stylecss + (".%@{display:block;}").replaceFirst("%@", CUSTOM_ITEM_NOT_CLASS);
			}
			
			if (LIUtils.hasValue(stylecss)) {
				// The replacement text is the rules followed by STYLE_MARK, whose backslashes make
				// replaceAll emit a literal "${STYLE}" again, so the superclass still finds the
				// mark after these rules.
				ret = ret.replaceAll(STYLE_MARK, stylecss + STYLE_MARK);
			}
		}
		
		return super.replaceStyleHTMLInTemplate(ret, currentStyle);
	}
	
	/**
	 * Adds the video hide/show pair only for a feed item without a video; otherwise it returns the
	 * input unchanged.
	 */
	protected String videoStyle(String stylecss) {
		LIFeedItem itemActual = null;
		if (item != null && item instanceof LIFeedItem) {
			itemActual = (LIFeedItem) item;
		}
		
		if (itemActual != null) {
			if (!LIUtils.hasValue(itemActual.getVideo())) {
				stylecss = stylecss + (".%@{display:none;}").replaceFirst("%@", VIDEO_CLASS);
				stylecss = stylecss + (".%@{display:block;}").replaceFirst("%@", VIDEO_NOT_CLASS);
			}
		}
		
		return stylecss;
	}
	
	/**
	 * Counts media groups whose medium is "image", ignoring case, and returns true only when there
	 * are at least two: one image gives false and three give true; an empty list gives false.
	 */
	private boolean showSlideShow(List<LIFeedMediaGroup> mediaGroups) {
		boolean showSlideShow = true;
		int mediaGroupSize = 0;
		
		for (LIFeedMediaGroup mediaGroup : mediaGroups) {
			if ("image".equalsIgnoreCase(mediaGroup.getContentMedium())) {
				mediaGroupSize++;
			}
		}
		
		if (mediaGroupSize <= 1) {
			showSlideShow = false;
		}
		
		return showSlideShow;
	}
	
	/**
	 * Fills the field marks of a feed item, then its URL-encoded marks, then the content marks.
	 * Marks for missing fields are handled case by case: description, creator and content marks
	 * are removed, a missing link's escaped mark becomes a single space, and the others are left
	 * in the template.
	 */
	@Override
	protected String replaceBodyHTMLInTemplate(String html, int currentStyle) {
		LIFeedItem itemActual = null;
		if (item != null && item instanceof LIFeedItem) {
			itemActual = (LIFeedItem) item;
		}
		String ret = html;
		
		if (itemActual != null) {
			
			//category
			if (LIUtils.hasValue(itemActual.getCategory())) {
				// quoteReplacement keeps "$" and "\" in the value literal; without it a category
				// such as "$5" would be read as a group reference by replaceAll.
				ret = ret.replaceAll(CATEGORY_MARK, Matcher.quoteReplacement(TextUtils.htmlEncode(itemActual.getCategory())));
	        }
			
			//description
			if (LIUtils.hasValue(itemActual.getDescription()) && ret.contains(DESCRIPTION_MARK_NOT_REGEX)) {
	        	ret = ret.replaceAll(DESCRIPTION_MARK, Matcher.quoteReplacement(itemActual.getDescription()));
	        }
	        else {
	        	ret = ret.replaceAll(DESCRIPTION_MARK, "");
	        }
			
			//pubdate
			if (LIUtils.hasValue(itemActual.getPubDate())) {
				
				// If any formatted mark exists, only formatted marks are replaced, all with the
				// format of the first match, and a plain ${PUBDATE} in the same template stays
				// untouched.
				Pattern pPUBDATE = Pattern.compile(PUBDATE_DATEFORMAT_MARK);
	        	Matcher mPUBDATE = pPUBDATE.matcher(ret);
	        	
	        	if (mPUBDATE.find()) {
	        		String dateformat = mPUBDATE.group(1);
	        		String datedformat = LIUtils.stringFromDate(itemActual.getPubDate(), dateformat);
	        		ret = mPUBDATE.replaceAll(datedformat);
	        	}
	        	else {
	        		// Without a format, LIUtils.stringFromDate applies its own default format.
	        		ret = ret.replaceAll(PUBDATE_MARK, LIUtils.stringFromDate(itemActual.getPubDate()));
	        	}
	        	
	        }
			
			//link
			if (LIUtils.hasValue(itemActual.getLinkURL())) {
				ret = ret.replaceAll(LINKURL_MARK, Matcher.quoteReplacement(TextUtils.htmlEncode(itemActual.getLinkURL())));
	        }
			
			
			//creator
			if (LIUtils.hasValue(itemActual.getCreator())) {
				ret = ret.replaceAll(CREATOR_MARK, Matcher.quoteReplacement(TextUtils.htmlEncode(itemActual.getCreator())));
	        }
	        else {
	        	ret = ret.replaceAll(CREATOR_MARK, "");
	        }
			
			
			//guid
			if (LIUtils.hasValue(itemActual.getGuid())) {
				ret = ret.replaceAll(GUID_MARK, Matcher.quoteReplacement(TextUtils.htmlEncode(itemActual.getGuid())));
	        }
			
			
			//video
			if (LIUtils.hasValue(itemActual.getVideo()) && ret.contains(VIDEO_MARK_NOT_REGEX)) {
				// getVideo may swap the value for a local file URI before insertion; the same
				// applies to audio and media below.
				ret = ret.replaceAll(VIDEO_MARK, Matcher.quoteReplacement(getVideo(itemActual)));
	        }
			
			//audio
			if (LIUtils.hasValue(itemActual.getAudio()) && ret.contains(AUDIO_MARK_NOT_REGEX)) {
				ret = ret.replaceAll(AUDIO_MARK, Matcher.quoteReplacement(getAudio(itemActual)));
	        }
			
			//media
			if (LIUtils.hasValue(itemActual.getMedia()) && ret.contains(MEDIA_MARK_NOT_REGEX)) {
				ret = ret.replaceAll(MEDIA_MARK, Matcher.quoteReplacement(getMedia(itemActual)));
	        }
			
			//duration
			if (LIUtils.hasValue(itemActual.getDuration())) {
				// The duration is formatted by LIUtils.getTimeString and inserted without
				// quoteReplacement.
				ret = ret.replaceAll(DURATION_MARK, LIUtils.getTimeString(itemActual.getDuration()));
	        }
			
			//customItem
			if (itemActual != null && LIUtils.hasValue(itemActual.getCustomItem())) {
				Pattern pCustomItem = Pattern.compile(CUSTOM_ITEM_MARK);
				Matcher mCustomItem = pCustomItem.matcher(ret);
				
				// The matcher walks the string as it was when compiled, even though ret is
				// reassigned inside the loop; each replacement covers every identical occurrence
				// of the current spec.
				while(mCustomItem.find()) {
		        	String customItemFieldType = mCustomItem.group(1);
		        	String customItemField = customItemFieldType;
		        	
		        	// Holds the resolved value for every kind of spec, not only dates.
		        	String customItemDateFieldValue = "";
		        	
		        	// Example: "when:Date[yyyy-MM-dd;dd/MM]" has its colon at index 4, giving the
		        	// child name "when" and the type "Date[yyyy-MM-dd;dd/MM]".
		        	int colondexOf = customItemFieldType.indexOf(":");
		        	
		        	if (colondexOf != -1) {
		        		customItemField = customItemFieldType.substring(0, colondexOf);
		        		String customItemType = customItemFieldType.substring(colondexOf + 1);
		        		Pattern pCustomItemDate = Pattern.compile(CUSTOMITEM_DATE_MARK);
		        		Matcher mCustomItemDate = pCustomItemDate.matcher(customItemType);
		        		
		        		while(mCustomItemDate.find()) {
		        			String customitemDateFormat = mCustomItemDate.group(1);
		        			// With two formats the child value is parsed with the first and
		        			// printed with the second; with one format it is parsed by
		        			// LIUtils.parseRSSDate's default rules and printed with that format.
		        			String[] sCustomitemDateFormats = customitemDateFormat.split(";");
		        			LIXMLNode dateNode = itemActual.getCustomItem().getChildWithName(customItemField);
		        			
		        			if (dateNode != null && LIUtils.hasValue(dateNode.getValue())) {
		        				if (sCustomitemDateFormats.length > 1) {
		        					Date dateCustomItem = LIUtils.parseRSSDate(dateNode.getValue(), new SimpleDateFormat(sCustomitemDateFormats[0]));
		        					customItemDateFieldValue = LIUtils.stringFromDate(dateCustomItem, sCustomitemDateFormats[1]);
		        				}
		        				else {
		        					Date dateCustomItem = LIUtils.parseRSSDate(dateNode.getValue());
		        					customItemDateFieldValue = LIUtils.stringFromDate(dateCustomItem, sCustomitemDateFormats[0]);
		        				}
		        			}
		        		}
		        		
		        		Pattern pCustomItemColumn = Pattern.compile(CUSTOMITEM_COLUMNS_MARK);
		        		Matcher mCustomItemColumn = pCustomItemColumn.matcher(customItemType);
		        		
		        		while(mCustomItemColumn.find()) {
		        			LIXMLNode node = itemActual.getCustomItem().getChildWithName(customItemField);
		        			
		        			if (node != null) {
		        				List<LIXMLNode> columnNodes = node.getChildrenWithName("column");
		        				
		        				// A non-numeric index such as Column[a] makes Integer.parseInt
		        				// throw NumberFormatException.
		        				int columnIndex = Integer.parseInt(mCustomItemColumn.group(1));
		        				
		        				// The index must fall below the number of "column" children, e.g.
		        				// Column[2] with three columns picks the third.
		        				if (columnNodes != null && LIUtils.hasValueOr0(columnIndex) && columnIndex < columnNodes.size()) {
		        					customItemDateFieldValue = columnNodes.get(columnIndex).getValue();
		        				}
		        			}
		        		}
		        		
		        	}
		        	else {
		        		if (itemActual.getCustomItem().getChildWithName(customItemField) != null) {
		        			customItemDateFieldValue = itemActual.getCustomItem().getChildWithName(customItemField).getValue();
		        		}
		        		else {
		        			// A bare name with no matching child has its mark removed. Specs with
		        			// a colon that resolve nothing are left as they are.
		        			ret = ret.replaceAll(CUSTOM_ITEM_MARK.replace(".*", Pattern.quote(customItemFieldType)), "");
		        		}
		        	}
		        	
		        	if (LIUtils.hasValueOr0(customItemDateFieldValue)) {
		        		// Swaps the regex's ".*" for the quoted spec so that only this exact mark
		        		// matches, e.g. spec "a.b" becomes \Qa.b\E. The value is HTML-encoded
		        		// before insertion.
		        		String mark = CUSTOM_ITEM_MARK.replace(".*", Pattern.quote(customItemFieldType));
		        		ret = ret.replaceAll(mark, Matcher.quoteReplacement(TextUtils.htmlEncode(customItemDateFieldValue)));
		        	}
				}
				
			}
			
			//FROM HERE ESCAPED!!!
			
			//category
			if (LIUtils.hasValue(itemActual.getCategory())) {
				// The one-argument URLEncoder.encode uses the platform default charset and turns
				// spaces into "+". Its output encodes "$" and "\", so no quoteReplacement is
				// needed.
				ret = ret.replaceAll(CATEGORY_ESCAPED_MARK, URLEncoder.encode(itemActual.getCategory()));
	        }
		        
	        //description
			if (LIUtils.hasValue(itemActual.getDescription()) && ret.contains(DESCRIPTION_ESCAPED_MARK_NOT_REGEX)) {
	        	ret = ret.replaceAll(DESCRIPTION_ESCAPED_MARK, URLEncoder.encode(itemActual.getDescription()));
	        }
			
			//pubdate
			if (LIUtils.hasValue(itemActual.getPubDate())) {
				// Date.toLocaleString follows the device locale, so this text differs from the
				// unescaped PUBDATE output.
				ret = ret.replaceAll(PUBDATE_ESCAPED_MARK, URLEncoder.encode(itemActual.getPubDate().toLocaleString()));
	        }
	        
			//link
			if (LIUtils.hasValue(itemActual.getLinkURL())) {
				ret = ret.replaceAll(LINKURL_ESCAPED_MARK, URLEncoder.encode(itemActual.getLinkURL()));
	        }
			else {
				// A missing link becomes a single space rather than an empty string.
				ret = ret.replaceAll(LINKURL_ESCAPED_MARK, " ");
			}
	        
			//guid
			if (LIUtils.hasValue(itemActual.getGuid())) {
				ret = ret.replaceAll(GUID_ESCAPED_MARK, URLEncoder.encode(itemActual.getGuid()));
	        }
			
			//video
			if (LIUtils.hasValue(itemActual.getVideo())) {
				ret = ret.replaceAll(VIDEO_ESCAPED_MARK, URLEncoder.encode(itemActual.getVideo()));
	        }
			
			//audio
			if (LIUtils.hasValue(itemActual.getAudio())) {
				ret = ret.replaceAll(AUDIO_ESCAPED_MARK, URLEncoder.encode(itemActual.getAudio()));
	        }
			
			//media
			if (LIUtils.hasValue(itemActual.getMedia())) {
				ret = ret.replaceAll(MEDIA_ESCAPED_MARK, URLEncoder.encode(itemActual.getMedia()));
	        }
			
			//duration
			if (LIUtils.hasValue(itemActual.getDuration())) {
				ret = ret.replaceAll(DURATION_ESCAPED_MARK, LIUtils.getTimeString(itemActual.getDuration()));
	        }
			
		}
		
		//content				
		if (LIUtils.hasValue(content) && ret.contains(CONTENT_MARK_NOT_REGEX)) {
			String cont = Matcher.quoteReplacement(content);
			ret = ret.replaceAll(CONTENT_MARK, cont);
		} else {
        	ret = ret.replaceAll(CONTENT_MARK, "");
        }
		
		
		//content escaped		
		if (LIUtils.hasValue(content) && ret.contains(CONTENT_ESCAPED_MARK_NOT_REGEX)) {
			ret = ret.replaceAll(CONTENT_ESCAPED_MARK, URLEncoder.encode(content));
		} else {
        	ret = ret.replaceAll(CONTENT_ESCAPED_MARK, "");
        }
	    
		// The superclass receives the template after every feed mark handled here has been
		// processed.
		return super.replaceBodyHTMLInTemplate(ret, currentStyle);
	}
	
	protected String getVideo(LIFeedItem itemActual) {
		String ret = itemActual.getVideo();
		
		if (!itemActual.getVideo().contains("file:///android_asset/")) {
    		Uri localVideo = LIResourceManager.getUriFile(this, itemActual.getVideo());
			if (localVideo != null) {
				ret = localVideo.toString();
			}
    	}
		
		return ret;
	}
	
	/**
	 * Same resolution as getVideo, applied to the audio value.
	 */
	protected String getAudio(LIFeedItem itemActual) {
		String ret = itemActual.getAudio();
		
		if (!itemActual.getAudio().contains("file:///android_asset/")) {
    		Uri localAudio = LIResourceManager.getUriFile(this, itemActual.getAudio());
			if (localAudio != null) {
				ret = localAudio.toString();
			}
    	}
		
		return ret;
	}
	
	/**
	 * Same resolution as getVideo, applied to the media value.
	 */
	protected String getMedia(LIFeedItem itemActual) {
		String ret = itemActual.getMedia();
		
		if (!itemActual.getMedia().contains("file:///android_asset/")) {
    		Uri localMedia = LIResourceManager.getUriFile(this, itemActual.getMedia());
			if (localMedia != null) {
				ret = localMedia.toString();
			}
    	}
		
		return ret;
	}
	
	/**
	 * Returns "" rather than null for items that are not feed items. Subclasses can override this
	 * to supply other content.
	 */
	protected String getContent() {
		LIFeedItem itemActual = null;
		if (item != null && item instanceof LIFeedItem) {
			itemActual = (LIFeedItem) item;
		}
		
		return (itemActual != null ? itemActual.getContent() : "");
	}

}
