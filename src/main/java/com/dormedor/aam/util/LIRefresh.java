package com.dormedor.aam.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormedor.aam.R;
import com.dormedor.aam.activity.LIFeedViewActivity;
import com.dormedor.aam.activity.LIListViewActivity;
import com.dormedor.aam.services.provider.ILIRefreshProvider;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Pull-to-refresh header for a LIFeedViewActivity list. The header sits at position 0 and the list
 * is normally held at selection 1, so the header stays scrolled out of view. The touch listener
 * arms a refresh once the drag passes margin and calls refreshHandler.refresh(false) on release.
 */
public class LIRefresh {

	private static final String TAG = LIRefresh.class.getName();

	/**
	 * Converted from dp to pixels in the constructor; at density 2.0 the drag must exceed 140 px.
	 */
	private static final int MARGIN_TO_REFRESH = 70;
	private static final int TIMER = 100;
	private static final int TIMER_ROTATE_ROW = 400;
	/**
	 * The scroll back takes 4 seconds; the delayed reset after it fires at 2 seconds.
	 */
	private static final int TIMER_SCROLL = 4000;

	private static final DateFormat dateFormat = new SimpleDateFormat("HH:mm | dd.MM.yy");

	private Context context;

	private View refreshContentView;
	private ILIRefreshProvider refreshHandler;

	private TextView lTitleView;
	private TextView lSubView;
	private ImageView lImage;
	private ImageView lRowImage;

	private int titleViewBackgroundColor;
	private int height;

	private boolean refreshing = false;
	private boolean refreshingByTouch = false;
	private boolean autoRefreshOnMoveUp = false;
	private boolean ready = false;

	private int firstVisibleItem;

	private Object o = new Object();

	private float oriY = 0;
	private float margin = 0;
	private boolean actionDown = false;

	/**
	 * Found by reflection once, at class load. It stays null when the platform lacks the method,
	 * and then setSelection is used instead.
	 */
	private static Method smoothScrollToPosition;

	static {
		initCompatibility();
	};

	/**
	 * @param c
	 *            The current context.
	 */
	public LIRefresh(Context c) {

		this.context = c;
		this.margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MARGIN_TO_REFRESH, context.getResources()
				.getDisplayMetrics());
	}

	/**
	 * Looks up ListView.smoothScrollToPosition by reflection, if the platform has it.
	 */
	private static void initCompatibility() {

		try {

			smoothScrollToPosition = ListView.class.getMethod("smoothScrollToPosition", new Class[] { int.class });
		} catch (SecurityException e) {
			Log.e(TAG, e.getMessage());
		} catch (NoSuchMethodException e) {
			Log.e(TAG, e.getMessage());
		}
	}

	/**
	 * Method used to initialize the container view of the loading item.
	 * 
	 * @param context
	 *            The current context.
	 */
	public void initRefreshContentView(Context context) {

		// The context must be an Activity for the inflater cast.
		refreshContentView = ((Activity) context).getLayoutInflater().inflate(R.layout.li_loading_header_item, null);
		setRefreshContentView(refreshContentView);

		// Container view
		lTitleView = (TextView) refreshContentView.findViewById(R.id.loading_item_title);
		lSubView = (TextView) refreshContentView.findViewById(R.id.loading_item_subtitle);
		lImage = (ImageView) refreshContentView.findViewById(R.id.loading_item_image);
		lRowImage = (ImageView) refreshContentView.findViewById(R.id.loading_row_image);

		// Hidden view
		LIUtils.hideView(refreshContentView);
	}

	public boolean isRefreshing() {

		synchronized (o) {

			return refreshing;
		}
	}

	public void setRefreshing(boolean refreshing) {

		synchronized (o) {

			Log.d(TAG, "setRefreshing(boolean) " + refreshing);

			this.refreshing = refreshing;

			// A refresh not started by touch shows no spinner; only the subtitle below changes.
			if (refreshing && refreshingByTouch) {

				Log.d(TAG, "Refresco de la pàgina iniciado, mostramos la vista de carga.");
				showRefreshContentView();
			} else if (!refreshing && refreshingByTouch) {

				Log.d(TAG, "Refresco de la pàgina finalizado, escondemos la vista de carga.");
				hideRefreshContentView();
			} else if (!refreshing && !refreshingByTouch) {

				// Initial load with the list at the top: the header is made visible but scrolled
				// out via setSelection(1). Handler.post defers this until after the current
				// message on this thread.
				if (isAutoRefreshOnMoveUp() && firstVisibleItem == 0) {

					((LIFeedViewActivity) context).getListView().setVerticalFadingEdgeEnabled(false);
					Log.d(TAG, "Carga inicial de la pàgina, hacemos visible la celda de carga pero la ocultamos "
							+ "en la parte superior del listado mediante setSelection(1)");

					new Handler().post(new Runnable() {

						@Override
						public void run() {
							LIUtils.showView(refreshContentView);
							((LIFeedViewActivity) context).getListView().setSelection(1);
						}
					});
				}
			}

			// The pattern has one '|', so split gives the time (with a trailing space) and the
			// date (with a leading space). The subtitle is refreshed on every call, whatever
			// branch ran.
			String date = LIUtils.stringFromDate(new Date(), dateFormat);

			String lastUpdate = context.getResources().getString(R.string.lastUpdate)
					.replace(LIConstants.FONT_TEXT_TAG, "<font");

			lastUpdate = lastUpdate.replace(LIConstants.HOUR_TEXT_TAG, "" + date.split("\\|")[0]).replace(
					LIConstants.FONT_CLOSE_TEXT_TAG, "</font>");

			lastUpdate = lastUpdate.replace(LIConstants.DAY_TEXT_TAG, "" + date.split("\\|")[1]);

			lSubView.setText(Html.fromHtml(lastUpdate));
		}
	}

	/**
	 * Method that show the loading view.
	 */
	private void showRefreshContentView() {

		synchronized (o) {

			fixListView();

			lImage.setVisibility(View.VISIBLE);
			lImage.startAnimation(getRotateAnimation());

			lTitleView.setText(R.string.update);
		}
	}

	/**
	 * Metodo que oculta la vista de carga.
	 */
	private void hideRefreshContentView() {

		synchronized (o) {

			unfixListView();

			lImage.clearAnimation();
			lImage.setVisibility(View.GONE);

			lTitleView.setText(R.string.updated);
		}
	}

	@SuppressLint("NewApi")
	private void fixListView() {

		Log.d(TAG, "fixListView");

		if (smoothScrollToPosition != null) {
			((LIFeedViewActivity) context).getListView().smoothScrollToPosition(0);
		} else {
			((LIFeedViewActivity) context).getListView().setSelection(0);
		}
	}

	@SuppressLint("NewApi")
	private void unfixListView() {

		Log.d(TAG, "unfixListView");

		// With smooth scrolling and a touch refresh, the list scrolls by the header height over 4
		// seconds. After 2 seconds it jumps to position 1 and clears refreshingByTouch. Until then
		// the touch listener consumes every touch.
		if (smoothScrollToPosition != null && refreshingByTouch) {

			((LIFeedViewActivity) context).getListView().smoothScrollBy(getRefreshHeight(), TIMER_SCROLL);

			((LIFeedViewActivity) context).getListView().postDelayed(new Runnable() {

				@Override
				public void run() {
					((LIFeedViewActivity) context).getListView().setSelection(1);
					refreshingByTouch = false;
				}
			}, 2000);
		} else {

			((LIFeedViewActivity) context).getListView().setSelection(1);
			refreshingByTouch = false;
		}
	}

	/**
	 * @return True si el sistema de actualizar por scroll está activado, en caso contrario, devuelve false.
	 */
	public boolean isAutoRefreshOnMoveUp() {

		return autoRefreshOnMoveUp;
	}

	/**
	 * Activa o descativa el sistema de actualizar por scroll del listado.
	 * 
	 * @param autoRefreshOnMoveUp
	 *            Se debe poner True para activar el sistema de actualizar por scroll, en caso contrario False
	 */
	public void setAutoRefreshOnMoveUp(boolean autoRefreshOnMoveUp) {

		// Other contexts force false, because the refresh code casts context to
		// LIFeedViewActivity.
		if (context instanceof LIFeedViewActivity) {
			this.autoRefreshOnMoveUp = autoRefreshOnMoveUp;
		} else {
			this.autoRefreshOnMoveUp = false;
		}
	}

	/**
	 * Establece la altura que tendra la vista que se muestra para actualizar el listado.
	 * 
	 * @param height
	 *            La altura en dp.
	 */
	public void setRefreshHeight(int height) {

		// Converts dp to pixels: 60 dp at density 1.5 gives 90 px. getRefreshHeight returns that
		// pixel value, not dp. initRefreshContentView must run first.
		int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, this.context.getResources()
				.getDisplayMetrics());

		((RelativeLayout) refreshContentView.findViewById(R.id.loading_item_content)).getLayoutParams().height = h;
	}

	/**
	 * @return La altura de la vista que se muestra para actualizar el listado.
	 */
	public int getRefreshHeight() {

		return ((RelativeLayout) refreshContentView.findViewById(R.id.loading_item_content)).getLayoutParams().height;
	}

	public View getRefreshContentView() {
		return refreshContentView;
	}

	public void setRefreshContentView(View refreshContentView) {
		this.refreshContentView = refreshContentView;
	}

	public void setRefreshContentTitleViewTextColor(int titleViewTextColor) {

		if (refreshContentView != null) {

			((TextView) getRefreshContentView().findViewById(R.id.loading_item_title)).setTextColor(titleViewTextColor);
		}
	}

	public void setRefreshContentTitleViewTextSize(int titleViewTextSize) {

		if (refreshContentView != null && titleViewTextSize > 0) {

			((TextView) getRefreshContentView().findViewById(R.id.loading_item_title)).setTextSize(titleViewTextSize);
		}
	}

	public void setRefreshContentTitleViewBackgroundColor(int titleViewBackgroundColor) {

		if (refreshContentView != null) {

			this.titleViewBackgroundColor = titleViewBackgroundColor;
			getRefreshContentView().setBackgroundColor(titleViewBackgroundColor);
		}
	}

	public void setRefreshContentTitleViewBackgroundGradientColor(boolean gradientColor) {

		if (refreshContentView != null && gradientColor) {

			getRefreshContentView().setBackgroundDrawable(LIUtils.getGradient(titleViewBackgroundColor));
		}
	}

	/**
	 * Metodo que establece un OnScrollListener que sera el encargado de actualizar la variable firstVisibleItem y en caso de que el parametro
	 * autoRefreshOnMoveUp sea trus nos moverá el scroll al elemento numero 1 cuando este se encuentre en una posicion superior acutalizando el
	 * listado. Es necesario tener activado el parametro {@link #autoRefreshOnMoveUp} para que suceda el evento.
	 */
	public AbsListView.OnScrollListener getOnScrollListener() {

		return new AbsListView.OnScrollListener() {

			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// Not implemented
			}

			public void onScroll(AbsListView view, int visibleItem, int visibleItemCount, int totalItemCount) {

				synchronized (o) {

					firstVisibleItem = visibleItem;

					/*
					 * En caso de que el usuario empieze a hacer scroll hasta arriba por la lista no podremos obligar al usuario a que se quede en
					 * el primer elemento, tendra que soltar la pantalla para que se centre en el primer elemento.
					 */
					if (autoRefreshOnMoveUp && !actionDown && !refreshingByTouch && firstVisibleItem == 0) {
						Log.d(TAG, "Cancelamos el scroll.");
						((LIFeedViewActivity) context).getListView().setSelection(1);
					}
				}
			}
		};
	}

	/**
	 * Establece un OnTouchListener que sera el encargado de mediante la mecánica de refrescar el listado por scroll. Para que este sistema funcione
	 * se debe poner un trus en el parametro {@link #autoRefreshOnMoveUp}.
	 */
	public View.OnTouchListener getOnTouchListener() {

		return new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				/*
				 * El sistema de actualizar por scroll està activado.
				 */
				if (autoRefreshOnMoveUp) {

					if (refreshingByTouch) {

						Log.d(TAG, "Listado actualizandose mediante 'autoRefreshOnMoveUp', cancelamos scroll");
						// Returning true consumes the event, so the list cannot scroll while the
						// touch refresh runs.
						return true;
					} else {

						switch (event.getAction()) {

						// Primer evento que se activa al presionar el listado
							case MotionEvent.ACTION_DOWN: {

								synchronized (o) {

									actionDown = true;

									Log.d(TAG, "DOWN - oriY: " + oriY + "  El usuario presiona sobre la lista.");
									// The log above prints the previous press position, not this
									// one.
									oriY = event.getY();
								}
								break;
							}

							case MotionEvent.ACTION_MOVE: {

								synchronized (o) {

									Log.d(TAG, "MOVE - El usuario está haciendo scroll sobre la lista");

									/*
									 * Verificamos si los primeros elementos estan visibles y el usuario ha movido el scroll hasta arriba.
									 */
									if (firstVisibleItem == 0 && !isRefreshing()) {

										Log.d(TAG, "Nos encontramos en el primer elemento, no se está actualizando. " + oriY + " " + event.getY()
												+ " " + (Math.abs(oriY - event.getY()) > margin));

										/*
										 * Ha superado el margen mìnimo establecido para actualizar y nos mostrara un mensaje recordatorio.
										 */
										if (!ready && Math.abs(oriY - event.getY()) > margin) {

											Log.d(TAG, "READY TRUE - Se activa el sistema de actualización por scroll.");

											lTitleView.setText(R.string.dropDownLoading);
											lRowImage.startAnimation(getRotateRowToUpAnimation());

											ready = true;
										}
										/*
										 * No super el margen minimo que se debe mover el scroll para poder lanzar el evento que actualizara el listado por lo tanto
										 * le mostramos un mensaje recordatiorio indicandolo.
										 */
										else if (ready && Math.abs(oriY - event.getY()) < margin) {

											Log.d(TAG, "READY FALSE - Se desactiva el sistema de actualización por scroll.");
											lTitleView.setText(R.string.pullDownLoading);

											lRowImage.clearAnimation();
											lRowImage.startAnimation(getRotateRowToDownAnimation());

											ready = false;
										}
									}
								}
								break;
							}

							// El usuario se retira de la lista y verificamos si nos encontramos
							// en el
							// primer elemento y estamos por un margen mayor al escojido para
							// actualizar para proceder a actualizar el listado.
							case MotionEvent.ACTION_UP: {

								synchronized (o) {

									actionDown = false;

									Log.d(TAG, "UP - El usuario suelta la lista");

									// refreshingByTouch is set before refresh() so that
									// setRefreshing(true) shows the spinner. refreshHandler must
									// be set by then, or this throws NullPointerException. An
									// unarmed release snaps back to hide the header.
									if (firstVisibleItem == 0 && !isRefreshing()) {

										if (ready) {

											Log.d(TAG, "REFRESH!");

											ready = false;
											refreshingByTouch = true;

											refreshHandler.refresh(false);
										} else {

											Log.d(TAG, "REFRESH NOT ACTIVATED!");
											((LIFeedViewActivity) context).getListView().setSelection(1);
										}
									}
								}
								break;
							}

							case MotionEvent.ACTION_CANCEL: {

								synchronized (o) {

									actionDown = false;

									if (ready) {

										ready = false;
										lTitleView.setText(R.string.pullDownLoading);
										lRowImage.clearAnimation();
									}

									if (firstVisibleItem == 0 && !isRefreshing()) {
										((LIFeedViewActivity) context).getListView().setSelection(1);
									}
								}
								break;
							}
						}
					}
				}
				// Returning false lets the ListView handle the event and keep scrolling.
				return false;
			}
		};
	}

	/**
	 * @return Manejador de actualización de la pantalla.
	 */
	public ILIRefreshProvider getRefreshHandler() {
		return refreshHandler;
	}

	/**
	 * Establece el manejador de actualización de pantalla.
	 * 
	 * @param refreshHandler
	 *            El proveedor que se encargará de actualizar el listado.
	 */
	public void setRefreshHandler(ILIRefreshProvider refreshHandler) {
		this.refreshHandler = refreshHandler;
	}

	/**
	 * @return Animación asociada al cambio de mensaje de "sueltalo para actualizar" a "deslizalo para actualizar".
	 */
	private RotateAnimation getRotateRowToDownAnimation() {

		RotateAnimation anim = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(0);
		// fillAfter keeps the arrow at its final rotation after the 400 ms flip.
		anim.setFillAfter(true);

		anim.setDuration(TIMER_ROTATE_ROW);

		return anim;
	}

	/**
	 * @return Animación asociada al cambio de mensaje de "deslizalo para actualizar" a "sueltalo para actualizar".
	 */
	private RotateAnimation getRotateRowToUpAnimation() {

		RotateAnimation anim = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(0);
		anim.setFillAfter(true);

		anim.setDuration(TIMER_ROTATE_ROW);

		return anim;
	}

	/**
	 * Retorna la animación de rotación circular asociada a la imagen.
	 * 
	 * @return La animación
	 */
	private RotateAnimation getRotateAnimation() {

		RotateAnimation anim = new RotateAnimation(0, 350, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(Animation.INFINITE);

		anim.setDuration(700);

		return anim;
	}

	private TranslateAnimation getTranslateAnimation() {

		float end = -getRefreshHeight();
		TranslateAnimation animation = new TranslateAnimation(0, 0, 0, end);
		animation.setInterpolator(new DecelerateInterpolator(4));
		animation.setDuration(TIMER_SCROLL - 1000);
		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				lRowImage.clearAnimation();
				lTitleView.setText(R.string.pullDownLoading);
				((LIFeedViewActivity) context).getListView().setSelection(1);
				((RelativeLayout) ((LIListViewActivity) context).getRootView()).clearAnimation();
			}
		});
		return animation;
	}
}
