/*
 * Serves as the base for data-bound activities. The final onCreate runs dependency injection,
 * applies the saved language, inflates the layout through data binding with the subclass's view
 * model, and calls initView only on a fresh start. Subclasses then share helpers that swap
 * fragments in the fr_main container, check storage permissions, manage the soft keyboard, launch
 * the Play in-app review, and show a sort dialog. The four static lists and
 * getListLanguageFirstOpenVer2 describe the same 17 languages.
 */
package com.elrino.pptreader.view.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elrino.pptreader.App;
import com.elrino.pptreader.R;
import com.elrino.pptreader.StorageCommon;
import com.elrino.pptreader.utils.Constants;
import com.elrino.pptreader.utils.LanguageUtils;
import com.elrino.pptreader.utils.SharePreferenceUtils;
import com.elrino.pptreader.utils.Utils;
import com.elrino.pptreader.view.FilterCallback;
import com.elrino.pptreader.view.OnActionCallback;
import com.elrino.pptreader.view.activity.MainActivity;
import com.elrino.pptreader.view.fragment.AllFileFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.talroza.elrino.languageopen.Language;

import dagger.android.AndroidInjection;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity implements OnActionCallback {
    /**
     * The four lists are parallel, so index i in each one refers to the same language. For
     * example, index 0 is "en", "English", R.drawable.ic_en and its localized name. Each list has
     * 17 entries, so a new language needs an entry at the same position in all four.
     */
    public static final List<String> LIST_LANG_CODE = Arrays.asList("en",
            "hi", "ja", "ko", "fr", "nl",
            "pt", "es", "in",
            "da", "de", "zh", "vi", "uk",
            "ru", "af", "zu");

    public static final List<String> LIST_LANG_NAME = Arrays.asList("English", "Hindi", "Japanese", "Korean",
            "French", "Dutch", "Portuguese", "Spanish",
            "Indonesian", "Danish", "German", "Simplified Chinese", "Vietnamese", "Ukrainian",
            "Russian", "Afrikaans", "Zulu");

    public  static final List<Integer> LIST_IMAGE_COUNTRY = Arrays.asList(R.drawable.ic_en, R.drawable.ic_hi, R.drawable.ic_ja, R.drawable.ic_ko,
            R.drawable.ic_fr, R.drawable.ic_nl, R.drawable.ic_pt, R.drawable.ic_es, R.drawable.ic_in, R.drawable.ic_da,
            R.drawable.ic_de, R.drawable.ic_zh, R.drawable.ic_vn, R.drawable.ic_uk, R.drawable.ic_ru, R.drawable.ic_af, R.drawable.ic_zu);

    public static final List<String> LIST_LANG_NAME_LOCALIZE = Arrays.asList("English", "\u0939\u093f\u0902\u0926\u0940",
            "\u65e5\u672c", "\ud55c\uad6d\uc778", "Fran\u00e7ais", "Nederlands",
            "Portugu\u00eas", "Espa\u00f1ola",
            "Bahasa Indonesia", "Dansk", "Deutsch", "\u7b80\u4f53\u4e2d\u6587", "Ti\u1ebfng Vi\u1ec7t", "Y\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430",
            "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "Afrikaans", "Zulu");

    /**
     * Set in onCreate from the saved language code or the device default, then overwritten in
     * onStart with the locale of the current resource configuration.
     */
    private Locale mCurrentLocale;

    /**
     * Read from the App singleton on every call rather than cached here.
     */
    protected StorageCommon getStorageCommon() {
        return App.getInstance().getStorageCommon();
    }

    protected T mViewDataBinding;
    protected V mViewModel;
    /**
     * The Handler(Callback) constructor binds to the looper of the creating thread, which is the
     * main thread for an activity. Every message goes to excuteHandler. Returning false marks the
     * message as not consumed, so the Handler's own handleMessage also runs.
     */
    protected Handler mHandler = new Handler(message -> {
        excuteHandler(message);

        return false;
    });

    /**
     * Starts as the AllFileFragment tag. Both showFragment overloads update it before changing
     * fragments.
     */
    protected String mCurrentTag = AllFileFragment.TAG;


    /**
     * Declared final, so subclasses customize startup only through getLayoutId, getViewModel,
     * getBindingVariable and initView. Injection runs before super.onCreate so injected fields are
     * ready as restored fragments attach. The locale is loaded before data binding so the layout
     * inflates with the chosen language's resources.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        performDependencyInjection();

        String localeCode = SharePreferenceUtils.getLanguage(this);
        Log.e("BaseActivity", localeCode);
        // An empty saved code means no language was chosen, so the device default is used. A saved
        // "fr" gives new Locale("fr"). The preference is read a second time for the constructor.
        mCurrentLocale = localeCode.equals("") ? Locale.getDefault() : new Locale(SharePreferenceUtils.getLanguage(this));

        super.onCreate(savedInstanceState);
        LanguageUtils.loadLocale(this);
        performDataBinding();
        // On recreation after a configuration change the bundle is non-null, so initView is
        // skipped and its setup is not repeated.
        if (savedInstanceState == null) {
            initView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mCurrentLocale = getResources().getConfiguration().locale;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the navigation bar again each time the window regains focus, for example after a
        // dialog closes.
        Utils.hideSystemNavigationBar(getWindow());
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Empty hook that receives every message sent to mHandler; subclasses override it to react on
     * the main thread.
     */
    protected void excuteHandler(Message message) {

    }

    /**
     * Override for set view model
     *
     * @return view model instance
     */
    protected abstract V getViewModel();

    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    protected abstract int getBindingVariable();

    /**
     * @return layout resource id
     */
    protected abstract int getLayoutId();

    /**
     * init your view here
     */
    protected abstract void initView();

    /**
     * Keeps mViewModel if it was already set, for example by injection; otherwise it asks
     * getViewModel. executePendingBindings applies the variable immediately instead of on the next
     * frame, so initView sees bound views.
     */
    private void performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        this.mViewModel = mViewModel == null ? getViewModel() : mViewModel;
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        mViewDataBinding.executePendingBindings();
    }

    /**
     * Perform field injection
     */
    private void performDependencyInjection() {
        AndroidInjection.inject(this);
    }

    /**
     * Looks up the view and attaches the listener only when one is given. The result is cast to
     * whatever type the caller expects, so a wrong type fails with ClassCastException at the call
     * site.
     */
    public <T extends View> T findViewById(int id, View.OnClickListener onClickListener) {
        T view = super.findViewById(id);
        if (onClickListener != null) {
            view.setOnClickListener(onClickListener);
        }
        return view;
    }

    /**
     * name must be a fully qualified class name of a BaseFragment with a public no-argument
     * constructor; it also serves as the fragment tag. Any reflection or cast failure is printed
     * and the container is left unchanged, although mCurrentTag has already been updated.
     */
    protected void showFragment(String name) {
        mCurrentTag = name;
        try {
            BaseFragment baseFragment = (BaseFragment) Class.forName(name).getConstructor().newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fr_main, baseFragment, name).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When a fragment with this tag is already added, it is shown again and the passed fragment is
     * ignored; otherwise the passed fragment replaces the container's content. Every other added
     * fragment is then hidden in the same transaction. getFragments is read before commit, so the
     * new fragment is not yet in the list.
     */
    public void showFragment(Fragment fragment, String tag, boolean saveChange) {
        mCurrentTag = tag;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        Fragment fr = getSupportFragmentManager().findFragmentByTag(tag);

        if (fr != null && fr.isAdded()) {
            fragmentTransaction.show(fr);
        } else {
            fragmentTransaction.replace(R.id.fr_main, fragment, tag);
        }
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.size() > 0) {
            for (Fragment hideFragment : fragmentList) {
                if (hideFragment != fr && hideFragment.isAdded()) {
                    fragmentTransaction.hide(hideFragment);
                }
            }
        }
        fragmentTransaction.commit();
    }

    /**
     * Both legacy storage permissions, meant to be passed to checkPermission or a permission
     * request.
     */
    public String[] getPermission() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Returns false on the first permission not granted. An empty array returns true.
     */
    public boolean checkPermission(String[] permissions) {
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any touch while a view has focus hides the keyboard and clears focus before normal dispatch.
     * A tapped text field can still take focus again during that dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            hideKeyBoard();
            getCurrentFocus().clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hides first, then toggles with SHOW_FORCED, so the keyboard stays up until it is hidden
     * explicitly. Exceptions from the service lookup are printed and ignored.
     */
    public void showKeyBoard() {
        hideKeyBoard();
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception is printed and swallowed, including the one thrown when getCurrentFocus()
     * returns null because no view has focus.
     */
    public void hideKeyBoard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default no-op for OnActionCallback; subclasses override it to handle actions by type.
     */
    @Override
    public void callback(String type, Object object) {

    }

    /**
     * requestReviewFlow runs asynchronously, and context is later cast to Activity, so an Activity
     * must be passed. Once the launched flow completes, finshcurrentAct true exits the process,
     * and false starts MainActivity and finishes this activity. If the request itself fails, only
     * the exception is logged and no navigation happens.
     */
    public void reviewApp(Context context, Boolean finshcurrentAct) {

        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Log.e("ReviewInfo", "" + reviewInfo);
                Task<Void> flow = manager.launchReviewFlow((Activity) context, reviewInfo);

                flow.addOnCompleteListener(task1 -> {
                    Log.e("ReviewSucces", "" + task1);
                    if (finshcurrentAct) {
                        System.exit(0);
                    } else {
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                    }
                });

            } else {
                Log.e("ReviewError", "" + task.getException().toString());
            }
        });

    }

    /**
     * Above Q (API 30 and later), all-files access counts as granted. Without it, or on older
     * versions, the result depends on WRITE_EXTERNAL_STORAGE alone.
     */
    protected boolean isGrantedStoragePermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (Environment.isExternalStorageManager()) {
                return true;
            }
        }
        return (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * True once finishing has begun or the activity is destroyed; used to skip UI work in late
     * callbacks.
     */
    protected boolean isFinished() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Builds new Language objects on every call, all with false as the last argument. The order
     * differs from LIST_LANG_CODE: es is second and "in" is third, so positions here do not line
     * up with the static lists.
     */
    public List<Language> getListLanguageFirstOpenVer2() {
        Language en = new Language("en", "English", R.drawable.ic_en, false);
        Language hi = new Language("hi", "\u0939\u093f\u0902\u0926\u0940", R.drawable.ic_hi, false);
        Language ja = new Language("ja", "\u65e5\u672c", R.drawable.ic_ja, false);
        Language ko = new Language("ko", "\ud55c\uad6d\uc778", R.drawable.ic_ko, false);
        Language fr = new Language("fr", "Fran\u00e7ais", R.drawable.ic_fr, false);
        Language nl = new Language("nl", "Nederlands", R.drawable.ic_nl, false);
        Language pt = new Language("pt", "Portugu\u00eas", R.drawable.ic_pt, false);

        Language es = new Language("es", "Espa\u00f1ola", R.drawable.ic_es, false);
        Language bah = new Language("in", "Bahasa Indonesia", R.drawable.ic_in, false);
        Language da = new Language("da", "Dansk", R.drawable.ic_da, false);
        Language de = new Language("de", "Deutsch", R.drawable.ic_de, false);
        Language zh = new Language("zh", "\u7b80\u4f53\u4e2d\u6587", R.drawable.ic_zh, false);
        Language vi = new Language("vi", "Ti\u1ebfng Vi\u1ec7t", R.drawable.ic_vn, false);
        Language ukr = new Language("uk", "Y\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430", R.drawable.ic_uk, false);
        Language ru = new Language("ru", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", R.drawable.ic_ru, false);
        Language af = new Language("af", "Afrikaans", R.drawable.ic_af, false);
        Language zu = new Language("zu", "Zulu", R.drawable.ic_zu, false);

        return Arrays.asList(
                en,
                es,
                bah,
                hi,
                pt,
                ko,
                ja,
                fr,
                nl,
                da,
                de,
                zh,
                vi,
                ukr,
                ru,
                af,
                zu
        );
    }

    public void showDialogFilter(FilterCallback filterCallback) {
        // Defaults to created time.
        showDialogFilter(Constants.TYPE_SORT_BY_CREATED_TIME, filterCallback);
    }

    /**
     * Any type other than name or accessed time highlights created time. Tapping the highlighted
     * option only dismisses the dialog. With a value that is no sort type, created time is
     * highlighted but tapping it still fires the callback.
     */
    public void showDialogFilter(int type, FilterCallback filterCallback) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_filter, null);

        // The dialog window is made transparent so that only the dialog_filter layout's own
        // background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);

        TextView txtNameSort = view.findViewById(R.id.txtNameSort);
        TextView txtAccessedTime = view.findViewById(R.id.txtAccessedTime);
        TextView txtCreatedTime = view.findViewById(R.id.txtCreatedTime);

        // Highlights the option for the current sort type with the light primary background and
        // dark text.
        if (type == Constants.TYPE_SORT_BY_NAME) {
            txtNameSort.setBackgroundResource(R.drawable.bg_light_primary_corner_4dp);
            txtNameSort.setTextColor(getResources().getColor(R.color.black_33));
        } else if (type == Constants.TYPE_SORT_BY_ACCESSED_TIME) {
            txtAccessedTime.setBackgroundResource(R.drawable.bg_light_primary_corner_4dp);
            txtAccessedTime.setTextColor(getResources().getColor(R.color.black_33));
        } else {
            txtCreatedTime.setBackgroundResource(R.drawable.bg_light_primary_corner_4dp);
            txtCreatedTime.setTextColor(getResources().getColor(R.color.black_33));
        }
        // Each option dismisses the dialog first and then fires its callback only when it differs
        // from the current type.
        txtNameSort.setOnClickListener(v -> {
            dialog.dismiss();
            if (type == Constants.TYPE_SORT_BY_NAME) return;
            filterCallback.onNameFilter();
        });

        txtAccessedTime.setOnClickListener(v -> {
            dialog.dismiss();
            if (type == Constants.TYPE_SORT_BY_ACCESSED_TIME) return;
            filterCallback.onAccessedTimeFilter();
        });

        txtCreatedTime.setOnClickListener(v -> {
            dialog.dismiss();
            if (type == Constants.TYPE_SORT_BY_CREATED_TIME) return;
            filterCallback.onCreatedTimeFilter();
        });

        dialog.show();

        // Width is 90% of the screen, so a 1080 px wide display gives 972 px. It is applied after
        // show() so that it sets the layout of the window the dialog has already created.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
