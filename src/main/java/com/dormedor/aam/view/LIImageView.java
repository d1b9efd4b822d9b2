package com.dormedor.aam.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.dormedor.aam.activity.LISlideshowViewActivity;
import com.dormedor.aam.services.provider.ILIImageProvider;
import com.dormedor.aam.services.provider.LIImageProvider;
import com.dormedor.aam.util.LIUtils;

import java.net.URL;

/**
 * Genèric image view which suports to load images from URLs. 
 */
public class LIImageView extends ImageView implements ILIImageProvider {

	private Drawable _defaultImage;
	private URL _loadingURL;
	private ScaleType _prevScaleType = null;
	
	private Context _context;
	private Matrix _matrix = new Matrix();
	private Matrix _savedMatrix = new Matrix();
	private int mode = NONE;
	private boolean ZoomOn = false;
	private boolean _isSwipe = false;
	private PointF start    = new PointF();
	private PointF mid    = new PointF();
	private float oldDist = 1f;
	
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	
	public LIImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_context = context;
		if(_context instanceof LISlideshowViewActivity){
			initListener(context);
		}
	}

	/**
	 * Generic constructor for <i>Imageview</i> used by inflater
	 * @param context
	 * @param attrs
	 */
	public LIImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context = context;
		
		if(_context instanceof LISlideshowViewActivity){
			initListener(context);
		}
	}
	
	public LIImageView(Context context) {
		super(context);
		_context = context;
		
		if(_context instanceof LISlideshowViewActivity){
			initListener(context);
		}
	}
	
	/**
	 * Runs only when hosted by LISlideshowViewActivity. MATRIX scale type is needed for
	 * setImageMatrix to have any effect.
	 */
	private void initListener(Context context) {
		//Default matrix to quicly visualization of images
		this.setScaleType(ScaleType.MATRIX);
		_matrix.setTranslate(1f, 1f);
		setImageMatrix(_matrix);
		
		//on touch start reference data for performing zoom
		this.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				((LISlideshowViewActivity)_context).getGestureDetector().onTouchEvent(event);
			           // The mask strips the pointer index bits, so pointer down and up match
			           // whichever finger caused them.
			           switch (event.getAction() & MotionEvent.ACTION_MASK) {
			           case MotionEvent.ACTION_DOWN:
			              _savedMatrix.set(_matrix);
			              // Panning starts only after a pinch has set ZoomOn, so an unzoomed image
			              // does not move.
			              if (ZoomOn){
			            	  start.set(event.getX(), event.getY());
			            	  mode = DRAG;
			              }
			              break;
			           case MotionEvent.ACTION_POINTER_DOWN:
			              oldDist = spacing(event);
			              // Finger spacing of 10 px or less is ignored. A tiny oldDist would make
			              // newDist / oldDist jump.
			              if (oldDist > 10f) {
			            	 _savedMatrix.set(_matrix);
				             midPoint(mid, event);
				             mode = ZOOM;
				             ZoomOn = true;
				          }
			              break;
			           // Falls through to ACTION_POINTER_UP so mode is reset on every release. If
			           // a swipe was flagged, the pre-gesture matrix is restored first.
			           case MotionEvent.ACTION_UP:
			        	   if(_isSwipe){
			        		   _matrix.set(_savedMatrix);
			        		   _isSwipe = false;
			        	   }
			           case MotionEvent.ACTION_POINTER_UP:
			              mode = NONE;
			              break;
			           case MotionEvent.ACTION_MOVE:
			        	   // While a swipe is flagged, moves undo any pan and turn zoom off.
			        	   if(_isSwipe){
			        		   ZoomOn = false;
			        		   _matrix.set(_savedMatrix);
			        		   break;
			        	   }
			              if (mode == DRAG) { 
			                 _matrix.set(_savedMatrix);
			                 _matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			              }
			              else if (mode == ZOOM) { 
			                 float newDist = spacing(event);
			                 if (newDist > 10f) {
			                	 _matrix.set(_savedMatrix);
				                 // The scale is relative to the spacing at pinch start and is
				                 // applied to the saved matrix, so it does not compound across
				                 // moves. For example, fingers going from 80 to 120 px apart give
				                 // 1.5 about the midpoint.
				                 float scale = newDist / oldDist;
				                 _matrix.postScale(scale, scale, mid.x, mid.y);
				            }
			              }
			              break;
			           }
			           setImageMatrix(_matrix);
			           return true;
			}
		});
	}
	
	/**
	 * Fits the image inside the view using the smaller ratio, then centres it. Example: a 480x800
	 * view and a 960x640 image give ratios 1.25 and 0.5, so the scale is 0.5. The image becomes
	 * 480x320, with 240 px top and bottom and 0 at the sides. _savedMatrix keeps the scale without
	 * the centring translate. Nothing happens when the intrinsic size is unknown or zero.
	 */
	private void centerImage() {
		int viewWidth = super.getWidth();
		int viewHeight = super.getHeight();
		
		int imageWidth = getDrawable().getIntrinsicWidth();
		int imageHeight = getDrawable().getIntrinsicHeight();
		
		if (imageHeight > 0 && imageWidth > 0){
			float usedScaleFactor;
			if (((float)viewHeight/(float)imageHeight) >= ((float)viewWidth/(float)imageWidth)){
			     usedScaleFactor = ((float)viewWidth/(float)imageWidth);
			} else {
			     usedScaleFactor = ((float)viewHeight/(float)imageHeight);
			}
			_matrix.reset();
			_savedMatrix.reset();
			setImageMatrix(_matrix);
			_matrix.postScale(usedScaleFactor, usedScaleFactor);
			
			float redundantYSpace = (float)viewHeight - (usedScaleFactor * (float)imageHeight);
			float redundantXSpace = (float)viewWidth - (usedScaleFactor * (float)imageWidth); 
			
			redundantYSpace /= (float)2;
			redundantXSpace /= (float)2;
			
			_savedMatrix.set(_matrix);
			_matrix.postTranslate(redundantXSpace, redundantYSpace );
			setImageMatrix(_matrix);
			ZoomOn = false;
		}
	}
	
	/** Determine the space between the first two fingers */
	private float spacing(MotionEvent event) {
	   float x = event.getX(0) - event.getX(1);
	   float y = event.getY(0) - event.getY(1);
	   return FloatMath.sqrt(x * x + y * y);
	}
				   
	/** Calculate the mid point of the first two fingers */
	private void midPoint(PointF point, MotionEvent event) {
	   float x = event.getX(0) + event.getX(1);
	   float y = event.getY(0) + event.getY(1);
	   point.set(x / 2, y / 2);
	}
	
	/**
	 * Load an image from given URL. If <b>defaultImage</b> has been 
	 * established with current control, it appears while loading media.
	 * 
	 * Once load has been done afrer a while <b>imageDataReady</b> 
	 * method will be invoked by <i>LIImageProvider</i>
	 * to perform necessary ui (or controlling code).
	 * 
	 * @param imageURL
	 */
	public void loadImageFromURL(URL imageURL) {
		loadImageFromURL(imageURL, (Drawable)null);
	}
	
	/**
	 * Load an image from given URL, showing the given drawable resource
	 * rotating while loading media.
	 * 
	 * Once load has been done afrer a while <b>imageDataReady</b> 
	 * method will be invoked by <i>LIImageProvider</i>
	 * to perform necessary ui (or controlling code).
	 * 
	 * @param imageURL
	 */
	public void loadImageFromURL(URL imageURL, int loadingMediaDrawableResourceId) {
	    loadImageFromURL(imageURL, getContext().getResources().getDrawable(loadingMediaDrawableResourceId));
	}
	
	/**
	 * Load an image from given URL, showing the given drawable (if any)
	 * rotating while loading media.
	 * 
	 * Once load has been done afrer a while <b>imageDataReady</b> 
	 * method will be invoked by <i>LIImageProvider</i>
	 * to perform necessary ui (or controlling code).
	 * 
	 * @param imageURL
	 */
	public void loadImageFromURL(URL imageURL, Drawable loadingMediaAnimatedDrawable) {

		// The scale type is saved only once, so a second load while one is pending does not record
		// CENTER_INSIDE as the previous type.
		if (_prevScaleType == null) _prevScaleType = getScaleType();

		if (loadingMediaAnimatedDrawable != null) {
			setScaleType(ScaleType.CENTER_INSIDE);
			this.setImageDrawable(loadingMediaAnimatedDrawable);
			RotateAnimation anim = new RotateAnimation(0.0f, 350.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			anim.setDuration(700);
			this.startAnimation(anim);
		}
		
		// Only the latest URL counts; imageDataReady ignores results whose URL differs.
		_loadingURL = imageURL;
		
		LIImageProvider imageProvider = new LIImageProvider(getContext());
		imageProvider.setUrl(imageURL);
		imageProvider.setImageHandler(this);
		imageProvider.execute();
	}

	/**
	 * Method to perform controlling code or UI related methods once an image has been loaded.
	 * Load of image could have gone fine or not (if not <b>drawable</b> is <i>NULL</i>).
	 */
	@Override
	public void imageDataReady(Drawable drawable, URL imageURL) {
		// Drops the rotating animation set up in loadImageFromURL.
		setAnimation(null);
		
		// The scale type is restored even when the result is ignored or empty.
		if (_prevScaleType != null) {
			setScaleType(_prevScaleType);
			_prevScaleType = null;
		}

		if (imageURL != null && imageURL.equals(_loadingURL) && LIUtils.hasValue(drawable)) {
			setImageDrawable(drawable);
		}
		
	    // Re-centres whatever drawable is now shown: the new image, or the one left in place when
	    // loading failed.
	    if (getDrawable() != null){
	    	centerImage();
	    }
	}

	/**
	 * Returns default image's drawable 
	 * 
	 * @return current drawable
	 */
	public Drawable getDefaultImage() {
		return _defaultImage;
	}

	/**
	 * Set's imageview's default drawable and shows it as the current image. 
	 * 
	 * @param defaultImage
	 */
	public void setDefaultImage(Drawable defaultImage) {
		_defaultImage = defaultImage;
		setImageDrawable(_defaultImage);
	}

	/**
	 * The fit depends on the view size, so the image is recentred on every resize while in a
	 * slideshow.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if(_context instanceof LISlideshowViewActivity && getDrawable() != null){
			centerImage();
		}
	}
	
	/**
	 * While true, moves and release restore the saved matrix instead of panning.
	 */
	public void setIsSwipe(boolean isSwipe) {
		
		this._isSwipe = isSwipe;
	}
	
}
