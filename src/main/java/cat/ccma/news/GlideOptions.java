package cat.ccma.news;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options that {@link GlideRequests} stores, as the Glide compiler generates them for an
 * app without option extensions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
