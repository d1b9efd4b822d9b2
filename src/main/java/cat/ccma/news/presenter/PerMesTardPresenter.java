/*
 * Checks, adds or removes a news item, video or audio in the user's PerMesTard status through
 * three use cases, each keyed by an action string. check asks the backend for the current state.
 * startFlow toggles that state according to the model's isPerMesTard flag and records an analytics
 * event when adding. Every callback writes the result back into the model and reports it to the
 * View. Both entry points stop early without a logged-in user from preferencesUtil, and destroy
 * unsubscribes all three use cases.
 */
package cat.ccma.news.presenter;

import android.text.TextUtils;

import cat.ccma.news.R;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.permestard.interactor.PerMesTardAddUseCase;
import cat.ccma.news.domain.permestard.interactor.PerMesTardCheckUseCase;
import cat.ccma.news.domain.permestard.interactor.PerMesTardRemoveUseCase;
import cat.ccma.news.domain.permestard.model.PerMesTardStatus;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.model.MvpModel;
import cat.ccma.news.model.NewsDetailModel;
import cat.ccma.news.model.VideoItemModel;
import cat.ccma.news.util.DialogUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.IView;

import java.util.HashMap;

import javax.inject.Inject;

public class PerMesTardPresenter extends Presenter<PerMesTardPresenter.View> {

    /**
     * Set by member injection after construction, so it is null inside the constructor. Every
     * entry point reads getUser() from it before any use case runs.
     */
    @Inject
    public PreferencesUtil preferencesUtil;

    @Inject
    public AdobeSiteCatalystHelper adobeSiteCatalystHelper;

    /**
     * The three use cases share one call shape: action string, item id, access token and a
     * DefaultSubscriber of Boolean.
     */
    private final PerMesTardCheckUseCase perMesTardCheckUseCase;
    private final PerMesTardAddUseCase perMesTardAddUseCase;
    private final PerMesTardRemoveUseCase perMesTardRemoveUseCase;

    public PerMesTardPresenter(PerMesTardCheckUseCase perMesTardCheckUseCase,
                               PerMesTardAddUseCase perMesTardAddUseCase,
                               PerMesTardRemoveUseCase perMesTardRemoveUseCase) {
        this.perMesTardCheckUseCase = perMesTardCheckUseCase;
        this.perMesTardAddUseCase = perMesTardAddUseCase;
        this.perMesTardRemoveUseCase = perMesTardRemoveUseCase;
    }

    /**
     * Empty: this presenter loads nothing on its own, and state is fetched only when check is
     * called.
     */
    @Override
    protected void initialize() {

    }

    /**
     * Delegates to initialize, so reloading currently does nothing.
     */
    @Override
    protected void reloadView() {
        initialize();
    }

    /**
     * Returns before anything else without a user, because checkPerMesTard reads
     * getUser().getAccessToken() and needs a logged-in user.
     */
    public void check(MvpModel mvpModel) {
        if (preferencesUtil.getUser() == null) {
            return;
        }
        String action;
        // The action is chosen by model type. NewsDetailModel maps to the News action. A
        // VideoItemModel whose type is exactly "video" maps to the Video action. Any other type,
        // including null or "Video" (TextUtils.equals is case-sensitive), maps to the Audio
        // action.
        if (mvpModel instanceof NewsDetailModel) {
            action = "N324Service_PerMesTardNews_isAdded";
        } else if (mvpModel instanceof VideoItemModel){
            if (TextUtils.equals("video", ((VideoItemModel)mvpModel).getType())) {
                action = "N324Service_PerMesTardVideo_isAdded";
            } else {
                action = "N324Service_PerMesTardAudio_isAdded";
            }
        } else {
            // Models of any other class are ignored and no request is sent.
            return;
        }
        checkPerMesTard(action, mvpModel);
    }

    /**
     * Toggles the item. It removes the item when the model already reports isPerMesTard, and adds
     * it otherwise.
     */
    public void startFlow(final MvpModel mvpModel) {
        if (preferencesUtil.getUser() == null) {
            // Without a user, no request is made. A login-required dialog is shown instead, and
            // its button opens the login activity.
            DialogUtil.showLoginRequired(view.getContext(),
                    (dialogInterface, i) -> navigator.gotoLoginActivity(getActivity()));
            return;
        }

        String action;
        if (mvpModel instanceof NewsDetailModel) {
            // The model's flag is changed only in the use-case callbacks. Until a response
            // arrives, a repeated call picks the same branch again.
            if (mvpModel.isPerMesTard()) {
                action = "N324Service_PerMesTardNews_remove";
                removeFromPerMesTard(action, mvpModel);
            } else {
                action = "N324Service_PerMesTardNews_add";
                addToPerMesTard(action, mvpModel);
                // The analytics event is sent right after the add request starts, before its
                // outcome is known, so it is recorded whether or not the add succeeds. Removals
                // send no event.
                sendPerMesTardAnalytics(mvpModel);
            }
        } else if (mvpModel instanceof VideoItemModel){
            // The same type test as in check: only the exact string "video" counts as video, and
            // everything else uses the Audio actions.
            boolean isVideo = TextUtils.equals("video", ((VideoItemModel)mvpModel).getType());
            if (mvpModel.isPerMesTard()) {
                action = isVideo ? "N324Service_PerMesTardVideo_remove" : "N324Service_PerMesTardAudio_remove";
                removeFromPerMesTard(action, mvpModel);
            } else {
                action = isVideo ? "N324Service_PerMesTardVideo_add" : "N324Service_PerMesTardAudio_add";
                addToPerMesTard(action, mvpModel);
                sendPerMesTardAnalytics(mvpModel);
            }
        } else {
            return;
        }
    }

    /**
     * Builds a string map for the tracking helper and sends it under the event name "Permestard".
     * The keys depend on the model class.
     */
    private void sendPerMesTardAnalytics(MvpModel mvpModel) {
        HashMap<String, String> data = new HashMap<>();
        if (mvpModel instanceof NewsDetailModel) {
            // News items contribute only their perma title.
            data.put("nomPantalla", ((NewsDetailModel)mvpModel).getPermaTitle());
        } else if (mvpModel instanceof VideoItemModel) {
            data.put("v10", mvpModel.getTitle());
            // The program is added only when it is neither null nor empty. For a video with an
            // empty program, the map holds just the "v10" title entry.
            if (!TextUtils.isEmpty(mvpModel.getProgram())) {
                data.put("v33", mvpModel.getProgram());
            }
        }
        // A model of any other class would still be tracked, with an empty map; startFlow only
        // calls this for the two handled classes.
        adobeSiteCatalystHelper.trackEvent("Permestard", data);
    }

    /**
     * Asks whether the item is already added. The Boolean result is copied into the model and
     * turned into a status for the View.
     */
    private void checkPerMesTard (String action, MvpModel mvpModel) {
        perMesTardCheckUseCase.execute(action, mvpModel.getId(), preferencesUtil.getUser().getAccessToken(),
                new DefaultSubscriber<Boolean>() {
                    // Errors are passed to the base subscriber only: no toast is shown, and
                    // neither the model nor the view changes.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Boolean perMesTardAdded) {
                        super.onNext(perMesTardAdded);
                        // For example, true sets the model flag and sends ADDED, and false clears
                        // it and sends NOT_ADDED.
                        mvpModel.setPerMesTard(perMesTardAdded);
                        view.onPerMesTardStatusChanged(perMesTardAdded ? PerMesTardStatus.ADDED : PerMesTardStatus.NOT_ADDED);
                    }
                });
    }

    /**
     * Adds the item. The model flag changes only on a true response.
     */
    private void addToPerMesTard(String action, MvpModel mvpModel) {
        perMesTardAddUseCase.execute(action, mvpModel.getId(), preferencesUtil.getUser().getAccessToken(),
                new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the same error toast as a false response.
                        super.onError(e);
                        DialogUtil.showToast(view.getContext(), view.getContext().getString(R.string.error_adding_per_mes_tard));
                    }

                    @Override
                    public void onNext(Boolean response) {
                        super.onNext(response);
                        // A true response marks the model as added, updates the view and confirms
                        // with a toast. A false response leaves the model and view unchanged and
                        // shows the adding error.
                        if (response) {
                            mvpModel.setPerMesTard(true);
                            view.onPerMesTardStatusChanged(PerMesTardStatus.ADDED);
                            DialogUtil.showToast(
                                    view.getContext(),
                                    view.getContext().getString(R.string.accessibility_per_mes_tard_toast_message)
                            );
                        } else {
                            DialogUtil.showToast(view.getContext(), view.getContext().getString(R.string.error_adding_per_mes_tard));
                        }
                    }
                });
    }

    /**
     * Removes the item. This mirrors addToPerMesTard, with the flag cleared instead of set.
     */
    private void removeFromPerMesTard(String action, MvpModel mvpModel) {
        perMesTardRemoveUseCase.execute(action, mvpModel.getId(), preferencesUtil.getUser().getAccessToken(),
                new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.showToast(view.getContext(), view.getContext().getString(R.string.error_removing_per_mes_tard));
                    }

                    @Override
                    public void onNext(Boolean response) {
                        super.onNext(response);
                        // Only a true response clears the flag and reports NOT_ADDED. A false
                        // response keeps the item marked as added and shows the removal error.
                        if (response) {
                            mvpModel.setPerMesTard(false);
                            view.onPerMesTardStatusChanged(PerMesTardStatus.NOT_ADDED);
                            DialogUtil.showToast(
                                    view.getContext(),
                                    view.getContext().getString(R.string.accessibility_per_mes_tard_removed_toast_message)
                            );
                        } else {
                            DialogUtil.showToast(view.getContext(), view.getContext().getString(R.string.error_removing_per_mes_tard));
                        }
                    }
                });
    }

    /**
     * After the base class cleanup, each of the three use cases this presenter executes is
     * unsubscribed as well.
     */
    @Override
    public void destroy() {
        super.destroy();
        perMesTardCheckUseCase.unsubscribe();
        perMesTardAddUseCase.unsubscribe();
        perMesTardRemoveUseCase.unsubscribe();
    }

    /**
     * The single callback the presenter drives. It receives ADDED or NOT_ADDED after a successful
     * check, add or remove.
     */
    public interface View extends IView {
        void onPerMesTardStatusChanged(PerMesTardStatus status);
    }
}
