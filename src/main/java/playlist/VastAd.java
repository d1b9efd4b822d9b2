package playlist;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * A VAST document: its media file, impression and tracking URLs. A wrapper names the document
 * that holds the ad (VASTAdTagURI); the listener loads it and adds it here, and the URLs of the
 * wrapped documents count with this one's.
 */
public class VastAd {

    public interface VastAdListener {
        void onVastReady(VastAd vastAd);

        void onVastRetry(String url);
    }

    /**
     * Tracking event names by type: 2 start, 3-5 the quartiles, 6 complete.
     */
    private static final String[] EVENTS = {"creativeView", "impression", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete"};

    private final VastAdListener listener;
    private final String xml;
    private final List<VastAd> wrapped = new ArrayList<>();
    private Element root;

    public VastAd(VastAdListener listener, String xml) {
        this.listener = listener;
        this.xml = xml;
    }

    /**
     * Parses the document, has the wrapped document loaded, then reports the ad ready.
     */
    public void load() throws Exception {
        loadWrapped();
        listener.onVastReady(this);
    }

    public void loadWrapped() throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        root = document.getDocumentElement();
        List<String> tagUris = texts(root, "VASTAdTagURI");
        if (!tagUris.isEmpty()) {
            listener.onVastRetry(tagUris.get(0));
        }
    }

    public void addWrapped(VastAd ad) {
        wrapped.add(ad);
    }

    /**
     * The first media file of this document, else of the wrapped ones; null when none has one.
     */
    public String getMediaUrl() {
        List<String> files = texts(root, "MediaFile");
        if (!files.isEmpty()) {
            return files.get(0);
        }
        for (VastAd ad : wrapped) {
            String url = ad.getMediaUrl();
            if (url != null) {
                return url;
            }
        }
        return null;
    }

    public List<String> getImpressionUrls() {
        List<String> urls = texts(root, "Impression");
        for (VastAd ad : wrapped) {
            urls.addAll(ad.getImpressionUrls());
        }
        return urls;
    }

    public List<String> getTrackingUrls(int type) {
        List<String> urls = new ArrayList<>();
        if (root != null && type >= 0 && type < EVENTS.length) {
            NodeList nodes = root.getElementsByTagName("Tracking");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element tracking = (Element) nodes.item(i);
                if (EVENTS[type].equals(tracking.getAttribute("event"))) {
                    urls.add(tracking.getTextContent().trim());
                }
            }
        }
        for (VastAd ad : wrapped) {
            urls.addAll(ad.getTrackingUrls(type));
        }
        return urls;
    }

    private static List<String> texts(Element root, String tag) {
        List<String> texts = new ArrayList<>();
        if (root != null) {
            NodeList nodes = root.getElementsByTagName(tag);
            for (int i = 0; i < nodes.getLength(); i++) {
                String text = nodes.item(i).getTextContent().trim();
                if (!text.isEmpty()) {
                    texts.add(text);
                }
            }
        }
        return texts;
    }
}
