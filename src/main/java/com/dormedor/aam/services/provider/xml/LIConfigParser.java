/*
 * Builds an LIConfig from an XML configuration document with a SAX handler that records nesting in
 * boolean flags. Inside App, the attributes of App and Tabs are merged into the config, each Tab
 * becomes an LITabDefinition, and each recognized view element becomes an LIViewDefinition with a
 * fixed type string that collects nested ListItem entries. endElement commits the object under
 * construction: tabs go to the tab list, named views to the view map, and some views to the
 * default and search view slots. getConfig drives the parse and returns the config created in
 * startDocument; because parse state lives in instance fields, one instance handles one parse at a
 * time.
 */
package com.dormedor.aam.services.provider.xml;

import android.content.Context;

import com.dormedor.aam.model.config.LIConfig;
import com.dormedor.aam.model.config.LITabDefinition;
import com.dormedor.aam.model.config.LIViewDefinition;
import com.dormedor.aam.model.list.LIListItem;
import com.dormedor.aam.util.LIUtils;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class LIConfigParser extends DefaultHandler{

	/**
	 * Element names are compared with equalsIgnoreCase throughout, so their case in the XML does
	 * not matter.
	 */
	private static final String ROOT_ELEMENT="iam";
	private static final String VIEW_LIST_ELEMENT="Views";
	private static final String TAB_LIST_ELEMENT="Tabs";
	
	private static final String TAB_ELEMENT="Tab";
	
	private static final String APP_ELEMENT="App";	
	
	private static final String VIEW_ELEMENT="View";
	
	//Views
	private static final String HTML_VIEW_ELEMENT="HTMLView";
	private static final String FEED_VIEW_ELEMENT="FeedView";
	private static final String YOUTUBE_VIEW_ELEMENT="YouTubeView";
	private static final String IMAGE_VIEW_ELEMENT="ImageView";
	private static final String TWITTER_VIEW_ELEMENT="TwitterView";	
	private static final String CUSTOM_VIEW_ELEMENT="CustomView";
	private static final String LIST_VIEW_ELEMENT="ListView";
	private static final String VERTICAL_TABLE_VIEW_ELEMENT="VerticalTableView";
	private static final String MEDIA_VIEW_ELEMENT="MediaView";
	private static final String GALLERY_VIEW_ELEMENT="GalleryView";
	private static final String FEED_GALLERY_VIEW_ELEMENT="FeedGalleryView";
	private static final String LIST_ITEM_VIEW_ELEMENT="ListItemView";
	private static final String FEED_ITEM_VIEW_ELEMENT="FeedItemView";
	private static final String FEED_ITEM_CONTENT_VIEW_ELEMENT="FeedItemContentView";
	private static final String YOUTUBE_ITEM_VIEW_ELEMENT="YouTubeItemView";	
	private static final String SLIDESHOW_VIEW_ELEMENT="SlideshowView";
	private static final String COMPOSED_VIEW_ELEMENT="ComposedView";
	private static final String SEARCH_FEED_VIEW_ELEMENT="SearchFeedView";
	private static final String SINGLE_ITEM_VIEW_ELEMENT="SingleItemView";
	private static final String SEGMENTED_VIEW_ELEMENT="SegmentedView";
	private static final String FAVORITES_VIEW_ELEMENT="FavoritesView";
	private static final String DEFAULT_VIEW_DEFINITION_ELEMENT="DefaultViewDefinition";
	
	private static final String LIST_ITEM_ELEMENT="ListItem";
	
	//Attributes
	private static final String ROOT_ATT_VERSION="version";
	
	//Config object	
	private LIConfig config;
	/**
	 * Objects under construction for the currently open Tab, view element and ListItem; each is
	 * set in startElement, then handed to the config and nulled in endElement.
	 */
	private LITabDefinition tab;
	private LIViewDefinition view;
	private LIListItem listItem;
	
	//States
	private boolean isParsingRoot;
	/**
	 * Flags mark which enclosing elements are open; nested elements are only recognized while
	 * their parents' flags are set, e.g. a Tab outside Tabs, or Tabs outside App, is ignored.
	 */
	private boolean isParsingTabList;
	private boolean isParsingTab;
	private boolean isParsingViewList;
	private boolean isParsingView;
	private boolean isParsingApp;
	private boolean isParsingListItem;
	
	/**
	 * Kept for LIUtils.isTablet when reading Tab and ListItem attributes.
	 */
	private Context context;
	
	public LIConfig getConfig(Context context,InputSource source) throws IOException,SAXException,ParserConfigurationException{
		
		this.context=context;
		
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// Namespace awareness makes the reader fill localName, which startElement and endElement
		// match on.
		spf.setNamespaceAware(true);
		SAXParser sp = spf.newSAXParser();
		XMLReader xr = sp.getXMLReader();
		//external entities are never resolved
		xr.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Handing back an empty reader means a DTD or external entity reference
				// contributes no content instead of being fetched.
				return new InputSource(new StringReader(""));
			}
		});
		xr.setContentHandler(this);
		// Parse errors and I/O failures propagate to the caller as SAXException or IOException, so
		// no partial config is returned in that case.
		xr.parse(source);
		
		return config;
	}
	
	@Override
	public void startDocument() throws SAXException {
		
		// A fresh LIConfig per document keeps a reused parser from mixing the results of
		// successive parses.
		config=new LIConfig();
		isParsingRoot=false;
		isParsingApp=false;
		isParsingTabList=false;
		isParsingTab=false;
		isParsingViewList=false;
		isParsingView=false;
	}

	@Override
	public void endDocument() throws SAXException {
		
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

		// localName is lowercased and trimmed, which is harmless because every comparison ignores
		// case; e.g. FeedView arrives as feedview and still matches FEED_VIEW_ELEMENT.
		String elementName=localName.toLowerCase().trim();
		
		String attName;
    	
    	if(ROOT_ELEMENT.equalsIgnoreCase(elementName)){
    		
    		isParsingRoot=true;
    		
    		for (int i = 0; i < atts.getLength(); i++) {
    			attName = atts.getLocalName(i);
    			if(ROOT_ATT_VERSION.equalsIgnoreCase(attName)){
    				
    			}
    		}
    	}else if(APP_ELEMENT.equalsIgnoreCase(elementName)){
    		// App's attributes go into the config's shared attribute map, where later putAll calls
    		// overwrite equal keys.
    		config.getAttributes().putAll(LIUtils.attributesToHashMap(atts));
    		isParsingApp=true;
    	}
    	
    	// This is not an else branch, so the App element itself also passes through these checks
    	// without matching anything.
    	if(isParsingApp){
    		if(TAB_LIST_ELEMENT.equalsIgnoreCase(elementName)){
    			// Tabs attributes land in the same map as App's, so a Tabs attribute with the same
    			// name as an App one replaces it, e.g. App title=A then Tabs title=B leaves B.
    			config.getAttributes().putAll(LIUtils.attributesToHashMap(atts));
    			isParsingTabList=true;
    		}else if(VIEW_LIST_ELEMENT.equalsIgnoreCase(elementName)){
    			isParsingViewList=true;
    		}
    		
    		// The tab list and view list are exclusive branches; while Tabs is open, view elements
    		// are not recognized.
    		if(isParsingTabList){
    			if(TAB_ELEMENT.equalsIgnoreCase(elementName)){
            		
            		tab=new LITabDefinition();
            		// Passes 1 on tablets and 0 otherwise as the second argument of
            		// attributesToHashMap.
            		tab.getAttributes().putAll(LIUtils.attributesToHashMap(atts, LIUtils.isTablet(context)?1:0));
            		isParsingTab=true;
            	}
    		}else if(isParsingViewList){
    			if(DEFAULT_VIEW_DEFINITION_ELEMENT.equalsIgnoreCase(elementName)){
    				// The default definition gets no type from this parser, only its attributes.
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				isParsingView=true;
    			}else if(VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				// Each view element kind here maps to one fixed type string, applied after the
    				// definition is built from the element's attributes.
    				view.setType(".activity.LIViewActivity");
    				isParsingView=true;
    			}else if(HTML_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LIHTMLViewActivity");
    				isParsingView=true;
    			}else if(FEED_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LIFeedViewActivity");
    				isParsingView=true;
    			}else if(YOUTUBE_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LIYouTubeViewActivity");
    				isParsingView=true;
    			}else if(CUSTOM_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				//custom view doesn't have default activity. Developer should define it.
    				isParsingView=true;
    			}else if(LIST_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LIListViewActivity");
    				isParsingView=true;	
    			}else if(VERTICAL_TABLE_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LIVerticalTableViewActivity");
    				isParsingView=true;
    			}else if(LIST_ITEM_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LIListItemViewActivity");
    				isParsingView=true;	
    			}else if(FEED_ITEM_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LIFeedItemViewActivity");    				
    				isParsingView=true;    				
    			}else if(FEED_ITEM_CONTENT_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LIFeedItemContentViewActivity");
    				isParsingView=true;    				
    			}else if(YOUTUBE_ITEM_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LIYoutubeItemViewActivity");
    				isParsingView=true;
    			}else if(SEARCH_FEED_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LISearchFeedViewActivity");
    				isParsingView=true;
    			}else if(MEDIA_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LIMediaViewActivity");
    				isParsingView=true;
    			}else if(GALLERY_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LIGalleryViewActivity");
    				isParsingView=true;
    			}else if(FEED_GALLERY_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LIFeedGalleryViewActivity");
    				isParsingView=true;
    			}else if(SLIDESHOW_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LISlideshowViewActivity");
    				isParsingView=true;
    			}else if(SEGMENTED_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
    				view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
    				view.setType(".activity.LISegmentedViewActivity");
    				isParsingView=true;
    			}else if(FAVORITES_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
        			view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
        			view.setType(".activity.LIFavoritesViewActivity");
        			isParsingView=true;
    			}else if(SINGLE_ITEM_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
        			view=new LIViewDefinition(LIUtils.attributesToHashMap(atts));
        			view.setType(".activity.LISingleItemFeedViewActivity");
        			isParsingView=true;
    			}
    			// A ListItem is only recognized while a view element is open, so list items always
    			// belong to the current view.
    			if(isParsingView){
    				if(LIST_ITEM_ELEMENT.equalsIgnoreCase(elementName)){
    					listItem=new LIListItem();
    					// Same tablet-dependent second argument as for Tab attributes.
    					listItem.getAttributes().putAll(LIUtils.attributesToHashMap(atts, LIUtils.isTablet(context)?1:0));
    					isParsingListItem=true;
    				}
    			}
    		}
    	}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException{ 
		String elementName=localName.toLowerCase().trim();

	    
		// Each branch requires its flag, so only an element opened in a tracked state can close
		// it; because this is an else-if chain, the first matching branch wins.
		if(isParsingRoot && ROOT_ELEMENT.equalsIgnoreCase(elementName)){
			isParsingRoot=false;		
		}else if(isParsingApp && APP_ELEMENT.equalsIgnoreCase(elementName)){
			isParsingApp=false;
		}else if(isParsingTabList && TAB_LIST_ELEMENT.equalsIgnoreCase(elementName)){
			isParsingTabList=false;
		}else if(isParsingViewList && VIEW_LIST_ELEMENT.equalsIgnoreCase(elementName)){
			isParsingViewList=false;
		}else if(isParsingTab && TAB_ELEMENT.equalsIgnoreCase(elementName)){
			isParsingTab=false;	
			// A Tab is only added to the config when it closes.
			config.getTabDefinitions().add(tab);
			tab=null;
		}else if(isParsingView){
			if(DEFAULT_VIEW_DEFINITION_ELEMENT.equalsIgnoreCase(elementName)){
				isParsingView=false;
				// DefaultViewDefinition fills the default slot and is not placed in the named view
				// map.
				config.setDefaultViewDiefinition(view);
				view=null;
			}else if(VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| HTML_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| FEED_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| YOUTUBE_VIEW_ELEMENT.equalsIgnoreCase(elementName)
    		|| TWITTER_VIEW_ELEMENT.equalsIgnoreCase(elementName)
    		|| IMAGE_VIEW_ELEMENT.equalsIgnoreCase(elementName)
    		|| CUSTOM_VIEW_ELEMENT.equalsIgnoreCase(elementName)
    		|| LIST_VIEW_ELEMENT.equalsIgnoreCase(elementName)
    		|| VERTICAL_TABLE_VIEW_ELEMENT.equalsIgnoreCase(elementName)
    		|| LIST_ITEM_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| FEED_ITEM_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| FEED_ITEM_CONTENT_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| YOUTUBE_ITEM_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| SEARCH_FEED_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| MEDIA_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| GALLERY_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| FEED_GALLERY_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| SLIDESHOW_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| COMPOSED_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| SEGMENTED_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| FAVORITES_VIEW_ELEMENT.equalsIgnoreCase(elementName)
			|| SINGLE_ITEM_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
				isParsingView=false;
				// A view whose getName() has no value is not stored in the map, e.g. a FeedView
				// lacking a name is dropped, while a nameless SearchFeedView still becomes the
				// search definition below.
				if(LIUtils.hasValue(view.getName())){
					config.getViewDefinitions().put(view.getName(), view);
				}
				if(SEARCH_FEED_VIEW_ELEMENT.equalsIgnoreCase(elementName)){
					// The search view is stored in its dedicated slot, in addition to the map
					// entry when it is named.
					config.setSearchViewDiefinition(view);
				}
				view=null;
			}else if(isParsingListItem && LIST_ITEM_ELEMENT.equalsIgnoreCase(elementName)){
				isParsingListItem=false;
				// The list item is appended to the still-open view, which is non-null because
				// isParsingView is true.
				view.getListItems().add(listItem);
				listItem=null;
			}					
		}
		
	}	

	/**
	 * Text content is ignored; the config is built from element attributes only.
	 */
	@Override
	public void characters(char[] ch, int start, int length){}

}
